/*
 * Decorates each collection operator (++, *, ||) with an operatorForType inherited attribute, then
 * reads back its operation and errors synthesized attributes. ++ accepts String and list types, *
 * accepts Integer, and || accepts Boolean, each with no errors. Any other type yields an error
 * naming the accepted types. Every token and node shares one fixed location, so the reported
 * position can be checked.
 */
package silver.compiler.modification.collection;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.TMultiply_t;
import silver.compiler.definition.core.TOr_t;
import silver.compiler.definition.core.TPlusPlus_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstringType;
import silver.compiler.modification.list.PlistType;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The operator of a collection declaration ('with ++', 'with *', 'with ||') picks its operation from
 * the collection's type, and reports a type it cannot combine.
 */
class CollectionOperatorTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc() {
		return new Ploc(new StringCatter("Col.sv"), 3, 40, 3, 42, 80, 82);
	}

	/**
	 * Supplies only operatorForType, and the lambda returns t whatever the context; this is the
	 * type the operator inspects to choose its operation.
	 */
	private static DecoratedNode withType(final NNameOrBOperator op, final NType t) {
		final Lazy[] inhs = new Lazy[NNameOrBOperator.num_inh_attrs];
		inhs[Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator] = c -> t;
		return op.decorate(TopNode.singleton, inhs, null, null);
	}

	/**
	 * Returned untyped, because the tests check only which production class the operation is.
	 */
	private static Object operation(final DecoratedNode d) {
		return d.synthesized(Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
	}

	/**
	 * Renders the whole error list as one string; an empty list renders as "", which the accepted
	 * cases assert.
	 */
	private static String errors(final DecoratedNode d) {
		final ConsCell errs = d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
		return silver.langutil.PmessagesToString.invoke(OriginContext.GLOBAL_CONTEXT, errs).toString();
	}

	@Test
	void operatorChoosesOperationByTypeAndRejectsOthers() {
		final DecoratedNode ppString = withType(new PplusplusOperator(false, new TPlusPlus_t(new StringCatter("++"), loc()), loc()), new PstringType(false));
		assertTrue(operation(ppString) instanceof PplusPlusOperationString);
		assertEquals("", errors(ppString));
		// A list of Integer selects the list variant of ++, while String above selects the string
		// variant.
		final DecoratedNode ppList = withType(new PplusplusOperator(false, new TPlusPlus_t(new StringCatter("++"), loc()), loc()), new PlistType(false, new PintType(false)));
		assertTrue(operation(ppList) instanceof PplusPlusOperationList);
		assertEquals("", errors(ppList));
		final DecoratedNode ppInt = withType(new PplusplusOperator(false, new TPlusPlus_t(new StringCatter("++"), loc()), loc()), new PintType(false));
		// For a rejected type only the error is checked; the operation is not inspected.
		assertTrue(errors(ppInt).contains("++ operator will only work for collections of type list or String"), errors(ppInt));

		final DecoratedNode mulInt = withType(new PmulOperator(false, new TMultiply_t(new StringCatter("*"), loc()), loc()), new PintType(false));
		assertTrue(operation(mulInt) instanceof PmulOperation);
		assertEquals("", errors(mulInt));
		final DecoratedNode mulBool = withType(new PmulOperator(false, new TMultiply_t(new StringCatter("*"), loc()), loc()), new PboolType(false));
		assertTrue(errors(mulBool).contains("* operator will only work for collections of type Integer"), errors(mulBool));

		final DecoratedNode orBool = withType(new PborOperator(false, new TOr_t(new StringCatter("||"), loc()), loc()), new PboolType(false));
		assertTrue(operation(orBool) instanceof PborOperation);
		assertEquals("", errors(orBool));
		final DecoratedNode orString = withType(new PborOperator(false, new TOr_t(new StringCatter("||"), loc()), loc()), new PstringType(false));
		final String e = errors(orString);
		// Besides the message, the rendered error carries file:line:column from loc(), so both
		// parts are checked.
		assertTrue(e.contains("|| operator will only work for collections of type Boolean") && e.contains("Col.sv:3:40"), e);
	}
}
