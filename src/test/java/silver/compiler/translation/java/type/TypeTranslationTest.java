/*
 * Checks what the three translation attributes produce for a list type and for a function type.
 * Each type node is decorated at the top, and the string form of each attribute is read. A list
 * type becomes a cons cell class with a "List_" identifier. A function type becomes a node factory
 * of its result, with a type rep that nests in the same order as the type is applied.
 */
package silver.compiler.translation.java.type;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstringType;

/**
 * transType, transTypeName and transTypeRep: the Java class, the identifier and the run-time type
 * of a type, as the generated classes use them.
 */
class TypeTranslationTest {

	@BeforeAll
	static void init() {
		// Runs once, before any test. translate decorates types and reads attributes through Init,
		// so this setup has to come first.
		silver.compiler.driver.Main.initAll();
	}

	private static String[] translate(final NType t) {
		// Decorates at TopNode with null for all three array arguments, so no inherited values are
		// supplied and only synthesized attributes are read.
		final common.DecoratedNode d = t.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
		// The order is fixed, and the tests index by it: 0 is transType, 1 is transTypeName and 2
		// is transTypeRep.
		return new String[] {
			d.synthesized(Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString(),
			d.synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type).toString(),
			d.synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type).toString() };
	}

	private static NType nt(final String name) {
		// Builds a nonterminal type from its full colon-separated name, with an empty list as the
		// second argument and false as the third.
		return new PnonterminalType(new common.StringCatter(name), common.ConsCell.nil, false);
	}

	@Test
	void listsAndFunctionsTranslateAsTheGeneratedClassesUseThem() {
		// [Integer]: a cons cell, named as in the instance class names (Length_List_a0).
		final String[] list = translate(new PappType(new silver.compiler.modification.list.PlistCtrType(), new PintType()));
		// Only the element type shows up in the name, as in List_Integer.
		assertEquals("common.ConsCell", list[0]);
		assertEquals("List_Integer", list[1]);
		// The rep applies the list constructor "[]" to Integer, with one AppTypeRep around two
		// BaseTypeReps.
		assertEquals("new common.AppTypeRep(new common.BaseTypeRep(\"[]\"), new common.BaseTypeRep(\"Integer\"))", list[2]);
		// (Expr ::= String location::Location): a factory of its result, with the type rep of the
		// productions' factories.
		final NType fn = new PappType(new PappType(new PappType(
			new PfunctionType(1, common.ConsCell.fromList(java.util.Arrays.asList(new common.StringCatter("location")))),
			new PstringType()), nt("silver:core:Location")), nt("silver:compiler:definition:core:Expr"));
		// The function type is built curried: the function constructor (1 and the named parameter
		// "location") is applied to String, then Location, then the result type Expr. Index 1 is
		// not checked for this type.
		final String[] f = translate(fn);
		assertEquals("common.NodeFactory<silver.compiler.definition.core.NExpr>", f[0]);
		// The three AppTypeReps mirror the three PappType layers, with the FunctionTypeRep
		// innermost, carrying 1 and the names as a String array.
		assertEquals("new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{\"location\"}), "
			+ "new common.BaseTypeRep(\"String\")), new common.BaseTypeRep(\"silver:core:Location\")), new common.BaseTypeRep(\"silver:compiler:definition:core:Expr\"))", f[2]);
	}
}
