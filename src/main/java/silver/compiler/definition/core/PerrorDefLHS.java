/*
 * Defines an error production for DefLHS with one child, a decorated QName, and a location
 * annotation. Its equations report found as false, an error type, the child's unparse text, and
 * the errors that the child's name lookup produced. Each node holds only its child and its
 * location. All attribute tables are static arrays indexed by numbers from Init, so one set of
 * equations serves every instance. Until initProductionAttributeDefinitions runs, the synthesized
 * entries it sets stay null. The nested Prodleton rebuilds nodes from ASTs after checking their
 * shape, and Factory builds them from plain argument arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * The left side of an equation whose name cannot be defined; it reports the lookup errors.
 */
public final class PerrorDefLHS extends NDefLHS {
  /**
   * Slot of the only child, q; the equations below pass it to context.childAsIs to reach the
   * decorated QName.
   */
  public static final int i_q = 0;
  /**
   * One entry per child, null for the single child here.
   */
  public static final String[] childTypes = { null };
  /**
   * Count of local attributes taken from Init; it sizes every local array below, so a key valid in
   * one of them is valid in all.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorDefLHS;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables keyed by attribute numbers from Init; because they are static, every node of
   * this production reads the same equations.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDefLHS.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDefLHS.num_syn_attrs];
  /**
   * The outer length of 1 matches the single child; the inner arrays start as null.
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
   * Holds the child as it was passed in, which may be an unevaluated thunk, until getChild_q
   * overwrites it with the demanded value.
   */
  private Object child_q;

  /**
   * The three shorter constructors all end here, defaulting origin to null and isUniqueInvocation
   * to false; the flag and the location go to NDefLHS.
   */
  public PerrorDefLHS(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_q = c_q;
  }

  public PerrorDefLHS(final silver.core.NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
    this(origin, false, c_q, a_silver_core_location);
  }

  public PerrorDefLHS(final boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_q, a_silver_core_location);
  }

  public PerrorDefLHS(final Object c_q, final Object a_silver_core_location) {
    this(null, c_q, a_silver_core_location);
  }

  /**
   * Demands the child and stores the result back in child_q, so later calls return the cached node
   * without evaluating again; the cast throws ClassCastException if the value is not a
   * DecoratedNode.
   */
  public final common.DecoratedNode getChild_q() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_q);
    child_q = result;
    return result;
  }

  /**
   * Index 0 forces the child through getChild_q; any other index gives null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_q();
      default: return null;
    }
  }

  /**
   * Returns child_q without forcing it: the original thunk before the first getChild_q call, and
   * the cached node after it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_q;
      default: return null;
    }
  }

  /**
   * No index has a decoration site here, so every call returns null.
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
   * Reads the shared static table; an index that was never given an equation returns null.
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
    return new PerrorDefLHS(child_q, anno_silver_core_location);
  }

  /**
   * Returns false so that callers skip evalForward, which only throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorDefLHS erroneously claimed to forward");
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
    return "silver:compiler:definition:core:errorDefLHS";
  }

  /**
   * Forces the child, then unifies its runtime type with Decorated QName. A mismatch raises
   * SilverInternalError, and that error or any other SilverException is wrapped in a
   * TraceException that names child q. On success the method returns the fixed DefLHS type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(this.getChild_q()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:errorDefLHS'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:DefLHS");
  }

  /**
   * Runtime type information for the production: reify and constructDirect create instances, and
   * the other methods report its name, shape and tables.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorDefLHS> {
    @Override
    public PerrorDefLHS reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_q;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:DefLHS");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorDefLHS AST.");
      }
      final int origASTchildrenCount = 1;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorDefLHS expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorDefLHS expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Gives the child name q, the child count 1 and the index 0 so the trace message can point
        // to the child that failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorDefLHS", "q", 1, 0, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:errorDefLHS", "silver:core:location", e);
      }
      return new PerrorDefLHS(c_q, a_silver_core_location);
    }

    @Override
    public PerrorDefLHS constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_q = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PerrorDefLHS(c_q, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:errorDefLHS";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() {
      return NDefLHS.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::DefLHS ::= q::QName";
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
  public common.RTTIManager.Prodleton<PerrorDefLHS> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared instance, returned by getProdleton on every node.
   */
  public static final common.RTTIManager.Prodleton<PerrorDefLHS> prodleton = new Prodleton();

  /**
   * Installs this production's equations into the shared synthesizedAttributes table. Each Lazy is
   * evaluated later against a decorated context and reaches the child through i_q.
   */
  static void initProductionAttributeDefinitions() {
    // unparse passes through the child QName's own unparse unchanged.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.DecoratedNode)context.childAsIs(i_q)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
    }};
    // found is always false for this production.
    synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return false;
    }};
    // typerep is always a fresh error type built with the argument false.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.definition.type.PerrorType(false);
    }};
    // errors is a collection attribute. It is created only when the slot is empty, so a collection
    // already placed there keeps its contributions; then its base value is set.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base errors are those of the QName's lookupValue, so the node reports exactly what the
      // name lookup reported.
      return ((common.DecoratedNode)((common.DecoratedNode)context.childAsIs(i_q)).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
    }});
  }

  public static final common.NodeFactory<NDefLHS> factory = new Factory();

  /**
   * Builds nodes from plain arrays, taking children[0] as q and annotations[0] as the location;
   * originCtx is not used.
   */
  public static final class Factory extends common.NodeFactory<NDefLHS> {
    public Factory() { super(); }
    @Override
    public final NDefLHS invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PerrorDefLHS(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried type: a function with one positional parameter and a named location parameter,
      // applied first to Decorated QName, then to Location, yielding DefLHS.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:errorDefLHS";
    }
  }
}
