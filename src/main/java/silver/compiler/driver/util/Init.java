/*
 * Sets up the driver util grammar's runtime tables in three guarded phases, each of which also
 * runs the same phase of four dependency grammars. Loading the class first gives every attribute
 * an index by bumping per-nonterminal counters, which the nonterminal and production classes read.
 * init then writes attribute names into the name tables, installs this grammar's equations and
 * defaults, and registers nonterminals and productions. postInit records which attributes occur on
 * which nonterminals. Each phase does its work at most once per class loading.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. Each phase runs the same phase of every grammar this one depends on first.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class Init {
	// One guard per phase. Each is set on the first call, and any later call returns without
	// repeating the work.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// First phase. Calling it loads this class, and so assigns every index constant below, before
	// any dependency's statics run.
	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before any dependency is visited, so a cyclic call back into this method
		// returns at once.
		preInit = true;
		// Dependencies run in a fixed order: the two definition grammars, then the driver grammar,
		// then core.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.driver.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	// Second phase. Name tables are filled before any dependency's init runs, and equations only
	// after all of them.
	public static void init() {
		if (init)
			return;
		init = true;
		// Writes only into tables owned by this grammar's classes, so it needs nothing from the
		// dependencies.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.driver.Init.init();
		silver.core.Init.init();
		init();
		// Equations are installed after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	// Third phase: occurrence registration, done after every dependency's postInit.
	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.driver.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// Each call gives the nonterminal, the attribute and the index constant for that pair.
		// This is the same index that setupInheritedAttributes used to name the slot.
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:condBuild", Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:declaredName", Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:moduleNames", Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:exportedGrammars", Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:grammarFlowTypes", Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:grammarSource", Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:productionFlowGraphs", Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
		// BuildEnv's five synthesized attributes, registered with their slots 0 to 4.
		RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:defaultGrammarPath", Init.silver_compiler_driver_util_defaultGrammarPath__ON__silver_compiler_driver_util_BuildEnv);
		RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:defaultSilverGen", Init.silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:generateLocation", Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:grammarList", Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:grammarPath", Init.silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasAllGrammarDependencies", Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems);
		// The same attribute on two nonterminals gets two separate indices: hasCondBuild is slot 3
		// of InterfaceItem's synthesized table but slot 1 of InterfaceItems'.
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasCondBuild", Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasCondBuild", Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasDefs", Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasExportedGrammars", Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasExportedGrammars", Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasModuleNames", Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasOccursDefs", Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasOccursDefs", Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasOptionalGrammars", Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:interfaceErrors", Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:maybeDeclaredName", Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:maybeDeclaredName", Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:maybeGrammarSource", Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:maybeGrammarSource", Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:maybeGrammarTime", Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems);
		// DriverAction's order, at synthesized slot 0; run follows at the end with slot 1.
		RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:compiler:driver:util:order", Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:parseErrors", Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:postOps", Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:serInterface", Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:silverGen", Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv);
		RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:silverHome", Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv);
		// compareTo is InterfaceItem's only inherited attribute, at index 0, while isEqual on the
		// next line is synthesized.
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:core:run", Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction);
	}

	/**
	 * Fills the name tables: the fully qualified name of each attribute at the slot of its index
	 * constant.
	 */
	private static void setupInheritedAttributes() {
		// Inherited and synthesized names go into separate arrays, each indexed by its own
		// counter. RootSpec's occurs_inh gets compiledGrammars, config, grammarFlowTypes and
		// productionFlowGraphs at slots 0 to 3.
		NRootSpec.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:compiledGrammars";
		NRootSpec.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:config";
		NCompilation.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:definition:env:config";
		// Across this method, InterfaceItem's synthesized names fill slots 0 to 8, starting with
		// condBuild at 0.
		NInterfaceItem.occurs_syn[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:condBuild";
		NRootSpec.occurs_syn[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:declaredName";
		NRootSpec.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:defs";
		NRootSpec.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:occursDefs";
		NRootSpec.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:moduleNames";
		NInterfaceItem.occurs_syn[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:exportedGrammars";
		NRootSpec.occurs_inh[Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:grammarFlowTypes";
		NRootSpec.occurs_syn[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:grammarSource";
		NInterfaceItem.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:occursDefs";
		NRootSpec.occurs_inh[Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:productionFlowGraphs";
		// The only local attribute named here, at slot 0 of writeInterface's local table. The name
		// string is kept exactly as written.
		PwriteInterface.occurs_local[Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface] = "silver:compiler:driver:util:writeInterface:local:silver:compiler:driver:util:RootSpec_sv:423:2:srcPath";
		NBuildEnv.occurs_syn[Init.silver_compiler_driver_util_defaultGrammarPath__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:defaultGrammarPath";
		NBuildEnv.occurs_syn[Init.silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:defaultSilverGen";
		NRootSpec.occurs_syn[Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:generateLocation";
		NCompilation.occurs_syn[Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:grammarList";
		NBuildEnv.occurs_syn[Init.silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:grammarPath";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasAllGrammarDependencies";
		NInterfaceItem.occurs_syn[Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasCondBuild";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasCondBuild";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasDefs";
		NInterfaceItem.occurs_syn[Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasExportedGrammars";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasExportedGrammars";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasModuleNames";
		NInterfaceItem.occurs_syn[Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasOccursDefs";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasOccursDefs";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasOptionalGrammars";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:interfaceErrors";
		NInterfaceItem.occurs_syn[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:maybeDeclaredName";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:maybeDeclaredName";
		NInterfaceItem.occurs_syn[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:maybeGrammarSource";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:maybeGrammarSource";
		NInterfaceItems.occurs_syn[Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:maybeGrammarTime";
		NDriverAction.occurs_syn[Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = "silver:compiler:driver:util:order";
		NRootSpec.occurs_syn[Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:parseErrors";
		NCompilation.occurs_syn[Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:postOps";
		NRootSpec.occurs_syn[Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:serInterface";
		NBuildEnv.occurs_syn[Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:silverGen";
		NBuildEnv.occurs_syn[Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:silverHome";
		NInterfaceItem.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem] = "silver:core:compareTo";
		NInterfaceItem.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = "silver:core:isEqual";
		NDriverAction.occurs_syn[Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = "silver:core:run";
	}

	/**
	 * Registers this grammar's nonterminals, terminals and productions, each production after its
	 * own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// Nonterminals are registered before any production that builds them.
		RTTIManager.registerNonterminal(NBuildEnv.nonterminalton);
		RTTIManager.registerNonterminal(NCompilation.nonterminalton);
		RTTIManager.registerNonterminal(NDriverAction.nonterminalton);
		RTTIManager.registerNonterminal(NGrammars.nonterminalton);
		RTTIManager.registerNonterminal(NInterfaceItem.nonterminalton);
		RTTIManager.registerNonterminal(NInterfaceItems.nonterminalton);
		RTTIManager.registerNonterminal(NRootSpec.nonterminalton);
		// Each production gets its own equations before it is registered, so a registered
		// production already has its table filled.
		Pcompilation.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pcompilation.prodleton);
		PcondBuildInterfaceItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcondBuildInterfaceItem.prodleton);
		PconsInterfaceItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsInterfaceItem.prodleton);
		PdeclaredNameInterfaceItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdeclaredNameInterfaceItem.prodleton);
		// errorRootSpec's occursDefs slot is set again further down in this method, after this
		// call, to an equation giving the empty list.
		PerrorRootSpec.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorRootSpec.prodleton);
		PexportedGrammarsInterfaceItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexportedGrammarsInterfaceItem.prodleton);
		PfromArgsAndEnv.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfromArgsAndEnv.prodleton);
		PgrammarRootSpec.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgrammarRootSpec.prodleton);
		PgrammarSourceInterfaceItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgrammarSourceInterfaceItem.prodleton);
		// nilInterfaceItem has no initProductionAttributeDefinitions call; its list equations are
		// set directly further down in this method.
		RTTIManager.registerProduction(PnilInterfaceItem.prodleton);
		PoccursDefsInterfaceItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoccursDefsInterfaceItem.prodleton);

		// A grammar that did not parse declares no occurrences.
		PerrorRootSpec.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};

		// A list of interface items has an item when its head or its tail has it, and a single
		// value when its head or else its tail gives one. Items of kinds that no head here carries
		// come from the tail; the end of the list has none.
		for (final int[] both : new int[][] {
				{ Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems, Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem },
				{ Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems, Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem },
				{ Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems, Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem },
				{ Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems, -1 },
				{ Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems, -1 },
				{ Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems, -1 },
				{ Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems, -1 } }) {
			// Each row pairs a list attribute index with the matching item attribute index, or
			// with -1 when InterfaceItem has no such attribute. Each row's array is captured
			// separately, so each Lazy keeps its own pair. These assignments run after
			// PconsInterfaceItem's own equations were installed above and replace any it set for
			// the same slots.
			PconsInterfaceItem.synthesizedAttributes[both[0]] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					// A true head answers at once, and the tail is never decorated. Example for
					// hasCondBuild on [a, b] then nil, with a false and b true: a fails, then the
					// tail's cons checks b and returns TRUE.
					if (both[1] >= 0 && ((Boolean) context.childDecorated(PconsInterfaceItem.i_h).synthesized(both[1])).booleanValue()) {
						return Boolean.TRUE;
					}
					// The tail's value of the same list attribute. The walk goes down the list
					// until a head says true or nil answers.
					return context.childDecorated(PconsInterfaceItem.i_t).synthesized(both[0]);
				}
			};
			// nil ends every walk with FALSE. In the -1 rows every cons defers to its tail, so
			// under these equations those four attributes are FALSE for any list.
			PnilInterfaceItem.synthesizedAttributes[both[0]] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					return Boolean.FALSE;
				}
			};
		}
		// Rows for the maybe-valued list attributes. maybeGrammarTime has no item counterpart, so
		// under these equations it is nothing for every list.
		for (final int[] both : new int[][] {
				{ Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems, Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem },
				{ Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems, Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem },
				{ Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems, -1 } }) {
			// Runs after PconsInterfaceItem's own equations and replaces any it set for these
			// three slots.
			PconsInterfaceItem.synthesizedAttributes[both[0]] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					if (both[1] >= 0) {
						final Object h = context.childDecorated(PconsInterfaceItem.i_h).synthesized(both[1]);
						// Only a just from the head ends the walk; a nothing goes on to the tail.
						// Example: heads giving nothing, just "g" and just "h" yield just "g", and
						// the third head is never asked.
						if (h instanceof silver.core.Pjust) {
							return h;
						}
					}
					return context.childDecorated(PconsInterfaceItem.i_t).synthesized(both[0]);
				}
			};
			PnilInterfaceItem.synthesizedAttributes[both[0]] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					// A new nothing each time nil is asked.
					return new silver.core.Pnothing(false);
				}
			};
		}

		// The default production of InterfaceItem: an item that says nothing about an attribute
		// gives its empty value, so the items of an interface can be read one after another. An
		// item that only contributes to one of the list collections starts from the empty list.
		final int[] emptyLists = {
			Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem,
			Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem,
			Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem };
		// Each iteration assigns the default equation first, so it exists before it is used as a
		// base in the inner loop.
		for (final int i : emptyLists) {
			// The same equation for each of the three list attributes: the empty list, whatever
			// the context.
			NInterfaceItem.defaultSynthesizedAttributes[i] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					return common.ConsCell.nil;
				}
			};
			// Runs after all five item productions installed their equations above, so the slots
			// read here are already filled.
			for (final common.Lazy[] syn : new common.Lazy[][] { PcondBuildInterfaceItem.synthesizedAttributes, PdeclaredNameInterfaceItem.synthesizedAttributes, PexportedGrammarsInterfaceItem.synthesizedAttributes, PgrammarSourceInterfaceItem.synthesizedAttributes, PoccursDefsInterfaceItem.synthesizedAttributes }) {
				// Only a collection without a base gets the default list as its base. A plain
				// equation, or a collection that already has a base, is left as it is.
				if (syn[i] instanceof common.CollectionAttribute && ((common.CollectionAttribute) syn[i]).getBase() == null) {
					((common.CollectionAttribute) syn[i]).setBase(NInterfaceItem.defaultSynthesizedAttributes[i]);
				}
			}
		}
		final int[] falses = {
			Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem,
			Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem,
			Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem };
		// These defaults go only into the default table; unlike the list defaults, they are not
		// set as any collection's base.
		for (final int i : falses) {
			NInterfaceItem.defaultSynthesizedAttributes[i] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					return Boolean.FALSE;
				}
			};
		}
		// Maybe-valued item attributes default to nothing.
		final int[] nothings = {
			Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem,
			Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem };
		// Each evaluation builds a fresh nothing.
		for (final int i : nothings) {
			NInterfaceItem.defaultSynthesizedAttributes[i] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					return new silver.core.Pnothing(false);
				}
			};
		}
		// local srcPath :: String = silverGen ++ "src/" ++ grammarToPath(r.declaredName): the
		// grammar's directory under the generated directory, where its interface file is written.
		PwriteInterface.localAttributes[Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// silverGen is the String child, read as-is. r's declaredName is passed lazily, so
				// the RootSpec is only consulted when grammarToPath needs it. No separator is
				// added between silverGen and "src/". Example: silverGen "gen/" gives "gen/src/"
				// followed by grammarToPath's result.
				return new common.StringCatter((common.StringCatter) context.childAsIs(PwriteInterface.i_silverGen), new common.StringCatter(new common.StringCatter("src/"),
						PgrammarToPath.invoke(context.originCtx, context.childAsIsSynthesizedLazy(PwriteInterface.i_r, Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec))));
			}
		};
		// Only a grammar that did not parse has parse errors.
		NRootSpec.defaultSynthesizedAttributes[Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
	}

	/**
	 * Slot counters, read by the nonterminal and production classes when they load; they hold their
	 * final value before those classes load, because every increment below is a static initializer
	 * of an Init class that initAllStatics loads first.
	 */
	public static int count_inh__ON__BuildEnv = 0;
	public static int count_syn__ON__BuildEnv = 0;
	public static int count_inh__ON__Compilation = 0;
	public static int count_syn__ON__Compilation = 0;
	public static int count_inh__ON__DriverAction = 0;
	public static int count_syn__ON__DriverAction = 0;
	public static int count_inh__ON__Grammars = 0;
	public static int count_syn__ON__Grammars = 0;
	public static int count_inh__ON__InterfaceItem = 0;
	public static int count_syn__ON__InterfaceItem = 0;
	public static int count_inh__ON__InterfaceItems = 0;
	public static int count_syn__ON__InterfaceItems = 0;
	public static int count_inh__ON__RootSpec = 0;
	public static int count_syn__ON__RootSpec = 0;
	// Local-attribute counters, one per production or function of this grammar. writeInterface's
	// is the only one this class increments, to 1, so the others stay 0 here.
	public static int count_local__ON__silver_compiler_driver_util_compilation = 0;
	public static int count_local__ON__silver_compiler_driver_util_condBuildInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_consInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_declaredNameInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_errorRootSpec = 0;
	public static int count_local__ON__silver_compiler_driver_util_exportedGrammarsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_fromArgsAndEnv = 0;
	public static int count_local__ON__silver_compiler_driver_util_grammarRootSpec = 0;
	public static int count_local__ON__silver_compiler_driver_util_grammarSourceInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_nilInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_occursDefsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_grammarToPath = 0;
	public static int count_local__ON__silver_compiler_driver_util_isExportedBy = 0;
	public static int count_local__ON__silver_compiler_driver_util_writeFiles = 0;
	public static int count_local__ON__silver_compiler_driver_util_writeInterface = 0;

	// Each index constant takes its nonterminal's counter and then increments it. The counters
	// must stay above these lines: Java runs static initializers top to bottom, so a counter
	// declared below would be reset to 0 after the increments. RootSpec's inherited attributes get
	// 0 to 3, leaving count_inh__ON__RootSpec at 4.
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation = count_inh__ON__Compilation++;
	// InterfaceItem's synthesized counter ends at 9: condBuild 0, exportedGrammars 1, occursDefs
	// 2, hasCondBuild 3, hasExportedGrammars 4, hasOccursDefs 5, maybeDeclaredName 6,
	// maybeGrammarSource 7, isEqual 8.
	public static final int silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	// RootSpec's synthesized counter ends at 8, from declaredName at 0 through serInterface at 7.
	public static final int silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	// The occurrences a grammar declares, read by the modules that import it.
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	// The grammars a grammar's files name, read by the build to find the grammars to read next.
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface = count_local__ON__silver_compiler_driver_util_writeInterface++;
	// BuildEnv's five synthesized slots: defaultGrammarPath 0, defaultSilverGen 1, grammarPath 2,
	// silverGen 3, silverHome 4.
	public static final int silver_compiler_driver_util_defaultGrammarPath__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
	public static final int silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
	public static final int silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
	public static final int silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
	// InterfaceItems' synthesized counter ends at 11. The list equations in
	// initProductionAttributeDefinitions index this table, each paired with the InterfaceItem
	// index of the same name where one exists.
	public static final int silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	// order is DriverAction's synthesized slot 0; run takes slot 1 at the end.
	public static final int silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction = count_syn__ON__DriverAction++;
	public static final int silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
	public static final int silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
	public static final int silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
	// InterfaceItem's inherited slot 0. It is counted separately from the synthesized slots, so it
	// does not collide with condBuild's synthesized 0.
	public static final int silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem = count_inh__ON__InterfaceItem++;
	public static final int silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_core_run__ON__silver_compiler_driver_util_DriverAction = count_syn__ON__DriverAction++;

	/**
	 * The file name endings of grammar source files: plain source, and markdown whose code blocks
	 * hold the source.
	 */
	public static final common.Thunk<common.ConsCell> global_allowedSilverFileExtensions = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		public final common.ConsCell eval() {
			return new common.ConsCell(new common.StringCatter(".sv"), new common.ConsCell(new common.StringCatter(".sv.md"), common.ConsCell.nil));
		}
	});

	// Package-level reference to TopNode's shared singleton.
	static final DecoratedNode context = TopNode.singleton;
}
