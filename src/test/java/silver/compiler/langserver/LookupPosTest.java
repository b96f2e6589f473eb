/*
 * Checks which items lookupPos keeps for a line and column, using two located items: one whose
 * span covers several lines and one on a single line.
 */
package silver.compiler.langserver;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import silver.core.Ploc;
import silver.core.Ppair;

/**
 * lookupPos keeps the items whose location covers a line and column, spans over several lines
 * included.
 */
class LookupPosTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	@Test
	void positionInsideAMultiLineSpanMatches() {
		final ConsCell items = ConsCell.fromList(List.of(
				new Ppair(new Ploc(new StringCatter("A.sv"), 3, 10, 5, 2, 0, 0), "multi"),
				new Ppair(new Ploc(new StringCatter("A.sv"), 4, 0, 4, 8, 0, 0), "single")));
		assertEquals(List.of("multi", "single"), PlookupPos.invoke(OriginContext.GLOBAL_CONTEXT, 4, 1, items).toList());
		assertEquals(List.of("multi"), PlookupPos.invoke(OriginContext.GLOBAL_CONTEXT, 3, 20, items).toList());
		assertEquals(List.of(), PlookupPos.invoke(OriginContext.GLOBAL_CONTEXT, 3, 9, items).toList());
		assertEquals(List.of(), PlookupPos.invoke(OriginContext.GLOBAL_CONTEXT, 5, 3, items).toList());
	}
}
