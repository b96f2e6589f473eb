/*
 * Defines the syntax-tree node for a type written by name: one child q and a location annotation,
 * with attribute equations held in static tables shared by every instance. Constructors store q
 * unevaluated, and getChild_q forces it on first use and caches the result in the same field.
 * initProductionAttributeDefinitions fills the tables, and until it runs they hold null. unparse
 * and errors are passed up from the name and its lookup, typerep comes from the type scheme the
 * lookup finds, and env, config and grammarName go down to q unchanged. Prodleton and Factory
 * build nodes from reflective ASTs or from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A type written by its name, such as Maybe or silver:core:Pair: the type constructor the name
 * refers to in the environment.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PnominalTypeExpr extends NTypeExpr {
	// Position of the only child, used with context.childDecorated and childUndecoratedLazy to
	// reach q.
	public static final int i_q = 0;
	// One entry per child, returned by Prodleton.getChildTypes for reflection.
	public static final String[] childTypes = {"silver:compiler:definition:core:QNameType"};
	// Taken from Init and used to size every local-attribute table below, so all those tables have
	// the same length.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_nominalTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Sized by the inherited-attribute count of NTypeExpr; entries are indexed by that
	// nonterminal's attribute numbers.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Outer index is the child position, with one slot because there is one child; the inner array
	// is allocated in the static block.
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child q is a QNameType, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQNameType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.core.NQNameType.num_syn_attrs];
	}

	// Holds the thunk passed to the constructor until getChild_q runs, and the forced NQNameType
	// afterwards.
	private Object child_q;

	// The origin argument is accepted but not stored; the uniqueness flag and the location go to
	// NTypeExpr.
	public PnominalTypeExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_q = c_q;
	}

	// Each shorter constructor delegates here, using null for a missing origin and false for a
	// missing uniqueness flag.
	public PnominalTypeExpr(final silver.core.NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
		this(origin, false, c_q, a_silver_core_location);
	}

	public PnominalTypeExpr(final boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_q, a_silver_core_location);
	}

	public PnominalTypeExpr(final Object c_q, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, false, c_q, a_silver_core_location);
	}

	public final silver.compiler.definition.core.NQNameType getChild_q() {
		// demand forces the stored value; the cast throws ClassCastException if it is not a
		// QNameType node.
		final silver.compiler.definition.core.NQNameType result = (silver.compiler.definition.core.NQNameType) common.Util.demand(child_q);
		// Writing the forced value back means later calls return it without forcing again.
		child_q = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index returns null rather than throwing.
		switch(index) {
		case 0: return this.getChild_q();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the field as it stands, so the caller gets the thunk or the node depending on
		// whether getChild_q has run.
		case 0: return this.child_q;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so this is null for every index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared table, so the result is null for any attribute that has no equation
		// stored.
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
		return new PnominalTypeExpr(context.childUndecoratedLazy(i_q), ((NTypeExpr)context.getNode()).getAnno_silver_core_location());
	}

	@Override
	public boolean hasForward() {
		// Because this is false, evalForward is never expected to run, and it throws if it does.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:nominalTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:nominalTypeExpr";
	}

	@Override
	public final common.TypeRep getType() {
		// Checks that the forced child's runtime type unifies with QNameType; a SilverException
		// raised during the check is wrapped in a TraceException that names child q.
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), common.Reflection.getType(this.getChild_q())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:type:syntax:nominalTypeExpr'", e);
		}
		// Reached only when the check passes; the node's type is the plain TypeExpr nonterminal.
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	// Each Lazy stored here runs against the DecoratedNode of the node being evaluated, and reads
	// child attributes through context.childDecorated(i_q).
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The node prints exactly as its name does.
				return context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The type the name stands for, from the type scheme of the declaration found.
				final DecoratedNode lookup = (DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType);
				// An unresolved name, such as an undeclared Foo, gives an ErrorType here, while
				// the lookup's own error message reaches the errors attribute through the base set
				// below.
				if (!((Boolean)lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
					return new silver.compiler.definition.type.PerrorType(false);
				}
				// For a name that resolves, the found type scheme is passed to
				// PperformSubstitution.dec, and the PolyType typerep attribute of that decorated
				// node is the result.
				return ((DecoratedNode)silver.compiler.definition.type.PperformSubstitution.dec((common.Node)lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup))).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			}
		};
		// An entry that is already present is kept rather than replaced, so contributions already
		// attached to that collection object survive.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		// q gets the same environment as this node, so the name is looked up in the scope where
		// the type is written.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// config is passed to q unchanged.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// grammarName is passed to q unchanged.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
	}

	// Reflection descriptor for this production: it rebuilds nodes from generic ASTs and reports
	// the child count, annotation count and child types.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PnominalTypeExpr> {
		@Override
		public PnominalTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// The requested result type must unify with TypeExpr; otherwise reify fails before any
			// child is rebuilt.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:nominalTypeExpr AST.");
			}
			// An AST with two children fails here with the message "expected 1 child(ren), but got
			// 2.".
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:nominalTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// The names must equal the array exactly, in order, so a missing annotation or an
			// extra one both fail.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:nominalTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_q = null;
			try {
				c_q = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// The failure is wrapped with the child name q, the child count 1 and the index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:nominalTypeExpr", "q", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:nominalTypeExpr", "silver:core:location", e);
			}
			// Built through the two-argument constructor, so the origin is null and the uniqueness
			// flag is false.
			return new PnominalTypeExpr(c_q, a_silver_core_location);
		}

		@Override
		public PnominalTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			// No checks are made here; an array shorter than one element throws
			// ArrayIndexOutOfBoundsException.
			return new PnominalTypeExpr(children[0], annos[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:nominalTypeExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TypeExpr ::= q::QNameType ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * Returns occurs_inh from NTypeExpr, the names of the inherited attributes occurring on
		 * the nonterminal.
		 */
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
	public common.RTTIManager.Prodleton<PnominalTypeExpr> getProdleton() {
		return prodleton;
	}

	// The one shared descriptor, returned by getProdleton for every node.
	public static final common.RTTIManager.Prodleton<PnominalTypeExpr> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not passed on, so nodes built here have no origin.
			return new PnominalTypeExpr(children[0], annotations[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Applies a one-parameter function type with a named annotation location first to
			// QNameType, then to Location, then to the result TypeExpr, matching the constructor's
			// child and annotation order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QNameType")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:nominalTypeExpr";
		}
	}
	// Shared factory used to invoke this production as a function value.
	public static final common.NodeFactory<NTypeExpr> factory = new Factory();
}
