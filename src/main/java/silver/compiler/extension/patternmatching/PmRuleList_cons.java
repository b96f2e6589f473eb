/*
 * Represents a nonempty rule list as a head rule, the `|` token, and the tail list. Instances hold
 * only their three children and the location annotation. The attribute equations live in static
 * tables shared by all instances, which initProductionAttributeDefinitions fills and decorated
 * nodes look up by index. The equations concatenate the head's and tail's errors and rule lists,
 * join their unparses with " | ", and copy env, config, frame and matchRulePatternSize from this
 * list down to both the head and the tail. Prodleton rebuilds a node from an AST after checking
 * its shape, and Factory builds one from positional arrays.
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
 * A match rule followed by `|` and the remaining rules.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PmRuleList_cons extends NMRuleList {
// Child positions. Index 1 is the `|` token, which gets no inherited-attribute table in the static
// block below.
public static final int i_h = 0;
public static final int i__G_1 = 1;
public static final int i_t = 2;
// The null entry sits at the position of the `|` token, matching the null slot left for that child
// in the attribute tables.
public static final String[] childTypes = {"silver:compiler:extension:patternmatching:MatchRule", null, "silver:compiler:extension:patternmatching:MRuleList"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_mRuleList_cons;
public static final String[] occurs_local = new String[num_local_attrs];
// Sized by the number of inherited attributes on NMRuleList and indexed by the same keys as those
// attributes.
public static final Lazy[] forwardInheritedAttributes = new Lazy[NMRuleList.num_inh_attrs];
// Synthesized equations are indexed by the attribute indices that Init defines for MRuleList.
public static final Lazy[] synthesizedAttributes = new Lazy[NMRuleList.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
static {
	// Tables are allocated for children 0 and 2 only, each sized by its own nonterminal's counts.
	// The slot for child 1 stays null, so nothing may look up inherited attributes for the token
	// by key. The translation tables are indexed by synthesized-attribute index.
	childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NMatchRule.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NMatchRule.num_syn_attrs];
	childInheritedAttributes[2] = new Lazy[NMRuleList.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[NMRuleList.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[NMRuleList.num_syn_attrs];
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
public PmRuleList_cons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
	// The location and uniqueness flag go to the superclass. The children are stored unforced and
	// are demanded only through the getters.
	super(isUniqueInvocation, a_silver_core_location);
	this.child_h = c_h;
	this.child__G_1 = c__G_1;
	this.child_t = c_t;
}
public PmRuleList_cons(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
	// The shorter overloads default the uniqueness flag to false and the origin to null, and all
	// of them end in the full constructor.
	this(origin, false, c_h, c__G_1, c_t, a_silver_core_location);
}
public PmRuleList_cons(final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_h, c__G_1, c_t, a_silver_core_location);
}
public PmRuleList_cons(final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_h, c__G_1, c_t, a_silver_core_location);
}

private Object child_h;
public final NMatchRule getChild_h() {
	// Forces the head, casts it to a match rule, and caches it in the field. A child of the wrong
	// type fails here with a cast error.
	final NMatchRule result = (NMatchRule) Util.demand(child_h);
	child_h = result;
	return result;
}
private Object child__G_1;
public final TVbar_kwd getChild__G_1() {
	// The `|` token is forced and cached the same way as the other children.
	final TVbar_kwd result = (TVbar_kwd) Util.demand(child__G_1);
	child__G_1 = result;
	return result;
}
private Object child_t;
public final NMRuleList getChild_t() {
	final NMRuleList result = (NMRuleList) Util.demand(child_t);
	child_t = result;
	return result;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// Each index goes through its typed getter, so the child is forced and cached.
	case i_h: return getChild_h();
	case i__G_1: return getChild__G_1();
	case i_t: return getChild_t();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Gives the stored object, which may still be a thunk.
	case i_h: return child_h;
	case i__G_1: return child__G_1;
	case i_t: return child_t;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child has a decoration site, so every index gives null.
	return null;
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
	// Rebuilds an undecorated copy: h and t come from the decorated context, while the token and
	// the location are reused as they are. The four-argument constructor leaves isUniqueInvocation
	// false.
	return new PmRuleList_cons(context.childUndecoratedLazy(i_h), child__G_1, context.childUndecoratedLazy(i_t), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// Because this is false, evalForward is not expected to be called, and it throws an internal
	// error if it is.
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:patternmatching:mRuleList_cons erroneously claimed to forward");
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
	return "silver:compiler:extension:patternmatching:mRuleList_cons";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
}
// Writes the equations into the static tables shared by every instance, so it must run before any
// instance is decorated.
static void initProductionAttributeDefinitions() {
	// The first rule's errors, then those of the rest of the rules.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList);
	}
	((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The two arguments are lazy, and append through the list Semigroup instance puts the
			// head's errors before the tail's. The call gets a fresh origin context made from this
			// node.
			return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
		}
	});
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Concatenates the head's unparse, " | ", and the tail's unparse. If h unparses to X
			// and t to Y, the result is "X | Y", and a longer list nests the same way through the
			// tail.
			return new StringCatter((StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule)), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(new StringCatter(" | ")), (StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList)))));
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The head's rule list comes first and the tail's follows. For r1 | r2 | r3, built as
			// cons(r1, cons(r2, one(r3))), this gives r1's list, then r2's, then r3's, in source
			// order.
			return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
		}
	};
	// The next four equations pass env, config, frame and matchRulePatternSize from this list
	// unchanged to the head rule.
	childInheritedAttributes[i_h][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	childInheritedAttributes[i_h][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	childInheritedAttributes[i_h][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	// Every rule in the list receives the same matchRulePatternSize, because each cons node hands
	// its own value both to its head and to its tail.
	childInheritedAttributes[i_h][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	// The tail receives the same four values, which carries them down the whole list to the final
	// single-rule node.
	childInheritedAttributes[i_t][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	childInheritedAttributes[i_t][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	childInheritedAttributes[i_t][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};
	childInheritedAttributes[i_t][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	};

}
// A single shared Prodleton instance handles reflective building and reports this production's
// shape.
public static final RTTIManager.Prodleton<PmRuleList_cons> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PmRuleList_cons> {
	@Override
	public PmRuleList_cons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This assertion is checked only when assertions are enabled; the explicit checks below
		// run in all cases.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
		// The checks run in order: the requested type must unify with MRuleList, there must be
		// exactly 3 child ASTs, and the annotations must be exactly the location annotation.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:mRuleList_cons AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals requires the same length and order, so a missing or extra annotation is
		// rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_h;
		try {
			// Each child is reified against its expected type. A failure is rethrown naming the
			// production, the child name, the child count of 3, and the child's index.
			c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "h", 3, 0, e);
		}
		final Object c__G_1;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "_G_1", 3, 1, e);
		}
		final Object c_t;
		try {
			c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "t", 3, 2, e);
		}
		final Object a_silver_core_location;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "silver:core:location", e);
		}
		// Built through the four-argument constructor, so the origin is null and
		// isUniqueInvocation is false.
		return new PmRuleList_cons(c_h, c__G_1, c_t, a_silver_core_location);
	}
	@Override
	public PmRuleList_cons constructDirect(final Object[] children, final Object[] annos) {
		// Takes positional arrays without the shape checks that reify performs.
		return new PmRuleList_cons(children[0], children[1], children[2], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:mRuleList_cons";
	}
	@Override
	public RTTIManager.Nonterminalton<NMRuleList> getNonterminalton() {
		return NMRuleList.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::MRuleList ::= h::MatchRule '|' t::MRuleList ";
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
public RTTIManager.Prodleton<PmRuleList_cons> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NMRuleList> factory = new Factory();
public static final class Factory extends NodeFactory<NMRuleList> {
	@Override
	public final NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Positional order is h, the token, then t, with the location as the only annotation.
		return new PmRuleList_cons(children[0], children[1], children[2], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Reads as a function of three positional arguments, MatchRule, Vbar_kwd and MRuleList,
		// plus the named argument "location" of type Location, returning MRuleList.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:mRuleList_cons";
	}
}
}
