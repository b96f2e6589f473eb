/*
 * Exposes list length as a function of one argument. The static invoke forces its argument to a
 * ConsCell and returns that cell's length(). The node form holds the list child lazily and forces
 * it on request. Factory lets the runtime call invoke with a child array and reports a type that
 * is polymorphic in the element type.
 */
package silver.core;

public final class PlistLength extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listLength;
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
	 * Stored unevaluated until getChild_l replaces it with the demanded ConsCell.
	 */
	private Object child_l;

	public PlistLength(final Object l) {

		child_l = l;
	}

	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists, so any other index returns null.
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
		// The switch has only a default case, so every index returns null.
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
		return "silver:core:listLength";
	}

	public static Integer invoke(final common.OriginContext originCtx, final Object l0) {
		try {
			// demand forces l0 before the cast. A value that is not a list causes a
			// ClassCastException, and it, like any Throwable from length(), is wrapped in a
			// TraceException that names this function. originCtx is not used.
			return ((common.ConsCell) common.Util.demand(l0)).length();
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:listLength", t);
		}
	}

	public static final common.NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Integer> {
		@Override
		public final Integer invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Only children[0] is read; namedNotApplicable is ignored.
			return PlistLength.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A new VarTypeRep is created on each call, which leaves the element type open. The
			// resulting type reads [a] -> Integer for any element type a.
			final common.VarTypeRep freshTypeVar_500 = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}),
					new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_500)), new common.BaseTypeRep("Integer"));
		}

		@Override
		public final String toString() {
			return "silver:core:listLength";
		}
	}
}
