/*
 * Represents the single-item form of a single-line template body: one item h plus a location
 * annotation, with no tail. As in the two-child cons production, h is stored as a possibly
 * unevaluated Object that getChild_h forces and caches. Attribute tables are static and shared by
 * all instances. The Prodleton checks the result type, requires exactly one child and the location
 * annotation, and then builds a node; the Factory builds one from positional arrays.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Node for the production top::SingleLineTemplateStringBody ::= h::SingleLineTemplateStringBodyItem:
 * the last (or only) item of a single-line template's body.
 */
public final class PsingleLineBodyOne extends NSingleLineTemplateStringBody {
  /**
   * The only child position; it indexes getChild, getChildLazy and each per-child array.
   */
  public static final int i_h = 0;
  /**
   * Declared type of the single child, in the same position as i_h.
   */
  public static final String childTypes[] = new String[] { "silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem" };
  /**
   * Count used to size every per-local array that follows.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineBodyOne;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables shared by every instance, sized from the superclass's inherited and synthesized
   * attribute counts.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Outer length 1 matches the single child; the static block allocates the inner arrays.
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
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The inner arrays take their sizes from SingleLineTemplateStringBodyItem: its inherited count
    // for childInheritedAttributes, and its synthesized count for the two Trans tables.
    childInheritedAttributes[i_h] = new common.Lazy[NSingleLineTemplateStringBodyItem.num_inh_attrs];
    childTransInheritedAttributes[i_h] = new common.Lazy[NSingleLineTemplateStringBodyItem.num_syn_attrs][];
    childTransDecSites[i_h] = new common.Lazy[NSingleLineTemplateStringBodyItem.num_syn_attrs];
  }

  /**
   * Either the value as passed in or, after getChild_h, the forced item node.
   */
  private Object child_h;

  /**
   * Primary constructor; origin is not kept by this class, and c_h is stored without being forced.
   */
  public PsingleLineBodyOne(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
  }
  /**
   * The shorter constructors fill in false for isUniqueInvocation, null for origin, or both,
   * before reaching the primary one.
   */
  public PsingleLineBodyOne(final silver.core.NOriginInfo origin, final Object c_h, final Object a_silver_core_location) {
    this(origin, false, c_h, a_silver_core_location);
  }
  public PsingleLineBodyOne(final boolean isUniqueInvocation, final Object c_h, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, a_silver_core_location);
  }
  public PsingleLineBodyOne(final Object c_h, final Object a_silver_core_location) {
    // The cast selects the NOriginInfo overload.
    this((silver.core.NOriginInfo) null, c_h, a_silver_core_location);
  }

  /**
   * The first call forces child_h via common.Util.demand; storing the result back means every
   * later call, and getChildLazy, sees the evaluated node.
   */
  public final NSingleLineTemplateStringBodyItem getChild_h() {
    final NSingleLineTemplateStringBodyItem result = (NSingleLineTemplateStringBodyItem) common.Util.demand(child_h);
    child_h = result;
    return result;
  }

  /**
   * Only index 0 exists; every other index returns null rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_h();
      default: return null;
    }
  }

  /**
   * Gives the raw field, which is forced only if getChild_h has already run.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_h;
      default: return null;
    }
  }

  /**
   * The child has no declaration site, so the result is always null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Direct indexing into the shared static tables; an out-of-range index throws
   * ArrayIndexOutOfBoundsException.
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
   * Rebuilds an undecorated node from the context's lazy undecorated child and the same location,
   * with no origin and isUniqueInvocation false.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PsingleLineBodyOne(context.childUndecoratedLazy(i_h), anno_silver_core_location);
  }

  /**
   * No forward exists, so evalForward signals an internal error if it is ever called.
   */
  @Override public boolean hasForward() {
    return false;
  }

  @Override public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:singleLineBodyOne erroneously claimed to forward");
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
    return "silver:compiler:extension:templating:syntax:singleLineBodyOne";
  }

  /**
   * Forces h and unifies its runtime type with SingleLineTemplateStringBodyItem. A mismatch, or
   * any SilverException while computing the type, is rethrown as a TraceException naming child
   * 'h'.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem"), common.Reflection.getType(getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:templating:syntax:singleLineBodyOne'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody");
  }

  /**
   * Empty, so this production contributes no attribute definitions.
   */
  static void initProductionAttributeDefinitions() {
  }

  /**
   * Runtime handle for the production, used to reify a node from AST form and to describe its
   * shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsingleLineBodyOne> {
    /**
     * The result type must unify with SingleLineTemplateStringBody, and there must be exactly one
     * child AST; 0 or 2 children fail, for example with "expected 1 child(ren), but got 2." The
     * annotation names must be exactly the location name. Then h and the location are reified in
     * that order, and each error is wrapped with the production name; a child error also carries
     * the name h, the count 1 and the index 0.
     */
    @Override public PsingleLineBodyOne reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:singleLineBodyOne AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineBodyOne expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Order-sensitive and length-sensitive comparison against the single expected name.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineBodyOne expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      try {
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineBodyOne", "h", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineBodyOne", "silver:core:location", e);
      }
      return new PsingleLineBodyOne(c_h, a_silver_core_location);
    }

    /**
     * children[0] becomes h and annos[0] the location; array lengths are not checked.
     */
    @Override public PsingleLineBodyOne constructDirect(final Object[] children, final Object[] annos) {
      return new PsingleLineBodyOne(children[0], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:templating:syntax:singleLineBodyOne";
    }
    @Override public common.RTTIManager.Nonterminalton<NSingleLineTemplateStringBody> getNonterminalton() {
      return NSingleLineTemplateStringBody.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::SingleLineTemplateStringBody ::= h::SingleLineTemplateStringBodyItem ";
    }
    @Override public int getChildCount() {
      return 1;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    /**
     * Reads the static occurs_inh inherited from the superclass, since this class declares none.
     */
    public String[] getOccursInh() {
      return PsingleLineBodyOne.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PsingleLineBodyOne> getProdleton() {
    return prodleton;
  }

  /**
   * Shared by every node of this production through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PsingleLineBodyOne> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NSingleLineTemplateStringBody> {
    /**
     * originCtx is not used; the node is built from the first child and the first annotation.
     */
    @Override public final NSingleLineTemplateStringBody invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsingleLineBodyOne(children[0], annotations[0]);
    }

    /**
     * Read from the inside out: a one-argument function type with the named parameter location,
     * applied to the item type, then Location, then the result type SingleLineTemplateStringBody.
     */
    @Override public final common.TypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:templating:syntax:singleLineBodyOne";
    }
  }

  public static final common.NodeFactory<NSingleLineTemplateStringBody> factory = new Factory();
}
