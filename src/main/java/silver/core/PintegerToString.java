/*
 * Renders an Integer as its decimal text wrapped in a StringCatter. The static invoke forces the
 * argument and formats it; Factory passes its first child array entry to invoke. The node class
 * keeps the usual per-child and per-local attribute tables, and its single argument is forced and
 * cached on first access.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

// Some information is stored in static arrays, such that it can only be
// stored once for the class, not once per-instance (flyweight pattern).
// Instances then refer back to this.
public final class PintegerToString extends FunctionNode {

  /**
   * Index of parameter x; it is the only slot in the child tables.
   */
  public static final int i_x = 0;

  /**
   * Local-attribute count from Init; it sizes each local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_integerToString;

  // Attribute name table by index
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per parameter, so the outer length is 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] { -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Either the argument as passed in, possibly lazy, or the Integer that getChild_x cached after
   * forcing it.
   */
  private Object child_x;

  public PintegerToString(final Object c_x) {
    super();
    this.child_x = c_x;
  }

  // Child access
  public final Integer getChild_x() {
    // Forces and caches the argument; a non-Integer value fails the cast here, unlike in invoke,
    // which does not cast to Integer.
    final Integer result = (Integer) Util.demand(child_x);
    child_x = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_x();
    }
    // Any index other than 0 gives null.
    return null;
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_x;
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
    return 1;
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

  public String getName() { return "silver:core:integerToString"; }

  public static StringCatter invoke(final OriginContext originCtx, final Object c_x) {
    try {
      // Formats with String.valueOf on the forced value as an Object, so -42 gives "-42"; a null
      // value would give the text "null".
      final StringCatter result = (new StringCatter(String.valueOf( ((Object) Util.demand(c_x)))));
      return result;
    } catch (final Throwable t) {
      // Any failure while forcing or formatting is rethrown wrapped with this function's name.
      throw new TraceException("Error while evaluating function silver:core:integerToString", t);
    }
  }

  // Factory
  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {

    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Reads only children[0]; an empty array throws ArrayIndexOutOfBoundsException.
      return PintegerToString.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Arity-1 function type from Integer to String.
      return new AppTypeRep(
          new AppTypeRep(
              new FunctionTypeRep(1, new String[0]),
      new BaseTypeRep("Integer")),
      new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:core:integerToString";
    }

  }

}
