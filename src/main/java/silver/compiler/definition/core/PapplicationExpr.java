/*
 * Represents a function call written with positional arguments only, e(es), as a node in a lazily
 * evaluated attribute tree. The node holds four children: the called expression, the two
 * parenthesis tokens and the argument list. It also carries a location annotation. Attribute
 * equations live in static arrays shared by every instance; initProductionAttributeDefinitions
 * fills them once and the getters look them up by index. This node defines its own unparse, and it
 * passes inherited attributes down to its two nonterminal children. Everything else comes from the
 * forward that evalForward builds. The nested Prodleton rebuilds nodes from reflected ASTs or raw
 * arrays, and Factory builds them from call-site arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * Application to positional arguments only, e(es); forwards to application with no annotation
 * arguments.
 */
public final class PapplicationExpr extends NExpr {
  /**
   * Child positions: getChild, getChildLazy, the constructor and constructDirect all use this
   * order (e, then the opening parenthesis, then es, then the closing parenthesis).
   */
  public static final int i_e = 0;
  public static final int i__G_1 = 1;
  public static final int i_es = 2;
  public static final int i__G_3 = 3;
  /**
   * Only the two nonterminal children get a type name; the token children at positions 1 and 3 are
   * null.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:AppExprs", null };
  /**
   * Every local-attribute table below is sized from this count, so all of them share one index
   * space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_applicationExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by NExpr's inherited-attribute numbers and read through getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  /**
   * Indexed by NExpr's synthesized-attribute numbers; in this class,
   * initProductionAttributeDefinitions gives an equation only to the unparse slot.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * Outer length 4 gives one slot per child, but the static block allocates inner arrays only for
   * e and es, so the slots for the token children stay null.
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
   * Each of the four children has the entry -1.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
    // The per-child translation tables are indexed by the child's synthesized-attribute numbers,
    // not its inherited ones.
    childTransInheritedAttributes[i_e] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[i_es] = new common.Lazy[NAppExprs.num_inh_attrs];
    childTransInheritedAttributes[i_es] = new common.Lazy[NAppExprs.num_syn_attrs][];
    childTransDecSites[i_es] = new common.Lazy[NAppExprs.num_syn_attrs];
  }

  /**
   * Each field holds either an unevaluated value or the forced result; the typed getters overwrite
   * it with the forced result.
   */
  private Object child_e;
  private Object child__G_1;
  private Object child_es;
  private Object child__G_3;

  /**
   * The other three constructors delegate here, with origin defaulting to null and
   * isUniqueInvocation defaulting to false.
   */
  public PapplicationExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c__G_1, final Object c_es, final Object c__G_3, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_e = c_e;
    child__G_1 = c__G_1;
    child_es = c_es;
    child__G_3 = c__G_3;
  }

  public PapplicationExpr(final silver.core.NOriginInfo origin, final Object c_e, final Object c__G_1, final Object c_es, final Object c__G_3, final Object a_silver_core_location) {
    this(origin, false, c_e, c__G_1, c_es, c__G_3, a_silver_core_location);
  }

  public PapplicationExpr(final boolean isUniqueInvocation, final Object c_e, final Object c__G_1, final Object c_es, final Object c__G_3, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, c__G_1, c_es, c__G_3, a_silver_core_location);
  }

  public PapplicationExpr(final Object c_e, final Object c__G_1, final Object c_es, final Object c__G_3, final Object a_silver_core_location) {
    this(null, c_e, c__G_1, c_es, c__G_3, a_silver_core_location);
  }

  /**
   * The value is forced through common.Util.demand and written back to the field, so later calls
   * return the stored node. A child of the wrong type fails here with a ClassCastException.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TLParen_t getChild__G_1() {
    final TLParen_t result = (TLParen_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NAppExprs getChild_es() {
    final NAppExprs result = (NAppExprs) common.Util.demand(child_es);
    child_es = result;
    return result;
  }
  public final TRParen_t getChild__G_3() {
    final TRParen_t result = (TRParen_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }

  /**
   * Forces the child through its typed getter; getChildLazy below returns the field as stored,
   * which may still be unevaluated. Any index outside 0 to 3 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_e();
      case 1: return getChild__G_1();
      case 2: return getChild_es();
      case 3: return getChild__G_3();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_e;
      case 1: return child__G_1;
      case 2: return child_es;
      case 3: return child__G_3;
      default: return null;
    }
  }

  /**
   * With no cases, the switch returns null for every index: no child has a decoration site here.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  /**
   * Matches the four i_ constants and Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * All lookups index the shared static tables directly, so an index past the table size throws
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

  /**
   * For the token positions 1 and 3 this returns null, because their inner arrays were never
   * allocated.
   */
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
    return new PapplicationExpr(context.childUndecoratedLazy(i_e), child__G_1, context.childUndecoratedLazy(i_es), child__G_3, anno_silver_core_location);
  }

  /**
   * Returning true makes evalForward the source of every attribute this node has no equation for.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds a Papplication with seven arguments. The first is false for isUniqueInvocation. Next
   * come e and es taken from their decorated forms and undecorated again, with the two parenthesis
   * tokens passed through as is. The production also adds a comma token with text "," and an empty
   * annotation-argument list, both at this node's location, and a thunk for that location. The
   * thunks delay reading the location until each value is demanded.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    return (common.Node) (new Papplication(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), context.childAsIsLazy(i__G_1), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_es)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TComma_t(new common.StringCatter(","), ((NExpr)context.getNode()).getAnno_silver_core_location()); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PemptyAnnoAppExprs(false, ((NExpr)context.getNode()).getAnno_silver_core_location()); }}), context.childAsIsLazy(i__G_3), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NExpr)context.getNode()).getAnno_silver_core_location(); }})));
  }

  /**
   * Reads the forward's inherited-attribute equation for the given NExpr inherited index from the
   * shared table.
   */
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

  /**
   * Tells whether the local at this key is marked as a forward, read from the shared table.
   */
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Names come from occurs_local, indexed the same way as localAttributes.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  // Reflection
  @Override
  public String getName() {
    // The same full production name is returned by Prodleton.getName and Factory.toString.
    return "silver:compiler:definition:core:applicationExpr";
  }

  /**
   * Forces all four children and unifies each one's runtime type with its declared type, in child
   * order. A failed unify raises SilverInternalError, which is wrapped in a TraceException naming
   * the child. Only when all four pass does it return Expr.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:applicationExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:applicationExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"), common.Reflection.getType(this.getChild_es()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'es' of production 'silver:compiler:definition:core:applicationExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:applicationExpr'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Runtime type information for this production, used for reflection and for rebuilding nodes
   * from AST values.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PapplicationExpr> {
    @Override
    public PapplicationExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checks run in a fixed order: the result type, then the child count, then the annotation
      // names. Only after all three pass are the children reified.
      assert annotationNames.length == annotationASTs.length;
      Object c_e;
      Object c__G_1;
      Object c_es;
      Object c__G_3;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested resultType must unify with Expr; a caller asking for any other nonterminal
      // gets a SilverError.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:applicationExpr AST.");
      }
      final int origASTchildrenCount = 4;
      // childASTs must have exactly four entries, one per child, including the two parenthesis
      // tokens.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:applicationExpr expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs the same length and order, so both a missing location and any extra
      // annotation are rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:applicationExpr expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified left to right. A failure is wrapped with the production name, the
      // child name, the child count 4 and the child's index, so the error shows which of the four
      // failed.
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:applicationExpr", "e", 4, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:applicationExpr", "_G_1", 4, 1, e);
      }
      try {
        c_es = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:applicationExpr", "es", 4, 2, e);
      }
      try {
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:applicationExpr", "_G_3", 4, 3, e);
      }
      try {
        // Index 0 exists here because the name check above required exactly one annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:applicationExpr", "silver:core:location", e);
      }
      return new PapplicationExpr(c_e, c__G_1, c_es, c__G_3, a_silver_core_location);
    }

    /**
     * Reads children positionally in i_ order, then resets counter to read the single location
     * annotation from annos[0].
     */
    @Override
    public PapplicationExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_e = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_es = children[counter];
      counter++;
      final Object c__G_3 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PapplicationExpr(c_e, c__G_1, c_es, c__G_3, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:applicationExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The production's signature as text; the child names and types follow the same order as
      // childTypes.
      return "top::Expr ::= e::Expr _G_1::LParen_t es::AppExprs _G_3::RParen_t";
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
  public common.RTTIManager.Prodleton<PapplicationExpr> getProdleton() {
    return prodleton;
  }

  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PapplicationExpr> prodleton = new Prodleton();

  /**
   * Equations are stored in the static tables, so all PapplicationExpr nodes share them. Writing
   * into childInheritedAttributes[i_e] and [i_es] relies on the static block having allocated
   * those inner arrays.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is its own, e(es): the forward would add the separator of an empty annotation list.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Builds the text as e ++ ("(" ++ (es ++ ")")) through nested Semigroup String appends, each
      // inner part in a thunk. For example, e unparsing to "f" and es to "x, y" gives "f(x, y)".
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_es, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new common.StringCatter(")")}, null); }})}, null); }})}, null);
    }};
    // e gets the parent's frame unchanged; the next six equations copy grammarName, isRoot,
    // originRules, compiledGrammars, config and env the same way.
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
    // For es the slot index is AppExprs' own attribute number, while the value is read from the
    // parent's Expr attribute of the same name. isRoot is the one copied attribute that es does
    // not receive.
    childInheritedAttributes[i_es][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    }};
  }

  /**
   * Shared factory for building this production from call-site arrays.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() { super(); }
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must list the four children in i_ order; annotations[0] is taken as the location.
      return new PapplicationExpr(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried type: a four-argument function type with the named annotation location, applied
      // in turn to Expr, LParen_t, AppExprs, RParen_t and Location, with Expr as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:AppExprs")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:applicationExpr";
    }
  }
}
