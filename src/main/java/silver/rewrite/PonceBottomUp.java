/*
 * Represents a Strategy tree node with one Strategy child, s. The node is defined only by
 * forwarding: evalForward builds a Pchoice whose first alternative, built lazily, wraps a Pone
 * around a new PonceBottomUp over the same child, and whose second alternative is the child
 * itself. The attribute tables are static arrays shared by every instance, and the node adds no
 * attribute definitions of its own. The child is held in a form that may still be lazy and is
 * replaced by its demanded value on first access. Prodleton rebuilds the node from an AST after
 * checking type, arity and annotations, while Factory builds it directly from a child array.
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

public final class PonceBottomUp extends NStrategy {


  /**
   * Position of child s in every per-child lookup here: getChild, getChildLazy and the context
   * lookups in evalUndecorate and evalForward. It matches childASTs[0] in reify.
   */
  public static final int i_s = 0;

  public static final String[] childTypes = {
    "silver:rewrite:Strategy"};

  
  /**
   * The local attribute count comes from Init, so occurs_local and every local table below share
   * this length. Any key passed to getLocal and the related getters must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_onceBottomUp;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are allocated once per class and shared by all instances. The getters below index
   * straight into them, so an index outside the NStrategy attribute counts throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  /**
   * Outer dimension 1 gives one row for the single child; the static block fills in the inner
   * arrays.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1
   };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Child 0 gets one slot per inherited attribute of NStrategy, and its translation tables get
    // one slot per synthesized attribute.
    childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NStrategy.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NStrategy.num_syn_attrs];
  }

  
  /**
   * Holds the value passed to the constructor until getChild_s runs, and the demanded Strategy
   * after that.
   */
  private Object child_s;

  /**
   * Only isUniqueInvocation is passed on to NStrategy, and the child is stored as given without
   * being demanded.
   */
  public PonceBottomUp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
    super(isUniqueInvocation);

    this.child_s = c_s;
  }

  public PonceBottomUp(final NOriginInfo origin, final Object c_s) {
    this(origin, false, c_s);
  }
  
  public PonceBottomUp(final boolean isUniqueInvocation, final Object c_s) {
    this(null, isUniqueInvocation, c_s);
  }
  
  /**
   * Defaults origin to null and isUniqueInvocation to false. Reify, constructDirect, Factory and
   * evalUndecorate all use this form.
   */
  public PonceBottomUp(final Object c_s) {
    this(null, c_s);
  }

  @SuppressWarnings("unchecked")
  public final NStrategy getChild_s()  {
    // Demands the stored child and writes the result back, so repeated calls reuse it and
    // getChildLazy then returns the value instead of the lazy form. The cast throws
    // ClassCastException if the demanded value is not an NStrategy.
    final NStrategy result = (NStrategy)Util.demand(child_s);
    child_s = result;
    return result;
  }



  public Object getChild(final int index) {
    switch (index) {
    // Any index other than 0 yields null rather than throwing.
    case 0: return getChild_s();
    default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_s;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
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
    // Rebuilds the node from the context's undecorated child, leaving origin null and
    // isUniqueInvocation false.
    return new PonceBottomUp(context.childUndecoratedLazy(i_s));
  }

  public boolean hasForward() {
    return true;
  }

  public Node evalForward(final DecoratedNode context) {
    // The first Pchoice alternative is a Thunk, so the Pone and the nested PonceBottomUp are only
    // built if that alternative is demanded. Both alternatives take child s from the context
    // through Thunk.transformUndecorate.
    return new Pchoice(false, new Thunk(new Thunk.Evaluable() {

        public final Object eval() {
return new Pone(false, new Thunk(new Thunk.Evaluable() {

        public final Object eval() {
return new PonceBottomUp(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
}
}));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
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

  public final static String pp = "silver:rewrite:onceBottomUp";
  public String getName() {
    return pp;
  }

  public final TypeRep getType()  {
    try {
// Checks that the demanded child unifies with Strategy; a failed check throws. Any SilverException
// from the check is rethrown as a TraceException naming child s, so the Strategy type below is
// returned only after the child passes.
if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s())))      throw new SilverInternalError("Unification failed.");
} catch(SilverException e) {      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:onceBottomUp'", e);
}
    return new BaseTypeRep("silver:rewrite:Strategy");
  }
  
  static void initProductionAttributeDefinitions() {
  
    
  }

  public static final RTTIManager.Prodleton<PonceBottomUp> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PonceBottomUp> {
    public PonceBottomUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This runs only when Java assertions are enabled, and requires annotation names and ASTs to
      // pair up one to one.
      assert(annotationNames.length == annotationASTs.length);
      
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      // Fails first if the requested result type cannot unify with Strategy, before any child AST
      // is examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:rewrite:onceBottomUp" + " AST." );
      }
      
      // construct children
      if (childASTs.length != 1) {
        // For example, two child ASTs produce the message "expected 1 child(ren), but got 2."
        throw new SilverError("Production silver:rewrite:onceBottomUp expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      // Annotation names must equal the empty list exactly, so any annotation at all is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    	throw new SilverError("Production silver:rewrite:onceBottomUp expected " +
    	   Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
    	   Util.namesToString(annotationNames, "none") + "."
    	);
      }
      final Object c_s;
      // Reify each child before constructing this node, wrapping failures with the child's position.
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (final SilverException e) {
        // Wraps the failure with the production name, child name s, child count 1 and index 0.
        throw new ChildReifyTraceException("silver:rewrite:onceBottomUp", "s", 1, 0, e);
      }
      
      // The reified child is passed on as is; getChild_s demands it later.
      return new PonceBottomUp(c_s);
    }
    
    public PonceBottomUp constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      
      // Children are read by position; annos is not read because the production declares no
      // annotations.
      final Object c_s = children[counter];
      counter++;
      
      counter = 0;
      
      return new PonceBottomUp(c_s);
    }
    
    public String getName() {
      return "silver:rewrite:onceBottomUp";
    }
    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Strategy ::= s::Strategy ";
    }
    public int getChildCount() {
      return 1;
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
  public RTTIManager.Prodleton<PonceBottomUp> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NStrategy> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategy> {
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node from children[0] alone; originCtx and annotations are not used.
      return new PonceBottomUp(children[0]);
    }
    public final AppTypeRep getType() {
      // A function type of arity 1 with no named parameters, applied in turn to the parameter type
      // and the result type, giving Strategy to Strategy.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
    }
    public final String toString() { return pp; }
  }
}
