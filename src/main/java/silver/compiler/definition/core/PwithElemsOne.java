/*
 * Represents a list holding exactly one renaming, which ends the chains built by the
 * head-comma-tail production. Its single WithElem child is stored unevaluated and forced on first
 * access. The envMaps and unparse equations, kept in static tables shared by every instance, pass
 * the child's values through unchanged once initProductionAttributeDefinitions has filled them.
 * The Prodleton checks a reflective AST's type, child count and annotation before rebuilding a
 * node, and Factory builds one from argument arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * A list of one renaming.
 */
public final class PwithElemsOne extends NWithElems {
  /**
   * The sole child position, used by the per-child tables and the undecorate call.
   */
  public static final int i_w = 0;
  /**
   * Declared type of the one child. There is no terminal here, so no entry is null.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:WithElem" };
  /**
   * Every local table below is sized by this count from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_withElemsOne;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation tables shared by all instances, where a null slot means no equation. The child tables
   * have a single outer entry.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NWithElems.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NWithElems.num_syn_attrs];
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
    childInheritedAttributes[i_w] = new common.Lazy[NWithElem.num_inh_attrs];
    childTransInheritedAttributes[i_w] = new common.Lazy[NWithElem.num_syn_attrs][];
    childTransDecSites[i_w] = new common.Lazy[NWithElem.num_syn_attrs];
  }

  /**
   * Holds either the child or an unevaluated value until getChild_w forces and caches it.
   */
  private Object child_w;

  /**
   * Passes the uniqueness flag and location to NWithElems and stores the child without forcing it.
   */
  public PwithElemsOne(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_w, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_w = c_w;
  }

  /**
   * The shorter overloads end in the first constructor, defaulting isUniqueInvocation to false and
   * origin to null.
   */
  public PwithElemsOne(final silver.core.NOriginInfo origin, final Object c_w, final Object a_silver_core_location) {
    this(origin, false, c_w, a_silver_core_location);
  }

  public PwithElemsOne(final boolean isUniqueInvocation, final Object c_w, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_w, a_silver_core_location);
  }

  public PwithElemsOne(final Object c_w, final Object a_silver_core_location) {
    this(null, c_w, a_silver_core_location);
  }

  /**
   * Demands the child, casts it to NWithElem and writes it back, so later calls return the same
   * node without reevaluation.
   */
  public final NWithElem getChild_w() {
    final NWithElem result = (NWithElem) common.Util.demand(child_w);
    child_w = result;
    return result;
  }

  /**
   * Only index 0 exists, and any other index yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_w();
      default: return null;
    }
  }

  /**
   * Returns the stored value unforced.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_w;
      default: return null;
    }
  }

  /**
   * No declaration sites exist, so every index gives null.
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

  /**
   * The result is null for attributes without an installed equation.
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
   * Only key 0 is valid, and any other key throws ArrayIndexOutOfBoundsException because the table
   * has length 1.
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

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PwithElemsOne(context.childUndecoratedLazy(i_w), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Never reached while hasForward reports false; it throws instead of producing a forward.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:withElemsOne erroneously claimed to forward");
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
    return "silver:compiler:definition:core:withElemsOne";
  }

  /**
   * Forces the child and unifies its runtime type with WithElem. A failure is rethrown as a
   * TraceException naming child 'w', and otherwise the result is always WithElems.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:WithElem"), common.Reflection.getType(this.getChild_w()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'w' of production 'silver:compiler:definition:core:withElemsOne'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:WithElems");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PwithElemsOne> {
    @Override
    public PwithElemsOne reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only with assertions enabled, so the reads of annotationASTs[0] depend on callers
      // keeping the arrays aligned.
      assert annotationNames.length == annotationASTs.length;
      Object c_w;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:WithElems");
      // Rejects an AST whose requested type does not unify with WithElems.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:withElemsOne AST.");
      }
      final int origASTchildrenCount = 1;
      // Exactly one child AST is accepted, so a three-child AST for the longer list form fails
      // here.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:withElemsOne expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // The annotation names must equal exactly ["silver:core:location"], with no missing or extra
      // names.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:withElemsOne expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // A reify failure is wrapped with the child's name, the count 1 and index 0.
      try {
        c_w = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:WithElem"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:withElemsOne", "w", 1, 0, e);
      }
      try {
        // The location annotation is reified as a Location and wrapped with the annotation's name
        // on failure.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:withElemsOne", "silver:core:location", e);
      }
      // The shortest constructor leaves origin null and isUniqueInvocation false.
      return new PwithElemsOne(c_w, a_silver_core_location);
    }

    @Override
    public PwithElemsOne constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_w = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PwithElemsOne(c_w, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:withElemsOne";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NWithElems> getNonterminalton() {
      return NWithElems.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::WithElems ::= w::WithElem";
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
  public common.RTTIManager.Prodleton<PwithElemsOne> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PwithElemsOne> prodleton = new Prodleton();

  /**
   * Installs the equations into the shared table. Until it runs, both slots stay null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Returns the child's envMaps as it is, so a one-element list has exactly its element's
      // mappings.
      return context.childDecorated(PwithElemsOne.i_w).synthesized(Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElem);
    }};
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The unparse is the child's text alone, with no comma or trailing space, so a list of "a"
      // unparses as "a".
      return context.childDecorated(PwithElemsOne.i_w).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem);
    }};
  }

  public static final common.NodeFactory<NWithElems> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NWithElems> {
    public Factory() { super(); }
    @Override
    public final NWithElems invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds from children[0] and annotations[0]; shorter arrays throw
      // ArrayIndexOutOfBoundsException.
      return new PwithElemsOne(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried type: a one-argument function with a named location annotation, applied to
      // WithElem and then Location, giving WithElems.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:WithElem")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:WithElems"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:withElemsOne";
    }
  }
}
