/*
 * Builds list-literal trees by hand and follows their forwards. `[1, 2]` forwards to the
 * consListOp chain `1 :: 2 :: []`. Each link forwards to an application of silver:core:cons, and
 * the chain ends in emptyList, which forwards to an empty-argument application of silver:core:nil.
 * `[]` forwards straight to emptyList. A second test decorates the type expression `[Integer]`
 * with an empty environment and checks that its type is the list constructor applied to Integer,
 * with kind *.
 */
package silver.compiler.modification.list;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PexprsCons;
import silver.compiler.definition.core.PexprsEmpty;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TInt_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The first-commit listtrans equations on Exprs turn a list literal into a chain of consListOp
 * ending in emptyList, which forward to applications of cons and nil.
 */
class ListLiteralTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("L.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	/**
	 * The same column places both the token and the constant's node.
	 */
	private static NExpr intConst(final String n, final int col) {
		return new PintConst(false, new TInt_t(new StringCatter(n), loc(col)), loc(col));
	}

	/**
	 * Decorates with no inherited attributes, which is enough for the unparse and forward demands
	 * made here.
	 */
	private static DecoratedNode dec(final NExpr e) {
		return e.decorate(TopNode.singleton, (Lazy[]) null, null, null);
	}

	private static String unparse(final DecoratedNode d) {
		return d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	void listLiteralForwardsToConsChainEndingInNil() {
		// The elements are right-nested: PexprsCons(1, ",", PexprsSingle(2)).
		final NExpr two = new PfullList(new TLSqr_t(new StringCatter("["), loc(0)),
				new PexprsCons(false, intConst("1", 1), new TComma_t(new StringCatter(","), loc(2)), new PexprsSingle(false, intConst("2", 4), loc(4)), loc(1)),
				new TRSqr_t(new StringCatter("]"), loc(5)), loc(0));
		final DecoratedNode d = dec(two);
		assertEquals("[ 1, 2 ]", unparse(d));

		final DecoratedNode cons1 = d.forward();
		assertTrue(cons1.getNode() instanceof PconsListOp);
		assertEquals("1 :: 2 :: []", unparse(cons1));
		final DecoratedNode app = cons1.forward();
		assertTrue(app.getNode() instanceof PapplicationExpr);
		assertEquals("silver:core:cons", unparse(app.childDecorated(0)));
		// Only the outer forward has been taken, so the tail argument still unparses in list
		// syntax as "2 :: []".
		assertEquals("silver:core:cons(1, 2 :: [])", unparse(app));

		// The tail child is reached by the slot index i_t, first to get the second cons and then
		// its tail, the nil.
		final DecoratedNode cons2 = cons1.childDecorated(PconsListOp.i_t);
		assertTrue(cons2.getNode() instanceof PconsListOp);
		final DecoratedNode nil = cons2.childDecorated(PconsListOp.i_t);
		assertTrue(nil.getNode() instanceof PemptyList);
		// emptyList forwards to an application with no arguments, and child 0 of that application
		// is the function nil.
		assertTrue(nil.forward().getNode() instanceof PapplicationEmpty);
		assertEquals("silver:core:nil", unparse(nil.forward().childDecorated(0)));

		// The empty literal uses PexprsEmpty and forwards directly to emptyList, with no cons
		// step.
		final DecoratedNode empty = dec(new PfullList(new TLSqr_t(new StringCatter("["), loc(0)), new PexprsEmpty(false, loc(1)), new TRSqr_t(new StringCatter("]"), loc(1)), loc(0)));
		assertTrue(empty.forward().getNode() instanceof PemptyList);
		assertEquals("[]", unparse(empty.forward()));
	}

	@Test
	void listTypeExprDenotesListOfItsElementType() {
		final silver.compiler.definition.type.syntax.NTypeExpr te = new PlistTypeExpr(false, new TLSqr_t(new StringCatter("["), loc(0)),
				new silver.compiler.definition.type.syntax.PintegerTypeExpr(false, new silver.compiler.definition.type.syntax.TInteger_tkwd(new StringCatter("Integer"), loc(1)), loc(1)),
				new TRSqr_t(new StringCatter("]"), loc(8)), loc(0));
		// Only env is set; the other inherited slots stay null.
		final Lazy[] inhs = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		inhs[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = c -> silver.compiler.definition.env.PemptyEnv.invoke(c.originCtx);
		final DecoratedNode d = te.decorate(TopNode.singleton, inhs, null, null);
		assertEquals("[Integer]", d.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr).toString());
		// typeAppTypeExpr takes the list constructor decorated; the type is the constructor applied to Integer.
		final DecoratedNode t = ((common.Node) d.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertTrue(t.getNode() instanceof silver.compiler.definition.type.PappType);
		// The type node's children are read through getChildLazy and forced with demand; child 0
		// is the constructor and child 1 is the argument.
		assertTrue(common.Util.demand(t.getNode().getChildLazy(0)) instanceof PlistCtrType);
		assertTrue(common.Util.demand(t.getNode().getChildLazy(1)) instanceof silver.compiler.definition.type.PintType);
		// The constructor applied to its one argument is a full type, so its kind prints as "*".
		assertEquals("*", silver.compiler.definition.type.PprettyKind.invoke(common.OriginContext.GLOBAL_CONTEXT,
				t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type)).toString());
	}
}
