/*
 * Exposes string unescaping as a one-argument function node that takes a String and returns a
 * String. Other functions decorate a node first, but the static invoke here forces its argument
 * directly and hands it to Util.unescapeString. The instance members, the child getter and the
 * shared static tables serve callers that treat the function as a node with one child, s.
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

public final class PunescapeString extends FunctionNode {

public static final int i_s = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_core_unescapeString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_s;
	public PunescapeString(final Object c_s) {
		super();
		child_s = c_s;
	}
	/**
	 * Forces child s, casts it to StringCatter and stores the forced value back, so later calls do
	 * not demand it again. A non-string value throws ClassCastException.
	 */
	public final StringCatter getChild_s() {
		StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}
	/**
	 * Index 0 returns the forced string, and any other index returns null.
	 */
	@Override 
	public Object getChild(final int index) {
		switch (index) {
			case i_s: return this.getChild_s();
			default: return null;
		}
	}
	@Override 
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_s: return this.child_s;
			default: return null;
		}
	}
	/**
	 * This node has no child declaration sites, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	@Override 
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PunescapeString.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PunescapeString.childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PunescapeString.localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PunescapeString.childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PunescapeString.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PunescapeString.childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PunescapeString.localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return PunescapeString.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PunescapeString.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:unescapeString";
	}
	 
	public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
		try {
			// No node is built here. The argument is forced and cast before unescaping, and the
			// catch below wraps either a cast failure or an error inside Util.unescapeString with
			// this function's name.
			return Util.unescapeString((StringCatter)Util.demand(c_s));
		}
		 catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:unescapeString", t);
		} 
	}
	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {
			super();
		}
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read. An empty array throws here, outside the TraceException
			// wrapper. Named arguments are ignored.
			return PunescapeString.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is String to String, with one parameter and no named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:core:unescapeString";
		}
	}

}
