/*
 * Assembles the grammar from the class comment as an abstract-syntax tree and wraps its single
 * root in a PgrammarRootSpec for grammar g. The declarations are chained in source order with
 * PappendAGDcl, nested to the right. E's nonterminal enters as a prebuilt type definition, not as
 * a declaration. Each test decorates a fresh spec. One test reads the errors of the root's
 * declaration list. The other walks the spec's occursDefs and renders each entry as "attribute on
 * nonterminal".
 */
package silver.compiler.extension.strategyattr;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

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
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.extension.patternmatching.*;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g, with the file A.sv
 * <pre>
 * nonterminal E;
 * abstract production foo top::E ::= x::E {}
 * abstract production bar top::E ::= {}
 * partial strategy attribute r = rule on E of | e -> y end;
 * strategy attribute s = printTerm <* all(s) <* try(r);
 * attribute r occurs on E;
 * attribute s occurs on E;
 * </pre>
 * The rule's right-hand side is checked where the strategy is declared: its one error is the
 * undeclared y. Each occurrence goes through the strategy attribute's own attribution, so s
 * occurs on E together with the strategies lifted out of it.
 */
class StrategyAttributeGrammarTest {

	/**
	 * The origin context for building E's type definition.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// All grammars must be registered before any node constructor runs.
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final int line, final int col) {
		// A one-character span at line and col of A.sv, so loc(4, 50) prints as A.sv:4:50, the
		// position of y.
		return new Ploc(s("A.sv"), line, col, line, col + 1, col, col + 1);
	}

	private static NName lower(final String id, final int line, final int col) {
		// A lower-case name whose token and name share one location.
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(line, col)), loc(line, col));
	}

	private static NQName qLower(final String id, final int line, final int col) {
		// Wraps lower as an unqualified QName.
		return new PqNameId(false, lower(id, line, col), loc(line, col));
	}

	private static Object typeE(final int line, final int col) {
		// A nominal type expression naming E through an upper-case type identifier.
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc(line, col)), loc(line, col)), loc(line, col));
	}

	private static NAGDcl append(final NAGDcl h, final NAGDcl t) {
		// Each appended pair takes its head's location, so the chain is located at its first
		// declaration.
		return new PappendAGDcl(false, h, t, h.getAnno_silver_core_location());
	}

	// abstract production <p> top::E ::= [x::E] {}
	private static NAGDcl production(final String p, final boolean child, final int line) {
		// The right-hand side starts empty, and if child is set, x::E is consed onto it, giving
		// foo its one child and bar none. Only the line varies between calls.
		NProductionRHS rhs = new PproductionRHSNil(false, loc(line, 40));
		if (child) {
			rhs = new PproductionRHSCons(false, new PproductionRHSElem(false, lower("x", line, 30), new TColonColon_t(s("::"), loc(line, 31)), typeE(line, 33), loc(line, 30)), rhs, loc(line, 30));
		}
		// The signature top::E ::= rhs, with no constraint list.
		final NProductionSignature sig = new PproductionSignatureNoCL(false, new PproductionLHS(false, lower("top", line, 20), new TColonColon_t(s("::"), loc(line, 23)), typeE(line, 25), loc(line, 20)),
				new TCCEQ_t(s("::="), loc(line, 27)), rhs, loc(line, 20));
		// An empty body: braces around no statements.
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(line, 41)), new PproductionStmtsNil(false, loc(line, 42)), new TRCurly_t(s("}"), loc(line, 42)), loc(line, 41));
		// The production's name sits at column 16 of the given line.
		return new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc(line, 0)), new TProduction_kwd(s("production"), loc(line, 9)), lower(p, line, 16), sig, body, loc(line, 0));
	}

	// rule on E of | e -> y end
	private static Object rule(final int line) {
		// One rule whose variable pattern e is at 45 and whose right-hand side references y at 50;
		// y is declared nowhere, so it yields the test's one error.
		final NMRuleList ml = new PmRuleList_one(false, new PmatchRule_c(false, new PpatternList_one(false, new PvarPattern(false, lower("e", line, 45), loc(line, 45)), loc(line, 45)),
				new TArrow_kwd(s("->"), loc(line, 47)), new PbaseExpr(false, qLower("y", line, 50), loc(line, 50)), loc(line, 45)), loc(line, 45));
		// 'rule on E of | … end' built with the concrete-syntax production; the bar here has the
		// lexeme "|", unlike an absent one.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(false, new TRule_t(s("rule"), loc(line, 31)), new TOn_kwd(s("on"), loc(line, 36)), typeE(line, 39),
				new silver.compiler.extension.patternmatching.TOf_kwd(s("of"), loc(line, 41)), new TOpt_Vbar_t(s("|"), loc(line, 44)), ml, new TEnd_kwd(s("end"), loc(line, 52)), loc(line, 31));
	}

	private static Object ref(final String n, final int line, final int col) {
		// A strategy name token wrapped in the concrete production for a reference.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(false, new PstrategyQNameOne(false, new TStrategyName_t(s(n), loc(line, col)), loc(line, col)), loc(line, col));
	}

	// printTerm <* all(s) <* try(r)
	private static Object strategyOfS(final int line) {
		// printTerm at 23.
		final Object printTerm = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(false, new TPrintTerm_t(s("printTerm"), loc(line, 23)), loc(line, 23));
		// all(s) at 36 refers to s itself, so s recurses through its own declaration.
		final Object all = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(false, new TAll_t(s("all"), loc(line, 36)), new TLParen_t(s("("), loc(line, 39)),
				ref("s", line, 40), new TRParen_t(s(")"), loc(line, 41)), loc(line, 36));
		// try(r) at 46 applies the partial strategy r.
		final Object tryR = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(false, new TTry_t(s("try"), loc(line, 46)), new TLParen_t(s("("), loc(line, 49)),
				ref("r", line, 50), new TRParen_t(s(")"), loc(line, 51)), loc(line, 46));
		// The sequence nests to the left: (printTerm <* all(s)) <* try(r), and both sequence nodes
		// start at 23.
		final Object first = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(false, printTerm, new TSequence_t(s("<*"), loc(line, 33)), all, loc(line, 23));
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(false, first, new TSequence_t(s("<*"), loc(line, 43)), tryR, loc(line, 23));
	}

	private static NAGDcl occurs(final String attr, final int line) {
		// 'attribute attr occurs on E;'. The two PbotlNone children sit after the attribute and
		// after E, where the source has no type arguments.
		return new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc(line, 0)), qLower(attr, line, 10), new PbotlNone(false, loc(line, 11)),
				new TOccurs_kwd(s("occurs"), loc(line, 12)), new TOn_kwd(s("on"), loc(line, 19)),
				new PqNameId(false, new PnameIdUpper(false, new TIdUpper_t(s("E"), loc(line, 22)), loc(line, 22)), loc(line, 22)), new PbotlNone(false, loc(line, 23)),
				new TSemi_t(s(";"), loc(line, 23)), loc(line, 0));
	}

	/**
	 * Each call builds and decorates a new tree, so the two tests share no decorated state.
	 */
	private static DecoratedNode grammar() {
		// The tree has no nonterminal declaration production: E's definition is given as is.
		final NAGDcl nt = new PdefsAGDcl(false, new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("g:E"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s("g"), loc(1, 0)))), ConsCell.nil), loc(1, 0));
		final NAGDcl r = new PpartialStrategyAttributeDcl(false, new TPartial_kwd(s("partial"), loc(4, 0)), new TStrategy_kwd(s("strategy"), loc(4, 8)),
				new TAttribute_kwd(s("attribute"), loc(4, 17)), lower("r", 4, 27), new TEqual_t(s("="), loc(4, 29)), rule(4), new TSemi_t(s(";"), loc(4, 55)), loc(4, 0));
		final NAGDcl sDcl = new PtotalStrategyAttributeDcl(false, new TStrategy_kwd(s("strategy"), loc(5, 0)), new TAttribute_kwd(s("attribute"), loc(5, 9)),
				lower("s", 5, 19), new TEqual_t(s("="), loc(5, 21)), strategyOfS(5), new TSemi_t(s(";"), loc(5, 52)), loc(5, 0));
		// Source order, nested to the right: E, foo, bar, r, s, then the occurrences of r and s.
		final NAGDcl dcls = append(nt, append(production("foo", true, 2), append(production("bar", false, 3), append(r, append(sDcl, append(occurs("r", 6), occurs("s", 7)))))));
		// One root with no imports whose declaration list holds the chain followed by an empty
		// list.
		final NRoot root = new Proot(false, null, null, new PnilImportStmts(false, loc(1, 0)), new PconsAGDcls(false, dcls, new PnilAGDcls(false, loc(8, 0)), loc(1, 0)), loc(1, 0));
		// A one-root grammar list for g, with nothing for the optional argument and the two path
		// strings shown; the spec is decorated with no inherited attributes.
		return new PgrammarRootSpec(new PconsGrammar(false, root, new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null);
	}

	@Test
	void theRulesRightHandSideIsCheckedInTheGrammar() {
		// From the spec to its grammar child, then to the only root in that list.
		final DecoratedNode a = grammar().childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h);
		// Errors of the root's whole declaration list, so every declaration's checks are forced.
		final ConsCell errors = a.childDecorated(Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
		assertEquals(1, errors.length(), () -> errors.toString());
		assertEquals("A.sv:4:50: error: Undeclared value 'y'.", ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}

	@Test
	void theStrategyAndItsLiftedPartsOccurOnE() {
		// The occursDefs of the whole spec, which gathers the occurrences from every declaration.
		final ConsCell occurs = grammar().synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec);
		final List<String> found = new ArrayList<>();
		// Walks the cons list until nil, keeping its order.
		for (ConsCell c = occurs; !c.nil(); c = c.tail()) {
			// Each entry is decorated with no inherited attributes to read its attribute name and
			// full name, for example g:r and g:E.
			final DecoratedNode d = ((Node) c.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
			found.add(d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo)
					+ " on " + d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo));
		}
		// The two occurrences declared in the file come first, followed by two more named after s
		// that come from its occurrence.
		assertEquals(List.of("g:r on g:E", "g:s on g:E", "g:s_fst_snd on g:E", "g:s_snd on g:E"), found);
	}
}
