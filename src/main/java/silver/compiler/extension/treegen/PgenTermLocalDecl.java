/*
 * Builds, as a syntax tree, the Silver local declaration of one terminal's random generator, for
 * use inside a generated generator function. invoke decorates a fresh instance of the node so it
 * can read the Init-defined locals te and termDominated. It then assembles the token draw, the
 * retry test and the depth lambda from the static builders further down, and wraps them in a short
 * local declaration. The builders are package-visible and shared; PgenerateExprChain calls
 * nameExpr from here. Children arrive as lazy values, and each getter demands its child once and
 * caches the result in the field.
 */
package silver.compiler.extension.treegen;

/**
 * Function genTermLocalDecl(Location, Decorated Env, Decorated Env, EnvTree<Decorated SyntaxDcl>,
 * String) returning ProductionStmt: the local gen_<terminal> of a generator function, a generator of
 * random tokens of the terminal at a given depth. The dominating terminals of the syntax decide
 * which drawn lexemes must be drawn again (the termDominated local, set up in Init).
 */
public final class PgenTermLocalDecl extends common.FunctionNode {
	/**
	 * Child indices. The constructor arguments, the getChild cases and the Factory children all
	 * follow this same order: loc, env, specEnv, dominating, term.
	 */
	public static final int i_loc = 0;
	public static final int i_env = 1;
	public static final int i_specEnv = 2;
	public static final int i_dominating = 3;
	public static final int i_term = 4;
	/**
	 * Count of locals, taken from Init; it sizes every per-local table below and is the bound for
	 * every key passed to the local getters.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genTermLocalDecl;
	/**
	 * Local names, indexed by local key, as returned by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-child tables with one slot for each of the five children, read by child index through
	 * the getChild...Attributes and getChildTransDecSites methods.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];

	/**
	 * Per-local tables indexed by local key, each of length num_local_attrs; a key outside 0 to
	 * num_local_attrs - 1 makes the matching getter throw ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field first holds the value as passed, possibly an unevaluated thunk. Its getter
	 * then overwrites it with the demanded value, so later getChildLazy calls see the evaluated
	 * form.
	 */
	private Object child_loc;
	private Object child_env;
	private Object child_specEnv;
	private Object child_dominating;
	private Object child_term;

	public PgenTermLocalDecl(final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_dominating, final Object c_term) {
		child_loc = c_loc;
		child_env = c_env;
		child_specEnv = c_specEnv;
		child_dominating = c_dominating;
		child_term = c_term;
	}

	public final silver.core.NLocation getChild_loc() {
		// The cast throws ClassCastException if the demanded value is not an NLocation.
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

	public final Object getChild_dominating() {
		// dominating is kept as a plain Object with no cast, so any demanded value passes here.
		final Object result = (Object) common.Util.demand(child_dominating);
		child_dominating = result;
		return result;
	}

	public final common.StringCatter getChild_term() {
		// term is demanded as a StringCatter; invoke turns it into a String with toString.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_term);
		child_term = result;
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
			return getChild_dominating();
		case 4:
			return getChild_term();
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
			return child_dominating;
		case 4:
			return child_term;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index, in range or not, gives null.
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
		return "silver:compiler:extension:treegen:genTermLocalDecl";
	}

	/**
	 * Returns a new ProductionStmt tree in which every token and node carries the location l
	 * demanded from c_loc.
	 */
	public static silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_dominating, final Object c_term) {
		try {
			// local gen_T :: (RandomGen<T> ::= Integer) = \\depth::Integer ->
			//   silver:core:bind(genArbTerminal(T, silver:core:bogusLoc()),
			//     \\term::T -> if <termDominated> then gen_T(depth) else silver:core:pure(term));
			// A generated token that a dominating terminal's regex also matches would not lex as T, so it
			// is drawn again.
			final common.DecoratedNode context = new PgenTermLocalDecl(c_loc, c_env, c_specEnv, c_dominating, c_term).decorate(originCtx);
			final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(c_loc);
			// term is the terminal's full name and serves twice: as the type T through typeName,
			// and as the local's name through genLocalName. For example, a:b:T gives the type
			// a:b:T and the local gen_a_b_T.
			final String term = common.Util.demand(c_term).toString();
			final Object te = context.localAsIsLazy(Init.silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl);
			// Builds genArbTerminal(te, silver:core:bogusLoc()). The te local fills the slot
			// between the parenthesis and the comma, and the bogusLoc call is built by name
			// through call.
			final Object token = new PgenArbTerminalExpr(false,
				new TGenArbTerminal_t(new common.StringCatter("genArbTerminal"), l),
				new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), l), te,
				new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), l),
				call(originCtx, "silver:core:bogusLoc", l),
				new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), l), l);
			// The then branch calls gen_T by the local's own name with the same depth, so a
			// dominated draw goes through the generator again. The else branch returns the drawn
			// term through silver:core:pure.
			final Object retry = new silver.compiler.definition.core.PifThenElse(false,
				new silver.compiler.definition.core.TIf_kwd(new common.StringCatter("if"), l),
				context.localAsIsLazy(Init.silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl),
				new silver.compiler.definition.core.TThen_kwd(new common.StringCatter("then"), l),
				call(originCtx, genLocalName(term), l, nameExpr(originCtx, "depth", l)),
				new silver.compiler.definition.core.TElse_kwd(new common.StringCatter("else"), l),
				call(originCtx, "silver:core:pure", l, nameExpr(originCtx, "term", l)), l);
			// The outer lambda binds depth::Integer and the inner lambda binds term::T. retry
			// refers to both names, so the strings depth and term here must match the nameExpr
			// references in retry.
			final Object body = lambda(originCtx, "depth", integerType(l),
				call(originCtx, "silver:core:bind", l, token, lambda(originCtx, "term", typeName(term, l), retry, l)), l);
			// The declared name comes from genLocalName(term), the same string that the retry call
			// uses, so the recursive call in the body names this very local.
			return new silver.compiler.extension.convenience.PshortLocalDecl(false,
				new silver.compiler.definition.core.TLocal_kwd(new common.StringCatter("local"), l),
				silver.compiler.definition.core.Pname.invoke(originCtx, new common.StringCatter(genLocalName(term)), l),
				new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), l),
				genFunType(typeName(term, l), l),
				new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), l),
				body,
				new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), l), l);
		} catch (final Throwable t) {
			// Any failure, including a ClassCastException from a demand or cast above, is rethrown
			// as a TraceException that names this function and keeps the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:genTermLocalDecl", t);
		}
	}

	// Builders for the generated syntax; every node is placed at l.

	/** The qualified name full as a type name, e.g. silver:core:RandomGen. */
	static silver.compiler.definition.core.NQNameType qNameType(final String full, final silver.core.NLocation l) {
		// Splits at the first colon and recurses on the rest. For example, silver:core:RandomGen
		// becomes silver, a colon, then core, a colon, then the upper-case id RandomGen. A name
		// with no colon becomes a single PqNameTypeId.
		final int i = full.indexOf(':');
		if (i < 0)
			return new silver.compiler.definition.core.PqNameTypeId(false, new silver.compiler.definition.core.TIdUpper_t(new common.StringCatter(full), l), l);
		return new silver.compiler.definition.core.PqNameTypeCons(false,
			new silver.compiler.definition.core.PnameIdLower(false, new silver.compiler.definition.core.TIdLower_t(new common.StringCatter(full.substring(0, i)), l), l),
			new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), l),
			qNameType(full.substring(i + 1), l), l);
	}

	/** The type expression naming the type full. */
	static silver.compiler.definition.type.syntax.NTypeExpr typeName(final String full, final silver.core.NLocation l) {
		return new silver.compiler.definition.type.syntax.PnominalTypeExpr(false, qNameType(full, l), l);
	}

	/** The type of a generator function: (silver:core:RandomGen<t> ::= Integer). */
	static silver.compiler.definition.type.syntax.NTypeExpr genFunType(final Object t, final silver.core.NLocation l) {
		// RandomGen<t> is built as the named type applied to a one-element type list; t arrives
		// already built, for example as typeName(term, l).
		final Object randomGenOfT = new silver.compiler.definition.type.syntax.PappTypeExpr(false, typeName("silver:core:RandomGen", l),
			new silver.compiler.definition.type.syntax.PbTypeList(false, new silver.compiler.definition.core.TLT_t(new common.StringCatter("<"), l),
				new silver.compiler.definition.type.syntax.PtypeListSingle(false, t, l),
				new silver.compiler.definition.core.TGT_t(new common.StringCatter(">"), l), l), l);
		// Wraps RandomGen<t> as the result on the left of ::=, with a single Integer argument, all
		// in parentheses. This matches the depth parameter of the lambda the local is bound to.
		return new silver.compiler.definition.type.syntax.PfunTypeExpr(false, new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), l),
			new silver.compiler.definition.type.syntax.Ppsignature(false, new silver.compiler.definition.type.syntax.PpresentSignatureLhs(false, randomGenOfT, l),
				new silver.compiler.definition.core.TCCEQ_t(new common.StringCatter("::="), l),
				new silver.compiler.definition.type.syntax.PtypeListSingle(false, integerType(l), l), l),
			new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), l), l);
	}

	/**
	 * The builtin Integer type keyword; it is used both for the depth parameter and for the
	 * generator's argument type.
	 */
	static silver.compiler.definition.type.syntax.NTypeExpr integerType(final silver.core.NLocation l) {
		return new silver.compiler.definition.type.syntax.PintegerTypeExpr(false, new silver.compiler.definition.type.syntax.TInteger_tkwd(new common.StringCatter("Integer"), l), l);
	}

	/** A reference to the (possibly qualified) name n. */
	static silver.compiler.definition.core.NExpr nameExpr(final common.OriginContext originCtx, final String n, final silver.core.NLocation l) {
		// Wraps the name in a base expression; n may contain colons, though i, depth and term as
		// used here do not.
		return new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.definition.core.PqName.invoke(originCtx, l, new common.StringCatter(n)), l);
	}

	/** The call fn(args...). */
	static silver.compiler.definition.core.NExpr call(final common.OriginContext originCtx, final String fn, final silver.core.NLocation l, final Object... args) {
		// Builds the argument list from the back so the arguments keep their order. For example,
		// args (a, b) gives cons(a, cons(b, nil)); with no args the list is nil, which gives fn().
		common.ConsCell es = common.ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--)
			es = new common.ConsCell(args[i], es);
		// The arguments are plain Objects, so built nodes and lazy locals such as token or genProd
		// can be mixed in one call.
		return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(originCtx, l, new common.StringCatter(fn), es);
	}

	/** The one-parameter lambda \\param::type -> body. */
	static silver.compiler.definition.core.NExpr lambda(final common.OriginContext originCtx, final String param, final Object type, final Object body, final silver.core.NLocation l) {
		// The right-hand side list is one element followed by nil, so the lambda always has
		// exactly one typed parameter.
		return new silver.compiler.modification.lambda_fn.Plambda_c(false, new silver.compiler.modification.lambda_fn.TLambda_kwd(new common.StringCatter("\\"), l),
			new silver.compiler.definition.core.PproductionRHSCons(false,
				new silver.compiler.definition.core.PproductionRHSElem(false, silver.compiler.definition.core.Pname.invoke(originCtx, new common.StringCatter(param), l),
					new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), l), type, l),
				new silver.compiler.definition.core.PproductionRHSNil(false, l), l),
			new silver.compiler.modification.lambda_fn.TArrow_t(new common.StringCatter("->"), l), body, l);
	}

	/** The name of the generator local for the nonterminal or terminal full: gen_ and the name with its colons made underscores. */
	static String genLocalName(final String full) {
		// For example, silver:core:Maybe gives gen_silver_core_Maybe. Only colons are changed, so
		// two names that differ only by a colon against an underscore, such as a:b and a_b, give
		// the same local name.
		return "gen_" + full.replace(':', '_');
	}

	/**
	 * Lets the runtime call the function with its arguments passed in an array.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		@Override
		public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children are passed positionally, in i_ order.
			return PgenTermLocalDecl.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final common.TypeRep getType() {
			// The curried function type, read inside out: Location, Decorated Env, Decorated Env,
			// EnvTree<Decorated SyntaxDcl>, String, then ProductionStmt. The five parameters match
			// FunctionTypeRep(5, ...) and the child order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvTree"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:treegen:genTermLocalDecl";
		}
	}
}
