/*
 * Defines silver:core:printlnT, which passes a string followed by a newline to printT and returns
 * the IOToken that printT yields. invoke builds and decorates a node holding the string and the
 * incoming token. It then hands printT a thunk that appends "\n" through the String Semigroup
 * instance, together with the incoming token, and forces neither. Factory lets array-style calls
 * reach invoke and reports the curried type String -> IOToken -> IOToken.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class PprintlnT extends FunctionNode {
	public static final int i_str = 0;
	public static final int i_ioIn = 1;
	/**
	 * Every local-attribute array below has this many slots and is static, shared by all
	 * instances.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_printlnT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy [2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_str;
	/**
	 * Like child_str, this starts as the argument as passed and is replaced by its forced IOToken
	 * the first time getChild_ioIn runs.
	 */
	private Object child_ioIn;
	public PprintlnT(final Object c_str, final Object c_ioIn) {
		super();
		this.child_str = c_str;
		this.child_ioIn = c_ioIn;
	}
	public final StringCatter getChild_str() {
		final StringCatter tmp_child_str = (StringCatter) Util.demand(this.child_str);
		this.child_str = tmp_child_str;
		return tmp_child_str;
	}
	public final IOToken getChild_ioIn() {
		// Forces and caches the token the same way getChild_str does. A value that is not an
		// IOToken makes the cast throw ClassCastException.
		final IOToken tmp_child_ioIn = (IOToken) Util.demand(this.child_ioIn);
		this.child_ioIn = tmp_child_ioIn;
		return tmp_child_ioIn;
	}
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_str();
			// Index 1 forces the token. Any index other than 0 or 1 yields null rather than
			// throwing.
			case 1: return getChild_ioIn();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_str;
			// Returns whatever is stored, forced or not.
			case 1: return this.child_ioIn;
			default: return null;
		}
	}
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	 * @return The fully-qualified name of the production of this node, namely {@code "silver:core:printlnT"}.
	 */
	public String getName() {
		return "silver:core:printlnT";
	}
	
	/**
	 * Invoke a declaration of this function with all arguments.
	 */
	public static IOToken invoke(final OriginContext originCtx, final Object c_str, final Object c_ioIn) {
		try {
			// Decoration comes before the thunk is built because the thunk reads both arguments
			// back through this decorated context.
			final DecoratedNode context = (new PprintlnT(c_str, c_ioIn)).decorate(originCtx);
			
			return
				silver.core.PprintT.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Builds a fresh String Semigroup instance each time it is evaluated and
						// calls its append member with the lazy str and a literal newline. For str
						// "hi" the value passed on is "hi\n".
						return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{context.childAsIsLazy(i_str), new StringCatter("\n")}, null);
					}
				}), context.childAsIsLazy(i_ioIn));
		} catch(final Throwable t) {
			// Wraps only failures raised while building, decorating and calling printT. The append
			// thunk runs wherever it is later forced.
			throw new TraceException("Error while evaluating function silver:core:printlnT", t);
		}
	}
	public static final NodeFactory<IOToken> factory = new Factory();
	public static final class Factory extends NodeFactory<IOToken> {
		public final IOToken invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PprintlnT.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Applies a two-parameter function constructor to String, then to IOToken, with
			// IOToken as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("silver:core:IOToken"));
		}
		public final String toString() {
			return "silver:core:printlnT";
		}
	}
}
