/*
 * Models the one-element Exprs node that wraps a single Expr child named e, kept at index i_e in
 * every per-child table. Static tables shared by all instances hold the attribute equations, and
 * the static block sizes the child's slots from the Expr nonterminal's counts before
 * initProductionAttributeDefinitions fills them. The child is stored lazily and forced by
 * getChild_e, which caches the forced value in the same field. The defined equations give rawExprs
 * a one-element list of the undecorated child, pass isRoot false down to the child, and copy the
 * child's unparse. Reify, constructDirect and Factory each check or read one child and one
 * location annotation before calling the two-argument constructor.
 */
package silver.compiler.definition.core;

// Production
/**
 * A one-element expression list.
 */
public final class PexprsSingle extends NExprs {
  /**
   * Position of child e; it indexes the per-child tables and is passed to the decorated-node
   * context to reach that child.
   */
  public static final int i_e = 0;
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprsSingle;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExprs.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExprs.num_syn_attrs];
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
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
    // The translation tables for the child are sized by Expr's synthesized count, while its
    // inherited table uses Expr's inherited count.
    childTransInheritedAttributes[i_e] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Holds either a not-yet-forced value or, after getChild_e has run, the forced NExpr.
   */
  private Object child_e;

  public PexprsSingle(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_e = c_e;
  }

  public PexprsSingle(final silver.core.NOriginInfo origin, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_e, a_silver_core_location);
  }

  public PexprsSingle(final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, a_silver_core_location);
  }

  public PexprsSingle(final Object c_e, final Object a_silver_core_location) {
    this(null, c_e, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value, and writing the result back means later calls skip the
   * force; the cast throws if the forced value is not an NExpr.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Index 0 forces the child through getChild_e; any other index yields null.
      case 0: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns whatever is currently stored, which may still be unforced, so no evaluation
      // happens here.
      case 0: return child_e;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No declaration site is recorded for child e, so every index yields null.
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
   * Passes the child's undecorated form as a lazy value, so the child is not rebuilt unless the
   * new node demands it.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PexprsSingle(context.childUndecoratedLazy(i_e), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:exprsSingle erroneously claimed to forward");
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
    return "silver:compiler:definition:core:exprsSingle";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Building the type forces child e, and its runtime type must unify with Expr before Exprs
      // is returned.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      // Any failure during that check, the internal unification error included, is rethrown
      // wrapped with the child and production names.
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:exprsSingle'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Exprs");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PexprsSingle> {
    @Override
    public PexprsSingle reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_e;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Exprs");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprsSingle AST.");
      }
      // Exactly one child AST is required; zero or two are rejected before any reify call.
      final int origASTchildrenCount = 1;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprsSingle expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprsSingle expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // The child is reified as an Expr before the annotation, so a bad child is reported first
        // and wrapped with the production and child names.
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprsSingle", "e", 1, 0, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:exprsSingle", "silver:core:location", e);
      }
      return new PexprsSingle(c_e, a_silver_core_location);
    }

    @Override
    public PexprsSingle constructDirect(final Object[] children, final Object[] annos) {
      // The counter indexes children first and is then reset to 0 for annos, so children[0] is e
      // and annos[0] is the location.
      int counter = 0;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PexprsSingle(c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:exprsSingle";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExprs> getNonterminalton() {
      return NExprs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Exprs ::= e::Expr";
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
  public common.RTTIManager.Prodleton<PexprsSingle> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PexprsSingle> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // As in the empty production, the collection object is created only once, and each call
    // replaces its base equation.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs] = new CArawExprs(Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base is a one-element list: the child's decorated thunk is turned back into its
      // undecorated form and consed onto nil, with an origin context built from this node; for
      // exprsSingle(x) the result is [x].
      return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), common.ConsCell.nil);
    }});
    // Child e always receives isRoot false, so an expression inside a list is never treated as a
    // root.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return false;
    }};
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The list's unparse is the child's own unparse unchanged; a child that unparses as "f(a)"
      // yields "f(a)".
      return context.childDecorated(PexprsSingle.i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
    }};
  }

  public static final common.NodeFactory<NExprs> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExprs> {
    public Factory() { super(); }
    @Override
    public final NExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is taken as e and annotations[0] as the location; the origin context is
      // ignored.
      return new PexprsSingle(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried function type taking one positional Expr and the named location argument of type
      // Location, and yielding Exprs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Exprs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:exprsSingle";
    }
  }
}
