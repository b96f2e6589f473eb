/*
 * Implements the function that performs a file read. Given a String path and an IOToken, its
 * static invoke forces both arguments and asks the token to read the file, producing an
 * IOVal<String>. PreadFile's res local calls invoke directly, while Factory applies the same
 * function from an argument array. Instances only hold the two children for reflective access,
 * since invoke needs no instance.
 */
package silver.core;

import common.Lazy;

public final class PreadFileT extends common.FunctionNode {
/**
 * Index of the path child.
 */
public static final int i_s = 0;
/**
 * Index of the IO token child.
 */
public static final int i_i = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_readFileT;
public static final String[] occurs_local = new String[PreadFileT.num_local_attrs];
/**
 * Two rows, one per child: path then token.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[PreadFileT.num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[PreadFileT.num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PreadFileT.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PreadFileT.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PreadFileT.num_local_attrs][];
/**
 * One -1 per child.
 */
public static final int[] childInhContextTypeVars = {-1 , -1};
public static final int[] localInhContextTypeVars = new int[PreadFileT.num_local_attrs];
// Child: s
private Object s;
// Child: i
private Object i;
public PreadFileT( Object s,  Object i) {
super();
this.s = s;
this.i = i;
}
// Accessor for child: s
public final common.StringCatter getChild_s() {
// Forces the path child and caches the StringCatter in place of the thunk.
common.StringCatter result = (common.StringCatter)common.Util.demand(s);
s= result;
return result;
}
// Accessor for child: i
public final common.IOToken getChild_i() {
// Forces the token child and caches it the same way as getChild_s.
common.IOToken result = (common.IOToken)common.Util.demand(i);
i= result;
return result;
}
/**
 * Index 0 is the path and 1 is the token; any other index yields null.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0:
		return getChild_s();
	case 1:
		return getChild_i();
	}
	return null;
}
public Object getChildLazy(final int index) {
	switch(index) {
	case 0:
		return s;
	case 1:
		return i;
	}
	return null;
}
/**
 * Neither child has a decoration site, so every index returns null.
 */
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
	}
	return null;
}
public final int getNumberOfChildren() {
	return 2;
}
public common.Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(int key) {
	return childInheritedAttributes[key];
}
public common.Lazy[][] getLocalTransInheritedAttributes(int key) {
	return localTransInheritedAttributes[key];
}
public common.Lazy[][] getChildTransInheritedAttributes(int key) {
	return childTransInheritedAttributes[key];
}
public common.Lazy[] getLocalTransDecSites(int key) {
	return localTransDecSites[key];
}
public common.Lazy[] getChildTransDecSites(int key) {
	return childTransDecSites[key];
}
public common.Lazy getLocal(int key) {
	return localAttributes[key];
}
public common.Lazy getLocalDecSite(int key) {
	return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(int index) {
	return occurs_local[index];
}
public String getName() {
return "silver:core:readFileT";
}
/**
 * Arguments may be thunks or values, and demand forces them. Java evaluates the receiver first, so
 * i is forced before s. Any throwable, whether a ClassCastException from a wrongly typed argument
 * or an error from readFile, is wrapped in a TraceException naming this function.
 */
public static NIOVal invoke(final common.OriginContext originCtx, final Object s, final Object i) {
try {

return ((common.IOToken)common.Util.demand(i)).readFile((common.StringCatter)common.Util.demand(s));
} catch(Throwable t) {
	throw new common.exceptions.TraceException("Error while evaluating function silver:core:readFileT", t);
}
}
public static final common.NodeFactory<silver.core.NIOVal> factory = new Factory();
public static final class Factory extends common.NodeFactory<NIOVal> {
public Factory() {}
public final NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// children[0] becomes s and children[1] becomes i, so the array needs at least two elements;
// originCtx is passed through.
return PreadFileT.invoke(originCtx, children[0], children[1]);
}
public final common.AppTypeRep getType() {
// Curried type: String, then IOToken, giving IOVal<String>.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), new common.BaseTypeRep("String")));
}
public final String toString() { return "silver:core:readFileT"; }
}
}
