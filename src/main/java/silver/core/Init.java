/*
 * Prepares the runtime tables of the silver:core grammar in three guarded phases. Loading the
 * class numbers every attribute and local of the grammar by post-incrementing public counters,
 * which other grammars' Init classes bump as well. init() then writes the full names of those
 * attributes and locals into the nonterminal and production classes at their slot numbers, sizes
 * the tables of locals that get decorated, registers the grammar's 23 nonterminals and its
 * productions with common.RTTIManager, and installs the lazy equations of five function locals.
 * postInit() last reports to RTTIManager which attribute occurs on which nonterminal at which
 * slot, using the same slot constants.
 */
package silver.core;

/**
 * Wiring for the silver:core grammar, the base every other grammar depends on. It has no
 * dependencies of its own, so each phase only does this grammar's part: the statics (counters
 * and index constants, set while this class loads), then the name tables, the equations the
 * grammar's files leave here and the registration of its nonterminals and productions, then the
 * occurs registrations.
 */
public class Init {

	/**
	 * Each guard is false until the first call of its phase, which sets it before doing anything
	 * else, so every later call returns at once. Nothing in this class resets them, so each phase
	 * does its work at most once per loading of the class.
	 */
	private static boolean preInit = false;
	/**
	 * init is set before setupInheritedAttributes and initProductionAttributeDefinitions run. A
	 * call to Init.init() made from inside them therefore returns early instead of writing the
	 * tables and registering everything a second time.
	 */
	private static boolean init = false;
	/**
	 * postInit's guard likewise keeps RTTIManager from being handed the same occurs registrations
	 * again when postInit is called more than once.
	 */
	private static boolean postInit = false;

	// Phase one. Loading this class has already run the counters below; other grammars' Inits add
	// their own attributes to these counters while they load, which is why the nonterminal classes
	// (which read the counts when they load) must not be touched before every Init has loaded.
	public static void initAllStatics() {
		// The method does nothing but set its flag; its effect comes from the call itself.
		// Invoking any static method of Init makes the JVM initialize the class first, which runs
		// every static field initializer below in textual order, counters before slot constants.
		// By the time this check runs, the numbering is already done.
		if (preInit) {
			return;
		}
		preInit = true;
	}

	// Phase two. The name tables and local tables come first, then the equations.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// The names go in before anything is registered. setupInheritedAttributes fills
		// occurs_syn, occurs_inh, occurs_local and the local decoration tables. Only afterwards
		// does initProductionAttributeDefinitions hand nonterminals and productions to RTTIManager
		// and store the local equations, so no registered production has a local slot still
		// lacking its name.
		Init.setupInheritedAttributes();
		Init.initProductionAttributeDefinitions();
	}

	// Phase three. Records which attribute occurs on which nonterminal at which slot.
	public static void postInit() {
		// As in the other phases, a repeat call does nothing. The first call makes all 25
		// registrations in one pass, and this method does not itself check whether init has
		// already run.
		if (postInit) {
			return;
		}
		// Each call passes the nonterminal's full name, the attribute's full name and the slot
		// constant computed at load time. The 25 calls cover the same attribute and nonterminal
		// pairs, in the same order, as the 25 name writes in setupInheritedAttributes, so an
		// attribute added to one list has a counterpart to add in the other and a slot constant at
		// the bottom.
		postInit = true;
		// Location's seven attributes, filename through endIndex, sit at synthesized slots 0 to 6
		// in the order their constants are declared, the order these seven calls keep.
		common.RTTIManager.registerOccurs("silver:core:Location", "silver:core:filename", Init.silver_core_filename__ON__silver_core_Location);
		common.RTTIManager.registerOccurs("silver:core:Location", "silver:core:line", Init.silver_core_line__ON__silver_core_Location);
		common.RTTIManager.registerOccurs("silver:core:Location", "silver:core:column", Init.silver_core_column__ON__silver_core_Location);
		common.RTTIManager.registerOccurs("silver:core:Location", "silver:core:endLine", Init.silver_core_endLine__ON__silver_core_Location);
		common.RTTIManager.registerOccurs("silver:core:Location", "silver:core:endColumn", Init.silver_core_endColumn__ON__silver_core_Location);
		common.RTTIManager.registerOccurs("silver:core:Location", "silver:core:index", Init.silver_core_index__ON__silver_core_Location);
		common.RTTIManager.registerOccurs("silver:core:Location", "silver:core:endIndex", Init.silver_core_endIndex__ON__silver_core_Location);
		// Maybe's fromJust and isJust take slots 0 and 1. mfixMaybe's equation below reads x's
		// fromJust through this same slot constant.
		common.RTTIManager.registerOccurs("silver:core:Maybe", "silver:core:fromJust", Init.silver_core_fromJust__ON__silver_core_Maybe);
		common.RTTIManager.registerOccurs("silver:core:Maybe", "silver:core:isJust", Init.silver_core_isJust__ON__silver_core_Maybe);
		common.RTTIManager.registerOccurs("silver:core:Pair", "silver:core:fst", Init.silver_core_fst__ON__silver_core_Pair);
		common.RTTIManager.registerOccurs("silver:core:Pair", "silver:core:snd", Init.silver_core_snd__ON__silver_core_Pair);
		common.RTTIManager.registerOccurs("silver:core:IOVal", "silver:core:io", Init.silver_core_io__ON__silver_core_IOVal);
		common.RTTIManager.registerOccurs("silver:core:IOVal", "silver:core:iovalue", Init.silver_core_iovalue__ON__silver_core_IOVal);
		// stateIn is the only inherited attribute registered here, although the call does not show
		// it. Its slot comes from count_inh__ON__IO, while stateOut and stateVal come from
		// count_syn__ON__IO, so the three slots are 0, 0 and 1.
		common.RTTIManager.registerOccurs("silver:core:IO", "silver:core:stateIn", Init.silver_core_stateIn__ON__silver_core_IO);
		common.RTTIManager.registerOccurs("silver:core:IO", "silver:core:stateOut", Init.silver_core_stateOut__ON__silver_core_IO);
		common.RTTIManager.registerOccurs("silver:core:IO", "silver:core:stateVal", Init.silver_core_stateVal__ON__silver_core_IO);
		// OriginInfoType has one attribute here, isBogus at slot 0. OriginInfo's three below take
		// 0, 1 and 2 in the order isNewlyConstructed, originNotes, originType.
		common.RTTIManager.registerOccurs("silver:core:OriginInfoType", "silver:core:isBogus", Init.silver_core_isBogus__ON__silver_core_OriginInfoType);
		common.RTTIManager.registerOccurs("silver:core:OriginInfo", "silver:core:isNewlyConstructed", Init.silver_core_isNewlyConstructed__ON__silver_core_OriginInfo);
		common.RTTIManager.registerOccurs("silver:core:OriginInfo", "silver:core:originNotes", Init.silver_core_originNotes__ON__silver_core_OriginInfo);
		common.RTTIManager.registerOccurs("silver:core:OriginInfo", "silver:core:originType", Init.silver_core_originType__ON__silver_core_OriginInfo);
		common.RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseErrors", Init.silver_core_parseErrors__ON__silver_core_ParseResult);
		common.RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseSuccess", Init.silver_core_parseSuccess__ON__silver_core_ParseResult);
		// run occurs on two nonterminals under one attribute name. Each call carries the constant
		// drawn from that nonterminal's own counter, and both are 0, since neither EitherT nor
		// MaybeT has another silver:core attribute.
		common.RTTIManager.registerOccurs("silver:core:EitherT", "silver:core:run", Init.silver_core_run__ON__silver_core_EitherT);
		common.RTTIManager.registerOccurs("silver:core:MaybeT", "silver:core:run", Init.silver_core_run__ON__silver_core_MaybeT);
		// parseTree comes last only because its constant is declared last. It still belongs to
		// ParseResult, whose slots are parseErrors 0, parseSuccess 1 and parseTree 2.
		common.RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseTree", Init.silver_core_parseTree__ON__silver_core_ParseResult);
	}

	// Fills the name tables at the slots of the index constants, and sizes the inherited tables of
	// locals that are decorated, from the counts of the local's nonterminal.
	private static void setupInheritedAttributes() {
		// Each write stores the attribute's full name in the nonterminal's name table at the
		// attribute's slot. The slot must be below the table's length or Java throws
		// ArrayIndexOutOfBoundsException, and a slot no write reaches keeps whatever the table
		// held when it was created.
		NLocation.occurs_syn[Init.silver_core_filename__ON__silver_core_Location] = "silver:core:filename";
		NLocation.occurs_syn[Init.silver_core_line__ON__silver_core_Location] = "silver:core:line";
		NLocation.occurs_syn[Init.silver_core_column__ON__silver_core_Location] = "silver:core:column";
		NLocation.occurs_syn[Init.silver_core_endLine__ON__silver_core_Location] = "silver:core:endLine";
		NLocation.occurs_syn[Init.silver_core_endColumn__ON__silver_core_Location] = "silver:core:endColumn";
		NLocation.occurs_syn[Init.silver_core_index__ON__silver_core_Location] = "silver:core:index";
		NLocation.occurs_syn[Init.silver_core_endIndex__ON__silver_core_Location] = "silver:core:endIndex";
		NMaybe.occurs_syn[Init.silver_core_fromJust__ON__silver_core_Maybe] = "silver:core:fromJust";
		NMaybe.occurs_syn[Init.silver_core_isJust__ON__silver_core_Maybe] = "silver:core:isJust";
		NPair.occurs_syn[Init.silver_core_fst__ON__silver_core_Pair] = "silver:core:fst";
		NPair.occurs_syn[Init.silver_core_snd__ON__silver_core_Pair] = "silver:core:snd";
		NIOVal.occurs_syn[Init.silver_core_io__ON__silver_core_IOVal] = "silver:core:io";
		NIOVal.occurs_syn[Init.silver_core_iovalue__ON__silver_core_IOVal] = "silver:core:iovalue";
		// stateIn goes into occurs_inh while IO's other two attributes go into occurs_syn. The two
		// tables are indexed independently, so stateIn and stateOut both use index 0 without
		// clashing.
		NIO.occurs_inh[Init.silver_core_stateIn__ON__silver_core_IO] = "silver:core:stateIn";
		NIO.occurs_syn[Init.silver_core_stateOut__ON__silver_core_IO] = "silver:core:stateOut";
		NIO.occurs_syn[Init.silver_core_stateVal__ON__silver_core_IO] = "silver:core:stateVal";
		NOriginInfoType.occurs_syn[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = "silver:core:isBogus";
		NOriginInfo.occurs_syn[Init.silver_core_isNewlyConstructed__ON__silver_core_OriginInfo] = "silver:core:isNewlyConstructed";
		NOriginInfo.occurs_syn[Init.silver_core_originNotes__ON__silver_core_OriginInfo] = "silver:core:originNotes";
		NOriginInfo.occurs_syn[Init.silver_core_originType__ON__silver_core_OriginInfo] = "silver:core:originType";
		// parseErrors and parseSuccess fill ParseResult's slots 0 and 1 here. parseTree's write, a
		// few entries on and after the run entries of EitherT and MaybeT, fills slot 2.
		NParseResult.occurs_syn[Init.silver_core_parseErrors__ON__silver_core_ParseResult] = "silver:core:parseErrors";
		NParseResult.occurs_syn[Init.silver_core_parseSuccess__ON__silver_core_ParseResult] = "silver:core:parseSuccess";
		NEitherT.occurs_syn[Init.silver_core_run__ON__silver_core_EitherT] = "silver:core:run";
		NMaybeT.occurs_syn[Init.silver_core_run__ON__silver_core_MaybeT] = "silver:core:run";
		NParseResult.occurs_syn[Init.silver_core_parseTree__ON__silver_core_ParseResult] = "silver:core:parseTree";
		// A decorated local gets three tables at its slot, all sized from the counts of the
		// local's nonterminal, IOVal here, so they include attributes that other grammars added.
		// The first holds one Lazy per inherited attribute. The second holds one row per
		// synthesized attribute, each row left null. The third holds one Lazy per synthesized
		// attribute.
		PstateIO.localInheritedAttributes[Init.silver_core_IO_sv_109_2_out__ON__silver_core_stateIO] = new common.Lazy[NIOVal.num_inh_attrs];
		PstateIO.localTransInheritedAttributes[Init.silver_core_IO_sv_109_2_out__ON__silver_core_stateIO] = new common.Lazy[NIOVal.num_syn_attrs][];
		PstateIO.localTransDecSites[Init.silver_core_IO_sv_109_2_out__ON__silver_core_stateIO] = new common.Lazy[NIOVal.num_syn_attrs];
		// The stored name joins the function's full name, the word local, the qualified source
		// file with its position, and the local's own name, as this string shows for out in
		// stateIO. Every occurs_local write in this method follows that pattern.
		PstateIO.occurs_local[Init.silver_core_IO_sv_109_2_out__ON__silver_core_stateIO] = "silver:core:stateIO:local:silver:core:IO_sv:109:2:out";
		// stateIOUnit's out gets only a name and no decoration tables. The same is true of
		// mfixList's x and stripExtraWhiteSpace's local below.
		PstateIOUnit.occurs_local[Init.silver_core_IO_sv_117_2_out__ON__silver_core_stateIOUnit] = "silver:core:stateIOUnit:local:silver:core:IO_sv:117:2:out";
		PreadLineStdin.localInheritedAttributes[Init.silver_core_IO_sv_145_2_res__ON__silver_core_readLineStdin] = new common.Lazy[NIOVal.num_inh_attrs];
		PreadLineStdin.localTransInheritedAttributes[Init.silver_core_IO_sv_145_2_res__ON__silver_core_readLineStdin] = new common.Lazy[NIOVal.num_syn_attrs][];
		PreadLineStdin.localTransDecSites[Init.silver_core_IO_sv_145_2_res__ON__silver_core_readLineStdin] = new common.Lazy[NIOVal.num_syn_attrs];
		PreadLineStdin.occurs_local[Init.silver_core_IO_sv_145_2_res__ON__silver_core_readLineStdin] = "silver:core:readLineStdin:local:silver:core:IO_sv:145:2:res";
		Pmkdir.localInheritedAttributes[Init.silver_core_IO_sv_168_2_res__ON__silver_core_mkdir] = new common.Lazy[NIOVal.num_inh_attrs];
		Pmkdir.localTransInheritedAttributes[Init.silver_core_IO_sv_168_2_res__ON__silver_core_mkdir] = new common.Lazy[NIOVal.num_syn_attrs][];
		Pmkdir.localTransDecSites[Init.silver_core_IO_sv_168_2_res__ON__silver_core_mkdir] = new common.Lazy[NIOVal.num_syn_attrs];
		Pmkdir.occurs_local[Init.silver_core_IO_sv_168_2_res__ON__silver_core_mkdir] = "silver:core:mkdir:local:silver:core:IO_sv:168:2:res";
		PisFile.localInheritedAttributes[Init.silver_core_IO_sv_213_2_res__ON__silver_core_isFile] = new common.Lazy[NIOVal.num_inh_attrs];
		PisFile.localTransInheritedAttributes[Init.silver_core_IO_sv_213_2_res__ON__silver_core_isFile] = new common.Lazy[NIOVal.num_syn_attrs][];
		PisFile.localTransDecSites[Init.silver_core_IO_sv_213_2_res__ON__silver_core_isFile] = new common.Lazy[NIOVal.num_syn_attrs];
		PisFile.occurs_local[Init.silver_core_IO_sv_213_2_res__ON__silver_core_isFile] = "silver:core:isFile:local:silver:core:IO_sv:213:2:res";
		PisDirectory.localInheritedAttributes[Init.silver_core_IO_sv_221_2_res__ON__silver_core_isDirectory] = new common.Lazy[NIOVal.num_inh_attrs];
		PisDirectory.localTransInheritedAttributes[Init.silver_core_IO_sv_221_2_res__ON__silver_core_isDirectory] = new common.Lazy[NIOVal.num_syn_attrs][];
		PisDirectory.localTransDecSites[Init.silver_core_IO_sv_221_2_res__ON__silver_core_isDirectory] = new common.Lazy[NIOVal.num_syn_attrs];
		PisDirectory.occurs_local[Init.silver_core_IO_sv_221_2_res__ON__silver_core_isDirectory] = "silver:core:isDirectory:local:silver:core:IO_sv:221:2:res";
		PreadFile.localInheritedAttributes[Init.silver_core_IO_sv_229_2_res__ON__silver_core_readFile] = new common.Lazy[NIOVal.num_inh_attrs];
		PreadFile.localTransInheritedAttributes[Init.silver_core_IO_sv_229_2_res__ON__silver_core_readFile] = new common.Lazy[NIOVal.num_syn_attrs][];
		PreadFile.localTransDecSites[Init.silver_core_IO_sv_229_2_res__ON__silver_core_readFile] = new common.Lazy[NIOVal.num_syn_attrs];
		PreadFile.occurs_local[Init.silver_core_IO_sv_229_2_res__ON__silver_core_readFile] = "silver:core:readFile:local:silver:core:IO_sv:229:2:res";
		PreadBinaryFile.localInheritedAttributes[Init.silver_core_IO_sv_237_2_res__ON__silver_core_readBinaryFile] = new common.Lazy[NIOVal.num_inh_attrs];
		PreadBinaryFile.localTransInheritedAttributes[Init.silver_core_IO_sv_237_2_res__ON__silver_core_readBinaryFile] = new common.Lazy[NIOVal.num_syn_attrs][];
		PreadBinaryFile.localTransDecSites[Init.silver_core_IO_sv_237_2_res__ON__silver_core_readBinaryFile] = new common.Lazy[NIOVal.num_syn_attrs];
		PreadBinaryFile.occurs_local[Init.silver_core_IO_sv_237_2_res__ON__silver_core_readBinaryFile] = "silver:core:readBinaryFile:local:silver:core:IO_sv:237:2:res";
		Pcwd.localInheritedAttributes[Init.silver_core_IO_sv_245_2_res__ON__silver_core_cwd] = new common.Lazy[NIOVal.num_inh_attrs];
		Pcwd.localTransInheritedAttributes[Init.silver_core_IO_sv_245_2_res__ON__silver_core_cwd] = new common.Lazy[NIOVal.num_syn_attrs][];
		Pcwd.localTransDecSites[Init.silver_core_IO_sv_245_2_res__ON__silver_core_cwd] = new common.Lazy[NIOVal.num_syn_attrs];
		Pcwd.occurs_local[Init.silver_core_IO_sv_245_2_res__ON__silver_core_cwd] = "silver:core:cwd:local:silver:core:IO_sv:245:2:res";
		PlistContents.localInheritedAttributes[Init.silver_core_IO_sv_261_2_res__ON__silver_core_listContents] = new common.Lazy[NIOVal.num_inh_attrs];
		PlistContents.localTransInheritedAttributes[Init.silver_core_IO_sv_261_2_res__ON__silver_core_listContents] = new common.Lazy[NIOVal.num_syn_attrs][];
		PlistContents.localTransDecSites[Init.silver_core_IO_sv_261_2_res__ON__silver_core_listContents] = new common.Lazy[NIOVal.num_syn_attrs];
		PlistContents.occurs_local[Init.silver_core_IO_sv_261_2_res__ON__silver_core_listContents] = "silver:core:listContents:local:silver:core:IO_sv:261:2:res";
		PdeleteFiles.localInheritedAttributes[Init.silver_core_IO_sv_277_2_res__ON__silver_core_deleteFiles] = new common.Lazy[NIOVal.num_inh_attrs];
		PdeleteFiles.localTransInheritedAttributes[Init.silver_core_IO_sv_277_2_res__ON__silver_core_deleteFiles] = new common.Lazy[NIOVal.num_syn_attrs][];
		PdeleteFiles.localTransDecSites[Init.silver_core_IO_sv_277_2_res__ON__silver_core_deleteFiles] = new common.Lazy[NIOVal.num_syn_attrs];
		PdeleteFiles.occurs_local[Init.silver_core_IO_sv_277_2_res__ON__silver_core_deleteFiles] = "silver:core:deleteFiles:local:silver:core:IO_sv:277:2:res";
		PdeleteDirFiles.localInheritedAttributes[Init.silver_core_IO_sv_285_2_res__ON__silver_core_deleteDirFiles] = new common.Lazy[NIOVal.num_inh_attrs];
		PdeleteDirFiles.localTransInheritedAttributes[Init.silver_core_IO_sv_285_2_res__ON__silver_core_deleteDirFiles] = new common.Lazy[NIOVal.num_syn_attrs][];
		PdeleteDirFiles.localTransDecSites[Init.silver_core_IO_sv_285_2_res__ON__silver_core_deleteDirFiles] = new common.Lazy[NIOVal.num_syn_attrs];
		PdeleteDirFiles.occurs_local[Init.silver_core_IO_sv_285_2_res__ON__silver_core_deleteDirFiles] = "silver:core:deleteDirFiles:local:silver:core:IO_sv:285:2:res";
		// fixIO's st is sized from IO's counts, so its inherited table has room for stateIn.
		// partition and unzipPairs size their locals from Pair and mfixMaybe from Maybe; every
		// other decorated local in this method is sized from IOVal.
		PfixIO.localInheritedAttributes[Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO] = new common.Lazy[NIO.num_inh_attrs];
		PfixIO.localTransInheritedAttributes[Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO] = new common.Lazy[NIO.num_syn_attrs][];
		PfixIO.localTransDecSites[Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO] = new common.Lazy[NIO.num_syn_attrs];
		PfixIO.occurs_local[Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO] = "silver:core:fixIO:local:silver:core:IO_sv:44:2:st";
		// partition's recurse is sized as a Pair. Its equation in
		// initProductionAttributeDefinitions yields the result of a recursive partition call.
		Ppartition.localInheritedAttributes[Init.silver_core_List_sv_208_2_recurse__ON__silver_core_partition] = new common.Lazy[NPair.num_inh_attrs];
		Ppartition.localTransInheritedAttributes[Init.silver_core_List_sv_208_2_recurse__ON__silver_core_partition] = new common.Lazy[NPair.num_syn_attrs][];
		Ppartition.localTransDecSites[Init.silver_core_List_sv_208_2_recurse__ON__silver_core_partition] = new common.Lazy[NPair.num_syn_attrs];
		Ppartition.occurs_local[Init.silver_core_List_sv_208_2_recurse__ON__silver_core_partition] = "silver:core:partition:local:silver:core:List_sv:208:2:recurse";
		PmfixList.occurs_local[Init.silver_core_List_sv_44_2_x__ON__silver_core_mfixList] = "silver:core:mfixList:local:silver:core:List_sv:44:2:x";
		// mfixMaybe's x is read below through context.localDecorated, decorated as a Maybe, and
		// these are the tables made for it.
		PmfixMaybe.localInheritedAttributes[Init.silver_core_Maybe_sv_72_2_x__ON__silver_core_mfixMaybe] = new common.Lazy[NMaybe.num_inh_attrs];
		PmfixMaybe.localTransInheritedAttributes[Init.silver_core_Maybe_sv_72_2_x__ON__silver_core_mfixMaybe] = new common.Lazy[NMaybe.num_syn_attrs][];
		PmfixMaybe.localTransDecSites[Init.silver_core_Maybe_sv_72_2_x__ON__silver_core_mfixMaybe] = new common.Lazy[NMaybe.num_syn_attrs];
		PmfixMaybe.occurs_local[Init.silver_core_Maybe_sv_72_2_x__ON__silver_core_mfixMaybe] = "silver:core:mfixMaybe:local:silver:core:Maybe_sv:72:2:x";
		// unzipPairs' recurse, like partition's, holds the result of a recursive call on the tail
		// and is sized as a Pair.
		PunzipPairs.localInheritedAttributes[Init.silver_core_Pair_sv_86_2_recurse__ON__silver_core_unzipPairs] = new common.Lazy[NPair.num_inh_attrs];
		PunzipPairs.localTransInheritedAttributes[Init.silver_core_Pair_sv_86_2_recurse__ON__silver_core_unzipPairs] = new common.Lazy[NPair.num_syn_attrs][];
		PunzipPairs.localTransDecSites[Init.silver_core_Pair_sv_86_2_recurse__ON__silver_core_unzipPairs] = new common.Lazy[NPair.num_syn_attrs];
		PunzipPairs.occurs_local[Init.silver_core_Pair_sv_86_2_recurse__ON__silver_core_unzipPairs] = "silver:core:unzipPairs:local:silver:core:Pair_sv:86:2:recurse";
		// This local's equation yields a StringCatter made by trimming, not a nonterminal, so only
		// its name is recorded.
		PstripExtraWhiteSpace.occurs_local[Init.silver_core_String_sv_339_2_woLeadingOrEndingWhiteSpace__ON__silver_core_stripExtraWhiteSpace] = "silver:core:stripExtraWhiteSpace:local:silver:core:String_sv:339:2:woLeadingOrEndingWhiteSpace";
	}

	// Registers each nonterminal and production of the grammar, running a production's own
	// equations first where it has them, and defines the locals that some functions read but do
	// not define themselves.
	private static void initProductionAttributeDefinitions() {
		// All nonterminals are registered before any production, in character-code order of class
		// name. Each is passed as the singleton instance its class exposes as nonterminalton.
		common.RTTIManager.registerNonterminal(NAST.nonterminalton);
		common.RTTIManager.registerNonterminal(NASTs.nonterminalton);
		common.RTTIManager.registerNonterminal(NAmbientOriginNT.nonterminalton);
		common.RTTIManager.registerNonterminal(NEither.nonterminalton);
		common.RTTIManager.registerNonterminal(NEitherT.nonterminalton);
		common.RTTIManager.registerNonterminal(NIO.nonterminalton);
		common.RTTIManager.registerNonterminal(NIOVal.nonterminalton);
		common.RTTIManager.registerNonterminal(NLocation.nonterminalton);
		common.RTTIManager.registerNonterminal(NMPowerHelper.nonterminalton);
		common.RTTIManager.registerNonterminal(NMaybe.nonterminalton);
		common.RTTIManager.registerNonterminal(NMaybeT.nonterminalton);
		common.RTTIManager.registerNonterminal(NNamedAST.nonterminalton);
		common.RTTIManager.registerNonterminal(NNamedASTs.nonterminalton);
		common.RTTIManager.registerNonterminal(NOriginInfo.nonterminalton);
		common.RTTIManager.registerNonterminal(NOriginInfoType.nonterminalton);
		common.RTTIManager.registerNonterminal(NOriginNote.nonterminalton);
		common.RTTIManager.registerNonterminal(NPair.nonterminalton);
		common.RTTIManager.registerNonterminal(NParseError.nonterminalton);
		common.RTTIManager.registerNonterminal(NParseResult.nonterminalton);
		common.RTTIManager.registerNonterminal(NRandomGen.nonterminalton);
		common.RTTIManager.registerNonterminal(NState.nonterminalton);
		common.RTTIManager.registerNonterminal(NTerminalDescriptor.nonterminalton);
		common.RTTIManager.registerNonterminal(NUnit.nonterminalton);
		// The production pairs follow character-code order of class name, which puts PmPowerHelper
		// before PmapRandomGen and Ploc before PlogicalLocationNote.
		PambientOrigin.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PambientOrigin.prodleton);
		PanyAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PanyAST.prodleton);
		PapRandomGen.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PapRandomGen.prodleton);
		PbindRandomGen.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbindRandomGen.prodleton);
		PbooleanAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbooleanAST.prodleton);
		PconsAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsAST.prodleton);
		PconsNamedAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsNamedAST.prodleton);
		// Pcwd, like the other file and directory productions registered here, is one of the
		// classes whose res local got decoration tables in setupInheritedAttributes.
		Pcwd.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pcwd.prodleton);
		PdbgNote.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdbgNote.prodleton);
		PdeleteDirFiles.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdeleteDirFiles.prodleton);
		PdeleteFiles.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdeleteFiles.prodleton);
		PeitherT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PeitherT.prodleton);
		PenvVar.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PenvVar.prodleton);
		Pexit.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pexit.prodleton);
		PfixIO.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfixIO.prodleton);
		PfloatAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfloatAST.prodleton);
		PintegerAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PintegerAST.prodleton);
		PisDirectory.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PisDirectory.prodleton);
		PisFile.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PisFile.prodleton);
		Pjust.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pjust.prodleton);
		Pleft.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pleft.prodleton);
		PlistAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlistAST.prodleton);
		PlistContents.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlistContents.prodleton);
		Ploc.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Ploc.prodleton);
		PlogicalLocationNote.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PlogicalLocationNote.prodleton);
		PmPowerHelper.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmPowerHelper.prodleton);
		PmapRandomGen.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmapRandomGen.prodleton);
		PmaybeT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmaybeT.prodleton);
		Pmkdir.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pmkdir.prodleton);
		PnamedAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnamedAST.prodleton);
		PnilAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilAST.prodleton);
		PnilNamedAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilNamedAST.prodleton);
		PnonterminalAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnonterminalAST.prodleton);
		Pnothing.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pnothing.prodleton);
		PoriginAndRedexOriginInfo.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoriginAndRedexOriginInfo.prodleton);
		PoriginDbgNote.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoriginDbgNote.prodleton);
		PoriginOriginInfo.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoriginOriginInfo.prodleton);
		Ppair.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Ppair.prodleton);
		PparseFailed.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PparseFailed.prodleton);
		PparseSucceeded.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PparseSucceeded.prodleton);
		PparsedOriginInfo.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PparsedOriginInfo.prodleton);
		PpureRandomGen.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PpureRandomGen.prodleton);
		PrandomBoolean.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PrandomBoolean.prodleton);
		PrandomFloat.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PrandomFloat.prodleton);
		PrandomInteger.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PrandomInteger.prodleton);
		PrandomRangeInteger.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PrandomRangeInteger.prodleton);
		PrandomToken_.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PrandomToken_.prodleton);
		PreadBinaryFile.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PreadBinaryFile.prodleton);
		PreadFile.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PreadFile.prodleton);
		PreadLineStdin.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PreadLineStdin.prodleton);
		Pright.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pright.prodleton);
		PsetAtConstructionOIT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsetAtConstructionOIT.prodleton);
		PsetAtForwardingOIT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsetAtForwardingOIT.prodleton);
		PsetAtNewOIT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsetAtNewOIT.prodleton);
		PsetFromEntryOIT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsetFromEntryOIT.prodleton);
		PsetFromFFIOIT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsetFromFFIOIT.prodleton);
		PsetFromParserActionOIT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsetFromParserActionOIT.prodleton);
		PsetFromParserOIT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsetFromParserOIT.prodleton);
		PsetFromReflectionOIT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsetFromReflectionOIT.prodleton);
		PsetFromReificationOIT.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsetFromReificationOIT.prodleton);
		// stateIO and stateIOUnit are registered as productions. partition, mfixList, mfixMaybe,
		// unzipPairs and stripExtraWhiteSpace are not registered here; for them this method only
		// installs local equations.
		PstateIO.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstateIO.prodleton);
		PstateIOUnit.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstateIOUnit.prodleton);
		PstringAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstringAST.prodleton);
		PsyntaxError.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsyntaxError.prodleton);
		PterminalAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PterminalAST.prodleton);
		PtxtLoc.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtxtLoc.prodleton);
		Punit.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Punit.prodleton);
		PunknownParseError.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PunknownParseError.prodleton);
		PwriteBinaryFile.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwriteBinaryFile.prodleton);
		// PwriteFile closes the registrations. Each Lazy that follows is written into the local
		// slot that was numbered for it when the class loaded.
		PwriteFile.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwriteFile.prodleton);
		// partition: recurse is the partition of the tail, decorated as a Pair by the function.
		Ppartition.localAttributes[Init.silver_core_List_sv_208_2_recurse__ON__silver_core_partition] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// originCtx is read from the node being evaluated and passed to both the recursive
				// call and tail, so the values built here carry the caller's origin context.
				final common.OriginContext originCtx = context.originCtx;
				// childAsIsLazy passes f and lst on without forcing them. Nothing here checks for
				// an empty lst, so whether tail is ever applied to nil depends on whether
				// partition demands recurse in that case.
				return Ppartition.invoke(originCtx, context.childAsIsLazy(Ppartition.i_f), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return Ptail.invoke(originCtx, context.childAsIsLazy(Ppartition.i_lst));
					}
				}));
			}
		};
		// mfixList: x is the fixed point of f composed with head, x = f(head(x)); it is productive
		// only while f does not force its argument to build the first cell.
		PmfixList.localAttributes[Init.silver_core_List_sv_44_2_x__ON__silver_core_mfixList] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Child 0 is f, taken as is and cast to NodeFactory, then called with one argument
				// and null annotations. For example, if f(h) builds [1, h] without looking at h, x
				// is [1, head(x)], head(x) is 1, and x becomes [1, 1].
				return ((common.NodeFactory<?>) context.childAsIs(0)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The self-reference goes through localAsIsLazy on x's own slot, inside
						// the thunk. Building the argument therefore does not start evaluating x;
						// head is applied only when f or a later reader forces the thunk.
						return Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_core_List_sv_44_2_x__ON__silver_core_mfixList));
					}
				})}, null);
			}
		};
		// mfixMaybe: x = f(fromJust(x)), the value being passed back in lazily.
		PmfixMaybe.localAttributes[Init.silver_core_Maybe_sv_72_2_x__ON__silver_core_mfixMaybe] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Unlike mfixList, this equation feeds the value back through
				// context.localDecorated and the fromJust synthesized attribute, so x is decorated
				// as a Maybe before the value comes out. For example, if f returns just(5) without
				// forcing its argument, x is just(5), and forcing that argument later would give
				// 5.
				return ((common.NodeFactory<?>) context.childAsIs(0)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// If f forces its argument before returning, this thunk needs x while x is
						// still being computed.
						return context.localDecorated(Init.silver_core_Maybe_sv_72_2_x__ON__silver_core_mfixMaybe).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe);
					}
				})}, null);
			}
		};
		// unzipPairs: recurse is the unzipping of the tail.
		PunzipPairs.localAttributes[Init.silver_core_Pair_sv_86_2_recurse__ON__silver_core_unzipPairs] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Child 0, read lazily, is the list of pairs, and recurse is unzipPairs of its
				// tail, held in a thunk. For [(1, a), (2, b)], recurse is unzipPairs([(2, b)]),
				// and the tail is taken only when that call forces it.
				return PunzipPairs.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return Ptail.invoke(originCtx, context.childAsIsLazy(0));
					}
				}));
			}
		};
		// stripExtraWhiteSpace: the string without white space at either end; the helper then
		// shortens the runs inside.
		PstripExtraWhiteSpace.localAttributes[Init.silver_core_String_sv_339_2_woLeadingOrEndingWhiteSpace__ON__silver_core_stripExtraWhiteSpace] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Child 0 is read as a StringCatter and flattened with toString. String.trim then
				// drops every leading and trailing character at or below U+0020, which covers
				// spaces, tabs and line breaks, and the result is rewrapped. For example, two
				// spaces, then "a  b", then a space and a newline trims to "a  b", whose inner
				// pair of spaces is left for the helper. The trim runs when the local is demanded,
				// not when this method runs.
				return new common.StringCatter(((common.StringCatter) context.childAsIs(0)).toString().trim());
			}
		};
	}

	// Attribute counts per nonterminal. Other grammars add their own attributes of these
	// nonterminals to the same counters while their Init classes load.
	public static int count_inh__ON__AST = 0;
	/**
	 * Thirteen of the 23 nonterminals, AST among them, get no attribute from this class. Their
	 * counters stay 0 unless another grammar's Init bumps them.
	 */
	public static int count_syn__ON__AST = 0;
	public static int count_inh__ON__ASTs = 0;
	public static int count_syn__ON__ASTs = 0;
	public static int count_inh__ON__AmbientOriginNT = 0;
	public static int count_syn__ON__AmbientOriginNT = 0;
	public static int count_inh__ON__Either = 0;
	public static int count_syn__ON__Either = 0;
	public static int count_inh__ON__EitherT = 0;
	public static int count_syn__ON__EitherT = 0;
	/**
	 * IO is the only nonterminal whose inherited counter this class bumps, once for stateIn. After
	 * this class loads, count_inh__ON__IO is 1 and count_syn__ON__IO is 2.
	 */
	public static int count_inh__ON__IO = 0;
	public static int count_syn__ON__IO = 0;
	public static int count_inh__ON__IOVal = 0;
	public static int count_syn__ON__IOVal = 0;
	/**
	 * Location's synthesized counter reaches 7 once this class has loaded, one for each attribute
	 * from filename to endIndex.
	 */
	public static int count_inh__ON__Location = 0;
	public static int count_syn__ON__Location = 0;
	public static int count_inh__ON__MPowerHelper = 0;
	public static int count_syn__ON__MPowerHelper = 0;
	/**
	 * Maybe, Pair and IOVal each reach two synthesized attributes from this class, and OriginInfo
	 * reaches three.
	 */
	public static int count_inh__ON__Maybe = 0;
	public static int count_syn__ON__Maybe = 0;
	public static int count_inh__ON__MaybeT = 0;
	public static int count_syn__ON__MaybeT = 0;
	public static int count_inh__ON__NamedAST = 0;
	public static int count_syn__ON__NamedAST = 0;
	public static int count_inh__ON__NamedASTs = 0;
	public static int count_syn__ON__NamedASTs = 0;
	public static int count_inh__ON__OriginInfo = 0;
	public static int count_syn__ON__OriginInfo = 0;
	public static int count_inh__ON__OriginInfoType = 0;
	public static int count_syn__ON__OriginInfoType = 0;
	public static int count_inh__ON__OriginNote = 0;
	public static int count_syn__ON__OriginNote = 0;
	public static int count_inh__ON__Pair = 0;
	public static int count_syn__ON__Pair = 0;
	public static int count_inh__ON__ParseError = 0;
	public static int count_syn__ON__ParseError = 0;
	/**
	 * ParseResult reaches 3: parseErrors, parseSuccess and parseTree, the last of them numbered
	 * after EitherT's and MaybeT's run.
	 */
	public static int count_inh__ON__ParseResult = 0;
	public static int count_syn__ON__ParseResult = 0;
	public static int count_inh__ON__RandomGen = 0;
	public static int count_syn__ON__RandomGen = 0;
	public static int count_inh__ON__State = 0;
	public static int count_syn__ON__State = 0;
	public static int count_inh__ON__TerminalDescriptor = 0;
	public static int count_syn__ON__TerminalDescriptor = 0;
	public static int count_inh__ON__Unit = 0;
	public static int count_syn__ON__Unit = 0;
	// Local attribute counts per production and function.
	public static int count_local__ON__silver_core_ambientOrigin = 0;
	/**
	 * Each function and production of the grammar has a counter here, all starting at 0. Only 18
	 * of them are bumped below, each once, and end this class's loading at 1; the rest stay 0
	 * unless another grammar adds a local.
	 */
	public static int count_local__ON__silver_core_any = 0;
	public static int count_local__ON__silver_core_anyAST = 0;
	public static int count_local__ON__silver_core_apM = 0;
	public static int count_local__ON__silver_core_apRandomGen = 0;
	public static int count_local__ON__silver_core_applyFirst = 0;
	public static int count_local__ON__silver_core_applySecond = 0;
	public static int count_local__ON__silver_core_bindFlipped = 0;
	public static int count_local__ON__silver_core_bindRandomGen = 0;
	public static int count_local__ON__silver_core_bogusLoc = 0;
	public static int count_local__ON__silver_core_booleanAST = 0;
	public static int count_local__ON__silver_core_catMaybes = 0;
	public static int count_local__ON__silver_core_charsToString = 0;
	public static int count_local__ON__silver_core_childParserLoc = 0;
	public static int count_local__ON__silver_core_compose = 0;
	public static int count_local__ON__silver_core_composeKleisli = 0;
	public static int count_local__ON__silver_core_composeKleisliFlipped = 0;
	public static int count_local__ON__silver_core_cons = 0;
	public static int count_local__ON__silver_core_consAST = 0;
	public static int count_local__ON__silver_core_consMaybe = 0;
	public static int count_local__ON__silver_core_consNamedAST = 0;
	public static int count_local__ON__silver_core_contains = 0;
	public static int count_local__ON__silver_core_curry = 0;
	public static int count_local__ON__silver_core_curry3 = 0;
	public static int count_local__ON__silver_core_curry4 = 0;
	public static int count_local__ON__silver_core_curry5 = 0;
	public static int count_local__ON__silver_core_cwd = 0;
	public static int count_local__ON__silver_core_cwdT = 0;
	public static int count_local__ON__silver_core_dbgNote = 0;
	public static int count_local__ON__silver_core_deleteDirFiles = 0;
	public static int count_local__ON__silver_core_deleteDirFilesT = 0;
	public static int count_local__ON__silver_core_deleteFiles = 0;
	public static int count_local__ON__silver_core_deleteFilesT = 0;
	public static int count_local__ON__silver_core_drop = 0;
	public static int count_local__ON__silver_core_eitherT = 0;
	public static int count_local__ON__silver_core_endsWith = 0;
	public static int count_local__ON__silver_core_envVar = 0;
	public static int count_local__ON__silver_core_eprintln = 0;
	public static int count_local__ON__silver_core_error = 0;
	public static int count_local__ON__silver_core_escapeString = 0;
	public static int count_local__ON__silver_core_exit = 0;
	public static int count_local__ON__silver_core_explode = 0;
	public static int count_local__ON__silver_core_filter = 0;
	public static int count_local__ON__silver_core_filterMap = 0;
	public static int count_local__ON__silver_core_find = 0;
	public static int count_local__ON__silver_core_fixIO = 0;
	public static int count_local__ON__silver_core_flatMap = 0;
	public static int count_local__ON__silver_core_floatAST = 0;
	public static int count_local__ON__silver_core_foldl = 0;
	public static int count_local__ON__silver_core_foldr = 0;
	public static int count_local__ON__silver_core_foldr1 = 0;
	public static int count_local__ON__silver_core_foldrLastElem = 0;
	public static int count_local__ON__silver_core_fromInteger = 0;
	public static int count_local__ON__silver_core_fromMaybe = 0;
	public static int count_local__ON__silver_core_fromNonnegativeInteger = 0;
	public static int count_local__ON__silver_core_fst = 0;
	public static int count_local__ON__silver_core_genInt = 0;
	public static int count_local__ON__silver_core_genRand = 0;
	public static int count_local__ON__silver_core_getOriginInfo = 0;
	public static int count_local__ON__silver_core_getOriginInfoChain = 0;
	public static int count_local__ON__silver_core_getParsedOriginLocation = 0;
	public static int count_local__ON__silver_core_getParsedOriginLocationOrFallback = 0;
	public static int count_local__ON__silver_core_getParsedOriginLocation_findLogicalLocationNote = 0;
	public static int count_local__ON__silver_core_getParsedOriginLocation_helper = 0;
	public static int count_local__ON__silver_core_getTermThatWasDecorated = 0;
	public static int count_local__ON__silver_core_group = 0;
	public static int count_local__ON__silver_core_gteFloat = 0;
	public static int count_local__ON__silver_core_gteInteger = 0;
	public static int count_local__ON__silver_core_gteString = 0;
	public static int count_local__ON__silver_core_gteTerminalId = 0;
	public static int count_local__ON__silver_core_guard = 0;
	public static int count_local__ON__silver_core_hackUnparse = 0;
	public static int count_local__ON__silver_core_head = 0;
	public static int count_local__ON__silver_core_implode = 0;
	public static int count_local__ON__silver_core_indexOf = 0;
	public static int count_local__ON__silver_core_init = 0;
	public static int count_local__ON__silver_core_integerAST = 0;
	public static int count_local__ON__silver_core_integerToFloat = 0;
	public static int count_local__ON__silver_core_integerToString = 0;
	public static int count_local__ON__silver_core_intersect = 0;
	public static int count_local__ON__silver_core_intersectBy = 0;
	public static int count_local__ON__silver_core_isAlpha = 0;
	public static int count_local__ON__silver_core_isDigit = 0;
	public static int count_local__ON__silver_core_isDirectory = 0;
	public static int count_local__ON__silver_core_isDirectoryT = 0;
	public static int count_local__ON__silver_core_isFile = 0;
	public static int count_local__ON__silver_core_isFileT = 0;
	public static int count_local__ON__silver_core_isLower = 0;
	public static int count_local__ON__silver_core_isSpace = 0;
	public static int count_local__ON__silver_core_isUpper = 0;
	public static int count_local__ON__silver_core_javaGetOrigin = 0;
	public static int count_local__ON__silver_core_just = 0;
	public static int count_local__ON__silver_core_last = 0;
	public static int count_local__ON__silver_core_lastIndexOf = 0;
	public static int count_local__ON__silver_core_left = 0;
	public static int count_local__ON__silver_core_leftDiv = 0;
	public static int count_local__ON__silver_core_lift2 = 0;
	public static int count_local__ON__silver_core_lift3 = 0;
	public static int count_local__ON__silver_core_lift4 = 0;
	public static int count_local__ON__silver_core_lift5 = 0;
	public static int count_local__ON__silver_core_liftA1 = 0;
	public static int count_local__ON__silver_core_liftM1 = 0;
	public static int count_local__ON__silver_core_listAST = 0;
	public static int count_local__ON__silver_core_listContents = 0;
	public static int count_local__ON__silver_core_listContentsT = 0;
	public static int count_local__ON__silver_core_listLength = 0;
	public static int count_local__ON__silver_core_loc = 0;
	public static int count_local__ON__silver_core_logicalLocationNote = 0;
	public static int count_local__ON__silver_core_lookup = 0;
	public static int count_local__ON__silver_core_lookupAll = 0;
	public static int count_local__ON__silver_core_lookupAllBy = 0;
	public static int count_local__ON__silver_core_lookupBy = 0;
	public static int count_local__ON__silver_core_mPowerHelper = 0;
	public static int count_local__ON__silver_core_mPowerHelperAppend = 0;
	public static int count_local__ON__silver_core_mapEitherT = 0;
	public static int count_local__ON__silver_core_mapFlipped = 0;
	public static int count_local__ON__silver_core_mapMaybeT = 0;
	public static int count_local__ON__silver_core_mapOrElse = 0;
	public static int count_local__ON__silver_core_mapRandomGen = 0;
	public static int count_local__ON__silver_core_maybeT = 0;
	/**
	 * mfixList and mfixMaybe each end at 1, for their single local x.
	 */
	public static int count_local__ON__silver_core_mfixList = 0;
	public static int count_local__ON__silver_core_mfixMaybe = 0;
	public static int count_local__ON__silver_core_mkdir = 0;
	public static int count_local__ON__silver_core_mkdirT = 0;
	public static int count_local__ON__silver_core_namedAST = 0;
	public static int count_local__ON__silver_core_neqBoolean = 0;
	public static int count_local__ON__silver_core_neqFloat = 0;
	public static int count_local__ON__silver_core_neqInteger = 0;
	public static int count_local__ON__silver_core_neqString = 0;
	public static int count_local__ON__silver_core_neqTerminalId = 0;
	public static int count_local__ON__silver_core_new = 0;
	public static int count_local__ON__silver_core_newUnique = 0;
	public static int count_local__ON__silver_core_nil = 0;
	public static int count_local__ON__silver_core_nilAST = 0;
	public static int count_local__ON__silver_core_nilNamedAST = 0;
	public static int count_local__ON__silver_core_nonterminalAST = 0;
	public static int count_local__ON__silver_core_nothing = 0;
	public static int count_local__ON__silver_core_nub = 0;
	public static int count_local__ON__silver_core_nubBy = 0;
	public static int count_local__ON__silver_core_null = 0;
	public static int count_local__ON__silver_core_orElse = 0;
	public static int count_local__ON__silver_core_originAndRedexOriginInfo = 0;
	public static int count_local__ON__silver_core_originDbgNote = 0;
	public static int count_local__ON__silver_core_originOriginInfo = 0;
	public static int count_local__ON__silver_core_pair = 0;
	public static int count_local__ON__silver_core_parseFailed = 0;
	public static int count_local__ON__silver_core_parseSucceeded = 0;
	public static int count_local__ON__silver_core_parsedOriginInfo = 0;
	public static int count_local__ON__silver_core_partition = 0;
	public static int count_local__ON__silver_core_positionOf = 0;
	public static int count_local__ON__silver_core_printT = 0;
	public static int count_local__ON__silver_core_println = 0;
	public static int count_local__ON__silver_core_printlnT = 0;
	public static int count_local__ON__silver_core_pureRandomGen = 0;
	public static int count_local__ON__silver_core_randomBoolean = 0;
	public static int count_local__ON__silver_core_randomFloat = 0;
	public static int count_local__ON__silver_core_randomInteger = 0;
	public static int count_local__ON__silver_core_randomRangeInteger = 0;
	public static int count_local__ON__silver_core_randomToken_ = 0;
	public static int count_local__ON__silver_core_range = 0;
	public static int count_local__ON__silver_core_readBinaryFile = 0;
	public static int count_local__ON__silver_core_readBinaryFileT = 0;
	public static int count_local__ON__silver_core_readFile = 0;
	public static int count_local__ON__silver_core_readFileT = 0;
	public static int count_local__ON__silver_core_readLineStdin = 0;
	public static int count_local__ON__silver_core_readLineStdinT = 0;
	public static int count_local__ON__silver_core_remove = 0;
	public static int count_local__ON__silver_core_removeAll = 0;
	public static int count_local__ON__silver_core_repeat = 0;
	public static int count_local__ON__silver_core_reverse = 0;
	public static int count_local__ON__silver_core_right = 0;
	public static int count_local__ON__silver_core_setAtConstructionOIT = 0;
	public static int count_local__ON__silver_core_setAtForwardingOIT = 0;
	public static int count_local__ON__silver_core_setAtNewOIT = 0;
	public static int count_local__ON__silver_core_setFromEntryOIT = 0;
	public static int count_local__ON__silver_core_setFromFFIOIT = 0;
	public static int count_local__ON__silver_core_setFromParserActionOIT = 0;
	public static int count_local__ON__silver_core_setFromParserOIT = 0;
	public static int count_local__ON__silver_core_setFromReflectionOIT = 0;
	public static int count_local__ON__silver_core_setFromReificationOIT = 0;
	public static int count_local__ON__silver_core_snd = 0;
	public static int count_local__ON__silver_core_sort = 0;
	public static int count_local__ON__silver_core_sortBy = 0;
	public static int count_local__ON__silver_core_startsWith = 0;
	public static int count_local__ON__silver_core_stateIO = 0;
	public static int count_local__ON__silver_core_stateIOUnit = 0;
	public static int count_local__ON__silver_core_stringAST = 0;
	public static int count_local__ON__silver_core_stringToChars = 0;
	public static int count_local__ON__silver_core_stringToFloat = 0;
	public static int count_local__ON__silver_core_stringToInteger = 0;
	public static int count_local__ON__silver_core_stripExtraWhiteSpace = 0;
	public static int count_local__ON__silver_core_stripExtraWhiteSpaceHelper = 0;
	public static int count_local__ON__silver_core_substitute = 0;
	public static int count_local__ON__silver_core_substring = 0;
	public static int count_local__ON__silver_core_syntaxError = 0;
	public static int count_local__ON__silver_core_tail = 0;
	public static int count_local__ON__silver_core_take = 0;
	public static int count_local__ON__silver_core_terminalAST = 0;
	public static int count_local__ON__silver_core_traverse_ = 0;
	public static int count_local__ON__silver_core_txtLoc = 0;
	public static int count_local__ON__silver_core_uncurry = 0;
	public static int count_local__ON__silver_core_uncurry3 = 0;
	public static int count_local__ON__silver_core_uncurry4 = 0;
	public static int count_local__ON__silver_core_uncurry5 = 0;
	public static int count_local__ON__silver_core_unescapeString = 0;
	public static int count_local__ON__silver_core_union = 0;
	public static int count_local__ON__silver_core_unionBy = 0;
	public static int count_local__ON__silver_core_unions = 0;
	public static int count_local__ON__silver_core_unionsBy = 0;
	public static int count_local__ON__silver_core_unit = 0;
	public static int count_local__ON__silver_core_unknownParseError = 0;
	public static int count_local__ON__silver_core_unless = 0;
	public static int count_local__ON__silver_core_unsafeIO = 0;
	public static int count_local__ON__silver_core_unsafeTrace = 0;
	public static int count_local__ON__silver_core_unsafeTracePrint = 0;
	public static int count_local__ON__silver_core_unzipPairs = 0;
	public static int count_local__ON__silver_core_unzipWith = 0;
	public static int count_local__ON__silver_core_void = 0;
	public static int count_local__ON__silver_core_voidLeft = 0;
	public static int count_local__ON__silver_core_voidRight = 0;
	public static int count_local__ON__silver_core_whenM = 0;
	public static int count_local__ON__silver_core_when_ = 0;
	public static int count_local__ON__silver_core_writeBinaryFile = 0;
	public static int count_local__ON__silver_core_writeBinaryFileT = 0;
	public static int count_local__ON__silver_core_writeFile = 0;
	public static int count_local__ON__silver_core_zipWith = 0;
	// Slots of this grammar's attributes. Inherited and synthesized attributes are numbered
	// separately on each nonterminal, in the order of these lines.
	public static final int silver_core_filename__ON__silver_core_Location = count_syn__ON__Location++;
	/**
	 * Java runs static initializers in textual order, so each counter above is 0 when the first ++
	 * on it runs here. Post-increment yields the old value, so filename took 0 and line takes 1,
	 * then column 2 through endIndex 6, leaving count_syn__ON__Location at 7. Because the counters
	 * live in this class, these constants are fixed before another class can read or bump them, so
	 * silver:core's attributes hold the lowest slots.
	 */
	public static final int silver_core_line__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_column__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_endLine__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_endColumn__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_index__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_endIndex__ON__silver_core_Location = count_syn__ON__Location++;
	/**
	 * Inserting a line among these shifts the slot of every later attribute of the same
	 * nonterminal, and every table indexed by these constants shifts with it. A new Maybe
	 * attribute appended after isJust would get 2.
	 */
	public static final int silver_core_fromJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
	public static final int silver_core_isJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
	public static final int silver_core_fst__ON__silver_core_Pair = count_syn__ON__Pair++;
	public static final int silver_core_snd__ON__silver_core_Pair = count_syn__ON__Pair++;
	public static final int silver_core_io__ON__silver_core_IOVal = count_syn__ON__IOVal++;
	public static final int silver_core_iovalue__ON__silver_core_IOVal = count_syn__ON__IOVal++;
	/**
	 * stateIn takes inherited slot 0 on IO, and stateOut, on the next line, takes synthesized slot
	 * 0, because the two kinds are counted apart.
	 */
	public static final int silver_core_stateIn__ON__silver_core_IO = count_inh__ON__IO++;
	public static final int silver_core_stateOut__ON__silver_core_IO = count_syn__ON__IO++;
	public static final int silver_core_stateVal__ON__silver_core_IO = count_syn__ON__IO++;
	public static final int silver_core_isBogus__ON__silver_core_OriginInfoType = count_syn__ON__OriginInfoType++;
	public static final int silver_core_isNewlyConstructed__ON__silver_core_OriginInfo = count_syn__ON__OriginInfo++;
	public static final int silver_core_originNotes__ON__silver_core_OriginInfo = count_syn__ON__OriginInfo++;
	public static final int silver_core_originType__ON__silver_core_OriginInfo = count_syn__ON__OriginInfo++;
	public static final int silver_core_parseErrors__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
	public static final int silver_core_parseSuccess__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
	/**
	 * Both run constants come out 0 yet index different tables, EitherT's and MaybeT's. Each is
	 * used only with its own nonterminal in this class.
	 */
	public static final int silver_core_run__ON__silver_core_EitherT = count_syn__ON__EitherT++;
	public static final int silver_core_run__ON__silver_core_MaybeT = count_syn__ON__MaybeT++;
	/**
	 * Declared after run, parseTree still draws from ParseResult's counter and gets 2.
	 */
	public static final int silver_core_parseTree__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
	// Slots of locals, numbered per production.
	public static final int silver_core_IO_sv_109_2_out__ON__silver_core_stateIO = count_local__ON__silver_core_stateIO++;
	/**
	 * Each local draws from its own production's counter, so all 18 local constants here are 0. A
	 * slot indexes that production's localAttributes, its occurs_local and, where they were made,
	 * its three decoration tables.
	 */
	public static final int silver_core_IO_sv_117_2_out__ON__silver_core_stateIOUnit = count_local__ON__silver_core_stateIOUnit++;
	public static final int silver_core_IO_sv_145_2_res__ON__silver_core_readLineStdin = count_local__ON__silver_core_readLineStdin++;
	public static final int silver_core_IO_sv_168_2_res__ON__silver_core_mkdir = count_local__ON__silver_core_mkdir++;
	public static final int silver_core_IO_sv_213_2_res__ON__silver_core_isFile = count_local__ON__silver_core_isFile++;
	public static final int silver_core_IO_sv_221_2_res__ON__silver_core_isDirectory = count_local__ON__silver_core_isDirectory++;
	public static final int silver_core_IO_sv_229_2_res__ON__silver_core_readFile = count_local__ON__silver_core_readFile++;
	public static final int silver_core_IO_sv_237_2_res__ON__silver_core_readBinaryFile = count_local__ON__silver_core_readBinaryFile++;
	public static final int silver_core_IO_sv_245_2_res__ON__silver_core_cwd = count_local__ON__silver_core_cwd++;
	public static final int silver_core_IO_sv_261_2_res__ON__silver_core_listContents = count_local__ON__silver_core_listContents++;
	public static final int silver_core_IO_sv_277_2_res__ON__silver_core_deleteFiles = count_local__ON__silver_core_deleteFiles++;
	public static final int silver_core_IO_sv_285_2_res__ON__silver_core_deleteDirFiles = count_local__ON__silver_core_deleteDirFiles++;
	public static final int silver_core_IO_sv_44_2_st__ON__silver_core_fixIO = count_local__ON__silver_core_fixIO++;
	public static final int silver_core_List_sv_208_2_recurse__ON__silver_core_partition = count_local__ON__silver_core_partition++;
	/**
	 * x's slot is also the index its equation passes to localAsIsLazy to refer to itself, so the
	 * equation and the value it reads share one entry.
	 */
	public static final int silver_core_List_sv_44_2_x__ON__silver_core_mfixList = count_local__ON__silver_core_mfixList++;
	public static final int silver_core_Maybe_sv_72_2_x__ON__silver_core_mfixMaybe = count_local__ON__silver_core_mfixMaybe++;
	public static final int silver_core_Pair_sv_86_2_recurse__ON__silver_core_unzipPairs = count_local__ON__silver_core_unzipPairs++;
	/**
	 * stripExtraWhiteSpace's counter ends at 1, and slot 0 is the trimmed string whose equation is
	 * installed in initProductionAttributeDefinitions.
	 */
	public static final int silver_core_String_sv_339_2_woLeadingOrEndingWhiteSpace__ON__silver_core_stripExtraWhiteSpace = count_local__ON__silver_core_stripExtraWhiteSpace++;

	/**
	 * Package-level handle on TopNode.singleton, the same node that CMonoid's concat binds to its
	 * local context.
	 */
	static final common.DecoratedNode context = common.TopNode.singleton;
}
