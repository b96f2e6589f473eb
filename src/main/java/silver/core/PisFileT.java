/*
 * Exposes the two-argument function silver:core:isFileT, which maps a String and an IOToken to
 * IOVal<Boolean> by calling the token's isFile method with the string. The static invoke does all
 * the work: PisFile's local attribute calls it directly, and the Factory calls it from an argument
 * array. An instance only holds its two arguments lazily so they can be read back through getChild
 * and getChildLazy. The local tables are sized by Init's count for this function and are indexed
 * the same way as in the other function nodes.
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

public final class PisFileT 
extends FunctionNode
 {

	/**
	 * Child order: the path string is 0 and the IO token is 1, matching invoke and the factory.
	 */
	public static final int i_s = 0;
	public static final int i_i = 1;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_core_isFileT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer length of 2 gives one slot per child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
		-1, 	-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either an unforced value or the forced one that its getter writes back.
	 */
	private Object s;
	private Object i;
	
	public PisFileT( final Object s, final Object i ) {
		
		this.s = s;
		this.i = i;
	}
	
	public final StringCatter getChild_s() {
		// Forces and caches s; the cast fails with ClassCastException if the value is not a
		// StringCatter.
		return (StringCatter) (s = Util.demand(s));
	}
	
	public final IOToken getChild_i() {
		// Forces and caches the token the same way, expecting an IOToken.
		return (IOToken) (i = Util.demand(i));
	}
	
	public Object getChild( final int i ) {
		switch(i) {
			case i_s: return getChild_s();
			case i_i: return getChild_i();
			
			default: return null;
		}
	}

	public Object getChildLazy( final int i ) {
		switch(i) {
			case i_s: return s;
			// this.i is needed because the parameter i shadows the field.
			case i_i: return this.i;
			
			default: return null;
		}
	}

	public Lazy getChildDecSite( final int i ) {
		switch(i) {
			
			// No child has a decoration site, so every index yields null.
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy[] getLocalInheritedAttributes( final int i ) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes( final int i ) {
		return childInheritedAttributes[i];
	}

	@Override 
	public Lazy[][] getLocalTransInheritedAttributes( final int i ) {
		return localTransInheritedAttributes[i];
	}

	@Override 
	public Lazy[][] getChildTransInheritedAttributes( final int i ) {
		return childTransInheritedAttributes[i];
	}

	@Override 
	public Lazy[] getLocalTransDecSites( final int i ) {
		return localTransDecSites[i];
	}

	@Override 
	public Lazy[] getChildTransDecSites( final int i ) {
		return childTransDecSites[i];
	}

	@Override 
	public Lazy getLocal( final int i ) {
		return localAttributes[i];
	}

	@Override 
	public Lazy getLocalDecSite( final int i ) {
		return localDecSites[i];
	}

	@Override 
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override 
	public final String getNameOfLocalAttr( final int i ) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:core:isFileT";
	}

	/**
	 * The token i is forced before s, because a method's receiver is evaluated before its
	 * arguments. Any Throwable, including a failed cast, is wrapped in a TraceException that names
	 * the function. originCtx is not used.
	 */
	public static NIOVal invoke(final OriginContext originCtx, final Object s, final Object i) {
		try {
			return ((IOToken) Util.demand(i)).isFile((StringCatter) Util.demand(s));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:isFileT", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {}
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the String and children[1] is the token, the same order as the
			// curried type in getType.
			return PisFileT.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried type String -> IOToken -> IOVal<Boolean>, with arity 2 and no named
			// parameters.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean")));
		}
		public final String toString() {
			return "silver:core:isFileT";
		}
	}

}
