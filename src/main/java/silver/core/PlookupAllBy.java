/*
 * Collects, in list order, the second component of every pair whose first component the caller's
 * equality function accepts against a key. The static invoke does the work, and the Factory
 * exposes it as a first-class function value with a polymorphic type. The instance side stores the
 * three arguments, possibly unevaluated, and serves them through getters that force and cache
 * them. The static attribute tables are sized from Init's local count and shared by all instances.
 */
package silver.core;

/**
 * Function lookupAllBy((a -> a -> Boolean), a, [Pair<a b>]) returning [b]: the snds of every pair whose fst equals the key, in order.
 */
public final class PlookupAllBy extends common.FunctionNode {
	public static final int i_eq = 0;
	public static final int i_key = 1;
	public static final int i_lst = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_lookupAllBy;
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
	 * Arguments may be thunks until a getter forces one and writes the forced value back.
	 */
	private Object child_eq;
	private Object child_key;
	private Object child_lst;

	public PlookupAllBy(final Object eq, final Object key, final Object lst) {
		child_eq = eq;
		child_key = key;
		child_lst = lst;
	}

	public final Object getChild_eq() {
		final Object result = common.Util.demand(child_eq);
		child_eq = result;
		return result;
	}

	public final Object getChild_key() {
		final Object result = common.Util.demand(child_key);
		child_key = result;
		return result;
	}

	public final common.ConsCell getChild_lst() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_lst);
		child_lst = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_eq();
		case 1:
			return getChild_key();
		case 2:
			return getChild_lst();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_eq;
		case 1:
			return child_key;
		case 2:
			return child_lst;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No argument has a declaration site; the empty switch always falls through to null.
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
		return "silver:core:lookupAllBy";
	}

	/**
	 * Walks the whole list before building the result, so the list must be finite. Each element is
	 * decorated at the top with no inherited attributes, and its fst and snd are read as
	 * synthesized attributes. eq gets the key as passed, unforced, first and the pair's fst
	 * second. Any Throwable, including a cast failure from a non-Boolean eq result, is wrapped in
	 * a TraceException naming this function.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_eq, final Object c_key, final Object c_lst) {
		try {
			final common.NodeFactory<?> eq = (common.NodeFactory<?>) common.Util.demand(c_eq);
			final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
			for (common.ConsCell l = (common.ConsCell) common.Util.demand(c_lst); !l.nil(); l = l.tail()) {
				final common.DecoratedNode p = ((common.Decorable) l.head()).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
				if (((Boolean) eq.invoke(originCtx, new Object[] {c_key, p.synthesized(Init.silver_core_fst__ON__silver_core_Pair)}, null)).booleanValue()) {
					found.add(p.synthesized(Init.silver_core_snd__ON__silver_core_Pair));
				}
			}
			// Prepends from the back so the order is kept: with pairs (1,a),(2,b),(1,c) and key 1,
			// found is [a,c]; i=1 gives [c], then i=0 gives [a,c]. An empty list or no match
			// leaves found empty and returns nil.
			common.ConsCell result = common.ConsCell.nil;
			for (int i = found.size() - 1; i >= 0; i--) {
				result = new common.ConsCell(found.get(i), result);
			}
			return result;
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:lookupAllBy", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Reads only the first three children; further entries and named arguments are
			// ignored.
			return PlookupAllBy.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Fresh type variables on each call; tv_a is shared by eq's two arguments, the key and
			// the pairs' fst, and tv_b by the pairs' snd and the result list.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), tv_a), new common.BaseTypeRep("Boolean"))), tv_a), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), tv_a), tv_b))), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_b));
		}

		@Override
		public final String toString() {
			return "silver:core:lookupAllBy";
		}
	}
}
