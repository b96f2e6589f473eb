/*
 * Defines the Context production typeableContext, whose single child t is a Type and whose free
 * type variables are exactly those of t. The child is stored unevaluated and is forced and cached
 * by getChild_t; getType and getChild read it through that accessor, while the attribute equation
 * reads it through the decorated context. Equations and inherited-attribute tables are static
 * arrays shared by every instance, sized from Init and NType counts.
 * initProductionAttributeDefinitions must run before freeVariables is read. The nested Prodleton
 * and Factory build nodes from a reflected AST or from a child array, and each expects exactly one
 * child.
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

public final class PtypeableContext extends NContext  {
/**
 * Position of t in getChild, getChildLazy, the per-child tables and childUndecoratedLazy.
 */
public static final int i_t = 0;
/**
 * One entry per child, naming the nonterminal type of t.
 */
public static final String[] childTypes = {"silver:compiler:definition:type:Type"};

/**
 * Main constructor; the shorter ones delegate here and default isUniqueInvocation to false. c_t
 * may still be unevaluated until getChild_t forces it.
 */
public PtypeableContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_t) {
  super(isUniqueInvocation);
  this.child_t = c_t;

}

public PtypeableContext(final NOriginInfo origin, final Object c_t) {
  this(origin, false, c_t);
}

public PtypeableContext(final boolean isUniqueInvocation, final Object c_t) {
  this(null, isUniqueInvocation, c_t);
}

public PtypeableContext(final Object c_t) {
  this(null, c_t);
}

private Object child_t;
/**
 * Forces the stored child, casts it to NType and writes it back, so later calls skip the demand; a
 * value of another type fails here with ClassCastException.
 */
public final NType getChild_t() { NType result = (NType) Util.demand(this.child_t); child_t = result; return result; }

/**
 * Index 0 returns the forced t; any other index yields null.
 */
@Override
public Object getChild(final int i) {
 switch (i) {
 case 0:
  return getChild_t();
 default:
  return null;
 }
}

/**
 * Returns t as stored, without forcing it.
 */
@Override
public Object getChildLazy(final int i) {
 switch (i) {
 case 0:
  return child_t;
 default:
  return null;
 }
}

/**
 * Every index yields null, so t has no decoration site.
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
 * Sized from the Init count for this production; every typeableContext node shares these static
 * arrays.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_typeableContext;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
static {
 // t is a Type, so its slot gets one entry per NType inherited attribute, indexed by attribute
 // number.
 childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];

}

public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
static {
 // One slot per NType synthesized attribute for t; the innermost arrays are left null here.
 childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];

}

public final static Lazy[][] childTransDecSites = new Lazy[1][];
static {
 // Also sized by NType synthesized attributes, one decoration site per attribute of t.
 childTransDecSites[0] = new Lazy[NType.num_syn_attrs];

}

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
 * Builds a new node from the undecorated, still lazy form of t, so the result holds no decoration
 * from context.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
return new PtypeableContext(context.childUndecoratedLazy(i_t));
}

/**
 * No forward exists; evalForward throws if called anyway.
 */
@Override
public boolean hasForward() {
return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
 throw new SilverInternalError("Production silver:compiler:definition:type:typeableContext erroneously claimed to forward");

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
 return "silver:compiler:definition:type:typeableContext";
}

/**
 * Forces t and unifies its runtime type with Type before reporting the fixed Context type; any
 * SilverException raised by the check is wrapped in a TraceException that names t.
 */
@Override
public final TypeRep getType() {
 try {
 if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_t()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }

 } catch (SilverException e) {
  throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:typeableContext'", e);
 }
 return new BaseTypeRep("silver:compiler:definition:type:Context");
}

static void initProductionAttributeDefinitions() {
 // freeVariables of this context is taken unchanged from t's freeVariables; t is decorated within
 // the current context, so whatever list t yields is returned as is.
 synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
 @Override
 public final Object eval(final DecoratedNode context) {
  OriginContext originCtx = context.originCtx;
  return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);

}};

}
/**
 * Shared reflection handle, returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PtypeableContext> prodleton = new PtypeableContext.Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PtypeableContext> {
 @Override
 public PtypeableContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  assert(annotationNames.length == annotationASTs.length);

  TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
  if(!TypeRep.unify(resultType, givenType)) {
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:typeableContext AST.");
  }

  if(childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:typeableContext expected 1 child(ren), but got " + childASTs.length + ".");

  String[] expectedAnnotationNames = new String[]{};
  // Comparing against an empty array rejects any annotation name.
  if(!Arrays.equals(annotationNames, expectedAnnotationNames))
   throw new SilverError("Production silver:compiler:definition:type:typeableContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

  // Child: t
  Object child_t;
  try {
  // Reifies the child as a Type; a failure is rethrown as a ChildReifyTraceException that names
  // the production and child t.
  child_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
  } catch (common.exceptions.SilverException e) {
   throw new ChildReifyTraceException("silver:compiler:definition:type:typeableContext", "t", 1, 0, e);
  }

  return new PtypeableContext(child_t);
}

/**
 * Builds a node from a positional array without checks: children[0] becomes t, and annos is
 * ignored.
 */
public PtypeableContext constructDirect(final Object[] children, final Object[] annos) {
  int counter = 0;

  // Children
  final Object c_t = children[counter];
  counter++;

  counter = 0;

  return new PtypeableContext(c_t);
}

 @Override
 public String getName() {
  return "silver:compiler:definition:type:typeableContext";
 }

 @Override
 public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
  return NContext.nonterminalton;
 }

 @Override
 public String getTypeUnparse() {
  return "top::Context ::= t::Type ";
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
public RTTIManager.Prodleton<PtypeableContext> getProdleton() {
 return prodleton;
}

public static final NodeFactory<NContext> factory = new Factory();

public static final class Factory extends NodeFactory<NContext> {
 /**
  * Ignores originCtx and annotations and wraps children[0] as t.
  */
 @Override
 public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PtypeableContext(children[0]);
 }
 @Override
 public final AppTypeRep getType() {
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
 }
 @Override
 public final String toString() {
  return "silver:compiler:definition:type:typeableContext";
 }
}

}
