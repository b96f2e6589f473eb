/*
 * Represents one statement that assigns an expression to a value named by an already-decorated
 * name, and supplies that statement's attribute equations. Children are stored lazily and forced
 * on first access. The equations live in static tables indexed by attribute number;
 * initProductionAttributeDefinitions fills them and all instances share them. Each equation reads
 * the decorated children through the DecoratedNode passed to its Lazy. errors combines an
 * action-block check, the expression's own errors and a type-mismatch check, while upSubst extends
 * the expression's substitution with the unification of the value's type against the expression's
 * type. Prodleton and Factory build instances from a reflected AST or from argument arrays.
 */
package silver.compiler.modification.copper;

/**
 * Production silver:compiler:modification:copper:termAttrValueValueDef
 * top::ProductionStmt ::= val::Decorated! QName e::Expr
 * The assignment of e to a value of the matched terminal inside an action block.
 * top.unparse = "\t" ++ val.unparse ++ " = " ++ e.unparse ++ ";"
 */
@SuppressWarnings("unused")
public final class PtermAttrValueValueDef extends silver.compiler.definition.core.NProductionStmt {
	// Constant child indices
	public static final int i_q = 0;
	/**
	 * Index 1, after i_q at 0; these indices select rows in the child tables and positions in the
	 * children arrays that the Prodleton and Factory read.
	 */
	public static final int i_e = 1;

	/** Holds either a thunk or the forced value of child q; the getter writes the value back. */
	private Object child_q;
	/** Holds either a thunk or the forced value of child e; the getter writes the value back. */
	private Object child_e;

	/**
	 * Child q has no type name here because it arrives already decorated and gets no
	 * inherited-attribute slots; only child e is named as an Expr.
	 */
	public static final String[] childTypes = { null,"silver:compiler:definition:core:Expr" };

	/**
	 * The local-attribute count comes from the generated Init class and sizes every local table
	 * below; the inherited and synthesized tables take their sizes from the counts of the
	 * nonterminal this class extends.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termAttrValueValueDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer dimension holds one row per child; a child's row stays null unless the static
	 * block allocates it, so the row for i_q remains null.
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
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// One entry per synthesized attribute of Expr, each inner row left null here.
		childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Only isUniqueInvocation and location are passed to the superclass; q and e are stored as
	 * given, thunk or value, and forced only when a getter demands them.
	 */
	public PtermAttrValueValueDef(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object q, final Object e, final Object location) {
		super(isUniqueInvocation, location);
		this.child_q = q;
		this.child_e = e;
	}

	public PtermAttrValueValueDef(final silver.core.NOriginInfo origin, final Object q, final Object e, final Object location) {
		// Defaults isUniqueInvocation to false.
		this(origin, false, q, e, location);
	}

	public PtermAttrValueValueDef(final boolean isUniqueInvocation, final Object q, final Object e, final Object location) {
		// Defaults origin to null.
		this(null, isUniqueInvocation, q, e, location);
	}

	public PtermAttrValueValueDef(final Object q, final Object e, final Object location) {
		// Defaults origin to null and isUniqueInvocation to false.
		this(null, q, e, location);
	}

	public final common.DecoratedNode getChild_q() {
		// demand forces a thunk, and writing the result back means later calls skip evaluation;
		// the cast throws ClassCastException if the forced value is not a DecoratedNode.
		this.child_q = (common.DecoratedNode) common.Util.demand(this.child_q);
		return (common.DecoratedNode) this.child_q;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		// Same force-and-cache pattern as for q, but the value must be an undecorated Expr node.
		this.child_e = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e);
		return (silver.compiler.definition.core.NExpr) this.child_e;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child, unlike getChildLazy; any index other than 0 or 1 gives null rather
		// than an exception.
		switch(index) {
		case 0: return getChild_q();
		case 1: return getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field as it is, which is still an unevaluated thunk if no getter has
		// run yet.
		switch(index) {
		case 0: return this.child_q;
		case 1: return this.child_e;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Returns null for every index.
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// A lookup into the shared static table, so a slot with no installed equation yields null.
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
		// Returns the node itself rather than a new one.
		return this;
	}

	@Override
	public boolean hasForward() {
		// evalForward below always throws, so it must only be reached when this returns true,
		// which it never does here.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:termAttrValueValueDef erroneously claimed to forward");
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
		// The index must be below num_local_attrs, or the array access throws.
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:modification:copper:termAttrValueValueDef";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Only child e is checked: it is forced here and its runtime type must unify with
			// Expr; child q is not examined.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			// Any failure, including the internal error above, is wrapped with the child and
			// production names so the trace shows where it arose.
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:copper:termAttrValueValueDef'", ex);
		}
		// The result type is fixed, with no type variables to solve.
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * Installs the equations for every instance at once; for errors, an existing collection
	 * attribute is extended rather than replaced.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// For q unparsing as v and e as 1, this yields a tab followed by v = 1; with the
				// pieces nested right to left.
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("\t")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" = ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), (common.StringCatter)(new common.StringCatter(";")))))))));
			}
		};
		// The errors slot may already hold a collection attribute, so one is created only when
		// empty; setBase and addPiece below both cast the slot to CollectionAttribute.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The frame inherited by this statement is decorated with no inherited attributes
				// and asked for permitActions: when true nothing is added, when false one error at
				// this node's location is produced, and in both cases e's own errors are appended
				// after it.
				return common.AppendCell.append((common.ConsCell)(((Boolean)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new silver.langutil.Perr(false, ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(), new common.StringCatter("Terminal attributes can only be assigned in action blocks")), common.ConsCell.nil)), context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
			}
		});
		// downSubst is handed unchanged from this statement to e, so e starts from the
		// substitution this statement received.
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Composes e's upSubst with the result of unifying the value's monotype, found by
				// looking q up as a value and taking its type scheme, against e's type; the
				// unification and lookup are wrapped in thunks, deferred until forced.
				return silver.compiler.definition.type.PcomposeSubst.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)((common.DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType); } }), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)); } }));
			}
		};
		// Every inherited attribute of child i_e that has no equation above is copied down from the
		// inherited attribute of the same name on this node, matched by name when it is demanded.
		for (int i = 0; i < silver.compiler.definition.core.NExpr.num_inh_attrs; i++) {
			// Copied into a final local so the anonymous Lazy captures this iteration's index.
			final int a = i;
			// Slots already filled, such as downSubst above, keep their explicit equation instead
			// of the copy.
			if (childInheritedAttributes[i_e][a] == null) {
				childInheritedAttributes[i_e][a] = new common.Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						// The name is matched at demand time by a linear scan of ProductionStmt's
						// inherited names; if Expr's slot a is named env and ProductionStmt lists
						// env at index 3, the child gets context.inherited(3).
						final String n = silver.compiler.definition.core.NExpr.occurs_inh[a];
						for (int j = 0; j < silver.compiler.definition.core.NProductionStmt.num_inh_attrs; j++) {
							if (n != null && n.equals(silver.compiler.definition.core.NProductionStmt.occurs_inh[j])) {
								return context.inherited(j);
							}
						}
						// Reached when the name is null or this statement has no inherited
						// attribute of that name; the message carries both the name and the
						// production.
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down in " + context.getNode().getName());
					}
				};
			}
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The value's declared type and the expression's type must unify.
				final silver.compiler.definition.type.NSubstitution s = silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), (silver.compiler.definition.type.NType)((common.Decorable)((common.DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType), silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt)));
				// An error is produced only when unification fails; the message applies finalSubst
				// to both types before printing, so a value v declared String with an Integer
				// expression reads: Terminal value v has type String but the expression being
				// assigned to it has type Integer.
				return !silver.compiler.definition.type.Psubstitution.failed(s) ? common.ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new silver.langutil.Perr(false, ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)(new common.StringCatter("Terminal value ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" has type ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), (silver.compiler.definition.type.NType)((common.Decorable)((common.DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt)))), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" but the expression being assigned to it has type ")), (common.StringCatter)(silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt)))))))))))))), common.ConsCell.nil);
			}
		});
	}

	/**
	 * One shared instance, returned by getProdleton for reflection.
	 */
	public static final common.RTTIManager.Prodleton<PtermAttrValueValueDef> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtermAttrValueValueDef> {
		@Override
		public PtermAttrValueValueDef reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Fails unless the requested type unifies with ProductionStmt, so reflection into any
			// other nonterminal is rejected before the children are touched.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termAttrValueValueDef AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termAttrValueValueDef expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Annotation names must match exactly in count and order: one entry,
			// silver:core:location.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termAttrValueValueDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_q = null;
			try {
				// q is reified as a decorated QName to match its Decorated! child type; a failure
				// is rethrown naming child q, the child count 2 and its index.
				c_q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_q]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueValueDef", "q", 2, i_q, ex);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueValueDef", "e", 2, i_e, ex);
			}
			Object c_location = null;
			try {
				// annotationASTs[0] is the location, as the name check above establishes.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueValueDef", "silver:core:location", ex);
			}
			// Uses the shortest constructor, so origin is null and isUniqueInvocation is false.
			return new PtermAttrValueValueDef(c_q, c_e, c_location);
		}
		
		@Override
		public PtermAttrValueValueDef constructDirect(final Object[] children, final Object[] annos) {
			// Positions follow i_q and i_e; the first annotation is taken as location, with no
			// length check.
			return new PtermAttrValueValueDef(children[0], children[1], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:termAttrValueValueDef";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
			return silver.compiler.definition.core.NProductionStmt.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// The trailing space is part of the returned string.
			return "top::ProductionStmt ::= val::Decorated! QName e::Expr ";
		}
		@Override
		public int getChildCount() {return 2;}
		@Override
		public int getAnnoCount() {return 1;}

		public String[] getOccursInh() {
			// occurs_inh is not declared in this file, so it comes from a supertype of the
			// enclosing class.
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
	public common.RTTIManager.Prodleton<PtermAttrValueValueDef> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		@Override
		public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; children and annotations are read by position, with no length
			// check.
			return new PtermAttrValueValueDef(children[0], children[1], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Reads inside out: a two-child function with one named annotation, location, applied
			// in turn to Decorated QName, Expr and Location, giving ProductionStmt.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		
		public final String toString() { return "silver:compiler:modification:copper:termAttrValueValueDef"; }
	}

}
