/*
 * Builds grammar g as abstract syntax by hand, declaration by declaration, plus one PdefsAGDcl
 * whose Def values act as the silver:core interface. It decorates the grammar through a
 * PgrammarRootSpec and inspects the AGDcls of its single file. Small helpers build names,
 * constants, operators, applications, signatures and declarations. environmentDefs gathers the
 * Defs, grammar() places the fixed declarations ahead of the functions a test passes in, and
 * returned() finds the last function's return expression. One test checks the type, unparse and
 * Java translation of f's body; the other checks two error messages and their order.
 */
package silver.compiler.translation.java.core;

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
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.*;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PrefDefaultTypeExpr;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.TDecorated_tkwd;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.extension.patternmatching.*;
import silver.compiler.extension.tuple.PtupleExpr;
import silver.compiler.extension.tuple.PtupleList_2Elements;
import silver.compiler.extension.tuple.PtupleTypeExpr;
import silver.compiler.extension.tuple.PtupleTypeExpr2;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.compiler.modification.list.PconsListOp;
import silver.compiler.modification.list.PfullList;
import silver.compiler.modification.list.PlistCtrType;
import silver.compiler.modification.list.PlistTypeExpr;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g, one file A.sv:
 * <pre>
 * nonterminal E;
 * synthesized attribute val :: Integer;
 * inherited attribute depth :: Integer;
 * attribute val occurs on E;
 * attribute depth occurs on E;
 * abstract production leaf top::E ::= n::Integer { top.val = n; }
 * function add Integer ::= a::Integer b::Integer { return a + b; }
 * function f [Integer] ::= x::Integer s::String e::E d::Decorated E {
 *   return let k::Integer = d.val + d.depth + e.val + (decorate e with {depth = x;}).val + leaf(3).val + new(d).val in
 *          let p::(Integer, String) = (k, s) in
 *          if x < k &amp;&amp; !(x &gt;= 2) || x != k
 *          then x :: [add(x, 1), add(_, 2)(k), (\z::Integer -> z - 1)(x / 2 % 3), case x of y -> y end] ++ []
 *          else error(s ++ "!")
 *          end end;
 * }
 * </pre>
 * with what silver:core gives every grammar (the list, pair, error and new values and the Eq, Ord
 * and Semigroup members at Integer, String and lists) as the definitions its interface holds. The
 * grammar has no errors, f returns a list of integers, and its body translates to the Java that
 * reads, decorates and applies as written. Giving add three arguments, one of them ill-typed, is
 * the argument's error and the application's own.
 */
class FunctionExpressionsTest {

	/**
	 * The origin context passed to every invoke of a compiler function in this file.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * Each location is one character wide on the given line of A.sv, and its offsets repeat the
	 * column pair.
	 */
	private static NLocation loc(final int line, final int col) {
		return new Ploc(s("A.sv"), line, col, line, col + 1, col, col + 1);
	}

	private static NName name(final String id, final int line, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(line, col)), loc(line, col));
	}

	private static NQName q(final String id, final int line, final int col) {
		return new PqNameId(false, name(id, line, col), loc(line, col));
	}

	private static NExpr ref(final String id, final int line, final int col) {
		return new PbaseExpr(false, q(id, line, col), loc(line, col));
	}

	private static NExpr integer(final int n, final int line, final int col) {
		return new PintConst(false, new TInt_t(s(Integer.toString(n)), loc(line, col)), loc(line, col));
	}

	/**
	 * Wraps the text in double quotes to form the lexeme, so string("!", ...) has lexeme "\"!\"".
	 * The translation then contains new common.StringCatter("!").
	 */
	private static NExpr string(final String text, final int line, final int col) {
		return new PstringConst(false, new TString_t(s("\"" + text + "\""), loc(line, col)), loc(line, col));
	}

	/**
	 * Type expressions are returned as Object so they can sit among the names in rhs's Object
	 * varargs and serve as a function's return type.
	 */
	private static Object integerType(final int line, final int col) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(line, col)), loc(line, col));
	}

	private static Object stringType(final int line, final int col) {
		return new PstringTypeExpr(false, new TString_tkwd(s("String"), loc(line, col)), loc(line, col));
	}

	private static Object eType(final int line, final int col) {
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc(line, col)), loc(line, col)), loc(line, col));
	}

	/**
	 * Both the operator token and the binary node take the left operand's location. For example, 1
	 * + "a" in the second test is reported at 9:75, the position of integer(1, 9, 75). Any
	 * operator not listed throws IllegalArgumentException.
	 */
	private static NExpr op(final NExpr a, final String op, final NExpr b) {
		final NLocation l = (NLocation) a.getAnno_silver_core_location();
		switch (op) {
		case "+": return new Pplus(false, a, new TPlus_t(s(op), l), b, l);
		case "-": return new Pminus(false, a, new TMinus_t(s(op), l), b, l);
		case "/": return new Pdivide(false, a, new TDivide_t(s(op), l), b, l);
		case "%": return new Pmodulus(false, a, new TModulus_t(s(op), l), b, l);
		case "<": return new PltOp(false, a, new TLT_t(s(op), l), b, l);
		case ">=": return new PgteOp(false, a, new TGTEQ_t(s(op), l), b, l);
		case "!=": return new PneqOp(false, a, new TNEQ_t(s(op), l), b, l);
		case "&&": return new Pand(false, a, new TAnd_t(s(op), l), b, l);
		case "||": return new Por(false, a, new TOr_t(s(op), l), b, l);
		case "++": return new PplusPlus(null, false, a, new TPlusPlus_t(s(op), l), b, l);
		case "::": return new PconsListOp(false, a, new TColonColon_t(s(op), l), b, l);
		default: throw new IllegalArgumentException(op);
		}
	}

	/**
	 * A present argument, as opposed to the PmissingAppExpr that stands for `_` in a partial
	 * application.
	 */
	private static NAppExpr arg(final NExpr e) {
		return new PpresentAppExpr(false, e, e.getAnno_silver_core_location());
	}

	/**
	 * Needs at least one argument, because args[0] seeds the list. The list is left-nested, so (x,
	 * 1, 2) becomes snoc(snoc(one(x), 1), 2). Every node takes f's location, which is why "Too
	 * many arguments" is reported at 9:68, the position of add.
	 */
	private static NExpr apply(final NExpr f, final NAppExpr... args) {
		final NLocation l = (NLocation) f.getAnno_silver_core_location();
		NAppExprs es = new PoneAppExprs(false, args[0], l);
		for (int k = 1; k < args.length; k++) {
			es = new PsnocAppExprs(false, es, new TComma_t(s(","), l), args[k], l);
		}
		return new PapplicationExpr(false, f, new TLParen_t(s("("), l), es, new TRParen_t(s(")"), l), l);
	}

	/**
	 * The attribute name is placed one column after the dot, and the access node keeps the
	 * location of the expression being accessed.
	 */
	private static NExpr access(final NExpr e, final String attr, final int line, final int col) {
		return new Paccess(false, e, new TDot_t(s("."), loc(line, col)), new PqNameAttrOccur(false, q(attr, line, col + 1), loc(line, col + 1)), e.getAnno_silver_core_location());
	}

	/**
	 * Needs at least one expression. It builds from the last element backward, so exprs(a, b, c)
	 * becomes cons(a, cons(b, single(c))).
	 */
	private static NExprs exprs(final NExpr... es) {
		NExprs r = new PexprsSingle(false, es[es.length - 1], es[es.length - 1].getAnno_silver_core_location());
		for (int k = es.length - 2; k >= 0; k--) {
			r = new PexprsCons(false, es[k], new TComma_t(s(","), es[k].getAnno_silver_core_location()), r, es[k].getAnno_silver_core_location());
		}
		return r;
	}

	/**
	 * Takes alternating names and types and walks the pairs from the last one back. Consing in
	 * that order keeps the source order, so (x, Integer, s, String) becomes cons(x::Integer,
	 * cons(s::String, nil)).
	 */
	private static NProductionRHS rhs(final Object... namesAndTypes) {
		NProductionRHS r = new PproductionRHSNil(false, loc(1, 99));
		for (int k = namesAndTypes.length - 2; k >= 0; k -= 2) {
			final NName n = (NName) namesAndTypes[k];
			r = new PproductionRHSCons(false, new PproductionRHSElem(false, n, new TColonColon_t(s("::"), n.getAnno_silver_core_location()), namesAndTypes[k + 1], n.getAnno_silver_core_location()), r, n.getAnno_silver_core_location());
		}
		return r;
	}

	/**
	 * A single statement in braces, placed at fixed columns 60, 61 and 99 of the given line.
	 */
	private static NProductionBody body(final NProductionStmt stmt, final int line) {
		return new PproductionBody(false, new TLCurly_t(s("{"), loc(line, 60)), new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(line, 61)), stmt, loc(line, 61)),
				new TRCurly_t(s("}"), loc(line, 99)), loc(line, 60));
	}

	/** function <fn> <ret> ::= <rhs> { return <e>; } on the given line */
	private static NAGDcl function(final String fn, final int line, final Object ret, final NProductionRHS r, final NExpr e) {
		// The signature has no constraint list, the function name sits at column 9, and the body
		// is one return statement.
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(line, 0)), name(fn, line, 9),
				new PfunctionSignatureNoCL(false, new PfunctionLHS(false, ret, loc(line, 11)), new TCCEQ_t(s("::="), loc(line, 19)), r, loc(line, 11)),
				body(new PreturnDef(false, new TReturn_kwd(s("return"), loc(line, 61)), e, new TSemi_t(s(";"), loc(line, 98)), loc(line, 61)), line), loc(line, 0));
	}

	/**
	 * Both kinds of attribute are Integer-typed, and PbotlNone gives them no type parameters.
	 */
	private static NAGDcl attribute(final boolean synthesized, final String a, final int line) {
		return synthesized
				? new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(line, 0)), new TAttribute_kwd(s("attribute"), loc(line, 12)), name(a, line, 22),
						new PbotlNone(false, loc(line, 25)), new TColonColon_t(s("::"), loc(line, 26)), integerType(line, 29), new TSemi_t(s(";"), loc(line, 36)), loc(line, 0))
				: new PattributeDclInh(false, new TInherited_kwd(s("inherited"), loc(line, 0)), new TAttribute_kwd(s("attribute"), loc(line, 12)), name(a, line, 22),
						new PbotlNone(false, loc(line, 25)), new TColonColon_t(s("::"), loc(line, 26)), integerType(line, 29), new TSemi_t(s(";"), loc(line, 36)), loc(line, 0));
	}

	private static NAGDcl occursOnE(final String a, final int line) {
		return new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc(line, 0)), q(a, line, 10), new PbotlNone(false, loc(line, 13)),
				new TOccurs_kwd(s("occurs"), loc(line, 14)), new TOn_kwd(s("on"), loc(line, 21)),
				new PqNameId(false, new PnameIdUpper(false, new TIdUpper_t(s("E"), loc(line, 24)), loc(line, 24)), loc(line, 24)),
				new PbotlNone(false, loc(line, 25)), new TSemi_t(s(";"), loc(line, 25)), loc(line, 0));
	}

	// The definitions of the environment: g's nonterminal E, and what silver:core's interface gives.

	private static ConsCell list(final Object... xs) {
		// Conses from the last element to the first, so the ConsCell keeps argument order; with no
		// arguments it is nil.
		ConsCell c = ConsCell.nil;
		for (int k = xs.length - 1; k >= 0; k--) {
			c = new ConsCell(xs[k], c);
		}
		return c;
	}

	/**
	 * Starts from a function type constructor whose arity is the number of inputs, applies it to
	 * each input in order, then to the output. So fn(Int, Int, Int) gives app(app(app(function(2),
	 * Int), Int), Int).
	 */
	private static NType fn(final NType out, final NType... ins) {
		NType t = new PfunctionType(false, Integer.valueOf(ins.length), ConsCell.nil);
		for (final NType in : ins) {
			t = new PappType(false, t, in);
		}
		return new PappType(false, t, out);
	}

	private static NType listOf(final NType a) {
		return new PappType(false, new PlistCtrType(null, false), a);
	}

	/**
	 * One star kind per type parameter. The declaration is wrapped with TypeDclInfo's fullName,
	 * compareTo and isEqual attribute indices so it can be looked up and ordered in the
	 * environment.
	 */
	private static NDef typeDef(final String fn, final int arity, final String grammar) {
		ConsCell kinds = ConsCell.nil;
		for (int k = 0; k < arity; k++) {
			kinds = new ConsCell(new PstarKind(false), kinds);
		}
		return new PtypeDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s(fn), kinds, Boolean.FALSE, Boolean.FALSE, s(grammar), loc(1, 0))));
	}

	/**
	 * The same wrapping as typeDef, using ValueDclInfo's attribute indices.
	 */
	private static NDef valueDef(final Object dcl) {
		return new PvalueDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl));
	}

	/**
	 * A value from silver:core with the given bound type variables, an empty context list and the
	 * given type.
	 */
	private static NDef global(final String fn, final ConsCell bound, final NType ty) {
		return valueDef(new PglobalValueDcl(false, s(fn), bound, ConsCell.nil, ty, s("silver:core"), loc(1, 0)));
	}

	// class <cls> a { <members> :: (<out> ::= a a) } with an instance at each of the types
	private static void typeClass(final java.util.List<Object> defs, final String cls, final NType out, final String[] members, final NType... instances) {
		// One fresh variable a per class. Each member has type (out ::= a a), and a null out means
		// a itself, which makes Semigroup's append (a ::= a a).
		final NTyVar a = PfreshTyVar.invoke(O, new PstarKind(false));
		defs.add(silver.compiler.definition.env.PclassDef.invoke(O, s("silver:core"), loc(1, 0), s(cls), ConsCell.nil, a, new PstarKind(false), ConsCell.nil));
		for (final String m : members) {
			defs.add(silver.compiler.definition.env.PclassMemberDef.invoke(O, s("silver:core"), loc(1, 0), s(m), list(a), new PinstContext(false, s(cls), new PvarType(false, a)),
					ConsCell.nil, fn(out == null ? new PvarType(false, a) : out, new PvarType(false, a), new PvarType(false, a))));
		}
		for (final NType t : instances) {
			// An instance at an application type, here the list instance, must have a PvarType as
			// its argument, and that variable is bound by the instance. Instances at other types
			// bind nothing.
			final ConsCell bound = t instanceof PappType ? list(((PvarType) ((PappType) t).getChild(1)).getChild(0)) : ConsCell.nil;
			defs.add(silver.compiler.definition.env.PinstDef.invoke(O, s("silver:core"), loc(1, 0), s(cls), bound, ConsCell.nil, t, ConsCell.nil));
		}
	}

	private static NAGDcl environmentDefs() {
		final java.util.List<Object> defs = new java.util.ArrayList<>();
		defs.add(typeDef("g:E", 0, "g"));
		// Each global gets its own fresh variables. i has an inherited-set kind because it is the
		// second argument of new's Decorated type.
		final NTyVar a = PfreshTyVar.invoke(O, new PstarKind(false)), b = PfreshTyVar.invoke(O, new PstarKind(false)), c = PfreshTyVar.invoke(O, new PstarKind(false));
		final NTyVar d = PfreshTyVar.invoke(O, new PstarKind(false)), i = PfreshTyVar.invoke(O, new PinhSetKind(false));
		defs.add(global("silver:core:cons", list(a), fn(listOf(new PvarType(false, a)), new PvarType(false, a), listOf(new PvarType(false, a)))));
		defs.add(global("silver:core:nil", list(b), fn(listOf(new PvarType(false, b)))));
		defs.add(global("silver:core:error", list(c), fn(new PvarType(false, c), new PstringType(false))));
		// new has type (d ::= Decorated d with i), with both d and i bound.
		defs.add(global("silver:core:new", list(d, i), fn(new PvarType(false, d), new PdecoratedType(false, new PvarType(false, d), new PvarType(false, i)))));
		// nonterminal Pair<a b>; abstract production pair top::Pair<a b> ::= fst::a snd::b
		defs.add(typeDef("silver:core:Pair", 2, "silver:core"));
		final NTyVar p = PfreshTyVar.invoke(O, new PstarKind(false)), r = PfreshTyVar.invoke(O, new PstarKind(false));
		// Pair is applied first to p and then to r, giving the result type of the pair production
		// below.
		final NType pair = new PappType(false, new PappType(false, new PnonterminalType(false, s("silver:core:Pair"), list(new PstarKind(false), new PstarKind(false)), Boolean.FALSE),
				new PvarType(false, p)), new PvarType(false, r));
		defs.add(valueDef(new PprodDcl(false, new PnamedSignature(false, s("silver:core:pair"), new PnilContext(false),
				new PconsNamedSignatureElement(false, new PnamedSignatureElement(false, s("fst"), new PvarType(false, p)),
						new PconsNamedSignatureElement(false, new PnamedSignatureElement(false, s("snd"), new PvarType(false, r)), new PnilNamedSignatureElement(false))),
				new PnamedSignatureElement(false, s("top"), pair), new PnilNamedSignatureElement(false)), Boolean.FALSE, s("silver:core"), loc(1, 0))));
		typeClass(defs, "silver:core:Eq", new PboolType(false), new String[] {"silver:core:neq"}, new PintType(false), new PstringType(false));
		typeClass(defs, "silver:core:Ord", new PboolType(false), new String[] {"silver:core:lt", "silver:core:gte"}, new PintType(false), new PstringType(false));
		// Semigroup has instances at String and at lists of a fresh variable, which is what lets
		// ++ check both on strings and on [Integer].
		typeClass(defs, "silver:core:Semigroup", null, new String[] {"silver:core:append"}, new PstringType(false),
				listOf(new PvarType(false, PfreshTyVar.invoke(O, new PstarKind(false)))));
		return new PdefsAGDcl(false, list(defs.toArray()), loc(1, 0));
	}

	// nonterminal E, its attributes, the production leaf and the function add, then the given functions
	private static DecoratedNode grammar(final NAGDcl... functions) {
		final NAGDcl leaf = new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc(6, 0)), new TProduction_kwd(s("production"), loc(6, 9)), name("leaf", 6, 20),
				new PproductionSignatureNoCL(false, new PproductionLHS(false, name("top", 6, 25), new TColonColon_t(s("::"), loc(6, 28)), eType(6, 30), loc(6, 25)),
						new TCCEQ_t(s("::="), loc(6, 32)), rhs(name("n", 6, 36), integerType(6, 39)), loc(6, 25)),
				body(new PattributeDef(false, new PconcreteDefLHS(false, q("top", 6, 62), loc(6, 62)), new TDot_t(s("."), loc(6, 65)),
						new PqNameAttrOccur(false, q("val", 6, 66), loc(6, 66)), new TEqual_t(s("="), loc(6, 70)), ref("n", 6, 72), new TSemi_t(s(";"), loc(6, 73)), loc(6, 62)), 6), loc(6, 0));
		final NAGDcl add = function("add", 7, integerType(7, 11), rhs(name("a", 7, 23), integerType(7, 26), name("b", 7, 36), integerType(7, 39)),
				op(ref("a", 7, 68), "+", ref("b", 7, 72)));
		final NAGDcl[] all = new NAGDcl[6 + functions.length];
		all[0] = environmentDefs();
		all[1] = attribute(true, "val", 2);
		all[2] = attribute(false, "depth", 3);
		all[3] = occursOnE("val", 4);
		all[4] = occursOnE("depth", 5);
		// leaf and add share one slot through PappendAGDcl.
		all[5] = new PappendAGDcl(false, leaf, add, loc(6, 0));
		System.arraycopy(functions, 0, all, 6, functions.length);
		NAGDcls ds = new PnilAGDcls(false, loc(99, 0));
		for (int k = all.length - 1; k >= 0; k--) {
			ds = new PconsAGDcls(false, all[k], ds, all[k].getAnno_silver_core_location());
		}
		final NRoot file = new Proot(false, null, null, new PnilImportStmts(false, loc(1, 0)), ds, loc(1, 0));
		// Grammar g is given its source and generated directories and decorated with no inherited
		// attributes. The chain of childDecorated calls then reaches the grammar, its one file,
		// and that file's AGDcls.
		return new PgrammarRootSpec(new PconsGrammar(false, file, new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null).childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h).childDecorated(Proot.i_ags);
	}

	private static ConsCell errors(final DecoratedNode dcls) {
		return dcls.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
	}

	// The expression returned by the last declaration of the file.
	private static DecoratedNode returned(final DecoratedNode dcls) {
		// Follows tails while the tail is still a cons, stopping at the last cons cell. Its head
		// must be a PfunctionDcl whose body ends in a return, and the return's expression is the
		// result.
		DecoratedNode d = dcls;
		while (d.childDecorated(PconsAGDcls.i_t).getNode() instanceof PconsAGDcls) {
			d = d.childDecorated(PconsAGDcls.i_t);
		}
		return d.childDecorated(PconsAGDcls.i_h).childDecorated(PfunctionDcl.i_body).childDecorated(PproductionBody.i_stmts)
				.childDecorated(PproductionStmtsSnoc.i_t).childDecorated(PreturnDef.i_e);
	}

	/**
	 * Decorates a Message on its own and reads its output attribute, which renders text such as
	 * "A.sv:9:68: error: ...".
	 */
	private static String output(final Object message) {
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	private static NAGDcl f() {
		final int l = 8;
		// d.val + d.depth + e.val + (decorate e with {depth = x;}).val + leaf(3).val + new(d).val
		final NExpr decorated = new PdecorateExprWith(false, new TDecorate_kwd(s("decorate"), loc(l, 120)), ref("e", l, 129), new TWith_kwd(s("with"), loc(l, 131)),
				new TLCurly_t(s("{"), loc(l, 136)), new PexprInhsCons(false, new PexprInh(false, new PexprLhsExpr(false, new PqNameAttrOccur(false, q("depth", l, 137), loc(l, 137)), loc(l, 137)),
						new TEqual_t(s("="), loc(l, 143)), ref("x", l, 145), new TSemi_t(s(";"), loc(l, 146)), loc(l, 137)), new PexprInhsEmpty(false, loc(l, 147)), loc(l, 137)),
				new TRCurly_t(s("}"), loc(l, 147)), loc(l, 120));
		// The + chain nests to the left: ((((d.val + d.depth) + e.val) + decorated.val) +
		// leaf(3).val) + new(d).val. Each op node takes the location of d at column 100.
		final NExpr k = op(op(op(op(op(access(ref("d", l, 100), "val", l, 101), "+", access(ref("d", l, 106), "depth", l, 107)), "+", access(ref("e", l, 114), "val", l, 115)),
				"+", access(decorated, "val", l, 149)), "+", access(apply(ref("leaf", l, 155), arg(integer(3, l, 160))), "val", l, 162)),
				"+", access(apply(ref("new", l, 168), arg(ref("d", l, 172))), "val", l, 174));
		// if x < k && !(x >= 2) || x != k
		final NExpr cond = op(op(op(ref("x", l, 200), "<", ref("k", l, 204)), "&&", new PnotOp(false, new TNot_t(s("!"), loc(l, 209)), op(ref("x", l, 211), ">=", integer(2, l, 216)), loc(l, 209))),
				"||", op(ref("x", l, 222), "!=", ref("k", l, 227)));
		// x :: [add(x, 1), add(_, 2)(k), (\z::Integer -> z - 1)(x / 2 % 3), case x of y -> y end] ++ []
		final NExpr partial = apply(apply(ref("add", l, 250), new PmissingAppExpr(false, new TUnderScore_t(s("_"), loc(l, 254)), loc(l, 254)), arg(integer(2, l, 257))), arg(ref("k", l, 260)));
		final NExpr lambda = new Plambda_c(false, new TLambda_kwd(s("\\"), loc(l, 265)), rhs(name("z", l, 266), integerType(l, 269)), new silver.compiler.modification.lambda_fn.TArrow_t(s("->"), loc(l, 277)),
				op(ref("z", l, 280), "-", integer(1, l, 284)), loc(l, 265));
		// TOpt_Vbar_t has an empty lexeme, which stands for the optional leading bar being absent.
		final NExpr caseOf = new PcaseExpr_c(false, new TCase_kwd(s("case"), loc(l, 310)), new PexprsSingle(false, ref("x", l, 315), loc(l, 315)), new TOf_kwd(s("of"), loc(l, 317)),
				new TOpt_Vbar_t(s(""), loc(l, 320)), new PmRuleList_one(false, new PmatchRule_c(false, new PpatternList_one(false, new PvarPattern(false, name("y", l, 320), loc(l, 320)), loc(l, 320)),
						new TArrow_kwd(s("->"), loc(l, 322)), ref("y", l, 325), loc(l, 320)), loc(l, 320)), new TEnd_kwd(s("end"), loc(l, 327)), loc(l, 310));
		final NExpr elems = new PfullList(false, new TLSqr_t(s("["), loc(l, 235)), exprs(apply(ref("add", l, 236), arg(ref("x", l, 240)), arg(integer(1, l, 243))), partial,
				apply(lambda, arg(op(op(ref("x", l, 290), "/", integer(2, l, 294)), "%", integer(3, l, 298)))), caseOf), new TRSqr_t(s("]"), loc(l, 331)), loc(l, 235));
		// The right operand of :: is the whole elems ++ [], so the x is consed onto the appended
		// list.
		final NExpr then = op(ref("x", l, 230), "::", op(elems, "++", new PfullList(false, new TLSqr_t(s("["), loc(l, 336)), new PexprsEmpty(false, loc(l, 337)), new TRSqr_t(s("]"), loc(l, 337)), loc(l, 336))));
		// error(s ++ "!")
		final NExpr otherwise = apply(ref("error", l, 345), arg(op(ref("s", l, 351), "++", string("!", l, 356))));
		final NExpr ite = new PifThenElse(false, new TIf_kwd(s("if"), loc(l, 197)), cond, new TThen_kwd(s("then"), loc(l, 229)), then, new TElse_kwd(s("else"), loc(l, 340)), otherwise, loc(l, 197));
		// let p::(Integer, String) = (k, s) in <ite> end
		final Object pairType = new PtupleTypeExpr(false, new TLParen_t(s("("), loc(l, 183)), new PtupleTypeExpr2(false, integerType(l, 184), new TComma_t(s(","), loc(l, 191)), stringType(l, 193), loc(l, 184)),
				new TRParen_t(s(")"), loc(l, 199)), loc(l, 183));
		final NExpr tuple = new PtupleExpr(null, false, new TLParen_t(s("("), loc(l, 203)), new PtupleList_2Elements(false, ref("k", l, 204), new TComma_t(s(","), loc(l, 205)), ref("s", l, 207), loc(l, 204)),
				new TRParen_t(s(")"), loc(l, 208)), loc(l, 203));
		// The let for p is nested inside the body of the let for k, so both k and p's value (k, s)
		// can see k.
		final NExpr inner = let("p", pairType, tuple, ite, l, 178);
		// function f [Integer] ::= x::Integer s::String e::E d::Decorated E { return let k::Integer = ... in <inner> end; }
		return function("f", l, new PlistTypeExpr(false, new TLSqr_t(s("["), loc(l, 11)), integerType(l, 12), new TRSqr_t(s("]"), loc(l, 19)), loc(l, 11)),
				rhs(name("x", l, 23), integerType(l, 26), name("s", l, 34), stringType(l, 37), name("e", l, 44), eType(l, 47),
						name("d", l, 49), new PrefDefaultTypeExpr(false, new TDecorated_tkwd(s("Decorated"), loc(l, 52)), eType(l, 62), loc(l, 52))),
				let("k", integerType(l, 90), k, inner, l, 80));
	}

	/**
	 * Token positions are offsets from col, and end always sits at column 400.
	 */
	private static NExpr let(final String x, final Object type, final NExpr value, final NExpr body, final int line, final int col) {
		return new Pletp_c(false, new TLet_kwd(s("let"), loc(line, col)),
				new PassignListSingle(false, new PassignExpr(false, name(x, line, col + 4), new TColonColon_t(s("::"), loc(line, col + 5)), type, new TEqual_t(s("="), loc(line, col + 9)),
						value, loc(line, col + 4)), loc(line, col + 4)),
				new TIn_kwd(s("in"), loc(line, col + 11)), body, new TEnd_kwd(s("end"), loc(line, 400)), loc(line, col));
	}

	@Test
	void functionOfManyExpressionFormsChecksAndTranslates() {
		final DecoratedNode dcls = grammar(f());
		final ConsCell errors = errors(dcls);
		// The message supplier runs only on failure, and then prints the first error's output.
		assertEquals(0, errors.length(), () -> errors.toString() + (errors.nil() ? "" : ": " + output(errors.head())));

		final DecoratedNode e = returned(dcls);
		// The synthesized typerep may still hold type variables; applying the finalSubst inherited
		// by the same node resolves them before printing.
		final Object type = PperformSubstitution.invoke(O, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
				e.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
		assertEquals("[Integer]", PprettyType.invoke(O, type).toString());
		final String unparse = e.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		assertTrue(unparse.contains("d.val + d.depth + e.val + decorate e with { depth = x ;"), unparse);

		final String java = e.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr).toString();
		// Each string is a fragment that must occur somewhere in the translation; the order of the
		// fragments is not checked.
		for (final String part : new String[] {
				// the let and the lambda are factories applied to their arguments
				"new common.NodeFactory<Integer>() {", "common.Util.demandIndex(lambda_",
				// syn and inh attributes of a decorated child, by their slots on E
				"((common.DecoratedNode)context.childAsIs(g.Pf.i_d)).synthesized(g.Init.g_val__ON__g_E)",
				"((common.DecoratedNode)context.childAsIs(g.Pf.i_d)).inherited(g.Init.g_depth__ON__g_E)",
				// decorate e with {depth = x;}: the equation in depth's slot
				"common.Util.populateInh(g.NE.num_inh_attrs, new int[]{g.Init.g_depth__ON__g_E}, new common.Lazy[]{",
				// productions are applied through their classes' factories: leaf(3) and the pair (k, s)
				"g.Pleaf.factory).invoke(", "silver.core.Ppair.factory).invoke(",
				// the partial application supplies the second argument
				".invokePartial(new int[]{1}, new Object[]{Integer.valueOf((int)2)})",
				"((Integer)(((Integer)", "% Integer.valueOf((int)3)", "(new common.StringCatter(\"!\"))",
				"(common.ConsCell)common.ConsCell.nil" }) {
			assertTrue(java.contains(part), () -> part + " not in " + java);
		}
	}

	@Test
	void illTypedArgumentAndOneArgumentTooManyAreBothReported() {
		// function bad Integer ::= x::Integer { return add(x, 1 + "a", 2); }
		final DecoratedNode dcls = grammar(function("bad", 9, integerType(9, 11), rhs(name("x", 9, 23), integerType(9, 26)),
				apply(ref("add", 9, 68), arg(ref("x", 9, 72)), arg(op(integer(1, 9, 75), "+", string("a", 9, 79))), arg(integer(2, 9, 84)))));
		final ConsCell errors = errors(dcls);
		// The errors come in this order: the operand error at 9:75 first, then the
		// too-many-arguments error at 9:68.
		assertEquals(2, errors.length(), () -> errors.toString());
		assertEquals("A.sv:9:75: error: Operands to + must be the same type. Instead they are Integer and String", output(errors.head()));
		assertEquals("A.sv:9:68: error: Too many arguments provided to function 'add'", output(errors.tail().head()));
	}
}
