/*
 * Returns the contents of a Maybe value, or a fallback when there are none. invoke decorates the
 * Maybe at the top level with no inherited attributes and reads its isJust synthesized attribute.
 * It then returns either the fromJust attribute or the demanded default. The nested Factory runs
 * invoke on a two-element argument array. An instance keeps the default and the Maybe, and its
 * typed getters replace each one with its demanded value. The static attribute tables are sized
 * from Init counts and shared by all instances.
 */
package silver.core;

/**
 * Function fromMaybe(a, Maybe<a>) returning a: the value of a just, or the default for nothing.
 */
public final class PfromMaybe extends common.FunctionNode {
	/**
	 * Child positions of the default value and the Maybe.
	 */
	public static final int i_dval = 0;
	public static final int i_m = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fromMaybe;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two slots, one per child, indexed by the constants above.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_dval;
	private Object child_m;

	public PfromMaybe(final Object dval, final Object m) {
		child_dval = dval;
		child_m = m;
	}

	public final Object getChild_dval() {
		// The default is demanded here only when this getter or getChild(0) is called.
		final Object result = common.Util.demand(child_dval);
		child_dval = result;
		return result;
	}

	public final NMaybe getChild_m() {
		// Casts to NMaybe, which throws for any other demanded value.
		final NMaybe result = (NMaybe) common.Util.demand(child_m);
		child_m = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes outside 0 and 1 return null.
		switch (index) {
		case 0:
			return getChild_dval();
		case 1:
			return getChild_m();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_dval;
		case 1:
			return child_m;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// With no cases in the switch, the result is null for every index.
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
		// Any key outside 0 to num_local_attrs - 1 throws ArrayIndexOutOfBoundsException.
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
		return "silver:core:fromMaybe";
	}

	public static Object invoke(final common.OriginContext originCtx, final Object c_dval, final Object c_m) {
		try {
			// Decorating with TopNode.singleton and null inherited tables yields a node whose
			// synthesized attributes can be read. The demanded value must implement Decorable or
			// the cast fails.
			final common.DecoratedNode m = ((common.Decorable) common.Util.demand(c_m)).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
			// Example: fromMaybe(0, just(5)) finds isJust true and returns fromJust, 5, and c_dval
			// is never demanded. For nothing, isJust is false and the demanded default 0 is
			// returned. fromJust is read only after isJust is true.
			return ((Boolean) m.synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? m.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe) : common.Util.demand(c_dval);
		} catch (final Throwable t) {
			// Failures from the cast, the decoration or either attribute are rethrown with this
			// function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:fromMaybe", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children[0] is the default and children[1] is the Maybe.
			return PfromMaybe.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Type a and Maybe<a> to a; one type variable object ties together the default, the
			// Maybe's contents and the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tv_a)), tv_a);
		}

		@Override
		public final String toString() {
			return "silver:core:fromMaybe";
		}
	}
}
