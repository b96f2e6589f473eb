/*
 * Builds the Expr tree node for a name that refers to a terminal to be plucked, with one child q
 * that is a decorated QName. Each instance holds only that child, stored as given and forced on
 * first use by getChild_q. Every attribute equation lives in static tables shared by all instances
 * and indexed by attribute number, and the accessor overrides just read those tables.
 * initProductionAttributeDefinitions fills the synthesized table, so a lookup made before it runs
 * finds a null entry. The nested Prodleton rebuilds a node from an AST after checking its shape,
 * and the nested Factory builds one straight from child and annotation arrays.
 */
package silver.compiler.modification.copper;

/**
 * Production silver:compiler:modification:copper:pluckTerminalReference
 * top::Expr ::= q::Decorated! QName
 * A reference to a terminal that a disambiguation action may pluck, of type TerminalId.
 */
@SuppressWarnings("unused")
public final class PpluckTerminalReference extends silver.compiler.definition.core.NExpr {
	// Constant child indices
	public static final int i_q = 0;

	/** Holds either a thunk or the forced value of child q; the getter writes the value back. */
	private Object child_q;

	/**
	 * One slot per child, so the length matches the single child q; that slot holds null.
	 */
	public static final String[] childTypes = { null };

	/**
	 * Count of local attributes, taken from the grammar's Init class; every per-local array below
	 * is sized by it, so with a count of zero those arrays are empty and any key passed to
	 * getLocal throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_pluckTerminalReference;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Equation tables shared by every instance; these two are sized by num_inh_attrs and
	 * num_syn_attrs, which this class uses but does not declare, while the child tables below have
	 * one row for the single child.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Passes isUniqueInvocation and location up to NExpr and keeps q unforced, so a thunk argument
	 * is not evaluated until getChild_q runs; the three shorter constructors below fill in a null
	 * origin, a false isUniqueInvocation, or both.
	 */
	public PpluckTerminalReference(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object q, final Object location) {
		super(isUniqueInvocation, location);
		this.child_q = q;
	}

	public PpluckTerminalReference(final silver.core.NOriginInfo origin, final Object q, final Object location) {
		this(origin, false, q, location);
	}

	public PpluckTerminalReference(final boolean isUniqueInvocation, final Object q, final Object location) {
		this(null, isUniqueInvocation, q, location);
	}

	public PpluckTerminalReference(final Object q, final Object location) {
		this(null, q, location);
	}

	/**
	 * Demands the stored child and writes the result back into child_q, so later calls hand demand
	 * the already-forced value instead of the thunk; the cast throws ClassCastException if the
	 * value is not a DecoratedNode.
	 */
	public final common.DecoratedNode getChild_q() {
		this.child_q = (common.DecoratedNode) common.Util.demand(this.child_q);
		return (common.DecoratedNode) this.child_q;
	}

	/**
	 * Index 0 forces q through getChild_q; any other index yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_q();
		default: return null;
		}
	}

	/**
	 * Unlike getChild, returns child_q as stored, which may still be an unevaluated thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_q;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site here, so every index gets null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	/**
	 * Reads the shared table directly; an entry stays null until
	 * initProductionAttributeDefinitions sets it.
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
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * Reports no forward, so callers should not reach evalForward, which throws an internal error
	 * because there is no forward equation to evaluate.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:pluckTerminalReference erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:pluckTerminalReference";
	}

	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Installs the synthesized equations, each a Lazy evaluated against the DecoratedNode being
	 * queried; unparse is copied unchanged from q's unparse.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		// freeVars and errors are collection attributes: an existing collection object already in
		// the slot is kept and only its base value is set, so whatever else is attached to that
		// object is not replaced.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Builds a one-element list holding q's name, read lazily through a thunk, and
				// turns it into a set ordered by String comparison; for a q named x the base is
				// the set {x}.
				return silver.util.treeset.PfromList.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil); } }));
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base errors list is empty, so this production reports no errors of its own.
				return common.ConsCell.nil;
			}
		});
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Looks q up as a value, decorates the lookup's type scheme with no inherited
				// attributes and this node as parent, and takes its monotype as the expression's
				// type.
				return ((common.Decorable)((common.DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
			}
		};
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Type checking adds nothing here, so the substitution passes straight through:
				// upSubst is the inherited downSubst.
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
	}

	/**
	 * The single Prodleton instance, returned by getProdleton for every node.
	 */
	public static final common.RTTIManager.Prodleton<PpluckTerminalReference> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PpluckTerminalReference> {
		@Override
		public PpluckTerminalReference reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run in order: the requested type must unify with Expr, there must be exactly
			// one child AST, and the annotation names must equal the single location name exactly,
			// count and order included; any failure throws SilverError before any child is
			// reified.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:pluckTerminalReference AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:pluckTerminalReference expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:pluckTerminalReference expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_q = null;
			try {
				// The child is reified as a decorated QName; a SilverException is rewrapped with
				// the production name, child name q, child count 1 and its index so the failure
				// can be traced to this position.
				c_q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_q]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:pluckTerminalReference", "q", 1, i_q, ex);
			}
			Object c_location = null;
			try {
				// annotationASTs[0] pairs with the one annotation name checked above.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:pluckTerminalReference", "silver:core:location", ex);
			}
			// Uses the two-argument constructor, so origin is null and isUniqueInvocation is
			// false.
			return new PpluckTerminalReference(c_q, c_location);
		}
		
		@Override
		public PpluckTerminalReference constructDirect(final Object[] children, final Object[] annos) {
			// No length checks: an array with no elements throws ArrayIndexOutOfBoundsException,
			// and extra entries are ignored.
			return new PpluckTerminalReference(children[0], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:pluckTerminalReference";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= q::Decorated! QName ";
		}
		@Override
		public int getChildCount() {return 1;}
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
	public common.RTTIManager.Prodleton<PpluckTerminalReference> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; the node is built exactly as constructDirect builds it.
			return new PpluckTerminalReference(children[0], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a function of one positional argument plus the named location, applied
			// first to Decorated QName, then to Location, giving Expr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		public final String toString() { return "silver:compiler:modification:copper:pluckTerminalReference"; }
	}

}
