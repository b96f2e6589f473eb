/*
 * Represents a Strategy tree node with two Strategy children, s1 and s2, and is defined only by
 * forwarding. evalForward builds a Pchoice whose second alternative is s2. Its first alternative,
 * built lazily, is another Pchoice of s1 and a lazily built Pone wrapped around a new PonceDownUp
 * over the same two children. The attribute tables are static arrays shared by every instance, and
 * each per-child table has two rows. Children are held in a possibly lazy form and replaced by
 * their demanded value on first access. Prodleton rebuilds the node from an AST, reifying s1
 * before s2, and Factory builds it from a two-element array.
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

public final class PonceDownUp extends NStrategy {


  /**
   * Index 0 for s1 and 1 for s2 select the child in getChild, getChildLazy, the context lookups
   * and the childASTs positions in reify. This order must agree with childTypes and with the
   * constructor argument order.
   */
  public static final int i_s1 = 0;

  public static final int i_s2 = 1;

  /**
   * Holds one entry per child in index order, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {
    "silver:rewrite:Strategy", 
    "silver:rewrite:Strategy"};

  
  /**
   * Init supplies the local attribute count, which sizes every local table below; keys passed to
   * the local getters must stay under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_onceDownUp;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  /**
   * Outer dimension 2 gives one row per child; the static block fills in the inner arrays.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1
    ,-1
   };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each child gets inherited slots sized by the NStrategy inherited count and translation slots
    // sized by its synthesized count. Rows 0 and 1 must both be set, since the lookups index them
    // directly.
    childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NStrategy.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NStrategy.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[NStrategy.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NStrategy.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NStrategy.num_syn_attrs];
  }

  
  /**
   * Each field holds the constructor value until its getter demands it and stores the result.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * Only isUniqueInvocation reaches NStrategy, and both children are stored undemanded.
   */
  public PonceDownUp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
    super(isUniqueInvocation);

    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }

  public PonceDownUp(final NOriginInfo origin, final Object c_s1, final Object c_s2) {
    this(origin, false, c_s1, c_s2);
  }
  
  public PonceDownUp(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
    this(null, isUniqueInvocation, c_s1, c_s2);
  }
  
  /**
   * Defaults origin to null and isUniqueInvocation to false. Reify, constructDirect, Factory and
   * evalUndecorate all use this form.
   */
  public PonceDownUp(final Object c_s1, final Object c_s2) {
    this(null, c_s1, c_s2);
  }

  @SuppressWarnings("unchecked")
  public final NStrategy getChild_s1()  {
    // Demanding writes the value back over child_s1, so it is computed once per node and
    // getChildLazy(0) returns it afterwards. The cast fails with ClassCastException for a value
    // that is not a Strategy.
    final NStrategy result = (NStrategy)Util.demand(child_s1);
    child_s1 = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final NStrategy getChild_s2()  {
    // Caches the same way as getChild_s1 but independently of it, so demanding s2 never forces s1.
    final NStrategy result = (NStrategy)Util.demand(child_s2);
    child_s2 = result;
    return result;
  }



  /**
   * Indexes 0 and 1 demand the matching child; any other index yields null.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_s1();
    case 1: return getChild_s2();
    default: return null;
    }
  }
  /**
   * Returns the stored object without demanding it. It may be lazy or already demanded, depending
   * on earlier getter calls.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_s1;
    case 1: return child_s2;
    default: return null;
    }
  }
  /**
   * Neither child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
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

  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node from both undecorated children of the context, in the same order.
    return new PonceDownUp(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2));
  }

  public boolean hasForward() {
    return true;
  }

  public Node evalForward(final DecoratedNode context) {
    // The outer Pchoice takes a Thunk as its first alternative and child s2 as its second. Inside
    // that Thunk, a Pchoice is built from s1 and a further Thunk, which builds a Pone around a new
    // PonceDownUp of s1 and s2. Each Thunk level delays construction, so the inner nodes exist
    // only if the matching alternative is demanded. For example, demanding only the outer second
    // alternative builds none of the nested nodes.
    return new Pchoice(false, new Thunk(new Thunk.Evaluable() {

        public final Object eval() {
return new Pchoice(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), new Thunk(new Thunk.Evaluable() {

        public final Object eval() {
return new Pone(false, new Thunk(new Thunk.Evaluable() {

        public final Object eval() {
// The nested node keeps the children in their original order, s1 then s2, with isUniqueInvocation
// false.
return new PonceDownUp(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
}
}));
}
}));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public final static String pp = "silver:rewrite:onceDownUp";
  public String getName() {
    return pp;
  }

  public final TypeRep getType()  {
    try {
// s1 is checked before s2. A bad s1 is reported as a TraceException naming s1, and s2 is never
// demanded here.
if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s1())))      throw new SilverInternalError("Unification failed.");
} catch(SilverException e) {      throw new TraceException("While constructing type of child 's1' of production 'silver:rewrite:onceDownUp'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s2())))      throw new SilverInternalError("Unification failed.");
} catch(SilverException e) {      throw new TraceException("While constructing type of child 's2' of production 'silver:rewrite:onceDownUp'", e);
}
    // Reached only when both children unify with Strategy.
    return new BaseTypeRep("silver:rewrite:Strategy");
  }
  
  static void initProductionAttributeDefinitions() {
  
    
  }

  public static final RTTIManager.Prodleton<PonceDownUp> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PonceDownUp> {
    public PonceDownUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This runs only when Java assertions are enabled, and requires names and ASTs to pair up
      // one to one.
      assert(annotationNames.length == annotationASTs.length);
      
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      // The result type must unify with Strategy before arity, annotations or children are
      // examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:rewrite:onceDownUp" + " AST." );
      }
      
      // construct children
      if (childASTs.length != 2) {
        // For example, three child ASTs produce the message "expected 2 child(ren), but got 3."
        throw new SilverError("Production silver:rewrite:onceDownUp expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      // Any annotation name at all fails this exact match against the empty list.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    	throw new SilverError("Production silver:rewrite:onceDownUp expected " +
    	   Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
    	   Util.namesToString(annotationNames, "none") + "."
    	);
      }
      final Object c_s1;
      final Object c_s2;
      // Reify each child before constructing this node, wrapping failures with the child's position.
      try {
        // s1 is reified first; if it fails, s2 is never reified.
        c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (final SilverException e) {
        // Reports the production name, child name s1, child count 2 and index 0; the s2 failure
        // below uses index 1.
        throw new ChildReifyTraceException("silver:rewrite:onceDownUp", "s1", 2, 0, e);
      }
      try {
        c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:onceDownUp", "s2", 2, 1, e);
      }
      
      // Both children go to the constructor undemanded, in AST order.
      return new PonceDownUp(c_s1, c_s2);
    }
    
    public PonceDownUp constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      
      // Reads children[0] as s1 and children[1] as s2, so an array shorter than two throws
      // ArrayIndexOutOfBoundsException. annos is not read.
      final Object c_s1 = children[counter];
      counter++;
      
      final Object c_s2 = children[counter];
      counter++;
      
      counter = 0;
      
      return new PonceDownUp(c_s1, c_s2);
    }
    
    public String getName() {
      return "silver:rewrite:onceDownUp";
    }
    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    public String getTypeUnparse() {
      // The signature text names result top and children s1 and s2, all of type Strategy.
      return "top::Strategy ::= s1::Strategy s2::Strategy ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PonceDownUp> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NStrategy> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategy> {
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds from children[0] and children[1]; originCtx and annotations are not used.
      return new PonceDownUp(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // A function type of arity 2 with no named parameters, applied in turn to the two Strategy
      // parameter types and then the Strategy result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
    }
    public final String toString() { return pp; }
  }
}
