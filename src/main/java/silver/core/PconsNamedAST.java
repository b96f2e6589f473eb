/*
 * Represents a non-empty NamedASTs list as a node with two lazily held children: a NamedAST head
 * and a NamedASTs tail. The node never forwards. Static tables shared by every instance hold the
 * per-child inherited-attribute slots, which the static block sizes from each child's nonterminal.
 * duplicate copies both children under fresh origin info, updateOriginInfo re-wraps the stored
 * children unchanged, and evalUndecorate rebuilds the node from the context's undecorated
 * children. Prodleton rebuilds the node from an AST after checking the result type, child count
 * and annotations. Factory builds the node from positional children with a new construction
 * origin.
 */
package silver.core;

/**
 * Production consNamedAST of NamedASTs: one named AST in front of the rest of the list.
 */
public final class PconsNamedAST extends NNamedASTs {

	/**
	 * Child positions; the static block and evalUndecorate use them to pick each child's slot.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Declared child types in position order, handed out by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = { "silver:core:NamedAST", "silver:core:NamedASTs" };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_consNamedAST;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * One flag per local attribute, read by getLocalIsForward.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Children of nonterminal type get inherited-attribute tables sized from their own nonterminal.
		childInheritedAttributes[i_h] = new common.Lazy[NNamedAST.num_inh_attrs];
		// Translation-attribute tables for a child are indexed by that child's
		// synthesized-attribute count, not its inherited count.
		childTransInheritedAttributes[i_h] = new common.Lazy[NNamedAST.num_syn_attrs][];
		childTransDecSites[i_h] = new common.Lazy[NNamedAST.num_syn_attrs];
		childInheritedAttributes[i_t] = new common.Lazy[NNamedASTs.num_inh_attrs];
		childTransInheritedAttributes[i_t] = new common.Lazy[NNamedASTs.num_syn_attrs][];
		childTransDecSites[i_t] = new common.Lazy[NNamedASTs.num_syn_attrs];
	}

	/**
	 * Each child field holds the constructor argument until its getter stores the demanded node in
	 * its place.
	 */
	private Object child_h;
	private Object child_t;

	/**
	 * The other constructors delegate here: without an isUniqueInvocation argument it is false,
	 * and without an origin it is null.
	 */
	public PconsNamedAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		super(origin, isUniqueInvocation);
		this.child_h = c_h;
		this.child_t = c_t;
	}

	public PconsNamedAST(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}

	public PconsNamedAST(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}

	public PconsNamedAST(final Object c_h, final Object c_t) {
		this((NOriginInfo) null, c_h, c_t);
	}

	public final NNamedAST getChild_h() {
		// A stored value of the wrong nonterminal type fails this cast; on success the forced head
		// replaces the stored value.
		final NNamedAST result = (NNamedAST) common.Util.demand(child_h);
		child_h = result;
		return result;
	}

	public final NNamedASTs getChild_t() {
		final NNamedASTs result = (NNamedASTs) common.Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child; any index other than 0 or 1 returns null.
		switch (index) {
		case 0:
			return getChild_h();
		case 1:
			return getChild_t();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child, forced or not, without demanding it.
		switch (index) {
		case 0:
			return child_h;
		case 1:
			return child_t;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so this is null for every index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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

	/**
	 * Keeps this node's own origin instead of recording a new one.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Children of nonterminal type are rebuilt undecorated; the others are kept as they are.
		return new PconsNamedAST(this.origin, context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:consNamedAST erroneously claimed to forward");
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
		return "silver:core:consNamedAST";
	}

	@Override
	public NNamedASTs duplicate(final common.Node redex, final common.ConsCell notes) {
		// With a redex the copy records both this node and the redex as its origin; without one, only this node.
		final NOriginInfo oi = (redex != null)
				? new PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true)
				: new PoriginOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
		// Both children are forced and duplicated with a null redex and the same notes, so only
		// this top copy records the redex.
		return new PconsNamedAST(oi, this.getChild_h().duplicate(null, notes), this.getChild_t().duplicate(null, notes));
	}

	@Override
	public NNamedASTs updateOriginInfo(final NOriginInfo oi) {
		// Passes the raw child fields, so children not yet demanded stay lazy in the new node.
		return new PconsNamedAST(oi, child_h, child_t);
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forcing the head here means asking for the type evaluates both children; a
			// SilverException raised while checking the head is wrapped in a TraceException naming
			// child 'h'.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:NamedAST"), common.Reflection.getType(getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:core:consNamedAST'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:NamedASTs"), common.Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:core:consNamedAST'", e);
		}
		// The production's result type is fixed, so the same base type is returned whenever both
		// checks pass.
		return new common.BaseTypeRep("silver:core:NamedASTs");
	}

	/**
	 * Nothing is added to the attribute tables here.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final common.RTTIManager.Prodleton<PconsNamedAST> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PconsNamedAST> {

		@Override
		public PconsNamedAST reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:NamedASTs");
			// Checks run in a fixed order: result type, child count, annotation names, then each
			// child. The first failure stops reification.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:consNamedAST AST.");
			}
			// For example, three child ASTs give "expected 2 child(ren), but got 3."
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:core:consNamedAST expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// The expected list is empty, so reification succeeds only when no annotation names
			// are given; any name at all fails.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:consNamedAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			try {
				c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:NamedAST"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				// The exception names the child and carries the child count 2 and its position 0.
				throw new common.exceptions.ChildReifyTraceException("silver:core:consNamedAST", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:NamedASTs"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:consNamedAST", "t", 2, 1, e);
			}
			// The rebuilt node's origin records the AST it came from and the rules.
			return new PconsNamedAST(new PoriginOriginInfo(common.OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_h, c_t);
		}

		@Override
		public PconsNamedAST constructDirect(final Object[] children, final Object[] annos) {
			// Builds the node with no origin; annos are ignored because the production has no
			// annotations.
			return new PconsNamedAST((NOriginInfo) null, children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:core:consNamedAST";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NNamedASTs> getNonterminalton() {
			return NNamedASTs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NamedASTs ::= h::NamedAST t::NamedASTs ";
		}

		@Override
		public int getChildCount() {
			return 2;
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
	public common.RTTIManager.Prodleton<PconsNamedAST> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NNamedASTs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NNamedASTs> {
		@Override
		public final NNamedASTs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The annotations array is not read; the origin comes from the calling context.
			return new PconsNamedAST(originCtx.makeNewConstructionOrigin(true), children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a two-argument constructor from NamedAST and NamedASTs to NamedASTs.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:core:NamedAST")), new common.BaseTypeRep("silver:core:NamedASTs")), new common.BaseTypeRep("silver:core:NamedASTs"));
		}

		@Override
		public final String toString() {
			return "silver:core:consNamedAST";
		}
	}
}
