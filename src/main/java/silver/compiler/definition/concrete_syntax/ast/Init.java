/*
 * Sets up this grammar's attribute tables in three phases, each guarded by its own flag and each
 * running the same phase of five dependency grammars. Attribute and local slots are numbered when
 * the class loads: every public counter starts at 0 and each slot constant takes that counter's
 * next value, so the attributes on one nonterminal, or the locals of one production, get dense
 * indexes 0, 1, 2 and so on. init writes each slot's name into the occurs tables, runs the
 * dependencies, then installs equations: each production's own, a layout computation for
 * buildLayoutEnv, asLiteral on the regex productions and defaults for modifier attributes,
 * registering nonterminals and productions with RTTIManager along the way. postInit then registers
 * each attribute occurrence on a nonterminal with RTTIManager by full names and slot. The slot
 * constants are what tie these steps together, so a name, an equation and a registration for one
 * attribute all use the same index.
 */
package silver.compiler.definition.concrete_syntax.ast;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Each flag guards one phase, so repeated calls from the many places that set this grammar up
	// return without redoing work; being static, the flags are shared by every caller of this
	// class.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// First phase: marks itself done, then runs initAllStatics of silver.core, env, regex, treemap
	// and the copper grammar, in that order. This grammar's own slot constants need no step here,
	// because they are assigned during class initialisation, which Java completes before this body
	// runs.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		// The flag is set before any dependency is called, so if a dependency's initAllStatics
		// leads back here the call returns at once instead of recursing; the call on itself at the
		// end of this method returns at once for the same reason.
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.regex.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.copper.Init.initAllStatics();
		initAllStatics();
	}

	// Second phase, in an order that matters: this grammar's slot name tables first, then every
	// dependency's init, then this grammar's equations and registrations. Swapping the last two
	// would install equations while the dependencies that these equations write into, such as
	// silver.regex, were not yet set up.
	public static void init() {
		if (init) {
			return;
		}
		// Raised before anything else, so a call that comes back here through a dependency, or the
		// self-call below, does nothing.
		init = true;
		// The name tables and local attribute arrays must be filled before any dependency or
		// production code looks up these slots.
		Init.setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.regex.Init.init();
		silver.util.treemap.Init.init();
		silver.compiler.definition.concrete_syntax.copper.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	// Third phase: after every dependency's postInit, tells RTTIManager, for each occurrence of an
	// attribute on a nonterminal that this grammar numbers, the nonterminal's full name, the
	// attribute's full name and the slot constant. Locals of productions and functions get a
	// name-table entry in setupInheritedAttributes but no registration here.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.regex.Init.postInit();
		silver.util.treemap.Init.postInit();
		silver.compiler.definition.concrete_syntax.copper.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:definition:concrete_syntax:ast:allNonterminals", Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:definition:concrete_syntax:ast:allTerminals", Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
		// asLiteral is declared in this grammar but occurs on silver:regex:Regex, so its slot
		// comes from silver.regex's synthesized counter rather than from one of this class's
		// counters.
		common.RTTIManager.registerOccurs("silver:regex:Regex", "silver:compiler:definition:concrete_syntax:ast:asLiteral", Init.silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:className", Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		// classTerminals occurs on two nonterminals, so it gets two registrations and two separate
		// slot constants, each drawn from its own nonterminal's inherited counter; the indexes
		// need not be equal.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:classTerminals", Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:classTerminals", Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals", Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals", Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:containingGrammar", Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:containingGrammar", Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:copperElementReference", Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:copperGrammarElements", Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstDcls", Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		// cstEnv is inherited on all four nonterminals listed here, and cstErrors below is
		// synthesized on the same four, each occurrence with a slot of its own.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstEnv", Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:cstEnv", Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstEnv", Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstEnv", Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstErrors", Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:cstErrors", Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstErrors", Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstErrors", Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstNormalize", Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier", "silver:compiler:definition:concrete_syntax:ast:customLayout", Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:disambiguationClasses", Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:definition:concrete_syntax:ast:dominatingTerminals", Init.silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:layoutTerms", Init.silver_compiler_definition_concrete_syntax_ast_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:opPrecedence", Init.silver_compiler_definition_concrete_syntax_ast_opPrecedence__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:parserAttributeAspectContribs", Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:parserAttributeAspects", Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspects__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:prefixSeperatorToApply", Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:prefixSeperator", Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:prefixSeperator", Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:prefixSeperator", Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:prefixesForTerminals", Init.silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:prettyName", Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:prettyNames", Init.silver_compiler_definition_concrete_syntax_ast_prettyNames__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:sortKey", Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:subClasses", Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:subClasses", Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:superClasses", Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:superClasses", Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:terminalRegex", Init.silver_compiler_definition_concrete_syntax_ast_terminalRegex__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		// nonterminalName belongs to silver:compiler:definition:core, yet its occurrence on
		// SyntaxNonterminalModifier is numbered and registered here, as an inherited slot.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier", "silver:compiler:definition:core:nonterminalName", Init.silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		// compareTo and isEqual from silver:core likewise occur on SyntaxDcl with slots numbered
		// by this class; compareTo draws from the inherited counter and isEqual from the
		// synthesized one.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables at the slot of each index
	// constant.
	private static void setupInheritedAttributes() {
		// A local's name is the production's full name, then :local:, then the local's full name;
		// layoutTerms is the one local this class numbers for buildLayoutEnv, so it sits at slot 0
		// of that table.
		PbuildLayoutEnv.occurs_local[Init.silver_compiler_definition_concrete_syntax_ast_CstAst_sv_163_2_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_buildLayoutEnv] = "silver:compiler:definition:concrete_syntax:ast:buildLayoutEnv:local:silver:compiler:definition:concrete_syntax:ast:CstAst_sv:163:2:layoutTerms";
		PntLayout.occurs_local[Init.silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_2_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout] = "silver:compiler:definition:concrete_syntax:ast:ntLayout:local:silver:compiler:definition:concrete_syntax:ast:NonterminalModifiers_sv:42:2:termRefs";
		PtermUsePrefixSeperatorFor.occurs_local[Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor:local:silver:compiler:definition:concrete_syntax:ast:TerminalModifiers_sv:225:2:distinctSepTermRefs";
		// SyntaxRoot's synthesized table gets allNonterminals at 0 and allTerminals at 1, with
		// dominatingTerminals at 2 further down. Entries are written in order of attribute name
		// rather than slot order, which is harmless because each write goes to its own index.
		NSyntaxRoot.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:definition:concrete_syntax:ast:allNonterminals";
		NSyntaxRoot.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:definition:concrete_syntax:ast:allTerminals";
		PtermUsePrefixSeperatorFor.occurs_local[Init.silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor:local:silver:compiler:definition:concrete_syntax:ast:allTerms";
		// This writes into silver.regex's NRegex table at the slot this grammar took from that
		// grammar's counter, so NRegex.occurs_syn must already have room for that index when this
		// runs.
		silver.regex.NRegex.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex] = "silver:compiler:definition:concrete_syntax:ast:asLiteral";
		NSyntaxLexerClassModifier.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:className";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:classTerminals";
		NSyntaxLexerClassModifier.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:classTerminals";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals";
		NSyntaxTerminalModifier.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:containingGrammar";
		NSyntaxLexerClassModifier.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:containingGrammar";
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:copperElementReference";
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:copperGrammarElements";
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstDcls";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
		NSyntaxLexerClassModifier.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
		NSyntaxNonterminalModifier.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
		NSyntaxTerminalModifier.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
		// cstErrors is entered once per nonterminal it occurs on; on SyntaxLexerClassModifier its
		// default becomes the empty list in modifierDefaults.
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		NSyntaxLexerClassModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		NSyntaxNonterminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		NSyntaxTerminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstNormalize";
		NSyntaxNonterminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:compiler:definition:concrete_syntax:ast:customLayout";
		NSyntaxLexerClassModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:disambiguationClasses";
		NSyntaxRoot.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:definition:concrete_syntax:ast:dominatingTerminals";
		// funName, syntaxDcl and terms are the three locals numbered for lexerClassDisambiguate,
		// at slots 0, 1 and 2.
		PlexerClassDisambiguate.occurs_local[Init.silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate:local:silver:compiler:definition:concrete_syntax:ast:funName";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:layoutTerms";
		NSyntaxTerminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_opPrecedence__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:opPrecedence";
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:parserAttributeAspectContribs";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspects__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:parserAttributeAspects";
		NSyntaxTerminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperatorToApply";
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperator";
		NSyntaxLexerClassModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperator";
		NSyntaxTerminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperator";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:prefixesForTerminals";
		NSyntaxTerminalModifier.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:prettyName";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_prettyNames__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:prettyNames";
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:sortKey";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:subClasses";
		NSyntaxLexerClassModifier.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:subClasses";
		NSyntaxDcl.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:superClasses";
		NSyntaxLexerClassModifier.occurs_inh[Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:superClasses";
		PlexerClassDisambiguate.occurs_local[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate:local:silver:compiler:definition:concrete_syntax:ast:syntaxDcl";
		// The local syntaxDcl holds a SyntaxDcl tree, so besides its name it gets
		// localInheritedAttributes with one lazy entry per inherited attribute of SyntaxDcl, all
		// starting null.
		PlexerClassDisambiguate.localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new common.Lazy[NSyntaxDcl.num_inh_attrs];
		// localTransInheritedAttributes gets one row per synthesized attribute of SyntaxDcl; the
		// rows themselves are left null here.
		PlexerClassDisambiguate.localTransInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new common.Lazy[NSyntaxDcl.num_syn_attrs][];
		// localTransDecSites gets one lazy per synthesized attribute of SyntaxDcl, again all null
		// at this point.
		PlexerClassDisambiguate.localTransDecSites[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new common.Lazy[NSyntaxDcl.num_syn_attrs];
		PtermUsePrefixSeperatorFor.occurs_local[Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor:local:silver:compiler:definition:concrete_syntax:ast:termRefs";
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_concrete_syntax_ast_terminalRegex__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:terminalRegex";
		PlexerClassDisambiguate.occurs_local[Init.silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate:local:silver:compiler:definition:concrete_syntax:ast:terms";
		NSyntaxNonterminalModifier.occurs_inh[Init.silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:compiler:definition:core:nonterminalName";
		NSyntaxDcl.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:env:fullName";
		// compareTo is entered in the inherited table and isEqual in the synthesized one, matching
		// the counters their constants draw from.
		NSyntaxDcl.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:core:compareTo";
		NSyntaxDcl.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:core:isEqual";
	}

	// Installs the attribute equations of every production of this grammar, then registers each
	// one. Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// layoutTerms: for each layout item, the terminals in allTerms reached from it through the
		// layout contributions (an item may contribute another item's layout, so this follows them
		// transitively), in the order first reached.
		PbuildLayoutEnv.localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_CstAst_sv_163_2_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_buildLayoutEnv] = new common.Lazy() {
			// Builds a set of term names from child 0 and a map from child 2's pairs, each first
			// component mapping to its second components in list order. Names are compared by
			// their toString text, so two distinct objects with the same text count as the same
			// name.
			public final Object eval(final common.DecoratedNode context) {
				// A hash set is enough here: duplicates in child 0 collapse, and only membership
				// is tested, so its iteration order is never used.
				final java.util.Set<String> terms = new java.util.HashSet<String>();
				for (common.ConsCell l = (common.ConsCell) context.childAsIs(0); !l.nil(); l = l.tail()) {
					terms.add(common.Util.demand(l.head()).toString());
				}
				// A pair listed twice leaves a duplicate in its list; the walk below drops the
				// repeat through its seen set.
				final java.util.Map<String, java.util.List<String>> contribs = new java.util.HashMap<String, java.util.List<String>>();
				for (common.ConsCell l = (common.ConsCell) context.childAsIs(2); !l.nil(); l = l.tail()) {
					final silver.core.Ppair p = (silver.core.Ppair) common.Util.demand(l.head());
					contribs.computeIfAbsent(common.Util.demand(p.getChild(0)).toString(), k -> new java.util.ArrayList<String>()).add(common.Util.demand(p.getChild(1)).toString());
				}
				final java.util.List<Object> result = new java.util.ArrayList<Object>();
				// One output pair per entry of child 1, in child 1's order; a name listed twice
				// there is walked twice and appears twice in the result.
				for (common.ConsCell l = (common.ConsCell) context.childAsIs(1); !l.nil(); l = l.tail()) {
					final String item = common.Util.demand(l.head()).toString();
					// seen keeps first-reached order, which becomes the order of the found terms.
					// The item itself is not put in seen at the start, so it appears in its own
					// result only when a chain of contributions leads back to it and it is also a
					// term.
					final java.util.LinkedHashSet<String> seen = new java.util.LinkedHashSet<String>();
					final java.util.ArrayDeque<String> todo = new java.util.ArrayDeque<String>();
					todo.add(item);
					while (!todo.isEmpty()) {
						// A name with no outgoing pairs, including one that never appears in child
						// 2, yields the empty list and adds nothing.
						for (final String next : contribs.getOrDefault(todo.poll(), java.util.Collections.<String>emptyList())) {
							if (seen.add(next)) {
								todo.add(next);
							}
						}
					}
					// Walking reached backwards and consing onto the front keeps forward order
					// while dropping names that are not terms; in the example y is dropped and
					// found is [B, A].
					common.ConsCell found = common.ConsCell.nil;
					final java.util.List<String> reached = new java.util.ArrayList<String>(seen);
					for (int i = reached.size() - 1; i >= 0; i--) {
						if (terms.contains(reached.get(i))) {
							found = new common.ConsCell(new common.StringCatter(reached.get(i)), found);
						}
					}
					// An item that reaches no terms still gets a pair, with the empty list; in the
					// example the pair is (x, [B, A]).
					result.add(new silver.core.Ppair(false, new common.StringCatter(item), found));
				}
				// Copies result into a cons list back to front so the first item of child 1 heads
				// it; an empty child 1 gives the empty list.
				common.ConsCell out = common.ConsCell.nil;
				for (int i = result.size() - 1; i >= 0; i--) {
					out = new common.ConsCell(result.get(i), out);
				}
				return out;
			}
		};
		common.RTTIManager.registerNonterminal(NSyntax.nonterminalton);
		// consSyntax and nilSyntax are the two productions registered for Syntax here; each
		// installs its equations before it is registered.
		PconsSyntax.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsSyntax.prodleton);
		PnilSyntax.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilSyntax.prodleton);
		common.RTTIManager.registerNonterminal(NSyntaxDcl.nonterminalton);
		PsyntaxDisambiguationGroup.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsyntaxDisambiguationGroup.prodleton);
		PsyntaxParserAttributeAspect.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsyntaxParserAttributeAspect.prodleton);
		common.RTTIManager.registerNonterminal(NSyntaxLexerClassModifier.nonterminalton);
		PlexerClassDisambiguate.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlexerClassDisambiguate.prodleton);
		PlexerClassExtends.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlexerClassExtends.prodleton);
		PlexerClassPrefixSeperator.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlexerClassPrefixSeperator.prodleton);
		// SyntaxLexerClassModifiers is registered with no production of this grammar after it;
		// SyntaxProductionModifiers and SyntaxTerminalModifiers below are registered the same way.
		common.RTTIManager.registerNonterminal(NSyntaxLexerClassModifiers.nonterminalton);
		common.RTTIManager.registerNonterminal(NSyntaxNonterminalModifier.nonterminalton);
		PntLayout.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PntLayout.prodleton);
		common.RTTIManager.registerNonterminal(NSyntaxNonterminalModifiers.nonterminalton);
		PconsNonterminalMod.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsNonterminalMod.prodleton);
		common.RTTIManager.registerNonterminal(NSyntaxProductionModifier.nonterminalton);
		PprodPrecedence.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PprodPrecedence.prodleton);
		common.RTTIManager.registerNonterminal(NSyntaxProductionModifiers.nonterminalton);
		// cstRoot is the only production registered for SyntaxRoot here.
		common.RTTIManager.registerNonterminal(NSyntaxRoot.nonterminalton);
		PcstRoot.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PcstRoot.prodleton);
		// The six productions registered for SyntaxTerminalModifier are exactly the six whose
		// synthesized arrays modifierDefaults later gives bases to; adding a seventh here means
		// adding it to that list too if it should share those defaults.
		common.RTTIManager.registerNonterminal(NSyntaxTerminalModifier.nonterminalton);
		PtermAssociation.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtermAssociation.prodleton);
		PtermDominates.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtermDominates.prodleton);
		PtermPrecedence.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtermPrecedence.prodleton);
		PtermPrefixSeperator.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtermPrefixSeperator.prodleton);
		PtermPrettyName.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtermPrettyName.prodleton);
		PtermUsePrefixSeperatorFor.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtermUsePrefixSeperatorFor.prodleton);
		common.RTTIManager.registerNonterminal(NSyntaxTerminalModifiers.nonterminalton);
		// These two come last: modifierDefaults reads the synthesized arrays that the production
		// calls above have just filled, and run before them it would find no collection to give a
		// base to. regexLiteralEquations writes into silver.regex's production arrays, whose init
		// ran earlier in init.
		Init.regexLiteralEquations();
		Init.modifierDefaults();
	}

	// asLiteral on the regex productions: the one string the regex matches, where it matches
	// exactly one (a character, a one-character range, the empty sequence, or a sequence of such);
	// otherwise nothing.
	private static void regexLiteralEquations() {
		// The slot is read once into a local, and every equation below is stored at, and reads
		// children through, this same index.
		final int asLiteral = Init.silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex;
		// One shared lazy for every production with no literal; it holds no state and builds a new
		// nothing each time it is evaluated, so sharing it across four arrays is harmless.
		final common.Lazy none = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new silver.core.Pnothing(false);
			}
		};
		// A single character is its own literal; the value inside the just is the char
		// production's own char local.
		silver.regex.Pchar.synthesizedAttributes[asLiteral] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new silver.core.Pjust(false, context.localAsIsLazy(silver.regex.Init.silver_regex_char__ON__silver_regex_char));
			}
		};
		silver.regex.PcharRange.synthesizedAttributes[asLiteral] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Both bounds are read as Integer code points; Character.toChars also handles
				// values beyond the 16-bit range, returning two chars for them.
				final int l = (Integer) context.childAsIs(silver.regex.PcharRange.i_l);
				final int u = (Integer) context.childAsIs(silver.regex.PcharRange.i_u);
				// Only a range of one code point is a literal: bounds 0x61 and 0x61 give just "a",
				// while bounds 0x61 and 0x62 give nothing.
				return l == u ? new silver.core.Pjust(false, new common.StringCatter(new String(Character.toChars(l)))) : new silver.core.Pnothing(false);
			}
		};
		silver.regex.Pepsilon.synthesizedAttributes[asLiteral] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new silver.core.Pjust(false, new common.StringCatter(""));
			}
		};
		// Both halves must be literals; the literal is the one followed by the other.
		silver.regex.Pseq.synthesizedAttributes[asLiteral] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The first half is evaluated first; if it has no literal, its nothing is returned
				// as it is and the second half is never evaluated.
				final silver.core.NMaybe l1 = (silver.core.NMaybe) context.childDecorated(silver.regex.Pseq.i_r1).synthesized(asLiteral);
				if (!(l1 instanceof silver.core.Pjust)) {
					return l1;
				}
				final silver.core.NMaybe l2 = (silver.core.NMaybe) context.childDecorated(silver.regex.Pseq.i_r2).synthesized(asLiteral);
				if (!(l2 instanceof silver.core.Pjust)) {
					return l2;
				}
				// Joins the two strings with a two-part StringCatter: a sequence of the characters
				// a and b gives just "ab", and a nested sequence of a, b and c works out to just
				// "abc" by recursion through the inner sequence.
				return new silver.core.Pjust(false, new common.StringCatter((common.StringCatter) common.Util.demand(((silver.core.Pjust) l1).getChild(0)), (common.StringCatter) common.Util.demand(((silver.core.Pjust) l2).getChild(0))));
			}
		};
		// A choice, a repetition, any character, or the regex matching nothing: no single literal.
		silver.regex.Palt.synthesizedAttributes[asLiteral] = none;
		silver.regex.Pstar.synthesizedAttributes[asLiteral] = none;
		silver.regex.PwildChar.synthesizedAttributes[asLiteral] = none;
		silver.regex.Pempty.synthesizedAttributes[asLiteral] = none;
	}

	// What a modifier says when it says nothing of an attribute: no errors, no precedence, name or
	// separator, no disambiguation classes. A production that only contributes pieces to one of
	// these collections starts from this value.
	private static void modifierDefaults() {
		// Shared lazies: the empty list for list-valued attributes and nothing for Maybe-valued
		// ones. Each holds no state, so one instance can sit in the default table and in several
		// production arrays at once.
		final common.Lazy emptyList = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		final common.Lazy none = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new silver.core.Pnothing(false);
			}
		};
		// The four Maybe-valued synthesized attributes of SyntaxTerminalModifier, each defaulting
		// to nothing across all six of its productions.
		for (final int i : new int[] {
				Init.silver_compiler_definition_concrete_syntax_ast_opPrecedence__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier,
				Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier,
				Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier,
				Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier }) {
			// With nothing as its base, an orElse collection as in CAprettyName returns the first
			// piece that is a just: base nothing with pieces nothing, just p, just q gives just p,
			// and with no pieces at all the result stays nothing.
			modifierDefault(NSyntaxTerminalModifier.defaultSynthesizedAttributes, i, none,
				PtermAssociation.synthesizedAttributes, PtermDominates.synthesizedAttributes, PtermPrecedence.synthesizedAttributes, PtermPrefixSeperator.synthesizedAttributes, PtermPrettyName.synthesizedAttributes, PtermUsePrefixSeperatorFor.synthesizedAttributes);
		}
		// cstErrors and disambiguationClasses on SyntaxLexerClassModifier are lists, so both
		// default to the empty list for the three lexer class productions.
		for (final int i : new int[] {
				Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier,
				Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier }) {
			// With the empty list as its base, a ++ collection as in CAdisambiguationClasses
			// yields only its pieces appended in order: pieces [c1] and [c2, c3] give [c1, c2,
			// c3].
			modifierDefault(NSyntaxLexerClassModifier.defaultSynthesizedAttributes, i, emptyList,
				PlexerClassDisambiguate.synthesizedAttributes, PlexerClassExtends.synthesizedAttributes, PlexerClassPrefixSeperator.synthesizedAttributes);
		}
	}

	// Installs a default equation, and makes it the base of each production's collection for that
	// attribute that has pieces but no base.
	private static void modifierDefault(final common.Lazy[] defaults, final int index, final common.Lazy value, final common.Lazy[]... productions) {
		// The default is written unconditionally, replacing whatever default that slot already
		// held.
		defaults[index] = value;
		for (final common.Lazy[] syn : productions) {
			// A slot holding a plain equation, a null, or a collection that already has a base is
			// left alone. The test looks only at the base, so a baseless collection is filled
			// whether or not it has pieces; without a base, the collection classes shown here
			// would call eval on null as their first step.
			if (syn[index] instanceof common.CollectionAttribute && ((common.CollectionAttribute) syn[index]).getBase() == null) {
				((common.CollectionAttribute) syn[index]).setBase(value);
			}
		}
	}

	// Counters: attribute slots per nonterminal (inherited and synthesized separately) and local
	// slots per production or function.
	public static int count_inh__ON__Syntax = 0;
	public static int count_syn__ON__Syntax = 0;
	public static int count_inh__ON__SyntaxDcl = 0;
	public static int count_syn__ON__SyntaxDcl = 0;
	public static int count_inh__ON__SyntaxLexerClassModifier = 0;
	public static int count_syn__ON__SyntaxLexerClassModifier = 0;
	public static int count_inh__ON__SyntaxLexerClassModifiers = 0;
	public static int count_syn__ON__SyntaxLexerClassModifiers = 0;
	public static int count_inh__ON__SyntaxNonterminalModifier = 0;
	public static int count_syn__ON__SyntaxNonterminalModifier = 0;
	public static int count_inh__ON__SyntaxNonterminalModifiers = 0;
	public static int count_syn__ON__SyntaxNonterminalModifiers = 0;
	public static int count_inh__ON__SyntaxProductionModifier = 0;
	public static int count_syn__ON__SyntaxProductionModifier = 0;
	public static int count_inh__ON__SyntaxProductionModifiers = 0;
	public static int count_syn__ON__SyntaxProductionModifiers = 0;
	public static int count_inh__ON__SyntaxRoot = 0;
	public static int count_syn__ON__SyntaxRoot = 0;
	public static int count_inh__ON__SyntaxTerminalModifier = 0;
	public static int count_syn__ON__SyntaxTerminalModifier = 0;
	public static int count_inh__ON__SyntaxTerminalModifiers = 0;
	public static int count_syn__ON__SyntaxTerminalModifiers = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_asPrettyName = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_buildLayoutEnv = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consNonterminalMod = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consSyntax = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassPrefixSeperator = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lookupStrings = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_makeCopperName = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilSyntax = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_prodPrecedence = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxDisambiguationGroup = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxParserAttributeAspect = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termAssociation = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrecedence = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrefixSeperator = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrettyName = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = 0;
	// Each constant is a slot index: the counter's value at the moment of its declaration, so no
	// two attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_definition_concrete_syntax_ast_CstAst_sv_163_2_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_buildLayoutEnv = count_local__ON__silver_compiler_definition_concrete_syntax_ast_buildLayoutEnv++;
	public static final int silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_2_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout = count_local__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout++;
	public static final int silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor++;
	// SyntaxRoot's synthesized slots are numbered in declaration order: allNonterminals 0,
	// allTerminals 1 and, further down, dominatingTerminals 2, leaving its counter at 3 once this
	// class's initialiser has run.
	public static final int silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
	public static final int silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
	// termUsePrefixSeperatorFor's locals are distinctSepTermRefs at 0, allTerms at 1 and termRefs
	// at 2.
	public static final int silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor++;
	// Reading silver.regex's counter triggers that class's static initialisation if it has not
	// already begun, and the post-increment hands this grammar the counter's current value.
	public static final int silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex = silver.regex.Init.count_syn__ON__Regex++;
	public static final int silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	// SyntaxDcl's inherited slots run from classTerminals at 0 up to compareTo at 10, in the order
	// the constants are declared.
	public static final int silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	// SyntaxDcl's synthesized slots run from copperElementReference at 0 through isEqual at 10, so
	// its synthesized counter stands at 11 after this class's initialiser.
	public static final int silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_inh__ON__SyntaxNonterminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
	// cstErrors draws from four different counters, one per nonterminal it occurs on, so its index
	// differs: 3 on SyntaxDcl, 0 on each of the three modifier nonterminals.
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_syn__ON__SyntaxNonterminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_syn__ON__SyntaxNonterminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
	public static final int silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate = count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate++;
	public static final int silver_compiler_definition_concrete_syntax_ast_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	// On SyntaxTerminalModifier, after cstErrors at 0, come opPrecedence 1, prefixSeperatorToApply
	// 2, prefixSeperator 3 and prettyName 4; these four are the ones modifierDefaults gives a
	// nothing default.
	public static final int silver_compiler_definition_concrete_syntax_ast_opPrecedence__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_parserAttributeAspects__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prettyNames__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	// The local syntaxDcl is slot 1 of lexerClassDisambiguate, which is also the index at which
	// setupInheritedAttributes allocates its lazy arrays.
	public static final int silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate = count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate++;
	public static final int silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor++;
	public static final int silver_compiler_definition_concrete_syntax_ast_terminalRegex__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate = count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate++;
	// SyntaxNonterminalModifier's inherited slots are cstEnv at 0 and nonterminalName at 1.
	public static final int silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_inh__ON__SyntaxNonterminalModifier++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	// Shared top-level decoration context for this grammar's statics.
	static final common.DecoratedNode context;
	static {
		// Assigned during class initialisation, after every slot constant above, since static
		// initialisers run in textual order.
		context = common.TopNode.singleton;
	}
}
