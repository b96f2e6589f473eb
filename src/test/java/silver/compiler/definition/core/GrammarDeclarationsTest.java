/*
 * Builds by hand the abstract syntax of an eight-file Silver grammar g covering many declaration
 * forms, decorates it as one grammar root, and checks both the errors of each file and the names
 * the grammar defines. Small static builders create tokens, names, type expressions, expressions,
 * statements and declarations. Each fileX method sets the shared file field and wraps each
 * declaration in at, which sets the line, so every loc call inside reads both statics, and the
 * results are chained with append. grammar wraps each file in a Root, conses them in file order
 * and decorates a PgrammarRootSpec, and errors walks that list collecting messages. The locations
 * a builder produces therefore depend on which fileX and at call is running when it is called.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.syntax.*;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.extension.autoattr.*;
import silver.compiler.extension.convenience.PattributeDclTransMultiple;
import silver.compiler.extension.convenience.PcollectionAttributeDclSynMultiple;
import silver.compiler.extension.convenience.PproductionDclImplicitAbs;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.compiler.extension.convenience.PqNamesCons;
import silver.compiler.extension.convenience.PqNamesSingle;
import silver.compiler.extension.convenience.PshortForwardProductionDeclwKwds;
import silver.compiler.extension.convenience.PshortLocalDecl;
import silver.compiler.extension.doc.core.PstandaloneCommentAGDcl;
import silver.compiler.extension.doc.core.TAtSign_t;
import silver.compiler.extension.doc.core.TDocComment_t;
import silver.compiler.extension.testing.PnoWarnDecl;
import silver.compiler.extension.testing.PwrongDecl;
import silver.compiler.extension.testing.TNoWarnCode_kwd;
import silver.compiler.extension.testing.TWrongCode_kwd;
import silver.compiler.modification.collection.PaddOperator;
import silver.compiler.modification.collection.PattrContainsAppend;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.PcollectionAttributeDclInh;
import silver.compiler.modification.collection.PcollectionAttributeDclProd;
import silver.compiler.modification.collection.PcollectionAttributeDclSyn;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.compiler.modification.collection.PvalContainsAppend;
import silver.compiler.modification.collection.PvalContainsBase;
import silver.compiler.modification.collection.TContains_t;
import silver.compiler.modification.copper.PconsParserComponent;
import silver.compiler.modification.copper.PnilParserComponent;
import silver.compiler.modification.copper.PnilParserComponentModifier;
import silver.compiler.modification.copper.PparserComponent;
import silver.compiler.modification.copper.PparserDcl;
import silver.compiler.modification.copper.TParser_kwd;
import silver.compiler.modification.defaultattr.PaspectDefaultProduction;
import silver.compiler.modification.defaultattr.PaspectDefaultProductionSignature;
import silver.compiler.modification.defaultattr.TDefault_kwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g of eight files, one declaration a line (the nonterminals are given as the definitions
 * a nonterminal declaration makes: the tree has no production for one):
 * <pre>
 * A.sv: nonterminal Expr; nonterminal Pair&lt;a b&gt;;
 *       synthesized attribute val :: Integer; inherited attribute env :: Integer;
 *       translation attribute tr :: Expr; synthesized attribute fst&lt;a&gt; :: a;
 *       attribute val occurs on Expr; attribute env occurs on Expr; attribute tr occurs on Expr;
 *       attribute fst&lt;a&gt; occurs on Pair&lt;a b&gt;;
 * B.sv: abstract production lit top::Expr ::= i::Integer
 *         { top.val = i; local attribute l :: Integer; l = top.env; top.tr = top; }
 *       abstract production add top::Expr ::= l::Expr r::Expr
 *         { top.val = l.val + r.val; l.env = top.env; r.env = top.env; forward production attribute fp; }
 *       function double Integer ::= x::Integer { return x + x; }
 *       global one :: Integer = 1; global two :: Integer = double(one);
 * C.sv: synthesized attribute total :: Integer with +; inherited attribute ienv :: Integer with +;
 *       attribute total occurs on Expr; attribute ienv occurs on Expr;
 *       abstract production neg top::Expr ::= e::Expr { top.total := 1; top.total &lt;- e.total;
 *         e.ienv := top.ienv; e.ienv &lt;- 2; top.val = e.val; e.env = top.env; top.tr = top; }
 *       aspect default production top::Expr ::= { top.val = 0; }
 * E.sv: functor attribute fm; monoid attribute mo :: Integer with 0, +; inherited attribute cmp :: Expr;
 *       equality attribute isEq with cmp; ordering attribute ordKey, ord with cmp;
 *       threaded attribute tin, tout :: Integer; destruct attribute ds;
 *       unification attribute unifyP, unify with cmp; (each occurring on Expr)
 *       abstract production wrap top::Expr ::= e::Expr n::Integer { top.val = e.val; e.env = top.env;
 *         top.tr = top; e.cmp = e; propagate fm; propagate mo; propagate ordKey; propagate tin; propagate tout; }
 * F.sv: parser parse :: Expr { g; }
 * T.sv: wrongCode "Undeclared value 'nope'" { global bad :: Integer = nope; }
 *       noWarnCode "anything" { global fine :: Integer = 3; }
 * G.sv: @{@comment A grammar of expressions. @}
 * H.sv: production imp top::Expr ::= { top.val = 1; top.tr = top; }
 *       translation attribute tr2 :: Expr occurs on Expr, Pair&lt;a b&gt;;
 *       synthesized attribute cnt :: Integer with + occurs on Expr, Pair&lt;a b&gt;;
 *       abstract production loc2 top::Expr ::= e::Expr { local l2 :: Integer = 1;
 *         production attribute pa :: Integer with +; pa := l2; pa &lt;- 2; top.val = pa;
 *         e.env = top.env; top.tr = top; forward production attribute fw = e; }
 * </pre>
 * The grammar has no errors and defines every declared name. With a third test in T.sv,
 * 'wrongCode "Undeclared" { global fine2 :: Integer = 4; }', whose code has no error, that test
 * is the grammar's one error.
 */
class GrammarDeclarationsTest {

	/**
	 * The single origin context passed to each invoke call in this class.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Runs once before any test, so every grammar that the built nodes and Init indices refer
		// to is initialized.
		silver.compiler.driver.Main.initAll();
	}

	// The file and line the next terms are located in.
	private static String file = "A.sv";
	/**
	 * Only at changes line, and only each fileX changes file; neither is restored, so a node takes
	 * the values left by the last fileX and at.
	 */
	private static int line = 1;

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final int col) {
		return new Ploc(s(file), line, col, line, col + 1, col, col + 1);
	}

	private static <T> T at(final int l, final Supplier<T> term) {
		// Setting line before calling the supplier makes every loc evaluated while building the
		// term see line l.
		line = l;
		return term.get();
	}

	private static NName name(final String id) {
		// The first character selects an upper- or lower-case identifier token, so type names such
		// as Expr and Pair get IdUpper and all other names get IdLower; every name is placed at
		// column 1.
		return Character.isUpperCase(id.charAt(0)) ? new PnameIdUpper(false, new TIdUpper_t(s(id), loc(1)), loc(1))
				: new PnameIdLower(false, new TIdLower_t(s(id), loc(1)), loc(1));
	}

	private static NQName qName(final String id) {
		return new PqNameId(false, name(id), loc(1));
	}

	private static TSemi_t semi() {
		// Every semicolon sits at column 30.
		return new TSemi_t(s(";"), loc(30));
	}

	private static TColonColon_t colons() {
		return new TColonColon_t(s("::"), loc(2));
	}

	private static TAttribute_kwd attribute() {
		return new TAttribute_kwd(s("attribute"), loc(1));
	}

	private static Object integer() {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(2)), loc(2));
	}

	private static Object nominal(final String n) {
		// A type referred to by its upper-case name, such as Expr.
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s(n), loc(2)), loc(2)), loc(2));
	}

	private static Object tyVar(final String n) {
		return new PtypeVariableTypeExpr(false, new TIdLower_t(s(n), loc(2)), loc(2));
	}

	// <ts> in brackets, or no brackets
	private static Object brackets(final Object... ts) {
		// With no arguments there is no bracketed type list at all.
		if (ts.length == 0) {
			return new PbotlNone(false, loc(3));
		}
		// The list is built from the end, with the last type as the single tail and earlier ones
		// consed in front, so brackets(a, b) is Cons(a, Single(b)) and keeps the given order.
		Object list = new PtypeListSingle(false, ts[ts.length - 1], loc(3));
		for (int k = ts.length - 2; k >= 0; k--) {
			list = new PtypeListCons(false, ts[k], list, loc(3));
		}
		return new PbotlSome(false, new PbTypeList(false, new TLT_t(s("<"), loc(3)), list, new TGT_t(s(">"), loc(3)), loc(3)), loc(3));
	}

	private static NExpr ref(final String n) {
		return new PbaseExpr(false, qName(n), loc(4));
	}

	private static NExpr intConst(final int v) {
		return new PintConst(false, new TInt_t(s("" + v), loc(4)), loc(4));
	}

	private static NExpr access(final NExpr e, final String a) {
		return new Paccess(false, e, new TDot_t(s("."), loc(4)), new PqNameAttrOccur(false, qName(a), loc(4)), loc(4));
	}

	private static NExpr plus(final NExpr l, final NExpr r) {
		return new Pplus(false, l, new TPlus_t(s("+"), loc(4)), r, loc(4));
	}

	private static NAGDcl append(final NAGDcl... dcls) {
		// Folds from the right, so append(d1, d2, d3) is Append(d1, Append(d2, d3)), each node
		// taking its left declaration's location; a single argument is returned unchanged, and at
		// least one declaration is needed.
		NAGDcl r = dcls[dcls.length - 1];
		for (int k = dcls.length - 2; k >= 0; k--) {
			r = new PappendAGDcl(false, dcls[k], r, dcls[k].getAnno_silver_core_location());
		}
		return r;
	}

	private static NAGDcls one(final NAGDcl dcl) {
		// A one-declaration AGDcls list, used for each Root's body and for the blocks of wrongCode
		// and noWarnCode.
		return new PconsAGDcls(false, dcl, new PnilAGDcls(false, loc(40)), loc(0));
	}

	// The definitions 'nonterminal <n><a b ...>;' makes.
	private static NAGDcl nonterminal(final String n, final int arity) {
		// One star kind per type parameter, so arity 2 for Pair gives two kinds and arity 0 for
		// Expr gives none.
		ConsCell kinds = ConsCell.nil;
		for (int k = 0; k < arity; k++) {
			kinds = new ConsCell(new PstarKind(false), kinds);
		}
		// A PdefsAGDcl carrying a single type definition: a PntDcl for g:<n> with both Boolean
		// flags false, wrapped as an environment item keyed by its full name and compared with the
		// TypeDclInfo compareTo and isEqual slots.
		return new PdefsAGDcl(false, new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("g:" + n), kinds, Boolean.FALSE, Boolean.FALSE, s("g"), loc(0)))), ConsCell.nil), loc(0));
	}

	private static NAGDcl syn(final String a, final Object tl, final Object te) {
		// tl gives the attribute's own type parameters and te its type, so fst takes brackets(a)
		// and type a.
		return new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(0)), attribute(), name(a), tl, colons(), te, semi(), loc(0));
	}

	private static NAGDcl inh(final String a, final Object te) {
		// Inherited attributes here never take type parameters.
		return new PattributeDclInh(false, new TInherited_kwd(s("inherited"), loc(0)), attribute(), name(a), brackets(), colons(), te, semi(), loc(0));
	}

	private static NAGDcl occurs(final String a, final Object atl, final String nt, final Object nttl) {
		// atl gives type arguments of the attribute and nttl those of the nonterminal, as in
		// fst<a> on Pair<a b>.
		return new PattributionDcl(false, attribute(), qName(a), atl, new TOccurs_kwd(s("occurs"), loc(1)), new TOn_kwd(s("on"), loc(1)), qName(nt), nttl, semi(), loc(0));
	}

	private static NAGDcl occursOnExpr(final String a) {
		return occurs(a, brackets(), "Expr", brackets());
	}

	/**
	 * Takes names and types in alternating pairs, such as "x", integer().
	 */
	private static Object rhs(final Object... namesAndTypes) {
		Object r = new PproductionRHSNil(false, loc(5));
		// The loop starts at the last pair and steps back by two, so rhs("l", Expr, "r", Expr) is
		// Cons(l::Expr, Cons(r::Expr, Nil)); with no arguments the loop starts at -2 and only Nil
		// is returned.
		for (int k = namesAndTypes.length - 2; k >= 0; k -= 2) {
			r = new PproductionRHSCons(false, new PproductionRHSElem(false, name((String) namesAndTypes[k]), colons(), namesAndTypes[k + 1], loc(5)), r, loc(5));
		}
		return r;
	}

	private static NProductionBody body(final NProductionStmt... stmts) {
		// Statements are appended in argument order, so the first statement ends up innermost in
		// the snoc list.
		NProductionStmts r = new PproductionStmtsNil(false, loc(6));
		for (final NProductionStmt stmt : stmts) {
			r = new PproductionStmtsSnoc(false, r, stmt, loc(6));
		}
		return new PproductionBody(false, new TLCurly_t(s("{"), loc(6)), r, new TRCurly_t(s("}"), loc(6)), loc(6));
	}

	// abstract production <n> top::Expr ::= <rhs> <body>
	private static NAGDcl production(final String n, final Object rhs, final NProductionBody body) {
		// The left-hand side is always top::Expr, and only the name, right-hand side and body
		// vary.
		return new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc(0)), new TProduction_kwd(s("production"), loc(0)), name(n),
				new PproductionSignatureNoCL(false, new PproductionLHS(false, name("top"), colons(), nominal("Expr"), loc(5)), new TCCEQ_t(s("::="), loc(5)), rhs, loc(5)), body, loc(0));
	}

	private static NProductionStmt eq(final String lhs, final String attr, final NExpr e) {
		// An equation lhs.attr = e on a concrete left-hand side, such as top.val.
		return new PattributeDef(false, new PconcreteDefLHS(false, qName(lhs), loc(7)), new TDot_t(s("."), loc(7)), new PqNameAttrOccur(false, qName(attr), loc(7)),
				new TEqual_t(s("="), loc(7)), e, semi(), loc(7));
	}

	private static NProductionStmt base(final String lhs, final String attr, final NExpr e) {
		// A base ':=' equation for a collection attribute; contains below adds a '<-' contribution
		// to the same attribute.
		return new PattrContainsBase(false, new PconcreteDefLHS(false, qName(lhs), loc(7)), new TDot_t(s("."), loc(7)), new PqNameAttrOccur(false, qName(attr), loc(7)),
				new TBaseContains_t(s(":="), loc(7)), e, semi(), loc(7));
	}

	private static NProductionStmt contains(final String lhs, final String attr, final NExpr e) {
		return new PattrContainsAppend(false, new PconcreteDefLHS(false, qName(lhs), loc(7)), new TDot_t(s("."), loc(7)), new PqNameAttrOccur(false, qName(attr), loc(7)),
				new TContains_t(s("<-"), loc(7)), e, semi(), loc(7));
	}

	private static NProductionStmt propagate(final String attr) {
		return new PpropagateOneAttr(false, qName(attr), loc(7));
	}

	private static NAGDcl global(final String n, final NExpr e) {
		// Every global built here has type Integer.
		return new PglobalValueDclConcreteNoCL(false, new TGlobal_kwd(s("global"), loc(0)), name(n), colons(), integer(), new TEqual_t(s("="), loc(3)), e, semi(), loc(0));
	}

	private static NAGDcl fileA() {
		file = "A.sv";
		return append(at(1, () -> nonterminal("Expr", 0)), at(2, () -> nonterminal("Pair", 2)), at(3, () -> syn("val", brackets(), integer())), at(4, () -> inh("env", integer())),
				at(5, () -> new PattributeDclTrans(false, new TTranslation_kwd(s("translation"), loc(0)), attribute(), name("tr"), brackets(), colons(), nominal("Expr"), semi(), loc(0))),
				at(6, () -> syn("fst", brackets(tyVar("a")), tyVar("a"))), at(7, () -> occursOnExpr("val")), at(8, () -> occursOnExpr("env")), at(9, () -> occursOnExpr("tr")),
				at(10, () -> occurs("fst", brackets(tyVar("a")), "Pair", brackets(tyVar("a"), tyVar("b")))));
	}

	private static NAGDcl fileB() {
		file = "B.sv";
		// lit defines a local l from top.env, add declares a forward production attribute fp with
		// no value, double returns x + x, and two applies double to one as a call with one present
		// positional argument and no annotation arguments.
		return append(
				at(1, () -> production("lit", rhs("i", integer()), body(eq("top", "val", ref("i")),
						new PlocalAttributeDcl(false, new TLocal_kwd(s("local"), loc(7)), attribute(), name("l"), colons(), integer(), semi(), loc(7)),
						new PvalueEq(false, qName("l"), new TEqual_t(s("="), loc(7)), access(ref("top"), "env"), semi(), loc(7)), eq("top", "tr", ref("top"))))),
				at(2, () -> production("add", rhs("l", nominal("Expr"), "r", nominal("Expr")), body(eq("top", "val", plus(access(ref("l"), "val"), access(ref("r"), "val"))),
						eq("l", "env", access(ref("top"), "env")), eq("r", "env", access(ref("top"), "env")),
						new PforwardProductionAttributeDcl(false, new TForward_kwd(s("forward"), loc(7)), new TProduction_kwd(s("production"), loc(7)), attribute(), name("fp"), semi(), loc(7))))),
				at(3, () -> new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(0)), name("double"),
						new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer(), loc(5)), new TCCEQ_t(s("::="), loc(5)), rhs("x", integer()), loc(5)),
						body(new PreturnDef(false, new TReturn_kwd(s("return"), loc(7)), plus(ref("x"), ref("x")), semi(), loc(7))), loc(0))),
				at(4, () -> global("one", intConst(1))),
				at(5, () -> global("two", new Papplication(false, ref("double"), new TLParen_t(s("("), loc(4)),
						new PsnocAppExprs(false, new PemptyAppExprs(false, loc(4)), new TComma_t(s(","), loc(4)), new PpresentAppExpr(false, ref("one"), loc(4)), loc(4)),
						new TComma_t(s(","), loc(4)), new PemptyAnnoAppExprs(false, loc(4)), new TRParen_t(s(")"), loc(4)), loc(4)))));
	}

	private static NAGDcl fileC() {
		file = "C.sv";
		// total and ienv are collection attributes combined with +; neg gives each a ':=' base and
		// a '<-' contribution, one at the top and one at the child e.
		return append(
				at(1, () -> new PcollectionAttributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(0)), attribute(), name("total"), brackets(), colons(), integer(),
						new TWith_kwd(s("with"), loc(3)), new PaddOperator(false, new TPlus_t(s("+"), loc(3)), loc(3)), semi(), loc(0))),
				at(2, () -> new PcollectionAttributeDclInh(false, new TInherited_kwd(s("inherited"), loc(0)), attribute(), name("ienv"), brackets(), colons(), integer(),
						new TWith_kwd(s("with"), loc(3)), new PaddOperator(false, new TPlus_t(s("+"), loc(3)), loc(3)), semi(), loc(0))),
				at(3, () -> occursOnExpr("total")), at(4, () -> occursOnExpr("ienv")),
				at(5, () -> production("neg", rhs("e", nominal("Expr")), body(base("top", "total", intConst(1)), contains("top", "total", access(ref("e"), "total")),
						base("e", "ienv", access(ref("top"), "ienv")), contains("e", "ienv", intConst(2)),
						eq("top", "val", access(ref("e"), "val")), eq("e", "env", access(ref("top"), "env")), eq("top", "tr", ref("top"))))),
				at(6, () -> new PaspectDefaultProduction(false, new TAspect_kwd(s("aspect"), loc(0)), new TDefault_kwd(s("default"), loc(0)), new TProduction_kwd(s("production"), loc(0)),
						new PaspectDefaultProductionSignature(false, name("top"), colons(), nominal("Expr"), new TCCEQ_t(s("::="), loc(5)), loc(5)), body(eq("top", "val", intConst(0))), loc(0))));
	}

	private static NAGDcl fileE() {
		file = "E.sv";
		// A list is used because the occurrences below are added in a loop.
		final List<NAGDcl> dcls = new ArrayList<>();
		dcls.add(at(1, () -> new PfunctorAttributeDcl(false, new TFunctor_kwd(s("functor"), loc(0)), attribute(), name("fm"), semi(), loc(0))));
		dcls.add(at(2, () -> new PmonoidAttributeDcl(false, new TMonoid_kwd(s("monoid"), loc(0)), attribute(), name("mo"), brackets(), colons(), integer(), new TWith_kwd(s("with"), loc(3)),
				intConst(0), new TComma_t(s(","), loc(3)), new PaddOperator(false, new TPlus_t(s("+"), loc(3)), loc(3)), semi(), loc(0))));
		dcls.add(at(3, () -> inh("cmp", nominal("Expr"))));
		dcls.add(at(4, () -> new PequalityAttributeDcl(false, new TEquality_kwd(s("equality"), loc(0)), attribute(), name("isEq"), new TWith_kwd(s("with"), loc(3)), qName("cmp"), semi(), loc(0))));
		dcls.add(at(5, () -> new PorderingAttributeDcl(false, new TOrdering_kwd(s("ordering"), loc(0)), attribute(), name("ordKey"), new TComma_t(s(","), loc(3)), name("ord"),
				new TWith_kwd(s("with"), loc(3)), qName("cmp"), semi(), loc(0))));
		dcls.add(at(6, () -> new PthreadedAttributeDcl(false, new TThreaded_kwd(s("threaded"), loc(0)), attribute(), name("tin"), new TComma_t(s(","), loc(3)), name("tout"), brackets(), colons(),
				integer(), new Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0(), semi(), loc(0))));
		dcls.add(at(7, () -> new PdestructAttributeDcl(false, new TDestruct_kwd(s("destruct"), loc(0)), attribute(), name("ds"), semi(), loc(0))));
		dcls.add(at(8, () -> new PunificationAttributeDcl(false, new TUnification_kwd(s("unification"), loc(0)), attribute(), name("unifyP"), new TComma_t(s(","), loc(3)), name("unify"),
				new TWith_kwd(s("with"), loc(3)), qName("cmp"), semi(), loc(0))));
		final String[] attrs = { "fm", "mo", "cmp", "isEq", "ordKey", "ord", "tin", "tout", "ds", "unifyP", "unify" };
		for (int k = 0; k < attrs.length; k++) {
			// The lambda needs an effectively final copy of the name, which k, changing every
			// iteration, is not.
			final String a = attrs[k];
			dcls.add(at(9 + k, () -> occursOnExpr(a)));
		}
		dcls.add(at(20, () -> production("wrap", rhs("e", nominal("Expr"), "n", integer()), body(eq("top", "val", access(ref("e"), "val")), eq("e", "env", access(ref("top"), "env")),
				eq("top", "tr", ref("top")), eq("e", "cmp", ref("e")), propagate("fm"), propagate("mo"), propagate("ordKey"), propagate("tin"), propagate("tout")))));
		return append(dcls.toArray(new NAGDcl[0]));
	}

	private static NAGDcl fileF() {
		file = "F.sv";
		// A parser for Expr whose single component is module g, with no modifiers.
		return at(1, () -> new PparserDcl(false, new TParser_kwd(s("parser"), loc(0)), name("parse"), colons(), nominal("Expr"), new TLCurly_t(s("{"), loc(3)),
				new PconsParserComponent(false, new PparserComponent(false, new PmoduleName(false, qName("g"), loc(4)), new PnilParserComponentModifier(false, loc(4)), semi(), loc(4)),
						new PnilParserComponent(false, loc(5)), loc(4)),
				new TRCurly_t(s("}"), loc(6)), loc(0)));
	}

	private static NAGDcl fileT(final boolean withPassingWrongCode) {
		file = "T.sv";
		// The first block expects an undeclared-value error, which the reference to nope supplies;
		// the noWarnCode block holds an error-free global. The flag selects a third wrongCode
		// block whose global fine2 raises no error, or an empty declaration when false.
		return append(
				at(1, () -> new PwrongDecl(false, new TWrongCode_kwd(s("wrongCode"), loc(0)), new TString_t(s("\"Undeclared value 'nope'\""), loc(10)), new TLCurly_t(s("{"), loc(20)),
						one(global("bad", ref("nope"))), new TRCurly_t(s("}"), loc(50)), loc(0))),
				at(2, () -> new PnoWarnDecl(false, new TNoWarnCode_kwd(s("noWarnCode"), loc(0)), new TString_t(s("\"anything\""), loc(10)), new TLCurly_t(s("{"), loc(20)),
						one(global("fine", intConst(3))), new TRCurly_t(s("}"), loc(50)), loc(0))),
				at(3, () -> withPassingWrongCode
						? new PwrongDecl(false, new TWrongCode_kwd(s("wrongCode"), loc(0)), new TString_t(s("\"Undeclared\""), loc(10)), new TLCurly_t(s("{"), loc(20)),
								one(global("fine2", intConst(4))), new TRCurly_t(s("}"), loc(50)), loc(0))
						: new PemptyAGDcl(false, loc(0))));
	}

	private static NAGDcl fileG() {
		file = "G.sv";
		// A standalone documentation comment, the only declaration in G.sv.
		return at(1, () -> new PstandaloneCommentAGDcl(false, new TAtSign_t(s("@"), loc(0)), new TDocComment_t(s("{@comment A grammar of expressions. @}"), loc(1)), loc(0)));
	}

	// Expr, Pair<a b>
	private static Object exprAndPair() {
		// A fresh names list is built on each call, because the tr2 and cnt declarations each need
		// their own tree.
		return new PqNamesCons(false, new PqNameWithTL(false, qName("Expr"), brackets()), new TComma_t(s(","), loc(20)),
				new PqNamesSingle(false, new PqNameWithTL(false, qName("Pair"), brackets(tyVar("a"), tyVar("b")))));
	}

	private static NAGDcl fileH() {
		file = "H.sv";
		// imp is a production without the abstract keyword; tr2 and cnt each declare and occur on
		// both nonterminals at once. loc2 uses a short local l2, a production collection attribute
		// pa given ':= l2' and '<- 2', and a short forward production attribute fw = e.
		return append(
				at(1, () -> new PproductionDclImplicitAbs(false, new TProduction_kwd(s("production"), loc(0)), name("imp"),
						new PproductionSignatureNoCL(false, new PproductionLHS(false, name("top"), colons(), nominal("Expr"), loc(5)), new TCCEQ_t(s("::="), loc(5)), rhs(), loc(5)),
						body(eq("top", "val", intConst(1)), eq("top", "tr", ref("top"))), loc(0))),
				at(2, () -> new PattributeDclTransMultiple(false, new TTranslation_kwd(s("translation"), loc(0)), attribute(), name("tr2"), brackets(), colons(), nominal("Expr"),
						new TOccurs_kwd(s("occurs"), loc(15)), new TOn_kwd(s("on"), loc(18)), exprAndPair(), semi(), loc(0))),
				at(3, () -> new PcollectionAttributeDclSynMultiple(false, new TSynthesized_kwd(s("synthesized"), loc(0)), attribute(), name("cnt"), brackets(), colons(), integer(),
						new TWith_kwd(s("with"), loc(3)), new PaddOperator(false, new TPlus_t(s("+"), loc(3)), loc(3)), new TOccurs_kwd(s("occurs"), loc(15)), new TOn_kwd(s("on"), loc(18)),
						exprAndPair(), semi(), loc(0))),
				at(4, () -> production("loc2", rhs("e", nominal("Expr")), body(
						new PshortLocalDecl(false, new TLocal_kwd(s("local"), loc(7)), name("l2"), colons(), integer(), new TEqual_t(s("="), loc(7)), intConst(1), semi(), loc(7)),
						new PcollectionAttributeDclProd(false, new TProduction_kwd(s("production"), loc(7)), attribute(), name("pa"), colons(), integer(), new TWith_kwd(s("with"), loc(7)),
								new PaddOperator(false, new TPlus_t(s("+"), loc(7)), loc(7)), semi(), loc(7)),
						new PvalContainsBase(false, qName("pa"), new TBaseContains_t(s(":="), loc(7)), ref("l2"), semi(), loc(7)),
						new PvalContainsAppend(false, qName("pa"), new TContains_t(s("<-"), loc(7)), intConst(2), semi(), loc(7)),
						eq("top", "val", ref("pa")), eq("e", "env", access(ref("top"), "env")), eq("top", "tr", ref("top")),
						new PshortForwardProductionDeclwKwds(false, new TForward_kwd(s("forward"), loc(7)), new TProduction_kwd(s("production"), loc(7)), attribute(), name("fw"),
								new TEqual_t(s("="), loc(7)), ref("e"), semi(), loc(7))))));
	}

	private static NRoot root(final NAGDcl dcls) {
		// A file with no imports, whose body is a single appended chain of declarations.
		return new Proot(false, null, null, new PnilImportStmts(false, loc(0)), one(dcls), loc(0));
	}

	private static DecoratedNode grammar(final boolean withPassingWrongCode) {
		// Each fileX call sets file on entry, and the array is filled left to right, so every
		// file's locations carry its own name.
		final NRoot[] files = { root(fileA()), root(fileB()), root(fileC()), root(fileE()), root(fileF()), root(fileT(withPassingWrongCode)), root(fileG()), root(fileH()) };
		NGrammar g = new PnilGrammar(false);
		// Consing from the end keeps the order A, B, C, E, F, T, G, H, so G.sv's Root is reached
		// after six tail steps.
		for (int k = files.length - 1; k >= 0; k--) {
			g = new PconsGrammar(false, files[k], g);
		}
		// The grammar name "g" is the one each PntDcl above prefixes to its full name; the spec is
		// decorated with no inherited attributes.
		return new PgrammarRootSpec(g, new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/")).decorate(TopNode.singleton, (Lazy[]) null, null, null);
	}

	private static String output(final Object message) {
		// A Message is decorated with no inherited attributes to read its output text.
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	// The errors of every file, in file order.
	private static List<String> errors(final DecoratedNode spec) {
		final List<String> out = new ArrayList<>();
		// Each PconsGrammar head is a Root whose ags child holds the file's declarations; the walk
		// ends at PnilGrammar.
		DecoratedNode files = spec.childDecorated(PgrammarRootSpec.i_g);
		while (files.getNode() instanceof PconsGrammar) {
			final ConsCell errors = files.childDecorated(PconsGrammar.i_h).childDecorated(Proot.i_ags).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
			for (final Object m : errors) {
				out.add(output(m));
			}
			files = files.childDecorated(PconsGrammar.i_t);
		}
		return out;
	}

	@Test
	void everyDeclarationIsCheckedWithoutErrorsAndDefinesItsNames() {
		final DecoratedNode spec = grammar(false);
		// An empty list means that no file reports an error or warning.
		assertEquals(List.of(), errors(spec));

		// The root spec's defs gather the definitions of every file, so one scope built over them
		// resolves any name in g.
		final ConsCell defs = spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
		final Object env = PnewScopeEnv.invoke(O, defs, PemptyEnv.invoke(O));
		for (final String v : new String[] { "lit", "add", "double", "one", "two", "neg", "wrap", "parse", "fine", "imp", "loc2" }) {
			// Each value name must resolve to exactly one declaration, including fine from the
			// noWarnCode block.
			assertEquals(1, PgetValueDcl.invoke(O, s("g:" + v), env).length(), v);
		}
		for (final String t : new String[] { "Expr", "Pair" }) {
			assertEquals(1, PgetTypeDcl.invoke(O, s("g:" + t), env).length(), t);
		}
		for (final String a : new String[] { "val", "env", "tr", "fst", "total", "ienv", "fm", "mo", "cmp", "isEq", "ordKey", "ord", "tin", "tout", "ds", "unifyP", "unify", "tr2", "cnt" }) {
			assertEquals(1, PgetAttrDcl.invoke(O, s("g:" + a), env).length(), a);
		}
		// the wrong code's global is not the grammar's
		assertTrue(PgetValueDcl.invoke(O, s("g:bad"), env).nil());
		// the doc comment file documents its comment
		DecoratedNode files = spec.childDecorated(PgrammarRootSpec.i_g);
		// Six tail steps pass A, B, C, E, F and T and stop at G.sv's Root.
		for (int k = 0; k < 6; k++) {
			files = files.childDecorated(PconsGrammar.i_t);
		}
		final ConsCell docs = files.childDecorated(PconsGrammar.i_h).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
		// G.sv's one standalone comment yields exactly one doc entry.
		assertEquals(1, docs.length());
	}

	@Test
	void wrongCodeWithoutTheErrorIsTheOneError() {
		assertEquals(List.of("T.sv:3:0: error: Wrong code did not raise an error containing \"Undeclared\". Bubbling up errors from lines 3 to 3"), errors(grammar(true)));
	}
}
