/*
 * Represents one node of the antiquote production and carries the per-production tables that the
 * attribute evaluator reads. The equation arrays are static, shared by every instance, indexed by
 * attribute slot and reached through the get* overrides; Init and
 * initProductionAttributeDefinitions here fill them. The single Expr child is stored as given,
 * possibly unevaluated, and getChild_e forces and caches it on first access. duplicate and
 * updateOriginInfo copy the stored child field rather than rebuild it. Reflection rebuilds nodes
 * through the Prodleton, which checks the result type, the child count and the annotations before
 * reifying the child. The Factory builds a node straight from a child array, without origin
 * information.
 */
package silver.compiler.extension.astconstruction;

/**
 * Node for the production top::AST ::= e::Expr: an escaped expression inside an AST literal. Its
 * translation is e itself, so the expression's value stands where the escape was written. It may
 * not stand in an AST pattern, where its pattern translation is an error.
 */
public final class PantiquoteAST extends silver.core.NAST {
  /**
   * Position of the only child. It indexes the child tables and is the argument to
   * childUndecoratedLazy in the equations below.
   */
  public static final int i_e = 0;
  public static final String childTypes[] = new String[] { "silver:compiler:definition:core:Expr" };
  /**
   * Read once when the class loads. The local tables below are sized from it then and do not grow
   * if the counter is raised later.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_antiquoteAST;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by counts inherited from the AST nonterminal class, so every attribute that occurs on
   * AST has a slot here.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child; the rows themselves are created in the static block below.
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
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Child 0 is an Expr, so its rows are sized by Expr's inherited and synthesized attribute
    // counts rather than AST's. An equation for any Expr attribute then has a slot at that
    // attribute's index.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  }

  /**
   * Holds the constructor argument, which may still be an unevaluated thunk, until getChild_e
   * overwrites it with the forced value.
   */
  private Object child_e;

  public PantiquoteAST(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
    super(origin, isUniqueInvocation);
    this.child_e = c_e;
  }
  public PantiquoteAST(final silver.core.NOriginInfo origin, final Object c_e) {
    this(origin, false, c_e);
  }
  public PantiquoteAST(final boolean isUniqueInvocation, final Object c_e) {
    this(null, isUniqueInvocation, c_e);
  }
  public PantiquoteAST(final Object c_e) {
    this((silver.core.NOriginInfo) null, c_e);
  }

  public final silver.compiler.definition.core.NExpr getChild_e() {
    // Util.demand forces the value if it is still lazy. Storing the result back means later calls
    // reuse it instead of running the thunk again.
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override public Object getChild(final int index) {
    switch(index) {
      // Any index other than 0 yields null rather than an exception.
      case 0: return getChild_e();
      default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the field as it stands, forced or not, without triggering evaluation.
      case 0: return child_e;
      default: return null;
    }
  }

  @Override public common.Lazy getChildDecSite(final int index) {
    // No child of this production has a decoration site, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 1;
  }

  @Override public common.Lazy getSynthesized(final int index) {
    // A slot with no equation installed yields null, since the shared array starts out empty.
    return synthesizedAttributes[index];
  }

  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Keeps this node's origin but replaces the child with the undecorated lazy form taken from
    // the decorated node.
    return new PantiquoteAST(origin, context.childUndecoratedLazy(i_e));
  }

  @Override public boolean hasForward() {
    return false;
  }

  @Override public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so the evaluator is told there is no forward. Any call that
    // reaches here throws.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:astconstruction:antiquoteAST erroneously claimed to forward");
  }

  @Override public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override public String getName() {
    return "silver:compiler:extension:astconstruction:antiquoteAST";
  }

  /**
   * A copy of this node with a new origin: made here, and, when duplicated as a redex result, with
   * the redex too. The child is shared, not copied.
   */
  @Override public silver.core.NAST duplicate(final common.Node redex, final common.ConsCell notes) {
    // Both branches use this node as the origin and pass the same notes. Only the branch taken for
    // a non-null redex also records the redex.
    final silver.core.NOriginInfo oi = redex != null
      ? new silver.core.PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true)
      : new silver.core.PoriginOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
    // child_e is passed without forcing, so a pending thunk stays pending in the copy.
    return new PantiquoteAST(oi, this.child_e);
  }

  @Override public silver.core.NAST updateOriginInfo(final silver.core.NOriginInfo oi) {
    // Shares the stored child in the same way as duplicate, with the given origin info in place of
    // a new one.
    return new PantiquoteAST(oi, this.child_e);
  }

  @Override public final common.TypeRep getType() {
    try {
      // getChild_e forces the child here, so asking for the type evaluates it. A child whose type
      // does not unify with Expr raises an internal error.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      // Errors raised while forcing or unifying are rethrown with the child and production named,
      // and the cause is kept.
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:astconstruction:antiquoteAST'", e);
    }
    // The result is always the AST type, whatever type the child turned out to have.
    return new common.BaseTypeRep("silver:core:AST");
  }

  static void initProductionAttributeDefinitions() {
    // The translation is the escaped expression as it was written.
    synthesizedAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_translation__ON__silver_core_AST] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // The value is the forced, undecorated Expr tree, not a decorated node.
        return common.Util.demand(context.childUndecoratedLazy(i_e));
      }
    };
    // An escaped expression has no pattern form: an error pattern at the inherited givenLocation.
    synthesizedAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
        // givenLocation is read lazily and used both inside the error and as the error pattern's
        // own location.
        final Object loc = context.contextInheritedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
        // The message list holds a single err, wrapped in a Thunk so that it is built only if the
        // pattern's errors are read.
        return new silver.compiler.extension.patternmatching.PerrorPattern(false,
          silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(() -> new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), false, loc, new common.StringCatter("$AST escapes should not occur inside an AST pattern"))), common.ConsCell.nil),
          loc);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteAST> {
    @Override public PantiquoteAST reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; the explicit checks below run in all cases.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:core:AST");
      // A result type that cannot unify with AST is rejected before the child ASTs are examined.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:astconstruction:antiquoteAST AST.");
      }
      // Example: two child ASTs give the message "expected 1 child(ren), but got 2."
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:astconstruction:antiquoteAST expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {  };
      // Arrays.equals against the empty array accepts only an empty list of annotation names, so
      // any annotation at all fails the check.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:astconstruction:antiquoteAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e = null;
      try {
        // The child is reified as an Expr, with the rules argument passed down unchanged.
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        // A failure is rethrown with the production and the child e named, keeping the cause.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST", "e", 1, 0, e);
      }
      // The rebuilt node has no origin, as does a node made by the Factory.
      return new PantiquoteAST(c_e);
    }

    @Override public PantiquoteAST constructDirect(final Object[] children, final Object[] annos) {
      // Takes position 0 without checking it. annos is ignored because the production declares no
      // annotations.
      return new PantiquoteAST(children[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:astconstruction:antiquoteAST";
    }
    @Override public common.RTTIManager.Nonterminalton<silver.core.NAST> getNonterminalton() {
      return silver.core.NAST.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::AST ::= e::Expr ";
    }
    @Override public int getChildCount() {
      return 1;
    }
    @Override public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PantiquoteAST.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PantiquoteAST> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PantiquoteAST> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<silver.core.NAST> {
    @Override public final silver.core.NAST invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are both ignored, so nodes built this way carry no origin
      // information.
      return new PantiquoteAST(children[0]);
    }

    @Override public final common.TypeRep getType() {
      // Curried type: a one-parameter function with no named parameters, applied to Expr and
      // yielding AST.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:AST"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:astconstruction:antiquoteAST";
    }
  }

  /**
   * A single shared Factory instance; it keeps no state of its own.
   */
  public static final common.NodeFactory<silver.core.NAST> factory = new Factory();
}
