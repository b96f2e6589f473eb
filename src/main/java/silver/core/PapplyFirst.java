/*
 * Implements applyFirst over an Apply dictionary: it takes two wrapped values a and b and combines
 * them with the dictionary's ap, so that the element of a is kept and the element of b is dropped.
 * invoke wraps the two lazy children in a node, decorates it, then calls ap with two arguments: a
 * thunk that maps a curried two-argument lambda over a, and b left lazy. Factory captures the
 * dictionary so the function can be called through the generic NodeFactory interface, and its
 * getType gives the polymorphic signature. The static tables and accessors let the runtime handle
 * the call like any decorated node.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PapplyFirst extends FunctionNode {

  /**
   * Child slot indexes; invoke passes them to childAsIsLazy, and they match the cases in getChild
   * and getChildLazy.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;

  /**
   * The local attribute count comes from Init and sizes every per-local table below, so keys
   * passed to the local accessors must be under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_applyFirst;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Per-child tables have two rows, one each for i_a and i_b.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child starts as whatever the caller passed, possibly an unevaluated thunk, and is
   * replaced by the forced value the first time its getter runs.
   */
  private Object child_a;
  private Object child_b;
  /**
   * The dictionary supplies ap and, through its Functor superclass, map; it is fixed at
   * construction and read back from the decorated node inside invoke.
   */
  public final CApply d_silver_core_Apply_a0;

  public PapplyFirst(final CApply d_silver_core_Apply_a0, final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
    this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
  }

  /**
   * Util.demand forces the child and the result is stored back in the field, so later calls do not
   * evaluate the thunk again.
   */
  public final Object getChild_a() {
    Object result;
    result = Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }
  public final Object getChild_b() {
    Object result;
    result = Util.demand(this.child_b);
    this.child_b = result;
    return result;
  }

  /**
   * Indexes 0 and 1 return forced children; any other index yields null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_a();
    case 1:
      return this.getChild_b();
    default:
      return null;
    }
  }

  /**
   * Returns the field without forcing it, which is still the original lazy value until a getChild
   * call has replaced it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_a;
    case 1:
      return this.child_b;
    default:
      return null;
    }
  }

  /**
   * No child has a declaration site here, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * These lookups index the static tables directly, so a key outside the table size throws
   * ArrayIndexOutOfBoundsException.
   */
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
    return "silver:core:applyFirst";
  }

  /**
   * Decorates a fresh node so the children can be handed on unforced through childAsIsLazy. The
   * try covers only the work done before invoke returns; failures there are rethrown as a
   * TraceException naming this function, while thunks forced later by the caller are outside it.
   */
  public static Object invoke(final OriginContext originCtx, final CApply d_silver_core_Apply_a0, Object c_a, Object c_b) {
    try {
      final DecoratedNode context = new PapplyFirst(d_silver_core_Apply_a0, c_a, c_b).decorate(originCtx);
      // The first argument to ap is a Thunk, so the map call runs only when ap demands it; named
      // arguments are passed as null.
      return Util.<NodeFactory>uncheckedCast(((PapplyFirst)context.getNode()).d_silver_core_Apply_a0.getMember_ap()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // map receives the curried lambda and a's lazy child, and turns each element x of a into
          // a one-argument function.
          return Util.<NodeFactory>uncheckedCast(((PapplyFirst)context.getNode()).d_silver_core_Apply_a0.getSuper_silver_core_Functor().getMember_map()).invoke(originCtx, new Object[]{new NodeFactory<NodeFactory<? extends Object>>() {
            @Override
            public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
              // The inner function closes over outerArgs, so the element captured by the outer
              // call is still available whenever it is applied. For example, if a carries 1 and b
              // carries 2, the inner function is built with outerArgs[0] = 1, is applied to 2, and
              // yields 1.
              return new NodeFactory<Object>() {

                @Override
                public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                  // Keeps the first argument, ignoring the second
                  return Util.demandIndex(outerArgs, 0);
                }

                @Override
                public final TypeRep getType() {
                  VarTypeRep type_silver_core_a = new VarTypeRep();
                  VarTypeRep type_silver_core_b = new VarTypeRep();
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b16")), new BaseTypeRep("b15"));
                }

                @Override
                public final String toString() {
                  // This label is what the lambda shows when printed, for example in error traces.
                  return "lambda at silver:core:Apply.sv:18:25";
                }
              };
            }

            @Override
            public final TypeRep getType() {
              VarTypeRep type_silver_core_a = new VarTypeRep();
              VarTypeRep type_silver_core_b = new VarTypeRep();
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b15")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b16")), new BaseTypeRep("b15")));
            }

            @Override
            public final String toString() {
              return "lambda at silver:core:Apply.sv:18:16";
            }
          }, context.childAsIsLazy(i_a)}, null);
        }
      }), context.childAsIsLazy(i_b)}, null);
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:applyFirst", t);
    }
  }

  /**
   * Binds the dictionary now and returns a factory that applies the function once both arguments
   * are supplied.
   */
  public static final NodeFactory<? extends Object> getFactory(final CApply d_silver_core_Apply_a0) {
    return new Factory(d_silver_core_Apply_a0);
  }

  public static final class Factory extends NodeFactory<Object> {
    public final CApply d_silver_core_Apply_a0;
    public Factory(final CApply d_silver_core_Apply_a0) {
      super();
      this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
    }

    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold at least two entries; positions 0 and 1 become a and b.
      return PapplyFirst.invoke(originCtx, this.d_silver_core_Apply_a0, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Fresh type variables are made on each call. The same type_silver_core_a instance is
      // applied to both b and c, so both arguments and the result share one constructor, and the
      // result reuses b from the first argument.
      VarTypeRep type_silver_core_a = new VarTypeRep();
      VarTypeRep type_silver_core_b = new VarTypeRep();
      VarTypeRep type_silver_core_c = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(type_silver_core_a, type_silver_core_b)), new AppTypeRep(type_silver_core_a, type_silver_core_c)), new AppTypeRep(type_silver_core_a, type_silver_core_b));
    }

    @Override
    public final String toString() {
      // Printed name of the factory, matching getName on the node.
      return "silver:core:applyFirst";
    }
  }
}
