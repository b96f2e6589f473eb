/*
 * Turns a three-argument function value into a chain of one-argument function values, so that
 * applying the result to a, then b, then c calls the original function with (a, b, c). invoke
 * wraps the argument in a Pcurry3 node, decorates it, and returns nested anonymous NodeFactory
 * closures that capture the decorated node and each earlier argument array. Only the innermost
 * closure fetches the function and calls it. The other members expose the single child and the
 * class-wide attribute tables to the runtime.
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

public final class Pcurry3 extends FunctionNode {
/**
 * Holds the function argument, first as whatever was passed in (possibly an unevaluated thunk),
 * then as the forced value once getChild_f has run.
 */
private Object child_f;
public Pcurry3(final Object c_f) {
super();
this.child_f = c_f;
}
/**
 * Forces the stored child through Util.demand and writes the result back, so later calls and
 * getChildLazy see the evaluated value instead of evaluating it again.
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
 * Returns the child without forcing it; before getChild_f runs this may still be the lazy value
 * given to the constructor. Any index other than i_f yields null.
 */
@Override
public Object getChildLazy(final int i) {
switch(i) {
case i_f: return this.child_f;
default: return null;
}
}
/**
 * No child has a decoration site, so every index yields null.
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
 * Index of the only child, used by getChild, getChildLazy and the innermost closure's childAsIs
 * lookup.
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
 * The local-attribute count comes from Init, and every local table below is sized by it, so they
 * all have the same length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_curry3;
public static final String[] occurs_local =
new String[num_local_attrs];

public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Child tables have exactly one row, matching getNumberOfChildren and the single index i_f.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars =
new int[num_local_attrs];

@Override
public String getName() {
return "silver:core:curry3";
}
/**
 * Builds and decorates the node eagerly, but nothing forces f here; the returned factory only
 * captures the decorated context.
 */
public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx, final Object c_f) {
try {
Pcurry3 result = new Pcurry3(c_f);
final DecoratedNode context = result.decorate(originCtx);
return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
@Override
public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx1, final Object[] children1, final Object[] namedNotApplicable1) {
return new NodeFactory<NodeFactory<? extends Object>>() {
@Override
public final NodeFactory<? extends Object> invoke(final OriginContext originCtx2, final Object[] children2, final Object[] namedNotApplicable2) {
return new NodeFactory<Object>() {
@Override
public final Object invoke(final OriginContext originCtx3, final Object[] children3, final Object[] namedNotApplicable3) {
// Only now is f fetched from the decorated node and applied, with the saved arguments in the order
// they were supplied: for curry3(f)(a)(b)(c) this calls f with a, b and c. Null is passed for
// named arguments.
return ((NodeFactory)context.childAsIs(Pcurry3.i_f)).invoke(originCtx3, new Object[] { 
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
 }, null);
}

public final TypeRep getType() {
TypeRep x6 = new VarTypeRep();
TypeRep x7 = new VarTypeRep();
// Reports the innermost closure as a one-argument function from one fixed base type to another.
return new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b144")), new BaseTypeRep("b145"));
}

public final String toString() {
return "lambda at silver:core:Function.sv:19:27";
}
};
}

public final TypeRep getType() {
TypeRep x3 = new VarTypeRep();
TypeRep x4 = new VarTypeRep();
TypeRep x5 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b143")), new AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b144")), new BaseTypeRep("b145")));
}

public final String toString() {
return "lambda at silver:core:Function.sv:19:18";
}
};
}

public final TypeRep getType() {
TypeRep x0 = new VarTypeRep();
TypeRep x1 = new VarTypeRep();
TypeRep x2 = new VarTypeRep();
TypeRep x3 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b142")), new AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b143")), new AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new BaseTypeRep("b144")), new BaseTypeRep("b145"))));
}

public final String toString() {
return "lambda at silver:core:Function.sv:19:9";
}
};
} catch (Throwable e) {
// This handler covers only node construction, decoration and creation of the outer closure;
// failures in later calls to the returned closures happen after invoke has returned and are not
// wrapped here.
throw new TraceException("Error while evaluating function " + "silver:core:curry3", e);
}
}
/**
 * Shared factory through which callers apply curry3 as a value.
 */
public final static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> factory = new Factory();
public final static class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> {
public Factory() {
super();
}
@Override
public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Passes only the first positional child, still unforced, and ignores any further children and all
// named arguments.
return Pcurry3.invoke(originCtx, children[0]);
}
public final AppTypeRep getType() {
TypeRep x5 = new VarTypeRep();
TypeRep x6 = new VarTypeRep();
TypeRep x7 = new VarTypeRep();
TypeRep x8 = new VarTypeRep();
// The shared type variables tie the two sides together: an argument of type (x5, x6, x7) -> x8
// yields x5 -> (x6 -> (x7 -> x8)).
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{
}), x5), x6), x7), x8)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), x5), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), x6), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
}), x7), x8))));
}
public final String toString() {
return "silver:core:curry3";
}
}
}
