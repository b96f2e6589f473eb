/*
 * Builds and evaluates the tree node for an import statement, which has a keyword child, a module
 * expression child, a semicolon child and a location annotation. Children are kept as plain
 * objects and replaced by their evaluated values the first time a typed getter reads them. Static
 * slot arrays hold the attribute equations and are shared by every instance.
 * initProductionAttributeDefinitions fills them: four collection attributes take their base from
 * the module expression, and that child inherits grammarName and compiledGrammars from the
 * statement. The nested Prodleton builds instances from an AST or raw arrays, and Factory builds
 * them from argument arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * import m;
 */
public final class PimportStmt extends NImportStmt {
  /**
   * Child positions 0, 1 and 2 follow the order of the constructor arguments, the getChild cases,
   * the childASTs entries in reify and the children array in Factory.
   */
  public static final int i__G_0 = 0;
  public static final int i_m = 1;
  public static final int i__G_2 = 2;
  /**
   * One entry per child; only the module expression has a type name, and the keyword and semicolon
   * entries are null.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:ModuleExpr", null };
  /**
   * Init supplies this count, and it sizes every local-attribute array below; if it is zero, all
   * of them are empty.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_importStmt;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Slots are indexed by Init attribute indices for ImportStmt and stay null until
   * initProductionAttributeDefinitions assigns them.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NImportStmt.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NImportStmt.num_syn_attrs];
  /**
   * The outer length of 3 is one slot per child; the static block gives only index i_m an inner
   * array, so indices 0 and 2 stay null.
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
    childInheritedAttributes[i_m] = new common.Lazy[NModuleExpr.num_inh_attrs];
    childTransInheritedAttributes[i_m] = new common.Lazy[NModuleExpr.num_syn_attrs][];
    childTransDecSites[i_m] = new common.Lazy[NModuleExpr.num_syn_attrs];
  }

  /**
   * Each field holds either a not-yet-evaluated value or the evaluated child, because the getters
   * overwrite it after demanding it.
   */
  private Object child__G_0;
  private Object child_m;
  private Object child__G_2;

  /**
   * The other constructors all chain to this one; those without the flag pass false and those
   * without origin pass null. isUniqueInvocation and location go to the superclass.
   */
  public PimportStmt(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_m, final Object c__G_2, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
    child_m = c_m;
    child__G_2 = c__G_2;
  }

  public PimportStmt(final silver.core.NOriginInfo origin, final Object c__G_0, final Object c_m, final Object c__G_2, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_m, c__G_2, a_silver_core_location);
  }

  public PimportStmt(final boolean isUniqueInvocation, final Object c__G_0, final Object c_m, final Object c__G_2, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_m, c__G_2, a_silver_core_location);
  }

  public PimportStmt(final Object c__G_0, final Object c_m, final Object c__G_2, final Object a_silver_core_location) {
    this(null, c__G_0, c_m, c__G_2, a_silver_core_location);
  }

  public final TImport_kwd getChild__G_0() {
    // Storing the result back means later calls pass an already-evaluated value to demand, and
    // getChildLazy then returns the evaluated child.
    final TImport_kwd result = (TImport_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NModuleExpr getChild_m() {
    final NModuleExpr result = (NModuleExpr) common.Util.demand(child_m);
    child_m = result;
    return result;
  }
  public final TSemi_t getChild__G_2() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // An index outside 0 to 2 gives null rather than an exception; unlike getChildLazy, each case
    // evaluates and caches the child.
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild_m();
      case 2: return getChild__G_2();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child__G_0;
      case 1: return child_m;
      case 2: return child__G_2;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child of this production has a declaration site, so every index, valid or not, gives
    // null.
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
    // index is an Init attribute index; it gives null if no equation was installed and throws
    // ArrayIndexOutOfBoundsException beyond num_syn_attrs.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // key is a child index, so 1 gives the module expression's slots, while 0 and 2 give null.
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
   * The four-argument constructor gives the rebuilt node a null origin and a false
   * isUniqueInvocation flag, and it keeps the same location annotation.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PimportStmt(child__G_0, context.childUndecoratedLazy(i_m), child__G_2, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this is false, callers must not call evalForward, which throws instead of building a
    // forward.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:importStmt erroneously claimed to forward");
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
    return "silver:compiler:definition:core:importStmt";
  }

  @Override
  public final common.TypeRep getType() {
    // Each child is evaluated through its getter and its runtime type is unified with the declared
    // one, in child order. The first failure is wrapped in a TraceException naming that child. All
    // three types are fixed base types, so the returned type is always ImportStmt.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Import_kwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:importStmt'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ModuleExpr"), common.Reflection.getType(this.getChild_m()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'm' of production 'silver:compiler:definition:core:importStmt'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:importStmt'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ImportStmt");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PimportStmt> {
    @Override
    public PimportStmt reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // reify checks the result type first, then the child count, then the annotation names, and
      // reifies children only after all three pass. So a malformed AST fails before any child
      // reification.
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object c_m;
      Object c__G_2;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ImportStmt");
      // The requested type must unify with ImportStmt; for example, asking for a ModuleExpr here
      // raises a SilverError that names both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:importStmt AST.");
      }
      final int origASTchildrenCount = 3;
      // The AST must carry exactly three children, matching the three slots; two or four children
      // are rejected.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:importStmt expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs the same length and order, so only the single name
      // silver:core:location passes, which guarantees annotationASTs[0] exists later on.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:importStmt expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Import_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The trace exception records the production, the child name, the child total of 3 and the
        // failing position, here 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:importStmt", "_G_0", 3, 0, e);
      }
      try {
        c_m = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ModuleExpr"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:importStmt", "m", 3, 1, e);
      }
      try {
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:importStmt", "_G_2", 3, 2, e);
      }
      try {
        // A failure in the location annotation is reported through AnnotationReifyTraceException,
        // which names the annotation rather than a child position.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:importStmt", "silver:core:location", e);
      }
      return new PimportStmt(c__G_0, c_m, c__G_2, a_silver_core_location);
    }

    @Override
    public PimportStmt constructDirect(final Object[] children, final Object[] annos) {
      // children needs at least three entries and annos at least one; counter is reset to 0
      // between the two arrays because each starts at its own index 0. Extra entries are ignored.
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_m = children[counter];
      counter++;
      final Object c__G_2 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PimportStmt(c__G_0, c_m, c__G_2, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:importStmt";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NImportStmt> getNonterminalton() {
      return NImportStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // This is the production signature as text, with the three children in slot order and the
      // result type on the left.
      return "top::ImportStmt ::= _G_0::Import_kwd m::ModuleExpr _G_2::Semi_t";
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
  public common.RTTIManager.Prodleton<PimportStmt> getProdleton() {
    return prodleton;
  }

  /**
   * This single shared instance is what getProdleton returns for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PimportStmt> prodleton = new Prodleton();

  /**
   * The static block has already run when this static method is called, so
   * childInheritedAttributes[i_m] exists before the writes below. Each collection attribute is
   * created only if its slot is still null, so an object placed there earlier is kept, and setBase
   * then supplies this production's base value.
   */
  static void initProductionAttributeDefinitions() {
    // The statement brings what its module expression brings.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmt] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // This decorates the module expression child and reads its defs attribute, so the
      // statement's base defs are exactly the child's.
      return context.childDecorated(PimportStmt.i_m).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr);
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmt] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base for occursDefs is likewise taken unchanged from the module expression's
      // occursDefs.
      return context.childDecorated(PimportStmt.i_m).synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr);
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmt] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base for moduleNames is the module expression's moduleNames, so the imported module's
      // names reach the statement.
      return context.childDecorated(PimportStmt.i_m).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr);
    }});
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The statement's own base adds no errors; it passes on only the errors of the module
      // expression.
      return context.childDecorated(PimportStmt.i_m).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr);
    }});
    // The module expression gets its grammarName by reading the grammarName that the statement
    // itself inherits from its parent.
    childInheritedAttributes[i_m][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmt);
    }};
    // compiledGrammars is passed down the same way, so the module expression sees the same set of
    // grammars as the statement.
    childInheritedAttributes[i_m][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmt);
    }};
  }

  /**
   * This shared factory builds import statements from argument arrays through the four-argument
   * constructor.
   */
  public static final common.NodeFactory<NImportStmt> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NImportStmt> {
    public Factory() { super(); }
    @Override
    public final NImportStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold keyword, module expression and semicolon in that order, and
      // annotations[0] must be the location.
      return new PimportStmt(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The curried type starts from a function of three children with a named location
      // annotation, applies the three child types and the Location type, and ends with ImportStmt
      // as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Import_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:ModuleExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ImportStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:importStmt";
    }
  }
}
