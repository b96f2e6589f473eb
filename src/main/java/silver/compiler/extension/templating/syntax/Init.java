/*
 * Brings up the templating syntax grammar in three phases, initAllStatics, init and postInit. Each
 * phase is guarded by its own flag and each first runs the same phase of the core, definition-core
 * and pp grammars. init writes synthesized attribute names into nonterminal name tables, then
 * registers this grammar's terminals, nonterminals and productions with RTTIManager. postInit then
 * records which attribute occurs on which nonterminal. Both use slot indices that the static
 * fields compute at class load by bumping per-nonterminal counters in declaration order.
 */
package silver.compiler.extension.templating.syntax;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Each flag is set before its phase calls any other grammar. So a call that comes back into
	// the same phase, directly or through another grammar's Init, returns at once instead of
	// repeating the work or recursing without end.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// Only starts the dependency grammars' static setup. This grammar's own counters and slot
	// indices are the field initializers below, which run when the class loads.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		// This re-entry finds preInit already true and returns immediately.
		initAllStatics();
	}

	// Order matters here. The occurs_syn name slots are filled before the dependency grammars run
	// init, and this grammar's terminals, nonterminals and productions are registered only after
	// those grammars have finished theirs.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.core.Init.init();
		silver.langutil.pp.Init.init();
		// This re-entry finds init already true and returns immediately.
		init();
		Init.initProductionAttributeDefinitions();
	}

	// Runs after the dependency grammars' postInit. Each call ties a nonterminal name and an
	// attribute name to the same slot constant used in setupInheritedAttributes, so the name table
	// and the registered occurs data agree on positions.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.pp.Init.postInit();
		// This re-entry finds postInit already true and returns immediately.
		postInit();
		// SingleLineWaterItem carries two synthesized attributes: waterString in slot 0 and
		// waterDoc in slot 1.
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineWaterItem", "silver:compiler:extension:templating:syntax:waterString", Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineWaterItem", "silver:compiler:extension:templating:syntax:waterDoc", Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineWater", "silver:compiler:extension:templating:syntax:waterString", Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineWater", "silver:compiler:extension:templating:syntax:waterDoc", Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater);
		// WaterItem and Water carry only waterDoc, so each registers slot 0 of its own counter.
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:WaterItem", "silver:compiler:extension:templating:syntax:waterDoc", Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:Water", "silver:compiler:extension:templating:syntax:waterDoc", Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_Water);
	}

	// Stores the names of synthesized attributes, not inherited ones, into each nonterminal's
	// occurs_syn array at that attribute's slot index. SingleLineWaterItem and SingleLineWater
	// each get two names, and WaterItem and Water one each.
	private static void setupInheritedAttributes() {
		NSingleLineWaterItem.occurs_syn[Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = "silver:compiler:extension:templating:syntax:waterString";
		NSingleLineWaterItem.occurs_syn[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = "silver:compiler:extension:templating:syntax:waterDoc";
		NSingleLineWater.occurs_syn[Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = "silver:compiler:extension:templating:syntax:waterString";
		NSingleLineWater.occurs_syn[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = "silver:compiler:extension:templating:syntax:waterDoc";
		NWaterItem.occurs_syn[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem] = "silver:compiler:extension:templating:syntax:waterDoc";
		NWater.occurs_syn[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_Water] = "silver:compiler:extension:templating:syntax:waterDoc";
	}

	// Registers six terminals, then eleven nonterminals, then twenty-two productions. For each
	// production, its initProductionAttributeDefinitions runs just before its prodleton is
	// registered, so whatever that setup installs is in place before the production can be found
	// by name.
	private static void initProductionAttributeDefinitions() {
		common.RTTIManager.registerTerminal(TDoubleDollar.terminalton);
		common.RTTIManager.registerTerminal(TLiteralBackslash.terminalton);
		common.RTTIManager.registerTerminal(TLiteralBackslashN.terminalton);
		common.RTTIManager.registerTerminal(TOpenEscape.terminalton);
		common.RTTIManager.registerTerminal(TSingleLineWaterText.terminalton);
		common.RTTIManager.registerTerminal(TWaterText.terminalton);
		common.RTTIManager.registerNonterminal(NNonWater.nonterminalton);
		common.RTTIManager.registerNonterminal(NSingleLineTemplateString.nonterminalton);
		common.RTTIManager.registerNonterminal(NSingleLineTemplateStringBody.nonterminalton);
		common.RTTIManager.registerNonterminal(NSingleLineTemplateStringBodyItem.nonterminalton);
		common.RTTIManager.registerNonterminal(NSingleLineWater.nonterminalton);
		common.RTTIManager.registerNonterminal(NSingleLineWaterItem.nonterminalton);
		common.RTTIManager.registerNonterminal(NTemplateString.nonterminalton);
		common.RTTIManager.registerNonterminal(NTemplateStringBody.nonterminalton);
		common.RTTIManager.registerNonterminal(NTemplateStringBodyItem.nonterminalton);
		common.RTTIManager.registerNonterminal(NWater.nonterminalton);
		common.RTTIManager.registerNonterminal(NWaterItem.nonterminalton);
		Pnonwater.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pnonwater.prodleton);
		PsingleLineItemWaterEscape.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineItemWaterEscape.prodleton);
		PsingleLineWaterBackSlash.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineWaterBackSlash.prodleton);
		PsingleLineWaterDollar.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineWaterDollar.prodleton);
		PsingleLineWaterNewline.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineWaterNewline.prodleton);
		PsingleLineWaterOne.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineWaterOne.prodleton);
		PbodyCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbodyCons.prodleton);
		PbodyOne.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbodyOne.prodleton);
		PitemEscape.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PitemEscape.prodleton);
		PitemWater.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PitemWater.prodleton);
		PitemWaterEscape.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PitemWaterEscape.prodleton);
		PsingleLineBodyCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineBodyCons.prodleton);
		PsingleLineBodyOne.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineBodyOne.prodleton);
		PsingleLineItemEscape.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineItemEscape.prodleton);
		PsingleLineItemWater.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineItemWater.prodleton);
		PsingleLineTemplateString.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineTemplateString.prodleton);
		PsingleLineWaterCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineWaterCons.prodleton);
		PsingleLineWaterText.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineWaterText.prodleton);
		PtemplateString.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtemplateString.prodleton);
		PwaterCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwaterCons.prodleton);
		PwaterOne.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwaterOne.prodleton);
		PwaterText.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwaterText.prodleton);
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_syn__ON__SingleLineTemplateString = 0;
	// None of the index constants below bump this counter or any other count_inh or count_local
	// counter here, so this file leaves them at 0. Only the four count_syn counters for the water
	// nonterminals change.
	public static int count_syn__ON__TemplateString = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineItemWaterEscape = 0;
	public static int count_inh__ON__NonWater = 0;
	public static int count_syn__ON__NonWater = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_nonwater = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterBackSlash = 0;
	public static int count_inh__ON__TemplateStringBody = 0;
	public static int count_syn__ON__TemplateStringBody = 0;
	public static int count_inh__ON__SingleLineTemplateString = 0;
	public static int count_inh__ON__SingleLineTemplateStringBodyItem = 0;
	public static int count_syn__ON__SingleLineTemplateStringBodyItem = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterDollar = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterOne = 0;
	public static int count_inh__ON__SingleLineTemplateStringBody = 0;
	public static int count_syn__ON__SingleLineTemplateStringBody = 0;
	public static int count_inh__ON__TemplateStringBodyItem = 0;
	public static int count_syn__ON__TemplateStringBodyItem = 0;
	public static int count_inh__ON__SingleLineWaterItem = 0;
	public static int count_syn__ON__SingleLineWaterItem = 0;
	public static int count_inh__ON__TemplateString = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterNewline = 0;
	public static int count_inh__ON__WaterItem = 0;
	public static int count_syn__ON__WaterItem = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_flatCat = 0;
	public static int count_inh__ON__Water = 0;
	public static int count_syn__ON__Water = 0;
	public static int count_inh__ON__SingleLineWater = 0;
	public static int count_syn__ON__SingleLineWater = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_bodyCons = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_bodyOne = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_itemEscape = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_itemWater = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_itemWaterEscape = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineBodyCons = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineBodyOne = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineItemEscape = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineItemWater = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineTemplateString = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterCons = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterText = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_templateString = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_waterCons = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_waterOne = 0;
	public static int count_local__ON__silver_compiler_extension_templating_syntax_waterText = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem = count_syn__ON__SingleLineWaterItem++;
	// Worked through: count_syn__ON__SingleLineWaterItem is 0 when the waterString constant above
	// is set, giving slot 0 and leaving 1. This line takes slot 1 and leaves the counter at 2.
	public static final int silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem = count_syn__ON__SingleLineWaterItem++;
	// SingleLineWater follows the same pattern: waterString gets slot 0, waterDoc gets slot 1, and
	// the counter ends at 2.
	public static final int silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater = count_syn__ON__SingleLineWater++;
	public static final int silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater = count_syn__ON__SingleLineWater++;
	// Each of WaterItem and Water has just this one constant, so waterDoc is slot 0 and the
	// counter ends at 1.
	public static final int silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem = count_syn__ON__WaterItem++;
	public static final int silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_Water = count_syn__ON__Water++;

	// A class-wide DecoratedNode bound to the shared common.TopNode.singleton rather than to any
	// node of a decorated tree.
	static final common.DecoratedNode context = common.TopNode.singleton;
}
