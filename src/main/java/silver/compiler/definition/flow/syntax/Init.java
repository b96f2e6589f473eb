/*
 * Sets up the runtime tables for the flow-specification grammar in three phases, initAllStatics,
 * init and postInit, and each phase runs at most once. Each phase first calls the same phase on
 * the dependency grammars and then does this grammar's own work. In init, setupInheritedAttributes
 * writes attribute names into the name tables, and initProductionAttributeDefinitions installs
 * child copy equations and collection-attribute base values, then registers one terminal, seven
 * nonterminals and nineteen productions with RTTIManager. postInit then registers every attribute
 * occurrence on the seven nonterminals. All of these steps index arrays by the int slot constants
 * at the end of the class, which get their values when the class is initialized.
 */
package silver.compiler.definition.flow.syntax;

import silver.compiler.definition.flow.env.CAspecDefs;
import silver.core.NMaybe;
import silver.langutil.CAerrors;

/**
 * Holds no instances; all state is static: three phase flags, the slot counters and slot
 * constants, and a class-wide context node. The annotation silences the unchecked-cast warnings
 * from the casts to NodeFactory<Object> made through common.Util.uncheckedCast in the equations
 * below. Each method here reads or writes arrays owned by the N and P classes of this package, so
 * this class only wires them together.
 */
@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Guards initAllStatics. It is set to true before any dependency is called, so a chain of
	// grammar calls that leads back here returns at once instead of recursing without end. Nothing
	// resets it, so the phase runs at most once per loaded copy of the class.
	private static boolean preInit = false;
	// Guards init in the same way. Because it flips before setupInheritedAttributes runs, a call
	// that comes back here while the phase is still under way sees true and returns, even though
	// this grammar's tables may not be filled yet.
	private static boolean init = false;
	// Guards postInit. Once it is set, the RTTIManager occurrence registrations in postInit are
	// not repeated on later calls, so each occurrence is registered at most once by this class.
	private static boolean postInit = false;

	// First phase: marks itself as started, then asks each dependency grammar to run its own first
	// phase in the listed order. This grammar adds no static work of its own here beyond that
	// chain of calls.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		// Must come before the calls below: if any dependency's initAllStatics leads back to this
		// class, the check above ends that nested call instead of starting the chain again.
		preInit = true;
		// Dependencies are called in this fixed order, starting with the langutil and core
		// libraries and ending with definition.core. A later phase in this class does not check
		// that this one has run; callers are expected to drive the phases in order.
		silver.langutil.reflect.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.analysis.warnings.flow.Init.initAllStatics();
		silver.compiler.analysis.warnings.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		// Calls this method again. Because preInit is already true, the call returns at once and
		// changes nothing.
		initAllStatics();
	}

	// Second phase, in three steps. First the name tables of this grammar are filled. Then every
	// dependency's init runs. Last, equations are installed and productions registered. With this
	// order, definition.core's init has been called before equations are installed on the QName
	// and QNameAttrOccur children of this grammar's productions.
	public static void init() {
		if (init) {
			return;
		}
		// Set before any work so that a re-entrant call from a dependency returns straight away
		// rather than filling the tables twice or looping.
		init = true;
		// Fills only this grammar's name tables and local arrays. It runs before the dependency
		// calls and before initProductionAttributeDefinitions, so these tables are complete before
		// any production of this grammar is registered.
		Init.setupInheritedAttributes();
		// Dependency init calls follow the same order as in initAllStatics, so every grammar
		// listed here reaches its second phase before this grammar installs its equations.
		silver.langutil.reflect.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.analysis.warnings.flow.Init.init();
		silver.compiler.analysis.warnings.Init.init();
		silver.util.treeset.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.definition.core.Init.init();
		// Calls this method again. The init flag is already set, so it returns immediately.
		init();
		// Final step of the phase. It runs only after every listed dependency's init has returned,
		// because the equations it installs index slot constants and read tables that belong to
		// those grammars.
		Init.initProductionAttributeDefinitions();
	}

	// Third phase: after the dependencies' postInit, registers each attribute occurrence on this
	// grammar's seven nonterminals with RTTIManager. Each call gives the nonterminal's full name,
	// the attribute's full name and the attribute's slot index on that nonterminal. Production
	// locals are not registered here; only attributes on nonterminals are.
	public static void postInit() {
		if (postInit) {
			return;
		}
		// Set first for the same reason as the other two flags: a dependency that calls back into
		// postInit must find the phase already claimed.
		postInit = true;
		// Dependencies complete their postInit, including their own occurrence registrations,
		// before this grammar registers its own.
		silver.langutil.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.analysis.warnings.flow.Init.postInit();
		silver.compiler.analysis.warnings.Init.postInit();
		silver.util.treeset.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		// Calls this method again. postInit is already true, so it returns immediately.
		postInit();
		// FlowSpecs block: nine occurrences, six inherited and three synthesized. The third
		// argument is a slot inside either the inherited or the synthesized array of FlowSpecs, so
		// config is 0 and errors is also 0. Read the number together with the attribute's kind;
		// setupInheritedAttributes shows which table each one goes into.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		// onNt belongs to this grammar's own namespace. On FlowSpecs it is the fourth inherited
		// slot handed out, so its index is 3.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:flow:syntax:onNt", Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		// FlowSpec block. It uses the same nine attributes and the same slot numbers as FlowSpecs,
		// because the FlowSpec constants were declared in the same order through their own pair of
		// counters.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:flow:syntax:onNt", Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		// FlowSpecId block, ten occurrences. Unlike FlowSpec it has no specDefs, compiledGrammars
		// or flowEnv. It has four inherited attributes, config 0, grammarName 1, env 2 and onNt 3,
		// and six synthesized ones, errors 0 and unparse 1 plus the four that follow.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:flow:syntax:onNt", Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		// synName and authorityGrammar are synthesized on FlowSpecId and take slots 2 and 3. found
		// and name, taken from definition.core, follow at 4 and 5.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:flow:syntax:synName", Init.silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:flow:syntax:authorityGrammar", Init.silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:core:found", Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:core:name", Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		// FlowSpecInhs block, nine occurrences: inherited config 0, grammarName 1, env 2, onNt 3
		// and flowEnv 4. The synthesized slots are errors 0, unparse 1, inhList 2 and refList 3.
		// It carries neither specDefs nor compiledGrammars.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:flow:syntax:onNt", Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		// inhList and refList are the two list-valued results that the FlowSpecInhs productions
		// build as collections in initProductionAttributeDefinitions.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:flow:syntax:inhList", Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:flow:syntax:refList", Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		// FlowSpecInh block. It has exactly the same attributes and slot numbers as FlowSpecInhs,
		// so the list productions can copy each inherited value from the list node to its element.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:onNt", Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:inhList", Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:refList", Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		// NtList block, nine occurrences. Its fourth inherited slot (3) is flowSpecSpec rather
		// than onNt. The rest matches FlowSpecs: compiledGrammars 4 and flowEnv 5 inherited, and
		// errors 0, unparse 1 and specDefs 2 synthesized.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtList);
		// flowSpecSpec is the inherited attribute that the NtList productions pass down unchanged
		// to every NtName element.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:flow:syntax:flowSpecSpec", Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList);
		// NtName block. It has the same nine attributes and slot numbers as NtList, matching the
		// copy equations installed on consNtList and oneNtList.
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:flow:syntax:flowSpecSpec", Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName);
	}

	// Writes, for each slot, the attribute's fully qualified name into the occurs_inh or
	// occurs_syn array of the nonterminal class, and the local's name into occurs_local of the
	// production class. It also allocates per-local arrays for the three locals whose type has
	// attributes of its own. An inh constant must go to occurs_inh and a syn constant to
	// occurs_syn, since the numbers overlap between the two counters.
	private static void setupInheritedAttributes() {
		// FlowSpecs names. Inherited names fill occurs_inh slots 0 to 5 in declaration order:
		// config, grammarName, env, onNt, compiledGrammars and flowEnv. Synthesized names fill
		// occurs_syn 0 to 2: errors, unparse and specDefs. The arrays must be at least 6 and 3
		// long, or these writes throw.
		NFlowSpecs.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:env:config";
		NFlowSpecs.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:core:grammarName";
		// errors is synthesized, so its name goes into occurs_syn even though it sits among the
		// inherited writes. Using occurs_inh here would overwrite config, which also has index 0.
		NFlowSpecs.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:langutil:errors";
		NFlowSpecs.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:env:env";
		NFlowSpecs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:langutil:unparse";
		NFlowSpecs.occurs_inh[Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:flow:syntax:onNt";
		NFlowSpecs.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:flow:env:specDefs";
		NFlowSpecs.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:env:compiledGrammars";
		NFlowSpecs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:flow:env:flowEnv";
		// FlowSpec names, with the same index pattern as FlowSpecs, written into NFlowSpec's own
		// tables.
		NFlowSpec.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:env:config";
		NFlowSpec.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:core:grammarName";
		NFlowSpec.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:langutil:errors";
		NFlowSpec.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:env:env";
		NFlowSpec.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:langutil:unparse";
		NFlowSpec.occurs_inh[Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:flow:syntax:onNt";
		NFlowSpec.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:flow:env:specDefs";
		NFlowSpec.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:env:compiledGrammars";
		NFlowSpec.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:flow:env:flowEnv";
		// flowSpecDcl has two locals, myFlow at slot 0 and missingFt at slot 1. Each name joins
		// the production name, the word local and the local's qualified name, which includes a
		// file name and position. These two locals get a name only, with no attribute arrays,
		// unlike decSpec, forwardSpec and myCopy.
		PflowSpecDcl.occurs_local[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_88_2_myFlow__ON__silver_compiler_definition_flow_syntax_flowSpecDcl] = "silver:compiler:definition:flow:syntax:flowSpecDcl:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:88:2:myFlow";
		PflowSpecDcl.occurs_local[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_89_2_missingFt__ON__silver_compiler_definition_flow_syntax_flowSpecDcl] = "silver:compiler:definition:flow:syntax:flowSpecDcl:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:89:2:missingFt";
		// FlowSpecId names. Four inherited (0 to 3) and six synthesized (0 to 5) are interleaved
		// here in declaration order, so each write has to pick occurs_inh or occurs_syn to match
		// the counter behind its constant.
		NFlowSpecId.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:env:config";
		NFlowSpecId.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:core:grammarName";
		NFlowSpecId.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:langutil:errors";
		NFlowSpecId.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:env:env";
		NFlowSpecId.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:langutil:unparse";
		NFlowSpecId.occurs_inh[Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:flow:syntax:onNt";
		// The four synthesized-only names, synName, authorityGrammar, found and name, fill
		// occurs_syn slots 2 to 5 of FlowSpecId.
		NFlowSpecId.occurs_syn[Init.silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:flow:syntax:synName";
		NFlowSpecId.occurs_syn[Init.silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:flow:syntax:authorityGrammar";
		NFlowSpecId.occurs_syn[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:core:found";
		NFlowSpecId.occurs_syn[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:core:name";
		// FlowSpecInhs names. flowEnv takes the last inherited slot (4), and inhList and refList
		// take synthesized slots 2 and 3.
		NFlowSpecInhs.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:env:config";
		NFlowSpecInhs.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:core:grammarName";
		NFlowSpecInhs.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:langutil:errors";
		NFlowSpecInhs.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:env:env";
		NFlowSpecInhs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:langutil:unparse";
		NFlowSpecInhs.occurs_inh[Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:flow:syntax:onNt";
		// inhList and refList are written to occurs_syn, and the same slots hold CAinhList and
		// CArefList objects in each list production's synthesizedAttributes.
		NFlowSpecInhs.occurs_syn[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:flow:syntax:inhList";
		NFlowSpecInhs.occurs_syn[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:flow:syntax:refList";
		NFlowSpecInhs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:flow:env:flowEnv";
		// FlowSpecInh names. They mirror FlowSpecInhs slot for slot in NFlowSpecInh's own tables.
		NFlowSpecInh.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:env:config";
		NFlowSpecInh.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:core:grammarName";
		NFlowSpecInh.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:langutil:errors";
		NFlowSpecInh.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:env:env";
		NFlowSpecInh.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:langutil:unparse";
		NFlowSpecInh.occurs_inh[Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:onNt";
		NFlowSpecInh.occurs_syn[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:inhList";
		NFlowSpecInh.occurs_syn[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:refList";
		NFlowSpecInh.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:env:flowEnv";
		// flowSpecDec local specs at slot 0. It gets a name only.
		PflowSpecDec.occurs_local[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_240_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = "silver:compiler:definition:flow:syntax:flowSpecDec:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:240:2:specs";
		// flowSpecDec local decSpec at slot 1 gets three arrays shaped by the Maybe nonterminal.
		// This one has one Lazy slot for each inherited attribute of NMaybe.
		PflowSpecDec.localInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_241_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = new common.Lazy[NMaybe.num_inh_attrs];
		// This array has one row per synthesized attribute of NMaybe. Only the outer array is
		// created, so every row stays null until some other code stores one.
		PflowSpecDec.localTransInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_241_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = new common.Lazy[NMaybe.num_syn_attrs][];
		// One Lazy slot for each synthesized attribute of NMaybe, again left empty here.
		PflowSpecDec.localTransDecSites[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_241_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = new common.Lazy[NMaybe.num_syn_attrs];
		PflowSpecDec.occurs_local[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_241_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = "silver:compiler:definition:flow:syntax:flowSpecDec:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:241:2:decSpec";
		// flowSpecForward mirrors flowSpecDec. Its local specs is slot 0 and gets a name only.
		PflowSpecForward.occurs_local[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_263_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = "silver:compiler:definition:flow:syntax:flowSpecForward:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:263:2:specs";
		// forwardSpec, slot 1 of flowSpecForward, is given the same three NMaybe-shaped arrays as
		// decSpec.
		PflowSpecForward.localInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = new common.Lazy[NMaybe.num_inh_attrs];
		PflowSpecForward.localTransInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = new common.Lazy[NMaybe.num_syn_attrs][];
		PflowSpecForward.localTransDecSites[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = new common.Lazy[NMaybe.num_syn_attrs];
		PflowSpecForward.occurs_local[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = "silver:compiler:definition:flow:syntax:flowSpecForward:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:264:2:forwardSpec";
		// NtList names. Inherited: config 0, grammarName 1, env 2, flowSpecSpec 3,
		// compiledGrammars 4 and flowEnv 5. Synthesized: errors 0, unparse 1 and specDefs 2.
		NNtList.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:env:config";
		NNtList.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:core:grammarName";
		NNtList.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:langutil:errors";
		NNtList.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:env:env";
		NNtList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:langutil:unparse";
		// flowSpecSpec is inherited on NtList, so it goes into occurs_inh at 3, the slot onNt
		// holds on the FlowSpec nonterminals.
		NNtList.occurs_inh[Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:flow:syntax:flowSpecSpec";
		NNtList.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:flow:env:specDefs";
		NNtList.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:env:compiledGrammars";
		NNtList.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:flow:env:flowEnv";
		// NtName names, with the same slots as NtList, in NNtName's tables.
		NNtName.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:env:config";
		NNtName.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:core:grammarName";
		NNtName.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:langutil:errors";
		NNtName.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:env:env";
		NNtName.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:langutil:unparse";
		NNtName.occurs_inh[Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:flow:syntax:flowSpecSpec";
		NNtName.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:flow:env:specDefs";
		NNtName.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:env:compiledGrammars";
		NNtName.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:flow:env:flowEnv";
		// ntName's only local, myCopy at slot 0, gets arrays sized from NFlowSpec's attribute
		// counts rather than NMaybe's. This inherited-attribute array has one Lazy per inherited
		// attribute of FlowSpec.
		PntName.localInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName] = new common.Lazy[NFlowSpec.num_inh_attrs];
		// Outer array only, one row per synthesized attribute of FlowSpec. The rows stay null
		// here, as with decSpec and forwardSpec.
		PntName.localTransInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName] = new common.Lazy[NFlowSpec.num_syn_attrs][];
		PntName.localTransDecSites[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName] = new common.Lazy[NFlowSpec.num_syn_attrs];
		PntName.occurs_local[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName] = "silver:compiler:definition:flow:syntax:ntName:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:318:2:myCopy";
	}

	// Works through the grammar one nonterminal at a time: register the nonterminal, install
	// equations on its productions, then call each production's own
	// initProductionAttributeDefinitions and register its prodleton. A child equation goes into
	// childInheritedAttributes[child][slot], where slot is the attribute's index on the child's
	// nonterminal. Each one reads the same attribute from the parent through context.inherited
	// with the parent's slot. Collection attributes get only a base value here.
	private static void initProductionAttributeDefinitions() {
		// The terminal and the two flowtype productions are registered first, with no equations
		// placed on them by this method. Each production's own initProductionAttributeDefinitions
		// still runs before it is registered.
		common.RTTIManager.registerTerminal(TFlowtype.terminalton);
		PflowtypeDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PflowtypeDcl.prodleton);
		PflowtypeAttrDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PflowtypeAttrDcl.prodleton);
		// FlowSpecs is registered before equations go onto its two productions, snocFlowSpec and
		// oneFlowSpec.
		common.RTTIManager.registerNonterminal(NFlowSpecs.nonterminalton);
		// snocFlowSpec has a FlowSpecs child at index 0 and a FlowSpec child at index 2, and each
		// inherited attribute is copied from the parent to both. The target slot is the child's
		// own: the FlowSpecs constant for child 0 and the FlowSpec constant for child 2. Child 1
		// gets none of these equations.
		PsnocFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// The same config value goes to the FlowSpec child. It reads the parent's FlowSpecs slot
		// but stores it under FlowSpec's config slot, which is also 0 but belongs to a different
		// nonterminal's numbering.
		PsnocFlowSpec.childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// grammarName copy to child 0 (FlowSpecs slot 1). The equation is a Lazy, so the parent's
		// value is looked up only when the child asks for it.
		PsnocFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		PsnocFlowSpec.childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// The errors collection object is created only while the slot is still null, so an object
		// already installed for this slot is kept and only its base is replaced by the setBase
		// call below. The base is the list append of child 0's errors and child 2's errors.
		if (PsnocFlowSpec.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] == null) {
			PsnocFlowSpec.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		}
		((common.CollectionAttribute)PsnocFlowSpec.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Builds a Semigroup instance from List's Alt instance and invokes its append
				// member, a NodeFactory, with a new OriginContext for this node and the two
				// children's values in order. The values come from childDecoratedSynthesizedLazy
				// rather than childDecorated(i).synthesized, which the one-child productions use.
				// For example, child 0 errors [a] and child 2 errors [b, c] give [a, b, c].
				return ((common.NodeFactory<Object> )(common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs),
				context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec)
				}, null);
			}
		});
		// env copy, FlowSpecs slot 2 to child 0. The next equation copies it to the FlowSpec
		// child.
		PsnocFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		PsnocFlowSpec.childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// onNt is passed down unchanged to both children. Through any chain of snocFlowSpec and
		// oneFlowSpec nodes, every FlowSpec sees the value given to the topmost FlowSpecs.
		PsnocFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		PsnocFlowSpec.childInheritedAttributes[2][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// specDefs is a CAspecDefs collection, created only if absent, with a base that appends
		// child 0's specDefs and then child 2's.
		if (PsnocFlowSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] == null) {
			PsnocFlowSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		}
		((common.CollectionAttribute)PsnocFlowSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Because the earlier list is child 0 and the newest FlowSpec is child 2, the
				// order follows the source. For snoc(snoc(one(A), _, B), _, C), the base is A's
				// specDefs, then B's, then C's.
				return ((common.NodeFactory<Object> )(common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs),
				context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec)
				}, null);
			}
		});
		// compiledGrammars is copied to both children. FlowSpec carries it as inherited slot 4,
		// like FlowSpecs.
		PsnocFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		PsnocFlowSpec.childInheritedAttributes[2][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// flowEnv to both children, slot 5 on each side.
		PsnocFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		PsnocFlowSpec.childInheritedAttributes[2][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// oneFlowSpec has a single FlowSpec child at index 0. Every inherited attribute is copied
		// into it from the parent's FlowSpecs slots.
		PoneFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		PoneFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// errors for oneFlowSpec: created if absent, with the child's errors as the whole base. No
		// append is needed because there is only one child.
		if (PoneFlowSpec.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] == null) {
			PoneFlowSpec.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		}
		((common.CollectionAttribute)PoneFlowSpec.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// childDecorated(0).synthesized reads the child's errors directly when this base
				// is evaluated, unlike the two-child productions.
				return context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		});
		PoneFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		PoneFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// specDefs base for oneFlowSpec is the child's specDefs unchanged. This is where a snoc
		// chain's append order starts.
		if (PoneFlowSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] == null) {
			PoneFlowSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
		}
		((common.CollectionAttribute)PoneFlowSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		});
		PoneFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		PoneFlowSpec.childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
			}
		};
		// Each production's own initProductionAttributeDefinitions runs after its equations above
		// are in place, and the production is registered only after that.
		PoneFlowSpec.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoneFlowSpec.prodleton);
		// snocFlowSpec follows the same sequence, after oneFlowSpec.
		PsnocFlowSpec.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsnocFlowSpec.prodleton);
		// FlowSpec nonterminal. Its one production here, flowSpecDcl, has a FlowSpecId child at 0
		// and a FlowSpecInhs child at 2.
		common.RTTIManager.registerNonterminal(NFlowSpec.nonterminalton);
		// config copied from the FlowSpec parent into FlowSpecId's config slot on child 0.
		PflowSpecDcl.childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
		PflowSpecDcl.childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
		PflowSpecDcl.childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
		PflowSpecDcl.childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
		// flowSpecDcl errors: created if absent, with a base appending the FlowSpecId child's
		// errors and then the FlowSpecInhs child's errors.
		if (PflowSpecDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec] == null) {
			PflowSpecDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		}
		((common.CollectionAttribute)PflowSpecDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Same append through List's Alt-derived Semigroup. The two children belong to
				// different nonterminals, so each lookup uses its own nonterminal's errors slot,
				// both of which happen to be 0.
				return ((common.NodeFactory<Object> )(common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId),
				context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)
				}, null);
			}
		});
		// env copied to both children.
		PflowSpecDcl.childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
		PflowSpecDcl.childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
		// onNt goes to both children. FlowSpecId and FlowSpecInhs both declare it as inherited
		// slot 3.
		PflowSpecDcl.childInheritedAttributes[0][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
		PflowSpecDcl.childInheritedAttributes[2][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
		// flowEnv goes only to child 2. FlowSpecId has no flowEnv slot among the constants
		// declared here, since its inherited counter stops at 4. compiledGrammars is copied to
		// neither child.
		PflowSpecDcl.childInheritedAttributes[2][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec);
			}
		};
		// flowSpecDcl is registered after its own attribute definitions.
		PflowSpecDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PflowSpecDcl.prodleton);
		// FlowSpecId nonterminal, with three productions: qnameSpecId, forwardSpecId and
		// decorateSpecId.
		common.RTTIManager.registerNonterminal(NFlowSpecId.nonterminalton);
		// decorateSpecId's errors collection is created if absent, with an empty base.
		if (PdecorateSpecId.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] == null) {
			PdecorateSpecId.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		}
		((common.CollectionAttribute)PdecorateSpecId.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Builds a Monoid instance from List's Plus instance and takes its mempty member,
				// the empty list. This production therefore contributes no errors of its own
				// through the base.
				return common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1<Object>(new silver.core.Isilver_core_Plus_List<Object>()).getMember_mempty());
			}
		});
		// forwardSpecId: errors base is also the empty list, built the same way.
		if (PforwardSpecId.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] == null) {
			PforwardSpecId.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		}
		((common.CollectionAttribute)PforwardSpecId.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1<Object>(new silver.core.Isilver_core_Plus_List<Object>()).getMember_mempty());
			}
		});
		// qnameSpecId's child 0 is a QNameAttrOccur from definition.core, so the target slot
		// constants come from that grammar's Init and the source slots are FlowSpecId's. Only
		// config, grammarName and env are passed down; onNt is not.
		PqnameSpecId.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
			}
		};
		PqnameSpecId.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
			}
		};
		// qnameSpecId errors: created if absent, with the QNameAttrOccur child's errors as the
		// whole base, read through definition.core's errors slot for that nonterminal.
		if (PqnameSpecId.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] == null) {
			PqnameSpecId.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
		}
		((common.CollectionAttribute)PqnameSpecId.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// The child slot belongs to QNameAttrOccur's numbering, not FlowSpecId's, so
				// swapping it for this class's constant would read the wrong attribute.
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
			}
		});
		PqnameSpecId.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
			}
		};
		// Registration order: qnameSpecId, then forwardSpecId, then decorateSpecId.
		PqnameSpecId.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqnameSpecId.prodleton);
		PforwardSpecId.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PforwardSpecId.prodleton);
		PdecorateSpecId.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdecorateSpecId.prodleton);
		// FlowSpecInhs nonterminal. consFlowSpecInhs has a FlowSpecInh child at 0 and a
		// FlowSpecInhs child at 2.
		common.RTTIManager.registerNonterminal(NFlowSpecInhs.nonterminalton);
		// config goes to the element child, written into FlowSpecInh's slot.
		PconsFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		PconsFlowSpecInhs.childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		PconsFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		PconsFlowSpecInhs.childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		// consFlowSpecInhs errors: created if absent, with a base appending the element's errors
		// and then the rest of the list's errors.
		if (PconsFlowSpecInhs.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) {
			PconsFlowSpecInhs.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		}
		((common.CollectionAttribute)PconsFlowSpecInhs.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// For cons(X, _, one(Y)), the base is X's errors followed by Y's errors.
				return ((common.NodeFactory<Object> )(common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh),
				context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)
				}, null);
			}
		});
		PconsFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		PconsFlowSpecInhs.childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		// onNt passes down to both children, so every element in the list sees the same value as
		// the list's top node.
		PconsFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		PconsFlowSpecInhs.childInheritedAttributes[2][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		// inhList is a CAinhList collection from this package, created if absent. Its base appends
		// the element's inhList and then the tail's inhList.
		if (PconsFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) {
			PconsFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAinhList(Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		}
		((common.CollectionAttribute)PconsFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// For cons(X, _, cons(Y, _, one(Z))), the base is X's inhList, then Y's, then Z's,
				// in source order.
				return ((common.NodeFactory<Object> )(common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh),
				context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)
				}, null);
			}
		});
		// refList is a CArefList collection, built the same way as inhList from child 0 and child
		// 2.
		if (PconsFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) {
			PconsFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CArefList(Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		}
		((common.CollectionAttribute)PconsFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory<Object> )(common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh),
				context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)
				}, null);
			}
		});
		// flowEnv to both children, inherited slot 4 on both nonterminals.
		PconsFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		PconsFlowSpecInhs.childInheritedAttributes[2][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		// oneFlowSpecInhs has a single FlowSpecInh child at 0 and receives each inherited value
		// from the parent.
		PoneFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		PoneFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		// errors, created if absent, with the element's errors as the whole base.
		if (PoneFlowSpecInhs.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) {
			PoneFlowSpecInhs.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		}
		((common.CollectionAttribute)PoneFlowSpecInhs.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		});
		PoneFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		PoneFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		// inhList base is the single element's inhList. This is where the cons chain's append
		// ends.
		if (PoneFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) {
			PoneFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAinhList(Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		}
		((common.CollectionAttribute)PoneFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		});
		// refList base is the single element's refList.
		if (PoneFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) {
			PoneFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CArefList(Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		}
		((common.CollectionAttribute)PoneFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		});
		// flowEnv copied to the element.
		PoneFlowSpecInhs.childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
			}
		};
		// nilFlowSpecInhs installs no child equations here. Its three collections, errors, inhList
		// and refList, each get the empty list as base.
		if (PnilFlowSpecInhs.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) {
			PnilFlowSpecInhs.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		}
		((common.CollectionAttribute)PnilFlowSpecInhs.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1<Object>(new silver.core.Isilver_core_Plus_List<Object>()).getMember_mempty());
			}
		});
		// inhList base is empty, so an empty FlowSpecInhs contributes no inherited names through
		// the base.
		if (PnilFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) {
			PnilFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAinhList(Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		}
		((common.CollectionAttribute)PnilFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1<Object>(new silver.core.Isilver_core_Plus_List<Object>()).getMember_mempty());
			}
		});
		// refList base is also empty.
		if (PnilFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) {
			PnilFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CArefList(Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
		}
		((common.CollectionAttribute)PnilFlowSpecInhs.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1<Object>(new silver.core.Isilver_core_Plus_List<Object>()).getMember_mempty());
			}
		});
		// List productions are registered in the order nil, one, cons, each after its own
		// definitions run.
		PnilFlowSpecInhs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilFlowSpecInhs.prodleton);
		PoneFlowSpecInhs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoneFlowSpecInhs.prodleton);
		PconsFlowSpecInhs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsFlowSpecInhs.prodleton);
		// FlowSpecInh nonterminal. flowSpecForward gets an empty errors base.
		common.RTTIManager.registerNonterminal(NFlowSpecInh.nonterminalton);
		// Created only if absent. It uses FlowSpecInh's errors slot, 0, in flowSpecForward's
		// table.
		if (PflowSpecForward.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecForward.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((common.CollectionAttribute)PflowSpecForward.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1<Object>(new silver.core.Isilver_core_Plus_List<Object>()).getMember_mempty());
			}
		});
		// flowSpecDec: errors base is the empty list as well.
		if (PflowSpecDec.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecDec.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((common.CollectionAttribute)PflowSpecDec.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1<Object>(new silver.core.Isilver_core_Plus_List<Object>()).getMember_mempty());
			}
		});
		// flowSpecTrans has QNameAttrOccur children at both 0 and 2. config, grammarName and env
		// are copied to each from the FlowSpecInh parent.
		PflowSpecTrans.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		};
		PflowSpecTrans.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		};
		PflowSpecTrans.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		};
		PflowSpecTrans.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		};
		// flowSpecTrans errors: created if absent, with a base appending the two QNameAttrOccur
		// children's errors, both read through definition.core's slot for that nonterminal.
		if (PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((common.CollectionAttribute)PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Child 0's errors come before child 2's in the result, built with the same List
				// append as elsewhere.
				return ((common.NodeFactory<Object> )(common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur),
				context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)
				}, null);
			}
		});
		// env to child 0 and, in the next equation, to child 2.
		PflowSpecTrans.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		};
		PflowSpecTrans.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		};
		// flowSpecInh has one QNameAttrOccur child at 0, which gets config, grammarName and env.
		PflowSpecInh.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		};
		PflowSpecInh.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		};
		// errors base is the child's errors, created if absent.
		if (PflowSpecInh.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecInh.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((common.CollectionAttribute)PflowSpecInh.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
			}
		});
		PflowSpecInh.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
			}
		};
		// Registration order: flowSpecInh, flowSpecTrans, flowSpecDec, flowSpecForward.
		PflowSpecInh.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PflowSpecInh.prodleton);
		PflowSpecTrans.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PflowSpecTrans.prodleton);
		PflowSpecDec.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PflowSpecDec.prodleton);
		PflowSpecForward.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PflowSpecForward.prodleton);
		// NtList nonterminal. consNtList has an NtName child at 0 and an NtList child at 2.
		common.RTTIManager.registerNonterminal(NNtList.nonterminalton);
		// config to the NtName child, read from NtList slot 0.
		PconsNtList.childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		PconsNtList.childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		PconsNtList.childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		PconsNtList.childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		// consNtList errors: created if absent, with a base appending the name's errors and then
		// the tail's errors.
		if (PconsNtList.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] == null) {
			PconsNtList.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);
		}
		((common.CollectionAttribute)PconsNtList.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory<Object> )(common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName),
				context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList)
				}, null);
			}
		});
		PconsNtList.childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		PconsNtList.childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		// flowSpecSpec is passed unchanged to both children. Through a chain of consNtList and
		// oneNtList, every NtName sees the value given to the top NtList.
		PconsNtList.childInheritedAttributes[0][Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		PconsNtList.childInheritedAttributes[2][Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		// specDefs collection, created if absent, with a base appending the NtName's specDefs and
		// then the tail's.
		if (PconsNtList.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] == null) {
			PconsNtList.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] = new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);
		}
		((common.CollectionAttribute)PconsNtList.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// For cons(N1, _, one(N2)), the base is N1's specDefs followed by N2's.
				return ((common.NodeFactory<Object> )(common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName),
				context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList)
				}, null);
			}
		});
		// compiledGrammars to both children, inherited slot 4 on each.
		PconsNtList.childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		PconsNtList.childInheritedAttributes[2][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		// flowEnv to both children, slot 5 on each.
		PconsNtList.childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		PconsNtList.childInheritedAttributes[2][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		// oneNtList has one NtName child at 0, which gets all six inherited values.
		PoneNtList.childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		PoneNtList.childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		// errors base is the single name's errors.
		if (PoneNtList.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] == null) {
			PoneNtList.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);
		}
		((common.CollectionAttribute)PoneNtList.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName);
			}
		});
		PoneNtList.childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		// flowSpecSpec goes to the only element.
		PoneNtList.childInheritedAttributes[0][Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		// specDefs base is the single name's specDefs, unchanged.
		if (PoneNtList.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] == null) {
			PoneNtList.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] = new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);
		}
		((common.CollectionAttribute)PoneNtList.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName);
			}
		});
		PoneNtList.childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		PoneNtList.childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		};
		// nilNtList: errors base is the empty list, created if absent.
		if (PnilNtList.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] == null) {
			PnilNtList.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);
		}
		((common.CollectionAttribute)PnilNtList.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1<Object>(new silver.core.Isilver_core_Plus_List<Object>()).getMember_mempty());
			}
		});
		// specDefs base is empty, so an empty NtList contributes no spec definitions through the
		// base.
		if (PnilNtList.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] == null) {
			PnilNtList.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] = new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);
		}
		((common.CollectionAttribute)PnilNtList.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.Util.<Object> uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1<Object>(new silver.core.Isilver_core_Plus_List<Object>()).getMember_mempty());
			}
		});
		// NtList productions are registered in the order nil, one, cons.
		PnilNtList.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilNtList.prodleton);
		PoneNtList.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoneNtList.prodleton);
		PconsNtList.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsNtList.prodleton);
		// NtName nonterminal. Its production ntName has a QName child at 0.
		common.RTTIManager.registerNonterminal(NNtName.nonterminalton);
		// The target slot is definition.core's config slot on QName, filled from NtName's config.
		PntName.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName);
			}
		};
		PntName.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName);
			}
		};
		// env is the last of the three values passed to QName. flowSpecSpec, compiledGrammars and
		// flowEnv are not passed to it.
		PntName.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = 
		new common.Lazy() {
			@Override
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName);
			}
		};
		// ntName is the last production registered by this grammar.
		PntName.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PntName.prodleton);
	}

	// Counters for local slots per production and for inherited and synthesized slots per
	// nonterminal, all starting at 0. Static initializers run in textual order, so these are 0
	// when the constants below draw from them. The flowtype production counters are never
	// incremented here and stay 0.
	public static int count_local__ON__silver_compiler_definition_flow_syntax_flowtypeDcl = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_flowtypeAttrDcl = 0;
	// FlowSpecs has separate inherited and synthesized counters. After class initialization they
	// hold 6 and 3.
	public static int count_inh__ON__FlowSpecs = 0;
	public static int count_syn__ON__FlowSpecs = 0;
	// oneFlowSpec and snocFlowSpec have no locals here, so both stay 0.
	public static int count_local__ON__silver_compiler_definition_flow_syntax_oneFlowSpec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_snocFlowSpec = 0;
	public static int count_inh__ON__FlowSpec = 0;
	public static int count_syn__ON__FlowSpec = 0;
	// flowSpecDcl ends at 2, one for myFlow and one for missingFt.
	public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDcl = 0;
	public static int count_inh__ON__FlowSpecId = 0;
	public static int count_syn__ON__FlowSpecId = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_qnameSpecId = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_forwardSpecId = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_decorateSpecId = 0;
	public static int count_inh__ON__FlowSpecInhs = 0;
	public static int count_syn__ON__FlowSpecInhs = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_nilFlowSpecInhs = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_oneFlowSpecInhs = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_consFlowSpecInhs = 0;
	public static int count_inh__ON__FlowSpecInh = 0;
	public static int count_syn__ON__FlowSpecInh = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecInh = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecTrans = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward = 0;
	public static int count_inh__ON__NtList = 0;
	public static int count_syn__ON__NtList = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_nilNtList = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_oneNtList = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_consNtList = 0;
	public static int count_inh__ON__NtName = 0;
	public static int count_syn__ON__NtName = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_ntName = 0;
	// Each slot constant takes the current counter value and then increments it. These are not
	// compile-time constants, so any reference from another class initializes this class first.
	// Inserting or reordering declarations shifts every later number, and all uses move with them
	// because they go through these names.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
	// errors draws from the synthesized counter, so it is 0 while grammarName, just above, is
	// inherited slot 1.
	public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_syn__ON__FlowSpecs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_syn__ON__FlowSpecs++;
	public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_syn__ON__FlowSpecs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
	// FlowSpec constants follow the same order as FlowSpecs, giving identical numbers from
	// separate counters: inherited 0 to 5 and synthesized 0 to 2.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_syn__ON__FlowSpec++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_syn__ON__FlowSpec++;
	public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_syn__ON__FlowSpec++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
	// flowSpecDcl locals: myFlow is 0 and missingFt is 1.
	public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_88_2_myFlow__ON__silver_compiler_definition_flow_syntax_flowSpecDcl = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDcl++;
	public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_89_2_missingFt__ON__silver_compiler_definition_flow_syntax_flowSpecDcl = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDcl++;
	// FlowSpecId: config 0, grammarName 1, env 2 and onNt 3 inherited. errors 0 and unparse 1
	// start the synthesized slots.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_inh__ON__FlowSpecId++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_inh__ON__FlowSpecId++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_inh__ON__FlowSpecId++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
	public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_inh__ON__FlowSpecId++;
	// synName, authorityGrammar, found and name take synthesized slots 2 to 5, leaving
	// count_syn__ON__FlowSpecId at 6.
	public static final int silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
	public static final int silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
	public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
	// FlowSpecInhs: inherited config 0, grammarName 1, env 2, onNt 3 and flowEnv 4. Synthesized
	// errors 0, unparse 1, inhList 2 and refList 3.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_syn__ON__FlowSpecInhs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_syn__ON__FlowSpecInhs++;
	public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
	public static final int silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_syn__ON__FlowSpecInhs++;
	public static final int silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_syn__ON__FlowSpecInhs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
	// FlowSpecInh repeats the FlowSpecInhs order, so both end with 5 inherited and 4 synthesized
	// slots.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
	public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
	public static final int silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
	public static final int silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
	// flowSpecDec locals: specs is 0 and decSpec is 1.
	public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_240_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecDec = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDec++;
	public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_241_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDec++;
	// flowSpecForward locals: specs is 0 and forwardSpec is 1.
	public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_263_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward++;
	public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward++;
	// NtList: inherited config 0, grammarName 1, env 2, flowSpecSpec 3, compiledGrammars 4 and
	// flowEnv 5. Synthesized errors 0, unparse 1 and specDefs 2.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList = count_syn__ON__NtList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtList = count_syn__ON__NtList++;
	// flowSpecSpec uses inherited slot 3 on NtList and NtName, the position onNt has on the
	// FlowSpec nonterminals.
	public static final int silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList = count_syn__ON__NtList++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
	// NtName uses the same order as NtList, with its own counters.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName = count_syn__ON__NtName++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtName = count_syn__ON__NtName++;
	public static final int silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName = count_syn__ON__NtName++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
	// myCopy is ntName's only local, slot 0, leaving that counter at 1.
	public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName = count_local__ON__silver_compiler_definition_flow_syntax_ntName++;
	// A class-wide DecoratedNode set once, in the static block below, after all slot constants.
	// The eval methods above take a parameter with the same name, which hides this field, so they
	// always work on the node passed to them.
	static final common.DecoratedNode context;
	static {
		// TopNode.singleton is the value held for the life of the class, since the field is final.
		context = common.TopNode.singleton;
	}
}
