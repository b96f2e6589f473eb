/*
 * Defines the runtime form of a pair value with two lazily held children, fst and snd. Instances
 * come from the constructor overloads, from the Factory for positional calls, or from the
 * Prodleton, which rebuilds a pair from an AST after checking its type, child count and
 * annotations. Reading fst or snd on a decorated pair goes through the static
 * synthesizedAttributes table. initProductionAttributeDefinitions fills its two slots with thunks
 * that return the children unchanged. A pair never forwards, and getType recovers its type from
 * the runtime types of both children.
 */
package silver.core;

/**
 * Production pair(a, b) of Pair<a b>. fst and snd are the two children, each left lazy until read.
 */
public final class Ppair extends NPair {

	public static final int i_fst = 0;
	public static final int i_snd = 1;
	public static final String[] childTypes = { null, null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_pair;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Static tables like this one are shared by every Ppair, so a slot written once applies to all
	 * instances.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field starts as whatever was passed, possibly a thunk, and is replaced by its
	 * forced value on first read through the getter.
	 */
	private Object child_fst;
	private Object child_snd;

	public Ppair(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fst, final Object c_snd) {
		// Pair is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		this.child_fst = c_fst;
		this.child_snd = c_snd;
	}

	/**
	 * The three shorter overloads end in the four-argument constructor, filling a missing
	 * isUniqueInvocation with false and a missing origin with null.
	 */
	public Ppair(final NOriginInfo origin, final Object c_fst, final Object c_snd) {
		this(origin, false, c_fst, c_snd);
	}

	public Ppair(final boolean isUniqueInvocation, final Object c_fst, final Object c_snd) {
		this(null, isUniqueInvocation, c_fst, c_snd);
	}

	public Ppair(final Object c_fst, final Object c_snd) {
		this((NOriginInfo) null, c_fst, c_snd);
	}

	/**
	 * Demands the child once and caches the result, so later reads reuse it; no cast is made
	 * because a pair's children may be of any type.
	 */
	public final Object getChild_fst() {
		final Object result = common.Util.demand(child_fst);
		child_fst = result;
		return result;
	}

	public final Object getChild_snd() {
		final Object result = common.Util.demand(child_snd);
		child_snd = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_fst();
		case 1:
			return getChild_snd();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_fst;
		case 1:
			return child_snd;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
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
		throw new common.exceptions.SilverInternalError("Production silver:core:pair erroneously claimed to forward");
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
		return "silver:core:pair";
	}

	@Override
	public final common.TypeRep getType() {
		// Fresh variables a and b are unified with the runtime types of the forced children, so
		// calling this forces both fst and snd; the result is Pair<a b> built from those
		// variables.
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.VarTypeRep tv_b = new common.VarTypeRep();
		try {
			// A SilverException raised while typing or unifying the first child is rethrown with a
			// message naming fst; the block below does the same for snd.
			if (!common.TypeRep.unify(tv_a, common.Reflection.getType(getChild_fst()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fst' of production 'silver:core:pair'", e);
		}
		try {
			if (!common.TypeRep.unify(tv_b, common.Reflection.getType(getChild_snd()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'snd' of production 'silver:core:pair'", e);
		}
		return new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), tv_a), tv_b);
	}

	static void initProductionAttributeDefinitions() {
		// Both thunks return the children as stored, with no decoration; this method must run
		// before any decorated pair is asked for fst or snd, or those slots stay null.
		synthesizedAttributes[Init.silver_core_fst__ON__silver_core_Pair] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_fst);
			}
		};
		synthesizedAttributes[Init.silver_core_snd__ON__silver_core_Pair] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_snd);
			}
		};
	}

	public static final common.RTTIManager.Prodleton<Ppair> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Ppair> {

		@Override
		public Ppair reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The length check is an assert, so it runs only when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			// The requested resultType is checked against Pair with two fresh variables; a
			// mismatch, such as a request for a list, raises a SilverError showing both types.
			final common.TypeRep givenType = new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), tv_a), tv_b);
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pair AST.");
			}
			// A pair AST must have exactly two children; one with three children fails here before
			// any child is reified.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:core:pair expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Comparing with an empty array rejects every annotation name, since pair takes none.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:pair expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fst = null;
			try {
				// The same tv_a and tv_b used against resultType are passed to each child's
				// reification, tying the child's expected type to the requested pair type; a
				// failure is rethrown naming the child, the child count 2 and the child's index.
				c_fst = common.Reflection.reify(rules, tv_a, childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:pair", "fst", 2, 0, e);
			}
			Object c_snd = null;
			try {
				c_snd = common.Reflection.reify(rules, tv_b, childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:pair", "snd", 2, 1, e);
			}
			// The rebuilt pair gets no origin and is not marked as a unique invocation.
			return new Ppair((NOriginInfo) null, c_fst, c_snd);
		}

		@Override
		public Ppair constructDirect(final Object[] children, final Object[] annos) {
			// Annotations are ignored, which matches the zero count reported by getAnnoCount.
			return new Ppair((NOriginInfo) null, children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:core:pair";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NPair> getNonterminalton() {
			return NPair.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Pair<a b> ::= fst::a snd::b ";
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
	public common.RTTIManager.Prodleton<Ppair> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NPair> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NPair> {
		@Override
		public final NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are both ignored; the pair is built with a null origin
			// from children[0] and children[1].
			return new Ppair((NOriginInfo) null, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Fresh variables give, on every call, a two-argument function type from a and b to
			// Pair<a b>.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), tv_b), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), tv_a), tv_b));
		}

		@Override
		public final String toString() {
			return "silver:core:pair";
		}
	}
}
