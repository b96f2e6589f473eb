/*
 * Builds a named-argument expression from a pair. The pair is decorated once at the top node. Its
 * first component becomes a qualified name and its second becomes the argument expression. One
 * lazily made bogus location serves every token. The static invoke does the work, and the nested
 * factory lets generic callers reach it with a child array.
 */
package silver.compiler.definition.core;

/**
 * Function mkAnnoExpr(Pair<String Expr>) returning AnnoExpr: the named argument fst = snd, with the
 * name made by qName and every token at a bogus location.
 */
public final class PmkAnnoExpr extends common.FunctionNode {
	/**
	 * Index of the only child. It matches case 0 in getChild and getChildLazy and the single row
	 * of each child table sized 1.
	 */
	public static final int i_p = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_mkAnnoExpr;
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
	 * Holds the argument as passed, possibly a thunk, until getChild_p forces it. The field is
	 * then overwritten with the forced value, so later reads skip the demand.
	 */
	private Object child_p;

	public PmkAnnoExpr(final Object c_p) {
		child_p = c_p;
	}

	public final Object getChild_p() {
		final Object result = (Object) common.Util.demand(child_p);
		child_p = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 yields null rather than an error.
		switch (index) {
		case 0:
			return getChild_p();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// Returns the stored form without forcing it, so a thunk that has not been evaluated
			// stays that way.
			return child_p;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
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
		return "silver:compiler:definition:core:mkAnnoExpr";
	}

	public static NAnnoExpr invoke(final common.OriginContext originCtx, final Object c_p) {
		try {
			// The pair is forced and decorated here, once, with no inherited attributes. The fst
			// and snd thunks below both read this one decorated node.
			final common.DecoratedNode p = ((common.Decorable) common.Util.demand(c_p)).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
			// This one thunk is passed to the name, the '=' token, the argument and the AnnoExpr
			// itself, so all four refer to the same location value.
			final Object l = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return silver.core.PbogusLoc.invoke(originCtx);
			}});
			// Each child of the AnnoExpr is wrapped in its own thunk, so the name, the token and
			// the argument are built only when something demands them.
			return new PannoExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PqName.invoke(originCtx, l, p.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
			}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The location is forced here because the terminal constructor takes an NLocation,
				// not a thunk.
				return new TEqual_t(new common.StringCatter("="), (silver.core.NLocation) common.Util.demand(l));
			}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new PpresentAppExpr(false, p.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair), l);
			}}), l);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:mkAnnoExpr", t);
		}
	}

	public static final common.NodeFactory<NAnnoExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAnnoExpr> {
		@Override
		public final NAnnoExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children arrive by position: only index 0 is read, and the array of named arguments
			// is ignored.
			return PmkAnnoExpr.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Builds a one-argument function type by applying the function constructor first to
			// Pair<String Expr> and then to the result type AnnoExpr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:mkAnnoExpr";
		}
	}
}
