package silver.reflect.nativeserialize;

import common.DecoratedNode;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. The grammar holds only functions, so its own part of each phase is the local-slot
 * counters below; the phases still run the dependency's phases in the same order.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
	
	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before the dependency is visited, so a cyclic call back into this
		// method returns at once.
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
	
	private static void setupInheritedAttributes() {
		
	}
	
	private static void initProductionAttributeDefinitions() {
		
	}
	
	/**
	 * These counters size the per-function local-attribute arrays. None of these functions has a
	 * local, so each stays 0.
	 */
	public static int count_local__ON__silver_reflect_nativeserialize_nativeDeserialize = 0;
	public static int count_local__ON__silver_reflect_nativeserialize_nativeSerialize = 0;
	
	static final DecoratedNode context = TopNode.singleton;
}
