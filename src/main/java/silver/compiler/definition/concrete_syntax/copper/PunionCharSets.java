/*
 * Wraps the copper unionCharSets function as a runtime node with two CharSet children, l and r,
 * each demanded on first access. The static invoke demands both arguments, casts them to
 * CharacterSetRegex and returns CharacterSetRegex.union of the pair. The nested Factory adapts
 * invoke to the NodeFactory calling convention and reports the function's type, while static
 * tables sized from Init counts back the attribute lookups.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex;

public final class PunionCharSets extends FunctionNode {
/**
 * Child indices used by getChild and getChildLazy; l is 0 and r is 1, matching the order of the
 * constructor arguments and of children in Factory.invoke.
 */
public static final int i_l = 0;
public static final int i_r = 1;
// definition silver:compiler:definition:concrete_syntax:copper:unionCharSets(l :: silver:compiler:definition:concrete_syntax:copper:CharSet, r :: silver:compiler:definition:concrete_syntax:copper:CharSet)
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_unionCharSets;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Outer length 2 must match getNumberOfChildren; the getters below index these rows directly, so a
 * key other than 0 or 1 throws ArrayIndexOutOfBoundsException.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[]{-1,-1} ;
public static final int[] localInhContextTypeVars = new int[num_local_attrs] ;

private Object child_l;

private Object child_r;

public PunionCharSets(final Object c_l, final Object c_r) {
  super();
  this.child_l = c_l;
  this.child_r = c_r;
}
/**
 * The result of Util.demand overwrites the stored child, so later calls pass the already-demanded
 * value back to Util.demand and getChildLazy sees it too.
 */
public final Object getChild_l() {
  Object undecChild = Util.demand(this.child_l);
  this.child_l = undecChild;
  return undecChild;
}
public final Object getChild_r() {
  Object undecChild = Util.demand(this.child_r);
  this.child_r = undecChild;
  return undecChild;
}
/**
 * Any index other than i_l or i_r yields null rather than an exception.
 */
public Object getChild(final int index) {
  switch (index) {
  case i_l: return this.getChild_l();
  case i_r: return this.getChild_r();
  default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch (index) {
  case i_l: return this.child_l;
  case i_r: return this.child_r;
  default: return null;
  }
}
/**
 * No child has a decoration site here, so every index returns null.
 */
public Lazy getChildDecSite(final int index) {
  switch (index) {
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 2;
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
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
public String getName() {
  return "silver:compiler:definition:concrete_syntax:copper:unionCharSets";
}
/**
 * Both arguments are demanded before the cast, so either may arrive undemanded; a failed cast or
 * any failure inside union is rethrown as a TraceException naming this function, with the original
 * as cause.
 */
public static Object invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
  try {
    return CharacterSetRegex.union((CharacterSetRegex) Util.demand(c_l), (CharacterSetRegex) Util.demand(c_r));
  } catch (final Throwable t) {
    throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:unionCharSets", t);
  }
}
public static final NodeFactory<Object> factory = new PunionCharSets.Factory();
public static final class Factory extends NodeFactory<Object> {
  /**
   * children[0] becomes l and children[1] becomes r; the annotations array is ignored and
   * originCtx is passed through unchanged.
   */
  public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PunionCharSets.invoke(originCtx, children[0], children[1]);
  }
  public final AppTypeRep getType() {
    // Built by applying a FunctionTypeRep of arity 2 with an empty name array to three CharSet
    // base types in turn, the first two matching l and r.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet"));
  }
  public final String toString() {
    return "silver:compiler:definition:concrete_syntax:copper:unionCharSets";
  }
}
}
