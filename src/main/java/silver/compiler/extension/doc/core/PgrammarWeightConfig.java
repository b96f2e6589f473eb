/*
 * Represents one documentation configuration setting whose single child v is an Integer, as a tree
 * node. It can be made by a constructor, by the Factory from a children array, or from an AST by
 * the Prodleton's reify, which validates the AST first. The child is stored as passed and replaced
 * by its demanded value the first time getChild_v runs. Attribute definitions live in static
 * arrays shared by all instances; initProductionAttributeDefinitions installs fileScope as false
 * and must run before that attribute is read. Forwarding is never used.
 */
package silver.compiler.extension.doc.core;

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

public final class PgrammarWeightConfig extends NDocConfigSetting {
/**
 * Index of child v, used as case 0 by the child accessors.
 */
public static final int i_v = 0;
public static final String[] childTypes = { null };
/**
 * Sizes all the per-local tables below; the value is fixed by Init when the class loads.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_grammarWeightConfig;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Shared by all instances and empty until initializers assign entries, so an unassigned index
 * reads as null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One outer slot for the single child; its inner array is not allocated here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

public PgrammarWeightConfig(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_v) {
  super(isUniqueInvocation);
  this.child_v = c_v;
}

public PgrammarWeightConfig(final NOriginInfo origin, final Object c_v) {
  this(origin, false, c_v);
}
public PgrammarWeightConfig(final boolean isUniqueInvocation, final Object c_v) {
  this(null, isUniqueInvocation, c_v);
}

public PgrammarWeightConfig(final Object c_v) {
  this(null, c_v);
}

/**
 * Starts as the constructor's argument and becomes the demanded Integer once getChild_v has run.
 */
private Object child_v;
/**
 * Demands child_v, casts the result to Integer and stores it back, so later calls pass the
 * evaluated value to demand instead of the original object; a non-Integer result throws
 * ClassCastException.
 */
public final Integer getChild_v() {
  Integer result = (Integer)Util.demand(child_v);
  child_v = result;
  return result;
}

public Object getChild(final int index) {
  switch(index) {
    case 0: return this.getChild_v();
    default: return null;
  }
}

/**
 * Returns child_v as stored, without demanding it, so a pending value is not forced; indexes other
 * than 0 give null.
 */
public Object getChildLazy(final int index) {
  switch(index) {
    case 0: return child_v;
    default: return null;
  }
}

/**
 * No child has a decoration site, so the result is null for every index.
 */
public Lazy getChildDecSite(final int index) {
  switch(index) {
    default: return null;
  }
}

public final int getNumberOfChildren() {
  return 1;
}

/**
 * Reads the shared synthesized table; an undefined attribute gives null, and an index outside
 * num_syn_attrs throws ArrayIndexOutOfBoundsException.
 */
public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}

public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}

public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}

public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}

public Node evalUndecorate(final DecoratedNode context) {
  return this;
}

/**
 * Since hasForward is false, evalForward should never be reached; if it is, it throws
 * SilverInternalError.
 */
public boolean hasForward() { return false; }
public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:extension:doc:core:grammarWeightConfig erroneously claimed to forward"); }
public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
public Lazy getLocal(final int key) { return localAttributes[key]; }
public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public String getName() { return "silver:compiler:extension:doc:core:grammarWeightConfig"; }

/**
 * Forcing child v here means a failure in its evaluation surfaces while computing the type. A
 * child whose type does not unify with Integer raises SilverInternalError, and that error or any
 * other SilverException is wrapped in a TraceException naming child v.
 */
public final TypeRep getType() {
  try {
  if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType((Object)this.getChild_v()))) {
    throw new SilverInternalError("Unification failed.");
  }
  } catch(SilverException se) {
    throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:grammarWeightConfig'", se);
  }
  return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
}

/**
 * Installs the only definition this node supplies, fileScope, as constant false; originCtx is
 * fetched but unused. Before this call, fileScope looks undefined through getSynthesized.
 */
static void initProductionAttributeDefinitions() {
  synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = ((DecoratedNode)context).originCtx;
      return Boolean.valueOf((false));
} };
}

public static final RTTIManager.Prodleton<PgrammarWeightConfig> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PgrammarWeightConfig> {
  /**
   * Rejects the AST when the requested type does not unify with DocConfigSetting, when there is
   * not exactly one child AST, or when any annotation is present, checking in that order. Only
   * then does it reify the child as an Integer and construct the node from it.
   */
  public PgrammarWeightConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:grammarWeightConfig AST.");
    }
    if(childASTs.length != 1) {
      throw new SilverError("Production silver:compiler:extension:doc:core:grammarWeightConfig expected 1 child(ren), but got " + childASTs.length + ".");
    }
    // With an empty expected list, any annotation name at all makes Arrays.equals fail; only an
    // empty annotationNames array passes.
    final String[] expectedAnnotationNames = new String[0];
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:extension:doc:core:grammarWeightConfig expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_v = null;
    try {
      // A SilverException from reifying child v is rethrown as a ChildReifyTraceException naming
      // the production and the child.
      c_v = Reflection.reify(rules,new BaseTypeRep("Integer"),childASTs[0]);
    } catch(SilverException se) {
      throw new ChildReifyTraceException("silver:compiler:extension:doc:core:grammarWeightConfig", "v", 1, 0, se);
    }
    return new PgrammarWeightConfig(c_v);
  }

  /**
   * Uses children[0] as v and ignores annos; an empty children array throws
   * ArrayIndexOutOfBoundsException.
   */
  public PgrammarWeightConfig constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_v = children[counter++];
    counter = 0;
    return new PgrammarWeightConfig(c_v);
  }

  public String getName() {
    return "silver:compiler:extension:doc:core:grammarWeightConfig";
  }
  public RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
    return NDocConfigSetting.nonterminalton;
  }
  public String getTypeUnparse() { return "top::DocConfigSetting ::= v::Integer "; }

  public int getChildCount() { return 1; }
  public int getAnnoCount() { return 0; }
  public String[] getOccursInh() {
    return occurs_inh;
  }


  public String[] getChildTypes() {
    return childTypes;
  }

  public Lazy[][] getChildInheritedAttributes() {
    return PgrammarWeightConfig.childInheritedAttributes;
  }
}
public RTTIManager.Prodleton<PgrammarWeightConfig> getProdleton() {
  return prodleton;
}

public static final NodeFactory<NDocConfigSetting> factory = new Factory();
public static final class Factory extends NodeFactory<NDocConfigSetting> {

  /**
   * Only children[0] is used; originCtx and annotations are ignored.
   */
  public final NDocConfigSetting invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PgrammarWeightConfig(children[0]);
  }

  @SuppressWarnings("unchecked")
  public final AppTypeRep getType() {
    // Function type with one parameter and no named annotations, taking an Integer to a
    // DocConfigSetting.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
  }
  public final String toString() { return "silver:compiler:extension:doc:core:grammarWeightConfig"; }
}
}
