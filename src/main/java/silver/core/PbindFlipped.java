/*
 * Implements bindFlipped over a Bind dictionary: it takes a function f and a monadic value x, and
 * returns the dictionary's bind applied to x and then f, the reverse of the order in which they
 * were passed. invoke decorates a node holding both lazy children and forwards them unforced, so
 * evaluation is left entirely to bind. Factory binds the dictionary for generic calls, and its
 * getType states that f maps a value to a monadic result.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PbindFlipped extends FunctionNode {

  /**
   * Slot indexes for f and x; invoke reads them in reversed order.
   */
  public static final int i_f = 0;
  public static final int i_x = 1;

  /**
   * The Init count sizes every per-local table; local keys must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_bindFlipped;
  public static final String[] occurs_local = new String[num_local_attrs];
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
   * Each child holds the caller's value, possibly a thunk, until its getter forces it and stores
   * the result.
   */
  private Object child_f;
  private Object child_x;
  /**
   * The Bind dictionary whose bind member invoke looks up on the decorated node.
   */
  public final CBind d_silver_core_Bind_a0;

  public PbindFlipped(final CBind d_silver_core_Bind_a0, final Object c_f, final Object c_x) {
    super();
    this.child_f = c_f;
    this.child_x = c_x;
    this.d_silver_core_Bind_a0 = d_silver_core_Bind_a0;
  }

  /**
   * Casts the forced child to NodeFactory, so a value of any other kind fails here with
   * ClassCastException. The cached field then holds the factory itself.
   */
  public final NodeFactory<? extends Object> getChild_f() {
    NodeFactory<? extends Object> result;
    result = (NodeFactory) Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }
  public final Object getChild_x() {
    Object result;
    result = Util.demand(this.child_x);
    this.child_x = result;
    return result;
  }

  /**
   * Index 0 is f and index 1 is x; any other index returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_f();
    case 1:
      return this.getChild_x();
    default:
      return null;
    }
  }

  /**
   * Returns the stored field without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_f;
    case 1:
      return this.child_x;
    default:
      return null;
    }
  }

  /**
   * Every child reports no declaration site.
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
   * Static table lookups; a key out of range throws ArrayIndexOutOfBoundsException.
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
    return "silver:core:bindFlipped";
  }

  /**
   * Calls bind with x first and f second, each taken through childAsIsLazy so neither is forced
   * here. For example, bindFlipped(f, m) gives the same result as bind(m, f). Failures raised
   * before invoke returns, such as a missing bind member, are wrapped in a TraceException with
   * this function's name.
   */
  public static Object invoke(final OriginContext originCtx, final CBind d_silver_core_Bind_a0, Object c_f, Object c_x) {
    try {
      final DecoratedNode context = new PbindFlipped(d_silver_core_Bind_a0, c_f, c_x).decorate(originCtx);
      return Util.<NodeFactory>uncheckedCast(((PbindFlipped)context.getNode()).d_silver_core_Bind_a0.getMember_bind()).invoke(originCtx, new Object[]{context.childAsIsLazy(i_x), context.childAsIsLazy(i_f)}, null);
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:bindFlipped", t);
    }
  }

  /**
   * Captures the dictionary and returns a factory that takes f and x later.
   */
  public static final NodeFactory<? extends Object> getFactory(final CBind d_silver_core_Bind_a0) {
    return new Factory(d_silver_core_Bind_a0);
  }

  public static final class Factory extends NodeFactory<Object> {
    public final CBind d_silver_core_Bind_a0;
    public Factory(final CBind d_silver_core_Bind_a0) {
      super();
      this.d_silver_core_Bind_a0 = d_silver_core_Bind_a0;
    }

    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Position 0 of children must be f and position 1 must be x; the swap to bind's order
      // happens inside invoke.
      return PbindFlipped.invoke(originCtx, this.d_silver_core_Bind_a0, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type (value -> monad result) -> monad value -> monad result is built from fresh
      // variables on each call, and reusing the same instances links the matching positions.
      VarTypeRep type_silver_core_value = new VarTypeRep();
      VarTypeRep type_silver_core_monad = new VarTypeRep();
      VarTypeRep type_silver_core_result = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), type_silver_core_value), new AppTypeRep(type_silver_core_monad, type_silver_core_result))), new AppTypeRep(type_silver_core_monad, type_silver_core_value)), new AppTypeRep(type_silver_core_monad, type_silver_core_result));
    }

    @Override
    public final String toString() {
      // Printed name of the factory, equal to the node's getName.
      return "silver:core:bindFlipped";
    }
  }
}
