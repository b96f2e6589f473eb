/*
 * Represents one parser-component node: a module name, its modifiers and a closing ';' terminal,
 * each held lazily until first read. Every instance shares static attribute tables. The static
 * block sizes the per-child tables, and initProductionAttributeDefinitions fills in the unparse,
 * moduleNames and errors equations. Those equations read the decorated children through the
 * context they receive. The Prodleton rebuilds a node from an AST after checking its type, child
 * count and annotation, and the Factory builds one straight from arrays. The production never
 * forwards.
 */
package silver.compiler.modification.copper;

/**
 * Production silver:compiler:modification:copper:parserComponent
 * top::ParserComponent ::= m::ModuleName mods::ParserComponentModifiers ';'
 * A grammar whose concrete syntax the parser includes; it brings no layout of its own.
 */
@SuppressWarnings("unused")
public final class PparserComponent extends silver.compiler.modification.copper.NParserComponent {
	// Constant child indices
	public static final int i_m = 0;
	public static final int i_mods = 1;
	/**
	 * The ';' terminal is the third child. It has no nonterminal type, which is why its childTypes
	 * entry is null and the static block gives it no attribute slots.
	 */
	public static final int i_semi = 2;

	/** Holds either a thunk or the forced value of child m; the getter writes the value back. */
	private Object child_m;
	/** Holds either a thunk or the forced value of child mods; the getter writes the value back. */
	private Object child_mods;
	/** Holds either a thunk or the forced value of child semi; the getter writes the value back. */
	private Object child_semi;

	/**
	 * Entries line up with the child indices i_m, i_mods and i_semi, so changing the child order
	 * means changing this array, getChild, getChildLazy and the reify code together.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:ModuleName","silver:compiler:modification:copper:ParserComponentModifiers",null };

	/**
	 * Every local-attribute array below is sized from this count taken from Init, so a count of
	 * zero leaves them all empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserComponent;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These are sized by the inherited and synthesized attribute counts the class sees
	 * unqualified; each slot stays null until an equation is stored in it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer arrays have one slot per child (three in all). The static block fills only the m
	 * and mods slots, so index i_semi stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_m] = new common.Lazy[silver.compiler.definition.core.NModuleName.num_inh_attrs];
		// Each inner array is sized by ModuleName's synthesized attribute count, and its own
		// entries are left null here.
		childTransInheritedAttributes[i_m] = new common.Lazy[silver.compiler.definition.core.NModuleName.num_syn_attrs][];
		childTransDecSites[i_m] = new common.Lazy[silver.compiler.definition.core.NModuleName.num_syn_attrs];
		childInheritedAttributes[i_mods] = new common.Lazy[silver.compiler.modification.copper.NParserComponentModifiers.num_inh_attrs];
		childTransInheritedAttributes[i_mods] = new common.Lazy[silver.compiler.modification.copper.NParserComponentModifiers.num_syn_attrs][];
		childTransDecSites[i_mods] = new common.Lazy[silver.compiler.modification.copper.NParserComponentModifiers.num_syn_attrs];
	}

	/**
	 * Children may be thunks or already-computed values; they are stored exactly as passed and
	 * forced only by the getters. The location is handed to the superclass.
	 */
	public PparserComponent(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object m, final Object mods, final Object semi, final Object location) {
		super(isUniqueInvocation, location);
		this.child_m = m;
		this.child_mods = mods;
		this.child_semi = semi;
	}

	public PparserComponent(final silver.core.NOriginInfo origin, final Object m, final Object mods, final Object semi, final Object location) {
		// Delegates with isUniqueInvocation set to false.
		this(origin, false, m, mods, semi, location);
	}

	public PparserComponent(final boolean isUniqueInvocation, final Object m, final Object mods, final Object semi, final Object location) {
		// Delegates with a null origin.
		this(null, isUniqueInvocation, m, mods, semi, location);
	}

	public PparserComponent(final Object m, final Object mods, final Object semi, final Object location) {
		// Delegates with a null origin and, through the next constructor, isUniqueInvocation
		// false.
		this(null, m, mods, semi, location);
	}

	public final silver.compiler.definition.core.NModuleName getChild_m() {
		// Util.demand turns a thunk into its value, and the write-back makes later calls skip the
		// work. A value of another type fails the cast with a ClassCastException.
		this.child_m = (silver.compiler.definition.core.NModuleName) common.Util.demand(this.child_m);
		return (silver.compiler.definition.core.NModuleName) this.child_m;
	}

	public final silver.compiler.modification.copper.NParserComponentModifiers getChild_mods() {
		this.child_mods = (silver.compiler.modification.copper.NParserComponentModifiers) common.Util.demand(this.child_mods);
		return (silver.compiler.modification.copper.NParserComponentModifiers) this.child_mods;
	}

	public final silver.compiler.definition.core.TSemi_t getChild_semi() {
		this.child_semi = (silver.compiler.definition.core.TSemi_t) common.Util.demand(this.child_semi);
		return (silver.compiler.definition.core.TSemi_t) this.child_semi;
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 to 2 force and return the child; any other index returns null instead of
		// throwing.
		switch(index) {
		case 0: return getChild_m();
		case 1: return getChild_mods();
		case 2: return getChild_semi();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Nothing is forced here, so the result is a thunk or a value depending on whether the
		// matching getter has already run.
		switch(index) {
		case 0: return this.child_m;
		case 1: return this.child_mods;
		case 2: return this.child_semi;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// None of the children has a declaration site, so every index gives null.
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// The table is static and shared by every instance. An entry is null until
		// initProductionAttributeDefinitions stores it, and an index past the table's length
		// throws ArrayIndexOutOfBoundsException.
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
		// Undecorating gives back this same node, since it holds no decoration state of its own.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Because this is false, evalForward must not be called; if it is, it throws.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:parserComponent erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// Nothing in this class stores forward inherited equations, so entries stay null unless
		// something outside sets them.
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
		return "silver:compiler:modification:copper:parserComponent";
	}

	@Override
	public final common.TypeRep getType() {
		// Each child is forced and its runtime type is unified with the declared one. A failed
		// unification, or any SilverException thrown while forcing, is rethrown wrapped with the
		// name of that child.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ModuleName"), common.Reflection.getType(this.getChild_m()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'm' of production 'silver:compiler:modification:copper:parserComponent'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifiers"), common.Reflection.getType(this.getChild_mods()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'mods' of production 'silver:compiler:modification:copper:parserComponent'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild_semi()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'semi' of production 'silver:compiler:modification:copper:parserComponent'", ex);
		}
		// The production has no type parameters, so once the checks pass the result is always the
		// plain ParserComponent type.
		return new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
	}

	static void initProductionAttributeDefinitions() {
		// Unparse joins the module text, the modifiers' unparse and ";" with no separator in
		// between. For example, a module written a:b whose modifiers unparse to "" gives "a:b;".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter((common.StringCatter)(moduleUnparse(context.childDecorated(i_m))), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_mods).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponentModifiers)), (common.StringCatter)(new common.StringCatter(";")))));
			}
		};
		// The module names are taken from child m unchanged; mods and the terminal add nothing.
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponent] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_m).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleName);
			}
		};
		// Errors come from the decorated m child alone.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponent] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_m).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleName);
			}
		};
	}

	/**
	 * One shared Prodleton instance serves reification for every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<PparserComponent> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PparserComponent> {
		@Override
		public PparserComponent reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check runs only when assertions are enabled; without them a length mismatch
			// shows up later when annotationASTs is indexed.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
			// The requested result type must unify with ParserComponent, otherwise reification
			// stops before any child is touched.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserComponent AST.");
			}
			// Exactly three child ASTs are required. Checking this first keeps the childASTs
			// lookups by i_m, i_mods and i_semi inside the array.
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserComponent expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares element by element, so the names must be exactly the single
			// location annotation; any extra or missing name fails.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserComponent expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_m = null;
			try {
				// Each child is reified against its declared type, and a failure is wrapped with
				// the child's name, the child count of 3 and its index.
				c_m = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ModuleName"), childASTs[i_m]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponent", "m", 3, i_m, ex);
			}
			Object c_mods = null;
			try {
				c_mods = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifiers"), childASTs[i_mods]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponent", "mods", 3, i_mods, ex);
			}
			Object c_semi = null;
			try {
				c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i_semi]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponent", "semi", 3, i_semi, ex);
			}
			Object c_location = null;
			try {
				// Index 0 is the location, since the name check above accepted only that one
				// annotation.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:parserComponent", "silver:core:location", ex);
			}
			// The four-argument constructor gives the new node a null origin and
			// isUniqueInvocation false.
			return new PparserComponent(c_m, c_mods, c_semi, c_location);
		}
		
		@Override
		public PparserComponent constructDirect(final Object[] children, final Object[] annos) {
			// The arrays must be in the order m, mods, semi with the location at annos[0]; their
			// lengths are not checked here.
			return new PparserComponent(children[0], children[1], children[2], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:parserComponent";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.modification.copper.NParserComponent> getNonterminalton() {
			return silver.compiler.modification.copper.NParserComponent.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::ParserComponent ::= m::ModuleName mods::ParserComponentModifiers ';' ";
		}
		@Override
		public int getChildCount() {return 3;}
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
	public common.RTTIManager.Prodleton<PparserComponent> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.modification.copper.NParserComponent> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.modification.copper.NParserComponent> {
		@Override
		public final silver.compiler.modification.copper.NParserComponent invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same argument order as constructDirect: three children, then the location as the
			// only annotation.
			return new PparserComponent(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A curried function type: three positional arguments plus the named "location",
			// applied in turn to ModuleName, ParserComponentModifiers, Semi_t and Location, with
			// ParserComponent as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:ModuleName")), new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponentModifiers")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponent"));
		}
		
		public final String toString() { return "silver:compiler:modification:copper:parserComponent"; }
	}

	/**
	 * The written name of the component's grammar.
	 */
	static common.StringCatter moduleUnparse(final common.DecoratedNode m) {
		// For a PmoduleName node the text is the unparse of its first child, taken as a QName.
		if (m.getNode() instanceof silver.compiler.definition.core.PmoduleName) {
			return (common.StringCatter) m.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		}
		// For any other node the module names are joined with ", ". For example, names a and b
		// give "a, b", and an empty list gives the empty string.
		return new common.StringCatter(String.join(", ", new java.util.ArrayList<String>() {{
			// The anonymous ArrayList's initializer walks the ConsCell and adds each element's
			// toString, which String.join then joins.
			for (final Object n : (common.ConsCell) m.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleName)) {
				add(n.toString());
			}
		}}));
	}
}
