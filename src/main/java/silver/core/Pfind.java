/*
 * Searches a list for the first element that satisfies a predicate, returning that element wrapped
 * in just, or nothing once the list runs out. Pfind.invoke builds and decorates a node holding the
 * predicate and the list as children. It then tests for an empty list, applies the predicate to
 * the head, and otherwise calls itself on the tail, so each element examined creates a fresh node.
 * Children stay lazy until demanded, and the static attribute tables are shared by all instances.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pfind extends FunctionNode {
public static final int i_f = 0;
public static final int i_l = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_find;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_f;
private Object child_l;
public Pfind(final Object c_f, final Object c_l) {
super();
this.child_f = c_f;
this.child_l = c_l;
}
public final NodeFactory<Boolean> getChild_f() {
// Forces the stored child, which may still be a thunk, and writes the result back so later calls
// skip re-evaluation.
final NodeFactory<Boolean> result = (NodeFactory<Boolean>)Util.<NodeFactory<Boolean>>demand(child_f);
child_f = result;
return result;
}
public final ConsCell getChild_l() {
final ConsCell result = (ConsCell)Util.<ConsCell>demand(child_l);
child_l = result;
return result;
}
/**
 * Index 0 is the predicate and index 1 the list; any other index yields null.
 */
public Object getChild(final int index) {
switch (index) {
case 0: return getChild_f();
case 1: return getChild_l();
default: return null;
}
}
/**
 * Unlike getChild, this hands back the raw field, which stays a thunk until getChild_f or
 * getChild_l has forced it.
 */
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child_f;
case 1: return child_l;
default: return null;
}
}
public Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 2;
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
public Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public String getName() {
return "silver:core:find";
}
public static NMaybe invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
try {
final DecoratedNode context = (new Pfind(c_f, c_l)).decorate(originCtx);
// For the list [1, 2] with the predicate x > 1, the list is non-empty and the predicate fails on
// head 1, so find recurses on a thunk for [2]. There the head passes and just(2) is returned. The
// head is wrapped in two separate thunks, one for the test and one for the result.
return Pnull.invoke(originCtx, context.childAsIsLazy(i_l)).booleanValue() ? new Pnothing(false) : (((Boolean)((NodeFactory<Boolean>)context.childAsIs(i_f)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Phead.invoke(originCtx, context.childAsIsLazy(i_l));
}
})}, null)).booleanValue() ? new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Phead.invoke(originCtx, context.childAsIsLazy(i_l));
}
})) : invoke(originCtx, context.childAsIsLazy(i_f), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Ptail.invoke(originCtx, context.childAsIsLazy(i_l));
}
})));
} catch (final Throwable t) {
// A failure in a deeper recursive call is wrapped here again at every level on the way out.
throw new TraceException("Error while evaluating function silver:core:find", t);}
}
public static final NodeFactory<NMaybe> factory = new Factory();

public static final class Factory extends common.NodeFactory<NMaybe> {
public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Named arguments are ignored; the two positional children map straight onto invoke.
return Pfind.invoke(originCtx, children[0], children[1]);
}
public final AppTypeRep getType() {
final VarTypeRep typeVar = new VarTypeRep();
// One fresh type variable per call ties the predicate's argument, the list element and the Maybe
// content to the same type, giving (Maybe<a> ::= (Boolean ::= a) [a]).
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), typeVar), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), typeVar)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeVar));
}
public final String toString() {
return "silver:core:find";
}
}
}
