/*
 * Implements liftA1 over an Applicative by returning ap(pure(f), x). invoke puts the function f
 * and the wrapped value x into a PliftA1 node, decorates it, and reads ap and pure from the
 * Applicative dictionary held by the node. Children stay unevaluated until ap demands them. The
 * child getters force each child on first use and cache the result. The static attribute tables
 * are shared by every instance. Factory fixes the dictionary so the function can be passed around
 * as a two-argument value.
 */
package silver.core;

import common.FunctionNode;

public final class PliftA1 extends FunctionNode {

	/**
	 * Child indexes used by getChild, getChildLazy and childAsIsLazy: f is 0 and x is 1, matching
	 * the two slots of the child tables sized 2 below.
	 */
	public static final int i_f = 0;
	public static final int i_x = 1;

	/**
	 * invoke reads ap (through the dictionary's Apply superclass) and pure from this field, not
	 * from either child.
	 */
	public final CApplicative d_silver_core_Applicative_a0;

	public static final int num_local_attrs = Init.count_local__ON__silver_core_liftA1;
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

	public PliftA1(final CApplicative d_silver_core_Applicative_a0, final Object c_f, final Object c_x) {
		super();
		child_f = c_f;
		child_x = c_x;
		this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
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
		return "silver:core:liftA1";
	}

	public static Object invoke(final common.OriginContext originCtx, final CApplicative d_silver_core_Applicative_a0, final Object c_f, final Object c_x) {
		// Any Throwable from construction, decoration or evaluation is rethrown as a
		// TraceException that names liftA1.
		try {		final PliftA1 context = new PliftA1(d_silver_core_Applicative_a0, c_f, c_x);
		final common.DecoratedNode decorationResult = context.decorate(originCtx);
		// ap gets two arguments: a thunk that will apply pure to f, and x passed lazily, so the
		// result is ap(pure(f), x).
		final Object returnValue = ((common.NodeFactory<? extends Object>)common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((PliftA1)decorationResult.getNode()).d_silver_core_Applicative_a0.getSuper_silver_core_Apply().getMember_ap())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				// pure is read from the decorated node's dictionary and given f unforced, so
				// neither pure nor f runs unless ap demands its first argument.
				return ((common.NodeFactory<? extends Object>)common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((PliftA1)decorationResult.getNode()).d_silver_core_Applicative_a0.getMember_pure())).invoke(originCtx, new Object[] {decorationResult.childAsIsLazy(PliftA1.i_f)}, null);
			}

		}), decorationResult.childAsIsLazy(PliftA1.i_x)}, null);
			return returnValue;}catch(Throwable t){throw new common.exceptions.TraceException("Error while evaluating function silver:core:liftA1", t);}
	}

	/**
	 * Returns a new Factory on each call, capturing the dictionary so later calls need only the
	 * two children.
	 */
	public static final common.NodeFactory<? extends Object> getFactory(final CApplicative d_silver_core_Applicative_a0) {
		return new Factory(d_silver_core_Applicative_a0);
	}
	public static final class Factory extends common.NodeFactory<Object> {
		public final CApplicative d_silver_core_Applicative_a0;

		public Factory(final CApplicative d_silver_core_Applicative_a0) {
			super();
			this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		}

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is f and children[1] is x, and annotations are ignored.
			return PliftA1.invoke(originCtx, this.d_silver_core_Applicative_a0, children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshVar_a_682 = new common.VarTypeRep();
			final common.VarTypeRep freshVar_b_683 = new common.VarTypeRep();
			final common.VarTypeRep freshVar_f_684 = new common.VarTypeRep();
			// Builds the type (a -> b) -> f a -> f b. The same freshVar_a and freshVar_f objects
			// appear twice, so unifying one occurrence constrains the other.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), freshVar_a_682), freshVar_b_683)), new common.AppTypeRep(freshVar_f_684, freshVar_a_682)), new common.AppTypeRep(freshVar_f_684, freshVar_b_683));
		}
		@Override
		public final String toString() {
			return "silver:core:liftA1";
		}
	}

}
