/*
 * Defines the Context production typeErrorContext, a node whose single child msg is a String and
 * which has no type variables. The child is kept as an unevaluated value until getChild_msg forces
 * it and caches the result for getChild, getType and any caller. Attribute equations live in
 * static tables shared by every instance. initProductionAttributeDefinitions puts a freeVariables
 * equation that always yields the empty list into one of those tables, so it has to run before
 * that attribute is read. The nested Prodleton builds nodes from a reflected AST with checks, and
 * the nested Factory builds them from a child array without checks; both expect exactly one child.
 */
package silver.compiler.definition.type;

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
import common.StringCatter;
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

public final class PtypeErrorContext extends NContext  {
/**
 * Position of msg in getChild, getChildLazy and the per-child tables; msg is the only child.
 */
public static final int i_msg = 0;
/**
 * One entry per child, null for the String child msg.
 */
public static final String[] childTypes = {null};

/**
 * Main constructor; the shorter ones delegate here and default isUniqueInvocation to false. c_msg
 * may still be unevaluated and is only forced by getChild_msg.
 */
public PtypeErrorContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg) {
  super(isUniqueInvocation);
  this.child_msg = c_msg;

}

public PtypeErrorContext(final NOriginInfo origin, final Object c_msg) {
  this(origin, false, c_msg);
}

public PtypeErrorContext(final boolean isUniqueInvocation, final Object c_msg) {
  this(null, isUniqueInvocation, c_msg);
}

public PtypeErrorContext(final Object c_msg) {
  this(null, c_msg);
}

private Object child_msg;
/**
 * Forces the stored child, casts it to StringCatter and writes it back over child_msg, so later
 * calls skip the demand; a value that is not a StringCatter fails here with ClassCastException.
 */
public final StringCatter getChild_msg() { StringCatter result = (StringCatter) Util.demand(this.child_msg); child_msg = result; return result; }

/**
 * Index 0 returns the forced msg; any other index yields null rather than throwing.
 */
@Override
public Object getChild(final int i) {
 switch (i) {
 case 0:
  return getChild_msg();
 default:
  return null;
 }
}

/**
 * Same lookup as getChild, but msg is returned as stored, without being forced.
 */
@Override
public Object getChildLazy(final int i) {
 switch (i) {
 case 0:
  return child_msg;
 default:
  return null;
 }
}

/**
 * Every index yields null, so msg has no decoration site.
 */
@Override
public Lazy getChildDecSite(final int i) {
 switch (i) {
 default:
  return null;
 }
}

@Override
public final int getNumberOfChildren() {
 return 1;
}

/**
 * Table sizes come from the Init count for this production; every typeErrorContext node shares
 * these static arrays, so writing a slot affects all of them.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_typeErrorContext;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * One outer slot per child, but the inner arrays for msg are not allocated here, so lookups for
 * child 0 give null.
 */
public final static Lazy[][] childInheritedAttributes = new Lazy[1][];

public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

public final static Lazy[][] childTransDecSites = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

public static final boolean[] localIsForward = new boolean[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Returns the shared equation for attribute i; a slot that initProductionAttributeDefinitions has
 * not filled holds null.
 */
@Override
public Lazy getSynthesized(final int i) {
  return synthesizedAttributes[i];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}

@Override
public Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
  return localTransInheritedAttributes[i];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int i) {
  return childTransInheritedAttributes[i];
}

@Override
public Lazy[] getLocalTransDecSites(final int i) {
  return localTransDecSites[i];
}

@Override
public Lazy[] getChildTransDecSites(final int i) {
  return childTransDecSites[i];
}

/**
 * The node itself serves as its undecorated form.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
return this;
}

/**
 * No forward exists; evalForward throws if called anyway, so callers check this first.
 */
@Override
public boolean hasForward() {
return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
 throw new SilverInternalError("Production silver:compiler:definition:type:typeErrorContext erroneously claimed to forward");

}

@Override
public Lazy getForwardInheritedAttributes(final int inhAttrNum) {
 return forwardInheritedAttributes[inhAttrNum];
}

@Override
public Lazy getLocal(final int localAttrNum) {
 return localAttributes[localAttrNum];
}

@Override
public Lazy getLocalDecSite(final int localAttrNum) {
 return localDecSites[localAttrNum];
}

@Override
public boolean getLocalIsForward(final int localAttrNum) {
 return localIsForward[localAttrNum];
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
 return "silver:compiler:definition:type:typeErrorContext";
}

/**
 * Forces msg and unifies its runtime type with String before reporting the fixed Context type; a
 * mismatch throws, and any SilverException raised by the check is wrapped in a TraceException that
 * names msg.
 */
@Override
public final TypeRep getType() {
 try {
 if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_msg()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }

 } catch (SilverException e) {
  throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:type:typeErrorContext'", e);
 }
 return new BaseTypeRep("silver:compiler:definition:type:Context");
}

/**
 * Registers the freeVariables equation, which returns ConsCell.nil for every node because msg
 * holds no type to collect variables from.
 */
static void initProductionAttributeDefinitions() {
 synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
 @Override
 public final Object eval(final DecoratedNode context) {
  OriginContext originCtx = context.originCtx;
  return ConsCell.nil;

}};

}
/**
 * Shared reflection handle, returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PtypeErrorContext> prodleton = new PtypeErrorContext.Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PtypeErrorContext> {
 @Override
 public PtypeErrorContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // Checked only when Java assertions are enabled.
  assert(annotationNames.length == annotationASTs.length);

  TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
  if(!TypeRep.unify(resultType, givenType)) {
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:typeErrorContext AST.");
  }

  if(childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:typeErrorContext expected 1 child(ren), but got " + childASTs.length + ".");

  String[] expectedAnnotationNames = new String[]{};
  // Comparing against an empty array rejects any annotation name at all.
  if(!Arrays.equals(annotationNames, expectedAnnotationNames))
   throw new SilverError("Production silver:compiler:definition:type:typeErrorContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

  // Child: msg
  Object child_msg;
  try {
  // Reifies the child as a String; a failure is rethrown as a ChildReifyTraceException that
  // carries the production and child names.
  child_msg = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
  } catch (common.exceptions.SilverException e) {
   throw new ChildReifyTraceException("silver:compiler:definition:type:typeErrorContext", "msg", 1, 0, e);
  }

  return new PtypeErrorContext(child_msg);
}

/**
 * Builds a node from a positional array without checks: children[0] becomes msg, and annos is
 * ignored.
 */
public PtypeErrorContext constructDirect(final Object[] children, final Object[] annos) {
  int counter = 0;

  // Children
  final Object c_msg = children[counter];
  counter++;

  counter = 0;

  return new PtypeErrorContext(c_msg);
}

 @Override
 public String getName() {
  return "silver:compiler:definition:type:typeErrorContext";
 }

 @Override
 public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
  return NContext.nonterminalton;
 }

 @Override
 public String getTypeUnparse() {
  return "top::Context ::= msg::String ";
 }

 @Override
 public int getChildCount() {
  return 1;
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
}

@Override
public RTTIManager.Prodleton<PtypeErrorContext> getProdleton() {
 return prodleton;
}

public static final NodeFactory<NContext> factory = new Factory();

public static final class Factory extends NodeFactory<NContext> {
 /**
  * Ignores originCtx and annotations and wraps children[0] as msg.
  */
 @Override
 public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PtypeErrorContext(children[0]);
 }
 @Override
 public final AppTypeRep getType() {
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Context"));
 }
 @Override
 public final String toString() {
  return "silver:compiler:definition:type:typeErrorContext";
 }
}

}
