/*
 * Defines the parenthesized strategy expression '(' s ')', a node of type StrategyExpr_c with two
 * terminal children around one nested StrategyExpr_c. Its unparse wraps the inner expression's
 * unparse in parentheses, its ast is the inner expression's ast unchanged, and the givenGenName
 * inherited value passes straight down to the inner child. The attribute equations sit in static
 * tables shared by every instance; the static block sizes the child slot, and
 * initProductionAttributeDefinitions fills the tables. Children are kept as raw objects until a
 * typed getter demands them. Prodleton rebuilds nodes from an AST or argument arrays, and Factory
 * builds them from positional arrays.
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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 extends NStrategyExpr_c {

	/**
	 * Child positions shared by the getters, the switch methods and the per-child tables: left
	 * paren at 0, s at 1, right paren at 2.
	 */
	public static final int i__G_2 = 0;
	public static final int i_s = 1;
	public static final int i__G_0 = 2;

	/**
	 * Indexed by child position; only position 1 names a nonterminal type, and the two terminal
	 * positions hold null.
	 */
	public static final String[] childTypes = new String[] {null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};
	/**
	 * Every local-attribute table below is sized by this count, so getLocal and related lookups
	 * accept keys from 0 up to this count minus one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * One outer slot per child (three in all); only slot i_s is allocated, in the static block, so
	 * lookups for the terminal positions return null.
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
	 * One entry per child, all -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Only the nonterminal child 's' carries inherited attributes
	static {
		childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		// The inner array is sized by the synthesized-attribute count of StrategyExpr_c, not by
		// its inherited count.
		childTransInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs];
	}

	/**
	 * Each field holds whatever the caller passed until its typed getter runs Util.demand and
	 * overwrites the field with the result, so later reads reuse that value.
	 */
	private Object childLParen;
	private Object childS;
	private Object childRParen;
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0> prodleton = new Prodleton();
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	/**
	 * Every other constructor delegates here; location and the uniqueness flag go to the
	 * superclass, which exposes location as anno_silver_core_location.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childLParen, final Object childS, final Object childRParen, final Object location) {
		super(isUniqueInvocation, location);

		this.childLParen = childLParen;
		this.childS = childS;
		this.childRParen = childRParen;
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(final NOriginInfo origin, final Object childLParen, final Object childS, final Object childRParen, final Object location) {
		this(origin, false, childLParen, childS, childRParen, location);
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(final boolean isUniqueInvocation, final Object childLParen, final Object childS, final Object childRParen, final Object location) {
		this(null, isUniqueInvocation, childLParen, childS, childRParen, location);
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(final Object childLParen, final Object childS, final Object childRParen, final Object location) {
		this(null, childLParen, childS, childRParen, location);
	}
	public final TLParen_t getChild__G_2() {
		// The cast throws ClassCastException if the demanded value is not a TLParen_t.
		final TLParen_t result = (TLParen_t) Util.demand(childLParen);
		childLParen = result;
		return result;
	}

	public final NStrategyExpr_c getChild_s() {
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(childS);
		childS = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(childRParen);
		childRParen = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i__G_2: return getChild__G_2();
			case i_s: return getChild_s();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_2: return childLParen;
			case i_s: return childS;
			case i__G_0: return childRParen;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
	default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(childLParen, context.childUndecoratedLazy(i_s), childRParen,
			anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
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
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0";
	}
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production '" + getName() + "'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 's' of production '" + getName() + "'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production '" + getName() + "'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {

		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Builds the unparse by concatenation: if the inner expression unparses to "fail",
				// the result is "(fail)".
				return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),new StringCatter(")")));
			}
		};

		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The parentheses add no AST structure, so the inner expression's ast is returned
				// unchanged.
				return context.childDecorated(i_s).synthesized(Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
			}
		};

childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Copies this node's own givenGenName inherited value down to s unchanged.
			return context.inherited(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		}
	};
	}
	/**
	 * Runtime descriptor used to rebuild this production from an AST or from argument arrays and
	 * to report its name, child count and annotation count.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0> {

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Java checks this assertion only when assertions are enabled at run time.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			TypeRep givenType;

			givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};

			// Arrays.equals needs the same length and order, so a missing, extra or renamed
			// annotation fails here before any child is reified.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
			}
			Object childLParen = null;
			Object childS;
			Object childRParen;
			Object location;

			try {
				childLParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
				childS = null;
			} catch (final SilverException e) {
				// The trace records the child name, the total of three children and the failing
				// position so a nested reify error points to this exact slot.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0", "_G_2", 3, 0, e);
			}
			try {
				childS = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[1]);
				childRParen = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0", "s", 3, 1, e);
			}
			try {
				childRParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
				location = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0", "_G_0", 3, 2, e);
			}
			try {
				// Index 0 is the only annotation position, since the name check above allows just
				// one annotation.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0", "silver:core:location", e);
			}
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(childLParen, childS, childRParen, location);

	}
		@Override
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object childLParen = children[counter];
		counter++;
		final Object childS = children[counter];
		counter++;
		final Object childRParen = children[counter];
		counter++;
		counter = 0;
		final Object location = annos[counter];
		counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(childLParen, childS, childRParen, location);
		}
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0";
	}
	@Override
	public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
		return NStrategyExpr_c.nonterminalton;
	}
		@Override
		public String getTypeUnparse() {
				// Gives the production's signature for display: a StrategyExpr_c built from '('
				// s::StrategyExpr_c ')'.
				return " => " + "top" + "::" + "StrategyExpr_c" + " ::= " + "'('" + " " + "s" + "::" + "StrategyExpr_c" + " " + "')'" + " ";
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
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.occurs_inh;
		}


		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0> getProdleton() {
		return prodleton;
	}
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {

		@Override
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The innermost FunctionTypeRep has three positional parameters and one named
			// parameter, location; each wrapping AppTypeRep applies one type in order (LParen_t,
			// StrategyExpr_c, RParen_t, then Location), and the outermost supplies the
			// StrategyExpr_c result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0";
		}

	}
}
