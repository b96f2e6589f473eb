/*
 * Represents one parsed constraint of the form 'runtimeTypeable' t::TypeExpr as a tree node with
 * two children (the keyword token and a type expression) and a location annotation. Constructors
 * store the children unevaluated, and the getters resolve them on first use. The attribute
 * equations live in static Lazy tables shared by every instance.
 * initProductionAttributeDefinitions fills these tables, and the accessor overrides index into
 * them, so all nodes of this kind compute unparse, contexts, errors and defs the same way.
 * Prodleton rebuilds a node from an AST description, and Factory builds one from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;

import silver.core.NOriginInfo;

public final class PtypeableConstraint extends NConstraint {

	/**
	 * Child positions used by getChild, getChildLazy, reify error reports and the attribute
	 * equations; the keyword is position 0 and the type expression position 1.
	 */
	public static final int i__G_1 = 0;
	public static final int i_t = 1;

	/**
	 * Indexed by child position: position 0 holds null and position 1 names the TypeExpr
	 * nonterminal.
	 */
	public static final String[] childTypes = new String[] { null, "silver:compiler:definition:type:syntax:TypeExpr" };

	/**
	 * Table size for local attributes comes from Init, and every local table below is sized from
	 * it, so they stay in step.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeableConstraint;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one set serves every instance; a slot stays null until an
	 * equation is stored in it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraint.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NConstraint.num_syn_attrs];
	/**
	 * Outer length 2 matches the child count; the static block below fills inner arrays only for
	 * child 1, so the lookups for child 0 return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, both -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child 1 is a TypeExpr, so its tables are sized from that nonterminal's inherited and
		// synthesized attribute counts.
		childInheritedAttributes[1] = new Lazy[NTypeExpr.num_inh_attrs];

		childTransInheritedAttributes[1] = new Lazy[NTypeExpr.num_syn_attrs][];

		childTransDecSites[1] = new Lazy[NTypeExpr.num_syn_attrs];
	}

	/**
	 * Children are kept exactly as passed, possibly unevaluated, and the typed getters resolve
	 * them when first read; isUniqueInvocation and location go to the NConstraint constructor.
	 */
	public PtypeableConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __child_G_1, final Object __child_t, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);
		this.child__G_1 = __child_G_1;
		this.child_t = __child_t;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PtypeableConstraint(final NOriginInfo origin, final Object __child_G_1, final Object __child_t, final Object anno_silver_core_location) {
		this(origin, false, __child_G_1, __child_t, anno_silver_core_location);
	}

	/**
	 * Defaults origin to null.
	 */
	public PtypeableConstraint(final boolean isUniqueInvocation, final Object __child_G_1, final Object __child_t, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, __child_G_1, __child_t, anno_silver_core_location);
	}

	/**
	 * Shortest form: origin is null and isUniqueInvocation is false, through the chain of
	 * overloads above.
	 */
	public PtypeableConstraint(final Object __child_G_1, final Object __child_t, final Object anno_silver_core_location) {
		this(null, __child_G_1, __child_t, anno_silver_core_location);
	}

	private Object child__G_1;
	/**
	 * Passes the stored value through common.Util.demand, casts it to the keyword token type and
	 * writes it back into the field, so later calls and getChildLazy see the resolved value.
	 */
	public final TRuntimeTypeable_kwd getChild__G_1() {
		final TRuntimeTypeable_kwd undecorated = (TRuntimeTypeable_kwd) common.Util.demand(child__G_1);
		this.child__G_1 = undecorated;
		return undecorated;
	}

	private Object child_t;
	/**
	 * Same resolve-and-cache pattern as the keyword getter; a value that is not an NTypeExpr fails
	 * with a ClassCastException here.
	 */
	public final NTypeExpr getChild_t() {
		final NTypeExpr undecorated = (NTypeExpr) common.Util.demand(child_t);
		this.child_t = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0:
			return getChild__G_1();
		case 1:
			return getChild_t();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0:
			return child__G_1;
		case 1:
			return child_t;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	@Override
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PtypeableConstraint(child__G_1, context.childUndecoratedLazy(i_t), anno_silver_core_location);
	}

	@Override
	public final boolean hasForward() {
		return false;
	}
	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:typeableConstraint erroneously claimed to forward");
	}
	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public final Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public final Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public final boolean getLocalIsForward(final int index) {
		return localIsForward[index];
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
		return "silver:compiler:definition:type:syntax:typeableConstraint";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:RuntimeTypeable_kwd"), common.Reflection.getType(getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:typeableConstraint'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_t()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:typeableConstraint'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
	}

	/**
	 * Stores every equation of this production in the shared static tables, so it must run before
	 * any node of this kind has attributes demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse prepends the literal keyword to the child's own unparse through the String
		// semigroup append; for example, a child that unparses to "a" yields "runtimeTypeable a".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("runtimeTypeable "), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
			}
		};
		// Contexts is a one-element list; the PtypeableContext is wrapped in a Thunk, so it is
		// built from t's typerep only when the list head is demanded.
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.compiler.definition.type.PtypeableContext(false, context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
					}
				}), common.ConsCell.nil);
			}
		};
		// errors is a collection attribute: the collection object is created only if the slot is
		// empty, so an existing collection and its pieces are kept and this piece is appended to
		// them.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Contributes the type expression's errorsTyVars.
				return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// Same guard again, so the order of the two contributions does not decide which collection
		// object survives.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Contributes the type expression's errorsKindStar, appended after the
				// errorsTyVars piece.
				return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// The local instance declaration comes from the inherited constraintPos: it is decorated
		// with no inherited attributes, its typeableInstDcl factory is taken, and that factory is
		// invoked with t's typerep, the inherited grammarName and a thunk for this term's
		// location.
		localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_238_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory)((common.Decorable)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The location is read from the undecorated term behind the context, and
						// only when the factory demands that argument.
						return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				})}, null);
			}
		};
		// As with errors, the defs collection object is created only when the slot is empty.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] == null) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// defs gets one PtcInstDef that wraps the undecorated form of the local
						// instDcl above, so demanding defs also evaluates that local.
						return new silver.compiler.definition.env.PtcInstDef(false, common.Thunk.<Object>transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_238_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint)));
					}
				}), common.ConsCell.nil);
			}
		});
	}


	/**
	 * One shared Prodleton per production, returned by getProdleton for every instance.
	 */
	public final static common.RTTIManager.Prodleton<PtypeableConstraint> prodleton = new Prodleton();
	public final static class Prodleton extends common.RTTIManager.Prodleton<PtypeableConstraint> {
		Prodleton() {
			super();
		}

		@Override
		public final PtypeableConstraint reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Runs only when Java assertions are enabled; the annotation lookup below relies on
			// the two arrays having matching lengths.
			assert(annotationNames.length == annotationASTs.length);

			int index = 0;

			common.TypeRep expectedType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
			// The requested result type must unify with Constraint, otherwise an AST for this
			// production cannot be reified there.
			if(!common.TypeRep.unify(resultType, expectedType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + expectedType.toString() + " production silver:compiler:definition:type:syntax:typeableConstraint AST.");
			}

			// Exactly two child ASTs are required: keyword then type expression.
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typeableConstraint expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals checks both length and order, so the only accepted annotation list is
			// exactly silver:core:location.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typeableConstraint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			final Object child__G_1;
			try {
				// Each child is reified against its expected type; a failure is wrapped with the
				// production name, child name, child count 2 and child index for tracing.
				child__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:RuntimeTypeable_kwd"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeableConstraint", "_G_1", 2, i__G_1, e);
			}
			final Object child_t;
			try {
				child_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeableConstraint", "t", 2, i_t, e);
			}

			final Object anno_silver_core_location;
			try {
				// Index 0 matches the single annotation name checked above.
				anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeableConstraint", "silver:core:location", e);
			}

			return new PtypeableConstraint(child__G_1, child_t, anno_silver_core_location);
		}

		@Override
		public PtypeableConstraint constructDirect(Object[] children, Object[] annos) {
			int index = 0;
			final Object child__G_1 = children[index];
			index++;
			final Object child_t = children[index];
			index++;

			index = 0;

			final Object anno_silver_core_location = annos[index];
			index++;

			return new PtypeableConstraint(child__G_1, child_t, anno_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:typeableConstraint";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
			return NConstraint.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text of the production, as written in the grammar.
			return "top::Constraint ::= 'runtimeTypeable' t::TypeExpr ";
		}

		@Override
		public final int getChildCount() {
			return 2;
		}

		@Override
		public final int getAnnoCount() {
			return 1;
		}

		public final String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public final common.RTTIManager.Prodleton<PtypeableConstraint> getProdleton() {
		return prodleton;
	}

	public final static common.NodeFactory<NConstraint> factory = new Factory();
	public final static class Factory extends common.NodeFactory<NConstraint> {
		@Override
		public final NConstraint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from positional arrays; originCtx is not used, so the node gets a
			// null origin.
			return new PtypeableConstraint(children[0], children[1], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried signature built by nesting AppTypeRep: a two-child function type with a
			// named location parameter, applied in turn to the keyword type, TypeExpr, Location
			// and the Constraint result.
			common.AppTypeRep _ret = new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:RuntimeTypeable_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
			return _ret;
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typeableConstraint";
		}
	}

}
