/*
 * Adds a list of key/value pairs to a map, packaged both as a two-child function node and as a
 * static invoke that the factory calls directly. The children are the pair list and the map, and
 * each may be an unevaluated thunk. Each getter forces its child once and caches the value in the
 * field. invoke demands both arguments and passes them to the runtime's tree-map add, so the map's
 * values are ConsCell lists. Failures are wrapped with the function's name.
 */
package silver.util.treemap;

import common.ConsCell;
import common.Util;
import common.rawlib.RawTreeMap;

import java.util.TreeMap;

/**
 * Function add([Pair<k, v>], Map<k, v>) returning Map<k, v>: the map with every pair of the list
 * added.
 */
public final class Padd extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int i_m = 1;
	/**
	 * Read from Init at class load; it sizes every local array below, which are empty when the
	 * count is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_add;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * No static block fills these per-child arrays, so every entry stays null.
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
	private Object child_m;

	public Padd(final Object l, final Object m) {
		this.child_l = l;
		this.child_m = m;
	}

	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	/**
	 * The cast is unchecked: the forced value is taken to be a map whose values are ConsCell
	 * lists, as RawTreeMap builds them.
	 */
	public final TreeMap<Object, ConsCell> getChild_m() {
		final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(child_m);
		child_m = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_l();
		case 1:
			return getChild_m();
		default:
			break;
		}
		// Indices other than 0 and 1 give null.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_l;
		case 1:
			return child_m;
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
		// No index has a case, so no child has a decoration site.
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
		return "silver:util:treemap:add";
	}

	public static TreeMap<Object, ConsCell> invoke(final common.OriginContext originCtx, final Object l0, final Object m0) {
		try {
			// A new map: the given one is left as it was. Each pair's value goes in front of the
			// values already under its key, so a later addition is looked up first.
			return RawTreeMap.add(Util.<ConsCell>demand(l0), Util.<TreeMap<Object, ConsCell>>demand(m0));
		} catch (final Throwable t) {
			// Any Throwable, including a failure while forcing the list or the map, is rethrown
			// wrapped with the function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treemap:add", t);
		}
	}

	public static final common.NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();

	public static final class Factory extends common.NodeFactory<TreeMap<Object, ConsCell>> {
		@Override
		public final TreeMap<Object, ConsCell> invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Named arguments are ignored; the children are passed unforced and invoke demands
			// them.
			return Padd.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep k = new common.VarTypeRep();
			final common.VarTypeRep v = new common.VarTypeRep();
			// Fresh k and v on each call, shared across the three positions: [Pair<k, v>] and
			// Map<k, v> to Map<k, v>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), k), v))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), k), v)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), k), v));
		}

		@Override
		public final String toString() {
			return "silver:util:treemap:add";
		}
	}
}
