package silver.langutil.pp;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for the pretty-printing grammar: statics, attribute
 * definitions and post-init. Each phase first runs the same phase of silver:core.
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
		// Runs after the dependencies' init, so the tables the equations are written into exist.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.core.Init.postInit();
		postInit();
		// Links the nonterminal name to the attribute name and its slot, so the attribute can be
		// found by name at run time.
		common.RTTIManager.registerOccurs("silver:langutil:pp:Document", "silver:langutil:pp:result", silver_langutil_pp_result__ON__silver_langutil_pp_Document);
	}

	/**
	 * Records, at each allocated slot, the full name of the attribute that occurs there.
	 */
	private static void setupInheritedAttributes() {
		NDocument.occurs_syn[silver_langutil_pp_result__ON__silver_langutil_pp_Document] = "silver:langutil:pp:result";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NDocument.nonterminalton);

		/** Generating initialisation for silver:langutil:pp:text **/
		Ptext.initProductionAttributeDefinitions();
		// Each production fills its attribute tables before it is registered, so the registry
		// never sees a production with empty slots.
		RTTIManager.registerProduction(Ptext.prodleton);

		/** Generating initialisation for silver:langutil:pp:cat **/
		Pcat.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pcat.prodleton);

		/** Generating initialisation for silver:langutil:pp:notext **/
		Pnotext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pnotext.prodleton);

		/** Generating initialisation for silver:langutil:pp:realLine **/
		PrealLine.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrealLine.prodleton);
	}

	/**
	 * Slot counters for Document. Grammars that put attributes on Document take their slots from
	 * these counters in their own static initializers, so the counters must hold their final value
	 * before NDocument is loaded.
	 */
	public static int count_inh__ON__Document = 0;
	public static int count_syn__ON__Document = 0;

	/**
	 * result: the layout of the document as a string. Every production defines it from its
	 * children; showDoc reads it.
	 */
	public static final int silver_langutil_pp_result__ON__silver_langutil_pp_Document = count_syn__ON__Document++;

	/**
	 * These counters size the per-production and per-function local-attribute arrays. None of
	 * them has locals.
	 */
	public static int count_local__ON__silver_langutil_pp_text = 0;
	public static int count_local__ON__silver_langutil_pp_cat = 0;
	public static int count_local__ON__silver_langutil_pp_notext = 0;
	public static int count_local__ON__silver_langutil_pp_realLine = 0;
	public static int count_local__ON__silver_langutil_pp_parens = 0;
	public static int count_local__ON__silver_langutil_pp_brackets = 0;
	public static int count_local__ON__silver_langutil_pp_ppConcat = 0;
	public static int count_local__ON__silver_langutil_pp_ppImplode = 0;
	public static int count_local__ON__silver_langutil_pp_showDoc = 0;

	static final DecoratedNode context = TopNode.singleton;
}
