/*
 * Implements the childless production silver:core:randomInteger as a runtime node of type
 * RandomGen<Integer> under NRandomGen. The attribute tables are static, so all instances share
 * them, and the getters below are plain indexed reads. The constructors forward only the
 * unique-invocation flag to the superclass. The nested Prodleton rebuilds a node from an AST after
 * validating its result type, child count and annotations. The nested Factory produces one for
 * function-style invocation, and neither reads its argument arrays. The node never forwards.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PrandomInteger extends NRandomGen {
public static final String[] childTypes = {
  };

/**
 * Count supplied by Init; it sizes every local table below and bounds the keys accepted by the
 * local getters.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_randomInteger;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Length is the nonterminal's inherited count, just as the synthesized table uses num_syn_attrs;
 * every slot starts null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * No children means these tables are empty, so any key given to the child getters throws
 * ArrayIndexOutOfBoundsException.
 */
public static final Lazy[][] childInheritedAttributes = { };
public static final Lazy[][][] childTransInheritedAttributes = { };
public static final Lazy[][] childTransDecSites = { };
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];


/**
 * The constructors all chain into this one, and only isUniqueInvocation is passed up.
 */
public PrandomInteger(final NOriginInfo origin, final boolean isUniqueInvocation) {
  super(isUniqueInvocation);

}
public PrandomInteger(final NOriginInfo origin) {
  this(origin, false);
}
public PrandomInteger(final boolean isUniqueInvocation) {
  this(null, isUniqueInvocation);
}

/**
 * Same as a null origin with isUniqueInvocation false; reify, constructDirect and the factory all
 * build nodes this way.
 */
public PrandomInteger() {
  this(null);
}

/**
 * Returns null for any index because there are no children.
 */
@Override public Object getChild(final int index) { return null; }

@Override public Object getChildLazy(final int index) { return null; }

@Override
public Lazy getChildDecSite(final int index) { return null; }

public final int getNumberOfChildren() { return 0; }

/**
 * Reads the shared static table; an index at or past num_syn_attrs throws.
 */
@Override public Lazy getSynthesized(final int index) {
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

/**
 * With no decorated children, the node is itself the undecorated result.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return this;
}

/**
 * Must stay false while evalForward just throws.
 */
@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:core:randomInteger erroneously claimed to forward");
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

@Override public String getName() {
  return "silver:core:randomInteger";
}

/**
 * Creates a new RandomGen<Integer> type representation each time it is called.
 */
@Override
public final TypeRep getType() {
  return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Integer"));
}

/**
 * Adds nothing to the static tables, which keep their null slots.
 */
static void initProductionAttributeDefinitions() {
}


  // Prodleton
  public static final RTTIManager.Prodleton<PrandomInteger> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PrandomInteger> {
    public PrandomInteger reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
                       final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Evaluated only under enabled assertions; the names and ASTs come in matching counts.
      assert(annotationNames.length == annotationASTs.length);

      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Integer"));
      // The first gate: for example, a requested RandomGen<Float> fails to unify with
      // RandomGen<Integer> and throws before any child check.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:randomInteger AST.");
      }

      // The production takes no children, so any child AST is rejected.
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:core:randomInteger expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {};
      // An empty annotationNames passes; any name, or a null array, makes Arrays.equals return
      // false.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:randomInteger expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }


      // With nothing to rebuild, origAST and rules are never consulted.
      return new PrandomInteger();
    }
    /**
     * Neither array is read; a new node is returned.
     */
    public PrandomInteger constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PrandomInteger();
    }
    @Override public String getName() { return "silver:core:randomInteger"; }
    @Override public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() { return NRandomGen.nonterminalton; }
    /**
     * The empty right side of ::= reflects the lack of children.
     */
    public String getTypeUnparse() { return "top::RandomGen<Integer> ::= "; }
    public int getChildCount() { return 0; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override public RTTIManager.Prodleton<PrandomInteger> getProdleton() { return prodleton; }


  // Factory
  public final static NodeFactory<NRandomGen> factory = new Factory();

  public final static class Factory extends NodeFactory<NRandomGen> {

    public Factory() { super(); }
    /**
     * Ignores every argument and returns a new node whose unique-invocation flag is false.
     */
    public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PrandomInteger();
    }

    @Override public final AppTypeRep getType() {
      // Pairs a FunctionTypeRep from 0 and an empty name array with the RandomGen<Integer> result,
      // in line with the zero children reify requires.
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Integer")));
    }
    public final String toString() { return "silver:core:randomInteger"; }
  }
}
