/*
 * Wraps a one-argument function that parses a string value into an Integer. The static invoke
 * forces the argument, converts it to a java.lang.String and parses it with Integer.valueOf, so
 * only decimal text is accepted. Factory forwards array-style calls to invoke. A node instance
 * keeps the argument lazy until getChild forces it and caches the result. The static attribute
 * tables are sized from Init and shared by all instances.
 */
package silver.core;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

public final class PstringToInteger extends FunctionNode {

public static final int i_x = 0;

/**
 * This count from Init sizes each local-attribute array, so the local accessors accept only
 * indices below it.
 */
public static final int num_local_attrs = silver.
core.
Init.count_local__ON__silver_core_stringToInteger;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * There is one outer slot for the single child x; the inner array is left null here.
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
public PstringToInteger(final Object c_x) { child_x = c_x; }
/**
 * The first call demands child_x and stores the forced StringCatter back, so later calls return it
 * directly; a wrong type throws ClassCastException.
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
    // Returns the raw field, which is a lazy value before getChild_x runs and the forced
    // StringCatter afterwards.
    case 0: return child_x;
    default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int i) {
  // With no child declaration sites, every index yields null.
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
  return "silver:core:stringToInteger";
}

/**
 * Integer.valueOf does not trim, so "-7" -> -7 and "+12" -> 12, but " 12", "1.0" and "2147483648"
 * (above Integer.MAX_VALUE) throw NumberFormatException. The catch wraps that, or any other
 * Throwable, in a TraceException naming this function.
 */
public static Integer invoke(final OriginContext originCtx, final Object c_x) {
  try {
// From silver:core:stringToInteger
return Integer.valueOf(((common.StringCatter)common.Util.demand(c_x)).toString());
  } catch(Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:stringToInteger", t); }
}

public static final NodeFactory<Integer> factory = new Factory();
public static final class Factory extends NodeFactory<Integer> {
  public Factory() {}
  @Override
  public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Uses only children[0]; namedNotApplicable is ignored.
    return PstringToInteger.invoke(originCtx, children[0]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Describes a 1-ary function taking String and returning Integer.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer"));
  }
  @Override
  public final String toString() {
    return "silver:core:stringToInteger";
  }
}
}
