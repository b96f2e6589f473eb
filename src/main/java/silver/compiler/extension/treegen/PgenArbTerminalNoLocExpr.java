/*
 * Represents a parsed genArbTerminal(te, _) expression as a node with six children, of which only
 * the type expression te is a nonterminal. Children are kept as possibly-lazy objects that the
 * typed getters force and cache, and getChild and getChildLazy map the i_ positions to those
 * getters or to the raw fields. Because initProductionAttributeDefinitions adds no equations and
 * hasForward is true, decorating the node reaches evalForward, which builds an error expression
 * whose message unparses te. The Prodleton rebuilds the node from an AST after checking its result
 * type, child count and location annotation, and the Factory builds it from positional arrays.
 */
package silver.compiler.extension.treegen;

/**
 * Node for the production top::Expr ::= 'genArbTerminal' '(' te::TypeExpr ',' '_' ')': a
 * generator of random tokens of the terminal te, still waiting for their location. Making a token
 * value from a generated lexeme needs the terminal-constructor expression, which this build does
 * not have, so the forward is an error expression saying so.
 */
public final class PgenArbTerminalNoLocExpr extends silver.compiler.definition.core.NExpr {
  /**
   * Child positions follow the production's order. getChild, getChildLazy and evalUndecorate use
   * these indices, and the Prodleton, constructDirect and Factory read their children arrays in
   * this same order, so any reordering must be made in all of them together.
   */
  public static final int i_genArbTerminal = 0;
  public static final int i_lparen = 1;
  public static final int i_te = 2;
  public static final int i_comma = 3;
  public static final int i_underscore = 4;
  public static final int i_rparen = 5;
  /**
   * Only position 2 names a nonterminal type, because te is the only child that is decorated.
   * Every terminal child has null here.
   */
  public static final String childTypes[] = new String[] { null, null, "silver:compiler:definition:type:syntax:TypeExpr", null, null, null };
  /**
   * The count comes from Init and sizes every per-local array below. All of these tables are
   * static, so they are shared by every instance of the production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The forward and synthesized tables are indexed by attribute number. Their sizes use
   * num_inh_attrs and num_syn_attrs, which come from NExpr because this class declares neither.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Each outer array has one slot per child (six). Only slot 2 receives an inner array, in the
   * static block below, so lookups for the terminal children return null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The inner arrays for te are sized from NTypeExpr's own attribute counts, since te is
    // decorated as a TypeExpr and not as an Expr.
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
  }

  /**
   * Each field holds either a finished value or a thunk. The matching getter replaces a thunk with
   * its forced value, so the thunk is run at most once through that getter.
   */
  private Object child_genArbTerminal;
  private Object child_lparen;
  private Object child_te;
  private Object child_comma;
  private Object child_underscore;
  private Object child_rparen;

  /**
   * This is the constructor that every other constructor ends in. The location annotation and
   * isUniqueInvocation are passed to NExpr, and the six children are stored unforced.
   */
  public PgenArbTerminalNoLocExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_underscore, final Object c_rparen, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_genArbTerminal = c_genArbTerminal;
    this.child_lparen = c_lparen;
    this.child_te = c_te;
    this.child_comma = c_comma;
    this.child_underscore = c_underscore;
    this.child_rparen = c_rparen;
  }
  /**
   * The shorter overloads fill in defaults: isUniqueInvocation becomes false and origin becomes
   * null.
   */
  public PgenArbTerminalNoLocExpr(final silver.core.NOriginInfo origin, final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_underscore, final Object c_rparen, final Object a_silver_core_location) {
    this(origin, false, c_genArbTerminal, c_lparen, c_te, c_comma, c_underscore, c_rparen, a_silver_core_location);
  }
  public PgenArbTerminalNoLocExpr(final boolean isUniqueInvocation, final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_underscore, final Object c_rparen, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_genArbTerminal, c_lparen, c_te, c_comma, c_underscore, c_rparen, a_silver_core_location);
  }
  public PgenArbTerminalNoLocExpr(final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_underscore, final Object c_rparen, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c_genArbTerminal, c_lparen, c_te, c_comma, c_underscore, c_rparen, a_silver_core_location);
  }

  /**
   * common.Util.demand forces the stored object if it is a thunk. The cast then fails with
   * ClassCastException if the child is not the expected terminal type. The result is written back
   * so that later calls skip the forcing step.
   */
  public final silver.compiler.extension.treegen.TGenArbTerminal_t getChild_genArbTerminal() {
    final silver.compiler.extension.treegen.TGenArbTerminal_t result = (silver.compiler.extension.treegen.TGenArbTerminal_t) common.Util.demand(child_genArbTerminal);
    child_genArbTerminal = result;
    return result;
  }

  public final silver.compiler.definition.core.TLParen_t getChild_lparen() {
    final silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t) common.Util.demand(child_lparen);
    child_lparen = result;
    return result;
  }

  /**
   * te is returned undecorated here. Its decorated form comes through the DecoratedNode, as in
   * evalForward.
   */
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_te);
    child_te = result;
    return result;
  }

  public final silver.compiler.definition.core.TComma_t getChild_comma() {
    final silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t) common.Util.demand(child_comma);
    child_comma = result;
    return result;
  }

  public final silver.compiler.definition.core.TUnderScore_t getChild_underscore() {
    final silver.compiler.definition.core.TUnderScore_t result = (silver.compiler.definition.core.TUnderScore_t) common.Util.demand(child_underscore);
    child_underscore = result;
    return result;
  }

  public final silver.compiler.definition.core.TRParen_t getChild_rparen() {
    final silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t) common.Util.demand(child_rparen);
    child_rparen = result;
    return result;
  }

  /**
   * Every child is forced before it is returned. Any index outside 0 to 5 returns null rather than
   * throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_genArbTerminal();
      case 1: return getChild_lparen();
      case 2: return getChild_te();
      case 3: return getChild_comma();
      case 4: return getChild_underscore();
      case 5: return getChild_rparen();
      default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so the result may still be a thunk.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_genArbTerminal;
      case 1: return child_lparen;
      case 2: return child_te;
      case 3: return child_comma;
      case 4: return child_underscore;
      case 5: return child_rparen;
      default: return null;
    }
  }

  /**
   * No index has a declaration site, so every call returns null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * These table getters perform no bounds check: a key outside the array's size throws
   * ArrayIndexOutOfBoundsException. A slot that was never filled returns null.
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
   * Rebuilds the node with the same raw terminal fields and location. te is taken undecorated from
   * the context, because it is the only child that was decorated. No child is forced here.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PgenArbTerminalNoLocExpr(child_genArbTerminal, child_lparen, context.childUndecoratedLazy(i_te), child_comma, child_underscore, child_rparen, anno_silver_core_location);
  }

  /**
   * Returning true makes decoration go through evalForward.
   */
  @Override public boolean hasForward() {
    return true;
  }

  /**
   * The message list holds a single Perr, and the error and the error expression share one
   * location thunk. That thunk reads the location annotation of the term that was decorated. The
   * message forces te's unparse attribute only when the message itself is demanded; for example,
   * if te unparses as Foo, the text begins "genArbTerminal(Foo, _) needs the terminal constructor
   * expression".
   */
  @Override public common.Node evalForward(final common.DecoratedNode context) {
    final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
    final Object loc = new common.Thunk<Object>(() -> ((silver.core.Alocation) silver.core.PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location());
    return new silver.compiler.definition.core.PerrorExpr(false,
      silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(() -> new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), false, loc,
        new common.StringCatter("genArbTerminal(" + common.Util.demand(context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)) + ", _) needs the terminal constructor expression, which this compiler build does not provide"))),
        common.ConsCell.nil),
      loc);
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
    return "silver:compiler:extension:treegen:genArbTerminalNoLocExpr";
  }

  /**
   * Checks each child, in child order, against its declared type and forces all six children along
   * the way. A mismatch raises SilverInternalError, which is wrapped in a TraceException naming
   * the child, so the first failing child stops the check. After all six pass, the result is
   * always Expr.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"), common.Reflection.getType(getChild_genArbTerminal()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'genArbTerminal' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild_lparen()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lparen' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_te()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild_comma()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'comma' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), common.Reflection.getType(getChild_underscore()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'underscore' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild_rparen()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'rparen' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * The production defines no attribute equations of its own.
   */
  static void initProductionAttributeDefinitions() {
  }

  /**
   * Supports reflection: rebuilding the node from an AST and describing its shape to the runtime.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PgenArbTerminalNoLocExpr> {
    /**
     * Checks run in a fixed order: the result type, then the child count, then the annotation
     * names, then each child reified against its declared type. For example, an AST with five
     * children fails with "expected 6 child(ren), but got 5." before any child is reified.
     */
    @Override public PgenArbTerminalNoLocExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This assert is checked only when assertions are enabled; otherwise a length mismatch
      // surfaces later, at annotationASTs[0].
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:genArbTerminalNoLocExpr AST.");
      }
      if(childASTs.length != 6) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:treegen:genArbTerminalNoLocExpr expected 6 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals compares both length and order, so the annotations must be exactly the
      // single silver:core:location name; an extra annotation or none at all is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:treegen:genArbTerminalNoLocExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_genArbTerminal = null;
      try {
        // A failure to reify a child is rethrown with the production name, the child's name, the
        // expected count of 6 and the child's position, which locates the bad subtree.
        c_genArbTerminal = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "genArbTerminal", 6, 0, e);
      }
      Object c_lparen = null;
      try {
        c_lparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "lparen", 6, 1, e);
      }
      Object c_te = null;
      try {
        c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "te", 6, 2, e);
      }
      Object c_comma = null;
      try {
        c_comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "comma", 6, 3, e);
      }
      Object c_underscore = null;
      try {
        c_underscore = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[4]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "underscore", 6, 4, e);
      }
      Object c_rparen = null;
      try {
        c_rparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "rparen", 6, 5, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "silver:core:location", e);
      }
      // Uses the seven-argument constructor, so the rebuilt node has a null origin and
      // isUniqueInvocation set to false.
      return new PgenArbTerminalNoLocExpr(c_genArbTerminal, c_lparen, c_te, c_comma, c_underscore, c_rparen, a_silver_core_location);
    }

    /**
     * Performs no checks: children must already be in i_ order, and annos[0] must be the location.
     */
    @Override public PgenArbTerminalNoLocExpr constructDirect(final Object[] children, final Object[] annos) {
      return new PgenArbTerminalNoLocExpr(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:treegen:genArbTerminalNoLocExpr";
    }
    /**
     * Returns the Expr nonterminalton, because this production builds an Expr.
     */
    @Override public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
      return silver.compiler.definition.core.NExpr.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::Expr ::= 'genArbTerminal' '(' te::TypeExpr ',' '_' ')' ";
    }
    @Override public int getChildCount() {
      return 6;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    /**
     * Returns occurs_inh, which comes from NExpr because this class does not declare it.
     */
    public String[] getOccursInh() {
      return PgenArbTerminalNoLocExpr.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PgenArbTerminalNoLocExpr> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PgenArbTerminalNoLocExpr> prodleton = new Prodleton();

  /**
   * Builds the node from positional arrays: children[0..5] follow the i_ order, and annotations[0]
   * is the location.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
    @Override public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PgenArbTerminalNoLocExpr(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // The curried type is a FunctionTypeRep with six positional parameters and the named
      // parameter location. It is applied to the six child types, then to Location for the
      // annotation, and finally to the result type Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:treegen:genArbTerminalNoLocExpr";
    }
  }

  public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
}
