/*
 * Computes the first pattern of a pattern list and returns it undecorated. invoke decorates a node
 * holding the list as its single child. It then tries three matchers in a fixed order on that
 * decorated child: a cons-style or single-element list yields its first child, a snoc list
 * recurses on its leading part, and an empty list raises an error. Each matcher follows forwards
 * while the node is of none of its kinds, and hands off to the next matcher only when no forward
 * is left.
 */
package silver.compiler.extension.convenienceaspects;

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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.core.Perror;

/**
 * invoke builds one of these per call to decorate its argument; the result comes from invoke's
 * matchers rather than from any attribute of the node.
 */
public final class PextractHeadPatternFromPatternList extends FunctionNode {

/**
 * Index of the pattern-list child, used by childDecorated in invoke and by the child-indexed
 * tables below.
 */
public static final int i_pList = 0;

/**
 * The local-attribute count comes from Init, and every local table below is sized by it, so keys
 * passed to the local getters must be below this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromPatternList;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * The child tables have one slot because the function has exactly one child; slot 0 is filled in
 * the static block.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child, so its length must match getNumberOfChildren.
 */
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {

// Inherited slots for child 0 are sized by PatternList's inherited attribute count, so they can be
// indexed by that nonterminal's attribute indices.
childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NPatternList.num_syn_attrs][];

// Decoration-site slots for child 0 are sized by PatternList's synthesized attribute count, one
// per synthesized attribute of the child.
childTransDecSites[0] = new Lazy[NPatternList.num_syn_attrs];

}

/**
 * Stores the argument as is; it may be a thunk and is not forced until getChild_pList or
 * decoration demands it.
 */
public PextractHeadPatternFromPatternList(final Object c_pList) {
super();
this.child_pList = c_pList;
}

private Object child_pList;
/**
 * Forces the stored child and writes the result back, so later calls skip the demand step; a value
 * of another type fails the cast with ClassCastException.
 */
public final NPatternList getChild_pList() {
NPatternList result = (NPatternList) Util.demand(child_pList);
this.child_pList = result;
return result;
}

/**
 * Returns the forced child for index 0 and null for any other index, since there is just one
 * child.
 */
public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_pList();
default: return null;
}
}

@Override
public Object getChildLazy(final int index) {
switch(index) {
case 0: return this.child_pList;
default: return null;
}
}

@Override
public Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}

public final int getNumberOfChildren() {
return 1;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}

public Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];
}
public Lazy[][] getChildTransInheritedAttributes(final int key) {
return childTransInheritedAttributes[key];
}

public Lazy[] getLocalTransDecSites(final int key) {
return localTransDecSites[key];
}

public Lazy[] getChildTransDecSites(final int key) {
return childTransDecSites[key];
}

/**
 * The local getters index the shared static tables; a key at or above num_local_attrs throws
 * ArrayIndexOutOfBoundsException.
 */
public Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return PextractHeadPatternFromPatternList.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return PextractHeadPatternFromPatternList.occurs_local[index];
}
/**
 * Fully qualified function name; the same text appears in the TraceException message and in
 * Factory.toString.
 */
public String getName() {
return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList";
}

// Matches patternList_more/one first, then patternList_snoc (recursing on the init), then patternList_nil.
public static NPattern invoke(final OriginContext originCtx, final Object c_pList) {
// Any Throwable raised while matching, including one from a recursive call, is wrapped in a
// TraceException naming this function, so nested calls produce a chain of such wrappers.
try {
// Decorating this node first gives matchExpr a decorated child, so the matchers can inspect its
// production and follow its forwards.
final DecoratedNode context = (new PextractHeadPatternFromPatternList(c_pList)).decorate(originCtx);

return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

// Every matcher below starts from this decorated child, not from the node where an earlier matcher
// stopped following forwards.
final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return context.childDecorated(i_pList);
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

// Fallback when the list is neither cons-style nor single-element: the snoc form is tried next.
final Thunk<NPattern> failOuter = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

// Fallback when the snoc form also fails: the empty list is tried last.
final Thunk<NPattern> failSnoc = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

// Reached when no matcher fits even after following all forwards; raises the general match-failure
// error.
final Thunk<NPattern> failNil = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return (NPattern) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:459:9\n")));
}});

// Walks the forward chain looking for an empty list, which has no head and so reports an explicit
// error.
return new PatternLazy<DecoratedNode, NPattern>() { public final NPattern eval(final DecoratedNode context, DecoratedNode scrutineeIter) {


while(true) {

final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PpatternList_nil) {
return (NPattern) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("No head pattern in patternList_nil()")));
} else if (! scrutineeIter.getNode().hasForward()) {
return (NPattern) failNil.eval();
} else {
 scrutineeIter = scrutineeIter.forward();
}
}
}}.eval(context, (DecoratedNode) matchExpr.eval());

}}).eval();
}});

// Snoc matcher, tried after the cons-style matcher fails. For snoc(snoc(one(a), ',', b), ',', c)
// it recurses on snoc(one(a), ',', b), then on one(a), and returns a.
return new PatternLazy<DecoratedNode, NPattern>() { public final NPattern eval(final DecoratedNode context, DecoratedNode scrutineeIter) {


while(true) {

final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
// Child 0 is the leading part of the list, child 1 the comma and child 2 the last pattern; only
// child 0 is used.
if (scrutineeNode instanceof PpatternList_snoc) {
final Thunk<DecoratedNode> ps = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}});
Thunk<TComma_t> shouldBeComma = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() { public final TComma_t eval() {
return (TComma_t) scrutinee.childAsIs(1);
}});
Thunk<DecoratedNode> expr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

final Thunk<NPattern> failSnocInner = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return (NPattern) failSnoc.eval();
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

final Thunk<NPattern> failSnocInner2 = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return (NPattern) failSnocInner.eval();
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

Thunk<NPattern> failInnermost = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return (NPattern) failSnocInner2.eval();
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

Thunk<DecoratedNode> psBound = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return (DecoratedNode) ps.eval();
}});
// The leading part is undecorated before recursion because invoke decorates its argument afresh.
// If the leading part is an empty list, the recursion ends in the empty-list error rather than
// returning the last element.
return PextractHeadPatternFromPatternList.invoke(originCtx, Thunk.transformUndecorate(psBound));

}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// Same forward-following rule as the other matchers: only a node with no forward hands off to the
// empty-list matcher.
if (! scrutineeIter.getNode().hasForward()) {
return (NPattern) failSnoc.eval();
} else {
 scrutineeIter = scrutineeIter.forward();
}
}
}}.eval(context, (DecoratedNode) matchExpr.eval());

}}).eval();
}});

// Outermost matcher, run first on the decorated child; it answers directly for the cons-style and
// single-element forms. For more(p1, ',', one(p2)) it returns p1 without examining the rest.
return new PatternLazy<DecoratedNode, NPattern>() { public final NPattern eval(final DecoratedNode context, DecoratedNode scrutineeIter) {


while(true) {

final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PpatternList_more) {
final Thunk<DecoratedNode> ph = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}});
Thunk<TComma_t> shouldBeComma = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() { public final TComma_t eval() {
return (TComma_t) scrutinee.childAsIs(1);
}});
Thunk<DecoratedNode> ps = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

final Thunk<NPattern> failMore = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return (NPattern) failOuter.eval();
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

final Thunk<NPattern> failMoreInner = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return (NPattern) failMore.eval();
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

Thunk<NPattern> failInnermost = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return (NPattern) failMoreInner.eval();
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

Thunk<DecoratedNode> phBound = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return (DecoratedNode) ph.eval();
}});
// The head was decorated as a child of the list node; undecorate gives back the plain pattern, so
// callers receive an undecorated NPattern.
return (NPattern) phBound.eval().undecorate();

}}).eval();
}}).eval();
}}).eval();
}}).eval();

}
// In a single-element list the only child is both the head and the whole list.
if (scrutineeNode instanceof PpatternList_one) {
final Thunk<DecoratedNode> ph = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

Thunk<NPattern> failInnermost = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {
return (NPattern) failOuter.eval();
}});
return new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {

Thunk<DecoratedNode> phBound = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return (DecoratedNode) ph.eval();
}});
return (NPattern) phBound.eval().undecorate();

}}).eval();
}}).eval();

}
// Neither form and no forward left: control passes to the snoc matcher through failOuter, which
// restarts from matchExpr.
if (! scrutineeIter.getNode().hasForward()) {
return (NPattern) failOuter.eval();
} else {
 scrutineeIter = scrutineeIter.forward();
}
}
}}.eval(context, (DecoratedNode) matchExpr.eval());

}}).eval();
}}).eval();
}
catch (Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList", t); }
}
/**
 * Lets the runtime call the function through the generic NodeFactory interface; children[0] must
 * hold the pattern list or a thunk for it, and annotations are ignored.
 */
public static final class Factory extends NodeFactory<NPattern> {
public Factory() { super(); }

@Override public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PextractHeadPatternFromPatternList.invoke(originCtx, children[0]);
}

/**
 * Built by applying a one-parameter function type to PatternList and then to Pattern, which gives
 * the type PatternList -> Pattern.
 */
@Override public final AppTypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
}
@Override public final String toString() {
return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList";
}
}public static final NodeFactory<NPattern> factory = new PextractHeadPatternFromPatternList.Factory();

}
