/*
 * Gives the flow vertex for an inherited attribute supplied to the forward tree, by building
 * localInhVertex with the fixed local name "forward" and the given attribute name. The static
 * invoke holds all the logic; Factory lets it be used as a function value of type String ->
 * FlowVertex, and the instance form only holds its one argument lazily like other function nodes.
 */
package silver.compiler.definition.flow.ast;

import common.DecoratedNode;
import common.OriginContext;
import common.Thunk;
import common.Util;

/**
 * Function forwardInhVertex. The vertex of an inherited attribute supplied to the forward tree.
 */
public final class PforwardInhVertex extends common.FunctionNode {

	/**
	 * Position of the sole argument, used by getChild and getChildLazy.
	 */
	public static final int i_attrName = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_forwardInhVertex;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Keeps the argument as given; it may be an unevaluated thunk.
	 */
	public PforwardInhVertex(final Object c_attrName) {
		child_attrName = c_attrName;
	}

	private Object child_attrName;
	/**
	 * Forces the argument and caches it in the field, so later reads skip evaluation.
	 */
	public final common.StringCatter getChild_attrName() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_attrName);
		child_attrName = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_attrName();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// No forcing here: the result is a thunk or the cached string depending on whether
		// getChild_attrName ran first.
		switch (index) {
		case 0: return child_attrName;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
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
		return "silver:compiler:definition:flow:ast:forwardInhVertex";
	}

	/**
	 * Example: attrName "env" yields localInhVertex("forward", "env"). c_attrName is passed on
	 * unforced, so an error inside it surfaces when the new vertex reads its child, not inside
	 * this try block.
	 */
	public static NFlowVertex invoke(final OriginContext originCtx, final Object c_attrName) {
		try {
			// The forward tree is kept as the local named "forward", so an inherited attribute
			// supplied to it is that local's inherited vertex.
			return new PlocalInhVertex(false, new common.StringCatter("forward"), c_attrName);
		} catch (final Throwable t) {
			// Wraps any Throwable raised while building the vertex in TraceException naming this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:ast:forwardInhVertex", t);
		}
	}

	public static final common.NodeFactory<NFlowVertex> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NFlowVertex> {
		@Override
		public final NFlowVertex invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			// Only children[0] is used; namedNotApplicables is ignored.
			return PforwardInhVertex.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Type String -> FlowVertex: a one-argument function type applied to String, then to
			// the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:forwardInhVertex";
		}
	}
}
