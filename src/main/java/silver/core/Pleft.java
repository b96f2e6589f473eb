/*
 * Implements the left production of Either<a b>, which stores one value of type a lazily as its
 * only child. It never forwards and serves as its own undecorated form. Its
 * initProductionAttributeDefinitions puts nothing in the synthesized table. getType binds a from
 * the forced child but leaves b as a fresh unbound variable, since a left node carries no b value.
 * The Prodleton rebuilds a left node from an AST after checking the result type, one child and no
 * annotations. constructDirect and the Factory instead wrap a child that is already at hand.
 */
package silver.core;

/**
 * Production left(a) of Either<a b>: the left alternative, holding its value as the only child.
 */
public final class Pleft extends NEither {

	public static final int i_value = 0;
	/**
	 * The single entry is null because child value has the type variable a, not a fixed type name.
	 */
	public static final String[] childTypes = { null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_left;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are sized by counts inherited through NEither, so their indices follow Either's
	 * attribute numbering.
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
	 * Holds an unforced thunk until getChild_value stores the forced result in its place.
	 */
	private Object child_value;

	public Pleft(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_value) {
		// Either is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		this.child_value = c_value;
	}

	public Pleft(final NOriginInfo origin, final Object c_value) {
		// The shorter constructors all end in the three-argument one, with isUniqueInvocation
		// defaulting to false and origin to null.
		this(origin, false, c_value);
	}

	public Pleft(final boolean isUniqueInvocation, final Object c_value) {
		this(null, isUniqueInvocation, c_value);
	}

	public Pleft(final Object c_value) {
		this((NOriginInfo) null, c_value);
	}

	public final Object getChild_value() {
		// Forces the value and caches it, so later reads skip Util.demand.
		final Object result = common.Util.demand(child_value);
		child_value = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index returns null.
		switch (index) {
		case 0:
			return getChild_value();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_value;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Child value has no decoration site for any index.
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
		// Because this is false, evalForward is not expected to run, and it throws if a caller
		// reaches it anyway.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:left erroneously claimed to forward");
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
		return "silver:core:left";
	}

	@Override
	public final common.TypeRep getType() {
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		// b is created but never unified, so the reported type always leaves the right-hand type
		// open.
		final common.VarTypeRep tv_b = new common.VarTypeRep();
		try {
			// This forces the child so that its runtime type can bind a. For example, a value of
			// runtime type T makes the result Either<T, b> with b free. Any SilverException here
			// is rewrapped with the child name value.
			if (!common.TypeRep.unify(tv_a, common.Reflection.getType(getChild_value()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'value' of production 'silver:core:left'", e);
		}
		return new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), tv_a), tv_b);
	}

	/**
	 * This is empty, so the static synthesized table gets no entries from this production.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final common.RTTIManager.Prodleton<Pleft> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pleft> {

		@Override
		public Pleft reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert only runs when JVM assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), tv_a), tv_b);
			// Unifying the requested type with Either<a, b> checks the shape and binds a. Reifying
			// as Either<T, U> binds a to T, so the child is reified at T, while U is checked but
			// never used.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:left AST.");
			}
			// The count is checked before childASTs[0] is read, so an empty array raises a
			// SilverError instead of an index exception.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:left expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Any annotation name makes the arrays differ from the empty expected array and raises
			// an error.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:left expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_value = null;
			try {
				c_value = common.Reflection.reify(rules, tv_a, childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				// The failure is rewrapped with the production name, child name value, child count
				// 1 and index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:core:left", "value", 1, 0, e);
			}
			return new Pleft((NOriginInfo) null, c_value);
		}

		@Override
		public Pleft constructDirect(final Object[] children, final Object[] annos) {
			// children[0] is stored unforced, and annos is ignored because left has no
			// annotations.
			return new Pleft((NOriginInfo) null, children[0]);
		}

		@Override
		public String getName() {
			return "silver:core:left";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NEither> getNonterminalton() {
			return NEither.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Either<a b> ::= value::a ";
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
			// Returns occurs_inh, which is inherited through NEither rather than declared here.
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
	public common.RTTIManager.Prodleton<Pleft> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NEither> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NEither> {
		@Override
		public final NEither invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored; the child is passed through unforced.
			return new Pleft((NOriginInfo) null, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			// The argument type a reappears as Either's first parameter, and b appears only in the
			// result, giving a -> Either<a, b>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), tv_a), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), tv_a), tv_b));
		}

		@Override
		public final String toString() {
			return "silver:core:left";
		}
	}
}
