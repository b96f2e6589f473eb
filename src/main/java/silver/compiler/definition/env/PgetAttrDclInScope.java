/*
 * Wraps a search key and a decorated Env as a function node, decorates it, and searches one tree
 * with PsearchEnvTree. The Env's attrTree attribute is passed through Phead inside a Thunk, so
 * only its first element is searched. That element is not taken until PsearchEnvTree demands it.
 * The child fields may hold thunks until the getChild accessors force them and overwrite the field
 * with the value. The per-local tables are sized from Init's count and left with null entries.
 * Factory forwards its children array to invoke and reports String -> Decorated Env ->
 * [AttributeDclInfo].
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
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Phead;

public final class PgetAttrDclInScope extends FunctionNode {
	/**
	 * Child positions. invoke, getChild, getChildLazy and Factory's children[0] and children[1]
	 * all depend on this order.
	 */
	public static final int i_search = 0;
	public static final int i_e = 1;
	
	/**
	 * Used as the length of every per-local array, so valid keys for getLocal and the related
	 * getters run from 0 to this count minus 1.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getAttrDclInScope;
	public final static String[] occurs_local = new String[num_local_attrs];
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
 * May hold an unforced thunk. getChild_search swaps in the forced StringCatter.
 */
private Object/*StringCatter*/ search;
private Object/*DecoratedNode*/ e;

	public  PgetAttrDclInScope(final Object __P_search, final Object __P_e) {
		this.search = __P_search;
		this.e = __P_e;}

	public final StringCatter getChild_search() {
		// After demand, the field keeps the value, so repeated access does not re-evaluate. A
		// value that is not a StringCatter causes a ClassCastException.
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
	 * Any index outside 0 and 1 returns null.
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
	 * Returns the field as stored, so it is a thunk or a value depending on whether getChild ran
	 * before.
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
	 * All indices fall to the default, so no child has a declaration site.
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
	public final String getName() {return "silver:compiler:definition:env:getAttrDclInScope";}

	public static ConsCell invoke(final OriginContext originCtx, final Object search, final Object e) {
		try {
			// Decoration supplies the context that the childAsIs accessors below read from.
			final DecoratedNode context = (new PgetAttrDclInScope(search, e)).decorate(originCtx);
			// The Thunk defers both reading attrTree from e and applying Phead to it, so neither
			// happens until PsearchEnvTree forces this argument. Only the head of attrTree is
			// searched.
			return PsearchEnvTree.invoke(originCtx, context.childAsIsLazy(i_search), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return Util.<Object>uncheckedCast(Phead.invoke(originCtx, context.childAsIsSynthesizedLazy(i_e, Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env)));}}));
		} catch(final Throwable __P_trace) {
			// Failures, including any raised when the Thunk is forced during this call, are
			// wrapped with this function's name for the trace.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getAttrDclInScope", __P_trace);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public  Factory() {}

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
			return PgetAttrDclInScope.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// A 2-ary function type is applied to String and then to Decorated Env. The result is
			// a list of AttributeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:env:getAttrDclInScope"; }
	}
}
