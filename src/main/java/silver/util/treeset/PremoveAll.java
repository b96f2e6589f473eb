/*
 * Implements the list-and-set function removeAll as a runtime node. The node holds its list and
 * set as children that may not be evaluated yet. The static invoke copies the set's TreeMap and
 * deletes each listed element's key. The static Factory passes an argument array to invoke and
 * describes the function's type. Each child getter forces its field through Util.demand and writes
 * the forced value back, so later calls reuse that value instead of the original thunk. The
 * attribute tables are static, so every instance shares them.
 */
package silver.util.treeset;

import common.ConsCell;
import common.Util;
import common.rawlib.RawTreeMap;

import java.util.TreeMap;

/**
 * Function removeAll([a], Set<a>) returning Set<a>: the set without the listed elements.
 */
public final class PremoveAll extends common.FunctionNode {
	/**
	 * Child indices used by getChild and getChildLazy: 0 is the list and 1 is the set.
	 */
	public static final int i_l = 0;
	public static final int i_s = 1;
	/**
	 * Every local-attribute array below takes this count as its length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_removeAll;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two slots, one per child; the inner arrays are left null here.
	 */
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

	private Object child_l;
	private Object child_s;

	public PremoveAll(final Object l, final Object s) {
		this.child_l = l;
		this.child_s = s;
	}

	/**
	 * Overwrites the field with the forced value, so later calls and getChildLazy see the ConsCell
	 * rather than the thunk; a forced value of another type fails the cast.
	 */
	public final ConsCell getChild_l() {
		final ConsCell result = (ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final TreeMap<Object, ConsCell> getChild_s() {
		final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	/**
	 * Index 0 forces the list and 1 forces the set; any other index returns null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_l();
		case 1:
			return getChild_s();
		default:
			break;
		}
		return null;
	}

	/**
	 * Uses the same indices as getChild but returns the field as it is stored, which stays the
	 * unevaluated thunk until getChild_l or getChild_s has forced it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_l;
		case 1:
			return child_s;
		default:
			break;
		}
		return null;
	}

	/**
	 * The switch has only a default branch, so every index yields null.
	 */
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

	/**
	 * A plain lookup in the shared static table: a key outside the array throws, and a slot nobody
	 * filled gives null.
	 */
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
		return "silver:util:treeset:removeAll";
	}

	/**
	 * Passing the TreeMap to the constructor picks the SortedMap overload, so the copy keeps the
	 * source's ordering. Removing a key that is absent does nothing, which makes repeats in l
	 * harmless. For example, s = {1, 2, 3} and l = [2, 2, 5] give {1, 3}. Any failure, including a
	 * key the map's ordering cannot compare, is rethrown as a TraceException naming the function.
	 */
	public static TreeMap<Object, ConsCell> invoke(final common.OriginContext originCtx, final Object l0, final Object s0) {
		try {
			// A new set: s without any element of l. The given set is left as it was, and elements
			// of l that are not in s are ignored.
			final TreeMap<Object, ConsCell> result = new TreeMap<Object, ConsCell>(Util.<TreeMap<Object, ConsCell>>demand(s0));
			for (ConsCell c = Util.<ConsCell>demand(l0); !c.nil(); c = c.tail()) {
				result.remove(c.head());
			}
			return result;
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treeset:removeAll", t);
		}
	}

	/**
	 * One shared factory, used where the function is applied by reference.
	 */
	public static final common.NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();

	public static final class Factory extends common.NodeFactory<TreeMap<Object, ConsCell>> {
		@Override
		public final TreeMap<Object, ConsCell> invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Arguments are positional: children[0] is the list and children[1] the set; named
			// arguments are not read.
			return PremoveAll.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep a = new common.VarTypeRep();
			// Builds the curried type of a two-argument function from [a] and Set a to Set a. The
			// single VarTypeRep object a is shared by the list, the set and the result, which ties
			// their element types together.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), a));
		}

		@Override
		public final String toString() {
			return "silver:util:treeset:removeAll";
		}
	}
}
