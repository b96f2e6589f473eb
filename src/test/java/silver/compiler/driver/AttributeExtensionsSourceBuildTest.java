/*
 * Runs full builds of grammar my:gram with the real source parser over text written into files of
 * a temporary home. The first test uses attribute-extension forms across two files and expects
 * only the grammar's bracketed name on standard error and exit code 0. The second places forms
 * whose requirements are not met and checks every error by path, line and column, with exit code
 * 1. The third leaves out a flow type's semicolon and expects a single syntax error at the next
 * token.
 */
package silver.compiler.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.compiler.driver.BuildFixture.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import silver.compiler.sourceparser.PsvParser;

/**
 * A build with the start's own source parser of the attribute extensions' forms: the automatic
 * attributes, collection attributes and their equations, convenience aspects and flow types.
 */
class AttributeExtensionsSourceBuildTest {

	@Test
	void automaticAndCollectionAttributesOverTwoFilesBuildClean(@TempDir final Path dir) throws Exception {
		// home creates the generated and grammars directories and one-line source files, which are
		// overwritten right after.
		final Path h = home(dir, "my/gram/A.sv", "my/gram/B.sv");
		Files.writeString(h.resolve("src/my/gram/A.sv"), "functor attribute fa;\ndestruct attribute da occurs on Expr, Stmt;\nthreaded attribute ti, ts :: Integer direction = right to left;\n"
				+ "equality attribute eq with ei occurs on Expr;\nequality attribute ei2, eq2;\nordering attribute ok, os with oi;\nordering attribute oi3, ok3, os3 occurs on Expr;\n"
				+ "unification attribute up, us with ui;\nmonoid attribute mb :: Integer with 0, +;\n");
		Files.writeString(h.resolve("src/my/gram/B.sv"), "synthesized attribute cs :: Integer with +;\ninherited attribute ci :: Integer with *;\n"
				+ "synthesized attribute cm :: String with ++ occurs on Expr;\nflowtype fa {} on ;\n"
				+ "function f Integer ::= x::Integer\n{\n  production attribute pa :: Integer with +;\n  pa := 1;\n  pa <- x;\n  return pa;\n}\n");
		// The build runs with no flags. A grammar with no messages prints only its name,
		// tab-indented and in brackets.
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals("\t[my:gram]\n", run.err());
		assertEquals(0, run.code());
	}

	@Test
	void formsThatNeedALibraryFunctionANonterminalOrACollectionAreReportedAtTheirPlaces(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv", "my/gram/B.sv");
		final Path a = h.resolve("src/my/gram/A.sv"), b = h.resolve("src/my/gram/B.sv");
		Files.writeString(a, "functor attribute fa;\nmonoid attribute ma :: Integer;\npropagate fa on Expr;\nflowtype Expr = decorate {ci}, fa {forward, cs.ci};\nthreaded attribute ti, ts :: Integer;\n");
		Files.writeString(b, "function g Integer ::= x::Integer\n{\n  thread ti, ts on x, forward;\n  x.ma <- 2;\n  x := 3;\n  return x;\n}\n"
				+ "aspect fa on x::Integer using := of | e -> 1 end;\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		// The messages come in file order, A then B, each by line and column. One of them is
		// located in AbstractSyntax.sv rather than in either source file.
		assertEquals(a + ":2:23: error: Undeclared value 'silver:core:append'.\n"
				+ a + ":3:16: error: Undeclared type 'Expr'.\n"
				+ a + ":4:9: error: Undeclared type 'Expr'.\n"
				+ b + ":3:2: error: Undeclared value 'forward'.\n"
				+ b + ":3:2: error: Attribute 'ts' does not occur on 'Integer'\n"
				+ b + ":4:4: error: Attribute 'ma' does not occur on 'Integer'\n"
				+ b + ":5:2: error: The ':=' and '<-' operators can only be used for collections. x is not a collection.\n"
				+ "AbstractSyntax.sv:392:10: error: Default production LHS type must be a nonterminal.  Instead it is of type Integer\n"
				+ b + ":8:7: error: Attribute 'fa' does not occur on 'Integer'\n", run.err());
		// Any error makes the exit code 1.
		assertEquals(1, run.code());
	}

	@Test
	void aFlowtypeWithoutItsSemicolonIsASyntaxErrorAtItsPlace(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final Path a = h.resolve("src/my/gram/A.sv");
		Files.writeString(a, "flowtype Expr = decorate {ci}\nfunction f Integer ::= x::Integer\n{\n  return x;\n}\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals(a + ":2:0: Syntax error: expected ';' but found 'function'\n", run.err());
		assertEquals(1, run.code());
	}
}
