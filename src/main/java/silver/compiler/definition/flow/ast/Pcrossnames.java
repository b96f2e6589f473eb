/*
 * Builds one string from two by placing " @ " between them, forcing both arguments first. The work
 * happens in the static invoke, which Factory calls with children 0 and 1 in that order. The
 * instance form only holds the two arguments lazily and exposes them through the usual
 * FunctionNode accessors, each forcing getter caching its result in its field.
 */
package silver.compiler.definition.flow.ast;

import common.DecoratedNode;
import common.OriginContext;
import common.Thunk;
import common.Util;

/**
 * Function crossnames. Joins two names into one search key.
 */
public final class Pcrossnames extends common.FunctionNode {

	/**
	 * Argument positions of a and b, matching the cases in getChild and getChildLazy.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_crossnames;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Stores both arguments unforced; nothing is evaluated until a getter or invoke demands it.
	 */
	public Pcrossnames(final Object c_a, final Object c_b) {
		child_a = c_a;
		child_b = c_b;
	}

	private Object child_a;
	/**
	 * Forces child_a and caches the StringCatter back in the field, so a second call does not
	 * evaluate again; getChild_b below works the same way for child_b.
	 */
	public final common.StringCatter getChild_a() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_a);
		child_a = result;
		return result;
	}

	private Object child_b;
	public final common.StringCatter getChild_b() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_b);
		child_b = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_a();
		case 1: return this.getChild_b();
		default: return null;
		}
	}

	/**
	 * Returns whatever is stored, which stays a thunk until the matching getter has forced it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_a;
		case 1: return child_b;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:compiler:definition:flow:ast:crossnames";
	}

	/**
	 * Example: a = "x" and b = "y" give "x @ y", built as a nested StringCatter of a followed by
	 * (" @ " followed by b); a is forced before b.
	 */
	public static common.StringCatter invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
		try {
			// Both the trees and their lookups build keys with this function, so the only need is
			// that distinct pairs give distinct keys: the names are joined with " @ ".
			return new common.StringCatter((common.StringCatter) Util.demand(c_a), new common.StringCatter(new common.StringCatter(" @ "), (common.StringCatter) Util.demand(c_b)));
		} catch (final Throwable t) {
			// Any Throwable from forcing or casting either argument is wrapped in TraceException
			// naming this function, so the failure is traced to crossnames.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:ast:crossnames", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			// children[0] becomes a and children[1] becomes b; namedNotApplicables is ignored.
			return Pcrossnames.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type String -> String -> String: arity 2, applied to each argument type in
			// turn, then to the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:crossnames";
		}
	}
}
