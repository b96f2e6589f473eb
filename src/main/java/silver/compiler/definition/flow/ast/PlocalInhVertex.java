/*
 * Represents a flow-graph vertex built from two string children, fName and attrName, as a node
 * that never forwards. Children are stored in whatever form they are passed, possibly unevaluated,
 * and the typed getters force them on first use and cache the forced value back into the field.
 * The static arrays are per-production attribute tables that the instance getters read by index;
 * they are sized from the child count or the local attribute count. Besides the constructors,
 * nodes are built in two ways: the Prodleton rebuilds one from a reflected AST after checking
 * type, child count and annotations, and the Factory builds one from a positional child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PlocalInhVertex extends NFlowVertex {

/**
 * Child positions, used to index childASTs during reification and matched by the cases in getChild
 * and getChildLazy.
 */
public static final int i_fName = 0;
public static final int i_attrName = 1;
  public static final String[] childTypes = new String[] { null, null,  };
  /**
   * Every per-local table below is sized by this count taken from Init, so a key passed to the
   * local getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localInhVertex;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  
/**
 * The outer length 2 equals the number of children; the inner arrays are not allocated here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
  
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
public static final int[] childInhContextTypeVars = new int[] { -1, -1,  };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_fName;
private Object child_attrName;
  /**
   * Children are kept exactly as given, without forcing, so evaluation of each child is deferred
   * until a getter demands it.
   */
  public PlocalInhVertex(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fName, final Object c_attrName) {
    super(isUniqueInvocation);
    
    child_fName = c_fName;
child_attrName = c_attrName;
    
  }
/**
 * The shorter constructors all end in the four-argument one, defaulting isUniqueInvocation to
 * false and origin to null.
 */
public PlocalInhVertex(final NOriginInfo origin, final Object c_fName, final Object c_attrName) {
    this(origin, false, c_fName, c_attrName);
  }
public PlocalInhVertex(final boolean isUniqueInvocation, final Object c_fName, final Object c_attrName) {
    this(null, isUniqueInvocation, c_fName, c_attrName);
  }
public PlocalInhVertex(final Object c_fName, final Object c_attrName) {
    this(null, c_fName, c_attrName);
  }
  
/**
 * Util.demand forces the stored value, and writing it back means later calls skip the forcing
 * step; a forced value that is not a StringCatter fails the cast.
 */
public final StringCatter getChild_fName() { StringCatter child = (StringCatter) Util.demand(child_fName); child_fName = child; return child; }
public final StringCatter getChild_attrName() { StringCatter child = (StringCatter) Util.demand(child_attrName); child_attrName = child; return child; }
  /**
   * Forces the requested child; an index other than 0 or 1 yields null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_fName();
case 1: return getChild_attrName();
    default: return null;
    }
  }
  /**
   * Returns the stored value without forcing, so it may be unevaluated, or already forced if a
   * typed getter has run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_fName;
case 1: return child_attrName;
    default: return null;
    }
  }
  /**
   * No case exists, so every index yields null: neither child has a decoration site.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    
    default: return null;
    }
  }
  
public final int getNumberOfChildren() { return 2; }
  /**
   * Reads the shared static table directly, so an index past num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}
  
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  
public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  
/**
 * Undecorating yields this same node object.
 */
@Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller ignores hasForward returning false, and then it always throws.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  
public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public boolean getLocalIsForward(final int key) {return localIsForward[key];}
  
public final int getNumberOfLocalAttrs(){return num_local_attrs;}
  public final String getNameOfLocalAttr(final int index){return occurs_local[index];}
  public String getName() { return "silver:compiler:definition:flow:ast:localInhVertex"; }
  
/**
 * Each child is forced and unified with String in turn, fName before attrName, so a bad fName is
 * reported before attrName is looked at; any SilverException is wrapped with the failing child's
 * name.
 */
@Override
  public final TypeRep getType() { // localInhVertex, build the type.
    try {
          if (!TypeRep.unify(new BaseTypeRep("String"),
        Reflection.getType(getChild_fName())
    )
    ) {
      throw new SilverInternalError("Unification failed.");
    }
        } catch (final SilverException se) {
      throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localInhVertex'", se);
    }
    try {
          if (!TypeRep.unify(new BaseTypeRep("String"),
        Reflection.getType(getChild_attrName())
    )
    ) {
      throw new SilverInternalError("Unification failed.");
    }
        } catch (final SilverException se) {
      throw new TraceException("While constructing type of child 'attrName' of production 'silver:compiler:definition:flow:ast:localInhVertex'", se);
    }
    
    // The result type is fixed, since the production has no type parameters.
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
  }

/**
 * Registers nothing, so the attribute tables get no equations from this method.
 */
static void initProductionAttributeDefinitions() {
    }
  
  
  /**
   * One shared instance serves every reflective construction of this production.
   */
  public static final RTTIManager.Prodleton<PlocalInhVertex> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PlocalInhVertex> {
    
    @Override
    public PlocalInhVertex reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when JVM assertions are enabled.
      assert(annotationNames.length == annotationASTs.length); //these things are the same length
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
      // Unifying with FlowVertex rejects a request for any other result type before the children
      // are examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localInhVertex AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localInhVertex expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, so any supplied annotation name makes Arrays.equals false and
      // raises the error.
      final String[] expectedAnnotationNames = new String[] {
      };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localInhVertex expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
        Object c_fName = null;
Object c_attrName = null;
        // Each child is reified against String; a failure is rethrown with the production name,
        // child name, child count 2 and the child's index.
        try { c_fName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_fName]); } 
        catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localInhVertex", "fName", 2, 0, e); }
        try { c_attrName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_attrName]); } 
        catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localInhVertex", "attrName", 2, 1, e); }
        
      // The two-argument constructor leaves origin null and isUniqueInvocation false.
      return new PlocalInhVertex(c_fName, c_attrName);
    }
    @Override
    public PlocalInhVertex constructDirect(final Object[] children, final Object[] annos) {
        // Children are read in declaration order, so children must hold at least two entries,
        // fName first.
        int counter = 0;
Object c_fName = children[counter]; counter++;
Object c_attrName = children[counter]; counter++;
        counter = 0;
        
      return new PlocalInhVertex(c_fName, c_attrName);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:localInhVertex";
    }
    @Override
    public RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() { return NFlowVertex.nonterminalton; }
    @Override
    public String getTypeUnparse() { return "top::FlowVertex ::= fName::String attrName::String "; }
    @Override
    public int getChildCount() {return 2;}
    @Override
    public int getAnnoCount() {return 0;}
    public String[] getOccursInh() {return occurs_inh;}
    @Override
    public String[] getChildTypes() { return childTypes; }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  };
  @Override
  public RTTIManager.Prodleton<PlocalInhVertex> getProdleton() {
    return prodleton;
  }
  
  
  public static final NodeFactory<NFlowVertex> factory = new Factory();
  public static final class Factory extends NodeFactory<NFlowVertex> {
    @Override
    public final NFlowVertex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position, index 0 as fName and 1 as attrName, without forcing them.
      return new PlocalInhVertex(children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Builds the curried type: a two-argument function type applied to String, then String, then
      // the FlowVertex result, matching the signature in getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
      }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:flow:ast:localInhVertex"; }
  }
  
  }
