/*
 * Represents a let expression with one AssignExpr binding la and a body Expr e, carrying a
 * location annotation. Both children are stored unevaluated and forced on first access. The only
 * equation set here is unparse, which initProductionAttributeDefinitions places in the shared
 * static table and which wraps the children's unparse as let … in … end. hasForward reports true,
 * and evalForward rewrites the node into an application expression: a one-parameter lambda, whose
 * parameter takes la's name, colons and type and whose body is e, applied to la's bound
 * expression. Prodleton rebuilds nodes from ASTs, and Factory builds them from positional arrays.
 */
package silver.compiler.modification.let_fix;

/**
 * Production silver:compiler:modification:let_fix:letp
 * top::Expr ::= la::AssignExpr e::Expr
 * top.unparse = "let " ++ la.unparse ++ " in " ++ e.unparse ++ " end"
 * forwards to the application of a lambda binding la's name over e to la's value
 */
@SuppressWarnings("unused")
public final class Pletp extends silver.compiler.definition.core.NExpr {
	// Constant child indices
	public static final int i_la = 0;
	/**
	 * Child indices follow declaration order, with la at 0 and e at 1, matching childTypes and the
	 * positional arrays.
	 */
	public static final int i_e = 1;

	/** Holds either a thunk or the forced value of child la; the getter writes the value back. */
	private Object child_la;
	/** Holds either a thunk or the forced value of child e; the getter writes the value back. */
	private Object child_e;

	public static final String[] childTypes = { "silver:compiler:modification:let_fix:AssignExpr","silver:compiler:definition:core:Expr" };

	/**
	 * The local attribute count from Init sizes every per-local table below, giving them one
	 * shared index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_letp;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * num_inh_attrs and num_syn_attrs come from the NExpr hierarchy, not this class; these tables
	 * are shared by every instance.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Outer length 2, one row per child; the rows are filled in the static block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child, in child-index order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_la] = new common.Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_inh_attrs];
		childTransInheritedAttributes[i_la] = new common.Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_syn_attrs][];
		childTransDecSites[i_la] = new common.Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_syn_attrs];
		// Child e uses NExpr's attribute counts while la uses NAssignExpr's, so each row fits its
		// own child's nonterminal.
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Stores both children exactly as passed, thunk or value, without forcing them; location goes
	 * to the superclass.
	 */
	public Pletp(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object la, final Object e, final Object location) {
		super(isUniqueInvocation, location);
		this.child_la = la;
		this.child_e = e;
	}

	public Pletp(final silver.core.NOriginInfo origin, final Object la, final Object e, final Object location) {
		this(origin, false, la, e, location);
	}

	public Pletp(final boolean isUniqueInvocation, final Object la, final Object e, final Object location) {
		this(null, isUniqueInvocation, la, e, location);
	}

	/**
	 * All shorter constructors delegate to the five-argument one, with origin null and
	 * isUniqueInvocation false.
	 */
	public Pletp(final Object la, final Object e, final Object location) {
		this(null, la, e, location);
	}

	/**
	 * Forces la through Util.demand and writes the result back, so a later call finds the forced
	 * value; getChild_e below does the same for e.
	 */
	public final silver.compiler.modification.let_fix.NAssignExpr getChild_la() {
		this.child_la = (silver.compiler.modification.let_fix.NAssignExpr) common.Util.demand(this.child_la);
		return (silver.compiler.modification.let_fix.NAssignExpr) this.child_la;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		this.child_e = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e);
		return (silver.compiler.definition.core.NExpr) this.child_e;
	}

	/**
	 * Index 0 forces la, 1 forces e, and any other index yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_la();
		case 1: return getChild_e();
		default: return null;
		}
	}

	/**
	 * Returns the stored fields without forcing, so either child may still be a thunk here.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_la;
		case 1: return this.child_e;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
	 * True, so callers may ask evalForward below for the rewritten tree.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	
	/**
	 * Builds the forward tree lazily: each argument is a Thunk, so nothing below the outer
	 * PapplicationExpr is constructed until it is demanded.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// childAsIs gives la undecorated. Its id, colons, type and bound expression are then read
		// with getChildLazy at PassignExpr's child indices, which does not force them here.
		final common.OriginContext originCtx = context.originCtx;
		// The binding is the application of a one-parameter lambda over the body to the bound value,
		// so the name is in scope in the body only and has the declared type.
		final common.Node bind = (common.Node) context.childAsIs(i_la);
		// The result is application(lambda(rhs = cons(elem(id, colons, t), nil), body = e), '(',
		// one present argument = la's bound expression, ')'). For a binding of name n with type T
		// and value v over body b, this is the lambda over parameter n::T with body b, applied to
		// v. The body e is passed undecorated through childAsIsLazy. Every location thunk rereads
		// the location annotation of the term that was decorated, while the parenthesis tokens get
		// PbogusLoc instead.
		return new silver.compiler.definition.core.PapplicationExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.modification.lambda_fn.Plambdap(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PproductionRHSCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PproductionRHSElem(false, bind.getChildLazy(PassignExpr.i_id), bind.getChildLazy(PassignExpr.i_colons), bind.getChildLazy(PassignExpr.i_t), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PproductionRHSNil(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), context.childAsIsLazy(i_e), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PoneAppExprs(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PpresentAppExpr(false, bind.getChildLazy(PassignExpr.i_e), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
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
		return "silver:compiler:modification:let_fix:letp";
	}

	/**
	 * Forces both children in order, la then e, and unifies each runtime type with its declared
	 * type. The first mismatch is wrapped in a TraceException naming that child, and success
	 * yields Expr.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), common.Reflection.getType(this.getChild_la()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'la' of production 'silver:compiler:modification:let_fix:letp'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:let_fix:letp'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Stores the unparse equation in the shared table; until this runs the Expr unparse slot is
	 * null for every instance of this production.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Right-nested concatenation of five pieces: if la unparses to A and e to B, the
				// result is 'let A in B end', with the spaces supplied by the literals.
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("let ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_la).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" in ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), (common.StringCatter)(new common.StringCatter(" end")))))))));
			}
		};
	}

	public static final common.RTTIManager.Prodleton<Pletp> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pletp> {
		/**
		 * Checks run in order: the result type must unify with Expr, there must be exactly 2 child
		 * ASTs and exactly the annotation silver:core:location, and then reification follows.
		 * Three child ASTs, for example, fail with 'expected 2 child(ren), but got 3.'
		 */
		@Override
		public Pletp reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Only checked with assertions enabled; the read of annotationASTs[0] below relies on
			// the name check instead.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:letp AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:let_fix:letp expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:let_fix:letp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_la = null;
			try {
				// la is reified before e, so when both children are malformed the error reports
				// la; each failure carries child count 2 and the child's index.
				c_la = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), childASTs[i_la]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp", "la", 2, i_la, ex);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp", "e", 2, i_e, ex);
			}
			Object c_location = null;
			try {
				// annotationASTs[0] is the location, matching the single expected name.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:let_fix:letp", "silver:core:location", ex);
			}
			// The three-argument constructor leaves origin null and isUniqueInvocation false.
			return new Pletp(c_la, c_e, c_location);
		}
		
		@Override
		public Pletp constructDirect(final Object[] children, final Object[] annos) {
			// Positional and unchecked: children[0] is la, children[1] is e, and annos[0] is the
			// location.
			return new Pletp(children[0], children[1], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:let_fix:letp";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= la::AssignExpr e::Expr ";
		}
		@Override
		public int getChildCount() {return 2;}
		@Override
		public int getAnnoCount() {return 1;}

		/**
		 * occurs_inh comes from the NExpr hierarchy, not this class.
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
	public common.RTTIManager.Prodleton<Pletp> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional layout as constructDirect.
			return new Pletp(children[0], children[1], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried shape: a two-child function with the named argument location, applied to
			// AssignExpr, Expr, then Location, yielding Expr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		public final String toString() { return "silver:compiler:modification:let_fix:letp"; }
	}

}
