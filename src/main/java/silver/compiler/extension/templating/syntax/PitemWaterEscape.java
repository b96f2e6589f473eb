/*
 * Represents one template string body item with two children, w (Water) and then nw (NonWater),
 * plus a location annotation. It exposes them to the attribute-grammar runtime through index-based
 * getters over static tables shared by every node of this production. The children are stored as
 * given, and each is passed through common.Util.demand on its first typed access and cached back.
 * Nodes come from the constructors, the shared factory, or the Prodleton. The Prodleton validates
 * a reflected AST and reifies the children in order w then nw, then the location. The production
 * never forwards, so hasForward must be checked before evalForward.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Node for the production top::TemplateStringBodyItem ::= w::Water nw::NonWater: literal text followed
 * by an escaped expression ${e}.
 */
public final class PitemWaterEscape extends NTemplateStringBodyItem {
  /**
   * Index of the Water child. Children are ordered w then nw everywhere: in these indices,
   * childTypes, the constructor arguments and the factory arrays.
   */
  public static final int i_w = 0;
  /**
   * Index of the NonWater child. It selects case 1 in getChild and getChildLazy and the second row
   * of each per-child table.
   */
  public static final int i_nw = 1;
  /**
   * Child type names in the same order as i_w and i_nw, returned by the Prodleton's getChildTypes.
   */
  public static final String childTypes[] = new String[] { "silver:compiler:extension:templating:syntax:Water", "silver:compiler:extension:templating:syntax:NonWater" };
  /**
   * Number of local attributes on this production. It sizes every local table below, so a key
   * passed to getLocal and the related getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_itemWaterEscape;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static and therefore shared by all instances. The inherited and synthesized tables take their
   * sizes from counts declared on the nonterminal superclass.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer length 2 equals the child count. The inner arrays are allocated per child in the
   * static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, in the order w, nw.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each child's inner tables are sized from that child's own nonterminal counts, NWater for w
    // and NNonWater for nw, because the entries describe attributes of that child.
    childInheritedAttributes[i_w] = new common.Lazy[NWater.num_inh_attrs];
    childTransInheritedAttributes[i_w] = new common.Lazy[NWater.num_syn_attrs][];
    childTransDecSites[i_w] = new common.Lazy[NWater.num_syn_attrs];
    childInheritedAttributes[i_nw] = new common.Lazy[NNonWater.num_inh_attrs];
    childTransInheritedAttributes[i_nw] = new common.Lazy[NNonWater.num_syn_attrs][];
    childTransDecSites[i_nw] = new common.Lazy[NNonWater.num_syn_attrs];
  }

  /**
   * Hold the constructor arguments until the matching typed getter first runs. From then on they
   * hold the demanded nodes.
   */
  private Object child_w;
  private Object child_nw;

  /**
   * Every other constructor ends here. isUniqueInvocation and the location go to the superclass,
   * and both children are kept as given, without being demanded.
   */
  public PitemWaterEscape(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_w, final Object c_nw, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_w = c_w;
    this.child_nw = c_nw;
  }
  /**
   * The shorter constructors default isUniqueInvocation to false and origin to null. The
   * three-argument form therefore ends up as (null, false, c_w, c_nw, location).
   */
  public PitemWaterEscape(final silver.core.NOriginInfo origin, final Object c_w, final Object c_nw, final Object a_silver_core_location) {
    this(origin, false, c_w, c_nw, a_silver_core_location);
  }
  public PitemWaterEscape(final boolean isUniqueInvocation, final Object c_w, final Object c_nw, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_w, c_nw, a_silver_core_location);
  }
  public PitemWaterEscape(final Object c_w, final Object c_nw, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c_w, c_nw, a_silver_core_location);
  }

  /**
   * Demands the stored w object, casts it to NWater and caches the result in the field. A wrong
   * type throws ClassCastException.
   */
  public final NWater getChild_w() {
    final NWater result = (NWater) common.Util.demand(child_w);
    child_w = result;
    return result;
  }

  /**
   * Same pattern as getChild_w for the nw child, with a cast to NNonWater.
   */
  public final NNonWater getChild_nw() {
    final NNonWater result = (NNonWater) common.Util.demand(child_nw);
    child_nw = result;
    return result;
  }

  /**
   * Index 0 gives the demanded w and index 1 the demanded nw. Any other index returns null rather
   * than throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_w();
      case 1: return getChild_nw();
      default: return null;
    }
  }

  /**
   * Returns the fields as currently stored, so a child not yet fetched through its typed getter is
   * still the original constructor argument.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_w;
      case 1: return child_nw;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * This getter and the ones below index the shared static tables directly. An out-of-range key
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Builds an undecorated node from the context's lazy undecorated children, in the order w then
   * nw, plus this node's location. The three-argument constructor gives it a null origin and
   * isUniqueInvocation false.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PitemWaterEscape(context.childUndecoratedLazy(i_w), context.childUndecoratedLazy(i_nw), anno_silver_core_location);
  }

  /**
   * Callers must check this before calling evalForward, which always throws here.
   */
  @Override public boolean hasForward() {
    return false;
  }

  @Override public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:itemWaterEscape erroneously claimed to forward");
  }

  @Override public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override public String getName() {
    return "silver:compiler:extension:templating:syntax:itemWaterEscape";
  }

  /**
   * Checks w and then nw, forcing each through its typed getter and unifying its runtime type with
   * the declared one. A failure in w is reported before nw is ever demanded. Each failure is
   * wrapped with the name of the child that caused it.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:Water"), common.Reflection.getType(getChild_w()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'w' of production 'silver:compiler:extension:templating:syntax:itemWaterEscape'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater"), common.Reflection.getType(getChild_nw()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nw' of production 'silver:compiler:extension:templating:syntax:itemWaterEscape'", e);
    }
    // The result type is fixed and does not depend on either child.
    return new common.BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem");
  }

  /**
   * Has no body, so it puts nothing into the static tables.
   */
  static void initProductionAttributeDefinitions() {
  }

  /**
   * Runtime type information used to rebuild this production from a reflected AST.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PitemWaterEscape> {
    @Override public PitemWaterEscape reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Validation stops at the first failure, in this order: result type, child count, annotation
      // names. Then reification runs: w, nw, then the location. For example, an AST with one child
      // fails with "expected 2 child(ren), but got 1." before anything is reified.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:itemWaterEscape AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:itemWaterEscape expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Requires exactly the single name silver:core:location, so a missing, extra or duplicated
      // annotation fails here.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:itemWaterEscape expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_w = null;
      try {
        // childASTs[0] becomes w, reified against Water. A failure is wrapped with the child name
        // "w" and rethrown before nw is attempted.
        c_w = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:Water"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:itemWaterEscape", "w", 2, 0, e);
      }
      Object c_nw = null;
      try {
        // childASTs[1] becomes nw, reified against NonWater. A failure here is wrapped with the
        // child name "nw".
        c_nw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:itemWaterEscape", "nw", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 exists because the name check above matched exactly one annotation name, and the
        // assert ties the two array lengths together.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:itemWaterEscape", "silver:core:location", e);
      }
      // Uses the three-argument constructor, so the reified node has a null origin and
      // isUniqueInvocation false.
      return new PitemWaterEscape(c_w, c_nw, a_silver_core_location);
    }

    /**
     * Positional: children[0] is w, children[1] is nw and annos[0] is the location. Any further
     * entries are ignored.
     */
    @Override public PitemWaterEscape constructDirect(final Object[] children, final Object[] annos) {
      return new PitemWaterEscape(children[0], children[1], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:templating:syntax:itemWaterEscape";
    }
    @Override public common.RTTIManager.Nonterminalton<NTemplateStringBodyItem> getNonterminalton() {
      return NTemplateStringBodyItem.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::TemplateStringBodyItem ::= w::Water nw::NonWater ";
    }
    @Override public int getChildCount() {
      return 2;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PitemWaterEscape.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PitemWaterEscape> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PitemWaterEscape> prodleton = new Prodleton();

  /**
   * Factory form shared through the static factory field. invoke ignores originCtx and reads
   * children and annotations in the same positions as constructDirect.
   */
  public static final class Factory extends common.NodeFactory<NTemplateStringBodyItem> {
    @Override public final NTemplateStringBodyItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PitemWaterEscape(children[0], children[1], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // A curried type: a function of two positional arguments plus the named location, applied in
      // turn to Water, NonWater and Location, and yielding TemplateStringBodyItem. The argument
      // order must match the children array order in invoke.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:Water")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:templating:syntax:itemWaterEscape";
    }
  }

  public static final common.NodeFactory<NTemplateStringBodyItem> factory = new Factory();
}
