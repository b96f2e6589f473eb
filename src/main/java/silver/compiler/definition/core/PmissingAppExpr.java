/*
 * Models an underscore placeholder in an application's argument list, holding only the underscore
 * terminal and a location annotation. It never forwards, and its equations give an empty set of
 * free variables, an unparse equal to the terminal's lexeme and an empty base for errors. As in
 * other productions, children stay lazy until demanded and equations sit in static arrays that
 * initProductionAttributeDefinitions fills. Prodleton and Factory let reflection and generic code
 * build instances.
 */
package silver.compiler.definition.core;

// Production
/**
 * An argument left out with _, making the application partial.
 */
public final class PmissingAppExpr extends NAppExpr {
  /**
   * Index of the sole child, the underscore terminal.
   */
  public static final int i__G_0 = 0;
  /**
   * A single entry, null for the terminal child.
   */
  public static final String[] childTypes = { null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_missingAppExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAppExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAppExpr.num_syn_attrs];
  /**
   * Nothing in this class allocates the inner row, so childInheritedAttributes[0] stays null and
   * the terminal child receives no inherited equations.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds a thunk or the forced terminal.
   */
  private Object child__G_0;

  /**
   * The other constructors chain here, passing the uniqueness flag and location up to NAppExpr.
   */
  public PmissingAppExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
  }

  public PmissingAppExpr(final silver.core.NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
    this(origin, false, c__G_0, a_silver_core_location);
  }

  public PmissingAppExpr(final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, a_silver_core_location);
  }

  /**
   * Goes through the origin overload with a null origin and a false uniqueness flag;
   * evalUndecorate, reify, constructDirect and Factory all build nodes this way.
   */
  public PmissingAppExpr(final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_0, a_silver_core_location);
  }

  public final TUnderScore_t getChild__G_0() {
    // Forces and caches the child; a demanded value that is not a TUnderScore_t fails with
    // ClassCastException.
    final TUnderScore_t result = (TUnderScore_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  /**
   * Forces the child for index 0; any other index returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored field unforced, which may still be a thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child__G_0;
      default: return null;
    }
  }

  /**
   * The terminal has no decoration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
   * The terminal child is passed on exactly as stored, possibly still a thunk, together with the
   * same location.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PmissingAppExpr(child__G_0, anno_silver_core_location);
  }

  /**
   * Returning false tells the runtime never to call evalForward, which always throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:missingAppExpr erroneously claimed to forward");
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
    return "silver:compiler:definition:core:missingAppExpr";
  }

  /**
   * Forces the child and unifies its runtime type with UnderScore_t; a mismatch is wrapped in a
   * TraceException naming child _G_0. The result is always AppExpr.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:missingAppExpr'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AppExpr");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PmissingAppExpr> {
    /**
     * Checks that the requested type unifies with AppExpr, that there is exactly 1 child AST and
     * that the annotations are exactly the location annotation, raising SilverError otherwise. It
     * then reifies the terminal and then the location, wrapping each failure with the name of the
     * piece.
     */
    @Override
    public PmissingAppExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AppExpr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:missingAppExpr AST.");
      }
      final int origASTchildrenCount = 1;
      // With 2 child ASTs the message reads "expected 1 child(ren), but got 2."
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:missingAppExpr expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // The annotation names must match in both length and order.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:missingAppExpr expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:missingAppExpr", "_G_0", 1, 0, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:missingAppExpr", "silver:core:location", e);
      }
      return new PmissingAppExpr(c__G_0, a_silver_core_location);
    }

    @Override
    public PmissingAppExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PmissingAppExpr(c__G_0, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:missingAppExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAppExpr> getNonterminalton() {
      return NAppExpr.nonterminalton;
    }

    /**
     * Text form of the signature, with the generated child name _G_0.
     */
    @Override
    public String getTypeUnparse() {
      return "top::AppExpr ::= _G_0::UnderScore_t";
    }

    /**
     * Must agree with the count checked in reify and with getNumberOfChildren.
     */
    @Override
    public int getChildCount() {
      return 1;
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

    /**
     * Returns the shared static array itself, not a copy.
     */
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PmissingAppExpr> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PmissingAppExpr> prodleton = new Prodleton();

  /**
   * Sets three equations, and two of them are collection attributes. Those are created only if
   * their slot is still null, and then this production's base is attached with setBase, so an
   * object placed by another initializer is kept.
   */
  static void initProductionAttributeDefinitions() {
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.util.treeset.PfromList.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), common.ConsCell.nil);
    }});
    // The unparse is the terminal's lexeme, the source text as lexed; childAsIs reads the terminal
    // without decorating it.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.Terminal)context.childAsIs(PmissingAppExpr.i__G_0)).lexeme;
    }};
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
  }

  /**
   * The shared factory that generic code uses to build this production from argument arrays.
   */
  public static final common.NodeFactory<NAppExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAppExpr> {
    public Factory() { super(); }
    @Override
    public final NAppExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmissingAppExpr(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AppExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:missingAppExpr";
    }
  }
}
