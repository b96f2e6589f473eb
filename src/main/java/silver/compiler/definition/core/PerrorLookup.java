/*
 * Represents a name lookup that has already failed: a QNameLookup tree node with one child, a list
 * of messages, and no forward. Its attribute equations are installed once by
 * initProductionAttributeDefinitions into static tables that every instance shares. Those
 * equations report found as false, an empty dcls list, the full name "err" and a type scheme
 * wrapping the error type, and they feed the message list into the errors collection. The child is
 * stored lazily and forced on first access. Prodleton rebuilds nodes from reified ASTs and Factory
 * from argument arrays, so both must keep the one-child, no-annotation shape.
 */
package silver.compiler.definition.core;

// Production
/**
 * A lookup that failed before searching: nothing is found and the given messages are reported.
 */
public final class PerrorLookup extends NQNameLookup {
  /**
   * Index of the message-list child; getChild, getChildLazy and the errors base equation all read
   * it.
   */
  public static final int i_msg = 0;
  /**
   * One entry per child, null for the message list.
   */
  public static final String[] childTypes = { null };
  /**
   * Local count taken from Init; every per-local table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorLookup;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the nonterminal's inherited-attribute count and indexed by the attribute indices
   * defined in Init.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NQNameLookup.num_inh_attrs];
  /**
   * Indexed by synthesized-attribute indices from Init; slots that
   * initProductionAttributeDefinitions does not fill start as null, and getSynthesized returns
   * that null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NQNameLookup.num_syn_attrs];
  /**
   * One row per child; this production has exactly one child.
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
   * The value -1 for the single child.
   */
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, after getChild_msg runs once, the forced message list.
   */
  private Object child_msg;

  /**
   * The origin argument is accepted but not stored; only isUniqueInvocation reaches the
   * superclass.
   */
  public PerrorLookup(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg) {
    super(isUniqueInvocation);
    child_msg = c_msg;
  }

  /**
   * The other constructors funnel here and on to the full one, using null origin and false
   * uniqueness where omitted.
   */
  public PerrorLookup(final silver.core.NOriginInfo origin, final Object c_msg) {
    this(origin, false, c_msg);
  }

  public PerrorLookup(final boolean isUniqueInvocation, final Object c_msg) {
    this(null, isUniqueInvocation, c_msg);
  }

  public PerrorLookup(final Object c_msg) {
    this(null, c_msg);
  }

  public final common.ConsCell getChild_msg() {
    // Util.demand forces a pending value, and writing the result back caches it so later calls
    // skip evaluation; a non-list value fails the cast with ClassCastException.
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_msg);
    child_msg = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 yields null rather than throwing.
    switch (index) {
      case 0: return getChild_msg();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored value without forcing it, so callers may get an unevaluated thunk.
      case 0: return child_msg;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index yields null.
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
    // Plain lookup in the shared static table; an index outside its size throws
    // ArrayIndexOutOfBoundsException.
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
    return new PerrorLookup(child_msg);
  }

  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward is never meant to be reached and throws if called.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorLookup erroneously claimed to forward");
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
    return "silver:compiler:definition:core:errorLookup";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Calling getChild_msg here forces the child, so getType evaluates it; its runtime type must
      // unify with a list of Message.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), common.Reflection.getType(this.getChild_msg()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      // Wraps any Silver failure with a message naming the child, so the trace shows where type
      // construction broke.
      throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:core:errorLookup'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup");
  }

  /**
   * Runtime-type entry for this production, used to rebuild nodes from AST values.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorLookup> {
    @Override
    public PerrorLookup reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      Object c_msg;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup");
      // The requested result type is checked before any child is read, so a mismatch fails without
      // reifying children.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorLookup AST.");
      }
      final int origASTchildrenCount = 1;
      // Exactly one child AST is required; any other count is a SilverError.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorLookup expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // Annotation names must equal the empty array exactly, so any annotation at all is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorLookup expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // The single child AST is reified as a list of Message, using the given rules.
        c_msg = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Reports the production and child name together with the values 1 and 0, which match the
        // child count and the child's index.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorLookup", "msg", 1, 0, e);
      }
      return new PerrorLookup(c_msg);
    }

    @Override
    public PerrorLookup constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks the children array in declaration order; the annos array is ignored
      // since there are no annotations.
      int counter = 0;
      final Object c_msg = children[counter];
      counter++;
      return new PerrorLookup(c_msg);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:errorLookup";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NQNameLookup> getNonterminalton() {
      return NQNameLookup.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::QNameLookup ::= msg::Message]";
    }

    @Override
    public int getChildCount() {
      return 1;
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
  public common.RTTIManager.Prodleton<PerrorLookup> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PerrorLookup> prodleton = new Prodleton();

  /**
   * Fills the shared synthesized table; until this runs, getSynthesized returns null for these
   * attributes.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // A failed lookup always reports not found.
      return false;
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The empty list, which the dcl equation below takes the head of.
      return common.ConsCell.nil;
    }};
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Fixed placeholder full name for the failed lookup.
      return new common.StringCatter("err");
    }};
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The type scheme is a monotype of the error type, so uses of the name get the error type.
      return new silver.compiler.definition.type.PmonoType(false, new silver.compiler.definition.type.PerrorType(false));
    }};
    // errors is a collection attribute; the collector is created only if absent, so one already
    // installed is reused and only its base is set.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The message child is the base of the errors collection, so the lookup's messages are what
      // it reports.
      return context.childAsIs(i_msg);
    }});
    // An error lookup found nothing, so its declaration is the first of its (empty) dcls, as for any
    // lookup; callers test found before asking for it.
    synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.ConsCell)context.synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup)).head();
    }};
  }

  /**
   * Shared factory that builds this production from argument arrays.
   */
  public static final common.NodeFactory<NQNameLookup> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NQNameLookup> {
    public Factory() { super(); }
    @Override
    public final NQNameLookup invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is used; originCtx and annotations are ignored.
      return new PerrorLookup(children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a function of one argument with no named parameters, taking a list of Message
      // and returning QNameLookup.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))), new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:errorLookup";
    }
  }
}
