/*
 * Folds a list of Root values into a single Grammar chain. The static invoke method decorates a
 * one-child node holding the list, then runs foldr with consGrammar as the step and nilGrammar as
 * the seed. List order is kept: [r1, r2] becomes consGrammar(r1, consGrammar(r2, nilGrammar)). An
 * empty list yields just the nilGrammar value.
 */
package silver.compiler.driver;

import silver.compiler.definition.core.NGrammar;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PnilGrammar;
import silver.core.Pfoldr;

/**
 * Single-child function node; child index 0 is the list of Root values.
 */
public final class PfoldRoot extends common.FunctionNode {
public static final int i_l = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_foldRoot;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Outer length 1 matches the single child. Per-local tables are sized from the Init count, as in
   * the other function nodes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
/**
 * The list is stored unforced and is evaluated only when the fold or a getter demands it.
 */
public PfoldRoot(final Object c_l) {
  
  super();
  child_l = c_l;
}
  private Object child_l;
  /**
   * Forces the list once and caches the forced ConsCell back in the field.
   */
  public final common.ConsCell getChild_l() {
    common.ConsCell undecorated = (common.ConsCell) common.Util.demand(child_l);
    child_l = undecorated;
    return undecorated;
  }
  public Object getChild(final int index) {
    switch (index) {
    case i_l: return getChild_l();
    default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_l: return child_l;
    default: return null;
    }
  }
  /**
   * The child has no declaration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return (common.Lazy[]) localInheritedAttributes[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return (common.Lazy[]) childInheritedAttributes[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return (common.Lazy[][]) localTransInheritedAttributes[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[][] getChildTransInheritedAttributes(
      final int key) {
    return (common.Lazy[][]) childTransInheritedAttributes[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return (common.Lazy[]) localTransDecSites[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[] getChildTransDecSites(final int key) {
    return (common.Lazy[]) childTransDecSites[key];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:driver:foldRoot";
  }
  /**
   * Lets generic callers apply foldRoot through the NodeFactory interface.
   */
  public final static common.NodeFactory<NGrammar> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NGrammar> {
    public Factory() {}
    /**
     * Only children[0] is read; annotations are ignored.
     */
    public final NGrammar invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PfoldRoot.invoke(originCtx, children[0]);
    }
    /**
     * Describes the type [Root] -> Grammar.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Root"))), new common.BaseTypeRep("silver:compiler:definition:core:Grammar"));
    }
    public final String toString() {
      return "silver:compiler:driver:foldRoot";
    }
  }
  /**
   * Passes the list to foldr lazily via childAsIsLazy, so forcing the list is left to foldr.
   */
  public static NGrammar invoke(final common.OriginContext originCtx, final Object c_l) {
    try {
    final common.DecoratedNode context = new PfoldRoot(c_l).decorate(originCtx);
    // foldr(consGrammar, nilGrammar(), l)
    return (NGrammar) common.Util.uncheckedCast(Pfoldr.invoke(originCtx, PconsGrammar.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The seed is built only if foldr demands it. That happens after the last element, or at
        // once for an empty list.
        return new PnilGrammar(false);
      }
    }), context.childAsIsLazy(i_l))); }
    catch (Throwable t) {
      // Any throwable from the fold is rethrown wrapped with this function's name for tracing.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:foldRoot", t);
    }
  }
}
