/*
 * Writes one source file into a fresh grammar home, builds grammar my:gram and compares the exact
 * standard error text and exit code. Each message begins with the file path, then line and column.
 * The columns in these expectations count from zero; for example, in "  return @zz;" column 10 is
 * the z after the @. A build with only a warning exits 0, and one with any error exits 1. Where a
 * case lists several messages, the expected text also fixes their order.
 */
package silver.compiler.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.driver.BuildFixture.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import silver.compiler.sourceparser.PsvParser;

/**
 * Forms of the source text that a build reads, each ending in messages and a status rather than
 * an exception.
 */
class SourceFormsBuildTest {

	/**
	 * Places the text at src/my/gram/A.sv under the home that the fixture makes, then builds
	 * my:gram with no extra arguments through the fixture's build.
	 */
	private static Run buildText(final Path dir, final String text) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		Files.writeString(h.resolve("src/my/gram/A.sv"), text);
		return build(h, PsvParser.factory, new String[0], "my:gram");
	}

	@Test
	void anEquationOnAnUndeclaredAttributeOfAChildIsReported(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "inherited attribute env :: Integer;\nabstract production p\ntop::Expr ::= e::Integer\n{\n  e.zz.env = 1;\n}\n");
		assertEquals(dir.resolve("src/my/gram/A.sv") + ":5:7: error: Attribute 'env' does not occur on 'Integer'\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void anOccursConstraintOfAGlobalDoesNotReachTheOtherDeclarations(@TempDir final Path dir) throws Exception {
		// Only f's x.s at 5:11 is reported, so the occurs constraint written on g holds only
		// inside g's own expression.
		final Run run = buildText(dir, "synthesized attribute s :: Integer;\nglobal g :: attribute s occurs on Integer => (Integer ::= Integer) = \\x::Integer -> x.s;\nfunction f Integer ::= x::Integer\n{\n  return x.s;\n}\n");
		assertEquals(dir.resolve("src/my/gram/A.sv") + ":5:11: error: Attribute 's' does not occur on 'Integer'\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aValueEquationOnAnUndeclaredNameIsReported(@TempDir final Path dir) throws Exception {
		// Both errors share position 3:2, and the definition error comes before the
		// undeclared-name error.
		final Run run = buildText(dir, "function f Integer ::= x::Integer\n{\n  zz = 1;\n  return x;\n}\n");
		final String a = dir.resolve("src/my/gram/A.sv").toString();
		assertEquals(a + ":3:2: error: Cannot define the value of 'zz'.\n" + a + ":3:2: error: Undeclared value 'zz'.\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aTypeErrorNamingADecoratedTypeWithAnInheritedSetIsReported(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "function f Integer ::= x::Decorated Expr with Integer\n{\n  return x;\n}\n");
		// Only the prefix is pinned, so the way the rest of the decorated type is printed stays
		// free.
		assertTrue(run.err().startsWith(dir.resolve("src/my/gram/A.sv") + ":3:2: error: Function my:gram:f has return type Integer but the expression being returned has type Decorated "), run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aRepeatedNameInTheInheritedSetOfADecoratedTypeIsPrintedOnce(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "inherited attribute ia :: Integer;\ninherited attribute ib :: Integer;\nfunction f Integer ::= x::Decorated Expr with {ib, ia, ib}\n{\n  return x;\n}\n");
		// The set written as {ib, ia, ib} is printed with full names, once each, as ia then ib,
		// which is not the source order.
		assertTrue(run.err().endsWith(" with {my:gram:ia, my:gram:ib}\n"), run.err());
		assertEquals(1, run.code());
	}

	@Test
	void anUndeclaredNameAtADecorationSiteIsReported(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "function f Integer ::= x::Integer\n{\n  return @zz;\n}\n");
		assertEquals(dir.resolve("src/my/gram/A.sv") + ":3:10: error: Undeclared value 'zz'.\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void anEmptyImplicitEquationOnAnAttributeOfNoMonadTypeIsReported(@TempDir final Path dir) throws Exception {
		// Two errors at the same position: the missing MonadFail instance first, then the
		// attribute not being implicit.
		final Run run = buildText(dir, "restricted synthesized attribute rs :: Integer;\nabstract production p\ntop::Integer ::= c::Integer\n{\n  implicit top.rs = ;\n}\n");
		final String a = dir.resolve("src/my/gram/A.sv").toString();
		assertEquals(a + ":5:2: error: Integer is not an instance of MonadFail and cannot be used in an empty equation\n"
				+ a + ":5:2: error: Implicit equations can only be used for attributes declared to be implicit; rs is not implicit\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void anUndeclaredProductionThatAPropagateExcludesIsReported(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "functor attribute a;\npropagate a on Expr excluding p, q;\n");
		final String a = dir.resolve("src/my/gram/A.sv").toString();
		assertEquals(a + ":2:15: error: Undeclared type 'Expr'.\n" + a + ":2:30: error: Undeclared value 'p'.\n" + a + ":2:33: error: Undeclared value 'q'.\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aRewriteRuleWithMorePatternsThanItsOneValueBuildsWithItsWarning(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "partial strategy attribute r = rule on Integer of | x, y -> x end;\n");
		// The warning at column 39 points at Integer. The line after it is a tab and the grammar
		// name, and the exit code stays 0.
		assertEquals(dir.resolve("src/my/gram/A.sv") + ":1:39: warning: Only rules on nonterminals can have an effect\n\t[my:gram]\n", run.err());
		assertEquals(0, run.code());
	}

	@Test
	void anAspectByPatternOnAProductionPatternReportsTheAspectProductionThisBuildHasNot(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "synthesized attribute total :: Integer;\naspect total on top::Expr of | p(c) -> 1 end;\naspect total on Expr using := of | q(c, d) -> 2 end;\n");
		final String a = dir.resolve("src/my/gram/A.sv").toString();
		assertEquals(a + ":2:0: error: Cannot write an aspect of production p: this build has no aspect productions to put the equation in\n" + a + ":2:21: error: Undeclared type 'Expr'.\n"
				+ a + ":3:0: error: Cannot write an aspect of production q: this build has no aspect productions to put the equation in\n" + a + ":3:16: error: Undeclared type 'Expr'.\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aConstructFilesImportsAreReportedThroughThePlainRootItForwardsTo(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "import no:such;\nconstruct q as my:gram translator using\n  my:gram;\n");
		final String a = dir.resolve("src/my/gram/A.sv").toString();
		// Only the first line is pinned: the import's grammar name at 1:7 is reported as not
		// found.
		assertTrue(run.err().startsWith(a + ":1:7: error: Grammar 'no:such' cannot be found.\n"), run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aTerminalInAnASTQuoteWhoseLocationIsNoLocationIsReportedAsAnExpressionAndAsAPattern(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "global e :: Integer = AST { terminal(T, \"x\", ${l}) };\nfunction f Integer ::= x::Integer { return case x of AST { terminal(T, \"x\", loc(1)) } -> 1 end; }\n");
		final String a = dir.resolve("src/my/gram/A.sv").toString();
		assertEquals(a + ":1:45: error: Invalid location: Can't reify AST silver:compiler:extension:astconstruction:antiquoteAST\n"
				+ a + ":2:76: error: Invalid location: Cannot find production 'loc' (is its grammar initialized?)\n" + a + ":2:43: error: Undeclared value 'silver:core:error'.\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aStrategyExpressionAntiquoteOutsideAQuoteIsReported(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "strategy attribute s = try($StrategyExpr{1});\n");
		// Column 27 points at the $ of the antiquote inside try(...).
		assertEquals(dir.resolve("src/my/gram/A.sv") + ":1:27: error: $StrategyExpr should not occur outside of quoted Silver literal\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aTerminalWhoseLocationIsNoLocationAsTheOnlyChildOrAnnotationInAnASTQuoteIsReported(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "global e :: Integer = AST { foo([terminal(T, \"x\", ${l})], n = terminal(T, \"y\", ${m})) };\n");
		final String a = dir.resolve("src/my/gram/A.sv").toString();
		// Columns 50 and 79 point at ${l}, the only element of the list child, and at ${m}, the
		// value of annotation n.
		assertEquals(a + ":1:50: error: Invalid location: Can't reify AST silver:compiler:extension:astconstruction:antiquoteAST\n"
				+ a + ":1:79: error: Invalid location: Can't reify AST silver:compiler:extension:astconstruction:antiquoteAST\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void anAspectDefaultProductionOnAnAppliedTypeReportsItsType(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "aspect default production\ntop::Expr<b> ::=\n{\n}\n");
		final String a = dir.resolve("src/my/gram/A.sv").toString();
		// For Expr<b>, the undeclared type and the kind mismatch both sit at 2:5. The LHS error at
		// 2:0 prints the type as <error><b>.
		assertEquals(a + ":2:5: error: Undeclared type 'Expr'.\n" + a + ":2:5: error: Expr has kind *, but there are 1 type arguments supplied here.\n"
				+ a + ":2:0: error: Default production LHS type must be a nonterminal.  Instead it is of type <error><b>\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void anInheritedSetWrittenAsATypeIsLookedUpInItsEnvironment(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "inherited attribute i :: Integer;\nfunction f {i} ::= x::Integer\n{\n  return x;\n}\n");
		// The return type written as {i} is printed as {my:gram:i}, which shows that the name was
		// resolved in the environment.
		assertEquals(dir.resolve("src/my/gram/A.sv") + ":4:2: error: Function my:gram:f has return type {my:gram:i} but the expression being returned has type Integer\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aDecorateOrForwardInTheInheritedSetOfADeclaredTypeIsReported(@TempDir final Path dir) throws Exception {
		final Run run = buildText(dir, "global g :: Decorated a with {decorate} = 1;\nsynthesized attribute s<a> :: Decorated a with {forward};\nfunction f Integer ::= x::Integer\n{\n  local y :: Decorated a with {decorate} = x;\n  return x;\n}\nsynthesized attribute c<a> :: Decorated a with {decorate} with ++;\n");
		final String a = dir.resolve("src/my/gram/A.sv").toString();
		// Where a is declared as the attribute's type parameter (s<a>, c<a>), the message names
		// skolemType and no undeclared-variable error follows. In the global and the local, a is
		// undeclared, so the message names errorType and two further errors follow.
		assertEquals(a + ":1:30: error: to use decorate within a flow type, the flow type of decorate on silver:compiler:definition:type:errorType must be specified\n"
				+ a + ":1:22: error: Undeclared type variable 'a'\n" + a + ":1:22: error: a is not a nonterminal, and cannot be Decorated.\n"
				+ a + ":2:48: error: to use forward within a flow type, the flow type of forward on silver:compiler:definition:type:skolemType must be specified\n"
				+ a + ":5:31: error: to use decorate within a flow type, the flow type of decorate on silver:compiler:definition:type:errorType must be specified\n"
				+ a + ":5:23: error: Undeclared type variable 'a'\n" + a + ":5:23: error: a is not a nonterminal, and cannot be Decorated.\n"
				+ a + ":8:48: error: to use decorate within a flow type, the flow type of decorate on silver:compiler:definition:type:skolemType must be specified\n"
				+ a + ":8:63: error: ++ operator will only work for collections of type list or String\n", run.err());
		assertEquals(1, run.code());
	}
}
