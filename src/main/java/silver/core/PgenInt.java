/*
 * Implements genInt, which takes no arguments and returns successive integers from a counter held
 * in a static field, so the count is shared by every caller in the JVM run rather than by one
 * node. The instance tables are all sized for zero children, and the child accessors answer null
 * for any index. The Factory ignores the children array and calls the static invoke.
 */
package silver.core;

/**
 * Function genInt() returning Integer: a fresh number on every call, counting up from 0.
 */
public final class PgenInt extends common.FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_core_genInt;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The node carries no state; only the static counter changes between calls.
	 */
	public PgenInt() {
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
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
		// Zero children, matching the empty child tables and the empty childInhContextTypeVars.
		return 0;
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
		return "silver:core:genInt";
	}

	public static Integer invoke(final common.OriginContext originCtx) {
		try {
			// getAndIncrement returns the old value and adds one atomically, so the first call
			// gives 0, the next 1, and concurrent callers each get a different number; originCtx
			// is not used. AtomicInteger arithmetic wraps, so the value after 2147483647 is
			// -2147483648.
			return Integer.valueOf(counter.getAndIncrement());
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:genInt", t);
		}
	}

	/**
	 * Shared by every call in the run, so two calls never give the same number.
	 */
	private static final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger(0);

	/**
	 * One shared, stateless factory; every invoke through it advances the same counter.
	 */
	public static final common.NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Integer> {
		@Override
		public final Integer invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children and named arguments are ignored, since the function has no parameters.
			return PgenInt.invoke(originCtx);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Type () -> Integer: a zero-argument function type applied to the Integer base type.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("Integer"));
		}

		@Override
		public final String toString() {
			return "silver:core:genInt";
		}
	}
}
