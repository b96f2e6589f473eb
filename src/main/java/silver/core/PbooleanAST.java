/*
 * Represents the AST production booleanAST, one node holding a single child b that may stay
 * unevaluated until getChild_b demands it. Attribute tables are static and shared by all nodes,
 * and the instance accessors index into them. duplicate and updateOriginInfo copy the node with
 * new origin information, and getType checks that b unifies with Boolean before reporting AST. The
 * Prodleton rebuilds a node from an AST during reify after checking result type, child count and
 * annotations. Factory builds nodes from a call site with an origin from OriginContext.
 */
package silver.core;

/**
 * Production booleanAST(Boolean) of AST: a Boolean value in a reflected term.
 */
public final class PbooleanAST extends NAST {

	/**
	 * Index of b, used in getChild, getChildLazy and the one-slot child tables.
	 */
	public static final int i_b = 0;
	public static final String[] childTypes = { null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_booleanAST;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * num_inh_attrs and num_syn_attrs come from the superclass; these tables are shared by every
	 * booleanAST node.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One slot per child; the inner arrays start null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the value as given, possibly unevaluated, until getChild_b replaces it with the
	 * demanded Boolean.
	 */
	private Object child_b;

	public PbooleanAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_b) {
		super(origin, isUniqueInvocation);
		this.child_b = c_b;
	}

	public PbooleanAST(final NOriginInfo origin, final Object c_b) {
		this(origin, false, c_b);
	}

	public PbooleanAST(final boolean isUniqueInvocation, final Object c_b) {
		this(null, isUniqueInvocation, c_b);
	}

	/**
	 * Shortest form: null origin and isUniqueInvocation false, through the two-argument
	 * constructor.
	 */
	public PbooleanAST(final Object c_b) {
		this((NOriginInfo) null, c_b);
	}

	public final Boolean getChild_b() {
		// The result is written back into child_b, so later getChildLazy calls see the Boolean; a
		// non-Boolean value fails the cast with ClassCastException.
		final Boolean result = (Boolean) common.Util.demand(child_b);
		child_b = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 forces b; every other index returns null instead of throwing.
		switch (index) {
		case 0:
			return getChild_b();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns child_b as stored, without demanding it.
		switch (index) {
		case 0:
			return child_b;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// null for every index, 0 included.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// No forward, so undecorating gives this same node.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:core:booleanAST erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:booleanAST";
	}

	@Override
	public NAST duplicate(final common.Node redex, final common.ConsCell notes) {
		// With a redex the copy records both this node and the redex as its origin; without one, only this node.
		final NOriginInfo oi = (redex != null)
				? new PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true)
				: new PoriginOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
		// The copy shares child_b as it stands, forced or not.
		return new PbooleanAST(oi, child_b);
	}

	@Override
	public NAST updateOriginInfo(final NOriginInfo oi) {
		// A new node with the same child; this node is not changed.
		return new PbooleanAST(oi, child_b);
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Demands b to read its runtime type; a failed unification throws SilverInternalError,
			// and any SilverException caught here is rethrown inside a TraceException naming child
			// b.
			if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_b()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:core:booleanAST'", e);
		}
		// The check guards only the child; the reported type is AST in every case that gets here.
		return new common.BaseTypeRep("silver:core:AST");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final common.RTTIManager.Prodleton<PbooleanAST> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PbooleanAST> {

		@Override
		public PbooleanAST reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// A Java assert, checked only when assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:AST");
			// Checks run in order, result type, then child count, then annotations, and the first
			// failure throws SilverError; for example two child ASTs give 'expected 1 child(ren),
			// but got 2.'
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:booleanAST AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:booleanAST expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Arrays.equals with an empty array passes only when annotationNames is empty too.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:booleanAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_b = null;
			try {
				// The child AST is reified at type Boolean under rules; a SilverException becomes
				// a ChildReifyTraceException naming b.
				c_b = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:booleanAST", "b", 1, 0, e);
			}
			// The origin records origAST and rules, marked SET_FROM_REIFICATION_OIT.
			return new PbooleanAST(new PoriginOriginInfo(common.OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_b);
		}

		@Override
		public PbooleanAST constructDirect(final Object[] children, final Object[] annos) {
			// children[0] becomes b with no origin; annos is not read, and an empty children array
			// throws.
			return new PbooleanAST((NOriginInfo) null, children[0]);
		}

		@Override
		public String getName() {
			return "silver:core:booleanAST";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AST ::= b::Boolean ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PbooleanAST> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAST> {
		@Override
		public final NAST invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is stored without demanding it; the origin comes from
			// originCtx.makeNewConstructionOrigin(true).
			return new PbooleanAST(originCtx.makeNewConstructionOrigin(true), children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Boolean -> AST: an arity-1 function type applied to Boolean and then to the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {
			return "silver:core:booleanAST";
		}
	}
}
