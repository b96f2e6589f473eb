/*
 * Represents one source file as a tree node with four children, held in a fixed order: the grammar
 * declaration, the module statements, the imports and the declarations, plus a location
 * annotation. Each child is stored unforced, and the typed getters force it on first use and keep
 * the result. Attribute equations sit in static tables that every root node shares, indexed by
 * attribute number. These tables hold nothing until initProductionAttributeDefinitions fills them.
 * The Prodleton rebuilds a node from an AST or from plain arrays, Factory builds one from argument
 * arrays, and both reach the same five-argument constructor.
 */
package silver.compiler.definition.core;

// Production
/**
 * A file: its grammar declaration, module statements, imports and declarations.
 */
public final class Proot extends NRoot {
  /**
   * Child positions. The same index selects a child in getChild, getChildLazy, childTypes and
   * every per-child attribute table, so these constants and the switch cases below must stay in
   * step.
   */
  public static final int i_gdcl = 0;
  public static final int i_ms = 1;
  public static final int i_ims = 2;
  public static final int i_ags = 3;
  /**
   * Fully qualified nonterminal name of each child, in child order; reflection reads it through
   * Prodleton.getChildTypes.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:core:AGDcls" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_root;
  /**
   * Local attribute names by slot, read by getNameOfLocalAttr; every entry starts as null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Tables shared by every root node, sized by Root's own inherited and synthesized attribute
   * counts; a slot is either a Lazy equation or null where nothing defines it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRoot.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRoot.num_syn_attrs];
  /**
   * Outer index is the child position; the static block below allocates each inner array with one
   * slot per attribute of that child's nonterminal.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  /**
   * All local tables are sized by num_local_attrs, so any key at or past that count makes the
   * local getters throw ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_gdcl] = new common.Lazy[NGrammarDcl.num_inh_attrs];
    // Transmitted inherited tables get one row per synthesized attribute of the child; the rows
    // themselves stay null here.
    childTransInheritedAttributes[i_gdcl] = new common.Lazy[NGrammarDcl.num_syn_attrs][];
    childTransDecSites[i_gdcl] = new common.Lazy[NGrammarDcl.num_syn_attrs];
    childInheritedAttributes[i_ms] = new common.Lazy[NModuleStmts.num_inh_attrs];
    childTransInheritedAttributes[i_ms] = new common.Lazy[NModuleStmts.num_syn_attrs][];
    childTransDecSites[i_ms] = new common.Lazy[NModuleStmts.num_syn_attrs];
    childInheritedAttributes[i_ims] = new common.Lazy[NImportStmts.num_inh_attrs];
    childTransInheritedAttributes[i_ims] = new common.Lazy[NImportStmts.num_syn_attrs][];
    childTransDecSites[i_ims] = new common.Lazy[NImportStmts.num_syn_attrs];
    childInheritedAttributes[i_ags] = new common.Lazy[NAGDcls.num_inh_attrs];
    childTransInheritedAttributes[i_ags] = new common.Lazy[NAGDcls.num_syn_attrs][];
    childTransDecSites[i_ags] = new common.Lazy[NAGDcls.num_syn_attrs];
  }

  /**
   * Holds what the constructor was given until the first typed getter call, which swaps in the
   * value common.Util.demand returns, so later calls skip the demand.
   */
  private Object child_gdcl;
  private Object child_ms;
  private Object child_ims;
  private Object child_ags;

  /**
   * Every other constructor delegates here: isUniqueInvocation and the location go to NRoot, and
   * the four children are stored without being forced.
   */
  public Proot(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_gdcl = c_gdcl;
    child_ms = c_ms;
    child_ims = c_ims;
    child_ags = c_ags;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public Proot(final silver.core.NOriginInfo origin, final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object a_silver_core_location) {
    this(origin, false, c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
  }

  /**
   * Passes a null origin.
   */
  public Proot(final boolean isUniqueInvocation, final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
  }

  /**
   * The form that reify, constructDirect, Factory and evalUndecorate use: null origin, not a
   * unique invocation.
   */
  public Proot(final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object a_silver_core_location) {
    this(null, c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
  }

  public final NGrammarDcl getChild_gdcl() {
    // Forces and casts the child, so a value of another type throws ClassCastException; writing it
    // back makes repeated calls return the same object.
    final NGrammarDcl result = (NGrammarDcl) common.Util.demand(child_gdcl);
    child_gdcl = result;
    return result;
  }
  public final NModuleStmts getChild_ms() {
    final NModuleStmts result = (NModuleStmts) common.Util.demand(child_ms);
    child_ms = result;
    return result;
  }
  public final NImportStmts getChild_ims() {
    final NImportStmts result = (NImportStmts) common.Util.demand(child_ims);
    child_ims = result;
    return result;
  }
  public final NAGDcls getChild_ags() {
    final NAGDcls result = (NAGDcls) common.Util.demand(child_ags);
    child_ags = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child; an index outside 0 to 3 returns null instead of throwing.
    switch (index) {
      case 0: return getChild_gdcl();
      case 1: return getChild_ms();
      case 2: return getChild_ims();
      case 3: return getChild_ags();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value as it is, so a deferred child stays deferred.
    switch (index) {
      case 0: return child_gdcl;
      case 1: return child_ms;
      case 2: return child_ims;
      case 3: return child_ags;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child of this production has a declaration site, so every index gives null.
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
    // Null means this production has no equation for that synthesized attribute.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // The key is a child position; all four children are nonterminals, so each key from 0 to 3 has
    // a table.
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
    return new Proot(context.childUndecoratedLazy(i_gdcl), context.childUndecoratedLazy(i_ms), context.childUndecoratedLazy(i_ims), context.childUndecoratedLazy(i_ags), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Root defines its attributes itself; callers must check this before evalForward, which always
    // throws for this production.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:root erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // Same bounds as the other local tables.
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
    return "silver:compiler:definition:core:root";
  }

  @Override
  public final common.TypeRep getType() {
    // Forces each child in the order gdcl, ms, ims, ags and unifies its runtime type with the
    // declared one. The first failure stops the method and is rethrown naming that child, so later
    // children are never forced. When all four pass, the result is the fixed type Root.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), common.Reflection.getType(this.getChild_gdcl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'gdcl' of production 'silver:compiler:definition:core:root'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), common.Reflection.getType(this.getChild_ms()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ms' of production 'silver:compiler:definition:core:root'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"), common.Reflection.getType(this.getChild_ims()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ims' of production 'silver:compiler:definition:core:root'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AGDcls"), common.Reflection.getType(this.getChild_ags()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ags' of production 'silver:compiler:definition:core:root'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Root");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Proot> {
    @Override
    public Proot reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays; after the name check, index 0 of
      // annotationASTs is the location.
      assert annotationNames.length == annotationASTs.length;
      Object c_gdcl;
      Object c_ms;
      Object c_ims;
      Object c_ags;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Root");
      // The requested result type must unify with Root. A request for GrammarDcl, for example,
      // fails here before any child is touched.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:root AST.");
      }
      final int origASTchildrenCount = 4;
      // Exactly four child ASTs are needed; three or five throws with both counts in the message.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:root expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs the same names in the same order, so a missing, extra or differently
      // named annotation fails here.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:root expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified left to right against their declared types. A failure is rethrown
      // with the child's name, the child count 4 and its index, and later children are not
      // attempted.
      try {
        c_gdcl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "gdcl", 4, 0, e);
      }
      try {
        c_ms = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "ms", 4, 1, e);
      }
      try {
        c_ims = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "ims", 4, 2, e);
      }
      try {
        c_ags = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AGDcls"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "ags", 4, 3, e);
      }
      try {
        // Reached only once all four children succeed; the location is reified as
        // silver:core:Location.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:root", "silver:core:location", e);
      }
      return new Proot(c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
    }

    @Override
    public Proot constructDirect(final Object[] children, final Object[] annos) {
      // Reads children 0 to 3 in order, then resets the counter to read annotations from 0.
      // Nothing checks the lengths, so shorter arrays throw ArrayIndexOutOfBoundsException and
      // extra entries are ignored.
      int counter = 0;
      final Object c_gdcl = children[counter];
      counter++;
      final Object c_ms = children[counter];
      counter++;
      final Object c_ims = children[counter];
      counter++;
      final Object c_ags = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Proot(c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:root";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRoot> getNonterminalton() {
      return NRoot.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Readable signature: the result Root, then each child's name and type in child order.
      return "top::Root ::= gdcl::GrammarDcl ms::ModuleStmts ims::ImportStmts ags::AGDcls";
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
      // Hands out the shared static table itself, not a copy, so changes made through it reach
      // every root node.
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<Proot> getProdleton() {
    return prodleton;
  }

  /**
   * One instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<Proot> prodleton = new Prodleton();

  /**
   * Fills the static tables; each Lazy runs later against the DecoratedNode of a root being
   * decorated. Plain equations overwrite their slot. A collection slot is created only when it is
   * still null; otherwise the object already there is kept and only its base is set.
   */
  static void initProductionAttributeDefinitions() {
    // The file's declarations belong to the file's grammar and see the grammar's environment, with
    // what the file's imports bring in a scope beneath the grammar's own.
    childInheritedAttributes[i_ags][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // grammarName passes from Root to the declarations unchanged.
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root);
    }};
    childInheritedAttributes[i_ags][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Built inside out. beneath first puts the imports' defs in a new bottom scope under Root's
      // inherited env, and occursEnv then adds the imports' occursDefs on top. Both imports values
      // are passed lazily. The cast needs Root's inherited env to be a DecoratedNode.
      return silver.compiler.definition.env.PoccursEnv.invoke(new common.OriginContext(context.getNode(), null),
          context.childDecoratedSynthesizedLazy(i_ims, Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts),
          beneath(new common.OriginContext(context.getNode(), null), (common.DecoratedNode) context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root),
              context.childDecoratedSynthesizedLazy(i_ims, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts)));
    }};
    childInheritedAttributes[i_ags][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The set of compiled grammars passes down unchanged.
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root);
    }};
    // The declarations read the command line.
    childInheritedAttributes[i_ags][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root);
    }};
    // The imports are looked up among the compiled grammars, from this file's grammar.
    childInheritedAttributes[i_ims][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The imports get the same grammarName the declarations get.
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root);
    }};
    childInheritedAttributes[i_ims][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root);
    }};
    // What the file defines is what its declarations define.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Decorates the declarations child and reads its defs directly, with no wrapping.
      return context.childDecorated(i_ags).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls);
    }});
    // occursDefs also comes from the declarations alone; the imports' occursDefs feed the env
    // above, not this result.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_ags).synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls);
    }});
    // The grammars the file names are those its imports name, then those its declarations name.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Root] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Root] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Root);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Root]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Builds append from the Semigroup instance over Alt_List and calls it with two lazy
      // arguments in this order. For example, imports naming [a, b] and declarations naming [c]
      // give [a, b, c].
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ims, Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts), context.childDecoratedSynthesizedLazy(i_ags, Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcls)}, null);
    }});
    // The grammars a file exports come from its module statements; ModuleStmts has no production
    // here and its one statement, 'option', exports nothing, so the base is empty and extensions
    // add their pieces.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Root] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Root] = new silver.compiler.definition.env.CAexportedGrammars(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Root);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Root]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // ConsCell.nil is the empty list.
      return common.ConsCell.nil;
    }});
  }

  // The environment e with one more scope, holding defs, beneath all of its own scopes: e is rebuilt
  // from its scopes and occurrences the way it was built, over a bottom scope of defs.
  private static common.DecoratedNode beneath(final common.OriginContext originCtx, final common.DecoratedNode e, final Object defs) {
    // Looks at the production behind the decorated e to tell which kind of layer it is.
    final common.Node n = e.getNode();
    // A new-scope layer is rebuilt with its own defs d, passed on unevaluated by childAsIsLazy,
    // around the result of recursing into the environment it wraps.
    if (n instanceof silver.compiler.definition.env.Pi_newScopeEnv) {
      return silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, e.childAsIsLazy(silver.compiler.definition.env.Pi_newScopeEnv.i_d),
          beneath(originCtx, (common.DecoratedNode) e.childAsIs(silver.compiler.definition.env.Pi_newScopeEnv.i_e), defs));
    }
    // An occurs layer is rebuilt the same way, keeping its occurrence defs ds.
    if (n instanceof silver.compiler.definition.env.Pi_occursEnv) {
      return silver.compiler.definition.env.PoccursEnv.invoke(originCtx, e.childAsIsLazy(silver.compiler.definition.env.Pi_occursEnv.i_ds),
          beneath(originCtx, (common.DecoratedNode) e.childAsIs(silver.compiler.definition.env.Pi_occursEnv.i_e), defs));
    }
    // At the first layer of neither kind, defs goes into a new scope directly above it. For
    // example, newScope(d1, occurs(o1, x)) becomes newScope(d1, occurs(o1, newScope(defs, x))).
    // The recursion goes as deep as the number of wrapping layers.
    return silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, defs, e);
  }

  public static final common.NodeFactory<NRoot> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NRoot> {
    public Factory() { super(); }
    @Override
    public final NRoot invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children 0 to 3 and annotations[0] by position, with no length checks.
      return new Proot(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a FunctionTypeRep of arity 4 with the named parameter location, applied in
      // turn to the four child types, then to Location, then to the result Root.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:GrammarDcl")), new common.BaseTypeRep("silver:compiler:definition:core:ModuleStmts")), new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcls")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Root"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:root";
    }
  }
}
