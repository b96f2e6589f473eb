/*
 * Models the expression that decorates one expression with a block of inherited-attribute
 * definitions, as a tree node holding four terminal tokens, two nonterminal children (e and inh)
 * and a location annotation. Children arrive possibly unevaluated, and the typed getters force and
 * cache them. The static block sizes the inheritance tables for e and inh, and
 * initProductionAttributeDefinitions fills in equations shared by every instance. These equations
 * give the type, the printed form, the free variables and the errors, drawing mostly on e. They
 * also pass seven inherited attributes from the parent down to e unchanged. The nested Prodleton
 * and Factory rebuild such nodes from a reflected AST or from arrays of children and annotations.
 */
package silver.compiler.definition.core;

// Production
/**
 * decorate e with { inh }: the result is the decorated form of e's type.
 */
public final class PdecorateExprWith extends NExpr {
  /**
   * Positions 0, 2, 3 and 5 hold the terminal tokens, 1 the expression being decorated and 4 the
   * inherited-attribute definitions. The constructors, getChild and the equations all use this
   * same numbering.
   */
  public static final int i__G_0 = 0;
  public static final int i_e = 1;
  public static final int i__G_2 = 2;
  public static final int i__G_3 = 3;
  public static final int i_inh = 4;
  public static final int i__G_5 = 5;
  /**
   * Only e and inh carry a nonterminal type name, and only those two positions get inheritance
   * slots in the static block below; the token positions stay null.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:Expr", null, null, "silver:compiler:definition:core:ExprInhs", null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_decorateExprWith;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  /**
   * Shared by all instances and filled by index in initProductionAttributeDefinitions.
   * getSynthesized returns null for any index left without an equation.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * The outer length of 6 matches the child count, so the i_ constants index these tables
   * directly.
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
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[i_inh] = new common.Lazy[NExprInhs.num_inh_attrs];
    childTransInheritedAttributes[i_inh] = new common.Lazy[NExprInhs.num_syn_attrs][];
    childTransDecSites[i_inh] = new common.Lazy[NExprInhs.num_syn_attrs];
  }

  /**
   * Each field holds the constructor argument, possibly unevaluated, until the matching getter
   * forces it and replaces it with the result.
   */
  private Object child__G_0;
  private Object child_e;
  private Object child__G_2;
  private Object child__G_3;
  private Object child_inh;
  private Object child__G_5;

  public PdecorateExprWith(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_e, final Object c__G_2, final Object c__G_3, final Object c_inh, final Object c__G_5, final Object a_silver_core_location) {
    // The location annotation is handed to the NExpr superclass, and evalUndecorate later passes
    // anno_silver_core_location to the rebuilt node.
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
    child_e = c_e;
    child__G_2 = c__G_2;
    child__G_3 = c__G_3;
    child_inh = c_inh;
    child__G_5 = c__G_5;
  }

  /**
   * The shorter constructors fill isUniqueInvocation with false and origin with null, and every
   * chain ends in the first constructor.
   */
  public PdecorateExprWith(final silver.core.NOriginInfo origin, final Object c__G_0, final Object c_e, final Object c__G_2, final Object c__G_3, final Object c_inh, final Object c__G_5, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_e, c__G_2, c__G_3, c_inh, c__G_5, a_silver_core_location);
  }

  public PdecorateExprWith(final boolean isUniqueInvocation, final Object c__G_0, final Object c_e, final Object c__G_2, final Object c__G_3, final Object c_inh, final Object c__G_5, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_e, c__G_2, c__G_3, c_inh, c__G_5, a_silver_core_location);
  }

  public PdecorateExprWith(final Object c__G_0, final Object c_e, final Object c__G_2, final Object c__G_3, final Object c_inh, final Object c__G_5, final Object a_silver_core_location) {
    this(null, c__G_0, c_e, c__G_2, c__G_3, c_inh, c__G_5, a_silver_core_location);
  }

  /**
   * Forces the keyword token and caches it back in the field. A value of another type fails the
   * cast with ClassCastException.
   */
  public final TDecorate_kwd getChild__G_0() {
    final TDecorate_kwd result = (TDecorate_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * The expression being decorated. Forcing it here replaces the stored value, so later
   * getChildLazy calls return the forced node.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TWith_kwd getChild__G_2() {
    final TWith_kwd result = (TWith_kwd) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  public final TLCurly_t getChild__G_3() {
    final TLCurly_t result = (TLCurly_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  /**
   * The inherited-attribute definitions; getType requires its runtime type to unify with ExprInhs.
   */
  public final NExprInhs getChild_inh() {
    final NExprInhs result = (NExprInhs) common.Util.demand(child_inh);
    child_inh = result;
    return result;
  }
  public final TRCurly_t getChild__G_5() {
    final TRCurly_t result = (TRCurly_t) common.Util.demand(child__G_5);
    child__G_5 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild_e();
      case 2: return getChild__G_2();
      case 3: return getChild__G_3();
      case 4: return getChild_inh();
      case 5: return getChild__G_5();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child__G_0;
      case 1: return child_e;
      case 2: return child__G_2;
      case 3: return child__G_3;
      case 4: return child_inh;
      case 5: return child__G_5;
      default: return null;
    }
  }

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
    return new PdecorateExprWith(child__G_0, context.childUndecoratedLazy(i_e), child__G_2, child__G_3, context.childUndecoratedLazy(i_inh), child__G_5, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:decorateExprWith erroneously claimed to forward");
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
    return "silver:compiler:definition:core:decorateExprWith";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:decorateExprWith'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:decorateExprWith'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:decorateExprWith'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:decorateExprWith'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs"), common.Reflection.getType(this.getChild_inh()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:definition:core:decorateExprWith'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:decorateExprWith'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PdecorateExprWith> {
    @Override
    public PdecorateExprWith reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Before building anything, the requested resultType must unify with Expr and exactly six
      // child ASTs must be given. annotationNames must equal the one-element array holding
      // silver:core:location, because Arrays.equals compares both length and order.
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object c_e;
      Object c__G_2;
      Object c__G_3;
      Object c_inh;
      Object c__G_5;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:decorateExprWith AST.");
      }
      final int origASTchildrenCount = 6;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:decorateExprWith expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:decorateExprWith expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified one at a time against their declared types. A failure is wrapped with
      // the production name, the child's name, the child count 6 and its index, for example index
      // 4 for inh.
      try {
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_0", 6, 0, e);
      }
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "e", 6, 1, e);
      }
      try {
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_2", 6, 2, e);
      }
      try {
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_3", 6, 3, e);
      }
      try {
        c_inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "inh", 6, 4, e);
      }
      try {
        c__G_5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_5", 6, 5, e);
      }
      // Reads annotationASTs[0]. The method expects annotationASTs to match annotationNames in
      // length, as the opening assert states, so once the name check has passed this index exists;
      // a failure is wrapped naming the location annotation.
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:decorateExprWith", "silver:core:location", e);
      }
      return new PdecorateExprWith(c__G_0, c_e, c__G_2, c__G_3, c_inh, c__G_5, a_silver_core_location);
    }

    @Override
    public PdecorateExprWith constructDirect(final Object[] children, final Object[] annos) {
      // Reads the six children in constructor order, then resets the counter to 0 to index annos,
      // whose only entry is the location.
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c__G_2 = children[counter];
      counter++;
      final Object c__G_3 = children[counter];
      counter++;
      final Object c_inh = children[counter];
      counter++;
      final Object c__G_5 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PdecorateExprWith(c__G_0, c_e, c__G_2, c__G_3, c_inh, c__G_5, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:decorateExprWith";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= _G_0::Decorate_kwd e::Expr _G_2::With_kwd _G_3::LCurly_t inh::ExprInhs _G_5::RCurly_t";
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
  public common.RTTIManager.Prodleton<PdecorateExprWith> getProdleton() {
    return prodleton;
  }

  /**
   * A single reflection descriptor shared by all instances and returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PdecorateExprWith> prodleton = new Prodleton();

  /**
   * e and inh are read with childDecorated or childDecoratedSynthesizedLazy, so they are decorated
   * as children; e's inherited values come from the equations stored at the end of this method.
   * The tokens are read as plain terminals through childAsIs.
   */
  static void initProductionAttributeDefinitions() {
    // Wraps e's type in a decorated type whose inherited-attribute set is the empty list: if e has
    // type T, the expression's type is the decorated form of T with no inherited attributes
    // listed. inh plays no part in this result.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.definition.type.PdecoratedType(false, context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PinhSetType(false, common.ConsCell.nil));
    }};
    // Joins six parts with single spaces through right-nested appends, each tail wrapped in a
    // Thunk: token 0's lexeme, e's unparse, tokens 2 and 3, inh's unparse, then token 5. For
    // tokens whose lexemes are decorate, with, { and }, with e unparsing to x and inh to I, the
    // result is decorate x with { I }. Child unparses are fetched lazily, so they are computed
    // only when the string is forced.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PdecorateExprWith.i__G_0)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PdecorateExprWith.i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PdecorateExprWith.i__G_2)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PdecorateExprWith.i__G_3)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PdecorateExprWith.i_inh, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), ((common.Terminal)context.childAsIs(PdecorateExprWith.i__G_5)).lexeme}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null);
    }};
    // The freeVars collection object is created only if the slot is still empty, so an object
    // already stored there is kept. Its base value is taken from e alone.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(PdecorateExprWith.i_e).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }});
    // The errors collection object is likewise created only when absent. Its base value is e's
    // errors, so inh adds nothing to the base.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(PdecorateExprWith.i_e).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }});
    // Seven inherited attributes reach e: frame, grammarName, isRoot, originRules,
    // compiledGrammars, config and env. Each is copied unchanged from this node's own inherited
    // value of the same attribute, so e is evaluated in the same context as the whole expression.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    }};
  }

  /**
   * One shared factory. invoke takes children 0 to 5 by position and annotations[0] as the
   * location, and does not read originCtx.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() { super(); }
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdecorateExprWith(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Decorate_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:decorateExprWith";
    }
  }
}
