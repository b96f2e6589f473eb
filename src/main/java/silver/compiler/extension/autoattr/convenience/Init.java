package silver.compiler.extension.autoattr.convenience;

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
		silver.compiler.extension.convenience.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.extension.autoattr.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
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
		silver.compiler.extension.convenience.Init.init();
		silver.core.Init.init();
		silver.compiler.extension.autoattr.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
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
		silver.compiler.extension.convenience.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.extension.autoattr.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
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
		PdestructAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructAttributeDclMultiple.prodleton);
		PdestructEqualityAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructEqualityAttributeDcl.prodleton);
		PdestructEqualityAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructEqualityAttributeDclMultiple.prodleton);
		PdestructOrderingAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructOrderingAttributeDcl.prodleton);
		PdestructOrderingAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructOrderingAttributeDclMultiple.prodleton);
		PequalityAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PequalityAttributeDclMultiple.prodleton);
		PfunctorAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorAttributeDclMultiple.prodleton);
		PorderingAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingAttributeDclMultiple.prodleton);
		PthreadedAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedAttributeDclMultiple.prodleton);
		PunificationAttributeDclMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunificationAttributeDclMultiple.prodleton);
	}

	/**
	 * Counters sizing the attribute tables. Nonterminal and production classes read them when they
	 * load, so they reach their final value in the static initializer below first.
	 */
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructEqualityAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructEqualityAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructOrderingAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructOrderingAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_equalityAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_functorAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_orderingAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_threadedAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_unificationAttributeDclMultiple = 0;


	static final DecoratedNode context = TopNode.singleton;
}
