/*
 * Builds a one-function Silver declaration by hand, decorates it in grammar g with a hand-built
 * environment, and checks the errors and the forwarding of its case expression. functionReturning
 * wraps any expression as the function's return, and caseOf builds the case over x. check supplies
 * the grammar name and an environment that reads the declaration's own definitions back from the
 * node being decorated. One test follows the case expression's forwards to the last tree and
 * matches that tree's unparse, and the other renders the single error message.
 */
package silver.compiler.extension.patternmatching;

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
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The compiler checks 'function f Integer ::= x::Integer { return case x of y -> y + 1 end; }' in
 * grammar g: no errors, and the case expression forwards to a binding of y to x around y + 1. Returning
 * 'case x of _ -> "a" end' from it is one error at the return statement.
 */
class CaseExprCheckTest {

	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("F.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NName name(final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(col)), loc(col));
	}

	private static NExpr var(final String id, final int col) {
		return new PbaseExpr(false, new PqNameId(false, name(id, col), loc(col)), loc(col));
	}

	// case x of <pattern> -> <rhs> end, from column 43
	private static NExpr caseOf(final NPattern p, final NExpr rhs) {
		// The rule and its pattern list start at 53 and the arrow sits at 55. The case keyword at
		// 43 gives the expression's location, which the compiled failure message names.
		final NMRuleList rules = new PmRuleList_one(false, new PmatchRule_c(false, new PpatternList_one(false, p, loc(53)),
				new TArrow_kwd(s("->"), loc(55)), rhs, loc(53)), loc(53));
		return new PcaseExpr_c(false, new TCase_kwd(s("case"), loc(43)), new PexprsSingle(false, var("x", 48), loc(48)),
				new TOf_kwd(s("of"), loc(50)), new TOpt_Vbar_t(s(""), loc(53)), rules, new TEnd_kwd(s("end"), loc(64)), loc(43));
	}

	private static NAGDcl functionReturning(final NExpr returned) {
		// function f Integer ::= x::Integer { return <returned>; }
		final Object integer11 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(11)), loc(11));
		final Object integer26 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(26)), loc(26));
		// Return type Integer at 11, then x::Integer from 23 to 26. The body starts at 34, with
		// the return statement at 36, the column a return type error reports.
		final NFunctionSignature sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer11, loc(11)), new TCCEQ_t(s("::="), loc(19)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, name("x", 23), new TColonColon_t(s("::"), loc(24)), integer26, loc(23)),
						new PproductionRHSNil(false, loc(33)), loc(23)), loc(11));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(34)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(36)), new PreturnDef(false, new TReturn_kwd(s("return"), loc(36)), returned, new TSemi_t(s(";"), loc(67)), loc(36)), loc(36)),
				new TRCurly_t(s("}"), loc(69)), loc(34));
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(0)), name("f", 9), sig, body, loc(0));
	}

	// silver:core:error, which a compiled case expression calls when no rule matches: error :: (a ::= String)
	private static ConsCell coreDefs() {
		// error's type is a one-argument function type applied to String and then to its result a.
		// Since the declaration quantifies a, the result type is left free.
		final silver.compiler.definition.type.NTyVar a = silver.compiler.definition.type.PfreshTyVar.invoke(O, new silver.compiler.definition.type.PstarKind(false));
		final Object type = new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PappType(false,
				new silver.compiler.definition.type.PfunctionType(false, Integer.valueOf(1), ConsCell.nil), new silver.compiler.definition.type.PstringType(false)),
				new silver.compiler.definition.type.PvarType(false, a));
		final Object dcl = new silver.compiler.definition.env.PglobalValueDcl(false, s("silver:core:error"), new ConsCell(a, ConsCell.nil), ConsCell.nil, type, s("silver:core"), loc(0));
		// Returned as a one-element definition list, wrapped with the ValueDclInfo functions.
		return new ConsCell(new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl)), ConsCell.nil);
	}

	// Decorates the declaration in grammar g, in an environment holding its own definitions above silver:core's error.
	private static DecoratedNode check(final NAGDcl dcl) {
		// One slot per inherited attribute of AGDcl, of which only grammarName and env are filled.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		// Holds the decorated node so that the env lambda, when called, reads the node assigned
		// below.
		final DecoratedNode[] self = new DecoratedNode[1];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		// Scopes from inner to outer: the declaration's own occurs definitions, its own
		// definitions, silver:core's error, then the empty environment. So the function can see
		// g:f and error.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> PoccursEnv.invoke(O,
				self[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl),
				PnewScopeEnv.invoke(O, self[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl),
						PnewScopeEnv.invoke(O, coreDefs(), PemptyEnv.invoke(O))));
		self[0] = dcl.decorate(TopNode.singleton, inhs, null, null);
		return self[0];
	}

	private static ConsCell errors(final DecoratedNode d) {
		return d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}

	@Test
	void variablePatternBindsTheScrutineeWithoutErrors() {
		// case x of y -> y + 1 end, with the variable pattern at 53 and the sum at 58.
		final DecoratedNode d = check(functionReturning(caseOf(new PvarPattern(false, name("y", 53), loc(53)),
				new Pplus(false, var("y", 58), new TPlus_t(s("+"), loc(60)), new PintConst(false, new TInt_t(s("1"), loc(62)), loc(62)), loc(58)))));
		final ConsCell errors = errors(d);
		assertEquals(0, errors.length(), () -> errors.toString());

		// function -> body -> statements -> return -> the case expression
		DecoratedNode e = d.childDecorated(PfunctionDcl.i_body).childDecorated(PproductionBody.i_stmts).childDecorated(PproductionStmtsSnoc.i_t).childDecorated(PreturnDef.i_e);
		assertEquals("case x of y -> y + 1 end", e.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		// Follows forwards until a node has none, reaching the tree the case expression finally
		// stands for.
		while (e.getNode().hasForward()) {
			e = e.forward();
		}
		final String compiled = e.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		// a lambda over the failure name, applied to the failure, around the binding of y to x
		assertTrue(compiled.matches("(?s)\\\\__fail_\\d+::\\S+ +-> let y::\\S+ = x in y \\+ 1 end\\(.*pattern match failed at F\\.sv:1:43.*\\)"), compiled);
	}

	@Test
	void wildcardCaseOfAStringIsOneErrorAtTheReturn() {
		// The rule yields the string "a" while f returns Integer.
		final DecoratedNode d = check(functionReturning(caseOf(new PwildcPattern(false, new TUnderScore_t(s("_"), loc(53)), loc(53)),
				new PstringConst(false, new TString_t(s("\"a\""), loc(58)), loc(58)))));
		final ConsCell errors = errors(d);
		assertEquals(1, errors.length(), () -> errors.toString());
		final DecoratedNode err = ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// Reported at 1:36, the return statement, rather than at the case or the string.
		assertEquals("F.sv:1:36: error: Function g:f has return type Integer but the expression being returned has type String",
				err.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}
}
