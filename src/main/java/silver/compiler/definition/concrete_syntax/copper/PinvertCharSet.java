/*
 * Exposes a one-argument function that inverts a character set. The static invoke demands its
 * single argument, casts it to Copper's CharacterSetRegex and returns the result of invert(). Any
 * Throwable is rethrown as a TraceException naming the function. A node instance stores the
 * argument lazily and caches it once forced. Factory applies the function from an argument array
 * and reports its type as CharSet to CharSet.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex;

public final class PinvertCharSet extends FunctionNode {
  /**
   * The only child index. It matches both switch cases and the position Factory.invoke reads.
   */
  public static final int i_inner = 0;

  /**
   * This Init-provided count sizes every local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_invertCharSet;
  public static final String[] occurs_local = new String [num_local_attrs];

  // Inherited attribute access dispatch tables. The first index is the dispatch (child or local); the second is the index in that node's list of attributes
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Holds a single -1 for the one child.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The argument is kept as given, possibly an unevaluated thunk.
   */
  public PinvertCharSet(final Object c_inner) {
    this.child_inner = c_inner;
  }

  private Object child_inner;
  /**
   * Unlike a typed getter, this one returns Object with no cast, so a wrong-typed value is only
   * detected when invoke casts it.
   */
  public final Object getChild_inner() {
    // Util.demand forces the child, and the assignment below caches the result so later reads skip
    // evaluation.
    final Object tmp = Util.demand(child_inner);
    child_inner = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 forces the child; any other index returns null.
    switch (index) {
    case i_inner: return this.getChild_inner();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // This returns the raw field, either the stored thunk or the value cached by getChild_inner.
    case i_inner: return this.child_inner;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // Every index falls to the default branch and yields null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // The key is used as a direct array index into the Init-sized table.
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
    return "silver:compiler:definition:concrete_syntax:copper:invertCharSet";
  }

  /**
   * The originCtx parameter is unused, and the argument may be a thunk because it is demanded
   * first.
   */
  public static Object invoke(final OriginContext originCtx, final Object c_inner) {
    // A demanded value that is not a CharacterSetRegex raises ClassCastException inside the try,
    // so it reaches the caller wrapped in a TraceException.
    try { return ((CharacterSetRegex) Util.demand(c_inner)).invert(); } catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:invertCharSet", t); }
  }

  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read. namedNotApplicable and any extra entries are ignored.
      return PinvertCharSet.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type applies FunctionTypeRep(1) to CharSet as its parameter, and the outer application
      // gives CharSet as the result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String []  {}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:invertCharSet";
    }
  } public static final NodeFactory<Object> factory = new Factory();

}
