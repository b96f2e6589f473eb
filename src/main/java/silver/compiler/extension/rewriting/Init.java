/*
 * Wires the rewriting grammar into the run time in three phases, each guarded by its own flag so
 * that it runs once, and each visiting the same list of grammars before doing its own work. The
 * static counters and index fields at the bottom give each local and synthesized attribute a slot,
 * and setupInheritedAttributes writes the attribute's full name into that slot.
 * initProductionAttributeDefinitions then installs equations for traverseTransform and
 * traverseErrors on argument-list productions of the core grammar and registers this grammar's
 * terminals and productions. annoLookup supports those equations by resolving annotation names.
 * postInit records on which nonterminals the new synthesized attributes occur.
 */
package silver.compiler.extension.rewriting;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Initialization for this grammar: static setup, attribute wiring and registration, then the
 * run-time occurs table. Each phase first runs the same phase of the grammars this one uses.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {

	// One flag per phase. Each is set before the phase does its work, so a repeated call, or a
	// call that comes back through a cycle of grammars, does nothing.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// The flag is set before the dependencies are visited, so a cycle of grammars that reaches back
	// here returns at once.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// The dependencies are visited in a fixed list; because each one guards itself, a grammar
		// reached by several paths initializes only once.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.rewrite.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		// Returns at once, since preInit is already true.
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		// Set before anything else, so a dependency whose init calls back into this grammar stops
		// immediately.
		init = true;
		// Name tables and local arrays are filled first, before any production code reads them.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.core.Init.init();
		silver.rewrite.Init.init();
		silver.langutil.pp.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.reflect.util.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.langutil.Init.init();
		silver.util.treeset.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		// Also returns at once, as init is already true.
		init();
		// Equations go in after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		// As in the other phases, the flag is set first so that a cycle between grammars ends
		// here.
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.core.Init.postInit();
		silver.rewrite.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.reflect.util.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treeset.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		// Returns at once; the occurs facts below are recorded only after every dependency's
		// postInit has run.
		postInit();
		// Records which attribute occurs on which nonterminal, keyed by full names.
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:extension:rewriting:traverseTransform", Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:extension:rewriting:traverseErrors", Init.silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:extension:rewriting:traverseTransform", Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:extension:rewriting:traverseTransform", Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs);
	}

	// Writes a full name into each slot claimed by the index fields below. Each index must be
	// paired with the table of its own production or nonterminal, because each counter numbers
	// only its own table. The syn entries go into the core grammar's NAppExpr, NAppExprs and
	// NAnnoAppExprs tables, at slots this grammar took from core's counters.
	private static void setupInheritedAttributes() {
		PtraverseConsList.occurs_local[Init.silver_compiler_extension_rewriting_Rewriting_sv_96_2_transform__ON__silver_compiler_extension_rewriting_traverseConsList] = "silver:compiler:extension:rewriting:traverseConsList:local:silver:compiler:extension:rewriting:Rewriting_sv:96:2:transform";
		silver.compiler.definition.core.NAppExpr.occurs_syn[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:extension:rewriting:traverseTransform";
		PtraverseList.occurs_local[Init.silver_compiler_extension_rewriting_Rewriting_sv_124_2_transform__ON__silver_compiler_extension_rewriting_traverseList] = "silver:compiler:extension:rewriting:traverseList:local:silver:compiler:extension:rewriting:Rewriting_sv:124:2:transform";
		PtraverseNilList.occurs_local[Init.silver_compiler_extension_rewriting_Rewriting_sv_115_2_transform__ON__silver_compiler_extension_rewriting_traverseNilList] = "silver:compiler:extension:rewriting:traverseNilList:local:silver:compiler:extension:rewriting:Rewriting_sv:115:2:transform";
		PtraverseProdExprAnno.occurs_local[Init.silver_compiler_extension_rewriting_Rewriting_sv_52_2_numChildren__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:52:2:numChildren";
		PtraverseProdExprAnno.occurs_local[Init.silver_compiler_extension_rewriting_Rewriting_sv_53_2_annotations__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:53:2:annotations";
		PtraverseProdExprAnno.occurs_local[Init.silver_compiler_extension_rewriting_Rewriting_sv_61_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:61:2:localErrors";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[Init.silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:extension:rewriting:traverseErrors";
		PtraverseProdExprAnno.occurs_local[Init.silver_compiler_extension_rewriting_Rewriting_sv_69_2_transform__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:69:2:transform";
		silver.compiler.definition.core.NAppExprs.occurs_syn[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:extension:rewriting:traverseTransform";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:extension:rewriting:traverseTransform";
		PtraverseProdExprAnno.occurs_local[Init.silver_compiler_extension_rewriting_Rewriting_sv_71_2_fwrd__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:71:2:fwrd";
	}

	/**
	 * Registers this grammar's terminals, nonterminals and productions with RTTIManager, each
	 * production after its own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// Terminals are registered first; after that, each production's equations are installed
		// immediately before it is registered.
		RTTIManager.registerTerminal(TChoice_t.terminalton);
		RTTIManager.registerTerminal(TSequence_t.terminalton);
		RTTIManager.registerTerminal(TTraverse_t.terminalton);
		PantiquoteASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteASTExpr.prodleton);
		PantiquoteStrategy.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteStrategy.prodleton);
		// A strategy argument of a traverse is antiquoted: in the translation of the traversal it is
		// the argument expression itself.
		((common.CollectionAttribute) silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("silver:compiler:extension:rewriting:antiquoteStrategy"), common.ConsCell.nil);
		}});
		PchoiceOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PchoiceOperator.prodleton);
		PsequenceOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsequenceOperator.prodleton);
		// traverseTransform on the application arguments of a traverse: an argument expression
		// stands for the strategy it computes (an antiquoted strategy), and '_' for the identity.
		silver.compiler.definition.core.PpresentAppExpr.synthesizedAttributes[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The expression is taken as is, not decorated, so the strategy wraps the source
			// expression itself.
			return new PantiquoteStrategy(false, context.childAsIsLazy(silver.compiler.definition.core.PpresentAppExpr.i_e));
		}};
		silver.compiler.definition.core.PmissingAppExpr.synthesizedAttributes[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.rewrite.Pid(false);
		}};
		// The argument lists give their strategies in order.
		silver.compiler.definition.core.PemptyAppExprs.synthesizedAttributes[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// An empty argument list gives no strategies.
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}};
		silver.compiler.definition.core.PoneAppExprs.synthesizedAttributes[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// A single argument gives a one-element list holding that argument's strategy.
			return new common.ConsCell(context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PoneAppExprs.i_e, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr), common.ConsCell.nil);
		}};
		silver.compiler.definition.core.PsnocAppExprs.synthesizedAttributes[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Appends the last argument's strategy after those of the earlier arguments through
			// the List Semigroup append, so the order follows the source. If f(a, _, c) is built
			// as one(a) and then two snocs, the result is the antiquote of a, then the identity,
			// then the antiquote of c.
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PsnocAppExprs.i_es, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs), new common.ConsCell(context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PsnocAppExprs.i_e, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr), common.ConsCell.nil)}, null);
		}};
		// The annotation arguments give (annotation full name, strategy) pairs in order, and the
		// errors of looking the annotation names up.
		silver.compiler.definition.core.PemptyAnnoAppExprs.synthesizedAttributes[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// No annotation arguments: no pairs here and, in the next equation, no errors.
			return common.ConsCell.nil;
		}};
		silver.compiler.definition.core.PemptyAnnoAppExprs.synthesizedAttributes[Init.silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}};
		silver.compiler.definition.core.PsnocAnnoAppExprs.synthesizedAttributes[Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The child must be a PannoExpr; any other production in that slot makes the cast fail
			// with ClassCastException.
			final silver.compiler.definition.core.PannoExpr e = (silver.compiler.definition.core.PannoExpr) common.Util.demand(context.childAsIs(silver.compiler.definition.core.PsnocAnnoAppExprs.i_e));
			// The new pair goes last, keeping annotation order. Both halves are thunks, so neither
			// the lookup nor the strategy is computed until the pair is read.
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PsnocAnnoAppExprs.i_es, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs), new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Ppair(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// The key is the full name that the lookup resolves, not the name as written.
					return annoLookup(context, e).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
				}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// The argument expression is decorated with no inherited attributes; the
					// AppExpr equations above read none, so this is enough for its
					// traverseTransform.
					return e.getChild_e().decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr);
				}}));
			}}), common.ConsCell.nil)}, null);
		}};
		silver.compiler.definition.core.PsnocAnnoAppExprs.synthesizedAttributes[Init.silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final silver.compiler.definition.core.PannoExpr e = (silver.compiler.definition.core.PannoExpr) common.Util.demand(context.childAsIs(silver.compiler.definition.core.PsnocAnnoAppExprs.i_e));
			// The lookup's error list is appended after the errors of the earlier arguments, so
			// errors stay in source order. This equation calls annoLookup itself, so it shares no
			// decoration with the transform equation.
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PsnocAnnoAppExprs.i_es, Init.silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return annoLookup(context, e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}})}, null);
		}};
		// The remaining productions follow the same pattern: install equations, then register.
		PtraverseConsList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseConsList.prodleton);
		PtraverseConsListFirstMissing.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseConsListFirstMissing.prodleton);
		PtraverseConsListFirstPresent.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseConsListFirstPresent.prodleton);
		PtraverseList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseList.prodleton);
		PtraverseNilList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseNilList.prodleton);
		PtraverseProdAnno.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseProdAnno.prodleton);
		PtraverseProdEmpty.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseProdEmpty.prodleton);
		PtraverseProdExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseProdExpr.prodleton);
		PtraverseProdExprAnno.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseProdExprAnno.prodleton);
	}

	/**
	 * Counters sizing the attribute tables. Nonterminal and production classes read them when they
	 * load, so they reach their final value in the static initializer below first.
	 */
	public static int count_local__ON__silver_compiler_extension_rewriting_antiquoteASTExpr = 0;
	// Counters that no index field below increments stay 0, so those productions get local tables
	// of length 0.
	public static int count_local__ON__silver_compiler_extension_rewriting_antiquoteStrategy = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_choiceOperator = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_sequenceOperator = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseConsList = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseConsListFirstMissing = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseConsListFirstPresent = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseList = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseNilList = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseProdAnno = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseProdEmpty = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseProdExpr = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = 0;

	// Each index takes the current counter value and then bumps it. Java runs these static
	// initializers from top to bottom, so the five locals of traverseProdExprAnno get 0 for
	// numChildren, 1 for annotations, 2 for localErrors, 3 for transform and 4 for fwrd, and its
	// counter ends at 5.
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_96_2_transform__ON__silver_compiler_extension_rewriting_traverseConsList = count_local__ON__silver_compiler_extension_rewriting_traverseConsList++;
	// Synthesized slots are taken from the core grammar's counters for AppExpr, AppExprs and
	// AnnoAppExprs, so their values depend on how many slots were claimed before this class
	// loaded.
	public static final int silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_syn__ON__AppExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_124_2_transform__ON__silver_compiler_extension_rewriting_traverseList = count_local__ON__silver_compiler_extension_rewriting_traverseList++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_115_2_transform__ON__silver_compiler_extension_rewriting_traverseNilList = count_local__ON__silver_compiler_extension_rewriting_traverseNilList++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_52_2_numChildren__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_53_2_annotations__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_61_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;
	public static final int silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_syn__ON__AnnoAppExprs++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_69_2_transform__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;
	public static final int silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_syn__ON__AppExprs++;
	public static final int silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_syn__ON__AnnoAppExprs++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_71_2_fwrd__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;

	/**
	 * The lookup of the annotation named in an annotation argument of a traverse: the name is
	 * decorated with the environment, grammar and configuration of the argument list it is in.
	 */
	private static common.DecoratedNode annoLookup(final common.DecoratedNode context, final silver.compiler.definition.core.PannoExpr e) {
		// The three attribute numbers pair with the three lazies by position: env, grammarName and
		// config. Each lazy reads the inherited attribute of the same name from the AnnoAppExprs
		// node it is evaluated against, so reordering one array without the other would swap the
		// values.
		final common.DecoratedNode n = e.getChild_n().decorate(context, common.Util.populateInh(silver.compiler.definition.core.NQName.num_inh_attrs, new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName}, new common.Lazy[] {new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs);
			}
		}, new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs);
			}
		}, new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs);
			}
		}}), (common.Lazy[][])null, (common.Lazy[])null);
		// Returns the QName's lookupAttribute result. Each call decorates the name anew, so two
		// callers get two separate decorations.
		return (common.DecoratedNode) n.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
	}

	/**
	 * The location given to the code that the traversals build and translate, which has no place
	 * in any source file; it names this grammar instead.
	 */
	public static final common.Thunk<silver.core.NLocation> global_builtin = new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() {
		// Built only when first demanded, as a text location that carries this grammar's name.
		public final silver.core.NLocation eval() {
			return new silver.core.PtxtLoc(false, new common.StringCatter("silver:compiler:extension:rewriting"));
		}
	});

	// The shared TopNode used as the decorated context for code at grammar level.
	static final DecoratedNode context = TopNode.singleton;
}
