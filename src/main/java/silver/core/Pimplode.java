/*
 * Joins a list of strings into one string and places the separator only between neighbouring
 * elements. Both arguments stay lazy in fields until a getter demands them and stores the result
 * back. The static invoke demands them itself from the values it is passed. The Factory forwards
 * children[0] as the separator and children[1] as the list, and it describes the type String ->
 * [String] -> String. The remaining accessors expose the per-child and per-local attribute tables,
 * indexed directly by key.
 */
package silver.core;

/**
 * Function implode(String, [String]) returning String: the strings joined with the separator between each two.
 */
public final class Pimplode extends common.FunctionNode {
	/**
	 * The separator is child 0 and the list is child 1, matching the switch cases and the argument
	 * order the Factory uses.
	 */
	public static final int i_sep = 0;
	public static final int i_l = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_implode;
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

	private Object child_sep;
	private Object child_l;

	public Pimplode(final Object sep, final Object l) {
		child_sep = sep;
		child_l = l;
	}

	public final common.StringCatter getChild_sep() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_sep);
		// Storing the demanded separator back lets later reads skip the original argument.
		child_sep = result;
		return result;
	}

	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_sep();
		case 1:
			return getChild_l();
		default:
			break;
		}
		// Indices past 1 return null rather than throwing.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_sep;
		case 1:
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
		return "silver:core:implode";
	}

	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_sep, final Object c_l) {
		try {
			// The separator becomes a plain String once, before the loop, rather than once for
			// each element.
			final String sep = ((common.StringCatter) common.Util.demand(c_sep)).toString();
			final StringBuilder sb = new StringBuilder();
			common.ConsCell l = (common.ConsCell) common.Util.demand(c_l);
			// first is true only on the first pass, and the update clause clears it after each
			// element, so the separator goes before every element except the first.
			for (boolean first = true; !l.nil(); l = l.tail(), first = false) {
				if (!first) {
					sb.append(sep);
				}
				// With separator ", " and ["a", "b", "c"], "a" is appended on its own, then ", b"
				// and ", c", which gives "a, b, c". A one-element list gives that element
				// unchanged.
				sb.append(((common.StringCatter) l.head()).toString());
			}
			// An empty list never enters the loop, so the result is the empty string whatever the
			// separator is.
			return new common.StringCatter(sb.toString());
		} catch (final Throwable t) {
			// Any failure, such as a list element that is not a StringCatter, is rethrown inside a
			// TraceException that names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:implode", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return Pimplode.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Built by applying the two-argument function constructor to String and then [String],
			// with String as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:core:implode";
		}
	}
}
