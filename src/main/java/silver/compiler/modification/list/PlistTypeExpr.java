/*
 * Handles the bracketed list type syntax '[' te ']' as a TypeExpr node with two bracket tokens, an
 * inner type expression and a location. Its own equation computes unparse as the brackets around
 * te's unparse, and everything else comes from forwarding. evalForward rebuilds the expression as
 * a type application of the list-constructor expression to a one-element type list written with
 * angle-bracket tokens. That forwarded tree reuses this node's bracket tokens and location and
 * takes te in undecorated form. Its constructor node receives this node's inherited attributes
 * through inheritedOf.
 */
package silver.compiler.modification.list;

/**
 * Production silver:compiler:modification:list:listTypeExpr
 * top::TypeExpr ::= '[' te::TypeExpr ']'
 * top.unparse = "[" ++ te.unparse ++ "]"
 * forwards to the application of the list constructor type expression to te
 */
@SuppressWarnings("unused")
public final class PlistTypeExpr extends silver.compiler.definition.type.syntax.NTypeExpr {
	// Constant child indices
	public static final int i_lSqr = 0;
	/**
	 * te, at index 1, is the only nonterminal child; indices 0 and 2 are the bracket tokens.
	 */
	public static final int i_te = 1;
	public static final int i_rSqr = 2;

	/** Holds either a thunk or the forced value of child lSqr; the getter writes the value back. */
	private Object child_lSqr;
	/** Holds either a thunk or the forced value of child te; the getter writes the value back. */
	private Object child_te;
	/** Holds either a thunk or the forced value of child rSqr; the getter writes the value back. */
	private Object child_rSqr;

	/**
	 * The null entries mark the two token children, which have no nonterminal type.
	 */
	public static final String[] childTypes = { null,"silver:compiler:definition:type:syntax:TypeExpr",null };

	/**
	 * The local count from Init sizes every per-local table, so local keys must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_listTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * There are three rows, one per child. Only row i_te is allocated in the static block, so the
	 * token rows stay null.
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
	 * Holds one entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
	}

	/**
	 * The location goes to the superclass together with the uniqueness flag. The three children
	 * are stored unforced.
	 */
	public PlistTypeExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object lSqr, final Object te, final Object rSqr, final Object location) {
		super(isUniqueInvocation, location);
		this.child_lSqr = lSqr;
		this.child_te = te;
		this.child_rSqr = rSqr;
	}

	public PlistTypeExpr(final silver.core.NOriginInfo origin, final Object lSqr, final Object te, final Object rSqr, final Object location) {
		this(origin, false, lSqr, te, rSqr, location);
	}

	public PlistTypeExpr(final boolean isUniqueInvocation, final Object lSqr, final Object te, final Object rSqr, final Object location) {
		this(null, isUniqueInvocation, lSqr, te, rSqr, location);
	}

	public PlistTypeExpr(final Object lSqr, final Object te, final Object rSqr, final Object location) {
		this(null, lSqr, te, rSqr, location);
	}

	/**
	 * Each typed getter forces its child once and caches the result in the field; a child of the
	 * wrong class fails the cast.
	 */
	public final silver.compiler.modification.list.TLSqr_t getChild_lSqr() {
		this.child_lSqr = (silver.compiler.modification.list.TLSqr_t) common.Util.demand(this.child_lSqr);
		return (silver.compiler.modification.list.TLSqr_t) this.child_lSqr;
	}

	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		this.child_te = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(this.child_te);
		return (silver.compiler.definition.type.syntax.NTypeExpr) this.child_te;
	}

	public final silver.compiler.modification.list.TRSqr_t getChild_rSqr() {
		this.child_rSqr = (silver.compiler.modification.list.TRSqr_t) common.Util.demand(this.child_rSqr);
		return (silver.compiler.modification.list.TRSqr_t) this.child_rSqr;
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 to 2 follow the grammar order lSqr, te, rSqr; any other index gives null.
		switch(index) {
		case 0: return getChild_lSqr();
		case 1: return getChild_te();
		case 2: return getChild_rSqr();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// These are the unforced counterparts of the getters and may return thunks.
		switch(index) {
		case 0: return this.child_lSqr;
		case 1: return this.child_te;
		case 2: return this.child_rSqr;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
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
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		// Forwarding is on, so every synthesized attribute other than unparse, the only one with
		// an equation here, comes from the forward tree.
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// Builds typeAppTypeExpr with three thunks: the constructor, the argument list and a
		// location. The constructor is a listCtrTypeExpr made from the same two bracket tokens and
		// decorated at once with this node's inherited attributes. The argument list is a
		// bTypeList holding te undecorated, between new '<' and '>' tokens located by bogusLoc.
		// Every location thunk reads the location annotation of the term this context decorated.
		// For an input [T], the forward is the constructor expression applied to <T>.
		return new silver.compiler.definition.type.syntax.PtypeAppTypeExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PlistCtrTypeExpr(false, context.childAsIsLazy(i_lSqr), context.childAsIsLazy(i_rSqr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })).decorate(context, inheritedOf(context), null, null); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.syntax.PbTypeList(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TLT_t(new common.StringCatter("<"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.syntax.PtypeListSingle(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_te)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TGT_t(new common.StringCatter(">"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
	}

	/** typeAppTypeExpr takes its constructor already decorated: it gets this node's inherited attributes. */
	private static common.Lazy[] inheritedOf(final common.DecoratedNode context) {
		// Allocates one lazy slot per inherited attribute of this nonterminal.
		final common.Lazy[] inhs = new common.Lazy[num_inh_attrs];
		// The copy a is needed because a lambda can capture only an effectively final variable.
		// Each slot ignores its argument and reads attribute a from this node's context only when
		// the constructor node demands it.
		for (int i = 0; i < inhs.length; i++) { final int a = i; inhs[i] = c -> context.inherited(a); }
		return inhs;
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
		return "silver:compiler:modification:list:listTypeExpr";
	}

	/**
	 * Forces and checks the children in grammar order: lSqr against LSqr_t, te against TypeExpr,
	 * rSqr against RSqr_t. The first mismatch or error stops the check and is rethrown as a
	 * TraceException naming that child; for example, if lSqr and te pass but rSqr fails, the trace
	 * names rSqr.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t"), common.Reflection.getType(this.getChild_lSqr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'lSqr' of production 'silver:compiler:modification:list:listTypeExpr'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_te()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:modification:list:listTypeExpr'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t"), common.Reflection.getType(this.getChild_rSqr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'rSqr' of production 'silver:compiler:modification:list:listTypeExpr'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	static void initProductionAttributeDefinitions() {
		// This is the only equation the production registers, stored at TypeExpr's unparse slot.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Joins "[" to the join of te's decorated unparse and "]". For example, a te that
				// unparses as Integer yields [Integer].
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("[")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), (common.StringCatter)(new common.StringCatter("]")))));
			}
		};
	}

	public static final common.RTTIManager.Prodleton<PlistTypeExpr> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlistTypeExpr> {
		@Override
		public PlistTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:listTypeExpr AST.");
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:listTypeExpr expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:listTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_lSqr = null;
			try {
				c_lSqr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[i_lSqr]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:listTypeExpr", "lSqr", 3, i_lSqr, ex);
			}
			Object c_te = null;
			try {
				c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_te]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:listTypeExpr", "te", 3, i_te, ex);
			}
			Object c_rSqr = null;
			try {
				c_rSqr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[i_rSqr]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:listTypeExpr", "rSqr", 3, i_rSqr, ex);
			}
			Object c_location = null;
			try {
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:list:listTypeExpr", "silver:core:location", ex);
			}
			return new PlistTypeExpr(c_lSqr, c_te, c_rSqr, c_location);
		}
		
		@Override
		public PlistTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			// The children must arrive in the order lSqr, te, rSqr, and annos[0] is the location.
			return new PlistTypeExpr(children[0], children[1], children[2], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:list:listTypeExpr";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NTypeExpr> getNonterminalton() {
			return silver.compiler.definition.type.syntax.NTypeExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::TypeExpr ::= '[' te::TypeExpr ']' ";
		}
		@Override
		public int getChildCount() {return 3;}
		/**
		 * The one annotation is location, matching the name array that reify expects.
		 */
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
	public common.RTTIManager.Prodleton<PlistTypeExpr> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> {
		@Override
		public final silver.compiler.definition.type.syntax.NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores the origin context; annotations[0] must be the location.
			return new PlistTypeExpr(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A curried type, read from the inside out: a three-parameter function with the
			// annotation named location, applied in turn to LSqr_t, TypeExpr, RSqr_t and Location,
			// and then to the result type TypeExpr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		
		public final String toString() { return "silver:compiler:modification:list:listTypeExpr"; }
	}

}
