package silver.compiler.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.driver.BuildFixture.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A build reads the grammars that the grammars it reads import. Grammar my:gram is one file A.sv,
 * 'import my:lib; function f Integer ::= x::Integer { return x; }', and grammar my:lib one file L.sv,
 * 'function g Integer ::= y::Integer { return y; }'; only my:gram is named.
 */
class ImportedGrammarsBuildTest {

	@BeforeAll
	static void initGrammars() {
		Main.initAll();
	}

	private static Run buildGram(final Path h) {
		return build(h, parser(f -> f.endsWith("A.sv") ? root(f, importing(f, "my", "lib"), function(f, "f", integer(f, 11)))
				: root(f, function(f, "g", integer(f, 11), "y", integer(f, 26), var(f, "y", 43)))), new String[0], "my:gram");
	}

	@Test
	void anImportedGrammarIsReadAndBuilt(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv", "my/lib/L.sv");
		assertEquals(0, buildGram(h).code());
		assertTrue(Files.exists(h.resolve("generated/src/my/gram/Silver.svi")));
		assertTrue(Files.exists(h.resolve("generated/src/my/lib/Silver.svi")));
	}

	@Test
	void anImportedGrammarThatNoPathHoldsCannotBeFound(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final Run run = buildGram(h);
		assertEquals(1, run.code());
		assertEquals(h.resolve("src/my/gram/A.sv") + ":1:7: error: Grammar 'my:lib' cannot be found.\n", run.err());
	}
}
