/*
 * Tells whether a production declaration has at least one nonterminal child. It reuses
 * PprodDclInfoNumChildLte.arity for the decorating and counting, and tests the result against
 * zero. The child field follows the same lazy pattern as the other function nodes: it holds a
 * thunk until first demanded, then the demanded value. Factory wraps the one-argument call for
 * callers that pass an argument array.
 */
package silver.compiler.extension.treegen;

/**
 * Function prodDclInfoNumChildNonzero(ValueDclInfo) returning Boolean: whether the production has
 * at least one nonterminal child.
 */
public final class PprodDclInfoNumChildNonzero extends common.FunctionNode {
	public static final int i_d = 0;
	/**
	 * The local attribute arrays are sized by this count, which is taken from Init at class
	 * initialization.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_prodDclInfoNumChildNonzero;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is a single row because the function has one child, indexed by i_d.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_d;

	public PprodDclInfoNumChildNonzero(final Object c_d) {
		child_d = c_d;
	}

	public final silver.compiler.definition.env.NValueDclInfo getChild_d() {
		// The first call forces the thunk and stores the NValueDclInfo back in child_d. Later
		// calls skip evaluation.
		final silver.compiler.definition.env.NValueDclInfo result = (silver.compiler.definition.env.NValueDclInfo) common.Util.demand(child_d);
		child_d = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 is a child. Anything else returns null.
		switch (index) {
		case 0:
			return getChild_d();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Gives back child_d unforced if it has not been demanded yet.
		switch (index) {
		case 0:
			return child_d;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The only child has no decoration site, so every index gives null.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// key indexes a local slot, and the array is shared by all instances.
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
		return "silver:compiler:extension:treegen:prodDclInfoNumChildNonzero";
	}

	public static Boolean invoke(final common.OriginContext originCtx, final Object c_d) {
		try {
			// The arity is compared with != 0. An arity of 0 gives false, and 1 or 2 give true.
			return PprodDclInfoNumChildLte.arity(originCtx, c_d).intValue() != 0;
		} catch (final Throwable t) {
			// Errors raised inside arity, such as a declaration that is not Decorable, are wrapped
			// with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:prodDclInfoNumChildNonzero", t);
		}
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Only children[0] is read. Extra entries and named arguments are ignored.
			return PprodDclInfoNumChildNonzero.invoke(originCtx, children[0]);
		}

		@Override
		public final common.TypeRep getType() {
			// The type is a one-parameter function from ValueDclInfo to Boolean.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new common.BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:treegen:prodDclInfoNumChildNonzero";
		}
	}
}
