/*
 * Appends two lists of ASTs lazily. invoke forces only the first list's head cell. When that cell
 * is a consAST, it returns a new consAST whose head is the original unevaluated head and whose
 * tail is a thunk that calls invoke again on the old tail and b, so each cell of a is copied only
 * when a walk reaches it. Anything that is not a consAST ends the copy, and b itself becomes the
 * rest of the result. The node class and its Factory both route to invoke; the node keeps its
 * children lazy in fields and replaces each with its value once demanded.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NASTs;
import silver.core.PconsAST;

// function silver:reflect:appendASTs

/**
 * appendASTs(a, b): the elements of a followed by those of b. Each consAST of a is copied with
 * a lazy tail, so b is not demanded until the copy of a has been walked to its end.
 */
public final class PappendASTs extends FunctionNode {
  public static final int i_a = 0;
  /**
   * Forces the stored child and writes the value back over the thunk, so later calls return it
   * without evaluating again and getChildLazy then sees the value too.
   */
  public final NASTs getChild_a() {
    NASTs result = (NASTs)Util.demand(a);
    a = result;
    return result;
  }
  private Object a;

  public static final int i_b = 1;
  public final NASTs getChild_b() {
    NASTs result = (NASTs)Util.demand(b);
    b = result;
    return result;
  }
  private Object b;

  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_appendASTs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public PappendASTs(final Object a, final Object b) {
    super();
    this.a = a;
    this.b = b;
  }

  /**
   * Index 0 is a and 1 is b. Any other index gives null rather than an exception; getChild forces
   * the child, getChildLazy does not.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_a();
      case 1: return getChild_b();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return a;
      case 1: return b;
      default: return null;
    }
  }

  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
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

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:reflect:appendASTs";
  }

  /**
   * Example with a = [x, y] and b = [z]: the first call returns consAST(x, thunk). Forcing that
   * tail gives consAST(y, thunk). Forcing the next tail demands a's nil and returns [z] as it is.
   * Only a is demanded on entry, and b only once the end of a is reached.
   */
  public static NASTs invoke(final OriginContext originCtx, final Object a, final Object b) {
    try {
      // case a of consAST(h, t) -> consAST(h, appendASTs(t, b)) | nilAST() -> b end
      final NASTs scrutinee = (NASTs)Util.demand(a);
      if (scrutinee instanceof PconsAST) {
        final Object h = scrutinee.getChildLazy(PconsAST.i_h);
        final Object t = scrutinee.getChildLazy(PconsAST.i_t);
        // The thunk captures originCtx, t and b, so every later cell of the result is built from
        // the same origin context as the first.
        return new PconsAST(originCtx.makeNewConstructionOrigin(true), false, h, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PappendASTs.invoke(originCtx, t, b);
          }
        }));
      }
      // Non-cons (nilAST) case: b is returned unchanged, so the result shares b's cells.
      return (NASTs)Util.demand(b);
    } catch (final Throwable t) {
      // Any failure in this call, a failed cast included, is wrapped with the function's name;
      // failures inside the lazy tail occur in a later invoke and are wrapped there.
      throw new TraceException("Error while evaluating function silver:reflect:appendASTs", t);
    }
  }

  public static final NodeFactory<NASTs> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTs> {

    public Factory() {
      super();
    }

    public final NASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Positional children 0 and 1 become a and b; the named-argument array is not read.
      return PappendASTs.invoke(originCtx, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // ASTs -> ASTs -> ASTs
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:ASTs"));
    }

    public final String toString() {
      return "silver:reflect:appendASTs";
    }
  }

}
