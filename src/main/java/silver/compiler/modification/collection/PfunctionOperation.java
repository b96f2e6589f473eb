/*
 * Represents one production of the Operation nonterminal with three children, an Expr, a String
 * and a Boolean, each kept as a thunk or a value until a getter forces it. The class installs no
 * attribute equations of its own because initProductionAttributeDefinitions is empty, so attribute
 * lookups read the shared static tables as other code has left them. It never forwards and
 * undecorates to itself. New nodes come from the chained constructors, from Factory.invoke, or
 * from Prodleton.reify, which checks an AST against the production's shape before reifying each
 * child; getType forces all three children and unifies each one with its declared type.
 */
package silver.compiler.modification.collection;

/**
 * Production silver:compiler:modification:collection:functionOperation
 * top::Operation ::= e::Expr eTrans::String flag::Boolean
 * An operation given by a function expression e, carried with its Java translation eTrans. Two
 * function operations are never known to be the same operation.
 */
@SuppressWarnings("unused")
public final class PfunctionOperation extends silver.compiler.modification.collection.NOperation {
	// Constant child indices
	public static final int i_e = 0;
	/**
	 * Positions 1 and 2 hold the String and Boolean children; reify uses them to pick the matching
	 * child AST and to report which child failed.
	 */
	public static final int i_eTrans = 1;
	public static final int i_flag = 2;

	/** Holds either a thunk or the forced value of child e; the getter writes the value back. */
	private Object child_e;
	/** Holds either a thunk or the forced value of child eTrans; the getter writes the value back. */
	private Object child_eTrans;
	/** Holds either a thunk or the forced value of child flag; the getter writes the value back. */
	private Object child_flag;

	/**
	 * Indexed by child position; only the Expr child is named, and the two null entries match the
	 * String and Boolean children, which the static block also leaves without attribute slots.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr",null,null };

	/**
	 * Sizes every local-attribute table below, so all of them have the same length and share one
	 * key space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_functionOperation;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Static, so one table of equations serves every node of this production; the counts
	 * num_inh_attrs and num_syn_attrs are not declared here and are inherited through NOperation.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Outer length 3 gives one slot per child, but only slot i_e gets an inner array, so
	 * getChildInheritedAttributes(1) or (2) returns null.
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
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// Only the outer level is allocated, one row per synthesized attribute of Expr; each row
		// itself stays null until something fills it.
		childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Children are stored exactly as passed, thunk or value, and nothing is evaluated here, so
	 * building a node never forces its children.
	 */
	public PfunctionOperation(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object e, final Object eTrans, final Object flag) {
		super(isUniqueInvocation);
		this.child_e = e;
		this.child_eTrans = eTrans;
		this.child_flag = flag;
	}

	/**
	 * Supplies isUniqueInvocation false; the origin-less constructors below reach the main
	 * constructor through this one or directly, with a null origin.
	 */
	public PfunctionOperation(final silver.core.NOriginInfo origin, final Object e, final Object eTrans, final Object flag) {
		this(origin, false, e, eTrans, flag);
	}

	public PfunctionOperation(final boolean isUniqueInvocation, final Object e, final Object eTrans, final Object flag) {
		this(null, isUniqueInvocation, e, eTrans, flag);
	}

	public PfunctionOperation(final Object e, final Object eTrans, final Object flag) {
		this(null, e, eTrans, flag);
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		// After the first call the field holds the forced Expr, so getChildLazy then returns the
		// value instead of the thunk, and a failing thunk fails again on each call because nothing
		// is stored.
		this.child_e = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e);
		return (silver.compiler.definition.core.NExpr) this.child_e;
	}

	public final common.StringCatter getChild_eTrans() {
		this.child_eTrans = (common.StringCatter) common.Util.demand(this.child_eTrans);
		return (common.StringCatter) this.child_eTrans;
	}

	public final Boolean getChild_flag() {
		this.child_flag = (Boolean) common.Util.demand(this.child_flag);
		return (Boolean) this.child_flag;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child through its getter; any index outside 0 to 2 returns null
		// instead of throwing.
		switch(index) {
		case 0: return getChild_e();
		case 1: return getChild_eTrans();
		case 2: return getChild_flag();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as it stands, a thunk if no getter has run yet or the forced value if
		// one has, without evaluating anything.
		switch(index) {
		case 0: return this.child_e;
		case 1: return this.child_eTrans;
		case 2: return this.child_flag;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child here has a declaration site, so every index gives null.
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared table directly; this class's own initializer stores nothing, so an
		// entry is null unless other code has set it.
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
		// The node carries no decoration state of its own, so undecorating returns the same
		// instance rather than a copy.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward, which always returns false here.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:functionOperation erroneously claimed to forward");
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
		return "silver:compiler:modification:collection:functionOperation";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces each child in turn, so calling getType can evaluate pending thunks; any
		// SilverException raised while forcing or unifying is wrapped in a TraceException naming
		// the child, e first, then eTrans, then flag.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:functionOperation'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_eTrans()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'eTrans' of production 'silver:compiler:modification:collection:functionOperation'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_flag()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'flag' of production 'silver:compiler:modification:collection:functionOperation'", ex);
		}
		// The result type is fixed and does not depend on the children once all three have
		// unified.
		return new common.BaseTypeRep("silver:compiler:modification:collection:Operation");
	}

	/**
	 * Empty, so no equation of this production is registered in the static tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * One shared instance used by the runtime's reflection to reify, construct and describe this
	 * production.
	 */
	public static final common.RTTIManager.Prodleton<PfunctionOperation> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionOperation> {
		@Override
		public PfunctionOperation reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run before any child is reified: result type, then child count, then
			// annotation names, so a malformed AST fails fast with a message naming the
			// production.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:collection:Operation");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:functionOperation AST.");
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:functionOperation expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// The production takes no annotations, so annotationNames must be empty; for example
			// an AST carrying a single location annotation fails this comparison.
			final String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:functionOperation expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e = null;
			try {
				// Each child AST is reified against its declared type with the same rules, and a
				// failure is rethrown with the production name, child name, child count 3 and
				// child index.
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "e", 3, i_e, ex);
			}
			Object c_eTrans = null;
			try {
				c_eTrans = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_eTrans]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "eTrans", 3, i_eTrans, ex);
			}
			Object c_flag = null;
			try {
				c_flag = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[i_flag]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "flag", 3, i_flag, ex);
			}
			// Builds through the short constructor, so the new node has a null origin and
			// isUniqueInvocation false.
			return new PfunctionOperation(c_e, c_eTrans, c_flag);
		}
		
		@Override
		public PfunctionOperation constructDirect(final Object[] children, final Object[] annos) {
			// Takes the children positionally from slots 0 to 2 and ignores annos, since the
			// production has no annotations.
			return new PfunctionOperation(children[0], children[1], children[2]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:collection:functionOperation";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.modification.collection.NOperation> getNonterminalton() {
			return silver.compiler.modification.collection.NOperation.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Operation ::= e::Expr eTrans::String flag::Boolean ";
		}
		@Override
		public int getChildCount() {return 3;}
		@Override
		public int getAnnoCount() {return 0;}

		/**
		 * occurs_inh is not declared in this class and comes from the NOperation side.
		 */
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
	public common.RTTIManager.Prodleton<PfunctionOperation> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.modification.collection.NOperation> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.modification.collection.NOperation> {
		@Override
		public final silver.compiler.modification.collection.NOperation invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations; children must hold at least three entries in the
			// order e, eTrans, flag.
			return new PfunctionOperation(children[0], children[1], children[2]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried form of the production's type: a three-argument function with no named
			// annotations applied in turn to Expr, String and Boolean, with Operation as its
			// result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:modification:collection:Operation"));
		}
		
		public final String toString() { return "silver:compiler:modification:collection:functionOperation"; }
	}

}
