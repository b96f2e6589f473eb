/*
 * Sets up the term-rewriting grammar of strategies, AST expressions and AST patterns, together
 * with the attributes it adds to silver:core's AST and NamedASTs. Each of the three phases first
 * runs the same phase of the grammars it builds on. The static index fields at the bottom hand out
 * attribute and local slots, setupInheritedAttributes names them,
 * initProductionAttributeDefinitions installs equations and registers productions, and postInit
 * reports the slot map to RTTIManager. The hand-written equations share a few helpers:
 * applyStrategy runs a strategy on a term, elements, astsOf and namedASTsOf convert between AST
 * lists and Java lists, and traverse with traverseChildren carries out all, some and one.
 */
package silver.rewrite;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.TopNode;
import common.Util;

import java.util.ArrayList;
import java.util.List;

import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.Pjust;
import silver.core.PlistAST;
import silver.core.PnamedAST;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;

/**
 * Startup for the term-rewriting grammar, in three phases: initAllStatics, then init, then
 * postInit, each guarded by its own flag. Besides wiring this grammar's nonterminals and
 * productions, init installs what the grammar's files leave to it: the copying of
 * substitutionEnv down the expression trees, and the aspects on silver:core's AST productions
 * through which the generic traversals (all, some, one, traverse, list congruences) look inside
 * a term.
 */
public class Init {
	/**
	 * One flag per phase; each is set on first entry, so every later call of that phase, including
	 * a re-entrant one from a dependency, returns without doing anything.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		// Set before any dependency runs, so a grammar that calls back into this phase stops here
		// instead of recursing; the self-call that ends the list below returns at once for the
		// same reason.
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.langutil.reflect.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		silver.rewrite.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// Runs before silver.core.Init.init(). It only writes names into occurs tables, both this
		// grammar's and silver:core's AST and NamedASTs tables at the slots this class drew from
		// silver.core.Init's counters, and it allocates the arrays for this grammar's decorated
		// locals.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		silver.langutil.reflect.Init.init();
		silver.reflect.Init.init();
		silver.reflect.util.Init.init();
		silver.rewrite.Init.init();
		// Runs after every dependency's init, so the equations it writes into silver:core
		// productions' synthesizedAttributes arrays, and the registrations it makes, come after
		// the grammars it builds on are set up.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.langutil.reflect.Init.postInit();
		silver.reflect.Init.postInit();
		silver.reflect.util.Init.postInit();
		// As in initAllStatics, the flag is already set, so this self-call returns at once and the
		// registrations below happen once per run.
		silver.rewrite.Init.postInit();
		// Register attribute occurrences
		RTTIManager.registerOccurs("silver:rewrite:Strategy", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_Strategy);
		RTTIManager.registerOccurs("silver:rewrite:Strategy", "silver:rewrite:result", silver_rewrite_result__ON__silver_rewrite_Strategy);
		// Inherited and synthesized slots are counted separately: term is the only inherited
		// attribute on Strategy and takes 0, while pp and result take synthesized 0 and 1, so one
		// number can name two attributes depending on which table it indexes. Each index given
		// here must be the one setupInheritedAttributes used for that name.
		RTTIManager.registerOccurs("silver:rewrite:Strategy", "silver:rewrite:term", silver_rewrite_term__ON__silver_rewrite_Strategy);
		RTTIManager.registerOccurs("silver:rewrite:ASTExpr", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_ASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:ASTExpr", "silver:rewrite:value", silver_rewrite_value__ON__silver_rewrite_ASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:ASTExpr", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:astExprs", silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:values", silver_rewrite_values__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:appValues", silver_rewrite_appValues__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_NamedASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:rewrite:namedValue", silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:rewrite:namedAppValue", silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_NamedASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:rewrite:namedValues", silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:rewrite:namedAppValues", silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTPattern", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_ASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:ASTPattern", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_ASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:ASTPattern", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_ASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:rewrite:astPatterns", silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPattern", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_NamedASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPattern", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPattern", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPatterns", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPatterns", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPatterns", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns);
		// From here the nonterminals belong to silver:core; the indices come from the fields at
		// the end of this class that draw on silver.core.Init's counters, so they continue core's
		// numbering for AST instead of starting at 0.
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:givenStrategy", silver_rewrite_givenStrategy__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:productionName", silver_rewrite_productionName__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:childStrategies", silver_rewrite_childStrategies__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:annotationStrategies", silver_rewrite_annotationStrategies__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:headStrategy", silver_rewrite_headStrategy__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:tailStrategy", silver_rewrite_tailStrategy__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:allResult", silver_rewrite_allResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:someResult", silver_rewrite_someResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:oneResult", silver_rewrite_oneResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:traversalResult", silver_rewrite_traversalResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:consListCongruenceResult", silver_rewrite_consListCongruenceResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:nilListCongruenceResult", silver_rewrite_nilListCongruenceResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:bindings", silver_rewrite_bindings__ON__silver_core_NamedASTs);
	}

	/**
	 * Writes each name into occurs_inh or occurs_syn according to its kind, at the same index
	 * postInit registers for it; an inherited name placed in occurs_syn, or the reverse, would sit
	 * in the wrong table for its slot number.
	 */
	private static void setupInheritedAttributes() {
		// Attribute occurrences for: silver:rewrite:Strategy
		NStrategy.occurs_syn[silver_langutil_pp__ON__silver_rewrite_Strategy] = "silver:langutil:pp";
		NStrategy.occurs_syn[silver_rewrite_result__ON__silver_rewrite_Strategy] = "silver:rewrite:result";
		// This class gives each of its own nonterminals one inherited attribute, and each takes
		// inherited slot 0 by the counters below: term on Strategy, substitutionEnv on the four
		// expression nonterminals and matchWith on the four pattern nonterminals.
		NStrategy.occurs_inh[silver_rewrite_term__ON__silver_rewrite_Strategy] = "silver:rewrite:term";
		// Attribute occurrences for: silver:rewrite:ASTExpr
		NASTExpr.occurs_syn[silver_langutil_pp__ON__silver_rewrite_ASTExpr] = "silver:langutil:pp";
		NASTExpr.occurs_syn[silver_rewrite_value__ON__silver_rewrite_ASTExpr] = "silver:rewrite:value";
		NASTExpr.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = "silver:rewrite:substitutionEnv";
		// Attribute occurrences for: silver:rewrite:ASTExprs
		NASTExprs.occurs_syn[silver_langutil_pps__ON__silver_rewrite_ASTExprs] = "silver:langutil:pps";
		NASTExprs.occurs_syn[silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = "silver:rewrite:astExprs";
		NASTExprs.occurs_syn[silver_rewrite_values__ON__silver_rewrite_ASTExprs] = "silver:rewrite:values";
		NASTExprs.occurs_syn[silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = "silver:rewrite:appValues";
		NASTExprs.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = "silver:rewrite:substitutionEnv";
		// Attribute occurrences for: silver:rewrite:NamedASTExpr
		NNamedASTExpr.occurs_syn[silver_langutil_pp__ON__silver_rewrite_NamedASTExpr] = "silver:langutil:pp";
		NNamedASTExpr.occurs_syn[silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:namedValue";
		NNamedASTExpr.occurs_syn[silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:namedAppValue";
		NNamedASTExpr.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:substitutionEnv";
		// Attribute occurrences for: silver:rewrite:NamedASTExprs
		NNamedASTExprs.occurs_syn[silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = "silver:langutil:pps";
		NNamedASTExprs.occurs_syn[silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:namedValues";
		NNamedASTExprs.occurs_syn[silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:namedAppValues";
		NNamedASTExprs.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:substitutionEnv";
		// Attribute occurrences for: silver:rewrite:ASTPattern
		NASTPattern.occurs_syn[silver_langutil_pp__ON__silver_rewrite_ASTPattern] = "silver:langutil:pp";
		NASTPattern.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = "silver:rewrite:substitution";
		NASTPattern.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = "silver:rewrite:matchWith";
		// Attribute occurrences for: silver:rewrite:ASTPatterns
		NASTPatterns.occurs_syn[silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = "silver:langutil:pps";
		NASTPatterns.occurs_syn[silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:astPatterns";
		NASTPatterns.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:substitution";
		NASTPatterns.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:matchWith";
		// Attribute occurrences for: silver:rewrite:NamedASTPattern
		NNamedASTPattern.occurs_syn[silver_langutil_pp__ON__silver_rewrite_NamedASTPattern] = "silver:langutil:pp";
		NNamedASTPattern.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern] = "silver:rewrite:substitution";
		NNamedASTPattern.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern] = "silver:rewrite:matchWith";
		// Attribute occurrences for: silver:rewrite:NamedASTPatterns
		NNamedASTPatterns.occurs_syn[silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = "silver:langutil:pps";
		NNamedASTPatterns.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = "silver:rewrite:substitution";
		NNamedASTPatterns.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = "silver:rewrite:matchWith";
		// Attribute occurrences on silver:core's nonterminals
		silver.core.NAST.occurs_inh[silver_rewrite_givenStrategy__ON__silver_core_AST] = "silver:rewrite:givenStrategy";
		// The six inherited attributes on AST are inputs to the traversal equations in
		// initProductionAttributeDefinitions: the strategy for all, some and one; the production
		// name and the child and annotation strategies for traverse; and the head and tail
		// strategies for the list congruence.
		silver.core.NAST.occurs_inh[silver_rewrite_productionName__ON__silver_core_AST] = "silver:rewrite:productionName";
		silver.core.NAST.occurs_inh[silver_rewrite_childStrategies__ON__silver_core_AST] = "silver:rewrite:childStrategies";
		silver.core.NAST.occurs_inh[silver_rewrite_annotationStrategies__ON__silver_core_AST] = "silver:rewrite:annotationStrategies";
		silver.core.NAST.occurs_inh[silver_rewrite_headStrategy__ON__silver_core_AST] = "silver:rewrite:headStrategy";
		silver.core.NAST.occurs_inh[silver_rewrite_tailStrategy__ON__silver_core_AST] = "silver:rewrite:tailStrategy";
		// The six results are synthesized on AST, each just the rewritten term or nothing,
		// computed by the equations installed on silver:core's AST productions.
		silver.core.NAST.occurs_syn[silver_rewrite_allResult__ON__silver_core_AST] = "silver:rewrite:allResult";
		silver.core.NAST.occurs_syn[silver_rewrite_someResult__ON__silver_core_AST] = "silver:rewrite:someResult";
		silver.core.NAST.occurs_syn[silver_rewrite_oneResult__ON__silver_core_AST] = "silver:rewrite:oneResult";
		silver.core.NAST.occurs_syn[silver_rewrite_traversalResult__ON__silver_core_AST] = "silver:rewrite:traversalResult";
		silver.core.NAST.occurs_syn[silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = "silver:rewrite:consListCongruenceResult";
		silver.core.NAST.occurs_syn[silver_rewrite_nilListCongruenceResult__ON__silver_core_AST] = "silver:rewrite:nilListCongruenceResult";
		// bindings lists a NamedASTs' annotations as (name, value) pairs, built by the equations
		// on consNamedAST and nilNamedAST.
		silver.core.NNamedASTs.occurs_syn[silver_rewrite_bindings__ON__silver_core_NamedASTs] = "silver:rewrite:bindings";
		// Locals. Each is decorated, so it gets slot arrays sized by its own nonterminal.
		Pall.localInheritedAttributes[silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all] = new Lazy[silver.core.NAST.num_inh_attrs];
		// The trans-inherited and decoration-site tables get one entry per AST synthesized
		// attribute, while the inherited table gets one per AST inherited attribute.
		Pall.localTransInheritedAttributes[silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all] = new Lazy[silver.core.NAST.num_syn_attrs][];
		Pall.localTransDecSites[silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all] = new Lazy[silver.core.NAST.num_syn_attrs];
		// The recorded string joins the production, the word local and the local's own name; the
		// six term locals here belong to all, some, one, traversal and the two list congruences.
		Pall.occurs_local[silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all] = "silver:rewrite:all:local:silver:rewrite:Strategy_sv:58:2:term";
		Psome.localInheritedAttributes[silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some] = new Lazy[silver.core.NAST.num_inh_attrs];
		Psome.localTransInheritedAttributes[silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some] = new Lazy[silver.core.NAST.num_syn_attrs][];
		Psome.localTransDecSites[silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some] = new Lazy[silver.core.NAST.num_syn_attrs];
		Psome.occurs_local[silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some] = "silver:rewrite:some:local:silver:rewrite:Strategy_sv:67:2:term";
		Pone.localInheritedAttributes[silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one] = new Lazy[silver.core.NAST.num_inh_attrs];
		Pone.localTransInheritedAttributes[silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one] = new Lazy[silver.core.NAST.num_syn_attrs][];
		Pone.localTransDecSites[silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one] = new Lazy[silver.core.NAST.num_syn_attrs];
		Pone.occurs_local[silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one] = "silver:rewrite:one:local:silver:rewrite:Strategy_sv:76:2:term";
		Ptraversal.localInheritedAttributes[silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal] = new Lazy[silver.core.NAST.num_inh_attrs];
		Ptraversal.localTransInheritedAttributes[silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal] = new Lazy[silver.core.NAST.num_syn_attrs][];
		Ptraversal.localTransDecSites[silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal] = new Lazy[silver.core.NAST.num_syn_attrs];
		Ptraversal.occurs_local[silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal] = "silver:rewrite:traversal:local:silver:rewrite:Strategy_sv:89:2:term";
		PconsListCongruence.localInheritedAttributes[silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence] = new Lazy[silver.core.NAST.num_inh_attrs];
		PconsListCongruence.localTransInheritedAttributes[silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence] = new Lazy[silver.core.NAST.num_syn_attrs][];
		PconsListCongruence.localTransDecSites[silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence] = new Lazy[silver.core.NAST.num_syn_attrs];
		PconsListCongruence.occurs_local[silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence] = "silver:rewrite:consListCongruence:local:silver:rewrite:Strategy_sv:100:2:term";
		PnilListCongruence.localInheritedAttributes[silver_rewrite_Strategy_sv_110_2_term__ON__silver_rewrite_nilListCongruence] = new Lazy[silver.core.NAST.num_inh_attrs];
		PnilListCongruence.localTransInheritedAttributes[silver_rewrite_Strategy_sv_110_2_term__ON__silver_rewrite_nilListCongruence] = new Lazy[silver.core.NAST.num_syn_attrs][];
		PnilListCongruence.localTransDecSites[silver_rewrite_Strategy_sv_110_2_term__ON__silver_rewrite_nilListCongruence] = new Lazy[silver.core.NAST.num_syn_attrs];
		PnilListCongruence.occurs_local[silver_rewrite_Strategy_sv_110_2_term__ON__silver_rewrite_nilListCongruence] = "silver:rewrite:nilListCongruence:local:silver:rewrite:Strategy_sv:110:2:term";
		// rewriteASTExpr's st local is a Strategy, so its arrays follow NStrategy's counts; the
		// Strategy counters below reach 1 inherited (term) and 2 synthesized (pp, result).
		PrewriteASTExpr.localInheritedAttributes[silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = new Lazy[NStrategy.num_inh_attrs];
		PrewriteASTExpr.localTransInheritedAttributes[silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = new Lazy[NStrategy.num_syn_attrs][];
		PrewriteASTExpr.localTransDecSites[silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = new Lazy[NStrategy.num_syn_attrs];
		PrewriteASTExpr.occurs_local[silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = "silver:rewrite:rewriteASTExpr:local:silver:rewrite:st";
	}

	/**
	 * Three groups of equations come first: substitutionEnv copies into expression children, the
	 * traversal results on silver:core's AST productions, and bindings on NamedASTs. After them
	 * every Strategy, expression and pattern production is set up and registered under its
	 * nonterminal.
	 */
	private static void initProductionAttributeDefinitions() {
		// substitutionEnv is passed down unchanged to every expression child, except where a
		// production gives its own (let, and the strategies that bind pattern variables).
		PandASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		// childInheritedAttributes is indexed first by child position and then by the child's own
		// slot for the attribute, while the Lazy reads the parent's value through the parent's
		// slot. Here both are ASTExpr, but in the list and call productions below the two slots
		// belong to different nonterminals.
		PandASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PappendASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PappendASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PapplyASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		// Child 1 is an ASTExprs and child 2 a NamedASTExprs, so their entries use those
		// nonterminals' substitutionEnv slots while the value still comes from the parent
		// ASTExpr's slot. All these slots are 0 by the counters below, but each indexes a
		// different nonterminal's table.
		PapplyASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PapplyASTExpr.childInheritedAttributes[2][silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		// In consASTExpr the parent is an ASTExprs, so the environment is read through the
		// ASTExprs slot and passed to the head, an ASTExpr, and to the tail, an ASTExprs.
		PconsASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs);
		}};
		PconsASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs);
		}};
		PconsListASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PconsListASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		// consNamedASTExpr does the same for named lists: the parent is a NamedASTExprs, its head
		// a NamedASTExpr and its tail a NamedASTExprs.
		PconsNamedASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs);
		}};
		PconsNamedASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs);
		}};
		PdivideASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PdivideASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PeqeqASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PeqeqASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PgtASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PgtASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PgteqASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PgteqASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PlengthASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		// listASTExpr's one child is an ASTExprs, which gets the parent ASTExpr's environment.
		PlistASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PltASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PltASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PlteqASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PlteqASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PmultiplyASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PmultiplyASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		// namedASTExpr gets an entry only for child 1, the value expression, and reads the
		// environment through its parent's NamedASTExpr slot.
		PnamedASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr);
		}};
		PnegASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PneqASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PneqASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PnotASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PnoteAttachmentASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PnoteAttachmentASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PorASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PorASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PplusASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PplusASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		// prodCallASTExpr gets entries for children 1 and 2 only, an ASTExprs and a NamedASTExprs;
		// child 0 gets no substitutionEnv from this method.
		PprodCallASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PprodCallASTExpr.childInheritedAttributes[2][silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PrewriteASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PrewriteASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		// terminalASTExpr gets entries for children 1 and 2, both ASTExpr, and none for child 0.
		PterminalASTExpr.childInheritedAttributes[1][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PterminalASTExpr.childInheritedAttributes[2][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PtoBooleanASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PtoFloatASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};
		PtoStringASTExpr.childInheritedAttributes[0][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		}};

		// The generic traversals. givenStrategy is the strategy that all, some and one apply to
		// the children of the term they are given.
		for (final Lazy[] synthesized : new Lazy[][] {PnonterminalAST.synthesizedAttributes, silver.core.PterminalAST.synthesizedAttributes, PlistAST.synthesizedAttributes, silver.core.PstringAST.synthesizedAttributes, silver.core.PintegerAST.synthesizedAttributes, silver.core.PfloatAST.synthesizedAttributes, silver.core.PbooleanAST.synthesizedAttributes, silver.core.PanyAST.synthesizedAttributes}) {
			// The loop sets the same six slots on all eight AST forms of silver:core, creating new
			// Lazy objects for each form. all, some and one differ only in the mode passed to
			// traverse, which picks its behavior from the term's production when evaluated.
			synthesized[silver_rewrite_allResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				// givenStrategy is read from the inherited attributes the AST was decorated with;
				// the result is just the rebuilt term or nothing.
				return traverse(context, context.inherited(silver_rewrite_givenStrategy__ON__silver_core_AST), ALL);
			}};
			synthesized[silver_rewrite_someResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				return traverse(context, context.inherited(silver_rewrite_givenStrategy__ON__silver_core_AST), SOME);
			}};
			synthesized[silver_rewrite_oneResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				return traverse(context, context.inherited(silver_rewrite_givenStrategy__ON__silver_core_AST), ONE);
			}};
			// Only a nonterminalAST can match a traversal or a list congruence; the other forms
			// fail them (the listAST equations are replaced below).
			synthesized[silver_rewrite_traversalResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				// A new nothing is built on each evaluation; these three stay in force on every
				// form except where the assignments after the loop replace them.
				return new Pnothing(false);
			}};
			synthesized[silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				return new Pnothing(false);
			}};
			synthesized[silver_rewrite_nilListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				return new Pnothing(false);
			}};
		}
		// traverse prod(s1, ..., sn, a=t): the term must be made by production prod with n
		// children; si is applied to the i-th child and t to the annotation named a, and all of
		// them must succeed.
		PnonterminalAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// This traversalResult equation and the two list congruence equations on PlistAST are
			// set after the loop and replace the nothing it put in the same slots; set before it,
			// they would be overwritten. The origin is built from this term and shared by every
			// node the equation creates.
			final NOriginInfo origin = new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true);
			final Node term = context.getNode();
			// childStrategies is a ConsCell list with one strategy per expected child, in child
			// order.
			final List<Object> strategies = ((ConsCell)context.inherited(silver_rewrite_childStrategies__ON__silver_core_AST)).toList();
			// Child 0 of a nonterminalAST is the production name, child 1 the ASTs list of
			// children and child 2 the NamedASTs list of annotations.
			final List<Object> children = elements(term.getChild(1));
			// Names are compared as strings. A count mismatch fails before any strategy runs: two
			// strategies against a term with three children give nothing at once.
			if (!term.getChild(0).toString().equals(context.inherited(silver_rewrite_productionName__ON__silver_core_AST).toString()) || strategies.size() != children.size()) {
				return new Pnothing(false);
			}
			// Children are tried left to right and the first failure returns nothing, so no later
			// strategy is applied.
			for (int i = 0; i < children.size(); i++) {
				final NMaybe r = applyStrategy(context, strategies.get(i), children.get(i));
				if (!(r instanceof Pjust)) return new Pnothing(false);
				// elements returns a new ArrayList, so replacing entries here leaves the term's
				// own list untouched.
				children.set(i, r.getChild(0));
			}
			final List<Object> annotations = elements(term.getChild(2));
			// Each item of annotationStrategies is a node whose child 0 is an annotation name and
			// child 1 the strategy for it; that name is looked up among the term's annotations.
			for (final Object pair : ((ConsCell)context.inherited(silver_rewrite_annotationStrategies__ON__silver_core_AST)).toList()) {
				final String name = ((Node)pair).getChild(0).toString();
				for (int i = 0; i < annotations.size(); i++) {
					final Node annotation = (Node)annotations.get(i);
					// Annotations with other names are skipped and kept as they are in the rebuilt
					// term.
					if (!annotation.getChild(0).toString().equals(name)) continue;
					final NMaybe r = applyStrategy(context, ((Node)pair).getChild(1), annotation.getChild(1));
					if (!(r instanceof Pjust)) return new Pnothing(false);
					// The rebuilt namedAST keeps the old name node and takes the strategy's result
					// as its value.
					annotations.set(i, new PnamedAST(origin, false, annotation.getChild(0), r.getChild(0)));
				}
			}
			// The new term keeps the production name, takes the rewritten children and
			// annotations, and is wrapped in just.
			return new Pjust(false, new PnonterminalAST(origin, false, term.getChild(0), astsOf(origin, children), namedASTsOf(origin, annotations)));
		}};
		// h :: t: headStrategy is applied to the first element and tailStrategy to the list of
		// the rest; both must succeed.
		PlistAST.synthesizedAttributes[silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Same origin scheme as the traversal equation: one origin made from this list, used
			// for every node built below.
			final NOriginInfo origin = new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true);
			// A listAST's only child is its ASTs list, read here into a Java list.
			final List<Object> vals = elements(context.getNode().getChild(0));
			// An empty list cannot be split into head and tail, so it gives nothing.
			if (vals.isEmpty()) return new Pnothing(false);
			// The head strategy runs first; when it fails, the tail strategy is never applied.
			final NMaybe h = applyStrategy(context, context.inherited(silver_rewrite_headStrategy__ON__silver_core_AST), vals.get(0));
			if (!(h instanceof Pjust)) return new Pnothing(false);
			// The tail strategy sees the rest as a new listAST: for [a, b, c] the head strategy
			// gets a and the tail strategy gets [b, c].
			final NMaybe t = applyStrategy(context, context.inherited(silver_rewrite_tailStrategy__ON__silver_core_AST), new PlistAST(origin, false, astsOf(origin, vals.subList(1, vals.size()))));
			// The tail result must itself be a listAST, because its ASTs child is spliced in as
			// the tail of the rebuilt list; any other result gives nothing.
			if (!(t instanceof Pjust) || !(t.getChild(0) instanceof PlistAST)) return new Pnothing(false);
			// When both succeed, [a, b, c] becomes a listAST whose consAST holds a' followed by
			// the tail result's ASTs, for example [a', b', c'].
			return new Pjust(false, new PlistAST(origin, false, new PconsAST(origin, false, h.getChild(0), ((Node)t.getChild(0)).getChild(0))));
		}};
		// [] only matches the empty list, which it leaves unchanged.
		PlistAST.synthesizedAttributes[silver_rewrite_nilListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// An empty list gives the same node object in just, not a copy; a non-empty one gives
			// nothing.
			return elements(context.getNode().getChild(0)).isEmpty() ? (NMaybe)new Pjust(false, context.getNode()) : new Pnothing(false);
		}};

		// The annotations of a nonterminalAST as (name, value) pairs, for matching named patterns.
		PconsNamedAST.synthesizedAttributes[silver_rewrite_bindings__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The head is taken undecorated; it is a namedAST whose child 0 is the name and child
			// 1 the value.
			final Node h = (Node)context.childAsIs(0);
			// The pair is consed onto the tail's bindings, which decorates the tail, so pairs come
			// out in annotation order: a=1, b=2 gives [(a, 1), (b, 2)].
			return new ConsCell(new silver.core.Ppair(false, h.getChild(0), h.getChild(1)), context.childDecorated(1).synthesized(silver_rewrite_bindings__ON__silver_core_NamedASTs));
		}};
		PnilNamedAST.synthesizedAttributes[silver_rewrite_bindings__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The empty NamedASTs ends the bindings list.
			return ConsCell.nil;
		}};

		// Strategy comes first, with its productions from all to try, and then the expression and
		// pattern nonterminals; for each production its definitions are set up before its
		// prodleton is registered.
		RTTIManager.registerNonterminal(NStrategy.nonterminalton);
		Pall.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pall.prodleton);
		PallBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallBottomUp.prodleton);
		PallDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallDownUp.prodleton);
		PallTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallTopDown.prodleton);
		PbottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbottomUp.prodleton);
		Pchoice.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pchoice.prodleton);
		PconsListCongruence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsListCongruence.prodleton);
		PdownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdownUp.prodleton);
		Pfail.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pfail.prodleton);
		Pid.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pid.prodleton);
		Pinnermost.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pinnermost.prodleton);
		PnilListCongruence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilListCongruence.prodleton);
		PonceBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceBottomUp.prodleton);
		PonceDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceDownUp.prodleton);
		PonceTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceTopDown.prodleton);
		Pone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pone.prodleton);
		Poutermost.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Poutermost.prodleton);
		PprintTerm.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintTerm.prodleton);
		Prec.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Prec.prodleton);
		Preduce.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Preduce.prodleton);
		Prepeat.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Prepeat.prodleton);
		Prequire.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Prequire.prodleton);
		PrequireType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrequireType.prodleton);
		PrewriteRule.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrewriteRule.prodleton);
		Psequence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Psequence.prodleton);
		Psome.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Psome.prodleton);
		PsomeBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeBottomUp.prodleton);
		PsomeDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeDownUp.prodleton);
		PsomeTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeTopDown.prodleton);
		PtopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtopDown.prodleton);
		Ptraversal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Ptraversal.prodleton);
		Ptry.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Ptry.prodleton);
		// ASTExpr's productions come next; their substitutionEnv entries were written above, and
		// each production's own initProductionAttributeDefinitions runs after that.
		RTTIManager.registerNonterminal(NASTExpr.nonterminalton);
		PandASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PandASTExpr.prodleton);
		PanyASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PanyASTExpr.prodleton);
		PappendASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PappendASTExpr.prodleton);
		PapplyASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PapplyASTExpr.prodleton);
		PbooleanASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbooleanASTExpr.prodleton);
		PconsListASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsListASTExpr.prodleton);
		PdivideASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdivideASTExpr.prodleton);
		PeqeqASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PeqeqASTExpr.prodleton);
		PfloatASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfloatASTExpr.prodleton);
		PgtASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgtASTExpr.prodleton);
		PgteqASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgteqASTExpr.prodleton);
		PintegerASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PintegerASTExpr.prodleton);
		PlengthASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlengthASTExpr.prodleton);
		PletASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PletASTExpr.prodleton);
		PlistASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlistASTExpr.prodleton);
		PltASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PltASTExpr.prodleton);
		PlteqASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlteqASTExpr.prodleton);
		PmissingArgASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmissingArgASTExpr.prodleton);
		PmultiplyASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmultiplyASTExpr.prodleton);
		PnegASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnegASTExpr.prodleton);
		PneqASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PneqASTExpr.prodleton);
		PnilListASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilListASTExpr.prodleton);
		PnotASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnotASTExpr.prodleton);
		PnoteAttachmentASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoteAttachmentASTExpr.prodleton);
		PorASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorASTExpr.prodleton);
		PplusASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PplusASTExpr.prodleton);
		PprodCallASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodCallASTExpr.prodleton);
		PrewriteASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrewriteASTExpr.prodleton);
		PstringASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringASTExpr.prodleton);
		PterminalASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalASTExpr.prodleton);
		PtoBooleanASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoBooleanASTExpr.prodleton);
		PtoFloatASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoFloatASTExpr.prodleton);
		PtoStringASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoStringASTExpr.prodleton);
		PvarASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvarASTExpr.prodleton);
		// ASTExprs and NamedASTExprs follow with their cons and nil productions, with NamedASTExpr
		// and its namedASTExpr between them.
		RTTIManager.registerNonterminal(NASTExprs.nonterminalton);
		PconsASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsASTExpr.prodleton);
		PnilASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilASTExpr.prodleton);
		RTTIManager.registerNonterminal(NNamedASTExpr.nonterminalton);
		PnamedASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedASTExpr.prodleton);
		RTTIManager.registerNonterminal(NNamedASTExprs.nonterminalton);
		PconsNamedASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsNamedASTExpr.prodleton);
		PnilNamedASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilNamedASTExpr.prodleton);
		// The pattern nonterminals follow the same layout as the expression ones: ASTPattern, then
		// ASTPatterns, NamedASTPattern and NamedASTPatterns.
		RTTIManager.registerNonterminal(NASTPattern.nonterminalton);
		PconsListASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsListASTPattern.prodleton);
		PfloatASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfloatASTPattern.prodleton);
		PlistASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlistASTPattern.prodleton);
		PnilListASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilListASTPattern.prodleton);
		PprodCallASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodCallASTPattern.prodleton);
		PstringASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringASTPattern.prodleton);
		PvarASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvarASTPattern.prodleton);
		PwildASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwildASTPattern.prodleton);
		RTTIManager.registerNonterminal(NASTPatterns.nonterminalton);
		PconsASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsASTPattern.prodleton);
		PnilASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilASTPattern.prodleton);
		RTTIManager.registerNonterminal(NNamedASTPattern.nonterminalton);
		PnamedASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedASTPattern.prodleton);
		RTTIManager.registerNonterminal(NNamedASTPatterns.nonterminalton);
		PconsNamedASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsNamedASTPattern.prodleton);
		PnilNamedASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilNamedASTPattern.prodleton);
	}

	/**
	 * The result of strategy s on term t: s decorated with term = t, read for its result.
	 */
	private static NMaybe applyStrategy(final DecoratedNode context, final Object s, final Object t) {
		// Forces the strategy value and decorates it with context as parent, passing an inherited
		// array from Util.populateInh with NStrategy.num_inh_attrs entries and term supplied, and
		// no trans-inherited or decoration-site tables. Reading result is what runs the strategy
		// and gives just the new term or nothing.
		return (NMaybe)((NStrategy)Util.demand(s)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// t is forced only when the strategy reads term, not when the strategy is
				// decorated.
				return Util.demand(t);
			}
		}}), (Lazy[][])null, (Lazy[])null).synthesized(silver_rewrite_result__ON__silver_rewrite_Strategy);
	}

	/**
	 * The elements of an ASTs (consAST/nilAST) or NamedASTs (consNamedAST/nilNamedAST) list, in
	 * order.
	 */
	private static List<Object> elements(final Object list) {
		// Forces the list, then follows tails while the node is a consAST or consNamedAST,
		// collecting each head: cons(a, cons(b, nil)) gives [a, b]. A nil, or any other node, ends
		// the walk, so nil alone gives an empty list.
		final List<Object> result = new ArrayList<>();
		Node n = (Node)Util.demand(list);
		while (n instanceof PconsAST || n instanceof PconsNamedAST) {
			result.add(n.getChild(0));
			n = (Node)n.getChild(1);
		}
		return result;
	}

	/** The ASTs list of the given elements. */
	private static Object astsOf(final NOriginInfo origin, final List<Object> elements) {
		Object result = new PnilAST(origin, false);
		// Builds from the end so order is kept: for [a, b], i = 1 gives consAST(b, nil) and i = 0
		// gives consAST(a, consAST(b, nil)); an empty list gives nilAST alone.
		for (int i = elements.size() - 1; i >= 0; i--) result = new PconsAST(origin, false, elements.get(i), result);
		return result;
	}

	/** The NamedASTs list of the given namedAST elements. */
	private static Object namedASTsOf(final NOriginInfo origin, final List<Object> elements) {
		// Same back-to-front build as astsOf, with consNamedAST and nilNamedAST. Each element is
		// expected to be a namedAST node, as elements yields for an annotation list and as the
		// traversal equation builds.
		Object result = new PnilNamedAST(origin, false);
		for (int i = elements.size() - 1; i >= 0; i--) result = new PconsNamedAST(origin, elements.get(i), result);
		return result;
	}

	/**
	 * Mode selectors for traverse and traverseChildren; they are only compared, never used in
	 * arithmetic.
	 */
	private static final int ALL = 0, SOME = 1, ONE = 2;

	/**
	 * Applies s to each of the children, as all, some or one does: all needs every child to
	 * succeed, some at least one (the others are kept as they were), one the first that succeeds
	 * (the later ones are not tried). Gives the new children, or null when the traversal fails.
	 */
	private static List<Object> traverseChildren(final DecoratedNode context, final Object s, final List<Object> children, final int mode) {
		// Starts as a copy of the children. Under some, a child whose strategy fails keeps the
		// value it had; under one, every child after the first success does too.
		final List<Object> result = new ArrayList<>(children);
		boolean any = false;
		for (int i = 0; i < children.size(); i++) {
			// s is applied to the children in order, with the same context as parent each time.
			final NMaybe r = applyStrategy(context, s, children.get(i));
			if (r instanceof Pjust) {
				result.set(i, r.getChild(0));
				any = true;
				// one stops at the first success: with s failing on x and succeeding on y in [x,
				// y, z], one returns [x, y', z] without applying s to z.
				if (mode == ONE) return result;
			} else if (mode == ALL) {
				// all gives up at the first failure and returns null, which traverse turns into
				// nothing.
				return null;
			}
		}
		// An empty list succeeds under all, as an empty list, but fails some and one because any
		// stays false. Under some, [x, y, z] with only y succeeding tries all three and gives [x,
		// y', z].
		return mode == ALL || any ? result : null;
	}

	/**
	 * all, some or one over a term: a nonterminalAST's children or a listAST's elements are
	 * traversed and the term rebuilt around the new ones; a term with no children passes all
	 * unchanged and fails some and one.
	 */
	private static NMaybe traverse(final DecoratedNode context, final Object s, final int mode) {
		// One origin from the traversed term, for whichever node is rebuilt below.
		final NOriginInfo origin = new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true);
		final Node term = context.getNode();
		if (term instanceof PnonterminalAST) {
			// A nonterminalAST's children are its child 1, the ASTs list.
			final List<Object> children = traverseChildren(context, s, elements(term.getChild(1)), mode);
			if (children == null) return new Pnothing(false);
			// Only the children change; the production name and the annotations in child 2 are
			// reused as they are.
			return new Pjust(false, new PnonterminalAST(origin, false, term.getChild(0), astsOf(origin, children), term.getChild(2)));
		}
		if (term instanceof PlistAST) {
			// A listAST's elements play the role of children: all on [a, b] applies s to a and to
			// b and rebuilds [a', b'].
			final List<Object> vals = traverseChildren(context, s, elements(term.getChild(0)), mode);
			if (vals == null) return new Pnothing(false);
			return new Pjust(false, new PlistAST(origin, false, astsOf(origin, vals)));
		}
		// Every other form, such as stringAST or integerAST, has no children here: all returns the
		// same term in just, while some and one fail.
		return mode == ALL ? (NMaybe)new Pjust(false, term) : new Pnothing(false);
	}


	/**
	 * These counters must be declared above the index fields, so each starts at 0 before the
	 * increments below read it.
	 */
	public static int count_inh__ON__Strategy = 0;
	/**
	 * Attribute counters for this grammar's own nonterminals. The index fields below
	 * post-increment them, so each ends at the number of slots of its kind; for example, ASTExprs
	 * ends with 1 inherited and 4 synthesized.
	 */
	public static int count_syn__ON__Strategy = 0;
	public static int count_inh__ON__ASTExpr = 0;
	public static int count_syn__ON__ASTExpr = 0;
	public static int count_inh__ON__ASTExprs = 0;
	public static int count_syn__ON__ASTExprs = 0;
	public static int count_inh__ON__NamedASTExpr = 0;
	public static int count_syn__ON__NamedASTExpr = 0;
	public static int count_inh__ON__NamedASTExprs = 0;
	public static int count_syn__ON__NamedASTExprs = 0;
	public static int count_inh__ON__ASTPattern = 0;
	public static int count_syn__ON__ASTPattern = 0;
	public static int count_inh__ON__ASTPatterns = 0;
	public static int count_syn__ON__ASTPatterns = 0;
	public static int count_inh__ON__NamedASTPattern = 0;
	public static int count_syn__ON__NamedASTPattern = 0;
	public static int count_inh__ON__NamedASTPatterns = 0;
	public static int count_syn__ON__NamedASTPatterns = 0;
	/**
	 * Local counters, one per production name. Only seven are incremented below, once each, so
	 * all, some, one, traversal, the two list congruences and rewriteASTExpr have local slot 0,
	 * and the rest get no local slot from this class.
	 */
	public static int count_local__ON__silver_rewrite_all = 0;
	public static int count_local__ON__silver_rewrite_allBottomUp = 0;
	public static int count_local__ON__silver_rewrite_allDownUp = 0;
	public static int count_local__ON__silver_rewrite_allTopDown = 0;
	public static int count_local__ON__silver_rewrite_andASTExpr = 0;
	public static int count_local__ON__silver_rewrite_anyASTExpr = 0;
	public static int count_local__ON__silver_rewrite_appendASTExpr = 0;
	public static int count_local__ON__silver_rewrite_appendASTExprs = 0;
	public static int count_local__ON__silver_rewrite_appendASTPatterns = 0;
	public static int count_local__ON__silver_rewrite_appendNamedASTExprs = 0;
	public static int count_local__ON__silver_rewrite_appendNamedASTPatterns = 0;
	public static int count_local__ON__silver_rewrite_applyASTExpr = 0;
	public static int count_local__ON__silver_rewrite_booleanASTExpr = 0;
	public static int count_local__ON__silver_rewrite_bottomUp = 0;
	public static int count_local__ON__silver_rewrite_choice = 0;
	public static int count_local__ON__silver_rewrite_consASTExpr = 0;
	public static int count_local__ON__silver_rewrite_consASTPattern = 0;
	public static int count_local__ON__silver_rewrite_consListASTExpr = 0;
	public static int count_local__ON__silver_rewrite_consListASTPattern = 0;
	public static int count_local__ON__silver_rewrite_consListCongruence = 0;
	public static int count_local__ON__silver_rewrite_consNamedASTExpr = 0;
	public static int count_local__ON__silver_rewrite_consNamedASTPattern = 0;
	public static int count_local__ON__silver_rewrite_divideASTExpr = 0;
	public static int count_local__ON__silver_rewrite_downUp = 0;
	public static int count_local__ON__silver_rewrite_eqeqASTExpr = 0;
	public static int count_local__ON__silver_rewrite_fail = 0;
	public static int count_local__ON__silver_rewrite_floatASTExpr = 0;
	public static int count_local__ON__silver_rewrite_floatASTPattern = 0;
	public static int count_local__ON__silver_rewrite_gtASTExpr = 0;
	public static int count_local__ON__silver_rewrite_gteqASTExpr = 0;
	public static int count_local__ON__silver_rewrite_id = 0;
	public static int count_local__ON__silver_rewrite_innermost = 0;
	public static int count_local__ON__silver_rewrite_integerASTExpr = 0;
	public static int count_local__ON__silver_rewrite_lengthASTExpr = 0;
	public static int count_local__ON__silver_rewrite_letASTExpr = 0;
	public static int count_local__ON__silver_rewrite_listASTExpr = 0;
	public static int count_local__ON__silver_rewrite_listASTPattern = 0;
	public static int count_local__ON__silver_rewrite_ltASTExpr = 0;
	public static int count_local__ON__silver_rewrite_lteqASTExpr = 0;
	public static int count_local__ON__silver_rewrite_missingArgASTExpr = 0;
	public static int count_local__ON__silver_rewrite_multiplyASTExpr = 0;
	public static int count_local__ON__silver_rewrite_namedASTExpr = 0;
	public static int count_local__ON__silver_rewrite_namedASTPattern = 0;
	public static int count_local__ON__silver_rewrite_negASTExpr = 0;
	public static int count_local__ON__silver_rewrite_neqASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilASTPattern = 0;
	public static int count_local__ON__silver_rewrite_nilListASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilListASTPattern = 0;
	public static int count_local__ON__silver_rewrite_nilListCongruence = 0;
	public static int count_local__ON__silver_rewrite_nilNamedASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilNamedASTPattern = 0;
	public static int count_local__ON__silver_rewrite_notASTExpr = 0;
	public static int count_local__ON__silver_rewrite_noteAttachmentASTExpr = 0;
	public static int count_local__ON__silver_rewrite_onceBottomUp = 0;
	public static int count_local__ON__silver_rewrite_onceDownUp = 0;
	public static int count_local__ON__silver_rewrite_onceTopDown = 0;
	public static int count_local__ON__silver_rewrite_one = 0;
	public static int count_local__ON__silver_rewrite_orASTExpr = 0;
	public static int count_local__ON__silver_rewrite_outermost = 0;
	public static int count_local__ON__silver_rewrite_plusASTExpr = 0;
	public static int count_local__ON__silver_rewrite_printTerm = 0;
	public static int count_local__ON__silver_rewrite_prodCallASTExpr = 0;
	public static int count_local__ON__silver_rewrite_prodCallASTPattern = 0;
	public static int count_local__ON__silver_rewrite_rec = 0;
	public static int count_local__ON__silver_rewrite_reduce = 0;
	public static int count_local__ON__silver_rewrite_repeat = 0;
	public static int count_local__ON__silver_rewrite_require = 0;
	public static int count_local__ON__silver_rewrite_requireType = 0;
	public static int count_local__ON__silver_rewrite_rewriteASTExpr = 0;
	public static int count_local__ON__silver_rewrite_rewriteRule = 0;
	public static int count_local__ON__silver_rewrite_rewriteWith = 0;
	public static int count_local__ON__silver_rewrite_sequence = 0;
	public static int count_local__ON__silver_rewrite_some = 0;
	public static int count_local__ON__silver_rewrite_someBottomUp = 0;
	public static int count_local__ON__silver_rewrite_someDownUp = 0;
	public static int count_local__ON__silver_rewrite_someTopDown = 0;
	public static int count_local__ON__silver_rewrite_stringASTExpr = 0;
	public static int count_local__ON__silver_rewrite_stringASTPattern = 0;
	public static int count_local__ON__silver_rewrite_terminalASTExpr = 0;
	public static int count_local__ON__silver_rewrite_toBooleanASTExpr = 0;
	public static int count_local__ON__silver_rewrite_toFloatASTExpr = 0;
	public static int count_local__ON__silver_rewrite_toStringASTExpr = 0;
	public static int count_local__ON__silver_rewrite_topDown = 0;
	public static int count_local__ON__silver_rewrite_traversal = 0;
	public static int count_local__ON__silver_rewrite_try = 0;
	public static int count_local__ON__silver_rewrite_varASTExpr = 0;
	public static int count_local__ON__silver_rewrite_varASTPattern = 0;
	public static int count_local__ON__silver_rewrite_wildASTPattern = 0;
	/**
	 * Strategy worked through: term takes inherited 0 and leaves count_inh__ON__Strategy at 1; pp
	 * takes synthesized 0 and result takes 1, leaving count_syn__ON__Strategy at 2.
	 */
	public static final int silver_rewrite_term__ON__silver_rewrite_Strategy = count_inh__ON__Strategy++;
	public static final int silver_langutil_pp__ON__silver_rewrite_Strategy = count_syn__ON__Strategy++;
	public static final int silver_rewrite_result__ON__silver_rewrite_Strategy = count_syn__ON__Strategy++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr = count_inh__ON__ASTExpr++;
	public static final int silver_langutil_pp__ON__silver_rewrite_ASTExpr = count_syn__ON__ASTExpr++;
	public static final int silver_rewrite_value__ON__silver_rewrite_ASTExpr = count_syn__ON__ASTExpr++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs = count_inh__ON__ASTExprs++;
	/**
	 * ASTExprs synthesized slots: pps 0, astExprs 1, values 2, appValues 3. NamedASTExprs next
	 * uses its own counter, so pps is 0 there again.
	 */
	public static final int silver_langutil_pps__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_values__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_appValues__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr = count_inh__ON__NamedASTExpr++;
	public static final int silver_langutil_pp__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
	public static final int silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
	public static final int silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs = count_inh__ON__NamedASTExprs++;
	public static final int silver_langutil_pps__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
	public static final int silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
	public static final int silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern = count_inh__ON__ASTPattern++;
	public static final int silver_langutil_pp__ON__silver_rewrite_ASTPattern = count_syn__ON__ASTPattern++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_ASTPattern = count_syn__ON__ASTPattern++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns = count_inh__ON__ASTPatterns++;
	public static final int silver_langutil_pps__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
	public static final int silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern = count_inh__ON__NamedASTPattern++;
	public static final int silver_langutil_pp__ON__silver_rewrite_NamedASTPattern = count_syn__ON__NamedASTPattern++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern = count_syn__ON__NamedASTPattern++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns = count_inh__ON__NamedASTPatterns++;
	public static final int silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns = count_syn__ON__NamedASTPatterns++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns = count_syn__ON__NamedASTPatterns++;
	/**
	 * Each local is the first of its production, so all seven indices are 0. They index the local
	 * tables that setupInheritedAttributes fills for Pall, Psome, Pone, Ptraversal,
	 * PconsListCongruence, PnilListCongruence and PrewriteASTExpr.
	 */
	public static final int silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all = count_local__ON__silver_rewrite_all++;
	public static final int silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some = count_local__ON__silver_rewrite_some++;
	public static final int silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one = count_local__ON__silver_rewrite_one++;
	public static final int silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal = count_local__ON__silver_rewrite_traversal++;
	public static final int silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence = count_local__ON__silver_rewrite_consListCongruence++;
	public static final int silver_rewrite_Strategy_sv_110_2_term__ON__silver_rewrite_nilListCongruence = count_local__ON__silver_rewrite_nilListCongruence++;
	public static final int silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr = count_local__ON__silver_rewrite_rewriteASTExpr++;
	/**
	 * Slots on silver:core's nonterminals come from the counters in silver.core.Init.
	 */
	public static final int silver_rewrite_givenStrategy__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	/**
	 * The six inherited attributes take consecutive values of core's AST inherited counter in
	 * declaration order: if it stood at k, givenStrategy is k, productionName k + 1 and
	 * tailStrategy k + 5, and the counter is left at k + 6.
	 */
	public static final int silver_rewrite_productionName__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_childStrategies__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_annotationStrategies__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_headStrategy__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_tailStrategy__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	/**
	 * The six results continue core's separate AST synthesized counter in the same way, so
	 * allResult and givenStrategy may share a number without clashing.
	 */
	public static final int silver_rewrite_allResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_someResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_oneResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_traversalResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_consListCongruenceResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_nilListCongruenceResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	/**
	 * bindings takes the next synthesized slot on NamedASTs from core's counter for that
	 * nonterminal.
	 */
	public static final int silver_rewrite_bindings__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;

	static final DecoratedNode context = TopNode.singleton;
}
