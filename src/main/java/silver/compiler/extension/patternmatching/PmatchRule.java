/*
 * Represents one node of the abstract match-rule production with three children: a list of
 * decorated patterns (pl), an optional guard (cond) and a result expression (e), plus a location
 * annotation. Children may arrive unevaluated; each typed getter forces its child once and caches
 * the forced value in the same field. The attribute machinery looks up equations in static
 * per-production tables indexed by child or local slot. The only equation installed here is
 * headPattern, taken from the pattern list. The nested Prodleton rebuilds a node from a reflected
 * AST after checking its shape, and Factory builds one from positional arrays.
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
 * An abstract match rule: the (already decorated) patterns still to match, an optional guard (an
 * expression, and a pattern it must match if any), and the result expression.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PmatchRule extends NAbstractMatchRule {
// Child slot indices; getChild, getChildLazy and the per-child tables all use these positions.
public static final int i_pl = 0;
public static final int i_cond = 1;
public static final int i_e = 2;
// The pl slot has a null entry, and the static block gives it no attribute tables; only cond and
// e, which are nonterminals, get them.
public static final String[] childTypes = {null, "silver:core:Maybe", "silver:compiler:definition:core:Expr"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRule;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAbstractMatchRule.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NAbstractMatchRule.num_syn_attrs];
// These arrays have one entry per child (3). Index 0 stays null, so
// getChildInheritedAttributes(i_pl) returns null.
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
static {
	// Sized by Maybe's inherited-attribute count so that equation slots can be indexed by that
	// nonterminal's attribute numbers.
	childInheritedAttributes[1] = new Lazy[silver.core.NMaybe.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[silver.core.NMaybe.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[silver.core.NMaybe.num_syn_attrs];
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
// One -1 per child, in child order.
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PmatchRule(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pl, final Object c_cond, final Object c_e, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	// Children are stored exactly as passed, which may be thunks; nothing is forced until a getter
	// runs.
	this.child_pl = c_pl;
	this.child_cond = c_cond;
	this.child_e = c_e;
}
// Convenience constructors that default isUniqueInvocation to false and origin to null.
public PmatchRule(final NOriginInfo origin, final Object c_pl, final Object c_cond, final Object c_e, final Object a_silver_core_location) {
	this(origin, false, c_pl, c_cond, c_e, a_silver_core_location);
}
public PmatchRule(final boolean isUniqueInvocation, final Object c_pl, final Object c_cond, final Object c_e, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_pl, c_cond, c_e, a_silver_core_location);
}
public PmatchRule(final Object c_pl, final Object c_cond, final Object c_e, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_pl, c_cond, c_e, a_silver_core_location);
}

private Object child_pl;
public final Object getChild_pl() {
	// Util.demand forces a thunk if there is one. Writing the result back makes later calls, and
	// getChildLazy, see the forced value rather than the thunk.
	final Object result = (Object) Util.demand(child_pl);
	child_pl = result;
	return result;
}
private Object child_cond;
public final silver.core.NMaybe getChild_cond() {
	final silver.core.NMaybe result = (silver.core.NMaybe) Util.demand(child_cond);
	child_cond = result;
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
	switch (index) {
	// Forces the requested child; an index outside 0..2 yields null and does not throw.
	case i_pl: return getChild_pl();
	case i_cond: return getChild_cond();
	case i_e: return getChild_e();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns the stored value without forcing it, so the result may be a thunk or a value already
	// forced by a getter.
	case i_pl: return child_pl;
	case i_cond: return child_cond;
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
	// pl is reused as stored because it already holds decorated patterns. cond and e are taken in
	// undecorated form from the decorated context, and the location is copied over.
	return new PmatchRule(child_pl, context.childUndecoratedLazy(i_cond), context.childUndecoratedLazy(i_e), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	// hasForward returns false, so this method is reached only when a caller ignores that answer.
	throw new SilverInternalError("Production silver:compiler:extension:patternmatching:matchRule erroneously claimed to forward");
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
	return "silver:compiler:extension:patternmatching:matchRule";
}
@Override
public final TypeRep getType() {
	// A new type object is built on every call.
	return new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule");
}
static void initProductionAttributeDefinitions() {
	// The first pattern is the one the next compilation step switches on.
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The child is read as-is, without decorating it, and cast to a list. head() is called
			// with no empty check, so pl must be non-empty whenever headPattern is demanded.
			return ((ConsCell) context.childAsIs(i_pl)).head();
		}
	};

}
public static final RTTIManager.Prodleton<PmatchRule> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PmatchRule> {
	@Override
	public PmatchRule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule");
		// The requested result type must unify with AbstractMatchRule; otherwise reification stops
		// with a SilverError.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRule AST.");
		}
		// Exactly three child ASTs are needed, one for each of pl, cond and e.
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals compares length and order, so the only accepted annotation list is exactly
		// the single location name.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_pl;
		try {
			// The list child is reified as a list of decorated Patterns. A failure is rewrapped
			// with the production name, the child name, the child count (3) and the index (0).
			c_pl = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "pl", 3, 0, e);
		}
		final Object c_cond;
		try {
			// The guard is reified as Maybe<Pair<Expr, Maybe<Pattern>>>, following the shape
			// printed by getTypeUnparse.
			c_cond = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "cond", 3, 1, e);
		}
		final Object c_e;
		try {
			c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "e", 3, 2, e);
		}
		final Object a_silver_core_location;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "silver:core:location", e);
		}
		// Uses the constructor without an origin, so no origin information comes from the AST.
		return new PmatchRule(c_pl, c_cond, c_e, a_silver_core_location);
	}
	@Override
	public PmatchRule constructDirect(final Object[] children, final Object[] annos) {
		// Positions follow the child indices 0..2, and the single annotation is location.
		return new PmatchRule(children[0], children[1], children[2], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:matchRule";
	}
	@Override
	public RTTIManager.Nonterminalton<NAbstractMatchRule> getNonterminalton() {
		return NAbstractMatchRule.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::AbstractMatchRule ::= pl::[Decorated Pattern] cond::Maybe<Pair<Expr Maybe<Pattern>>> e::Expr ";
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
		return NAbstractMatchRule.occurs_inh;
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
public RTTIManager.Prodleton<PmatchRule> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NAbstractMatchRule> factory = new Factory();
public static final class Factory extends NodeFactory<NAbstractMatchRule> {
	@Override
	public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is not passed on; the node is built from positional children and the location
		// annotation.
		return new PmatchRule(children[0], children[1], children[2], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried type: a three-argument function with a location annotation, applied in turn to
		// the list, guard and expression types and the Location, and producing AbstractMatchRule.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:matchRule";
	}
}
}
