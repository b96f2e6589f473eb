/*
 * Composes two monadic functions through a Bind dictionary. For f, g and x, invoke calls the
 * dictionary's bind member with a deferred f(x) as the first argument and g as the second, so the
 * result is f(x) bound to g. The dictionary travels in the constructor and in Factory, since it is
 * not one of the three children. Children f, g and x are kept as given and are only forced, then
 * cached, by the getters. invoke decorates a fresh node and reads both the dictionary and the
 * children back through it.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PcomposeKleisli extends FunctionNode {

	/**
	 * Child slot numbers, matching the constructor and Factory order. The Bind dictionary has no
	 * slot.
	 */
	public static final int i_f = 0;
	public static final int i_g = 1;
	public static final int i_x = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_composeKleisli;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_f;
	private Object child_g;
	private Object child_x;
	/**
	 * Dictionary supplied by the caller. invoke reads its bind member to chain the two steps.
	 */
	public final CBind d_silver_core_Bind_a0;

	public PcomposeKleisli(final CBind bind, final Object f, final Object g, final Object x) {
		this.child_f = f;
		this.child_g = g;
		this.child_x = x;
		this.d_silver_core_Bind_a0 = bind;
	}

	public final NodeFactory<? extends Object> getChild_f() {
		// Forces the child and caches it in the field, so the first call evaluates it and later
		// calls reuse the result.
		final NodeFactory<? extends Object> result = (NodeFactory)Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}

	public final NodeFactory<? extends Object> getChild_g() {
		final NodeFactory<? extends Object> result = (NodeFactory)Util.demand(this.child_g);
		this.child_g = result;
		return result;
	}

	/**
	 * x is a plain argument value, so it is forced and cached without a NodeFactory cast.
	 */
	public final Object getChild_x() {
		final Object result = Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_f();
		case 1:
			return this.getChild_g();
		case 2:
			return this.getChild_x();
		default:
			// Any index other than 0, 1 or 2 gives null rather than throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_f;
		case 1:
			return this.child_g;
		case 2:
			return this.child_x;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			// No child has a declaration site, so this is null for every index.
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PcomposeKleisli.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PcomposeKleisli.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PcomposeKleisli.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PcomposeKleisli.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PcomposeKleisli.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PcomposeKleisli.childTransDecSites[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PcomposeKleisli.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return PcomposeKleisli.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PcomposeKleisli.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PcomposeKleisli.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:composeKleisli";
	}

	public static Object invoke(final OriginContext originCtx, final CBind bind, final Object f, final Object g, final Object x) {
		// The try wraps decoration and the bind call in a TraceException naming this function. The
		// result is whatever bind returns.
		try {final DecoratedNode context = (new PcomposeKleisli(bind, f, g, x)).decorate(originCtx);
	

		// Calls bind with two positional arguments: a thunk that computes f(x) only when bind
		// demands it, and g passed unforced through childAsIsLazy. Named arguments are null.
		return Util.<NodeFactory<Object>>uncheckedCast(((PcomposeKleisli)context.getNode()).d_silver_core_Bind_a0.getMember_bind()).invoke(originCtx, new Object[]{
			new Thunk<Object>(
				new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// x is also handed over lazily, so f decides whether it is ever evaluated.
						return ((NodeFactory<Object>)context.childAsIs(i_f)).invoke(originCtx, new Object[]{context.childAsIsLazy(i_x)}, null);
					}
				}), context.childAsIsLazy(i_g)
			}, null);
		
		} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:composeKleisli", t); }
	}

	public static final NodeFactory<? extends Object> getFactory(final CBind bind) {
		return new Factory(bind);
	}

	public static final class Factory extends NodeFactory<Object> {
		public final CBind d_silver_core_Bind_a0;

		public Factory(final CBind bind) {
			this.d_silver_core_Bind_a0 = bind;
		}

		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children 0, 1 and 2 map to f, g and x. The dictionary comes from this factory, not
			// from the array, and named arguments are ignored.
			return PcomposeKleisli.invoke(originCtx, this.d_silver_core_Bind_a0, children[0], children[1], children[2]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Taking 768 as a, 767 as the monad m, 769 as b and 770 as c, the type reads (a -> m
			// b), (b -> m c), a, and returns m c.
			final VarTypeRep freshTypeVar_768 = new VarTypeRep();
			final VarTypeRep freshTypeVar_767 = new VarTypeRep();
			final VarTypeRep freshTypeVar_769 = new VarTypeRep();
			final VarTypeRep freshTypeVar_770 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_768), new AppTypeRep(freshTypeVar_767, freshTypeVar_769))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_769), new AppTypeRep(freshTypeVar_767, freshTypeVar_770))), freshTypeVar_768), new AppTypeRep(freshTypeVar_767, freshTypeVar_770));
		}
		
		@Override
		public final String toString() {
			return "silver:core:composeKleisli";
		}
	}

}
