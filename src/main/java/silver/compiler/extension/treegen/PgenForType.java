/*
 * Chooses, for a Silver type t, the expression that generates a random value of that type at the
 * given depth. invoke forces the location and the type, decorates the type if it is not already
 * decorated, and then walks the type's forward chain, looking at the node at each step. A
 * nonterminal or terminal type with no type arguments that specEnv declares yields a call to its
 * local generator, and an application of the list constructor yields pure([]). Any other shape
 * ends the walk with a call to genArb(depth). Building the call and the local's name is delegated
 * to PgenTermLocalDecl.
 */
package silver.compiler.extension.treegen;

/**
 * Function genForType(Location, Decorated Env, Decorated Env, Expr, Type) returning Expr: the
 * generator expression for a random value of type t at the depth given by the expression depth.
 */
public final class PgenForType extends common.FunctionNode {
	/**
	 * These positions must match the order in which the Factory reads its children array.
	 */
	public static final int i_loc = 0;
	public static final int i_env = 1;
	public static final int i_specEnv = 2;
	public static final int i_depth = 3;
	public static final int i_t = 4;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genForType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each argument is stored unforced. The getters below force it and cache the result back into
	 * the field.
	 */
	private Object child_loc;
	private Object child_env;
	private Object child_specEnv;
	private Object child_depth;
	private Object child_t;

	public PgenForType(final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_depth, final Object c_t) {
		child_loc = c_loc;
		child_env = c_env;
		child_specEnv = c_specEnv;
		child_depth = c_depth;
		child_t = c_t;
	}

	public final silver.core.NLocation getChild_loc() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_loc);
		child_loc = result;
		return result;
	}

	public final common.DecoratedNode getChild_env() {
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_env);
		child_env = result;
		return result;
	}

	public final common.DecoratedNode getChild_specEnv() {
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_specEnv);
		child_specEnv = result;
		return result;
	}

	public final silver.compiler.definition.core.NExpr getChild_depth() {
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_depth);
		child_depth = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_t() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_t);
		child_t = result;
		return result;
	}

	/**
	 * Each argument is forced before it is returned; any index outside 0 to 4 falls through to
	 * null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_loc();
		case 1:
			return getChild_env();
		case 2:
			return getChild_specEnv();
		case 3:
			return getChild_depth();
		case 4:
			return getChild_t();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_loc;
		case 1:
			return child_env;
		case 2:
			return child_specEnv;
		case 3:
			return child_depth;
		case 4:
			return child_t;
		default:
			break;
		}
		return null;
	}

	/**
	 * No argument has a declaration site, so every index returns null.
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
		return 5;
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
		return "silver:compiler:extension:treegen:genForType";
	}

	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_depth, final Object c_t) {
		try {
			// A nonterminal or terminal of the generator's syntax: its local gen_X(depth). A list: the
			// empty list. Anything else: the Arbitrary instance, silver:util:random:genArb(depth).
			final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(c_loc);
			final Object t0 = common.Util.demand(c_t);
			// A type that is already decorated is used as it is. Otherwise it is decorated at the
			// top node with no inherited attributes, and after that only node classes, children
			// and forwards are read.
			common.DecoratedNode d = t0 instanceof common.DecoratedNode ? (common.DecoratedNode) t0
				: ((common.Decorable) t0).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
			while (true) {
				final common.Node n = d.getNode();
				if (n instanceof silver.compiler.definition.type.PnonterminalType || n instanceof silver.compiler.definition.type.PterminalType) {
					// Child 0 of both type nodes is read as the type's full name. noArgs is always
					// true for a terminal type; for a nonterminal type it is true only when its
					// type-argument list (child 1) is empty.
					final String name = common.Util.demand(n.getChild(0)).toString();
					final boolean noArgs = !(n instanceof silver.compiler.definition.type.PnonterminalType) || ((common.ConsCell) common.Util.demand(n.getChild(1))).nil();
					// The local generator is used only if specEnv returns at least one declaration
					// for the name. For example, a nonterminal with arguments, or one that specEnv
					// does not declare, breaks out of the loop and falls to genArb.
					if (noArgs && !((common.ConsCell) common.Util.demand(silver.compiler.definition.env.PgetTypeDcl.invoke(originCtx, new common.StringCatter(name), c_specEnv))).nil())
						return call(originCtx, genLocalName(name), l, c_depth);
					break;
				}
				// A type application whose constructor child is the list constructor produces pure
				// applied to an empty list literal built at l. Depth is not passed in this case.
				if (n instanceof silver.compiler.definition.type.PappType
						&& d.childDecorated(0).getNode() instanceof silver.compiler.modification.list.PlistCtrType)
					return call(originCtx, "silver:core:pure", l, new silver.compiler.modification.list.PemptyList(false,
						new silver.compiler.modification.list.TLSqr_t(new common.StringCatter("["), l),
						new silver.compiler.modification.list.TRSqr_t(new common.StringCatter("]"), l), l));
				// Any other node is followed through its forward until a recognised shape appears.
				// A node without a forward ends the walk.
				if (!n.hasForward())
					break;
				d = d.forward();
			}
			// The fallback hands depth to the Arbitrary-based generator genArb.
			return call(originCtx, "silver:util:random:genArb", l, c_depth);
		} catch (final Throwable t) {
			// Every Throwable, including errors, is wrapped with the function's name, which adds
			// this call to the evaluation trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:genForType", t);
		}
	}

	/**
	 * Delegates to PgenTermLocalDecl so that both classes build call expressions and local names
	 * in the same way.
	 */
	private static silver.compiler.definition.core.NExpr call(final common.OriginContext originCtx, final String fn, final silver.core.NLocation l, final Object... args) {
		return PgenTermLocalDecl.call(originCtx, fn, l, args);
	}

	private static String genLocalName(final String full) {
		return PgenTermLocalDecl.genLocalName(full);
	}

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PgenForType.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final common.TypeRep getType() {
			// The curried type reads Location -> Decorated Env -> Decorated Env -> Expr -> Type ->
			// Expr, and it has no named parameters.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:treegen:genForType";
		}
	}
}
