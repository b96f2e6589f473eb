/*
 * Matches a pattern node only against a float AST whose value equals the pattern's own float
 * child. The child is held lazily and forced on first demand. A decorated instance defines two
 * synthesized attributes: a pretty-printed document of the float, and a substitution wrapped in
 * Maybe. The substitution reads the inherited matchWith term, decorates it, and follows forwards
 * until it reaches a float AST node or a node that does not forward. The Prodleton rebuilds
 * instances from reflected ASTs or from raw children, and the Factory builds them from a child
 * array.
 */
package silver.rewrite;

import common.RTTIManager;

import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_Eq_Float;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PfloatAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

public final class PfloatASTPattern extends NASTPattern {
/**
 * Index of the single child f, which the attribute definitions pass to childAsIsLazy.
 */
public static final int i_f = 0;
/**
 * The single null entry keeps this array the same length as the child count of one.
 */
public static final String[] childTypes = { null };

/**
 * Sized from Init, and every per-local array below shares this length, so one local key indexes
 * all of them.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_floatASTPattern;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * The outer length of 1 matches the one child; the inner arrays stay null here.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * Holds one entry per child, so its length is 1 like the other child tables.
 */
public static final int[] childInhContextTypeVars = { -1 }; public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either an unevaluated value or, after getChild_f has run once, the forced Float.
 */
private Object f;

/**
 * Only the uniqueness flag reaches the superclass; f may be a thunk or a ready Float.
 */
public PfloatASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object f) {
	super(isUniqueInvocation);
	this.f = f;}

/**
 * Each shorter constructor delegates onward, filling in false for the flag and null for the
 * origin.
 */
public PfloatASTPattern(final NOriginInfo origin, final Object f) {
	this(origin, false, f);}

public PfloatASTPattern(final boolean isUniqueInvocation, final Object f) {
	this(null, isUniqueInvocation, f);}

public PfloatASTPattern(final Object f) {
	this(null, f);}

/**
 * Forces f through Util.demand and writes the result back, so later calls and getChildLazy see the
 * evaluated Float rather than evaluating again; a value that is not a Float fails the cast.
 */
public final java.lang.Float getChild_f() {
	final java.lang.Float result = (java.lang.Float) common.Util.demand(this.f);
	this.f = result;
	return result;}

public Object getChild(final int index) {
	switch (index) {
	case 0: return this.getChild_f();
	default: return null;
	}}

/**
 * Returns f without forcing it, so the caller gets either the pending value or the Float cached by
 * getChild_f.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case 0: return this.f;
	default: return null;
	}}

/**
 * No child has a decoration site, so every index yields null.
 */
public common.Lazy getChildDecSite(final int index) {
	switch (index) {
	default: return null;
	}}

public final int getNumberOfChildren() {
	return 1;}

public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];}

public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];}

public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];}

public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];}

public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];}

public common.Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];}

public common.Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];}

/**
 * Undecorating yields this same node.
 */
public common.Node evalUndecorate(final common.DecoratedNode context) {
	return this;}

/**
 * The node has no forward, so evalForward should never be reached and throws if it is called.
 */
public boolean hasForward() {
	return false;}

public common.Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:rewrite:floatASTPattern erroneously claimed to forward");}

@Override
public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];}

public common.Lazy getLocal(final int key) {
	return localAttributes[key];}

public common.Lazy getLocalDecSite(final int key) {
	return localDecSites[key];}

public boolean getLocalIsForward(final int key) {
	return localIsForward[key];}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;}

public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];}

public String getName() {
	return "silver:rewrite:floatASTPattern";}

/**
 * Forces f and checks that its runtime type unifies with Float. Any SilverException, including the
 * one thrown when unification fails, is wrapped in a TraceException naming child f before the
 * pattern type is returned.
 */
public final common.TypeRep getType() {
	try {
	if (!common.TypeRep.unify(new common.BaseTypeRep("Float"), common.Reflection.getType(this.getChild_f()))) throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:rewrite:floatASTPattern'", e);}
	return new common.BaseTypeRep("silver:rewrite:ASTPattern");}

static void initProductionAttributeDefinitions() {
	// The pp attribute turns the float child into a string through the Float ConvertiblePrim
	// toString member, wraps that string in a text document, and passes the document through the
	// Document Show instance's pp member.
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return
new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.langutil.pp.Ptext(false,
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
context.childAsIsLazy(i_f)}, null);}}));}})}, null);}};
	// The substitution attribute matches the decorated matchWith term against floatAST. When the
	// matched float equals f the result is just an empty list; otherwise it is the match-failure
	// value.
	synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return
new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
// the term this pattern is matched against
final common.Thunk<NAST> matchExpr =
new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
return
new common.OriginContext(context.getNode(), null).attrAccessCopy(
(NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));}});
// result when the match fails
final common.Thunk<Object> matchFail =
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return common.Util.uncheckedCast(
silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:93:4\n")));}});
return new silver.core.Pnothing(false);}}).eval();}});
// pattern match rule
return
new common.PatternLazy<common.DecoratedNode, NMaybe>() { public final NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
// Loops so that a forwarding scrutinee can be replaced by its forward and tested again; each pass
// either returns or advances one forward step.
while (true) {
{ // new scope so we can name things without clashing
	final common.DecoratedNode scrutinee = scrutineeIter;
	final common.Node scrutineeNode = scrutinee.getNode();
	if (scrutineeNode instanceof PfloatAST) {
	// Reads child 0 of the matched float AST lazily, so it is only forced when the equality test
	// runs.
	final common.Thunk<java.lang.Float> pvF = 
	new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
		return
(java.lang.Float)
scrutinee.childAsIs(0);}});
	return
new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
// Defers the fallback so the failure value is produced only when the equality test is false.
final common.Thunk<NMaybe> failHere =
new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
return (NMaybe) matchFail.eval();}});
// the matched float must equal this pattern's child
return ((Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
final common.Thunk<java.lang.Float> f1 =
new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
return (java.lang.Float) pvF.eval();}});
return (Boolean) new Isilver_core_Eq_Float().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
context.childAsIsLazy(i_f), f1}, null);}}).eval()).booleanValue()
? new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
return (java.lang.Float) pvF.eval();}});
// A literal match binds nothing, so the success substitution is the empty list.
return new silver.core.Pjust(false, common.ConsCell.nil);}}).eval()
: failHere.eval();}}).eval();} else {
	// A non-float scrutinee that forwards is retried as its forward; one that does not forward
	// cannot match.
	if (scrutineeIter.getNode().hasForward()) {
		// forward to the scrutinee, and try to match it again
		scrutineeIter = scrutineeIter.forward();
		continue;
	} else {
		// doesn't match
		return (NMaybe) matchFail.eval();
	}
}
}}}}.eval(context, ((NAST) matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[]) null));}}).eval();}};}

/**
 * A single shared instance used for reflection over this production.
 */
public static final RTTIManager.Prodleton<PfloatASTPattern> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PfloatASTPattern> {
	public Prodleton() { }

	@Override
	public PfloatASTPattern reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Annotation names and annotation ASTs must pair up one to one.
assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTPattern");
		// The requested result type must unify with ASTPattern; otherwise reify throws an error
		// naming both types.
		if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:floatASTPattern AST.");
		// Exactly one child AST is accepted.
		if (childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:rewrite:floatASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
		// The production takes no annotations, so only an empty name array passes this check.
		final String[] expectedAnnotationNames = {};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:floatASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		// Reify the child as a Float.
		Object f = null;
		try {
			// Converts the child AST to a Float under the given rules; a failure is rethrown as a
			// ChildReifyTraceException naming this production and child f.
			f = common.Reflection.reify(rules, new common.BaseTypeRep("Float"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:floatASTPattern", "f", 1, 0, e);
		}
		return new PfloatASTPattern(f);
	}

	/**
	 * Takes the first element of children as f and ignores annos.
	 */
	public PfloatASTPattern constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object f = children[counter];
		counter++;
		counter = 0;

		return new PfloatASTPattern(f);
	}

	public String getName() { return "silver:rewrite:floatASTPattern"; }
	public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return NASTPattern.nonterminalton; }
	/**
	 * Signature text: one Float child producing an ASTPattern.
	 */
	public String getTypeUnparse() { return "top::ASTPattern ::= f::Float "; }
	public int getChildCount() { return 1; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	@Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

public RTTIManager.Prodleton<PfloatASTPattern> getProdleton() { return prodleton; }

public static final common.NodeFactory<NASTPattern> factory = new Factory();

public static final class Factory extends common.NodeFactory<NASTPattern> {
	public Factory() {}
	@Override
	public final NASTPattern invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Uses children[0] as f; the origin context and annotations are not read.
		return new PfloatASTPattern(children[0]);
	}

	@Override
	public final common.AppTypeRep getType() {
		// Describes a one-argument function from Float to ASTPattern with no named annotations.
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("Float")), new common.BaseTypeRep("silver:rewrite:ASTPattern"));
	}

	@Override
	public final String toString() {
		return "silver:rewrite:floatASTPattern";
	}
}

}
