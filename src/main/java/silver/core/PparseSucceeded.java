/*
 * Represents a parse that succeeded, holding the tree of type a and the list of terminals read,
 * both kept lazily until a getter forces and caches them. As in the failed case, shared static
 * tables carry the attribute equations, and initProductionAttributeDefinitions fills parseSuccess
 * and parseTree. No child has a nonterminal type name, so no child inherited-attribute tables are
 * sized and evalUndecorate returns the node unchanged. getType binds a to the tree's runtime type.
 * reify instead steers the tree's type from the requested result type.
 */
package silver.core;

/**
 * Production parseSucceeded of ParseResult<a>: a parse that produced a tree, with the terminals the parser read.
 * parseSuccess is true and parseTree is the tree.
 */
public final class PparseSucceeded extends NParseResult {

	public static final int i_tree = 0;
	public static final int i_terminals = 1;
	/**
	 * Both entries are null: tree has the type variable a and terminals is a list, so
	 * childInheritedAttributes keeps null inner arrays for both.
	 */
	public static final String[] childTypes = { null, null };

	/**
	 * The local-attribute arrays below are all sized from this Init count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_parseSucceeded;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field caches its demanded value after the first getter call, replacing the thunk.
	 */
	private Object child_tree;
	private Object child_terminals;

	/**
	 * The three shorter constructors end here, defaulting isUniqueInvocation to false and the
	 * origin to null.
	 */
	public PparseSucceeded(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_tree, final Object c_terminals) {
		// ParseResult is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		this.child_tree = c_tree;
		this.child_terminals = c_terminals;
	}

	public PparseSucceeded(final NOriginInfo origin, final Object c_tree, final Object c_terminals) {
		this(origin, false, c_tree, c_terminals);
	}

	public PparseSucceeded(final boolean isUniqueInvocation, final Object c_tree, final Object c_terminals) {
		this(null, isUniqueInvocation, c_tree, c_terminals);
	}

	public PparseSucceeded(final Object c_tree, final Object c_terminals) {
		this((NOriginInfo) null, c_tree, c_terminals);
	}

	/**
	 * No cast is applied, because the tree may be any value of type a.
	 */
	public final Object getChild_tree() {
		final Object result = common.Util.demand(child_tree);
		child_tree = result;
		return result;
	}

	/**
	 * A terminals child that is not a ConsCell fails this cast with ClassCastException.
	 */
	public final common.ConsCell getChild_terminals() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_terminals);
		child_terminals = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_tree();
		case 1:
			return getChild_terminals();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored field as is, which is a thunk until a getter has forced it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_tree;
		case 1:
			return child_terminals;
		default:
			return null;
		}
	}

	/**
	 * No child has a declaration site here, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * An index never set by initProductionAttributeDefinitions returns null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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

	/**
	 * Unlike parseFailed, no child is rebuilt from the context; the same node is returned.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward; it always throws.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:parseSucceeded erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:core:parseSucceeded";
	}

	/**
	 * Both children are forced to read their runtime types. A mismatch throws SilverInternalError,
	 * wrapped in a TraceException that names the child.
	 */
	@Override
	public final common.TypeRep getType() {
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		try {
			// Unifying tv_a with the tree's runtime type binds a: for a tree whose type is T, the
			// method returns ParseResult<T>.
			if (!common.TypeRep.unify(tv_a, common.Reflection.getType(getChild_tree()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tree' of production 'silver:core:parseSucceeded'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("TerminalDescriptor")), common.Reflection.getType(getChild_terminals()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'terminals' of production 'silver:core:parseSucceeded'", e);
		}
		return new common.AppTypeRep(new common.BaseTypeRep("ParseResult"), tv_a);
	}

	/**
	 * Writes into the static table shared by all parseSucceeded nodes, so it must run before
	 * parseSuccess or parseTree is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_parseSuccess__ON__silver_core_ParseResult] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return Boolean.TRUE;
			}
		};
		synthesizedAttributes[Init.silver_core_parseTree__ON__silver_core_ParseResult] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The tree is read through childAsIs, whereas parseFailed reads its error child
				// through childDecorated.
				return context.childAsIs(i_tree);
			}
		};
	}

	public static final common.RTTIManager.Prodleton<PparseSucceeded> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PparseSucceeded> {

		/**
		 * The same checks as parseFailed run in order (type, arity of two, no annotations), each
		 * throwing SilverError before any child is reified.
		 */
		@Override
		public PparseSucceeded reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("ParseResult"), tv_a);
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:parseSucceeded AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:core:parseSucceeded expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:parseSucceeded expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_tree = null;
			try {
				// resultType was unified with ParseResult<tv_a> above, so tv_a carries the
				// requested element type and the tree AST is reified at that type.
				c_tree = common.Reflection.reify(rules, tv_a, childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:parseSucceeded", "tree", 2, 0, e);
			}
			Object c_terminals = null;
			try {
				c_terminals = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("TerminalDescriptor")), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				// Wrapped with child index 1 of 2, so a failure in the terminals list is told
				// apart from one in the tree.
				throw new common.exceptions.ChildReifyTraceException("silver:core:parseSucceeded", "terminals", 2, 1, e);
			}
			return new PparseSucceeded((NOriginInfo) null, c_tree, c_terminals);
		}

		/**
		 * The annos array is ignored, and the origin is not kept.
		 */
		@Override
		public PparseSucceeded constructDirect(final Object[] children, final Object[] annos) {
			return new PparseSucceeded((NOriginInfo) null, children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:core:parseSucceeded";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NParseResult> getNonterminalton() {
			return NParseResult.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ParseResult<a> ::= tree::a terminals::[TerminalDescriptor] ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PparseSucceeded> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NParseResult> factory = new Factory();

	/**
	 * Builds nodes from a child array of at least two entries, ignoring the origin context and
	 * annotations.
	 */
	public static final class Factory extends common.NodeFactory<NParseResult> {
		@Override
		public final NParseResult invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PparseSucceeded((NOriginInfo) null, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The same tv_a appears as the first argument and inside the result, so the type reads
			// a -> [TerminalDescriptor] -> ParseResult<a>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("TerminalDescriptor"))), new common.AppTypeRep(new common.BaseTypeRep("ParseResult"), tv_a));
		}

		@Override
		public final String toString() {
			return "silver:core:parseSucceeded";
		}
	}
}
