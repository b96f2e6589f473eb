/*
 * Implements a one-argument function node that takes a decorated node and returns a fresh
 * undecorated copy of it. The child may arrive unevaluated; getChild_x forces it to a
 * DecoratedNode and caches it in the field, and getChildLazy returns the field as it stands.
 * invoke forces the argument, strips its decoration with undecorate, and passes the result to
 * OriginsUtil.duplicatePoly together with the caller's origin context. Factory forwards to invoke
 * and describes the polymorphic type Decorated u to u.
 */
package silver.core;

public final class Pnew extends common.FunctionNode {
/**
 * Position of the only child, matching case 0 in getChild and getChildLazy.
 */
public static final int i_x = 0;

/**
 * Size of every local table; getNumberOfLocalAttrs reports it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_new;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Outer arrays have a single slot, for the one child, with a null inner entry.
 */
public static final common.Lazy[][] childInheritedAttributes =  new common.Lazy[1][];
public static final common.Lazy[][][] childTransInheritedAttributes =  new common.Lazy[1][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes =  new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int [] childInhContextTypeVars = new int[] {(int)(-1)};
public static final int [] localInhContextTypeVars = new int [num_local_attrs];
private Object child_x;

public Pnew(final Object c_x) {
super();
this.child_x = c_x;

}
public final common.DecoratedNode getChild_x() {
// A non-DecoratedNode argument throws ClassCastException here; on success the field keeps the
// forced node.
common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(child_x);
child_x = result;
return result;
}
/**
 * Only index 0 is valid; any other index returns null.
 */
public final Object getChild(final int index) {
switch(index) {
case 0: return getChild_x();
default: return null;
}
}
public final Object getChildLazy(final int index) {
switch(index) {
case 0: return child_x;
default: return null;
}
}
/**
 * Every index returns null, because the switch has only a default.
 */
public final common.Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}
public final int getNumberOfChildren() { return 1; }
/**
 * Indexes the static table directly; an out-of-range attrRef throws.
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
public final String getName() { return "silver:core:new"; }

public static final Object invoke(final common.OriginContext originCtx, final Object c_x) {
try {
// Forcing happens first, then undecorate, then duplicatePoly with originCtx, so the returned value
// comes from duplicatePoly applied to the undecorated tree.
return common.OriginsUtil.duplicatePoly(((common.DecoratedNode)common.Util.demand(c_x)).undecorate(), originCtx);
} catch(final java.lang.Throwable __cause) {
// Wraps any failure, including a failed cast, with the function name.
throw new common.exceptions.TraceException("Error while evaluating function silver:core:new", __cause);
}
}
/**
 * Declared with a wildcard result because the returned type depends on the argument.
 */
public static final common.NodeFactory<? extends Object> factory = new Factory();

public static final class Factory extends common.NodeFactory<Object> {
public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Only children[0] is used, and annotations are ignored.
return Pnew.invoke(originCtx, children[0]);
}
public final common.AppTypeRep getType() {
final common.VarTypeRep u = new common.VarTypeRep();
new common.VarTypeRep();
// The same variable u appears in the argument, Decorated u, and in the result, which ties the
// output type to the input's undecorated type.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.DecoratedTypeRep(u)), u);
}
public final String toString() { return "silver:core:new"; }
}
}
