/*
 * Builds an empty tree map when the caller supplies only an Ord dictionary. It does this by
 * delegating to PemptyWith with that dictionary's compare member as the comparator. The static
 * invoke wraps the dictionary in a childless Pempty node and decorates it. It then hands
 * PemptyWith a thunk that reads the dictionary back from the decorated node's field. The nested
 * Factory captures the dictionary when it is built, so later callers can run the function without
 * passing any children.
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

public final class Pempty extends FunctionNode {
	/**
	 * Every per-local array below is sized by this count from Init. An index passed to getLocal,
	 * getLocalDecSite or getNameOfLocalAttr must be below it, or the array access throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_empty;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The length is zero to match the zero children, so getChildInheritedAttributes and the other
	 * per-child lookups throw ArrayIndexOutOfBoundsException for any key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pempty.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Pempty.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[Pempty.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[Pempty.num_local_attrs];
	/**
	 * Holds the Ord dictionary whose compare member becomes the map's comparator. The thunk in
	 * invoke reads it through the decorated node.
	 */
	public final COrd d_silver_core_Ord_a0;
	public Pempty(final COrd d_silver_core_Ord_a0) {
		super();
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}
	@Override
	public Object getChild(final int index) {
		// With no children, every index, including 0, falls through to null.
		switch(index) {
			default : return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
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
		return 0;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Pempty.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pempty.childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return Pempty.localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return Pempty.childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return Pempty.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return Pempty.childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int index) {
		return Pempty.localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
		return Pempty.localDecSites[index];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return Pempty.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pempty.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:util:treemap:empty";
	}
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final COrd d_silver_core_Ord_a0) {
		try {
			// The node is decorated before the thunk is created, so the thunk captures only the
			// decorated context and reaches the dictionary through context.getNode().
			final DecoratedNode context = new Pempty(d_silver_core_Ord_a0).decorate(originCtx);
			// The comparator is passed lazily, so getMember_compare runs only when the thunk is
			// evaluated. PemptyWith.invoke passes its argument straight to Util.demand.
			return PemptyWith.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return ((COrd)((Pempty)context.getNode()).d_silver_core_Ord_a0).getMember_compare();
				}}));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treemap:empty", t);
		}
	}
	public static final NodeFactory<TreeMap<Object, ConsCell>> getFactory(final COrd d_silver_core_Ord_a0) {
		return new Pempty.Factory(d_silver_core_Ord_a0);
	}
	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		public final COrd d_silver_core_Ord_a0;
		public Factory(final COrd d_silver_core_Ord_a0) {
			super();
			this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		}
		@Override
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pempty.invoke(originCtx, d_silver_core_Ord_a0);
		}
		@Override
		public final AppTypeRep getType() {
			// Two fresh type variables stand for the key and value types. The result describes a
			// zero-argument function returning Map of ty2 and ty3.
			final VarTypeRep ty2 = new VarTypeRep();
			final VarTypeRep ty3 = new VarTypeRep();
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), ty2), ty3));
		}
		@Override
		public final String toString() {
			return "silver:util:treemap:empty";
		}
	}
}
