/*
 * Checks that appendPatternList, given a two-wildcard list and a one-wildcard list, yields one
 * list of three patterns. The result is decorated with no inherited attributes, and its pattern
 * count, unparse text and bound variables are read. Only this grammar's Init runs, in its three
 * phases, before any node is built.
 */
package silver.compiler.extension.patternmatching;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/**
 * The first-commit appendPatternList joins two pattern lists built from this grammar's pattern
 * list productions.
 */
class PatternListTest {

	@BeforeAll
	static void initGrammar() {
		// The three phases run in this order; the attribute indices read below come from this
		// Init.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static NLocation loc() {
		// No assertion reads a position, so every node gets the same bogus location.
		return PbogusLoc.invoke(OriginContext.GLOBAL_CONTEXT);
	}

	private static NPattern wildcard() {
		return new PwildcPattern(new TUnderScore_t(new StringCatter("_"), loc()), loc());
	}

	@Test
	void appendKeepsEveryPatternInOrder() {
		final NPatternList two = new PpatternList_more(wildcard(), new TComma_t(new StringCatter(","), loc()), new PpatternList_one(wildcard(), loc()), loc());
		final NPatternList joined = PappendPatternList.invoke(OriginContext.GLOBAL_CONTEXT, two, new PpatternList_one(wildcard(), loc()));
		final DecoratedNode d = joined.decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// Two patterns from the first list plus one from the second give 3.
		assertEquals(3, ((ConsCell) d.synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)).length());
		// The unparse joins the three wildcards with ", ", which shows they keep their order.
		assertEquals("_, _, _", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList).toString());
		// Wildcards bind nothing, so the joined list's variables are empty.
		assertTrue(((ConsCell) d.synthesized(Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList)).nil());
	}
}
