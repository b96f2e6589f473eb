/*
 * Defines a strategy with no children that rewrites a term to itself. Its result attribute is just
 * the inherited term, and its pp attribute is the text id(). Because it has no children, every
 * child table has length zero and every child lookup returns null. The Prodleton reifies it from
 * an AST after checking the type, zero children and no annotations, and the Factory builds it
 * without arguments.
 */
package silver.rewrite;

import common.RTTIManager;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pid extends NStrategy {
/**
 * Empty because the production has no children.
 */
public static final String[] childTypes = { };

/**
 * The local count comes from Init and sizes every per-local array below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_id;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * These child tables have zero length, so any key passed to the child getters below is out of
 * range.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = { }; public static final int[] localInhContextTypeVars = new int[num_local_attrs];


/**
 * Only the uniqueness flag is passed on; origin is not stored.
 */
public Pid(final NOriginInfo origin, final boolean isUniqueInvocation) {
	super(isUniqueInvocation);
	}

/**
 * Each shorter constructor delegates onward, filling in false for the flag and null for the
 * origin.
 */
public Pid(final NOriginInfo origin) {
	this(origin, false);}

public Pid(final boolean isUniqueInvocation) {
	this(null, isUniqueInvocation);}

public Pid() {
	this(null);}

/**
 * With no children, every index gives null.
 */
public Object getChild(final int index) {
	switch (index) {
	default: return null;
	}}

public Object getChildLazy(final int index) {
	switch (index) {
	default: return null;
	}}

public common.Lazy getChildDecSite(final int index) {
	switch (index) {
	default: return null;
	}}

public final int getNumberOfChildren() {
	return 0;}

public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];}

public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];}

public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];}

public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];}

public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];}

public common.Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];}

public common.Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];}

public common.Node evalUndecorate(final common.DecoratedNode context) {
	return this;}

/**
 * The node never forwards, so evalForward throws if it is reached.
 */
public boolean hasForward() {
	return false;}

public common.Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:rewrite:id erroneously claimed to forward");}

@Override
public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];}

public common.Lazy getLocal(final int key) {
	return localAttributes[key];}

public common.Lazy getLocalDecSite(final int key) {
	return localDecSites[key];}

public boolean getLocalIsForward(final int key) {
	return localIsForward[key];}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;}

public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];}

public String getName() {
	return "silver:rewrite:id";}

/**
 * Returns a fixed type, since there are no child types to unify.
 */
public final common.TypeRep getType() {
	return new common.BaseTypeRep("silver:rewrite:Strategy");}

static void initProductionAttributeDefinitions() {
	// The pp attribute is the constant text id().
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return
new silver.langutil.pp.Ptext(false, new common.StringCatter("id()"));}};
	// The result attribute always wraps the inherited term, still lazy, in just, so this strategy
	// succeeds with the term unchanged; for example, term foo(1) gives just(foo(1)).
	synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return
new silver.core.Pjust(false, context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));}};}

public static final RTTIManager.Prodleton<Pid> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<Pid> {
	public Prodleton() { }

	@Override
	public Pid reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Annotation names and annotation ASTs must pair up one to one.
assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
		// Throws when the requested result type does not unify with Strategy.
		if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:id AST.");
		// Any child AST is an error, since id takes none.
		if (childASTs.length != 0)
			throw new common.exceptions.SilverError("Production silver:rewrite:id expected 0 child(ren), but got " + childASTs.length + ".");
		// Only an empty annotation name list is accepted.
		final String[] expectedAnnotationNames = {};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:id expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		return new Pid();
	}

	/**
	 * Ignores both arrays and returns a new node.
	 */
	public Pid constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		counter = 0;

		return new Pid();
	}

	public String getName() { return "silver:rewrite:id"; }
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
	public String getTypeUnparse() { return "top::Strategy ::= "; }
	public int getChildCount() { return 0; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	@Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

public RTTIManager.Prodleton<Pid> getProdleton() { return prodleton; }

public static final common.NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends common.NodeFactory<NStrategy> {
	public Factory() {}
	@Override
	public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Ignores the children, the annotations and the origin context.
		return new Pid();
	}

	@Override
	public final common.AppTypeRep getType() {
		// Describes a zero-argument function with no annotations that yields a Strategy.
		return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:rewrite:Strategy"));
	}

	@Override
	public final String toString() {
		return "silver:rewrite:id";
	}
}

}
