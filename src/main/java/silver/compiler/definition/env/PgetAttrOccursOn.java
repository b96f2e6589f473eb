/*
 * Looks up occurs declarations. invoke builds and decorates a node from the key fnnt and a
 * decorated Env, then passes fnnt and the Env's occursTree synthesized attribute straight to
 * PsearchEnvTree. occursTree is passed whole, with no head taken, and PsearchEnvTree's list is
 * returned. Children may arrive as thunks. The getChild accessors force them once and write the
 * value back into the field. Factory maps its children array onto invoke and reports the type
 * String -> Decorated Env -> [OccursDclInfo].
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

public final class PgetAttrOccursOn extends FunctionNode {
	/**
	 * fnnt sits at 0 and e at 1. The constructor, Factory's children array and invoke's childAsIs
	 * calls must keep this order.
	 */
	public static final int i_fnnt = 0;
	public static final int i_e = 1;
	
	/**
	 * This count sizes every per-local array. With a value of 0, any per-local lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getAttrOccursOn;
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
 * Holds the raw argument until getChild_fnnt stores the forced StringCatter in its place.
 */
private Object/*StringCatter*/ fnnt;
private Object/*DecoratedNode*/ e;

	public  PgetAttrOccursOn(final Object __P_fnnt, final Object __P_e) {
		this.fnnt = __P_fnnt;
		this.e = __P_e;}

	public final StringCatter getChild_fnnt() {
		// Forcing happens once. The cached result answers later calls, and a non-StringCatter
		// value fails the cast.
		final StringCatter result = (StringCatter)Util.<StringCatter>demand(this.fnnt);
		this.fnnt = result;
		return result;
	}

	public final DecoratedNode getChild_e() {
		final DecoratedNode result = (DecoratedNode)Util.<DecoratedNode>demand(this.e);
		this.e = result;
		return result;
	}

	/**
	 * Indices other than i_fnnt and i_e give null.
	 */
	@Override
	public final Object getChild(final int index) {
		switch(index) {
		case i_fnnt: return getChild_fnnt();
		case i_e: return getChild_e();
		default: return null;
		}
	}

	/**
	 * Returns whatever is stored, unforced, so the result depends on whether getChild has already
	 * run.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
		case i_fnnt: return this.fnnt;
		case i_e: return this.e;
		default: return null;
		}
	}

	/**
	 * There are no case labels, so every child reports a null declaration site.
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
	public final String getName() {return "silver:compiler:definition:env:getAttrOccursOn";}

	public static ConsCell invoke(final OriginContext originCtx, final Object fnnt, final Object e) {
		try {
			// The node must be decorated first, because the childAsIs accessors read through the
			// decorated context.
			final DecoratedNode context = (new PgetAttrOccursOn(fnnt, e)).decorate(originCtx);
			// occursTree, not attrTree, is read from e, and only when PsearchEnvTree demands it.
			// It is passed as a single tree without a head step.
			return PsearchEnvTree.invoke(originCtx, context.childAsIsLazy(i_fnnt), context.childAsIsSynthesizedLazy(i_e, Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env));
		} catch(final Throwable __P_trace) {
			// Every Throwable is wrapped with this function's name, so errors from the search
			// carry the calling function in the trace.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getAttrOccursOn", __P_trace);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public  Factory() {}

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
			return PgetAttrOccursOn.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// A 2-ary function type applied to String and then to Decorated Env, returning a list
			// of OccursDclInfo rather than AttributeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:env:getAttrOccursOn"; }
	}
}
