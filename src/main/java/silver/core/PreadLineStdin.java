/*
 * Represents an IO action with no children that reads a line from standard input, typed
 * IO<Maybe<String>>. As in PreadFile, a local attribute calls PreadLineStdinT.invoke with the
 * inherited stateIn token. The stateOut and stateVal synthesized attributes read io and iovalue
 * from that local's decorated result. Those equations live in static tables filled by
 * initProductionAttributeDefinitions, which must run before a decorated node asks for them.
 * Prodleton reifies the node only from an AST with no children and no annotations, and Factory
 * builds it while ignoring its arguments.
 */
package silver.core;

import common.Lazy;

public final class PreadLineStdin extends NIO {
/**
 * Empty because the production has no children.
 */
public static final String[] childTypes= {};
public static final int num_local_attrs = Init.count_local__ON__silver_core_readLineStdin;
public static final String[] occurs_local = new String[PreadLineStdin.num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NIO.num_inh_attrs];
/**
 * Indexed by NIO synthesized attribute id; only stateOut and stateVal are filled here.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NIO.num_syn_attrs];
/**
 * Zero rows, so any key passed to the child table getters throws ArrayIndexOutOfBoundsException.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
public static final Lazy[][] childTransDecSites = new Lazy[0][];
public static final common.Lazy[] localAttributes = new common.Lazy[PreadLineStdin.num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[PreadLineStdin.num_local_attrs];
public static final boolean[] localIsForward = new boolean[PreadLineStdin.num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PreadLineStdin.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PreadLineStdin.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PreadLineStdin.num_local_attrs][];
/**
 * Empty, matching the absence of children.
 */
public static final int[] childInhContextTypeVars = {};
public static final int[] localInhContextTypeVars = new int[PreadLineStdin.num_local_attrs];
/**
 * No child state to store; only the uniqueness flag reaches the superclass.
 */
public PreadLineStdin(final NOriginInfo origin, final boolean isUniqueInvocation) {
super(isUniqueInvocation);
}
public PreadLineStdin(final NOriginInfo origin) { this(origin, false); }
public PreadLineStdin(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
public PreadLineStdin() { this(null); }
/**
 * There are no children, so every index yields null.
 */
public Object getChild(final int index) {
	switch(index) {
	}
	return null;
}
public Object getChildLazy(final int index) {
	switch(index) {
	}
	return null;
}
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
	}
	return null;
}
/**
 * Must agree with childTypes and the empty child tables.
 */
public final int getNumberOfChildren() {
	return 0;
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
 * Nothing forwards, so undecorating gives back this node.
 */
public common.Node evalUndecorate(common.DecoratedNode context) {
	return this;
}
// Accessors for forward-related dispatches
public boolean hasForward() { return false; }
public common.Node evalForward(common.DecoratedNode context) {
	// Reached only if a caller ignores hasForward returning false.
	throw new common.exceptions.SilverInternalError("Production silver:core:readLineStdin erroneously claimed to forward");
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
return "silver:core:readLineStdin";
}
/**
 * With no children to check, the type is always the fixed IO<Maybe<String>>.
 */
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")));
}
static void initProductionAttributeDefinitions() {
// The local res passes only the inherited stateIn, lazily, so reading from stdin waits until res
// is demanded.
localAttributes[Init.silver_core_IO_sv_145_2_res__ON__silver_core_readLineStdin] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	return  silver.core.PreadLineStdinT.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
}
};
// stateOut is the token returned by the read, taken from the decorated res.
synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	return
	context.localDecorated(Init.silver_core_IO_sv_145_2_res__ON__silver_core_readLineStdin).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
}
};
// stateVal is the Maybe<String> value produced by the read, taken from the same res.
synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	return
	context.localDecorated(Init.silver_core_IO_sv_145_2_res__ON__silver_core_readLineStdin).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
}
};
}
/**
 * Singleton used by runtime reflection for this production.
 */
public static final common.RTTIManager.Prodleton<PreadLineStdin> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PreadLineStdin> {
	public PreadLineStdin reify(final silver.core.NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
	assert(annotationNames.length == annotationASTs.length);
	final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")));
	// Rejects a requested type that does not unify with IO<Maybe<String>>.
	if(!common.TypeRep.unify(resultType, givenType)) {
	throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readLineStdin AST.");
}
	// Any child AST is rejected; for example, one child gives "expected 0 child(ren), but got 1."
	if(childASTs.length != 0) {
	throw new common.exceptions.SilverError("Production silver:core:readLineStdin expected 0 child(ren), but got " + childASTs.length + ".");
}
	final String[] expectedAnnotationNames = new String[0];
	// Any annotation name fails this check, since none are expected.
	if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
	throw new common.exceptions.SilverError("Production silver:core:readLineStdin expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
	return new PreadLineStdin();
}
	/**
	 * Both arrays are ignored, because the node has nothing to fill.
	 */
	public PreadLineStdin constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
counter = 0; return new PreadLineStdin();
}
	public String getName() {
	return "silver:core:readLineStdin";
}
	public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
	return NIO.nonterminalton;
}
	public String getTypeUnparse() {
	return "top::IO<Maybe<String>> ::= ";
}
	public int getChildCount() {
	return 0;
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
public common.RTTIManager.Prodleton<PreadLineStdin> getProdleton() { return prodleton; }
public static final common.NodeFactory<NIO> factory = new Factory();
public static final class Factory extends common.NodeFactory<NIO> {
public Factory() {}
/**
 * Builds a fresh node whatever children, annotations or origin are passed.
 */
public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PreadLineStdin();
}
public final common.AppTypeRep getType() {
// A function of zero arguments returning IO<Maybe<String>>.
return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String"))));
}
public final String toString() { return "silver:core:readLineStdin"; }
}
}
