package silver.compiler.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import common.ConsCell;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.core.*;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.compiler.driver.util.PconsInterfaceItem;
import silver.compiler.driver.util.PnilInterfaceItem;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0;
import silver.compiler.extension.strategyattr.PpartialStrategyAttributeDcl;
import silver.compiler.extension.strategyattr.TPartial_kwd;
import silver.compiler.extension.strategyattr.TRule_t;
import silver.compiler.extension.strategyattr.TStrategy_kwd;
import silver.core.NLocation;
import silver.core.NParseResult;
import silver.core.Ploc;
import silver.core.Pright;

/**
 * After the parse errors, a build prints each grammar's messages and writes the interface file of
 * each grammar without errors. Grammar my:gram is one file A.sv holding one declaration.
 */
class CompileGrammarsTest {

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

	private static Object integer(final String file, final int col) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(file, col)), loc(file, col));
	}

	// 'function f <result> ::= x::Integer { return x; }'
	private static NAGDcl function(final String file, final Object result) {
		final NFunctionSignature sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, result, loc(file, 11)), new TCCEQ_t(s("::="), loc(file, 19)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, name(file, "x", 23), new TColonColon_t(s("::"), loc(file, 24)), integer(file, 26), loc(file, 23)),
						new PproductionRHSNil(false, loc(file, 33)), loc(file, 23)), loc(file, 11));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(file, 34)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(file, 36)), new PreturnDef(false, new TReturn_kwd(s("return"), loc(file, 36)),
						new PbaseExpr(false, new PqNameId(false, name(file, "x", 43), loc(file, 43)), loc(file, 43)), new TSemi_t(s(";"), loc(file, 44)), loc(file, 36)), loc(file, 36)),
				new TRCurly_t(s("}"), loc(file, 46)), loc(file, 34));
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(file, 0)), name(file, "f", 9), sig, body, loc(file, 0));
	}

	// 'partial strategy attribute r = rule on Integer of | e -> e end;'
	private static NAGDcl strategy(final String file) {
		final Object rule = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(false, new TRule_t(s("rule"), loc(file, 31)), new TOn_kwd(s("on"), loc(file, 36)),
				integer(file, 39), new TOf_kwd(s("of"), loc(file, 47)), new TOpt_Vbar_t(s("|"), loc(file, 50)),
				new PmRuleList_one(false, new PmatchRule_c(false, new PpatternList_one(false, new PvarPattern(false, name(file, "e", 52), loc(file, 52)), loc(file, 52)),
						new TArrow_kwd(s("->"), loc(file, 54)), new PbaseExpr(false, new PqNameId(false, name(file, "e", 57), loc(file, 57)), loc(file, 57)), loc(file, 52)), loc(file, 52)),
				new TEnd_kwd(s("end"), loc(file, 59)), loc(file, 31));
		return new PpartialStrategyAttributeDcl(false, new TPartial_kwd(s("partial"), loc(file, 0)), new TStrategy_kwd(s("strategy"), loc(file, 8)),
				new TAttribute_kwd(s("attribute"), loc(file, 17)), name(file, "r", 27), new TEqual_t(s("="), loc(file, 29)), rule, new TSemi_t(s(";"), loc(file, 62)), loc(file, 0));
	}

	/** The source parser is a stand-in that parses nothing; this one gives the file's tree. */
	private static NodeFactory<NParseResult> parser(final Function<String, NAGDcl> dcl) {
		return new NodeFactory<NParseResult>() {
			@Override
			public NParseResult invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final String file = args[1].toString();
				return new silver.core.PparseSucceeded(new Proot(false, null, null, new PnilImportStmts(false, loc(file, 0)),
						new PconsAGDcls(false, dcl.apply(file), new PnilAGDcls(false, loc(file, 63)), loc(file, 0)), loc(file, 0)), ConsCell.nil);
			}

			@Override
			public TypeRep getType() {
				return silver.compiler.sourceparser.PsvParser.factory.getType();
			}
		};
	}

	private static Path grammarHome(final Path dir) throws Exception {
		for (final String d : new String[] { "generated", "grammars", "src/my/gram" }) {
			Files.createDirectories(dir.resolve(d));
		}
		Files.writeString(dir.resolve("src/my/gram/A.sv"), "grammar my:gram;\n");
		return dir;
	}

	/** Runs the start on my:gram in home h; gives the exit code and what went to standard error. */
	private static Object[] build(final Path h, final NodeFactory<NParseResult> parser, final String... flags) {
		final List<String> args = new ArrayList<String>(List.of(flags));
		args.addAll(List.of("--silver-home", h.toString(), "-I", h.resolve("src").toString(), "my:gram"));
		final PrintStream old = System.err;
		final ByteArrayOutputStream e = new ByteArrayOutputStream();
		System.setErr(new PrintStream(e, true));
		try {
			return new Object[] { Main.run(args.toArray(new String[0]), parser), e.toString() };
		} finally {
			System.setErr(old);
		}
	}

	@Test
	void aTypeErrorIsPrintedWithItsFileAndLineAndEndsTheRunWith1(@TempDir final Path dir) throws Exception {
		final Path h = grammarHome(dir);
		final String file = h.resolve("src/my/gram/A.sv").toString();
		final Object[] run = build(h, parser(f -> function(f, new PstringTypeExpr(false, new TString_tkwd(s("String"), loc(f, 11)), loc(f, 11)))));
		assertEquals(1, run[0]);
		assertEquals(file + ":1:36: error: Function my:gram:f has return type String but the expression being returned has type Integer\n", run[1]);
		assertFalse(Files.exists(h.resolve("generated/src/my/gram/Silver.svi")));
	}

	@Test
	void aWarningEndsTheRunWith1OnlyUnderWarnError(@TempDir final Path dir) throws Exception {
		final Path h = grammarHome(dir);
		final String warning = h.resolve("src/my/gram/A.sv") + ":1:39: warning: Only rules on nonterminals can have an effect\n";
		final Object[] run = build(h, parser(CompileGrammarsTest::strategy));
		assertEquals(0, run[0]);
		assertEquals(warning + "\t[my:gram]\n", run[1]);
		final Object[] strict = build(h, parser(CompileGrammarsTest::strategy), "--warn-error");
		assertEquals(1, strict[0]);
		assertEquals(warning, strict[1]);
	}

	@Test
	void aCleanGrammarsInterfaceIsWrittenUnderTheGeneratedDirectory(@TempDir final Path dir) throws Exception {
		final Path h = grammarHome(dir);
		final Object[] run = build(h, parser(f -> function(f, integer(f, 11))));
		assertEquals(0, run[0]);
		assertEquals("\t[my:gram]\n", run[1]);
		final byte[] svi = Files.readAllBytes(h.resolve("generated/src/my/gram/Silver.svi"));
		final Object read = silver.reflect.nativeserialize.PnativeDeserialize.invoke(O, new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), svi);
		assertTrue(read instanceof Pright, () -> read.toString());
		final List<String> items = new ArrayList<String>();
		Node l = (Node) ((Pright) read).getChild(0);
		for (; l instanceof PconsInterfaceItem; l = (Node) l.getChild(PconsInterfaceItem.i_t)) {
			final Node item = (Node) l.getChild(PconsInterfaceItem.i_h);
			items.add(item.getName().replace("silver:compiler:driver:util:", "") + " " + item.getChild(0));
		}
		assertTrue(l instanceof PnilInterfaceItem);
		assertEquals(List.of("declaredNameInterfaceItem my:gram", "grammarSourceInterfaceItem " + h.resolve("src/my/gram") + "/", "exportedGrammarsInterfaceItem []",
				"occursDefsInterfaceItem []", "condBuildInterfaceItem []"), items);
	}
}
