/*
 * Builds a function node for silver:core:unsafeTracePrint and evaluates it by returning the result
 * of PunsafeTrace.invoke. The first argument it passes on is the value child, unforced. The second
 * is a deferred computation: PprintT.invoke over the string child, given a deferred
 * PunsafeIO.invoke. The generic FunctionNode accessors read the two child slots and the static
 * attribute tables shared by every instance. Factory lets this function be invoked through the
 * generic NodeFactory interface with a children array.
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
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PunsafeTracePrint extends FunctionNode {
  public static final int i_val = 0;
  public static final int i_str = 1;
  /**
   * Every static table here is sized either from Init's local-attribute count or from the child
   * count of 2, and all instances share them. The accessor overrides below index straight into
   * these tables, so a key outside those sizes throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_unsafeTracePrint;
  public static final String[] occurs_local = new String[PunsafeTracePrint.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PunsafeTracePrint.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PunsafeTracePrint.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PunsafeTracePrint.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PunsafeTracePrint.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PunsafeTracePrint.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[PunsafeTracePrint.num_local_attrs];
  
  private Object child_val;
  private Object child_str;
  
  public PunsafeTracePrint(final Object c_val, final Object c_str)  {
    super();
    this.child_val = c_val;
    this.child_str = c_str;
  }
  
  public final Object getChild_val() {
    // Util.demand forces the child if it is still deferred, and storing the result back means
    // later calls do not force it again; getChild_str does the same and also casts to
    // StringCatter, so a non-string child fails with ClassCastException.
    final Object undecorated = Util.demand(this.child_val);
    this.child_val = undecorated;
    return undecorated;
  }
  public final StringCatter getChild_str() {
    final StringCatter undecorated = (StringCatter)Util.demand(this.child_str);
    this.child_str = undecorated;
    return undecorated;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0 :
        return this.getChild_val();
      case 1 :
        return this.getChild_str();
      default:
        // Any index other than 0 or 1 yields null rather than throwing; getChildLazy does the same
        // but returns the stored child without forcing it.
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0 :
        return this.child_val;
      case 1 :
        return this.child_str;
      default:
        return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      // With no cases, this returns null for every index.
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PunsafeTracePrint.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PunsafeTracePrint.childInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PunsafeTracePrint.localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PunsafeTracePrint.childTransInheritedAttributes[key];
  }
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PunsafeTracePrint.localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PunsafeTracePrint.childTransDecSites[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return PunsafeTracePrint.localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return PunsafeTracePrint.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PunsafeTracePrint.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PunsafeTracePrint.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:core:unsafeTracePrint";
  }
  public static Object invoke(final OriginContext originCtx, final Object c_val, final Object c_str)  {
    try {
      // Decorating the fresh node gives the context from which the children are read lazily below,
      // so neither argument is forced here.
      final DecoratedNode context = new PunsafeTracePrint(c_val, c_str).decorate(originCtx);
      // PunsafeTrace receives the value child as-is and a thunk. The print and IO calls inside
      // that thunk run only if PunsafeTrace demands its second argument, and whatever PunsafeTrace
      // returns is this function's result.
      return PunsafeTrace.invoke(originCtx, context.childAsIsLazy(i_val), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval()  {
          return PprintT.invoke(originCtx, context.childAsIsLazy(i_str), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              // This is the innermost deferred argument, handed to PprintT and built only when
              // PprintT demands it.
              return PunsafeIO.invoke(originCtx);
            }
          }));
        }
      }));
    } catch (Throwable t) {
      // Only failures raised before invoke returns are wrapped with this function's name. A thunk
      // forced later runs outside this try block.
      throw new TraceException("Error while evaluating function silver:core:unsafeTracePrint", t);
    }
  }
  public static final NodeFactory<? extends Object> factory = new Factory();
  
  public static final class Factory extends NodeFactory<Object> {
    public Factory() {
      super();
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Positional children map in order to val and str. The named-argument array is ignored.
      return PunsafeTracePrint.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar_366 = new VarTypeRep();
      // The same fresh type variable fills the first parameter and the result, with String as the
      // second parameter, so the type reads (a, String) -> a with a two-argument function
      // constructor.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]  {
      }), freshTypeVar_366), new BaseTypeRep("String")), freshTypeVar_366);
    }
    @Override
    public final String toString() {
      return "silver:core:unsafeTracePrint";
    }
  }
}
