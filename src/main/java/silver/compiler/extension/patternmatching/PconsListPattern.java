/*
 * Defines the list cons pattern node, whose three children are the head pattern, the :: token and
 * the tail pattern. It does not forward, so its attributes come from the static tables filled by
 * initProductionAttributeDefinitions. Those tables hold combined errors and pattern variables from
 * both sub-patterns, an unparse, a constant sort key, a not-a-variable flag, and the inherited
 * attributes passed down. Pattern variables flow left to right: the tail's patternVarEnv receives
 * the head's patternVars ahead of the parent's environment. Prodleton and Factory build nodes from
 * reflected ASTs or from positional arrays.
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
 * The list pattern `h :: t`: its two sub-patterns match the head and the tail of a non-empty list.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PconsListPattern extends NPattern {
// Child positions, in the order used by getChild, childTypes, reify and the factories: 0 is the
// head, 1 the :: token, 2 the tail.
public static final int i_hp = 0;
public static final int i__G_1 = 1;
public static final int i_tp = 2;
// null marks the token child; both pattern children have the type Pattern.
public static final String[] childTypes = {"silver:compiler:extension:patternmatching:Pattern", null, "silver:compiler:extension:patternmatching:Pattern"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_consListPattern;
public static final String[] occurs_local = new String[num_local_attrs];
// Static tables shared by every instance and indexed by attribute number.
// initProductionAttributeDefinitions fills them, and their slots are null until then.
public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
static {
	// Only the head (0) and tail (2) get attribute arrays. Slot 1, the token, stays null, so
	// getChildInheritedAttributes(1) returns null.
	childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NPattern.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NPattern.num_syn_attrs];
	childInheritedAttributes[2] = new Lazy[NPattern.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[NPattern.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[NPattern.num_syn_attrs];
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
public PconsListPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_hp, final Object c__G_1, final Object c_tp, final Object a_silver_core_location) {
	// The location becomes the superclass annotation. Children are stored as given, possibly as
	// thunks, and are forced by their getters.
	super(isUniqueInvocation, a_silver_core_location);
	this.child_hp = c_hp;
	this.child__G_1 = c__G_1;
	this.child_tp = c_tp;
}
// The shorter constructors default isUniqueInvocation to false and origin to null.
public PconsListPattern(final NOriginInfo origin, final Object c_hp, final Object c__G_1, final Object c_tp, final Object a_silver_core_location) {
	this(origin, false, c_hp, c__G_1, c_tp, a_silver_core_location);
}
public PconsListPattern(final boolean isUniqueInvocation, final Object c_hp, final Object c__G_1, final Object c_tp, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_hp, c__G_1, c_tp, a_silver_core_location);
}
public PconsListPattern(final Object c_hp, final Object c__G_1, final Object c_tp, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_hp, c__G_1, c_tp, a_silver_core_location);
}

private Object child_hp;
public final NPattern getChild_hp() {
	// The demanded value replaces the stored thunk, so repeat calls return it directly; the other
	// two getters work the same way.
	final NPattern result = (NPattern) Util.demand(child_hp);
	child_hp = result;
	return result;
}
private Object child__G_1;
public final silver.compiler.definition.core.TColonColon_t getChild__G_1() {
	final silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) Util.demand(child__G_1);
	child__G_1 = result;
	return result;
}
private Object child_tp;
public final NPattern getChild_tp() {
	final NPattern result = (NPattern) Util.demand(child_tp);
	child_tp = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Forces the requested child; an index other than 0, 1 or 2 yields null.
	switch (index) {
	case i_hp: return getChild_hp();
	case i__G_1: return getChild__G_1();
	case i_tp: return getChild_tp();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Returns the stored field without forcing it, so it is a thunk until its getter has run.
	switch (index) {
	case i_hp: return child_hp;
	case i__G_1: return child__G_1;
	case i_tp: return child_tp;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 3;
}
@Override
public Lazy getSynthesized(final int index) {
	// Slots not set by initProductionAttributeDefinitions hold null.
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
	// Rebuilds an undecorated node. The two sub-patterns come back lazily from the decorated
	// context, while the :: token and the location are reused as held.
	return new PconsListPattern(context.childUndecoratedLazy(i_hp), child__G_1, context.childUndecoratedLazy(i_tp), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// This production defines its attributes directly and does not forward.
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	// Reached only if something calls evalForward even though hasForward returns false; it always
	// throws.
	throw new SilverInternalError("Production silver:compiler:extension:patternmatching:consListPattern erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	// No entry of forwardInheritedAttributes is assigned here, so this returns null for any index
	// in range.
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
	return "silver:compiler:extension:patternmatching:consListPattern";
}
@Override
public final TypeRep getType() {
	// Every consListPattern node reports the type Pattern, the same name that reify unifies
	// against.
	return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
}
// Fills the static tables; until it runs, the slots are null. The definitions read the current
// node through the DecoratedNode passed to eval, so all instances share them.
static void initProductionAttributeDefinitions() {
	// The head pattern's errors, then the tail pattern's.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) {
		// The CAerrors holder is created only if the slot is empty, so an existing one is kept
		// before setBase installs the base.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
	}
	((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Appends the two lists with the Semigroup instance for lists. For head errors [e1]
			// and tail errors [e2], the result is [e1, e2].
			return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_hp, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern), context.childDecoratedSynthesizedLazy(i_tp, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
		}
	});
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Joins the head and tail unparse with :: and no spaces, so head x and tail xs give
			// x::xs. The :: token child itself is not read.
			return new StringCatter((StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_hp, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)), (StringCatter) Util.demand(new StringCatter((StringCatter) Util.demand(new StringCatter("::")), (StringCatter) Util.demand(context.childDecoratedSynthesizedLazy(i_tp, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)))));
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// patternVars are the head's followed by the tail's, and no duplicates are removed
			// here. Head variables [x] and tail variables [y] give [x, y].
			return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_hp, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern), context.childDecoratedSynthesizedLazy(i_tp, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The key is the constant cons for every node of this production, whatever its
			// sub-patterns are, so all cons patterns share one key.
			return new StringCatter("cons");
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// A cons pattern is never reported as a variable, whatever its children are.
			return false;
		}
	};
	// The head receives env, config and frame unchanged from the parent; the next two definitions
	// do the same, and the tail repeats all three below.
	childInheritedAttributes[i_hp][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	};
	childInheritedAttributes[i_hp][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	};
	childInheritedAttributes[i_hp][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	};
	// The head sees the parent's patternVarEnv as it is, so no tail variables reach it.
	childInheritedAttributes[i_hp][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	};
	// The tail receives env, config and frame unchanged, just as the head does.
	childInheritedAttributes[i_tp][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	};
	childInheritedAttributes[i_tp][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	};
	childInheritedAttributes[i_tp][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	};
	childInheritedAttributes[i_tp][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The tail's patternVarEnv is the head's patternVars placed before the parent's
			// patternVarEnv. For x :: xs with parent environment [z] and head variables [x], the
			// tail sees [x, z]. The head's own environment does not depend on the tail, so
			// information flows one way only.
			return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_hp, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern), context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
		}
	};

}
// Shared runtime-type-information instance, which getProdleton returns.
public static final RTTIManager.Prodleton<PconsListPattern> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PconsListPattern> {
	@Override
	public PconsListPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// reify checks that the result type unifies with Pattern, that there are exactly 3
		// children and that the only annotation is silver:core:location. It throws SilverError on
		// the first check that fails. The assert runs only with assertions enabled.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:consListPattern AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:consListPattern expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:consListPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_hp;
		try {
			// Children are reified against their declared types, the token included. Any
			// SilverException is rewrapped with the production name, the child name, the count 3
			// and the index, so the failing child is identified.
			c_hp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:consListPattern", "hp", 3, 0, e);
		}
		final Object c__G_1;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:consListPattern", "_G_1", 3, 1, e);
		}
		final Object c_tp;
		try {
			c_tp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:consListPattern", "tp", 3, 2, e);
		}
		final Object a_silver_core_location;
		try {
			// annotationASTs[0] is the location; the name check above guarantees exactly one
			// annotation.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:consListPattern", "silver:core:location", e);
		}
		return new PconsListPattern(c_hp, c__G_1, c_tp, a_silver_core_location);
	}
	@Override
	public PconsListPattern constructDirect(final Object[] children, final Object[] annos) {
		// Positional construction with no checks: children[0] is the head, [1] the token, [2] the
		// tail, and annos[0] the location.
		return new PconsListPattern(children[0], children[1], children[2], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:consListPattern";
	}
	@Override
	public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
		return NPattern.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::Pattern ::= hp::Pattern '::' tp::Pattern ";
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
		return NPattern.occurs_inh;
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
public RTTIManager.Prodleton<PconsListPattern> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NPattern> factory = new Factory();
public static final class Factory extends NodeFactory<NPattern> {
	@Override
	public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is ignored; arguments map by position as in constructDirect.
		return new PconsListPattern(children[0], children[1], children[2], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// A curried type: FunctionTypeRep of arity 3 with the named parameter location, applied to
		// Pattern, ColonColon_t and Pattern, then Location, then the result Pattern.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:consListPattern";
	}
}
}
