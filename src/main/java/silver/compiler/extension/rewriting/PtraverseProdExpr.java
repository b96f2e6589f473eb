/*
 * Represents the expression form `traverse n(es)` as a tree node. It holds five children (the
 * keyword token, a name, two parenthesis tokens and an argument list) and a location annotation.
 * Each child field may hold an unevaluated thunk that is forced and cached on first access. The
 * production defines no attribute equations of its own; `hasForward` is true and `evalForward`
 * rebuilds the node as a `PtraverseProdExprAnno` with an inserted comma and an empty
 * annotation-argument list. The nested `Prodleton` and `Factory` build instances from reflected
 * ASTs or positional arrays for the runtime.
 */
package silver.compiler.extension.rewriting;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PemptyAnnoAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PtraverseProdExpr extends NExpr  {

/**
 * Child positions used by getChild, getChildLazy, evalUndecorate and evalForward. Positions count
 * up from 0 in source order (keyword, name, '(', arguments, ')'), while the generated suffixes
 * count down.
 */
public static final int i__G_4 = 0;
public static final int i_n = 1;
public static final int i__G_2 = 2;
public static final int i_es = 3;
public static final int i__G_0 = 4;
/**
 * Entries at terminal positions 0, 2 and 4 are null; only the name and argument-list children
 * carry a nonterminal type name.
 */
public static final String[] childTypes = { null, "silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:AppExprs", null };
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdExpr;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every instance of this production reads the same thunk arrays. Their
 * sizes come from Expr's inherited and synthesized attribute counts.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Only positions 1 and 3 get arrays, each sized by that child's own inherited-attribute count.
 * getChildInheritedAttributes therefore returns null for the token positions.
 */
public static final Lazy[][] childInheritedAttributes = { null, new Lazy[NQName.num_inh_attrs], null, new Lazy[NAppExprs.num_inh_attrs], null };
/**
 * The inner dimension is indexed by the child's synthesized attribute number; token positions
 * again hold null.
 */
public static final Lazy[][][] childTransInheritedAttributes = { null, new Lazy[NQName.num_syn_attrs][], null, new Lazy[NAppExprs.num_syn_attrs][], null };
public static final Lazy[][] childTransDecSites = { null, new Lazy[NQName.num_syn_attrs], null, new Lazy[NAppExprs.num_syn_attrs], null };
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * -1 is stored for all five children.
 */
public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];


// Children
private Object child_traverseToken;
private Object child_n;
private Object child_lParen;
private Object child_es;
private Object child_rParen;

// Constructors
public PtraverseProdExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cTraverseToken, final Object c_n, final Object cLParen, final Object c_es, final Object cRParen, final Object location) 
{
	super(isUniqueInvocation, location);

	this.child_traverseToken = cTraverseToken;
	this.child_n = c_n;
	this.child_lParen = cLParen;
	this.child_es = c_es;
	this.child_rParen = cRParen;
}
public PtraverseProdExpr(final NOriginInfo origin, final Object cTraverseToken, final Object c_n, final Object cLParen, final Object c_es, final Object cRParen, final Object location) 
{
	this(origin, false, cTraverseToken, c_n, cLParen, c_es, cRParen, location);
}
public PtraverseProdExpr(final boolean isUniqueInvocation, final Object cTraverseToken, final Object c_n, final Object cLParen, final Object c_es, final Object cRParen, final Object location) 
{
	this(null, isUniqueInvocation, cTraverseToken, c_n, cLParen, c_es, cRParen, location);
}
public PtraverseProdExpr(final Object cTraverseToken, final Object c_n, final Object cLParen, final Object c_es, final Object cRParen, final Object location) 
{
	this(null, cTraverseToken, c_n, cLParen, c_es, cRParen, location);
}

// Child Access Methods
public final TTraverse_t getChild__G_4()
{
	// Util.demand forces a thunk if one is stored. Writing the result back means later calls skip
	// evaluation. The cast throws ClassCastException if the forced value is of another kind.
	final TTraverse_t result = (TTraverse_t)Util.demand(child_traverseToken);
	child_traverseToken = result;
	return result;
}
public final NQName getChild_n()
{
	final NQName result = (NQName)Util.demand(child_n);
	child_n = result;
	return result;
}
public final TLParen_t getChild__G_2()
{
	final TLParen_t result = (TLParen_t)Util.demand(child_lParen);
	child_lParen = result;
	return result;
}
public final NAppExprs getChild_es()
{
	final NAppExprs result = (NAppExprs)Util.demand(child_es);
	child_es = result;
	return result;
}
public final TRParen_t getChild__G_0()
{
	final TRParen_t result = (TRParen_t)Util.demand(child_rParen);
	child_rParen = result;
	return result;
}
public Object getChild(final int index)
{
	// Any index outside 0..4 yields null rather than an exception.
	switch (index) {
	case 0: return this.getChild__G_4();
	case 1: return this.getChild_n();
	case 2: return this.getChild__G_2();
	case 3: return this.getChild_es();
	case 4: return this.getChild__G_0();
	default: return null;
	}
}
/**
 * Returns the stored field untouched, possibly an unforced thunk, so callers can pass a child on
 * without evaluating it.
 */
public Object getChildLazy(final int index)
{
	switch (index) {
	case 0: return this.child_traverseToken;
	case 1: return this.child_n;
	case 2: return this.child_lParen;
	case 3: return this.child_es;
	case 4: return this.child_rParen;
	default: return null;
	}
}
/**
 * No child has a decoration site, so every index returns null.
 */
public Lazy getChildDecSite(final int index) 
{
	switch (index) {
	default: return null;
	}
}
public final int getNumberOfChildren()
{
	return 5;
}


/**
 * Looks up the shared static table by index; an index outside Expr's synthesized range throws
 * ArrayIndexOutOfBoundsException.
 */
public Lazy getSynthesized(final int index)
{
	return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key)
{
	return this.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key)
{
	return this.childInheritedAttributes[key];
}
public Lazy[][] getLocalTransInheritedAttributes(final int key)
{
	return this.localTransInheritedAttributes[key];
}
public Lazy[][] getChildTransInheritedAttributes(final int key)
{
	return this.childTransInheritedAttributes[key];
}
public Lazy[] getLocalTransDecSites(final int key)
{
	return this.localTransDecSites[key];
}
public Lazy[] getChildTransDecSites(final int key)
{
	return this.childTransDecSites[key];
}
/**
 * Builds a fresh undecorated copy. Token children are reused as stored, while n and es are taken
 * undecorated from the decoration context, and the location annotation is carried over.
 */
public Node evalUndecorate(final DecoratedNode context)
{
	return new PtraverseProdExpr(this.child_traverseToken, context.childUndecoratedLazy(i_n), this.child_lParen, context.childUndecoratedLazy(i_es), this.child_rParen, this.anno_silver_core_location);
}
public boolean hasForward() {
	return true;
}
// Forwards to the annotated form with a synthesized comma and an empty annotation list.
public Node evalForward(final DecoratedNode context)
{
// context2 is the name captured by the anonymous thunks below.
final DecoratedNode context2 = context;
// Arguments in order: the keyword token as-is, n decorated then lazily undecorated, '(' as-is, es
// likewise, then a new comma token and an empty annotation list, ')' as-is, and a location. The
// comma has no source text, so it gets a bogus location. The empty list takes the location of the
// term es was decorated from, and the forward node takes the location of the term this node was
// decorated from. Everything is wrapped in thunks, so nothing is built until the forward tree
// demands it.
return new PtraverseProdExprAnno(false, context.childAsIsLazy(i__G_4), Thunk.transformUndecorate(context.childDecoratedLazy(i_n)), context.childAsIsLazy(i__G_2), Thunk.transformUndecorate(context.childDecoratedLazy(i_es)), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() { return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context2.getNode(), null))); }}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() { return new PemptyAnnoAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context2.getNode(), null), context2.childDecoratedLazy(i_es)))).getAnno_silver_core_location(); }})); }}), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context2.getNode(), null), context2))).getAnno_silver_core_location(); }}));
}
public Lazy getForwardInheritedAttributes(final int index) 
{
	return forwardInheritedAttributes[index];
}
public Lazy getLocal(final int key)
{
	return this.localAttributes[key];
}
public Lazy getLocalDecSite(int key) {
	return localDecSites[key];
}
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}
public final int getNumberOfLocalAttrs()
{
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) 
{
	return occurs_local[index];
}
public String getName()
{
	return "silver:compiler:extension:rewriting:traverseProdExpr";
}
/**
 * Each child's runtime type is unified in position order against its expected type. A failure
 * raised while checking a child is rethrown as a TraceException naming that child, so the first
 * mismatching child stops the check. The result is always Expr.
 */
public final TypeRep getType()
{
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(this.getChild__G_4())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseProdExpr'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_n())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:rewriting:traverseProdExpr'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseProdExpr'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExprs"), Reflection.getType(this.getChild_es())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:rewriting:traverseProdExpr'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseProdExpr'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:core:Expr");
}

/**
 * Empty: this production registers no attribute equations, leaving its behaviour to the forward.
 */
static void initProductionAttributeDefinitions() {}


// Prodleton
public static final Prodleton prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PtraverseProdExpr>
{
	/**
	 * Checks run before any child is touched: the requested result type must unify with Expr,
	 * there must be exactly five child ASTs, and the annotation names must match. For example, an
	 * AST with four children fails with "expected 5 child(ren), but got 4."
	 */
	public PtraverseProdExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;

		int locationIdx = 0;

		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseProdExpr AST.");
		}
		if (5 != childASTs.length) {
			throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdExpr expected 5 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
		// Arrays.equals needs the same length and order, so an AST with no annotations or with an
		// extra one is rejected; an empty name list prints as "none".
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object cTraverseToken, c_n, cLParen, c_es, cRParen, location;
		// Children are reified one by one with their expected types. A failure is wrapped with the
		// child's name, the arity 5 and its index, so errors point at the exact position.
		cTraverseToken = null; try { cTraverseToken = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExpr", "_G_4", 5, 0, e); }
		c_n = null; try { c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExpr", "n", 5, 1, e); }
		cLParen = null; try { cLParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExpr", "_G_2", 5, 2, e); }
		c_es = null; try { c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExpr", "es", 5, 3, e); }
		cRParen = null; try { cRParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExpr", "_G_0", 5, 4, e); }
		// The single annotation is reified as a Location from annotationASTs[0]; its position is
		// fixed because the name check above allows only that one name.
		location = null; try { location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseProdExpr", "silver:core:location", e); }
		return new PtraverseProdExpr(cTraverseToken, c_n, cLParen, c_es, cRParen, location);
	}

	/**
	 * Reads children 0 to 4 in order, then resets the counter to read annos[0] as the location.
	 * Lengths are not checked, so shorter arrays throw ArrayIndexOutOfBoundsException.
	 */
	public PtraverseProdExpr constructDirect(final Object[] children, final Object[] annos)
	{
		int counter = 0;
		final Object cTraverseToken, c_n, cLParen, c_es, cRParen, location;
		cTraverseToken = children[counter]; counter++;
		c_n = children[counter]; counter++;
		cLParen = children[counter]; counter++;
		c_es = children[counter]; counter++;
		cRParen = children[counter]; counter++;
		counter = 0;
		location = annos[counter]; counter++;
		return new PtraverseProdExpr(cTraverseToken, c_n, cLParen, c_es, cRParen, location);
	}

	public String getName()
	{
		return "silver:compiler:extension:rewriting:traverseProdExpr";
	}
	public RTTIManager.Nonterminalton<NExpr> getNonterminalton()
	{
		return NExpr.nonterminalton;
	}
	public String getTypeUnparse() {
		// Human-readable signature of the production: one Expr built from the keyword, a QName,
		// parentheses and AppExprs.
		return "top::Expr ::= 'traverse' n::QName '(' es::AppExprs ')' ";
	}
	/**
	 * These counts match childTypes' length and the single location annotation checked in reify.
	 */
	public int getChildCount() { return 5; }
	public int getAnnoCount() { return 1; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes()
	{
		return childInheritedAttributes;
	}
}
public RTTIManager.Prodleton<PtraverseProdExpr> getProdleton()
{
	return prodleton;
}


// Factory
public static final NodeFactory<NExpr> factory = new Factory();
/**
 * Builds nodes from positional arrays: children[0..4] in source order and annotations[0] as
 * location, with no length check.
 */
public static final class Factory extends NodeFactory<NExpr>
{
	public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)
	{
		return new PtraverseProdExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
	}
	public final AppTypeRep getType()
	{
		// Curried type built from nested AppTypeRep: a function with five positional parameters
		// and one named "location" parameter. It is applied in order to Traverse_t, QName,
		// LParen_t, AppExprs and RParen_t, then Location, and finally the result type Expr, giving
		// seven type arguments in all.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}
	/**
	 * Returns the same fully qualified production name as getName.
	 */
	public final String toString() { return "silver:compiler:extension:rewriting:traverseProdExpr"; }
}
}
