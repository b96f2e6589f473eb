/*
 * Sets up the Copper-features grammar in three public phases, initAllStatics, init and postInit,
 * and each phase's body runs at most once because of its flag. Class initialization comes first
 * and numbers the attribute slots: each static final slot constant takes the next value of a
 * per-nonterminal counter, and those numbers index the occurs tables, equation arrays and registry
 * calls. init stores slot names, runs the dependencies, registers terminals, nonterminals and
 * productions, fills unset child inherited equations with copy rules and installs defaults on host
 * nonterminals. postInit runs the dependencies, then reports every attribute occurrence to
 * RTTIManager.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases of the Copper-features grammar (parser declarations,
 * parser attributes, lexer classes, terminal prefixes and action blocks), numbers the slots of
 * its nonterminals and installs the equations its productions leave to the grammar.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {
	// Set on entry to initAllStatics; nothing here clears it, so a later or re-entrant call
	// returns at once.
	private static boolean preInit = false;
	// Guard for init. Because it is set before any work, if a step after it throws, the flag stays
	// true and later calls return without retrying.
	private static boolean init = false;
	// Guard for postInit, whose last step is registerOccurs.
	private static boolean postInit = false;

	// The body sets up nothing of this grammar itself, since its slot numbers are fixed by class
	// initialization, which Java runs on the first call to any static method of Init.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// The flag is set before the dependencies run, so a cycle of grammars that reaches back here
		// returns at once.
		silver.core.Init.initAllStatics();
		// The same sixteen grammars appear in the same order in all three phases; editing one list
		// without the other two would run that dependency's phases out of step with the rest.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.origins.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
	}

	// Second phase. Order matters: this grammar's slot names and local arrays go in first, then
	// every dependency runs its own init, and only then are this grammar's own declarations
	// registered.
	public static void init() {
		if (init) {
			return;
		}
		// Set before any work, so a dependency whose init calls back into this grammar returns at
		// once instead of recursing.
		init = true;
		// Runs before the dependencies' init. The local arrays it builds take their lengths from
		// the NProductionGraph and NTypeCheck attribute counts as they stand at this moment.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.langutil.Init.init();
		silver.util.treeset.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.origins.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.definition.concrete_syntax.ast.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		// Equations go in only after every dependency has run its init, so the slot constants and
		// tables of the host grammars are in place.
		initProductionAttributeDefinitions();
	}

	// Third phase: all sixteen dependencies finish their postInit before this grammar reports its
	// occurrences.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treeset.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.origins.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		// Last step of the last phase, so every slot constant was fixed by class initialization
		// well before the registry receives it.
		registerOccurs();
	}

	// Fills the per-nonterminal tables that map a slot number to an attribute's full name, one
	// array per kind, and gives the locals that need them their equation arrays. For
	// ParserComponent the synthesized table ends up holding customLayout, moduleNames, errors and
	// unparse at indexes 0 through 3.
	private static void setupInheritedAttributes() {
		// Each name is stored at the slot of its index constant; inherited names go only into
		// occurs_inh and synthesized ones only into occurs_syn.
		NParserComponent.occurs_syn[silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:concrete_syntax:ast:customLayout";
		// moduleNames is the second synthesized slot of ParserComponent, so this stores at index
		// 1; errors and unparse follow at 2 and 3.
		NParserComponent.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:env:moduleNames";
		NParserComponent.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponent] = "silver:langutil:errors";
		NParserComponent.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent] = "silver:langutil:unparse";
		// Inherited slots are counted apart from synthesized ones, so config is inherited slot 0
		// even though customLayout holds synthesized slot 0; the two sit in different arrays and
		// do not collide.
		NParserComponent.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:env:config";
		NParserComponent.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:core:grammarName";
		NParserComponent.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:env:compiledGrammars";
		NParserComponent.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:env:env";
		NParserComponent.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:flow:env:flowEnv";
		// ActionCode_c mixes kinds: frame and env are inherited slots 0 and 1, while defs,
		// flowDefs, actionCode and unparse are synthesized slots 0 to 3, following the interleaved
		// order of the constants.
		NActionCode_c.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:core:frame";
		NActionCode_c.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:env:defs";
		NActionCode_c.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:env:env";
		NActionCode_c.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:flow:env:flowDefs";
		NActionCode_c.occurs_syn[silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:modification:copper:actionCode";
		NActionCode_c.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:langutil:unparse";
		// LexerClassModifier has three inherited slots, grammarName, compiledGrammars and env at
		// 0, 1 and 2, and three synthesized ones, lexerClassModifiers, superClasses and unparse at
		// 0, 1 and 2.
		NLexerClassModifier.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:definition:core:grammarName";
		NLexerClassModifier.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:definition:env:compiledGrammars";
		NLexerClassModifier.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:definition:env:env";
		NLexerClassModifier.occurs_syn[silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:modification:copper:lexerClassModifiers";
		NLexerClassModifier.occurs_syn[silver_compiler_modification_copper_superClasses__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:modification:copper:superClasses";
		NLexerClassModifier.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:langutil:unparse";
		// TermList and TermPrecs share a shape: env at inherited slot 0, then their own list
		// attribute, errors and unparse at synthesized slots 0, 1 and 2.
		NTermList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermList] = "silver:compiler:definition:env:env";
		NTermList.occurs_syn[silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList] = "silver:compiler:modification:copper:termList";
		NTermList.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_copper_TermList] = "silver:langutil:errors";
		NTermList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList] = "silver:langutil:unparse";
		NTermPrecs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecs] = "silver:compiler:definition:env:env";
		NTermPrecs.occurs_syn[silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs] = "silver:compiler:modification:copper:precTermList";
		NTermPrecs.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs] = "silver:langutil:errors";
		NTermPrecs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs] = "silver:langutil:unparse";
		// ParserComponents carries ParserComponent's attributes minus customLayout, so
		// moduleNames, errors and unparse take synthesized slots 0 to 2 and the five inherited
		// ones take 0 to 4.
		NParserComponents.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:env:moduleNames";
		NParserComponents.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponents] = "silver:langutil:errors";
		NParserComponents.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponents] = "silver:langutil:unparse";
		NParserComponents.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:env:config";
		NParserComponents.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:core:grammarName";
		NParserComponents.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:env:compiledGrammars";
		NParserComponents.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:env:env";
		NParserComponents.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:flow:env:flowEnv";
		// Writes into the name table of ProductionStmt from the core definition grammar, at a slot
		// taken from that grammar's own counter, so the index is whatever that counter held when
		// this class was initialized.
		silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:modification:copper:containsPluck";
		// TerminalPrefixItems gets only synthesized attributes here: isAllMarking, prefixItemNames
		// and unparse at 0, 1 and 2.
		NTerminalPrefixItems.occurs_syn[silver_compiler_modification_copper_isAllMarking__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:compiler:modification:copper:isAllMarking";
		NTerminalPrefixItems.occurs_syn[silver_compiler_modification_copper_prefixItemNames__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:compiler:modification:copper:prefixItemNames";
		NTerminalPrefixItems.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:langutil:unparse";
		// Def of the env grammar gains lexerClassList at a slot drawn from that grammar's Def
		// counter.
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def] = "silver:compiler:modification:copper:lexerClassList";
		NLexerClasses.occurs_syn[silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses] = "silver:compiler:modification:copper:lexerClasses";
		NLexerClasses.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses] = "silver:langutil:unparse";
		// permitActions is added to BlockContext of the core grammar; its default equation is
		// installed by copperDefaults.
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:modification:copper:permitActions";
		// superClasses occurs both here on ValueDclInfo and on LexerClassModifier, with a separate
		// slot on each: slot 1 on LexerClassModifier and a host-counter slot here.
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:copper:superClasses";
		// LexerClassList has unparse at synthesized slot 0 and env at inherited slot 0; the two
		// counters are independent.
		NLexerClassList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassList] = "silver:langutil:unparse";
		NLexerClassList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassList] = "silver:compiler:definition:env:env";
		NLexerClassModifiers.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifiers] = "silver:langutil:unparse";
		NParserComponentModifiers.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:langutil:unparse";
		NParserComponentModifiers.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:env:config";
		NParserComponentModifiers.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:core:grammarName";
		NParserComponentModifiers.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:env:compiledGrammars";
		NParserComponentModifiers.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:env:env";
		NParserComponentModifiers.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:flow:env:flowEnv";
		NTermPrecList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecList] = "silver:langutil:unparse";
		NTermPrecList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecList] = "silver:compiler:definition:env:env";
		NParserComponentModifier.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:env:config";
		NParserComponentModifier.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:core:grammarName";
		NParserComponentModifier.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:env:compiledGrammars";
		NParserComponentModifier.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:env:env";
		NParserComponentModifier.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:flow:env:flowEnv";
		NParserComponentModifier.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:langutil:unparse";
		// myFlow and myProds of lexerClassModifierDisambiguate are local slots 0 and 1 and get
		// only a name; no equation arrays are made for them, unlike myFlowGraph below.
		PlexerClassModifierDisambiguate.occurs_local[silver_compiler_modification_copper_LexerClass_sv_118_2_myFlow__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = "silver:compiler:modification:copper:lexerClassModifierDisambiguate:local:silver:compiler:modification:copper:LexerClass_sv:118:2:myFlow";
		PlexerClassModifierDisambiguate.occurs_local[silver_compiler_modification_copper_LexerClass_sv_119_2_myProds__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = "silver:compiler:modification:copper:lexerClassModifierDisambiguate:local:silver:compiler:modification:copper:LexerClass_sv:119:2:myProds";
		// myFlowGraph is local slot 2. Its inherited-equation array has one entry per inherited
		// attribute of NProductionGraph, each null until an equation is stored.
		PlexerClassModifierDisambiguate.localInheritedAttributes[silver_compiler_modification_copper_LexerClass_sv_121_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
		// Outer array with one row per synthesized attribute of NProductionGraph; only the first
		// dimension is allocated, so each row starts null.
		PlexerClassModifierDisambiguate.localTransInheritedAttributes[silver_compiler_modification_copper_LexerClass_sv_121_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs][];
		// One entry per synthesized attribute of NProductionGraph, the same length as the row
		// array above.
		PlexerClassModifierDisambiguate.localTransDecSites[silver_compiler_modification_copper_LexerClass_sv_121_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs];
		// The stored name is the production's full name, then ':local:', then the local's full
		// name, which includes its file and position.
		PlexerClassModifierDisambiguate.occurs_local[silver_compiler_modification_copper_LexerClass_sv_121_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = "silver:compiler:modification:copper:lexerClassModifierDisambiguate:local:silver:compiler:modification:copper:LexerClass_sv:121:2:myFlowGraph";
		// errCheck1 of insertSemanticTokenStmt gets the same three arrays plus a name, here sized
		// from the attribute counts of NTypeCheck.
		PinsertSemanticTokenStmt.localInheritedAttributes[silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PinsertSemanticTokenStmt.localTransInheritedAttributes[silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs][];
		PinsertSemanticTokenStmt.localTransDecSites[silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];
		PinsertSemanticTokenStmt.occurs_local[silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt] = "silver:compiler:modification:copper:insertSemanticTokenStmt:local:silver:compiler:modification:copper:ProductionStmt_sv:157:2:errCheck1";
		// ifElseStmt also has a local errCheck1. Each production counts its locals separately, so
		// both are local slot 0 of their own production, and their names differ in production and
		// position.
		PifElseStmt.localInheritedAttributes[silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PifElseStmt.localTransInheritedAttributes[silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs][];
		PifElseStmt.localTransDecSites[silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];
		PifElseStmt.occurs_local[silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt] = "silver:compiler:modification:copper:ifElseStmt:local:silver:compiler:modification:copper:ProductionStmt_sv:210:2:errCheck1";
	}

	// Runs after the dependencies' init. It registers twelve terminals and fifteen nonterminals,
	// then handles each production in up to three steps, then replaces two equations on each
	// layout production and finally installs defaults on host nonterminals.
	private static void initProductionAttributeDefinitions() {
		// Each call hands RTTIManager the object held in that terminal class's static terminalton
		// field.
		RTTIManager.registerTerminal(TAt_kwd.terminalton);
		RTTIManager.registerTerminal(TDisambiguation_kwd.terminalton);
		RTTIManager.registerTerminal(TDominates_t.terminalton);
		RTTIManager.registerTerminal(TExtends_kwd.terminalton);
		RTTIManager.registerTerminal(TInsert_kwd.terminalton);
		RTTIManager.registerTerminal(TLayout_kwd.terminalton);
		RTTIManager.registerTerminal(TParser_kwd.terminalton);
		RTTIManager.registerTerminal(TPrefix_t.terminalton);
		RTTIManager.registerTerminal(TPrint_kwd.terminalton);
		RTTIManager.registerTerminal(TSemantic_kwd.terminalton);
		RTTIManager.registerTerminal(TSeparator_kwd.terminalton);
		RTTIManager.registerTerminal(TToken_kwd.terminalton);
		// Nonterminals are registered the same way through each class's nonterminalton field, and
		// all are in place before the first production is registered.
		RTTIManager.registerNonterminal(NActionCode_c.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClassList.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClassModifier.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClassModifiers.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClasses.nonterminalton);
		RTTIManager.registerNonterminal(NParserComponent.nonterminalton);
		RTTIManager.registerNonterminal(NParserComponentModifier.nonterminalton);
		RTTIManager.registerNonterminal(NParserComponentModifiers.nonterminalton);
		RTTIManager.registerNonterminal(NParserComponents.nonterminalton);
		RTTIManager.registerNonterminal(NTermList.nonterminalton);
		RTTIManager.registerNonterminal(NTermPrecList.nonterminalton);
		RTTIManager.registerNonterminal(NTermPrecs.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalPrefix.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalPrefixItem.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalPrefixItems.nonterminalton);
		// For each production, its own initProductionAttributeDefinitions stores the equations it
		// defines, autocopy then fills only the child inherited slots still null, and the
		// prodleton is registered last. Running autocopy second keeps the explicit equations,
		// because it skips any slot already set.
		PactionChildDcl.initProductionAttributeDefinitions();
		autocopy(PactionChildDcl.childInheritedAttributes);
		RTTIManager.registerProduction(PactionChildDcl.prodleton);
		PactionChildReference.initProductionAttributeDefinitions();
		autocopy(PactionChildReference.childInheritedAttributes);
		RTTIManager.registerProduction(PactionChildReference.prodleton);
		PactionContext.initProductionAttributeDefinitions();
		autocopy(PactionContext.childInheritedAttributes);
		RTTIManager.registerProduction(PactionContext.prodleton);
		PallMarkingTerminalPrefixItems.initProductionAttributeDefinitions();
		autocopy(PallMarkingTerminalPrefixItems.childInheritedAttributes);
		RTTIManager.registerProduction(PallMarkingTerminalPrefixItems.prodleton);
		PblockStmt.initProductionAttributeDefinitions();
		autocopy(PblockStmt.childInheritedAttributes);
		RTTIManager.registerProduction(PblockStmt.prodleton);
		PconsParserComponent.initProductionAttributeDefinitions();
		autocopy(PconsParserComponent.childInheritedAttributes);
		RTTIManager.registerProduction(PconsParserComponent.prodleton);
		// nilParserComponent is registered without an autocopy call, so none of its child
		// inherited slots get copy equations from this class.
		PnilParserComponent.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilParserComponent.prodleton);
		PdisambiguationContext.initProductionAttributeDefinitions();
		autocopy(PdisambiguationContext.childInheritedAttributes);
		RTTIManager.registerProduction(PdisambiguationContext.prodleton);
		PifElseStmt.initProductionAttributeDefinitions();
		autocopy(PifElseStmt.childInheritedAttributes);
		RTTIManager.registerProduction(PifElseStmt.prodleton);
		PifStmt.initProductionAttributeDefinitions();
		autocopy(PifStmt.childInheritedAttributes);
		RTTIManager.registerProduction(PifStmt.prodleton);
		PinsertSemanticTokenStmt.initProductionAttributeDefinitions();
		autocopy(PinsertSemanticTokenStmt.childInheritedAttributes);
		RTTIManager.registerProduction(PinsertSemanticTokenStmt.prodleton);
		PlexerClassDcl.initProductionAttributeDefinitions();
		autocopy(PlexerClassDcl.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassDcl.prodleton);
		PlexerClassListMain.initProductionAttributeDefinitions();
		autocopy(PlexerClassListMain.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassListMain.prodleton);
		PlexerClassListNull.initProductionAttributeDefinitions();
		autocopy(PlexerClassListNull.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassListNull.prodleton);
		PlexerClassListOne.initProductionAttributeDefinitions();
		autocopy(PlexerClassListOne.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassListOne.prodleton);
		PlexerClassModifierDisambiguate.initProductionAttributeDefinitions();
		autocopy(PlexerClassModifierDisambiguate.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassModifierDisambiguate.prodleton);
		PlexerClassModifierExtends.initProductionAttributeDefinitions();
		autocopy(PlexerClassModifierExtends.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassModifierExtends.prodleton);
		PlexerClassModifierPrefixSeperator.initProductionAttributeDefinitions();
		autocopy(PlexerClassModifierPrefixSeperator.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassModifierPrefixSeperator.prodleton);
		PlexerClassModifiersCons.initProductionAttributeDefinitions();
		autocopy(PlexerClassModifiersCons.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassModifiersCons.prodleton);
		PlexerClassReference.initProductionAttributeDefinitions();
		autocopy(PlexerClassReference.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassReference.prodleton);
		PlexerClasses.initProductionAttributeDefinitions();
		autocopy(PlexerClasses.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClasses.prodleton);
		PlexerClassesList.initProductionAttributeDefinitions();
		autocopy(PlexerClassesList.childInheritedAttributes);
		RTTIManager.registerProduction(PlexerClassesList.prodleton);
		PlxrClsDef.initProductionAttributeDefinitions();
		autocopy(PlxrClsDef.childInheritedAttributes);
		RTTIManager.registerProduction(PlxrClsDef.prodleton);
		PnamePrint.initProductionAttributeDefinitions();
		autocopy(PnamePrint.childInheritedAttributes);
		RTTIManager.registerProduction(PnamePrint.prodleton);
		PnilParserComponentModifier.initProductionAttributeDefinitions();
		autocopy(PnilParserComponentModifier.childInheritedAttributes);
		RTTIManager.registerProduction(PnilParserComponentModifier.prodleton);
		PnonterminalModifierLayout.initProductionAttributeDefinitions();
		autocopy(PnonterminalModifierLayout.childInheritedAttributes);
		RTTIManager.registerProduction(PnonterminalModifierLayout.prodleton);
		PnonterminalModifierLayoutNone.initProductionAttributeDefinitions();
		autocopy(PnonterminalModifierLayoutNone.childInheritedAttributes);
		RTTIManager.registerProduction(PnonterminalModifierLayoutNone.prodleton);
		PparserAttrDcl.initProductionAttributeDefinitions();
		autocopy(PparserAttrDcl.childInheritedAttributes);
		RTTIManager.registerProduction(PparserAttrDcl.prodleton);
		PparserAttributeDefLHS.initProductionAttributeDefinitions();
		autocopy(PparserAttributeDefLHS.childInheritedAttributes);
		RTTIManager.registerProduction(PparserAttributeDefLHS.prodleton);
		PparserAttributeReference.initProductionAttributeDefinitions();
		autocopy(PparserAttributeReference.childInheritedAttributes);
		RTTIManager.registerProduction(PparserAttributeReference.prodleton);
		PparserAttributeValueDef.initProductionAttributeDefinitions();
		autocopy(PparserAttributeValueDef.childInheritedAttributes);
		RTTIManager.registerProduction(PparserAttributeValueDef.prodleton);
		PparserComponent.initProductionAttributeDefinitions();
		autocopy(PparserComponent.childInheritedAttributes);
		RTTIManager.registerProduction(PparserComponent.prodleton);
		PparserComponentLayout.initProductionAttributeDefinitions();
		autocopy(PparserComponentLayout.childInheritedAttributes);
		RTTIManager.registerProduction(PparserComponentLayout.prodleton);
		PparserComponentLayoutNone.initProductionAttributeDefinitions();
		autocopy(PparserComponentLayoutNone.childInheritedAttributes);
		RTTIManager.registerProduction(PparserComponentLayoutNone.prodleton);
		PparserDcl.initProductionAttributeDefinitions();
		autocopy(PparserDcl.childInheritedAttributes);
		RTTIManager.registerProduction(PparserDcl.prodleton);
		PparserLocalDcl.initProductionAttributeDefinitions();
		autocopy(PparserLocalDcl.childInheritedAttributes);
		RTTIManager.registerProduction(PparserLocalDcl.prodleton);
		PpluckTermDcl.initProductionAttributeDefinitions();
		autocopy(PpluckTermDcl.childInheritedAttributes);
		RTTIManager.registerProduction(PpluckTermDcl.prodleton);
		PpluckTerminalReference.initProductionAttributeDefinitions();
		autocopy(PpluckTerminalReference.childInheritedAttributes);
		RTTIManager.registerProduction(PpluckTerminalReference.prodleton);
		PreduceActionContext.initProductionAttributeDefinitions();
		autocopy(PreduceActionContext.childInheritedAttributes);
		RTTIManager.registerProduction(PreduceActionContext.prodleton);
		PtermAttrValueDcl.initProductionAttributeDefinitions();
		autocopy(PtermAttrValueDcl.childInheritedAttributes);
		RTTIManager.registerProduction(PtermAttrValueDcl.prodleton);
		PtermAttrValueReference.initProductionAttributeDefinitions();
		autocopy(PtermAttrValueReference.childInheritedAttributes);
		RTTIManager.registerProduction(PtermAttrValueReference.prodleton);
		PtermAttrValueValueDef.initProductionAttributeDefinitions();
		autocopy(PtermAttrValueValueDef.childInheritedAttributes);
		RTTIManager.registerProduction(PtermAttrValueValueDef.prodleton);
		PtermPrecList.initProductionAttributeDefinitions();
		autocopy(PtermPrecList.childInheritedAttributes);
		RTTIManager.registerProduction(PtermPrecList.prodleton);
		PtermPrecListNull.initProductionAttributeDefinitions();
		autocopy(PtermPrecListNull.childInheritedAttributes);
		RTTIManager.registerProduction(PtermPrecListNull.prodleton);
		PtermPrecListOne.initProductionAttributeDefinitions();
		autocopy(PtermPrecListOne.childInheritedAttributes);
		RTTIManager.registerProduction(PtermPrecListOne.prodleton);
		PtermListCons.initProductionAttributeDefinitions();
		autocopy(PtermListCons.childInheritedAttributes);
		RTTIManager.registerProduction(PtermListCons.prodleton);
		// termListNull likewise gets no autocopy call.
		PtermListNull.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermListNull.prodleton);
		PtermPrecs.initProductionAttributeDefinitions();
		autocopy(PtermPrecs.childInheritedAttributes);
		RTTIManager.registerProduction(PtermPrecs.prodleton);
		PtermPrecsList.initProductionAttributeDefinitions();
		autocopy(PtermPrecsList.childInheritedAttributes);
		RTTIManager.registerProduction(PtermPrecsList.prodleton);
		PterminalModifierDominates.initProductionAttributeDefinitions();
		autocopy(PterminalModifierDominates.childInheritedAttributes);
		RTTIManager.registerProduction(PterminalModifierDominates.prodleton);
		PterminalModifierUsePrefixSeperatorFor.initProductionAttributeDefinitions();
		autocopy(PterminalModifierUsePrefixSeperatorFor.childInheritedAttributes);
		RTTIManager.registerProduction(PterminalModifierUsePrefixSeperatorFor.prodleton);
		// Layout components of a parser name no grammars; their errors are those of the listed
		// terminals.
		PparserComponentLayout.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponent] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// ConsCell.nil is the shared empty list, returned without reading the node.
				return common.ConsCell.nil;
			}
		};
		// This assignment and the three after it come after both layout productions' own
		// initProductionAttributeDefinitions, so they write these slots last and replace whatever
		// those put there.
		PparserComponentLayout.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponent] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Reads errors off the child at index 2 through childDecorated. The slot used is
				// TermList's errors slot, value 1, not ParserComponent's, value 2, because the
				// value is taken from that child.
				return context.childDecorated(2).synthesized(silver_langutil_errors__ON__silver_compiler_modification_copper_TermList);
			}
		};
		// The LayoutNone form returns empty lists for both moduleNames and errors and reads no
		// child.
		PparserComponentLayoutNone.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponent] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PparserComponentLayoutNone.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponent] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Called last, after every production is registered, so the host defaults go in once the
		// rest of init's work is done.
		Init.copperDefaults();
	}

	// What a declaration or context says when it says nothing of this
	// grammar's attributes: a value that is not a lexer class has no superclasses; only an action
	// block permits actions.
	private static void copperDefaults() {
		// Returns the empty list at the superClasses slot of ValueDclInfo, a slot number taken
		// from the env grammar's counter during class initialization.
		silver.compiler.definition.env.NValueDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Boolean.FALSE is returned boxed, since eval returns Object.
		silver.compiler.definition.core.NBlockContext.defaultSynthesizedAttributes[silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Boolean.FALSE;
			}
		};
	}

	/**
	 * Gives every inherited attribute of a nonterminal child that has no equation the value of the
	 * inherited attribute of the same name on the production's own node. The names are matched
	 * when the value is demanded, so attributes that later grammars add are matched as well.
	 */
	static void autocopy(final Lazy[][] childInheritedAttributes) {
		// Rows of the table are child positions and columns are that child's inherited slots;
		// every row is visited.
		for (int k = 0; k < childInheritedAttributes.length; k++) {
			// A row left null has nothing to fill and is skipped.
			if (childInheritedAttributes[k] == null) {
				continue;
			}
			// k and a change on every pass, so their values are copied into the final locals c and
			// i that the anonymous Lazy can capture.
			final int c = k;
			// Visits every column of the row, however long the row was made.
			for (int a = 0; a < childInheritedAttributes[k].length; a++) {
				// An equation already present, such as one the production stored itself, is kept
				// as it is.
				if (childInheritedAttributes[k][a] != null) {
					continue;
				}
				final int i = a;
				// Each empty slot gets its own Lazy bound to one child index and one child
				// inherited slot.
				childInheritedAttributes[k][a] = new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						// The child is fetched from the undecorated production node when the value
						// is demanded, not when autocopy runs.
						final Object child = context.getNode().getChild(c);
						// A child may be held as a plain Node or as an already decorated node;
						// either way the name comes from the Node for the child's inherited slot
						// i. A child of any other type makes the cast throw ClassCastException.
						final String n = child instanceof common.Node ? ((common.Node) child).getNameOfInhAttr(i) : ((DecoratedNode) child).getNode().getNameOfInhAttr(i);
						// Linear search by name over the parent's inherited slots, first match
						// wins. If child slot 0 is named silver:compiler:definition:env:env and
						// that name sits at the parent's inherited slot 3, the lazy returns
						// context.inherited(3). A null name matches nothing.
						for (int j = 0; j < context.getNode().getNumberOfInhAttrs(); j++) {
							if (n != null && n.equals(context.getNode().getNameOfInhAttr(j))) {
								return context.inherited(j);
							}
						}
						// Reached when the parent has no inherited attribute of that name or the
						// name was null; the message gives the attribute name, the child index and
						// the production name.
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down to child " + c + " of " + context.getNode().getName());
					}
				};
			}
		}
	}

	// Reports each occurrence to RTTIManager as the nonterminal's full name, the attribute's full
	// name and its slot number. The calls list the same pairs, in the same order, as the occurs
	// tables filled by setupInheritedAttributes.
	private static void registerOccurs() {
		// Only the slot number is passed, not its kind, so customLayout here and config below both
		// pass 0 for ParserComponent.
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:concrete_syntax:ast:customLayout", silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponent);
		// On ActionCode_c, frame passes inherited slot 0 and defs passes synthesized slot 0; only
		// the attribute name tells them apart.
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:modification:copper:actionCode", silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:modification:copper:lexerClassModifiers", silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:modification:copper:superClasses", silver_compiler_modification_copper_superClasses__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:compiler:modification:copper:termList", silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:compiler:modification:copper:precTermList", silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponents);
		// Host nonterminals appear under their own grammar's full name, with slot numbers drawn
		// from that grammar's counters.
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:modification:copper:containsPluck", silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:compiler:modification:copper:isAllMarking", silver_compiler_modification_copper_isAllMarking__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:compiler:modification:copper:prefixItemNames", silver_compiler_modification_copper_prefixItemNames__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:modification:copper:lexerClassList", silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClasses", "silver:compiler:modification:copper:lexerClasses", silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClasses", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:modification:copper:permitActions", silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext);
		// superClasses is registered for ValueDclInfo here and for LexerClassModifier earlier,
		// each with its own slot.
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:copper:superClasses", silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifiers", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifier);
		// Last call; locals are not reported here, only nonterminal attributes.
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponentModifier);
	}

	// Counters that hand out slot numbers. Static fields are initialized in text order, so each is
	// 0 before the slot constants further down increment it. After this class initializes,
	// count_inh__ON__ParserComponent is 5 and count_syn__ON__ParserComponent is 4, unless other
	// code adds to them.
	public static int count_inh__ON__ActionCode_c = 0;
	public static int count_syn__ON__ActionCode_c = 0;
	public static int count_inh__ON__LexerClassList = 0;
	public static int count_syn__ON__LexerClassList = 0;
	public static int count_inh__ON__LexerClassModifier = 0;
	public static int count_syn__ON__LexerClassModifier = 0;
	public static int count_inh__ON__LexerClassModifiers = 0;
	public static int count_syn__ON__LexerClassModifiers = 0;
	public static int count_inh__ON__LexerClasses = 0;
	public static int count_syn__ON__LexerClasses = 0;
	public static int count_inh__ON__ParserComponent = 0;
	public static int count_syn__ON__ParserComponent = 0;
	public static int count_inh__ON__ParserComponentModifier = 0;
	public static int count_syn__ON__ParserComponentModifier = 0;
	public static int count_inh__ON__ParserComponentModifiers = 0;
	public static int count_syn__ON__ParserComponentModifiers = 0;
	public static int count_inh__ON__ParserComponents = 0;
	public static int count_syn__ON__ParserComponents = 0;
	public static int count_inh__ON__TermList = 0;
	public static int count_syn__ON__TermList = 0;
	public static int count_inh__ON__TermPrecList = 0;
	public static int count_syn__ON__TermPrecList = 0;
	public static int count_inh__ON__TermPrecs = 0;
	public static int count_syn__ON__TermPrecs = 0;
	// No slot constant in this class increments the TerminalPrefix or TerminalPrefixItem counters,
	// so they stay 0 here.
	public static int count_inh__ON__TerminalPrefix = 0;
	public static int count_syn__ON__TerminalPrefix = 0;
	public static int count_inh__ON__TerminalPrefixItem = 0;
	public static int count_syn__ON__TerminalPrefixItem = 0;
	public static int count_inh__ON__TerminalPrefixItems = 0;
	public static int count_syn__ON__TerminalPrefixItems = 0;
	// Local-slot counters, one per production. In this class only lexerClassModifierDisambiguate
	// (ending at 3), insertSemanticTokenStmt (1) and ifElseStmt (1) are incremented; the rest stay
	// 0.
	public static int count_local__ON__silver_compiler_modification_copper_actionChildDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_actionChildReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_actionContext = 0;
	public static int count_local__ON__silver_compiler_modification_copper_allMarkingTerminalPrefixItems = 0;
	public static int count_local__ON__silver_compiler_modification_copper_blockStmt = 0;
	public static int count_local__ON__silver_compiler_modification_copper_consParserComponent = 0;
	public static int count_local__ON__silver_compiler_modification_copper_nilParserComponent = 0;
	public static int count_local__ON__silver_compiler_modification_copper_disambiguationContext = 0;
	public static int count_local__ON__silver_compiler_modification_copper_ifElseStmt = 0;
	public static int count_local__ON__silver_compiler_modification_copper_ifStmt = 0;
	public static int count_local__ON__silver_compiler_modification_copper_insertSemanticTokenStmt = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassListMain = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassListNull = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassListOne = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifierExtends = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifierPrefixSeperator = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifiersCons = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClasses = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassesList = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lxrClsDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_namePrint = 0;
	public static int count_local__ON__silver_compiler_modification_copper_nilParserComponentModifier = 0;
	public static int count_local__ON__silver_compiler_modification_copper_nonterminalModifierLayout = 0;
	public static int count_local__ON__silver_compiler_modification_copper_nonterminalModifierLayoutNone = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserAttrDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserAttributeDefLHS = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserAttributeReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserAttributeValueDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserComponent = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserComponentLayout = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserComponentLayoutNone = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserLocalDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_pluckTermDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_pluckTerminalReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_reduceActionContext = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termAttrValueDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termAttrValueReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termAttrValueValueDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecList = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termListCons = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termListNull = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecListNull = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecListOne = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecs = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecsList = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalModifierDominates = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalModifierUsePrefixSeperatorFor = 0;
	// These seven counters belong to names with no registerProduction call above, and nothing in
	// this class increments them.
	public static int count_local__ON__silver_compiler_modification_copper_expandTransitiveSuperClasses = 0;
	public static int count_local__ON__silver_compiler_modification_copper_getLexerClassDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_hackTransformLocals = 0;
	public static int count_local__ON__silver_compiler_modification_copper_obtainParserSpecs = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserAttrDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserLocalDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termAttrValueDef = 0;
	// ParserComponent: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent = count_syn__ON__ParserComponent++;
	// Post-increment gives the constant the counter's old value. customLayout takes 0, so
	// moduleNames is 1, errors 2 and unparse 3, leaving count_syn__ON__ParserComponent at 4.
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponent = count_syn__ON__ParserComponent++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponent = count_syn__ON__ParserComponent++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent = count_syn__ON__ParserComponent++;
	// The inherited counter starts on its own: config 0, grammarName 1, compiledGrammars 2, env 3
	// and flowEnv 4, leaving count_inh__ON__ParserComponent at 5.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	// ActionCode_c: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	// Kinds alternate here, so the values are frame 0 (inherited), defs 0 (synthesized), env 1
	// (inherited), flowDefs 1, actionCode 2 and unparse 3; the final counts are 2 inherited and 4
	// synthesized.
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	// LexerClassModifier: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	// Values: grammarName 0, compiledGrammars 1 and env 2 as inherited; lexerClassModifiers 0,
	// superClasses 1 and unparse 2 as synthesized.
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	public static final int silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier = count_syn__ON__LexerClassModifier++;
	public static final int silver_compiler_modification_copper_superClasses__ON__silver_compiler_modification_copper_LexerClassModifier = count_syn__ON__LexerClassModifier++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier = count_syn__ON__LexerClassModifier++;
	// TermList: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermList = count_inh__ON__TermList++;
	// env is inherited 0; termList, errors and unparse are synthesized 0, 1 and 2. The layout
	// errors equation reads this errors slot, value 1.
	public static final int silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList = count_syn__ON__TermList++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_copper_TermList = count_syn__ON__TermList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList = count_syn__ON__TermList++;
	// TermPrecs: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecs = count_inh__ON__TermPrecs++;
	// precTermList 0, errors 1 and unparse 2, after env at inherited 0.
	public static final int silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs = count_syn__ON__TermPrecs++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs = count_syn__ON__TermPrecs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs = count_syn__ON__TermPrecs++;
	// ParserComponents: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponents = count_syn__ON__ParserComponents++;
	// moduleNames 0, errors 1 and unparse 2 are synthesized; the five inherited constants that
	// follow take 0 to 4.
	public static final int silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponents = count_syn__ON__ParserComponents++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponents = count_syn__ON__ParserComponents++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	// Slots on ProductionStmt of silver.compiler.definition.core are taken from that grammar's counters, so their values depend on
	// which grammars load first; they are always read from these fields.
	public static final int silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
	// TerminalPrefixItems: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_modification_copper_isAllMarking__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_syn__ON__TerminalPrefixItems++;
	// isAllMarking 0, prefixItemNames 1 and unparse 2; TerminalPrefixItems gets no inherited slot
	// in this class.
	public static final int silver_compiler_modification_copper_prefixItemNames__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_syn__ON__TerminalPrefixItems++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_syn__ON__TerminalPrefixItems++;
	// Slots on Def of silver.compiler.definition.env are taken from that grammar's counters, so their values depend on
	// which grammars load first; they are always read from these fields.
	public static final int silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def = silver.compiler.definition.env.Init.count_syn__ON__Def++;
	// LexerClasses: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses = count_syn__ON__LexerClasses++;
	// lexerClasses takes 0 and unparse 1.
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses = count_syn__ON__LexerClasses++;
	// Slots on BlockContext of silver.compiler.definition.core are taken from that grammar's counters, so their values depend on
	// which grammars load first; they are always read from these fields.
	public static final int silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext = silver.compiler.definition.core.Init.count_syn__ON__BlockContext++;
	// Slots on ValueDclInfo of silver.compiler.definition.env are taken from that grammar's counters, so their values depend on
	// which grammars load first; they are always read from these fields.
	public static final int silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	// LexerClassList: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassList = count_syn__ON__LexerClassList++;
	// unparse is synthesized 0 and env inherited 0 on LexerClassList.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassList = count_inh__ON__LexerClassList++;
	// LexerClassModifiers: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifiers = count_syn__ON__LexerClassModifiers++;
	// ParserComponentModifiers: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_syn__ON__ParserComponentModifiers++;
	// unparse took synthesized 0 above; config through flowEnv take inherited 0 to 4.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	// TermPrecList: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecList = count_syn__ON__TermPrecList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecList = count_inh__ON__TermPrecList++;
	// ParserComponentModifier: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	// unparse is declared after the five inherited slots yet still gets synthesized 0, since that
	// counter had not been used before.
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponentModifier = count_syn__ON__ParserComponentModifier++;
	// myFlow takes local slot 0 of lexerClassModifierDisambiguate, then myProds 1 and myFlowGraph
	// 2, leaving that counter at 3.
	public static final int silver_compiler_modification_copper_LexerClass_sv_118_2_myFlow__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate = count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate++;
	public static final int silver_compiler_modification_copper_LexerClass_sv_119_2_myProds__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate = count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate++;
	public static final int silver_compiler_modification_copper_LexerClass_sv_121_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate = count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate++;
	// errCheck1 takes local slot 0 of insertSemanticTokenStmt.
	public static final int silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt = count_local__ON__silver_compiler_modification_copper_insertSemanticTokenStmt++;
	// ifElseStmt's errCheck1 also gets 0, from its own production's counter.
	public static final int silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt = count_local__ON__silver_compiler_modification_copper_ifElseStmt++;

	/**
	 * The values a disambiguation action of a lexer class can use: the lexeme being
	 * disambiguated, a String.
	 */
	public static final common.Thunk<Object> global_disambiguationClassActionVars = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		// The body runs when the thunk is demanded, not while this class initializes, so it can
		// read context even though context is declared after it.
		@Override
		public final Object eval() {
			// The origin context is taken from the top-level node held in context.
			final common.OriginContext originCtx = context.originCtx;
			// Builds a one-element list: Pcons of one termAttrValueDef entry and the empty list.
			// The entry is built from a fixed string, a bogus location, the name lexeme and a
			// string type.
			return silver.core.Pcons.invoke(originCtx, PtermAttrValueDef.invoke(originCtx, new common.StringCatter("DBGLEX"), silver.core.PbogusLoc.invoke(originCtx), new common.StringCatter("lexeme"), new silver.compiler.definition.type.PstringType(false)), common.ConsCell.nil);
		}
	});

	// Set during class initialization; the thunk above reads it only when evaluated.
	static final DecoratedNode context = TopNode.singleton;
}
