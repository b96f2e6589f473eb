/*
 * Builds a ProductionStmt node that holds a message list, an already-decorated left-hand side, an
 * already-decorated attribute occurrence and an undecorated expression. Children are stored as
 * they arrive, possibly as thunks, and the typed getters force them on first use and cache the
 * result in place. initProductionAttributeDefinitions sets the statement's equations: unparse text
 * in the form "lhs.attr = expr;", errors made of msg followed by the expression's errors, empty
 * bases for the other collection attributes, and the inherited attributes that decorate child e,
 * most copied from the statement's own. Only e is decorated by this node, so only e has
 * inherited-attribute slots. Nodes come from the Factory or from the Prodleton's reify and
 * constructDirect, which each take four children and then the location.
 */
package silver.compiler.definition.core;

// Production
/**
 * An equation that cannot be made: it reports msg along with the errors of e.
 */
public final class PerrorAttributeDef extends NProductionStmt {
  /**
   * These indices match the positions used by getChild, getChildLazy, the children arrays in
   * Factory and constructDirect, and the childAsIs and childDecorated calls in the equations.
   */
  public static final int i_msg = 0;
  public static final int i_dl = 1;
  public static final int i_attr = 2;
  public static final int i_e = 3;
  /**
   * Only e carries a nonterminal type name; msg is a list, and dl and attr are already decorated
   * (see getType), so they have no entry.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:core:Expr" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorAttributeDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Four rows, one per child, but only row i_e is allocated in the static block; rows for msg, dl
   * and attr stay null.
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
   * -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
    // The transparent tables for e are sized by Expr's synthesized count, one row per synthesized
    // attribute.
    childTransInheritedAttributes[i_e] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Each child field first holds whatever was passed in, possibly a thunk, and is overwritten with
   * the forced value by its getter.
   */
  private Object child_msg;
  private Object child_dl;
  private Object child_attr;
  private Object child_e;

  /**
   * The origin argument is not stored; the four children are kept unforced, and the uniqueness
   * flag and location go to the superclass.
   */
  public PerrorAttributeDef(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_msg = c_msg;
    child_dl = c_dl;
    child_attr = c_attr;
    child_e = c_e;
  }

  public PerrorAttributeDef(final silver.core.NOriginInfo origin, final Object c_msg, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_msg, c_dl, c_attr, c_e, a_silver_core_location);
  }

  public PerrorAttributeDef(final boolean isUniqueInvocation, final Object c_msg, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_msg, c_dl, c_attr, c_e, a_silver_core_location);
  }

  public PerrorAttributeDef(final Object c_msg, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(null, c_msg, c_dl, c_attr, c_e, a_silver_core_location);
  }

  public final common.ConsCell getChild_msg() {
    // demand forces a thunk if needed; writing the result back means later calls return the cached
    // value instead of evaluating again. A value of another type fails here with
    // ClassCastException.
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_msg);
    child_msg = result;
    return result;
  }
  public final common.DecoratedNode getChild_dl() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_dl);
    child_dl = result;
    return result;
  }
  public final common.DecoratedNode getChild_attr() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  /**
   * Returns the undecorated Expr; the decorated form used by the equations comes from
   * context.childDecorated(i_e).
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Goes through the typed getters, so this forces and caches the child; getChildLazy below
      // returns the stored value without forcing it.
      case 0: return getChild_msg();
      case 1: return getChild_dl();
      case 2: return getChild_attr();
      case 3: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_msg;
      case 1: return child_dl;
      case 2: return child_attr;
      case 3: return child_e;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child declares a decoration site, so every index returns null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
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
   * Only e is undecorated through the context; msg, dl and attr are passed on as stored, possibly
   * still unforced.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PerrorAttributeDef(child_msg, child_dl, child_attr, context.childUndecoratedLazy(i_e), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorAttributeDef erroneously claimed to forward");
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
    return "silver:compiler:definition:core:errorAttributeDef";
  }

  @Override
  public final common.TypeRep getType() {
    // Forces each child in order msg, dl, attr, e and unifies its runtime type with the declared
    // child type. Either an internal "Unification failed." error or any SilverException during the
    // check is wrapped in a TraceException naming the child. The result is always ProductionStmt
    // once all four checks pass.
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), common.Reflection.getType(this.getChild_msg()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:core:errorAttributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), common.Reflection.getType(this.getChild_dl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:definition:core:errorAttributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), common.Reflection.getType(this.getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:errorAttributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:errorAttributeDef'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorAttributeDef> {
    @Override
    public PerrorAttributeDef reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_msg;
      Object c_dl;
      Object c_attr;
      Object c_e;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorAttributeDef AST.");
      }
      final int origASTchildrenCount = 4;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorAttributeDef expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorAttributeDef expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // A failure while reifying a child is rewrapped with the production name, the child's
        // name, the total child count 4 and the child's index, here 0.
        c_msg = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "msg", 4, 0, e);
      }
      try {
        c_dl = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "dl", 4, 1, e);
      }
      try {
        c_attr = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "attr", 4, 2, e);
      }
      try {
        // e is reified as a plain Expr, unlike dl and attr, which are requested as decorated
        // types.
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "e", 4, 3, e);
      }
      try {
        // annotationASTs[0] pairs with the single expected name, which the Arrays.equals check has
        // already confirmed.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "silver:core:location", e);
      }
      return new PerrorAttributeDef(c_msg, c_dl, c_attr, c_e, a_silver_core_location);
    }

    @Override
    public PerrorAttributeDef constructDirect(final Object[] children, final Object[] annos) {
      // counter takes children 0 to 3 in declaration order and is then reset so that annos[0] is
      // the location.
      int counter = 0;
      final Object c_msg = children[counter];
      counter++;
      final Object c_dl = children[counter];
      counter++;
      final Object c_attr = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PerrorAttributeDef(c_msg, c_dl, c_attr, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:errorAttributeDef";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature returned for reflection; the arrays and checks above use the same
      // child order.
      return "top::ProductionStmt ::= msg::Message] dl::DefLHS attr::QNameAttrOccur e::Expr";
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
  public common.RTTIManager.Prodleton<PerrorAttributeDef> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PerrorAttributeDef> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // Builds the unparse text as right-nested String appends: dl's unparse, ".", attr's unparse, "
    // = ", e's unparse and ";". Each later piece sits in a thunk, so it is built only when the
    // append needs it. dl and attr are read with childAsIs because they are already decorated, and
    // e is decorated through childDecorated with the inherited equations below. Example: "top",
    // "pp" and "x" give "top.pp = x;".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.DecoratedNode)context.childAsIs(i_dl)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("."), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.DecoratedNode)context.childAsIs(i_attr)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" = "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter(";"); }})}, null); }})}, null); }})}, null); }})}, null); }})}, null);
    }};
    // Same create-if-null then setBase pattern as the other collection attributes; the base is the
    // stored messages followed by e's errors.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // List append of msg and e's errors, which are read lazily through
      // childDecoratedSynthesizedLazy. Example: msg [m1] and e's errors [m2, m3] give [m1, m2,
      // m3], so the stored message always comes first.
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIs(i_msg), context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null);
    }});
    // e is the top expression of this statement, so it is told it is the root.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return true;
    }};
    // A plain synthesized attribute, not a collection, fixed to the empty list.
    synthesizedAttributes[Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }};
    // forwardExpr, productionAttributes, returnExpr, undecorateExpr and defs all use the same
    // pattern below, and this statement contributes an empty list to each.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAundecorateExpr(Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // From here on, e's inherited attributes are copied directly from the same-named inherited
    // attributes of this statement; frame is the first.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // originRules is passed through unchanged, as are grammarName above and the environment
    // attributes below.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // e sees exactly the environment this statement received; this statement adds no definitions,
    // as the empty defs base shows.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    }};
  }

  public static final common.NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    public Factory() { super(); }
    @Override
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position (msg, dl, attr, e) and annotations[0] is the location;
      // originCtx is not used.
      return new PerrorAttributeDef(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a function with 4 positional parameters and a named "location" annotation.
      // It takes a Message list, a decorated DefLHS, a decorated QNameAttrOccur, an Expr and then
      // the Location, and yields ProductionStmt.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:errorAttributeDef";
    }
  }
}
