/*
 * Sets up the pattern-matching grammar in three phases, initAllStatics, init and postInit. Each
 * phase is guarded by its own flag and runs the same phase of its dependencies. init fills the
 * name tables for attribute slots, runs the dependencies' init, and then installs equations and
 * registers terminals, nonterminals and productions. postInit registers which attribute occurs on
 * which nonterminal. Slot indices are handed out at class load by post-incrementing counters,
 * giving each nonterminal or function consecutive indices from zero. The equations installed here
 * also carry the core of case-expression compilation: binding variable patterns, handling guards,
 * and chaining rule groups through let-bound failure names.
 */
package silver.compiler.extension.patternmatching;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Initialization for this grammar: static setup, attribute wiring and registration, then the
 * run-time occurs table. Each phase first runs the same phase of the grammars this one uses.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {

	// Each flag is set on the first entry to its phase, so any later call of that phase returns at
	// once.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// The flag is set before the dependencies are visited, so a cycle of grammars that reaches back
	// here returns at once.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// The dependencies are visited in a fixed order, from silver.core through
		// silver.compiler.definition.env. init and postInit repeat the same order.
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		// The flag is set on entry, so a grammar cycle that calls back into init during the
		// dependency calls below returns before this grammar's equations exist.
		init = true;
		// Name tables and local arrays are filled first, before any production code reads them.
		setupInheritedAttributes();
		// The dependencies initialize after this grammar's name tables are filled but before its
		// equations go in. Some equations below use their slots, such as the QName env and config
		// slots of the core grammar.
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.langutil.Init.init();
		silver.util.treeset.Init.init();
		silver.compiler.definition.env.Init.init();
		init();
		// Equations go in after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		// As in init, the flag is set first so that a call reaching back through a dependency
		// returns immediately.
		postInit = true;
		// The dependencies register their occurs entries before this grammar registers its own.
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treeset.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		postInit();
		// Records which attribute occurs on which nonterminal, keyed by full names.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:AbstractMatchRule", "silver:compiler:extension:patternmatching:headPattern", Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternSortKey", Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:patternmatching:matchRuleList", Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
		// Attributes declared in other grammars, such as langutil's unparse and errors or env's
		// env and config, are registered here too, because their slots on this grammar's
		// nonterminals are counted by this class.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:patternmatching:matchRulePatternSize", Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternVars", Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternSubPatternList", Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternNamedSubPatternList", Init.silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternIsVariable", Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternVariableName", Init.silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:isPrimitivePattern", Init.silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:isBoolPattern", Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:isListPattern", Init.silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternVarEnv", Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:patternmatching:matchRuleList", Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:patternmatching:matchRulePatternSize", Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternVarEnv", Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternVars", Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternList", Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:core:freeVars", Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:extension:patternmatching:patternVars", Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:extension:patternmatching:namedPatternList", Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:extension:patternmatching:patternVars", Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:extension:patternmatching:patternVarEnv", Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:extension:patternmatching:patternVarEnv", Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:extension:patternmatching:namedPatternList", Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		// patternTypeName was the last Pattern slot counted, number 11, and it is the last one
		// registered.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternTypeName", Init.silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern);
	}

	// Fills the name tables so that each slot index maps back to its full attribute name.
	// Synthesized attributes go to occurs_syn, inherited ones to occurs_inh, and function and
	// production locals to occurs_local.
	private static void setupInheritedAttributes() {
		// occurs_syn is indexed by the slot number. Here that is slot 0 of AbstractMatchRule.
		NAbstractMatchRule.occurs_syn[Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = "silver:compiler:extension:patternmatching:headPattern";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternSortKey";
		NMRuleList.occurs_syn[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:patternmatching:matchRuleList";
		NMRuleList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:langutil:unparse";
		// Inherited and synthesized slots are numbered separately. On MRuleList, env is inherited
		// slot 0 while matchRuleList is synthesized slot 0, so the same index means different
		// attributes depending on the table.
		NMRuleList.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:env:env";
		NMRuleList.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:env:config";
		NMRuleList.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:core:frame";
		NMRuleList.occurs_inh[Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:patternmatching:matchRulePatternSize";
		NMRuleList.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:langutil:errors";
		// A local's full name begins with the function's full name and ':local:', followed by the
		// local's own qualified text as it stands.
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_577_2_numPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:577:2:numPatts";
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_573_2_allSameLen__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:573:2:allSameLen";
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_587_2_isBoolPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:587:2:isBoolPatts";
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_603_2_boolComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:603:2:boolComp";
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_590_2_isListPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:590:2:isListPatts";
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_604_2_listComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:604:2:listComp";
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_584_2_isPrimPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:584:2:isPrimPatts";
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_606_2_primComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:606:2:primComp";
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:570:2:consGroup";
		PcheckCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_605_2_ntComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:605:2:ntComp";
		// The local slots of checkListCompleteness follow declaration order among the index
		// initializers: foundVar 0, subcallResult 1, foundNil 2, foundCons 3 and numPatts 4.
		PcheckListCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_844_2_foundVar__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:844:2:foundVar";
		PcheckListCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_860_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:860:2:subcallResult";
		PcheckListCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_842_2_foundNil__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:842:2:foundNil";
		PcheckListCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_843_2_foundCons__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:843:2:foundCons";
		PcheckListCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_840_2_numPatts__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:840:2:numPatts";
		PcheckPrimitiveCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_761_2_subcall__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness] = "silver:compiler:extension:patternmatching:checkPrimitiveCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:761:2:subcall";
		PcheckPrimitiveCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_744_2_firstPattMissing__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness] = "silver:compiler:extension:patternmatching:checkPrimitiveCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:744:2:firstPattMissing";
		PcheckPrimitiveCompleteness.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_746_2_numPatts__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness] = "silver:compiler:extension:patternmatching:checkPrimitiveCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:746:2:numPatts";
		// compileCaseExpr's three locals are named here. Their equations are installed at the end
		// of initProductionAttributeDefinitions.
		PcompileCaseExpr.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_296_2_anyEmptyRules__ON__silver_compiler_extension_patternmatching_compileCaseExpr] = "silver:compiler:extension:patternmatching:compileCaseExpr:local:silver:compiler:extension:patternmatching:Case_sv:296:2:anyEmptyRules";
		PcompileCaseExpr.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_304_2_finalStep__ON__silver_compiler_extension_patternmatching_compileCaseExpr] = "silver:compiler:extension:patternmatching:compileCaseExpr:local:silver:compiler:extension:patternmatching:Case_sv:304:2:finalStep";
		PcompileCaseExpr.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_292_2_compiledGroups__ON__silver_compiler_extension_patternmatching_compileCaseExpr] = "silver:compiler:extension:patternmatching:compileCaseExpr:local:silver:compiler:extension:patternmatching:Case_sv:292:2:compiledGroups";
		// compilePatternGroups has a single local, so bindFailName is slot 0.
		PcompilePatternGroups.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_382_2_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups] = "silver:compiler:extension:patternmatching:compilePatternGroups:local:silver:compiler:extension:patternmatching:Case_sv:382:2:bindFailName";
		NPattern.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:langutil:unparse";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternVars";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternSubPatternList";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternNamedSubPatternList";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternIsVariable";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternVariableName";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:isPrimitivePattern";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:isBoolPattern";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:isListPattern";
		NPattern.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:langutil:errors";
		// Pattern's inherited slots run env 0, config 1, frame 2 and patternVarEnv 3. The guard
		// pattern in finalStep fills two of them through populateInh.
		NPattern.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:env:env";
		NPattern.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:env:config";
		NPattern.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:core:frame";
		NPattern.occurs_inh[Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternVarEnv";
		PgeneratePrimitiveMissingPattern.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern:local:silver:compiler:extension:patternmatching:Case_sv:689:2:ints";
		PgeneratePrimitiveMissingPattern.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern:local:silver:compiler:extension:patternmatching:Case_sv:695:2:flts";
		PgeneratePrimitiveMissingPattern.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern:local:silver:compiler:extension:patternmatching:Case_sv:701:2:strs";
		NMatchRule.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:langutil:unparse";
		NMatchRule.occurs_syn[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:patternmatching:matchRuleList";
		NMatchRule.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:env:env";
		NMatchRule.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:env:config";
		NMatchRule.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:core:frame";
		NMatchRule.occurs_inh[Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:patternmatching:matchRulePatternSize";
		NPatternList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:langutil:unparse";
		NPatternList.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:definition:env:env";
		NPatternList.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:definition:env:config";
		NPatternList.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:definition:core:frame";
		NPatternList.occurs_inh[Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternVarEnv";
		NPatternList.occurs_syn[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternVars";
		NMatchRule.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:langutil:errors";
		NPatternList.occurs_syn[Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternList";
		NPatternList.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:langutil:errors";
		NMatchRule.occurs_syn[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:core:freeVars";
		NNamedPattern.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:langutil:unparse";
		NNamedPattern.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:langutil:errors";
		NNamedPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:extension:patternmatching:patternVars";
		NNamedPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:extension:patternmatching:namedPatternList";
		NNamedPatternList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:langutil:unparse";
		NNamedPatternList.occurs_syn[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:extension:patternmatching:patternVars";
		NNamedPattern.occurs_inh[Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:extension:patternmatching:patternVarEnv";
		NNamedPatternList.occurs_inh[Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:extension:patternmatching:patternVarEnv";
		NNamedPattern.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:definition:env:env";
		NNamedPattern.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:definition:env:config";
		NNamedPattern.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:definition:core:frame";
		NNamedPatternList.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:definition:env:env";
		NNamedPatternList.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:definition:env:config";
		NNamedPatternList.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:definition:core:frame";
		NNamedPatternList.occurs_syn[Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:extension:patternmatching:namedPatternList";
		// parms is the only local of prodAppPattern_named, so it is slot 0.
		PprodAppPattern_named.occurs_local[Init.silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named] = "silver:compiler:extension:patternmatching:prodAppPattern_named:local:silver:compiler:extension:patternmatching:PatternTypes_sv:75:2:parms";
		NPattern.occurs_syn[Init.silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternTypeName";
		// checkAllProdGroupsComplete's locals take slots by declaration order: hdComplete 0,
		// hdProdPatt 1 and numChildren 2.
		PcheckAllProdGroupsComplete.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_988_2_hdComplete__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete] = "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete:local:silver:compiler:extension:patternmatching:Case_sv:988:2:hdComplete";
		PcheckAllProdGroupsComplete.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_976_2_hdProdPatt__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete] = "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete:local:silver:compiler:extension:patternmatching:Case_sv:976:2:hdProdPatt";
		PcheckAllProdGroupsComplete.occurs_local[Init.silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete] = "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete:local:silver:compiler:extension:patternmatching:Case_sv:977:2:numChildren";
	}

	/**
	 * Registers this grammar's terminals, nonterminals and productions with RTTIManager, each
	 * production after its own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// Terminals are registered first, then nonterminals, then productions, each with its
		// singleton.
		RTTIManager.registerTerminal(TArrow_kwd.terminalton);
		RTTIManager.registerTerminal(TCase_kwd.terminalton);
		RTTIManager.registerTerminal(TOf_kwd.terminalton);
		RTTIManager.registerTerminal(TOpt_Vbar_t.terminalton);
		RTTIManager.registerTerminal(TVbar_kwd.terminalton);
		RTTIManager.registerTerminal(TWhen_kwd.terminalton);
		// The registered nonterminals are the same seven whose attribute counters appear at the
		// bottom of this class.
		RTTIManager.registerNonterminal(NAbstractMatchRule.nonterminalton);
		RTTIManager.registerNonterminal(NMRuleList.nonterminalton);
		RTTIManager.registerNonterminal(NMatchRule.nonterminalton);
		RTTIManager.registerNonterminal(NNamedPattern.nonterminalton);
		RTTIManager.registerNonterminal(NNamedPatternList.nonterminalton);
		RTTIManager.registerNonterminal(NPattern.nonterminalton);
		RTTIManager.registerNonterminal(NPatternList.nonterminalton);
		// For each production, its equations are installed before the production is registered.
		PcaseExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcaseExpr.prodleton);
		PcaseExpr_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcaseExpr_c.prodleton);
		PconsListPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsListPattern.prodleton);
		PerrorPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorPattern.prodleton);
		PmRuleList_cons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmRuleList_cons.prodleton);
		PmRuleList_one.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmRuleList_one.prodleton);
		PmatchRule.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRule.prodleton);
		PmatchRuleWhenMatches_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRuleWhenMatches_c.prodleton);
		PmatchRuleWhen_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRuleWhen_c.prodleton);
		PmatchRule_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRule_c.prodleton);
		PnamedPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedPattern.prodleton);
		PnamedPatternList_more.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedPatternList_more.prodleton);
		PnamedPatternList_nil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedPatternList_nil.prodleton);
		PnamedPatternList_one.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedPatternList_one.prodleton);
		PnestedPatterns.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnestedPatterns.prodleton);
		PnilListPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilListPattern.prodleton);
		PpatternList_more.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpatternList_more.prodleton);
		PpatternList_nil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpatternList_nil.prodleton);
		PpatternList_one.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpatternList_one.prodleton);
		PpatternList_snoc.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpatternList_snoc.prodleton);
		PprodAppPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodAppPattern.prodleton);
		PprodAppPattern_named.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodAppPattern_named.prodleton);
		PpropAppPattern_onlyNamed.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropAppPattern_onlyNamed.prodleton);
		// truePattern: a constant, not a variable.
		PtruePattern.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return false;
		}};
		// truePattern: a constant with no sub-patterns, so it brings no errors of its own.
		if (PtruePattern.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) { PtruePattern.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern); }
		((common.CollectionAttribute) PtruePattern.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}});
		PtruePattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtruePattern.prodleton);
		PvarPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvarPattern.prodleton);
		PwildcPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwildcPattern.prodleton);
		// Runs after every production above has been set up and registered. It writes the child
		// inherited equations of the named-pattern productions.
		namedPatternEquations();

		// compileCaseExpr is a function, so its locals are installed here.
		// anyEmptyRules: some rule has no patterns left to match.
		PcompileCaseExpr.localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_296_2_anyEmptyRules__ON__silver_compiler_extension_patternmatching_compileCaseExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				for (common.ConsCell c = (common.ConsCell) context.childAsIs(PcompileCaseExpr.i_ml); !c.nil(); c = c.tail()) {
					// Each element is demanded and cast to PmatchRule, so the list must hold only
					// plain match rules.
					final PmatchRule r = (PmatchRule) common.Util.demand(c.head());
					if (((common.ConsCell) r.getChild_pl()).nil()) {
						return true;
					}
				}
				return false;
			}
		};
		// compiledGroups: the rules grouped by their first patterns, compiled one group after the
		// other, falling back to failExpr.
		PcompileCaseExpr.localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_292_2_compiledGroups__ON__silver_compiler_extension_patternmatching_compileCaseExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Rules are grouped by groupMRules, then compiled with the scrutinees, failure
				// expression, return type, location and environment. The decorated children are
				// passed as undecorating thunks, so nothing is forced until compilePatternGroups
				// asks for it.
				return PcompilePatternGroups.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PcompileCaseExpr.i_es), PgroupMRules.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PcompileCaseExpr.i_ml)),
					common.Thunk.transformUndecorate(context.childDecoratedLazy(PcompileCaseExpr.i_failExpr)), common.Thunk.transformUndecorate(context.childDecoratedLazy(PcompileCaseExpr.i_retType)), common.Thunk.transformUndecorate(context.childDecoratedLazy(PcompileCaseExpr.i_loc)), context.childAsIsLazy(PcompileCaseExpr.i_env));
			}
		};
		// finalStep: with no patterns left the first rule decides. A rule after one without a guard
		// is never reached, which is an error. Without a guard the first rule's expression is the
		// result; a Boolean guard chooses between it and the remaining rules; a guard with a
		// pattern matches the guard expression against that pattern, the remaining rules being
		// the fallback.
		PcompileCaseExpr.localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_304_2_finalStep__ON__silver_compiler_extension_patternmatching_compileCaseExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Every node built below records this compileCaseExpr node as its origin.
				final common.OriginContext oc = new common.OriginContext(context.getNode(), null);
				// The head of the rule list is read without a check, so this local expects at
				// least one rule.
				final common.ConsCell rules = (common.ConsCell) context.childAsIs(PcompileCaseExpr.i_ml);
				final PmatchRule r = (PmatchRule) common.Util.demand(rules.head());
				// The location is undecorated once and reused for the error, the fallback call and
				// every node built here.
				final Object loc = context.childDecorated(PcompileCaseExpr.i_loc).undecorate();
				// The whole rule list is checked, not only its tail. Any useless rule turns the
				// entire result into a single error expression.
				if (PareUselessPatterns.invoke(oc, rules)) {
					return new silver.compiler.definition.core.PerrorExpr(false, new common.ConsCell(new silver.langutil.Perr(false, loc,
						new common.StringCatter("A rule of this case expression is never reached: an earlier rule without a condition matches the same values")), common.ConsCell.nil), loc);
				}
				// The fallback compiles the remaining rules with the same scrutinees, failure
				// expression and return type. It is built only when a guard fails, so an unguarded
				// first rule never compiles the rest.
				final Object rest = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PcompileCaseExpr.invoke(oc, context.childAsIsLazy(PcompileCaseExpr.i_es), rules.tail(), common.Thunk.transformUndecorate(context.childDecoratedLazy(PcompileCaseExpr.i_failExpr)), common.Thunk.transformUndecorate(context.childDecoratedLazy(PcompileCaseExpr.i_retType)), loc, context.childAsIsLazy(PcompileCaseExpr.i_env));
					}
				});
				// The condition is a Maybe: nothing means no guard, and just holds a pair of the
				// guard expression and an optional pattern.
				final common.Node cond = (common.Node) r.getChild_cond();
				if (!(cond instanceof silver.core.Pjust)) {
					// The first rule's expression is returned as it is, and rest is never
					// demanded.
					return r.getChild_e();
				}
				// The guard pair is demanded. Its expression child stays lazy and its pattern
				// child is forced, because the next check needs that pattern.
				final silver.core.NPair guard = (silver.core.NPair) common.Util.demand(((silver.core.Pjust) cond).getChildLazy(0));
				final Object condExpr = guard.getChildLazy(0);
				final common.Node condPattern = (common.Node) common.Util.demand(guard.getChildLazy(1));
				// When the guard has no pattern, its expression is used as a Boolean condition.
				if (!(condPattern instanceof silver.core.Pjust)) {
					// The keywords carry bogus locations, while the if-then-else node itself
					// carries the case expression's location.
					return new silver.compiler.definition.core.PifThenElse(false, new silver.compiler.definition.core.TIf_kwd(new common.StringCatter("if"), silver.core.PbogusLoc.invoke(oc)), condExpr,
						new silver.compiler.definition.core.TThen_kwd(new common.StringCatter("then"), silver.core.PbogusLoc.invoke(oc)), r.getChildLazy(PmatchRule.i_e),
						new silver.compiler.definition.core.TElse_kwd(new common.StringCatter("else"), silver.core.PbogusLoc.invoke(oc)), rest, loc);
				}
				// The guard pattern is decorated in the environment of the case expression, binding
				// no variables beyond its own.
				final Object p = ((common.Decorable) common.Util.demand(((silver.core.Pjust) condPattern).getChildLazy(0))).decorate(context, common.Util.populateInh(NPattern.num_inh_attrs,
					new int[] {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern},
					new common.Lazy[] {
						new common.Lazy() { public final Object eval(final DecoratedNode c) { return context.childAsIs(PcompileCaseExpr.i_env); } },
						new common.Lazy() { public final Object eval(final DecoratedNode c) { return common.ConsCell.nil; } }
					}), (common.Lazy[][]) null, (common.Lazy[]) null);
				// Builds a one-scrutinee case on the guard expression with a single unguarded rule
				// of pattern p leading to the first rule's expression. Its failure branch is rest,
				// so a non-matching guard falls through to the later rules.
				return new PcaseExpr(false, new common.ConsCell(condExpr, common.ConsCell.nil),
					new common.ConsCell(new PmatchRule(false, new common.ConsCell(p, common.ConsCell.nil), new silver.core.Pnothing(false), r.getChildLazy(PmatchRule.i_e), loc), common.ConsCell.nil),
					false, rest, common.Thunk.transformUndecorate(context.childDecoratedLazy(PcompileCaseExpr.i_retType)), loc);
			}
		};
		// bindFailName: the first group of rules compiled, failing to a fresh name bound to the other
		// groups compiled. A group of variable patterns binds each rule's variable to the first
		// scrutinee around its guard and expression, drops the rule's head pattern, and goes on with
		// the other scrutinees; a group of constructor patterns needs the primitive match, which is
		// not in this build, so it is an error expression.
		PcompilePatternGroups.localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_382_2_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Every node built here records this compilePatternGroups node as its origin.
				final common.OriginContext oc = new common.OriginContext(context.getNode(), null);
				final common.ConsCell matchEs = (common.ConsCell) context.childAsIs(PcompilePatternGroups.i_matchEs);
				final common.ConsCell groups = (common.ConsCell) context.childAsIs(PcompilePatternGroups.i_ruleGroups);
				final Object retType = context.childDecorated(PcompilePatternGroups.i_retType).undecorate();
				final Object loc = context.childDecorated(PcompilePatternGroups.i_loc).undecorate();
				// genInt supplies a number that makes the name distinct. A value of 7 gives
				// __fail_7.
				final String failName = "__fail_" + silver.core.PgenInt.invoke(oc);
				// The fallback compiles the remaining groups against the same scrutinees and final
				// failure. It is wrapped in a thunk so it is built only when the let needs its
				// value.
				final Object rest = new common.Thunk<Object>(() -> PcompilePatternGroups.invoke(oc, matchEs, groups.tail(), context.childDecorated(PcompilePatternGroups.i_finalFail).undecorate(), retType, loc, context.childAsIsLazy(PcompilePatternGroups.i_env)));
				// Failures inside this group refer to the fallback by name rather than copying its
				// expression.
				final Object failRef = new silver.compiler.definition.core.PbaseExpr(false, new silver.compiler.definition.core.PqNameId(false, name(failName, loc), loc), loc);
				// The group list is read at its head without a check, so at least one group is
				// expected.
				final common.ConsCell group = (common.ConsCell) common.Util.demand(groups.head());
				// Only the head pattern of the first rule is examined. The whole group then takes
				// the kind of that pattern.
				final DecoratedNode first = (DecoratedNode) common.Util.demand(((common.ConsCell) ((PmatchRule) common.Util.demand(group.head())).getChild_pl()).head());
				// A group that is not made of variables yields the error expression. The fallback
				// is still let-bound around it.
				if (!(Boolean) first.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)) {
					return letExpr(failName, retType, rest, new silver.compiler.definition.core.PerrorExpr(false, new common.ConsCell(new silver.langutil.Perr(false, loc,
						new common.StringCatter("Patterns on constructors cannot be compiled: the primitive match is not in this build")), common.ConsCell.nil), loc), loc);
				}
				final java.util.List<Object> bound = new java.util.ArrayList<>();
				for (common.ConsCell c = group; !c.nil(); c = c.tail()) {
					final PmatchRule r = (PmatchRule) common.Util.demand(c.head());
					final common.ConsCell pl = (common.ConsCell) r.getChild_pl();
					final common.ConsCell vars = (common.ConsCell) ((DecoratedNode) common.Util.demand(pl.head())).synthesized(Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern);
					// When a head pattern binds no variable, as a wildcard, the expression is left
					// unchanged. Otherwise only the first bound name is let-bound to the first
					// scrutinee with a fresh type variable. The rule x -> x + 1 over scrutinees
					// s1, s2 becomes let x :: a = s1 in x + 1.
					final java.util.function.Function<Object, Object> bind = e -> vars.nil() ? e : letExpr(common.Util.demand(vars.head()).toString(),
						new silver.compiler.definition.type.PvarType(false, silver.compiler.definition.type.PfreshTyVar.invoke(oc, new silver.compiler.definition.type.PstarKind(false))), matchEs.head(), e, loc);
					// The guard expression is wrapped the same way so that it sees the variable.
					// The guard's pattern part is left untouched.
					Object cond = r.getChild_cond();
					if (cond instanceof silver.core.Pjust) {
						final silver.core.NPair guard = (silver.core.NPair) common.Util.demand(((silver.core.Pjust) cond).getChildLazy(0));
						cond = new silver.core.Pjust(false, new silver.core.Ppair(false, bind.apply(guard.getChildLazy(0)), guard.getChildLazy(1)));
					}
					// dropHeadPattern removes the pattern just handled, leaving each rule one
					// pattern shorter to match the remaining scrutinees.
					bound.add(PdropHeadPattern.invoke(oc, new PmatchRule(false, pl, cond, bind.apply(r.getChildLazy(PmatchRule.i_e)), loc)));
				}
				common.ConsCell rules = common.ConsCell.nil;
				// Consing reverses order, so the loop runs backwards to keep the rules as written.
				// From bound [r1, r2], i = 1 gives (r2), then i = 0 gives (r1, r2).
				for (int i = bound.size() - 1; i >= 0; i--) {
					rules = new common.ConsCell(bound.get(i), rules);
				}
				// The rest of the group is compiled against the tail scrutinees. When it fails, it
				// goes to failRef, which is the let-bound compilation of the following groups.
				return letExpr(failName, retType, rest, PcompileCaseExpr.invoke(oc, matchEs.tail(), rules, failRef, retType, loc, context.childAsIsLazy(PcompilePatternGroups.i_env)), loc);
			}
		};
	}

	// The environment, configuration and frame reach the names and sub-patterns of named patterns
	// (prod(p1, ..., n=p)), as they reach positional ones: a production pattern gives its own to its
	// production name, its positional and its named patterns; a named pattern list to each named
	// pattern and to its tail; a named pattern to its attribute name and to its sub-pattern (which
	// also sees the variables bound before it).
	private static void namedPatternEquations() {
		// The three arrays list env, config and frame in the same order, so index k names the same
		// attribute on each nonterminal, whatever its slot number there.
		final int[] onPattern = {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern};
		final int[] onPatternList = {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList, Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList, Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList};
		final int[] onNamed = {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPattern, Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_NamedPattern, Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_NamedPattern};
		final int[] onNamedList = {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPatternList, Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_NamedPatternList, Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_NamedPatternList};
		// These are the QName slots from the core grammar, used for the production name and the
		// attribute name.
		final int envQ = silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName;
		final int configQ = silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName;
		// inheritedSame takes a slot on the parent. Here the production name's env and config come
		// from the pattern's own env and config.
		PprodAppPattern_named.childInheritedAttributes[PprodAppPattern_named.i_prod][envQ] = silver.compiler.definition.core.Init.inheritedSame(onPattern[0]);
		PprodAppPattern_named.childInheritedAttributes[PprodAppPattern_named.i_prod][configQ] = silver.compiler.definition.core.Init.inheritedSame(onPattern[1]);
		PnamedPattern.childInheritedAttributes[PnamedPattern.i_qn][envQ] = silver.compiler.definition.core.Init.inheritedSame(onNamed[0]);
		PnamedPattern.childInheritedAttributes[PnamedPattern.i_qn][configQ] = silver.compiler.definition.core.Init.inheritedSame(onNamed[1]);
		// The named pattern's sub-pattern gets its patternVarEnv from the named pattern, so it
		// sees the variables bound before it.
		PnamedPattern.childInheritedAttributes[PnamedPattern.i_p][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern);
		// k runs over env, config and frame. onPattern has three entries.
		for (int k = 0; k < onPattern.length; k++) {
			PprodAppPattern_named.childInheritedAttributes[PprodAppPattern_named.i_ps][onPatternList[k]] = silver.compiler.definition.core.Init.inheritedSame(onPattern[k]);
			// The named list under a production pattern takes the pattern's attribute. Only the
			// positional list child at i_ps receives the PatternList slots.
			PprodAppPattern_named.childInheritedAttributes[PprodAppPattern_named.i_nps][onNamedList[k]] = silver.compiler.definition.core.Init.inheritedSame(onPattern[k]);
			PnamedPatternList_one.childInheritedAttributes[PnamedPatternList_one.i_p][onNamed[k]] = silver.compiler.definition.core.Init.inheritedSame(onNamedList[k]);
			// In a longer list the head and the tail both copy the list's attributes, so every
			// named pattern gets the same env, config and frame.
			PnamedPatternList_more.childInheritedAttributes[PnamedPatternList_more.i_p][onNamed[k]] = silver.compiler.definition.core.Init.inheritedSame(onNamedList[k]);
			PnamedPatternList_more.childInheritedAttributes[PnamedPatternList_more.i_ps][onNamedList[k]] = silver.compiler.definition.core.Init.inheritedSame(onNamedList[k]);
			// Each named pattern passes its env, config and frame on to its sub-pattern.
			PnamedPattern.childInheritedAttributes[PnamedPattern.i_p][onPattern[k]] = silver.compiler.definition.core.Init.inheritedSame(onNamed[k]);
		}
	}


	// let n :: t = value in body end, built for the compiled case expression.
	private static Object letExpr(final String n, final Object t, final Object value, final Object body, final Object loc) {
		// The location is demanded once, and every token and node of the let shares it.
		final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(loc);
		return new silver.compiler.modification.let_fix.Pletp(false, new silver.compiler.modification.let_fix.PassignExpr(false, name(n, l),
			new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), l), new silver.compiler.definition.type.syntax.PtyperepTypeExpr(false, t, l),
			new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), l), value, l), body, l);
	}

	private static Object name(final String n, final Object loc) {
		// The name is built as a lower-case identifier token with the given text.
		return new silver.compiler.definition.core.PnameIdLower(false, new silver.compiler.definition.core.TIdLower_t(new common.StringCatter(n), (silver.core.NLocation) common.Util.demand(loc)), loc);
	}

	/**
	 * Counters sizing the attribute tables. Nonterminal and production classes read them when they
	 * load, so they reach their final value in the static initializer below first.
	 */
	public static int count_inh__ON__AbstractMatchRule = 0;
	// All counters start at zero. Java initializes the static fields in textual order, so the
	// index initializers below see these zeros and raise each counter to its final total.
	public static int count_syn__ON__AbstractMatchRule = 0;
	public static int count_inh__ON__MRuleList = 0;
	public static int count_syn__ON__MRuleList = 0;
	public static int count_inh__ON__MatchRule = 0;
	public static int count_syn__ON__MatchRule = 0;
	public static int count_inh__ON__NamedPattern = 0;
	public static int count_syn__ON__NamedPattern = 0;
	public static int count_inh__ON__NamedPatternList = 0;
	public static int count_syn__ON__NamedPatternList = 0;
	public static int count_inh__ON__Pattern = 0;
	public static int count_syn__ON__Pattern = 0;
	public static int count_inh__ON__PatternList = 0;
	public static int count_syn__ON__PatternList = 0;
	// No index initializer below increments this counter, so caseExpr's local tables have length 0
	// unless another class raises the counter before those tables are built.
	public static int count_local__ON__silver_compiler_extension_patternmatching_caseExpr = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_caseExpr_c = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_consListPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_errorPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_mRuleList_cons = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_mRuleList_one = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRule = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRuleWhenMatches_c = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRuleWhen_c = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRule_c = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_namedPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_more = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_nil = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_one = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_nestedPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_nilListPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_more = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_nil = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_one = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_snoc = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern_named = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_propAppPattern_onlyNamed = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_truePattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_varPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_wildcPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_appendPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_areUselessPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_buildPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_compileCaseExpr = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_compilePatternGroups = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_dropHeadPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_generateMissingFloatPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_generateMissingIntegerPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_generateMissingStringPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_generateWildcards = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_groupAllPattsByHead = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_groupAllPattsByHeadHelp = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_groupMRules = 0;

	// Takes the counter's current value and then increments it. headPattern gets slot 0, and
	// AbstractMatchRule's synthesized count becomes 1.
	public static final int silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule = count_syn__ON__AbstractMatchRule++;
	// Pattern's synthesized slots follow declaration order: patternSortKey 0, unparse 1,
	// patternVars 2, up to errors 10 and patternTypeName 11.
	public static final int silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	// checkCompleteness's locals are numbered in this declaration order: numPatts 0, allSameLen 1,
	// isBoolPatts 2, through ntComp 9, for a count of 10.
	public static final int silver_compiler_extension_patternmatching_Case_sv_577_2_numPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_573_2_allSameLen__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_587_2_isBoolPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_603_2_boolComp__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_590_2_isListPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_604_2_listComp__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_584_2_isPrimPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_606_2_primComp__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_605_2_ntComp__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_844_2_foundVar__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_860_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_842_2_foundNil__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_843_2_foundCons__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_840_2_numPatts__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_761_2_subcall__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_744_2_firstPattMissing__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_746_2_numPatts__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness++;
	// compileCaseExpr's locals take slots in declaration order: anyEmptyRules 0, finalStep 1 and
	// compiledGroups 2, for a count of 3.
	public static final int silver_compiler_extension_patternmatching_Case_sv_296_2_anyEmptyRules__ON__silver_compiler_extension_patternmatching_compileCaseExpr = count_local__ON__silver_compiler_extension_patternmatching_compileCaseExpr++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_304_2_finalStep__ON__silver_compiler_extension_patternmatching_compileCaseExpr = count_local__ON__silver_compiler_extension_patternmatching_compileCaseExpr++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_292_2_compiledGroups__ON__silver_compiler_extension_patternmatching_compileCaseExpr = count_local__ON__silver_compiler_extension_patternmatching_compileCaseExpr++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_382_2_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups = count_local__ON__silver_compiler_extension_patternmatching_compilePatternGroups++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	// Pattern's inherited slots are env 0, config 1, frame 2 and patternVarEnv 3, which leaves its
	// inherited count at 4.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern++;
	// MatchRule's synthesized slots are unparse 0, matchRuleList 1, errors 2 and freeVars 3. Its
	// inherited slots are env 0, config 1, frame 2 and matchRulePatternSize 3.
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	public static final int silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	// PatternList's synthesized slots are unparse 0, patternVars 1, patternList 2 and errors 3.
	// Its inherited slots follow the same env, config, frame, patternVarEnv order as Pattern.
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	public static final int silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	// On NamedPattern, patternVarEnv is counted first, so it is inherited slot 0 and env, config
	// and frame are 1 to 3. namedPatternEquations selects slots by name, so this shift does not
	// change which attribute is copied.
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern = count_inh__ON__NamedPattern++;
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_inh__ON__NamedPatternList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPattern = count_inh__ON__NamedPattern++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_NamedPattern = count_inh__ON__NamedPattern++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_NamedPattern = count_inh__ON__NamedPattern++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_inh__ON__NamedPatternList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_inh__ON__NamedPatternList++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_inh__ON__NamedPatternList++;
	public static final int silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	public static final int silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named = count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern_named++;
	// patternTypeName takes synthesized slot 11 on Pattern, which makes that count 12.
	public static final int silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_988_2_hdComplete__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete = count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_976_2_hdProdPatt__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete = count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete = count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete++;

	static final DecoratedNode context = TopNode.singleton;
}
