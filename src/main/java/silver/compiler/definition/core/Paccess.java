/*
 * Implements the runtime node for the access production: child e, a dot token and child q, plus a
 * location annotation. Equations live in static tables shared by every instance.
 * initProductionAttributeDefinitions fills in the unparse equation and the inherited equations for
 * e and q, and the getters read those tables by index. evalForward and q's attrFor equation both
 * go through accessedType, so q and the handler choice see the same substituted type of e.
 * Instances come from the constructors, the Factory, or the Prodleton's reify and constructDirect,
 * and reify first checks the AST's result type, child count and annotation names.
 */
package silver.compiler.definition.core;

// Production
/**
 * Attribute access e.q. It forwards to the handler that the attribute's declaration supplies: the
 * decorated-access handler when e has a decorated type, otherwise the undecorated-access handler.
 * The handler gets the decorated target, the decorated attribute name and the location.
 */
public final class Paccess extends NExpr {
  /**
   * These are the child positions in constructor order. getChild, getChildLazy, the reify
   * childASTs and the Factory's children array all use this 0, 1, 2 order, with 1 being the dot
   * token.
   */
  public static final int i_e = 0;
  public static final int i__G_1 = 1;
  public static final int i_q = 2;
  /**
   * The token child has no nonterminal type, so its entry is null.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:QNameAttrOccur" };
  /**
   * This count sizes every local-attribute table below, and each of those tables starts out all
   * null, false or zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_access;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * No line in this class writes into this table. getForwardInheritedAttributes returns whatever
   * sits in a slot, which is null while it is empty.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  /**
   * Shared by all access nodes; initProductionAttributeDefinitions sets only the unparse slot
   * here.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * Has one row per child. Row 1, the dot token, stays null because the static block allocates
   * rows only for e and q.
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
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[i_q] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
    childTransInheritedAttributes[i_q] = new common.Lazy[NQNameAttrOccur.num_syn_attrs][];
    childTransDecSites[i_q] = new common.Lazy[NQNameAttrOccur.num_syn_attrs];
  }

  /**
   * Each child field holds either the child or an unevaluated value for it, until that child's
   * getter forces and caches it.
   */
  private Object child_e;
  private Object child__G_1;
  private Object child_q;

  /**
   * Children and location are stored as given, unforced and unchecked; the origin argument is not
   * kept in any field.
   */
  public Paccess(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c__G_1, final Object c_q, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_e = c_e;
    child__G_1 = c__G_1;
    child_q = c_q;
  }

  public Paccess(final silver.core.NOriginInfo origin, final Object c_e, final Object c__G_1, final Object c_q, final Object a_silver_core_location) {
    this(origin, false, c_e, c__G_1, c_q, a_silver_core_location);
  }

  public Paccess(final boolean isUniqueInvocation, final Object c_e, final Object c__G_1, final Object c_q, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, c__G_1, c_q, a_silver_core_location);
  }

  /**
   * The shortest form defaults both extras: new Paccess(e, dot, q, loc) passes origin null, and
   * the next constructor then passes isUniqueInvocation false.
   */
  public Paccess(final Object c_e, final Object c__G_1, final Object c_q, final Object a_silver_core_location) {
    this(null, c_e, c__G_1, c_q, a_silver_core_location);
  }

  public final NExpr getChild_e() {
    // demand forces a pending child and the cast checks its type. Writing the result back means
    // later reads skip the forcing; the other two getters follow the same pattern.
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TDot_t getChild__G_1() {
    final TDot_t result = (TDot_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NQNameAttrOccur getChild_q() {
    final NQNameAttrOccur result = (NQNameAttrOccur) common.Util.demand(child_q);
    child_q = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter. An index outside 0 to 2 yields null instead of
    // throwing.
    switch (index) {
      case 0: return getChild_e();
      case 1: return getChild__G_1();
      case 2: return getChild_q();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the stored field without forcing it, so the result may still
    // be an unevaluated value.
    switch (index) {
      case 0: return child_e;
      case 1: return child__G_1;
      case 2: return child_q;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child of this production has a decoration site, so every index gives null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // The count includes the dot token, although only e and q receive attribute tables.
    return 3;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table directly; a slot without an equation gives null, and an index beyond
    // the table throws ArrayIndexOutOfBoundsException.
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
   * The location is handed over as currently stored, so a still-unevaluated location stays
   * unevaluated in the rebuilt node.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new Paccess(context.childUndecoratedLazy(i_e), child__G_1, context.childUndecoratedLazy(i_q), anno_silver_core_location);
  }

  // The type of the accessed expression, as far as it is known after checking it: the type of
  // f(x) is known only once f's type is unified with x's.
  private static Object accessedType(final common.DecoratedNode context) {
    // e comes back decorated under this node, and its typerep can still hold type variables, which
    // performSubstitution resolves with e's upSubst. If the typerep is a variable that upSubst
    // binds to a decorated type, the result is that decorated type, and evalForward then picks the
    // decorated handler.
    final common.DecoratedNode e = context.childDecorated(i_e);
    return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null),
        e.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
        e.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    // An attribute that is not declared has no handlers: the error handler reports the lookup's errors.
    if (!((Boolean)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()) {
      // Built as non-unique, with e and q as decorated lazy children and this node's location,
      // which are the same arguments a found attribute's handler receives.
      return new PerrorDecoratedAccessHandler(false, context.childDecoratedLazy(i_e), context.childDecoratedLazy(i_q), ((NExpr)context.getNode()).getAnno_silver_core_location());
    }
    // Reading inward, the substituted type of e is decorated with no inherited attributes and
    // asked for isDecorated. True selects decoratedAccessHandler and false selects
    // undecoratedAccessHandler as the attribute to read from q's attrDcl, which is also decorated
    // with no inherited attributes. The chosen handler is a NodeFactory invoked with e and q as
    // decorated lazy children and this node's location, and the node it returns becomes the
    // forward.
    return (common.Node) (((common.NodeFactory<NExpr>)common.Util.uncheckedCast(((common.Decorable)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(((Boolean)((common.Decorable)accessedType(context)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() ? Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo : Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_e), context.childDecoratedLazy(i_q), ((NExpr)context.getNode()).getAnno_silver_core_location()}, null));
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // The local getters read the shared tables directly, and no equation in this class fills them.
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
    return "silver:compiler:definition:core:access";
  }

  /**
   * Checks, in the order e, dot, q, that each forced child's reflected type unifies with its
   * declared type, and rethrows the first failure as a TraceException naming that child. This
   * forces all three children, and on success the result is always the base type Expr.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:access'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:access'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(this.getChild_q()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:access'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Builds access nodes from reflected ASTs or plain child arrays, and describes the production's
   * shape to the runtime type manager.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Paccess> {
    @Override
    public Paccess reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This is checked only when Java assertions are enabled. Otherwise an empty annotationASTs
      // fails later, at the index read.
      assert annotationNames.length == annotationASTs.length;
      Object c_e;
      Object c__G_1;
      Object c_q;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested type must unify with Expr before any child is reified, so a request for
      // another nonterminal fails here with a SilverError.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:access AST.");
      }
      final int origASTchildrenCount = 3;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:access expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals demands exactly one name, silver:core:location. No annotations, extra ones
      // or a different name all fail.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:access expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified in order against their declared types. A failure is wrapped with the
      // production name, child name, child count 3 and position, so an error in q reports position
      // 2.
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:access", "e", 3, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:access", "_G_1", 3, 1, e);
      }
      try {
        c_q = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:access", "q", 3, 2, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:access", "silver:core:location", e);
      }
      // The node gets a null origin and isUniqueInvocation false through the shortest constructor.
      return new Paccess(c_e, c__G_1, c_q, a_silver_core_location);
    }

    @Override
    public Paccess constructDirect(final Object[] children, final Object[] annos) {
      // Children and annotations come from separate arrays, so counter restarts at 0 for annos.
      // Entries past the expected ones are ignored, and shorter arrays throw
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_e = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_q = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Paccess(c_e, c__G_1, c_q, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:access";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= e::Expr _G_1::Dot_t q::QNameAttrOccur";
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
      // occurs_inh here resolves to the inherited NExpr table, the same array the nonterminal
      // uses.
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      // Hands out the live shared table, so writes through it change the equations for every
      // access node.
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<Paccess> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<Paccess> prodleton = new Prodleton();

  /**
   * Fills the shared equation tables; until it runs, every slot read by the getters above is null.
   * Each equation is a Lazy evaluated against the decorated access node passed as context.
   */
  static void initProductionAttributeDefinitions() {
    // An access prints as written, whatever handler it forwards to.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // With e unparsing as x and q as y, the result is x.y, with the dot written literally
      // between them.
      return new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
          new common.StringCatter(new common.StringCatter("."), (common.StringCatter)context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
    }};
    // q is told the type it is accessed on through attrFor, which is the same substituted type
    // that evalForward tests for decoratedness.
    childInheritedAttributes[i_q][Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return accessedType(context);
    }};
    // The attributes set from here through env are copied to e unchanged from this node's own
    // inherited values.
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
    // q's slots are indexed by QNameAttrOccur's attribute numbers but read this node's Expr
    // inherited values, so q sees the same grammarName, config and env as e.
    childInheritedAttributes[i_q][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_q][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_q][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    }};
  }

  /**
   * Shared factory that builds access nodes from a flat children array and an annotation array.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() { super(); }
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the children in the order e, dot, q and the location as annotations[0]; the origin
      // context is not passed on.
      return new Paccess(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Gives the curried shape of the production: a three-argument function with a location
      // annotation, applied in turn to Expr, Dot_t, QNameAttrOccur and Location, and returning
      // Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:access";
    }
  }
}
