/*
 * Defines the listAST production of the AST nonterminal, a node with one child, vals, of type
 * ASTs, that does not forward. A node can be created through the constructors, through Factory
 * with an origin taken from the calling OriginContext, or through the Prodleton. The Prodleton
 * rebuilds the node from an AST value after checking the result type, the child count and the
 * annotations. duplicate, updateOriginInfo and evalUndecorate each return a new PlistAST and leave
 * this node's fields untouched. Static tables hold attribute equations shared by all instances and
 * indexed by attribute number.
 */
package silver.core;

public final class PlistAST extends NAST {

	/**
	 * Index of vals in the child tables. It is the only child, so each per-child array has length
	 * 1.
	 */
	public static final int i_vals = 0;
	/**
	 * Child type names by child index, returned from Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:core:ASTs"};

	public static final int num_local_attrs = Init.count_local__ON__silver_core_listAST;
	public static final String[] occurs_local = new String[num_local_attrs];

	@SuppressWarnings("unchecked")
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAST.num_inh_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAST.num_syn_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	@SuppressWarnings("unchecked")
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * One flag per local attribute, and every entry starts false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_vals;

	static {
		// Child slot 0 is sized from the ASTs nonterminal's counts because vals is an ASTs. The
		// two trans tables use the synthesized count and the inherited table uses the inherited
		// count.
		childInheritedAttributes[i_vals] = new common.Lazy[NASTs.num_inh_attrs];
		childTransInheritedAttributes[i_vals] = new common.Lazy[NASTs.num_syn_attrs][];
		childTransDecSites[i_vals] = new common.Lazy[NASTs.num_syn_attrs];
	}

	/**
	 * Main constructor. The shorter forms pass null for origin and false for isUniqueInvocation
	 * when these are omitted.
	 */
	public PlistAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_vals) {
		super(origin, isUniqueInvocation);
		child_vals = c_vals;
	}
	public PlistAST(final NOriginInfo origin, final Object c_vals) {
		this(origin, false, c_vals);
	}
	public PlistAST(final boolean isUniqueInvocation, final Object c_vals) {
		this(null, isUniqueInvocation, c_vals);
	}
	public PlistAST(final Object c_vals) {
		this(null, c_vals);
	}

	public final NASTs getChild_vals() {
		NASTs result;
		// demand forces a pending child and caches it as an NASTs, so later calls skip the
		// forcing.
		result = (NASTs)common.Util.demand(child_vals);
		child_vals = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// Any index but 0 yields null.
		switch(i) {
			case 0:
				return this.getChild_vals();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0:
				return (Object)child_vals;
			default:
				return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Keeps this node's origin and passes the child's undecorated form lazily, so undecorating
		// does not force vals.
		return new PlistAST(this.origin, context.childUndecoratedLazy(i_vals));
	}

	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward is not expected to run, and it throws
		// SilverInternalError if it is called.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:listAST erroneously claimed to forward");
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:listAST";
	}

	@Override
	public NAST duplicate(final common.Node redex, final common.ConsCell forwardTrace) {
	NOriginInfo oi;
	// With a redex, the origin records both this node and the redex, using forwardTrace for both
	// rule lists. Without one, only this node is recorded.
	if(redex != null) {
		oi = new PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, forwardTrace, redex, forwardTrace, Boolean.valueOf(true));
	} else {
		oi = new PoriginOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, forwardTrace, Boolean.valueOf(true));
	}
	// Forces vals and duplicates it with a null redex, so only the top node records the redex.
	return new PlistAST(oi, getChild_vals().duplicate(null, forwardTrace));
	}

	@Override
	public NAST updateOriginInfo(final NOriginInfo oi) {
		// Shares child_vals unforced, so the copy and this node refer to the same thunk or value.
		return new PlistAST(oi, child_vals);
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces vals and unifies its runtime type with ASTs. The result type is always AST
			// because the production has no type variables.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:core:ASTs"), common.Reflection.getType(getChild_vals())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			// Wraps any SilverException from unification or reflection with the child and
			// production names.
			throw new common.exceptions.TraceException("While constructing type of child 'vals' of production 'silver:core:listAST'", e);
		}
		return new common.BaseTypeRep("silver:core:AST");
	}

	/**
	 * No production attribute equations are set up for listAST, so the body is empty.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PlistAST> {
		@Override
		public PlistAST reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This is a Java assert, so the length check runs only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:AST");
			// resultType is unified with AST before anything is built, so a caller expecting
			// another type gets a SilverError naming both types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:listAST AST.");
			}
			// For example, two child ASTs produce "expected 1 child(ren), but got 2."
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:listAST expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// The production takes no annotations, so only an empty annotationNames array passes
			// Arrays.equals.
			final String[] expectedAnnotationNames = new String[0];
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:listAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_vals = null;
			try {
				// Reifies the single child as ASTs under the same rules. A failure becomes a
				// ChildReifyTraceException naming child vals, index 0 of 1.
				c_vals = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:ASTs"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:listAST", "vals", 1, (int)(0), e);
			}
			// The origin marks the node as set from reification and records origAST and rules.
			return new PlistAST(new PoriginOriginInfo(common.OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, Boolean.valueOf(true)), c_vals);
		}
		@Override
		public PlistAST constructDirect(final Object[] children, final Object[] annotations) {
			// Reads children in order with a running index. Annotations are ignored, and the index
			// reset after the read does not change the result.
			int i = 0;
			Object c_vals = children[i];
			i++;
			i = 0;
			return new PlistAST(c_vals);
		}
		@Override
		public String getName() {
			return "silver:core:listAST";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::AST ::= vals::ASTs ";
		}
		@Override
		public int getChildCount() {
			return 1;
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
			// Returns the shared static table itself, so writes through it affect every listAST
			// node.
			return PlistAST.childInheritedAttributes;
		}
	}

	/**
	 * One Prodleton instance serves all listAST nodes and is returned from getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PlistAST> prodleton = new Prodleton();

	@Override
	public common.RTTIManager.Prodleton<PlistAST> getProdleton() {
		return prodleton;
	}


	public static final common.NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAST> {

		public Factory() {
			super();
		}

		@Override
		public final NAST invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the calling context with true as its flag, and children[0] is
			// stored unforced.
			return new PlistAST(originCtx.makeNewConstructionOrigin(true), children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Reports the type ASTs -> AST, which has no type variables.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:core:ASTs")), new common.BaseTypeRep("silver:core:AST"));
		}
		@Override
		public final String toString() {
			return "silver:core:listAST";
		}
	}

}
