/*
 * Holds one parsed 'rule on Name :: TypeExpr of MRuleList end' strategy expression as a
 * concrete-syntax node with nine children and a location annotation. It defines how that node
 * prints back to text and how it builds its abstract strategy form. Children are stored possibly
 * unevaluated, and the typed getters force them on first access and cache the result. getChild and
 * getChildLazy map positions 0 through 8 onto those getters and fields. Static tables shared by
 * every instance hold the attribute equations, and initProductionAttributeDefinitions fills the
 * unparse and ast slots before those attributes are demanded. The nested Prodleton rebuilds nodes
 * from a reflective AST or raw arrays, and Factory builds them from child arrays; both end in the
 * ten-argument constructor.
 */
package silver.compiler.extension.strategyattr;

import common.Node;

import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;

/**
 * A non-forwarding production of StrategyExpr_c. Its attribute equations live in the static tables
 * below rather than in instance fields, so every node of this production shares one set of
 * equations.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0 extends NStrategyExpr_c {
  /**
   * Child positions in the order the children appear in the syntax. getChild, getChildLazy, the
   * childInheritedAttributes tables and the childDecorated lookups in the equations all index by
   * these numbers. For example, i_id = 2, i_ty = 4 and i_ml = 7 select the three nonterminal
   * children.
   */
  public static final int i__G_8 = 0;
  public static final int i__G_7 = 1;
  public static final int i_id = 2;
  public static final int i__G_5 = 3;
  public static final int i_ty = 4;
  public static final int i__G_3 = 5;
  public static final int i__G_2 = 6;
  public static final int i_ml = 7;
  public static final int i__G_0 = 8;
  /**
   * Declared child types by position. Entries are null at 0, 1, 3, 5, 6 and 8, where the children
   * are terminal tokens, and hold nonterminal names at 2, 4 and 7.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, null, "silver:compiler:extension:patternmatching:MRuleList", null};
  /**
   * Read from Init when this class is initialised, and used to size every local-attribute array
   * that follows. With a count of zero those arrays are empty, and any getLocal or
   * getNameOfLocalAttr call would throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the StrategyExpr_c inherited and synthesized attribute numbers. A slot with no
   * equation stays null, and the matching getter returns that null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * One inner array per child, nine in total. The static block fills only positions 2, 4 and 7, so
   * getChildInheritedAttributes returns null for the token positions.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[9][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[9][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[9][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, all -1, for the same nine positions used by getChild.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each nonterminal child gets an inherited table sized by its own nonterminal's inherited
    // count. It also gets translation tables sized by that nonterminal's synthesized count, so
    // attribute numbers of that child's type index them directly.
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
    childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[4] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
    childInheritedAttributes[7] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
    childTransInheritedAttributes[7] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_syn_attrs][];
    childTransDecSites[7] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_syn_attrs];
  }
  
  /**
   * Each field holds either a ready child or a deferred one. The first call to the matching getter
   * overwrites it with the forced value.
   */
  private Object child_rule;
  private Object child_on;
  private Object child_id;
  private Object child_colonColon;
  private Object child_ty;
  private Object child_of;
  private Object child_optVbar;
  private Object child_ml;
  private Object child_end;
  
  /**
   * Main constructor. It stores the nine children exactly as given, without forcing them, and
   * passes the uniqueness flag and the location to the superclass.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_rule, final Object c_on, final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_rule = c_rule;
    child_on = c_on;
    child_id = c_id;
    child_colonColon = c_colonColon;
    child_ty = c_ty;
    child_of = c_of;
    child_optVbar = c_optVbar;
    child_ml = c_ml;
    child_end = c_end;

  }
  
  /**
   * Convenience form that fixes isUniqueInvocation to false and delegates.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0(final silver.core.NOriginInfo origin, final Object c_rule, final Object c_on, final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end, final Object a_silver_core_location) {
    this(origin, false, c_rule, c_on, c_id, c_colonColon, c_ty, c_of, c_optVbar, c_ml, c_end, a_silver_core_location);
  }
  /**
   * Convenience form that passes a null origin and delegates.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0(final boolean isUniqueInvocation, final Object c_rule, final Object c_on, final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_rule, c_on, c_id, c_colonColon, c_ty, c_of, c_optVbar, c_ml, c_end, a_silver_core_location);
  }
  /**
   * Shortest form, used by reify, constructDirect, Factory and evalUndecorate. It chains through
   * the origin constructor, so the node ends up with a null origin and isUniqueInvocation false.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0(final Object c_rule, final Object c_on, final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end, final Object a_silver_core_location) {
    this(null, c_rule, c_on, c_id, c_colonColon, c_ty, c_of, c_optVbar, c_ml, c_end, a_silver_core_location);
  }
  
  /**
   * Forces the stored child through common.Util.demand, casts it to the terminal type, and writes
   * it back so later calls skip the demand. The cast throws ClassCastException if the child has
   * another type. The same pattern repeats in every getter below.
   */
  public final TRule_t getChild__G_8() {
    TRule_t undec = (TRule_t)common.Util.demand(child_rule);
    child_rule = undec;
    return undec;
  }
  public final TOn_kwd getChild__G_7() {
    TOn_kwd undec = (TOn_kwd)common.Util.demand(child_on);
    child_on = undec;
    return undec;
  }
  public final silver.compiler.definition.core.NName getChild_id() {
    silver.compiler.definition.core.NName undec = (silver.compiler.definition.core.NName)common.Util.demand(child_id);
    child_id = undec;
    return undec;
  }
  public final TColonColon_t getChild__G_5() {
    TColonColon_t undec = (TColonColon_t)common.Util.demand(child_colonColon);
    child_colonColon = undec;
    return undec;
  }
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
    silver.compiler.definition.type.syntax.NTypeExpr undec = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(child_ty);
    child_ty = undec;
    return undec;
  }
  public final TOf_kwd getChild__G_3() {
    TOf_kwd undec = (TOf_kwd)common.Util.demand(child_of);
    child_of = undec;
    return undec;
  }
  public final TOpt_Vbar_t getChild__G_2() {
    TOpt_Vbar_t undec = (TOpt_Vbar_t)common.Util.demand(child_optVbar);
    child_optVbar = undec;
    return undec;
  }
  public final silver.compiler.extension.patternmatching.NMRuleList getChild_ml() {
    silver.compiler.extension.patternmatching.NMRuleList undec = (silver.compiler.extension.patternmatching.NMRuleList)common.Util.demand(child_ml);
    child_ml = undec;
    return undec;
  }
  public final TEnd_kwd getChild__G_0() {
    TEnd_kwd undec = (TEnd_kwd)common.Util.demand(child_end);
    child_end = undec;
    return undec;
  }
  
  /**
   * Returns the forced child at position i, in the order of the i_ constants. Any index outside 0
   * to 8 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild__G_8();
      case 1: return getChild__G_7();
      case 2: return getChild_id();
      case 3: return getChild__G_5();
      case 4: return getChild_ty();
      case 5: return getChild__G_3();
      case 6: return getChild__G_2();
      case 7: return getChild_ml();
      case 8: return getChild__G_0();
      default: return null;
    }
  }
  
  /**
   * Returns the stored field without forcing it. Before the matching getter runs, this may be a
   * deferred value; afterwards it is the forced child.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_rule;
      case 1: return child_on;
      case 2: return child_id;
      case 3: return child_colonColon;
      case 4: return child_ty;
      case 5: return child_of;
      case 6: return child_optVbar;
      case 7: return child_ml;
      case 8: return child_end;
      default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }
  
  /**
   * Must stay 9 to match the switch cases, the nine-entry child tables and the length check in
   * reify.
   */
  @Override
  public final int getNumberOfChildren() {
    return 9;
  }
  
  /**
   * Looks key up in the shared synthesized table. Keys filled by
   * initProductionAttributeDefinitions return their equation, and all other keys return null.
   */
  @Override
  public common.Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int prodOccurence) {
    return localInheritedAttributes[prodOccurence];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int prodOccurence) {
    return localTransInheritedAttributes[prodOccurence];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int childIndex) {
    return childTransInheritedAttributes[childIndex];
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
   * Builds a fresh node for the undecorated term. Token children are reused as stored, while
   * positions i_id, i_ty and i_ml are taken from context.childUndecoratedLazy, so any decoration
   * on those children is not carried over. The ten-argument constructor gives the copy a null
   * origin.
   */
  @Override
  public Node evalUndecorate(common.DecoratedNode context) {
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0(this.child_rule, this.child_on, context.childUndecoratedLazy(i_id), this.child_colonColon, context.childUndecoratedLazy(i_ty), this.child_of, this.child_optVbar, context.childUndecoratedLazy(i_ml), this.child_end, this.anno_silver_core_location);
  }
  
  /**
   * Always false. Callers must check this before calling evalForward, which only throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward. It raises an internal error that names the
   * production.
   */
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }
  
  /**
   * Indexed by inherited attribute number. The table is never filled in this class, so every slot
   * here is null unless other code writes to it.
   */
  @Override
  public common.Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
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

  /**
   * Both values come from the Init-derived count and the occurs_local table, so indices must stay
   * below num_local_attrs.
   */
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0";
  }
  
  /**
   * Forces all nine children in position order and unifies each child's runtime type with its
   * declared base type. A failed unification becomes a SilverInternalError, and that error or any
   * SilverException from the check is wrapped in a TraceException naming the child. The result is
   * always the plain StrategyExpr_c type, because this production has no type variables.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:Rule_t"), common.Reflection.getType(getChild__G_8()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_7()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_id()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_5()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_ty()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), common.Reflection.getType(getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), common.Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), common.Reflection.getType(getChild_ml()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), common.Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }

  /**
   * Reflection hooks for this production, reached through the shared prodleton instance.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0> {
    
    /**
     * Rebuilds a node from a reflective AST in a fixed order. It unifies the requested type t with
     * StrategyExpr_c, checks for exactly nine child ASTs, and checks that the annotation names are
     * exactly the single location name. It then reifies each child at its declared type and
     * finally the Location annotation. For example, an AST with 8 children stops at the count
     * check with "expected 9 child(ren), but got 8." before any child is reified.
     */
    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0 reify(final silver.core.NAST origAST, final common.ConsCell substs, final common.TypeRep t, final silver.core.NAST[] childASTs, final String[] annoNames, final silver.core.NAST[] annoASTs) {
      // Checked only when Java assertions are enabled. Otherwise a length mismatch passes here and
      // is caught by the annotation-name comparison below only if the name arrays differ.
      assert(annoNames.length == annoASTs.length);
      
      int i = 0;
      
      Object c_rule = null;
      Object c_on = null;
      Object c_id = null;
      Object c_colonColon = null;
      Object c_ty = null;
      Object c_of = null;
      Object c_optVbar = null;
      Object c_ml = null;
      Object c_end = null;
      Object a_silver_core_location = null;
      
      final common.TypeRep actual = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // Unification can bind type variables inside t. If it fails, the error message shows both
      // the requested type and StrategyExpr_c.
      if (!common.TypeRep.unify(t, actual)) { throw new common.exceptions.SilverError("reify is constructing " + t.toString() + ", but found " + actual.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0 AST."); }
      if (childASTs.length != 9) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0 expected 9 child(ren), but got " + childASTs.length + "."); 
      }
      
      final String[] expectedAnnoNames = { "silver:core:location" };
      // Arrays.equals is sensitive to both order and length. A missing annotation, an extra one or
      // a differently named one is rejected here, so annoASTs[0] below is known to exist when
      // annoNames and annoASTs agree in length.
      if (!java.util.Arrays.equals(annoNames, expectedAnnoNames)) {
      	throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0 expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
      }
      
      try {
        // Each child is reified against the fixed type for its position. The surrounding catch
        // reports the child name, the total of 9 and the zero-based index, for example "_G_8", 9,
        // 0 for this first child.
        c_rule = common.Reflection.reify(substs, new common.BaseTypeRep("silver:compiler:extension:strategyattr:Rule_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_8", 9, 0, e); }
      
      try {
        c_on = common.Reflection.reify(substs, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_7", 9, 1, e); }
      
      try {
        c_id = common.Reflection.reify(substs, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "id", 9, 2, e); }
      
      try {
        c_colonColon = common.Reflection.reify(substs, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_5", 9, 3, e); }
      
      try {
        c_ty = common.Reflection.reify(substs, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "ty", 9, 4, e); }
      
      try {
        c_of = common.Reflection.reify(substs, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_3", 9, 5, e); }
      
      try {
        c_optVbar = common.Reflection.reify(substs, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_2", 9, 6, e); }
      
      try {
        c_ml = common.Reflection.reify(substs, new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "ml", 9, 7, e); }
      
      try {
        c_end = common.Reflection.reify(substs, new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[8]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_0", 9, 8, e); }
      
      try {
        // Reified as silver:core:Location. A failure is reported under the annotation's full name
        // rather than a child index.
        a_silver_core_location = common.Reflection.reify(substs, new common.BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0", "silver:core:location", e);
      }
      
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0(c_rule, c_on, c_id, c_colonColon, c_ty, c_of, c_optVbar, c_ml, c_end, a_silver_core_location);
    }
    
    /**
     * Takes children and annotations in position order with no type or length checks. Arrays
     * shorter than nine children or one annotation throw ArrayIndexOutOfBoundsException, and any
     * extra entries are ignored.
     */
    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0 constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;
      final Object c_rule = children[i];
      i++;
      final Object c_on = children[i];
      i++;
      final Object c_id = children[i];
      i++;
      final Object c_colonColon = children[i];
      i++;
      final Object c_ty = children[i];
      i++;
      final Object c_of = children[i];
      i++;
      final Object c_optVbar = children[i];
      i++;
      final Object c_ml = children[i];
      i++;
      final Object c_end = children[i];
      i++;
      
      // The counter is reset because annotations are read from their own array, starting at index
      // 0.
      i = 0;
      final Object a_silver_core_location = annotations[i];
      i++;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0(c_rule, c_on, c_id, c_colonColon, c_ty, c_of, c_optVbar, c_ml, c_end, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return silver.compiler.extension.strategyattr.NStrategyExpr_c.nonterminalton;
    }
    
    /**
     * The production signature as it would be written in Silver source. Only the children with
     * names (id, ty, ml) are labelled.
     */
    @Override
    public String getTypeUnparse() {
      return " => top::StrategyExpr_c ::= 'rule' 'on' id::Name '::' ty::TypeExpr 'of' Opt_Vbar_t ml::MRuleList 'end' ";
    }
    
    @Override
    public int getChildCount() {
      return 9;
    }
    
    @Override
    public int getAnnoCount() {
      return 1;
    }
    
    /**
     * Exposes the inherited-attribute occurrence names visible to this class.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    
    /**
     * Returns the whole per-child table, with null at the token positions 0, 1, 3, 5, 6 and 8.
     */
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
  @Override
  public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0> getProdleton() { return prodleton; }
  
  /**
   * A single shared instance, returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0> prodleton = new Prodleton();
  
  public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();
  
  // Factory that creates Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0 objects.
  public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
    
    /**
     * Builds the node from children[0] through children[8] and annotations[0] in syntax order.
     * originCtx is not consulted, so the node gets a null origin. The same array-length
     * precondition as constructDirect applies.
     */
    @Override
    public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // A curried function type. FunctionTypeRep(9, {"location"}) is applied in turn to the nine
      // child types in position order, then Location for the named annotation, and finally the
      // StrategyExpr_c result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:Rule_t")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0";
    }
    
  }
  
  /**
   * Writes the unparse and ast equations into the shared synthesized table. It must run before any
   * decorated node of this production demands either attribute; otherwise getSynthesized returns
   * null for those keys.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the text as right-nested string appends, each tail wrapped in a Thunk so it is
    // computed only when needed. The order is "rule on ", then the unparse of id, "::", the
    // unparse of ty, " of ", the unparse of ml, and " end". For example, id "f", ty "Expr" and ml
    // "a -> b" give "rule on f::Expr of a -> b end". Token children are never read, so the stored
    // Opt_Vbar_t adds nothing to the output.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {  final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("rule on "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("::"), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" of "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new common.StringCatter(" end")}, null); } })}, null); } })}, null); } })}, null); } })}, null); } })}, null); } };
    // Builds a PrewriteRule whose first argument is false, followed by the undecorated forms of
    // children 2, 4 and 7 (id, ty, ml). The next argument is the inherited givenGenName value from
    // this node's context. The last is the location annotation of the term that was decorated,
    // read inside a Thunk so it is fetched only on demand.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {  final common.OriginContext originCtx = context.originCtx;
        return new PrewriteRule(false, common.Thunk.<Object>transformUndecorate(context.<Object>childDecoratedLazy(2)), common.Thunk.<Object>transformUndecorate(context.<Object>childDecoratedLazy(4)), common.Thunk.<Object>transformUndecorate(context.<Object>childDecoratedLazy(7)), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } };
  }
}
