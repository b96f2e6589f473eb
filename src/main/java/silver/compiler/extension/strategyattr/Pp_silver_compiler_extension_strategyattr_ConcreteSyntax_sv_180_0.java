/*
 * Represents one parsed `onceBottomUp ( s )` strategy expression as a tree node with four
 * children: the keyword token, the two parenthesis tokens and the nested strategy `s`, plus a
 * location annotation. Child values are kept as given and forced on first access through the typed
 * getters, which then cache the forced value in the same field. Attribute equations live in static
 * tables shared by every instance. initProductionAttributeDefinitions fills those tables, and
 * decorated nodes read them through getSynthesized and getChildInheritedAttributes. The nested
 * Factory builds instances from positional arrays, while Prodleton checks and rebuilds an instance
 * from an AST during reification.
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

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 extends NStrategyExpr_c {

  /**
   * Child positions used by getChild, getChildLazy, Factory.invoke and reify: keyword token is 0,
   * left paren 1, `s` 2, right paren 3, matching the constructor and concrete syntax order.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  /**
   * Only index 2 carries a nonterminal type name; the three token children are recorded as null.
   */
  public static final String[] childTypes = new String[] { null, null,
      "silver:compiler:extension:strategyattr:StrategyExpr_c", null };
  /**
   * Every per-local table below is sized by this count, so getLocal and related lookups accept
   * indices from 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * The outer arrays have one slot per child (4), but only slot i_s is allocated in the static
   * block, so lookups for the token children return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child; every child is marked -1 here.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Allocates attribute tables only for child `s`, the single child decorated as a
    // StrategyExpr_c; the inherited table is sized by the inherited count, the two trans tables by
    // the synthesized count.
    childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NStrategyExpr_c.num_syn_attrs];
  }

  // Declaration of children (in execution order)
  private Object childOnceBottomUp;
  /**
   * Each child field first holds whatever the caller passed, which Util.demand may need to
   * evaluate; its getter overwrites the field with the forced value so later reads skip the
   * evaluation.
   */
  private Object childLParen;
  private Object childS;
  private Object childRParen;

  // Constructor with private child inits
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(
      final NOriginInfo origin,
      final boolean isUniqueInvocation,
      final Object childOnceBottomUp,
      final Object childLParen,
      final Object childS,
      final Object childRParen,
      final Object a_silver_core_location) {
    // The superclass keeps the uniqueness flag and the location annotation, which evalUndecorate
    // later reads back as anno_silver_core_location.
    super(isUniqueInvocation, a_silver_core_location);
    this.childOnceBottomUp = childOnceBottomUp;
    this.childLParen = childLParen;
    this.childS = childS;
    this.childRParen = childRParen;
  }

  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(
      final NOriginInfo origin,
      final Object childOnceBottomUp,
      final Object childLParen,
      final Object childS,
      final Object childRParen,
      final Object a_silver_core_location) {
    // Defaults isUniqueInvocation to false.
    this(origin,
        false,
        childOnceBottomUp,
        childLParen,
        childS,
        childRParen,
        a_silver_core_location);
  }

  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(
      final boolean isUniqueInvocation,
      final Object childOnceBottomUp,
      final Object childLParen,
      final Object childS,
      final Object childRParen,
      final Object a_silver_core_location) {
    // Defaults origin to null.
    this(null,
        isUniqueInvocation,
        childOnceBottomUp,
        childLParen,
        childS,
        childRParen,
        a_silver_core_location);
  }

  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(
      final Object childOnceBottomUp,
      final Object childLParen,
      final Object childS,
      final Object childRParen,
      final Object a_silver_core_location) {
    // Defaults both origin to null and isUniqueInvocation to false; evalUndecorate, Factory, reify
    // and constructDirect all build through this form.
    this(null,
        childOnceBottomUp,
        childLParen,
        childS,
        childRParen,
        a_silver_core_location);
  }

  // Child access
  public final TOnceBottomUp_t getChild__G_3() {
    // Forces the stored value and casts it; a value of another type fails here with a
    // ClassCastException, not at construction time.
    final TOnceBottomUp_t undecChild = (TOnceBottomUp_t) Util.demand(this.childOnceBottomUp);
    // Caches the forced token so getChildLazy now returns the value instead of the original
    // unevaluated form.
    this.childOnceBottomUp = undecChild;
    return undecChild;
  }

  public final TLParen_t getChild__G_2() {
    final TLParen_t undecChild = (TLParen_t) Util.demand(this.childLParen);
    this.childLParen = undecChild;
    return undecChild;
  }

  public final NStrategyExpr_c getChild_s() {
    final NStrategyExpr_c undecChild = (NStrategyExpr_c) Util.demand(this.childS);
    this.childS = undecChild;
    return undecChild;
  }

  public final TRParen_t getChild__G_0() {
    final TRParen_t undecChild = (TRParen_t) Util.demand(this.childRParen);
    this.childRParen = undecChild;
    return undecChild;
  }

  /**
   * Dispatches on the index constants and forces the child; any index outside 0..3 yields null
   * instead of throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case i__G_3:
        return this.getChild__G_3();
      case i__G_2:
        return this.getChild__G_2();
      case i_s:
        return this.getChild_s();
      case i__G_0:
        return this.getChild__G_0();
      default :
        return null;
    }
  }

  /**
   * Returns the field without forcing it, so the result is either the original argument or the
   * cached value, depending on whether a getter has already run.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i__G_3:
        return this.childOnceBottomUp;
      case i__G_2:
        return this.childLParen;
      case i_s:
        return this.childS;
      case i__G_0:
        return this.childRParen;
      default :
        return null;
    }
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default :
        return null;
    }
  }

  /**
   * Must stay equal to the number of index constants and to Prodleton.getChildCount.
   */
  public final int getNumberOfChildren() {
    return 4;
  }

  // Attribute access

  public Lazy getSynthesized(final int i) {
    // Reads the shared static table; an index with no equation installed by
    // initProductionAttributeDefinitions yields null.
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }

  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  // Trees methods

  public Node evalUndecorate(final DecoratedNode context) {
    // Builds a fresh node that reuses the stored tokens and location but takes `s` from the
    // decorated context's undecorated child, so the nested expression is also undone lazily;
    // origin is null and uniqueness false in the copy.
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(
        this.childOnceBottomUp,
        this.childLParen,
        context.childUndecoratedLazy(i_s),
        this.childRParen,
        this.anno_silver_core_location);
  }

  /**
   * The node defines its attributes directly, so evalForward is never expected to run.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    // Reaching this means a caller ignored hasForward returning false.
    throw new SilverInternalError(
        "Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int inhNum) {
    return forwardInheritedAttributes[inhNum];
  }

  /**
   * Local tables are sized by num_local_attrs; an index at or beyond that count throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  // Other required methods
  public String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0";
  }

  public final TypeRep getType() {
    try {
      // Each block forces one child and unifies its runtime type with the declared type; the first
      // failure is rethrown as a TraceException naming that child, so calling getType also caches
      // all four children.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:OnceBottomUp_t"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0'", e);
    }
    // Whatever the children unify to, the node's own type is always StrategyExpr_c.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }

  /**
   * Installs equations into static tables shared by every instance; this must run before any
   * decorated node of this production asks for unparse, ast or the child's givenGenName, or those
   * lookups find null.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse wraps the child's unparse text in the keyword and parentheses; for example, if `s`
    // unparses to "id", this yields "onceBottomUp(id)". The cast requires the child's unparse to
    // be a StringCatter.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // silver:compiler:extension:strategyattr:StrategyExpr_c.unparse
        return
        // "onceBottomUp(" ++ s.unparse ++ ")"
        (new StringCatter(new StringCatter("onceBottomUp(") , // String ++ String
          new StringCatter((StringCatter) (
            // s.unparse
            context.childDecorated(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0.i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)) , new StringCatter(")")))); // String ++ String
      }
    };
    // The AST node receives three lazily supplied values: `s`'s ast, this node's inherited
    // givenGenName and a thunk for the location, so none is computed until the new node asks for
    // it. The leading false is passed as PonceBottomUp's first argument.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // silver:compiler:extension:strategyattr:StrategyExpr_c.ast
        return
        // onceBottomUp(s.ast, top.givenGenName, location=top.location)
        (new PonceBottomUp(false, (Object) context.childDecoratedSynthesizedLazy(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0.i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c) ,
          // top.givenGenName
          context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c) ,
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            // Recovers the undecorated term behind this context, casts it to Alocation and reads
            // its location annotation, so the AST node carries the same source location as this
            // node.
            public final Object eval() {
              return
              // location
              ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),
                // top
                context))).getAnno_silver_core_location();
            }
          })));
      }
    };
    // Inherited attributes
    childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      // The child's name is the parent's name with a suffix; for example a parent named "foo"
      // gives `s` the name "foo_onceBottomUp_arg", and if `s` is itself this production its own
      // child gets "foo_onceBottomUp_arg_onceBottomUp_arg". The join uses the String semigroup's
      // append.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // silver:compiler:extension:strategyattr:StrategyExpr_c.givenGenName
        return
        // top.givenGenName ++ "_onceBottomUp_arg"
        ((new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { (Object) context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c) , new StringCatter("_onceBottomUp_arg") }, null)); // String ++ String
      }
    };
  }

  /**
   * Builds nodes from positional arrays: children are read by the index constants, and
   * annotations[0] is taken as the location.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    // silver:compiler:extension:strategyattr:StrategyExpr_c
    public Factory() {
      super();
    }

    public final NStrategyExpr_c invoke(final OriginContext originCtx,
                                        final Object[] children,
                                        final Object[] annotations) {
      // No length or type checks happen here; arrays shorter than 4 children or 1 annotation throw
      // ArrayIndexOutOfBoundsException.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(
                                                                                   children[i__G_3],
                                                                                   children[i__G_2],
                                                                                   children[i_s],
                                                                                   children[i__G_0],
                                                                                   annotations[0]);
    }

    public final AppTypeRep getType() {
      // Each AppTypeRep applies one more argument type to the four-child function constructor
      // (which also takes a named location argument): the keyword token, left paren,
      // StrategyExpr_c, right paren and Location in turn, with StrategyExpr_c as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }),
                  new BaseTypeRep("silver:compiler:extension:strategyattr:OnceBottomUp_t")), // OnceBottomUp_t
                new BaseTypeRep("silver:compiler:definition:core:LParen_t")), // LParen_t
              new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), // StrategyExpr_c
            new BaseTypeRep("silver:compiler:definition:core:RParen_t")), // RParen_t
          new BaseTypeRep("silver:core:Location")), // Location
        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }

    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0";
    }
  }

  /**
   * Every instance returns the same static Prodleton.
   */
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0> getProdleton() {
    return prodleton;
  }
  // Prodleton
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0> {
    public Prodleton() {
      super();
    }

    /**
     * Reification runs in a fixed order: unify the requested result type, check there are exactly
     * 4 children and exactly the location annotation, reify each child against its declared type,
     * then reify the annotation. Each step throws on the first mismatch, so later steps never see
     * bad input.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 reify(final NAST origAST,
                                       final ConsCell throughConstraints,
                                       final TypeRep resultType,
                                       final NAST[] childASTs,
                                       final String[] annotationNames,
                                       final NAST[] annotationASTs) {
      // This check only runs when JVM assertions are enabled; otherwise mismatched lengths pass
      // this point.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;

      // Type unification of the nonterminal being reified
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // Unification may bind type variables inside resultType; a result type that cannot unify
      // with StrategyExpr_c stops reification here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 AST.");
      }

      // Child count check
      if (childASTs.length != 4) {
        // The message reports the received count, for example "expected 4 child(ren), but got 3."
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 expected " + "4" + " child(ren), but got " + childASTs.length + ".");
      }

      // Annotation checks
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals needs the same names in the same order and count, so a missing location, an
      // extra annotation or any other name all fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Child reification
      final Object reified_childOnceBottomUp;
      try {
        // Children are reified by position against their declared types; a failure is wrapped with
        // the child's name, the total of 4 and its index, and stops before later children are
        // tried.
        reified_childOnceBottomUp = Reflection.reify(throughConstraints, new BaseTypeRep("silver:compiler:extension:strategyattr:OnceBottomUp_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "_G_3", 4, 0, e);
      }
      final Object reified_childLParen;
      try {
        reified_childLParen = Reflection.reify(throughConstraints, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "_G_2", 4, 1, e);
      }
      final Object reified_childS;
      try {
        reified_childS = Reflection.reify(throughConstraints, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "s", 4, 2, e);
      }
      final Object reified_childRParen;
      try {
        reified_childRParen = Reflection.reify(throughConstraints, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "_G_0", 4, 3, e);
      }

      // Annotation reification
      Object reified_silver_core_location;
      try {
        // Index 0 lines up with the single name accepted by the check above.
        reified_silver_core_location = Reflection.reify(throughConstraints, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "silver:core:location", e);
      }

      // Return the reified production instance
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(
                                                                                   reified_childOnceBottomUp,
                                                                                   reified_childLParen,
                                                                                   reified_childS,
                                                                                   reified_childRParen,
                                                                                   reified_silver_core_location);
    }

    /**
     * Reads children and annotations by position without checks, forcing or type casts; values
     * pass unchanged into the constructor, where the typed getters later force and cast them.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object origChildOnceBottomUp = children[counter];
      counter += 1;
      Object origChildLParen = children[counter];
      counter += 1;
      Object origChildS = children[counter];
      counter += 1;
      Object origChildRParen = children[counter];
      counter += 1;
      // The counter restarts at 0 because annotations live in a separate array from children.
      counter = 0;
      Object origAnno_silver_core_location = annos[counter];
      counter += 1;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(origChildOnceBottomUp, origChildLParen, origChildS, origChildRParen, origAnno_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0";
    }

    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }

    public String getTypeUnparse() {
      // Readable form of the production signature: one StrategyExpr_c built from the keyword,
      // parentheses and a nested StrategyExpr_c.
      return " => top::StrategyExpr_c ::= 'onceBottomUp' '(' s::StrategyExpr_c ')' ";
    }

    /**
     * Must agree with getNumberOfChildren and with the child count checked in reify.
     */
    public int getChildCount() {
      return 4;
    }

    /**
     * Must agree with the single annotation name reify expects and the annos[0] read in
     * constructDirect.
     */
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    /**
     * Returns the whole static table, the same arrays initProductionAttributeDefinitions fills, so
     * only entry i_s is non-null.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  // Factory
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

}
