/*
 * Defines a RunError tree node with two children, an Integer code and a String msg, plus the
 * runtime tables and factories that build and describe it. Both children are stored as given and
 * forced on first access through getChild_code and getChild_msg, which keep the forced value. The
 * class defines no synthesized equation and no forward, and it writes nothing into its attribute
 * tables. Prodleton reifies the children in order, code then msg, while Factory and
 * constructDirect take them from positions 0 and 1 of a children array.
 */
package silver.compiler.driver;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Why a build stopped: the exit code the program ends with and the message it prints.
 */
public final class PrunError extends NRunError {

/**
 * Child positions: code is 0 and msg is 1. This order is used by getChild, the reify AST array,
 * the children arrays of constructDirect and Factory, and the index passed to
 * ChildReifyTraceException.
 */
public static final int i_code = 0;
public static final int i_msg = 1;
/**
 * Neither child is named with a nonterminal, so both entries are null.
 */
public static final String[] childTypes = {null,null,};
/**
 * Local attribute count from Init, sizing every local table below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_runError;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized by RunError's inherited and synthesized attribute counts and shared by every instance;
 * nothing in this class writes to them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NRunError.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NRunError.num_syn_attrs];

/**
 * One row per child, two in all; the rows are not allocated, so the child table getters return
 * null for either index.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each field holds the constructor argument until its getter forces it and stores the result.
 */
private Object child_code;
private Object child_msg;

/**
 * The other constructors end here; only isUniqueInvocation reaches the superclass.
 */
public PrunError(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_code, final Object c_msg) {
  super(isUniqueInvocation);
  this.child_code = c_code;
  this.child_msg = c_msg;
}
public PrunError(final NOriginInfo origin, final Object c_code, final Object c_msg) {
  this(origin, false, c_code, c_msg);
}
/**
 * Passes a null origin.
 */
public PrunError(final boolean isUniqueInvocation, final Object c_code, final Object c_msg) {
  this(null, isUniqueInvocation, c_code, c_msg);
}
/**
 * The cast selects the origin overload; the flag defaults to false.
 */
public PrunError(final Object c_code, final Object c_msg) {
  this((NOriginInfo) null, c_code, c_msg);
}
/**
 * code must force to a java.lang.Integer, or the cast throws ClassCastException.
 */
public final Integer getChild_code() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final Integer result = (Integer) Util.demand(child_code);
  child_code = result;
  return result;
}
/**
 * The message is kept as a StringCatter, not a java.lang.String.
 */
public final common.StringCatter getChild_msg() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.StringCatter result = (common.StringCatter) Util.demand(child_msg);
  child_msg = result;
  return result;
}

/**
 * Forcing dispatch: 0 gives code, 1 gives msg, and any other index, such as 2, gives null.
 */
@Override
public Object getChild(final int index) {
  switch(index) {
  case i_code: return getChild_code();
  case i_msg: return getChild_msg();
  default: return null;
  }
}

/**
 * Unforced counterpart of getChild: each field comes back as stored, thunk or value.
 */
@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case i_code: return child_code;
  case i_msg: return child_msg;
  default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int index) {
  return null;
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

/**
 * initProductionAttributeDefinitions sets nothing, so as far as this class goes every in-range
 * index returns null.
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
 * Copies both children from the decorated context without forcing them; the copy has
 * isUniqueInvocation false.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return new PrunError(
  context.childAsIsLazy(i_code),
  context.childAsIsLazy(i_msg)
  );
}

/**
 * Never forwards; evalForward throws to match.
 */
@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:driver:runError erroneously claimed to forward");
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
  return "silver:compiler:driver:runError";
}

/**
 * Forces both children and checks code against Integer, then msg against String; a SilverException
 * in the first check is wrapped and thrown before msg is examined.
 */
@Override
public final TypeRep getType() {
  try {
    if (!TypeRep.unify(new BaseTypeRep("Integer"), (TypeRep) Reflection.getType(this.getChild_code())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'code' of production 'silver:compiler:driver:runError'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_msg())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:driver:runError'", sex);
  }
  return new BaseTypeRep("silver:compiler:driver:RunError");
}

/**
 * Supplies no synthesized equations, so synthesizedAttributes keeps its null entries.
 */
static void initProductionAttributeDefinitions() {

}

/**
 * Runtime description of runError, used to rebuild a node from an AST and to report its signature
 * and counts.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PrunError> {

@Override
public PrunError reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
{
// The requested result type must unify with RunError.
TypeRep givenType = new BaseTypeRep("silver:compiler:driver:RunError");
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:runError AST.");
}

// Exactly two child ASTs are accepted, matching getChildCount.
if(childASTs.length != 2)
  throw new SilverError("Production silver:compiler:driver:runError expected 2 child(ren), but got " + childASTs.length + ".");

{
// Only an empty annotation list passes.
String[] expectedAnnotationNames = new String[0];
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:runError expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

// Reifies code from childASTs[0] as an Integer; a failure stops here, before msg is looked at, and
// is reported as child index 0 of 2.
Object c_code = null;
try {
  c_code = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:runError", "code", 2, 0, e);
}
// msg comes from childASTs[1] as a String and is reported as index 1 of 2 on failure.
Object c_msg = null;
try {
  c_msg = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:runError", "msg", 2, 1, e);
}
// The new node is not a unique invocation.
return new PrunError(c_code, c_msg);
}

@Override
public PrunError constructDirect(final Object[] children, final Object[] annos) {
// children[0] is code and children[1] is msg; annos is not read.
return new PrunError(children[0], children[1]);
}

@Override
public String getName() {
  return "silver:compiler:driver:runError";
}

@Override
public RTTIManager.Nonterminalton<NRunError> getNonterminalton() {
  return NRunError.nonterminalton;
}

@Override
public String getTypeUnparse() {
  return "top::RunError ::= code::Integer msg::String ";
}

@Override
public int getChildCount() {
  return 2;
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
 * Shared prodleton, returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PrunError> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PrunError> getProdleton() { return prodleton; }
public static final class Factory extends NodeFactory<NRunError> {

@Override
public final NRunError invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // Same child order as the constructor: code, then msg.
  return new PrunError(children[0], children[1]);
}

@Override
public final AppTypeRep getType() {
  // Curried type from Integer to String to RunError, with no named parameters.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:RunError"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:runError";
}

}

public static final NodeFactory<NRunError> factory = new Factory();

}
