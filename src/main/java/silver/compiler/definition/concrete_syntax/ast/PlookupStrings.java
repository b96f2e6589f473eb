/*
 * Provides the runtime wrapper for the lookupStrings function. The real work is in the static
 * invoke, which maps searchEnvTree over a list of names with the environment argument already
 * fixed. Instances only store the two arguments lazily for reflection, and Factory lets the
 * function be called through a generic argument array.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.OriginContext;
import common.Thunk;
import common.Util;

/**
 * Function lookupStrings. Looks up each of the names t in the environment e, keeping their order.
 */
public final class PlookupStrings extends common.FunctionNode {

	/**
	 * Child positions are names at 0 and environment at 1; getChild, getChildLazy and
	 * Factory.invoke all use this order.
	 */
	public static final int i_t = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lookupStrings;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized 2, giving each of the two children a slot.
	 */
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
	 * Stores both arguments unforced; the getters below demand them on first use.
	 */
	public PlookupStrings(final Object c_t, final Object c_e) {
		child_t = c_t;
		child_e = c_e;
	}

	private Object child_t;
	/**
	 * Forces the names once and caches the list in the field; a value that is not a list fails
	 * with ClassCastException.
	 */
	public final common.ConsCell getChild_t() {
		final common.ConsCell result = (common.ConsCell) Util.demand(child_t);
		child_t = result;
		return result;
	}

	private Object child_e;
	/**
	 * Forces the environment without a type cast, so any value is accepted here.
	 */
	public final Object getChild_e() {
		final Object result = (Object) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_t();
		case 1: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_t;
		case 1: return child_e;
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
		return "silver:compiler:definition:concrete_syntax:ast:lookupStrings";
	}

	/**
	 * invoke does not itself demand c_e; the value is captured in the partial application and
	 * handed to each searchEnvTree call.
	 */
	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_t, final Object c_e) {
		// invokePartial with position 1 fixes the environment and leaves the name as the only open
		// argument, so each element of t becomes one searchEnvTree call. An empty names list maps
		// to an empty result.
		try {
			// Element i of the result holds every entry found under element i of t.
			return (common.ConsCell) new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
				silver.compiler.definition.env.PsearchEnvTree.factory.invokePartial(new int[] {1}, new Object[] {c_e}),
				c_t}, null);
		} catch (final Throwable t) {
			// Any Throwable, including runtime exceptions and errors, is wrapped so the trace
			// names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:lookupStrings", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	/**
	 * Reads the names from children[0] and the environment from children[1]; the named-argument
	 * array is not used.
	 */
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			return PlookupStrings.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Declared type is [String] -> EnvTree -> [[a]], with the element type left as the
			// variable a.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:env:EnvTree")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("a"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:lookupStrings";
		}
	}
}
