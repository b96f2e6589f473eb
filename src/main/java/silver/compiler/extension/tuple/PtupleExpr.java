/*
 * Represents one tuple expression node, a parenthesised TupleList, and supplies its children,
 * attribute tables, forwarding and runtime type information to the surrounding
 * attribute-evaluation runtime. Children are held as plain Objects that may still be unevaluated
 * and are forced and cached the first time a typed getter reads them. Attribute equations are held
 * in static Lazy tables shared by every instance; initProductionAttributeDefinitions must fill
 * them before any decorated node asks for unparse or typerep. Every other attribute is answered
 * through the forward, which is the TupleList child's translation. Nodes are built by the
 * constructors, by Factory.invoke, or by Prodleton.reify and constructDirect.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.PperformSubstitution;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtupleExpr extends NExpr {
	/**
	 * Child slot indices: index 0 is the lParen child, 1 is tl, and 2 is the rParen child, so the
	 * number in each name does not match its slot.
	 */
	public final static int i__G_2 = 0;
	public final static int i_tl = 1;
	public final static int i__G_0 = 2;

	/**
	 * Only slot 1 names a nonterminal type; the two parenthesis slots are null because those
	 * children are tokens.
	 */
	public final static String[] childTypes = {null, "silver:compiler:extension:tuple:TupleList", null};

	/**
	 * Sizes every per-local table below, so all of them share one length.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleExpr;
	public final static String[] occurs_local = new String[num_local_attrs];

	// Lazy initializer for forwardInheritedAttributes.
	public final static Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];

	// Lazy initializer for synthesizedAttributes.
	public final static Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

	// Lazy initializer for inherited attributes on children.
	public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Only tl has an inherited-attribute table, because it is the only nonterminal child;
		// slots 0 and 2 stay null, so getChildInheritedAttributes(0) returns null.
		childInheritedAttributes[i_tl] = new Lazy[NTupleList.num_inh_attrs];
	}

	// Lazy initializer for transitive inherited attributes on children.
	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	static {
		// Indexed first by child slot and then by TupleList synthesized attribute; again only the
		// tl slot is allocated.
		childTransInheritedAttributes[i_tl] = new Lazy[NTupleList.num_syn_attrs][];
	}

	// Lazy initializer for the decorated-site of transitive inherited attributes on children.
	public final static Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		childTransDecSites[i_tl] = new Lazy[NTupleList.num_syn_attrs];
	}

	// Lazy initializer for localAttributes.
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];

	// Lazy initializer for the decorated-site of local attributes.
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];

	// Lazy initializer for localIsForward.
	public final static boolean[] localIsForward = new boolean[num_local_attrs];

	// Lazy initializer for inherited attributes on locals.
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Lazy initializer for transitive inherited attributes on locals.
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	// Lazy initializer for the decorated-site of transitive inherited attributes on locals.
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, each -1.
	 */
	public final static int[] childInhContextTypeVars =
		{-1, -1, -1};

	public final static int[] localInhContextTypeVars =
		new int[num_local_attrs];

	// Children
	private Object lParen;
	/**
	 * May hold an unevaluated value until getChild_tl forces it and stores the result back.
	 */
	private Object tl;
	private Object rParen;

	public PtupleExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object lParen, Object tl, Object rParen, Object location) {
		super(isUniqueInvocation, location);

		this.lParen = lParen;
		this.tl = tl;
		this.rParen = rParen;
	}
	public PtupleExpr(final NOriginInfo origin, Object lParen, Object tl, Object rParen, Object location) {
		this(origin, false, lParen, tl, rParen, location);
	}
	public PtupleExpr(boolean isUniqueInvocation, Object lParen, Object tl, Object rParen, Object location) {
		this(null, isUniqueInvocation, lParen, tl, rParen, location);
	}
	public PtupleExpr(Object lParen, Object tl, Object rParen, Object location) {
		this(null, lParen, tl, rParen, location);
	}

	public final TLParen_t getChild__G_2() {
		// Util.demand forces the child, and writing the result back into the field means later
		// calls skip re-evaluation; the cast throws ClassCastException if the value is not a
		// TLParen_t.
		TLParen_t result = (TLParen_t)Util.demand(lParen);
		lParen = result;
		return result;
	}

	public final NTupleList getChild_tl() {
		NTupleList result = (NTupleList)Util.demand(tl);
		tl = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t)Util.demand(rParen);
		rParen = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// An index outside 0 to 2 yields null rather than an exception.
		switch (index) {
			case 0: return getChild__G_2();
			case 1: return getChild_tl();
			case 2: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, which is still unforced unless a typed getter has already
		// replaced it with its value.
		switch (index) {
			case 0: return lParen;
			case 1: return tl;
			case 2: return rParen;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// Every index gives null, so no child carries a decoration site.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared static table, so slots that initProductionAttributeDefinitions never
		// fills return null, and an index past NExpr.num_syn_attrs throws.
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
	public Node evalUndecorate(final DecoratedNode context) {
		// Keeps the token fields and the location annotation as they are but takes tl from the
		// context's undecorated child; the four-argument constructor leaves origin null and
		// isUniqueInvocation false.
		return new PtupleExpr(this.lParen, context.childUndecoratedLazy(i_tl), this.rParen, this.anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// Returning true makes the runtime use evalForward for any attribute this node does not
		// define.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is whatever the decorated tl child synthesizes for its translation
		// attribute, so the attributes of this expression come mostly from that tree.
		return (Node) context.childDecorated(i_tl).synthesized(Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList);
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
		return "silver:compiler:extension:tuple:tupleExpr";
	}

	@Override
	public final TypeRep getType() {
		// Child 0: 'lParen'
		try {
			// Each child's runtime type is unified with its expected base type; any
			// SilverException raised while doing so is rethrown as a TraceException naming the
			// child and this production.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:tuple:tupleExpr'", e);
		}

		// Child 1: 'tl'
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:tuple:TupleList"), Reflection.getType(getChild_tl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:tuple:tupleExpr'", e);
		}

		// Child 2: 'rParen'
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:tuple:tupleExpr'", e);
		}

		// The node's own type is always Expr, whatever its children hold.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PtupleExpr> {
		public Prodleton() {
		}

		@Override
		public PtupleExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Enforced only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			int iaLocation = 0;

			// Check the reified type is correct.
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// A caller asking for anything that does not unify with Expr gets a SilverError naming
			// both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleExpr AST.");
			}

			// Validate number of children
			if (childASTs.length != 3) {
				// For example, two child ASTs produce the message expected 3 child(ren), but got
				// 2.
				throw new SilverError("Production silver:compiler:extension:tuple:tupleExpr expected 3 child(ren), but got " + childASTs.length + ".");
			}

			// Validate annotation names
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same length and order, so exactly one annotation named
			// silver:core:location is accepted; an empty or longer array fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:tuple:tupleExpr expected "
					+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Temporaries for the reified children and annotation.
			Object lParen;
			Object tl;
			Object rParen;
			Object location;

			// Reify child: '_G_2'
			try {
				// Each child is reified against its expected type in slot order; a failure is
				// wrapped in a ChildReifyTraceException carrying the production name, child name,
				// child count 3 and the slot.
				lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleExpr", "_G_2", 3, 0, e);
			}

			// Reify child: 'tl'
			try {
				tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:tuple:TupleList"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleExpr", "tl", 3, 1, e);
			}

			// Reify child: '_G_0'
			try {
				rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleExpr", "_G_0", 3, 2, e);
			}

			// Reify annotation: 'silver:core:location'
			try {
				// Index 0 exists because the name check above admitted exactly one name, and the
				// assert ties the AST array to that length when assertions are on.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleExpr", "silver:core:location", e);
			}

			// The four-argument constructor gives the reified node a null origin and
			// isUniqueInvocation false.
			return new PtupleExpr(lParen, tl, rParen, location);
		}

		@Override
		public PtupleExpr constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks children in slot order and is then reset to walk annotations;
			// there is no length check, so arrays shorter than three children or one annotation
			// throw ArrayIndexOutOfBoundsException.
			int counter = 0;

			Object lParen = children[counter];
			counter++;

			Object tl = children[counter];
			counter++;

			Object rParen = children[counter];
			counter++;

			counter = 0;

			Object location = annos[counter];
			counter++;

			return new PtupleExpr(lParen, tl, rParen, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:tuple:tupleExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text shown for this production: an Expr built from a left parenthesis, a
			// TupleList named tl and a right parenthesis.
			return "top::Expr ::= '(' tl::TupleList ')' ";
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
			return PtupleExpr.occurs_inh;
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

	static void initProductionAttributeDefinitions() {
		// The unparse is "(" appended to a Thunk that itself appends the tl child's unparse and
		// ")"; for a tl unparsing to 1, 2 the result is (1, 2), and the inner append runs only
		// when the outer append forces the Thunk.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("("), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_tl, Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList), new StringCatter(")")}, null);}
			})}, null);
		}};

		// The typerep is a tuple type whose element argument is deferred in a Thunk: it takes the
		// forward's typerep, applies the forward's upSubst to it through PperformSubstitution,
		// decorates that result with this context and no inherited attributes, and reads its
		// tupleElems.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new PtupleType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Both inputs come from the forward rather than from tl directly, so
							// the type reflects the forward's completed type checking.
							return context.forward().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return context.forward().synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);}
					})).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type);
				}})
			);
		}};

	}

	@Override
	public RTTIManager.Prodleton<PtupleExpr> getProdleton() {
		return prodleton;
	}

	/**
	 * One Prodleton instance is shared by all nodes; getProdleton always returns it.
	 */
	public static final RTTIManager.Prodleton<PtupleExpr> prodleton = new Prodleton();

	public final static class Factory extends NodeFactory<NExpr> {
		public Factory() {}

		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored; children must be in slot order and annotations[0] must be the
			// location.
			return new PtupleExpr(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The nesting applies FunctionTypeRep(3, location) to LParen_t, TupleList and
			// RParen_t, then to Location for the annotation, and finally to Expr as the result, so
			// this describes three positional arguments plus a location annotation producing an
			// Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:tuple:TupleList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:tuple:tupleExpr";
		}
	}

	/**
	 * Static Factory instance through which callers build this node from argument arrays.
	 */
	public final static NodeFactory<NExpr> factory = new Factory();
}
