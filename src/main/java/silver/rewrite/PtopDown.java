/*
 * Defines the Silver rewrite production topDown, a Strategy node with a single child strategy s.
 * Its meaning comes entirely from forwarding: evalForward builds a sequence node whose first child
 * is s and whose second is an all node wrapping a fresh topDown over the same s. Per-attribute
 * behaviour lives in static Lazy tables shared by every instance, which the accessor methods index
 * by attribute number. The nested Prodleton and Factory classes let runtime reflection and generic
 * code rebuild the node from an AST or a child array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtopDown extends silver.rewrite.NStrategy {
  /**
   * Index of the only child; evalUndecorate and evalForward use it to fetch s from the decorated
   * context.
   */
  public static final int i_s = 0;
public static final String[] childTypes = new String[] {
  "silver:rewrite:Strategy"};

/**
 * Taken from Init, this count sizes every local-attribute table below, so they stay in step.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_topDown;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These static tables hold no per-node state; each getter below returns an entry by attribute
   * index.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  static {
    // The single row is for child 0 (s), sized by the inherited attributes of Strategy.
    childInheritedAttributes[0] = new common.Lazy[NStrategy.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[NStrategy.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NStrategy.num_syn_attrs];
  }

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  // Attribute information
  public static final int[] childInhContextTypeVars = new int[] {
    -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  // State of the node
  private Object child_s;

  /**
   * The origin argument is not stored; only isUniqueInvocation reaches the superclass.
   */
  public PtopDown(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
    super(isUniqueInvocation);

    this.child_s = c_s;
  }
  // Alternate constructor for abstract productions
  public PtopDown(final NOriginInfo origin, final Object c_s) {
    this(origin,  false, c_s);
  }

  // Alternate constructor for translation-fixed productions
  public PtopDown(final boolean isUniqueInvocation, final Object c_s) {
    this(null, isUniqueInvocation, c_s);
  }

  // Constructor if we never use origin info
  public PtopDown(final Object c_s) {
    this(null, c_s);
  }

  public final  silver.rewrite.NStrategy  getChild_s() {
    // Demanding forces the child if it is still a thunk, and writing the result back means later
    // calls skip re-evaluation.
    common.Node result = (common.Node)common.Util.demand(this.child_s);
    this.child_s = result;
    return (silver.rewrite.NStrategy) result;
  }

  // Accessors for children
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_s();
      default:
        return null;
    }
  }
  // Lazy accessors for children
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        // Returns the field as is, which may still be an unforced thunk, unlike getChild.
        return this.child_s;
      default:
        return null;
    }
  }

  // Accessors for children decoration sites
  public common.Lazy getChildDecSite(final int index) {
    // The production declares no child decoration sites, so every index yields null.
    switch(index) {
      default:
        return null;
    }
  }

  // Accessors for the number of children
  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int index) {
    return PtopDown.synthesizedAttributes[index];
  }

  // Accessors for inherited attributes on local attributes
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PtopDown.localInheritedAttributes[key];
  }

  // Accessors for inherited attributes on children
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PtopDown.childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PtopDown.localTransInheritedAttributes[key];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PtopDown.childTransInheritedAttributes[key];
  }
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return PtopDown.localTransDecSites[key];
  }
  public common.Lazy[] getChildTransDecSites(final int key) {
    return PtopDown.childTransDecSites[key];
  }

  public  common.Node  evalUndecorate(common.DecoratedNode context) {
    
    // Rebuilds the node from the undecorated child without origin info, giving a plain copy with
    // the same child.
    return new PtopDown(context.childUndecoratedLazy(i_s));
  }

  // Forwarding
  public boolean hasForward() {
    return true;
  }
  public  common.Node  evalForward(final common.DecoratedNode context) {
    // The forward is sequence(s, all(topDown(s))). The inner all and topDown nodes sit inside
    // thunks, so each recursive level is built only when demanded rather than eagerly without end.
    // The false argument is the isUniqueInvocation flag for the new nodes.
    return (Psequence) (new Psequence(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
     public final  Object  eval() {
      return (Pall) (new Pall(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
       public final  Object  eval() {
        return (PtopDown) (new PtopDown(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s))));
      }})));
    }})));
  }


  public Lazy getForwardInheritedAttributes(final int index) {
    return PtopDown.forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return PtopDown.localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return PtopDown.localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return PtopDown.localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }


  public static final RTTIManager.Prodleton<PtopDown> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtopDown> {
    public PtopDown reify(final NAST origAST, final ConsCell rules, 
                                final TypeRep resultType, final NAST[] childASTs, 
                                final String[] annotationNames, final NAST[] annotationASTs) {
          // Only checked when Java assertions are enabled; the name check below relies on the two
          // arrays matching.
          assert(annotationNames.length == annotationASTs.length);
          // Ensure that this production is allowed in this context
          TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
          // The requested result type must unify with Strategy; for example, asking for a String
          // here fails with a SilverError naming both types.
          if (!TypeRep.unify(resultType, givenType))
            throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:topDown AST.");
          // Child counts
          if (childASTs.length != 1)
            throw new SilverError("Production silver:rewrite:topDown expected 1 child(ren), but got " + childASTs.length + ".");
          // No annotation population for productions without annotations
          String[] expectedAnnotationNames = new String[0];
          // With no annotations declared, the expected array is empty, so any supplied annotation
          // name causes a failure.
          if (!Arrays.equals(annotationNames, expectedAnnotationNames))
                      throw new SilverError("Production silver:rewrite:topDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
          // Reify children
          Object c_s = null;
          // A failure while reifying the child is rethrown with the production name, the child
          // name s, the child count 1 and the index 0, so traces show which child failed.
          try { c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]); } catch(common.exceptions.SilverException e) { 
            throw new common.exceptions.ChildReifyTraceException("silver:rewrite:topDown", "s", 1, 0, e);
          }

          PtopDown res = new PtopDown(c_s);
          return res;
    }

    /**
     * The annos array is ignored because this production takes no annotations; children must hold
     * at least one element.
     */
    public PtopDown constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_s = children[counter++];
     // Resetting counter has no effect on the result, since it is not read again.
     counter = 0;
      return new PtopDown(c_s);
    }
    public String getName() { return "silver:rewrite:topDown"; }
    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
    public String getTypeUnparse() { return "top::Strategy ::= s::Strategy "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    // Attribute info
    public String[] getOccursInh() { return occurs_inh; }
  public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PtopDown> getProdleton() { return prodleton; }

  // Factory for yielding new instances of PtopDown
  public static final common.NodeFactory<NStrategy> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NStrategy> {
    public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored; the node is built from children[0] alone.
      return new PtopDown(children[0]);
    }
    public final AppTypeRep getType() {
      // Encodes Strategy ::= Strategy as a one-parameter function type applied first to the child
      // type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
    }
    public final String toString() { return "silver:rewrite:topDown"; }
  }

  static void initProductionAttributeDefinitions() {
  }
  
  public final TypeRep getType() {
    // Construct the type for comparison
    try {
      // Forces the child and checks that its runtime type unifies with Strategy; a mismatch is
      // wrapped so the trace names child s of topDown.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:topDown'", e);
    }
    // Return the proper type
    return new BaseTypeRep("silver:rewrite:Strategy");
  }

  public String getName() { return "silver:rewrite:topDown"; }
}
