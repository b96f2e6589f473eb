/*
 * Sets up this grammar package's runtime tables in three phases: initAllStatics, then init, then
 * postInit. Each phase runs once and passes the same call to the imported packages in a fixed
 * order. Static integer fields give each synthesized or local attribute a slot index when the
 * class loads. setupInheritedAttributes fills name and storage arrays at those slots.
 * initProductionAttributeDefinitions registers terminals, nonterminals and productions with
 * RTTIManager, and postInit registers which attributes occur on which nonterminals.
 */
package silver.reflect.concretesyntax;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.core.NEither;

public class Init {
	/**
	 * Each of these three flags guards one phase. A phase sets its flag before it calls any other
	 * package, so a call that reaches it again, directly or through a cycle of imports, returns at
	 * once instead of recursing without end.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
	/**
	 * Makes only the first call do anything; its work is to pass initAllStatics to each imported
	 * package in the order listed.
	 */
	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;
		// Import statics
		silver.reflect.util.Init.initAllStatics();
		// Imported packages are started in this order, so a package listed earlier has finished
		// its initAllStatics before a later one begins.
		silver.langutil.reflect.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		// This package calls itself here; the call returns at once because preInit was set to true
		// above.
		silver.reflect.concretesyntax.Init.initAllStatics();
		}

	/**
	 * Expects to run after initAllStatics; like the other phases, it does work only on its first
	 * call.
	 */
	public static void init() {
		if(init) return;
		init = true;
		// Runs before any imported package's init, so this package's name arrays and
		// local-attribute storage are filled before anything else in this phase.
		setupInheritedAttributes();
		silver.reflect.util.Init.init();
		silver.langutil.reflect.Init.init();
		silver.core.Init.init();
		silver.reflect.Init.init();
		silver.langutil.Init.init();
		silver.reflect.concretesyntax.Init.init();
		// Runs only after every imported package's init has returned, so those packages'
		// registrations are in place before this package registers its own terminals and
		// productions.
		initProductionAttributeDefinitions();
		}

	/**
	 * The last phase; imported packages finish their postInit before this package registers its
	 * attribute occurrences.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;
		silver.reflect.util.Init.postInit();
		silver.langutil.reflect.Init.postInit();
		silver.core.Init.postInit();
		silver.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.concretesyntax.Init.postInit();
		// Register attribute occurrences
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:AST_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c);
		// Each call takes the nonterminal's qualified name, the attribute's qualified name and the
		// slot index set in the static fields below. For AST_c, unparse, ast and errors use slots
		// 0, 1 and 2.
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:AST_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:AST_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		
		// ASTs_c has its own counter, so its three attributes also use slots 0, 1 and 2 here.
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:ASTs_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:ASTs_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:ASTs_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
		
		// Same pattern for NamedASTs_c, again slots 0 to 2.
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedASTs_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedASTs_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedASTs_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
		
		// Same pattern for NamedAST_c, again slots 0 to 2.
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedAST_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedAST_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedAST_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c);
		}

	/**
	 * Fills per-nonterminal and per-production tables keyed by the slot indices from the static
	 * fields. Each array must already be large enough for its highest index, which is 2 for
	 * occurs_syn and 0 for the production's local tables.
	 */
	private static void setupInheritedAttributes() {
		// Attribute occurrences for: silver:reflect:concretesyntax:AST_c
		NAST_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:unparse";
		// occurs_syn maps a slot index back to the attribute's qualified name, so slot 1 on AST_c
		// reads "silver:langutil:ast".
		NAST_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:ast";
		NAST_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:errors";		// Local attribute for: silver:reflect:concretesyntax:ConcreteSyntax_sv
		// The one local attribute on production 55_0 gets its own inherited-attribute storage, one
		// Lazy per inherited attribute of NEither, since that nonterminal sets its size.
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.localInheritedAttributes[silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new Lazy[NEither.num_inh_attrs];
		// Only the outer array is made here, one row per synthesized attribute of NEither; each
		// row stays null until something else assigns it.
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.localTransInheritedAttributes[silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new Lazy[NEither.num_syn_attrs][];
		// One Lazy per synthesized attribute of NEither, stored at the local's slot 0.
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.localTransDecSites[silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new Lazy[NEither.num_syn_attrs];
		// Records the local's fully qualified name at slot 0, with its production and source
		// position, for lookup by index.
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.occurs_local[silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0:local:silver:reflect:concretesyntax:ConcreteSyntax_sv:58:4:locReifyRes";

		// Attribute occurrences for: silver:reflect:concretesyntax:ASTs_c
		NASTs_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:unparse";
		// ASTs_c, NamedASTs_c and NamedAST_c get the same three names at slots 0 to 2, each in its
		// own occurs_syn array.
		NASTs_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:ast";
		NASTs_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:errors";		// Attribute occurrences for: silver:reflect:concretesyntax:NamedASTs_c
		NNamedASTs_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:unparse";
		NNamedASTs_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:ast";
		NNamedASTs_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:errors";		// Attribute occurrences for: silver:reflect:concretesyntax:NamedAST_c
		NNamedAST_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:unparse";
		NNamedAST_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:ast";
		NNamedAST_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:errors";	}

	/**
	 * Registers all terminals first, then each nonterminal followed by its own productions. Before
	 * a production's prodleton is registered, that production's own
	 * initProductionAttributeDefinitions is called.
	 */
	private static void initProductionAttributeDefinitions() {
		// Setup Terminals 
		RTTIManager.registerTerminal(TComma_t.terminalton);
		// Terminals are registered one by one through each class's shared terminalton instance.
		RTTIManager.registerTerminal(TEqual_t.terminalton);
		RTTIManager.registerTerminal(TColon_t.terminalton);
		RTTIManager.registerTerminal(TLParen_t.terminalton);
		RTTIManager.registerTerminal(TRParen_t.terminalton);
		RTTIManager.registerTerminal(TLSqr_t.terminalton);
		RTTIManager.registerTerminal(TRSqr_t.terminalton);
		RTTIManager.registerTerminal(TQName_t.terminalton);
		RTTIManager.registerTerminal(TTerminal_kwd.terminalton);
		RTTIManager.registerTerminal(TTrue_kwd.terminalton);
		RTTIManager.registerTerminal(TFalse_kwd.terminalton);
		RTTIManager.registerTerminal(TInt_t.terminalton);
		RTTIManager.registerTerminal(TFloat_t.terminalton);
		RTTIManager.registerTerminal(TString_t.terminalton);
		RTTIManager.registerTerminal(TWhiteSpace.terminalton);
		// Setup Non-terminal 
		RTTIManager.registerNonterminal(NAST_c.nonterminalton);
		// Setup Production 
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.initProductionAttributeDefinitions();
		// The production's own setup runs before registration, so its attribute definitions are in
		// place when RTTIManager receives the prodleton.
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.prodleton);
		// Setup Non-terminal 
		RTTIManager.registerNonterminal(NASTs_c.nonterminalton);
		// Setup Production 
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0.initProductionAttributeDefinitions();
		// Productions 116_0 and 122_0 follow the ASTs_c nonterminal registered just above.
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.prodleton);
		// Setup Non-terminal 
		RTTIManager.registerNonterminal(NNamedASTs_c.nonterminalton);
		// Setup Production 
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0.initProductionAttributeDefinitions();
		// Productions 132_0 and 138_0 follow NamedASTs_c.
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0.prodleton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.prodleton);
		// Setup Non-terminal 
		RTTIManager.registerNonterminal(NNamedAST_c.nonterminalton);
		// Setup Production 
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0.initProductionAttributeDefinitions();
		// Production 148_0 is the only one registered after NamedAST_c and is the last
		// registration in this method.
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0.prodleton);
		}

	/**
	 * Counters hand out slot indices as the class loads. Java runs static initializers in textual
	 * order, so these zero assignments must stay above the final index fields; moved below them,
	 * the counters would be reset to 0 after the indices were already taken.
	 */
	public static int count_inh__ON__AST_c = 0;
	public static int count_syn__ON__AST_c = 0;
	/**
	 * There is one local counter per production. This class gives only production 55_0 a local
	 * index, so its counter ends at 1 and the others stay 0.
	 */
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 = 0;
	/**
	 * ASTs_c has its own inherited and synthesized counters, so its indices do not depend on
	 * AST_c's.
	 */
	public static int count_inh__ON__ASTs_c = 0;
	public static int count_syn__ON__ASTs_c = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 = 0;
	public static int count_inh__ON__NamedASTs_c = 0;
	public static int count_syn__ON__NamedASTs_c = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 = 0;
	public static int count_inh__ON__NamedAST_c = 0;
	public static int count_syn__ON__NamedAST_c = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 = 0;
	/**
	 * Each field takes the counter's current value and then increments it. On AST_c, unparse gets
	 * 0, ast gets 1 and errors gets 2, leaving count_syn__ON__AST_c at 3. Reordering these lines
	 * changes which slot each attribute gets.
	 */
	public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
	public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
	public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
	/**
	 * Gets index 0 from production 55_0's local counter, which then becomes 1; that slot is the
	 * one setupInheritedAttributes fills.
	 */
	public static final int silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 = count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0++;
	/**
	 * A fresh counter per nonterminal starts each group at 0, so ASTs_c's unparse, ast and errors
	 * again get 0, 1 and 2.
	 */
	public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
	public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
	public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
	public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
	public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
	public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
	/**
	 * NamedAST_c's group also gets 0 to 2, leaving its synthesized counter at 3 like the other
	 * three nonterminals.
	 */
	public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
	public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
	public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
	// Data used for specifications (decorate ... with {...})
	static final DecoratedNode context = TopNode.singleton;
}
