/*
 * Implements traverse_ for an applicative that is supplied as a dictionary object; both the node
 * and the Factory carry that dictionary next to the two lazy children. invoke recurses over the
 * list. An empty list gives pure applied to a unit value. A non-empty list gives PapplySecond of f
 * applied to the head and of traverse_ over the rest, using the Apply dictionary that the
 * applicative provides. Both operands are passed as thunks, so neither f(head) nor the recursive
 * call runs until PapplySecond forces it. Because the dictionary differs per use, getFactory
 * builds a new factory bound to it instead of offering a single static one.
 */
package silver.core;

/**
 * Function traverse_((a -> f<b>), [a]) returning f<Unit> for an Applicative f: runs the action of each element in order and keeps none of the results.
 */
public final class Ptraverse_ extends common.FunctionNode {
	public static final int i_f = 0;
	public static final int i_l = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_traverse_;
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
	 * Dictionary that supplies pure and the Apply superclass. It is set once in the constructor
	 * and is not counted among the children.
	 */
	public final CApplicative d_silver_core_Applicative_a0;
	private Object child_f;
	private Object child_l;

	public Ptraverse_(final CApplicative d_silver_core_Applicative_a0, final Object f, final Object l) {
		this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		child_f = f;
		child_l = l;
	}

	/**
	 * The function child has no cast; it is used as a NodeFactory only when invoke calls it.
	 */
	public final Object getChild_f() {
		final Object result = common.Util.demand(child_f);
		child_f = result;
		return result;
	}

	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_f();
		case 1:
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
			return child_l;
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
		return "silver:core:traverse_";
	}

	public static Object invoke(final common.OriginContext originCtx, final CApplicative d_silver_core_Applicative_a0, final Object c_f, final Object c_l) {
		try {
			final common.ConsCell l = (common.ConsCell) common.Util.demand(c_l);
			if (l.nil()) {
				// Base case: traverse_ of [] is pure(unit), an action whose result is unit. The
				// pure member is called as a factory with one child and null named arguments.
				return ((common.NodeFactory<?>) d_silver_core_Applicative_a0.getMember_pure()).invoke(originCtx, new Object[] {new Punit(false)}, null);
			}
			// Head and tail are read into final locals because the anonymous thunks below can
			// capture only final or effectively final variables.
			final common.ConsCell rest = l.tail();
			// Worked example: for l = [x1, x2] the result is f(x1) *> (f(x2) *> pure(unit)), built
			// one level per call, with each inner level inside a thunk.
			final Object x = l.head();
			// f(head) *> traverse_(f, tail)
			return PapplySecond.invoke(originCtx, d_silver_core_Applicative_a0.getSuper_silver_core_Apply(),
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<?>) common.Util.demand(c_f)).invoke(originCtx, new Object[] {x}, null); } }),
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Ptraverse_.invoke(originCtx, d_silver_core_Applicative_a0, c_f, rest); } }));
		} catch (final Throwable t) {
			// Only errors raised during this call are wrapped here; a thunk that PapplySecond
			// forces after this call has returned runs outside this try.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:traverse_", t);
		}
	}

	/**
	 * Each call returns a new Factory bound to the given dictionary.
	 */
	public static final common.NodeFactory<Object> getFactory(final CApplicative d_silver_core_Applicative_a0) {
		return new Factory(d_silver_core_Applicative_a0);
	}

	public static final class Factory extends common.NodeFactory<Object> {
		public final CApplicative d_silver_core_Applicative_a0;

		public Factory(final CApplicative d_silver_core_Applicative_a0) {
			this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		}

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// The factory's stored dictionary is passed ahead of the two unforced children.
			return Ptraverse_.invoke(originCtx, this.d_silver_core_Applicative_a0, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			final common.VarTypeRep tv_m = new common.VarTypeRep();
			// Builds the type (a -> m<b>, [a]) -> m<Unit> from fresh variables a, b and m, where m
			// is applied to b and to Unit as a type constructor.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), tv_a), new common.AppTypeRep(tv_m, tv_b))), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(tv_m, new common.BaseTypeRep("silver:core:Unit")));
		}

		@Override
		public final String toString() {
			return "silver:core:traverse_";
		}
	}
}
