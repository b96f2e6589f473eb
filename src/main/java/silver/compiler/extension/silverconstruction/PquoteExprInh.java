/*
 * Represents the quote form 'Silver_ExprInh' '{' ast::ExprInh '}' as an Expr node whose four
 * children are stored unevaluated and forced on first access. The node always forwards:
 * evalForward passes to Ptranslate a location and a thunk that applies Preflect to Pnew of the
 * decorated ast child, so every attribute not defined here comes from that result. Only unparse is
 * defined locally, built from the ast child's own unparse. The nested Prodleton rebuilds the node
 * from a reflected AST with type and arity checks, and Factory builds it from plain child and
 * annotation arrays.
 */
package silver.compiler.extension.silverconstruction;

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
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.reflect.util.Preflect;

public final class PquoteExprInh extends silver.compiler.definition.core.NExpr {

	/**
	 * Children are numbered in source order: i__G_3 is the keyword at 0, i__G_2 the open brace at
	 * 1, i_ast at 2 and i__G_0 the close brace at 3. getChild, childASTs in reify and the
	 * per-child attribute arrays all use these slots.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_ast = 2;
	public static final int i__G_0 = 3;
	
	/**
	 * Only slot 2, the ast child, names a nonterminal type; the three terminal children have null.
	 */
	public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:core:ExprInh", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_quoteExprInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * These arrays have one entry per child, but only the ast slot gets an inner array, in the
	 * static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
	public static final int localInhContextTypeVars[] = new int[num_local_attrs];
	static {
		// Only the ExprInh child can carry attributes, so it gets inherited-attribute slots sized
		// by NExprInh.num_inh_attrs; the terminal slots stay null.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExprInh.num_inh_attrs];
		// Translation-attribute tables for the ast child have one entry per synthesized attribute
		// of NExprInh.
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExprInh.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NExprInh.num_syn_attrs];
	}
	
	
	
	/**
	 * Each field holds either an unevaluated value or, after its accessor has run once, the
	 * demanded value.
	 */
	private Object child_keyword;
	private Object child_open;
	private Object child_ast;
	private Object child_close;
	public PquoteExprInh(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_keyword, Object c_open, Object c_ast, Object c_close, Object a_silver_core_location) {
		// Only isUniqueInvocation and the location reach the NExpr constructor; the four children
		// are stored exactly as given.
		super(isUniqueInvocation, a_silver_core_location);
		
		child_keyword = c_keyword;
		child_open = c_open;
		child_ast = c_ast;
		child_close = c_close;
	}
	
	public PquoteExprInh(final NOriginInfo origin, Object c_keyword, Object c_open, Object c_ast, Object c_close, Object a_silver_core_location) {
		// The shorter constructors fill in isUniqueInvocation as false and origin as null.
		this(origin, false, c_keyword, c_open, c_ast, c_close, a_silver_core_location);
	}
	
	public PquoteExprInh(final boolean isUniqueInvocation, Object c_keyword, Object c_open, Object c_ast, Object c_close, Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_keyword, c_open, c_ast, c_close, a_silver_core_location);
	}
	
	public PquoteExprInh(Object c_keyword, Object c_open, Object c_ast, Object c_close, Object a_silver_core_location) {
		this(null, c_keyword, c_open, c_ast, c_close, a_silver_core_location);
	}
	
	public final TSilverExprInh_t getChild__G_3() {
		// Util.demand forces the stored value and the result is written back, so later calls reuse
		// it instead of evaluating again. The cast throws ClassCastException if the value is not
		// of the expected terminal type.
		Object undecChild = Util.demand(child_keyword);
		child_keyword = undecChild;
		return (TSilverExprInh_t) child_keyword;
	}
	public final TLCurly_t getChild__G_2() {
		Object undecChild = Util.demand(child_open);
		child_open = undecChild;
		return (TLCurly_t) child_open;
	}
	public final silver.compiler.definition.core.NExprInh getChild_ast() {
		Object undecChild = Util.demand(child_ast);
		child_ast = undecChild;
		return (silver.compiler.definition.core.NExprInh) child_ast;
	}
	public final TRCurly_t getChild__G_0() {
		Object undecChild = Util.demand(child_close);
		child_close = undecChild;
		return (TRCurly_t) child_close;
	}
	/**
	 * An index outside 0..3 returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild__G_3();
		case 1: return getChild__G_2();
		case 2: return getChild_ast();
		case 3: return getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the field without forcing it, so the caller may receive an
	 * unevaluated value.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_keyword;
		case 1: return child_open;
		case 2: return child_ast;
		case 3: return child_close;
		default: return null;
		}
	}
	/**
	 * No child of this production has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	/**
	 * The rebuilt node keeps the same terminal children and location, but its ast child is the
	 * undecorated form that context holds for slot 2. Origin is null and isUniqueInvocation is
	 * false, through the five-argument constructor.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return new PquoteExprInh(this.child_keyword, this.child_open, context.childUndecoratedLazy(i_ast), this.child_close, this.anno_silver_core_location);
	}
	/**
	 * Always true, so attributes with no local definition are answered by the tree from
	 * evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		// Both arguments after the origin context are thunks, so the location lookup and the
		// reflection run only when Ptranslate demands them.
		return Ptranslate.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The location is read from the term that PgetTermThatWasDecorated returns for
				// this context, cast to Alocation, not from this node's own annotation field.
				return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return Preflect.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The decorated ast child is passed lazily to Pnew, and Pnew's result goes
						// to Preflect.
						return Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ast)));
					}
				}));
			}
		}));
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() {
		return "silver:compiler:extension:silverconstruction:quoteExprInh";
	}
	/**
	 * Forces all four children and unifies each child's runtime type with the type declared for
	 * its slot. A failed unification becomes a SilverInternalError, and that error or any other
	 * SilverException is wrapped in a TraceException naming the child. The production has no type
	 * variables, so the result is always Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverExprInh_t"),common.Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:quoteExprInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"),common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:quoteExprInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ExprInh"),common.Reflection.getType(getChild_ast()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:silverconstruction:quoteExprInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"),common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:quoteExprInh'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	
	
	static void initProductionAttributeDefinitions() {
		// The only attribute defined here; all others come through the forward.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Concatenates three parts with no added spaces. If the ast child unparses to x +
				// 1, the result is Silver_ExprInh {x + 1}. The child's unparse value is cast to
				// StringCatter.
				return new common.StringCatter(new common.StringCatter("Silver_ExprInh {"), new common.StringCatter((common.StringCatter)context.childDecorated(i_ast).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh), new common.StringCatter("}")));
			}
		};
		
	}
	/**
	 * Shared singleton that runtime reflection uses to rebuild or inspect this production.
	 */
	public static final RTTIManager.Prodleton<PquoteExprInh> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PquoteExprInh> {
		/**
		 * Checks run in a fixed order: the result type must unify with Expr, there must be exactly
		 * 4 child ASTs, and the annotation names must be exactly silver:core:location. Then each
		 * child is reified in index order, and the location last. The first failure throws, so
		 * later children are never reified.
		 */
		public PquoteExprInh reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// This is checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			
			Object a_silver_core_location = null;
			int ia_silver_core_location = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:quoteExprInh AST.");
			
			if (childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:quoteExprInh expected 4 child(ren), but got " + childASTs.length + ".");
			
			
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs the same length and order, so an empty array, or one with an
			// extra name, fails here.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:quoteExprInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_keyword = null;
			try {
				c_keyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverExprInh_t"), childASTs[i__G_3]);
			} catch (common.exceptions.SilverException e) {
				// The wrapped exception records the production, the child name, the child count 4
				// and the failing index.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "_G_3", 4, i__G_3, e);
			}
			Object c_open = null;
			try {
				c_open = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i__G_2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "_G_2", 4, i__G_2, e);
			}
			Object c_ast = null;
			try {
				c_ast = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprInh"), childASTs[i_ast]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "ast", 4, i_ast, e);
			}
			Object c_close = null;
			try {
				c_close = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i__G_0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "_G_0", 4, i__G_0, e);
			}
			try {
				// Index 0 is the location, the single annotation that the name check above
				// allowed.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "silver:core:location", e);
			}
			return new PquoteExprInh(c_keyword, c_open, c_ast, c_close, a_silver_core_location);
		}

		public PquoteExprInh constructDirect(Object[] children, Object[] annos) {
			// Children are read in positions 0 to 3. The counter is reset because annotations come
			// from their own array, starting at 0. Neither array's length is checked, so a shorter
			// array throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_keyword = children[counter];
			counter = counter + 1;
			Object c_open = children[counter];
			counter = counter + 1;
			Object c_ast = children[counter];
			counter = counter + 1;
			Object c_close = children[counter];
			counter = counter + 1;
			
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter = counter + 1;
			
			return new PquoteExprInh(c_keyword, c_open, c_ast, c_close, a_silver_core_location);
		}

		public String getName() { return "silver:compiler:extension:silverconstruction:quoteExprInh"; }
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		/**
		 * The production's signature as text, used to display it.
		 */
		public String getTypeUnparse() { return "top::Expr ::= 'Silver_ExprInh' '{' ast::ExprInh '}' "; }
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PquoteExprInh.occurs_inh; }
		public String[] getChildTypes() { return PquoteExprInh.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PquoteExprInh.childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PquoteExprInh> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position and annotations[0] becomes the location; originCtx is
			// not passed to the constructor.
			return new PquoteExprInh(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A function type with 4 positional parameters and one named parameter, location,
			// applied in turn to the four child types, then Location, then the Expr result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}),
					new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverExprInh_t")),
					new BaseTypeRep("silver:compiler:definition:core:LCurly_t")),
					new BaseTypeRep("silver:compiler:definition:core:ExprInh")),
					new BaseTypeRep("silver:compiler:definition:core:RCurly_t")),
					new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() { return "silver:compiler:extension:silverconstruction:quoteExprInh"; }
	}

}
