/*
 * Defines the repeat strategy production. It holds one Strategy child and gets every attribute
 * through its forward. evalForward builds try(sequence(s, repeat(s))) from the decorated context
 * and makes the nested repeat only on demand, so the forward tree grows by one level for each
 * successful application of s. getChild_s demands the child once and caches the result in child_s,
 * which getChild and getType both rely on. The Prodleton rebuilds the node from a generic AST by
 * reifying its single child as a Strategy, and the Factory builds it from a child array.
 */
package silver.rewrite;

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
import common.Thunk;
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
 * Production node for the strategy "repeat s". It has one child, s, and it defines nothing itself:
 * it forwards to try(sequence(s, repeat(s))), applying s until it fails.
 */
public final class Prepeat extends NStrategy  {
  /**
   * Slot of the single child s; getChild, getChildLazy and evalForward all look the child up by
   * this index.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = new String[] { "silver:rewrite:Strategy" };
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_repeat;
  public static final String[] occurs_local = new String[Prepeat.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  /**
   * One row per child; the static block below gives row 0 its attribute-sized arrays.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Prepeat.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Prepeat.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[Prepeat.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Prepeat.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Prepeat.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[Prepeat.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[Prepeat.num_local_attrs];
  static {
    // Row 0 is sized by Strategy's inherited-attribute count and the trans tables by its
    // synthesized-attribute count. This file stores nothing in them, since
    // initProductionAttributeDefinitions is empty.
    childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NStrategy.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NStrategy.num_syn_attrs];
  }
  /**
   * Holds the child either as it was given to the constructor or, once getChild_s has run, as the
   * demanded NStrategy. getChildLazy returns whichever form is stored at that moment.
   */
  private Object child_s;
  public Prepeat(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
    super(isUniqueInvocation);
    this.child_s = c_s;  }
  /** Convenience constructor that sets isUniqueInvocation to false. */
  public Prepeat(final NOriginInfo origin, final Object c_s) { this(origin, false, c_s); }
  /** Convenience constructor that sets origin to null. */
  public Prepeat(final boolean isUniqueInvocation, final Object c_s) { this(null, isUniqueInvocation, c_s); }
  /** Convenience constructor that sets origin to null. */
  public Prepeat(final Object c_s) { this(null, c_s); }
  /**
   * Demands the child, casts it to NStrategy and stores it back in child_s, so later calls skip
   * the evaluation. A child that is not an NStrategy fails the cast with ClassCastException.
   */
  public final NStrategy getChild_s() {
    final NStrategy result = (NStrategy) Util.demand(this.child_s);
    this.child_s = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch (index) {
      case i_s: return this.getChild_s();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
      case i_s: return this.child_s;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public final Lazy getSynthesized(final int index) {
    return Prepeat.synthesizedAttributes[index];
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return Prepeat.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Prepeat.childInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return Prepeat.localTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return Prepeat.childTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return Prepeat.localTransDecSites[key];
  }
  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return Prepeat.childTransDecSites[key];
  }
  /**
   * Builds a fresh repeat node around the undecorated form of s taken from the context.
   */
  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    return new Prepeat(context.childUndecoratedLazy(i_s));
  }
  /**
   * Always true: this production defines no attributes itself, so every attribute demanded on it
   * is answered by the tree evalForward builds.
   */
  @Override
  public final boolean hasForward() {
    return true;
  }
  /**
   * "repeat s" is defined as try(sequence(s, repeat(s))): s is applied again to each result until
   * it fails, and the last term it succeeded on is the result (the term itself if s never
   * succeeds).
   */
  @Override
  public final Node evalForward(final DecoratedNode context) {
    // Both uses of s get it undecorated; the inner repeat is built lazily, only when the sequence
    // reaches it.
    return new Ptry(false, new Thunk(new Thunk.Evaluable() {
      @Override
      public final Object eval() {
        // Example: if s rewrites t0 to t1 and t1 to t2 and then fails on t2, the sequence applies
        // s to t0, and the nested repeat applies it to t1. The next nested repeat's try catches
        // the failure on t2, and t2 is the result.
        return new Psequence(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Each forcing of this thunk creates a new repeat node, whose own forward builds the
            // next level in the same way.
            return new Prepeat(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
          }
        }));
      }
    }));
  }
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return Prepeat.forwardInheritedAttributes[index];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Prepeat.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Prepeat.localDecSites[key];
  }
  @Override
  public final boolean getLocalIsForward(final int key) {
    return Prepeat.localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Prepeat.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Prepeat.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:rewrite:repeat";
  }
  /**
   * Getting the type forces the child through getChild_s. If its type does not unify with
   * Strategy, or computing it throws a SilverException, a TraceException naming child 's' is
   * thrown.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(this.getChild_s())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:repeat'", e);
    }
    return new BaseTypeRep("silver:rewrite:Strategy");
  }
  /**
   * Nothing to define: every attribute comes through the forward.
   */
  static void initProductionAttributeDefinitions() { }
  public static final RTTIManager.Prodleton<Prepeat> prodleton = new Prepeat.Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Prepeat> {
    /**
     * Runs the type, child-count and annotation checks, each failing with SilverError, then
     * reifies the one child AST as a Strategy using the given rules.
     */
    @Override
    public final Prepeat reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      // The result type requested by the caller must unify with Strategy, otherwise this AST
      // cannot be rebuilt as a repeat node.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:repeat AST.");
      // Checked before childASTs[0] is read, so an empty array gives this message rather than an
      // index error.
      if(childASTs.length != 1)
        throw new SilverError("Production silver:rewrite:repeat expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] { };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:rewrite:repeat expected " + Util.namesToString(expectedAnnotationNames, "no" ) + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_s = null;
      // A failure while reifying the child is wrapped in ChildReifyTraceException, which names the
      // production and child s, so the error shows which part of the AST failed.
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:repeat", "s", 1, 0, e);
      }
      return new Prepeat(c_s);
    }
    @Override
    public final Prepeat constructDirect(final Object[] children, final Object[] annos) {
      // Reads only children[0]. annos and any further children are ignored, and an empty children
      // array throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_s = children[counter];
      ++counter;
      counter = 0;
      return new Prepeat(c_s);
    }
    @Override
    public final String getName() {
      return "silver:rewrite:repeat";
    }
    @Override
    public final RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      return "top::Strategy ::= s::Strategy ";
    }
    @Override
    public final int getChildCount() {
      return 1;
    }
    @Override
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return Prepeat.occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return Prepeat.childTypes;
    }
    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return Prepeat.childInheritedAttributes;
    }
  }
  @Override
  public final RTTIManager.Prodleton<Prepeat> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NStrategy> factory = new Prepeat.Factory();
  public static final class Factory extends NodeFactory<NStrategy> {
    @Override
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Same rule as constructDirect: only children[0] is used, and originCtx and anns are
      // ignored.
      return new Prepeat(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A one-parameter function type applied first to the Strategy parameter and then to the
      // Strategy result, matching Strategy ::= Strategy.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:repeat";
    }
  }
}
