/*
 * Defines a Location production with one String child that computes nothing itself and instead
 * forwards. evalForward builds a Ploc from the child, obtained through childAsIsLazy, and six
 * numeric arguments that are each -1. The constructors accept an origin but drop it, and
 * evalUndecorate returns the node itself. The nested Prodleton rebuilds the node from an AST
 * during reification after it checks the result type, the child count and that there are no
 * annotations. Factory builds the node straight from an argument array. getType forces the child
 * and checks that its runtime type unifies with String before it reports Location.
 */
package silver.core;

/**
 * Production txtLoc(String) of Location: a location known only by a text, such as a description of where a term came from.
 * It forwards to loc with the text as the file name and -1 for every number.
 */
public final class PtxtLoc extends NLocation {

	/**
	 * Child position of the text; evalForward reads the child through this index.
	 */
	public static final int i_txt = 0;
	public static final String[] childTypes = { null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_txtLoc;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by NLocation's inherited-attribute count; getForwardInheritedAttributes reads this
	 * array by attribute index.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * One flag per local attribute, read by getLocalIsForward.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_txt;

	public PtxtLoc(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_txt) {
		// Location is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		// The child is stored as given, possibly unevaluated; getChild_txt forces it and caches
		// the result.
		this.child_txt = c_txt;
	}

	/**
	 * Every other constructor ends in the three-argument one; the overloads that take no flag pass
	 * false.
	 */
	public PtxtLoc(final NOriginInfo origin, final Object c_txt) {
		this(origin, false, c_txt);
	}

	public PtxtLoc(final boolean isUniqueInvocation, final Object c_txt) {
		this(null, isUniqueInvocation, c_txt);
	}

	public PtxtLoc(final Object c_txt) {
		this((NOriginInfo) null, c_txt);
	}

	public final common.StringCatter getChild_txt() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_txt);
		child_txt = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_txt();
		default:
			// Indices other than 0 yield null.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_txt;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// This node has no child declaration sites, whatever the index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		// Undecorating yields this same node object.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Always true; evalForward supplies the node that this production forwards to.
		return true;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// The text becomes loc's first argument and each of the other six is -1, so txtLoc(t)
		// forwards to loc(t, -1, -1, -1, -1, -1, -1).
		return new Ploc(false, context.childAsIsLazy(i_txt), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1));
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
		return "silver:core:txtLoc";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// The child must be forced to read its runtime type. A failed unification throws
			// SilverInternalError, and any SilverException from this block is rethrown in a
			// TraceException that names the child and the production.
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_txt()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'txt' of production 'silver:core:txtLoc'", e);
		}
		// The reported type is always Location; the check above only rejects a child whose type
		// does not unify with String.
		return new common.BaseTypeRep("silver:core:Location");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final common.RTTIManager.Prodleton<PtxtLoc> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PtxtLoc> {

		@Override
		public PtxtLoc reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert runs only when Java assertions are enabled; the checks below run every
			// time.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:Location");
			// The caller's expected result type must unify with Location, or reification stops
			// with both types in the message.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:txtLoc AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:txtLoc expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Names must equal the empty array, so any annotation at all makes reification fail,
			// and both name lists appear in the message.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:txtLoc expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_txt = null;
			try {
				// The single child AST is reified as a String under the same rules; a failure is
				// rethrown in a ChildReifyTraceException that names the production and the child.
				c_txt = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:txtLoc", "txt", 1, 0, e);
			}
			// Nodes rebuilt from an AST carry no origin.
			return new PtxtLoc((NOriginInfo) null, c_txt);
		}

		@Override
		public PtxtLoc constructDirect(final Object[] children, final Object[] annos) {
			// Unlike reify, this runs no checks: children[0] is taken as it is and annos is
			// ignored.
			return new PtxtLoc((NOriginInfo) null, children[0]);
		}

		@Override
		public String getName() {
			return "silver:core:txtLoc";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NLocation> getNonterminalton() {
			return NLocation.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Location ::= txt::String ";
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
			// occurs_inh is not declared in this class and is returned as is.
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
	public common.RTTIManager.Prodleton<PtxtLoc> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NLocation> {
		@Override
		public final NLocation invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and the annotations are not used; only children[0] reaches the
			// node.
			return new PtxtLoc((NOriginInfo) null, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Builds the type String -> Location.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:core:txtLoc";
		}
	}
}
