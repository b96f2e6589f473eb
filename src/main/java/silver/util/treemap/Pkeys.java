/*
 * Returns the keys of a tree map as a list. It demands the map argument and hands it to
 * RawTreeMap.keys. The map is the node's single child, kept as the raw argument until getChild_mp
 * demands it and stores the result in place. The static invoke works directly on its argument
 * without building a node. The Factory adapts the generic children-array call to that invoke.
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

public final class Pkeys extends FunctionNode {
	/**
	 * Index of the map child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_mp = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_keys;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pkeys.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Pkeys.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[Pkeys.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[Pkeys.num_local_attrs];
	/**
	 * Not final, because getChild_mp replaces the raw argument with the demanded map.
	 */
	private Object childMap;
	public Pkeys(final Object p_map) {
		super();
		this.childMap = p_map;
	}
	public final TreeMap<Object, ConsCell> getChild_mp() {
		// After the first call the field already holds the map, so later calls skip evaluating the
		// argument again.
		final TreeMap<Object, ConsCell> undecorated = Util.<TreeMap<Object, ConsCell>>demand(childMap);
		childMap = undecorated;
		return undecorated;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_mp();
			default : return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored form unchanged, which is the raw argument until getChild_mp has
			// run.
			case 0 : return this.childMap;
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
		return Pkeys.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pkeys.childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return Pkeys.localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return Pkeys.childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return Pkeys.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return Pkeys.childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int index) {
		return Pkeys.localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
		return Pkeys.localDecSites[index];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return Pkeys.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pkeys.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:util:treemap:keys";
	}
	public static ConsCell invoke(final OriginContext originCtx, final Object p_map) {
		try {
			// Any failure while demanding the map or collecting its keys is rethrown as a
			// TraceException that names this function, with the original as its cause.
			return RawTreeMap.keys(Util.<TreeMap<Object, ConsCell>>demand(p_map));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treemap:keys", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Pkeys.Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {
			super();
		}
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read; an empty array throws ArrayIndexOutOfBoundsException
			// before invoke is reached.
			return Pkeys.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep ty2 = new VarTypeRep();
			final VarTypeRep ty3 = new VarTypeRep();
			// Describes a one-argument function from Map of ty2 and ty3 to a list of ty2. ty3
			// appears only in the argument, so the value type never shows up in the result, which
			// is a list of the key type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), ty2), ty3)), new AppTypeRep(new BaseTypeRep("[]"), ty2));
		}
		@Override
		public final String toString() {
			return "silver:util:treemap:keys";
		}
	}
}
