/*
 * Implements the syntax-tree node for a parenthesized list of type expressions in the generated
 * Silver runtime. Each instance holds three children, the '(' token, a ListOfTypeExprs and the ')'
 * token, plus a location annotation; each child may be stored as an unevaluated thunk and is
 * forced on first access. Attribute equations live in static Lazy tables shared by all instances
 * and indexed by attribute ids from Init; initProductionAttributeDefinitions fills the unparse and
 * typerep slots. The node forwards to the translation computed by its ListOfTypeExprs child, and
 * Factory and Prodleton rebuild instances from positional arrays or from reified ASTs.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

// top::TypeExpr ::= '(' tes::ListOfTypeExprs ')'
public final class PtupleTypeExpr extends NTypeExpr {
	/**
	 * Child positions in grammar order: the '(' token is 0, tes is 1 and the ')' token is 2; the
	 * getChild switches and the per-child arrays below rely on this order.
	 */
	public static final int i__G_2 = 0;
	public static final int i_tes = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only the nonterminal child at index 1 records a type name; the two token positions stay
	 * null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:extension:tuple:ListOfTypeExprs", null};

	// Construct the array necessary to store *local* attributes.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleTypeExpr;
	/**
	 * Sized from the Init count for this production; no entries are assigned in this class.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the number of inherited attributes on TypeExpr and shared by every instance; no
	 * slot is filled in this class.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * One outer slot per child, indexed by the child position constants; only slot 1 gets an inner
	 * array, in the static block, so the token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The inner arrays for tes are sized from ListOfTypeExprs' own attribute counts, so their
		// indices are ListOfTypeExprs attribute ids, not TypeExpr ones.
		childInheritedAttributes[1] = new Lazy[NListOfTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NListOfTypeExprs.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NListOfTypeExprs.num_syn_attrs];
	}

	/**
	 * Single shared instances handed out for runtime type information and fast construction.
	 */
	public static final RTTIManager.Prodleton<PtupleTypeExpr> prodleton = new Prodleton();
	public static final NodeFactory<NTypeExpr> factory = new Factory();

	// Child and annotation access
	private Object child_lparen;
	/**
	 * Util.demand forces the stored value if it is still a thunk; writing the result back means
	 * later calls skip evaluation and getChildLazy then returns the forced value.
	 */
	public final TLParen_t getChild__G_2() {
		TLParen_t result = (TLParen_t) Util.demand(child_lparen);
		child_lparen = result;
		return result;
	}
	private Object child_tes;
	public final NListOfTypeExprs getChild_tes() {
		NListOfTypeExprs result = (NListOfTypeExprs) Util.demand(child_tes);
		child_tes = result;
		return result;
	}
	private Object child_rparen;
	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t) Util.demand(child_rparen);
		child_rparen = result;
		return result;
	}

	// Constructors
	public PtupleTypeExpr(NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lparen, final Object c_tes, final Object c_rparen, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child_lparen = c_lparen;
		child_tes = c_tes;
		child_rparen = c_rparen;
	}
	/**
	 * The shorter overloads default origin to null and isUniqueInvocation to false.
	 */
	public PtupleTypeExpr(NOriginInfo origin, final Object c_lparen, final Object c_tes, final Object c_rparen, final Object a_silver_core_location) { this(origin, false, c_lparen, c_tes, c_rparen, a_silver_core_location); }
	public PtupleTypeExpr(final boolean isUniqueInvocation, final Object c_lparen, final Object c_tes, final Object c_rparen, final Object a_silver_core_location) { this(null, isUniqueInvocation, c_lparen, c_tes, c_rparen, a_silver_core_location); }
	public PtupleTypeExpr(final Object c_lparen, final Object c_tes, final Object c_rparen, final Object a_silver_core_location) { this(null, c_lparen, c_tes, c_rparen, a_silver_core_location); }

	// Accessors for children
	public Object getChild(final int index) {
		// Forces the requested child; any index outside 0 to 2 yields null, not an exception.
		switch (index) {
			case 0: return getChild__G_2();
			case 1: return getChild_tes();
			case 2: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw stored field, which is either the original thunk or the value cached by an
	 * earlier getter call.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_lparen;
			case 1: return child_tes;
			case 2: return child_rparen;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index returns null.
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }

	// Accessors for synthesized attributes
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	// Accessors for inherited attributes
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	// Undecorating function
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node keeping the stored token and location objects, but takes tes from the
		// decorated context's undecorated copy of child 1.
		return new PtupleTypeExpr(this.child_lparen, (Object)context.childUndecoratedLazy(i_tes), this.child_rparen, this.anno_silver_core_location);
	}

	// Forward accesses
	// Forward Attrs
	
	public boolean hasForward() { return true; }
	/**
	 * The forward tree is the translation attribute of the decorated tes child, cast to Node, so
	 * all attributes without an equation here are computed on whatever that translation builds.
	 */
	public Node evalForward(final DecoratedNode context) {
		return ((Node)context.childDecorated(i_tes).synthesized(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs));
	}
	// Inherited Attrs
	public Lazy getForwardInheritedAttributes(final int index) {
		// Reads a shared slot; no slot is filled in this class, so every index returns null unless
		// another class stores into the table.
		return forwardInheritedAttributes[index];
	}

	// Local attributes accesses
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	// Typereps for RTTI
	public final String getName() { return "silver:compiler:extension:tuple:tupleTypeExpr"; }

	/**
	 * Unifies each child's runtime type with its declared type in child order; a failed
	 * unification is raised as an internal error and wrapped with the child's name, while the
	 * result type is always TypeExpr.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:tuple:tupleTypeExpr'", e);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs"), Reflection.getType(this.getChild_tes()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'tes' of production 'silver:compiler:extension:tuple:tupleTypeExpr'", e);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:tuple:tupleTypeExpr'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	// Definition for evaluating equations
	static void initProductionAttributeDefinitions() {
		//top.unparse
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			// Unparse is "(" appended to a thunk of tes.unparse appended to ")"; for example a tes
			// unparse of "Integer, String" gives "(Integer, String)", and the inner append runs
			// only when the outer append forces the thunk.
			public final Object eval(final DecoratedNode context) {

				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("("), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PtupleTypeExpr.i_tes, silver.compiler.extension.tuple.Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs), new StringCatter(")")}, null);
			}
	})}, null);
			}
	};

		//top.typerep
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			// Builds a tuple type whose element list is deferred: the thunk reads the forward's
			// typerep, decorates it with no inherited attributes and takes its tupleElems, so
			// element types come from the translated tree rather than from tes directly.
			public final Object eval(final DecoratedNode context) {

				OriginContext originCtx = context.originCtx;
				return new silver.compiler.extension.tuple.PtupleType(false, (Object)new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return ((Decorable)((DecoratedNode)context.forward()).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type);
			}
	}));
			}
	};

	}

	// Factory for fast construction
	public static final class Factory extends NodeFactory<NTypeExpr> {
		/**
		 * Children are taken by position 0 to 2 and the location from annotations[0]; originCtx is
		 * not passed to the node.
		 */
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtupleTypeExpr(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried shape LParen_t -> ListOfTypeExprs -> RParen_t -> Location -> TypeExpr, where
			// the FunctionTypeRep records three positional parameters and the named location
			// annotation.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		public final String toString() {
			return "silver:compiler:extension:tuple:tupleTypeExpr";
		}
	}

	// Construction after reification
	public static final class Prodleton extends RTTIManager.Prodleton<PtupleTypeExpr> {
		@Override
		public final PtupleTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in order: result type, child count of exactly three, then annotation
			// names, and only then are the children and the annotation reified.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleTypeExpr AST.");
			}
			if(childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:tupleTypeExpr expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// Handle annotations
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing, extra or differently named
			// annotation all fail here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:tupleTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_lparen = null;
			try {
				// Each child is reified against its declared type; a failure is rethrown naming
				// the production, the child, the arity 3 and the child index.
				c_lparen = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
			} catch (SilverException ie) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr", "_G_2", 3, 0, ie);
			}
			Object c_tes = null;
			try {
				c_tes = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs"), childASTs[1]);
			} catch (SilverException ie) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr", "tes", 3, 1, ie);
			}
			Object c_rparen = null;
			try {
				c_rparen = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
			} catch (SilverException ie) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr", "_G_0", 3, 2, ie);
			}
			Object a_silver_core_location = null;
			try {
				// The location annotation is reified from the only annotation AST; a failure is
				// rethrown naming the production and the annotation.
				a_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException ie) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr", "silver:core:location", ie);
			}
			return new PtupleTypeExpr(c_lparen, c_tes, c_rparen, a_silver_core_location);
		}
		@Override
		public final PtupleTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks children 0, 1, 2 and is reset to 0 for the annotations; there are
			// no length checks, so arrays that are too short raise ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_lparen = children[counter];
			counter++;
			final Object c_tes = children[counter];
			counter++;
			final Object c_rparen = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PtupleTypeExpr(c_lparen, c_tes, c_rparen, a_silver_core_location);
		}
		public final String getName() {
			return "silver:compiler:extension:tuple:tupleTypeExpr";
		}
		public final RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}
		public final String getTypeUnparse() {
			// Declared signature text; the trailing space is part of the returned string.
			return "top::TypeExpr ::= '(' tes::ListOfTypeExprs ')' ";
		}
		/**
		 * These counts agree with getNumberOfChildren and the single location annotation checked
		 * in reify.
		 */
		public final int getChildCount() { return 3; }
		public final int getAnnoCount() { return 1; }
		public final String[] getOccursInh() { return PtupleTypeExpr.occurs_inh; }
		@Override
		public final String[] getChildTypes() { return PtupleTypeExpr.childTypes; }
		@Override
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	// RTTI info access
	@Override
	public RTTIManager.Prodleton<PtupleTypeExpr> getProdleton() { return prodleton; }
}
