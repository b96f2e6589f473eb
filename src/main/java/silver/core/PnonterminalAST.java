/*
 * Represents one reflected tree node as data: the name of a production as a string, a list of
 * child ASTs and a list of named annotation ASTs. Unlike PmaybeT and Pnothing, it passes its
 * origin to the superclass. It also supports duplicate and updateOriginInfo, which build new nodes
 * that keep the same production name and carry new origin info. evalUndecorate rebuilds the node
 * from the undecorated forms of its two nonterminal children. Prodleton.reify turns a reflected
 * AST back into this node, checking its parts and reifying each child against its declared type,
 * and Factory builds a node with a construction origin taken from the caller's context.
 */
package silver.core;

/**
 * Production nonterminalAST of AST: a reflected tree node, given by the full name of its production, the ASTs of its
 * children and the named ASTs of its annotations.
 */
public final class PnonterminalAST extends NAST {

	/**
	 * Positions of the three children; the static block and evalUndecorate index their tables by
	 * i_children and i_annotations.
	 */
	public static final int i_prodName = 0;
	public static final int i_children = 1;
	public static final int i_annotations = 2;
	/**
	 * prodName is a String and not a nonterminal, so its slot is null; the other two slots name
	 * the nonterminal type of each child.
	 */
	public static final String[] childTypes = { null, "silver:core:ASTs", "silver:core:NamedASTs" };

	/**
	 * Every local table below is sized by Init's count for this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_nonterminalAST;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are shared by all instances. The child tables have three rows, and only rows 1
	 * and 2 are allocated, in the static block below.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Children of nonterminal type get inherited-attribute tables sized from their own nonterminal.
		childInheritedAttributes[i_children] = new common.Lazy[NASTs.num_inh_attrs];
		// Inherited tables are sized by the child's count of inherited attributes, and the trans
		// tables and declaration sites by its count of synthesized attributes. Row 0, for
		// prodName, stays null, so getChildInheritedAttributes(0) returns null.
		childTransInheritedAttributes[i_children] = new common.Lazy[NASTs.num_syn_attrs][];
		childTransDecSites[i_children] = new common.Lazy[NASTs.num_syn_attrs];
		// Sizes the annotations rows the same way, with counts taken from NNamedASTs.
		childInheritedAttributes[i_annotations] = new common.Lazy[NNamedASTs.num_inh_attrs];
		childTransInheritedAttributes[i_annotations] = new common.Lazy[NNamedASTs.num_syn_attrs][];
		childTransDecSites[i_annotations] = new common.Lazy[NNamedASTs.num_syn_attrs];
	}

	/**
	 * Each field holds the constructor's argument until its getter demands it and writes the
	 * result back.
	 */
	private Object child_prodName;
	private Object child_children;
	private Object child_annotations;

	/**
	 * Passes origin and isUniqueInvocation to NAST; the other three constructors delegate to this
	 * one.
	 */
	public PnonterminalAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(origin, isUniqueInvocation);
		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;
	}

	/**
	 * Sets isUniqueInvocation to false by default.
	 */
	public PnonterminalAST(final NOriginInfo origin, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(origin, false, c_prodName, c_children, c_annotations);
	}

	public PnonterminalAST(final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(null, isUniqueInvocation, c_prodName, c_children, c_annotations);
	}

	/**
	 * No origin, and isUniqueInvocation false.
	 */
	public PnonterminalAST(final Object c_prodName, final Object c_children, final Object c_annotations) {
		this((NOriginInfo) null, c_prodName, c_children, c_annotations);
	}

	/**
	 * Demands the value, casts it and stores it back, so a value that is not a StringCatter throws
	 * ClassCastException here; the other two getters follow the same pattern with their own types.
	 */
	public final common.StringCatter getChild_prodName() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}

	public final NASTs getChild_children() {
		final NASTs result = (NASTs) common.Util.demand(child_children);
		child_children = result;
		return result;
	}

	public final NNamedASTs getChild_annotations() {
		final NNamedASTs result = (NNamedASTs) common.Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes 0 to 2 demand their child; any other index returns null.
		switch (index) {
		case 0:
			return getChild_prodName();
		case 1:
			return getChild_children();
		case 2:
			return getChild_annotations();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Demands nothing: it returns what each field holds now, which is already the demanded
		// value if that child's getter has run.
		switch (index) {
		case 0:
			return child_prodName;
		case 1:
			return child_children;
		case 2:
			return child_annotations;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, for any index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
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

	/**
	 * The context supplies the undecorated children and annotations; prodName is passed from the
	 * field as it is, undemanded, and the origin is carried over from this node.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Children of nonterminal type are rebuilt undecorated; the others are kept as they are.
		return new PnonterminalAST(this.origin, child_prodName, context.childUndecoratedLazy(i_children), context.childUndecoratedLazy(i_annotations));
	}

	/**
	 * Returns false, so evalForward below only ever throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:nonterminalAST erroneously claimed to forward");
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
		return "silver:core:nonterminalAST";
	}

	/**
	 * Builds a copy whose new origin info points back to this node along with the given notes. The
	 * children and annotations are duplicated as well, each with a null redex, so only this top
	 * node records the redex.
	 */
	@Override
	public NAST duplicate(final common.Node redex, final common.ConsCell notes) {
		// With a redex the copy records both this node and the redex as its origin; without one, only this node.
		final NOriginInfo oi = (redex != null)
				? new PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true)
				: new PoriginOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
		// getChild_children and getChild_annotations demand both lists before duplicating them,
		// while prodName is shared without being demanded.
		return new PnonterminalAST(oi, child_prodName, this.getChild_children().duplicate(null, notes), this.getChild_annotations().duplicate(null, notes));
	}

	/**
	 * Replaces only the origin: all three children are passed as they are stored, so none is
	 * demanded or copied.
	 */
	@Override
	public NAST updateOriginInfo(final NOriginInfo oi) {
		return new PnonterminalAST(oi, child_prodName, child_children, child_annotations);
	}

	/**
	 * Checks each child's runtime type against its declared type in the order prodName, children,
	 * annotations, demanding each one through its getter. The first mismatch stops with a
	 * TraceException that names that child. The result is always AST, because the production has
	 * no type variables.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_prodName()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production 'silver:core:nonterminalAST'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:ASTs"), common.Reflection.getType(getChild_children()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'children' of production 'silver:core:nonterminalAST'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:NamedASTs"), common.Reflection.getType(getChild_annotations()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'annotations' of production 'silver:core:nonterminalAST'", e);
		}
		return new common.BaseTypeRep("silver:core:AST");
	}

	/**
	 * This production defines no attribute equations, so the method leaves every table as it is.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final common.RTTIManager.Prodleton<PnonterminalAST> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PnonterminalAST> {

		/**
		 * Checks that the requested type unifies with AST, that there are exactly three child ASTs
		 * and that there are no annotations. It then reifies prodName as String, children as ASTs
		 * and annotations as NamedASTs, in that order. The first failure is rethrown with the
		 * child's name, the count 3 and the child's position.
		 */
		@Override
		public PnonterminalAST reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:AST");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nonterminalAST AST.");
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:core:nonterminalAST expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Compares with Arrays.equals against an empty array, so any annotation name is an
			// error, and the names found are listed in the message.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:nonterminalAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_prodName = null;
			try {
				c_prodName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:nonterminalAST", "prodName", 3, 0, e);
			}
			Object c_children = null;
			try {
				c_children = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:ASTs"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:nonterminalAST", "children", 3, 1, e);
			}
			Object c_annotations = null;
			try {
				c_annotations = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:NamedASTs"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:nonterminalAST", "annotations", 3, 2, e);
			}
			// The reified node records its origin: the source AST and the rules, marked as set
			// from reification, which PmaybeT and Pnothing do not do.
			return new PnonterminalAST(new PoriginOriginInfo(common.OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_prodName, c_children, c_annotations);
		}

		@Override
		public PnonterminalAST constructDirect(final Object[] children, final Object[] annos) {
			// No origin is given; children 0 to 2 become prodName, children and annotations in
			// that order, and annos is not read.
			return new PnonterminalAST((NOriginInfo) null, children[0], children[1], children[2]);
		}

		@Override
		public String getName() {
			return "silver:core:nonterminalAST";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AST ::= prodName::String children::ASTs annotations::NamedASTs ";
		}

		@Override
		public int getChildCount() {
			return 3;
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
	public common.RTTIManager.Prodleton<PnonterminalAST> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAST> {
		@Override
		public final NAST invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the origin from the caller's OriginContext, while constructDirect passes null.
			return new PnonterminalAST(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Encodes String -> ASTs -> NamedASTs -> AST as a three-argument function type applied
			// one argument at a time.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:ASTs")), new common.BaseTypeRep("silver:core:NamedASTs")), new common.BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {
			return "silver:core:nonterminalAST";
		}
	}
}
