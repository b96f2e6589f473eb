package silver.compiler.modification.copper_mda;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases of the modular-determinism-analysis grammar and numbers
 * the slots of MdaSpec.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// The flag is set before the dependencies run, so a cycle of grammars that reaches back here
		// returns at once.
		silver.compiler.definition.env.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		silver.compiler.definition.env.Init.init();
		silver.core.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		// Equations go in only after every dependency has run its init, so the slot constants and
		// tables of the host grammars are in place.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.env.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		registerOccurs();
	}

	private static void setupInheritedAttributes() {
		// Each name is stored at the slot of its index constant; inherited names go only into
		// occurs_inh and synthesized ones only into occurs_syn.
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NMdaSpec.nonterminalton);
	}

	private static void registerOccurs() {
	}

	public static int count_inh__ON__MdaSpec = 0;
	public static int count_syn__ON__MdaSpec = 0;
	public static int count_local__ON__silver_compiler_modification_copper_mda_findSpec = 0;

	static final DecoratedNode context = TopNode.singleton;
}
