/*
 * Defines a production for the Operation nonterminal that has no children, no annotations and no
 * forward, so all instances behave alike. Attribute equations are kept in static tables indexed by
 * attribute number and shared by every instance, and each accessor below only indexes into them.
 * This file puts no equations into those tables, so a slot that nothing else fills reads as null.
 * Prodleton rebuilds a node from an AST after checking it, and Factory builds one directly,
 * without looking at its inputs.
 */
package silver.compiler.modification.collection;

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

public final class PaddOperation extends NOperation
{
  /**
   * Empty because this production takes no children.
   */
  public static final String[] childTypes = new String[]
  {
  };

  /**
   * The local-attribute count comes from Init and sizes every local-attribute table below.
   */
  public static final int num_local_attrs = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_addOperation;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized by the nonterminal's inherited-attribute count. A null slot means this production gives
   * no equation for that attribute.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NOperation.num_inh_attrs];

  /**
   * Indexed by synthesized-attribute number and shared by all instances, so filling a slot affects
   * every node of this production.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NOperation.num_syn_attrs];

  /**
   * The outer arrays have length zero because there are no children, so any index into them throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[]
  {
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The other three constructors all end here. Only the isUniqueInvocation flag reaches the
   * superclass.
   */
  public PaddOperation(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  public PaddOperation(final NOriginInfo origin) {
    this(origin, /*isUniqueInvocation=*/false);
  }

  public PaddOperation(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }

  public PaddOperation() {
    this((NOriginInfo)null);
  }

  @Override
  public Object getChild(final int index) {
    // With no children, every index falls to the default and yields null rather than throwing.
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

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Returns the shared slot as it is, which is null when no equation was installed for that
    // index.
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
    // The node holds no state that decoration changes, so undecorating returns the same object.
    return this;
  }

  @Override
  public boolean hasForward() {
    // Callers must check this before calling evalForward, which always throws for this production.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:collection:addOperation erroneously claimed to forward");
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
    return "silver:compiler:modification:collection:addOperation";
  }

  @Override
  public final TypeRep getType() {
    // Builds a new BaseTypeRep on each call. The production has no type parameters, so no
    // unification is needed.
    return new BaseTypeRep("silver:compiler:modification:collection:Operation");
  }

  /**
   * Left empty: this production defines no attribute equations.
   */
  static void initProductionAttributeDefinitions() {
  }

  public static final RTTIManager.Prodleton<PaddOperation> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PaddOperation> {
    public Prodleton() {}

    @Override
    public PaddOperation reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The checks run in order: annotation arrays are paired, the result type unifies, there are
      // zero children, then the annotation names match exactly.
      assert annotationNames.length == annotationASTs.length;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:collection:Operation");
        // A result type that is an unbound variable unifies and passes. A different nonterminal's
        // type fails and raises SilverError.
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:addOperation AST.");
        }
      }

      if(childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:modification:collection:addOperation expected 0 child(ren), but got " + childASTs.length + ".");
      }
      {
      final String[] expectedAnnotationNames = new String[]
      {
      };
      // The expected list is empty, so only an empty annotationNames array passes; any name at all
      // is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:collection:addOperation expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      }
      return new PaddOperation();
    }

    @Override
    public PaddOperation constructDirect(final Object[] children, final Object[] annos) {
      // Both arrays are ignored because the production has nothing to fill from them.
      int counter = 0;
counter = 0;
      return new PaddOperation();
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:collection:addOperation";
    }

    @Override
    public RTTIManager.Nonterminalton<NOperation> getNonterminalton() {
      return nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Operation ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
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
  public RTTIManager.Prodleton<PaddOperation> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NOperation> factory = new Factory();

  public static final class Factory extends NodeFactory<NOperation> {
    public Factory() {}

    @Override
    public final NOperation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx, children and annotations and returns a fresh node each time.
      return new PaddOperation();
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a function with zero positional parameters and no named ones, whose result is
      // Operation.
      return new AppTypeRep(new FunctionTypeRep(0, new String[]
      {
      }), new BaseTypeRep("silver:compiler:modification:collection:Operation"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:collection:addOperation";
    }
  }
}
