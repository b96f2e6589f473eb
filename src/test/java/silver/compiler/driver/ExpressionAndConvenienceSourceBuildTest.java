/*
 * Writes Silver source into a home under JUnit's temporary directory, builds my:gram with
 * PsvParser.factory and no flags, and checks each Run's exit code and exact error stream. A clean
 * build prints only the grammar's tab-and-bracket line and exits 0. A failing build exits 1 and
 * prints each message prefixed by its file, line and column. No state is shared between tests.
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
 * Builds with the start's own source parser of the remaining core forms and of the lambda, let,
 * list, tuple, convenience and default-aspect syntax: what builds clean, what the tree's code
 * reports at each form's place, and a slip.
 */
class ExpressionAndConvenienceSourceBuildTest {

	@Test
	void lambdasLetsAndLocalsInOneFileAndTheConvenienceAndCoreFormsInAnotherBuildClean(@TempDir final Path dir) throws Exception {
		// The paths given to home are the files this test writes. A holds the local, let and
		// lambda forms; B holds the attribute, occurs-on, translation, production and call forms.
		final Path h = home(dir, "my/gram/A.sv", "my/gram/B.sv");
		// g has no parameters and returns a two-argument lambda, which is why B calls it as g()(x,
		// 1).
		Files.writeString(h.resolve("src/my/gram/A.sv"), "function f Integer ::= x::Integer\n{\n  local y :: Integer = x + 1;\n  return let z::Integer = y in z end;\n}\n"
				+ "function g (Integer ::= Integer Integer) ::=\n{\n  return \\a::Integer b::Integer -> let c::Integer = a in c + b end;\n}\n");
		Files.writeString(h.resolve("src/my/gram/B.sv"), "synthesized attribute a1 :: Integer;\nsynthesized attribute a2 :: Integer;\nattribute a1, a2 occurs on Foo, Bar;\n"
				+ "attribute a1 occurs on Foo, Bar;\ntranslation attribute t1 :: Integer;\ntranslation attribute t2<a> :: [a] occurs on Foo, Bar<Integer>;\n"
				+ "production p top::Foo ::= x::Integer\n{\n  local attribute l :: Integer = x;\n  forward production attribute fw = x;\n}\n"
				+ "function h Integer ::= x::Integer k::(Integer, [Integer]) m::[]<String>\n{\n  return f(@x, n=1) + g()(x, 1);\n}\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		// The single tab-and-bracket line is the whole error stream when nothing is reported.
		assertEquals("\t[my:gram]\n", run.err());
		assertEquals(0, run.code());
		// The interface file under generated shows that the build went through to writing its
		// output.
		assertTrue(Files.exists(h.resolve("generated/src/my/gram/Silver.svi")));
	}

	@Test
	void tuplesListsAnnotationsAndTheDefaultAspectReportWhatTheTreeMakesOfThem(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/C.sv");
		// The path is kept as a string because messages from this file carry its full path, while
		// messages raised inside the standard tuple and type grammars carry only a bare name such
		// as Type.sv.
		final String c = h.resolve("src/my/gram/C.sv").toString();
		// The tuple has three values against a two-element type. The list uses cons and literal
		// syntax, n1 is declared twice, and the default aspect's LHS type Foo is never declared.
		Files.writeString(Path.of(c), "function r [Integer] ::= x::Integer\n{\n  local t :: (Integer, String) = (x, \"a\", 3);\n  return x :: [x, 2];\n}\n"
				+ "annotation n1 occurs on Foo;\nannotation n1, n2 occurs on Foo;\naspect default production top::Foo ::=\n{\n}\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		// The tuple's type and value name silver:core's Pair and pair at the places in the tuple grammar that builds them.
		assertEquals("Type.sv:106:40: error: Undeclared type 'silver:core:Pair'.\n"
				+ "Type.sv:106:40: error: silver:core:Pair has kind *, but there are 2 type arguments supplied here.\n"
				+ "Tuple.sv:98:34: error: Undeclared value 'silver:core:pair'.\n"
				+ "Tuple.sv:90:34: error: Undeclared value 'silver:core:pair'.\n"
				+ c + ":4:9: error: Undeclared value 'silver:core:cons'.\n"
				+ c + ":4:15: error: Undeclared value 'silver:core:cons'.\n"
				+ c + ":4:18: error: Undeclared value 'silver:core:cons'.\n"
				+ c + ":4:18: error: Undeclared value 'silver:core:nil'.\n"
				+ c + ":6:11: error: Undeclared attribute 'n1'.\n"
				+ c + ":6:24: error: Undeclared type 'Foo'.\n"
				+ c + ":7:11: error: Undeclared attribute 'n1'.\n"
				+ c + ":7:28: error: Undeclared type 'Foo'.\n"
				+ c + ":7:15: error: Undeclared attribute 'n2'.\n"
				+ c + ":7:28: error: Undeclared type 'Foo'.\n"
				+ c + ":8:31: error: Undeclared type 'Foo'.\n"
				+ c + ":8:26: error: Default production LHS type must be a nonterminal.  Instead it is of type <error>\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aLetWithoutEndIsASyntaxErrorAtItsPlace(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final Path a = h.resolve("src/my/gram/A.sv");
		Files.writeString(a, "function f Integer ::= x::Integer\n{\n  return let y::Integer = x in y;\n}\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		// A syntax error line has no 'error:' tag, and it is the only output; the grammar's name
		// line does not appear.
		assertEquals(a + ":3:32: Syntax error: expected 'end' but found ';'\n", run.err());
		assertEquals(1, run.code());
	}
}
