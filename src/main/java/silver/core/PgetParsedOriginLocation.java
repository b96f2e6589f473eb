/*
 * Computes an optional source location for any value from its origin information. invoke wraps the
 * argument in a one-child function node and decorates it with the caller's origin context. It then
 * passes a lazily computed origin-info chain for that child to PgetParsedOriginLocation_helper and
 * returns the helper's result as a Maybe. The Factory lets the same function be applied through
 * the node-factory interface, and the static tables answer the FunctionNode attribute lookups.
 */
package silver.core;

import common.FunctionNode;
import common.Lazy;
import common.Util;

public final class PgetParsedOriginLocation extends FunctionNode {
	public static final int i_arg = 0;
	/**
	 * Sizes every local-attribute table below, so valid keys run from 0 to num_local_attrs-1; the
	 * tables are static and shared by all instances.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getParsedOriginLocation;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy [1][][];
	public static final Lazy[][] childTransDecSites = new Lazy [1][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the argument as passed, possibly unevaluated, until getChild_arg forces it and stores
	 * the forced value here.
	 */
	private Object child_arg;

	public PgetParsedOriginLocation(final Object em_arg) {
		super();
		child_arg = em_arg;
	}

	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case i_arg: return getChild_arg();
		default: return null;
		}
	}
	public final Object getChild_arg() {
		// Forcing and then writing the result back means later getChildLazy calls see the
		// evaluated value instead of the original lazy one.
		final Object tmp_arg = Util.demand(child_arg);
		child_arg = tmp_arg;
		return tmp_arg;
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		// Returns the child as stored, without forcing it; any index other than 0 yields null.
		case i_arg: return child_arg;
		default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
		// No child has a declaration site, so every index yields null.
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public final common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public final common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int key) {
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
	public final String getName() {
		return "silver:core:getParsedOriginLocation";
	}
	public static NMaybe invoke(final common.OriginContext originCtx, final Object arg) {
		try {
			final PgetParsedOriginLocation context = new PgetParsedOriginLocation(arg);
			final common.DecoratedNode localContext = context.decorate(originCtx);
			// The origin chain is wrapped in a Thunk, so PgetOriginInfoChain runs only if the
			// helper demands it, and it reads child 0 through the decorated node rather than the
			// raw argument.
			return (NMaybe) PgetParsedOriginLocation_helper.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
				@Override
				public final Object eval() {
					return PgetOriginInfoChain.invoke(originCtx, localContext.childAsIsLazy(0));
				}
			}));
		} catch (final Throwable t) {
			// Any failure, including one raised inside the helper, is rethrown wrapped so the
			// error names this function in its cause chain.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:getParsedOriginLocation", t);
		}
	}

	public static final common.NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NMaybe> {
		public Factory() {}

		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used; the named-argument array is ignored.
			return PgetParsedOriginLocation.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv0 = new common.VarTypeRep();
			// Describes a one-argument function from an arbitrary type, the fresh variable tv0, to
			// Maybe Location.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tv0), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:core:Location")));
		}

		@Override
		public final String toString() {
			return "silver:core:getParsedOriginLocation";
		}
	}
}
