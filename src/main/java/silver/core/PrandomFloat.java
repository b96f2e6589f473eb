/*
 * Implements the childless production silver:core:randomFloat as a runtime node of type
 * RandomGen<Float> under NRandomGen. All attribute tables are static and shared by every instance,
 * and the getters below index straight into them. The constructors hand only the unique-invocation
 * flag to the superclass. The nested Prodleton reconstructs a node from an AST once the type,
 * child count and annotation names pass. The nested Factory creates one for ordinary calls, and
 * neither reads its argument arrays. Forwarding is never used.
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

public final class PrandomFloat extends NRandomGen {
public static final String[] childTypes = {
  };

/**
 * Taken from Init; each local table below has this length, which bounds every key passed to the
 * local getters.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_randomFloat;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per inherited attribute of the nonterminal, and likewise one per synthesized attribute
 * in the next table; all begin as null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Empty because the production has no children, so any key passed to the child getters throws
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
 * The other constructors chain here, and only isUniqueInvocation reaches the superclass.
 */
public PrandomFloat(final NOriginInfo origin, final boolean isUniqueInvocation) {
  super(isUniqueInvocation);

}
public PrandomFloat(final NOriginInfo origin) {
  this(origin, false);
}
public PrandomFloat(final boolean isUniqueInvocation) {
  this(null, isUniqueInvocation);
}

public PrandomFloat() {
  this(null);
}

/**
 * No children exist, so any index gives null.
 */
@Override public Object getChild(final int index) { return null; }

@Override public Object getChildLazy(final int index) { return null; }

@Override
public Lazy getChildDecSite(final int index) { return null; }

public final int getNumberOfChildren() { return 0; }

/**
 * Looks up the shared static table; an index of num_syn_attrs or more throws.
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
 * Nothing below this node is decorated, so the node is returned as its own undecorated form.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return this;
}

/**
 * Kept false so that evalForward, which throws, is never called.
 */
@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:core:randomFloat erroneously claimed to forward");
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
  return "silver:core:randomFloat";
}

/**
 * Allocates a fresh RandomGen<Float> type representation on each call.
 */
@Override
public final TypeRep getType() {
  return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Float"));
}

/**
 * Leaves the static tables untouched; their slots stay null.
 */
static void initProductionAttributeDefinitions() {
}


  // Prodleton
  public static final RTTIManager.Prodleton<PrandomFloat> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PrandomFloat> {
    public PrandomFloat reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
                       final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Active only with assertions enabled; the name and AST arrays must be the same length.
      assert(annotationNames.length == annotationASTs.length);

      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Float"));
      // Checked before anything else: asking for RandomGen<Boolean> will not unify with
      // RandomGen<Float>, so the error is raised here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:randomFloat AST.");
      }

      // Any child AST at all is an error, since the production takes none.
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:core:randomFloat expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {};
      // Passes only when annotationNames is empty; Arrays.equals also reports false for a null
      // array.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:randomFloat expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }


      // origAST and rules go unused because there is nothing to rebuild.
      return new PrandomFloat();
    }
    /**
     * Ignores both arrays and returns a new node.
     */
    public PrandomFloat constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PrandomFloat();
    }
    @Override public String getName() { return "silver:core:randomFloat"; }
    @Override public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() { return NRandomGen.nonterminalton; }
    /**
     * Nothing follows ::= because the production has no children.
     */
    public String getTypeUnparse() { return "top::RandomGen<Float> ::= "; }
    public int getChildCount() { return 0; }
    @Override public int getAnnoCount() { return 0; }
    /**
     * occurs_inh is inherited rather than declared here.
     */
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override public RTTIManager.Prodleton<PrandomFloat> getProdleton() { return prodleton; }


  // Factory
  public final static NodeFactory<NRandomGen> factory = new Factory();

  public final static class Factory extends NodeFactory<NRandomGen> {

    public Factory() { super(); }
    /**
     * Ignores its arguments and returns a new node whose unique-invocation flag is false.
     */
    public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PrandomFloat();
    }

    @Override public final AppTypeRep getType() {
      // Combines a FunctionTypeRep made from 0 and an empty name array with the RandomGen<Float>
      // result, in line with the zero children reify requires.
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Float")));
    }
    public final String toString() { return "silver:core:randomFloat"; }
  }
}
