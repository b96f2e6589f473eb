/*
 * Turns a list of `AbstractMatchRule` values into a list of lists. It first sorts the list with
 * the rule type's `Ord` instance, then passes the result to `silver.core.group` with the rule
 * type's `Eq` instance. The class also supplies the single-child node tables and a `Factory`, so
 * the runtime can call it generically.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

public final class PgroupMRules extends FunctionNode {
  /**
   * Position of the only child, the rule list, used by `childAsIsLazy` in `invoke`.
   */
  public static final int i_l = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_groupMRules;
  public static final String[] occurs_local = new String [num_local_attrs];

  /**
   * Child tables have one slot, matching `getNumberOfChildren`.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the constructor argument, possibly a thunk, until `getChild_l` forces it and caches the
   * result.
   */
  private Object l;

  public PgroupMRules(final Object l) {
    super();
    this.l = l;
  }

  /**
   * Forces the stored value, casts it to `ConsCell` and writes it back, so the next call returns
   * the cached list.
   */
  public final ConsCell getChild_l() {
    final ConsCell tmp = (ConsCell) Util.demand(this.l);
    l = tmp;
    return tmp;
  }

  
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_l();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.l;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:groupMRules";
  }

  /**
   * Decorates a node for `l`, sorts the rules and groups them. Any failure is rethrown as a
   * `TraceException` that carries this function's name.
   */
  public static common.ConsCell invoke(final OriginContext originCtx, final Object l) {
    try {
    final DecoratedNode context = (new PgroupMRules(l)).decorate(originCtx);
     // `group` receives the `Eq` instance and a thunk for the sorted list, so the sort runs only
     // when `group` demands its input.
     return (ConsCell) silver.core.Pgroup.invoke(originCtx, new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The rule list is passed lazily, so it is not forced before the sort needs it.
    return silver.core.Psort.invoke(originCtx, new Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule(), context.childAsIsLazy(PgroupMRules.i_l));
  }
}))
;
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:groupMRules", t);
    }
  }

  public final static NodeFactory<common.ConsCell> factory = 
    new Factory();

  public final static class Factory extends NodeFactory<common.ConsCell> {
  /**
   * Children array index 0 is the rule list; named arguments are ignored.
   */
  public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return silver.compiler.extension.patternmatching.PgroupMRules.invoke(originCtx, children[0]);
  }

  public final AppTypeRep getType() {
    // Type of a one-argument function from [AbstractMatchRule] to [[AbstractMatchRule]].
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))));
  }

  public final String toString() {
    return "silver:compiler:extension:patternmatching:groupMRules";
  }

      }

}
