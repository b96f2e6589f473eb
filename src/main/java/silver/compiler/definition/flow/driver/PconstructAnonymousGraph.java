/*
 * Runs the constructAnonymousGraph function. Its four lazy arguments are a FlowDef list, a
 * decorated Env and two String-keyed maps. invoke decorates a fresh node so that the local g graph
 * can be built, strips g's decoration, passes it with the two maps to PupdateGraph and returns the
 * resulting ProductionGraph. Each child is forced on first access and cached in its field. The
 * static tables are sized for four children and for Init's local count, describe the attribute
 * layout to the runtime, and are shared by all instances.
 */
package silver.compiler.definition.flow.driver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Thunk;

public final class PconstructAnonymousGraph extends FunctionNode {

	/**
	 * Child positions: invoke reads prodEnv and ntEnv through these constants, so they must stay
	 * in line with the constructor argument order and the getChild switch cases.
	 */
	public static final int i_defs = 0;
	public static final int i_realEnv = 1;
	public static final int i_prodEnv = 2;
	public static final int i_ntEnv = 3;
	public static final int num_local_attrs = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph;
	public static final String[] occurs_local = new String[PconstructAnonymousGraph.num_local_attrs];
	/**
	 * Each per-child table has four rows, one for each child index from 0 to 3.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PconstructAnonymousGraph.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PconstructAnonymousGraph.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PconstructAnonymousGraph.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PconstructAnonymousGraph.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PconstructAnonymousGraph.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PconstructAnonymousGraph.num_local_attrs];

	/**
	 * Each child field first holds whatever the caller passed, often a thunk, and its getter
	 * overwrites it with the forced value.
	 */
	private Object child_defs;
	private Object child_realEnv;
	private Object child_prodEnv;
	private Object child_ntEnv;

	public PconstructAnonymousGraph(final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
		super();
		this.child_defs = c_defs;
		this.child_realEnv = c_realEnv;
		this.child_prodEnv = c_prodEnv;
		this.child_ntEnv = c_ntEnv;

	}

	public final common.ConsCell getChild_defs() {
		// Forces the list if it is still lazy and caches it in the field, so that later reads skip
		// evaluation; a value that is not a ConsCell throws ClassCastException.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_defs);
		this.child_defs = result;
		return result;
	}

	public final DecoratedNode getChild_realEnv() {
		// realEnv must force to a DecoratedNode, the decorated Env named in getType; any other
		// value fails this cast.
		final DecoratedNode result = (DecoratedNode)common.Util.demand(this.child_realEnv);
		this.child_realEnv = result;
		return result;
	}

	public final java.util.TreeMap<Object, common.ConsCell> getChild_prodEnv() {
		// The TreeMap class is checked, but the generic arguments are unchecked, so a map with
		// other key or value types passes here and fails only when its entries are used.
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
		// Indexes 0 to 3 force and cache the matching child; any other index returns null.
		switch(index) {
			case 0: return this.getChild_defs();
			case 1: return this.getChild_realEnv();
			case 2: return this.getChild_prodEnv();
			case 3: return this.getChild_ntEnv();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored objects without forcing them, so each is either the original thunk or
		// the value already cached by its getter.
		switch(index) {
			case 0: return this.child_defs;
			case 1: return this.child_realEnv;
			case 2: return this.child_prodEnv;
			case 3: return this.child_ntEnv;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// With no cases, every index gets null: none of the four children has a declaration site.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PconstructAnonymousGraph.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PconstructAnonymousGraph.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PconstructAnonymousGraph.localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PconstructAnonymousGraph.childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return PconstructAnonymousGraph.localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return PconstructAnonymousGraph.childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PconstructAnonymousGraph.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return PconstructAnonymousGraph.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PconstructAnonymousGraph.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PconstructAnonymousGraph.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:constructAnonymousGraph";
	}

	/**
	 * Decorates a fresh node for the four arguments, then calls PupdateGraph with the local g and
	 * the prodEnv and ntEnv children, all passed lazily so that nothing is forced before
	 * PupdateGraph asks for it. defs and realEnv are not passed on here. Any Throwable is wrapped
	 * with the function name.
	 */
	public static NProductionGraph invoke(final common.OriginContext originCtx, final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
		try {
			final DecoratedNode context = new PconstructAnonymousGraph(c_defs, c_realEnv, c_prodEnv, c_ntEnv).decorate(originCtx);
			return
				PupdateGraph.invoke(
					originCtx,
					Thunk.transformUndecorate(
						context.localDecoratedLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_290_2_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph)),
					context.childAsIsLazy(i_prodEnv),
					context.childAsIsLazy(i_ntEnv))
				;
		} catch(final Throwable e) {
			// The original exception becomes the cause, and the Silver function name is added so
			// traces show which function failed.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:constructAnonymousGraph", e);
		}
	}

	public static final common.NodeFactory<NProductionGraph> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NProductionGraph> {

		public Factory() {
			super();

		}

		/**
		 * Positional adapter: children[0] to children[3] map to defs, realEnv, prodEnv and ntEnv
		 * in that order. An array with fewer than four elements throws
		 * ArrayIndexOutOfBoundsException, and named arguments are ignored.
		 */
		@Override
		public final NProductionGraph invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			return
				silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(originCtx, children[0], children[1], children[2], children[3]);


		}

		/**
		 * Four-parameter function type taking [FlowDef], Decorated Env, Map(String,
		 * ProductionGraph) and Map(String, Graph(String)) and returning ProductionGraph; each
		 * AppTypeRep layer adds one parameter, with the innermost layer holding the first.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.FunctionTypeRep(4, new String[]{}),
									new common.AppTypeRep(
										new common.BaseTypeRep("[]"),
										new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
								new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))),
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
			return "silver:compiler:definition:flow:driver:constructAnonymousGraph";
		}
	}
}
