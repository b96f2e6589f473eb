/*
 * Represents an expression that refers to a name whose lookup failed. It holds the failure
 * messages, the decorated name and a location annotation, and it does not forward.
 * initProductionAttributeDefinitions installs the shared equations: the type is the error type,
 * the messages become the base of the errors collection, the unparse is the name's own unparse,
 * and the base of the free-variable set is empty. Children are stored lazily and forced on first
 * access. Prodleton rebuilds nodes from reified ASTs, checking for two children and exactly the
 * location annotation, while Factory builds them from argument arrays in the same order.
 */
package silver.compiler.definition.core;

// Production
/**
 * A reference to a name whose lookup failed: it reports the lookup's messages and has the error type.
 */
public final class PerrorReference extends NExpr {
  /**
   * Index of the message-list child, read by the errors base equation.
   */
  public static final int i_msg = 0;
  /**
   * Index of the decorated-name child, read by the unparse equation.
   */
  public static final int i_q = 1;
  /**
   * One entry per child, null for both the message list and the name.
   */
  public static final String[] childTypes = { null, null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorReference;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child; this production has two children.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * The value -1 for each of the two children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds an unevaluated value until getChild_msg forces it and caches the list here.
   */
  private Object child_msg;
  /**
   * Holds an unevaluated value until getChild_q forces it and caches the decorated node here.
   */
  private Object child_q;

  /**
   * The origin is not stored; the location annotation and the uniqueness flag go to the
   * superclass.
   */
  public PerrorReference(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg, final Object c_q, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_msg = c_msg;
    child_q = c_q;
  }

  /**
   * The other constructors funnel here and on to the full one, using null origin and false
   * uniqueness where omitted.
   */
  public PerrorReference(final silver.core.NOriginInfo origin, final Object c_msg, final Object c_q, final Object a_silver_core_location) {
    this(origin, false, c_msg, c_q, a_silver_core_location);
  }

  public PerrorReference(final boolean isUniqueInvocation, final Object c_msg, final Object c_q, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_msg, c_q, a_silver_core_location);
  }

  public PerrorReference(final Object c_msg, final Object c_q, final Object a_silver_core_location) {
    this(null, c_msg, c_q, a_silver_core_location);
  }

  public final common.ConsCell getChild_msg() {
    // Forces the stored value and caches it so later calls skip evaluation; a non-list value fails
    // the cast.
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_msg);
    child_msg = result;
    return result;
  }
  public final common.DecoratedNode getChild_q() {
    // Same forcing and caching as for msg; the child must be a DecoratedNode, or the cast fails.
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_q);
    child_q = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indices 0 and 1 force their child; any other index yields null.
    switch (index) {
      case 0: return getChild_msg();
      case 1: return getChild_q();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored values without forcing them.
    switch (index) {
      case 0: return child_msg;
      case 1: return child_q;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // Neither child has a declaration site, so every index yields null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PerrorReference(child_msg, child_q, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward is never meant to be reached and throws if called.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorReference erroneously claimed to forward");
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
    return "silver:compiler:definition:core:errorReference";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces msg, whose runtime type must unify with a list of Message.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), common.Reflection.getType(this.getChild_msg()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:core:errorReference'", e);
    }
    try {
      // Forces q, whose type must unify with a decorated QName rather than a plain one.
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(this.getChild_q()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:errorReference'", e);
    }
    // The result type is fixed as Expr once both children check out.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Runtime-type entry for this production, used to rebuild nodes from AST values.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorReference> {
    @Override
    public PerrorReference reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_msg;
      Object c_q;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested result type is checked before any child is read.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorReference AST.");
      }
      final int origASTchildrenCount = 2;
      // Exactly two child ASTs are required.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorReference expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // The annotation names must be exactly the single location name; a missing, extra or
      // different annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorReference expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Children are reified in declaration order, msg first as a list of Message, so a failure
        // names the first bad child.
        c_msg = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorReference", "msg", 2, 0, e);
      }
      try {
        // The second AST is reified as a decorated QName, matching the type getType checks.
        c_q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorReference", "q", 2, 1, e);
      }
      try {
        // The location annotation is reified as a Location from the first annotation AST.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:errorReference", "silver:core:location", e);
      }
      return new PerrorReference(c_msg, c_q, a_silver_core_location);
    }

    @Override
    public PerrorReference constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks the children in declaration order: msg first, then q.
      int counter = 0;
      final Object c_msg = children[counter];
      counter++;
      final Object c_q = children[counter];
      counter++;
      // The counter resets so the annotation array is read from its own start; location is
      // annos[0].
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PerrorReference(c_msg, c_q, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:errorReference";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= msg::Message] q::QName";
    }

    @Override
    public int getChildCount() {
      return 2;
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
  public common.RTTIManager.Prodleton<PerrorReference> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PerrorReference> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // Every reference built by this production has the error type, whatever the name would have
    // resolved to.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.definition.type.PerrorType(false);
    }};
    // errors is a collection attribute; the collector is created only if absent, so an existing
    // one is reused and only its base is set.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The message child is the base of the errors collection, so the lookup's messages surface
      // on this expression.
      return context.childAsIs(i_msg);
    }});
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Unparsing prints just the name by reading the unparse attribute of the decorated q child.
      return ((common.DecoratedNode)context.childAsIs(i_q)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
    }};
    // freeVars is also a collection attribute, created only if no collector is installed yet.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base is a tree set built from the empty list with String ordering, so this expression
      // adds no free variables of its own.
      return silver.util.treeset.PfromList.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), common.ConsCell.nil);
    }});
  }

  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() { super(); }
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children map to msg and q in order, and annotations[0] supplies the location; originCtx is
      // ignored.
      return new PerrorReference(children[0], children[1], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a function of two positional arguments plus a named location argument, taking a
      // list of Message, a decorated QName and a Location and returning Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:errorReference";
    }
  }
}
