/*
 * Builds strategy attribute declarations split over two files of my:gram with PsvParser.factory.
 * Both files share one grammar environment, so names declared in A resolve in B. The clean test
 * expects code 0 and the interface file. The second test compares the full ordered message stream,
 * warnings included. The third expects a lone syntax error at its place.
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
 * Strategy attribute declarations and their strategy expressions, read by the start's own source
 * parser from files written into the home: what the build makes of them, at their places.
 */
class StrategyAttributesSourceBuildTest {

	@Test
	void totalAndPartialStrategiesOverEveryCombinatorBuildClean(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv", "my/gram/B.sv");
		// t binds itself through rec x, so all(x) refers back to t.
		Files.writeString(h.resolve("src/my/gram/A.sv"), "strategy attribute s = id <* all(s) <* printTerm;\n"
				+ "strategy attribute t = rec x -> try(fail) <* all(x) <* (s <+ id);\n"
				+ "strategy attribute u = topDown(s) <* downUp(s, t) <* allTopDown(s) <* allBottomUp(t) <* allDownUp(s, t);\n");
		// v names u by its full name my:gram:u, and p uses s and t from A.
		Files.writeString(h.resolve("src/my/gram/B.sv"), "strategy attribute v = innermost(fail) <* outermost(fail) <* repeat(fail) <* reduce(my:gram:u);\n"
				+ "partial strategy attribute p = some(s) <* one(t) <* someTopDown(s) <* someDownUp(s, t) <* onceBottomUp(s) <* onceTopDown(s) <* onceDownUp(s, t) <* fail;\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals("\t[my:gram]\n", run.err());
		assertEquals(0, run.code());
		assertTrue(Files.exists(h.resolve("generated/src/my/gram/Silver.svi")));
	}

	@Test
	void rulesTraversalsNamesAndOccursOnReportAtTheirPlaces(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv", "my/gram/B.sv");
		final Path a = h.resolve("src/my/gram/A.sv"), b = h.resolve("src/my/gram/B.sv");
		Files.writeString(a, "abstract production foo\ntop::Integer ::= x::Integer y::String\n{\n}\n"
				+ "partial strategy attribute r = rule on Integer of | x -> x end;\n"
				+ "strategy attribute s = foo(id) <* zz;\n");
		Files.writeString(b, "strategy attribute t = all(s) <+ r occurs on Expr;\n"
				+ "partial strategy attribute u = rule on e::Integer of | y when y > 1 -> e end;\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		// The warnings are interleaved with the errors in reporting order. The errors alone make
		// the exit code 1.
		assertEquals(a + ":5:39: warning: Only rules on nonterminals can have an effect\n"
				+ a + ":6:23: error: Wrong number of arguments to foo: expected 2, got 1\n"
				+ a + ":6:34: error: Undeclared attribute 'zz'.\n"
				+ a + ":6:23: warning: Implementation of total strategy s is not total\n"
				+ b + ":1:45: error: Undeclared type 'Expr'.\n"
				+ b + ":1:0: error: Total strategy attribute my:gram:s referenced by t does not occur on Expr\n"
				+ b + ":2:64: error: Undeclared value 'silver:core:gt'.\n"
				+ b + ":2:42: warning: Only rules on nonterminals can have an effect\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aSlipInAStrategyIsASyntaxErrorAtItsPlace(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final Path a = h.resolve("src/my/gram/A.sv");
		Files.writeString(a, "strategy attribute s = id;\nstrategy attribute t = downUp(s <* all(t);\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals(a + ":2:41: Syntax error: expected ',' but found ';'\n", run.err());
		assertEquals(1, run.code());
	}
}
