/*
 * Sets up, in three guarded phases, the runtime tables through which this grammar's attributes are
 * found and evaluated: slot indices taken from shared per-nonterminal counters, the name tables at
 * those slots, the equation objects stored in each production's attribute arrays, and the
 * occurrence records kept by RTTIManager. initAllStatics, init and postInit each also run the same
 * phase of five dependency grammars, and a static flag lets each phase's body run at most once.
 * Within init, names and local arrays are filled before any equation is installed, because
 * installing writes into arrays that the first step allocates. The equations pass flowEnv down
 * from files and grammars to declarations, production bodies and statements, and gather refDefs,
 * specDefs and flowDefs upward as lists appended in child order.
 */
package silver.compiler.definition.flow.env;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// One flag per phase. Each is set before its phase does any work and is never cleared, so a
	// call that arrives while the phase is still running, or any later call, returns at once
	// instead of repeating or looping.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		// A second call, or one made while the dependencies below are still being set up, ends
		// here; nothing of this grammar is redone.
		if (preInit) {
			return;
		}
		preInit = true;
		// The dependencies run in a fixed order: env, core, flow.ast, driver.util, type. init and
		// postInit call them in the same order.
		silver.compiler.definition.env.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		// Returns at once if init already ran or is running. The slot constants at the bottom of
		// the class are fixed when the class is initialized, and that happens on the first use of
		// Init, so they already hold their values when this body runs.
		if (init) {
			return;
		}
		// The flag is set before anything else, so a dependency that calls back into this init
		// from the calls below gets an immediate return. At that moment the names and local arrays
		// are already in place, but this grammar's equations are not installed yet.
		init = true;
		// The name tables and local attribute arrays must be filled before any dependency or
		// production code looks up these slots.
		Init.setupInheritedAttributes();
		// The dependencies' init runs between the two local steps. The helpers used by the second
		// step create a collection object only where a slot is still null and set a base only
		// where none is set, so whatever already sits in those shared slots by then is kept.
		silver.compiler.definition.env.Init.init();
		silver.core.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.type.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	// Third phase. After every dependency's postInit, it records each attribute occurrence of this
	// grammar with RTTIManager. The records use only the full names and the slot constants, not
	// the equations installed by init.
	public static void postInit() {
		if (postInit) {
			return;
		}
		// Set before the dependency calls for the same reason as in the two phases above: a call
		// that comes back here returns at once.
		postInit = true;
		silver.compiler.definition.env.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:alwaysDecorated", Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr);
		// Each call passes the nonterminal's full name, the attribute's full name and the slot
		// that the nonterminal's counter gave the attribute. An attribute that occurs on several
		// nonterminals, such as flowEnv, is registered once per nonterminal, each time with that
		// nonterminal's own index, which need not match any other.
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
		// InterfaceItem gets four synthesized occurrences here (hasRefDefs, hasSpecDefs, refDefs
		// and specDefs). These are the four slots that get default equations in
		// initProductionAttributeDefinitions.
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasRefDefs", Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasSpecDefs", Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem);
		// occursContextInhDeps is the only attribute registered here on Contexts; its equations
		// are those installed on nilContext and consContext.
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:flow:env:occursContextInhDeps", Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:refDefs", Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:refDefs", Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem);
		// Grammar, ProductionBody, ProductionStmts and Root carry flowEnv as an inherited
		// attribute, matching their occurs_inh entries at the same slots. AGDcls, Grammar and Root
		// carry refDefs and specDefs as synthesized lists.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:flow:env:refDefs", Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:flow:env:refDefs", Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:flow:env:refDefs", Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Root);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:flow:env:specDefs", Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables at the slot of each index
	// constant.
	private static void setupInheritedAttributes() {
		// Each entry puts a full name at its slot: the same index that RTTIManager receives in
		// postInit. A local's name is its function's full name followed by ":local:" and the
		// local's own name, so locals with equal short names in different functions get different
		// names.
		PgetNonforwardingProds.occurs_local[Init.silver_compiler_definition_flow_env_FlowEnv_sv_246_2_extractProdName__ON__silver_compiler_definition_flow_env_getNonforwardingProds] = "silver:compiler:definition:flow:env:getNonforwardingProds:local:silver:compiler:definition:flow:env:FlowEnv_sv:246:2:extractProdName";
		PoccursContextDeps.occurs_local[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = "silver:compiler:definition:flow:env:occursContextDeps:local:silver:compiler:definition:flow:env:FlowEnv_sv:308:2:contexts";
		// The local contexts is decorated as a Contexts value, so it needs its own array of
		// inherited equations, sized by the inherited count of Contexts. The equation for its env
		// slot is written into this array during initProductionAttributeDefinitions, and that
		// write would throw a NullPointerException if this allocation had not run first.
		PoccursContextDeps.localInheritedAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new common.Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		// One entry per synthesized attribute of Contexts; the inner arrays are left null here.
		PoccursContextDeps.localTransInheritedAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new common.Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs][];
		// Also sized by the synthesized count of Contexts, with one Lazy per attribute.
		PoccursContextDeps.localTransDecSites[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new common.Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs];
		// Expr gets three inherited slots from this grammar (alwaysDecorated, decSiteVertexInfo
		// and flowEnv) and one synthesized slot (flowDefs).
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:alwaysDecorated";
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:decSiteVertexInfo";
		silver.compiler.definition.core.NExpr.occurs_syn[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowDefs";
		silver.compiler.definition.core.NInstanceBody.occurs_syn[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:flow:env:flowDefs";
		silver.compiler.definition.core.NProductionBody.occurs_syn[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:flow:env:flowDefs";
		// flowEnv is inherited by each node kind along the path from a file down to expressions:
		// declaration lists and declarations, definition left-hand sides, argument lists,
		// expressions and statements.
		silver.compiler.definition.core.NAGDcl.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAGDcls.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAppExprs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NDefLHS.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionStmt.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:flow:env:flowEnv";
		// The two flags, and refDefs and specDefs below, are synthesized on InterfaceItem.
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:hasRefDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:hasSpecDefs";
		// Contexts, from the env grammar, gets a synthesized slot here; its equations are the
		// nilContext and consContext ones installed below.
		silver.compiler.definition.env.NContexts.occurs_syn[Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:flow:env:occursContextInhDeps";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:refDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:refDefs";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:specDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:specDefs";
		// These entries use the slots declared in the last group of constants, one per nonterminal
		// for each attribute.
		silver.compiler.definition.core.NGrammar.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionBody.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionStmts.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NRoot.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAGDcls.occurs_syn[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:flow:env:refDefs";
		silver.compiler.definition.core.NGrammar.occurs_syn[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:flow:env:refDefs";
		silver.compiler.definition.core.NRoot.occurs_syn[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:flow:env:refDefs";
		silver.compiler.definition.core.NAGDcls.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:flow:env:specDefs";
		silver.compiler.definition.core.NGrammar.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:flow:env:specDefs";
		silver.compiler.definition.core.NRoot.occurs_syn[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:flow:env:specDefs";
	}

	// Installs the attribute equations of every production of this grammar, then registers each
	// one. Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// extractProdName: the production named by a prodTree entry.
		PgetNonforwardingProds.localAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_246_2_extractProdName__ON__silver_compiler_definition_flow_env_getNonforwardingProds] = new common.Lazy() {
		      // Each demand of the local builds a new function value of one argument; the local's
		      // value is that function, not a string.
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
		            // The reported type is the one-argument function type applied first to FlowDef
		            // and then to String, that is, a function from FlowDef to String.
		            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new common.BaseTypeRep("String"));
		          }
		          @Override
		          public final String toString() {
		            // Used only for display. It gives the source position of the lambda, the same
		            // position that appears in the local's full name.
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
		        // Reads the contexts attribute of child 0, decorated, and walks every cell up to
		        // the nil cell, storing each head as it is.
		        for (common.ConsCell l = (common.ConsCell) context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature); !l.nil(); l = l.tail()) {
		          cs.add(l.head());
		        }
		        // The copy into an ArrayList lets this loop run from the last element back, so
		        // consing onto the front keeps the order: contexts [a, b] become consContext(a,
		        // consContext(b, nilContext)). An empty signature list gives nilContext alone.
		        Object result = new silver.compiler.definition.env.PnilContext(false);
		        for (int i = cs.size() - 1; i >= 0; i--) {
		          result = new silver.compiler.definition.env.PconsContext(false, cs.get(i), result);
		        }
		        return result;
		      }
		    };
		// The outer index picks the local, the inner one the env slot of Contexts. The env the
		// local contexts inherits is the function's second child, taken as it is, without being
		// decorated.
		PoccursContextDeps.localInheritedAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return context.childAsIs(1);
		      }
		    };
		// occursContextInhDeps on Contexts: for each synOccursContext(attr, args, atty, inhs, ntty) in
		// the list, (the type name of ntty, (attr, the inherited attributes in inhs)), in list order.
		silver.compiler.definition.env.PnilContext.synthesizedAttributes[Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {
		      // End of the list. It is also the whole result for a list that holds no
		      // synOccursContext at all.
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return common.ConsCell.nil;
		      }
		    };
		silver.compiler.definition.env.PconsContext.synthesizedAttributes[Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        // The head is demanded so that its kind can be tested. The rest's value is fetched
		        // through childDecoratedSynthesizedLazy, and only the skip branch below demands it
		        // at once.
		        final Object h = common.Util.demand(context.childAsIsLazy(0));
		        final Object rest = context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
		        // Any other kind of context adds nothing. For a list [x, s], where only s is a
		        // synOccursContext, the result has one entry, the one for s.
		        if (!(h instanceof silver.compiler.definition.type.PsynOccursContext)) {
		          return common.Util.demand(rest);
		        }
		        final silver.compiler.definition.type.PsynOccursContext c = (silver.compiler.definition.type.PsynOccursContext) h;
		        // The type name and the inhs set are each wrapped in a Thunk, so ntty and inhs are
		        // decorated against this node only when that part of the pair is demanded. attr is
		        // stored as it is.
		        return new common.ConsCell(new silver.core.Ppair(false,
		            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable) c.getChild_ntty()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); } }),
		            new silver.core.Ppair(false, c.getChild_attr(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable) c.getChild_inhs()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type); } }))), rest);
		      }
		    };
		// FlowEnv is registered first, then each production once its own equations are in place.
		common.RTTIManager.registerNonterminal(NFlowEnv.nonterminalton);
		PflowEnv.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PflowEnv.prodleton);
		// Each production's initProductionAttributeDefinitions fills its synthesizedAttributes
		// first. The InterfaceItem loop below depends on this, because it looks for collection
		// objects in those two arrays.
		PrefDefsInterfaceItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PrefDefsInterfaceItem.prodleton);
		PspecDefsInterfaceItem.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PspecDefsInterfaceItem.prodleton);
		// The default production of InterfaceItem: an item that says nothing about flow types or
		// reference sets gives none, and says it has none. The refDefs and specDefs items start
		// their collections from these same empty values before adding their own piece.
		for (final int i : new int[] {
				Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem,
				Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem }) {
			// The list slots default to the empty list and, in the next loop, the flag slots to
			// false. These are the neutral values of ++ and of ||, so a collection whose base is a
			// default yields exactly the combination of its pieces: for hasRefDefs, base false
			// with pieces [false, true] gives true.
			silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[i] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					return common.ConsCell.nil;
				}
			};
		}
		for (final int i : new int[] {
				Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem,
				Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem }) {
			silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[i] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					return Boolean.FALSE;
				}
			};
		}
		// Runs after both items' equations are installed, so the objects they put in these four
		// slots are already present. A slot holding null or a plain equation is left alone, and a
		// base that is already set is kept.
		for (final int i : new int[] {
				Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem,
				Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem,
				Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem,
				Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem }) {
			for (final common.Lazy[] syn : new common.Lazy[][] { PrefDefsInterfaceItem.synthesizedAttributes, PspecDefsInterfaceItem.synthesizedAttributes }) {
				// For example, if a slot holds a CArefDefs with no base and one piece yielding
				// [d], it gets the empty-list default as base, and its eval gives nil ++ [d] =
				// [d].
				if (syn[i] instanceof common.CollectionAttribute && ((common.CollectionAttribute) syn[i]).getBase() == null) {
					((common.CollectionAttribute) syn[i]).setBase(silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[i]);
				}
			}
		}
		// refDefs and specDefs on AGDcl: a list of declarations has those of both its halves, in
		// order; a declaration that declares no flow type and no reference set has none. (The
		// flowtype declarations give their own specDefs: they declare flow types, not reference
		// sets.)
		final common.Lazy noDefs = new common.Lazy() {
			// One equation object is shared by every production below that contributes no
			// definitions. This works because the equation ignores the node it runs on.
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Two passes, refDefs and then specDefs. Each pass sets up appendAGDcl and all the
		// productions with no own contribution for that slot.
		for (final int i : new int[] {
				Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl,
				Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl }) {
			// A new object is made in each pass, so each captures its own i: one appends the two
			// halves' refDefs, the other their specDefs. The head's list comes from synthesized,
			// the tail's through childDecoratedSynthesizedLazy. For a head giving [a] and a tail
			// giving [b, c], the result is [a, b, c].
			final common.Lazy bothHalves = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					return common.AppendCell.append((common.ConsCell) context.childDecorated(silver.compiler.definition.core.PappendAGDcl.i_h).synthesized(i), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PappendAGDcl.i_t, i));
				}
			};
			// If the slot was null, appendAGDcl's collection is created here with both halves as
			// its base. Any pieces contributed to it follow that base, since the collections
			// append base first.
			Init.setAGDclDefsBase(silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes, i, bothHalves);
			for (final common.Lazy[] syn : new common.Lazy[][] {
					silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes,
					silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes,
					silver.compiler.definition.core.PattributeDclTrans.synthesizedAttributes,
					silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes,
					silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes,
					silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes,
					silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes,
					silver.compiler.definition.core.PerrorAttributionDcl.synthesizedAttributes,
					silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes,
					silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes,
					silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes,
					silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes,
					silver.compiler.definition.core.PproductionDcl.synthesizedAttributes,
					silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes,
					silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes,
					silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes,
					silver.compiler.modification.copper.PparserDcl.synthesizedAttributes,
					silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes }) {
				// Each listed production gets the empty list as its base, so its value is just its
				// contributed pieces in order, or nil when there are none.
				Init.setAGDclDefsBase(syn, i, noDefs);
			}
		}
		// When its refDefs slot is null, setAGDclDefsBase creates a CArefDefs with an empty base.
		// A base that is already set is kept. The specDefs slot of these two productions is not
		// touched here.
		Init.setAGDclDefsBase(silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl, noDefs);
		Init.setAGDclDefsBase(silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl, noDefs);
		// flowDefs on Expr: the flow definitions of the expressions inside it, in child order (for
		// an access or an application, of the decorated expression it was handed). A reference or a
		// constant has none.
		final int exprFlowDefs = Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr;
		// exprFlowDefs is the one flowDefs slot of Expr, shared by every Expr production in this
		// method.
		for (final common.Lazy[] syn : new common.Lazy[][] {
				silver.compiler.definition.core.PchildReference.synthesizedAttributes,
				silver.compiler.definition.core.PerrorExpr.synthesizedAttributes,
				silver.compiler.definition.core.PerrorReference.synthesizedAttributes,
				silver.compiler.definition.core.PfalseConst.synthesizedAttributes,
				silver.compiler.definition.core.PglobalValueReference.synthesizedAttributes,
				silver.compiler.definition.core.PintConst.synthesizedAttributes,
				silver.compiler.definition.core.PlhsReference.synthesizedAttributes,
				silver.compiler.definition.core.PlocalReference.synthesizedAttributes,
				silver.compiler.definition.core.PstringConst.synthesizedAttributes,
				silver.compiler.definition.core.PtrueConst.synthesizedAttributes,
				silver.compiler.modification.copper.PactionChildReference.synthesizedAttributes,
				silver.compiler.modification.copper.PlexerClassReference.synthesizedAttributes,
				silver.compiler.modification.copper.PparserAttributeReference.synthesizedAttributes,
				silver.compiler.modification.copper.PpluckTerminalReference.synthesizedAttributes,
				silver.compiler.modification.copper.PtermAttrValueReference.synthesizedAttributes,
				silver.compiler.modification.lambda_fn.PlambdaParamReference.synthesizedAttributes }) {
			// Assigned directly, so any equation already in these slots is replaced. This differs
			// from the AGDcl slots, which only gain a missing base.
			syn[exprFlowDefs] = noDefs;
		}
		// A binary operator's list is e1's followed by e2's. For Pplus with e1 giving [f] and e2
		// giving [g, h], the result is [f, g, h]. Each child is decorated and its list computed
		// when the equation runs.
		silver.compiler.definition.core.Pand.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.Pand.i_e1, silver.compiler.definition.core.Pand.i_e2);
		silver.compiler.definition.core.Por.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.Por.i_e1, silver.compiler.definition.core.Por.i_e2);
		silver.compiler.definition.core.Pplus.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.Pplus.i_e1, silver.compiler.definition.core.Pplus.i_e2);
		silver.compiler.definition.core.Pminus.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.Pminus.i_e1, silver.compiler.definition.core.Pminus.i_e2);
		silver.compiler.definition.core.Pdivide.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.Pdivide.i_e1, silver.compiler.definition.core.Pdivide.i_e2);
		silver.compiler.definition.core.Pmodulus.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.Pmodulus.i_e1, silver.compiler.definition.core.Pmodulus.i_e2);
		silver.compiler.definition.core.PnotOp.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PnotOp.i_e);
		// The three children are listed in index order, so the condition's definitions come before
		// those of either branch.
		silver.compiler.definition.core.PifThenElse.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PifThenElse.i_e1, silver.compiler.definition.core.PifThenElse.i_e2, silver.compiler.definition.core.PifThenElse.i_e3);
		// note is listed before e, so the note's definitions come first.
		silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PnoteAttachment.i_note, silver.compiler.definition.core.PnoteAttachment.i_e);
		// Only child e is read in this and the following single-child productions; any other child
		// they have adds nothing to flowDefs.
		silver.compiler.definition.core.PdecorateExprWith.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PdecorateExprWith.i_e);
		silver.compiler.definition.core.PdecorationSiteExpr.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PdecorationSiteExpr.i_e);
		silver.compiler.definition.core.PfunctionInvocation.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PfunctionInvocation.i_e);
		silver.compiler.definition.core.PpartialApplication.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PpartialApplication.i_e);
		silver.compiler.definition.core.PannoAccessHandler.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PannoAccessHandler.i_e);
		silver.compiler.definition.core.PerrorDecoratedAccessHandler.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PerrorDecoratedAccessHandler.i_e);
		silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PinhDecoratedAccessHandler.i_e);
		silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PsynDecoratedAccessHandler.i_e);
		silver.compiler.definition.core.PtransDecoratedAccessHandler.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PtransDecoratedAccessHandler.i_e);
		silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.i_e);
		// A lambda's definitions are those of its body e.
		silver.compiler.modification.lambda_fn.Plambdap.synthesizedAttributes[exprFlowDefs] = Init.childrenFlowDefs(silver.compiler.modification.lambda_fn.Plambdap.i_e);
		// flowDefs on ProductionBody: those of the forward expressions its statements declare, in
		// order.
		silver.compiler.definition.core.PproductionBody.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				final java.util.ArrayList<common.DecoratedNode> es = new java.util.ArrayList<common.DecoratedNode>();
				// Each element of the forwardExpr list of the statements is demanded to a
				// decorated Expr and collected. Collecting them first lets the append below run
				// from the last forward back to the first.
				for (common.ConsCell l = (common.ConsCell) context.childDecorated(silver.compiler.definition.core.PproductionBody.i_stmts).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmts); !l.nil(); l = l.tail()) {
					es.add((common.DecoratedNode) common.Util.demand(l.head()));
				}
				common.ConsCell result = common.ConsCell.nil;
				// Built right to left, so each append puts an earlier forward's list in front.
				// Forwards giving [a] and [b, c] yield [a, b, c]; a body with no forward yields
				// the empty list.
				for (int k = es.size() - 1; k >= 0; k--) {
					result = common.AppendCell.append((common.ConsCell) es.get(k).synthesized(exprFlowDefs), result);
				}
				return result;
			}
		};
		// flowEnv: a list of declarations hands its own flow environment to each of its parts.
		final common.Lazy agdclFlowEnv = new common.Lazy() {
			// Reads the AGDcl slot of the node it runs on, so it fits any production whose parent
			// node is an AGDcl. It is reused for appendAGDcl's two children and for the bodies of
			// productionDcl and functionDcl.
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		final common.Lazy agdclsFlowEnv = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls);
			}
		};
		// The outer index picks the child and the inner one the attribute. Both children of
		// appendAGDcl are AGDcl, so both get the value in the AGDcl slot.
		silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_h][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = agdclFlowEnv;
		silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_t][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = agdclFlowEnv;
		// The head of consAGDcls is one AGDcl and the tail is another AGDcls, so the same value
		// goes into a different slot index for each child. The two indices come from different
		// counters and need not be equal.
		silver.compiler.definition.core.PconsAGDcls.childInheritedAttributes[silver.compiler.definition.core.PconsAGDcls.i_h][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = agdclsFlowEnv;
		silver.compiler.definition.core.PconsAGDcls.childInheritedAttributes[silver.compiler.definition.core.PconsAGDcls.i_t][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = agdclsFlowEnv;
		// A grammar hands its flow environment to each of its files, a file to its declarations.
		final common.Lazy grammarFlowEnv = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar);
			}
		};
		// A grammar's head is one file, a Root, so the value goes into its Root slot; the tail,
		// the rest of the grammar, gets it in its Grammar slot.
		silver.compiler.definition.core.PconsGrammar.childInheritedAttributes[silver.compiler.definition.core.PconsGrammar.i_h][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root] = grammarFlowEnv;
		silver.compiler.definition.core.PconsGrammar.childInheritedAttributes[silver.compiler.definition.core.PconsGrammar.i_t][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar] = grammarFlowEnv;
		silver.compiler.definition.core.Proot.childInheritedAttributes[silver.compiler.definition.core.Proot.i_ags][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
			// A file passes its own flowEnv unchanged to its list of declarations.
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root);
			}
		};
		// A production or function hands its own flow environment to its body, the body to its
		// statements.
		silver.compiler.definition.core.PproductionDcl.childInheritedAttributes[silver.compiler.definition.core.PproductionDcl.i_body][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = agdclFlowEnv;
		// functionDcl uses the same equation as productionDcl, since both read the AGDcl slot of
		// the declaration itself.
		silver.compiler.definition.core.PfunctionDcl.childInheritedAttributes[silver.compiler.definition.core.PfunctionDcl.i_body][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = agdclFlowEnv;
		silver.compiler.definition.core.PproductionBody.childInheritedAttributes[silver.compiler.definition.core.PproductionBody.i_stmts][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
			// The body passes the environment it received unchanged to its statement list.
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody);
			}
		};
		final common.Lazy stmtsFlowEnv = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts);
			}
		};
		// The head of productionStmtsSnoc is the earlier statement list and its tail a single
		// statement. Both read the enclosing list's slot, so every statement of a body sees the
		// same environment.
		silver.compiler.definition.core.PproductionStmtsSnoc.childInheritedAttributes[silver.compiler.definition.core.PproductionStmtsSnoc.i_h][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts] = stmtsFlowEnv;
		silver.compiler.definition.core.PproductionStmtsSnoc.childInheritedAttributes[silver.compiler.definition.core.PproductionStmtsSnoc.i_t][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = stmtsFlowEnv;
		final common.Lazy stmtFlowEnv = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// productionStmtAppend joins two single statements, and each gets the environment of the
		// node that joins them.
		silver.compiler.definition.core.PproductionStmtAppend.childInheritedAttributes[silver.compiler.definition.core.PproductionStmtAppend.i_h][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = stmtFlowEnv;
		silver.compiler.definition.core.PproductionStmtAppend.childInheritedAttributes[silver.compiler.definition.core.PproductionStmtAppend.i_t][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = stmtFlowEnv;
		// specDefs and refDefs on a list of declarations, a file and a grammar: those of its
		// declarations (files), in order.
		Init.setDefsBase(silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls, new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls), Init.appendChildrenDefs(silver.compiler.definition.core.PconsAGDcls.i_h, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl, silver.compiler.definition.core.PconsAGDcls.i_t, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls));
		// An empty declaration list, like an empty grammar below, gets appendChildrenDefs() with
		// no pairs, which evaluates to the empty list.
		Init.setDefsBase(silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls, new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls), Init.appendChildrenDefs());
		// A file's base is its declarations' list. A grammar cons puts its head file's list before
		// the rest of the grammar's, so files giving [a] and [b] yield [a, b].
		Init.setDefsBase(silver.compiler.definition.core.Proot.synthesizedAttributes, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root, new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root), Init.appendChildrenDefs(silver.compiler.definition.core.Proot.i_ags, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls));
		Init.setDefsBase(silver.compiler.definition.core.PconsGrammar.synthesizedAttributes, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar, new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar), Init.appendChildrenDefs(silver.compiler.definition.core.PconsGrammar.i_h, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root, silver.compiler.definition.core.PconsGrammar.i_t, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar));
		Init.setDefsBase(silver.compiler.definition.core.PnilGrammar.synthesizedAttributes, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar, new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar), Init.appendChildrenDefs());
		// The same wiring for refDefs, with CArefDefs in place of CAspecDefs. A new collection
		// object is built for each call, but it is stored only when the slot is still null.
		Init.setDefsBase(silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcls, new CArefDefs(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcls), Init.appendChildrenDefs(silver.compiler.definition.core.PconsAGDcls.i_h, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl, silver.compiler.definition.core.PconsAGDcls.i_t, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcls));
		Init.setDefsBase(silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcls, new CArefDefs(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcls), Init.appendChildrenDefs());
		Init.setDefsBase(silver.compiler.definition.core.Proot.synthesizedAttributes, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Root, new CArefDefs(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Root), Init.appendChildrenDefs(silver.compiler.definition.core.Proot.i_ags, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcls));
		Init.setDefsBase(silver.compiler.definition.core.PconsGrammar.synthesizedAttributes, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Grammar, new CArefDefs(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Grammar), Init.appendChildrenDefs(silver.compiler.definition.core.PconsGrammar.i_h, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Root, silver.compiler.definition.core.PconsGrammar.i_t, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Grammar));
		Init.setDefsBase(silver.compiler.definition.core.PnilGrammar.synthesizedAttributes, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Grammar, new CArefDefs(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Grammar), Init.appendChildrenDefs());
		// flowDefs on InstanceBody: its items carry none of their own (each item builds its own
		// graph from its expression), so a body has those of the rest of the body.
		silver.compiler.definition.core.PconsInstanceBody.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
			// Only the tail is read, so the head item is not decorated by this equation. Following
			// the tails down to nilInstanceBody, a body built from these two productions always
			// yields the empty list.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(silver.compiler.definition.core.PconsInstanceBody.i_t).synthesized(Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody);
			}
		};
		// An empty body has none.
		silver.compiler.definition.core.PnilInstanceBody.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
	}

	// The collection slot i of an AGDcl production, with base as its base: the collection object is
	// created only if absent, and a base already given is kept.
	private static void setAGDclDefsBase(final common.Lazy[] syn, final int i, final common.Lazy base) {
		// The collection's class is chosen by slot index: the refDefs index gives CArefDefs, and
		// any other index gives CAspecDefs, which here can only be the specDefs index. Both
		// combine by appending, base first.
		if (syn[i] == null) {
			syn[i] = i == Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl ? new CArefDefs(i) : new CAspecDefs(i);
		}
		// A slot that already holds a plain equation is left untouched, and an existing base is
		// kept over this one. For each slot, the first base set is the one that stays.
		if (syn[i] instanceof common.CollectionAttribute && ((common.CollectionAttribute) syn[i]).getBase() == null) {
			((common.CollectionAttribute) syn[i]).setBase(base);
		}
	}

	// The collection slot i of a production, created as ca if absent, with base as its base unless a
	// base is already given.
	private static void setDefsBase(final common.Lazy[] syn, final int i, final common.CollectionAttribute ca, final common.Lazy base) {
		// Unlike setAGDclDefsBase, the caller supplies the collection object. It is dropped when
		// the slot already holds an object.
		if (syn[i] == null) {
			syn[i] = ca;
		}
		if (syn[i] instanceof common.CollectionAttribute && ((common.CollectionAttribute) syn[i]).getBase() == null) {
			((common.CollectionAttribute) syn[i]).setBase(base);
		}
	}

	// A list made of the lists that the children synthesize, given as pairs (child index, attribute
	// slot on the child), appended in order; no pairs give the empty list.
	private static common.Lazy appendChildrenDefs(final int... childAndSlot) {
		// The Lazy is created once per call, and its eval reads the same argument array each time
		// it runs.
		return new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.ConsCell result = common.ConsCell.nil;
				// Pairs are read from the last pair back. For (h, A, t, B), k = 2 takes t's list
				// at slot B, then k = 0 puts h's list at slot A in front of it, so h's entries
				// come first. No arguments skip the loop and give nil.
				for (int k = childAndSlot.length - 2; k >= 0; k -= 2) {
					// Each named child is decorated and its list computed when this equation runs;
					// the child index and slot must belong together.
					result = common.AppendCell.append((common.ConsCell) context.childDecorated(childAndSlot[k]).synthesized(childAndSlot[k + 1]), result);
				}
				return result;
			}
		};
	}

	// flowDefs of an expression made of the Expr children at these indices: theirs, in order.
	private static common.Lazy childrenFlowDefs(final int... children) {
		return new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				common.ConsCell result = common.ConsCell.nil;
				// The children are walked from last to first for the same reason, prepending, so
				// the first index's list comes first. Each listed child is read at the flowDefs
				// slot of Expr, so it must be an Expr.
				for (int k = children.length - 1; k >= 0; k--) {
					result = common.AppendCell.append((common.ConsCell) context.childDecorated(children[k]).synthesized(Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr), result);
				}
				return result;
			}
		};
	}

	// Counters: attribute slots per nonterminal (inherited and synthesized separately) and local
	// slots per production or function.
	public static int count_inh__ON__FlowEnv = 0;
	// Within this class, only the two local counters for getNonforwardingProds and
	// occursContextDeps are incremented, each once; the two FlowEnv counters stay at 0.
	public static int count_syn__ON__FlowEnv = 0;
	// Declared before the constants that increment them. Java runs static initializers in text
	// order, so if a counter came after its constant, the constant would read the default 0 and
	// the counter's initializer would then reset it to 0, letting the next slot reuse index 0.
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
	// The only local claimed here for occursContextDeps, so it takes 0 from its counter. It
	// indexes the local arrays allocated in setupInheritedAttributes.
	public static final int silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps = count_local__ON__silver_compiler_definition_flow_env_occursContextDeps++;
	// Takes the current value of core's inherited counter for Expr and then increments it. If that
	// counter stood at 5, alwaysDecorated gets 5, decSiteVertexInfo 6 and flowEnv on Expr, further
	// down, 7, leaving 8 for the next claim. The values depend on the order in which the classes
	// holding these counters are initialized, so slots are named only through these constants.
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
	// Four InterfaceItem slots come from driver.util's synthesized counter: these two, refDefs and
	// specDefs below.
	public static final int silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	// refDefs and specDefs on AGDcl are the two indices that setAGDclDefsBase compares against
	// when choosing a collection class.
	public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	// The flow environment reaches a grammar's files and the bodies and statements of its
	// productions; the flow types and reference sets declared by a file's declarations reach the
	// grammar.
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody = silver.compiler.definition.core.Init.count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_inh__ON__Root++;
	// refDefs and specDefs each take one synthesized slot on AGDcls, Grammar and Root, the slots
	// that the setDefsBase calls fill.
	public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
	public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
	public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
	// Shared top-level decoration context for this grammar's statics.
	static final common.DecoratedNode context;
	static {
		// Assigned in a static block after every slot constant, so by the time it runs all of the
		// class's counters and indices are already set.
		context = common.TopNode.singleton;
	}
}
