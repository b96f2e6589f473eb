/*
 * Represents a lambda written in concrete syntax as four children (the keyword terminal, the
 * parameters, the arrow terminal and the body) plus a location annotation. Children are stored
 * unevaluated and forced on first use by their getters. The node defines only its unparse equation
 * itself and otherwise forwards: evalForward builds a Plambdap from the undecorated parameters and
 * body, and every attribute without an equation here is answered by that forward tree. The static
 * tables, indexed by attribute number, are shared by all instances and filled once by
 * initProductionAttributeDefinitions. Prodleton and Factory rebuild the node from an AST or from
 * argument arrays.
 */
package silver.compiler.modification.lambda_fn;

/**
 * Production silver:compiler:modification:lambda_fn:lambda_c
 * top::Expr ::= '\\' params::ProductionRHS '->' e::Expr
 * top.unparse = "\\" ++ params.unparse ++ " -> " ++ e.unparse
 * forwards to lambdap(params, e)
 */
@SuppressWarnings("unused")
public final class Plambda_c extends silver.compiler.definition.core.NExpr {
	// Constant child indices
	public static final int i_lambda_kwd = 0;
	/**
	 * These indices match the slot order used by childTypes, getChild, getChildLazy and the
	 * childASTs array in reify; the two terminals at 0 and 2 count as children.
	 */
	public static final int i_params = 1;
	public static final int i_arrow = 2;
	public static final int i_e = 3;

	/** Holds either a thunk or the forced value of child lambda_kwd; the getter writes the value back. */
	private Object child_lambda_kwd;
	/** Holds either a thunk or the forced value of child params; the getter writes the value back. */
	private Object child_params;
	/** Holds either a thunk or the forced value of child arrow; the getter writes the value back. */
	private Object child_arrow;
	/** Holds either a thunk or the forced value of child e; the getter writes the value back. */
	private Object child_e;

	/**
	 * Entries 0 and 2 are null because those children are the keyword and arrow terminals, which
	 * have no nonterminal type name here.
	 */
	public static final String[] childTypes = { null,"silver:compiler:definition:core:ProductionRHS",null,"silver:compiler:definition:core:Expr" };

	/**
	 * Sizes every local-attribute table below, so each of those tables has exactly this many
	 * slots, possibly zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_lambda_fn_lambda_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Indexed by inherited-attribute number; nothing in this class assigns a slot, so each stays
	 * null unless filled from outside.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child (4); the static block allocates rows only for params and e, so the rows
	 * for the two terminals stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Holds one entry per child, in child-index order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_params] = new common.Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
		// The transparent tables are sized by the child's synthesized-attribute count, giving one
		// slot per synthesized attribute of the child nonterminal.
		childTransInheritedAttributes[i_params] = new common.Lazy[silver.compiler.definition.core.NProductionRHS.num_syn_attrs][];
		childTransDecSites[i_params] = new common.Lazy[silver.compiler.definition.core.NProductionRHS.num_syn_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Children are stored as given, thunk or value, without forcing, so building the node never
	 * evaluates them; the location goes to the superclass.
	 */
	public Plambda_c(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object lambda_kwd, final Object params, final Object arrow, final Object e, final Object location) {
		super(isUniqueInvocation, location);
		this.child_lambda_kwd = lambda_kwd;
		this.child_params = params;
		this.child_arrow = arrow;
		this.child_e = e;
	}

	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public Plambda_c(final silver.core.NOriginInfo origin, final Object lambda_kwd, final Object params, final Object arrow, final Object e, final Object location) {
		this(origin, false, lambda_kwd, params, arrow, e, location);
	}

	public Plambda_c(final boolean isUniqueInvocation, final Object lambda_kwd, final Object params, final Object arrow, final Object e, final Object location) {
		this(null, isUniqueInvocation, lambda_kwd, params, arrow, e, location);
	}

	/**
	 * Shortest form, used by reify, constructDirect and Factory; origin is null and
	 * isUniqueInvocation false.
	 */
	public Plambda_c(final Object lambda_kwd, final Object params, final Object arrow, final Object e, final Object location) {
		this(null, lambda_kwd, params, arrow, e, location);
	}

	public final silver.compiler.modification.lambda_fn.TLambda_kwd getChild_lambda_kwd() {
		// demand forces the value if it is still a thunk; writing it back means later calls skip
		// the forcing, and the cast fails with ClassCastException if the value is of another type.
		this.child_lambda_kwd = (silver.compiler.modification.lambda_fn.TLambda_kwd) common.Util.demand(this.child_lambda_kwd);
		return (silver.compiler.modification.lambda_fn.TLambda_kwd) this.child_lambda_kwd;
	}

	public final silver.compiler.definition.core.NProductionRHS getChild_params() {
		this.child_params = (silver.compiler.definition.core.NProductionRHS) common.Util.demand(this.child_params);
		return (silver.compiler.definition.core.NProductionRHS) this.child_params;
	}

	public final silver.compiler.modification.lambda_fn.TArrow_t getChild_arrow() {
		this.child_arrow = (silver.compiler.modification.lambda_fn.TArrow_t) common.Util.demand(this.child_arrow);
		return (silver.compiler.modification.lambda_fn.TArrow_t) this.child_arrow;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		this.child_e = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e);
		return (silver.compiler.definition.core.NExpr) this.child_e;
	}

	/**
	 * Forces the requested child; any index outside 0 to 3 yields null instead of an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_lambda_kwd();
		case 1: return getChild_params();
		case 2: return getChild_arrow();
		case 3: return getChild_e();
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing, so it is a thunk before the matching getter first
	 * runs and the value afterwards.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_lambda_kwd;
		case 1: return this.child_params;
		case 2: return this.child_arrow;
		case 3: return this.child_e;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site here, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 4;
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

	/**
	 * Because this is true, any attribute with no equation in this class is taken from the tree
	 * built by evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// The forward keeps only params and e, undecorating their decorated forms so Plambdap
		// receives plain trees and decorates them itself; the terminals are dropped, and the
		// location thunk reads the location annotation of the term that was decorated only if it
		// is demanded.
		return new Plambdap(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_params)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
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
		return "silver:compiler:modification:lambda_fn:lambda_c";
	}

	/**
	 * Forces each child in index order and unifies its runtime type with the declared one; the
	 * first failure is rethrown as a TraceException naming that child, and on success the result
	 * is always Expr.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), common.Reflection.getType(this.getChild_lambda_kwd()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'lambda_kwd' of production 'silver:compiler:modification:lambda_fn:lambda_c'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), common.Reflection.getType(this.getChild_params()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'params' of production 'silver:compiler:modification:lambda_fn:lambda_c'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), common.Reflection.getType(this.getChild_arrow()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'arrow' of production 'silver:compiler:modification:lambda_fn:lambda_c'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:lambda_fn:lambda_c'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Must run before any instance is decorated, since the equation tables start empty; only
	 * unparse is defined here, the rest comes through the forward.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Builds a right-nested concatenation: a backslash, then the params unparse, then
				// " -> ", then the body unparse; for params unparsing to P and body to B the
				// result is "\P -> B".
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("\\")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_params).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" -> ")), (common.StringCatter)(context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))))));
			}
		};
	}

	/**
	 * One shared instance serves every node of this production through getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<Plambda_c> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<Plambda_c> {
		@Override
		public Plambda_c reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; otherwise mismatched array lengths go
			// unnoticed here.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:lambda_fn:lambda_c AST.");
			}
			if (childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected 4 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals demands the same length and order, so missing or extra annotations
			// both fail; for example, zero annotation names reports the expected location
			// annotation against "none".
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_lambda_kwd = null;
			try {
				c_lambda_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), childASTs[i_lambda_kwd]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "lambda_kwd", 4, i_lambda_kwd, ex);
			}
			Object c_params = null;
			try {
				c_params = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[i_params]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "params", 4, i_params, ex);
			}
			Object c_arrow = null;
			try {
				c_arrow = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), childASTs[i_arrow]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "arrow", 4, i_arrow, ex);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "e", 4, i_e, ex);
			}
			Object c_location = null;
			try {
				// Index 0 exists because annotationNames matched a one-element array, and
				// annotationASTs is taken to have the same length.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "silver:core:location", ex);
			}
			// The reified children are passed as ready values rather than thunks.
			return new Plambda_c(c_lambda_kwd, c_params, c_arrow, c_e, c_location);
		}
		
		@Override
		public Plambda_c constructDirect(final Object[] children, final Object[] annos) {
			// Positions 0 to 3 follow the child indices and annos[0] is the location; shorter
			// arrays throw ArrayIndexOutOfBoundsException.
			return new Plambda_c(children[0], children[1], children[2], children[3], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:lambda_fn:lambda_c";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= '\\\\' params::ProductionRHS '->' e::Expr ";
		}
		@Override
		public int getChildCount() {return 4;}
		@Override
		public int getAnnoCount() {return 1;}

		/**
		 * occurs_inh is not declared in this class, so it resolves to the superclass member.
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
	public common.RTTIManager.Prodleton<Plambda_c> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same argument layout as constructDirect; the origin context passed in is not used.
			return new Plambda_c(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Nests applications innermost first: a function type of four positional arguments
			// plus one named location argument, applied to the keyword, params, arrow and body
			// types, then the location type, then the Expr result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new common.BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		public final String toString() { return "silver:compiler:modification:lambda_fn:lambda_c"; }
	}

}
