/*
 * Defines the concrete-syntax node for the form 'topDown' '(' s ')', with four children: three
 * terminals and a nested StrategyExpr_c called s. Its unparse equation rebuilds the text from the
 * child's unparse. Its ast equation builds a PtopDown node from the child's ast, the inherited
 * givenGenName and the location of the decorated term. It passes givenGenName with "_topDown_arg"
 * appended down to s. Equations sit in static tables that initProductionAttributeDefinitions fills
 * and the getter overrides read; children are stored possibly unevaluated and forced on first
 * access, while Prodleton and Factory rebuild instances from ASTs or argument arrays.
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

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 extends NStrategyExpr_c {
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	/**
	 * Fills the static equation tables for this production. Until it runs, the unparse and ast
	 * slots of synthesizedAttributes and the givenGenName slot for child s stay null, so the
	 * getters return null for them. Its write into childInheritedAttributes[2] needs the array
	 * that the static block allocates, and class initialization runs that block before any static
	 * method.
	 */
	static void initProductionAttributeDefinitions() {
		// Demands child s in decorated form and reads its unparse, then wraps it in nested
		// StringCatters. For example, a child that unparses to "id" gives "topDown(id)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			/* Unforwarded Equation */
			return new StringCatter(new StringCatter("topDown("),new StringCatter((common.StringCatter) ((DecoratedNode)context.childDecorated(i_s)).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),new StringCatter(")")));
		}};
		// Each argument to PtopDown is passed unevaluated: the child's ast and this node's
		// inherited givenGenName go as lazy references, and the location goes as a thunk. Nothing
		// is computed until PtopDown demands it.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			/* Unforwarded Equation */
			return new silver.compiler.extension.strategyattr.PtopDown(false,context.childDecoratedSynthesizedLazy(i_s, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Recovers the term that was decorated to make this context and reads its
					// location annotation. The cast to Alocation assumes that term carries one,
					// and this runs only when the thunk is forced.
					final Object invResult = PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context);
					return ((Alocation)invResult).getAnno_silver_core_location();
				}
			}));
		}};
		// Index 2 is i_s, so only child s gets this equation. It appends "_topDown_arg" to the
		// parent's givenGenName with the String semigroup's append. For example, "foo" becomes
		// "foo_topDown_arg", and a topDown nested inside it yields "foo_topDown_arg_topDown_arg".
		childInheritedAttributes[2][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			/* Unforwarded Equation */
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),new StringCatter("_topDown_arg")}, null);
		}};
	}

	/**
	 * Child positions follow the source order of the production: 0 is the topDown keyword, 1 is
	 * '(', 2 is s and 3 is ')'. The constructors, getChild, reify and Factory all rely on this
	 * order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;

	/**
	 * Each field holds either a ready value or an unevaluated thunk passed to the constructor. The
	 * typed getters below replace it with the forced value.
	 */
	private Object childTopDown;
	private Object childLParen;
	private Object childS;
	private Object childRParen;

	public final TTopDown_t getChild__G_3() {
		// Util.demand forces a thunk if one is stored. Writing the result back caches it, so later
		// calls skip forcing. The cast fails if the stored value is not a TTopDown_t.
		final TTopDown_t ret = (TTopDown_t) Util.demand(this.childTopDown);
		this.childTopDown = ret;
		return ret;
	}

	public final TLParen_t getChild__G_2() {
		final TLParen_t ret = (TLParen_t) Util.demand(this.childLParen);
		this.childLParen = ret;
		return ret;
	}

	public final NStrategyExpr_c getChild_s() {
		final NStrategyExpr_c ret = (NStrategyExpr_c) Util.demand(this.childS);
		this.childS = ret;
		return ret;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t ret = (TRParen_t) Util.demand(this.childRParen);
		this.childRParen = ret;
		return ret;
	}

	/**
	 * Forces and returns the child at the given position. An index outside 0 to 3 returns null
	 * instead of throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case i__G_3: return getChild__G_3();
		case i__G_2: return getChild__G_2();
		case i_s: return getChild_s();
		case i__G_0: return getChild__G_0();
		}
		return null;
	}

	/**
	 * Returns the stored child without forcing it, so the caller may receive a thunk.
	 * evalUndecorate uses the same fields directly.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case i__G_3: return this.childTopDown;
		case i__G_2: return this.childLParen;
		case i_s: return this.childS;
		case i__G_0: return this.childRParen;
		}
		return null;
	}

	/**
	 * No child of this production has a decoration site, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		// Four children, matching the index constants and the sizes of the per-child tables.
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int dcl) {
		return localInheritedAttributes[dcl];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int dcl) {
		return childInheritedAttributes[dcl];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int dcl) {
		return localTransInheritedAttributes[dcl];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int dcl) {
		return childTransInheritedAttributes[dcl];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int prod) {
		return localTransDecSites[prod];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int prod) {
		return childTransDecSites[prod];
	}

	/**
	 * The origin argument is accepted but not stored by this constructor. The isUniqueInvocation
	 * flag and the location annotation go to the superclass.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_3, final Object c__G_2, final Object c_s, final Object c__G_0, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.childTopDown = c__G_3;
		this.childLParen = c__G_2;
		this.childS = c_s;
		this.childRParen = c__G_0;
	}

	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(final NOriginInfo origin, final Object c__G_3, final Object c__G_2, final Object c_s, final Object c__G_0, final Object a_silver_core_location) {
		this(origin, false, c__G_3, c__G_2, c_s, c__G_0, a_silver_core_location);
	}

	/**
	 * Delegates with a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(final boolean isUniqueInvocation, final Object c__G_3, final Object c__G_2, final Object c_s, final Object c__G_0, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c__G_3, c__G_2, c_s, c__G_0, a_silver_core_location);
	}
	/**
	 * Shortest form: null origin and isUniqueInvocation false. reify, constructDirect, Factory and
	 * evalUndecorate all use it.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(final Object c__G_3, final Object c__G_2, final Object c_s, final Object c__G_0, final Object a_silver_core_location) {
		this(null, c__G_3, c__G_2, c_s, c__G_0, a_silver_core_location);
	}

	/**
	 * Rebuilds an undecorated copy. The terminal children and the location are reused exactly as
	 * stored, while child s is replaced by the undecorated form that the context supplies.
	 */
	@Override
	public Node evalUndecorate(final common.DecoratedNode context) {
		return new silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(this.childTopDown, this.childLParen, context.childUndecoratedLazy(i_s), this.childRParen, anno_silver_core_location);
	}

	/**
	 * This production has no forward. evalForward therefore only throws, as an internal error, if
	 * something calls it anyway.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 erroneously claimed to forward");
	}

	/**
	 * Sized for every inherited attribute of StrategyExpr_c but never filled in this class, so
	 * each lookup yields null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public static final int childInhContextTypeVars[] = {-1, -1, -1, -1};

	/**
	 * The count of local attributes comes from Init. The local tables below are all sized by it,
	 * so with a zero count those lookups would throw for any index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0;

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public static final int localInhContextTypeVars[] = new int[num_local_attrs];

	public static final String[] occurs_local = new String[num_local_attrs];
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	/**
	 * Only position 2 names a nonterminal type, since s is the only child that is not a terminal.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * Only the slot for i_s receives inner arrays, in the static block below. Lookups for the
	 * terminal positions 0, 1 and 3 return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[occurs_local.length][][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	static {
		// Allocates child s's table with one slot per inherited attribute of StrategyExpr_c, ready
		// for the givenGenName equation. The two translation tables get one slot per synthesized
		// attribute.
		childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childTransInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs];
	}

	@Override
	public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0"; }

	/**
	 * Forces each child in order and unifies its runtime type with the expected terminal or
	 * nonterminal type. A failed unification or an error from the child becomes a TraceException
	 * naming that child. Only after all four checks pass does it return StrategyExpr_c as the
	 * node's type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:extension:strategyattr:TopDown_t")), Reflection.getType(getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
		}
		try {
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:LParen_t")), Reflection.getType(getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
		}
		try {
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), Reflection.getType(getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
		}
		try {
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:RParen_t")), Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
		}
		return (new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
	}
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0> getProdleton() {
		return prodleton;
	}
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0> {
		public Prodleton() { super(); }

		/**
		 * Rebuilds a node from reflective ASTs. It first checks that the requested result type
		 * unifies with StrategyExpr_c and that exactly four child ASTs were given. It then reifies
		 * each child against its expected type in position order, and finally reifies the location
		 * annotation.
		 */
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			int index = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Fails with a SilverError naming both types when the caller asked for a type this
			// production cannot produce.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 AST.");

			if(childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 expected 4 child(ren), but got " + childASTs.length + ".");

			Object c__G_3;
			Object c__G_2;
			Object c_s;
			Object c__G_0;
			Object a_silver_core_location;

			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals needs the same length and order, so only the single name
			// "silver:core:location" is accepted. Missing, extra or differently named annotations
			// all fail here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			c__G_3 = null;
			try {
				c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:TopDown_t"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// Wraps the failure with the production name, the child name, the child count of 4
				// and the failing position 0, so the error points at the exact child.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "_G_3", 4, 0, e);
			}

			c__G_2 = null;
			try {
				c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "_G_2", 4, 1, e);
			}

			c_s = null;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "s", 4, 2, e);
			}

			c__G_0 = null;
			try {
				c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "_G_0", 4, 3, e);
			}

			a_silver_core_location = null;
			try {
				// annotationASTs[0] is the location, which the name check above guarantees is the
				// only annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "silver:core:location", e);
			}

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(c__G_3, c__G_2, c_s, c__G_0, a_silver_core_location);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 constructDirect(final Object[] children, final Object[] annos) {
			int i = 0;

			// Signature: silver:compiler:extension:strategyattr:TopDown_t silver:compiler:definition:core:LParen_t silver:compiler:extension:strategyattr:StrategyExpr_c silver:compiler:definition:core:RParen_t 
			final Object c__G_3 = children[i++];

			// Signature: silver:compiler:definition:core:LParen_t silver:compiler:extension:strategyattr:StrategyExpr_c silver:compiler:definition:core:RParen_t 
			final Object c__G_2 = children[i++];

			// Signature: silver:compiler:extension:strategyattr:StrategyExpr_c silver:compiler:definition:core:RParen_t 
			final Object c_s = children[i++];

			// Signature: silver:compiler:definition:core:RParen_t 
			final Object c__G_0 = children[i++];

			// Resets the cursor so the same counter walks the annotation array from its start.
			i = 0;

			// Signature: silver:core:Location 
			final Object a_silver_core_location = annos[i++];

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(c__G_3, c__G_2, c_s, c__G_0, a_silver_core_location);
		}

		@Override
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0"; }

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Text shown when describing this production's signature: a StrategyExpr_c built from
			// the keyword, parentheses and one nested StrategyExpr_c.
			return " => top::StrategyExpr_c ::= 'topDown' '(' s::StrategyExpr_c ')' ";
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and the four child positions.
			return 4;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, the location, as the reify name check enforces.
			return 1;
		}

		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0.childInheritedAttributes;
		}
	}
	/**
	 * Builds nodes from argument arrays: children 0 to 3 in production order and annotation 0 as
	 * the location. The origin context it receives is not used.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public Factory() { super(); }

		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type: a function of four children plus the named location
			// annotation. It is applied in turn to each child type, then the Location type, then
			// the StrategyExpr_c result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:TopDown_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0"; }
	}
}
