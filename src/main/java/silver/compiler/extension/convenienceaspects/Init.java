/*
 * Sets up the runtime tables of the convenience-aspects grammar in three phases: initAllStatics,
 * init and postInit. Each phase first runs the same phase of the grammars this one builds on,
 * always in the same order. The static index constants at the bottom give a slot to every
 * synthesized attribute of the two nonterminals and to every named local of two functions. init
 * writes names and array shapes into those slots, registers the nonterminals and productions, and
 * installs the one local whose code lives here. postInit then records each
 * attribute-to-nonterminal pairing with RTTIManager under the same slot numbers.
 */
package silver.compiler.extension.convenienceaspects;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Each flag is set on the first call of its phase and turns every later call of that phase
	// into an immediate return, so the shared setup runs once even when several grammars reach it.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		// The flag is set before any dependency is called, so a call that comes back into this
		// method (through a dependency or the self-call at the end) returns at once instead of
		// recursing.
		preInit = true;
		// The grammars are visited in the same order in all three phases, so a change to the
		// dependency list has to be made in each phase.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.constructparser.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.compiler.modification.defaultattr.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Name tables and local array shapes are filled first in this phase, while the production
		// definitions are installed last, after every dependency has run its own init.
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.constructparser.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.compiler.modification.defaultattr.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		init();
		// Runs only after the whole init chain above, so any production or nonterminal of a
		// dependency that this grammar refers to has already been set up.
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.constructparser.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.compiler.modification.defaultattr.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		postInit();
		// Each call ties a nonterminal's full name and an attribute's full name to the slot number
		// from the constants below; for ConvenienceAspectEquationKind, makeAspectEquation is slot
		// 0, pp slot 1 and unparse slot 2.
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:compiler:extension:convenienceaspects:makeAspectEquation", Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:langutil:pp", Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
		// ConvAspectLHS has its own numbering, so aspectType is again slot 0, aspectName slot 1
		// and unparse slot 2; the same slot number on two nonterminals is not a clash.
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:aspectType", Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:aspectName", Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
		common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
	}

	// Stores each attribute's full name in its nonterminal's name table at the slot its index
	// constant gives, so a slot number can be turned back into a name. It also shapes the tables
	// for the one decorated local, and it names the seven locals of
	// extractAspectAgDclFromRuleList.
	private static void setupInheritedAttributes() {
		NConvenienceAspectEquationKind.occurs_syn[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:compiler:extension:convenienceaspects:makeAspectEquation";
		NConvenienceAspectEquationKind.occurs_syn[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:langutil:pp";
		NConvenienceAspectEquationKind.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:langutil:unparse";
		NConvAspectLHS.occurs_syn[Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:compiler:extension:convenienceaspects:aspectType";
		NConvAspectLHS.occurs_syn[Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:compiler:extension:convenienceaspects:aspectName";
		NConvAspectLHS.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:langutil:unparse";
		// The patList local of makeWildcardsFromMatchRule is a PatternList that gets decorated
		// inside its owner, so it needs an inherited-attribute array sized by PatternList's
		// inherited count. Its two Trans tables are sized by PatternList's synthesized count.
		PmakeWildcardsFromMatchRule.localInheritedAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
		PmakeWildcardsFromMatchRule.localTransInheritedAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_syn_attrs][];
		PmakeWildcardsFromMatchRule.localTransDecSites[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_syn_attrs];
		// The recorded name joins the owner's full name, the word local and the local's own
		// qualified name, with colons between them.
		PmakeWildcardsFromMatchRule.occurs_local[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:150:2:patList";
		// These seven locals only receive names in this method; their slots run from 0
		// (makeAspectProduction) to 6 (lookupProdInputTypes), following the order of the index
		// constants below rather than the order of these lines.
		PextractAspectAgDclFromRuleList.occurs_local[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:307:2:makeAspectProduction";
		PextractAspectAgDclFromRuleList.occurs_local[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:294:2:makeParamsCaseExpr";
		PextractAspectAgDclFromRuleList.occurs_local[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:258:2:makeBaseExprFromQNames";
		PextractAspectAgDclFromRuleList.occurs_local[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:256:2:makeQNamesFromNames";
		PextractAspectAgDclFromRuleList.occurs_local[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:251:2:makeAspectRHSFromParamsList";
		PextractAspectAgDclFromRuleList.occurs_local[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:248:2:makeAspectRHSElemListFromNameAndTypeLists";
		PextractAspectAgDclFromRuleList.occurs_local[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:237:2:lookupProdInputTypes";
	}

	// Both nonterminals are registered first. Then each production's attribute definitions are set
	// up immediately before its prodleton is registered, so nothing is registered with empty
	// tables.
	private static void initProductionAttributeDefinitions() {
		common.RTTIManager.registerNonterminal(NConvAspectLHS.nonterminalton);
		common.RTTIManager.registerNonterminal(NConvenienceAspectEquationKind.nonterminalton);
		PconvenienceAspects.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconvenienceAspects.prodleton);
		PconvenienceAspects_c.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconvenienceAspects_c.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.prodleton);
		// extractAspectAgDclFromRuleList is a function, so its locals are installed here.
		// makeAspectProduction: the aspect production of the pattern's production; this build has no
		// aspect-production declaration, so the declaration reports that at the aspect's location.
		PextractAspectAgDclFromRuleList.localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The location child is read lazily, once per evaluation of the local, and the same
			// value feeds both the message and the declaration.
			final Object loc = context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_location);
			return new common.NodeFactory<silver.compiler.definition.core.NAGDcl>() {
				@Override public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// args[1] is the QName argument, as the factory's type below shows; it is
					// decorated under this context with no inherited attributes, only so that its
					// name synthesized attribute can be read for the message.
					final Object name = ((silver.compiler.definition.core.NQName) common.Util.demand(args[1])).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
					// The aspect's type is checked as the aspect production's left-hand side would be.
					final common.Lazy[] typeInh = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
					// Inside these anonymous classes the name context means the eval parameter of
					// the enclosing Lazy, so env comes from the function's own env child each time
					// it is demanded.
					typeInh[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode c) { return context.childAsIs(PextractAspectAgDclFromRuleList.i_env); } };
					// The message list holds the message built here, then a thunk for the type
					// expression's own errors, so those errors are computed only if a reader walks
					// past the first message.
					return new silver.compiler.definition.core.PerrorAGDcl(false, new common.ConsCell(new silver.langutil.Perr(false, loc, new common.StringCatter("Cannot write an aspect of production " + name + ": this build has no aspect productions to put the equation in")),
						new common.Thunk<Object>(() -> ((silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS))).decorate(context, typeInh, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr))), loc);
				}
				// Curried type: a function of three positional arguments with no named ones,
				// applied to Expr, QName and AspectRHS in turn and giving AGDcl.
				@Override public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:AspectRHS")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
			};
		}};
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardExprFromPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_collectPatternsFromPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_collectMatchRulesfromMRuleList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_eqProdNamePattern = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeLetExprForTopRenaming = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule = 0;
	// Both inherited counters start at 0 and no index constant in this class bumps them; the two
	// nonterminals get only synthesized slots here.
	public static int count_inh__ON__ConvAspectLHS = 0;
	public static int count_syn__ON__ConvAspectLHS = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_eqHeadPatternMatchRule = 0;
	public static int count_inh__ON__ConvenienceAspectEquationKind = 0;
	public static int count_syn__ON__ConvenienceAspectEquationKind = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makePatternListFromListofPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeDefinitionLHSFromName = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind = count_syn__ON__ConvenienceAspectEquationKind++;
	public static final int silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind = count_syn__ON__ConvenienceAspectEquationKind++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind = count_syn__ON__ConvenienceAspectEquationKind++;
	// ConvAspectLHS's synthesized counter likewise hands out 0, 1, 2 and ends at 3.
	public static final int silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS = count_syn__ON__ConvAspectLHS++;
	public static final int silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS = count_syn__ON__ConvAspectLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS = count_syn__ON__ConvAspectLHS++;
	// This is the only local of makeWildcardsFromMatchRule, so it takes slot 0 and leaves that
	// counter at 1.
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule = count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule++;
	// The locals of extractAspectAgDclFromRuleList take slots 0 to 6 in declaration order and
	// leave its counter at 7; inserting a constant here shifts every slot after it.
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;

	// Top-level decoration context fixed to TopNode's singleton; the Lazy installed in
	// initProductionAttributeDefinitions does not use it, because its own context parameter
	// shadows this field.
	static final common.DecoratedNode context = common.TopNode.singleton;
}
