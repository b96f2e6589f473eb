/*
 * Takes the same monadic functions as PcomposeKleisli but with the first two arguments swapped, g
 * before f, and delegates to it. invoke decorates a node holding g, f and x, then calls
 * PcomposeKleisli.invoke with f and g put back in that class's order, plus the same Bind
 * dictionary and x. A call with (g, f, x) therefore yields bind applied to f(x) and g, the same as
 * PcomposeKleisli with (f, g, x). Children are stored lazily and forced and cached by the getters.
 * Factory carries the dictionary so the function can be passed as a value.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PcomposeKleisliFlipped extends FunctionNode {

	/**
	 * g takes slot 0 and f slot 1, the reverse of PcomposeKleisli, so index-based reads here must
	 * use these constants rather than that class's.
	 */
	public static final int i_g = 0;
	public static final int i_f = 1;
	public static final int i_x = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_composeKleisliFlipped;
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

	private Object child_g;
	private Object child_f;
	private Object child_x;
	/**
	 * Not a child. It is passed unchanged to PcomposeKleisli.invoke.
	 */
	public final CBind d_silver_core_Bind_a0;

	public PcomposeKleisliFlipped(final CBind bind, final Object g, final Object f, final Object x) {
		this.child_g = g;
		this.child_f = f;
		this.child_x = x;
		this.d_silver_core_Bind_a0 = bind;
	}

	public final NodeFactory<? extends Object> getChild_g() {
		// Forces the child and writes it back, so repeated reads return the cached factory without
		// evaluating again.
		final NodeFactory<? extends Object> result = (NodeFactory)Util.demand(this.child_g);
		this.child_g = result;
		return result;
	}

	public final NodeFactory<? extends Object> getChild_f() {
		final NodeFactory<? extends Object> result = (NodeFactory)Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}

	public final Object getChild_x() {
		final Object result = Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_g();
		case 1:
			return this.getChild_f();
		case 2:
			return this.getChild_x();
		default:
			// Indexes outside 0..2 give null instead of throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_g;
		case 1:
			return this.child_f;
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
			// No child has a declaration site, so every index yields null.
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PcomposeKleisliFlipped.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PcomposeKleisliFlipped.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PcomposeKleisliFlipped.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PcomposeKleisliFlipped.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PcomposeKleisliFlipped.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PcomposeKleisliFlipped.childTransDecSites[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PcomposeKleisliFlipped.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return PcomposeKleisliFlipped.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PcomposeKleisliFlipped.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PcomposeKleisliFlipped.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:composeKleisliFlipped";
	}

	public static Object invoke(final OriginContext originCtx, final CBind bind, final Object g, final Object f, final Object x) {
		// Decorating first lets the children be read back through the context. A failure inside
		// PcomposeKleisli, already wrapped there, is wrapped again here under this function's
		// name.
		try {final DecoratedNode context = (new PcomposeKleisliFlipped(bind, g, f, x)).decorate(originCtx);
	

		// Passes f before g to undo the swap. For example, invoke(bind, g, f, x) becomes
		// PcomposeKleisli.invoke(bind, f, g, x), which evaluates bind(f(x), g). All three children
		// go over unforced.
		return PcomposeKleisli.invoke(originCtx, ((PcomposeKleisliFlipped)context.getNode()).d_silver_core_Bind_a0, context.childAsIsLazy(i_f), context.childAsIsLazy(i_g), context.childAsIsLazy(i_x));
		
		} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:composeKleisliFlipped", t); }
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
			// children[0] is g and children[1] is f, in this class's order. The swap back happens
			// in invoke, not here.
			return PcomposeKleisliFlipped.invoke(originCtx, this.d_silver_core_Bind_a0, children[0], children[1], children[2]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Taking 776 as b, 775 as the monad m, 777 as c and 778 as a, the type reads (b -> m
			// c), (a -> m b), a, and returns m c, so the first function given runs second.
			final VarTypeRep freshTypeVar_776 = new VarTypeRep();
			final VarTypeRep freshTypeVar_775 = new VarTypeRep();
			final VarTypeRep freshTypeVar_777 = new VarTypeRep();
			final VarTypeRep freshTypeVar_778 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_776), new AppTypeRep(freshTypeVar_775, freshTypeVar_777))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_778), new AppTypeRep(freshTypeVar_775, freshTypeVar_776))), freshTypeVar_778), new AppTypeRep(freshTypeVar_775, freshTypeVar_777));
		}
		
		@Override
		public final String toString() {
			return "silver:core:composeKleisliFlipped";
		}
	}

}
