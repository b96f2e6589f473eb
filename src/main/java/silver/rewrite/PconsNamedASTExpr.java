/*
 * Builds and evaluates one cons cell of a list of named AST expressions, with a head element and a
 * tail list as its two children. Children may arrive unevaluated and are forced and cached on
 * first typed access. Static tables indexed by attribute numbers from `Init` hold the lazy
 * equations shared by every node of this production. `initProductionAttributeDefinitions` fills
 * three synthesized list attributes, each made by consing the head's per-element attribute onto
 * the tail's matching list attribute. `Prodleton` rebuilds nodes from a generic AST after checking
 * type, child count and annotations, and `Factory` builds them from a plain child array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PconsNamedASTExpr extends NNamedASTExprs {
/**
 * Child slot indices used by the attribute equations and by `evalUndecorate`: 0 is the head and 1
 * is the tail.
 */
public static final int i_h = 0;
public static final int i_t = 1;
/**
 * Nonterminal names of the children in slot order, returned by `Prodleton.getChildTypes`.
 */
public static final String[] childTypes = { "silver:rewrite:NamedASTExpr", "silver:rewrite:NamedASTExprs", };
/**
 * Local attribute count comes from `Init`, and it sizes every per-local table below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consNamedASTExpr;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTExprs.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTExprs.num_syn_attrs];
/**
 * Outer arrays have one row per child; the static block below sizes row 0 by `NamedASTExpr`'s
 * attribute counts and row 1 by `NamedASTExprs`'s counts.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
static {childInheritedAttributes[0] = new Lazy[NNamedASTExpr.num_inh_attrs]; childTransInheritedAttributes[0] = new Lazy[NNamedASTExpr.num_syn_attrs][]; childTransDecSites[0] = new Lazy[NNamedASTExpr.num_syn_attrs];childInheritedAttributes[1] = new Lazy[NNamedASTExprs.num_inh_attrs]; childTransInheritedAttributes[1] = new Lazy[NNamedASTExprs.num_syn_attrs][]; childTransDecSites[1] = new Lazy[NNamedASTExprs.num_syn_attrs];}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PconsNamedASTExpr.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PconsNamedASTExpr.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PconsNamedASTExpr.num_local_attrs][];
/**
 * One entry per child, both -1.
 */
public static final int[] childInhContextTypeVars = {-1, -1, };
public static final int[] localInhContextTypeVars = new int[PconsNamedASTExpr.num_local_attrs];
/**
 * Each child field holds whatever was passed in, possibly unevaluated, until a typed getter
 * replaces it with the demanded value.
 */
private Object child_h;
private Object child_t;

/**
 * Every other constructor funnels into this one; only `isUniqueInvocation` is passed to the
 * superclass.
 */
public PconsNamedASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
	super(isUniqueInvocation);
	this.child_h = c_h;
	this.child_t = c_t;
}
/**
 * `isUniqueInvocation` defaults to false here.
 */
public PconsNamedASTExpr(final NOriginInfo origin, final Object c_h, final Object c_t) {
	this(origin, false, c_h, c_t);
}
/**
 * No origin is supplied here, so null is passed for it.
 */
public PconsNamedASTExpr(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
	this(null, isUniqueInvocation, c_h, c_t);
}
public PconsNamedASTExpr(final Object c_h, final Object c_t) {
	this(null, c_h, c_t);
}
public final NNamedASTExpr getChild_h() {
	// The demanded result is written back into the field, so later calls read the stored node
	// instead of demanding again.
	final NNamedASTExpr result = (NNamedASTExpr) Util.demand(child_h);
	child_h = result;
	return result;
}
public final NNamedASTExprs getChild_t() {
	final NNamedASTExprs result = (NNamedASTExprs) Util.demand(child_t);
	child_t = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Typed access forces the child; any index other than 0 or 1 gives null rather than throwing.
	switch (index) {
	case 0: return this.getChild_h();
	case 1: return this.getChild_t();
	  default:
		  return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Unlike `getChild`, this returns the field as stored, which may still be unevaluated.
	switch (index) {
	case 0: return this.child_h;
	case 1: return this.child_t;
	  default:
		  return null;
	}
}
@Override
public Lazy getChildDecSite(int index){
	// No child has a declaration site, so every index yields null.
	switch (index) {
	  default: return null;
	}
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
public Node evalUndecorate(DecoratedNode context) {
	// A fresh node is built from the context's undecorated lazy children, so undecorating does not
	// force either child.
	return new PconsNamedASTExpr(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:rewrite:consNamedASTExpr erroneously claimed to forward");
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
static void initProductionAttributeDefinitions() {
	// Each equation below reads the two children's attributes lazily through the decorated
	// context, so nothing is computed until the resulting list is inspected. For a two-element
	// list h1, h2, `pps` becomes cons(h1.pp, cons(h2.pp, x)), where x is the `pps` of the final
	// tail node.
	synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
	  @Override
	  public final Object eval(final DecoratedNode context) {
		  final OriginContext originCtx = context.originCtx;
// top.langutil:pps = cons(child('h'), child('t'))
		  return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h,Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(i_t,Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));
	  }
	};
	// Same shape as `pps`, but it conses the head's `namedValue` onto the tail's `namedValues`.
	synthesizedAttributes[Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
	  @Override
	  public final Object eval(final DecoratedNode context) {
		  final OriginContext originCtx = context.originCtx;
// top.namedValues = cons(child('h'), child('t'))
		  return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h,Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(i_t,Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs));
	  }
	};
	// Same shape again, this time using `namedAppValue` and `namedAppValues`.
	synthesizedAttributes[Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
	  @Override
	  public final Object eval(final DecoratedNode context) {
		  final OriginContext originCtx = context.originCtx;
// top.namedAppValues = cons(child('h'), child('t'))
		  return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h,Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(i_t,Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs));
	  }
	};
}
@Override
public String getName() {
	return "silver:rewrite:consNamedASTExpr";
}
@Override
public final TypeRep getType() {try {
	// Computing the type forces both children. If a child's type does not unify with its declared
	// nonterminal, the resulting internal error is wrapped in a `TraceException` that names the
	// child.
	if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExpr"), Reflection.getType(this.getChild_h()))) {
throw new SilverInternalError("Unification failed.");
	}
}
catch (final SilverException e) {
throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consNamedASTExpr'", e);
}
try {
	if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs"), Reflection.getType(this.getChild_t()))) {
throw new SilverInternalError("Unification failed.");
	}
}
catch (final SilverException e) {
throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consNamedASTExpr'", e);
}
// The production's result type is fixed, so it is built only after both child checks pass.
return new BaseTypeRep("silver:rewrite:NamedASTExprs");
}
public static final class Prodleton extends RTTIManager.Prodleton<PconsNamedASTExpr> {
public Prodleton() {}
@Override
public PconsNamedASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	// Checks run in this order: result type, child count, annotations, and then each child in
	// turn, so the first mismatch decides the error message.
	assert(annotationNames.length == annotationASTs.length);
	final TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTExprs");
	// `resultType` is the type the caller asked for; unifying it with this production's
	// nonterminal rejects ASTs used where a different type is expected.
	if(!TypeRep.unify(resultType, givenType)) {
		  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consNamedASTExpr AST.");
	}
	if(childASTs.length != 2) {
		  throw new SilverError("Production silver:rewrite:consNamedASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
	}
	// The production declares no annotations, so any non-empty `annotationNames` fails the
	// `Arrays.equals` test.
	final String[] expectedAnnotationNames = new String[] {
	};
	if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		  throw new SilverError("Production silver:rewrite:consNamedASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	}
	Object c_h;
    {
Object c_h_tmp = null;
try {
	// The head is reified as `NamedASTExpr`. A failure is rethrown with the production name, the
	// child name, the child count 2 and index 0, so nested reify errors show their path.
	c_h_tmp = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExpr"), childASTs[0]);
	c_h = c_h_tmp;
}
catch (final SilverException e) {
	throw new ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "h", 2, 0, e);
}
}
	Object c_t;
    {
Object c_t_tmp = null;
try {
	// The tail is reified recursively as `NamedASTExprs`, and its failures are reported as index 1
	// of 2.
	c_t_tmp = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[1]);
	c_t = c_t_tmp;
}
catch (final SilverException e) {
	throw new ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "t", 2, 1, e);
}
}
	// The children are already values, so the constructor's caching getters will find nothing left
	// to demand.
	return new PconsNamedASTExpr(c_h, c_t);
}
@Override
public PconsNamedASTExpr constructDirect(Object[] children, Object[] annos) {
	// The children are read positionally as head then tail; `annos` is not read, matching an
	// annotation count of 0.
	int counter = 0;
	final Object c_h = children[counter];
	counter += 1;
	final Object c_t = children[counter];
	counter += 1;
	counter = 0;
	return new PconsNamedASTExpr(c_h, c_t);
}
@Override
public String getName() {
	return "silver:rewrite:consNamedASTExpr";
}
@Override
public RTTIManager.Nonterminalton<NNamedASTExprs> getNonterminalton() {
	return NNamedASTExprs.nonterminalton;
}
@Override
public String getTypeUnparse() {
	// Signature text with the head and tail names, used to describe this production.
	return "top::NamedASTExprs ::= h::NamedASTExpr t::NamedASTExprs ";
}
@Override
public int getChildCount() {
	return 2;
}
@Override
public int getAnnoCount() {
	return 0;
}
public String[] getOccursInh(){return PconsNamedASTExpr.occurs_inh;}
@Override
public String[] getChildTypes(){return childTypes;}
@Override
public Lazy[][] getChildInheritedAttributes(){return childInheritedAttributes;}
}
/**
 * A single shared runtime-type descriptor that every instance returns.
 */
public static final RTTIManager.Prodleton<PconsNamedASTExpr> prodleton = new Prodleton();
@Override
public RTTIManager.Prodleton<PconsNamedASTExpr> getProdleton() {
	return prodleton;
}
public static final class Factory extends NodeFactory<NNamedASTExprs> {
	public Factory() {}
	@Override
	public final NNamedASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Only the first two entries of `children` are used.
		return new PconsNamedASTExpr(children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// A curried function type: a 2-ary function applied to `NamedASTExpr`, then to
		// `NamedASTExprs`, and yielding `NamedASTExprs`.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:NamedASTExpr")), new BaseTypeRep("silver:rewrite:NamedASTExprs")), new BaseTypeRep("silver:rewrite:NamedASTExprs"));
	}
	@Override
	public final String toString() {
		return "silver:rewrite:consNamedASTExpr";
	}
	}
/**
 * Shared factory instance for building this production as a function value.
 */
public static final NodeFactory<NNamedASTExprs> factory = new Factory();
}
