/*
 * Each test builds a two-pattern match rule straight from constructors, decorates it and reads its
 * errors attribute. The rule is 'p1, p2 when true -> 1', with an empty environment and a pattern
 * size of two. Where one error is expected, the message node is decorated with no inherited
 * attributes and its output text is compared. The column in that text is the column given to the
 * second binding of the repeated name.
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
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The first-commit guarded rule 'x, x when true -> 1' of a case on two values reports its
 * patterns' errors: the second x is a duplicate pattern variable, at that x. 'x, _ when true -> 1'
 * has none.
 */
class DuplicatePatternVariableTest {

	/**
	 * The origin context that every node construction and PemptyEnv call in this class receives.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Runs once, before any node is built, so the productions and the Init attribute indices
		// used below are set up.
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("F.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NPattern var(final String id, final int col) {
		// The same location goes to the identifier token, the name and the pattern, so an error on
		// this variable reports column col.
		return new PvarPattern(false, new PnameIdLower(false, new TIdLower_t(s(id), loc(col)), loc(col)), loc(col));
	}

	// <p1>, <p2> when true -> 1, decorated as a rule of a case on two values in an empty environment
	private static ConsCell ruleErrors(final NPattern p1, final NPattern p2) {
		// The comma sits at column 1 and the second pattern's list node at column 3, matching the
		// column the tests give their second pattern.
		final NPatternList pt = new PpatternList_more(false, p1, new TComma_t(s(","), loc(1)), new PpatternList_one(false, p2, loc(3)), loc(0));
		final NMatchRule rule = new PmatchRuleWhen_c(false, pt, new TWhen_kwd(s("when"), loc(5)),
				new PtrueConst(false, new TTrue_kwd(s("true"), loc(10)), loc(10)), new TArrow_kwd(s("->"), loc(15)),
				new PintConst(false, new TInt_t(s("1"), loc(18)), loc(18)), loc(0));
		// Sized by MatchRule's inherited-attribute count; only the two slots set below are filled
		// and the rest stay null.
		final Lazy[] inhs = new Lazy[NMatchRule.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = c -> PemptyEnv.invoke(O);
		// Two is the number of values the enclosing case matches, and it equals the two patterns
		// in the list.
		inhs[Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = c -> 2;
		final DecoratedNode d = rule.decorate(TopNode.singleton, inhs, null, null);
		// Demanding errors here forces the pattern checks; nothing is computed until this read.
		return d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
	}

	@Test
	void secondBindingOfTheSameNameIsOneErrorAtIt() {
		// x is bound at columns 0 and 3, and the error is expected at column 3, the second
		// binding.
		final ConsCell errors = ruleErrors(var("x", 0), var("x", 3));
		assertEquals(1, errors.length(), () -> errors.toString());
		// Message nodes need no inherited attributes, so a null array is enough to read output.
		final DecoratedNode err = ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("F.sv:1:3: error: Duplicate pattern variable x",
				err.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}

	@Test
	void distinctPatternsHaveNoErrors() {
		// A wildcard binds no name, so x is the rule's only variable and nothing is duplicated.
		final ConsCell errors = ruleErrors(var("x", 0), new PwildcPattern(false, new TUnderScore_t(s("_"), loc(3)), loc(3)));
		assertEquals(0, errors.length(), () -> errors.toString());
	}

	@Test
	void aNameBoundByTheHeadAndTheTailOfAConsPatternIsOneErrorAtTheTail() {
		// h :: h, _ when true -> 1
		final NPattern cons = new PconsListPattern(false, var("h", 0), new TColonColon_t(s("::"), loc(1)), var("h", 2), loc(0));
		// The cons pattern binds h at column 0 and again at column 2; the error is expected at
		// column 2, the tail's h.
		final ConsCell errors = ruleErrors(cons, new PwildcPattern(false, new TUnderScore_t(s("_"), loc(3)), loc(3)));
		assertEquals(1, errors.length(), () -> errors.toString());
		final DecoratedNode err = ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("F.sv:1:2: error: Duplicate pattern variable h",
				err.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}
}
