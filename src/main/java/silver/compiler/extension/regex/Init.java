/*
 * Runs the three-phase start-up of the regex extension grammar. initAllStatics, init and postInit
 * each guard their body with their own flag and then call the same phase on each grammar this one
 * depends on, so each body runs at most once even when grammars reach one another in a cycle. Only
 * init adds work of its own: after its dependencies' init calls, it registers this grammar's
 * terminal and two productions with RTTIManager and installs their attribute equations.
 */
package silver.compiler.extension.regex;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
	
	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before the dependency calls, so a call that comes back here through a
		// dependency returns at once instead of recursing.
		preInit = true;
		silver.langutil.reflect.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.regex.concrete_syntax.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		initAllStatics();
	}
	
	public static void init() {
		if (init)
			return;
		// Set before anything else so a re-entrant init returns straight away.
		init = true;
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.reflect.util.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.regex.concrete_syntax.Init.init();
		silver.reflect.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.util.treeset.Init.init();
		init();
		// Comes after every dependency's init call, so the equations installed here are set up
		// only once those grammars have gone through their own init.
		initProductionAttributeDefinitions();
	}
	
	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.langutil.reflect.Init.postInit();
		silver.reflect.util.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.regex.concrete_syntax.Init.postInit();
		silver.reflect.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.util.treeset.Init.postInit();
		postInit();
	}
	
	private static void setupInheritedAttributes() {
		
	}
	
	private static void initProductionAttributeDefinitions() {

		RTTIManager.registerTerminal(TMatchesOp_t.terminalton);
		
		/** Generating initialisation for silver:compiler:extension:regex:literalRegex **/
		PliteralRegex.initProductionAttributeDefinitions();
		// Each production's equations are installed first and its prodleton is registered
		// afterwards.
		RTTIManager.registerProduction(PliteralRegex.prodleton);
		
		/** Generating initialisation for silver:compiler:extension:regex:matches **/
		Pmatches.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pmatches.prodleton);
	}
	
	/**
	 * Count of local attributes for each production, zero here; PliteralRegex sizes its
	 * local-attribute tables from the first one, so those tables have length zero.
	 */
	public static int count_local__ON__silver_compiler_extension_regex_literalRegex = 0;
	public static int count_local__ON__silver_compiler_extension_regex_matches = 0;
	
	static final DecoratedNode context = TopNode.singleton;
}
