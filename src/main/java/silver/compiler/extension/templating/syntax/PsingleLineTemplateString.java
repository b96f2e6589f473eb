/*
 * Represents the whole body of a single-line template as one node with a
 * SingleLineTemplateStringBody child. The node never forwards, and this class adds no attribute
 * equations of its own. The child starts out as passed, maybe unevaluated, and getChild_b forces
 * it once and keeps the result. Static tables shared by all instances hold the attribute slots,
 * indexed by numbers from Init. Prodleton validates a reflected AST and reifies its one child and
 * location annotation. Factory and constructDirect build the node straight from arrays.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Node for the production top::SingleLineTemplateString ::= b::SingleLineTemplateStringBody: the text
 * of a single-line template between its quotes. Its stringTemplate (the pieces the template
 * appends) is given by the templating grammar, from the body's.
 */
public final class PsingleLineTemplateString extends NSingleLineTemplateString {
  /**
   * Position of the single child b. It is used for table rows and for DecoratedNode child lookups.
   */
  public static final int i_b = 0;
  /**
   * Child type names in child order. getChildTypes on the Prodleton hands this array out.
   */
  public static final String childTypes[] = new String[] { "silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody" };
  /**
   * Local-attribute count read from Init. Every local table below has this length, and it can be
   * zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineTemplateString;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These two tables use the inherited counts num_inh_attrs and num_syn_attrs, so they accept any
   * attribute index of the nonterminal.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child, so the outer length is 1. The row itself is filled in by the static block
   * below.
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
  /**
   * Per-child entries in child order, containing only -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slots for the child's inherited attributes, one for each inherited attribute of
    // SingleLineTemplateStringBody.
    childInheritedAttributes[i_b] = new common.Lazy[NSingleLineTemplateStringBody.num_inh_attrs];
    // Translation-attribute rows use the child's synthesized-attribute count.
    childTransInheritedAttributes[i_b] = new common.Lazy[NSingleLineTemplateStringBody.num_syn_attrs][];
    childTransDecSites[i_b] = new common.Lazy[NSingleLineTemplateStringBody.num_syn_attrs];
  }

  /**
   * May hold a thunk until getChild_b runs, after which it holds the forced
   * NSingleLineTemplateStringBody.
   */
  private Object child_b;

  /**
   * Passes the unique flag and location to the superclass. The child value is stored exactly as
   * given, without being forced.
   */
  public PsingleLineTemplateString(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_b, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_b = c_b;
  }
  /**
   * The shorter constructors default the unique flag to false and the origin to null.
   */
  public PsingleLineTemplateString(final silver.core.NOriginInfo origin, final Object c_b, final Object a_silver_core_location) {
    this(origin, false, c_b, a_silver_core_location);
  }
  public PsingleLineTemplateString(final boolean isUniqueInvocation, final Object c_b, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_b, a_silver_core_location);
  }
  public PsingleLineTemplateString(final Object c_b, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c_b, a_silver_core_location);
  }

  public final NSingleLineTemplateStringBody getChild_b() {
    // demand evaluates the stored value if it is lazy. The assignment below caches the node so
    // repeated calls do not evaluate it again. A value of any other node type fails the cast here.
    final NSingleLineTemplateStringBody result = (NSingleLineTemplateStringBody) common.Util.demand(child_b);
    child_b = result;
    return result;
  }

  /**
   * Only index 0 is a child, and it is returned forced. Other indices return null.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_b();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this skips forcing and returns the raw stored value.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_b;
      default: return null;
    }
  }

  /**
   * There are no child declaration sites, so the result is null for every index.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 1;
  }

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
   * The copy takes the context's undecorated child at i_b, still lazy, and keeps the same location
   * annotation.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PsingleLineTemplateString(context.childUndecoratedLazy(i_b), anno_silver_core_location);
  }

  /**
   * False, so evalForward is not expected to be called, and it throws if it is.
   */
  @Override public boolean hasForward() {
    return false;
  }

  @Override public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:singleLineTemplateString erroneously claimed to forward");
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
    return "silver:compiler:extension:templating:syntax:singleLineTemplateString";
  }

  @Override public final common.TypeRep getType() {
    try {
      // Forces the child, then requires its runtime type to unify with
      // SingleLineTemplateStringBody. A mismatch, or a SilverException thrown while getting the
      // child's type, becomes a TraceException that names child b.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody"), common.Reflection.getType(getChild_b()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:compiler:extension:templating:syntax:singleLineTemplateString'", e);
    }
    // Only reached after the child check passes. The result is always the plain
    // SingleLineTemplateString type.
    return new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateString");
  }

  /**
   * Has no body, so no equations for this production are written into the shared tables here.
   */
  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PsingleLineTemplateString> {
    /**
     * Validates the AST before building anything: first the expected result type, then exactly one
     * child, then the annotation list. After that, the child and the location are reified, each
     * wrapped so that a failure names this production.
     */
    @Override public PsingleLineTemplateString reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Active only with assertions enabled. annotationASTs[0] below assumes the arrays have equal
      // length.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateString");
      // The requested type must unify with SingleLineTemplateString. Requesting, say,
      // SingleLineTemplateStringBody throws a SilverError that shows both types.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:singleLineTemplateString AST.");
      }
      // An AST with zero or two children is rejected here, before any child is reified.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineTemplateString expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // The name list must equal this one-element array exactly, in length and content. Missing,
      // extra or differently named annotations raise an error listing both sides.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineTemplateString expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_b = null;
      try {
        // Reifies the child AST as a SingleLineTemplateStringBody under the caller's rules.
        c_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        // The exception carries the child name b, the total child count 1 and the index 0 of the
        // child that failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineTemplateString", "b", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        // The one annotation is reified as a silver:core:Location from annotationASTs[0].
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineTemplateString", "silver:core:location", e);
      }
      // Built through the two-argument constructor, so the origin is null and the unique flag is
      // false.
      return new PsingleLineTemplateString(c_b, a_silver_core_location);
    }

    @Override public PsingleLineTemplateString constructDirect(final Object[] children, final Object[] annos) {
      // No length checks, so short arrays throw ArrayIndexOutOfBoundsException.
      return new PsingleLineTemplateString(children[0], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:templating:syntax:singleLineTemplateString";
    }
    @Override public common.RTTIManager.Nonterminalton<NSingleLineTemplateString> getNonterminalton() {
      return NSingleLineTemplateString.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::SingleLineTemplateString ::= b::SingleLineTemplateStringBody ";
    }
    @Override public int getChildCount() {
      return 1;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      // Resolves, through the class qualifier, to the static occurs_inh field inherited from a
      // supertype.
      return PsingleLineTemplateString.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PsingleLineTemplateString> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton instance shared by every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PsingleLineTemplateString> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NSingleLineTemplateString> {
    @Override public final NSingleLineTemplateString invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not passed on. The node gets children[0] as b and annotations[0] as
      // its location.
      return new PsingleLineTemplateString(children[0], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // Nested applications: a function type constructor with arity 1 and the name location,
      // applied to SingleLineTemplateStringBody, then Location, then the result type
      // SingleLineTemplateString.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateString"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:templating:syntax:singleLineTemplateString";
    }
  }

  /**
   * Factory holds no fields, so this one instance is shared by all callers.
   */
  public static final common.NodeFactory<NSingleLineTemplateString> factory = new Factory();
}
