/*
 * Converts a machine integer into a value of any type that has a Ring instance. When n is not
 * negative, it goes straight to fromNonnegativeInteger on the ring's Semiring superclass; when n
 * is negative, -n is converted that way and the result is passed through the ring's negate. The
 * Ring dictionary is passed to the constructor and read back from the decorated node inside
 * invoke. Each Factory captures one dictionary, so a factory stands for the conversion at one
 * fixed type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Node for one call: a single child n at index i_n, plus the Ring dictionary, which is held as a
 * plain field and not as a child.
 */
public final class PfromInteger extends FunctionNode {
  public static final int i_n = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_fromInteger;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_n;
  /**
   * Dictionary that supplies negate and the Semiring superclass used for the conversion.
   */
  public final CRing d_silver_core_Ring_a0;

  public PfromInteger(final CRing d_silver_core_Ring_a0, final Object c_n) {
    super();
    this.child_n = c_n;
    this.d_silver_core_Ring_a0 = d_silver_core_Ring_a0;
  }

  public final Integer getChild_n() {
    // The demanded Integer replaces the field, so later calls skip Util.demand.
    final Integer result = (Integer) Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }

  public Object getChild(final int i) {
    switch (i) {
      case 0:
        return getChild_n();
      default:
        return null;
    }
  }

  public Object getChildLazy(final int i) {
    switch (i) {
      case 0:
        return this.child_n;
      default:
        return null;
    }
  }

  /**
   * Every index returns null, since only the default branch exists.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:core:fromInteger";
  }

  public static Object invoke(final OriginContext originCtx, final CRing d_silver_core_Ring_a0, final Object c_n) {
    try {
      final DecoratedNode context;
      context = new PfromInteger(d_silver_core_Ring_a0, c_n).decorate(originCtx);
      // The sign test uses the lt member of the Ord Integer instance, with n passed lazily and 0
      // boxed, and its Boolean result picks the branch. For example, n = -5 gives
      // negate(fromNonnegativeInteger(5)), while n = 0 or n = 7 goes directly to
      // fromNonnegativeInteger.
      return (((Boolean) new Isilver_core_Ord_Integer().getMember_lt()
              .invoke(originCtx, new Object[] {context.childAsIsLazy(i_n), Integer.valueOf(0)}, null))
                  .booleanValue())
                      ? ((NodeFactory<Object>) Util.uncheckedCast(
                              ((PfromInteger) context.getNode()).d_silver_core_Ring_a0.getMember_negate()))
                          .invoke(originCtx,
                              new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                // The argument to negate is a thunk, so the conversion of -n runs
                                // only when negate forces it.
                                public final Object eval() {
                                  return PfromNonnegativeInteger.invoke(originCtx,
                                      ((PfromInteger) context.getNode()).d_silver_core_Ring_a0
                                          .getSuper_silver_core_Semiring(),
                                      new Thunk<>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // n is forced here with childAsIs and converted to an
                                          // int, whereas the branch for n >= 0 forwards it
                                          // unforced.
                                          return -(((Integer) (context.childAsIs(i_n))).intValue());
                                        }
                                      }));
                                }
                              })},
                              null)
                      : PfromNonnegativeInteger.invoke(originCtx,
                          ((PfromInteger) context.getNode()).d_silver_core_Ring_a0.getSuper_silver_core_Semiring(),
                          context.childAsIsLazy(i_n));
    } catch (final Throwable t) {
      // Errors raised while evaluating here, from the comparison or from either conversion, are
      // wrapped in a TraceException that names this function.
      throw new TraceException("Error while evaluating function silver:core:fromInteger", t);
    }
  }

  /**
   * Each call builds a new Factory bound to the given dictionary.
   */
  public static final NodeFactory<? extends Object> getFactory(final CRing d_silver_core_Ring_a0) {
    return new Factory(d_silver_core_Ring_a0);
  }

  public static final class Factory extends NodeFactory<Object> {
    public final CRing d_silver_core_Ring_a0;

    public Factory(final CRing d_silver_core_Ring_a0) {
      super();
      this.d_silver_core_Ring_a0 = d_silver_core_Ring_a0;
    }

    public final Object invoke(final OriginContext originCtx, final Object[] children,
        final Object[] namedNotApplicable) {
      // Only children[0] is read; the dictionary comes from the factory, not from the arguments.
      return PfromInteger.invoke(originCtx, this.d_silver_core_Ring_a0, children[0]);
    }

    /**
     * The type is Integer -> a for a fresh type variable. It names no Ring constraint, because the
     * factory already holds the dictionary.
     */
    public final AppTypeRep getType() {
      final VarTypeRep typeVar = new VarTypeRep();
      return new AppTypeRep(
          new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")),
          typeVar);
    }

    public final String toString() {
      return "silver:core:fromInteger";
    }
  }
}
