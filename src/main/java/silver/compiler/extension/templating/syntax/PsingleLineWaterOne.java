/*
 * Represents a Silver tree node with one child of type SingleLineWaterItem and a location
 * annotation, and passes that child's waterString and waterDoc values up as its own. The instance
 * getters only index static tables that are shared by every node of this production, using
 * attribute numbers from Init. initProductionAttributeDefinitions fills the synthesized equations
 * in those tables. The child is stored unevaluated and computed on first access. The nested
 * Prodleton rebuilds a node from a reflected AST or from plain arrays, and Factory builds one from
 * child and annotation arrays.
 */
package silver.compiler.extension.templating.syntax;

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

public final class PsingleLineWaterOne extends NSingleLineWater {
/**
 * Position of the single child h; every per-child table below and the childDecorated and
 * childUndecoratedLazy calls use this index.
 */
public static final int i_h = 0;
public static final String[] childTypes = {"silver:compiler:extension:templating:syntax:SingleLineWaterItem"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterOne;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One row per child; the row for h is sized by the child nonterminal's inherited-attribute count,
 * so an inherited equation for h is stored by that attribute's number.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
static { childInheritedAttributes[i_h] = new Lazy[NSingleLineWaterItem.num_inh_attrs]; }
/**
 * For h this holds one slot per synthesized attribute of the child; each slot starts as null until
 * an inner array is assigned.
 */
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
static { childTransInheritedAttributes[i_h] = new Lazy[NSingleLineWaterItem.num_syn_attrs][]; }
public static final Lazy[][] childTransDecSites = new Lazy[1][];
static { childTransDecSites[i_h] = new Lazy[NSingleLineWaterItem.num_syn_attrs]; }
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either a deferred value or, after getChild_h has run, the computed SingleLineWaterItem
 * itself.
 */
private Object child_h;
/**
 * The origin argument is accepted here but is not passed to the superclass, which receives only
 * the uniqueness flag and the location.
 */
public PsingleLineWaterOne(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object a_silver_core_location) {
super(isUniqueInvocation, a_silver_core_location);
this.child_h = c_h;
}
/**
 * The shorter constructors fill in defaults: isUniqueInvocation becomes false and origin becomes
 * null.
 */
public PsingleLineWaterOne(final NOriginInfo origin, final Object c_h, final Object a_silver_core_location) {
this(origin, false, c_h, a_silver_core_location);
}
public PsingleLineWaterOne(final boolean isUniqueInvocation, final Object c_h, final Object a_silver_core_location) {
this(null, isUniqueInvocation, c_h, a_silver_core_location);
}
public PsingleLineWaterOne(final Object c_h, final Object a_silver_core_location) {
this(null, c_h, a_silver_core_location);
}

public final NSingleLineWaterItem getChild_h() {
 // Demands the stored value and writes the result back, so later calls skip evaluation.
 // getChildLazy then returns the computed node rather than the deferred value.
 NSingleLineWaterItem result = (NSingleLineWaterItem) common.Util.demand(child_h);
 child_h = result;
 return result;  }

public Object getChild(final int index) {
switch (index) {
case 0: return getChild_h();
// Any index other than 0 gives null instead of throwing, because the production has only one
// child.
default: return null;
}
}
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child_h;
default: return null;
}
}
/**
 * No child has a decoration site, so every index, including 0, returns null.
 */
public Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}
public final int getNumberOfChildren() { return 1; }

/**
 * Returns null for an attribute whose slot initProductionAttributeDefinitions never set, since
 * Java arrays start filled with null.
 */
public Lazy getSynthesized(final int index) {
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
 * Builds an undecorated copy from the child's undecorated value and the same location annotation.
 * The copy uses the constructor that sets origin to null.
 */
public common.Node evalUndecorate(final DecoratedNode context) {
return new silver.compiler.extension.templating.syntax.PsingleLineWaterOne(context.childUndecoratedLazy(i_h), anno_silver_core_location);
}
/**
 * Because this returns false, evalForward should never be reached, and it throws if it is called.
 */
public boolean hasForward() {
return false;
}
public common.Node evalForward(final DecoratedNode context) {
throw new SilverInternalError ("Production silver:compiler:extension:templating:syntax:singleLineWaterOne erroneously claimed to forward");
}
public  Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
public  Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public String getName() {
return "silver:compiler:extension:templating:syntax:singleLineWaterOne";
}
/**
 * Computes the child through getChild_h and checks that its runtime type unifies with
 * SingleLineWaterItem. A failure is wrapped in a TraceException that names child h, so a wrongly
 * typed child fails here rather than later.
 */
public final TypeRep getType() {
// Type errors for constructing 'silver:compiler:extension:templating:syntax:singleLineWaterOne'
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"), Reflection.getType(getChild_h()))) { throw new SilverInternalError ("Unification failed."); }
} catch (SilverException e) { throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:templating:syntax:singleLineWaterOne'", e); }
return new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater");
}
/**
 * This must run before any node of this production is decorated, or getSynthesized returns null
 * for waterString and waterDoc.
 */
static void initProductionAttributeDefinitions() {
  synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = new Lazy() {
   public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    // waterString on SingleLineWater takes the value of waterString on the decorated child, with
    // no change.
    return context.childDecorated(i_h).synthesized(Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem);
   }};
  synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = new Lazy() {
   public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    // waterDoc is copied from the child in the same way, reading the child's SingleLineWaterItem
    // attribute slot.
    return context.childDecorated(i_h).synthesized(Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem);
   }};
}
public static final RTTIManager.Prodleton<PsingleLineWaterOne> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PsingleLineWaterOne> {
/**
 * The checks run in a fixed order. First the expected result type must unify with SingleLineWater,
 * then exactly one child AST is required, then the annotation names must equal exactly the array
 * containing only silver:core:location. For example, two child ASTs fail with "expected 1
 * child(ren), but got 2." before any reification happens.
 */
public PsingleLineWaterOne reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
int ia_silver_core_location = 0;
 common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater");
 if (!TypeRep.unify (resultType, givenType))
  throw new SilverError ("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:singleLineWaterOne AST.") ;
 if (childASTs.length != 1)
  throw new SilverError ("Production silver:compiler:extension:templating:syntax:singleLineWaterOne expected 1 child(ren), but got " + childASTs.length + ".") ;
 String[] expectedAnnotationNames = { "silver:core:location" };
 if (!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError ("Production silver:compiler:extension:templating:syntax:singleLineWaterOne expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".") ;
Object c_h = null;
Object a_silver_core_location;
 try {
 // The child and the annotation are reified in separate try blocks. A child failure is reported
 // with the production name and child h, and an annotation failure with the annotation name.
 c_h = 
     Reflection.reify(rules,
    new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"), childASTs[0]);
 a_silver_core_location = null;
} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterOne", "h", 1, 0, e); }
 try {
 a_silver_core_location =  Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterOne", "silver:core:location", e); }
// The node is built through the constructor that sets origin to null and isUniqueInvocation to
// false.
return new PsingleLineWaterOne(c_h, a_silver_core_location);
}
/**
 * Reads children[0] and annos[0]. The counter is reset to 0 between the two arrays because each
 * array is indexed on its own, and any extra entries are ignored.
 */
public PsingleLineWaterOne constructDirect(final Object[] children, final Object[] annos) {
int counter;
counter = 0;
Object c_h = children[counter];
counter++;
counter = 0;
Object a_silver_core_location = annos[counter];
counter++;
return new PsingleLineWaterOne(c_h, a_silver_core_location);
}
public String getName() { return "silver:compiler:extension:templating:syntax:singleLineWaterOne"; }
public RTTIManager.Nonterminalton<NSingleLineWater> getNonterminalton() { return NSingleLineWater.nonterminalton; }
/**
 * Gives the production signature as text, with the left-hand side named top and child h.
 */
public String getTypeUnparse() { return "top::SingleLineWater ::= h::SingleLineWaterItem "; }
public int getChildCount() { return 1; }
/**
 * Counts the location annotation separately from the one child.
 */
public int getAnnoCount() { return 1; }
public String[] getOccursInh() { return occurs_inh; }
public String[] getChildTypes() { return childTypes; }
public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PsingleLineWaterOne> getProdleton() { return prodleton; }
public static final NodeFactory<NSingleLineWater> factory = new Factory();
public static final class Factory extends NodeFactory<NSingleLineWater> {
public final NSingleLineWater invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// originCtx is not used. Only the first child and the first annotation are read.
return new PsingleLineWaterOne(children[0], annotations[0]);}
public final AppTypeRep getType() {
// The nested applications give SingleLineWaterItem and then Location as argument types and
// SingleLineWater as the result, applied to a function type built with 1 and the name location.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater"));
}
/**
 * Prints the production's full name, the same string that getName returns on the node and on the
 * Prodleton.
 */
public final String toString() { return "silver:compiler:extension:templating:syntax:singleLineWaterOne"; }
}
}
