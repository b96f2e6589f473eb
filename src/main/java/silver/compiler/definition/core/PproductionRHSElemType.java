/*
 * Represents a production right-hand-side element written only as a type expression. It has one
 * child and one location annotation. Attribute evaluation runs through static per-production
 * tables of lazy slots, indexed by attribute ids from Init, and the accessor overrides below
 * simply index into those tables. initProductionAttributeDefinitions fills the one child equation
 * this production defines. The node always forwards: evalForward builds an element that pairs a
 * generated lowercase identifier with the undecorated type child. The Prodleton and Factory let
 * the runtime rebuild the node from an AST or from raw child and annotation arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * A child given only by its type; forwards to a named child with a generated name.
 */
public final class PproductionRHSElemType extends NProductionRHSElem {
  /**
   * Position of the single type child; it sizes the child slot tables in the static block and
   * addresses the child in evalUndecorate, evalForward and the grammarName equation.
   */
  public static final int i_t = 0;
  /**
   * Full nonterminal name of each child in child order; reflection reads it through
   * Prodleton.getChildTypes, and reify checks the child AST against the same type.
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:syntax:TypeExpr" };
  /**
   * Every local-attribute table below is sized by this count from Init, so if it is zero those
   * tables are empty and any keyed lookup into them throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSElemType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Inherited-attribute equations for the forward, indexed by NProductionRHSElem
   * inherited-attribute id; slots that are never assigned stay null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionRHSElem.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionRHSElem.num_syn_attrs];
  /**
   * Outer index is the child position, with one entry for the type child; the inner array is
   * allocated in the static block.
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

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
  }

  /**
   * Holds either an unevaluated thunk or an already demanded TypeExpr; getChild_t overwrites it
   * with the demanded value so later reads skip evaluation.
   */
  private Object child_t;

  /**
   * The origin argument is accepted but not kept; only the unique-invocation flag and the location
   * annotation reach the superclass.
   */
  public PproductionRHSElemType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_t = c_t;
  }

  /**
   * The shorter constructors supply false for isUniqueInvocation and null for origin, all ending
   * in the four-argument form.
   */
  public PproductionRHSElemType(final silver.core.NOriginInfo origin, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_t, a_silver_core_location);
  }

  public PproductionRHSElemType(final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_t, a_silver_core_location);
  }

  public PproductionRHSElemType(final Object c_t, final Object a_silver_core_location) {
    this(null, c_t, a_silver_core_location);
  }

  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    // Forces the child if it is still a thunk; if it yields something other than a TypeExpr, the
    // cast throws ClassCastException.
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_t);
    child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists, and any other index, including a negative one, gives null rather than
    // an exception.
    switch (index) {
      case 0: return getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the field as stored, so before getChild_t has run this may still be an unforced
      // thunk.
      case 0: return child_t;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No declaration site is recorded for the child, so every index gives null.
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
    // Indexes the shared table directly: a null result means no equation is set for that
    // attribute, and an id outside the table throws ArrayIndexOutOfBoundsException.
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
    return new PproductionRHSElemType(context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this returns true, attributes without a local equation are looked up on the node
    // built by evalForward.
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    // Builds productionRHSElem(nameIdLower(IdLower_t("_G_" + hex identity hash of this node)),
    // "::", undecorated t), taking every location from this node's annotation. For example, an
    // identity hash of 255 gives the name "_G_ff". Each piece is wrapped in a Thunk, so it is only
    // built when the forward demands it.
    return (common.Node) (new PproductionRHSElem(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new common.StringCatter("_G_" + Integer.toHexString(System.identityHashCode(context.getNode()))), ((NProductionRHSElem)context.getNode()).getAnno_silver_core_location()); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NProductionRHSElem)context.getNode()).getAnno_silver_core_location(); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TColonColon_t(new common.StringCatter("::"), ((NProductionRHSElem)context.getNode()).getAnno_silver_core_location()); }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NProductionRHSElem)context.getNode()).getAnno_silver_core_location(); }})));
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
    return "silver:compiler:definition:core:productionRHSElemType";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces the child and requires its runtime type to unify with TypeExpr; any SilverException
      // from this check is rethrown wrapped in a TraceException that names child 't'.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:productionRHSElemType'", e);
    }
    // The result type does not depend on the child.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionRHSElemType> {
    @Override
    public PproductionRHSElemType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_t;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
      // Rejects the request before any child is reified when the caller's expected type does not
      // unify with ProductionRHSElem.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSElemType AST.");
      }
      final int origASTchildrenCount = 1;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionRHSElemType expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Names must match exactly in count and order; only silver:core:location is accepted, so
      // annotationASTs[0] below is that annotation.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionRHSElemType expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // A failure is rethrown with the production name, the child name 't', the child count 1
        // and the index 0 attached.
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSElemType", "t", 1, 0, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionRHSElemType", "silver:core:location", e);
      }
      return new PproductionRHSElemType(c_t, a_silver_core_location);
    }

    @Override
    public PproductionRHSElemType constructDirect(final Object[] children, final Object[] annos) {
      // Reads children, then annotations, by position; the counter is reset to 0 between the two
      // because each array is indexed from its own start.
      int counter = 0;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PproductionRHSElemType(c_t, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:productionRHSElemType";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NProductionRHSElem> getNonterminalton() {
      return NProductionRHSElem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ProductionRHSElem ::= t::TypeExpr";
    }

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

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PproductionRHSElemType> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PproductionRHSElemType> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // The type child's grammarName is defined as this node's own inherited grammarName, so the
    // child sees the same grammar as its parent.
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem);
    }};
  }

  public static final common.NodeFactory<NProductionRHSElem> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NProductionRHSElem> {
    public Factory() { super(); }
    @Override
    public final NProductionRHSElem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional: children[0] is the type expression and annotations[0] is the location;
      // originCtx is not read.
      return new PproductionRHSElemType(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Builds the function type by applying a constructor for one positional parameter and one
      // named "location" parameter to TypeExpr, then to Location, and finally to the result
      // ProductionRHSElem.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:productionRHSElemType";
    }
  }
}
