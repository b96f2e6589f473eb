/*
 * A childless NonterminalModifiers production whose only attribute rule makes unparse an empty
 * string. Attribute tables are static arrays shared by every instance, and the instance getters
 * index into them. initProductionAttributeDefinitions fills in the unparse slot. Prodleton
 * rebuilds a node from a reflected AST (reify) or from plain arrays (constructDirect), and Factory
 * builds one from an annotation array. The node never forwards, and undecorating it returns the
 * node itself.
 */
package silver.compiler.definition.core;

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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Because there are no children, every per-child table has length zero and every child accessor
 * falls through to its default case.
 */
public final class PnonterminalModifiersNone extends NNonterminalModifiers {
  /**
   * Empty because the production takes no children, so getChildTypes reports no child type names.
   */
  public static final String[] childTypes = {};
  /**
   * Local-attribute count comes from the shared Init table, and all local arrays below are sized
   * by it; occurs_local entries are not filled in this class.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nonterminalModifiersNone;
  public static final String[] occurs_local = new String [num_local_attrs];
  /**
   * These two are sized by num_inh_attrs and num_syn_attrs, which this class does not declare, so
   * the slot layout is shared with the nonterminal's other productions.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
  /**
   * Zero-length outer arrays, so any key passed to getChildInheritedAttributes,
   * getChildTransInheritedAttributes or getChildTransDecSites throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
  public static final boolean[] localIsForward = new boolean [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
  /**
   * The other three constructors chain down to this one; isUniqueInvocation and location go to the
   * superclass.
   */
  public PnonterminalModifiersNone(final NOriginInfo origin, final boolean isUniqueInvocation, final Object location) {
    super(isUniqueInvocation, location);
  }

  public PnonterminalModifiersNone(final NOriginInfo origin, final Object location) {
    this(origin, false, location); }

  /**
   * Supplies a null origin.
   */
  public PnonterminalModifiersNone(final boolean isUniqueInvocation, final Object location) {
    this(null, isUniqueInvocation, location); }

  /**
   * Supplies a null origin and, through the two-argument constructor, isUniqueInvocation false.
   */
  public PnonterminalModifiersNone(final Object location) {
    this(null, location); }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 0;
  }

  /**
   * Returns null for any slot that initProductionAttributeDefinitions has not filled; only the
   * unparse slot is filled here.
   */
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * There are no children to strip of decoration, so the node itself already is its undecorated
   * form.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward, which always returns false here.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:nonterminalModifiersNone erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(int key) {
  	return localIsForward[key];
  }

  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:nonterminalModifiersNone";
  }
  
  @Override public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers");
  }

  /**
   * Must run before unparse is demanded, or getSynthesized returns null for that slot; it installs
   * a Lazy that evaluates to an empty StringCatter whatever the context.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new StringCatter("");
      }
    };
  }

  public static final RTTIManager.Prodleton<PnonterminalModifiersNone> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalModifiersNone> {

    /**
     * Steps run in this order: unify the requested type with NonterminalModifiers, require zero
     * child ASTs, require exactly the location annotation, then reify it; e.g. one child AST fails
     * with "expected 0 child(ren), but got 1.".
     */
    @Override
    public PnonterminalModifiersNone reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nonterminalModifiersNone AST.");

      if(childASTs.length != 0)
        throw new SilverError("Production silver:compiler:definition:core:nonterminalModifiersNone expected 0 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals compares length and order, so extra, missing or differently named
      // annotations all fail here.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:core:nonterminalModifiersNone expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object location = null;
      try {
        // annotationASTs[0] is the location AST, matching the single expected name checked above;
        // a failure is rewrapped with the production and annotation names.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:nonterminalModifiersNone", "silver:core:location", e);
      }
      return new PnonterminalModifiersNone(location);
    }

    @Override
    public PnonterminalModifiersNone constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PnonterminalModifiersNone(location);
    }

    @Override public String getName() { return "silver:compiler:definition:core:nonterminalModifiersNone"; }
    @Override public RTTIManager.Nonterminalton<NNonterminalModifiers> getNonterminalton() { return NNonterminalModifiers.nonterminalton; }
    @Override public String getTypeUnparse() { return "top::NonterminalModifiers ::= "; }
    @Override public int getChildCount() { return 0; }
    @Override public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override public String[] getChildTypes() { return childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override public RTTIManager.Prodleton<PnonterminalModifiersNone> getProdleton() { return prodleton; }

  public static final NodeFactory<NNonterminalModifiers> factory = new Factory();

  public static final class Factory extends NodeFactory<NNonterminalModifiers> {
    @Override
    public final NNonterminalModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Location is taken positionally from annotations[0].
      return new PnonterminalModifiersNone(annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Nested applications put the Location annotation type first and the NonterminalModifiers
      // result last, with the single bound name "location".
      return new AppTypeRep(
             new AppTypeRep(
             new FunctionTypeRep(
             /*tvCount*/ 0,
             /*boundVars*/ new String [] {"location"}),
             new BaseTypeRep("silver:core:Location")),
             new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:nonterminalModifiersNone";
    }
  }
}
