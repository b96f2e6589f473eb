/*
 * Produces the statement lines of a Graphviz dot graph from a list of decorated RootSpec nodes.
 * Each spec yields a quoted node line for its declaredName, followed by one edge line to each
 * entry of its exportedGrammars. The static tables and getters supply what common.FunctionNode
 * asks of a function with one child, specs, and no locals. Callers reach the work either through
 * the static invoke or through factory, which forwards children[0] to it.
 */
package silver.compiler.analysis.warnings.exporting;

import common.DecoratedNode;
import common.OriginContext;
import common.Thunk;
import common.Util;

/**
 * Function generateDotExportGraph. The statements of a dot graph of the grammars in specs, with an edge from each grammar to each grammar it exports.
 */
public final class PgenerateDotExportGraph extends common.FunctionNode {

	/**
	 * Child index of specs, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_specs = 0;
	/**
	 * Read from the counter in this grammar's Init, which no slot constant there raises, so it is
	 * 0 and every local table below has length 0; any lookup by local key then throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_exporting_generateDotExportGraph;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Length 1, one row per child; the rows stay null, since no inherited attributes are supplied
	 * to specs.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The argument is stored as given, whether a pending thunk or an already computed list.
	 */
	public PgenerateDotExportGraph(final Object c_specs) {
		child_specs = c_specs;
	}

	private Object child_specs;
	/**
	 * Forces the stored child once and writes the forced list back, so later calls and
	 * getChildLazy see the value instead of the thunk; a value that is not a ConsCell fails the
	 * cast here.
	 */
	public final common.ConsCell getChild_specs() {
		final common.ConsCell result = (common.ConsCell) Util.demand(child_specs);
		child_specs = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index yields null rather than throwing.
		switch (index) {
		case 0: return this.getChild_specs();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns whatever is stored: a pending thunk before the first getChild_specs call, the
		// forced list after it.
		case 0: return child_specs;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:analysis:warnings:exporting:generateDotExportGraph";
	}

	public static common.StringCatter invoke(final OriginContext originCtx, final Object c_specs) {
		try {
			// One node per grammar, then one edge from it to each grammar it exports, in the order given.
			final StringBuilder sb = new StringBuilder();
			// For specs holding grammar a, which exports b and c, the output is "a"; then "a" ->
			// "b"; then "a" -> "c"; with each statement ending in a newline. An empty list gives
			// an empty string.
			for (common.ConsCell l = (common.ConsCell) Util.demand(c_specs); !l.nil(); l = l.tail()) {
				final DecoratedNode spec = (DecoratedNode) l.head();
				final String name = spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString();
				sb.append("\"").append(name).append("\";\n");
				for (common.ConsCell e = (common.ConsCell) spec.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec); !e.nil(); e = e.tail()) {
					// Export entries are demanded first, since list heads may still be thunks.
					sb.append("\"").append(name).append("\" -> \"").append(Util.demand(e.head()).toString()).append("\";\n");
				}
			}
			return new common.StringCatter(sb.toString());
		} catch (final Throwable t) {
			// Any failure, including a bad cast, is rethrown wrapped with the function's full name
			// for the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:exporting:generateDotExportGraph", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			// Only the positional child is used; namedNotApplicables is ignored.
			return PgenerateDotExportGraph.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a one-argument function from a list of Decorated RootSpec to String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:analysis:warnings:exporting:generateDotExportGraph";
		}
	}
}
