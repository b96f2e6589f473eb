/*
 * Represents the statement that declares and defines a local in one step, holding seven children
 * in grammar order: the nonterminals a, te and v, plus the four tokens 'local', '::', '=' and ';'.
 * No synthesized equation is registered here, since initProductionAttributeDefinitions is empty.
 * hasForward returns true, and evalForward builds a shortLocalDeclwKwds from the same children
 * with an added attribute keyword token. Static tables sized by the Init counts and by each child
 * nonterminal's attribute counts are shared by every instance, while each instance holds its seven
 * children and a location annotation. Instances are built through the constructors, the Factory,
 * or the Prodleton's reify and constructDirect.
 */
package silver.compiler.extension.convenience;

/**
 * Node for the production top::ProductionStmt ::= 'local' a::Name '::' te::TypeExpr '=' v::Expr ';':
 * a local declared and defined in one statement, without the word "attribute". It forwards to the
 * form with the keyword, shortLocalDeclwKwds.
 */
public final class PshortLocalDecl extends silver.compiler.definition.core.NProductionStmt {
  /**
   * Child indexes follow the grammar order 'local' a '::' te '=' v ';', and the getChild switch,
   * the Prodleton and the Factory all rely on this numbering.
   */
  public static final int i_lk = 0;
  public static final int i_a = 1;
  public static final int i_ht = 2;
  public static final int i_te = 3;
  public static final int i_eq = 4;
  public static final int i_v = 5;
  public static final int i_sm = 6;
  /**
   * Entries at indexes 0, 2, 4 and 6, the token children, are null, while the other three name the
   * nonterminal types of a, te and v.
   */
  public static final String childTypes[] = new String[] { null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_shortLocalDecl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the inherited and synthesized counts that this class reaches through ProductionStmt,
   * the nonterminal it extends.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Seven slots, one per child; the static block fills only indexes 1, 3 and 5, so the token slots
   * stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Seven entries, one per child in the same order as the index constants.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each nonterminal child gets tables sized by its own nonterminal's counts: Name at 1,
    // TypeExpr at 3 and Expr at 5. Inherited tables use the inherited count and the transitive
    // tables use the synthesized count.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[3] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
    childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    childTransInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
    childTransDecSites[5] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  }

  /**
   * Each child field holds the constructor argument until its getter demands it and writes the
   * result back.
   */
  private Object child_lk;
  private Object child_a;
  private Object child_ht;
  private Object child_te;
  private Object child_eq;
  private Object child_v;
  private Object child_sm;

  /**
   * The other constructors end here; isUniqueInvocation and the location annotation go to the
   * ProductionStmt constructor, and the seven children are stored without being demanded.
   */
  public PshortLocalDecl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lk, final Object c_a, final Object c_ht, final Object c_te, final Object c_eq, final Object c_v, final Object c_sm, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_lk = c_lk;
    this.child_a = c_a;
    this.child_ht = c_ht;
    this.child_te = c_te;
    this.child_eq = c_eq;
    this.child_v = c_v;
    this.child_sm = c_sm;
  }
  public PshortLocalDecl(final silver.core.NOriginInfo origin, final Object c_lk, final Object c_a, final Object c_ht, final Object c_te, final Object c_eq, final Object c_v, final Object c_sm, final Object a_silver_core_location) {
    this(origin, false, c_lk, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
  }
  public PshortLocalDecl(final boolean isUniqueInvocation, final Object c_lk, final Object c_a, final Object c_ht, final Object c_te, final Object c_eq, final Object c_v, final Object c_sm, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_lk, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
  }
  /**
   * Shortest form, giving a null origin and isUniqueInvocation false; reify, constructDirect, the
   * Factory and evalUndecorate all use it.
   */
  public PshortLocalDecl(final Object c_lk, final Object c_a, final Object c_ht, final Object c_te, final Object c_eq, final Object c_v, final Object c_sm, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c_lk, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
  }

  /**
   * Every getter below follows the same demand-and-store pattern, and a child of the wrong runtime
   * type fails its cast with ClassCastException.
   */
  public final silver.compiler.definition.core.TLocal_kwd getChild_lk() {
    final silver.compiler.definition.core.TLocal_kwd result = (silver.compiler.definition.core.TLocal_kwd) common.Util.demand(child_lk);
    child_lk = result;
    return result;
  }

  public final silver.compiler.definition.core.NName getChild_a() {
    final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_a);
    child_a = result;
    return result;
  }

  public final silver.compiler.definition.core.TColonColon_t getChild_ht() {
    final silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(child_ht);
    child_ht = result;
    return result;
  }

  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_te);
    child_te = result;
    return result;
  }

  public final silver.compiler.definition.core.TEqual_t getChild_eq() {
    final silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t) common.Util.demand(child_eq);
    child_eq = result;
    return result;
  }

  public final silver.compiler.definition.core.NExpr getChild_v() {
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_v);
    child_v = result;
    return result;
  }

  public final silver.compiler.definition.core.TSemi_t getChild_sm() {
    final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child_sm);
    child_sm = result;
    return result;
  }

  /**
   * Indexes 0 to 6 follow the grammar order, and any other index gives null rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_lk();
      case 1: return getChild_a();
      case 2: return getChild_ht();
      case 3: return getChild_te();
      case 4: return getChild_eq();
      case 5: return getChild_v();
      case 6: return getChild_sm();
      default: return null;
    }
  }

  /**
   * Returns stored values without demanding them; evalUndecorate and evalForward pass the token
   * children on in this raw form.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_lk;
      case 1: return child_a;
      case 2: return child_ht;
      case 3: return child_te;
      case 4: return child_eq;
      case 5: return child_v;
      case 6: return child_sm;
      default: return null;
    }
  }

  /**
   * Every index yields null, since the switch has only a default branch.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 7;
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
   * The three nonterminal children come back through context.childUndecoratedLazy, while the four
   * tokens and the location annotation are passed on as stored on this node. Using the
   * eight-argument constructor makes the rebuilt node's isUniqueInvocation false.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PshortLocalDecl(child_lk, context.childUndecoratedLazy(i_a), child_ht, context.childUndecoratedLazy(i_te), child_eq, context.childUndecoratedLazy(i_v), child_sm, anno_silver_core_location);
  }

  /**
   * True, so evalForward returns a replacement node instead of throwing as productions without a
   * forward do.
   */
  @Override public boolean hasForward() {
    return true;
  }

  /**
   * The forward inserts an "attribute" keyword placed where "local" is, and keeps every other child.
   */
  @Override public common.Node evalForward(final common.DecoratedNode context) {
    // Built from this node and captured by the location thunk below, so that thunk can look up the
    // term that was decorated.
    final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
    // Arguments in order: isUniqueInvocation false, the 'local' token, the new attribute keyword
    // token, then a, '::', te, '=', v, ';' and the location. The keyword token has the text
    // "attribute" and takes the location of the demanded 'local' token. The location is read from
    // the term returned by PgetTermThatWasDecorated rather than from anno_silver_core_location,
    // and both values are wrapped in thunks built from lambdas.
    return new PshortLocalDeclwKwds(false, child_lk,
      new common.Thunk<Object>(() -> new silver.compiler.definition.core.TAttribute_kwd(new common.StringCatter("attribute"), ((silver.compiler.definition.core.TLocal_kwd) common.Util.demand(child_lk)).location)),
      context.childUndecoratedLazy(i_a), child_ht, context.childUndecoratedLazy(i_te), child_eq, context.childUndecoratedLazy(i_v), child_sm,
      new common.Thunk<Object>(() -> ((silver.core.Alocation) silver.core.PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location()));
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
    return "silver:compiler:extension:convenience:shortLocalDecl";
  }

  /**
   * Checks the seven children in grammar order against Local_kwd, Name, ColonColon_t, TypeExpr,
   * Equal_t, Expr and Semi_t, stopping at the first failure. Each check is wrapped so the
   * TraceException names the child, and each goes through its getter, so every child checked is
   * demanded and stored back.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Local_kwd"), common.Reflection.getType(getChild_lk()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lk' of production 'silver:compiler:extension:convenience:shortLocalDecl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:shortLocalDecl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild_ht()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ht' of production 'silver:compiler:extension:convenience:shortLocalDecl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_te()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:convenience:shortLocalDecl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(getChild_eq()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'eq' of production 'silver:compiler:extension:convenience:shortLocalDecl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_v()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:convenience:shortLocalDecl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild_sm()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sm' of production 'silver:compiler:extension:convenience:shortLocalDecl'", e);
    }
    // Reached only when all seven children unify, and then the result is always ProductionStmt.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Empty, so no synthesized equation for this production is registered here.
   */
  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PshortLocalDecl> {
    /**
     * Validates in a fixed order: the result type must unify with ProductionStmt, there must be
     * exactly 7 children, and the annotation names must be exactly silver:core:location. Only then
     * is each child reified in index order, and the location from annotationASTs[0] last. For
     * example, an AST with no annotations fails the annotation check before any child is reified.
     */
    @Override public PshortLocalDecl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:shortLocalDecl AST.");
      }
      if(childASTs.length != 7) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:shortLocalDecl expected 7 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares both length and elements, so missing or extra annotation names fail
      // the check.
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:shortLocalDecl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_lk = null;
      try {
        c_lk = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Local_kwd"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        // The arguments give the child name, the child count 7 and the failing index, matching the
        // index constants above; the later children repeat this pattern with their own index.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDecl", "lk", 7, 0, e);
      }
      Object c_a = null;
      try {
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDecl", "a", 7, 1, e);
      }
      Object c_ht = null;
      try {
        c_ht = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDecl", "ht", 7, 2, e);
      }
      Object c_te = null;
      try {
        c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDecl", "te", 7, 3, e);
      }
      Object c_eq = null;
      try {
        c_eq = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDecl", "eq", 7, 4, e);
      }
      Object c_v = null;
      try {
        c_v = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDecl", "v", 7, 5, e);
      }
      Object c_sm = null;
      try {
        c_sm = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDecl", "sm", 7, 6, e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 exists because the name check above left exactly one annotation name, and the
        // earlier assert expects both annotation arrays to have the same length.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        // Annotation failures use a separate trace exception that names the annotation instead of
        // a child index.
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenience:shortLocalDecl", "silver:core:location", e);
      }
      return new PshortLocalDecl(c_lk, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
    }

    @Override public PshortLocalDecl constructDirect(final Object[] children, final Object[] annos) {
      // Children are read by position in grammar order and annos[0] is taken as the location, so
      // arrays shorter than 7 children or 1 annotation throw ArrayIndexOutOfBoundsException.
      return new PshortLocalDecl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:convenience:shortLocalDecl";
    }
    @Override public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
      return silver.compiler.definition.core.NProductionStmt.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::ProductionStmt ::= 'local' a::Name '::' te::TypeExpr '=' v::Expr ';' ";
    }
    /**
     * Matches the 7 children and the single annotation that reify requires.
     */
    @Override public int getChildCount() {
      return 7;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PshortLocalDecl.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PshortLocalDecl> getProdleton() {
    return prodleton;
  }

  /**
   * One shared instance, returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PshortLocalDecl> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
    @Override public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the same positional layout as constructDirect, with annotations[0] as the location,
      // and ignores the origin context.
      return new PshortLocalDecl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // Builds the type Local_kwd -> Name -> ColonColon_t -> TypeExpr -> Equal_t -> Expr -> Semi_t
      // -> Location -> ProductionStmt. FunctionTypeRep(7, {"location"}) sits innermost, the seven
      // child types are applied in order, then the Location type for the named annotation, and the
      // result type is outermost.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Local_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:convenience:shortLocalDecl";
    }
  }

  /**
   * Shared factory that builds nodes from positional child and annotation arrays.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
}
