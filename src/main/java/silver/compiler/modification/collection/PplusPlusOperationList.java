/*
 * Defines plusPlusOperationList, a production of Operation with no children and no annotations.
 * Its nodes hold no data of their own: every constructor reaches the superclass with only the
 * unique-invocation flag. All instances share the attribute tables, which are static arrays, and
 * the index getters read those arrays directly. initProductionAttributeDefinitions stores nothing
 * into them. Prodleton rebuilds a node from an AST after checking it, and Factory builds a node
 * while ignoring its arguments.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PplusPlusOperationList extends NOperation {
  /**
   * Empty because the production takes no children, and getChildTypes in Prodleton returns this
   * same array.
   */
  public static final String[] childTypes = new String[] {  };

  /**
   * Sizes every local table below, so an index passed to getLocal, getLocalDecSite,
   * getLocalIsForward or getNameOfLocalAttr must be below this count or the read throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_plusPlusOperationList;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  //Forward inh
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  
  /**
   * Sized by num_syn_attrs, which is declared outside this class, and read by getSynthesized. A
   * slot that nothing has filled reads as null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  
  // Child inh
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  
  /**
   * Zero-length outer arrays mean the child-indexed getters throw ArrayIndexOutOfBoundsException
   * for every index, including 0.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];

  // All local attributes, and a mapping from attr to their declaration site
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Rows start as null, so getLocalInheritedAttributes returns null for any local whose row was
   * never assigned.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
  
  
  /**
   * The other three constructors delegate here, defaulting the flag to false and the origin to
   * null, and only the flag is passed on.
   */
  public PplusPlusOperationList(final NOriginInfo origin, boolean isUniqueInvocation) {
    super(isUniqueInvocation);
    
    
  }
  
  public PplusPlusOperationList(final NOriginInfo origin) {
    this(origin, false);  }

  public PplusPlusOperationList(boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);  }

  public PplusPlusOperationList() {
    this(null);  }


  /**
   * With no case labels, every index, negative ones included, falls to default and yields null
   * rather than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {

      default:
        return null;
    }
  }

  public Object getChildLazy(final int i) {
    switch (i) {

      default:
        return null;
    }
  }

  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 0;
  }

  /**
   * Returns the shared Lazy stored at the slot without evaluating it.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int prod) {
    return localInheritedAttributes[prod];
  }

  public common.Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int prod) {
    return localTransInheritedAttributes[prod];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int child) {
    return childTransInheritedAttributes[child];
  }

  public common.Lazy[] getLocalTransDecSites(final int prod) {
    return localTransDecSites[prod];
  }

  public common.Lazy[] getChildTransDecSites(final int child) {
    return childTransDecSites[child];
  }

  /**
   * Returns the node itself, since it has no children that could need undecorating.
   */
  public Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }

  public boolean hasForward() {
    return false;
  }

  /**
   * Reaching this means a caller skipped hasForward, which is always false here. The method always
   * throws SilverInternalError and never returns a node.
   */
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:plusPlusOperationList erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }

  public final int getNumberOfLocalAttrs() {
      return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:modification:collection:plusPlusOperationList";
  }

  /**
   * Builds a new BaseTypeRep on each call, and the name matches the type that reify checks
   * against.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:modification:collection:Operation");
  }

  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PplusPlusOperationList> {
    /**
     * The checks run in a fixed order: type first, then child count, then annotations. A
     * resultType that fails to unify therefore throws before childASTs is looked at. The assert
     * runs only when assertions are enabled.
     */
    public PplusPlusOperationList reify(final NAST origAST,final common.ConsCell rules,final common.TypeRep resultType,final NAST[] childASTs,final String[] annotationNames,final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);

      {
        final TypeRep givenType=new BaseTypeRep("silver:compiler:modification:collection:Operation");
        if (!TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:modification:collection:plusPlusOperationList AST.");
        }
      }

      if (childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:plusPlusOperationList expected 0 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};

      // Passes only when annotationNames is empty, because Arrays.equals compares both length and
      // contents. A single annotation name makes the lengths 1 and 0 and throws.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:plusPlusOperationList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      return new PplusPlusOperationList();
    
    }

    /**
     * children and annos are not read, so any arrays, even non-empty ones, produce a plain node.
     */
    public PplusPlusOperationList constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PplusPlusOperationList();
    }

    public String getName() {
      return "silver:compiler:modification:collection:plusPlusOperationList";
    }

    public common.RTTIManager.Nonterminalton<NOperation> getNonterminalton() {
      return NOperation.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::Operation ::= ";
    }

    public int getChildCount() {
      return 0;
    }

    public int getAnnoCount() {
      return 0;
    }

    /**
     * Returns occurs_inh, which is declared outside this class.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  public common.RTTIManager.Prodleton<PplusPlusOperationList> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton shared by all instances, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PplusPlusOperationList> prodleton = new Prodleton();

  public static final NodeFactory<NOperation> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NOperation> {
    public final NOperation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PplusPlusOperationList();
    }

    public final AppTypeRep getType() {
   // A function type with 0 parameters and no named parameters, whose result is Operation. This
   // agrees with the empty child list.
   return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:modification:collection:Operation"));
    }

    public final String toString() {
      return "silver:compiler:modification:collection:plusPlusOperationList";
    }
  }
}
