/*
 * Wraps a one-argument function that turns a string value into a list of integers by calling
 * StringCatter.toChars; the factory's type is String -> [Integer]. The argument can be used in two
 * ways. A node instance holds it as a possibly unevaluated child, and getChild forces it and
 * caches the result. The static invoke forces it and converts it directly. Factory adapts calls
 * that pass an array of children to that invoke. The static attribute tables are shared by every
 * instance and sized from a count kept in Init.
 */
package silver.core;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

public final class PstringToChars extends FunctionNode {

public static final int i_str = 0;

/**
 * Every local-attribute table below is sized by this count, so any index given to getLocal,
 * getLocalDecSite or getNameOfLocalAttr must be below it or the array access throws.
 */
public static final int num_local_attrs = silver.
core.
Init.count_local__ON__silver_core_stringToChars;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * The outer array has one slot for the single child (index i_str = 0); the inner arrays start out
 * null here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * The single entry, -1, belongs to the one child.
 */
public static final int[] childInhContextTypeVars = new int[] { -1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_str;
public PstringToChars(final Object c_str) { child_str = c_str; }
/**
 * Forces the stored child and writes the forced StringCatter back into the field, so later calls
 * skip the demand; a value of any other type throws ClassCastException at the cast.
 */
public final common.StringCatter getChild_str() { common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_str); child_str = tmp; return tmp; }

@Override
public Object getChild(final int i) {
  switch(i) {
    case 0: return getChild_str();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int i) {
  switch(i) {
    // Returns the field as it currently stands: the original lazy argument until getChild_str has
    // run, and the forced StringCatter after that.
    case 0: return child_str;
    default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int i) {
  // This function has no child declaration sites, so every index, 0 included, yields null.
  switch(i) {
    default: return null;
  }
}

@Override
public final int getNumberOfChildren() { return 1; }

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
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

@Override
public String getName() {
  return "silver:core:stringToChars";
}

/**
 * Forces c_str, casts it to StringCatter and converts it. Any Throwable, such as a failed cast, is
 * rethrown as a TraceException that names this function.
 */
public static common.ConsCell invoke(final OriginContext originCtx, final Object c_str) {
  try {
// From silver:core:stringToChars
return ((common.StringCatter)common.Util.demand(c_str)).toChars();
  } catch(Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:stringToChars", t); }
}

/**
 * A single shared factory; it holds no state, so one instance serves every caller.
 */
public static final NodeFactory<common.ConsCell> factory = new Factory();
public static final class Factory extends NodeFactory<common.ConsCell> {
  public Factory() {}
  @Override
  public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Only children[0] is read; named arguments are ignored because the function has none.
    return PstringToChars.invoke(originCtx, children[0]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Builds a 1-ary function applied to String, whose result is the list constructor applied to
    // Integer, which reads as String -> [Integer].
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("Integer")));
  }
  @Override
  public final String toString() {
    return "silver:core:stringToChars";
  }
}
}
