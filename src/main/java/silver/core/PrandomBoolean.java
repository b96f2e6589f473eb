/*
 * Implements the childless production silver:core:randomBoolean as a runtime node of type
 * RandomGen<Boolean> under NRandomGen. Its attribute tables are static, so every instance shares
 * them, and the index-based getters below only read from them. The constructors pass only the
 * unique-invocation flag to the superclass. The nested Prodleton rebuilds a node from an AST after
 * checking its type, child count and annotations. The nested Factory builds one for function-style
 * calls, and neither reads its argument arrays. The production never forwards.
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

public final class PrandomBoolean extends NRandomGen {
public static final String[] childTypes = {
  };

/**
 * The local-attribute count comes from Init, and each per-local table below is sized by it, so
 * keys given to getLocal and its siblings must be below this value.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_randomBoolean;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by the nonterminal's inherited count (num_inh_attrs), as the synthesized table is by
 * num_syn_attrs; both start with null slots.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The child tables are empty because there are no children, so any key passed to their getters
 * throws ArrayIndexOutOfBoundsException.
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
 * Every constructor ends up here, and only isUniqueInvocation is handed to the superclass.
 */
public PrandomBoolean(final NOriginInfo origin, final boolean isUniqueInvocation) {
  super(isUniqueInvocation);

}
public PrandomBoolean(final NOriginInfo origin) {
  this(origin, false);
}
public PrandomBoolean(final boolean isUniqueInvocation) {
  this(null, isUniqueInvocation);
}

public PrandomBoolean() {
  this(null);
}

/**
 * With no children, any index returns null rather than throwing.
 */
@Override public Object getChild(final int index) { return null; }

@Override public Object getChildLazy(final int index) { return null; }

@Override
public Lazy getChildDecSite(final int index) { return null; }

public final int getNumberOfChildren() { return 0; }

/**
 * Reads the shared static table, so all instances get the same Lazy for an index; an index at or
 * above num_syn_attrs throws.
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
 * A childless node has nothing decorated to strip, so the node itself serves as its undecorated
 * form.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return this;
}

/**
 * Must agree with evalForward, which throws if it is ever reached.
 */
@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:core:randomBoolean erroneously claimed to forward");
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
  return "silver:core:randomBoolean";
}

@Override
public final TypeRep getType() {
  // Builds a new RandomGen<Boolean> type representation on each call instead of caching one.
  return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Boolean"));
}

/**
 * Adds nothing to the static tables, so their slots keep their initial nulls.
 */
static void initProductionAttributeDefinitions() {
}


  // Prodleton
  public static final RTTIManager.Prodleton<PrandomBoolean> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PrandomBoolean> {
    public PrandomBoolean reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
                       final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Enforced only when assertions are enabled; each annotation name is meant to pair with one
      // AST.
      assert(annotationNames.length == annotationASTs.length);

      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Boolean"));
      // Type is checked first: a request for RandomGen<Integer> fails to unify with
      // RandomGen<Boolean> and throws before the child count is looked at.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:randomBoolean AST.");
      }

      // Zero children are expected, so a non-empty childASTs array is rejected.
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:core:randomBoolean expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {};
      // Arrays.equals against an empty array passes only for an empty annotationNames; a null
      // array fails as well.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:randomBoolean expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }


      // With nothing to rebuild, origAST and rules are never read.
      return new PrandomBoolean();
    }
    /**
     * Returns a fresh node without reading children or annos.
     */
    public PrandomBoolean constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PrandomBoolean();
    }
    @Override public String getName() { return "silver:core:randomBoolean"; }
    @Override public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() { return NRandomGen.nonterminalton; }
    public String getTypeUnparse() { return "top::RandomGen<Boolean> ::= "; }
    public int getChildCount() { return 0; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override public RTTIManager.Prodleton<PrandomBoolean> getProdleton() { return prodleton; }


  // Factory
  public final static NodeFactory<NRandomGen> factory = new Factory();

  public final static class Factory extends NodeFactory<NRandomGen> {

    public Factory() { super(); }
    /**
     * The arguments are ignored; each call yields a new node whose unique-invocation flag is
     * false.
     */
    public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PrandomBoolean();
    }

    @Override public final AppTypeRep getType() {
      // Pairs a FunctionTypeRep built from 0 and an empty name array with the RandomGen<Boolean>
      // result, in line with the zero children reify requires.
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Boolean")));
    }
    public final String toString() { return "silver:core:randomBoolean"; }
  }
}
