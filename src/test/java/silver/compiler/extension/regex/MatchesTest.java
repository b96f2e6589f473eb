/*
 * Decorates a Pmatches node for '"aa" =~ /…/' in an empty environment and inspects its forward.
 * The forward must be an application whose function unparses to silver:regex:matches, with two
 * arguments in order: the same regex literal object, then a string constant. The literal is then
 * decorated on its own with the same inherited attributes. It must forward to an error expression
 * whose rendered messages name its location and the missing import.
 */
package silver.compiler.extension.regex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.compiler.definition.concrete_syntax.TRegexSlash_t;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Papplication;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TString_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * 's =~ /r/' forwards to silver:regex:matches(r, s); a regex literal where silver:regex is not
 * imported forwards to an error expression.
 */
class MatchesTest {

	@BeforeAll
	static void initGrammars() {
		// All grammars must be registered before the nodes and the env below are built.
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("Re.sv"), 5, col, 5, col + 1, col, col + 1);
	}

	private static String unparse(final DecoratedNode d) {
		// Reads the unparse attribute of an already decorated Expr and turns it into a Java
		// string.
		return d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	/** The argument expressions of an application, in order. */
	private static void arguments(final Object n, final java.util.List<Object> out) {
		// Forcing the thunk first lets the instanceof checks see the real production.
		final common.Node node = (common.Node) Util.demand(n);
		// A present argument yields its expression, and the walk does not go below it, so nested
		// expressions are not collected.
		if (node instanceof silver.compiler.definition.core.PpresentAppExpr) {
			out.add(Util.demand(node.getChildLazy(silver.compiler.definition.core.PpresentAppExpr.i_e)));
			return;
		}
		// Children are visited by index, and each one is forced. Only Node children are descended
		// into, so terminals and other values are skipped.
		for (int i = 0; i < node.getNumberOfChildren(); i++) {
			if (Util.demand(node.getChildLazy(i)) instanceof common.Node) arguments(node.getChildLazy(i), out);
		}
	}

	@Test
	void matchesCallsRegexMatchesAndLiteralNeedsImport() {
		// The regex itself is never read: without silver:regex in the environment the literal is an error.
		final NExpr lit = new PliteralRegex(false, new TRegexSlash_t(new StringCatter("/"), loc(7)),
				new Thunk<Object>(() -> { throw new AssertionError("regex read"); }), new TRegexSlash_t(new StringCatter("/"), loc(10)), loc(7));
		// The string constant's lexeme includes its quote characters, as the lexer would give it.
		final NExpr m = new Pmatches(false, new PstringConst(false, new TString_t(new StringCatter("\"aa\""), loc(0)), loc(0)),
				new TMatchesOp_t(new StringCatter("=~"), loc(5)), lit, loc(0));
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		// Only env is set, to an empty environment built with the decoration's own origin context;
		// no silver:regex names are in scope.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = c -> silver.compiler.definition.env.PemptyEnv.invoke(c.originCtx);
		final DecoratedNode d = m.decorate(TopNode.singleton, inhs, null, null);

		// The forward is produced on demand from the decorated matches node.
		final DecoratedNode app = d.forward();
		assertTrue(app.getNode() instanceof Papplication, app.getNode().getName());
		// The application's function child is decorated and unparsed, to check the qualified name
		// that is called.
		assertEquals("silver:regex:matches", unparse(app.childDecorated(Papplication.i_e)));
		final java.util.List<Object> args = new java.util.ArrayList<>();
		arguments(app.getNode().getChildLazy(Papplication.i_es), args);
		assertEquals(2, args.size());
		// assertSame checks that the forward passes this very literal node as the first argument,
		// with the matched string after it.
		assertSame(lit, args.get(0));
		assertTrue(args.get(1) instanceof PstringConst);

		// The literal is decorated on its own, with the same empty environment, to see its forward
		// in isolation.
		final DecoratedNode litD = lit.decorate(TopNode.singleton, inhs, null, null);
		assertTrue(litD.forward().getNode() instanceof PerrorExpr, litD.forward().getNode().getName());
		// The error expression's child holds the messages; messagesToString renders them as text.
		final Object msgs = Util.demand(litD.forward().getNode().getChildLazy(PerrorExpr.i_e));
		final String text = silver.langutil.PmessagesToString.invoke(OriginContext.GLOBAL_CONTEXT, msgs).toString();
		assertTrue(text.contains("Re.sv:5:7") && text.contains("Use of regexes requires import of silver:regex"), text);
	}
}
