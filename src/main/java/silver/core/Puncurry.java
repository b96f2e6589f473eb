/*
 * Applies a curried function to two arguments in turn: invoke stores f, x and y as children of a
 * new node and decorates it. It then calls f with x and calls the factory that comes back with y.
 * The nested Factory lets the function be handed around as a value, called with an argument array,
 * and asked for its polymorphic type. Each typed child getter writes the value from
 * common.Util.demand back into its field, while the index-based accessors serve the generic
 * runtime. All attribute tables are static, so every instance shares them.
 */
package silver.core;

public final class Puncurry extends common.FunctionNode {
/**
 * Child slot indices; invoke uses them to reach children on the decorated context, and they match
 * the case labels in getChild and getChildLazy.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
/**
 * The local-attribute count is read from Init, and every per-local table below is sized by it, so
 * a local index must stay below this value.
 */
public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_uncurry;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-child tables have exactly three rows, one each for f, x and y, and every row starts out
 * null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * Holds one entry per child, all set to -1.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_f;
  private Object child_x;
  private Object child_y;

  public Puncurry(final Object c_f, final Object c_x, final Object c_y) {
    super();
    this.child_f = c_f;
    this.child_x = c_x;
    this.child_y = c_y;
  }

  public final common.NodeFactory<? extends common.NodeFactory<? extends Object>> getChild_f() {
    // Storing the demanded value back in child_f means a later call passes demand the stored
    // result rather than the constructor argument. The cast treats f as a factory whose result is
    // itself a factory.
    final common.NodeFactory<? extends common.NodeFactory<? extends Object>> result = (common.NodeFactory<? extends common.NodeFactory<? extends Object>>) common.Util.demand(this.child_f);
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

  /**
   * Indices 0 to 2 go through the demanding getters, so they update the stored fields. Any other
   * index returns null rather than throwing.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0 : return getChild_f();
      case 1 : return getChild_x();
      case 2 : return getChild_y();
      default : return null;
    }
  }

  /**
   * Returns the field as stored, without demanding it; once a getter has run, this is the demanded
   * value instead of the original argument.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0 : return child_f;
      case 1 : return child_x;
      case 2 : return child_y;
      default : return null;
    }
  }

  /**
   * No child of this node has a declaration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default : return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * These lookups index the static tables directly: a key outside a table throws
   * ArrayIndexOutOfBoundsException, and a row that was never set comes back null.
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
    return "silver:core:uncurry";
  }

  /**
   * Builds and decorates a fresh node so the children are read through the decorated context, then
   * applies f to x and the result to y. For example, with an f that maps 2 to a factory adding 2,
   * x = 2 and y = 3 give 5. If the first call does not return a NodeFactory, the cast fails; that
   * failure, like any other, is wrapped in a TraceException naming this function.
   */
  public static Object invoke(final common.OriginContext originCtx, final Object c_f, final Object c_x, final Object c_y) {
    try {
      final common.DecoratedNode context = new Puncurry(c_f, c_x, c_y).decorate(originCtx);
      return ((common.NodeFactory<Object>)((common.NodeFactory<Object>)context.childAsIs(i_f)).invoke(
        originCtx,
        new Object[]{context.childAsIsLazy(i_x)},
        null)).invoke(
        originCtx,
        new Object[]{context.childAsIsLazy(i_y)},
        null);
    } catch(final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:uncurry", t);
    }
  }

  /**
   * One shared Factory instance, used whenever the function is passed as a value.
   */
  public static final common.NodeFactory<? extends Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public Factory() { super(); }

    @Override
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only children[0] to children[2] and ignores annotations; an array shorter than three
      // throws before the try block inside Puncurry.invoke.
      return Puncurry.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // New type variables are made on each call, so two results of getType never share variables.
      common.VarTypeRep argType1 = new common.VarTypeRep();
      common.VarTypeRep argType2 = new common.VarTypeRep();
      common.VarTypeRep resultType = new common.VarTypeRep();
      // Describes a three-parameter function: the first parameter is argType1 -> (argType2 ->
      // resultType), then argType1 and argType2, returning resultType. Reusing the same variable
      // objects ties f's parameter types to those of x and y.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}),new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),argType1),new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),argType2),resultType))),argType1),argType2),resultType);
    }

    @Override
    public final String toString() {
      return "silver:core:uncurry";
    }
  }
}
