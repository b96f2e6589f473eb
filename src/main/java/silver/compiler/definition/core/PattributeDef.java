/*
 * Models the statement dl.attr = e; as a tree node with six children: three nonterminals (dl,
 * attr, e) and the three tokens between them. Attribute equations live in static arrays shared by
 * every instance and indexed by attribute numbers from Init. initProductionAttributeDefinitions
 * fills them: it copies the statement's inherited context down to the children and links dl and
 * attr to each other. evalForward decides what the statement becomes by checking attr's lookup
 * result, and Prodleton and Factory rebuild nodes from an AST or from positional arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * dl.attr = e; forwards to the equation dispatcher of the attribute's declaration, or to an error
 * equation carrying the lookup errors when the attribute is not found.
 */
public final class PattributeDef extends NProductionStmt {
  /**
   * Child indices follow source order (dl, dot token, attr, equals token, e, semicolon token) and
   * select both the child fields and the per-child equation arrays below.
   */
  public static final int i_dl = 0;
  public static final int i__G_1 = 1;
  public static final int i_attr = 2;
  public static final int i__G_3 = 3;
  public static final int i_e = 4;
  public static final int i__G_5 = 5;
  /**
   * Runs parallel to the child indices; null marks the three terminal children, which get no slot
   * arrays in the static block.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:Expr", null };
  /**
   * Init supplies this count, and it sizes every local-attribute table here, so those tables
   * always have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributeDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static, so there is one table per production shared by all nodes; entries are indexed by
   * NProductionStmt attribute numbers and filled once at initialisation, not per node.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * The outer length 6 matches the child count; inner arrays are created only for the nonterminal
   * children, so the terminal positions stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
  /**
   * All local tables are indexed by the same local attribute number, bounded by num_local_attrs.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the six children, terminals and nonterminals alike.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_dl] = new common.Lazy[NDefLHS.num_inh_attrs];
    // The trans tables are sized by the child's synthesized count, while the plain inherited table
    // uses its inherited count.
    childTransInheritedAttributes[i_dl] = new common.Lazy[NDefLHS.num_syn_attrs][];
    childTransDecSites[i_dl] = new common.Lazy[NDefLHS.num_syn_attrs];
    childInheritedAttributes[i_attr] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
    childTransInheritedAttributes[i_attr] = new common.Lazy[NQNameAttrOccur.num_syn_attrs][];
    childTransDecSites[i_attr] = new common.Lazy[NQNameAttrOccur.num_syn_attrs];
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Each child field starts as whatever the caller passed, possibly a thunk, and is overwritten
   * with its forced value on first access through its getter.
   */
  private Object child_dl;
  private Object child__G_1;
  private Object child_attr;
  private Object child__G_3;
  private Object child_e;
  private Object child__G_5;

  /**
   * Children are stored unforced; forcing happens in the getters. The location annotation goes to
   * the superclass, and evalForward later reads it through getAnno_silver_core_location.
   */
  public PattributeDef(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c__G_1, final Object c_attr, final Object c__G_3, final Object c_e, final Object c__G_5, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_dl = c_dl;
    child__G_1 = c__G_1;
    child_attr = c_attr;
    child__G_3 = c__G_3;
    child_e = c_e;
    child__G_5 = c__G_5;
  }

  /**
   * Every convenience constructor ends in the main one: omitting isUniqueInvocation gives false,
   * and omitting origin gives null.
   */
  public PattributeDef(final silver.core.NOriginInfo origin, final Object c_dl, final Object c__G_1, final Object c_attr, final Object c__G_3, final Object c_e, final Object c__G_5, final Object a_silver_core_location) {
    this(origin, false, c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5, a_silver_core_location);
  }

  public PattributeDef(final boolean isUniqueInvocation, final Object c_dl, final Object c__G_1, final Object c_attr, final Object c__G_3, final Object c_e, final Object c__G_5, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5, a_silver_core_location);
  }

  public PattributeDef(final Object c_dl, final Object c__G_1, final Object c_attr, final Object c__G_3, final Object c_e, final Object c__G_5, final Object a_silver_core_location) {
    this(null, c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5, a_silver_core_location);
  }

  /**
   * common.Util.demand forces the stored value, and writing the result back means later calls
   * return the cached node without forcing again. The cast throws ClassCastException if the forced
   * value is not an NDefLHS.
   */
  public final NDefLHS getChild_dl() {
    final NDefLHS result = (NDefLHS) common.Util.demand(child_dl);
    child_dl = result;
    return result;
  }
  /**
   * Uses the same force-and-cache pattern, here for the dot token.
   */
  public final TDot_t getChild__G_1() {
    final TDot_t result = (TDot_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NQNameAttrOccur getChild_attr() {
    final NQNameAttrOccur result = (NQNameAttrOccur) common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  public final TEqual_t getChild__G_3() {
    final TEqual_t result = (TEqual_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TSemi_t getChild__G_5() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_5);
    child__G_5 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter, so afterwards getChildLazy for the same index returns
    // the forced value instead of the original thunk. Indices outside 0 to 5 give null.
    switch (index) {
      case 0: return getChild_dl();
      case 1: return getChild__G_1();
      case 2: return getChild_attr();
      case 3: return getChild__G_3();
      case 4: return getChild_e();
      case 5: return getChild__G_5();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, which may be an unevaluated thunk or, once a
    // getter has run, the child itself.
    switch (index) {
      case 0: return child_dl;
      case 1: return child__G_1;
      case 2: return child_attr;
      case 3: return child__G_3;
      case 4: return child_e;
      case 5: return child__G_5;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // There is no case for any index, so every index, valid or not, yields null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Looks up the static table: an attribute with no equation for this production gives null, and
    // an index of NProductionStmt.num_syn_attrs or above throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // The key is a child index; for the terminal children at 1, 3 and 5 the result is null.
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
    return new PattributeDef(context.childUndecoratedLazy(i_dl), child__G_1, context.childUndecoratedLazy(i_attr), child__G_3, context.childUndecoratedLazy(i_e), child__G_5, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Returns true unconditionally, so every attributeDef node has a forward, built by
    // evalForward.
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Both branches pass the same arguments: dl and attr as lazy references to their decorated
    // forms, e through common.Thunk.transformUndecorate, and the statement's location. Only the
    // production that receives them differs.
    final common.OriginContext originCtx = context.originCtx;
    // If attr's attrFound is true, its attrDcl is decorated in this node's context with null
    // inherited, trans and dec-site tables. That declaration's attrDefDispatcher is then cast to a
    // ProductionStmt NodeFactory and invoked with an origin context naming this node. If attrFound
    // is false, a PerrorAttributeDef(false, errors, dl, attr, e, location) is built instead, whose
    // errors thunk reads attr's errors only when demanded, so those lookup errors become the
    // forward's messages.
    return (common.Node) (((Boolean)context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? ((common.NodeFactory<NProductionStmt>)common.Util.uncheckedCast(((common.Decorable)context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), ((NProductionStmt)context.getNode()).getAnno_silver_core_location()}, null) : new PerrorAttributeDef(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(i_attr).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur); }}), context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NProductionStmt)context.getNode()).getAnno_silver_core_location(); }})));
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Indexed by NProductionStmt inherited attribute number; entries stay null unless an
    // initializer sets them, and none are set here.
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // Local tables are static and keyed by local attribute number, so every node of this
    // production shares the same equations.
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
    // occurs_local is allocated with num_local_attrs entries, and nothing here fills them, so
    // every name it returns is null.
    return occurs_local[index];
  }

  // Reflection
  @Override
  public String getName() {
    // Returns the fully qualified production name, the same string used in the error and trace
    // messages below.
    return "silver:compiler:definition:core:attributeDef";
  }

  @Override
  public final common.TypeRep getType() {
    // Forces all six children through their getters and unifies each with its declared base type.
    // A SilverException raised while handling a child is rewrapped in a TraceException naming that
    // child, so the first failing child ends the check. The returned type is always
    // ProductionStmt, whatever the children are.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), common.Reflection.getType(this.getChild_dl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:definition:core:attributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:attributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(this.getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:attributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:attributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:attributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:attributeDef'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PattributeDef> {
    @Override
    public PattributeDef reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This is checked only when Java assertions are enabled; if the names match but
      // annotationASTs is empty, the read of annotationASTs[0] throws instead.
      assert annotationNames.length == annotationASTs.length;
      Object c_dl;
      Object c__G_1;
      Object c_attr;
      Object c__G_3;
      Object c_e;
      Object c__G_5;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // A result type that does not unify with ProductionStmt is rejected before any child AST is
      // read.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributeDef AST.");
      }
      final int origASTchildrenCount = 6;
      // The count must be exactly 6, the three terminal children included.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributeDef expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires the same names in the same order, so an AST with no annotations, an
      // extra one or a different name is rejected; the message prints "no" or "none" for an empty
      // list.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributeDef expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Each child is reified against its declared type. A failure is rethrown as a
        // ChildReifyTraceException carrying the production name, the child name, the child count 6
        // and the child position, here 0.
        c_dl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "dl", 6, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "_G_1", 6, 1, e);
      }
      try {
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "attr", 6, 2, e);
      }
      try {
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "_G_3", 6, 3, e);
      }
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "e", 6, 4, e);
      }
      try {
        c__G_5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "_G_5", 6, 5, e);
      }
      try {
        // The single annotation is read from position 0, which the name check above has tied to
        // silver:core:location.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:attributeDef", "silver:core:location", e);
      }
      // Uses the shortest constructor, so a reified node has a null origin and isUniqueInvocation
      // false.
      return new PattributeDef(c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5, a_silver_core_location);
    }

    @Override
    public PattributeDef constructDirect(final Object[] children, final Object[] annos) {
      // Reads the six children in order with a running counter, then resets the counter to 0 so
      // annos[0] is taken as the location. Shorter arrays throw ArrayIndexOutOfBoundsException,
      // and extra entries are ignored.
      int counter = 0;
      final Object c_dl = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_attr = children[counter];
      counter++;
      final Object c__G_3 = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c__G_5 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PattributeDef(c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:attributeDef";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The signature text lists the children in the same order as childTypes and the index
      // constants.
      return "top::ProductionStmt ::= dl::DefLHS _G_1::Dot_t attr::QNameAttrOccur _G_3::Equal_t e::Expr _G_5::Semi_t";
    }

    @Override
    public int getChildCount() {
      return 6;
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
      // Returns the same static array the equations are stored in, so any write through it affects
      // every node of this production.
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PattributeDef> getProdleton() {
    // All nodes return the one shared Prodleton instance.
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PattributeDef> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // attrFor for attr is dl's typerep, so looking attr up depends on what dl denotes, while dl
    // receives the decorated attr through defLHSattr below. Each equation is a Lazy evaluated only
    // when demanded, so installing them evaluates neither child.
    childInheritedAttributes[i_attr][Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_dl).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
    }};
    // Passes the decorated attr node itself, not a value computed from it.
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_attr);
    }};
    // This and the following dl equations copy the statement's own inherited attribute of the same
    // name, read with context.inherited when demanded.
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // attr receives only grammarName, config and env here, plus attrFor above; it gets no frame,
    // originRules or compiledGrammars.
    childInheritedAttributes[i_attr][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_attr][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_attr][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // e receives frame, grammarName, originRules, compiledGrammars, config and env from the
    // statement, the same six that dl gets.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // The forward is chosen by looking the attribute up in env, which holds the production
    // attributes: this equation declares none, so productionAttributes is not taken from the forward.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // A new CollectionAttribute is created only when the slot is still empty; one already placed
      // there is kept, and setBase below configures that same object.
      synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
  }

  /**
   * Generic code builds attributeDef nodes through this shared factory instance.
   */
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    public Factory() { super(); }
    @Override
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps children[0] to children[5] and annotations[0] positionally onto the constructor's
      // parameters.
      return new PattributeDef(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Builds the curried type from the inside out: a six-argument function with one named
      // annotation, location, applied to the six child types in order, then Location, then the
      // ProductionStmt result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), new common.BaseTypeRep("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      // Returns the same production name as getName and Prodleton.getName.
      return "silver:compiler:definition:core:attributeDef";
    }
  }
}
