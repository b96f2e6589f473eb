/*
 * Wraps a single QNameAttrOccur child q together with a location annotation. The child may arrive
 * unevaluated; getChild_q forces it and caches the result in the field. The equation installed by
 * initProductionAttributeDefinitions passes this node's env down to q unchanged, and it is stored
 * in the shared childInheritedAttributes table that is consulted whenever q asks for env.
 * Prodleton and Factory rebuild the node from reflected ASTs or argument arrays. Only the
 * reflective path checks type, child count and annotation names.
 */
package silver.compiler.definition.core;

// Production
/**
 * The attribute named on the left of an equation inside a decorate expression.
 */
public final class PexprLhsExpr extends NExprLHSExpr {
  /**
   * The only child position; it keys getChild, childTypes and the per-child tables.
   */
  public static final int i_q = 0;
  public static final String[] childTypes = { "silver:compiler:definition:core:QNameAttrOccur" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprLhsExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExprLHSExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExprLHSExpr.num_syn_attrs];
  /**
   * One entry, for q; its inner arrays are sized in the static block from NQNameAttrOccur's
   * counts.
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

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_q] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
    childTransInheritedAttributes[i_q] = new common.Lazy[NQNameAttrOccur.num_syn_attrs][];
    childTransDecSites[i_q] = new common.Lazy[NQNameAttrOccur.num_syn_attrs];
  }

  /**
   * Either unevaluated or, once getChild_q has run, the forced QNameAttrOccur.
   */
  private Object child_q;

  public PexprLhsExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_q = c_q;
  }

  public PexprLhsExpr(final silver.core.NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
    this(origin, false, c_q, a_silver_core_location);
  }

  public PexprLhsExpr(final boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_q, a_silver_core_location);
  }

  public PexprLhsExpr(final Object c_q, final Object a_silver_core_location) {
    this(null, c_q, a_silver_core_location);
  }

  public final NQNameAttrOccur getChild_q() {
    // demand forces the value; storing it back avoids evaluating it again on later calls.
    final NQNameAttrOccur result = (NQNameAttrOccur) common.Util.demand(child_q);
    child_q = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Forces q; index 0 is the only valid one, and other indices give null.
      case 0: return getChild_q();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns q without forcing it.
      case 0: return child_q;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // q has no declaration site, so every index gives null.
    switch (index) {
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
    // Only key 0 is valid; it gives the array that holds q's env equation.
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
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PexprLhsExpr(context.childUndecoratedLazy(i_q), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Never forwards, so evalForward below throws only if a caller ignores this.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:exprLhsExpr erroneously claimed to forward");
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
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  // Reflection
  @Override
  public String getName() {
    return "silver:compiler:definition:core:exprLhsExpr";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces q and checks that its runtime type unifies with QNameAttrOccur; a failure is
      // wrapped in a TraceException naming child q.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(this.getChild_q()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:exprLhsExpr'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PexprLhsExpr> {
    @Override
    public PexprLhsExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checks run in order: the result type must unify with ExprLHSExpr, there must be exactly
      // one child AST, and the annotations must be exactly the location annotation; then q and the
      // location are reified.
      assert annotationNames.length == annotationASTs.length;
      Object c_q;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprLhsExpr AST.");
      }
      final int origASTchildrenCount = 1;
      if (childASTs.length != origASTchildrenCount) {
        // Example: two child ASTs give a message ending with 'expected 1 child(ren), but got 2.'
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprLhsExpr expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprLhsExpr expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_q = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The trace arguments are the child count 1 and the failing position 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprLhsExpr", "q", 1, 0, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:exprLhsExpr", "silver:core:location", e);
      }
      return new PexprLhsExpr(c_q, a_silver_core_location);
    }

    @Override
    public PexprLhsExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // children[0] is q; annotations are indexed from 0 in their own array.
      final Object c_q = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PexprLhsExpr(c_q, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:exprLhsExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExprLHSExpr> getNonterminalton() {
      return NExprLHSExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Source-level signature text: a top ExprLHSExpr built from one child q::QNameAttrOccur.
      return "top::ExprLHSExpr ::= q::QNameAttrOccur";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PexprLhsExpr> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PexprLhsExpr> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // q's env is this node's own inherited env, read through context, so q sees exactly the env
    // this node received.
    childInheritedAttributes[i_q][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr);
    }};
  }

  public static final common.NodeFactory<NExprLHSExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExprLHSExpr> {
    public Factory() { super(); }
    @Override
    public final NExprLHSExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes q and annotations[0] becomes the location.
      return new PexprLhsExpr(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A one-child function with the location annotation, applied to QNameAttrOccur and then
      // Location, yielding ExprLHSExpr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:exprLhsExpr";
    }
  }
}
