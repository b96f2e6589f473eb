/*
 * Represents the type syntax `Decorated t` as one node of the TypeExpr tree. The node holds a
 * keyword token child d, a TypeExpr child t and a location annotation. Static tables, indexed by
 * attribute numbers from Init, hold the attribute equations: initProductionAttributeDefinitions
 * fills them and the runtime reads them back through the get… accessors. The equations build
 * unparse, errors and the type representation from t, and copy five of this node's inherited
 * attributes down to t. Prodleton rebuilds nodes from AST values after type and arity checks, and
 * Factory builds them from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Decorated t, written without the set of inherited attributes: the set is left open, to be
 * inferred.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PrefDefaultTypeExpr extends NTypeExpr {
	// Child indices are d at 0 and t at 1. These are the keys used by childDecorated,
	// childUndecoratedLazy and the per-child tables.
	public static final int i_d = 0;
	public static final int i_t = 1;
	// Entry 0 is null because d is a terminal token; only the nonterminal child t carries a
	// nonterminal type name.
	public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:TypeExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_refDefaultTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Each slot in these tables holds the Lazy equation for one attribute index, or null where
	// this production defines none. They are written by initProductionAttributeDefinitions and
	// read by the accessors below.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// The outer size 2 matches the child count. Slot 0 stays null because the token child d
	// receives no inherited attributes, while slot 1 is allocated in the static block.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child t is a TypeExpr, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		// The row count here follows t's synthesized-attribute count, not its inherited count.
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
	}

	// Each child slot holds either a value or a thunk that common.Util.demand forces; the getters
	// overwrite the slot with the forced value.
	private Object child_d;
	private Object child_t;

	// The other three constructors delegate here. The origin argument is accepted but not stored,
	// while uniqueness and location go to the NTypeExpr constructor.
	public PrefDefaultTypeExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d, final Object c_t, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_d = c_d;
		this.child_t = c_t;
	}

	// Defaults isUniqueInvocation to false.
	public PrefDefaultTypeExpr(final silver.core.NOriginInfo origin, final Object c_d, final Object c_t, final Object a_silver_core_location) {
		this(origin, false, c_d, c_t, a_silver_core_location);
	}

	// Defaults origin to null.
	public PrefDefaultTypeExpr(final boolean isUniqueInvocation, final Object c_d, final Object c_t, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_d, c_t, a_silver_core_location);
	}

	// This is the form used by reify, evalUndecorate, constructDirect and Factory: no origin, not
	// unique.
	public PrefDefaultTypeExpr(final Object c_d, final Object c_t, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, false, c_d, c_t, a_silver_core_location);
	}

	// Forces child d at most once, because after the first call the slot holds the evaluated
	// token. The cast throws ClassCastException if the slot evaluates to anything other than a
	// Decorated_tkwd token.
	public final TDecorated_tkwd getChild_d() {
		final TDecorated_tkwd result = (TDecorated_tkwd) common.Util.demand(child_d);
		child_d = result;
		return result;
	}

	public final NTypeExpr getChild_t() {
		final NTypeExpr result = (NTypeExpr) common.Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_d();
		case 1: return this.getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_d;
		case 1: return this.child_t;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	// Indexed by global synthesized-attribute numbers from Init; a null result means this
	// production has no equation for that attribute.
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

	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PrefDefaultTypeExpr(context.childUndecoratedLazy(i_d), context.childUndecoratedLazy(i_t), ((NTypeExpr)context.getNode()).getAnno_silver_core_location());
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:refDefaultTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:refDefaultTypeExpr";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:Decorated_tkwd"), common.Reflection.getType(this.getChild_d())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:type:syntax:refDefaultTypeExpr'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_t())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:refDefaultTypeExpr'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	// Writes Lazy equations into the static tables, so it must run before nodes of this production
	// are decorated. It relies on the static block having allocated childInheritedAttributes[1];
	// otherwise the writes into that row throw NullPointerException.
	static void initProductionAttributeDefinitions() {
		// unparse prepends the keyword text to t's unparse. For example, if t unparses to Foo, the
		// result is Decorated Foo.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.StringCatter(new common.StringCatter("Decorated "), (common.StringCatter)context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}
		};
		// typerep passes t's typerep lazily, so t's type is computed only if the result needs it.
		// It pairs that with an inherited-set value from PfreshInhSet, created anew on each
		// evaluation.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PdecoratedType(false, context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), silver.compiler.definition.type.PfreshInhSet.invoke(originCtx));
			}
		};
		// errors is a collection attribute. A collection object is created for the slot only if
		// none is installed, so one already placed there is kept. setBase then gives it t's errors
		// as the base value.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_t).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// The five equations from here copy env, config, grammarName, flowEnv and onNt from this
		// node's inherited values to t unchanged, so t sees the same environment as this node.
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		childInheritedAttributes[1][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		childInheritedAttributes[1][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PrefDefaultTypeExpr> {
		/**
		 * Rebuilds a node from AST form. All checks run before any child is reified: the requested
		 * type must unify with TypeExpr, and there must be exactly 2 child ASTs. The annotation
		 * names must equal exactly the one-element array holding silver:core:location, so extra,
		 * missing, reordered or renamed annotations are rejected with SilverError.
		 */
		@Override
		public PrefDefaultTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:refDefaultTypeExpr AST.");
			}
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:refDefaultTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:refDefaultTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_d = null;
			try {
				// Each child is reified against its declared type. A failure is rewrapped with the
				// child's name, the child count 2 and its index, here 0 for d.
				c_d = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:Decorated_tkwd"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:refDefaultTypeExpr", "d", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:refDefaultTypeExpr", "t", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				// Only index 0 is read because the name check above admits exactly one annotation.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:refDefaultTypeExpr", "silver:core:location", e);
			}
			// The rebuilt node carries no origin information.
			return new PrefDefaultTypeExpr(c_d, c_t, a_silver_core_location);
		}

		@Override
		public PrefDefaultTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			// Relies on array position alone: children[0] is d, children[1] is t and annos[0] is
			// the location, with no checks.
			return new PrefDefaultTypeExpr(children[0], children[1], annos[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:refDefaultTypeExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TypeExpr ::= d::'Decorated_tkwd' t::TypeExpr ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 1;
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
	public common.RTTIManager.Prodleton<PrefDefaultTypeExpr> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PrefDefaultTypeExpr> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrefDefaultTypeExpr(children[0], children[1], annotations[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Applies FunctionTypeRep(2, {location}) in turn to Decorated_tkwd, TypeExpr, Location
			// and the result TypeExpr. This gives two positional arguments plus the named location
			// annotation, yielding a TypeExpr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Decorated_tkwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:refDefaultTypeExpr";
		}
	}
	public static final common.NodeFactory<NTypeExpr> factory = new Factory();
}
