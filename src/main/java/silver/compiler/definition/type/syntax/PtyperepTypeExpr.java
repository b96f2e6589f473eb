/*
 * A tree node that wraps one child of type Type as a TypeExpr. Its unparse attribute pretty-prints
 * that Type, and its typerep attribute returns the child unchanged. Static per-production tables,
 * sized from Init and the NType counts, hold the attribute equations;
 * initProductionAttributeDefinitions fills the two synthesized slots that decorated nodes read
 * through getSynthesized. The child may be stored unevaluated and is forced and cached on first
 * access by getChild_t. Prodleton rebuilds instances from an AST by checking one child and one
 * location annotation, and Factory builds them from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A type expression standing for a type already known, written by code that builds syntax.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PtyperepTypeExpr extends NTypeExpr {
	// Index of the only child, t, used with the context child accessors in the equations and in
	// evalUndecorate.
	public static final int i_t = 0;
	public static final String[] childTypes = {"silver:compiler:definition:type:Type"};
	// The local-attribute count comes from Init, and every local table below is sized with it, so
	// all of them share one index range.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typerepTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// Only the unparse and typerep slots are set in this class, by
	// initProductionAttributeDefinitions; the other slots are not assigned here.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// The outer arrays have length 1, one entry per child, and the static block fills entry 0.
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
		// Child t is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// The translation tables for the child are indexed by the child's synthesized attributes,
		// not its inherited ones.
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	// Holds either a not-yet-forced value or the evaluated Type, and getChild_t overwrites it with
	// the forced result.
	private Object child_t;

	// The other three constructors delegate here, defaulting the origin to null and
	// isUniqueInvocation to false when those are omitted.
	public PtyperepTypeExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_t = c_t;
	}

	public PtyperepTypeExpr(final silver.core.NOriginInfo origin, final Object c_t, final Object a_silver_core_location) {
		this(origin, false, c_t, a_silver_core_location);
	}

	public PtyperepTypeExpr(final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_t, a_silver_core_location);
	}

	public PtyperepTypeExpr(final Object c_t, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, false, c_t, a_silver_core_location);
	}

	public final silver.compiler.definition.type.NType getChild_t() {
		// Util.demand forces the stored value if it is lazy, and writing the result back means
		// later calls skip re-evaluation.
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Unlike getChild, this returns the stored object without forcing it.
		case 0: return this.child_t;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// There is no child declaration-site entry for this production, so this is always null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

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
		return new PtyperepTypeExpr(context.childUndecoratedLazy(i_t), ((NTypeExpr)context.getNode()).getAnno_silver_core_location());
	}

	@Override
	public boolean hasForward() {
		// Because this returns false, reaching evalForward is treated as an internal error.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:typerepTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:typerepTypeExpr";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with Type. A failure while
			// forcing or unifying is rethrown as a TraceException that names child t.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_t())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:typerepTypeExpr'", e);
		}
		// The node's own type is always the fixed TypeExpr type, whatever the child holds.
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The child is passed as-is and lazily, so it is neither decorated nor forced
				// until prettyType needs it.
				return silver.compiler.definition.type.PprettyType.invoke(originCtx, context.childAsIsLazy(i_t));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returning the child as-is makes the represented type exactly the Type this node
				// wraps.
				return context.childAsIs(i_t);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PtyperepTypeExpr> {
		@Override
		public PtyperepTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks that names and ASTs pair up before annotationASTs[0] is read below.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// The requested result type is unified first, so a mismatched request fails before any
			// child is reified.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typerepTypeExpr AST.");
			}
			// Exactly one child AST is accepted; for example, two children give "expected 1
			// child(ren), but got 2."
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typerepTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// The annotation names must equal exactly one entry, silver:core:location, so
			// annotationASTs[0] below is the location.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typerepTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_t = null;
			try {
				// A failure here is wrapped with the production name, child name t, child count 1
				// and index 0.
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typerepTypeExpr", "t", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typerepTypeExpr", "silver:core:location", e);
			}
			// A reified node is built through the two-argument constructor, so it has no origin
			// and isUniqueInvocation is false.
			return new PtyperepTypeExpr(c_t, a_silver_core_location);
		}

		@Override
		public PtyperepTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			// children[0] is t and annos[0] is the location, matching the single child and
			// annotation that reify checks.
			return new PtyperepTypeExpr(children[0], annos[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:typerepTypeExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TypeExpr ::= t::Type ";
		}

		@Override
		public int getChildCount() {
			return 1;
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
	public common.RTTIManager.Prodleton<PtyperepTypeExpr> getProdleton() {
		// Returns the shared static prodleton rather than a new instance.
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PtyperepTypeExpr> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects children[0] to be t and annotations[0] to be the location, as in
			// constructDirect.
			return new PtyperepTypeExpr(children[0], annotations[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Built as nested applications: a function constructor with count 1 and annotation
			// name location is applied to Type, then to Location, then to the TypeExpr result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typerepTypeExpr";
		}
	}
	// A single shared factory, whose invoke builds the node the same way as
	// Prodleton.constructDirect.
	public static final common.NodeFactory<NTypeExpr> factory = new Factory();
}
