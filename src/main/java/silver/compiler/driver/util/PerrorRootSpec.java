/*
 * Represents one grammar whose files failed to parse, as a node with five children that are plain
 * values (a list of strings, three strings and an integer). None of them is decorated. Its
 * synthesized attributes either hand back a child as it is (name, source directory, generate
 * location and parse errors) or yield the empty list (definitions, exported grammars and module
 * names). Those equations sit in static tables shared by all instances, and they are null until
 * initProductionAttributeDefinitions runs. Children may arrive as thunks and are forced on first
 * typed access. The Prodleton rebuilds the node from an AST after checking its type, its five
 * children and the absence of annotations, while the Factory builds it positionally.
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
 * A grammar that was found but whose files did not parse: the parse error of each such file, the
 * grammar's name, the directory its files were read from, the time of its newest file and the
 * directory its translation would be generated into. It declares no definitions.
 */
public final class PerrorRootSpec extends NRootSpec {

/**
 * The five child indices follow the declaration order of the children, so index i matches
 * childASTs[i] in reify and children[i] in the Factory.
 */
public static final int i_parseErrors = 0;
public static final int i_grammarName = 1;
public static final int i_grammarSource = 2;
public static final int i_grammarTime = 3;
public static final int i_generateLocation = 4;
/**
 * All five slots are null because no child is a nonterminal that this production decorates.
 */
public static final String[] childTypes = {null,null,null,null,null,};
/**
 * Every local table below is sized by this Init count and keyed by the same local attribute
 * numbers.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_errorRootSpec;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Indexed by NRootSpec's inherited attribute numbers. hasForward is false, so these entries are
 * not expected to be consulted.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];

/**
 * One slot per child (five). No static block fills any inner array, so all five child lookups
 * return null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
public static final Lazy[][] childTransDecSites = new Lazy[5][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * One -1 per child; no child's inherited context is tied to a type variable.
 */
public static final int[] childInhContextTypeVars = { -1,-1,-1,-1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each field holds a thunk or a forced value; the typed getters replace a thunk with its value.
 */
private Object child_parseErrors;
private Object child_grammarName;
private Object child_grammarSource;
private Object child_grammarTime;
private Object child_generateLocation;

/**
 * isUniqueInvocation is passed to the superclass, while the origin argument is not stored here.
 */
public PerrorRootSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_parseErrors, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
  super(isUniqueInvocation);
  this.child_parseErrors = c_parseErrors;
  this.child_grammarName = c_grammarName;
  this.child_grammarSource = c_grammarSource;
  this.child_grammarTime = c_grammarTime;
  this.child_generateLocation = c_generateLocation;
}
/**
 * The shorter constructors default isUniqueInvocation to false and origin to null.
 */
public PerrorRootSpec(final NOriginInfo origin, final Object c_parseErrors, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
  this(origin, false, c_parseErrors, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
}
public PerrorRootSpec(final boolean isUniqueInvocation, final Object c_parseErrors, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
  this(null, isUniqueInvocation, c_parseErrors, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
}
public PerrorRootSpec(final Object c_parseErrors, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
  this((NOriginInfo) null, c_parseErrors, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
}
public final common.ConsCell getChild_parseErrors() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_parseErrors);
  // A forced value stored back means a later call returns it without evaluating again.
  child_parseErrors = result;
  return result;
}
public final common.StringCatter getChild_grammarName() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.StringCatter result = (common.StringCatter) Util.demand(child_grammarName);
  child_grammarName = result;
  return result;
}
public final common.StringCatter getChild_grammarSource() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.StringCatter result = (common.StringCatter) Util.demand(child_grammarSource);
  child_grammarSource = result;
  return result;
}
/**
 * The cast is to a boxed Integer, so a non-Integer value from the thunk throws ClassCastException
 * here rather than later.
 */
public final Integer getChild_grammarTime() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final Integer result = (Integer) Util.demand(child_grammarTime);
  child_grammarTime = result;
  return result;
}
public final common.StringCatter getChild_generateLocation() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.StringCatter result = (common.StringCatter) Util.demand(child_generateLocation);
  child_generateLocation = result;
  return result;
}

@Override
public Object getChild(final int index) {
  // Forces the selected child; an index outside 0 to 4 returns null.
  switch(index) {
  case i_parseErrors: return getChild_parseErrors();
  case i_grammarName: return getChild_grammarName();
  case i_grammarSource: return getChild_grammarSource();
  case i_grammarTime: return getChild_grammarTime();
  case i_generateLocation: return getChild_generateLocation();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  // Returns the stored thunk or value without forcing anything.
  switch(index) {
  case i_parseErrors: return child_parseErrors;
  case i_grammarName: return child_grammarName;
  case i_grammarSource: return child_grammarSource;
  case i_grammarTime: return child_grammarTime;
  case i_generateLocation: return child_generateLocation;
  default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int index) {
  // Null for every index; this production has no decoration site for any child.
  return null;
}

@Override
public final int getNumberOfChildren() {
  return 5;
}

@Override
public Lazy getSynthesized(final int index) {
  // Relies on the array bounds alone, so an index of NRootSpec.num_syn_attrs or more throws
  // ArrayIndexOutOfBoundsException.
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
  // Every child is copied as is, because none was decorated and there is nothing to undo. The copy
  // gets null origin and isUniqueInvocation false.
  return new PerrorRootSpec(
  context.childAsIsLazy(i_parseErrors),
  context.childAsIsLazy(i_grammarName),
  context.childAsIsLazy(i_grammarSource),
  context.childAsIsLazy(i_grammarTime),
  context.childAsIsLazy(i_generateLocation)
  );
}

@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  // Reached only by a caller that ignores hasForward returning false.
  throw new SilverInternalError("Production silver:compiler:driver:util:errorRootSpec erroneously claimed to forward");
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
  return "silver:compiler:driver:util:errorRootSpec";
}

@Override
public final TypeRep getType() {
  try {
    // Each child is forced and checked in declaration order. The first failure stops the method,
    // so later children are neither forced nor checked.
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), (TypeRep) Reflection.getType(this.getChild_parseErrors())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    // Wraps the failure with the child and production names, for example naming 'parseErrors' when
    // the list holds something other than String values.
    throw new TraceException("While constructing type of child 'parseErrors' of production 'silver:compiler:driver:util:errorRootSpec'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_grammarName())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:driver:util:errorRootSpec'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_grammarSource())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'grammarSource' of production 'silver:compiler:driver:util:errorRootSpec'", sex);
  }
  try {
    // grammarTime is the only non-String, non-list child, so it is checked against Integer.
    if (!TypeRep.unify(new BaseTypeRep("Integer"), (TypeRep) Reflection.getType(this.getChild_grammarTime())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'grammarTime' of production 'silver:compiler:driver:util:errorRootSpec'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_generateLocation())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'generateLocation' of production 'silver:compiler:driver:util:errorRootSpec'", sex);
  }
  // With no type parameters, a successful check always yields the plain RootSpec type.
  return new BaseTypeRep("silver:compiler:driver:util:RootSpec");
}

static void initProductionAttributeDefinitions() {
  // Each equation below reads at most one child, and only through childAsIs. None decorates
  // anything, and the empty-list equations force no child at all.
  synthesizedAttributes[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.childAsIs(i_grammarName);
    }
  };
  synthesizedAttributes[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.childAsIs(i_grammarSource);
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.childAsIs(i_generateLocation);
    }
  };
  // Definitions are always empty for this production, whatever the children hold.
  synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return ConsCell.nil;
    }
  };
  // A grammar that did not parse exports and names nothing.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return ConsCell.nil;
    }
  };
  // Like the equations above it, this never touches a child, so demanding it cannot force a thunk.
  synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return ConsCell.nil;
    }
  };
  // Hands the error list back unchanged; an empty list passes through as empty.
  synthesizedAttributes[Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.childAsIs(i_parseErrors);
    }
  };
}

public static final class Prodleton extends RTTIManager.Prodleton<PerrorRootSpec> {

@Override
public PerrorRootSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Checked only with assertions enabled.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
// The requested type must unify with RootSpec before any child is reified, so a request for
// another nonterminal fails at once.
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:errorRootSpec AST.");
}

// For example, four child ASTs give "expected 5 child(ren), but got 4".
if(childASTs.length != 5)
  throw new SilverError("Production silver:compiler:driver:util:errorRootSpec expected 5 child(ren), but got " + childASTs.length + ".");

{
// An empty expected list, so any supplied annotation name makes the arrays unequal and the reify
// fail.
String[] expectedAnnotationNames = new String[0];
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:util:errorRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

Object c_parseErrors = null;
try {
  // The first child is reified as a list of strings, matching the parseErrors check in getType.
  c_parseErrors = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
} catch(SilverException e) {
  // The arguments name the production, the child, the child count 5 and the failing index 0. The
  // later handlers use indices 1 to 4 in the same way.
  throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "parseErrors", 5, 0, e);
}
Object c_grammarName = null;
try {
  c_grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarName", 5, 1, e);
}
Object c_grammarSource = null;
try {
  c_grammarSource = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarSource", 5, 2, e);
}
Object c_grammarTime = null;
try {
  // The only child reified as Integer; the other scalar children are reified as String.
  c_grammarTime = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarTime", 5, 3, e);
}
Object c_generateLocation = null;
try {
  c_generateLocation = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "generateLocation", 5, 4, e);
}
// The node is built with null origin and isUniqueInvocation false.
return new PerrorRootSpec(c_parseErrors, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
}

@Override
public PerrorRootSpec constructDirect(final Object[] children, final Object[] annos) {
// Does none of the checks in reify. Annotations are ignored, and a children array with fewer than
// five entries throws ArrayIndexOutOfBoundsException.
return new PerrorRootSpec(children[0], children[1], children[2], children[3], children[4]);
}

@Override
public String getName() {
  return "silver:compiler:driver:util:errorRootSpec";
}

@Override
public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
  return NRootSpec.nonterminalton;
}

@Override
public String getTypeUnparse() {
  // Only a printable signature; its child order matches the index constants above.
  return "top::RootSpec ::= parseErrors::[String] grammarName::String grammarSource::String grammarTime::Integer generateLocation::String ";
}

@Override
public int getChildCount() {
  return 5;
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
 * The single shared instance, also returned by getProdleton for every node of this production.
 */
public static final RTTIManager.Prodleton<PerrorRootSpec> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PerrorRootSpec> getProdleton() { return prodleton; }
public static final class Factory extends NodeFactory<NRootSpec> {

@Override
public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // The origin context and annotations are ignored, and the children are taken in declaration
  // order.
  return new PerrorRootSpec(children[0], children[1], children[2], children[3], children[4]);
}

@Override
public final AppTypeRep getType() {
  // The type is curried. A five-argument function type is applied in turn to [String], String,
  // String, Integer and String, and finally to the RootSpec result.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:util:errorRootSpec";
}

}

/**
 * One shared factory, exposed for building this production as a function value.
 */
public static final NodeFactory<NRootSpec> factory = new Factory();

}
