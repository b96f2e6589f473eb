/*
 * Represents the maybeT production as a tree node with one child, run, which holds a computation
 * yielding a Maybe. Children are read in two ways: getChild demands the stored value and writes
 * the result back, while getChildLazy returns whatever is stored at that moment. All instances
 * share the static attribute tables, which are indexed by attribute numbers from Init.
 * initProductionAttributeDefinitions fills the run attribute so that it yields the child itself.
 * Prodleton rebuilds a node from reflected ASTs after checking the type, the child count and the
 * annotations, and Factory builds a node from an argument array.
 */
package silver.core;

/**
 * Production maybeT of MaybeT<m a>: wraps a monadic computation of a Maybe. run is that computation.
 */
public final class PmaybeT extends NMaybeT {

	/**
	 * Position of run in every child-indexed table and switch below; getChild(0), getChildLazy(0)
	 * and context.childAsIs(i_run) all depend on it being 0.
	 */
	public static final int i_run = 0;
	/**
	 * One entry per child, and run gets null; in PnonterminalAST only the children whose type is a
	 * named nonterminal get a name in this table.
	 */
	public static final String[] childTypes = { null };

	/**
	 * Count of local attributes taken from Init; every local table below is sized by it, so all of
	 * them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_maybeT;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static and shared by every instance, and each slot holds a Lazy that a
	 * DecoratedNode evaluates. The child tables have one row per child, and this class allocates
	 * no rows for them, unlike the static block in PnonterminalAST.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry for the one child, the same -1 that PmkdirT and PnonterminalAST use for each of
	 * their children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the constructor's argument until getChild_run runs, and the demanded value after that.
	 */
	private Object child_run;

	/**
	 * Every other constructor ends up here; only isUniqueInvocation reaches the superclass.
	 */
	public PmaybeT(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_run) {
		// MaybeT is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		this.child_run = c_run;
	}

	/**
	 * Sets isUniqueInvocation to false by default.
	 */
	public PmaybeT(final NOriginInfo origin, final Object c_run) {
		this(origin, false, c_run);
	}

	/**
	 * Passes a null origin, which the main constructor does not keep in any case.
	 */
	public PmaybeT(final boolean isUniqueInvocation, final Object c_run) {
		this(null, isUniqueInvocation, c_run);
	}

	/**
	 * Shortest form: no origin, and isUniqueInvocation false.
	 */
	public PmaybeT(final Object c_run) {
		this((NOriginInfo) null, c_run);
	}

	/**
	 * Writes the demanded result back into child_run, so getChildLazy afterwards returns that
	 * value and not the constructor's argument.
	 */
	public final Object getChild_run() {
		final Object result = common.Util.demand(child_run);
		child_run = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 demands run; any other index returns null instead of throwing.
		switch (index) {
		case 0:
			return getChild_run();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without demanding it, in whatever form it has at the time of
		// the call.
		switch (index) {
		case 0:
			return child_run;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index gives null.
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

	/**
	 * Unlike PnonterminalAST, there is no nonterminal child to rebuild, so the node itself is
	 * returned.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		// Must agree with evalForward: because this returns false, evalForward is not expected to
		// be called, and it throws if it is.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:maybeT erroneously claimed to forward");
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
		return "silver:core:maybeT";
	}

	@Override
	public final common.TypeRep getType() {
		// Fresh type variables are made on each call, and unifying the pattern m<Maybe<a>> with
		// run's actual type binds them. For example, if run's type is some M applied to
		// Maybe<Integer>, m binds to M and a binds to Integer, and the result is MaybeT<M,
		// Integer>.
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.VarTypeRep tv_m = new common.VarTypeRep();
		try {
			// Demands run in order to read its runtime type; a SilverException raised while
			// unifying is wrapped in a TraceException that names the child run.
			if (!common.TypeRep.unify(new common.AppTypeRep(tv_m, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a)), common.Reflection.getType(getChild_run()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'run' of production 'silver:core:maybeT'", e);
		}
		// Built from the same tv_m and tv_a, so it carries whatever bindings the unification above
		// made.
		return new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), tv_m), tv_a);
	}

	static void initProductionAttributeDefinitions() {
		// The synthesized run attribute is simply the child: the slot at Init's index for run gets
		// a Lazy that reads child i_run through childAsIs. Until this method runs, that slot is
		// null, and getSynthesized returns null for it.
		synthesizedAttributes[Init.silver_core_run__ON__silver_core_MaybeT] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_run);
			}
		};
	}

	public static final common.RTTIManager.Prodleton<PmaybeT> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PmaybeT> {

		/**
		 * Checks in this order: the requested type must unify with MaybeT<m, a>, there must be
		 * exactly one child AST, and there must be no annotation names; each failure throws a
		 * SilverError. Because unification comes first, tv_m and tv_a are already bound when the
		 * child is reified.
		 */
		@Override
		public PmaybeT reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_m = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), tv_m), tv_a);
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:maybeT AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:maybeT expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Compares with Arrays.equals against an empty array, so any annotation name at all is
			// rejected, and the names found are listed in the message.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:maybeT expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_run = null;
			try {
				// Reifies the child against m<Maybe<a>> using the bindings made above, so the
				// child must agree with the arguments of the requested type.
				c_run = common.Reflection.reify(rules, new common.AppTypeRep(tv_m, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a)), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				// Rethrows a failure with the production name, the child name, the child count of
				// 1 and the child's position 0.
				throw new common.exceptions.ChildReifyTraceException("silver:core:maybeT", "run", 1, 0, e);
			}
			// Unlike the reify in PnonterminalAST, no origin is attached to the rebuilt node.
			return new PmaybeT((NOriginInfo) null, c_run);
		}

		@Override
		public PmaybeT constructDirect(final Object[] children, final Object[] annos) {
			// Expects children to hold at least one element; children[0] becomes run as it is, and
			// annos is not read.
			return new PmaybeT((NOriginInfo) null, children[0]);
		}

		@Override
		public String getName() {
			return "silver:core:maybeT";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NMaybeT> getNonterminalton() {
			return NMaybeT.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::MaybeT<m a> ::= run::m<Maybe<a>> ";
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
	public common.RTTIManager.Prodleton<PmaybeT> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NMaybeT> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NMaybeT> {
		@Override
		public final NMaybeT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not consulted; the node is built without an origin, as in
			// constructDirect.
			return new PmaybeT((NOriginInfo) null, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes maybeT as a function type of arity 1 that takes m<Maybe<a>> and returns
			// MaybeT<m, a>, with fresh type variables on each call.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_m = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(tv_m, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), tv_m), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:maybeT";
		}
	}
}
