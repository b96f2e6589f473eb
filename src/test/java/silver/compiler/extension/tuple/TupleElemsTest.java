/*
 * Checks that decorating a tuple type of Integer, String and Boolean and reading its tupleElems
 * synthesized attribute gives back a three-element list holding those same type productions, in
 * order.
 */
package silver.compiler.extension.tuple;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.Lazy;
import common.TopNode;
import common.Util;

import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstringType;

/**
 * A tuple type forwards to nested pairs; its tupleElems flattens them back into the element types.
 */
class TupleElemsTest {

	@BeforeAll
	static void initGrammars() {
		// Runs once for the class, before any test builds or decorates a node.
		silver.compiler.driver.Main.initAll();
	}

	@Test
	void tupleTypeListsItsElements() {
		final ConsCell ts = ConsCell.fromList(java.util.Arrays.asList(new PintType(false), new PstringType(false), new PboolType(false)));
		// The type is decorated at the top with no inherited attributes, so tupleElems has to be
		// computed from the type's children alone; the result is cast to ConsCell so it can be
		// turned into a Java list.
		final ConsCell elems = (ConsCell) new PtupleType(false, ts).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type);
		final java.util.List<Object> l = elems.toList();
		assertEquals(3, l.size());
		// List entries may be unevaluated thunks, so each one is forced with Util.demand before
		// its production class is checked.
		assertTrue(Util.demand(l.get(0)) instanceof PintType);
		assertTrue(Util.demand(l.get(1)) instanceof PstringType);
		assertTrue(Util.demand(l.get(2)) instanceof PboolType);
	}
}
