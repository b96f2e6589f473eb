/*
 * Represents the concrete let expression as a lazily evaluated Expr node with five children in
 * grammar order: let keyword, assignments, in keyword, body and end keyword. Each child is stored
 * as a thunk or a value, and its getter forces it and caches the result. The static attribute
 * tables are shared by every instance and indexed by attribute number. The node computes only its
 * own unparse text; everything else comes from its forward, a Pletp built from the assignment's
 * child and the body. The Prodleton and the Factory are the reflective and generic construction
 * paths, and both reach the location-annotated constructor with children in the order of the i_
 * constants.
 */
package silver.compiler.modification.let_fix;

/**
 * Production silver:compiler:modification:let_fix:letp_c
 * top::Expr ::= 'let' la::LetAssigns 'in' e::Expr 'end'
 * top.unparse = "let " ++ la.unparse ++ " in " ++ e.unparse ++ " end"
 * forwards to letp of the assignment
 */
@SuppressWarnings("unused")
public final class Pletp_c extends silver.compiler.definition.core.NExpr {
	// Constant child indices
	public static final int i_let_kwd = 0;
	/**
	 * Indices follow the source order of the five children. getChild, getChildLazy, the childASTs
	 * array in reify and the children arrays in constructDirect and Factory.invoke all depend on
	 * this same order.
	 */
	public static final int i_la = 1;
	public static final int i_in_kwd = 2;
	public static final int i_e = 3;
	public static final int i_end_kwd = 4;

	/** Holds either a thunk or the forced value of child let_kwd; the getter writes the value back. */
	private Object child_let_kwd;
	/** Holds either a thunk or the forced value of child la; the getter writes the value back. */
	private Object child_la;
	/** Holds either a thunk or the forced value of child in_kwd; the getter writes the value back. */
	private Object child_in_kwd;
	/** Holds either a thunk or the forced value of child e; the getter writes the value back. */
	private Object child_e;
	/** Holds either a thunk or the forced value of child end_kwd; the getter writes the value back. */
	private Object child_end_kwd;

	/**
	 * Null entries mark the three terminal children. Only positions i_la and i_e name a
	 * nonterminal type, and these are the two children that get attribute slots in the static
	 * block below.
	 */
	public static final String[] childTypes = { null,"silver:compiler:modification:let_fix:LetAssigns",null,"silver:compiler:definition:core:Expr",null };

	/**
	 * The local-attribute count comes from this package's Init class and sizes every local table
	 * below. A key at or above it makes getLocal, getLocalDecSite or getNameOfLocalAttr throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_letp_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * The tables are static, so one set of attribute definitions serves every instance. Each is
	 * indexed by attribute number and sized by the inherited or synthesized counts visible through
	 * NExpr.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer dimension of 5 gives one slot per child. Slots for terminal children (0, 2 and 4)
	 * stay null, because the static block fills only i_la and i_e.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Holds one -1 entry per child in child-index order, so its length must stay equal to the
	 * child count of 5.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_la] = new common.Lazy[silver.compiler.modification.let_fix.NLetAssigns.num_inh_attrs];
		// The Trans tables for a child are sized by that child's synthesized-attribute count
		// (NLetAssigns.num_syn_attrs), while the plain inherited table above uses its inherited
		// count.
		childTransInheritedAttributes[i_la] = new common.Lazy[silver.compiler.modification.let_fix.NLetAssigns.num_syn_attrs][];
		childTransDecSites[i_la] = new common.Lazy[silver.compiler.modification.let_fix.NLetAssigns.num_syn_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Stores each child argument unforced, so a thunk runs only when its getter is first called.
	 * isUniqueInvocation and location go to the NExpr constructor.
	 */
	public Pletp_c(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object let_kwd, final Object la, final Object in_kwd, final Object e, final Object end_kwd, final Object location) {
		super(isUniqueInvocation, location);
		this.child_let_kwd = let_kwd;
		this.child_la = la;
		this.child_in_kwd = in_kwd;
		this.child_e = e;
		this.child_end_kwd = end_kwd;
	}

	/**
	 * The shorter overloads fill defaults and delegate: a missing isUniqueInvocation becomes false
	 * and a missing origin becomes null. The form without both, used by reify, constructDirect and
	 * Factory.invoke, therefore means origin null and not unique.
	 */
	public Pletp_c(final silver.core.NOriginInfo origin, final Object let_kwd, final Object la, final Object in_kwd, final Object e, final Object end_kwd, final Object location) {
		this(origin, false, let_kwd, la, in_kwd, e, end_kwd, location);
	}

	public Pletp_c(final boolean isUniqueInvocation, final Object let_kwd, final Object la, final Object in_kwd, final Object e, final Object end_kwd, final Object location) {
		this(null, isUniqueInvocation, let_kwd, la, in_kwd, e, end_kwd, location);
	}

	public Pletp_c(final Object let_kwd, final Object la, final Object in_kwd, final Object e, final Object end_kwd, final Object location) {
		this(null, let_kwd, la, in_kwd, e, end_kwd, location);
	}

	public final silver.compiler.modification.let_fix.TLet_kwd getChild_let_kwd() {
		// common.Util.demand forces a thunk, and the result is written back so later calls skip
		// evaluation. The cast throws ClassCastException if the forced value is not a TLet_kwd.
		this.child_let_kwd = (silver.compiler.modification.let_fix.TLet_kwd) common.Util.demand(this.child_let_kwd);
		return (silver.compiler.modification.let_fix.TLet_kwd) this.child_let_kwd;
	}

	public final silver.compiler.modification.let_fix.NLetAssigns getChild_la() {
		// Uses the same force-and-cache pattern; the forced assignments child must be an
		// NLetAssigns or the cast fails.
		this.child_la = (silver.compiler.modification.let_fix.NLetAssigns) common.Util.demand(this.child_la);
		return (silver.compiler.modification.let_fix.NLetAssigns) this.child_la;
	}

	public final silver.compiler.modification.let_fix.TIn_kwd getChild_in_kwd() {
		this.child_in_kwd = (silver.compiler.modification.let_fix.TIn_kwd) common.Util.demand(this.child_in_kwd);
		return (silver.compiler.modification.let_fix.TIn_kwd) this.child_in_kwd;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		// Uses the same pattern for the body, which must force to an NExpr.
		this.child_e = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e);
		return (silver.compiler.definition.core.NExpr) this.child_e;
	}

	public final silver.compiler.definition.core.TEnd_kwd getChild_end_kwd() {
		this.child_end_kwd = (silver.compiler.definition.core.TEnd_kwd) common.Util.demand(this.child_end_kwd);
		return (silver.compiler.definition.core.TEnd_kwd) this.child_end_kwd;
	}

	@Override
	public Object getChild(final int index) {
		// Dispatches to the forcing getters, so reading a child here evaluates it. Any index
		// outside 0 to 4 yields null rather than an exception.
		switch(index) {
		case 0: return getChild_let_kwd();
		case 1: return getChild_la();
		case 2: return getChild_in_kwd();
		case 3: return getChild_e();
		case 4: return getChild_end_kwd();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, returns the stored field as it stands, which may still be an
		// unevaluated thunk. evalForward uses this accessor on the la node to pass that node's
		// child on without forcing it.
		switch(index) {
		case 0: return this.child_let_kwd;
		case 1: return this.child_la;
		case 2: return this.child_in_kwd;
		case 3: return this.child_e;
		case 4: return this.child_end_kwd;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index gives null.
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		// This must agree with the five i_ constants and with Prodleton.getChildCount.
		return 5;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table. An index whose definition was never installed gives null.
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
		// Undecorating gives back this same node object, not a new one.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Reporting true tells the runtime that this node has a forward tree, which evalForward
		// builds.
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// A let with one assignment is the plain let of that assignment.
		final common.Node as = (common.Node) context.childAsIs(i_la);
		// la is read as it stands, without decoration, and cast to common.Node. Its child at
		// PassignListSingle.i_ae is passed on lazily, and so is the body e, so neither is
		// evaluated here. The location thunk runs only when the forward tree reads its location:
		// it fetches the term that context decorated and takes its silver:core:location
		// annotation.
		return new Pletp(false, as.getChildLazy(PassignListSingle.i_ae), context.childAsIsLazy(i_e), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// Forward inherited definitions come from the shared static table; an index with no
		// installed entry gives null.
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		// Local lookups index tables sized by num_local_attrs, so a key outside that range throws.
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
		// Holds the same production name as Prodleton.getName and Factory.toString; the three
		// strings must stay identical.
		return "silver:compiler:modification:let_fix:letp_c";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces each child in order and unifies its runtime type with the expected base type,
		// throwing SilverInternalError on a mismatch. A SilverException raised inside a block is
		// rethrown as a TraceException naming that child. Children after the first failing one are
		// not forced.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), common.Reflection.getType(this.getChild_let_kwd()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'let_kwd' of production 'silver:compiler:modification:let_fix:letp_c'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"), common.Reflection.getType(this.getChild_la()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'la' of production 'silver:compiler:modification:let_fix:letp_c'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:let_fix:In_kwd"), common.Reflection.getType(this.getChild_in_kwd()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'in_kwd' of production 'silver:compiler:modification:let_fix:letp_c'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:let_fix:letp_c'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), common.Reflection.getType(this.getChild_end_kwd()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'end_kwd' of production 'silver:compiler:modification:let_fix:letp_c'", ex);
		}
		// Once all five checks pass, the node's own type is always Expr.
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		// Installs the unparse definition into the shared table at the Expr unparse index. Until
		// this method runs, that slot is null and getSynthesized returns null for it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Builds a right-nested StringCatter chain: "let " + (la unparse + (" in " + (e
				// unparse + " end"))). For la unparsing as "x = 1" and e as "x", the result is
				// "let x = 1 in x end". Only the two nonterminal children are decorated; the
				// keyword text is fixed and the terminals are not read.
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("let ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_la).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" in ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), (common.StringCatter)(new common.StringCatter(" end")))))))));
			}
		};
	}

	/**
	 * One shared instance, which getProdleton also returns.
	 */
	public static final common.RTTIManager.Prodleton<Pletp_c> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pletp_c> {
		@Override
		public Pletp_c reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:letp_c AST.");
			}
			if (childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:let_fix:letp_c expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:let_fix:letp_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_let_kwd = null;
			try {
				// Reifies each child against its expected type. A failure is rethrown as
				// ChildReifyTraceException carrying the child name, the count 5 and the child's
				// index.
				c_let_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), childASTs[i_let_kwd]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "let_kwd", 5, i_let_kwd, ex);
			}
			Object c_la = null;
			try {
				c_la = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"), childASTs[i_la]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "la", 5, i_la, ex);
			}
			Object c_in_kwd = null;
			try {
				c_in_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:let_fix:In_kwd"), childASTs[i_in_kwd]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "in_kwd", 5, i_in_kwd, ex);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "e", 5, i_e, ex);
			}
			Object c_end_kwd = null;
			try {
				c_end_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[i_end_kwd]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "end_kwd", 5, i_end_kwd, ex);
			}
			Object c_location = null;
			try {
				// The location comes from annotationASTs[0], which the name check above guarantees
				// is the only annotation. A failure here becomes an AnnotationReifyTraceException.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:let_fix:letp_c", "silver:core:location", ex);
			}
			// Uses the six-argument constructor, so the reified node has a null origin and is not
			// a unique invocation.
			return new Pletp_c(c_let_kwd, c_la, c_in_kwd, c_e, c_end_kwd, c_location);
		}
		
		@Override
		public Pletp_c constructDirect(final Object[] children, final Object[] annos) {
			// children must be in i_ index order and annos[0] must be the location, exactly as in
			// Factory.invoke.
			return new Pletp_c(children[0], children[1], children[2], children[3], children[4], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:let_fix:letp_c";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			// Ties this production to the shared Expr nonterminal record.
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= 'let' la::LetAssigns 'in' e::Expr 'end' ";
		}
		@Override
		public int getChildCount() {return 5;}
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
	public common.RTTIManager.Prodleton<Pletp_c> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node without forcing any child, using the same argument order as
			// constructDirect.
			return new Pletp_c(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Encodes the production as a curried function type: FunctionTypeRep(5, {"location"})
			// is applied in turn to the five child types, then to Location, then to the result
			// Expr, giving seven nested AppTypeRep layers.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd")), new common.BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns")), new common.BaseTypeRep("silver:compiler:modification:let_fix:In_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		/**
		 * Returns the production name, matching getName.
		 */
		public final String toString() { return "silver:compiler:modification:let_fix:letp_c"; }
	}

}
