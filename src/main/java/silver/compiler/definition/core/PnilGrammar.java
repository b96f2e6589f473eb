/*
 * Defines the empty production of the Grammar nonterminal, a node with no children and no
 * annotations. Instance getters read static per-production tables sized from Init counts, so all
 * nodes of this production share one set of attribute definitions.
 * initProductionAttributeDefinitions gives the defs, occursDefs, exportedGrammars and moduleNames
 * collection attributes an empty base; those slots stay null until it runs. Prodleton rebuilds a
 * node only from an AST with zero children and zero annotations, and Factory builds one while
 * ignoring its arguments.
 */
package silver.compiler.definition.core;

// Production
/**
 * A grammar with no files.
 */
public final class PnilGrammar extends NGrammar {
  /**
   * Empty because the production has no children; the Prodleton reports this same array from
   * getChildTypes.
   */
  public static final String[] childTypes = {  };
  /**
   * Count of local attributes from Init; it sizes every local-attribute table below, so valid keys
   * run from 0 to num_local_attrs minus 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nilGrammar;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NGrammar.num_inh_attrs];
  /**
   * One slot per synthesized attribute of Grammar; the shown code fills only the four collection
   * slots set in initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NGrammar.num_syn_attrs];
  /**
   * Outer length 0 because there are no children, so the child getters that index these arrays
   * throw ArrayIndexOutOfBoundsException for any key.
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
   * Main constructor, with no location argument because this production carries no annotation; the
   * other three delegate here, passing false for isUniqueInvocation and null for origin when
   * omitted.
   */
  public PnilGrammar(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  public PnilGrammar(final silver.core.NOriginInfo origin) {
    this(origin, false);
  }

  public PnilGrammar(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }

  public PnilGrammar() {
    this(null);
  }


  @Override
  public Object getChild(final int index) {
    // With no cases, every index reaches default and returns null.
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
    // Returns the shared Lazy for this production; an index outside 0 to num_syn_attrs minus 1
    // throws ArrayIndexOutOfBoundsException.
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
   * With neither children nor annotations there is nothing to carry over, so a fresh empty grammar
   * is equivalent to this node.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PnilGrammar();
  }

  @Override
  public boolean hasForward() {
    // No forward, so attribute lookups never go through evalForward for this production.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only against the hasForward result above, so it always throws an internal error.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:nilGrammar erroneously claimed to forward");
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
    return "silver:compiler:definition:core:nilGrammar";
  }

  @Override
  public final common.TypeRep getType() {
    // A new type representation is built on every call; reify unifies against the same name.
    return new common.BaseTypeRep("silver:compiler:definition:core:Grammar");
  }

  /**
   * Runtime description of the production for reflection: building from ASTs or arrays, plus name,
   * arity and child types.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilGrammar> {
    @Override
    public PnilGrammar reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The two arrays must line up so that an annotation name and its AST share an index.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Grammar");
      // A requested type that does not unify with Grammar is rejected before the child and
      // annotation checks run.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nilGrammar AST.");
      }
      final int origASTchildrenCount = 0;
      // With an expected count of 0, an AST that has any child AST is rejected here.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilGrammar expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      // An empty expected list means any annotation name at all, in any number, fails the
      // Arrays.equals check below.
      final String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilGrammar expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Nothing needs reifying, so once the checks pass the result is always a fresh empty node.
      return new PnilGrammar();
    }

    @Override
    public PnilGrammar constructDirect(final Object[] children, final Object[] annos) {
      // Both arrays go unread, since the production takes neither children nor annotations.
      int counter = 0;
      return new PnilGrammar();
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:nilGrammar";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NGrammar> getNonterminalton() {
      return NGrammar.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Nothing follows "::=" because the production has no children.
      return "top::Grammar ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
    }

    @Override
    public int getAnnoCount() {
      // No annotations, which matches the empty name list that reify demands.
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
  public common.RTTIManager.Prodleton<PnilGrammar> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PnilGrammar> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // No file: nothing defined, nothing exported.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] == null) {
      // The collection object is created only if the slot is still null, so an object placed there
      // earlier is kept along with whatever it holds, and only its base is set afterward.
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // An empty list as the base: with no file, this production contributes no definitions.
      return common.ConsCell.nil;
    }});
    // occursDefs uses the same create-if-missing, then set-base steps as defs, with an empty base.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // exportedGrammars gets an empty base the same way, since no file can export a grammar.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Grammar] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Grammar] = new silver.compiler.definition.env.CAexportedGrammars(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Grammar);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_Grammar]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // moduleNames also starts from an empty base, created in this slot only if nothing is there
    // yet.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Grammar] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Grammar] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Grammar);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_Grammar]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
  }

  /**
   * Shared factory that builds an empty grammar.
   */
  public static final common.NodeFactory<NGrammar> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NGrammar> {
    public Factory() { super(); }
    @Override
    public final NGrammar invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context, children and annotations are all ignored, because the node needs none
      // of them.
      return new PnilGrammar();
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a function with no positional and no named arguments that returns a Grammar.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:Grammar"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:nilGrammar";
    }
  }
}
