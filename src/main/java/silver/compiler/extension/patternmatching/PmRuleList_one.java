/*
 * Represents a rule list with exactly one match rule, the single-rule end of every rule list. An
 * instance holds that rule and its location annotation. The equations live in static tables shared
 * by all instances, which initProductionAttributeDefinitions fills: errors, unparse and
 * matchRuleList come straight from the rule, and env, config, frame and matchRulePatternSize are
 * copied from the list to the rule. Prodleton rebuilds a node from an AST after checking its
 * shape, and Factory builds one from positional arrays.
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
 * A rule list of a single match rule.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PmRuleList_one extends NMRuleList {
// The only child position. Prodleton and Factory both map children[0] to it.
public static final int i_m = 0;
public static final String[] childTypes = {"silver:compiler:extension:patternmatching:MatchRule"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_mRuleList_one;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NMRuleList.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NMRuleList.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
static {
	// Tables are allocated for the single child, sized by the match rule's attribute counts. The
	// translation tables are indexed by synthesized-attribute index.
	childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NMatchRule.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NMatchRule.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PmRuleList_one(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_m, final Object a_silver_core_location) {
	// The location and uniqueness flag go to the superclass, and the rule is stored unforced.
	super(isUniqueInvocation, a_silver_core_location);
	this.child_m = c_m;
}
public PmRuleList_one(final NOriginInfo origin, final Object c_m, final Object a_silver_core_location) {
	// The shorter overloads default the uniqueness flag to false and the origin to null, and all
	// of them end in the full constructor.
	this(origin, false, c_m, a_silver_core_location);
}
public PmRuleList_one(final boolean isUniqueInvocation, final Object c_m, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_m, a_silver_core_location);
}
public PmRuleList_one(final Object c_m, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_m, a_silver_core_location);
}

private Object child_m;
public final NMatchRule getChild_m() {
	// Forces the rule, casts it to a match rule, and caches it in the field. A wrong type fails
	// here with a cast error.
	final NMatchRule result = (NMatchRule) Util.demand(child_m);
	child_m = result;
	return result;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	case i_m: return getChild_m();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Gives the stored object, which may still be a thunk.
	case i_m: return child_m;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 1;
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
	// Rebuilds an undecorated copy from the decorated child and keeps the location.
	// isUniqueInvocation defaults to false.
	return new PmRuleList_one(context.childUndecoratedLazy(i_m), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// Because this is false, evalForward is not expected to be called, and it throws an internal
	// error if it is.
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:patternmatching:mRuleList_one erroneously claimed to forward");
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
	return "silver:compiler:extension:patternmatching:mRuleList_one";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
}
// Writes the equations into the static tables shared by every instance, so it must run before any
// instance is decorated.
static void initProductionAttributeDefinitions() {
	// The errors of the list's only rule.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] == null) {
		// An existing collection object at this index is kept, and only its base value is set
		// below.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList);
	}
	((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Unlike the cons case, this forces the child's errors directly instead of passing a
			// lazy reference, since there is nothing to append.
			return context.childDecorated(i_m).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	});
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The rule's unparse is passed through with no separator. A cons node above adds the "
			// | " before it.
			return context.childDecoratedSynthesizedLazy(i_m, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Passes the rule's list through unchanged. It ends the chain of appends made by the
			// cons nodes, so the last rule's list comes last.
			return context.childDecoratedSynthesizedLazy(i_m, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
		}
	};
	// The next four equations pass env, config, frame and matchRulePatternSize unchanged from the
	// list to its rule.
	childInheritedAttributes[i_m][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	childInheritedAttributes[i_m][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	childInheritedAttributes[i_m][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	// Here matchRulePatternSize reaches the last rule with the value that each cons node above
	// passed down unchanged.
	childInheritedAttributes[i_m][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};

}
public static final RTTIManager.Prodleton<PmRuleList_one> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PmRuleList_one> {
	@Override
	public PmRuleList_one reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This assertion is checked only when assertions are enabled; the explicit checks below
		// run in all cases.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
		// The checks run in order: the requested type must unify with MRuleList, there must be
		// exactly 1 child AST, and the annotations must be exactly the location annotation.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:mRuleList_one AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_one expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals requires the same length and order, so a missing or extra annotation is
		// rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_one expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_m;
		try {
			// A reify failure is rethrown naming the production, the child m, the child count of
			// 1, and index 0.
			c_m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_one", "m", 1, 0, e);
		}
		final Object a_silver_core_location;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_one", "silver:core:location", e);
		}
		// Built through the two-argument constructor, so the origin is null and isUniqueInvocation
		// is false.
		return new PmRuleList_one(c_m, a_silver_core_location);
	}
	@Override
	public PmRuleList_one constructDirect(final Object[] children, final Object[] annos) {
		// Takes positional arrays without the shape checks that reify performs.
		return new PmRuleList_one(children[0], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:mRuleList_one";
	}
	@Override
	public RTTIManager.Nonterminalton<NMRuleList> getNonterminalton() {
		return NMRuleList.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::MRuleList ::= m::MatchRule ";
	}
	@Override
	public int getChildCount() {
		return 1;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return NMRuleList.occurs_inh;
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
public RTTIManager.Prodleton<PmRuleList_one> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NMRuleList> factory = new Factory();
public static final class Factory extends NodeFactory<NMRuleList> {
	@Override
	public final NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Positional order is the rule, then the location as the only annotation.
		return new PmRuleList_one(children[0], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Reads as a function of one positional MatchRule plus the named argument "location" of
		// type Location, returning MRuleList.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:mRuleList_one";
	}
}
}
