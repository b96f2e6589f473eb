package silver.util.deque;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for the deque grammar. Each phase first runs the same
 * phase of silver:core.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before any dependency is visited, so a cyclic call back into this method
		// returns at once instead of recursing without end.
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
	 * No attribute occurs on Deque, so there are no names to record.
	 */
	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NDeque.nonterminalton);

		/** Generating initialisation for silver:util:deque:deque **/
		Pdeque.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pdeque.prodleton);
	}

	/**
	 * Deque has no attributes; its functions take it apart by pattern matching.
	 */
	public static int count_inh__ON__Deque = 0;
	public static int count_syn__ON__Deque = 0;

	/**
	 * These counters size the per-production and per-function local-attribute arrays. None of
	 * them has locals.
	 */
	public static int count_local__ON__silver_util_deque_deque = 0;
	public static int count_local__ON__silver_util_deque_empty = 0;
	public static int count_local__ON__silver_util_deque_check = 0;
	public static int count_local__ON__silver_util_deque_cons = 0;
	public static int count_local__ON__silver_util_deque_head = 0;
	public static int count_local__ON__silver_util_deque_init = 0;
	public static int count_local__ON__silver_util_deque_last = 0;
	public static int count_local__ON__silver_util_deque_reverse = 0;
	public static int count_local__ON__silver_util_deque_tail = 0;

	static final DecoratedNode context = TopNode.singleton;
}
