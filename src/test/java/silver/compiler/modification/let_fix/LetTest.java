/*
 * Builds the tree of `let x::Integer = 1 in x end` by hand, decorates it with no inherited
 * attributes, and follows its forwarding chain. The concrete let forwards to Pletp, which forwards
 * to an application whose function child is a lambda. The test then decorates that lambda's node
 * again, this time with an empty environment and a grammar name, and checks that its type is a
 * function from Integer to Integer.
 */
package silver.compiler.modification.let_fix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.modification.lambda_fn.Plambdap;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * A let forwards to the application of a one-parameter lambda, whose first-commit parameter
 * definitions (lambda_fn's lambdaDefs) bind the name in the body.
 */
class LetTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("Let.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	/**
	 * Reads the unparse attribute through its slot index on Expr and turns the StringCatter into a
	 * Java String.
	 */
	private static String unparse(final DecoratedNode d) {
		return d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	void letForwardsToLambdaApplicationBindingTheName() {
		// The columns match the unparsed text "let x::Integer = 1 in x end": let at 0, x at 4, ::
		// at 5, Integer at 7, = at 15, 1 at 17, in at 19, the body's x at 22 and end at 24.
		final NAssignExpr x = new PassignExpr(false, new PnameIdLower(false, new TIdLower_t(new StringCatter("x"), loc(4)), loc(4)),
				new TColonColon_t(new StringCatter("::"), loc(5)), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc(7)), loc(7)),
				new TEqual_t(new StringCatter("="), loc(15)), new PintConst(false, new TInt_t(new StringCatter("1"), loc(17)), loc(17)), loc(4));
		final NExpr body = new PbaseExpr(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter("x"), loc(22)), loc(22)), loc(22)), loc(22));
		final NExpr let = new Pletp_c(false, new TLet_kwd(new StringCatter("let"), loc(0)), new PassignListSingle(false, x, loc(4)),
				new TIn_kwd(new StringCatter("in"), loc(19)), body, new TEnd_kwd(new StringCatter("end"), loc(24)), loc(0));

		// With no inherited attributes supplied, this decoration is only asked for unparse and
		// forwards.
		final DecoratedNode d = let.decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("let x::Integer = 1 in x end", unparse(d));
		final DecoratedNode letp = d.forward();
		assertTrue(letp.getNode() instanceof Pletp);
		final DecoratedNode app = letp.forward();
		assertTrue(app.getNode() instanceof PapplicationExpr);
		final DecoratedNode lam = app.childDecorated(0);
		assertTrue(lam.getNode() instanceof Plambdap);
		// The Java literal "\\\\x" becomes the regex \\x, which matches a backslash followed by x,
		// and " +" allows any run of spaces before the arrow. The second argument is the failure
		// message.
		assertTrue(unparse(lam).matches("\\\\x::Integer +-> x"), unparse(lam));

		// Decorated with an empty environment, the lambda's own parameter definition is what finds x
		// in the body: the lambda is a function from Integer to Integer.
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = c -> silver.compiler.definition.env.PemptyEnv.invoke(c.originCtx);
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = c -> new StringCatter("test:let");
		// The lambda's undecorated node is decorated afresh, because lam itself came from a
		// decoration that had no environment.
		final DecoratedNode lam2 = ((NExpr) lam.getNode()).decorate(TopNode.singleton, inhs, null, null);
		final Object t = lam2.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		assertEquals("(Integer ::= Integer)", silver.compiler.definition.type.PprettyType.invoke(common.OriginContext.GLOBAL_CONTEXT, t).toString());
	}
}
