/*
 * Implements lookupAll over an Eq-constrained key type by delegating to PlookupAllBy, producing a
 * list of the value type from a key and a list of pairs. invoke wraps the dictionary and the two
 * arguments in a PlookupAll node and decorates it. It then passes PlookupAllBy a thunk that reads
 * eq from that node's dictionary, together with the children as stored. Factory carries a
 * dictionary so the function can be used as a value of type k -> [Pair k v] -> [v]. The attribute
 * tables are static and shared by every instance.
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

public final class PlookupAll extends FunctionNode {

	/**
	 * Child indices; elem comes first and lst second, matching the argument order of invoke and
	 * Factory.invoke.
	 */
	public static final int i_elem = 0;
	public static final int i_lst = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_lookupAll;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child keeps its argument as passed, possibly unevaluated, until its getter forces it
	 * and stores the result back.
	 */
	private Object elem;
	private Object lst;
	/**
	 * Eq instance dictionary fixed at construction; the thunk built in invoke reads its eq member.
	 */
	public final CEq d_silver_core_Eq_a0;

	public PlookupAll(final CEq d_silver_core_Eq_a0, final Object elem, final Object lst) {
		this.elem = elem;
		this.lst = lst;
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}

	public final Object getChild_elem() {
		final Object o = Util.demand(elem);
		elem = o;
		return o;
	}

	/**
	 * Forces lst and requires a ConsCell; any other value fails with ClassCastException.
	 */
	public final ConsCell getChild_lst() {
		final ConsCell o = (ConsCell)Util.demand(lst);
		lst = o;
		return o;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_elem: return getChild_elem();
		case i_lst: return getChild_lst();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_elem: return elem;
		case i_lst: return lst;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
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
		return "silver:core:lookupAll";
	}

	/**
	 * Any Throwable raised while decorating or inside PlookupAllBy is rethrown as a TraceException
	 * naming this function.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final silver.core.CEq __SV_class, final Object cont_elem, final Object cont_lst) {
		try {
			final DecoratedNode context = new PlookupAll(__SV_class, cont_elem, cont_lst).decorate(originCtx);

			// The thunk delays reading eq until PlookupAllBy demands it, and childAsIsLazy hands
			// the arguments on without forcing them here.
			return PlookupAllBy.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override public final Object eval() {
					return Util.uncheckedCast(((PlookupAll)context.getNode()).d_silver_core_Eq_a0.getMember_eq());
				}
			}), context.childAsIsLazy(i_elem), context.childAsIsLazy(i_lst));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:lookupAll", t);
		}
	}

	/**
	 * Each call builds a new Factory bound to the given dictionary.
	 */
	public static final NodeFactory<ConsCell> getFactory(final CEq d_silver_core_Eq_a0) {
		return new Factory(d_silver_core_Eq_a0);
	}

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public final CEq d_silver_core_Eq_a0;

		public Factory(final CEq d_silver_core_Eq_a0) {
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PlookupAll.invoke(originCtx, d_silver_core_Eq_a0, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Fresh type variables are made on each call; k is used for both the first argument
			// and the Pair's first parameter, and v ties the Pair's second parameter to the
			// element type of the returned list.
			final VarTypeRep k = new VarTypeRep();
			final VarTypeRep v = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), k), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), k), v))), new AppTypeRep(new BaseTypeRep("[]"), v));
		}

		@Override
		public final String toString() {
			return "silver:core:lookupAll";
		}
	}

}
