package silver.compiler.analysis.warnings;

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

		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.

	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables at the slot of each index
	// constant.
	private static void setupInheritedAttributes() {

	}

	// Installs the attribute equations of every production of this grammar, then registers each
	// one. Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {

	}

	// Counters: attribute slots per nonterminal (inherited and synthesized separately) and local
	// slots per production or function.

	// Each constant is a slot index: the counter's value at the moment of its declaration, so no
	// two attributes of one nonterminal (or locals of one production) share a slot.

	// Shared top-level decoration context for this grammar's statics.
	static final common.DecoratedNode context;
	static {
		context = common.TopNode.singleton;
	}
}
