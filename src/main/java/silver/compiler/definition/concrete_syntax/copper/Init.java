/*
 * Runs one-time setup for this grammar's generated Java classes in three phases, each guarded by
 * its own flag so a repeat call returns at once, and each first delegating to the matching phase
 * in silver.core.Init. The init phase allocates the attribute tables for the single local
 * attribute declared on the compileParserBean production. It then defines that production's
 * attributes and registers it with RTTIManager. The static counters hand out local-attribute
 * indices per production, and the production classes shown read their counter to size their
 * tables, so a counter must be settled before its class loads.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.core.NIOVal;

public class Init {
	/**
	 * Each flag is set before its phase does any work, so a call made again while that phase is
	 * still running also returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		preInit = true;
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		init = true;
		// The local's tables are allocated here, before the production's attribute definitions run
		// at the end of this method.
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
		// Slot index is the local's number, which is 0 as assigned below. Its inherited row has
		// one entry per NIOVal inherited attribute, while both translation tables are sized by
		// NIOVal's synthesized attribute count.
		PcompileParserBean.localInheritedAttributes[silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean] = new Lazy[NIOVal.num_inh_attrs];
		PcompileParserBean.localTransInheritedAttributes[silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean] = new Lazy[NIOVal.num_syn_attrs][];
		PcompileParserBean.localTransDecSites[silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean] = new Lazy[NIOVal.num_syn_attrs];
		
		// Records the local's fully qualified name in the same slot as its tables.
		PcompileParserBean.occurs_local[silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean] = "silver:compiler:definition:concrete_syntax:copper:compileParserBean:local:silver:compiler:definition:concrete_syntax:copper:Misc_sv:44:2:val";
	}

	private static void initProductionAttributeDefinitions() {
		
		PcompileParserBean.initProductionAttributeDefinitions();
		
		
		// Registration comes after attribute definition, so the production is registered with its
		// attributes already defined.
		RTTIManager.registerProduction(PcompileParserBean.prodleton);
	
	}

	/**
	 * Per-production counters of local attributes; each starts at 0 and is bumped once for each
	 * local numbered below.
	 */
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_disambiguationFunction = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_nonterminal_ = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_parserAttribute = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_production_ = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_terminal_ = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_terminalClass = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_elementReference = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_emptyStringRegex = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_choiceRegex = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_concatenationRegex = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_kleeneStarRegex = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_characterSetRegex = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_singleChar = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_invertCharSet = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_charRange = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_unionCharSets = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_parserBean = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_extendedParserBean = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBeanT = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_grammar_ = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_copper_extensionGrammar = 0;

	/**
	 * Takes the current count (0) as this local's index and leaves the counter at 1. Java runs
	 * static initializers in text order, so this must stay after the counter declarations; placed
	 * earlier, the counter's explicit = 0 would run afterwards and reset it to 0.
	 */
	public final static int silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean = count_local__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean++;
	final static DecoratedNode context = TopNode.singleton;
}
