/*
 * Implements moduleExportedDefs, a ModuleExportedDefs production with five children that are plain
 * values, not nonterminals: a location, the compiled-grammar tree, grammarDependencies, and the
 * need and seen lists of grammar names. There are no annotations and no nonterminal children, so
 * no per-child rows are allocated for inherited or translation attributes.
 * initProductionAttributeDefinitions installs the bases of the defs and occursDefs collections,
 * and both call rootSpecDefs with a different RootSpec attribute. That helper walks need
 * breadth-first through compiledGrammars, following each found RootSpec's exportedGrammars, and
 * concatenates the chosen attribute of every RootSpec it reaches. Prodleton and Factory rebuild
 * nodes reflectively.
 */
package silver.compiler.definition.core;

// Production
/**
 * The definitions exported by the compiled grammars named in need, skipping those already seen.
 */
public final class PmoduleExportedDefs extends NModuleExportedDefs {
  /**
   * These child indices follow constructor and childASTs order. rootSpecDefs uses them to read
   * need, seen and compiledGrammars from the decorated node.
   */
  public static final int i_l = 0;
  public static final int i_compiledGrammars = 1;
  public static final int i_grammarDependencies = 2;
  public static final int i_need = 3;
  public static final int i_seen = 4;
  /**
   * Every entry is null because no child is a nonterminal.
   */
  public static final String[] childTypes = { null, null, null, null, null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_moduleExportedDefs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NModuleExportedDefs.num_inh_attrs];
  /**
   * Indexed by ModuleExportedDefs synthesized-attribute numbers and shared by all instances.
   * initProductionAttributeDefinitions sets the defs and occursDefs slots, and a slot without an
   * equation reads as null through getSynthesized.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NModuleExportedDefs.num_syn_attrs];
  /**
   * Has five rows, one per child. No row is allocated, since no child is a nonterminal that
   * receives inherited attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as the value or thunk passed in, and its getter replaces it with the
   * forced value the first time it runs.
   */
  private Object child_l;
  private Object child_compiledGrammars;
  private Object child_grammarDependencies;
  private Object child_need;
  private Object child_seen;

  /**
   * super receives no location, because this production has no annotations.
   */
  public PmoduleExportedDefs(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) {
    super(isUniqueInvocation);
    child_l = c_l;
    child_compiledGrammars = c_compiledGrammars;
    child_grammarDependencies = c_grammarDependencies;
    child_need = c_need;
    child_seen = c_seen;
  }

  public PmoduleExportedDefs(final silver.core.NOriginInfo origin, final Object c_l, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) {
    this(origin, false, c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
  }

  public PmoduleExportedDefs(final boolean isUniqueInvocation, final Object c_l, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) {
    this(null, isUniqueInvocation, c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
  }

  public PmoduleExportedDefs(final Object c_l, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) {
    this(null, c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
  }

  /**
   * Every child getter follows the same pattern: demand, cast, store back. A thunk is therefore
   * forced at most once per node.
   */
  public final silver.core.NLocation getChild_l() {
    final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
    child_l = result;
    return result;
  }
  /**
   * Stays Object because the reflected type of this child is only a type variable.
   */
  public final Object getChild_compiledGrammars() {
    final Object result = (Object) common.Util.demand(child_compiledGrammars);
    child_compiledGrammars = result;
    return result;
  }
  /**
   * The three list getters expect a ConsCell. A value of another class fails the cast.
   */
  public final common.ConsCell getChild_grammarDependencies() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_grammarDependencies);
    child_grammarDependencies = result;
    return result;
  }
  public final common.ConsCell getChild_need() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_need);
    child_need = result;
    return result;
  }
  public final common.ConsCell getChild_seen() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_seen);
    child_seen = result;
    return result;
  }

  /**
   * Indexes 0 to 4 force the matching child in the order of the i_ constants. Any other index
   * returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_l();
      case 1: return getChild_compiledGrammars();
      case 2: return getChild_grammarDependencies();
      case 3: return getChild_need();
      case 4: return getChild_seen();
      default: return null;
    }
  }

  /**
   * Uses the same indexes as getChild, but returns the stored objects unforced.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_l;
      case 1: return child_compiledGrammars;
      case 2: return child_grammarDependencies;
      case 3: return child_need;
      case 4: return child_seen;
      default: return null;
    }
  }

  /**
   * The switch has only a default case, so every index returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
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
   * No child is a nonterminal, so all five stored objects are passed on as they are, forced or
   * not, and context is not read.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PmoduleExportedDefs(child_l, child_compiledGrammars, child_grammarDependencies, child_need, child_seen);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:moduleExportedDefs erroneously claimed to forward");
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
    return "silver:compiler:definition:core:moduleExportedDefs";
  }

  /**
   * Forces every child in order and unifies each with its declared type. It stops at the first
   * failure with a TraceException naming that child. Calling it forces all five children.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(this.getChild_l()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:core:moduleExportedDefs'", e);
    }
    try {
      // compiledGrammars is checked only against a fresh type variable, not a concrete type.
      if (!common.TypeRep.unify(new common.VarTypeRep(), common.Reflection.getType(this.getChild_compiledGrammars()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'compiledGrammars' of production 'silver:compiler:definition:core:moduleExportedDefs'", e);
    }
    try {
      // [] applied to String is the list-of-String type shared by grammarDependencies, need and
      // seen.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_grammarDependencies()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'grammarDependencies' of production 'silver:compiler:definition:core:moduleExportedDefs'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_need()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'need' of production 'silver:compiler:definition:core:moduleExportedDefs'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_seen()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'seen' of production 'silver:compiler:definition:core:moduleExportedDefs'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ModuleExportedDefs");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PmoduleExportedDefs> {
    /**
     * Checks, in order, that the requested type unifies with ModuleExportedDefs, that there are
     * exactly 5 child ASTs, and that the annotation list is empty. It then reifies children 0 to 4
     * in order. Each child failure is wrapped with the child's name, the count 5 and its index.
     */
    @Override
    public PmoduleExportedDefs reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_l;
      Object c_compiledGrammars;
      Object c_grammarDependencies;
      Object c_need;
      Object c_seen;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ModuleExportedDefs");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:moduleExportedDefs AST.");
      }
      final int origASTchildrenCount = 5;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:moduleExportedDefs expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, so any annotation makes Arrays.equals false and the reify
      // fails.
      final String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:moduleExportedDefs expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "l", 5, 0, e);
      }
      try {
        // Reified against a fresh type variable rather than a named type, matching the check in
        // getType.
        c_compiledGrammars = common.Reflection.reify(rules, new common.VarTypeRep(), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "compiledGrammars", 5, 1, e);
      }
      try {
        c_grammarDependencies = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "grammarDependencies", 5, 2, e);
      }
      try {
        c_need = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "need", 5, 3, e);
      }
      try {
        c_seen = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "seen", 5, 4, e);
      }
      return new PmoduleExportedDefs(c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
    }

    @Override
    public PmoduleExportedDefs constructDirect(final Object[] children, final Object[] annos) {
      // Reads the five children by position. annos is not read, because the production has no
      // annotations.
      int counter = 0;
      final Object c_l = children[counter];
      counter++;
      final Object c_compiledGrammars = children[counter];
      counter++;
      final Object c_grammarDependencies = children[counter];
      counter++;
      final Object c_need = children[counter];
      counter++;
      final Object c_seen = children[counter];
      counter++;
      return new PmoduleExportedDefs(c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:moduleExportedDefs";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NModuleExportedDefs> getNonterminalton() {
      return NModuleExportedDefs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ModuleExportedDefs ::= l::Location compiledGrammars::EnvTree<Decorated RootSpec> grammarDependencies::[String] need::[String] seen::[String]";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 0;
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
  public common.RTTIManager.Prodleton<PmoduleExportedDefs> getProdleton() {
    return prodleton;
  }

  /**
   * One shared descriptor, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PmoduleExportedDefs> prodleton = new Prodleton();

  // The defs of every compiled grammar named in need, each grammar taken once and those in seen
  // skipped, in the order of need.
  // The given attribute (defs or occursDefs) of each needed grammar not yet seen, and of the grammars
  // those export, in turn.
  private static common.ConsCell rootSpecDefs(final common.DecoratedNode context, final int attr) {
    // done starts as the seen list. A grammar in seen is therefore skipped even when need or some
    // exportedGrammars names it. Names are compared as strings after each element is forced.
    final java.util.HashSet<String> done = new java.util.HashSet<String>();
    for (final Object s : (common.ConsCell) context.childAsIs(i_seen)) {
      done.add(common.Util.demand(s).toString());
    }
    // Gets one list per RootSpec found, in visit order. The lists are concatenated only after the
    // walk ends.
    final java.util.ArrayList<common.ConsCell> parts = new java.util.ArrayList<common.ConsCell>();
    // A FIFO queue seeded with need in order. The walk is breadth-first: grammars named directly
    // are visited before those reached through exports.
    final java.util.ArrayDeque<Object> need = new java.util.ArrayDeque<Object>();
    for (final Object g : (common.ConsCell) context.childAsIs(i_need)) {
      need.add(g);
    }
    while (!need.isEmpty()) {
      // poll takes from the head of the queue, and each element is forced and turned into a String
      // before the check.
      final String name = common.Util.demand(need.poll()).toString();
      // done.add returns false for a name already present. This drops duplicates in need, names in
      // seen and cycles of exports, so each name is searched at most once and the loop ends.
      // Example: need [a], a exports [b], b exports [a] visits a, then b, then drops the second a.
      if (!done.add(name)) {
        continue;
      }
      // Every RootSpec the tree search returns for name adds one part, so several matches add
      // several parts. Each match also queues its exportedGrammars at the tail.
      for (final Object rs : silver.compiler.definition.env.PsearchEnvTree.invoke(context.originCtx, new common.StringCatter(name), context.childAsIsLazy(i_compiledGrammars))) {
        final common.DecoratedNode spec = (common.DecoratedNode) common.Util.demand(rs);
        // attr is the caller's RootSpec attribute number, defs or occursDefs. Its value is cast to
        // ConsCell.
        parts.add((common.ConsCell) spec.synthesized(attr));
        for (final Object e : (common.ConsCell) spec.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec)) {
          need.add(e);
        }
      }
    }
    // Folds from the last part to the first, so each append puts a part in front of what follows
    // it. For example, parts [A, B, C] give A ++ (B ++ (C ++ nil)), which keeps visit order. With
    // no parts, the result is nil.
    common.ConsCell result = common.ConsCell.nil;
    for (int i = parts.size() - 1; i >= 0; i--) {
      result = common.AppendCell.append(parts.get(i), result);
    }
    return result;
  }

  /**
   * Installs both collection bases in the shared static table. It must run before any node of this
   * production is decorated.
   */
  static void initProductionAttributeDefinitions() {
    // A new CAdefs is created only if the slot is empty. An object already there is kept, and only
    // its base is set.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The defs base runs the walk with the RootSpec defs attribute.
      return rootSpecDefs(context, silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
    }});
    // Uses the same create-if-empty pattern for occursDefs.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // This base runs its own walk with the RootSpec occursDefs attribute. Demanding both defs
      // and occursDefs therefore walks the grammars twice.
      return rootSpecDefs(context, silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec);
    }});
  }

  /**
   * Builds nodes from argument arrays. See Factory.invoke.
   */
  public static final common.NodeFactory<NModuleExportedDefs> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NModuleExportedDefs> {
    public Factory() { super(); }
    @Override
    public final NModuleExportedDefs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmoduleExportedDefs(children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried type with five positional arguments and no named ones: Location, a type variable
      // for compiledGrammars, then three [String] lists, giving ModuleExportedDefs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {}), new common.BaseTypeRep("silver:core:Location")), new common.VarTypeRep()), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:core:ModuleExportedDefs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:moduleExportedDefs";
    }
  }
}
