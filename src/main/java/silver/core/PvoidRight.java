/*
 * Replaces every element of a functor value with one fixed value, taking the replacement first.
 * invoke wraps the dictionary, the replacement x and the container y in a two-child node and
 * decorates it. It then calls the dictionary's map member with a lambda that ignores its argument
 * and returns child x of that decorated node. This mirrors voidLeft with the argument order
 * swapped: y is mapped over and x supplies every result. Factory captures the dictionary and
 * forwards its first two arguments as x and y to invoke. The static attribute tables are shared by
 * every instance.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PvoidRight extends FunctionNode {

  /**
   * Child positions: x is the replacement value, y the container mapped over. getChild,
   * getChildLazy and the length-2 child tables all use these indices.
   */
  public static final int i_x = 0;
  public static final int i_y = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_voidRight;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  // Which type variables are supplied to the context (i.e. expected type) for inherited attributes
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Both fields hold the arguments as passed until their getters replace them with demanded
   * values.
   */
  private Object child_x;
  private Object child_y;
  public final CFunctor d_silver_core_Functor_a0;

  public PvoidRight(final CFunctor f, final Object a, final Object b) {
    super();
    this.child_x = a;
    this.child_y = b;
    this.d_silver_core_Functor_a0 = f;
  }

  /**
   * Writing the demanded value back means getChildLazy(i_x) then returns it instead of the
   * original argument; getChild_y does the same for y.
   */
  public final Object getChild_x() {
    Object tmp = (Object) Util.demand(child_x);
    child_x = tmp;
    return tmp;
  }

  public final Object getChild_y() {
    Object tmp = (Object) Util.demand(child_y);
    child_y = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case i_x: return getChild_x();
      case i_y: return getChild_y();
      // Indices other than 0 and 1 yield null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_x: return child_x;
      case i_y: return child_y;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    // Neither child has a declaration site, so every index gives null.
    switch (i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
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
    return "silver:core:voidRight";
  }

  public static Object invoke(final OriginContext originCtx, final CFunctor f, final Object a, final Object b) {
    try {
      // The decorated node sits in a final local so that the anonymous lambda below can capture
      // it.
      final DecoratedNode context = new PvoidRight(f, a, b).decorate(originCtx);
      // map (\_ -> x) over y
      return ((NodeFactory) Util.uncheckedCast(((PvoidRight) context.getNode()).d_silver_core_Functor_a0.getMember_map())).invoke(originCtx, new Object[]{new NodeFactory<Object>() {
        @Override
        public final Object invoke(final OriginContext originCtx, final Object[] lambda_96789_args, final Object[] namedArgs) {
          // Returns x from the captured decorated node whatever argument map supplies, so each
          // element of y becomes the same x.
          return context.childAsIs(i_x);
        }

        @Override
        public final TypeRep getType() {
          new VarTypeRep();
          new VarTypeRep();
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b574")), new BaseTypeRep("b573"));
        }

        @Override
        public final String toString() {
          return "lambda at silver:core:Functor.sv:31:13";
        }
      }, context.childAsIsLazy(i_y)}, null);
    } catch(Throwable t) {
      // Any Throwable is rethrown as a TraceException naming this function.
      throw new TraceException("Error while evaluating function " + "silver:core:voidRight", t);
    }
  }

  public static final NodeFactory<? extends Object> getFactory(final CFunctor f) {
    return new Factory(f);
  }

  public static final class Factory extends NodeFactory<Object> {
    public final CFunctor d_silver_core_Functor_a0;

    public Factory(final CFunctor f) {
      super();
      this.d_silver_core_Functor_a0 = f;
    }

    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
      // Takes c[0] as x and c[1] as y; fewer than two entries throws, and anno is unused.
      return PvoidRight.invoke(originCtx, d_silver_core_Functor_a0, c[0], c[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Fresh variables per call give the type (a, b c) -> b a. For a = String, b = List and c =
      // Integer it reads (String, List Integer) -> List String.
      final TypeRep vara = new VarTypeRep();
      final TypeRep varb = new VarTypeRep();
      final TypeRep varc = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), vara), new AppTypeRep(varb, varc)), new AppTypeRep(varb, vara));
    }

    @Override
    public final String toString() {
      return "silver:core:voidRight";
    }
  }
}
