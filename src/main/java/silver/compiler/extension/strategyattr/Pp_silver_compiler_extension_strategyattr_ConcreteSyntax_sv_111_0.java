/*
 * Represents one strategy expression written as `'repeat' '(' s ')'` as a tree node with four
 * children and a location annotation. Children are held lazily and forced on first access, after
 * which the forced value replaces the thunk in its field. The attribute equations live in static
 * tables that initProductionAttributeDefinitions fills, so getSynthesized and
 * getChildInheritedAttributes return null entries until it has run. In those equations, unparse
 * rebuilds the text `repeat(...)`, ast wraps the child's ast in a repeatS node, and the child's
 * givenGenName extends the parent's. The nested Prodleton rebuilds a node from a reflected AST,
 * and Factory builds one from argument arrays.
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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 extends NStrategyExpr_c {
	/**
	 * Child positions follow the written order: keyword 0, '(' 1, s 2, ')' 3. Every switch and
	 * table below is indexed by these.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only position 2 names a nonterminal type; the other three entries are null.
	 */
	public static final String[] childTypes = new String[] {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};
	public static final int num_local_attrs= Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so all instances of this production share one set of equations,
	 * sized by the nonterminal's attribute counts.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * There is one slot per child, but only the i_s slot gets an array in the static block; the
	 * others stay null.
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
	/**
	 * Each of the four children has -1 here, one entry per child position.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Only child 's' is a decorable nonterminal and receives attributes.
	static {
		childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		// The outer length here is num_syn_attrs, not num_inh_attrs; the inner arrays are left
		// null.
		childTransInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs];
	}

	/**
	 * Each field first holds whatever the constructor received, which may be an unevaluated thunk,
	 * and is overwritten with the forced value by its getter.
	 */
	private Object childRepeatKw;
	private Object childLparen;
	private Object childS;
	private Object childRparen;

	/**
	 * The unique flag and location go to the superclass. The origin parameter is not stored by
	 * this constructor.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(final NOriginInfo origin, final boolean _unique, final Object __pChildRepeatKw, final Object __pChildLparen, final Object __pChildS, final Object __pChildRparen, final Object _anno_silver_core_location) {
		super(_unique, _anno_silver_core_location);
		childRepeatKw = __pChildRepeatKw;
		childLparen = __pChildLparen;
		childS = __pChildS;
		childRparen = __pChildRparen;
	}
	/**
	 * The shorter constructors fill in the defaults, false for unique and null for origin, and
	 * then delegate.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(final NOriginInfo origin, final Object __pChildRepeatKw, final Object __pChildLparen, final Object __pChildS, final Object __pChildRparen, final Object _anno_silver_core_location) {
		this(origin, false,__pChildRepeatKw, __pChildLparen, __pChildS, __pChildRparen, _anno_silver_core_location);
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(final boolean _unique, final Object __pChildRepeatKw, final Object __pChildLparen, final Object __pChildS, final Object __pChildRparen, final Object _anno_silver_core_location) {
		this(null, _unique, __pChildRepeatKw, __pChildLparen, __pChildS, __pChildRparen, _anno_silver_core_location);
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(final Object __pChildRepeatKw, final Object __pChildLparen, final Object __pChildS, final Object __pChildRparen, final Object _anno_silver_core_location) {
		this(null, __pChildRepeatKw, __pChildLparen, __pChildS, __pChildRparen, _anno_silver_core_location);
	}
	public final TRepeat_t getChild__G_3() {
		// Util.demand forces the stored value, and the cast fixes its type. Writing it back means
		// later calls skip forcing, and getChildLazy then sees the forced value.
		final TRepeat_t undecChild = (TRepeat_t) Util.demand(this.childRepeatKw);
		this.childRepeatKw = undecChild;
		return undecChild;
	}
	public final TLParen_t getChild__G_2() {
		final TLParen_t undecChild = (TLParen_t) Util.demand(this.childLparen);
		this.childLparen = undecChild;
		return undecChild;
	}
	public final NStrategyExpr_c getChild_s() {
		final NStrategyExpr_c undecChild = (NStrategyExpr_c) Util.demand(this.childS);
		this.childS = undecChild;
		return undecChild;
	}
	public final TRParen_t getChild__G_0() {
		final TRParen_t undecChild = (TRParen_t) Util.demand(this.childRparen);
		this.childRparen = undecChild;
		return undecChild;
	}

	/**
	 * Any index other than 0 to 3 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i__G_3 : return this.getChild__G_3();
			case i__G_2 : return this.getChild__G_2();
			case i_s : return this.getChild_s();
			case i__G_0 : return this.getChild__G_0();
			default : return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_3 : return this.childRepeatKw;
			case i__G_2 : return this.childLparen;
			case i_s : return this.childS;
			case i__G_0 : return this.childRparen;
			default : return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default : return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Entries are null until initProductionAttributeDefinitions assigns them, and an index outside
	 * the table throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * The three token children are reused as stored. Child s is replaced by the undecorated form
	 * the context holds for it, so the copy carries no decoration state.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(
			this.childRepeatKw,
			this.childLparen,
			context.childUndecoratedLazy(i_s),
			this.childRparen,
			this.anno_silver_core_location);
	}
	/**
	 * The production never forwards, so evalForward is only reached if a caller ignores
	 * hasForward, and it always throws.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int inhIndex) {
		return forwardInheritedAttributes[inhIndex];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int ndx) {
		return occurs_local[ndx];
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0";
	}
	/**
	 * Each child is forced in order and unified with its declared type. Any SilverException is
	 * rewrapped in a TraceException naming the child being checked. When all four pass, the result
	 * is always the StrategyExpr_c base type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Repeat_t"), Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * This fills three table entries: two synthesized equations and one inherited equation for
	 * child s. Each is evaluated lazily against the decorated node that asks for it.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The child's unparse is fetched from its decorated form and placed between the
				// two literal pieces; for example, a child unparse of `fail` gives `repeat(fail)`.
				return new StringCatter(new StringCatter("repeat("), new StringCatter((StringCatter) context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
			}
		};

		// The abstract syntax is a repeatS over the child's ast, located at the decorated term.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Arguments in order are the unique flag false, the child's ast as a lazy value,
				// the parent's givenGenName as a lazy value, and a thunk for the location, so none
				// is evaluated until the repeatS node demands it.
				return new PrepeatS(
				false,
				context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
				
context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
				
new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The location comes from the term that was decorated, not from this
						// node's own annotation field. It is cast to Alocation to read its
						// location annotation.
						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		};

		// Index 2 is i_s. Child s gets the parent's givenGenName with `_repeat_arg` appended
		// through the String semigroup append; for example, a parent name `g` becomes
		// `g_repeat_arg`.
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_repeat_arg")}, null);
			}
		};}

	/**
	 * Runtime type information for this production: it checks and reifies a generic AST into a
	 * node, and reports names, arity and child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0> {
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assertion only runs when Java assertions are enabled; the name comparison below
			// still checks the annotations either way.
			assert annotationNames.length == annotationASTs.length;
			final int location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// The requested result type must unify with StrategyExpr_c, otherwise reification
			// fails before any child is touched.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 AST.");
			// There must be exactly four child ASTs, one for each syntax position.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals requires the exact same names in the same order, so a missing, extra
			// or differently named annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object _G_3 = null;
 			Object _G_2 = null;
 			Object s = null;
 			Object _G_0 = null;
 			Object anno_silver_core_location = null;
 			// Children are reified one at a time in position order. A failure is wrapped with the
 			// child's name, the total of 4 and its position, so the first bad child stops the
 			// rest.
 			try {
 				_G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Repeat_t"), childASTs[0]);
 			} catch (SilverException e) {
 				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "_G_3", 4, 0, e);
 			}
 			try {
 				_G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
 			} catch (SilverException e) {
 				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "_G_2", 4, 1, e);
 			}
 			try {
 				s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
 			} catch (SilverException e) {
 				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "s", 4, 2, e);
 			}
 			try {
 				_G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
 			} catch (SilverException e) {
 				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "_G_0", 4, 3, e);
 			}
 			try {
 				// The single annotation is reified as a Location value after all children succeed.
 				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
 			} catch (SilverException e) {
 				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0", "silver:core:location", e);
 			}
 			// The node is built with the defaults origin null and unique false.
 			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(_G_3, _G_2, s, _G_0, anno_silver_core_location);
		}
		/**
		 * Children are read in positions 0 to 3, then the index is reset to read annotation 0.
		 * There is no length check, so shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 constructDirect(final Object[] children, final Object[] annotations) {
			int _i = 0;
			final Object pChildRepeatKw = children[_i];
			_i++;
			final Object pChildLparen = children[_i];
			_i++;
			final Object pChildS = children[_i];
			_i++;
			final Object pChildRparen = children[_i];
			_i++;
			_i = 0;
			final Object anno_silver_core_location = annotations[_i];
			_i++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(pChildRepeatKw, pChildLparen, pChildS, pChildRparen, anno_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0";
		}

		public String getTypeUnparse() {
			// This is the production's signature as written in the grammar, with the four children
			// in the same order as the index constants.
			return " => top::StrategyExpr_c ::= 'repeat' '(' s::StrategyExpr_c ')' ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0> getProdleton() {
		return prodleton;
	}
	/**
	 * This single shared instance is what getProdleton returns for every node of this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0> prodleton = new Prodleton();

	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		/**
		 * Array positions map directly to constructor parameters: children 0 to 3, then annotation
		 * 0 as the location.
		 */
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The type is built by nested application: a four-argument function type with a
			// `location` annotation, applied to the four child types in order, then to Location,
			// then to the StrategyExpr_c result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Repeat_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0";
		}
	}

}
