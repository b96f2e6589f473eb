/*
 * Models a function signature node with three children (a left-hand side, a CCEQ_t token and a
 * right-hand side) plus a location annotation, and defines no attribute equations of its own,
 * reporting through hasForward that it forwards instead. Children may arrive as thunks; each typed
 * getter forces its child once and caches the forced value back in the field. Attribute lookups
 * index static tables that are shared by every instance of this production and addressed by slot
 * numbers from Init. evalForward builds the replacement PfunctionSignature, the Prodleton rebuilds
 * nodes from reflective ASTs after checking their shape, and the Factory builds them from
 * positional argument arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * A function signature without a constraint context; forwards to one with an empty context.
 */
public final class PfunctionSignatureNoCL extends NFunctionSignature {
  /**
   * Child positions used consistently by getChild, getChildLazy, the constructors, reify,
   * constructDirect and the Factory, so changing the order of one means changing all of them.
   */
  public static final int i_lhs = 0;
  public static final int i__G_1 = 1;
  public static final int i_rhs = 2;
  /**
   * Indexed by child position; the token child at position 1 has a null entry, and the static
   * block below likewise allocates no attribute slot arrays for it.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:FunctionLHS", null, "silver:compiler:definition:core:ProductionRHS" };
  /**
   * The local attribute count comes from Init and sizes occurs_local and every local* table below;
   * with a count of zero those tables are empty and any local lookup throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionSignatureNoCL;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by NFunctionSignature's inherited and synthesized attribute counts so a slot number from
   * Init can be used directly as an index; being static, each table is shared by all instances.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NFunctionSignature.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NFunctionSignature.num_syn_attrs];
  /**
   * One row per child (three in all); the row for the token child stays null, so
   * getChildInheritedAttributes(1) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_lhs] = new common.Lazy[NFunctionLHS.num_inh_attrs];
    childTransInheritedAttributes[i_lhs] = new common.Lazy[NFunctionLHS.num_syn_attrs][];
    childTransDecSites[i_lhs] = new common.Lazy[NFunctionLHS.num_syn_attrs];
    childInheritedAttributes[i_rhs] = new common.Lazy[NProductionRHS.num_inh_attrs];
    childTransInheritedAttributes[i_rhs] = new common.Lazy[NProductionRHS.num_syn_attrs][];
    childTransDecSites[i_rhs] = new common.Lazy[NProductionRHS.num_syn_attrs];
  }

  /**
   * Each field holds the raw constructor argument, possibly an unevaluated thunk, until its getter
   * replaces it with the forced value.
   */
  private Object child_lhs;
  private Object child__G_1;
  private Object child_rhs;

  /**
   * The most general constructor; the other three delegate here, supplying a null origin and/or
   * false for isUniqueInvocation. The location goes to the superclass, and this body stores only
   * the three children.
   */
  public PfunctionSignatureNoCL(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_lhs = c_lhs;
    child__G_1 = c__G_1;
    child_rhs = c_rhs;
  }

  public PfunctionSignatureNoCL(final silver.core.NOriginInfo origin, final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
    this(origin, false, c_lhs, c__G_1, c_rhs, a_silver_core_location);
  }

  public PfunctionSignatureNoCL(final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_lhs, c__G_1, c_rhs, a_silver_core_location);
  }

  public PfunctionSignatureNoCL(final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
    this(null, c_lhs, c__G_1, c_rhs, a_silver_core_location);
  }

  /**
   * Forces the child with common.Util.demand, casts it to the expected node type and writes it
   * back so later calls skip evaluation; if demand throws, the field keeps its earlier value, and
   * a value of another type raises ClassCastException.
   */
  public final NFunctionLHS getChild_lhs() {
    final NFunctionLHS result = (NFunctionLHS) common.Util.demand(child_lhs);
    child_lhs = result;
    return result;
  }
  public final TCCEQ_t getChild__G_1() {
    final TCCEQ_t result = (TCCEQ_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NProductionRHS getChild_rhs() {
    final NProductionRHS result = (NProductionRHS) common.Util.demand(child_rhs);
    child_rhs = result;
    return result;
  }

  /**
   * Forces and returns the child for indices 0 to 2; any other index returns null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_lhs();
      case 1: return getChild__G_1();
      case 2: return getChild_rhs();
      default: return null;
    }
  }

  /**
   * Uses the same indexing as getChild but returns the stored value without forcing it, so the
   * caller may receive a thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_lhs;
      case 1: return child__G_1;
      case 2: return child_rhs;
      default: return null;
    }
  }

  /**
   * The switch has only a default branch, so every index returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * These accessors index the static tables directly: a slot that no equation filled returns null,
   * and an index past the table's length throws ArrayIndexOutOfBoundsException.
   */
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
    return new PfunctionSignatureNoCL(context.childUndecoratedLazy(i_lhs), child__G_1, context.childUndecoratedLazy(i_rhs), anno_silver_core_location);
  }

  /**
   * Returning true makes this node a forwarding one; evalForward below supplies the node it
   * forwards to.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds the forward as a PfunctionSignature from, in order, a nilConstraint at this node's
   * location, a new TCtxArrow_t token with text "=>" at the same location, the lhs and rhs taken
   * from their decorated children and undecorated again, the CCEQ_t child passed as is, and the
   * location itself. Each newly made piece sits in a Thunk, so nothing is constructed until the
   * forward reads it.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    return (common.Node) (new PfunctionSignature(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.syntax.PnilConstraint(false, ((NFunctionSignature)context.getNode()).getAnno_silver_core_location()); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TCtxArrow_t(new common.StringCatter("=>"), ((NFunctionSignature)context.getNode()).getAnno_silver_core_location()); }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_lhs)), context.childAsIsLazy(i__G_1), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_rhs)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NFunctionSignature)context.getNode()).getAnno_silver_core_location(); }})));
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
    return "silver:compiler:definition:core:functionSignatureNoCL";
  }

  /**
   * Unifies each child's runtime type with its declared type in order lhs, _G_1, rhs, forcing each
   * child through its getter; the first mismatch raises SilverInternalError, rethrown as a
   * TraceException naming that child, and if all three pass the result is FunctionSignature.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:FunctionLHS"), common.Reflection.getType(this.getChild_lhs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:functionSignatureNoCL'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:functionSignatureNoCL'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), common.Reflection.getType(this.getChild_rhs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'rhs' of production 'silver:compiler:definition:core:functionSignatureNoCL'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:FunctionSignature");
  }

  /**
   * Reflection entry point for this production: reify turns an AST into a node, constructDirect
   * takes ready values, and the remaining methods describe the production's name, arity and types.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionSignatureNoCL> {
    /**
     * Validates before building anything: resultType must unify with FunctionSignature, childASTs
     * must have exactly 3 entries, and annotationNames must equal exactly
     * {"silver:core:location"}, compared with Arrays.equals so count and order both matter.
     * Children are then reified against their declared types in order 0, 1, 2, followed by the
     * location.
     */
    @Override
    public PfunctionSignatureNoCL reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_lhs;
      Object c__G_1;
      Object c_rhs;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:FunctionSignature");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionSignatureNoCL AST.");
      }
      final int origASTchildrenCount = 3;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionSignatureNoCL expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionSignatureNoCL expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_lhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:FunctionLHS"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Failure context records production name, child name, child count 3 and index 0, so an
        // error deep inside a nested AST reports the path that led to it.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionSignatureNoCL", "lhs", 3, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionSignatureNoCL", "_G_1", 3, 1, e);
      }
      try {
        c_rhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionSignatureNoCL", "rhs", 3, 2, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:functionSignatureNoCL", "silver:core:location", e);
      }
      return new PfunctionSignatureNoCL(c_lhs, c__G_1, c_rhs, a_silver_core_location);
    }

    /**
     * Reads children positionally, then resets counter to 0 to read the annotation; there is no
     * length check, so short arrays throw ArrayIndexOutOfBoundsException and extra entries are
     * ignored.
     */
    @Override
    public PfunctionSignatureNoCL constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_lhs = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_rhs = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PfunctionSignatureNoCL(c_lhs, c__G_1, c_rhs, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:functionSignatureNoCL";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NFunctionSignature> getNonterminalton() {
      return NFunctionSignature.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::FunctionSignature ::= lhs::FunctionLHS _G_1::CCEQ_t rhs::ProductionRHS";
    }

    @Override
    public int getChildCount() {
      return 3;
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
  public common.RTTIManager.Prodleton<PfunctionSignatureNoCL> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PfunctionSignatureNoCL> prodleton = new Prodleton();

  /**
   * Installs no attribute equations, so every table slot for this production stays as allocated.
   */
  static void initProductionAttributeDefinitions() {
  }

  public static final common.NodeFactory<NFunctionSignature> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NFunctionSignature> {
    public Factory() { super(); }
    /**
     * Ignores originCtx and passes children[0..2] and annotations[0] to the four-argument
     * constructor, so the node gets a null origin and isUniqueInvocation false.
     */
    @Override
    public final NFunctionSignature invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PfunctionSignatureNoCL(children[0], children[1], children[2], annotations[0]);
    }

    /**
     * Curried type: a three-argument function with named parameter "location", applied in turn to
     * FunctionLHS, CCEQ_t, ProductionRHS and Location, with FunctionSignature as the final result.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:FunctionLHS")), new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:FunctionSignature"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:functionSignatureNoCL";
    }
  }
}
