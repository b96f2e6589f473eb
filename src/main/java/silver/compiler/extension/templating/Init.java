package silver.compiler.extension.templating;

/**
 * Initialization hub for this grammar. It runs three phases: statics, then attribute wiring and
 * registration, then runtime type registration. Each phase first runs the same phase in every
 * grammar this one depends on.
 */
@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.extension.templating.syntax.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.extension.templating.syntax.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.core.Init.init();
		silver.langutil.pp.Init.init();
		silver.reflect.util.Init.init();
		init();
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.extension.templating.syntax.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.reflect.util.Init.postInit();
		postInit();
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineTemplateString", "silver:compiler:extension:templating:stringTemplate", Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:TemplateString", "silver:compiler:extension:templating:ppTemplate", Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.extension.templating.syntax.NSingleLineTemplateString.occurs_syn[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString] = "silver:compiler:extension:templating:stringTemplate";
		silver.compiler.extension.templating.syntax.NTemplateString.occurs_syn[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString] = "silver:compiler:extension:templating:ppTemplate";
	}

	private static void initProductionAttributeDefinitions() {
		common.RTTIManager.registerTerminal(TPPTemplate_kwd.terminalton);
		common.RTTIManager.registerTerminal(TSLTemplate_kwd.terminalton);
		PantiquoteDoc.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteDoc.prodleton);
		PpptemplateExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PpptemplateExpr.prodleton);
		PsingleLineTemplateExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineTemplateExpr.prodleton);
		PstringAppendCall.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstringAppendCall.prodleton);
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_local__ON__silver_compiler_extension_templating_stringAppendCall = 0;
	public static int count_local__ON__silver_compiler_extension_templating_singleLineTemplateExpr = 0;
	public static int count_local__ON__silver_compiler_extension_templating_pptemplateExpr = 0;
	public static int count_local__ON__silver_compiler_extension_templating_antiquoteDoc = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString = silver.compiler.extension.templating.syntax.Init.count_syn__ON__SingleLineTemplateString++;
	public static final int silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString = silver.compiler.extension.templating.syntax.Init.count_syn__ON__TemplateString++;

	static final common.DecoratedNode context = common.TopNode.singleton;
}
