/*
 * Represents a declaration that an attribute occurs on a nonterminal, as one node kind of the
 * AGDcl tree. Each node holds four children: an already decorated attribute name, that attribute's
 * type-argument list, a nonterminal name, and the nonterminal's type-argument list, plus a
 * location annotation. The attribute equations are kept in static Lazy tables shared by all
 * instances; initProductionAttributeDefinitions fills them, and the override methods read them by
 * index for the evaluator. Children are stored as possibly unevaluated objects and are forced and
 * cached by the getChild_ accessors. The nested Prodleton and Factory build instances from AST
 * values and from argument arrays; the main computed result is a one-entry occursDefs list.
 */
package silver.compiler.definition.core;

// Production
/**
 * The ordinary attribute occurrence: attribute at occurs on nt, with the attribute name already decorated.
 */
public final class PdefaultAttributionDcl extends NAGDcl {
  /**
   * Child positions in constructor order; they index the per-child tables and match the cases in
   * getChild and getChildLazy.
   */
  public static final int i_at = 0;
  public static final int i_attl = 1;
  public static final int i_nt = 2;
  public static final int i_nttl = 3;
  /**
   * Indexed by child position; the slot for at is null, while the other three hold the full names
   * of their nonterminal types.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs" };
  /**
   * Count of locals for this production, taken from Init; it sizes every local table below, and
   * all of them share the same key range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defaultAttributionDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the inherited and synthesized counts of NAGDcl, so any attribute id of that
   * nonterminal is a valid index; a slot left null means this production has no equation for it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * The outer length 4 equals the child count; the static block allocates inner arrays only for
   * attl, nt and nttl, so the entry for at stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // at comes decorated (Decorated! QName); the other three are decorated here, as children.
    childInheritedAttributes[i_attl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    // The trans tables are sized by the child's synthesized-attribute count, giving one slot for
    // each synthesized attribute of that child.
    childTransInheritedAttributes[i_attl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_attl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
    childInheritedAttributes[i_nt] = new common.Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_nt] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_nt] = new common.Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_nttl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_nttl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_nttl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
  }

  /**
   * Typed as Object so each child can hold either an unevaluated value or its result; the getters
   * overwrite the field with the forced result.
   */
  private Object child_at;
  private Object child_attl;
  private Object child_nt;
  private Object child_nttl;

  /**
   * Main constructor: isUniqueInvocation and the location annotation are handed to NAGDcl, and the
   * four children are stored exactly as given, without forcing them.
   */
  public PdefaultAttributionDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_at = c_at;
    child_attl = c_attl;
    child_nt = c_nt;
    child_nttl = c_nttl;
  }

  /**
   * Convenience overload that fixes isUniqueInvocation to false.
   */
  public PdefaultAttributionDcl(final silver.core.NOriginInfo origin, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
    this(origin, false, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }

  /**
   * Convenience overload that passes a null origin.
   */
  public PdefaultAttributionDcl(final boolean isUniqueInvocation, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }

  /**
   * Chains through the origin overload, so it ends with a null origin and isUniqueInvocation
   * false; Prodleton and Factory both use this form.
   */
  public PdefaultAttributionDcl(final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
    this(null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }

  public final common.DecoratedNode getChild_at() {
    // demand forces the stored child; writing the result back into the field means later calls,
    // and getChildLazy, see the value instead of forcing again. The cast to DecoratedNode holds
    // because at arrives decorated.
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_at);
    child_at = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
    // Same force-and-cache pattern, with a cast to the child's nonterminal type.
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_attl);
    child_attl = result;
    return result;
  }
  public final NQName getChild_nt() {
    final NQName result = (NQName) common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_nttl);
    child_nttl = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter; an index outside 0 to 3 returns null instead of
    // throwing.
    switch (index) {
      case 0: return getChild_at();
      case 1: return getChild_attl();
      case 2: return getChild_nt();
      case 3: return getChild_nttl();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, so the result is a thunk or a value depending
    // on whether that child's getter has run.
    switch (index) {
      case 0: return child_at;
      case 1: return child_attl;
      case 2: return child_nt;
      case 3: return child_nttl;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site in this production, so every index gives null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the four index constants and with getChildCount in Prodleton.
    return 4;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Plain array read: null means this production defines no equation for that attribute, and an
    // index past NAGDcl.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // For i_at this returns null, because no inherited table is allocated for the decorated child.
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
    return new PdefaultAttributionDcl(child_at, context.childUndecoratedLazy(i_attl), context.childUndecoratedLazy(i_nt), context.childUndecoratedLazy(i_nttl), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Reporting false tells the evaluator not to call evalForward; attributes without an equation
    // here are not looked up through a forward.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward; it fails at once rather than producing a node.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:defaultAttributionDcl erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // Indexed by local key from 0 to num_local_attrs minus 1; the slots are filled only if
    // equations are installed for locals.
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // All entries keep Java's default false unless set elsewhere.
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // The name array is allocated with num_local_attrs slots; entries are null until assigned.
    return occurs_local[index];
  }

  // Reflection
  @Override
  public String getName() {
    // Full grammar-qualified production name, the same string Prodleton and Factory report.
    return "silver:compiler:definition:core:defaultAttributionDcl";
  }

  @Override
  public final common.TypeRep getType() {
    // Checks each child's runtime type against its declared type, in the order at, attl, nt, nttl,
    // and stops at the first mismatch. Calling it forces all four children through their getters.
    try {
      // The expected type is Decorated QName, so an undecorated QName in child at fails
      // unification.
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(this.getChild_at()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      // Wraps the failure with the child and production names, so the trace shows which child
      // failed.
      throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_attl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_nt()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_nttl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
    }
    // Reached only when all four checks pass; the node's type is the nonterminal AGDcl.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PdefaultAttributionDcl> {
    @Override
    public PdefaultAttributionDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_at;
      Object c_attl;
      Object c_nt;
      Object c_nttl;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Fails when the caller asks for a type other than AGDcl, for example a QName result.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defaultAttributionDcl AST.");
      }
      final int origASTchildrenCount = 4;
      // Rejects any AST that does not have exactly four children before any of them are reified.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:defaultAttributionDcl expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs exactly the single name silver:core:location; a missing, extra or
      // differently named annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:defaultAttributionDcl expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Child at is reified at Decorated QName, matching what getType expects of it.
        c_at = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The trace exception records the production, child name, arity 4 and child index 0, so
        // nested reify errors can be traced to this position.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "at", 4, 0, e);
      }
      try {
        c_attl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "attl", 4, 1, e);
      }
      try {
        c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "nt", 4, 2, e);
      }
      try {
        c_nttl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "nttl", 4, 3, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "silver:core:location", e);
      }
      // Uses the five-argument constructor, so the rebuilt node has a null origin and
      // isUniqueInvocation false.
      return new PdefaultAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }

    @Override
    public PdefaultAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads children 0 to 3 and annotation 0 by position; the counter is reset to 0 for the
      // annotation array. No lengths are checked, so shorter arrays throw
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_at = children[counter];
      counter++;
      final Object c_attl = children[counter];
      counter++;
      final Object c_nt = children[counter];
      counter++;
      final Object c_nttl = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PdefaultAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:defaultAttributionDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature in the grammar's own notation, with the four child names and their types in
      // constructor order.
      return "top::AGDcl ::= at::QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs";
    }

    @Override
    public int getChildCount() {
      // Matches getNumberOfChildren and the child count required in reify.
      return 4;
    }

    @Override
    public int getAnnoCount() {
      // The single annotation is location, the one name reify accepts.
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
      // Returns the same static table that the instance getters index, so changes through either
      // view are shared.
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PdefaultAttributionDcl> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton shared by all instances; getProdleton returns this object.
   */
  public static final common.RTTIManager.Prodleton<PdefaultAttributionDcl> prodleton = new Prodleton();

  /**
   * Installs this production's equations into the static tables; until it runs, the slots it
   * writes are null. The collection attributes are created only when their slot is empty, so an
   * object already placed there keeps its other contributions and receives only this base value.
   */
  static void initProductionAttributeDefinitions() {
    // Each of the three nonterminal children receives grammarName, config and env copied unchanged
    // from the same attributes of the parent AGDcl. Child at gets none, because it is already
    // decorated when it arrives.
    childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    // Child nt is a QName, so it is indexed by the QName attribute ids from this package's Init
    // rather than the BracketedOptTypeExprs ids.
    childInheritedAttributes[i_nt][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nt][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nt][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    // Joins four pieces with the String semigroup append, nesting the right-hand parts in thunks
    // so they are evaluated only when needed. For example, at unparsing to foo and nt to Expr
    // gives "attribute foo occurs on Expr;". The type-argument lists are not part of this text.
    // Child at is read with childAsIs because it is already decorated, while nt goes through
    // childDecorated.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.DecoratedNode)context.childAsIs(i_at)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" occurs on "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_nt).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(";")}, null); }})}, null); }})}, null); }})}, null);
    }};
    // Creates the collection object only if the slot is still empty.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    // The occurrence of the attribute on the nonterminal: the nonterminal's type applied to the
    // type arguments of nttl, and the attribute's type with its type parameters bound to attl.
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // This context, with no origin rule, is passed to the substitution and renaming calls below.
      final common.OriginContext originCtx = context.originCtx;
      final common.OriginContext ctx = new common.OriginContext(context.getNode(), null);
      // Resolves the attribute name to its lookup record, which supplies both its full name and
      // its type scheme.
      final common.DecoratedNode at = (common.DecoratedNode)context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
      final common.DecoratedNode nt = (common.DecoratedNode)context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
      // Decorates the nonterminal's type scheme with no inherited attributes and takes its type
      // representation as the starting type.
      Object ntty = ((common.Decorable)nt.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      // Applies the type to each nttl argument in list order, one application at a time. For
      // arguments a and b the result is app(app(T, a), b); an empty list leaves T unchanged.
      for (common.ConsCell tys = (common.ConsCell)context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs); !tys.nil(); tys = tys.tail()) {
        ntty = new silver.compiler.definition.type.PappType(false, ntty, tys.head());
      }
      final common.DecoratedNode atScheme = ((common.Decorable)at.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
      // For a polymorphic scheme, its bound variables are zipped with the attl types into a
      // substitution, which is then applied to the body type. For example, bound variable x with
      // attl Integer turns x into Integer. For any other scheme the typerep is used directly, and
      // attl is not consulted.
      final Object atty = !(atScheme.getNode() instanceof silver.compiler.definition.type.PpolyType) ? atScheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)
          : silver.compiler.definition.type.PperformRenaming.invoke(ctx, atScheme.getNode().getChild(silver.compiler.definition.type.PpolyType.i_ty), silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.invoke(ctx, atScheme.getNode().getChild(silver.compiler.definition.type.PpolyType.i_bound),
              context.childDecorated(i_attl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)));
      // Returns a one-element list whose occurrence record holds the attribute's full name, the
      // two types computed above, the grammar name inherited from the parent, and this node's
      // location annotation.
      return new common.ConsCell(new silver.compiler.definition.env.PoccursDcl(false, at.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup), ntty, atty,
          context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((NAGDcl)context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
    }});
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
  }

  /**
   * Shared factory instance; it builds nodes through the five-argument constructor.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public Factory() { super(); }
    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps positions 0 to 3 to at, attl, nt and nttl, and annotation 0 to location;
      // isUniqueInvocation ends up false.
      return new PdefaultAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Built from the inside out: a function of four children with a location annotation, applied
      // in turn to Decorated QName, BracketedOptTypeExprs, QName, BracketedOptTypeExprs and
      // Location, and finally to the result type AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:defaultAttributionDcl";
    }
  }
}
