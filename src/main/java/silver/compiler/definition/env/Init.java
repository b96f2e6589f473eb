package silver.compiler.definition.env;

@SuppressWarnings ( { "unchecked", "unused", "rawtypes" } )
public class Init {

	// True once initAllStatics has begun; nothing in this class resets it, so every later call
	// returns at once without touching the dependencies again.
	private static boolean preInit = false;
	// Guards init the same way; it is set on entry, before setupInheritedAttributes writes any
	// name or allocates any local table, so a second entry cannot fill the tables twice.
	private static boolean init = false;
	// Guards postInit; once true, the long run of registerOccurs calls below is not repeated, so
	// each occurrence is recorded only once by this class.
	private static boolean postInit = false;

	// First phase: apart from setting its flag, it only forwards to the dependency grammars.
	// Nothing in this class is computed here; the counters and index constants are fixed by class
	// initialization, which the first reference to Init triggers.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		// The flag is set before the dependency calls, so if a dependency's initAllStatics calls
		// back into this one, that nested call returns at once instead of recursing without end.
		preInit = true;
		// Dependencies are started in the same order in all three phases: core, type, driver util,
		// silver core, regex, then treemap.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.regex.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		initAllStatics();
	}

	// Second phase: names and sizes the slots, runs the dependencies' init, then installs
	// equations and registers nonterminals and productions. A second call returns immediately
	// because of the flag.
	public static void init() {
		if (init) {
			return;
		}
		// Set on entry so that a re-entrant call coming from a dependency's init returns before
		// any table of this grammar is filled a second time.
		init = true;
		// The name tables and local attribute arrays are filled before any dependency or production
		// code looks up these slots.
		Init.setupInheritedAttributes();
		// The dependencies' init calls sit between setupInheritedAttributes and
		// initProductionAttributeDefinitions, so this grammar's slot names already exist while
		// they run, and the equations installed afterwards can build on, or overwrite, entries the
		// dependencies placed in shared tables such as the type grammar's Context defaults.
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.core.Init.init();
		silver.regex.Init.init();
		silver.util.treemap.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	// Third phase: after the dependencies' postInit has run, records every attribute occurrence of
	// this grammar with RTTIManager. It is guarded so the registrations happen only once.
	public static void postInit() {
		if (postInit) {
			return;
		}
		// Set before the dependency calls, as in the other two phases, so a cycle of postInit
		// calls through the dependencies ends at this flag.
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.core.Init.postInit();
		silver.regex.Init.postInit();
		silver.util.treemap.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:attrList", Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def);
		// Each call passes the nonterminal's full name, the attribute's full name and the slot
		// index fixed by the constants below; attrOccurring on OccursDclInfo, for instance, gets
		// index 0 because it is the first synthesized OccursDclInfo constant declared, ahead of
		// fullName at 1.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:attrOccurring", Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:attrTree", Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:classMembers", Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo);
		// compiledGrammars and config are inherited on Contexts and take indices 0 and 1 of the
		// Contexts inherited counter; env takes 2 and boundVariables 3, in their declaration order
		// further down.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts);
		// contextClassName and the three context definition attributes are declared in this
		// grammar but occur on the type grammar's Context, so their indices come from that
		// grammar's counter and depend on how many slots it had already handed out.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextClassName", Init.silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextMemberDefs", Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextMemberOccursDefs", Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextSuperDefs", Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context);
		// dcl is the first synthesized EnvItem constant, so its index is 0; envContribs follows at
		// 1, filterIncludeHiding at 2 and filterIncludeOnly at 3.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:dcl", Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:elementName", Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:elementNames", Init.silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:elementShortName", Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:elementShortNames", Init.silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:elementTypes", Init.silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:elements", Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:envContribs", Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts);
		// exportedGrammars occurs on the driver util grammar's RootSpec; its index is taken from
		// that grammar's RootSpec counter, not from a counter in this class.
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:exportedGrammars", Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:filterIncludeHiding", Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def);
		// One attribute on two nonterminals gets a separate index on each: filterIncludeHiding is
		// slot 1 on Def and slot 2 on EnvItem, so a slot number only has meaning together with the
		// nonterminal it was counted on.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:filterIncludeHiding", Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:filterIncludeOnly", Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:filterIncludeOnly", Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:filterItems", Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:filterItems", Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem);
		// fullName is registered on seven nonterminals, starting here with the core grammar's
		// QNameLookup, whose index comes from the core counter; on the env nonterminals it is slot
		// 0 on AttributeDclInfo, InstDclInfo, NamedSignature and ValueDclInfo, and slot 1 on
		// OccursDclInfo and TypeDclInfo, where another attribute was counted first.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:givenInstanceType", Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo);
		// givenSubstitution is the first inherited ValueDclInfo constant and so has index 0;
		// compareTo on ValueDclInfo is counted later and gets index 1.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:givenSubstitution", Init.silver_compiler_definition_env_givenSubstitution__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:hasForward", Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:inputElements", Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:inputNames", Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:instList", Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:instTree", Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isAnnotation", Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:isAnnotation", Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isClass", Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isInherited", Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isSynthesized", Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isTranslation", Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isTypeAlias", Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo);
		// isTypeError is synthesized slot 0 on Contexts; its equation is the default installed by
		// contextsDefaults, which scans the contexts attribute of the same node.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:isTypeError", Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isType", Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:namedInputElements", Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:namedSignature", Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:occursTree", Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:outputElement", Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:pfx", Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:pfx", Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:prepended", Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:prepended", Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:renamed", Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:renamed", Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:substitutedDclInfo", Init.silver_compiler_definition_env_substitutedDclInfo__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:superContexts", Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:typeList", Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def);
		// typeName is an env attribute placed on the type grammar's PolyType and Type, each with
		// an index from that grammar's own counter; typeNameDefaults supplies both equations as
		// defaults.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:env:typeName", Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:env:typeName", Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:typeScheme", Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:typeScheme", Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:typeScheme", Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:typeScheme", Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:typeScheme", Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:typeScheme", Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:typeTree", Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:typerep2", Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:valueList", Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:valueTree", Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:withRenames", Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:withRenames", Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem);
		// From here on the attributes belong to the type grammar but occur on env nonterminals, so
		// their indices come from this class's counters: boundVariables is inherited slot 3 on
		// Contexts, and contexts is synthesized slot 1 on Contexts.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:boundVariables", Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:contexts", Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:contexts", Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:flatRenamed", Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:inputTypes", Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature);
		// kindrep is synthesized slot 7 on TypeDclInfo; dclKindEquations gives it an equation for
		// class and terminal declarations.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:type:kindrep", Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:type:syntax:mentionedAliases", Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:typerep", Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:type:typerep", Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
		// compareKey on AttributeDclInfo is synthesized slot 6, and it is the only compareKey
		// occurrence this class registers.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:core:compareKey", Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo);
		// compareTo is registered as an inherited occurrence on seven nonterminals, and isEqual
		// below as a synthesized occurrence on the same seven.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		// isEqual takes the last synthesized slot on each of these nonterminals, for example 7 on
		// AttributeDclInfo, 8 on Def and 6 on EnvItem, because its constants are declared after
		// all the others.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_env_Def);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables. The fully qualified name is
	// stored at the slot of each attribute's index constant.
	private static void setupInheritedAttributes() {
		// A local's slot name is the production's full name, the word local, and the local's own
		// name; the index is the local's slot in the production's local count, here 0 because
		// tvSubst is the only local counted for clsDcl.
		PclsDcl.occurs_local[Init.silver_compiler_definition_env_DclInfo_sv_230_2_tvSubst__ON__silver_compiler_definition_env_clsDcl] = "silver:compiler:definition:env:clsDcl:local:silver:compiler:definition:env:DclInfo_sv:230:2:tvSubst";
		// The local is decorated as a Substitution, so its tables are sized from that nonterminal.
		PclsDcl.localInheritedAttributes[Init.silver_compiler_definition_env_DclInfo_sv_230_2_tvSubst__ON__silver_compiler_definition_env_clsDcl] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		// Only the outer dimension is given, so this allocates one row per Substitution
		// synthesized attribute, and every row starts as null.
		PclsDcl.localTransInheritedAttributes[Init.silver_compiler_definition_env_DclInfo_sv_230_2_tvSubst__ON__silver_compiler_definition_env_clsDcl] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		// One entry per Substitution synthesized attribute, all null when allocated.
		PclsDcl.localTransDecSites[Init.silver_compiler_definition_env_DclInfo_sv_230_2_tvSubst__ON__silver_compiler_definition_env_clsDcl] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
		// For this local only the name is stored; no inherited, translation-inherited or
		// decoration-site tables are allocated for it here, unlike the two Substitution locals.
		PgetMinInhSetMembers.occurs_local[Init.silver_compiler_definition_env_Env_sv_382_2_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers] = "silver:compiler:definition:env:getMinInhSetMembers:local:silver:compiler:definition:env:Env_sv:382:2:recurse";
		// subst is the only local counted for unifyNamedSignature, so its slot is 0; its three
		// tables below are sized exactly like those of tvSubst, from NSubstitution's counts.
		PunifyNamedSignature.occurs_local[Init.silver_compiler_definition_env_NamedSignature_sv_192_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature] = "silver:compiler:definition:env:unifyNamedSignature:local:silver:compiler:definition:env:NamedSignature_sv:192:2:subst";
		// The local is decorated as a Substitution, so its tables are sized from that nonterminal.
		PunifyNamedSignature.localInheritedAttributes[Init.silver_compiler_definition_env_NamedSignature_sv_192_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		PunifyNamedSignature.localTransInheritedAttributes[Init.silver_compiler_definition_env_NamedSignature_sv_192_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		PunifyNamedSignature.localTransDecSites[Init.silver_compiler_definition_env_NamedSignature_sv_192_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
		// Synthesized attributes are named in occurs_syn and inherited ones in occurs_inh of the
		// same nonterminal; the index is the same constant used in postInit's registerOccurs call,
		// so both describe the same slot.
		NDef.occurs_syn[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:attrList";
		NOccursDclInfo.occurs_syn[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:attrOccurring";
		NEnv.occurs_syn[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:attrTree";
		NTypeDclInfo.occurs_syn[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:classMembers";
		// config, like compiledGrammars, is inherited on Contexts, so its name goes into
		// occurs_inh rather than occurs_syn.
		NContexts.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:compiledGrammars";
		NContexts.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.NContext.occurs_syn[Init.silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextClassName";
		silver.compiler.definition.type.NContext.occurs_syn[Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextMemberDefs";
		silver.compiler.definition.type.NContext.occurs_syn[Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextMemberOccursDefs";
		silver.compiler.definition.type.NContext.occurs_syn[Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextSuperDefs";
		NEnvItem.occurs_syn[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:dcl";
		NNamedSignatureElement.occurs_syn[Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementName";
		NNamedSignatureElements.occurs_syn[Init.silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:env:elementNames";
		NNamedSignatureElement.occurs_syn[Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementShortName";
		NNamedSignatureElements.occurs_syn[Init.silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:env:elementShortNames";
		NNamedSignatureElements.occurs_syn[Init.silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:env:elementTypes";
		NNamedSignatureElements.occurs_syn[Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:env:elements";
		NEnvItem.occurs_syn[Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:envContribs";
		NContexts.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:env";
		// Slot names are also written into other grammars' nonterminals: RootSpec here, Context
		// and QNameLookup above, Type and PolyType further down, each indexed by a constant
		// counted on that grammar's counter.
		silver.compiler.driver.util.NRootSpec.occurs_syn[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:exportedGrammars";
		NDef.occurs_syn[Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:filterIncludeHiding";
		NEnvItem.occurs_syn[Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:filterIncludeHiding";
		NDef.occurs_syn[Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:filterIncludeOnly";
		NEnvItem.occurs_syn[Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:filterIncludeOnly";
		// filterItems, pfx and withRenames are inherited on both Def and EnvItem;
		// defFilterEquations copies each one from a Def down to its EnvItem child.
		NDef.occurs_inh[Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:filterItems";
		NEnvItem.occurs_inh[Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:filterItems";
		silver.compiler.definition.core.NQNameLookup.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:env:fullName";
		NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:fullName";
		NInstDclInfo.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:fullName";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:fullName";
		NOccursDclInfo.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:fullName";
		NTypeDclInfo.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:fullName";
		NValueDclInfo.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:fullName";
		// Apart from compareTo, givenInstanceType is the only inherited attribute of TypeDclInfo,
		// which is why it holds slot 0 and compareTo slot 1.
		NTypeDclInfo.occurs_inh[Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:givenInstanceType";
		NValueDclInfo.occurs_inh[Init.silver_compiler_definition_env_givenSubstitution__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:givenSubstitution";
		NValueDclInfo.occurs_syn[Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:hasForward";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:inputElements";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:inputNames";
		NDef.occurs_syn[Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:instList";
		NEnv.occurs_syn[Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:instTree";
		NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isAnnotation";
		NOccursDclInfo.occurs_syn[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:isAnnotation";
		NTypeDclInfo.occurs_syn[Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isClass";
		NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isInherited";
		NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isSynthesized";
		NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isTranslation";
		NTypeDclInfo.occurs_syn[Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isTypeAlias";
		NContexts.occurs_syn[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:isTypeError";
		NTypeDclInfo.occurs_syn[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isType";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:namedInputElements";
		NValueDclInfo.occurs_syn[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:namedSignature";
		NEnv.occurs_syn[Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:occursTree";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:outputElement";
		NDef.occurs_inh[Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:pfx";
		NEnvItem.occurs_inh[Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:pfx";
		NDef.occurs_syn[Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:prepended";
		NEnvItem.occurs_syn[Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:prepended";
		NDef.occurs_syn[Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:renamed";
		NEnvItem.occurs_syn[Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:renamed";
		NValueDclInfo.occurs_syn[Init.silver_compiler_definition_env_substitutedDclInfo__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:substitutedDclInfo";
		NTypeDclInfo.occurs_syn[Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:superContexts";
		NDef.occurs_syn[Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:typeList";
		silver.compiler.definition.type.NPolyType.occurs_syn[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:env:typeName";
		silver.compiler.definition.type.NType.occurs_syn[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:env:typeName";
		NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:typeScheme";
		NInstDclInfo.occurs_syn[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:typeScheme";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:typeScheme";
		NOccursDclInfo.occurs_syn[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:typeScheme";
		NTypeDclInfo.occurs_syn[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:typeScheme";
		NValueDclInfo.occurs_syn[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:typeScheme";
		NEnv.occurs_syn[Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:typeTree";
		NInstDclInfo.occurs_syn[Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:typerep2";
		NDef.occurs_syn[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:valueList";
		NEnv.occurs_syn[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:valueTree";
		NDef.occurs_inh[Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:withRenames";
		NEnvItem.occurs_inh[Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:withRenames";
		NContexts.occurs_inh[Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:type:boundVariables";
		NContexts.occurs_syn[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:type:contexts";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:contexts";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:flatRenamed";
		NContexts.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:type:freeVariables";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:freeVariables";
		NNamedSignatureElement.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:type:freeVariables";
		NNamedSignatureElements.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:type:freeVariables";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:inputTypes";
		NTypeDclInfo.occurs_syn[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:type:kindrep";
		NTypeDclInfo.occurs_syn[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:type:syntax:mentionedAliases";
		NNamedSignature.occurs_syn[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:typerep";
		NNamedSignatureElement.occurs_syn[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:type:typerep";
		NAttributeDclInfo.occurs_syn[Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:core:compareKey";
		// compareTo is named among the inherited attributes on every nonterminal it occurs on,
		// matching the inherited counters its constants were taken from.
		NAttributeDclInfo.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:core:compareTo";
		NDef.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def] = "silver:core:compareTo";
		NEnvItem.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem] = "silver:core:compareTo";
		NInstDclInfo.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo] = "silver:core:compareTo";
		NOccursDclInfo.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:core:compareTo";
		NTypeDclInfo.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:core:compareTo";
		NValueDclInfo.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:compareTo";
		NAttributeDclInfo.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:core:isEqual";
		NDef.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_env_Def] = "silver:core:isEqual";
		NEnvItem.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem] = "silver:core:isEqual";
		NInstDclInfo.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo] = "silver:core:isEqual";
		NOccursDclInfo.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:core:isEqual";
		NTypeDclInfo.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:core:isEqual";
		NValueDclInfo.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:isEqual";
	}

	// Installs attribute equations for every production of this grammar, then registers each one.
	// Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// A nonterminal is registered first, then each of its productions has its equations
		// installed and is registered; AttributeDclInfo's productions synDcl, inhDcl and transDcl
		// follow.
		common.RTTIManager.registerNonterminal(NAttributeDclInfo.nonterminalton);
		// A production's own initProductionAttributeDefinitions runs before its
		// registerProduction, so by the time it is registered it already carries the equations it
		// installs itself.
		PsynDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsynDcl.prodleton);
		PinhDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhDcl.prodleton);
		PtransDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtransDcl.prodleton);
		common.RTTIManager.registerNonterminal(NContexts.nonterminalton);
		PconsContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsContext.prodleton);
		PnilContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilContext.prodleton);
		common.RTTIManager.registerNonterminal(NDef.nonterminalton);
		PattrDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PattrDef.prodleton);
		PtcInstDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtcInstDef.prodleton);
		PtypeDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeDef.prodleton);
		PvalueDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PvalueDef.prodleton);
		// Defs, and ProductionAttrDclInfo further down, are registered with no production of this
		// grammar following them.
		common.RTTIManager.registerNonterminal(NDefs.nonterminalton);
		common.RTTIManager.registerNonterminal(NEnv.nonterminalton);
		Pi_emptyEnv.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pi_emptyEnv.prodleton);
		Pi_newScopeEnv.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pi_newScopeEnv.prodleton);
		Pi_occursEnv.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pi_occursEnv.prodleton);
		common.RTTIManager.registerNonterminal(NEnvItem.nonterminalton);
		PdefaultEnvItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdefaultEnvItem.prodleton);
		common.RTTIManager.registerNonterminal(NInstDclInfo.nonterminalton);
		PcurrentInstDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PcurrentInstDcl.prodleton);
		PinhSubsetInstConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhSubsetInstConstraintDcl.prodleton);
		PinhSubsetSigConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhSubsetSigConstraintDcl.prodleton);
		PinstConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinstConstraintDcl.prodleton);
		PinstDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinstDcl.prodleton);
		PinstSuperDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinstSuperDcl.prodleton);
		PsigConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsigConstraintDcl.prodleton);
		PtypeableInstConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeableInstConstraintDcl.prodleton);
		PtypeableSigConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeableSigConstraintDcl.prodleton);
		PtypeableSuperDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeableSuperDcl.prodleton);
		common.RTTIManager.registerNonterminal(NNamedSignature.nonterminalton);
		PbogusNamedSignature.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbogusNamedSignature.prodleton);
		PglobalSignature.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PglobalSignature.prodleton);
		PnamedSignature.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnamedSignature.prodleton);
		common.RTTIManager.registerNonterminal(NNamedSignatureElement.nonterminalton);
		PnamedSignatureElement.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnamedSignatureElement.prodleton);
		common.RTTIManager.registerNonterminal(NNamedSignatureElements.nonterminalton);
		PconsNamedSignatureElement.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsNamedSignatureElement.prodleton);
		PnilNamedSignatureElement.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilNamedSignatureElement.prodleton);
		common.RTTIManager.registerNonterminal(NOccursDclInfo.nonterminalton);
		PannoInstConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PannoInstConstraintDcl.prodleton);
		PannoSigConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PannoSigConstraintDcl.prodleton);
		PannoSuperDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PannoSuperDcl.prodleton);
		PoccursInstConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoccursInstConstraintDcl.prodleton);
		PoccursSigConstraintDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoccursSigConstraintDcl.prodleton);
		PoccursDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoccursDcl.prodleton);
		PoccursSuperDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoccursSuperDcl.prodleton);
		common.RTTIManager.registerNonterminal(NProductionAttrDclInfo.nonterminalton);
		common.RTTIManager.registerNonterminal(NTypeDclInfo.nonterminalton);
		PclsDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PclsDcl.prodleton);
		PlexTyVarDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlexTyVarDcl.prodleton);
		PntDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PntDcl.prodleton);
		PtermDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtermDcl.prodleton);
		PtypeAliasDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeAliasDcl.prodleton);
		common.RTTIManager.registerNonterminal(NValueDclInfo.nonterminalton);
		PclassMemberDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PclassMemberDcl.prodleton);
		PforwardDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PforwardDcl.prodleton);
		PglobalValueDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PglobalValueDcl.prodleton);
		PlocalDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlocalDcl.prodleton);
		PlhsDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlhsDcl.prodleton);
		PchildDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PchildDcl.prodleton);
		PprodDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PprodDcl.prodleton);
		// The grammar-wide equations and defaults are installed only after every production of
		// this grammar has installed its own. eq and dclDefault overwrite a slot outright, so any
		// of them aimed at a slot a production already filled replaces that production's equation.
		defDefaults();
		dclDefaults();
		defFilterEquations();
		dclKindEquations();
		// declarationEnvEquations writes into productions of other grammars, but only into slots
		// still empty when it runs, so equations those productions installed earlier are kept.
		declarationEnvEquations();
		signatureRenamingEquations();
		typeNameDefaults();
		contextDefaults();
		contextsDefaults();
		// silver:core:isEqual by the derived rule: same production, equal children.
		silver.compiler.definition.env.PclassMemberDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		// The index handed to derivedIsEqual is the inherited compareTo slot of the production's
		// own nonterminal: ValueDclInfo for the value declarations, TypeDclInfo for lexTyVarDcl,
		// ntDcl, termDcl and typeAliasDcl, and AttributeDclInfo for synDcl, transDcl and inhDcl.
		silver.compiler.definition.env.PforwardDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		silver.compiler.definition.env.PlexTyVarDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		silver.compiler.definition.env.PlhsDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		silver.compiler.definition.env.PchildDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		silver.compiler.definition.env.PntDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
		silver.compiler.definition.env.PprodDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
		silver.compiler.definition.env.PtermDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
		silver.compiler.definition.env.PtransDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
		silver.compiler.definition.env.PtypeAliasDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
		// These thirteen assignments are the last step, so they replace any isEqual equation the
		// same productions placed in their own synthesized tables earlier.
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
	}

	// Per-nonterminal and per-production counters. They must stay declared above the index
	// constants, since each constant takes its counter's current value and then increments it.
	public static int count_inh__ON__AttributeDclInfo = 0;
	// Each nonterminal has one inherited and one synthesized counter; once this class's constants
	// are initialized the synthesized AttributeDclInfo counter reads 8, one past its highest slot,
	// isEqual at 7.
	public static int count_syn__ON__AttributeDclInfo = 0;
	// Contexts ends with 4 inherited attributes (compiledGrammars, config, env, boundVariables)
	// and, on the next counter, 3 synthesized ones (isTypeError, contexts, freeVariables).
	public static int count_inh__ON__Contexts = 0;
	public static int count_syn__ON__Contexts = 0;
	// Def ends with 4 inherited slots (filterItems, pfx, withRenames, compareTo) and 9 synthesized
	// ones, from attrList at 0 to isEqual at 8.
	public static int count_inh__ON__Def = 0;
	public static int count_syn__ON__Def = 0;
	// No constant in this class increments the Defs counters, so they stay 0 here.
	public static int count_inh__ON__Defs = 0;
	public static int count_syn__ON__Defs = 0;
	// Env has no inherited attribute counted here; its synthesized counter reaches 5, for
	// attrTree, instTree, occursTree, typeTree and valueTree at slots 0 to 4.
	public static int count_inh__ON__Env = 0;
	public static int count_syn__ON__Env = 0;
	public static int count_inh__ON__EnvItem = 0;
	public static int count_syn__ON__EnvItem = 0;
	public static int count_inh__ON__InstDclInfo = 0;
	public static int count_syn__ON__InstDclInfo = 0;
	public static int count_inh__ON__NamedSignature = 0;
	public static int count_syn__ON__NamedSignature = 0;
	public static int count_inh__ON__NamedSignatureElement = 0;
	public static int count_syn__ON__NamedSignatureElement = 0;
	public static int count_inh__ON__NamedSignatureElements = 0;
	public static int count_syn__ON__NamedSignatureElements = 0;
	public static int count_inh__ON__OccursDclInfo = 0;
	public static int count_syn__ON__OccursDclInfo = 0;
	// ProductionAttrDclInfo's counters are likewise never incremented in this class.
	public static int count_inh__ON__ProductionAttrDclInfo = 0;
	public static int count_syn__ON__ProductionAttrDclInfo = 0;
	public static int count_inh__ON__TypeDclInfo = 0;
	public static int count_syn__ON__TypeDclInfo = 0;
	public static int count_inh__ON__ValueDclInfo = 0;
	public static int count_syn__ON__ValueDclInfo = 0;
	// One local counter per production or function of the grammar; among all of them only clsDcl,
	// getMinInhSetMembers and unifyNamedSignature are incremented below, each exactly once.
	public static int count_local__ON__silver_compiler_definition_env_annoInstConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_annoSigConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_annoSuperDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_attrDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_bogusNamedSignature = 0;
	public static int count_local__ON__silver_compiler_definition_env_classMemberDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_clsDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_consContext = 0;
	public static int count_local__ON__silver_compiler_definition_env_consNamedSignatureElement = 0;
	public static int count_local__ON__silver_compiler_definition_env_currentInstDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_defaultEnvItem = 0;
	public static int count_local__ON__silver_compiler_definition_env_forwardDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_globalSignature = 0;
	public static int count_local__ON__silver_compiler_definition_env_globalValueDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_i_emptyEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_i_newScopeEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_i_occursEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_inhSubsetInstConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_inhSubsetSigConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_instConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_instDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_instSuperDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_lexTyVarDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_localDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_lhsDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_childDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_namedSignature = 0;
	public static int count_local__ON__silver_compiler_definition_env_namedSignatureElement = 0;
	public static int count_local__ON__silver_compiler_definition_env_nilContext = 0;
	public static int count_local__ON__silver_compiler_definition_env_nilNamedSignatureElement = 0;
	public static int count_local__ON__silver_compiler_definition_env_ntDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_occursInstConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_occursSigConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_occursDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_occursSuperDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_prodDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_sigConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_synDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_inhDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_tcInstDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_termDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_transDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_typeAliasDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_typeDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_typeableInstConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_typeableSigConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_typeableSuperDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_valueDef = 0;
	// None of the counters from here on is incremented in this class, except those of
	// getMinInhSetMembers and unifyNamedSignature.
	public static int count_local__ON__silver_compiler_definition_env_annotationsForNonterminal = 0;
	public static int count_local__ON__silver_compiler_definition_env_aspectLexTyVarDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_classDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_classMemberDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_consEnvTree = 0;
	public static int count_local__ON__silver_compiler_definition_env_currentInstDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_directBuildTree = 0;
	public static int count_local__ON__silver_compiler_definition_env_emptyEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_findNamedSigElem = 0;
	public static int count_local__ON__silver_compiler_definition_env_forwardDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_freshenNamedSignature = 0;
	public static int count_local__ON__silver_compiler_definition_env_fullNameToShort = 0;
	public static int count_local__ON__silver_compiler_definition_env_funDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_getAttrDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_getAttrDclAll = 0;
	public static int count_local__ON__silver_compiler_definition_env_getAttrDclInScope = 0;
	public static int count_local__ON__silver_compiler_definition_env_getAttrOccursOn = 0;
	public static int count_local__ON__silver_compiler_definition_env_getInhAndInhOnTransAttrsOn = 0;
	public static int count_local__ON__silver_compiler_definition_env_getInhAttrsOn = 0;
	public static int count_local__ON__silver_compiler_definition_env_getInstanceDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_getKnownProds = 0;
	public static int count_local__ON__silver_compiler_definition_env_getMinInhSetMembers = 0;
	public static int count_local__ON__silver_compiler_definition_env_getMinRefSet = 0;
	public static int count_local__ON__silver_compiler_definition_env_getOccursDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_getSynAttrsOn = 0;
	public static int count_local__ON__silver_compiler_definition_env_getTypeDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_getTypeDclAll = 0;
	public static int count_local__ON__silver_compiler_definition_env_getValueDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_getValueDclAll = 0;
	public static int count_local__ON__silver_compiler_definition_env_getValueDclInScope = 0;
	public static int count_local__ON__silver_compiler_definition_env_instDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_instSuperDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_isDecorable = 0;
	public static int count_local__ON__silver_compiler_definition_env_isMoreSpecific = 0;
	public static int count_local__ON__silver_compiler_definition_env_lhsDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_childDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_localDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_newScopeEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_occursEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_searchEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_searchEnvAll = 0;
	public static int count_local__ON__silver_compiler_definition_env_searchEnvTree = 0;
	public static int count_local__ON__silver_compiler_definition_env_sigConstraintDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_synDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_inhDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_toEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_transDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_typeAliasDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_typeableSuperDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_unifyNamedSignature = 0;
	// Index constants: each takes its counter's value at the moment of its declaration.
	public static final int silver_compiler_definition_env_DclInfo_sv_230_2_tvSubst__ON__silver_compiler_definition_env_clsDcl = count_local__ON__silver_compiler_definition_env_clsDcl++;
	// Post-increment: the constant receives the counter's old value and the counter moves on, so
	// recurse is local slot 0 and getMinInhSetMembers' counter becomes 1.
	public static final int silver_compiler_definition_env_Env_sv_382_2_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers = count_local__ON__silver_compiler_definition_env_getMinInhSetMembers++;
	public static final int silver_compiler_definition_env_NamedSignature_sv_192_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature = count_local__ON__silver_compiler_definition_env_unifyNamedSignature++;
	// attrList is the first synthesized Def constant, slot 0; the other Def slots follow in
	// declaration order: filterIncludeHiding 1, filterIncludeOnly 2, instList 3, prepended 4,
	// renamed 5, typeList 6, valueList 7, isEqual 8.
	public static final int silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	// Reordering these declarations renumbers the slots; code that indexes through the constants
	// follows automatically, and the order of the writes in setupInheritedAttributes and postInit
	// need not match this order.
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts = count_inh__ON__Contexts++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts = count_inh__ON__Contexts++;
	// Increments the type grammar's Context counter, so initializing this class adds four
	// synthesized slots on Context: contextClassName, contextMemberDefs, contextMemberOccursDefs
	// and contextSuperDefs. Reading that field first initializes the type grammar's Init class, as
	// Java requires.
	public static final int silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
	public static final int silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
	public static final int silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
	public static final int silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
	public static final int silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts = count_inh__ON__Contexts++;
	// Same cross-grammar pattern: exportedGrammars takes the next RootSpec synthesized slot from
	// the driver util counter.
	public static final int silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	// filterItems is inherited slot 0 on Def and, on the next line, slot 0 on EnvItem, each taken
	// from a separate counter.
	public static final int silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
	// fullName on QNameLookup is counted on the core grammar's counter, not here.
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup = silver.compiler.definition.core.Init.count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo = count_inh__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_givenSubstitution__ON__silver_compiler_definition_env_ValueDclInfo = count_inh__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_Contexts = count_syn__ON__Contexts++;
	public static final int silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
	public static final int silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_substitutedDclInfo__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType = silver.compiler.definition.type.Init.count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
	// boundVariables, contexts and freeVariables belong to the type grammar, yet they count
	// against this class's Contexts and NamedSignature counters, because those nonterminals'
	// counters live in this class.
	public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts = count_inh__ON__Contexts++;
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts = count_syn__ON__Contexts++;
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts = count_syn__ON__Contexts++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
	public static final int silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	// compareTo counts on the inherited counters: it is slot 0 on AttributeDclInfo, InstDclInfo
	// and OccursDclInfo, which have no other inherited attribute, slot 1 on TypeDclInfo and
	// ValueDclInfo, and slot 3 on Def and EnvItem.
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo = count_inh__ON__AttributeDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo = count_inh__ON__InstDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo = count_inh__ON__OccursDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo = count_inh__ON__TypeDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo = count_inh__ON__ValueDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	// Last constant: after it, each counter declared in this class holds the number of slots
	// counted on its nonterminal or production.
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	// Set once in the static block to common.TopNode.singleton; nothing else in this class assigns
	// it.
	static final common.DecoratedNode context;
	static {
		// Runs during class initialization after the counters and index constants above, since
		// static initializers run in textual order.
		context = common.TopNode.singleton;
	}

	/**
	 * foldContexts(cs): the list of contexts cs as a Contexts tree.
	 */
	public static final common.Thunk<common.NodeFactory<NContexts>> global_foldContexts = new common.Thunk<common.NodeFactory<NContexts>>(new common.Thunk.Evaluable<common.NodeFactory<NContexts>>() {
		@Override
		public final common.NodeFactory<NContexts> eval() {
			// Each eval() returns a new factory with no fields of its own; the Thunk is what the
			// public global holds.
			return new common.NodeFactory<NContexts>() {
				@Override
				public final NContexts invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The first argument is the list of contexts; demandIndex yields it and toList
					// gives a Java list, so it can be walked by index from the end.
					final java.util.List<Object> l = ((common.ConsCell)common.Util.demandIndex(args, 0)).toList();
					// Starts from the empty Contexts, which is also the whole result when the list
					// is empty.
					NContexts r = new PnilContext(false);
					// Walks backwards so the first list element ends up outermost: for [a, b], i =
					// 1 gives cons(b, nil), then i = 0 gives cons(a, cons(b, nil)).
					for (int i = l.size() - 1; i >= 0; i--) {
						r = new PconsContext(false, l.get(i), r);
					}
					return r;
				}
				@Override
				public final common.TypeRep getType() {
					// A one-argument function type with no named parameters, applied to [Context]
					// and then to the result type Contexts.
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:env:Contexts"));
				}
				@Override
				public final String toString() {
					// Printed name of the factory, which is the global's full name.
					return "silver:compiler:definition:env:foldContexts";
				}
			};
		}
	});

	/**
	 * foldNamedSignatureElements(es): the list of elements es as a NamedSignatureElements tree.
	 */
	public static final common.Thunk<common.NodeFactory<NNamedSignatureElements>> global_foldNamedSignatureElements = new common.Thunk<common.NodeFactory<NNamedSignatureElements>>(new common.Thunk.Evaluable<common.NodeFactory<NNamedSignatureElements>>() {
		@Override
		public final common.NodeFactory<NNamedSignatureElements> eval() {
			// Same construction as foldContexts, for signature elements instead of contexts.
			return new common.NodeFactory<NNamedSignatureElements>() {
				@Override
				public final NNamedSignatureElements invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					final java.util.List<Object> l = ((common.ConsCell)common.Util.demandIndex(args, 0)).toList();
					NNamedSignatureElements r = new PnilNamedSignatureElement(false);
					// Builds from the last element back, so element order is kept; an empty list
					// gives the nil production alone.
					for (int i = l.size() - 1; i >= 0; i--) {
						r = new PconsNamedSignatureElement(false, l.get(i), r);
					}
					return r;
				}
				@Override
				public final common.TypeRep getType() {
					// A one-argument function from [NamedSignatureElement] to
					// NamedSignatureElements, with no named parameters.
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"));
				}
				@Override
				public final String toString() {
					return "silver:compiler:definition:env:foldNamedSignatureElements";
				}
			};
		}
	});

	// A Def contributes only to the lists of its own kind; all others are empty.
	private static void defDefaults() {
		// The four per-kind lists of a Def: values, types, attributes and instances.
		final int[] lists = {
			silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def,
			silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def,
			silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def,
			silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def};
		// Each index gets its own Lazy, and every one of them returns the shared empty list
		// ConsCell.nil.
		for (final int i : lists) {
			// Written to NDef's default table, not to any single production's table.
			NDef.defaultSynthesizedAttributes[i] = new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					return common.ConsCell.nil;
				}
			};
		}
	}

	/**
	 * Installs an equation of a production of this grammar.
	 */
	private static void eq(final common.Lazy[] table, final int index, final java.util.function.Function<common.DecoratedNode, Object> f) {
		// Replaces whatever the slot held; the wrapped function receives the decorated node passed
		// to eval, so it can read children and attributes of that node.
		table[index] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return f.apply(context);
			}
		};
	}

	/**
	 * The base of a collection attribute of a production: the collection object is created if the
	 * slot is still empty.
	 */
	private static void colBase(final common.Lazy[] table, final int index, final common.CollectionAttribute ca, final java.util.function.Function<common.DecoratedNode, Object> f) {
		// A slot already holding a collection keeps it and only gets a new base, and the passed ca
		// is then unused. The slot must be empty or hold a CollectionAttribute, or the cast that
		// follows fails with a ClassCastException.
		if (table[index] == null) {
			table[index] = ca;
		}
		((common.CollectionAttribute)table[index]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// CAfilterIncludeOnly and CAfilterIncludeHiding read their base without a null
				// check, so every slot given one of them needs a base, which this call supplies.
				return f.apply(context);
			}
		});
	}

	// The import filters, renamings and prefixes (module with only/hiding/with/as) on a value, type
	// or attribute Def: each passes the filter's names, renamings or prefix to its EnvItem, is kept
	// as its item is, and is rebuilt around the renamed or prefixed item. An instance Def has no
	// name: it is always kept, and renaming or prefixing leaves it as it is.
	private static void defFilterEquations() {
		// Index k picks the production in all three arrays and in the rebuild list: 0 for
		// valueDef, 1 for typeDef, 2 for attrDef.
		final common.Lazy[][][] childInhs = {PvalueDef.childInheritedAttributes, PtypeDef.childInheritedAttributes, PattrDef.childInheritedAttributes};
		final common.Lazy[][] syns = {PvalueDef.synthesizedAttributes, PtypeDef.synthesizedAttributes, PattrDef.synthesizedAttributes};
		// Constructors that wrap an item back into the same Def production, used by the renamed
		// and prepended equations.
		final java.util.List<java.util.function.Function<Object, NDef>> rebuild = java.util.Arrays.asList(
			d -> new PvalueDef(false, d), d -> new PtypeDef(false, d), d -> new PattrDef(false, d));
		for (int k = 0; k < 3; k++) {
			// Copied into a per-iteration local because the lambdas below may only capture
			// effectively final variables, and k changes on each pass.
			final java.util.function.Function<Object, NDef> re = rebuild.get(k);
			// Child 0 is the Def's EnvItem; these three equations hand the Def's own filterItems,
			// withRenames and pfx down to it unchanged.
			eq(childInhs[k][0], silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem, c -> c.inherited(silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def));
			eq(childInhs[k][0], silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem, c -> c.inherited(silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def));
			eq(childInhs[k][0], silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem, c -> c.inherited(silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def));
			// The Def's keep flags start from the EnvItem's own decision as their base; pieces
			// contributed elsewhere are combined with it by OR for filterIncludeOnly and by AND
			// for filterIncludeHiding.
			colBase(syns[k], silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def, new CAfilterIncludeOnly(silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def),
				c -> c.childDecorated(0).synthesized(silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem));
			colBase(syns[k], silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def, new CAfilterIncludeHiding(silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def),
				c -> c.childDecorated(0).synthesized(silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem));
			// The child's renamed value is passed lazily, so the new Def is built without forcing
			// the renaming; a valueDef gives back a valueDef around the renamed item.
			eq(syns[k], silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def, c -> re.apply(c.childDecoratedSynthesizedLazy(0, silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem)));
			// prepended is rebuilt the same way, around the EnvItem's prefixed value.
			eq(syns[k], silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def, c -> re.apply(c.childDecoratedSynthesizedLazy(0, silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem)));
		}
		// With base TRUE the OR of filterIncludeOnly is TRUE whatever the pieces give; the AND of
		// filterIncludeHiding on the next line stays TRUE unless some piece yields FALSE.
		colBase(PtcInstDef.synthesizedAttributes, silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def, new CAfilterIncludeOnly(silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def), c -> Boolean.TRUE);
		colBase(PtcInstDef.synthesizedAttributes, silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def, new CAfilterIncludeHiding(silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def), c -> Boolean.TRUE);
		eq(PtcInstDef.synthesizedAttributes, silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def, c -> c.getNode());
		eq(PtcInstDef.synthesizedAttributes, silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def, c -> c.getNode());
	}

	// What the declarations and statements that declare nothing into the grammar's environment
	// contribute to it: no defs, no occurrences and no module names. (A defs declaration
	// contributes its defs as defs only.)
	private static void declarationEnvEquations() {
		// Slot indices on the core grammar's AGDcl for defs, occursDefs and moduleNames; they come
		// from the core grammar's Init.
		final int defs = silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl;
		final int occurs = silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl;
		final int modules = silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl;
		// The defs slot counted on ProductionStmt, independent of the AGDcl defs slot above.
		final int stmtDefs = silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt;
		// One shared equation returning the empty list, used as the base of every collection
		// created in this method.
		final java.util.function.Function<common.DecoratedNode, Object> none = c -> common.ConsCell.nil;
		// Four declarations get an empty defs collection: the error declaration, the error
		// attribution and the two flow type declarations.
		for (final common.Lazy[] t : new common.Lazy[][] {
				silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes,
				silver.compiler.definition.core.PerrorAttributionDcl.synthesizedAttributes,
				silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes,
				silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes}) {
			// The outer check matters: colBase alone would keep an existing collection but replace
			// its base with the empty one, discarding the base the production gave.
			if (t[defs] == null) {
				colBase(t, defs, new CAdefs(defs), none);
			}
		}
		// Ten declarations get an empty occursDefs base if they have none; the null check only
		// sees equations installed before this method runs.
		for (final common.Lazy[] t : new common.Lazy[][] {
				silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes,
				silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes,
				silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes,
				silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes,
				silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes,
				silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes,
				silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes,
				silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes,
				silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes,
				silver.compiler.modification.copper.PparserDcl.synthesizedAttributes}) {
			if (t[occurs] == null) {
				colBase(t, occurs, new CAoccursDefs(occurs), none);
			}
		}
		// Ten declarations get an empty moduleNames base on the same condition.
		for (final common.Lazy[] t : new common.Lazy[][] {
				silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes,
				silver.compiler.definition.core.PerrorAttributionDcl.synthesizedAttributes,
				silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes,
				silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes,
				silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes,
				silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes,
				silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes,
				silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes,
				silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes,
				silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes}) {
			if (t[modules] == null) {
				colBase(t, modules, new CAmoduleNames(modules), none);
			}
		}
		// Statements of a production body declare their locals through productionAttributes; none
		// of these contributes defs.
		for (final common.Lazy[] t : new common.Lazy[][] {
				silver.compiler.definition.core.PattachNoteStmt.synthesizedAttributes,
				silver.compiler.definition.core.PerrorProductionStmt.synthesizedAttributes,
				silver.compiler.definition.core.PforwardProductionAttributeDcl.synthesizedAttributes,
				silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes,
				silver.compiler.modification.collection.PinhAppendColAttributeDef.synthesizedAttributes,
				silver.compiler.modification.collection.PinhBaseColAttributeDef.synthesizedAttributes,
				silver.compiler.modification.collection.PsynAppendColAttributeDef.synthesizedAttributes,
				silver.compiler.modification.collection.PsynBaseColAttributeDef.synthesizedAttributes,
				silver.compiler.modification.copper.PblockStmt.synthesizedAttributes,
				silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes,
				silver.compiler.modification.copper.PinsertSemanticTokenStmt.synthesizedAttributes,
				silver.compiler.modification.copper.PparserAttributeValueDef.synthesizedAttributes,
				silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes}) {
			// These tables are indexed with the ProductionStmt defs slot; a production that
			// already has a defs entry keeps it untouched.
			if (t[stmtDefs] == null) {
				colBase(t, stmtDefs, new CAdefs(stmtDefs), none);
			}
		}
	}

	// flatRenamed on a signature is the same signature with each of its free type variables renamed
	// to a fresh one (freshenNamedSignature).
	private static void signatureRenamingEquations() {
		// The new namedSignature keeps the name child and applies one substitution s to the
		// contexts, input elements, output element and last element list, so a variable shared by
		// several of them is renamed to the same fresh variable everywhere.
		eq(PnamedSignature.synthesizedAttributes, silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_env_NamedSignature, c -> {
			// getNode gives the production object whose children are read below.
			final PnamedSignature ns = (PnamedSignature)c.getNode();
			final silver.compiler.definition.type.NSubstitution s = freshRenaming(c);
			return new PnamedSignature(false, ns.getChild_fn(), renameContexts(c.originCtx, ns.getChild_ctxs(), s), renameElements(c.originCtx, ns.getChild_ie(), s), renameElement(c.originCtx, ns.getChild_oe(), s), renameElements(c.originCtx, ns.getChild_np(), s));
		});
		// A global signature carries one type instead of element lists, so its whole type is
		// renamed with the same substitution as its contexts.
		eq(PglobalSignature.synthesizedAttributes, silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_env_NamedSignature, c -> {
			final PglobalSignature gs = (PglobalSignature)c.getNode();
			final silver.compiler.definition.type.NSubstitution s = freshRenaming(c);
			return new PglobalSignature(false, gs.getChild_fn(), renameContexts(c.originCtx, gs.getChild_ctxs(), s), silver.compiler.definition.type.PperformRenaming.invoke(c.originCtx, gs.getChild_ty(), s));
		});
	}

	// The renaming of the signature's free type variables to fresh ones.
	private static silver.compiler.definition.type.NSubstitution freshRenaming(final common.DecoratedNode c) {
		// The free variables of this signature, read as its freeVariables attribute, are the ones
		// to be replaced.
		final common.ConsCell fvs = (common.ConsCell)c.synthesized(silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
		final java.util.ArrayList<Object> fresh = new java.util.ArrayList<Object>();
		// Fresh type variables are asked for from the free-variable list, and each one is wrapped
		// as a variable type so it can stand as a value in a substitution.
		for (final Object tv : silver.compiler.definition.type.PfreshTyVars.invoke(c.originCtx, fvs)) {
			fresh.add(new silver.compiler.definition.type.PvarType(false, tv));
		}
		// Pairs old and new positionally: for free variables [a, b] and fresh variables [c, d] the
		// substitution maps a to c and b to d.
		return silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.invoke(c.originCtx, fvs, common.ConsCell.fromList(fresh));
	}

	// Rebuilds a Contexts list with every context renamed by s; the recursion goes as deep as the
	// list is long.
	private static NContexts renameContexts(final common.OriginContext originCtx, final NContexts cs, final silver.compiler.definition.type.NSubstitution s) {
		// Only the cons production is walked; any other node, the empty list included, is returned
		// as it is.
		if (cs instanceof PconsContext) {
			final PconsContext k = (PconsContext)cs;
			return new PconsContext(false, silver.compiler.definition.type.PperformContextRenaming.invoke(originCtx, k.getChild_h(), s), renameContexts(originCtx, k.getChild_t(), s));
		}
		return cs;
	}

	// Same walk over signature elements: each cons cell is rebuilt around a renamed head, and the
	// tail is handled recursively.
	private static NNamedSignatureElements renameElements(final common.OriginContext originCtx, final NNamedSignatureElements es, final silver.compiler.definition.type.NSubstitution s) {
		if (es instanceof PconsNamedSignatureElement) {
			final PconsNamedSignatureElement k = (PconsNamedSignatureElement)es;
			return new PconsNamedSignatureElement(false, renameElement(originCtx, k.getChild_h(), s), renameElements(originCtx, k.getChild_t(), s));
		}
		// The nil production, or any other node that is not a cons, ends the walk unchanged.
		return es;
	}

	// Renames the type of a single element and keeps its name; the element must be a
	// namedSignatureElement, or the cast throws a ClassCastException.
	private static NNamedSignatureElement renameElement(final common.OriginContext originCtx, final NNamedSignatureElement e, final silver.compiler.definition.type.NSubstitution s) {
		final PnamedSignatureElement k = (PnamedSignatureElement)e;
		return new PnamedSignatureElement(false, k.getChild_n(), silver.compiler.definition.type.PperformRenaming.invoke(originCtx, k.getChild_ty(), s));
	}

	// The kind of a type class is the kind of its type parameter; a terminal type has kind *.
	private static void dclKindEquations() {
		// childAsIs passes the child at position PclsDcl.i_k through without decorating it.
		eq(PclsDcl.synthesizedAttributes, silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo, c -> c.childAsIs(PclsDcl.i_k));
		// A new star kind is built on each evaluation of this equation.
		eq(PtermDcl.synthesizedAttributes, silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo, c -> new silver.compiler.definition.type.PstarKind(false));
	}

	/**
	 * Installs a default equation: used by the declarations that give none of their own.
	 */
	private static void dclDefault(final common.Lazy[] defaults, final int index, final java.util.function.Function<common.DecoratedNode, Object> f) {
		// Writes a nonterminal's default table rather than a production's; like eq, it replaces
		// any earlier entry in the same slot.
		defaults[index] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return f.apply(context);
			}
		};
	}

	// What a declaration is not, unless it says so: not a class or alias; no superclasses,
	// members or aliases; no forward.
	private static void dclDefaults() {
		// All defaults in this method are constants: FALSE for the flags and the shared empty list
		// for the lists.
		dclDefault(NTypeDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo, c -> Boolean.FALSE);
		dclDefault(NTypeDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo, c -> Boolean.FALSE);
		dclDefault(NTypeDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo, c -> common.ConsCell.nil);
		dclDefault(NTypeDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo, c -> common.ConsCell.nil);
		dclDefault(NTypeDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo, c -> common.ConsCell.nil);
		dclDefault(NValueDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo, c -> Boolean.FALSE);
		// Only a production declaration has a signature; any other value gives the bogus one.
		dclDefault(NValueDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo, c -> new PbogusNamedSignature(false));
		// An attribute declaration is none of inherited, synthesized, translation or annotation
		// unless it says so; an occurrence is an attribute occurrence unless it says it is an
		// annotation's.
		dclDefault(NAttributeDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo, c -> Boolean.FALSE);
		dclDefault(NAttributeDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo, c -> Boolean.FALSE);
		dclDefault(NAttributeDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo, c -> Boolean.FALSE);
		dclDefault(NAttributeDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo, c -> Boolean.FALSE);
		// The OccursDclInfo flag has its own slot on its own nonterminal, so it is set separately
		// from the AttributeDclInfo flag above.
		dclDefault(NOccursDclInfo.defaultSynthesizedAttributes, silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo, c -> Boolean.FALSE);
	}

	/**
	 * The name of the type constructor at the head of a type: the nonterminal or terminal name, or
	 * the name of a built-in type.
	 */
	public static common.StringCatter typeNameOf(final silver.compiler.definition.type.NType t) {
		// Every case below tests the value baseOf returns for t, not t itself.
		final silver.compiler.definition.type.NType b = silver.compiler.definition.type.Init.baseOf(t);
		if (b instanceof silver.compiler.definition.type.PnonterminalType || b instanceof silver.compiler.definition.type.PterminalType) {
			// For nonterminal and terminal types the name is child 0 of the node, returned as it
			// is.
			return (common.StringCatter)b.getChild(0);
		}
		// Built-in types map to fixed names: PintType gives Integer, and so on for Boolean, Float,
		// String and TerminalId.
		if (b instanceof silver.compiler.definition.type.PintType) return new common.StringCatter("Integer");
		if (b instanceof silver.compiler.definition.type.PboolType) return new common.StringCatter("Boolean");
		if (b instanceof silver.compiler.definition.type.PfloatType) return new common.StringCatter("Float");
		if (b instanceof silver.compiler.definition.type.PstringType) return new common.StringCatter("String");
		if (b instanceof silver.compiler.definition.type.PterminalIdType) return new common.StringCatter("TerminalId");
		if (b instanceof silver.compiler.definition.type.PdecoratedType || b instanceof silver.compiler.definition.type.PuniqueDecoratedType) {
			// Decorated and unique decorated types are named after the type they wrap, found by
			// recursion: a decorated nonterminal type yields that nonterminal's name.
			return typeNameOf((silver.compiler.definition.type.NType)b.getChild(0));
		}
		// Any other head falls back to the production's own name from getName().
		return new common.StringCatter(b.getName());
	}

	// typeName on Type and PolyType is computed from the head of the type.
	private static void typeNameDefaults() {
		// On a Type the node itself is the type to name.
		dclDefault(silver.compiler.definition.type.NType.defaultSynthesizedAttributes, silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type, c -> typeNameOf((silver.compiler.definition.type.NType)c.getNode()));
		// A PolyType is named through its typerep attribute, read from the type grammar's slot and
		// then passed to typeNameOf.
		dclDefault(silver.compiler.definition.type.NPolyType.defaultSynthesizedAttributes, silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType, c -> typeNameOf((silver.compiler.definition.type.NType)c.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)));
	}

	/**
	 * A function-valued attribute: a NodeFactory computing its result from the call's arguments.
	 */
	private static common.NodeFactory<common.ConsCell> contextFunction(final String name, final common.TypeRep type, final java.util.function.Function<Object[], common.ConsCell> f) {
		// originCtx and namedArgs are ignored; only the positional arguments reach f.
		return new common.NodeFactory<common.ConsCell>() {
			@Override
			public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return f.apply(args);
			}
			@Override
			public final common.TypeRep getType() {
				return type;
			}
			@Override
			public final String toString() {
				return name;
			}
		};
	}

	// Builds the type of a three-argument function taking first, String and Location and returning
	// a list of result.
	private static common.TypeRep contextFunctionType(final common.TypeRep first, final common.TypeRep result) {
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), first), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.AppTypeRep(new common.BaseTypeRep("[]"), result));
	}

	// A one-element list holding o.
	private static common.ConsCell one(final Object o) {
		return new common.ConsCell(o, common.ConsCell.nil);
	}

	// What a constraint puts in scope. In the body of a declaration with constraints, each
	// constraint stands for an instance (contextMemberDefs) or an occurs declaration
	// (contextMemberOccursDefs) over the declaration's type variables. As a superclass constraint of
	// a class, it gives each instance of the class an instance of the superclass
	// (contextSuperDefs). contextClassName names the class of a class constraint.
	private static void contextDefaults() {
		// All four equations go into the type grammar's Context default table, so any Context
		// production without its own equation for these slots uses them.
		final common.Lazy[] d = silver.compiler.definition.type.NContext.defaultSynthesizedAttributes;
		// The type [TyVar] of the first parameter of contextMemberDefs and
		// contextMemberOccursDefs.
		final common.TypeRep tyvars = new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"));
		// Only an instance context has a class name: its child 0, wrapped lazily in just; any
		// other context gives nothing.
		dclDefault(d, silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context, c -> {
			final common.Node n = c.getNode();
			if (n instanceof silver.compiler.definition.type.PinstContext) {
				return new silver.core.Pjust(false, n.getChildLazy(0));
			}
			return new silver.core.Pnothing(false);
		});
		// The attribute's value is itself a function: it captures the context node n and waits for
		// the type variables, the String and the Location before building definitions.
		dclDefault(d, silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context, c -> {
			final common.Node n = c.getNode();
			return contextFunction("silver:compiler:definition:env:contextMemberDefs", contextFunctionType(tyvars, new common.BaseTypeRep("silver:compiler:definition:env:Def")), args -> {
				// tvs is passed through to the constraint declaration; sg and sl are the String
				// and Location parameters of the function type.
				final Object tvs = args[0], sg = args[1], sl = args[2];
				if (n instanceof silver.compiler.definition.type.PinstContext) {
					// An instance context passes child 0 and child 1 and becomes one instance Def
					// wrapping an instConstraintDcl.
					return one(new PtcInstDef(false, new PinstConstraintDcl(false, n.getChildLazy(0), n.getChildLazy(1), tvs, sg, sl)));
				}
				if (n instanceof silver.compiler.definition.type.PtypeableContext) {
					// A typeable context passes only child 0.
					return one(new PtcInstDef(false, new PtypeableInstConstraintDcl(false, n.getChildLazy(0), tvs, sg, sl)));
				}
				if (n instanceof silver.compiler.definition.type.PinhSubsetContext) {
					// An inherited-subset context passes children 0 and 1 in that order.
					return one(new PtcInstDef(false, new PinhSubsetInstConstraintDcl(false, n.getChildLazy(0), n.getChildLazy(1), tvs, sg, sl)));
				}
				// Any other context, the occurs contexts included, contributes no instance
				// definitions here; occurs contexts are handled by contextMemberOccursDefs.
				return common.ConsCell.nil;
			});
		});
		dclDefault(d, silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context, c -> {
			final common.Node n = c.getNode();
			// This function returns OccursDclInfo values, not Defs, as its result type states.
			return contextFunction("silver:compiler:definition:env:contextMemberOccursDefs", contextFunctionType(tyvars, new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), args -> {
				final Object tvs = args[0], sg = args[1], sl = args[2];
				// attr occurs on ntty with type atty; ntty is the last child.
				if (n instanceof silver.compiler.definition.type.PinhOccursContext || n instanceof silver.compiler.definition.type.PsynOccursContext) {
					// Argument order is child 0, the last child, then child 2, whatever the child
					// count of the inherited or synthesized occurs context.
					return one(new PoccursInstConstraintDcl(false, n.getChildLazy(0), n.getChildLazy(n.getNumberOfChildren() - 1), n.getChildLazy(2), tvs, sg, sl));
				}
				if (n instanceof silver.compiler.definition.type.PannoOccursContext) {
					// An annotation occurs context passes children 0, 3 and 2, with child 3 at a
					// fixed position rather than the last.
					return one(new PannoInstConstraintDcl(false, n.getChildLazy(0), n.getChildLazy(3), n.getChildLazy(2), tvs, sg, sl));
				}
				return common.ConsCell.nil;
			});
		});
		dclDefault(d, silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context, c -> {
			final common.Node n = c.getNode();
			// Here the first parameter is an InstDclInfo, baseDcl, rather than a list of type
			// variables.
			return contextFunction("silver:compiler:definition:env:contextSuperDefs", contextFunctionType(new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), new common.BaseTypeRep("silver:compiler:definition:env:Def")), args -> {
				final Object baseDcl = args[0], sg = args[1], sl = args[2];
				if (n instanceof silver.compiler.definition.type.PinstContext) {
					// The origin context for the new Def is built from the context node n; the
					// class name child 0 and baseDcl follow sg and sl.
					return one(PinstSuperDef.invoke(new common.OriginContext(n, null), sg, sl, n.getChildLazy(0), baseDcl));
				}
				if (n instanceof silver.compiler.definition.type.PtypeableContext) {
					// A typeable superclass needs no class name, only sg, sl and baseDcl.
					return one(PtypeableSuperDef.invoke(new common.OriginContext(n, null), sg, sl, baseDcl));
				}
				return common.ConsCell.nil;
			});
		});
	}

	// Contexts with a type error among them cannot be resolved.
	private static void contextsDefaults() {
		// Scans the contexts list of this node and stops at the first type error context found.
		dclDefault(NContexts.defaultSynthesizedAttributes, silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_Contexts, c -> {
			for (final Object o : (common.ConsCell)c.synthesized(silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts)) {
				if (o instanceof silver.compiler.definition.type.PtypeErrorContext) {
					return Boolean.TRUE;
				}
			}
			// Reached when no element is a type error context, including when the list is empty.
			return Boolean.FALSE;
		});
	}

}
