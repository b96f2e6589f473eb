package silver.compiler.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.compiler.driver.BuildFixture.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * --count-undoc: after the build, the declarations of each grammar read that have no documentation
 * are counted and reported. Grammar my:gram is one file A.sv declaring, without doc comments,
 * 'function f Integer ::= x::Integer { return x; }' and the same function h.
 */
class CountUndocTest {

	@BeforeAll
	static void initGrammars() {
		Main.initAll();
	}

	@Test
	void theStartReportsTheUndocumentedDeclarations(@TempDir final Path dir) throws Exception {
		// Both functions have no doc comment, so neither counts as documented.
		final Run run = build(home(dir, "my/gram/A.sv"), parser(f -> root(f, function(f, "f", integer(f, 11)), function(f, "h", integer(f, 11)))),
				new String[] { "--count-undoc" }, "my:gram");
		assertEquals(0, run.code());
		// The report goes to standard output, opens with a blank line, and gives 0/2 as 0.0%.
		assertEquals("\nUndocumented Items Report:\n - [my:gram]: 0/2 (0.0%) items documented.\n", run.out());
	}
}
