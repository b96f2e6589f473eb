/*
 * Models a 'tracked' keyword followed by the remaining nonterminal declaration qualifiers, as one
 * node whose two children are held lazily and forced on first access. Attribute equations live in
 * static tables shared by every instance and indexed by numbers from Init. Entries stay null until
 * initProductionAttributeDefinitions fills them, and the getters only read those tables. The
 * qualifier passes 'closed' and errors up from rest, sets 'tracked' to true, and adds an error
 * when rest is tracked too. Factory and Prodleton build instances from child arrays or from
 * reified ASTs, always in keyword-then-rest order.
 */
package silver.compiler.definition.core;

public final class PtrackedNTQualifier extends NNTDeclQualifiers   {
	/**
	 * Child indexes shared by getChild, getChildLazy, the per-child tables and the constructor
	 * argument order: keyword is 0 and rest is 1.
	 */
	public static final int i__G_1 = 0;
	public static final int i_rest = 1;
	/**
	 * One entry per child; the keyword slot is null and only rest records a nonterminal type name.
	 */
	public static final String[] childTypes = new String[] {null, "silver:compiler:definition:core:NTDeclQualifiers"};
	/**
	 * Every local attribute table below is sized by this count, so a local key must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_trackedNTQualifier;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_inh_attrs and num_syn_attrs are not declared here and come from the nonterminal class
	 * this one extends.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Two child slots, but only rest gets an inherited-attribute array; the keyword slot stays
	 * null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		childInheritedAttributes[i_rest] = new common.Lazy[num_inh_attrs];
	}
	/**
	 * As with the inherited table, only rest gets a per-synthesized-attribute slot here.
	 */
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	static {
		childTransInheritedAttributes[i_rest] = new common.Lazy[num_syn_attrs][];
	}
	/**
	 * Decoration sites for rest's translation attributes, one slot per synthesized attribute; the
	 * keyword slot stays null.
	 */
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	static {
		childTransDecSites[i_rest] = new common.Lazy[num_syn_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Both children carry -1 in their inherited-context slot.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated value or, after getChild__G_1 runs, the forced keyword itself.
	 */
	private Object childTrackedKeyword;
	private Object child_rest;

	/**
	 * The other three constructors delegate here, defaulting __unique to false and the origin to
	 * null.
	 */
	public PtrackedNTQualifier(final silver.core.NOriginInfo __origin, final boolean __unique, final Object _childTrackedKeyword, final Object _child_rest, final Object __location) {
		super(__unique, __location);
		this.childTrackedKeyword = _childTrackedKeyword;
		this.child_rest = _child_rest;
	}

	public PtrackedNTQualifier(final silver.core.NOriginInfo __origin, final Object _childTrackedKeyword, final Object _child_rest, final Object __location) {
		this(__origin, false, _childTrackedKeyword, _child_rest, __location);
	}

	public PtrackedNTQualifier(final boolean __unique, final Object _childTrackedKeyword, final Object _child_rest, final Object __location) {
		this(null, __unique, _childTrackedKeyword, _child_rest, __location);
	}

	public PtrackedNTQualifier(final Object _childTrackedKeyword, final Object _child_rest, final Object __location) {
		this(null, _childTrackedKeyword, _child_rest, __location);
	}

	public final silver.compiler.definition.core.TTracked_kwd getChild__G_1() {
		// Util.demand forces the stored value; writing the result back means later calls skip the
		// forcing and getChildLazy then returns the forced value.
		final silver.compiler.definition.core.TTracked_kwd result = (silver.compiler.definition.core.TTracked_kwd) common.Util.demand(childTrackedKeyword);
		childTrackedKeyword = result;
		return result;
	}

	public final silver.compiler.definition.core.NNTDeclQualifiers getChild_rest() {
		final silver.compiler.definition.core.NNTDeclQualifiers result = (silver.compiler.definition.core.NNTDeclQualifiers) common.Util.demand(child_rest);
		child_rest = result;
		return result;
	}

	/**
	 * An index other than 0 or 1 gives null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i__G_1: return getChild__G_1();
			case i_rest: return getChild_rest();
			default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_1: return childTrackedKeyword;
			case i_rest: return child_rest;
			default: return null;
		}
	}

	/**
	 * No child of this production has a decoration site, so every index returns null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Returns null for any attribute that has no equation here, because unfilled array slots stay
	 * null; an index past the table throws ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Rebuilds the node from the keyword as currently stored (possibly already forced) and the
	 * undecorated form of rest taken from the context, keeping the location annotation; the copy
	 * has __unique false and no origin.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PtrackedNTQualifier(childTrackedKeyword, context.childUndecoratedLazy(i_rest), anno_silver_core_location);
	}

	/**
	 * With no forward, evalForward is reached only if this claim is ignored, and it then throws.
	 */
	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:trackedNTQualifier erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:core:trackedNTQualifier";
	}

	/**
	 * Forcing both children, each child's runtime type is unified with its declared type; a
	 * failure is rethrown as a TraceException naming the child. On success the result is always
	 * NTDeclQualifiers.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Tracked_kwd"), common.Reflection.getType(getChild__G_1()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException _ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:trackedNTQualifier'", _ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), common.Reflection.getType(getChild_rest()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException _ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:definition:core:trackedNTQualifier'", _ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers");
	}

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NNTDeclQualifiers> {
		/**
		 * Children are read by the same index constants, and annotations[0] is taken as the
		 * location.
		 */
		public final silver.compiler.definition.core.NNTDeclQualifiers invoke(final common.OriginContext __originCtx, final Object[] children, final Object[] annotations) {
			return new PtrackedNTQualifier(children[i__G_1], children[i_rest], annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// Curried type: Tracked_kwd, then NTDeclQualifiers, then the location annotation of
			// type Location, yielding NTDeclQualifiers.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:Tracked_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:trackedNTQualifier";
		}
	}

	public static final common.NodeFactory<silver.compiler.definition.core.NNTDeclQualifiers> factory = new Factory();

	public static final common.RTTIManager.Prodleton<PtrackedNTQualifier> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PtrackedNTQualifier> {
		/**
		 * The counter restarts at 0 because annotation containers are a separate array with their
		 * own indexes.
		 */
		public PtrackedNTQualifier constructDirect(final Object[] childContainers, final Object[] annoContainers) {
			int currentChild = 0;
			final Object _childTrackedKeyword = childContainers[currentChild++];
			final Object _child_rest = childContainers[currentChild++];
			currentChild = 0;
			final Object anno_location = annoContainers[currentChild++];
			return new PtrackedNTQualifier(_childTrackedKeyword, _child_rest, anno_location);
		}
		/**
		 * Checks the requested result type, a child count of exactly 2 and the exact annotation
		 * list, then reifies keyword, rest and location in that order. Any mismatch throws
		 * SilverError before children are touched.
		 */
		public final PtrackedNTQualifier reify(final silver.core.NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annoNames, final silver.core.NAST[] annoASTs) {
			assert annoNames.length == annoASTs.length;
			int currentChild = 0;
			final common.TypeRep resultExpected = new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers");
			if (!common.TypeRep.unify(resultType, resultExpected)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + resultExpected.toString() + " production silver:compiler:definition:core:trackedNTQualifier AST.");
			if (!(childASTs.length == 2)) throw new common.exceptions.SilverError("Production silver:compiler:definition:core:trackedNTQualifier expected 2 child(ren), but got " + childASTs.length + ".");
			String[] realAnnoNames = new String[] {"silver:core:location"};
			// Arrays.equals needs exactly one name, silver:core:location; a missing, extra or
			// differently named annotation fails.
			if (!java.util.Arrays.equals(annoNames, realAnnoNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:core:trackedNTQualifier expected " + common.Util.namesToString(realAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
			Object child_trackedKeyword;
			try {
			child_trackedKeyword = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Tracked_kwd"), childASTs[currentChild++]);
			} catch (common.exceptions.SilverException _ex) {
				// currentChild was incremented before reify ran, so currentChild - 1 is the
				// failing child's index: 0 here, and 1 for the rest child below.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:trackedNTQualifier", "_G_1", 2, currentChild - 1, _ex);
			}
			Object child_rest;
			try {
			child_rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), childASTs[currentChild++]);
			} catch (common.exceptions.SilverException _ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:trackedNTQualifier", "rest", 2, currentChild - 1, _ex);
			}
			currentChild = 0;
			Object anno_location;
			try {
			// The counter was reset, so this reads annotation index 0, the location.
			anno_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annoASTs[currentChild++]);
			} catch (common.exceptions.SilverException _ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:trackedNTQualifier", "silver:core:location", _ex);
			}
			return new PtrackedNTQualifier(child_trackedKeyword, child_rest, anno_location);
		}
		public final String getName() {
			return "silver:compiler:definition:core:trackedNTQualifier";
		}
		public final common.RTTIManager.Nonterminalton<NNTDeclQualifiers> getNonterminalton() {
			return NNTDeclQualifiers.nonterminalton;
		}
		public final String getTypeUnparse() {
			return "top::NTDeclQualifiers ::= 'tracked' rest::NTDeclQualifiers ";
		}
		public final int getChildCount() {
			return 2;
		}
		public final int getAnnoCount() {
			return 1;
		}
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		public final String[] getChildTypes() {
			return childTypes;
		}
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public common.RTTIManager.Prodleton<PtrackedNTQualifier> getProdleton() {
		return prodleton;
	}

	/**
	 * Installs this production's equations into the shared synthesized table.
	 */
	static void initProductionAttributeDefinitions() {
		// 'closed' is copied unchanged from the rest child.
		synthesizedAttributes[Init.silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext __originCtx = context.originCtx;
				return context.childDecorated(i_rest).synthesized(Init.silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers);
			}
		};
		// A 'tracked' qualifier always reports true, which an enclosing trackedNTQualifier reads
		// to detect a duplicate.
		synthesizedAttributes[Init.silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext __originCtx = context.originCtx;
				return true;
			}
		};
		// errors is a collection attribute: the collector is created only if the slot is empty, so
		// the base and the extra piece join the same collector.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers);
		((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext __originCtx = context.originCtx;
				return context.childDecorated(i_rest).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers);
			}
		});
		// The same null check is repeated before adding the piece so it holds whatever set the
		// slot.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers);
		// Reports an error when the rest of the qualifiers is also 'tracked'
		((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext __originCtx = context.originCtx;
				// If rest reports tracked, a one-element list with a new error is produced;
				// otherwise nil. For 'tracked tracked', the outer node sees its rest report true
				// and adds one error.
				return ((Boolean) context.childDecorated(i_rest).synthesized(Init.silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The error's location comes from the term that was decorated,
								// cast to a type that carries the location annotation.
								return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}), new common.StringCatter("Duplicate 'tracked' qualifier"));
					}
				}), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
	}

}
