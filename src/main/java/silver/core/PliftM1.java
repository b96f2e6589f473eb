/*
 * Implements liftM1 over a Monad by returning bind(x, lambda), where the lambda takes the bound
 * value and returns pure(f(value)). invoke builds and decorates a PliftM1 node holding f and x.
 * The Monad dictionary supplies bind through its Bind superclass and pure through its Applicative
 * superclass. x, and f's argument, are passed as thunks, so they are evaluated only when bind or f
 * demands them. Factory captures the dictionary so the function can be passed around as a
 * two-argument value.
 */
package silver.core;

import common.FunctionNode;

public final class PliftM1 extends FunctionNode {

	public static final int i_f = 0;
	public static final int i_x = 1;

	/**
	 * Both bind and pure are read from this dictionary, through its Bind and Applicative
	 * superclasses respectively.
	 */
	public final CMonad d_silver_core_Monad_a0;

	public static final int num_local_attrs = Init.count_local__ON__silver_core_liftM1;
	public static final String[] occurs_local = new String[num_local_attrs];

	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

	@SuppressWarnings("unchecked")
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_f;
	private Object child_x;

	public PliftM1(final CMonad d_silver_core_Monad_a0, final Object c_f, final Object c_x) {
		super();
		child_f = c_f;
		child_x = c_x;
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	public final common.NodeFactory<? extends Object> getChild_f() {
		common.NodeFactory<? extends Object> result;
		// demand forces a pending child, and storing the result back into child_f means later
		// calls get the already forced value.
		result = (common.NodeFactory<? extends Object>)common.Util.demand(child_f);
		child_f = result;
		return result;
	}
	public final Object getChild_x() {
		Object result;
		result = (Object)common.Util.demand(child_x);
		child_x = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// Indexes other than 0 and 1 yield null rather than an exception.
		switch(i) {
			case 0:
				return this.getChild_f();
			case 1:
				return this.getChild_x();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0:
				// Returns the child exactly as stored: an unforced thunk, or the forced value if
				// getChild_f has already run.
				return (Object)child_f;
			case 1:
				return (Object)child_x;
			default:
				return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int i) {
		// No child has a declaration site, so every index returns null.
		switch(i) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:liftM1";
	}

	public static Object invoke(final common.OriginContext originCtx, final CMonad d_silver_core_Monad_a0, final Object c_f, final Object c_x) {
		// Any Throwable from construction, decoration or evaluation is rethrown as a
		// TraceException that names liftM1.
		try {		final PliftM1 context = new PliftM1(d_silver_core_Monad_a0, c_f, c_x);
		final common.DecoratedNode decorationResult = context.decorate(originCtx);
		// bind gets x unforced as its first argument and an anonymous NodeFactory as its
		// continuation. The continuation captures decorationResult, so the decorated node stays
		// reachable until bind calls it.
		final Object returnValue = ((common.NodeFactory<? extends Object>)common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((PliftM1)decorationResult.getNode()).d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[] {decorationResult.childAsIsLazy(PliftM1.i_x), new common.NodeFactory<Object>() {
			@Override
			public final Object invoke(final common.OriginContext originCtx, final Object[] lambda_96731_args, final Object[] namedArgs) {
				// Each call of the continuation wraps f(a) in a new thunk, so pure receives its
				// argument unevaluated.
				return ((common.NodeFactory<? extends Object>)common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((PliftM1)decorationResult.getNode()).d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// f is taken with childAsIs, not the lazy form used for x, because it must
						// be a NodeFactory that can be invoked on the bound value.
						return ((common.NodeFactory<? extends Object>)decorationResult.childAsIs(PliftM1.i_f)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								// Position 0 of bind's argument array is forced only when f
								// demands its argument, and any further positions are ignored.
								return common.Util.demandIndex(lambda_96731_args, 0);
							}

						})}, null);
					}

				})}, null);
			}

			@Override
			public final common.TypeRep getType() {
				// These three VarTypeRep objects are created and discarded, and the returned type
				// uses named base types instead.
				new common.VarTypeRep();
				new common.VarTypeRep();
				new common.VarTypeRep();
				// Reports a one-argument function type whose result applies one named base type to
				// another.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("b209")), new common.AppTypeRep(new common.BaseTypeRep("b211"), new common.BaseTypeRep("b210")));
			}
			@Override
			public final String toString() {
				// Gives traces the lambda's source position as its name.
				return "lambda at silver:core:Monad.sv:19:17";
			}
		}}, null);
			return returnValue;}catch(Throwable t){throw new common.exceptions.TraceException("Error while evaluating function silver:core:liftM1", t);}
	}

	/**
	 * Returns a new Factory on each call, capturing the dictionary so later calls need only the
	 * two children.
	 */
	public static final common.NodeFactory<? extends Object> getFactory(final CMonad d_silver_core_Monad_a0) {
		return new Factory(d_silver_core_Monad_a0);
	}
	public static final class Factory extends common.NodeFactory<Object> {
		public final CMonad d_silver_core_Monad_a0;

		public Factory(final CMonad d_silver_core_Monad_a0) {
			super();
			this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
		}

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is f and children[1] is x, and annotations are ignored.
			return PliftM1.invoke(originCtx, this.d_silver_core_Monad_a0, children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshVar_a_209 = new common.VarTypeRep();
			final common.VarTypeRep freshVar_b_210 = new common.VarTypeRep();
			final common.VarTypeRep freshVar_f_211 = new common.VarTypeRep();
			// Builds the type (a -> b) -> f a -> f b, sharing each fresh variable between its
			// occurrences so unification links them.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), freshVar_a_209), freshVar_b_210)), new common.AppTypeRep(freshVar_f_211, freshVar_a_209)), new common.AppTypeRep(freshVar_f_211, freshVar_b_210));
		}
		@Override
		public final String toString() {
			return "silver:core:liftM1";
		}
	}

}
