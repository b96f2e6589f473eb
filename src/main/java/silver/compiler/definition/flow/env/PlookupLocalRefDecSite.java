/*
 * Finds, in a flow environment's refDecSiteTree, the vertex types recorded for a local's full
 * name. invoke decorates a two-child node made of fName and the environment. It hands
 * searchEnvTree one thunk that forces fName as the key and another that pulls the refDecSiteTree
 * annotation from the undecorated environment term. The remaining members are the child and
 * attribute-table plumbing of a function node, and a Factory whose type is String, FlowEnv to a
 * list of VertexType.
 */
package silver.compiler.definition.flow.env;

import common.DecoratedNode;
import common.OriginContext;
import common.Thunk;
import common.Util;

import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.ast.Pcrossnames;
import silver.core.PgetTermThatWasDecorated;

/**
 * Function lookupLocalRefDecSite. Looks up the sites where a reference to local fName is always decorated.
 */
public final class PlookupLocalRefDecSite extends common.FunctionNode {

	/**
	 * Only two children here, so the environment sits at index 1 rather than 3 as in the
	 * four-argument lookups.
	 */
	public static final int i_fName = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupLocalRefDecSite;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Every table is static and shared; the static block fills only row 1, the environment child,
	 * and row 0 for the string stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The slot counts follow NFlowEnv's inherited and synthesized attribute totals.
		childInheritedAttributes[1] = new common.Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[NFlowEnv.num_syn_attrs];
	}

	/**
	 * Stores both arguments without evaluating them.
	 */
	public PlookupLocalRefDecSite(final Object c_fName, final Object c_e) {
		child_fName = c_fName;
		child_e = c_e;
	}

	private Object child_fName;
	/**
	 * Forces fName once, caches the StringCatter back into the field, and returns it; the cast
	 * fails on any other value.
	 */
	public final common.StringCatter getChild_fName() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_fName);
		child_fName = result;
		return result;
	}

	private Object child_e;
	public final Object getChild_e() {
		final Object result = (Object) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forcing access through the getters; indices other than 0 and 1 give null.
		switch (index) {
		case 0: return this.getChild_fName();
		case 1: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child as is, with no forcing.
		switch (index) {
		case 0: return child_fName;
		case 1: return child_e;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Returns null for every index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Direct reads of the static tables by key; an out-of-range key throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:env:lookupLocalRefDecSite";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_fName, final Object c_e) {
		try {
			// The decorated context is made before the thunks because both read from it.
			final DecoratedNode context = new PlookupLocalRefDecSite(c_fName, c_e).decorate(originCtx);
			// The key thunk uses childAsIs, which forces fName as soon as the search evaluates the
			// key. No crossnames step applies, unlike the production-scoped lookups.
			return PsearchEnvTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Locals are keyed by their full name alone.
					return (common.StringCatter) context.childAsIs(i_fName);
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The environment child is decorated lazily and unwrapped with
					// getTermThatWasDecorated. The result is cast to ArefDecSiteTree so that
					// refDecSiteTree, the tree searched here, can be read.
					return ((ArefDecSiteTree) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_e)))).getAnno_silver_compiler_definition_flow_env_refDecSiteTree();
				}
			}));
		} catch (final Throwable t) {
			// Failures raised during this call are wrapped with lookupLocalRefDecSite's full name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupLocalRefDecSite", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			// Positional mapping with only two entries used: children[0] is fName, children[1] the
			// environment.
			return PlookupLocalRefDecSite.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// The two-parameter function type is applied to String and then FlowEnv, and its
			// result is a list of VertexType.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupLocalRefDecSite";
		}
	}
}
