/*
 * Implements the moduleAll production of ModuleExpr, which has one child, pkg, a QName, and one
 * annotation, location. The constructors store pkg as given; getChild_pkg forces it on first use
 * and caches the result. Attribute equations live in static tables shared by every node of this
 * production, and initProductionAttributeDefinitions fills them, so it must run before any node is
 * decorated. The equations pass grammarName down to pkg and build a local Pmodule from pkg's name
 * and the inherited environment. errors, defs and occursDefs are read from that local, while
 * moduleNames and unparse come straight from pkg. Prodleton and Factory rebuild nodes from
 * reflected ASTs or from plain argument arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * import pkg; everything the grammar pkg exports, as the module of pkg seen from this grammar.
 */
public final class PmoduleAll extends NModuleExpr {
  /**
   * Index of pkg among the children. It selects pkg's row in each per-child table and is the case
   * 0 handled by getChild and getChildLazy.
   */
  public static final int i_pkg = 0;
  /**
   * Holds one entry per child, in child order, naming the nonterminal type of that child.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:QName" };
  /**
   * Every local table below is sized by this count from Init. The local m set in
   * initProductionAttributeDefinitions indexes into these tables, so the count must exceed m's
   * number.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_moduleAll;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NModuleExpr.num_inh_attrs];
  /**
   * Indexed by NModuleExpr's synthesized-attribute numbers and static, so it is shared by all
   * instances. A slot that initProductionAttributeDefinitions does not set stays null, and
   * getSynthesized returns that null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NModuleExpr.num_syn_attrs];
  /**
   * Has one row per child. pkg's row is allocated in the static block below, then holds the
   * inherited equations given to pkg.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  /**
   * Per-child tables for translation attributes. pkg's rows are allocated below.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_pkg] = new common.Lazy[NQName.num_inh_attrs];
    // pkg's translation rows are indexed by QName's synthesized-attribute numbers, not by its
    // inherited ones.
    childTransInheritedAttributes[i_pkg] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_pkg] = new common.Lazy[NQName.num_syn_attrs];
  }

  /**
   * Holds pkg either as passed to the constructor, possibly unevaluated, or as the forced value
   * once getChild_pkg has run. getChildLazy returns whatever is here without forcing it.
   */
  private Object child_pkg;

  /**
   * Every other constructor ends here. The child is stored without being forced, and the location
   * annotation is handed to the superclass.
   */
  public PmoduleAll(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pkg, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_pkg = c_pkg;
  }

  /**
   * Sets isUniqueInvocation to false.
   */
  public PmoduleAll(final silver.core.NOriginInfo origin, final Object c_pkg, final Object a_silver_core_location) {
    this(origin, false, c_pkg, a_silver_core_location);
  }

  /**
   * Passes a null origin.
   */
  public PmoduleAll(final boolean isUniqueInvocation, final Object c_pkg, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_pkg, a_silver_core_location);
  }

  /**
   * Passes a null origin and sets isUniqueInvocation to false. Factory, Prodleton and
   * evalUndecorate all build nodes through this form.
   */
  public PmoduleAll(final Object c_pkg, final Object a_silver_core_location) {
    this(null, c_pkg, a_silver_core_location);
  }

  /**
   * Forces the stored child with Util.demand and writes the result back into child_pkg. A thunk is
   * therefore evaluated at most once per node, and later calls only cast the cached value. A value
   * that is not an NQName fails the cast with a ClassCastException.
   */
  public final NQName getChild_pkg() {
    final NQName result = (NQName) common.Util.demand(child_pkg);
    child_pkg = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists. Any other index, negative or too large, returns null rather than
    // throwing.
    switch (index) {
      case 0: return getChild_pkg();
      default: return null;
    }
  }

  /**
   * Uses the same index as getChild, but returns the stored object without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_pkg;
      default: return null;
    }
  }

  /**
   * The switch has only a default case, so every index, including 0, returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * A plain array read. An index outside NModuleExpr's synthesized range throws
   * ArrayIndexOutOfBoundsException, and an in-range slot with no equation returns null.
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
   * key is a child index. Only 0 is in range, and its row is the one allocated in the static
   * block.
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

  /**
   * Reuses the location annotation from this node. The rebuilt node has a null origin and is not a
   * unique invocation.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PmoduleAll(context.childUndecoratedLazy(i_pkg), anno_silver_core_location);
  }

  /**
   * Returns false, so evalForward, which only throws, is not expected to be reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:moduleAll erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * key is a local number taken from Init. The slot for m is the one set in
   * initProductionAttributeDefinitions.
   */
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
    return "silver:compiler:definition:core:moduleAll";
  }

  /**
   * Forces pkg and checks that its reflected type unifies with QName. Any failure is rethrown as a
   * TraceException naming child pkg. If the check passes, the method returns ModuleExpr.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_pkg()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'pkg' of production 'silver:compiler:definition:core:moduleAll'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ModuleExpr");
  }

  /**
   * Runtime descriptor used to reify ASTs into this production and to construct nodes
   * reflectively. Its single instance is prodleton.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PmoduleAll> {
    /**
     * Checks run in a fixed order: result type, child count, annotation names, then reification of
     * the child and of the annotation. The first failure throws. Arrays.equals compares in order
     * and by length, so the names must be exactly silver:core:location, with no extras.
     */
    @Override
    public PmoduleAll reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Names and ASTs are paired by position, so the arrays must be the same length. The assert
      // checks this only when assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      Object c_pkg;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ModuleExpr");
      // The requested type must unify with ModuleExpr, otherwise the AST cannot stand for this
      // production.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:moduleAll AST.");
      }
      final int origASTchildrenCount = 1;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:moduleAll expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:moduleAll expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // pkg is reified as a QName. On failure the exception is wrapped with the production name,
        // the child name, the child count 1 and the index 0.
        c_pkg = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleAll", "pkg", 1, 0, e);
      }
      try {
        // Index 0 is in range because the name check above required exactly one annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:moduleAll", "silver:core:location", e);
      }
      return new PmoduleAll(c_pkg, a_silver_core_location);
    }

    @Override
    public PmoduleAll constructDirect(final Object[] children, final Object[] annos) {
      // Children and annotations come in separate arrays, so counter restarts at 0 before the
      // annotation is read.
      int counter = 0;
      final Object c_pkg = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PmoduleAll(c_pkg, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:moduleAll";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NModuleExpr> getNonterminalton() {
      return NModuleExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ModuleExpr ::= pkg::QName";
    }

    @Override
    public int getChildCount() {
      return 1;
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
  public common.RTTIManager.Prodleton<PmoduleAll> getProdleton() {
    return prodleton;
  }

  /**
   * One shared descriptor, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PmoduleAll> prodleton = new Prodleton();

  /**
   * Writes into the static tables, so a single run installs the equations for every PmoduleAll
   * node. Decoration before this runs finds only null slots.
   */
  static void initProductionAttributeDefinitions() {
    // The ModuleExpr's unparse is pkg's unparse, unchanged.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(PmoduleAll.i_pkg).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
    }};
    // pkg's inherited grammarName is this ModuleExpr's inherited grammarName, passed through
    // unchanged.
    childInheritedAttributes[i_pkg][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr);
    }};
    // Local m is the module of pkg, everything it exports, seen from this grammar: no prefix, no
    // filters and no renamings. errors, defs and occursDefs are the module's.
    localAttributes[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAll] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The location, the name list and the grammar-name list are each wrapped in a Thunk, so they
      // are built only if the Pmodule demands them. compiledGrammars and grammarDependencies are
      // passed as lazy inherited lookups. The location is the annotation on the undecorated pkg
      // term recovered from the decorated child, not this node's own location.
      return new Pmodule(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_pkg)))).getAnno_silver_core_location();
        }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // A one-element list holding pkg's name, read lazily from the decorated child.
          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
        }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // A one-element list holding this node's inherited grammarName.
          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr), common.ConsCell.nil);
        }}), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr), new common.StringCatter(""), common.ConsCell.nil, common.ConsCell.nil, common.ConsCell.nil);
    }};
    // A new CAerrors is created only if the slot is still empty. A collection object already in
    // the slot is kept, and only its base is set below.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base value is the errors synthesized on the decorated local m, so demanding errors
      // decorates m.
      return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAll).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module);
    }});
    // Uses the same create-if-empty pattern as errors. Only the base is replaced.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // defs is read from m, which builds the Module from pkg's name and the compiled grammars.
      return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAll).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module);
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // occursDefs is read from the same decorated local m as defs.
      return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAll).synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module);
    }});
    // The grammar it names is pkg.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The list is built here from pkg's name rather than read from m, so demanding moduleNames
      // does not force m.
      return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
    }});
  }

  /**
   * Builds nodes from argument arrays. See Factory.invoke.
   */
  public static final common.NodeFactory<NModuleExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NModuleExpr> {
    public Factory() { super(); }
    @Override
    public final NModuleExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmoduleAll(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried type: a function of one positional argument plus the named location annotation,
      // applied to QName and then to Location, giving ModuleExpr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ModuleExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:moduleAll";
    }
  }
}
