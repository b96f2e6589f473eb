/*
 * Builds the accessor method name for an instance member. It joins the literal prefix getMember_,
 * using the String semigroup's append, with the segment after the last ':' in the child string s.
 * The single child is held lazily and forced on demand. invoke decorates a fresh node to read that
 * child, and Factory exposes the same computation to callers that pass an Object[] of arguments.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.Pexplode;
import silver.core.Plast;

public final class PmakeInstanceMemberAccessorName extends FunctionNode {

	/**
	 * The only child index; the per-child tables below are sized 1 to match it.
	 */
	public static final int i_s = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeInstanceMemberAccessorName;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars =
		new int[]{	-1
		};
	public static final int[] localInhContextTypeVars =
		new int[num_local_attrs];

	/**
	 * Holds a pending thunk until getChild_s forces it and caches the StringCatter result.
	 */
	private Object s;

	public PmakeInstanceMemberAccessorName(final Object c_s) {
		super();
		this.s = c_s;
	}

	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter) Util.demand(this.s);
		this.s = result;
		return result;
	}

	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_s();
		default:
			return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.s;
		default:
			return null;
		}
	}

	/**
	 * The child has no declaration site, so null is returned for every index.
	 */
	@Override
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public final Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final Lazy getLocalDecSite(final int key) {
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
	public final String getName() {
		return "silver:compiler:translation:java:core:makeInstanceMemberAccessorName";
	}

	/**
	 * Any Throwable is rethrown as a TraceException naming this function, so the failing call can
	 * be traced.
	 */
	public static final StringCatter invoke(final OriginContext originCtx, final Object c_s) {
		try {
			final DecoratedNode context = new PmakeInstanceMemberAccessorName(c_s).decorate(originCtx);
			// "getMember_" followed by the last ':'-separated segment of s
			return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("getMember_"), new Thunk<Object>(new Thunk.Evaluable<Object>() {

				@Override
				public final Object eval() {
					// Worked example: s = a:b:c is exploded on ':' into [a, b, c], and last picks
					// c, giving getMember_c. Both steps are wrapped in thunks and are evaluated
					// when append needs its second operand.
					return Util.uncheckedCast(Plast.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

						@Override
						public final Object eval() {
							return Pexplode.invoke(originCtx, new StringCatter(":"), context.childAsIsLazy(i_s));
						}

					})));
				}

			})}, null);
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeInstanceMemberAccessorName", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {

		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the string s; any further entries are ignored.
			return PmakeInstanceMemberAccessorName.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Type String -> String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}

		public final String toString() {
			return "silver:compiler:translation:java:core:makeInstanceMemberAccessorName";
		}

	}

}
