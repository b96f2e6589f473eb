/*
 * Applies rewriting strategies to pairs through rewriteWith, passing the term's run-time type. The
 * Maybe result becomes "nothing" or the string of the rewritten term. It is compared with the
 * string of the expected pair.
 */
package silver.rewrite;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import silver.core.NMaybe;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ppair;

class RewriteTest {

	static final OriginContext oc = OriginContext.GLOBAL_CONTEXT;

	/**
	 * Pair Integer Integer, the type rewriteWith is given for the integer pairs.
	 */
	static final TypeRep pairOfIntegers = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
			new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));

	@BeforeAll
	static void initGrammars() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/** x -> x + 1 */
	static NStrategy increment() {
		// The pattern x matches any term, and the result is x + 1.
		return new PrewriteRule(new PvarASTPattern(new StringCatter("x")),
				new PplusASTExpr(new PvarASTExpr(new StringCatter("x")), new PintegerASTExpr(1)));
	}

	static String rewrite(final NStrategy s, final Object term) {
		return rewrite(pairOfIntegers, s, term);
	}

	static String rewrite(final TypeRep type, final NStrategy s, final Object term) {
		final NMaybe result = PrewriteWith.invoke(oc, type, s, term);
		// "nothing" stands for a failed rewrite; otherwise the string of the rewritten term is
		// returned.
		return result instanceof Pnothing ? "nothing" : ((Pjust) result).getChild(0).toString();
	}

	@Test
	void strategiesRewriteChildren() {
		final Object pair = new Ppair(1, 2);
		// all rewrites both children, so (1,2) becomes (2,3); one rewrites only the first, giving
		// (2,2); choice falls back to its second strategy after fail.
		assertEquals(new Ppair(2, 3).toString(), rewrite(new Pall(increment()), pair));
		assertEquals(new Ppair(2, 2).toString(), rewrite(new Pone(increment()), pair));
		assertEquals("nothing", rewrite(new Pfail(), pair));
		assertEquals(new Ppair(2, 3).toString(), rewrite(new Pchoice(new Pfail(), new Pall(increment())), pair));
	}

	@Test
	void ruleWithEqualityTest() {
		final TypeRep pairOfBooleans = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
				new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
		final NStrategy negate = new PrewriteRule(new PvarASTPattern(new StringCatter("x")),
				new PeqeqASTExpr(new PvarASTExpr(new StringCatter("x")), new PbooleanASTExpr(false)));
		// x == false negates each Boolean, so (true,false) becomes (false,true).
		assertEquals(new Ppair(false, true).toString(), rewrite(pairOfBooleans, new Pall(negate), new Ppair(true, false)));
	}
}
