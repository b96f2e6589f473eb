/*
 * Hand-builds syntax trees for grammar g, with a location on every token, and decorates them as a
 * grammar root spec. It then reads the errors of the first file's declaration list only. fileA
 * declares a nonterminal, a synthesized attribute, its occurrence and a flow type whose inherited
 * set uses decorate. A second file, when present, gives the flow type of decorate on E. The same A
 * yields one error alone and none beside B, so the flow environment A's check consults is built
 * from all the grammar's files. All grammars are initialised once before the tests.
 */
package silver.compiler.definition.flow.syntax;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.*;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g, with the file A.sv
 * <pre>
 * nonterminal E;
 * synthesized attribute val :: Integer;
 * attribute val occurs on E;
 * flowtype E = val {decorate};
 * </pre>
 * and, in the second case, the file B.sv 'flowtype E = decorate {};'. The 'decorate' in A's flow
 * type looks up the flow type of decorate on E in the flow environment the grammar builds from
 * its files' flow type declarations: without B it is one error, with B none.
 */
class GrammarFlowEnvTest {

	/**
	 * The global origin context, used when invoking the default env item function in fileA.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * Every token spans one column on its line. For example, loc("A.sv", 4, 18) starts at 4:18,
	 * and the start line and column are what a printed message shows.
	 */
	private static NLocation loc(final String file, final int line, final int col) {
		return new Ploc(s(file), line, col, line, col + 1, col, col + 1);
	}

	/**
	 * A qualified name of a single lower-case identifier, with the same location on the token, the
	 * name and the qualified name.
	 */
	private static NQName qLower(final String file, final String id, final int line, final int col) {
		return new PqNameId(false, new PnameIdLower(false, new TIdLower_t(s(id), loc(file, line, col)), loc(file, line, col)), loc(file, line, col));
	}

	private static NQName qUpper(final String file, final String id, final int line, final int col) {
		return new PqNameId(false, new PnameIdUpper(false, new TIdUpper_t(s(id), loc(file, line, col)), loc(file, line, col)), loc(file, line, col));
	}

	/**
	 * Joins two declarations into one that carries the first one's location. Nested calls build a
	 * right-leaning chain, as in fileA's return.
	 */
	private static NAGDcl append(final NAGDcl h, final NAGDcl t) {
		return new PappendAGDcl(false, h, t, h.getAnno_silver_core_location());
	}

	/** flowtype E = <spec id> {<inhs>}; on the given line of the file */
	private static NAGDcl flowtype(final String file, final int line, final NFlowSpecId id, final NFlowSpecInhs inhs) {
		// The braces, spec and declaration sit at fixed columns on the given line. The caller
		// places the decorate keyword, and fileA puts it at column 18, which is where the expected
		// error points.
		final NFlowSpecs specs = new PoneFlowSpec(false, new PflowSpecDcl(false, id, new TLCurly_t(s("{"), loc(file, line, 17)), inhs,
				new TRCurly_t(s("}"), loc(file, line, 26)), loc(file, line, 13)), loc(file, line, 13));
		return new PflowtypeDcl(false, new TFlowtype(s("flowtype"), loc(file, line, 0)), qUpper(file, "E", line, 9), new TEqual_t(s("="), loc(file, line, 11)),
				specs, new TSemi_t(s(";"), loc(file, line, 27)), loc(file, line, 0));
	}

	private static NAGDcl fileA() {
		// The nonterminal g:E comes in as ready-made environment definitions rather than syntax. A
		// type definition wraps an ntDcl, made through the default env item with the env grammar's
		// fullName, compareTo and isEqual attribute indices.
		final NAGDcl nt = new PdefsAGDcl(false, new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("g:E"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s("g"), loc("A.sv", 1, 0)))), ConsCell.nil), loc("A.sv", 1, 0));
		final NAGDcl syn = new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc("A.sv", 2, 0)), new TAttribute_kwd(s("attribute"), loc("A.sv", 2, 12)),
				new PnameIdLower(false, new TIdLower_t(s("val"), loc("A.sv", 2, 22)), loc("A.sv", 2, 22)), new PbotlNone(false, loc("A.sv", 2, 25)),
				new TColonColon_t(s("::"), loc("A.sv", 2, 26)), new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc("A.sv", 2, 29)), loc("A.sv", 2, 29)),
				new TSemi_t(s(";"), loc("A.sv", 2, 36)), loc("A.sv", 2, 0));
		final NAGDcl occurs = new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc("A.sv", 3, 0)), qLower("A.sv", "val", 3, 10), new PbotlNone(false, loc("A.sv", 3, 13)),
				new TOccurs_kwd(s("occurs"), loc("A.sv", 3, 14)), new TOn_kwd(s("on"), loc("A.sv", 3, 21)), qUpper("A.sv", "E", 3, 24), new PbotlNone(false, loc("A.sv", 3, 25)),
				new TSemi_t(s(";"), loc("A.sv", 3, 25)), loc("A.sv", 3, 0));
		// flowtype E = val {decorate};
		final NAGDcl flow = flowtype("A.sv", 4, new PqnameSpecId(false, new PqNameAttrOccur(false, qLower("A.sv", "val", 4, 13), loc("A.sv", 4, 13)), loc("A.sv", 4, 13)),
				new PoneFlowSpecInhs(false, new PflowSpecDec(false, new TDecorate_kwd(s("decorate"), loc("A.sv", 4, 18)), loc("A.sv", 4, 18)), loc("A.sv", 4, 18)));
		// A.sv in source order: nonterminal, attribute, occurs declaration, flow type.
		return append(nt, append(syn, append(occurs, flow)));
	}

	private static NRoot file(final NAGDcl dcls, final String file) {
		// One file's root with no imports and a one-element declaration list, whose single
		// declaration may itself be an appended chain.
		return new Proot(false, null, null, new PnilImportStmts(false, loc(file, 1, 0)), new PconsAGDcls(false, dcls, new PnilAGDcls(false, loc(file, 9, 0)), loc(file, 1, 0)), loc(file, 1, 0));
	}

	// The errors of A.sv, in grammar g made of the given files.
	private static ConsCell errorsOfA(final NGrammar g) {
		// The spec is given grammar name g with source and generated directory strings. The code
		// then descends to the head of the grammar's file list, A.sv, and reads the errors of its
		// declarations, so messages belonging to B.sv are never collected.
		final DecoratedNode spec = new PgrammarRootSpec(g, new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null);
		final DecoratedNode a = spec.childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h);
		return a.childDecorated(Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
	}

	/**
	 * Decorates a message with no inherited attributes and reads its printed form, "file:line:col:
	 * error: text".
	 */
	private static String output(final Object message) {
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	@Test
	void decorateWithoutItsFlowTypeIsOneError() {
		// With A alone, the decorate in A's flow type finds no flow type of decorate on g:E. That
		// gives exactly one error, at decorate's location 4:18.
		final ConsCell errors = errorsOfA(new PconsGrammar(false, file(fileA(), "A.sv"), new PnilGrammar(false)));
		assertEquals(1, errors.length(), () -> errors.toString());
		assertEquals("A.sv:4:18: error: to use decorate within a flow type, the flow type of decorate on g:E must be specified", output(errors.head()));
	}

	@Test
	void decorateFlowTypeFromAnotherFileIsFound() {
		// B.sv: flowtype E = decorate {};
		final NAGDcl decorateSpec = flowtype("B.sv", 1, new PdecorateSpecId(false, new TDecorate_kwd(s("decorate"), loc("B.sv", 1, 13)), loc("B.sv", 1, 13)),
				new PnilFlowSpecInhs(false, loc("B.sv", 1, 18)));
		// B is a second file of the same grammar. Its flow type for decorate on E reaches A's
		// check, so A's declarations report nothing.
		final ConsCell errors = errorsOfA(new PconsGrammar(false, file(fileA(), "A.sv"), new PconsGrammar(false, file(decorateSpec, "B.sv"), new PnilGrammar(false))));
		assertEquals(0, errors.length(), () -> errors.toString());
	}
}
