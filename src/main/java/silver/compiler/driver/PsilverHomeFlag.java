/*
 * Builds and evaluates one command-line option node with two children: a string s and the
 * remaining arguments rest, a CmdArgs like the node itself. The node forwards to rest undecorated.
 * Its only equation prepends s to whatever the forward reports for silverHomeOption, and
 * initProductionAttributeDefinitions installs it into the class-wide synthesizedAttributes table.
 * Children are held as possibly lazy objects and are replaced by their values the first time they
 * are demanded. Prodleton rebuilds the node from an AST with type and arity checks, while Factory
 * builds it straight from an argument array.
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
 * Option --silver-home <path>: the home of the compiler, instead of SILVER_HOME. It forwards to the rest of the command line, adding s to
 * silverHomeOption.
 */
public final class PsilverHomeFlag extends silver.util.cmdargs.NCmdArgs {

/**
 * Child slot numbers. They index the child fields through getChild and getChildLazy, and they are
 * the first index of the per-child attribute tables below.
 */
public static final int i_s = 0;
public static final int i_rest = 1;
/**
 * Declared type names per child slot. The String child s holds null here, and only rest, a
 * CmdArgs, is named.
 */
public static final String[] childTypes = {null,"silver:util:cmdargs:CmdArgs",};
/**
 * Read from the driver grammar's Init counter when this class loads, so that counter must already
 * hold its final count. Every local table below is sized from it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_silverHomeFlag;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Shared by all instances, with one slot per inherited attribute of CmdArgs.
 * getForwardInheritedAttributes reads it for the forwarded tree, and slots never assigned give
 * null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];

/**
 * Two rows, one per child. The static block fills only the rest row, so the row for the String
 * child s stays null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];

static {
  // Per-child tables are sized from each decorated child's own nonterminal.
  childInheritedAttributes[i_rest] = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
  // These two tables are indexed by CmdArgs synthesized attribute number, so they are sized with
  // num_syn_attrs rather than num_inh_attrs.
  childTransInheritedAttributes[i_rest] = new Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs][];
  childTransDecSites[i_rest] = new Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * -1 for both children: neither takes its inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = { -1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Either a value or an unevaluated thunk, until the matching getChild_ method demands it and
 * stores the result.
 */
private Object child_s;
private Object child_rest;

/**
 * The origin is accepted but not stored by this constructor; only isUniqueInvocation is passed to
 * the superclass.
 */
public PsilverHomeFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
  super(isUniqueInvocation);
  this.child_s = c_s;
  this.child_rest = c_rest;
}
/**
 * Defaults isUniqueInvocation to false. The next constructor defaults the origin to null instead,
 * and the two-child form does both: new PsilverHomeFlag(s, rest) ends here with a null origin and
 * false.
 */
public PsilverHomeFlag(final NOriginInfo origin, final Object c_s, final Object c_rest) {
  this(origin, false, c_s, c_rest);
}
public PsilverHomeFlag(final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
  this(null, isUniqueInvocation, c_s, c_rest);
}
public PsilverHomeFlag(final Object c_s, final Object c_rest) {
  this((NOriginInfo) null, c_s, c_rest);
}
public final common.StringCatter getChild_s() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.StringCatter result = (common.StringCatter) Util.demand(child_s);
  child_s = result;
  return result;
}
public final silver.util.cmdargs.NCmdArgs getChild_rest() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final silver.util.cmdargs.NCmdArgs result = (silver.util.cmdargs.NCmdArgs) Util.demand(child_rest);
  child_rest = result;
  return result;
}

@Override
public Object getChild(final int index) {
  switch(index) {
  case i_s: return getChild_s();
  case i_rest: return getChild_rest();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case i_s: return child_s;
  case i_rest: return child_rest;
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
 * Rebuilds an undecorated copy with s passed as-is and rest undecorated, both lazily, so this call
 * evaluates neither child.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return new PsilverHomeFlag(
  context.childAsIsLazy(i_s),
  context.childUndecoratedLazy(i_rest)
  );
}

/**
 * Always true: every instance forwards, to the tree given by evalForward.
 */
@Override
public boolean hasForward() {
  return true;
}

/**
 * The forward is rest decorated in this context and then undecorated again, so the option node is
 * replaced by the remaining arguments.
 */
@Override
public Node evalForward(final DecoratedNode context) {
  return (silver.util.cmdargs.NCmdArgs) context.childDecorated(i_rest).undecorate();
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
  return "silver:compiler:driver:silverHomeFlag";
}

/**
 * Checks each demanded child against its declared type (s against String, rest against CmdArgs)
 * and returns CmdArgs. A failed unification becomes a SilverInternalError wrapped in a
 * TraceException that names the child. Demands both children.
 */
@Override
public final TypeRep getType() {
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_s())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 's' of production 'silver:compiler:driver:silverHomeFlag'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), (TypeRep) Reflection.getType(this.getChild_rest())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:silverHomeFlag'", sex);
  }
  return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
}

/**
 * Installs the silverHomeOption equation: s consed onto the forward's silverHomeOption. The tail
 * sits in a Thunk, so the forward is only reached when the tail is demanded. Example: a node with
 * s "/a" forwards to a node with s "/b", whose own forward reports an empty list; the result is
 * ["/a", "/b"].
 */
static void initProductionAttributeDefinitions() {
  synthesizedAttributes[Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_s), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return context.forward().synthesized(Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs);
        }
      }));
    }
  };
}

/**
 * Reflective construction. reify checks, in order, that the requested type unifies with CmdArgs,
 * that there are exactly 2 child ASTs and that there are no annotations, and throws SilverError on
 * the first mismatch.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PsilverHomeFlag> {

@Override
public PsilverHomeFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Only checked when Java assertions are enabled.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:silverHomeFlag AST.");
}

if(childASTs.length != 2)
  throw new SilverError("Production silver:compiler:driver:silverHomeFlag expected 2 child(ren), but got " + childASTs.length + ".");

{
String[] expectedAnnotationNames = new String[0];
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:silverHomeFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

// Each child is reified against its declared type. A failure is rethrown naming the production,
// the child, the child count and the child's position.
Object c_s = null;
try {
  c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:silverHomeFlag", "s", 2, 0, e);
}
Object c_rest = null;
try {
  c_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[1]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:silverHomeFlag", "rest", 2, 1, e);
}
// Built with the two-child constructor, so the origin is null and isUniqueInvocation is false.
return new PsilverHomeFlag(c_s, c_rest);
}

@Override
public PsilverHomeFlag constructDirect(final Object[] children, final Object[] annos) {
// Takes the first two children with no type or count check; annos is not read.
return new PsilverHomeFlag(children[0], children[1]);
}

@Override
public String getName() {
  return "silver:compiler:driver:silverHomeFlag";
}

@Override
public RTTIManager.Nonterminalton<silver.util.cmdargs.NCmdArgs> getNonterminalton() {
  return silver.util.cmdargs.NCmdArgs.nonterminalton;
}

@Override
public String getTypeUnparse() {
  return "top::CmdArgs ::= s::String rest::CmdArgs ";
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
 * Single shared instance, also returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PsilverHomeFlag> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PsilverHomeFlag> getProdleton() { return prodleton; }
/**
 * Direct construction through NodeFactory. invoke ignores the origin context and annotations and
 * builds an ordinary node from children[0] and children[1].
 */
public static final class Factory extends NodeFactory<silver.util.cmdargs.NCmdArgs> {

@Override
public final silver.util.cmdargs.NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PsilverHomeFlag(children[0], children[1]);
}

@Override
public final AppTypeRep getType() {
  // Curried function type String -> CmdArgs -> CmdArgs: a two-argument function constructor
  // applied first to String, then to CmdArgs, then to the result type.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:silverHomeFlag";
}

}

public static final NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();

}
