/*
 * Compares two production declarations by their count of nonterminal children. It returns true
 * when the first has no more than the second. arity does the counting. It demands a declaration,
 * decorates it at the top node if it is not already decorated, reads its typeScheme, decorates
 * that under the declaration to get its typerep, and hands the type to PnonterminalArity.
 * PprodDclInfoNumChildNonzero also calls arity, so changes there affect both functions. Factory
 * exposes the two-argument call and the function's type.
 */
package silver.compiler.extension.treegen;

/**
 * Function prodDclInfoNumChildLte(ValueDclInfo, ValueDclInfo) returning Boolean: whether the first
 * production has at most as many nonterminal children as the second. It orders productions by
 * arity for sortBy, fewest first.
 */
public final class PprodDclInfoNumChildLte extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int i_r = 1;
	/**
	 * Sizes the local attribute arrays below. The value is read from Init when this class is
	 * initialized.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_prodDclInfoNumChildLte;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two rows, one per child, indexed by i_l and i_r.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_l;
	private Object child_r;

	public PprodDclInfoNumChildLte(final Object c_l, final Object c_r) {
		child_l = c_l;
		child_r = c_r;
	}

	public final silver.compiler.definition.env.NValueDclInfo getChild_l() {
		// Demands once and caches the value in the field, so later calls return the same
		// declaration without re-evaluating.
		final silver.compiler.definition.env.NValueDclInfo result = (silver.compiler.definition.env.NValueDclInfo) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final silver.compiler.definition.env.NValueDclInfo getChild_r() {
		final silver.compiler.definition.env.NValueDclInfo result = (silver.compiler.definition.env.NValueDclInfo) common.Util.demand(child_r);
		child_r = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// 0 is l and 1 is r. Other indexes return null.
		switch (index) {
		case 0:
			return getChild_l();
		case 1:
			return getChild_r();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field, whether it is still a thunk or an already demanded value.
		switch (index) {
		case 0:
			return child_l;
		case 1:
			return child_r;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site, so this always returns null.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// key must be a valid local slot below num_local_attrs.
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
		return "silver:compiler:extension:treegen:prodDclInfoNumChildLte";
	}

	public static Boolean invoke(final common.OriginContext originCtx, final Object c_l, final Object c_r) {
		try {
			// The left arity is computed first, then the right. For arities 2 and 3 the result is
			// true, for 3 and 3 it is true, and for 3 and 2 it is false. Because equal arities
			// compare true both ways, this works as a non-strict ordering for sorting.
			return arity(originCtx, c_l).intValue() <= arity(originCtx, c_r).intValue();
		} catch (final Throwable t) {
			// Failures in either arity computation, including failed casts inside arity, surface
			// here wrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:prodDclInfoNumChildLte", t);
		}
	}

	/**
	 * The nonterminal arity of a production declaration: its type scheme's type, decorated, as
	 * counted by nonterminalArity.
	 */
	static Integer arity(final common.OriginContext originCtx, final Object dcl) {
		// dcl may be a thunk or a value; demand yields the value in either case.
		final Object d0 = common.Util.demand(dcl);
		// An already decorated declaration is used as is. An undecorated one is decorated under
		// TopNode.singleton with no inherited attributes, so reading typeScheme must not need any
		// inherited attribute.
		final common.DecoratedNode d = d0 instanceof common.DecoratedNode ? (common.DecoratedNode) d0
			: ((common.Decorable) d0).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
		// typeScheme comes back as an undecorated tree. It is decorated on the next line before
		// its typerep can be read.
		final Object scheme = d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
		// The scheme is decorated with the declaration's node as parent and no inherited
		// attributes of its own. Its typerep synthesized attribute gives the production's full
		// type.
		final Object type = ((common.Decorable) scheme).decorate(d, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null)
			.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		// The count is whatever PnonterminalArity returns for that type. Both invoke here and
		// PprodDclInfoNumChildNonzero rely on this value.
		return PnonterminalArity.invoke(originCtx, type);
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children[0] is the left declaration and children[1] the right. namedNotApplicable is
			// not used.
			return PprodDclInfoNumChildLte.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.TypeRep getType() {
			// The type is a curried two-parameter function from ValueDclInfo and ValueDclInfo to
			// Boolean.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new common.BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:treegen:prodDclInfoNumChildLte";
		}
	}
}
