/*
 * Wraps a one-argument function that returns its argument's origin information as a Maybe of
 * OriginInfo. The static invoke builds a node holding the argument and decorates it with the
 * caller's origin context. It then hands the child's undemanded form to PjavaGetOrigin, so the
 * argument is not forced here. The factory lets generic callers take the same path with an
 * argument array. The table accessors read static arrays sized for one child and for the local
 * count in Init.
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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PgetOriginInfo extends FunctionNode {
  /**
   * Index of the single child, used by the child switches and by invoke when reading the child
   * back from the decorated node.
   */
  public static final int i_arg = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_getOriginInfo;
  public static final String[] occurs_local = new String[PgetOriginInfo.num_local_attrs];
  public static final Lazy[] childInheritedAttributes[] = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PgetOriginInfo.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PgetOriginInfo.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgetOriginInfo.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PgetOriginInfo.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PgetOriginInfo.num_local_attrs][];
  /**
   * One entry per child; the only child gets -1.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PgetOriginInfo.num_local_attrs];
  /**
   * Holds either the unevaluated argument or, after getChild_arg has run, the demanded value that
   * replaced it.
   */
  private Object child_arg;

  public PgetOriginInfo(final Object c_arg) {
    super();
    this.child_arg = c_arg;
  }

  public final Object getChild_arg() {
    // Util.demand forces the stored value. Writing the result back means later calls and
    // getChildLazy see the evaluated value instead of forcing it again.
    final Object retVal = Util.demand(child_arg);
    child_arg = retVal;
    return retVal;
  }

  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_arg();
      default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the field as stored, without forcing it, so callers get the lazy form unless
      // getChild_arg has already replaced it.
      case 0: return child_arg;
      default: return null;
    }
  }

  /**
   * No declaration site is recorded for the child, so every index yields null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 1;
  }

  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override public String getName() {
    return "silver:core:getOriginInfo";
  }

  public static NMaybe invoke(final OriginContext originCtx, final Object c_arg) {
    try {
      // Decorating first gives a DecoratedNode whose child childAsIsLazy can read with i_arg. The
      // argument is passed on undemanded instead of being evaluated here.
      final DecoratedNode context = new PgetOriginInfo(c_arg).decorate(originCtx);
      return PjavaGetOrigin.invoke(originCtx, context.childAsIsLazy(i_arg));
    } catch(Throwable t) {
      // Any failure, including one from PjavaGetOrigin, is rethrown wrapped with the function
      // name, and the cause is kept.
      throw new TraceException("Error while evaluating function silver:core:getOriginInfo", t);
    }
  }

  public static final NodeFactory<NMaybe> factory = new Factory();

  public static final class Factory extends NodeFactory<NMaybe> {
    @Override public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      // children[0] is the sole argument and anno is ignored; an empty children array throws
      // ArrayIndexOutOfBoundsException.
      return PgetOriginInfo.invoke(originCtx, children[0]);
    }

    @Override public final AppTypeRep getType() {
      // A fresh type variable on each call stands for the argument type, so the result reads as a
      // function from any type to Maybe of OriginInfo.
      final VarTypeRep typeVar = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVar), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:core:OriginInfo")));
    }

    @Override public final String toString() {
      return "silver:core:getOriginInfo";
    }
  }
}
