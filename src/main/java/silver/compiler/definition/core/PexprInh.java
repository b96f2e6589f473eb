/*
 * Represents one inherited-attribute equation written as lhs = e ; inside a decorate expression,
 * as an ExprInh node. It has four children: the left side (ExprLHSExpr), the equals terminal, the
 * Expr, and the semicolon terminal, plus a location annotation. Its two equations mark `e` as not
 * a root and build its unparse string from the left side's attribute name, both terminal lexemes
 * and e's unparse. As in the other productions, the equations sit in static tables indexed by Init
 * slot numbers, filled by initProductionAttributeDefinitions and read by every instance through
 * the getter overrides. Prodleton and Factory are the two construction routes.
 */
package silver.compiler.definition.core;

// Production
/**
 * One equation lhs = e; inside a decorate expression.
 */
public final class PexprInh extends NExprInh {
  /**
   * Child positions: lhs 0, `_G_1` (the Equal_t terminal) 1, e 2, `_G_3` (the Semi_t terminal) 3.
   * Constructors, getChild, reify and the factories all follow this order.
   */
  public static final int i_lhs = 0;
  public static final int i__G_1 = 1;
  public static final int i_e = 2;
  public static final int i__G_3 = 3;
  /**
   * The terminal children have null entries; only the two nonterminals are named, and they are
   * also the only ones given slot arrays in the static block.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:ExprLHSExpr", null, "silver:compiler:definition:core:Expr", null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprInh;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExprInh.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExprInh.num_syn_attrs];
  /**
   * Four rows, one per child; only the rows for lhs and e get inner arrays, so rows 1 and 3 stay
   * null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, all four -1.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_lhs] = new common.Lazy[NExprLHSExpr.num_inh_attrs];
    childTransInheritedAttributes[i_lhs] = new common.Lazy[NExprLHSExpr.num_syn_attrs][];
    childTransDecSites[i_lhs] = new common.Lazy[NExprLHSExpr.num_syn_attrs];
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Each child field holds the unforced constructor argument until its getter forces it and stores
   * the result back.
   */
  private Object child_lhs;
  private Object child__G_1;
  private Object child_e;
  private Object child__G_3;

  /**
   * Stores all four children unforced; the origin argument is not kept, and the other constructors
   * chain here with null origin and a false flag by default.
   */
  public PexprInh(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_1, final Object c_e, final Object c__G_3, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_lhs = c_lhs;
    child__G_1 = c__G_1;
    child_e = c_e;
    child__G_3 = c__G_3;
  }

  public PexprInh(final silver.core.NOriginInfo origin, final Object c_lhs, final Object c__G_1, final Object c_e, final Object c__G_3, final Object a_silver_core_location) {
    this(origin, false, c_lhs, c__G_1, c_e, c__G_3, a_silver_core_location);
  }

  public PexprInh(final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_1, final Object c_e, final Object c__G_3, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_lhs, c__G_1, c_e, c__G_3, a_silver_core_location);
  }

  public PexprInh(final Object c_lhs, final Object c__G_1, final Object c_e, final Object c__G_3, final Object a_silver_core_location) {
    this(null, c_lhs, c__G_1, c_e, c__G_3, a_silver_core_location);
  }

  public final NExprLHSExpr getChild_lhs() {
    final NExprLHSExpr result = (NExprLHSExpr) common.Util.demand(child_lhs);
    child_lhs = result;
    return result;
  }
  /**
   * Forces the equals terminal; a value that is not a TEqual_t throws ClassCastException at the
   * cast.
   */
  public final TEqual_t getChild__G_1() {
    final TEqual_t result = (TEqual_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TSemi_t getChild__G_3() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indices 0 to 3 force the matching child; any other index returns null.
    switch (index) {
      case 0: return getChild_lhs();
      case 1: return getChild__G_1();
      case 2: return getChild_e();
      case 3: return getChild__G_3();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object unforced, so it may be a thunk or a value depending on earlier
    // getChild calls.
    switch (index) {
      case 0: return child_lhs;
      case 1: return child__G_1;
      case 2: return child_e;
      case 3: return child__G_3;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so the result is always null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with childTypes.length and Prodleton.getChildCount, which are both four.
    return 4;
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
    // Keys 1 and 3, the terminals, return null because no slot array was allocated for them.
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
    return new PexprInh(context.childUndecoratedLazy(i_lhs), child__G_1, context.childUndecoratedLazy(i_e), child__G_3, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // No forward exists, so evalForward only throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:exprInh erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Never filled here, because the production does not forward.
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
    return "silver:compiler:definition:core:exprInh";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr"), common.Reflection.getType(this.getChild_lhs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:exprInh'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:exprInh'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:exprInh'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:exprInh'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ExprInh");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PexprInh> {
    @Override
    public PexprInh reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_lhs;
      Object c__G_1;
      Object c_e;
      Object c__G_3;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ExprInh");
      // The requested type must unify with ExprInh; a request for ProductionStmt fails here.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprInh AST.");
      }
      final int origASTchildrenCount = 4;
      // Exactly four child ASTs are needed, one per child including both terminals.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprInh expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // The names must be exactly the one-element array holding silver:core:location, in that
      // form.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprInh expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_lhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInh", "lhs", 4, 0, e);
      }
      try {
        // Terminal children are reified by their terminal types, Equal_t here and Semi_t for index
        // 3, and an error is traced with the child count 4 and the index.
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInh", "_G_1", 4, 1, e);
      }
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInh", "e", 4, 2, e);
      }
      try {
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInh", "_G_3", 4, 3, e);
      }
      try {
        // Reads annotationASTs[0], which relies on the name check having required exactly one
        // annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:exprInh", "silver:core:location", e);
      }
      return new PexprInh(c_lhs, c__G_1, c_e, c__G_3, a_silver_core_location);
    }

    @Override
    public PexprInh constructDirect(final Object[] children, final Object[] annos) {
      // Reads children at indices 0 to 3, then resets the counter to read annos[0]; arrays that
      // are too short throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_lhs = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c__G_3 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PexprInh(c_lhs, c__G_1, c_e, c__G_3, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:exprInh";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExprInh> getNonterminalton() {
      return NExprInh.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text that lists the four children with their types, terminals included.
      return "top::ExprInh ::= lhs::ExprLHSExpr _G_1::Equal_t e::Expr _G_3::Semi_t";
    }

    @Override
    public int getChildCount() {
      return 4;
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
  public common.RTTIManager.Prodleton<PexprInh> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton shared by every instance and returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PexprInh> prodleton = new Prodleton();

  /**
   * Sets only `e`'s isRoot and this node's unparse; every other slot in these tables is left as it
   * was.
   */
  static void initProductionAttributeDefinitions() {
    // The expression inside a decorate equation is not a root, the opposite of the value the error
    // value-definition production gives its Expr.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return false;
    }};
    // Concatenates the lhs attribute name, a space and the `_G_1` lexeme, a space, e's unparse,
    // then a space and the `_G_3` lexeme; with the name a, the lexemes = and ;, and e unparsing as
    // 1, the result is "a = 1 ;". It casts the lhs's child at PexprLhsExpr.i_q, so an lhs built by
    // any other production would fail here.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The attribute (the one production of ExprLHSExpr names it), then "= e ;".
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter((common.StringCatter)context.childDecorated(PexprInh.i_lhs).childDecorated(PexprLhsExpr.i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(new common.StringCatter(" "), ((common.Terminal)context.childAsIs(PexprInh.i__G_1)).lexeme)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PexprInh.i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), ((common.Terminal)context.childAsIs(PexprInh.i__G_3)).lexeme}, null); }})}, null)}, null); }})}, null);
    }};
  }

  /**
   * Shared factory that builds nodes from argument arrays without any of reify's checks.
   */
  public static final common.NodeFactory<NExprInh> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExprInh> {
    public Factory() { super(); }
    @Override
    public final NExprInh invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position in the order lhs, equals, e, semicolon, followed by the
      // single location annotation.
      return new PexprInh(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried function type: four positional arguments plus a named location annotation, applied
      // to ExprLHSExpr, Equal_t, Expr, Semi_t and Location, and yielding ExprInh.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ExprInh"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:exprInh";
    }
  }
}
