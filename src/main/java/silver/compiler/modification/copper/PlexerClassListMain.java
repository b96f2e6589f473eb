/*
 * Builds the non-empty case of LexerClassList, with a QName head n, a LexerClassList tail rest and
 * a location annotation that goes to the parent constructor. Both children are stored unforced and
 * are forced by typed getters that cache the result. The production does not forward: hasForward
 * is false and evalForward throws. Its initProductionAttributeDefinitions adds no equations of its
 * own. The static tables sized by attribute counts are shared by every instance, and the static
 * block allocates inherited-attribute slots for both children because both are nonterminals.
 * Prodleton reifies an instance from AST values after checking its type, child count and
 * annotation names, while Factory builds one from arrays.
 */
package silver.compiler.modification.copper;

/**
 * Production silver:compiler:modification:copper:lexerClassListMain
 * top::LexerClassList ::= n::QName rest::LexerClassList
 * A non-empty list of lexer class names.
 * top.unparse = n.unparse, then ", " ++ rest.unparse unless rest is empty
 */
@SuppressWarnings("unused")
public final class PlexerClassListMain extends silver.compiler.modification.copper.NLexerClassList {
	// Constant child indices
	public static final int i_n = 0;
	/**
	 * The index of rest is 1, matching its position in childTypes, in the getChild switch and in
	 * Factory's children array.
	 */
	public static final int i_rest = 1;

	/** Holds either a thunk or the forced value of child n; the getter writes the value back. */
	private Object child_n;
	/** Holds either a thunk or the forced value of child rest; the getter writes the value back. */
	private Object child_rest;

	/**
	 * Ordered like the index constants: the QName type of n first, then the LexerClassList type of
	 * rest.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:QName","silver:compiler:modification:copper:LexerClassList" };

	/**
	 * Sizes every local-attribute table below; all of them share the same local index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassListMain;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Allocated like any production's tables even though hasForward is false, so
	 * getForwardInheritedAttributes still returns a slot instead of failing.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer length 2 is one entry per child; the static block allocates both inner arrays.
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
		childInheritedAttributes[i_n] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		// Each child's slots are sized by its own nonterminal's counts, so n uses QName's numbers
		// of inherited and synthesized attributes.
		childTransInheritedAttributes[i_n] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
		childTransDecSites[i_n] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
		// rest is another LexerClassList, so its slots use this nonterminal's own counts, which
		// lets the same equations apply at every level of the list.
		childInheritedAttributes[i_rest] = new common.Lazy[silver.compiler.modification.copper.NLexerClassList.num_inh_attrs];
		childTransInheritedAttributes[i_rest] = new common.Lazy[silver.compiler.modification.copper.NLexerClassList.num_syn_attrs][];
		childTransDecSites[i_rest] = new common.Lazy[silver.compiler.modification.copper.NLexerClassList.num_syn_attrs];
	}

	/**
	 * n and rest may be thunks and are not forced here; location is passed to NLexerClassList.
	 */
	public PlexerClassListMain(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object n, final Object rest, final Object location) {
		super(isUniqueInvocation, location);
		this.child_n = n;
		this.child_rest = rest;
	}

	/**
	 * The shorter overloads chain to this constructor, defaulting isUniqueInvocation to false and
	 * origin to null.
	 */
	public PlexerClassListMain(final silver.core.NOriginInfo origin, final Object n, final Object rest, final Object location) {
		this(origin, false, n, rest, location);
	}

	public PlexerClassListMain(final boolean isUniqueInvocation, final Object n, final Object rest, final Object location) {
		this(null, isUniqueInvocation, n, rest, location);
	}

	public PlexerClassListMain(final Object n, final Object rest, final Object location) {
		this(null, n, rest, location);
	}

	/**
	 * Forces and caches n, so repeated calls evaluate the thunk only once; a non-QName value fails
	 * the cast.
	 */
	public final silver.compiler.definition.core.NQName getChild_n() {
		this.child_n = (silver.compiler.definition.core.NQName) common.Util.demand(this.child_n);
		return (silver.compiler.definition.core.NQName) this.child_n;
	}

	/**
	 * Forcing rest evaluates only the next node of the list, not the whole remaining chain.
	 */
	public final silver.compiler.modification.copper.NLexerClassList getChild_rest() {
		this.child_rest = (silver.compiler.modification.copper.NLexerClassList) common.Util.demand(this.child_rest);
		return (silver.compiler.modification.copper.NLexerClassList) this.child_rest;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_n();
		// Indices 0 and 1 return forced children; any other index returns null.
		case 1: return getChild_rest();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_n;
		// Returns the raw stored object, which is a thunk until the matching getter has run.
		case 1: return this.child_rest;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Neither child has a declaration site, so every index maps to null.
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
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
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		// Because this is false, lookups are expected to stay on this node, and evalForward below
		// is never meant to be reached.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reaching this means the runtime asked for a forward despite hasForward returning false,
		// which is reported as an internal error.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:lexerClassListMain erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:lexerClassListMain";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces n and then rest, checking each against its declared type; if n fails, the
			// resulting TraceException means rest is never checked.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_n()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:modification:copper:lexerClassListMain'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList"), common.Reflection.getType(this.getChild_rest()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:modification:copper:lexerClassListMain'", ex);
		}
		// A successful check yields the plain LexerClassList type, with no type variables to
		// solve.
		return new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList");
	}

	/**
	 * This production defines no attribute equations of its own, so its slots in
	 * synthesizedAttributes are not set here.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final common.RTTIManager.Prodleton<PlexerClassListMain> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassListMain> {
		@Override
		public PlexerClassListMain reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassListMain AST.");
			}
			// Exactly two child ASTs are accepted, one for n and one for rest.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassListMain expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// The AST must carry exactly one annotation, named silver:core:location, in that
			// order; Arrays.equals rejects any other set.
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassListMain expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_n = null;
			try {
				c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[i_n]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassListMain", "n", 2, i_n, ex);
			}
			Object c_rest = null;
			try {
				// rest is reified against the nonterminal type, so the same rules pick whichever
				// LexerClassList production the nested AST names, which handles a list of any
				// length.
				c_rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList"), childASTs[i_rest]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassListMain", "rest", 2, i_rest, ex);
			}
			Object c_location = null;
			try {
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassListMain", "silver:core:location", ex);
			}
			// The three-argument constructor leaves origin null and isUniqueInvocation false.
			return new PlexerClassListMain(c_n, c_rest, c_location);
		}
		
		@Override
		public PlexerClassListMain constructDirect(final Object[] children, final Object[] annos) {
			// The arrays must follow childTypes order, with n, rest and then location; their
			// lengths are not checked.
			return new PlexerClassListMain(children[0], children[1], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:lexerClassListMain";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.modification.copper.NLexerClassList> getNonterminalton() {
			return silver.compiler.modification.copper.NLexerClassList.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// The signature as Silver source text, with the trailing space kept as it stands.
			return "top::LexerClassList ::= n::QName rest::LexerClassList ";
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
	public common.RTTIManager.Prodleton<PlexerClassListMain> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.modification.copper.NLexerClassList> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.modification.copper.NLexerClassList> {
		@Override
		public final silver.compiler.modification.copper.NLexerClassList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlexerClassListMain(children[0], children[1], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Read inside out: a function with 2 positional parameters and the named parameter
			// location, applied to QName, then to LexerClassList, then to Location, and returning
			// LexerClassList.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList"));
		}
		
		/**
		 * The printed form of the factory is the production's full name.
		 */
		public final String toString() { return "silver:compiler:modification:copper:lexerClassListMain"; }
	}

}
