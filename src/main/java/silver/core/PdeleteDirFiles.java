/*
 * Defines the IO<Boolean> production silver:core:deleteDirFiles, whose one String child s is
 * handed to PdeleteDirFilesT. Its behaviour lives in initProductionAttributeDefinitions. There, a
 * local attribute calls PdeleteDirFilesT.invoke with s and the inherited stateIn, and the
 * synthesized stateOut and stateVal read the io and iovalue attributes of that decorated local.
 * Control therefore runs from stateIn into the helper call, which yields an IOVal, and both the
 * outgoing IO state and the Boolean value are taken from that result. The remaining members supply
 * child access, reflection through the Prodleton and construction through Factory.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

public final class PdeleteDirFiles extends NIO {
public static final int i_s = 0;
public static final String[] childTypes = new String[]{null};
public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteDirFiles;
public static final String[] occurs_local = new String [num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The child tables are sized 1 for the single child s at index i_s.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the child as given, either a value or something Util.demand can force; getChild_s replaces
 * it with the forced StringCatter.
 */
private Object child_s;
public PdeleteDirFiles(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
super(isUniqueInvocation);
this.child_s = c_s;
}
/**
 * The convenience overloads default isUniqueInvocation to false and origin to null, and all of
 * them end in the first constructor.
 */
public PdeleteDirFiles(final NOriginInfo origin, final Object c_s) {
this(origin, false, c_s);
}
public PdeleteDirFiles(final boolean isUniqueInvocation, final Object c_s) {
this(null, isUniqueInvocation, c_s);
}
public PdeleteDirFiles(final Object c_s) {
this(null, c_s);
}
public final StringCatter getChild_s() {
// After a successful demand the field holds the StringCatter, so later calls only re-cast it; a
// demand that throws leaves the field unchanged.
StringCatter result = (StringCatter) Util.demand(this.child_s);
this.child_s = result;
return result;
}
public Object getChild(int index) {
switch(index) {
case i_s: return this.getChild_s();
// Index 0 is the only child; any other index gives null.
default: return null;
}
}
public Object getChildLazy(int index) {
switch(index) {
case i_s: return this.child_s;
default: return null;
}
}
public Lazy getChildDecSite(int index) {
switch(index) {
// There is no case here, so every index returns null.
default: return null;
}
}
public final int getNumberOfChildren() {
return 1;
}
public Lazy getSynthesized(int index) {
return synthesizedAttributes[index];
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
public Node evalUndecorate(final common.DecoratedNode context) {
return this;
}
public boolean hasForward() {
// Because this production does not forward, evalForward below is reached only through a wrong
// hasForward claim, and it reports that claim as an internal error.
return false;
}
public Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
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
return "silver:core:deleteDirFiles";
}
public final TypeRep getType() {
try {
// Checks the forced child against String; a failure is rethrown as a TraceException naming child
// 's' and this production.
if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_s()))) throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:core:deleteDirFiles'", e); }
// The node's type is IO applied to Boolean, which is the same type the reify check and the
// Factory's result type use.
return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
}
/**
 * Fills the static attribute slots shared by every instance. Until this runs, the res local and
 * the stateOut and stateVal entries are null, so it must run before any node of this production is
 * decorated.
 */
static void initProductionAttributeDefinitions() {
// The local res is the IOVal returned by PdeleteDirFilesT.invoke. childAsIsLazy and
// contextInheritedLazy hand the child s and the inherited stateIn to the helper as lazy values
// rather than forced ones.
localAttributes[Init.silver_core_IO_sv_285_2_res__ON__silver_core_deleteDirFiles] = new Lazy() {
public final Object eval(final common.DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return PdeleteDirFilesT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
}};
// stateOut decorates the local res and returns its io attribute, so the outgoing IO state comes
// from the helper's result and not straight from stateIn.
synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
public final Object eval(final common.DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (context.localDecorated(Init.silver_core_IO_sv_285_2_res__ON__silver_core_deleteDirFiles).synthesized(Init.silver_core_io__ON__silver_core_IOVal));
}};
// stateVal is the iovalue attribute of the same decorated res local, which gives the Boolean
// result of the action.
synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
public final Object eval(final common.DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (context.localDecorated(Init.silver_core_IO_sv_285_2_res__ON__silver_core_deleteDirFiles).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal));
}};
}
public static final RTTIManager.Prodleton<PdeleteDirFiles> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PdeleteDirFiles> {
public Prodleton() {}
public PdeleteDirFiles reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
// Expected type IO<Boolean>; a request for, say, IO<String> fails unification and throws a
// SilverError showing both types.
final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
if (!TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteDirFiles AST.");
// Exactly one child AST is allowed; an empty array gives "expected 1 child(ren), but got 0."
if (childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:core:deleteDirFiles expected 1 child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = new String [ 0 ];
// No annotations are declared, so any non-empty annotationNames fails the comparison with the
// empty expected array.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:core:deleteDirFiles expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
Object c_s = null;
try {
// The child AST is reified as String; a SilverException is rewrapped with the production, the
// child name 's', a count of 1 and index 0.
c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:core:deleteDirFiles", "s", 1, 0, e); }
return new PdeleteDirFiles(c_s);
}
public PdeleteDirFiles constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
// Takes the only child from children[0]; annos is not read, since the production declares no
// annotations.
final Object c_s = children[counter];
++counter;
counter = 0;
return new PdeleteDirFiles(c_s);
}
public String getName() {
return "silver:core:deleteDirFiles";
}
public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
return NIO.nonterminalton;
}
public String getTypeUnparse() {
return "top::IO<Boolean> ::= s::String ";
}
public int getChildCount() {
return 1;
}
public int getAnnoCount() {
return 0;
}
public String[] getOccursInh() {
return PdeleteDirFiles.occurs_inh;
}
public String[] getChildTypes() {
return PdeleteDirFiles.childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return PdeleteDirFiles.childInheritedAttributes;
}
}
public RTTIManager.Prodleton<PdeleteDirFiles> getProdleton() {
return prodleton;
}
public static final NodeFactory<NIO> factory = new Factory();
public static final class Factory extends NodeFactory<NIO> {
public Factory() {}
public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Builds the node from children[0] alone; originCtx and annotations play no part.
return new PdeleteDirFiles(children[0]);
}
public final AppTypeRep getType() {
// Builds the type String -> IO<Boolean>: FunctionTypeRep(1, ...) is applied first to the String
// argument type and then to the IO<Boolean> result type.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
}
public final String toString() {
return "silver:core:deleteDirFiles";
}
}
}
