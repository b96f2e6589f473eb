/*
 * Builds the tree node for one renaming entry: a qualified-name child, an "as" keyword terminal, a
 * plain-name child, and a location annotation. Children are held lazily, and each getter forces
 * its child and caches the result. The synthesized equations come from
 * initProductionAttributeDefinitions and are read from static tables by index. envMaps is a
 * one-element list pairing the name attributes of the two name children. unparse joins the
 * children's unparses around " as ". Prodleton rebuilds nodes from AST form with type, count and
 * annotation checks, and Factory builds them positionally.
 */
package silver.compiler.definition.core;

// Production
/**
 * One renaming: the imported n is found by newname instead.
 */
public final class PwithElement extends NWithElem {
  /**
   * Child positions 0, 1 and 2; they must agree with the constructor argument order, the getChild
   * switches, the reify child order and the undecoration call.
   */
  public static final int i_n = 0;
  public static final int i__G_1 = 1;
  public static final int i_newname = 2;
  /**
   * Full type names for the two nonterminal children; null marks the keyword terminal at index 1.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:Name" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_withElement;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NWithElem.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NWithElem.num_syn_attrs];
  /**
   * One row per child, with only the rows for the nonterminal children allocated in the static
   * block below.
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
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_n] = new common.Lazy[NQName.num_inh_attrs];
    // The translation tables are keyed by the child's synthesized-attribute numbers, so they are
    // sized with num_syn_attrs, not num_inh_attrs.
    childTransInheritedAttributes[i_n] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_n] = new common.Lazy[NQName.num_syn_attrs];
    // No row is created for index 1, so the inherited and translation lookups for the keyword
    // child return null.
    childInheritedAttributes[i_newname] = new common.Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[i_newname] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_newname] = new common.Lazy[NName.num_syn_attrs];
  }

  /**
   * Each child field starts as the value passed in (possibly a thunk) and is replaced by the
   * forced node the first time its getter runs.
   */
  private Object child_n;
  private Object child__G_1;
  private Object child_newname;

  /**
   * The other constructors delegate here, defaulting origin to null and isUniqueInvocation to
   * false.
   */
  public PwithElement(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c__G_1, final Object c_newname, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_n = c_n;
    child__G_1 = c__G_1;
    child_newname = c_newname;
  }

  public PwithElement(final silver.core.NOriginInfo origin, final Object c_n, final Object c__G_1, final Object c_newname, final Object a_silver_core_location) {
    this(origin, false, c_n, c__G_1, c_newname, a_silver_core_location);
  }

  public PwithElement(final boolean isUniqueInvocation, final Object c_n, final Object c__G_1, final Object c_newname, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_n, c__G_1, c_newname, a_silver_core_location);
  }

  public PwithElement(final Object c_n, final Object c__G_1, final Object c_newname, final Object a_silver_core_location) {
    this(null, c_n, c__G_1, c_newname, a_silver_core_location);
  }

  /**
   * Forces n and caches it; a value that is not an NQName fails with ClassCastException.
   */
  public final NQName getChild_n() {
    final NQName result = (NQName) common.Util.demand(child_n);
    child_n = result;
    return result;
  }
  /**
   * Same force-and-cache pattern, for the keyword terminal.
   */
  public final TAs_kwd getChild__G_1() {
    final TAs_kwd result = (TAs_kwd) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NName getChild_newname() {
    final NName result = (NName) common.Util.demand(child_newname);
    child_newname = result;
    return result;
  }

  /**
   * Forces the requested child; an index outside 0 to 2 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_n();
      case 1: return getChild__G_1();
      case 2: return getChild_newname();
      default: return null;
    }
  }

  /**
   * Returns the stored object unforced, which may still be a thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_n;
      case 1: return child__G_1;
      case 2: return child_newname;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Returns null for any synthesized attribute this production did not define.
   */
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

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PwithElement(context.childUndecoratedLazy(i_n), child__G_1, context.childUndecoratedLazy(i_newname), anno_silver_core_location);
  }

  /**
   * Declares no forward; evalForward below throws if it is reached anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:withElement erroneously claimed to forward");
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
    return "silver:compiler:definition:core:withElement";
  }

  /**
   * Forces and checks the children in order n, _G_1, newname. The first failed unification stops
   * the check with a TraceException naming that child. Otherwise the result is the WithElem type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:core:withElement'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:As_kwd"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:withElement'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_newname()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'newname' of production 'silver:compiler:definition:core:withElement'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:WithElem");
  }

  /**
   * Runtime type information used to rebuild this production from AST values or raw arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PwithElement> {
    @Override
    public PwithElement reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Enforced only when JVM assertions are on.
      assert annotationNames.length == annotationASTs.length;
      Object c_n;
      Object c__G_1;
      Object c_newname;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:WithElem");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:withElement AST.");
      }
      final int origASTchildrenCount = 3;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:withElement expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Order- and length-sensitive, so any other annotation set is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:withElement expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:withElement", "n", 3, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:As_kwd"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:withElement", "_G_1", 3, 1, e);
      }
      try {
        c_newname = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:withElement", "newname", 3, 2, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:withElement", "silver:core:location", e);
      }
      return new PwithElement(c_n, c__G_1, c_newname, a_silver_core_location);
    }

    @Override
    public PwithElement constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_n = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_newname = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PwithElement(c_n, c__G_1, c_newname, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:withElement";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NWithElem> getNonterminalton() {
      return NWithElem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::WithElem ::= n::QName _G_1::As_kwd newname::Name";
    }

    @Override
    public int getChildCount() {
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
  public common.RTTIManager.Prodleton<PwithElement> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared instance, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PwithElement> prodleton = new Prodleton();

  /**
   * Installs the envMaps and unparse equations into the shared table; until it runs, these slots
   * are null.
   */
  static void initProductionAttributeDefinitions() {
    // envMaps: the one pair (the name n as written, newname).
    synthesizedAttributes[Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The pair is wrapped in a thunk, so it is built only when the list head is demanded. Both
      // names are read lazily as the name synthesized attribute of the decorated children: QName's
      // name for n and Name's name for newname.
      return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new silver.core.Ppair(false, context.childDecoratedSynthesizedLazy(i_n, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecoratedSynthesizedLazy(i_newname, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name));
        }}), common.ConsCell.nil);
    }};
    // Appends three parts: n's unparse, then " as ", then newname's unparse. If n unparses to
    // "lib:foo" and newname to "bar", the result is "lib:foo as bar".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The inner append (" as " plus newname) sits in a thunk, so it is computed only when the
      // outer append demands its second argument.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PwithElement.i_n, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" as "), context.childDecoratedSynthesizedLazy(PwithElement.i_newname, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)}, null); }})}, null);
    }};
  }

  /**
   * Shared factory that builds these nodes from positional arrays.
   */
  public static final common.NodeFactory<NWithElem> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NWithElem> {
    public Factory() { super(); }
    @Override
    public final NWithElem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0..2] map to n, the keyword and newname, and annotations[0] is the location.
      return new PwithElement(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type QName -> As_kwd -> Name -> Location -> WithElem; the 3 matches the positional
      // children, and "location" names the annotation parameter.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:As_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:WithElem"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:withElement";
    }
  }
}
