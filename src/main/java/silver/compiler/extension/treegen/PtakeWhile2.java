/*
 * Keeps the leading run of a list in which each element stands in relation f to the element just
 * before it. invoke demands the list and returns nil for an empty one. Otherwise it returns a cell
 * holding the first element and a thunk. keepWhile runs when that thunk is forced: it tests f on
 * the previous element and the next one, and either ends with nil or adds the element with another
 * thunk. The result is built lazily, so f is applied only as far as a caller walks the result.
 */
package silver.compiler.extension.treegen;

/**
 * Function takeWhile2((Boolean ::= a a), [a]) returning [a]: the longest prefix of the list in
 * which each element is related by f to the one before it. The first element is always kept (when
 * there is one); with an equivalence such as prodDclInfoNumChildEq on a sorted list, this is the
 * run of elements equal to the first.
 */
public final class PtakeWhile2 extends common.FunctionNode {
	public static final int i_f = 0;
	public static final int i_l = 1;
	/**
	 * The local arrays are sized by this count from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_takeWhile2;
	public static final String[] occurs_local = new String[num_local_attrs];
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

	private Object child_f;
	private Object child_l;

	public PtakeWhile2(final Object c_f, final Object c_l) {
		child_f = c_f;
		child_l = c_l;
	}

	public final common.NodeFactory<Boolean> getChild_f() {
		// The cast to NodeFactory<Boolean> is unchecked. A function whose result is not a Boolean
		// only fails later, when keepWhile casts the result of f.
		final common.NodeFactory<Boolean> result = (common.NodeFactory<Boolean>) common.Util.demand(child_f);
		child_f = result;
		return result;
	}

	public final common.ConsCell getChild_l() {
		// Demands the list and caches the cell. Only the first cell is forced here; the tail stays
		// as it was built.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// 0 is f and 1 is l. Other indexes give null.
		switch (index) {
		case 0:
			return getChild_f();
		case 1:
			return getChild_l();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it.
		switch (index) {
		case 0:
			return child_f;
		case 1:
			return child_l;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site, so every index yields null.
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
		// key must be below num_local_attrs.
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
		return "silver:compiler:extension:treegen:takeWhile2";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			// Only the first cell is forced here; the rest of the input stays unforced until
			// keepWhile reaches it.
			final common.ConsCell l = (common.ConsCell) common.Util.demand(c_l);
			// An empty input gives an empty result, and f is never called.
			if (l.nil())
				return common.ConsCell.nil;
			// The first element is kept without any test. For example, with f as <= on [5, 1] the
			// result begins with 5 even though nothing precedes it.
			return new common.ConsCell(l.head(), new common.Thunk<Object>(() -> keepWhile(originCtx, c_f, l.head(), l.tail())));
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:takeWhile2", t);
		}
	}

	private static common.ConsCell keepWhile(final common.OriginContext originCtx, final Object c_f, final Object prev, final common.ConsCell rest) {
		// The end of the input ends the result. If every adjacent pair passes, the whole list is
		// returned.
		if (rest.nil())
			return common.ConsCell.nil;
		// f is demanded again on each step. Demanding an already evaluated value has no further
		// cost.
		final common.NodeFactory<?> f = (common.NodeFactory<?>) common.Util.demand(c_f);
		// f compares the previous kept element with the next one, not the first element with the
		// next. With f as <= on [1, 2, 3, 1, 5]: 1<=2 and 2<=3 pass, and 3<=1 fails, giving [1, 2,
		// 3]. The 5 is never looked at.
		if (!((Boolean) common.Util.demand(f.invoke(originCtx, new Object[] { prev, rest.head() }, null))).booleanValue())
			return common.ConsCell.nil;
		// The element just kept becomes prev for the next step. Its tail is again deferred behind
		// a thunk.
		return new common.ConsCell(rest.head(), new common.Thunk<Object>(() -> keepWhile(originCtx, c_f, rest.head(), rest.tail())));
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children[0] is the relation and children[1] the list.
			return PtakeWhile2.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.TypeRep getType() {
			// A single fresh type variable is shared by f's two parameters and by the element
			// types of the input and result lists. This forces all of them to be the same type.
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), freshTypeVar_a), freshTypeVar_a), new common.BaseTypeRep("Boolean"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_a));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:treegen:takeWhile2";
		}
	}
}
