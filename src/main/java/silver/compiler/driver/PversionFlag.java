/*
 * Builds a command-line argument node that records a request to display the version and otherwise
 * behaves as the argument list after it. The one child, rest, is another CmdArgs, kept lazily
 * until demanded. initProductionAttributeDefinitions installs the only attribute defined here,
 * displayVersion, as true. hasForward and evalForward make the node forward to the undecorated
 * rest, so attributes not defined here are answered through that forward. The static arrays, the
 * static initializer and the Prodleton give the runtime the attribute tables and reflection hooks
 * it looks up by index. initProductionAttributeDefinitions must run before displayVersion can be
 * read, because the synthesized table starts empty.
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
import silver.util.cmdargs.NCmdArgs;

public final class PversionFlag extends NCmdArgs {
public static final int i_rest = 0;
/**
 * Declares the child's nonterminal name; the Prodleton exposes it through getChildTypes.
 */
public static final String[] childTypes = new String [] { "silver:util:cmdargs:CmdArgs" };
 public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_versionFlag;
 public static final String[] occurs_local = new String [PversionFlag.num_local_attrs];
 /**
  * Holds the inherited attributes supplied to the forward target, indexed by CmdArgs
  * inherited-attribute index; entries left null supply nothing.
  */
 public static final Lazy[] forwardInheritedAttributes = new Lazy [NCmdArgs.num_inh_attrs];
 /**
  * Filled by initProductionAttributeDefinitions; a null slot means the attribute is not defined on
  * this production.
  */
 public static final Lazy[] synthesizedAttributes = new Lazy [NCmdArgs.num_syn_attrs];
 public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
 public static final Lazy[][][] childTransInheritedAttributes = new Lazy [1][][];
 public static final Lazy[][] childTransDecSites = new Lazy [1][];
 public static final Lazy[] localAttributes = new Lazy [PversionFlag.num_local_attrs];
 public static final Lazy[] localDecSites = new Lazy [PversionFlag.num_local_attrs];
 public static final boolean[] localIsForward = new boolean [PversionFlag.num_local_attrs];
 public static final Lazy[][] localInheritedAttributes = new Lazy [PversionFlag.num_local_attrs][];
 public static final Lazy[][][] localTransInheritedAttributes = new Lazy [PversionFlag.num_local_attrs][][];
 public static final Lazy[][] localTransDecSites = new Lazy [PversionFlag.num_local_attrs][];
 public static final int[] childInhContextTypeVars = new int[] { -1 };
 public static final int[] localInhContextTypeVars = new int[PversionFlag.num_local_attrs];
private Object rest;
/**
 * The other three constructors delegate here, using false for uniqueness and null for origin when
 * these are not given.
 */
public PversionFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object rest) {
super(isUniqueInvocation);
this.rest = rest;

}
public PversionFlag(final NOriginInfo origin, final Object rest) {
this(origin, false, rest);
}
public PversionFlag(final boolean isUniqueInvocation, final Object rest) {
this(null, isUniqueInvocation, rest);
}
public PversionFlag(final Object rest) {
this(null, rest);
}
/**
 * Forces rest and caches the result in the field, so the thunk is evaluated at most once through
 * this accessor.
 */
public final NCmdArgs getChild_rest() {
NCmdArgs result = (NCmdArgs) common.Util.demand(this.rest);
this.rest = result;
return result;
}
@Override
public Object getChild(final int index) {
switch (index) {
case 0:
return this.getChild_rest();
default:
return null;
}
}
@Override
public Object getChildLazy(final int index) {
switch (index) {
case 0:
return this.rest;
default:
return null;
}
}
@Override
public common.Lazy getChildDecSite(final int index) {
switch (index) {
default:
return null;
}
}
@Override
public final int getNumberOfChildren() {
return 1;
}
@Override
public common.Lazy getSynthesized(final int index) {
return PversionFlag.synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return PversionFlag.localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
return PversionFlag.childInheritedAttributes[key];
}
@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
return PversionFlag.localTransInheritedAttributes[key];
}
@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
return PversionFlag.childTransInheritedAttributes[key];
}
@Override
public common.Lazy[] getLocalTransDecSites(final int key) {
return PversionFlag.localTransDecSites[key];
}
@Override
public common.Lazy[] getChildTransDecSites(final int key) {
return PversionFlag.childTransDecSites[key];
}
@Override
public Node evalUndecorate(final DecoratedNode context) {
// Rebuilds the node from the child's undecorated, still lazy form, dropping any decoration.
return new PversionFlag(context.childUndecoratedLazy(i_rest));
}
@Override
public boolean hasForward() {
// Returning true sends lookups of attributes this production does not define to the forward tree.
return true;
}
@Override
public Node evalForward(final DecoratedNode context) {
// The forward is rest itself, undecorated. For example, flags parsed as
// versionFlag(someOtherFlag(end)) answer their other attributes as someOtherFlag(end) would.
return (NCmdArgs) context.childDecorated(i_rest).undecorate();
}
@Override
public common.Lazy getForwardInheritedAttributes(final int index) {
return PversionFlag.forwardInheritedAttributes[index];
}
@Override
public common.Lazy getLocal(final int key) {
return PversionFlag.localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) {
return PversionFlag.localDecSites[key];
}
@Override
public boolean getLocalIsForward(final int key) {
return PversionFlag.localIsForward[key];
}
@Override
public final int getNumberOfLocalAttrs() {
return PversionFlag.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
return PversionFlag.occurs_local[index];
}
@Override
public String getName() {
return "silver:compiler:driver:versionFlag";
}
@Override
public final TypeRep getType() {
try {
// Forcing rest and unifying its runtime type with CmdArgs catches a mistyped child; a failure is
// reported as an internal error, wrapped with the child and production names.
if (!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(this.getChild_rest())) ) {
throw new SilverInternalError("Unification failed.");
}

} catch (common.exceptions.SilverException __wrapped_caught) {
throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:versionFlag'", __wrapped_caught);
}
return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
}
static void initProductionAttributeDefinitions() {
// displayVersion is true whatever rest contains; the originCtx read is not used by the result.
PversionFlag.synthesizedAttributes[Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { @Override
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return true;
}
};
}

public static final class Prodleton extends common.RTTIManager.Prodleton<PversionFlag> {
public Prodleton() {
super();
}
@Override
public PversionFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
// The checks run in order: result type, child count, annotations, then child reification, so each
// failure reports the first mismatch found.
assert (annotationNames.length == annotationASTs.length);
final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
// Unifying resultType with CmdArgs can bind type variables in resultType; if they cannot unify,
// the requested type is not this production's.
if (!TypeRep.unify(resultType, givenType)) {
throw new SilverError ("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:versionFlag AST.");
}

if (childASTs.length != 1) {
throw new SilverError ("Production silver:compiler:driver:versionFlag expected 1 child(ren), but got " + childASTs.length + ".");
}

final String[] expectedAnnotationNames = new String [] {};
// Only an empty annotation list passes, since the production declares no annotations.
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError ("Production silver:compiler:driver:versionFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

Object rest = null;
try {
	// The child is reified as CmdArgs using the same rules; a failure is rewrapped with the
	// production name, child name "rest", the child count 1 and the child index 0.
	rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
} catch (common.exceptions.SilverException __wrapped_caught) {
	throw new common.exceptions.ChildReifyTraceException ("silver:compiler:driver:versionFlag", "rest", 1, 0, __wrapped_caught);
}
return new PversionFlag(rest);
}
@Override
public PversionFlag constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
// Children are read positionally, so children[0] must be rest; counter is reset afterwards because
// annotations would be read from index 0 too, and there are none.
final Object rest = children[counter++];
counter = 0;
return new PversionFlag(rest);
}
@Override
public String getName() {
return "silver:compiler:driver:versionFlag";
}
@Override
public common.RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
return NCmdArgs.nonterminalton;
}
@Override
public String getTypeUnparse() {
return "top::CmdArgs ::= rest::CmdArgs ";
}
@Override
public int getChildCount() {
return 1;
}
@Override
public int getAnnoCount() {
return 0;
}
/**
 * Returns the inherited-attribute names inherited from the parent class, since this class defines
 * no occurs_inh field of its own.
 */
public String[] getOccursInh() {
return PversionFlag.occurs_inh;
}
@Override
public String[] getChildTypes() {
return PversionFlag.childTypes;
}
@Override
public Lazy[][] getChildInheritedAttributes() {
return PversionFlag.childInheritedAttributes;
}
}
public static final common.RTTIManager.Prodleton<PversionFlag> prodleton = new Prodleton();
@Override
public common.RTTIManager.Prodleton<PversionFlag> getProdleton() { return prodleton; }
public static final NodeFactory<NCmdArgs> factory = new Factory();

static {
// Sizes the child's inherited table by the CmdArgs inherited count, and its translation tables by
// the CmdArgs synthesized count, at class initialization before any instance reads them.
PversionFlag.childInheritedAttributes[PversionFlag.i_rest] = new Lazy [NCmdArgs.num_inh_attrs];
PversionFlag.childTransInheritedAttributes[PversionFlag.i_rest] = new Lazy [NCmdArgs.num_syn_attrs][];
PversionFlag.childTransDecSites[PversionFlag.i_rest] = new Lazy [NCmdArgs.num_syn_attrs];

}
public static final class Factory extends NodeFactory<NCmdArgs> {
public Factory() {
super();
}
@Override
public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Builds the node directly from children[0] with no origin; annotations are ignored.
return new PversionFlag(children[0]);
}
@Override
public final AppTypeRep getType() {
// Describes a one-argument function from CmdArgs to CmdArgs, matching the signature the Prodleton
// reports.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
}
@Override
public final String toString() { return "silver:compiler:driver:versionFlag"; }
}
}
