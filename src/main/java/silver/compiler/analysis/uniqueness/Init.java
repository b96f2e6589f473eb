package silver.compiler.analysis.uniqueness;

/**
 * Initialization hub for this grammar. It runs three phases: statics, then attribute wiring and
 * registration, then runtime type registration. Each phase first runs the same phase in every
 * grammar this one depends on.
 */
@SuppressWarnings ( { "unchecked", "unused" } )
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
		silver.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		initAllStatics();
	}

	// Phase two. The flag is again set first to cut re-entry through dependency cycles.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// The name tables and local attribute arrays must be filled before any dependency or
		// production code looks up these slots.
		Init.setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.driver.util.Init.init();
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
		silver.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:analysis:uniqueness:hasUniqueRefs", Init.silver_compiler_analysis_uniqueness_hasUniqueRefs__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:analysis:uniqueness:uniqueRefs", Init.silver_compiler_analysis_uniqueness_uniqueRefs__ON__silver_compiler_driver_util_InterfaceItem);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables at the slot of each index
	// constant.
	private static void setupInheritedAttributes() {
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_analysis_uniqueness_hasUniqueRefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:analysis:uniqueness:hasUniqueRefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_analysis_uniqueness_uniqueRefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:analysis:uniqueness:uniqueRefs";
	}

	// Installs the attribute equations of every production of this grammar, then registers each
	// one. Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		common.RTTIManager.registerNonterminal(NUniqueRefSite.nonterminalton);
		PuniqueRefSite.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PuniqueRefSite.prodleton);
		PuniqueRefs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PuniqueRefs.prodleton);
		// The default production of InterfaceItem: an item that carries no unique references
		// contributes none, and says it has none. The uniqueRefs item starts its collections from
		// these same empty values before adding its own piece.
		silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[Init.silver_compiler_analysis_uniqueness_uniqueRefs__ON__silver_compiler_driver_util_InterfaceItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[Init.silver_compiler_analysis_uniqueness_hasUniqueRefs__ON__silver_compiler_driver_util_InterfaceItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return Boolean.FALSE;
			}
		};
		for (final int i : new int[] {
				Init.silver_compiler_analysis_uniqueness_uniqueRefs__ON__silver_compiler_driver_util_InterfaceItem,
				Init.silver_compiler_analysis_uniqueness_hasUniqueRefs__ON__silver_compiler_driver_util_InterfaceItem }) {
			if (PuniqueRefs.synthesizedAttributes[i] instanceof common.CollectionAttribute && ((common.CollectionAttribute) PuniqueRefs.synthesizedAttributes[i]).getBase() == null) {
				((common.CollectionAttribute) PuniqueRefs.synthesizedAttributes[i]).setBase(silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[i]);
			}
		}
	}

	// Counters: attribute slots per nonterminal (inherited and synthesized separately) and local
	// slots per production or function.
	public static int count_inh__ON__UniqueRefSite = 0;
	public static int count_syn__ON__UniqueRefSite = 0;
	public static int count_local__ON__silver_compiler_analysis_uniqueness_unionMutuallyExclusiveRefs = 0;
	public static int count_local__ON__silver_compiler_analysis_uniqueness_uniqueRefSite = 0;
	public static int count_local__ON__silver_compiler_analysis_uniqueness_uniqueRefs = 0;
	// Each constant is a slot index: the counter's value at the moment of its declaration, so no
	// two attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_analysis_uniqueness_hasUniqueRefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_analysis_uniqueness_uniqueRefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	// Shared top-level decoration context for this grammar's statics.
	static final common.DecoratedNode context;
	static {
		context = common.TopNode.singleton;
	}
}
