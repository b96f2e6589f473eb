/*
 * Represents a `case` expression node whose meaning comes from forwarding. evalForward builds a
 * PcaseExpr from two attributes of its children, the raw expressions of es and the match rules of
 * ml, plus a failure expression and a fresh result type. Per-production behaviour lives in static
 * Lazy tables shared by every instance. initProductionAttributeDefinitions fills those tables with
 * errors, unparse and the inherited attributes handed to ml, and the slots stay null until it
 * runs. Children are stored lazily and forced on first access. Prodleton rebuilds a node from a
 * reflected AST with checks, while Factory and constructDirect build one straight from positional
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
 * The concrete case expression `case es of | rules end`. It forwards to caseExpr over the raw
 * scrutinee expressions and the abstract rules, failing at run time with the source location when no
 * rule matches.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PcaseExpr_c extends silver.compiler.definition.core.NExpr {
// Child positions; they fix the order used by getChild, getChildLazy, childTypes, the children
// array of Factory and constructDirect, and the childASTs checked in reify. Positions 0, 2, 3 and
// 5 hold tokens, 1 holds es and 4 holds ml.
public static final int i__G_0 = 0;
public static final int i_es = 1;
public static final int i__G_2 = 2;
public static final int i__G_3 = 3;
public static final int i_ml = 4;
public static final int i__G_5 = 5;
// A null entry marks a token child. Only es and ml name a nonterminal type, matching the two slots
// that get attribute arrays in the static block below.
public static final String[] childTypes = {null, "silver:compiler:definition:core:Exprs", null, null, "silver:compiler:extension:patternmatching:MRuleList", null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr_c;
public static final String[] occurs_local = new String[num_local_attrs];
// These tables are static, so one set serves every instance. Each is indexed by attribute number
// and filled in initProductionAttributeDefinitions. The outer child arrays have six slots, one per
// child.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
public static final Lazy[][] childTransDecSites = new Lazy[6][];
static {
	// Only es (slot 1) and ml (slot 4) get inner arrays, sized by their nonterminals' attribute
	// counts. Token slots stay null, so getChildInheritedAttributes for 0, 2, 3 or 5 returns null.
	childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExprs.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExprs.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[silver.compiler.definition.core.NExprs.num_syn_attrs];
	childInheritedAttributes[4] = new Lazy[NMRuleList.num_inh_attrs];
	childTransInheritedAttributes[4] = new Lazy[NMRuleList.num_syn_attrs][];
	childTransDecSites[4] = new Lazy[NMRuleList.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PcaseExpr_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_es, final Object c__G_2, final Object c__G_3, final Object c_ml, final Object c__G_5, final Object a_silver_core_location) {
	// The location goes to the superclass as the node's annotation. Each child argument may be a
	// value or an unforced thunk; it is stored as given and forced by its getter through
	// Util.demand.
	super(isUniqueInvocation, a_silver_core_location);
	this.child__G_0 = c__G_0;
	this.child_es = c_es;
	this.child__G_2 = c__G_2;
	this.child__G_3 = c__G_3;
	this.child_ml = c_ml;
	this.child__G_5 = c__G_5;
}
// The shorter constructors fill in isUniqueInvocation as false and/or origin as null, and all of
// them end in the first constructor.
public PcaseExpr_c(final NOriginInfo origin, final Object c__G_0, final Object c_es, final Object c__G_2, final Object c__G_3, final Object c_ml, final Object c__G_5, final Object a_silver_core_location) {
	this(origin, false, c__G_0, c_es, c__G_2, c__G_3, c_ml, c__G_5, a_silver_core_location);
}
public PcaseExpr_c(final boolean isUniqueInvocation, final Object c__G_0, final Object c_es, final Object c__G_2, final Object c__G_3, final Object c_ml, final Object c__G_5, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c__G_0, c_es, c__G_2, c__G_3, c_ml, c__G_5, a_silver_core_location);
}
public PcaseExpr_c(final Object c__G_0, final Object c_es, final Object c__G_2, final Object c__G_3, final Object c_ml, final Object c__G_5, final Object a_silver_core_location) {
	this((NOriginInfo)null, c__G_0, c_es, c__G_2, c__G_3, c_ml, c__G_5, a_silver_core_location);
}

private Object child__G_0;
public final TCase_kwd getChild__G_0() {
	// The demanded value is written back into the field, so later calls reuse it instead of
	// demanding again; this is why the field is typed Object rather than TCase_kwd. The other five
	// getters follow the same pattern.
	final TCase_kwd result = (TCase_kwd) Util.demand(child__G_0);
	child__G_0 = result;
	return result;
}
private Object child_es;
public final silver.compiler.definition.core.NExprs getChild_es() {
	final silver.compiler.definition.core.NExprs result = (silver.compiler.definition.core.NExprs) Util.demand(child_es);
	child_es = result;
	return result;
}
private Object child__G_2;
public final TOf_kwd getChild__G_2() {
	final TOf_kwd result = (TOf_kwd) Util.demand(child__G_2);
	child__G_2 = result;
	return result;
}
private Object child__G_3;
public final TOpt_Vbar_t getChild__G_3() {
	final TOpt_Vbar_t result = (TOpt_Vbar_t) Util.demand(child__G_3);
	child__G_3 = result;
	return result;
}
private Object child_ml;
public final NMRuleList getChild_ml() {
	final NMRuleList result = (NMRuleList) Util.demand(child_ml);
	child_ml = result;
	return result;
}
private Object child__G_5;
public final silver.compiler.definition.core.TEnd_kwd getChild__G_5() {
	final silver.compiler.definition.core.TEnd_kwd result = (silver.compiler.definition.core.TEnd_kwd) Util.demand(child__G_5);
	child__G_5 = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Forces the child through its getter. Any index outside 0 to 5 gives null rather than an
	// exception.
	switch (index) {
	case i__G_0: return getChild__G_0();
	case i_es: return getChild_es();
	case i__G_2: return getChild__G_2();
	case i__G_3: return getChild__G_3();
	case i_ml: return getChild_ml();
	case i__G_5: return getChild__G_5();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Unlike getChild, returns the field as it stands, which is still a thunk until the matching
	// getter has run once.
	switch (index) {
	case i__G_0: return child__G_0;
	case i_es: return child_es;
	case i__G_2: return child__G_2;
	case i__G_3: return child__G_3;
	case i_ml: return child_ml;
	case i__G_5: return child__G_5;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child has a decoration site, so every index yields null.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 6;
}
@Override
public Lazy getSynthesized(final int index) {
	// Entries not set by initProductionAttributeDefinitions are null; that method sets only errors
	// and unparse.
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
	// Rebuilds an undecorated copy. es and ml come back lazily from the decorated context, while
	// the four tokens and the location are reused as held.
	return new PcaseExpr_c(child__G_0, context.childUndecoratedLazy(i_es), child__G_2, child__G_3, context.childUndecoratedLazy(i_ml), child__G_5, anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// Returning true declares that this node forwards. evalForward builds the forward tree, and
	// the errors definition reaches that tree through context.forward().
	return true;
}
/**
 * The tree this production stands for.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// PcaseExpr gets its arguments in this order: false for isUniqueInvocation, es's rawExprs and
	// ml's matchRuleList (both passed lazily), true, the failure-expression thunk, a type variable
	// over a fresh star-kinded variable for the result, and the location. The fresh variable is
	// created inside a thunk, so it is made only when that argument is first forced.
	return new PcaseExpr(false, context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs), context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList), true, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }), new StringCatter("silver:core:error"), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PstringConst(false, new silver.compiler.definition.core.TString_t(new StringCatter("\"Error: pattern match failed at " + PcaseExpr_c.locationText(context, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })) + "\\n\""), (silver.core.NLocation) Util.demand(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }))), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), ConsCell.nil)); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PvarType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PfreshTyVar.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PstarKind(false)); } })); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	// initProductionAttributeDefinitions sets no entry in forwardInheritedAttributes, so any index
	// in range returns null here.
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
	return "silver:compiler:extension:patternmatching:caseExpr_c";
}
@Override
public final TypeRep getType() {
	// Each call builds a new BaseTypeRep naming Expr, the same name that reify unifies against.
	return new BaseTypeRep("silver:compiler:definition:core:Expr");
}
/**
 * file:line:column of a location, for the run-time failure message.
 */
static String locationText(final DecoratedNode context, final Object loc) {
	final DecoratedNode l = ((silver.core.NLocation) Util.demand(loc)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
	return l.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location) + ":" + l.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + ":" + l.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
}
// Installs this production's attribute definitions into the static tables; until it has run, those
// slots are null. Each Lazy reads the current node through its DecoratedNode argument, so one
// definition serves every instance.
static void initProductionAttributeDefinitions() {
	// The rules' errors (wrong number of patterns, duplicate pattern variables, ...), then the
	// errors of the tree this production forwards to.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
		// errors is a collection attribute. The CAerrors holder is created only when the slot is
		// empty, so one installed earlier is kept, and setBase then gives it its base value.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
	}
	((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The base is List append through the Semigroup instance for lists, with ml's errors
			// first and the forward's second. The forward's errors sit in a thunk, so
			// context.forward() is not evaluated while the argument array is built.
			return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_ml, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); } })}, null);
		}
	});
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Joins "case ", es's unparse, " of ", ml's unparse and " end". For es unparsing to x
			// and ml to a -> 1, the result is case x of a -> 1 end. The optional bar token is
			// never printed.
			return new StringCatter((StringCatter) Util.demand(new StringCatter("case ")), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs)), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(new StringCatter(" of ")), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_ml, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList)), (StringCatter) Util.demand(new StringCatter(" end")))))))));
		}
	};
	// ml receives env, config and frame copied unchanged from this expression's own inherited
	// values; the next two definitions follow the same pattern.
	childInheritedAttributes[i_ml][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		}
	};
	childInheritedAttributes[i_ml][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		}
	};
	childInheritedAttributes[i_ml][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		}
	};
	childInheritedAttributes[i_ml][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// matchRulePatternSize is the length of es's rawExprs list, so case a, b of ... gives
			// 2. Unlike the lazy child reads elsewhere, this uses childDecorated and obtains es's
			// decorated node as soon as the value is demanded.
			return ((ConsCell) context.childDecorated(i_es).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs)).length();
		}
	};

}
// Shared runtime-type-information instance, which getProdleton returns for every node.
public static final RTTIManager.Prodleton<PcaseExpr_c> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr_c> {
	@Override
	public PcaseExpr_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// reify rejects, in this order, a result type that does not unify with Expr, a child count
		// other than 6, and annotation names other than exactly silver:core:location. Only after
		// those checks are the children reified. The assert runs only with assertions enabled.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr_c AST.");
		}
		if (childASTs.length != 6) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr_c expected 6 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c__G_0;
		try {
			// Each child is reified against its declared type, tokens included. A SilverException
			// is rewrapped with the production name, the child's name, the count 6 and the index,
			// so a failure deep in a nested AST reports which child it came from.
			c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "_G_0", 6, 0, e);
		}
		final Object c_es;
		try {
			c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Exprs"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "es", 6, 1, e);
		}
		final Object c__G_2;
		try {
			c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "_G_2", 6, 2, e);
		}
		final Object c__G_3;
		try {
			c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "_G_3", 6, 3, e);
		}
		final Object c_ml;
		try {
			c_ml = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[4]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "ml", 6, 4, e);
		}
		final Object c__G_5;
		try {
			c__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[5]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "_G_5", 6, 5, e);
		}
		final Object a_silver_core_location;
		try {
			// annotationASTs[0] is the location; the name check above required exactly one
			// annotation, so this slot exists.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "silver:core:location", e);
		}
		return new PcaseExpr_c(c__G_0, c_es, c__G_2, c__G_3, c_ml, c__G_5, a_silver_core_location);
	}
	@Override
	public PcaseExpr_c constructDirect(final Object[] children, final Object[] annos) {
		// Builds the node positionally with no type, count or annotation checks. children must
		// follow the order of the i_ constants, and annos[0] is the location.
		return new PcaseExpr_c(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:caseExpr_c";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
		return silver.compiler.definition.core.NExpr.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::Expr ::= 'case' es::Exprs 'of' Opt_Vbar_t ml::MRuleList 'end' ";
	}
	@Override
	public int getChildCount() {
		return 6;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return silver.compiler.definition.core.NExpr.occurs_inh;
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
public RTTIManager.Prodleton<PcaseExpr_c> getProdleton() {
	return prodleton;
}
public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
	@Override
	public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is ignored. Children map by position as in constructDirect, and annotations[0]
		// is the location.
		return new PcaseExpr_c(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// A curried type: FunctionTypeRep with arity 6 and one named parameter, location, applied
		// in turn to the six child types, then Location, then the result Expr.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd")), new BaseTypeRep("silver:compiler:definition:core:Exprs")), new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:caseExpr_c";
	}
}
}
