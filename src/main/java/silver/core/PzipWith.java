/*
 * Combines two cons lists pairwise through a function value into a new list. invoke demands both
 * lists at once but not the function. It walks their heads in lockstep, stopping at the first nil.
 * For each pair it saves a thunk that will demand f and apply it to the pair. It then rebuilds the
 * thunks into a ConsCell list back to front so element order is kept. Since f is demanded only
 * inside the thunks, it is never evaluated if no element is forced. Factory maps children[0..2] to
 * f, l1 and l2, and getType gives ((a -> b -> c), [a], [b]) -> [c].
 */
package silver.core;

/**
 * Function zipWith((a -> b -> c), [a], [b]) returning [c]: f applied pairwise, as long as the shorter list. Each result is a thunk.
 */
public final class PzipWith extends common.FunctionNode {
	public static final int i_f = 0;
	public static final int i_l1 = 1;
	public static final int i_l2 = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_zipWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child holds its thunk until its typed getter runs, then the demanded value.
	 */
	private Object child_f;
	private Object child_l1;
	private Object child_l2;

	public PzipWith(final Object f, final Object l1, final Object l2) {
		child_f = f;
		child_l1 = l1;
		child_l2 = l2;
	}

	public final Object getChild_f() {
		final Object result = common.Util.demand(child_f);
		child_f = result;
		return result;
	}

	public final common.ConsCell getChild_l1() {
		// The cast requires a ConsCell; a demanded value of another kind fails here.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l1);
		child_l1 = result;
		return result;
	}

	public final common.ConsCell getChild_l2() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l2);
		child_l2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_f();
		case 1:
			return getChild_l1();
		case 2:
			return getChild_l2();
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
			return child_l1;
		case 2:
			return child_l2;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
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
		return "silver:core:zipWith";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_f, final Object c_l1, final Object c_l2) {
		try {
			// Both lists are demanded up front, so l2 is still forced even when l1 is empty.
			common.ConsCell l1 = (common.ConsCell) common.Util.demand(c_l1);
			common.ConsCell l2 = (common.ConsCell) common.Util.demand(c_l2);
			final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
			// For [1,2,3] and [10,20] the loop runs twice, building two thunks; the third element
			// of l1 is never read.
			while (!l1.nil() && !l2.nil()) {
				// Heads are copied into final locals so each anonymous thunk captures its own
				// pair, not the loop variables.
				final Object a = l1.head();
				final Object b = l2.head();
				// Each thunk demands c_f again and calls its invoke with {a, b} and no named
				// arguments; an error inside f surfaces only when that element is forced, outside
				// this method's try block.
				items.add(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<?>) common.Util.demand(c_f)).invoke(originCtx, new Object[] {a, b}, null); } }));
				// The walk is a plain loop, so long lists do not deepen the Java stack.
				l1 = l1.tail();
				l2 = l2.tail();
			}
			common.ConsCell result = common.ConsCell.nil;
			// Consing from the last item backward leaves item 0 at the head: for items [t0, t1]
			// this builds cons(t1, nil), then cons(t0, that).
			for (int i = items.size() - 1; i >= 0; i--) {
				result = new common.ConsCell(items.get(i), result);
			}
			return result;
		} catch (final Throwable t) {
			// Only failures while walking the lists or building the result are wrapped here.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:zipWith", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PzipWith.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			final common.VarTypeRep tv_c = new common.VarTypeRep();
			// The same tv_a, tv_b and tv_c appear in the function argument and in the list types,
			// so the element types of l1 and l2 must match f's parameters and the result holds f's
			// return type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), tv_b), tv_c)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_b)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_c));
		}

		@Override
		public final String toString() {
			return "silver:core:zipWith";
		}
	}
}
