/*
 * Implements a two-argument function node that reports whether two strings differ, both held as
 * common.StringCatter values. Children start as possibly unevaluated objects; getChild_x and
 * getChild_y force them through common.Util.demand and cache the result in the field, while
 * getChildLazy returns the field unchanged. The static invoke does the comparison and wraps any
 * failure in a TraceException that carries the function name. Factory forwards an argument array
 * to invoke and describes the type String, String to Boolean. The attribute tables are static and
 * sized from Init counts.
 */
package silver.core;

public final class PneqString extends common.FunctionNode {
/**
 * Child positions, matching the cases in getChild and getChildLazy.
 */
public static final int i_x = 0;
public static final int i_y = 1;

/**
 * Length of every per-local table below; getNumberOfLocalAttrs returns it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_neqString;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Outer arrays have one slot per child, and their inner entries start out null.
 */
public static final common.Lazy[][] childInheritedAttributes =  new common.Lazy[2][];
public static final common.Lazy[][][] childTransInheritedAttributes =  new common.Lazy[2][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes =  new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int [] childInhContextTypeVars = new int[] {(int)(-1),(int)(-1)};
public static final int [] localInhContextTypeVars = new int [num_local_attrs];
/**
 * Stays the value as supplied until getChild_x forces it and replaces it with the StringCatter.
 */
private Object child_x;
private Object child_y;

public PneqString(final Object c_x, final Object c_y) {
super();
this.child_x = c_x;
this.child_y = c_y;

}
public final common.StringCatter getChild_x() {
common.StringCatter result = (common.StringCatter)common.Util.demand(child_x);
// Caching the forced value lets later reads hand demand the StringCatter directly, and it changes
// what getChildLazy returns.
child_x = result;
return result;
}
public final common.StringCatter getChild_y() {
common.StringCatter result = (common.StringCatter)common.Util.demand(child_y);
child_y = result;
return result;
}
/**
 * Forces the requested child; any index other than 0 or 1 returns null.
 */
public final Object getChild(final int index) {
switch(index) {
case 0: return getChild_x();
case 1: return getChild_y();
default: return null;
}
}
public final Object getChildLazy(final int index) {
switch(index) {
case 0: return child_x;
case 1: return child_y;
default: return null;
}
}
/**
 * No index has a case, so null is returned for every child.
 */
public final common.Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}
public final int getNumberOfChildren() { return 2; }
/**
 * Looks up attrRef directly in the static table; an index out of range throws
 * ArrayIndexOutOfBoundsException.
 */
public final common.Lazy[] getLocalInheritedAttributes(final int attrRef) { return localInheritedAttributes[attrRef]; }
public final common.Lazy[] getChildInheritedAttributes(final int attrRef) { return childInheritedAttributes[attrRef]; }
public final common.Lazy[][] getLocalTransInheritedAttributes(final int attrRef) { return localTransInheritedAttributes[attrRef]; }
public final common.Lazy[][] getChildTransInheritedAttributes(final int attrRef) { return childTransInheritedAttributes[attrRef]; }
public final common.Lazy[] getLocalTransDecSites(final int attrRef) { return localTransDecSites[attrRef]; }
public final common.Lazy[] getChildTransDecSites(final int attrRef) { return childTransDecSites[attrRef]; }
public final common.Lazy getLocal(final int attrRef) { return localAttributes[attrRef]; }
public final common.Lazy getLocalDecSite(final int attrRef) { return localDecSites[attrRef]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int attrRef) { return occurs_local[attrRef]; }
public final String getName() { return "silver:core:neqString"; }

public static final Boolean invoke(final common.OriginContext originCtx, final Object c_x, final Object c_y) {
try {
// Only x is cast to StringCatter; y is passed to equals exactly as demand returned it, and the
// result is negated, so true means the two differ.
return Boolean.valueOf(!((common.StringCatter)common.Util.demand(c_x)).equals(common.Util.demand(c_y)));
} catch(final java.lang.Throwable __cause) {
throw new common.exceptions.TraceException("Error while evaluating function silver:core:neqString", __cause);
}
}
public static final common.NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends common.NodeFactory<Boolean> {
/**
 * Annotations are unused; children[0] and children[1] become x and y.
 */
public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PneqString.invoke(originCtx, children[0], children[1]);
}
public final common.AppTypeRep getType() {
// Built from the innermost application outward: a two-argument function applied to String and then
// to String, with result Boolean.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"));
}
public final String toString() { return "silver:core:neqString"; }
}
}
