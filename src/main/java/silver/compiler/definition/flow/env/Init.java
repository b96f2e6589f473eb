package silver.compiler.definition.flow.env;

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

	// Phase one. The flag is set before the dependency calls, so a cycle of grammars that reaches
	// back here returns at once instead of recursing without end. Later calls are no-ops.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.env.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		initAllStatics();
	}

	// Phase two. The flag is again set first to cut re-entry through dependency cycles.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// The name tables and local attribute arrays must be filled before any dependency or
		// production code looks up these slots.
		Init.setupInheritedAttributes();
		silver.compiler.definition.env.Init.init();
		silver.core.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.type.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	// Phase three. It runs after init, so the nonterminal and production objects registered there
	// already exist.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.env.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:alwaysDecorated", Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:decSiteVertexInfo", Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowDefs", Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:flow:env:flowDefs", Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:flow:env:flowDefs", Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasRefDefs", Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasSpecDefs", Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:flow:env:occursContextInhDeps", Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:refDefs", Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:refDefs", Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables at the slot of each index
	// constant.
	private static void setupInheritedAttributes() {
		PgetNonforwardingProds.occurs_local[Init.silver_compiler_definition_flow_env_FlowEnv_sv_246_2_extractProdName__ON__silver_compiler_definition_flow_env_getNonforwardingProds] = "silver:compiler:definition:flow:env:getNonforwardingProds:local:silver:compiler:definition:flow:env:FlowEnv_sv:246:2:extractProdName";
		PoccursContextDeps.occurs_local[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = "silver:compiler:definition:flow:env:occursContextDeps:local:silver:compiler:definition:flow:env:FlowEnv_sv:308:2:contexts";
		PoccursContextDeps.localInheritedAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new common.Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		PoccursContextDeps.localTransInheritedAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new common.Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs][];
		PoccursContextDeps.localTransDecSites[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new common.Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs];
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:alwaysDecorated";
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:decSiteVertexInfo";
		silver.compiler.definition.core.NExpr.occurs_syn[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowDefs";
		silver.compiler.definition.core.NInstanceBody.occurs_syn[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:flow:env:flowDefs";
		silver.compiler.definition.core.NProductionBody.occurs_syn[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:flow:env:flowDefs";
		silver.compiler.definition.core.NAGDcl.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAGDcls.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAppExprs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NDefLHS.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionStmt.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:hasRefDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:hasSpecDefs";
		silver.compiler.definition.env.NContexts.occurs_syn[Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:flow:env:occursContextInhDeps";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:refDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:refDefs";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:specDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:specDefs";
	}

	// Installs the attribute equations of every production of this grammar, then registers each
	// one. Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// extractProdName: the production named by a prodTree entry.
		PgetNonforwardingProds.localAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_246_2_extractProdName__ON__silver_compiler_definition_flow_env_getNonforwardingProds] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return new common.NodeFactory<common.StringCatter>() {
		          @Override
		          public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		            // prodTree holds only prodFlowDef(nt, prod) entries: take the production name.
		            return ((silver.compiler.definition.flow.ast.PprodFlowDef) common.Util.demandIndex(args, 0)).getChild_prod();
		          }
		          @Override
		          public final common.TypeRep getType() {
		            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new common.BaseTypeRep("String"));
		          }
		          @Override
		          public final String toString() {
		            return "lambda at silver:compiler:definition:flow:env:FlowEnv.sv:246:2";
		          }
		        };
		      }
		    };
		// contexts: the type class contexts of the signature ns.
		PoccursContextDeps.localAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        // The contexts of the signature, as a Contexts list in the same order.
		        final java.util.ArrayList<Object> cs = new java.util.ArrayList<Object>();
		        for (common.ConsCell l = (common.ConsCell) context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature); !l.nil(); l = l.tail()) {
		          cs.add(l.head());
		        }
		        Object result = new silver.compiler.definition.env.PnilContext(false);
		        for (int i = cs.size() - 1; i >= 0; i--) {
		          result = new silver.compiler.definition.env.PconsContext(false, cs.get(i), result);
		        }
		        return result;
		      }
		    };
		PoccursContextDeps.localInheritedAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return context.childAsIs(1);
		      }
		    };
		// occursContextInhDeps on Contexts: for each synOccursContext(attr, args, atty, inhs, ntty) in
		// the list, (the type name of ntty, (attr, the inherited attributes in inhs)), in list order.
		silver.compiler.definition.env.PnilContext.synthesizedAttributes[Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return common.ConsCell.nil;
		      }
		    };
		silver.compiler.definition.env.PconsContext.synthesizedAttributes[Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        final Object h = common.Util.demand(context.childAsIsLazy(0));
		        final Object rest = context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
		        if (!(h instanceof silver.compiler.definition.type.PsynOccursContext)) {
		          return common.Util.demand(rest);
		        }
		        final silver.compiler.definition.type.PsynOccursContext c = (silver.compiler.definition.type.PsynOccursContext) h;
		        return new common.ConsCell(new silver.core.Ppair(false,
		            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable) c.getChild_ntty()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); } }),
		            new silver.core.Ppair(false, c.getChild_attr(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable) c.getChild_inhs()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type); } }))), rest);
		      }
		    };
		common.RTTIManager.registerNonterminal(NFlowEnv.nonterminalton);
		PflowEnv.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PflowEnv.prodleton);
		PrefDefsInterfaceItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PrefDefsInterfaceItem.prodleton);
		PspecDefsInterfaceItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PspecDefsInterfaceItem.prodleton);
	}

	// Counters: attribute slots per nonterminal (inherited and synthesized separately) and local
	// slots per production or function.
	public static int count_inh__ON__FlowEnv = 0;
	public static int count_syn__ON__FlowEnv = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_flowEnv = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_fromFlowDefs = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_getFlowTypeSpecFor = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_getNonSuspectAttrsForProd = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_getNonforwardingProds = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_getSpecifiedSynsForNt = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupInh = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupLocalInh = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupLocalRefDecSite = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupLocalTransInh = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupLocalTransRefDecSite = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupLocalTransRefPossibleDecSites = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupLocalTransUniqueRefs = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupLocalUniqueRefs = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupRefDecSite = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupRefPossibleDecSites = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupSyn = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupTransInh = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupTransRefDecSite = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_lookupUniqueRefs = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_occursContextDeps = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_refDefsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_specDefsInterfaceItem = 0;
	// Each constant is a slot index: the counter's value at the moment of its declaration, so no
	// two attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_definition_flow_env_FlowEnv_sv_246_2_extractProdName__ON__silver_compiler_definition_flow_env_getNonforwardingProds = count_local__ON__silver_compiler_definition_flow_env_getNonforwardingProds++;
	public static final int silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps = count_local__ON__silver_compiler_definition_flow_env_occursContextDeps++;
	public static final int silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody = silver.compiler.definition.core.Init.count_syn__ON__InstanceBody++;
	public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody = silver.compiler.definition.core.Init.count_syn__ON__ProductionBody++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS = silver.compiler.definition.core.Init.count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	// Shared top-level decoration context for this grammar's statics.
	static final common.DecoratedNode context;
	static {
		context = common.TopNode.singleton;
	}
}
