/*
 * Builds a right fold over a list that must not be empty. invoke rejects an empty list, returns a
 * lone element unchanged, and otherwise calls f on the head and a thunk that repeats invoke on the
 * tail. Through that thunk, the caller's function decides how much of the list is folded. The
 * nested Factory applies invoke to a two-element argument array. An instance stores the function
 * and the list, and its getters replace each one with its demanded value. The static attribute
 * tables are sized from Init counts.
 */
package silver.core;

/**
 * Function foldr1((a -> a -> a), [a]) returning a: foldr over a non-empty list, with the last element as the initial value.
 */
public final class Pfoldr1 extends common.FunctionNode {
	/**
	 * Child positions of the function and the list, matching the two-case switches below.
	 */
	public static final int i_f = 0;
	public static final int i_l = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_foldr1;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two slots, one per child.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry for each of the two children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_f;
	private Object child_l;

	public Pfoldr1(final Object f, final Object l) {
		child_f = f;
		child_l = l;
	}

	public final Object getChild_f() {
		final Object result = common.Util.demand(child_f);
		child_f = result;
		return result;
	}

	public final common.ConsCell getChild_l() {
		// A list that is not a ConsCell fails the cast here.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 returns null.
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
		// Every index yields null, because the switch has no cases.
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
		// Keys must lie in 0 to num_local_attrs - 1, or the array access throws.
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
		return "silver:core:foldr1";
	}

	public static Object invoke(final common.OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			final common.ConsCell l = (common.ConsCell) common.Util.demand(c_l);
			if (l.nil()) {
				// An empty list is passed to Perror with a fixed message, and f is never called.
				return Perror.invoke(originCtx, new common.StringCatter("foldr1 of an empty list"));
			}
			final common.ConsCell rest = l.tail();
			if (rest.nil()) {
				// A one-element list returns that element as head() gives it, without demanding
				// c_f. This case ends the recursion, so the empty-list branch is reached only when
				// the original list is empty.
				return l.head();
			}
			// Example: foldr1(sub, [5, 3, 1]) calls sub(5, thunk). That thunk calls sub(3, thunk),
			// and the innermost thunk returns 1, so the result is 5 - (3 - 1) = 3.
			return ((common.NodeFactory<?>) common.Util.demand(c_f)).invoke(originCtx, new Object[] {l.head(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Pfoldr1.invoke(originCtx, c_f, rest); } })}, null);
		} catch (final Throwable t) {
			// Errors from Perror or from f are rethrown wrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:foldr1", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// The array must hold the function first and the list second.
			return Pfoldr1.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Two-argument type (a -> a -> a) and [a] to a; one type variable object fills every
			// position.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), tv_a), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), tv_a);
		}

		@Override
		public final String toString() {
			return "silver:core:foldr1";
		}
	}
}
