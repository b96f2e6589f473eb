/*
 * Returns the first element of a list, and raises an error with a message when the list is empty.
 * The list argument is kept lazily in a field until getChild_l demands it and stores the demanded
 * list back; getChildLazy returns whatever is stored without demanding it. The static invoke does
 * the work and is called directly or through the Factory, which also reports the polymorphic type
 * [a] -> a. The static attribute tables are sized by child count or by num_local_attrs, and the
 * accessors index them straight by key.
 */
package silver.core;

/**
 * Function head([a]) returning a: the first element of a list.
 */
public final class Phead extends common.FunctionNode {
	/**
	 * Index of the list child; it matches case 0 in getChild and getChildLazy and children[0] in
	 * the Factory.
	 */
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_head;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the argument as it was passed to the constructor, and later the demanded value that
	 * replaces it.
	 */
	private Object child_l;

	public Phead(final Object l) {
		child_l = l;
	}

	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		// Writing the demanded list back means later calls hand demand the already-demanded value
		// rather than the original argument.
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_l();
		default:
			break;
		}
		// Any index other than 0 yields null instead of throwing.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_l;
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
		// No index has a declaration site here, so every index falls through to null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// The key goes straight into the array, so a key outside 0..num_local_attrs-1 throws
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
		return "silver:core:head";
	}

	public static Object invoke(final common.OriginContext originCtx, final Object c_l) {
		try {
			// The demand and cast sit inside the try, so an argument that is not a list surfaces
			// as a ClassCastException wrapped below.
			final common.ConsCell l = (common.ConsCell) common.Util.demand(c_l);
			// Taking the head of an empty list is an error with a message, as in the list library.
			if (l.nil()) {
				return Perror.invoke(originCtx, new common.StringCatter("Requested head of an empty list"));
			}
			// For [1, 2, 3] the list is not nil, so this returns 1 without touching the tail.
			return l.head();
		} catch (final Throwable t) {
			// Any Throwable from demanding, casting or the error call is rethrown inside a
			// TraceException that names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:head", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return Phead.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// One fresh variable in both the argument and the result position ties the list's
			// element type to the return type.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), tv_a);
		}

		@Override
		public final String toString() {
			return "silver:core:head";
		}
	}
}
