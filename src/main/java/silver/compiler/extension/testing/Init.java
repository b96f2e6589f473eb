/*
 * Runs the testing extension's three start-up phases (initAllStatics, init and postInit), each at
 * most once behind its own flag. Each phase first runs the same phase for the core, env, flow env,
 * type syntax, collection, ffi, list, silver core and langutil grammars, in that fixed order. In
 * the init phase, the extension's own terminals and productions are registered with the RTTI
 * manager only after every dependency has finished its init. The static counters hold how many
 * local slots each function or production of this grammar has, and those classes size their slot
 * arrays from them when they load.
 */
package silver.compiler.extension.testing;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Each flag is set before any dependency is called, so a chain of grammar inits that leads
	// back into the same phase returns at once instead of running the phase twice or recursing
	// without end.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.compiler.modification.ffi.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Inherited-attribute setup runs before any dependency's init; setupInheritedAttributes
		// has an empty body, so this step does nothing for this grammar.
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.compiler.modification.ffi.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		// Registration runs last, after every dependency grammar has finished init, so the
		// terminal and production classes it touches can rely on those grammars being set up.
		Init.initProductionAttributeDefinitions();
	}

	// Same once-only pattern as the other two phases: the flag is raised before the dependencies'
	// postInit calls.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.compiler.modification.ffi.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		// Terminals are registered first. Each production then runs its own attribute-definition
		// setup before its prodleton is registered, so a production is fully defined by the time
		// it can be looked up.
		common.RTTIManager.registerTerminal(TMainTestSuite_t.terminalton);
		common.RTTIManager.registerTerminal(TMakeTestSuite_t.terminalton);
		common.RTTIManager.registerTerminal(TNoWarnCode_kwd.terminalton);
		common.RTTIManager.registerTerminal(TWarnCode_kwd.terminalton);
		common.RTTIManager.registerTerminal(TWrongCode_kwd.terminalton);
		PmainTestSuite_p.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmainTestSuite_p.prodleton);
		PmakeTestSuite_p.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmakeTestSuite_p.prodleton);
		PnoWarnDecl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnoWarnDecl.prodleton);
		PwarnDecl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwarnDecl.prodleton);
		PwrongDecl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwrongDecl.prodleton);
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_local__ON__silver_compiler_extension_testing_containsMessage = 0;
	public static int count_local__ON__silver_compiler_extension_testing_mainTestSuite_p = 0;
	public static int count_local__ON__silver_compiler_extension_testing_noWarnDecl = 0;
	public static int count_local__ON__silver_compiler_extension_testing_attrAcc = 0;
	public static int count_local__ON__silver_compiler_extension_testing_foldStringExprs = 0;
	public static int count_local__ON__silver_compiler_extension_testing_warnDecl = 0;
	public static int count_local__ON__silver_compiler_extension_testing_strCnst = 0;
	public static int count_local__ON__silver_compiler_extension_testing_makeTestSuite_p = 0;
	public static int count_local__ON__silver_compiler_extension_testing_mkNameExpr = 0;
	public static int count_local__ON__silver_compiler_extension_testing_stringifyString = 0;
	public static int count_local__ON__silver_compiler_extension_testing_wrongDecl = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.

	static final common.DecoratedNode context = common.TopNode.singleton;
}
