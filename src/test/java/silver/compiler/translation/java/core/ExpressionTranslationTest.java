/*
 * Translates `if true then 1 + 2 else 3` into Java expression source and compares the text
 * exactly. The only inherited attribute supplied is finalSubst, as an empty substitution. In the
 * expected string each constant is boxed with Integer.valueOf((int)n), the sum is cast to Integer,
 * the conditional becomes Java's ?: operator, and the whole expression is cast to Integer again.
 */
package silver.compiler.translation.java.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.Pplus;
import silver.compiler.definition.core.PtrueConst;

/**
 * translation of expressions: the Java expression computing the value.
 */
class ExpressionTranslationTest {

	@BeforeAll
	static void init() {
		silver.compiler.driver.Main.initAll();
	}

	// Built after the Inits have run: the node classes read their slot counts when they load.
	private static silver.core.NLocation loc;

	/**
	 * The same shared location is used for the token and the node, so loc must already be set when
	 * this is called.
	 */
	private static NExpr integer(final String lexeme) {
		return new PintConst(new silver.compiler.definition.core.TInt_t(new common.StringCatter(lexeme), loc), loc);
	}

	@Test
	void arithmeticAndConditionalsTranslateToJavaOperators() {
		loc = new silver.core.Ploc(new common.StringCatter("T.sv"), 1, 0, 1, 1, 0, 1);
		final NExpr sum = new Pplus(integer("1"), new silver.compiler.definition.core.TPlus_t(new common.StringCatter("+"), loc), integer("2"), loc);
		final NExpr e = new PifThenElse(new silver.compiler.definition.core.TIf_kwd(new common.StringCatter("if"), loc),
			new PtrueConst(new silver.compiler.definition.core.TTrue_kwd(new common.StringCatter("true"), loc), loc),
			new silver.compiler.definition.core.TThen_kwd(new common.StringCatter("then"), loc), sum,
			new silver.compiler.definition.core.TElse_kwd(new common.StringCatter("else"), loc), integer("3"), loc);
		// The types are known, so the final substitution is empty.
		final common.Lazy[] inh = new common.Lazy[NExpr.num_inh_attrs];
		inh[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] =
			c -> silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(null, null));
		final common.DecoratedNode d = e.decorate(common.TopNode.singleton, inh, (common.Lazy[][]) null, (common.Lazy[]) null);
		// Any change to how a constant is boxed or a result is cast changes this string and fails
		// the test.
		assertEquals("((Integer)(true ? ((Integer)(Integer.valueOf((int)1) + Integer.valueOf((int)2))) : Integer.valueOf((int)3)))",
			d.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr).toString());
	}
}
