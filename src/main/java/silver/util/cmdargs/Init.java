package silver.util.cmdargs;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar. Each phase runs the same phase of every
 * imported grammar first.
 */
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
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.core.Init.postInit();
		postInit();
	}

	/**
	 * This grammar declares no attributes of its own; the grammars that put attributes on CmdArgs,
	 * Flag and FlagSpec fill their slots in their own Init.
	 */
	private static void setupInheritedAttributes() {
	}

	/**
	 * The three nonterminals are registered so run-time type lookups can find them by name; their
	 * productions live in the grammars that declare the flags.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NCmdArgs.nonterminalton);
		RTTIManager.registerNonterminal(NFlag.nonterminalton);
		RTTIManager.registerNonterminal(NFlagSpec.nonterminalton);
	}

	/**
	 * Slot counters for the three nonterminals. Grammars that add attributes take their slots from
	 * these counters in their own static initializers, so the counters are not final and must hold
	 * their final value before NCmdArgs, NFlag or NFlagSpec is loaded.
	 */
	public static int count_inh__ON__CmdArgs = 0;
	public static int count_syn__ON__CmdArgs = 0;
	public static int count_inh__ON__Flag = 0;
	public static int count_syn__ON__Flag = 0;
	public static int count_inh__ON__FlagSpec = 0;
	public static int count_syn__ON__FlagSpec = 0;

	static final DecoratedNode context = TopNode.singleton;
}
