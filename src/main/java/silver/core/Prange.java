/*
 * Builds the list of Integers from lower up to but not including upper. The list is built lazily
 * as a chain of cons cells whose tails are thunks that call invoke again. Each call decorates a
 * new Prange node, so both bounds can be read through the context either lazily or forced. Factory
 * adapts a positional argument array to invoke, and getType reports the type Integer to Integer to
 * a list of Integer.
 */
package silver.core;

public final class Prange extends common.FunctionNode {
  /**
   * The lower bound is at slot 0 and the upper bound at slot 1, and Factory depends on this order.
   */
  public static final int i_lower = 0;
  public static final int i_upper = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_range;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = {null, null};
  public static final common.Lazy[][][] childTransInheritedAttributes = {null, null};
  public static final common.Lazy[][] childTransDecSites = {null, null};
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Stays lazy until getChild_lower forces it, after which the Integer replaces the stored object.
   */
  private Object child_lower;
  private Object child_upper;
  public Prange(final Object c_lower, final Object c_upper) {
    super();
    this.child_lower = c_lower;
    this.child_upper = c_upper;
  }
  public final Integer getChild_lower() {
    // demand forces the value and the result is cached; a value that is not an Integer fails the
    // cast.
    final Integer result = (Integer)common.Util.demand(child_lower);
    child_lower = result;
    return result;
  }
  public final Integer getChild_upper() {
    final Integer result = (Integer)common.Util.demand(child_upper);
    child_upper = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_lower: return getChild_lower();
      case i_upper: return getChild_upper();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_lower: return child_lower;
      case i_upper: return child_upper;
      default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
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
    return "silver:core:range";
  }

  @SuppressWarnings("all")
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_lower, final Object c_upper) {
    try {
      final common.DecoratedNode context = new Prange(c_lower, c_upper).decorate(originCtx);
    // empty once lower >= upper, otherwise lower followed by the range from lower + 1
    return ((Boolean)new Isilver_core_Ord_Integer().getMember_gte().invoke(originCtx, new Object[] { context.childAsIsLazy(i_lower), context.childAsIsLazy(i_upper) }, null)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(originCtx, context.childAsIsLazy(i_lower), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return silver.core.Prange.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The lower plus one is computed only when the tail is demanded, so the rest of the
            // list is not built until a caller walks it. The upper bound is passed on unchanged as
            // a lazy value.
            return ((Integer)context.childAsIs(i_lower)).intValue() + 1; }
        }), context.childAsIsLazy(i_upper));}
      }));}
    catch (Throwable t) {
      // Any Throwable raised while building or comparing is wrapped with the function name. Errors
      // that appear later, when a tail is forced, come through the nested invoke call's own
      // wrapper instead.
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:range", t);
    }
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    @Override
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotationValues) {
      // children[0] is the lower bound and children[1] is the upper bound, and annotationValues is
      // not read.
      return silver.core.Prange.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a function of two Integers whose result is a list of Integer.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { }), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("Integer")));
    }

    @Override
    public final String toString() {
      return "silver:core:range";
    }
  }
}
