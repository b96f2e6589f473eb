/*
 * Represents the type keyword String as a leaf of the TypeExpr tree, with one String_tkwd token
 * child s and a location annotation. Its only equations, set up by
 * initProductionAttributeDefinitions, give constant unparse text and a PstringType representation.
 * Because the child is a token, no inherited attributes are passed down. Static tables indexed by
 * Init's attribute numbers hold these equations for the runtime accessors. Prodleton rebuilds the
 * node from an AST after checking type, arity and annotations, and Factory builds it from argument
 * arrays.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The type String.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PstringTypeExpr extends NTypeExpr {
	// s is child 0, the key that childUndecoratedLazy uses in evalUndecorate.
	public static final int i_s = 0;
	// Null because the only child is a terminal token.
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_stringTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// One slot for the single child, left null because the empty static block below allocates
	// nothing; the token child takes no inherited attributes.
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
	}

	// Holds the token, or a thunk for it, until getChild_s forces and caches it.
	private Object child_s;

	// The other three constructors delegate here. The origin argument is accepted but not stored,
	// while isUniqueInvocation and location go to NTypeExpr's constructor.
	public PstringTypeExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_s = c_s;
	}

	public PstringTypeExpr(final silver.core.NOriginInfo origin, final Object c_s, final Object a_silver_core_location) {
		this(origin, false, c_s, a_silver_core_location);
	}

	public PstringTypeExpr(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_s, a_silver_core_location);
	}

	public PstringTypeExpr(final Object c_s, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, false, c_s, a_silver_core_location);
	}

	// Forces s on the first call and writes the result back, so evaluation happens once. A value
	// that is not a String_tkwd fails the cast.
	public final TString_tkwd getChild_s() {
		final TString_tkwd result = (TString_tkwd) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_s;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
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
		return new PstringTypeExpr(context.childUndecoratedLazy(i_s), ((NTypeExpr)context.getNode()).getAnno_silver_core_location());
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:stringTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:stringTypeExpr";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:String_tkwd"), common.Reflection.getType(this.getChild_s())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:definition:type:syntax:stringTypeExpr'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	// Neither equation reads the child or any inherited attribute. unparse is always the text
	// String, whatever the token's own lexeme, and typerep builds a new PstringType(false) on each
	// evaluation.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.StringCatter("String");
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PstringType(false);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PstringTypeExpr> {
		@Override
		public PstringTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:stringTypeExpr AST.");
			}
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:stringTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:stringTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_s = null;
			try {
				c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:String_tkwd"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:stringTypeExpr", "s", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// Only index 0 is read because the name check above admits exactly one annotation.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:stringTypeExpr", "silver:core:location", e);
			}
			return new PstringTypeExpr(c_s, a_silver_core_location);
		}

		@Override
		public PstringTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			// No validation: children[0] must be the token and annos[0] the location.
			return new PstringTypeExpr(children[0], annos[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:stringTypeExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TypeExpr ::= s::'String_tkwd' ";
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
	public common.RTTIManager.Prodleton<PstringTypeExpr> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PstringTypeExpr> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx, so the node is built with no origin; the array positions match
			// constructDirect.
			return new PstringTypeExpr(children[0], annotations[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Applies FunctionTypeRep(1, {location}) in turn to String_tkwd, Location and the
			// result TypeExpr. This gives one positional argument plus the named location
			// annotation, yielding a TypeExpr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:String_tkwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:stringTypeExpr";
		}
	}
	public static final common.NodeFactory<NTypeExpr> factory = new Factory();
}
