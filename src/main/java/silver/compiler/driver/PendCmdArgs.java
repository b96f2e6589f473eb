/*
 * Defines the production that ends a parsed command line, holding one child: the list of strings
 * left over after the flags. Its attribute values live in static tables shared by every instance,
 * indexed by numbers from the Init classes. initProductionAttributeDefinitions must run before any
 * attribute is read, because getSynthesized only indexes into the table it fills. The production
 * never forwards, and evalForward throws if it is asked to. Prodleton rebuilds the node from a
 * reflected AST or from raw children, after checking the type, the child count and the
 * annotations, while Factory builds it from an argument array.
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
 * The end of the command line, after its flags: the remaining arguments, which name the grammars
 * to build. Each flag production forwards, in the end, to this one, which gives every CmdArgs
 * attribute its value for when no flag sets it.
 */
public final class PendCmdArgs extends silver.util.cmdargs.NCmdArgs {

/**
 * Index of the only child, used by getChild, getChildLazy, childAsIs and the attribute
 * definitions.
 */
public static final int i_rest = 0;
public static final String[] childTypes = {null,};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_endCmdArgs;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Shared by all instances and indexed by CmdArgs attribute numbers; a slot holds a Lazy only after
 * initProductionAttributeDefinitions assigns it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
/**
 * Per-local flags read by getLocalIsForward, sized like the other local tables.
 */
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_rest;

/**
 * Every other constructor delegates here, and the unique-invocation flag goes to the superclass,
 * defaulting to false in the shorter forms.
 */
public PendCmdArgs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_rest) {
  super(isUniqueInvocation);
  this.child_rest = c_rest;
}
public PendCmdArgs(final NOriginInfo origin, final Object c_rest) {
  this(origin, false, c_rest);
}
public PendCmdArgs(final boolean isUniqueInvocation, final Object c_rest) {
  this(null, isUniqueInvocation, c_rest);
}
public PendCmdArgs(final Object c_rest) {
  this((NOriginInfo) null, c_rest);
}
public final common.ConsCell getChild_rest() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_rest);
  child_rest = result;
  return result;
}

@Override
public Object getChild(final int index) {
  switch(index) {
  case i_rest: return getChild_rest();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch(index) {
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
  return new PendCmdArgs(
  context.childAsIsLazy(i_rest)
  );
}

@Override
public boolean hasForward() {
  // Because this is false, evalForward below is never expected to run, and reaching it is treated
  // as an internal error.
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:driver:endCmdArgs erroneously claimed to forward");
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
  return "silver:compiler:driver:endCmdArgs";
}

@Override
public final TypeRep getType() {
  try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), (TypeRep) Reflection.getType(this.getChild_rest())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    // Wraps any SilverException raised by the check with the child and production names, so the
    // failure can be located.
    throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:endCmdArgs'", sex);
  }
  return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
}

/**
 * Installs one Lazy per attribute slot this production defines, and each is evaluated on demand
 * against the decorated node. This must run before getSynthesized is called for these slots, or
 * the lookup returns null.
 */
static void initProductionAttributeDefinitions() {
  // The arguments that are not flags are the grammars to build.
  synthesizedAttributes[Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The list is returned as given, without decorating its elements.
      return context.childAsIs(i_rest);
    }
  };
  // With no flag given, every switch is off and every option list is empty.
  synthesizedAttributes[Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return Boolean.FALSE;
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return ConsCell.nil;
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return ConsCell.nil;
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return ConsCell.nil;
    }
  };
  synthesizedAttributes[Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return Boolean.FALSE;
    }
  };
  // The switches of the documentation and flow-analysis grammars are off as well.
  for (final int i : new int[] {
      silver.compiler.extension.doc.driver.Init.silver_compiler_extension_doc_driver_docGeneration__ON__silver_util_cmdargs_CmdArgs,
      silver.compiler.extension.doc.driver.Init.silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs,
      silver.compiler.extension.doc.driver.Init.silver_compiler_extension_doc_driver_countUndoc__ON__silver_util_cmdargs_CmdArgs,
      silver.compiler.extension.doc.driver.Init.silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs,
      silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs,
      silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs,
      silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs,
      silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs,
      silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs,
      silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs }) {
    // Each of the ten indices from the documentation and flow-warning grammars gets its own Lazy
    // that always evaluates to false.
    synthesizedAttributes[i] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Boolean.FALSE;
      }
    };
  }
}

public static final class Prodleton extends RTTIManager.Prodleton<PendCmdArgs> {

@Override
public PendCmdArgs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Names and annotation values come in matching pairs, so the two arrays must have equal length.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
// Reification fails unless the type the caller wants unifies with CmdArgs.
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:endCmdArgs AST.");
}

// A reflected AST with anything other than exactly one child is rejected.
if(childASTs.length != 1)
  throw new SilverError("Production silver:compiler:driver:endCmdArgs expected 1 child(ren), but got " + childASTs.length + ".");

{
String[] expectedAnnotationNames = new String[0];
// Comparing against an empty array means any annotation at all is an error.
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:endCmdArgs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

Object c_rest = null;
try {
  // The child is reified as a list of String, and a failure is reported with the production name,
  // the child name "rest", the child count 1 and the index 0.
  c_rest = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:endCmdArgs", "rest", 1, 0, e);
}
return new PendCmdArgs(c_rest);
}

@Override
public PendCmdArgs constructDirect(final Object[] children, final Object[] annos) {
return new PendCmdArgs(children[0]);
}

@Override
public String getName() {
  return "silver:compiler:driver:endCmdArgs";
}

@Override
public RTTIManager.Nonterminalton<silver.util.cmdargs.NCmdArgs> getNonterminalton() {
  return silver.util.cmdargs.NCmdArgs.nonterminalton;
}

@Override
public String getTypeUnparse() {
  // The signature shown to users: one child named rest, a list of String, producing CmdArgs.
  return "top::CmdArgs ::= rest::[String] ";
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

/**
 * A single shared instance, which every node returns from getProdleton.
 */
public static final RTTIManager.Prodleton<PendCmdArgs> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PendCmdArgs> getProdleton() { return prodleton; }
public static final class Factory extends NodeFactory<silver.util.cmdargs.NCmdArgs> {

@Override
public final silver.util.cmdargs.NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PendCmdArgs(children[0]);
}

@Override
public final AppTypeRep getType() {
  // Describes the constructor as a one-argument function from a list of String to CmdArgs.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:endCmdArgs";
}

}

/**
 * A single shared instance through which callers construct the production.
 */
public static final NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();

}
