/*
 * Sorts a list using the lte member of an Ord dictionary that is passed to invoke or bound into a
 * Factory. invoke walks the cons list into an ArrayList and runs a bottom-up merge sort over two
 * arrays that swap roles after each pass. It then rebuilds a cons list from back to front. Every
 * comparison calls lte through NodeFactory.invoke with the pair (left element, right element) and
 * casts the reply to Boolean. getFactory binds one dictionary into a new Factory, so the sort can
 * be passed around as a one-argument function value.
 */
package silver.core;

/**
 * Function sort([a]) returning [a] for an Ord element type: ascending by the dictionary's lte, stable.
 */
public final class Psort extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_sort;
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

	/**
	 * Ord dictionary for the element type, fixed at construction.
	 */
	public final COrd d_silver_core_Ord_a0;
	private Object child_l;

	public Psort(final COrd d_silver_core_Ord_a0, final Object l) {
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		child_l = l;
	}

	public final common.ConsCell getChild_l() {
		// Forces the list child and caches it in child_l, so repeated calls do not re-demand the
		// thunk.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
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
		return 1;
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
		return "silver:core:sort";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final COrd d_silver_core_Ord_a0, final Object c_l) {
		try {
			final common.NodeFactory<?> lte = (common.NodeFactory<?>) d_silver_core_Ord_a0.getMember_lte();
			final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
			common.ConsCell l = (common.ConsCell) common.Util.demand(c_l);
			// Only the spine is walked; each element is copied as head() returns it. An empty list
			// leaves items empty, the sort loop never runs, and nil is returned.
			while (!l.nil()) {
				items.add(l.head());
				l = l.tail();
			}
			// Stable merge sort: on a tie (lte true) the element from the left run goes first.
			Object[] src = items.toArray();
			Object[] dst = new Object[src.length];
			// Run width doubles 1, 2, 4, …; the loop ends once one run covers the whole array, so
			// arrays of length 0 or 1 are returned in their original order with no lte calls.
			for (int width = 1; width < src.length; width *= 2) {
				for (int lo = 0; lo < src.length; lo += 2 * width) {
					final int mid = Math.min(lo + width, src.length);
					// Both run ends are clamped for a short trailing run. For length 5 with width
					// 2: lo=0 gives mid=2, hi=4; lo=4 gives mid=5, hi=5, so the right run is empty
					// and the while at a<mid copies element 4 across unchanged.
					final int hi = Math.min(lo + 2 * width, src.length);
					int a = lo, b = mid, k = lo;
					while (a < mid && b < hi) {
						// Taking the left element whenever lte is true keeps equal elements in
						// their input order, which holds only while lte answers true for equal
						// pairs.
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
				final Object[] swap = src;
				src = dst;
				// Each pass writes every slot of dst, so after the swap src holds the merged data
				// and the old src becomes scratch; when the loop ends, src is the sorted array.
				dst = swap;
			}
			common.ConsCell result = common.ConsCell.nil;
			// Prepending from the last index toward 0 leaves src[0] at the head of the result.
			for (int i = src.length - 1; i >= 0; i--) {
				result = new common.ConsCell(src[i], result);
			}
			return result;
		} catch (final Throwable t) {
			// Failures from lte, or a ClassCastException when lte returns something other than a
			// Boolean, are wrapped here along with the function name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:sort", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> getFactory(final COrd d_silver_core_Ord_a0) {
		// Each call builds a new Factory closing over the given dictionary; nothing is cached
		// between calls.
		return new Factory(d_silver_core_Ord_a0);
	}

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public final COrd d_silver_core_Ord_a0;

		public Factory(final COrd d_silver_core_Ord_a0) {
			this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		}

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return Psort.invoke(originCtx, this.d_silver_core_Ord_a0, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The built type is [a] -> [a] with one shared variable; this rep does not include the
			// Ord constraint.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:sort";
		}
	}
}
