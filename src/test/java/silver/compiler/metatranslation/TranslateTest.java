package silver.compiler.metatranslation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * translate: the expression that rebuilds a reflected term.
 */
class TranslateTest {

	@BeforeAll
	static void init() {
		silver.compiler.driver.Main.initAll();
	}

	private static String unparse(final silver.compiler.definition.core.NExpr e) {
		return e.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null)
			.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	void reflectedTermsTranslateToTheirConstruction() {
		final Object loc = new silver.core.Ploc(new common.StringCatter("T.sv"), 1, 0, 1, 1, 0, 1);
		// An origin context with no origin information.
		final common.OriginContext ctx = new common.OriginContext(null, null);
		// A production application with the children in order, names qualified as written.
		final silver.compiler.definition.core.NExpr e = Ptranslate.invoke(ctx, loc, common.Reflection.reflect(common.ConsCell.nil, new silver.regex.Pstar(new silver.regex.Pchar(98))));
		assertEquals(silver.compiler.definition.core.Papplication.class, e.getClass());
		// Only the prefix is fixed, because the application's separators and closing parentheses
		// may differ.
		assertTrue(unparse(e).startsWith("silver:regex:star(silver:regex:char(98"));
		// A list of a string and a boolean: a list literal of the two constants.
		final common.ConsCell list = new common.ConsCell(new common.StringCatter("x\"y"), new common.ConsCell(true, common.ConsCell.nil));
		assertEquals("[ \"x\\\"y\", true ]", unparse(Ptranslate.invoke(ctx, loc, common.Reflection.reflect(common.ConsCell.nil, list))));
	}

	@Test
	void qualifiedNamesAreSeparatedByColons() {
		final Object loc = new silver.core.Ploc(new common.StringCatter("T.sv"), 1, 0, 1, 1, 0, 1);
		// makeQName's separators are the ':' terminal that qNameCons takes; reflecting reads each child.
		final silver.compiler.definition.core.NQName q = PmakeQName.invoke(new common.OriginContext(null, null), new common.StringCatter("a:b:c"), loc);
		assertEquals("a:b:c", q.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null)
			.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName).toString());
		// Reflecting a built QName yields a nonterminal tree, not a string, so each child is
		// reflected in turn.
		assertTrue(common.Reflection.reflect(common.ConsCell.nil, q) instanceof silver.core.PnonterminalAST);
	}
}
