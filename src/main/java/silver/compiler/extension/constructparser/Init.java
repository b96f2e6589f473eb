/*
 * Staged one-time setup for the constructparser grammar: initAllStatics, init and postInit each
 * run once behind a boolean flag, and each first runs the same stage of the grammars this one
 * depends on. init has two parts. Before the dependencies run, it allocates the per-local
 * attribute storage of the construct_c production. After they have run, it registers the grammar's
 * three terminals and its production with RTTIManager. The int constants at the bottom give each
 * construct_c local its own slot index, and that index ties the arrays filled here to the name
 * recorded beside them.
 */
package silver.compiler.extension.constructparser;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// There is one guard per stage, and each is set to true before any dependency is called. If a
	// chain of grammars calls back into a stage that is already running, the call returns at the
	// guard instead of recursing without end.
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
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		// This trailing call to the method itself returns at once, because preInit is already
		// true.
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Storage is allocated before any dependency initializes.
		// initProductionAttributeDefinitions comes last, after every dependency's init has
		// returned.
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.core.Init.init();
		// Like the self-call in initAllStatics, this returns immediately because init is already
		// set.
		init();
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		// postInit does no work of its own here; it only passes the stage on to the dependencies,
		// in the same order that init uses.
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.core.Init.postInit();
		postInit();
	}

	private static void setupInheritedAttributes() {
		// Each local gets four writes at its slot. The first is an inherited-attribute array sized
		// by its nonterminal's inherited count. The second is a localTransInheritedAttributes
		// table and the third a decoration-site array, both sized by the synthesized count. The
		// fourth is the local's qualified name. new Lazy[n][] leaves the table's rows null. For
		// example, importStmts has slot 0, so all four of its writes go to index 0.
		Pconstruct_c.localInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NImportStmts.num_inh_attrs];
		Pconstruct_c.localTransInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NImportStmts.num_syn_attrs][];
		Pconstruct_c.localTransDecSites[Init.silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NImportStmts.num_syn_attrs];
		Pconstruct_c.occurs_local[Init.silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:72:2:importStmts";
		// agDcls takes its sizes from NAGDcls, while setJarName, prsr and main below take theirs
		// from NAGDcl.
		Pconstruct_c.localInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcls.num_inh_attrs];
		Pconstruct_c.localTransInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcls.num_syn_attrs][];
		Pconstruct_c.localTransDecSites[Init.silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcls.num_syn_attrs];
		Pconstruct_c.occurs_local[Init.silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:17:2:agDcls";
		Pconstruct_c.localInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
		Pconstruct_c.localTransInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs][];
		Pconstruct_c.localTransDecSites[Init.silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
		Pconstruct_c.occurs_local[Init.silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:22:2:setJarName";
		Pconstruct_c.localInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
		Pconstruct_c.localTransInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs][];
		Pconstruct_c.localTransDecSites[Init.silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
		Pconstruct_c.occurs_local[Init.silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:24:2:prsr";
		// main is the last local, at slot 4, so each of Pconstruct_c's four local arrays must have
		// at least five entries for these writes to succeed.
		Pconstruct_c.localInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
		Pconstruct_c.localTransInheritedAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs][];
		Pconstruct_c.localTransDecSites[Init.silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
		Pconstruct_c.occurs_local[Init.silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:34:2:main";
	}

	private static void initProductionAttributeDefinitions() {
		// The order matters. The three terminals are registered first. Then construct_c installs
		// its attribute definitions, and only after that is its prodleton registered. Calling
		// registerProduction earlier would register the production before its definitions are
		// installed.
		common.RTTIManager.registerTerminal(TConstruct_t.terminalton);
		common.RTTIManager.registerTerminal(TTranslator_t.terminalton);
		common.RTTIManager.registerTerminal(TUsing_t.terminalton);
		Pconstruct_c.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pconstruct_c.prodleton);
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_local__ON__silver_compiler_extension_constructparser_construct_c = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	// Static initializers run in textual order, so these constants take 0 to 4 in declaration
	// order: importStmts 0, agDcls 1, setJarName 2, prsr 3, main 4. The counter is left at 5.
	// Reordering these lines renumbers the slots used in setupInheritedAttributes.
	public static final int silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;

	// Holds common.TopNode.singleton as this grammar's package-visible DecoratedNode context.
	static final common.DecoratedNode context = common.TopNode.singleton;
}
