/*
 * Turns a two-argument lookup into a function node. invoke wraps the search key and a decorated
 * Env in a PgetAttrDcl, decorates it, and passes the key and the Env's attrTree synthesized
 * attribute to PsearchEnv without forcing either. It returns the list PsearchEnv produces.
 * Children are kept as raw objects that may be thunks, and only the getChild accessors force and
 * cache them. Factory sends the generic NodeFactory call to the same invoke.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PgetAttrDcl extends FunctionNode {
	/**
	 * Child slots. The constructor's argument order, Factory's children[0] and children[1], and
	 * invoke's childAsIs calls all rely on search being 0 and e being 1.
	 */
	public static final int i_search = 0;
	public static final int i_e = 1;
	
	/**
	 * This count sizes every per-local table below. If it is 0, getLocal, getNameOfLocalAttr and
	 * the other per-local lookups throw ArrayIndexOutOfBoundsException for any key.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getAttrDcl;
	public final static String[] occurs_local = new String[num_local_attrs];
	/**
	 * Holds one row per child, indexed by i_search and i_e. The rows start null, so
	 * getChildInheritedAttributes returns null until a row is assigned.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
	@SuppressWarnings("unchecked")
	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public final static Lazy[][] childTransDecSites = new Lazy[2][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@SuppressWarnings("unchecked")
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[]{-1,-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds the argument as it was passed, possibly an unevaluated thunk, until getChild_search
 * replaces it with the forced value.
 */
private Object/*StringCatter*/ search;
private Object/*DecoratedNode*/ e;

	public  PgetAttrDcl(final Object __P_search, final Object __P_e) {
		this.search = __P_search;
		this.e = __P_e;}

	public final StringCatter getChild_search() {
		// Util.demand forces the value, and writing it back lets later calls and getChildLazy see
		// the value instead of running the thunk again. A value of another type fails here with
		// ClassCastException.
		final StringCatter result = (StringCatter)Util.<StringCatter>demand(this.search);
		this.search = result;
		return result;
	}

	public final DecoratedNode getChild_e() {
		final DecoratedNode result = (DecoratedNode)Util.<DecoratedNode>demand(this.e);
		this.e = result;
		return result;
	}

	/**
	 * Gives forcing access by index. Any index other than 0 or 1 yields null rather than throwing.
	 */
	@Override
	public final Object getChild(final int index) {
		switch(index) {
		case i_search: return getChild_search();
		case i_e: return getChild_e();
		default: return null;
		}
	}

	/**
	 * Returns the stored object unforced, so the caller gets a thunk or a value depending on
	 * whether getChild ran first.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
		case i_search: return this.search;
		case i_e: return this.e;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {return 2;}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}

	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {return localTransInheritedAttributes[key];}

	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {return childTransInheritedAttributes[key];}

	@Override
	public final Lazy[] getLocalTransDecSites(final int key) {return localTransDecSites[key];}

	@Override
	public final Lazy[] getChildTransDecSites(final int key) {return childTransDecSites[key];}

	@Override
	public final Lazy getLocal(final int key) {return localAttributes[key];}

	@Override
	public final Lazy getLocalDecSite(final int key) {return localDecSites[key];}

	@Override
	public final int getNumberOfLocalAttrs() {return num_local_attrs;}

	@Override
	public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}

	@Override
	public final String getName() {return "silver:compiler:definition:env:getAttrDcl";}

	public static ConsCell invoke(final OriginContext originCtx, final Object search, final Object e) {
		try {
			// The childAsIs accessors on the next line read from this decorated context, not from
			// the raw node.
			final DecoratedNode context = (new PgetAttrDcl(search, e)).decorate(originCtx);
			// Neither argument is forced here. attrTree is read from e only when PsearchEnv
			// demands it.
			return PsearchEnv.invoke(originCtx, context.childAsIsLazy(i_search), context.childAsIsSynthesizedLazy(i_e, Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env));
		} catch(final Throwable __P_trace) {
			// Any failure, including one inside PsearchEnv, is rethrown wrapped with this
			// function's name, so nested calls stack their names in the trace.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getAttrDcl", __P_trace);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public  Factory() {}

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
			return PgetAttrDcl.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried form: a 2-ary function applied first to String and then to Decorated Env,
			// yielding a list of AttributeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:env:getAttrDcl"; }
	}
}
