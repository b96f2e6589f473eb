/*
 * Builds one annotation-occurs constraint naming a on Integer and wraps it in a one-element list.
 * The list is decorated with an empty environment, grammar name g and a global position, and the
 * errors are read from the constraint as decorated inside the list. The environment is empty, so
 * the lookup of a fails, and the first error names a at its own column, 1:11. The test passes only
 * when the list hands its environment down to the constraint and on to the name.
 */
package silver.compiler.definition.type.syntax;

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

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAnnotation_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.PemptyEnv;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The constraint list 'annotation a occurs on Integer', decorated with an empty environment, gives
 * it to its constraint and on to the attribute name: the constraint's errors say that a is not
 * declared.
 */
class OccursConstraintEnvTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("C.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	@Test
	void undeclaredAnnotationNameIsReported() {
		// Columns follow "annotation a occurs on Integer": a at 11, occurs at 13, on at 20,
		// Integer at 23. The error's column comes from a's location.
		final NConstraint constraint = new PannoOccursConstraint(null, new TAnnotation_kwd(new StringCatter("annotation"), loc(0)),
				new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter("a"), loc(11)), loc(11)), loc(11)),
				new PbotlNone(loc(12)), new TOccurs_kwd(new StringCatter("occurs"), loc(13)), new TOn_kwd(new StringCatter("on"), loc(20)),
				new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc(23)), loc(23)), loc(0));
		final NConstraintList list = new PoneConstraint(constraint, loc(0));
		final Lazy[] inhs = new Lazy[NConstraintList.num_inh_attrs];
		// Each inherited attribute is a lazy producing its value: an empty environment, the
		// grammar name g, and a global position with an empty list.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = c -> PemptyEnv.invoke(OriginContext.GLOBAL_CONTEXT);
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = c -> new StringCatter("g");
		inhs[Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = c -> new PglobalPos(ConsCell.nil);
		// childDecorated on the one-constraint list gives the constraint decorated in place, so it
		// sees the inherited values the list passes down.
		final DecoratedNode d = list.decorate(TopNode.singleton, inhs, null, null).childDecorated(PoneConstraint.i_h);
		final ConsCell errors = d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		// Without at least one error the head below would not exist, hence this check first.
		assertFalse(errors.nil(), "no errors");
		// Only the first error is checked.
		final DecoratedNode err = ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("C.sv:1:11: error: Undeclared attribute 'a'.",
				err.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}
}
