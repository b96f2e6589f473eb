/*
 * Sets up the runtime tables for the tuple grammar in three phases: initAllStatics, init and
 * postInit. Each phase has its own flag, so a repeated call returns at once, and each phase first
 * triggers the same phase in the grammars this one depends on. init fills in attribute names, then
 * installs the tupleElems equations on the Type productions, then registers the tuple nonterminals
 * and productions. postInit records with RTTIManager which synthesized attributes occur on which
 * nonterminals. The static counters at the end give every attribute its slot number during class
 * initialization, before any of these methods run.
 */
package silver.compiler.extension.tuple;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// There is one guard per phase. They are never reset, so each phase body runs at most once per
	// class loader.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		// The flag is set before the dependencies are called. A dependency that calls back into
		// this phase, directly or through a cycle, returns immediately instead of recursing.
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		// This self-call returns at once because preInit is already true.
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Attribute names are written into the occurs_syn tables before any dependency's init
		// runs.
		Init.setupInheritedAttributes();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.core.Init.init();
		// Like the self-call in initAllStatics, this returns immediately because init is already
		// true.
		init();
		// This runs after every dependency's init, so the Type productions of
		// silver.compiler.definition.type have finished their own init before tupleElems equations
		// are stored in their tables.
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// Each call pairs a nonterminal's full name with an attribute's full name and the slot
		// that attribute occupies on it. The slot is the same index used in
		// setupInheritedAttributes.
		common.RTTIManager.registerOccurs("silver:compiler:extension:tuple:ListOfTypeExprs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:extension:tuple:ListOfTypeExprs", "silver:compiler:extension:tuple:te_translation", Init.silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:extension:tuple:TupleList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList);
		common.RTTIManager.registerOccurs("silver:compiler:extension:tuple:TupleList", "silver:compiler:extension:tuple:translation", Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList);
		// tupleElems is attached to Type, a nonterminal from another grammar. Its slot comes from
		// that grammar's counter.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:extension:tuple:tupleElems", Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:extension:tuple:TuplePatternList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList);
		common.RTTIManager.registerOccurs("silver:compiler:extension:tuple:TuplePatternList", "silver:compiler:extension:tuple:asTuplePattern", Init.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList);
	}

	private static void setupInheritedAttributes() {
		// occurs_syn is indexed by slot. The strings stored here match the attribute names given
		// to registerOccurs in postInit.
		NListOfTypeExprs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = "silver:langutil:unparse";
		NListOfTypeExprs.occurs_syn[Init.silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = "silver:compiler:extension:tuple:te_translation";
		NTupleList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList] = "silver:langutil:unparse";
		NTupleList.occurs_syn[Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList] = "silver:compiler:extension:tuple:translation";
		// NType's table is extended in place with this grammar's attribute. The array must already
		// be large enough to hold the slot.
		silver.compiler.definition.type.NType.occurs_syn[Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = "silver:compiler:extension:tuple:tupleElems";
		NTuplePatternList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList] = "silver:langutil:unparse";
		NTuplePatternList.occurs_syn[Init.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList] = "silver:compiler:extension:tuple:asTuplePattern";
	}

	private static void initProductionAttributeDefinitions() {
		// tupleElems on the Type productions: a tuple type (a, b, c) is Pair<a, Pair<b, c>>, so an
		// application of Pair to two arguments lists its first argument followed by the elements of
		// the second. Every other type is a single element.
		silver.compiler.definition.type.PappType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The constructor part of the application is demanded. For the tuple (Int, String) the
			// whole type is appType(appType(Pair, Int), String), so this child is appType(Pair,
			// Int).
			final Object c = common.Util.demand(context.childAsIs(silver.compiler.definition.type.PappType.i_c));
			if (c instanceof silver.compiler.definition.type.PappType) {
				final Object pair = ((silver.compiler.definition.type.PappType)c).getChild_c();
				// The constructor is matched by the toString of its fn child equal to
				// silver:core:Pair. An application of any other constructor, or of Pair to one
				// argument, falls through to the single-element case.
				if (pair instanceof silver.compiler.definition.type.PnonterminalType && ((silver.compiler.definition.type.PnonterminalType)pair).getChild_fn().toString().equals("silver:core:Pair")) {
					// The second argument is decorated as a child of this node and asked for its own
					// elements lazily, so nested tuples flatten one level at a time.
					return new common.ConsCell(((silver.compiler.definition.type.PappType)c).getChild_a(), context.childDecoratedSynthesizedLazy(silver.compiler.definition.type.PappType.i_a, silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type));
				}
			}
			// The fallback lists the undecorated type on its own. For a type that is not a Pair
			// application, the result is always a one-element list.
			return new common.ConsCell(context.undecorate(), common.ConsCell.nil);
		}};
		// One Lazy is shared by every type production that cannot be a tuple. For Int it yields
		// [Int].
		final common.Lazy singleTupleElem = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(context.undecorate(), common.ConsCell.nil);
		}};
		// Every Type production listed here, from basic types to type variables, is given the same
		// single-element equation.
		silver.compiler.definition.type.PboolType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PerrorType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PfloatType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PfunctionType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PinhSetType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PintType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PskolemType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PstringType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PterminalType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PuniqueDecoratedType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		silver.compiler.definition.type.PvarType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		// The list constructor type from the list modification grammar also treats its value as a
		// single element.
		silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = singleTupleElem;
		// The three tuple nonterminals are registered before any tuple production is registered.
		common.RTTIManager.registerNonterminal(NListOfTypeExprs.nonterminalton);
		common.RTTIManager.registerNonterminal(NTupleList.nonterminalton);
		common.RTTIManager.registerNonterminal(NTuplePatternList.nonterminalton);
		// Each production installs its own equations first and is registered only afterwards.
		PemptyTuplePattern.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PemptyTuplePattern.prodleton);
		PpatternTuple_more.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PpatternTuple_more.prodleton);
		PpatternTuple_two.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PpatternTuple_two.prodleton);
		Pselect.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pselect.prodleton);
		PtupleExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtupleExpr.prodleton);
		PtupleList_2Elements.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtupleList_2Elements.prodleton);
		PtupleList_nElements.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtupleList_nElements.prodleton);
		PtupleType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtupleType.prodleton);
		PtupleTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtupleTypeExpr.prodleton);
		PtupleTypeExpr2.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtupleTypeExpr2.prodleton);
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_inh__ON__ListOfTypeExprs = 0;
	public static int count_syn__ON__ListOfTypeExprs = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_tupleTypeExpr2 = 0;
	public static int count_inh__ON__TupleList = 0;
	public static int count_syn__ON__TupleList = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_select = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_tupleList_nElements = 0;
	public static int count_inh__ON__TuplePatternList = 0;
	public static int count_syn__ON__TuplePatternList = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_tupleExpr = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_patternTuple_two = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_tupleType = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_tupleList_2Elements = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_tupleTypeExpr = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_patternTuple_more = 0;
	public static int count_local__ON__silver_compiler_extension_tuple_emptyTuplePattern = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs = count_syn__ON__ListOfTypeExprs++;
	public static final int silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs = count_syn__ON__ListOfTypeExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList = count_syn__ON__TupleList++;
	public static final int silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList = count_syn__ON__TupleList++;
	// The slot comes from Type's counter in another grammar's Init. Its value therefore depends on
	// how many attributes other grammars took from that counter when this class initialized.
	public static final int silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList = count_syn__ON__TuplePatternList++;
	public static final int silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList = count_syn__ON__TuplePatternList++;

	// Points at the shared top node. No parent context is used at grammar level.
	static final common.DecoratedNode context = common.TopNode.singleton;
}
