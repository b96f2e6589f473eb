/*
 * Represents a LetAssigns list holding exactly one AssignExpr child plus a location annotation, as
 * one production node. The child is stored unevaluated and forced on first access by getChild_ae,
 * which caches the result in the same field. Attribute equations live in static tables shared by
 * all instances. initProductionAttributeDefinitions fills the unparse slot, which copies the
 * child's unparse, and that slot stays null until it runs. Prodleton rebuilds nodes from ASTs
 * after shape checks, Factory builds them from positional arrays, and the node has no forward.
 */
package silver.compiler.modification.let_fix;

/**
 * Production silver:compiler:modification:let_fix:assignListSingle
 * top::LetAssigns ::= ae::AssignExpr
 * top.unparse = ae.unparse
 */
@SuppressWarnings("unused")
public final class PassignListSingle extends silver.compiler.modification.let_fix.NLetAssigns {
	// Constant child indices
	public static final int i_ae = 0;

	/** Holds either a thunk or the forced value of child ae; the getter writes the value back. */
	private Object child_ae;

	/**
	 * Child type names in child-index order; Prodleton.getChildTypes hands out this same array.
	 */
	public static final String[] childTypes = { "silver:compiler:modification:let_fix:AssignExpr" };

	/**
	 * The local attribute count comes from Init and sizes every per-local table below, so all of
	 * them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_assignListSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * num_inh_attrs and num_syn_attrs are not declared in this class, so they come from the
	 * NLetAssigns hierarchy; these tables are shared by every instance of the production.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Indexed by the Init synthesized-attribute indices; a slot is null until
	 * initProductionAttributeDefinitions stores its equation.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Outer length 1 matches the single child; the inner arrays are created in the static block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child, in child-index order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_ae] = new common.Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_inh_attrs];
		// Transparent inherited tables are sized by the child's synthesized attribute count, and
		// each slot starts as a null per-attribute array.
		childTransInheritedAttributes[i_ae] = new common.Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_syn_attrs][];
		childTransDecSites[i_ae] = new common.Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_syn_attrs];
	}

	/**
	 * Keeps ae exactly as passed, thunk or value, without forcing it; location goes to the
	 * superclass constructor.
	 */
	public PassignListSingle(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object ae, final Object location) {
		super(isUniqueInvocation, location);
		this.child_ae = ae;
	}

	public PassignListSingle(final silver.core.NOriginInfo origin, final Object ae, final Object location) {
		this(origin, false, ae, location);
	}

	public PassignListSingle(final boolean isUniqueInvocation, final Object ae, final Object location) {
		this(null, isUniqueInvocation, ae, location);
	}

	/**
	 * Every shorter constructor funnels into the four-argument one, with origin defaulting to null
	 * and isUniqueInvocation to false.
	 */
	public PassignListSingle(final Object ae, final Object location) {
		this(null, ae, location);
	}

	/**
	 * Util.demand evaluates a thunk, and the result overwrites child_ae, so later calls and
	 * getChildLazy see the forced value; a value that is not an NAssignExpr fails the cast with
	 * ClassCastException.
	 */
	public final silver.compiler.modification.let_fix.NAssignExpr getChild_ae() {
		this.child_ae = (silver.compiler.modification.let_fix.NAssignExpr) common.Util.demand(this.child_ae);
		return (silver.compiler.modification.let_fix.NAssignExpr) this.child_ae;
	}

	/**
	 * Index 0 forces the child; any other index yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_ae();
		default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing, so the result is a thunk before the first
	 * getChild_ae call and the node afterwards.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_ae;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site here, so every index gives null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	/**
	 * Plain lookup into the shared table; an attribute with no equation here gives null.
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
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * Because this reports false, evalForward below only throws, guarding against a caller that
	 * ignores the flag.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:let_fix:assignListSingle erroneously claimed to forward");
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
		return "silver:compiler:modification:let_fix:assignListSingle";
	}

	/**
	 * Forces the child and unifies its runtime type with AssignExpr. A mismatch raises an internal
	 * error, and any Silver exception is wrapped in a TraceException naming child 'ae'; otherwise
	 * the fixed LetAssigns type is returned.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), common.Reflection.getType(this.getChild_ae()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'ae' of production 'silver:compiler:modification:let_fix:assignListSingle'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns");
	}

	/**
	 * Stores the unparse equation in the shared synthesized table; until this runs the slot is
	 * null for every instance.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Decorates child ae in the current context and returns its unparse unchanged, so
				// a one-element list unparses exactly like its assignment.
				return context.childDecorated(i_ae).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr);
			}
		};
	}

	/**
	 * The single shared runtime type descriptor, used to rebuild this production from an AST.
	 */
	public static final common.RTTIManager.Prodleton<PassignListSingle> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PassignListSingle> {
		/**
		 * Checks run in a fixed order: result type, child count, annotation names, then the child
		 * and the annotation are reified. For example, two child ASTs fail with 'expected 1
		 * child(ren), but got 2.'
		 */
		@Override
		public PassignListSingle reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Only checked with assertions enabled; the read of annotationASTs[0] below rests on
			// the name check instead.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:assignListSingle AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:let_fix:assignListSingle expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals demands exactly the one name silver:core:location, so an empty list or
			// an extra annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:let_fix:assignListSingle expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_ae = null;
			try {
				// A failure here is rewrapped with the production name, the child name, child
				// count 1 and index i_ae.
				c_ae = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), childASTs[i_ae]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignListSingle", "ae", 1, i_ae, ex);
			}
			Object c_location = null;
			try {
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:let_fix:assignListSingle", "silver:core:location", ex);
			}
			// Uses the two-argument constructor, so the rebuilt node has a null origin and
			// isUniqueInvocation false.
			return new PassignListSingle(c_ae, c_location);
		}
		
		@Override
		public PassignListSingle constructDirect(final Object[] children, final Object[] annos) {
			// Positional and unchecked: children[0] is ae and annos[0] is the location.
			return new PassignListSingle(children[0], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:let_fix:assignListSingle";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.modification.let_fix.NLetAssigns> getNonterminalton() {
			return silver.compiler.modification.let_fix.NLetAssigns.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::LetAssigns ::= ae::AssignExpr ";
		}
		@Override
		public int getChildCount() {return 1;}
		@Override
		public int getAnnoCount() {return 1;}

		/**
		 * occurs_inh is not declared in this class and comes from the NLetAssigns hierarchy.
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
	public common.RTTIManager.Prodleton<PassignListSingle> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.modification.let_fix.NLetAssigns> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.modification.let_fix.NLetAssigns> {
		@Override
		public final silver.compiler.modification.let_fix.NLetAssigns invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional layout as constructDirect: children[0] for ae, annotations[0] for
			// the location.
			return new PassignListSingle(children[0], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried shape: a one-child function with the named argument location, applied to
			// AssignExpr, then Location, yielding LetAssigns.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"));
		}
		
		public final String toString() { return "silver:compiler:modification:let_fix:assignListSingle"; }
	}

}
