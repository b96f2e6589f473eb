/*
 * Implements a two-argument function node that reports whether two Integer values differ. Its two
 * children are held as plain objects that may still be unevaluated; the typed getters force them
 * with common.Util.demand and store the forced value back, while getChildLazy hands out whatever
 * the field holds at that moment. The static invoke does the actual comparison, and Factory adapts
 * an argument array to it and reports the signature Integer, Integer to Boolean. The attribute
 * tables are static, so every instance shares them.
 */
package silver.core;

public final class PneqInteger extends common.FunctionNode {
/**
 * Child positions; getChild and getChildLazy use these same numbers, 0 for x and 1 for y.
 */
public static final int i_x = 0;
public static final int i_y = 1;

/**
 * Sizes every local-attribute table below, and getNumberOfLocalAttrs reports it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_neqInteger;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Only the outer arrays, one slot per child, are allocated here; an inner entry stays null until
 * something assigns it, and the matching getter then returns null.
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
 * Holds the value as passed in until getChild_x runs, and the forced Integer after that.
 */
private Object child_x;
private Object child_y;

public PneqInteger(final Object c_x, final Object c_y) {
super();
this.child_x = c_x;
this.child_y = c_y;

}
public final Integer getChild_x() {
Integer result = (Integer)common.Util.demand(child_x);
// Writing the forced value back means a later call passes the Integer itself to demand, and
// getChildLazy then returns the Integer rather than the original argument.
child_x = result;
return result;
}
public final Integer getChild_y() {
Integer result = (Integer)common.Util.demand(child_y);
child_y = result;
return result;
}
/**
 * Any index other than 0 or 1 yields null rather than an exception.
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
 * There is no case for any index, so every child reports a null declaration site.
 */
public final common.Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}
public final int getNumberOfChildren() { return 2; }
/**
 * attrRef is used as a raw array index, so a value outside the table throws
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
public final String getName() { return "silver:core:neqInteger"; }

public static final Boolean invoke(final common.OriginContext originCtx, final Object c_x, final Object c_y) {
try {
// Compares the unboxed int values, not the references, so two distinct Integer objects both
// holding 1000 give false; a non-Integer argument fails the cast and lands in the catch below.
return Boolean.valueOf(((Integer)common.Util.demand(c_x)).intValue() != ((Integer)common.Util.demand(c_y)).intValue());
} catch(final java.lang.Throwable __cause) {
// Every failure, including one raised while forcing an argument, is rethrown with the function
// name and the original as its cause.
throw new common.exceptions.TraceException("Error while evaluating function silver:core:neqInteger", __cause);
}
}
public static final common.NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends common.NodeFactory<Boolean> {
/**
 * Annotations are ignored, and the array must hold at least two children or indexing throws.
 */
public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PneqInteger.invoke(originCtx, children[0], children[1]);
}
public final common.AppTypeRep getType() {
// The curried type is built from the inside out: a two-argument function applied to Integer, then
// to Integer again, giving Boolean.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Boolean"));
}
public final String toString() { return "silver:core:neqInteger"; }
}
}
