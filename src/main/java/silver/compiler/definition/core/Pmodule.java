/*
 * Represents one module import. Nine children give the import site, the grammars needed and
 * already seen, the compiled grammars, the grammar dependencies, a prefix, and the only, hiding
 * and rename lists. initProductionAttributeDefinitions installs the bases of three synthesized
 * collection attributes: defs, occursDefs and errors. defs and occursDefs each read a
 * moduleExportedDefs node decorated under this one. defs then passes that result through the
 * filter and map helpers in a fixed order. The rest of the class gives child access, a type check
 * by unification, and rebuilding from an AST or from a child array.
 */
package silver.compiler.definition.core;

// Production
/**
 * The definitions a module brings in: the exported definitions of the needed grammars (those not
 * already seen), narrowed by the only and hiding filters, renamed by the with-renamings and prefixed
 * by asPrefix. A needed grammar that is not among the compiled grammars is reported at l.
 */
public final class Pmodule extends NModule {
  /**
   * Child indices follow constructor order. getChild, getChildLazy, the childAsIs lookups and the
   * reify steps all depend on this same order.
   */
  public static final int i_l = 0;
  public static final int i_need = 1;
  public static final int i_seen = 2;
  public static final int i_compiledGrammars = 3;
  public static final int i_grammarDependencies = 4;
  public static final int i_asPrefix = 5;
  public static final int i_onlyFilter = 6;
  public static final int i_hidingFilter = 7;
  public static final int i_withRenames = 8;
  /**
   * getChildTypes in the Prodleton returns this array. It has one entry for each of the nine
   * children.
   */
  public static final String[] childTypes = { null, null, null, null, null, null, null, null, null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_module;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only synthesizedAttributes is filled in this file, by initProductionAttributeDefinitions. This
   * production does not forward, so forwardInheritedAttributes gets no entries here.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NModule.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NModule.num_syn_attrs];
  /**
   * Each of these tables has nine rows, one per child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[9][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[9][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[9][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds its argument as passed until its getter forces it. From then on the
   * field holds the forced value.
   */
  private Object child_l;
  private Object child_need;
  private Object child_seen;
  private Object child_compiledGrammars;
  private Object child_grammarDependencies;
  private Object child_asPrefix;
  private Object child_onlyFilter;
  private Object child_hidingFilter;
  private Object child_withRenames;

  /**
   * origin is accepted but not stored here. isUniqueInvocation goes to NModule.
   */
  public Pmodule(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_need, final Object c_seen, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_asPrefix, final Object c_onlyFilter, final Object c_hidingFilter, final Object c_withRenames) {
    super(isUniqueInvocation);
    child_l = c_l;
    child_need = c_need;
    child_seen = c_seen;
    child_compiledGrammars = c_compiledGrammars;
    child_grammarDependencies = c_grammarDependencies;
    child_asPrefix = c_asPrefix;
    child_onlyFilter = c_onlyFilter;
    child_hidingFilter = c_hidingFilter;
    child_withRenames = c_withRenames;
  }

  /**
   * The shorter constructors default origin to null and isUniqueInvocation to false.
   */
  public Pmodule(final silver.core.NOriginInfo origin, final Object c_l, final Object c_need, final Object c_seen, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_asPrefix, final Object c_onlyFilter, final Object c_hidingFilter, final Object c_withRenames) {
    this(origin, false, c_l, c_need, c_seen, c_compiledGrammars, c_grammarDependencies, c_asPrefix, c_onlyFilter, c_hidingFilter, c_withRenames);
  }

  public Pmodule(final boolean isUniqueInvocation, final Object c_l, final Object c_need, final Object c_seen, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_asPrefix, final Object c_onlyFilter, final Object c_hidingFilter, final Object c_withRenames) {
    this(null, isUniqueInvocation, c_l, c_need, c_seen, c_compiledGrammars, c_grammarDependencies, c_asPrefix, c_onlyFilter, c_hidingFilter, c_withRenames);
  }

  public Pmodule(final Object c_l, final Object c_need, final Object c_seen, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_asPrefix, final Object c_onlyFilter, final Object c_hidingFilter, final Object c_withRenames) {
    this(null, c_l, c_need, c_seen, c_compiledGrammars, c_grammarDependencies, c_asPrefix, c_onlyFilter, c_hidingFilter, c_withRenames);
  }

  /**
   * Demands the thunk and stores the result back in the field, so a second call does not evaluate
   * again. The cast fails if the value is not a Location.
   */
  public final silver.core.NLocation getChild_l() {
    final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
    child_l = result;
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
   * This getter returns Object because getType and reify treat compiledGrammars as a type
   * variable.
   */
  public final Object getChild_compiledGrammars() {
    final Object result = (Object) common.Util.demand(child_compiledGrammars);
    child_compiledGrammars = result;
    return result;
  }
  public final common.ConsCell getChild_grammarDependencies() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_grammarDependencies);
    child_grammarDependencies = result;
    return result;
  }
  public final common.StringCatter getChild_asPrefix() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_asPrefix);
    child_asPrefix = result;
    return result;
  }
  public final common.ConsCell getChild_onlyFilter() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_onlyFilter);
    child_onlyFilter = result;
    return result;
  }
  public final common.ConsCell getChild_hidingFilter() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_hidingFilter);
    child_hidingFilter = result;
    return result;
  }
  public final common.ConsCell getChild_withRenames() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_withRenames);
    child_withRenames = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index above 8 yields null.
    switch (index) {
      case 0: return getChild_l();
      case 1: return getChild_need();
      case 2: return getChild_seen();
      case 3: return getChild_compiledGrammars();
      case 4: return getChild_grammarDependencies();
      case 5: return getChild_asPrefix();
      case 6: return getChild_onlyFilter();
      case 7: return getChild_hidingFilter();
      case 8: return getChild_withRenames();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns each child in its stored form, without forcing it.
    switch (index) {
      case 0: return child_l;
      case 1: return child_need;
      case 2: return child_seen;
      case 3: return child_compiledGrammars;
      case 4: return child_grammarDependencies;
      case 5: return child_asPrefix;
      case 6: return child_onlyFilter;
      case 7: return child_hidingFilter;
      case 8: return child_withRenames;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index gives null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 9;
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
    return new Pmodule(child_l, child_need, child_seen, child_compiledGrammars, child_grammarDependencies, child_asPrefix, child_onlyFilter, child_hidingFilter, child_withRenames);
  }

  @Override
  public boolean hasForward() {
    // The three attributes are defined directly on this production, so it never forwards.
    // evalForward throws if it is called anyway.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:module erroneously claimed to forward");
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
    return "silver:compiler:definition:core:module";
  }

  @Override
  public final common.TypeRep getType() {
    // Checks the children in order against their declared types by unification. Each check forces
    // its child through the getter. The first mismatch throws, wrapped with that child's name.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(this.getChild_l()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:core:module'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_need()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'need' of production 'silver:compiler:definition:core:module'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_seen()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'seen' of production 'silver:compiler:definition:core:module'", e);
    }
    try {
      // Unifies with a fresh type variable, so any type of compiledGrammars is accepted here.
      if (!common.TypeRep.unify(new common.VarTypeRep(), common.Reflection.getType(this.getChild_compiledGrammars()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'compiledGrammars' of production 'silver:compiler:definition:core:module'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_grammarDependencies()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'grammarDependencies' of production 'silver:compiler:definition:core:module'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_asPrefix()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'asPrefix' of production 'silver:compiler:definition:core:module'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_onlyFilter()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'onlyFilter' of production 'silver:compiler:definition:core:module'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_hidingFilter()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'hidingFilter' of production 'silver:compiler:definition:core:module'", e);
    }
    try {
      // Here the list elements are a type variable, although getTypeUnparse gives them as
      // Pair<String String>.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()), common.Reflection.getType(this.getChild_withRenames()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'withRenames' of production 'silver:compiler:definition:core:module'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Module");
  }

  /**
   * Runtime type information for this production. It rebuilds the node from an AST or from a plain
   * child array.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pmodule> {
    @Override
    public Pmodule reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      Object c_l;
      Object c_need;
      Object c_seen;
      Object c_compiledGrammars;
      Object c_grammarDependencies;
      Object c_asPrefix;
      Object c_onlyFilter;
      Object c_hidingFilter;
      Object c_withRenames;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Module");
      // resultType is unified with Module before any child is read, so a request for another type
      // fails before any reification work.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:module AST.");
      }
      // The child count and the annotation list are both checked before any child is reified. This
      // production takes no annotations, so any annotation name given causes an error.
      final int origASTchildrenCount = 9;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:module expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:module expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Children are reified in order against their declared types. A failure names the child
        // and its position, for example need at 1 of 9.
        c_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:module", "l", 9, 0, e);
      }
      try {
        c_need = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:module", "need", 9, 1, e);
      }
      try {
        c_seen = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:module", "seen", 9, 2, e);
      }
      try {
        // Reified against a fresh variable, so its concrete type comes only from the rules and the
        // AST.
        c_compiledGrammars = common.Reflection.reify(rules, new common.VarTypeRep(), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:module", "compiledGrammars", 9, 3, e);
      }
      try {
        c_grammarDependencies = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:module", "grammarDependencies", 9, 4, e);
      }
      try {
        c_asPrefix = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:module", "asPrefix", 9, 5, e);
      }
      try {
        c_onlyFilter = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:module", "onlyFilter", 9, 6, e);
      }
      try {
        c_hidingFilter = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:module", "hidingFilter", 9, 7, e);
      }
      try {
        c_withRenames = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()), childASTs[8]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:module", "withRenames", 9, 8, e);
      }
      // Uses the constructor without origin, so the rebuilt node has a null origin and
      // isUniqueInvocation false.
      return new Pmodule(c_l, c_need, c_seen, c_compiledGrammars, c_grammarDependencies, c_asPrefix, c_onlyFilter, c_hidingFilter, c_withRenames);
    }

    @Override
    public Pmodule constructDirect(final Object[] children, final Object[] annos) {
      // Reads children[0] through children[8] in constructor order, and annos is ignored. An array
      // shorter than nine throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_l = children[counter];
      counter++;
      final Object c_need = children[counter];
      counter++;
      final Object c_seen = children[counter];
      counter++;
      final Object c_compiledGrammars = children[counter];
      counter++;
      final Object c_grammarDependencies = children[counter];
      counter++;
      final Object c_asPrefix = children[counter];
      counter++;
      final Object c_onlyFilter = children[counter];
      counter++;
      final Object c_hidingFilter = children[counter];
      counter++;
      final Object c_withRenames = children[counter];
      counter++;
      return new Pmodule(c_l, c_need, c_seen, c_compiledGrammars, c_grammarDependencies, c_asPrefix, c_onlyFilter, c_hidingFilter, c_withRenames);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:module";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NModule> getNonterminalton() {
      return NModule.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // A readable signature for display. It is more specific than getType, which leaves
      // compiledGrammars and the withRenames elements as type variables.
      return "top::Module ::= l::Location need::[String] seen::[String] compiledGrammars::EnvTree<Decorated RootSpec> grammarDependencies::[String] asPrefix::String onlyFilter::[String] hidingFilter::[String] withRenames::[Pair<String String>]";
    }

    @Override
    public int getChildCount() {
      return 9;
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
  public common.RTTIManager.Prodleton<Pmodule> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<Pmodule> prodleton = new Prodleton();

  /**
   * Installs the bases of three collection attributes. Each attribute object is created only if
   * its slot is still empty, so an object already present is kept. setBase then gives that object
   * this production's value.
   */
  static void initProductionAttributeDefinitions() {
    // defs: what the needed grammars export, kept to the names of onlyFilter (when it names any),
    // without the names of hidingFilter, renamed by withRenames and prefixed by asPrefix (when it
    // is not empty).
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Starts from the exported defs, then applies only, hiding, renames and prefix, in that
      // order. Renaming happens before prefixing, so the prefix is applied to names that have
      // already been renamed.
      common.ConsCell d = (common.ConsCell) exportedDefs(context).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
      final common.ConsCell only = (common.ConsCell) context.childAsIs(i_onlyFilter);
      // An empty only list keeps every def; the include-only filter runs only when names are
      // given.
      if (!only.nil()) {
        d = filterDefs(d, silver.compiler.definition.env.Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def, only, silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def);
      }
      final common.ConsCell hiding = (common.ConsCell) context.childAsIs(i_hidingFilter);
      if (!hiding.nil()) {
        d = filterDefs(d, silver.compiler.definition.env.Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def, hiding, silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def);
      }
      final common.ConsCell renames = (common.ConsCell) context.childAsIs(i_withRenames);
      if (!renames.nil()) {
        d = mapDefs(d, silver.compiler.definition.env.Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def, renames, silver.compiler.definition.env.Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def);
      }
      final common.StringCatter pfx = (common.StringCatter) context.childAsIs(i_asPrefix);
      // An empty prefix skips the map, so the defs keep their names.
      if (pfx.length() != 0) {
        d = mapDefs(d, silver.compiler.definition.env.Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def, pfx, silver.compiler.definition.env.Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def);
      }
      return d;
    }});
    // occursDefs: the occurrences the needed grammars export. They are found by full names only,
    // so no filter, renaming or prefix applies to them.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // exportedDefs builds a new node on each call. This decorated moduleExportedDefs node is
      // therefore separate from the one that defs reads.
      return exportedDefs(context).synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs);
    }});
    // errors: one for each needed grammar that is not among the compiled grammars, at l.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      final java.util.ArrayList<Object> errs = new java.util.ArrayList<Object>();
      // Walks need in order, so the errors come out in that order. A grammar listed twice yields
      // two errors.
      for (final Object g : (common.ConsCell) context.childAsIs(i_need)) {
        // Each entry is forced and turned into a StringCatter for both the search and the message.
        final common.StringCatter name = new common.StringCatter(common.Util.demand(g).toString());
        // An empty result from searchEnvTree over compiledGrammars is treated as the grammar not
        // being found.
        if (silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, name, context.childAsIsLazy(i_compiledGrammars)).nil()) {
          // Every error receives the same lazy form of l, so all of them point at the import site.
          errs.add(new silver.langutil.Perr(false, context.childAsIsLazy(i_l), new common.StringCatter("Grammar '" + name + "' cannot be found.")));
        }
      }
      // An empty need list, or one whose grammars are all found, gives an empty error list.
      return common.ConsCell.fromList(errs);
    }});
  }

  // The definitions exported by the needed grammars, skipping those already seen.
  private static common.DecoratedNode exportedDefs(final common.DecoratedNode context) {
    // Built fresh on each call and decorated with this node as its parent. The children are passed
    // lazily, so none of them is forced here.
    return new PmoduleExportedDefs(false, context.childAsIsLazy(i_l), context.childAsIsLazy(i_compiledGrammars), context.childAsIsLazy(i_grammarDependencies), context.childAsIsLazy(i_need), context.childAsIsLazy(i_seen)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
  }

  // Each def decorated with the given inherited value.
  private static common.DecoratedNode decorateDef(final common.DecoratedNode context, final Object d, final int inh, final Object value) {
    // Forces d, then decorates it under the given parent. inh is the only inherited attribute
    // supplied, and its value is always value.
    final common.Node n = (common.Node) common.Util.demand(d);
    return n.decorate(context, common.Util.populateInh(n.getNumberOfInhAttrs(), new int[] {inh}, new common.Lazy[] {new common.Lazy() {
      public final Object eval(final common.DecoratedNode c) {
        return value;
      }
    }}), (common.Lazy[][]) null, (common.Lazy[]) null);
  }

  // The defs whose Boolean attribute keep is true, given value as the inherited inh.
  private static common.ConsCell filterDefs(final common.ConsCell defs, final int inh, final Object value, final int keep) {
    final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
    for (final Object d : defs) {
      // Each def is decorated at the top node, not under this module. A def is kept when its keep
      // attribute is true, and the list stores the forced, undecorated def. Order is preserved.
      if (((Boolean) decorateDef(common.TopNode.singleton, d, inh, value).synthesized(keep)).booleanValue()) {
        l.add(common.Util.demand(d));
      }
    }
    return common.ConsCell.fromList(l);
  }

  // Each def replaced by its attribute result, given value as the inherited inh.
  private static common.ConsCell mapDefs(final common.ConsCell defs, final int inh, final Object value, final int result) {
    final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
    for (final Object d : defs) {
      // Each def is replaced by its result attribute in the same position, so the list keeps its
      // length.
      l.add(decorateDef(common.TopNode.singleton, d, inh, value).synthesized(result));
    }
    return common.ConsCell.fromList(l);
  }

  public static final common.NodeFactory<NModule> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NModule> {
    public Factory() { super(); }
    @Override
    public final NModule invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position in constructor order, and annotations are ignored.
      return new Pmodule(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Applies the function constructor to nine argument types in child order, then to the result
      // Module. compiledGrammars and the withRenames elements are type variables.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new String[] {}), new common.BaseTypeRep("silver:core:Location")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.VarTypeRep()), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep())), new common.BaseTypeRep("silver:compiler:definition:core:Module"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:module";
    }
  }
}
