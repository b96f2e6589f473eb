/*
 * Builds my:gram through Main.run with a parser that hands back a hand-built tree for each file
 * path. Each test checks the exit code, standard error and the interface file under
 * generated/src/my/gram. A type error exits 1 and writes no interface. A lone warning exits 0, but
 * with --warn-error it exits 1 and the bracketed grammar line is not printed. A clean grammar's
 * Silver.svi is deserialised into interface items and walked to compare each item's name and first
 * child.
 */
package silver.compiler.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.driver.BuildFixture.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import common.Node;
import common.OriginContext;

import silver.compiler.definition.core.*;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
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
import silver.core.Pright;

/**
 * After the parse errors, a build prints each grammar's messages and writes the interface file of
 * each grammar without errors. Grammar my:gram is one file A.sv holding one declaration.
 */
class CompileGrammarsTest {

	/**
	 * The global origin context, passed to the deserialiser.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// All grammars are initialised once, before any build.
		Main.initAll();
	}

	// 'partial strategy attribute r = rule on Integer of | e -> e end;'
	private static NAGDcl strategy(final String file) {
		// Columns follow "partial strategy attribute r = rule on Integer of | e -> e end;": rule
		// at 31, on at 36, Integer at 39, of at 47, | at 50, pattern e at 52, -> at 54, e at 57,
		// end at 59, ; at 62. The warning expected at 1:39 therefore points at Integer.
		final Object rule = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(false, new TRule_t(s("rule"), loc(file, 31)), new TOn_kwd(s("on"), loc(file, 36)),
				integer(file, 39), new TOf_kwd(s("of"), loc(file, 47)), new TOpt_Vbar_t(s("|"), loc(file, 50)),
				new PmRuleList_one(false, new PmatchRule_c(false, new PpatternList_one(false, new PvarPattern(false, name(file, "e", 52), loc(file, 52)), loc(file, 52)),
						new TArrow_kwd(s("->"), loc(file, 54)), new PbaseExpr(false, new PqNameId(false, name(file, "e", 57), loc(file, 57)), loc(file, 57)), loc(file, 52)), loc(file, 52)),
				new TEnd_kwd(s("end"), loc(file, 59)), loc(file, 31));
		return new PpartialStrategyAttributeDcl(false, new TPartial_kwd(s("partial"), loc(file, 0)), new TStrategy_kwd(s("strategy"), loc(file, 8)),
				new TAttribute_kwd(s("attribute"), loc(file, 17)), name(file, "r", 27), new TEqual_t(s("="), loc(file, 29)), rule, new TSemi_t(s(";"), loc(file, 62)), loc(file, 0));
	}

	@Test
	void aTypeErrorIsPrintedWithItsFileAndLineAndEndsTheRunWith1(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final String file = h.resolve("src/my/gram/A.sv").toString();
		// The function declares a String result at column 11 but returns x, which is an Integer.
		// The error is reported at the return statement, column 36, where BuildFixture.function
		// places it.
		final Run run = build(h, parser(f -> root(f, function(f, "f", new PstringTypeExpr(false, new TString_tkwd(s("String"), loc(f, 11)), loc(f, 11))))), new String[0], "my:gram");
		assertEquals(1, run.code());
		assertEquals(file + ":1:36: error: Function my:gram:f has return type String but the expression being returned has type Integer\n", run.err());
		// A grammar with errors gets no interface file.
		assertFalse(Files.exists(h.resolve("generated/src/my/gram/Silver.svi")));
	}

	@Test
	void aWarningEndsTheRunWith1OnlyUnderWarnError(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final String warning = h.resolve("src/my/gram/A.sv") + ":1:39: warning: Only rules on nonterminals can have an effect\n";
		// A warning alone still prints the bracketed grammar line and exits 0.
		final Run run = build(h, parser(f -> root(f, strategy(f))), new String[0], "my:gram");
		assertEquals(0, run.code());
		assertEquals(warning + "\t[my:gram]\n", run.err());
		// The same home is built again with --warn-error. The warning now ends the run with 1, and
		// only the warning is printed.
		final Run strict = build(h, parser(f -> root(f, strategy(f))), new String[] { "--warn-error" }, "my:gram");
		assertEquals(1, strict.code());
		assertEquals(warning, strict.err());
	}

	@Test
	void aCleanGrammarsInterfaceIsWrittenUnderTheGeneratedDirectory(@TempDir final Path dir) throws Exception {
		final Path h = home(dir, "my/gram/A.sv");
		final Run run = build(h, parser(f -> root(f, function(f, "f", integer(f, 11)))), new String[0], "my:gram");
		assertEquals(0, run.code());
		assertEquals("\t[my:gram]\n", run.err());
		final byte[] svi = Files.readAllBytes(h.resolve("generated/src/my/gram/Silver.svi"));
		// The interface bytes are read back as InterfaceItems. The test expects a Pright, whose
		// first child is the decoded list, and any other result fails with its printed form.
		final Object read = silver.reflect.nativeserialize.PnativeDeserialize.invoke(O, new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), svi);
		assertTrue(read instanceof Pright, () -> read.toString());
		final List<String> items = new ArrayList<String>();
		Node l = (Node) ((Pright) read).getChild(0);
		// Walks the cons list through its tail child until a non-cons node appears. For each head
		// it records the production name, without the driver util prefix, and the printed form of
		// its first child.
		for (; l instanceof PconsInterfaceItem; l = (Node) l.getChild(PconsInterfaceItem.i_t)) {
			final Node item = (Node) l.getChild(PconsInterfaceItem.i_h);
			items.add(item.getName().replace("silver:compiler:driver:util:", "") + " " + item.getChild(0));
		}
		// The walk must end at the nil item, so the list holds nothing but interface items.
		assertTrue(l instanceof PnilInterfaceItem);
		// Five items, in this order: the declared name, the source directory with a trailing
		// slash, then three empty lists.
		assertEquals(List.of("declaredNameInterfaceItem my:gram", "grammarSourceInterfaceItem " + h.resolve("src/my/gram") + "/", "exportedGrammarsInterfaceItem []",
				"occursDefsInterfaceItem []", "condBuildInterfaceItem []"), items);
	}
}
