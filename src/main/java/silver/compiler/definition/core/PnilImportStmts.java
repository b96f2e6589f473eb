/*
 * Defines the empty production of the ImportStmts nonterminal: a node with no children and a
 * single location annotation. Its getters read static per-production tables sized from Init
 * counts, so every node of this production shares one set of attribute definitions.
 * initProductionAttributeDefinitions gives the defs, occursDefs, moduleNames and errors collection
 * attributes an empty base, creating each collection only if its slot is still null. Prodleton and
 * Factory are the reflective and direct ways to build a node, and both take the location as the
 * one annotation.
 */
package silver.compiler.definition.core;

// Production
/**
 * No imports.
 */
public final class PnilImportStmts extends NImportStmts {
  /**
   * Empty because the production has no children; the Prodleton exposes this same array through
   * getChildTypes.
   */
  public static final String[] childTypes = {  };
  /**
   * Count of local attributes from Init; every local-attribute table below is sized by it, so keys
   * from 0 to num_local_attrs minus 1 are in range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nilImportStmts;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NImportStmts.num_inh_attrs];
  /**
   * One slot per synthesized attribute of ImportStmts; the shown code fills only the four
   * collection slots in initProductionAttributeDefinitions, and the others stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NImportStmts.num_syn_attrs];
  /**
   * Outer length 0 because there are no children, so the child getters that index these arrays
   * throw ArrayIndexOutOfBoundsException for every key.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Main constructor; the location goes to the superclass, and the other three constructors
   * delegate here, passing false for isUniqueInvocation and null for origin when those are
   * omitted.
   */
  public PnilImportStmts(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
  }

  public PnilImportStmts(final silver.core.NOriginInfo origin, final Object a_silver_core_location) {
    this(origin, false, a_silver_core_location);
  }

  public PnilImportStmts(final boolean isUniqueInvocation, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, a_silver_core_location);
  }

  public PnilImportStmts(final Object a_silver_core_location) {
    this(null, a_silver_core_location);
  }


  @Override
  public Object getChild(final int index) {
    // There are no cases, so every index returns null through default.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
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
    // Agrees with the empty childTypes and with the Prodleton's child count of zero.
    return 0;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Looks up the shared static table, so all nodes of this production return the same Lazy; an
    // index outside 0 to num_syn_attrs minus 1 throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // childInheritedAttributes has length 0, so every key throws.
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
   * The rebuilt node keeps only the location annotation, which is the only state this production
   * has.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PnilImportStmts(anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // No forward, so attribute lookups on this production do not go through evalForward.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Since hasForward returns false, any call here is an internal inconsistency and always
    // throws.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:nilImportStmts erroneously claimed to forward");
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
    return "silver:compiler:definition:core:nilImportStmts";
  }

  @Override
  public final common.TypeRep getType() {
    // A new type representation on each call; its name is the one reify unifies the requested type
    // against.
    return new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts");
  }

  /**
   * Runtime description of the production for reflection: it builds nodes from ASTs or raw arrays
   * and reports name, arity and child types.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilImportStmts> {
    @Override
    public PnilImportStmts reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The checks below run in order (result type, child count, annotation names), and the first
      // that fails throws SilverError before the location is reified.
      assert annotationNames.length == annotationASTs.length;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts");
      // A requested type that does not unify with ImportStmts is rejected, and the message names
      // both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nilImportStmts AST.");
      }
      final int origASTchildrenCount = 0;
      // Any child AST at all is rejected, because the expected count is 0.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilImportStmts expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals checks length and order, so exactly one name, the location annotation, is
      // accepted; for example, an empty array or a second name both throw.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilImportStmts expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Index 0 holds the location because the name check fixed the array to one entry; it is
        // reified as a Location value.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The failure is rewrapped so the trace names both this production and the annotation that
        // could not be reified.
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:nilImportStmts", "silver:core:location", e);
      }
      return new PnilImportStmts(a_silver_core_location);
    }

    @Override
    public PnilImportStmts constructDirect(final Object[] children, final Object[] annos) {
      // Only annos[0] is read, as the location; children is ignored, and an empty annos array
      // throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PnilImportStmts(a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:nilImportStmts";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NImportStmts> getNonterminalton() {
      return NImportStmts.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Nothing follows "::=" because the production has no children.
      return "top::ImportStmts ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
    }

    @Override
    public int getAnnoCount() {
      // The single annotation is the location, matching reify's one expected name.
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
  public common.RTTIManager.Prodleton<PnilImportStmts> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PnilImportStmts> prodleton = new Prodleton();

  /**
   * Runs once per production to fill the shared synthesized table; for each collection attribute
   * it first makes sure a collection object exists, then sets that object's base.
   */
  static void initProductionAttributeDefinitions() {
    // No imports bring no definitions, occurrences or errors.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts] == null) {
      // Created only when the slot is still null, so an object put there earlier is kept with
      // whatever it holds, and only its base is replaced below.
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ImportStmts]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base for defs is the empty list.
      return common.ConsCell.nil;
    }});
    // occursDefs follows the same create-if-missing, then set-base steps, with an empty base.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ImportStmts]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // moduleNames is handled the same way; with no import statements, its base names no modules.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ImportStmts]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // errors also gets an empty base; unlike the other three, its collection class comes from the
    // langutil package rather than env.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
  }

  /**
   * Shared factory that builds this production from an annotations array.
   */
  public static final common.NodeFactory<NImportStmts> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NImportStmts> {
    public Factory() { super(); }
    @Override
    public final NImportStmts invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // annotations[0] must be the location; the origin context and children are not read.
      return new PnilImportStmts(annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a function of no positional arguments and one named argument, location of type
      // Location, that returns an ImportStmts.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {"location"}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:nilImportStmts";
    }
  }
}
