/*
 * Builds regexes both from abstract productions and from concrete syntax, through the ast
 * attribute, and checks what they match. It also checks how their pretty-printed form escapes
 * special characters. Only the concrete-syntax grammar's init phases are run here.
 */
package silver.regex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import silver.regex.concrete_syntax.PregexKleene;
import silver.regex.concrete_syntax.PregexWildcard;
import silver.regex.concrete_syntax.TKleene_t;
import silver.regex.concrete_syntax.TRegexWildcard_t;

class RegexTest {

	static final OriginContext oc = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Runs the concrete-syntax grammar's three phases in order; no other Init is called in
		// this class.
		silver.regex.concrete_syntax.Init.initAllStatics();
		silver.regex.concrete_syntax.Init.init();
		silver.regex.concrete_syntax.Init.postInit();
	}

	static boolean matches(final NRegex r, final String s) {
		return Pmatches.invoke(oc, r, new StringCatter(s));
	}

	@Test
	void regexFromProductionsMatches() {
		// (ab)*: "" matches with zero repetitions, "abab" with two, and "aba" fails because the
		// trailing "a" is not a whole "ab".
		final NRegex abStar = new Pstar(new Pseq(new Pchar((int) 'a'), new Pchar((int) 'b')));
		assertTrue(matches(abStar, "abab"));
		assertTrue(matches(abStar, ""));
		assertFalse(matches(abStar, "aba"));
		// Either 'x' or any digit; "7" matches through the range.
		assertTrue(matches(new Palt(new Pchar((int) 'x'), new PcharRange((int) '0', (int) '9')), "7"));
	}

	@Test
	void regexFromConcreteSyntaxMatches() {
		// The concrete tree for ".*", with terminals built from their text and null; the ast
		// attribute turns it into an NRegex.
		final NRegex anything = new PregexKleene(new PregexWildcard(new TRegexWildcard_t(new StringCatter("."), null)),
				new TKleene_t(new StringCatter("*"), null)).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.regex.concrete_syntax.Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition);
		assertTrue(matches(anything, "xyz"));
		// The wildcard does not match the newline, so "x\ny" fails as a whole.
		assertFalse(matches(anything, "x\ny"));
	}

	@Test
	void literalRegexMatchesOnlyItsTextAndPrintsEscaped() {
		// The dot and the star are taken as plain characters: "axbb" would match if they were
		// operators.
		final NRegex lit = PregexLiteral.invoke(oc, new StringCatter("a.b*"));
		assertTrue(matches(lit, "a.b*"));
		assertFalse(matches(lit, "axbb"));
		final Object doc = lit.decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(Init.silver_langutil_pp__ON__silver_regex_Regex);
		// Printed with a backslash before "." and "*".
		assertEquals("a\\.b\\*", silver.langutil.pp.PshowDoc.invoke(oc, 80, doc).toString());
	}

	@Test
	void rangeEndingInABracketPrintsItEscapedForTheClass() {
		final Object doc = new PcharRange((int) 'a', (int) ']').decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(Init.silver_langutil_pp__ON__silver_regex_Regex);
		// A "]" inside the bracket class is escaped, giving [a-\]].
		assertEquals("[a-\\]]", silver.langutil.pp.PshowDoc.invoke(oc, 80, doc).toString());
	}
}
