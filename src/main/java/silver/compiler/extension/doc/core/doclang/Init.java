/*
 * Sets up the runtime tables of the documentation-comment grammar in three guarded phases.
 * initAllStatics and postInit each run the phase of the grammars this one depends on before their
 * own work, while init first fills name tables through setupInheritedAttributes, then runs the
 * dependencies' init, then installs attribute equations and registers terminals, nonterminals and
 * productions. The counters and index constants at the bottom give each attribute declared here a
 * slot number on its nonterminal and each local a slot in its production; the name tables,
 * equation arrays and the occurs registrations in postInit are all indexed by those numbers. A
 * lazily built empty comment is kept as a shared global.
 */
package silver.compiler.extension.doc.core.doclang;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Set on entry to initAllStatics, before any dependency is called, so a chain of grammar
	// initializers that leads back here returns at once instead of looping.
	private static boolean preInit = false;
	// Guards init the same way; it becomes true before setupInheritedAttributes runs, so a
	// re-entry during that phase does nothing.
	private static boolean init = false;
	// Guards postInit; once true, every later call returns without registering the occurs entries
	// a second time.
	private static boolean postInit = false;

	// Pulls in the static setup of the core documentation grammar, the core library, langutil and
	// the treemap utility, in that order.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		// The flag must be set before the dependency calls below; if it were set afterwards, a
		// dependency that calls back into this grammar would start the same chain again.
		preInit = true;
		silver.compiler.extension.doc.core.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		initAllStatics();
	}

	// Unlike the other two phases, this one does part of its work before the dependencies run and
	// part after.
	public static void init() {
		if (init) {
			return;
		}
		// Setting the flag first means any call that reaches init again while this method is
		// running returns immediately with the phase half done.
		init = true;
		// Writes only the name strings for attribute and local slots; it needs the index
		// constants, which exist once the class is loaded, but no equations or dependency state.
		Init.setupInheritedAttributes();
		silver.compiler.extension.doc.core.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treemap.Init.init();
		init();
		// Runs after the dependency grammars have finished init, so the production classes and
		// collection attributes it touches are set up on top of their work.
		Init.initProductionAttributeDefinitions();
	}

	// Registers which attributes occur on which nonterminals, after the dependency grammars have
	// made their own registrations.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		// Dependencies register first; this grammar's entries follow only after all four have
		// returned.
		silver.compiler.extension.doc.core.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treemap.Init.postInit();
		postInit();
		// Each call gives a nonterminal name, an attribute name and the slot index for that pair;
		// docEnv on DclCommentBlocks is slot 0 here, while on DclComment the same attribute is
		// slot 3, so the index must always be the constant for that exact pair.
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentLines", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
		// The offsetLocation entries use the slot right after docEnv on each intermediate
		// nonterminal, which is 1 on DclCommentBlocks, DclCommentStrictBlocks, DclCommentBlock,
		// DclCommentLines and DclCommentParts.
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:offsetLocation", Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:doclang:offsetLocation", Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:offsetLocation", Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentLines", "silver:compiler:extension:doc:core:doclang:offsetLocation", Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:doclang:offsetLocation", Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
		// DclComment gets ten entries: six inherited attributes at slots 0 through 5 and four
		// synthesized ones at slots 0 through 3, each numbered by its own counter.
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:paramNames", Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:isForWhat", Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:downDocConfig", Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:offsetLocation", Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:indentBy", Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:upDocConfig", Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		// errors is declared in langutil, but its slot on DclComment comes from this grammar's
		// counter, so it is slot 1 among DclComment's synthesized attributes.
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:body", Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:doEmit", Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		// body occurs on several nonterminals here and each pair has its own slot; on
		// DclCommentParts, DclCommentPart, DclCommentLines and DclCommentBlock it is slot 0, and
		// on DclComment it is slot 2.
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:body", Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:body", Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:otherBlocks", Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:paramBlocks", Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:configArgs", Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		// ConfigValue carries three synthesized attributes, asBool at slot 0, asString at slot 1
		// and asInteger at slot 2, registered here and at the last two calls of this method.
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asBool", Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentLines", "silver:compiler:extension:doc:core:body", Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:doclang:otherBlocks", Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:doclang:paramBlocks", Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:doclang:configArgs", Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:body", Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:otherBlocks", Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:paramBlocks", Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:configArgs", Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		// DclCommentPart numbers inherited and synthesized attributes separately, so docEnv and
		// errors both sit at slot 0 and slot 1 respectively in different tables, and
		// offsetLocation is inherited slot 1.
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:docEnv", Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:doclang:offsetLocation", Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asString", Init.silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
		common.RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asInteger", Init.silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
	}

	// Fills the per-nonterminal occurs_inh and occurs_syn tables and the per-production
	// occurs_local tables with printable attribute names, each stored at the slot number its index
	// constant holds.
	private static void setupInheritedAttributes() {
		// Inherited attribute names go in occurs_inh and synthesized ones in occurs_syn; putting a
		// name in the wrong table would label a slot that belongs to another attribute.
		NDclCommentBlocks.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:docEnv";
		NDclCommentStrictBlocks.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:docEnv";
		NDclCommentBlock.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:docEnv";
		NDclCommentLines.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = "silver:compiler:extension:doc:core:docEnv";
		NDclCommentParts.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:compiler:extension:doc:core:docEnv";
		NDclCommentBlocks.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclCommentStrictBlocks.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclCommentBlock.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclCommentLines.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclCommentParts.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		// The six inherited attributes of DclComment fill slots 0 to 5 of its occurs_inh table in
		// declaration order: paramNames, isForWhat, downDocConfig, docEnv, offsetLocation,
		// indentBy.
		NDclComment.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:paramNames";
		NDclComment.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:isForWhat";
		NDclComment.occurs_inh[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:downDocConfig";
		NDclComment.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:docEnv";
		NDclComment.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclComment.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:indentBy";
		// The four synthesized attributes of DclComment fill slots 0 to 3: upDocConfig, errors,
		// body, doEmit.
		NDclComment.occurs_syn[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:upDocConfig";
		NDclComment.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:langutil:errors";
		NDclComment.occurs_syn[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:body";
		NDclComment.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:doEmit";
		NDclCommentParts.occurs_syn[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:compiler:extension:doc:core:body";
		NDclCommentPart.occurs_syn[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:body";
		// Local names record the production, the source file and the position where the local was
		// declared, so two locals with the same short name in different places get distinct names.
		PnormalDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_82_4_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:82:4:warningBlocks";
		// otherBlocks is slot 0 on DclCommentBlocks; its name is placed between normalDclComment
		// locals because the statements follow declaration order, not grouping by table.
		NDclCommentBlocks.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:otherBlocks";
		PnormalDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:83:4:prodAttrBlocks";
		PnormalDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:84:4:returnBlocks";
		PnormalDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:85:4:forwardBlocks";
		PnormalDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_86_4_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:86:4:normalBlocks";
		PnormalDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:88:4:paramNamesOrEmpty";
		PnormalDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:90:4:paramBlocks";
		NDclCommentBlocks.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:paramBlocks";
		PnormalDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_96_4_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:96:4:errs";
		// confResult holds a Pair, so it gets its own tables of inherited equations and
		// translation sites, sized by the Pair nonterminal's attribute counts, at local slot 8 of
		// normalDclComment.
		PnormalDclComment.localInheritedAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy[silver.core.NPair.num_inh_attrs];
		// The translation-attribute table has one row per Pair synthesized attribute; the rows are
		// left null here.
		PnormalDclComment.localTransInheritedAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy[silver.core.NPair.num_syn_attrs][];
		// One decoration-site entry per Pair synthesized attribute, also left empty at this point.
		PnormalDclComment.localTransDecSites[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy[silver.core.NPair.num_syn_attrs];
		// confResult is the ninth local of normalDclComment, so after it count_local for that
		// production stands at 9.
		PnormalDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:120:4:confResult";
		NDclCommentBlocks.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:langutil:errors";
		NDclCommentBlocks.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:configArgs";
		NConfigValue.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asBool";
		NDclCommentLines.occurs_syn[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = "silver:compiler:extension:doc:core:body";
		NDclCommentStrictBlocks.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:doclang:otherBlocks";
		NDclCommentStrictBlocks.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:doclang:paramBlocks";
		NDclCommentStrictBlocks.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:doclang:configArgs";
		NDclCommentBlock.occurs_syn[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:body";
		NDclCommentBlock.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:otherBlocks";
		NDclCommentBlock.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:paramBlocks";
		NDclCommentBlock.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:configArgs";
		// linkCommentPart has a single local, res, at slot 0.
		PlinkCommentPart.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart] = "silver:compiler:extension:doc:core:doclang:linkCommentPart:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:403:4:res";
		NDclCommentPart.occurs_inh[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:docEnv";
		NDclCommentPart.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:langutil:errors";
		NDclCommentPart.occurs_inh[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		// errorMessage holds a Message, so, as with confResult, its inherited and translation
		// tables are sized by the Message nonterminal's attribute counts.
		PerrorDclComment.localInheritedAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_201_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment] = new common.Lazy[silver.langutil.NMessage.num_inh_attrs];
		PerrorDclComment.localTransInheritedAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_201_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment] = new common.Lazy[silver.langutil.NMessage.num_syn_attrs][];
		PerrorDclComment.localTransDecSites[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_201_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment] = new common.Lazy[silver.langutil.NMessage.num_syn_attrs];
		PerrorDclComment.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_201_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment] = "silver:compiler:extension:doc:core:doclang:errorDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:201:4:errorMessage";
		// processConfigOptions has two locals, err at slot 0 and boundConf at slot 1; only their
		// names are set here.
		PprocessConfigOptions.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_145_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = "silver:compiler:extension:doc:core:doclang:processConfigOptions:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:145:4:err";
		PprocessConfigOptions.occurs_local[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_160_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = "silver:compiler:extension:doc:core:doclang:processConfigOptions:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:160:4:boundConf";
		NConfigValue.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asString";
		NConfigValue.occurs_syn[Init.silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asInteger";
	}

	// Installs copy equations for docEnv and offsetLocation, registers every terminal and
	// nonterminal of this grammar, lets each production install its own equations before
	// registering it, and seeds the errors collection on initialCommentBlocks.
	private static void initProductionAttributeDefinitions() {
		// docEnv and offsetLocation are copied from each production of the comment syntax to its
		// nonterminal children, down to the parts that read them.
		PnormalDclComment.childInheritedAttributes[1][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}
		};
		// initialCommentBlocks has two nonterminal children, the leading DclCommentLines at index
		// 0 and the DclCommentStrictBlocks at index 1, and both receive the parent's docEnv.
		PinitialCommentBlocks.childInheritedAttributes[0][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
			}
		};
		PinitialCommentBlocks.childInheritedAttributes[1][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
			}
		};
		// consCommentBlocks gives docEnv to its head block at index 0 and to its tail at index 1;
		// the tail has the same nonterminal, so the value reaches every block in the list.
		PconsCommentBlocks.childInheritedAttributes[0][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
			}
		};
		PconsCommentBlocks.childInheritedAttributes[1][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
			}
		};
		// In commentBlock the lines sit at child index 1, while forwardBlock keeps them at 2 and
		// prodattrBlock at 4; each production uses the index where its DclCommentLines child is.
		PcommentBlock.childInheritedAttributes[1][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PforwardBlock.childInheritedAttributes[2][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PprodattrBlock.childInheritedAttributes[4][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		// returnBlock, warningBlock and paramBlock name the lines child through their i_content
		// constant instead of a literal index.
		PreturnBlock.childInheritedAttributes[PreturnBlock.i_content][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PwarningBlock.childInheritedAttributes[PwarningBlock.i_content][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PparamBlock.childInheritedAttributes[PparamBlock.i_content][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		// lastCommentLines passes docEnv from its DclCommentLines node to the DclCommentParts at
		// child 0.
		PlastCommentLines.childInheritedAttributes[0][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
			}
		};
		// snocCommentParts passes the same docEnv to both the shorter parts list and the appended
		// part, so each part in a list sees the value set at the comment's top.
		PsnocCommentParts.childInheritedAttributes[PsnocCommentParts.i_rest][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
			}
		};
		PsnocCommentParts.childInheritedAttributes[PsnocCommentParts.i_part][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
			}
		};
		// firstCommentParts, the base of the parts list, gives docEnv to its only part.
		PfirstCommentParts.childInheritedAttributes[PfirstCommentParts.i_part][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
			}
		};
		// Same shape as the docEnv equations, one slot higher: offsetLocation is slot 4 on
		// DclComment and slot 1 on DclCommentBlocks.
		PnormalDclComment.childInheritedAttributes[1][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}
		};
		// Each offsetLocation equation mirrors the docEnv equation for the same production and
		// child, so changing a child index in one set needs the same change in the other.
		PinitialCommentBlocks.childInheritedAttributes[0][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
			}
		};
		PinitialCommentBlocks.childInheritedAttributes[1][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
			}
		};
		PconsCommentBlocks.childInheritedAttributes[0][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
			}
		};
		PconsCommentBlocks.childInheritedAttributes[1][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
			}
		};
		PcommentBlock.childInheritedAttributes[1][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PforwardBlock.childInheritedAttributes[2][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PprodattrBlock.childInheritedAttributes[4][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PreturnBlock.childInheritedAttributes[PreturnBlock.i_content][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PwarningBlock.childInheritedAttributes[PwarningBlock.i_content][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PparamBlock.childInheritedAttributes[PparamBlock.i_content][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
			}
		};
		PlastCommentLines.childInheritedAttributes[0][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
			}
		};
		PsnocCommentParts.childInheritedAttributes[PsnocCommentParts.i_rest][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
			}
		};
		PsnocCommentParts.childInheritedAttributes[PsnocCommentParts.i_part][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
			}
		};
		PfirstCommentParts.childInheritedAttributes[PfirstCommentParts.i_part][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
			}
		};
		// Terminals are registered by their shared terminalton objects, in name order.
		common.RTTIManager.registerTerminal(TCloseBracket_t.terminalton);
		common.RTTIManager.registerTerminal(TCommentContent_t.terminalton);
		common.RTTIManager.registerTerminal(TConfigValueInt_t.terminalton);
		common.RTTIManager.registerTerminal(TConfigValueKeyword_t.terminalton);
		common.RTTIManager.registerTerminal(TConfigValueString_t.terminalton);
		common.RTTIManager.registerTerminal(TConfig_t.terminalton);
		common.RTTIManager.registerTerminal(TEmptyDclComment_t.terminalton);
		common.RTTIManager.registerTerminal(TEmptyLines_t.terminalton);
		common.RTTIManager.registerTerminal(TEquals_t.terminalton);
		common.RTTIManager.registerTerminal(TEscapedAt_t.terminalton);
		common.RTTIManager.registerTerminal(TFileLink_t.terminalton);
		common.RTTIManager.registerTerminal(TFinalIgnore_t.terminalton);
		common.RTTIManager.registerTerminal(TForward_t.terminalton);
		common.RTTIManager.registerTerminal(THide_t.terminalton);
		common.RTTIManager.registerTerminal(TId_t.terminalton);
		common.RTTIManager.registerTerminal(TInitialIgnore_t.terminalton);
		common.RTTIManager.registerTerminal(TLink_t.terminalton);
		common.RTTIManager.registerTerminal(TOpenBracket_t.terminalton);
		common.RTTIManager.registerTerminal(TParam_t.terminalton);
		common.RTTIManager.registerTerminal(TPath_t.terminalton);
		common.RTTIManager.registerTerminal(TProdattr_t.terminalton);
		common.RTTIManager.registerTerminal(TReturn_t.terminalton);
		common.RTTIManager.registerTerminal(TWarning_t.terminalton);
		common.RTTIManager.registerTerminal(TWhitespace_t.terminalton);
		// Every nonterminal declared by this grammar is registered through its nonterminalton,
		// before any production.
		common.RTTIManager.registerNonterminal(NConfigValue.nonterminalton);
		common.RTTIManager.registerNonterminal(NDclComment.nonterminalton);
		common.RTTIManager.registerNonterminal(NDclCommentBlock.nonterminalton);
		common.RTTIManager.registerNonterminal(NDclCommentBlocks.nonterminalton);
		common.RTTIManager.registerNonterminal(NDclCommentLines.nonterminalton);
		common.RTTIManager.registerNonterminal(NDclCommentPart.nonterminalton);
		common.RTTIManager.registerNonterminal(NDclCommentParts.nonterminalton);
		common.RTTIManager.registerNonterminal(NDclCommentStrictBlocks.nonterminalton);
		// Each production first runs its own equation setup and is registered only afterwards, so
		// its tables are complete when it becomes known by name.
		PcommentBlock.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PcommentBlock.prodleton);
		PconfigBlock.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconfigBlock.prodleton);
		PconfigBlockImplicitTrue.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconfigBlockImplicitTrue.prodleton);
		PconsCommentBlocks.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsCommentBlocks.prodleton);
		PemptyDclComment.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PemptyDclComment.prodleton);
		PerrorDclComment.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorDclComment.prodleton);
		PescapedAtPart.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PescapedAtPart.prodleton);
		PfileLinkCommentPart.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfileLinkCommentPart.prodleton);
		PfirstCommentParts.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfirstCommentParts.prodleton);
		PforwardBlock.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PforwardBlock.prodleton);
		PhideBlock.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PhideBlock.prodleton);
		PinitialCommentBlocks.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinitialCommentBlocks.prodleton);
		PintegerValue.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PintegerValue.prodleton);
		PkwdValue.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PkwdValue.prodleton);
		PlastCommentLines.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlastCommentLines.prodleton);
		PlinkCommentPart.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlinkCommentPart.prodleton);
		PnilCommentBlocks.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilCommentBlocks.prodleton);
		// normalDclComment already received its docEnv and offsetLocation copy equations above,
		// before its own setup here runs.
		PnormalDclComment.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnormalDclComment.prodleton);
		PparamBlock.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PparamBlock.prodleton);
		PprodattrBlock.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PprodattrBlock.prodleton);
		PreturnBlock.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PreturnBlock.prodleton);
		PsnocCommentParts.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsnocCommentParts.prodleton);
		PstringValue.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstringValue.prodleton);
		PtextCommentPart.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtextCommentPart.prodleton);
		PwarningBlock.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwarningBlock.prodleton);
		// errors: comment blocks report none of their own.
		if (silver.compiler.extension.doc.core.doclang.PinitialCommentBlocks.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] == null) {
			// A new errors collection is made only when the slot is empty; if one is already there
			// it is kept and only receives the base value below. The slot index is errors on
			// DclCommentBlocks, which is 2.
			silver.compiler.extension.doc.core.doclang.PinitialCommentBlocks.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new silver.langutil.CAerrors(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		}
		((common.CollectionAttribute) silver.compiler.extension.doc.core.doclang.PinitialCommentBlocks.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The base value is the empty list, so an initialCommentBlocks node whose errors get
			// no contributions reports no errors.
			return common.ConsCell.nil;
		}});
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_inh__ON__DclComment = 0;
	// Each nonterminal has one inherited and one synthesized counter, and each production one
	// local counter; after class load each holds how many slots were given out here.
	public static int count_syn__ON__DclComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_firstCommentParts = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_fileLinkCommentPart = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_checkParams = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_snocCommentParts = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_escapedAtPart = 0;
	// Ends at 9 after the index constants below, counting warningBlocks through confResult.
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_initialCommentBlocks = 0;
	// DclCommentBlocks ends with 2 inherited slots, docEnv and offsetLocation, and 4 synthesized
	// slots.
	public static int count_inh__ON__DclCommentBlocks = 0;
	public static int count_syn__ON__DclCommentBlocks = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_getBlocksNamed = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_configBlockImplicitTrue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_paramBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_hideBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_returnBlock = 0;
	// ConfigValue has no inherited attributes here, so its inherited counter stays 0 while the
	// synthesized counter ends at 3.
	public static int count_inh__ON__ConfigValue = 0;
	public static int count_syn__ON__ConfigValue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_warningBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_configBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_commentBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_textCommentPart = 0;
	public static int count_inh__ON__DclCommentPart = 0;
	public static int count_syn__ON__DclCommentPart = 0;
	public static int count_inh__ON__DclCommentLines = 0;
	public static int count_syn__ON__DclCommentLines = 0;
	public static int count_inh__ON__DclCommentBlock = 0;
	public static int count_syn__ON__DclCommentBlock = 0;
	public static int count_inh__ON__DclCommentStrictBlocks = 0;
	public static int count_syn__ON__DclCommentStrictBlocks = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_kwdValue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_emptyDclComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_integerValue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_nilCommentBlocks = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_consCommentBlocks = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_stringValue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_prodattrBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_lastCommentLines = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_forwardBlock = 0;
	public static int count_inh__ON__DclCommentParts = 0;
	public static int count_syn__ON__DclCommentParts = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	// Java runs static initializers in text order, so the six DclComment inherited constants get 0
	// through 5 in the order written, and count_inh for DclComment ends at 6; moving a line
	// renumbers every later slot.
	public static final int silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	// Synthesized attributes of DclComment are counted separately from inherited ones, so
	// upDocConfig starts again at 0.
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	// body takes slot 0 on DclCommentParts and on DclCommentPart, since each nonterminal has its
	// own counter.
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_syn__ON__DclCommentParts++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_syn__ON__DclCommentPart++;
	// Constants for different counters are interleaved, but only the order among lines using the
	// same counter decides the numbers; warningBlocks is the first normalDclComment local, slot 0.
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_82_4_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	// otherBlocks is the first synthesized attribute of DclCommentBlocks, slot 0, followed later
	// by paramBlocks at 1.
	public static final int silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_86_4_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_96_4_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	// Slot 8, the index setupInheritedAttributes uses for confResult's Pair tables.
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	// errors lands on slot 2 of DclCommentBlocks, after otherBlocks and paramBlocks; this is the
	// slot the errors collection is stored in.
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	// First synthesized ConfigValue attribute, slot 0; asString and asInteger further down take 1
	// and 2.
	public static final int silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;
	// body is the only synthesized attribute DclCommentLines gets here, at slot 0.
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines = count_syn__ON__DclCommentLines++;
	// DclCommentStrictBlocks gets otherBlocks 0, paramBlocks 1 and configArgs 2, with no errors
	// slot.
	public static final int silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_syn__ON__DclCommentStrictBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_syn__ON__DclCommentStrictBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_syn__ON__DclCommentStrictBlocks++;
	// DclCommentBlock gets body 0, otherBlocks 1, paramBlocks 2 and configArgs 3.
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
	// linkCommentPart's only local, slot 0.
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart = count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart++;
	// DclCommentPart's inherited and synthesized counters advance on alternate lines here: docEnv
	// inherited 0, errors synthesized 0, offsetLocation inherited 1.
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_inh__ON__DclCommentPart++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_syn__ON__DclCommentPart++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_inh__ON__DclCommentPart++;
	// errorDclComment's only local, slot 0.
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_201_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment++;
	// err is slot 0 and boundConf slot 1 of processConfigOptions.
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_145_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_160_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions++;
	public static final int silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;
	public static final int silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;

	// docEnv and offsetLocation also occur on the nonterminals between a comment and its parts,
	// which pass them down unchanged (the equations are in initProductionAttributeDefinitions).
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_inh__ON__DclCommentBlocks++;
	// docEnv is declared before offsetLocation on each of these nonterminals, so it takes slot 0
	// and offsetLocation slot 1 on every one of them.
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_inh__ON__DclCommentStrictBlocks++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_inh__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines = count_inh__ON__DclCommentLines++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_inh__ON__DclCommentParts++;
	// Slot 1 on DclCommentBlocks, the index the offsetLocation copy equations write for that
	// nonterminal.
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_inh__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_inh__ON__DclCommentStrictBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_inh__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines = count_inh__ON__DclCommentLines++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_inh__ON__DclCommentParts++;

	/**
	 * The shared empty documentation comment: an emptyDclComment whose token is a blank lexeme at a
	 * bogus location, given to declarations when documentation parsing is off.
	 */
	public static final common.Thunk<NDclComment> global_theEmptyDclComment = new common.Thunk<NDclComment>(new common.Thunk.Evaluable<NDclComment>() {
		@Override
		public final NDclComment eval() {
			// Built outside any tree, so it is given the global origin context.
			final common.OriginContext originCtx = common.OriginContext.GLOBAL_CONTEXT;
			// bogusLoc is called twice, once for the token's location and once for the
			// production's location argument; the token's lexeme is empty.
			return new PemptyDclComment(false, new TEmptyDclComment_t(new common.StringCatter(""), silver.core.PbogusLoc.invoke(originCtx)), silver.core.PbogusLoc.invoke(originCtx));
		}
	});

	// A package-visible context fixed to the top-node singleton, shared by this grammar's code
	// that runs outside any decorated tree.
	static final common.DecoratedNode context = common.TopNode.singleton;
}
