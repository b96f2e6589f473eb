/*
 * Builds the deque with no elements, as a function node that takes no arguments. invoke returns a
 * deque node with both lengths 0 and both lists nil, and the factory calls invoke. Its getType
 * gives a zero-argument function returning Deque<a>.
 */
package silver.util.deque;

/**
 * Function empty() returning Deque<a>: the deque with no elements.
 */
public final class Pempty extends common.FunctionNode {
	/**
	 * Sized from the Init counter when this class is loaded.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_empty;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero rows because the function has no children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Empty, as there are no children to give a type-variable index.
	 */
	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	public Pempty() {
	}

	/**
	 * With no children, every index gives null, and getChildLazy and getChildDecSite below do the
	 * same.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		// Matches the zero-length child tables above.
		return 0;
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
		return "silver:util:deque:empty";
	}

	public static NDeque invoke(final common.OriginContext originCtx) {
		try {
			// Both lengths 0 and both lists nil, already forced. These parts meet the balance rule
			// in check, since 0 > 3 * 0 + 1 is false, so the node is built directly.
			return new Pdeque(false, Integer.valueOf(0), common.ConsCell.nil, Integer.valueOf(0), common.ConsCell.nil);
		} catch (final Throwable t) {
			// Any Throwable is wrapped with this function's name, to show where evaluation failed.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:empty", t);
		}
	}

	public static final common.NodeFactory<NDeque> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDeque> {
		@Override
		public final NDeque invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Neither argument array is read, since empty takes no arguments.
			return Pempty.invoke(originCtx);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep a = new common.VarTypeRep();
			// FunctionTypeRep with zero parameters is applied straight to the result Deque<a>. A
			// fresh a per call lets each use pick its own element type.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), a));
		}

		@Override
		public final String toString() {
			return "silver:util:deque:empty";
		}
	}
}
