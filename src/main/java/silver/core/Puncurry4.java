/*
 * Applies a curried function to four arguments, one call per argument: invoke stores f, x, y, z
 * and p as children of a new node and decorates it. It then calls f with x and passes each
 * returned factory the next argument, ending with p. The nested Factory adapts an argument array
 * to that call and builds the type with five fresh variables. The typed getters cache demanded
 * values back into their fields. The index-based overrides let the runtime walk children and reach
 * static, instance-shared attribute tables.
 */
package silver.core;

public final class Puncurry4 extends common.FunctionNode {
/**
 * Indices of the five children in constructor order, used by invoke and by the switch statements
 * in getChild and getChildLazy.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
public static final int i_p = 4;
/**
 * The local-attribute total is supplied by Init and fixes the length of every per-local array, so
 * valid local indices run from zero up to one less than it.
 */
public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_uncurry4;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-child tables are created with five rows, one for each child, and the rows begin as null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * Holds five entries, one per child, each -1.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_f;
  private Object child_x;
  private Object child_y;
  private Object child_z;
  private Object child_p;

  public Puncurry4(final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p) {
    super();
    this.child_f = c_f;
    this.child_x = c_x;
    this.child_y = c_y;
    this.child_z = c_z;
    this.child_p = c_p;
  }

  public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>> getChild_f() {
    // The cast expects four nested factory levels, one per remaining argument. Once demanded, the
    // value replaces child_f, so every later call works from it.
    final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>> result = (common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>) common.Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }

  public final Object getChild_x() {
    final Object result = common.Util.demand(this.child_x);
    this.child_x = result;
    return result;
  }

  public final Object getChild_y() {
    final Object result = common.Util.demand(this.child_y);
    this.child_y = result;
    return result;
  }

  public final Object getChild_z() {
    final Object result = common.Util.demand(this.child_z);
    this.child_z = result;
    return result;
  }

  /**
   * Demands child_p and stores the result in its place, as the other four getters do for their
   * children.
   */
  public final Object getChild_p() {
    final Object result = common.Util.demand(this.child_p);
    this.child_p = result;
    return result;
  }

  /**
   * Cases 0 to 4 use the demanding getters and so may overwrite the stored fields. Any index
   * outside that range gives null rather than an exception.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0 : return getChild_f();
      case 1 : return getChild_x();
      case 2 : return getChild_y();
      case 3 : return getChild_z();
      case 4 : return getChild_p();
      default : return null;
    }
  }

  /**
   * Returns each field untouched: before its getter runs, this is the constructor argument;
   * afterwards, it is the demanded value.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0 : return child_f;
      case 1 : return child_x;
      case 2 : return child_y;
      case 3 : return child_z;
      case 4 : return child_p;
      default : return null;
    }
  }

  /**
   * The switch has only a default branch, so no child reports a declaration site.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default : return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * All of these accessors are plain static-array lookups: a key beyond a table's length throws
   * ArrayIndexOutOfBoundsException, and a row never assigned returns null.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int attrKey) {
    return localInheritedAttributes[attrKey];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int childKey) {
    return childInheritedAttributes[childKey];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int attrKey) {
    return localTransInheritedAttributes[attrKey];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int childKey) {
    return childTransInheritedAttributes[childKey];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int attrKey) {
    return localTransDecSites[attrKey];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int attrKey) {
    return childTransDecSites[attrKey];
  }

  @Override
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  @Override
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:core:uncurry4";
  }

  /**
   * Decorates a fresh node for the five children and then chains four single-argument calls: f(x),
   * then with y, then with z, then with p. For example, with an f that multiplies its arguments, x
   * = 2, y = 3, z = 1 and p = 5 produce 30. The three intermediate results must each be a
   * NodeFactory or the cast throws. Every Throwable raised in the try block becomes a
   * TraceException that names this function and keeps the cause.
   */
  public static Object invoke(final common.OriginContext originCtx, final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p) {
    try {
      final common.DecoratedNode context = new Puncurry4(c_f, c_x, c_y, c_z, c_p).decorate(originCtx);
      return ((common.NodeFactory<Object>)((common.NodeFactory<Object>)((common.NodeFactory<Object>)((common.NodeFactory<Object>)context.childAsIs(i_f)).invoke(
        originCtx,
        new Object[]{context.childAsIsLazy(i_x)},
        null)).invoke(
        originCtx,
        new Object[]{context.childAsIsLazy(i_y)},
        null)).invoke(
        originCtx,
        new Object[]{context.childAsIsLazy(i_z)},
        null)).invoke(
        originCtx,
        new Object[]{context.childAsIsLazy(i_p)},
        null);
    } catch(final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:uncurry4", t);
    }
  }

  /**
   * Shared Factory instance, used whenever this four-argument application is needed as a value.
   */
  public static final common.NodeFactory<? extends Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public Factory() { super(); }

    @Override
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only indices 0 to 4 of children and never looks at annotations. A shorter array
      // throws before Puncurry4.invoke is entered, so the TraceException wrapper does not apply.
      return Puncurry4.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Five new type variables are created on every call, so each returned type is independent of
      // the others.
      common.VarTypeRep argType1 = new common.VarTypeRep();
      common.VarTypeRep argType2 = new common.VarTypeRep();
      common.VarTypeRep argType3 = new common.VarTypeRep();
      common.VarTypeRep argType4 = new common.VarTypeRep();
      common.VarTypeRep resultType = new common.VarTypeRep();
      // The outer arity is 5, for f plus four arguments. f is typed as argType1 -> (argType2 ->
      // (argType3 -> (argType4 -> resultType))), and the same variable objects then type x, y, z
      // and p and the result. This sharing is what links f's parameters to the arguments actually
      // passed.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{}),new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),argType1),new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),argType2),new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),argType3),new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),argType4),resultType))))),argType1),argType2),argType3),argType4),resultType);
    }

    @Override
    public final String toString() {
      return "silver:core:uncurry4";
    }
  }
}
