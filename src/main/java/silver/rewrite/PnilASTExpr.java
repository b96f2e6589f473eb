/*
 * Defines the production for an empty ASTExprs list. It has no children, no locals of its own
 * beyond the Init count, and no forward. All four synthesized attributes it defines (pps,
 * astExprs, values, appValues) yield the empty list. initProductionAttributeDefinitions must run
 * before a decorated node asks for those slots, since the arrays start empty. Prodleton rebuilds
 * the node from an AST after checking type, child count and annotations, and Factory builds it
 * from generic argument arrays. Both always return a fresh PnilASTExpr.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilASTExpr extends NASTExprs {
  public static final String[] childTypes = 
    {
    };
  /**
   * Every local-attribute array below is sized from this count, so they all stay the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilASTExpr;
  public static final String[] occurs_local = 
    new String[num_local_attrs];
  /**
   * Sized by the ASTExprs nonterminal's attribute counts, not this production's, so any attribute
   * index valid for ASTExprs is in range here.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExprs.num_inh_attrs];
  /**
   * Slots stay null until initProductionAttributeDefinitions fills them; a slot it never sets
   * keeps returning null from getSynthesized.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExprs.num_syn_attrs];
  /**
   * Zero-length because there are no children, so any key passed to the child getters below throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * The other three constructors all funnel here, defaulting origin to null and isUniqueInvocation
   * to false; only isUniqueInvocation reaches the superclass.
   */
  public PnilASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  public PnilASTExpr(final NOriginInfo origin) {
    this(origin, false);
  }
  public PnilASTExpr(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PnilASTExpr() {
    this(null);
  }
  /**
   * With no case labels, every index, including negative ones, falls to default and yields null.
   */
  public final Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 0;
  }
  /**
   * index is an attribute slot taken from Init; slots not filled by
   * initProductionAttributeDefinitions return null.
   */
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public final common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  public final common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  public final common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  /**
   * With no children to strip, the undecorated form is this very node.
   */
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  public final boolean hasForward() {
    return false;
  }
  /**
   * Callers are expected to check hasForward first; because it returns false, reaching this means
   * a caller skipped that check.
   */
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilASTExpr erroneously claimed to forward");
  }
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public final String getName() {
    return "silver:rewrite:nilASTExpr";
  }
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:rewrite:ASTExprs");
  }
  /**
   * Each Lazy ignores the context it reads and returns ConsCell.nil, so an empty list's
   * pretty-print, ASTs, values and appValues are all empty.
   */
  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }
      };
    synthesizedAttributes[Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }
      };
    synthesizedAttributes[Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }
      };
    synthesizedAttributes[Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }
      };
  }
  public static final common.RTTIManager.Prodleton<PnilASTExpr> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilASTExpr> {
      
      /**
       * Checks run in order: result type, then child count, then annotation names, so a wrong type
       * is reported even when child counts also differ.
       */
      public final PnilASTExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
        assert annotationNames.length == annotationASTs.length;
        {final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExprs");
          // unify succeeds when resultType matches or can be made to match ASTExprs; any other
          // type aborts with a SilverError.
          if (!common.TypeRep.unify(resultType, givenType))
            throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilASTExpr AST.");
        }
        if (childASTs.length != 0)
          throw new common.exceptions.SilverError("Production silver:rewrite:nilASTExpr expected 0 child(ren), but got " + childASTs.length + ".");
        {final String[] expectedAnnotationNames = new String[]{};
          // Only a zero-length array equals the empty expected array; a null annotationNames also
          // fails this test.
          if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
            throw new common.exceptions.SilverError("Production silver:rewrite:nilASTExpr expected " +
              common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
        return new PnilASTExpr();
      }
      
      /**
       * Both arrays are ignored, since there are no children or annotations to read.
       */
      public final PnilASTExpr constructDirect(final Object[] children, final Object[] annos) {
        int counter = 0;
        counter = 0;
        return new PnilASTExpr();
      }
      public final String getName() { return "silver:rewrite:nilASTExpr"; }
      public final common.RTTIManager.Nonterminalton<NASTExprs> getNonterminalton() {
        return NASTExprs.nonterminalton;
      }
      public final String getTypeUnparse() { return "top::ASTExprs ::= "; }
      public final int getChildCount() { return 0; }
      public final int getAnnoCount() { return 0; }
      public final String[] getOccursInh() { return PnilASTExpr.occurs_inh; }
      public final String[] getChildTypes() { return PnilASTExpr.childTypes; }
      public final common.Lazy[][] getChildInheritedAttributes() { return PnilASTExpr.childInheritedAttributes; }
  }
  public final common.RTTIManager.Prodleton<PnilASTExpr> getProdleton() { return PnilASTExpr.prodleton; }
  
  public static final common.NodeFactory<NASTExprs> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NASTExprs> {
    /**
     * originCtx, children and annotations are all ignored; every call returns a new node.
     */
    public final NASTExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilASTExpr();
    }
    public final common.AppTypeRep getType() {
      // A zero-argument function type whose result is ASTExprs, matching this production's
      // signature.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[]{}), new common.BaseTypeRep("silver:rewrite:ASTExprs"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:nilASTExpr";
    }
  }
}
