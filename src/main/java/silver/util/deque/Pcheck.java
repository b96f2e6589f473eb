package silver.util.deque;

/**
 * Function check(Integer, [a], Integer, [a]) returning Deque<a>: builds a deque from the four parts
 * of deque, moving elements from the longer side to the shorter when one side has grown more than
 * BALANCE times the other (plus one). The order of the elements is kept.
 */
public final class Pcheck extends common.FunctionNode {
	/**
	 * Child indices follow the argument order: front length, front list, back length, back list.
	 */
	public static final int i_ln = 0;
	public static final int i_l = 1;
	public static final int i_rn = 2;
	public static final int i_r = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_check;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * There is one -1 per child, meaning none of the four has a type-variable context.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds a thunk or a value until its getter demands and caches it.
	 */
	private Object child_ln;
	private Object child_l;
	private Object child_rn;
	private Object child_r;

	public Pcheck(final Object ln, final Object l, final Object rn, final Object r) {
		this.child_ln = ln;
		this.child_l = l;
		this.child_rn = rn;
		this.child_r = r;
	}

	public final Integer getChild_ln() {
		final Integer result = (Integer) common.Util.demand(child_ln);
		child_ln = result;
		return result;
	}

	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final Integer getChild_rn() {
		final Integer result = (Integer) common.Util.demand(child_rn);
		child_rn = result;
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
			return getChild_ln();
		case 1:
			return getChild_l();
		case 2:
			return getChild_rn();
		case 3:
			return getChild_r();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_ln;
		case 1:
			return child_l;
		case 2:
			return child_rn;
		case 3:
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
		return 4;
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
		return "silver:util:deque:check";
	}

	/**
	 * A side may hold at most BALANCE times as many elements as the other, plus one.
	 */
	private static final int BALANCE = 3;

	/**
	 * The elements of the list in order, each left as stored so none is forced.
	 */
	private static java.util.ArrayList<Object> items(final common.ConsCell list) {
		final java.util.ArrayList<Object> result = new java.util.ArrayList<Object>();
		// This walks to nil, so the whole spine is visited. An infinite list would never finish.
		for (common.ConsCell c = list; !c.nil(); c = c.tail()) {
			result.add(c.headUnevaluated());
		}
		return result;
	}

	/**
	 * The first n items, as a list.
	 */
	private static common.ConsCell take(final java.util.ArrayList<Object> items, final int n) {
		common.ConsCell result = common.ConsCell.nil;
		// Building from index n-1 down keeps the original order. n must not exceed items.size(),
		// or get throws. n = 0 gives nil.
		for (int i = n - 1; i >= 0; i--) {
			result = new common.ConsCell(items.get(i), result);
		}
		return result;
	}

	/**
	 * list ++ reverse(items after the first n): the items moved to the other side, whose list is
	 * kept in the opposite order.
	 */
	private static common.ConsCell appendReversedTail(final common.ConsCell list, final java.util.ArrayList<Object> items, final int n) {
		common.ConsCell moved = common.ConsCell.nil;
		// Prepending reverses the moved items. With items [a, b, c] and n = 1, moved is [c, b].
		for (int i = n; i < items.size(); i++) {
			moved = new common.ConsCell(items.get(i), moved);
		}
		return common.AppendCell.append(list, moved);
	}

	public static NDeque invoke(final common.OriginContext originCtx, final Object ln0, final Object l0, final Object rn0, final Object r0) {
		try {
			// Only the two lengths are forced here, and the lists stay lazy unless a side must be
			// moved. Each length must equal its list's real length, or take and the new counts go
			// wrong.
			final int lenF = ((Integer) common.Util.demand(ln0)).intValue();
			final int lenR = ((Integer) common.Util.demand(rn0)).intValue();
			// With lenR = 1 the front may hold up to 4 elements. At 5 it is rebalanced.
			if (lenF > BALANCE * lenR + 1) {
				// The front is too long: keep its first half in front and move the rest, reversed,
				// to the end of the back list. For example check(3, [a, b, c], 0, []) gives
				// deque(1, [a], 2, [c, b]).
				final int keep = (lenF + lenR) / 2;
				final java.util.ArrayList<Object> front = items((common.ConsCell) common.Util.demand(l0));
				return new Pdeque(false, Integer.valueOf(keep), take(front, keep), Integer.valueOf(lenF + lenR - keep),
						appendReversedTail((common.ConsCell) common.Util.demand(r0), front, keep));
			}
			if (lenR > BALANCE * lenF + 1) {
				// The back is too long: the same move in the other direction.
				final int keep = (lenF + lenR) / 2;
				final java.util.ArrayList<Object> back = items((common.ConsCell) common.Util.demand(r0));
				// For example, check(0, [], 5, [e, d, c, b, a]) gives keep = 2 and deque(3, [a, b,
				// c], 2, [e, d]), still in the order a to e.
				return new Pdeque(false, Integer.valueOf(lenF + lenR - keep),
						appendReversedTail((common.ConsCell) common.Util.demand(l0), back, keep), Integer.valueOf(keep), take(back, keep));
			}
			// Already balanced: the four parts are kept as given, still lazy.
			return new Pdeque(false, ln0, l0, rn0, r0);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:check", t);
		}
	}

	public static final common.NodeFactory<NDeque> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDeque> {
		@Override
		public final NDeque invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children must hold at least four elements, in the order ln, l, rn, r. The named
			// arguments are ignored.
			return Pcheck.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A single type variable is shared by both list arguments and the result, so they must
			// all unify to the same element type.
			final common.VarTypeRep a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), a)), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), a));
		}

		@Override
		public final String toString() {
			return "silver:util:deque:check";
		}
	}
}
