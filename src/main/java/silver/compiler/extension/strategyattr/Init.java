/*
 * Wires this grammar into the runtime in three phases, each guarded by its own flag and each first
 * running the same phase of the sixteen grammars this one uses. Loading the class runs the static
 * initializer at the bottom, which gives every attribute and local a slot index by bumping
 * per-nonterminal and per-production counters; all later code addresses tables through those
 * indices. init fills the name tables and local decoration arrays, lets the dependencies finish,
 * then registers terminals, nonterminals and productions and installs defaults, monoid bases,
 * errors bases and inherited-context copies. postInit records each attribute occurrence with
 * RTTIManager under the same indices.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Initialization for this grammar: static setup, attribute wiring and registration, then the
 * run-time occurs table. Each phase first runs the same phase of the grammars this one uses.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {

	// Guard for initAllStatics. It is set on first entry and nothing in this class clears it.
	private static boolean preInit = false;
	// Guard for init. It makes setupInheritedAttributes and initProductionAttributeDefinitions run
	// at most once per class load; a second run would allocate fresh local arrays over the ones
	// the first run built.
	private static boolean init = false;
	// Guard for postInit, so each registerOccurs call in that method is made at most once.
	private static boolean postInit = false;

	// The flag is set before the dependencies are visited, so a cycle of grammars that reaches back
	// here returns at once.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// init and postInit visit the same sixteen grammars in the same order. Keeping the three
		// lists alike keeps every phase over the same set of grammars.
		silver.core.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.extension.autoattr.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		// Reaches this method again with preInit already true, so it returns at once and adds
		// nothing.
		initAllStatics();
	}

	// Apart from this grammar's own tables, setupInheritedAttributes also writes into tables of
	// other grammars, such as the occurs_syn arrays of QNameAttrOccur, MRuleList and
	// AttributeDclInfo. It writes at slots this class took from those grammars' counters while it
	// was loading.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Name tables and local arrays are filled first, before any production code reads them.
		setupInheritedAttributes();
		// From here the dependencies run their own init. A dependency that reaches back to this
		// grammar finds init already true, so it cannot start this grammar's equation setup early.
		silver.core.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.langutil.Init.init();
		silver.compiler.extension.autoattr.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		// Re-enters this method with init already true, so it returns at once; the equation setup
		// that follows runs only on the first pass.
		init();
		// Equations go in after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	// The index handed to each registerOccurs call is the slot constant from the static
	// initializer. A record and the occurs_syn or occurs_inh entry for the same pair therefore
	// name the same slot.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.extension.autoattr.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		// Re-enters this method with postInit already true, so it returns at once; the occurrence
		// records below are made only on the first pass.
		postInit();
		// Records which attribute occurs on which nonterminal, keyed by full names.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// attrRefName is synthesized slot 1 of StrategyExpr in this class's own count. It is the
		// same constant that the default equation, which answers nothing, is stored under.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:attrRefName", Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// env is inherited, yet registerOccurs takes no flag for the kind. With this class's
		// counts, env is inherited slot 0 while unparse is synthesized slot 0, so an index alone
		// does not tell the two tables apart.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// liftedStrategies is synthesized slot 2 and containsTraversal, in the next record, is
		// slot 3. containsTraversal is the one combined with || in the monoid blocks of
		// initProductionAttributeDefinitions.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:liftedStrategies", Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:containsTraversal", Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// isOutermost is inherited slot 1. It is the only inherited attribute of StrategyExpr that
		// the context-copy loops at the end of initProductionAttributeDefinitions leave alone.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isOutermost", Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// partialTranslation and totalTranslation take synthesized slots 4 and 5. Each default
		// equation for one reads the other through these slots.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:partialTranslation", Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:totalTranslation", Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotal", Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotalNoEnv", Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// From here the list nonterminal StrategyExprs is registered, and its indices come from
		// its own counters. unparse is slot 0 here as on StrategyExpr, but the two occurrences are
		// separate slots in separate tables.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:liftedStrategies", Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:attrRefNames", Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		// givenInputElements is inherited slot 0 of StrategyExprs. It is counted before the eleven
		// context attributes, which therefore start at slot 1 on the list.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:givenInputElements", Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:outerAttr", Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:inlinedStrategies", Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:recVarNameEnv", Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:recVarTotalEnv", Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:recVarTotalNoEnvEnv", Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		// errors, isFail and isId are recorded after the StrategyExprs group, although their slots
		// (8, 9 and 10) were counted before it. Registration order is free; only the index
		// constant ties a record to its slot.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isFail", Init.silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isId", Init.silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:inlinedStrategies", Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// StrategyExpr_c and StrategyExprs_c have their own counters. unparse and ast are
		// synthesized slots 0 and 1 on each, givenGenName is inherited slot 0, and index is
		// inherited slot 1, on StrategyExprs_c only.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr_c", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr_c", "silver:langutil:ast", Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr_c", "silver:compiler:extension:strategyattr:givenGenName", Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs_c", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs_c", "silver:langutil:ast", Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs_c", "silver:compiler:extension:strategyattr:givenGenName", Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs_c", "silver:compiler:extension:strategyattr:index", Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
		// StrategyQName gets one synthesized attribute, ast, in slot 0. Nothing in this class
		// counts an inherited attribute for it.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyQName", "silver:langutil:ast", Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:matchesFrame", Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// matchesFrame also occurs on QNameAttrOccur, a nonterminal of the core definition
		// grammar. Its slot came from that grammar's synthesized counter when this class loaded,
		// so its value depends on how many slots had been claimed before then.
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:extension:strategyattr:matchesFrame", Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:partialRefs", Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:outerAttr", Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:freeRecVars", Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarTotalEnv", Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarTotalNoEnvEnv", Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarNameEnv", Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// The slot for translation on MRuleList comes from the pattern-matching grammar's counter.
		// The equation under it is the one Lazy shared by both MRuleList productions in
		// initProductionAttributeDefinitions.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:strategyattr:translation", Init.silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:totalRefs", Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// Two occurrences on AttributeDclInfo, each with a slot from the env grammar's counter.
		// totalRefs here is a different slot from totalRefs on StrategyExpr, even though the
		// attribute name is the same.
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:liftedStrategyNames", Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:totalRefs", Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
	}

	// Despite its name, this method fills name tables for synthesized, inherited and local
	// attributes alike. It also allocates the decoration arrays for the two locals that are
	// decorated. Every index it uses was fixed by the static initializer, so the order of the
	// assignments here does not matter.
	private static void setupInheritedAttributes() {
		// Each name table maps a slot to a full attribute name. This entry fills synthesized slot
		// 0 of StrategyExpr, the same slot the unparse record in postInit names.
		NStrategyExpr.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:unparse";
		// A local's entry is the production's full name, then ":local:", then the local's full
		// name. The index comes from the production's own local counter, which for allBottomUp
		// ends at 1.
		PallBottomUp.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_88_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp] = "silver:compiler:extension:strategyattr:allBottomUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:88:2:recVarName";
		PallTopDown.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_98_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown] = "silver:compiler:extension:strategyattr:allTopDown:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:98:2:recVarName";
		// allTraversal has four locals at slots 0 to 3: sName, sTotal, childAccesses and
		// matchingChildren, numbered in the order their index fields are declared. Entries for one
		// production can be spread through this method, as the remaining allTraversal entries
		// further down show.
		PallTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:401:2:sName";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:attrRefName";
		PallTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_402_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:402:2:sTotal";
		// First inherited entry: env takes slot 0 of StrategyExpr's inherited table.
		NStrategyExpr.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:env";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:liftedStrategies";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:containsTraversal";
		// isOutermost fills inherited slot 1. Consumers of isOutermost read this slot; the head of
		// a traversal's list gets its value from an explicit false equation, not a copy.
		NStrategyExpr.occurs_inh[Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isOutermost";
		PallTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_413_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:413:2:childAccesses";
		NStrategyExpr.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:frame";
		PallTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_418_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:418:2:matchingChildren";
		// The two translation attributes sit in synthesized slots 4 and 5. The defaults for each
		// are installed in initProductionAttributeDefinitions.
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialTranslation";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalTranslation";
		PbottomUp.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_58_2_recVarName__ON__silver_compiler_extension_strategyattr_bottomUp] = "silver:compiler:extension:strategyattr:bottomUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:58:2:recVarName";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotal";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotalNoEnv";
		// StrategyExprs entries use the list's own counters. This is synthesized slot 0 of the
		// list, not of StrategyExpr.
		NStrategyExprs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:langutil:unparse";
		NStrategyExprs.occurs_syn[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:liftedStrategies";
		NStrategyExprs.occurs_syn[Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:attrRefNames";
		// givenInputElements is the one inherited attribute of StrategyExprs that the context-copy
		// loops in initProductionAttributeDefinitions do not include, so those loops never fill
		// its slot.
		NStrategyExprs.occurs_inh[Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:givenInputElements";
		// env is slot 1 on StrategyExprs, because givenInputElements already took slot 0. The copy
		// from a parent StrategyExpr therefore moves a value from slot 0 to slot 1.
		NStrategyExprs.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:definition:env:env";
		NStrategyExprs.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:definition:core:frame";
		NStrategyExprs.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:definition:core:grammarName";
		NStrategyExprs.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:definition:env:config";
		NStrategyExprs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:definition:flow:env:flowEnv";
		NStrategyExprs.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:definition:env:compiledGrammars";
		NStrategyExprs.occurs_inh[Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:outerAttr";
		NStrategyExprs.occurs_inh[Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:inlinedStrategies";
		NStrategyExprs.occurs_inh[Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:recVarNameEnv";
		NStrategyExprs.occurs_inh[Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:recVarTotalEnv";
		NStrategyExprs.occurs_inh[Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:recVarTotalNoEnvEnv";
		PdownUp.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_78_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp] = "silver:compiler:extension:strategyattr:downUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:78:2:recVarName";
		// errors is synthesized slot 8 of StrategyExpr. Its equations are CAerrors collections
		// whose bases are set in initProductionAttributeDefinitions.
		NStrategyExpr.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:errors";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isFail";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isId";
		NStrategyExpr.occurs_inh[Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:inlinedStrategies";
		Pinnermost.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_178_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost] = "silver:compiler:extension:strategyattr:innermost:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:178:2:recVarName";
		// nameRef has one local, attrDcl, at slot 0 of its own local table.
		PnameRef.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_900_2_attrDcl__ON__silver_compiler_extension_strategyattr_nameRef] = "silver:compiler:extension:strategyattr:nameRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:900:2:attrDcl";
		PonceBottomUp.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_148_2_recVarName__ON__silver_compiler_extension_strategyattr_onceBottomUp] = "silver:compiler:extension:strategyattr:onceBottomUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:148:2:recVarName";
		PonceDownUp.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_158_2_recVarName__ON__silver_compiler_extension_strategyattr_onceDownUp] = "silver:compiler:extension:strategyattr:onceDownUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:158:2:recVarName";
		PonceTopDown.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_143_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown] = "silver:compiler:extension:strategyattr:onceTopDown:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:143:2:recVarName";
		PoneTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_481_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:481:2:sName";
		PoneTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_482_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:482:2:sTotal";
		PoneTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:492:2:sBaseName";
		PoneTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:494:2:childAccesses";
		PoneTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:499:2:matchingChildren";
		NStrategyExpr.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:config";
		// The concrete-syntax nonterminal StrategyExpr_c gets unparse and ast, slots 0 and 1, in
		// its own tables.
		NStrategyExpr_c.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = "silver:langutil:unparse";
		NStrategyExpr_c.occurs_syn[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = "silver:langutil:ast";
		NStrategyExpr_c.occurs_inh[Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = "silver:compiler:extension:strategyattr:givenGenName";
		NStrategyExprs_c.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = "silver:langutil:unparse";
		NStrategyExprs_c.occurs_syn[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = "silver:langutil:ast";
		NStrategyExprs_c.occurs_inh[Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = "silver:compiler:extension:strategyattr:givenGenName";
		// index is inherited slot 1 of StrategyExprs_c. givenGenName takes slot 0 there.
		NStrategyExprs_c.occurs_inh[Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = "silver:compiler:extension:strategyattr:index";
		NStrategyQName.occurs_syn[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName] = "silver:langutil:ast";
		// partialRef has three locals: attrDclFound at slot 0, attrDcl at 1 and attrTypeScheme at
		// 2. totalRef repeats this layout in its own local table.
		PpartialRef.occurs_local[Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:attrDclFound";
		PpartialRef.occurs_local[Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:attrDcl";
		PpartialRef.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_948_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:948:2:attrTypeScheme";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:matchesFrame";
		// This entry goes into the core grammar's QNameAttrOccur array at a slot this grammar
		// claimed from that grammar's counter. The array must already be large enough for that
		// slot when this line runs, or the store fails with an index error.
		silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:extension:strategyattr:matchesFrame";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialRefs";
		// prodTraversal has three locals: numParams at slot 0, numArgs at 1 and childAccesses at
		// 2.
		PprodTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_584_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal] = "silver:compiler:extension:strategyattr:prodTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:584:2:numParams";
		PprodTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_585_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal] = "silver:compiler:extension:strategyattr:prodTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:585:2:numArgs";
		PprodTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_601_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal] = "silver:compiler:extension:strategyattr:prodTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:601:2:childAccesses";
		PrecComb.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_707_2_sName__ON__silver_compiler_extension_strategyattr_recComb] = "silver:compiler:extension:strategyattr:recComb:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:707:2:sName";
		NStrategyExpr.occurs_inh[Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:outerAttr";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:freeRecVars";
		PrecComb.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb] = "silver:compiler:extension:strategyattr:recComb:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:716:2:s2";
		// The local s2 of recComb is a StrategyExpr that receives inherited equations. Besides its
		// name it therefore gets one Lazy per inherited attribute of StrategyExpr, plus two arrays
		// with one entry per synthesized attribute.
		PrecComb.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb] = new common.Lazy[NStrategyExpr.num_inh_attrs];
		// Only the outer dimension is allocated here; each inner array starts as null.
		PrecComb.localTransInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb] = new common.Lazy[NStrategyExpr.num_syn_attrs][];
		// One entry per synthesized attribute of StrategyExpr, all null after allocation.
		PrecComb.localTransDecSites[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb] = new common.Lazy[NStrategyExpr.num_syn_attrs];
		NStrategyExpr.occurs_inh[Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarTotalEnv";
		NStrategyExpr.occurs_inh[Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarTotalNoEnvEnv";
		NStrategyExpr.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:grammarName";
		NStrategyExpr.occurs_inh[Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarNameEnv";
		PrecComb.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_733_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb] = "silver:compiler:extension:strategyattr:recComb:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:733:2:sTotal";
		Preduce.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_48_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce] = "silver:compiler:extension:strategyattr:reduce:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:48:2:recVarName";
		PrewriteRule.occurs_local[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:checkExpr";
		// Same layout for checkExpr, local slot 0 of rewriteRule. It is sized by the core
		// grammar's Expr counts because this local is an Expr, not a StrategyExpr.
		PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		PrewriteRule.localTransInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		PrewriteRule.localTransDecSites[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		NStrategyExpr.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:flow:env:flowEnv";
		NStrategyExpr.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:compiledGrammars";
		PrewriteRule.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_788_2_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:788:2:myFlow";
		PrewriteRule.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_789_2_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:789:2:myProds";
		PrewriteRule.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_790_2_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:790:2:myFlowGraph";
		PrewriteRule.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_800_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:800:2:res";
		// Writes this grammar's translation name into the pattern-matching grammar's MRuleList
		// table, at the slot claimed from that grammar's counter.
		silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[Init.silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:strategyattr:translation";
		Psequence.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:217:2:s2Name";
		Psequence.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:218:2:s2Total";
		Psequence.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:235:2:allInhs";
		Psequence.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_273_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:273:2:totalTrans";
		PsomeDownUp.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_138_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp] = "silver:compiler:extension:strategyattr:someDownUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:138:2:recVarName";
		PsomeTopDown.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_128_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown] = "silver:compiler:extension:strategyattr:someTopDown:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:128:2:recVarName";
		PsomeTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:401:2:sName";
		PsomeTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_402_2_sTotal__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:402:2:sTotal";
		PsomeTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_413_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:413:2:childAccesses";
		PsomeTraversal.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_418_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:418:2:matchingChildren";
		// strategyAttributeDcl has two locals: fwrd at slot 0 and fName at slot 1.
		PstrategyAttributeDcl.occurs_local[Init.silver_compiler_extension_strategyattr_Strategy_sv_36_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = "silver:compiler:extension:strategyattr:strategyAttributeDcl:local:silver:compiler:extension:strategyattr:Strategy_sv:36:2:fwrd";
		PstrategyAttributeDcl.occurs_local[Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = "silver:compiler:extension:strategyattr:strategyAttributeDcl:local:silver:compiler:extension:strategyattr:fName";
		NStrategyExpr.occurs_syn[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalRefs";
		PstrategyAttributionDcl.occurs_local[Init.silver_compiler_extension_strategyattr_Strategy_sv_87_2_atOccursDcl__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl] = "silver:compiler:extension:strategyattr:strategyAttributionDcl:local:silver:compiler:extension:strategyattr:Strategy_sv:87:2:atOccursDcl";
		// localErrors is slot 1 of strategyAttributionDcl, after atOccursDcl at 0. Its evaluator
		// is the collection object installed at the end of this method.
		PstrategyAttributionDcl.occurs_local[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl] = "silver:compiler:extension:strategyattr:strategyAttributionDcl:local:silver:compiler:extension:strategyattr:localErrors";
		PstrategyDcl.occurs_local[Init.silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl] = "silver:compiler:extension:strategyattr:strategyDcl:local:silver:compiler:extension:strategyattr:tyVar";
		// liftedStrategyNames and totalRefs on AttributeDclInfo take consecutive slots of the env
		// grammar's counter, so this entry and the next are one slot apart.
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:liftedStrategyNames";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:totalRefs";
		PtopDown.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_53_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown] = "silver:compiler:extension:strategyattr:topDown:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:53:2:recVarName";
		PtotalRef.occurs_local[Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_totalRef] = "silver:compiler:extension:strategyattr:totalRef:local:silver:compiler:extension:strategyattr:attrDclFound";
		PtotalRef.occurs_local[Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef] = "silver:compiler:extension:strategyattr:totalRef:local:silver:compiler:extension:strategyattr:attrDcl";
		PtotalRef.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_983_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef] = "silver:compiler:extension:strategyattr:totalRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:983:2:attrTypeScheme";
		PsomeBottomUp.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_118_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp] = "silver:compiler:extension:strategyattr:someBottomUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:118:2:recVarName";
		PallDownUp.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_108_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp] = "silver:compiler:extension:strategyattr:allDownUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:108:2:recVarName";
		// repeatS has one local, recVarName, at slot 0. The recVarName locals of the other
		// traversal helpers likewise each sit at slot 0 of their own production.
		PrepeatS.occurs_local[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_38_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS] = "silver:compiler:extension:strategyattr:repeatS:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:38:2:recVarName";
		// localErrors of strategyAttributionDcl is a collection local: the base list followed by
		// every contributed piece, in the order the pieces were added.
		PstrategyAttributionDcl.localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl] = new common.CollectionAttribute() {
			// Runs for each decorated strategyAttributionDcl node that demands localErrors. The
			// list is rebuilt from the base and pieces on every call; nothing here keeps the
			// result.
			public Object eval(common.DecoratedNode context) {
				final common.Lazy base = getBase();
				// The base Lazy must yield a list, because its value is cast to ConsCell after
				// being demanded. With no base, the result starts from nil.
				common.ConsCell result = base == null ? common.ConsCell.nil : (common.ConsCell) common.Util.demand(base.eval(context));
				for (int i = 0; i < getPieces().size(); i++) {
					// Worked case: base [e1] and pieces [e2] then [e3, e4] give [e1, e2, e3, e4].
					// Each append keeps the earlier cells in front, so contribution order is
					// preserved.
					result = common.AppendCell.append(result, getPieces().get(i).eval(context));
				}
				return result;
			}
		};
	}

	/**
	 * Registers this grammar's terminals, nonterminals and productions with RTTIManager, each
	 * production after its own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// The twenty-eight terminals of this grammar are registered through their singleton
		// objects before any nonterminal or production.
		RTTIManager.registerTerminal(TAllBottomUp_t.terminalton);
		RTTIManager.registerTerminal(TAllDownUp_t.terminalton);
		RTTIManager.registerTerminal(TAllTopDown_t.terminalton);
		RTTIManager.registerTerminal(TAll_t.terminalton);
		RTTIManager.registerTerminal(TChoice_t.terminalton);
		RTTIManager.registerTerminal(TDownUp_t.terminalton);
		RTTIManager.registerTerminal(TFail_t.terminalton);
		RTTIManager.registerTerminal(TId_t.terminalton);
		RTTIManager.registerTerminal(TInnermost_t.terminalton);
		RTTIManager.registerTerminal(TOnceBottomUp_t.terminalton);
		RTTIManager.registerTerminal(TOnceDownUp_t.terminalton);
		RTTIManager.registerTerminal(TOnceTopDown_t.terminalton);
		RTTIManager.registerTerminal(TOne_t.terminalton);
		RTTIManager.registerTerminal(TOutermost_t.terminalton);
		RTTIManager.registerTerminal(TPartial_kwd.terminalton);
		RTTIManager.registerTerminal(TPrintTerm_t.terminalton);
		RTTIManager.registerTerminal(TRec_t.terminalton);
		RTTIManager.registerTerminal(TReduce_t.terminalton);
		RTTIManager.registerTerminal(TRepeat_t.terminalton);
		RTTIManager.registerTerminal(TRule_t.terminalton);
		RTTIManager.registerTerminal(TSequence_t.terminalton);
		RTTIManager.registerTerminal(TSomeDownUp_t.terminalton);
		RTTIManager.registerTerminal(TSomeTopDown_t.terminalton);
		RTTIManager.registerTerminal(TSome_t.terminalton);
		RTTIManager.registerTerminal(TStrategyName_t.terminalton);
		RTTIManager.registerTerminal(TStrategy_kwd.terminalton);
		RTTIManager.registerTerminal(TTopDown_t.terminalton);
		RTTIManager.registerTerminal(TTry_t.terminalton);
		// Five nonterminals. The two _c ones carry the concrete-syntax attributes unparse and ast;
		// the other three carry the analysis attributes counted in the static initializer.
		RTTIManager.registerNonterminal(NStrategyExpr.nonterminalton);
		RTTIManager.registerNonterminal(NStrategyExpr_c.nonterminalton);
		RTTIManager.registerNonterminal(NStrategyExprs.nonterminalton);
		RTTIManager.registerNonterminal(NStrategyExprs_c.nonterminalton);
		RTTIManager.registerNonterminal(NStrategyQName.nonterminalton);
		// Each production installs its own equations first and is registered only afterwards. The
		// equations installed after this run of registrations go into the same static tables, so
		// registered productions still pick them up.
		PallBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallBottomUp.prodleton);
		PallDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallDownUp.prodleton);
		PallTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallTopDown.prodleton);
		PallTraversal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallTraversal.prodleton);
		PbottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbottomUp.prodleton);
		Pchoice.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pchoice.prodleton);
		PconsStrategyExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsStrategyExpr.prodleton);
		PdownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdownUp.prodleton);
		PerrorRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorRef.prodleton);
		Pfail.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pfail.prodleton);
		PhackExprType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PhackExprType.prodleton);
		Pid.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pid.prodleton);
		Pinlined.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pinlined.prodleton);
		Pinnermost.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pinnermost.prodleton);
		PnameRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnameRef.prodleton);
		PnilStrategyExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilStrategyExpr.prodleton);
		PonceBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceBottomUp.prodleton);
		PonceDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceDownUp.prodleton);
		PonceTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceTopDown.prodleton);
		PoneTraversal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoneTraversal.prodleton);
		Poutermost.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Poutermost.prodleton);
		// Productions named after a file and position are set up the same way as the named ones.
		// Nothing in this class counts a local for any of them.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.prodleton);
		PpartialRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpartialRef.prodleton);
		PpartialStrategyAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpartialStrategyAttributeDcl.prodleton);
		PprintTerm.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintTerm.prodleton);
		PprodTraversal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodTraversal.prodleton);
		PrecComb.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrecComb.prodleton);
		PrecVarRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrecVarRef.prodleton);
		Preduce.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Preduce.prodleton);
		PrepeatS.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrepeatS.prodleton);
		PrewriteRule.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrewriteRule.prodleton);
		Psequence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Psequence.prodleton);
		PsomeBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeBottomUp.prodleton);
		PsomeDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeDownUp.prodleton);
		PsomeTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeTopDown.prodleton);
		PsomeTraversal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeTraversal.prodleton);
		PstrategyAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyAttributeDcl.prodleton);
		PstrategyAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyAttributionDcl.prodleton);
		PstrategyDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyDcl.prodleton);
		PstrategyQNameCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyQNameCons.prodleton);
		PstrategyQNameOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyQNameOne.prodleton);
		PtopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtopDown.prodleton);
		PtotalRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtotalRef.prodleton);
		PtotalStrategyAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtotalStrategyAttributeDcl.prodleton);
		Ptry.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Ptry.prodleton);

		// allTopDown's recursion variable, installed here: genName + "_allTopDown_rec", so distinct
		// allTopDown nodes bind distinct names.
		PallTopDown.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_98_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// getTermThatWasDecorated yields the term behind context. The cast to AgenName
				// requires that term to carry the genName annotation; the annotation value is then
				// joined to the fixed suffix.
				return new common.StringCatter(((AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName(), new common.StringCatter("_allTopDown_rec"));
			}
		};

		// The rules of a rewrite rule, as abstract match rules whose results are wrapped in
		// silver:core:just, so the case expression of a rewrite rule yields a Maybe. This grammar
		// contributes the equation to both productions of MRuleList.
		{
			// One Lazy serves both MRuleList productions because it reads only matchRuleList
			// through context and never a child by index.
			final common.Lazy translation = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					final java.util.ArrayList<Object> rules = new java.util.ArrayList<Object>();
					// Walks matchRuleList cell by cell until nil, so the whole list is forced when
					// translation is demanded. An empty rule list gives an empty result.
					for (common.ConsCell c = (common.ConsCell) context.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList); !c.nil(); c = c.tail()) {
						// Each head is demanded and must be a matchRule node; any other value
						// fails the cast.
						final silver.compiler.extension.patternmatching.PmatchRule r = (silver.compiler.extension.patternmatching.PmatchRule) common.Util.demand(c.head());
						// The original rule's location is reused for the new rule and for the call
						// it builds, so positions reported later point at the rule as written.
						final silver.core.NLocation loc = r.getAnno_silver_core_location();
						// The pattern and condition are reused as the same lazy children. Only the
						// right-hand side changes: e becomes the call that mkStrFunctionInvocation
						// builds to silver:core:just, with e as its one argument. Example: pattern
						// p with body f(x) becomes pattern p with body silver:core:just(f(x)).
						rules.add(new silver.compiler.extension.patternmatching.PmatchRule(false, r.getChildLazy(silver.compiler.extension.patternmatching.PmatchRule.i_pl), r.getChildLazy(silver.compiler.extension.patternmatching.PmatchRule.i_cond),
							silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(context.getNode(), null), loc, new common.StringCatter("silver:core:just"), new common.ConsCell(r.getChildLazy(silver.compiler.extension.patternmatching.PmatchRule.i_e), common.ConsCell.nil)),
							loc));
					}
					// fromList keeps the ArrayList order, so the translated rules match the source
					// rules one to one.
					return common.ConsCell.fromList(rules);
				}
			};
			// Both productions receive the identical object, so a change to the equation is made
			// once, in the shared Lazy.
			silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList] = translation;
			silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList] = translation;
		}

		// What the aspect default production of StrategyExpr gives every production that does not
		// say otherwise: not a reference to a named attribute, and not total (with or without the
		// environment).
		NStrategyExpr.defaultSynthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			// Each evaluation builds a new nothing value. No child or inherited attribute is read,
			// so this default cannot fail.
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing(false);
			}
		};
		// Autoboxed to Boolean.FALSE. A production with no isTotal equation of its own is treated
		// as not total.
		NStrategyExpr.defaultSynthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// Same default for the environment-free variant, held in its own slot, 7.
		NStrategyExpr.defaultSynthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// A strategy that gives only a partial translation is made total at the frame's output type
		// (asTotal), and one that gives only a total translation is made partial (asPartial). Every
		// production defines at least one of the two, so the defaults never meet.
		NStrategyExpr.defaultSynthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			// Used only for productions without a totalTranslation of their own. It converts the
			// node's partial translation through asTotal, passing both arguments lazily.
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The Thunk delays the type lookup until asTotal asks for it. frame is decorated,
				// its signature is read and decorated, then the output element's typerep is read.
				// Each decoration supplies no inherited attributes (null arrays), so these
				// attributes must be computable without any.
				return PasTotal.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					}
				}), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		};
		NStrategyExpr.defaultSynthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// asPartial receives totalTranslation lazily. With the default above, a production
				// that defined neither attribute would have each default demand the other through
				// the node's own slots and never reach a value.
				return PasPartial.invoke(new common.OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		};
		// all(s) is total exactly when s is: it applies s to every child and fails only where s does.
		PallTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			// all(s) reads isTotal from its decorated child s. That child is decorated with the
			// context copied in at the end of this method, so the copy must be in place before the
			// value is demanded.
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PallTraversal.i_s).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// Same pass-through for the environment-free variant, read from the same child.
		PallTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PallTraversal.i_s).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// An inlined strategy is as total as the strategy it stands for, as its isTotal says.
		Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			// Reads the environment-free totality of the wrapped strategy, child s.
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(Pinlined.i_s).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// printTerm always succeeds, with or without the environment.
		PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			// Autoboxed Boolean.TRUE; no child or inherited attribute is read.
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		// A recursion variable's environment-free totality is what its binder recorded in
		// recVarTotalNoEnvEnv, as isTotal reads recVarTotalEnv.
		PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Looks up id's name in recVarTotalNoEnvEnv using String equality. The Maybe is
				// decorated with no inherited attributes and opened with fromJust, so the name has
				// to be bound there or evaluation fails. Example: if the environment maps r to
				// true, a reference to r yields true.
				return ((DecoratedNode) ((common.Decorable) silver.core.Plookup.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.childAsIsSynthesizedLazy(PrecVarRef.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
			}
		};
		// An attribute occurrence matches the frame when the attribute is found and occurs on the
		// nonterminal the occurrence is taken on (attrFor).
		silver.compiler.definition.core.PqNameAttrOccur.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
			// Installed on the core grammar's qNameAttrOccur production, at the slot this grammar
			// claimed from that grammar's QNameAttrOccur counter.
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// found is tested first and && short-circuits, so attrDcl, attrFor and the occurs
				// lookup are never touched for a name that was not found.
				return ((Boolean) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()
					&& !silver.compiler.definition.env.PgetOccursDcl.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((common.Decorable) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
						}
					}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						// attrFor is decorated with no inherited attributes before its typeName is
						// read.
						public final Object eval() {
							return ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
						}
					}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur)).nil();
			}
		};
		// Attribute declarations other than strategy attributes lift no strategies and refer to
		// no total strategy attributes.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			// Returns the shared nil cell without reading the node.
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Same empty default for totalRefs on AttributeDclInfo, in its own slot of that
		// nonterminal.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};

		// The propagated monoid attributes of StrategyExpr (partialRefs, totalRefs with ++;
		// containsTraversal with ||): a production that gives no base of its own gets
		// the values of its StrategyExpr children combined in child order, or the empty value when it
		// has none. Pieces that a production contributes itself are combined with this base.
		if (PallTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PallTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PallTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base is s's own partialRefs list, read strictly.
				return context.childDecorated(PallTraversal.i_s).synthesized(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		// Same two-step setup for choice, whose base joins both operands.
		if (Pchoice.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pchoice.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pchoice.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Only s1's list is forced here. s2's list comes as a lazy value that append
				// forces once the walk reaches past s1's cells. Example: s1 with [a] and s2 with
				// [b, c] give [a, b, c].
				return common.AppendCell.append((common.ConsCell) context.childDecorated(Pchoice.i_s1).synthesized(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(Pchoice.i_s2, Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		});
		// errorRef starts from an empty list. Any contributed pieces are appended after it.
		if (PerrorRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PerrorRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PerrorRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (Pfail.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pfail.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pfail.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (Pid.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pid.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pid.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		// inlined passes through the partialRefs of the strategy it wraps.
		if (Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(Pinlined.i_s).synthesized(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		if (PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PoneTraversal.i_s).synthesized(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		if (PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		// prodTraversal's base here is empty, so its partialRefs start from nil, not from the list
		// of its argument strategies.
		if (PprodTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PprodTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PprodTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		// recComb's base is its body's list, read strictly from child s.
		if (PrecComb.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PrecComb.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PrecComb.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PrecComb.i_s).synthesized(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		// A recursion-variable reference starts from an empty list.
		if (PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Same shape as choice: s1 is forced, s2 stays lazy. Example: s1 with [] and s2
				// with [t] give [t].
				return common.AppendCell.append((common.ConsCell) context.childDecorated(Psequence.i_s1).synthesized(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(Psequence.i_s2, Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		});
		if (PsomeTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PsomeTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PsomeTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PsomeTraversal.i_s).synthesized(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		// totalRef contributes no partial references through its base.
		if (PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		// The totalRefs blocks mirror the partialRefs blocks production by production, except that
		// partialRef takes the place of totalRef.
		if (PallTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PallTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PallTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PallTraversal.i_s).synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		if (Pchoice.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pchoice.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pchoice.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Example: s1 with [x] and s2 with [] give [x]. s2's list is demanded only when
				// the walk gets past x.
				return common.AppendCell.append((common.ConsCell) context.childDecorated(Pchoice.i_s1).synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(Pchoice.i_s2, Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		});
		if (PerrorRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PerrorRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PerrorRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (Pfail.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pfail.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pfail.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (Pid.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pid.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pid.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(Pinlined.i_s).synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		if (PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PoneTraversal.i_s).synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		// partialRef contributes no total references through its base.
		if (PpartialRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PpartialRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PpartialRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (PprodTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PprodTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PprodTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (PrecComb.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PrecComb.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PrecComb.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PrecComb.i_s).synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		if (PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Same shape as the choice block: s1 is forced, s2 stays lazy. Example: s1 with
				// [p] and s2 with [q] give [p, q].
				return common.AppendCell.append((common.ConsCell) context.childDecorated(Psequence.i_s1).synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(Psequence.i_s2, Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		});
		if (PsomeTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PsomeTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PsomeTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PsomeTraversal.i_s).synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		// containsTraversal is combined with ||. Its bases are booleans, so the slot holds a
		// CAcontainsTraversal instead of a list collection.
		if (Pchoice.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pchoice.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pchoice.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// || short-circuits, so s2's containsTraversal is never computed when s1's is
				// true. Example: s1 true gives true without touching s2; s1 false with s2 true
				// gives true.
				return ((Boolean) context.childDecorated(Pchoice.i_s1).synthesized(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() || ((Boolean) context.childDecorated(Pchoice.i_s2).synthesized(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue();
			}
		});
		// Leaves such as errorRef start from false. Under || only a true piece could make the
		// result true.
		if (PerrorRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PerrorRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PerrorRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		});
		if (Pfail.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pfail.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pfail.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		});
		if (Pid.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pid.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pid.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		});
		// inlined passes through the wrapped strategy's flag.
		if (Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Pinlined.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(Pinlined.i_s).synthesized(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		if (PpartialRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PpartialRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PpartialRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		});
		if (PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PprintTerm.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		});
		// recComb takes its body's flag from child s.
		if (PrecComb.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PrecComb.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PrecComb.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(PrecComb.i_s).synthesized(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		if (PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PrecVarRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		});
		if (PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		});
		if (Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Same short-circuit as choice: s2 is read only when s1 gives false.
				return ((Boolean) context.childDecorated(Psequence.i_s1).synthesized(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() || ((Boolean) context.childDecorated(Psequence.i_s2).synthesized(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue();
			}
		});
		// totalRef starts from false, as partialRef does.
		if (PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		});
		// errors of strategy expressions: those of the strategies inside, in order.
		if (silver.compiler.extension.strategyattr.Pfail.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			// The errors slots use CAerrors from langutil. fail, id, printTerm and recVarRef start
			// from an empty list.
			silver.compiler.extension.strategyattr.Pfail.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.Pfail.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}});
		if (silver.compiler.extension.strategyattr.Pid.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.Pid.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.Pid.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}});
		if (silver.compiler.extension.strategyattr.PprintTerm.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.PprintTerm.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.PprintTerm.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}});
		if (silver.compiler.extension.strategyattr.PrecVarRef.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.PrecVarRef.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.PrecVarRef.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}});
		// choice's errors base joins both operands' errors.
		if (silver.compiler.extension.strategyattr.Pchoice.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.Pchoice.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.Pchoice.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// A list Semigroup instance is built anew on each evaluation, and its append receives
			// both children's errors lazily. The result lists s1's errors before s2's. Example: s1
			// with [m1] and s2 with [m2, m3] give [m1, m2, m3].
			return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.extension.strategyattr.Pchoice.i_s1, silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(silver.compiler.extension.strategyattr.Pchoice.i_s2, silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
		}});
		if (silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Same join for sequence, with s1's errors first.
			return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.extension.strategyattr.Psequence.i_s1, silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(silver.compiler.extension.strategyattr.Psequence.i_s2, silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
		}});
		if (silver.compiler.extension.strategyattr.PallTraversal.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.PallTraversal.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.PallTraversal.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The traversals pass through the errors of their operand s, read strictly.
			return context.childDecorated(silver.compiler.extension.strategyattr.PallTraversal.i_s).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}});
		if (silver.compiler.extension.strategyattr.PoneTraversal.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.PoneTraversal.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.PoneTraversal.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.extension.strategyattr.PoneTraversal.i_s).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}});
		if (silver.compiler.extension.strategyattr.PsomeTraversal.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.PsomeTraversal.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.PsomeTraversal.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.extension.strategyattr.PsomeTraversal.i_s).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}});
		// recComb reports its body's errors.
		if (silver.compiler.extension.strategyattr.PrecComb.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.PrecComb.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.PrecComb.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.extension.strategyattr.PrecComb.i_s).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}});
		// inlined reports the errors of the strategy it wraps.
		if (silver.compiler.extension.strategyattr.Pinlined.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.Pinlined.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute) silver.compiler.extension.strategyattr.Pinlined.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.extension.strategyattr.Pinlined.i_s).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}});

		// A strategy is decorated in the context of the strategy it is part of: each combinator hands
		// its strategy children its own env, frame, grammarName, config, flowEnv, compiledGrammars,
		// outerAttr, inlinedStrategies and recursion environments, except where it defines one itself
		// (isOutermost in all of them, inlinedStrategies in inlined, the recursion environments in
		// recComb; those equations are installed above, so their slots are no longer empty here).
		{
			// Slot numbers of the eleven context attributes on StrategyExpr. With this class's
			// counts they are env 0, frame 2, grammarName 8, config 4, flowEnv 10,
			// compiledGrammars 11, outerAttr 5, inlinedStrategies 3, recVarNameEnv 9,
			// recVarTotalEnv 6 and recVarTotalNoEnvEnv 7; isOutermost, slot 1, is left out.
			// Swapping two entries here or in contextL would send one attribute's value into
			// another's slot.
			final int[] contextS = {
				Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr };
			// The same attributes on a traversal's list of strategies, in the same order.
			final int[] contextL = {
				Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs,
				Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs };
			// Nine child tables, one per StrategyExpr child of the unary and binary combinators.
			// Each is that child's array of inherited equations, indexed by the child's inherited
			// slot.
			for (final common.Lazy[] child : new common.Lazy[][] {
					PallTraversal.childInheritedAttributes[PallTraversal.i_s],
					PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s],
					PoneTraversal.childInheritedAttributes[PoneTraversal.i_s],
					Pchoice.childInheritedAttributes[Pchoice.i_s1],
					Pchoice.childInheritedAttributes[Pchoice.i_s2],
					Psequence.childInheritedAttributes[Psequence.i_s1],
					Psequence.childInheritedAttributes[Psequence.i_s2],
					Pinlined.childInheritedAttributes[Pinlined.i_s],
					PrecComb.childInheritedAttributes[PrecComb.i_s] }) {
				for (final int slot : contextS) {
					// The test reads each slot once, during init. An equation stored into the same
					// slot after this loop would replace the copy.
					if (child[slot] == null) {
						// inheritedSame takes the parent's slot. Here parent and child are both
						// StrategyExpr, so one number serves on both sides: env, slot 0, goes from
						// the parent's slot 0 into the child's slot 0.
						child[slot] = silver.compiler.definition.core.Init.inheritedSame(slot);
					}
				}
			}
			// traverse prod(s1, ..., sn): the list, and each of its items, get the traversal's context.
			for (int i = 0; i < contextS.length; i++) {
				// The list child is StrategyExprs, so the slot written is contextL[i], while the
				// value comes from the parent's StrategyExpr slot contextS[i]. With this class's
				// counts, env goes from parent slot 0 to list slot 1. These three writes overwrite
				// the slots without a null test.
				PprodTraversal.childInheritedAttributes[PprodTraversal.i_s][contextL[i]] = silver.compiler.definition.core.Init.inheritedSame(contextS[i]);
				// Going down the list, the parent is consStrategyExpr, a StrategyExprs node. The
				// head's StrategyExpr slot contextS[i] therefore reads the parent's list slot
				// contextL[i]: env moves from list slot 1 into head slot 0.
				PconsStrategyExpr.childInheritedAttributes[PconsStrategyExpr.i_h][contextS[i]] = silver.compiler.definition.core.Init.inheritedSame(contextL[i]);
				// The tail is again StrategyExprs, so list slot feeds list slot (env 1 to 1), and
				// the copy reaches every item however long the list is.
				PconsStrategyExpr.childInheritedAttributes[PconsStrategyExpr.i_t][contextL[i]] = silver.compiler.definition.core.Init.inheritedSame(contextL[i]);
			}
			// An item of a production traversal is an argument of the traversal, never the outermost
			// strategy (as the operand of all, some and one is not).
			PconsStrategyExpr.childInheritedAttributes[PconsStrategyExpr.i_h][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					return false;
				}
			};
			// The names a strategy looks up (the traversed production, the referenced attribute) are
			// looked up in the strategy's env.
			PprodTraversal.childInheritedAttributes[PprodTraversal.i_prod][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			// partialRef's attribute name is looked up in the strategy's env: the QNameAttrOccur
			// child's env slot, in the core grammar's numbering, reads StrategyExpr env slot 0.
			PpartialRef.childInheritedAttributes[PpartialRef.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			// totalRef gets the same env copy for its attribute name.
			PtotalRef.childInheritedAttributes[PtotalRef.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			// A rewrite rule's type is read (typerep, unparse) in the rule's own context.
			PrewriteRule.childInheritedAttributes[PrewriteRule.i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			// The type child also gets grammarName, config and flowEnv from the rule's node. Each
			// target slot is in the type-syntax grammar's numbering, and each value comes from
			// StrategyExpr's own slot for that attribute.
			PrewriteRule.childInheritedAttributes[PrewriteRule.i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			PrewriteRule.childInheritedAttributes[PrewriteRule.i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			PrewriteRule.childInheritedAttributes[PrewriteRule.i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
	}


	/**
	 * Counters sizing the attribute tables. Nonterminal and production classes read them when they
	 * load, so they reach their final value in the static initializer below first.
	 */
	public static int count_inh__ON__StrategyExpr = 0;
	// Ends at 15 once the static initializer has run. unparse, attrRefName, liftedStrategies,
	// containsTraversal, partialTranslation, totalTranslation, isTotal, isTotalNoEnv, errors,
	// isFail, isId, matchesFrame, partialRefs, freeRecVars and totalRefs take slots 0 to 14, in
	// the order their index fields are declared. The inherited counter above ends at 12.
	public static int count_syn__ON__StrategyExpr = 0;
	public static int count_inh__ON__StrategyExpr_c = 0;
	public static int count_syn__ON__StrategyExpr_c = 0;
	// Ends at 12: givenInputElements at slot 0, then the eleven context attributes at slots 1 to
	// 11.
	public static int count_inh__ON__StrategyExprs = 0;
	// Ends at 3: unparse, liftedStrategies and attrRefNames.
	public static int count_syn__ON__StrategyExprs = 0;
	// Ends at 2: givenGenName at slot 0 and index at slot 1.
	public static int count_inh__ON__StrategyExprs_c = 0;
	public static int count_syn__ON__StrategyExprs_c = 0;
	// No index field in this class increments this counter, so StrategyQName gets no inherited
	// slots here.
	public static int count_inh__ON__StrategyQName = 0;
	public static int count_syn__ON__StrategyQName = 0;
	// Each production numbers its own locals from 0. One counter per production keeps their local
	// tables independent.
	public static int count_local__ON__silver_compiler_extension_strategyattr_allBottomUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_allDownUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_allTopDown = 0;
	// Ends at 4: sName, sTotal, childAccesses and matchingChildren.
	public static int count_local__ON__silver_compiler_extension_strategyattr_allTraversal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_bottomUp = 0;
	// Nothing in this class increments the counters for choice, consStrategyExpr, errorRef, fail,
	// hackExprType, id, inlined, nilStrategyExpr or outermost, so they stay 0 here.
	public static int count_local__ON__silver_compiler_extension_strategyattr_choice = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_consStrategyExpr = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_downUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_errorRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_fail = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_hackExprType = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_id = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_inlined = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_innermost = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_nameRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_nilStrategyExpr = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_onceBottomUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_onceDownUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_onceTopDown = 0;
	// Ends at 5: sName, sTotal, sBaseName, childAccesses and matchingChildren.
	public static int count_local__ON__silver_compiler_extension_strategyattr_oneTraversal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_outermost = 0;
	// The counters for the productions named after a file and position stay 0 in this class.
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_partialRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_partialStrategyAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_printTerm = 0;
	// Ends at 3: numParams, numArgs and childAccesses.
	public static int count_local__ON__silver_compiler_extension_strategyattr_prodTraversal = 0;
	// Ends at 3: sName at 0, s2 at 1 and sTotal at 2. s2 is the local given decoration arrays in
	// setupInheritedAttributes.
	public static int count_local__ON__silver_compiler_extension_strategyattr_recComb = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_recVarRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_reduce = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_repeatS = 0;
	// Ends at 5: checkExpr at 0, then myFlow, myProds, myFlowGraph and res at 1 to 4.
	public static int count_local__ON__silver_compiler_extension_strategyattr_rewriteRule = 0;
	// Ends at 4: s2Name, s2Total, allInhs and totalTrans.
	public static int count_local__ON__silver_compiler_extension_strategyattr_sequence = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_someBottomUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_someDownUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_someTopDown = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_someTraversal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = 0;
	// Ends at 2: atOccursDcl at 0 and localErrors at 1.
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyQNameCons = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyQNameOne = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_topDown = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_totalRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_totalStrategyAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_try = 0;
	// asPartial, asTotal, attrIsTotal, attrMatchesChild and attrMatchesFrame have counters too,
	// but no index field in this class increments them.
	public static int count_local__ON__silver_compiler_extension_strategyattr_asPartial = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_asTotal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_attrMatchesChild = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_attrMatchesFrame = 0;

	// Each index field takes the current counter value, then bumps the counter, in textual order.
	// The counters must be declared above these fields, because reading a static field declared
	// later by its simple name does not compile. Reordering two fields that share a counter swaps
	// their slots, and with them the table entries and equations they address.
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_88_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp = count_local__ON__silver_compiler_extension_strategyattr_allBottomUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_98_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown = count_local__ON__silver_compiler_extension_strategyattr_allTopDown++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	// Slot 1: unparse above took 0.
	public static final int silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_402_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	// First inherited attribute counted, so env holds slot 0 of StrategyExpr's inherited table.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	// Inherited slot 1. isOutermost is left out of contextS, so the copy loops never fill it.
	public static final int silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_413_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_418_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_58_2_recVarName__ON__silver_compiler_extension_strategyattr_bottomUp = count_local__ON__silver_compiler_extension_strategyattr_bottomUp++;
	public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_78_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp = count_local__ON__silver_compiler_extension_strategyattr_downUp++;
	// Synthesized slot 8, after the eight attributes counted above.
	public static final int silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_178_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost = count_local__ON__silver_compiler_extension_strategyattr_innermost++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_900_2_attrDcl__ON__silver_compiler_extension_strategyattr_nameRef = count_local__ON__silver_compiler_extension_strategyattr_nameRef++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_148_2_recVarName__ON__silver_compiler_extension_strategyattr_onceBottomUp = count_local__ON__silver_compiler_extension_strategyattr_onceBottomUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_158_2_recVarName__ON__silver_compiler_extension_strategyattr_onceDownUp = count_local__ON__silver_compiler_extension_strategyattr_onceDownUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_143_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown = count_local__ON__silver_compiler_extension_strategyattr_onceTopDown++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_481_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_482_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_492_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c = count_syn__ON__StrategyExpr_c++;
	public static final int silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c = count_syn__ON__StrategyExpr_c++;
	public static final int silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c = count_inh__ON__StrategyExpr_c++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c = count_syn__ON__StrategyExprs_c++;
	public static final int silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c = count_syn__ON__StrategyExprs_c++;
	public static final int silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c = count_inh__ON__StrategyExprs_c++;
	public static final int silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c = count_inh__ON__StrategyExprs_c++;
	public static final int silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName = count_syn__ON__StrategyQName++;
	public static final int silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
	public static final int silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_948_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
	public static final int silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	// Claims the next slot from the core definition grammar's QNameAttrOccur counter. Reading that
	// field initializes that grammar's Init class if it has not been initialized yet, and the
	// value received depends on how many slots had been taken before.
	public static final int silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur = silver.compiler.definition.core.Init.count_syn__ON__QNameAttrOccur++;
	// Synthesized slot 12 of StrategyExpr.
	public static final int silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_584_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal = count_local__ON__silver_compiler_extension_strategyattr_prodTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_585_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal = count_local__ON__silver_compiler_extension_strategyattr_prodTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_601_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal = count_local__ON__silver_compiler_extension_strategyattr_prodTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_707_2_sName__ON__silver_compiler_extension_strategyattr_recComb = count_local__ON__silver_compiler_extension_strategyattr_recComb++;
	public static final int silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	// Local slot 1 of recComb, after sName at 0.
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb = count_local__ON__silver_compiler_extension_strategyattr_recComb++;
	public static final int silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_733_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb = count_local__ON__silver_compiler_extension_strategyattr_recComb++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_48_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce = count_local__ON__silver_compiler_extension_strategyattr_reduce++;
	// Local slot 0 of rewriteRule; the four further rewriteRule locals follow at 1 to 4.
	public static final int silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_788_2_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_789_2_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_790_2_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_800_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	// Slot taken from the pattern-matching grammar's MRuleList counter. The shared translation
	// Lazy is stored under it on both MRuleList productions.
	public static final int silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_273_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_138_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp = count_local__ON__silver_compiler_extension_strategyattr_someDownUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_128_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown = count_local__ON__silver_compiler_extension_strategyattr_someTopDown++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_402_2_sTotal__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_413_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_418_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_Strategy_sv_36_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl++;
	public static final int silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl++;
	// Synthesized slot 14, the last of StrategyExpr in this class, which leaves the counter at 15.
	public static final int silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_Strategy_sv_87_2_atOccursDcl__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl++;
	public static final int silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl++;
	public static final int silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyDcl++;
	// Two consecutive increments of the env grammar's AttributeDclInfo counter, so totalRefs, on
	// the next field, is one more than liftedStrategyNames.
	public static final int silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_53_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown = count_local__ON__silver_compiler_extension_strategyattr_topDown++;
	public static final int silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_totalRef = count_local__ON__silver_compiler_extension_strategyattr_totalRef++;
	public static final int silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef = count_local__ON__silver_compiler_extension_strategyattr_totalRef++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_983_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef = count_local__ON__silver_compiler_extension_strategyattr_totalRef++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_118_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp = count_local__ON__silver_compiler_extension_strategyattr_someBottomUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_108_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp = count_local__ON__silver_compiler_extension_strategyattr_allDownUp++;
	// Local slot 0 of repeatS, the last local counted in this class.
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_38_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS = count_local__ON__silver_compiler_extension_strategyattr_repeatS++;

	// Declared after the StrategyExpr group. givenInputElements, counted earlier, already holds
	// slot 0, so env takes slot 1 and the eleven fields run to slot 11, in the order contextL
	// lists them.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	// Slot 11, the last, which leaves count_inh__ON__StrategyExprs at 12.
	public static final int silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;

	// A static field named context. Inside each eval method in this class, the parameter of the
	// same name shadows it.
	static final DecoratedNode context = TopNode.singleton;
}
