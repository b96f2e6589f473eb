/*
 * Builds one cell of a list of terminal names: a head name h and the rest of the list t. Each
 * synthesized equation asks h for its type lookup or unparse and asks t for the same attribute, so
 * a list of n names is evaluated through n such cells down to whatever production ends the list.
 * termList and errors pass t's result lazily, while unparse forces t's text to decide whether a
 * separator is needed. Prodleton and Factory build cells from a reflected AST or from argument
 * arrays.
 */
package silver.compiler.modification.copper;

/**
 * Production silver:compiler:modification:copper:termListCons
 * top::TermList ::= h::QName t::TermList
 * A non-empty list of terminal names, as in a layout list: layout {h, ...}.
 * top.termList = the full name h is found by as a type, then t.termList
 * top.errors = the errors of that lookup (an undeclared name), then t.errors
 * top.unparse = h.unparse, then ", " ++ t.unparse unless t is empty
 */
@SuppressWarnings("unused")
public final class PtermListCons extends silver.compiler.modification.copper.NTermList {
	// Constant child indices
	public static final int i_h = 0;
	/**
	 * Index 1, after i_h at 0; both select rows in the child tables and positions in the children
	 * arrays.
	 */
	public static final int i_t = 1;

	/** Holds either a thunk or the forced value of child h; the getter writes the value back. */
	private Object child_h;
	/** Holds either a thunk or the forced value of child t; the getter writes the value back. */
	private Object child_t;

	/**
	 * Both children are nonterminals here, so both have type names and, in the static block,
	 * inherited-attribute slots.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:QName","silver:compiler:modification:copper:TermList" };

	/**
	 * Sizes all local tables; the remaining tables take their sizes from the counts of the
	 * TermList nonterminal this class extends.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termListCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block allocates both rows.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_h] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childTransInheritedAttributes[i_h] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
		childTransDecSites[i_h] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
		// Rows for t use TermList's counts, since t is the next cell of the same list type.
		childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.modification.copper.NTermList.num_inh_attrs];
		childTransInheritedAttributes[i_t] = new common.Lazy[silver.compiler.modification.copper.NTermList.num_syn_attrs][];
		childTransDecSites[i_t] = new common.Lazy[silver.compiler.modification.copper.NTermList.num_syn_attrs];
	}

	/**
	 * Only isUniqueInvocation and location go to the superclass; h and t are stored as given,
	 * thunk or value, until a getter forces them.
	 */
	public PtermListCons(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object h, final Object t, final Object location) {
		super(isUniqueInvocation, location);
		this.child_h = h;
		this.child_t = t;
	}

	public PtermListCons(final silver.core.NOriginInfo origin, final Object h, final Object t, final Object location) {
		// Defaults isUniqueInvocation to false.
		this(origin, false, h, t, location);
	}

	public PtermListCons(final boolean isUniqueInvocation, final Object h, final Object t, final Object location) {
		// Defaults origin to null.
		this(null, isUniqueInvocation, h, t, location);
	}

	public PtermListCons(final Object h, final Object t, final Object location) {
		// Defaults origin to null and isUniqueInvocation to false.
		this(null, h, t, location);
	}

	public final silver.compiler.definition.core.NQName getChild_h() {
		// demand forces a thunk once, and writing the result back lets later calls skip
		// evaluation; a value that is not a QName makes the cast throw.
		this.child_h = (silver.compiler.definition.core.NQName) common.Util.demand(this.child_h);
		return (silver.compiler.definition.core.NQName) this.child_h;
	}

	public final silver.compiler.modification.copper.NTermList getChild_t() {
		// Same force-and-cache pattern; the forced value must be a TermList node.
		this.child_t = (silver.compiler.modification.copper.NTermList) common.Util.demand(this.child_t);
		return (silver.compiler.modification.copper.NTermList) this.child_t;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child; indices other than 0 and 1 give null.
		switch(index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns whatever is stored, which may be an unforced thunk.
		switch(index) {
		case 0: return this.child_h;
		case 1: return this.child_t;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Returns null for every index.
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Shared static lookup; an attribute with no installed equation yields null.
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
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:termListCons erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:termListCons";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Both children are forced here: h must unify with QName, then t with TermList, and
			// the first failure stops the check.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:modification:copper:termListCons'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:TermList"), common.Reflection.getType(this.getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			// The wrapper names the failing child, so a trace shows whether h or t was wrong.
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:modification:copper:termListCons'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:modification:copper:TermList");
	}

	/**
	 * Installs the three synthesized equations into the shared table, replacing whatever those
	 * slots held.
	 */
	static void initProductionAttributeDefinitions() {
		// termList: the full name of the terminal h names, then the rest.
		synthesizedAttributes[Init.silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The head is a thunk, so looking h up as a type and reading its fullName happen
				// only when the element is read; the tail is t's termList, also passed lazily. If
				// h names a and the lookup finds it as x:a, the list starts with x:a.
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return ((common.DecoratedNode) context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
					}}), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList));
			}
		};
		// errors: a name that is not declared, then the rest's errors.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermList] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The lookup's errors are cast to ConsCell and come first; t's errors are passed
				// lazily, so they are computed only when the appended list reaches them.
				return common.AppendCell.append((common.ConsCell) ((common.DecoratedNode) context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermList));
			}
		};
		// unparse: the names separated by ", ".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// t's text is forced before h's because its length decides whether a separator is
				// added.
				final common.StringCatter rest = (common.StringCatter) context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList);
				final common.StringCatter h = (common.StringCatter) context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
				// For names a then b: the inner cell sees an empty rest and returns b; the outer
				// cell sees b and returns a, comma, space, b. An empty rest therefore gives just
				// h, with no trailing separator.
				return rest.length() == 0 ? h : new common.StringCatter(h, new common.StringCatter(new common.StringCatter(", "), rest));
			}
		};
	}

	public static final common.RTTIManager.Prodleton<PtermListCons> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtermListCons> {
		@Override
		public PtermListCons reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:TermList");
			// Rejects reflection into any type other than TermList before the children are
			// touched.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termListCons AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termListCons expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Exactly one annotation is accepted: silver:core:location.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termListCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			try {
				// h is reified as a plain, undecorated QName.
				c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[i_h]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termListCons", "h", 2, i_h, ex);
			}
			Object c_t = null;
			try {
				// t is reified as a TermList, which for a longer list is another cell of this
				// production.
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:TermList"), childASTs[i_t]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termListCons", "t", 2, i_t, ex);
			}
			Object c_location = null;
			try {
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:termListCons", "silver:core:location", ex);
			}
			// Shortest constructor: origin null, isUniqueInvocation false.
			return new PtermListCons(c_h, c_t, c_location);
		}
		
		@Override
		public PtermListCons constructDirect(final Object[] children, final Object[] annos) {
			// Positions 0 and 1 map to h and t, and annos[0] is the location.
			return new PtermListCons(children[0], children[1], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:termListCons";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.modification.copper.NTermList> getNonterminalton() {
			return silver.compiler.modification.copper.NTermList.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::TermList ::= h::QName t::TermList ";
		}
		@Override
		public int getChildCount() {return 2;}
		@Override
		public int getAnnoCount() {return 1;}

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
	public common.RTTIManager.Prodleton<PtermListCons> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.modification.copper.NTermList> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.modification.copper.NTermList> {
		@Override
		public final silver.compiler.modification.copper.NTermList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; children are read by position, with no length check.
			return new PtermListCons(children[0], children[1], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Reads inside out: a two-child function with the annotation location, applied to
			// QName, TermList and Location, giving TermList.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:modification:copper:TermList")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:TermList"));
		}
		
		public final String toString() { return "silver:compiler:modification:copper:termListCons"; }
	}

}
