/*
 * Represents an ASTPattern node with a single String child n, stored unevaluated until first
 * demanded. Its two synthesized attributes are the pretty-printed name and a substitution that
 * pairs n with the inherited matchWith value in a one-element list wrapped in Pjust. All attribute
 * tables are static arrays shared by every instance, indexed by Init constants and filled once by
 * initProductionAttributeDefinitions; the accessor overrides only index into them. Prodleton
 * rebuilds an instance from a reflected AST after checking type, child count and annotations,
 * while Factory builds one directly from a children array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pjust;
import silver.core.Ppair;
import silver.langutil.pp.Ptext;

@SuppressWarnings("unused")
public final class PvarASTPattern extends NASTPattern {


  /**
   * Child index of n, passed to childAsIsLazy by both attribute definitions below.
   */
  public static final int i_n = 0;
  public static final String[] childTypes = { null };

  /**
   * Count supplied by Init; it sizes every local-attribute array in this class, so all of them
   * share the same valid key range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_varASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized by the nonterminal's attribute counts; slots this production does not define stay null,
   * so getSynthesized can return null for them.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTPattern.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTPattern.num_syn_attrs];
  /**
   * Outer length 1 matches the single child; inner arrays are left null here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, after getChild_n runs, the forced StringCatter that
   * replaces it.
   */
  private Object n;
  /**
   * origin is accepted but not stored; only isUniqueInvocation reaches the superclass.
   */
  public PvarASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object n) {
    super(isUniqueInvocation);
    this.n = n;
  }
  public PvarASTPattern(final NOriginInfo origin, final Object n) { this(origin, false, n); }

  public PvarASTPattern(final boolean isUniqueInvocation, final Object n) { this(null, isUniqueInvocation, n); }
  public PvarASTPattern(final Object n) { this(null, n); }

  public final common.StringCatter getChild_n() {
    // Forces n and writes the result back into the field, so later calls skip evaluation; a value
    // that is not a StringCatter fails at this cast.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.n);
    this.n = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Forces the child, unlike getChildLazy, which hands back the field as it stands.
    case 0: return getChild_n();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.n;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index, including 0, yields null.
    switch(index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:varASTPattern erroneously claimed to forward");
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
  public String getName() { return "silver:rewrite:varASTPattern"; }
  @Override
  public final common.TypeRep getType() {
    // Forces n and checks its runtime type unifies with String; a failed unification or any
    // SilverException is rethrown as a TraceException naming child n.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"),
          common.Reflection.getType(getChild_n())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:rewrite:varASTPattern'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTPattern");
  }

  /**
   * Must run before any decorated node demands these attributes, otherwise getSynthesized returns
   * the null slots.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new common.Lazy() { 
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // Passes n lazily, so the name is only forced when the text itself is.
        return new Ptext (false
        , context.childAsIsLazy(i_n)
              );
        
      }
    };
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new common.Lazy() { 
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // Produces Just of a list built by Pcons.invoke with a nil tail, so it holds exactly one
        // Ppair of (n, matchWith); both thunks defer building the list and pair until demanded.
        return new Pjust (false
        , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return Pcons.invoke((new OriginContext(context.getNode(), null))
            , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Ppair (false
                , context.childAsIsLazy(i_n)
                , context.contextInheritedLazy(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern)
                      );
              }
            })
            , common.ConsCell.nil
                );
          }
        })
              );
        
      }
    };
  }



  public static final RTTIManager.Prodleton<PvarASTPattern> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PvarASTPattern> {

    @Override
    public PvarASTPattern reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType,
      final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Rejects a reflected node whose declared result type cannot unify with ASTPattern, whose
      // child count is not 1, or that carries any annotation.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
            givenType.toString() + " production silver:rewrite:varASTPattern AST.");
      }

      if (childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:varASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // Expected names are empty, so any annotation at all fails this comparison.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:varASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object n = null;
      try {
        // The child is reified as a String; a failure is rewrapped with the production name, child
        // name, child count 1 and index 0.
        n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:varASTPattern", "n", 1, 0, e);
      }
    // Built through the single-argument constructor, so no origin is attached.
    return new PvarASTPattern(n);
    }

    @Override
    public PvarASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Takes the first element as n; annos is ignored.
      final Object n = children[counter]; counter++;
      { counter = 0;
      }return new PvarASTPattern(n);
    }

    @Override public String getName() { return "silver:rewrite:varASTPattern"; }
    @Override public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return NASTPattern.nonterminalton; }
    @Override public String getTypeUnparse() { return "top::ASTPattern ::= n::String "; }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PvarASTPattern> getProdleton() {
    return prodleton;
  }

  public final static NodeFactory<NASTPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTPattern> {
    @Override
    public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored, and children[0] is stored without being forced.
      final PvarASTPattern result = new PvarASTPattern((children[0]));
      return result;
    }
    @Override
    public final AppTypeRep getType() {
      // Curried form of the production type: a one-argument function type applied to String, then
      // to ASTPattern as the result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPattern"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:varASTPattern";
    }
  }

}
