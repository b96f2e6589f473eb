/*
 * Turns a location and a colon-separated string into a nested qualified-name tree without
 * decorating anything. invoke splits the string and builds the innermost name node from the last
 * piece. It then walks backward, wrapping each earlier piece in a cons node with a colon token, so
 * the first piece ends up outermost. The instance side only stores its two arguments and demands
 * them on request, while the Factory lets generic callers reach invoke through a children array.
 */
package silver.compiler.definition.core;

/**
 * Function qName(Location, String) returning QName: the name s, split at each colon into a
 * qualified name, with every part placed at location l. For example "silver:core:gt" becomes
 * qNameCons(silver, :, qNameCons(core, :, qNameId(gt))).
 */
public final class PqName extends common.FunctionNode {
	/**
	 * Child positions read by getChild and getChildLazy: the location comes first and the string
	 * second.
	 */
	public static final int i_l = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qName;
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

	private Object child_l;
	private Object child_s;

	public PqName(final Object c_l, final Object c_s) {
		child_l = c_l;
		child_s = c_s;
	}

	public final silver.core.NLocation getChild_l() {
		// Forcing the stored value and writing it back caches it, so later calls return the result
		// instead of evaluating the thunk again.
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_l();
		case 1:
			return getChild_s();
		default:
			break;
		}
		// An index other than 0 or 1 yields null rather than an exception.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// This may be an unevaluated thunk or, once getChild_l has run, the demanded location
			// itself.
			return child_l;
		case 1:
			return child_s;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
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
		return "silver:compiler:definition:core:qName";
	}

	public static NQName invoke(final common.OriginContext originCtx, final Object c_l, final Object c_s) {
		try {
			final Object l = c_l;
			// The limit of -1 keeps trailing empty pieces, and split always returns at least one
			// element, so parts[parts.length - 1] exists. For example "" gives [""], "a:" gives
			// ["a", ""], and "a::b" gives ["a", "", "b"]; each piece, empty or not, becomes its
			// own name.
			final String[] parts = ((common.StringCatter) common.Util.demand(c_s)).toString().split(":", -1);
			NQName result = new PqNameId(false, Pname.invoke(originCtx, new common.StringCatter(parts[parts.length - 1]), l), l);
			// Counting down from the second-to-last piece wraps the current result each time. For
			// "a:b:c", result starts as qNameId(c), becomes qNameCons(b, :, qNameId(c)), then
			// qNameCons(a, :, ...). A string with a single piece skips the loop.
			for (int i = parts.length - 2; i >= 0; i--) {
				final String part = parts[i];
				// The colon token sits in a thunk, so the location is demanded only when that
				// child is first read; l itself is passed on unevaluated to every node built.
				result = new PqNameCons(false, Pname.invoke(originCtx, new common.StringCatter(part), l), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new TColon_t(new common.StringCatter(":"), (silver.core.NLocation) common.Util.demand(l));
				}}), result, l);
			}
			return result;
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:qName", t);
		}
	}

	public static final common.NodeFactory<NQName> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NQName> {
		@Override
		public final NQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children are taken positionally, location first and then string; the
			// named-argument array is not read.
			return PqName.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:QName"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:qName";
		}
	}
}
