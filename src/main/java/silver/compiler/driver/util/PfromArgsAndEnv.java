/*
 * Builds the compiler's build environment as a node whose seven children hold raw environment
 * strings and command-line option lists. Each child is stored as given, possibly unevaluated, and
 * is forced by its typed getter, which caches the forced value. initProductionAttributeDefinitions
 * fills static attribute tables that every instance shares. They derive the home, the
 * generated-output directory and the grammar search path from the children through endWithSlash,
 * firstOption and paths. Prodleton and Factory build the node from a reflected AST or from a
 * positional array of children.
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

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The build environment, from the environment variables (SILVER_HOME, SILVER_GEN, GRAMMAR_PATH,
 * SILVER_HOST_GEN) and the command-line options that override them (--silver-home, -G, -I). Every
 * directory ends with "/", so an empty home is "/", which checkEnvironment reports as unset. The
 * grammar path is the -I entries, then GRAMMAR_PATH, then the standard library grammars under the
 * home; empty entries are dropped.
 */
public final class PfromArgsAndEnv extends NBuildEnv {

/**
 * Child indices 0 to 6 follow the constructor's parameter order; getChild, getChildLazy, reify and
 * constructDirect all depend on this numbering.
 */
public static final int i_SILVER_HOME = 0;
public static final int i_SILVER_GEN = 1;
public static final int i_GRAMMAR_PATH = 2;
public static final int i_SILVER_HOST_GEN = 3;
public static final int i_silverHomeOption = 4;
public static final int i_genOption = 5;
public static final int i_grammarPathOption = 6;
/**
 * One entry per child, and every entry is null, matching a signature in which each child is a
 * String or a list of Strings rather than a decorated nonterminal.
 */
public static final String[] childTypes = {null,null,null,null,null,null,null,};
/**
 * The local-attribute count from Init sizes every local table below; occurs_local has one name
 * slot per local.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_fromArgsAndEnv;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Both tables are indexed by attribute numbers from NBuildEnv and Init, not by child index, and
 * are static, so every instance shares the same equations. A slot that
 * initProductionAttributeDefinitions never assigns stays null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NBuildEnv.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NBuildEnv.num_syn_attrs];

/**
 * The outer arrays have one slot per child, but no inner array is allocated here, so the per-child
 * lookups return null for every key.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
public static final Lazy[][] childTransDecSites = new Lazy[7][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * One entry per child, seven in all, matching the child count.
 */
public static final int[] childInhContextTypeVars = { -1,-1,-1,-1,-1,-1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each field holds either the child's value or a thunk for it, until the matching getter forces it
 * and overwrites the field.
 */
private Object child_SILVER_HOME;
private Object child_SILVER_GEN;
private Object child_GRAMMAR_PATH;
private Object child_SILVER_HOST_GEN;
private Object child_silverHomeOption;
private Object child_genOption;
private Object child_grammarPathOption;

/**
 * All other constructors delegate here; they default isUniqueInvocation to false and origin to
 * null. isUniqueInvocation goes to NBuildEnv, and the children are stored without being forced.
 */
public PfromArgsAndEnv(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_SILVER_HOME, final Object c_SILVER_GEN, final Object c_GRAMMAR_PATH, final Object c_SILVER_HOST_GEN, final Object c_silverHomeOption, final Object c_genOption, final Object c_grammarPathOption) {
  super(isUniqueInvocation);
  this.child_SILVER_HOME = c_SILVER_HOME;
  this.child_SILVER_GEN = c_SILVER_GEN;
  this.child_GRAMMAR_PATH = c_GRAMMAR_PATH;
  this.child_SILVER_HOST_GEN = c_SILVER_HOST_GEN;
  this.child_silverHomeOption = c_silverHomeOption;
  this.child_genOption = c_genOption;
  this.child_grammarPathOption = c_grammarPathOption;
}
public PfromArgsAndEnv(final NOriginInfo origin, final Object c_SILVER_HOME, final Object c_SILVER_GEN, final Object c_GRAMMAR_PATH, final Object c_SILVER_HOST_GEN, final Object c_silverHomeOption, final Object c_genOption, final Object c_grammarPathOption) {
  this(origin, false, c_SILVER_HOME, c_SILVER_GEN, c_GRAMMAR_PATH, c_SILVER_HOST_GEN, c_silverHomeOption, c_genOption, c_grammarPathOption);
}
public PfromArgsAndEnv(final boolean isUniqueInvocation, final Object c_SILVER_HOME, final Object c_SILVER_GEN, final Object c_GRAMMAR_PATH, final Object c_SILVER_HOST_GEN, final Object c_silverHomeOption, final Object c_genOption, final Object c_grammarPathOption) {
  this(null, isUniqueInvocation, c_SILVER_HOME, c_SILVER_GEN, c_GRAMMAR_PATH, c_SILVER_HOST_GEN, c_silverHomeOption, c_genOption, c_grammarPathOption);
}
public PfromArgsAndEnv(final Object c_SILVER_HOME, final Object c_SILVER_GEN, final Object c_GRAMMAR_PATH, final Object c_SILVER_HOST_GEN, final Object c_silverHomeOption, final Object c_genOption, final Object c_grammarPathOption) {
  this((NOriginInfo) null, c_SILVER_HOME, c_SILVER_GEN, c_GRAMMAR_PATH, c_SILVER_HOST_GEN, c_silverHomeOption, c_genOption, c_grammarPathOption);
}
public final common.StringCatter getChild_SILVER_HOME() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.StringCatter result = (common.StringCatter) Util.demand(child_SILVER_HOME);
  // Writing the forced value back means later getChildLazy calls return the value rather than the
  // original thunk, and the thunk is not forced again.
  child_SILVER_HOME = result;
  return result;
}
public final common.StringCatter getChild_SILVER_GEN() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.StringCatter result = (common.StringCatter) Util.demand(child_SILVER_GEN);
  child_SILVER_GEN = result;
  return result;
}
public final common.ConsCell getChild_GRAMMAR_PATH() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_GRAMMAR_PATH);
  child_GRAMMAR_PATH = result;
  return result;
}
public final common.ConsCell getChild_SILVER_HOST_GEN() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_SILVER_HOST_GEN);
  child_SILVER_HOST_GEN = result;
  return result;
}
public final common.ConsCell getChild_silverHomeOption() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_silverHomeOption);
  child_silverHomeOption = result;
  return result;
}
public final common.ConsCell getChild_genOption() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_genOption);
  child_genOption = result;
  return result;
}
public final common.ConsCell getChild_grammarPathOption() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_grammarPathOption);
  child_grammarPathOption = result;
  return result;
}

@Override
public Object getChild(final int index) {
  // Forces the selected child through its getter; an index outside 0 to 6 yields null rather than
  // an exception.
  switch(index) {
  case i_SILVER_HOME: return getChild_SILVER_HOME();
  case i_SILVER_GEN: return getChild_SILVER_GEN();
  case i_GRAMMAR_PATH: return getChild_GRAMMAR_PATH();
  case i_SILVER_HOST_GEN: return getChild_SILVER_HOST_GEN();
  case i_silverHomeOption: return getChild_silverHomeOption();
  case i_genOption: return getChild_genOption();
  case i_grammarPathOption: return getChild_grammarPathOption();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  // Returns the stored object without forcing it: a thunk if no getter has run yet, otherwise the
  // cached value.
  switch(index) {
  case i_SILVER_HOME: return child_SILVER_HOME;
  case i_SILVER_GEN: return child_SILVER_GEN;
  case i_GRAMMAR_PATH: return child_GRAMMAR_PATH;
  case i_SILVER_HOST_GEN: return child_SILVER_HOST_GEN;
  case i_silverHomeOption: return child_silverHomeOption;
  case i_genOption: return child_genOption;
  case i_grammarPathOption: return child_grammarPathOption;
  default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int index) {
  // No child carries a declaration site, so this returns null for every index.
  return null;
}

@Override
public final int getNumberOfChildren() {
  return 7;
}

@Override
public Lazy getSynthesized(final int index) {
  // The index is an attribute number, not a child index; the result is null for any attribute this
  // production has no equation for.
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
  // Rebuilds a fresh undecorated node from the context's children without forcing them;
  // childAsIsLazy suffices because no child is a decorated tree.
  return new PfromArgsAndEnv(
  context.childAsIsLazy(i_SILVER_HOME),
  context.childAsIsLazy(i_SILVER_GEN),
  context.childAsIsLazy(i_GRAMMAR_PATH),
  context.childAsIsLazy(i_SILVER_HOST_GEN),
  context.childAsIsLazy(i_silverHomeOption),
  context.childAsIsLazy(i_genOption),
  context.childAsIsLazy(i_grammarPathOption)
  );
}

@Override
public boolean hasForward() {
  // Every attribute is defined directly here, so evalForward is reached only by a caller that
  // ignores this answer.
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:driver:util:fromArgsAndEnv erroneously claimed to forward");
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
  return "silver:compiler:driver:util:fromArgsAndEnv";
}

@Override
public final TypeRep getType() {
  // Forces every child in turn and unifies its runtime type with the declared type. A failed
  // unification, or an error while forcing, is rethrown as a TraceException naming the child, so
  // the first failing child stops the check. On success the result is BuildEnv.
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_SILVER_HOME())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'SILVER_HOME' of production 'silver:compiler:driver:util:fromArgsAndEnv'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_SILVER_GEN())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'SILVER_GEN' of production 'silver:compiler:driver:util:fromArgsAndEnv'", sex);
  }
  try {
    // "[]" applied to String is the list type [String]; the four remaining children are checked
    // against it.
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), (TypeRep) Reflection.getType(this.getChild_GRAMMAR_PATH())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'GRAMMAR_PATH' of production 'silver:compiler:driver:util:fromArgsAndEnv'", sex);
  }
  try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), (TypeRep) Reflection.getType(this.getChild_SILVER_HOST_GEN())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'SILVER_HOST_GEN' of production 'silver:compiler:driver:util:fromArgsAndEnv'", sex);
  }
  try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), (TypeRep) Reflection.getType(this.getChild_silverHomeOption())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'silverHomeOption' of production 'silver:compiler:driver:util:fromArgsAndEnv'", sex);
  }
  try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), (TypeRep) Reflection.getType(this.getChild_genOption())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'genOption' of production 'silver:compiler:driver:util:fromArgsAndEnv'", sex);
  }
  try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), (TypeRep) Reflection.getType(this.getChild_grammarPathOption())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'grammarPathOption' of production 'silver:compiler:driver:util:fromArgsAndEnv'", sex);
  }
  return new BaseTypeRep("silver:compiler:driver:util:BuildEnv");
}

static void initProductionAttributeDefinitions() {
  // The -G and --silver-home options win over the environment; when one is given more than once,
  // the first one on the command line is used.
  synthesizedAttributes[Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The environment value is passed unforced, so it is read only when the --silver-home list
      // is empty. For example, with no option and SILVER_HOME "/opt/silver", the result is
      // "/opt/silver/". An empty SILVER_HOME becomes "/".
      return endWithSlash(firstOption(context.childAsIs(i_silverHomeOption), context.childAsIsLazy(i_SILVER_HOME)));
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The home already ends with "/", so plain concatenation is enough: "/opt/silver/" gives
      // "/opt/silver/generated/", and an empty home gives "/generated/".
      return new common.StringCatter((common.StringCatter) context.synthesized(Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv), new common.StringCatter("generated/"));
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The -G list is checked first, and only its head is used, with a slash appended.
      final ConsCell gen = (ConsCell) context.childAsIs(i_genOption);
      if (!gen.nil()) {
        return endWithSlash(gen.head());
      }
      final String env = context.childAsIs(i_SILVER_GEN).toString();
      // The empty test is made on the raw SILVER_GEN string before any slash is added. Empty falls
      // back to defaultSilverGen; otherwise "out" becomes "out/".
      return env.isEmpty() ? context.synthesized(Init.silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv) : endWithSlash(env);
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_util_defaultGrammarPath__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return new common.StringCatter((common.StringCatter) context.synthesized(Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv), new common.StringCatter("grammars/"));
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The argument order sets precedence: -I entries, then GRAMMAR_PATH, then defaultGrammarPath
      // wrapped as a one-element list. Example: -I ["a", ""], GRAMMAR_PATH ["b/"] and home "/h/"
      // give ["a/", "b/", "/h/grammars/"].
      return paths(context.childAsIs(i_grammarPathOption), context.childAsIs(i_GRAMMAR_PATH), new ConsCell(context.synthesized(Init.silver_compiler_driver_util_defaultGrammarPath__ON__silver_compiler_driver_util_BuildEnv), ConsCell.nil));
    }
  };
}

/**
 * The function form the driver calls: the build environment is this production's node.
 */
public static NBuildEnv invoke(final OriginContext originCtx, final Object c_SILVER_HOME, final Object c_SILVER_GEN, final Object c_GRAMMAR_PATH, final Object c_SILVER_HOST_GEN, final Object c_silverHomeOption, final Object c_genOption, final Object c_grammarPathOption) {
  // Builds the node through the seven-argument constructor with origin null and isUniqueInvocation
  // false; the children stay unforced until an attribute needs them.
  return new PfromArgsAndEnv(c_SILVER_HOME, c_SILVER_GEN, c_GRAMMAR_PATH, c_SILVER_HOST_GEN, c_silverHomeOption, c_genOption, c_grammarPathOption);
}

/**
 * s with a "/" at its end unless it already has one.
 */
static common.StringCatter endWithSlash(final Object s) {
  // Forces s and takes its String.valueOf form before testing the end: "a" gives "a/", "a/" stays
  // "a/", and "" gives "/".
  final String v = String.valueOf((Object) Util.demand(s));
  return new common.StringCatter(v.endsWith("/") ? v : v + "/");
}

/**
 * The first element of the option list when there is one, otherwise the fallback.
 */
static Object firstOption(final Object options, final Object fallback) {
  // The option list is forced, but its head is returned unforced; the fallback is forced only when
  // the list is nil.
  final ConsCell l = (ConsCell) Util.demand(options);
  return l.nil() ? Util.demand(fallback) : l.head();
}

/**
 * The non-empty entries of the lists, in order, each ending with "/".
 */
static ConsCell paths(final Object... lists) {
  // Entries are gathered into an ArrayList first because a ConsCell list can only be built cheaply
  // from the back.
  final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
  for (final Object list : lists) {
    for (ConsCell l = (ConsCell) Util.demand(list); !l.nil(); l = l.tail()) {
      // The empty test is made on the forced string form before the slash is added, so an empty
      // entry is dropped instead of becoming "/".
      if (!String.valueOf((Object) Util.demand(l.head())).isEmpty()) {
        all.add(endWithSlash(l.head()));
      }
    }
  }
  ConsCell result = ConsCell.nil;
  // Walking from the last element and prepending keeps the original order; with no surviving
  // entries the result is ConsCell.nil.
  for (int i = all.size() - 1; i >= 0; i--) {
    result = new ConsCell(all.get(i), result);
  }
  return result;
}

/**
 * The runtime descriptor for this production: it rebuilds the node from a reflected AST and
 * reports its name, signature and arity.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PfromArgsAndEnv> {

@Override
public PfromArgsAndEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// The checks run in this order: result type, child count, annotations, then each child in index
// order. The first failure throws.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:BuildEnv");
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:fromArgsAndEnv AST.");
}

// A wrong arity is rejected before any child is reified.
if(childASTs.length != 7)
  throw new SilverError("Production silver:compiler:driver:util:fromArgsAndEnv expected 7 child(ren), but got " + childASTs.length + ".");

{
// The production declares no annotations, so any non-empty annotationNames array fails this
// comparison.
String[] expectedAnnotationNames = new String[0];
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:util:fromArgsAndEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

Object c_SILVER_HOME = null;
try {
  // Each child is reified against its declared type. On failure the exception records the
  // production, the child name, the arity 7 and the child index.
  c_SILVER_HOME = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:fromArgsAndEnv", "SILVER_HOME", 7, 0, e);
}
Object c_SILVER_GEN = null;
try {
  c_SILVER_GEN = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:fromArgsAndEnv", "SILVER_GEN", 7, 1, e);
}
Object c_GRAMMAR_PATH = null;
try {
  c_GRAMMAR_PATH = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:fromArgsAndEnv", "GRAMMAR_PATH", 7, 2, e);
}
Object c_SILVER_HOST_GEN = null;
try {
  c_SILVER_HOST_GEN = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:fromArgsAndEnv", "SILVER_HOST_GEN", 7, 3, e);
}
Object c_silverHomeOption = null;
try {
  c_silverHomeOption = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[4]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:fromArgsAndEnv", "silverHomeOption", 7, 4, e);
}
Object c_genOption = null;
try {
  c_genOption = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[5]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:fromArgsAndEnv", "genOption", 7, 5, e);
}
Object c_grammarPathOption = null;
try {
  c_grammarPathOption = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[6]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:fromArgsAndEnv", "grammarPathOption", 7, 6, e);
}
return new PfromArgsAndEnv(c_SILVER_HOME, c_SILVER_GEN, c_GRAMMAR_PATH, c_SILVER_HOST_GEN, c_silverHomeOption, c_genOption, c_grammarPathOption);
}

@Override
public PfromArgsAndEnv constructDirect(final Object[] children, final Object[] annos) {
// The children must be in index order with at least seven entries; annos plays no part in the
// construction.
return new PfromArgsAndEnv(children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
}

@Override
public String getName() {
  return "silver:compiler:driver:util:fromArgsAndEnv";
}

@Override
public RTTIManager.Nonterminalton<NBuildEnv> getNonterminalton() {
  return NBuildEnv.nonterminalton;
}

@Override
public String getTypeUnparse() {
  // The printed signature lists the children in the same order as the index constants.
  return "top::BuildEnv ::= SILVER_HOME::String SILVER_GEN::String GRAMMAR_PATH::[String] SILVER_HOST_GEN::[String] silverHomeOption::[String] genOption::[String] grammarPathOption::[String] ";
}

@Override
public int getChildCount() {
  return 7;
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
 * A single descriptor shared by every instance and returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PfromArgsAndEnv> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PfromArgsAndEnv> getProdleton() { return prodleton; }
/**
 * Builds the node from a positional array of seven children, in the same order as constructDirect.
 */
public static final class Factory extends NodeFactory<NBuildEnv> {

@Override
public final NBuildEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PfromArgsAndEnv(children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
}

@Override
public final AppTypeRep getType() {
  // A curried function type: FunctionTypeRep of arity 7 is applied first to String, then String,
  // then five [String] types, and last to BuildEnv as the result. The innermost AppTypeRep is
  // therefore the first parameter.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:util:fromArgsAndEnv";
}

}

public static final NodeFactory<NBuildEnv> factory = new Factory();

}
