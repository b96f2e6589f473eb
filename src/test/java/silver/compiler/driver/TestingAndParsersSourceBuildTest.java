/*
 * Builds my:gram with PsvParser.factory from testing, tree-generator, parser and construct source.
 * The first test expects a clean build. The second expects errors from three files, then rewrites
 * C.sv and rebuilds to get a single syntax error. Messages raised inside standard grammars such as
 * MainTestSuite.sv and Construct.sv carry bare file names, which is why parts of the stream are
 * matched with startsWith and contains.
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
 * The testing, tree-generator, parser and construct forms read by the start's own source parser:
 * what builds clean, the messages of the others at their places, and a slip.
 */
class TestingAndParsersSourceBuildTest {

	@Test
	void aParserDeclarationPrintAsANameAndTheNoWarnAndWrongCodeBlocksBuildClean(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		// The wrongCode block's expected text matches the error its global raises, so the block
		// builds clean. h's call resolves to the print declared inside the noWarnCode block.
		Files.writeString(h.resolve("src/my/gram/A.sv"), "parser p :: Integer {\n  my:gram;\n  layout {};\n}\nnoWarnCode \"zz\" {\n  function print Integer ::= x::Integer\n  {\n    return x;\n  }\n}\n"
				+ "wrongCode \"Undeclared value 'zzz'\" {\n  global g :: Integer = zzz;\n}\nglobal h :: Integer = print(1);\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals("\t[my:gram]\n", run.err());
		assertEquals(0, run.code());
	}

	@Test
	void theFormsOfSeveralFilesReportAtTheirPlacesAndASlipIsASyntaxError(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv", "my/gram/B.sv", "my/gram/C.sv");
		final Path a = h.resolve("src/my/gram/A.sv"), b = h.resolve("src/my/gram/B.sv"), c = h.resolve("src/my/gram/C.sv");
		// Both suite forms need TestSuite and related values that this build does not declare.
		Files.writeString(a, "mainTestSuite t;\nmakeTestSuite u;\n");
		Files.writeString(b, "warnCode \"Undeclared\" {\n  global g1 :: Integer = zzz;\n}\nwrongCode \"whatever\" {\n  global g2 :: Integer = 1;\n}\n"
				+ "global h1 :: Integer = genArbTerminal(Foo_t, _);\nglobal h2 :: Integer = genArbTerminal(Foo_t, 3);\nparser p :: Integer { layout { Foo_t }; }\n"
				+ "function f Integer ::= x::Integer\n{\n  local attribute y :: Integer;\n  if (true) y = 2; else { y = 3; }\n  if (true) insert semantic token Foo_t at x;\n  return x;\n}\n");
		Files.writeString(c, "construct q as my:gram translator using\n  my:gram;\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals(1, run.code());
		final String err = run.err();
		// The stream opens with A's first message, and the standard grammar's messages fall
		// somewhere after it, so only containment is checked there.
		assertTrue(err.startsWith(a + ":1:0: error: Undeclared type 'TestSuite'.\n"), err);
		assertTrue(err.contains("MainTestSuite.sv:110:33: error: Undeclared value 'silver:core:integerToString'.\n" + "MainTestSuite.sv:110:73: error: Undeclared attribute 'numPassed'.\n"), err);
		assertTrue(err.contains(a + ":2:0: error: Undeclared value 'silver:core:nil'.\n" + a + ":2:0: error: Undeclared value 'testSuite'.\n"), err);
		final String generatorError = "error: genArbTerminal(Foo_t, _) needs the terminal constructor expression, which this compiler build does not provide\n";
		// From B's first message to the end, the stream is compared exactly, so C's messages must
		// close it. The warnCode block raised an error rather than a warning, so both its own
		// message and the bubbled 'zzz' appear.
		assertEquals(b + ":1:0: error: Warn code did not raise a warning containing \"Undeclared\". Bubbling up errors from lines 1 to 3\n"
				+ b + ":2:25: error: Undeclared value 'zzz'.\n"
				+ b + ":4:0: error: Wrong code did not raise an error containing \"whatever\". Bubbling up errors from lines 4 to 6\n"
				+ b + ":7:23: " + generatorError + b + ":8:23: " + generatorError
				+ b + ":9:31: error: Undeclared type 'Foo_t'.\n"
				+ b + ":13:24: error: Block statement is only permitted in action blocks\n"
				+ b + ":13:2: error: If statement is only permitted in action blocks\n"
				+ b + ":14:12: error: Semantic tokens may only be inserted in action blocks\n"
				+ b + ":14:43: error: Semantic token position expected a silver:core:Location, but got Integer\n"
				+ b + ":14:2: error: Block statement is only permitted in action blocks\n"
				+ b + ":14:2: error: If statement is only permitted in action blocks\n"
				+ c + ":1:0: error: Undeclared type 'Root'.\n"
				+ "Construct.sv:66:26: error: Undeclared value 'driver'.\n"
				+ c + ":1:0: error: Value 'my:gram:main' is already bound.\n", err.substring(err.indexOf(b + ":1:0")));

		// Only C changes. The rebuild prints the syntax error alone, without any of A's or B's
		// errors.
		Files.writeString(c, "parser q :: Integer { my:gram }\n");
		final Run slip = build(h, PsvParser.factory, new String[0], "my:gram");
		// Column 30 is the '}' right after "my:gram ", where a ';' must end the grammar entry.
		assertEquals(c + ":1:30: Syntax error: expected ';' but found '}'\n", slip.err());
		assertEquals(1, slip.code());
	}
}
