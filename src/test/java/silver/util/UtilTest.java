/*
 * Checks three utility grammars: a deque used from both ends, seeded random choice that repeats,
 * and a tree map that keeps every value added under a key. Setup runs all the statics phases
 * first, then all init phases, then all postInit phases, across the three grammars.
 */
package silver.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Ppair;
import silver.util.deque.NDeque;

class UtilTest {

	static final OriginContext oc = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// The order is by phase, not grammar by grammar: every initAllStatics runs before any
		// init, and every init before any postInit.
		for (final Runnable phase : new Runnable[] { silver.util.deque.Init::initAllStatics, silver.util.random.Init::initAllStatics,
				silver.util.treemap.Init::initAllStatics, silver.util.deque.Init::init, silver.util.random.Init::init,
				silver.util.treemap.Init::init, silver.util.deque.Init::postInit, silver.util.random.Init::postInit,
				silver.util.treemap.Init::postInit })
			phase.run();
	}

	@Test
	void dequeKeepsOrderAtBothEnds() {
		NDeque q = silver.util.deque.Pempty.invoke(oc);
		// cons adds at the front, so after pushing 1 to 10 the head is 10 and the last is 1.
		for (int i = 1; i <= 10; i++)
			q = silver.util.deque.Pcons.invoke(oc, i, q);
		final List<Object> fromBack = new ArrayList<>();
		NDeque rest = q;
		// Ten times, reads the last element and then drops it with init, so values come out from
		// the back as 1, 2, ... 10.
		for (int i = 0; i < 10; i++) {
			fromBack.add(silver.util.deque.Plast.invoke(oc, rest));
			rest = silver.util.deque.Pinit.invoke(oc, rest);
		}
		assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), fromBack);
		assertEquals(10, silver.util.deque.Phead.invoke(oc, q));
		assertEquals(9, silver.util.deque.Phead.invoke(oc, silver.util.deque.Ptail.invoke(oc, q)));
		// After reverse, the 1 is at the front.
		assertEquals(1, silver.util.deque.Phead.invoke(oc, silver.util.deque.Preverse.invoke(oc, q)));
	}

	@Test
	void seededGenerationRepeats() {
		final ConsCell elems = ConsCell.fromList(List.of(new StringCatter("a"), new StringCatter("b"), new StringCatter("c")));
		// Two separate runs with the same seed 42 must pick the same element, and it must be one
		// of the three.
		final Object first = silver.util.random.PrunSeedRandomGen.invoke(oc, 42, silver.util.random.PrandomElem.invoke(oc, elems));
		final Object again = silver.util.random.PrunSeedRandomGen.invoke(oc, 42, silver.util.random.PrandomElem.invoke(oc, elems));
		assertEquals(first, again);
		assertTrue(elems.toList().contains(first));
	}

	@Test
	void treeMapLooksUpEveryValueOfAKey() {
		Object m = silver.util.treemap.Pempty.invoke(oc, new Isilver_core_Ord_Integer());
		// Adds three pairs in one call, two of them with key 2.
		m = silver.util.treemap.Padd.invoke(oc, ConsCell.fromList(List.of(new Ppair(2, new StringCatter("two")),
				new Ppair(1, new StringCatter("one")), new Ppair(2, new StringCatter("deux")))), m);
		// Key 2 keeps both values, key 1 gives [one], and absent key 3 gives an empty list.
		assertEquals(2, silver.util.treemap.Plookup.invoke(oc, 2, m).length());
		assertEquals("[one]", silver.util.treemap.Plookup.invoke(oc, 1, m).toList().toString());
		assertTrue(silver.util.treemap.Plookup.invoke(oc, 3, m).nil());
	}
}
