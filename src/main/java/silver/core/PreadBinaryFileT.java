/*
 * Implements the function `readBinaryFileT`, which takes a path string `s` and an `IOToken` `i`
 * and returns an `IOVal` of a byte array. The static `invoke` does the work: it forces both
 * arguments, asks the token to read the file, and returns the resulting `NIOVal`. `Factory` routes
 * array-based calls to `invoke`. The instance form holds the two children for reflective access
 * through the `getChild` methods.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

// Globally-bound production attributes: none
// Production-bound production attributes: none
public final class PreadBinaryFileT extends FunctionNode {
	

	
	
	// Child indices
	public static final int i_s = 0;
	
	/**
	 * The IO token is child 1 and comes after the path.
	 */
	public static final int i_i = 1;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_core_readBinaryFileT;
	public static final String[] occurs_local = new String[num_local_attrs];


	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];	

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * One `-1` per child, matching the two children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	

	// Child declarations
	private Object s;
	private Object i;
	// End of child declarations
	
	public PreadBinaryFileT(final Object s, final Object i) {
		// Stores both children unforced. They are demanded only through `getChild_s` and
		// `getChild_i`.
		super();
		this.s = s;
		this.i = i;
	}
	

	// Public accessors for children:
	public final StringCatter getChild_s() {
		// Forces the path and caches it, so later calls skip the thunk. A non-`StringCatter` value
		// fails the cast.
		StringCatter result = (StringCatter)Util.demand(s);
		// Avoid repeatedly evaluating lazy children
		s = result;
		return result;
	}
	public final IOToken getChild_i() {
		// Forces the token the same way. A value that is not an `IOToken` fails the cast.
		IOToken result = (IOToken)Util.demand(i);
		// Avoid repeatedly evaluating lazy children
		i = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_s: return getChild_s();
			case i_i: return getChild_i();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_s: return s;
			case i_i: return i;
			default: return null;
		}
	}
	
	

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site, so every index gives `null`.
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
	public Lazy[] getLocalTransDecSites(final int key){
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key){
		return childTransDecSites[key];
	}

	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	@Override
	public String getName() { return "silver:core:readBinaryFileT"; }
	
	public static NIOVal invoke(final OriginContext originCtx, final Object s, final Object i) {
		try {
			
		// Java evaluates the receiver before the argument, so the token `i` is forced before the
		// path `s`. `readByteFile` produces the `NIOVal` pairing the next token with the bytes.
		return ((IOToken)(Util.demand((i)))).readByteFile ((StringCatter)(Util.demand((s))));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:readBinaryFileT", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	
	public static final class Factory extends NodeFactory<NIOVal> {
		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are positional, with the path at 0 and the token at 1. The named-argument
			// array is not used.
			return PreadBinaryFileT.invoke(originCtx, children[0], children[1]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// A 2-argument function type applied to `String` and then `IOToken`, giving
			// `IOVal<ByteArray>`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("silver:core:ByteArray")));
		}
	
		@Override
		public final String toString() {
			return "silver:core:readBinaryFileT";
		}
	}

	
}
