/*
 * Searches a list of messages for one of a given severity whose text contains a given substring.
 * invoke walks the cons list once and classifies each message with severity before touching its
 * text. Only a message at the right level is decorated to read its message attribute, and the
 * search stops at the first match. severity follows a node's forward chain until it reaches an err
 * or wrn production, or a node with no forward. The instance side only stores and lazily forces
 * the three children, and Factory exposes invoke for positional calls.
 */
package silver.compiler.extension.testing;

/**
 * Function containsMessage(String, Integer, [Message]) returning Boolean: whether some message of
 * the given level (2 for an error, 1 for a warning) has a text containing the given string. A
 * message made by another production is judged by the err or wrn it forwards to.
 */
public final class PcontainsMessage extends common.FunctionNode {
	/**
	 * Child indices follow invoke's argument order: 0 text, 1 level, 2 msgs.
	 */
	public static final int i_text = 0;
	public static final int i_level = 1;
	public static final int i_msgs = 2;
	/**
	 * Read from Init when the class loads; all local arrays below are sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_containsMessage;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_text;
	private Object child_level;
	private Object child_msgs;

	public PcontainsMessage(final Object c_text, final Object c_level, final Object c_msgs) {
		child_text = c_text;
		child_level = c_level;
		child_msgs = c_msgs;
	}

	public final common.StringCatter getChild_text() {
		// Forces the child once and stores the result back in the field, so later reads skip
		// evaluation; the other getters do the same.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_text);
		child_text = result;
		return result;
	}

	public final Integer getChild_level() {
		final Integer result = (Integer) common.Util.demand(child_level);
		child_level = result;
		return result;
	}

	public final common.ConsCell getChild_msgs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_msgs);
		child_msgs = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indices other than 0 to 2 give null.
		switch (index) {
		case 0:
			return getChild_text();
		case 1:
			return getChild_level();
		case 2:
			return getChild_msgs();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns children unforced, which matters to callers that must not trigger evaluation.
		switch (index) {
		case 0:
			return child_text;
		case 1:
			return child_level;
		case 2:
			return child_msgs;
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
		return 3;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// key must lie in 0 to num_local_attrs-1, or the array access throws.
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
		return "silver:compiler:extension:testing:containsMessage";
	}

	public static Boolean invoke(final common.OriginContext originCtx, final Object c_text, final Object c_level, final Object c_msgs) {
		try {
			// Text and level are demanded before the loop, so a failing text or level child raises
			// an error even when the message list is empty.
			final String text = ((common.StringCatter) common.Util.demand(c_text)).toString();
			final int level = ((Integer) common.Util.demand(c_level)).intValue();
			// Walks the cons list until nil; an empty list ends the loop and the result is false.
			for (common.ConsCell l = (common.ConsCell) common.Util.demand(c_msgs); !l.nil(); l = l.tail()) {
				final silver.langutil.NMessage m = (silver.langutil.NMessage) common.Util.demand(l.head());
				// Severity is checked first, so messages at other levels are never decorated and
				// their text is never computed. Example: with level 1, text "x" and [err("x"),
				// wrn("bad x")], the err is skipped and the match comes from the wrn.
				if (severity(m) != level)
					continue;
				// Decorated at the top node with no inherited, trans-inherited or declaration-site
				// inputs, only so the message synthesized attribute can be read.
				final common.DecoratedNode dm = m.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
				final Object body = dm.synthesized(silver.langutil.Init.silver_langutil_message__ON__silver_langutil_Message);
				// A case-sensitive substring test. The first match returns true at once, so later
				// messages are never examined.
				if (common.Util.demand(body).toString().contains(text))
					return true;
			}
			return false;
		} catch (final Throwable t) {
			// Errors from demanding children, casting or decorating are wrapped with this
			// function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:testing:containsMessage", t);
		}
	}

	/**
	 * The level of a message: 2 for err, 1 for wrn; a forwarding message takes the level of the
	 * message it forwards to, and any other message has level 0.
	 */
	private static int severity(final common.Node m) {
		// An err or wrn node returns at once without following its own forward. Any other node
		// steps to the node it forwards to. Example: a production that forwards to a wrn gives 1
		// after one step, and a node with no forward that is neither gives 0.
		common.Node n = m;
		while (true) {
			if (n instanceof silver.langutil.Perr)
				return 2;
			if (n instanceof silver.langutil.Pwrn)
				return 1;
			if (!n.hasForward())
				return 0;
			// Each step decorates the current node at the top node to reach its forward, then
			// continues the checks with the forwarded node.
			n = n.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).forward().getNode();
		}
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children are read by position as text, level and msgs; named arguments are ignored.
			return PcontainsMessage.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.TypeRep getType() {
			// Curried type String -> Integer -> [Message] -> Boolean. The list type is the "[]"
			// constructor applied to Message.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))), new common.BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:testing:containsMessage";
		}
	}
}
