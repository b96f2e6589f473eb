/*
 * Implements hackUnparse: invoke forces the argument and hands it to the recursive unparse helper,
 * which appends to one StringBuilder that is finally wrapped in a StringCatter. unparse chooses a
 * format by testing the value's runtime class in a fixed order. It recurses into list elements,
 * node children and annotation values, forcing each of them as it goes. Strings and terminal
 * lexemes go through PescapeString with the global origin context, so the caller's context is not
 * passed down.
 */
package silver.core;

/**
 * Function hackUnparse(a) returning String: a debugging text of any value. A term prints as its production name applied to
 * its children and annotations, a list in brackets, a string quoted and escaped, a terminal as its name and lexeme.
 */
public final class PhackUnparse extends common.FunctionNode {
	public static final int i_x = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_hackUnparse;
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

	private Object child_x;

	public PhackUnparse(final Object x) {
		child_x = x;
	}

	/**
	 * Forces and caches the argument, which may be of any type.
	 */
	public final Object getChild_x() {
		final Object result = common.Util.demand(child_x);
		child_x = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_x();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_x;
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
		return "silver:core:hackUnparse";
	}

	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_x) {
		try {
			final StringBuilder sb = new StringBuilder();
			// Errors anywhere in the recursion, including ones raised while forcing children,
			// surface through the catch below.
			unparse(common.Util.demand(c_x), sb);
			return new common.StringCatter(sb.toString());
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:hackUnparse", t);
		}
	}

	/**
	 * Writes one value. Decorated nodes print as the term they decorate; children are forced as
	 * they are printed.
	 */
	private static void unparse(final Object value, final StringBuilder sb) {
		// Children and list elements may arrive unevaluated, so each value is forced here rather
		// than by the callers.
		final Object v = common.Util.demand(value);
		if (v instanceof common.DecoratedNode) {
			unparse(((common.DecoratedNode) v).getNode(), sb);
		} else if (v instanceof common.StringCatter) {
			sb.append('"').append(PescapeString.invoke(common.OriginContext.GLOBAL_CONTEXT, v).toString()).append('"');
		} else if (v instanceof common.ConsCell) {
			sb.append('[');
			boolean first = true;
			// Elements are separated by a comma and a space; a list of the strings a and b prints
			// as ["a", "b"], and the empty list prints as [].
			for (common.ConsCell l = (common.ConsCell) v; !l.nil(); l = l.tail()) {
				if (!first) {
					sb.append(", ");
				}
				first = false;
				unparse(l.head(), sb);
			}
			sb.append(']');
		} else if (v instanceof common.Terminal) {
			final common.Terminal t = (common.Terminal) v;
			sb.append("terminal(").append(t.getName()).append(", \"").append(PescapeString.invoke(common.OriginContext.GLOBAL_CONTEXT, t.lexeme).toString()).append("\")");
		} else if (v instanceof common.Node) {
			final common.Node n = (common.Node) v;
			sb.append(n.getName()).append('(');
			// One first flag covers both children and annotations, so a node with no children and
			// one annotation prints as name(anno=value) with no leading separator.
			boolean first = true;
			for (int i = 0; i < n.getNumberOfChildren(); i++) {
				if (!first) {
					sb.append(", ");
				}
				first = false;
				unparse(n.getChild(i), sb);
			}
			// Annotations follow the children, each written as name=value, in the order
			// getAnnoNames returns them.
			for (final String anno : n.getAnnoNames()) {
				if (!first) {
					sb.append(", ");
				}
				first = false;
				sb.append(anno).append('=');
				unparse(n.getAnno(anno), sb);
			}
			sb.append(')');
		} else {
			// Anything else, such as a boxed Integer or Boolean, prints through String.valueOf, so
			// 3 becomes 3 and null becomes null.
			sb.append(String.valueOf(v));
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PhackUnparse.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Type a -> String, with a fresh variable for the argument on each call.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), tv_a), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:core:hackUnparse";
		}
	}
}
