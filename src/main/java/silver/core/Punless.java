/*
 * Runs an applicative action only when a Boolean is false. invoke forces the condition and passes
 * its negation, the dictionary and the still-unforced body to Pwhen_.invoke. A Punless node keeps
 * the Applicative dictionary and two lazy children, which getChild_cond and getChild_body force
 * once and cache. Factory binds the dictionary so that a call made with just a children array,
 * cond first and body second, reaches invoke.
 */
package silver.core;

/**
 * Function unless(Boolean, f<Unit>) returning f<Unit> for an Applicative f: the action when the condition is false, pure(unit) otherwise.
 */
public final class Punless extends common.FunctionNode {
	public static final int i_cond = 0;
	public static final int i_body = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unless;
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
	 * Applicative dictionary for the result's type constructor; invoke hands it to Pwhen_
	 * unchanged.
	 */
	public final CApplicative d_silver_core_Applicative_a0;
	private Object child_cond;
	private Object child_body;

	public Punless(final CApplicative d_silver_core_Applicative_a0, final Object cond, final Object body) {
		this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		child_cond = cond;
		child_body = body;
	}

	/**
	 * Forces the condition and replaces the field with the Boolean so it is demanded once; a
	 * non-Boolean value fails the cast with ClassCastException.
	 */
	public final Boolean getChild_cond() {
		final Boolean result = (Boolean) common.Util.demand(child_cond);
		child_cond = result;
		return result;
	}

	/**
	 * Caches the forced body the same way, but without a cast, unlike getChild_cond.
	 */
	public final Object getChild_body() {
		final Object result = common.Util.demand(child_body);
		child_body = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_cond();
		case 1:
			return getChild_body();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_cond;
		case 1:
			return child_body;
		default:
			break;
		}
		return null;
	}

	/**
	 * No case is listed, so every index yields null.
	 */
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
		return "silver:core:unless";
	}

	/**
	 * The condition is forced here because it must be negated, while the body stays lazy, so it is
	 * evaluated only if Pwhen_ demands it. For cond false the call becomes Pwhen_ with TRUE, and
	 * for cond true it becomes Pwhen_ with FALSE. A null or non-Boolean condition throws inside
	 * the try and is rethrown as a TraceException naming this function.
	 */
	public static Object invoke(final common.OriginContext originCtx, final CApplicative d_silver_core_Applicative_a0, final Object c_cond, final Object c_body) {
		try {
			final boolean cond = ((Boolean) common.Util.demand(c_cond)).booleanValue();
			return Pwhen_.invoke(originCtx, d_silver_core_Applicative_a0, Boolean.valueOf(!cond), c_body);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:unless", t);
		}
	}

	/**
	 * Builds a new Factory on each call, bound to the given dictionary.
	 */
	public static final common.NodeFactory<Object> getFactory(final CApplicative d_silver_core_Applicative_a0) {
		return new Factory(d_silver_core_Applicative_a0);
	}

	public static final class Factory extends common.NodeFactory<Object> {
		public final CApplicative d_silver_core_Applicative_a0;

		public Factory(final CApplicative d_silver_core_Applicative_a0) {
			this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		}

		/**
		 * children[0] is cond and children[1] is body, matching i_cond and i_body; neither is
		 * forced here.
		 */
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return Punless.invoke(originCtx, this.d_silver_core_Applicative_a0, children[0], children[1]);
		}

		/**
		 * Builds (Boolean, m<Unit>) -> m<Unit>, where tv_m is a new type variable on each call,
		 * applied to Unit on both the parameter side and the result side.
		 */
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_m = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(tv_m, new common.BaseTypeRep("silver:core:Unit"))), new common.AppTypeRep(tv_m, new common.BaseTypeRep("silver:core:Unit")));
		}

		@Override
		public final String toString() {
			return "silver:core:unless";
		}
	}
}
