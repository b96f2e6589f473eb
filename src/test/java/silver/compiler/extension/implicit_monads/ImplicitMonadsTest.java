/*
 * Builds the syntax tree of a small Silver grammar by hand, decorates it through the compiler's
 * grammar root, and checks the errors that the declaration list synthesizes. The helpers make
 * tokens and nodes located in A.sv. grammar() places the environment definitions and the fixed
 * declarations ahead of the productions that each test passes in, and errors() reads the errors
 * attribute of the decorated list. Each message is decorated on its own to render its output text,
 * which the tests compare exactly, so the line and column arguments given to the helpers decide
 * the expected positions. Main.initAll runs once before the tests, ahead of any node built here.
 */
package silver.compiler.extension.implicit_monads;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.*;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.*;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g, one file A.sv:
 * <pre>
 * nonterminal E;
 * implicit synthesized attribute a :: Maybe&lt;Integer&gt;;
 * restricted synthesized attribute res :: Maybe&lt;Integer&gt;;
 * unrestricted synthesized attribute u :: Maybe&lt;Integer&gt;;
 * attribute a occurs on E; attribute res occurs on E; attribute u occurs on E;
 * abstract production lit top::E ::= i::Integer { implicit top.a = ; top.res = just(i); unrestricted top.u = nothing(); }
 * abstract production add top::E ::= l::E r::E { implicit top.a = l.a + r.a; top.res = l.res; unrestricted top.u = r.u; }
 * </pre>
 * (the implicit equation binds l.a and r.a and returns their sum in Maybe; the empty one fails in
 * Maybe), and the grammar has no errors. A restricted equation may not use the implicit attribute;
 * an unrestricted equation of an ordinary attribute is checked as an ordinary equation, and an
 * implicit equation of an undeclared attribute reports the lookup; an implicit attribute of a type
 * that is not a monad is reported at its declaration.
 * The nonterminal and the implicit attribute are given as the definitions their declarations make,
 * and silver:core as the definitions its interface holds: Maybe with just and nothing, the classes
 * Monad (bind, pure) and MonadFail (fail) with their instances at Maybe.
 */
class ImplicitMonadsTest {

	/**
	 * Origin context passed to every helper invoked through invoke below, such as the env item,
	 * fresh type variable and class definition functions.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	/**
	 * Runs the compiler's initialization once, before any test builds or decorates a node.
	 */
	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * A one-character span on a single line of A.sv. Start and end line are the same, the end
	 * column is col + 1, and the last two arguments reuse the column values, so a message at this
	 * location prints as A.sv:line:col.
	 */
	private static NLocation loc(final int line, final int col) {
		return new Ploc(s("A.sv"), line, col, line, col + 1, col, col + 1);
	}

	/**
	 * Picks the upper- or lower-case identifier token by the first character, so type names like E
	 * and value names like top get their own token kinds. The token and the name node share one
	 * location.
	 */
	private static NName name(final String id, final int line, final int col) {
		return Character.isUpperCase(id.charAt(0)) ? new PnameIdUpper(false, new TIdUpper_t(s(id), loc(line, col)), loc(line, col))
				: new PnameIdLower(false, new TIdLower_t(s(id), loc(line, col)), loc(line, col));
	}

	/**
	 * Wraps a name as an unqualified name at the same location.
	 */
	private static NQName q(final String id, final int line, final int col) {
		return new PqNameId(false, name(id, line, col), loc(line, col));
	}

	private static NExpr ref(final String id, final int line, final int col) {
		return new PbaseExpr(false, q(id, line, col), loc(line, col));
	}

	/**
	 * Builds the attribute access e.attr. The whole access takes e's location, not the dot's, so
	 * l.a built with l at column 90 is reported at 9:90. The attribute name sits one column right
	 * of the dot.
	 */
	private static NExpr access(final NExpr e, final String attr, final int line, final int col) {
		return new Paccess(false, e, new TDot_t(s("."), loc(line, col)), new PqNameAttrOccur(false, q(attr, line, col + 1), loc(line, col + 1)), e.getAnno_silver_core_location());
	}

	private static NExpr apply(final NExpr f, final NExpr... args) {
		// Every token and list node of the application takes f's location.
		final NLocation l = (NLocation) f.getAnno_silver_core_location();
		// With no arguments the list is empty. Otherwise the first argument starts a one-element
		// list and each later one is appended after a comma, so apply(just, i) yields a single
		// one-element list.
		NAppExprs es = args.length == 0 ? new PemptyAppExprs(false, l) : new PoneAppExprs(false, new PpresentAppExpr(false, args[0], l), l);
		for (int k = 1; k < args.length; k++) {
			es = new PsnocAppExprs(false, es, new TComma_t(s(","), l), new PpresentAppExpr(false, args[k], l), l);
		}
		return new PapplicationExpr(false, f, new TLParen_t(s("("), l), es, new TRParen_t(s(")"), l), l);
	}

	/**
	 * Integer type expression with its keyword at the given position.
	 */
	private static Object integerType(final int line, final int col) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(line, col)), loc(line, col));
	}

	/**
	 * Type expression naming E through an upper-case type identifier.
	 */
	private static Object eType(final int line, final int col) {
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc(line, col)), loc(line, col)), loc(line, col));
	}

	// Maybe<Integer>
	private static Object maybeIntegerType(final int line, final int col) {
		// Column offsets follow the text Maybe<Integer>: '<' at col + 5, Integer at col + 6 and
		// '>' at col + 13. With col 40 the brackets sit at 45 and 53.
		return new PappTypeExpr(false, new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("Maybe"), loc(line, col)), loc(line, col)), loc(line, col)),
				new PbTypeList(false, new TLT_t(s("<"), loc(line, col + 5)), new PtypeListSingle(false, integerType(line, col + 6), loc(line, col + 6)), new TGT_t(s(">"), loc(line, col + 13)), loc(line, col + 5)),
				loc(line, col));
	}

	private static NProductionRHS rhs(final Object... namesAndTypes) {
		NProductionRHS r = new PproductionRHSNil(false, loc(1, 99));
		for (int k = namesAndTypes.length - 2; k >= 0; k -= 2) {
			final NName n = (NName) namesAndTypes[k];
			r = new PproductionRHSCons(false, new PproductionRHSElem(false, n, new TColonColon_t(s("::"), n.getAnno_silver_core_location()), namesAndTypes[k + 1], n.getAnno_silver_core_location()), r,
					n.getAnno_silver_core_location());
		}
		return r;
	}

	// abstract production <n> top::E ::= <rhs> { <stmts> } on the given line
	private static NAGDcl production(final String n, final int line, final NProductionRHS r, final NProductionStmt... stmts) {
		// Statements are appended with snoc in argument order, so the last one given is the
		// outermost node. With no statements the body holds only the nil at column 40.
		NProductionStmts ss = new PproductionStmtsNil(false, loc(line, 40));
		for (final NProductionStmt st : stmts) {
			ss = new PproductionStmtsSnoc(false, ss, st, loc(line, 40));
		}
		// Fixed layout on the line: abstract at 0, production at 9, the name at 20, top at 25, E
		// at 30, ::= at 32 and the body from 40. The production's own location is column 0.
		return new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc(line, 0)), new TProduction_kwd(s("production"), loc(line, 9)), name(n, line, 20),
				new PproductionSignatureNoCL(false, new PproductionLHS(false, name("top", line, 25), new TColonColon_t(s("::"), loc(line, 28)), eType(line, 30), loc(line, 25)),
						new TCCEQ_t(s("::="), loc(line, 32)), r, loc(line, 25)),
				new PproductionBody(false, new TLCurly_t(s("{"), loc(line, 40)), ss, new TRCurly_t(s("}"), loc(line, 199)), loc(line, 40)), loc(line, 0));
	}

	/**
	 * The left-hand side top, as a concrete definition target.
	 */
	private static NDefLHS top(final int line, final int col) {
		return new PconcreteDefLHS(false, q("top", line, col), loc(line, col));
	}

	// top.<attr> = <e>;
	private static NProductionStmt eq(final String attr, final NExpr e, final int line, final int col) {
		// Offsets are fixed whatever the attribute name's length: '.' at col + 3, the attribute at
		// col + 4, '=' at col + 8 and ';' at col + 30. The statement itself sits at col.
		return new PattributeDef(false, top(line, col), new TDot_t(s("."), loc(line, col + 3)), new PqNameAttrOccur(false, q(attr, line, col + 4), loc(line, col + 4)),
				new TEqual_t(s("="), loc(line, col + 8)), e, new TSemi_t(s(";"), loc(line, col + 30)), loc(line, col));
	}

	// implicit top.<attr> = <e>;
	private static NProductionStmt implicitEq(final String attr, final NExpr e, final int line, final int col) {
		// implicit sits at col, top at col + 9 and the attribute at col + 13. For implicitEq("zz",
		// ..., 11, 50) the attribute sits at 11:63, the position an undeclared-attribute error
		// reports.
		return new PimplicitAttributeDef(false, new TImplicit_kwd(s("implicit"), loc(line, col)), top(line, col + 9), new TDot_t(s("."), loc(line, col + 12)),
				new PqNameAttrOccur(false, q(attr, line, col + 13), loc(line, col + 13)), new TEqual_t(s("="), loc(line, col + 15)), e, new TSemi_t(s(";"), loc(line, col + 30)), loc(line, col));
	}

	// implicit top.<attr> = ;
	private static NProductionStmt emptyEq(final String attr, final int line, final int col) {
		// Same layout as implicitEq but with no expression, so the semicolon follows the '=' at
		// col + 17.
		return new PemptyAttributeDef(false, new TImplicit_kwd(s("implicit"), loc(line, col)), top(line, col + 9), new TDot_t(s("."), loc(line, col + 12)),
				new PqNameAttrOccur(false, q(attr, line, col + 13), loc(line, col + 13)), new TEqual_t(s("="), loc(line, col + 15)), new TSemi_t(s(";"), loc(line, col + 17)), loc(line, col));
	}

	// unrestricted top.<attr> = <e>;
	private static NProductionStmt unrestrictedEq(final String attr, final NExpr e, final int line, final int col) {
		// unrestricted sits at col, top at col + 13 and the attribute at col + 17. The statement's
		// own location is col, which is where a type mismatch in the assigned expression is
		// reported, as in 10:50.
		return new PunrestrictedAttributeDef(false, new TUnrestricted_kwd(s("unrestricted"), loc(line, col)), top(line, col + 13), new TDot_t(s("."), loc(line, col + 16)),
				new PqNameAttrOccur(false, q(attr, line, col + 17), loc(line, col + 17)), new TEqual_t(s("="), loc(line, col + 19)), e, new TSemi_t(s(";"), loc(line, col + 30)), loc(line, col));
	}

	private static NAGDcl occursOnE(final String a, final int line) {
		// Neither the attribute nor E takes type arguments. The attribute name sits at column 10
		// and E at 24.
		return new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc(line, 0)), q(a, line, 10), new PbotlNone(false, loc(line, 13)),
				new TOccurs_kwd(s("occurs"), loc(line, 14)), new TOn_kwd(s("on"), loc(line, 21)), q("E", line, 24), new PbotlNone(false, loc(line, 25)), new TSemi_t(s(";"), loc(line, 25)), loc(line, 0));
	}

	// The definitions of the environment: g's nonterminal E and implicit attribute a, and what silver:core's interface gives.

	private static ConsCell list(final Object... xs) {
		// Conses from the last element back so the list keeps argument order. No arguments give
		// ConsCell.nil.
		ConsCell c = ConsCell.nil;
		for (int k = xs.length - 1; k >= 0; k--) {
			c = new ConsCell(xs[k], c);
		}
		return c;
	}

	private static NType fn(final NType out, final NType... ins) {
		// The function type is an application spine: a function constructor of arity ins.length,
		// applied to each input in order and then to out. So fn(m b, m a, f) has arity 2 and reads
		// m b ::= m a f.
		NType t = new PfunctionType(false, Integer.valueOf(ins.length), ConsCell.nil);
		for (final NType in : ins) {
			t = new PappType(false, t, in);
		}
		return new PappType(false, t, out);
	}

	private static NType var(final NTyVar v) {
		return new PvarType(false, v);
	}

	private static NType maybeCtr() {
		// The Maybe nonterminal as a type constructor. Its kind list holds one star kind, so it
		// takes one type argument through app.
		return new PnonterminalType(false, s("silver:core:Maybe"), list(new PstarKind(false)), Boolean.FALSE);
	}

	private static NType app(final NType c, final NType a) {
		return new PappType(false, c, a);
	}

	private static NDef typeDef(final String fn, final int arity, final String grammar) {
		// One star kind per parameter, so arity 0 gives the empty kind list used for g:E. The
		// declaration is wrapped as an env item with the TypeDclInfo fullName, compareTo and
		// isEqual functions.
		ConsCell kinds = ConsCell.nil;
		for (int k = 0; k < arity; k++) {
			kinds = new ConsCell(new PstarKind(false), kinds);
		}
		return new PtypeDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s(fn), kinds, Boolean.FALSE, Boolean.FALSE, s(grammar), loc(1, 0))));
	}

	private static NDef valueDef(final Object dcl) {
		// Wraps a value declaration as an env item with the ValueDclInfo fullName, compareTo and
		// isEqual functions.
		return new PvalueDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl));
	}

	// abstract production <fn> top::Maybe<a> ::= <children of type a>
	private static NDef maybeProduction(final String fn, final boolean withValue) {
		// A fresh type variable per call keeps just and nothing from sharing one a.
		final NTyVar a = PfreshTyVar.invoke(O, new PstarKind(false));
		// withValue gives the single child v::a, as just has. Otherwise there are no children, as
		// for nothing.
		final Object children = withValue ? new PconsNamedSignatureElement(false, new PnamedSignatureElement(false, s("v"), var(a)), new PnilNamedSignatureElement(false))
				: new PnilNamedSignatureElement(false);
		return valueDef(new PprodDcl(false, new PnamedSignature(false, s(fn), new PnilContext(false), children, new PnamedSignatureElement(false, s("top"), app(maybeCtr(), var(a))),
				new PnilNamedSignatureElement(false)), Boolean.FALSE, s("silver:core"), loc(1, 0)));
	}

	// class <cls> m { <member> :: <type of the member at m> } with an instance at Maybe
	private static void monadClass(final java.util.List<Object> defs, final String cls, final String[] members) {
		// m has kind * -> *, so it can stand for Maybe. The class, then its members, then the
		// instance are added to defs in that order.
		final NTyVar m = PfreshTyVar.invoke(O, new ParrowKind(false, new PstarKind(false), new PstarKind(false)));
		defs.add(silver.compiler.definition.env.PclassDef.invoke(O, s("silver:core"), loc(1, 0), s(cls), ConsCell.nil, m, new ParrowKind(false, new PstarKind(false), new PstarKind(false)), ConsCell.nil));
		for (final String member : members) {
			// Fresh a and b per member, so bind, pure and fail each quantify their own variables.
			final NTyVar a = PfreshTyVar.invoke(O, new PstarKind(false)), b = PfreshTyVar.invoke(O, new PstarKind(false));
			final NType ty;
			final ConsCell bound;
			// Member types are chosen by name, and any name other than bind and pure gets fail's
			// type. bound lists the variables each type uses: bind uses m, a and b, the others m
			// and a.
			switch (member) {
			case "silver:core:bind": // m b ::= m a (m b ::= a)
				ty = fn(app(var(m), var(b)), app(var(m), var(a)), fn(app(var(m), var(b)), var(a)));
				bound = list(m, a, b);
				break;
			case "silver:core:pure": // m a ::= a
				ty = fn(app(var(m), var(a)), var(a));
				bound = list(m, a);
				break;
			default: // fail: m a ::= String
				ty = fn(app(var(m), var(a)), new PstringType(false));
				bound = list(m, a);
			}
			// Each member carries the context cls m, so using it at Maybe relies on the instance
			// added below.
			defs.add(silver.compiler.definition.env.PclassMemberDef.invoke(O, s("silver:core"), loc(1, 0), s(member), bound, new PinstContext(false, s(cls), var(m)), ConsCell.nil, ty));
		}
		// Instance of cls at the Maybe constructor, with empty lists for the remaining arguments.
		defs.add(silver.compiler.definition.env.PinstDef.invoke(O, s("silver:core"), loc(1, 0), s(cls), ConsCell.nil, ConsCell.nil, maybeCtr(), ConsCell.nil));
	}

	private static NAGDcl environmentDefs() {
		// Collects what g's declarations of E and a would define, plus silver:core's Maybe and its
		// classes, into one definitions declaration.
		final java.util.List<Object> defs = new java.util.ArrayList<>();
		defs.add(typeDef("g:E", 0, "g"));
		// implicit synthesized attribute a :: Maybe<Integer>;
		defs.add(new PattrDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo,
				new PimplicitSynDcl(false, s("g:a"), ConsCell.nil, app(maybeCtr(), new PintType(false)), s("g"), loc(2, 0)))));
		// Maybe takes one star-kinded type argument.
		defs.add(typeDef("silver:core:Maybe", 1, "silver:core"));
		defs.add(maybeProduction("silver:core:just", true));
		defs.add(maybeProduction("silver:core:nothing", false));
		monadClass(defs, "silver:core:Monad", new String[] {"silver:core:bind", "silver:core:pure"});
		monadClass(defs, "silver:core:MonadFail", new String[] {"silver:core:fail"});
		return new PdefsAGDcl(false, list(defs.toArray()), loc(1, 0));
	}

	// the declarations of A.sv, then the given productions
	private static DecoratedNode grammar(final NAGDcl... productions) {
		final NAGDcl[] all = new NAGDcl[6 + productions.length];
		all[0] = environmentDefs();
		all[1] = new PattributeDclSyn_Restricted(false, new TRestricted_kwd(s("restricted"), loc(3, 0)), new TSynthesized_kwd(s("synthesized"), loc(3, 11)),
				new TAttribute_kwd(s("attribute"), loc(3, 23)), name("res", 3, 33), new PbotlNone(false, loc(3, 36)), new TColonColon_t(s("::"), loc(3, 37)), maybeIntegerType(3, 40),
				new TSemi_t(s(";"), loc(3, 55)), loc(3, 0));
		all[2] = new PattributeDclSyn_Unrestricted(false, new TUnrestricted_kwd(s("unrestricted"), loc(4, 0)), new TSynthesized_kwd(s("synthesized"), loc(4, 13)),
				new TAttribute_kwd(s("attribute"), loc(4, 25)), name("u", 4, 35), new PbotlNone(false, loc(4, 36)), new TColonColon_t(s("::"), loc(4, 37)), maybeIntegerType(4, 40),
				new TSemi_t(s(";"), loc(4, 55)), loc(4, 0));
		all[3] = occursOnE("a", 5);
		all[4] = occursOnE("res", 6);
		all[5] = occursOnE("u", 7);
		// Productions follow from index 6 in the order given.
		System.arraycopy(productions, 0, all, 6, productions.length);
		NAGDcls ds = new PnilAGDcls(false, loc(99, 0));
		// Walks the array from the end so the cons list keeps source order. Each cons takes its
		// head's location.
		for (int k = all.length - 1; k >= 0; k--) {
			ds = new PconsAGDcls(false, all[k], ds, all[k].getAnno_silver_core_location());
		}
		final NRoot file = new Proot(false, null, null, new PnilImportStmts(false, loc(1, 0)), ds, loc(1, 0));
		// Decorates the grammar root with no inherited attributes supplied, then steps down to its
		// grammar, that grammar's only file, and the file's declaration list, whose errors the
		// tests read.
		return new PgrammarRootSpec(new PconsGrammar(false, file, new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null).childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h).childDecorated(Proot.i_ags);
	}

	// abstract production lit top::E ::= i::Integer { implicit top.a = ; top.res = just(i); unrestricted top.u = nothing(); }
	private static NAGDcl lit() {
		final int l = 8;
		return production("lit", l, rhs(name("i", l, 36), integerType(l, 39)), emptyEq("a", l, 42), eq("res", apply(ref("just", l, 75), ref("i", l, 80)), l, 65),
				unrestrictedEq("u", apply(ref("nothing", l, 120)), l, 100));
	}

	// abstract production add top::E ::= l::E r::E { implicit top.a = l.a + r.a; top.res = <res>; unrestricted top.u = r.u; }
	private static NAGDcl add(final NExpr res) {
		final int l = 9;
		return production("add", l, rhs(name("l", l, 36), eType(l, 39), name("r", l, 41), eType(l, 44)),
				implicitEq("a", new Pplus(false, access(ref("l", l, 62), "a", l, 63), new TPlus_t(s("+"), loc(l, 66)), access(ref("r", l, 68), "a", l, 69), loc(l, 62)), l, 46),
				eq("res", res, l, 80), unrestrictedEq("u", access(ref("r", l, 120), "u", l, 121), l, 100));
	}

	private static ConsCell errors(final DecoratedNode dcls) {
		// Errors synthesized by the decorated declaration list, the node grammar() returns.
		return dcls.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
	}

	private static String output(final Object message) {
		// Renders one message by decorating it with no inherited attributes and reading its output
		// text, in the form file:line:col: error: text.
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	private static String outputs(final ConsCell errors) {
		// Joins the rendered messages one per line for the assertion failure text. An empty list
		// gives an empty string.
		final StringBuilder b = new StringBuilder();
		for (ConsCell c = errors; !c.nil(); c = c.tail()) {
			b.append(output(c.head())).append('\n');
		}
		return b.toString();
	}

	private static NExpr integer(final int n, final int line, final int col) {
		// Integer literal whose token text is the decimal form of n.
		return new PintConst(false, new TInt_t(s(Integer.toString(n)), loc(line, col)), loc(line, col));
	}

	@Test
	void implicitRestrictedAndUnrestrictedEquationsCheckClean() {
		// add uses top.res = l.res, an explicit attribute, so no errors are expected. The supplier
		// renders the messages only when the count is wrong.
		final ConsCell errors = errors(grammar(lit(), add(access(ref("l", 9, 90), "res", 9, 91))));
		assertEquals(0, errors.length(), () -> outputs(errors));
	}

	@Test
	void implicitAttributeInRestrictedEquationAndIllTypedUnrestrictedEquationAreReported() {
		// add with 'top.res = l.a;', and
		// abstract production p top::E ::= i::Integer { unrestricted top.u = 1; }
		final ConsCell errors = errors(grammar(lit(), add(access(ref("l", 9, 90), "a", 9, 91)),
				production("p", 10, rhs(name("i", 10, 36), integerType(10, 39)), unrestrictedEq("u", integer(1, 10, 80), 10, 50))));
		assertEquals(2, errors.length(), () -> outputs(errors));
		assertEquals("A.sv:9:90: error: Access of a not allowed in restricted equations; only explicit attributes may be used", output(errors.head()));
		assertEquals("A.sv:10:50: error: Attribute u has type silver:core:Maybe<Integer> but the expression being assigned to it has type Integer", output(errors.tail().head()));
	}

	@Test
	void nonMonadicImplicitAttributeAndImplicitEquationOfUndeclaredAttributeAreReported() {
		// implicit inherited attribute ii :: Integer;
		// abstract production p top::E ::= i::Integer { implicit top.zz = 1; }
		final ConsCell errors = errors(grammar(lit(), add(access(ref("l", 9, 90), "res", 9, 91)),
				new PattributeDclInh_Implicit(false, new TImplicit_kwd(s("implicit"), loc(10, 0)), new TInherited_kwd(s("inherited"), loc(10, 9)),
						new TAttribute_kwd(s("attribute"), loc(10, 19)), name("ii", 10, 29), new PbotlNone(false, loc(10, 31)), new TColonColon_t(s("::"), loc(10, 32)), integerType(10, 35),
						new TSemi_t(s(";"), loc(10, 43)), loc(10, 0)),
				production("p", 11, rhs(name("i", 11, 36), integerType(11, 39)), implicitEq("zz", integer(1, 11, 80), 11, 50))));
		// The implicit inherited attribute ii of type Integer is reported at its declaration,
		// 10:0. The implicit equation for zz is reported at its attribute name, 11:63, which is
		// column 50 plus 13.
		assertEquals(2, errors.length(), () -> outputs(errors));
		assertEquals("A.sv:10:0: error: Implicit attributes must have a monadic type; Integer is not monadic", output(errors.head()));
		assertEquals("A.sv:11:63: error: Undeclared attribute 'zz'.", output(errors.tail().head()));
	}
}
