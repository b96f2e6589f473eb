/*
 * Escapes a String so that it can be written inside a double-quoted literal: backslash, double
 * quote, tab and newline each become a two-character escape. invoke decorates a one-child node
 * holding the argument and chains four substitute calls over it, each receiving the previous
 * result lazily. Factory exposes the same function to the runtime through a children array, and
 * the static tables answer its child and local attribute queries.
 */
package silver.compiler.extension.testing;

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

import silver.core.Psubstitute;

public final class PstringifyString extends FunctionNode {
	public static final int i_s = 0;
	/**
	 * The local count comes from Init; occurs_local and every local table below are sized by it
	 * and indexed by local number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_stringifyString;
	public static final String[] occurs_local = new String[PstringifyString.num_local_attrs];

	/**
	 * The outer length of 1 matches the single child slot i_s; the inner arrays are left null
	 * here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PstringifyString.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PstringifyString.num_local_attrs];
  	public static final Lazy[][] localInheritedAttributes = new Lazy[PstringifyString.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PstringifyString.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PstringifyString.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
								public static final int[] localInhContextTypeVars = new int[PstringifyString.num_local_attrs];

	/**
	 * Holds the argument as supplied until getChild_s forces it and stores the StringCatter back.
	 */
	private Object child_s;

	public PstringifyString(final Object a_s) {
		super();
		this.child_s = a_s;
	}

	public final StringCatter getChild_s() {
		final StringCatter undecorated = (StringCatter) Util.demand(this.child_s);
		// Caching the forced value lets later calls skip the demand; getChildLazy afterwards
		// returns this StringCatter.
		this.child_s = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case PstringifyString.i_s: return this.getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int i) {
		switch(i) {
		case PstringifyString.i_s: return this.child_s;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(int i) {
		// No child has a decoration site, so every index yields null.
		switch(i) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

  	@Override
	public Lazy[] getLocalInheritedAttributes(int i) {
		return PstringifyString.localInheritedAttributes[i];
	}

  	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PstringifyString.childInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return PstringifyString.localTransInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return PstringifyString.childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int i) {
	return PstringifyString.localTransDecSites[i];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(int i) {
	return PstringifyString.childTransDecSites[i];
	}
	
	@Override
	public Lazy getLocal(int i) {
		return PstringifyString.localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(int i) {
		return PstringifyString.localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() { return PstringifyString.num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int attr) {
		return PstringifyString.occurs_local[attr];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:testing:stringifyString";
	}

	public static StringCatter invoke(final OriginContext originCtx, final Object  a_s) {
		try {
		final DecoratedNode context = (new PstringifyString(a_s)).decorate(originCtx);
			// The calls nest so that the innermost one, on the raw argument, doubles backslashes
			// first; double quotes, tabs and newlines are then escaped on that result. Backslashes
			// must be handled first, or the backslashes added by the later steps would be doubled
			// too, turning \t into \\t. Example: x, backslash, tab becomes x\\ followed by a tab,
			// then x\\\t.
			return (common.StringCatter)Psubstitute.invoke(originCtx, new StringCatter("\n")
, new StringCatter("\\n")
, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return Psubstitute.invoke(originCtx, new StringCatter("\t")
, new StringCatter("\\t")
, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return Psubstitute.invoke(originCtx, new StringCatter("\"")
, new StringCatter("\\\"")
, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Reads the argument as-is from the decorated context, so it is forced only when
				// this substitute call needs it.
				return Psubstitute.invoke(originCtx, new StringCatter("\\")
, new StringCatter("\\\\")
, context.childAsIsLazy(PstringifyString.i_s));
			}}));
			}}));
			}}));
	} catch (Throwable e) {
	// Wraps a failure from building or decorating with the function's name; failures inside thunks
	// demanded later are not caught here.
	throw new TraceException("Error while evaluating function silver:compiler:extension:testing:stringifyString", e);
}
		
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {

		public Factory() {
			super();
		}

		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used and annotations are ignored, matching the single String
			// parameter.
			return PstringifyString.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The function type is applied to String twice, giving String -> String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
			}), new BaseTypeRep("String")),new BaseTypeRep("String"));
		}
		@Override
				public final String toString() {
			return "silver:compiler:extension:testing:stringifyString";
		}
	}

}
