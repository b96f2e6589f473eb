/*
 * Runs a whole build of grammar my:gram in a temporary directory through the BuildFixture helpers,
 * then checks the error output and the exit code. The parser is built from a function that returns
 * a hand-made root for A.sv. inh and function each make one declaration at a given line, with
 * columns matching the text in the class comment. That makes every reported line:column pair
 * predictable.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.compiler.driver.BuildFixture.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.driver.Main;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar my:gram is one file A.sv declaring one name twice of each kind:
 * <pre>
 * inherited attribute a :: Integer;
 * inherited attribute a :: Integer;
 * function f Integer ::= x::Integer { return x; }
 * function f Integer ::= x::Integer { return x; }
 * </pre>
 * Each of the four declarations is reported as already bound, and the build ends with 1.
 */
class DuplicateDeclarationTest {

	@BeforeAll
	static void initGrammars() {
		Main.initAll();
	}

	private static NLocation loc(final String file, final int line, final int col) {
		return new Ploc(s(file), line, col, line, col + 1, col, col + 1);
	}

	/**
	 * A name token and its name node share one location.
	 */
	private static NName name(final String file, final String id, final int line, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(file, line, col)), loc(file, line, col));
	}

	private static Object integer(final String file, final int line, final int col) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(file, line, col)), loc(file, line, col));
	}

	// 'inherited attribute a :: Integer;'
	private static NAGDcl inh(final String file, final int line) {
		// The name a sits at column 20, which is where each duplicate-attribute error points.
		return new PattributeDclInh(false, new TInherited_kwd(s("inherited"), loc(file, line, 0)), new TAttribute_kwd(s("attribute"), loc(file, line, 10)),
				name(file, "a", line, 20), new PbotlNone(false, loc(file, line, 21)), new TColonColon_t(s("::"), loc(file, line, 22)), integer(file, line, 25),
				new TSemi_t(s(";"), loc(file, line, 32)), loc(file, line, 0));
	}

	// 'function f Integer ::= x::Integer { return x; }'
	private static NAGDcl function(final String file, final int line) {
		// Signature Integer ::= x::Integer, with the single parameter x at column 23.
		final NFunctionSignature sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer(file, line, 11), loc(file, line, 11)), new TCCEQ_t(s("::="), loc(file, line, 19)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, name(file, "x", line, 23), new TColonColon_t(s("::"), loc(file, line, 24)), integer(file, line, 26), loc(file, line, 23)),
						new PproductionRHSNil(false, loc(file, line, 33)), loc(file, line, 23)), loc(file, line, 11));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(file, line, 34)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(file, line, 36)), new PreturnDef(false, new TReturn_kwd(s("return"), loc(file, line, 36)),
						new PbaseExpr(false, new PqNameId(false, name(file, "x", line, 43), loc(file, line, 43)), loc(file, line, 43)), new TSemi_t(s(";"), loc(file, line, 44)), loc(file, line, 36)), loc(file, line, 36)),
				new TRCurly_t(s("}"), loc(file, line, 46)), loc(file, line, 34));
		// f sits at column 9, the position reported for each duplicate value.
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(file, line, 0)), name(file, "f", line, 9), sig, body, loc(file, line, 0));
	}

	@Test
	void aNameDeclaredTwiceIsAlreadyBoundAtEachDeclaration(@TempDir final Path dir) throws Exception {
		// file is the path that error messages print, the source file under the src directory of
		// h.
		final Path h = home(dir, "my/gram/A.sv");
		final Path file = h.resolve("src/my/gram/A.sv");
		final Run run = build(h, parser(f -> root(f, inh(f, 1), inh(f, 2), function(f, 3), function(f, 4))), new String[0], "my:gram");
		// Both copies of each name are reported, not only the later one, in line order.
		assertEquals(file + ":1:20: error: Attribute 'my:gram:a' is already bound.\n"
				+ file + ":2:20: error: Attribute 'my:gram:a' is already bound.\n"
				+ file + ":3:9: error: Value 'my:gram:f' is already bound.\n"
				+ file + ":4:9: error: Value 'my:gram:f' is already bound.\n", run.err());
		// A build that reports errors is expected to end with exit code 1.
		assertEquals(1, run.code());
	}
}
