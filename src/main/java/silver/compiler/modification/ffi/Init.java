package silver.compiler.modification.ffi;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases of the foreign-function grammar and numbers the slots of
 * FFIDefs.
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
		silver.core.Init.initAllStatics();
		silver.compiler.modification.ffi.util.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.modification.ffi.util.Init.init();
		silver.compiler.definition.type.Init.init();
		// Equations go in only after every dependency has run its init, so the slot constants and
		// tables of the host grammars are in place.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.modification.ffi.util.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		registerOccurs();
	}

	private static void setupInheritedAttributes() {
		// Each name is stored at the slot of its index constant; inherited names go only into
		// occurs_inh and synthesized ones only into occurs_syn.
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NFFIDefs.nonterminalton);
	}

	private static void registerOccurs() {
	}

	public static int count_inh__ON__FFIDefs = 0;
	public static int count_syn__ON__FFIDefs = 0;

	/**
	 * The type of the IO token threaded through foreign IO functions: the foreign type
	 * silver:core:IOToken, with no type arguments. Built once, on first demand.
	 */
	public static final common.Thunk<Object> global_ioForeignType = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new silver.compiler.definition.type.PnonterminalType(false, new common.StringCatter("silver:core:IOToken"), common.ConsCell.nil, Boolean.FALSE);
		}
	});

	static final DecoratedNode context = TopNode.singleton;
}
