/*
 * Tests the runtime through the regex grammar's productions. A lazy child is forced once and then
 * cached. An inherited attribute supplied at decoration changes a synthesized result. Type
 * representations unify, or fail with a reported message. The grammars are initialized once,
 * before any test runs.
 */
package common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.exceptions.SilverException;
import silver.regex.Init;
import silver.regex.NRegex;
import silver.regex.Palt;
import silver.regex.Pchar;
import silver.regex.Pepsilon;

/**
 * The runtime under the regex grammar's productions: laziness, decoration and run-time types.
 */
class RuntimeTest {

	@BeforeAll
	static void initGrammars() {
		// Static initialization, then init, then postInit, run once for the whole class.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	@Test
	void lazyChildIsEvaluatedOnce() {
		final AtomicInteger evaluations = new AtomicInteger();
		final Thunk<NRegex> child = new Thunk<>(() -> {
			evaluations.incrementAndGet();
			return new Pchar((int) 'a');
		});
		// Palt receives the thunk unevaluated, so the counter is still 0 until getChild forces it.
		final Palt alt = new Palt(child, new Pepsilon());
		assertEquals(0, evaluations.get());
		final Object first = alt.getChild(Palt.i_r1);
		// The repeated call is expected to return the identical object without running the thunk
		// again.
		assertSame(first, alt.getChild(Palt.i_r1));
		assertEquals(1, evaluations.get());
	}

	@Test
	void inheritedAttributeFlowsIntoSynthesized() {
		final Lazy[] inhs = new Lazy[NRegex.num_inh_attrs];
		// wrt is set to the same character as the Pchar. The regex that simplDeriv returns,
		// decorated with no inherited attributes, is expected to be nullable; with 'b' it is not.
		inhs[Init.silver_regex_wrt__ON__silver_regex_Regex] = context -> (int) 'a';
		final DecoratedNode matched = new Pchar((int) 'a').decorate(TopNode.singleton, inhs, null, null);
		final NRegex rest = matched.synthesized(Init.silver_regex_simplDeriv__ON__silver_regex_Regex);
		assertTrue((Boolean) rest.decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(Init.silver_regex_nullable__ON__silver_regex_Regex));

		inhs[Init.silver_regex_wrt__ON__silver_regex_Regex] = context -> (int) 'b';
		final DecoratedNode missed = new Pchar((int) 'a').decorate(TopNode.singleton, inhs, null, null);
		final NRegex none = missed.synthesized(Init.silver_regex_simplDeriv__ON__silver_regex_Regex);
		assertFalse((Boolean) none.decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(Init.silver_regex_nullable__ON__silver_regex_Regex));
	}

	@Test
	void failingUnificationIsReported() {
		assertTrue(TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), new Palt(new Pepsilon(), new Pepsilon()).getType()));
		// Reifying the alt production's AST as Integer fails with the message checked below.
		final SilverException e = assertThrows(SilverException.class, () -> Palt.prodleton.reify(null, ConsCell.nil,
				new BaseTypeRep("Integer"), new silver.core.NAST[0], new String[0], new silver.core.NAST[0]));
		assertEquals("reify is constructing Integer, but found silver:regex:Regex production silver:regex:alt AST.", e.getMessage());

		final VarTypeRep a = new VarTypeRep();
		final TypeRep listOfA = new AppTypeRep(new BaseTypeRep("[]"), a);
		assertTrue(TypeRep.unify(listOfA, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer"))));
		// The previous unify bound a to Integer, so unifying a with String now fails; an unbound a
		// would have succeeded.
		assertFalse(TypeRep.unify(a, new BaseTypeRep("String")));
	}
}
