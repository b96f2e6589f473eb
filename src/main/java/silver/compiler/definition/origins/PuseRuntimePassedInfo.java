/*
 * Defines the ContextOriginInfoSource variant named
 * silver:compiler:definition:origins:useRuntimePassedInfo, a node that takes no children,
 * annotations or forward. A Prodleton checks an AST's type, child count and annotation names
 * before rebuilding the node, and a Factory builds it from argument arrays, ignoring their
 * contents. Attribute lookups go through static tables shared by all instances: synthesized and
 * forward-inherited slots sized by the nonterminal's counts, and local slots sized by a count
 * taken from Init during class initialization.
 */
package silver.compiler.definition.origins;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PuseRuntimePassedInfo extends NContextOriginInfoSource {
  
  /**
   * Every other constructor delegates here, supplying null for an absent origin and false for an
   * absent isUnique.
   */
  public PuseRuntimePassedInfo(final NOriginInfo origin, final boolean isUnique) {
super(isUnique);
  }
  
  public PuseRuntimePassedInfo(final NOriginInfo origin) {
    this(origin, false);
  }
  
  public PuseRuntimePassedInfo(final boolean isUnique) {
    this(null, isUnique);
  }
  
  public PuseRuntimePassedInfo() {
    this(null);
  }
  /**
   * Only the default arm exists, so every index returns null rather than throwing; the lazy and
   * declaration-site lookups below behave the same.
   */
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }
  /**
   * Zero entries, matching getNumberOfChildren and Prodleton.getChildCount, which both report 0.
   */
  public static final String[] childTypes = {};
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() { return 0; }
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NContextOriginInfoSource.num_inh_attrs];
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * Slots start null and are shared by all instances; the index must lie in 0..num_syn_attrs-1 or
   * the array access throws.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NContextOriginInfoSource.num_syn_attrs];
  @Override
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Each child table has length zero, so every lookup by key below fails with
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];
  public static final int[] childInhContextTypeVars = new int[0];

  /**
   * Read once at class initialization; each of the eight local arrays uses it as its length,
   * keeping their indices aligned.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_origins_useRuntimePassedInfo;
  public static final String[] occurs_local = new String[PuseRuntimePassedInfo.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PuseRuntimePassedInfo.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PuseRuntimePassedInfo.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PuseRuntimePassedInfo.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PuseRuntimePassedInfo.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PuseRuntimePassedInfo.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PuseRuntimePassedInfo.num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[PuseRuntimePassedInfo.num_local_attrs];
  @Override
  public final Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  @Override
  public final Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  @Override
  public final boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * With no children to strip decoration from, the node returns itself and ignores the context.
   */
  @Override
  public final Node evalUndecorate(final DecoratedNode tmp) {
    return this;
  }
  @Override
  public final String getName() {
    return "silver:compiler:definition:origins:useRuntimePassedInfo";
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
  }
  /**
   * Must agree with evalForward, which throws SilverInternalError whenever it is called.
   */
  @Override
  public final boolean hasForward() { return false; }
  @Override
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:origins:useRuntimePassedInfo erroneously claimed to forward");
  }

  /**
   * No equations are registered, so the static tables keep the null entries they start with.
   */
  static void initProductionAttributeDefinitions() {}

  public static final RTTIManager.Prodleton<PuseRuntimePassedInfo> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PuseRuntimePassedInfo> {
    /**
     * Validates in three steps before constructing: the result type must unify with
     * ContextOriginInfoSource, childASTs must be empty, and annotationNames must be empty; for
     * example two child ASTs produce "expected 0 child(ren), but got 2." Any failure throws
     * SilverError.
     */
    @Override
    public final PuseRuntimePassedInfo reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Runs only with Java assertions enabled.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:origins:useRuntimePassedInfo AST.");
      if (childASTs.length != 0)
        throw new SilverError("Production silver:compiler:definition:origins:useRuntimePassedInfo expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      // Passes only when no annotation names are given.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:origins:useRuntimePassedInfo expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      return new PuseRuntimePassedInfo();
    }
    /**
     * Ignores both arrays because there are no children or annotations to place.
     */
    @Override
    public final PuseRuntimePassedInfo constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      return new PuseRuntimePassedInfo(
      );
    }
    @Override
    public final String getName() {
      return "silver:compiler:definition:origins:useRuntimePassedInfo";
    }
    @Override
    public final RTTIManager.Nonterminalton<NContextOriginInfoSource> getNonterminalton() {
      return NContextOriginInfoSource.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // The right-hand side is blank because the production takes no children.
      return "top::ContextOriginInfoSource ::= ";
    }
    @Override
    public final int getChildCount() { return 0; }
    @Override
    public final int getAnnoCount() { return 0; }
    public final String[] getOccursInh() { return PuseRuntimePassedInfo.occurs_inh; }
    @Override
    public final String[] getChildTypes() { return PuseRuntimePassedInfo.childTypes; }
    @Override
    public final Lazy[][] getChildInheritedAttributes() { return PuseRuntimePassedInfo.childInheritedAttributes; }
  }
  @Override
  public final RTTIManager.Prodleton<PuseRuntimePassedInfo> getProdleton() { return prodleton; }

  /**
   * Single shared factory whose invoke returns a new instance regardless of its arguments.
   */
  public static final NodeFactory<NContextOriginInfoSource> factory = new Factory();

  public static final class Factory extends NodeFactory<NContextOriginInfoSource> {
    public Factory() { super(); }
    @Override
    public final NContextOriginInfoSource invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PuseRuntimePassedInfo(
      );
    }
    @Override
    public final AppTypeRep getType() {
      // Models the production as a zero-argument function producing ContextOriginInfoSource.
      return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:origins:useRuntimePassedInfo"; }
  }
}
