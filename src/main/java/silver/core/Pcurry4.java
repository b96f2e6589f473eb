/*
 * Turns a four-argument function value into four nested one-argument function values, so that
 * supplying a, b, c and d one at a time ends in a single call of the original with (a, b, c, d).
 * invoke stores the argument as the only child of a Pcurry4 node and decorates it. It then returns
 * closures in which each level remembers its own argument array. The fourth level looks up the
 * function through the decorated node and applies it. The node accessors serve the runtime and
 * read static tables that all instances share.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcurry4 extends FunctionNode {
/**
 * Starts as the constructor argument, which may be lazy, and is replaced by its forced value the
 * first time getChild_f runs.
 */
private Object child_f;
public Pcurry4(final Object c_f) {
super();
this.child_f = c_f;
}
/**
 * Demands the child and caches the result in child_f, so repeated access evaluates it at most
 * once.
 */
public final NodeFactory<? extends Object> getChild_f() {
NodeFactory<? extends Object> tmp_child_f = (common.NodeFactory<? extends Object>) Util.demand(this.child_f);
this.child_f = tmp_child_f;
return tmp_child_f;
}
@Override
public Object getChild(final int i) {
switch(i) {
case i_f: return this.getChild_f();
default: return null;
}
}
/**
 * Gives back the child as currently stored, forced or not, without triggering evaluation; indexes
 * other than i_f give null.
 */
@Override
public Object getChildLazy(final int i) {
switch(i) {
case i_f: return this.child_f;
default: return null;
}
}
/**
 * This node declares no decoration sites, so null is returned for every index.
 */
@Override
public Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}
@Override
public final int getNumberOfChildren() {
return 1;
}
/**
 * The sole child index; the fourth-level closure passes it to childAsIs to reach the function.
 */
public static final int i_f = 0;
@Override
public Lazy[] getLocalInheritedAttributes(final int k) {
return this.localInheritedAttributes[k];
}
@Override
public Lazy[] getChildInheritedAttributes(final int k) {
return this.childInheritedAttributes[k];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int k) {
return this.localTransInheritedAttributes[k];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int k) {
return this.childTransInheritedAttributes[k];
}
@Override
public Lazy[] getLocalTransDecSites(final int k) {
return this.localTransDecSites[k];
}
@Override
public Lazy[] getChildTransDecSites(final int k) {
return this.childTransDecSites[k];
}

@Override
public Lazy getLocal(final int index) {
return this.localAttributes[index];
}
@Override
public Lazy getLocalDecSite(final int index) {
return this.localDecSites[index];
}
@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
return this.occurs_local[index];
}
/**
 * Taken from Init, this count fixes the length of every per-local table declared after it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_curry4;
public static final String[] occurs_local =
new String[num_local_attrs];

public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One row each, because the node has exactly one child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars =
new int[num_local_attrs];

@Override
public String getName() {
return "silver:core:curry4";
}
/**
 * Construction and decoration happen immediately; the function child stays unforced until all four
 * arguments have arrived.
 */
public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final OriginContext originCtx, final Object c_f) {
try {
Pcurry4 result = new Pcurry4(c_f);
// The decorated node is captured by every nested closure, so all of them share one decoration of
// this call's argument.
final DecoratedNode context = result.decorate(originCtx);
return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>() {
@Override
public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx1, final Object[] children1, final Object[] namedNotApplicable1) {
return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
@Override
public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx2, final Object[] children2, final Object[] namedNotApplicable2) {
return new NodeFactory<NodeFactory<? extends Object>>() {
@Override
public final NodeFactory<? extends Object> invoke(final OriginContext originCtx3, final Object[] children3, final Object[] namedNotApplicable3) {
return new NodeFactory<Object>() {
@Override
public final Object invoke(final OriginContext originCtx4, final Object[] children4, final Object[] namedNotApplicable4) {
// Reached on the fourth application. It fetches f as stored in the decorated node and invokes it
// with four thunks in order; for curry4(f)(a)(b)(c)(d) the call is f(a, b, c, d), with null for
// named arguments.
return ((NodeFactory)context.childAsIs(Pcurry4.i_f)).invoke(originCtx4, new Object[] { 
new Thunk(new Thunk.Evaluable() {
@Override
public final Object eval() {
return Util.demandIndex(children1, 0);
}
})
, 
new Thunk(new Thunk.Evaluable() {
@Override
public final Object eval() {
return Util.demandIndex(children2, 0);
}
})
, 
new Thunk(new Thunk.Evaluable() {
@Override
public final Object eval() {
return Util.demandIndex(children3, 0);
}
})
, 
new Thunk(new Thunk.Evaluable() {
@Override
public final Object eval() {
return Util.demandIndex(children4, 0);
}
})
 }, null);
}

// Type of the fourth-level closure: one argument of a fixed base type, yielding another base type.
public final TypeRep getType() {
TypeRep x9 = new VarTypeRep();
TypeRep x10 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b153")), new BaseTypeRep("b154"));
}

public final String toString() {
return "lambda at silver:core:Function.sv:23:36";
}
};
}

// Type of the third-level closure: it takes one base type and returns the one-argument function
// type of the fourth level.
public final TypeRep getType() {
TypeRep x6 = new VarTypeRep();
TypeRep x7 = new VarTypeRep();
TypeRep x8 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b152")), new AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b153")), new BaseTypeRep("b154")));
}

public final String toString() {
return "lambda at silver:core:Function.sv:23:27";
}
};
}

public final TypeRep getType() {
TypeRep x3 = new VarTypeRep();
TypeRep x4 = new VarTypeRep();
TypeRep x5 = new VarTypeRep();
TypeRep x6 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b151")), new AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b152")), new AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b153")), new BaseTypeRep("b154"))));
}

public final String toString() {
return "lambda at silver:core:Function.sv:23:18";
}
};
}

public final TypeRep getType() {
TypeRep x0 = new VarTypeRep();
TypeRep x1 = new VarTypeRep();
TypeRep x2 = new VarTypeRep();
TypeRep x3 = new VarTypeRep();
TypeRep x4 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b150")), new AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b151")), new AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b152")), new AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b153")), new BaseTypeRep("b154")))));
}

public final String toString() {
return "lambda at silver:core:Function.sv:23:9";
}
};
} catch (Throwable e) {
// Only exceptions thrown while building and decorating the node or creating the first closure are
// wrapped with the function name; errors from applying the returned closures surface from those
// later calls instead.
throw new TraceException("Error while evaluating function " + "silver:core:curry4", e);
}
}
/**
 * Single shared factory used wherever curry4 is passed or applied as a function value.
 */
public final static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> factory = new Factory();
public final static class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> {
public Factory() {
super();
}
@Override
public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Reads only children[0] and hands it over unevaluated; further children and named arguments are
// ignored.
return Pcurry4.invoke(originCtx, children[0]);
}
public final AppTypeRep getType() {
TypeRep x6 = new VarTypeRep();
TypeRep x7 = new VarTypeRep();
TypeRep x8 = new VarTypeRep();
TypeRep x9 = new VarTypeRep();
TypeRep x10 = new VarTypeRep();
// With type variables x6 to x10 shared between argument and result, a function (x6, x7, x8, x9) ->
// x10 maps to x6 -> (x7 -> (x8 -> (x9 -> x10))).
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{
}), x6), x7), x8), x9), x10)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), x6), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), x7), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), x8), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), x9), x10)))));
}
public final String toString() {
return "silver:core:curry4";
}
}
}
