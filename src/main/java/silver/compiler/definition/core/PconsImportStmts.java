/*
 * Models one cons cell of a list of import statements: a head ImportStmt child, a tail ImportStmts
 * child and a location annotation. Children are stored as possibly unevaluated objects and are
 * forced through common.Util.demand on first typed access. Attribute behaviour is table-driven:
 * static arrays of common.Lazy slots, indexed by Init constants, are shared by every instance and
 * are filled by initProductionAttributeDefinitions. Until that method runs, those slots read as
 * null. Four collection attributes append the head's value to the tail's, and grammarName and
 * compiledGrammars pass unchanged to both children. The Prodleton and Factory classes build
 * instances from an AST, from positional arrays or as a function value.
 */
package silver.compiler.definition.core;

// Production
/**
 * An import followed by more imports.
 */
public final class PconsImportStmts extends NImportStmts {
  /**
   * Child indices used as keys into every per-child table and by getChild. h is 0 and t is 1,
   * matching the order of childTypes and of the constructor arguments.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Declared child type names in index order, handed out by the Prodleton's getChildTypes.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:core:ImportStmts" };
  /**
   * Every local-attribute array below is sized by this Init count. If it is zero, those arrays are
   * empty and any key passed to the local getters throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_consImportStmts;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NImportStmts.num_inh_attrs];
  /**
   * These slots are static, so one attribute definition per slot serves every node of this
   * production. The outer index is the synthesized-attribute number of the ImportStmts
   * nonterminal.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NImportStmts.num_syn_attrs];
  /**
   * The outer index is i_h or i_t, giving two entries. The static block sizes the inner arrays and
   * initProductionAttributeDefinitions fills them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_h] = new common.Lazy[NImportStmt.num_inh_attrs];
    childTransInheritedAttributes[i_h] = new common.Lazy[NImportStmt.num_syn_attrs][];
    childTransDecSites[i_h] = new common.Lazy[NImportStmt.num_syn_attrs];
    childInheritedAttributes[i_t] = new common.Lazy[NImportStmts.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new common.Lazy[NImportStmts.num_syn_attrs][];
    childTransDecSites[i_t] = new common.Lazy[NImportStmts.num_syn_attrs];
  }

  /**
   * Holds either the child itself or a value still to be demanded. The typed getters overwrite it
   * with the demanded result.
   */
  private Object child_h;
  private Object child_t;

  /**
   * Main constructor; the other three delegate here, supplying null for origin and false for
   * isUniqueInvocation when those are left out. The location annotation goes to the superclass,
   * where evalUndecorate later reads it back as anno_silver_core_location.
   */
  public PconsImportStmts(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_h = c_h;
    child_t = c_t;
  }

  public PconsImportStmts(final silver.core.NOriginInfo origin, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_h, c_t, a_silver_core_location);
  }

  public PconsImportStmts(final boolean isUniqueInvocation, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c_t, a_silver_core_location);
  }

  public PconsImportStmts(final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this(null, c_h, c_t, a_silver_core_location);
  }

  /**
   * Forces the head through common.Util.demand, casts it to NImportStmt and stores the result back
   * in child_h. Later calls therefore pass the already-demanded node. A value of another type
   * fails here with ClassCastException.
   */
  public final NImportStmt getChild_h() {
    final NImportStmt result = (NImportStmt) common.Util.demand(child_h);
    child_h = result;
    return result;
  }
  /**
   * Same demand-cast-store pattern as getChild_h, for the tail.
   */
  public final NImportStmts getChild_t() {
    final NImportStmts result = (NImportStmts) common.Util.demand(child_t);
    child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_h();
      case 1: return getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_h;
      case 1: return child_t;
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
    return 2;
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
    return new PconsImportStmts(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:consImportStmts erroneously claimed to forward");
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
    return "silver:compiler:definition:core:consImportStmts";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ImportStmt"), common.Reflection.getType(this.getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:core:consImportStmts'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"), common.Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:consImportStmts'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts");
  }

  /**
   * Runtime type information for this production. reify rebuilds a node from a generic AST after
   * checking the result type, the child count and the annotation names, in that order.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsImportStmts> {
    @Override
    public PconsImportStmts reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This only runs with Java assertions enabled. Otherwise a shorter annotationASTs array
      // surfaces later as ArrayIndexOutOfBoundsException at index 0.
      assert annotationNames.length == annotationASTs.length;
      Object c_h;
      Object c_t;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts");
      // The requested type must unify with ImportStmts. For example, asking for ImportStmt raises
      // a SilverError that names both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:consImportStmts AST.");
      }
      final int origASTchildrenCount = 2;
      // Exactly two child ASTs are required. Three would produce "expected 2 child(ren), but got
      // 3."
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consImportStmts expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and order, so an empty names array, an extra name or a
      // different name all fail.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consImportStmts expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Each child is reified against its own declared type. On failure, the exception is
        // wrapped with the production name, the child name, the child count 2 and the child's
        // index.
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ImportStmt"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consImportStmts", "h", 2, 0, e);
      }
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consImportStmts", "t", 2, 1, e);
      }
      try {
        // The location annotation is reified as silver:core:Location. Index 0 is valid because the
        // names check above fixed the expected length at one.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:consImportStmts", "silver:core:location", e);
      }
      return new PconsImportStmts(c_h, c_t, a_silver_core_location);
    }

    @Override
    public PconsImportStmts constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      // Annotations are indexed from zero in their own array, separately from children.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PconsImportStmts(c_h, c_t, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:consImportStmts";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NImportStmts> getNonterminalton() {
      return NImportStmts.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ImportStmts ::= h::ImportStmt t::ImportStmts";
    }

    @Override
    public int getChildCount() {
      return 2;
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
  public common.RTTIManager.Prodleton<PconsImportStmts> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared Prodleton returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<PconsImportStmts> prodleton = new Prodleton();

  /**
   * Installs this production's attribute equations in the shared static tables. A collection slot
   * is created only when it is still null; otherwise the existing collection object is kept and
   * its base is set again.
   */
  static void initProductionAttributeDefinitions() {
    // The imports bring what the first import brings, then what the rest bring.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsImportStmts.i_h, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmt), context.childDecoratedSynthesizedLazy(PconsImportStmts.i_t, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts)}, null);
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsImportStmts.i_h, Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmt), context.childDecoratedSynthesizedLazy(PconsImportStmts.i_t, Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts)}, null);
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsImportStmts.i_h, Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmt), context.childDecoratedSynthesizedLazy(PconsImportStmts.i_t, Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts)}, null);
    }});
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsImportStmts.i_h, Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt), context.childDecoratedSynthesizedLazy(PconsImportStmts.i_t, Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts)}, null);
    }});
    // The slot is keyed by the ImportStmt numbering of grammarName, because the head is an
    // ImportStmt. The value is read from this node's own inherited grammarName, which uses the
    // ImportStmts numbering.
    childInheritedAttributes[i_h][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts);
    }};
    // compiledGrammars reaches the head the same way: keyed by the head's numbering, read from the
    // parent's.
    childInheritedAttributes[i_h][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts);
    }};
    // The tail is itself an ImportStmts, so its slot key and the parent lookup use the same index.
    // This copies grammarName down the whole list, one cell at a time.
    childInheritedAttributes[i_t][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts);
    }};
    // compiledGrammars is copied to the tail the same way, so every cell in the list sees the
    // value given at the top.
    childInheritedAttributes[i_t][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts);
    }};
  }

  /**
   * Lets the production be used as a function value. invoke ignores originCtx and takes
   * children[0], children[1] and annotations[0].
   */
  public static final common.NodeFactory<NImportStmts> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NImportStmts> {
    public Factory() { super(); }
    @Override
    public final NImportStmts invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsImportStmts(children[0], children[1], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type ImportStmt -> ImportStmts -> Location -> ImportStmts. The arguments 2 and
      // {"location"} match the two positional children and the one named annotation.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:ImportStmt")), new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:consImportStmts";
    }
  }
}
