/*
 * Turns a Java list of patterns into the right-nested PatternList syntax tree used by the
 * pattern-matching extension, one element per level. The static invoke does the work. The Factory
 * lets invoke be called through a generic NodeFactory with a children array. The instance methods
 * expose the two arguments, ps and loc, as the children of a function-call node. Each child field
 * starts as the value given to the constructor and is replaced by its demanded value the first
 * time its typed getter reads it.
 */
package silver.compiler.extension.convenienceaspects;

/**
 * Function makePatternListFromListofPatterns([Pattern], Location) returning PatternList: the
 * patterns as a comma-separated pattern list in the same order, placed at loc.
 */
public final class PmakePatternListFromListofPatterns extends common.FunctionNode {
	/**
	 * Child indices, matching the case labels in getChild and getChildLazy: 0 is the pattern list,
	 * 1 the location.
	 */
	public static final int i_ps = 0;
	public static final int i_loc = 1;
	/**
	 * Sizes every local-attribute table below, so all of those arrays share one length; the count
	 * comes from this package's Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makePatternListFromListofPatterns;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Outer length 2, one slot per child; the inner arrays are not created here.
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

	/**
	 * Holds either the value passed to the constructor, which may be an unevaluated thunk, or,
	 * once getChild_ps has run, the demanded ConsCell.
	 */
	private Object child_ps;
	private Object child_loc;

	public PmakePatternListFromListofPatterns(final Object c_ps, final Object c_loc) {
		child_ps = c_ps;
		child_loc = c_loc;
	}

	public final common.ConsCell getChild_ps() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_ps);
		// Storing the demanded value back means later calls, and getChildLazy, see the evaluated
		// list instead of demanding it again.
		child_ps = result;
		return result;
	}

	public final silver.core.NLocation getChild_loc() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_loc);
		child_loc = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_ps();
		case 1:
			return getChild_loc();
		default:
			break;
		}
		// Any index other than 0 or 1 yields null rather than an exception.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// Returns the stored form without forcing it, so a child not yet read through
			// getChild_ps comes back unevaluated.
			return child_ps;
		case 1:
			return child_loc;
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
		// No child has a declaration site here, so every index gives null.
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
		return "silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns";
	}

	/**
	 * ps is demanded at once to choose the case. loc is never forced here and is handed unchanged
	 * to every node built, all the way down the recursion.
	 */
	public static silver.compiler.extension.patternmatching.NPatternList invoke(final common.OriginContext originCtx, final Object c_ps, final Object c_loc) {
		try {
			final common.ConsCell ps = (common.ConsCell) common.Util.demand(c_ps);
			if (ps.nil())
				return new silver.compiler.extension.patternmatching.PpatternList_nil(false, c_loc);
			// Cases by length: an empty list gives nil and [p1] gives one(p1). A longer list such
			// as [p1, p2, p3] falls through to give more(p1, ',', more(p2, ',', one(p3))).
			if (ps.tail().nil())
				return new silver.compiler.extension.patternmatching.PpatternList_one(false, ps.head(), c_loc);
			// The comma token gets a bogus location rather than loc. Both the comma and the rest
			// of the list are thunks, so the recursive call on the tail runs only when that part
			// of the tree is demanded.
			return new silver.compiler.extension.patternmatching.PpatternList_more(false, ps.head(),
				new common.Thunk<Object>(() -> new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), silver.core.PbogusLoc.invoke(originCtx))),
				new common.Thunk<Object>(() -> PmakePatternListFromListofPatterns.invoke(originCtx, ps.tail(), c_loc)), c_loc);
		} catch (final Throwable t) {
			// Any failure in the branches above is wrapped with the function's name. A failure
			// inside the thunks surfaces later, when they are forced, outside this try.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns", t);
		}
	}

	public static final common.NodeFactory<silver.compiler.extension.patternmatching.NPatternList> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.extension.patternmatching.NPatternList> {
		@Override
		public final silver.compiler.extension.patternmatching.NPatternList invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Positional children map to ps and loc; the named-argument array is not read.
			return PmakePatternListFromListofPatterns.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.TypeRep getType() {
			// Builds the curried type [Pattern] -> Location -> PatternList by applying a
			// two-argument function type to the list type, then to Location, then to the result
			// type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns";
		}
	}
}
