/*
 * Builds a production flow definition from the two names "a:Expr" and "a:plus" and decorates it
 * with no inherited attributes. It then reads three synthesized contribution lists: the
 * production-tree list holds exactly one entry, and the inherited-attribute and local lists are
 * empty.
 */
package silver.compiler.definition.flow.ast;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

/**
 * A production flow definition goes into the production tree only; a local's vertex type names
 * its equation and its forward.
 */
class FlowDefTreesTest {

	@BeforeAll
	static void initGrammars() {
		// The attribute indices read below come from Init, so the grammars' statics are set up
		// once before any decoration.
		silver.compiler.driver.Main.initAll();
	}

	@Test
	void prodFlowDefContributesOnlyToTheProductionTree() {
		// No inherited attributes are supplied, so the three lists checked here are computed from
		// the two names alone.
		final DecoratedNode d = new PprodFlowDef(new StringCatter("a:Expr"), new StringCatter("a:plus")).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		final ConsCell prods = d.synthesized(Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		assertEquals(1, prods.length());
		assertTrue(((ConsCell) d.synthesized(Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef)).nil());
		assertTrue(((ConsCell) d.synthesized(Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef)).nil());
	}
}
