/*
 * Represents the two-argument list constructor as a function node. The static invoke wraps a head
 * and a tail in a ConsCell, and the nested Factory offers the same call, plus a polymorphic type,
 * to callers that hold only a NodeFactory. Each instance stores both children as received and
 * replaces each one with its demanded value the first time its typed getter runs, so getChildLazy
 * returns the raw argument only until then. The static Lazy tables are indexed by child position
 * or local attribute key and are shared by every instance; this class sizes them but fills none of
 * their rows.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcons extends FunctionNode {
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * The local attribute count comes from Init, so every table below that is sized by it follows
   * that constant.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_cons;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * The outer length 2 matches the two children; the inner rows are not allocated in this class.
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
 * Holds one entry per child, both -1; its length must stay equal to the child count.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Holds either the argument as passed or, once getChild_h has run, the value Util.demand
   * returned for it.
   */
  private Object child_h;
  private Object child_t;

  public Pcons(final Object c_h, final Object c_t) {
    super();
    this.child_h = c_h;
    this.child_t = c_t;
  }

  /**
   * Returns Util.demand of the stored head and writes that result back, so later calls start from
   * the stored result rather than from the original argument.
   */
  public final Object getChild_h() {
    final Object result = Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }

  /**
   * Caches the tail the same way as getChild_h, but casts the demanded tail to ConsCell, so a tail
   * of any other type fails here with ClassCastException.
   */
  public final ConsCell getChild_t() {
    final ConsCell result = (ConsCell) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  /**
   * An index other than 0 or 1 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_h: return this.getChild_h();
      case i_t: return this.getChild_t();
      default: return null;
    }
  }

  /**
   * Returns the field as it currently stands, which is already the demanded value if a typed
   * getter has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_h: return this.child_h;
      case i_t: return this.child_t;
      default: return null;
    }
  }

  /**
   * The switch has only a default branch, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {

      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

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
    return Pcons.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:core:cons";
  }

  /**
   * Builds the cell straight from both arguments without demanding either one. Any Throwable,
   * including one raised by ConsCell, is rethrown as a TraceException that names this function.
   */
  public static ConsCell invoke(final OriginContext originCtx, final Object c_h, final Object c_t) {
    try {
      return new ConsCell (
        c_h,
        c_t
      );
      

    }
    catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:cons", t);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    /**
     * Reads positional children 0 and 1; the third array is never consulted.
     */
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pcons.invoke(originCtx, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // A single fresh variable is shared by all three positions, so the head type and the element
      // types of both lists must unify to one type; for example, an Integer head forces both lists
      // to be lists of Integer.
      final VarTypeRep freshTypeVar_494 = new VarTypeRep();
      // Builds the curried form: the two-argument function type is applied to the head type, then
      // to the tail list type, then to the result list type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String []{}), freshTypeVar_494), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_494)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_494));
    }

    public final String toString() {
      return "silver:core:cons";
    }

  }
}
