/*
 * Implements the just production of Maybe, which holds one child lazily, never forwards, and
 * serves as its own undecorated form. initProductionAttributeDefinitions fills the static
 * synthesizedAttributes table so that fromJust returns the child as is and isJust returns true.
 * The table is shared by every just node, and its slots stay null until that method runs. getType
 * forces the child to report Maybe applied to the child's runtime type. The Prodleton rebuilds a
 * just node from an AST after checking the result type, the child count and the annotations.
 * constructDirect and the Factory instead wrap a child that is already at hand.
 */
package silver.core;

/**
 * Production just(a) of Maybe<a>: a present value. isJust is true and fromJust is the child, still lazy until read.
 */
public final class Pjust extends NMaybe {

	public static final int i_v = 0;
	/**
	 * There is one entry, for child v; it is null because v's type is the type variable a rather
	 * than a fixed type name.
	 */
	public static final String[] childTypes = { null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_just;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * num_inh_attrs and num_syn_attrs are not declared here and come from NMaybe or its
	 * supertypes, so these tables are indexed by Maybe's attribute numbering.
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

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unforced thunk or, after getChild_v, the forced value.
	 */
	private Object child_v;

	public Pjust(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_v) {
		// Maybe is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		this.child_v = c_v;
	}

	/**
	 * Each shorter constructor ends in the three-argument one, with isUniqueInvocation defaulting
	 * to false and origin to null.
	 */
	public Pjust(final NOriginInfo origin, final Object c_v) {
		this(origin, false, c_v);
	}

	public Pjust(final boolean isUniqueInvocation, final Object c_v) {
		this(null, isUniqueInvocation, c_v);
	}

	public Pjust(final Object c_v) {
		// The cast selects the overload that takes an origin.
		this((NOriginInfo) null, c_v);
	}

	public final Object getChild_v() {
		// Forces v and caches the result in the field, so v is demanded at most once through this
		// getter.
		final Object result = common.Util.demand(child_v);
		child_v = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index returns null.
		switch (index) {
		case 0:
			return getChild_v();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_v;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Child v has no decoration site, whatever index is asked for.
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
		return this;
	}

	@Override
	public boolean hasForward() {
		// Because this is false, callers should never reach evalForward. If they do, it throws
		// instead of producing a node.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:just erroneously claimed to forward");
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
		return "silver:core:just";
	}

	@Override
	public final common.TypeRep getType() {
		// Each call makes a fresh variable, so repeated calls do not share bindings.
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		try {
			// Unifying the fresh variable with the forced child's type binds a. For example, a
			// child whose runtime type is T makes the result Maybe<T>. A false result is raised as
			// SilverInternalError, and any SilverException from this block is rewrapped with the
			// child's name v.
			if (!common.TypeRep.unify(tv_a, common.Reflection.getType(getChild_v()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:core:just'", e);
		}
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a);
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_fromJust__ON__silver_core_Maybe] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// childAsIs hands back child v without decorating it, so fromJust returns the
				// stored value itself.
				return context.childAsIs(i_v);
			}
		};
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// isJust is constant for this production and never looks at the child.
				return Boolean.TRUE;
			}
		};
	}

	public static final common.RTTIManager.Prodleton<Pjust> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pjust> {

		@Override
		public Pjust reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert only runs when JVM assertions are enabled; otherwise mismatched arrays
			// pass this point.
			assert (annotationNames.length == annotationASTs.length);
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a);
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:just AST.");
			}
			// The child count is checked before childASTs[0] is read, so an empty array raises a
			// SilverError rather than an index exception.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:just expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// just takes no annotations, so any name at all makes the array differ from the empty
			// one and raises an error.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:just expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_v = null;
			try {
				c_v = common.Reflection.reify(rules, tv_a, childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				// The failure is rewrapped with the production name, child name v, child count 1
				// and index 0 so the trace points at the child.
				throw new common.exceptions.ChildReifyTraceException("silver:core:just", "v", 1, 0, e);
			}
			return new Pjust((NOriginInfo) null, c_v);
		}

		@Override
		public Pjust constructDirect(final Object[] children, final Object[] annos) {
			// children[0] is stored unforced, and annos is ignored because just has no
			// annotations.
			return new Pjust((NOriginInfo) null, children[0]);
		}

		@Override
		public String getName() {
			return "silver:core:just";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NMaybe> getNonterminalton() {
			return NMaybe.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Maybe<a> ::= v::a ";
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
			// Returns occurs_inh, which is not declared in this class and is inherited through
			// NMaybe.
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
	public common.RTTIManager.Prodleton<Pjust> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NMaybe> {
		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored; the child is passed through unforced.
			return new Pjust((NOriginInfo) null, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The same variable a appears as the argument and inside the result, so the type is a
			// -> Maybe<a> and the argument's type fixes the result's.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), tv_a), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:just";
		}
	}
}
