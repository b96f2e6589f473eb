/*
 * Represents one production of the StrategyExpr_c nonterminal for the concrete form 'rule' 'on'
 * TypeExpr 'of' optional bar MRuleList 'end': seven children, stored as possibly unevaluated
 * values, plus a location annotation. Typed getters demand each child on first use and cache it
 * back into its field. initProductionAttributeDefinitions fills the shared static tables with two
 * synthesized attributes. unparse rebuilds the source text. ast builds a PrewriteRule from the
 * undecorated ty and ml children, the inherited givenGenName and the node's location. The nested
 * Prodleton and Factory let runtime reflection rebuild a node from an AST, or build one directly
 * from child and annotation arrays.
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

import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 extends NStrategyExpr_c {
	/**
	 * Stores each child exactly as passed, whether a thunk or a value, so no child is evaluated
	 * here. Only isUniqueInvocation and the location reach the superclass. The parameters map in
	 * order to rule, on, ty, of, optional bar, ml and end.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(final NOriginInfo __origin, final boolean isUniqueInvocation, final Object __P__G__6, final Object __P__G__5, final Object __Pty, final Object __P__G__3, final Object __P__G__2, final Object __Pml, final Object __P__G__0, final Object __Plocation) {
		super(isUniqueInvocation, __Plocation);
		child_ruleKw = __P__G__6;
		child_onKw = __P__G__5;
		child_ty = __Pty;
		child_ofKw = __P__G__3;
		child_optVbar = __P__G__2;
		child_ml = __Pml;
		child_endKw = __P__G__0;
	}
	/**
	 * Convenience form that fixes isUniqueInvocation to false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(final NOriginInfo __origin, final Object __P__G__6, final Object __P__G__5, final Object __Pty, final Object __P__G__3, final Object __P__G__2, final Object __Pml, final Object __P__G__0, final Object __Plocation) {
		this(__origin, false, __P__G__6, __P__G__5, __Pty, __P__G__3, __P__G__2, __Pml, __P__G__0, __Plocation);
	}
	/**
	 * Convenience form that passes a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(final boolean isUniqueInvocation, final Object __P__G__6, final Object __P__G__5, final Object __Pty, final Object __P__G__3, final Object __P__G__2, final Object __Pml, final Object __P__G__0, final Object __Plocation) {
		this(null, isUniqueInvocation, __P__G__6, __P__G__5, __Pty, __P__G__3, __P__G__2, __Pml, __P__G__0, __Plocation);
	}
	/**
	 * Shortest form: null origin and isUniqueInvocation false. It is used by evalUndecorate,
	 * reify, constructDirect and Factory.invoke.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(final Object __P__G__6, final Object __P__G__5, final Object __Pty, final Object __P__G__3, final Object __P__G__2, final Object __Pml, final Object __P__G__0, final Object __Plocation) {
		this(null, __P__G__6, __P__G__5, __Pty, __P__G__3, __P__G__2, __Pml, __P__G__0, __Plocation);
	}
	
	// silver:compiler:extension:strategyattr:_G_6::silver:compiler:extension:strategyattr:Rule_t
	private Object child_ruleKw;
	/**
	 * The index constants 0 to 6 follow source order. getChild, getChildLazy, the childASTs
	 * positions in reify and the arrays in constructDirect and Factory all rely on this order.
	 */
	public static final int i__G_6 = 0;
	/**
	 * Util.demand yields the evaluated child, and the result is written back so later calls reuse
	 * it instead of demanding again. The cast throws ClassCastException if the stored value has
	 * another runtime type.
	 */
	public final TRule_t getChild__G_6() {
		final TRule_t result = (TRule_t) Util.demand(child_ruleKw);
		child_ruleKw = result;
		return result;
	}
	
	// silver:compiler:extension:strategyattr:_G_5::silver:compiler:definition:core:On_kwd
	private Object child_onKw;
	public static final int i__G_5 = 1;
	/**
	 * Same demand-then-cache pattern for the 'on' keyword token.
	 */
	public final TOn_kwd getChild__G_5() {
		final TOn_kwd result = (TOn_kwd) Util.demand(child_onKw);
		child_onKw = result;
		return result;
	}
	
	// silver:compiler:extension:strategyattr:ty::silver:compiler:definition:type:syntax:TypeExpr
	private Object child_ty;
	public static final int i_ty = 2;
	/**
	 * ty is one of only two nonterminal children, and its slots get attribute tables in the static
	 * block. The other five children are terminal tokens.
	 */
	public final NTypeExpr getChild_ty() {
		final NTypeExpr result = (NTypeExpr) Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	
	// silver:compiler:extension:strategyattr:_G_3::silver:compiler:extension:patternmatching:Of_kwd
	private Object child_ofKw;
	public static final int i__G_3 = 3;
	/**
	 * Same demand-then-cache pattern for the 'of' keyword token.
	 */
	public final TOf_kwd getChild__G_3() {
		final TOf_kwd result = (TOf_kwd) Util.demand(child_ofKw);
		child_ofKw = result;
		return result;
	}
	
	// silver:compiler:extension:strategyattr:_G_2::silver:compiler:extension:patternmatching:Opt_Vbar_t
	private Object child_optVbar;
	public static final int i__G_2 = 4;
	/**
	 * Caches the optional bar token. Neither synthesized attribute defined below reads it.
	 */
	public final TOpt_Vbar_t getChild__G_2() {
		final TOpt_Vbar_t result = (TOpt_Vbar_t) Util.demand(child_optVbar);
		child_optVbar = result;
		return result;
	}
	
	// silver:compiler:extension:strategyattr:ml::silver:compiler:extension:patternmatching:MRuleList
	private Object child_ml;
	public static final int i_ml = 5;
	/**
	 * ml is the second nonterminal child, holding the match rules that both attributes pass along.
	 */
	public final NMRuleList getChild_ml() {
		final NMRuleList result = (NMRuleList) Util.demand(child_ml);
		child_ml = result;
		return result;
	}
	
	// silver:compiler:extension:strategyattr:_G_0::silver:compiler:definition:core:End_kwd
	private Object child_endKw;
	public static final int i__G_0 = 6;
	/**
	 * Same demand-then-cache pattern for the closing 'end' token.
	 */
	public final TEnd_kwd getChild__G_0() {
		final TEnd_kwd result = (TEnd_kwd) Util.demand(child_endKw);
		child_endKw = result;
		return result;
	}
	
	/**
	 * Evaluates and caches the requested child through its getter. An index outside 0 to 6 returns
	 * null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i__G_6: return this.getChild__G_6();
		case i__G_5: return this.getChild__G_5();
		case i_ty: return this.getChild_ty();
		case i__G_3: return this.getChild__G_3();
		case i__G_2: return this.getChild__G_2();
		case i_ml: return this.getChild_ml();
		case i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}
	
	/**
	 * Returns the raw field without forcing it. The result is still a thunk unless the matching
	 * getter has already run and cached the value.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case i__G_6: return child_ruleKw;
		case i__G_5: return child_onKw;
		case i_ty: return child_ty;
		case i__G_3: return child_ofKw;
		case i__G_2: return child_optVbar;
		case i_ml: return child_ml;
		case i__G_0: return child_endKw;
		default: return null;
		}
	}
	
	/**
	 * No child has a declared decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	
	/**
	 * Must stay 7 to match the index constants, the seven-slot arrays, reify's length check and
	 * Prodleton.getChildCount.
	 */
	public final int getNumberOfChildren() {
		return 7;
	}
	/**
	 * Sizes all the per-local tables below. The count comes from the shared Init constants.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0;
	
	/**
	 * Reads a table shared by every instance of this production. Slots stay null until
	 * initProductionAttributeDefinitions has stored the unparse and ast entries.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	/**
	 * Only the ty and ml indices hold arrays, allocated in the static block. The five terminal
	 * indices return null.
	 */
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}
	
	/**
	 * Builds a fresh node in which terminal children are reused as stored, while ty and ml come
	 * from the decoration context in undecorated form. This way inherited-attribute decoration
	 * does not carry into the copy. The location annotation is copied from this node, and no
	 * origin is passed.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return
			new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(
				child_ruleKw,
				child_onKw,
				context.childUndecoratedLazy(i_ty),
				child_ofKw,
				child_optVbar,
				context.childUndecoratedLazy(i_ml),
				child_endKw,
				this.anno_silver_core_location
			);
	}
	
	/**
	 * This production defines its attributes directly and never forwards.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward. It throws immediately instead of returning a
	 * node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 erroneously claimed to forward");
	}
	
	/**
	 * Indexed by the nonterminal's inherited-attribute numbering, since the table is sized by
	 * NStrategyExpr_c.num_inh_attrs.
	 */
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * The outer dimension of each child table is 7, one slot per child. The inner arrays exist
	 * only where the static block allocates them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
	public static final Lazy[][] childTransDecSites = new Lazy[7][];
	static {
		
		// The inherited table is sized by the child's inherited-attribute count. The two
		// translation tables are sized by its synthesized-attribute count. The same layout is
		// repeated for ml.
		childInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[i_ty] = new Lazy[NTypeExpr.num_syn_attrs];
		childInheritedAttributes[i_ml] = new Lazy[NMRuleList.num_inh_attrs];
		childTransInheritedAttributes[i_ml] = new Lazy[NMRuleList.num_syn_attrs][];
		childTransDecSites[i_ml] = new Lazy[NMRuleList.num_syn_attrs];
	}
	
	/**
	 * Must run before any decorated instance demands unparse or ast. Until then those slots in
	 * synthesizedAttributes are null. Both definitions capture only the decoration context, so one
	 * definition serves every node.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Concatenates right-associatively: "rule on " ++ (ty.unparse ++ (" of " ++ (ml.unparse ++
		// " end"))). Each inner append is wrapped in a Thunk, so it is evaluated only when the
		// outer append needs it. For example, ty unparsing to "Expr" and ml to "a -> b" gives
		// "rule on Expr of a -> b end". Keyword text comes from literals, not from the token
		// children.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =
			new Lazy() { public Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("rule on "),new Thunk(new Thunk.Evaluable() {public Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),new Thunk(new Thunk.Evaluable() {public Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" of "),new Thunk(new Thunk.Evaluable() {public Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList),new StringCatter(" end")}, null);}})}, null);}})}, null);}})}, null);}
		};
		
		// Passes false, then a lazily built name "top" located at this node, then ty and ml
		// undecorated by Thunk.transformUndecorate, then the inherited givenGenName read lazily
		// from the context, then the location. The location is recovered by taking the term that
		// was decorated, casting it to Alocation and reading its location annotation. This is done
		// separately, in its own thunk, for the name and for the final argument.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =
			new Lazy() { public Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
		return new PrewriteRule(false, new Thunk(new Thunk.Evaluable() {public Object eval() {return Pname.invoke(new OriginContext(context.getNode(), null), new StringCatter("top"), new Thunk(new Thunk.Evaluable() {public Object eval() {return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}));}})
    , Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), Thunk.transformUndecorate(context.childDecoratedLazy(i_ml)), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {public Object eval() {return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}));
		}
		};
	}
	/**
	 * Per-local tables are all sized by num_local_attrs and indexed the same way. occurs_local
	 * supplies the matching attribute names for getNameOfLocalAttr.
	 */
	public static final Lazy[] localAttributes = new Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs][];
	
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	
	/**
	 * Gives the same fully qualified name as Prodleton.getName and Factory.toString, and the same
	 * name used in the error messages.
	 */
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0";
	}
	
	public static final String occurs_local[] = new String[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs];
	/**
	 * Holds one entry per child, in child-index order, so its length must stay 7.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Demands every child through its getter, then checks that each runtime type unifies with the
	 * declared child type. A failure on a child is rethrown as a TraceException that names that
	 * child. The result is a fixed base type because no child type involves type variables.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Rule_t"), Reflection.getType(getChild__G_6()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_5()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), Reflection.getType(getChild__G_3()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(getChild_ml()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	/**
	 * Runtime reflection hooks for this production: rebuilding from an AST, direct construction
	 * from arrays, and metadata about its children and annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0> {
		/**
		 * Validation order is: the result type must unify with StrategyExpr_c, there must be
		 * exactly 7 child ASTs, and the annotation names must be exactly the location annotation.
		 * Only then is each child reified against its declared type in positional order, followed
		 * by the location. For example, 6 child ASTs fail with "expected 7 child(ren), but got 6."
		 * before any child is reified.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 reify(final NAST orig, final ConsCell _rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			// The equal-length check runs only when JVM assertions are enabled.
			assert annoNames.length == annoASTs.length;
			int ci = 0;
			TypeRep given = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Rejects a request for any type that does not unify with StrategyExpr_c, reporting
			// both types.
			if (!TypeRep.unify(resultType, given))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + given.toString() +
					" production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 AST.");
			if (childASTs.length != 7)
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 expected 7 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnoNames = { "silver:core:location" };
			// Arrays.equals requires the same length and order, so missing, extra or differently
			// named annotations are all rejected.
			if (!Arrays.equals(annoNames, expectedAnnoNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			Object c__G__6 = null;
			try {
				// silver:compiler:extension:strategyattr:_G_6::silver:compiler:extension:strategyattr:Rule_t
				c__G__6 = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Rule_t"), childASTs[0]);
			} catch(SilverException e) {
				// The wrapper records the production, the child name, the expected count 7 and the
				// failing index, so errors point at one child.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_6", 7, 0, e);
			}
			Object c__G__5 = null;
			try {
				// silver:compiler:extension:strategyattr:_G_5::silver:compiler:definition:core:On_kwd
				c__G__5 = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_5", 7, 1, e);
			}
			Object cty = null;
			try {
				// silver:compiler:extension:strategyattr:ty::silver:compiler:definition:type:syntax:TypeExpr
				cty = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "ty", 7, 2, e);
			}
			Object c__G__3 = null;
			try {
				// silver:compiler:extension:strategyattr:_G_3::silver:compiler:extension:patternmatching:Of_kwd
				c__G__3 = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_3", 7, 3, e);
			}
			Object c__G__2 = null;
			try {
				// silver:compiler:extension:strategyattr:_G_2::silver:compiler:extension:patternmatching:Opt_Vbar_t
				c__G__2 = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_2", 7, 4, e);
			}
			Object cml = null;
			try {
				// silver:compiler:extension:strategyattr:ml::silver:compiler:extension:patternmatching:MRuleList
				cml = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "ml", 7, 5, e);
			}
			Object c__G__0 = null;
			try {
				// silver:compiler:extension:strategyattr:_G_0::silver:compiler:definition:core:End_kwd
				c__G__0 = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_0", 7, 6, e);
			}
			Object location = null;
			try {
				// Index 0 is the location because annoNames was already matched against a
				// one-element list.
				location = Reflection.reify(_rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "silver:core:location", e);
			}
			// Uses the constructor without origin information, so the rebuilt node gets a null
			// origin.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(c__G__6, c__G__5, cty, c__G__3, c__G__2, cml, c__G__0, location);
		}
		/**
		 * Reads children strictly by position, without reifying or type-checking them. A shorter
		 * array throws ArrayIndexOutOfBoundsException. The counter is reset to 0 before reading
		 * annotations because annotations live in their own array.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 constructDirect(Object[] children, Object[] annotations) {
			int i = 0;
			Object c__G__6 = children[i];
			i++;
			Object c__G__5 = children[i];
			i++;
			Object cty = children[i];
			i++;
			Object c__G__3 = children[i];
			i++;
			Object c__G__2 = children[i];
			i++;
			Object cml = children[i];
			i++;
			Object c__G__0 = children[i];
			i++;
			i = 0;
			Object location = annotations[i];
			i++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(c__G__6, c__G__5, cty, c__G__3, c__G__2, cml, c__G__0, location);
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0";
		}
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}
		/**
		 * Human-readable signature. Its token order matches the child indices 0 to 6.
		 */
		public String getTypeUnparse() { return " => top::StrategyExpr_c ::= 'rule' 'on' ty::TypeExpr 'of' Opt_Vbar_t ml::MRuleList 'end' "; }
		/**
		 * These counts must agree with getNumberOfChildren and with the single expected annotation
		 * name in reify.
		 */
		public int getChildCount() { return 7; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.occurs_inh; } 
		public String[] getChildTypes() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0> getProdleton() { return prodleton; }
	
	/**
	 * Holds the nonterminal type name only at positions 2 (ty) and 5 (ml). Terminal positions are
	 * null, matching the attribute tables allocated in the static block.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:type:syntax:TypeExpr", null, null, "silver:compiler:extension:patternmatching:MRuleList", null };
	/**
	 * A single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0> prodleton = new Prodleton();
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		/**
		 * Maps children[0] to children[6] onto the constructor positions in order, and
		 * annotations[0] to the location. The origin context is not passed to the node.
		 */
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		/**
		 * Builds a curried function type from a seven-argument base with one named annotation,
		 * "location". Each AppTypeRep layer adds the next argument, innermost first. That order is
		 * Rule_t, On_kwd, TypeExpr, Of_kwd, Opt_Vbar_t, MRuleList, End_kwd, then Location, and
		 * finally the StrategyExpr_c result.
		 */
		public final AppTypeRep getType() {
				return 
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new AppTypeRep(
									new AppTypeRep(
										new AppTypeRep(
											new AppTypeRep(
												new AppTypeRep(
													new AppTypeRep(
														new FunctionTypeRep(7, new String[] { "location" }),
														new BaseTypeRep("silver:compiler:extension:strategyattr:Rule_t")
													),
													new BaseTypeRep("silver:compiler:definition:core:On_kwd")
												),
												new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")
											),
											new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")
										),
										new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")
									),
									new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")
								),
								new BaseTypeRep("silver:compiler:definition:core:End_kwd")
							),
							new BaseTypeRep("silver:core:Location")
						),
						new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")
					);
		}
		/**
		 * Same qualified name as getName, so the factory prints as its production.
		 */
		public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0"; }
	}
	
}
