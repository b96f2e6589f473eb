/*
 * Represents one source span as a tree node with seven children: a file name and six integer
 * positions, each held possibly unevaluated until a getter forces it. Every synthesized attribute
 * of Location is answered by a Lazy that hands back the matching child unchanged. Those Lazies go
 * into a static table shared by all instances only when initProductionAttributeDefinitions runs,
 * so that call must come before any attribute lookup. The node never forwards and undecorates to
 * itself. Nodes come from the constructors, from the Factory given a child array, or from the
 * Prodleton given reflected ASTs once its type, arity and annotation checks pass.
 */
package silver.core;

/**
 * Production loc of Location: a file name, the start line and column, the end line and column, and the start and end
 * character indexes. Each attribute of Location is the child of the same name.
 */
public final class Ploc extends NLocation {

	/**
	 * Child positions used by getChild, getChildLazy and the synthesized Lazies; they must match
	 * the constructor's argument order and the order reify reads childASTs, e.g. i_index is 5 and
	 * reify reifies childASTs[5] as the index child.
	 */
	public static final int i_filename = 0;
	public static final int i_line = 1;
	public static final int i_column = 2;
	public static final int i_endLine = 3;
	public static final int i_endColumn = 4;
	public static final int i_index = 5;
	public static final int i_endIndex = 6;
	/**
	 * One entry per child in i_ order, all null; handed out by the Prodleton's getChildTypes.
	 */
	public static final String[] childTypes = { null, null, null, null, null, null, null };

	/**
	 * Sizes every local-attribute table below; the count is read from Init when the class
	 * initializes, so these arrays keep that length afterwards.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_loc;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static tables shared by every instance and indexed by attribute, child or local number; the
	 * getters below index them with no bounds or null check, so an index outside a table throws
	 * ArrayIndexOutOfBoundsException and an unfilled slot yields null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Outer length 7 gives one slot per child and must stay equal to getNumberOfChildren.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either a value or a thunk for it; the matching getter replaces a
	 * thunk with its forced value.
	 */
	private Object child_filename;
	private Object child_line;
	private Object child_column;
	private Object child_endLine;
	private Object child_endColumn;
	private Object child_index;
	private Object child_endIndex;

	/**
	 * Principal constructor; the three below delegate here, defaulting the unique-invocation flag
	 * to false and the origin to null.
	 */
	public Ploc(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		// Location is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		this.child_filename = c_filename;
		this.child_line = c_line;
		this.child_column = c_column;
		this.child_endLine = c_endLine;
		this.child_endColumn = c_endColumn;
		this.child_index = c_index;
		this.child_endIndex = c_endIndex;
	}

	public Ploc(final NOriginInfo origin, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		this(origin, false, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
	}

	public Ploc(final boolean isUniqueInvocation, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		this(null, isUniqueInvocation, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
	}

	public Ploc(final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		this((NOriginInfo) null, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
	}

	/**
	 * Forces the child through common.Util.demand and writes the result back into the field, so
	 * later calls and getChildLazy see the value instead of the thunk; a child that is not a
	 * StringCatter fails the cast with ClassCastException.
	 */
	public final common.StringCatter getChild_filename() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_filename);
		child_filename = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern for an Integer child; the other integer getters below follow
	 * it, and each throws ClassCastException if its child is not an Integer.
	 */
	public final Integer getChild_line() {
		final Integer result = (Integer) common.Util.demand(child_line);
		child_line = result;
		return result;
	}

	public final Integer getChild_column() {
		final Integer result = (Integer) common.Util.demand(child_column);
		child_column = result;
		return result;
	}

	public final Integer getChild_endLine() {
		final Integer result = (Integer) common.Util.demand(child_endLine);
		child_endLine = result;
		return result;
	}

	public final Integer getChild_endColumn() {
		final Integer result = (Integer) common.Util.demand(child_endColumn);
		child_endColumn = result;
		return result;
	}

	public final Integer getChild_index() {
		final Integer result = (Integer) common.Util.demand(child_index);
		child_index = result;
		return result;
	}

	public final Integer getChild_endIndex() {
		final Integer result = (Integer) common.Util.demand(child_endIndex);
		child_endIndex = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child through its typed getter, caching it; an index outside 0 to 6
		// returns null instead of throwing.
		switch (index) {
		case 0:
			return getChild_filename();
		case 1:
			return getChild_line();
		case 2:
			return getChild_column();
		case 3:
			return getChild_endLine();
		case 4:
			return getChild_endColumn();
		case 5:
			return getChild_index();
		case 6:
			return getChild_endIndex();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing, so the result is a thunk until the matching
		// getter has run, and the plain value after.
		switch (index) {
		case 0:
			return child_filename;
		case 1:
			return child_line;
		case 2:
			return child_column;
		case 3:
			return child_endLine;
		case 4:
			return child_endColumn;
		case 5:
			return child_index;
		case 6:
			return child_endIndex;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child of this production has a declaration site, so every index yields null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		// Fixed at 7, matching the i_ constants, the table sizes and the Prodleton's
		// getChildCount.
		return 7;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Null until initProductionAttributeDefinitions has filled the slot; an index at or past
		// num_syn_attrs throws.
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

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Returns the node itself instead of rebuilding it, so the undecorated result is this same
		// object.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Must agree with evalForward, which only throws.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward; the message names the production so the
		// fault can be traced.
		throw new common.exceptions.SilverInternalError("Production silver:core:loc erroneously claimed to forward");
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
		// The Prodleton and Factory return this same string.
		return "silver:core:loc";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces all seven children in order and unifies each runtime type with the declared one;
		// the first mismatch throws, and any SilverException raised while forcing or unifying is
		// wrapped in a TraceException naming that child. A getter's cast failure is a
		// ClassCastException, not a SilverException, so it escapes unwrapped. Calling getType
		// therefore evaluates the whole location.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_filename()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'filename' of production 'silver:core:loc'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_line()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'line' of production 'silver:core:loc'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_column()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'column' of production 'silver:core:loc'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_endLine()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'endLine' of production 'silver:core:loc'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_endColumn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'endColumn' of production 'silver:core:loc'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_index()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'index' of production 'silver:core:loc'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_endIndex()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'endIndex' of production 'silver:core:loc'", e);
		}
		// Reached only after all seven checks pass; the result is always Location, whatever the
		// children hold.
		return new common.BaseTypeRep("silver:core:Location");
	}

	/**
	 * Puts one Lazy per Location attribute into the shared synthesizedAttributes table; each reads
	 * its child through childAsIs with the i_ constant and returns it as it is. Until this has
	 * run, getSynthesized returns null for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_filename__ON__silver_core_Location] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_filename);
			}
		};
		synthesizedAttributes[Init.silver_core_line__ON__silver_core_Location] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_line);
			}
		};
		synthesizedAttributes[Init.silver_core_column__ON__silver_core_Location] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_column);
			}
		};
		synthesizedAttributes[Init.silver_core_endLine__ON__silver_core_Location] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_endLine);
			}
		};
		synthesizedAttributes[Init.silver_core_endColumn__ON__silver_core_Location] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_endColumn);
			}
		};
		synthesizedAttributes[Init.silver_core_index__ON__silver_core_Location] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_index);
			}
		};
		synthesizedAttributes[Init.silver_core_endIndex__ON__silver_core_Location] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_endIndex);
			}
		};
	}

	/**
	 * Shared runtime type-information object for this production, returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<Ploc> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Ploc> {

		@Override
		public Ploc reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the annotation check below compares
			// the names alone.
			assert (annotationNames.length == annotationASTs.length);
			// Checks run in order: result type, then child count, then annotation names, so a
			// request for the wrong type is reported before a wrong arity.
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:Location");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:loc AST.");
			}
			if (childASTs.length != 7) {
				throw new common.exceptions.SilverError("Production silver:core:loc expected 7 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Compares against an empty array, so any annotation at all is rejected, and with
			// assertions off a null annotationNames is rejected as well.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:loc expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its declared type in position order; a failure is
			// rethrown with the production name, the child name, the count 7 and the position, so
			// a bad line child reports position 1.
			Object c_filename = null;
			try {
				c_filename = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "filename", 7, 0, e);
			}
			Object c_line = null;
			try {
				c_line = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "line", 7, 1, e);
			}
			Object c_column = null;
			try {
				c_column = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "column", 7, 2, e);
			}
			Object c_endLine = null;
			try {
				c_endLine = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[3]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "endLine", 7, 3, e);
			}
			Object c_endColumn = null;
			try {
				c_endColumn = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[4]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "endColumn", 7, 4, e);
			}
			Object c_index = null;
			try {
				c_index = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[5]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "index", 7, 5, e);
			}
			Object c_endIndex = null;
			try {
				c_endIndex = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[6]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "endIndex", 7, 6, e);
			}
			return new Ploc((NOriginInfo) null, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
		}

		@Override
		public Ploc constructDirect(final Object[] children, final Object[] annos) {
			// Reads exactly children[0] to children[6] and ignores annos; a shorter array throws
			// ArrayIndexOutOfBoundsException.
			return new Ploc((NOriginInfo) null, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}

		@Override
		public String getName() {
			return "silver:core:loc";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NLocation> getNonterminalton() {
			return NLocation.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Location ::= filename::String line::Integer column::Integer endLine::Integer endColumn::Integer index::Integer endIndex::Integer ";
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and the length check in reify.
			return 7;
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
	public common.RTTIManager.Prodleton<Ploc> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NLocation> {
		@Override
		public final NLocation invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same child order as the constructor; originCtx and annotations are not used.
			return new Ploc((NOriginInfo) null, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried function type: a seven-argument function applied in turn to String and six
			// Integers, ending in the Location result, matching getTypeUnparse.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:core:loc";
		}
	}
}
