/*
 * Represents one concrete-syntax form of a strategy expression: a keyword token, a left paren, a
 * first sub-strategy, a comma, a second sub-strategy and a right paren. Its main job is to produce
 * the abstract allDownUp node from that form. Children are stored as raw objects and resolved on
 * first use through the typed getters, which getChild, getType and the attribute equations all go
 * through. The attribute tables are static arrays that the static block sizes and
 * initProductionAttributeDefinitions then fills, so decoration only sees equations after that
 * method has run. Three kinds of equation are defined: unparse rebuilds the source text, ast
 * builds the abstract node, and givenGenName passes each sub-strategy a distinctly suffixed name.
 * The nested Prodleton and Factory build instances reflectively from ASTs or directly from
 * argument arrays.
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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Prod: p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 extends NStrategyExpr_c {

  // Childs
  public static final int i__G_5 = 0;
  /**
   * The child index constants follow source order: keyword 0, left paren 1, s1 2, comma 3, s2 4,
   * right paren 5. getChild, getChildLazy, the per-child attribute tables, evalUndecorate and
   * reify all rely on these same positions.
   */
  public static final int i__G_4 = 1;
  public static final int i_s1 = 2;
  public static final int i__G_2 = 3;
  public static final int i_s2 = 4;
  public static final int i__G_0 = 5;
  /**
   * Only positions 2 and 4 name a nonterminal type. The terminal positions hold null, which
   * matches the static block allocating inherited-attribute arrays only for children 2 and 4.
   */
  public static final String[] childTypes = new String[] {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};

  // Constructors
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_allDownUp, final Object c_lparen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rparen, final Object anno_silver_core_location) {
    // origin is accepted but not stored or passed to the superclass.
    super(isUniqueInvocation, anno_silver_core_location);
    // Children are stored exactly as passed, with no evaluation or type check. A value here may
    // still be unevaluated, and it is resolved later by the matching getter.
    this.child_allDownUp = c_allDownUp;
    this.child_lparen = c_lparen;
    this.child_s1 = c_s1;
    this.child_comma = c_comma;
    this.child_s2 = c_s2;
    this.child_rparen = c_rparen;
  }
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(final NOriginInfo origin, final Object c_allDownUp, final Object c_lparen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rparen, final Object anno_silver_core_location) {
    this(origin, false, c_allDownUp, c_lparen, c_s1, c_comma, c_s2, c_rparen, anno_silver_core_location);
  }
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(final boolean isUniqueInvocation, final Object c_allDownUp, final Object c_lparen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rparen, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, c_allDownUp, c_lparen, c_s1, c_comma, c_s2, c_rparen, anno_silver_core_location);
  }
  /**
   * Every shorter constructor chains down to the first one. Leaving out isUniqueInvocation gives
   * false, and leaving out origin gives null.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(final Object c_allDownUp, final Object c_lparen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rparen, final Object anno_silver_core_location) {
    this(null, c_allDownUp, c_lparen, c_s1, c_comma, c_s2, c_rparen, anno_silver_core_location);
  }

  // Child Access
  private Object child_allDownUp;
  @SuppressWarnings("unchecked")
  public final TAllDownUp_t getChild__G_5() {
    // The result of Util.demand is written back into the field before the cast, so later calls
    // read the stored result instead of the original value. If that result is not this terminal
    // type, the cast throws ClassCastException.
    return (TAllDownUp_t) (child_allDownUp = Util.demand(child_allDownUp));
  }

  private Object child_lparen;
  @SuppressWarnings("unchecked")
  public final TLParen_t getChild__G_4() {
    return (TLParen_t) (child_lparen = Util.demand(child_lparen));
  }

  private Object child_s1;
  @SuppressWarnings("unchecked")
  public final NStrategyExpr_c getChild_s1() {
    // Same pattern as the terminal getters, but the result is cast to the nonterminal
    // StrategyExpr_c. The attribute equations reach s1 through the decorated context rather than
    // through this getter.
    return (NStrategyExpr_c) (child_s1 = Util.demand(child_s1));
  }

  private Object child_comma;
  @SuppressWarnings("unchecked")
  public final TComma_t getChild__G_2() {
    return (TComma_t) (child_comma = Util.demand(child_comma));
  }

  private Object child_s2;
  @SuppressWarnings("unchecked")
  public final NStrategyExpr_c getChild_s2() {
    return (NStrategyExpr_c) (child_s2 = Util.demand(child_s2));
  }

  private Object child_rparen;
  @SuppressWarnings("unchecked")
  public final TRParen_t getChild__G_0() {
    return (TRParen_t) (child_rparen = Util.demand(child_rparen));
  }

  @Override
  public Object getChild(final int index) {
    // Goes through the typed getters, so asking for a child resolves and caches it. Any index
    // outside 0 to 5 returns null instead of throwing.
    switch (index) {
    case 0: return this.getChild__G_5();
    case 1: return this.getChild__G_4();
    case 2: return this.getChild_s1();
    case 3: return this.getChild__G_2();
    case 4: return this.getChild_s2();
    case 5: return this.getChild__G_0();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
      // Returns the stored field without calling Util.demand, so the caller may receive an
      // unevaluated value. Unlike getChild, it never changes the field.
      switch (index) {
      case 0: return this.child_allDownUp;
      case 1: return this.child_lparen;
      case 2: return this.child_s1;
      case 3: return this.child_comma;
      case 4: return this.child_s2;
      case 5: return this.child_rparen;
      default: return null;
      }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child of this production has a decoration site, so every index yields null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  @Override
  public Lazy getSynthesized(int index) {
    // Looks up the static table shared by all instances, indexed by attribute numbers from Init.
    // Slots without an equation in initProductionAttributeDefinitions are null. An index at or
    // above NStrategyExpr_c.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    // For key 2 or 4 this returns the array holding the givenGenName equation. For keys 0, 1, 3
    // and 5 the static block never creates an array, so the result is null.
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.childTransDecSites[key];
  }

  // Undecorated tree
  @Override
  public Node evalUndecorate(final DecoratedNode contextTree) {
    // Builds a fresh node from the decorated context. The terminals and the location come from
    // this node's fields, while s1 and s2 come from childUndecoratedLazy on the context. It uses
    // the seven-argument constructor, so the copy has a null origin and isUniqueInvocation false.
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(child_allDownUp, child_lparen, contextTree.childUndecoratedLazy(i_s1), child_comma, contextTree.childUndecoratedLazy(i_s2), child_rparen, anno_silver_core_location);
  }

  // Forwarding
  @Override
  public boolean hasForward() {
    // With no forward, the runtime never needs evalForward. If it is reached anyway, it throws
    // rather than returning a node.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode contextTree) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.forwardInheritedAttributes[key];
  }
  // Locals
  @Override
  public Lazy getLocal(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.localIsForward[key];
  }
  /**
   * The count comes from the Init class. Static initializers run in textual order, so this field
   * is set before the static block below uses it to size every local table, and before
   * occurs_local is allocated.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0;
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Each slot starts as null, and nothing in this class writes a name into it. getNameOfLocalAttr
   * therefore returns null for a slot until another part of the program fills it in.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  //Error checks
  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0";
  }

  @Override
  public final TypeRep getType() {
    // Resolves each child in turn through its getter and unifies its runtime type with the
    // declared base type, going from child 0 to child 5. A false unify throws SilverInternalError.
    // Any SilverException raised inside a block is rethrown as a TraceException naming that child,
    // so the first failing child stops the check.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:AllDownUp_t"), Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException ex) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", ex);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException ex) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", ex);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException ex) {
      throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", ex);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException ex) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", ex);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException ex) {
      throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", ex);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException ex) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", ex);
    }
    // This line is reached only after all six unifications succeed. The result type is fixed and
    // does not depend on what the children are.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }

  // Attributes
  public static final Lazy[] forwardInheritedAttributes;
  /**
   * Each table is indexed by attribute numbers from Init. A null entry means this production gives
   * no equation for that attribute.
   */
  public static final Lazy[] synthesizedAttributes;
  public static final Lazy[][] childInheritedAttributes;
  public static final Lazy[][][] childTransInheritedAttributes;
  public static final Lazy[][] childTransDecSites;
  public static final Lazy[] localAttributes;
  public static final Lazy[] localDecSites;
  public static final boolean[] localIsForward;
  public static final Lazy[][] localInheritedAttributes;
  public static final Lazy[][][] localTransInheritedAttributes;
  public static final Lazy[][] localTransDecSites;
  public static final int[] childInhContextTypeVars;
  public static final int[] localInhContextTypeVars;

  static {
    // The synthesized and inherited tables are sized from the nonterminal's attribute counts. The
    // per-child tables have one slot for each of the six children, but only slots 2 and 4 get
    // arrays, because those are the only nonterminal children.
    forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
    synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
    childInheritedAttributes = new Lazy[6][];
    childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_inh_attrs];
    childTransInheritedAttributes = new Lazy[6][][];
    // For children 2 and 4, this allocates only the outer array, indexed by synthesized attribute.
    // The inner arrays stay null because nothing in this class fills them.
    childTransInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
    childTransInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
    childTransDecSites = new Lazy[6][];
    childTransDecSites[2] = new Lazy[NStrategyExpr_c.num_syn_attrs];
    childTransDecSites[4] = new Lazy[NStrategyExpr_c.num_syn_attrs];
    // All six children get -1 here.
    childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
    localAttributes = new Lazy[num_local_attrs];
    localDecSites = new Lazy[num_local_attrs];
    localIsForward = new boolean[num_local_attrs];
    localInheritedAttributes = new Lazy[num_local_attrs][];
    localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    localTransDecSites = new Lazy[num_local_attrs][];
    localInhContextTypeVars = new int[num_local_attrs];
  }

  static void initProductionAttributeDefinitions() {
    // Builds unparse by nesting StringCatter values in order. For example, if s1 unparses to "id"
    // and s2 to "fail", the result is "allDownUp(id, fail)". Each child's unparse is cast to
    // StringCatter, so a child value of any other type throws ClassCastException.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // begin equation dcl
        //top.langutil:unparse = "allDownUp(" ++ s1.langutil:unparse ++ ", " ++ s2.langutil:unparse ++ ")"
        
        
              Object localexpr1;
        //top.langutil:unparse = "allDownUp(" ++ s1.langutil:unparse ++ ", " ++ s2.langutil:unparse ++ ")"
        localexpr1 = new StringCatter(new StringCatter("allDownUp("), new StringCatter((StringCatter) context.childDecorated(silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter) context.childDecorated(silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")))));
        return localexpr1;
        // end equation dcl
      }
    };
    // Builds the abstract node with false as its first argument. It passes the ast of s1 and s2 as
    // lazy synthesized references and the parent's givenGenName as a lazy inherited reference. It
    // also passes the location wrapped in a Thunk, so none of these is evaluated while the node is
    // being built.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // begin equation dcl
        //top.langutil:ast = new(allDownUp(false, s1.langutil:ast, s2.langutil:ast, top.silver:compiler:extension:strategyattr:givenGenName, location=term.silver:core:location))
        
        
              Object localexpr1;
        //new(allDownUp(false, s1.langutil:ast, s2.langutil:ast, top.silver:compiler:extension:strategyattr:givenGenName, location=term.silver:core:location))
        localexpr1 = new PallDownUp(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.i_s1, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.i_s2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Takes the location from the term that was decorated, using a fresh OriginContext for
            // this node, and casts it to Alocation. The abstract node therefore carries this
            // concrete node's location annotation.
            return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
        return localexpr1;
        // end equation dcl
      }
    };
    // Child inherited attribute definitions
    childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      // s1 receives the parent's givenGenName with "_allDownUp_arg1" appended through the String
      // semigroup append. For example, a parent value of "foo" gives "foo_allDownUp_arg1".
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // begin equation dcl
        //s1.silver:compiler:extension:strategyattr:givenGenName = top.silver:compiler:extension:strategyattr:givenGenName ++ "_allDownUp_arg1"
        
        
              Object localexpr1;
        //top.silver:compiler:extension:strategyattr:givenGenName ++ "_allDownUp_arg1"
        localexpr1 = new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_allDownUp_arg1")}, null);
        return localexpr1;
        // end equation dcl
      }
    };
    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      // Same shape as the s1 equation, but with the suffix "_allDownUp_arg2". From one parent
      // value the two children therefore get different names, for example "foo_allDownUp_arg1" and
      // "foo_allDownUp_arg2".
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // begin equation dcl
        //s2.silver:compiler:extension:strategyattr:givenGenName = top.silver:compiler:extension:strategyattr:givenGenName ++ "_allDownUp_arg2"
        
        
              Object localexpr1;
        //top.silver:compiler:extension:strategyattr:givenGenName ++ "_allDownUp_arg2"
        localexpr1 = new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_allDownUp_arg2")}, null);
        return localexpr1;
        // end equation dcl
      }
    };
  }

  @Override
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0> getProdleton() {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.prodleton;
  }

  /**
   * getProdleton returns this single static instance.
   */
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0> {
 
    /**
     * Validates before building anything, in this order: the result type must unify with
     * StrategyExpr_c, there must be exactly six child ASTs, and the annotation names must match.
     * It then reifies each child against its declared type, and finally the location annotation.
     * The assert on matching array lengths is checked only when Java assertions are enabled.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
///////////////////////////////////////// Unify result type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 AST.");       
      }

      // For example, five child ASTs give the error "expected 6 child(ren), but got 5."
      if(childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 expected 6 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires the same length and order, so any missing or extra annotation fails
      // here before any child is reified.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_allDownUp = null;
      Object c_lparen = null;
      Object c_s1 = null;
      Object c_comma = null;
      Object c_s2 = null;
      Object c_rparen = null;
      try {
      // Each child is reified in its own try block. A failure becomes a ChildReifyTraceException
      // carrying the production name, the child name, the child count of 6 and that child's index,
      // so the error points to one position.
      c_allDownUp = Reflection.<TAllDownUp_t>reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:AllDownUp_t"), childASTs[0]);
      } catch(final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_5", 6, 0, ex);
      }
      try {
      c_lparen = Reflection.<TLParen_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch(final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_4", 6, 1, ex);
      }
      try {
      c_s1 = Reflection.<NStrategyExpr_c>reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
      } catch(final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "s1", 6, 2, ex);
      }
      try {
      c_comma = Reflection.<TComma_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
      } catch(final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_2", 6, 3, ex);
      }
      try {
      c_s2 = Reflection.<NStrategyExpr_c>reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[4]);
      } catch(final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "s2", 6, 4, ex);
      }
      try {
      c_rparen = Reflection.<TRParen_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
      } catch(final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_0", 6, 5, ex);
      }

      Object a_silver_core_location = null;
      try {
      // Index 0 lines up with the single annotation name checked above. A failure is reported as
      // an AnnotationReifyTraceException naming the annotation.
      a_silver_core_location = Reflection.<Alocation>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException ex) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "silver:core:location", ex);
      }
      // Uses the seven-argument constructor, so a reified node has a null origin and
      // isUniqueInvocation false.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(c_allDownUp, c_lparen, c_s1, c_comma, c_s2, c_rparen, a_silver_core_location);
    }
  
    /**
     * Reads the six children by position and then the first annotation. There is no length check,
     * so a children array shorter than six, or an empty annos array, throws
     * ArrayIndexOutOfBoundsException.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 constructDirect(final Object[] children, final Object[] annos) {
      int count = 0;
      Object c_allDownUp = children[count];
      count++;
      Object c_lparen = children[count];
      count++;
      Object c_s1 = children[count];
      count++;
      Object c_comma = children[count];
      count++;
      Object c_s2 = children[count];
      count++;
      Object c_rparen = children[count];
      count++;
      // The counter is reset so that annotations are read from index 0 of their own array, not
      // continuing on from the child positions.
      count = 0;
      Object a_silver_core_location = annos[count];
      count++;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(c_allDownUp, c_lparen, c_s1, c_comma, c_s2, c_rparen, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0";
    }

    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }

    public String getTypeUnparse() {
      // Gives the production's signature in source form. Its children appear in the same order as
      // the index constants.
      return " => top::StrategyExpr_c ::= 'allDownUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')' ";
    }

    public int getChildCount() {
      return 6;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  /**
   * This is the shared factory instance for building this production directly.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    public Factory(){}
    /**
     * Ignores originCtx and maps children 0 through 5 and the first annotation straight into the
     * constructor. The new node therefore has a null origin and isUniqueInvocation false.
     */
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Builds the function type one application at a time. A FunctionTypeRep of arity 6 with a
      // named location parameter is applied to the six child types in order, then to Location, and
      // finally to the StrategyExpr_c result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:AllDownUp_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0";
    }
  }
}
