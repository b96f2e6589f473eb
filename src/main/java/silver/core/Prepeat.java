/*
 * Builds a list that holds one value n times. The static invoke demands only the count. It puts
 * the original, undemanded value argument into every cell, so all cells share that one object.
 * Factory exposes the function as a value of type a, Integer to [a]. Node instances keep lazy
 * children, which their getters demand and cache.
 */
package silver.core;

/**
 * Function repeat(a, Integer) returning [a]: a list of n copies of the value; the value is shared and stays lazy.
 */
public final class Prepeat extends common.FunctionNode {
	public static final int i_v = 0;
	public static final int i_n = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_repeat;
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

	private Object child_v;
	private Object child_n;

	public Prepeat(final Object v, final Object n) {
		child_v = v;
		child_n = n;
	}

	/**
	 * Returned as Object because the element type is the type variable a, and cached back into
	 * child_v once demanded.
	 */
	public final Object getChild_v() {
		final Object result = common.Util.demand(child_v);
		child_v = result;
		return result;
	}

	/**
	 * Demands n, casts it to Integer and caches it back. A value that is not an Integer throws
	 * ClassCastException.
	 */
	public final Integer getChild_n() {
		final Integer result = (Integer) common.Util.demand(child_n);
		child_n = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_v();
		case 1:
			return getChild_n();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_v;
		case 1:
			return child_n;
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
		return "silver:core:repeat";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_v, final Object c_n) {
		try {
			final int n = ((Integer) common.Util.demand(c_n)).intValue();
			common.ConsCell result = common.ConsCell.nil;
			// Zero or a negative n skips the loop and returns ConsCell.nil. Each pass prepends one
			// cell, so n=3 gives three cells whose heads are all the same c_v. The order does not
			// matter because every head is the same object.
			for (int i = 0; i < n; i++) {
				// c_v goes into the cell as given, without being demanded, so repeat(v, 0) or a
				// caller that never reads the heads never evaluates v.
				result = new common.ConsCell(c_v, result);
			}
			return result;
		} catch (final Throwable t) {
			// Any Throwable from demanding or unboxing the count is rethrown as a TraceException
			// that names the function and keeps the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:repeat", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return Prepeat.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The result list's element type is the same variable tv_a as the value argument, and
			// the count is the base type Integer.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:repeat";
		}
	}
}
