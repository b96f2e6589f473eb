/*
 * Joins a list of string expressions into one Expr with right-nested ++ nodes. invoke settles the
 * empty and one-element lists directly. For longer lists it builds a PplusPlus whose right operand
 * is a thunk that recurses on the tail, so each deeper level is built only when it is demanded.
 * The ++ token and the node location come from bogusLoc rather than any source position. The
 * instance side stores one lazily forced child, and Factory exposes invoke for positional calls.
 */
package silver.compiler.extension.testing;

/**
 * Function foldStringExprs([Expr]) returning Expr: the string expressions joined with ++ from the
 * right, e1 ++ (e2 ++ ...); one expression is itself and none is the empty string constant.
 */
public final class PfoldStringExprs extends common.FunctionNode {
	/**
	 * The only child, the list of expressions, is at index 0.
	 */
	public static final int i_es = 0;
	/**
	 * Read from Init when the class loads; all local arrays below are sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_foldStringExprs;
	public static final String[] occurs_local = new String[num_local_attrs];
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

	private Object child_es;

	public PfoldStringExprs(final Object c_es) {
		child_es = c_es;
	}

	public final common.ConsCell getChild_es() {
		// Forces the list once and caches it in the field.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_es);
		child_es = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_es();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the child unforced; any index other than 0 gives null.
		switch (index) {
		case 0:
			return child_es;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index gives null.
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
		// key must lie in 0 to num_local_attrs-1, or the array access throws.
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
		return "silver:compiler:extension:testing:foldStringExprs";
	}

	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object c_es) {
		try {
			// Only the list cell is forced here; the element expressions stay lazy.
			final common.ConsCell es = (common.ConsCell) common.Util.demand(c_es);
			// Reached only for a list that was empty from the start. Recursion on a longer list
			// always stops at the one-element case below, so no empty-string term is ever appended
			// to a join.
			if (es.nil())
				return PstrCnst.invoke(originCtx, new common.StringCatter(""));
			// A single element is returned as it is, forced and cast to Expr, with no ++ around
			// it.
			if (es.tail().nil())
				return (silver.compiler.definition.core.NExpr) common.Util.demand(es.head());
			// Example: [a, b, c] gives a ++ (b ++ c). The head is passed unforced, and the tail's
			// recursion sits inside a thunk, so b ++ c is built only when the right operand is
			// demanded.
			return new silver.compiler.definition.core.PplusPlus(false, es.head(),
				new common.Thunk<Object>(() -> new silver.compiler.definition.core.TPlusPlus_t(new common.StringCatter("++"), silver.core.PbogusLoc.invoke(originCtx))),
				new common.Thunk<Object>(() -> PfoldStringExprs.invoke(originCtx, es.tail())),
				new common.Thunk<Object>(() -> silver.core.PbogusLoc.invoke(originCtx)));
		} catch (final Throwable t) {
			// Only failures while constructing the outer PplusPlus are wrapped here. The recursive
			// call runs later inside its thunk and wraps its own failures.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:testing:foldStringExprs", t);
		}
	}

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// The child array needs at least one entry, read as the expression list; named
			// arguments are ignored.
			return PfoldStringExprs.invoke(originCtx, children[0]);
		}

		@Override
		public final common.TypeRep getType() {
			// Curried type [Expr] -> Expr: a one-argument function type applied to a list of Expr,
			// then to Expr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:testing:foldStringExprs";
		}
	}
}
