/*
 * Wraps a one-argument function that parses a string value into a Float. The static invoke forces
 * the argument, turns the StringCatter into a java.lang.String and hands it to Float.valueOf.
 * Factory routes calls made with an array of children to that invoke. A node instance holds the
 * argument lazily and caches it once getChild forces it. The static per-child and per-local tables
 * are shared by all instances.
 */
package silver.core;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

public final class PstringToFloat extends FunctionNode {

public static final int i_x = 0;

/**
 * Sizes every local-attribute table below, so indices passed to the local accessors must stay
 * under this value.
 */
public static final int num_local_attrs = silver.
core.
Init.count_local__ON__silver_core_stringToFloat;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * There is one outer slot for the lone child x (i_x = 0), and its inner array starts null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] { -1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_x;
public PstringToFloat(final Object c_x) { child_x = c_x; }
/**
 * Forces child_x once and overwrites the field with the StringCatter result; a non-StringCatter
 * value fails the cast.
 */
public final common.StringCatter getChild_x() { common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_x); child_x = tmp; return tmp; }

@Override
public Object getChild(final int i) {
  switch(i) {
    case 0: return getChild_x();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int i) {
  switch(i) {
    // Gives back the stored field without forcing it, so callers may receive a thunk or an already
    // forced value.
    case 0: return child_x;
    default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int i) {
  // No child has a declaration site, so null is returned for every index.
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
  return "silver:core:stringToFloat";
}

/**
 * Float.valueOf trims surrounding whitespace and accepts forms such as "2.5" -> 2.5f, "NaN" or
 * "1e3" -> 1000.0f. Text like "abc" or an empty string throws NumberFormatException, which the
 * catch turns into a TraceException naming this function.
 */
public static Float invoke(final OriginContext originCtx, final Object c_x) {
  try {
// From silver:core:stringToFloat
return Float.valueOf(((common.StringCatter)common.Util.demand(c_x)).toString());
  } catch(Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:stringToFloat", t); }
}

public static final NodeFactory<Float> factory = new Factory();
public static final class Factory extends NodeFactory<Float> {
  public Factory() {}
  @Override
  public final Float invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Passes only children[0]; the named-argument array is not used.
    return PstringToFloat.invoke(originCtx, children[0]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Describes a 1-ary function taking String and returning Float.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("String")), new common.BaseTypeRep("Float"));
  }
  @Override
  public final String toString() {
    return "silver:core:stringToFloat";
  }
}
}
