/*
 * Represents one parsed occurrence of the concrete form onceDownUp(s1, s2) in the
 * strategy-expression tree, with six children: the keyword, the parentheses and comma terminals,
 * and two StrategyExpr_c subexpressions. Children arrive as thunks, and the typed getters force
 * each one once and then keep the value. Static Lazy tables, filled by
 * initProductionAttributeDefinitions, define unparse, ast and the givenGenName passed down to s1
 * and s2. The runtime reaches these through the getSynthesized and getChildInheritedAttributes
 * overrides, and the tables hold null until that initializer has run. Prodleton and Factory build
 * nodes from reflected ASTs, raw arrays or direct invocations.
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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Extends NStrategyExpr_c so an instance can stand wherever a StrategyExpr_c is expected, which
 * matches the result type that getType, reify and Factory.getType all report.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 extends NStrategyExpr_c {
	/**
	 * Child positions in source order: 0 keyword, 1 '(', 2 s1, 3 ',', 4 s2, 5 ')'. These constants
	 * index getChild, getChildLazy and the child attribute tables, and they must agree with the
	 * array positions read in reify, constructDirect and Factory.invoke.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_s1 = 2;
	public static final int i__G_2 = 3;
	public static final int i_s2 = 4;
	public static final int i__G_0 = 5;

	/**
	 * Null entries mark terminal children, which take no attributes; only positions 2 and 4 name a
	 * nonterminal.
	 */
	public static final String[] childTypes = {
			null,
			null,
			"silver:compiler:extension:strategyattr:StrategyExpr_c",
			null,
			"silver:compiler:extension:strategyattr:StrategyExpr_c",
			null
	};

	/**
	 * Taken from Init, this count sizes every local table below, so all of those tables and
	 * getNumberOfLocalAttrs stay in step with it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer arrays have one slot per child. The static block allocates inner arrays only for
	 * s1 and s2, so lookups at terminal positions 0, 1, 3 and 5 yield null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
	public static final Lazy[][] childTransDecSites = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the two StrategyExpr_c children carry inherited attributes
		childInheritedAttributes[i_s1] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		// The Trans tables are indexed by synthesized attribute index, which is why they are sized
		// with num_syn_attrs rather than num_inh_attrs.
		childTransInheritedAttributes[i_s1] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[i_s1] = new Lazy[NStrategyExpr_c.num_syn_attrs];
		childInheritedAttributes[i_s2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childTransInheritedAttributes[i_s2] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[i_s2] = new Lazy[NStrategyExpr_c.num_syn_attrs];
	}

	/**
	 * Each child field holds either an unforced thunk or, after its getter has run once, the value
	 * itself; getChildLazy returns whichever is stored at the time.
	 */
	private Object child_onceDownUp;
	private Object child_lParen;
	private Object child_s1;
	private Object child_comma;
	private Object child_s2;
	private Object child_rParen;

	/**
	 * Full constructor. location goes to the superclass, where evalUndecorate later reads it back
	 * as anno_silver_core_location. The three overloads below fill in a null origin or a false
	 * isUniqueInvocation and chain here.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_onceDownUp, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object location) {
		super(isUniqueInvocation, location);

		this.child_onceDownUp = c_onceDownUp;
		this.child_lParen = c_lParen;
		this.child_s1 = c_s1;
		this.child_comma = c_comma;
		this.child_s2 = c_s2;
		this.child_rParen = c_rParen;
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(final NOriginInfo origin, final Object c_onceDownUp, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object location) {
		this(origin, false, c_onceDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, location);
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(final boolean isUniqueInvocation, final Object c_onceDownUp, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object location) {
		this(null, isUniqueInvocation, c_onceDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, location);
	}

	/**
	 * Used by reify, constructDirect and evalUndecorate; the node gets a null origin and
	 * isUniqueInvocation false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(final Object c_onceDownUp, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object location) {
		this(null, c_onceDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, location);
	}

	/**
	 * Util.demand forces a thunk, and the field is then overwritten with the result so later calls
	 * skip evaluation. The cast throws ClassCastException if the forced value has another type.
	 * The other five getters follow the same pattern.
	 */
	public final TOnceDownUp_t getChild__G_5() {
		final TOnceDownUp_t result = (TOnceDownUp_t) Util.demand(this.child_onceDownUp);
		this.child_onceDownUp = result;
		return result;
	}

	public final TLParen_t getChild__G_4() {
		final TLParen_t result = (TLParen_t) Util.demand(this.child_lParen);
		this.child_lParen = result;
		return result;
	}

	/**
	 * Returns the undecorated subexpression; attribute values for s1 are read through
	 * context.childDecorated in the Lazy bodies instead.
	 */
	public final NStrategyExpr_c getChild_s1() {
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(this.child_s1);
		this.child_s1 = result;
		return result;
	}

	public final TComma_t getChild__G_2() {
		final TComma_t result = (TComma_t) Util.demand(this.child_comma);
		this.child_comma = result;
		return result;
	}

	public final NStrategyExpr_c getChild_s2() {
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(this.child_s2);
		this.child_s2 = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(this.child_rParen);
		this.child_rParen = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child; an index outside 0 to 5 returns null rather than throwing.
		switch (index) {
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i__G_5: return this.getChild__G_5();
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i__G_4: return this.getChild__G_4();
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i_s1: return this.getChild_s1();
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i__G_2: return this.getChild__G_2();
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i_s2: return this.getChild_s2();
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it, so callers can pass children on while
		// leaving them unevaluated.
		switch (index) {
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i__G_5: return this.child_onceDownUp;
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i__G_4: return this.child_lParen;
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i_s1: return this.child_s1;
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i__G_2: return this.child_comma;
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i_s2: return this.child_s2;
			case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.i__G_0: return this.child_rParen;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site here, so every index yields null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 6;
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
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds a fresh node. The terminals are reused as stored, while s1 and s2 are replaced by
		// the context's undecorated lazy children, so no decoration state carries over. The
		// location annotation is copied, and the new node gets a null origin through the
		// seven-argument constructor.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(this.child_onceDownUp, this.child_lParen, context.childUndecoratedLazy(i_s1), this.child_comma, context.childUndecoratedLazy(i_s2), this.child_rParen, this.anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false; it always throws
	 * SilverInternalError.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		//Production should not get here -- it claimed to not forward!
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 erroneously claimed to forward");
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
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0";
	}

	@Override
	public final TypeRep getType() {
		// Forces each child in position order and unifies its runtime type with the declared type.
		// The first mismatch stops the check with a TraceException that names that child. When all
		// six pass, the production's result type StrategyExpr_c is returned.
		try { // Production signature determines children types:
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:OnceDownUp_t"), Reflection.getType(this.getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try { // Production signature determines children types:
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try { // Production signature determines children types:
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try { // Production signature determines children types:
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try { // Production signature determines children types:
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try { // Production signature determines children types:
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");

	}

	/**
	 * Fills the static tables once, and every instance shares them. Each Lazy receives the
	 * DecoratedNode when evaluated, so per-node values come from that context and not from the
	 * Lazy object.
	 */
	static void initProductionAttributeDefinitions() {
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// unparse concatenates "onceDownUp(", s1's unparse, ", ", s2's unparse and ")".
				// For example, child unparses "id" and "fail" give "onceDownUp(id, fail)". The
				// casts require each child's unparse to be a StringCatter.
				return new StringCatter(new StringCatter("onceDownUp("), new StringCatter((StringCatter) context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter) context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")))));
			}
		};
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// ast builds the abstract PonceDownUp with isUniqueInvocation false. It passes
				// lazily the asts of s1 and s2, this node's own inherited givenGenName, and a
				// thunk for the location, so nothing is computed until the abstract node demands
				// it.
				return new PonceDownUp(
						false,
						context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							// The location is taken from the term that was decorated, recovered by
							// PgetTermThatWasDecorated, rather than from this node's field. The
							// Alocation cast requires that term to carry a location annotation.
							return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
						}})
				);
			}
		};
		// Slot 2 is s1. Its givenGenName is this node's givenGenName with "_onceDownUp_arg1"
		// appended through the String semigroup append; for example, "top" becomes
		// "top_onceDownUp_arg1".
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_onceDownUp_arg1")}, null);
			}
		};
		// Slot 4 is s2 and gets the suffix "_onceDownUp_arg2", so "top" becomes
		// "top_onceDownUp_arg2". The two suffixes keep the names given to the two arguments apart.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_onceDownUp_arg2")}, null);
			}
		};
	}

	/**
	 * Runtime metadata for this production, plus reflective construction from AST values. One
	 * instance is shared through the static prodleton field.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0> {

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Each annotation name must pair with one annotation AST; this is checked only when
			// assertions are enabled.
			assert annotationNames.length == annotationASTs.length;

			// location is the only annotation, so its AST is at index 0.
			int locationIndex = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Rejects the request when the caller expects a nonterminal other than StrategyExpr_c,
			// and reports both types in the error.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 AST.");

			// Exactly six child ASTs are accepted; any other count fails before any child is
			// reified.
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 expected 6 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = { "silver:core:location" };
			// The names must equal the single expected entry exactly; a missing, extra or
			// differently named annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 expected "
					+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
					+ Util.namesToString(annotationNames, "none") + ".");

			Object c_onceDownUp = null;
			// Each child is reified at its declared type in position order. A failure is wrapped
			// with the production name, child name, child count 6 and the child's position, so a
			// nested error shows the path down to it.
			try {
				c_onceDownUp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:OnceDownUp_t"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_5", 6, 0, e);
			}

			Object c_lParen = null;
			try {
				c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_4", 6, 1, e);
			}

			Object c_s1 = null;
			try {
				c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "s1", 6, 2, e);
			}

			Object c_comma = null;
			try {
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_2", 6, 3, e);
			}

			Object c_s2 = null;
			try {
				c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[4]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "s2", 6, 4, e);
			}

			Object c_rParen = null;
			try {
				c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_0", 6, 5, e);
			}

			Object location = null;
			try {
				// The location annotation is reified as silver:core:Location and wrapped with the
				// annotation name on failure.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "silver:core:location", e);
			}

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(c_onceDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, location);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 constructDirect(
				final Object[] children,
				final Object[] annos) {
			// counter walks children 0 to 5 and is reset to 0 for the annotations. There is no
			// length check, so short arrays throw ArrayIndexOutOfBoundsException; values are
			// passed through unforced.
			int counter = 0;
			final Object c_onceDownUp = children[counter];
			counter++;
			final Object c_lParen = children[counter];
			counter++;
			final Object c_s1 = children[counter];
			counter++;
			final Object c_comma = children[counter];
			counter++;
			final Object c_s2 = children[counter];
			counter++;
			final Object c_rParen = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(c_onceDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Shows the production signature: the keyword, '(' , s1, ',' , s2, ')' producing
			// StrategyExpr_c.
			return " => top::StrategyExpr_c ::= 'onceDownUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')' ";
		}

		@Override
		public int getChildCount() {
			return 6;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * Returns occurs_inh, which this class inherits rather than declares.
		 */
		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0> getProdleton() {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.prodleton;
	}

	/**
	 * The single shared Prodleton returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0> prodleton = new Prodleton();

	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	/**
	 * invoke takes children positionally, in the same order as constructDirect, with
	 * annotations[0] as location; originCtx is not used.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public Factory() {}
		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds the curried type from the inside out: a six-parameter function type with a
			// named location annotation, applied to each child type in order, then Location, then
			// the result StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:OnceDownUp_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		@Override
		public final String toString() {
			// Gives the same full production name as getName.
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0";
		}
	}
}
