/*
 * Implements curry by returning nested NodeFactory objects rather than computing a value. The
 * outer factory takes the first argument and the inner one takes the second; only the inner invoke
 * demands f and calls it with both. Neither argument is demanded here, and each is passed on as
 * received. The static factory is one shared instance, because Factory keeps no state of its own.
 */
package silver.core;

/**
 * Function curry(((a, b) -> c)) returning (a -> (b -> c)): the two-argument function taking its arguments one at a time.
 * f is called only when the second argument arrives, and both arguments stay lazy.
 */
public final class Pcurry extends common.FunctionNode {
	public static final int i_f = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_curry;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The function child; it is held as given until getChild_f demands it and writes the result
	 * back.
	 */
	private Object child_f;

	public Pcurry(final Object f) {
		child_f = f;
	}

	public final Object getChild_f() {
		final Object result = common.Util.demand(child_f);
		child_f = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_f();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_f;
		default:
			break;
		}
		return null;
	}

	/**
	 * Only a default case, so every index gives null.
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
		return "silver:core:curry";
	}

	/**
	 * For curry(f) applied to 1 and then to 2, the outer factory captures outer = [1], the inner
	 * one receives inner = [2], and f is called with (1, 2). Only the first element of each array
	 * is read, and named arguments are dropped.
	 */
	public static common.NodeFactory<common.NodeFactory<Object>> invoke(final common.OriginContext originCtx, final Object c_f) {
		// The try covers only the building of the outer factory. Errors raised later, when the
		// returned factories are invoked, happen outside it and are not wrapped with this
		// function's name.
		try {
			return new common.NodeFactory<common.NodeFactory<Object>>() {
				@Override
				public final common.NodeFactory<Object> invoke(final common.OriginContext originCtx1, final Object[] outer, final Object[] namedOuter) {
					return new common.NodeFactory<Object>() {
						@Override
						public final Object invoke(final common.OriginContext originCtx2, final Object[] inner, final Object[] namedInner) {
							// c_f is demanded on every call of the inner factory, and the result
							// is not stored, unlike in getChild_f.
							return ((common.NodeFactory<?>) common.Util.demand(c_f)).invoke(originCtx2, new Object[] {outer[0], inner[0]}, null);
						}
						@Override
						public final common.TypeRep getType() {
							// These variables are fresh and are not tied to those of the outer
							// getType or to f's type; they describe a one-argument function from b
							// to c.
							final common.VarTypeRep b = new common.VarTypeRep();
							final common.VarTypeRep c = new common.VarTypeRep();
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), b), c);
						}
						@Override
						public final String toString() {
							return "silver:core:curry applied";
						}
					};
				}
				@Override
				public final common.TypeRep getType() {
					// Describes a -> (b -> c) as two nested one-argument functions, with fresh
					// variables on each call.
					final common.VarTypeRep a = new common.VarTypeRep();
					final common.VarTypeRep b = new common.VarTypeRep();
					final common.VarTypeRep c = new common.VarTypeRep();
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), a), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), b), c));
				}
				@Override
				public final String toString() {
					return "silver:core:curry";
				}
			};
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry", t);
		}
	}

	/**
	 * One shared instance, since Factory keeps no state.
	 */
	public static final common.NodeFactory<common.NodeFactory<common.NodeFactory<Object>>> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.NodeFactory<common.NodeFactory<Object>>> {
		@Override
		public final common.NodeFactory<common.NodeFactory<Object>> invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children[0] is f; the origin context is passed through, while named arguments are
			// ignored.
			return Pcurry.invoke(originCtx, children[0]);
		}

		/**
		 * Builds ((a, b) -> c) -> (a -> (b -> c)). Each of tv_a, tv_b and tv_c is shared between
		 * the argument type and the result type, so the two must line up.
		 */
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			final common.VarTypeRep tv_c = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), tv_b), tv_c)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), tv_a), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), tv_b), tv_c)));
		}

		@Override
		public final String toString() {
			return "silver:core:curry";
		}
	}
}
