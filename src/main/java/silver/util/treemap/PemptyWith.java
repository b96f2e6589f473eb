/*
 * Creates an empty tree map ordered by a comparison function the caller gives. It demands that
 * function and passes it to RawTreeMap.empty. The comparator is the node's only child and is kept
 * as the raw argument until getChild_comparator demands it and stores the result. The static
 * invoke builds no node; it demands its argument directly. The Factory adapts the generic
 * children-array call to that invoke. Pempty reaches this code with an Ord dictionary's compare
 * member.
 */
package silver.util.treemap;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;
import common.rawlib.RawTreeMap;

import java.util.TreeMap;

public final class PemptyWith extends FunctionNode {
	/**
	 * Index of the comparator child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_comparator = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_emptyWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PemptyWith.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PemptyWith.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PemptyWith.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[PemptyWith.num_local_attrs];
	/**
	 * Holds the raw argument at first and the demanded NodeFactory after getChild_comparator runs,
	 * so it cannot be final.
	 */
	private Object childComparator;
	public PemptyWith(final Object p_comparator) {
		super();
		this.childComparator = p_comparator;
	}
	public final NodeFactory<Integer> getChild_comparator() {
		// Writing the demanded value back lets later calls reuse it instead of evaluating the
		// argument again. getChildLazy returns whichever form is currently stored.
		final NodeFactory<Integer> undecorated = Util.<NodeFactory<Integer>>demand(childComparator);
		childComparator = undecorated;
		return undecorated;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Index 0 demands the comparator; every other index returns null.
			case 0 : return this.getChild_comparator();
			default : return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.childComparator;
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
		return PemptyWith.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PemptyWith.childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PemptyWith.localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PemptyWith.childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PemptyWith.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PemptyWith.childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int index) {
		return PemptyWith.localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
		return PemptyWith.localDecSites[index];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PemptyWith.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PemptyWith.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:util:treemap:emptyWith";
	}
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object p_comparator) {
		try {
			// The comparator is typed as a NodeFactory that yields Integer. This matches the
			// two-argument function to Integer described in getType.
			return RawTreeMap.empty(Util.<NodeFactory<Integer>>demand(p_comparator));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treemap:emptyWith", t);
		}
	}
	public static final NodeFactory<TreeMap<Object, ConsCell>> factory = new PemptyWith.Factory();
	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		public Factory() {
			super();
		}
		@Override
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is passed on without being demanded, so the comparator is evaluated only
			// inside invoke. An empty array throws ArrayIndexOutOfBoundsException here.
			return PemptyWith.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep ty2 = new VarTypeRep();
			final VarTypeRep ty3 = new VarTypeRep();
			// Describes a one-argument function that returns Map of ty2 and ty3. Its argument is a
			// two-argument function from ty2 and ty2 to Integer. Reusing ty2 ties the comparator's
			// inputs to the map's key type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), ty2), ty2), new BaseTypeRep("Integer"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), ty2), ty3));
		}
		@Override
		public final String toString() {
			return "silver:util:treemap:emptyWith";
		}
	}
}
