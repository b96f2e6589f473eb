/*
 * Builds a single mainTestSuite testAll; declaration from tokens, decorates it alone at the top,
 * and checks its unparse, its forward and what the generated main reads. The forward has two
 * children: a function named main, and a makeTestSuite node that forwards to a function named
 * testAll. accesses walks main's entire tree and collects each attribute access as expr.attr text.
 * The test requires accesses of numFailed, msg and ioOut on testResults.
 */
package silver.compiler.extension.testing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The first-commit mainTestSuite forwards to the test-suite function of makeTestSuite beside a main
 * whose body reads the suite's results through attrAcc.
 */
class MainTestSuiteTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("Tests.sv"), 2, col, 2, col + 1, col, col + 1);
	}

	private static String functionName(final DecoratedNode fn) {
		return fn.childDecorated(PfunctionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name).toString();
	}

	private static void accesses(final Object n, final List<String> out) {
		// Children that are not nodes end the walk along that branch.
		if (!(n instanceof Node)) return;
		final Node node = (Node) n;
		if (node instanceof Paccess) {
			// Each access is decorated alone to unparse its expression and attribute, giving text
			// such as testResults.numFailed.
			final DecoratedNode a = node.decorate(TopNode.singleton, (Lazy[]) null, null, null);
			out.add(a.childDecorated(Paccess.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + "."
					+ a.childDecorated(Paccess.i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur));
		}
		// Recurses into every child after forcing its lazy value, so accesses nested at any depth
		// are found.
		for (int i = 0; i < node.getNumberOfChildren(); i++) accesses(common.Util.demand(node.getChildLazy(i)), out);
	}

	@Test
	void mainTestSuiteForwardsToSuiteFunctionAndMain() {
		final DecoratedNode d = new PmainTestSuite_p(false, new TMainTestSuite_t(new StringCatter("mainTestSuite"), loc(0)),
				new TIdLower_t(new StringCatter("testAll"), loc(14)), new TSemi_t(new StringCatter(";"), loc(21)), loc(0))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("mainTestSuite testAll;\n", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());

		final DecoratedNode both = d.forward();
		final DecoratedNode main = both.childDecorated(0);
		assertTrue(main.getNode() instanceof PfunctionDcl);
		assertEquals("main", functionName(main));
		final DecoratedNode suite = both.childDecorated(1);
		assertTrue(suite.getNode() instanceof PmakeTestSuite_p);
		assertTrue(suite.forward().getNode() instanceof PfunctionDcl);
		assertEquals("testAll", functionName(suite.forward()));

		final List<String> acc = new ArrayList<>();
		accesses(main.getNode(), acc);
		assertTrue(acc.contains("testResults.numFailed") && acc.contains("testResults.msg") && acc.contains("testResults.ioOut"), acc.toString());
	}
}
