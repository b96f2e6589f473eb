package silver.compiler.definition.origins;

/**
 * Initialization hub for this grammar. It runs three phases: statics, then attribute wiring and
 * registration, then runtime type registration. Each phase first runs the same phase in every
 * grammar this one depends on.
 */
@SuppressWarnings ( { "unchecked", "unused", "rawtypes" } )
public class Init {

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// Phase one. The flag is set before the dependency calls, so a cycle of grammars that reaches
	// back here returns at once instead of recursing without end. Later calls are no-ops.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	// Phase two. The flag is again set first to cut re-entry through dependency cycles.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// The name tables and local attribute arrays are filled before any dependency or production
		// code looks up these slots.
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.core.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	// Phase three. It runs after init, so the nonterminal and production objects registered there
	// already exist.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:origins:originsContextSource", Init.silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables. The fully qualified name is
	// stored at the slot of each attribute's index constant.
	private static void setupInheritedAttributes() {
		silver.compiler.definition.core.NBlockContext.occurs_syn[Init.silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:origins:originsContextSource";
	}

	// Installs attribute equations for every production of this grammar, then registers each one.
	// Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		common.RTTIManager.registerNonterminal(NContextOriginInfoSource.nonterminalton);
		PuseBogusInfo.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PuseBogusInfo.prodleton);
		PuseContextLhsAndRules.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PuseContextLhsAndRules.prodleton);
		PuseRuntimePassedInfo.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PuseRuntimePassedInfo.prodleton);
	}

	// Per-nonterminal and per-production counters. They must stay declared above the index
	// constants, since each constant takes its counter's current value and then increments it.
	public static int count_inh__ON__ContextOriginInfoSource = 0;
	public static int count_syn__ON__ContextOriginInfoSource = 0;
	public static int count_local__ON__silver_compiler_definition_origins_useBogusInfo = 0;
	public static int count_local__ON__silver_compiler_definition_origins_useContextLhsAndRules = 0;
	public static int count_local__ON__silver_compiler_definition_origins_useRuntimePassedInfo = 0;
	// Index constants: each takes its counter's value at the moment of its declaration.
	public static final int silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext = silver.compiler.definition.core.Init.count_syn__ON__BlockContext++;
	// Shared top-level decoration context for this grammar's statics, bound once to the TopNode
	// singleton.
	static final common.DecoratedNode context;
	static {
		context = common.TopNode.singleton;
	}
}
