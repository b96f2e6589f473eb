/*
 * Represents one parsed `aspect … on … of … end;` declaration as an AGDcl tree node with ten
 * children. Four of the children are nonterminals (attr, aspectLHS, eqKind, ml) and six are
 * keyword or punctuation terminals. Children are stored unevaluated and forced on first access by
 * the typed getters, which cache the forced value back into the field. The declaration's meaning
 * comes from evalForward, which rebuilds it as a PconvenienceAspects node from the four
 * nonterminal children and a lazily read location. Static tables sized from attribute counts are
 * shared by every instance and served through the get* overrides. The nested Prodleton and Factory
 * let reflection and generic code build instances from ASTs or argument arrays.
 */
package silver.compiler.extension.convenienceaspects;

import common.Lazy;

import silver.compiler.definition.core.NAGDcl;
import silver.core.NOriginInfo;

public final class PconvenienceAspects_c extends silver.compiler.definition.core.NAGDcl {

  /**
   * Child positions, zero-based, in source order. The same order is used by the constructor
   * arguments, the getChild and getChildLazy switches, childTypes, childInhContextTypeVars, the
   * reify child ASTs and Factory.invoke, so renumbering one means renumbering all. The constants
   * i__G_9, i__G_7, i__G_4, i__G_3, i__G_1 and i__G_0 index the terminal children.
   */
  public static final int i__G_9 = 0;
  public static final int i_attr = 1;
  public static final int i__G_7 = 2;
  public static final int i_aspectLHS = 3;
  public static final int i_eqKind = 4;
  public static final int i__G_4 = 5;
  public static final int i__G_3 = 6;
  public static final int i_ml = 7;
  public static final int i__G_1 = 8;
  public static final int i__G_0 = 9;
  /**
   * Holds the nonterminal type name for each child index, and null at the six terminal positions
   * (0, 2, 5, 6, 8 and 9). Prodleton.getChildTypes hands this array out as is.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:core:QNameAttrOccur",
    null,
    "silver:compiler:extension:convenienceaspects:ConvAspectLHS",
    "silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind",
    null,
    null,
    "silver:compiler:extension:patternmatching:MRuleList",
    null,
    null
  };
  
  /**
   * Every per-local-attribute table below is sized by this count, so they all share one index
   * space keyed by local attribute number.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
  /**
   * Local attribute names by index, read back by getNameOfLocalAttr; each entry stays null until
   * something stores a name.
   */
  public static final String[] occurs_local = new String [num_local_attrs];

  /**
   * One slot per inherited attribute of the forward tree, read through
   * getForwardInheritedAttributes; slots start null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

  /**
   * One slot per synthesized attribute, read by getSynthesized with no bounds check beyond Java's
   * own array check.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  // Initialize empty slots for child inherited attributes:
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[10][];
  static {

	// Initialize each occurrence of a child that has at least one inherited attribute:
	childInheritedAttributes[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
	// Only the four nonterminal children get a row, each sized by that child's inherited-attribute
	// count. The terminal rows (indexes 0, 2, 5, 6, 8 and 9) stay null, so
	// getChildInheritedAttributes returns null for them.
	childInheritedAttributes[i_aspectLHS] = new common.Lazy[silver.compiler.extension.convenienceaspects.NConvAspectLHS.num_inh_attrs];
	childInheritedAttributes[i_eqKind] = new common.Lazy[silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.num_inh_attrs];
	childInheritedAttributes[i_ml] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
  }
  
  // Initialize slots for child transitive inherited attributes:
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[10][][];
  // Initialize slots for child inherited attribute decoration sites:
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[10][];

  static {
    //child attr
    childTransInheritedAttributes[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs][];
    // For each nonterminal child, both tables get a row with one slot per synthesized attribute of
    // that child's type. The inner arrays of childTransInheritedAttributes are left null here, and
    // terminal indexes keep null rows in both tables.
    childTransDecSites[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs];
    //child aspectLHS
    childTransInheritedAttributes[i_aspectLHS] = new common.Lazy[silver.compiler.extension.convenienceaspects.NConvAspectLHS.num_syn_attrs][];
    // Same sizing rule as for attr, using the ConvAspectLHS synthesized-attribute count.
    childTransDecSites[i_aspectLHS] = new common.Lazy[silver.compiler.extension.convenienceaspects.NConvAspectLHS.num_syn_attrs];
    //child eqKind
    childTransInheritedAttributes[i_eqKind] = new common.Lazy[silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.num_syn_attrs][];
    // Same sizing rule, using the ConvenienceAspectEquationKind synthesized-attribute count.
    childTransDecSites[i_eqKind] = new common.Lazy[silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.num_syn_attrs];
    //child ml
    childTransInheritedAttributes[i_ml] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_syn_attrs][];
    // Same sizing rule, using the MRuleList synthesized-attribute count.
    childTransDecSites[i_ml] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_syn_attrs];
  }
 
  /**
   * Per-local value slots, read by getLocal; index is the local attribute number and each slot
   * starts null.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Per-local decoration sites, read by getLocalDecSite; slots start null.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Per-local forward flags, read by getLocalIsForward; Java fills a new boolean array with false,
   * so no local counts as forward until one is set.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Per-local rows of inherited-attribute slots; the rows themselves start null, so
   * getLocalInheritedAttributes returns null for any local whose row was never allocated.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Per-local transitive inherited-attribute tables, with rows starting null, read by
   * getLocalTransInheritedAttributes.
   */
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  /**
   * Per-local transitive decoration sites, with rows starting null, read by getLocalTransDecSites.
   */
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  /**
   * One entry per child, in child-index order; each of the ten entries holds -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{
      -1,
      -1,
      -1,
      -1,
      -1,
      -1,
      -1,
      -1,
      -1,
      -1
    };
  /**
   * One entry per local attribute; Java zero-fills a new int array, so every entry is 0 here.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field is typed Object because it first holds whatever the constructor received,
   * possibly a lazy value, and after the matching getter runs it holds the forced result. The
   * fields are not final for that reason.
   */
  private Object child_aspectKwd;
  private Object child_attr;
  private Object child_onKwd;
  private Object child_aspectLHS;
  private Object child_eqKind;
  private Object child_ofKwd;
  private Object child_optVbar;
  private Object child_ml;
  private Object child_endKwd;
  private Object child_semi;

  /**
   * The two constructor values handed to NAGDcl are isUniqueInvocation and the location
   * annotation. The ten children are stored without forcing anything, so building a node evaluates
   * none of its children. The argument order must match the child index constants.
   */
  public PconvenienceAspects_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd, final Object dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl, final Object dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_location__ON__silver_core_WithLocation) {
    super(isUniqueInvocation, dl_location__ON__silver_core_WithLocation);
    child_aspectKwd = dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd;
    child_attr = dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl;
    child_onKwd = dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
    child_aspectLHS = dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
    child_eqKind = dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
    child_ofKwd = dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
    child_optVbar = dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
    child_ml = dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
    child_endKwd = dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
    child_semi = dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
  }

  /**
   * Same as the main constructor with isUniqueInvocation fixed to false.
   */
  public PconvenienceAspects_c(final NOriginInfo origin, final Object dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd, final Object dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl, final Object dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_location__ON__silver_core_WithLocation) {
  this(origin, false, dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd, dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl, dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_location__ON__silver_core_WithLocation);
}
  /**
   * Same as the main constructor with a null origin.
   */
  public PconvenienceAspects_c(final boolean isUniqueInvocation, final Object dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd, final Object dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl, final Object dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_location__ON__silver_core_WithLocation) {
    this(null, isUniqueInvocation, dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd, dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl, dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_location__ON__silver_core_WithLocation);
  }
  /**
   * Defaults both extra values by chaining to the origin-taking overload with null origin, which
   * then calls the main constructor with isUniqueInvocation false. evalUndecorate, reify,
   * constructDirect and Factory.invoke all use this form.
   */
  public PconvenienceAspects_c(final Object dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd, final Object dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl, final Object dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, final Object dl_location__ON__silver_core_WithLocation) {
    this(null, dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd, dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl, dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_location__ON__silver_core_WithLocation);
  }
  /**
   * common.Util.demand forces the stored value, and writing it back means a second call, or
   * getChildLazy, sees the forced value instead of re-evaluating it. The cast throws
   * ClassCastException if the forced value is not an Aspect_kwd terminal. The other nine getters
   * follow the same pattern.
   */
  public final silver.compiler.definition.core.TAspect_kwd getChild__G_9() {
    silver.compiler.definition.core.TAspect_kwd undecChild = (silver.compiler.definition.core.TAspect_kwd) common.Util.demand(this.child_aspectKwd);
    child_aspectKwd = undecChild;
    return undecChild;
  }

  /**
   * Returns the attr child (index 1) as an undecorated node; a decorated view of it is only
   * available through a DecoratedNode context, as evalForward obtains it.
   */
  public final silver.compiler.definition.core.NQNameAttrOccur getChild_attr() {
    silver.compiler.definition.core.NQNameAttrOccur undecChild = (silver.compiler.definition.core.NQNameAttrOccur) common.Util.demand(this.child_attr);
    child_attr = undecChild;
    return undecChild;
  }

  /**
   * Terminal child at index 2, forced and cached like the others.
   */
  public final silver.compiler.definition.core.TOn_kwd getChild__G_7() {
    silver.compiler.definition.core.TOn_kwd undecChild = (silver.compiler.definition.core.TOn_kwd) common.Util.demand(this.child_onKwd);
    child_onKwd = undecChild;
    return undecChild;
  }

  /**
   * Nonterminal child at index 3; evalForward is the only place shown that passes it on still
   * decorated.
   */
  public final silver.compiler.extension.convenienceaspects.NConvAspectLHS getChild_aspectLHS() {
    silver.compiler.extension.convenienceaspects.NConvAspectLHS undecChild = (silver.compiler.extension.convenienceaspects.NConvAspectLHS) common.Util.demand(this.child_aspectLHS);
    child_aspectLHS = undecChild;
    return undecChild;
  }

  /**
   * Nonterminal child at index 4, forced and cached back into child_eqKind.
   */
  public final silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind getChild_eqKind() {
    silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind undecChild = (silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind) common.Util.demand(this.child_eqKind);
    child_eqKind = undecChild;
    return undecChild;
  }

  /**
   * Terminal child at index 5; its type comes from the patternmatching package, as do those of
   * indexes 6 and 7.
   */
  public final silver.compiler.extension.patternmatching.TOf_kwd getChild__G_4() {
    silver.compiler.extension.patternmatching.TOf_kwd undecChild = (silver.compiler.extension.patternmatching.TOf_kwd) common.Util.demand(this.child_ofKwd);
    child_ofKwd = undecChild;
    return undecChild;
  }

  /**
   * Terminal child at index 6, forced and cached back into child_optVbar.
   */
  public final silver.compiler.extension.patternmatching.TOpt_Vbar_t getChild__G_3() {
    silver.compiler.extension.patternmatching.TOpt_Vbar_t undecChild = (silver.compiler.extension.patternmatching.TOpt_Vbar_t) common.Util.demand(this.child_optVbar);
    child_optVbar = undecChild;
    return undecChild;
  }

  /**
   * Nonterminal child at index 7, the rule list that evalForward passes on in undecorated form.
   */
  public final silver.compiler.extension.patternmatching.NMRuleList getChild_ml() {
    silver.compiler.extension.patternmatching.NMRuleList undecChild = (silver.compiler.extension.patternmatching.NMRuleList) common.Util.demand(this.child_ml);
    child_ml = undecChild;
    return undecChild;
  }

  /**
   * Terminal child at index 8, forced and cached back into child_endKwd.
   */
  public final silver.compiler.definition.core.TEnd_kwd getChild__G_1() {
    silver.compiler.definition.core.TEnd_kwd undecChild = (silver.compiler.definition.core.TEnd_kwd) common.Util.demand(this.child_endKwd);
    child_endKwd = undecChild;
    return undecChild;
  }

  /**
   * Terminal child at index 9, the last child; forced and cached back into child_semi.
   */
  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    silver.compiler.definition.core.TSemi_t undecChild = (silver.compiler.definition.core.TSemi_t) common.Util.demand(this.child_semi);
    child_semi = undecChild;
    return undecChild;
  }

  
  @Override
  public Object getChild(final int index) {
    // Forces the requested child through its typed getter, so this call can trigger evaluation and
    // caching. Any index outside 0..9 yields null rather than an exception.
    switch(index) {
      case 0: return getChild__G_9();
      case 1: return getChild_attr();
      case 2: return getChild__G_7();
      case 3: return getChild_aspectLHS();
      case 4: return getChild_eqKind();
      case 5: return getChild__G_4();
      case 6: return getChild__G_3();
      case 7: return getChild_ml();
      case 8: return getChild__G_1();
      case 9: return getChild__G_0();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it. The result is either the original lazy value
    // or, if the matching getter already ran, the forced value, so callers must handle both.
    switch(index) {
      case 0: return child_aspectKwd;
      case 1: return child_attr;
      case 2: return child_onKwd;
      case 3: return child_aspectLHS;
      case 4: return child_eqKind;
      case 5: return child_ofKwd;
      case 6: return child_optVbar;
      case 7: return child_ml;
      case 8: return child_endKwd;
      case 9: return child_semi;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    // No child of this node has a decoration site, so every index, valid or not, yields null.
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // Must stay equal to the length of childTypes and to the count checked in reify and returned
    // by getChildCount.
    return 10;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Plain array lookup: an index outside num_syn_attrs throws ArrayIndexOutOfBoundsException,
    // and an empty slot yields null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Returns the row for local attribute key, which is null if no row was allocated for it.
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Yields an array sized by the child's inherited-attribute count for indexes 1, 3, 4 and 7,
    // and null for the terminal indexes.
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    // Returns the transitive inherited table for local attribute key; rows start null.
    return localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    // Yields a row sized by the child's synthesized-attribute count for the four nonterminal
    // indexes, and null for terminal indexes.
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    // Returns the transitive decoration sites for local attribute key; rows start null.
    return localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    // Yields a row sized by the child's synthesized-attribute count for the four nonterminal
    // indexes, and null otherwise.
    return childTransDecSites[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an undecorated copy of this node. The six terminal fields are reused exactly as
    // stored, forced or not, while each nonterminal child is taken from context as an undecorated
    // lazy value, so decorations on those children are not carried over. The location annotation
    // is copied, and the short constructor sets origin to null and isUniqueInvocation to false.
    return new PconvenienceAspects_c(this.child_aspectKwd, context.childUndecoratedLazy(PconvenienceAspects_c.i_attr), this.child_onKwd, context.childUndecoratedLazy(PconvenienceAspects_c.i_aspectLHS), context.childUndecoratedLazy(PconvenienceAspects_c.i_eqKind), this.child_ofKwd, this.child_optVbar, context.childUndecoratedLazy(PconvenienceAspects_c.i_ml), this.child_endKwd, this.child_semi, this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Always true, telling the runtime that evalForward supplies a forward tree for every instance
    // of this production.
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Builds the forward as a PconvenienceAspects node with isUniqueInvocation false and the
    // terminals dropped. attr, eqKind and ml are taken decorated from context and turned back into
    // undecorated terms by transformUndecorate, while aspectLHS is passed still decorated. The
    // location is wrapped in a Thunk, so it is computed only when demanded, by calling
    // PgetTermThatWasDecorated on context and reading the location annotation of its result.
    return new PconvenienceAspects(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(PconvenienceAspects_c.i_attr)), context.childDecoratedLazy(PconvenienceAspects_c.i_aspectLHS), common.Thunk.transformUndecorate(context.childDecoratedLazy(PconvenienceAspects_c.i_eqKind)), common.Thunk.transformUndecorate(context.childDecoratedLazy(PconvenienceAspects_c.i_ml)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Plain lookup into forwardInheritedAttributes; an index outside num_inh_attrs throws
    // ArrayIndexOutOfBoundsException.
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    // Returns the shared slot for local attribute key, or null if nothing has been stored there.
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    // Returns the decoration site for local attribute key, or null if none was stored.
    return localDecSites[key];
  }
  /** Returns true if the local is being used for a forward node. */
  public boolean getLocalIsForward(final int key) {
    // Reads localIsForward, which stays false for a key until some code sets it.
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    // Same value as the static num_local_attrs, so it is identical for every instance.
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    // Returns the stored name, which is null for any index never filled in occurs_local.
    return occurs_local[index];
  }

  public String getName() {
    // The fully qualified production name, matching Prodleton.getName and Factory.toString.
    return "silver:compiler:extension:convenienceaspects:convenienceAspects_c";
  }

  @Override
  public final common.TypeRep getType() {
    // Each check goes through the typed getter, so calling getType forces every child. Each
    // child's runtime type is unified with its expected base type, and a false result throws
    // SilverInternalError. Any SilverException raised during a check is rethrown as TraceException
    // naming the child and the production. The checks run in child-index order, so the first
    // mismatching child is the one reported.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), common.Reflection.getType(getChild__G_9()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      // Same check for the attr child, index 1, against QNameAttrOccur.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      // Same check for aspectLHS, index 3, against ConvAspectLHS.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"), common.Reflection.getType(getChild_aspectLHS()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'aspectLHS' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), common.Reflection.getType(getChild_eqKind()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'eqKind' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), common.Reflection.getType(getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      // Same check for ml, index 7, against MRuleList.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), common.Reflection.getType(getChild_ml()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    // Reached only when all ten children unify, and the result is the fixed AGDcl type whatever
    // the children held.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  static void initProductionAttributeDefinitions() {
  }

  /**
   * Runtime type information for this production: it turns an AST back into a node (reify), builds
   * a node from positional arrays (constructDirect), and reports the name, arity, signature text
   * and shared tables.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconvenienceAspects_c> {
    @Override
    public PconvenienceAspects_c reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise a length mismatch goes unnoticed
      // at this point.
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_core_location = 0;
      {
        // resultType is the type the caller asked for. If it cannot unify with AGDcl, for example
        // when the caller expects a different nonterminal, reify stops before touching any child.
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:convenienceAspects_c AST." );
        }
      }
      // Exactly ten child ASTs are accepted, matching getChildCount; nine or eleven raises
      // SilverError naming the count found.
      if (childASTs.length != 10) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects_c expected 10 child(ren), but got " + childASTs.length + ".");
      }
      {
        final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
        // Arrays.equals compares length and each element in order, so only the single name
        // silver:core:location is accepted. An empty array or an extra annotation is rejected with
        // a message listing both sides.
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
      }
      // Each child is reified in index order with its expected type. The first failure is wrapped
      // in ChildReifyTraceException carrying the production name, the child name, the total of 10
      // and the failing index, and the later children are not attempted.
      Object dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd = null;
      try {
        dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_9", 10, 0, e);
      }
      Object dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl = null;
      try {
        dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "attr", 10, 1, e);
      }
      Object dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = null;
      try {
        dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_7", 10, 2, e);
      }
      Object dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = null;
      try {
        dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "aspectLHS", 10, 3, e);
      }
      Object dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = null;
      try {
        dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "eqKind", 10, 4, e);
      }
      Object dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = null;
      try {
        dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_4", 10, 5, e);
      }
      Object dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = null;
      try {
        dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_3", 10, 6, e);
      }
      Object dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = null;
      try {
        dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "ml", 10, 7, e);
      }
      Object dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = null;
      try {
        dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[8]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_1", 10, 8, e);
      }
      Object dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = null;
      try {
        dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[9]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_0", 10, 9, e);
      }
      Object dl_location__ON__silver_core_WithLocation = null;
      try {
        // The single annotation is reified as a Location from annotationASTs[0]; a failure is
        // wrapped with the annotation name instead of a child index.
        dl_location__ON__silver_core_WithLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "silver:core:location", e);
      }
      // Uses the short constructor, so a reified node has a null origin and isUniqueInvocation
      // false.
      return new PconvenienceAspects_c(dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd, dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl, dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c, dl_location__ON__silver_core_WithLocation);
    }

    @Override
    public PconvenienceAspects_c constructDirect(final Object[] children, final Object[] annos) {
      // Reads the ten children positionally through counter, in child-index order. There is no
      // length check: a shorter array throws ArrayIndexOutOfBoundsException and extra entries are
      // ignored.
      int counter = 0;
      final Object dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd__reified = children[counter];
      counter++;
      final Object dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl__reified = children[counter];
      counter++;
      final Object dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified = children[counter];
      counter++;
      final Object dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified = children[counter];
      counter++;
      final Object dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified = children[counter];
      counter++;
      final Object dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified = children[counter];
      counter++;
      final Object dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified = children[counter];
      counter++;
      final Object dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified = children[counter];
      counter++;
      final Object dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified = children[counter];
      counter++;
      final Object dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified = children[counter];
      counter++;
      // counter is reset so that annotations are read from the start of annos; location is the
      // only one, at position 0.
      counter = 0;
      final Object dl_location__ON__silver_core_WithLocation__reified = annos[counter];
      counter++;
      return new PconvenienceAspects_c(dl_aspectKwd__ON__silver_compiler_definition_core_aspectKwd__reified, dl_attr__ON__silver_compiler_definition_core_aspectOccursDcl__reified, dl_onKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified, dl_aspectLHS__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified, dl_eqKind__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified, dl_ofKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified, dl_optVbar__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified, dl_ml__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified, dl_endKwd__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified, dl_semi__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c__reified, dl_location__ON__silver_core_WithLocation__reified);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:convenienceaspects:convenienceAspects_c";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      // Shares the AGDcl nonterminalton, so this production is grouped with the other AGDcl
      // productions for reflection.
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The source-level signature as text. Keyword terminals appear as quoted literals and
      // Opt_Vbar_t appears without a child name, matching the unnamed terminal children.
      return "top::AGDcl ::= 'aspect' attr::QNameAttrOccur 'on' aspectLHS::ConvAspectLHS eqKind::ConvenienceAspectEquationKind 'of' Opt_Vbar_t ml::MRuleList 'end' ';' ";
    }

    @Override
    public int getChildCount() {
      // Must equal the length check in reify and getNumberOfChildren.
      return 10;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, location, matching expectedAnnotationNames in reify.
      return 1;
    }
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so this resolves to the static field inherited
      // from a superclass.
      return PconvenienceAspects_c.occurs_inh;
    }

    public String[] getChildTypes() {
      // Returns the shared array itself, so a caller that writes into it changes it for every user
      // of this class.
      return PconvenienceAspects_c.childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      // Returns the shared static table that getChildInheritedAttributes reads, including its null
      // terminal rows.
      return PconvenienceAspects_c.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PconvenienceAspects_c> getProdleton() {
    // Every instance returns the same static Prodleton.
    return prodleton;
  }

  /**
   * A single Prodleton shared by all instances and returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PconvenienceAspects_c> prodleton = new Prodleton();

  /**
   * A single shared factory, typed to build AGDcl nodes from argument arrays.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    public Factory() {}

    @Override
    public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps children[0] through children[9] to the ten children in index order and annotations[0]
      // to location. It uses the short constructor, so the node gets a null origin and
      // isUniqueInvocation false.
      return new PconvenienceAspects_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried function type: the FunctionTypeRep with ten positional parameters and one named
      // parameter, location, is applied to the ten child types in index order, then Location, then
      // the AGDcl result, giving twelve applications. The order must match how invoke reads its
      // arrays.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(10, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      // Prints the production name, the same string that getName returns.
      return "silver:compiler:extension:convenienceaspects:convenienceAspects_c";
    }
  }
}
