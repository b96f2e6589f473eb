/*
 * Builds an IO action that feeds a function the very value which that function's own action
 * produces, a fixed point over the threaded IO state. The single child fn is invoked inside the
 * local attribute st. st inherits this node's stateIn, and the node's stateOut and stateVal are
 * both read back from st. The argument handed to fn is a thunk that reads st's own stateVal, so it
 * must stay unforced until fn's action has produced that value. The nested Prodleton rebuilds the
 * node from an AST after checking types, children and annotations, while Factory constructs it
 * directly as a function value.
 */
package silver.core;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PfixIO extends NIO {
public static final int i_fn = 0;
public static final String[] childTypes = new String[] {null};
public static final int num_local_attrs = Init.count_local__ON__silver_core_fixIO;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These static tables are shared by every PfixIO node, indexed by Init attribute numbers and
 * filled by initProductionAttributeDefinitions.
 */
public static final Lazy forwardInheritedAttributes[] = new Lazy[num_inh_attrs];
public static final Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
public static final boolean localIsForward[] = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_fn;
/**
 * Only isUniqueInvocation and c_fn are kept; the shorter constructors chain here with false and a
 * null origin.
 */
public PfixIO(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn) {
super(isUniqueInvocation);
this.child_fn = c_fn;
}
public PfixIO(final NOriginInfo origin, final Object c_fn) {
this(origin, false, c_fn);
}
public PfixIO(final boolean isUniqueInvocation, final Object c_fn) {
this(null, isUniqueInvocation, c_fn);
}
public PfixIO(final Object c_fn) {
this(null, c_fn);
}
public final NodeFactory<NIO> getChild_fn() {
// Forces fn once and caches the result in the field, so getType and later callers reuse the forced
// value.
final NodeFactory<NIO> result = (NodeFactory<NIO>)Util.<NodeFactory<NIO>>demand(child_fn);
child_fn = result;
return result;
}
public Object getChild(final int index) {
switch (index) {
case 0: return getChild_fn();
default: return null;
}
}
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child_fn;
default: return null;
}
}
public Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 1;
}
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
@Override public Lazy[] getChildInheritedAttributes(final int key) {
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
@Override public Node evalUndecorate(final DecoratedNode context) {
return this;
}
@Override public boolean hasForward() {
return false;
}
/**
 * Since hasForward returns false, any call here signals an internal inconsistency rather than a
 * user error.
 */
@Override public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:core:fixIO erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
public Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public String getName() {
return "silver:core:fixIO";
}
/**
 * Unifies the demanded fn's runtime type with (IO<a> ::= a) to bind a, then reports IO<a>. For
 * example, an fn typed (IO<String> ::= String) yields IO<String>. A failed unification or type
 * error is rethrown naming the child and the production.
 */
public final TypeRep getType() {
final VarTypeRep typeVar = new VarTypeRep();
try {
if (!(TypeRep.unify(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), typeVar), new AppTypeRep(new BaseTypeRep("silver:core:IO"), typeVar)), Reflection.getType(getChild_fn())))) throw new SilverInternalError("Unification failed.");
} catch (final SilverException e) {
throw new TraceException("While constructing type of child 'fn' of production 'silver:core:fixIO'", e);
}
return new AppTypeRep(new BaseTypeRep("silver:core:IO"), typeVar);
}
static void initProductionAttributeDefinitions() {
// Computes st = fn(arg), where arg lazily reads st's own stateVal through PunsafeTrace together
// with st's stateOut. The nested thunks delay every access to st until arg is actually demanded,
// which is what lets st refer to itself.
localAttributes[Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((NodeFactory<NIO>)context.childAsIs(i_fn)).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PunsafeTrace.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO).synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO).synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
}
}));
}
})}, null);
}
};
// The state threaded into st is exactly the state this node received, so fn's action runs in
// sequence with whatever came before.
localInheritedAttributes[Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO][Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(Init.silver_core_stateIn__ON__silver_core_IO);
}
};
// Both outputs come from st, so the state after fixIO is the state after fn's action, and the
// result value is that action's value.
synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.localDecorated(Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO).synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
}
};
synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (new OriginContext(context.getNode(), null)).attrAccessCopyPoly(context.localDecorated(Init.silver_core_IO_sv_44_2_st__ON__silver_core_fixIO).synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
}
};
}
public static final RTTIManager.Prodleton<PfixIO> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PfixIO> {
@Override
public PfixIO reify(final NAST origAST,
                    final ConsCell rules,
                    final TypeRep resultType,
                    final NAST[] childASTs,
                    final String[] annotationNames,
                    final NAST[] annotationASTs) {
// Callers must pass one AST per annotation name; this is checked only when assertions are enabled.
assert(annotationNames.length == annotationASTs.length);
final VarTypeRep typeVar = new VarTypeRep();
final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), typeVar);
// Binds the shared typeVar from the expected result type. For example, IO<Integer> fixes a to
// Integer, so the child below must reify as (IO<Integer> ::= Integer).
if (!(TypeRep.unify(resultType, givenType))) throw new SilverError("reify is constructing " + resultType.toString() +
                                        ", but found " + givenType.toString() +
                                        " " + "production silver:core:fixIO AST.");
// The shape checks run before the child is reified, so a malformed AST fails with a direct
// message.
if (childASTs.length != 1) throw new SilverError("Production silver:core:fixIO expected " + "1" + " child(ren), but got " + childASTs.length + '.');
final String[] expectedAnnotationNames = new String[] {};
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:core:fixIO expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');

Object c_fn = null;
try {
c_fn = Reflection.<NodeFactory<NIO>>reify(rules,
                     new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), typeVar), new AppTypeRep(new BaseTypeRep("silver:core:IO"), typeVar)),
                     childASTs[0]);
} catch (final SilverException e) {
// The production name, the child name, the expected count 1 and position 0 identify which child
// failed to reify.
throw new ChildReifyTraceException("silver:core:fixIO", "fn", 1, 0, e);
}
return new PfixIO(c_fn);
}
@Override
public PfixIO constructDirect(final Object[] children, final Object[] annos) {
// Takes the single child by position; annos is not read because the production declares no
// annotations.
int counter = 0;
Object c_fn = children[counter];
counter++;
counter = 0;
return new PfixIO(c_fn);
}
public String getName() {
return "silver:core:fixIO";
}
public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
return NIO.nonterminalton;
}
public String getTypeUnparse() {
return "top::IO<a> ::= fn::(IO<a> ::= a) ";
}
public int getChildCount() {
return 1;
}
public int getAnnoCount() {
return 0;
}
/**
 * occurs_inh is not declared in this class, so this static field is resolved from a supertype.
 */
public String[] getOccursInh() {
return PfixIO.occurs_inh;
}
@Override
public String[] getChildTypes() {
return PfixIO.childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return PfixIO.childInheritedAttributes;
}
}
@Override
public RTTIManager.Prodleton<PfixIO> getProdleton() {
return prodleton;
}
public static final NodeFactory<NIO> factory = new Factory();

public static final class Factory extends common.NodeFactory<NIO> {
/**
 * Wraps the first argument as fn without forcing it; originCtx and annotations are not used.
 */
public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PfixIO(children[0]);
}
public final AppTypeRep getType() {
final VarTypeRep typeVar = new VarTypeRep();
// The type is (IO<a> ::= (IO<a> ::= a)), with all three a's sharing one fresh variable.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), typeVar), new AppTypeRep(new BaseTypeRep("silver:core:IO"), typeVar))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), typeVar));
}
public final String toString() {
return "silver:core:fixIO";
}
}
}
