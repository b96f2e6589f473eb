/*
 * Represents the empty Maybe: a node with no children whose isJust attribute is false and whose
 * fromJust attribute raises an error through Perror. The static tables are shared by all
 * instances, and initProductionAttributeDefinitions fills the two synthesized slots for isJust and
 * fromJust. Prodleton rebuilds a node from a reflected AST only when the AST has no children and
 * no annotations. Factory and constructDirect build a new node without reading their arguments.
 */
package silver.core;

/**
 * Production nothing() of Maybe<a>: no value. isJust is false; asking for fromJust is an error with a message.
 */
public final class Pnothing extends NMaybe {

	/**
	 * Empty because the production has no children, and every child table below has length 0 for
	 * the same reason.
	 */
	public static final String[] childTypes = {  };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_nothing;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * These tables have zero rows, so getChildInheritedAttributes and the other child getters
	 * throw ArrayIndexOutOfBoundsException for any key.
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

	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The only constructor that reaches the superclass; the other two delegate to it.
	 */
	public Pnothing(final NOriginInfo origin, final boolean isUniqueInvocation) {
		// Maybe is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
	}

	/**
	 * Sets isUniqueInvocation to false by default.
	 */
	public Pnothing(final NOriginInfo origin) {
		this(origin, false);
	}

	public Pnothing(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}

	@Override
	public Object getChild(final int index) {
		// There are no children, so every index gives null.
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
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
		return 0;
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
	 * There are no children to rebuild, so undecorating returns the node itself.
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
		throw new common.exceptions.SilverInternalError("Production silver:core:nothing erroneously claimed to forward");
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
		return "silver:core:nothing";
	}

	@Override
	public final common.TypeRep getType() {
		// A fresh type variable is made on each call because nothing constrains a; the result is
		// Maybe of an unbound a, which can unify with any Maybe type.
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a);
	}

	/**
	 * Until this method runs, getSynthesized returns null for both the fromJust slot and the
	 * isJust slot.
	 */
	static void initProductionAttributeDefinitions() {
		// There is no value to give, so reading fromJust stops with an error naming the cause.
		synthesizedAttributes[Init.silver_core_fromJust__ON__silver_core_Maybe] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The call sits inside eval, so nothing fails until fromJust is evaluated on a
				// decorated nothing; the call passes the node's origin context along with the
				// message.
				return silver.core.Perror.invoke(context.originCtx, new common.StringCatter("fromJust of nothing: the Maybe holds no value"));
			}
		};
		// isJust is the constant false on every nothing node.
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return Boolean.FALSE;
			}
		};
	}

	public static final common.RTTIManager.Prodleton<Pnothing> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pnothing> {

		/**
		 * Accepts the AST only if the requested type unifies with Maybe<a>, childASTs is empty and
		 * no annotation names are given; anything else throws a SilverError. origAST and rules are
		 * not read, and the result has no origin.
		 */
		@Override
		public Pnothing reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// tv_a is fresh, so any Maybe type unifies here. For example, a requested
			// Maybe<Integer> binds tv_a to Integer, while a requested type that is not a Maybe
			// fails.
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a);
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nothing AST.");
			}
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:core:nothing expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:nothing expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			return new Pnothing((NOriginInfo) null);
		}

		@Override
		public Pnothing constructDirect(final Object[] children, final Object[] annos) {
			// Neither array is read, so any arguments, even empty ones, give a new node.
			return new Pnothing((NOriginInfo) null);
		}

		@Override
		public String getName() {
			return "silver:core:nothing";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NMaybe> getNonterminalton() {
			return NMaybe.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Maybe<a> ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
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
	public common.RTTIManager.Prodleton<Pnothing> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NMaybe> {
		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds a new node on each call and reads neither the origin context nor the two
			// arrays.
			return new Pnothing((NOriginInfo) null);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// A function type of arity 0 that yields Maybe<a>, with a fresh a on each call.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:nothing";
		}
	}
}
