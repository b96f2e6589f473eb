/*
 * Chooses between two optional values: the first when it is a just, otherwise the second, which is
 * forced only in that case. The node keeps both children as thunks until their getters force and
 * cache them. The static invoke makes the choice by decorating the first value and reading its
 * isJust attribute. The singleton factory lets positional callers reach it, and the static
 * attribute tables are shared by all instances.
 */
package silver.core;

/**
 * Function orElse(Maybe<a>, Maybe<a>) returning Maybe<a>: the first when it is a just, else the second.
 */
public final class PorElse extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int i_r = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_orElse;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds a thunk until the matching getter forces it and stores the NMaybe in its
	 * place.
	 */
	private Object child_l;
	private Object child_r;

	public PorElse(final Object l, final Object r) {
		child_l = l;
		child_r = r;
	}

	/**
	 * Forcing and storing means repeated reads evaluate the child once; a value that is not an
	 * NMaybe fails the cast.
	 */
	public final NMaybe getChild_l() {
		final NMaybe result = (NMaybe) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final NMaybe getChild_r() {
		final NMaybe result = (NMaybe) common.Util.demand(child_r);
		child_r = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_l();
		case 1:
			return getChild_r();
		default:
			break;
		}
		// Indexes other than 0 and 1 return null.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_l;
		case 1:
			return child_r;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			break;
		}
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
		return "silver:core:orElse";
	}

	public static NMaybe invoke(final common.OriginContext originCtx, final Object c_l, final Object c_r) {
		try {
			final NMaybe l = (NMaybe) common.Util.demand(c_l);
			// The value is decorated at the top with no inherited attributes, only so that its
			// isJust attribute can be read; the decorated node itself is not returned.
			final common.DecoratedNode m = l.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
			// When isJust is true the undecorated l comes back and c_r is never demanded, so a
			// failing or costly second argument costs nothing; for nothing and just(5) the result
			// is just(5), and for just(1) with anything it is just(1).
			return ((Boolean) m.synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? l : (NMaybe) common.Util.demand(c_r);
		} catch (final Throwable t) {
			// Failures in forcing, decorating or casting are all rethrown wrapped with the
			// function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:orElse", t);
		}
	}

	public static final common.NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NMaybe> {
		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children[0] and children[1] map to l and r in order; named arguments are ignored.
			return PorElse.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A single fresh variable a links both arguments and the result, giving Maybe<a> ->
			// Maybe<a> -> Maybe<a>.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:orElse";
		}
	}
}
