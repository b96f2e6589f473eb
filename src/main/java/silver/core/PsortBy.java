/*
 * Sorts a list with a caller-supplied less-or-equal function instead of a type-class dictionary.
 * invoke demands the comparison as a NodeFactory and the list as a ConsCell, copies the spine into
 * an array, and merge-sorts bottom-up. Each pass merges neighbouring runs from one array into the
 * other and then swaps the two. The sorted array is turned back into a cons list. The node form
 * keeps both arguments as lazy slots that are forced and cached on access, and Factory exposes the
 * two-argument function with its type.
 */
package silver.core;

/**
 * Function sortBy((a -> a -> Boolean), [a]) returning [a]: the list in ascending order by the given less-or-equal test; equal elements keep their order.
 */
public final class PsortBy extends common.FunctionNode {
	public static final int i_lte = 0;
	public static final int i_l = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_sortBy;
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

	/**
	 * Holds the comparison function, unevaluated until getChild_lte or getChild(0) forces it.
	 */
	private Object child_lte;
	private Object child_l;

	public PsortBy(final Object lte, final Object l) {
		child_lte = lte;
		child_l = l;
	}

	public final Object getChild_lte() {
		final Object result = common.Util.demand(child_lte);
		// Unlike getChild_l, this result is not cast, because the comparison is only required to
		// be some demanded value here.
		child_lte = result;
		return result;
	}

	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_lte();
		case 1:
			return getChild_l();
		default:
			break;
		}
		// Indexes other than 0 and 1 give null.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_lte;
		case 1:
			return child_l;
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
		return 2;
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
		return "silver:core:sortBy";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_lte, final Object c_l) {
		try {
			// The demanded comparison must be a NodeFactory; otherwise the cast fails and the
			// error is wrapped by the catch below.
			final common.NodeFactory<?> lte = (common.NodeFactory<?>) common.Util.demand(c_lte);
			final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
			common.ConsCell l = (common.ConsCell) common.Util.demand(c_l);
			// Example trace for [3,1,2] with lte as <=: the spine is copied to [3,1,2] before
			// sorting starts.
			while (!l.nil()) {
				items.add(l.head());
				l = l.tail();
			}
			// Stable merge sort: on a tie (lte true) the element from the left run goes first.
			Object[] src = items.toArray();
			Object[] dst = new Object[src.length];
			// Continuing [3,1,2]: width 1 merges [3] with [1] into 1,3 and copies the lone 2,
			// giving [1,3,2]; width 2 merges [1,3] with [2] into [1,2,3]; width 4 is not below 3,
			// so the loop stops.
			for (int width = 1; width < src.length; width *= 2) {
				for (int lo = 0; lo < src.length; lo += 2 * width) {
					final int mid = Math.min(lo + width, src.length);
					final int hi = Math.min(lo + 2 * width, src.length);
					int a = lo, b = mid, k = lo;
					while (a < mid && b < hi) {
						// Arguments go in the order (left run, right run), and a true answer picks
						// the left element, so ties keep input order when lte holds for equal
						// elements.
						if (((Boolean) lte.invoke(originCtx, new Object[] {src[a], src[b]}, null)).booleanValue()) {
							dst[k++] = src[a++];
						} else {
							dst[k++] = src[b++];
						}
					}
					while (a < mid) {
						dst[k++] = src[a++];
					}
					while (b < hi) {
						dst[k++] = src[b++];
					}
				}
				// Swapping makes the merged array the next pass's source; without it the next pass
				// would re-merge stale data.
				final Object[] swap = src;
				src = dst;
				dst = swap;
			}
			common.ConsCell result = common.ConsCell.nil;
			// Building from the end keeps the sorted order, with src[0] at the head.
			for (int i = src.length - 1; i >= 0; i--) {
				result = new common.ConsCell(src[i], result);
			}
			return result;
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:sortBy", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children[0] is the comparison and children[1] the list, matching i_lte and i_l.
			return PsortBy.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Describes (a -> a -> Boolean) -> [a] -> [a]: the inner FunctionTypeRep(2) is the
			// comparison's own two-argument type, and tv_a is shared by all occurrences.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), tv_a), new common.BaseTypeRep("Boolean"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:sortBy";
		}
	}
}
