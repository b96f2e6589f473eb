package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Perror;

public final class PappendASTPatterns extends FunctionNode {
public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Local attribute count comes from Init; every local table below is sized by it, so all of them
 * share one index range.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendASTPatterns;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Outer length 2 matches the two children, indexed by i_a and i_b; the static block below fills
 * each inner array.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child, both set to -1.
 */
public static final int[] childInhContextTypeVars = new int[] {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Both children are ASTPatterns, so each child's tables are sized from that nonterminal's
// inherited and synthesized attribute counts.
childInheritedAttributes[0] = new Lazy[NASTPatterns.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NASTPatterns.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NASTPatterns.num_syn_attrs];
childInheritedAttributes[1] = new Lazy[NASTPatterns.num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[NASTPatterns.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NASTPatterns.num_syn_attrs];



}
public PappendASTPatterns(final Object a, final Object b) {
super();
child_a = a;
child_b = b;

}
private Object child_a;
/** Access the child corresponding to the nonterminal silver:rewrite:ASTPatterns. */
public final NASTPatterns getChild_a() {
  // Forces the stored value, which may still be a thunk, then writes the result back so later
  // calls skip the demand.
  final NASTPatterns undecorated = (NASTPatterns) Util.demand(child_a);
  child_a = undecorated;
  return undecorated;
}
private Object child_b;
/** Access the child corresponding to the nonterminal silver:rewrite:ASTPatterns. */
public final NASTPatterns getChild_b() {
  final NASTPatterns undecorated = (NASTPatterns) Util.demand(child_b);
  child_b = undecorated;
  return undecorated;
}
/**
 * Any index other than 0 or 1 gives null rather than an exception.
 */
public final Object getChild(final int index) {
switch (index) {
case i_a: return getChild_a();
case i_b: return getChild_b();
default: return null;
}
}
public final Object getChildLazy(final int index) {
switch (index) {
case i_a: return child_a;
case i_b: return child_b;
default: return null;
}
}
/**
 * The switch has only a default branch, so every index yields null.
 */
public final Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 2;
}
public final Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public final Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];
}
public final Lazy[][] getChildTransInheritedAttributes(final int key) {
return childTransInheritedAttributes[key];
}
public final Lazy[] getLocalTransDecSites(final int key) {
return localTransDecSites[key];
}
public final Lazy[] getChildTransDecSites(final int key) {
return childTransDecSites[key];
}
public final Lazy getLocal(final int key) {
return localAttributes[key];
}
public final Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int key) {
return occurs_local[key];
}
public final String getName() {
return "silver:rewrite:appendASTPatterns";
}
/**
 * Neither argument is forced here; child a is decorated only when the match starts. Example: a =
 * cons(p1, cons(p2, nil)) and b = L give cons(p1, …) at once. Forcing that tail gives cons(p2, …),
 * and forcing the next tail reaches nil and returns L.
 */
public static NASTPatterns invoke(final OriginContext originCtx, final Object a, final Object b) {
try {
  // Decorating the wrapper node is what lets the match below read its children through
  // childDecorated.
  final DecoratedNode context = (new PappendASTPatterns(a, b)).decorate(originCtx);
  return (NASTPatterns)(new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
public final NASTPatterns eval() {
final Thunk<DecoratedNode> matchExpr = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
final DecoratedNode matchExpr = (DecoratedNode)context.childDecorated(i_a);

return matchExpr;
}
}));
return (NASTPatterns)(new Thunk<NASTPatterns>((new Thunk.Evaluable<NASTPatterns>() {
public final NASTPatterns eval() {
final Thunk<NASTPatterns> matchFail = (new Thunk<NASTPatterns>((new Thunk.Evaluable<NASTPatterns>() {
public final NASTPatterns eval() {
// Kept inside a thunk so the error value is built only when no case matches.
final NASTPatterns matchFail = (NASTPatterns)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:165:4\n"))));

return matchFail;
}
})));
final PatternLazy<DecoratedNode,NASTPatterns> pl = (new PatternLazy<DecoratedNode,NASTPatterns>() {
// Forwards are walked in a loop rather than by recursion. Each pass tests the current node and, if
// it is neither cons nor nil, moves on to its forward.
public final NASTPatterns eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
for (;;) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeRaw = scrutinee.getNode();
// The cons cell's head and tail children are each decorated only when their thunks are first
// evaluated.
if (scrutineeRaw instanceof PconsASTPattern) {
final Thunk<DecoratedNode> hPat = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
final DecoratedNode hPat = (DecoratedNode)scrutinee.childDecorated(0);

return hPat;
}
}));
final Thunk<DecoratedNode> tPat = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
final DecoratedNode tPat = (DecoratedNode)scrutinee.childDecorated(1);

return tPat;
}
}));
return (NASTPatterns)(new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
public final NASTPatterns eval() {
final Thunk<NASTPatterns> innerMatchFail = (new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
public final NASTPatterns eval() {
return (NASTPatterns)matchFail.eval();
}
}));
return (NASTPatterns)(new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
public final NASTPatterns eval() {
final Thunk<NASTPatterns> innerMatchFail1 = (new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
public final NASTPatterns eval() {
return (NASTPatterns)innerMatchFail.eval();
}
}));
return (NASTPatterns)(new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
public final NASTPatterns eval() {
final Thunk<DecoratedNode> tDec = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
final DecoratedNode tDec = (DecoratedNode)tPat.eval();

return tDec;
}
}));
return (NASTPatterns)(new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
public final NASTPatterns eval() {
final Thunk<DecoratedNode> hDec = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
final DecoratedNode hDec = (DecoratedNode)hPat.eval();

return hDec;
}
}));
// The recursive call for the tail sits in a thunk. Each cell of the result is built only when its
// tail is demanded, so a long first list is not walked all at once.
return (NASTPatterns)(new PconsASTPattern(false, ((Thunk.transformUndecorate(hDec))), (new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Child b is handed on lazily and undecorated; only the nil case decorates it.
return (Object)PappendASTPatterns.invoke(originCtx, ((Thunk.transformUndecorate(tDec))), ((Thunk.transformUndecorate(context.childDecoratedLazy(i_b)))));
}
}))));
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
if (scrutineeRaw instanceof PnilASTPattern) {
// Empty first list: the result is the second list with its decoration removed.
return (NASTPatterns)(((NASTPatterns)(context.childDecorated(i_b).undecorate())));
}
// A node that matched neither shape and has no forward ends the loop with the match-failure value.
if (!scrutineeIter.getNode().hasForward()) {
return (NASTPatterns)(matchFail.eval());
}
scrutineeIter = scrutineeIter.forward();
continue;
}
}
});
// Starts the match on the decorated first child.
return (NASTPatterns)(pl.eval(context, (DecoratedNode)(matchExpr.eval())));
}
}))).eval();
}
})).eval();
} catch (final Throwable __t) {
  // Any failure, the match-failure error included, is wrapped with the function name so traces
  // show which function broke.
  throw new TraceException("Error while evaluating function " + "silver:rewrite:appendASTPatterns", __t); }
}
public static final class Factory extends NodeFactory<NASTPatterns> {
/**
 * children needs at least two entries: index 0 becomes a and index 1 becomes b. namedNotApplicable
 * is not read.
 */
public final NASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
return PappendASTPatterns.invoke(originCtx, children[0], children[1]);
}
/**
 * Applies a two-parameter function type with no named parameters to the ASTPatterns base type
 * three times.
 */
public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
}), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPatterns")); }
public final String toString() { return "silver:rewrite:appendASTPatterns"; }
}
/**
 * Shared factory instance for calling the function with an array of children.
 */
public final static NodeFactory<NASTPatterns> factory = new Factory();
}
