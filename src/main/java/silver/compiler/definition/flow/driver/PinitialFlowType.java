package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.rawlib.RawTreeMap;

/**
 * Function node with a single child, one nonterminal's specs (nt, [(attr, deps)]); invoke()
 * builds the pair of nt and its initial flow type.
 */
public final class PinitialFlowType extends FunctionNode {

	/**
	 * Index of the only child. getChild, getChildLazy and childAsIs all use 0 for it.
	 */
	public static final int i_x = 0;
	/**
	 * Read once when the class is initialized. Every local array below has this length, and a
	 * local key must be below it.
	 */
	public static final int num_local_attrs = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_initialFlowType;
	public static final String[] occurs_local = new String[PinitialFlowType.num_local_attrs];
	/**
	 * One slot per child; only index i_x (0) exists, and the slot stays null since no inherited
	 * attributes are supplied to it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PinitialFlowType.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PinitialFlowType.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PinitialFlowType.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PinitialFlowType.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PinitialFlowType.num_local_attrs][];
	/**
	 * -1 for the single child marks that it has no inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[PinitialFlowType.num_local_attrs];

	private Object child_x;

	/**
	 * c_x is stored as given and may be an unevaluated thunk. Nothing is forced until getChild_x.
	 */
	public PinitialFlowType(final Object c_x) {
		super();
		this.child_x = c_x;

	}

	/**
	 * Forces the child thunk once and caches the result in place, so later calls skip
	 * re-evaluation and getChildLazy returns the forced value.
	 */
	public final silver.core.NPair getChild_x() {
		// If the demanded value is not an NPair, this throws ClassCastException.
		final silver.core.NPair result = (silver.core.NPair)common.Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_x();
			// Indexes other than 0 yield null rather than throwing; callers must stay within
			// getNumberOfChildren().
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// This is the thunk before the first getChild_x and the forced NPair after it.
			case 0: return this.child_x;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child is a decoration site, so every index yields null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PinitialFlowType.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PinitialFlowType.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PinitialFlowType.localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PinitialFlowType.childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return PinitialFlowType.localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return PinitialFlowType.childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PinitialFlowType.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return PinitialFlowType.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PinitialFlowType.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PinitialFlowType.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:initialFlowType";
	}

	/**
	 * The flow type is a graph over attribute names: an edge from each specified attribute to
	 * each name its spec lists (an inherited attribute, or another spec it refers to), closed
	 * transitively so that a spec's references bring in their own inherited attributes. Each
	 * specified attribute maps to the inherited attributes it reaches, in String order, once
	 * each.
	 */
	public static silver.core.NPair invoke(final common.OriginContext originCtx, final Object c_x) {
		try {
			final DecoratedNode context = new PinitialFlowType(c_x).decorate(originCtx);
			// The pair is decorated with no inherited attributes, because only its fst and snd are
			// read.
			final DecoratedNode x = ((silver.core.NPair)context.childAsIs(i_x)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
			// Keys are kept in String order, so both the closure loop and every result list follow
			// that order.
			final java.util.TreeMap<Object, ConsCell> edges =
				silver.util.treemap.Pempty.invoke(
					originCtx,
					new silver.core.Isilver_core_Ord_String());
			// Walks the snd of the pair, a list of (attr, deps) specs, in list order.
			for (ConsCell specs = (ConsCell)x.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair); !specs.nil(); specs = specs.tail()) {
				final DecoratedNode spec = ((silver.core.NPair)specs.head()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				final Object attr = spec.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
				// An attr whose deps list is empty still becomes a key. It therefore gets an
				// (empty) entry in closed, and it still counts as a spec in the filter below. Two
				// specs for the same attr merge their deps.
				edges.putIfAbsent(attr, ConsCell.nil);
				for (ConsCell deps = (ConsCell)spec.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair); !deps.nil(); deps = deps.tail()) {
					final ConsCell old = edges.get(attr);
					// Deps are prepended, so they end up in reverse order. That is harmless
					// because the final lists are rebuilt in sorted order.
					edges.put(attr, new ConsCell(deps.head(), old == null ? ConsCell.nil : old));
				}
			}
			// Transitive closure: each vertex maps to every vertex reachable from it, once each.
			final java.util.TreeMap<Object, ConsCell> closed = new java.util.TreeMap<Object, ConsCell>(edges.comparator());
			for (final Object v : edges.keySet()) {
				final java.util.TreeMap<Object, Object> seen = new java.util.TreeMap<Object, Object>(edges.comparator());
				final java.util.ArrayDeque<Object> todo = new java.util.ArrayDeque<Object>();
				// A name with no spec is not a key. Following it relies on lookup giving an empty
				// list, which stops the walk at inherited attributes.
				for (ConsCell c = RawTreeMap.lookup(v, edges); !c.nil(); c = c.tail()) {
					todo.push(c.head());
				}
				while (!todo.isEmpty()) {
					final Object w = todo.pop();
					// Without this check a cycle such as a -> b -> a would push forever. Each name
					// is expanded at most once per v.
					if (seen.containsKey(w)) {
						continue;
					}
					// Only the keys are used: seen is a sorted set, and its values are ignored.
					seen.put(w, w);
					for (ConsCell c = RawTreeMap.lookup(w, edges); !c.nil(); c = c.tail()) {
						todo.push(c.head());
					}
				}
				// A name that has a spec of its own is a spec, not an inherited attribute: it was
				// followed above and is left out of the flow type.
				ConsCell reached = ConsCell.nil;
				// Walking in descending order and prepending gives an ascending list. For example,
				// with specs a:[i1, b] and b:[i2], a reaches {b, i1, i2}. b is dropped as a spec,
				// giving a -> [i1, i2] and b -> [i2].
				for (final Object w : seen.descendingKeySet()) {
					if (!edges.containsKey(w)) {
						reached = new ConsCell(w, reached);
					}
				}
				// v is always a key, so even when a cycle leads back to it, it never appears in
				// its own list.
				closed.put(v, reached);
			}
			// The first component is the pair's first child, as stored and not forced. The second
			// is the closed map.
			return new silver.core.Ppair(false, x.childAsIsLazy(0), closed);
		} catch(final Throwable e) {
			// Any Throwable, errors included, is rethrown wrapped, with this function's name in
			// the message.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:initialFlowType", e);
		}
	}

	public static final common.NodeFactory<silver.core.NPair> factory = new Factory();

	/**
	 * Lets the function be passed as a value (computeInitialFlowTypes maps it over its specs);
	 * children[0] is one nonterminal's specs.
	 */
	public static final class Factory extends common.NodeFactory<silver.core.NPair> {

		public Factory() {
			super();

		}

		@Override
		public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			// Only children[0] is used. Any further children and all namedNotApplicables are
			// ignored.
			return
				silver.compiler.definition.flow.driver.PinitialFlowType.invoke(originCtx, children[0]);


		}

		@Override
		public final common.AppTypeRep getType() {
			// Declared type: a one-argument function from Pair String [Pair String [String]] to
			// Pair String (Graph String).
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.FunctionTypeRep(1, new String[]{}),
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.BaseTypeRep("silver:core:Pair"),
								new common.BaseTypeRep("String")),
							new common.AppTypeRep(
								new common.BaseTypeRep("[]"),
								new common.AppTypeRep(
									new common.AppTypeRep(
										new common.BaseTypeRep("silver:core:Pair"),
										new common.BaseTypeRep("String")),
									new common.AppTypeRep(
										new common.BaseTypeRep("[]"),
										new common.BaseTypeRep("String")))))),
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.BaseTypeRep("silver:core:Pair"),
							new common.BaseTypeRep("String")),
						new common.AppTypeRep(
							new common.BaseTypeRep("silver:util:graph:Graph"),
							new common.BaseTypeRep("String"))));

		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:initialFlowType";
		}
	}
}
