/*
 * Models a top-level function declaration with four children (the function keyword, a name, a
 * signature and a body) and a location annotation. The grammar name and the name's text form the
 * signature's name. The signature's named signature becomes the one definition the declaration
 * exports, and it is combined with a flow graph built from the body into the PfunctionContext
 * frame the body is checked in. The body's env is a new scope holding the signature's defs and the
 * body's production attributes over the outer env. Errors are the body's own plus a duplicate-name
 * check. Children are forced lazily and cached; the equations sit in shared static tables that
 * initProductionAttributeDefinitions fills.
 */
package silver.compiler.definition.core;

// Production
/**
 * Declaration of a function with its signature and body.
 */
public final class PfunctionDcl extends NAGDcl {
  /**
   * Index of the keyword child, read as a terminal by the unparse equation.
   */
  public static final int i__G_0 = 0;
  /**
   * Index of the name child. Its text and location feed the signature name, the exported
   * definition and the duplicate-name check.
   */
  public static final int i_id = 1;
  /**
   * Index of the signature child. It supplies namedSignature and defs, and receives signatureName,
   * grammarName and env.
   */
  public static final int i_ns = 2;
  /**
   * Index of the body child. It receives env, frame, grammarName, compiledGrammars and config, and
   * supplies errors, flowDefs, productionAttributes and unparse.
   */
  public static final int i_body = 3;
  /**
   * One entry per child in index order. The keyword is a terminal, so its entry is null.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:Name", "silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:ProductionBody" };
  /**
   * Size of every local-attribute array below. Keys outside 0 to num_local_attrs - 1 throw
   * ArrayIndexOutOfBoundsException in the local getters.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * Indexed by Init's AGDcl synthesized-attribute numbers. Slots stay null until
   * initProductionAttributeDefinitions fills them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child. The static block fills rows 1 to 3, and row 0 stays null because the
   * keyword is a terminal.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, parallel to childTypes.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_id] = new common.Lazy[NName.num_inh_attrs];
    // The outer arrays are sized by the name's synthesized-attribute count. The inner arrays are
    // left null here.
    childTransInheritedAttributes[i_id] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_id] = new common.Lazy[NName.num_syn_attrs];
    childInheritedAttributes[i_ns] = new common.Lazy[NFunctionSignature.num_inh_attrs];
    childTransInheritedAttributes[i_ns] = new common.Lazy[NFunctionSignature.num_syn_attrs][];
    childTransDecSites[i_ns] = new common.Lazy[NFunctionSignature.num_syn_attrs];
    childInheritedAttributes[i_body] = new common.Lazy[NProductionBody.num_inh_attrs];
    childTransInheritedAttributes[i_body] = new common.Lazy[NProductionBody.num_syn_attrs][];
    childTransDecSites[i_body] = new common.Lazy[NProductionBody.num_syn_attrs];
  }

  /**
   * Each child field holds the child itself or a value not yet evaluated. Its getter replaces the
   * value with the forced result.
   */
  private Object child__G_0;
  private Object child_id;
  private Object child_ns;
  private Object child_body;

  /**
   * Only the uniqueness flag and the location reach the superclass. The four children are stored
   * as given, unforced.
   */
  public PfunctionDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
    child_id = c_id;
    child_ns = c_ns;
    child_body = c_body;
  }

  public PfunctionDcl(final silver.core.NOriginInfo origin, final Object c__G_0, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    // Delegates with isUniqueInvocation false.
    this(origin, false, c__G_0, c_id, c_ns, c_body, a_silver_core_location);
  }

  public PfunctionDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    // Delegates with a null origin.
    this(null, isUniqueInvocation, c__G_0, c_id, c_ns, c_body, a_silver_core_location);
  }

  public PfunctionDcl(final Object c__G_0, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    // Shortest form, used by reify, constructDirect, Factory and evalUndecorate.
    this(null, c__G_0, c_id, c_ns, c_body, a_silver_core_location);
  }

  public final TFunction_kwd getChild__G_0() {
    // Forces and caches the keyword token. The cast throws ClassCastException if the value is not
    // a TFunction_kwd.
    final TFunction_kwd result = (TFunction_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NName getChild_id() {
    // Forces and caches the name child, so repeated calls return the same NName.
    final NName result = (NName) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  public final NFunctionSignature getChild_ns() {
    // Forces and caches the signature child.
    final NFunctionSignature result = (NFunctionSignature) common.Util.demand(child_ns);
    child_ns = result;
    return result;
  }
  public final NProductionBody getChild_body() {
    // Forces and caches the body child.
    final NProductionBody result = (NProductionBody) common.Util.demand(child_body);
    child_body = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indexes 0 to 3 force their child. Any other index yields null.
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild_id();
      case 2: return getChild_ns();
      case 3: return getChild_body();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw stored values, which may still be unevaluated. Nothing is cached.
    switch (index) {
      case 0: return child__G_0;
      case 1: return child_id;
      case 2: return child_ns;
      case 3: return child_body;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index yields null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Fixed at four, matching childTypes, getChildCount and the reify check.
    return 4;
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
    return new PfunctionDcl(child__G_0, context.childUndecoratedLazy(i_id), context.childUndecoratedLazy(i_ns), context.childUndecoratedLazy(i_body), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // A function declaration has no forward.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:functionDcl erroneously claimed to forward");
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
    return "silver:compiler:definition:core:functionDcl";
  }

  @Override
  public final common.TypeRep getType() {
    // Checks all four children in index order, forcing each. The first SilverException is wrapped
    // with that child's name, and later children are not checked.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Function_kwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:functionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_id()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:functionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:FunctionSignature"), common.Reflection.getType(this.getChild_ns()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:core:functionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), common.Reflection.getType(this.getChild_body()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:core:functionDcl'", e);
    }
    // The AGDcl result does not depend on the children once they all unify.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionDcl> {
    @Override
    public PfunctionDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only with Java assertions enabled. The annotation arrays must be parallel because
      // the location AST is read by position.
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object c_id;
      Object c_ns;
      Object c_body;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested type must unify with AGDcl, or the AST is rejected before any child is
      // reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionDcl AST.");
      }
      final int origASTchildrenCount = 4;
      // Exactly four child ASTs are required. Three, for example, produce "expected 4 child(ren),
      // but got 3."
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionDcl expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // The annotation list must be exactly the one location name.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionDcl expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Children are reified in index order. The first failure stops reification and reports the
        // child name, the count 4 and its index.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Function_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "_G_0", 4, 0, e);
      }
      try {
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "id", 4, 1, e);
      }
      try {
        c_ns = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:FunctionSignature"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "ns", 4, 2, e);
      }
      try {
        c_body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "body", 4, 3, e);
      }
      try {
        // The location annotation is reified last, as a silver:core:Location.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:functionDcl", "silver:core:location", e);
      }
      return new PfunctionDcl(c__G_0, c_id, c_ns, c_body, a_silver_core_location);
    }

    @Override
    public PfunctionDcl constructDirect(final Object[] children, final Object[] annos) {
      // Children are read from index 0 to 3. The counter then restarts at 0 because annos is a
      // separate array. Lengths are not checked.
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_id = children[counter];
      counter++;
      final Object c_ns = children[counter];
      counter++;
      final Object c_body = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PfunctionDcl(c__G_0, c_id, c_ns, c_body, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:functionDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature of the production.
      return "top::AGDcl ::= _G_0::Function_kwd id::Name ns::FunctionSignature body::ProductionBody";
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
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PfunctionDcl> getProdleton() {
    return prodleton;
  }

  /**
   * One shared Prodleton returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PfunctionDcl> prodleton = new Prodleton();

  /**
   * Installs this production's equations: unparse overwrites its slot; defs, moduleNames,
   * occursDefs and errors reuse any collection object already present and set its base; errors
   * also gets one extra piece. The method then fills the inherited-attribute equations for the id,
   * body and ns children.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Builds the keyword's lexeme, then a space and the name's unparse, then a space and the
      // body's unparse, through nested String appends. Everything after the lexeme sits in thunks,
      // and the child unparses are fetched lazily, so nothing past the keyword is computed until
      // the string is needed. The signature child does not appear in the result.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PfunctionDcl.i__G_0)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PfunctionDcl.i_id, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), context.childDecoratedSynthesizedLazy(PfunctionDcl.i_body, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody)}, null); }})}, null)}, null); }})}, null);
    }};
    // Creates the defs collection only if the slot is empty, keeping pieces already added to an
    // existing one.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // The base is a one-element list. Its element is a funDef built from the grammar name, the
      // name child's location and the signature's namedSignature, and is constructed only when the
      // list element is read.
      final common.OriginContext originCtx = context.originCtx;
      // The function is declared by its signature, in this grammar at id.
      return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PfunDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NName)context.childDecorated(PfunctionDcl.i_id).getNode()).getAnno_silver_core_location(); }}), context.childDecoratedSynthesizedLazy(PfunctionDcl.i_ns, Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature)); }}), common.ConsCell.nil);
    }});
    // Same guard for moduleNames.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // A function declaration contributes no module names.
      return common.ConsCell.nil;
    }});
    // Same guard for occursDefs.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // A function declaration declares no attribute occurrences.
      return common.ConsCell.nil;
    }});
    // Same guard for errors.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base is the body's own errors, passed up unchanged.
      return context.childDecorated(PfunctionDcl.i_body).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody);
    }});
    // An error at id when the env holds more than one value declaration of this full name (one is
    // this declaration itself).
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // Unlike the other equations, this piece computes eagerly with plain string concatenation.
      // For example, grammar "a:b" and name "foo" give fName "a:b:foo".
      final String fName = context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl) + ":" + context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      // Counts every value declaration the env holds for fName. A count of 2 or more gives a
      // one-element error list at the name's location, for example "Value 'a:b:foo' is already
      // bound."; a count of 0 or 1 gives the empty list.
      return silver.compiler.definition.env.PgetValueDclAll.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(fName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1 ? new common.ConsCell(new silver.langutil.Perr(false, ((NName)context.childDecorated(i_id).getNode()).getAnno_silver_core_location(), new common.StringCatter("Value '" + fName + "' is already bound.")), common.ConsCell.nil) : common.ConsCell.nil;
    }});
    // The name child receives the declaration's grammarName unchanged.
    childInheritedAttributes[i_id][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The name child also receives the declaration's config unchanged.
    childInheritedAttributes[i_id][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The body receives grammarName, compiledGrammars and config unchanged from the declaration.
    childInheritedAttributes[i_body][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_body][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_body][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The body sees, in a new scope over the outer env, the names the signature defines and the
    // production attributes its own statements declare.
    childInheritedAttributes[i_body][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // List append puts the signature's defs before the body's productionAttributes. Both are
      // read lazily, and the scope is opened over the declaration's own inherited env.
      return silver.compiler.definition.env.PnewScopeEnv.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PfunctionDcl.i_ns, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature), context.childDecoratedSynthesizedLazy(PfunctionDcl.i_body, Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody)}, null); }}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
    }};
    // The body is checked in the context of this function: its signature, and the flow graph built
    // from the body's flow definitions alone (a function has no inherited attributes of its own),
    // stitched with the flow types and production graphs of this grammar.
    childInheritedAttributes[i_body][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The frame is a PfunctionContext that is not a unique invocation and carries the grammar
      // name as its sourceGrammar. Its graph comes from constructAnonymousGraph over the body's
      // flowDefs and the outer env. The graph also uses productionFlowGraphs and grammarFlowTypes,
      // each read from the first RootSpec that searchEnvTree finds for this grammar name in
      // compiledGrammars; the search runs separately for each of the two.
      return new PfunctionContext(false, context.childDecoratedSynthesizedLazy(PfunctionDcl.i_ns, Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PfunctionDcl.i_body, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode)common.Util.uncheckedCast(silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)); }})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode)common.Util.uncheckedCast(silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)); }})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec); }})); }}), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
    }};
    // The signature is named by the grammar and id, e.g. "a:b:foo" for foo in grammar a:b.
    childInheritedAttributes[i_ns][Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The second append sits in a thunk, so the name's text is read only when the full string is
      // demanded.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(PfunctionDcl.i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null); }})}, null);
    }};
    // The signature receives the declaration's grammarName unchanged.
    childInheritedAttributes[i_ns][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_ns][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The signature gets the declaration's outer env, not the new scope built for the body, so
      // its type references resolve outside the function.
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
  }

  /**
   * Shared factory that builds nodes from argument arrays.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public Factory() { super(); }
    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children 0 to 3 map to keyword, id, ns and body, and annotation 0 to location. Array
      // lengths are not checked.
      return new PfunctionDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: four children plus the named annotation location, applied in turn to
      // Function_kwd, Name, FunctionSignature, ProductionBody and Location, giving AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Function_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:FunctionSignature")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:functionDcl";
    }
  }
}
