/*
 * Models the Silver expression form Silver_StrategyExpr (genName) { strategy } as an Expr
 * production with seven children, five of them tokens, plus a location annotation. Instances come
 * from the constructors, from the Factory's argument arrays, or from Prodleton.reify, which checks
 * type, arity and annotation names before reifying each child. Child accessors demand lazily
 * passed children and write the forced value back into the field. Attribute equations sit in
 * static tables shared by every instance; initProductionAttributeDefinitions fills the unparse and
 * givenGenName slots, which stay null until it runs. The expression's meaning comes from its
 * forward, built in evalForward.
 */
package silver.compiler.extension.strategyattr.construction;

import common.Lazy;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.strategyattr.NStrategyExpr_c;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.NOriginInfo;

/**
 * Index constants, type tables and attribute tables are static, so every node of this production
 * shares the same equations. Per-node state held in this class is the seven child fields; the
 * location annotation and the unique-invocation flag are handed to the NExpr superclass.
 */
public final class PquoteStrategyExpr extends NExpr {
  /**
   * Child positions, matching the constructor's argument order: 0 keyword, 1 '(', 2 genName, 3
   * ')', 4 '{', 5 cst, 6 '}'. i__G_6, i__G_5, i__G_3, i__G_2 and i__G_0 index the token children;
   * i_genName and i_cst are the ones passed to context.childDecorated and related calls.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_genName = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_cst = 5;
  public static final int i__G_0 = 6;
  /**
   * Indexed by child position; entries are null for the five token children and name the
   * nonterminal for positions 2 and 5, the two children that get decorated and therefore need
   * inherited-attribute tables.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};
  /**
   * The count of local attributes comes from the construction grammar's Init class; every local
   * table below is sized by it, so a key passed to getLocal and the other local getters must be
   * below this count.
   */
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.construction.Init.count_local__ON__silver_compiler_extension_strategyattr_construction_quoteStrategyExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per NExpr inherited attribute, holding equations for the forward's inherited
   * attributes; the equations set in initProductionAttributeDefinitions leave this table
   * untouched.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  /**
   * One slot per NExpr synthesized attribute; a null slot means this production gives no equation
   * of its own for that attribute. The unparse slot is the one filled in
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Outer arrays have one entry per child, seven in all. The static block allocates inner arrays
   * for positions 2 and 5 only; token positions stay null, so getChildInheritedAttributes returns
   * null for 0, 1, 3, 4 and 6.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  /**
   * Per child, one row per synthesized attribute of that child, as sized in the static block; the
   * rows themselves start out null.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
  public static final Lazy[][] childTransDecSites = new Lazy[7][];
  /**
   * Local-attribute tables, each with one slot per local attribute, so they share the key range 0
   * to num_local_attrs - 1.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The genName child's tables are sized by NExpr's attribute counts and the cst child's by
    // StrategyExpr_c's counts. The trans-inherited and dec-site tables are sized by the child's
    // synthesized-attribute count, not its inherited count.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[5] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_inh_attrs];
    childTransInheritedAttributes[5] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_syn_attrs][];
    childTransDecSites[5] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_syn_attrs];
  }
  /**
   * Each child field starts as whatever the caller passed, possibly a lazy value; the matching
   * getChild accessor replaces it with the forced value, so getChildLazy may return either form
   * depending on whether that accessor has run.
   */
  private Object child_keyword;
  private Object child_lparen;
  private Object child_genName;
  private Object child_rparen;
  private Object child_lcurly;
  private Object child_cst;
  private Object child_rcurly;
  /**
   * Main constructor that the other three overloads end in. The origin argument is not read in
   * this body; isUniqueInvocation and the location annotation go to the NExpr superclass, and the
   * children are stored without being forced.
   */
  public PquoteStrategyExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_keyword, final Object c_lparen, final Object c_genName, final Object c_rparen, final Object c_lcurly, final Object c_cst, final Object c_rcurly, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_keyword = c_keyword;
    this.child_lparen = c_lparen;
    this.child_genName = c_genName;
    this.child_rparen = c_rparen;
    this.child_lcurly = c_lcurly;
    this.child_cst = c_cst;
    this.child_rcurly = c_rcurly;
  }
  /**
   * Overload without the unique-invocation flag; passes false for it.
   */
  public PquoteStrategyExpr(final NOriginInfo origin, final Object c_keyword, final Object c_lparen, final Object c_genName, final Object c_rparen, final Object c_lcurly, final Object c_cst, final Object c_rcurly, final Object a_silver_core_location) {
    this(origin, false, c_keyword, c_lparen, c_genName, c_rparen, c_lcurly, c_cst, c_rcurly, a_silver_core_location);
  }
  /**
   * Overload without an origin; passes null for it.
   */
  public PquoteStrategyExpr(final boolean isUniqueInvocation, final Object c_keyword, final Object c_lparen, final Object c_genName, final Object c_rparen, final Object c_lcurly, final Object c_cst, final Object c_rcurly, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_keyword, c_lparen, c_genName, c_rparen, c_lcurly, c_cst, c_rcurly, a_silver_core_location);
  }
  /**
   * Shortest overload, the one reify, constructDirect, the Factory and evalUndecorate all call:
   * through the two overloads above it gives a null origin and isUniqueInvocation false.
   */
  public PquoteStrategyExpr(final Object c_keyword, final Object c_lparen, final Object c_genName, final Object c_rparen, final Object c_lcurly, final Object c_cst, final Object c_rcurly, final Object a_silver_core_location) {
    this(null, c_keyword, c_lparen, c_genName, c_rparen, c_lcurly, c_cst, c_rcurly, a_silver_core_location);
  }
  /**
   * Runtime descriptor of this production, shared through the static prodleton field; it rebuilds
   * nodes from reflected ASTs or raw child arrays and reports the production's name, signature and
   * child layout.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PquoteStrategyExpr> {
    @Override
    public final PquoteStrategyExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; the code below reads annotationASTs[0]
      // after matching annotationNames, so the two arrays must line up in length and order.
      assert annotationNames.length == annotationASTs.length;
      Object c_keyword = null;
      Object c_lparen = null;
      Object c_genName = null;
      Object c_rparen = null;
      Object c_lcurly = null;
      Object c_cst = null;
      Object c_rcurly = null;
      Object a_silver_core_location = null;
      {
        // Rejects a request for any type that does not unify with Expr before any child is
        // touched, so a mismatch reports the wanted type rather than a child error.
        final common.TypeRep resType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        if(!common.TypeRep.unify(resultType, resType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + resType.toString() + " production silver:compiler:extension:strategyattr:construction:quoteStrategyExpr AST.");
        }
      }
      // The arity check comes before any childASTs read, so a wrong count produces this
      // SilverError instead of an ArrayIndexOutOfBoundsException; for example six children give
      // the message expected 7 child(ren), but got 6.
      if(childASTs.length != 7) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:quoteStrategyExpr expected 7 child(ren), but got " + childASTs.length + ".");
      }
      // Exactly one annotation is accepted, the location.
      final String[] expectedAnnotationNames = {
        "silver:core:location",
      };
      // Arrays.equals requires the same length and the same names in the same order, so a missing
      // location, an extra annotation or a different name all fail here.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:quoteStrategyExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Children are reified in position order against their declared types, here the
        // SilverStrategyExpr_t keyword token. The first failure ends the method, so later children
        // are never attempted.
        c_keyword = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t"), childASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        // Wraps the cause with the production name, the child's name, the child count 7 and
        // position 0, so the trace points at the exact child; the other six blocks repeat this
        // with their own name and position.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_6", 7, 0, e);
      }
      try {
        c_lparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_5", 7, 1, e);
      }
      try {
        // Position 2 is reified as a full Expr tree; it is the child later decorated as genName.
        c_genName = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "genName", 7, 2, e);
      }
      try {
        c_rparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_3", 7, 3, e);
      }
      try {
        c_lcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[4]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_2", 7, 4, e);
      }
      try {
        // Position 5 must reify to the concrete-syntax strategy nonterminal StrategyExpr_c, whose
        // ast attribute the forward reflects.
        c_cst = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[5]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "cst", 7, 5, e);
      }
      try {
        c_rcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[6]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_0", 7, 6, e);
      }
      try {
        // Index 0 exists because the name check above admits exactly one annotation; a failure
        // here is reported by annotation name rather than by child position.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "silver:core:location", e);
      }
      // Uses the eight-argument constructor, so a reified node has a null origin and is not a
      // unique invocation.
      return new PquoteStrategyExpr(c_keyword, c_lparen, c_genName, c_rparen, c_lcurly, c_cst, c_rcurly, a_silver_core_location);
    }
    @Override
    public final PquoteStrategyExpr constructDirect(final Object[] children, final Object[] annos) {
      // counter walks the children array in position order, with no length check, so a children
      // array shorter than 7 or an empty annos array throws ArrayIndexOutOfBoundsException. For
      // children {k, lp, g, rp, lc, c, rc} and annos {loc}, the node gets g as genName, c as cst
      // and loc as its location.
      int counter = 0;
      final Object c_keyword = children[counter];
      counter++;
      final Object c_lparen = children[counter];
      counter++;
      final Object c_genName = children[counter];
      counter++;
      final Object c_rparen = children[counter];
      counter++;
      final Object c_lcurly = children[counter];
      counter++;
      final Object c_cst = children[counter];
      counter++;
      final Object c_rcurly = children[counter];
      counter++;
      // counter restarts at 0 because annotations come from their own array; entries past index 6
      // in children or past 0 in annos are ignored.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PquoteStrategyExpr(c_keyword, c_lparen, c_genName, c_rparen, c_lcurly, c_cst, c_rcurly, a_silver_core_location);
    }
    @Override
    public final String getName() {
      return "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr";
    }
    @Override
    public final common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      // Ties the production to the Expr nonterminal descriptor, matching the Expr type that reify
      // checks for.
      return NExpr.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // Human-readable signature: quoted entries are the token children, named entries the two
      // nonterminal children, and top::Expr the result.
      return "top::Expr ::= 'Silver_StrategyExpr' '(' genName::Expr ')' '{' cst::StrategyExpr_c '}' ";
    }
    @Override
    public final int getChildCount() {
      // Agrees with childTypes, the seven child fields and the arity check in reify.
      return 7;
    }
    @Override
    public final int getAnnoCount() {
      // One annotation, the location, matching expectedAnnotationNames in reify.
      return 1;
    }
    public final String[] getOccursInh() {
      return silver.compiler.extension.strategyattr.construction.PquoteStrategyExpr.occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      // Returns the static childTypes array itself, so callers share one array with every node of
      // this production.
      return silver.compiler.extension.strategyattr.construction.PquoteStrategyExpr.childTypes;
    }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.extension.strategyattr.construction.PquoteStrategyExpr.childInheritedAttributes;
    }
  }
  /**
   * Single descriptor instance; getProdleton returns it for every node.
   */
  public static final common.RTTIManager.Prodleton<PquoteStrategyExpr> prodleton = new Prodleton();
  @Override
  public final common.RTTIManager.Prodleton<PquoteStrategyExpr> getProdleton() {
    return prodleton;
  }
  /**
   * Creates nodes from positional child and annotation arrays; its getType gives the matching
   * function type.
   */
  public static final class Factory extends common.NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not passed on, so factory-made nodes carry no origin; children[0] to
      // children[6] must follow the i__G_6 to i__G_0 position order and annotations[0] must be the
      // location.
      return new PquoteStrategyExpr(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried form: a FunctionTypeRep with 7 positional parameters and one named parameter,
      // location, applied in turn to the seven child types, then Location, then the result Expr,
      // nine AppTypeRep layers in all. The innermost argument is the keyword token type and the
      // outermost is Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr";
    }
  }
  public static final common.NodeFactory<NExpr> factory = new Factory();
  /**
   * Demands the stored child, casts it to its token type and writes it back, so the next call
   * skips the forcing step; a value of another type throws ClassCastException here. The six
   * accessors below follow the same steps for their positions.
   */
  public final TSilverStrategyExpr_t getChild__G_6() {
    final TSilverStrategyExpr_t result = (TSilverStrategyExpr_t) common.Util.demand(this.child_keyword);
    this.child_keyword = result;
    return result;
  }
  public final TLParen_t getChild__G_5() {
    final TLParen_t result = (TLParen_t) common.Util.demand(this.child_lparen);
    this.child_lparen = result;
    return result;
  }
  /**
   * Returns the undecorated genName tree; attribute equations reach the decorated copy through
   * context.childDecorated(i_genName) instead.
   */
  public final NExpr getChild_genName() {
    final NExpr result = (NExpr) common.Util.demand(this.child_genName);
    this.child_genName = result;
    return result;
  }
  public final TRParen_t getChild__G_3() {
    final TRParen_t result = (TRParen_t) common.Util.demand(this.child_rparen);
    this.child_rparen = result;
    return result;
  }
  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) common.Util.demand(this.child_lcurly);
    this.child_lcurly = result;
    return result;
  }
  /**
   * As with genName, equations read cst through the decorating context; this accessor gives the
   * plain StrategyExpr_c tree.
   */
  public final NStrategyExpr_c getChild_cst() {
    final NStrategyExpr_c result = (NStrategyExpr_c) common.Util.demand(this.child_cst);
    this.child_cst = result;
    return result;
  }
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) common.Util.demand(this.child_rcurly);
    this.child_rcurly = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    // Forcing lookup by position: getChild(2) demands and returns genName, getChild(5) returns
    // cst; an index outside 0 to 6 returns null rather than throwing.
    switch (index) {
      case 0:
        return this.getChild__G_6();
      case 1:
        return this.getChild__G_5();
      case 2:
        return this.getChild_genName();
      case 3:
        return this.getChild__G_3();
      case 4:
        return this.getChild__G_2();
      case 5:
        return this.getChild_cst();
      case 6:
        return this.getChild__G_0();
      default:
        return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    // Unlike getChild, returns the field as stored without demanding it, so the value may still be
    // lazy unless the matching accessor already ran; out-of-range indices give null.
    switch (index) {
      case 0:
        return this.child_keyword;
      case 1:
        return this.child_lparen;
      case 2:
        return this.child_genName;
      case 3:
        return this.child_rparen;
      case 4:
        return this.child_lcurly;
      case 5:
        return this.child_cst;
      case 6:
        return this.child_rcurly;
      default:
        return null;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  public final common.Lazy getChildDecSite(final int index) {
    // Every index, valid or not, falls to the default branch and yields null.
    switch (index) {
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // Kept equal to getChildCount in the Prodleton and to the seven child fields.
    return 7;
  }
  @Override
  public final common.Lazy getSynthesized(final int index) {
    // Looks up this production's equation for the synthesized attribute with the given index; an
    // index at or above NExpr.num_syn_attrs throws, and a null entry means no equation here.
    return synthesizedAttributes[index];
  }
  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    // Local-attribute lookups share the key range bounded by num_local_attrs; a larger key throws
    // ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    // Returns null for token positions, because the static block allocates tables only for
    // positions 2 and 5.
    return childInheritedAttributes[key];
  }
  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  @Override
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an undecorated copy: token children are reused as stored, genName and cst come from
    // the context's undecorated view of those children, and the location annotation is carried
    // over unchanged.
    return new PquoteStrategyExpr(this.child_keyword, this.child_lparen, context.childUndecoratedLazy(i_genName), this.child_rparen, this.child_lcurly, context.childUndecoratedLazy(i_cst), this.child_rcurly, this.anno_silver_core_location);
  }
  @Override
  public final boolean hasForward() {
    // Always true, so the runtime asks evalForward for this node's forward tree.
    return true;
  }
  // Translates the strategy's AST into a Silver expression, then rewrites every genName annotation
  // argument so that the given name is prepended to it.
  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    // Calls rewriteWith with target type Expr, a strategy and a term, each wrapped in a thunk so
    // they are built only when rewriteWith demands them. rewriteWith yields a Maybe, which is
    // decorated with no inherited attributes and read through fromJust; if the rewrite produces
    // nothing, that read fails and no forward is returned.
    return (common.Node) silver.rewrite.PrewriteWith.invoke(new common.OriginContext(context.getNode(), null), new common.BaseTypeRep("silver:compiler:definition:core:Expr"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The traversal: the sequence below is tried on nodes of the translated term from the root
        // downward.
        return new silver.rewrite.PallTopDown(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // sequence runs require first and the rewrite rule second, so the rule acts on a node
            // only where require succeeded.
            return new silver.rewrite.Psequence(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // require pairs a pattern with a boolean condition; a node passes only when it is
                // an annoExpr of the matched shape and the condition holds. Without it the rule
                // below would rewrite every annotation argument of that shape, whatever its name.
                return new silver.rewrite.Prequire(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Pattern: an annoExpr with three children, the annotation name bound to n,
                    // any middle child, and a presentAppExpr whose single child is bound to e; the
                    // annoExpr's own location annotation is bound to l.
                    return new silver.rewrite.PprodCallASTPattern(false, new common.StringCatter("silver:compiler:definition:core:annoExpr"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new silver.rewrite.PconsASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // n binds the annotation's name child, which the condition tests and
                            // the replacement copies unchanged.
                            return new silver.rewrite.PvarASTPattern(false, new common.StringCatter("n"));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PconsASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // Wildcard for the middle child; the replacement builds that token
                                // afresh instead of copying it.
                                return new silver.rewrite.PwildASTPattern(false);
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.rewrite.PconsASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The argument must be a presentAppExpr; an annotation
                                    // argument in another form does not match this pattern.
                                    return new silver.rewrite.PprodCallASTPattern(false, new common.StringCatter("silver:compiler:definition:core:presentAppExpr"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new silver.rewrite.PconsASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new silver.rewrite.PvarASTPattern(false, new common.StringCatter("e"));
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The nil after e admits exactly one child, so a
                                            // presentAppExpr with more children does not match.
                                            return new silver.rewrite.PnilASTPattern(false);
                                          }
                                        }));
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // The presentAppExpr pattern lists no named annotations.
                                        return new silver.rewrite.PnilNamedASTPattern(false);
                                      }
                                    }));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The annoExpr's child list ends after three entries.
                                    return new silver.rewrite.PnilASTPattern(false);
                                  }
                                }));
                              }
                            }));
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The annoExpr's location annotation is bound to l so the replacement can
                        // reuse it on every node it builds.
                        return new silver.rewrite.PconsNamedASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PnamedASTPattern(false, new common.StringCatter("silver:core:location"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.rewrite.PvarASTPattern(false, new common.StringCatter("l"));
                              }
                            }));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PnilNamedASTPattern(false);
                          }
                        }));
                      }
                    }));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Condition: the name bound to n, passed through the lambda below, must equal
                    // the string genName.
                    return new silver.rewrite.PeqeqASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new silver.rewrite.PapplyASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // anyASTExpr embeds a Java function value in the AST expression, here
                            // a lambda from QName to String.
                            return new silver.rewrite.PanyASTExpr(false, new common.NodeFactory<common.StringCatter>() {
                              @Override
                              public final common.StringCatter invoke(common.OriginContext originCtx, final Object[] lambda_101065_args, final Object[] namedArgs) {
                                // The lambda decorates its QName argument in the enclosing context
                                // with no inherited attributes and reads its synthesized name, the
                                // string the comparison checks.
                                return (common.StringCatter) ((common.Decorable) common.Util.demandIndex(lambda_101065_args,  0)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
                              }
                              public final common.TypeRep getType() {
                                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("String"));
                              }
                              public final String toString() {
                                // Label shown when the function value is printed.
                                return "lambda at silver:compiler:extension:strategyattr:construction:Expr.sv:294:14";
                              }
                            });
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // Argument list for the lambda: the single variable n.
                            return new silver.rewrite.PconsASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.rewrite.PvarASTExpr(false, new common.StringCatter("n"));
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.rewrite.PnilASTExpr(false);
                              }
                            }));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PnilNamedASTExpr(false);
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Only an annotation named exactly genName passes; for example an argument
                        // written genName="step" matches, while one named label does not.
                        return new silver.rewrite.PstringASTExpr(false, new common.StringCatter("genName"));
                      }
                    }));
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The rule carries its own copy of the pattern because the replacement below
                // refers to n, e and l, which this pattern binds.
                return new silver.rewrite.PrewriteRule(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new silver.rewrite.PprodCallASTPattern(false, new common.StringCatter("silver:compiler:definition:core:annoExpr"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new silver.rewrite.PconsASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PvarASTPattern(false, new common.StringCatter("n"));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PconsASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.rewrite.PwildASTPattern(false);
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.rewrite.PconsASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new silver.rewrite.PprodCallASTPattern(false, new common.StringCatter("silver:compiler:definition:core:presentAppExpr"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new silver.rewrite.PconsASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new silver.rewrite.PvarASTPattern(false, new common.StringCatter("e"));
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new silver.rewrite.PnilASTPattern(false);
                                          }
                                        }));
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new silver.rewrite.PnilNamedASTPattern(false);
                                      }
                                    }));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new silver.rewrite.PnilASTPattern(false);
                                  }
                                }));
                              }
                            }));
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new silver.rewrite.PconsNamedASTPattern(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PnamedASTPattern(false, new common.StringCatter("silver:core:location"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.rewrite.PvarASTPattern(false, new common.StringCatter("l"));
                              }
                            }));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PnilNamedASTPattern(false);
                          }
                        }));
                      }
                    }));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Replacement: a new annoExpr keeping the name n, a fresh '=' token and a
                    // presentAppExpr whose child is genName ++ e. For a given name "outer_" and an
                    // argument genName="step", the result is genName = "outer_" ++ "step".
                    return new silver.rewrite.PprodCallASTExpr(false, new common.StringCatter("silver:compiler:definition:core:annoExpr"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new silver.rewrite.PconsASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PvarASTExpr(false, new common.StringCatter("n"));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PconsASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The '=' token is rebuilt as an Equal_t terminal with lexeme =
                                // and a location from bogusLoc, since the wildcard in the pattern
                                // dropped the original token.
                                return new silver.rewrite.PterminalASTExpr(false, new common.StringCatter("silver:compiler:definition:core:Equal_t"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new silver.rewrite.PstringASTExpr(false, new common.StringCatter("="));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new silver.rewrite.PapplyASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // Applies bogusLoc's factory to no positional and no named
                                        // arguments, giving the location stored on the new token.
                                        return new silver.rewrite.PanyASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<common.NodeFactory<silver.core.NLocation>>() {
                                          @Override
                                          public final common.NodeFactory<silver.core.NLocation> eval() {
                                            common.Thunk<common.NodeFactory<silver.core.NLocation>> anyASTVal = new common.Thunk<common.NodeFactory<silver.core.NLocation>>(new common.Thunk.Evaluable<common.NodeFactory<silver.core.NLocation>>() {
                                              @Override
                                              public final common.NodeFactory<silver.core.NLocation> eval() {
                                                return silver.core.PbogusLoc.factory;
                                              }
                                            });
                                            return anyASTVal.eval();
                                          }
                                        }));
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new silver.rewrite.PnilASTExpr(false);
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new silver.rewrite.PnilNamedASTExpr(false);
                                      }
                                    }));
                                  }
                                }));
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.rewrite.PconsASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The rewritten argument is again a presentAppExpr, the same
                                    // shape the pattern accepted.
                                    return new silver.rewrite.PprodCallASTExpr(false, new common.StringCatter("silver:compiler:definition:core:presentAppExpr"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new silver.rewrite.PconsASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // plusPlus node with three children: the given name, a
                                            // ++ token and the original argument e, so the given
                                            // name comes first in the concatenation.
                                            return new silver.rewrite.PprodCallASTExpr(false, new common.StringCatter("silver:compiler:definition:core:plusPlus"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new silver.rewrite.PconsASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new silver.rewrite.PanyASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        // new turns the genName child, decorated in this
                                                        // node's context, into a plain term, which
                                                        // anyASTExpr then inserts into the AST.
                                                        return common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_genName)));
                                                      }
                                                    }));
                                                  }
                                                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new silver.rewrite.PconsASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        // The ++ token, like the = token, is a fresh
                                                        // PlusPlus_t terminal whose location comes from
                                                        // bogusLoc.
                                                        return new silver.rewrite.PterminalASTExpr(false, new common.StringCatter("silver:compiler:definition:core:PlusPlus_t"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new silver.rewrite.PstringASTExpr(false, new common.StringCatter("++"));
                                                          }
                                                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new silver.rewrite.PapplyASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new silver.rewrite.PanyASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<common.NodeFactory<silver.core.NLocation>>() {
                                                                  @Override
                                                                  public final common.NodeFactory<silver.core.NLocation> eval() {
                                                                    common.Thunk<common.NodeFactory<silver.core.NLocation>> anyASTVal = new common.Thunk<common.NodeFactory<silver.core.NLocation>>(new common.Thunk.Evaluable<common.NodeFactory<silver.core.NLocation>>() {
                                                                      @Override
                                                                      public final common.NodeFactory<silver.core.NLocation> eval() {
                                                                        return silver.core.PbogusLoc.factory;
                                                                      }
                                                                    });
                                                                    return anyASTVal.eval();
                                                                  }
                                                                }));
                                                              }
                                                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new silver.rewrite.PnilASTExpr(false);
                                                              }
                                                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new silver.rewrite.PnilNamedASTExpr(false);
                                                              }
                                                            }));
                                                          }
                                                        }));
                                                      }
                                                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new silver.rewrite.PconsASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            // e, the original argument expression, is the right
                                                            // operand.
                                                            return new silver.rewrite.PvarASTExpr(false, new common.StringCatter("e"));
                                                          }
                                                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new silver.rewrite.PnilASTExpr(false);
                                                          }
                                                        }));
                                                      }
                                                    }));
                                                  }
                                                }));
                                              }
                                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new silver.rewrite.PconsNamedASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    // The plusPlus node takes location l from the
                                                    // matched annoExpr.
                                                    return new silver.rewrite.PnamedASTExpr(false, new common.StringCatter("silver:core:location"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new silver.rewrite.PvarASTExpr(false, new common.StringCatter("l"));
                                                      }
                                                    }));
                                                  }
                                                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new silver.rewrite.PnilNamedASTExpr(false);
                                                  }
                                                }));
                                              }
                                            }));
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new silver.rewrite.PnilASTExpr(false);
                                          }
                                        }));
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new silver.rewrite.PconsNamedASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The presentAppExpr gets the same location l.
                                            return new silver.rewrite.PnamedASTExpr(false, new common.StringCatter("silver:core:location"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new silver.rewrite.PvarASTExpr(false, new common.StringCatter("l"));
                                              }
                                            }));
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new silver.rewrite.PnilNamedASTExpr(false);
                                          }
                                        }));
                                      }
                                    }));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new silver.rewrite.PnilASTExpr(false);
                                  }
                                }));
                              }
                            }));
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new silver.rewrite.PconsNamedASTExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // The rebuilt annoExpr keeps the matched location l, so all three
                            // rebuilt nodes share the source position of the original annotation.
                            return new silver.rewrite.PnamedASTExpr(false, new common.StringCatter("silver:core:location"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.rewrite.PvarASTExpr(false, new common.StringCatter("l"));
                              }
                            }));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.rewrite.PnilNamedASTExpr(false);
                          }
                        }));
                      }
                    }));
                  }
                }));
              }
            }));
          }
        }));
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The term to rewrite: translate turns a reflected AST into Expr code, receiving this
        // node's location and the reflected form of the strategy child's ast attribute.
        return Ptranslate.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The location is read from the undecorated term behind this context, the same
            // location annotation this node was built with.
            return common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The cst child is decorated in this context, and its ast attribute is reflected into
            // a generic AST value for translate.
            return silver.reflect.util.Preflect.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_cst, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c));
          }
        }));
      }
    })).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
  }
  @Override
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    // The index must be below NExpr.num_inh_attrs, the size of forwardInheritedAttributes.
    return forwardInheritedAttributes[index];
  }
  @Override
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final boolean getLocalIsForward(final int key) {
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
  @Override
  public final String getName() {
    // Same string as the Prodleton's getName and the Factory's toString.
    return "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr";
  }
  @Override
  public final common.TypeRep getType() {
    try {
      // Each child is forced through its accessor and its runtime type unified with the declared
      // type, in position order; a mismatch raises SilverInternalError, which the catch wraps with
      // the child's name. Calling getType therefore demands all seven children.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t"), common.Reflection.getType(getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_genName()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'genName' of production 'silver:compiler:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(getChild_cst()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'cst' of production 'silver:compiler:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    // Reached after all seven checks pass; the production's type is always Expr.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Fills the static equation tables; until it runs, the unparse slot and the cst child's
   * givenGenName slot are null. Because the tables are static, one run sets them for every node of
   * this production.
   */
  static void initProductionAttributeDefinitions() {
    // unparse joins the keyword and '(' text, genName's unparse, then ') {', cst's unparse and
    // '}'. For genName unparsing to "x" and cst unparsing to s, the result is Silver_StrategyExpr
    // ("x") {s}.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Nested StringCatter pairs join the five parts right to left; both children are read from
        // the context's decorated copies, not through getChild.
        return new common.StringCatter(new common.StringCatter("Silver_StrategyExpr ("), new common.StringCatter((common.StringCatter) context.childDecorated(i_genName).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(") {"), new common.StringCatter((common.StringCatter) context.childDecorated(i_cst).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.StringCatter("}")))));
      }
    };
    // Supplies the inherited attribute givenGenName to the cst child at position 5. It is the
    // empty string here; the name in parentheses reaches the strategy through the forward's
    // rewrite of genName annotation arguments instead.
    childInheritedAttributes[5][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("");
      }
    };
  }
}
