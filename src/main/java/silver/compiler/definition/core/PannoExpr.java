/*
 * Builds the tree node for one named argument of an application, with a QName child, an Equal_t
 * token child, an AppExpr child and a silver:core:location annotation. Children are stored as
 * passed and go through common.Util.demand only when a typed getter reads them. The runtime
 * reaches children, attribute slots and locals by index through the overridden accessors, which
 * read static arrays shared by every instance. The production never forwards, so callers must
 * check hasForward before evalForward. Nodes are built directly, through Factory, or from an AST
 * by the nested Prodleton, which checks the result type, child count and annotation names before
 * reifying each part.
 */
package silver.compiler.definition.core;

// Production
/**
 * A named (annotation) argument n = e in an application.
 */
public final class PannoExpr extends NAnnoExpr {
  /**
   * These indices match the order of childTypes, the constructor parameters and the cases in
   * getChild and getChildLazy.
   */
  public static final int i_n = 0;
  public static final int i__G_1 = 1;
  public static final int i_e = 2;
  /**
   * The entry for index 1 is null because that child is a terminal token, not a nonterminal.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:AppExpr" };
  /**
   * Every local-attribute array below takes its length from this count, so getLocal,
   * getLocalDecSite and the other local getters accept keys from 0 to this count minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_annoExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These slots start as null entries and are indexed by the AnnoExpr nonterminal's own inherited
   * and synthesized attribute numbers.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAnnoExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAnnoExpr.num_syn_attrs];
  /**
   * The outer length 3 matches the child count; only the nonterminal children at i_n and i_e get
   * inner arrays in the static block.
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
  /**
   * One entry per child, in the same index order as childTypes.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_n] = new common.Lazy[NQName.num_inh_attrs];
    // Indexed by the child's synthesized-attribute numbers; each inner Lazy[] stays null until
    // something assigns it.
    childTransInheritedAttributes[i_n] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_n] = new common.Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_e] = new common.Lazy[NAppExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e] = new common.Lazy[NAppExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NAppExpr.num_syn_attrs];
  }

  /**
   * Each field first holds whatever the constructor received and is replaced by the cast, demanded
   * value once its getter runs.
   */
  private Object child_n;
  private Object child__G_1;
  private Object child_e;

  /**
   * Children and the location are stored without being evaluated; isUniqueInvocation and the
   * location go to the superclass.
   */
  public PannoExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_n = c_n;
    child__G_1 = c__G_1;
    child_e = c_e;
  }

  /**
   * Each shorter constructor fills in defaults: isUniqueInvocation becomes false and origin
   * becomes null.
   */
  public PannoExpr(final silver.core.NOriginInfo origin, final Object c_n, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_n, c__G_1, c_e, a_silver_core_location);
  }

  public PannoExpr(final boolean isUniqueInvocation, final Object c_n, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_n, c__G_1, c_e, a_silver_core_location);
  }

  public PannoExpr(final Object c_n, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    this(null, c_n, c__G_1, c_e, a_silver_core_location);
  }

  public final NQName getChild_n() {
    // The demanded value is written back into the field, so later calls to this getter and to
    // getChildLazy see the cast object instead of the original argument.
    final NQName result = (NQName) common.Util.demand(child_n);
    child_n = result;
    return result;
  }
  public final TEqual_t getChild__G_1() {
    final TEqual_t result = (TEqual_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NAppExpr getChild_e() {
    final NAppExpr result = (NAppExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // An out-of-range index gives null here rather than an exception, unlike the array-backed
    // getters below.
    switch (index) {
      case 0: return getChild_n();
      case 1: return getChild__G_1();
      case 2: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field. Before the matching typed getter has run, this is the value passed to
    // the constructor; after that, it is the demanded value.
    switch (index) {
      case 0: return child_n;
      case 1: return child__G_1;
      case 2: return child_e;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index, valid or not, yields null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // The index is used directly, so a value outside 0 to NAnnoExpr.num_syn_attrs minus one throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Returns null for key 1, the token child, and for any other slot the static block left unset.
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
   * The rebuilt node uses the four-argument constructor, so isUniqueInvocation resets to false
   * while the location annotation is carried over.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PannoExpr(context.childUndecoratedLazy(i_n), child__G_1, context.childUndecoratedLazy(i_e), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this is false, evalForward must not be reached; it throws unconditionally.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:annoExpr erroneously claimed to forward");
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
    return "silver:compiler:definition:core:annoExpr";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Each getChild_ call forces that child, so computing the type demands all three children,
      // in order n, _G_1, e.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      // Wrapping the failure names the child whose type did not unify, so the trace shows which of
      // the three failed.
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:core:annoExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:annoExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AppExpr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:annoExpr'", e);
    }
    // The node's type is reported only after all three children unify with their declared types.
    return new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr");
  }

  /**
   * Runtime type information for this production: reify builds a node from AST parts after
   * checking them, and constructDirect builds one from plain arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PannoExpr> {
    @Override
    public PannoExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled; otherwise a length mismatch can
      // surface later as an array index error.
      assert annotationNames.length == annotationASTs.length;
      Object c_n;
      Object c__G_1;
      Object c_e;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr");
      // The expected type is unified with AnnoExpr first, so asking for any other nonterminal
      // fails before any child is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:annoExpr AST.");
      }
      final int origASTchildrenCount = 3;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:annoExpr expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires exactly one name, silver:core:location. An empty annotationNames
      // array fails here and reports "none", and so does any extra or differently named
      // annotation.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:annoExpr expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Passing the count 3 and index 0 lets the trace report which of the three positional
        // children failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annoExpr", "n", 3, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annoExpr", "_G_1", 3, 1, e);
      }
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annoExpr", "e", 3, 2, e);
      }
      try {
        // Only annotationASTs[0] is read, which matches the single name accepted at the check
        // above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:annoExpr", "silver:core:location", e);
      }
      return new PannoExpr(c_n, c__G_1, c_e, a_silver_core_location);
    }

    @Override
    public PannoExpr constructDirect(final Object[] children, final Object[] annos) {
      // Children are read from positions 0 to 2. The counter is then reset, because annotations
      // use their own array starting at index 0. For example, children {q, eq, app} and annos
      // {loc} become new PannoExpr(q, eq, app, loc).
      int counter = 0;
      final Object c_n = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PannoExpr(c_n, c__G_1, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:annoExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAnnoExpr> getNonterminalton() {
      return NAnnoExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Describes the same child order used by reify, constructDirect and Factory.invoke.
      return "top::AnnoExpr ::= n::QName _G_1::Equal_t e::AppExpr";
    }

    @Override
    public int getChildCount() {
      // These two counts must match the three children and one annotation that reify and
      // constructDirect read.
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
  public common.RTTIManager.Prodleton<PannoExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared instance returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PannoExpr> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
  }

  public static final common.NodeFactory<NAnnoExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAnnoExpr> {
    public Factory() { super(); }
    @Override
    public final NAnnoExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children go in array order, and annotations[0] is used as the location.
      return new PannoExpr(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Built inside out: a three-parameter function type with a location annotation is applied in
      // turn to QName, Equal_t, AppExpr, then Location, and finally to the result type AnnoExpr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:AppExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:annoExpr";
    }
  }
}
