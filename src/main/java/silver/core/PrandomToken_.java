/*
 * Represents the childless production silver:core:randomToken_ of the RandomGen nonterminal, whose
 * type is RandomGen<RandomToken>. Instances hold no per-node fields of their own, so every child
 * lookup returns null and the attribute getters only index into static tables shared by all
 * instances. Prodleton rebuilds a node from an AST after confirming the expected type and that
 * there are no children and no annotations. Factory creates a node directly without reading its
 * arguments. The production never forwards, so evalForward only throws.
 */
package silver.core;

public final class PrandomToken_ extends NRandomGen {
  /**
   * The zero-length child tables match the count of 0 reported by getNumberOfChildren and
   * getChildCount.
   */
  public static final String[] childTypes = new String[0];
  /**
   * The local attribute count comes from Init and sizes every local-indexed table below, so local
   * keys must lie between 0 and num_local_attrs minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_randomToken_;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRandomGen.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRandomGen.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * The origin is not stored; only isUniqueInvocation is passed to the superclass.
   */
  public PrandomToken_(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  public PrandomToken_(final NOriginInfo origin) {
    this(origin, false);
  }
  public PrandomToken_(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  /**
   * This no-argument form is used by reify, constructDirect and Factory, and it ends with a null
   * origin and isUniqueInvocation set to false.
   */
  public PrandomToken_() {
    this(null);
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Because there are no children, every index, including 0, returns null.
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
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
    return 0;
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
    // The table has length 0, so any key throws ArrayIndexOutOfBoundsException here instead of
    // returning null.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    // Like the table above, this one is empty, so every key throws.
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
    // Returns the same node, because it holds no state that depends on decoration.
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // This is reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:core:randomToken_ erroneously claimed to forward");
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
  @Override
  public String getName() {
    return "silver:core:randomToken_";
  }
  @Override
  public final common.TypeRep getType() {
    // The type is fixed, and there are no children to force or unify before returning it.
    return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("silver:core:RandomToken"));
  }
  static void initProductionAttributeDefinitions() {
  }

  public static final common.RTTIManager.Prodleton<PrandomToken_> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PrandomToken_> {
    @Override
    public PrandomToken_ reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation names and ASTs must have equal length, and this is checked only when
      // assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("silver:core:RandomToken"));
      // The expected type must unify with RandomGen<RandomToken>; otherwise a SilverError reports
      // both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError(
            "reify is constructing " + resultType.toString() + ", " +
            "but found " + givenType.toString() + " " +
            "production " + "silver:core:randomToken_ AST.");
      }
      // Any child AST is an error; for example, one child gives "expected 0 child(ren), but got
      // 1."
      if (childASTs.length != 0) {
        throw new common.exceptions.SilverError(
            "Production " + "silver:core:randomToken_ " +
            "expected 0 child(ren), " +
            "but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // The expected list has length 0, so annotationNames must be empty too.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError(
            "Production " + "silver:core:randomToken_ " +
            "expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), " +
            "but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      return new PrandomToken_(
);
    }
    @Override
    @SuppressWarnings("unchecked")
    public PrandomToken_ constructDirect(final Object[] children, final Object[] annos) {
      // Neither array is read, since this production has nothing to take from them.
      int counter = 0;
      counter = 0;
      return new PrandomToken_(
);
    }
    @Override
    public String getName() {
      return "silver:core:randomToken_";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
      return NRandomGen.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Renders as "top::RandomGen<RandomToken> ::=" with nothing after the separator, because
      // there are no children.
      return
        "top::RandomGen<RandomToken> " +
        "::= " +
        "";
    }
    @Override
    public int getChildCount() {
      return 0;
    }
    @Override
    public int getAnnoCount() {
      return 0;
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
  public common.RTTIManager.Prodleton<PrandomToken_> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NRandomGen> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NRandomGen> {
    public Factory() { super(); }
    @Override
    public final NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotationValues) {
      // Neither children nor annotationValues is read, so any arrays, even empty ones, produce the
      // same node.
      return new PrandomToken_(
);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A zero-argument function type whose result is RandomGen<RandomToken>.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] { }), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("silver:core:RandomToken")));
    }

    @Override
    public final String toString() {
      return "silver:core:randomToken_";
    }
  }
}
