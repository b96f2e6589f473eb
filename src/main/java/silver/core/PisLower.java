/*
 * Implements the one-argument function silver:core:isLower from String to Boolean. The static
 * invoke forces the argument, converts the StringCatter to a Java String and returns what
 * Util.isLower gives for it. Both direct callers and the Factory go through invoke. An instance
 * only stores the argument lazily so it can be read back through getChild or getChildLazy, and its
 * local tables are sized by Init's count for this function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PisLower 
extends FunctionNode
 {

	/**
	 * Index of the only argument, str.
	 */
	public static final int i_str = 0;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_core_isLower;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer length of 1 gives one slot for the single child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unforced value or the StringCatter that getChild_str has forced and written
	 * back.
	 */
	private Object str;
	
	public PisLower( final Object str ) {
		
		this.str = str;
	}
	
	public final StringCatter getChild_str() {
		// Forces and caches str; the cast throws ClassCastException if the value is not a
		// StringCatter.
		return (StringCatter) (str = Util.demand(str));
	}
	
	public Object getChild( final int i ) {
		switch(i) {
			case i_str: return getChild_str();
			
			default: return null;
		}
	}

	public Object getChildLazy( final int i ) {
		switch(i) {
			// Returns str as stored, without forcing it.
			case i_str: return str;
			
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite( final int i ) {
		switch(i) {
			
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:core:isLower";
	}

	/**
	 * originCtx is not used. Any Throwable from forcing, casting or testing the string is wrapped
	 * in a TraceException that names the function.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object str) {
		try {
			// toString turns the StringCatter into a plain String before it is passed to
			// Util.isLower.
			return Util.isLower(((StringCatter) Util.demand(str)).toString());
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:isLower", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() {}
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes children[0] unforced; invoke forces it.
			return PisLower.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			// Function type String -> Boolean, with arity 1 and no named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
		}
		public final String toString() {
			return "silver:core:isLower";
		}
	}

}
