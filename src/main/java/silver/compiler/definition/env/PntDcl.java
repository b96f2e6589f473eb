/*
 * Represents a declaration of a nonterminal type as a TypeDclInfo node. The node has four children
 * (a name string, a list of kinds and two Booleans) plus the sourceGrammar and sourceLocation
 * annotations, which are handed to the superclass. Each child is stored as received and is forced
 * and cached only when its getChild_* accessor runs. The synthesized attributes fullName,
 * typeScheme and kindrep live in static tables that initProductionAttributeDefinitions fills;
 * until it runs, getSynthesized returns null for those slots. Prodleton rebuilds a node from an
 * AST after checking its type, child count and annotation names, and Factory builds one directly
 * from argument arrays.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The declaration of the nonterminal fn, with type parameters of the kinds ks; data marks a data
 * nonterminal and tracked one whose nodes carry origins.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PntDcl extends NTypeDclInfo {
	// Child positions; they match the cases of getChild and getChildLazy and are the indexes
	// passed to context.childAsIs and childUndecoratedLazy below.
	public static final int i_fn = 0;
	public static final int i_ks = 1;
	public static final int i_data = 2;
	public static final int i_tracked = 3;
	// Every entry is null. In PoccursDcl a null entry sits beside the String child while
	// nonterminal children carry their type name, and none of these four children is
	// nonterminal-typed.
	public static final String[] childTypes = {null, null, null, null};
	// Sizes every per-local table below, so all of them share one index range from zero up to this
	// count.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_ntDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Sized by the superclass's num_inh_attrs and never filled here, which fits hasForward
	// returning false.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// Indexed by Init's synthesized-attribute indexes on TypeDclInfo; only the three slots set in
	// initProductionAttributeDefinitions get a value, and the rest stay null.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// One row per child; the static block below is empty, so all four rows stay null and
	// getChildInheritedAttributes returns null for each key 0 to 3.
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// All four entries are -1, one per child, in the same order as the i_* indexes.
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	// Java fills this with zeros, not -1, for every local slot.
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	// Each child field starts as whatever object the constructor got and is overwritten by its
	// getter with the demanded result.
	private Object child_fn;
	private Object child_ks;
	private Object child_data;
	private Object child_tracked;

	// The children are kept unforced and the annotations go to the superclass; origin does not
	// reach any field here.
	public PntDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ks, final Object c_data, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_ks = c_ks;
		this.child_data = c_data;
		this.child_tracked = c_tracked;
	}

	public PntDcl(final silver.core.NOriginInfo origin, final Object c_fn, final Object c_ks, final Object c_data, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fn, c_ks, c_data, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public PntDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ks, final Object c_data, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_fn, c_ks, c_data, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	// Shortest form, used by evalUndecorate, reify, constructDirect and Factory.invoke; it passes
	// a null origin and isUniqueInvocation false.
	public PntDcl(final Object c_fn, final Object c_ks, final Object c_data, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, false, c_fn, c_ks, c_data, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	// Writing the demanded value back means later calls hand an already evaluated StringCatter to
	// demand. If the child is of another type, the cast throws ClassCastException and the field is
	// left unchanged.
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	// Same caching as getChild_fn; the list of kinds comes back as a ConsCell.
	public final common.ConsCell getChild_ks() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_ks);
		child_ks = result;
		return result;
	}

	// Returns a boxed Boolean, with the same demand-and-store step as the other getters;
	// getChild_tracked below works the same way.
	public final Boolean getChild_data() {
		final Boolean result = (Boolean) common.Util.demand(child_data);
		child_data = result;
		return result;
	}

	public final Boolean getChild_tracked() {
		final Boolean result = (Boolean) common.Util.demand(child_tracked);
		child_tracked = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child through its getter; an index outside 0 to 3 gives null rather than an
		// exception.
		switch(index) {
		case 0: return this.getChild_fn();
		case 1: return this.getChild_ks();
		case 2: return this.getChild_data();
		case 3: return this.getChild_tracked();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as it now stands without forcing it. The result is the original object
		// before the matching getter has run and the cached value afterwards.
		switch(index) {
		case 0: return this.child_fn;
		case 1: return this.child_ks;
		case 2: return this.child_data;
		case 3: return this.child_tracked;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index yields null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Looks up the static table shared by all PntDcl nodes; an index at or past num_syn_attrs
		// throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Null for every key 0 to 3, since no row of childInheritedAttributes is allocated.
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

	// The two annotations are taken from the decorated context's node, cast to NTypeDclInfo,
	// rather than from this object's fields.
	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PntDcl(context.childUndecoratedLazy(i_fn), context.childUndecoratedLazy(i_ks), context.childUndecoratedLazy(i_data), context.childUndecoratedLazy(i_tracked), ((NTypeDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NTypeDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
	}

	@Override
	public boolean hasForward() {
		// With no forward, the forward tables are not consulted for this node.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		// Reached only by a caller that skips the hasForward check.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:ntDcl erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		// Like the other local lookups, this indexes a table sized by num_local_attrs; a key
		// outside that range throws.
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
		return "silver:compiler:definition:env:ntDcl";
	}

	@Override
	public final common.TypeRep getType() {
		// Checks the four children in the order fn, ks, data, tracked, forcing each through its
		// getter. The first that fails to unify ends the check, wrapped in a TraceException naming
		// that child.
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:ntDcl'", e);
		}
		try {
			// ks must unify with the list type [] applied to Kind.
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), common.Reflection.getType(this.getChild_ks())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ks' of production 'silver:compiler:definition:env:ntDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_data())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'data' of production 'silver:compiler:definition:env:ntDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_tracked())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tracked' of production 'silver:compiler:definition:env:ntDcl'", e);
		}
		// When all four checks pass, the node's type is the plain TypeDclInfo base type, with no
		// type arguments.
		return new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// fullName is the fn child itself, taken as is without decoration.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_fn);
			}
		};
		// typeScheme wraps a monoType around a nonterminalType built from fn, ks and tracked,
		// passed through childAsIsLazy; data plays no part in the type.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PmonoType(false, new silver.compiler.definition.type.PnonterminalType(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_ks), context.childAsIsLazy(i_tracked)));
			}
		};
		// kindrep takes ks as is and hands it to constructorKindOf, so a ks that is not a ConsCell
		// fails at the cast.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.type.PnonterminalType.constructorKindOf((common.ConsCell)context.childAsIs(i_ks));
			}
		};
	}

	// Runtime type hooks for this production: rebuilding from an AST, direct construction, and
	// reporting name, arity, annotations and child types.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PntDcl> {
		@Override
		public PntDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:ntDcl AST.");
			}
			// A mismatch such as 3 child ASTs produces the message "expected 4 child(ren), but got
			// 3."
			if(childASTs.length != 4) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:ntDcl expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals compares by position, so the names must appear as sourceGrammar then
			// sourceLocation; the same two names in reversed order are rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:ntDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_fn = null;
			try {
				c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// The exception records the production, the child name, the arity 4 and this
				// child's position 0; the later children pass positions 1 to 3.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "fn", 4, 0, e);
			}
			Object c_ks = null;
			try {
				c_ks = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "ks", 4, 1, e);
			}
			Object c_data = null;
			try {
				c_data = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "data", 4, 2, e);
			}
			Object c_tracked = null;
			try {
				c_tracked = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "tracked", 4, 3, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:ntDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:ntDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Built through the shortest constructor, so a reified node has a null origin.
			return new PntDcl(c_fn, c_ks, c_data, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PntDcl constructDirect(final Object[] children, final Object[] annos) {
			// Works by position: children[0..3] become fn, ks, data and tracked, and annos[0..1]
			// become sourceGrammar and sourceLocation. Extra elements are ignored and short arrays
			// throw ArrayIndexOutOfBoundsException.
			return new PntDcl(children[0], children[1], children[2], children[3], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:ntDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() {
			return NTypeDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TypeDclInfo ::= fn::String ks::[Kind] data::Boolean tracked::Boolean ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		/**
		 * Not an override; it hands back the occurs_inh array from the superclass.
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
	public common.RTTIManager.Prodleton<PntDcl> getProdleton() {
		return prodleton;
	}

	// Shared instance returned by getProdleton for every PntDcl.
	public static final common.RTTIManager.Prodleton<PntDcl> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NTypeDclInfo> {
		@Override
		public final NTypeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node by position, exactly as constructDirect does; the origin context
			// does not reach the node.
			return new PntDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// The curried type applies a function type of four positional parameters and two
			// annotations to String, [Kind], Boolean and Boolean, then to the String and Location
			// annotation types, ending in TypeDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Kind"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:ntDcl";
		}
	}
	// Shared factory instance for building PntDcl nodes as TypeDclInfo values.
	public static final common.NodeFactory<NTypeDclInfo> factory = new Factory();
}
