/*
 * Writes pattern-matching, do-block, implicit-monad, rewriting, regex and template source into a
 * temporary home and builds my:gram with PsvParser.factory. The clean test expects only the
 * grammar's name line and code 0. The other tests compare the whole error stream, file by file and
 * in the order the tree's code reports, so columns within a line are not always ascending. The
 * last test builds the same home twice, rewriting A.sv in between.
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
 * The start's own source parser on pattern matching, do blocks, implicit monads, rewriting, the
 * regex operator and templates: each form gets what the tree's code makes of it, at its place.
 */
class PatternsAndMonadsSourceBuildTest {

	@Test
	void monadAttributeDeclarationsAndATemplateOfOneEscapeBuildClean(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		// One restricted and one unrestricted attribute with plain types, and a template whose
		// only content is one ${s} escape.
		Files.writeString(h.resolve("src/my/gram/A.sv"), "restricted inherited attribute ri :: Integer;\nunrestricted synthesized attribute us :: String;\n"
				+ "function f String ::= s::String\n{\n  return s\"${s}\";\n}\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals("\t[my:gram]\n", run.err());
		assertEquals(0, run.code());
	}

	@Test
	void eachFormOverTwoFilesIsReportedAtItsPlace(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv", "my/gram/B.sv");
		final Path a = h.resolve("src/my/gram/A.sv"), b = h.resolve("src/my/gram/B.sv");
		Files.writeString(a, "function f Integer ::= x::Integer y::Integer\n"
				+ "{\n"
				+ "  return case x, y of\n"
				+ "  | _, z -> z\n"
				+ "  | a, b when a > b -> a\n"
				+ "  end;\n"
				+ "}\n"
				+ "function g Integer ::= x::Integer\n"
				+ "{\n"
				+ "  return case x of\n"
				+ "  | y when true -> y\n"
				+ "  | _ -> 0\n"
				+ "  end;\n"
				+ "}\n"
				+ "function k Integer ::= x::Integer\n"
				+ "{\n"
				+ "  return case x of\n"
				+ "  | () -> 1\n"
				+ "  | p(a, n=_) -> 2\n"
				+ "  | h :: t when true matches [] -> 3\n"
				+ "  end;\n"
				+ "}\n");
		Files.writeString(b, "restricted synthesized attribute rs :: Integer;\n"
				+ "unrestricted inherited attribute ui :: Integer;\n"
				+ "implicit inherited attribute ii :: Integer;\n"
				+ "function d Integer ::= x::Integer\n"
				+ "{\n"
				+ "  return do { y::Integer <- x; let z::Integer = y; return z; };\n"
				+ "}\n"
				+ "function m Integer ::= x::Integer\n"
				+ "{\n"
				+ "  return mdo { y::Integer <- x; y; };\n"
				+ "}\n"
				+ "abstract production p top::Integer ::= c::Integer\n"
				+ "{\n"
				+ "  implicit top.rs = c;\n"
				+ "  unrestricted top.rs = c;\n"
				+ "}\n"
				+ "function r Integer ::= s1::Integer s2::Integer\n"
				+ "{\n"
				+ "  return s1 <+ s2 <* traverse q(s1, n=_);\n"
				+ "}\n"
				+ "function t Integer ::= s1::Integer\n"
				+ "{\n"
				+ "  return traverse (_ :: s1) <+ traverse [];\n"
				+ "}\n"
				+ "function e Boolean ::= s::String\n"
				+ "{\n"
				+ "  return s\"${s}:\\n\" =~ s;\n"
				+ "}\n");
		final Run run = build(h, PsvParser.factory, new String[0], "my:gram");
		// Shared message tails keep the expected stream short. rewrite stops before the value
		// name, so each use appends the name and the closing quote.
		final String never = ": error: A rule of this case expression is never reached: an earlier rule without a condition matches the same values\n";
		final String error = ": error: Undeclared value 'silver:core:error'.\n";
		final String prim = ": error: Patterns on constructors cannot be compiled: the primitive match is not in this build\n";
		final String rewrite = ": error: Undeclared value 'silver:rewrite:";
		// The order is all of A, then all of B. Within a line, messages follow the tree's
		// reporting order: 19:36 comes before 19:21, and 7:28 repeats once per attribute.
		assertEquals(a + ":3:9" + never + a + ":3:9" + error + a + ":10:9" + error + a + ":17:9" + prim + a + ":17:9" + prim + a + ":17:9" + prim + a + ":17:9" + error
				+ b + ":3:0: error: Implicit attributes must have a monadic type; Integer is not monadic\n"
				+ b + ":6:14: error: Undeclared value 'silver:core:bind'.\n" + b + ":6:51: error: Undeclared value 'silver:core:pure'.\n"
				+ b + ":10:15: error: Undeclared value 'silver:core:bind'.\n"
				+ b + ":14:2: error: Implicit equations can only be used for attributes declared to be implicit; rs is not implicit\n"
				+ b + ":15:2: error: Unrestricted equations can only be used for attributes not declared to be restricted or implicit; rs is restricted\n"
				+ b + ":19:9" + rewrite + "sequence'.\n" + b + ":19:9" + rewrite + "choice'.\n" + b + ":19:36: error: Undeclared attribute 'n'.\n"
				+ b + ":19:21: error: Term rewriting requires import of silver:rewrite\n"
				+ b + ":23:9" + rewrite + "choice'.\n" + b + ":23:9" + rewrite + "consListCongruence'.\n" + b + ":23:9" + rewrite + "id'.\n" + b + ":23:31" + rewrite + "nilListCongruence'.\n"
				+ b + ":27:9: error: Undeclared value 'silver:regex:matches'.\n" + b + ":27:9: error: Undeclared value 'silver:core:append'.\n", run.err());
		assertEquals(1, run.code());
	}

	@Test
	void aCaseWithoutEndAndAnUnclosedTemplateAreSyntaxErrorsAtTheirPlace(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final Path a = h.resolve("src/my/gram/A.sv");
		// Column 25 is the ';' after 'y -> y', where the case expects another '|' rule or 'end'.
		Files.writeString(a, "function f Integer ::= x::Integer\n{\n  return case x of y -> y;\n}\n");
		final Run noEnd = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals(a + ":3:25: Syntax error: expected 'end', '|' but found ';'\n", noEnd.err());
		assertEquals(1, noEnd.code());
		// The Java "\\q" writes a backslash and q into the file. The backslash sits at column 16,
		// after "  return s\"a${x}", and it is not one of the escapes a template accepts.
		Files.writeString(a, "function f String ::= x::String\n{\n  return s\"a${x}\\q\";\n}\n");
		final Run badEscape = build(h, PsvParser.factory, new String[0], "my:gram");
		assertEquals(a + ":3:16: Syntax error: expected SingleLineWaterText, LiteralBackslash, LiteralBackslashN, DoubleDollar, OpenEscape but found '\\'\n", badEscape.err());
		assertEquals(1, badEscape.code());
	}
}
