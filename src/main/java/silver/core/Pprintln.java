/*
 * Defines the silver:core:println function as a function node holding one lazily supplied string
 * argument. invoke builds and decorates a node for that argument. It then returns a PstateIOUnit
 * whose thunk partially applies PprintlnT with only the string bound, leaving printlnT's second
 * argument unbound. Factory lets callers that pass arguments as an array reach invoke, and reports
 * the type String -> IO<Unit>.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class Pprintln extends FunctionNode {
	public static final int i_str = 0;
	/**
	 * The local-attribute tables below are sized by this count and are static, so every Pprintln
	 * instance shares them. A key at or beyond the count throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_println;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy [1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the argument as passed until getChild_str first runs, which replaces it with the
	 * forced StringCatter.
	 */
	private Object child_str;
	public Pprintln(final Object c_str) {
		super();
		this.child_str = c_str;
	}
	public final StringCatter getChild_str() {
		// Util.demand forces the lazy value, and the cast throws ClassCastException if the result
		// is not a StringCatter. Storing the result back means later calls return it without
		// forcing again.
		final StringCatter tmp_child_str = (StringCatter) Util.demand(this.child_str);
		this.child_str = tmp_child_str;
		return tmp_child_str;
	}
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_str();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored object as it is, which may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_str;
			default: return null;
		}
	}
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// The switch has only a default branch, so every index yields null.
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	/**
	 * @return The fully-qualified name of the production of this node, namely {@code "silver:core:println"}.
	 */
	public String getName() {
		return "silver:core:println";
	}
	
	/**
	 * Invoke a declaration of this function with all arguments.
	 */
	public static NIO invoke(final OriginContext originCtx, final Object c_str) {
		try {
			// Only construction and decoration run inside this try. The thunk below is evaluated
			// when it is forced, outside this handler.
			final DecoratedNode context = (new Pprintln(c_str)).decorate(originCtx);
			return
				new PstateIOUnit(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Position 0 in the first array means the single supplied value fills
						// printlnT's str parameter, leaving its IO token parameter open.
						// childAsIsLazy passes the argument along without forcing it.
						return PprintlnT.factory.invokePartial(new int[]{0}, new Object[]{context.childAsIsLazy(i_str)});
					}
				}));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:println", t);
		}
	}
	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pprintln.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			// Applies the one-parameter function constructor to String, then to IO applied to
			// Unit, giving String -> IO<Unit>.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
		}
		public final String toString() {
			return "silver:core:println";
		}
	}
}
