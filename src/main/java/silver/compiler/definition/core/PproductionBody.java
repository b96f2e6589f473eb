/*
 * Represents one node of the productionBody production, whose three children are a left-brace
 * terminal, a statement list and a right-brace terminal, with a location annotation. Children are
 * held as values that may not yet be evaluated, and the typed getters force and cache them.
 * Attribute equations live in static tables shared by every instance and keyed by attribute
 * numbers from Init. initProductionAttributeDefinitions fills these tables, and the decoration
 * machinery reads them through the index-keyed getters. All four synthesized equations read the
 * statements child, and five inherited attributes of the body are passed down to it unchanged.
 * Nodes are built in two ways: Prodleton rebuilds them from an AST after checking it, and Factory
 * builds them straight from argument arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * The statements of a production or function, in braces.
 */
public final class PproductionBody extends NProductionBody {
  /**
   * Child positions are 0 for the left brace, 1 for the statements and 2 for the right brace.
   * getChild, getChildLazy, reify, constructDirect and Factory.invoke all use this same order.
   */
  public static final int i__G_0 = 0;
  public static final int i_stmts = 1;
  public static final int i__G_2 = 2;
  /**
   * Only the nonterminal child has a type name here; the two terminal positions hold null.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:ProductionStmts", null };
  /**
   * Every local-attribute table below is sized by this count, so any key passed to the local
   * getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionBody;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are shared by all instances of the production and indexed by attribute numbers
   * from Init. An entry stays null until an equation is assigned, for example by
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionBody.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionBody.num_syn_attrs];
  /**
   * The outer arrays have one slot per child, three in all. The static block allocates an inner
   * array only for i_stmts, so the slots for positions 0 and 2 remain null.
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
   * The value -1 is stored for each of the three children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_stmts] = new common.Lazy[NProductionStmts.num_inh_attrs];
    childTransInheritedAttributes[i_stmts] = new common.Lazy[NProductionStmts.num_syn_attrs][];
    childTransDecSites[i_stmts] = new common.Lazy[NProductionStmts.num_syn_attrs];
  }

  /**
   * These fields are typed Object so they can hold an unevaluated value until the matching getter
   * replaces it with its forced result.
   */
  private Object child__G_0;
  private Object child_stmts;
  private Object child__G_2;

  /**
   * Every other constructor delegates here, supplying null for origin and/or false for
   * isUniqueInvocation. The location annotation and the unique-invocation flag go to the
   * superclass.
   */
  public PproductionBody(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_stmts, final Object c__G_2, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
    child_stmts = c_stmts;
    child__G_2 = c__G_2;
  }

  public PproductionBody(final silver.core.NOriginInfo origin, final Object c__G_0, final Object c_stmts, final Object c__G_2, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_stmts, c__G_2, a_silver_core_location);
  }

  public PproductionBody(final boolean isUniqueInvocation, final Object c__G_0, final Object c_stmts, final Object c__G_2, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_stmts, c__G_2, a_silver_core_location);
  }

  public PproductionBody(final Object c__G_0, final Object c_stmts, final Object c__G_2, final Object a_silver_core_location) {
    this(null, c__G_0, c_stmts, c__G_2, a_silver_core_location);
  }

  public final TLCurly_t getChild__G_0() {
    // demand forces the stored value, and writing the result back means later calls skip the
    // forcing. The cast throws ClassCastException if the forced child is not a left-brace
    // terminal.
    final TLCurly_t result = (TLCurly_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NProductionStmts getChild_stmts() {
    final NProductionStmts result = (NProductionStmts) common.Util.demand(child_stmts);
    child_stmts = result;
    return result;
  }
  public final TRCurly_t getChild__G_2() {
    final TRCurly_t result = (TRCurly_t) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild_stmts();
      case 2: return getChild__G_2();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child__G_0;
      case 1: return child_stmts;
      case 2: return child__G_2;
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
    return 3;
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
    // For key 0 or 2 this returns null, because only the statements child has an
    // inherited-attribute array.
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
    return new PproductionBody(child__G_0, context.childUndecoratedLazy(i_stmts), child__G_2, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Returning false means decoration should never call evalForward, which throws if it is
    // reached.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:productionBody erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // key must be below num_local_attrs; an unassigned local yields null.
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
    return "silver:compiler:definition:core:productionBody";
  }

  @Override
  public final common.TypeRep getType() {
    // Each child is forced in turn and its runtime type unified with the declared type. A failed
    // unification raises SilverInternalError, and any SilverException is rewrapped in a
    // TraceException naming the child. ProductionBody is returned only after all three children
    // pass.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:productionBody'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), common.Reflection.getType(this.getChild_stmts()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'stmts' of production 'silver:compiler:definition:core:productionBody'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:productionBody'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionBody> {
    @Override
    public PproductionBody reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object c_stmts;
      Object c__G_2;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody");
      // unify may bind type variables in resultType, so a caller that asks for a generic type
      // still matches ProductionBody.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionBody AST.");
      }
      final int origASTchildrenCount = 3;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionBody expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares order and length as well as names, so exactly one annotation,
      // location, is accepted.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionBody expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // A failure is rewrapped with the production name, the child name, the total of 3 children
      // and this child's position, here 0.
      try {
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionBody", "_G_0", 3, 0, e);
      }
      try {
        c_stmts = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionBody", "stmts", 3, 1, e);
      }
      try {
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionBody", "_G_2", 3, 2, e);
      }
      try {
        // Index 0 refers to location, the only annotation the name check lets through.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionBody", "silver:core:location", e);
      }
      // The four-argument constructor is used, so the node gets a null origin and
      // isUniqueInvocation false.
      return new PproductionBody(c__G_0, c_stmts, c__G_2, a_silver_core_location);
    }

    @Override
    public PproductionBody constructDirect(final Object[] children, final Object[] annos) {
      // Children are read by position. counter is reset to 0 before annotations are read because
      // annos is a separate array whose indexes start at 0.
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_stmts = children[counter];
      counter++;
      final Object c__G_2 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PproductionBody(c__G_0, c_stmts, c__G_2, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:productionBody";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NProductionBody> getNonterminalton() {
      return NProductionBody.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The signature in Silver syntax, where top is the left-hand side and the three children
      // appear in position order.
      return "top::ProductionBody ::= _G_0::LCurly_t stmts::ProductionStmts _G_2::RCurly_t";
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
  public common.RTTIManager.Prodleton<PproductionBody> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PproductionBody> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // unparse joins the left-brace lexeme, a space, the statements' unparse, a space and the
    // right-brace lexeme. For example, if the statements unparse to "a;" the result is "{ a; }".
    // The right-hand operands are wrapped in Thunks, so they are only computed when append needs
    // them.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PproductionBody.i__G_0)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionBody.i_stmts, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), ((common.Terminal)context.childAsIs(PproductionBody.i__G_2)).lexeme}, null); }})}, null)}, null); }})}, null);
    }};
    // errors is a collection attribute. Its slot is created only if it is still empty, so a
    // collection object already placed there keeps its contributions. Its base value is set to the
    // statements' errors.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(PproductionBody.i_stmts).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts);
    }});
    // This and the next four equations pass frame, grammarName, compiledGrammars, config and env
    // to the statements child. Each one reads the same-named inherited attribute from the body's
    // own decorated node.
    childInheritedAttributes[i_stmts][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody);
    }};
    childInheritedAttributes[i_stmts][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody);
    }};
    childInheritedAttributes[i_stmts][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody);
    }};
    childInheritedAttributes[i_stmts][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody);
    }};
    childInheritedAttributes[i_stmts][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody);
    }};
    // A body's forward expressions and production attributes are those of its statements.
    synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(PproductionBody.i_stmts).synthesized(Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmts);
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(PproductionBody.i_stmts).synthesized(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts);
    }};
  }

  /**
   * A single shared factory. invoke builds the node positionally from children 0 to 2 and
   * annotations 0.
   */
  public static final common.NodeFactory<NProductionBody> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NProductionBody> {
    public Factory() { super(); }
    @Override
    public final NProductionBody invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PproductionBody(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The type is built as a curried application. A function type with 3 positional parameters
      // and the named parameter "location" is applied in turn to the three child types, then to
      // Location, and finally to the result type, ProductionBody.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmts")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:productionBody";
    }
  }
}
