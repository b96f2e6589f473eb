/*
 * Models an if-then-else expression whose six children alternate keyword tokens and expressions
 * (if, condition e1, then, branch e2, else, branch e3) plus a location annotation. It does not
 * forward: initProductionAttributeDefinitions installs its own equations for the type and unparse
 * text, collects free variables and errors from all three expressions, and copies seven inherited
 * attributes unchanged from the parent to each expression child. Those equations live in static
 * tables indexed by Init slot numbers and shared by every instance, so that method has to run
 * before any instance is decorated, or lookups find null slots. Children may be thunks that the
 * getters force once and cache; the Prodleton reifies nodes from ASTs and the Factory builds them
 * from positional arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * Conditional expression; its type is the type of the then branch.
 */
public final class PifThenElse extends NExpr {
  /**
   * Child positions shared by getChild, getChildLazy, the constructors, reify, constructDirect and
   * the Factory; the expression children sit at the odd indices 1, 3 and 5, and the keywords at 0,
   * 2 and 4.
   */
  public static final int i__G_0 = 0;
  public static final int i_e1 = 1;
  public static final int i__G_2 = 2;
  public static final int i_e2 = 3;
  public static final int i__G_4 = 4;
  public static final int i_e3 = 5;
  /**
   * The null entries at 0, 2 and 4 are the keyword tokens; only the three Expr positions receive
   * attribute slot arrays in the static block.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
  /**
   * Local attribute count from Init, which sizes occurs_local and every local* table; with zero,
   * every local lookup throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_ifThenElse;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * Six rows, one per child; the keyword rows stay null, so getChildInheritedAttributes(0), (2) or
   * (4) returns null rather than an array.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_e1] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e1] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e1] = new common.Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[i_e2] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e2] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e2] = new common.Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[i_e3] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e3] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e3] = new common.Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Each field holds the raw constructor argument, possibly a thunk, until its getter stores the
   * forced value in its place.
   */
  private Object child__G_0;
  private Object child_e1;
  private Object child__G_2;
  private Object child_e2;
  private Object child__G_4;
  private Object child_e3;

  /**
   * The most general constructor; the other three delegate here, supplying a null origin and/or
   * false for isUniqueInvocation, and only the children are stored by this body while the location
   * goes to the superclass.
   */
  public PifThenElse(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_e1, final Object c__G_2, final Object c_e2, final Object c__G_4, final Object c_e3, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
    child_e1 = c_e1;
    child__G_2 = c__G_2;
    child_e2 = c_e2;
    child__G_4 = c__G_4;
    child_e3 = c_e3;
  }

  public PifThenElse(final silver.core.NOriginInfo origin, final Object c__G_0, final Object c_e1, final Object c__G_2, final Object c_e2, final Object c__G_4, final Object c_e3, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_e1, c__G_2, c_e2, c__G_4, c_e3, a_silver_core_location);
  }

  public PifThenElse(final boolean isUniqueInvocation, final Object c__G_0, final Object c_e1, final Object c__G_2, final Object c_e2, final Object c__G_4, final Object c_e3, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_e1, c__G_2, c_e2, c__G_4, c_e3, a_silver_core_location);
  }

  public PifThenElse(final Object c__G_0, final Object c_e1, final Object c__G_2, final Object c_e2, final Object c__G_4, final Object c_e3, final Object a_silver_core_location) {
    this(null, c__G_0, c_e1, c__G_2, c_e2, c__G_4, c_e3, a_silver_core_location);
  }

  /**
   * Forces the keyword child, casts it to TIf_kwd and caches it; a value of another type raises
   * ClassCastException.
   */
  public final TIf_kwd getChild__G_0() {
    final TIf_kwd result = (TIf_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Same force-cast-cache pattern for the condition; if demand throws, the assignment never runs
   * and the field keeps its previous value.
   */
  public final NExpr getChild_e1() {
    final NExpr result = (NExpr) common.Util.demand(child_e1);
    child_e1 = result;
    return result;
  }
  public final TThen_kwd getChild__G_2() {
    final TThen_kwd result = (TThen_kwd) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  public final NExpr getChild_e2() {
    final NExpr result = (NExpr) common.Util.demand(child_e2);
    child_e2 = result;
    return result;
  }
  public final TElse_kwd getChild__G_4() {
    final TElse_kwd result = (TElse_kwd) common.Util.demand(child__G_4);
    child__G_4 = result;
    return result;
  }
  public final NExpr getChild_e3() {
    final NExpr result = (NExpr) common.Util.demand(child_e3);
    child_e3 = result;
    return result;
  }

  /**
   * Forces and returns the child for indices 0 to 5; any other index returns null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild_e1();
      case 2: return getChild__G_2();
      case 3: return getChild_e2();
      case 4: return getChild__G_4();
      case 5: return getChild_e3();
      default: return null;
    }
  }

  /**
   * Same indexing as getChild but without forcing, so the result may be a thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child__G_0;
      case 1: return child_e1;
      case 2: return child__G_2;
      case 3: return child_e2;
      case 4: return child__G_4;
      case 5: return child_e3;
      default: return null;
    }
  }

  /**
   * Only a default branch exists, so every index returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * The accessors below index the static tables directly: an unfilled slot returns null and an
   * out-of-range index throws ArrayIndexOutOfBoundsException.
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

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PifThenElse(child__G_0, context.childUndecoratedLazy(i_e1), child__G_2, context.childUndecoratedLazy(i_e2), child__G_4, context.childUndecoratedLazy(i_e3), anno_silver_core_location);
  }

  /**
   * Returning false means all of this node's attributes must come from the equations in
   * initProductionAttributeDefinitions; evalForward is therefore not expected to be reached and
   * throws SilverInternalError if it is.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:ifThenElse erroneously claimed to forward");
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
    return "silver:compiler:definition:core:ifThenElse";
  }

  /**
   * Unifies each of the six children with its declared type in order (If_kwd, Expr, Then_kwd,
   * Expr, Else_kwd, Expr), forcing each through its getter; the first failure becomes a
   * TraceException naming that child, and success returns Expr.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:ifThenElse'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:ifThenElse'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Then_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:ifThenElse'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:ifThenElse'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Else_kwd"), common.Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:ifThenElse'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e3' of production 'silver:compiler:definition:core:ifThenElse'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Reflection entry point: reify builds a node from an AST after checking its shape,
   * constructDirect from ready values, and the remaining methods report name, arity and types.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PifThenElse> {
    /**
     * Requires resultType to unify with Expr, exactly 6 child ASTs, and annotationNames equal to
     * exactly {"silver:core:location"} in that order; then reifies the children in order 0 to 5
     * against their declared types and finally the location.
     */
    @Override
    public PifThenElse reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object c_e1;
      Object c__G_2;
      Object c_e2;
      Object c__G_4;
      Object c_e3;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:ifThenElse AST.");
      }
      final int origASTchildrenCount = 6;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:ifThenElse expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:ifThenElse expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Each failure is wrapped with the production name, child name, child count 6 and the
        // child's index, so a nested reify error reports where in the tree it occurred.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_0", 6, 0, e);
      }
      try {
        c_e1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e1", 6, 1, e);
      }
      try {
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Then_kwd"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_2", 6, 2, e);
      }
      try {
        c_e2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e2", 6, 3, e);
      }
      try {
        c__G_4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Else_kwd"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_4", 6, 4, e);
      }
      try {
        c_e3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e3", 6, 5, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:ifThenElse", "silver:core:location", e);
      }
      return new PifThenElse(c__G_0, c_e1, c__G_2, c_e2, c__G_4, c_e3, a_silver_core_location);
    }

    /**
     * Reads six children positionally, then resets counter to 0 for the single annotation; arrays
     * are not length-checked, so short ones throw ArrayIndexOutOfBoundsException and extra entries
     * are ignored.
     */
    @Override
    public PifThenElse constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_e1 = children[counter];
      counter++;
      final Object c__G_2 = children[counter];
      counter++;
      final Object c_e2 = children[counter];
      counter++;
      final Object c__G_4 = children[counter];
      counter++;
      final Object c_e3 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PifThenElse(c__G_0, c_e1, c__G_2, c_e2, c__G_4, c_e3, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:ifThenElse";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= _G_0::If_kwd e1::Expr _G_2::Then_kwd e2::Expr _G_4::Else_kwd e3::Expr";
    }

    @Override
    public int getChildCount() {
      return 6;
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
  public common.RTTIManager.Prodleton<PifThenElse> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PifThenElse> prodleton = new Prodleton();

  /**
   * Fills the static tables with this production's equations; each is a common.Lazy evaluated
   * against the DecoratedNode of the instance being decorated, so one object serves every
   * instance.
   */
  static void initProductionAttributeDefinitions() {
    // Reads typerep from the decorated e2 child only; this equation never looks at e1 or e3.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_e2).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
    }};
    // Joins with single spaces the if lexeme, e1's unparse, the then lexeme, e2's unparse, the
    // else lexeme and e3's unparse, through right-nested String appends. Example: lexemes "if",
    // "then", "else" with child unparses "x", "1" and "2" give "if x then 1 else 2". The keyword
    // text comes from the tokens' own lexemes, not fixed strings.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Only the leading if lexeme is read when the equation runs; each remaining piece sits in a
      // nested Thunk and is evaluated only when the append reaches it.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PifThenElse.i__G_0)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PifThenElse.i__G_2)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PifThenElse.i__G_4)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), context.childDecoratedSynthesizedLazy(PifThenElse.i_e3, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null);
    }};
    // Creates the freeVars collection only if the slot is empty, so an object already there keeps
    // what it has collected; setBase then installs this production's base value on it.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Base free variables are e1's set appended to the append of e2's and e3's sets, using the
      // treeset Semigroup; each child's value is read lazily from its decorated node.
      return ((common.NodeFactory<Object>)new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e1, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), ((common.NodeFactory<Object>)new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e2, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PifThenElse.i_e3, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null)}, null);
    }});
    // Same create-if-absent step for the errors collection, so an existing collection object in
    // the shared slot is reused rather than replaced.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Base errors are e1's list followed by e2's and then e3's, via list append, so messages
      // keep branch order; for example one error in e1 and two in e3 give a three-element list
      // with the e1 error first.
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e1, Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e2, Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PifThenElse.i_e3, Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null)}, null);
    }});
    // From here on each equation reads the parent's inherited value of an attribute and passes it
    // unchanged to one expression child; the seven attributes are frame, grammarName, isRoot,
    // originRules, compiledGrammars, config and env, and any other inherited slot of these
    // children is left null by this method.
    childInheritedAttributes[i_e1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
    }};
    // e1 receives the parent's isRoot as is; this production never sets it to a different value
    // for the condition.
    childInheritedAttributes[i_e1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e1][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
    }};
    // The condition gets the parent's env unchanged, so this production adds no bindings before
    // e1.
    childInheritedAttributes[i_e1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    }};
    // The then branch receives the same seven values as the condition, each read from the parent
    // rather than from e1.
    childInheritedAttributes[i_e2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e2][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e2][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
    }};
    // e2's env is the very value e1 receives, so nothing computed in the condition changes the
    // branch's environment through this production.
    childInheritedAttributes[i_e2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    }};
    // The else branch receives the same seven inherited values, so all three expressions are
    // decorated in one shared context.
    childInheritedAttributes[i_e3][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e3][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e3][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e3][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e3][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e3][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
    }};
    // Last copy equation; adding a new inherited attribute for the branches means adding a
    // matching equation for each of e1, e2 and e3.
    childInheritedAttributes[i_e3][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    }};
  }

  /**
   * Shared factory instance; it builds nodes with no origin and isUniqueInvocation false.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() { super(); }
    /**
     * Ignores originCtx and maps children[0..5] and annotations[0] by position to the
     * seven-argument constructor.
     */
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PifThenElse(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    /**
     * Curried type: a six-argument function with named parameter "location", applied in turn to
     * If_kwd, Expr, Then_kwd, Expr, Else_kwd, Expr and Location, with Expr as the final result.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:If_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Then_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Else_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:ifThenElse";
    }
  }
}
