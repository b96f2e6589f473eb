/*
 * Represents the environment entry for a type alias: its name fn, the aliases its body mentions,
 * its bound type variables and its body type ty. The sourceGrammar and sourceLocation annotations
 * pass through to NTypeDclInfo. Attribute Lazies registered in initProductionAttributeDefinitions
 * read these children from a decorated context to supply fullName, typeScheme, kindrep,
 * isTypeAlias and mentionedAliases. For reflection, getType checks each child's runtime type, and
 * the Prodleton rebuilds the node from an AST after checking its type, child count and annotation
 * names. The node does not forward.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The declaration of the type alias fn, with parameters bound, for the type ty; mentionedAliases are
 * the aliases ty is written with.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PtypeAliasDcl extends NTypeDclInfo {
	// Child indexes, in constructor-argument order; reify, constructDirect and Factory.invoke all
	// rely on this same 0-to-3 order.
	public static final int i_fn = 0;
	public static final int i_mentionedAliases = 1;
	public static final int i_bound = 2;
	public static final int i_ty = 3;
	// Only the ty child has a type name recorded; entries 0 to 2 are null.
	public static final String[] childTypes = {null, null, null, "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeAliasDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	// forwardInheritedAttributes is sized by the inherited-attribute count, and
	// synthesizedAttributes is indexed by Init's attribute numbers for TypeDclInfo;
	// initProductionAttributeDefinitions fills five of the latter's slots.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Four slots, one per child; only slot 3 gets arrays, in the static block below.
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// One entry per child, four in all.
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child ty is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// The trans-inherited tables for ty are sized by Type's synthesized-attribute count, not
		// its inherited count.
		childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	// Each holds the constructor argument until its getChild_ accessor demands it and stores the
	// forced value back.
	private Object child_fn;
	private Object child_mentionedAliases;
	private Object child_bound;
	private Object child_ty;

	// The other three constructors chain to this one, supplying null for origin and false for
	// isUniqueInvocation where they are omitted; the two annotations go to the NTypeDclInfo
	// constructor.
	public PtypeAliasDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_mentionedAliases = c_mentionedAliases;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
	}

	public PtypeAliasDcl(final silver.core.NOriginInfo origin, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fn, c_mentionedAliases, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public PtypeAliasDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_fn, c_mentionedAliases, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public PtypeAliasDcl(final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, false, c_fn, c_mentionedAliases, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	// Demands the alias-name list and caches it in the field.
	public final common.ConsCell getChild_mentionedAliases() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_mentionedAliases);
		child_mentionedAliases = result;
		return result;
	}

	public final common.ConsCell getChild_bound() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_bound);
		child_bound = result;
		return result;
	}

	// Demands ty and casts it to NType; a value of another class fails with a ClassCastException.
	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	// Forces the child at index; any index outside 0 to 3 gives null.
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_fn();
		case 1: return this.getChild_mentionedAliases();
		case 2: return this.getChild_bound();
		case 3: return this.getChild_ty();
		default: return null;
		}
	}

	// Returns the stored child, which is forced only if its accessor has already run.
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_fn;
		case 1: return this.child_mentionedAliases;
		case 2: return this.child_bound;
		case 3: return this.child_ty;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	// index is an Init attribute number for TypeDclInfo, not a child index.
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	// The annotation values are taken unchanged from the node under context.
	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PtypeAliasDcl(context.childUndecoratedLazy(i_fn), context.childUndecoratedLazy(i_mentionedAliases), context.childUndecoratedLazy(i_bound), context.childUndecoratedLazy(i_ty), ((NTypeDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NTypeDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
	}

	// Returns false, so evalForward is not expected to run; if it does, it throws a
	// SilverInternalError.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:typeAliasDcl erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:definition:env:typeAliasDcl";
	}

	// Unifies each child's runtime type with its declared one, in the order fn, mentionedAliases,
	// bound, ty, forcing each child through its accessor. The first failure to unify throws, and a
	// SilverException raised while checking a child is wrapped in a TraceException naming that
	// child. Once all four match, the result is TypeDclInfo, since no declared type here has a
	// type variable.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:typeAliasDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_mentionedAliases())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'mentionedAliases' of production 'silver:compiler:definition:env:typeAliasDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:typeAliasDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:typeAliasDcl'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
	}

	// Registers this production's Lazies for five TypeDclInfo attributes, keyed by Init indexes;
	// each Lazy reads children from the decorated context passed to eval. This is the only place
	// in this class that fills synthesizedAttributes.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fullName is just the fn child.
				return context.childAsIs(i_fn);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final common.ConsCell bound = (common.ConsCell)context.childAsIs(i_bound);
				// ctxs is always the empty list here, so the test below depends only on whether
				// bound is empty.
				final common.ConsCell ctxs = (common.ConsCell)common.ConsCell.nil;
				// Example: bound [] gives monoType of ty; bound [a, b] gives constraintType over
				// [a, b], the empty ctxs and ty.
				if (bound.nil() && ctxs.nil()) {
					// ty is passed lazily, so building the scheme does not force the body type.
					return new silver.compiler.definition.type.PmonoType(false, context.childAsIsLazy(i_ty));
				}
				return new silver.compiler.definition.type.PconstraintType(false, bound, ctxs, context.childAsIsLazy(i_ty));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The kinds of the parameters, in order, then the kind of the aliased type.
				final java.util.List<Object> bound = ((common.ConsCell)context.childAsIs(i_bound)).toList();
				// Starts from the kind of ty, read through the child's decorated form.
				silver.compiler.definition.type.NKind k = (silver.compiler.definition.type.NKind)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
				// Wraps from the last parameter back to the first, so the first parameter ends up
				// outermost. Example: bound [a, b] with ty of kind K gives arrowKind(kind of a,
				// arrowKind(kind of b, K)); an empty bound returns K unchanged.
				for (int i = bound.size() - 1; i >= 0; i--) {
					// Each TyVar is decorated through PperformSubstitution.dec so its kindrep can
					// be read.
					k = new silver.compiler.definition.type.ParrowKind(false, silver.compiler.definition.type.PperformSubstitution.dec((common.Node)bound.get(i)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar), k);
				}
				return k;
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.TRUE;
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Answers the mentionedAliases attribute with the stored child list, unchanged.
				return context.childAsIs(i_mentionedAliases);
			}
		};
	}

	// Reflection hooks for typeAliasDcl: reify builds a node from an AST, constructDirect builds
	// one from values it is given, and the getters report the name, signature and counts.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeAliasDcl> {
		@Override
		public PtypeAliasDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:typeAliasDcl AST.");
			}
			if(childASTs.length != 4) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeAliasDcl expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeAliasDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_fn = null;
			try {
				c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// The wrapped error records the production, the child's name, the child count 4
				// and the index; the other children's catches differ only in name and index.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "fn", 4, 0, e);
			}
			Object c_mentionedAliases = null;
			try {
				c_mentionedAliases = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "mentionedAliases", 4, 1, e);
			}
			Object c_bound = null;
			try {
				c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "bound", 4, 2, e);
			}
			Object c_ty = null;
			try {
				c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "ty", 4, 3, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// annotationASTs[0] is sourceGrammar and [1] is sourceLocation, as the names check
				// above has already required.
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Uses the constructor without origin, so the rebuilt node has a null origin and
			// isUniqueInvocation false.
			return new PtypeAliasDcl(c_fn, c_mentionedAliases, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PtypeAliasDcl constructDirect(final Object[] children, final Object[] annos) {
			return new PtypeAliasDcl(children[0], children[1], children[2], children[3], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:typeAliasDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() {
			return NTypeDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text for the production, listing its four children with their types.
			return "top::TypeDclInfo ::= fn::String mentionedAliases::[String] bound::[TyVar] ty::Type ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PtypeAliasDcl> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PtypeAliasDcl> prodleton = new Prodleton();

	// Builds a typeAliasDcl from positional arguments, in the same child and annotation order as
	// constructDirect.
	public static final class Factory extends common.NodeFactory<NTypeDclInfo> {
		@Override
		public final NTypeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeAliasDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// The FunctionTypeRep takes four positional parameters plus the named sourceGrammar
			// and sourceLocation. The six AppTypeReps after it supply String, [String], [TyVar],
			// Type, String and Location, and the outermost supplies the result, TypeDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:typeAliasDcl";
		}
	}
	public static final common.NodeFactory<NTypeDclInfo> factory = new Factory();
}
