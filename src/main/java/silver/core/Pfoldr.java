/*
 * Builds a right fold whose depth is driven by the folding function. Each invoke handles a single
 * list cell: it passes f the head plus a thunk that runs invoke again on the tail, so a new layer
 * of the fold is built only when f forces that thunk. The nested Factory applies the same invoke
 * to an argument array. An instance stores the three arguments, and its typed getters replace each
 * one with its demanded value. The static attribute tables are sized from Init counts and shared
 * across instances.
 */
package silver.core;

/**
 * Function foldr((a -> b -> b), b, [a]) returning b: folds from the right. The rest of the fold is passed to f as a thunk, so f may stop early.
 */
public final class Pfoldr extends common.FunctionNode {
	/**
	 * Child positions of the function, the initial value and the list, matching the getChild and
	 * getChildLazy switches.
	 */
	public static final int i_f = 0;
	public static final int i_i = 1;
	public static final int i_l = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_foldr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_f;
	private Object child_i;
	private Object child_l;

	public Pfoldr(final Object f, final Object i, final Object l) {
		child_f = f;
		child_i = i;
		child_l = l;
	}

	/**
	 * The demanded value replaces the stored argument, so getChildLazy returns it afterwards.
	 */
	public final Object getChild_f() {
		final Object result = common.Util.demand(child_f);
		child_f = result;
		return result;
	}

	public final Object getChild_i() {
		final Object result = common.Util.demand(child_i);
		child_i = result;
		return result;
	}

	public final common.ConsCell getChild_l() {
		// Fails with ClassCastException if the list argument is not a ConsCell.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes other than 0, 1 and 2 return null.
		switch (index) {
		case 0:
			return getChild_f();
		case 1:
			return getChild_i();
		case 2:
			return getChild_l();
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
		case 1:
			return child_i;
		case 2:
			return child_l;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No index has a case, so the result is always null.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Keys outside 0 to num_local_attrs - 1 raise ArrayIndexOutOfBoundsException.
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
		return "silver:core:foldr";
	}

	public static Object invoke(final common.OriginContext originCtx, final Object c_f, final Object c_i, final Object c_l) {
		try {
			// Only the list is demanded at this point; the function is demanded after the empty
			// check.
			final common.ConsCell l = (common.ConsCell) common.Util.demand(c_l);
			if (l.nil()) {
				// The initial value is demanded only at the end of the list, so c_i is never
				// demanded if f never forces its second argument.
				return common.Util.demand(c_i);
			}
			// rest is captured already demanded, while c_f and c_i are passed down exactly as
			// received.
			final common.ConsCell rest = l.tail();
			// Example: foldr(sub, 0, [1, 2]) calls sub(1, thunk). Forcing that thunk gives sub(2,
			// thunk), whose thunk returns 0, so the result is 1 - (2 - 0) = -1. c_f is demanded
			// again at every layer.
			return ((common.NodeFactory<?>) common.Util.demand(c_f)).invoke(originCtx, new Object[] {l.head(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Pfoldr.invoke(originCtx, c_f, c_i, rest); } })}, null);
		} catch (final Throwable t) {
			// A failure inside a forced thunk is wrapped first by the nested invoke's own handler,
			// and wrapped again if an outer invoke is still running.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:foldr", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// The argument array order is function, initial value, list.
			return Pfoldr.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			// Type (a -> b -> b), b and [a] to b; the folding function takes the element first and
			// the accumulator second, the reverse of foldl.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), tv_b), tv_b)), tv_b), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), tv_b);
		}

		@Override
		public final String toString() {
			return "silver:core:foldr";
		}
	}
}
