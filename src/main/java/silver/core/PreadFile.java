/*
 * Represents an IO action that reads the file named by its single String child, as a node of the
 * IO nonterminal typed IO<String>. Its behavior lives in static tables shared by all instances.
 * initProductionAttributeDefinitions fills a local attribute that calls PreadFileT.invoke with the
 * child and the incoming stateIn token. The stateOut and stateVal synthesized attributes both read
 * from that one local's decorated result. Those tables must be filled before a decorated node asks
 * getLocal or getSynthesized for them, or the lookups return null. Prodleton rebuilds the node
 * from an AST after checking type, child count and annotations, while Factory builds it straight
 * from an argument array.
 */
package silver.core;

import common.Lazy;

public final class PreadFile extends NIO {
/**
 * Index of child s, used by the attribute equations to fetch the child lazily from the decorated
 * context.
 */
public static final int i_s = 0;
/**
 * One entry per child, so the length matches the single child s.
 */
public static final String[] childTypes= {null};
/**
 * Size of every per-local table below; the count itself is defined in Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_readFile;
public static final String[] occurs_local = new String[PreadFile.num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NIO.num_inh_attrs];
/**
 * Indexed by NIO synthesized attribute id; this class fills only the stateOut and stateVal slots,
 * and other slots stay null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NIO.num_syn_attrs];
/**
 * One row per child, so row 0 belongs to s; nothing in this class fills these child tables.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[PreadFile.num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[PreadFile.num_local_attrs];
public static final boolean[] localIsForward = new boolean[PreadFile.num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PreadFile.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PreadFile.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PreadFile.num_local_attrs][];
/**
 * One -1 per child, matching the single child s.
 */
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[PreadFile.num_local_attrs];
// Child: s
private Object s;
public PreadFile(final NOriginInfo origin, final boolean isUniqueInvocation,  Object s) {
super(isUniqueInvocation);
this.s = s;
}
public PreadFile(final NOriginInfo origin,  Object s) { this(origin, false, s); }
public PreadFile(final boolean isUniqueInvocation,  Object s) { this(null, isUniqueInvocation, s); }
public PreadFile( Object s) { this(null, s); }
// Accessor for child: s
public final common.StringCatter getChild_s() {
// Forces the child and writes the result back, so later calls skip the evaluation and getChildLazy
// then returns the forced value instead of the thunk.
common.StringCatter result = (common.StringCatter)common.Util.demand(s);
s= result;
return result;
}
/**
 * Index 0 maps to s; any other index yields null rather than throwing.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0:
		return getChild_s();
	}
	return null;
}
public Object getChildLazy(final int index) {
	switch(index) {
	case 0:
		return s;
	}
	return null;
}
/**
 * No child has a decoration site, so every index returns null.
 */
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
	}
	return null;
}
public final int getNumberOfChildren() {
	return 1;
}
public common.Lazy getSynthesized(int index) {
	return synthesizedAttributes[index];
}
// Accessors for children inherited attribute access dispatch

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

/**
 * Nothing forwards, so undecorating gives back this same node.
 */
public common.Node evalUndecorate(common.DecoratedNode context) {
	return this;
}
// Accessors for forward-related dispatches
public boolean hasForward() { return false; }
public common.Node evalForward(common.DecoratedNode context) {
	// Reached only if a caller ignores hasForward returning false.
	throw new common.exceptions.SilverInternalError("Production silver:core:readFile erroneously claimed to forward");
}

public common.Lazy getForwardInheritedAttributes(int index) {
	return forwardInheritedAttributes[index];
}
public common.Lazy getLocal(int key) {
	return localAttributes[key];
}
public common.Lazy getLocalDecSite(int key) {
	return localDecSites[key];
}
public boolean getLocalIsForward(int key) {
	return localIsForward[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(int index) {
	return occurs_local[index];
}
public String getName() {
return "silver:core:readFile";
}
/**
 * Forces s and unifies its runtime type with String before reporting IO<String>; a failed
 * unification throws SilverInternalError, and a SilverException raised while forcing or unifying
 * is rethrown as a TraceException naming child s.
 */
public final common.TypeRep getType() {
try {
if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_s()))) {
 throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:core:readFile'", e);
}
return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("String"));
}
static void initProductionAttributeDefinitions() {
// The local res calls readFileT with a fresh origin context for this node, child s passed as-is
// without forcing, and the inherited stateIn also passed lazily, so the read waits until res is
// demanded.
localAttributes[Init.silver_core_IO_sv_229_2_res__ON__silver_core_readFile] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	return  silver.core.PreadFileT.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
}
};
// stateOut is the io attribute of the decorated res, which is the token handed back after the
// read.
synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	return
	context.localDecorated(Init.silver_core_IO_sv_229_2_res__ON__silver_core_readFile).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
}
};
// stateVal is the iovalue attribute of the same decorated res, which is the value the read
// produced.
synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	return
	context.localDecorated(Init.silver_core_IO_sv_229_2_res__ON__silver_core_readFile).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
}
};
}
/**
 * Singleton used by runtime reflection to reify or directly construct this production.
 */
public static final common.RTTIManager.Prodleton<PreadFile> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PreadFile> {
	public PreadFile reify(final silver.core.NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
	// Annotation names and their ASTs must pair up one to one.
	assert(annotationNames.length == annotationASTs.length);
	final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("String"));
	// For example, reifying into IO<Integer> fails here, because the fixed IO<String> does not
	// unify with it.
	if(!common.TypeRep.unify(resultType, givenType)) {
	throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readFile AST.");
}
	if(childASTs.length != 1) {
	throw new common.exceptions.SilverError("Production silver:core:readFile expected 1 child(ren), but got " + childASTs.length + ".");
}
	// No annotations are expected, so any name in annotationNames makes the equality check fail.
	final String[] expectedAnnotationNames = new String[0];
	if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
	throw new common.exceptions.SilverError("Production silver:core:readFile expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
	Object s = null;
// Reifies childASTs[0] as a String; a failure is wrapped in ChildReifyTraceException with child
// name s, child count 1 and index 0.
try { s = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:core:readFile", "s", 1, 0, e);
}
	return new PreadFile( s);
}
	/**
	 * Takes children[0] without checking the length or type, so callers must pass at least one
	 * element; annos is ignored.
	 */
	public PreadFile constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
final Object s= children[counter]; counter++; counter = 0;
return new PreadFile( s);
}
	public String getName() {
	return "silver:core:readFile";
}
	public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
	return NIO.nonterminalton;
}
	public String getTypeUnparse() {
	return "top::IO<String> ::= s::String ";
}
	public int getChildCount() {
	return 1;
}
	public int getAnnoCount() {
	return 0;
}
	public String[] getOccursInh() {
	return occurs_inh;
}
	public String[] getChildTypes() {
	return childTypes;
}
	public common.Lazy[][] getChildInheritedAttributes() {
	return childInheritedAttributes;
}
}
public common.RTTIManager.Prodleton<PreadFile> getProdleton() { return prodleton; }
public static final common.NodeFactory<NIO> factory = new Factory();
public static final class Factory extends common.NodeFactory<NIO> {
public Factory() {}
public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Uses only children[0]; originCtx and annotations are ignored.
return new PreadFile(children[0]);
}
public final common.AppTypeRep getType() {
// A function of one String argument returning IO<String>.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("String")));
}
public final String toString() { return "silver:core:readFile"; }
}
}
