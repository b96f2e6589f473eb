/*
 * Represents an ASTPattern node with no children. Its pretty-print attribute is the text "_" and
 * its substitution attribute is Just of an empty list, so matching contributes no pairs. Attribute
 * tables are static arrays shared by all instances and filled once by
 * initProductionAttributeDefinitions, with the accessor overrides only indexing into them.
 * Prodleton rebuilds an instance from a reflected AST after checking its type, child count and
 * annotations, and Factory builds one ignoring its arguments.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.langutil.pp.Ptext;

@SuppressWarnings("unused")
public final class PwildASTPattern extends NASTPattern {


  /**
   * Zero-length because the production has no children; the child attribute arrays below are also
   * length 0, so any child index passed to them throws.
   */
  public static final String[] childTypes = new String[0];

  /**
   * Count supplied by Init; it sizes each local-attribute array below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_wildASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized by the nonterminal's attribute counts; slots not set in
   * initProductionAttributeDefinitions remain null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTPattern.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTPattern.num_syn_attrs];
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
   * origin is accepted but not stored; only isUniqueInvocation reaches the superclass.
   */
  public PwildASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  public PwildASTPattern(final NOriginInfo origin) { this(origin, false); }

  public PwildASTPattern(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
  public PwildASTPattern() { this(null); }

  /**
   * With no children, every index falls to the default and yields null.
   */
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
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  /**
   * Must agree with the zero-length child arrays and with getChildCount in Prodleton.
   */
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * The node carries no state beyond its production, so it serves as its own undecorated form.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  @Override
  public boolean hasForward() { return false; }
  /**
   * Only reachable if a caller ignores hasForward, which always returns false.
   */
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:wildASTPattern erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {  
    return forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() { return "silver:rewrite:wildASTPattern"; }
  /**
   * No children to check, so the type is the constant ASTPattern without any unification.
   */
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:rewrite:ASTPattern");
  }

  /**
   * Must run before any decorated node demands these attributes, otherwise getSynthesized returns
   * null for them.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new common.Lazy() { 
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // Builds a fresh StringCatter of "_" on each evaluation.
        return new Ptext (false
        , new common.StringCatter("_")
              );
        
      }
    };
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new common.Lazy() { 
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // Just of the empty list, as opposed to a result with no Just at all.
        return new Pjust (false
        , common.ConsCell.nil
              );
        
      }
    };
  }



  public static final RTTIManager.Prodleton<PwildASTPattern> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PwildASTPattern> {

    @Override
    public PwildASTPattern reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType,
      final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Same checks as for other productions: result type must unify with ASTPattern, no children
      // and no annotations are accepted.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
            givenType.toString() + " production silver:rewrite:wildASTPattern AST.");
      }

      if (childASTs.length != 0) {
        throw new SilverError("Production silver:rewrite:wildASTPattern expected 0 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // Expected names are empty, so any annotation present fails this comparison.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:wildASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

    // Nothing to reify, so a fresh node is returned once the checks pass.
    return new PwildASTPattern();
    }

    @Override
    public PwildASTPattern constructDirect(final Object[] children, final Object[] annos) {
      // Both arrays are ignored since the production has no children or annotations.
      int counter = 0;
      { counter = 0;
      }return new PwildASTPattern();
    }

    @Override public String getName() { return "silver:rewrite:wildASTPattern"; }
    @Override public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return NASTPattern.nonterminalton; }
    @Override public String getTypeUnparse() { return "top::ASTPattern ::= "; }
    @Override public int getChildCount() { return 0; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PwildASTPattern> getProdleton() {
    return prodleton;
  }

  public final static NodeFactory<NASTPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTPattern> {
    @Override
    public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx, children and annotations are all ignored.
      final PwildASTPattern result = new PwildASTPattern();
      return result;
    }
    @Override
    public final AppTypeRep getType() {
      // A zero-argument function type applied only to the result type ASTPattern.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:rewrite:ASTPattern"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:wildASTPattern";
    }
  }

}
