/*
 * Exposes a zero-argument function that yields a random Float, as a node with no children. Callers
 * reach it either directly through the static invoke or through the shared factory. The table
 * accessors read static arrays: the child arrays have length zero, and the local arrays are sized
 * from the count in Init.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.exceptions.TraceException;

public final class PgenRand extends FunctionNode {
  public static final int num_local_attrs = Init.count_local__ON__silver_core_genRand;
  public static final String[] occurs_local = new String[PgenRand.num_local_attrs];
  /**
   * Same shape as Lazy[][], with length zero because there are no children, so any key passed to
   * getChildInheritedAttributes throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] childInheritedAttributes[] = new Lazy[0][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[PgenRand.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PgenRand.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgenRand.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PgenRand.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PgenRand.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[PgenRand.num_local_attrs];

  /**
   * Only the default branch exists, so every index, negative ones included, yields null;
   * getChildLazy and getChildDecSite follow the same rule.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 0;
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
    return "silver:core:genRand";
  }

  /**
   * The origin context is unused. Math.random gives a double of at least 0.0 and below 1.0, which
   * the cast narrows to float before it is boxed. Any Throwable is rethrown as a TraceException
   * that names the function and keeps the cause.
   */
  public static Float invoke(final OriginContext originCtx) {
    try {
      return (float)(Math.random());
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:genRand", t);
    }
  }

  public static final NodeFactory<Float> factory = new Factory();

  public static final class Factory extends NodeFactory<Float> {
    /**
     * Ignores children and anno because the function takes no arguments, and delegates to the
     * static invoke.
     */
    @Override public final Float invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      return PgenRand.invoke(originCtx);
    }

    @Override public final AppTypeRep getType() {
      // Describes a zero-arity function applied to the base type Float, building a new
      // representation on every call.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("Float"));
    }

    @Override public final String toString() {
      return "silver:core:genRand";
    }
  }
}
