/*
 * Defines the KindExpr node for the InhSet keyword, with a single child holding the InhSet_tkwd
 * token and a silver:core:location annotation that is handed to the superclass. Its two
 * synthesized attributes do not read the child: unparse always yields the text "InhSet", and
 * kindrep builds a new PinhSetKind with argument false. Attribute tables live in static arrays
 * shared by all instances. Prodleton rebuilds a node from an AST after checking the result type,
 * exactly one child and exactly the location annotation, while Factory takes children[0] and
 * annotations[0].
 */
package silver.compiler.definition.type.syntax;

public final class PinhSetKindExpr extends NKindExpr {
  /**
   * Index of the only child, the keyword token. Its field is named child_kwd, but it is addressed
   * through this index.
   */
  public static final int i__G_0 = 0;
  public static final String[] childTypes = {null};
  /**
   * All local-attribute arrays are sized by this Init count. If the count is zero, any keyed
   * lookup into them throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_inhSetKindExpr;
  public static final java.lang.String[] occurs_local = new java.lang.String[PinhSetKindExpr.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NKindExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NKindExpr.num_syn_attrs];
  /**
   * Length 1 matches the single child, so child-keyed getters accept only key 0.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PinhSetKindExpr.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PinhSetKindExpr.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PinhSetKindExpr.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PinhSetKindExpr.num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PinhSetKindExpr.num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[PinhSetKindExpr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PinhSetKindExpr.num_local_attrs];
  /**
   * Holds the token, at first possibly unevaluated, and then the forced TInhSet_tkwd once
   * getChild__G_0 has stored it back.
   */
  private Object child_kwd;
  /**
   * The location annotation goes to the superclass together with isUniqueInvocation. The origin
   * argument is not stored.
   */
  public PinhSetKindExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_kwd, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_kwd = c_kwd;
  }
  public PinhSetKindExpr(final silver.core.NOriginInfo origin, final Object c_kwd, final Object a_silver_core_location) {
    // The shorter constructors default origin to null and isUniqueInvocation to false, then
    // delegate to the full constructor.
    this(origin, false, c_kwd, a_silver_core_location);
  }
  public PinhSetKindExpr(final boolean isUniqueInvocation, final Object c_kwd, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_kwd, a_silver_core_location);
  }
  public PinhSetKindExpr(final Object c_kwd, final Object a_silver_core_location) {
    this(null, c_kwd, a_silver_core_location);
  }
  public final TInhSet_tkwd getChild__G_0() {
    // Forces the stored child once and caches it. A value that is not a TInhSet_tkwd raises
    // ClassCastException at the cast.
    final TInhSet_tkwd result = (TInhSet_tkwd) common.Util.demand(this.child_kwd);
    this.child_kwd = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Index 0 yields the forced token, and any other index yields null.
    switch(index) {
    case 0:
      return this.getChild__G_0();
    default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_kwd;
    default:
      return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index, including 0, returns null.
    switch(index) {
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    return PinhSetKindExpr.synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PinhSetKindExpr.localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PinhSetKindExpr.childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PinhSetKindExpr.localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PinhSetKindExpr.childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return PinhSetKindExpr.localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return PinhSetKindExpr.childTransDecSites[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;

  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:inhSetKindExpr erroneously claimed to forward");

  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PinhSetKindExpr.forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return PinhSetKindExpr.localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return PinhSetKindExpr.localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return PinhSetKindExpr.localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PinhSetKindExpr.num_local_attrs;
  }
  @Override
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return PinhSetKindExpr.occurs_local[index];
  }
  @Override
  public java.lang.String getName() {
    return "silver:compiler:definition:type:syntax:inhSetKindExpr";
  }
  @Override
  public final common.TypeRep getType() {
    // Checks that the forced child's runtime type unifies with InhSet_tkwd, and wraps any failure
    // with the child name _G_0. The returned type is always KindExpr.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:InhSet_tkwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:inhSetKindExpr'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
  }
  /**
   * Assigns only the unparse and kindrep slots. Other synthesized slots of this production stay
   * null.
   */
  static void initProductionAttributeDefinitions() {
    PinhSetKindExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Returns the fixed text "InhSet" without consulting the token child, so unparse is the
        // same for every instance.
        return new common.StringCatter("InhSet");
      }
    };
    PinhSetKindExpr.synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Each evaluation constructs a fresh PinhSetKind with argument false. No child or context
        // value feeds into it.
        return new silver.compiler.definition.type.PinhSetKind(false);
      }
    };
  }
  public static final common.RTTIManager.Prodleton<PinhSetKindExpr> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinhSetKindExpr> {
    @Override
    public PinhSetKindExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final java.lang.String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // The location annotation is read from position 0, since it is the only annotation expected.
      int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError(
          "reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:inhSetKindExpr AST.");
      }
      // Exactly one child AST is allowed. An AST with zero children fails here and reports "got
      // 0".
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError(
          "Production silver:compiler:definition:type:syntax:inhSetKindExpr expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals requires the exact list ["silver:core:location"], so a missing annotation,
      // an extra annotation or a differently named one is rejected.
      final java.lang.String[] expectedAnnotationNames = new java.lang.String[]{"silver:core:location"};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError(
          "Production silver:compiler:definition:type:syntax:inhSetKindExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_kwd = null;
      Object a_silver_core_location = null;
      try {
        // The child AST is reified as an InhSet_tkwd token. Errors are rewrapped with the child
        // name and index.
        c_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:InhSet_tkwd"), childASTs[silver.compiler.definition.type.syntax.PinhSetKindExpr.i__G_0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSetKindExpr", "_G_0", 1, silver.compiler.definition.type.syntax.PinhSetKindExpr.i__G_0, e);
      }
      // The annotation is reified in its own try block, so a failure here is reported as an
      // annotation error that names silver:core:location rather than as a child error.
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:inhSetKindExpr", "silver:core:location", e);
      }
      return new PinhSetKindExpr(c_kwd, a_silver_core_location);
    }
    @Override
    public PinhSetKindExpr constructDirect(final Object[] children, final Object[] annos) {
      // Reads children[0] as the token. The counter is reset to 0 so that the annotation is read
      // from annos[0].
      int counter = 0;
      final Object c_kwd = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PinhSetKindExpr(c_kwd, a_silver_core_location);
    }
    @Override
    public java.lang.String getName() {
      return "silver:compiler:definition:type:syntax:inhSetKindExpr";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NKindExpr> getNonterminalton() {
      return NKindExpr.nonterminalton;
    }
    @Override public java.lang.String getTypeUnparse() { return "top::KindExpr ::= 'InhSet' "; }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 1; }
    public java.lang.String[] getOccursInh() { return PinhSetKindExpr.occurs_inh; }
    @Override public java.lang.String[] getChildTypes() { return PinhSetKindExpr.childTypes; }
    @Override public common.Lazy[][] getChildInheritedAttributes() { return PinhSetKindExpr.childInheritedAttributes; }
  }
  @Override
  public common.RTTIManager.Prodleton<PinhSetKindExpr> getProdleton() {
    return PinhSetKindExpr.prodleton;
  }

  public static final common.NodeFactory<NKindExpr> factory = new Factory();

  // Factory to create nodes later.
  public static final class Factory extends common.NodeFactory<NKindExpr> {
    /**
     * Shared factory that produces KindExpr nodes from positional children and annotations.
     */
    public Factory() {}
    @Override
    public final NKindExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not used. The array positions are fixed: children[0] is the token and
      // annotations[0] is the location.
      return new PinhSetKindExpr(children[0], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Describes a function of one positional argument, the InhSet_tkwd token, plus the named
      // parameter "location" of type Location, returning KindExpr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:InhSet_tkwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:compiler:definition:type:syntax:inhSetKindExpr";
    }
  }
}
