/*
 * Computes the intersection of two lists for an element type that has an equality instance, by
 * handing the work to PintersectBy. The static invoke builds a node holding the equality
 * dictionary and both list arguments, then decorates it to get a context. It passes PintersectBy a
 * thunk that reads the equality member from that node's dictionary, along with the two children
 * taken lazily from the context, so neither list is forced here. Factory captures one dictionary
 * so the function can be used as a plain two-argument value.
 */
package silver.core;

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
import common.VarTypeRep;
import common.exceptions.TraceException;

// Some information is stored in static arrays, such that it can only be
// stored once for the class, not once per-instance (flyweight pattern).
// Instances then refer back to this.
public final class Pintersect extends FunctionNode {

  /**
   * Index of the first list argument; context.childAsIsLazy(i_l) in invoke relies on it.
   */
  public static final int i_l = 0;

  /**
   * Index of the second list argument.
   */
  public static final int i_r = 1;

  /**
   * Local-attribute count from Init; it sizes each local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_intersect;

  // Attribute name table by index
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Two slots per table, one for each list argument.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per argument, both -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_l;
  private Object child_r;
  /**
   * Equality dictionary for the element type; invoke reads its eq member through the decorated
   * node.
   */
  public final CEq d_silver_core_Eq_a0;

  public Pintersect(final CEq d_silver_core_Eq_a0, final Object c_l, final Object c_r) {
    super();
    this.child_l = c_l;
    this.child_r = c_r;
    // The dictionary is final and set once; the children stay unforced until they are read.
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
  }

  // Child access
  public final ConsCell getChild_l() {
    // Forces the first list and caches it; a value that is not a ConsCell fails the cast.
    final ConsCell result = (ConsCell) Util.demand(child_l);
    child_l = result;
    return result;
  }

  // Child access
  public final ConsCell getChild_r() {
    // Forces the second list and caches it in the same way.
    final ConsCell result = (ConsCell) Util.demand(child_r);
    child_r = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_l();
      case 1:
        return getChild_r();
    }
    // Indexes other than 0 and 1 give null.
    return null;
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_l;
      case 1:
        return child_r;
    }
    return null;
  }

  public Lazy getChildDecSite(final int index) {
    switch (index) {
    }
    // No case is present, so every index gives null.
    return null;
  }

  // Num children
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // No bounds check; a bad key throws ArrayIndexOutOfBoundsException, and the same holds for the
    // getters below.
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

  // Local attribute access
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  // Num Local Attributes
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  // Name of local attribute
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:core:intersect"; }

  public static ConsCell invoke(final OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_l, final Object c_r) {
    try {
      // Decorating the node provides the context whose lazy children and stored dictionary are
      // passed on below.
      final DecoratedNode context = new Pintersect(d_silver_core_Eq_a0, c_l, c_r).decorate(originCtx);
      // The comparison is wrapped in a Thunk, so getMember_eq is called only if PintersectBy
      // demands it.
      final ConsCell result = PintersectBy.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

        @Override
        public final Object eval() {
          // Reads the dictionary back from the decorated node rather than from the parameter; both
          // refer to the same object.
          return ((Object) Util.uncheckedCast(((CEq) ((Pintersect) context.getNode()).d_silver_core_Eq_a0).getMember_eq()));
        }
      }), context.childAsIsLazy(i_l), context.childAsIsLazy(i_r));
      return result;
    } catch (final Throwable t) {
      // Any failure, including one raised inside PintersectBy, is rethrown wrapped with this
      // function's name.
      throw new TraceException("Error while evaluating function silver:core:intersect", t);
    }
  }
  // Factory
  public static final NodeFactory<ConsCell> getFactory(final CEq d_silver_core_Eq_a0) {
    // Returns a new Factory on each call, bound to the given dictionary.
    return new Factory(d_silver_core_Eq_a0);
  }

  public static final class Factory extends NodeFactory<ConsCell> {
    /**
     * Dictionary fixed when the factory is built and passed on every invoke.
     */
    public final CEq d_silver_core_Eq_a0;

    public Factory(final CEq d_silver_core_Eq_a0) {
      super();
      this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
    }

    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Reads children[0] and children[1] as the two lists; fewer than two entries throws
      // ArrayIndexOutOfBoundsException.
      return Pintersect.invoke(originCtx, d_silver_core_Eq_a0, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // One fresh variable is shared by all three list types, so the type is [a] -> [a] -> [a]
      // with the same a throughout.
      final VarTypeRep freshTypeVar_484 = new VarTypeRep();
      return new AppTypeRep(
          new AppTypeRep(
              new AppTypeRep(
                  new FunctionTypeRep(2, new String[0]),
        new AppTypeRep(
            new BaseTypeRep("[]"),
            freshTypeVar_484)),
            new AppTypeRep(
                new BaseTypeRep("[]"),
      freshTypeVar_484)),
      new AppTypeRep(
          new BaseTypeRep("[]"),
      freshTypeVar_484));
    }

    @Override
    public final String toString() {
      return "silver:core:intersect";
    }

  }

}
