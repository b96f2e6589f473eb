/*
 * Builds the combined occurs declarations, as an AGDcl tree, from a location, a list of attributes
 * and a list of nonterminals. PmakeOccursDclsHelp handles each single attribute. invoke walks the
 * attribute list and chains the per-attribute results with PappendAGDcl, deferring both halves in
 * thunks. An instance holds the three arguments unevaluated and forces each one only when it is
 * requested. Factory lets the runtime call the function from an argument array and reports its
 * curried type.
 */
package silver.compiler.extension.convenience;

/**
 * Function makeOccursDcls(Location, [QNameWithTL], [QNameWithTL]) returning AGDcl: an occurs
 * declaration for every attribute of the first list on every nonterminal of the second, attribute
 * by attribute, all placed at l.
 */
public final class PmakeOccursDcls extends common.FunctionNode {
	/**
	 * These child indices match the case labels in getChild and getChildLazy and the positions in
	 * the Factory's children array.
	 */
	public static final int i_l = 0;
	public static final int i_attrs = 1;
	public static final int i_nts = 2;
	/**
	 * Reading a non-final static of Init forces Init's static initializer to run first, so the
	 * counter already holds its value when this length is taken. Every local array below is sized
	 * by this length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_makeOccursDcls;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one row per child, indexed by the i_ constants; new Lazy[3][] leaves each row null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * There is one entry per child, in i_ order, and each entry is -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field starts as whatever the constructor received, which may still be unevaluated. A
	 * getter replaces it with the forced result.
	 */
	private Object child_l;
	private Object child_attrs;
	private Object child_nts;

	public PmakeOccursDcls(final Object c_l, final Object c_attrs, final Object c_nts) {
		child_l = c_l;
		child_attrs = c_attrs;
		child_nts = c_nts;
	}

	public final silver.core.NLocation getChild_l() {
		// Util.demand forces the stored child, and writing the result back means later calls and
		// getChildLazy see the value rather than the original.
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final common.ConsCell getChild_attrs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_attrs);
		child_attrs = result;
		return result;
	}

	public final common.ConsCell getChild_nts() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_nts);
		child_nts = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child; any index outside 0 to 2 yields null.
		switch (index) {
		case 0:
			return getChild_l();
		case 1:
			return getChild_attrs();
		case 2:
			return getChild_nts();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it. This is either the constructor's argument
		// or the value a getter has already cached.
		switch (index) {
		case 0:
			return child_l;
		case 1:
			return child_attrs;
		case 2:
			return child_nts;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The switch has only a default case, so every index yields null.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// The key is a local slot and must be below num_local_attrs; the accessors that follow
		// index their arrays the same way.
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
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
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
		return "silver:compiler:extension:convenience:makeOccursDcls";
	}

	public static silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object c_l, final Object c_attrs, final Object c_nts) {
		try {
			// Only c_attrs is forced here; c_l and c_nts are passed on unevaluated.
			final common.ConsCell attrs = (common.ConsCell) common.Util.demand(c_attrs);
			// An empty attribute list produces an empty declaration at c_l.
			if (attrs.nil())
				return new silver.compiler.definition.core.PemptyAGDcl(false, c_l);
			// A one-element list returns the helper's result directly, without an append around an
			// empty tail.
			if (attrs.tail().nil())
				return PmakeOccursDclsHelp.invoke(originCtx, c_l, attrs.head(), c_nts);
			// Longer lists nest to the right. For [a, b, c] the result is append(help(a),
			// append(help(b), help(c))), where the innermost step hits the one-element case. Both
			// halves are thunks, so neither the helper nor the recursive call runs until something
			// forces it.
			return new silver.compiler.definition.core.PappendAGDcl(false,
				new common.Thunk<Object>(() -> PmakeOccursDclsHelp.invoke(originCtx, c_l, attrs.head(), c_nts)),
				new common.Thunk<Object>(() -> PmakeOccursDcls.invoke(originCtx, c_l, attrs.tail(), c_nts)), c_l);
		} catch (final Throwable t) {
			// Anything thrown while this try block runs, such as a failed cast of c_attrs, is
			// rethrown wrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenience:makeOccursDcls", t);
		}
	}

	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
		@Override
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Positions 0, 1 and 2 map to l, attrs and nts; namedNotApplicable is not read.
			return PmakeOccursDcls.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.TypeRep getType() {
			// The type is curried: a three-argument function type applied in turn to Location,
			// [QNameWithTL] and [QNameWithTL], with AGDcl as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"))), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:convenience:makeOccursDcls";
		}
	}
}
