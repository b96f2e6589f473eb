/*
 * Discards the contents of a functor value. invoke wraps the functor dictionary and the argument
 * in a one-child node, decorates it, and calls the dictionary's map member. It passes map a lambda
 * that ignores its argument and returns a new Punit. The nested Factory captures the dictionary,
 * so the operation can be handed around as a NodeFactory that forwards its first argument to
 * invoke. The static attribute tables are shared by every instance and are indexed by child or
 * local position.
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

public final class Pvoid extends FunctionNode {

  public static final int i_x = 0;
  /**
   * Sized from Init, so every local-attribute table below has this length. Any index at or beyond
   * it makes the local accessors throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_void;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  // Which type variables are supplied to the context (i.e. expected type) for inherited attributes
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the argument as passed until getChild_x replaces it with its demanded value.
   */
  private Object child_x;
  /**
   * Functor dictionary whose map member invoke calls; it is fixed at construction.
   */
  public final CFunctor d_silver_core_Functor_a0;

  public Pvoid(final CFunctor f, final Object a) {
    super();
    this.child_x = a;
    this.d_silver_core_Functor_a0 = f;
  }

  /**
   * Writes the demanded value back into the field, so later calls reuse it. After this,
   * getChildLazy returns the demanded value rather than the original argument.
   */
  public final Object getChild_x() {
    Object tmp = (Object) Util.demand(child_x);
    child_x = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case i_x: return getChild_x();
      // Any index other than i_x (0) yields null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_x: return child_x;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    return "silver:core:void";
  }

  public static Object invoke(final OriginContext originCtx, final CFunctor f, final Object a) {
    try {
      // Decorating first gives a DecoratedNode. Its node is read back for the dictionary, and its
      // lazy child accessor supplies the value to map over.
      final DecoratedNode context = new Pvoid(f, a).decorate(originCtx);
      // map (\_ -> unit()) over x
      return ((NodeFactory) Util.uncheckedCast(((Pvoid) context.getNode()).d_silver_core_Functor_a0.getMember_map())).invoke(originCtx, new Object[]{new NodeFactory<NUnit>() {
        @Override
        public final NUnit invoke(final OriginContext originCtx, final Object[] lambda_96787_args, final Object[] namedArgs) {
          return new Punit(false);
        }

        @Override
        public final TypeRep getType() {
          new VarTypeRep();
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b564")), new BaseTypeRep("silver:core:Unit"));
        }

        @Override
        public final String toString() {
          return "lambda at silver:core:Functor.sv:23:13";
        }
      }, context.childAsIsLazy(i_x)}, null);
    } catch(Throwable t) {
      // Any Throwable, errors included, is rethrown as a TraceException naming this function, so
      // failures inside map are attributed here.
      throw new TraceException("Error while evaluating function " + "silver:core:void", t);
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
      // Uses only c[0] as the child; an empty array throws, and anno is ignored.
      return Pvoid.invoke(originCtx, d_silver_core_Functor_a0, c[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Fresh type variables on each call give the type a b -> a Unit. For a = List and b =
      // Integer this reads List Integer -> List Unit.
      final TypeRep vara = new VarTypeRep();
      final TypeRep varb = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(vara, varb)), new AppTypeRep(vara, new BaseTypeRep("silver:core:Unit")));
    }

    @Override
    public final String toString() {
      return "silver:core:void";
    }
  }
}
