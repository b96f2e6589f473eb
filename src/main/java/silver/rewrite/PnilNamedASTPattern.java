/*
 * Defines the empty case of the NamedASTPatterns nonterminal: a production with no children, no
 * annotations and no forward. Instances hold no state of their own, and every attribute lookup
 * goes to static tables that all instances share, indexed by attribute numbers from Init. Those
 * tables are filled by initProductionAttributeDefinitions, which must run before a synthesized
 * attribute is demanded; until then a lookup yields null. Reflection builds instances through the
 * Prodleton's reify and constructDirect, and generic construction goes through the Factory; all
 * three return a fresh empty node and take nothing from their inputs.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

public final class PnilNamedASTPattern extends NNamedASTPatterns  {
  /**
   * Every constructor ends here, and only isUniqueInvocation reaches the superclass; the origin
   * argument is dropped, so the two-argument and one-argument forms behave the same as the boolean
   * one.
   */
  public PnilNamedASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation) { super(isUniqueInvocation); }
  public PnilNamedASTPattern(final NOriginInfo origin) { this(origin, false); }
  public PnilNamedASTPattern(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
  public PnilNamedASTPattern() { this(null); }
  
  /**
   * With no children, every index falls to the default and yields null; getChildLazy and
   * getChildDecSite below follow the same rule for every index.
   */
  public final Object getChild(final int i) {
    switch(i) {
    
    default: return null;
    }
  }
  public final Object getChildLazy(final int i) {

    switch(i) {
	
    default: return null;
    } 
  }
  
  public final common.Lazy getChildDecSite (final int i) {

    switch(i) {
	
    default: return null;
    }  
  }
  
  /**
   * Zero children is also why reify rejects any non-empty childASTs and why the child tables
   * further down have length zero.
   */
  public final int getNumberOfChildren() { return 0; }
  
  /**
   * Index i is an attribute number from Init; the slot is null until
   * initProductionAttributeDefinitions has stored a Lazy there, and an index past
   * NamedASTPatterns' synthesized count throws.
   */
  public final common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

  public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
  public common.Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
  public common.Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }
  
  /**
   * Undecorating returns this node itself, because there is no child whose undecorated form would
   * need rebuilding.
   */
  public final common.Node evalUndecorate(final common.DecoratedNode __context) { return this; }

  /**
   * Because hasForward answers false, evalForward should never be reached; its throw fires only if
   * a caller asks for the forward anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode __context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilNamedASTPattern erroneously claimed to forward");
  }
  
  public final common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
  public final common.Lazy getLocal(final int i) { return localAttributes[i]; }
  public final common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
  public final boolean getLocalIsForward(final int i) { return localIsForward[i]; } 
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  public final String getName() { return "silver:rewrite:nilNamedASTPattern"; }
  /**
   * A fresh BaseTypeRep is built on each call; with no children there is nothing to unify, so the
   * type is always plain NamedASTPatterns.
   */
  public final common.TypeRep getType() { return new common.BaseTypeRep("silver:rewrite:NamedASTPatterns"); }
  public static final common.RTTIManager.Prodleton<PnilNamedASTPattern> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilNamedASTPattern> {
    /**
     * Checks run in order and the first mismatch throws SilverError: the requested type must unify
     * with NamedASTPatterns, childASTs must be empty, and the annotation names must match the
     * empty list. origAST and rules are not read, since nothing below this node is reified.
     */
    @Override public PnilNamedASTPattern reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTPatterns");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilNamedASTPattern AST.");
      
      if (childASTs.length != 0) throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTPattern expected 0 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames = new String[] {  };
      // Arrays.equals against an empty array passes only when annotationNames is empty as well; a
      // single name such as "x" fails and the message lists it.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      return new PnilNamedASTPattern();
    }
    /**
     * Neither array is read, so any children or annotations passed in are dropped and an empty
     * node is returned.
     */
    @Override public PnilNamedASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      
      counter = 0;
      
      return new PnilNamedASTPattern();
    }
    @Override public String getName() { return "silver:rewrite:nilNamedASTPattern"; }
    @Override public common.RTTIManager.Nonterminalton<NNamedASTPatterns> getNonterminalton() { return NNamedASTPatterns.nonterminalton; }
    @Override public String getTypeUnparse() { return "top::NamedASTPatterns ::= "; }
    @Override public int getChildCount() { return 0; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }
  @Override public common.RTTIManager.Prodleton<PnilNamedASTPattern> getProdleton() { return prodleton; }
  
  public static final common.NodeFactory<NNamedASTPatterns> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NNamedASTPatterns> {
    public final NNamedASTPatterns invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilNamedASTPattern();
    }
    public final common.AppTypeRep getType() {
      // The type is a zero-argument function applied to NamedASTPatterns, matching the empty
      // right-hand side in getTypeUnparse.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {  }), new common.BaseTypeRep("silver:rewrite:NamedASTPatterns"));
    }
    public final String toString() { return "silver:rewrite:nilNamedASTPattern"; }
  }
  
  /**
   * num_local_attrs comes from Init and sizes every per-local table below, while the per-child
   * tables have length zero because the production has no children.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilNamedASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final String[] childTypes = new String[] { };
  
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedASTPatterns.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedASTPatterns.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static void initProductionAttributeDefinitions() {
  
  // pps for an empty pattern list is the empty list, so nothing is printed for it.
  synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
	
    final common.OriginContext originCtx = context.originCtx;
  
        return common.ConsCell.nil;
      
      }
    };

  // substitution succeeds with an empty list: nil is wrapped in Pjust, so an empty set of named
  // patterns always yields a present but empty result rather than an absent one.
  synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
	
    final common.OriginContext originCtx = context.originCtx;
  
        return new Pjust(false, common.ConsCell.nil);
      
      }
    };
  }
  
}
