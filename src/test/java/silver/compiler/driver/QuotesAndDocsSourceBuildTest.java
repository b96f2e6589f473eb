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
 * The quotes (Silver_Expr and its siblings, AST { … } as an expression and as a pattern,
 * Silver_StrategyExpr), their antiquotes and the doc comments, read by the start's own source
 * parser from files written into the home: each gets what the tree's code makes of it at its place,
 * documented members count as documented, and a slip in a quote is a syntax error at its place.
 */
class QuotesAndDocsSourceBuildTest {

	@Test
	void quotesAndAntiquotesOverTwoFilesReportAtTheirPlaces(@TempDir final Path dir) throws Exception {
		// Only A.sv is created by home; B.sv is written into the same directory below.
		final Path h = home(dir, "my/gram/A.sv");
		final Path a = h.resolve("src/my/gram/A.sv");
		final Path b = h.resolve("src/my/gram/B.sv");
		Files.writeString(a, "global e :: Integer = Silver_Expr { $Expr{x} };\nglobal t :: Integer = Silver_TypeExpr { $TypeExpr{y} };\n"
				+ "global p :: Integer = Silver_Pattern { $Pattern{z} };\n");
		Files.writeString(b, "global a :: Integer = AST { pair(_, v, ${w}) };\nglobal q :: Integer = Silver_Pattern { AST { pair(_, v) } };\n"
				+ "global s :: Integer = Silver_StrategyExpr (n) { $StrategyExpr{u} };\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals(1, run.code());
		// The first four messages are fixed in order; the rest are checked by containment, and the
		// last by suffix.
		assertTrue(run.err().startsWith(a + ":1:42: error: Undeclared value 'x'.\n" + a + ":2:50: error: Undeclared value 'y'.\n" + a + ":3:48: error: Undeclared value 'z'.\n"
				+ b + ":1:22: error: Undeclared value 'silver:core:nonterminalAST'.\n"), run.err());
		assertTrue(run.err().contains(b + ":1:22: error: Undeclared value 'silver:compiler:extension:patternmatching:wildcPattern'.\n"), run.err());
		assertTrue(run.err().contains(b + ":1:41: error: Undeclared value 'w'.\n"), run.err());
		assertTrue(run.err().contains(b + ":2:22: error: Undeclared value 'silver:compiler:extension:astconstruction:quoteASTPattern'.\n"), run.err());
		assertTrue(run.err().endsWith(b + ":3:62: error: Undeclared value 'u'.\n"), run.err());
	}

	@Test
	void documentedMembersCountAsDocumentedAndTheStandaloneCommentBuilds(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		// Only the two '{@- -}' comments on the members named size document anything; the report
		// gives 2 of 5, 40.0%.
		Files.writeString(h.resolve("src/my/gram/A.sv"), "@ {@- @config title = \"Sizes\" -}\nclass Sized a {\n  {@- The size. -}\n  size :: runtimeTypeable a => Integer;\n"
				+ "  weight :: runtimeTypeable a => Integer;\n}\ninstance Sized Integer {\n  {@- Two. -}\n  size = 2;\n  weight = 3;\n}\n");
		final Run run = build(h, PsvParser.factory, new String[] { "--count-undoc" }, "my:gram");
		assertEquals("\t[my:gram]\n", run.err());
		assertEquals("\nUndocumented Items Report:\n - [my:gram]: 2/5 (40.0%) items documented.\n", run.out());
		assertEquals(0, run.code());
	}

	@Test
	void aQuoteWithoutItsClosingBraceIsASyntaxErrorAtItsPlace(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final Path a = h.resolve("src/my/gram/A.sv");
		Files.writeString(a, "global e :: Integer = Silver_Expr { 1 ;\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		// The ';' at 38 stands where the quote's '}' was expected.
		assertEquals(a + ":1:38: Syntax error: expected '}' but found ';'\n", run.err());
		assertEquals(1, run.code());
	}
}
