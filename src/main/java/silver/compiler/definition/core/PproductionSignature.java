/*
 * Models one node of a grammar production with five children (a constraint list, a terminal, a
 * left-hand side, a second terminal and a right-hand side) plus a location annotation, together
 * with the attribute equations for that production. Children are stored lazily, and the typed
 * getters force each one and cache the value back in its field. All equations live in static
 * tables shared by every instance. The static block sizes each nonterminal child's slot arrays,
 * and initProductionAttributeDefinitions later fills them; the attribute getters only read these
 * tables, so a slot that was never filled reads as null. The nested Prodleton rebuilds nodes from
 * reflected ASTs or raw arrays, and Factory builds them from argument arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * A production signature with a constraint context: cl => lhs ::= rhs
 */
public final class PproductionSignature extends NProductionSignature {
  /**
   * Child indices. Each one matches its position in childTypes, in the constructor's argument
   * order and in the switch cases of getChild and getChildLazy.
   */
  public static final int i_cl = 0;
  public static final int i__G_1 = 1;
  public static final int i_lhs = 2;
  public static final int i__G_3 = 3;
  public static final int i_rhs = 4;
  /**
   * Type names of the children by index. The two terminal children at indices 1 and 3 have null
   * here, and they are also the children the static block leaves without attribute slot arrays.
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:core:ProductionLHS", null, "silver:compiler:definition:core:ProductionRHS" };
  /**
   * The local attribute count comes from Init and sets the length of every local table below, so
   * occurs_local, localAttributes and the other local arrays share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionSignature;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These equation tables are indexed by the nonterminal's attribute numbers. They are static, so
   * every instance shares one set of equations, and a slot that no equation fills stays null and
   * is returned as null by the getters.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionSignature.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionSignature.num_syn_attrs];
  /**
   * The outer length of 5 gives one entry per child, indexed by the i_ constants. Inner arrays are
   * allocated only for the nonterminal children.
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

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_cl] = new common.Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
    // The trans tables are indexed by synthesized-attribute number, so their length is the child's
    // synthesized count. Their inner arrays are left null here.
    childTransInheritedAttributes[i_cl] = new common.Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_syn_attrs][];
    childTransDecSites[i_cl] = new common.Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_syn_attrs];
    childInheritedAttributes[i_lhs] = new common.Lazy[NProductionLHS.num_inh_attrs];
    childTransInheritedAttributes[i_lhs] = new common.Lazy[NProductionLHS.num_syn_attrs][];
    childTransDecSites[i_lhs] = new common.Lazy[NProductionLHS.num_syn_attrs];
    childInheritedAttributes[i_rhs] = new common.Lazy[NProductionRHS.num_inh_attrs];
    childTransInheritedAttributes[i_rhs] = new common.Lazy[NProductionRHS.num_syn_attrs][];
    childTransDecSites[i_rhs] = new common.Lazy[NProductionRHS.num_syn_attrs];
  }

  /**
   * Each child field holds either an unevaluated value or its forced result. A typed getter forces
   * the field and writes the result back, so later reads skip the forcing step.
   */
  private Object child_cl;
  private Object child__G_1;
  private Object child_lhs;
  private Object child__G_3;
  private Object child_rhs;

  /**
   * Main constructor. The location and isUniqueInvocation go to the superclass, and the children
   * are stored as given without being forced.
   */
  public PproductionSignature(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_cl, final Object c__G_1, final Object c_lhs, final Object c__G_3, final Object c_rhs, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_cl = c_cl;
    child__G_1 = c__G_1;
    child_lhs = c_lhs;
    child__G_3 = c__G_3;
    child_rhs = c_rhs;
  }

  /**
   * The shorter overloads chain to the main constructor. A missing isUniqueInvocation defaults to
   * false, and a missing origin defaults to null.
   */
  public PproductionSignature(final silver.core.NOriginInfo origin, final Object c_cl, final Object c__G_1, final Object c_lhs, final Object c__G_3, final Object c_rhs, final Object a_silver_core_location) {
    this(origin, false, c_cl, c__G_1, c_lhs, c__G_3, c_rhs, a_silver_core_location);
  }

  public PproductionSignature(final boolean isUniqueInvocation, final Object c_cl, final Object c__G_1, final Object c_lhs, final Object c__G_3, final Object c_rhs, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_cl, c__G_1, c_lhs, c__G_3, c_rhs, a_silver_core_location);
  }

  public PproductionSignature(final Object c_cl, final Object c__G_1, final Object c_lhs, final Object c__G_3, final Object c_rhs, final Object a_silver_core_location) {
    this(null, c_cl, c__G_1, c_lhs, c__G_3, c_rhs, a_silver_core_location);
  }

  public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
    // Forces the child through common.Util.demand and stores the result in place of whatever was
    // held. The cast throws ClassCastException if the stored child is not a ConstraintList.
    final silver.compiler.definition.type.syntax.NConstraintList result = (silver.compiler.definition.type.syntax.NConstraintList) common.Util.demand(child_cl);
    child_cl = result;
    return result;
  }
  public final TCtxArrow_t getChild__G_1() {
    // The two terminal children are cast to their token classes rather than to nonterminal types.
    // The unparse equation reads their lexeme.
    final TCtxArrow_t result = (TCtxArrow_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NProductionLHS getChild_lhs() {
    final NProductionLHS result = (NProductionLHS) common.Util.demand(child_lhs);
    child_lhs = result;
    return result;
  }
  public final TCCEQ_t getChild__G_3() {
    final TCCEQ_t result = (TCCEQ_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  public final NProductionRHS getChild_rhs() {
    final NProductionRHS result = (NProductionRHS) common.Util.demand(child_rhs);
    child_rhs = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_cl();
      case 1: return getChild__G_1();
      case 2: return getChild_lhs();
      case 3: return getChild__G_3();
      case 4: return getChild_rhs();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_cl;
      case 1: return child__G_1;
      case 2: return child_lhs;
      case 3: return child__G_3;
      case 4: return child_rhs;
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
    // This count matches the i_ constants 0 to 4 and the length of childTypes.
    return 5;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // A plain table lookup. An index beyond the nonterminal's synthesized count throws
    // ArrayIndexOutOfBoundsException, and an attribute with no equation returns null.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Returns the per-child slot array. For the terminal indices 1 and 3 this is null, because the
    // static block never allocates one.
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
    return new PproductionSignature(context.childUndecoratedLazy(i_cl), child__G_1, context.childUndecoratedLazy(i_lhs), child__G_3, context.childUndecoratedLazy(i_rhs), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Returns false for every node, and evalForward below throws whenever it is called, so the two
    // have to change together if a forward equation is ever added.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:productionSignature erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // The local lookups index tables of length num_local_attrs, so a key outside 0 to
    // num_local_attrs minus 1 throws ArrayIndexOutOfBoundsException.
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
    // occurs_local is allocated full of nulls, so a name appears here only if something stores one
    // at that index.
    return occurs_local[index];
  }

  // Reflection
  @Override
  public String getName() {
    return "silver:compiler:definition:core:productionSignature";
  }

  @Override
  public final common.TypeRep getType() {
    // Forces each child through its getter and unifies it with its declared base type, in index
    // order. The first failure is rewrapped as a TraceException naming that child, so the children
    // after it are not checked.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), common.Reflection.getType(this.getChild_cl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS"), common.Reflection.getType(this.getChild_lhs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), common.Reflection.getType(this.getChild_rhs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'rhs' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    // The result is always the fixed nonterminal type. The checks above only decide whether this
    // is returned or an exception is thrown.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature");
  }

  /**
   * Runtime type information for this production. It rebuilds nodes from reflected ASTs (reify) or
   * from plain arrays (constructDirect), and it reports the production's name, arity, child types
   * and inherited-attribute tables.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionSignature> {
    @Override
    public PproductionSignature reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Annotation names and annotation ASTs are paired by position, so the two arrays must have
      // the same length.
      assert annotationNames.length == annotationASTs.length;
      Object c_cl;
      Object c__G_1;
      Object c_lhs;
      Object c__G_3;
      Object c_rhs;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature");
      // An AST for this production is rejected when the caller asked for a type that does not
      // unify with ProductionSignature, and this happens before any child is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionSignature AST.");
      }
      final int origASTchildrenCount = 5;
      // The child count must be exactly 5. For example, a 4-child AST fails here with a message
      // giving the expected 5 and the actual 4.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionSignature expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares both length and order, so the annotation list must be exactly the
      // single location name. An empty list or one with an extra name is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionSignature expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Children are reified in index order, each against the type childTypes gives it; the
        // terminals use their token types. A failure reports the production name, the child name,
        // the count 5 and the child's index.
        c_cl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "cl", 5, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "_G_1", 5, 1, e);
      }
      try {
        c_lhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "lhs", 5, 2, e);
      }
      try {
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "_G_3", 5, 3, e);
      }
      try {
        c_rhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "rhs", 5, 4, e);
      }
      try {
        // The single annotation is reified as a Location. A failure here reports the annotation
        // name rather than an index.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionSignature", "silver:core:location", e);
      }
      // This uses the overload without an origin, so the rebuilt node gets a null origin and
      // isUniqueInvocation false.
      return new PproductionSignature(c_cl, c__G_1, c_lhs, c__G_3, c_rhs, a_silver_core_location);
    }

    @Override
    public PproductionSignature constructDirect(final Object[] children, final Object[] annos) {
      // Reads children[0] through children[4] by advancing a counter, then resets the counter to
      // read annos[0]. Shorter arrays throw ArrayIndexOutOfBoundsException, extra elements are
      // ignored, and no types are checked.
      int counter = 0;
      final Object c_cl = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_lhs = children[counter];
      counter++;
      final Object c__G_3 = children[counter];
      counter++;
      final Object c_rhs = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PproductionSignature(c_cl, c__G_1, c_lhs, c__G_3, c_rhs, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:productionSignature";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NProductionSignature> getNonterminalton() {
      return NProductionSignature.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Readable signature that names the left-hand node top and lists each child's name and type
      // in index order.
      return "top::ProductionSignature ::= cl::ConstraintList _G_1::CtxArrow_t lhs::ProductionLHS _G_3::CCEQ_t rhs::ProductionRHS";
    }

    @Override
    public int getChildCount() {
      // These counts match the length of childTypes and the single location annotation that reify
      // expects.
      return 5;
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
  public common.RTTIManager.Prodleton<PproductionSignature> getProdleton() {
    // Every instance returns the same static Prodleton.
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PproductionSignature> prodleton = new Prodleton();

  /**
   * Fills the static equation tables. Until this runs, getSynthesized and
   * getChildInheritedAttributes return null for these slots. The equations read children through
   * the DecoratedNode context, not through the getters above. Calling this a second time replaces
   * the plain slots and calls setBase again on the existing collections.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the unparse string by appending, with a single space between each part, cl's unparse,
    // the first terminal's lexeme, lhs's unparse, the second terminal's lexeme and rhs's unparse.
    // Each tail is wrapped in a Thunk, so it is built only when the append reaches it. For
    // example, parts A, t1, L, t3 and R give "A t1 L t3 R".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignature.i_cl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PproductionSignature.i__G_1)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignature.i_lhs, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PproductionSignature.i__G_3)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), context.childDecoratedSynthesizedLazy(PproductionSignature.i_rhs, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null);
    }};
    // The signature is named by signatureName; its contexts come from cl, its inputs from rhs in order,
    // its output from lhs, and its named parameters are the annotations of the left-hand nonterminal.
    synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // A new PnamedSignature is built on each evaluation, with false for isUniqueInvocation. The
      // contexts, inputs and annotation parameters are passed as thunks rather than computed up
      // front. To find the annotations, lhs's outputElement is decorated with no inherited
      // attributes, only so its typerep can be read, and that type is looked up in this node's
      // env.
      return new silver.compiler.definition.env.PnamedSignature(false, context.contextInheritedLazy(Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<Object>)common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignature.i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<Object>)common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldNamedSignatureElements.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignature.i_rhs, Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS)}, null); }}), context.childDecoratedSynthesizedLazy(PproductionSignature.i_lhs, Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<Object>)common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldNamedSignatureElements.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PannotationsForNonterminal.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)context.childDecorated(PproductionSignature.i_lhs).synthesized(Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature)); }})}, null); }}));
    }};
    // The names the signature brings into the body: the constraints' definitions, then the
    // left-hand side's (if it is named), then the children's.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature] == null) {
      // The collection attribute is created only if the slot is still empty. A collection that is
      // already installed is kept, and setBase below applies to it.
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The list append nests to the right, giving cl.defs ++ (lhs.defs ++ rhs.defs). The inner
      // append is passed as a Thunk rather than computed before the outer call.
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignature.i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignature.i_lhs, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS), context.childDecoratedSynthesizedLazy(PproductionSignature.i_rhs, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS)}, null); }})}, null);
    }});
    // cl, lhs and rhs each receive this node's own env and grammarName unchanged. The two terminal
    // children get no inherited equations here.
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature);
    }};
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature);
    }};
    // The constraints sit in the position of this signature.
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // constraintPos wraps this node's own namedSignature, and it is passed through
      // contextSynthesizedLazy rather than computed here, because namedSignature in turn reads
      // cl's contexts.
      return new silver.compiler.definition.type.syntax.PsignaturePos(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature));
    }};
    childInheritedAttributes[i_lhs][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature);
    }};
    childInheritedAttributes[i_lhs][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature);
    }};
    childInheritedAttributes[i_rhs][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature);
    }};
    childInheritedAttributes[i_rhs][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature);
    }};
    // The signature's errors are those its left-hand side reports (e.g. a name declared twice).
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] == null) {
      // Uses the same guard as defs: an errors collection that already exists is kept, and only
      // its base is set below.
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(PproductionSignature.i_lhs).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS);
    }});
  }

  /**
   * A single static factory instance that callers share.
   */
  public static final common.NodeFactory<NProductionSignature> factory = new Factory();

  /**
   * Builds nodes from argument arrays and describes the production as a function type.
   */
  public static final class Factory extends common.NodeFactory<NProductionSignature> {
    public Factory() { super(); }
    @Override
    public final NProductionSignature invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The arguments are taken by position: children[0] to children[4] become cl, _G_1, lhs, _G_3
      // and rhs, and annotations[0] becomes the location. No type or length checks are made.
      return new PproductionSignature(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried function type. FunctionTypeRep declares 5 positional parameters plus the named
      // parameter location. The applications supply the five child types in index order, then
      // Location, and the outermost application gives the result type ProductionSignature.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS")), new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature"));
    }

    @Override
    public final String toString() {
      // This is the same production name that getName returns on nodes and on the Prodleton.
      return "silver:compiler:definition:core:productionSignature";
    }
  }
}
