/*
 * Applies a curried function to three arguments one at a time: invoke places f, x, y and z as
 * children of a new node and decorates it. It calls f with x, calls the returned factory with y,
 * and calls that result with z. The nested Factory exposes this as a first-class value that takes
 * an argument array and reports a type with four fresh variables. Typed getters replace each
 * stored child with its demanded value; the index-based methods give the runtime uniform access to
 * children and to static attribute tables shared by all instances.
 */
package silver.core;

public final class Puncurry3 extends common.FunctionNode {
/**
 * Slot indices for the four children in constructor order; getChild, getChildLazy and invoke all
 * rely on this numbering.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
/**
 * Count of local attributes taken from Init; the per-local arrays are all this length, so local
 * indices must lie below it.
 */
public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_uncurry3;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-child tables have four rows, matching the four children, and each row is null until
 * assigned.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * Holds one -1 entry per child, four in all.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_f;
  private Object child_x;
  private Object child_y;
  private Object child_z;

  public Puncurry3(final Object c_f, final Object c_x, final Object c_y, final Object c_z) {
    super();
    this.child_f = c_f;
    this.child_x = c_x;
    this.child_y = c_y;
    this.child_z = c_z;
  }

  public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>> getChild_f() {
    // The cast assumes f returns a factory three levels deep, one level per argument still to
    // apply. Writing the demanded value back into child_f makes later calls start from that value.
    final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>> result = (common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>) common.Util.demand(this.child_f);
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
   * Follows the same pattern as the other getters: it demands child_z and overwrites the field
   * with the result.
   */
  public final Object getChild_z() {
    final Object result = common.Util.demand(this.child_z);
    this.child_z = result;
    return result;
  }

  /**
   * Cases 0 to 3 call the demanding getters, so reading a child through here also updates its
   * field. An index of 4 or more, or a negative one, returns null.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0 : return getChild_f();
      case 1 : return getChild_x();
      case 2 : return getChild_y();
      case 3 : return getChild_z();
      default : return null;
    }
  }

  /**
   * Gives back the raw field contents, which are the constructor argument until the matching
   * getter has stored a demanded value.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0 : return child_f;
      case 1 : return child_x;
      case 2 : return child_y;
      case 3 : return child_z;
      default : return null;
    }
  }

  /**
   * Has no case labels, so the result is null for every index.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default : return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Each table accessor indexes a static array, so out-of-range keys throw
   * ArrayIndexOutOfBoundsException and unassigned rows return null.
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
    return "silver:core:uncurry3";
  }

  /**
   * Decorates a new node holding the four children, then makes three single-argument calls in
   * order: f(x), then that result with y, then that result with z. For example, if f builds a
   * factory that sums its arguments, x = 1, y = 2 and z = 4 produce 7. Each intermediate result is
   * cast to NodeFactory, so a non-factory at either step raises ClassCastException. The catch
   * block wraps it, or any other Throwable, in a TraceException.
   */
  public static Object invoke(final common.OriginContext originCtx, final Object c_f, final Object c_x, final Object c_y, final Object c_z) {
    try {
      final common.DecoratedNode context = new Puncurry3(c_f, c_x, c_y, c_z).decorate(originCtx);
      return ((common.NodeFactory<Object>)((common.NodeFactory<Object>)((common.NodeFactory<Object>)context.childAsIs(i_f)).invoke(
        originCtx,
        new Object[]{context.childAsIsLazy(i_x)},
        null)).invoke(
        originCtx,
        new Object[]{context.childAsIsLazy(i_y)},
        null)).invoke(
        originCtx,
        new Object[]{context.childAsIsLazy(i_z)},
        null);
    } catch(final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:uncurry3", t);
    }
  }

  /**
   * Single shared Factory through which this function is referenced as a value.
   */
  public static final common.NodeFactory<? extends Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public Factory() { super(); }

    @Override
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Unpacks the first four array entries as f, x, y and z and ignores annotations. A shorter
      // array fails here, outside the TraceException wrapping in Puncurry3.invoke.
      return Puncurry3.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Each call creates its own type variables, so separate type results stay independent.
      common.VarTypeRep argType1 = new common.VarTypeRep();
      common.VarTypeRep argType2 = new common.VarTypeRep();
      common.VarTypeRep argType3 = new common.VarTypeRep();
      common.VarTypeRep resultType = new common.VarTypeRep();
      // The outer FunctionTypeRep has arity 4 for f plus three arguments. f's type nests three
      // one-argument functions: argType1 -> (argType2 -> (argType3 -> resultType)). The same
      // variable objects then stand for the types of x, y and z and for the final result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}),new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),argType1),new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),argType2),new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),argType3),resultType)))),argType1),argType2),argType3),resultType);
    }

    @Override
    public final String toString() {
      return "silver:core:uncurry3";
    }
  }
}
