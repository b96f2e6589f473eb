/*
 * Represents one parse-tree node for the concrete strategy syntax downUp(s1, s2). It has six
 * children: the downUp keyword token, '(', the first strategy, ',', the second strategy and ')'.
 * It also carries a location annotation. Children are stored as plain objects that may still be
 * unevaluated, and each is forced on its first typed access. All attribute equations live in
 * static tables that every instance shares, indexed by attribute number.
 * initProductionAttributeDefinitions must fill those tables before unparse, ast or givenGenName is
 * demanded. Nodes come from the constructors, from Factory.invoke, or from Prodleton.reify, which
 * checks a reflected AST and reifies each child first.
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
 * Extends the StrategyExpr_c node type, so a decorated instance answers that nonterminal's
 * attributes through the static tables declared below.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 extends NStrategyExpr_c {

	// Child indices.
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	/**
	 * Only indices 2 and 4 name nested strategy expressions; the other four are tokens, which get
	 * no inherited-attribute tables and no unparse or ast of their own here.
	 */
	public static final int i_s1 = 2;
	public static final int i__G_2 = 3;
	public static final int i_s2 = 4;
	public static final int i__G_0 = 5;

	/**
	 * Maps a child index to its forced, typed value through the typesafe getters, so asking for a
	 * child here evaluates it if it was still lazy. Any index outside 0..5 yields null rather than
	 * an exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i__G_5: return this.getChild__G_5();
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i__G_4: return this.getChild__G_4();
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i_s1: return this.getChild_s1();
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i__G_2: return this.getChild__G_2();
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i_s2: return this.getChild_s2();
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored field as it is, without forcing it. Callers may
	 * therefore receive either an unevaluated value or the child itself, depending on whether a
	 * getter has already run.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i__G_5: return this.childDownUp;
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i__G_4: return this.childLParen;
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i_s1: return this.childS1;
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i__G_2: return this.childComma;
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i_s2: return this.childS2;
		case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.i__G_0: return this.childRParen;
		default: return null;
		}
	}

	/**
	 * No child of this production has a declared decoration site, so every index, valid or not,
	 * gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		default: return null;
		}
	}

	/**
	 * Must agree with the six index constants, the six-entry tables below and the child count
	 * checked in reify.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 6;
	}

	// Typesafe child access.
	private Object childDownUp;

	/**
	 * Forces the stored child through Util.demand, casts it to the token type and writes the
	 * result back into the field. Later calls and getChildLazy then see the evaluated value
	 * instead of re-demanding it. A child of the wrong class fails here with a ClassCastException.
	 * The five getters below follow the same pattern.
	 */
	public final TDownUp_t getChild__G_5() {
		final TDownUp_t undecChildDownUp = (TDownUp_t) Util.demand(this.childDownUp);
		this.childDownUp = undecChildDownUp;
		return undecChildDownUp;
	}

	// Typesafe child access.
	private Object childLParen;

	public final TLParen_t getChild__G_4() {
		final TLParen_t undecChildLParen = (TLParen_t) Util.demand(this.childLParen);
		this.childLParen = undecChildLParen;
		return undecChildLParen;
	}

	// Typesafe child access.
	private Object childS1;

	public final NStrategyExpr_c getChild_s1() {
		final NStrategyExpr_c undecChildS1 = (NStrategyExpr_c) Util.demand(this.childS1);
		this.childS1 = undecChildS1;
		return undecChildS1;
	}

	// Typesafe child access.
	private Object childComma;

	public final TComma_t getChild__G_2() {
		final TComma_t undecChildComma = (TComma_t) Util.demand(this.childComma);
		this.childComma = undecChildComma;
		return undecChildComma;
	}

	// Typesafe child access.
	private Object childS2;

	public final NStrategyExpr_c getChild_s2() {
		final NStrategyExpr_c undecChildS2 = (NStrategyExpr_c) Util.demand(this.childS2);
		this.childS2 = undecChildS2;
		return undecChildS2;
	}

	// Typesafe child access.
	private Object childRParen;

	public final TRParen_t getChild__G_0() {
		final TRParen_t undecChildRParen = (TRParen_t) Util.demand(this.childRParen);
		this.childRParen = undecChildRParen;
		return undecChildRParen;
	}

	/**
	 * Stores the six children in grammar order without evaluating them. isUniqueInvocation and the
	 * location annotation go to the superclass, while the origin argument is not kept by this
	 * constructor.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object parChildDownUp, final Object parChildLParen, final Object parChildS1, final Object parChildComma, final Object parChildS2, final Object parChildRParen, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);
		this.childDownUp = parChildDownUp;
		this.childLParen = parChildLParen;
		this.childS1 = parChildS1;
		this.childComma = parChildComma;
		this.childS2 = parChildS2;
		this.childRParen = parChildRParen;
		
	}

	/**
	 * Convenience form that fixes isUniqueInvocation to false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(final NOriginInfo origin, final Object parChildDownUp, final Object parChildLParen, final Object parChildS1, final Object parChildComma, final Object parChildS2, final Object parChildRParen, final Object anno_silver_core_location) {
		this(origin, false, parChildDownUp, parChildLParen, parChildS1, parChildComma, parChildS2, parChildRParen, anno_silver_core_location);
	}

	/**
	 * Convenience form that passes a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(final boolean isUniqueInvocation, final Object parChildDownUp, final Object parChildLParen, final Object parChildS1, final Object parChildComma, final Object parChildS2, final Object parChildRParen, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, parChildDownUp, parChildLParen, parChildS1, parChildComma, parChildS2, parChildRParen, anno_silver_core_location);
	}

	/**
	 * Shortest form, used by evalUndecorate, Factory and Prodleton: null origin and
	 * isUniqueInvocation false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(final Object parChildDownUp, final Object parChildLParen, final Object parChildS1, final Object parChildComma, final Object parChildS2, final Object parChildRParen, final Object anno_silver_core_location) {
		this(null, parChildDownUp, parChildLParen, parChildS1, parChildComma, parChildS2, parChildRParen, anno_silver_core_location);
	}

	/**
	 * The local-attribute count comes from the generated Init class, and it sizes every local
	 * table below, so a count of zero simply leaves those arrays empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one equation slot serves every node of this production. Slots
	 * left null mean the production defines no equation for that attribute.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer dimension is the child index 0..5. Only the strategy children at 2 and 4 receive
	 * inner arrays; the token entries stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
	public static final Lazy[][] childTransDecSites = new Lazy[6][];
	static {
		// Allocates the inherited, translation-inherited and translation decoration-site tables
		// for child s1, sized by the nonterminal's inherited and synthesized attribute counts.
		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[num_syn_attrs][];
		childTransDecSites[2] = new Lazy[num_syn_attrs];
	};
	static {
		// Same allocation for child s2. initProductionAttributeDefinitions writes into this array,
		// so it must exist before that method runs.
		childInheritedAttributes[4] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[num_syn_attrs][];
		childTransDecSites[4] = new Lazy[num_syn_attrs];
	};
	/**
	 * Per-local tables indexed from 0 up to num_local_attrs minus one; getLocal and its siblings
	 * read them directly with no bounds check of their own.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, and every entry is -1 for this production.
	 */
	public static final int[] childInhContextTypeVars = {
		-1,
		-1,
		-1,
		-1,
		-1,
		-1	};
	/**
	 * Left at Java's default of zero for every local slot.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Rebuilds an undecorated copy of this node. The four tokens are reused as stored, while s1
	 * and s2 are taken lazily from the decorated context, so nested strategy children come back
	 * undecorated too. The location annotation is carried over unchanged.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(this.childDownUp, this.childLParen, context.childUndecoratedLazy(i_s1), this.childComma, context.childUndecoratedLazy(i_s2), this.childRParen, this.anno_silver_core_location);
	}

	/**
	 * The production defines its attributes itself and never forwards, which is why the
	 * forward-related tables stay unused.
	 */
	@Override
	public boolean hasForward() {
		return false; 
	}

	/**
	 * Reached only if a caller ignores hasForward returning false, so it always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	/**
	 * Returns the shared equation for synthesized attribute i. For unparse and ast this is
	 * non-null only after initProductionAttributeDefinitions has run; other indices stay null.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.occurs_local[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	/**
	 * For child indices 0, 1, 3 and 5 this yields null, because only the strategy children were
	 * given inherited tables.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0";
	}

	/**
	 * Forces all six children and unifies each one's runtime type with the type the grammar
	 * expects at that position, in grammar order. The first mismatch stops the check, and the
	 * resulting error is wrapped in a TraceException naming that child.
	 */
	@Override
	public final TypeRep getType() {
		try {
			// Reflection.getType inspects the forced child; a false result from unify becomes a
			// SilverInternalError, which the catch below turns into a traced error.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:DownUp_t"), Reflection.getType(this.getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		// Once all six children have unified, the node's own type is always StrategyExpr_c, as
		// there are no type variables to resolve.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * One shared factory instance lets generic code build this production from argument arrays
	 * without naming the class.
	 */
	public static final NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr_c> {
		@Override
		public final silver.compiler.extension.strategyattr.NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
			// Children are taken positionally from c[0] to c[5] and the location from a[0], so c
			// must hold at least six entries and a at least one. The origin context is not used.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(c[0], c[1], c[2], c[3], c[4], c[5], a[0]);
		}

		/**
		 * Builds the curried function type. FunctionTypeRep(6, {"location"}) is applied in turn to
		 * the six child types, then to Location for the named annotation, and finally to the
		 * result type StrategyExpr_c.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new AppTypeRep(
									new AppTypeRep(
										new AppTypeRep(
											new FunctionTypeRep(
												6,
												new String[]{
													"location"
												}
											),
											new BaseTypeRep("silver:compiler:extension:strategyattr:DownUp_t")
										),
										new BaseTypeRep("silver:compiler:definition:core:LParen_t")
									),
									new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")
								),
								new BaseTypeRep("silver:compiler:definition:core:Comma_t")
							),
							new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")
						),
						new BaseTypeRep("silver:compiler:definition:core:RParen_t")
					),
					new BaseTypeRep("silver:core:Location")
				),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")
			);
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0";
		}
	}

	public static final RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0> {

		/**
		 * Turns a reflected AST back into a node. It checks the requested result type, the child
		 * count and the exact annotation names before reifying anything. It then reifies children
		 * 0..5 and the location annotation against their expected types, and the first failure
		 * aborts with a trace exception naming the production and the failing slot.
		 */
		@Override
		public silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 reify(
			final NAST originAST,
			final ConsCell rules,
			final TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs
		) {
			// Annotation names and ASTs are parallel arrays, so they must be the same length.
			assert annotationNames.length == annotationASTs.length;
			int annoIndex = 0;
			// Type checking
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Unification can fail when the caller asked reify for some other nonterminal; the
			// error message then reports both the requested type and StrategyExpr_c.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError(
					"reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 AST."
				);
			}
			// Exactly six child ASTs are accepted; for example, five or seven produce a
			// SilverError before any child is reified.
			if(childASTs.length != 6) {
				throw new SilverError(
					"Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 expected 6 child(ren), but got " + childASTs.length + "."
				);
			}
			// Annotation name checking
			final String[] expectedAnnotationNames = {
				"silver:core:location"
			};
			// The names must match the one-element list exactly, so a missing location or any
			// extra annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
					"Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 expected " + Util.namesToString(expectedAnnotationNames, "no")
					+ " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."
				);
			}
			// Construction of children.
			Object childDownUp = null;
			Object childLParen = null;
			Object childS1 = null;
			Object childComma = null;
			Object childS2 = null;
			Object childRParen = null;
			// Construction of annotations.
			Object anno_silver_core_location = null;
			// Child-term construction
			try {
				// Each child is reified against the expected type of its own position, and a
				// failure here is reported as child _G_5 at index 0 of 6.
				childDownUp = Reflection.reify(
					rules,
					new BaseTypeRep("silver:compiler:extension:strategyattr:DownUp_t"),
					childASTs[0]
				);
			} catch(final SilverException e) {
				// The exception records the production name, the child's name, the total of six
				// children and this child's index, so nested reify errors can be traced to their
				// position.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_5", 6, 0, e);
			}
			// Child-term construction
			try {
				childLParen = Reflection.reify(
					rules,
					new BaseTypeRep("silver:compiler:definition:core:LParen_t"),
					childASTs[1]
				);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_4", 6, 1, e);
			}
			// Child-term construction
			try {
				childS1 = Reflection.reify(
					rules,
					new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"),
					childASTs[2]
				);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "s1", 6, 2, e);
			}
			// Child-term construction
			try {
				childComma = Reflection.reify(
					rules,
					new BaseTypeRep("silver:compiler:definition:core:Comma_t"),
					childASTs[3]
				);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_2", 6, 3, e);
			}
			// Child-term construction
			try {
				childS2 = Reflection.reify(
					rules,
					new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"),
					childASTs[4]
				);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "s2", 6, 4, e);
			}
			// Child-term construction
			try {
				childRParen = Reflection.reify(
					rules,
					new BaseTypeRep("silver:compiler:definition:core:RParen_t"),
					childASTs[5]
				);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_0", 6, 5, e);
			}
			// Annotation construction, name "silver:core:location" and index 0.
			try {
				// The single annotation sits at index 0 of annotationASTs, which the name check
				// above guarantees is location.
				anno_silver_core_location = Reflection.reify(
					rules,
					new BaseTypeRep("silver:core:Location"),
					annotationASTs[0]
				);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0", "silver:core:location", e);
			}
			// Creation of the node object.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(childDownUp, childLParen, childS1, childComma, childS2, childRParen, anno_silver_core_location);
		}

		/**
		 * Unpacks children[0] to children[5] in grammar order and then annotations[0], resetting
		 * the counter between the two arrays. No type or length checks are made, so the caller
		 * must supply correctly ordered values.
		 */
		@Override
		public silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object childDownUp = children[counter];
			counter++;
			final Object childLParen = children[counter];
			counter++;
			final Object childS1 = children[counter];
			counter++;
			final Object childComma = children[counter];
			counter++;
			final Object childS2 = children[counter];
			counter++;
			final Object childRParen = children[counter];
			counter++;
			counter = 0;
			final Object anno_silver_core_location = annotations[counter];
			counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(childDownUp, childLParen, childS1, childComma, childS2, childRParen, anno_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		/**
		 * Shows the grammar rule this production implements: the downUp keyword, a parenthesised
		 * pair of strategies and the comma between them.
		 */
		@Override
		public String getTypeUnparse() {
			return " => top::StrategyExpr_c ::= 'downUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')' ";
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
		 * occurs_inh is not declared in this class, so the name resolves to a member of the
		 * superclass.
		 */
		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0> getProdleton() {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.prodleton;
	}

	/**
	 * Names the nonterminal type for each child position, with null for the four token positions.
	 * It must stay aligned with the child indices and the child tables above.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null	};

	/**
	 * Fills the shared equation tables: two synthesized attributes for the production, and one
	 * inherited attribute for each strategy child. It must run before any of these attributes is
	 * demanded, since the slots it writes are otherwise null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse concatenates "downUp(", the unparse of s1, ", ", the unparse of s2 and ")". For
		// example, children that unparse as id and fail give downUp(id, fail).
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)new StringCatter("downUp("),
					new StringCatter((StringCatter)context.childDecorated(i_s1).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
						new StringCatter((StringCatter)new StringCatter(", "),
							new StringCatter((StringCatter)context.childDecorated(i_s2).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
								new StringCatter(")")
							)
						)
					)
				);
			}
		};
		// The abstract tree is a downUp node built from the lazily taken ast of each child, this
		// node's inherited givenGenName and a thunk for the location. Nothing in the children is
		// evaluated until the new node asks for it.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PdownUp(
					false ,
					context.childDecoratedSynthesizedLazy(i_s1, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
					context.childDecoratedSynthesizedLazy(i_s2, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
					context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
					
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						// The location is read from the annotation of the term that was decorated,
						// via getTermThatWasDecorated, and is computed only when the thunk is
						// forced.
						public final Object eval() {
							return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(
								new OriginContext(context.getNode(), null),
								context
								)
							)
						).getAnno_silver_core_location(); }
					})
				);
			}
		};
		// Child s1 inherits the parent's givenGenName with "_downUp_arg1" appended through the
		// String semigroup's append. A parent name of gen thus gives gen_downUp_arg1.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.childInheritedAttributes[i_s1][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append()
					.invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_downUp_arg1")}, null);
			}
		};
		// Child s2 gets the parent name plus "_downUp_arg2", so gen becomes gen_downUp_arg2. The
		// different suffixes keep the two children's generated names distinct.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.childInheritedAttributes[i_s2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append()
					.invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_downUp_arg2")}, null);
			}
		};
	};
}
