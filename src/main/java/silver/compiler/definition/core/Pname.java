/*
 * Builds a Name from a string and a location. invoke wraps them in a lower-case identifier token,
 * TIdLower_t, inside a PnameIdLower node, and creation of the token is deferred inside a thunk.
 * The node-style accessors expose the two children, n and l, and force and cache each one on first
 * access. Factory turns an array-based call into invoke.
 */
package silver.compiler.definition.core;

/**
 * Function name(String, Location) returning Name: a lower-case name with the given text,
 * placed at the given location.
 */
public final class Pname extends common.FunctionNode {
	/**
	 * Indices of the string child n and the location child l.
	 */
	public static final int i_n = 0;
	public static final int i_l = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_name;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Stored as passed, possibly unevaluated, until the matching getter forces it.
	 */
	private Object child_n;
	private Object child_l;

	public Pname(final Object c_n, final Object c_l) {
		child_n = c_n;
		child_l = c_l;
	}

	public final common.StringCatter getChild_n() {
		// Forces n, casts it to a StringCatter and caches it, so repeated calls do not evaluate it
		// again.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_n);
		child_n = result;
		return result;
	}

	public final silver.core.NLocation getChild_l() {
		// Forces l, casts it to an NLocation and caches it, just as getChild_n does for n.
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_n();
		case 1:
			return getChild_l();
		default:
			break;
		}
		// Indices other than 0 and 1 fall through to null.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_n;
		case 1:
			return child_l;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index yields null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:compiler:definition:core:name";
	}

	/**
	 * The try covers only building the node. The demands and casts of c_n and l run inside the
	 * thunk's eval rather than during invoke, so a bad argument fails when the token is first
	 * demanded and not here.
	 */
	public static NName invoke(final common.OriginContext originCtx, final Object c_n, final Object c_l) {
		try {
			// Binding c_l once means the token's location and the node's location annotation both
			// come from the same object.
			final Object l = c_l;
			return new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new TIdLower_t((common.StringCatter) common.Util.demand(c_n), (silver.core.NLocation) common.Util.demand(l));
			}}), l);
		} catch (final Throwable t) {
			// Any Throwable raised while building the node is wrapped with the function's name for
			// the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:name", t);
		}
	}

	public static final common.NodeFactory<NName> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NName> {
		@Override
		public final NName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Maps children[0] to n and children[1] to l; the named-argument array is not read.
			return Pname.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// The type String, then Location, then Name: two positional arguments and no named
			// ones.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Name"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:name";
		}
	}
}
