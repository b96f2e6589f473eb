/*
 * Calls Main.run with argument arrays while System.out and System.err point at in-memory buffers,
 * then checks the returned code and the captured text. Each test reads out and err only after run
 * returns, because the helper fills them in its finally block.
 */
package silver.compiler.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The outcomes of the compiler's command line, each through Main.run.
 */
class MainTest {

	private String out;
	private String err;

	/**
	 * The original streams are restored even if Main.run throws, and only then are the buffers
	 * copied into out and err, so a failing assertion prints to the real console.
	 */
	private int run(final String... args) {
		final PrintStream oldOut = System.out, oldErr = System.err;
		final ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o, true));
		System.setErr(new PrintStream(e, true));
		try {
			return Main.run(args);
		} finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
			out = o.toString();
			err = e.toString();
		}
	}

	/** A home with its generated and standard grammar directories, and a grammar path entry. */
	private static Path home(final Path dir) throws Exception {
		// src is the directory passed with -I as the grammar path.
		Files.createDirectories(dir.resolve("generated"));
		Files.createDirectories(dir.resolve("grammars"));
		Files.createDirectories(dir.resolve("src"));
		return dir;
	}

	@Test
	void versionPrintsTheVersion() {
		assertEquals(0, run("--version"));
		assertTrue(out.contains("version " + Main.VERSION), out);
	}

	@Test
	void unknownFlagPrintsTheUsage() {
		assertNotEquals(0, run("--no-such-flag", "a:b"));
		assertTrue(err.contains("Unrecognized flag: --no-such-flag") && err.contains("Usage:"), err);
	}

	@Test
	void unsetEnvironmentIsReported() {
		// The test is skipped instead of failing when SILVER_HOME is set, since the message only
		// appears when it is absent.
		assumeTrue(System.getenv("SILVER_HOME") == null);
		assertNotEquals(0, run("a:b"));
		assertTrue(err.contains("Missing SILVER_HOME"), err);
	}

	@Test
	void grammarNotOnThePathIsReported(@TempDir final Path dir) throws Exception {
		final Path h = home(dir);
		// src is empty here, so no directory on the path matches not:there.
		assertNotEquals(0, run("--silver-home", h.toString(), "-I", h.resolve("src").toString(), "not:there"));
		assertTrue(err.contains("The specified grammar(s) not:there could not be found."), err);
	}

	@Test
	void foundGrammarRunsUpToTheParser(@TempDir final Path dir) throws Exception {
		final Path h = home(dir);
		Files.createDirectories(h.resolve("src/my/gram"));
		// The file holds only a grammar line. Reaching a syntax error at 1:0 shows the grammar was
		// found and handed to the parser.
		Files.writeString(h.resolve("src/my/gram/A.sv"), "grammar my:gram;\n");
		assertNotEquals(0, run("--silver-home", h.toString(), "-I", h.resolve("src").toString(), "my:gram"));
		assertTrue(err.contains("A.sv:1:0: Syntax error: expected 'function'"), err);
	}
}
