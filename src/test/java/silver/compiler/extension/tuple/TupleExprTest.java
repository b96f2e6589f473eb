package silver.compiler.extension.tuple;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * A tuple expression forwards to the translation of its element list: nested pairs.
 */
class TupleExprTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("Tup.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	private static NExpr intConst(final String n, final int col) {
		// The token and the constant node share one location.
		return new PintConst(false, new TInt_t(new StringCatter(n), loc(col)), loc(col));
	}

	private static String unparse(final DecoratedNode d) {
		// Works on any decorated Expr, including the forward and its children, because all of them
		// expose the same core unparse attribute.
		return d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	void tupleForwardsToNestedPairs() {
		// Columns follow the text "(1, 2, 3)": 1 at column 1, commas at 2 and 5, 2 at 4, 3 at 7.
		// The n-element list holds the first element plus the rest, and the two-element list holds
		// the last two.
		final NTupleList three = new PtupleList_nElements(false, intConst("1", 1), new TComma_t(new StringCatter(","), loc(2)),
				new PtupleList_2Elements(false, intConst("2", 4), new TComma_t(new StringCatter(","), loc(5)), intConst("3", 7), loc(4)), loc(1));
		final DecoratedNode d = new PtupleExpr(false, new TLParen_t(new StringCatter("("), loc(0)), three, new TRParen_t(new StringCatter(")"), loc(8)), loc(0))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("(1, 2, 3)", unparse(d));
		// The node the tuple expression forwards to; the assertions below inspect it rather than
		// the tuple itself.
		final DecoratedNode f = d.forward();
		assertTrue(f.getNode() instanceof silver.compiler.definition.core.PapplicationExpr);
		// Child 0 of the application is the function being applied, which unparses as the fully
		// qualified pair name.
		assertEquals("silver:core:pair", unparse(f.childDecorated(0)));
		// The core application prints its arguments with its own separators; the nesting is what counts.
		assertTrue(unparse(f).matches("silver:core:pair\\(1 ?, silver:core:pair\\(2 ?, 3,?\\),?\\)"), unparse(f));
	}
}
