/*
 * Represents the empty-list pattern as a tree node with two bracket-token children and a location
 * annotation. Its attribute equations live in static tables that every instance shares.
 * initProductionAttributeDefinitions fills the synthesized table with constant results: no errors,
 * unparse "[]", no pattern variables, sort key "nil", and not a variable. The instance getters
 * read those tables by attribute number, while children are stored possibly unevaluated and forced
 * on first typed access. Prodleton rebuilds a node from a reflected AST after checking its type,
 * child count and annotations, and Factory builds one straight from argument arrays.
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
 * The empty list pattern `[]`.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PnilListPattern extends NPattern {
// Child indices used by getChild and getChildLazy: 0 is the left bracket token and 1 the right
// bracket token.
public static final int i__G_0 = 0;
public static final int i__G_1 = 1;
// Both entries are null because both children are tokens; the list production records a type name
// only for its nonterminal children.
public static final String[] childTypes = {null, null};
// The local-attribute count comes from Init and sizes every local table below.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_nilListPattern;
public static final String[] occurs_local = new String[num_local_attrs];
// These tables are indexed by attribute number from Init and shared by all instances.
// initProductionAttributeDefinitions fills them once, and the getters only read them.
public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
// The outer length of 2 matches the child count, but this class allocates no inner arrays, so
// lookups for either child return null here.
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PnilListPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object a_silver_core_location) {
	// The location annotation and the uniqueness flag go to NPattern; the children are kept here.
	super(isUniqueInvocation, a_silver_core_location);
	// Children may be unevaluated thunks at this point; the typed getters force them later.
	this.child__G_0 = c__G_0;
	this.child__G_1 = c__G_1;
}
// Uniqueness defaults to false.
public PnilListPattern(final NOriginInfo origin, final Object c__G_0, final Object c__G_1, final Object a_silver_core_location) {
	this(origin, false, c__G_0, c__G_1, a_silver_core_location);
}
// Passes a null origin, which the main constructor ignores.
public PnilListPattern(final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c__G_0, c__G_1, a_silver_core_location);
}
public PnilListPattern(final Object c__G_0, final Object c__G_1, final Object a_silver_core_location) {
	this((NOriginInfo)null, c__G_0, c__G_1, a_silver_core_location);
}

private Object child__G_0;
public final silver.compiler.modification.list.TLSqr_t getChild__G_0() {
	// Util.demand evaluates a thunk if there is one. Writing the result back means later calls
	// skip evaluation and getChildLazy returns the forced token.
	final silver.compiler.modification.list.TLSqr_t result = (silver.compiler.modification.list.TLSqr_t) Util.demand(child__G_0);
	child__G_0 = result;
	return result;
}
private Object child__G_1;
public final silver.compiler.modification.list.TRSqr_t getChild__G_1() {
	final silver.compiler.modification.list.TRSqr_t result = (silver.compiler.modification.list.TRSqr_t) Util.demand(child__G_1);
	child__G_1 = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// An index outside 0..1 returns null instead of throwing.
	switch (index) {
	case i__G_0: return getChild__G_0();
	case i__G_1: return getChild__G_1();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i__G_0: return child__G_0;
	case i__G_1: return child__G_1;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// Returns null for every index, so no child has a decoration site.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 2;
}
@Override
public Lazy getSynthesized(final int index) {
	// The index is an Init attribute number, and only Java's array bounds check guards it.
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
// Both children are tokens with no decorated state to strip, so the undecorated form is this node
// itself.
@Override
public Node evalUndecorate(final DecoratedNode context) {
	return this;
}
@Override
public boolean hasForward() {
	// Callers must check this first, because evalForward always throws.
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:patternmatching:nilListPattern erroneously claimed to forward");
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
	return "silver:compiler:extension:patternmatching:nilListPattern";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
}
// Must run before any attribute of this production is demanded. Each equation is a Lazy that
// receives the decorated node as its context.
static void initProductionAttributeDefinitions() {
	// The empty-list pattern has no sub-patterns, so it brings no errors of its own.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) {
		// The collection attribute is created only when the slot is empty. A slot that is already
		// filled is reused, and only its base value is set below.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
	}
	((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	});
	// The unparse is the constant "[]", regardless of the children's text.
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("[]");
		}
	};
	// The empty list binds no names, so its variable list is empty.
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	};
	// Every empty-list pattern yields the same fixed key "nil".
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("nil");
		}
	};
	// Always false, because this pattern matches only the empty list and never binds a value.
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return false;
		}
	};

}
// One shared instance; getProdleton returns it for every node of this production.
public static final RTTIManager.Prodleton<PnilListPattern> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PnilListPattern> {
	@Override
	public PnilListPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when Java assertions are enabled. Later code relies on the two arrays
		// having equal length.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
		// Example: a resultType of PatternList does not unify with Pattern, so reification stops
		// with a SilverError.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:nilListPattern AST.");
		}
		// Example: one child AST gives the message "expected 2 child(ren), but got 1.".
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:nilListPattern expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals needs the same length and order, so only the exact array
		// {"silver:core:location"} passes. An empty array or an extra name fails.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:nilListPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c__G_0;
		try {
			// A failure is wrapped with the child name "_G_0", the child count 2 and the index 0,
			// so the error shows which child broke.
			c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:nilListPattern", "_G_0", 2, 0, e);
		}
		final Object c__G_1;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:nilListPattern", "_G_1", 2, 1, e);
		}
		final Object a_silver_core_location;
		try {
			// Index 0 exists because the names check fixed the length at 1 and the assert ties
			// both arrays to that length.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:nilListPattern", "silver:core:location", e);
		}
		return new PnilListPattern(c__G_0, c__G_1, a_silver_core_location);
	}
	@Override
	public PnilListPattern constructDirect(final Object[] children, final Object[] annos) {
		// Performs no validation: it needs children[0], children[1] and annos[0] to be present, in
		// that order.
		return new PnilListPattern(children[0], children[1], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:nilListPattern";
	}
	@Override
	public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
		return NPattern.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::Pattern ::= '[' ']' ";
	}
	@Override
	public int getChildCount() {
		return 2;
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
public RTTIManager.Prodleton<PnilListPattern> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NPattern> factory = new Factory();
public static final class Factory extends NodeFactory<NPattern> {
	@Override
	public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PnilListPattern(children[0], children[1], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// A curried function type built from the inside out: two positional children plus a named
		// "location" parameter, then LSqr_t, RSqr_t and Location as arguments, with Pattern as the
		// result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:nilListPattern";
	}
}
}
