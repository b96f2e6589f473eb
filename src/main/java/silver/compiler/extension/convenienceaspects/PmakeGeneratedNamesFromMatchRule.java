/*
 * Builds a list of Name nodes, one for each sub-pattern of the production pattern at the head of a
 * match rule, named "__generated_" followed by the index. The head pattern is extracted and
 * wrapped in a one-element pattern list. The sub-pattern lists of its production patterns are then
 * extracted and flattened into a single list, and only the length of that list is used. Every name
 * carries the given location. The rest of the class stores the two children lazily and answers the
 * function-node interface.
 */
package silver.compiler.extension.convenienceaspects;

/**
 * Function makeGeneratedNamesFromMatchRule(MatchRule, Location) returning [Name]: fresh parameter
 * names __generated_0, __generated_1, ... for the children of the production that the rule's head
 * pattern matches, all placed at loc. They name the generated aspect's children and the scrutinees
 * of its case expression alike.
 */
public final class PmakeGeneratedNamesFromMatchRule extends common.FunctionNode {
	/**
	 * Child indices: the match rule comes first and the location second.
	 */
	public static final int i_mr = 0;
	public static final int i_loc = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule;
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

	/**
	 * Holds an unevaluated thunk until getChild_mr forces it and stores the result back.
	 */
	private Object child_mr;
	private Object child_loc;

	public PmakeGeneratedNamesFromMatchRule(final Object c_mr, final Object c_loc) {
		child_mr = c_mr;
		child_loc = c_loc;
	}

	public final silver.compiler.extension.patternmatching.NMatchRule getChild_mr() {
		final silver.compiler.extension.patternmatching.NMatchRule result = (silver.compiler.extension.patternmatching.NMatchRule) common.Util.demand(child_mr);
		child_mr = result;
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
			return getChild_mr();
		case 1:
			return getChild_loc();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_mr;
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
		return "silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_mr, final Object c_loc) {
		try {
			// One name per child of the production the rule's head pattern matches: the sub-patterns of the
			// head production pattern, numbered from 0.
			final common.ConsCell subs = (common.ConsCell) common.Util.demand(PcollectPatternsFromPatternList.invoke(originCtx,
				new common.Thunk<Object>(() -> PextractSubPatternListsFromProdPatterns.invoke(originCtx,
					new common.Thunk<Object>(() -> new silver.compiler.extension.patternmatching.PpatternList_one(false,
						new common.Thunk<Object>(() -> PextractHeadPatternFromMatchRule.invoke(originCtx, c_mr)), c_loc)))),
				common.ConsCell.nil));
			// Names are gathered in array order first, because a ConsCell list can only be built
			// by prepending; the second loop restores the order.
			final java.util.List<Object> names = new java.util.ArrayList<>();
			int i = 0;
			// i rises by one per cell and only the cell count matters, so the sub-patterns
			// themselves are never inspected. For example, three sub-patterns give __generated_0,
			// __generated_1 and __generated_2, and an empty list gives nil.
			for (common.ConsCell l = subs; !l.nil(); l = l.tail(), i++)
				names.add(silver.compiler.definition.core.Pname.invoke(originCtx, new common.StringCatter("__generated_" + i), c_loc));
			common.ConsCell result = common.ConsCell.nil;
			// Prepending from the last index down keeps the ascending order: j = 2, 1, 0 produces
			// [__generated_0, __generated_1, __generated_2].
			for (int j = names.size() - 1; j >= 0; j--)
				result = new common.ConsCell(names.get(j), result);
			return result;
		} catch (final Throwable t) {
			// Any failure in extraction or name building surfaces with this function's name
			// attached.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children[0] must be the match rule and children[1] the location; named arguments are
			// ignored.
			return PmakeGeneratedNamesFromMatchRule.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.TypeRep getType() {
			// Encodes MatchRule -> Location -> [Name], where the list type is an application of
			// the "[]" constructor to Name.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new common.BaseTypeRep("silver:core:Location")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Name")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule";
		}
	}
}
