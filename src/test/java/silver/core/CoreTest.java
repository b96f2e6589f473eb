/*
 * Exercises core library functions through their generated classes: sorting with Ord instances for
 * integers and for pairs, and IO that writes a file and reads it back. The grammar's three init
 * phases run once, in order, before any test.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import common.ConsCell;
import common.IOToken;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

class CoreTest {

	static final OriginContext oc = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// The phases run in this fixed order, once for the class, before any function is invoked.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static ConsCell list(final Object... items) {
		return ConsCell.fromList(java.util.Arrays.asList(items));
	}

	@Test
	void sortOrdersAList() {
		// An empty list sorts to an empty list.
		assertEquals(java.util.List.of(1, 2, 3, 5), Psort.invoke(oc, new Isilver_core_Ord_Integer(), list(5, 1, 3, 2)).toList());
		assertEquals(java.util.List.of(), Psort.invoke(oc, new Isilver_core_Ord_Integer(), ConsCell.nil).toList());
	}

	@Test
	void sortOrdersPairsByFirstThenSecond() {
		// The pair Ord instance is built from one Ord per component. The expected result (1,2),
		// (1,5), (2,0) shows the ordering is by first component, then by second.
		final ConsCell sorted = Psort.invoke(oc, new Isilver_core_Ord_silver_core_Pair_a0_a1(new Isilver_core_Ord_Integer(), new Isilver_core_Ord_Integer()),
				list(new Ppair(1, 5), new Ppair(2, 0), new Ppair(1, 2)));
		final java.util.List<String> got = new java.util.ArrayList<>();
		for (final Object p : sorted.toList())
			got.add(((Ppair) p).getChild_fst() + "," + ((Ppair) p).getChild_snd());
		assertEquals(java.util.List.of("1,2", "1,5", "2,0"), got);
	}

	@Test
	void ioWritesAFileAndReadsItBack(@TempDir final Path dir) throws Exception {
		final String file = dir.resolve("out.txt").toString();
		// The array is sized to the IO nonterminal's inherited-attribute count, and only the
		// stateIn slot is filled, with a lazy value giving the IO token.
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[Init.silver_core_stateIn__ON__silver_core_IO] = context -> IOToken.singleton;
		// stateOut is demanded for its effect on the file; its value is not used.
		new PwriteFile(new StringCatter(file), new StringCatter("hello\nworld"))
				.decorate(TopNode.singleton, inhs, null, null).synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
		assertEquals("hello\nworld", Files.readString(Path.of(file)));

		// readFileT takes the IO token directly and returns an IOVal whose iovalue attribute holds
		// the file text.
		final NIOVal read = PreadFileT.invoke(oc, new StringCatter(file), IOToken.singleton);
		assertEquals("hello\nworld", read.decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal).toString());
	}
}
