package silver.util.treemap;

import common.DecoratedNode;
import common.TopNode;

/**
 * Runs the three initialization phases for the tree-map grammar. Each phase first runs the same
 * phase of silver:core. Map is a foreign type and the grammar has only functions, so there are no
 * attributes to name and no productions to register.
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
		silver.core.Init.init();
		init();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.core.Init.postInit();
		postInit();
	}

	/**
	 * These counters size the per-function local-attribute arrays. None of the functions has
	 * locals.
	 */
	public static int count_local__ON__silver_util_treemap_empty = 0;
	public static int count_local__ON__silver_util_treemap_emptyWith = 0;
	public static int count_local__ON__silver_util_treemap_fromList = 0;
	public static int count_local__ON__silver_util_treemap_keys = 0;
	public static int count_local__ON__silver_util_treemap_add = 0;
	public static int count_local__ON__silver_util_treemap_lookup = 0;

	static final DecoratedNode context = TopNode.singleton;
}
