/*
 * Initializes this grammar's code in three phases, initAllStatics, init and postInit, each guarded
 * by a flag and each first running the same phase of five dependency grammars. The init phase
 * fills name tables and local arrays for three productions, lets dependencies initialize, then
 * installs equations for the locals specs and g and registers two nonterminals and two productions
 * with RTTIManager. The specs equation groups flow specs by nonterminal name. Both g equations
 * fold each definition's flow edges into a vertex-ordered map and collect stitch points for
 * nonterminal-typed locals and, in one case, signature children.
 */
package silver.compiler.definition.flow.driver;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// One flag per phase, each set before any dependency is called.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		// Setting the flag before the calls means a cycle of grammars calling back into this
		// method, or a second call, returns at once instead of recursing without end.
		preInit = true;
		silver.compiler.definition.env.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// The name tables and local attribute arrays must be filled before any dependency or
		// production code looks up these slots.
		Init.setupInheritedAttributes();
		// Dependencies run in this fixed order, the same order in all three phases.
		silver.compiler.definition.env.Init.init();
		silver.core.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.util.treemap.Init.init();
		silver.compiler.definition.type.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.compiler.definition.env.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.util.treemap.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.

	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables at the slot of each index
	// constant.
	private static void setupInheritedAttributes() {
		// Only a name is recorded for specs; the two g locals, which hold a ProductionGraph, also
		// get their inherited and translation tables.
		PcomputeInitialFlowTypes.occurs_local[Init.silver_compiler_definition_flow_driver_FlowTypes_sv_26_2_specs__ON__silver_compiler_definition_flow_driver_computeInitialFlowTypes] = "silver:compiler:definition:flow:driver:computeInitialFlowTypes:local:silver:compiler:definition:flow:driver:FlowTypes_sv:26:2:specs";
		PconstructAnonymousGraph.occurs_local[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_290_2_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph] = "silver:compiler:definition:flow:driver:constructAnonymousGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:290:2:g";
		// Sized from NProductionGraph's inherited-attribute count as it stands when this runs.
		PconstructAnonymousGraph.localInheritedAttributes[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_290_2_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph] = new common.Lazy[NProductionGraph.num_inh_attrs];
		// One row per ProductionGraph synthesized attribute, each row left null here.
		PconstructAnonymousGraph.localTransInheritedAttributes[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_290_2_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph] = new common.Lazy[NProductionGraph.num_syn_attrs][];
		PconstructAnonymousGraph.localTransDecSites[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_290_2_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph] = new common.Lazy[NProductionGraph.num_syn_attrs];
		PconstructDefaultProductionGraph.occurs_local[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_326_2_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph] = "silver:compiler:definition:flow:driver:constructDefaultProductionGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:326:2:g";
		PconstructDefaultProductionGraph.localInheritedAttributes[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_326_2_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph] = new common.Lazy[NProductionGraph.num_inh_attrs];
		PconstructDefaultProductionGraph.localTransInheritedAttributes[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_326_2_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph] = new common.Lazy[NProductionGraph.num_syn_attrs][];
		PconstructDefaultProductionGraph.localTransDecSites[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_326_2_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph] = new common.Lazy[NProductionGraph.num_syn_attrs];
	}

	// Installs the attribute equations of every production of this grammar, then registers each
	// one. Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// Both nonterminals are registered before the productions at the end of this method.
		common.RTTIManager.registerNonterminal(NProductionGraph.nonterminalton);
		common.RTTIManager.registerNonterminal(NStitchPoint.nonterminalton);
		// specs: the flow specs grouped by nonterminal, in name order, each spec's inherited
		// attributes and referenced specs joined into one list: [(nt, [(attr, deps)])].
		PcomputeInitialFlowTypes.localAttributes[Init.silver_compiler_definition_flow_driver_FlowTypes_sv_26_2_specs__ON__silver_compiler_definition_flow_driver_computeInitialFlowTypes] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        // One group per nonterminal; a group keeps its specs in the order given.
		        final java.util.TreeMap<String, java.util.ArrayList<Object>> groups = new java.util.TreeMap<String, java.util.ArrayList<Object>>();
		        // Walks specDefs as a cons list; an empty list leaves groups empty and passes nil
		        // to ntListCoalesce.
		        for (common.ConsCell l = (common.ConsCell) context.childAsIs(PcomputeInitialFlowTypes.i_specDefs); !l.nil(); l = l.tail()) {
		          // Each element is decorated with no inherited attributes supplied; the pair
		          // accessors need nothing more.
		          final common.DecoratedNode spec = ((common.Decorable) l.head()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
		          // A spec is a pair (nonterminal, attrSpec), attrSpec a pair (attribute,
		          // inhsRefs), and inhsRefs a pair of two lists.
		          final common.DecoratedNode attrSpec = ((common.Decorable) spec.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
		          final common.DecoratedNode inhsRefs = ((common.Decorable) attrSpec.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
		          final java.util.ArrayList<Object> deps = ((common.ConsCell) inhsRefs.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).toList();
		          // The dependency list is the first list followed by the second, each in its
		          // given order.
		          deps.addAll(((common.ConsCell) inhsRefs.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).toList());
		          // The nonterminal's string form is the grouping key, so the TreeMap sorts groups
		          // by name.
		          final String nt = spec.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair).toString();
		          // The first spec for a nonterminal opens its group; later ones append to it.
		          if (!groups.containsKey(nt)) {
		            groups.put(nt, new java.util.ArrayList<Object>());
		          }
		          // Rebuilds each entry from the first child of the spec and attrSpec pair nodes,
		          // taken unforced, with the merged dependencies as a cons list.
		          groups.get(nt).add(new silver.core.Ppair(false, spec.childAsIsLazy(0), new silver.core.Ppair(false, attrSpec.childAsIsLazy(0), common.ConsCell.fromList(deps))));
		        }
		        common.ConsCell grouped = common.ConsCell.nil;
		        // Walking keys in descending order while prepending leaves the result ascending.
		        // With keys "a" and "b", b's group goes in first, then a's is put in front, giving
		        // [a, b].
		        for (final java.util.ArrayList<Object> group : groups.descendingMap().values()) {
		          grouped = new common.ConsCell(common.ConsCell.fromList(group), grouped);
		        }
		        // A fresh origin context points at the current node.
		        return PntListCoalesce.invoke(new common.OriginContext(context.getNode(), null), grouped);
		      }
		    };
		// g: the graph of the edges of defs, with the stitch points of each local of nonterminal
		// type.
		PconstructAnonymousGraph.localAttributes[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_290_2_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        // Keys are ordered by PproductionGraph.vertexOrder, not by any ordering of the
		        // vertex objects themselves.
		        java.util.TreeMap<Object, common.ConsCell> graph = new java.util.TreeMap<Object, common.ConsCell>(PproductionGraph.vertexOrder);
		        final java.util.ArrayList<Object> stitchPoints = new java.util.ArrayList<Object>();
		        for (common.ConsCell l = (common.ConsCell) context.childAsIs(PconstructAnonymousGraph.i_defs); !l.nil(); l = l.tail()) {
		          final Object def = l.head();
		          // Each def is decorated with no inherited attributes and its flowEdges merged
		          // into the map; the call's result replaces graph, so the next def adds to the
		          // merged map.
		          graph = common.rawlib.RawTreeMap.add((common.ConsCell) ((common.Decorable) def).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef), graph);
		          // Only a local equation whose isNT child is true adds stitch points; every other
		          // kind of def contributes edges alone.
		          if (def instanceof silver.compiler.definition.flow.ast.PlocalEq && ((silver.compiler.definition.flow.ast.PlocalEq) def).getChild_isNT()) {
		            final silver.compiler.definition.flow.ast.PlocalEq local = (silver.compiler.definition.flow.ast.PlocalEq) def;
		            // Stitch points come from the local's type name and a local vertex type named
		            // by fName, in the environment from realEnv, appended in def order.
		            stitchPoints.addAll(PnonterminalStitchPoints.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PconstructAnonymousGraph.i_realEnv), local.getChild_typeName(), new silver.compiler.definition.flow.ast.PlocalVertexType(false, local.getChild_fName())).toList());
		          }
		        }
		        // The result pairs the edge map with the stitch points as a cons list, with
		        // isUniqueInvocation false.
		        return new PproductionGraph(false, graph, common.ConsCell.fromList(stitchPoints));
		      }
		    };
		// g: the graph of the edges of defs, with the stitch points of each child of nonterminal
		// type in the signature ns and of each local of nonterminal type.
		PconstructDefaultProductionGraph.localAttributes[Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_326_2_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph] = new common.Lazy() {
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        java.util.TreeMap<Object, common.ConsCell> graph = new java.util.TreeMap<Object, common.ConsCell>(PproductionGraph.vertexOrder);
		        final java.util.ArrayList<Object> stitchPoints = new java.util.ArrayList<Object>();
		        // Signature inputs come from the decorated ns child and are handled before any
		        // def.
		        for (common.ConsCell l = (common.ConsCell) context.childDecorated(PconstructDefaultProductionGraph.i_ns).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); !l.nil(); l = l.tail()) {
		          final common.DecoratedNode el = ((common.Decorable) l.head()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
		          final common.DecoratedNode ty = ((common.Decorable) el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
		          // Only inputs whose type reports isNonterminal add stitch points; a String child
		          // adds none.
		          if (((Boolean) ty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()) {
		            // Each such child gets stitch points for its type name, with a right-hand-side
		            // vertex type built from the element name.
		            stitchPoints.addAll(PnonterminalStitchPoints.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PconstructDefaultProductionGraph.i_realEnv), ty.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), new silver.compiler.definition.flow.ast.PrhsVertexType(false, el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement))).toList());
		          }
		        }
		        // This loop matches constructAnonymousGraph's, so the stitch point list holds
		        // signature children first and then locals, each in list order.
		        for (common.ConsCell l = (common.ConsCell) context.childAsIs(PconstructDefaultProductionGraph.i_defs); !l.nil(); l = l.tail()) {
		          final Object def = l.head();
		          graph = common.rawlib.RawTreeMap.add((common.ConsCell) ((common.Decorable) def).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef), graph);
		          if (def instanceof silver.compiler.definition.flow.ast.PlocalEq && ((silver.compiler.definition.flow.ast.PlocalEq) def).getChild_isNT()) {
		            final silver.compiler.definition.flow.ast.PlocalEq local = (silver.compiler.definition.flow.ast.PlocalEq) def;
		            stitchPoints.addAll(PnonterminalStitchPoints.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PconstructDefaultProductionGraph.i_realEnv), local.getChild_typeName(), new silver.compiler.definition.flow.ast.PlocalVertexType(false, local.getChild_fName())).toList());
		          }
		        }
		        return new PproductionGraph(false, graph, common.ConsCell.fromList(stitchPoints));
		      }
		    };
		// Each production's own equations are installed before it is registered.
		PnonterminalStitchPoint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnonterminalStitchPoint.prodleton);
		PproductionGraph.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PproductionGraph.prodleton);
	}

	// Counters: attribute slots per nonterminal (inherited and synthesized separately) and local
	// slots per production or function.
	public static int count_inh__ON__ProductionGraph = 0;
	public static int count_syn__ON__ProductionGraph = 0;
	public static int count_inh__ON__StitchPoint = 0;
	public static int count_syn__ON__StitchPoint = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_computeInitialFlowTypes = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_initialFlowType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_nonterminalStitchPoint = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_nonterminalStitchPoints = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_ntListCoalesce = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_productionGraph = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_updateGraph = 0;
	// Each constant is a slot index: the counter's value at the moment of its declaration, so no
	// two attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_definition_flow_driver_FlowTypes_sv_26_2_specs__ON__silver_compiler_definition_flow_driver_computeInitialFlowTypes = count_local__ON__silver_compiler_definition_flow_driver_computeInitialFlowTypes++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_290_2_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph = count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_326_2_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph = count_local__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph++;
	// Shared top-level decoration context for this grammar's statics.
	static final common.DecoratedNode context;
	static {
		// Set during class initialization, so it holds the top node before any phase method can
		// run.
		context = common.TopNode.singleton;
	}
}
