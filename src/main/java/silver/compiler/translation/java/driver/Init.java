package silver.compiler.translation.java.driver;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. Each phase runs the same phase of every grammar this one depends on first.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before any dependency is visited, so a cyclic call back into this method
		// returns at once.
		preInit = true;
		silver.compiler.driver.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.driver.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.core.Init.init();
		silver.util.cmdargs.Init.init();
		init();
		// Equations are installed after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.compiler.driver.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.core.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		postInit();
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:translation:java:driver:includeRTJars", Init.silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:translation:java:driver:relativeJar", Init.silver_compiler_translation_java_driver_relativeJar__ON__silver_util_cmdargs_CmdArgs);
	}

	/**
	 * Fills the name tables: the fully qualified name of each attribute at the slot of its index
	 * constant.
	 */
	private static void setupInheritedAttributes() {
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:translation:java:driver:includeRTJars";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_translation_java_driver_relativeJar__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:translation:java:driver:relativeJar";
	}

	/**
	 * Registers this grammar's nonterminals, terminals and productions, each production after its
	 * own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		PincludeRTJarFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PincludeRTJarFlag.prodleton);
		PrelativejarFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrelativejarFlag.prodleton);
	}

	/**
	 * Slot counters, read by the nonterminal and production classes when they load; they hold their
	 * final value before those classes load, because every increment below is a static initializer
	 * of an Init class that initAllStatics loads first.
	 */
	public static int count_local__ON__silver_compiler_translation_java_driver_includeRTJarFlag = 0;
	public static int count_local__ON__silver_compiler_translation_java_driver_relativejarFlag = 0;
	public static int count_local__ON__silver_compiler_translation_java_driver_includeJavaFiles = 0;
	public static int count_local__ON__silver_compiler_translation_java_driver_zipfileset = 0;

	public static final int silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_translation_java_driver_relativeJar__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;

	static final DecoratedNode context = TopNode.singleton;
}
