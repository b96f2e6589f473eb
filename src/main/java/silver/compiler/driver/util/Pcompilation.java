/*
 * Represents one whole build as a node with two children: the list of already decorated grammar
 * roots and the build environment. Each child may be held as a lazy thunk and is forced on first
 * demand. Attribute equations live in static tables that every instance shares.
 * initProductionAttributeDefinitions fills the synthesized entries, which stay null until it runs.
 * grammarList hands back the grammar list unchanged. postOps assembles the action list from the
 * inherited config and the benv child's silverGen value. The Prodleton rebuilds the node from an
 * AST after checking its type, child count and annotations, while the Factory builds it
 * positionally.
 */
package silver.compiler.driver.util;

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
import common.DecoratedTypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The outcome of a build: every grammar that was found and read, and the build environment it ran
 * in. What is left to do after the grammars are read (reporting their parse errors, first of all) is
 * its list of driver actions, postOps.
 */
public final class Pcompilation extends NCompilation {

public static final int i_grammars = 0;
public static final int i_benv = 1;
/**
 * Indexed by child position. Only the benv slot names a nonterminal; the grammars slot is null
 * because a list is not a nonterminal that this production decorates.
 */
public static final String[] childTypes = {null,"silver:compiler:driver:util:BuildEnv",};
/**
 * The local attribute count comes from Init, so every local table below has the same length and
 * the same key space.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_compilation;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Indexed by NCompilation's inherited attribute numbers. Since hasForward is false, nothing here
 * is expected to be read.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NCompilation.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NCompilation.num_syn_attrs];

/**
 * One slot per child (two). Only i_benv gets an inner array in the static block, so these lookups
 * return null for i_grammars.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];

static {
  // Per-child tables are sized from each decorated child's own nonterminal.
  childInheritedAttributes[i_benv] = new Lazy[NBuildEnv.num_inh_attrs];
  // Each inner Lazy[] is left null here, one row per BuildEnv synthesized attribute, and is filled
  // elsewhere if at all.
  childTransInheritedAttributes[i_benv] = new Lazy[NBuildEnv.num_syn_attrs][];
  childTransDecSites[i_benv] = new Lazy[NBuildEnv.num_syn_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * One entry per child; -1 in both means neither child's inherited context is tied to a type
 * variable.
 */
public static final int[] childInhContextTypeVars = { -1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either an unforced thunk or the forced value. The typed getters overwrite it with the
 * latter.
 */
private Object child_grammars;
private Object child_benv;

/**
 * isUniqueInvocation is handed to the superclass; the origin argument is accepted here but not
 * stored by this class.
 */
public Pcompilation(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_grammars, final Object c_benv) {
  super(isUniqueInvocation);
  this.child_grammars = c_grammars;
  this.child_benv = c_benv;
}
/**
 * The shorter constructors fill in isUniqueInvocation as false and origin as null.
 */
public Pcompilation(final NOriginInfo origin, final Object c_grammars, final Object c_benv) {
  this(origin, false, c_grammars, c_benv);
}
public Pcompilation(final boolean isUniqueInvocation, final Object c_grammars, final Object c_benv) {
  this(null, isUniqueInvocation, c_grammars, c_benv);
}
public Pcompilation(final Object c_grammars, final Object c_benv) {
  this((NOriginInfo) null, c_grammars, c_benv);
}
public final common.ConsCell getChild_grammars() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_grammars);
  // Writing the forced value back means the thunk is evaluated at most once through this getter.
  // After that, getChildLazy returns the value rather than the thunk.
  child_grammars = result;
  return result;
}
public final NBuildEnv getChild_benv() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final NBuildEnv result = (NBuildEnv) Util.demand(child_benv);
  child_benv = result;
  return result;
}

@Override
public Object getChild(final int index) {
  // Forces the child; an index other than 0 or 1 yields null instead of throwing.
  switch(index) {
  case i_grammars: return getChild_grammars();
  case i_benv: return getChild_benv();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  // Unlike getChild, this returns whatever is stored, thunk or value, without forcing it.
  switch(index) {
  case i_grammars: return child_grammars;
  case i_benv: return child_benv;
  default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int index) {
  // Null for every index, whether or not the index names a real child.
  return null;
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

@Override
public Lazy getSynthesized(final int index) {
  // No range check of its own. An index outside NCompilation.num_syn_attrs throws
  // ArrayIndexOutOfBoundsException, and an unset slot returns null.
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
  // The grammar list is copied as is, since its elements are already decorated and this node never
  // decorates the list. benv is taken back to its undecorated form so the copy can be decorated
  // afresh. The copy gets null origin and isUniqueInvocation false.
  return new Pcompilation(
  context.childAsIsLazy(i_grammars),
  context.childUndecoratedLazy(i_benv)
  );
}

@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  // Reached only if a caller ignores hasForward returning false.
  throw new SilverInternalError("Production silver:compiler:driver:util:compilation erroneously claimed to forward");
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
  return "silver:compiler:driver:util:compilation";
}

@Override
public final TypeRep getType() {
  try {
    // Forcing each child inside getType means the checks may run thunks. The grammars child is
    // checked first, so a failure there hides any problem with benv.
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), (TypeRep) Reflection.getType(this.getChild_grammars())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    // Any SilverException from the grammars check is rewrapped with the child and production
    // names, so the trace shows which child failed.
    throw new TraceException("While constructing type of child 'grammars' of production 'silver:compiler:driver:util:compilation'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), (TypeRep) Reflection.getType(this.getChild_benv())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'benv' of production 'silver:compiler:driver:util:compilation'", sex);
  }
  // The production has no type parameters, so the result is always the plain Compilation type once
  // both checks pass.
  return new BaseTypeRep("silver:compiler:driver:util:Compilation");
}

static void initProductionAttributeDefinitions() {
  // Passes the grammar list through as is, with no decoration and no copy.
  synthesizedAttributes[Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.childAsIs(i_grammars);
    }
  };
  // Parse errors are reported first; nothing else runs on grammars that did not parse. Then each
  // grammar's messages are printed and the interface of each grammar without errors is written
  // under the generated directory. With --count-undoc, the declarations without documentation are
  // reported as well.
  synthesizedAttributes[Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The config is read as an inherited attribute of this node, so the node must be decorated
      // with it before postOps is demanded.
      final DecoratedNode config = (DecoratedNode) context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation);
      // Either a one-element list holding the undocumented-declarations action or the empty list,
      // decided by the boolean countUndoc value on the config.
      final ConsCell undoc = ((Boolean) config.synthesized(silver.compiler.extension.doc.driver.Init.silver_compiler_extension_doc_driver_countUndoc__ON__silver_util_cmdargs_CmdArgs)).booleanValue()
        ? new ConsCell(new silver.compiler.extension.doc.driver.PprintUndoc(config, context.childAsIsLazy(i_grammars)), ConsCell.nil) : ConsCell.nil;
      // Builds a list whose order is parse errors, then grammar compilation, then the optional
      // undoc entry. silverGen is passed lazily, so benv is decorated and its value computed only
      // when the compile action demands it.
      return new ConsCell(new silver.compiler.driver.PprintParseErrors(context.childAsIsLazy(i_grammars)), new ConsCell(new silver.compiler.driver.PcompileGrammars(config,
        context.childDecoratedSynthesizedLazy(i_benv, Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv), context.childAsIsLazy(i_grammars)), undoc));
    }
  };
}

public static final class Prodleton extends RTTIManager.Prodleton<Pcompilation> {

@Override
public Pcompilation reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Checked only when Java assertions are enabled; otherwise a length mismatch goes unnoticed here.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:Compilation");
// The expected type is unified against the fixed Compilation type first, so a request for any
// other nonterminal fails before any child is reified.
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:compilation AST.");
}

// For example, an AST with three children is rejected with "expected 2 child(ren), but got 3".
if(childASTs.length != 2)
  throw new SilverError("Production silver:compiler:driver:util:compilation expected 2 child(ren), but got " + childASTs.length + ".");

{
// No annotations are accepted, so any non-empty name array fails Arrays.equals against this empty
// one.
String[] expectedAnnotationNames = new String[0];
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:util:compilation expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

Object c_grammars = null;
try {
  c_grammars = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[0]);
} catch(SilverException e) {
  // The arguments record the production, the child name, the child count and the failing index 0,
  // so the error points at the grammars child.
  throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "grammars", 2, 0, e);
}
Object c_benv = null;
try {
  c_benv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), childASTs[1]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "benv", 2, 1, e);
}
// The node is built with null origin and isUniqueInvocation false.
return new Pcompilation(c_grammars, c_benv);
}

@Override
public Pcompilation constructDirect(final Object[] children, final Object[] annos) {
// Skips every check that reify makes. The annotations are ignored, and a children array shorter
// than two throws ArrayIndexOutOfBoundsException.
return new Pcompilation(children[0], children[1]);
}

@Override
public String getName() {
  return "silver:compiler:driver:util:compilation";
}

@Override
public RTTIManager.Nonterminalton<NCompilation> getNonterminalton() {
  return NCompilation.nonterminalton;
}

@Override
public String getTypeUnparse() {
  // This text is used only as a printable signature; nothing here parses it.
  return "top::Compilation ::= grammars::[Decorated RootSpec] benv::BuildEnv ";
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
 * A single shared instance, also returned by getProdleton for every node of this production.
 */
public static final RTTIManager.Prodleton<Pcompilation> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<Pcompilation> getProdleton() { return prodleton; }
public static final class Factory extends NodeFactory<NCompilation> {

@Override
public final NCompilation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // The origin context and annotations are ignored; the children are taken as the grammars and
  // benv values in that order.
  return new Pcompilation(children[0], children[1]);
}

@Override
public final AppTypeRep getType() {
  // The type is curried. A two-argument function type is applied first to [Decorated RootSpec],
  // then to BuildEnv, and finally to the Compilation result.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new BaseTypeRep("silver:compiler:driver:util:Compilation"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:util:compilation";
}

}

public static final NodeFactory<NCompilation> factory = new Factory();

}
