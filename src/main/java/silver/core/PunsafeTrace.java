/*
 * Produces a value only after forcing an IO token. The static invoke demands the token child
 * first, which runs whatever effects its thunk holds, then demands and returns the value child, so
 * those effects happen before the value exists. Node instances keep both children as lazy objects,
 * and each typed getter overwrites its field with the demanded result so later reads skip
 * evaluation. Factory unpacks children[0] and children[1] into invoke, and getType gives the shape
 * a -> IOToken -> a.
 */
package silver.core;

/**
 * Function unsafeTrace(a, IOToken) returning a: runs the effects behind the token first, then gives the value.
 */
public final class PunsafeTrace extends common.FunctionNode {
	/**
	 * Child positions; these match the getChild switch cases and the Factory's array slots.
	 */
	public static final int i_val = 0;
	public static final int i_act = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unsafeTrace;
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

	private Object child_val;
	private Object child_act;

	public PunsafeTrace(final Object val, final Object act) {
		child_val = val;
		child_act = act;
	}

	public final Object getChild_val() {
		// Demand the thunk, then store the result back so a second call returns the cached value
		// without re-evaluating.
		final Object result = common.Util.demand(child_val);
		child_val = result;
		return result;
	}

	public final common.IOToken getChild_act() {
		// The cast means a non-token value here fails with ClassCastException at first access.
		final common.IOToken result = (common.IOToken) common.Util.demand(child_act);
		child_act = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_val();
		case 1:
			return getChild_act();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// Returns the raw field, which is still a thunk until getChild_val has run and the
			// value after that.
			return child_val;
		case 1:
			return child_act;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Neither child has a declaration site, so every index yields null.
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
		return "silver:core:unsafeTrace";
	}

	public static Object invoke(final common.OriginContext originCtx, final Object c_val, final Object c_act) {
		try {
			// The demanded token is discarded; only the evaluation matters, and it has to come
			// before the next line to keep the effect ahead of the value.
			common.Util.demand(c_act);
			return common.Util.demand(c_val);
		} catch (final Throwable t) {
			// Errors from either demand are wrapped with the function name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:unsafeTrace", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PunsafeTrace.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// One type variable serves as both the first parameter and the result, so an Integer
			// argument types the whole call as Integer.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), new common.BaseTypeRep("silver:core:IOToken")), tv_a);
		}

		@Override
		public final String toString() {
			return "silver:core:unsafeTrace";
		}
	}
}
