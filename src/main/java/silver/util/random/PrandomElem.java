/*
 * Builds a random generator that picks one element of a list. The static invoke wraps the list in
 * a node and decorates it. If the list is empty, it raises an error at once. Otherwise it maps a
 * lambda over a generator of indexes running from 0 to the list length minus one. Each drawn index
 * i then yields the head of the list after dropping i items. The instance members give generic
 * access to the single child and to the static attribute tables.
 */
package silver.util.random;

public final class PrandomElem extends common.FunctionNode {
	public static final int i_elems = 0;
	/**
	 * Sized from the Init count. All the static tables below are shared by every instance and
	 * indexed by local or child number, so a key outside their bounds throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomElem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child, matching the single elems child.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_elems;
	public PrandomElem(final Object c_elems) {
		super();
		this.child_elems = c_elems;
	}
	public final common.ConsCell getChild_elems() {
		// Forces the child, which may still be a thunk, and stores the forced list back in the
		// field so later calls skip the demand. From then on getChildLazy returns this stored
		// value instead of the original thunk.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_elems);
		this.child_elems = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_elems();
		// Only index 0 exists; any other index yields null rather than throwing.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_elems;
		default: return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		// No child has a declaration site here, so every index gives null.
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return this.localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return this.childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return this.localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return this.childTransDecSites[key];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return this.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:util:random:randomElem";
	}
	public static silver.core.NRandomGen invoke(final common.OriginContext originCtx, final Object c_elems) {
		// Any throwable raised while building, checking or mapping, including the empty-list
		// error, is rethrown as a TraceException that names this function.
		try {
			// Decorating makes the list reachable as a lazy child, so the empty test, the length
			// and the lambda all read the same child.
			final common.DecoratedNode context = new PrandomElem(c_elems).decorate(originCtx);
			// The emptiness check runs when invoke is called, while the length, the index range
			// and the lookup sit inside thunks and the lambda. Example: for a list of three items
			// the index generator is given 0 and 2, and an index of 2 drops two items and returns
			// the third.
			return (silver.core.Pnull.invoke(originCtx, context.childAsIsLazy(i_elems)).booleanValue() ? (silver.core.NRandomGen) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("randomElem of empty list!"))) : (silver.core.NRandomGen) new silver.core.Isilver_core_Functor_silver_core_RandomGen().getMember_map().invoke(originCtx, new Object[] { new common.NodeFactory<Object>() {
				@Override
				public final Object invoke(final common.OriginContext originCtx, final Object[] lambda_101239_args, final Object[] namedArgs) {
					// Computes head of drop(i, elems). The index arrives as the lambda's first
					// argument and is demanded only when drop needs it.
					return silver.core.Phead.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return silver.core.Pdrop.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() { return common.Util.demandIndex(lambda_101239_args, 0); }
							}), context.childAsIsLazy(i_elems));
						}
					}));
				}
				@Override
				public final common.TypeRep getType() {
					new common.VarTypeRep();
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("b71309"));
				}
				@Override
				public final String toString() { return "lambda at silver:util:random:Util.sv:35:6"; }
			}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new silver.util.random.Isilver_util_random_RandomRange_Integer().getMember_randomRange().invoke(originCtx, new Object[] { Integer.valueOf(0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The upper bound is the length minus one, the last index that drop
							// then head can use. The length comes through the List instance of
							// Length.
							return ((Integer) ((common.NodeFactory) common.Util.uncheckedCast((new silver.core.Isilver_core_Length_List_a0().getMember_length()))).invoke(originCtx, new Object[] { context.childAsIsLazy(i_elems) }, null)).intValue() - 1;
						}
					}) }, null);
				}
			}) }, null));
		} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:util:random:randomElem", t); }
	}
	/**
	 * Shared factory for calling the function as a value. Its invoke passes the first child
	 * straight to the static invoke and ignores named arguments.
	 */
	public static final common.NodeFactory<silver.core.NRandomGen> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.core.NRandomGen> {
		@Override
		public final silver.core.NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PrandomElem.invoke(originCtx, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A fresh type variable on each call keeps every use of the type [a] -> RandomGen<a>
			// independent, so unifying one call site does not bind another.
			final common.VarTypeRep freshTypeVar_71309 = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_71309)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_71309));
		}
		@Override
		public final String toString() { return "silver:util:random:randomElem"; }
	}
}
