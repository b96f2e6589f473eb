/*
 * Computes the union of two lists by delegating to PunionBy. It uses the equality member of an Eq
 * dictionary supplied at construction. The static invoke builds and decorates a node that holds
 * the dictionary and the two list children. It then passes PunionBy a thunk that reads the eq
 * member from the decorated node, along with both children unforced. Each Factory binds one
 * dictionary, so getFactory yields a factory fixed to that element equality.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

public final class Punion extends FunctionNode {

public static final int i_l = 0;
public static final int i_r = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_union;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_l;
	private Object child_r;
	/**
	 * Eq dictionary for the element type. It is not a child, so it is set once in the constructor.
	 */
	public final CEq d_silver_core_Eq_a0;
	public Punion(final CEq d_silver_core_Eq_a0, final Object c_l, final Object c_r) {
		super();
		child_l = c_l;
		child_r = c_r;
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}
	/**
	 * Forces child l, casts it to ConsCell and stores the result in the field. A non-list value
	 * throws ClassCastException.
	 */
	public final ConsCell getChild_l() {
		ConsCell result = (ConsCell) Util.demand(child_l);
		child_l = result;
		return result;
	}
	public final ConsCell getChild_r() {
		ConsCell result = (ConsCell) Util.demand(child_r);
		child_r = result;
		return result;
	}
	/**
	 * Indices 0 and 1 give the forced lists, and any other index yields null.
	 */
	@Override 
	public Object getChild(final int index) {
		switch (index) {
			case i_l: return this.getChild_l();
			case i_r: return this.getChild_r();
			default: return null;
		}
	}
	/**
	 * Returns l or r as stored, without forcing them.
	 */
	@Override 
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_l: return this.child_l;
			case i_r: return this.child_r;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	@Override 
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Punion.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Punion.childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return Punion.localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return Punion.childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return Punion.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return Punion.childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return Punion.localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return Punion.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return Punion.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:union";
	}
	 
	public static ConsCell invoke(final OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_l, final Object c_r) {
		try {
			final DecoratedNode context = new Punion(d_silver_core_Eq_a0, c_l, c_r).decorate(originCtx);
			// The thunk defers fetching the eq member until PunionBy demands it. It reads the
			// dictionary back from the node behind context. The lists are passed lazily, so
			// PunionBy controls when they are evaluated.
			return PunionBy.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return Util.uncheckedCast(((Punion) context.getNode()).d_silver_core_Eq_a0.getMember_eq());
				}
			}), context.childAsIsLazy(i_l), context.childAsIsLazy(i_r));
		}
		 catch (final Throwable t) {
			// Any Throwable raised while building the node or inside PunionBy.invoke is rethrown
			// as TraceException with this function's name.
			throw new TraceException("Error while evaluating function silver:core:union", t);
		} 
	}
	/**
	 * Creates a new Factory on every call, bound to the given dictionary.
	 */
	public static final NodeFactory<ConsCell> getFactory(CEq d_silver_core_Eq_a0) {
		return new Factory(d_silver_core_Eq_a0);
	}

	public static final class Factory extends NodeFactory<ConsCell> {
		public final CEq d_silver_core_Eq_a0;
		public Factory(final CEq d_silver_core_Eq_a0) {
			super();
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Reads only children[0] and children[1]. A shorter array throws here, outside the
			// TraceException wrapper. Named arguments are ignored.
			return Punion.invoke(originCtx, d_silver_core_Eq_a0, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// One fresh variable is shared by both parameters and the result, so both lists and
			// the union have the same element type, as in [a] -> [a] -> [a].
			final VarTypeRep freshTypeVar_480 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_480)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_480)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_480));
		}
		@Override
		public final String toString() {
			return "silver:core:union";
		}
	}

}
