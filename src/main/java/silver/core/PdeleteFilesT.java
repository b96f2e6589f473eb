/*
 * Wraps one call, IOToken.deleteFiles on a list of strings, as a function node that returns
 * IOVal<Boolean>. The static invoke does the work: it demands the token, then the list, returns
 * the token's result, and wraps any Throwable in a TraceException. Instances hold the two children
 * lazily and answer child queries, and the Factory passes a children array through to invoke.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PdeleteFilesT extends FunctionNode {
	/**
	 * Child 0 is the list of strings and child 1 the IOToken; getChild, getChildLazy and the
	 * Factory all rely on this order.
	 */
	public static final int i_s = 0;
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFilesT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_s;
	private Object child_i;
	/**
	 * Children are stored as given and forced only when a getter runs.
	 */
	public PdeleteFilesT(final Object c_s, final Object c_i) {
		super();
		this.child_s = c_s;
		this.child_i = c_i;
	}
	/**
	 * Each getter forces its child, checks its type by cast and caches the result in the field, so
	 * later calls return the cached value.
	 */
	public final ConsCell getChild_s() {
		final ConsCell result = (ConsCell)Util.demand(child_s);
		child_s = result;
		return result;
	}
	public final IOToken getChild_i() {
		final IOToken result = (IOToken)Util.demand(child_i);
		child_i = result;
		return result;
	}

	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_s();
			case 1: return this.getChild_i();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_s;
			case 1: return child_i;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:core:deleteFilesT";
	}
	/**
	 * Java evaluates the receiver before the argument, so c_i is demanded before c_s; either
	 * demand or cast failing ends in the catch below.
	 */
	public static NIOVal invoke(final OriginContext originCtx, final Object c_s, final Object c_i) {
		try {
			return ((IOToken)Util.demand(c_i)).deleteFiles((ConsCell)Util.demand(c_s));
		} catch (final Throwable t) {
			// Catching Throwable also covers ClassCastException and errors from the demands or
			// deleteFiles, and rethrows them with the function name attached.
			throw new TraceException("Error while evaluating function silver:core:deleteFilesT", t);
		}
	}
	// begin factory support
	public static final NodeFactory<NIOVal> factory = new Factory();
	public static final class Factory extends NodeFactory<NIOVal> {
		/**
		 * children[0] is the list and children[1] the token, matching i_s and i_i.
		 */
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PdeleteFilesT.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried type of a two-argument function: [String] then IOToken, returning
			// IOVal<Boolean>.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[0]),
						new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))
					),
					new BaseTypeRep("silver:core:IOToken")
				),
				new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean"))
			);
		}
		public final String toString() {
			return "silver:core:deleteFilesT";
		}
	}
	// end factory support
}
