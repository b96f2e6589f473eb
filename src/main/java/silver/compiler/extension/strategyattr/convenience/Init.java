package silver.compiler.extension.strategyattr.convenience;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Initialization for this grammar: static setup, attribute wiring and registration, then the
 * run-time occurs table. Each phase first runs the same phase of the grammars this one uses.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {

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
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.convenience.Init.initAllStatics();
		silver.compiler.extension.strategyattr.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Name tables and local arrays are filled first, before any production code reads them.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.convenience.Init.init();
		silver.compiler.extension.strategyattr.Init.init();
		silver.core.Init.init();
		init();
		// Equations go in after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.convenience.Init.postInit();
		silver.compiler.extension.strategyattr.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// Records which attribute occurs on which nonterminal, keyed by full names.
	}

	private static void setupInheritedAttributes() {
	}

	/**
	 * Registers this grammar's terminals, nonterminals and productions with RTTIManager, each
	 * production after its own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		PpartialStrategyAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpartialStrategyAttributeDclMultiple.prodleton);
		PtotalStrategyAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtotalStrategyAttributeDclMultiple.prodleton);
	}

	/**
	 * Counters sizing the attribute tables. Nonterminal and production classes read them when they
	 * load, so they reach their final value in the static initializer below first.
	 */
	public static int count_local__ON__silver_compiler_extension_strategyattr_convenience_partialStrategyAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_convenience_totalStrategyAttributeDclMultiple = 0;


	static final DecoratedNode context = TopNode.singleton;
}
