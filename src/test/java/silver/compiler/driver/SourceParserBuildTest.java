/*
 * Writes one file into a temporary home and builds my:gram with PsvParser.factory. The first test
 * rebuilds after rewriting the file, showing that a type error is printed with its place and that
 * a syntax error replaces every other message. The remaining tests expect clean builds.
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
 * A build with the start's own source parser, on a file written into the home: the file's errors
 * are printed with its name, line and column, a syntax error before any other.
 */
class SourceParserBuildTest {

	@Test
	void aFilesTypeErrorAndThenItsSyntaxErrorArePrintedAtTheirPlace(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final Path a = h.resolve("src/my/gram/A.sv");
		// The function declares String but returns x + 1, an Integer. The message sits at 3:2,
		// where 'return' starts.
		Files.writeString(a, "function f String ::= x::Integer\n{\n  return x + 1;\n}\n");
		final Run typeError = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals(1, typeError.code());
		assertEquals(a + ":3:2: error: Function my:gram:f has return type String but the expression being returned has type Integer\n", typeError.err());
		// Dropping the ';' leaves the type error in place, yet only the syntax error is printed.
		// It is at 4:0, the '}' that follows.
		Files.writeString(a, "function f String ::= x::Integer\n{\n  return x + 1\n}\n");
		final Run syntaxError = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals(1, syntaxError.code());
		assertEquals(a + ":4:0: Syntax error: expected ';' but found '}'\n", syntaxError.err());
	}

	@Test
	void declarationsWithConstraintListsAClassAndAnInstanceBuildClean(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		// g's type carries the same runtimeTypeable constraint as the class member it is bound to.
		Files.writeString(h.resolve("src/my/gram/A.sv"), "class Sized a {\n  size :: runtimeTypeable a => Integer;\n}\ninstance Sized Integer {\n  size = 2;\n}\n"
				+ "global g :: runtimeTypeable a => Integer = size;\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals("\t[my:gram]\n", run.err());
		assertEquals(0, run.code());
	}

	@Test
	void aFunctionTypeOverATypeVariableInASignatureBuildsClean(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		// k's type is a function type over the type variable a, which also types x, so k(x)
		// checks.
		Files.writeString(h.resolve("src/my/gram/A.sv"), "function h Integer ::= k::(Integer ::= a) x::a\n{\n  return k(x);\n}\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals("\t[my:gram]\n", run.err());
		assertEquals(0, run.code());
	}
}
