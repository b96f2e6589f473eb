/*
 * Sets up this grammar's attribute-grammar runtime in three phases, each a static method guarded
 * by its own boolean flag. initAllStatics passes the call down to the six grammars it depends on.
 * init fills this grammar's name tables, has the dependencies run their init, and then installs
 * equations and registers terminals, nonterminals and productions. postInit has the dependencies
 * run their postInit and then records with RTTIManager which attribute occurs on which
 * nonterminal. The slot indices all of this uses are handed out while the class initializes, by
 * post-incrementing per-nonterminal counters held here and in the dependency grammars' Init
 * classes.
 */
package silver.compiler.definition.concrete_syntax;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Each flag is set to true before its phase does any work. A call that comes back into the
	// same phase while the dependencies are still running, or any later call, then returns at once
	// instead of repeating the work or recursing without end.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// Only passes the call on to each dependency; no state of this grammar is touched beyond the
	// preInit flag.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// Dependencies are visited in this fixed order, and each one is protected by its own
		// guard, so a grammar reached twice does its work once.
		silver.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	// Runs three steps in order: fills the local occurs tables, has the dependencies run their
	// init, then installs this grammar's equations and registrations.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// The name tables and local attribute arrays must be filled before any dependency or
		// production code looks up these slots.
		Init.setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.concrete_syntax.ast.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.langutil.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	// Only the occurs registrations happen here, and they come after every dependency has finished
	// its own postInit.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:compiler:definition:concrete_syntax:genRepeatProb", Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		// Each attribute-nonterminal pair is registered with its own slot index. InterfaceItem is
		// registered twice, for hasSyntaxAst here and for syntaxAst below, under two different
		// indices.
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:concrete_syntax:hasSyntaxAst", Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:compiler:definition:concrete_syntax:nonterminalModifiers", Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:concrete_syntax:parserSpecs", Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier", "silver:compiler:definition:concrete_syntax:productionModifiers", Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExportedDefs", "silver:compiler:definition:concrete_syntax:syntaxAst", Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:concrete_syntax:syntaxAst", Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:compiler:definition:concrete_syntax:terminalModifiers", Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		// env is an inherited attribute, so its index comes from the inherited counter and is 0.
		// That is the same number as genRepeatProb's synthesized slot on TerminalModifier;
		// setupInheritedAttributes keeps them apart by writing env into occurs_inh rather than
		// occurs_syn.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables at the slot of each index
	// constant.
	private static void setupInheritedAttributes() {
		// Each write stores the full attribute name at its slot in the owning nonterminal's table.
		// Several of these nonterminal classes belong to other grammars, so this grammar adds
		// entries to their tables.
		NTerminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:compiler:definition:concrete_syntax:genRepeatProb";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:concrete_syntax:hasSyntaxAst";
		silver.compiler.definition.core.NNonterminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:compiler:definition:concrete_syntax:nonterminalModifiers";
		silver.compiler.driver.util.NRootSpec.occurs_syn[Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:concrete_syntax:parserSpecs";
		NProductionModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = "silver:compiler:definition:concrete_syntax:productionModifiers";
		silver.compiler.definition.core.NModuleExportedDefs.occurs_syn[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs] = "silver:compiler:definition:concrete_syntax:syntaxAst";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:concrete_syntax:syntaxAst";
		NTerminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:compiler:definition:concrete_syntax:terminalModifiers";
		// This is the only inherited attribute here, so it is the only write that goes to
		// occurs_inh.
		NTerminalModifier.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:compiler:definition:env:env";
		NParserSpec.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = "silver:compiler:definition:env:fullName";
		// errors and unparse are attributes declared elsewhere that occur on this grammar's
		// nonterminals. unparse is written into two tables, one per nonterminal, each at that
		// nonterminal's own index.
		NTerminalModifier.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:langutil:errors";
		NProductionModifier.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = "silver:langutil:unparse";
		NTerminalModifier.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:langutil:unparse";
	}

	// Installs the attribute equations of every production of this grammar, then registers each
	// one. Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// Terminals are registered first, before any nonterminal or production.
		common.RTTIManager.registerTerminal(TAssociation_kwd.terminalton);
		common.RTTIManager.registerTerminal(TLeft_kwd.terminalton);
		common.RTTIManager.registerTerminal(TNamed_kwd.terminalton);
		common.RTTIManager.registerTerminal(TNone_kwd.terminalton);
		common.RTTIManager.registerTerminal(TPrecedence_kwd.terminalton);
		common.RTTIManager.registerTerminal(TRegexSlash_t.terminalton);
		common.RTTIManager.registerTerminal(TRepeatProb_kwd.terminalton);
		common.RTTIManager.registerTerminal(TRight_kwd.terminalton);
		common.RTTIManager.registerNonterminal(NParserSpec.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionModifier.nonterminalton);
		// Each production's equations are installed before its prodleton is registered, and both
		// happen after the nonterminal it builds has been registered.
		PproductionModifierPrecedence.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionModifierPrecedence.prodleton);
		common.RTTIManager.registerNonterminal(NProductionModifierList.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionModifiers.nonterminalton);
		common.RTTIManager.registerNonterminal(NRegExpr.nonterminalton);
		common.RTTIManager.registerNonterminal(NTerminalKeywordModifier.nonterminalton);
		common.RTTIManager.registerNonterminal(NTerminalModifier.nonterminalton);
		PterminalModifierNamed.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PterminalModifierNamed.prodleton);
		PterminalModifierNone.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PterminalModifierNone.prodleton);
		PterminalModifierRepeatProb.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PterminalModifierRepeatProb.prodleton);
		PterminalModifierRight.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PterminalModifierRight.prodleton);
		common.RTTIManager.registerNonterminal(NTerminalModifiers.nonterminalton);
		PsyntaxAstInterfaceItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsyntaxAstInterfaceItem.prodleton);

		// A grammar that did not parse declares no parsers.
		silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec] = new common.Lazy() {
			// This equation is written straight into PerrorRootSpec's synthesized-attribute array
			// at the parserSpecs slot. It ignores the context node and returns the shared empty
			// list.
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
	}

	// Counters: attribute slots per nonterminal (inherited and synthesized separately) and local
	// slots per production or function.
	public static int count_inh__ON__ParserSpec = 0;
	// Every counter starts at 0. Static initializers run in textual order, so the counters are set
	// before the slot constants further down read and post-increment them.
	public static int count_syn__ON__ParserSpec = 0;
	public static int count_inh__ON__ProductionModifier = 0;
	public static int count_syn__ON__ProductionModifier = 0;
	public static int count_inh__ON__ProductionModifierList = 0;
	public static int count_syn__ON__ProductionModifierList = 0;
	public static int count_inh__ON__ProductionModifiers = 0;
	public static int count_syn__ON__ProductionModifiers = 0;
	public static int count_inh__ON__RegExpr = 0;
	public static int count_syn__ON__RegExpr = 0;
	public static int count_inh__ON__TerminalKeywordModifier = 0;
	public static int count_syn__ON__TerminalKeywordModifier = 0;
	public static int count_inh__ON__TerminalModifier = 0;
	public static int count_syn__ON__TerminalModifier = 0;
	public static int count_inh__ON__TerminalModifiers = 0;
	public static int count_syn__ON__TerminalModifiers = 0;
	// None of the slot constants below increments a count_local counter.
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierPrecedence = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_syntaxAstInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierNamed = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierNone = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierRepeatProb = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierRight = 0;
	// Each constant is a slot index: the counter's value at the moment of its declaration, so no
	// two attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;
	// This index is drawn from driver.util's InterfaceItem counter. Reading that counter first
	// triggers that class's static initialization, so the index follows whatever slots that
	// counter has already handed out. syntaxAst on InterfaceItem, further down, takes the next
	// value, one higher than this one.
	public static final int silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	// The index comes from core's NonterminalModifier counter, which is shared with whatever other
	// attributes core assigns on that nonterminal.
	public static final int silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier = silver.compiler.definition.core.Init.count_syn__ON__NonterminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = count_syn__ON__ProductionModifier++;
	// syntaxAst needs one index per nonterminal it occurs on. This is its ModuleExportedDefs slot;
	// its InterfaceItem slot on the next line comes from a different counter.
	public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs = silver.compiler.definition.core.Init.count_syn__ON__ModuleExportedDefs++;
	public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	// This is the second synthesized slot on TerminalModifier. genRepeatProb took 0 and this one
	// takes 1; errors then gets 2 and unparse 3, which leaves count_syn__ON__TerminalModifier at
	// 4.
	public static final int silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;
	// This is the first and only inherited slot on TerminalModifier, so it is 0 and
	// count_inh__ON__TerminalModifier ends at 1.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_inh__ON__TerminalModifier++;
	// fullName is the only attribute counted on ParserSpec in this class, so it gets index 0.
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec = count_syn__ON__ParserSpec++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;
	// On ProductionModifier, productionModifiers took 0 and unparse takes 1, which leaves the
	// synthesized counter at 2.
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = count_syn__ON__ProductionModifier++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;
	// Shared top-level decoration context for this grammar's statics.
	static final common.DecoratedNode context;
	static {
		// The context is assigned once, during class initialization, to the shared TopNode
		// singleton.
		context = common.TopNode.singleton;
	}
}
