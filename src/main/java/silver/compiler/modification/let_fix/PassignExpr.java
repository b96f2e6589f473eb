/*
 * Builds one node of the let-binding nonterminal from five children and describes it to the
 * runtime, for direct construction, for the reflection layer and for attribute evaluation. The
 * constructors store each child as given, which may be an unevaluated thunk. The typed getters
 * force a child on first use and cache it, and getChild, getChildLazy and getType all go through
 * them. The static equation tables are shared by every instance and indexed by slot numbers from
 * Init. They are sized when this class is initialized, and Init.initProductionAttributeDefinitions
 * fills them after the host grammars have run their init. Prodleton rebuilds a node from an AST
 * after checking its shape, while Factory and constructDirect build one straight from argument
 * arrays.
 */
package silver.compiler.modification.let_fix;

/**
 * Production silver:compiler:modification:let_fix:assignExpr
 * top::AssignExpr ::= id::Name '::' t::TypeExpr '=' e::Expr
 * top.unparse = id.unparse ++ "::" ++ t.unparse ++ " = " ++ e.unparse
 * One binding of a let: the let production reads its name, type and value.
 */
@SuppressWarnings("unused")
public final class PassignExpr extends silver.compiler.modification.let_fix.NAssignExpr {
	// Constant child indices
	public static final int i_id = 0;
	/**
	 * Indices 1 and 3 are the terminal children '::' and '='; the static block gives them no
	 * inherited-attribute tables, so their entries in the per-child arrays stay null.
	 */
	public static final int i_colons = 1;
	public static final int i_t = 2;
	public static final int i_eq = 3;
	public static final int i_e = 4;

	/** Holds either a thunk or the forced value of child id; the getter writes the value back. */
	private Object child_id;
	/** Holds either a thunk or the forced value of child colons; the getter writes the value back. */
	private Object child_colons;
	/** Holds either a thunk or the forced value of child t; the getter writes the value back. */
	private Object child_t;
	/** Holds either a thunk or the forced value of child eq; the getter writes the value back. */
	private Object child_eq;
	/** Holds either a thunk or the forced value of child e; the getter writes the value back. */
	private Object child_e;

	/**
	 * One entry per child in index order; the null entries mark the two terminal children, which
	 * are not nonterminals.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr" };

	/**
	 * The counter is read once, when this class is initialized, so any later increment of it does
	 * not resize the local arrays below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_assignExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Indexed by inherited-attribute slot of the nonterminal; because hasForward returns false,
	 * these entries are only reached through getForwardInheritedAttributes.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Indexed by the synthesized slot constants in Init; for example the unparse slot receives its
	 * equation in initProductionAttributeDefinitions, and a slot without an equation stays null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer length of 5 matches getNumberOfChildren; entries left null for terminal children
	 * are skipped by Init.autocopy, and null inner entries are filled with copy-down thunks.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	/**
	 * For each child, one inner array per synthesized attribute of that child's type, so the inner
	 * length follows the child's synthesized count rather than its inherited count.
	 */
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Holds one value per child, all five of them -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_id] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		// Sized by Name's synthesized count, matching the per-synthesized-attribute layout of the
		// transitive tables.
		childTransInheritedAttributes[i_id] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[i_id] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Children are stored without being evaluated; the origin argument is accepted here but is not
	 * kept in any field of this class.
	 */
	public PassignExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object id, final Object colons, final Object t, final Object eq, final Object e, final Object location) {
		super(isUniqueInvocation, location);
		this.child_id = id;
		this.child_colons = colons;
		this.child_t = t;
		this.child_eq = eq;
		this.child_e = e;
	}

	/**
	 * Chains to the main constructor with isUniqueInvocation set to false.
	 */
	public PassignExpr(final silver.core.NOriginInfo origin, final Object id, final Object colons, final Object t, final Object eq, final Object e, final Object location) {
		this(origin, false, id, colons, t, eq, e, location);
	}

	/**
	 * Chains with a null origin; the constructor below chains through this one and the one above,
	 * so it ends with both defaults.
	 */
	public PassignExpr(final boolean isUniqueInvocation, final Object id, final Object colons, final Object t, final Object eq, final Object e, final Object location) {
		this(null, isUniqueInvocation, id, colons, t, eq, e, location);
	}

	public PassignExpr(final Object id, final Object colons, final Object t, final Object eq, final Object e, final Object location) {
		this(null, id, colons, t, eq, e, location);
	}

	/**
	 * Util.demand evaluates a thunk, and the result is written back into the field so later calls
	 * skip evaluation; a child of the wrong type fails the cast on first access.
	 */
	public final silver.compiler.definition.core.NName getChild_id() {
		this.child_id = (silver.compiler.definition.core.NName) common.Util.demand(this.child_id);
		return (silver.compiler.definition.core.NName) this.child_id;
	}

	public final silver.compiler.definition.core.TColonColon_t getChild_colons() {
		this.child_colons = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(this.child_colons);
		return (silver.compiler.definition.core.TColonColon_t) this.child_colons;
	}

	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		this.child_t = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(this.child_t);
		return (silver.compiler.definition.type.syntax.NTypeExpr) this.child_t;
	}

	public final silver.compiler.definition.core.TEqual_t getChild_eq() {
		this.child_eq = (silver.compiler.definition.core.TEqual_t) common.Util.demand(this.child_eq);
		return (silver.compiler.definition.core.TEqual_t) this.child_eq;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		this.child_e = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e);
		return (silver.compiler.definition.core.NExpr) this.child_e;
	}

	/**
	 * Forces the child through its typed getter; any index outside 0 to 4 gives null rather than
	 * an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_id();
		case 1: return getChild_colons();
		case 2: return getChild_t();
		case 3: return getChild_eq();
		case 4: return getChild_e();
		default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing it, so the result is a thunk or a value depending
	 * on whether the typed getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_id;
		case 1: return this.child_colons;
		case 2: return this.child_t;
		case 3: return this.child_eq;
		case 4: return this.child_e;
		default: return null;
		}
	}

	/**
	 * Returns null for every index.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	
	/**
	 * Returns the shared equation for the slot, or null where no equation was installed; an index
	 * outside the table throws ArrayIndexOutOfBoundsException.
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
	 * Returns this node itself.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only if a caller ignores hasForward, which returns false, so callers must check that
	 * first.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:let_fix:assignExpr erroneously claimed to forward");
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
		return "silver:compiler:modification:let_fix:assignExpr";
	}

	/**
	 * Forces all five children in order and unifies each one's runtime type with its declared
	 * type; the first failure is wrapped in a TraceException naming that child, so later children
	 * are not checked.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_id()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:modification:let_fix:assignExpr'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild_colons()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'colons' of production 'silver:compiler:modification:let_fix:assignExpr'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:modification:let_fix:assignExpr'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(this.getChild_eq()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'eq' of production 'silver:compiler:modification:let_fix:assignExpr'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:let_fix:assignExpr'", ex);
		}
		// Reached only when all five unifications succeed; the result does not depend on the
		// children.
		return new common.BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr");
	}

	/**
	 * Installs the single unparse equation into the shared table, so it must run after Init has
	 * assigned the slot constants and the host grammars' Init classes have run their init.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The concatenation nests to the right, as id ++ ("::" ++ (t ++ (" = " ++ e)));
				// for children that unparse to x, Integer and 1 the result is "x::Integer = 1",
				// with no space before the colons.
				return new common.StringCatter((common.StringCatter)(context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter("::")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" = ")), (common.StringCatter)(context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))))))));
			}
		};
	}

	/**
	 * The single instance that Init hands to RTTIManager.registerProduction.
	 */
	public static final common.RTTIManager.Prodleton<PassignExpr> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PassignExpr> {
		@Override
		public PassignExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Java checks this assertion only when assertions are enabled; otherwise a length
			// mismatch shows up later, as an index error or a wrong annotation.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:assignExpr AST.");
			}
			// Exactly five child ASTs are required; for example, four throws here and names the
			// counts.
			if (childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:let_fix:assignExpr expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares both length and order, so an empty list or any extra
			// annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:let_fix:assignExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against the type recorded for it, and a failure is rethrown
			// with the child's name, the child count and its index.
			Object c_id = null;
			try {
				c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_id]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "id", 5, i_id, ex);
			}
			Object c_colons = null;
			try {
				c_colons = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i_colons]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "colons", 5, i_colons, ex);
			}
			Object c_t = null;
			try {
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_t]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "t", 5, i_t, ex);
			}
			Object c_eq = null;
			try {
				c_eq = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[i_eq]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "eq", 5, i_eq, ex);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "e", 5, i_e, ex);
			}
			Object c_location = null;
			try {
				// annotationASTs[0] is the location, the only annotation accepted by the check
				// above.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "silver:core:location", ex);
			}
			// The result has a null origin and isUniqueInvocation false, taken from the shortest
			// constructor.
			return new PassignExpr(c_id, c_colons, c_t, c_eq, c_e, c_location);
		}
		
		@Override
		public PassignExpr constructDirect(final Object[] children, final Object[] annos) {
			return new PassignExpr(children[0], children[1], children[2], children[3], children[4], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:let_fix:assignExpr";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.modification.let_fix.NAssignExpr> getNonterminalton() {
			return silver.compiler.modification.let_fix.NAssignExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::AssignExpr ::= id::Name '::' t::TypeExpr '=' e::Expr ";
		}
		@Override
		public int getChildCount() {return 5;}
		@Override
		public int getAnnoCount() {return 1;}

		/**
		 * Returns the occurs_inh array that is in scope here, the same array on every call.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		/**
		 * Exposes the same shared table that Init.autocopy fills in.
		 */
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	@Override
	public common.RTTIManager.Prodleton<PassignExpr> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.modification.let_fix.NAssignExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.modification.let_fix.NAssignExpr> {
		@Override
		public final silver.compiler.modification.let_fix.NAssignExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PassignExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"));
		}
		
		/**
		 * Gives the production's full name, the same string as getName.
		 */
		public final String toString() { return "silver:compiler:modification:let_fix:assignExpr"; }
	}

}
