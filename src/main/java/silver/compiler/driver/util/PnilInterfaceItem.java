/*
 * Defines the empty production of the InterfaceItems nonterminal: a node with no children and no
 * forward, plus static attribute tables that the runtime fills and reads by index. The four
 * constructors all delegate to the one that takes an origin and a uniqueness flag, and that one
 * passes only the flag to NInterfaceItems. Prodleton rebuilds the node from an AST after checking
 * the result type, child count and annotation names. Factory and constructDirect build the node
 * from argument arrays, ignoring those arrays since there is nothing to fill.
 */
package silver.compiler.driver.util;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The end of a list of interface items, which consInterfaceItem's tail reaches last.
 */
public final class PnilInterfaceItem extends NInterfaceItems {

/**
 * There are no children, so childTypes and the child tables below all have length zero.
 */
public static final String[] childTypes = {};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_nilInterfaceItem;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized by the nonterminal's inherited and synthesized attribute counts;
 * getForwardInheritedAttributes and getSynthesized index into them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItems.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItems.num_syn_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
public static final Lazy[][] childTransDecSites = new Lazy[0][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
/**
 * Holds, for each local, whether it is a forward; getLocalIsForward reads it.
 */
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * Empty because the production has no children.
 */
public static final int[] childInhContextTypeVars = {};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Only the uniqueness flag reaches the superclass constructor.
 */
public PnilInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation) {
  super(isUniqueInvocation);
}
public PnilInterfaceItem(final NOriginInfo origin) {
  this(origin, false);
}
/**
 * Delegates with a null origin.
 */
public PnilInterfaceItem(final boolean isUniqueInvocation) {
  this(null, isUniqueInvocation);
}
public PnilInterfaceItem() {
  this((NOriginInfo) null);
}

/**
 * With zero children, these child accessors return null for every index rather than throwing.
 */
@Override
public Object getChild(final int index) {
  return null;
}

@Override
public Object getChildLazy(final int index) {
  return null;
}

@Override
public Lazy getChildDecSite(final int index) {
  return null;
}

@Override
public final int getNumberOfChildren() {
  return 0;
}

/**
 * The table is static, so every nil node shares the same synthesized-attribute entries.
 */
@Override
public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}

@Override
public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}

@Override
public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}

/**
 * Undecorating yields a new empty node; with no children or annotations there is nothing to copy
 * from context.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return new PnilInterfaceItem();
}

/**
 * Returning false marks the node as non-forwarding; evalForward below throws if it is ever reached
 * anyway.
 */
@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:driver:util:nilInterfaceItem erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}

@Override
public boolean getLocalIsForward(final int key) {
  return localIsForward[key];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(int index) {
  return occurs_local[index];
}

@Override
public String getName() {
  return "silver:compiler:driver:util:nilInterfaceItem";
}

/**
 * The nonterminal takes no type parameters, so a BaseTypeRep of its name is the whole type.
 */
@Override
public final TypeRep getType() {
  return new BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
}

public static final class Prodleton extends RTTIManager.Prodleton<PnilInterfaceItem> {

@Override
public PnilInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Names and ASTs are parallel arrays; this holds only when assertions are enabled.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
// A failed unification reports both the requested type and this production's type.
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:nilInterfaceItem AST.");
}

if(childASTs.length != 0)
  throw new SilverError("Production silver:compiler:driver:util:nilInterfaceItem expected 0 child(ren), but got " + childASTs.length + ".");

{
String[] expectedAnnotationNames = new String[0];
// Compares against a zero-length array, so any annotation name at all fails the check.
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:util:nilInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

return new PnilInterfaceItem();
}

@Override
public PnilInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
// Both arrays are ignored, since the production takes neither children nor annotations.
return new PnilInterfaceItem();
}

@Override
public String getName() {
  return "silver:compiler:driver:util:nilInterfaceItem";
}

@Override
public RTTIManager.Nonterminalton<NInterfaceItems> getNonterminalton() {
  return NInterfaceItems.nonterminalton;
}

@Override
public String getTypeUnparse() {
  // The signature has nothing after ::=, matching zero children.
  return "top::InterfaceItems ::= ";
}

@Override
public int getChildCount() {
  return 0;
}

@Override
public int getAnnoCount() {
  return 0;
}

public String[] getOccursInh() {
  return occurs_inh;
}
@Override
public String[] getChildTypes() {
  return childTypes;
}

@Override
public Lazy[][] getChildInheritedAttributes() {
  return childInheritedAttributes;
}

} /* end prodleton */

/**
 * A single shared Prodleton, which getProdleton returns for every instance.
 */
public static final RTTIManager.Prodleton<PnilInterfaceItem> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PnilInterfaceItem> getProdleton() { return prodleton; }
public static final class Factory extends NodeFactory<NInterfaceItems> {

@Override
public final NInterfaceItems invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // originCtx and both arrays are ignored, so a node made here gets no origin.
  return new PnilInterfaceItem();
}

@Override
public final AppTypeRep getType() {
  // Builds a zero-argument function type applied to InterfaceItems, so the production acts as a
  // constant.
  return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:util:nilInterfaceItem";
}

}

/**
 * A static entry point for calling the production through the NodeFactory interface.
 */
public static final NodeFactory<NInterfaceItems> factory = new Factory();

}
