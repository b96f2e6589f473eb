package silver.compiler.definition.core;

/**
 * Initialization hub for the core grammar (declarations, expressions, production statements,
 * names and the grammar root). It numbers the attribute slots of this grammar's nonterminals and
 * productions, runs the three phases after the same phases of the grammars it depends on, fills
 * the occurrence name tables, and registers every production, nonterminal and terminal.
 */
@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// Phase one. The flag is set before the dependency calls, so a cycle of grammars that reaches
	// back here returns at once instead of recursing without end.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		// Occurrences that another grammar's Init also numbers share that grammar's slot. They are
		// copied here, once that Init is fully initialized, so both names index the same slot.
		silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup = silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup;
		silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint = silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint;
		initAllStatics();
	}

	// Phase two. The name tables are filled before any dependency or production code looks up
	// these slots; equations are installed after every dependency has finished its own init.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		Init.setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treeset.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		init();
		Init.initProductionAttributeDefinitions();
	}

	// Phase three. Records in RTTIManager which attribute occurs on which nonterminal, keyed by full
	// names, with the slot index of that nonterminal.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treeset.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		postInit();
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:appExprApplied", Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:appExprApplied", Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:appExprSize", Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:appExprTypereps", Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:core:applicationDispatcher", Init.silver_compiler_definition_core_applicationDispatcher__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:attrDcl", Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:attrDefDispatcher", Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:attrFor", Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:attrFound", Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:attributionDispatcher", Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:baseNameLoc", Init.silver_compiler_definition_core_baseNameLoc__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:classHead", Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:classHead", Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:className", Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:className", Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:core:closed", Init.silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:constraintEnv", Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:constraintEnv", Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:core:dcls", Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:decoratedAccessHandler", Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:defDispatcher", Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:defLHSDispatcher", Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:defLHSattr", Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:compiler:definition:core:envMaps", Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:compiler:definition:core:envMaps", Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:expectedClassMembers", Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:expectedClassMembers", Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:core:exprs", Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_Exprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:flowGraph", Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:forwardExpr", Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:found", Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:found", Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:core:found", Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:frameContexts", Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:frameContexts", Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:frameContexts", Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:frameContexts", Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:freeVars", Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:freeVars", Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:freeVars", Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:funcAnnotations", Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:core:grammarDependencies", Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:core:grammarDependencies", Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:core:grammarDependencies", Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:core:grammarDependencies", Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:exportedGrammars", Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:exportedGrammars", Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:instanceType", Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:instanceType", Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:isPartial", Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:isPartial", Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:isRoot", Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:lazyApplication", Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:lhsNtName", Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:lookupAttribute", Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:lookupType", Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:core:lookupType", Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:lookupValue", Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:name", Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:core:name", Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:name", Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:name", Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:core:name", Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:core:names", Init.silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:originRuleDefs", Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:originRules", Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:originRules", Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:originRules", Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:originRules", Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:originRules", Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:originRules", Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:permitForwardProductionAttributes", Init.silver_compiler_definition_core_permitForwardProductionAttributes__ON__silver_compiler_definition_core_BlockContext);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:permitForward", Init.silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:permitLocalAttributes", Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:productionAttributes", Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:qNameType", Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:core:rawExprs", Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:refDispatcher", Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:remainingFuncAnnotations", Init.silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:returnExpr", Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:signature", Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:core:tracked", Init.silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:transDefLHSDispatcher", Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:undecorateExpr", Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:undecoratedAccessHandler", Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:classMembers", Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:classMembers", Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:condBuild", Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:env:dcl", Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:definedMembers", Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Module", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExportedDefs", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:exportedGrammars", Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:fullName", Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:moduleNames", Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:moduleNames", Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:moduleNames", Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:env:moduleNames", Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:env:moduleNames", Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:moduleNames", Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:env:moduleNames", Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:moduleNames", Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:namedSignature", Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Module", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExportedDefs", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:optionalGrammars", Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:outputElement", Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:env:typeScheme", Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:type:typerep", Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:type:typerep", Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:type:typerep", Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Module", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:core:originRules", Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:core:originRules", Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:freeVars", Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:env:compiledGrammars", Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:originRules", Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:forwardExpr", Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:forwardExpr", Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:productionAttributes", Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:productionAttributes", Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:core:signatureName", Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:signatureName", Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:namedSignature", Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:inputElements", Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:inputElement", Init.silver_compiler_definition_env_inputElement__ON__silver_compiler_definition_core_ProductionRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:env:outputElement", Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_FunctionLHS);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables. The fully qualified name is
	// stored at the slot of each attribute's index constant. Locals that are decorated get their
	// inherited-equation arrays here, sized by the counts of the nonterminal they are decorated as.
	private static void setupInheritedAttributes() {
		PdefaultConstraintClassBodyItem.occurs_local[Init.silver_compiler_definition_core_ClassDcl_sv_171_2_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:ClassDcl_sv:171:2:myFlow";
		PdefaultConstraintClassBodyItem.occurs_local[Init.silver_compiler_definition_core_ClassDcl_sv_172_2_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:ClassDcl_sv:172:2:myProds";
		PdefaultConstraintClassBodyItem.occurs_local[Init.silver_compiler_definition_core_ClassDcl_sv_174_2_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:ClassDcl_sv:174:2:myFlowGraph";
		Papplication.occurs_local[Init.silver_compiler_definition_core_Expr_sv_270_2_correctNumTypes__ON__silver_compiler_definition_core_application] = "silver:compiler:definition:core:application:local:silver:compiler:definition:core:Expr_sv:270:2:correctNumTypes";
		Papplication.occurs_local[Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application] = "silver:compiler:definition:core:application:local:silver:compiler:definition:core:Expr_sv:279:2:t";
		PfunctionInvocation.occurs_local[Init.silver_compiler_definition_core_Expr_sv_353_2_ety__ON__silver_compiler_definition_core_functionInvocation] = "silver:compiler:definition:core:functionInvocation:local:silver:compiler:definition:core:Expr_sv:353:2:ety";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:157:2:cmDefs";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_InstanceDcl_sv_161_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:161:2:cmOccursDefs";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_InstanceDcl_sv_175_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:175:2:myFlow";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_InstanceDcl_sv_176_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:176:2:myProds";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_InstanceDcl_sv_178_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:178:2:myFlowGraph";
		PinstanceDcl.occurs_local[Init.silver_compiler_definition_core_InstanceDcl_sv_23_2_myFlow__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:InstanceDcl_sv:23:2:myFlow";
		PinstanceDcl.occurs_local[Init.silver_compiler_definition_core_InstanceDcl_sv_24_2_myProds__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:InstanceDcl_sv:24:2:myProds";
		PinstanceDcl.occurs_local[Init.silver_compiler_definition_core_InstanceDcl_sv_26_2_myFlowGraph__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:InstanceDcl_sv:26:2:myFlowGraph";
		PchildDefLHS.occurs_local[Init.silver_compiler_definition_core_ProductionBody_sv_425_2_existingProblems__ON__silver_compiler_definition_core_childDefLHS] = "silver:compiler:definition:core:childDefLHS:local:silver:compiler:definition:core:ProductionBody_sv:425:2:existingProblems";
		PlhsDefLHS.occurs_local[Init.silver_compiler_definition_core_ProductionBody_sv_442_2_existingProblems__ON__silver_compiler_definition_core_lhsDefLHS] = "silver:compiler:definition:core:lhsDefLHS:local:silver:compiler:definition:core:ProductionBody_sv:442:2:existingProblems";
		PlocalDefLHS.occurs_local[Init.silver_compiler_definition_core_ProductionBody_sv_459_2_existingProblems__ON__silver_compiler_definition_core_localDefLHS] = "silver:compiler:definition:core:localDefLHS:local:silver:compiler:definition:core:ProductionBody_sv:459:2:existingProblems";
		PchildTransAttrDefLHS.occurs_local[Init.silver_compiler_definition_core_ProductionBody_sv_523_2_existingProblems__ON__silver_compiler_definition_core_childTransAttrDefLHS] = "silver:compiler:definition:core:childTransAttrDefLHS:local:silver:compiler:definition:core:ProductionBody_sv:523:2:existingProblems";
		PchildTransAttrDefLHS.occurs_local[Init.silver_compiler_definition_core_ProductionBody_sv_533_2_ty__ON__silver_compiler_definition_core_childTransAttrDefLHS] = "silver:compiler:definition:core:childTransAttrDefLHS:local:silver:compiler:definition:core:ProductionBody_sv:533:2:ty";
		PlocalTransAttrDefLHS.occurs_local[Init.silver_compiler_definition_core_ProductionBody_sv_550_2_existingProblems__ON__silver_compiler_definition_core_localTransAttrDefLHS] = "silver:compiler:definition:core:localTransAttrDefLHS:local:silver:compiler:definition:core:ProductionBody_sv:550:2:existingProblems";
		PlocalTransAttrDefLHS.occurs_local[Init.silver_compiler_definition_core_ProductionBody_sv_560_2_ty__ON__silver_compiler_definition_core_localTransAttrDefLHS] = "silver:compiler:definition:core:localTransAttrDefLHS:local:silver:compiler:definition:core:ProductionBody_sv:560:2:ty";
		NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:appExprApplied";
		NAppExprs.occurs_inh[Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:appExprApplied";
		NAppExprs.occurs_syn[Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:appExprSize";
		NAppExprs.occurs_inh[Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:appExprTypereps";
		silver.compiler.definition.type.NType.occurs_syn[Init.silver_compiler_definition_core_applicationDispatcher__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:core:applicationDispatcher";
		NQNameAttrOccur.occurs_syn[Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:attrDcl";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:attrDefDispatcher";
		NQNameAttrOccur.occurs_inh[Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:attrFor";
		NQNameAttrOccur.occurs_syn[Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:attrFound";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:attributionDispatcher";
		NQName.occurs_syn[Init.silver_compiler_definition_core_baseNameLoc__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:baseNameLoc";
		PconstraintClassBodyItem.occurs_local[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem] = "silver:compiler:definition:core:constraintClassBodyItem:local:silver:compiler:definition:core:boundVars";
		PdefaultConstraintClassBodyItem.occurs_local[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:boundVars";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:boundVars";
		PinstanceDcl.occurs_local[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:boundVars";
		PtypeClassDcl.occurs_local[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:boundVars";
		NClassBody.occurs_inh[Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:classHead";
		NClassBodyItem.occurs_inh[Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:classHead";
		NInstanceBody.occurs_inh[Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:className";
		NInstanceBodyItem.occurs_inh[Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:className";
		NNTDeclQualifiers.occurs_syn[Init.silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:core:closed";
		NClassBody.occurs_inh[Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:constraintEnv";
		NClassBodyItem.occurs_inh[Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:constraintEnv";
		PglobalValueReference.localInheritedAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference] = new common.Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		PglobalValueReference.localTransInheritedAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference] = new common.Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs][];
		PglobalValueReference.localTransDecSites[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference] = new common.Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs];
		PglobalValueReference.occurs_local[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference] = "silver:compiler:definition:core:globalValueReference:local:silver:compiler:definition:core:contexts";
		PinstanceDcl.localInheritedAttributes[Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl] = new common.Lazy[silver.compiler.definition.env.NTypeDclInfo.num_inh_attrs];
		PinstanceDcl.localTransInheritedAttributes[Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl] = new common.Lazy[silver.compiler.definition.env.NTypeDclInfo.num_syn_attrs][];
		PinstanceDcl.localTransDecSites[Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl] = new common.Lazy[silver.compiler.definition.env.NTypeDclInfo.num_syn_attrs];
		PinstanceDcl.occurs_local[Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:dcl";
		NQNameLookup.occurs_syn[Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:core:dcls";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:decoratedAccessHandler";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:defDispatcher";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:defLHSDispatcher";
		NDefLHS.occurs_inh[Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:defLHSattr";
		NWithElems.occurs_syn[Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems] = "silver:compiler:definition:core:envMaps";
		NWithElem.occurs_syn[Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElem] = "silver:compiler:definition:core:envMaps";
		NInstanceBody.occurs_inh[Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:expectedClassMembers";
		NInstanceBodyItem.occurs_inh[Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:expectedClassMembers";
		NExprs.occurs_syn[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:core:exprs";
		PconstraintClassBodyItem.occurs_local[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem] = "silver:compiler:definition:core:constraintClassBodyItem:local:silver:compiler:definition:core:fName";
		PdefaultConstraintClassBodyItem.occurs_local[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:fName";
		PforwardProductionAttributeDcl.occurs_local[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_forwardProductionAttributeDcl] = "silver:compiler:definition:core:forwardProductionAttributeDcl:local:silver:compiler:definition:core:fName";
		PinstanceDcl.occurs_local[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:fName";
		PtypeClassDcl.occurs_local[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:fName";
		NBlockContext.occurs_syn[Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:flowGraph";
		NProductionStmt.occurs_syn[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:forwardExpr";
		NDefLHS.occurs_syn[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:found";
		NQNameAttrOccur.occurs_syn[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:found";
		NQNameLookup.occurs_syn[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:core:found";
		NClassBody.occurs_inh[Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:frameContexts";
		NClassBodyItem.occurs_inh[Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:frameContexts";
		NInstanceBody.occurs_inh[Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:frameContexts";
		NInstanceBodyItem.occurs_inh[Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:frameContexts";
		NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:frame";
		NAppExprs.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:frame";
		NDefLHS.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:frame";
		NExpr.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:frame";
		NProductionBody.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:frame";
		NProductionStmt.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:frame";
		NProductionStmts.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.env.NContexts.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:core:frame";
		NAnnoAppExprs.occurs_syn[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:freeVars";
		NAppExprs.occurs_syn[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:freeVars";
		NExpr.occurs_syn[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:freeVars";
		NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:funcAnnotations";
		NAGDcl.occurs_inh[Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:core:grammarDependencies";
		NAGDcls.occurs_inh[Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:core:grammarDependencies";
		NModuleExpr.occurs_inh[Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:core:grammarDependencies";
		NModuleName.occurs_inh[Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:core:grammarDependencies";
		NAGDcl.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:core:grammarName";
		NAGDcls.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:core:grammarName";
		NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:grammarName";
		NAppExprs.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:grammarName";
		NClassBodyItem.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:grammarName";
		NClassBody.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:grammarName";
		NInstanceBody.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:grammarName";
		NDefLHS.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:grammarName";
		NExpr.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:grammarName";
		NGrammar.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:core:grammarName";
		NRoot.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:core:grammarName";
		NGrammar.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:env";
		NRoot.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:env";
		NGrammar.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:defs";
		NRoot.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:defs";
		NGrammar.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:occursDefs";
		NRoot.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:occursDefs";
		NGrammar.occurs_syn[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:exportedGrammars";
		NRoot.occurs_syn[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:exportedGrammars";
		NGrammar.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:compiledGrammars";
		NRoot.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:compiledGrammars";
		NGrammar.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:config";
		NRoot.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:config";
		NImportStmts.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:env:compiledGrammars";
		NImportStmt.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:env:compiledGrammars";
		NImportStmts.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:core:grammarName";
		NImportStmt.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:core:grammarName";
		NImportStmts.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:env:defs";
		NImportStmt.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:env:defs";
		NImportStmts.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:env:occursDefs";
		NImportStmt.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:env:occursDefs";
		NImportStmts.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts] = "silver:langutil:errors";
		NImportStmt.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt] = "silver:langutil:errors";
		NInstanceBodyItem.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:grammarName";
		NModuleExpr.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:core:grammarName";
		NModuleName.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:core:grammarName";
		NName.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:core:grammarName";
		NProductionBody.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:grammarName";
		NProductionLHS.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:core:grammarName";
		NProductionRHSElem.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:core:grammarName";
		NProductionStmt.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:grammarName";
		NProductionStmts.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:grammarName";
		NQName.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:grammarName";
		NQNameAttrOccur.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:grammarName";
		NQNameType.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.env.NContexts.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:core:grammarName";
		PinstanceDcl.occurs_local[Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:headDefs";
		PtypeClassDcl.occurs_local[Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:headDefs";
		PinstanceDcl.occurs_local[Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:headPreDefs";
		PtypeClassDcl.occurs_local[Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:headPreDefs";
		// headPreDefs and headDefs are local collections: their objects must exist before the
		// productions set their bases and add their pieces.
		PinstanceDcl.localAttributes[Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_instanceDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_instanceDcl);
		PtypeClassDcl.localAttributes[Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl);
		PtypeClassDcl.localAttributes[Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl);
		PinstanceDcl.localAttributes[Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl);
		PannoAccessHandler.occurs_local[Init.silver_compiler_definition_core_index__ON__silver_compiler_definition_core_annoAccessHandler] = "silver:compiler:definition:core:annoAccessHandler:local:silver:compiler:definition:core:index";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:instSubst";
		NInstanceBody.occurs_inh[Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:instanceType";
		NInstanceBodyItem.occurs_inh[Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:instanceType";
		NAnnoAppExprs.occurs_syn[Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:isPartial";
		NAppExprs.occurs_syn[Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:isPartial";
		NExpr.occurs_inh[Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:isRoot";
		NBlockContext.occurs_syn[Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:lazyApplication";
		NBlockContext.occurs_syn[Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:lhsNtName";
		NQName.occurs_syn[Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupAttribute";
		NQName.occurs_syn[Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupType";
		NQNameType.occurs_syn[Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:core:lookupType";
		NQName.occurs_syn[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupValue";
		PmoduleAllWith.localInheritedAttributes[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAllWith] = new common.Lazy[NModule.num_inh_attrs];
		PmoduleAllWith.localTransInheritedAttributes[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAllWith] = new common.Lazy[NModule.num_syn_attrs][];
		PmoduleAllWith.localTransDecSites[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAllWith] = new common.Lazy[NModule.num_syn_attrs];
		PmoduleAllWith.occurs_local[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAllWith] = "silver:compiler:definition:core:moduleAllWith:local:silver:compiler:definition:core:m";
		PmoduleAll.localInheritedAttributes[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAll] = new common.Lazy[NModule.num_inh_attrs];
		PmoduleAll.localTransInheritedAttributes[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAll] = new common.Lazy[NModule.num_syn_attrs][];
		PmoduleAll.localTransDecSites[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAll] = new common.Lazy[NModule.num_syn_attrs];
		PmoduleAll.occurs_local[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAll] = "silver:compiler:definition:core:moduleAll:local:silver:compiler:definition:core:m";
		PmoduleHidingWith.localInheritedAttributes[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith] = new common.Lazy[NModule.num_inh_attrs];
		PmoduleHidingWith.localTransInheritedAttributes[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith] = new common.Lazy[NModule.num_syn_attrs][];
		PmoduleHidingWith.localTransDecSites[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith] = new common.Lazy[NModule.num_syn_attrs];
		PmoduleHidingWith.occurs_local[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith] = "silver:compiler:definition:core:moduleHidingWith:local:silver:compiler:definition:core:m";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:memberContexts";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:memberSkolemVars";
		NDefLHS.occurs_syn[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:name";
		NName.occurs_syn[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:core:name";
		NQName.occurs_syn[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:name";
		NQNameAttrOccur.occurs_syn[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:name";
		NQNameType.occurs_syn[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:core:name";
		NNameList.occurs_syn[Init.silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:core:names";
		NProductionStmt.occurs_syn[Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:originRuleDefs";
		NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:originRules";
		NAppExprs.occurs_inh[Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:originRules";
		NDefLHS.occurs_inh[Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:originRules";
		NExpr.occurs_inh[Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:originRules";
		NProductionStmt.occurs_inh[Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:originRules";
		NProductionStmts.occurs_inh[Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:originRules";
		NBlockContext.occurs_syn[Init.silver_compiler_definition_core_permitForwardProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:permitForwardProductionAttributes";
		NBlockContext.occurs_syn[Init.silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:permitForward";
		NBlockContext.occurs_syn[Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:permitLocalAttributes";
		NProductionStmt.occurs_syn[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:productionAttributes";
		NQName.occurs_syn[Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:qNameType";
		NExprs.occurs_syn[Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:core:rawExprs";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:refDispatcher";
		NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:remainingFuncAnnotations";
		NProductionStmt.occurs_syn[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:returnExpr";
		NBlockContext.occurs_syn[Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:signature";
		PinstanceDcl.localInheritedAttributes[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl] = new common.Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		PinstanceDcl.localTransInheritedAttributes[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl] = new common.Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs][];
		PinstanceDcl.localTransDecSites[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl] = new common.Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs];
		PinstanceDcl.occurs_local[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:superContexts";
		PtypeClassDcl.occurs_local[Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:supers";
		NNTDeclQualifiers.occurs_syn[Init.silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:core:tracked";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:transDefLHSDispatcher";
		PtypeClassDcl.occurs_local[Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:tv";
		PglobalValueReference.occurs_local[Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference] = "silver:compiler:definition:core:globalValueReference:local:silver:compiler:definition:core:typeScheme";
		PinstanceBodyItem.occurs_local[Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:typeScheme";
		NProductionStmt.occurs_syn[Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:undecorateExpr";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:undecoratedAccessHandler";
		NClassBody.occurs_syn[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:classMembers";
		NClassBodyItem.occurs_syn[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:classMembers";
		NAGDcl.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:compiledGrammars";
		NAGDcls.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:compiledGrammars";
		NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:env:compiledGrammars";
		NAppExprs.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:compiledGrammars";
		NClassBodyItem.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:compiledGrammars";
		NClassBody.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:compiledGrammars";
		NInstanceBody.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:compiledGrammars";
		NDefLHS.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:env:compiledGrammars";
		NExpr.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:compiledGrammars";
		NInstanceBodyItem.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:compiledGrammars";
		NModuleExpr.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:compiledGrammars";
		NModuleName.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:env:compiledGrammars";
		NModuleStmt.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:compiledGrammars";
		NProductionBody.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:compiledGrammars";
		NProductionStmt.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:compiledGrammars";
		NProductionStmts.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:compiledGrammars";
		NModuleStmt.occurs_syn[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:condBuild";
		NAGDcl.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:config";
		NAGDcls.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:config";
		NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:env:config";
		NAppExprs.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:config";
		NClassBodyItem.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:config";
		NClassBody.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:config";
		NDefLHS.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:env:config";
		NExpr.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:config";
		NInstanceBodyItem.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:config";
		NInstanceBody.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:config";
		NModuleName.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:env:config";
		NName.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:env:config";
		NProductionBody.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:config";
		NProductionStmt.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:config";
		NProductionStmts.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:config";
		NQName.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:env:config";
		NQNameAttrOccur.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:env:config";
		NQNameType.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:env:config";
		NQNameLookup.occurs_syn[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:env:dcl";
		NInstanceBody.occurs_syn[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:definedMembers";
		NAGDcl.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:defs";
		NAGDcls.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:defs";
		NClassBody.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:defs";
		NClassBodyItem.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:defs";
		NModule.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module] = "silver:compiler:definition:env:defs";
		NModuleExportedDefs.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs] = "silver:compiler:definition:env:defs";
		NModuleExpr.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:defs";
		NProductionLHS.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:defs";
		NProductionStmt.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:defs";
		NAGDcl.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:env";
		NAGDcls.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:env";
		NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:env:env";
		NAppExprs.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:env";
		NAspectRHSElem.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:env:env";
		NClassBody.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:env";
		NClassBodyItem.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:env";
		NDefLHS.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:env:env";
		NExpr.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:env";
		NInstanceBody.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:env";
		NInstanceBodyItem.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:env";
		NNameList.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:env:env";
		NNonterminalModifier.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:compiler:definition:env:env";
		NProductionBody.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:env";
		NProductionLHS.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:env";
		NProductionStmt.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:env";
		NProductionStmts.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:env";
		NQName.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:env:env";
		NQNameAttrOccur.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:env:env";
		NQNameType.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:env:env";
		NModuleStmt.occurs_syn[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:exportedGrammars";
		NBlockContext.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:env:fullName";
		NInstanceBodyItem.occurs_syn[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:fullName";
		NAGDcl.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:moduleNames";
		NAGDcls.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:moduleNames";
		NGrammar.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:moduleNames";
		NImportStmt.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:env:moduleNames";
		NImportStmts.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:env:moduleNames";
		NModuleExpr.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:moduleNames";
		NModuleName.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:env:moduleNames";
		NRoot.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:moduleNames";
		NFunctionSignature.occurs_syn[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:namedSignature";
		NAGDcl.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:occursDefs";
		NAGDcls.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:occursDefs";
		NModule.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module] = "silver:compiler:definition:env:occursDefs";
		NModuleExportedDefs.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs] = "silver:compiler:definition:env:occursDefs";
		NModuleExpr.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:occursDefs";
		NModuleStmt.occurs_syn[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:optionalGrammars";
		NProductionLHS.occurs_syn[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:outputElement";
		NQNameLookup.occurs_syn[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:env:typeScheme";
		NDefLHS.occurs_syn[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:type:typerep";
		NExpr.occurs_syn[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:type:typerep";
		NQNameAttrOccur.occurs_syn[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:type:typerep";
		NAGDcl.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = "silver:langutil:errors";
		NAGDcls.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls] = "silver:langutil:errors";
		NAppExprs.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = "silver:langutil:errors";
		NAspectRHSElem.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:langutil:errors";
		NClassBodyItem.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:langutil:errors";
		NClassBody.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody] = "silver:langutil:errors";
		NInstanceBody.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] = "silver:langutil:errors";
		NDefLHS.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = "silver:langutil:errors";
		NExpr.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = "silver:langutil:errors";
		NInstanceBodyItem.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:langutil:errors";
		NModule.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module] = "silver:langutil:errors";
		NModuleExpr.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] = "silver:langutil:errors";
		NModuleName.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleName] = "silver:langutil:errors";
		NModuleStmt.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt] = "silver:langutil:errors";
		NNTDeclQualifiers.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:langutil:errors";
		NNonterminalModifier.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:langutil:errors";
		NProductionBody.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody] = "silver:langutil:errors";
		NProductionLHS.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] = "silver:langutil:errors";
		NProductionStmt.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = "silver:langutil:errors";
		NProductionStmts.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts] = "silver:langutil:errors";
		NQNameAttrOccur.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:langutil:errors";
		NQNameLookup.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = "silver:langutil:errors";
		NAGDcl.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = "silver:langutil:unparse";
		NAGDcls.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls] = "silver:langutil:unparse";
		NAnnoAppExprs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:langutil:unparse";
		NAppExpr.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = "silver:langutil:unparse";
		NAppExprs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = "silver:langutil:unparse";
		NAspectRHS.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS] = "silver:langutil:unparse";
		NAspectRHSElem.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:langutil:unparse";
		NClassBody.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody] = "silver:langutil:unparse";
		NClassBodyItem.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:langutil:unparse";
		NDefLHS.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = "silver:langutil:unparse";
		NExpr.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = "silver:langutil:unparse";
		NExprInh.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh] = "silver:langutil:unparse";
		NExprInhs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = "silver:langutil:unparse";
		NExprInh.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:core:frame";
		NExprInh.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:core:grammarName";
		NExprInh.occurs_inh[Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:core:originRules";
		NExprInh.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:env:compiledGrammars";
		NExprInh.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:env:config";
		NExprInh.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:env:env";
		NExprLHSExpr.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:compiler:definition:env:env";
		NExprInhs.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:core:frame";
		NExprInhs.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:core:grammarName";
		NExprInhs.occurs_inh[Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:core:originRules";
		NExprInhs.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:env:compiledGrammars";
		NExprInhs.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:env:config";
		NExprInhs.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:env:env";
		NExprs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs] = "silver:langutil:unparse";
		NInstanceBody.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = "silver:langutil:unparse";
		NInstanceBodyItem.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:langutil:unparse";
		NModuleExpr.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr] = "silver:langutil:unparse";
		NModuleStmt.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmt] = "silver:langutil:unparse";
		NName.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = "silver:langutil:unparse";
		NNameList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList] = "silver:langutil:unparse";
		NNonterminalModifier.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:langutil:unparse";
		NNonterminalModifierList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList] = "silver:langutil:unparse";
		NNonterminalModifiers.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:langutil:unparse";
		NProductionBody.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody] = "silver:langutil:unparse";
		NProductionLHS.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS] = "silver:langutil:unparse";
		NProductionRHS.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS] = "silver:langutil:unparse";
		NProductionSignature.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature] = "silver:langutil:unparse";
		NProductionStmt.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = "silver:langutil:unparse";
		NProductionStmts.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts] = "silver:langutil:unparse";
		NQName.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = "silver:langutil:unparse";
		NQNameAttrOccur.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:langutil:unparse";
		NQNameType.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType] = "silver:langutil:unparse";
		NWithElems.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems] = "silver:langutil:unparse";
		NWithElem.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem] = "silver:langutil:unparse";
		NAppExpr.occurs_syn[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:freeVars";
		NAppExpr.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:config";
		NAppExpr.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:grammarName";
		NAppExpr.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:env";
		NAppExpr.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:frame";
		NAppExpr.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:compiledGrammars";
		NAppExpr.occurs_inh[Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:originRules";
		NAppExpr.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr] = "silver:langutil:errors";
		NProductionSignature.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] = "silver:langutil:errors";
		NProductionStmts.occurs_syn[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:forwardExpr";
		NProductionBody.occurs_syn[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:forwardExpr";
		NProductionStmts.occurs_syn[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:productionAttributes";
		NProductionBody.occurs_syn[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:productionAttributes";
		NProductionRHS.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:core:grammarName";
		NProductionSignature.occurs_inh[Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:core:signatureName";
		NFunctionSignature.occurs_inh[Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:core:signatureName";
		NProductionSignature.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:core:grammarName";
		NFunctionSignature.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:core:grammarName";
		NProductionSignature.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:env";
		NFunctionSignature.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:env";
		NFunctionLHS.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:env:env";
		NProductionRHS.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:env";
		NProductionRHSElem.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:env";
		NProductionSignature.occurs_syn[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:namedSignature";
		NProductionSignature.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:defs";
		NFunctionSignature.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:defs";
		NProductionRHS.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:defs";
		NProductionRHSElem.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:defs";
		NProductionRHS.occurs_syn[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:inputElements";
		NProductionRHSElem.occurs_syn[Init.silver_compiler_definition_env_inputElement__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:inputElement";
		NFunctionLHS.occurs_syn[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:env:outputElement";
	}

	// Installs each production's own equations and registers it, then registers the nonterminals
	// and terminals of this grammar. Terminals come first, so reified children can be found.
	private static void initProductionAttributeDefinitions() {
		common.RTTIManager.registerTerminal(TAbstract_kwd.terminalton);
		common.RTTIManager.registerTerminal(TAnd_t.terminalton);
		common.RTTIManager.registerTerminal(TAnnotation_kwd.terminalton);
		common.RTTIManager.registerTerminal(TAs_kwd.terminalton);
		common.RTTIManager.registerTerminal(TAspect_kwd.terminalton);
		common.RTTIManager.registerTerminal(TAttachNote_kwd.terminalton);
		common.RTTIManager.registerTerminal(TAttribute_kwd.terminalton);
		common.RTTIManager.registerTerminal(TCCEQ_t.terminalton);
		common.RTTIManager.registerTerminal(TClass_kwd.terminalton);
		common.RTTIManager.registerTerminal(TColonColon_t.terminalton);
		common.RTTIManager.registerTerminal(TColon_t.terminalton);
		common.RTTIManager.registerTerminal(TComma_t.terminalton);
		common.RTTIManager.registerTerminal(TCtxArrow_t.terminalton);
		common.RTTIManager.registerTerminal(TDecSite_t.terminalton);
		common.RTTIManager.registerTerminal(TDecorate_kwd.terminalton);
		common.RTTIManager.registerTerminal(TDivide_t.terminalton);
		common.RTTIManager.registerTerminal(TDot_t.terminalton);
		common.RTTIManager.registerTerminal(TElse_kwd.terminalton);
		common.RTTIManager.registerTerminal(TEnd_kwd.terminalton);
		common.RTTIManager.registerTerminal(TEqual_t.terminalton);
		common.RTTIManager.registerTerminal(TFalse_kwd.terminalton);
		common.RTTIManager.registerTerminal(TFloat_t.terminalton);
		common.RTTIManager.registerTerminal(TForward_kwd.terminalton);
		common.RTTIManager.registerTerminal(TFunction_kwd.terminalton);
		common.RTTIManager.registerTerminal(TGTEQ_t.terminalton);
		common.RTTIManager.registerTerminal(TGT_t.terminalton);
		common.RTTIManager.registerTerminal(TGlobal_kwd.terminalton);
		common.RTTIManager.registerTerminal(THiding_kwd.terminalton);
		common.RTTIManager.registerTerminal(TIdLower_t.terminalton);
		common.RTTIManager.registerTerminal(TIdUpper_t.terminalton);
		common.RTTIManager.registerTerminal(TIf_kwd.terminalton);
		common.RTTIManager.registerTerminal(TImport_kwd.terminalton);
		common.RTTIManager.registerTerminal(TInherited_kwd.terminalton);
		common.RTTIManager.registerTerminal(TInstance_kwd.terminalton);
		common.RTTIManager.registerTerminal(TInt_t.terminalton);
		common.RTTIManager.registerTerminal(TLCurly_t.terminalton);
		common.RTTIManager.registerTerminal(TLParen_t.terminalton);
		common.RTTIManager.registerTerminal(TLT_t.terminalton);
		common.RTTIManager.registerTerminal(TLocal_kwd.terminalton);
		common.RTTIManager.registerTerminal(TMinus_t.terminalton);
		common.RTTIManager.registerTerminal(TModulus_t.terminalton);
		common.RTTIManager.registerTerminal(TMultiply_t.terminalton);
		common.RTTIManager.registerTerminal(TNEQ_t.terminalton);
		common.RTTIManager.registerTerminal(TNot_t.terminalton);
		common.RTTIManager.registerTerminal(TOccurs_kwd.terminalton);
		common.RTTIManager.registerTerminal(TOn_kwd.terminalton);
		common.RTTIManager.registerTerminal(TOptional_kwd.terminalton);
		common.RTTIManager.registerTerminal(TOr_t.terminalton);
		common.RTTIManager.registerTerminal(TPlusPlus_t.terminalton);
		common.RTTIManager.registerTerminal(TPlus_t.terminalton);
		common.RTTIManager.registerTerminal(TProduction_kwd.terminalton);
		common.RTTIManager.registerTerminal(TRCurly_t.terminalton);
		common.RTTIManager.registerTerminal(TRParen_t.terminalton);
		common.RTTIManager.registerTerminal(TReturn_kwd.terminalton);
		common.RTTIManager.registerTerminal(TSemi_t.terminalton);
		common.RTTIManager.registerTerminal(TString_t.terminalton);
		common.RTTIManager.registerTerminal(TSynthesized_kwd.terminalton);
		common.RTTIManager.registerTerminal(TThen_kwd.terminalton);
		common.RTTIManager.registerTerminal(TTo_kwd.terminalton);
		common.RTTIManager.registerTerminal(TTracked_kwd.terminalton);
		common.RTTIManager.registerTerminal(TTranslation_kwd.terminalton);
		common.RTTIManager.registerTerminal(TTrue_kwd.terminalton);
		common.RTTIManager.registerTerminal(TUnderScore_t.terminalton);
		common.RTTIManager.registerTerminal(TWith_kwd.terminalton);
		Paccess.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Paccess.prodleton);
		Pand.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pand.prodleton);
		PannoAccessHandler.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PannoAccessHandler.prodleton);
		PannoExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PannoExpr.prodleton);
		PannotateDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PannotateDcl.prodleton);
		PappendAGDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PappendAGDcl.prodleton);
		Papplication.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Papplication.prodleton);
		PapplicationAnno.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PapplicationAnno.prodleton);
		PapplicationEmpty.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PapplicationEmpty.prodleton);
		PapplicationExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PapplicationExpr.prodleton);
		PaspectProductionContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PaspectProductionContext.prodleton);
		PaspectRHSElemNil.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PaspectRHSElemNil.prodleton);
		PaspectRHSElemTyped.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PaspectRHSElemTyped.prodleton);
		PattachNoteStmt.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PattachNoteStmt.prodleton);
		PattributeDclInh.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PattributeDclInh.prodleton);
		PattributeDclSyn.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PattributeDclSyn.prodleton);
		PattributeDclTrans.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PattributeDclTrans.prodleton);
		PattributeDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PattributeDef.prodleton);
		PattributionDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PattributionDcl.prodleton);
		PbaseExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbaseExpr.prodleton);
		PbogusContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbogusContext.prodleton);
		PchildDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PchildDefLHS.prodleton);
		PchildReference.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PchildReference.prodleton);
		PchildTransAttrDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PchildTransAttrDefLHS.prodleton);
		PconcreteDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconcreteDefLHS.prodleton);
		PconsAGDcls.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsAGDcls.prodleton);
		PconsGrammar.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsGrammar.prodleton);
		PconsImportStmts.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsImportStmts.prodleton);
		PnilImportStmts.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilImportStmts.prodleton);
		PconsInstanceBody.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsInstanceBody.prodleton);
		PnilInstanceBody.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilInstanceBody.prodleton);
		PconsClassBody.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsClassBody.prodleton);
		PnilClassBody.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilClassBody.prodleton);
		PconstraintClassBodyItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconstraintClassBodyItem.prodleton);
		PcustomLookup.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PcustomLookup.prodleton);
		PdecorateExprWith.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdecorateExprWith.prodleton);
		PdecorateExprWithEmpty.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdecorateExprWithEmpty.prodleton);
		PdecoratedAccessHandler.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdecoratedAccessHandler.prodleton);
		PdecorationSiteExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdecorationSiteExpr.prodleton);
		PdefaultAttributionDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdefaultAttributionDcl.prodleton);
		PdefaultClassBodyItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdefaultClassBodyItem.prodleton);
		PdefaultConstraintClassBodyItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdefaultConstraintClassBodyItem.prodleton);
		PdefsAGDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdefsAGDcl.prodleton);
		Pdivide.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pdivide.prodleton);
		PemptyAGDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PemptyAGDcl.prodleton);
		PemptyAnnoAppExprs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PemptyAnnoAppExprs.prodleton);
		PemptyAppExprs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PemptyAppExprs.prodleton);
		PerrorAGDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorAGDcl.prodleton);
		PerrorAttributeDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorAttributeDef.prodleton);
		PerrorAttributionDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorAttributionDcl.prodleton);
		PerrorDecoratedAccessHandler.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorDecoratedAccessHandler.prodleton);
		PerrorDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorDefLHS.prodleton);
		PerrorExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorExpr.prodleton);
		PerrorLookup.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorLookup.prodleton);
		PerrorProductionStmt.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorProductionStmt.prodleton);
		PerrorReference.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorReference.prodleton);
		PerrorTransAttrDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorTransAttrDefLHS.prodleton);
		PerrorValueDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorValueDef.prodleton);
		PexprInh.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PexprInh.prodleton);
		PexprInhsCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PexprInhsCons.prodleton);
		PexprInhsEmpty.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PexprInhsEmpty.prodleton);
		PexprLhsExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PexprLhsExpr.prodleton);
		PexprsCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PexprsCons.prodleton);
		PexprsEmpty.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PexprsEmpty.prodleton);
		PexprsSingle.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PexprsSingle.prodleton);
		PfalseConst.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfalseConst.prodleton);
		PforwardProductionAttributeDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PforwardProductionAttributeDcl.prodleton);
		PfunctionApplication.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunctionApplication.prodleton);
		PfunctionDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunctionDcl.prodleton);
		PfunctionInvocation.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunctionInvocation.prodleton);
		PfunctionLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunctionLHS.prodleton);
		PfunctionSignature.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunctionSignature.prodleton);
		PfunctionSignatureNoCL.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunctionSignatureNoCL.prodleton);
		PglobalExprContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PglobalExprContext.prodleton);
		PglobalValueDclConcrete.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PglobalValueDclConcrete.prodleton);
		PglobalValueDclConcreteNoCL.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PglobalValueDclConcreteNoCL.prodleton);
		PglobalValueReference.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PglobalValueReference.prodleton);
		PgtOp.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PgtOp.prodleton);
		PgteOp.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PgteOp.prodleton);
		PifThenElse.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PifThenElse.prodleton);
		PimportStmt.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PimportStmt.prodleton);
		PinLambdaContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinLambdaContext.prodleton);
		PinhDecoratedAccessHandler.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhDecoratedAccessHandler.prodleton);
		PinheritedAttributeDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinheritedAttributeDef.prodleton);
		PinstanceBodyItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinstanceBodyItem.prodleton);
		PinstanceDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinstanceDcl.prodleton);
		PinstanceDclNoCL.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinstanceDclNoCL.prodleton);
		PintConst.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PintConst.prodleton);
		PjarNameDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PjarNameDcl.prodleton);
		PlhsDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlhsDefLHS.prodleton);
		PlhsReference.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlhsReference.prodleton);
		PlocalAttributeDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlocalAttributeDcl.prodleton);
		PlocalDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlocalDefLHS.prodleton);
		PlocalReference.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlocalReference.prodleton);
		PlocalTransAttrDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlocalTransAttrDefLHS.prodleton);
		PlocalValueDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlocalValueDef.prodleton);
		PltOp.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PltOp.prodleton);
		Pminus.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pminus.prodleton);
		PmissingAppExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmissingAppExpr.prodleton);
		Pmodule.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pmodule.prodleton);
		PmoduleAll.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmoduleAll.prodleton);
		PmoduleAllWith.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmoduleAllWith.prodleton);
		PmoduleExportedDefs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmoduleExportedDefs.prodleton);
		PmoduleHidingWith.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmoduleHidingWith.prodleton);
		PmoduleName.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmoduleName.prodleton);
		Pmodulus.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pmodulus.prodleton);
		PnameIdLower.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnameIdLower.prodleton);
		PnameIdUpper.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnameIdUpper.prodleton);
		PnameListCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnameListCons.prodleton);
		PnameListOne.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnameListOne.prodleton);
		PwithElemsCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwithElemsCons.prodleton);
		PwithElemsOne.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwithElemsOne.prodleton);
		PwithElement.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwithElement.prodleton);
		PneqOp.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PneqOp.prodleton);
		PnilAGDcls.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilAGDcls.prodleton);
		PnilGrammar.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilGrammar.prodleton);
		PnonterminalModifierSome.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnonterminalModifierSome.prodleton);
		PnonterminalModifiersCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnonterminalModifiersCons.prodleton);
		PnonterminalModifiersNone.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnonterminalModifiersNone.prodleton);
		PnotOp.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnotOp.prodleton);
		PnoteAttachment.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnoteAttachment.prodleton);
		PoneAppExprs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoneAppExprs.prodleton);
		PoptionalStmt.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoptionalStmt.prodleton);
		Por.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Por.prodleton);
		PpartialApplication.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PpartialApplication.prodleton);
		Pplus.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pplus.prodleton);
		PplusPlus.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PplusPlus.prodleton);
		PpresentAppExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PpresentAppExpr.prodleton);
		PproductionBody.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionBody.prodleton);
		PproductionContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionContext.prodleton);
		PfunctionContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunctionContext.prodleton);
		PproductionDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionDcl.prodleton);
		PproductionLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionLHS.prodleton);
		PproductionRHSCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionRHSCons.prodleton);
		PproductionRHSElem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionRHSElem.prodleton);
		PproductionRHSElemType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionRHSElemType.prodleton);
		PproductionRHSNil.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionRHSNil.prodleton);
		PproductionSignature.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionSignature.prodleton);
		PproductionSignatureNoCL.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionSignatureNoCL.prodleton);
		PproductionStmtAppend.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionStmtAppend.prodleton);
		PproductionStmtsNil.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionStmtsNil.prodleton);
		PproductionStmtsSnoc.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionStmtsSnoc.prodleton);
		PqNameAttrOccur.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNameAttrOccur.prodleton);
		PqNameCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNameCons.prodleton);
		PqNameError.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNameError.prodleton);
		PqNameId.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNameId.prodleton);
		PqNameTypeCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNameTypeCons.prodleton);
		PqNameTypeId.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PqNameTypeId.prodleton);
		PreturnDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PreturnDef.prodleton);
		Proot.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Proot.prodleton);
		PsnocAnnoAppExprs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsnocAnnoAppExprs.prodleton);
		PsnocAppExprs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsnocAppExprs.prodleton);
		PstringConst.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstringConst.prodleton);
		PsynDecoratedAccessHandler.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsynDecoratedAccessHandler.prodleton);
		PsynthesizedAttributeDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsynthesizedAttributeDef.prodleton);
		PtrackedNTQualifier.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtrackedNTQualifier.prodleton);
		PtransAttrDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtransAttrDefLHS.prodleton);
		PtransDecoratedAccessHandler.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtransDecoratedAccessHandler.prodleton);
		PtransInhAttributeDef.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtransInhAttributeDef.prodleton);
		PtransUndecoratedAccessErrorHandler.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtransUndecoratedAccessErrorHandler.prodleton);
		PtrueConst.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtrueConst.prodleton);
		PtypeClassDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeClassDcl.prodleton);
		PtypeClassDclNoCL.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeClassDclNoCL.prodleton);
		PundecoratedAccessHandler.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PundecoratedAccessHandler.prodleton);
		PvalueEq.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PvalueEq.prodleton);
		common.RTTIManager.registerNonterminal(NAGDcl.nonterminalton);
		common.RTTIManager.registerNonterminal(NAGDcls.nonterminalton);
		common.RTTIManager.registerNonterminal(NAnnoAppExprs.nonterminalton);
		common.RTTIManager.registerNonterminal(NAnnoExpr.nonterminalton);
		common.RTTIManager.registerNonterminal(NAppExpr.nonterminalton);
		common.RTTIManager.registerNonterminal(NAppExprs.nonterminalton);
		common.RTTIManager.registerNonterminal(NAspectFunctionLHS.nonterminalton);
		common.RTTIManager.registerNonterminal(NAspectFunctionSignature.nonterminalton);
		common.RTTIManager.registerNonterminal(NAspectRHS.nonterminalton);
		common.RTTIManager.registerNonterminal(NAspectRHSElem.nonterminalton);
		common.RTTIManager.registerNonterminal(NBlockContext.nonterminalton);
		common.RTTIManager.registerNonterminal(NClassBody.nonterminalton);
		common.RTTIManager.registerNonterminal(NClassBodyItem.nonterminalton);
		common.RTTIManager.registerNonterminal(NDefLHS.nonterminalton);
		common.RTTIManager.registerNonterminal(NExpr.nonterminalton);
		common.RTTIManager.registerNonterminal(NExprInh.nonterminalton);
		common.RTTIManager.registerNonterminal(NExprInhs.nonterminalton);
		common.RTTIManager.registerNonterminal(NExprLHSExpr.nonterminalton);
		common.RTTIManager.registerNonterminal(NExprs.nonterminalton);
		common.RTTIManager.registerNonterminal(NForwardInh.nonterminalton);
		common.RTTIManager.registerNonterminal(NForwardInhs.nonterminalton);
		common.RTTIManager.registerNonterminal(NForwardLHSExpr.nonterminalton);
		common.RTTIManager.registerNonterminal(NFunctionLHS.nonterminalton);
		common.RTTIManager.registerNonterminal(NFunctionSignature.nonterminalton);
		common.RTTIManager.registerNonterminal(NGrammar.nonterminalton);
		common.RTTIManager.registerNonterminal(NGrammarDcl.nonterminalton);
		common.RTTIManager.registerNonterminal(NImportStmt.nonterminalton);
		common.RTTIManager.registerNonterminal(NImportStmts.nonterminalton);
		common.RTTIManager.registerNonterminal(NInstanceBody.nonterminalton);
		common.RTTIManager.registerNonterminal(NInstanceBodyItem.nonterminalton);
		common.RTTIManager.registerNonterminal(NModule.nonterminalton);
		common.RTTIManager.registerNonterminal(NModuleExportedDefs.nonterminalton);
		common.RTTIManager.registerNonterminal(NModuleExpr.nonterminalton);
		common.RTTIManager.registerNonterminal(NModuleName.nonterminalton);
		common.RTTIManager.registerNonterminal(NModuleStmt.nonterminalton);
		common.RTTIManager.registerNonterminal(NModuleStmts.nonterminalton);
		common.RTTIManager.registerNonterminal(NNTDeclQualifiers.nonterminalton);
		common.RTTIManager.registerNonterminal(NName.nonterminalton);
		common.RTTIManager.registerNonterminal(NNameList.nonterminalton);
		common.RTTIManager.registerNonterminal(NNonterminalModifier.nonterminalton);
		common.RTTIManager.registerNonterminal(NNonterminalModifierList.nonterminalton);
		common.RTTIManager.registerNonterminal(NNonterminalModifiers.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionBody.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionLHS.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionRHS.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionRHSElem.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionSignature.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionStmt.nonterminalton);
		common.RTTIManager.registerNonterminal(NProductionStmts.nonterminalton);
		common.RTTIManager.registerNonterminal(NQName.nonterminalton);
		common.RTTIManager.registerNonterminal(NQNameAttrOccur.nonterminalton);
		common.RTTIManager.registerNonterminal(NQNameLookup.nonterminalton);
		common.RTTIManager.registerNonterminal(NQNameType.nonterminalton);
		common.RTTIManager.registerNonterminal(NRoot.nonterminalton);
		common.RTTIManager.registerNonterminal(NWithElem.nonterminalton);
		common.RTTIManager.registerNonterminal(NWithElems.nonterminalton);
		Init.initCoreEquations();
		Init.initConstraintListEquations();
		Init.initBodyEquations();
	}

	// Equations of this grammar's attributes on other grammars' productions (the dispatchers that
	// references, definitions and accesses forward through), and those of the core productions
	// that combine their children's values.
	private static void initCoreEquations() {
		final int refD = Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo;
		final int defD = Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo;
		final int defLhsD = Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo;
		final int transLhsD = Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo;
		final int attrDefD = Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo;
		final int attributionD = Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo;
		final int decH = Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo;
		final int undecH = Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo;

		// Values. A local (or the forward production attribute) is referenced, defined and given
		// attribute equations as a local; productions, functions, globals and class members are
		// global values that can only be referenced; the forward is referenced like a local.
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[refD] = dispatchTo(PlocalReference.factory);
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[defD] = dispatchTo(PlocalValueDef.factory);
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[defLhsD] = dispatchTo(PlocalDefLHS.factory);
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[transLhsD] = dispatchTo(PlocalTransAttrDefLHS.factory);
		// The left-hand side is referenced and given synthesized attribute equations as the lhs; it
		// cannot be given a value, nor translation attribute equations.
		silver.compiler.definition.env.PlhsDcl.synthesizedAttributes[refD] = dispatchTo(PlhsReference.factory);
		silver.compiler.definition.env.PlhsDcl.synthesizedAttributes[defD] = dispatchTo(PerrorValueDef.factory);
		silver.compiler.definition.env.PlhsDcl.synthesizedAttributes[defLhsD] = dispatchTo(PlhsDefLHS.factory);
		silver.compiler.definition.env.PlhsDcl.synthesizedAttributes[transLhsD] = dispatchTo(PerrorTransAttrDefLHS.factory);
		// A child (of a production or function) is referenced and given inherited attribute equations,
		// and equations for its translation attributes, as a child; it cannot be given a value.
		silver.compiler.definition.env.PchildDcl.synthesizedAttributes[refD] = dispatchTo(PchildReference.factory);
		silver.compiler.definition.env.PchildDcl.synthesizedAttributes[defD] = dispatchTo(PerrorValueDef.factory);
		silver.compiler.definition.env.PchildDcl.synthesizedAttributes[defLhsD] = dispatchTo(PchildDefLHS.factory);
		silver.compiler.definition.env.PchildDcl.synthesizedAttributes[transLhsD] = dispatchTo(PchildTransAttrDefLHS.factory);
		silver.compiler.definition.env.PforwardDcl.synthesizedAttributes[refD] = dispatchTo(PlocalReference.factory);
		for (final common.Lazy[] syn : new common.Lazy[][] {
				silver.compiler.definition.env.PprodDcl.synthesizedAttributes,
				silver.compiler.definition.env.PglobalValueDcl.synthesizedAttributes,
				silver.compiler.definition.env.PclassMemberDcl.synthesizedAttributes }) {
			syn[refD] = dispatchTo(PglobalValueReference.factory);
		}
		for (final common.Lazy[] syn : new common.Lazy[][] {
				silver.compiler.definition.env.PforwardDcl.synthesizedAttributes,
				silver.compiler.definition.env.PprodDcl.synthesizedAttributes,
				silver.compiler.definition.env.PglobalValueDcl.synthesizedAttributes,
				silver.compiler.definition.env.PclassMemberDcl.synthesizedAttributes }) {
			syn[defD] = dispatchTo(PerrorValueDef.factory);
			syn[defLhsD] = dispatchTo(PerrorDefLHS.factory);
			syn[transLhsD] = dispatchTo(PerrorTransAttrDefLHS.factory);
		}

		// Attributes. Synthesized and translation attributes are defined as synthesized, inherited
		// ones as inherited; all kinds are attributed to nonterminals by the default occurrence
		// declaration. An access on an undecorated term decorates it first, except for translation
		// attributes, which need the decoration site of a child.
		silver.compiler.definition.env.PsynDcl.synthesizedAttributes[attrDefD] = dispatchTo(PsynthesizedAttributeDef.factory);
		silver.compiler.definition.env.PtransDcl.synthesizedAttributes[attrDefD] = dispatchTo(PsynthesizedAttributeDef.factory);
		for (final common.Lazy[] syn : new common.Lazy[][] {
				silver.compiler.definition.env.PsynDcl.synthesizedAttributes,
				silver.compiler.definition.env.PtransDcl.synthesizedAttributes,
				silver.compiler.modification.collection.PinhCollectionDcl.synthesizedAttributes }) {
			syn[attributionD] = dispatchTo(PdefaultAttributionDcl.factory);
		}
		silver.compiler.definition.env.PsynDcl.synthesizedAttributes[decH] = dispatchTo(PsynDecoratedAccessHandler.factory);
		silver.compiler.definition.env.PsynDcl.synthesizedAttributes[undecH] = bounceDecorate(PsynDecoratedAccessHandler.factory);
		silver.compiler.definition.env.PtransDcl.synthesizedAttributes[decH] = dispatchTo(PtransDecoratedAccessHandler.factory);
		silver.compiler.definition.env.PtransDcl.synthesizedAttributes[undecH] = dispatchTo(PtransUndecoratedAccessErrorHandler.factory);
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[attrDefD] = dispatchTo(PinheritedAttributeDef.factory);
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[attributionD] = dispatchTo(PdefaultAttributionDcl.factory);
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[decH] = dispatchTo(PinhDecoratedAccessHandler.factory);
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[undecH] = bounceDecorate(PinhDecoratedAccessHandler.factory);
		silver.compiler.modification.collection.PinhCollectionDcl.synthesizedAttributes[decH] = dispatchTo(PinhDecoratedAccessHandler.factory);
		silver.compiler.modification.collection.PinhCollectionDcl.synthesizedAttributes[undecH] = bounceDecorate(PinhDecoratedAccessHandler.factory);

		// Block contexts that say nothing else (a global's value, a default aspect, an action block)
		// permit no forward production attributes and no locals, apply lazily, and
		// have no left-hand side.
		NBlockContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_core_permitForwardProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = constant(Boolean.FALSE);
		NBlockContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = constant(Boolean.FALSE);
		NBlockContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = constant(Boolean.TRUE);
		NBlockContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = constant(new common.StringCatter("::nolhs"));

		// Application: a function, production or any other value is applied by functionApplication,
		// which forwards to an invocation (or a partial application) that checks the arguments
		// against the function's type.
		silver.compiler.definition.type.NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_core_applicationDispatcher__ON__silver_compiler_definition_type_Type] = dispatchTo(PfunctionApplication.factory);

		final int errE = Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr;
		final int errS = Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt;
		final int fvE = Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr;
		final int errQ = Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur;

		// References: the name was found (or the reference would be errorReference), nothing else
		// can go wrong.
		for (final common.Lazy[] syn : new common.Lazy[][] {
				PchildReference.synthesizedAttributes,
				PlhsReference.synthesizedAttributes,
				PlocalReference.synthesizedAttributes,
				PglobalValueReference.synthesizedAttributes }) {
			errorsBase(syn, errE, nil());
		}
		errorsBase(PdefsAGDcl.synthesizedAttributes, Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl, nil());

		// Accesses: the accessed expression and the attribute name were decorated by access, whose
		// forward this is, so their errors are reported here.
		for (final common.Lazy[] syn : new common.Lazy[][] {
				PannoAccessHandler.synthesizedAttributes,
				PerrorDecoratedAccessHandler.synthesizedAttributes,
				PinhDecoratedAccessHandler.synthesizedAttributes,
				PsynDecoratedAccessHandler.synthesizedAttributes,
				PtransDecoratedAccessHandler.synthesizedAttributes }) {
			errorsBase(syn, errE, listAppend(childSyn(0, errE), childSyn(1, errQ)));
		}
		for (final common.Lazy[] syn : new common.Lazy[][] {
				PannoAccessHandler.synthesizedAttributes,
				PerrorDecoratedAccessHandler.synthesizedAttributes,
				PinhDecoratedAccessHandler.synthesizedAttributes,
				PsynDecoratedAccessHandler.synthesizedAttributes,
				PtransDecoratedAccessHandler.synthesizedAttributes,
				PtransUndecoratedAccessErrorHandler.synthesizedAttributes }) {
			freeVarsBase(syn, fvE, childSyn(0, fvE));
		}

		// Operators: the operands' errors and free variables, in order.
		for (final common.Lazy[] syn : new common.Lazy[][] {
				Pplus.synthesizedAttributes,
				Pminus.synthesizedAttributes,
				Pdivide.synthesizedAttributes,
				Pmodulus.synthesizedAttributes,
				Por.synthesizedAttributes }) {
			errorsBase(syn, errE, listAppend(childSyn(0, errE), childSyn(2, errE)));
			freeVarsBase(syn, fvE, setUnion(childSyn(0, fvE), childSyn(2, fvE)));
		}
		errorsBase(PnotOp.synthesizedAttributes, errE, childSyn(PnotOp.i_e, errE));
		freeVarsBase(PnotOp.synthesizedAttributes, fvE, childSyn(PnotOp.i_e, fvE));
		// The operands (and the expression of a decoration site) are decorated in the operator's own context.
		final int[] contextE = {
				Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr,
				Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr,
				Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr,
				Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr,
				Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr,
				Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr };
		for (final common.Lazy[][] inh : new common.Lazy[][][] {
				Pplus.childInheritedAttributes,
				Pminus.childInheritedAttributes,
				Pdivide.childInheritedAttributes,
				Pmodulus.childInheritedAttributes,
				Por.childInheritedAttributes,
				PnotOp.childInheritedAttributes,
				PdecorationSiteExpr.childInheritedAttributes }) {
			for (final common.Lazy[] operand : inh) {
				if (operand != null) {
					for (final int slot : contextE) {
						operand[slot] = inheritedSame(slot);
					}
				}
			}
		}
		// A note and the expression it is attached to are decorated in the attachment's own
		// context (each has its originRules already); a statement's note in the statement's.
		for (final int slot : contextE) {
			if (slot != Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr) {
				PnoteAttachment.childInheritedAttributes[PnoteAttachment.i_note][slot] = inheritedSame(slot);
				PnoteAttachment.childInheritedAttributes[PnoteAttachment.i_e][slot] = inheritedSame(slot);
			}
		}
		final int[][] stmtToExpr = {
				{Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt, Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr},
				{Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt, Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr},
				{Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt, Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr},
				{Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt, Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr},
				{Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt, Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr} };
		for (final int[] slots : stmtToExpr) {
			PattachNoteStmt.childInheritedAttributes[PattachNoteStmt.i_note][slots[1]] = inheritedSame(slots[0]);
			// An inherited attribute equation's expression is decorated in the statement's context.
			PinheritedAttributeDef.childInheritedAttributes[PinheritedAttributeDef.i_e][slots[1]] = inheritedSame(slots[0]);
		}
		PinheritedAttributeDef.childInheritedAttributes[PinheritedAttributeDef.i_e][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = inheritedSame(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
		// The equations of decorate ... with { ... } are evaluated in the decorate expression's context.
		final int[][] exprToInhs = {
				{Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs, Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh},
				{Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs, Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh},
				{Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInhs, Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInh},
				{Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs, Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh},
				{Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs, Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh},
				{Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs, Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh} };
		for (final int[] slots : exprToInhs) {
			PdecorateExprWith.childInheritedAttributes[PdecorateExprWith.i_inh][slots[1]] = inheritedSame(slots[0]);
			PexprInhsCons.childInheritedAttributes[PexprInhsCons.i_lhs][slots[2]] = inheritedSame(slots[1]);
			PexprInhsCons.childInheritedAttributes[PexprInhsCons.i_inh][slots[1]] = inheritedSame(slots[1]);
			PexprInh.childInheritedAttributes[PexprInh.i_e][slots[0]] = inheritedSame(slots[2]);
		}
		// The attribute an equation names is looked up in the equation's environment.
		PexprInh.childInheritedAttributes[PexprInh.i_lhs][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr] = inheritedSame(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh);
		errorsBase(PdecorationSiteExpr.synthesizedAttributes, errE, childSyn(PdecorationSiteExpr.i_e, errE));
		freeVarsBase(PdecorationSiteExpr.synthesizedAttributes, fvE, childSyn(PdecorationSiteExpr.i_e, fvE));
		errorsBase(PnoteAttachment.synthesizedAttributes, errE, listAppend(childSyn(PnoteAttachment.i_note, errE), childSyn(PnoteAttachment.i_e, errE)));
		freeVarsBase(PnoteAttachment.synthesizedAttributes, fvE, setUnion(childSyn(PnoteAttachment.i_note, fvE), childSyn(PnoteAttachment.i_e, fvE)));

		// Invocation: the function, the arguments and the annotations, decorated by application
		// (annotation lists carry no errors).
		errorsBase(PfunctionInvocation.synthesizedAttributes, errE, listAppend(childSyn(PfunctionInvocation.i_e, errE), childSyn(PfunctionInvocation.i_es, Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs)));
		freeVarsBase(PfunctionInvocation.synthesizedAttributes, fvE, setUnion(childSyn(PfunctionInvocation.i_e, fvE), setUnion(childSyn(PfunctionInvocation.i_es, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs), childSyn(PfunctionInvocation.i_anns, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs))));

		// Statements.
		errorsBase(PinheritedAttributeDef.synthesizedAttributes, errS, listAppend(childSyn(PinheritedAttributeDef.i_dl, Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS), listAppend(childSyn(PinheritedAttributeDef.i_attr, errQ), childSyn(PinheritedAttributeDef.i_e, errE))));
		errorsBase(PattachNoteStmt.synthesizedAttributes, errS, childSyn(PattachNoteStmt.i_note, errE));

		// What statements contribute to their production: no forward, return or undecorate
		// expressions, production attributes or origin rules of their own, beyond those of the
		// statements inside them.
		final int fwdS = Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt;
		final int retS = Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt;
		final int undS = Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt;
		final int paS = Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt;
		final int ordS = Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt;
		for (final common.Lazy[] syn : new common.Lazy[][] {
				PattachNoteStmt.synthesizedAttributes,
				PerrorProductionStmt.synthesizedAttributes,
				PinheritedAttributeDef.synthesizedAttributes,
				PforwardProductionAttributeDcl.synthesizedAttributes,
				silver.compiler.modification.collection.PinhAppendColAttributeDef.synthesizedAttributes,
				silver.compiler.modification.collection.PinhBaseColAttributeDef.synthesizedAttributes,
				silver.compiler.modification.collection.PsynAppendColAttributeDef.synthesizedAttributes,
				silver.compiler.modification.collection.PsynBaseColAttributeDef.synthesizedAttributes,
				silver.compiler.modification.copper.PinsertSemanticTokenStmt.synthesizedAttributes,
				silver.compiler.modification.copper.PparserAttributeValueDef.synthesizedAttributes,
				silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes }) {
			if (syn[fwdS] == null) {
				collectionBase(syn, fwdS, new CAforwardExpr(fwdS), nil());
			}
			if (syn[retS] == null) {
				collectionBase(syn, retS, new CAreturnExpr(retS), nil());
			}
			if (syn[undS] == null) {
				collectionBase(syn, undS, new CAundecorateExpr(undS), nil());
			}
			if (syn[paS] == null) {
				collectionBase(syn, paS, new CAproductionAttributes(paS), nil());
			}
			if (syn[ordS] == null) {
				syn[ordS] = nil();
			}
		}
		// An if statement of an action block holds two statements, in order.
		final int th = silver.compiler.modification.copper.PifElseStmt.i_th;
		final int el = silver.compiler.modification.copper.PifElseStmt.i_el;
		final common.Lazy[] ifSyn = silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes;
		collectionBase(ifSyn, fwdS, new CAforwardExpr(fwdS), listAppend(childSyn(th, fwdS), childSyn(el, fwdS)));
		collectionBase(ifSyn, retS, new CAreturnExpr(retS), listAppend(childSyn(th, retS), childSyn(el, retS)));
		collectionBase(ifSyn, undS, new CAundecorateExpr(undS), listAppend(childSyn(th, undS), childSyn(el, undS)));
		collectionBase(ifSyn, paS, new CAproductionAttributes(paS), listAppend(childSyn(th, paS), childSyn(el, paS)));
		ifSyn[ordS] = listAppend(childSyn(th, ordS), childSyn(el, ordS));
		// A block holds a statement list, which carries forward expressions and production
		// attributes only.
		final int stmts = silver.compiler.modification.copper.PblockStmt.i_stmts;
		final common.Lazy[] blockSyn = silver.compiler.modification.copper.PblockStmt.synthesizedAttributes;
		collectionBase(blockSyn, fwdS, new CAforwardExpr(fwdS), childSyn(stmts, Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmts));
		collectionBase(blockSyn, paS, new CAproductionAttributes(paS), childSyn(stmts, Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts));
		collectionBase(blockSyn, retS, new CAreturnExpr(retS), nil());
		collectionBase(blockSyn, undS, new CAundecorateExpr(undS), nil());
		blockSyn[ordS] = nil();
	}

	private static common.Lazy constant(final Object value) {
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return value;
		}};
	}

	// The context's own value of an inherited attribute, given on to a child of the same nonterminal.
	// The grammar name reaches the constraints of class and instance declarations and of class
	// members, as it does those of signatures: the declaration gives its own to its constraint list.
	private static void initConstraintListEquations() {
		final int gnL = silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList;
		PtypeClassDcl.childInheritedAttributes[PtypeClassDcl.i_cl][gnL] = inheritedSame(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		PinstanceDcl.childInheritedAttributes[PinstanceDcl.i_cl][gnL] = inheritedSame(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		PconstraintClassBodyItem.childInheritedAttributes[PconstraintClassBodyItem.i_cl][gnL] = inheritedSame(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
		PdefaultConstraintClassBodyItem.childInheritedAttributes[PdefaultConstraintClassBodyItem.i_cl][gnL] = inheritedSame(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
	}

	public static common.Lazy inheritedSame(final int slot) {
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return context.inherited(slot);
		}};
	}

	// Class and instance bodies. The declaration gives its body its grammar, the compiled grammars
	// and the command line, and reports the errors of the body's members; an instance body gives
	// each member, and the rest of the body, the class, the instance type, the frame contexts, the
	// grammar, the compiled grammars and the command line it was given, and its errors are its
	// members' errors in order.
	private static void initBodyEquations() {
		final int gnA = Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl;
		final int cgA = Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl;
		final int errA = Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl;
		PtypeClassDcl.childInheritedAttributes[PtypeClassDcl.i_body][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody] = inheritedSame(gnA);
		PtypeClassDcl.childInheritedAttributes[PtypeClassDcl.i_body][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody] = inheritedSame(cgA);
		PinstanceDcl.childInheritedAttributes[PinstanceDcl.i_body][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody] = inheritedSame(gnA);
		PinstanceDcl.childInheritedAttributes[PinstanceDcl.i_body][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody] = inheritedSame(cgA);
		PtypeClassDcl.childInheritedAttributes[PtypeClassDcl.i_body][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody] = inheritedSame(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		PinstanceDcl.childInheritedAttributes[PinstanceDcl.i_body][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody] = inheritedSame(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute) PtypeClassDcl.synthesizedAttributes[errA]).addPiece(childSyn(PtypeClassDcl.i_body, Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody));
		((common.CollectionAttribute) PinstanceDcl.synthesizedAttributes[errA]).addPiece(childSyn(PinstanceDcl.i_body, Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody));

		errorsBase(PconsInstanceBody.synthesizedAttributes, Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody, listAppend(childSyn(PconsInstanceBody.i_h, Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem), childSyn(PconsInstanceBody.i_t, Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody)));
		final int[][] bodyToItem = {
				{Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody, Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem},
				{Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody, Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem},
				{Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody, Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem},
				{Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody, Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem},
				{Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody, Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem},
				{Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody, Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem} };
		for (final int[] slots : bodyToItem) {
			PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_h][slots[1]] = inheritedSame(slots[0]);
			PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_t][slots[0]] = inheritedSame(slots[0]);
		}
	}

	private static common.Lazy nil() {
		return constant(common.ConsCell.nil);
	}

	// A production factory with its location annotation taken as the last positional argument,
	// as the dispatchers are invoked.
	private static common.Lazy dispatchTo(final common.NodeFactory<?> factory) {
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return factory.invokeNamedPartial(new int[] {0}, null, null);
		}};
	}

	// accessBounceDecorate(handler, _, _, _): decorate the undecorated term, then access it.
	private static common.Lazy bounceDecorate(final common.NodeFactory<?> handler) {
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {handler.invokeNamedPartial(new int[] {0}, null, null)});
		}};
	}

	// child.slot, on a child decorated here or passed in decorated.
	private static common.Lazy childSyn(final int child, final int slot) {
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return context.childDecorated(child).synthesized(slot);
		}};
	}

	// l1 ++ l2 on lists.
	private static common.Lazy listAppend(final common.Lazy l1, final common.Lazy l2) {
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {l1.eval(context), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return l2.eval(context); }})}, null);
		}};
	}

	// s1 ++ s2 on sets.
	private static common.Lazy setUnion(final common.Lazy s1, final common.Lazy s2) {
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return ((common.NodeFactory<Object>)new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {s1.eval(context), s2.eval(context)}, null);
		}};
	}

	// The base of a collection attribute, creating the collection if this is its first equation.
	private static void collectionBase(final common.Lazy[] syn, final int slot, final common.CollectionAttribute fresh, final common.Lazy base) {
		if (syn[slot] == null) {
			syn[slot] = fresh;
		}
		((common.CollectionAttribute) syn[slot]).setBase(base);
	}

	private static void errorsBase(final common.Lazy[] syn, final int slot, final common.Lazy base) {
		collectionBase(syn, slot, new silver.langutil.CAerrors(slot), base);
	}

	private static void freeVarsBase(final common.Lazy[] syn, final int slot, final common.Lazy base) {
		collectionBase(syn, slot, new CAfreeVars(slot), base);
	}

	// Counters: one inherited and one synthesized count per nonterminal, one local count per
	// production. Grammars that add attributes to these nonterminals or locals to these productions
	// bump the same counters from their own Init, so they are declared before every index below.
	public static int count_inh__ON__AGDcl = 0;
	public static int count_syn__ON__AGDcl = 0;
	public static int count_inh__ON__AGDcls = 0;
	public static int count_syn__ON__AGDcls = 0;
	public static int count_inh__ON__AnnoAppExprs = 0;
	public static int count_syn__ON__AnnoAppExprs = 0;
	public static int count_inh__ON__AnnoExpr = 0;
	public static int count_syn__ON__AnnoExpr = 0;
	public static int count_inh__ON__AppExpr = 0;
	public static int count_syn__ON__AppExpr = 0;
	public static int count_inh__ON__AppExprs = 0;
	public static int count_syn__ON__AppExprs = 0;
	public static int count_inh__ON__AspectFunctionLHS = 0;
	public static int count_syn__ON__AspectFunctionLHS = 0;
	public static int count_inh__ON__AspectFunctionSignature = 0;
	public static int count_syn__ON__AspectFunctionSignature = 0;
	public static int count_inh__ON__AspectRHS = 0;
	public static int count_syn__ON__AspectRHS = 0;
	public static int count_inh__ON__AspectRHSElem = 0;
	public static int count_syn__ON__AspectRHSElem = 0;
	public static int count_inh__ON__BlockContext = 0;
	public static int count_syn__ON__BlockContext = 0;
	public static int count_inh__ON__ClassBody = 0;
	public static int count_syn__ON__ClassBody = 0;
	public static int count_inh__ON__ClassBodyItem = 0;
	public static int count_syn__ON__ClassBodyItem = 0;
	public static int count_inh__ON__DefLHS = 0;
	public static int count_syn__ON__DefLHS = 0;
	public static int count_inh__ON__Expr = 0;
	public static int count_syn__ON__Expr = 0;
	public static int count_inh__ON__ExprInh = 0;
	public static int count_syn__ON__ExprInh = 0;
	public static int count_inh__ON__ExprInhs = 0;
	public static int count_syn__ON__ExprInhs = 0;
	public static int count_inh__ON__ExprLHSExpr = 0;
	public static int count_syn__ON__ExprLHSExpr = 0;
	public static int count_inh__ON__Exprs = 0;
	public static int count_syn__ON__Exprs = 0;
	public static int count_inh__ON__ForwardInh = 0;
	public static int count_syn__ON__ForwardInh = 0;
	public static int count_inh__ON__ForwardInhs = 0;
	public static int count_syn__ON__ForwardInhs = 0;
	public static int count_inh__ON__ForwardLHSExpr = 0;
	public static int count_syn__ON__ForwardLHSExpr = 0;
	public static int count_inh__ON__FunctionLHS = 0;
	public static int count_syn__ON__FunctionLHS = 0;
	public static int count_inh__ON__FunctionSignature = 0;
	public static int count_syn__ON__FunctionSignature = 0;
	public static int count_inh__ON__Grammar = 0;
	public static int count_syn__ON__Grammar = 0;
	public static int count_inh__ON__GrammarDcl = 0;
	public static int count_syn__ON__GrammarDcl = 0;
	public static int count_inh__ON__ImportStmt = 0;
	public static int count_syn__ON__ImportStmt = 0;
	public static int count_inh__ON__ImportStmts = 0;
	public static int count_syn__ON__ImportStmts = 0;
	public static int count_inh__ON__InstanceBody = 0;
	public static int count_syn__ON__InstanceBody = 0;
	public static int count_inh__ON__InstanceBodyItem = 0;
	public static int count_syn__ON__InstanceBodyItem = 0;
	public static int count_inh__ON__Module = 0;
	public static int count_syn__ON__Module = 0;
	public static int count_inh__ON__ModuleExportedDefs = 0;
	public static int count_syn__ON__ModuleExportedDefs = 0;
	public static int count_inh__ON__ModuleExpr = 0;
	public static int count_syn__ON__ModuleExpr = 0;
	public static int count_inh__ON__ModuleName = 0;
	public static int count_syn__ON__ModuleName = 0;
	public static int count_inh__ON__ModuleStmt = 0;
	public static int count_syn__ON__ModuleStmt = 0;
	public static int count_inh__ON__ModuleStmts = 0;
	public static int count_syn__ON__ModuleStmts = 0;
	public static int count_inh__ON__NTDeclQualifiers = 0;
	public static int count_syn__ON__NTDeclQualifiers = 0;
	public static int count_inh__ON__Name = 0;
	public static int count_syn__ON__Name = 0;
	public static int count_inh__ON__NameList = 0;
	public static int count_syn__ON__NameList = 0;
	public static int count_inh__ON__NonterminalModifier = 0;
	public static int count_syn__ON__NonterminalModifier = 0;
	public static int count_inh__ON__NonterminalModifierList = 0;
	public static int count_syn__ON__NonterminalModifierList = 0;
	public static int count_inh__ON__NonterminalModifiers = 0;
	public static int count_syn__ON__NonterminalModifiers = 0;
	public static int count_inh__ON__ProductionBody = 0;
	public static int count_syn__ON__ProductionBody = 0;
	public static int count_inh__ON__ProductionLHS = 0;
	public static int count_syn__ON__ProductionLHS = 0;
	public static int count_inh__ON__ProductionRHS = 0;
	public static int count_syn__ON__ProductionRHS = 0;
	public static int count_inh__ON__ProductionRHSElem = 0;
	public static int count_syn__ON__ProductionRHSElem = 0;
	public static int count_inh__ON__ProductionSignature = 0;
	public static int count_syn__ON__ProductionSignature = 0;
	public static int count_inh__ON__ProductionStmt = 0;
	public static int count_syn__ON__ProductionStmt = 0;
	public static int count_inh__ON__ProductionStmts = 0;
	public static int count_syn__ON__ProductionStmts = 0;
	public static int count_inh__ON__QName = 0;
	public static int count_syn__ON__QName = 0;
	public static int count_inh__ON__QNameAttrOccur = 0;
	public static int count_syn__ON__QNameAttrOccur = 0;
	public static int count_inh__ON__QNameLookup = 0;
	public static int count_syn__ON__QNameLookup = 0;
	public static int count_inh__ON__QNameType = 0;
	public static int count_syn__ON__QNameType = 0;
	public static int count_inh__ON__Root = 0;
	public static int count_syn__ON__Root = 0;
	public static int count_inh__ON__WithElem = 0;
	public static int count_syn__ON__WithElem = 0;
	public static int count_inh__ON__WithElems = 0;
	public static int count_syn__ON__WithElems = 0;
	public static int count_local__ON__silver_compiler_definition_core_access = 0;
	public static int count_local__ON__silver_compiler_definition_core_and = 0;
	public static int count_local__ON__silver_compiler_definition_core_annoAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_annoExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_annotateDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_appendAGDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_application = 0;
	public static int count_local__ON__silver_compiler_definition_core_applicationAnno = 0;
	public static int count_local__ON__silver_compiler_definition_core_applicationEmpty = 0;
	public static int count_local__ON__silver_compiler_definition_core_applicationExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectProductionContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemNil = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemTyped = 0;
	public static int count_local__ON__silver_compiler_definition_core_attachNoteStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_attributeDclInh = 0;
	public static int count_local__ON__silver_compiler_definition_core_attributeDclSyn = 0;
	public static int count_local__ON__silver_compiler_definition_core_attributeDclTrans = 0;
	public static int count_local__ON__silver_compiler_definition_core_attributeDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_attributionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_baseExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_bogusContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_childDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_childReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_childTransAttrDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_concreteDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_consAGDcls = 0;
	public static int count_local__ON__silver_compiler_definition_core_consGrammar = 0;
	public static int count_local__ON__silver_compiler_definition_core_consImportStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilImportStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_consInstanceBody = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilInstanceBody = 0;
	public static int count_local__ON__silver_compiler_definition_core_consClassBody = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilClassBody = 0;
	public static int count_local__ON__silver_compiler_definition_core_constraintClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_definition_core_customLookup = 0;
	public static int count_local__ON__silver_compiler_definition_core_decorateExprWith = 0;
	public static int count_local__ON__silver_compiler_definition_core_decorateExprWithEmpty = 0;
	public static int count_local__ON__silver_compiler_definition_core_decoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_decorationSiteExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_defaultAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_defaultClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_definition_core_defsAGDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_divide = 0;
	public static int count_local__ON__silver_compiler_definition_core_emptyAGDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_emptyAnnoAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_emptyAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorAGDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorAttributeDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorDecoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorLookup = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorProductionStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorTransAttrDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorValueDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprInh = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprInhsCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprInhsEmpty = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprLhsExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprsCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprsEmpty = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprsSingle = 0;
	public static int count_local__ON__silver_compiler_definition_core_falseConst = 0;
	public static int count_local__ON__silver_compiler_definition_core_forwardProductionAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionApplication = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionInvocation = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionSignature = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionSignatureNoCL = 0;
	public static int count_local__ON__silver_compiler_definition_core_globalExprContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_globalValueDclConcrete = 0;
	public static int count_local__ON__silver_compiler_definition_core_globalValueDclConcreteNoCL = 0;
	public static int count_local__ON__silver_compiler_definition_core_globalValueReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_gtOp = 0;
	public static int count_local__ON__silver_compiler_definition_core_gteOp = 0;
	public static int count_local__ON__silver_compiler_definition_core_ifThenElse = 0;
	public static int count_local__ON__silver_compiler_definition_core_importStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_inLambdaContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_inhDecoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_inheritedAttributeDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_instanceBodyItem = 0;
	public static int count_local__ON__silver_compiler_definition_core_instanceDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_instanceDclNoCL = 0;
	public static int count_local__ON__silver_compiler_definition_core_intConst = 0;
	public static int count_local__ON__silver_compiler_definition_core_jarNameDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_lhsDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_lhsReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_localAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_localDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_localReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_localTransAttrDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_localValueDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_ltOp = 0;
	public static int count_local__ON__silver_compiler_definition_core_minus = 0;
	public static int count_local__ON__silver_compiler_definition_core_missingAppExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_module = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleAll = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleAllWith = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleExportedDefs = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleHidingWith = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleName = 0;
	public static int count_local__ON__silver_compiler_definition_core_modulus = 0;
	public static int count_local__ON__silver_compiler_definition_core_nameIdLower = 0;
	public static int count_local__ON__silver_compiler_definition_core_nameIdUpper = 0;
	public static int count_local__ON__silver_compiler_definition_core_nameListCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_nameListOne = 0;
	public static int count_local__ON__silver_compiler_definition_core_withElemsCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_withElemsOne = 0;
	public static int count_local__ON__silver_compiler_definition_core_withElement = 0;
	public static int count_local__ON__silver_compiler_definition_core_neqOp = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilAGDcls = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilGrammar = 0;
	public static int count_local__ON__silver_compiler_definition_core_nonterminalModifierSome = 0;
	public static int count_local__ON__silver_compiler_definition_core_nonterminalModifiersCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_nonterminalModifiersNone = 0;
	public static int count_local__ON__silver_compiler_definition_core_notOp = 0;
	public static int count_local__ON__silver_compiler_definition_core_noteAttachment = 0;
	public static int count_local__ON__silver_compiler_definition_core_oneAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_optionalStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_or = 0;
	public static int count_local__ON__silver_compiler_definition_core_partialApplication = 0;
	public static int count_local__ON__silver_compiler_definition_core_plus = 0;
	public static int count_local__ON__silver_compiler_definition_core_plusPlus = 0;
	public static int count_local__ON__silver_compiler_definition_core_presentAppExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionBody = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSElem = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSElemType = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSNil = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionSignature = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionSignatureNoCL = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionStmtAppend = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionStmtsNil = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionStmtsSnoc = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameAttrOccur = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameError = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameId = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameTypeCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameTypeId = 0;
	public static int count_local__ON__silver_compiler_definition_core_returnDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_root = 0;
	public static int count_local__ON__silver_compiler_definition_core_snocAnnoAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_snocAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_stringConst = 0;
	public static int count_local__ON__silver_compiler_definition_core_synDecoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_synthesizedAttributeDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_trackedNTQualifier = 0;
	public static int count_local__ON__silver_compiler_definition_core_transAttrDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_transDecoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_transInhAttributeDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_transUndecoratedAccessErrorHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_trueConst = 0;
	public static int count_local__ON__silver_compiler_definition_core_typeClassDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_typeClassDclNoCL = 0;
	public static int count_local__ON__silver_compiler_definition_core_undecoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_valueEq = 0;
	public static int count_local__ON__silver_compiler_definition_core_accessBounceDecorate = 0;
	public static int count_local__ON__silver_compiler_definition_core_makeAppendAGDclOfAGDcls = 0;
	public static int count_local__ON__silver_compiler_definition_core_mkAnnoExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_mkFullFunctionInvocation = 0;
	public static int count_local__ON__silver_compiler_definition_core_mkFunctionInvocation = 0;
	public static int count_local__ON__silver_compiler_definition_core_mkStrFunctionInvocation = 0;
	public static int count_local__ON__silver_compiler_definition_core_name = 0;
	public static int count_local__ON__silver_compiler_definition_core_qName = 0;

	// Index constants. Each takes its counter's current value and bumps it, so no two attributes of
	// one nonterminal (or locals of one production) share a slot. Attributes of this grammar that
	// occur on other grammars' nonterminals bump those grammars' counters.
	public static final int silver_compiler_definition_core_ClassDcl_sv_171_2_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
	public static final int silver_compiler_definition_core_ClassDcl_sv_172_2_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
	public static final int silver_compiler_definition_core_ClassDcl_sv_174_2_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
	public static final int silver_compiler_definition_core_Expr_sv_270_2_correctNumTypes__ON__silver_compiler_definition_core_application = count_local__ON__silver_compiler_definition_core_application++;
	public static final int silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application = count_local__ON__silver_compiler_definition_core_application++;
	public static final int silver_compiler_definition_core_Expr_sv_353_2_ety__ON__silver_compiler_definition_core_functionInvocation = count_local__ON__silver_compiler_definition_core_functionInvocation++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_161_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_175_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_176_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_178_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_23_2_myFlow__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_24_2_myProds__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_26_2_myFlowGraph__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
	public static final int silver_compiler_definition_core_ProductionBody_sv_425_2_existingProblems__ON__silver_compiler_definition_core_childDefLHS = count_local__ON__silver_compiler_definition_core_childDefLHS++;
	public static final int silver_compiler_definition_core_ProductionBody_sv_442_2_existingProblems__ON__silver_compiler_definition_core_lhsDefLHS = count_local__ON__silver_compiler_definition_core_lhsDefLHS++;
	public static final int silver_compiler_definition_core_ProductionBody_sv_459_2_existingProblems__ON__silver_compiler_definition_core_localDefLHS = count_local__ON__silver_compiler_definition_core_localDefLHS++;
	public static final int silver_compiler_definition_core_ProductionBody_sv_523_2_existingProblems__ON__silver_compiler_definition_core_childTransAttrDefLHS = count_local__ON__silver_compiler_definition_core_childTransAttrDefLHS++;
	public static final int silver_compiler_definition_core_ProductionBody_sv_533_2_ty__ON__silver_compiler_definition_core_childTransAttrDefLHS = count_local__ON__silver_compiler_definition_core_childTransAttrDefLHS++;
	public static final int silver_compiler_definition_core_ProductionBody_sv_550_2_existingProblems__ON__silver_compiler_definition_core_localTransAttrDefLHS = count_local__ON__silver_compiler_definition_core_localTransAttrDefLHS++;
	public static final int silver_compiler_definition_core_ProductionBody_sv_560_2_ty__ON__silver_compiler_definition_core_localTransAttrDefLHS = count_local__ON__silver_compiler_definition_core_localTransAttrDefLHS++;
	public static final int silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
	public static final int silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_core_applicationDispatcher__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
	public static final int silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_core_baseNameLoc__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem = count_local__ON__silver_compiler_definition_core_constraintClassBodyItem++;
	public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
	public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
	public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
	public static final int silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference = count_local__ON__silver_compiler_definition_core_globalValueReference++;
	public static final int silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
	public static final int silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems = count_syn__ON__WithElems++;
	public static final int silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElem = count_syn__ON__WithElem++;
	public static final int silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_Exprs = count_syn__ON__Exprs++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem = count_local__ON__silver_compiler_definition_core_constraintClassBodyItem++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_forwardProductionAttributeDcl = count_local__ON__silver_compiler_definition_core_forwardProductionAttributeDcl++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
	public static final int silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_inh__ON__Contexts++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	// The grammar's environment: what its files define, given to every file and from there to its
	// declarations; and what the files give back to the grammar.
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
	public static final int silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
	public static final int silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts = count_inh__ON__ImportStmts++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmt = count_inh__ON__ImportStmt++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts = count_inh__ON__ImportStmts++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmt = count_inh__ON__ImportStmt++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts = count_syn__ON__ImportStmts++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmt = count_syn__ON__ImportStmt++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts = count_syn__ON__ImportStmts++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmt = count_syn__ON__ImportStmt++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts = count_syn__ON__ImportStmts++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt = count_syn__ON__ImportStmt++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_inh__ON__Contexts++;
	public static int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint; // the slot numbered by silver.compiler.definition.type.syntax.Init, copied in initAllStatics
	public static final int silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
	public static final int silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
	public static final int silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
	public static final int silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
	public static final int silver_compiler_definition_core_index__ON__silver_compiler_definition_core_annoAccessHandler = count_local__ON__silver_compiler_definition_core_annoAccessHandler++;
	public static final int silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
	public static final int silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType = count_syn__ON__QNameType++;
	public static final int silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAllWith = count_local__ON__silver_compiler_definition_core_moduleAllWith++;
	public static final int silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith = count_local__ON__silver_compiler_definition_core_moduleHidingWith++;
	public static final int silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAll = count_local__ON__silver_compiler_definition_core_moduleAll++;
	public static final int silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name = count_syn__ON__Name++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType = count_syn__ON__QNameType++;
	public static final int silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList = count_syn__ON__NameList++;
	public static final int silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_permitForwardProductionAttributes__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs = count_syn__ON__Exprs++;
	public static final int silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
	public static final int silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
	public static final int silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
	public static final int silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference = count_local__ON__silver_compiler_definition_core_globalValueReference++;
	public static final int silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
	public static final int silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmt = count_inh__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
	public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody = count_syn__ON__InstanceBody++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module = count_syn__ON__Module++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs = count_syn__ON__ModuleExportedDefs++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHSElem = count_inh__ON__AspectRHSElem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList = count_inh__ON__NameList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifier = count_inh__ON__NonterminalModifier++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
	public static final int silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem = count_syn__ON__InstanceBodyItem++;
	public static int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup; // the slot numbered by silver.compiler.definition.env.Init, copied in initAllStatics
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmt = count_syn__ON__ImportStmt++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts = count_syn__ON__ImportStmts++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleName = count_syn__ON__ModuleName++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
	public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature = count_syn__ON__FunctionSignature++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module = count_syn__ON__Module++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs = count_syn__ON__ModuleExportedDefs++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem = count_syn__ON__AspectRHSElem++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody = count_syn__ON__InstanceBody++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem = count_syn__ON__InstanceBodyItem++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_Module = count_syn__ON__Module++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ModuleName = count_syn__ON__ModuleName++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier = count_syn__ON__NonterminalModifier++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__AppExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS = count_syn__ON__AspectRHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem = count_syn__ON__AspectRHSElem++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh = count_syn__ON__ExprInh++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs = count_syn__ON__ExprInhs++;
	// The context of the equations of decorate ... with { ... }: given by the decorate expression to
	// its equation list, and by each equation to its expression.
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr = count_inh__ON__ExprLHSExpr++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs = count_syn__ON__Exprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody = count_syn__ON__InstanceBody++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem = count_syn__ON__InstanceBodyItem++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Name = count_syn__ON__Name++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NameList = count_syn__ON__NameList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier = count_syn__ON__NonterminalModifier++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList = count_syn__ON__NonterminalModifierList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers = count_syn__ON__NonterminalModifiers++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType = count_syn__ON__QNameType++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems = count_syn__ON__WithElems++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem = count_syn__ON__WithElem++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__AppExpr++;
	// An argument is decorated with the context of its argument list.
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__AppExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
	public static final int silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
	public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature = count_syn__ON__FunctionSignature++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
	public static final int silver_compiler_definition_env_inputElement__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_FunctionLHS = count_syn__ON__FunctionLHS++;

	static final common.DecoratedNode context = common.TopNode.singleton;
}
