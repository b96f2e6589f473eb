/*
 * Computes updateGraph in a static method. It copies the production's edge map and adds edges for
 * every flow type found in ntEnv under each stitch point's nonterminal name. It then replaces each
 * key's list with every vertex reachable from it and wraps the result in a new productionGraph. A
 * PupdateGraph node is built and decorated only so the children can be reached through a
 * decoration context and VertexType children can be decorated under it; the node itself is then
 * discarded. Factory exposes the same computation as a three-argument NodeFactory, and the input
 * graph is left as it was, since edges go into a copy.
 */
package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.rawlib.RawTreeMap;

/**
 * Function node for updateGraph(graph, prodEnv, ntEnv): stitches the current flow types into a
 * production graph and closes it, so each vertex maps to everything it depends on.
 */
public final class PupdateGraph extends FunctionNode {

	/**
	 * Child positions, matching the invoke parameters and the order of Factory's children array.
	 */
	public static final int i_graph = 0;
	public static final int i_prodEnv = 1;
	public static final int i_ntEnv = 2;
	public static final int num_local_attrs = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_updateGraph;
	public static final String[] occurs_local = new String[PupdateGraph.num_local_attrs];
	/**
	 * One row per child; only the graph row is filled, in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[PupdateGraph.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PupdateGraph.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PupdateGraph.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PupdateGraph.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PupdateGraph.num_local_attrs][];
	/**
	 * One -1 per child: none of the three children has an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PupdateGraph.num_local_attrs];

	/**
	 * Each field holds the value as passed, until its getter forces and stores it.
	 */
	private Object child_graph;
	private Object child_prodEnv;
	private Object child_ntEnv;

	static {
		// Only the graph child is a nonterminal and gets attribute slots; prodEnv and ntEnv are
		// maps and their rows stay null.
		childInheritedAttributes[i_graph] = new Lazy[NProductionGraph.num_inh_attrs];
		childTransInheritedAttributes[i_graph] = new Lazy[NProductionGraph.num_syn_attrs][];
		childTransDecSites[i_graph] = new Lazy[NProductionGraph.num_syn_attrs];
	}

	public PupdateGraph(final Object c_graph, final Object c_prodEnv, final Object c_ntEnv) {
		super();
		this.child_graph = c_graph;
		this.child_prodEnv = c_prodEnv;
		this.child_ntEnv = c_ntEnv;

	}

	public final NProductionGraph getChild_graph() {
		// demand forces a pending value; storing it back means later calls and getChildLazy see
		// the forced value.
		final NProductionGraph result = (NProductionGraph)common.Util.demand(this.child_graph);
		this.child_graph = result;
		return result;
	}

	public final java.util.TreeMap<Object, common.ConsCell> getChild_prodEnv() {
		final java.util.TreeMap<Object, common.ConsCell> result = (java.util.TreeMap<Object, common.ConsCell>)common.Util.demand(this.child_prodEnv);
		this.child_prodEnv = result;
		return result;
	}

	public final java.util.TreeMap<Object, common.ConsCell> getChild_ntEnv() {
		final java.util.TreeMap<Object, common.ConsCell> result = (java.util.TreeMap<Object, common.ConsCell>)common.Util.demand(this.child_ntEnv);
		this.child_ntEnv = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_graph();
			case 1: return this.getChild_prodEnv();
			case 2: return this.getChild_ntEnv();
			// Indexes outside 0..2 yield null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_graph;
			case 1: return this.child_prodEnv;
			case 2: return this.child_ntEnv;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			// None of the three children is a decoration site.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PupdateGraph.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PupdateGraph.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PupdateGraph.localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PupdateGraph.childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return PupdateGraph.localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return PupdateGraph.childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PupdateGraph.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return PupdateGraph.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PupdateGraph.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PupdateGraph.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:updateGraph";
	}

	/**
	 * For each stitch point (nt, vertexType) of the graph, every edge syn -> inh of nt's flow
	 * type in ntEnv becomes an edge vertexType.synVertex(syn) -> vertexType.inhVertex(inh). The
	 * result keeps the stitch points and holds the transitive closure of the edges. Nonterminal
	 * stitch points, the only kind there is, read ntEnv alone; prodEnv is taken for the graph's
	 * signature and not read.
	 */
	public static NProductionGraph invoke(final common.OriginContext originCtx, final Object c_graph, final Object c_prodEnv, final Object c_ntEnv) {
		try {
			// Decoration gives the children a context; childAsIs and childAsIsLazy below read them
			// through it.
			final DecoratedNode context = new PupdateGraph(c_graph, c_prodEnv, c_ntEnv).decorate(originCtx);
			// The graph child is used as-is and must be a productionGraph node; any other value
			// fails the cast and ends in the TraceException below.
			final PproductionGraph graph = (PproductionGraph)context.childAsIs(i_graph);
			// The SortedMap copy constructor keeps the input's comparator and entries, so the puts
			// below change only this copy. The value lists are shared with the input but are only
			// prepended to through new cells.
			final java.util.TreeMap<Object, ConsCell> edges = new java.util.TreeMap<Object, ConsCell>(graph.getChild_graph());
			for (ConsCell sps = graph.getChild_stitchPoints(); !sps.nil(); sps = sps.tail()) {
				final PnonterminalStitchPoint sp = (PnonterminalStitchPoint)sps.head();
				// Decorated under this function's context with no inherited attributes supplied;
				// only the synVertex and inhVertex factories are read from it.
				final DecoratedNode vt = sp.getChild_vertexType().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				final common.NodeFactory<?> synVertex = (common.NodeFactory<?>)vt.synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType);
				final common.NodeFactory<?> inhVertex = (common.NodeFactory<?>)vt.synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType);
				// lookup yields every flow type stored under nt, so each is stitched in turn and
				// none means nothing is added; ntEnv is passed unforced.
				for (ConsCell fts = silver.util.treemap.Plookup.invoke(originCtx, sp.getChild_nt(), context.childAsIsLazy(i_ntEnv)); !fts.nil(); fts = fts.tail()) {
					final java.util.TreeMap<Object, ConsCell> ft = common.Util.demand(fts.head());
					for (final java.util.Map.Entry<Object, ConsCell> e : ft.entrySet()) {
						// One source vertex per syn key, built by applying synVertex to that key.
						final Object src = synVertex.invoke(originCtx, new Object[]{e.getKey()}, null);
						for (ConsCell inhs = e.getValue(); !inhs.nil(); inhs = inhs.tail()) {
							// old is read again for each inh, so the new cells stack, and a source
							// with no entry yet starts from nil. With an existing list [x] and
							// inhs [i1, i2], the entry becomes [inhVertex(i2), inhVertex(i1), x].
							// Duplicates may build up; the closure drops them.
							final ConsCell old = edges.get(src);
							edges.put(src, new ConsCell(inhVertex.invoke(originCtx, new Object[]{inhs.head()}, null), old == null ? ConsCell.nil : old));
						}
					}
				}
			}
			// Transitive closure: each vertex maps to every vertex reachable from it, once each.
			final java.util.TreeMap<Object, ConsCell> closed = new java.util.TreeMap<Object, ConsCell>(edges.comparator());
			// Only keys of edges get an entry in closed; a vertex that appears solely as a target
			// gets none.
			for (final Object v : edges.keySet()) {
				// Acts as a set under the same comparator, so vertices that compare equal are
				// counted once.
				final java.util.TreeMap<Object, Object> seen = new java.util.TreeMap<Object, Object>(edges.comparator());
				// Used as a stack, giving a depth-first walk; the visiting order does not affect
				// the result, since seen is sorted.
				final java.util.ArrayDeque<Object> todo = new java.util.ArrayDeque<Object>();
				// The walk starts from v's direct targets, not v itself, so v lands in its own
				// list only when a path leads back to it.
				for (ConsCell c = RawTreeMap.lookup(v, edges); !c.nil(); c = c.tail()) {
					todo.push(c.head());
				}
				while (!todo.isEmpty()) {
					final Object w = todo.pop();
					// Skipping seen vertices is what makes the walk end on cycles.
					if (seen.containsKey(w)) {
						continue;
					}
					seen.put(w, w);
					for (ConsCell c = RawTreeMap.lookup(w, edges); !c.nil(); c = c.tail()) {
						todo.push(c.head());
					}
				}
				ConsCell reached = ConsCell.nil;
				// Prepending in descending order yields an ascending list: seen {a, b, c} gives
				// [a, b, c]. End to end, with edges a -> [b], b -> [c] and c -> [] under
				// alphabetic order, a closes to [b, c], b to [c] and c to [].
				for (final Object w : seen.descendingKeySet()) {
					reached = new ConsCell(w, reached);
				}
				closed.put(v, reached);
			}
			// The new graph keeps the same stitch point list, not a copy, and is built with
			// isUniqueInvocation false.
			return new PproductionGraph(false, closed, graph.getChild_stitchPoints());
		} catch(final Throwable e) {
			// Any failure in the steps above, including a failed cast, is rethrown as a
			// TraceException naming updateGraph.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:updateGraph", e);
		}
	}

	/**
	 * Shared factory instance for calling updateGraph as a function value.
	 */
	public static final common.NodeFactory<NProductionGraph> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NProductionGraph> {

		public Factory() {
			super();

		}

		/**
		 * originCtx is passed through; namedNotApplicables is ignored.
		 */
		@Override
		public final NProductionGraph invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			// children[] must hold three entries: graph, prodEnv, ntEnv.
			return
				silver.compiler.definition.flow.driver.PupdateGraph.invoke(originCtx, children[0], children[1], children[2]);


		}

		@Override
		public final common.AppTypeRep getType() {
			// Declared type: ProductionGraph -> Map String ProductionGraph -> Map String (Graph
			// String) -> ProductionGraph.
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.FunctionTypeRep(3, new String[]{}),
								new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")),
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.BaseTypeRep("silver:util:treemap:Map"),
									new common.BaseTypeRep("String")),
								new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))),
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.BaseTypeRep("silver:util:treemap:Map"),
								new common.BaseTypeRep("String")),
							new common.AppTypeRep(
								new common.BaseTypeRep("silver:util:graph:Graph"),
								new common.BaseTypeRep("String")))),
					new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"));

		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:updateGraph";
		}
	}
}
