/*
 * Builds a function whose return value is a case expression with one scrutinee and a rule of two
 * patterns, decorates it in grammar g, and checks the case expression's own errors. The
 * environment holds only the declaration's own definitions, read back from the decorated node
 * through a one-element array. The test renders the first error of the case expression and
 * compares the exact message, including its position.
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
 * In 'function f Integer ::= x::Integer { return case x of y, z -> 1 end; }' the rule has two
 * patterns for one scrutinee: the case expression's errors (and so the function's) hold the
 * rule's error, at its patterns.
 */
class CaseRuleErrorsTest {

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

	/**
	 * Variable pattern binding id at column col.
	 */
	private static NPattern var(final String id, final int col) {
		return new PvarPattern(false, name(id, col), loc(col));
	}

	@Test
	void ruleWithTooManyPatternsIsAnErrorOfTheCase() {
		// case x of y, z -> 1 end, from column 43
		final NPatternList pt = new PpatternList_more(false, var("y", 53), new TComma_t(s(","), loc(54)), new PpatternList_one(false, var("z", 56), loc(56)), loc(53));
		final NMRuleList rules = new PmRuleList_one(false, new PmatchRule_c(false, pt, new TArrow_kwd(s("->"), loc(58)),
				new PintConst(false, new TInt_t(s("1"), loc(61)), loc(61)), loc(53)), loc(53));
		// The case has one scrutinee, x at 48, so the rule's two patterns outnumber its one value.
		final NExpr caseExpr = new PcaseExpr_c(false, new TCase_kwd(s("case"), loc(43)),
				new PexprsSingle(false, new PbaseExpr(false, new PqNameId(false, name("x", 48), loc(48)), loc(48)), loc(48)),
				new TOf_kwd(s("of"), loc(50)), new TOpt_Vbar_t(s(""), loc(53)), rules, new TEnd_kwd(s("end"), loc(63)), loc(43));
		// function f Integer ::= x::Integer { return <caseExpr>; }
		final Object integer11 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(11)), loc(11));
		final Object integer26 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(26)), loc(26));
		final NFunctionSignature sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer11, loc(11)), new TCCEQ_t(s("::="), loc(19)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, name("x", 23), new TColonColon_t(s("::"), loc(24)), integer26, loc(23)),
						new PproductionRHSNil(false, loc(33)), loc(23)), loc(11));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(34)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(36)), new PreturnDef(false, new TReturn_kwd(s("return"), loc(36)), caseExpr, new TSemi_t(s(";"), loc(66)), loc(36)), loc(36)),
				new TRCurly_t(s("}"), loc(68)), loc(34));
		final NAGDcl dcl = new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(0)), name("f", 9), sig, body, loc(0));

		// decorated in grammar g, in an environment holding its own definitions
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		// Lets the env lambda read the node's own defs and occursDefs once self[0] is assigned
		// below.
		final DecoratedNode[] self = new DecoratedNode[1];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		// Own occurs definitions over own definitions over the empty environment.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> PoccursEnv.invoke(O,
				self[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl),
				PnewScopeEnv.invoke(O, self[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl), PemptyEnv.invoke(O)));
		self[0] = dcl.decorate(TopNode.singleton, inhs, null, null);

		// function -> body -> statements -> return -> the case expression
		final DecoratedNode e = self[0].childDecorated(PfunctionDcl.i_body).childDecorated(PproductionBody.i_stmts).childDecorated(PproductionStmtsSnoc.i_t).childDecorated(PreturnDef.i_e);
		// Errors of the case expression itself, four children down from the function.
		final ConsCell errors = e.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		// Only the first error is compared. It sits at 1:53, where both the pattern list and the
		// rule start.
		assertFalse(errors.nil(), "no errors");
		final DecoratedNode err = ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("F.sv:1:53: error: case expression matching against 1 values, but this rule has 2 patterns",
				err.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}
}
