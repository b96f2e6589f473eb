/*
 * Wires the implicit-monads grammar into the runtime: static index fields claim slots in its own
 * productions' local tables and in Expr's shared attribute counters, and three guarded phases fill
 * those slots. init names the local and attribute slots, lets the grammars this one uses run their
 * init, then installs equations as Lazy objects, both for its own functions' locals and in core
 * Expr productions, which gain a monadic type, a monadic rewriting and a list of implicit
 * attribute accesses. Operator and conditional rewriting goes through rebuildAndBind, which
 * rebuilds a production from changed children and wraps it in bind applications. postInit
 * registers the new Expr attributes with RTTIManager by name.
 */
package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Initialization for this grammar: static setup, attribute wiring and registration, then the
 * run-time occurs table. Each phase first runs the same phase of the grammars this one uses.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {

	// One flag per phase, so each of initAllStatics, init and postInit runs its body at most once,
	// however many grammars call it.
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
		// Dependencies are visited in this fixed order, each one's initAllStatics completing
		// before the next call unless it reaches a grammar whose flag is already set.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		// Set before any work, as in initAllStatics, so a grammar that calls back into init while
		// this one is still running returns at once instead of filling the tables a second time.
		init = true;
		// Name tables and local arrays are filled first, before any production code reads them.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.core.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		init();
		// Equations go in after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		// Set first for the same reason as the other two flags; the occurs registrations below
		// then run only after every dependency has finished its own postInit.
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		postInit();
		// Records which attribute occurs on which nonterminal, keyed by full names.
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:monadRewritten", Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
		// Each index passed is the slot taken in Expr's inherited or synthesized counter by the
		// field of the same name below; inherited attributes such as expectedMonad and mDownSubst
		// are registered the same way as the synthesized ones.
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:expectedMonad", Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mDownSubst", Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mtyperep", Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:notExplicitAttributes", Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr);
	}

	// Every index used here is a final static field of this class, already fixed when the class
	// initialized, so the order of these assignments does not matter; only which array and which
	// index each one writes.
	private static void setupInheritedAttributes() {
		// attributeDclInh_Restricted has two locals whose indices come from the declaration order
		// of the fields below: fwd is 0 and fName is 1, so these two lines fill occurs_local[0]
		// and occurs_local[1] of that production.
		PattributeDclInh_Restricted.occurs_local[Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_28_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted] = "silver:compiler:extension:implicit_monads:attributeDclInh_Restricted:local:silver:compiler:extension:implicit_monads:AttributeDefs_sv:28:2:fwd";
		PattributeDclInh_Restricted.occurs_local[Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted] = "silver:compiler:extension:implicit_monads:attributeDclInh_Restricted:local:silver:compiler:extension:implicit_monads:fName";
		PattributeDclSyn_Restricted.occurs_local[Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_58_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted] = "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted:local:silver:compiler:extension:implicit_monads:AttributeDefs_sv:58:2:fwd";
		PattributeDclSyn_Restricted.occurs_local[Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted] = "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted:local:silver:compiler:extension:implicit_monads:fName";
		// Each name has the form production full name, then ":local:", then the local's full name,
		// so the same short name such as fName stays distinct between attributeDclInh_Restricted
		// and attributeDclSyn_Restricted.
		PbuildMonadApplicationLambda.occurs_local[Init.silver_compiler_extension_implicit_monads_Expr_sv_303_2_params__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda] = "silver:compiler:extension:implicit_monads:buildMonadApplicationLambda:local:silver:compiler:extension:implicit_monads:Expr_sv:303:2:params";
		PbuildMonadApplicationLambda.occurs_local[Init.silver_compiler_extension_implicit_monads_Expr_sv_304_2_body__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda] = "silver:compiler:extension:implicit_monads:buildMonadApplicationLambda:local:silver:compiler:extension:implicit_monads:Expr_sv:304:2:body";
		PbuildMultiLambda.occurs_local[Init.silver_compiler_extension_implicit_monads_Util_sv_239_2_sig__ON__silver_compiler_extension_implicit_monads_buildMultiLambda] = "silver:compiler:extension:implicit_monads:buildMultiLambda:local:silver:compiler:extension:implicit_monads:Util_sv:239:2:sig";
		PemptyAttributeDef.occurs_local[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef] = "silver:compiler:extension:implicit_monads:emptyAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:26:2:merrors";
		PimplicitAttributeDef.occurs_local[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = "silver:compiler:extension:implicit_monads:implicitAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:70:2:merrors";
		// Attributes added to Expr are named in the core grammar's shared NExpr tables,
		// synthesized ones in occurs_syn and inherited ones in occurs_inh, at the slots this
		// grammar took from the core counters; writing one at a wrong index would overwrite a name
		// another grammar put there.
		silver.compiler.definition.core.NExpr.occurs_syn[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:monadRewritten";
		// expectedMonad and mDownSubst are inherited, so they go in occurs_inh, while
		// monadRewritten, mtyperep and notExplicitAttributes go in occurs_syn.
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:expectedMonad";
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mDownSubst";
		silver.compiler.definition.core.NExpr.occurs_syn[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mtyperep";
		PmcaseBindsApps.occurs_local[Init.silver_compiler_extension_implicit_monads_Case_sv_483_2_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps] = "silver:compiler:extension:implicit_monads:mcaseBindsApps:local:silver:compiler:extension:implicit_monads:Case_sv:483:2:subcall";
		// These three lines run in a different order than the indices: anyEmptyRules is 0,
		// finalStep is 1 and compiledGroups is 2, set by the declaration order of their fields, so
		// each line depends only on its index field.
		PmonadCompileCaseExpr.occurs_local[Init.silver_compiler_extension_implicit_monads_Case_sv_242_2_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = "silver:compiler:extension:implicit_monads:monadCompileCaseExpr:local:silver:compiler:extension:implicit_monads:Case_sv:242:2:anyEmptyRules";
		PmonadCompileCaseExpr.occurs_local[Init.silver_compiler_extension_implicit_monads_Case_sv_250_2_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = "silver:compiler:extension:implicit_monads:monadCompileCaseExpr:local:silver:compiler:extension:implicit_monads:Case_sv:250:2:finalStep";
		PmonadCompileCaseExpr.occurs_local[Init.silver_compiler_extension_implicit_monads_Case_sv_238_2_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = "silver:compiler:extension:implicit_monads:monadCompileCaseExpr:local:silver:compiler:extension:implicit_monads:Case_sv:238:2:compiledGroups";
		PmonadCompilePatternGroups.occurs_local[Init.silver_compiler_extension_implicit_monads_Case_sv_298_2_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = "silver:compiler:extension:implicit_monads:monadCompilePatternGroups:local:silver:compiler:extension:implicit_monads:Case_sv:298:2:firstPatt";
		PmonadCompilePatternGroups.occurs_local[Init.silver_compiler_extension_implicit_monads_Case_sv_324_2_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = "silver:compiler:extension:implicit_monads:monadCompilePatternGroups:local:silver:compiler:extension:implicit_monads:Case_sv:324:2:currentVarCase";
		PmonadCompilePatternGroups.occurs_local[Init.silver_compiler_extension_implicit_monads_Case_sv_314_2_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = "silver:compiler:extension:implicit_monads:monadCompilePatternGroups:local:silver:compiler:extension:implicit_monads:Case_sv:314:2:currentConCase";
		// newName is local 0 and subcall local 1 of monadicMatchTypesNames, although subcall is
		// written first here.
		PmonadicMatchTypesNames.occurs_local[Init.silver_compiler_extension_implicit_monads_Case_sv_169_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = "silver:compiler:extension:implicit_monads:monadicMatchTypesNames:local:silver:compiler:extension:implicit_monads:Case_sv:169:2:newName";
		PmonadicMatchTypesNames.occurs_local[Init.silver_compiler_extension_implicit_monads_Case_sv_162_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = "silver:compiler:extension:implicit_monads:monadicMatchTypesNames:local:silver:compiler:extension:implicit_monads:Case_sv:162:2:subcall";
		PrestrictedInhAttributeDef.occurs_local[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_236_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef] = "silver:compiler:extension:implicit_monads:restrictedInhAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:236:2:merrors";
		silver.compiler.definition.core.NExpr.occurs_syn[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:notExplicitAttributes";
		PtyMatch.occurs_local[Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch] = "silver:compiler:extension:implicit_monads:tyMatch:local:silver:compiler:extension:implicit_monads:Util_sv:107:2:tycheck";
		PunrestrictedAttributeDef.occurs_local[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:158:2:implicitErr";
		PunrestrictedAttributeDef.occurs_local[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:154:2:restrictedErr";
		PattributeDclInh_Implicit.occurs_local[Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_92_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit] = "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit:local:silver:compiler:extension:implicit_monads:AttributeDefs_sv:92:2:fwd";
		PattributeDclInh_Implicit.occurs_local[Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit] = "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit:local:silver:compiler:extension:implicit_monads:fName";
		PrestrictedSynAttributeDef.occurs_local[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_210_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef] = "silver:compiler:extension:implicit_monads:restrictedSynAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:210:2:merrors";
		// tycheck of tyMatch is decorated with a substitution, so it gets TypeCheck's tables.
		PtyMatch.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		// The two translation-attribute tables of that local are sized by TypeCheck's synthesized
		// count and left with null entries.
		PtyMatch.localTransInheritedAttributes[Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs][];
		PtyMatch.localTransDecSites[Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];
	}

	/**
	 * Registers this grammar's terminals, nonterminals and productions with RTTIManager, each
	 * production after its own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TImplicit_kwd.terminalton);
		RTTIManager.registerTerminal(TRestricted_kwd.terminalton);
		RTTIManager.registerTerminal(TUnrestricted_kwd.terminalton);
		// Every production here follows the same two steps, its own
		// initProductionAttributeDefinitions first and then registration of its prodleton.
		PattributeDclInh_Implicit.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclInh_Implicit.prodleton);
		PattributeDclInh_Restricted.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclInh_Restricted.prodleton);
		PattributeDclInh_Unrestricted.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclInh_Unrestricted.prodleton);
		PattributeDclSyn_Restricted.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclSyn_Restricted.prodleton);
		PattributeDclSyn_Unrestricted.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclSyn_Unrestricted.prodleton);
		PemptyAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PemptyAttributeDef.prodleton);
		PimplicitAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitAttributeDef.prodleton);
		PimplicitInhAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitInhAttributeDef.prodleton);
		PimplicitInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitInhDcl.prodleton);
		PimplicitSynAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitSynAttributeDef.prodleton);
		PimplicitSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitSynDcl.prodleton);
		PrestrictedInhAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrestrictedInhAttributeDef.prodleton);
		PrestrictedInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrestrictedInhDcl.prodleton);
		PrestrictedSynAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrestrictedSynAttributeDef.prodleton);
		PrestrictedSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrestrictedSynDcl.prodleton);
		PunrestrictedAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunrestrictedAttributeDef.prodleton);

		// monadCompileCaseExpr is a function, so its locals are installed here.
		// anyEmptyRules: some rule has no patterns left to match.
		PmonadCompileCaseExpr.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_242_2_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Walks ml and stops at the first rule whose pattern list is empty: for ml = [r1,
				// r2] where only r2 has no patterns left, r1 is demanded and checked, then r2
				// gives true. An empty ml gives false.
				for (common.ConsCell c = (common.ConsCell) context.childAsIs(PmonadCompileCaseExpr.i_ml); !c.nil(); c = c.tail()) {
					// Each list head is demanded before the cast, so a rule held as a thunk is
					// evaluated here.
					final silver.compiler.extension.patternmatching.PmatchRule r = (silver.compiler.extension.patternmatching.PmatchRule) common.Util.demand(c.head());
					if (((common.ConsCell) r.getChild_pl()).nil()) {
						return true;
					}
				}
				return false;
			}
		};
		// compiledGroups: the rules grouped by their first patterns, compiled one group after the
		// other, falling back to failExpr.
		PmonadCompileCaseExpr.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_238_2_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// es and env are passed as they stand, lazily; failExpr, retType and loc are read
				// as decorated children and undecorated lazily by transformUndecorate, so the
				// callee receives terms. groupMRules runs on the raw rule list, and the new origin
				// context names this function's node.
				return PmonadCompilePatternGroups.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PmonadCompileCaseExpr.i_es), silver.compiler.extension.patternmatching.PgroupMRules.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PmonadCompileCaseExpr.i_ml)),
					common.Thunk.transformUndecorate(context.childDecoratedLazy(PmonadCompileCaseExpr.i_failExpr)), common.Thunk.transformUndecorate(context.childDecoratedLazy(PmonadCompileCaseExpr.i_retType)), common.Thunk.transformUndecorate(context.childDecoratedLazy(PmonadCompileCaseExpr.i_loc)), context.childAsIsLazy(PmonadCompileCaseExpr.i_env));
			}
		};
		// finalStep: with no patterns left the first rule decides. Without a guard its expression
		// is the result; a Boolean guard chooses between it and the remaining rules; a guard with a
		// pattern matches the guard expression against that pattern, the remaining rules being
		// the fallback.
		PmonadCompileCaseExpr.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_250_2_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// oc is shared by the rest thunk and every token and node built below, so all of
				// them record this node as their origin.
				final common.OriginContext oc = new common.OriginContext(context.getNode(), null);
				// ml must be non-empty here: its head is taken without a check.
				final common.ConsCell rules = (common.ConsCell) context.childAsIs(PmonadCompileCaseExpr.i_ml);
				final silver.compiler.extension.patternmatching.PmatchRule r = (silver.compiler.extension.patternmatching.PmatchRule) common.Util.demand(rules.head());
				// loc is undecorated once, eagerly, and that one term goes into rest and into each
				// node built below.
				final Object loc = context.childDecorated(PmonadCompileCaseExpr.i_loc).undecorate();
				// rest compiles only the remaining rules, by calling monadCompileCaseExpr again on
				// the tail, and only if forced. For rules [r1, r2, r3] with r1 guarded, forcing
				// rest compiles [r2, r3] in a new call; when r1 has no guard rest is never forced.
				final Object rest = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PmonadCompileCaseExpr.invoke(oc, context.childAsIsLazy(PmonadCompileCaseExpr.i_es), rules.tail(), common.Thunk.transformUndecorate(context.childDecoratedLazy(PmonadCompileCaseExpr.i_failExpr)), common.Thunk.transformUndecorate(context.childDecoratedLazy(PmonadCompileCaseExpr.i_retType)), loc, context.childAsIsLazy(PmonadCompileCaseExpr.i_env));
					}
				});
				final common.Node cond = (common.Node) r.getChild_cond();
				// cond is a Maybe; anything other than a just value counts as no guard, and the
				// rule's body is returned as it stands, so the rules after it are never reached.
				if (!(cond instanceof silver.core.Pjust)) {
					return r.getChild_e();
				}
				// The guard is a pair whose first part is the tested expression and whose second
				// part is a Maybe pattern; no pattern there means a Boolean guard.
				final silver.core.NPair guard = (silver.core.NPair) common.Util.demand(((silver.core.Pjust) cond).getChildLazy(0));
				// condExpr is kept lazy, so the guard expression is not demanded here.
				final Object condExpr = guard.getChildLazy(0);
				final common.Node condPattern = (common.Node) common.Util.demand(guard.getChildLazy(1));
				if (!(condPattern instanceof silver.core.Pjust)) {
					// The keyword tokens get bogusLoc positions while the conditional gets loc;
					// the then branch is the rule's body, passed lazily, and the else branch is
					// the rest thunk.
					return new silver.compiler.definition.core.PifThenElse(false, new silver.compiler.definition.core.TIf_kwd(new common.StringCatter("if"), silver.core.PbogusLoc.invoke(oc)), condExpr,
						new silver.compiler.definition.core.TThen_kwd(new common.StringCatter("then"), silver.core.PbogusLoc.invoke(oc)), r.getChildLazy(silver.compiler.extension.patternmatching.PmatchRule.i_e),
						new silver.compiler.definition.core.TElse_kwd(new common.StringCatter("else"), silver.core.PbogusLoc.invoke(oc)), rest, loc);
				}
				// The guard pattern is decorated in the environment of the case expression, binding
				// no variables beyond its own.
				final Object p = ((common.Decorable) common.Util.demand(((silver.core.Pjust) condPattern).getChildLazy(0))).decorate(context, common.Util.populateInh(silver.compiler.extension.patternmatching.NPattern.num_inh_attrs,
					new int[] {silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern},
					new common.Lazy[] {
						new common.Lazy() { public final Object eval(final DecoratedNode c) { return context.childAsIs(PmonadCompileCaseExpr.i_env); } },
						new common.Lazy() { public final Object eval(final DecoratedNode c) { return common.ConsCell.nil; } }
					}), (common.Lazy[][]) null, (common.Lazy[]) null);
				// The built case has condExpr as its only scrutinee and one rule: the decorated
				// guard pattern, no guard of its own, and the rule's body; rest and the
				// undecorated return type go to the case node itself.
				return new silver.compiler.extension.patternmatching.PcaseExpr(false, new common.ConsCell(condExpr, common.ConsCell.nil),
					new common.ConsCell(new silver.compiler.extension.patternmatching.PmatchRule(false, new common.ConsCell(p, common.ConsCell.nil), new silver.core.Pnothing(false), r.getChildLazy(silver.compiler.extension.patternmatching.PmatchRule.i_e), loc), common.ConsCell.nil),
					false, rest, common.Thunk.transformUndecorate(context.childDecoratedLazy(PmonadCompileCaseExpr.i_retType)), loc);
			}
		};

		// mcaseBindsApps recurses on the rest of the expressions and names.
		PmcaseBindsApps.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_483_2_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// exprs and names must both be non-empty when subcall is demanded, since their
				// tails are taken unchecked. Every other argument is passed through unchanged and
				// lazily, so each level of the recursion sees the same loc, base, env, sub and
				// remaining values.
				return PmcaseBindsApps.invoke(new common.OriginContext(context.getNode(), null), ((common.ConsCell) context.childAsIs(PmcaseBindsApps.i_exprs)).tail(), ((common.ConsCell) context.childAsIs(PmcaseBindsApps.i_names)).tail(),
					context.childAsIsLazy(PmcaseBindsApps.i_loc), context.childAsIsLazy(PmcaseBindsApps.i_base), context.childAsIsLazy(PmcaseBindsApps.i_env), context.childAsIsLazy(PmcaseBindsApps.i_sub), context.childAsIsLazy(PmcaseBindsApps.i_f),
					context.childAsIsLazy(PmcaseBindsApps.i_gn), context.childAsIsLazy(PmcaseBindsApps.i_cg), context.childAsIsLazy(PmcaseBindsApps.i_c), context.childAsIsLazy(PmcaseBindsApps.i_fe), context.childAsIsLazy(PmcaseBindsApps.i_em),
					context.childAsIsLazy(PmcaseBindsApps.i_iR), context.childAsIsLazy(PmcaseBindsApps.i_oR));
			}
		};
		// buildMultiLambda's parameters: one "name::type" for each pair, in order.
		PbuildMultiLambda.localAttributes[Init.silver_compiler_extension_implicit_monads_Util_sv_239_2_sig__ON__silver_compiler_extension_implicit_monads_buildMultiLambda] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				final common.OriginContext oc = new common.OriginContext(context.getNode(), null);
				// loc is read as it stands and reused for every name, type expression and
				// signature node built below.
				final Object loc = context.childAsIs(PbuildMultiLambda.i_loc);
				final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
				// The cons list is copied into an ArrayList so the loop below can walk it from the
				// end; the heads are stored without being demanded.
				for (common.ConsCell c = (common.ConsCell) context.childAsIs(PbuildMultiLambda.i_names); !c.nil(); c = c.tail()) {
					names.add(c.head());
				}
				Object sig = new silver.compiler.definition.core.PproductionRHSNil(false, loc);
				// Building from the last pair backwards makes the first pair the outermost cons
				// and keeps the order: for [(a, Integer), (b, String)] the loop first makes
				// Cons(b::String, Nil), then Cons(a::Integer, that). An empty list gives the bare
				// nil signature.
				for (int i = names.size() - 1; i >= 0; i--) {
					final Object p = names.get(i);
					// The element's name is made by Pname from the pair's first part, its type by
					// typerepTypeExpr from the second part; Pfst and Psnd receive the pair
					// undemanded.
					sig = new silver.compiler.definition.core.PproductionRHSCons(false, new silver.compiler.definition.core.PproductionRHSElem(false, silver.compiler.definition.core.Pname.invoke(oc, silver.core.Pfst.invoke(oc, p), loc),
						new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(oc)), new silver.compiler.definition.type.syntax.PtyperepTypeExpr(false, silver.core.Psnd.invoke(oc, p), loc), loc), sig, loc);
				}
				return sig;
			}
		};
		// tyMatch checks t1 against t2 under subst; the check's own result substitution is also the
		// one its messages are printed with.
		PtyMatch.localAttributes[Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// t1 and t2 are passed lazily as they stand; all substitution input reaches the
				// check through the inherited equations below, not through its children.
				return new silver.compiler.analysis.typechecking.core.Pcheck(false, context.childAsIsLazy(PtyMatch.i_t1), context.childAsIsLazy(PtyMatch.i_t2));
			}
		};
		// downSubst of the check is tyMatch's subst child, read as it stands.
		PtyMatch.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(PtyMatch.i_subst);
			}
		};
		PtyMatch.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// localDecorated returns the decorated tycheck at the very index this equation is
				// installed for, the node whose downSubst is set just above.
				return context.localDecorated(Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
			}
		};

		// monadicMatchTypesNames walks its three lists in lockstep; subcall covers their tails, the
		// next expression getting the next index.
		PmonadicMatchTypesNames.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_162_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				final common.ConsCell names = (common.ConsCell) context.childAsIs(PmonadicMatchTypesNames.i_names);
				// elst and tylst must be non-empty when subcall is demanded; names may run out
				// first and then stays nil. With index 0 and names [x], this call's newName is x,
				// and subcall gets index 1 and nil names, whose newName is __sv_mcase_var_1.
				return PmonadicMatchTypesNames.invoke(new common.OriginContext(context.getNode(), null), ((common.ConsCell) context.childAsIs(PmonadicMatchTypesNames.i_elst)).tail(), ((common.ConsCell) context.childAsIs(PmonadicMatchTypesNames.i_tylst)).tail(),
					names.nil() ? common.ConsCell.nil : names.tail(), context.childAsIsLazy(PmonadicMatchTypesNames.i_env), context.childAsIsLazy(PmonadicMatchTypesNames.i_sub), context.childAsIsLazy(PmonadicMatchTypesNames.i_em),
					context.childAsIsLazy(PmonadicMatchTypesNames.i_loc), ((Integer) context.childAsIs(PmonadicMatchTypesNames.i_index)).intValue() + 1);
			}
		};
		// newName: the name the head expression is bound to, the next given name, or one made
		// from the index when the given names have run out.
		PmonadicMatchTypesNames.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_169_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				final common.ConsCell names = (common.ConsCell) context.childAsIs(PmonadicMatchTypesNames.i_names);
				// The head of names is demanded only when names is non-empty; otherwise the prefix
				// is joined with the index, so index 3 gives __sv_mcase_var_3.
				return names.nil() ? new common.StringCatter("__sv_mcase_var_" + context.childAsIs(PmonadicMatchTypesNames.i_index)) : common.Util.demand(names.head());
			}
		};

		// The implicit-monad attributes of the expressions that do not forward. An expression with no
		// operand to lift (names, constants, references, accesses, applications, lambdas) has its
		// ordinary type as its monadic type and is its own rewriting; it lists the accesses of
		// attributes that are not explicit found in it and in the expression it is taken on.
		silver.compiler.definition.core.PchildReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Each mtyperep equation of this kind reads the production's ordinary typerep from
				// the same node, so the monadic type equals the ordinary one whenever nothing is
				// lifted.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PchildReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// undecorate gives back the term this node was decorated from, so the rewriting
				// leaves a child reference unchanged.
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PchildReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// An empty list: a reference holds no attribute access.
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PerrorExpr.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// An error expression gets the same three equations as a reference, so its
				// ordinary typerep passes through and nothing is rewritten inside it.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PerrorExpr.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The error expression is kept unchanged, like the references around it.
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PerrorExpr.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PerrorReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PerrorReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PerrorReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PfalseConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Boolean, integer and string constants all take their ordinary type as their
				// monadic type and rewrite to themselves.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PfalseConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PfalseConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A constant contains no access, so its list is empty.
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PglobalValueReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A global value reference is handled like a local one: ordinary type, unchanged
				// term, empty list.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PglobalValueReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PglobalValueReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PintConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PintConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PintConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PlhsReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The left-hand-side reference keeps its ordinary type as its monadic type, like
				// every other reference.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PlhsReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PlhsReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PlocalReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PlocalReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PlocalReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PstringConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PstringConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PstringConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PtrueConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PtrueConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.PtrueConst.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.modification.copper.PactionChildReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The Copper-specific references, such as action children, lexer classes, parser
				// attributes, plucked terminals and terminal attribute values, get the same three
				// equations as the core references.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.modification.copper.PactionChildReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.modification.copper.PactionChildReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.modification.copper.PlexerClassReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.modification.copper.PlexerClassReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.modification.copper.PlexerClassReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.modification.copper.PparserAttributeReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.modification.copper.PparserAttributeReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.modification.copper.PparserAttributeReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.modification.copper.PpluckTerminalReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.modification.copper.PpluckTerminalReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.modification.copper.PpluckTerminalReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.modification.copper.PtermAttrValueReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.modification.copper.PtermAttrValueReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.modification.copper.PtermAttrValueReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.modification.lambda_fn.PlambdaParamReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A lambda parameter reference is a leaf too, so it keeps its type and term.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.modification.lambda_fn.PlambdaParamReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.undecorate();
			}
		};
		silver.compiler.modification.lambda_fn.PlambdaParamReference.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PannoAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Access handlers take their monadic type from their ordinary typerep, so an
				// access is never lifted by this grammar.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PannoAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// getNode().evalUndecorate(context) has the production compute its undecorated
				// form for this decoration, unlike the DecoratedNode undecorate used for the
				// leaves above.
				return context.getNode().evalUndecorate(context);
			}
		};
		silver.compiler.definition.core.PannoAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Only child e is consulted, read as it stands and cast to DecoratedNode, so that
				// child is held already decorated; the annotation accessed adds no entry.
				return ((DecoratedNode) context.childAsIs(silver.compiler.definition.core.PannoAccessHandler.i_e)).synthesized(Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PerrorDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PerrorDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.getNode().evalUndecorate(context);
			}
		};
		silver.compiler.definition.core.PerrorDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// An access that failed is still scanned through its target expression e, so
				// implicit accesses inside e are listed.
				return ((DecoratedNode) context.childAsIs(silver.compiler.definition.core.PerrorDecoratedAccessHandler.i_e)).synthesized(Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.getNode().evalUndecorate(context);
			}
		};
		silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Same as the other error handlers: the list comes from e alone.
				return ((DecoratedNode) context.childAsIs(silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.i_e)).synthesized(Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PfunctionInvocation.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PfunctionInvocation.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A call is rebuilt by the production's own undecorate for this node, leaving
				// arguments unlifted.
				return context.getNode().evalUndecorate(context);
			}
		};
		silver.compiler.definition.core.PfunctionInvocation.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Only the function expression e is scanned; argument expressions add no entries
				// to this list.
				return ((DecoratedNode) context.childAsIs(silver.compiler.definition.core.PfunctionInvocation.i_e)).synthesized(Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PpartialApplication.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PpartialApplication.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.getNode().evalUndecorate(context);
			}
		};
		silver.compiler.definition.core.PpartialApplication.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// As with a full call, only the function expression is scanned here.
				return ((DecoratedNode) context.childAsIs(silver.compiler.definition.core.PpartialApplication.i_e)).synthesized(Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.getNode().evalUndecorate(context);
			}
		};
		silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A synthesized access adds its own attribute, if declared implicit, to the list
				// from e; accessNotExplicit does the check.
				return accessNotExplicit(context, silver.compiler.definition.core.PsynDecoratedAccessHandler.i_e, silver.compiler.definition.core.PsynDecoratedAccessHandler.i_q);
			}
		};
		silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.getNode().evalUndecorate(context);
			}
		};
		silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Inherited accesses go through the same helper with this production's e and q
				// children.
				return accessNotExplicit(context, silver.compiler.definition.core.PinhDecoratedAccessHandler.i_e, silver.compiler.definition.core.PinhDecoratedAccessHandler.i_q);
			}
		};
		silver.compiler.definition.core.PtransDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PtransDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.getNode().evalUndecorate(context);
			}
		};
		silver.compiler.definition.core.PtransDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Translation attribute accesses follow the same rule as the other decorated
				// accesses.
				return accessNotExplicit(context, silver.compiler.definition.core.PtransDecoratedAccessHandler.i_e, silver.compiler.definition.core.PtransDecoratedAccessHandler.i_q);
			}
		};
		silver.compiler.modification.lambda_fn.Plambdap.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.modification.lambda_fn.Plambdap.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A lambda is left whole, so its body is not rewritten by this equation.
				return context.undecorate();
			}
		};
		silver.compiler.modification.lambda_fn.Plambdap.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The body is read through childDecorated, and its list is the lambda's list;
				// parameters add nothing.
				return context.childDecorated(silver.compiler.modification.lambda_fn.Plambdap.i_e).synthesized(Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr);
			}
		};
		// Operators: an operand whose monadic type is in the expected monad is bound first, and the
		// operator is applied to the bound values inside the monad (pure of the result).
		silver.compiler.definition.core.Pplus.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// For e1 : Maybe Integer in the expected monad and e2 : Integer, the result is
				// Maybe Integer, e1's monadic type; with no monadic operand the plus's ordinary
				// typerep is used.
				return liftedType(context, new int[] {silver.compiler.definition.core.Pplus.i_e1, silver.compiler.definition.core.Pplus.i_e2});
			}
		};
		silver.compiler.definition.core.Pplus.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Both operands may be bound, no other child is rewritten, and the rebuilt plus is
				// wrapped in pure because it yields a plain value; with no monadic operand it is
				// rebuilt from the operands' rewritings and not wrapped.
				return lift(context, new int[] {silver.compiler.definition.core.Pplus.i_e1, silver.compiler.definition.core.Pplus.i_e2}, new int[0], true);
			}
		};
		silver.compiler.definition.core.Pplus.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The list joins e1's entries and then e2's, so for e1 listing [a] and e2 listing
				// [b] it is [a, b].
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.Pplus.i_e1, silver.compiler.definition.core.Pplus.i_e2});
			}
		};
		silver.compiler.definition.core.Pplus.childInheritedAttributes[silver.compiler.definition.core.Pplus.i_e1][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Each operand inherits expectedMonad and mDownSubst unchanged from the operator,
				// so inExpectedMonad tests every operand against the same monad and substitution
				// as the parent.
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pplus.childInheritedAttributes[silver.compiler.definition.core.Pplus.i_e1][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pplus.childInheritedAttributes[silver.compiler.definition.core.Pplus.i_e2][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pplus.childInheritedAttributes[silver.compiler.definition.core.Pplus.i_e2][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pminus.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Minus follows plus exactly: monadic type from the first monadic operand, bound
				// operands, pure around the result.
				return liftedType(context, new int[] {silver.compiler.definition.core.Pminus.i_e1, silver.compiler.definition.core.Pminus.i_e2});
			}
		};
		silver.compiler.definition.core.Pminus.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return lift(context, new int[] {silver.compiler.definition.core.Pminus.i_e1, silver.compiler.definition.core.Pminus.i_e2}, new int[0], true);
			}
		};
		silver.compiler.definition.core.Pminus.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.Pminus.i_e1, silver.compiler.definition.core.Pminus.i_e2});
			}
		};
		// Both minus operands copy the parent's expectedMonad and mDownSubst, like plus.
		silver.compiler.definition.core.Pminus.childInheritedAttributes[silver.compiler.definition.core.Pminus.i_e1][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pminus.childInheritedAttributes[silver.compiler.definition.core.Pminus.i_e1][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pminus.childInheritedAttributes[silver.compiler.definition.core.Pminus.i_e2][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pminus.childInheritedAttributes[silver.compiler.definition.core.Pminus.i_e2][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pdivide.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Division is lifted the same way; a monadic divisor alone is enough to bind and
				// wrap in pure.
				return liftedType(context, new int[] {silver.compiler.definition.core.Pdivide.i_e1, silver.compiler.definition.core.Pdivide.i_e2});
			}
		};
		silver.compiler.definition.core.Pdivide.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return lift(context, new int[] {silver.compiler.definition.core.Pdivide.i_e1, silver.compiler.definition.core.Pdivide.i_e2}, new int[0], true);
			}
		};
		silver.compiler.definition.core.Pdivide.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.Pdivide.i_e1, silver.compiler.definition.core.Pdivide.i_e2});
			}
		};
		silver.compiler.definition.core.Pdivide.childInheritedAttributes[silver.compiler.definition.core.Pdivide.i_e1][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pdivide.childInheritedAttributes[silver.compiler.definition.core.Pdivide.i_e1][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pdivide.childInheritedAttributes[silver.compiler.definition.core.Pdivide.i_e2][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pdivide.childInheritedAttributes[silver.compiler.definition.core.Pdivide.i_e2][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pmodulus.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Modulus uses the same two-operand pattern as the other arithmetic operators.
				return liftedType(context, new int[] {silver.compiler.definition.core.Pmodulus.i_e1, silver.compiler.definition.core.Pmodulus.i_e2});
			}
		};
		silver.compiler.definition.core.Pmodulus.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return lift(context, new int[] {silver.compiler.definition.core.Pmodulus.i_e1, silver.compiler.definition.core.Pmodulus.i_e2}, new int[0], true);
			}
		};
		silver.compiler.definition.core.Pmodulus.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.Pmodulus.i_e1, silver.compiler.definition.core.Pmodulus.i_e2});
			}
		};
		silver.compiler.definition.core.Pmodulus.childInheritedAttributes[silver.compiler.definition.core.Pmodulus.i_e1][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pmodulus.childInheritedAttributes[silver.compiler.definition.core.Pmodulus.i_e1][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pmodulus.childInheritedAttributes[silver.compiler.definition.core.Pmodulus.i_e2][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pmodulus.childInheritedAttributes[silver.compiler.definition.core.Pmodulus.i_e2][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pand.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// And and or are lifted like arithmetic: both operands are bound when monadic, in
				// child order, so e1's bind is the outer one.
				return liftedType(context, new int[] {silver.compiler.definition.core.Pand.i_e1, silver.compiler.definition.core.Pand.i_e2});
			}
		};
		silver.compiler.definition.core.Pand.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return lift(context, new int[] {silver.compiler.definition.core.Pand.i_e1, silver.compiler.definition.core.Pand.i_e2}, new int[0], true);
			}
		};
		silver.compiler.definition.core.Pand.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.Pand.i_e1, silver.compiler.definition.core.Pand.i_e2});
			}
		};
		silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e1][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e1][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e2][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e2][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Por.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Or gets the same equations as and.
				return liftedType(context, new int[] {silver.compiler.definition.core.Por.i_e1, silver.compiler.definition.core.Por.i_e2});
			}
		};
		silver.compiler.definition.core.Por.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return lift(context, new int[] {silver.compiler.definition.core.Por.i_e1, silver.compiler.definition.core.Por.i_e2}, new int[0], true);
			}
		};
		silver.compiler.definition.core.Por.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.Por.i_e1, silver.compiler.definition.core.Por.i_e2});
			}
		};
		silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e1][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e1][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e2][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e2][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PnotOp.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Not has a single operand e, so only it can be bound; with e : Maybe Boolean in
				// the expected monad the result type is Maybe Boolean.
				return liftedType(context, new int[] {silver.compiler.definition.core.PnotOp.i_e});
			}
		};
		silver.compiler.definition.core.PnotOp.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// With e monadic this gives bind(e', \n -> pure(not n)); otherwise the not is
				// rebuilt from e's rewriting.
				return lift(context, new int[] {silver.compiler.definition.core.PnotOp.i_e}, new int[0], true);
			}
		};
		silver.compiler.definition.core.PnotOp.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.PnotOp.i_e});
			}
		};
		silver.compiler.definition.core.PnotOp.childInheritedAttributes[silver.compiler.definition.core.PnotOp.i_e][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PnotOp.childInheritedAttributes[silver.compiler.definition.core.PnotOp.i_e][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// A conditional binds a monadic condition; branches are rewritten in place, a plain branch
		// beside a monadic one being made monadic with pure.
		silver.compiler.definition.core.PifThenElse.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The type is chosen by ifType below, which looks at the branches before the
				// condition.
				return ifType(context);
			}
		};
		silver.compiler.definition.core.PifThenElse.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// ifRewritten binds only the condition and decides per branch whether it needs
				// pure.
				return ifRewritten(context);
			}
		};
		silver.compiler.definition.core.PifThenElse.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The three lists are joined in child order: condition, then branch, else branch.
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.PifThenElse.i_e1, silver.compiler.definition.core.PifThenElse.i_e2, silver.compiler.definition.core.PifThenElse.i_e3});
			}
		};
		silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e1][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The condition and both branches all inherit the parent's expectedMonad and
				// mDownSubst, so each is tested against the same monad.
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e1][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e2][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e2][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e3][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e3][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// Expressions wrapping another expression rewrite it in place.
		silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The monadic type is that of the wrapped expression e, so a monadic e makes the
				// whole attachment monadic.
				return context.childDecorated(silver.compiler.definition.core.PnoteAttachment.i_e).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// No operand is bound: note and e are replaced by their rewritings and the node is
				// rebuilt without pure, so a monadic e stays monadic.
				return lift(context, new int[0], new int[] {silver.compiler.definition.core.PnoteAttachment.i_note, silver.compiler.definition.core.PnoteAttachment.i_e}, false);
			}
		};
		silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Entries from the note come before those from e.
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.PnoteAttachment.i_note, silver.compiler.definition.core.PnoteAttachment.i_e});
			}
		};
		silver.compiler.definition.core.PnoteAttachment.childInheritedAttributes[silver.compiler.definition.core.PnoteAttachment.i_note][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PnoteAttachment.childInheritedAttributes[silver.compiler.definition.core.PnoteAttachment.i_note][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PnoteAttachment.childInheritedAttributes[silver.compiler.definition.core.PnoteAttachment.i_e][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PnoteAttachment.childInheritedAttributes[silver.compiler.definition.core.PnoteAttachment.i_e][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PdecorationSiteExpr.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Unlike the note attachment, the monadic type here is the production's own
				// ordinary typerep, not that of e.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PdecorationSiteExpr.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Only e is replaced by its rewriting; nothing is bound or wrapped.
				return lift(context, new int[0], new int[] {silver.compiler.definition.core.PdecorationSiteExpr.i_e}, false);
			}
		};
		silver.compiler.definition.core.PdecorationSiteExpr.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.PdecorationSiteExpr.i_e});
			}
		};
		silver.compiler.definition.core.PdecorationSiteExpr.childInheritedAttributes[silver.compiler.definition.core.PdecorationSiteExpr.i_e][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PdecorationSiteExpr.childInheritedAttributes[silver.compiler.definition.core.PdecorationSiteExpr.i_e][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PdecorateExprWith.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PdecorateExprWith.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Only the decorated expression e is rewritten; every other child is copied as it
				// stands.
				return lift(context, new int[0], new int[] {silver.compiler.definition.core.PdecorateExprWith.i_e}, false);
			}
		};
		silver.compiler.definition.core.PdecorateExprWith.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Only e is scanned, so other children add no entries.
				return childrenNotExplicit(context, new int[] {silver.compiler.definition.core.PdecorateExprWith.i_e});
			}
		};
		silver.compiler.definition.core.PdecorateExprWith.childInheritedAttributes[silver.compiler.definition.core.PdecorateExprWith.i_e][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.PdecorateExprWith.childInheritedAttributes[silver.compiler.definition.core.PdecorateExprWith.i_e][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// silver:core:isEqual by the derived rule: same production, equal children.
		silver.compiler.extension.implicit_monads.PimplicitInhDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
		silver.compiler.extension.implicit_monads.PimplicitSynDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
		silver.compiler.extension.implicit_monads.PrestrictedInhDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
		silver.compiler.extension.implicit_monads.PrestrictedSynDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
	}

	// Helpers of the implicit-monad equations of Expr installed above.

	// The location of the expression being rewritten, from the term that was decorated.
	private static Object exprLocation(final DecoratedNode context) {
		// getTermThatWasDecorated gives the undecorated term, and its location annotation is read
		// after an unchecked cast, so each production these helpers serve must carry a location
		// annotation.
		return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
	}

	// Whether the child expression e has, as its monadic type, a monad that matches the monad the
	// enclosing equation is written in (expectedMonad, under mDownSubst).
	private static boolean inExpectedMonad(final DecoratedNode context, final DecoratedNode e) {
		// A new origin context naming the current node is used for the isMonad and monadsMatch
		// calls.
		final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
		// The child's monadic type is read once and tested twice.
		final Object ty = e.synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
		// isMonad runs first, and the && skips monadsMatch when the type is not a monad at all.
		// monadsMatch returns a pair; only its first part, a Boolean, is used here.
		return PisMonad.invoke(originCtx, ty, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)).booleanValue()
			&& ((Boolean) common.Util.demand(silver.core.Pfst.invoke(originCtx, PmonadsMatch.invoke(originCtx, ty, context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr))))).booleanValue();
	}

	// The monadic type of an operator: that of its first operand in the expected monad, or its
	// ordinary type when no operand is monadic.
	private static Object liftedType(final DecoratedNode context, final int[] operands) {
		// Operands are tried in the order given, so the first monadic one decides: with both e1
		// and e2 of type Maybe Integer, e1's type is returned.
		for (final int i : operands) {
			if (inExpectedMonad(context, context.childDecorated(i))) {
				return context.childDecorated(i).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
			}
		}
		// Reached only when no operand matches the expected monad, including when operands is
		// empty.
		return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
	}

	// The same production rebuilt from rewritten children: each child in rewrite is replaced by its
	// rewriting, each in pureRewrite by pure of its rewriting, and each operand in the expected
	// monad by a fresh name bound to it with bind, in child order, around the rebuilt expression
	// (wrapped in pure when wrapReturn holds). Other operands are replaced by their rewriting.
	private static Object rebuildAndBind(final DecoratedNode context, final int[] operands, final int[] rewrite, final int[] pureRewrite, final boolean wrapReturn) {
		// One origin context for every node built in this call, naming the node being rewritten.
		final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
		final common.Node node = context.getNode();
		// The location is read once and placed on every name, lambda and application built below.
		final Object loc = exprLocation(context);
		final Object[] children = new Object[node.getNumberOfChildren()];
		for (int i = 0; i < children.length; i++) {
			// Starting from the node's own children, kept lazy, keeps terminals and any child
			// named in no list below exactly as they were.
			children[i] = node.getChildLazy(i);
		}
		// Children in rewrite take their monadRewritten, lazily, without being bound.
		for (final int i : rewrite) {
			children[i] = context.childDecoratedSynthesizedLazy(i, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
		}
		for (final int i : pureRewrite) {
			// Children in pureRewrite become an application of monadReturn to their rewriting,
			// that is pure(x), so a plain branch can stand beside a monadic one.
			children[i] = PbuildApplication.invoke(originCtx, PmonadReturn.invoke(originCtx, loc), new common.ConsCell(context.childDecoratedSynthesizedLazy(i, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr), common.ConsCell.nil), loc);
		}
		final java.util.ArrayList<Integer> bound = new java.util.ArrayList<Integer>();
		final java.util.ArrayList<common.StringCatter> names = new java.util.ArrayList<common.StringCatter>();
		// Operands are handled last and overwrite any earlier entry for the same index. Each
		// monadic one becomes a reference to a new name, recorded in child order; each other one
		// takes its rewriting.
		for (final int i : operands) {
			if (inExpectedMonad(context, context.childDecorated(i))) {
				// The name is __sv_implicit_ followed by the integer PgenInt returns, for example
				// __sv_implicit_7.
				final common.StringCatter name = new common.StringCatter("__sv_implicit_" + silver.core.PgenInt.invoke(originCtx));
				children[i] = new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.definition.core.PqName.invoke(originCtx, loc, name), loc);
				bound.add(i);
				names.add(name);
			} else {
				children[i] = context.childDecoratedSynthesizedLazy(i, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
			}
		}
		// Annotations are copied by name, in the order getAnnoNames lists them, so constructDirect
		// receives them aligned with that order.
		final String[] annoNames = node.getAnnoNames();
		final Object[] annos = new Object[annoNames.length];
		for (int k = 0; k < annos.length; k++) {
			annos[k] = node.getAnno(annoNames[k]);
		}
		// The prodleton rebuilds the same production, so the result has the original node's kind
		// with the new children.
		Object body = node.getProdleton().constructDirect(children, annos);
		// With no monadic operand the rebuilt node is returned as is, without pure even when
		// wrapReturn is set.
		if (bound.isEmpty()) {
			return body;
		}
		// pure goes innermost, around the rebuilt expression, before any bind is added.
		if (wrapReturn) {
			body = PbuildApplication.invoke(originCtx, PmonadReturn.invoke(originCtx, loc), new common.ConsCell(body, common.ConsCell.nil), loc);
		}
		// Binds are wrapped from the last bound operand outward, so the first operand's bind is
		// outermost. For e1 + e2 with both monadic and names n1, n2 the result is bind(e1', \n1 ->
		// bind(e2', \n2 -> pure(n1 + n2))).
		for (int k = bound.size() - 1; k >= 0; k--) {
			final DecoratedNode e = context.childDecorated(bound.get(k));
			// The lambda parameter is typed with monadInnerType of the operand's monadic type, and
			// the bound value is the operand's rewriting, not its original term.
			final Object lambda = PbuildLambda.invoke(originCtx, names.get(k), PmonadInnerType.invoke(originCtx, e.synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), loc), body, loc);
			// bind is applied to two arguments in this order: the monadic value, then the lambda
			// that receives its inner value.
			body = PbuildApplication.invoke(originCtx, PmonadBind.invoke(originCtx, loc), new common.ConsCell(e.synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr), new common.ConsCell(lambda, common.ConsCell.nil)), loc);
		}
		return body;
	}

	private static Object lift(final DecoratedNode context, final int[] operands, final int[] rewrite, final boolean wrapReturn) {
		// lift is rebuildAndBind with no child wrapped in pure.
		return rebuildAndBind(context, operands, rewrite, new int[0], wrapReturn);
	}

	// if c then a else b: a monadic branch gives the type; otherwise a monadic condition gives
	// its monad applied to the ordinary type.
	private static Object ifType(final DecoratedNode context) {
		// The then branch is tested before the else branch, so when both are monadic the then
		// branch's type wins.
		for (final int i : new int[] {silver.compiler.definition.core.PifThenElse.i_e2, silver.compiler.definition.core.PifThenElse.i_e3}) {
			if (inExpectedMonad(context, context.childDecorated(i))) {
				return context.childDecorated(i).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
			}
		}
		// From here on neither branch is monadic, and the if's ordinary typerep is the starting
		// point.
		final Object ty = context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		final DecoratedNode c = context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e1);
		final Object cty = common.Util.demand(c.synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr));
		// The monad is the constructor child i_c of the condition's applied type, applied to the
		// if's ordinary type: a condition of type Maybe Boolean with Integer branches gives Maybe
		// Integer. A monadic condition whose type is not a PappType falls back to the ordinary
		// type.
		if (inExpectedMonad(context, c) && cty instanceof silver.compiler.definition.type.PappType) {
			return new silver.compiler.definition.type.PappType(false, ((common.Node) cty).getChildLazy(silver.compiler.definition.type.PappType.i_c), ty);
		}
		return ty;
	}

	private static Object ifRewritten(final DecoratedNode context) {
		final int e2 = silver.compiler.definition.core.PifThenElse.i_e2, e3 = silver.compiler.definition.core.PifThenElse.i_e3;
		// m2 and m3 tell whether each branch is already in the expected monad.
		final boolean m2 = inExpectedMonad(context, context.childDecorated(e2)), m3 = inExpectedMonad(context, context.childDecorated(e3));
		// When both branches agree, both are rewritten plainly; when only one is monadic, that one
		// is rewritten plainly and the other goes to pure, so both sides share the monadic type.
		final int[] plain = m2 == m3 ? new int[] {e2, e3} : m2 ? new int[] {e2} : new int[] {e3};
		final int[] pure = m2 == m3 ? new int[0] : m2 ? new int[] {e3} : new int[] {e2};
		// Only the condition can be bound. pure wraps the result only when neither branch is
		// monadic: for c : Maybe Boolean with Integer branches this gives bind(c', \n -> pure(if n
		// then a else b)). For c : Boolean, then-branch monadic and else-branch plain, it gives if
		// c then a' else pure(b'), with no bind.
		return rebuildAndBind(context, new int[] {silver.compiler.definition.core.PifThenElse.i_e1}, plain, pure, !(m2 || m3));
	}

	// The accesses of attributes that are not explicit in the given children, in child order.
	private static Object childrenNotExplicit(final DecoratedNode context, final int[] cs) {
		common.ConsCell result = common.ConsCell.nil;
		// Walking from the last child backwards and appending each list in front of the result
		// gives child order: for lists [x] and [y], the loop makes [y], then [x, y]. An empty cs
		// gives nil.
		for (int k = cs.length - 1; k >= 0; k--) {
			result = common.AppendCell.append((common.ConsCell) common.Util.demand(context.childDecorated(cs[k]).synthesized(Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr)), result);
		}
		return result;
	}

	// An access lists the attribute accessed, with the access's location, when it is declared
	// implicit, after those of the expression it is taken on.
	private static Object accessNotExplicit(final DecoratedNode context, final int ie, final int iq) {
		// Both children are read as they stand and cast, so e and q are held already decorated.
		final DecoratedNode e = (DecoratedNode) context.childAsIs(ie);
		final DecoratedNode q = (DecoratedNode) context.childAsIs(iq);
		// e's list is computed whether or not q qualifies, because it is returned in both cases.
		final common.ConsCell rest = (common.ConsCell) common.Util.demand(e.synthesized(Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr));
		// An attribute that was not found adds no entry, and its declaration is never read.
		if (((Boolean) q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()) {
			final Object dcl = common.Util.demand(q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur));
			// Only the implicit synthesized and inherited declarations qualify; restricted and
			// other declarations add nothing.
			if (dcl instanceof PimplicitSynDcl || dcl instanceof PimplicitInhDcl) {
				// The new pair goes in front of e's entries: for x.a.b with both a and b implicit,
				// e = x.a lists [(a, loc1)] and this access gives [(b, loc2), (a, loc1)].
				return new common.ConsCell(new silver.core.Ppair(false, q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), exprLocation(context)), rest);
			}
		}
		// Without a qualifying attribute the list is exactly e's.
		return rest;
	}

	/**
	 * Counters sizing the attribute tables. Nonterminal and production classes read them when they
	 * load, so they reach their final value in the static initializer below first.
	 */
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Unrestricted = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Unrestricted = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitSynDcl = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynDcl = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef = 0;
	// Function productions get counters too; a counter that no field below increments stays 0.
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildApplication = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildExplicitAttrErrors = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildLambda = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationParams = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildMultiLambda = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_dropDecorated = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitInhDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_isMonad = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_isMonadFail = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadBind = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadFail = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadInnerType = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadPlus = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadReturn = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadToString = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadicallyUsedExpr = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadsMatch = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_tyMatch = 0;

	// Each post-increment returns the counter's current value and then raises it, so these two
	// lines give fwd index 0 and fName index 1 and leave the attributeDclInh_Restricted counter at
	// 2.
	public static final int silver_compiler_extension_implicit_monads_AttributeDefs_sv_28_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted++;
	public static final int silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted++;
	public static final int silver_compiler_extension_implicit_monads_AttributeDefs_sv_58_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted++;
	public static final int silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted++;
	// params is 0 and body 1 for buildMonadApplicationLambda, whose counter ends at 2.
	public static final int silver_compiler_extension_implicit_monads_Expr_sv_303_2_params__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda = count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda++;
	public static final int silver_compiler_extension_implicit_monads_Expr_sv_304_2_body__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda = count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda++;
	public static final int silver_compiler_extension_implicit_monads_Util_sv_239_2_sig__ON__silver_compiler_extension_implicit_monads_buildMultiLambda = count_local__ON__silver_compiler_extension_implicit_monads_buildMultiLambda++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef++;
	// The synthesized counter is the core grammar's, shared by every grammar that adds to Expr. If
	// it held n when this class initialized, monadRewritten gets n, mtyperep n+1 and
	// notExplicitAttributes n+2, following the declaration order in this list.
	public static final int silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	// Inherited slots work the same way on the core inherited counter: with m there, expectedMonad
	// gets m and mDownSubst m+1.
	public static final int silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_483_2_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps = count_local__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps++;
	// In declaration order anyEmptyRules takes 0, finalStep 1 and compiledGroups 2, leaving the
	// monadCompileCaseExpr counter at 3.
	public static final int silver_compiler_extension_implicit_monads_Case_sv_242_2_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_250_2_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_238_2_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr++;
	// firstPatt, currentVarCase and currentConCase take 0, 1 and 2 for monadCompilePatternGroups.
	public static final int silver_compiler_extension_implicit_monads_Case_sv_298_2_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_324_2_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_314_2_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_169_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_162_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_236_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef++;
	// Declared after the other three Expr attributes, so it takes the next synthesized slot after
	// mtyperep.
	public static final int silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	// tycheck is tyMatch's only local, index 0, which also selects the inherited tables sized in
	// setupInheritedAttributes.
	public static final int silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch = count_local__ON__silver_compiler_extension_implicit_monads_tyMatch++;
	// implicitErr comes before restrictedErr here, so implicitErr is 0 and restrictedErr is 1.
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_AttributeDefs_sv_92_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit++;
	public static final int silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_210_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef++;

	/**
	 * The default attribute equation, taking the same arguments as an attribute's definition
	 * dispatcher: what an ordinary equation 'dl.attr = e;' forwards to. A found attribute's own
	 * dispatcher defines it; an attribute not found gives an error definition carrying the failed
	 * lookup's errors.
	 */
	public static final common.Thunk<common.NodeFactory<silver.compiler.definition.core.NProductionStmt>> global_partialDefaultAttributeDef = new common.Thunk<common.NodeFactory<silver.compiler.definition.core.NProductionStmt>>(new common.Thunk.Evaluable<common.NodeFactory<silver.compiler.definition.core.NProductionStmt>>() {
		public final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> eval() {
			// The factory takes its four arguments positionally in args; namedArgs is not read.
			return new common.NodeFactory<silver.compiler.definition.core.NProductionStmt>() {
				@Override
				public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// args[1] is demanded and must be a decorated QNameAttrOccur; args[0], args[2]
					// and args[3] are passed on undemanded.
					final DecoratedNode attr = (DecoratedNode) common.Util.demandIndex(args, 1);
					if (((Boolean) attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()) {
						// The declaration is decorated at Init's context field with no inherited
						// attributes, its attrDefDispatcher is read, and that factory is invoked
						// with the same args and no named args, so the found attribute's own
						// definition production is built.
						return ((common.NodeFactory<silver.compiler.definition.core.NProductionStmt>) common.Util.uncheckedCast(((common.Decorable) attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo))).invoke(originCtx, args, null);
					}
					// The errors are read inside a thunk, so the failed lookup's errors are
					// computed only when the error definition demands them.
					return new silver.compiler.definition.core.PerrorAttributeDef(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return attr.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur); } }), args[0], args[1], args[2], args[3]);
				}
				@Override
				public final common.TypeRep getType() {
					// Four-argument function type with no named parameters, applied in order to
					// Decorated DefLHS, Decorated QNameAttrOccur, Expr and Location, and finally
					// to the ProductionStmt result.
					return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
				}
				@Override
				public final String toString() {
					// The factory prints as its full name.
					return "silver:compiler:extension:implicit_monads:partialDefaultAttributeDef";
				}
			};
		}
	});

	// The top node used above to decorate attribute declarations; it is read when the factory is
	// invoked, not while the field above is initialized.
	static final DecoratedNode context = TopNode.singleton;
}
