/*
 * Builds the Silver expression that turns a drawn production index i into a call of that
 * production's generator, as nested if-then-else tests. invoke decorates a fresh node to read its
 * genProd local. For a one-element list it returns that local alone. Otherwise it wraps the local
 * in a test on i, whose then branch applies the same function lazily to the tail with idx + 1. The
 * location, both environments and the nonterminal name pass down the recursion unchanged; only idx
 * and the list change. Each child getter demands its child once and caches the result.
 */
package silver.compiler.extension.treegen;

/**
 * Function generateExprChain(Location, Decorated Env, Decorated Env, String, Integer,
 * [ValueDclInfo]) returning Expr: the body of a nonterminal's generator after drawing the index i
 * of a production: a chain of tests that picks the generator of the i-th production of the list,
 * counting the list's first production as idx.
 */
public final class PgenerateExprChain extends common.FunctionNode {
	/**
	 * Child indices, in constructor and Factory order: loc, env, specEnv, nt, idx, prods.
	 */
	public static final int i_loc = 0;
	public static final int i_env = 1;
	public static final int i_specEnv = 2;
	public static final int i_nt = 3;
	public static final int i_idx = 4;
	public static final int i_prods = 5;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_generateExprChain;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds its child as passed, possibly a thunk, until the matching getter replaces
	 * it with the demanded value.
	 */
	private Object child_loc;
	private Object child_env;
	private Object child_specEnv;
	private Object child_nt;
	private Object child_idx;
	private Object child_prods;

	public PgenerateExprChain(final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_nt, final Object c_idx, final Object c_prods) {
		child_loc = c_loc;
		child_env = c_env;
		child_specEnv = c_specEnv;
		child_nt = c_nt;
		child_idx = c_idx;
		child_prods = c_prods;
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

	public final common.StringCatter getChild_nt() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_nt);
		child_nt = result;
		return result;
	}

	/**
	 * The cast throws ClassCastException if the demanded value is not an Integer.
	 */
	public final Integer getChild_idx() {
		final Integer result = (Integer) common.Util.demand(child_idx);
		child_idx = result;
		return result;
	}

	public final common.ConsCell getChild_prods() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_prods);
		child_prods = result;
		return result;
	}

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
			return getChild_nt();
		case 4:
			return getChild_idx();
		case 5:
			return getChild_prods();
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
			return child_nt;
		case 4:
			return child_idx;
		case 5:
			return child_prods;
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
		return 6;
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
		return "silver:compiler:extension:treegen:generateExprChain";
	}

	/**
	 * Worked example with prods [a, b, c] and idx 0: if i != 0 then (if i != 1 then gen(c) else
	 * gen(b)) else gen(a). So i = 0 picks a and i = 1 picks b, while any other i, such as 2 or 7,
	 * falls through to c, the last production.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_nt, final Object c_idx, final Object c_prods) {
		try {
			// For the productions p_idx, p_idx+1, ... of the list: if i != idx then <chain of the rest>
			// else <generator of p_idx> (the genProd local, set up in Init); the last production needs no
			// test. i is the index drawn by the generator of the nonterminal.
			final common.DecoratedNode context = new PgenerateExprChain(c_loc, c_env, c_specEnv, c_nt, c_idx, c_prods).decorate(originCtx);
			// prods is taken as non-empty, because tail() is read before any emptiness test.
			final common.ConsCell prods = (common.ConsCell) common.Util.demand(c_prods);
			// The single-production case demands genProd; in the other case it is stored
			// unevaluated as the else branch.
			final Object genProd = context.localAsIsLazy(Init.silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain);
			// Base case: a list of one production needs no test, so the chain ends with that
			// production's generator.
			if (prods.tail().nil())
				return (silver.compiler.definition.core.NExpr) common.Util.demand(genProd);
			final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(c_loc);
			// idx is demanded only past the base case, so a one-element list never forces it.
			final int idx = ((Integer) common.Util.demand(c_idx)).intValue();
			// Compares the drawn index i, a name that the surrounding generated code must bind,
			// with idx written as a decimal literal. For example, idx 3 gives the token text 3.
			final Object test = new silver.compiler.definition.core.PneqOp(false, PgenTermLocalDecl.nameExpr(originCtx, "i", l),
				new silver.compiler.definition.core.TNEQ_t(new common.StringCatter("!="), l),
				new silver.compiler.definition.core.PintConst(false, new silver.compiler.definition.core.TInt_t(new common.StringCatter(String.valueOf(idx)), l), l), l);
			// The then branch is a Thunk, so the rest of the chain is built only when that child
			// is demanded. A list of n productions gives n - 1 tests, one per level.
			return new silver.compiler.definition.core.PifThenElse(false,
				new silver.compiler.definition.core.TIf_kwd(new common.StringCatter("if"), l), test,
				new silver.compiler.definition.core.TThen_kwd(new common.StringCatter("then"), l),
				new common.Thunk<Object>(() -> PgenerateExprChain.invoke(originCtx, c_loc, c_env, c_specEnv, c_nt, idx + 1, prods.tail())),
				new silver.compiler.definition.core.TElse_kwd(new common.StringCatter("else"), l), genProd, l);
		} catch (final Throwable t) {
			// Any failure, such as a ClassCastException from a demand, is rethrown as a
			// TraceException that names this function and keeps the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:generateExprChain", t);
		}
	}

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children are passed positionally, in i_ order.
			return PgenerateExprChain.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}

		@Override
		public final common.TypeRep getType() {
			// Curried type: Location, Decorated Env, Decorated Env, String, Integer and a list of
			// ValueDclInfo, then Expr. The six parameters match FunctionTypeRep(6, ...) and the
			// child order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:treegen:generateExprChain";
		}
	}
}
