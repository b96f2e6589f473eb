/*
 * Represents an origin note that carries a single string child, and plugs it into the runtime node
 * protocol through static per-production tables indexed by attribute numbers. The child is stored
 * unevaluated and forced on first access by getChild_string, which writes the forced value back
 * into the same field. Nodes are built by Factory.invoke or Prodleton.constructDirect from a child
 * array, or by Prodleton.reify from an AST after the result type, child count and annotation names
 * are checked. The production never forwards, and initProductionAttributeDefinitions installs no
 * equations, so the synthesized table keeps only what other code puts in it.
 */
package silver.core;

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

public final class PoriginDbgNote extends NOriginNote {

  /**
   * Position of the string child, used by reify to select its AST and matching case 0 in getChild
   * and getChildLazy.
   */
  public static final int i_string = 0;

  /**
   * One entry per child giving a nonterminal type name; the String child gets null, and no
   * inherited-attribute row is allocated for it.
   */
  public static final String[] childTypes = {
    null         // String
  };

/**
 * Every local-attribute table below is sized by this count, so any local key passed to the
 * accessors must be below it or the array access throws.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_originDbgNote;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NOriginNote.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes      = new Lazy[NOriginNote.num_syn_attrs];
  /**
   * One row per child; row 0 is never allocated here, so getChildInheritedAttributes(0) returns
   * null for the String child.
   */
  public static final Lazy[][] childInheritedAttributes  = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes  = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites  = new Lazy[1][];
  public static final Lazy[] localAttributes            = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites              = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward          = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars  = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the unevaluated child as passed to the constructor or, once getChild_string has
   * run, the forced StringCatter.
   */
  private Object child_string;

	public PoriginDbgNote(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_string) {
		super(isUniqueInvocation);
		child_string = c_string;
	}
	public PoriginDbgNote(final NOriginInfo origin, final Object c_string) { this(origin, false, c_string); }
	public PoriginDbgNote(final boolean isUniqueInvocation, final Object c_string) { this(null, isUniqueInvocation, c_string); }
	public PoriginDbgNote(final Object c_string) { this(null, c_string); }
  /**
   * Util.demand forces the stored value, and writing it back means later calls skip evaluation; a
   * value that is not a StringCatter fails the cast with ClassCastException.
   */
  public final StringCatter getChild_string() {
    final StringCatter result = (StringCatter) Util.demand(child_string);
    child_string = result;
    return result;
  }
  
  /**
   * Forcing accessor by position: index 0 goes through getChild_string, and any other index yields
   * null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_string();
      default: return null;
    }
  }
  /**
   * Returns the field as it stands, which is unforced or already forced depending on whether
   * getChild_string has been called.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_string;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
	public final int getNumberOfChildren() {
    return 1;
  }
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * With no decorated child there is nothing to rebuild, so the node is its own undecorated form.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  /**
   * Callers must check this before evalForward, which only throws.
   */
  public boolean hasForward() {return false;}
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:originDbgNote erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:core:originDbgNote";
  }
  /**
   * Forces the child and unifies its runtime type with String; a SilverException raised inside is
   * rethrown as a TraceException naming the child, and on success the result is always OriginNote.
   */
  public final TypeRep getType() {
    try {
if(!TypeRep.unify(new BaseTypeRep ( "String" ), Reflection.getType(getChild_string()))) {
  throw new SilverInternalError("Unification failed.");
}
}
catch (SilverException e) {
  throw new TraceException("While constructing type of child 'string' of production 'silver:core:originDbgNote'", e);
}

    return new BaseTypeRep ( "silver:core:OriginNote" );
    
  }
  

    /**
     * Empty body: no synthesized or local equations are registered for this production.
     */
    static void initProductionAttributeDefinitions() {
    }
  
  
  public static final RTTIManager.Prodleton<PoriginDbgNote> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PoriginDbgNote> {
    /**
     * Checks run in order (result type, child count, annotations) before any child is reified, so
     * childASTs[i_string] is only read once the length is known to be 1.
     */
    public PoriginDbgNote reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      
      final TypeRep givenType = new BaseTypeRep ( "silver:core:OriginNote" );
      // Unification with OriginNote either binds a type variable in resultType or rejects a
      // different type with a SilverError.
      if(!TypeRep.unify( resultType, givenType )) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:originDbgNote AST.");
      }
      
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:core:originDbgNote expected 1 child(ren), but got "
              + childASTs.length + ".");
      }
      
      // The expected list is empty, so any annotation name fails Arrays.equals; for example
      // annotationNames {"x"} reports "no" expected against "x" received.
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      {
          throw new SilverError("Production silver:core:originDbgNote expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_string = null;
      
      try {
        // A failure while reifying the string child is wrapped with the production name, child
        // name, child count 1 and index 0.
        c_string = Reflection.reify(rules, new BaseTypeRep ( "String" ), childASTs[i_string]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:originDbgNote", "string", 1, 0, e);
      }
      return new PoriginDbgNote(c_string);
    }
    /**
     * Takes children[0] as the string child, stored unforced; the array must hold at least one
     * entry.
     */
    public PoriginDbgNote constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      final Object c_string = children[counter];
      counter++;
      counter = 0;
      return new PoriginDbgNote(c_string);
    }
    public String getName() { return "silver:core:originDbgNote"; }
    public RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() { return NOriginNote.nonterminalton; }
    public String getTypeUnparse() { return "top::OriginNote ::= string::String "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    
    public String[] getOccursInh() {return PoriginDbgNote.occurs_inh;}
    public String[] getChildTypes() { return childTypes; }
    
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }
  

  public RTTIManager.Prodleton<PoriginDbgNote> getProdleton() { return prodleton; }
  
/**
 * Shared factory that builds nodes from a positional child array.
 */
public static final NodeFactory<NOriginNote> factory = new Factory();

public static final class Factory extends NodeFactory<NOriginNote> {
  public final NOriginNote invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PoriginDbgNote(
children[0]);
  }
  public final AppTypeRep getType() {
    // Curried type of an arity-1 function: the function type applied to String, then to the
    // OriginNote result.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep ( "String" )), new BaseTypeRep ( "silver:core:OriginNote" ));
  }
  public final String toString() {
    return "silver:core:originDbgNote";
  }
}

}
