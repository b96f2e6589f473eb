/*
 * Defines a node kind with one lazily held child whose type is the node's type parameter, giving
 * values of type MPowerHelper<m> for any m. Construction stores the child unevaluated, and the
 * first getChild__G_0 call forces it and caches the result in place. The node never forwards and
 * defines no attributes of its own, so the static attribute tables exist only to answer the node
 * interface. Prodleton rebuilds the node from an AST after checking its type, child count and
 * annotations, and Factory builds it from a plain argument array.
 */
package silver.core;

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
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PmPowerHelper extends NMPowerHelper {
public static final int i__G_0 = 0;
/**
 * One entry per child, and the only entry is null; the child's declared type is the type variable
 * m, not a named nonterminal.
 */
public static final String[] childTypes = { null };
/**
 * Count of local attributes, taken from Init; it sizes every local table below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_mPowerHelper;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Outer arrays have one slot per child, indexed by child number, here only index 0.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * A single entry of -1 for the single child.
 */
public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either an unevaluated thunk or, after getChild__G_0 has run once, the forced value.
 */
private Object child0;

/**
 * Only the uniqueness flag reaches the superclass; the child is kept exactly as passed, possibly
 * still a thunk.
 */
public PmPowerHelper(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_child0) {
  super(isUniqueInvocation);

  this.child0 = c_child0;
}

public PmPowerHelper(final NOriginInfo origin, final Object c_child0) {
  this(origin, false, c_child0);
}

public PmPowerHelper(final boolean isUniqueInvocation, final Object c_child0) {
  this(null, isUniqueInvocation, c_child0);
}

public PmPowerHelper(final Object c_child0) {
  this(null, c_child0);
}

/**
 * Util.demand forces the stored child, and writing the result back means later calls return the
 * cached value without evaluating again.
 */
public final Object getChild__G_0() {
  Object result = Util.demand(child0);
  this.child0 = result;
  return result;
}

@Override
public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild__G_0();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child0;
    default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int index) {
  switch(index) {
    default: return null;
  }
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
  return this;
}

@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:core:mPowerHelper erroneously claimed to forward");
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
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

@Override
public String getName() {
  return "silver:core:mPowerHelper";
}

@Override
public final TypeRep getType() {
  // The fresh variable is unified with the runtime type of the forced child, so the result is
  // MPowerHelper applied to whatever type that child reports; calling this forces child0 as a side
  // effect.
  VarTypeRep freshTypeVar = new VarTypeRep();
  // Construct the type of child '_G_0'
  try {
    if (!TypeRep.unify(freshTypeVar, Reflection.getType(this.getChild__G_0()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child '_G_0' of production 'silver:core:mPowerHelper'", e);
  }
  return new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), freshTypeVar);
}

static void initProductionAttributeDefinitions() {
}

public final static RTTIManager.Prodleton<PmPowerHelper> prodleton = new Prodleton();

public final static class Prodleton extends RTTIManager.Prodleton<PmPowerHelper> {
  public Prodleton() {
    
  }

  @Override
  public PmPowerHelper reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // A length mismatch between annotation names and ASTs triggers an assertion only when
    // assertions are enabled; otherwise checking carries on.
    if (!(annotationNames.length == annotationASTs.length)) {
      assert(false);
    }
    // The type that the result must have (modulo unifiable ty vars).
    VarTypeRep freshTypeVar = new VarTypeRep();
    // givenType shares freshTypeVar with the child reification below, so unifying it with
    // resultType fixes the type the child must have; for example a resultType of
    // MPowerHelper<Integer> binds freshTypeVar to Integer, and child 0 is then reified at Integer.
    TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), freshTypeVar);
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:mPowerHelper AST.");
    }
  
    if (childASTs.length != 1)
      throw new SilverError("Production silver:core:mPowerHelper expected 1 child(ren), but got " + childASTs.length + ".");
  
    // The production takes no annotations, so any non-empty name list fails the comparison and
    // raises an error.
    String[] expectedAnnotationNames = new String[] {};
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:core:mPowerHelper expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  
    Object c_child0 = null;
    try {
      c_child0 = Reflection.reify(rules, freshTypeVar, childASTs[0]);
    } catch (SilverException e) {
      // The arguments identify the production, the child name, a total of 1 child and the failing
      // child index 0.
      throw new ChildReifyTraceException("silver:core:mPowerHelper", "_G_0", 1, 0, e);
    }

    return new PmPowerHelper(c_child0);
  }

  @Override
  public PmPowerHelper constructDirect(Object[] children, final Object[] annos) {
    // The counter is reset before annotations are read; none exist, so annos is ignored and only
    // children[0] is used.
    int counter;
    counter = 0; Object c_child0 = children[counter++];
    counter = 0; // no annotations to be set.
    return new PmPowerHelper(c_child0);
  }

  @Override
  public String getName() {
    return "silver:core:mPowerHelper";
  }

  @Override
  public RTTIManager.Nonterminalton<NMPowerHelper> getNonterminalton() {
    return NMPowerHelper.nonterminalton;
  }

  @Override
  public String getTypeUnparse() {
    return "top::MPowerHelper<m> ::= m ";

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

}

@Override
public RTTIManager.Prodleton<PmPowerHelper> getProdleton() {
  return prodleton;
}

public static final NodeFactory<NMPowerHelper> factory = new Factory();

public static final class Factory extends NodeFactory<NMPowerHelper> {
  public Factory() {}

  @Override
  public final NMPowerHelper invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // The origin context and the named arguments are not used; the node is built from children[0]
    // alone.
    return new PmPowerHelper(children[0]);
  }

  @Override
  public final AppTypeRep getType() {
    final VarTypeRep freshTypeVar = new VarTypeRep();
    // The type is a one-argument function from m to MPowerHelper<m>, and the shared variable ties
    // the argument type to the result's parameter.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar), new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), freshTypeVar));
    
  }

  @Override
  public final String toString() {
    return "silver:core:mPowerHelper";
  }
}
}
