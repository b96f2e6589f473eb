/*
 * Sets up one grammar in three phases, called in the order initAllStatics, init, postInit, each
 * guarded by its own flag so a second call of a phase does nothing. Loading the class fixes this
 * grammar's attribute slots on CmdArgs by taking successive values of the cmdargs grammar's
 * synthesized counter. init then writes those attributes' names into the CmdArgs name table and
 * installs and registers this grammar's nonterminal and productions. postInit records each of
 * those attributes as occurring on CmdArgs with RTTIManager. Every phase first runs the same phase
 * of the same seven dependency grammars, in the same order.
 */
package silver.compiler.driver;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. Each phase runs the same phase of every grammar this one depends on first.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class Init {
	// One flag per phase. Each starts false, is set by the first call of its phase and is never
	// cleared, so every later call of that phase returns without doing anything.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before any dependency is visited, so a cyclic call back into this method
		// returns at once.
		preInit = true;
		// Each dependency returns at once if its statics already ran, for example when the entry
		// point reached it earlier through another grammar's dependency list, so the order here
		// only matters the first time.
		silver.compiler.analysis.warnings.flow.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.extension.doc.driver.Init.initAllStatics();
		silver.compiler.translation.java.driver.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		initAllStatics();
	}

	// Precondition: initAllStatics of every grammar should already have run, because
	// setupInheritedAttributes indexes the CmdArgs name table with slot numbers that depend on
	// every increment of the shared counter.
	public static void init() {
		if (init)
			return;
		init = true;
		// The names are written before the dependencies' init runs, using slot indices that were
		// fixed when this class loaded, so they do not depend on anything the dependencies' init
		// does.
		setupInheritedAttributes();
		silver.compiler.analysis.warnings.flow.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.extension.doc.driver.Init.init();
		silver.compiler.translation.java.driver.Init.init();
		silver.core.Init.init();
		silver.util.cmdargs.Init.init();
		init();
		// Equations are installed after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	// The occurs registrations come only after every dependency's postInit has run, so this
	// grammar's entries are added last among the grammars it depends on.
	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.compiler.analysis.warnings.flow.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.extension.doc.driver.Init.postInit();
		silver.compiler.translation.java.driver.Init.postInit();
		silver.core.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		postInit();
		// Each call pairs the CmdArgs nonterminal's name, an attribute's full name and the same
		// slot constant that setupInheritedAttributes used for that attribute; the name strings
		// here and there must stay identical.
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:buildGrammars", Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:displayVersion", Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:forceOrigins", Init.silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:genLocation", Init.silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:noBindingChecking", Init.silver_compiler_driver_noBindingChecking__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:noOrigins", Init.silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:noRedex", Init.silver_compiler_driver_noRedex__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:outName", Init.silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:searchPath", Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:silverHomeOption", Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:warnError", Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs);
	}

	/**
	 * Fills the name tables: the fully qualified name of each attribute at the slot of its index
	 * constant.
	 */
	private static void setupInheritedAttributes() {
		// Each store needs occurs_syn to be longer than the slot index, or Java throws
		// ArrayIndexOutOfBoundsException. With eleven slots taken in a row from the counter
		// starting at some k, indices k through k+10 are written, one name each.
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:buildGrammars";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:displayVersion";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:forceOrigins";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:genLocation";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_noBindingChecking__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:noBindingChecking";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:noOrigins";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_noRedex__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:noRedex";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:outName";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:searchPath";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:silverHomeOption";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:warnError";
	}

	/**
	 * Registers this grammar's nonterminals, terminals and productions, each production after its
	 * own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// The nonterminal is registered before any production. Productions follow in ASCII order
		// of their names, which is why noRedexFlag comes before nobindingFlag.
		RTTIManager.registerNonterminal(NRunError.nonterminalton);
		// Both steps are needed for each production: the first installs its equations and the
		// second makes it known to the runtime registry. Adding a production means adding both
		// lines, in this order.
		PcompileGrammars.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcompileGrammars.prodleton);
		PendCmdArgs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PendCmdArgs.prodleton);
		Pflag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pflag.prodleton);
		PflagSpec.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PflagSpec.prodleton);
		PforceOriginsFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforceOriginsFlag.prodleton);
		PgenFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgenFlag.prodleton);
		PnoOriginsFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoOriginsFlag.prodleton);
		PnoRedexFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoRedexFlag.prodleton);
		PnobindingFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnobindingFlag.prodleton);
		Poption.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Poption.prodleton);
		PoutFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoutFlag.prodleton);
		PprintParseErrors.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintParseErrors.prodleton);
		PrunError.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrunError.prodleton);
		PsearchPathFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsearchPathFlag.prodleton);
		PsilverHomeFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsilverHomeFlag.prodleton);
		PversionFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PversionFlag.prodleton);
		PwarnErrorFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwarnErrorFlag.prodleton);
	}

	/**
	 * Slot counters, read by the nonterminal and production classes when they load; they hold their
	 * final value before those classes load, because every increment below is a static initializer
	 * of an Init class that initAllStatics loads first.
	 */
	public static int count_inh__ON__RunError = 0;
	public static int count_syn__ON__RunError = 0;
	// One local-slot counter for each production registered in initProductionAttributeDefinitions.
	// Each starts at zero and is raised only by increments outside this file.
	public static int count_local__ON__silver_compiler_driver_compileGrammars = 0;
	public static int count_local__ON__silver_compiler_driver_endCmdArgs = 0;
	public static int count_local__ON__silver_compiler_driver_flag = 0;
	public static int count_local__ON__silver_compiler_driver_flagSpec = 0;
	public static int count_local__ON__silver_compiler_driver_forceOriginsFlag = 0;
	public static int count_local__ON__silver_compiler_driver_genFlag = 0;
	public static int count_local__ON__silver_compiler_driver_noOriginsFlag = 0;
	public static int count_local__ON__silver_compiler_driver_noRedexFlag = 0;
	public static int count_local__ON__silver_compiler_driver_nobindingFlag = 0;
	public static int count_local__ON__silver_compiler_driver_option = 0;
	public static int count_local__ON__silver_compiler_driver_outFlag = 0;
	public static int count_local__ON__silver_compiler_driver_printParseErrors = 0;
	public static int count_local__ON__silver_compiler_driver_runError = 0;
	public static int count_local__ON__silver_compiler_driver_searchPathFlag = 0;
	public static int count_local__ON__silver_compiler_driver_silverHomeFlag = 0;
	public static int count_local__ON__silver_compiler_driver_versionFlag = 0;
	public static int count_local__ON__silver_compiler_driver_warnErrorFlag = 0;
	// The counters from buildRun onward name no production that initProductionAttributeDefinitions
	// registers.
	public static int count_local__ON__silver_compiler_driver_buildRun = 0;
	public static int count_local__ON__silver_compiler_driver_checkEnvironment = 0;
	public static int count_local__ON__silver_compiler_driver_checkPreBuild = 0;
	public static int count_local__ON__silver_compiler_driver_determineBuildEnv = 0;
	public static int count_local__ON__silver_compiler_driver_determineDefaultSilverHome = 0;
	public static int count_local__ON__silver_compiler_driver_extractSilverCodeBlocks = 0;
	public static int count_local__ON__silver_compiler_driver_findInterfaceLocation = 0;
	public static int count_local__ON__silver_compiler_driver_foldRoot = 0;
	public static int count_local__ON__silver_compiler_driver_setupBuildRun = 0;
	public static int count_local__ON__silver_compiler_driver_throwRunError = 0;
	public static int count_local__ON__silver_compiler_driver_transformFile = 0;

	// Each initializer reads the shared counter and then increments it, so the slots follow
	// declaration order. If the counter holds 5 when this class loads, buildGrammars gets 5,
	// displayVersion 6 and so on up to warnError 15, leaving the counter at 16 for the next
	// grammar. Reordering these lines changes every slot after the move.
	public static final int silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_noBindingChecking__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_noRedex__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;

	// Holds the single TopNode instance, typed as a DecoratedNode.
	static final DecoratedNode context = TopNode.singleton;
}
