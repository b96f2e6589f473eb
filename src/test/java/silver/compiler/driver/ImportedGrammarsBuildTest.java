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
 * A build reads the grammars that the grammars it reads import. Only my:gram is named; its file
 * imports my:lib and holds an occurs-on declaration, which forwards by a lookup in the grammar's
 * environment, so reading what the file imports must not build that environment early.
 */
class ImportedGrammarsBuildTest {

	private static Run buildGram(final Path h) throws Exception {
		// 'import ' is 7 characters, so a missing my:lib is reported at 1:7.
		Files.writeString(h.resolve("src/my/gram/A.sv"), "import my:lib;\nattribute syn occurs on Integer;\nfunction f Integer ::= x::Integer\n{\n  return g(x);\n}\n");
		return build(h, PsvParser.factory, new String[0], "my:gram");
	}

	@Test
	void anImportedGrammarIsReadAndBuilt(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/lib/L.sv", "my/gram/A.sv");
		Files.writeString(h.resolve("src/my/lib/L.sv"), "synthesized attribute syn :: Integer;\nfunction g Integer ::= y::Integer\n{\n  return y;\n}\n");
		final Run run = buildGram(h);
		// The named grammar's line comes before the imported one's.
		assertEquals("\t[my:gram]\n\t[my:lib]\n", run.err());
		assertEquals(0, run.code());
		// The imported grammar gets its own interface file.
		assertTrue(Files.exists(h.resolve("generated/src/my/lib/Silver.svi")));
	}

	@Test
	void anImportedGrammarThatNoPathHoldsCannotBeFound(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final Run run = buildGram(h);
		assertEquals(1, run.code());
		// Only the first message is fixed; the ones after it are not checked.
		assertTrue(run.err().startsWith(h.resolve("src/my/gram/A.sv") + ":1:7: error: Grammar 'my:lib' cannot be found.\n"), run.err());
	}
}
