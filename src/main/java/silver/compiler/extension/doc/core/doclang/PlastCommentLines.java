/*
 * Represents the final line group of a declaration comment: a node holding one DclCommentParts
 * child and a location annotation, under the production name lastCommentLines. Its only
 * synthesized attribute, body, is copied straight from the child's body attribute. Attribute
 * definitions live in static tables for the whole production, filled by
 * initProductionAttributeDefinitions and read by the Lazy getters. Nodes come from the
 * constructors, Factory, or Prodleton.reify, which checks the AST's shape first; evalUndecorate
 * rebuilds a fresh node around the child's undecorated form.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PlastCommentLines extends NDclCommentLines {

/**
 * Holds the DclCommentParts child, possibly unevaluated; getChild_body forces it and stores the
 * result back, while getChildLazy returns it as currently stored.
 */
private Object child_body;

/**
 * Passes isUniqueInvocation and the location to the superclass and stores the child without
 * forcing it; the other constructors delegate here.
 */
public PlastCommentLines(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_body, final Object a_silver_core_location) {
  super(isUniqueInvocation, a_silver_core_location);

  this.child_body = c_body;
}
public PlastCommentLines(final NOriginInfo origin, final Object c_body, final Object a_silver_core_location) {
  this(origin, false, c_body, a_silver_core_location);
}
public PlastCommentLines(final boolean isUniqueInvocation, final Object c_body, final Object a_silver_core_location) {
  this(null, isUniqueInvocation, c_body, a_silver_core_location);
}
public PlastCommentLines(final Object c_body, final Object a_silver_core_location) {
  this(null, c_body, a_silver_core_location);
}

@SuppressWarnings("unchecked")
public final NDclCommentParts getChild_body() {
  // Because the demanded value is written back to child_body, later calls reuse it; a value that
  // is not an NDclCommentParts fails the cast with ClassCastException.
  final NDclCommentParts result = (NDclCommentParts) (child_body = Util.demand(child_body));
  return result;
}

@Override
public Object getChild(final int index) {
  switch (index) {
  case 0: return this.getChild_body();
  default: return null;
  }
}
@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return this.child_body;
  default: return null;
  }
}
@Override
public Lazy getChildDecSite(final int index) {
  // No declaration site is kept for the child, so every index yields null.
  switch (index) {
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public Lazy getSynthesized(final int index) {
  // Looks up the table shared by the whole production; slots stay null until
  // initProductionAttributeDefinitions runs.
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
@Override
public Node evalUndecorate(final DecoratedNode context) {
  // The child is a nonterminal, so undecorating builds a new node around the child's undecorated
  // form, taken lazily, and reuses this node's location annotation.
  return new PlastCommentLines(context.childUndecoratedLazy(i_body), anno_silver_core_location);
}
@Override
public boolean hasForward() {
  return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
  // Unreachable while hasForward returns false; the message names the production.
  throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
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
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
@Override
public String getName() {
  return "silver:compiler:extension:doc:core:doclang:lastCommentLines";
}
@Override
public final TypeRep getType() {
// Checks the demanded child against DclCommentParts before answering DclCommentLines; any
// SilverException, including a failed unification, is rethrown as a TraceException naming child
// body.
try {
final TypeRep t_child_body = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");
if(!TypeRep.unify(t_child_body, Reflection.getType(this.getChild_body()))) throw new SilverInternalError("Unification failed.");
} catch (final SilverException e) {
throw new TraceException("While constructing type of child '" + "body" + "' of production '" + "silver:compiler:extension:doc:core:doclang:lastCommentLines" + "'", e);
}
return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines");
}
public static final int i_body = 0;
/**
 * Unlike the terminal child of kwdValue, this child is a nonterminal, so its type name is recorded
 * here and it gets inherited-attribute slots below.
 */
public static final String[] childTypes = {
"silver:compiler:extension:doc:core:doclang:DclCommentParts",
};
/**
 * Sized from the local count Init holds for this production; every local table below shares that
 * length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_lastCommentLines;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
static {
// Static initializers run in textual order, so each of these blocks must stay after the array it
// fills. Entry 0 is sized by the child nonterminal's inherited-attribute count, and the two tables
// below it by the child's synthesized-attribute count.
childInheritedAttributes[0] = new Lazy[NDclCommentParts.num_inh_attrs];
}
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
static {
childTransInheritedAttributes[0] = new Lazy[NDclCommentParts.num_syn_attrs][];
}
public static final Lazy[][] childTransDecSites = new Lazy[1][];
static {
childTransDecSites[0] = new Lazy[NDclCommentParts.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {
-1,
};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static void initProductionAttributeDefinitions() {
// Passes body through unchanged: it decorates child 0 and asks it for the DclCommentParts body
// attribute, so the value comes from the child's own equation.
synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = new Lazy(){
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.childDecorated(i_body).synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
}
};
}
public static final RTTIManager.Prodleton<PlastCommentLines> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PlastCommentLines> {
/**
 * Checks in a fixed order: the result type must unify with DclCommentLines, exactly one child AST
 * is required, and the annotation names must equal the single location name. Each failure throws
 * SilverError naming lastCommentLines.
 */
public PlastCommentLines reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
int ia_silver_core_location = 0;
final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines");
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:lastCommentLines AST.");
}
if(childASTs.length != 1) throw new SilverError("Production " + "silver:compiler:extension:doc:core:doclang:lastCommentLines" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = {"silver:core:location",};
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production " + "silver:compiler:extension:doc:core:doclang:lastCommentLines" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
Object c_body = null;
Object a_silver_core_location;
try {
// The child is reified against DclCommentParts before the location, so a child failure is reported
// as ChildReifyTraceException for body (child 0 of 1) and the annotation is never attempted.
c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), childASTs[0]);
a_silver_core_location = null;
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:lastCommentLines", "body", 1, 0, e);
}
try {
a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch(final SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:lastCommentLines", "silver:core:location", e);
}
return new PlastCommentLines(c_body, a_silver_core_location);
}
public PlastCommentLines constructDirect(final Object[] children, final Object[] annos) {
int counter;
counter = 0;
final Object c_body = children[counter];
counter++;
// Resetting the counter moves indexing from children to annos; both arrays need at least one
// element.
counter = 0;
final Object a_silver_core_location = annos[counter];
counter++;
return new PlastCommentLines(c_body, a_silver_core_location);
}
public String getName() {
return "silver:compiler:extension:doc:core:doclang:lastCommentLines";
}
public RTTIManager.Nonterminalton<NDclCommentLines> getNonterminalton() {
return NDclCommentLines.nonterminalton;
}
public String getTypeUnparse() {
return "top::DclCommentLines ::= body::DclCommentParts "; 
}
public int getChildCount() {
return 1;
}
public int getAnnoCount() {
return 1;
}
public String[] getOccursInh() {
return PlastCommentLines.occurs_inh;
}
public String[] getChildTypes() {
return PlastCommentLines.childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return PlastCommentLines.childInheritedAttributes;
}
}
public RTTIManager.Prodleton<PlastCommentLines> getProdleton() { return prodleton; }

public final static NodeFactory<NDclCommentLines> factory = new Factory();

public final static class Factory extends NodeFactory<NDclCommentLines> {
public final NDclCommentLines invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Reads index 0 of each array with no length check.
return new PlastCommentLines(children[0], annotations[0]);
}
public final AppTypeRep getType() {
// Describes the constructor as a curried function: applied to one DclCommentParts argument, then
// to the named location argument of type Location, it yields a DclCommentLines.
return new AppTypeRep
(new AppTypeRep
(new AppTypeRep
(new FunctionTypeRep(1, new String[]{"location"}),
new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts")),
new BaseTypeRep("silver:core:Location")),
new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"));
}
public final String toString() {
return "silver:compiler:extension:doc:core:doclang:lastCommentLines";
}
}

}
