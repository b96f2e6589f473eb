/*
 * Defines the OriginNote production silver:core:dbgNote, a non-forwarding node with one String
 * child that is stored as given and forced on first read. Besides the child accessors and static
 * attribute tables, it supports reflection. getType checks the child against String. The nested
 * Prodleton either rebuilds a node from an AST after checking the result type, the child count and
 * the annotations, or builds one directly from a child array. Factory builds nodes from a children
 * array for generic callers. initProductionAttributeDefinitions is empty, so no production
 * attributes are filled in.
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

public final class PdbgNote extends NOriginNote {
public static final int i_string = 0;
/**
 * Holds a single null entry for the one child, and Prodleton.getChildTypes returns this same
 * array.
 */
public static final String[] childTypes = new String[]{null};
public static final int num_local_attrs = Init.count_local__ON__silver_core_dbgNote;
public static final String[] occurs_local = new String [num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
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
private Object child_string;
/**
 * isUniqueInvocation goes to the superclass, and the child is kept as given, possibly still lazy.
 */
public PdbgNote(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_string) {
super(isUniqueInvocation);
this.child_string = c_string;
}
/**
 * The shorter overloads all end in the first constructor: leaving out isUniqueInvocation means
 * false, and the origin-less forms pass null.
 */
public PdbgNote(final NOriginInfo origin, final Object c_string) {
this(origin, false, c_string);
}
public PdbgNote(final boolean isUniqueInvocation, final Object c_string) {
this(null, isUniqueInvocation, c_string);
}
public PdbgNote(final Object c_string) {
this(null, c_string);
}
public final StringCatter getChild_string() {
// Demands the child and caches it back into the field, so after a successful force later calls
// skip the demand; a value that is not a StringCatter fails the cast.
StringCatter result = (StringCatter) Util.demand(this.child_string);
this.child_string = result;
return result;
}
public Object getChild(int index) {
switch(index) {
case i_string: return this.getChild_string();
default: return null;
}
}
public Object getChildLazy(int index) {
switch(index) {
case i_string: return this.child_string;
default: return null;
}
}
public Lazy getChildDecSite(int index) {
// No child has a declaration site, so every index returns null.
switch(index) {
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
/**
 * Returns the node itself as its undecorated form.
 */
public Node evalUndecorate(final common.DecoratedNode context) {
return this;
}
public boolean hasForward() {
// Because this returns false, evalForward should never be reached; if it is, it reports an
// internal error rather than producing a node.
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
return "silver:core:dbgNote";
}
public final TypeRep getType() {
try {
// Unifies String with the runtime type of the forced child; a mismatch raises SilverInternalError,
// and any SilverException from this step, including that one, is rewrapped with the child and
// production names.
if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_string()))) throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'string' of production 'silver:core:dbgNote'", e); }
return new BaseTypeRep("silver:core:OriginNote");
}
static void initProductionAttributeDefinitions() {
}
public static final RTTIManager.Prodleton<PdbgNote> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PdbgNote> {
public Prodleton() {}
public PdbgNote reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// The assertion is checked only when assertions are enabled; it requires the annotation name and
// AST arrays to run in parallel.
assert annotationNames.length == annotationASTs.length;
final TypeRep givenType = new BaseTypeRep("silver:core:OriginNote");
// The requested type must unify with OriginNote; for example, asking for IO<Boolean> here throws a
// SilverError that names both types.
if (!TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:dbgNote AST.");
// Exactly one child AST is accepted; passing two gives "expected 1 child(ren), but got 2."
if (childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:core:dbgNote expected 1 child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = new String [ 0 ];
// The expected names are an empty array, so any non-empty annotationNames fails Arrays.equals and
// is reported with "no" against the names found.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:core:dbgNote expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
Object c_string = null;
try {
// The only child is reified as String; any SilverException is rewrapped with the production, the
// child name, a child count of 1 and index 0.
c_string = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:core:dbgNote", "string", 1, 0, e); }
return new PdbgNote(c_string);
}
public PdbgNote constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
// Takes the only child from children[0]; annos is not read, since the production declares no
// annotations.
final Object c_string = children[counter];
++counter;
counter = 0;
return new PdbgNote(c_string);
}
public String getName() {
return "silver:core:dbgNote";
}
public RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() {
return NOriginNote.nonterminalton;
}
public String getTypeUnparse() {
return "top::OriginNote ::= string::String ";
}
public int getChildCount() {
return 1;
}
public int getAnnoCount() {
return 0;
}
public String[] getOccursInh() {
return PdbgNote.occurs_inh;
}
public String[] getChildTypes() {
return PdbgNote.childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return PdbgNote.childInheritedAttributes;
}
}
public RTTIManager.Prodleton<PdbgNote> getProdleton() {
return prodleton;
}
public static final NodeFactory<NOriginNote> factory = new Factory();
public static final class Factory extends NodeFactory<NOriginNote> {
public Factory() {}
public final NOriginNote invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Builds the node from children[0] alone; originCtx and annotations do not affect it.
return new PdbgNote(children[0]);
}
public final AppTypeRep getType() {
// Builds the type String -> OriginNote by applying FunctionTypeRep(1, ...) to the argument type
// and then to the result type.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:OriginNote"));
}
public final String toString() {
return "silver:core:dbgNote";
}
}
}
