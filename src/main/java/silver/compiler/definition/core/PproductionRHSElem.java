/*
 * Models one named right-hand-side element, made of a Name id, a "::" token child and a TypeExpr
 * t, with a location annotation. Its equations sit in static tables that
 * initProductionAttributeDefinitions fills. They turn the element into a named signature element
 * and a one-entry defs list, pass grammarName to id and to t, and pass env to t only. The
 * constructors store the children as given, and each getter demands its child on first call.
 * Prodleton rebuilds nodes for reflection from ASTs or arrays, and Factory builds them from
 * positional arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * A named child, id::t.
 */
public final class PproductionRHSElem extends NProductionRHSElem {
  /**
   * Child indices in declaration order: id is 0, the token child _G_1 is 1 and the type t is 2.
   * reify, constructDirect, Factory and getChild all follow this order, and PproductionRHSCons
   * reads id and t through these constants when it unparses.
   */
  public static final int i_id = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  /**
   * The entry for the token child at index 1 is null, while the two nonterminal children carry
   * their type names.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr" };
  /**
   * Number of local attributes, from Init; it sizes every local table below, which are empty if it
   * is zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSElem;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Tables indexed by ProductionRHSElem's inherited and synthesized attribute numbers; slots stay
   * null until an equation is installed.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionRHSElem.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionRHSElem.num_syn_attrs];
  /**
   * Three outer slots, one per child. The static block creates inner arrays only for id and t, so
   * slot 1 stays null there.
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
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_id] = new common.Lazy[NName.num_inh_attrs];
    // Name's synthesized count sizes the trans tables for id, and TypeExpr's count sizes those for
    // t.
    childTransInheritedAttributes[i_id] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_id] = new common.Lazy[NName.num_syn_attrs];
    childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
  }

  /**
   * Raw child values, each replaced by its demanded result once its getter runs.
   */
  private Object child_id;
  private Object child__G_1;
  private Object child_t;

  /**
   * Main constructor, which the other three reach. The superclass receives isUniqueInvocation and
   * the location annotation, and the children are stored as given.
   */
  public PproductionRHSElem(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_id = c_id;
    child__G_1 = c__G_1;
    child_t = c_t;
  }

  /**
   * Shorthand that sets isUniqueInvocation to false.
   */
  public PproductionRHSElem(final silver.core.NOriginInfo origin, final Object c_id, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_id, c__G_1, c_t, a_silver_core_location);
  }

  /**
   * Shorthand that passes a null origin.
   */
  public PproductionRHSElem(final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c__G_1, c_t, a_silver_core_location);
  }

  /**
   * Shorthand with a null origin and isUniqueInvocation false, used by reify, constructDirect,
   * Factory and evalUndecorate.
   */
  public PproductionRHSElem(final Object c_id, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, c_id, c__G_1, c_t, a_silver_core_location);
  }

  /**
   * Demands id, casts it to NName and caches the result in the field, so later calls skip the
   * demand.
   */
  public final NName getChild_id() {
    final NName result = (NName) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  /**
   * Demands the token child and casts it to TColonColon_t; a value of another class throws
   * ClassCastException.
   */
  public final TColonColon_t getChild__G_1() {
    final TColonColon_t result = (TColonColon_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  /**
   * Demands t and caches it as an NTypeExpr.
   */
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_t);
    child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Index 1 returns the demanded token; a negative index or one past 2 returns null.
    switch (index) {
      case 0: return getChild_id();
      case 1: return getChild__G_1();
      case 2: return getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored values without forcing them, so a child appears evaluated only after its
    // getter has run.
    switch (index) {
      case 0: return child_id;
      case 1: return child__G_1;
      case 2: return child_t;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // With only a default case, every index returns null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // The count includes the token child, giving three, which matches childTypes and
    // getChildCount.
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
    return new PproductionRHSElem(context.childUndecoratedLazy(i_id), child__G_1, context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // evalForward below always throws, so this must stay false while no forward is defined.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:productionRHSElem erroneously claimed to forward");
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
    return "silver:compiler:definition:core:productionRHSElem";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Checks each child in order id, _G_1, t against its declared type, demanding each first;
      // the token is checked against ColonColon_t. The first failure stops the checks and is
      // rethrown as a TraceException naming that child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_id()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:productionRHSElem'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:productionRHSElem'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:productionRHSElem'", e);
    }
    // Once all three children pass, the type is always the plain ProductionRHSElem.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionRHSElem> {
    @Override
    public PproductionRHSElem reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only with Java assertions enabled; the annotation ASTs are read by position, in
      // step with the names.
      assert annotationNames.length == annotationASTs.length;
      Object c_id;
      Object c__G_1;
      Object c_t;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
      // Rejects any requested type that does not unify with ProductionRHSElem, before touching the
      // children.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSElem AST.");
      }
      final int origASTchildrenCount = 3;
      // Requires exactly three child ASTs, the token included; two would fail with "expected 3
      // child(ren), but got 2."
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionRHSElem expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Only the exact single-name list holding the location is accepted; order and count both
      // matter to Arrays.equals.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionRHSElem expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Each child is reified against its declared type, in index order. On failure, the wrapper
        // records the production, the child name, the count 3 and the index.
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "id", 3, 0, e);
      }
      try {
        // The token is reified from its own AST like the other children, against ColonColon_t.
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "_G_1", 3, 1, e);
      }
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "t", 3, 2, e);
      }
      try {
        // The location comes last, from annotationASTs[0], matching the one name checked above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionRHSElem", "silver:core:location", e);
      }
      return new PproductionRHSElem(c_id, c__G_1, c_t, a_silver_core_location);
    }

    @Override
    public PproductionRHSElem constructDirect(final Object[] children, final Object[] annos) {
      // Reads children[0] through children[2], then resets counter to read annos[0]; extra entries
      // are ignored and short arrays throw.
      int counter = 0;
      final Object c_id = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PproductionRHSElem(c_id, c__G_1, c_t, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:productionRHSElem";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NProductionRHSElem> getNonterminalton() {
      return NProductionRHSElem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text for display; it must stay in line with the three children and their types.
      return "top::ProductionRHSElem ::= id::Name _G_1::ColonColon_t t::TypeExpr";
    }

    @Override
    public int getChildCount() {
      // Counts must agree with getNumberOfChildren and with the single location annotation read by
      // reify.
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
      // Returns the shared static table, so writes through it affect every node of this
      // production.
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PproductionRHSElem> getProdleton() {
    return prodleton;
  }

  /**
   * The single shared instance that getProdleton returns.
   */
  public static final common.RTTIManager.Prodleton<PproductionRHSElem> prodleton = new Prodleton();

  /**
   * Installs this production's equations; until it runs, those slots stay null. id receives only
   * grammarName, while t receives grammarName here and env below, each copied unchanged from this
   * element's inherited values.
   */
  static void initProductionAttributeDefinitions() {
    childInheritedAttributes[i_id][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem);
    }};
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem);
    }};
    // The element is named by id and typed by t.
    synthesizedAttributes[Init.silver_compiler_definition_env_inputElement__ON__silver_compiler_definition_core_ProductionRHSElem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The id name and the t typerep are passed lazily after a leading false flag, so building
      // the element computes neither of them.
      return new silver.compiler.definition.env.PnamedSignatureElement(false, context.childDecoratedSynthesizedLazy(PproductionRHSElem.i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(PproductionRHSElem.i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
    }};
    // The child is defined as a child of its declared type (env:childDef, built like env:lhsDef): a
    // value declaration under the short name, located at id, in this grammar.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem] == null) {
      // Creates the collection only when the slot is empty, keeping any collection already
      // present; setBase below then installs this production's base value.
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base list always has exactly one entry, consed onto nil. The childDef call and the
      // location sit inside thunks, so producing the list computes neither. The location is read
      // from the id Name node's own location annotation, and grammarName is passed as a lazy
      // inherited value.
      return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PchildDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NName)context.childDecorated(PproductionRHSElem.i_id).getNode()).getAnno_silver_core_location(); }}), context.childDecoratedSynthesizedLazy(PproductionRHSElem.i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(PproductionRHSElem.i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); }}), common.ConsCell.nil);
    }});
    // t's env is this element's own env, unchanged; no env equation is given for id.
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem);
    }};
  }

  /**
   * Shared factory that builds this production from positional arrays.
   */
  public static final common.NodeFactory<NProductionRHSElem> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NProductionRHSElem> {
    public Factory() { super(); }
    @Override
    public final NProductionRHSElem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes id, children[1] becomes the token and children[2] becomes t, with
      // annotations[0] as the location; short arrays throw ArrayIndexOutOfBoundsException.
      return new PproductionRHSElem(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried function type: FunctionTypeRep(3, {"location"}) takes three positional children
      // and the named location. It is applied in turn to Name, ColonColon_t, TypeExpr and
      // Location, yielding ProductionRHSElem.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:productionRHSElem";
    }
  }
}
