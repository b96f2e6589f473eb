/*
 * Runs the constructDefaultProductionGraph function over five lazy arguments: a NamedSignature, a
 * FlowDef list, a decorated Env and two String-keyed maps. invoke decorates a fresh node so that
 * its local g graph can be built, then strips g's decoration and passes it with the two maps to
 * PupdateGraph, returning the ProductionGraph it yields. Each child is forced on first access and
 * cached in its field. The static tables are sized for five children and for Init's local count
 * and are shared by every instance; the static initializer gives the ns child its own attribute
 * tables.
 */
package silver.compiler.definition.flow.driver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Thunk;

import silver.compiler.definition.env.NNamedSignature;

public final class PconstructDefaultProductionGraph extends FunctionNode {

	/**
	 * ns takes position 0, which puts defs at 1, realEnv at 2 and the two maps at 3 and 4; invoke
	 * and getChild rely on these constants.
	 */
	public static final int i_ns = 0;
	public static final int i_defs = 1;
	public static final int i_realEnv = 2;
	public static final int i_prodEnv = 3;
	public static final int i_ntEnv = 4;
	public static final int num_local_attrs = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph;
	public static final String[] occurs_local = new String[PconstructDefaultProductionGraph.num_local_attrs];
	/**
	 * Five rows, one per child; the static block below allocates the ns row.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[PconstructDefaultProductionGraph.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PconstructDefaultProductionGraph.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PconstructDefaultProductionGraph.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PconstructDefaultProductionGraph.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PconstructDefaultProductionGraph.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PconstructDefaultProductionGraph.num_local_attrs];

	/**
	 * Each field holds the caller's argument, often a thunk, until its getter forces it and stores
	 * the result back.
	 */
	private Object child_ns;
	private Object child_defs;
	private Object child_realEnv;
	private Object child_prodEnv;
	private Object child_ntEnv;

	static {
		// Runs once at class load, before any instance exists, so that
		// getChildInheritedAttributes(i_ns) finds an array sized by NNamedSignature.num_inh_attrs
		// instead of null.
		childInheritedAttributes[i_ns] = new Lazy[NNamedSignature.num_inh_attrs];
		// Translation-attribute tables and their declaration sites are indexed by synthesized
		// attribute, so these two rows are sized by num_syn_attrs rather than by the inherited
		// count.
		childTransInheritedAttributes[i_ns] = new Lazy[NNamedSignature.num_syn_attrs][];
		childTransDecSites[i_ns] = new Lazy[NNamedSignature.num_syn_attrs];
	}

	public PconstructDefaultProductionGraph(final Object c_ns, final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
		super();
		this.child_ns = c_ns;
		this.child_defs = c_defs;
		this.child_realEnv = c_realEnv;
		this.child_prodEnv = c_prodEnv;
		this.child_ntEnv = c_ntEnv;

	}

	public final NNamedSignature getChild_ns() {
		// ns must force to an NNamedSignature; any other value throws ClassCastException, and on
		// success the forced node replaces the thunk in the field.
		final NNamedSignature result = (NNamedSignature)common.Util.demand(this.child_ns);
		this.child_ns = result;
		return result;
	}

	public final common.ConsCell getChild_defs() {
		// Forces and caches the defs list; a value that is not a ConsCell fails the cast.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_defs);
		this.child_defs = result;
		return result;
	}

	public final DecoratedNode getChild_realEnv() {
		// realEnv must force to a DecoratedNode, the decorated Env that getType names.
		final DecoratedNode result = (DecoratedNode)common.Util.demand(this.child_realEnv);
		this.child_realEnv = result;
		return result;
	}

	public final java.util.TreeMap<Object, common.ConsCell> getChild_prodEnv() {
		// Only the TreeMap class is checked; the generic arguments are unchecked, so wrong entry
		// types surface only when entries are used. The same holds for ntEnv.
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
		// Index 0 is ns, and indexes 1 to 4 are defs through ntEnv; any other index returns null.
		switch(index) {
			case 0: return this.getChild_ns();
			case 1: return this.getChild_defs();
			case 2: return this.getChild_realEnv();
			case 3: return this.getChild_prodEnv();
			case 4: return this.getChild_ntEnv();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored objects without forcing them: a thunk until the matching getter has
		// run, and the cached value after that.
		switch(index) {
			case 0: return this.child_ns;
			case 1: return this.child_defs;
			case 2: return this.child_realEnv;
			case 3: return this.child_prodEnv;
			case 4: return this.child_ntEnv;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// With no cases, every index gets null, so none of the five children has a declaration
		// site.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PconstructDefaultProductionGraph.localInheritedAttributes[key];
	}

	/**
	 * For key i_ns this returns the array allocated in the static block; a key above 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PconstructDefaultProductionGraph.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PconstructDefaultProductionGraph.localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PconstructDefaultProductionGraph.childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return PconstructDefaultProductionGraph.localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return PconstructDefaultProductionGraph.childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PconstructDefaultProductionGraph.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return PconstructDefaultProductionGraph.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PconstructDefaultProductionGraph.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PconstructDefaultProductionGraph.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:constructDefaultProductionGraph";
	}

	/**
	 * Decorates a fresh node for the five arguments and returns PupdateGraph's result over the
	 * local g and the two map children. Every argument is passed lazily, so evaluation happens
	 * only when PupdateGraph demands it, and any Throwable is wrapped with the function name.
	 */
	public static NProductionGraph invoke(final common.OriginContext originCtx, final Object c_ns, final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
		try {
			final DecoratedNode context = new PconstructDefaultProductionGraph(c_ns, c_defs, c_realEnv, c_prodEnv, c_ntEnv).decorate(originCtx);
			return
				PupdateGraph.invoke(
					originCtx,
					Thunk.transformUndecorate(
						context.localDecoratedLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_326_2_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph)),
					context.childAsIsLazy(i_prodEnv),
					context.childAsIsLazy(i_ntEnv))
				;
		} catch(final Throwable e) {
			// The original exception is kept as the cause, and the function name is added for
			// traces.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:constructDefaultProductionGraph", e);
		}
	}

	public static final common.NodeFactory<NProductionGraph> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NProductionGraph> {

		public Factory() {
			super();

		}

		/**
		 * Positional adapter: children[0] to children[4] become ns, defs, realEnv, prodEnv and
		 * ntEnv in order. A shorter array throws ArrayIndexOutOfBoundsException, and named
		 * arguments are ignored.
		 */
		@Override
		public final NProductionGraph invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			return
				silver.compiler.definition.flow.driver.PconstructDefaultProductionGraph.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);


		}

		/**
		 * Five-parameter function type: NamedSignature, [FlowDef], Decorated Env, Map(String,
		 * ProductionGraph) and Map(String, Graph(String)), returning ProductionGraph. The
		 * innermost AppTypeRep applies the function type to the first parameter, and each outer
		 * layer adds the next.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.AppTypeRep(
										new common.FunctionTypeRep(5, new String[]{}),
										new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")),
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
			return "silver:compiler:definition:flow:driver:constructDefaultProductionGraph";
		}
	}
}
