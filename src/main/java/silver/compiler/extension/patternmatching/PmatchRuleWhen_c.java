/*
 * Represents one pattern-match rule of the form patterns, 'when', guard expression, '->', body
 * expression, as a tree node with five children and a location annotation. Nodes are built by
 * Factory.invoke, by the Prodleton's reify (which rebuilds one from generic AST values after
 * checking the result type, child count and annotation names) or by constructDirect. Children are
 * stored as given, possibly unevaluated, and the typed getters force and cache them on first
 * access. Attribute equations live in static arrays indexed by attribute number and shared by all
 * instances; initProductionAttributeDefinitions fills them, and until it runs their slots are
 * null. The equations produce the unparse text, the errors, the free variables, and a one-element
 * matchRuleList that restates the rule as a plain matchRule whose guard is the condition.
 */
package silver.compiler.extension.patternmatching;

import common.BaseTypeRep;

public final class PmatchRuleWhen_c extends silver.compiler.extension.patternmatching.NMatchRule  {

/**
 * Child positions, in the same order as the constructor arguments and as childASTs in reify;
 * i__G_3 and i__G_1 are the keyword-token slots, which get no inherited-attribute arrays in the
 * static block below.
 */
public static final int i_pt = 0;
public static final int i__G_3 = 1;
public static final int i_cond = 2;
public static final int i__G_1 = 3;
public static final int i_e = 4;
/**
 * Nonterminal name for each child slot; the null entries at positions 1 and 3 line up with the two
 * keyword tokens.
 */
public static final String[] childTypes = {"silver:compiler:extension:patternmatching:PatternList", null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
/**
 * Count of local attributes; it sizes every local table below, so all of them share one index
 * space.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRuleWhen_c;
/**
 * Local attribute names by index, read by getNameOfLocalAttr; every entry starts as null.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by MatchRule's inherited-attribute count; no entry is set in this class, and hasForward
 * returns false.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_inh_attrs];
/**
 * One slot per synthesized attribute of MatchRule; initProductionAttributeDefinitions fills the
 * unparse, errors, freeVars and matchRuleList slots, and the others stay null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_syn_attrs];
/**
 * The outer index is the child position, so there are five rows; inner rows exist only for the
 * children the static block sets up.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
/**
 * Per child, per synthesized attribute of that child, an array of inherited equations; rows are
 * allocated in the static block.
 */
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
static {
	// Only the pattern list (0), the guard (2) and the body (4) get inner arrays, each sized by
	// that child's own nonterminal counts; rows 1 and 3 stay null, so lookups for the keyword
	// tokens return null.
	childInheritedAttributes[0] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
	childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_syn_attrs][];
	childTransDecSites[0] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_syn_attrs];
	childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
	childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
	childTransDecSites[4] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
}
/**
 * Local-attribute tables, all indexed by the same local key as occurs_local; each starts with null
 * or false entries.
 */
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * Holds -1 for each of the five child slots.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
/**
 * Every entry starts at zero, one per local attribute.
 */
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Runtime descriptor for this production: reify rebuilds a node from generic AST values,
 * constructDirect builds one from ready objects, and the remaining methods expose the name,
 * signature text, arity and shared attribute tables.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PmatchRuleWhen_c> {

	/**
	 * Checks run in order (result type, child count, annotation names) before any child is
	 * reified, so a malformed AST fails early with a message naming the production; children are
	 * then reified left to right, and the first failure stops the rest.
	 */
	public PmatchRuleWhen_c reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
		// Names and values are paired by position, so both arrays must have the same length.
		assert annotationNames.length == annotationASTs.length;
		int ia_silver_core_location = 0;

		// The production always yields MatchRule; if resultType cannot be unified with it, the
		// caller asked for a different nonterminal and a SilverError names both types.
		final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");

		if(!common.TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRuleWhen_c AST.");

		// Exactly five children are needed: three nonterminals and the two keyword tokens between
		// them.
		if(childASTs.length != 5)
			throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:matchRuleWhen_c expected 5 child(ren), but got " + childASTs.length + ".");

		final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
		// Arrays.equals compares element by element, so a missing, extra or differently named
		// annotation fails; for example, an empty annotationNames array yields the "no"/"none"
		// message from Util.namesToString.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:matchRuleWhen_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

		Object c_pt = null;
		// Each child is reified against its declared type; a failure is wrapped with the
		// production name, the child name, the arity 5 and the position 0, so the trace points at
		// this child.
		try {
			c_pt = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "pt", 5, 0, e);
		}

		Object c_when = null;
		// The 'when' keyword token is reified as When_kwd, and its trace entry uses the slot name
		// _G_3 at position 1.
		try {
			c_when = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd"), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "_G_3", 5, 1, e);
		}

		Object c_cond = null;
		// The guard and the body (below) are both reified as Expr; only the child name and
		// position in the trace tell them apart.
		try {
			c_cond = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "cond", 5, 2, e);
		}

		Object c_arrow = null;
		try {
			// The '->' token is reified as Arrow_kwd, and its trace entry uses _G_1 at position 3.
			c_arrow = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), childASTs[3]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "_G_1", 5, 3, e);
		}

		Object c_e = null;
		try {
			c_e = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "e", 5, 4, e);
		}

		Object a_silver_core_location = null;
		try {
			// Index 0 exists here because the name check above required exactly one annotation; a
			// failure produces an annotation trace rather than a child trace.
			a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "silver:core:location", e);
		}

		// The shortest constructor is used, so the new node has no origin and isUniqueInvocation
		// is false.
		return new PmatchRuleWhen_c(c_pt, c_when, c_cond, c_arrow, c_e, a_silver_core_location);
	}

	/**
	 * No type or arity checks: children must hold at least five entries in slot order and annos at
	 * least one (the location); any extra entries are ignored.
	 */
	public PmatchRuleWhen_c constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		Object c_pt = children[counter];
		counter++;
		Object c_when = children[counter];
		counter++;
		Object c_cond = children[counter];
		counter++;
		Object c_arrow = children[counter];
		counter++;
		Object c_e = children[counter];
		counter++;

		// Annotations are indexed from zero, independently of the children.
		counter = 0;
		Object a_silver_core_location = annos[counter];
		counter++;

		return new PmatchRuleWhen_c(c_pt, c_when, c_cond, c_arrow, c_e, a_silver_core_location);
	}

	public String getName() {
		return "silver:compiler:extension:patternmatching:matchRuleWhen_c";
	}

	/**
	 * Links this production to the shared MatchRule descriptor.
	 */
	public common.RTTIManager.Nonterminalton<silver.compiler.extension.patternmatching.NMatchRule> getNonterminalton() {
		return NMatchRule.nonterminalton;
	}

	/**
	 * Signature text for display only; the keyword tokens appear as their literal spellings rather
	 * than as child names.
	 */
	public String getTypeUnparse() {
		return "top::MatchRule ::= pt::PatternList 'when' cond::Expr '->' e::Expr " ;
	}

	/**
	 * Must agree with childTypes, the reify arity check and getNumberOfChildren.
	 */
	public int getChildCount() {
		return 5;
	}
	public int getAnnoCount() {
		return 1;
	}
	/**
	 * Returns the occurs_inh array in scope for this class, not one declared here.
	 */
	public String[] getOccursInh() {
		return occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return childTypes;
	}

	@Override
	public common.Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}

}

/**
 * Every instance returns the same static descriptor.
 */
public common.RTTIManager.Prodleton<PmatchRuleWhen_c> getProdleton() {
	return prodleton;
}

/**
 * One shared descriptor; it is created during class initialization, after the static arrays
 * declared above it.
 */
public static final common.RTTIManager.Prodleton<PmatchRuleWhen_c> prodleton = new Prodleton();

/**
 * isUniqueInvocation and the location go to NMatchRule; children are stored exactly as passed,
 * possibly as deferred values, and are forced only when a typed getter runs.
 */
public PmatchRuleWhen_c(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pt, final Object c_when, final Object c_cond, final Object c_arrow, final Object c_e, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	this.child_pt = c_pt;
	this.child_when = c_when;
	this.child_cond = c_cond;
	this.child_arrow = c_arrow;
	this.child_e = c_e;
}
public PmatchRuleWhen_c(final silver.core.NOriginInfo origin, final Object c_pt, final Object c_when, final Object c_cond, final Object c_arrow, final Object c_e, final Object a_silver_core_location) {
	// Defaults isUniqueInvocation to false.
	this(origin, false, c_pt, c_when, c_cond, c_arrow, c_e, a_silver_core_location);
}

public PmatchRuleWhen_c(final boolean isUniqueInvocation, final Object c_pt, final Object c_when, final Object c_cond, final Object c_arrow, final Object c_e, final Object a_silver_core_location) {
	// Passes a null origin.
	this(null, isUniqueInvocation, c_pt, c_when, c_cond, c_arrow, c_e, a_silver_core_location);
}
public PmatchRuleWhen_c(final Object c_pt, final Object c_when, final Object c_cond, final Object c_arrow, final Object c_e, final Object a_silver_core_location) {
	// Both defaults apply here: null origin and isUniqueInvocation false.
	this(null, c_pt, c_when, c_cond, c_arrow, c_e, a_silver_core_location);
}

/**
 * Each child field holds either the value itself or a deferred computation of it; the matching
 * typed getter overwrites the field with the forced result.
 */
private Object child_pt;

private Object child_when;

private Object child_cond;

private Object child_arrow;

private Object child_e;

/**
 * Forces the stored value through Util.demand, casts it to the pattern-list type and writes it
 * back, so later calls and getChildLazy see the forced value; a value of another type throws
 * ClassCastException at the cast.
 */
public final silver.compiler.extension.patternmatching.NPatternList getChild_pt() {
	silver.compiler.extension.patternmatching.NPatternList undecorated_child_pt = (silver.compiler.extension.patternmatching.NPatternList) common.Util.demand(child_pt);
	child_pt = undecorated_child_pt;
	return undecorated_child_pt;
}

/**
 * Same force-and-cache step for the 'when' token in slot i__G_3.
 */
public final silver.compiler.extension.patternmatching.TWhen_kwd getChild__G_3() {
	silver.compiler.extension.patternmatching.TWhen_kwd undecorated_child_when = (silver.compiler.extension.patternmatching.TWhen_kwd) common.Util.demand(child_when);
	child_when = undecorated_child_when;
	return undecorated_child_when;
}

/**
 * Force-and-cache for the guard expression.
 */
public final silver.compiler.definition.core.NExpr getChild_cond() {
	silver.compiler.definition.core.NExpr undecorated_child_cond = (silver.compiler.definition.core.NExpr) common.Util.demand(child_cond);
	child_cond = undecorated_child_cond;
	return undecorated_child_cond;
}

/**
 * Force-and-cache for the '->' token in slot i__G_1.
 */
public final silver.compiler.extension.patternmatching.TArrow_kwd getChild__G_1() {
	silver.compiler.extension.patternmatching.TArrow_kwd undecorated_child_arrow = (silver.compiler.extension.patternmatching.TArrow_kwd) common.Util.demand(child_arrow);
	child_arrow = undecorated_child_arrow;
	return undecorated_child_arrow;
}

/**
 * Force-and-cache for the body expression.
 */
public final silver.compiler.definition.core.NExpr getChild_e() {
	silver.compiler.definition.core.NExpr undecorated_child_e = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
	child_e = undecorated_child_e;
	return undecorated_child_e;
}

/**
 * Forces the requested child through its typed getter; any index outside 0..4 gives null instead
 * of an exception.
 */
public Object getChild(final int i) {
	switch(i) {
		case 0: return getChild_pt();
		case 1: return getChild__G_3();
		case 2: return getChild_cond();
		case 3: return getChild__G_1();
		case 4: return getChild_e();
		default: return null;
	}
}

/**
 * Returns the stored field without forcing it, so the result is a deferred value until the
 * matching typed getter has run.
 */
public Object getChildLazy(final int i) {
	switch(i) {
		case 0: return child_pt;
		case 1: return child_when;
		case 2: return child_cond;
		case 3: return child_arrow;
		case 4: return child_e;
		default: return null;
	}
}

/**
 * Every index, in range or not, yields null.
 */
public common.Lazy getChildDecSite(final int i) {
	switch(i) {
		default: return null;
	}
}

/**
 * Fixed at five and must agree with getChildCount and with the size of the child tables.
 */
public final int getNumberOfChildren() {
	return 5;
}

/**
 * A direct array lookup: an index past MatchRule's synthesized count throws
 * ArrayIndexOutOfBoundsException, and an attribute with no equation here gives null.
 */
public common.Lazy getSynthesized(final int i) {
	return synthesizedAttributes[i];
}

public common.Lazy[] getLocalInheritedAttributes(final int i) {
	return localInheritedAttributes[i];
}

/**
 * For positions 1 and 3 this returns null, because the static block made no rows for the keyword
 * tokens.
 */
public common.Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}

public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return localTransInheritedAttributes[i];
}

/**
 * Like the child inherited lookup, positions 1 and 3 return null.
 */
public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
	return childTransInheritedAttributes[i];
}

public common.Lazy[] getLocalTransDecSites(final int i) {
	return localTransDecSites[i];
}

public common.Lazy[] getChildTransDecSites(final int i) {
	return childTransDecSites[i];
}

/**
 * Rebuilds the node from the undecorated forms of the pattern list, guard and body supplied by the
 * decoration context, while the two tokens and the location are reused as stored; the copy gets no
 * origin and isUniqueInvocation false.
 */
public common.Node evalUndecorate(final common.DecoratedNode context) {
	return new PmatchRuleWhen_c(context.childUndecoratedLazy(i_pt), child_when, context.childUndecoratedLazy(i_cond), child_arrow, context.childUndecoratedLazy(i_e), anno_silver_core_location);
}

/**
 * This production defines every attribute it has directly, so callers must not ask it for a
 * forward.
 */
public boolean hasForward() {
	return false;
}
public common.Node evalForward(final common.DecoratedNode context) {
	// Reached only if a caller ignores hasForward returning false.
	throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:patternmatching:matchRuleWhen_c erroneously claimed to forward");
}

/**
 * No forward equation is ever set, so every in-range index yields null.
 */
public common.Lazy getForwardInheritedAttributes(int index) {
	return forwardInheritedAttributes[index];
}

/**
 * Local lookups index the shared static tables by key; with no entries filled here, an in-range
 * key yields null or false.
 */
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
public common.Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

/**
 * Must match the name the Prodleton reports, since both identify the same production.
 */
public String getName() { return "silver:compiler:extension:patternmatching:matchRuleWhen_c"; }
/**
 * Forces every child in slot order and unifies each child's runtime type with its declared type
 * before returning MatchRule; a failed unification raises SilverInternalError, and any
 * SilverException is wrapped with the child's name so the trace shows which child was wrong.
 */
public final common.TypeRep getType() {
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), common.Reflection.getType(getChild_pt()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'pt' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd"), common.Reflection.getType(getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_cond()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'cond' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), common.Reflection.getType(getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", e);
	}
	return new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
}

/**
 * Writes this production's equations into the static tables shared by all instances; each equation
 * reads its children through the decoration context, so nothing is computed until an attribute is
 * demanded.
 */
static void initProductionAttributeDefinitions() {
	// Unparse is the right-nested concatenation pt ++ (" when " ++ (cond ++ (" -> " ++ e))), each
	// tail wrapped in a Thunk so it is built only when the append needs it; for unparsed children
	// P, C and E the result is "P when C -> E".
	synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(PmatchRuleWhen_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" when "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(PmatchRuleWhen_c.i_cond, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" -> "), context.childDecoratedSynthesizedLazy(PmatchRuleWhen_c.i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null);
				}})}, null);
			}})}, null);
		}})}, null);
	}};

	// The frame inherited by this rule is passed unchanged to all three nonterminal children.
	childInheritedAttributes[PmatchRuleWhen_c.i_pt][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
	}};
	childInheritedAttributes[PmatchRuleWhen_c.i_cond][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
	}};
	childInheritedAttributes[PmatchRuleWhen_c.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
	}};
	// The config inherited by this rule is passed unchanged to the same three children.
	childInheritedAttributes[PmatchRuleWhen_c.i_pt][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
	}};
	childInheritedAttributes[PmatchRuleWhen_c.i_cond][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
	}};
	childInheritedAttributes[PmatchRuleWhen_c.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
	}};
	// The env is also copied unchanged, so the guard and the body receive exactly the env this
	// rule received.
	childInheritedAttributes[PmatchRuleWhen_c.i_pt][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
	}};
	childInheritedAttributes[PmatchRuleWhen_c.i_cond][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
	}};
	childInheritedAttributes[PmatchRuleWhen_c.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
	}};
	// The errors collection is allocated only when its slot is still empty, so whichever
	// definition runs first creates it and later ones reuse it; the base value set here is the
	// pattern list's errors.
	if(synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) { synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule); }
	((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).setBase(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.childDecorated(PmatchRuleWhen_c.i_pt).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
	}});
	// Same allocate-if-empty step for the freeVars collection before its base is set.
	if(synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] == null) { synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule); }
	// Free variables of the guard and body, minus those bound by the patterns
	((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule]).setBase(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		// removeAll receives the pattern variables first and the union of the guard's and body's
		// free variables second; for example, a guard using {x, y}, a body using {x, z} and
		// patterns binding {x} give {y, z}.
		return silver.util.treeset.PremoveAll.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PmatchRuleWhen_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(PmatchRuleWhen_c.i_cond, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PmatchRuleWhen_c.i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr) }, null);
		}}));
	}});
	// The allocation guard is repeated so this piece does not depend on the earlier block having
	// created the collection.
	if(synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) { synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule); }
	// Report an error when the number of patterns differs from the number of scrutinees
	((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).addPiece(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		// If the pattern count equals the inherited matchRulePatternSize, the piece is the empty
		// list; otherwise it is a single error. For example, size 2 with three patterns gives
		// "case expression matching against 2 values, but this rule has 3 patterns".
		return ((java.lang.Boolean) new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(PmatchRuleWhen_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList) }, null);
		}}), context.contextInheritedLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule) }, null)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The error is located at the pattern list's own term, not at the whole rule.
				return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(PmatchRuleWhen_c.i_pt)))).getAnno_silver_core_location();
			}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter("case expression matching against "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule) }, null);
					}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" values, but this rule has "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(PmatchRuleWhen_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList) }, null);
								}}) }, null);
							}}), new common.StringCatter(" patterns") }, null);
						}}) }, null);
					}}) }, null);
				}}) }, null);
			}}));
		}}), common.ConsCell.nil);
	}});
	// Pattern checking starts with an empty patternVarEnv for this rule's pattern list.
	childInheritedAttributes[PmatchRuleWhen_c.i_pt][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return common.ConsCell.nil;
	}};
	// A single match rule whose guard is the condition with no pattern binding
	synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		// The single element is matchRule(patternList, just(pair(cond, nothing())), e, location);
		// the guard and body go in undecorated, so the new rule carries plain terms.
		return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.compiler.extension.patternmatching.PmatchRule(false, context.childDecoratedSynthesizedLazy(PmatchRuleWhen_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Pjust(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// The nothing() in the pair's second slot leaves that part of the guard empty;
					// only the condition is supplied.
					return new silver.core.Ppair(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(PmatchRuleWhen_c.i_cond)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Pnothing(false);
					}}));
				}}));
			}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(PmatchRuleWhen_c.i_e)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The location comes from this rule's own term, unlike the arity error above,
				// which uses the pattern list's location.
				return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}}));
		}}), common.ConsCell.nil);
	}};
}

/**
 * Shared factory; it takes children in slot order and the location as its only annotation.
 */
public static final common.NodeFactory<silver.compiler.extension.patternmatching.NMatchRule> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.compiler.extension.patternmatching.NMatchRule> {
	public final silver.compiler.extension.patternmatching.NMatchRule invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// No checks: children must have at least five entries and annotations at least one.
		return new PmatchRuleWhen_c(children[0], children[1], children[2], children[3], children[4], annotations[0]);
	}
	public final common.AppTypeRep getType() {
		// A curried function type over the five child types and then the Location annotation,
		// ending in MatchRule; the arguments 5 and "location" match the five children and the
		// single annotation.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location", }), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"));
	}
	public final String toString() {
		// Same production name that getName and the Prodleton report.
		return "silver:compiler:extension:patternmatching:matchRuleWhen_c";
	}
}

}
