/*
 * Represents a parameterless command-line flag as a tree node whose only child, prod, is a
 * function from CmdArgs to CmdArgs. The child is stored as given and is forced only when
 * getChild_prod, getChild or getType asks for it; evalUndecorate copies it without forcing it.
 * Static tables sized from the Flag nonterminal's counts back the attribute lookups. This
 * production adds no equations of its own and never forwards. Prodleton rebuilds a node from an
 * AST after checking the expected type, the child count and the annotations, and Factory builds
 * one from a plain children array.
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
 * A flag that takes no parameter: on the command line it wraps the arguments after it with prod.
 */
public final class Pflag extends silver.util.cmdargs.NFlag {

public static final int i_prod = 0;
/**
 * One slot per child, holding null for prod.
 */
public static final String[] childTypes = {null,};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_flag;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized by the Flag nonterminal's attribute counts, so every inherited or synthesized attribute
 * index of Flag is a valid index here.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.util.cmdargs.NFlag.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.util.cmdargs.NFlag.num_syn_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * -1 for prod means no inherited attributes come from a context type variable.
 */
public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_prod;

/**
 * The origin argument is not passed on; only isUniqueInvocation reaches the superclass, and the
 * shorter constructors default it to false.
 */
public Pflag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod) {
  super(isUniqueInvocation);
  this.child_prod = c_prod;
}
public Pflag(final NOriginInfo origin, final Object c_prod) {
  this(origin, false, c_prod);
}
public Pflag(final boolean isUniqueInvocation, final Object c_prod) {
  this(null, isUniqueInvocation, c_prod);
}
public Pflag(final Object c_prod) {
  this((NOriginInfo) null, c_prod);
}
public final common.NodeFactory<silver.util.cmdargs.NCmdArgs> getChild_prod() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.NodeFactory<silver.util.cmdargs.NCmdArgs> result = (common.NodeFactory<silver.util.cmdargs.NCmdArgs>) Util.demand(child_prod);
  child_prod = result;
  return result;
}

/**
 * Only index i_prod (0) is valid. getChild forces the child, while getChildLazy returns whatever
 * is stored, whether a thunk or a value.
 */
@Override
public Object getChild(final int index) {
  switch(index) {
  case i_prod: return getChild_prod();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case i_prod: return child_prod;
  default: return null;
  }
}

/**
 * No child has a decoration site, so every index gives null.
 */
@Override
public Lazy getChildDecSite(final int index) {
  return null;
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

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

@Override
public Node evalUndecorate(final DecoratedNode context) {
  return new Pflag(
  context.childAsIsLazy(i_prod)
  );
}

@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:driver:flag erroneously claimed to forward");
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
  return "silver:compiler:driver:flag";
}

@Override
public final TypeRep getType() {
  try {
    // Forces prod and unifies its runtime type with CmdArgs ::= CmdArgs. A prod shaped like an
    // option's, taking a String and CmdArgs, has two arguments and is rejected. A SilverException
    // raised during the check is rethrown in a TraceException naming child 'prod'.
    if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), (TypeRep) Reflection.getType(this.getChild_prod())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:driver:flag'", sex);
  }
  return new BaseTypeRep("silver:util:cmdargs:Flag");
}

/**
 * Registers no attribute equations for this production.
 */
static void initProductionAttributeDefinitions() {

}

public static final class Prodleton extends RTTIManager.Prodleton<Pflag> {

@Override
public Pflag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// This length check runs only when the JVM has assertions enabled.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:Flag");
// The requested type must unify with Flag, so asking for any other nonterminal fails before the
// child is examined.
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:flag AST.");
}

if(childASTs.length != 1)
  throw new SilverError("Production silver:compiler:driver:flag expected 1 child(ren), but got " + childASTs.length + ".");

{
String[] expectedAnnotationNames = new String[0];
// The production takes no annotations, so any non-empty list of annotation names fails this
// comparison.
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:flag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

Object c_prod = null;
try {
  // Reifies the single child AST against CmdArgs ::= CmdArgs; a failure is rethrown naming this
  // production and child 'prod'.
  c_prod = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:flag", "prod", 1, 0, e);
}
return new Pflag(c_prod);
}

@Override
public Pflag constructDirect(final Object[] children, final Object[] annos) {
// Only the first child is used; the annotation array is ignored because there are no annotations.
return new Pflag(children[0]);
}

@Override
public String getName() {
  return "silver:compiler:driver:flag";
}

@Override
public RTTIManager.Nonterminalton<silver.util.cmdargs.NFlag> getNonterminalton() {
  return silver.util.cmdargs.NFlag.nonterminalton;
}

@Override
public String getTypeUnparse() {
  return "top::Flag ::= prod::(CmdArgs ::= CmdArgs) ";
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

} /* end prodleton */

public static final RTTIManager.Prodleton<Pflag> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<Pflag> getProdleton() { return prodleton; }
public static final class Factory extends NodeFactory<silver.util.cmdargs.NFlag> {

@Override
public final silver.util.cmdargs.NFlag invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new Pflag(children[0]);
}

@Override
public final AppTypeRep getType() {
  // Types the factory as a one-argument function from (CmdArgs ::= CmdArgs) to Flag.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:util:cmdargs:Flag"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:flag";
}

}

public static final NodeFactory<silver.util.cmdargs.NFlag> factory = new Factory();

}
