/*
 * Represents a command-line flag specification as a node with no children, whose data lives
 * entirely in four annotations held by the FlagSpec superclass. Every path that builds one (the
 * constructors, evalUndecorate, Prodleton and Factory) passes the annotations in the fixed order
 * flagParser, help, name, paramString. The reification code depends on that order when it checks
 * the names and picks each type by position. The node never forwards and defines no equations of
 * its own, and its type is FlagSpec without any check.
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
 * A command-line flag: its name as typed, the name of its parameter for the usage text (nothing
 * when it takes none), its one-line help, and the Flag that turns it into its CmdArgs production.
 * Everything is carried by the annotations.
 */
public final class PflagSpec extends silver.util.cmdargs.NFlagSpec {

/**
 * Empty because there are no children, so every child table below has length zero.
 */
public static final String[] childTypes = {,};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_flagSpec;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.util.cmdargs.NFlagSpec.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.util.cmdargs.NFlagSpec.num_syn_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
public static final Lazy[][] childTransDecSites = new Lazy[0][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * Empty for the same reason: there is no child to map.
 */
public static final int[] childInhContextTypeVars = {  };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];


/**
 * Passes the annotations to the superclass in the order flagParser, help, name, paramString;
 * origin is not stored. The shorter constructors pass false for uniqueness.
 */
public PflagSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_flagParser, final Object a_help, final Object a_name, final Object a_paramString) {
  super(isUniqueInvocation, a_flagParser, a_help, a_name, a_paramString);
}
public PflagSpec(final NOriginInfo origin, final Object a_flagParser, final Object a_help, final Object a_name, final Object a_paramString) {
  this(origin, false, a_flagParser, a_help, a_name, a_paramString);
}
public PflagSpec(final Object a_flagParser, final Object a_help, final Object a_name, final Object a_paramString) {
  this((NOriginInfo) null, false, a_flagParser, a_help, a_name, a_paramString);
}

/**
 * With no children, every index falls to the default and returns null.
 */
@Override
public Object getChild(final int index) {
  switch(index) {
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch(index) {
  default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int index) {
  return null;
}

@Override
public final int getNumberOfChildren() {
  return 0;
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
  return new PflagSpec(getAnno_silver_util_cmdargs_flagParser(), getAnno_silver_util_cmdargs_help(), getAnno_silver_util_cmdargs_name(), getAnno_silver_util_cmdargs_paramString());
}

@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:driver:flagSpec erroneously claimed to forward");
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
  return "silver:compiler:driver:flagSpec";
}

@Override
public final TypeRep getType() {
  return new BaseTypeRep("silver:util:cmdargs:FlagSpec");
}

static void initProductionAttributeDefinitions() {

}

public static final class Prodleton extends RTTIManager.Prodleton<PflagSpec> {

@Override
public PflagSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:FlagSpec");
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:flagSpec AST.");
}

// A FlagSpec AST with any positional child is rejected; all of its data must come as annotations.
if(childASTs.length != 0)
  throw new SilverError("Production silver:compiler:driver:flagSpec expected 0 child(ren), but got " + childASTs.length + ".");

{
// Arrays.equals compares order as well as names, so the AST must list exactly these four in this
// order; for example, help placed before flagParser fails.
String[] expectedAnnotationNames = new String[] {"silver:util:cmdargs:flagParser", "silver:util:cmdargs:help", "silver:util:cmdargs:name", "silver:util:cmdargs:paramString"};
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:flagSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

// Runs parallel to the expected names: flagParser is a Flag, help and name are Strings, and
// paramString is a Maybe String. Because the name check above passed, annotationASTs[i] lines up
// with annoTypes[i].
final TypeRep[] annoTypes = {new BaseTypeRep("silver:util:cmdargs:Flag"), new BaseTypeRep("String"), new BaseTypeRep("String"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))};
final Object[] annos = new Object[4];
for (int i = 0; i < 4; i++) {
  try {
    // A failure on one annotation stops the loop and is rethrown naming that annotation.
    annos[i] = Reflection.reify(rules, annoTypes[i], annotationASTs[i]);
  } catch(SilverException e) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:driver:flagSpec", annotationNames[i], e);
  }
}
return new PflagSpec(annos[0], annos[1], annos[2], annos[3]);
}

@Override
public PflagSpec constructDirect(final Object[] children, final Object[] annos) {
// The children array is ignored; annos must hold the four values in the order above.
return new PflagSpec(annos[0], annos[1], annos[2], annos[3]);
}

@Override
public String getName() {
  return "silver:compiler:driver:flagSpec";
}

@Override
public RTTIManager.Nonterminalton<silver.util.cmdargs.NFlagSpec> getNonterminalton() {
  return silver.util.cmdargs.NFlagSpec.nonterminalton;
}

@Override
public String getTypeUnparse() {
  return "top::FlagSpec ::= ";
}

@Override
public int getChildCount() {
  return 0;
}

@Override
public int getAnnoCount() {
  return 4;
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

public static final RTTIManager.Prodleton<PflagSpec> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PflagSpec> getProdleton() { return prodleton; }
public static final class Factory extends NodeFactory<silver.util.cmdargs.NFlagSpec> {

@Override
public final silver.util.cmdargs.NFlagSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // Reads annotations 0 to 3 in the order flagParser, help, name, paramString; the children and
  // the origin context are not used.
  return new PflagSpec(annotations[0], annotations[1], annotations[2], annotations[3]);
}

@Override
public final AppTypeRep getType() {
  // No positional child; the four annotations are the named arguments, in name order.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"silver:util:cmdargs:flagParser", "silver:util:cmdargs:help", "silver:util:cmdargs:name", "silver:util:cmdargs:paramString"}), new BaseTypeRep("silver:util:cmdargs:Flag")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))), new BaseTypeRep("silver:util:cmdargs:FlagSpec"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:flagSpec";
}

}

public static final NodeFactory<silver.util.cmdargs.NFlagSpec> factory = new Factory();

}
