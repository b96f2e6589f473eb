/*
 * Removes from a second list every element that an Eq dictionary's eq reports equal to any element
 * of a first list, and keeps the other elements of the second list in order. Callers build a
 * PremoveAll node holding the dictionary and lazy children, or call the static invoke directly.
 * Factory binds one dictionary so the function can be passed as a value of type [a], [a] to [a].
 * invoke demands the removal list once and walks the second list once. For each head it scans the
 * removal list through eq, then rebuilds the kept heads into a new list.
 */
package silver.core;

/**
 * Function removeAll([a], [a]) returning [a] for an Eq element type: the second list without the elements that occur in the first.
 */
public final class PremoveAll extends common.FunctionNode {
	public static final int i_xs = 0;
	public static final int i_l = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_removeAll;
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
	 * This is the Eq dictionary for the element type, fixed at construction. The static invoke
	 * receives the dictionary as a parameter instead of reading this field.
	 */
	public final CEq d_silver_core_Eq_a0;
	private Object child_xs;
	private Object child_l;

	public PremoveAll(final CEq d_silver_core_Eq_a0, final Object xs, final Object l) {
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		child_xs = xs;
		child_l = l;
	}

	/**
	 * Both list getters cast the demanded value to ConsCell and cache it back. A value of any
	 * other type throws ClassCastException.
	 */
	public final common.ConsCell getChild_xs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_xs);
		child_xs = result;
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
			return getChild_xs();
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
			return child_xs;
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
		return "silver:core:removeAll";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_xs, final Object c_l) {
		try {
			final common.NodeFactory<?> eq = (common.NodeFactory<?>) d_silver_core_Eq_a0.getMember_eq();
			// The removal list is demanded once, before the walk. Dropper captures it, so every
			// test scans the same forced list.
			final common.ConsCell toRemove = (common.ConsCell) common.Util.demand(c_xs);
			final class Dropper { boolean drop(final common.OriginContext originCtx, final common.NodeFactory<?> eq, final Object x) {
				// Scans toRemove from its start for each candidate and returns true at the first
				// match. It calls eq with the removal element first and the candidate second. An
				// empty toRemove never matches, so every element of l is kept. In the worst case
				// there is one eq call per pair, which is len(xs) times len(l).
				for (common.ConsCell r = toRemove; !r.nil(); r = r.tail()) {
					if (((Boolean) eq.invoke(originCtx, new Object[] {r.head(), x}, null)).booleanValue()) {
						return true;
					}
				}
				return false;
			} }
			final Dropper d = new Dropper();
			common.ConsCell l = (common.ConsCell) common.Util.demand(c_l);
			final java.util.ArrayList<Object> kept = new java.util.ArrayList<Object>();
			// Each element of l is kept or dropped on its own, so every occurrence of a removed
			// value goes, and an empty l yields ConsCell.nil.
			while (!l.nil()) {
				final Object x = l.head();
				if (!d.drop(originCtx, eq, x)) {
					kept.add(x);
				}
				l = l.tail();
			}
			// result is always a newly built list, even when nothing was dropped.
			common.ConsCell result = common.ConsCell.nil;
			// Building backwards from the buffer keeps the input order. For example,
			// removeAll([2,3], [1,2,3,4,3]) keeps [1,4]; i=1 gives (4), and i=0 then gives (1,4).
			for (int i = kept.size() - 1; i >= 0; i--) {
				result = new common.ConsCell(kept.get(i), result);
			}
			return result;
		} catch (final Throwable t) {
			// Any Throwable from demanding, casting or calling eq is rethrown as a TraceException
			// that names the function and keeps the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:removeAll", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> getFactory(final CEq d_silver_core_Eq_a0) {
		return new Factory(d_silver_core_Eq_a0);
	}

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public final CEq d_silver_core_Eq_a0;

		public Factory(final CEq d_silver_core_Eq_a0) {
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PremoveAll.invoke(originCtx, this.d_silver_core_Eq_a0, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The first argument, the second argument and the result are all lists over the one
			// fresh variable tv_a.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:removeAll";
		}
	}
}
