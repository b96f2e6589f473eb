/*
 * Builds a tree map from a list of key-value pairs, using an Ord dictionary for ordering. The
 * static invoke decorates a node that holds the dictionary and the list. It then calls Padd.invoke
 * with two arguments: the list child, still lazy, and a thunk that creates the starting map
 * through Pempty with the same dictionary. The nested Factory captures the dictionary and takes
 * the list from children[0]. getChild_l demands the list and stores the resulting ConsCell back in
 * the field.
 */
package silver.util.treemap;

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

import java.util.TreeMap;

import silver.core.COrd;

public final class PfromList extends FunctionNode {
	/**
	 * Child index of the list, used with childAsIsLazy in invoke and by case 0 in getChild and
	 * getChildLazy.
	 */
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_fromList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PfromList.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PfromList.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PfromList.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[PfromList.num_local_attrs];
	/**
	 * Starts as whatever the caller passed and is replaced by the demanded ConsCell once
	 * getChild_l has run.
	 */
	private Object childList;
	/**
	 * Carried on the node so the thunk in invoke can read it from the decorated node rather than
	 * from the method parameter.
	 */
	public final COrd d_silver_core_Ord_a0;
	public PfromList(final COrd d_silver_core_Ord_a0, final Object p_list) {
		super();
		this.childList = p_list;
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}
	public final ConsCell getChild_l() {
		// Writing the demanded list back lets repeated calls reuse it rather than evaluating the
		// argument again.
		final ConsCell undecorated = Util.<ConsCell>demand(childList);
		childList = undecorated;
		return undecorated;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_l();
			default : return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored form unchanged, which is the caller's raw argument until
			// getChild_l has run.
			case 0 : return this.childList;
			default : return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default : return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PfromList.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PfromList.childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PfromList.localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PfromList.childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PfromList.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PfromList.childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int index) {
		return PfromList.localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
		return PfromList.localDecSites[index];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PfromList.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PfromList.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:util:treemap:fromList";
	}
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final COrd d_silver_core_Ord_a0, final Object p_list) {
		try {
			final DecoratedNode context = new PfromList(d_silver_core_Ord_a0, p_list).decorate(originCtx);
			// childAsIsLazy hands Padd the list without demanding it here. The empty map is also
			// wrapped in a thunk, so Pempty.invoke runs only if that thunk is evaluated.
			return Padd.invoke(originCtx, context.childAsIsLazy(PfromList.i_l), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The same dictionary given to fromList orders the starting map, so its
					// compare member decides key order.
					return Pempty.invoke(originCtx, ((COrd)((PfromList)context.getNode()).d_silver_core_Ord_a0));
				}}));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treemap:fromList", t);
		}
	}
	public static final NodeFactory<TreeMap<Object, ConsCell>> getFactory(final COrd d_silver_core_Ord_a0) {
		return new PfromList.Factory(d_silver_core_Ord_a0);
	}
	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		public final COrd d_silver_core_Ord_a0;
		public Factory(final COrd d_silver_core_Ord_a0) {
			super();
			this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		}
		@Override
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read; an empty array throws ArrayIndexOutOfBoundsException
			// before invoke is reached.
			return PfromList.invoke(originCtx, d_silver_core_Ord_a0, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep ty2 = new VarTypeRep();
			final VarTypeRep ty3 = new VarTypeRep();
			// The argument type is a list of Pair of ty2 and ty3, and the result is Map of ty2 and
			// ty3. Each pair's first type therefore matches the map's key type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), ty2), ty3))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), ty2), ty3));
		}
		@Override
		public final String toString() {
			return "silver:util:treemap:fromList";
		}
	}
}
