/*
 * Builds the tree node for one parenthesized function type: three children (open paren, signature,
 * close paren) plus a location annotation. Children are stored as given, possibly still
 * unevaluated, and the getChild_ accessors force and cache them on first use. Attribute lookups
 * read static tables shared by every instance, which stay empty until
 * initProductionAttributeDefinitions fills them. Both rules set there defer to the sig child, so
 * the parentheses only show up in unparsing. The nested Prodleton rebuilds a node from a reflected
 * AST after strict shape checks, while Factory builds one straight from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A function type written as a parenthesized signature, such as (Integer ::= String).
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PfunTypeExpr extends NTypeExpr {
	// Child positions. The same index selects the entry in childTypes, in the per-child tables
	// below, and in getChild and getChildLazy.
	public static final int i_lp = 0;
	public static final int i_sig = 1;
	public static final int i_rp = 2;
	// Declared type for each child position. The two terminal positions hold null, and only the
	// Signature child at index 1 carries a nonterminal name.
	public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:Signature", null};
	// Per-production tables shared by all instances. num_inh_attrs and num_syn_attrs are not
	// declared in this class, so they come from a supertype.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_funTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Outer length 3 gives one slot per child. The static block allocates an inner table only for
	// index 1, so the slots for both terminals stay null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child sig is a Signature, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NSignature.num_inh_attrs];
		// The transparent tables for sig are sized by Signature's synthesized count, not by its
		// inherited count.
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NSignature.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.syntax.NSignature.num_syn_attrs];
	}

	// Each field first holds the raw constructor argument. Once its getter has run, it holds the
	// demanded value that replaced that argument.
	private Object child_lp;
	private Object child_sig;
	private Object child_rp;

	// Stores the children without forcing them. The location and isUniqueInvocation go to the
	// NTypeExpr constructor.
	public PfunTypeExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lp, final Object c_sig, final Object c_rp, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_lp = c_lp;
		this.child_sig = c_sig;
		this.child_rp = c_rp;
	}

	// The shorter overloads fill in false for isUniqueInvocation and null for origin where those
	// are omitted, and all of them end at the six-argument constructor.
	public PfunTypeExpr(final silver.core.NOriginInfo origin, final Object c_lp, final Object c_sig, final Object c_rp, final Object a_silver_core_location) {
		this(origin, false, c_lp, c_sig, c_rp, a_silver_core_location);
	}

	public PfunTypeExpr(final boolean isUniqueInvocation, final Object c_lp, final Object c_sig, final Object c_rp, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_lp, c_sig, c_rp, a_silver_core_location);
	}

	public PfunTypeExpr(final Object c_lp, final Object c_sig, final Object c_rp, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, false, c_lp, c_sig, c_rp, a_silver_core_location);
	}

	// Forces the stored child through Util.demand, casts it to LParen_t, and writes it back so
	// that later calls skip the demand. A value of any other type throws ClassCastException here.
	public final silver.compiler.definition.core.TLParen_t getChild_lp() {
		final silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t) common.Util.demand(child_lp);
		child_lp = result;
		return result;
	}

	// Works like getChild_lp, but casts to NSignature.
	public final NSignature getChild_sig() {
		final NSignature result = (NSignature) common.Util.demand(child_sig);
		child_sig = result;
		return result;
	}

	public final silver.compiler.definition.core.TRParen_t getChild_rp() {
		final silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t) common.Util.demand(child_rp);
		child_rp = result;
		return result;
	}

	// Returns the forced child for index 0 to 2. Any other index, negative ones included, gives
	// null without an exception.
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_lp();
		case 1: return this.getChild_sig();
		case 2: return this.getChild_rp();
		default: return null;
		}
	}

	// Unlike getChild, this returns the field as it stands, which may still be unevaluated if the
	// matching getter has not run.
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_lp;
		case 1: return this.child_sig;
		case 2: return this.child_rp;
		default: return null;
		}
	}

	// Gives null for every index, so no child has a decoration site here.
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	// Plain lookup by an Init attribute index. A slot with no rule yields null, and an index past
	// the table length throws ArrayIndexOutOfBoundsException.
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	// Keys 0 and 2 yield null because only the sig slot was allocated.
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
		return new PfunTypeExpr(context.childUndecoratedLazy(i_lp), context.childUndecoratedLazy(i_sig), context.childUndecoratedLazy(i_rp), ((NTypeExpr)context.getNode()).getAnno_silver_core_location());
	}

	// evalForward below pairs with this false answer: reaching it throws SilverInternalError.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:funTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:funTypeExpr";
	}

	// Forces each child and unifies its runtime type with the expected base type, in lp, sig, rp
	// order. A failed unification becomes SilverInternalError, and any SilverException is rethrown
	// as a TraceException naming the child. Only after all three pass is the fixed TypeExpr type
	// returned.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild_lp())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'lp' of production 'silver:compiler:definition:type:syntax:funTypeExpr'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature"), common.Reflection.getType(this.getChild_sig())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:type:syntax:funTypeExpr'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild_rp())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'rp' of production 'silver:compiler:definition:type:syntax:funTypeExpr'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	static void initProductionAttributeDefinitions() {
		// Wraps the sig child's unparse in parentheses: if sig unparses to S, the result is the
		// string (S).
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.StringCatter("(" + context.childDecorated(i_sig).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature) + ")");
			}
		};
		// A parenthesized signature has exactly the signature's own typerep, passed through
		// unchanged.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_sig).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PfunTypeExpr> {
		/**
		 * First checks the result type, the child count and the annotation names, then reifies lp,
		 * sig, rp and the location in that order. Each failure is wrapped in an exception naming
		 * the production and the offending child or annotation.
		 */
		@Override
		public PfunTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Runs only when Java assertions are enabled. The location step below reads
			// annotationASTs[0] on the assumption that the lengths match.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// The requested type must unify with TypeExpr, or nothing is built.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:funTypeExpr AST.");
			}
			// Exactly three child ASTs are required, so childASTs[0] to [2] below are in range.
			if(childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:funTypeExpr expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals requires exactly the one name silver:core:location in that position.
			// An empty array, an extra name or a different name all throw.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:funTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_lp = null;
			try {
				c_lp = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// The 3 and 0 passed along are the child count and this child's index, and the
				// later children pass 1 and 2 the same way.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:funTypeExpr", "lp", 3, 0, e);
			}
			Object c_sig = null;
			try {
				c_sig = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:funTypeExpr", "sig", 3, 1, e);
			}
			Object c_rp = null;
			try {
				c_rp = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:funTypeExpr", "rp", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:funTypeExpr", "silver:core:location", e);
			}
			return new PfunTypeExpr(c_lp, c_sig, c_rp, a_silver_core_location);
		}

		/**
		 * Skips every check that reify makes. It reads children[0] to [2] and annos[0] at fixed
		 * positions, so shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PfunTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			return new PfunTypeExpr(children[0], children[1], children[2], annos[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:funTypeExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TypeExpr ::= lp::'LParen_t' sig::Signature rp::'RParen_t' ";
		}

		@Override
		public int getChildCount() {
			return 3;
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
	public common.RTTIManager.Prodleton<PfunTypeExpr> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PfunTypeExpr> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NTypeExpr> {
		/**
		 * Goes through the four-argument constructor, so the node gets a null origin and
		 * isUniqueInvocation false.
		 */
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfunTypeExpr(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * Builds a curried type from nested AppTypeRep. FunctionTypeRep(3, {location}) takes three
		 * positional arguments plus the named location, applied in turn to LParen_t, Signature,
		 * RParen_t and Location, with TypeExpr as the last argument.
		 */
		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:funTypeExpr";
		}
	}
	public static final common.NodeFactory<NTypeExpr> factory = new Factory();
}
