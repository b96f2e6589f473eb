/*
 * Represents the firstCommentParts production, which builds a DclCommentParts node from one
 * DclCommentPart child and a location annotation. The child is stored as passed and is only
 * evaluated when first requested through getChild_part, which then caches the result. Static Lazy
 * tables hold attribute equations and are shared by every instance; they are indexed by attribute
 * numbers from Init. initProductionAttributeDefinitions must fill them, and until then each entry
 * is null. Prodleton rebuilds nodes from ASTs after validating them, and Factory builds nodes from
 * plain arrays of children and annotations.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PfirstCommentParts extends NDclCommentParts {
/**
 * Position of the only child; it is used as the row key in the child tables and when asking a
 * context for the decorated or undecorated child.
 */
public static final int i_part = 0;
public static final String[] childTypes = {"silver:compiler:extension:doc:core:doclang:DclCommentPart"};
/**
 * Every local-attribute table below is sized by this count, so a table and its name array stay the
 * same length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_firstCommentParts;
public static final String[] occurs_local = new String[PfirstCommentParts.num_local_attrs];
/**
 * Both arrays are sized by the nonterminal's attribute counts rather than by this production's,
 * because any attribute of DclCommentParts may be looked up by its index.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentParts.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentParts.num_syn_attrs];
/**
 * There is one row per child, and the row for part is sized to the inherited attributes of
 * DclCommentPart.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
static { childInheritedAttributes[i_part] = new Lazy[NDclCommentPart.num_inh_attrs]; }
/**
 * For each synthesized attribute of the child there is a slot whose inner array is left null here.
 */
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
static { childTransInheritedAttributes[i_part] = new Lazy[NDclCommentPart.num_syn_attrs][]; }
public static final Lazy[][] childTransDecSites = new Lazy[1][];
static { childTransDecSites[i_part] = new Lazy[NDclCommentPart.num_syn_attrs]; }
public static final Lazy[] localAttributes = new Lazy[PfirstCommentParts.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PfirstCommentParts.num_local_attrs];
public static final boolean[] localIsForward = new boolean[PfirstCommentParts.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PfirstCommentParts.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PfirstCommentParts.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PfirstCommentParts.num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] { -1 };
public static final int[] localInhContextTypeVars = new int[PfirstCommentParts.num_local_attrs];
/**
 * Holds either the value passed to the constructor, which may still be unevaluated, or the node
 * that getChild_part has already demanded.
 */
private Object child_part;
/**
 * The origin argument is accepted but not stored here; the unique-invocation flag and the location
 * go to the superclass.
 */
public PfirstCommentParts(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_part , final Object a_silver_core_location) {
super(isUniqueInvocation, a_silver_core_location);
this.child_part = c_part;
}
/**
 * The shorter overloads chain down to this constructor, defaulting the unique-invocation flag to
 * false and the origin to null.
 */
public PfirstCommentParts(final NOriginInfo origin, final Object c_part , final Object a_silver_core_location) {
this(origin, false, c_part, a_silver_core_location);
}
public PfirstCommentParts(final boolean isUniqueInvocation, final Object c_part , final Object a_silver_core_location) {
this((NOriginInfo) null, isUniqueInvocation, c_part, a_silver_core_location);
}
public PfirstCommentParts(final Object c_part , final Object a_silver_core_location) {
this((NOriginInfo) null, c_part, a_silver_core_location);
}
/**
 * Util.demand evaluates a deferred child, and writing the result back means later calls skip that
 * evaluation. The cast throws if the value is not an NDclCommentPart.
 */
public final NDclCommentPart getChild_part() {
NDclCommentPart result = (NDclCommentPart) Util.demand(child_part);
child_part = result;
return result;
}
/**
 * Only index 0 exists, and any other index yields null rather than an exception.
 */
public Object getChild(final int index) {
switch(index) {
case 0: return getChild_part();
default: return null;
}
}
/**
 * Returns the stored value without forcing it, so the result depends on whether getChild_part has
 * already run.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_part;
default: return null;
}
}
@Override
public common.Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 1;
}
public common.Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
/**
 * Builds a fresh node from the context's undecorated child and this node's location. The copy gets
 * the default null origin and a false unique-invocation flag.
 */
public common.Node evalUndecorate(final common.DecoratedNode context) {
return 
new PfirstCommentParts(
	context.childUndecoratedLazy(i_part)
	, anno_silver_core_location
	);
}
public boolean hasForward() { return false; }
/**
 * Because hasForward returns false, callers should not reach this method, so reaching it is
 * reported as an internal error.
 */
public common.Node evalForward(final common.DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:firstCommentParts erroneously claimed to forward");
}
public common.Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
public common.Lazy getLocal(final int key) { return localAttributes[key]; }
public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return "silver:compiler:extension:doc:core:doclang:firstCommentParts";
 }
/**
 * Forces the child so that its runtime type can be unified with DclCommentPart. A SilverException
 * raised during this step is wrapped with the child and production names.
 */
public final TypeRep getType() {
try {
if(!(TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"), Reflection.getType(this.getChild_part())))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child 'part' of production 'silver:compiler:extension:doc:core:doclang:firstCommentParts'"
, e);
}
return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");
}
static void initProductionAttributeDefinitions() {
// The body attribute of this node is simply the body synthesized by the decorated part child, with
// no further computation.
synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return ((DecoratedNode)context.childDecorated(i_part)).synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
}};
}
/**
 * Validation runs in a fixed order: the result type must unify with DclCommentParts, there must be
 * exactly one child AST, and the annotation names must match, before the child and location are
 * reified.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PfirstCommentParts> {public PfirstCommentParts reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
int ia_silver_core_location = 0;
TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");
if(!(TypeRep.unify(resultType, givenType))) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:firstCommentParts AST.");
}
if(childASTs.length != 1) {
throw new SilverError("Production silver:compiler:extension:doc:core:doclang:firstCommentParts expected 1 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = new String[]{"silver:core:location"};
// Arrays.equals needs the same length and the same order. For example, an empty names array fails
// here and the message reports "none" for the annotations received.
if(!(java.util.Arrays.equals(annotationNames, expectedAnnotationNames))) {
throw new SilverError("Production silver:compiler:extension:doc:core:doclang:firstCommentParts expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object c_part = null;
Object a_silver_core_location;
try {
c_part = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"), childASTs[0]);
a_silver_core_location = null;
} catch (SilverException e) {
// A failure to reify the child is rethrown with the production and child names attached, so the
// error shows where in the AST it arose.
throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:firstCommentParts", "part", 1, 0, e);
}
try {
a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:firstCommentParts", "silver:core:location", e);
}
return new PfirstCommentParts(
	c_part, // child part
	a_silver_core_location
	);
}
/**
 * The counter is reset between the two arrays because children and annotations are indexed
 * independently. Each array needs at least one element, or indexing throws.
 */
public PfirstCommentParts constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object c_part = children[counter];
counter++;
counter = 0;
Object a_silver_core_location = annos[counter];
counter++;
return new PfirstCommentParts(
	c_part,
	a_silver_core_location
	);
}
public String getName() { return "silver:compiler:extension:doc:core:doclang:firstCommentParts"; }
public common.RTTIManager.Nonterminalton<silver.compiler.extension.doc.core.doclang.NDclCommentParts> getNonterminalton() { return silver.compiler.extension.doc.core.doclang.NDclCommentParts.nonterminalton; }
/**
 * A readable signature used for display: the left-hand nonterminal followed by the named child.
 */
@Override public String getTypeUnparse() { return "top::DclCommentParts ::= part::DclCommentPart "; }
@Override public int getChildCount() { return 1; }
@Override public int getAnnoCount() { return 1; }
public String[] getOccursInh() { return occurs_inh; }
public String[] getChildTypes() { return childTypes; }
public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
/**
 * A single shared Prodleton serves every instance through getProdleton.
 */
public static final RTTIManager.Prodleton<PfirstCommentParts> prodleton = new Prodleton();
@Override public RTTIManager.Prodleton<PfirstCommentParts> getProdleton() { return prodleton; }
/**
 * The origin context is ignored; slot 0 of each array supplies the child and the location.
 */
public final static class Factory extends common.NodeFactory<NDclCommentParts> {public final NDclCommentParts invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PfirstCommentParts(
	children[0], // child part
	annotations[0]
	);
}
/**
 * Describes a function taking one DclCommentPart plus the named location argument of type
 * Location, and producing a DclCommentParts.
 */
public final AppTypeRep getType() {
return new AppTypeRep(new AppTypeRep(new AppTypeRep(
	new FunctionTypeRep(1, new String[] {"location"}),
	new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"))
	, new BaseTypeRep("silver:core:Location"))
	, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"));
}
public final String toString() { return "silver:compiler:extension:doc:core:doclang:firstCommentParts"; } }
/**
 * A shared factory that callers can use to construct this production from argument arrays.
 */
public static final NodeFactory<NDclCommentParts> factory = new Factory();
}
