/*
 * Represents one grammar compiled from its sources as a RootSpec node. It holds the Grammar tree
 * of the grammar's files and an optional interface from an earlier build. It also holds plain
 * values: the name, the source directory, the newest file time and the output directory.
 * initProductionAttributeDefinitions fills static tables shared by all instances. Inherited
 * equations give the Grammar child its name, an environment built from its own definitions, the
 * parent's compiled grammars and config, and a flow environment. Synthesized equations pass the
 * child's definitions upward, then assemble and serialize the interface file. Prodleton and
 * Factory rebuild the node from reflected ASTs or argument arrays.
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
 * A grammar compiled from its source files: the Grammar built from the files' roots, the interface
 * found for it from an earlier build (if any), its name, the directory its files were read from, the
 * time of its newest file and the directory its translation is generated into.
 */
public final class PgrammarRootSpec extends NRootSpec {

/**
 * Child indices 0 to 5 follow the constructor's parameter order; the getters, reify and
 * constructDirect all depend on this numbering.
 */
public static final int i_g = 0;
public static final int i_oldInterface = 1;
public static final int i_grammarName = 2;
public static final int i_grammarSource = 3;
public static final int i_grammarTime = 4;
public static final int i_generateLocation = 5;
/**
 * Only g and oldInterface have nonterminal types, so only they are decorated; the last four
 * children are plain values, hence null.
 */
public static final String[] childTypes = {"silver:compiler:definition:core:Grammar","silver:core:Maybe",null,null,null,null,};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_grammarRootSpec;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];

/**
 * One slot per child. The static block allocates inner arrays only for g and oldInterface, so the
 * slots for children 2 to 5 stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
public static final Lazy[][] childTransDecSites = new Lazy[6][];

static {
  // Per-child tables are sized from each decorated child's own nonterminal.
  childInheritedAttributes[i_g] = new Lazy[silver.compiler.definition.core.NGrammar.num_inh_attrs];
  childTransInheritedAttributes[i_g] = new Lazy[silver.compiler.definition.core.NGrammar.num_syn_attrs][];
  childTransDecSites[i_g] = new Lazy[silver.compiler.definition.core.NGrammar.num_syn_attrs];
  // oldInterface gets inherited tables sized by Maybe, but no equation in this file assigns into
  // them.
  childInheritedAttributes[i_oldInterface] = new Lazy[silver.core.NMaybe.num_inh_attrs];
  childTransInheritedAttributes[i_oldInterface] = new Lazy[silver.core.NMaybe.num_syn_attrs][];
  childTransDecSites[i_oldInterface] = new Lazy[silver.core.NMaybe.num_syn_attrs];
}

/**
 * Sized by the local-attribute count from Init; occurs_local holds one name per local.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * One entry per child, six in all.
 */
public static final int[] childInhContextTypeVars = { -1,-1,-1,-1,-1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each field holds either the child's value or a thunk for it, until the matching getter forces it
 * and overwrites the field.
 */
private Object child_g;
private Object child_oldInterface;
private Object child_grammarName;
private Object child_grammarSource;
private Object child_grammarTime;
private Object child_generateLocation;

/**
 * All other constructors delegate here; they default isUniqueInvocation to false and origin to
 * null. The children are stored without being forced.
 */
public PgrammarRootSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_g, final Object c_oldInterface, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
  super(isUniqueInvocation);
  this.child_g = c_g;
  this.child_oldInterface = c_oldInterface;
  this.child_grammarName = c_grammarName;
  this.child_grammarSource = c_grammarSource;
  this.child_grammarTime = c_grammarTime;
  this.child_generateLocation = c_generateLocation;
}
public PgrammarRootSpec(final NOriginInfo origin, final Object c_g, final Object c_oldInterface, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
  this(origin, false, c_g, c_oldInterface, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
}
public PgrammarRootSpec(final boolean isUniqueInvocation, final Object c_g, final Object c_oldInterface, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
  this(null, isUniqueInvocation, c_g, c_oldInterface, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
}
public PgrammarRootSpec(final Object c_g, final Object c_oldInterface, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
  this((NOriginInfo) null, c_g, c_oldInterface, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
}
/**
 * Returns the undecorated Grammar; the attribute equations reach the decorated child through
 * context.childDecorated instead.
 */
public final silver.compiler.definition.core.NGrammar getChild_g() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final silver.compiler.definition.core.NGrammar result = (silver.compiler.definition.core.NGrammar) Util.demand(child_g);
  child_g = result;
  return result;
}
public final silver.core.NMaybe getChild_oldInterface() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final silver.core.NMaybe result = (silver.core.NMaybe) Util.demand(child_oldInterface);
  child_oldInterface = result;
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
 * grammarTime is a boxed Integer; forcing it to any other kind of value makes the cast throw
 * ClassCastException.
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
  // Forces the selected child; an index outside 0 to 5 yields null rather than an exception.
  switch(index) {
  case i_g: return getChild_g();
  case i_oldInterface: return getChild_oldInterface();
  case i_grammarName: return getChild_grammarName();
  case i_grammarSource: return getChild_grammarSource();
  case i_grammarTime: return getChild_grammarTime();
  case i_generateLocation: return getChild_generateLocation();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  // Returns the stored object without forcing it: a thunk if no getter has run yet, otherwise the
  // cached value.
  switch(index) {
  case i_g: return child_g;
  case i_oldInterface: return child_oldInterface;
  case i_grammarName: return child_grammarName;
  case i_grammarSource: return child_grammarSource;
  case i_grammarTime: return child_grammarTime;
  case i_generateLocation: return child_generateLocation;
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
  // Six children, matching getChildCount in Prodleton.
  return 6;
}

@Override
public Lazy getSynthesized(final int index) {
  // The index is an attribute number from NRootSpec and Init, not a child index; the result is
  // null where no equation is defined.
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
  // g and oldInterface are taken through childUndecoratedLazy because the context holds them
  // decorated, and the rebuilt node needs plain trees. The four plain values are copied as they
  // are.
  return new PgrammarRootSpec(
  context.childUndecoratedLazy(i_g),
  context.childUndecoratedLazy(i_oldInterface),
  context.childAsIsLazy(i_grammarName),
  context.childAsIsLazy(i_grammarSource),
  context.childAsIsLazy(i_grammarTime),
  context.childAsIsLazy(i_generateLocation)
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
  throw new SilverInternalError("Production silver:compiler:driver:util:grammarRootSpec erroneously claimed to forward");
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
  return "silver:compiler:driver:util:grammarRootSpec";
}

@Override
public final TypeRep getType() {
  // Forces every child and unifies its runtime type with the declared type; oldInterface must
  // unify with Maybe<InterfaceItems>. The first failure is rethrown as a TraceException naming the
  // child. On success the result is RootSpec.
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Grammar"), (TypeRep) Reflection.getType(this.getChild_g())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:driver:util:grammarRootSpec'", sex);
  }
  try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems")), (TypeRep) Reflection.getType(this.getChild_oldInterface())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'oldInterface' of production 'silver:compiler:driver:util:grammarRootSpec'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_grammarName())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:driver:util:grammarRootSpec'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_grammarSource())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'grammarSource' of production 'silver:compiler:driver:util:grammarRootSpec'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("Integer"), (TypeRep) Reflection.getType(this.getChild_grammarTime())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'grammarTime' of production 'silver:compiler:driver:util:grammarRootSpec'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_generateLocation())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'generateLocation' of production 'silver:compiler:driver:util:grammarRootSpec'", sex);
  }
  return new BaseTypeRep("silver:compiler:driver:util:RootSpec");
}

static void initProductionAttributeDefinitions() {
  // The grammar's files learn the grammar's name from here.
  childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The grammarName child is passed through unchanged; declaredName below reports the same
      // value.
      return context.childAsIs(i_grammarName);
    }
  };
  // The grammar's files see what the grammar's files define, with the occurrences they declare.
  childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // The environment is occursEnv applied to g's occurrence definitions, over an inner
      // environment that toEnv builds from g's definitions. Both are read lazily from g's own
      // synthesized attributes, so the child's inherited env depends on its synthesized defs.
      // Computing defs or occursDefs must therefore not demand env, or evaluation would cycle.
      return silver.compiler.definition.env.PoccursEnv.invoke(new OriginContext(context.getNode(), null),
          context.childDecoratedSynthesizedLazy(i_g, silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // Wrapping toEnv in a thunk delays building the inner environment until occursEnv asks
            // for it.
            return silver.compiler.definition.env.PtoEnv.invoke(new OriginContext(context.getNode(), null),
                context.childDecoratedSynthesizedLazy(i_g, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar));
          }}));
    }
  };
  // The grammar's files look the grammars they import up among the compiled grammars.
  childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // Copied from this RootSpec's own inherited attribute, so whoever decorates the RootSpec
      // must supply compiledGrammars; config below follows the same rule.
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
    }
  };
  // The grammar's files read the command line.
  childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec);
    }
  };
  // The grammar's files see the flow types and reference sets that the grammar's files declare.
  // No declaration here synthesizes flow definitions or unique references, so those parts of the
  // environment are empty (as fromFlowDefs(specDefs, refDefs, [], <no flow defs>) would give).
  childInheritedAttributes[i_g][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // A single OriginContext, with this node as origin, is shared by all three tree thunks.
      final OriginContext originCtx = new OriginContext(context.getNode(), null);
      // The same thunk object fills every slot without a source, fourteen of the sixteen; it
      // builds a tree from the empty list.
      final common.Thunk<Object> empty = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, ConsCell.nil);
      }});
      // The refDefs and specDefs trees are built from g's synthesized lists, and only when the
      // flow environment demands them.
      final common.Thunk<Object> refTree = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
            context.childDecoratedSynthesizedLazy(i_g, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_Grammar));
      }});
      final common.Thunk<Object> specTree = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
            context.childDecoratedSynthesizedLazy(i_g, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar));
      }});
      // defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree,
      // prodGraphTree, prodTree, refDecSiteTree, refPossibleDecSiteTree, refTree, specTree, synTree,
      // uniqueRefTree.
      return new silver.compiler.definition.flow.env.PflowEnv(false, empty, empty, empty, empty, empty, empty, empty, empty,
          empty, empty, empty, empty, refTree, specTree, empty, empty);
    }
  };
  // What the grammar defines, declares to occur, exports and names is what its files do.
  synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // childDecorated(i_g) decorates g with the inherited equations above, so reading defs here
      // can trigger the environment construction for the grammar's files.
      return context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
    }
  };
  synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
    }
  };
  // The slot index comes from silver.compiler.definition.env.Init, while the neighbouring
  // equations take theirs from this package's Init.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Grammar);
    }
  };
  synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Grammar);
    }
  };
  synthesizedAttributes[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The name comes from the grammarName child as supplied, not from anything the Grammar tree
      // computes.
      return context.childAsIs(i_grammarName);
    }
  };
  synthesizedAttributes[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // grammarSource and generateLocation are passed through from their children unchanged.
      return context.childAsIs(i_grammarSource);
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.childAsIs(i_generateLocation);
    }
  };
  // The interface file's contents: the items for the grammar's name, source directory, exported
  // grammars and occurrences, and its conditional builds (no declaration in the tree gives a
  // grammar any), serialized.
  synthesizedAttributes[Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // Builds a cons list of five items ending in nil: name, source, exported grammars,
      // occurrences and conditional builds. Each item reads this node's synthesized attribute
      // through contextSynthesizedLazy, so nothing is computed until serialization forces it.
      final NInterfaceItems items = new PconsInterfaceItem(new PdeclaredNameInterfaceItem(context.contextSynthesizedLazy(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)),
          new PconsInterfaceItem(new PgrammarSourceInterfaceItem(context.contextSynthesizedLazy(Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec)),
          new PconsInterfaceItem(new PexportedGrammarsInterfaceItem(context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec)),
          new PconsInterfaceItem(new PoccursDefsInterfaceItem(context.contextSynthesizedLazy(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec)),
          new PconsInterfaceItem(new PcondBuildInterfaceItem(ConsCell.nil), new PnilInterfaceItem())))));
      // nativeSerialize returns an Either: a left carrying an error message, or a right carrying
      // the serialized form.
      final silver.core.NEither ser = silver.reflect.nativeserialize.PnativeSerialize.invoke(context.originCtx, items);
      if (ser instanceof silver.core.Pleft) {
        // On a left, child 0 is the message string; it is prefixed with the fatal-error text and
        // passed to error instead of being returned as data.
        return silver.core.Perror.invoke(context.originCtx, new common.StringCatter(new common.StringCatter("Fatal internal error generating interface file: \n"), (common.StringCatter) ser.getChild(0)));
      }
      // On a right, child 0 is the serialized interface, which becomes serInterface's value.
      return ser.getChild(0);
    }
  };
}

public static final class Prodleton extends RTTIManager.Prodleton<PgrammarRootSpec> {

@Override
public PgrammarRootSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// The checks run in this order: result type, child count, annotations, then each child in index
// order. The first failure throws.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:grammarRootSpec AST.");
}

// A wrong arity is rejected before any child is reified.
if(childASTs.length != 6)
  throw new SilverError("Production silver:compiler:driver:util:grammarRootSpec expected 6 child(ren), but got " + childASTs.length + ".");

{
// The production declares no annotations, so any non-empty annotationNames array fails this
// comparison.
String[] expectedAnnotationNames = new String[0];
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:util:grammarRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

Object c_g = null;
try {
  // Each child is reified against its declared type, and a failure records the child name, the
  // arity 6 and the index. g is reified as Grammar, oldInterface as Maybe<InterfaceItems>, and
  // grammarTime as Integer.
  c_g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Grammar"), childASTs[0]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "g", 6, 0, e);
}
Object c_oldInterface = null;
try {
  c_oldInterface = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems")), childASTs[1]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "oldInterface", 6, 1, e);
}
Object c_grammarName = null;
try {
  c_grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarName", 6, 2, e);
}
Object c_grammarSource = null;
try {
  c_grammarSource = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarSource", 6, 3, e);
}
Object c_grammarTime = null;
try {
  c_grammarTime = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[4]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarTime", 6, 4, e);
}
Object c_generateLocation = null;
try {
  c_generateLocation = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[5]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "generateLocation", 6, 5, e);
}
return new PgrammarRootSpec(c_g, c_oldInterface, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
}

@Override
public PgrammarRootSpec constructDirect(final Object[] children, final Object[] annos) {
// The children must be in index order with at least six entries; annos plays no part in the
// construction.
return new PgrammarRootSpec(children[0], children[1], children[2], children[3], children[4], children[5]);
}

@Override
public String getName() {
  return "silver:compiler:driver:util:grammarRootSpec";
}

@Override
public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
  return NRootSpec.nonterminalton;
}

@Override
public String getTypeUnparse() {
  // The printed signature lists the children in the same order as the index constants.
  return "top::RootSpec ::= g::Grammar oldInterface::Maybe<InterfaceItems> grammarName::String grammarSource::String grammarTime::Integer generateLocation::String ";
}

@Override
public int getChildCount() {
  return 6;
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
public static final RTTIManager.Prodleton<PgrammarRootSpec> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PgrammarRootSpec> getProdleton() { return prodleton; }
public static final class Factory extends NodeFactory<NRootSpec> {

@Override
public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // Builds the node from a positional array of six children, in the same order as constructDirect.
  return new PgrammarRootSpec(children[0], children[1], children[2], children[3], children[4], children[5]);
}

@Override
public final AppTypeRep getType() {
  // A curried function type: FunctionTypeRep of arity 6 is applied in turn to Grammar,
  // Maybe<InterfaceItems>, String, String, Integer and String, and last to RootSpec as the result.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Grammar")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:util:grammarRootSpec";
}

}

public static final NodeFactory<NRootSpec> factory = new Factory();

}
