/*
 * Returns the part of a string after its last ':'. It takes a substring that starts one past the
 * last colon and ends at the string's length. The same lazy child is read for the colon search,
 * for the length and as the substring source. Both bounds are passed as thunks, so they are
 * evaluated only when substring demands them. With zero-based indices, "a:b:c" gives lastIndexOf
 * 3, start 4 and end 5, yielding "c". No static block fills the child tables, so the per-child
 * lookups for index 0 return null.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;

import silver.core.Isilver_core_Length_String;

public final class PfullNameToShort extends FunctionNode {

	/**
	 * The only child index, read through childAsIsLazy in invoke.
	 */
	public static final int i_s = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_fullNameToShort;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot each, but none is ever assigned, so each per-child lookup for the string child
	 * returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * One entry for the single child, set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Holds the caller's argument until getChild_s replaces it with the demanded StringCatter.
	 */
	private Object child_s;

	public PfullNameToShort(final Object c_s) {


		this.child_s = c_s;
	}

	public final StringCatter getChild_s() {
		// The cast fails with ClassCastException if the demanded value is not a StringCatter, and
		// the result is cached back into the field.
		StringCatter tmp = (StringCatter) common.Util.demand(child_s);
		child_s = tmp;
		return tmp;

	}

	@Override()
	public Object getChild(final int index) {
		switch(index) {
		// Index 0 forces the string; other indices return null.
		case 0: return getChild_s();
		default: return null;
		}
	}

	@Override()
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_s;
		default: return null;
		}
	}

	@Override()
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		// No child has a declaration site; every index returns null.
		default: return null;
		}
	}

	@Override()
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override()
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		// Direct array access with no bounds check; an out-of-range index throws.
		return localInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	@Override()
	public common.Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	@Override()
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override()
	public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override()
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override()
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override()
	public String getName() {
		return "silver:compiler:definition:env:fullNameToShort";
	}

	/**
	 * The child is passed as is and never decorated as a tree, since it is a plain string. The
	 * decorated context exists only to hand out that lazy child.
	 */
	public static StringCatter invoke(final common.OriginContext originCtx, final Object c_s) {
		try {
			final common.DecoratedNode context = (new PfullNameToShort(c_s)).decorate(originCtx);
			return (StringCatter) silver.core.Psubstring.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

										@Override()
										public final Object eval() {
											// Adding 1 steps past the colon itself, so it is not
											// included in the result.
											return silver.core.PlastIndexOf.invoke(originCtx, new common.StringCatter(":"), context.childAsIsLazy(i_s)) + 1;
										}}),
					new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

								@Override()
								public final Object eval() {
									// The length comes from the String instance's length member,
									// called with the string and no annotations. This makes the
									// substring run to the end of the input.
									return (new Isilver_core_Length_String()).getMember_length().invoke(originCtx, new Object[] {context.childAsIsLazy(i_s)}, null);
								}}),
				context.childAsIsLazy(i_s));
		} catch(final Throwable t) {
			// Wraps failures raised while computing the substring with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:fullNameToShort", t);
		}
	}

	public final static class Factory extends common.NodeFactory<StringCatter> {

		@Override()
		public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; annotations are ignored.
			return silver.compiler.definition.env.PfullNameToShort.invoke(originCtx, children[0]);
		}

		@Override()
		public final AppTypeRep getType() {
			// A one-argument function type applied to String, returning String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
			}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}

		@Override()
		public final String toString() {
			return "silver:compiler:definition:env:fullNameToShort";
		}
	}

	/**
	 * A single shared factory instance.
	 */
	public static final NodeFactory<StringCatter> factory = new Factory();
}
