package silver.compiler.extension.strategyattr;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.PqName;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/**
 * The propagated attributes of strategy expressions: a choice collects the free recursion
 * variables of its operands in order and contains a traversal when one of them does.
 */
class PropagatedStrategyAttrsTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	/**
	 * A bogus location is enough, since no message is checked here.
	 */
	private static NLocation loc() {
		return PbogusLoc.invoke(OriginContext.GLOBAL_CONTEXT);
	}

	private static NStrategyExpr var(final String n) {
		// A recursion variable refers to its name as an already decorated QName.
		return new PrecVarRef(PqName.invoke(OriginContext.GLOBAL_CONTEXT, loc(), new StringCatter(n)).decorate(TopNode.singleton, (Lazy[]) null, null, null), new StringCatter("g_" + n), loc());
	}

	@Test
	void choiceCollectsItsOperands() {
		// x <+ all(y): the all traversal on the right is what makes containsTraversal true.
		final NStrategyExpr s = new Pchoice(var("x"), new PallTraversal(var("y"), new StringCatter("g_all"), loc()), new StringCatter("g"), loc());
		final DecoratedNode d = s.decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals(Boolean.TRUE, d.synthesized(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
		// The recursion variables add nothing to totalRefs, so the choice's list stays empty.
		assertTrue(((ConsCell) d.synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr)).nil());
	}
}
