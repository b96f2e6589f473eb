/*
 * Represents an expression node written as '@' followed by an expression: it holds a
 * decoration-site child, the wrapped expression `e`, and a location annotation. Children are
 * stored as values that may not be evaluated yet, and each is forced the first time it is read,
 * with the stored value replaced by the result. Attribute equations live in static tables shared
 * by all instances and indexed by attribute number. `initProductionAttributeDefinitions` fills the
 * unparse and typerep synthesized entries and the isRoot inherited entry for `e`, and must run
 * before nodes are decorated. The nested `Prodleton` rebuilds nodes from ASTs or raw arrays after
 * checking types and counts, while `Factory` builds them directly from children and annotation
 * arrays.
 */
package silver.compiler.definition.core;

public final class PdecorationSiteExpr extends silver.compiler.definition.core.NExpr {

	/**
	 * Child index constants: `i__G_1` (0) is the decoration-site child and `i_e` (1) is the
	 * wrapped expression, matching the cases in `getChild` and `getChildLazy`.
	 */
	public static final int i__G_1 = 0;
	public static final int i_e = 1;

	/**
	 * Type names by child position; position 0 is null, while position 1 names the Expr
	 * nonterminal.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:definition:core:Expr"
	};

	/**
	 * Sized from this production's local-attribute count in `Init`, so each local table below has
	 * exactly one slot per local attribute.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_decorationSiteExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	/**
	 * Only slot 1 (child `e`) gets an inner array in the static block; slot 0 stays null, so
	 * per-child lookups for the decoration-site child return null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[]     localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][]localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Both children are set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The tables are allocated for child `e` only and sized by NExpr's attribute counts; both
		// translation-attribute tables use the synthesized count, not the inherited one.
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Holds the unforced child until `getChild__G_1` runs, and the demanded value afterwards.
	 */
	private Object child_decSite;
	private Object child_e;

	/**
	 * The location is passed to NExpr together with the uniqueness flag, and the children are
	 * stored without being forced; the shorter constructors default the flag to false and origin
	 * to null.
	 */
	public PdecorationSiteExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_decSite, final Object c_e, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child_decSite = c_decSite;
		child_e = c_e;
	}

	public PdecorationSiteExpr(final silver.core.NOriginInfo origin, final Object c_decSite, final Object c_e, final Object a_silver_core_location) {
		this(origin, false, c_decSite, c_e, a_silver_core_location);
	}

	public PdecorationSiteExpr(final boolean isUniqueInvocation, final Object c_decSite, final Object c_e, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_decSite, c_e, a_silver_core_location);
	}

	public PdecorationSiteExpr(final Object c_decSite, final Object c_e, final Object a_silver_core_location) {
		this(null, c_decSite, c_e, a_silver_core_location);
	}

	public final silver.compiler.definition.core.TDecSite_t getChild__G_1() {
		// `demand` forces the stored value, and writing it back means later calls return the
		// cached result instead of forcing again.
		final silver.compiler.definition.core.TDecSite_t result = common.Util.demand(child_decSite);
		child_decSite = result;
		return result;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		final silver.compiler.definition.core.NExpr result = common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild__G_1();
		case 1:
			return this.getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_decSite;
		case 1:
			return child_e;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// The index is a synthesized-attribute number; slots not filled by
		// `initProductionAttributeDefinitions` hold null.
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
		return new silver.compiler.definition.core.PdecorationSiteExpr(child_decSite, context.childUndecoratedLazy(i_e), this.anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:decorationSiteExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:core:decorationSiteExpr";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Each forced child is unified with its declared type; a mismatch raises
			// SilverInternalError, and any SilverException is wrapped in a trace naming the child
			// and the production.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:DecSite_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '" + "_G_1" + "' of production 'silver:compiler:definition:core:decorationSiteExpr'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '" + "e" + "' of production 'silver:compiler:definition:core:decorationSiteExpr'", e);
		}
		// The result type is Expr whatever the children are.
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Writes the equation entries into the static tables shared by every instance of this
	 * production.
	 */
	static void initProductionAttributeDefinitions() {
		// equation silver:compiler:definition:core:Expr.silver:langutil:unparse
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Prepends "@" to the unparse of decorated child `e`; for example, a child unparse
				// of "x" gives "@x".
				return new common.StringCatter(new common.StringCatter("@"), (common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
			}
		};

		// equation silver:compiler:definition:core:Expr.silver:compiler:definition:type:typerep
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Decorates `e`'s typerep with no inherited attributes, using this node's context
				// as parent, and returns that Type's decoratedType, so the '@' expression has the
				// decorated form of `e`'s type.
				return ((common.Decorable)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type);
			}
		};

		// equation silver:compiler:definition:core:decorationSiteExpr.e.silver:compiler:definition:core:isRoot
		childInheritedAttributes[1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Tells child `e` that it is not a root.
				return false;
			}
		};

	}

	/**
	 * Shared singleton returned by `getProdleton`.
	 */
	public static final common.RTTIManager.Prodleton<PdecorationSiteExpr> prodleton = new PdecorationSiteExpr.Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.core.PdecorationSiteExpr> {
		@Override
		public PdecorationSiteExpr reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
			// Pairs each annotation name with its AST, so both arrays must have the same length.
			assert(annotationNames.length == annotationASTs.length);
			final Object a_silver_core_location;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type must unify with Expr before any child is examined;
			// otherwise reify fails with both types in the message.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:decorationSiteExpr AST.");
			}
			// Exactly two child ASTs are accepted; any other count is rejected.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:decorationSiteExpr expected " + "2" + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// The names must match the single expected location name exactly; a missing or extra
			// annotation fails here.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:decorationSiteExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_decSite = null;
			try {
				// Each child is reified against its declared type, and a failure is wrapped with
				// the production name, child name, child count 2, and position.
				c_decSite = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:DecSite_t"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorationSiteExpr", "_G_1", 2, 0, e);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorationSiteExpr", "e", 2, 1, e);
			}
			try {
				// Indexing `[0]` is in bounds because the name check above guarantees exactly one
				// annotation.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:decorationSiteExpr", "silver:core:location", e);
			}

			return new PdecorationSiteExpr(c_decSite, c_e, a_silver_core_location);
		}

		@Override
		public PdecorationSiteExpr constructDirect(final Object[] children, final Object[] annos) {
			final Object a_silver_core_location;
			// The counter walks `children` in order, then resets to 0 because annotations come
			// from the separate `annos` array.
			int counter = 0;
			final Object c_decSite = children[counter]; counter++;
			final Object c_e = children[counter]; counter++;
			counter = 0;
			a_silver_core_location = annos[counter]; counter++;
			return new PdecorationSiteExpr(c_decSite, c_e, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:decorationSiteExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= '@' e::Expr ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return PdecorationSiteExpr.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PdecorationSiteExpr.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PdecorationSiteExpr.childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PdecorationSiteExpr> getProdleton() { return prodleton; }

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {

		public Factory() {
			super();
		}

		@Override
		public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Nothing is checked here: the arrays must hold at least two children and one
			// annotation, or indexing throws.
			return new silver.compiler.definition.core.PdecorationSiteExpr(children[0], children[1], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// The constructor's curried type is built by applying a FunctionTypeRep (arity 2,
			// annotation name "location") to DecSite_t, Expr, Location and the result Expr, in
			// that order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:DecSite_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:decorationSiteExpr";
		}
	}
}
