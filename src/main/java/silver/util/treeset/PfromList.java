/*
 * Builds a set from a list, packaged both as a one-child function node and as a static invoke that
 * the factory calls directly. The list is the only child. Unlike the map functions, both the node
 * and the factory also hold an Ord dictionary, whose compare orders the set. getFactory therefore
 * makes a factory bound to one dictionary, and that factory passes the dictionary to invoke on
 * each call. The result is a tree map whose keys are the elements.
 */
package silver.util.treeset;

import common.ConsCell;
import common.Util;
import common.rawlib.RawTreeMap;

import java.util.TreeMap;

import silver.core.COrd;

/**
 * Function fromList([a]) returning Set<a>, for an Ord a: the set of the list's elements.
 */
public final class PfromList extends common.FunctionNode {
	public static final int i_l = 0;
	/**
	 * Read from Init at class load; with a count of zero every local array below is empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_fromList;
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
	 * The ordering for the element type, supplied at construction; it is held separately from the
	 * children and is not counted by getNumberOfChildren.
	 */
	public final COrd d_silver_core_Ord_a0;
	private Object child_l;

	public PfromList(final COrd d_silver_core_Ord_a0, final Object l) {
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		this.child_l = l;
	}

	/**
	 * The forced list is cached in the field, so later calls skip evaluation.
	 */
	public final ConsCell getChild_l() {
		final ConsCell result = (ConsCell) common.Util.demand(child_l);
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
		// Any index other than 0 gives null.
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
		return "silver:util:treeset:fromList";
	}

	public static TreeMap<Object, ConsCell> invoke(final common.OriginContext originCtx, final COrd d_silver_core_Ord_a0, final Object l0) {
		try {
			// The set is a tree map ordered by the dictionary's compare, with one key per element;
			// an element given twice is kept once.
			final TreeMap<Object, ConsCell> result = RawTreeMap.empty(d_silver_core_Ord_a0.getMember_compare());
			// The loop stops at the first nil cell, so an empty list gives the empty set. Each
			// element is stored with the empty list as its value. For example, [3, 1, 3] under an
			// integer compare leaves two keys, 1 and 3.
			for (ConsCell c = Util.<ConsCell>demand(l0); !c.nil(); c = c.tail()) {
				result.put(c.head(), ConsCell.nil);
			}
			return result;
		} catch (final Throwable t) {
			// Any Throwable, including a failure inside compare during put, is rethrown wrapped
			// with the function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treeset:fromList", t);
		}
	}

	/**
	 * A new factory on each call, bound to the dictionary given here.
	 */
	public static final common.NodeFactory<TreeMap<Object, ConsCell>> getFactory(final COrd d_silver_core_Ord_a0) {
		return new PfromList.Factory(d_silver_core_Ord_a0);
	}

	public static final class Factory extends common.NodeFactory<TreeMap<Object, ConsCell>> {
		public final COrd d_silver_core_Ord_a0;

		public Factory(final COrd d_silver_core_Ord_a0) {
			this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		}

		@Override
		public final TreeMap<Object, ConsCell> invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// The factory supplies its own stored dictionary; the list child goes in unforced.
			return PfromList.invoke(originCtx, d_silver_core_Ord_a0, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep a = new common.VarTypeRep();
			// Arity 1 and a fresh a on each call: [a] to Set<a>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), a));
		}

		@Override
		public final String toString() {
			return "silver:util:treeset:fromList";
		}
	}
}
