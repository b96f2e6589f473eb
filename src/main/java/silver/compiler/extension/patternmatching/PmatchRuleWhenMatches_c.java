/*
 * Represents the concrete match rule `patterns when cond matches p -> e` as a node with seven
 * children: three nonterminal pieces, the result expression and three keyword tokens. Its
 * equations collect errors from the pattern list and the guard pattern, unparse the rule back to
 * text, and pass env, config and frame unchanged to every nonterminal child. Pattern variables
 * flow from the pattern list into the guard pattern. The rule lowers itself to a one-element
 * matchRuleList containing an abstract PmatchRule whose guard is just(pair(cond, just(p))). As in
 * the abstract rule, children are forced lazily and cached by their getters, and Prodleton and
 * Factory rebuild nodes from ASTs or arrays.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A match rule with a guard that must itself match a pattern: `patterns when cond matches p -> e`.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PmatchRuleWhenMatches_c extends NMatchRule {
// Children are in source order; the tokens 'when', 'matches' and '->' sit at the odd indices 1, 3
// and 5.
public static final int i_pt = 0;
public static final int i__G_1 = 1;
public static final int i_cond = 2;
public static final int i__G_3 = 3;
public static final int i_p = 4;
public static final int i__G_5 = 5;
public static final int i_e = 6;
// The token slots (1, 3, 5) have null types and get no attribute tables; the nonterminal slots 0,
// 2, 4 and 6 get them in the static block below.
public static final String[] childTypes = {"silver:compiler:extension:patternmatching:PatternList", null, "silver:compiler:definition:core:Expr", null, "silver:compiler:extension:patternmatching:Pattern", null, "silver:compiler:definition:core:Expr"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRuleWhenMatches_c;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NMatchRule.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NMatchRule.num_syn_attrs];
// These arrays have seven entries, one per child. Entries for token children stay null.
public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
public static final Lazy[][] childTransDecSites = new Lazy[7][];
static {
	// Each nonterminal child's tables are sized by its own nonterminal's attribute counts, because
	// equations are stored at that nonterminal's attribute indices.
	childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NPatternList.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NPatternList.num_syn_attrs];
	childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	childInheritedAttributes[4] = new Lazy[NPattern.num_inh_attrs];
	childTransInheritedAttributes[4] = new Lazy[NPattern.num_syn_attrs][];
	childTransDecSites[4] = new Lazy[NPattern.num_syn_attrs];
	childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	childTransInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
	childTransDecSites[6] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// One -1 per child, all seven, in child order.
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PmatchRuleWhenMatches_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pt, final Object c__G_1, final Object c_cond, final Object c__G_3, final Object c_p, final Object c__G_5, final Object c_e, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	// All seven children are stored as given, possibly as thunks, and are forced only by their
	// getters.
	this.child_pt = c_pt;
	this.child__G_1 = c__G_1;
	this.child_cond = c_cond;
	this.child__G_3 = c__G_3;
	this.child_p = c_p;
	this.child__G_5 = c__G_5;
	this.child_e = c_e;
}
// Convenience constructors that default isUniqueInvocation to false and origin to null.
public PmatchRuleWhenMatches_c(final NOriginInfo origin, final Object c_pt, final Object c__G_1, final Object c_cond, final Object c__G_3, final Object c_p, final Object c__G_5, final Object c_e, final Object a_silver_core_location) {
	this(origin, false, c_pt, c__G_1, c_cond, c__G_3, c_p, c__G_5, c_e, a_silver_core_location);
}
public PmatchRuleWhenMatches_c(final boolean isUniqueInvocation, final Object c_pt, final Object c__G_1, final Object c_cond, final Object c__G_3, final Object c_p, final Object c__G_5, final Object c_e, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_pt, c__G_1, c_cond, c__G_3, c_p, c__G_5, c_e, a_silver_core_location);
}
public PmatchRuleWhenMatches_c(final Object c_pt, final Object c__G_1, final Object c_cond, final Object c__G_3, final Object c_p, final Object c__G_5, final Object c_e, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_pt, c__G_1, c_cond, c__G_3, c_p, c__G_5, c_e, a_silver_core_location);
}

private Object child_pt;
public final NPatternList getChild_pt() {
	// Forces the pattern-list child once and caches it; the other getters follow the same
	// force-and-store pattern.
	final NPatternList result = (NPatternList) Util.demand(child_pt);
	child_pt = result;
	return result;
}
private Object child__G_1;
public final TWhen_kwd getChild__G_1() {
	final TWhen_kwd result = (TWhen_kwd) Util.demand(child__G_1);
	child__G_1 = result;
	return result;
}
private Object child_cond;
public final silver.compiler.definition.core.NExpr getChild_cond() {
	final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_cond);
	child_cond = result;
	return result;
}
private Object child__G_3;
// This token getter is typed Object, although reify builds this child with the regex extension's
// MatchesOp_t type.
public final Object getChild__G_3() {
	final Object result = (Object) Util.demand(child__G_3);
	child__G_3 = result;
	return result;
}
private Object child_p;
public final NPattern getChild_p() {
	final NPattern result = (NPattern) Util.demand(child_p);
	child_p = result;
	return result;
}
private Object child__G_5;
public final TArrow_kwd getChild__G_5() {
	final TArrow_kwd result = (TArrow_kwd) Util.demand(child__G_5);
	child__G_5 = result;
	return result;
}
private Object child_e;
public final silver.compiler.definition.core.NExpr getChild_e() {
	final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_e);
	child_e = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Forces and returns the child at the given index; an index outside 0..6 returns null.
	switch (index) {
	case i_pt: return getChild_pt();
	case i__G_1: return getChild__G_1();
	case i_cond: return getChild_cond();
	case i__G_3: return getChild__G_3();
	case i_p: return getChild_p();
	case i__G_5: return getChild__G_5();
	case i_e: return getChild_e();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Returns the stored value without forcing it, whether it is still a thunk or already forced.
	switch (index) {
	case i_pt: return child_pt;
	case i__G_1: return child__G_1;
	case i_cond: return child_cond;
	case i__G_3: return child__G_3;
	case i_p: return child_p;
	case i__G_5: return child__G_5;
	case i_e: return child_e;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child of this production has a decoration site.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 7;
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
	// The four nonterminal children are taken undecorated from the context. The three tokens are
	// reused as stored, since they were never decorated, and the location is copied.
	return new PmatchRuleWhenMatches_c(context.childUndecoratedLazy(i_pt), child__G_1, context.childUndecoratedLazy(i_cond), child__G_3, context.childUndecoratedLazy(i_p), child__G_5, context.childUndecoratedLazy(i_e), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	// hasForward returns false, so reaching this means a caller ignored that answer.
	throw new SilverInternalError("Production silver:compiler:extension:patternmatching:matchRuleWhenMatches_c erroneously claimed to forward");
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
	return "silver:compiler:extension:patternmatching:matchRuleWhenMatches_c";
}
@Override
public final TypeRep getType() {
	// A new type object is built on every call.
	return new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
}
static void initProductionAttributeDefinitions() {
	// The patterns' errors, the guard pattern's, then the error of a rule with the wrong number of
	// patterns.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
	}
	((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// append comes from the Semigroup instance of the list Alt instance and concatenates
			// two lists. The base is errors(pt) ++ (errors(p) ++ patternCountErrors(context,
			// i_pt)); the later parts are thunks and are computed only when the list is walked
			// that far. For example, one pattern-list error, no guard-pattern error and one count
			// error give a two-element list with the pattern-list error first.
			final NodeFactory append = (NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append());
			return append.invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_pt, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return append.invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_p, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmatchRule_c.patternCountErrors(context, i_pt); } })}, null); } })}, null);
		}
	});
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Concatenates, in order, pt's unparse, " when ", cond's unparse, " matches ", p's
			// unparse, " -> " and e's unparse. If pt unparses as "a", cond as "f(a)", p as "b" and
			// e as "b", the result is "a when f(a) matches b -> b".
			return new StringCatter((StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_pt, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList)), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(new StringCatter(" when ")), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_cond, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(new StringCatter(" matches ")), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_p, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(new StringCatter(" -> ")), (StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))))))))))));
		}
	};
	// The next twelve equations copy this rule's inherited env, config and frame unchanged to pt,
	// cond, p and e; each child reads them at its own nonterminal's attribute index.
	childInheritedAttributes[i_pt][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	childInheritedAttributes[i_pt][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	childInheritedAttributes[i_pt][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	// The guard expression is given the same env as the patterns. Nothing in this production adds
	// pattern-bound names to it.
	childInheritedAttributes[i_cond][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	childInheritedAttributes[i_cond][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	childInheritedAttributes[i_cond][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	// The guard pattern receives the same env, config and frame as the pattern list.
	childInheritedAttributes[i_p][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	childInheritedAttributes[i_p][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	childInheritedAttributes[i_p][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	// The result expression also gets the rule's env unchanged; no pattern variables are added to
	// it here.
	childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	// The pattern list starts with an empty pattern-variable environment, so any variables it
	// tracks come only from its own patterns.
	childInheritedAttributes[i_pt][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	};
	// The guard pattern's patternVarEnv is the pattern list's synthesized patternVars, so names
	// bound by pt are visible when p is checked. This creates an ordering: pt's patternVars must
	// be evaluable before p's checks.
	childInheritedAttributes[i_p][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childDecoratedSynthesizedLazy(i_pt, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList);
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Yields a one-element list (tail nil) holding a PmatchRule with pl set to pt's
			// synthesized patternList, cond set to just(pair(undecorated cond, just(undecorated
			// p))), and e undecorated. The location comes from the term that was decorated. Each
			// piece is a thunk, so the PmatchRule is built only when the list head is demanded.
			return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PmatchRule(false, context.childDecoratedSynthesizedLazy(i_pt, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ppair(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_cond)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Pjust(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_p))); } })); } })); } }), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), ConsCell.nil);
		}
	};

}
public static final RTTIManager.Prodleton<PmatchRuleWhenMatches_c> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PmatchRuleWhenMatches_c> {
	@Override
	public PmatchRuleWhenMatches_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// The requested result type must unify with MatchRule; otherwise a SilverError names both
		// types.
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRuleWhenMatches_c AST.");
		}
		// Exactly seven child ASTs are required, in the order of the child indices.
		if (childASTs.length != 7) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:matchRuleWhenMatches_c expected 7 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Only the single location annotation, in exactly that form, is accepted.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:matchRuleWhenMatches_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_pt;
		try {
			// Each child is reified against its declared type in turn. On failure, the error is
			// rewrapped with the production name, child name, count 7 and index, so the first
			// failing child stops reification.
			c_pt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhenMatches_c", "pt", 7, 0, e);
		}
		final Object c__G_1;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhenMatches_c", "_G_1", 7, 1, e);
		}
		final Object c_cond;
		try {
			c_cond = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhenMatches_c", "cond", 7, 2, e);
		}
		final Object c__G_3;
		try {
			// The 'matches' token is reified as the regex extension's MatchesOp_t type rather than
			// a type from this package.
			c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:regex:MatchesOp_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhenMatches_c", "_G_3", 7, 3, e);
		}
		final Object c_p;
		try {
			c_p = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[4]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhenMatches_c", "p", 7, 4, e);
		}
		final Object c__G_5;
		try {
			c__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), childASTs[5]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhenMatches_c", "_G_5", 7, 5, e);
		}
		final Object c_e;
		try {
			c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhenMatches_c", "e", 7, 6, e);
		}
		final Object a_silver_core_location;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhenMatches_c", "silver:core:location", e);
		}
		// Uses the constructor without an origin, so isUniqueInvocation is false and no origin is
		// attached.
		return new PmatchRuleWhenMatches_c(c_pt, c__G_1, c_cond, c__G_3, c_p, c__G_5, c_e, a_silver_core_location);
	}
	@Override
	public PmatchRuleWhenMatches_c constructDirect(final Object[] children, final Object[] annos) {
		// Positions 0..6 follow the child indices, and annos[0] is the location.
		return new PmatchRuleWhenMatches_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:matchRuleWhenMatches_c";
	}
	@Override
	public RTTIManager.Nonterminalton<NMatchRule> getNonterminalton() {
		return NMatchRule.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Human-readable signature: quoted items are the keyword tokens, and named items are the
		// nonterminal children.
		return "top::MatchRule ::= pt::PatternList 'when' cond::Expr 'matches' p::Pattern '->' e::Expr ";
	}
	@Override
	public int getChildCount() {
		return 7;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return NMatchRule.occurs_inh;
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
@Override
public RTTIManager.Prodleton<PmatchRuleWhenMatches_c> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NMatchRule> factory = new Factory();
public static final class Factory extends NodeFactory<NMatchRule> {
	@Override
	public final NMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is ignored; the node is built from the seven positional children and the
		// location annotation.
		return new PmatchRuleWhenMatches_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried type: a seven-argument function with a location annotation, applied in child
		// order to each child's type and then Location, and producing MatchRule.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:extension:regex:MatchesOp_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:matchRuleWhenMatches_c";
	}
}
}
