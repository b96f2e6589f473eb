/*
 * Wraps the Silver function silver:core:cwdT as a runtime node whose one child is an IOToken, and
 * whose call demands that token and returns its cwd() result as an IOVal. The static invoke method
 * does the work. Factory adapts invoke to the generic NodeFactory call by passing the first entry
 * of the children array. The instance accessors expose the single child and the static attribute
 * tables, whose local tables are sized from Init's local-attribute count for this function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

public final class PcwdT extends FunctionNode {
public static final int i_i = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_core_cwdT;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * The child tables each have one slot, matching the single child at index i_i.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_i;
public PcwdT(final Object c_i) {
super();
this.child_i = c_i;
}
public final IOToken getChild_i() {
// Forces the possibly lazy child and writes the result back into the field, so later calls only
// re-cast the stored token; a value that is not an IOToken fails the cast here.
IOToken result = (IOToken) Util.demand(this.child_i);
this.child_i = result;
return result;
}
public Object getChild(int index) {
switch(index) {
case i_i: return this.getChild_i();
// Any index other than i_i (0) yields null rather than throwing.
default: return null;
}
}
public Object getChildLazy(int index) {
switch(index) {
case i_i: return this.child_i;
default: return null;
}
}
public Lazy getChildDecSite(int index) {
// There is no case here, so every index returns null.
switch(index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 1;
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
return "silver:core:cwdT";
}
public static NIOVal invoke(final OriginContext originCtx, final Object c_i) {
try {
// Any failure, whether a failed cast, a failed demand or an error inside cwd(), is rethrown as a
// TraceException naming this function, with the original Throwable kept as its cause.
return ((IOToken) Util.demand(c_i)).cwd();
} catch (Throwable t) {
throw new common.exceptions.TraceException("Error while evaluating function silver:core:cwdT", t);
}
}
public static final NodeFactory<NIOVal> factory = new Factory();
public static final class Factory extends NodeFactory<NIOVal> {
public Factory() {}
public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Only children[0] is used; originCtx is passed through and annotations are not read.
return PcwdT.invoke(originCtx, children[0]);
}
public final AppTypeRep getType() {
// Builds the type IOToken -> IOVal<String>: FunctionTypeRep(1, ...) is applied first to the
// argument type and then to the result type.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("String")));
}
public final String toString() {
return "silver:core:cwdT";
}
}
}
