/*
 * Defines the syntax-tree node for a global value declaration that carries a constraint context,
 * with nine children (a keyword, a name, `::`, a constraint list, `=>`, a type, `=`, an
 * expression, `;`) and a location annotation. Children are stored unevaluated and forced on first
 * access by the typed getters, which cache the result. The attribute equations live in static
 * tables shared by every instance, and until initProductionAttributeDefinitions fills them their
 * slots hold null. The equations build the unparse string, one value definition for the
 * environment, the error list, and the inherited values passed to the name, constraints, type and
 * expression. The nested Prodleton and Factory build instances from reflected ASTs or plain child
 * arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * Declaration of a global value with a constraint context: global id :: cl => t = e;
 */
public final class PglobalValueDclConcrete extends NAGDcl {
  /**
   * Child positions in declaration order. The `_G_` positions are terminals and the rest are
   * nonterminals, which is why childTypes has null at exactly the `_G_` indices.
   */
  public static final int i__G_0 = 0;
  public static final int i_id = 1;
  public static final int i__G_2 = 2;
  public static final int i_cl = 3;
  public static final int i__G_4 = 4;
  public static final int i_t = 5;
  public static final int i__G_6 = 6;
  public static final int i_e = 7;
  public static final int i__G_8 = 8;
  /**
   * Nonterminal type name per child position, with null for terminal positions. getChildTypes
   * exposes this to reflection, so its order must stay in step with the i_ constants.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null };
  /**
   * Number of local attributes on this production. Every local table below is sized by it, so a
   * count of zero leaves all of them empty.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_globalValueDclConcrete;
  /**
   * Name of each local attribute by local key. getNameOfLocalAttr reads from this array.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by NAGDcl inherited-attribute index. hasForward returns false, but
   * getForwardInheritedAttributes still reads from this array.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * Equation per NAGDcl synthesized-attribute index, shared by all instances and filled by
   * initProductionAttributeDefinitions. An index with no equation stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child position. Rows are allocated in the static block only for the four
   * nonterminal children, so the rows for terminal positions stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[9][];
  /**
   * Per child, one row per synthesized attribute of that child. Each row holds an array of
   * inherited-attribute equations.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[9][][];
  /**
   * Per child, one slot per synthesized attribute of that child, sized like the matching row of
   * childTransInheritedAttributes.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[9][];
  /**
   * Equation per local attribute key, read by getLocal.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Decoration site per local attribute key, read by getLocalDecSite.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Per local key, whether that local is marked as forwarding. getLocalIsForward reads it, and
   * every entry starts false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Per local key, the inherited equations supplied to that local. Rows are null unless something
   * allocates them.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child position, set to -1 for all nine children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_id] = new common.Lazy[NName.num_inh_attrs];
    // The trans tables for a child are sized by that child's synthesized-attribute count, while
    // its plain inherited row is sized by its inherited-attribute count.
    childTransInheritedAttributes[i_id] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_id] = new common.Lazy[NName.num_syn_attrs];
    // Same three allocations for the constraint list, using the counts of NConstraintList.
    childInheritedAttributes[i_cl] = new common.Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
    childTransInheritedAttributes[i_cl] = new common.Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_syn_attrs][];
    childTransDecSites[i_cl] = new common.Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_syn_attrs];
    // Same three allocations for the type expression, using the counts of NTypeExpr.
    childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
    // Same three allocations for the expression child.
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Each child field holds whatever the constructor received, possibly an unevaluated thunk. The
   * typed getter overwrites it with the forced value.
   */
  private Object child__G_0;
  private Object child_id;
  private Object child__G_2;
  private Object child_cl;
  private Object child__G_4;
  private Object child_t;
  private Object child__G_6;
  private Object child_e;
  private Object child__G_8;

  /**
   * Stores the nine children unevaluated and passes isUniqueInvocation and the location annotation
   * to NAGDcl. No child is forced here.
   */
  public PglobalValueDclConcrete(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_id, final Object c__G_2, final Object c_cl, final Object c__G_4, final Object c_t, final Object c__G_6, final Object c_e, final Object c__G_8, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
    child_id = c_id;
    child__G_2 = c__G_2;
    child_cl = c_cl;
    child__G_4 = c__G_4;
    child_t = c_t;
    child__G_6 = c__G_6;
    child_e = c_e;
    child__G_8 = c__G_8;
  }

  /**
   * Same as the primary constructor, with isUniqueInvocation fixed to false.
   */
  public PglobalValueDclConcrete(final silver.core.NOriginInfo origin, final Object c__G_0, final Object c_id, final Object c__G_2, final Object c_cl, final Object c__G_4, final Object c_t, final Object c__G_6, final Object c_e, final Object c__G_8, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_id, c__G_2, c_cl, c__G_4, c_t, c__G_6, c_e, c__G_8, a_silver_core_location);
  }

  /**
   * Same as the primary constructor, with a null origin.
   */
  public PglobalValueDclConcrete(final boolean isUniqueInvocation, final Object c__G_0, final Object c_id, final Object c__G_2, final Object c_cl, final Object c__G_4, final Object c_t, final Object c__G_6, final Object c_e, final Object c__G_8, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_id, c__G_2, c_cl, c__G_4, c_t, c__G_6, c_e, c__G_8, a_silver_core_location);
  }

  /**
   * Delegates with a null origin, and that overload then passes isUniqueInvocation as false.
   * Reflection, the factory and evalUndecorate all build nodes through this constructor.
   */
  public PglobalValueDclConcrete(final Object c__G_0, final Object c_id, final Object c__G_2, final Object c_cl, final Object c__G_4, final Object c_t, final Object c__G_6, final Object c_e, final Object c__G_8, final Object a_silver_core_location) {
    this(null, c__G_0, c_id, c__G_2, c_cl, c__G_4, c_t, c__G_6, c_e, c__G_8, a_silver_core_location);
  }

  /**
   * Forces the stored child with common.Util.demand, casts it, and writes the result back so later
   * calls skip the forcing. A child of another type fails the cast with ClassCastException.
   */
  public final TGlobal_kwd getChild__G_0() {
    final TGlobal_kwd result = (TGlobal_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Same force, cast and cache as getChild__G_0, for the Name child.
   */
  public final NName getChild_id() {
    final NName result = (NName) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  public final TColonColon_t getChild__G_2() {
    final TColonColon_t result = (TColonColon_t) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  /**
   * Same force, cast and cache, for the constraint list.
   */
  public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
    final silver.compiler.definition.type.syntax.NConstraintList result = (silver.compiler.definition.type.syntax.NConstraintList) common.Util.demand(child_cl);
    child_cl = result;
    return result;
  }
  public final TCtxArrow_t getChild__G_4() {
    final TCtxArrow_t result = (TCtxArrow_t) common.Util.demand(child__G_4);
    child__G_4 = result;
    return result;
  }
  /**
   * Same force, cast and cache, for the type expression.
   */
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_t);
    child_t = result;
    return result;
  }
  public final TEqual_t getChild__G_6() {
    final TEqual_t result = (TEqual_t) common.Util.demand(child__G_6);
    child__G_6 = result;
    return result;
  }
  /**
   * Same force, cast and cache, for the expression child.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TSemi_t getChild__G_8() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_8);
    child__G_8 = result;
    return result;
  }

  /**
   * Forces the child at the given position through its typed getter, so that child's field is
   * cached afterwards. Indices 0 to 8 follow the i_ constants, and any other index returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild_id();
      case 2: return getChild__G_2();
      case 3: return getChild_cl();
      case 4: return getChild__G_4();
      case 5: return getChild_t();
      case 6: return getChild__G_6();
      case 7: return getChild_e();
      case 8: return getChild__G_8();
      default: return null;
    }
  }

  /**
   * Returns the raw field without forcing it. This is a thunk if the child has not been demanded
   * yet, and the value itself once a typed getter has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child__G_0;
      case 1: return child_id;
      case 2: return child__G_2;
      case 3: return child_cl;
      case 4: return child__G_4;
      case 5: return child_t;
      case 6: return child__G_6;
      case 7: return child_e;
      case 8: return child__G_8;
      default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index, valid or not, gives null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  /**
   * Must match the number of child fields, childTypes' length and the Prodleton's getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 9;
  }

  /**
   * Looks the equation up in the shared table. It gives null for an attribute with no equation
   * here or before the tables are filled, and an out-of-range index throws
   * ArrayIndexOutOfBoundsException.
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
   * Returns the shared row for a child position. For terminal positions 0, 2, 4, 6 and 8 that row
   * is null.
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
   * The copy goes through the ten-argument constructor, so it gets a null origin and
   * isUniqueInvocation false. Terminal children are passed through as stored, possibly as unforced
   * thunks.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PglobalValueDclConcrete(child__G_0, context.childUndecoratedLazy(i_id), child__G_2, context.childUndecoratedLazy(i_cl), child__G_4, context.childUndecoratedLazy(i_t), child__G_6, context.childUndecoratedLazy(i_e), child__G_8, anno_silver_core_location);
  }

  /**
   * This production defines its attributes directly instead of forwarding, so evalForward should
   * never be reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Throws because it is only reachable if a caller ignores hasForward returning false.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:globalValueDclConcrete erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Reads the shared local table by key. A key with no equation gives null.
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

  /**
   * Taken from the same Init count that sized all the local tables.
   */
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
    return "silver:compiler:definition:core:globalValueDclConcrete";
  }

  /**
   * Forces every child and checks that each child's runtime type unifies with its declared type,
   * in child order. A SilverException raised while checking a child is wrapped in a TraceException
   * that names that child, so the first bad child stops the check. If all nine pass, the node's
   * type is the plain AGDcl type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      // The Global_kwd in this check and the matching terminal type names below must match what
      // the reify and Factory type descriptions use for the same positions.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Global_kwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_id()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), common.Reflection.getType(this.getChild_cl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), common.Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(this.getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
    }
    try {
      // The expression child is checked only against the Expr nonterminal, not against the
      // declared type t.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_8()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Runtime type information for this production, used to rebuild nodes from AST values and to
   * describe the production's shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalValueDclConcrete> {
    @Override
    public PglobalValueDclConcrete reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled. The name check below still rejects a
      // mismatch in names.
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object c_id;
      Object c__G_2;
      Object c_cl;
      Object c__G_4;
      Object c_t;
      Object c__G_6;
      Object c_e;
      Object c__G_8;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Unification can bind type variables inside resultType, so this call also informs the
      // caller of the concrete result type.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:globalValueDclConcrete AST.");
      }
      final int origASTchildrenCount = 9;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:globalValueDclConcrete expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals requires the same length and order, so an empty annotation array or any
      // extra annotation is rejected.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:globalValueDclConcrete expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Global_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_0", 9, 0, e);
      }
      try {
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "id", 9, 1, e);
      }
      try {
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_2", 9, 2, e);
      }
      try {
        c_cl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "cl", 9, 3, e);
      }
      try {
        c__G_4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_4", 9, 4, e);
      }
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "t", 9, 5, e);
      }
      try {
        c__G_6 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_6", 9, 6, e);
      }
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "e", 9, 7, e);
      }
      try {
        c__G_8 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_8", 9, 8, e);
      }
      try {
        // Index 0 is safe here because the name check above has already guaranteed exactly one
        // annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "silver:core:location", e);
      }
      return new PglobalValueDclConcrete(c__G_0, c_id, c__G_2, c_cl, c__G_4, c_t, c__G_6, c_e, c__G_8, a_silver_core_location);
    }

    /**
     * Reads children 0 to 8 and annotation 0 in order, with no type or length checks. A shorter
     * array throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    @Override
    public PglobalValueDclConcrete constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_id = children[counter];
      counter++;
      final Object c__G_2 = children[counter];
      counter++;
      final Object c_cl = children[counter];
      counter++;
      final Object c__G_4 = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      final Object c__G_6 = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c__G_8 = children[counter];
      counter++;
      // The counter is reset so the annotation array is read from its own index 0.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PglobalValueDclConcrete(c__G_0, c_id, c__G_2, c_cl, c__G_4, c_t, c__G_6, c_e, c__G_8, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:globalValueDclConcrete";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    /**
     * Signature string in child order. It must agree with childTypes and with the types used in
     * reify and Factory.getType.
     */
    @Override
    public String getTypeUnparse() {
      return "top::AGDcl ::= _G_0::Global_kwd id::Name _G_2::ColonColon_t cl::ConstraintList _G_4::CtxArrow_t t::TypeExpr _G_6::Equal_t e::Expr _G_8::Semi_t";
    }

    /**
     * Must agree with getNumberOfChildren and with the nine-child check in reify.
     */
    @Override
    public int getChildCount() {
      return 9;
    }

    /**
     * One annotation, the location, as required by reify and read by constructDirect.
     */
    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    /**
     * Returns the shared static array itself, so a caller writing into it changes it for every
     * node of this production.
     */
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    /**
     * Also the shared static table, so the same caution as getChildTypes applies.
     */
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PglobalValueDclConcrete> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PglobalValueDclConcrete> prodleton = new Prodleton();

  /**
   * Fills the static equation tables for all instances. The collection attributes (defs,
   * moduleNames, occursDefs, errors) are created only when their slot is still empty, then given a
   * base value. Until this runs, lookups for these attributes find null.
   */
  static void initProductionAttributeDefinitions() {
    // Marks the expression child as a root expression of this declaration.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return true;
    }};
    // Builds the unparse string by appending, left to right, the keyword lexeme, the name's
    // unparse, the `::` lexeme, the constraints' unparse, the `=>` lexeme, the type's unparse, the
    // `=` lexeme, the expression's unparse and the `;` lexeme, with one space between each. Each
    // right-hand part is wrapped in a thunk. For example, lexemes `global`, `::`, `=>`, `=`, `;`
    // with child unparses `x`, `Eq a`, `a`, `y` give "global x :: Eq a => a = y ;".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PglobalValueDclConcrete.i__G_0)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_id, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PglobalValueDclConcrete.i__G_2)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_cl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PglobalValueDclConcrete.i__G_4)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PglobalValueDclConcrete.i__G_6)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), ((common.Terminal)context.childAsIs(PglobalValueDclConcrete.i__G_8)).lexeme}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null);
    }};
    // Creating the collection only if the slot is empty keeps a collection already installed
    // there; only its base is replaced afterwards.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // The base for defs is a one-element list holding this declaration's value definition.
      final common.OriginContext originCtx = context.originCtx;
      // The global is declared with its constraints and the type variables of its type, in this
      // grammar at id.
      final Object globalDef = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        final common.OriginContext ctx = new common.OriginContext(context.getNode(), null);
        // One thunk for the type's typerep feeds both the free-variable computation and the stored
        // type, so both describe the same type.
        final common.Thunk<Object> typerep = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return context.childDecorated(PglobalValueDclConcrete.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }});
        // The full name is the grammar name, ":", then the declared name. For example, grammar
        // `a:b` and name `x` give `a:b:x`. The definition also holds the type's free variables,
        // the constraints' contexts, the typerep, the grammar name and the name's source location.
        return new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(ctx,
            silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
            silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
            silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo,
            new silver.compiler.definition.env.PglobalValueDcl(false,
                new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(ctx, new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(ctx, new Object[] {new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null); }})}, null),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                  // The typerep is decorated with no inherited attributes supplied, only to read
                  // its free variables.
                  return ((common.Decorable) typerep.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                }}),
                context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList),
                typerep,
                context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NName) context.childDecorated(PglobalValueDclConcrete.i_id).getNode()).getAnno_silver_core_location(); }}))));
      }});
      // A list of exactly one definition, built on nil.
      return new common.ConsCell(globalDef, common.ConsCell.nil);
    }});
    // This declaration contributes no module names, so the base is the empty list.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // This declaration adds no occurs facts to the outer environment. The constraints' occurs
    // facts are used only inside the expression's env, which is set further below.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // Same create-if-empty step as for defs, here for the errors collection.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // List append of the type expression's errors followed by the expression's errors, both read
      // lazily from the decorated children.
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_e, Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null);
    }});
    // An error at id when the env holds more than one value declaration of this full name (one is
    // this declaration itself).
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // Computes the same full name as the definition above. For example, `a:b` and `x` give
      // `a:b:x`.
      final String fName = context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl) + ":" + context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      // Looks up every value declaration under the full name in the inherited env. A count above
      // one produces a single error at the name's location, for example "Value 'a:b:x' is already
      // bound.". With two declarations of the same name in scope, each one sees a count of two and
      // reports the error.
      return silver.compiler.definition.env.PgetValueDclAll.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(fName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1 ? new common.ConsCell(new silver.langutil.Perr(false, ((NName)context.childDecorated(i_id).getNode()).getAnno_silver_core_location(), new common.StringCatter("Value '" + fName + "' is already bound.")), common.ConsCell.nil) : common.ConsCell.nil;
    }});
    // The name child gets the parent's grammar name unchanged.
    childInheritedAttributes[i_id][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The name child gets the parent's config unchanged.
    childInheritedAttributes[i_id][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The constraint list is checked in the outer env, not in the scoped env that the expression
    // child receives.
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The constraint list gets the parent's grammar name unchanged.
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The constraints sit in the position of a global, bound over the type variables of its type.
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The free variables are recomputed here from the type's typerep in the same way as in the
      // defs equation, and the thunk defers this until the position is inspected.
      return new silver.compiler.definition.type.syntax.PglobalPos(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return ((common.Decorable) context.childDecorated(PglobalValueDclConcrete.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }}));
    }};
    // The type child gets the parent's grammar name, config, env and flowEnv unchanged through
    // this and the next three equations.
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The expression child gets the parent's grammar name unchanged.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The expression child gets the parent's compiled grammars unchanged.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The expression child gets the parent's config unchanged.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The value sees the names the constraints define in a new scope over the outer env, with the
    // constraints' occurs facts on top; neither leaves this declaration.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Order matters: newScopeEnv first layers the constraints' defs over the outer env, then
      // occursEnv adds the constraints' occurs facts on top. The inner scope is wrapped in a
      // thunk, so it is built only when the env is used.
      return silver.compiler.definition.env.PoccursEnv.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PnewScopeEnv.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PglobalValueDclConcrete.i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)); }}));
    }};
  }

  /**
   * Shared factory that builds this production from plain child and annotation arrays.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public Factory() { super(); }
    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children 0 to 8 map to the constructor in i_ order and annotations[0] is the location. No
      // counts or types are checked, so short arrays throw ArrayIndexOutOfBoundsException.
      return new PglobalValueDclConcrete(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The factory's type is a curried application: a nine-argument function type with one named
      // "location" parameter, applied in turn to the nine child types, then the Location type,
      // then the AGDcl result. That gives eleven applications, read from the innermost outward.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Global_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      // Gives the production's full name, the same string as getName and the Prodleton's getName.
      return "silver:compiler:definition:core:globalValueDclConcrete";
    }
  }
}
