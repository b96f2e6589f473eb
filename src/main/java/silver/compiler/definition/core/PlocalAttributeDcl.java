/*
 * Defines the node for a local attribute declaration statement inside a production body. It has
 * six children: two keyword tokens, the Name a, a double-colon token, the TypeExpr te and a
 * semicolon. Its main contribution is one localDef entry in productionAttributes, whose full name
 * joins the frame's fullName, ":local:", the grammar name, ":" and a's name, and whose type is
 * te's typerep. Its errors combine a check against the frame's permitLocalAttributes, te's errors
 * and a duplicate-binding lookup in env. Only a and te are decorated; both get grammarName and
 * config, and te also gets env and flowEnv, all copied from this statement's inherited attributes.
 */
package silver.compiler.definition.core;

// Production
/**
 * Declaration of a local attribute, local attribute a :: te;. It contributes a local definition named
 * <production>:local:<grammar>:<a> with type te to productionAttributes, and reports an error where
 * the block context permits no local attributes.
 */
public final class PlocalAttributeDcl extends NProductionStmt {
  /**
   * Indices 0 to 5 follow source order: local keyword, attribute keyword, name, double colon, type
   * and semicolon.
   */
  public static final int i__G_0 = 0;
  public static final int i__G_1 = 1;
  public static final int i_a = 2;
  public static final int i__G_3 = 3;
  public static final int i_te = 4;
  public static final int i__G_5 = 5;
  /**
   * The null entries mark the four terminal children; only a and te have nonterminal type names.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_localAttributeDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  /**
   * Filled by initProductionAttributeDefinitions for productionAttributes, errors, originRuleDefs,
   * unparse, forwardExpr, returnExpr, undecorateExpr and defs; every other index stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Six rows, one per child; the static block allocates only rows i_a and i_te, so
   * getChildInheritedAttributes returns null for the four terminal indices.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_a] = new common.Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[i_a] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_a] = new common.Lazy[NName.num_syn_attrs];
    childInheritedAttributes[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
  }

  /**
   * Each field holds its child as given, possibly unevaluated, until the matching getter forces
   * and caches it.
   */
  private Object child__G_0;
  private Object child__G_1;
  private Object child_a;
  private Object child__G_3;
  private Object child_te;
  private Object child__G_5;

  /**
   * Stores all six children unforced, in source order, and passes isUniqueInvocation and the
   * location annotation to the superclass.
   */
  public PlocalAttributeDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c__G_3, final Object c_te, final Object c__G_5, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
    child__G_1 = c__G_1;
    child_a = c_a;
    child__G_3 = c__G_3;
    child_te = c_te;
    child__G_5 = c__G_5;
  }

  /**
   * The shorter overloads fill in false for isUniqueInvocation and null for origin, then delegate
   * down to the full constructor.
   */
  public PlocalAttributeDcl(final silver.core.NOriginInfo origin, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c__G_3, final Object c_te, final Object c__G_5, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c__G_1, c_a, c__G_3, c_te, c__G_5, a_silver_core_location);
  }

  public PlocalAttributeDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c__G_3, final Object c_te, final Object c__G_5, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c__G_1, c_a, c__G_3, c_te, c__G_5, a_silver_core_location);
  }

  public PlocalAttributeDcl(final Object c__G_0, final Object c__G_1, final Object c_a, final Object c__G_3, final Object c_te, final Object c__G_5, final Object a_silver_core_location) {
    this(null, c__G_0, c__G_1, c_a, c__G_3, c_te, c__G_5, a_silver_core_location);
  }

  /**
   * Each getter forces its stored child with common.Util.demand, casts it to the expected class
   * and writes it back, so a second call returns the cached object; a value of the wrong class
   * fails with ClassCastException.
   */
  public final TLocal_kwd getChild__G_0() {
    final TLocal_kwd result = (TLocal_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final TAttribute_kwd getChild__G_1() {
    final TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NName getChild_a() {
    final NName result = (NName) common.Util.demand(child_a);
    child_a = result;
    return result;
  }
  public final TColonColon_t getChild__G_3() {
    final TColonColon_t result = (TColonColon_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_te);
    child_te = result;
    return result;
  }
  public final TSemi_t getChild__G_5() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_5);
    child__G_5 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Maps indices 0 to 5 onto the getters in source order, forcing the child; any other index
    // returns null.
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild__G_1();
      case 2: return getChild_a();
      case 3: return getChild__G_3();
      case 4: return getChild_te();
      case 5: return getChild__G_5();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored values without forcing them, so before a getter runs the result may still
    // be unevaluated.
    switch (index) {
      case 0: return child__G_0;
      case 1: return child__G_1;
      case 2: return child_a;
      case 3: return child__G_3;
      case 4: return child_te;
      case 5: return child__G_5;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // The switch has only a default branch, so every index gives null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Six children in all, including the four terminal tokens.
    return 6;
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
    // Keys 2 and 4 return filled rows, keys 0, 1, 3 and 5 return null, and keys above 5 throw
    // ArrayIndexOutOfBoundsException.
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
    return new PlocalAttributeDcl(child__G_0, child__G_1, context.childUndecoratedLazy(i_a), child__G_3, context.childUndecoratedLazy(i_te), child__G_5, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // No forward exists; evalForward only throws if it is called.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:localAttributeDcl erroneously claimed to forward");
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
    return "silver:compiler:definition:core:localAttributeDcl";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // The six children are forced and unified with their declared types in index order. The
      // first failure ends the method with a TraceException naming that child, and later children
      // are then never forced.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Local_kwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_te()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    // The node's own type is ProductionStmt once all six checks pass.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PlocalAttributeDcl> {
    @Override
    public PlocalAttributeDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Fails with SilverError, before any child is reified, if the result type does not unify
      // with ProductionStmt, if the child count differs from 6, or if the annotation names are not
      // exactly the single location name.
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object c__G_1;
      Object c_a;
      Object c__G_3;
      Object c_te;
      Object c__G_5;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:localAttributeDcl AST.");
      }
      final int origASTchildrenCount = 6;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:localAttributeDcl expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:localAttributeDcl expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Children are reified in order 0 to 5, each against its declared type. A failure reports
        // the production, the child's name, the total of 6 and the failing index, so a bad type
        // AST is reported as te at index 4.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Local_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_0", 6, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_1", 6, 1, e);
      }
      try {
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "a", 6, 2, e);
      }
      try {
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_3", 6, 3, e);
      }
      try {
        c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "te", 6, 4, e);
      }
      try {
        c__G_5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_5", 6, 5, e);
      }
      try {
        // The location annotation is reified only after all six children have succeeded.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "silver:core:location", e);
      }
      return new PlocalAttributeDcl(c__G_0, c__G_1, c_a, c__G_3, c_te, c__G_5, a_silver_core_location);
    }

    @Override
    public PlocalAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      // counter runs from 0 to 6 over the children and then restarts at 0 for the separate
      // annotations array; arrays shorter than 6 or an empty annos throw
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_a = children[counter];
      counter++;
      final Object c__G_3 = children[counter];
      counter++;
      final Object c_te = children[counter];
      counter++;
      final Object c__G_5 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PlocalAttributeDcl(c__G_0, c__G_1, c_a, c__G_3, c_te, c__G_5, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:localAttributeDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Display text for the signature, listing all six children with their names and types.
      return "top::ProductionStmt ::= _G_0::Local_kwd _G_1::Attribute_kwd a::Name _G_3::ColonColon_t te::TypeExpr _G_5::Semi_t";
    }

    @Override
    public int getChildCount() {
      return 6;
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
  public common.RTTIManager.Prodleton<PlocalAttributeDcl> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PlocalAttributeDcl> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // The collection slot is created only while it is still null, so an object already installed
    // is kept; setBase then installs the base value below.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base is a one-element list: localDef of grammarName, a's location, the full name, te's
      // typerep and false. Each argument is a thunk, so nothing runs until the entry is read. The
      // full name comes from right-nested String appends of the decorated frame's fullName,
      // ":local:", grammarName, ":" and a's name; for example, fullName p, grammar g and name x
      // give p:local:g:x.
      return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PlocalDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NName)context.childDecorated(i_a).getNode()).getAnno_silver_core_location(); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":local:"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(i_a).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name); }})}, null); }})}, null); }})}, null); }})}, null); }}), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), false); }}), common.ConsCell.nil);
    }});
    // The errors slot follows the same rule: it is created only if still null, and then it
    // receives a base and one piece.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base appends two lists. The first is empty when the frame's permitLocalAttributes is
      // true, and otherwise holds one error at a's location. The second is te's errors, read
      // lazily. The frame is decorated with null attribute arrays before permitLocalAttributes is
      // read.
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {((Boolean)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new silver.langutil.Perr(false, ((NName)context.childDecorated(i_a).getNode()).getAnno_silver_core_location(), new common.StringCatter("Local attributes are not valid in this context.")), common.ConsCell.nil), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
    }});
    // An error at a when the env holds more than one value declaration of this local's full name
    // (one is this declaration itself).
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // Builds the same full name as productionAttributes, but with plain Java concatenation:
      // fullName p, grammar g and name x give p:local:g:x.
      final String fName = ((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext) + ":local:" + context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt) + ":" + context.childDecorated(i_a).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      // A lookup result of length 0 or 1 gives the empty list; a length of 2 or more gives exactly
      // one error at a's location, however many duplicates there are.
      return silver.compiler.definition.env.PgetValueDclAll.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(fName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).length() > 1 ? new common.ConsCell(new silver.langutil.Perr(false, ((NName)context.childDecorated(i_a).getNode()).getAnno_silver_core_location(), new common.StringCatter("Value '" + fName + "' is already bound.")), common.ConsCell.nil) : common.ConsCell.nil;
    }});
    // originRuleDefs is assigned directly rather than as a collection, and it is always the empty
    // list.
    synthesizedAttributes[Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }};
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Unparse joins six parts with single spaces: the two keyword lexemes, a's unparse, the
      // double-colon lexeme, te's unparse and the semicolon lexeme. Terminals are read undecorated
      // through childAsIs, while a and te go through their decorated unparse attributes. Parts p0
      // to p5 give "p0 p1 p2 p3 p4 p5", whatever the spacing in the source.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PlocalAttributeDcl.i__G_0)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PlocalAttributeDcl.i__G_1)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PlocalAttributeDcl.i_a, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PlocalAttributeDcl.i__G_3)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PlocalAttributeDcl.i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), ((common.Terminal)context.childAsIs(PlocalAttributeDcl.i__G_5)).lexeme}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null);
    }};
    // forwardExpr starts from an empty base because a local declaration supplies no forward
    // expression.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // returnExpr starts from an empty base because this statement supplies no return expression.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // undecorateExpr starts from an empty base in the same way.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAundecorateExpr(Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // The defs base is empty; this declaration's only definition entry goes into
    // productionAttributes instead.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // a receives this statement's grammarName and config and nothing else, which is all its
    // definitions here ask for.
    childInheritedAttributes[i_a][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_a][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // The slot index comes from the type syntax package's Init, because the row belongs to a
    // TypeExpr, while the value is read using this package's ProductionStmt index.
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // te also receives env, which this declaration uses for nothing else apart from the
    // duplicate-name lookup.
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // flowEnv is passed through to te, using the flow env package's index for the ProductionStmt
    // side.
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
    }};
  }

  /**
   * A shared factory that builds nodes from positional argument arrays.
   */
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    public Factory() { super(); }
    @Override
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes children 0 to 5 and annotations[0] in order, without checking the array lengths.
      return new PlocalAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried type that takes the six child types in source order, then Location, and yields
      // ProductionStmt; it has 6 positional arguments and the named argument location.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Local_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:localAttributeDcl";
    }
  }
}
