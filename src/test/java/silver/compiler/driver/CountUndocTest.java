package silver.compiler.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.core.*;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.NParseResult;
import silver.core.Ploc;

/**
 * --count-undoc: after the build, the declarations of each grammar read that have no documentation
 * are counted and reported. Grammar my:gram is one file A.sv declaring, without doc comments,
 * 'function f Integer ::= x::Integer { return x; }' and the same function h.
 */
class CountUndocTest {

	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final String file, final int col) {
		return new Ploc(s(file), 1, col, 1, col + 1, col, col + 1);
	}

	private static NName name(final String file, final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(file, col)), loc(file, col));
	}

	private static NAGDcl function(final String file, final String fn) {
		final Object integer11 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(file, 11)), loc(file, 11));
		final Object integer26 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(file, 26)), loc(file, 26));
		final NFunctionSignature sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer11, loc(file, 11)), new TCCEQ_t(s("::="), loc(file, 19)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, name(file, "x", 23), new TColonColon_t(s("::"), loc(file, 24)), integer26, loc(file, 23)),
						new PproductionRHSNil(false, loc(file, 33)), loc(file, 23)), loc(file, 11));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(file, 34)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(file, 36)), new PreturnDef(false, new TReturn_kwd(s("return"), loc(file, 36)),
						new PbaseExpr(false, new PqNameId(false, name(file, "x", 43), loc(file, 43)), loc(file, 43)), new TSemi_t(s(";"), loc(file, 44)), loc(file, 36)), loc(file, 36)),
				new TRCurly_t(s("}"), loc(file, 46)), loc(file, 34));
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(file, 0)), name(file, fn, 9), sig, body, loc(file, 0));
	}

	/** The source parser is a stand-in that parses nothing; this one gives the file's tree. */
	private static final NodeFactory<NParseResult> PARSER = new NodeFactory<NParseResult>() {
		@Override
		public NParseResult invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			final String file = args[1].toString();
			return new silver.core.PparseSucceeded(new Proot(false, null, null, new PnilImportStmts(false, loc(file, 0)),
					new PconsAGDcls(false, function(file, "f"), new PconsAGDcls(false, function(file, "h"), new PnilAGDcls(false, loc(file, 47)), loc(file, 0)), loc(file, 0)), loc(file, 0)), ConsCell.nil);
		}

		@Override
		public TypeRep getType() {
			return silver.compiler.sourceparser.PsvParser.factory.getType();
		}
	};

	private static Path grammarHome(final Path dir) throws Exception {
		for (final String d : new String[] { "generated", "grammars", "src/my/gram" }) {
			Files.createDirectories(dir.resolve(d));
		}
		Files.writeString(dir.resolve("src/my/gram/A.sv"), "grammar my:gram;\n");
		return dir;
	}

	@Test
	void theStartReportsTheUndocumentedDeclarations(@TempDir final Path dir) throws Exception {
		final Path h = grammarHome(dir);
		final PrintStream old = System.out;
		final ByteArrayOutputStream o = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o, true));
		final int code;
		try {
			code = Main.run(new String[] { "--count-undoc", "--silver-home", h.toString(), "-I", h.resolve("src").toString(), "my:gram" }, PARSER);
		} finally {
			System.setOut(old);
		}
		assertEquals(0, code);
		assertEquals("\nUndocumented Items Report:\n - [my:gram]: 0/2 (0.0%) items documented.\n", o.toString());
	}
}
