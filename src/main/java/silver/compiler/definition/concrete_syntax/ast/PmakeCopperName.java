/*
 * Converts a colon-separated full name into an identifier in the static invoke by replacing every
 * ':' with '_'. Instances only hold the argument lazily, and Factory routes calls made through a
 * generic argument array to invoke.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.OriginContext;
import common.Thunk;
import common.Util;

/**
 * Function makeCopperName. Turns a full name into an identifier usable in the generated parser.
 */
public final class PmakeCopperName extends common.FunctionNode {

	/**
	 * Position of the single argument, the name to convert.
	 */
	public static final int i_str = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_makeCopperName;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized 1 for the one child.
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
	 * Stores the argument unforced; getChild_str demands it on first use.
	 */
	public PmakeCopperName(final Object c_str) {
		child_str = c_str;
	}

	private Object child_str;
	/**
	 * Forces the string once and caches it in the field; a value that is not a StringCatter fails
	 * with ClassCastException.
	 */
	public final common.StringCatter getChild_str() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_str);
		child_str = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; other indices give null.
		switch (index) {
		case 0: return this.getChild_str();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_str;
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
		return "silver:compiler:definition:concrete_syntax:ast:makeCopperName";
	}

	/**
	 * Forces c_str immediately, so the result is always a fully built string, never a pending
	 * value.
	 */
	public static common.StringCatter invoke(final OriginContext originCtx, final Object c_str) {
		// The replacement works per character: an empty name stays empty, a name with no colon
		// comes back unchanged, and "a::b" becomes "a__b".
		try {
			// A full name such as "a:b:c" becomes "a_b_c": the separators are not allowed in the
			// identifiers of the generated parser.
			return new common.StringCatter(((common.StringCatter) Util.demand(c_str)).toString().replace(':', '_'));
		} catch (final Throwable t) {
			// Any Throwable from forcing, casting or replacing is wrapped so the trace names this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:makeCopperName", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			return PmakeCopperName.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Declared type is String -> String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:makeCopperName";
		}
	}
}
