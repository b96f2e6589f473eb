/*
 * Represents a parenthesized kind expression, '(' k ')', as a tree node with two paren tokens, an
 * inner KindExpr child and a location annotation. Attribute definitions live in static tables that
 * every instance shares, and the get* methods look them up by index.
 * initProductionAttributeDefinitions fills the unparse entry, and lookups only find it after that
 * has run. The node forwards to its undecorated inner expression. The Prodleton builds instances
 * from ASTs or positional arrays and the Factory from positional arrays; both end in the
 * four-argument constructor.
 */
package silver.compiler.definition.type.syntax;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PparenKindExpr extends NKindExpr {

  /**
   * Child positions used by getChild, getChildLazy and the attribute tables: 0 is the left paren,
   * 1 is k, 2 is the right paren.
   */
  public static final int i__G_2 = 0;
  public static final int i_k = 1;
  public static final int i__G_0 = 2;

  /**
   * Indexed like the child positions; only k has a nonterminal type name here, and the two token
   * slots are null.
   */
  public static final String[] childTypes = new String[] {
    null,
    "silver:compiler:definition:type:syntax:KindExpr",
    null
  };

  /**
   * Sizes every local-attribute array below, so they all share one length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_parenKindExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by KindExpr attribute number; slots stay null until something assigns them, as
   * initProductionAttributeDefinitions does for unparse.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NKindExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NKindExpr.num_syn_attrs];
  /**
   * Outer index is the child position; the static block fills only slot 1, so slots 0 and 2 stay
   * null.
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

  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unforced thunk or the value itself; the getter below forces it with demand and
   * stores the result back, so later calls skip re-evaluation.
   */
  private Object child_lParen;
  public final TLParen_t getChild__G_2() {
    TLParen_t result = (TLParen_t)common.Util.demand(child_lParen);
    child_lParen = result;
    return result;
  }

  /**
   * Cached the same way as child_lParen: forced on first get, then replaced by the value.
   */
  private Object child_k;
  public final NKindExpr getChild_k() {
    NKindExpr result = (NKindExpr)common.Util.demand(child_k);
    child_k = result;
    return result;
  }

  /**
   * Same force-and-store pattern as the other two children.
   */
  private Object child_rParen;
  public final TRParen_t getChild__G_0() {
    TRParen_t result = (TRParen_t)common.Util.demand(child_rParen);
    child_rParen = result;
    return result;
  }

  /**
   * Singletons shared by all instances, created in the static block below.
   */
  public static final common.RTTIManager.Prodleton<PparenKindExpr> prodleton;
  public static final common.NodeFactory<NKindExpr> factory;

  static {
    // Only the nonterminal child 'k' carries inherited and translation attributes
    childInheritedAttributes[1] = new common.Lazy[NKindExpr.num_inh_attrs];
    // Translation-attribute slots for k are keyed by synthesized attribute index, and each inner
    // array is left null here.
    childTransInheritedAttributes[1] = new common.Lazy[NKindExpr.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[NKindExpr.num_syn_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }

  // origin-based constructor
  public PparenKindExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lParen, final Object c_k, final Object c_rParen, final Object a_location) {
    // Only the unique-invocation flag and location are handed to NKindExpr; the children are
    // stored raw and forced later by their getters.
    super(isUniqueInvocation, a_location);

    this.child_lParen = c_lParen;
    this.child_k = c_k;
    this.child_rParen = c_rParen;
  }

  // default constructor
  public PparenKindExpr(final NOriginInfo origin, final Object c_lParen, final Object c_k, final Object c_rParen, final Object a_location) {
    this(origin, false, c_lParen, c_k, c_rParen, a_location);
  }

  // unique decoration constructor
  public PparenKindExpr(final boolean isUniqueInvocation, final Object c_lParen, final Object c_k, final Object c_rParen, final Object a_location) {
    this(null, isUniqueInvocation, c_lParen, c_k, c_rParen, a_location);
  }

  // direct constructor
  public PparenKindExpr(final Object c_lParen, final Object c_k, final Object c_rParen, final Object a_location) {
    // Direct construction carries no origin and reaches the origin-based constructor through the
    // default one.
    this(null, c_lParen, c_k, c_rParen, a_location);
  }

  /**
   * Reflection metadata for this production, reached through the static prodleton field.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PparenKindExpr> {
    @Override
    public String getName() { return "silver:compiler:definition:type:syntax:parenKindExpr"; }

    @Override
    public String getTypeUnparse() { return "top::KindExpr ::= '(' k::KindExpr ')' "; }

    @Override
    public int getChildCount() { return 3; }

    @Override
    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return PparenKindExpr.occurs_inh; }

    @Override
    public String[] getChildTypes() { return PparenKindExpr.childTypes; }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return PparenKindExpr.childInheritedAttributes; }

    @Override
    public PparenKindExpr reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Names and ASTs are paired by position, so the two arrays must be the same length.
      assert annotationNames.length == annotationASTs.length;

      // Annotations needed for construction
      int ia_location = 0;

      // Rejects a requested result type that cannot unify with KindExpr before any child is
      // reified.
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:parenKindExpr AST.");
      }

      // Children AST length check
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:parenKindExpr expected " + 3 + " child(ren), but got " + childASTs.length + '.');
      }

      // Annotations AST length check
      {
        // Compared as an ordered array, so the single annotation must be exactly the location one;
        // extra, missing or misnamed annotations all fail.
        final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:parenKindExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + '.');
        }
      }

      Object c_lParen;
      try {
        // Each child is reified against its expected type in order 0, 1, 2; a failure is rethrown
        // with the production name, child name, child count 3 and position, so the error points at
        // the bad child.
        c_lParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:parenKindExpr", "_G_2", 3, 0, e);
      }
      Object c_k;
      try {
        c_k = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:parenKindExpr", "k", 3, 1, e);
      }
      Object c_rParen;
      try {
        c_rParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:parenKindExpr", "_G_0", 3, 2, e);
      }

      Object a_location;
      try {
        // Position 0 is the location annotation, which the name check above guarantees.
        a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:parenKindExpr", "silver:core:location", e);
      }

      return new PparenKindExpr(c_lParen, c_k, c_rParen, a_location);
    }

    @Override
    public PparenKindExpr constructDirect(Object[] children, Object[] annos) {
      // Reads children and annotations purely by position, with no type or length checks; arrays
      // with fewer than three children or no annotation throw ArrayIndexOutOfBoundsException.
      int counter;

      counter = 0;
      final Object c_lParen = children[counter];
      counter++;
      final Object c_k = children[counter];
      counter++;
      final Object c_rParen = children[counter];
      counter++;

      counter = 0;
      final Object a_location = annos[counter];
      counter++;

      return new PparenKindExpr(c_lParen, c_k, c_rParen, a_location);
    }

    @Override
    public common.RTTIManager.Nonterminalton<NKindExpr> getNonterminalton() { return NKindExpr.nonterminalton; }
  }

  @Override
  public common.RTTIManager.Prodleton<PparenKindExpr> getProdleton() {
    return prodleton;
  }

  @Override
  public Object getChild(final int i) {
    // Forces the child through its getter, which also caches it; any index outside 0 to 2 yields
    // null.
    switch (i) {
      case 0: return getChild__G_2();
      case 1: return getChild_k();
      case 2: return getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    // Returns the stored field without forcing, so it may be a thunk or a value depending on
    // whether a getter already ran.
    switch (i) {
      case 0: return child_lParen;
      case 1: return child_k;
      case 2: return child_rParen;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int i) {
    // No child has a declaration site here, so every index yields null.
    switch (i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 3; }

  /**
   * Null for any KindExpr synthesized attribute that this production leaves undefined.
   */
  @Override
  public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  // Inh attributes: silver:compiler:definition:type:syntax:KindExpr
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

  @Override
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  @Override
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Equals num_local_attrs, since localAttributes is sized by it.
    return localAttributes.length;
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }

  @Override
  public common.Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }

  @Override
  public common.Node evalUndecorate(common.DecoratedNode context) {
    // Rebuilds an undecorated copy: the tokens and location are reused as stored, while k is taken
    // undecorated from the decoration context rather than from child_k.
    return new PparenKindExpr(
      child_lParen,
      context.childUndecoratedLazy(i_k),
      child_rParen,
      anno_silver_core_location
    );
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  // Forwards to the undecorated inner kind expression
  @Override
  public common.Node evalForward(common.DecoratedNode context) {
    // Decorates k in this context, then strips the decoration, so the forward is the bare inner
    // expression without the parentheses; for input '(' X ')' the forward is X.
    return (NKindExpr)context.childDecorated(i_k).undecorate();
  }

  @Override
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  @Override
  public String getName() { return "silver:compiler:definition:type:syntax:parenKindExpr"; }

  @Override
  public final common.TypeRep getType() {
    { final StringBuilder msg = new StringBuilder("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:parenKindExpr'"); try {
    // Each child is forced and its runtime type unified with the declared one; a mismatch throws
    // and is wrapped with the child's name for tracing.
    if (!common.TypeRep.unify(
        new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"),
        common.Reflection.getType(getChild__G_2())
      )) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException(msg.toString(), e); }}
    { final StringBuilder msg = new StringBuilder("While constructing type of child 'k' of production 'silver:compiler:definition:type:syntax:parenKindExpr'"); try {
    if (!common.TypeRep.unify(
        new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"),
        common.Reflection.getType(getChild_k())
      )) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException(msg.toString(), e); }}
    { final StringBuilder msg = new StringBuilder("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:parenKindExpr'"); try {
    if (!common.TypeRep.unify(
        new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"),
        common.Reflection.getType(getChild__G_0())
      )) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException(msg.toString(), e); }}

    // Note: No polymorphic type variables for type production 'silver:compiler:definition:type:syntax:parenKindExpr'.

    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
  }

  /**
   * Builds the node from positional arrays, children in slots 0 to 2 and the location at
   * annotation 0; the origin context is not consulted.
   */
  public static final class Factory extends common.NodeFactory<NKindExpr> {
    public Factory() {}
    @Override
    public final NKindExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PparenKindExpr(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried function type built by applying FunctionTypeRep to LParen_t, KindExpr and
      // RParen_t, then the named location annotation, then the result KindExpr; the 3 counts the
      // positional children.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:type:syntax:parenKindExpr"; }
  }

  /**
   * Installs the unparse equation into the shared synthesized table; until this runs,
   * getSynthesized returns null for unparse on every instance.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] = new common.Lazy() {
          @Override
          public final Object eval(final common.DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            // Wraps the inner expression's unparse in parentheses; if k unparses to "a", the
            // pieces concatenate to "(a)".
            return new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter)context.childDecorated(i_k).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr), new common.StringCatter(")")));
          }
        };
  }
}
