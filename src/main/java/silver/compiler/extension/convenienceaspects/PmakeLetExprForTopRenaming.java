/*
 * Wraps an expression in a let that binds a given name to the aspect's left-hand side. The already
 * decorated ConvAspectLHS supplies its aspectName and aspectType synthesized attributes, both read
 * lazily. These are assembled into a single assignment of the form name :: type =
 * reference-to-aspectName, placed around the body e. Apart from demanding the left-hand side
 * itself, the whole tree is built inside thunks, so the name, type, body and location are not
 * forced until the resulting expression is used. The "::" and "=" tokens get bogusLoc, while every
 * other constructed node gets the caller's location.
 */
package silver.compiler.extension.convenienceaspects;

/**
 * Function makeLetExprForTopRenaming(Name, Decorated ConvAspectLHS, Expr, Location) returning Expr:
 * e in the scope of a let that binds name to the aspect's left-hand side, with the aspect's type, so
 * a rule whose head pattern is a variable can refer to the tree by that variable.
 */
public final class PmakeLetExprForTopRenaming extends common.FunctionNode {
	/**
	 * Child indices, in the same order as the constructor, getChild and the factory's children
	 * array.
	 */
	public static final int i_name = 0;
	public static final int i_aspectLHS = 1;
	public static final int i_e = 2;
	public static final int i_loc = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeLetExprForTopRenaming;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_name;
	/**
	 * Unlike the other three children, this one is expected to be an already decorated node, which
	 * is why its getter casts to DecoratedNode.
	 */
	private Object child_aspectLHS;
	private Object child_e;
	private Object child_loc;

	public PmakeLetExprForTopRenaming(final Object c_name, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
		child_name = c_name;
		child_aspectLHS = c_aspectLHS;
		child_e = c_e;
		child_loc = c_loc;
	}

	public final silver.compiler.definition.core.NName getChild_name() {
		final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_name);
		child_name = result;
		return result;
	}

	/**
	 * The cast targets DecoratedNode rather than a nonterminal class, because the argument arrives
	 * decorated; passing an undecorated node would fail here.
	 */
	public final common.DecoratedNode getChild_aspectLHS() {
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_aspectLHS);
		child_aspectLHS = result;
		return result;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
		child_e = result;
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
			return getChild_name();
		case 1:
			return getChild_aspectLHS();
		case 2:
			return getChild_e();
		case 3:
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
			return child_name;
		case 1:
			return child_aspectLHS;
		case 2:
			return child_e;
		case 3:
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
		return 4;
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
		return "silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming";
	}

	/**
	 * Only c_aspectLHS is demanded eagerly, because its attributes are needed to build the tree.
	 * c_name, c_e and c_loc are passed on unforced, so an error in them appears only when the let
	 * is evaluated.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object c_name, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
		try {
			// let name :: <aspect type> = <aspect left-hand side> in e end
			final common.DecoratedNode lhs = (common.DecoratedNode) common.Util.demand(c_aspectLHS);
			// contextSynthesizedLazy returns the attribute without forcing it. Neither the name
			// nor the type is computed unless the let's assignment is used.
			final Object lhsName = lhs.contextSynthesizedLazy(Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
			// The aspect's type becomes the declared type of the let binding, so the bound
			// variable has the same type as the aspect's left-hand side.
			final Object lhsType = lhs.contextSynthesizedLazy(Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
			// The let has one assignment whose right side is a plain reference, built from the
			// aspect's name, and whose body is c_e. For example, with name t and an aspect named
			// top, the result reads as let t :: <aspect type> = top in e.
			return new silver.compiler.modification.let_fix.Pletp(false,
				new common.Thunk<Object>(() -> new silver.compiler.modification.let_fix.PassignExpr(false, c_name,
					new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(originCtx)),
					lhsType,
					new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), silver.core.PbogusLoc.invoke(originCtx)),
					new common.Thunk<Object>(() -> new silver.compiler.definition.core.PbaseExpr(false,
						new common.Thunk<Object>(() -> new silver.compiler.definition.core.PqNameId(false, lhsName, c_loc)), c_loc)),
					c_loc)),
				c_e, c_loc);
		} catch (final Throwable t) {
			// Any failure while demanding the left-hand side or building the nodes is reported
			// under this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming", t);
		}
	}

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// The children array must hold name, aspect left-hand side, body and location in that
			// order; named arguments are ignored.
			return PmakeLetExprForTopRenaming.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.TypeRep getType() {
			// Encodes Name -> Decorated ConvAspectLHS -> Expr -> Location -> Expr. The
			// DecoratedTypeRep on the second parameter records that this argument is expected to
			// be a decorated tree.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming";
		}
	}
}
