package silver.compiler.extension.patternmatching;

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
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.PtypeVariableTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.compiler.driver.Main;
import silver.core.NLocation;
import silver.core.NParseResult;
import silver.core.Ploc;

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

	private static NExpr var(final String file, final String id, final int col) {
		return new PbaseExpr(false, new PqNameId(false, name(file, id, col), loc(file, col)), loc(file, col));
	}

	// function <fn> <result> ::= <param>::<type> { return <returned>; }
	private static NAGDcl function(final String file, final String fn, final Object result, final String param, final Object type, final NExpr returned) {
		final NFunctionSignature sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, result, loc(file, 11)), new TCCEQ_t(s("::="), loc(file, 19)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, name(file, param, 23), new TColonColon_t(s("::"), loc(file, 24)), type, loc(file, 23)),
						new PproductionRHSNil(false, loc(file, 33)), loc(file, 23)), loc(file, 11));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(file, 34)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(file, 36)), new PreturnDef(false, new TReturn_kwd(s("return"), loc(file, 36)),
						returned, new TSemi_t(s(";"), loc(file, 67)), loc(file, 36)), loc(file, 36)),
				new TRCurly_t(s("}"), loc(file, 69)), loc(file, 34));
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(file, 0)), name(file, fn, 9), sig, body, loc(file, 0));
	}

	// _ -> n, from column col
	private static NMatchRule wildcardTo(final String file, final int n, final int col) {
		return new PmatchRule_c(false, new PpatternList_one(false, new PwildcPattern(false, new TUnderScore_t(s("_"), loc(file, col)), loc(file, col)), loc(file, col)),
				new TArrow_kwd(s("->"), loc(file, col + 2)), new PintConst(false, new TInt_t(s(String.valueOf(n)), loc(file, col + 5)), loc(file, col + 5)), loc(file, col));
	}

	private static NRoot fileA(final String file) {
		final NExpr caseExpr = new PcaseExpr_c(false, new TCase_kwd(s("case"), loc(file, 43)), new PexprsSingle(false, var(file, "x", 48), loc(file, 48)),
				new TOf_kwd(s("of"), loc(file, 50)), new TOpt_Vbar_t(s(""), loc(file, 53)),
				new PmRuleList_cons(false, wildcardTo(file, 1, 53), new TVbar_kwd(s("|"), loc(file, 58)), new PmRuleList_one(false, wildcardTo(file, 2, 60), loc(file, 60)), loc(file, 53)),
				new TEnd_kwd(s("end"), loc(file, 64)), loc(file, 43));
		final NImportStmts none = new PnilImportStmts(false, loc(file, 0));
		final NImportStmts imports = new PconsImportStmts(false, new PimportStmt(false, new TImport_kwd(s("import"), loc(file, 0)),
				new PmoduleAll(false, new PqNameCons(false, name(file, "silver", 7), new TColon_t(s(":"), loc(file, 13)), new PqNameId(false, name(file, "core", 14), loc(file, 14)), loc(file, 7)), loc(file, 7)),
				new TSemi_t(s(";"), loc(file, 18)), loc(file, 0)), none, loc(file, 0));
		final Object integer = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(file, 11)), loc(file, 11));
		final Object integerParam = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(file, 26)), loc(file, 26));
		return new Proot(false, null, null, imports, new PconsAGDcls(false, function(file, "f", integer, "x", integerParam, caseExpr), new PnilAGDcls(false, loc(file, 70)), loc(file, 0)), loc(file, 0));
	}

	private static NRoot fileCore(final String file) {
		final NExpr call = new PapplicationExpr(false, var(file, "error", 43), new TLParen_t(s("("), loc(file, 48)),
				new PoneAppExprs(false, new PpresentAppExpr(false, var(file, "msg", 49), loc(file, 49)), loc(file, 49)), new TRParen_t(s(")"), loc(file, 52)), loc(file, 43));
		final Object a = new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc(file, 11)), loc(file, 11));
		final Object string = new PstringTypeExpr(false, new TString_tkwd(s("String"), loc(file, 26)), loc(file, 26));
		return new Proot(false, null, null, new PnilImportStmts(false, loc(file, 0)),
				new PconsAGDcls(false, function(file, "error", a, "msg", string, call), new PnilAGDcls(false, loc(file, 70)), loc(file, 0)), loc(file, 0));
	}

	/** The source parser is a stand-in that parses nothing; this one gives each file's tree. */
	private static final NodeFactory<NParseResult> PARSER = new NodeFactory<NParseResult>() {
		@Override
		public NParseResult invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			final String file = args[1].toString();
			return new silver.core.PparseSucceeded(file.endsWith("Core.sv") ? fileCore(file) : fileA(file), ConsCell.nil);
		}

		@Override
		public TypeRep getType() {
			return silver.compiler.sourceparser.PsvParser.factory.getType();
		}
	};

	@Test
	void aRuleAfterAWildcardIsPrintedAsAnErrorAndEndsTheRunWith1(@TempDir final Path h) throws Exception {
		for (final String d : new String[] { "generated", "grammars", "src/my/gram", "src/silver/core" }) {
			Files.createDirectories(h.resolve(d));
		}
		Files.writeString(h.resolve("src/my/gram/A.sv"), "grammar my:gram;\n");
		Files.writeString(h.resolve("src/silver/core/Core.sv"), "grammar silver:core;\n");
		final PrintStream old = System.err;
		final ByteArrayOutputStream e = new ByteArrayOutputStream();
		System.setErr(new PrintStream(e, true));
		final int code;
		try {
			code = Main.run(new String[] { "--silver-home", h.toString(), "-I", h.resolve("src").toString(), "silver:core", "my:gram" }, PARSER);
		} finally {
			System.setErr(old);
		}
		assertEquals(1, code);
		assertEquals("\t[silver:core]\n" + h.resolve("src/my/gram/A.sv")
				+ ":1:43: error: A rule of this case expression is never reached: an earlier rule without a condition matches the same values\n", e.toString());
	}
}
