/*
 * Represents one use of the regex match operator in the compiler's expression tree, and installs
 * no attribute equations of its own in this class but declares a forward. Children are held lazily
 * in three fields and forced at most once through the typed getters. Attribute lookups go to
 * static tables that every instance shares, sized from this grammar's Init counters. When a node
 * is decorated, evalForward builds a function-call node from the undecorated children, and
 * evalUndecorate rebuilds a plain copy. Prodleton rebuilds a node from a reflected AST after
 * checking it, while Factory and constructDirect build one from positional arrays.
 */
package silver.compiler.extension.regex;

/**
 * Node for the production top::Expr ::= e::Expr '=~' r::Expr: whether the string e matches the
 * regex r, for example s =~ /a+/. It forwards to the call silver:regex:matches(r, e), placed at this
 * term's location.
 */
public final class Pmatches extends silver.compiler.definition.core.NExpr {
  /**
   * Child slots in production order; getChild, getChildLazy and the per-child tables all use these
   * same positions 0, 1 and 2.
   */
  public static final int i_e = 0;
  public static final int i_op = 1;
  public static final int i_r = 2;
  /**
   * Declared type of each child by slot; the operator slot is null because it holds a terminal,
   * which takes no attributes.
   */
  public static final String childTypes[] = new String[] { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
  /**
   * Number of locals on this production, read from the counter in this grammar's Init; every local
   * table below is sized by it, so the counter must hold its final value before this class loads.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_regex_matches;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static, so one set of tables serves every Pmatches; each slot is indexed by an attribute
   * number from the NExpr or Init counters.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the two Expr children, slots 0 and 2, get inherited-attribute tables, sized from
    // NExpr's counts; slot 1 stays null because the terminal takes none.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  }

  /**
   * Each child field holds either a pending thunk or an already computed value; the getters below
   * overwrite it with the computed value.
   */
  private Object child_e;
  private Object child_op;
  private Object child_r;

  /**
   * Main constructor; the other three chain into it, supplying a null origin or false for
   * uniqueness. Children may be passed unevaluated.
   */
  public Pmatches(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_op, final Object c_r, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_e = c_e;
    this.child_op = c_op;
    this.child_r = c_r;
  }
  public Pmatches(final silver.core.NOriginInfo origin, final Object c_e, final Object c_op, final Object c_r, final Object a_silver_core_location) {
    this(origin, false, c_e, c_op, c_r, a_silver_core_location);
  }
  public Pmatches(final boolean isUniqueInvocation, final Object c_e, final Object c_op, final Object c_r, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, c_op, c_r, a_silver_core_location);
  }
  public Pmatches(final Object c_e, final Object c_op, final Object c_r, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c_e, c_op, c_r, a_silver_core_location);
  }

  /**
   * demand yields the child's value, and storing it back means later calls skip the evaluation. A
   * child of another node type fails here with a ClassCastException.
   */
  public final silver.compiler.definition.core.NExpr getChild_e() {
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  public final silver.compiler.extension.regex.TMatchesOp_t getChild_op() {
    final silver.compiler.extension.regex.TMatchesOp_t result = (silver.compiler.extension.regex.TMatchesOp_t) common.Util.demand(child_op);
    child_op = result;
    return result;
  }

  public final silver.compiler.definition.core.NExpr getChild_r() {
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_r);
    child_r = result;
    return result;
  }

  /**
   * Forcing access by slot; any index other than 0 to 2 returns null rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_e();
      case 1: return getChild_op();
      case 2: return getChild_r();
      default: return null;
    }
  }

  /**
   * The same slots without forcing: returns whatever the field holds, thunk or value.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_e;
      case 1: return child_op;
      case 2: return child_r;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index gives null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * These getters index the static tables directly, so a key outside a table's size throws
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
   * Rebuilds an undecorated copy: both Expr children are taken undecorated from the context, the
   * terminal is reused unchanged, and the four-argument constructor leaves the origin null.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new Pmatches(context.childUndecoratedLazy(i_e), child_op, context.childUndecoratedLazy(i_r), anno_silver_core_location);
  }

  @Override public boolean hasForward() {
    return true;
  }

  /**
   * Builds the forward tree. The location thunk is forced only when something reads it, and it
   * reads the location annotation of the term that was decorated.
   */
  @Override public common.Node evalForward(final common.DecoratedNode context) {
    final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
    final Object loc = new common.Thunk<Object>(() -> ((silver.core.Alocation) silver.core.PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location());
    // The argument list is built with r consed in front of e, so the regex is the first argument;
    // swapping the two Pcons calls would swap the arguments.
    return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(originCtx, loc, new common.StringCatter("silver:regex:matches"),
      silver.core.Pcons.invoke(originCtx, context.childUndecoratedLazy(i_r), silver.core.Pcons.invoke(originCtx, context.childUndecoratedLazy(i_e), common.ConsCell.nil)));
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
    return "silver:compiler:extension:regex:matches";
  }

  /**
   * Checks each child's run-time type against its declared type in slot order, which forces all
   * three children. A failed unification raises SilverInternalError, and the TraceException around
   * it names the child, so the message says which of e, op or r was wrong. On success the result
   * is always Expr.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:regex:matches'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:regex:MatchesOp_t"), common.Reflection.getType(getChild_op()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'op' of production 'silver:compiler:extension:regex:matches'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_r()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'r' of production 'silver:compiler:extension:regex:matches'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Installs nothing; this production has no equations of its own here.
   */
  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pmatches> {
    /**
     * Checks, in this order, that the requested type unifies with Expr, that there are exactly 3
     * children, and that the annotation names are exactly the single location name. An AST with 2
     * children, for example, fails with expected 3 child(ren), but got 2. Each child is then
     * reified at its declared type.
     */
    @Override public Pmatches reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when assertions are enabled; without them, the Arrays.equals check below
      // still limits the names to one, and annotationASTs[0] relies on the ASTs matching the
      // names.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:regex:matches AST.");
      }
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:regex:matches expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals compares length and order, so an extra, a missing or a different annotation
      // fails here before any child is reified.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:regex:matches expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e = null;
      try {
        // A failure is rethrown with the child's name, the child count and its position, so a bad
        // op child reports index 1 of 3.
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:regex:matches", "e", 3, 0, e);
      }
      Object c_op = null;
      try {
        c_op = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:regex:MatchesOp_t"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:regex:matches", "op", 3, 1, e);
      }
      Object c_r = null;
      try {
        c_r = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:regex:matches", "r", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location annotation is reified last, at type Location; a failure is rethrown naming
        // the production and the annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:regex:matches", "silver:core:location", e);
      }
      return new Pmatches(c_e, c_op, c_r, a_silver_core_location);
    }

    /**
     * Positional: children[0], [1] and [2] are e, op and r, and annos[0] is the location; shorter
     * arrays throw ArrayIndexOutOfBoundsException.
     */
    @Override public Pmatches constructDirect(final Object[] children, final Object[] annos) {
      return new Pmatches(children[0], children[1], children[2], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:regex:matches";
    }
    @Override public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
      return silver.compiler.definition.core.NExpr.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::Expr ::= e::Expr '=~' r::Expr ";
    }
    @Override public int getChildCount() {
      return 3;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return Pmatches.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<Pmatches> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<Pmatches> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
    /**
     * Uses the same positional layout as constructDirect and builds the node with a null origin.
     */
    @Override public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pmatches(children[0], children[1], children[2], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // Curried type built from the inside out: a function of 3 ordinary parameters plus a named
      // location parameter, applied in turn to Expr, MatchesOp_t, Expr and Location, with result
      // Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:extension:regex:MatchesOp_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:regex:matches";
    }
  }

  public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
}
