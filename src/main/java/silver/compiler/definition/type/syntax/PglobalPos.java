/*
 * Defines the ConstraintPosition node that carries one child, a list of type variables named tvs,
 * and has no annotations and no forward. Every instance shares the attribute tables held in static
 * arrays. initProductionAttributeDefinitions fills four synthesized slots, and each one builds an
 * instance-declaration value by partially applying a declaration factory to the tvs child. Nodes
 * are built in three ways: through the constructors, through Factory from children[0], or through
 * Prodleton, which rebuilds a node from an AST after checking the result type, the child count and
 * the annotation names. The child is stored unevaluated and is forced the first time getChild_tvs
 * is called.
 */
package silver.compiler.definition.type.syntax;

public final class PglobalPos extends NConstraintPosition {
  /**
   * Index of the single tvs child. It is used by childAsIsLazy in the attribute definitions and to
   * pick the child AST during reify.
   */
  public static final int i_tvs = 0;
  public static final String[] childTypes = {null};
  /**
   * Every local-attribute table below takes its size from this Init count. If the count is zero,
   * those arrays are empty, and getLocal or getNameOfLocalAttr with any key throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_globalPos;
  public static final java.lang.String[] occurs_local = new java.lang.String[PglobalPos.num_local_attrs];
  /**
   * These two arrays are sized by the nonterminal-wide attribute counts, so indices here are
   * ConstraintPosition attribute indices. Slots that initProductionAttributeDefinitions does not
   * assign stay null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NConstraintPosition.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NConstraintPosition.num_syn_attrs];
  /**
   * The outer length of 1 matches the one child, so the child-keyed getters accept only key 0. Any
   * other key throws ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PglobalPos.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PglobalPos.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PglobalPos.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PglobalPos.num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PglobalPos.num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[PglobalPos.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PglobalPos.num_local_attrs];
  /**
   * Holds either the value as passed in, possibly unevaluated, or the ConsCell that getChild_tvs
   * stored back. getChildLazy returns whichever of the two is present at the time.
   */
  private Object child_tvs;
  /**
   * The origin argument is accepted but not kept by this class. Only isUniqueInvocation is passed
   * to the superclass.
   */
  public PglobalPos(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_tvs) {
    super(isUniqueInvocation);
    this.child_tvs = c_tvs;
  }
  /**
   * The shorter constructors all route to the full one, with origin defaulting to null and
   * isUniqueInvocation defaulting to false.
   */
  public PglobalPos(final silver.core.NOriginInfo origin, final Object c_tvs) {
    this(origin, false, c_tvs);
  }
  public PglobalPos(final boolean isUniqueInvocation, final Object c_tvs) {
    this(null, isUniqueInvocation, c_tvs);
  }
  public PglobalPos(final Object c_tvs) {
    this(null, c_tvs);
  }
  /**
   * common.Util.demand forces the stored value, and writing the result back means later calls skip
   * re-evaluation. The cast throws ClassCastException if the forced value is not a ConsCell.
   */
  public final common.ConsCell getChild_tvs() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_tvs);
    this.child_tvs = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Only index 0 names a child. Any other index returns null instead of throwing.
    switch(index) {
    case 0:
      return this.getChild_tvs();
    default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_tvs;
    default:
      return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site here, so every index, including 0, returns null.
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
    return PglobalPos.synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PglobalPos.localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PglobalPos.childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PglobalPos.localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PglobalPos.childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return PglobalPos.localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return PglobalPos.childTransDecSites[key];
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
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:globalPos erroneously claimed to forward");

  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PglobalPos.forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return PglobalPos.localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return PglobalPos.localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return PglobalPos.localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PglobalPos.num_local_attrs;
  }
  @Override
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return PglobalPos.occurs_local[index];
  }
  @Override
  public java.lang.String getName() {
    return "silver:compiler:definition:type:syntax:globalPos";
  }
  @Override
  public final common.TypeRep getType() {
    // Forces the tvs child and checks that its runtime type unifies with [TyVar]. A failed check
    // or any SilverException raised while checking is rethrown as a TraceException that names the
    // child. When the check passes, the result is ConstraintPosition whatever the list holds,
    // including an empty list.
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_tvs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:type:syntax:globalPos'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
  }
  /**
   * Until this runs, the four slots below hold null and getSynthesized returns null for them. Only
   * these four synthesized attributes are defined for the production.
   */
  static void initProductionAttributeDefinitions() {
    // The tvs child is passed unforced through childAsIsLazy, so the list is not evaluated before
    // the declaration needs it. It fills argument slot 2 of PinstConstraintDcl, and
    // invokeNamedPartial is then applied with indices 0 and 1.
    PglobalPos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PinstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(PglobalPos.i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
      }
    };
    // Same pattern, but here tvs fills argument slot 3 of PoccursInstConstraintDcl.
    PglobalPos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PoccursInstConstraintDcl.factory.invokePartial(new int[]{3}, new Object[]{context.childAsIsLazy(PglobalPos.i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
      }
    };
    // Same pattern, but here tvs fills argument slot 1 of PtypeableInstConstraintDcl.
    PglobalPos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PtypeableInstConstraintDcl.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(PglobalPos.i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
      }
    };
    // Same pattern as classInstDcl: tvs fills argument slot 2 of PinhSubsetInstConstraintDcl.
    PglobalPos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PinhSubsetInstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(PglobalPos.i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
      }
    };
  }
  /**
   * One shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PglobalPos> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalPos> {
    @Override
    public PglobalPos reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final java.lang.String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
      // The requested type is unified with ConstraintPosition before any child is read, so an AST
      // of the wrong nonterminal fails early with both types named.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError(
          "reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:globalPos AST.");
      }
      // Exactly one child AST is accepted. For example, an AST with two children fails here and
      // reports "expected 1 ... but got 2".
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError(
          "Production silver:compiler:definition:type:syntax:globalPos expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, and Arrays.equals compares contents, so any annotation at all
      // is rejected.
      final java.lang.String[] expectedAnnotationNames = new java.lang.String[]{};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError(
          "Production silver:compiler:definition:type:syntax:globalPos expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_tvs = null;
      try {
        // The child AST is reified against [TyVar]. A failure is rewrapped with the production
        // name, the child name and its index so the trace shows which child broke.
        c_tvs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[silver.compiler.definition.type.syntax.PglobalPos.i_tvs]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:globalPos", "tvs", 1, silver.compiler.definition.type.syntax.PglobalPos.i_tvs, e);
      }
      // The node built here has no origin and is not marked as a unique invocation.
      return new PglobalPos(c_tvs);
    }
    @Override
    public PglobalPos constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as is, without forcing it. The annos array is not read because this
      // production has no annotations.
      int counter = 0;
      final Object c_tvs = children[counter];
      counter++;
      counter = 0;
      return new PglobalPos(c_tvs);
    }
    @Override
    public java.lang.String getName() {
      return "silver:compiler:definition:type:syntax:globalPos";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() {
      return NConstraintPosition.nonterminalton;
    }
    @Override public java.lang.String getTypeUnparse() { return "top::ConstraintPosition ::= tvs::[TyVar] "; }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 0; }
    public java.lang.String[] getOccursInh() { return PglobalPos.occurs_inh; }
    @Override public java.lang.String[] getChildTypes() { return PglobalPos.childTypes; }
    @Override public common.Lazy[][] getChildInheritedAttributes() { return PglobalPos.childInheritedAttributes; }
  }
  @Override
  public common.RTTIManager.Prodleton<PglobalPos> getProdleton() {
    return PglobalPos.prodleton;
  }

  /**
   * Shared factory that produces ConstraintPosition nodes from a positional argument array.
   */
  public static final common.NodeFactory<NConstraintPosition> factory = new Factory();

  // Factory to create nodes later.
  public static final class Factory extends common.NodeFactory<NConstraintPosition> {
    public Factory() {}
    @Override
    public final NConstraintPosition invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored, and only children[0] is used as the tvs child.
      return new PglobalPos(children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Describes a function of one positional argument and no named parameters, mapping [TyVar]
      // to ConstraintPosition.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:compiler:definition:type:syntax:globalPos";
    }
  }
}
