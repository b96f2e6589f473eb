/*
 * Defines eitherT, the single-child production of the EitherT nonterminal. The node stores its
 * child run, never forwards, and serves one synthesized attribute, also named run, which yields
 * that child. The node's type is recovered at run time by unifying the child's actual type with
 * m<Either<e a>>. Prodleton rebuilds a node from an AST after checking the requested type, the
 * child count and that no annotations are given. Factory builds a node from an argument array, and
 * both of these drop any origin.
 */
package silver.core;

/**
 * Production eitherT of EitherT<e m a>: wraps a monadic computation of an Either. run is that computation.
 */
public final class PeitherT extends NEitherT {

	public static final int i_run = 0;
	public static final String[] childTypes = { null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_eitherT;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the nonterminal's inherited-attribute count. Like the other static tables, it is
	 * shared by every node of this production.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Indexed by synthesized attribute; the run slot stays null until
	 * initProductionAttributeDefinitions fills it.
	 */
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

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_run;

	public PeitherT(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_run) {
		// EitherT is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		this.child_run = c_run;
	}

	/**
	 * The shorthand constructors default isUniqueInvocation to false and the origin to null, and
	 * each one ends in the three-argument constructor.
	 */
	public PeitherT(final NOriginInfo origin, final Object c_run) {
		this(origin, false, c_run);
	}

	public PeitherT(final boolean isUniqueInvocation, final Object c_run) {
		this(null, isUniqueInvocation, c_run);
	}

	public PeitherT(final Object c_run) {
		this((NOriginInfo) null, c_run);
	}

	/**
	 * The demanded child replaces the stored one, so getChildLazy returns it afterwards and later
	 * calls pass the stored result to demand.
	 */
	public final Object getChild_run() {
		final Object result = common.Util.demand(child_run);
		child_run = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_run();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_run;
		default:
			return null;
		}
	}

	/**
	 * No child has a declaration site here, so every index gives null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Reads the shared static table; before initProductionAttributeDefinitions runs, every slot in
	 * it is null.
	 */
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
	 * Returns this same node as its undecorated form.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// hasForward is always false here, so reaching this method means a caller ignored it; the
		// call is treated as an internal error.
		throw new common.exceptions.SilverInternalError("Production silver:core:eitherT erroneously claimed to forward");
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
		return "silver:core:eitherT";
	}

	/**
	 * Fresh variables are bound by unifying m<Either<e a>> with the type of the demanded child.
	 * For a child of type [Either<String Integer>], this gives m = [], e = String and a = Integer,
	 * so the result is EitherT<String [] Integer>. Calling getChild_run here demands the child as
	 * a side effect.
	 */
	@Override
	public final common.TypeRep getType() {
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.VarTypeRep tv_e = new common.VarTypeRep();
		final common.VarTypeRep tv_m = new common.VarTypeRep();
		try {
			if (!common.TypeRep.unify(new common.AppTypeRep(tv_m, new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), tv_e), tv_a)), common.Reflection.getType(getChild_run()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			// Exceptions raised while typing the child are wrapped with the child and production
			// names.
			throw new common.exceptions.TraceException("While constructing type of child 'run' of production 'silver:core:eitherT'", e);
		}
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), tv_e), tv_m), tv_a);
	}

	static void initProductionAttributeDefinitions() {
		// Fills the run slot, so demanding attribute run on a decorated eitherT gives its child
		// through childAsIs. Until this runs, the slot is null.
		synthesizedAttributes[Init.silver_core_run__ON__silver_core_EitherT] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_run);
			}
		};
	}

	public static final common.RTTIManager.Prodleton<PeitherT> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PeitherT> {

		@Override
		public PeitherT reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_e = new common.VarTypeRep();
			final common.VarTypeRep tv_m = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), tv_e), tv_m), tv_a);
			// Unifying first binds tv_e, tv_m and tv_a from the requested type, so the child below
			// is reified at the matching m<Either<e a>>.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:eitherT AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:eitherT expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// The expected list is empty, so any annotation at all is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:eitherT expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_run = null;
			try {
				// The child is reified against the type built from the variables bound by the
				// unification above.
				c_run = common.Reflection.reify(rules, new common.AppTypeRep(tv_m, new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), tv_e), tv_a)), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:eitherT", "run", 1, 0, e);
			}
			// The origin is dropped here, as it is in constructDirect and Factory.
			return new PeitherT((NOriginInfo) null, c_run);
		}

		/**
		 * Takes the child from children[0] with no type or count checks, and ignores annos.
		 */
		@Override
		public PeitherT constructDirect(final Object[] children, final Object[] annos) {
			return new PeitherT((NOriginInfo) null, children[0]);
		}

		@Override
		public String getName() {
			return "silver:core:eitherT";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NEitherT> getNonterminalton() {
			return NEitherT.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::EitherT<e m a> ::= run::m<Either<e a>> ";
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
	public common.RTTIManager.Prodleton<PeitherT> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NEitherT> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NEitherT> {
		@Override
		public final NEitherT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores the origin context and the annotations array; children[0] becomes run.
			return new PeitherT((NOriginInfo) null, children[0]);
		}

		/**
		 * Builds m<Either<e a>> -> EitherT<e m a>, with e, m and a each shared between the
		 * argument and the result.
		 */
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_e = new common.VarTypeRep();
			final common.VarTypeRep tv_m = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(tv_m, new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), tv_e), tv_a))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), tv_e), tv_m), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:eitherT";
		}
	}
}
