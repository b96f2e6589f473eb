/*
 * Decorates a refDefs interface item holding one reference set and reads four synthesized
 * attributes. The set is a pair of a name and a one-element list. refDefs gives back that very
 * object, checked by identity and not only equality, and hasRefDefs is true. specDefs is empty and
 * hasSpecDefs is false.
 */
package silver.compiler.definition.flow.env;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

/**
 * A refDefs interface item gives back the reference sets it holds, and says nothing about flow
 * types: its specDefs are the empty default.
 */
class InterfaceItemDefsTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	@Test
	void refDefsItemHoldsItsReferenceSetsAndNoFlowTypes() {
		// The pair is built directly, and assertSame below compares refs.head against this exact
		// object.
		final Object refSet = new silver.core.Ppair(false, new StringCatter("a:Expr"), new ConsCell(new StringCatter("a:env"), ConsCell.nil));
		final DecoratedNode d = new PrefDefsInterfaceItem(new ConsCell(refSet, ConsCell.nil)).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		final ConsCell refs = d.synthesized(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem);
		assertEquals(1, refs.length());
		assertSame(refSet, refs.head());
		assertTrue((Boolean) d.synthesized(Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem));
		assertTrue(((ConsCell) d.synthesized(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem)).nil());
		assertFalse((Boolean) d.synthesized(Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem));
	}
}
