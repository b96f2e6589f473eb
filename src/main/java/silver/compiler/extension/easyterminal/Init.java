/*
 * Sets up the runtime tables for the easyterminal grammar in three guarded phases. Each phase runs
 * once and runs the same phase in four dependency grammars. Static fields reserve one inherited
 * slot and three synthesized slots on EasyTerminalRef, counted by this grammar itself.
 * setupInheritedAttributes names those slots. init then registers the nonterminal and the
 * aspectRHSElemTypedEasyReg production, and postInit records each attribute-to-slot pair with
 * RTTIManager.
 */
package silver.compiler.extension.easyterminal;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		// Setting the flag before calling the dependencies keeps a cycle among grammars from
		// re-entering this phase.
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Slot names are written first, and definitions are installed only after every dependency
		// has finished its init.
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// env is registered under an inherited index and the other three under synthesized ones.
		// The two counters are separate, so an index value can repeat across the two kinds.
		common.RTTIManager.registerOccurs("silver:compiler:extension:easyterminal:EasyTerminalRef", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_easyterminal_EasyTerminalRef);
		common.RTTIManager.registerOccurs("silver:compiler:extension:easyterminal:EasyTerminalRef", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_easyterminal_EasyTerminalRef);
		common.RTTIManager.registerOccurs("silver:compiler:extension:easyterminal:EasyTerminalRef", "silver:compiler:definition:type:typerep", Init.silver_compiler_definition_type_typerep__ON__silver_compiler_extension_easyterminal_EasyTerminalRef);
		common.RTTIManager.registerOccurs("silver:compiler:extension:easyterminal:EasyTerminalRef", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_easyterminal_EasyTerminalRef);
	}

	private static void setupInheritedAttributes() {
		// env goes into occurs_inh, while errors, typerep and unparse go into occurs_syn, each at
		// the index reserved for it below.
		NEasyTerminalRef.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_easyterminal_EasyTerminalRef] = "silver:compiler:definition:env:env";
		NEasyTerminalRef.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_easyterminal_EasyTerminalRef] = "silver:langutil:errors";
		NEasyTerminalRef.occurs_syn[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_extension_easyterminal_EasyTerminalRef] = "silver:compiler:definition:type:typerep";
		NEasyTerminalRef.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_easyterminal_EasyTerminalRef] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		// The nonterminal's registration comes before the production's definitions and
		// registration.
		common.RTTIManager.registerNonterminal(NEasyTerminalRef.nonterminalton);
		PaspectRHSElemTypedEasyReg.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PaspectRHSElemTypedEasyReg.prodleton);
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_inh__ON__EasyTerminalRef = 0;
	public static int count_syn__ON__EasyTerminalRef = 0;
	public static int count_local__ON__silver_compiler_extension_easyterminal_aspectRHSElemTypedEasyReg = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_easyterminal_EasyTerminalRef = count_inh__ON__EasyTerminalRef++;
	// Field initializers run in textual order with both counters starting at 0. So env takes
	// inherited slot 0, while errors takes synthesized slot 0, typerep 1 and unparse 2, leaving
	// count_inh at 1 and count_syn at 3.
	public static final int silver_langutil_errors__ON__silver_compiler_extension_easyterminal_EasyTerminalRef = count_syn__ON__EasyTerminalRef++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_extension_easyterminal_EasyTerminalRef = count_syn__ON__EasyTerminalRef++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_easyterminal_EasyTerminalRef = count_syn__ON__EasyTerminalRef++;

	// Holds the TopNode singleton as a static decorated-node context.
	static final common.DecoratedNode context = common.TopNode.singleton;
}
