/*
 * Models a production signature that has no constraint list: three children (lhs, _G_1, rhs) plus
 * a location annotation. Children are held as unevaluated objects until a getter demands them,
 * then cached in place. The node forwards to PproductionSignature, supplying an empty constraint
 * list, a "=>" arrow token and its own children. Its only local definition is the unparse
 * attribute, which joins the lhs and rhs unparses around " ::= ". Attribute tables are static and
 * shared by every instance; initProductionAttributeDefinitions fills the unparse slot, and
 * Prodleton and Factory build instances from ASTs or argument arrays.
 */
package silver.compiler.definition.core;

import silver.compiler.definition.type.syntax.PnilConstraint;

public final class PproductionSignatureNoCL extends NProductionSignature {
	/**
	 * Child indices; they must match the case labels in getChild and getChildLazy and the
	 * positions in childTypes.
	 */
	public static final int i_lhs = 0;
	public static final int i__G_1 = 1;
	public static final int i_rhs = 2;
	/**
	 * Entry 1 is null for the _G_1 child, while entries 0 and 2 name the nonterminal types of lhs
	 * and rhs.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:ProductionLHS",null,"silver:compiler:definition:core:ProductionRHS"};
	/**
	 * The local attribute count comes from Init and sizes every local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionSignatureNoCL;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the attribute indices of NProductionSignature and shared by all instances of this
	 * production.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionSignature.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionSignature.num_syn_attrs];
	/**
	 * One outer slot per child; the static block fills only slots 0 and 2, so slot 1 (_G_1) stays
	 * null.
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
	/**
	 * Each of the three children gets -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an unevaluated value or, once a getter has run, the demanded
	 * result that replaced it.
	 */
	private Object child_lhs;
	private Object child__G_1;
	private Object child_rhs;
	static {
		// Sized from the child's own nonterminal attribute counts, so attribute indices from
		// NProductionLHS and NProductionRHS address these arrays directly.
		childInheritedAttributes[0] = new common.Lazy[NProductionLHS.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NProductionLHS.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NProductionLHS.num_syn_attrs];
		childInheritedAttributes[2] = new common.Lazy[NProductionRHS.num_inh_attrs];
		childTransInheritedAttributes[2] = new common.Lazy[NProductionRHS.num_syn_attrs][];
		childTransDecSites[2] = new common.Lazy[NProductionRHS.num_syn_attrs];
	}
	public static final common.RTTIManager.Prodleton<PproductionSignatureNoCL> prodleton = new Prodleton();
	public static final common.NodeFactory<NProductionSignature> factory = new Factory();

	/**
	 * The origin argument is accepted but not stored; only the uniqueness flag and location reach
	 * the superclass.
	 */
	public PproductionSignatureNoCL(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_lhs = c_lhs;
		this.child__G_1 = c__G_1;
		this.child_rhs = c_rhs;
	}
	/**
	 * The remaining constructors chain here, defaulting the uniqueness flag to false and the
	 * origin to null.
	 */
	public PproductionSignatureNoCL(final silver.core.NOriginInfo origin, final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
		this(origin, false, c_lhs, c__G_1, c_rhs, a_silver_core_location);
	}
	public PproductionSignatureNoCL(final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_lhs, c__G_1, c_rhs, a_silver_core_location);
	}
	public PproductionSignatureNoCL(final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
		this(null, c_lhs, c__G_1, c_rhs, a_silver_core_location);
	}
	/**
	 * demand forces a deferred child. Writing the result back means later calls skip evaluation,
	 * and the cast fails with a ClassCastException if the value has another type.
	 */
	public final NProductionLHS getChild_lhs() {
		NProductionLHS result = (NProductionLHS)common.Util.demand(this.child_lhs);
		this.child_lhs = result;
		return result;
	}
	public final TCCEQ_t getChild__G_1() {
		TCCEQ_t result = (TCCEQ_t)common.Util.demand(this.child__G_1);
		this.child__G_1 = result;
		return result;
	}
	public final NProductionRHS getChild_rhs() {
		NProductionRHS result = (NProductionRHS)common.Util.demand(this.child_rhs);
		this.child_rhs = result;
		return result;
	}
	/**
	 * Forces the requested child; an index outside 0 to 2 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_lhs();
		case 1: return this.getChild__G_1();
		case 2: return this.getChild_rhs();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so a deferred child stays deferred.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_lhs;
		case 1: return this.child__G_1;
		case 2: return this.child_rhs;
		default: return null;
		}
	}
	/**
	 * Returns null for every index.
	 */
	public common.Lazy getChildDecSite(final int index) { 
		{
		 	switch (index) {
		 		default: return null;
		   }
		}
	}
	public final int getNumberOfChildren() { return 3; }
	/**
	 * Slots not installed by initProductionAttributeDefinitions remain null.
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
	 * Builds an undecorated copy from the context's undecorated lhs and rhs, reusing the _G_1
	 * field as stored and the same location; no origin is passed.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PproductionSignatureNoCL(context.childUndecoratedLazy(i_lhs), this.child__G_1, context.childUndecoratedLazy(i_rhs), this.anno_silver_core_location);
	}
	/**
	 * Always true, so attributes not defined by this production are obtained through the node that
	 * evalForward builds.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Every argument except the leading false is deferred. In order they are the empty constraint
	 * list, the "=>" token, the undecorated lhs, _G_1 as stored, the undecorated rhs and the
	 * location, so nothing is computed until the forward demands it.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {

		return new silver.compiler.definition.core.PproductionSignature(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new PnilConstraint(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The empty constraint list takes its location from the term that was
						// decorated, the same location the forward itself receives.
						return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The arrow token has the text "=>" and a location from PbogusLoc rather than from
				// the source term.
				return new TCtxArrow_t(new common.StringCatter("=>"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
			}
		}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_lhs)), context.childAsIsLazy(i__G_1), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_rhs)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Location annotation of the forwarded node, read from the decorated term.
				return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}));
	}
	/**
	 * Lookups into the shared static tables; an index beyond the table length throws
	 * ArrayIndexOutOfBoundsException.
	 */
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
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	/**
	 * Returns the entry of occurs_local at that index, which is null unless something has stored a
	 * name there.
	 */
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() {
		return "silver:compiler:definition:core:productionSignatureNoCL";
	}
	/**
	 * Forces all three children in order while checking their types. A failed unification for any
	 * child is rethrown as a TraceException naming that child, and the result is always the
	 * ProductionSignature type.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS"), common.Reflection.getType(this.getChild_lhs()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		 }
		catch(common.exceptions.SilverException e)
		{
 			throw new common.exceptions.TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:productionSignatureNoCL'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), common.Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		 }
		catch(common.exceptions.SilverException e)
		{
 			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:productionSignatureNoCL'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), common.Reflection.getType(this.getChild_rhs()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		 }
		catch(common.exceptions.SilverException e)
		{
 			throw new common.exceptions.TraceException("While constructing type of child 'rhs' of production 'silver:compiler:definition:core:productionSignatureNoCL'", e);
		}
		return (new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature"));
	}
	/**
	 * Installs the unparse definition in the shared table. Until this runs, getSynthesized returns
	 * null for that index. For example, if lhs unparses to "x" and rhs to "y", the result is "x
	 * ::= y"; the _G_1 child is not consulted.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_lhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS), new common.StringCatter(new common.StringCatter(" ::= "), (common.StringCatter)context.childDecorated(i_rhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)));
			}
		};
	}
	/**
	 * Rebuilds a node from reflected AST data, checking the result type, child count and
	 * annotation names before reifying each child and the annotation in turn.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionSignatureNoCL> {
		public PproductionSignatureNoCL reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			common.TypeRep typeRep = new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature");
			// The requested result type must unify with ProductionSignature; otherwise reification
			// stops before any child is touched.
			if (!common.TypeRep.unify(resultType, typeRep)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + typeRep.toString() + " production silver:compiler:definition:core:productionSignatureNoCL AST.");
			}
			// Exactly three child ASTs are required, one for each index used below.
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionSignatureNoCL expected 3 child(ren), but got " + childASTs.length +".");
			}
			// Names must equal this one-element array exactly, so annotationASTs[0] is then known
			// to be the location.
			String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames,expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionSignatureNoCL expected " +
				common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
				common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_lhs = null;
			typeRep = new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS");
			try {
				// Each child is reified against its expected type. A failure is rewrapped with the
				// production name, child name, child count 3 and the child's index.
				c_lhs = common.Reflection.reify(rules, typeRep, childASTs[0]);
			}
			catch(common.exceptions.SilverException e)
			{
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignatureNoCL", "lhs", 3, 0, e);
			}
			Object c__G_1 = null;
			typeRep = new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t");
			try {
				c__G_1 = common.Reflection.reify(rules, typeRep, childASTs[1]);
			}
			catch(common.exceptions.SilverException e)
			{
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignatureNoCL", "_G_1", 3, 1, e);
			}
			Object c_rhs = null;
			typeRep = new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS");
			try {
				c_rhs = common.Reflection.reify(rules, typeRep, childASTs[2]);
			}
			catch(common.exceptions.SilverException e)
			{
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignatureNoCL", "rhs", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// The single annotation is reified as a Location.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			}
			catch(common.exceptions.SilverException e)
			{
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionSignatureNoCL", "silver:core:location", e);
			}
			// The four-argument constructor is used, so the node carries no origin and is not
			// marked unique.
			return new PproductionSignatureNoCL(c_lhs, c__G_1, c_rhs, a_silver_core_location);
		}
		/**
		 * Reads children 0, 1 and 2, then resets the counter to read annotation 0. No lengths are
		 * checked, so shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PproductionSignatureNoCL constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_lhs = children[counter];
			counter = counter + 1;
			final Object c__G_1 = children[counter];
			counter = counter + 1;
			final Object c_rhs = children[counter];
			counter = counter + 1;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter = counter + 1;
			return new PproductionSignatureNoCL(c_lhs, c__G_1, c_rhs, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:definition:core:productionSignatureNoCL";
		}
		public common.RTTIManager.Nonterminalton<NProductionSignature> getNonterminalton() {
			return NProductionSignature.nonterminalton;
		}
		public String getTypeUnparse() {
			// Places the literal '::=' between lhs and rhs.
			return "top::ProductionSignature ::= lhs::ProductionLHS '::=' rhs::ProductionRHS ";
		}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PproductionSignatureNoCL> getProdleton() {
		return prodleton;
	}
	/**
	 * Builds nodes from positional arrays, where children 0 to 2 map to lhs, _G_1 and rhs and
	 * annotation 0 is the location; the origin context passed to invoke is not used.
	 */
	public static final class Factory extends common.NodeFactory<NProductionSignature> {
		public final NProductionSignature invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PproductionSignatureNoCL(children[0], children[1], children[2], annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// Curried function type with three positional children and the named location
			// annotation, applied in turn to ProductionLHS, CCEQ_t, ProductionRHS and Location,
			// yielding ProductionSignature.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS")), new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature"));
		}
		public final String toString() { return "silver:compiler:definition:core:productionSignatureNoCL"; }
	}
}
