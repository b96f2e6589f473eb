/*
 * Represents the lambda proper, holding only the parameter list and the body plus a location, and
 * it does not forward, so every attribute it answers is defined in its own tables. The parameters
 * are given a lambda id from genInt and a starting index of 0, and their lambdaDefs form the base
 * of the local sigDefs. The body is decorated in a new scope built from sigDefs over this node's
 * env, and each other inherited attribute of either child is copied down by name from this node.
 * Type, substitution, errors and free variables are read from the body, with the type built by
 * lambdaType from the declared parameter types.
 */
package silver.compiler.modification.lambda_fn;

/**
 * Production silver:compiler:modification:lambda_fn:lambdap
 * top::Expr ::= params::ProductionRHS e::Expr
 * The lambda proper: its parameters are bound in e through the local sigDefs, its type is the
 * function type from the parameter types to e's type, and its free variables are e's minus the
 * parameters.
 */
@SuppressWarnings("unused")
public final class Plambdap extends silver.compiler.definition.core.NExpr {
	// Constant child indices
	public static final int i_params = 0;
	/**
	 * These indices match the slot order in childTypes, getChild, getChildLazy and the childASTs
	 * array in reify.
	 */
	public static final int i_e = 1;

	/** Holds either a thunk or the forced value of child params; the getter writes the value back. */
	private Object child_params;
	/** Holds either a thunk or the forced value of child e; the getter writes the value back. */
	private Object child_e;

	/**
	 * Both children are nonterminals, so neither entry is null.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:ProductionRHS","silver:compiler:definition:core:Expr" };

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_lambda_fn_lambdap;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Two rows, one per child; the static block allocates both, so the copy-down loops in
	 * initProductionAttributeDefinitions can index either row.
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

	public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_params] = new common.Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
		childTransInheritedAttributes[i_params] = new common.Lazy[silver.compiler.definition.core.NProductionRHS.num_syn_attrs][];
		childTransDecSites[i_params] = new common.Lazy[silver.compiler.definition.core.NProductionRHS.num_syn_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Children are kept unforced, so construction never evaluates them.
	 */
	public Plambdap(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object params, final Object e, final Object location) {
		super(isUniqueInvocation, location);
		this.child_params = params;
		this.child_e = e;
	}

	public Plambdap(final silver.core.NOriginInfo origin, final Object params, final Object e, final Object location) {
		this(origin, false, params, e, location);
	}

	public Plambdap(final boolean isUniqueInvocation, final Object params, final Object e, final Object location) {
		this(null, isUniqueInvocation, params, e, location);
	}

	public Plambdap(final Object params, final Object e, final Object location) {
		this(null, params, e, location);
	}

	public final silver.compiler.definition.core.NProductionRHS getChild_params() {
		// Forcing writes the value back, so later reads skip demand; a value of another type fails
		// the cast.
		this.child_params = (silver.compiler.definition.core.NProductionRHS) common.Util.demand(this.child_params);
		return (silver.compiler.definition.core.NProductionRHS) this.child_params;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		this.child_e = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e);
		return (silver.compiler.definition.core.NExpr) this.child_e;
	}

	/**
	 * Forces the child; indices other than 0 and 1 yield null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_params();
		case 1: return getChild_e();
		default: return null;
		}
	}

	/**
	 * Returns the raw stored object, which stays a thunk until the matching getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_params;
		case 1: return this.child_e;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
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
	 * With no forward, any attribute missing from these tables has no equation at all on this
	 * node.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Only reached if a caller asks for a forward despite hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:lambda_fn:lambdap erroneously claimed to forward");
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
		return "silver:compiler:modification:lambda_fn:lambdap";
	}

	/**
	 * Forces both children in order and unifies each with its declared type; the first failure
	 * names the child in a TraceException, and success always yields Expr.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), common.Reflection.getType(this.getChild_params()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'params' of production 'silver:compiler:modification:lambda_fn:lambdap'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:lambda_fn:lambdap'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Must run before decoration and after the sigDefs slot already holds a CollectionAttribute,
	 * or the cast fails; explicit equations come first so the copy-down loops below only fill
	 * slots still null.
	 */
	static void initProductionAttributeDefinitions() {
		((common.CollectionAttribute)localAttributes[silver.compiler.modification.lambda_fn.Init.silver_compiler_modification_lambda_fn_sigDefs__ON__silver_compiler_modification_lambda_fn_lambdap]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The parameters' own definitions are the base of the lambda's signature defs.
				return context.childDecorated(i_params).synthesized(silver.compiler.modification.lambda_fn.Init.silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS);
			}
		});
		// The lambda id given to the parameter list is produced by genInt when the equation is
		// evaluated.
		childInheritedAttributes[i_params][silver.compiler.modification.lambda_fn.Init.silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHS] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.PgenInt.invoke(new common.OriginContext(context.getNode(), null));
			}
		};
		// The parameter list receives 0 as its starting parameter index.
		childInheritedAttributes[i_params][silver.compiler.modification.lambda_fn.Init.silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHS] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Integer.valueOf(0);
			}
		};
		// Every inherited attribute of child i_params that has no equation above is copied down from the
		// inherited attribute of the same name on this node, matched by name when it is demanded.
		for (int i = 0; i < silver.compiler.definition.core.NProductionRHS.num_inh_attrs; i++) {
			// Copies the loop index into a final local so each Lazy captures its own slot number.
			final int a = i;
			if (childInheritedAttributes[i_params][a] == null) {
				childInheritedAttributes[i_params][a] = new common.Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						// The lookup runs at demand time, not at initialization: the child's
						// attribute name is matched against this node's inherited names; for
						// example, if the child's slot 3 and this node's slot 5 carry the same
						// name, the child's slot 3 returns inherited(5).
						final String n = silver.compiler.definition.core.NProductionRHS.occurs_inh[a];
						for (int j = 0; j < silver.compiler.definition.core.NExpr.num_inh_attrs; j++) {
							// Null names are skipped, so a slot with no name always reaches the
							// error below.
							if (n != null && n.equals(silver.compiler.definition.core.NExpr.occurs_inh[j])) {
								return context.inherited(j);
							}
						}
						// Thrown only when the slot is demanded and no same-named attribute exists
						// on this node.
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down in " + context.getNode().getName());
					}
				};
			}
		}
		// The body's env is a new scope made from sigDefs, passed as-is and lazily, over this
		// node's own env, which is how the parameters become visible in the body.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.modification.lambda_fn.Init.silver_compiler_modification_lambda_fn_sigDefs__ON__silver_compiler_modification_lambda_fn_lambdap), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
			}
		};
		// Every inherited attribute of child i_e that has no equation above is copied down from the
		// inherited attribute of the same name on this node, matched by name when it is demanded.
		for (int i = 0; i < silver.compiler.definition.core.NExpr.num_inh_attrs; i++) {
			// Both sides are Expr here, so each remaining slot of the body copies this node's
			// same-named attribute; env was set above and is skipped.
			final int a = i;
			if (childInheritedAttributes[i_e][a] == null) {
				childInheritedAttributes[i_e][a] = new common.Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						final String n = silver.compiler.definition.core.NExpr.occurs_inh[a];
						for (int j = 0; j < silver.compiler.definition.core.NExpr.num_inh_attrs; j++) {
							if (n != null && n.equals(silver.compiler.definition.core.NExpr.occurs_inh[j])) {
								return context.inherited(j);
							}
						}
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down in " + context.getNode().getName());
					}
				};
			}
		}
		// Same shape as the unparse in lambda_c: a backslash, params, " -> ", then the body.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("\\")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_params).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" -> ")), (common.StringCatter)(context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))))));
			}
		};
		// The typerep is built by lambdaType from the parameter list and the body.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return lambdaType(context);
			}
		};
		// The substitution is passed straight up from the body; the parameter list contributes
		// none.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The errors slot is created only if empty, so a collection already installed elsewhere is
		// kept and just given its base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
		});
		// Same create-if-empty step as errors, for freeVars.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Both inputs are passed as lazy thunks; for a body with free variables x and y
				// under parameters binding x, the base is the set holding only y.
				return silver.util.treeset.PremoveAll.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_params, silver.compiler.modification.lambda_fn.Init.silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
			}
		});
	}

	/**
	 * One shared instance serves every node of this production through getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<Plambdap> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<Plambdap> {
		@Override
		public Plambdap reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:lambda_fn:lambdap AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:lambda_fn:lambdap expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:lambda_fn:lambdap expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// A failure here aborts before the body is reified.
			Object c_params = null;
			try {
				c_params = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[i_params]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdap", "params", 2, i_params, ex);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdap", "e", 2, i_e, ex);
			}
			Object c_location = null;
			try {
				// Index 0 exists because the annotation names matched a one-element array.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambdap", "silver:core:location", ex);
			}
			return new Plambdap(c_params, c_e, c_location);
		}
		
		@Override
		public Plambdap constructDirect(final Object[] children, final Object[] annos) {
			// Positions 0 and 1 follow the child indices and annos[0] is the location; shorter
			// arrays throw ArrayIndexOutOfBoundsException.
			return new Plambdap(children[0], children[1], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:lambda_fn:lambdap";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= params::ProductionRHS e::Expr ";
		}
		@Override
		public int getChildCount() {return 2;}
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
	public common.RTTIManager.Prodleton<Plambdap> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same argument layout as constructDirect; the origin context is not used.
			return new Plambdap(children[0], children[1], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A function type of two positional arguments plus a named location, applied to the
			// ProductionRHS, Expr and Location types, with Expr as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		public final String toString() { return "silver:compiler:modification:lambda_fn:lambdap"; }
	}

	/**
	 * The type of the lambda: a function type over the declared parameter types, in order, with the
	 * body's type as the result. The parameter types are read off the decorated parameter list.
	 */
	static silver.compiler.definition.type.NType lambdaType(final common.DecoratedNode context) {
		// Parameter types are collected in list order so the function type applies them in the
		// same order.
		final java.util.ArrayList<Object> params = new java.util.ArrayList<Object>();
		common.DecoratedNode rhs = context.childDecorated(i_params);
		// Walks the cons chain and stops at the first node of any other production, which ends the
		// parameter list; an empty list makes no iterations.
		while (rhs.getNode() instanceof silver.compiler.definition.core.PproductionRHSCons) {
			final common.DecoratedNode elem = rhs.childDecorated(0);
			// Child 0 of the cons is the parameter element, and that element's child 2 supplies
			// the typerep added to the list.
			params.add(elem.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
			// Child 1 of the cons is the rest of the list.
			rhs = rhs.childDecorated(1);
		}
		// Arity is the number of collected parameters, with an empty list of named parameters.
		silver.compiler.definition.type.NType t = new silver.compiler.definition.type.PfunctionType(false, Integer.valueOf(params.size()), common.ConsCell.nil);
		for (final Object p : params) {
			// Each application adds the next parameter type; for parameters Integer then String
			// this gives appType(appType(functionType(2), Integer), String).
			t = new silver.compiler.definition.type.PappType(false, t, p);
		}
		// The body's typerep is applied last as the result type; with no parameters the result is
		// functionType(0) applied to the body's type alone.
		return new silver.compiler.definition.type.PappType(false, t, context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
	}

}
