/*
 * Represents the grammar production in which an Exprs list is an Expr, a comma token and a further
 * Exprs, as a node for the attribute-evaluation runtime. Children are stored as possibly
 * unevaluated objects, and the typed getters force them on first access and cache the result.
 * Static tables, indexed by attribute numbers from Init, hold the equation objects for
 * synthesized, inherited and local attributes; these stay null until
 * initProductionAttributeDefinitions fills in the unparse string, the base values of the exprs and
 * rawExprs collection attributes, and isRoot on the first child. The nested Prodleton rebuilds a
 * node from an AST by reflection after checking the result type, the child count and the
 * annotation names. Factory builds a node directly from child and annotation arrays.
 */
package silver.compiler.definition.core;

// Production
public final class PexprsCons extends NExprs {
  /**
   * Child positions used by every index-based lookup below: the head expression is 0, the comma
   * token is 1 and the tail list is 2.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  /**
   * Type names are listed in child-index order; the comma child at index 1 has null here.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Exprs" };
  /**
   * The count of local attributes comes from Init, and every local table below is sized by it, so
   * any key passed to the local getters must be below this value.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprsCons;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These two tables are sized by NExprs attribute counts and indexed by the attribute numbers
   * defined in Init; an entry stays null unless some setup code assigns it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExprs.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExprs.num_syn_attrs];
  /**
   * The outer dimension of 3 matches the three children, but only the e1 and e2 slots are
   * allocated in the static block, so the comma's slot stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The e1 tables are sized by NExpr counts and the e2 tables by NExprs counts, matching each
    // child's nonterminal; the transformation tables are sized by the synthesized-attribute count.
    childInheritedAttributes[i_e1] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e1] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e1] = new common.Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[i_e2] = new common.Lazy[NExprs.num_inh_attrs];
    childTransInheritedAttributes[i_e2] = new common.Lazy[NExprs.num_syn_attrs][];
    childTransDecSites[i_e2] = new common.Lazy[NExprs.num_syn_attrs];
  }

  /**
   * Each field may hold an unevaluated value or an already forced one; the typed getters below
   * overwrite it with the forced value.
   */
  private Object child_e1;
  private Object child_comma;
  private Object child_e2;

  /**
   * The origin argument is accepted but is not stored by this constructor; only the uniqueness
   * flag and the location annotation go to the superclass.
   */
  public PexprsCons(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_comma, final Object c_e2, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_e1 = c_e1;
    child_comma = c_comma;
    child_e2 = c_e2;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PexprsCons(final silver.core.NOriginInfo origin, final Object c_e1, final Object c_comma, final Object c_e2, final Object a_silver_core_location) {
    this(origin, false, c_e1, c_comma, c_e2, a_silver_core_location);
  }

  /**
   * Defaults origin to null.
   */
  public PexprsCons(final boolean isUniqueInvocation, final Object c_e1, final Object c_comma, final Object c_e2, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e1, c_comma, c_e2, a_silver_core_location);
  }

  /**
   * Defaults both origin and isUniqueInvocation through the chain above, and is the constructor
   * used by evalUndecorate, reify, constructDirect and Factory.
   */
  public PexprsCons(final Object c_e1, final Object c_comma, final Object c_e2, final Object a_silver_core_location) {
    this(null, c_e1, c_comma, c_e2, a_silver_core_location);
  }

  /**
   * Forcing through Util.demand and writing the result back means later calls skip the forcing,
   * and getChildLazy(0) then returns the forced node.
   */
  public final NExpr getChild_e1() {
    final NExpr result = (NExpr) common.Util.demand(child_e1);
    child_e1 = result;
    return result;
  }
  public final TComma_t getChild__G_1() {
    final TComma_t result = (TComma_t) common.Util.demand(child_comma);
    child_comma = result;
    return result;
  }
  public final NExprs getChild_e2() {
    final NExprs result = (NExprs) common.Util.demand(child_e2);
    child_e2 = result;
    return result;
  }

  /**
   * Indices outside 0 to 2 return null rather than throwing, and any valid index forces the child
   * as a side effect.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_e1();
      case 1: return getChild__G_1();
      case 2: return getChild_e2();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the stored field unchanged, which is unforced until a typed
   * getter has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_e1;
      case 1: return child_comma;
      case 2: return child_e2;
      default: return null;
    }
  }

  /**
   * There is no case label, so every index, valid or not, returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Returns null for an attribute with no equation installed; an index outside the table throws
   * ArrayIndexOutOfBoundsException.
   */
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
   * Builds a fresh node whose Expr and Exprs children are the undecorated forms supplied by the
   * decorated context, while the comma token is reused as stored; the location annotation is
   * carried over.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PexprsCons(context.childUndecoratedLazy(i_e1), child_comma, context.childUndecoratedLazy(i_e2), anno_silver_core_location);
  }

  /**
   * The production defines all its attributes directly, so evalForward must never be reached while
   * this returns false.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:exprsCons erroneously claimed to forward");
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
    return "silver:compiler:definition:core:exprsCons";
  }

  /**
   * Unifies each child's runtime type with its declared base type, forcing each child in turn. A
   * failed unification, or any SilverException during it, is rethrown as a TraceException naming
   * the child, and the result is always the Exprs type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:exprsCons'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:exprsCons'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Exprs"), common.Reflection.getType(this.getChild_e2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:exprsCons'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Exprs");
  }

  /**
   * Runtime type information for the production, used to rebuild nodes from ASTs and to report
   * names, arity and child types.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PexprsCons> {
    @Override
    public PexprsCons reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      Object c_e1;
      Object c_comma;
      Object c_e2;
      Object a_silver_core_location;
      int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Exprs");
      // The requested result type must unify with Exprs before any child is reified, so a
      // mismatched request fails before any child work is done.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprsCons AST.");
      }
      final int origASTchildrenCount = 3;
      // Exactly three child ASTs are required, one per child, including the comma token.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprsCons expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires the names to match in length and order, so the only accepted list
      // is the single location annotation; both extra and missing annotations are rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprsCons expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type, and a failure is wrapped with the
      // production name, the child name, the child count 3 and the child's index, in that order.
      try {
        c_e1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprsCons", "e1", 3, 0, e);
      }
      try {
        c_comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprsCons", "_G_1", 3, 1, e);
      }
      try {
        c_e2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Exprs"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprsCons", "e2", 3, 2, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:exprsCons", "silver:core:location", e);
      }
      // The rebuilt node has no origin and is not marked as a unique invocation.
      return new PexprsCons(c_e1, c_comma, c_e2, a_silver_core_location);
    }

    @Override
    public PexprsCons constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks the children in declaration order and then restarts at 0 for the
      // annotations; arrays shorter than three children or with no annotation throw
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_e1 = children[counter];
      counter++;
      final Object c_comma = children[counter];
      counter++;
      final Object c_e2 = children[counter];
      counter++;

      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PexprsCons(c_e1, c_comma, c_e2, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:exprsCons";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExprs> getNonterminalton() {
      return NExprs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // A readable signature listing the children in order, with the comma shown as a literal.
      return "top::Exprs ::= e1::Expr ',' e2::Exprs ";
    }

    @Override
    public int getChildCount() {
      return 3;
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
  public common.RTTIManager.Prodleton<PexprsCons> getProdleton() {
    return prodleton;
  }

  /**
   * A single Prodleton instance is shared by all nodes of this production and returned by
   * getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PexprsCons> prodleton = new Prodleton();

  /**
   * Must run before any node of this production is evaluated, since until then the equation tables
   * hold nulls for these attributes.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is e1's unparse appended to ", " and then e2's unparse; the right-hand part is
    // wrapped in a Thunk, so it is computed only when the append demands it. For example, head "x"
    // and tail "y" give "x, y".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(", "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs)}, null);
      }})}, null);
    }};
    // The collection object is created only when the slot is still empty, so an object already
    // installed there is kept and only its base value is set below.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_Exprs] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_Exprs] = new CAexprs(Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_Exprs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_Exprs]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory<silver.core.NList>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_e1), common.ConsCell.nil);
      }}), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_Exprs)}, null);
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs] = new CArawExprs(Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory<silver.core.NList>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e1)), common.ConsCell.nil);
      }}), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs)}, null);
    }});
    // The head expression of a list always receives isRoot = false.
    childInheritedAttributes[i_e1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return false;
    }};
  }

  /**
   * A shared factory used to build this production from child and annotation arrays.
   */
  public static final common.NodeFactory<NExprs> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExprs> {
    public Factory() { super(); }
    @Override
    public final NExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not passed on; children are taken by position 0 to 2 and the
      // location annotation from position 0.
      return new PexprsCons(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a three-child function with a location annotation, applied in turn to Expr,
      // Comma_t, Exprs and Location, whose result is Exprs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:Exprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Exprs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:exprsCons";
    }
  }
}
