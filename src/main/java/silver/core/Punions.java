/*
 * Computes the union of a list of lists under an Eq dictionary. It takes that dictionary's eq
 * member and hands it, with the list, to PunionsBy.invoke. A Punions node holds the dictionary and
 * a lazy child ls, which getChild_ls forces once and caches. The static arrays are per-production
 * attribute tables that the runtime reads through the overridden getters. Factory carries the
 * dictionary so that a generic call holding only a children array can still reach invoke, and any
 * failure inside invoke is rethrown as a TraceException naming silver:core:unions.
 */
package silver.core;

/**
 * Function unions([[a]]) returning [a] for an Eq element type: unionsBy with the dictionary's eq.
 */
public final class Punions extends common.FunctionNode {
	/**
	 * Index of the only child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_ls = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unions;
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
	 * Eq dictionary for the element type, fixed at construction; invoke uses only its eq member.
	 */
	public final CEq d_silver_core_Eq_a0;
	private Object child_ls;

	public Punions(final CEq d_silver_core_Eq_a0, final Object ls) {
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		child_ls = ls;
	}

	/**
	 * Demands the child and writes the result back into child_ls, so later calls and getChildLazy
	 * see the demanded list instead of the original argument; a value that is not a ConsCell fails
	 * the cast with ClassCastException.
	 */
	public final common.ConsCell getChild_ls() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_ls);
		child_ls = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_ls();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_ls;
		default:
			break;
		}
		return null;
	}

	/**
	 * No case is listed, so every index, including 0, yields null.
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
		return "silver:core:unions";
	}

	/**
	 * The list is passed on unforced, and PunionsBy forces its spine. Any Throwable, including one
	 * raised by getMember_eq, is wrapped so the trace names this function.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_ls) {
		try {
			return PunionsBy.invoke(originCtx, d_silver_core_Eq_a0.getMember_eq(), c_ls);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:unions", t);
		}
	}

	/**
	 * Builds a new Factory on each call, bound to the given dictionary.
	 */
	public static final common.NodeFactory<common.ConsCell> getFactory(final CEq d_silver_core_Eq_a0) {
		return new Factory(d_silver_core_Eq_a0);
	}

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public final CEq d_silver_core_Eq_a0;

		public Factory(final CEq d_silver_core_Eq_a0) {
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}

		/**
		 * children[0] is the ls argument, passed through without being forced.
		 */
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return Punions.invoke(originCtx, this.d_silver_core_Eq_a0, children[0]);
		}

		/**
		 * Builds ([[a]]) -> [a]. tv_a is created on each call, so two calls return types with
		 * distinct variables, while within one call [[a]] and [a] share the same variable.
		 */
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a))), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:unions";
		}
	}
}
