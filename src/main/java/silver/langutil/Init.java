package silver.langutil;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for the language-utility grammar: statics, attribute
 * definitions and post-init. Each phase first runs the same phase of silver:core and of
 * silver:langutil:pp, which this grammar exports.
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
		silver.langutil.pp.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.pp.Init.init();
		init();
		// Runs after the dependencies' init, so the tables the equations are written into exist.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.pp.Init.postInit();
		postInit();
		// Links each nonterminal name to the attribute name and its slot, so the attribute can be
		// found by name at run time. The slots match the ones named in setupInheritedAttributes.
		common.RTTIManager.registerOccurs("silver:langutil:Message", "silver:langutil:message", silver_langutil_message__ON__silver_langutil_Message);
		common.RTTIManager.registerOccurs("silver:langutil:Message", "silver:langutil:output", silver_langutil_output__ON__silver_langutil_Message);
		common.RTTIManager.registerOccurs("silver:core:Location", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_core_Location);
	}

	/**
	 * Records, at each allocated slot, the full name of the synthesized attribute that occurs on
	 * that nonterminal.
	 */
	private static void setupInheritedAttributes() {
		NMessage.occurs_syn[silver_langutil_message__ON__silver_langutil_Message] = "silver:langutil:message";
		NMessage.occurs_syn[silver_langutil_output__ON__silver_langutil_Message] = "silver:langutil:output";
		silver.core.NLocation.occurs_syn[silver_langutil_unparse__ON__silver_core_Location] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NMessage.nonterminalton);

		/** Generating initialisation for silver:langutil:err **/
		Perr.initProductionAttributeDefinitions();
		// Each production fills its attribute tables before it is registered, so the registry
		// never sees a production with empty slots.
		RTTIManager.registerProduction(Perr.prodleton);

		/** Generating initialisation for silver:langutil:wrn **/
		Pwrn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pwrn.prodleton);

		// unparse on Location is the same for every Location production, so it is the
		// nonterminal's default: file:line:column, for example "Foo.sv:3:7".
		silver.core.NLocation.defaultSynthesizedAttributes[silver_langutil_unparse__ON__silver_core_Location] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter((common.StringCatter) context.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location),
						new common.StringCatter(":" + context.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location)
								+ ":" + context.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location)));
			}
		};
	}

	/**
	 * Slot counters for Message. Grammars that put attributes on Message take their slots from
	 * these counters in their own static initializers, so the counters must hold their final value
	 * before NMessage is loaded.
	 */
	public static int count_inh__ON__Message = 0;
	public static int count_syn__ON__Message = 0;

	/**
	 * message: the text of the message, without location or severity.
	 */
	public static final int silver_langutil_message__ON__silver_langutil_Message = count_syn__ON__Message++;
	/**
	 * output: the line shown to the user, with location and severity; messagesToString joins them.
	 */
	public static final int silver_langutil_output__ON__silver_langutil_Message = count_syn__ON__Message++;
	/**
	 * unparse on Location takes the next free synthesized slot of Location from silver.core.Init,
	 * so its value depends on the order in which Init classes are loaded.
	 */
	public static final int silver_langutil_unparse__ON__silver_core_Location = silver.core.Init.count_syn__ON__Location++;

	/**
	 * These counters size the per-production and per-function local-attribute arrays. None of
	 * them has locals.
	 */
	public static int count_local__ON__silver_langutil_err = 0;
	public static int count_local__ON__silver_langutil_wrn = 0;
	public static int count_local__ON__silver_langutil_messagesToString = 0;

	static final DecoratedNode context = TopNode.singleton;
}
