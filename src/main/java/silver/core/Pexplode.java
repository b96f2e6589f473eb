/*
 * Implements the explode function, which splits a string at each non-overlapping occurrence of a
 * separator and returns the pieces as a cons list of strings. The two arguments are stored as
 * possibly unevaluated values; each typed getter forces its argument and writes the forced value
 * back into the field. The static invoke does the work: it forces both arguments, collects the
 * pieces in an ArrayList, then builds the cons list from the back so the order is kept. Factory
 * lets the function be passed around and called as a value, and describes its type as (String,
 * String) -> [String]. Any failure inside invoke is rethrown as a TraceException naming the
 * function.
 */
package silver.core;

/**
 * Function explode(String, String) returning [String]: the pieces of the string between occurrences of the separator.
 * An empty string gives the empty list; an empty separator splits into single characters.
 */
public final class Pexplode extends common.FunctionNode {
	/**
	 * Child positions used by getChild and getChildLazy: 0 is the separator, 1 is the string.
	 */
	public static final int i_sep = 0;
	public static final int i_s = 1;
	/**
	 * The local attribute count comes from Init, and every per-local array below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_explode;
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
	private Object child_s;

	public Pexplode(final Object sep, final Object s) {
		child_sep = sep;
		child_s = s;
	}

	public final common.StringCatter getChild_sep() {
		// Writing the forced value back means getChildLazy returns the forced string from then on.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_sep);
		child_sep = result;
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
			return getChild_sep();
		case 1:
			return getChild_s();
		default:
			break;
		}
		// Any index other than 0 or 1 gets null rather than an exception.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_sep;
		case 1:
			return child_s;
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
		// The switch has only a default branch, so no child has a decoration site and the result
		// is always null.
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
		return "silver:core:explode";
	}

	/**
	 * Both arguments are forced before any work starts, so a failure in either one surfaces here,
	 * wrapped by the catch below.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_sep, final Object c_s) {
		try {
			final String sep = ((common.StringCatter) common.Util.demand(c_sep)).toString();
			final String s = ((common.StringCatter) common.Util.demand(c_s)).toString();
			final java.util.ArrayList<String> pieces = new java.util.ArrayList<String>();
			// This check must come before the split branch: without it, s = "" with sep = ","
			// would yield [""], because the loop finds no match and the trailing piece is still
			// added.
			if (s.isEmpty()) {
				return common.ConsCell.nil;
			}
			if (sep.isEmpty()) {
				// Stepping by code points rather than chars keeps a surrogate pair in one piece;
				// "ab" with an empty separator gives ["a", "b"].
				for (int i = 0; i < s.length(); i = s.offsetByCodePoints(i, 1)) {
					pieces.add(s.substring(i, s.offsetByCodePoints(i, 1)));
				}
			} else {
				int from = 0;
				for (int at = s.indexOf(sep, from); at >= 0; at = s.indexOf(sep, from)) {
					pieces.add(s.substring(from, at));
					// Skipping the whole separator keeps matches from overlapping: for "aaa" with
					// "aa", the match at 0 adds "" and sets from = 2, indexOf finds nothing more,
					// and the result is ["", "a"].
					from = at + sep.length();
				}
				pieces.add(s.substring(from));
			}
			common.ConsCell result = common.ConsCell.nil;
			// Walking from the last piece to the first and consing onto the front leaves the first
			// piece at the head.
			for (int i = pieces.size() - 1; i >= 0; i--) {
				result = new common.ConsCell(new common.StringCatter(pieces.get(i)), result);
			}
			return result;
		} catch (final Throwable t) {
			// Catching Throwable also covers a ClassCastException from an argument that is not a
			// StringCatter.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:explode", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children arrive in declaration order, separator first; the named-argument array is
			// ignored.
			return Pexplode.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A two-argument function type applied to String and String, whose result is a list of
			// String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		}

		@Override
		public final String toString() {
			return "silver:core:explode";
		}
	}
}
