/*
 * Starts this grammar's runtime in three phases, initAllStatics, init and postInit, and passes
 * each phase on to the seven grammars this one depends on. Each phase runs at most once, guarded
 * by its own flag. In init, the dependencies are set up first and this grammar's own registrations
 * with RTTIManager come last. Those registrations cover its seventeen terminals and seventeen
 * productions, plus a contribution to the nonterminalAST collection attribute that lists its
 * antiquote productions. The count_local fields hold a slot counter for each production.
 */
package silver.compiler.extension.silverconstruction;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Each flag is set before its phase does any work, so a nested call to the same phase returns
	// at once instead of running it again.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// Does nothing of its own beyond walking the dependency grammars, so the preInit flag only
	// keeps that walk from repeating.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		initAllStatics();
	}

	// Runs in a fixed order: the empty inherited-attribute setup, then each dependency's init,
	// then this grammar's own registrations, which therefore run after every dependency has
	// finished init.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.reflect.util.Init.init();
		init();
		Init.initProductionAttributeDefinitions();
	}

	// Only passes the phase on to the dependencies, because this grammar has no post-init work of
	// its own.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.util.Init.postInit();
		postInit();
	}

	// Empty because this grammar sets up no inherited attributes, so the call from init does
	// nothing.
	private static void setupInheritedAttributes() {
	}

	// Registers all terminals first, then every production. For each production, its own attribute
	// definitions are set up before its prodleton is registered, so a production is registered
	// only after its definitions are in place.
	private static void initProductionAttributeDefinitions() {
		// Each terminalton lets RTTIManager build the terminal from a lexeme and an NLocation, as
		// the Terminalton classes below do through the two-argument constructor.
		common.RTTIManager.registerTerminal(TAntiquoteAspectRHS_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquoteExprInhs_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquoteExpr_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquoteName_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquotePattern_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquoteProductionStmt_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquoteQNameAttrOccur_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquoteQName_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquoteTypeExpr_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquote_name_t.terminalton);
		common.RTTIManager.registerTerminal(TAntiquote_qName_t.terminalton);
		common.RTTIManager.registerTerminal(TSilverAGDcl_t.terminalton);
		common.RTTIManager.registerTerminal(TSilverExprInh_t.terminalton);
		common.RTTIManager.registerTerminal(TSilverExpr_t.terminalton);
		common.RTTIManager.registerTerminal(TSilverPattern_t.terminalton);
		common.RTTIManager.registerTerminal(TSilverProductionStmt_t.terminalton);
		common.RTTIManager.registerTerminal(TSilverTypeExpr_t.terminalton);
		// Call order within each pair matters: initProductionAttributeDefinitions fills in the
		// production's definitions, and only then is its prodleton handed to RTTIManager.
		PantiquoteAspectRHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteAspectRHS.prodleton);
		PantiquoteExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteExpr.prodleton);
		PantiquoteExprInhs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteExprInhs.prodleton);
		PantiquoteName.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteName.prodleton);
		PantiquotePattern.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquotePattern.prodleton);
		PantiquoteProductionStmt.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteProductionStmt.prodleton);
		PantiquoteQName.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteQName.prodleton);
		PantiquoteQNameAttrOccur.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteQNameAttrOccur.prodleton);
		PantiquoteTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteTypeExpr.prodleton);
		Pantiquote_name.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pantiquote_name.prodleton);
		Pantiquote_qName.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pantiquote_qName.prodleton);
		PquoteAGDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PquoteAGDcl.prodleton);
		PquoteExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PquoteExpr.prodleton);
		PquoteExprInh.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PquoteExprInh.prodleton);
		PquotePattern.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PquotePattern.prodleton);
		PquoteProductionStmt.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PquoteProductionStmt.prodleton);
		PquoteTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PquoteTypeExpr.prodleton);
		// The antiquotes whose escaped expression builds the quoted node itself translate to that
		// expression ($name and $qName take a String, so they are not among them).
		((common.CollectionAttribute) silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The list is built by adding each name to the front, so it comes out in reverse of
			// the array. After "antiquotePattern" it is [Pattern], after "antiquoteAspectRHS" it
			// is [AspectRHS, Pattern], and at the end it starts with antiquoteExpr and ends with
			// antiquotePattern.
			common.ConsCell names = common.ConsCell.nil;
			// Each short name gets the grammar's full name as a prefix, so "antiquoteExpr" becomes
			// "silver:compiler:extension:silverconstruction:antiquoteExpr". The list is rebuilt on
			// every eval, and the context argument is not used.
			for (final String p : new String[] {"antiquotePattern", "antiquoteAspectRHS", "antiquoteProductionStmt", "antiquoteQNameAttrOccur", "antiquoteName", "antiquoteQName", "antiquoteTypeExpr", "antiquoteExprInhs", "antiquoteExpr"})
				names = new common.ConsCell(new common.StringCatter("silver:compiler:extension:silverconstruction:" + p), names);
			// Holds nine names, fewer than the seventeen productions registered above, because the
			// quote productions and the two String antiquotes are left out.
			return names;
		}});
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteExprInh = 0;
	// There is one counter for each of the seventeen productions registered in
	// initProductionAttributeDefinitions, and each is tied to its production only by the name
	// after __ON__.
	public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteExpr = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteQNameAttrOccur = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteProductionStmt = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteName = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteExprInhs = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteExpr = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquotePattern = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquote_qName = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteQName = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteTypeExpr = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquote_name = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteAGDcl = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteTypeExpr = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_quotePattern = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteProductionStmt = 0;
	public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteAspectRHS = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.

	static final common.DecoratedNode context = common.TopNode.singleton;
}
