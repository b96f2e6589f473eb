/*
 * Filters the first list down to the elements that the supplied two-argument predicate pairs with
 * at least one element of the second list. invoke demands the predicate first, then the second
 * list, then walks the first list. For each element it scans the second list until it finds a
 * match, collects the kept elements, and rebuilds them as a new list in their original order. The
 * predicate is cast to a NodeFactory whose result is cast to Boolean. The node wrapper keeps its
 * three children lazy until their getters demand them and store them back, and the Factory reports
 * the type (a -> a -> Boolean) -> [a] -> [a] -> [a].
 */
package silver.core;

/**
 * Function intersectBy((a -> a -> Boolean), [a], [a]) returning [a]: the elements of the first list that equal some element of the second.
 */
public final class PintersectBy extends common.FunctionNode {
	/**
	 * The child order is predicate, left list, right list, and getChild, getChildLazy and the
	 * Factory all use it.
	 */
	public static final int i_eq = 0;
	public static final int i_l = 1;
	public static final int i_r = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_intersectBy;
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

	private Object child_eq;
	private Object child_l;
	private Object child_r;

	public PintersectBy(final Object eq, final Object l, final Object r) {
		child_eq = eq;
		child_l = l;
		child_r = r;
	}

	public final Object getChild_eq() {
		// No cast here: the predicate stays an Object, and invoke casts it to NodeFactory when it
		// calls it.
		final Object result = common.Util.demand(child_eq);
		child_eq = result;
		return result;
	}

	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final common.ConsCell getChild_r() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_r);
		child_r = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_eq();
		case 1:
			return getChild_l();
		case 2:
			return getChild_r();
		default:
			break;
		}
		// Indices past 2 yield null.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_eq;
		case 1:
			return child_l;
		case 2:
			return child_r;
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
		return "silver:core:intersectBy";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_eq, final Object c_l, final Object c_r) {
		try {
			final common.NodeFactory<?> eq = (common.NodeFactory<?>) common.Util.demand(c_eq);
			// The right list is demanded once and then scanned again from its start for each left
			// element, so the worst case is one predicate call per pair of elements.
			final common.ConsCell r = (common.ConsCell) common.Util.demand(c_r);
			final java.util.ArrayList<Object> kept = new java.util.ArrayList<Object>();
			// The left list's order decides the output order. A left element that appears twice is
			// tested and kept twice.
			for (common.ConsCell l = (common.ConsCell) common.Util.demand(c_l); !l.nil(); l = l.tail()) {
				final Object x = l.head();
				for (common.ConsCell s = r; !s.nil(); s = s.tail()) {
					// The predicate gets the left element first and the right element second, with
					// null for named arguments. Its result must be a Boolean, or the cast fails
					// and is wrapped below.
					if (((Boolean) eq.invoke(originCtx, new Object[] {x, s.head()}, null)).booleanValue()) {
						kept.add(x);
						// Stopping at the first match adds x at most once, even if several right
						// elements match it. With equality, [1, 2, 2, 3] against [2, 3, 4] keeps
						// [2, 2, 3].
						break;
					}
				}
			}
			// Rebuilding from the back keeps the kept elements in left-list order. With an empty
			// right list the predicate is never called and the result is nil.
			common.ConsCell result = common.ConsCell.nil;
			for (int i = kept.size() - 1; i >= 0; i--) {
				result = new common.ConsCell(kept.get(i), result);
			}
			return result;
		} catch (final Throwable t) {
			// Any Throwable, including one raised inside the predicate, is rethrown inside a
			// TraceException that names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:intersectBy", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PintersectBy.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The inner type is the predicate's a -> a -> Boolean. It is followed by the two [a]
			// arguments and the [a] result, all sharing tv_a.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), tv_a), new common.BaseTypeRep("Boolean"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:intersectBy";
		}
	}
}
