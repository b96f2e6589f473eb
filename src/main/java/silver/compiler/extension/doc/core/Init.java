package silver.compiler.extension.doc.core;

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
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.extension.doc.core.doclang.Init.initAllStatics();
		silver.compiler.extension.doc.driver.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.extension.doc.core.doclang.Init.init();
		silver.compiler.extension.doc.driver.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.extension.doc.core.doclang.Init.postInit();
		silver.compiler.extension.doc.driver.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:extension:doc:core:documentedNamed", Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:extension:doc:core:undocumentedNamed", Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:downDocConfig", Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:upDocConfig", Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docErrors", Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docs", Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocConfigSetting", "silver:compiler:extension:doc:core:fileScope", Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:body", Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:loc", Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:doclang:doEmit", Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:stub", Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:docNames", Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:undocNames", Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docUnparse", Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocDclInfo", "silver:compiler:extension:doc:core:scopedName", Init.silver_compiler_extension_doc_core_scopedName__ON__silver_compiler_extension_doc_core_DocDclInfo);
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
	}

	private static void setupInheritedAttributes() {
		silver.compiler.definition.core.NGrammar.occurs_syn[Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:extension:doc:core:documentedNamed";
		silver.compiler.definition.core.NGrammar.occurs_syn[Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:extension:doc:core:undocumentedNamed";
		PstandaloneCommentAGDcl.localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PstandaloneCommentAGDcl.localTransInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs][];
		PstandaloneCommentAGDcl.localTransDecSites[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs];
		PstandaloneCommentAGDcl.occurs_local[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = "silver:compiler:extension:doc:core:standaloneCommentAGDcl:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:98:4:parsed";
		silver.compiler.definition.core.NAGDcl.occurs_inh[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NAGDcl.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:upDocConfig";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docErrors";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docs";
		NDocConfigSetting.occurs_syn[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = "silver:compiler:extension:doc:core:fileScope";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:body";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:loc";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:doclang:doEmit";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:stub";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:docNames";
		NCommentItem.occurs_syn[Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:undocNames";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docUnparse";
		NDocDclInfo.occurs_syn[Init.silver_compiler_extension_doc_core_scopedName__ON__silver_compiler_extension_doc_core_DocDclInfo] = "silver:compiler:extension:doc:core:scopedName";
		PdocumentedInstanceBodyItem.localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PdocumentedInstanceBodyItem.localTransInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs][];
		PdocumentedInstanceBodyItem.localTransDecSites[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs];
		PdocumentedInstanceBodyItem.occurs_local[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:documentedInstanceBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:142:2:parsed";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:upDocConfig";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docErrors";
		PdocumentedInstanceBodyItem.occurs_local[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:documentedInstanceBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:154:2:realDclDocs";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docs";
		PdocumentedInstanceBodyItem.occurs_local[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:documentedInstanceBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:155:2:isDoubleComment";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:scopeName";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docForName";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docUnparse";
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
		PparseComment.localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PparseComment.localTransInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs][];
		PparseComment.localTransDecSites[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_syn_attrs];
		PparseComment.occurs_local[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = "silver:compiler:extension:doc:core:parseComment:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:21:4:comment";
	}

	private static void initProductionAttributeDefinitions() {
		common.RTTIManager.registerTerminal(TAtSign_t.terminalton);
		common.RTTIManager.registerTerminal(TDocComment_t.terminalton);
		common.RTTIManager.registerNonterminal(NCommentItem.nonterminalton);
		common.RTTIManager.registerNonterminal(NDocConfigSetting.nonterminalton);
		common.RTTIManager.registerNonterminal(NDocDclInfo.nonterminalton);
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
	public static int count_inh__ON__DocDclInfo = 0;
	public static int count_syn__ON__DocDclInfo = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getGrammarTitle = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_splitConfig = 0;
	public static int count_inh__ON__CommentItem = 0;
	public static int count_syn__ON__CommentItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_grammarWeightConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_mkUndocumentedItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_docDclInfo = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_grammarTitleConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_sanitizeAnchor = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getFirstAGDcl = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_silverToMdFilename = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getToc = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getFileWeight = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_makeStub = 0;
	public static int count_inh__ON__DocConfigSetting = 0;
	public static int count_syn__ON__DocConfigSetting = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doesExcludeFile = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_parseComment = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
	public static final int silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
	public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl = count_local__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting = count_syn__ON__DocConfigSetting++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_scopedName__ON__silver_compiler_extension_doc_core_DocDclInfo = count_syn__ON__DocDclInfo++;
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
	public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment = count_local__ON__silver_compiler_extension_doc_core_parseComment++;

	static final common.DecoratedNode context = common.TopNode.singleton;
}
