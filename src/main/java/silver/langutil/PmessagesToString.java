/*
 * Implements the messagesToString function. Callers go through the static invoke, either directly
 * or through Factory, which decorates each message with no inherited attributes and joins their
 * output attributes. The node class holds the msgs argument for reflection only; it has no locals,
 * so its local tables are empty. Every Throwable raised while evaluating, whether from forcing the
 * list, a cast or a message's output, is wrapped in a TraceException that names the function.
 */
package silver.langutil;

/**
 * Function messagesToString([Message]) returning String: the messages as the lines a user reads.
 */
public final class PmessagesToString extends common.FunctionNode {
	/**
	 * msgs is the only argument, at position 0.
	 */
	public static final int i_msgs = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_messagesToString;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry, for msgs; no code in this class fills it, since a list takes no inherited
	 * attributes.
	 */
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

	private Object child_msgs;

	public PmessagesToString(final Object msgs) {
		this.child_msgs = msgs;
	}

	/**
	 * Forces the argument and writes it back, so later calls see the evaluated list without
	 * forcing it again.
	 */
	public final common.ConsCell getChild_msgs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_msgs);
		child_msgs = result;
		return result;
	}

	/**
	 * Position 0 gives the forced list; any other index gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_msgs();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_msgs;
		default:
			break;
		}
		return null;
	}

	/**
	 * The argument has no decoration site, so every index gives null.
	 */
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
		return "silver:langutil:messagesToString";
	}

	/**
	 * msgs0 may still be unevaluated; demand forces it before the walk. The list must hold
	 * NMessage values, or the cast below fails and is wrapped like any other error.
	 */
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object msgs0) {
		try {
			// One output line per message, in list order, joined by newlines with none after the
			// last; an empty list gives the empty string.
			final StringBuilder sb = new StringBuilder();
			// Suppresses the separator before the first line, so one message gives its output with
			// no newline, and two give exactly one "\n" between them.
			boolean first = true;
			for (common.ConsCell c = (common.ConsCell) common.Util.demand(msgs0); !c.nil(); c = c.tail()) {
				if (!first) {
					sb.append("\n");
				}
				first = false;
				final NMessage m = (NMessage) c.head();
				// Each message is decorated afresh at the top with null attribute arrays. For err
				// this is enough, because output reads only the node's own children l and m.
				sb.append(m.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(Init.silver_langutil_output__ON__silver_langutil_Message).toString());
			}
			return new common.StringCatter(sb.toString());
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:messagesToString", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	/**
	 * Adapts the function to the generic factory call: only children[0] is read and passed on as
	 * msgs.
	 */
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PmessagesToString.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// The type [Message] -> String, built as a one-argument function type applied to the
			// list-of-Message type, then to String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:langutil:messagesToString";
		}
	}
}
