/*
 * Defines a syntax-tree node kind whose value is a StrategyExprs_c built from a single
 * StrategyExpr_c child h, carrying a silver:core:location annotation, with no forwarding. The
 * instance stores only the child and the annotation. Attribute equations live in static tables
 * shared by all instances, indexed by attribute numbers from Init and filled by
 * initProductionAttributeDefinitions. Three equations are given: unparse is taken from the child,
 * ast wraps the child's ast in a one-element cons list, and the child's givenGenName is derived
 * from the parent's givenGenName and index. Prodleton rebuilds instances from reflected ASTs with
 * type, count and annotation checks, while Factory builds them straight from positional arrays.
 */
package silver.compiler.extension.strategyattr;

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

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 extends NStrategyExprs_c {

	/**
	 * Position of child h, used as the key into every per-child table and in DecoratedNode lookups
	 * such as childDecorated and childUndecoratedLazy.
	 */
	public static final int i_h = 0;
	/**
	 * One entry per child in child-index order, so index 0 names the type expected for h.
	 */
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr_c" };
	/**
	 * Every per-local array below is sized by this count, so they are all zero-length when the
	 * count is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are shared by every instance and indexed by attribute numbers from Init; a slot
	 * stays null until initProductionAttributeDefinitions assigns it, so the getters return null
	 * for attributes this production defines no equation for.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExprs_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExprs_c.num_syn_attrs];
	/**
	 * The outer dimension has one slot per child, and the inner arrays are allocated in the static
	 * block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The inner tables are sized by the child's nonterminal StrategyExpr_c, not by
		// StrategyExprs_c, because the equations stored there are indexed by the child's attribute
		// numbers.
		childInheritedAttributes[0] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NStrategyExpr_c.num_syn_attrs];
	}

	/**
	 * Holds whatever was passed in, which may be an unevaluated thunk; getChild_h replaces it with
	 * the forced node.
	 */
	private Object child_h;			/* Expr:type:silver:compiler:extension:strategyattr:StrategyExpr_c */

	/**
	 * origin is accepted but never stored. Only the uniqueness flag and the location reach
	 * the superclass.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_h = c_h;
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(NOriginInfo origin, final Object c_h, final Object a_silver_core_location) {
		this(origin, false, c_h, a_silver_core_location);
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(final boolean isUniqueInvocation, final Object c_h, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_h, a_silver_core_location);
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(final Object c_h, final Object a_silver_core_location) {
		this(null, c_h, a_silver_core_location);
	}
	public final NStrategyExpr_c getChild_h() {
		// Util.demand forces the stored value, and writing it back caches the node so later calls
		// skip evaluation; the cast fails with ClassCastException if the forced value is not an
		// NStrategyExpr_c.
		final NStrategyExpr_c undecorated = (NStrategyExpr_c)Util.demand(child_h);
		child_h = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists, and any other index yields null rather than an exception.
		switch(index) {
		case 0: return getChild_h();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the field without forcing it, so the result is a thunk or a node depending on
		// whether getChild_h has already run.
		switch(index) {
		case 0: return child_h;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No decoration site is defined for the child, so every index yields null.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated copy from the context's undecorated child and the same location
		// annotation, going through the two-argument constructor.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(context.childUndecoratedLazy(i_h), anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward is not expected to run and throws if it is
		// reached.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0"; }

	// Checks that the child has the declared type before reporting this production's type.
	@Override
	public final TypeRep getType() {
		try {
			// getChild_h forces the child here, and any SilverException raised while forcing or
			// typing it is rewrapped with a message naming child h and this production.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
	}

	// Singleton holding this production's reflective metadata.
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0> {

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when assertions are enabled; otherwise, mismatched lengths pass through
			// to the checks below.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
			// The requested type is checked before any child is touched, so a request for a
			// different nonterminal fails early with both types named in the message.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 AST.");
			}

			// Exactly one child AST is accepted, matching getChildCount.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals compares names in order, so exactly one annotation,
			// silver:core:location, is accepted; this also guarantees annotationASTs[0] exists
			// below.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			Object a_silver_core_location;
			try {
				// The child is reified against StrategyExpr_c, and a failure is rethrown as a
				// ChildReifyTraceException naming child h.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[0]);
				a_silver_core_location = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0", "h", 1, 0, e);
			}
			try {
				// Index 0 is the position the name check above confirmed for silver:core:location.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0", "silver:core:location", e);
			}
			// Built without origin information, through the two-argument constructor.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(c_h, a_silver_core_location);
		}
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children and annotations are indexed separately, so the counter goes back to 0
			// before reading annos; neither array's length is checked, and a short array throws
			// ArrayIndexOutOfBoundsException.
			final Object c_h = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(c_h, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0";
		}
		@Override
		public RTTIManager.Nonterminalton<NStrategyExprs_c> getNonterminalton() {
			return NStrategyExprs_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text for this production: the result StrategyExprs_c named top, built from
			// one child h of type StrategyExpr_c.
			return " => top::StrategyExprs_c ::= h::StrategyExpr_c ";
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
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0> getProdleton() { return prodleton; }

	/**
	 * Until this runs, the slots it fills hold null, so attribute lookups on any instance find no
	 * equation for unparse, ast or the child's givenGenName.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is passed through unchanged from the child, which is decorated on demand by
		// childDecorated.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
				// h._SYNTHESIZED_silver_langutil_unparse
				return context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
			}
		};


		// ast is the one-element list consStrategyExpr(h.ast, nilStrategyExpr()); the head is a
		// lazy reference to the child's ast and the tail is a thunk, so neither is built until
		// demanded. For a child whose ast is S, the result is cons(S, nil).
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
				/* consStrategyExpr(h.ast, nilStrategyExpr()) */
				return new PconsStrategyExpr(
					false, 
					/* h.ast */
					context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
					/* nilStrategyExpr() */
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {return new PnilStrategyExpr(false );}
					})
				);
			}
		};

		// h.givenGenName
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
				// Each operand is passed as a lazy value or thunk, so the parent's index is read
				// only if the String append actually demands its second argument.
				return new Isilver_core_Semigroup_String().getMember_append().
					invoke(
						new OriginContext(context.getNode(), null), 
						new Object[] { 
							context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c), 
									new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().
											invoke(
												new OriginContext(context.getNode(), null), 
												new Object[] { 
													new StringCatter("_arg"), 
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {return
															new Isilver_core_ConvertiblePrim_Integer().getMember_toString().
																invoke(
																	new OriginContext(context.getNode(), null), 
																	new Object[] { 
																		context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c)
																	},
																	null
																);
														}
													})
												}, 
												null
											);
									}})
						}, 
						null
					);
				}
			};

	}
	/**
	 * Builds instances straight from positional arrays with no type or count checks, taking
	 * children[0] as h and annotations[0] as the location; the origin context argument is not
	 * used.
	 */
	public static final class Factory extends NodeFactory<NStrategyExprs_c> {
		@Override
		public final NStrategyExprs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is built as nested applications: a function type carrying the named
			// annotation location is applied to StrategyExpr_c, then to Location, and finally to
			// the result type StrategyExprs_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0";
		}
	}
	/**
	 * Single shared factory instance, typed by the nonterminal so callers need only
	 * NStrategyExprs_c.
	 */
	public static final NodeFactory<NStrategyExprs_c> factory = new Factory();
}
