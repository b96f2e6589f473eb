/*
 * Represents the cons step of a list of strategy expressions, with h the first element and t the
 * remaining list. Attribute equations are not methods but Lazy objects kept in static tables,
 * which initProductionAttributeDefinitions fills; it must run before any of these attributes is
 * demanded. Each equation reads the children's attributes through the DecoratedNode passed as
 * context. The Prodleton rebuilds a node from an AST for reflection after checking type, child
 * count and annotations, and the Factory builds one from a children array. The production never
 * forwards.
 */
package silver.compiler.extension.strategyattr;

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
 * A strategy expression followed by the rest of a list of strategy expressions.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PconsStrategyExpr extends NStrategyExprs {
// Child indices: h at 0 and t at 1, the same positions used by the Factory, the Prodleton and the
// static tables below.
public static final int i_h = 0;
public static final int i_t = 1;
public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExprs"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_consStrategyExpr;
public static final String[] occurs_local = new String[num_local_attrs];
// Sized from the nonterminal's counts so that the Init index constants for StrategyExprs
// attributes address these tables directly.
public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExprs.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExprs.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
static {
	childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NStrategyExpr.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NStrategyExpr.num_syn_attrs];
	childInheritedAttributes[1] = new Lazy[NStrategyExprs.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NStrategyExprs.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NStrategyExprs.num_syn_attrs];
}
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
public PconsStrategyExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
	// Only isUniqueInvocation reaches the superclass; the children are stored unforced.
	super(isUniqueInvocation);
	this.child_h = c_h;
	this.child_t = c_t;
}
public PconsStrategyExpr(final NOriginInfo origin, final Object c_h, final Object c_t) {
	this(origin, false, c_h, c_t);
}
public PconsStrategyExpr(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
	this(null, isUniqueInvocation, c_h, c_t);
}
public PconsStrategyExpr(final Object c_h, final Object c_t) {
	this((NOriginInfo)null, c_h, c_t);
}

private Object child_h;
public final NStrategyExpr getChild_h() {
	// Forces the child once, casts it to the expected type and caches it, so later calls skip
	// evaluation; a child of another type fails the cast here.
	final NStrategyExpr result = (NStrategyExpr) Util.demand(child_h);
	child_h = result;
	return result;
}
private Object child_t;
public final NStrategyExprs getChild_t() {
	final NStrategyExprs result = (NStrategyExprs) Util.demand(child_t);
	child_t = result;
	return result;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	case i_h: return getChild_h();
	case i_t: return getChild_t();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_h: return child_h;
	case i_t: return child_t;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 2;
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
	// Rebuilds an undecorated copy from each child's undecorated form, taken lazily, through the
	// two-argument constructor, so the copy carries no origin.
	return new PconsStrategyExpr(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:strategyattr:consStrategyExpr erroneously claimed to forward");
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
	return "silver:compiler:extension:strategyattr:consStrategyExpr";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs");
}
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The thunk is evaluated at once, so the string is built when this Lazy is evaluated.
			// Example: first "a" with empty rest gives "a"; first "a" with rest "b, c" gives "a,
			// b, c".
			return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				final StringCatter rest = (StringCatter) context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs);
				final StringCatter first = (StringCatter) context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
				// Elements are separated by ", "; the last one has nothing after it.
				return rest.length() == 0 ? first : new StringCatter(first, new StringCatter(new StringCatter(", "), rest));
			} }).eval();
		}
	};
	// The collection object is created only when the slot is still empty, so an object already
	// placed there is kept instead of replaced.
	if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] == null) {
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
	}
	((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs)}, null);
		}
	});
	// Builds a list with one entry per element: h's single name followed by t's names, both lazy.
	// For three expressions the result has three names in source order.
	synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new ConsCell(context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs));
		}
	};
	// Supplies t with the given input elements minus the first. Example: [x, y, z] gives t [y, z];
	// an empty list stays empty instead of failing on tail.
	childInheritedAttributes[i_t][Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				final ConsCell given = (ConsCell) context.inherited(Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs);
				// h takes the first input element, so the rest of the list sees the remaining ones.
				return given.nil() ? ConsCell.nil : given.tail();
			} }).eval();
		}
	};

}
public static final RTTIManager.Prodleton<PconsStrategyExpr> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PconsStrategyExpr> {
	@Override
	public PconsStrategyExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; otherwise mismatched arrays pass this point.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs");
		// The requested result type must unify with StrategyExprs; otherwise reification stops
		// with an error naming both types.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:consStrategyExpr AST.");
		}
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:compiler:extension:strategyattr:consStrategyExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {};
		// This production takes no annotations, so any annotation name in the AST is an error.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:strategyattr:consStrategyExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_h;
		// Each child is reified at its declared type; a failure is rewrapped with the child's
		// name, the child count and its position so the trace points at the bad subtree.
		try {
			c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:consStrategyExpr", "h", 2, 0, e);
		}
		final Object c_t;
		try {
			c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:consStrategyExpr", "t", 2, 1, e);
		}
		// The rebuilt node gets no origin.
		return new PconsStrategyExpr(c_h, c_t);
	}
	@Override
	public PconsStrategyExpr constructDirect(final Object[] children, final Object[] annos) {
		// The annotation array is ignored because the production declares none.
		return new PconsStrategyExpr(children[0], children[1]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:consStrategyExpr";
	}
	@Override
	public RTTIManager.Nonterminalton<NStrategyExprs> getNonterminalton() {
		return NStrategyExprs.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::StrategyExprs ::= h::StrategyExpr t::StrategyExprs ";
	}
	@Override
	public int getChildCount() {
		return 2;
	}
	@Override
	public int getAnnoCount() {
		return 0;
	}
	public String[] getOccursInh() {
		return NStrategyExprs.occurs_inh;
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
public RTTIManager.Prodleton<PconsStrategyExpr> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NStrategyExprs> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategyExprs> {
	@Override
	public final NStrategyExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The annotations argument and the origin context are not used.
		return new PconsStrategyExpr(children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried type StrategyExpr then StrategyExprs to StrategyExprs, built by applying the
		// two-argument function constructor to each argument type in order.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:strategyattr:consStrategyExpr";
	}
}
}
