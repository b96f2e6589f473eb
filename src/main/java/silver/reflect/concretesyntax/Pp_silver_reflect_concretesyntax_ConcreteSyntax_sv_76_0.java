/*
 * Represents the empty-brackets node of the AST_c nonterminal. Its two children are an LSqr_t and
 * an RSqr_t, and its one annotation is a location. Children are held unevaluated and are forced on
 * the first typed access. Attribute equations live in static Lazy tables indexed by Init slot
 * numbers and are filled by initProductionAttributeDefinitions. Those equations unparse the node
 * as "[]", build its ast as a PlistAST around a PnilAST, and contribute no errors. The Prodleton
 * rebuilds instances from reflected ASTs or raw arrays after checking arity, types and annotation
 * names, and the Factory builds them from positional arrays.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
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
import silver.core.PlistAST;
import silver.core.PnilAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 extends NAST_c {
/**
 * Positions of the two children: _G_1 is child 0 and _G_0 is child 1, matching the order used by
 * getChild, reify, constructDirect and the Factory.
 */
public static final int i__G_1=0, i__G_0=1;
  public static final String childTypes[] = {null,null};
  /**
   * Sized by Init's count for this production; every local-attribute table below has this length
   * and is indexed by the same keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer index is the child position (0 or 1); the inner arrays are left null here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = 
    new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = 
    new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = 
    new Lazy[num_local_attrs][];
/**
 * One entry per child position, -1 for both children.
 */
public static final int[] childInhContextTypeVars = {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either an unevaluated value or, after the first getChild__G_1 call, the demanded value
 * itself.
 */
private Object child__G_1;
private Object child__G_0;
/**
 * Stores both children as given, without forcing them; the uniqueness flag and the location
 * annotation go to the superclass.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
super(isUniqueInvocation, a_silver_core_location);
this.child__G_1 = c__G_1;
this.child__G_0 = c__G_0;

}
/**
 * Delegates with isUniqueInvocation set to false.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(final NOriginInfo origin, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
  this(origin, false, c__G_1, c__G_0, a_silver_core_location);
}
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(final boolean isUniqueInvocation, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
  this(null, isUniqueInvocation, c__G_1, c__G_0, a_silver_core_location);
}
/**
 * The shortest form, used by reify, constructDirect and the Factory: no origin and not a unique
 * invocation.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
  this(null, c__G_1, c__G_0, a_silver_core_location);
}
public final TLSqr_t getChild__G_1() {
// Util.demand forces the stored value, and the result is written back to the field, so later calls
// and getChildLazy see the evaluated child; the cast fails if the child is not an LSqr_t.
return (TLSqr_t) (this.child__G_1 = Util.demand(this.child__G_1));
}
public final TRSqr_t getChild__G_0() {
return (TRSqr_t) (this.child__G_0 = Util.demand(this.child__G_0));
}
@Override
public Object getChild(final int index) {
switch(index) {
case 0: return getChild__G_1();
case 1: return getChild__G_0();
// Any index other than 0 or 1 yields null rather than throwing.
default: return null;
}
}
@Override
public Object getChildLazy(final int index) {
switch(index) {
// Returns the stored object as is, which may still be unevaluated unless getChild has already run
// for that index.
case 0: return this.child__G_1;
case 1: return this.child__G_0;
default: return null;
}
}
@Override
public Lazy getChildDecSite(final int index) {
switch(index) {
// Neither child has a declaration site, so every index gives null.
default: return null;
}
}
public final int getNumberOfChildren() {
return 2;
}
@Override
public Lazy getSynthesized(final int index) {
 // Slots with no equation for this production stay null.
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
public Node evalUndecorate(final DecoratedNode context) {
  // Undecorating this node yields the node itself.
  return this;
}

public boolean hasForward() {
  return false;
}
public Node evalForward(final DecoratedNode context) {
  // hasForward returns false, so this is reached only if a caller ignores that answer.
  throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 erroneously claimed to forward");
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
public final String getNameOfLocalAttr(int index) {
 return occurs_local[index];
}
public String getName() {
  return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0";
}
public final TypeRep getType() {
  // Forces the child and checks that its runtime type unifies with LSqr_t. A false result becomes
  // an internal error, and any SilverException from this block is wrapped with the child's name.
  try {
    if(!TypeRep.unify((new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t")), Reflection.getType(getChild__G_1())))
      throw new SilverInternalError("Unification failed.");
  } catch(final SilverException e) {
    throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0'", e);
  }
  try {
    if(!TypeRep.unify((new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t")), Reflection.getType(getChild__G_0())))
      throw new SilverInternalError("Unification failed.");
  } catch(final SilverException e) {
    throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0'", e);
  }
  // Both children are checked before the fixed result type AST_c is returned, so a bad child makes
  // getType throw instead of returning.
  return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
}
static void initProductionAttributeDefinitions() {
// unparse is the constant text "[]", whatever the children hold.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy () { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

	final StringCatter lv__0;
	lv__0 = new StringCatter(("[]"));
	return lv__0;
	}
};
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy () { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

	final PlistAST lv__0;
	// The ast attribute builds a PlistAST whose only child is a deferred PnilAST. Each node gets a
	// fresh construction origin that points at this node.
	lv__0 = new PlistAST (new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object> () { public final Object eval() {

	return new PnilAST (new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
	}}));
	return lv__0;
	}
};
// Creates the errors collection only when the slot is empty, so an existing collection object is
// kept; its base value is then set.
if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
	synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors (Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
	}
((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

	final ConsCell lv__0;
	// This production's base contribution to errors is the empty list.
	lv__0 = (ConsCell)ConsCell.nil;
	return lv__0;
	}
});
}
public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0> {
public final Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // Checked only when Java assertions are enabled; otherwise an empty annotationASTs fails later,
  // when index 0 is read.
  assert(annotationNames.length == annotationASTs.length);
  int ia_silver_core_location = 0;
     final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");

   // The requested type must unify with AST_c. For example, a request for a different nonterminal
   // fails here, before any child is reified.
   if(!TypeRep.unify(resultType, givenType) )
     throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
                           " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 AST.");
 if (childASTs.length != 2) {
  throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 expected 2 child(ren), but got " + childASTs.length + ".");
 }
 final String[] expectedAnnotationNames = {
  "silver:core:location",
 };
 // Arrays.equals needs the same length and order, so an array without the location, or with any
 // extra annotation, is rejected.
 if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
  throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
 }
 Object c__G_1 = null;
  Object c__G_0 = null;
  Object a_silver_core_location = null;
  try {
    // Child ASTs are reified in position order against their expected token types. A failure is
    // rethrown naming the child, the child count 2 and its index.
    c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t"), childASTs[0]);
  } catch (final SilverException e) {
    throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0", "_G_1", 2, 0, e);
  }
  try {
    c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t"), childASTs[1]);
  } catch (final SilverException e) {
    throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0", "_G_0", 2, 1, e);
  }
  try {
    // The location annotation is reified as silver:core:Location; a failure is rethrown naming the
    // annotation.
    a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch (final SilverException e) {
    throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0", "silver:core:location", e);
  }
  // The reified values are passed straight to the constructor without being forced further.
  return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(c__G_1, c__G_0, a_silver_core_location);

}
/**
 * Reads children[0] and children[1], then annos[0], resetting the counter between the arrays.
 * Shorter arrays throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 constructDirect(final Object[] children, final Object[] annos) {
  int counter = 0;
  Object c__G_1 = children[counter];
  counter++;
  Object c__G_0 = children[counter];
  counter++;

  counter = 0;
  final Object a_silver_core_location = annos[counter];
  counter++;

  return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(c__G_1, c__G_0, a_silver_core_location);
}
public String getName() {
  return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0";
}
public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
  return NAST_c.nonterminalton;
}
public String getTypeUnparse() {
  // Readable signature: the node is written as a left square bracket followed by a right one.
  return " => top::AST_c ::= '[' ']' ";
}
public int getChildCount() {
  return 2;
}
public int getAnnoCount() {
  return 1;
}
public String[] getOccursInh() {
  return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.occurs_inh;
}
public String[] getChildTypes() {
  return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
  return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.childInheritedAttributes;
}
}
@Override
public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0> getProdleton() {
  return prodleton;
}
public static final NodeFactory<NAST_c> factory = new Factory();
public static final class Factory extends NodeFactory<NAST_c> {
public Factory() {}
public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // originCtx is not passed on; the children and the annotation are taken by position, as in
  // constructDirect.
  return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(children[0], children[1], annotations[0]);
}
/**
 * Describes the constructor as a function of two positional arguments plus the named location
 * argument. The arguments are applied as LSqr_t, RSqr_t and Location, and the result is AST_c.
 */
public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t")), new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")); }
public final String toString() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0"; }
}
}
