/*
 * Implements a zero-argument function that returns a decorated environment node. invoke decorates
 * a PemptyEnv to get a context, then builds a Pi_emptyEnv and decorates it at the top node with
 * null attribute arrays, returning that node. Factory exposes the function with the type of a
 * zero-argument function yielding a decorated Env.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The environment with nothing in it.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PemptyEnv extends common.FunctionNode {
	// Count of locals taken from Init; every per-local table below is sized by it.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_emptyEnv;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Zero rows because there are no children, so any key into the child tables throws
	// ArrayIndexOutOfBoundsException.
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// Empty, one entry per child and there are none.
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}


	public PemptyEnv() {
		super();
	}

	@Override
	public Object getChild(final int index) {
		// The switch has no cases, so every index yields null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Null for every index, as there are no children.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		// Must agree with the zero-row child tables above.
		return 0;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// key must be below num_local_attrs, or the array access throws.
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:definition:env:emptyEnv";
	}

	// Takes no arguments; the context decorated here is not read by the return below.
	public static DecoratedNode invoke(final OriginContext originCtx) {
		try {
			final DecoratedNode context = new PemptyEnv().decorate(originCtx);
			// The result is decorated at the TopNode singleton with null inherited, translation
			// and decoration-site arrays, and false is passed to the Pi_emptyEnv constructor.
			return new Pi_emptyEnv(false).decorate(common.TopNode.singleton, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
		} catch(final Throwable t) {
			// Any failure, including one from decoration, is rethrown as a TraceException naming
			// this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:emptyEnv", t);
		}
	}

	public static final common.NodeFactory<DecoratedNode> factory = new Factory();
	public static final class Factory extends common.NodeFactory<DecoratedNode> {
		@Override
		public final DecoratedNode invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Both arrays are ignored, since the function takes no arguments.
			return PemptyEnv.invoke(originCtx);
		}
		@Override
		public final common.TypeRep getType() {
			// FunctionTypeRep(0) is applied straight to the result type, so the type is a
			// zero-argument function giving a decorated Env.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:emptyEnv";
		}
	}
}
