/*
 * Finds where one string first appears inside another by handing the demanded texts to
 * String.indexOf. Each argument sits lazily in its field until a getter demands it and stores the
 * result back. invoke instead demands the values it is passed. The Factory maps children[0] to the
 * needle and children[1] to the haystack, and it reports the type String -> String -> Integer. The
 * static attribute arrays hold one row per child or per local attribute and are read by key
 * without any bounds check of their own.
 */
package silver.core;

/**
 * Function indexOf(String, String) returning Integer: where the needle first occurs in the haystack, or -1.
 */
public final class PindexOf extends common.FunctionNode {
	/**
	 * The needle is child 0 and the haystack is child 1. Swapping them in the Factory would search
	 * the wrong string.
	 */
	public static final int i_needle = 0;
	public static final int i_haystack = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_indexOf;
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

	private Object child_needle;
	private Object child_haystack;

	public PindexOf(final Object needle, final Object haystack) {
		child_needle = needle;
		child_haystack = haystack;
	}

	public final common.StringCatter getChild_needle() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_needle);
		// The demanded value replaces the stored argument, so later getChild calls reuse it.
		child_needle = result;
		return result;
	}

	public final common.StringCatter getChild_haystack() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_haystack);
		child_haystack = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_needle();
		case 1:
			return getChild_haystack();
		default:
			break;
		}
		// Any index outside 0 and 1 yields null.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_needle;
		case 1:
			return child_haystack;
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
		// The switch has only a default branch, so every index returns null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// A key outside the array's range throws ArrayIndexOutOfBoundsException, as the array is
		// indexed directly.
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
		return "silver:core:indexOf";
	}

	public static Integer invoke(final common.OriginContext originCtx, final Object c_needle, final Object c_haystack) {
		try {
			// The needle is demanded before the haystack, and a failure in either one is wrapped
			// below.
			final String needle = ((common.StringCatter) common.Util.demand(c_needle)).toString();
			final String haystack = ((common.StringCatter) common.Util.demand(c_haystack)).toString();
			// The index counts UTF-16 chars from 0. "lo" in "hello" gives 3, a needle that does
			// not appear gives -1, and an empty needle gives 0, because String.indexOf matches the
			// empty string at the start.
			return Integer.valueOf(haystack.indexOf(needle));
		} catch (final Throwable t) {
			// Any Throwable raised while demanding, casting or searching is rethrown inside a
			// TraceException that names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:indexOf", t);
		}
	}

	public static final common.NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Integer> {
		@Override
		public final Integer invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PindexOf.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Built by applying the two-argument function constructor to String and String, with
			// Integer as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer"));
		}

		@Override
		public final String toString() {
			return "silver:core:indexOf";
		}
	}
}
