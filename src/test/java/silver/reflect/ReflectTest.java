/*
 * Checks that a term survives reflect then reify, and serialize then deserializeAST. The term is a
 * pair of an integer list and a string with quotes. It also checks that reify reports a wrong
 * target type and a wrong constructor. Each result is an Either, which value and error check for
 * the expected side and unwrap. Terms are compared by their serialized text.
 */
package silver.reflect;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import silver.core.NAST;
import silver.core.NEither;
import silver.core.Pleft;
import silver.core.Ppair;
import silver.core.Pright;
import silver.reflect.util.Preflect;
import silver.reflect.util.Preify;

class ReflectTest {

	static final OriginContext oc = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static Object value(final NEither e) {
		// The message shows child 0, so an unexpected left prints its error text.
		assertInstanceOf(Pright.class, e, () -> "expected right, got " + e.getChild(0));
		return e.getChild(0);
	}

	static String error(final NEither e) {
		assertInstanceOf(Pleft.class, e);
		return e.getChild(0).toString();
	}

	static Object term() {
		// The quotes inside the string check that escaping survives serialization.
		return new Ppair(ConsCell.fromList(List.of(1, 2)), new StringCatter("a \"quoted\" string"));
	}

	/**
	 * The run-time type of term(): Pair applied to [Integer], then to String. reify needs it to
	 * know what to build.
	 */
	static final AppTypeRep pairType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
			new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer"))), new BaseTypeRep("String"));

	@Test
	void termTurnsIntoItsAstAndBack() {
		final NAST ast = Preflect.invoke(oc, term());
		final Object back = value(Preify.invoke(oc, pairType, ast));
		// Compares serialized text rather than the terms themselves.
		assertEquals(value(Pserialize.invoke(oc, term())).toString(), value(Pserialize.invoke(oc, back)).toString());
	}

	@Test
	void reifyReportsWrongTypeAndShape() {
		final NAST ast = Preflect.invoke(oc, term());
		// A pair AST reified as Integer fails, and the error names the type being constructed.
		assertTrue(error(Preify.invoke(oc, new BaseTypeRep("Integer"), ast)).contains("reify is constructing Integer"));
		// An AST of just(1) reified as the pair type fails, and the error mentions Maybe.
		final NAST pairOfOne = Preflect.invoke(oc, new silver.core.Pjust(1));
		assertTrue(error(Preify.invoke(oc, pairType, pairOfOne)).contains("silver:core:Maybe"));
	}

	@Test
	void serializedTextDeserializesToTheSameAst() {
		final StringCatter text = (StringCatter) value(Pserialize.invoke(oc, term()));
		final NAST ast = (NAST) value(PdeserializeAST.invoke(oc, new StringCatter("test"), text));
		assertEquals(text.toString(), value(Pserialize.invoke(oc, value(Preify.invoke(oc, pairType, ast)))).toString());
		assertTrue(error(PdeserializeAST.invoke(oc, new StringCatter("test"), new StringCatter("silver:core:pair("))).contains("test:1:"));
	}
}
