/*
 * Defines a childless, annotation-free node variant of the ContextOriginInfoSource nonterminal
 * named silver:compiler:definition:origins:useContextLhsAndRules. It also defines a Prodleton that
 * rebuilds the node from an AST after checking its shape, and a Factory that builds it from
 * argument arrays; both return a fresh instance built with no arguments. All attribute storage is
 * in static arrays shared by every instance. Synthesized and forward-inherited tables are sized by
 * the nonterminal's counts, and the local tables by a count read from Init when the class
 * initializes. The instance getters only index into those arrays.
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

public final class PuseContextLhsAndRules extends NContextOriginInfoSource {
  
  /**
   * The three shorter constructors all end here, filling a missing origin with null and a missing
   * isUnique with false.
   */
  public PuseContextLhsAndRules(final NOriginInfo origin, final boolean isUnique) {
super(isUnique);
  }
  
  public PuseContextLhsAndRules(final NOriginInfo origin) {
    this(origin, false);
  }
  
  public PuseContextLhsAndRules(final boolean isUnique) {
    this(null, isUnique);
  }
  
  public PuseContextLhsAndRules() {
    this(null);
  }
  /**
   * The switch has only a default arm, so any index, negative or large, yields null instead of
   * throwing; getChildLazy and getChildDecSite follow the same rule.
   */
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }
  /**
   * Empty because the production has no children; Prodleton.getChildTypes hands out this same
   * array object.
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
  /**
   * Static, so all instances share one table whose slots start null; an index outside
   * 0..num_inh_attrs-1 throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NContextOriginInfoSource.num_inh_attrs];
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public static final Lazy[] synthesizedAttributes = new Lazy[NContextOriginInfoSource.num_syn_attrs];
  @Override
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Zero-length outer arrays, so any key passed to the child attribute getters below throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];
  public static final int[] childInhContextTypeVars = new int[0];

  /**
   * The eight local tables below are all sized by this one count, so index i names the same local
   * in each of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_origins_useContextLhsAndRules;
  public static final String[] occurs_local = new String[PuseContextLhsAndRules.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PuseContextLhsAndRules.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PuseContextLhsAndRules.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PuseContextLhsAndRules.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PuseContextLhsAndRules.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PuseContextLhsAndRules.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PuseContextLhsAndRules.num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[PuseContextLhsAndRules.num_local_attrs];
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
   * Returns the node itself, since with no children there is nothing inside it to undecorate.
   */
  @Override
  public final Node evalUndecorate(final DecoratedNode tmp) {
    return this;
  }
  @Override
  public final String getName() {
    return "silver:compiler:definition:origins:useContextLhsAndRules";
  }
  /**
   * Builds a new BaseTypeRep on each call, using the same type name that reify and Factory.getType
   * use.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
  }
  @Override
  public final boolean hasForward() { return false; }
  /**
   * Throws SilverInternalError whenever it is called, so callers must check hasForward, which is
   * false, first.
   */
  @Override
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:origins:useContextLhsAndRules erroneously claimed to forward");
  }

  /**
   * Empty, so no equations are added and the static attribute tables keep their null entries.
   */
  static void initProductionAttributeDefinitions() {}

  public static final RTTIManager.Prodleton<PuseContextLhsAndRules> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PuseContextLhsAndRules> {
    /**
     * Checks run in order: result type, then child count, then annotation names, and the first
     * mismatch throws SilverError; for example childASTs of length 1 fails with "expected 0
     * child(ren), but got 1." origAST and rules are not read.
     */
    @Override
    public final PuseContextLhsAndRules reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:origins:useContextLhsAndRules AST.");
      if (childASTs.length != 0)
        throw new SilverError("Production silver:compiler:definition:origins:useContextLhsAndRules expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      // Equality with an empty array holds only for a zero-length annotationNames, so any
      // annotation name is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:origins:useContextLhsAndRules expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      return new PuseContextLhsAndRules();
    }
    /**
     * Reads nothing from children or annos, because the production takes no arguments.
     */
    @Override
    public final PuseContextLhsAndRules constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      return new PuseContextLhsAndRules(
      );
    }
    @Override
    public final String getName() {
      return "silver:compiler:definition:origins:useContextLhsAndRules";
    }
    @Override
    public final RTTIManager.Nonterminalton<NContextOriginInfoSource> getNonterminalton() {
      return NContextOriginInfoSource.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // Nothing follows ::= because the production has no children.
      return "top::ContextOriginInfoSource ::= ";
    }
    @Override
    public final int getChildCount() { return 0; }
    @Override
    public final int getAnnoCount() { return 0; }
    public final String[] getOccursInh() { return PuseContextLhsAndRules.occurs_inh; }
    @Override
    public final String[] getChildTypes() { return PuseContextLhsAndRules.childTypes; }
    @Override
    public final Lazy[][] getChildInheritedAttributes() { return PuseContextLhsAndRules.childInheritedAttributes; }
  }
  @Override
  public final RTTIManager.Prodleton<PuseContextLhsAndRules> getProdleton() { return prodleton; }

  /**
   * Shared instance; invoke ignores the origin context and both argument arrays.
   */
  public static final NodeFactory<NContextOriginInfoSource> factory = new Factory();

  public static final class Factory extends NodeFactory<NContextOriginInfoSource> {
    public Factory() { super(); }
    @Override
    public final NContextOriginInfoSource invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PuseContextLhsAndRules(
      );
    }
    @Override
    public final AppTypeRep getType() {
      // Describes a zero-argument function type whose result is ContextOriginInfoSource.
      return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:origins:useContextLhsAndRules"; }
  }
}
