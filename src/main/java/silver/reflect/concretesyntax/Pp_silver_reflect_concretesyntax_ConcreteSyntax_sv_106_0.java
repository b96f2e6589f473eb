/*
 * A syntax-tree node for the production whose single child is a False_kwd terminal and which
 * carries one location annotation. The child is kept as a possibly lazy value and cached once
 * demanded. All attribute tables are static arrays shared by every instance, and
 * initProductionAttributeDefinitions fills the synthesized ones: unparse gives "false", ast builds
 * a PbooleanAST, and errors gets an empty base list. The nested Prodleton rebuilds a node from
 * reflected AST values after checking type, child count and annotation names, while Factory builds
 * one straight from argument arrays. The production never forwards, so evalForward only throws.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 extends NAST_c {
  /**
   * Index of the only child, matching case 0 in getChild and getChildLazy.
   */
  public final static int i__G_0 = 0;
  /**
   * One entry per child; the single slot is null.
   */
  public final static  String[] childTypes = new String[] {
     null
  };

  /**
   * Local attribute count comes from the shared Init tables and sizes every local array below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0;
  public final static  String[] occurs_local = new  String[num_local_attrs];

  /**
   * These static tables are indexed by attribute numbers from Init and are shared by all nodes of
   * this production, so filling a slot affects every instance.
   */
  public final static  Lazy[] forwardInheritedAttributes = new  Lazy[NAST_c.num_inh_attrs];
  public final static  Lazy[] synthesizedAttributes = new  Lazy[NAST_c.num_syn_attrs];
  /**
   * Outer length 1 gives one row per child.
   */
  public final static  Lazy[][] childInheritedAttributes = new  Lazy[1][];
  public final static  Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public final static  Lazy[][] childTransDecSites = new Lazy[1][];
  
  public final static  Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static  Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static  boolean[] localIsForward = new boolean[num_local_attrs];
  public final static  Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final static  Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public final static  Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry for the one child; -1 is kept as given.
   */
  public final static  int[] childInhContextTypeVars = new int[] {-1};
  public final static  int[] localInhContextTypeVars = new int[num_local_attrs]; 

  /**
   * Holds either an unevaluated value or, after getChild__G_0 runs, the demanded TFalse_kwd.
   */
  private Object child__G_0;

  /**
   * The origin argument is not stored; only the uniqueness flag and location go to NAST_c.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
    this(origin, false, c__G_0, a_silver_core_location);
  }

   /**
    * Defaults origin to null.
    */
   public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, a_silver_core_location);
  }

  /**
   * Defaults both origin to null and isUniqueInvocation to false.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_0, a_silver_core_location);
  }

  
  public final TFalse_kwd getChild__G_0() {
    // Demanding then writing the result back means later calls, and getChildLazy, see the
    // evaluated terminal instead of re-evaluating.
    final TFalse_kwd result = (TFalse_kwd) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_0();
      // Any index other than 0 yields null rather than throwing.
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Unlike getChild this does not force evaluation, so it may return a thunk.
      case 0: return child__G_0;
      default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      // There is no decoration site for any child, so every index yields null.
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Returns the shared Lazy for that attribute, or null if this production defines none; an
    // index past the table throws ArrayIndexOutOfBoundsException.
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
   * Undecorating returns this same node object.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if hasForward were true, which it never is here.
    throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 erroneously claimed to forward");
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
  public final  int getNumberOfLocalAttrs() {
    return num_local_attrs; 
  }

  @Override
  public final  String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Demands the child and unifies its runtime type with False_kwd; any SilverException raised
      // while demanding or unifying is rethrown wrapped with the child and production names.
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:False_kwd"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0'", e);
    }
    // The node's own type is always AST_c, independent of the child.
    return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
  }
  /**
   * Fills the shared synthesized-attribute slots; these must be set before any node of this
   * production is asked for them.
   */
  static void initProductionAttributeDefinitions() {
  // unparse yields the fixed text "false".
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] =  
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new common.StringCatter("false");
        }
      }
;
  synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] =  
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // ast builds a PbooleanAST with a fresh construction origin derived from this node,
          // passing false for both remaining arguments.
          return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true) , false, false);
        }
      }
;
  // errors is a collection attribute; its object is created only when the slot is still empty, so
  // an existing one and its contributions are kept.
  if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
  }

  ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(
      
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The base is the empty list, so with no other contributions errors evaluates to an
          // empty list.
          return ConsCell.nil;
        }
      }
    );;
}
  public final static RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0> prodleton = new Prodleton();
  public final static class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0> {
    /**
     * Checks run in order: result type, child count, annotation names, then the child and
     * annotation are reified; the first failure throws.
     */
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only enforced when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final Object a_silver_core_location;

      
      TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
      // Fails with a SilverError when the requested type cannot unify with AST_c.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
          ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 AST.");
      }

      int ia_silver_core_location = 0; 

      // Exactly one child AST is accepted; for example, two children give "expected 1 child(ren),
      // but got 2."
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // Arrays.equals needs exactly one name, "silver:core:location", so zero names or an extra
      // one are rejected.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 expected " +
          common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +  common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try {
        // The child is reified as False_kwd; a failure is wrapped with the production name, child
        // name "_G_0", child count 1 and index 0.
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:False_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0", "_G_0", 1, 0, e);
      }
      try {
        // The single annotation is reified as a Location, with failures wrapped under the
        // annotation's name.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0", "silver:core:location", e);
      }
      // Built without origin and with isUniqueInvocation false.
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(c__G_0, a_silver_core_location);
    }
    
    /**
     * Performs no type or count checks; it takes the first element of each array, so an empty
     * array throws ArrayIndexOutOfBoundsException.
     */
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 constructDirect(final Object[] children, final Object[] annos) {
      
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;

      
      // Counter restarts at 0 because annotations are indexed separately from children.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(c__G_0, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0";
    }
    public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
      return NAST_c.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature: one 'false' child, producing AST_c.
      return " => top::AST_c ::= 'false' "; 
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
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

  /**
   * Returns the shared static Prodleton, the same object for every node.
   */
  public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0> getProdleton() {
    return prodleton;
  }
  /**
   * Shared static factory creating nodes of this production as NAST_c.
   */
  public final static  NodeFactory<NAST_c> factory = new Factory();

  public final static class Factory extends NodeFactory<NAST_c> {

    /**
     * The origin context is not used; children[0] becomes the child and annotations[0] the
     * location.
     */
    public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object annotations[]) {
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(children[0], annotations[0]);
    }
    

    public final AppTypeRep getType() {
        // Builds the production's type by applying a FunctionTypeRep with count 1 and the name
        // "location" in turn to False_kwd, Location and AST_c.
        return new AppTypeRep(
               new AppTypeRep(
               new AppTypeRep(
               new FunctionTypeRep(1, new String[] {"location"}),
                 new BaseTypeRep("silver:reflect:concretesyntax:False_kwd")),
                 new BaseTypeRep("silver:core:Location")),
                 new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
    }
    
    /**
     * Prints the full production name, the same text returned by getName.
     */
    public final String toString() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0";
    }
  }

}
