/*
 * Builds an Expr syntax node for a string literal whose value is the given String. invoke wraps
 * the argument in a one-child node and decorates it. It then returns a stringConst node whose
 * terminal text is the argument, escaped by stringifyString and enclosed in double quotes, with a
 * bogus location on both the terminal and the node. Factory lets the runtime call the same
 * function through a children array, and the static tables answer the runtime's per-child and
 * per-local attribute queries.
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TString_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.PbogusLoc;

public final class PstrCnst extends FunctionNode {
	public static final int i_s = 0;
	/**
	 * The local count comes from Init; occurs_local and every local table below are sized by it
	 * and indexed by local number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_strCnst;
	public static final String[] occurs_local = new String[PstrCnst.num_local_attrs];

	/**
	 * The outer length of 1 matches the single child slot i_s; the inner arrays are left null here
	 * and are read through the getters below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PstrCnst.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PstrCnst.num_local_attrs];
  	public static final Lazy[][] localInheritedAttributes = new Lazy[PstrCnst.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PstrCnst.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PstrCnst.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
			public static final int[] localInhContextTypeVars = new int[PstrCnst.num_local_attrs];

	/**
	 * Holds either the argument as supplied, possibly still lazy, or, after getChild_s has run,
	 * its forced StringCatter.
	 */
	private Object child_s;

	public PstrCnst(final Object a_s) {
		super();
		this.child_s = a_s;
	}

	public final StringCatter getChild_s() {
		final StringCatter undecorated = (StringCatter) Util.demand(this.child_s);
		// Storing the forced value back means later calls reuse it instead of demanding the
		// original again; getChildLazy then returns this StringCatter rather than the first value.
		this.child_s = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case PstrCnst.i_s: return this.getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int i) {
		switch(i) {
		case PstrCnst.i_s: return this.child_s;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(int i) {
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
		return PstrCnst.localInheritedAttributes[i];
	}

  	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PstrCnst.childInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return PstrCnst.localTransInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return PstrCnst.childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int i) {
	return PstrCnst.localTransDecSites[i];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(int i) {
	return PstrCnst.childTransDecSites[i];
	}
	
	@Override
	public Lazy getLocal(int i) {
		return PstrCnst.localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(int i) {
		return PstrCnst.localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() { return PstrCnst.num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int attr) {
		return PstrCnst.occurs_local[attr];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:testing:strCnst";
	}

	public static NExpr invoke(final OriginContext originCtx, final Object  a_s) {
		try {
		// Decorating gives the context through which the innermost thunk reads the argument as-is,
		// without forcing it at this point.
		final DecoratedNode context = (new PstrCnst(a_s)).decorate(originCtx);
			// The node is built with unique set to false; its first child is a deferred String_t
			// terminal and its second a deferred bogus location.
			return new PstringConst(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The terminal text is a quote appended to (escaped text appended to a quote). For
				// example, the argument a"b becomes the six characters "a\"b" including the outer
				// quotes, and the terminal's location is PbogusLoc.
				return new TString_t((common.StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object [] {new StringCatter("\"")
, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object [] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return PstringifyString.invoke(originCtx, context.childAsIsLazy(PstrCnst.i_s));
			}}), new StringCatter("\"")
}, null);
			}})}, null), PbogusLoc.invoke(originCtx));
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return PbogusLoc.invoke(originCtx);
			}}));
} catch (Throwable e) {
	// Wraps a failure from building or decorating with the function's name; a thunk body that
	// fails later, when it is demanded, runs outside this try.
	throw new TraceException("Error while evaluating function silver:compiler:extension:testing:strCnst", e);
}
		
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {

		public Factory() {
			super();
		}

		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used and annotations are ignored, matching the single String
			// parameter.
			return PstrCnst.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The function type is applied to String and then to Expr, giving the type String ->
			// Expr.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
			}), new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
				public final String toString() {
			return "silver:compiler:extension:testing:strCnst";
		}
	}

}
