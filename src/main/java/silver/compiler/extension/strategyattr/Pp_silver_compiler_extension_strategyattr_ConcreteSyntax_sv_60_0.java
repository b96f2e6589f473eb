/*
 * Builds and evaluates the tree node for a strategy expression written as `one ( s )`. The node
 * has four children: a One_t token, a left paren, an inner StrategyExpr_c `s`, and a right paren,
 * plus a location annotation. Children are kept as possibly-lazy objects, and the typed getters
 * force and cache them on first access. Attribute equations live in static Lazy tables shared by
 * every instance, which initProductionAttributeDefinitions fills. unparse wraps the child's
 * unparse in "one(" and ")", ast builds a PoneTraversal from the child's ast, and the child's
 * givenGenName is the parent's with "_one_arg" appended. The nested Prodleton rebuilds nodes from
 * reflected ASTs or raw arrays, Factory builds them from argument arrays, and the production never
 * forwards.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 extends NStrategyExpr_c {
  /**
   * Child indices follow the right-hand side order: the One_t token at 0, '(' at 1, s at 2, ')' at
   * 3. getChild, getChildLazy, getType, reify and Factory all index children through these
   * constants.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  /**
   * Only slot 2, for child s, names a nonterminal type; the three terminal children have null
   * entries.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};
  /**
   * The count comes from Init, and every local-attribute table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are indexed by Init attribute keys and shared by all instances of this
   * production; their entries stay null until initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer arrays have one slot per child, but only the s slot gets inner arrays in the static
   * block below, so lookups for the token children return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  static {
    childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[i_s] = new Lazy[num_syn_attrs][];
    childTransDecSites[i_s] = new Lazy[num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Each of the four children gets -1 here.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0> prodleton = new Prodleton();
  /**
   * Each child field first holds whatever the constructor received, which may be a thunk. The
   * matching getter replaces it with the forced value, so later calls do not evaluate it again.
   */
  private Object childOne;
  private Object childLParen;
  private Object childS;
  private Object childRParen;

  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cOne, final Object cLParen, final Object cS, final Object cRParen, final Object location) {
    // The superclass receives isUniqueInvocation and the location annotation; the four children
    // are stored here unforced.
    super(isUniqueInvocation, location);
    this.childOne = cOne;
    this.childLParen = cLParen;
    this.childS = cS;
    this.childRParen = cRParen;
  }

  /**
   * Shorthand constructors fill in defaults and delegate, with isUniqueInvocation false and origin
   * null where either is omitted.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(final NOriginInfo origin, final Object cOne, final Object cLParen, final Object cS, final Object cRParen, final Object location) {
    this(origin, false, cOne, cLParen, cS, cRParen, location);
  }

  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(final boolean isUniqueInvocation, final Object cOne, final Object cLParen, final Object cS, final Object cRParen, final Object location) {
    this(null, isUniqueInvocation, cOne, cLParen, cS, cRParen, location);
  }

  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(final Object cOne, final Object cLParen, final Object cS, final Object cRParen, final Object location) {
    this(null, cOne, cLParen, cS, cRParen, location);
  }

  /**
   * Util.demand forces the stored value if it is lazy. The cast then requires a TOne_t, and the
   * field is overwritten so the node keeps the forced token.
   */
  public final TOne_t getChild__G_3() {
    final TOne_t result = (TOne_t)Util.demand(this.childOne);
    this.childOne = result;
    return result;
  }

  public final TLParen_t getChild__G_2() {
    final TLParen_t result = (TLParen_t)Util.demand(this.childLParen);
    this.childLParen = result;
    return result;
  }

  /**
   * Forces and caches the inner strategy expression the same way; the cast requires an
   * NStrategyExpr_c.
   */
  public final NStrategyExpr_c getChild_s() {
    final NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(this.childS);
    this.childS = result;
    return result;
  }

  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t)Util.demand(this.childRParen);
    this.childRParen = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i__G_3: return getChild__G_3();
      case i__G_2: return getChild__G_2();
      case i_s: return getChild_s();
      case i__G_0: return getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_3: return this.childOne;
      case i__G_2: return this.childLParen;
      case i_s: return this.childS;
      case i__G_0: return this.childRParen;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(this.childOne, this.childLParen, context.childUndecoratedLazy(i_s), this.childRParen, this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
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

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0";
  }

  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:One_t"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }

  /**
   * This must run before any node of this production evaluates attributes, since the tables start
   * with null entries. Each Lazy is evaluated against the DecoratedNode for this production.
   */
  static void initProductionAttributeDefinitions() {
    // unparse builds the text lazily from nested StringCatter pieces. Example: if s unparses to
    // "id", the result reads "one(id)". The cast requires the child's unparse to be a
    // StringCatter.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("one("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
      }
    };
    // The child's ast and the parent's givenGenName are passed as lazy values, so neither is
    // computed until the PoneTraversal needs it. The location argument is a Thunk that reads the
    // location annotation of the term that was decorated, and the cast requires that term to be an
    // Alocation.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PoneTraversal(false, context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    };
    // The child s inherits givenGenName by appending "_one_arg" through the String Semigroup, with
    // the parent's value passed lazily. Example: a parent value of "foo" gives the child
    // "foo_one_arg".
    childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_one_arg")}, null);
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0> {
    /**
     * Rebuilds a node from reflected ASTs. It first checks that the requested type unifies with
     * StrategyExpr_c, that there are exactly four children, and that the annotation names are
     * exactly ["silver:core:location"]. Each child is then reified against its declared type, and
     * failures are wrapped with the child's name, the child count and the index.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assertion only runs when Java assertions are enabled.
      assert (annotationNames.length == annotationASTs.length);
      // Location is the only annotation, so it sits at index 0, matching expectedAnnotationNames.
      final int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and order, so an extra, missing or renamed annotation is
      // rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object cOne = null, cLParen, cS, cRParen, location;
      try {
        cOne = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:One_t"), childASTs[i__G_3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "_G_3", 4, i__G_3, e);
      }
      try {
        cLParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[i__G_2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "_G_2", 4, i__G_2, e);
      }
      try {
        cS = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[i_s]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "s", 4, i_s, e);
      }
      try {
        cRParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[i__G_0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "_G_0", 4, i__G_0, e);
      }
      try {
        // The location annotation is reified as silver:core:Location, and a failure is reported as
        // an annotation error rather than a child error.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "silver:core:location", e);
      }
      // The node is built through the five-argument constructor, so origin is null and
      // isUniqueInvocation is false.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(cOne, cLParen, cS, cRParen, location);
    }

    /**
     * Takes children in production order and requires at least four entries in children and one in
     * annos. Values are passed through unforced and unchecked.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object cOne = children[counter];
      counter++;
      final Object cLParen = children[counter];
      counter++;
      final Object cS = children[counter];
      counter++;
      final Object cRParen = children[counter];
      counter++;
      // The counter is reset because annotations are read from their own array starting at 0.
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(cOne, cLParen, cS, cRParen, location);
    }

    public final String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0";
    }

    public final RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }

    public final String getTypeUnparse() {
      // This is the production signature as shown to users, with the two parentheses as literal
      // terminals.
      return " => top::StrategyExpr_c ::= 'one' '(' s::StrategyExpr_c ')' ";
    }

    public final int getChildCount() {
      // These counts must agree with getNumberOfChildren and with the single location annotation
      // checked in reify.
      return 4;
    }

    public final int getAnnoCount() {
      return 1;
    }

    public final String[] getOccursInh() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0.occurs_inh;
    }

    public final String[] getChildTypes() {
      return childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    /**
     * Children are read by the same index constants as the fields, and annotations[0] is taken as
     * the location. The arrays must hold at least four and one entries respectively.
     */
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(children[i__G_3], children[i__G_2], children[i_s], children[i__G_0], annotations[0]);
    }

    public final AppTypeRep getType() {
      // The type is curried: a four-argument function type with a named location parameter,
      // applied in turn to One_t, LParen_t, StrategyExpr_c, RParen_t and Location, and finally to
      // the result type StrategyExpr_c.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:One_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }

    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0";
    }
  }
}
