package silver.compiler.definition.concrete_syntax.ast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A terminal's pretty name from its regex (asPrettyName, through the regex's asLiteral).
 */
class PrettyNameTest {

	@BeforeAll
	static void init() {
		silver.compiler.driver.Main.initAll();
	}

	private static silver.core.NMaybe prettyName(final silver.regex.NRegex r) {
		return PasPrettyName.invoke(new common.OriginContext(null, null), r);
	}

	@Test
	void onlyLiteralRegexesHavePrettyNames() {
		// The regex /a(b)/ with an empty sequence inside matches only "ab".
		final silver.regex.NRegex r = new silver.regex.Pseq(new silver.regex.Pchar(97), new silver.regex.Pseq(new silver.regex.Pepsilon(), new silver.regex.PcharRange(98, 98)));
		// The character range 98..98 holds the single character 'b', and the epsilon adds nothing,
		// so the sequence still counts as a literal.
		final silver.core.NMaybe m = prettyName(r);
		assertTrue(m instanceof silver.core.Pjust);
		// The pretty name is the literal in single quotes. The child is demanded because it may
		// still be unevaluated.
		assertEquals("'ab'", common.Util.demand(m.getChild(0)).toString());
		// A choice matches more than one string, so it has none.
		final silver.regex.NRegex c = new silver.regex.Pseq(new silver.regex.Pchar(97), new silver.regex.Palt(new silver.regex.Pchar(98), new silver.regex.Pchar(99)));
		// One alternative of two characters is enough to make the result nothing.
		assertTrue(prettyName(c) instanceof silver.core.Pnothing);
	}
}
