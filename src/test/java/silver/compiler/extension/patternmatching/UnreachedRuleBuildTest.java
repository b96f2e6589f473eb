/*
 * Runs a whole compiler build on hand-built syntax trees instead of parsed text, then checks its
 * exit code and error output. home, parser, build and the tree helpers come from BuildFixture. The
 * parser callback returns fileCore's tree for a path ending in Core.sv and fileA's tree for any
 * other path. Token columns follow the source text given in the class comment, so the expected
 * message points at column 43, where the case starts.
 */
package silver.compiler.extension.patternmatching;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.compiler.driver.BuildFixture.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import silver.compiler.definition.core.*;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.PtypeVariableTypeExpr;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.compiler.driver.Main;

/**
 * A build of grammar my:gram, whose file A.sv imports silver:core and declares
 * 'function f Integer ::= x::Integer { return case x of _ -> 1 | _ -> 2 end; }', prints that the
 * second rule is never reached and ends with 1. Grammar silver:core, which a compiled case
 * expression calls on a failed match, is one file Core.sv declaring
 * 'function error a ::= msg::String { return error(msg); }'.
 */
class UnreachedRuleBuildTest {

	@BeforeAll
	static void initGrammars() {
		// Registers every grammar before trees are constructed and before the build reads them.
		Main.initAll();
	}

	// _ -> n, from column col
	private static NMatchRule wildcardTo(final String file, final int n, final int col) {
		// The arrow goes at col+2 and the number at col+5, so wildcardTo(file, 1, 53) lays out "_
		// -> 1" with the arrow at 55 and the 1 at 58.
		return new PmatchRule_c(false, new PpatternList_one(false, new PwildcPattern(false, new TUnderScore_t(s("_"), loc(file, col)), loc(file, col)), loc(file, col)),
				new TArrow_kwd(s("->"), loc(file, col + 2)), new PintConst(false, new TInt_t(s(String.valueOf(n)), loc(file, col + 5)), loc(file, col + 5)), loc(file, col));
	}

	private static NRoot fileA(final String file) {
		// The case keyword is at 43, the scrutinee x at 48 and of at 50. The optional bar has an
		// empty lexeme because the source has none before the first rule, which starts at 53; the
		// second rule starts at 60.
		final NExpr caseExpr = new PcaseExpr_c(false, new TCase_kwd(s("case"), loc(file, 43)), new PexprsSingle(false, var(file, "x", 48), loc(file, 48)),
				new TOf_kwd(s("of"), loc(file, 50)), new TOpt_Vbar_t(s(""), loc(file, 53)),
				new PmRuleList_cons(false, wildcardTo(file, 1, 53), new TVbar_kwd(s("|"), loc(file, 58)), new PmRuleList_one(false, wildcardTo(file, 2, 60), loc(file, 60)), loc(file, 53)),
				new TEnd_kwd(s("end"), loc(file, 64)), loc(file, 43));
		// import silver:core; with the qualified name built as silver, a colon at 13, and core at
		// 14.
		final NImportStmts imports = new PconsImportStmts(false, new PimportStmt(false, new TImport_kwd(s("import"), loc(file, 0)),
				new PmoduleAll(false, new PqNameCons(false, name(file, "silver", 7), new TColon_t(s(":"), loc(file, 13)), new PqNameId(false, name(file, "core", 14), loc(file, 14)), loc(file, 7)), loc(file, 7)),
				new TSemi_t(s(";"), loc(file, 18)), loc(file, 0)), new PnilImportStmts(false, loc(file, 0)), loc(file, 0));
		// Function f with return type Integer at 11 and parameter x of type Integer at 26, whose
		// body is the case.
		return root(file, imports, function(file, "f", integer(file, 11), "x", integer(file, 26), caseExpr));
	}

	private static NRoot fileCore(final String file) {
		// The body applies error to msg, so silver:core's error calls itself by name.
		final NExpr call = new PapplicationExpr(false, var(file, "error", 43), new TLParen_t(s("("), loc(file, 48)),
				new PoneAppExprs(false, new PpresentAppExpr(false, var(file, "msg", 49), loc(file, 49)), loc(file, 49)), new TRParen_t(s(")"), loc(file, 52)), loc(file, 43));
		// Held as Object because they are passed straight to the function helper in the
		// return-type and parameter-type positions.
		final Object a = new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc(file, 11)), loc(file, 11));
		final Object string = new PstringTypeExpr(false, new TString_tkwd(s("String"), loc(file, 26)), loc(file, 26));
		return root(file, function(file, "error", a, "msg", string, call));
	}

	@Test
	void aRuleAfterAWildcardIsPrintedAsAnErrorAndEndsTheRunWith1(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv", "silver/core/Core.sv");
		// silver:core is listed before my:gram, and no extra command-line arguments are passed.
		final Run run = build(h, parser(f -> f.endsWith("Core.sv") ? fileCore(f) : fileA(f)), new String[0], "silver:core", "my:gram");
		// The unreached rule is reported as an error, so the build ends with code 1.
		assertEquals(1, run.code());
		assertEquals("\t[silver:core]\n" + h.resolve("src/my/gram/A.sv")
				+ ":1:43: error: A rule of this case expression is never reached: an earlier rule without a condition matches the same values\n", run.err());
	}
}
