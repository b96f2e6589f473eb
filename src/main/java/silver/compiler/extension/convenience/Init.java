/*
 * Staged one-time setup for the convenience grammar, using the same three flag-guarded stages as
 * its dependencies. initAllStatics, init and postInit each mark themselves done, then run the
 * matching stage of the core, type syntax, collection and silver.core grammars. init names the
 * synthesized-attribute slots of QNames, QNameWithTL and QNames2 before those grammars run, and
 * afterwards registers seven nonterminals and fourteen productions. postInit waits until the
 * dependencies have finished, then tells RTTIManager which attributes occur on those three
 * nonterminals, using the same slot indices the constants at the bottom compute.
 */
package silver.compiler.extension.convenience;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Each flag is set before the dependencies are called, so re-entering a stage that has already
	// started returns at once.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		// This self-call returns immediately, because preInit is already true.
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Slot names are filled in before the dependencies initialize. Nonterminals and
		// productions are registered only after every dependency's init has returned.
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.core.Init.init();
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
		silver.compiler.modification.collection.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// These calls run only after every dependency's postInit has returned. Each one passes the
		// nonterminal's name, the attribute's name and the slot index that
		// setupInheritedAttributes used for the same pair, so the name stored in occurs_syn
		// matches the registered index. QNames, for instance, registers qnames at 0 and unparse at
		// 1.
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames", "silver:compiler:extension:convenience:qnames", Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNameWithTL", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL);
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames2", "silver:compiler:extension:convenience:qnames", Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2);
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames2", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2);
	}

	private static void setupInheritedAttributes() {
		// Slot indices are counted per nonterminal. QNames and QNames2 both use 0 for qnames and 1
		// for unparse, while QNameWithTL uses 0 for unparse. Adding an attribute means adding an
		// index constant, an occurs_syn write here and a matching registerOccurs call in postInit.
		NQNames.occurs_syn[Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames] = "silver:compiler:extension:convenience:qnames";
		NQNames.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames] = "silver:langutil:unparse";
		NQNameWithTL.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL] = "silver:langutil:unparse";
		NQNames2.occurs_syn[Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2] = "silver:compiler:extension:convenience:qnames";
		NQNames2.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		// All seven nonterminals are registered before any production.
		common.RTTIManager.registerNonterminal(NOptionalAction.nonterminalton);
		common.RTTIManager.registerNonterminal(NOptionalName.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionDclStmt.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionDclStmts.nonterminalton);
		common.RTTIManager.registerNonterminal(NQNameWithTL.nonterminalton);
		common.RTTIManager.registerNonterminal(NQNames.nonterminalton);
		common.RTTIManager.registerNonterminal(NQNames2.nonterminalton);
		// Each pair installs a production's attribute definitions and then registers its
		// prodleton, so no production is registered before its own definitions are in place.
		PanOptionalName.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PanOptionalName.prodleton);
		PattributeDclTransMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PattributeDclTransMultiple.prodleton);
		PcollectionAttributeDclSynMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PcollectionAttributeDclSynMultiple.prodleton);
		PmultipleAnnotationDclsManySingle.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmultipleAnnotationDclsManySingle.prodleton);
		PmultipleAttributionDclsManyMany.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmultipleAttributionDclsManyMany.prodleton);
		PmultipleAttributionDclsSingleMany.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmultipleAttributionDclsSingleMany.prodleton);
		PproductionDclImplicitAbs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionDclImplicitAbs.prodleton);
		PqNameWithTL.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNameWithTL.prodleton);
		PqNames2Two.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNames2Two.prodleton);
		PqNamesCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNamesCons.prodleton);
		PqNamesSingle.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNamesSingle.prodleton);
		PshortForwardProductionDeclwKwds.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PshortForwardProductionDeclwKwds.prodleton);
		PshortLocalDecl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PshortLocalDecl.prodleton);
		PshortLocalDeclwKwds.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PshortLocalDeclwKwds.prodleton);
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_inh__ON__ProductionDclStmt = 0;
	// Within this class, only the synthesized counters of QNames, QNameWithTL and QNames2 are
	// incremented, by the constants below. The remaining counters keep the value they have when
	// their readers load.
	public static int count_syn__ON__ProductionDclStmt = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_shortForwardProductionDeclwKwds = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_collectionAttributeDclSynMultiple = 0;
	public static int count_inh__ON__OptionalAction = 0;
	public static int count_syn__ON__OptionalAction = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_attributeDclTransMultiple = 0;
	public static int count_inh__ON__QNames = 0;
	public static int count_syn__ON__QNames = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_qNameWithTL = 0;
	public static int count_inh__ON__QNameWithTL = 0;
	public static int count_syn__ON__QNameWithTL = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_anOptionalName = 0;
	public static int count_inh__ON__QNames2 = 0;
	public static int count_syn__ON__QNames2 = 0;
	public static int count_inh__ON__OptionalName = 0;
	public static int count_syn__ON__OptionalName = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_makeOccursDclsHelp = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_shortLocalDecl = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsSingleMany = 0;
	public static int count_inh__ON__ProductionDclStmts = 0;
	public static int count_syn__ON__ProductionDclStmts = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_productionDclImplicitAbs = 0;
	// PmakeOccursDcls reads this counter to size all of its local-attribute arrays.
	public static int count_local__ON__silver_compiler_extension_convenience_makeOccursDcls = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_multipleAnnotationDclsManySingle = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_shortLocalDeclwKwds = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsManyMany = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_qNames2Two = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_qNamesCons = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_qNamesSingle = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames = count_syn__ON__QNames++;
	// Starting from 0, the increments give QNames qnames 0 and unparse 1, leaving its counter at
	// 2. QNameWithTL gets unparse 0, leaving its counter at 1. QNames2 gets qnames 0 and unparse
	// 1, leaving its counter at 2.
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames = count_syn__ON__QNames++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL = count_syn__ON__QNameWithTL++;
	public static final int silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2 = count_syn__ON__QNames2++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2 = count_syn__ON__QNames2++;

	// Holds common.TopNode.singleton as this grammar's package-visible DecoratedNode context.
	static final common.DecoratedNode context = common.TopNode.singleton;
}
