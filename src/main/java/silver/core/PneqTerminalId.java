/*
 * Implements a two-argument function node that reports whether two terminal identifiers differ; at
 * run time each identifier is an Integer. The children may arrive unevaluated; the typed getters
 * force them with common.Util.demand and write the forced value back, so the field moves from the
 * original argument to the Integer. The static invoke compares the two int values, and Factory
 * adapts an argument array to it. getType declares both arguments as TerminalId, even though the
 * code treats them as Integer.
 */
package silver.core;

public final class PneqTerminalId extends common.FunctionNode {
/**
 * Child positions, used by getChild and getChildLazy as cases 0 and 1.
 */
public static final int i_x = 0;
public static final int i_y = 1;

/**
 * Number of local attributes; it sizes each local table and is returned by getNumberOfLocalAttrs.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_neqTerminalId;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Only the outer per-child arrays exist here; their inner entries are null until something assigns
 * them.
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
 * Holds the argument as given, and after getChild_x runs, the forced Integer.
 */
private Object child_x;
private Object child_y;

public PneqTerminalId(final Object c_x, final Object c_y) {
super();
this.child_x = c_x;
this.child_y = c_y;

}
public final Integer getChild_x() {
Integer result = (Integer)common.Util.demand(child_x);
// Replacing the field with the forced Integer means getChildLazy no longer returns the original
// argument after this call.
child_x = result;
return result;
}
public final Integer getChild_y() {
Integer result = (Integer)common.Util.demand(child_y);
child_y = result;
return result;
}
/**
 * Forces the chosen child; indices other than 0 and 1 give null.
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
 * With no cases, every index falls to the default and returns null.
 */
public final common.Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}
public final int getNumberOfChildren() { return 2; }
/**
 * attrRef is not range-checked, so an out-of-range value throws ArrayIndexOutOfBoundsException.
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
public final String getName() { return "silver:core:neqTerminalId"; }

public static final Boolean invoke(final common.OriginContext originCtx, final Object c_x, final Object c_y) {
try {
// Compares int values rather than Integer references, so equal identifiers held in separate boxes
// give false; a non-Integer argument throws ClassCastException into the catch.
return Boolean.valueOf(((Integer)common.Util.demand(c_x)).intValue() != ((Integer)common.Util.demand(c_y)).intValue());
} catch(final java.lang.Throwable __cause) {
throw new common.exceptions.TraceException("Error while evaluating function silver:core:neqTerminalId", __cause);
}
}
public static final common.NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends common.NodeFactory<Boolean> {
/**
 * Ignores annotations; the array needs at least two children.
 */
public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PneqTerminalId.invoke(originCtx, children[0], children[1]);
}
public final common.AppTypeRep getType() {
// The type is TerminalId to TerminalId to Boolean, built as nested applications on a two-argument
// function type.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("TerminalId")), new common.BaseTypeRep("TerminalId")), new common.BaseTypeRep("Boolean"));
}
public final String toString() { return "silver:core:neqTerminalId"; }
}
}
