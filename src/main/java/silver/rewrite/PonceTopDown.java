/*
 * Defines the onceTopDown rewrite strategy as a tree node with a single Strategy child, s, and
 * adds no attribute equations of its own. Instead it forwards: evalForward builds a choice whose
 * first option is s and whose second is a one node wrapping a fresh onceTopDown over the same s.
 * The static tables hold the per-production attribute slots that the runtime indexes by attribute
 * number. Prodleton rebuilds the node from a reflected AST or a raw child array, and Factory lets
 * it be called as a function from Strategy to Strategy.
 */
package silver.rewrite;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PonceTopDown extends NStrategy {

/**
 * Index of the sole child; it is both the switch label in the child accessors and the slot index
 * in the per-child tables below.
 */
public static final int i_s = 0;
public static final String[] childTypes = {"silver:rewrite:Strategy", };
/**
 * The local-attribute count comes from Init, and every local table below is sized by it, so
 * occurs_local[i] names the local whose definitions sit at index i.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_onceTopDown;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
/**
 * The outer arrays have length 1, one slot per child; the static block fills slot i_s with arrays
 * sized by NStrategy's inherited and synthesized attribute counts.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
static {
childInheritedAttributes[i_s] = new common.Lazy[NStrategy.num_inh_attrs];
childTransInheritedAttributes[i_s] = new common.Lazy[NStrategy.num_syn_attrs][];
childTransDecSites[i_s] = new common.Lazy[NStrategy.num_syn_attrs];
}
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either a lazy thunk or, once demanded, the evaluated NStrategy; getChild_s swaps the first
 * for the second.
 */
private Object child_s;

public static final common.RTTIManager.Prodleton<PonceTopDown> prodleton = new Prodleton();
public static final common.NodeFactory<NStrategy> factory = new Factory();

public PonceTopDown(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
super(isUniqueInvocation);

this.child_s = c_s;
}
/**
 * The shorter constructors chain down to the three-argument one, filling in a null origin and
 * false for isUniqueInvocation.
 */
public PonceTopDown(final NOriginInfo origin, final Object c_s) {
this(origin, false, c_s);
}
public PonceTopDown(final boolean isUniqueInvocation, final Object c_s) {
this(null, isUniqueInvocation, c_s);
}
public PonceTopDown(final Object c_s) {
this(null, c_s);
}

public final NStrategy getChild_s() {
  // Util.demand forces the child if it is still lazy, and the write-back caches the result, so
  // later calls skip re-evaluation and getChildLazy returns the evaluated node.
  NStrategy result = (NStrategy) common.Util.demand(this.child_s);
  this.child_s = result;
  return result;
}

@Override
public Object getChild(final int i) {
// Only index 0 names a child; any other index yields null rather than throwing.
switch(i){
case i_s: return getChild_s();
default: return null;
}
}
@Override
public Object getChildLazy(final int i) {
switch(i){
case i_s: return this.child_s;
default: return null;
}
}
@Override
public common.Lazy getChildDecSite(final int i) {
// The switch has no cases, so every index, including 0, returns null.
switch(i){
default: return null;
}
}
@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public common.Lazy getSynthesized(final int i) {
  return synthesizedAttributes[i];
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int which) {
  return localInheritedAttributes[which];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int index) {
  return childInheritedAttributes[index];
}
@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int which) {
  return localTransInheritedAttributes[which];
}
@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
  return childTransInheritedAttributes[index];
}
@Override
public common.Lazy[] getLocalTransDecSites(final int which) {
  return localTransDecSites[which];
}
@Override
public common.Lazy[] getChildTransDecSites(final int index) {
  return childTransDecSites[index];
}


@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
  // Rebuilds an undecorated copy from the child's undecorated lazy value, without forcing it.
  return new PonceTopDown(context.childUndecoratedLazy(i_s));
}

@Override
public boolean hasForward() {
  return true;
}
@Override
@SuppressWarnings("unchecked")
public common.Node evalForward(final common.DecoratedNode context) {
  // Forwards to choice(s, one(onceTopDown(s))). The second option and the inner onceTopDown are
  // built in thunks, so the recursive node is constructed only when that branch is demanded, not
  // eagerly. Without this laziness, building the forward would recurse without end.
  return new Pchoice(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new Pone(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new PonceTopDown(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
}}));
}}));
}
@Override
public common.Lazy getForwardInheritedAttributes(final int i) {
  return forwardInheritedAttributes[i];
}

@Override
public common.Lazy getLocal(final int i) {
  return localAttributes[i];
}
@Override
public common.Lazy getLocalDecSite(final int i) {
  return localDecSites[i];
}
@Override
public boolean getLocalIsForward(final int i) {
  return localIsForward[i];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}
@Override
public String getName() {
  return "silver:rewrite:onceTopDown";
}
@Override
public final common.TypeRep getType() {
try {
  // Demands the child and checks that its type unifies with Strategy; any SilverException raised
  // along the way is rethrown as a TraceException naming child s.
  if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:onceTopDown'", e);
}
  return new common.BaseTypeRep("silver:rewrite:Strategy");
}

/**
 * The body is empty because every attribute comes through the forward that hasForward enables.
 */
static void initProductionAttributeDefinitions() {
}

public static final class Prodleton extends common.RTTIManager.Prodleton<PonceTopDown> {
  @Override
  public PonceTopDown reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The reify checks run in order: result type, then child count, then annotations. The first
    // one that fails throws a SilverError before the child is reified.
    assert (annotationNames.length == annotationASTs.length);
    final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:onceTopDown AST.");
    }
    if (childASTs.length != 1) {
      throw new common.exceptions.SilverError("Production silver:rewrite:onceTopDown expected 1 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = {};
    // The expected names array is empty, so any supplied annotation makes Arrays.equals fail; for
    // example, one annotation named "x" gives an error.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:rewrite:onceTopDown expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_s = null;
    try {
      c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
    } catch (final common.exceptions.SilverException silver_exception) {
      // A failure reifying the child is rethrown with the production name, child name s, child
      // count 1 and position 0.
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:onceTopDown", "s", 1, 0, silver_exception);
    }
    return new PonceTopDown(c_s);
  }
  @Override
  public PonceTopDown constructDirect(final Object[] children, final Object[] annos) {
    // Takes the single child from position 0 of children and ignores annos.
    int counter = 0;
    final Object c_s = children[counter];
    counter++;
    counter = 0;
    return new PonceTopDown(c_s);
  }
  @Override
  public String getName() {
    return "silver:rewrite:onceTopDown";
  }

  @Override
  public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
    return NStrategy.nonterminalton;
  }

  @Override
  public String getTypeUnparse() {
    return "top::Strategy ::= s::Strategy ";
  }

  @Override
  public int getChildCount() {
    return 1;
  }

  @Override
  public int getAnnoCount() {
    return 0;
  }

  public String[] getOccursInh() { return occurs_inh; }
  @Override
  public String[] getChildTypes() { return childTypes; }
  @Override
  public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
@Override
public common.RTTIManager.Prodleton<PonceTopDown> getProdleton() {
  return prodleton;
}

public static final class Factory extends common.NodeFactory<NStrategy> {
  @Override
  public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PonceTopDown(children[i_s]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Describes a function of one Strategy argument returning Strategy; the inner AppTypeRep
    // applies the argument type and the outer one the result type.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
  }
  @Override
  public final String toString() {
    return "silver:rewrite:onceTopDown";
  }
}

}
