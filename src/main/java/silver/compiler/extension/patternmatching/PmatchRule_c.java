/*
 * Represents one case-expression rule, made of a pattern list, an arrow token and a result
 * expression plus a location annotation, as a node in the attribute-grammar runtime. Attribute
 * equations live in static tables of Lazy objects indexed by attribute number.
 * initProductionAttributeDefinitions fills those tables and the instance getters only look entries
 * up, so that method must run before any node of this production is decorated. Children may arrive
 * as unevaluated thunks and are forced and cached on first access. Prodleton rebuilds nodes from
 * reflected ASTs after checking their shape, and Factory builds them straight from argument
 * arrays.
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
 * A match rule `patterns -> e` of a case expression, without a guard.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PmatchRule_c extends NMatchRule {
// Child positions. They index getChild and getChildLazy and are also the first index of every
// per-child attribute table below.
public static final int i_pt = 0;
public static final int i__G_1 = 1;
public static final int i_e = 2;
// Nonterminal names of the three children by position; the arrow token has no nonterminal type
// here, so its entry is null.
public static final String[] childTypes = {"silver:compiler:extension:patternmatching:PatternList", null, "silver:compiler:definition:core:Expr"};
// Number of local attributes on this production; every local-attribute table below is sized by it.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRule_c;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NMatchRule.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NMatchRule.num_syn_attrs];
// Per-child tables with three slots. The static block fills only slots 0 and 2, so the arrow
// token's slot 1 stays null in each of them.
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
static {
	// Inherited tables are sized by the child nonterminal's inherited-attribute count, while the
	// two translation tables are sized by its synthesized-attribute count.
	childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NPatternList.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NPatternList.num_syn_attrs];
	childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PmatchRule_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pt, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
	// The location annotation goes to the superclass constructor; only the three children are kept
	// in this class.
	super(isUniqueInvocation, a_silver_core_location);
	// Children are stored exactly as given, possibly as thunks; nothing is evaluated until a
	// getter asks for it.
	this.child_pt = c_pt;
	this.child__G_1 = c__G_1;
	this.child_e = c_e;
}
public PmatchRule_c(final NOriginInfo origin, final Object c_pt, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
	// Shorter constructors default isUniqueInvocation to false and the origin to null, then
	// delegate here or to the full constructor.
	this(origin, false, c_pt, c__G_1, c_e, a_silver_core_location);
}
public PmatchRule_c(final boolean isUniqueInvocation, final Object c_pt, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_pt, c__G_1, c_e, a_silver_core_location);
}
public PmatchRule_c(final Object c_pt, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_pt, c__G_1, c_e, a_silver_core_location);
}

private Object child_pt;
public final NPatternList getChild_pt() {
	// Util.demand forces a thunk if one is stored. Writing the result back means later calls skip
	// evaluation and getChildLazy then returns the forced value.
	final NPatternList result = (NPatternList) Util.demand(child_pt);
	child_pt = result;
	return result;
}
private Object child__G_1;
public final TArrow_kwd getChild__G_1() {
	final TArrow_kwd result = (TArrow_kwd) Util.demand(child__G_1);
	child__G_1 = result;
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
	// Unlike getChildLazy below, this forces the child; an index outside 0 to 2 yields null
	// instead of an exception.
	switch (index) {
	case i_pt: return getChild_pt();
	case i__G_1: return getChild__G_1();
	case i_e: return getChild_e();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_pt: return child_pt;
	case i__G_1: return child__G_1;
	case i_e: return child_e;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child of this production has a decoration site, so null is returned for every index.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 3;
}
@Override
public Lazy getSynthesized(final int index) {
	// Slots that initProductionAttributeDefinitions never set remain null, so an attribute with no
	// equation here reads as null.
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
	// Rebuilds the plain node from the undecorated forms of the pattern and expression children
	// held by the decorated context, while the arrow token and the location are reused as this
	// node holds them.
	return new PmatchRule_c(context.childUndecoratedLazy(i_pt), child__G_1, context.childUndecoratedLazy(i_e), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// No forward exists, so evalForward below is never expected to run and throws if it is called.
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:patternmatching:matchRule_c erroneously claimed to forward");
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
	return "silver:compiler:extension:patternmatching:matchRule_c";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
}
/**
 * The error of a rule whose patterns (the PatternList child at index pt) are not as many as the
 * case's scrutinees (matchRulePatternSize), at the patterns; none when they are as many.
 */
static ConsCell patternCountErrors(final DecoratedNode context, final int pt) {
	// The expected count comes from the rule's inherited matchRulePatternSize; the actual count is
	// the length of the pattern child's synthesized patternList.
	final int size = (Integer) Util.demand(context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule));
	final int patterns = ((ConsCell) Util.demand(context.childDecorated(pt).synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList))).length();
	// Equal counts mean the rule is well formed and contributes no error.
	if (size == patterns) {
		return ConsCell.nil;
	}
	// Builds a one-element error list. With 2 scrutinees and 3 patterns the message reads "case
	// expression matching against 2 values, but this rule has 3 patterns".
	return new ConsCell(new silver.langutil.Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			// The error location is evaluated only when demanded, from the term the pattern child
			// was decorated from, so the error points at the patterns and not at the whole rule.
			return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(pt)))).getAnno_silver_core_location();
		}
	}), new StringCatter("case expression matching against " + size + " values, but this rule has " + patterns + " patterns")), ConsCell.nil);
}
static void initProductionAttributeDefinitions() {
	// The patterns' errors, then the error of a rule with the wrong number of patterns.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
	}
	((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Appends with the list semigroup: the pattern child's errors come first, then the
			// count error. The count check is wrapped in a thunk, so it runs only when that part
			// of the list is reached.
			return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_pt, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return patternCountErrors(context, i_pt); } })}, null);
		}
	});
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Concatenates the pattern list's unparse, the literal " -> " and the expression's
			// unparse, giving text of the form "patterns -> expr".
			return new StringCatter((StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_pt, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList)), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(new StringCatter(" -> ")), (StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))));
		}
	};
	// env, config and frame are copied unchanged from the rule's own inherited values to the
	// patterns here and to the expression in the three equations after these.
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
	// The pattern list's patternVarEnv always starts empty at the rule, whatever the surrounding
	// context holds.
	childInheritedAttributes[i_pt][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Yields a one-element list holding a PmatchRule. Its arguments are the pattern
			// child's patternList, a nothing value, the undecorated result expression, and the
			// location of the term this node was decorated from. Each argument is lazy, so
			// building the list forces none of them.
			return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PmatchRule(false, context.childDecoratedSynthesizedLazy(i_pt, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Pnothing(false); } }), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), ConsCell.nil);
		}
	};

}
// Shared instance through which the runtime reflects on this production.
public static final RTTIManager.Prodleton<PmatchRule_c> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PmatchRule_c> {
	@Override
	public PmatchRule_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when the JVM runs with assertions enabled; the indexed read of
		// annotationASTs[0] below relies on the two arrays matching.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
		// The requested result type must unify with MatchRule; any other type fails before any
		// child is reified.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRule_c AST.");
		}
		// Exactly three child ASTs are required, in the order patterns, arrow token, expression.
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule_c expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals compares element by element, so the names must be exactly the single entry
		// silver:core:location, with no extra or missing names.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_pt;
		try {
			// Each child is reified against its declared type in turn. A failure is rethrown with
			// the production name, child name, child count and position, so the trace shows which
			// child was bad.
			c_pt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "pt", 3, 0, e);
		}
		final Object c__G_1;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "_G_1", 3, 1, e);
		}
		final Object c_e;
		try {
			c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "e", 3, 2, e);
		}
		final Object a_silver_core_location;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "silver:core:location", e);
		}
		// Builds the node with the reified children and annotation through the constructor that
		// uses a null origin and no unique invocation.
		return new PmatchRule_c(c_pt, c__G_1, c_e, a_silver_core_location);
	}
	@Override
	public PmatchRule_c constructDirect(final Object[] children, final Object[] annos) {
		// Trusts the caller for array lengths and order: children must be patterns, arrow,
		// expression, and annos[0] must be the location.
		return new PmatchRule_c(children[0], children[1], children[2], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:matchRule_c";
	}
	@Override
	public RTTIManager.Nonterminalton<NMatchRule> getNonterminalton() {
		return NMatchRule.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Human-readable signature reported by reflection; it mirrors the child order used
		// throughout this class.
		return "top::MatchRule ::= pt::PatternList '->' e::Expr ";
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
		// Inherited attributes are declared on the MatchRule nonterminal, so the list is shared
		// with every production of it.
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
public RTTIManager.Prodleton<PmatchRule_c> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NMatchRule> factory = new Factory();
public static final class Factory extends NodeFactory<NMatchRule> {
	@Override
	public final NMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Same construction as constructDirect; the origin context is accepted but not passed on,
		// and children[1] must be the arrow token.
		return new PmatchRule_c(children[0], children[1], children[2], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Nested applications build the function type: a three-argument function with one
		// annotation named location, applied in turn to PatternList, Arrow_kwd, Expr and Location,
		// returning MatchRule.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:matchRule_c";
	}
}
}
