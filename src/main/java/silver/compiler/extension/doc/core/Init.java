/*
 * Initializes the doc.core grammar's runtime tables in three phases, initAllStatics, init and
 * postInit. Each phase runs at most once because its flag is set on entry, and each also runs the
 * same phase of the grammars named in it. Slot numbers for this grammar's attributes and locals
 * are the static final fields at the end, taken from counters when the class loads. init writes
 * attribute names into nonterminal occurs tables, including those of
 * silver.compiler.definition.core. It then installs equations for docs, docUnparse, docForName,
 * documentedNamed, undocumentedNamed and the inherited settings on productions of several
 * grammars, and registers this grammar's own terminals, nonterminals and productions. postInit
 * records each attribute occurrence with RTTIManager.
 */
package silver.compiler.extension.doc.core;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Each flag is set on entry to its phase, before any dependency runs, so a second call or a
	// cycle through the dependencies returns at once.
	private static boolean preInit = false;
	// Guards init, and is set before setupInheritedAttributes runs.
	private static boolean init = false;
	// Guards postInit, and is set before the dependencies' postInit and the registerOccurs calls.
	private static boolean postInit = false;

	// Runs the listed grammars' initAllStatics in the order written; there is no static work of
	// this grammar's own in this phase.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		// Set before the dependency calls, so a dependency that calls back into this method
		// returns instead of recursing.
		preInit = true;
		// Each dependency guards itself the same way, so a grammar reached along two paths runs
		// once.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.extension.doc.core.doclang.Init.initAllStatics();
		silver.compiler.extension.doc.driver.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	// The order matters: occurs names are written before the dependencies initialize, and
	// equations are installed only after every dependency's init has run.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Writes names and allocates local tables in classes of this and other grammars. The slot
		// indices are already fixed, because they are static final fields computed when this class
		// loaded.
		Init.setupInheritedAttributes();
		// Each listed grammar's init is guarded by its own flag, like this one.
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.extension.doc.core.doclang.Init.init();
		silver.compiler.extension.doc.driver.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		// Runs last, so the dependency grammars have already installed their own equations. The
		// null checks inside keep any collection object a slot already holds.
		Init.initProductionAttributeDefinitions();
	}

	// Runs the dependencies' postInit before registering this grammar's occurrences.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		// Same fixed dependency order as the other two phases.
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.extension.doc.core.doclang.Init.postInit();
		silver.compiler.extension.doc.driver.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Each call records that the attribute, by full name, occurs on the nonterminal at the
		// given slot. The set matches the non-local names written by setupInheritedAttributes, one
		// call per name.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:extension:doc:core:documentedNamed", Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:extension:doc:core:undocumentedNamed", Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
		// docs occurs on Root, AGDcls and AGDcl, each with its own slot taken from that
		// nonterminal's counter.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:extension:doc:core:docs", Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:extension:doc:core:docs", Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
		// AGDcl gets two inherited attributes, downDocConfig and docEnv, and four synthesized
		// ones: upDocConfig, docErrors, docs and docUnparse.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:downDocConfig", Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:upDocConfig", Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docErrors", Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docs", Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocConfigSetting", "silver:compiler:extension:doc:core:fileScope", Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:body", Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:loc", Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem);
		// doEmit's name is in the doclang grammar, but its slot on CommentItem comes from this
		// grammar's counter.
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:doclang:doEmit", Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:stub", Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:docNames", Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:undocNames", Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docUnparse", Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocDclInfo", "silver:compiler:extension:doc:core:scopedName", Init.silver_compiler_extension_doc_core_scopedName__ON__silver_compiler_extension_doc_core_DocDclInfo);
		// InstanceBodyItem and ClassBodyItem get the same eight attributes. Three are inherited
		// (downDocConfig, docEnv and scopeName) and five are synthesized.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:downDocConfig", Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:upDocConfig", Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docErrors", Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docs", Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:scopeName", Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docForName", Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docUnparse", Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:downDocConfig", Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:upDocConfig", Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docErrors", Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docs", Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:scopeName", Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docForName", Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docUnparse", Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem);
		// The bodies only carry the three settings down and docs up.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:extension:doc:core:downDocConfig", Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:extension:doc:core:scopeName", Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:extension:doc:core:docs", Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:extension:doc:core:downDocConfig", Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:extension:doc:core:scopeName", Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:extension:doc:core:docs", Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody);
	}

	// Writes each attribute's full name into occurs_syn or occurs_inh at its slot, and each
	// local's name into its production's occurs_local. A local sized as a DclComment also gets
	// inherited and translation tables, sized from NDclComment's counts. Several arrays written
	// here belong to classes of other grammars, so they must already be long enough to include
	// these slots.
	private static void setupInheritedAttributes() {
		// documentedNamed and undocumentedNamed occur on Grammar as synthesized attributes.
		silver.compiler.definition.core.NGrammar.occurs_syn[Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:extension:doc:core:documentedNamed";
		silver.compiler.definition.core.NGrammar.occurs_syn[Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:extension:doc:core:undocumentedNamed";
		silver.compiler.definition.core.NRoot.occurs_syn[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.definition.core.NAGDcls.occurs_syn[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:extension:doc:core:docs";
		// The local parsed of standaloneCommentAGDcl is given inherited-attribute and
		// translation-attribute rows sized by DclComment, as a child of that type would be.
		PstandaloneCommentAGDcl.localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PstandaloneCommentAGDcl.localTransInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs][];
		PstandaloneCommentAGDcl.localTransDecSites[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs];
		// The name kept for this local slot in the production's occurs_local.
		PstandaloneCommentAGDcl.occurs_local[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = "silver:compiler:extension:doc:core:standaloneCommentAGDcl:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:98:4:parsed";
		// AGDcl receives downDocConfig and docEnv from above, and passes upDocConfig, docErrors
		// and docs up.
		silver.compiler.definition.core.NAGDcl.occurs_inh[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NAGDcl.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:upDocConfig";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docErrors";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docs";
		// fileScope on this grammar's own DocConfigSetting.
		NDocConfigSetting.occurs_syn[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = "silver:compiler:extension:doc:core:fileScope";
		// CommentItem's six synthesized attributes, written in the order of their slots.
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:body";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:loc";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:doclang:doEmit";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:stub";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:docNames";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:undocNames";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docUnparse";
		// scopedName on DocDclInfo.
		NDocDclInfo.occurs_syn[Init.silver_compiler_extension_doc_core_scopedName__ON__silver_compiler_extension_doc_core_DocDclInfo] = "silver:compiler:extension:doc:core:scopedName";
		// documentedInstanceBodyItem has three locals. Only parsed gets tables here, while
		// realDclDocs and isDoubleComment get just a name.
		PdocumentedInstanceBodyItem.localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PdocumentedInstanceBodyItem.localTransInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs][];
		PdocumentedInstanceBodyItem.localTransDecSites[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs];
		PdocumentedInstanceBodyItem.occurs_local[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:documentedInstanceBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:142:2:parsed";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:upDocConfig";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docErrors";
		// No inherited or translation tables are allocated for realDclDocs.
		PdocumentedInstanceBodyItem.occurs_local[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:documentedInstanceBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:154:2:realDclDocs";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docs";
		PdocumentedInstanceBodyItem.occurs_local[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:documentedInstanceBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:155:2:isDoubleComment";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:scopeName";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docForName";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docUnparse";
		// documentedClassBodyItem follows the same layout: parsed gets tables, and realDclDocs and
		// isDoubleComment get only names.
		PdocumentedClassBodyItem.localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PdocumentedClassBodyItem.localTransInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs][];
		PdocumentedClassBodyItem.localTransDecSites[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs];
		PdocumentedClassBodyItem.occurs_local[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:documentedClassBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:65:2:parsed";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:upDocConfig";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docErrors";
		PdocumentedClassBodyItem.occurs_local[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:documentedClassBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:77:2:realDclDocs";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docs";
		PdocumentedClassBodyItem.occurs_local[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:documentedClassBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:78:2:isDoubleComment";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:scopeName";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docForName";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docUnparse";
		// ClassBody and InstanceBody name only the three inherited settings and docs; docForName
		// and docUnparse are not named on them.
		silver.compiler.definition.core.NClassBody.occurs_inh[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NClassBody.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NClassBody.occurs_inh[Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:extension:doc:core:scopeName";
		silver.compiler.definition.core.NClassBody.occurs_syn[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.definition.core.NInstanceBody.occurs_inh[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NInstanceBody.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NInstanceBody.occurs_inh[Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:extension:doc:core:scopeName";
		silver.compiler.definition.core.NInstanceBody.occurs_syn[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:extension:doc:core:docs";
		// parseComment's local comment, defined at the start of
		// initProductionAttributeDefinitions, is also sized as a DclComment.
		PparseComment.localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PparseComment.localTransInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs][];
		PparseComment.localTransDecSites[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs];
		PparseComment.occurs_local[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = "silver:compiler:extension:doc:core:parseComment:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:21:4:comment";
	}

	// Installs equations into the static tables of productions from this and other grammars. Each
	// collection-attribute slot gets a new CAdocs only while it is still null and is then given a
	// base or a piece, so a slot set up earlier keeps its object.
	private static void initProductionAttributeDefinitions() {
		// local comment :: DclComment = the parse of the comment's text, or errorDclComment(text, error) for a text that does not parse.
		PparseComment.localAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The body child is a terminal, so it is read as it is, with no decoration.
			final TDocComment_t body = (TDocComment_t) context.childAsIs(PparseComment.i_body);
			// The terminal's location is decorated with no inherited attributes, only to read its
			// filename.
			final Object fileName = body.location.decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
			// Parses the whole comment lexeme with the doc parser, passing the filename along.
			final silver.core.NParseResult result = silver.compiler.sourceparser.PdocParser.invoke(new common.OriginContext(context.getNode(), null), body.lexeme, fileName);
			// On success, child 0 of the result is the parsed comment.
			if (result instanceof silver.core.PparseSucceeded) return result.getChild(0);
			// Any other result becomes an errorDclComment holding the lexeme, the result's child 0
			// and the terminal's location.
			return new silver.compiler.extension.doc.core.doclang.PerrorDclComment(false, body.lexeme, result.getChild(0), body.location);
		}};
		// The documentation items of a file are those of its declarations, in order; a grammar's
		// documented and undocumented names are those of the items of all of its files.
		if (silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] == null) silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
		((common.CollectionAttribute)silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// h's docs followed by t's, joined by the append member of a Semigroup instance
			// object. Both lists are passed lazily.
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsAGDcls.i_h, Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsAGDcls.i_t, Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls)}, null);
		}});
		if (silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] == null) silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
		((common.CollectionAttribute)silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// An empty declaration list documents nothing.
			return common.ConsCell.nil;
		}});
		if (silver.compiler.definition.core.Proot.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root] == null) silver.compiler.definition.core.Proot.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
		((common.CollectionAttribute)silver.compiler.definition.core.Proot.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// A file's docs are those of its declaration list.
			return context.childDecorated(silver.compiler.definition.core.Proot.i_ags).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
		}});
		// For a grammar of files A and B, where A's items list the docNames f and B's list g and
		// h, this gives f, g, h. The head file's names come first, then the tail's
		// documentedNamed.
		silver.compiler.definition.core.PconsGrammar.synthesizedAttributes[Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// commentItemNames forces and decorates every item at once, so it is wrapped in a
				// thunk that runs only when that part of the list is forced.
				return commentItemNames(context, context.childDecorated(silver.compiler.definition.core.PconsGrammar.i_h).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root), Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem);
			}}), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsGrammar.i_t, Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar)}, null);
		}};
		// A grammar with no files names nothing.
		silver.compiler.definition.core.PnilGrammar.synthesizedAttributes[Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}};
		// Same shape as documentedNamed, but reads undocNames instead of docNames.
		silver.compiler.definition.core.PconsGrammar.synthesizedAttributes[Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return commentItemNames(context, context.childDecorated(silver.compiler.definition.core.PconsGrammar.i_h).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root), Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem);
			}}), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsGrammar.i_t, Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar)}, null);
		}};
		silver.compiler.definition.core.PnilGrammar.synthesizedAttributes[Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}};
		// Documentation of the declarations written without a doc comment. A declaration that
		// introduces a name documents it as an undocumented stub (replaced by the real entry where a
		// comment is attached); the others contribute no documentation. docUnparse is the heading of
		// the declaration's entry.
		final common.Lazy noDocItems = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// One shared instance serves as the docs base of every production below that
			// contributes nothing; it reads nothing from the context.
			return common.ConsCell.nil;
		}};
		if (silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Two declarations joined by appendAGDcl document h's items, then t's.
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PappendAGDcl.i_h, Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PappendAGDcl.i_t, Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl)}, null);
		}});
		// A joined pair has no heading of its own.
		silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		// Both halves get the parent's downDocConfig unchanged.
		silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_h][Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
		}};
		silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_t][Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
		}};
		// docEnv is passed unchanged to both halves in the same way.
		silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_h][Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
		}};
		silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_t][Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
		}};
		// The productions from here through aspectDefaultProduction follow one pattern: the shared
		// empty list as docs base and an empty heading.
		if (silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		if (silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		if (silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		if (silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		if (silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		if (silver.compiler.definition.core.PerrorAttributionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PerrorAttributionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PerrorAttributionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.definition.core.PerrorAttributionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		// instanceDcl's base is empty, but a piece added further down brings in the docs of its
		// body.
		if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		// Flow type declarations, in both forms, document nothing and have no heading.
		if (silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		if (silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		// Convenience aspects and default-production aspects likewise document nothing.
		if (silver.compiler.extension.convenienceaspects.PconvenienceAspects_c.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.extension.convenienceaspects.PconvenienceAspects_c.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.extension.convenienceaspects.PconvenienceAspects_c.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.extension.convenienceaspects.PconvenienceAspects_c.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		if (silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(noDocItems);
		silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		}};
		// Declarations that introduce a name document it with a one-item list built by
		// mkUndocumentedItem from that name and this context.
		if (silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The thunk delays the mkUndocumentedItem call until the list's element is read.
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PproductionDcl.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Every heading is wrapped in backquote characters. With name foo and a signature that
			// unparses to top::Expr ::= e::Expr, this gives abstract production foo top::Expr ::=
			// e::Expr, in backquotes.
			return new common.StringCatter("`abstract production " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PproductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + " " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PproductionDcl.i_ns).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature)).toString() + "`");
		}};
		// Functions get the same one-item base, named by child id.
		if (silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PfunctionDcl.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Only the name is shown: a function foo gets the heading function foo, in backquotes.
			return new common.StringCatter("`function " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PfunctionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + "`");
		}};
		// Attribute declarations take their name from child a, not id.
		if (silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PattributeDclInh.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// tl's text follows the name with no space added. With name env, an empty tl unparse
			// and te unparsing to Env, this gives inherited attribute env :: Env, in backquotes.
			return new common.StringCatter("`inherited attribute " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PattributeDclInh.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PattributeDclInh.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PattributeDclInh.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PattributeDclSyn.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Same shape as the inherited heading, with the words synthesized attribute.
			return new common.StringCatter("`synthesized attribute " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PattributeDclSyn.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PattributeDclSyn.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PattributeDclSyn.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.definition.core.PattributeDclTrans.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PattributeDclTrans.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PattributeDclTrans.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PattributeDclTrans.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PattributeDclTrans.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Same shape again, with the words translation attribute.
			return new common.StringCatter("`translation attribute " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PattributeDclTrans.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PattributeDclTrans.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PattributeDclTrans.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.modification.collection.PcollectionAttributeDclInh.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// A collection attribute gets the same heading as a plain inherited one, with nothing
			// marking it as a collection.
			return new common.StringCatter("`inherited attribute " + ((common.StringCatter)context.childDecorated(silver.compiler.modification.collection.PcollectionAttributeDclInh.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + ((common.StringCatter)context.childDecorated(silver.compiler.modification.collection.PcollectionAttributeDclInh.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.modification.collection.PcollectionAttributeDclInh.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.modification.collection.PcollectionAttributeDclSyn.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Likewise the plain synthesized-attribute heading.
			return new common.StringCatter("`synthesized attribute " + ((common.StringCatter)context.childDecorated(silver.compiler.modification.collection.PcollectionAttributeDclSyn.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + ((common.StringCatter)context.childDecorated(silver.compiler.modification.collection.PcollectionAttributeDclSyn.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.modification.collection.PcollectionAttributeDclSyn.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PglobalValueDclConcrete.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For a global x of type Integer this gives global x :: Integer, in backquotes.
			return new common.StringCatter("`global " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PglobalValueDclConcrete.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PglobalValueDclConcrete.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The class name is read through the QNameType name attribute rather than the Name
				// one used above.
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PtypeClassDcl.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For class Eq with variable a this gives class Eq a, in backquotes.
			return new common.StringCatter("`class " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)).toString() + " " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_var).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.modification.copper.PparserDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.modification.copper.PparserDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.modification.copper.PparserDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The parser's name comes from child n.
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.modification.copper.PparserDcl.i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.modification.copper.PparserDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For parser p whose type child st unparses to Root, this gives parser p :: Root, in
			// backquotes.
			return new common.StringCatter("`parser " + ((common.StringCatter)context.childDecorated(silver.compiler.modification.copper.PparserDcl.i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.modification.copper.PparserDcl.i_st).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.extension.autoattr.convenience.PfunctorAttributeDclMultiple.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.extension.autoattr.convenience.PfunctorAttributeDclMultiple.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.extension.autoattr.convenience.PfunctorAttributeDclMultiple.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PmkUndocumentedItem.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.extension.autoattr.convenience.PfunctorAttributeDclMultiple.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context);
			}}), common.ConsCell.nil);
		}});
		silver.compiler.extension.autoattr.convenience.PfunctorAttributeDclMultiple.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Only the attribute name is shown: functor attribute f, in backquotes.
			return new common.StringCatter("`functor attribute " + ((common.StringCatter)context.childDecorated(silver.compiler.extension.autoattr.convenience.PfunctorAttributeDclMultiple.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + "`");
		}};
		// For class and instance members, docForName is the member's bare name. Their docs are one
		// undocumented item named scopeName, a dot, then docForName.
		silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.definition.core.PconstraintClassBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		}};
		silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// With name eq, constraints unparsing to C and type to T, this gives eq :: C => T, in
			// backquotes.
			return new common.StringCatter("`" + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PconstraintClassBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PconstraintClassBodyItem.i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList)).toString() + " => " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PconstraintClassBodyItem.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] == null) silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
		((common.CollectionAttribute)silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Built directly as an undocumentedItem with isUniqueInvocation false. It gets the
			// scoped name, this member's own docUnparse and inherited grammarName (both lazy), and
			// the location of the term that was decorated.
			return new common.ConsCell(new PundocumentedItem(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// Reads docForName back through this same context, so the item's name follows the
				// docForName equation above. With scopeName Eq and docForName eq, the result is
				// Eq.eq.
				return new common.StringCatter(context.inherited(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem).toString() + "." + context.synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem).toString());
			}}), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}})), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PdefaultClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.definition.core.PdefaultClassBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		}};
		silver.compiler.definition.core.PdefaultClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For name eq and type T this gives eq :: T, in backquotes, with no constraint part.
			return new common.StringCatter("`" + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PdefaultClassBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PdefaultClassBodyItem.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.definition.core.PdefaultClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] == null) silver.compiler.definition.core.PdefaultClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
		((common.CollectionAttribute)silver.compiler.definition.core.PdefaultClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Same undocumented-item shape as for constrained members.
			return new common.ConsCell(new PundocumentedItem(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new common.StringCatter(context.inherited(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem).toString() + "." + context.synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem).toString());
			}}), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}})), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.definition.core.PdefaultConstraintClassBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		}};
		silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Same heading shape as a constrained member: eq :: C => T, in backquotes.
			return new common.StringCatter("`" + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PdefaultConstraintClassBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString() + " :: " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PdefaultConstraintClassBodyItem.i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList)).toString() + " => " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PdefaultConstraintClassBodyItem.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + "`");
		}};
		if (silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] == null) silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
		((common.CollectionAttribute)silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Same item shape again.
			return new common.ConsCell(new PundocumentedItem(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new common.StringCatter(context.inherited(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem).toString() + "." + context.synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem).toString());
			}}), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}})), common.ConsCell.nil);
		}});
		silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Instance members take their name from a QName.
			return context.childDecorated(silver.compiler.definition.core.PinstanceBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
		}};
		silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The heading is just the name in backquotes.
			return new common.StringCatter("`" + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PinstanceBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)).toString() + "`");
		}};
		if (silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] == null) silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
		((common.CollectionAttribute)silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new PundocumentedItem(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// For an instance scoped as Eq Integer, a member eq is named Eq Integer.eq.
				return new common.StringCatter(context.inherited(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem).toString() + "." + context.synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem).toString());
			}}), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}})), common.ConsCell.nil);
		}});
		// Class and instance bodies. A declaration gives its body the documentation settings and
		// environment it was given, and the name its members are documented under: the class's
		// name, or the instance's class and type as written (as in "Eq Integer"); a body gives them
		// to its first member and to the rest. The documentation of a declaration is followed by
		// that of its members, in order.
		final int[][] classBodyToItem = {
				{Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody, Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem},
				{Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody, Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem},
				{Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody, Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem} };
		// slots[0] is the attribute's index on the body and slots[1] its index on the member. The
		// head is a member, so its row is indexed by the member slot. The tail is itself a body,
		// so it takes the body slot. Both are given inheritedSame of the body's own slot.
		for (final int[] slots : classBodyToItem) {
			silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_h][slots[1]] = silver.compiler.definition.core.Init.inheritedSame(slots[0]);
			silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_t][slots[0]] = silver.compiler.definition.core.Init.inheritedSame(slots[0]);
		}
		// The same three settings, paired by their instance-body and instance-member slots.
		final int[][] instanceBodyToItem = {
				{Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody, Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem},
				{Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody, Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem},
				{Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody, Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem} };
		// Same wiring as for class bodies.
		for (final int[] slots : instanceBodyToItem) {
			silver.compiler.definition.core.PconsInstanceBody.childInheritedAttributes[silver.compiler.definition.core.PconsInstanceBody.i_h][slots[1]] = silver.compiler.definition.core.Init.inheritedSame(slots[0]);
			silver.compiler.definition.core.PconsInstanceBody.childInheritedAttributes[silver.compiler.definition.core.PconsInstanceBody.i_t][slots[0]] = silver.compiler.definition.core.Init.inheritedSame(slots[0]);
		}
		// The class body takes its settings from the class declaration's AGDcl slots.
		silver.compiler.definition.core.PtypeClassDcl.childInheritedAttributes[silver.compiler.definition.core.PtypeClassDcl.i_body][Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
		silver.compiler.definition.core.PtypeClassDcl.childInheritedAttributes[silver.compiler.definition.core.PtypeClassDcl.i_body][Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
		// A class body's scope name is the class name alone, so members of Eq become Eq.eq and so
		// on.
		silver.compiler.definition.core.PtypeClassDcl.childInheritedAttributes[silver.compiler.definition.core.PtypeClassDcl.i_body][Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType);
		}};
		silver.compiler.definition.core.PinstanceDcl.childInheritedAttributes[silver.compiler.definition.core.PinstanceDcl.i_body][Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
		silver.compiler.definition.core.PinstanceDcl.childInheritedAttributes[silver.compiler.definition.core.PinstanceDcl.i_body][Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody] = silver.compiler.definition.core.Init.inheritedSame(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
		silver.compiler.definition.core.PinstanceDcl.childInheritedAttributes[silver.compiler.definition.core.PinstanceDcl.i_body][Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The instance's class name and its type's unparse, joined by one space: Eq and
			// Integer give Eq Integer.
			return new common.StringCatter(((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PinstanceDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)).toString() + " " + ((common.StringCatter)context.childDecorated(silver.compiler.definition.core.PinstanceDcl.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString());
		}};
		if (silver.compiler.definition.core.PconsClassBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] == null) silver.compiler.definition.core.PconsClassBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody);
		((common.CollectionAttribute)silver.compiler.definition.core.PconsClassBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// A member's docs, followed by the rest of the body's, in source order.
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsClassBody.i_h, Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsClassBody.i_t, Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody)}, null);
		}});
		// An empty class body contributes nothing.
		if (silver.compiler.definition.core.PnilClassBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] == null) silver.compiler.definition.core.PnilClassBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody);
		((common.CollectionAttribute)silver.compiler.definition.core.PnilClassBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody]).setBase(noDocItems);
		if (silver.compiler.definition.core.PconsInstanceBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody] == null) silver.compiler.definition.core.PconsInstanceBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody);
		((common.CollectionAttribute)silver.compiler.definition.core.PconsInstanceBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Same member-then-rest order for instance bodies.
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsInstanceBody.i_h, Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsInstanceBody.i_t, Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody)}, null);
		}});
		if (silver.compiler.definition.core.PnilInstanceBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody] == null) silver.compiler.definition.core.PnilInstanceBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody);
		((common.CollectionAttribute)silver.compiler.definition.core.PnilInstanceBody.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody]).setBase(noDocItems);
		// This slot already holds the CAdocs created earlier in this method, with the class's own
		// undocumented item as its base. The body's docs are added as a piece, so the object must
		// not be replaced here.
		if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_body).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody);
		}});
		// Same for instances, whose base was set to the empty list.
		if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.definition.core.PinstanceDcl.i_body).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody);
		}});
		// Registration comes after all the equations above are installed.
		common.RTTIManager.registerTerminal(TAtSign_t.terminalton);
		common.RTTIManager.registerTerminal(TDocComment_t.terminalton);
		common.RTTIManager.registerNonterminal(NCommentItem.nonterminalton);
		common.RTTIManager.registerNonterminal(NDocConfigSetting.nonterminalton);
		common.RTTIManager.registerNonterminal(NDocDclInfo.nonterminalton);
		// Each production of this grammar gets its own equations just before it is registered.
		PdclCommentItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdclCommentItem.prodleton);
		PdocDclInfo.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdocDclInfo.prodleton);
		PdocumentedClassBodyItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdocumentedClassBodyItem.prodleton);
		PdocumentedInstanceBodyItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdocumentedInstanceBodyItem.prodleton);
		PgrammarNoDocsConfig.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PgrammarNoDocsConfig.prodleton);
		PgrammarTitleConfig.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PgrammarTitleConfig.prodleton);
		PgrammarWeightConfig.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PgrammarWeightConfig.prodleton);
		PsplitConfig.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsplitConfig.prodleton);
		PstandaloneCommentAGDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstandaloneCommentAGDcl.prodleton);
		PstandaloneDclCommentItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstandaloneDclCommentItem.prodleton);
		PtitleConfig.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtitleConfig.prodleton);
		PtocConfig.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtocConfig.prodleton);
		PundocumentedItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PundocumentedItem.prodleton);
		PweightConfig.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PweightConfig.prodleton);
	}


	/**
	 * The names listed by one attribute (docNames or undocNames) of each of the given comment
	 * items, in order.
	 */
	private static common.ConsCell commentItemNames(final common.DecoratedNode context, final Object items, final int attribute) {
		// Forces the item list and decorates each item with context as parent and no inherited
		// attributes. It then adds every name from the chosen attribute's list. Everything is
		// forced at once, and an empty item list gives an empty list. For items whose lists are x
		// and y, z, the result is x, y, z.
		final java.util.List<Object> names = new java.util.ArrayList<>();
		// Each element may still be lazy, so it is demanded before the cast.
		for (final Object item : (common.ConsCell) common.Util.demand(items)) {
			// Decorated here, rather than read as a decorated child, so the item has no inherited
			// attributes.
			final common.DecoratedNode d = ((NCommentItem) common.Util.demand(item)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null);
			// attribute is the slot of docNames or undocNames on CommentItem, and its value is
			// forced as a cons list.
			for (final Object name : (common.ConsCell) common.Util.demand(d.synthesized(attribute))) {
				names.add(name);
			}
		}
		// Copies the collected names into a cons list, keeping their order.
		return common.ConsCell.fromList(names);
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_local__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_grammarNoDocsConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getFileTitle = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getFreeTypeNames = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_weightConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_undocumentedItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_dclCommentItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_standaloneDclCommentItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_titleConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_tocConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_lastPart = 0;
	// Counters for this grammar's own nonterminals. Attributes on definition.core nonterminals
	// take their slots from that grammar's counters instead.
	public static int count_inh__ON__DocDclInfo = 0;
	public static int count_syn__ON__DocDclInfo = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getGrammarTitle = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_splitConfig = 0;
	public static int count_inh__ON__CommentItem = 0;
	// This class adds six: body, loc, doEmit, stub, docNames and undocNames.
	public static int count_syn__ON__CommentItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_grammarWeightConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_mkUndocumentedItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_docDclInfo = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_grammarTitleConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_sanitizeAnchor = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getFirstAGDcl = 0;
	// This class adds three: parsed, realDclDocs and isDoubleComment.
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_silverToMdFilename = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getToc = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getFileWeight = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_makeStub = 0;
	public static int count_inh__ON__DocConfigSetting = 0;
	public static int count_syn__ON__DocConfigSetting = 0;
	// This class adds three for documentedClassBodyItem's locals.
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doesExcludeFile = 0;
	// This class adds one: the local comment.
	public static int count_local__ON__silver_compiler_extension_doc_core_parseComment = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
	public static final int silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
	public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl = count_local__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl++;
	// AGDcl's inherited and synthesized counters are separate, so downDocConfig and upDocConfig
	// may get the same number without clashing.
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting = count_syn__ON__DocConfigSetting++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	// doEmit takes a CommentItem slot from this grammar's counter, even though its name is in the
	// doclang grammar.
	public static final int silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	// docUnparse takes the next AGDcl synthesized slot after docs.
	public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_scopedName__ON__silver_compiler_extension_doc_core_DocDclInfo = count_syn__ON__DocDclInfo++;
	// Locals of one production count apart from attributes. parsed, realDclDocs and
	// isDoubleComment take consecutive slots in the order of these declarations.
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody = silver.compiler.definition.core.Init.count_inh__ON__ClassBody++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody = silver.compiler.definition.core.Init.count_inh__ON__ClassBody++;
	public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody = silver.compiler.definition.core.Init.count_inh__ON__ClassBody++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody = silver.compiler.definition.core.Init.count_syn__ON__ClassBody++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody = silver.compiler.definition.core.Init.count_inh__ON__InstanceBody++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody = silver.compiler.definition.core.Init.count_inh__ON__InstanceBody++;
	public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody = silver.compiler.definition.core.Init.count_inh__ON__InstanceBody++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBody = silver.compiler.definition.core.Init.count_syn__ON__InstanceBody++;
	// The only local of parseComment. The comment equation at the top of
	// initProductionAttributeDefinitions is stored under this slot.
	public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment = count_local__ON__silver_compiler_extension_doc_core_parseComment++;

	static final common.DecoratedNode context = common.TopNode.singleton;
}
