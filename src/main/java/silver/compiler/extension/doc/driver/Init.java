/*
 * Sets up the runtime tables for the doc driver grammar in three guarded phases: initAllStatics,
 * init and postInit. Each phase runs once and runs the same phase in its dependency grammars.
 * Static fields reserve slot numbers on the CmdArgs nonterminal, using the cmdargs grammar's
 * counter, and on the printUndoc production. setupInheritedAttributes writes attribute names into
 * those slots, and postInit registers the same attribute-to-slot pairs with RTTIManager.
 * Production definitions are installed at the end of init.
 */
package silver.compiler.extension.doc.driver;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		// The flag is set before any dependency is called, so a cyclic path back into this method,
		// including the call at its end, returns here at once instead of recursing.
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.extension.doc.core.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Names go into the occurs arrays first. Production attribute definitions are installed
		// only after every dependency's init, and this grammar's own, have run.
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.extension.doc.core.Init.init();
		silver.core.Init.init();
		silver.util.cmdargs.Init.init();
		init();
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.extension.doc.core.Init.postInit();
		silver.core.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		postInit();
		// Each registration pairs the CmdArgs nonterminal and an attribute's full name with the
		// slot index reserved below, the same index setupInheritedAttributes used.
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:extension:doc:driver:docGeneration", Init.silver_compiler_extension_doc_driver_docGeneration__ON__silver_util_cmdargs_CmdArgs);
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:extension:doc:driver:parseDocs", Init.silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs);
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:extension:doc:driver:countUndoc", Init.silver_compiler_extension_doc_driver_countUndoc__ON__silver_util_cmdargs_CmdArgs);
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:extension:doc:driver:printUndoc", Init.silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs);
	}

	private static void setupInheritedAttributes() {
		// Writes each attribute's full name into the slot its index constant reserved. CmdArgs
		// slots live in the cmdargs grammar's occurs_syn array, while the report local goes into
		// printUndoc's occurs_local array.
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_extension_doc_driver_docGeneration__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:extension:doc:driver:docGeneration";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:extension:doc:driver:parseDocs";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_extension_doc_driver_countUndoc__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:extension:doc:driver:countUndoc";
		PprintUndoc.occurs_local[Init.silver_compiler_extension_doc_driver_BuildProcess_sv_93_2_report__ON__silver_compiler_extension_doc_driver_printUndoc] = "silver:compiler:extension:doc:driver:printUndoc:local:silver:compiler:extension:doc:driver:BuildProcess_sv:93:2:report";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:extension:doc:driver:printUndoc";
	}

	private static void initProductionAttributeDefinitions() {
		// Each production's attribute definitions are installed before its prodleton is registered
		// with RTTIManager.
		PcountUndocFlag.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PcountUndocFlag.prodleton);
		PdocFlag.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdocFlag.prodleton);
		PprintUndoc.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PprintUndoc.prodleton);
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_local__ON__silver_compiler_extension_doc_driver_docFlag = 0;
	public static int count_local__ON__silver_compiler_extension_doc_driver_countUndocFlag = 0;
	public static int count_local__ON__silver_compiler_extension_doc_driver_printUndoc = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_doc_driver_docGeneration__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	// The CmdArgs counter belongs to the cmdargs grammar, so these slots follow whatever was
	// already reserved there. If it stood at n, docGeneration took n, parseDocs n+1, countUndoc
	// n+2 and printUndoc n+3.
	public static final int silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_extension_doc_driver_countUndoc__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	// Draws from printUndoc's own local counter, which starts at 0, so report gets slot 0 and the
	// CmdArgs sequence continues unbroken for printUndoc below.
	public static final int silver_compiler_extension_doc_driver_BuildProcess_sv_93_2_report__ON__silver_compiler_extension_doc_driver_printUndoc = count_local__ON__silver_compiler_extension_doc_driver_printUndoc++;
	public static final int silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;

	// Holds the TopNode singleton as a static decorated-node context.
	static final common.DecoratedNode context = common.TopNode.singleton;
}
