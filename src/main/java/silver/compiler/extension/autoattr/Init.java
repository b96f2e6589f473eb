/*
 * Gives each attribute and local this grammar defines a numbered slot, fills the name tables for
 * those slots, installs equations, and registers terminals, nonterminals and productions with
 * RTTIManager. Slot numbers are fixed when the class loads: each index constant takes a counter's
 * current value and then increments it. Some of those counters belong to other grammars, so the
 * resulting indices depend on how many slots those grammars numbered first. The same constants
 * then index the occurs_* name tables in setupInheritedAttributes, the equation tables in
 * initProductionAttributeDefinitions and the registerOccurs calls in postInit, so all three agree
 * slot for slot. Besides its own productions, the code adds propagation equations to declarations
 * and collection operations owned by the env and collection grammars.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Initialization for this grammar: static setup, attribute wiring and registration, then the
 * run-time occurs table. Each phase first runs the same phase of the grammars this one uses.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {

	// One flag per phase. Each flag is set as its phase starts, so each phase runs at most once
	// however many grammars call into it.
	private static boolean preInit = false;
	// Once set, a repeated init call cannot install the equations or register the productions a
	// second time.
	private static boolean init = false;
	private static boolean postInit = false;

	// The flag is set before the dependencies are visited, so a cycle of grammars that reaches back
	// here returns at once.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// Dependencies come up in the listed order, core first. This grammar's own statics, its
		// index constants, were already set when the class loaded, before this method could run.
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		// Set before anything else, so a grammar that reaches init again through a cycle returns
		// at once instead of recursing.
		init = true;
		// Name tables and local arrays are filled first, before any production code reads them.
		setupInheritedAttributes();
		// Dependencies run their init in the same order as in initAllStatics.
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.metatranslation.Init.init();
		init();
		// Equations go in after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	// Dependencies finish postInit first. Only then does this grammar add its occurs entries,
	// after whatever those grammars register in their own postInit.
	public static void postInit() {
		if (postInit) {
			return;
		}
		// Same guard as the other two phases: set first, so a cycle back into postInit returns at
		// once.
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		postInit();
		// Records which attribute occurs on which nonterminal, keyed by full names.
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:autoattr:propagateDispatcher", Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		// unparse belongs to langutil, yet its slot on ChildNameList comes from this grammar's
		// ChildNameList counter, because occurrence slots are numbered per nonterminal, not per
		// attribute.
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildNameList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildName", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildNameList", "silver:compiler:extension:autoattr:ids", Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildName", "silver:compiler:extension:autoattr:id", Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:OptDirectionMod", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:OptDirectionMod", "silver:compiler:extension:autoattr:reversed", Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:Direction", "silver:compiler:extension:autoattr:reversed", Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:Direction", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList);
		// names belongs to the core grammar but is numbered on ProdNameList's own synthesized
		// counter, after unparse.
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:core:names", Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
		// emptyVal takes its slot from the same AttributeDclInfo counter as propagateDispatcher,
		// so the two sit in adjacent slots on that nonterminal.
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:autoattr:emptyVal", Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo);
		// appendProd extends the collection grammar's Operation nonterminal; its slot was taken
		// from that grammar's counter.
		RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:compiler:extension:autoattr:appendProd", Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation);
		// env is registered through the same call as the synthesized attributes. The difference
		// lies only in which name table holds it and which counter gave its slot.
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
	}

	// Writes each attribute's full name into the name table of the nonterminal or production it
	// belongs to, at that attribute's slot; getNameOfLocalAttr reads local names back by slot.
	// Locals are named production:local:attribute, as the strings below show.
	private static void setupInheritedAttributes() {
		// Writing to a slot at or beyond a table's length throws ArrayIndexOutOfBoundsException.
		// So each table must be sized only after every counter that feeds it has been incremented.
		PdestructAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_destructAttributeDcl] = "silver:compiler:extension:autoattr:destructAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		PdestructDcl.occurs_local[Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl] = "silver:compiler:extension:autoattr:destructDcl:local:silver:compiler:extension:autoattr:tyVar";
		PdestructDcl.occurs_local[Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl] = "silver:compiler:extension:autoattr:destructDcl:local:silver:compiler:extension:autoattr:inhsTyVar";
		// Extends a nonterminal of the env grammar: the name goes into that grammar's table, at
		// the slot this class took from that grammar's counter.
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:autoattr:propagateDispatcher";
		PequalityAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = "silver:compiler:extension:autoattr:equalityAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		PequalityAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = "silver:compiler:extension:autoattr:equalityAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
		PfunctorAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_functorAttributeDcl] = "silver:compiler:extension:autoattr:functorAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		PfunctorDcl.occurs_local[Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl] = "silver:compiler:extension:autoattr:functorDcl:local:silver:compiler:extension:autoattr:tyVar";
		NChildNameList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList] = "silver:langutil:unparse";
		NChildName.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName] = "silver:langutil:unparse";
		NChildNameList.occurs_syn[Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList] = "silver:compiler:extension:autoattr:ids";
		NChildName.occurs_syn[Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName] = "silver:compiler:extension:autoattr:id";
		// makeArg's three locals are written in slot order. With its counter starting at 0,
		// validTypeHead takes 0, attrOccursOnHead takes 1 and at takes 2, following the order of
		// the index constants below.
		PmakeArg.occurs_local[Init.silver_compiler_extension_autoattr_Functor_sv_110_2_validTypeHead__ON__silver_compiler_extension_autoattr_makeArg] = "silver:compiler:extension:autoattr:makeArg:local:silver:compiler:extension:autoattr:Functor_sv:110:2:validTypeHead";
		PmakeArg.occurs_local[Init.silver_compiler_extension_autoattr_Functor_sv_108_2_attrOccursOnHead__ON__silver_compiler_extension_autoattr_makeArg] = "silver:compiler:extension:autoattr:makeArg:local:silver:compiler:extension:autoattr:Functor_sv:108:2:attrOccursOnHead";
		PmakeArg.occurs_local[Init.silver_compiler_extension_autoattr_Functor_sv_104_2_at__ON__silver_compiler_extension_autoattr_makeArg] = "silver:compiler:extension:autoattr:makeArg:local:silver:compiler:extension:autoattr:Functor_sv:104:2:at";
		PorderingAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = "silver:compiler:extension:autoattr:orderingAttributeDcl:local:silver:compiler:extension:autoattr:keySynFName";
		PorderingAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = "silver:compiler:extension:autoattr:orderingAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		PorderingAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = "silver:compiler:extension:autoattr:orderingAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
		// OptDirectionMod's unparse and reversed take slots 0 and 1 of its synthesized table when
		// its counter starts at 0.
		NOptDirectionMod.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod] = "silver:langutil:unparse";
		NOptDirectionMod.occurs_syn[Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod] = "silver:compiler:extension:autoattr:reversed";
		NDirection.occurs_syn[Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction] = "silver:compiler:extension:autoattr:reversed";
		NDirection.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction] = "silver:langutil:unparse";
		NProdNameList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:langutil:unparse";
		NProdNameList.occurs_syn[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:core:names";
		NProdNameList.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:langutil:errors";
		PpropagateDestruct.occurs_local[Init.silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct] = "silver:compiler:extension:autoattr:propagateDestruct:local:silver:compiler:extension:autoattr:Destruct_sv:88:2:numChildren";
		PpropagateInh.occurs_local[Init.silver_compiler_extension_autoattr_Inherited_sv_10_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh] = "silver:compiler:extension:autoattr:propagateInh:local:silver:compiler:extension:autoattr:Inherited_sv:10:2:inputsWithAttr";
		PpropagateInh.occurs_local[Init.silver_compiler_extension_autoattr_Inherited_sv_9_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh] = "silver:compiler:extension:autoattr:propagateInh:local:silver:compiler:extension:autoattr:Inherited_sv:9:2:attrFullName";
		PpropagateMonoid.occurs_local[Init.silver_compiler_extension_autoattr_Monoid_sv_136_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:136:2:res";
		PpropagateMonoid.occurs_local[Init.silver_compiler_extension_autoattr_Monoid_sv_129_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:129:2:attrFullName";
		PpropagateMonoid.occurs_local[Init.silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:130:2:inputsWithAttr";
		// Second name this grammar adds to the env grammar's AttributeDclInfo table, next to
		// propagateDispatcher's.
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:autoattr:emptyVal";
		// Names appendProd in the collection grammar's Operation table, at the slot counted on
		// that grammar's counter.
		silver.compiler.modification.collection.NOperation.occurs_syn[Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = "silver:compiler:extension:autoattr:appendProd";
		// The inherited table is indexed by the inherited counter, so env and unparse can share
		// the same number on ProdNameList without clashing.
		NProdNameList.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:env:env";
		PpropagateOnOneNTDcl.occurs_local[Init.silver_compiler_extension_autoattr_Propagate_sv_58_2_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = "silver:compiler:extension:autoattr:propagateOnOneNTDcl:local:silver:compiler:extension:autoattr:Propagate_sv:58:2:dcl";
		PpropagateThreadedInh.occurs_local[Init.silver_compiler_extension_autoattr_Threaded_sv_161_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = "silver:compiler:extension:autoattr:propagateThreadedInh:local:silver:compiler:extension:autoattr:Threaded_sv:161:2:lhsName";
		PpropagateThreadedInh.occurs_local[Init.silver_compiler_extension_autoattr_Threaded_sv_162_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = "silver:compiler:extension:autoattr:propagateThreadedInh:local:silver:compiler:extension:autoattr:Threaded_sv:162:2:occursChildren";
		PpropagateThreadedSyn.occurs_local[Init.silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = "silver:compiler:extension:autoattr:propagateThreadedSyn:local:silver:compiler:extension:autoattr:Threaded_sv:141:2:lhsName";
		PpropagateThreadedSyn.occurs_local[Init.silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = "silver:compiler:extension:autoattr:propagateThreadedSyn:local:silver:compiler:extension:autoattr:Threaded_sv:142:2:occursChildren";
		PthreadInhDcl.occurs_local[Init.silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl] = "silver:compiler:extension:autoattr:threadInhDcl:local:silver:compiler:extension:autoattr:Threaded_sv:191:2:lhsName";
		PthreadInhDcl.occurs_local[Init.silver_compiler_extension_autoattr_Threaded_sv_192_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl] = "silver:compiler:extension:autoattr:threadInhDcl:local:silver:compiler:extension:autoattr:Threaded_sv:192:2:attrDefProd";
		PthreadSynDcl.occurs_local[Init.silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl] = "silver:compiler:extension:autoattr:threadSynDcl:local:silver:compiler:extension:autoattr:Threaded_sv:220:2:lhsName";
		PthreadSynDcl.occurs_local[Init.silver_compiler_extension_autoattr_Threaded_sv_221_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl] = "silver:compiler:extension:autoattr:threadSynDcl:local:silver:compiler:extension:autoattr:Threaded_sv:221:2:attrDefProd";
		PthreadedAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = "silver:compiler:extension:autoattr:threadedAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		PthreadedAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = "silver:compiler:extension:autoattr:threadedAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
		PunificationAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = "silver:compiler:extension:autoattr:unificationAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		PunificationAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = "silver:compiler:extension:autoattr:unificationAttributeDcl:local:silver:compiler:extension:autoattr:synPartialFName";
		PunificationAttributeDcl.occurs_local[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = "silver:compiler:extension:autoattr:unificationAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
		// The second local of propagateOnOneNTDcl. Its slot follows dcl's because its index
		// constant is declared later, not because of where this write sits.
		PpropagateOnOneNTDcl.occurs_local[Init.silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = "silver:compiler:extension:autoattr:propagateOnOneNTDcl:local:silver:compiler:extension:autoattr:Propagate_sv:54:2:includedProds";
		// makeAnnoArg's only local, named in the same production:local:attribute form even though
		// makeAnnoArg is a function.
		PmakeAnnoArg.occurs_local[Init.silver_compiler_extension_autoattr_Functor_sv_133_2_annoName__ON__silver_compiler_extension_autoattr_makeAnnoArg] = "silver:compiler:extension:autoattr:makeAnnoArg:local:silver:compiler:extension:autoattr:Functor_sv:133:2:annoName";
	}

	/**
	 * Registers this grammar's terminals, nonterminals and productions with RTTIManager, each
	 * production after its own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TDestruct_kwd.terminalton);
		RTTIManager.registerTerminal(TDirection_kwd.terminalton);
		RTTIManager.registerTerminal(TEquality_kwd.terminalton);
		RTTIManager.registerTerminal(TExcluding_kwd.terminalton);
		RTTIManager.registerTerminal(TFunctor_kwd.terminalton);
		RTTIManager.registerTerminal(TMonoid_kwd.terminalton);
		RTTIManager.registerTerminal(TOrdering_kwd.terminalton);
		RTTIManager.registerTerminal(TPropagate_kwd.terminalton);
		RTTIManager.registerTerminal(TThread_kwd.terminalton);
		RTTIManager.registerTerminal(TThreaded_kwd.terminalton);
		RTTIManager.registerTerminal(TUnification_kwd.terminalton);
		// The five nonterminals are registered after the keyword terminals and before any
		// production.
		RTTIManager.registerNonterminal(NChildName.nonterminalton);
		RTTIManager.registerNonterminal(NChildNameList.nonterminalton);
		RTTIManager.registerNonterminal(NDirection.nonterminalton);
		RTTIManager.registerNonterminal(NOptDirectionMod.nonterminalton);
		RTTIManager.registerNonterminal(NProdNameList.nonterminalton);
		PdestructAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructAttributeDcl.prodleton);
		PdestructAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructAttributionDcl.prodleton);
		PdestructDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructDcl.prodleton);
		PequalityAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PequalityAttributeDcl.prodleton);
		PequalityDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PequalityDcl.prodleton);
		PfunctorAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorAttributeDcl.prodleton);
		PfunctorAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorAttributionDcl.prodleton);
		PfunctorDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorDcl.prodleton);
		PidCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidCons.prodleton);
		PidForward.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidForward.prodleton);
		PidName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidName.prodleton);
		PidSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidSingle.prodleton);
		PmonoidAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmonoidAttributeDcl.prodleton);
		PorderingAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingAttributeDcl.prodleton);
		PorderingDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingDcl.prodleton);
		PorderingKeyDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingKeyDcl.prodleton);
		Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0.prodleton);
		Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0.prodleton);
		Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0.prodleton);
		Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0.prodleton);
		PprodNameListCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodNameListCons.prodleton);
		PprodNameListNil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodNameListNil.prodleton);
		PpropagateAspectDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateAspectDcl.prodleton);
		PpropagateDestruct.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateDestruct.prodleton);
		PpropagateEquality.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateEquality.prodleton);
		PpropagateError.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateError.prodleton);
		PpropagateFunctor.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateFunctor.prodleton);
		PpropagateInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateInh.prodleton);
		PpropagateMonoid.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateMonoid.prodleton);
		PpropagateOnNTListDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnNTListDcl.prodleton);
		PpropagateOnNTListDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnNTListDcl_c.prodleton);
		PpropagateOnNTListExcludingDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnNTListExcludingDcl_c.prodleton);
		PpropagateOnOneNTDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnOneNTDcl.prodleton);
		PpropagateOneAttr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOneAttr.prodleton);
		PpropagateOrdering.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOrdering.prodleton);
		PpropagateOrderingKey.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOrderingKey.prodleton);
		PpropagateThreadedInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateThreadedInh.prodleton);
		PpropagateThreadedSyn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateThreadedSyn.prodleton);
		PpropagateUnificationSyn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateUnificationSyn.prodleton);
		PpropagateUnificationSynPartial.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateUnificationSynPartial.prodleton);
		PtcMonoidAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtcMonoidAttributeDcl.prodleton);
		PthreadDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadDcl_c.prodleton);
		PthreadInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadInhDcl.prodleton);
		PthreadSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadSynDcl.prodleton);
		PthreadedAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedAttributeDcl.prodleton);
		PthreadedInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedInhDcl.prodleton);
		PthreadedSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedSynDcl.prodleton);
		PunificationAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunificationAttributeDcl.prodleton);
		PunificationDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunificationDcl.prodleton);
		PunificationInhAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunificationInhAttributionDcl.prodleton);
		PunificationPartialDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunificationPartialDcl.prodleton);

		// makeArg and makeAnnoArg are functions, so their locals are installed here.
		// at: the name of the signature element, as a QName at loc.
		PmakeArg.localAttributes[Init.silver_compiler_extension_autoattr_Functor_sv_104_2_at__ON__silver_compiler_extension_autoattr_makeArg] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PqName.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(PmakeArg.i_loc)), context.childDecoratedSynthesizedLazy(PmakeArg.i_input, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
			}
		};
		// attrOccursOnHead: the attribute occurs on the nonterminal that is the element's type.
		PmakeArg.localAttributes[Init.silver_compiler_extension_autoattr_Functor_sv_108_2_attrOccursOnHead__ON__silver_compiler_extension_autoattr_makeArg] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The attribute's full name comes from looking up the attrName child as an
				// attribute and reading fullName from the lookup result.
				final Object attrFullName = ((DecoratedNode) ((DecoratedNode) context.childAsIs(PmakeArg.i_attrName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
				// The input's type is decorated here with no inherited attributes supplied, only
				// so that its typeName can be read.
				final DecoratedNode ty = ((common.Decorable) context.childDecorated(PmakeArg.i_input).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
				// getOccursDcl returns the list of occurrence declarations for that attribute on
				// that type name in env, and the local is true exactly when the list is non-empty.
				// Example: an attribute declared to occur on Expr, with an input of type Expr,
				// gives one entry and so true.
				return !silver.compiler.definition.env.PgetOccursDcl.invoke(new common.OriginContext(context.getNode(), null), attrFullName, ty.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), context.childAsIs(PmakeArg.i_env)).nil();
			}
		};
		// validTypeHead: the element's type can be decorated, and not only uniquely, so the
		// attribute can be taken from it.
		PmakeArg.localAttributes[Init.silver_compiler_extension_autoattr_Functor_sv_110_2_validTypeHead__ON__silver_compiler_extension_autoattr_makeArg] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The typerep is read once and used twice: for isDecorable, and, once decorated,
				// for isUniqueDecorated.
				final Object ty = context.childDecorated(PmakeArg.i_input).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
				// && short-circuits, so a type that isDecorable rejects is never decorated.
				// Example: a decorable type that is not uniquely decorated gives true && !false,
				// which is true.
				return ((Boolean) silver.compiler.definition.env.PisDecorable.invoke(new common.OriginContext(context.getNode(), null), ty, context.childAsIs(PmakeArg.i_env))).booleanValue()
					&& !((Boolean) ((common.Decorable) ty).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type)).booleanValue();
			}
		};
		// annoName: the short name of the annotation, the last segment of the element's full name.
		PmakeAnnoArg.localAttributes[Init.silver_compiler_extension_autoattr_Functor_sv_133_2_annoName__ON__silver_compiler_extension_autoattr_makeAnnoArg] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// toString flattens the StringCatter name into a Java String for the search below.
				final String full = context.childDecorated(PmakeAnnoArg.i_input).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString();
				// lastIndexOf returns -1 when the name contains no colon, so adding 1 keeps the
				// whole string. Example: silver:core:location gives location, and loc gives loc.
				return new common.StringCatter(full.substring(full.lastIndexOf(':') + 1));
			}
		};

		// propagateDispatcher: what `propagate` builds for an attribute, given the attribute and the
		// location (both positional, as the propagate statement passes them). An attribute declaration
		// that names no way of propagating it gives an error statement ("Attribute ... cannot be
		// propagated"); a synthesized collection attribute (what a monoid attribute forwards to) is
		// propagated as a monoid, joining the children's values with its operation.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The equation reads nothing from the node it is evaluated on, so every
				// declaration that reaches it gets the same error-production factory.
				return PpropagateError.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Stored in PsynCollectionDcl's own table, so this equation covers synthesized collection
		// declarations only. Like the one above, it reads nothing from the node.
		silver.compiler.modification.collection.PsynCollectionDcl.synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PpropagateMonoid.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// emptyVal: the value a monoid attribute takes on a production with no child carrying it.
		// Only declarations propagated as monoids are asked for it.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// silver:core:error runs only when this slot is demanded, since the equation is a
				// Lazy. uncheckedCast only lets the result stand where an Expr is expected.
				return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Internal compiler error: emptyVal must be defined for all monoid attribute declarations")));
			}
		};
		// The empty value of a collection's operation: false for ||, true for &&, 0 for +, 1 for *,
		// and mempty for ++ (strings and lists) and for a function operation (the <> of a monoid
		// attribute declared without `with`).
		silver.compiler.modification.collection.PsynCollectionDcl.synthesizedAttributes[Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The operation child is undecorated so that the instanceof tests below see its
				// production class.
				final Object op = context.childDecorated(silver.compiler.modification.collection.PsynCollectionDcl.i_o).undecorate();
				// Every constant built here has no source text of its own, so it gets a bogus
				// location, which is used for both its token and its expression.
				final silver.core.NLocation loc = silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
				// Tests run in the order ||, &&, +, *, and the first match returns at once.
				// Example: for an add operation the result is an integer constant with lexeme "0"
				// at the bogus location.
				if (op instanceof silver.compiler.modification.collection.PborOperation) {
					return new silver.compiler.definition.core.PfalseConst(false, new silver.compiler.definition.core.TFalse_kwd(new common.StringCatter("false"), loc), loc);
				} else if (op instanceof silver.compiler.modification.collection.PbandOperation) {
					return new silver.compiler.definition.core.PtrueConst(false, new silver.compiler.definition.core.TTrue_kwd(new common.StringCatter("true"), loc), loc);
				} else if (op instanceof silver.compiler.modification.collection.PaddOperation) {
					return new silver.compiler.definition.core.PintConst(false, new silver.compiler.definition.core.TInt_t(new common.StringCatter("0"), loc), loc);
				} else if (op instanceof silver.compiler.modification.collection.PmulOperation) {
					return new silver.compiler.definition.core.PintConst(false, new silver.compiler.definition.core.TInt_t(new common.StringCatter("1"), loc), loc);
				}
				// Any operation class not tested above falls through to this reference to
				// silver:core:mempty.
				return new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.definition.core.PqName.invoke(new common.OriginContext(context.getNode(), null), loc, new common.StringCatter("silver:core:mempty")), loc);
			}
		};
		// appendProd: a function (left, right, location) -> Expr joining two values with the
		// operation, used to fold the children's values of a propagated monoid attribute.
		silver.compiler.modification.collection.PplusPlusOperationString.synthesizedAttributes[Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A new function object is made each time the slot is evaluated. It ignores the
				// decorated node and builds its result from the positional arguments alone.
				return new AppendProd() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args[2] is forced for the ++ token's location but passed lazily as the
						// expression's location. Example: appendProd(l, r, loc) yields l ++ r,
						// with both token and node at loc.
						return new silver.compiler.definition.core.PplusPlus(false, args[0], new silver.compiler.definition.core.TPlusPlus_t(new common.StringCatter("++"), (silver.core.NLocation) common.Util.demand(args[2])), args[1], args[2]);
					}
				};
			}
		};
		// The list operation builds exactly the same ++ expression as the string operation.
		silver.compiler.modification.collection.PplusPlusOperationList.synthesizedAttributes[Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new AppendProd() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return new silver.compiler.definition.core.PplusPlus(false, args[0], new silver.compiler.definition.core.TPlusPlus_t(new common.StringCatter("++"), (silver.core.NLocation) common.Util.demand(args[2])), args[1], args[2]);
					}
				};
			}
		};
		silver.compiler.modification.collection.PborOperation.synthesizedAttributes[Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new AppendProd() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// Same shape as ++, with an || token between the two operands.
						return new silver.compiler.definition.core.Por(false, args[0], new silver.compiler.definition.core.TOr_t(new common.StringCatter("||"), (silver.core.NLocation) common.Util.demand(args[2])), args[1], args[2]);
					}
				};
			}
		};
		silver.compiler.modification.collection.PbandOperation.synthesizedAttributes[Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new AppendProd() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// Same shape again, with an && token.
						return new silver.compiler.definition.core.Pand(false, args[0], new silver.compiler.definition.core.TAnd_t(new common.StringCatter("&&"), (silver.core.NLocation) common.Util.demand(args[2])), args[1], args[2]);
					}
				};
			}
		};
		silver.compiler.modification.collection.PaddOperation.synthesizedAttributes[Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new AppendProd() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// Same shape again, with a + token.
						return new silver.compiler.definition.core.Pplus(false, args[0], new silver.compiler.definition.core.TPlus_t(new common.StringCatter("+"), (silver.core.NLocation) common.Util.demand(args[2])), args[1], args[2]);
					}
				};
			}
		};
		// The tree has no multiplication expression, so * is written as silver:core:mul(l, r).
		silver.compiler.modification.collection.PmulOperation.synthesizedAttributes[Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new AppendProd() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// The call is built by name with a two-element argument list, left operand
						// first, at location args[2]; originCtx is passed through to the helper.
						return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(originCtx, args[2], new common.StringCatter("silver:core:mul"), new common.ConsCell(args[0], new common.ConsCell(args[1], common.ConsCell.nil)));
					}
				};
			}
		};
		// A function operation applies its function to the two values: f(l, r).
		silver.compiler.modification.collection.PfunctionOperation.synthesizedAttributes[Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The function expression is undecorated once per evaluation of this slot and
				// captured, so every fold step shares the same f.
				final Object f = common.Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.modification.collection.PfunctionOperation.i_e));
				return new AppendProd() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// Example: for an operation whose function is g, appendProd(l, r, loc)
						// yields g(l, r) at loc.
						return silver.compiler.definition.core.PmkFunctionInvocation.invoke(originCtx, args[2], f, new common.ConsCell(args[0], new common.ConsCell(args[1], common.ConsCell.nil)));
					}
				};
			}
		};
		// errors: the empty list of production names names nothing that could be wrong.
		if (silver.compiler.extension.autoattr.PprodNameListNil.synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
			silver.compiler.extension.autoattr.PprodNameListNil.synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
		}
		((common.CollectionAttribute) silver.compiler.extension.autoattr.PprodNameListNil.synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}});
	}

	/**
	 * An Operation's appendProd, of type (Expr, Expr, Location) -> Expr.
	 */
	private static abstract class AppendProd extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final common.TypeRep getType() {
			// Curried type: a three-argument function type with no named parameters, applied in
			// turn to Expr, Expr and Location, yielding Expr. All seven appendProd equations share
			// it, so their subclasses supply only invoke.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
	}

	/**
	 * Counters sizing the attribute tables. Nonterminal and production classes read them when they
	 * load, so they reach their final value in the static initializer below first.
	 */
	public static int count_inh__ON__ChildName = 0;
	// ChildName's synthesized counter is incremented twice below, by unparse and id; no index
	// constant here increments its inherited counter.
	public static int count_syn__ON__ChildName = 0;
	public static int count_inh__ON__ChildNameList = 0;
	public static int count_syn__ON__ChildNameList = 0;
	public static int count_inh__ON__Direction = 0;
	public static int count_syn__ON__Direction = 0;
	public static int count_inh__ON__OptDirectionMod = 0;
	public static int count_syn__ON__OptDirectionMod = 0;
	// env is the one index constant here taken from an inherited counter; ProdNameList's
	// synthesized counter serves unparse, names and errors.
	public static int count_inh__ON__ProdNameList = 0;
	public static int count_syn__ON__ProdNameList = 0;
	// Production-local counters start at 0. A production given no local by this class keeps its
	// counter at 0 unless something else raises it.
	public static int count_local__ON__silver_compiler_extension_autoattr_destructAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_destructAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_destructDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_equalityDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_functorAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_functorAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_functorDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_idCons = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_idForward = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_idName = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_idSingle = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_orderingDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_orderingKeyDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_85_0 = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_88_0 = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_94_0 = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_97_0 = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_prodNameListCons = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_prodNameListNil = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateAspectDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateDestruct = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateEquality = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateError = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateFunctor = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateInh = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateMonoid = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl_c = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListExcludingDcl_c = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOneAttr = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOrdering = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOrderingKey = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSyn = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSynPartial = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_tcMonoidAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadDcl_c = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadSynDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadedInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadedSynDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationInhAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationPartialDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg = 0;
	// Incremented three times below, once for each makeArg local.
	public static int count_local__ON__silver_compiler_extension_autoattr_makeArg = 0;

	// Post-increment: the constant gets the counter's old value and the counter moves on. So the
	// first local of destructAttributeDcl takes 0 and leaves its counter at 1.
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_destructAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_destructAttributeDcl++;
	// destructDcl's tyVar and inhsTyVar take consecutive slots, 0 and 1, from a counter starting
	// at 0.
	public static final int silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl = count_local__ON__silver_compiler_extension_autoattr_destructDcl++;
	public static final int silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl = count_local__ON__silver_compiler_extension_autoattr_destructDcl++;
	// Increments the env grammar's AttributeDclInfo counter. The slot number therefore depends on
	// how many synthesized attributes were numbered on it before this class loaded, and that table
	// must be sized after this.
	public static final int silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_functorAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_functorAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl = count_local__ON__silver_compiler_extension_autoattr_functorDcl++;
	// ChildNameList and ChildName each have their own counter, so this interleaving gives unparse
	// slot 0 and ids or id slot 1 on each, starting from 0.
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList = count_syn__ON__ChildNameList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName = count_syn__ON__ChildName++;
	public static final int silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList = count_syn__ON__ChildNameList++;
	public static final int silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName = count_syn__ON__ChildName++;
	// The declaration order here, not the order of the writes in setupInheritedAttributes, fixes
	// these three slots.
	public static final int silver_compiler_extension_autoattr_Functor_sv_110_2_validTypeHead__ON__silver_compiler_extension_autoattr_makeArg = count_local__ON__silver_compiler_extension_autoattr_makeArg++;
	public static final int silver_compiler_extension_autoattr_Functor_sv_108_2_attrOccursOnHead__ON__silver_compiler_extension_autoattr_makeArg = count_local__ON__silver_compiler_extension_autoattr_makeArg++;
	public static final int silver_compiler_extension_autoattr_Functor_sv_104_2_at__ON__silver_compiler_extension_autoattr_makeArg = count_local__ON__silver_compiler_extension_autoattr_makeArg++;
	// orderingAttributeDcl's three locals take slots in the order keySynFName, inhFName, synFName.
	public static final int silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod = count_syn__ON__OptDirectionMod++;
	public static final int silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod = count_syn__ON__OptDirectionMod++;
	public static final int silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction = count_syn__ON__Direction++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction = count_syn__ON__Direction++;
	// ProdNameList's synthesized slots run unparse, names, errors: 0, 1 and 2 from a counter
	// starting at 0.
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
	public static final int silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
	public static final int silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct = count_local__ON__silver_compiler_extension_autoattr_propagateDestruct++;
	// inputsWithAttr is numbered before attrFullName, since only declaration order counts.
	public static final int silver_compiler_extension_autoattr_Inherited_sv_10_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh = count_local__ON__silver_compiler_extension_autoattr_propagateInh++;
	public static final int silver_compiler_extension_autoattr_Inherited_sv_9_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh = count_local__ON__silver_compiler_extension_autoattr_propagateInh++;
	// propagateMonoid's locals take slots in the order res, attrFullName, inputsWithAttr.
	public static final int silver_compiler_extension_autoattr_Monoid_sv_136_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
	public static final int silver_compiler_extension_autoattr_Monoid_sv_129_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
	public static final int silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
	// Taken from the same AttributeDclInfo counter as propagateDispatcher, and no other constant
	// in this class touches that counter in between. So emptyVal's slot is propagateDispatcher's
	// plus one.
	public static final int silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	// The one slot this grammar adds to the collection grammar's Operation. Every appendProd
	// equation above is stored at it.
	public static final int silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation = silver.compiler.modification.collection.Init.count_syn__ON__Operation++;
	// The inherited counter is separate from the synthesized one, so env can share a number with
	// unparse without a clash.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList = count_inh__ON__ProdNameList++;
	// dcl precedes includedProds in propagateOnOneNTDcl's slots because its constant is declared
	// first.
	public static final int silver_compiler_extension_autoattr_Propagate_sv_58_2_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl++;
	// propagateThreadedInh numbers lhsName before occursChildren, and propagateThreadedSyn does
	// the same on its own counter.
	public static final int silver_compiler_extension_autoattr_Threaded_sv_161_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh++;
	public static final int silver_compiler_extension_autoattr_Threaded_sv_162_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh++;
	public static final int silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn++;
	public static final int silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn++;
	// threadInhDcl and threadSynDcl each number lhsName before attrDefProd, each on its own
	// counter.
	public static final int silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl = count_local__ON__silver_compiler_extension_autoattr_threadInhDcl++;
	public static final int silver_compiler_extension_autoattr_Threaded_sv_192_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl = count_local__ON__silver_compiler_extension_autoattr_threadInhDcl++;
	public static final int silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl = count_local__ON__silver_compiler_extension_autoattr_threadSynDcl++;
	public static final int silver_compiler_extension_autoattr_Threaded_sv_221_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl = count_local__ON__silver_compiler_extension_autoattr_threadSynDcl++;
	// threadedAttributeDcl numbers inhFName then synFName; unificationAttributeDcl numbers
	// inhFName, synPartialFName and synFName in that order.
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl++;
	// Takes the slot after dcl's, on the same propagateOnOneNTDcl counter.
	public static final int silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl++;
	// makeAnnoArg's only local, slot 0 from a counter starting at 0.
	public static final int silver_compiler_extension_autoattr_Functor_sv_133_2_annoName__ON__silver_compiler_extension_autoattr_makeAnnoArg = count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg++;

	static final DecoratedNode context = TopNode.singleton;
}
