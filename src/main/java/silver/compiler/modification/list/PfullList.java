/*
 * Builds the Expr tree node for a bracketed list, holding an Exprs child between two bracket
 * tokens plus a location annotation. Its unparse wraps the child's unparse as "[ … ]". Its forward
 * is whatever node the decorated es child yields for its listtrans attribute, so the list's
 * translation lives in the Exprs equations, not here. The static tables are shared by all
 * instances, and the static block allocates inherited-attribute slots only for the es child.
 * Prodleton reifies the node from an AST, and Factory builds it from argument arrays.
 */
package silver.compiler.modification.list;

/**
 * Production silver:compiler:modification:list:fullList
 * top::Expr ::= '[' es::Exprs ']'
 * top.unparse = "[ " ++ es.unparse ++ " ]"
 * forwards to es.listtrans (a chain of consListOp ending in emptyList)
 */
@SuppressWarnings("unused")
public final class PfullList extends silver.compiler.definition.core.NExpr {
	// Constant child indices
	public static final int i_lSqr = 0;
	/**
	 * i_es is the index through which evalForward and the unparse equation reach the decorated
	 * list child via childDecorated.
	 */
	public static final int i_es = 1;
	public static final int i_rSqr = 2;

	/** Holds either a thunk or the forced value of child lSqr; the getter writes the value back. */
	private Object child_lSqr;
	/** Holds either a thunk or the forced value of child es; the getter writes the value back. */
	private Object child_es;
	/** Holds either a thunk or the forced value of child rSqr; the getter writes the value back. */
	private Object child_rSqr;

	/**
	 * Only the middle entry names a nonterminal type. The token children have null.
	 */
	public static final String[] childTypes = { null,"silver:compiler:definition:core:Exprs",null };

	/**
	 * Sizes every local-attribute table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_fullList;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * num_inh_attrs and num_syn_attrs come from the superclass chain, since this class does not
	 * declare them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * There is one row per child, three in all, and the static block fills only the es row.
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
	 * There is one entry per child, in child-index order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_es] = new common.Lazy[silver.compiler.definition.core.NExprs.num_inh_attrs];
		// The translation-attribute tables for es are indexed by Exprs' synthesized-attribute
		// count, while the plain inherited row above is sized by its inherited count.
		childTransInheritedAttributes[i_es] = new common.Lazy[silver.compiler.definition.core.NExprs.num_syn_attrs][];
		childTransDecSites[i_es] = new common.Lazy[silver.compiler.definition.core.NExprs.num_syn_attrs];
	}

	/**
	 * The origin is accepted but not stored. The three children are kept unforced until their
	 * getters run.
	 */
	public PfullList(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object lSqr, final Object es, final Object rSqr, final Object location) {
		super(isUniqueInvocation, location);
		this.child_lSqr = lSqr;
		this.child_es = es;
		this.child_rSqr = rSqr;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PfullList(final silver.core.NOriginInfo origin, final Object lSqr, final Object es, final Object rSqr, final Object location) {
		this(origin, false, lSqr, es, rSqr, location);
	}

	/**
	 * Defaults origin to null.
	 */
	public PfullList(final boolean isUniqueInvocation, final Object lSqr, final Object es, final Object rSqr, final Object location) {
		this(null, isUniqueInvocation, lSqr, es, rSqr, location);
	}

	/**
	 * Defaults both, which is the form reify, constructDirect and Factory use.
	 */
	public PfullList(final Object lSqr, final Object es, final Object rSqr, final Object location) {
		this(null, lSqr, es, rSqr, location);
	}

	/**
	 * Forces and caches the token child. The cast fails if it is not an LSqr_t.
	 */
	public final silver.compiler.modification.list.TLSqr_t getChild_lSqr() {
		this.child_lSqr = (silver.compiler.modification.list.TLSqr_t) common.Util.demand(this.child_lSqr);
		return (silver.compiler.modification.list.TLSqr_t) this.child_lSqr;
	}

	/**
	 * Forces and caches the list child as an NExprs. This gives the undecorated node; attribute
	 * access goes through context.childDecorated instead.
	 */
	public final silver.compiler.definition.core.NExprs getChild_es() {
		this.child_es = (silver.compiler.definition.core.NExprs) common.Util.demand(this.child_es);
		return (silver.compiler.definition.core.NExprs) this.child_es;
	}

	/**
	 * Forces and caches the closing token, checked against RSqr_t.
	 */
	public final silver.compiler.modification.list.TRSqr_t getChild_rSqr() {
		this.child_rSqr = (silver.compiler.modification.list.TRSqr_t) common.Util.demand(this.child_rSqr);
		return (silver.compiler.modification.list.TRSqr_t) this.child_rSqr;
	}

	/**
	 * Forces the child. Indexes outside 0 to 2 return null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_lSqr();
		case 1: return getChild_es();
		case 2: return getChild_rSqr();
		default: return null;
		}
	}

	/**
	 * Returns the stored field, which may still be an unevaluated thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_lSqr;
		case 1: return this.child_es;
		case 2: return this.child_rSqr;
		default: return null;
		}
	}

	/**
	 * Returns null for every child index.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * Reads the shared static table, so it returns null when no equation has been installed for
	 * that index.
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
	
	/**
	 * Undecorating returns this same node.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * Always true, so attributes this class lacks come from evalForward's tree.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	
	/**
	 * Decorates es in this node's context, which supplies it the inherited attributes held in
	 * childInheritedAttributes[i_es], and demands its listtrans attribute. The result becomes the
	 * forward tree as it stands. If listtrans does not yield a Node, the cast throws
	 * ClassCastException. The local originCtx is not read.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return (common.Node) context.childDecorated(i_es).synthesized(silver.compiler.modification.list.Init.silver_compiler_modification_list_listtrans__ON__silver_compiler_definition_core_Exprs);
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
		return "silver:compiler:modification:list:fullList";
	}

	/**
	 * Forces each child and unifies it with its declared type, LSqr_t, Exprs and RSqr_t, in that
	 * order. The first SilverException stops the check and is rethrown as a TraceException naming
	 * that child. On success the result is always Expr.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t"), common.Reflection.getType(this.getChild_lSqr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'lSqr' of production 'silver:compiler:modification:list:fullList'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Exprs"), common.Reflection.getType(this.getChild_es()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'es' of production 'silver:compiler:modification:list:fullList'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t"), common.Reflection.getType(this.getChild_rSqr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'rSqr' of production 'silver:compiler:modification:list:fullList'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Installs the unparse equation in the shared table; before this runs, unparse has no slot
	 * value for this production.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Concatenates "[ " with es's unparse followed by " ]". For example, if es
				// unparses as "a, b", the result is "[ a, b ]". Only es is decorated; the bracket
				// tokens are not read.
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("[ ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_es).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs)), (common.StringCatter)(new common.StringCatter(" ]")))));
			}
		};
	}

	/**
	 * A single shared Prodleton serves every instance.
	 */
	public static final common.RTTIManager.Prodleton<PfullList> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PfullList> {
		@Override
		public PfullList reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Enforced only when assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:fullList AST.");
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:fullList expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:fullList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_lSqr = null;
			try {
				c_lSqr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[i_lSqr]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:fullList", "lSqr", 3, i_lSqr, ex);
			}
			Object c_es = null;
			try {
				c_es = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Exprs"), childASTs[i_es]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:fullList", "es", 3, i_es, ex);
			}
			Object c_rSqr = null;
			try {
				c_rSqr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[i_rSqr]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:fullList", "rSqr", 3, i_rSqr, ex);
			}
			Object c_location = null;
			try {
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:list:fullList", "silver:core:location", ex);
			}
			return new PfullList(c_lSqr, c_es, c_rSqr, c_location);
		}
		
		@Override
		public PfullList constructDirect(final Object[] children, final Object[] annos) {
			return new PfullList(children[0], children[1], children[2], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:list:fullList";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= '[' es::Exprs ']' ";
		}
		@Override
		public int getChildCount() {return 3;}
		@Override
		public int getAnnoCount() {return 1;}

		/**
		 * Exposes occurs_inh, which is not declared in this class and is reached through the
		 * supertypes.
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
	public common.RTTIManager.Prodleton<PfullList> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfullList(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new common.BaseTypeRep("silver:compiler:definition:core:Exprs")), new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		public final String toString() { return "silver:compiler:modification:list:fullList"; }
	}

}
