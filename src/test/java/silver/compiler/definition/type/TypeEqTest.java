package silver.compiler.definition.type;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

/**
 * The first-commit Eq instance for Type calls two types equal when directional unification of the
 * first against the second succeeds.
 */
class TypeEqTest {

	@BeforeAll
	static void initGrammar() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static boolean eq(final NType a, final NType b) {
		// Calls the eq member of the Eq instance for Type with the two types in order.
		return (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(OriginContext.GLOBAL_CONTEXT, new Object[] {a, b}, null);
	}

	private static NType maybeOf(final NType t) {
		// Maybe as a nonterminal type with one parameter of kind *.
		final NType maybe = new PnonterminalType(false, new StringCatter("silver:core:Maybe"), new ConsCell(new PstarKind(false), ConsCell.nil), Boolean.FALSE);
		return new PappType(false, maybe, t);
	}

	@Test
	void applicationsAreComparedPartByPart() {
		// A fresh type variable of kind *, which may be bound to Integer.
		final NType a = new PvarType(false, PfreshTyVar.invoke(OriginContext.GLOBAL_CONTEXT, new PstarKind(false)));
		assertTrue(eq(maybeOf(new PintType(false)), maybeOf(new PintType(false))));
		assertFalse(eq(maybeOf(new PintType(false)), maybeOf(new PboolType(false))));
		// Only the variables of the first type may be bound.
		assertTrue(eq(maybeOf(a), maybeOf(new PintType(false))));
		// With the variable on the right, unification only checks the first type's side and does
		// not bind it, so the comparison fails.
		assertFalse(eq(maybeOf(new PintType(false)), maybeOf(a)));
	}
}
