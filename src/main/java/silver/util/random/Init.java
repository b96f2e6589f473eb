package silver.util.random;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

import silver.core.NIOVal;
import silver.core.NPair;

/**
 * Runs the three initialization phases for the random grammar. Each phase first runs the same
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
		// The name tables and the decorated locals' tables are filled before any production code
		// looks up these slots.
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
		// Links the nonterminal name to each attribute name and its slot, so the attribute can be
		// found by name at run time.
		common.RTTIManager.registerOccurs("silver:util:random:RandomVal", "silver:util:random:randomIn", silver_util_random_randomIn__ON__silver_util_random_RandomVal);
		common.RTTIManager.registerOccurs("silver:util:random:RandomVal", "silver:util:random:randomOut", silver_util_random_randomOut__ON__silver_util_random_RandomVal);
		common.RTTIManager.registerOccurs("silver:util:random:RandomVal", "silver:util:random:randomValue", silver_util_random_randomValue__ON__silver_util_random_RandomVal);
	}

	/**
	 * Fills the occurs_inh, occurs_syn and occurs_local name tables, and sizes the tables of the
	 * locals that are decorated: result in randomVal and randomGenVal is a Pair, res in
	 * runRandomGen an IOVal.
	 */
	private static void setupInheritedAttributes() {
		NRandomVal.occurs_inh[silver_util_random_randomIn__ON__silver_util_random_RandomVal] = "silver:util:random:randomIn";
		NRandomVal.occurs_syn[silver_util_random_randomOut__ON__silver_util_random_RandomVal] = "silver:util:random:randomOut";
		NRandomVal.occurs_syn[silver_util_random_randomValue__ON__silver_util_random_RandomVal] = "silver:util:random:randomValue";
		PrandomVal.localInheritedAttributes[silver_util_random_result__ON__silver_util_random_randomVal] = new common.Lazy[NPair.num_inh_attrs];
		PrandomVal.localTransInheritedAttributes[silver_util_random_result__ON__silver_util_random_randomVal] = new common.Lazy[NPair.num_syn_attrs][];
		PrandomVal.localTransDecSites[silver_util_random_result__ON__silver_util_random_randomVal] = new common.Lazy[NPair.num_syn_attrs];
		PrandomVal.occurs_local[silver_util_random_result__ON__silver_util_random_randomVal] = "silver:util:random:randomVal:local:silver:util:random:result";
		PrandomGenVal.localInheritedAttributes[silver_util_random_result__ON__silver_util_random_randomGenVal] = new common.Lazy[NPair.num_inh_attrs];
		PrandomGenVal.localTransInheritedAttributes[silver_util_random_result__ON__silver_util_random_randomGenVal] = new common.Lazy[NPair.num_syn_attrs][];
		PrandomGenVal.localTransDecSites[silver_util_random_result__ON__silver_util_random_randomGenVal] = new common.Lazy[NPair.num_syn_attrs];
		PrandomGenVal.occurs_local[silver_util_random_result__ON__silver_util_random_randomGenVal] = "silver:util:random:randomGenVal:local:silver:util:random:result";
		PrunRandomGen.localInheritedAttributes[silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen] = new common.Lazy[NIOVal.num_inh_attrs];
		PrunRandomGen.localTransInheritedAttributes[silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen] = new common.Lazy[NIOVal.num_syn_attrs][];
		PrunRandomGen.localTransDecSites[silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen] = new common.Lazy[NIOVal.num_syn_attrs];
		PrunRandomGen.occurs_local[silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen] = "silver:util:random:runRandomGen:local:silver:util:random:RandomMonad_sv:26:2:res";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NRandomVal.nonterminalton);

		/** Generating initialisation for silver:util:random:randomVal **/
		PrandomVal.initProductionAttributeDefinitions();
		// Each production fills its attribute tables before it is registered, so the registry
		// never sees a production with empty slots.
		RTTIManager.registerProduction(PrandomVal.prodleton);

		/** Generating initialisation for silver:util:random:randomGenVal **/
		PrandomGenVal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrandomGenVal.prodleton);

		/** Generating initialisation for silver:util:random:runRandomGen **/
		PrunRandomGen.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrunRandomGen.prodleton);
	}

	/**
	 * Slot counters for RandomVal. They must hold their final value before NRandomVal is loaded.
	 */
	public static int count_inh__ON__RandomVal = 0;
	public static int count_syn__ON__RandomVal = 0;

	/**
	 * These counters size the per-production and per-function local-attribute arrays; they are
	 * declared before the local slots below, which are taken from them.
	 */
	public static int count_local__ON__silver_util_random_randomVal = 0;
	public static int count_local__ON__silver_util_random_randomGenVal = 0;
	public static int count_local__ON__silver_util_random_runRandomGen = 0;
	public static int count_local__ON__silver_util_random_randomElem = 0;
	public static int count_local__ON__silver_util_random_randomRangeTInteger = 0;
	public static int count_local__ON__silver_util_random_randomTBoolean = 0;
	public static int count_local__ON__silver_util_random_randomTFloat = 0;
	public static int count_local__ON__silver_util_random_randomTInteger = 0;
	public static int count_local__ON__silver_util_random_runRandomGenT = 0;
	public static int count_local__ON__silver_util_random_runSeedRandomGen = 0;
	public static int count_local__ON__silver_util_random_runTokenRandomGen = 0;

	/**
	 * randomIn: the token a RandomVal draws from (inherited).
	 */
	public static final int silver_util_random_randomIn__ON__silver_util_random_RandomVal = count_inh__ON__RandomVal++;
	/**
	 * randomOut: the token left after the draw, for the next one.
	 */
	public static final int silver_util_random_randomOut__ON__silver_util_random_RandomVal = count_syn__ON__RandomVal++;
	/**
	 * randomValue: the value drawn.
	 */
	public static final int silver_util_random_randomValue__ON__silver_util_random_RandomVal = count_syn__ON__RandomVal++;

	/**
	 * Local slots: the pair of value and next token in randomVal and randomGenVal, and the IOVal of
	 * running the generator in runRandomGen.
	 */
	public static final int silver_util_random_result__ON__silver_util_random_randomVal = count_local__ON__silver_util_random_randomVal++;
	public static final int silver_util_random_result__ON__silver_util_random_randomGenVal = count_local__ON__silver_util_random_randomGenVal++;
	public static final int silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen = count_local__ON__silver_util_random_runRandomGen++;

	static final DecoratedNode context = TopNode.singleton;
}
