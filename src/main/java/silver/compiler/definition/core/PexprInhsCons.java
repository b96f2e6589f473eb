/*
 * Represents one link of a list of inherited-attribute equations: a head child lhs (an ExprInh)
 * followed by a tail child inh (the rest of the ExprInhs list). Children may arrive unevaluated.
 * The typed getters force a child on first access and store the forced value back, so later reads
 * skip that work. Attribute behaviour lives in static tables that every instance shares and that
 * the get* overrides read by index; initProductionAttributeDefinitions fills the unparse slot,
 * which holds null until it runs. Prodleton rebuilds a node from reflected ASTs or plain arrays,
 * and Factory builds one from an argument array.
 */
package silver.compiler.definition.core;

// Production
/**
 * One inherited attribute equation followed by the rest.
 */
public final class PexprInhsCons extends NExprInhs {
  /**
   * Child positions. These indices key getChild, getChildLazy, childTypes and the per-child
   * attribute tables, so all of them must keep the same order.
   */
  public static final int i_lhs = 0;
  public static final int i_inh = 1;
  /**
   * Declared nonterminal types of the children, in child-index order.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:ExprInh", "silver:compiler:definition:core:ExprInhs" };
  /**
   * The local attribute count comes from Init, and every local table below is sized by it, so any
   * local key must stay below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprInhsCons;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExprInhs.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExprInhs.num_syn_attrs];
  /**
   * The outer arrays have one entry per child; the inner arrays are created in the static block
   * below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_lhs] = new common.Lazy[NExprInh.num_inh_attrs];
    childTransInheritedAttributes[i_lhs] = new common.Lazy[NExprInh.num_syn_attrs][];
    childTransDecSites[i_lhs] = new common.Lazy[NExprInh.num_syn_attrs];
    childInheritedAttributes[i_inh] = new common.Lazy[NExprInhs.num_inh_attrs];
    childTransInheritedAttributes[i_inh] = new common.Lazy[NExprInhs.num_syn_attrs][];
    childTransDecSites[i_inh] = new common.Lazy[NExprInhs.num_syn_attrs];
  }

  /**
   * Holds either a not-yet-evaluated value or the forced ExprInh; getChild_lhs replaces the former
   * with the latter.
   */
  private Object child_lhs;
  private Object child_inh;

  public PexprInhsCons(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lhs, final Object c_inh, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_lhs = c_lhs;
    child_inh = c_inh;
  }

  public PexprInhsCons(final silver.core.NOriginInfo origin, final Object c_lhs, final Object c_inh, final Object a_silver_core_location) {
    this(origin, false, c_lhs, c_inh, a_silver_core_location);
  }

  public PexprInhsCons(final boolean isUniqueInvocation, final Object c_lhs, final Object c_inh, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_lhs, c_inh, a_silver_core_location);
  }

  public PexprInhsCons(final Object c_lhs, final Object c_inh, final Object a_silver_core_location) {
    this(null, c_lhs, c_inh, a_silver_core_location);
  }

  public final NExprInh getChild_lhs() {
    // demand forces a lazy child; writing the result back means a second call returns the cached
    // node instead of evaluating again.
    final NExprInh result = (NExprInh) common.Util.demand(child_lhs);
    child_lhs = result;
    return result;
  }
  public final NExprInhs getChild_inh() {
    final NExprInhs result = (NExprInhs) common.Util.demand(child_inh);
    child_inh = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Unlike getChildLazy below, this forces the child; indices other than 0 and 1 give null
    // rather than an exception.
    switch (index) {
      case 0: return getChild_lhs();
      case 1: return getChild_inh();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored field as it is, which is still unevaluated if no getter has forced it
      // yet.
      case 0: return child_lhs;
      case 1: return child_inh;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site here, so every index gives null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table directly: a slot with no equation gives null, and an index at or
    // above NExprInhs.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // key is a child index, so only 0 and 1 are valid; 2 throws instead of returning null.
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
    return new PexprInhsCons(context.childUndecoratedLazy(i_lhs), context.childUndecoratedLazy(i_inh), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this is false, evalForward below is reached only by a caller that ignores it, and
    // then it throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:exprInhsCons erroneously claimed to forward");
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
    return "silver:compiler:definition:core:exprInhsCons";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces each child in turn and unifies its runtime type with the declared one; a failure in
      // either child is rethrown as a TraceException naming that child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ExprInh"), common.Reflection.getType(this.getChild_lhs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:exprInhsCons'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs"), common.Reflection.getType(this.getChild_inh()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:definition:core:exprInhsCons'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PexprInhsCons> {
    @Override
    public PexprInhsCons reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checks run in order: result type, child count and annotation names come first, then each
      // child and the annotation are reified, so the first mismatch stops the build.
      assert annotationNames.length == annotationASTs.length;
      Object c_lhs;
      Object c_inh;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprInhsCons AST.");
      }
      final int origASTchildrenCount = 2;
      // Example: three child ASTs give an error whose text ends with 'expected 2 child(ren), but
      // got 3.'
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprInhsCons expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs the same length and order, so missing, extra or renamed annotations
      // are all rejected here.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprInhsCons expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_lhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ExprInh"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The trace records the child count 2 and the failing position 0 along with the cause.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInhsCons", "lhs", 2, 0, e);
      }
      try {
        c_inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInhsCons", "inh", 2, 1, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:exprInhsCons", "silver:core:location", e);
      }
      return new PexprInhsCons(c_lhs, c_inh, a_silver_core_location);
    }

    @Override
    public PexprInhsCons constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are read by position, lhs then inh, matching i_lhs and i_inh.
      final Object c_lhs = children[counter];
      counter++;
      final Object c_inh = children[counter];
      counter++;
      // Annotations live in their own array, so indexing starts again at 0.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PexprInhsCons(c_lhs, c_inh, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:exprInhsCons";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExprInhs> getNonterminalton() {
      return NExprInhs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Source-level signature text: a top ExprInhs built from lhs::ExprInh and inh::ExprInhs.
      return "top::ExprInhs ::= lhs::ExprInh inh::ExprInhs";
    }

    @Override
    public int getChildCount() {
      return 2;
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
  public common.RTTIManager.Prodleton<PexprInhsCons> getProdleton() {
    return prodleton;
  }

  /**
   * One shared Prodleton serves every instance through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PexprInhsCons> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // The unparse of this node is lhs.unparse appended to (" " appended to inh.unparse). The inner
    // append is wrapped in a Thunk, so it runs only when the outer append demands it. Example: a
    // head that unparses to "x", followed by the empty tail whose unparse is "", gives "x " with a
    // trailing space.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // childDecoratedSynthesizedLazy hands over the children's unparse values unevaluated, so
      // they are computed only when the append reads them.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PexprInhsCons.i_lhs, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), context.childDecoratedSynthesizedLazy(PexprInhsCons.i_inh, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs)}, null); }})}, null);
    }};
  }

  public static final common.NodeFactory<NExprInhs> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExprInhs> {
    public Factory() { super(); }
    @Override
    public final NExprInhs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Arguments are taken by position: children[0] becomes lhs, children[1] becomes inh, and
      // annotations[0] becomes the location.
      return new PexprInhsCons(children[0], children[1], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a two-child function with a named location annotation, applied in turn to
      // ExprInh, ExprInhs and Location, yielding ExprInhs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:ExprInh")), new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:exprInhsCons";
    }
  }
}
