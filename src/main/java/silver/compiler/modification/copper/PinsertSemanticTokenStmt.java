/*
 * Builds and evaluates the compiler's tree node for the statement `insert semantic token n at
 * loc;`. The node holds seven children (four keyword tokens, the type name `n`, the expression
 * `loc` and a semicolon) plus one `location` annotation. The children are kept as possibly
 * unevaluated values that the typed getters force and cache. Static tables, indexed by attribute
 * ids from `Init`, hold lazy equations, and they stay empty until
 * `initProductionAttributeDefinitions` fills them: unparsing, translation to an `insertToken` Java
 * call, error collection, and substitution threading through a local type check that `loc` is a
 * `Location`. `Prodleton` and `Factory` rebuild nodes from ASTs or plain arrays in the same child
 * order.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.analysis.typechecking.core.Pcheck;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameType;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.translation.java.core.PmakeTerminalName;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Each child slot is a plain Object that may hold an unevaluated thunk or a forced value. The
 * typed getters overwrite the slot with the forced value, so later reads skip evaluation.
 */
public final class PinsertSemanticTokenStmt extends NProductionStmt {
  /**
   * Child positions follow source order. Indices 0 to 6 match the constructor argument order, the
   * `childASTs` order in `reify`, and the `children` array order in `constructDirect` and
   * `Factory.invoke`.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i__G_4 = 2;
  public static final int i_n = 3;
  public static final int i__G_2 = 4;
  public static final int i_loc = 5;
  public static final int i__G_0 = 6;
  /**
   * Only positions `i_n` (3) and `i_loc` (5) name a nonterminal type. The token positions are
   * null, and these are also the only two children that get inherited-attribute tables in the
   * static block below.
   */
  public static final String[] childTypes = {null,null,null,"silver:compiler:definition:core:QNameType",null,"silver:compiler:definition:core:Expr",null};
  /**
   * The local attribute count comes from the grammar's `Init` and sizes every per-local table
   * declared below.
   */
  public static final int num_local_attrs = silver.compiler.modification.copper.Init.count_local__ON__silver_compiler_modification_copper_insertSemanticTokenStmt;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Slots are indexed by synthesized attribute id. Any attribute without an equation set in
   * `initProductionAttributeDefinitions` stays null, and `getSynthesized` returns that null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Each of these three outer arrays has one entry per child (7). Only entries 3 and 5 get inner
   * arrays in the static block, so a lookup for a token child returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
  public static final Lazy[][] childTransDecSites = new Lazy[7][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final  Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final  Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Every one of the seven children has -1 here.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Inner tables for `n` are sized by `NQNameType`'s attribute counts and those for `loc` by
    // `NExpr`'s. The trans tables use synthesized counts because they are keyed by synthesized
    // attribute.
    childInheritedAttributes[3] = new Lazy[NQNameType.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NQNameType.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NQNameType.num_syn_attrs];
    childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[5] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[5] = new Lazy[NExpr.num_syn_attrs];
  }
  private Object insertKwd;
  private Object semanticKwd;
  private Object tokenKwd;
  private Object n;
  private Object atKwd;
  private Object loc;
  private Object semi;
  /**
   * Stores each child argument exactly as given, without forcing it. The `location` annotation and
   * the uniqueness flag go to the superclass, and the `origin` argument is not used in this body.
   */
  public PinsertSemanticTokenStmt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object insertKwd, final Object semanticKwd, final Object tokenKwd, final Object n, final Object atKwd, final Object loc, final Object semi, final Object location) {
    super(isUniqueInvocation, location);
    this.insertKwd = insertKwd;
    this.semanticKwd = semanticKwd;
    this.tokenKwd = tokenKwd;
    this.n = n;
    this.atKwd = atKwd;
    this.loc = loc;
    this.semi = semi;
  }
  /**
   * Delegates with `isUniqueInvocation` set to false.
   */
  public PinsertSemanticTokenStmt(final NOriginInfo origin, final Object insertKwd, final Object semanticKwd, final Object tokenKwd, final Object n, final Object atKwd, final Object loc, final Object semi, final Object location) {
    this(origin, false, insertKwd, semanticKwd, tokenKwd, n, atKwd, loc, semi, location);
  }
  /**
   * Delegates with a null origin.
   */
  public PinsertSemanticTokenStmt(final boolean isUniqueInvocation, final Object insertKwd, final Object semanticKwd, final Object tokenKwd, final Object n, final Object atKwd, final Object loc, final Object semi, final Object location) {
    this(null, isUniqueInvocation, insertKwd, semanticKwd, tokenKwd, n, atKwd, loc, semi, location);
  }
  /**
   * Used by `reify`, `constructDirect`, `Factory` and `evalUndecorate`: it passes a null origin
   * and a false uniqueness flag.
   */
  public PinsertSemanticTokenStmt(final Object insertKwd, final Object semanticKwd, final Object tokenKwd, final Object n, final Object atKwd, final Object loc, final Object semi, final Object location) {
    this(null, insertKwd, semanticKwd, tokenKwd, n, atKwd, loc, semi, location);
  }
  @SuppressWarnings("unchecked")
  public final TInsert_kwd getChild__G_6() {
    // `Util.demand` forces a thunk if the slot holds one, and writing the result back caches it.
    // The cast throws ClassCastException if the forced value is not the expected token type.
    final TInsert_kwd result = (TInsert_kwd)Util.demand(insertKwd);
    insertKwd = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final TSemantic_kwd getChild__G_5() {
    final TSemantic_kwd result = (TSemantic_kwd)Util.demand(semanticKwd);
    semanticKwd = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final TToken_kwd getChild__G_4() {
    final TToken_kwd result = (TToken_kwd)Util.demand(tokenKwd);
    tokenKwd = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final NQNameType getChild_n() {
    // Same force-and-cache pattern. The value must be a `NQNameType`, the type `getType` unifies
    // this child against.
    final NQNameType result = (NQNameType)Util.demand(n);
    n = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final TAt_kwd getChild__G_2() {
    final TAt_kwd result = (TAt_kwd)Util.demand(atKwd);
    atKwd = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final NExpr getChild_loc() {
    // Forces the `loc` expression child. Several attribute equations below decorate this child, so
    // it is usually forced early in evaluation.
    final NExpr result = (NExpr)Util.demand(loc);
    loc = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t)Util.demand(semi);
    semi = result;
    return result;
  }
  /**
   * Forces the requested child through its typed getter. Any index outside 0 to 6 yields null
   * rather than throwing.
   */
  public final Object getChild(final int index) {
    switch(index) {
      case i__G_6: return getChild__G_6();
      case i__G_5: return getChild__G_5();
      case i__G_4: return getChild__G_4();
      case i_n: return getChild_n();
      case i__G_2: return getChild__G_2();
      case i_loc: return getChild_loc();
      case i__G_0: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the raw slot without forcing, so the result may be a thunk or an already cached value.
   * Out-of-range indices yield null.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
      case i__G_6: return insertKwd;
      case i__G_5: return semanticKwd;
      case i__G_4: return tokenKwd;
      case i_n: return n;
      case i__G_2: return atKwd;
      case i_loc: return loc;
      case i__G_0: return semi;
      default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 7;
  }
  /**
   * Direct table lookup. An id outside the table size throws ArrayIndexOutOfBoundsException, and
   * an id with no equation returns null.
   */
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public final Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public final Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Builds a fresh node that reuses the stored token children and location. For `n` and `loc` it
   * uses the context's undecorated forms, so those two children come back without their
   * decorations.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new PinsertSemanticTokenStmt(insertKwd, semanticKwd, tokenKwd, context.childUndecoratedLazy(i_n), atKwd, context.childUndecoratedLazy(i_loc), semi, anno_silver_core_location);
  }
  /**
   * This production defines all its attributes directly and never forwards, so `evalForward` is
   * unreachable through normal use.
   */
  public final boolean hasForward() {
    return false;
  }
  public final Node evalForward(final DecoratedNode context) {
    // Throwing here turns an inconsistent forwarding query into a clear internal error instead of
    // a null node.
    throw new SilverInternalError("Production silver:compiler:modification:copper:insertSemanticTokenStmt erroneously claimed to forward");
  }
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:modification:copper:insertSemanticTokenStmt";
  }
  /**
   * Forces all seven children in order and unifies each with its declared base type. The first
   * mismatch, or any Silver failure while forcing, is wrapped in a `TraceException` naming that
   * child. On success the node's type is always `ProductionStmt`.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Insert_kwd"), Reflection.getType(getChild__G_6())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child \'_G_6\' of production \'silver:compiler:modification:copper:insertSemanticTokenStmt\'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Semantic_kwd"), Reflection.getType(getChild__G_5())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child \'_G_5\' of production \'silver:compiler:modification:copper:insertSemanticTokenStmt\'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Token_kwd"), Reflection.getType(getChild__G_4())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child \'_G_4\' of production \'silver:compiler:modification:copper:insertSemanticTokenStmt\'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameType"), Reflection.getType(getChild_n())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child \'n\' of production \'silver:compiler:modification:copper:insertSemanticTokenStmt\'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:At_kwd"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:modification:copper:insertSemanticTokenStmt\'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_loc())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child \'loc\' of production \'silver:compiler:modification:copper:insertSemanticTokenStmt\'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:modification:copper:insertSemanticTokenStmt\'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Fills the static equation tables shared by every instance of this production. Attribute
   * lookups on a decorated node find nothing in these tables until this method has run.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse builds right-nested string appends. Each right operand is a Thunk, so the tail text
    // is produced only when demanded. Example: if `n` unparses to `Foo` and `loc` to `p`, the
    // result is a tab followed by `insert semantic token Foo at p;`.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{(new common.StringCatter("\t")), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{(new common.StringCatter("insert semantic token ")), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{(new common.StringCatter(" at ")), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_loc, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), (new common.StringCatter(";"))}, null);
                    }
                  }))}, null);
                }
              }))}, null);
            }
          }))}, null);
        }
      }))}, null);
    }};
    // `config` is copied unchanged from the statement to `n`. The following equations do the same
    // for `loc`, and likewise for `grammarName` and `env` on both children.
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameType] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameType] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // Only `loc` receives `compiledGrammars` and `frame`, and, further down, `finalSubst`,
    // `downSubst`, `originRules` and `isRoot`. The `n` child gets `config`, `grammarName` and
    // `env` only.
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // The errors attribute is a collection that three equations in this method contribute to.
    // Whichever equation runs first creates it, and the null check keeps later steps from
    // replacing it and losing pieces already added.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null)
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_loc).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }});
    childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null)
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return (!((Boolean)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.modification.copper.Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext)).booleanValue())?Pcons.invoke(new OriginContext(context.getNode(), null), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          public Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }), (new common.StringCatter("Semantic tokens may only be inserted in action blocks")));
      }
      })), ConsCell.nil):ConsCell.nil;
    }});
    // Translation concatenates `insertToken(new `, the terminal class name that `makeTerminalName`
    // gives for `n`'s looked-up full name, `(new common.StringCatter(""), `, `loc`'s Java
    // translation, and `));`. Example: with name T and expression text x, it yields
    // `insertToken(new T(new common.StringCatter(""), x));`.
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new StringCatter(new StringCatter("insertToken(new "), new StringCatter(PmakeTerminalName.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // `lookupType` on `n` yields a decorated lookup result, and its `fullName` is what gets
          // passed to `makeTerminalName`. It sits inside a Thunk, so the lookup runs only when the
          // name is needed.
          return ((DecoratedNode)context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }
      })), new StringCatter(new StringCatter("(new common.StringCatter(\"\"), "), new StringCatter((StringCatter)context.childDecorated(i_loc).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), new StringCatter("));")))));
    }};
    // The local type check receives the statement's final substitution unchanged, the same one
    // passed to `loc` above.
    localInheritedAttributes[Init.silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    // `loc` is decorated with an empty origin-rules list.
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return ConsCell.nil;
    }};
    // `loc` is marked as not a root.
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return (Boolean)false;
    }};
    // Substitutions thread through in this order: the statement's `downSubst`, then `loc`, then
    // `loc`'s `upSubst` into the local check, then the check's `upSubst` out as the statement's
    // `upSubst`. Reordering these links would let the check run without the unifications made
    // while typing `loc`.
    childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }};
    localInheritedAttributes[Init.silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_loc).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }};
    // The statement's outgoing substitution is the local check's result, so it already includes
    // both `loc`'s typing and the Location check.
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      return context.localDecorated(Init.silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }};
    // The local check compares `loc`'s `typerep` (left) with the nonterminal type
    // `silver:core:Location`, which has no type arguments (right). The right side is built lazily
    // in a Thunk.
    localAttributes[Init.silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new Pcheck(false, context.childDecoratedSynthesizedLazy(i_loc, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new PnonterminalType(false, (new common.StringCatter("silver:core:Location")), ConsCell.nil, (Boolean)false);
        }
      }));
    }};
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null)
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {;
      final OriginContext originCtx = context.originCtx;
      // When the local check reports a type error, adds one error placed at the `loc` child's
      // location rather than at the statement's. Otherwise the piece is the empty list.
      return (((Boolean)(context.localDecorated(Init.silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt)).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue())?Pcons.invoke(new OriginContext(context.getNode(), null), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          public Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_loc)))).getAnno_silver_core_location();
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public Object eval() {
            // The message puts the check's `rightpp` as the expected type and `leftpp` as the
            // actual one. Given the argument order to `Pcheck`, that reads as: expected a
            // Location, but got `loc`'s type.
            return new StringCatter(new StringCatter("Semantic token position expected a "), new StringCatter((StringCatter)context.localDecorated(Init.silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new StringCatter(new StringCatter(", but got "), (StringCatter)context.localDecorated(Init.silver_compiler_modification_copper_ProductionStmt_sv_157_2_errCheck1__ON__silver_compiler_modification_copper_insertSemanticTokenStmt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck))));
          }
        }));
      }
      })), ConsCell.nil):ConsCell.nil;
    }});
  }
  /**
   * Runtime type information for this production, used to rebuild nodes from AST values and to
   * describe the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinsertSemanticTokenStmt> {
    /**
     * Checks the result type against `ProductionStmt`, then requires exactly 7 child ASTs and
     * exactly the annotation list `["silver:core:location"]`. It then reifies the children in
     * order 0 to 6 and the annotation last. The first failure stops the method, wrapped with the
     * child's name, the count 7 and its index.
     */
    public final PinsertSemanticTokenStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This only checks anything when Java assertions are enabled. The later `Arrays.equals` test
      // catches a name mismatch regardless.
      assert(annotationNames.length == annotationASTs.length);
      Object ia_location = null;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:insertSemanticTokenStmt AST.");
      if(childASTs.length != 7)
        throw new SilverError("Production silver:compiler:modification:copper:insertSemanticTokenStmt expected 7 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // `Arrays.equals` is order- and length-sensitive, so a missing, extra or renamed annotation
      // each raise this error.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:modification:copper:insertSemanticTokenStmt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object ilet_G_6 = null;
      try {
        ilet_G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Insert_kwd"), childASTs[0]);
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:modification:copper:insertSemanticTokenStmt", "_G_6", 7, 0, e);
        }
      Object ilet_G_5 = null;
      try {
        ilet_G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Semantic_kwd"), childASTs[1]);
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:modification:copper:insertSemanticTokenStmt", "_G_5", 7, 1, e);
        }
      Object ilet_G_4 = null;
      try {
        ilet_G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Token_kwd"), childASTs[2]);
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:modification:copper:insertSemanticTokenStmt", "_G_4", 7, 2, e);
        }
      Object ilet_n = null;
      try {
        ilet_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[3]);
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:modification:copper:insertSemanticTokenStmt", "n", 7, 3, e);
        }
      Object ilet_G_2 = null;
      try {
        ilet_G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:At_kwd"), childASTs[4]);
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:modification:copper:insertSemanticTokenStmt", "_G_2", 7, 4, e);
        }
      Object ilet_loc = null;
      try {
        ilet_loc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:modification:copper:insertSemanticTokenStmt", "loc", 7, 5, e);
        }
      Object ilet_G_0 = null;
      try {
        ilet_G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:modification:copper:insertSemanticTokenStmt", "_G_0", 7, 6, e);
        }
      try {
        ia_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:insertSemanticTokenStmt", "silver:core:location", e);
      }
      return new PinsertSemanticTokenStmt(ilet_G_6, ilet_G_5, ilet_G_4, ilet_n, ilet_G_2, ilet_loc, ilet_G_0, ia_location);
    }
    /**
     * Reads `children[0]` to `children[6]` and then `annos[0]`, reusing one counter that is reset
     * to 0 between the two arrays. The lengths are not checked, so shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public final PinsertSemanticTokenStmt constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object ilet_G_6 = children[counter];
      counter = counter + 1;
      final Object ilet_G_5 = children[counter];
      counter = counter + 1;
      final Object ilet_G_4 = children[counter];
      counter = counter + 1;
      final Object ilet_n = children[counter];
      counter = counter + 1;
      final Object ilet_G_2 = children[counter];
      counter = counter + 1;
      final Object ilet_loc = children[counter];
      counter = counter + 1;
      final Object ilet_G_0 = children[counter];
      counter = counter + 1;
      // This reset makes the counter index the annotations array from its start.
      counter = 0;
      final Object ia_location = annos[counter];
      counter = counter + 1;
      return new PinsertSemanticTokenStmt(ilet_G_6, ilet_G_5, ilet_G_4, ilet_n, ilet_G_2, ilet_loc, ilet_G_0, ia_location);
    }
    public final String getName() {
      return "silver:compiler:modification:copper:insertSemanticTokenStmt";
    }
    public final RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Source-level signature of the production; the quoted names are its keyword tokens in
      // source order.
      return "top::ProductionStmt ::= \'insert\' \'semantic\' \'token\' n::QNameType \'at\' loc::Expr \';\' ";
    }
    public final int getChildCount() {
      return 7;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    public final String[] getChildTypes() {
      return PinsertSemanticTokenStmt.childTypes;
    }
    public final Lazy[][] getChildInheritedAttributes() {
      return PinsertSemanticTokenStmt.childInheritedAttributes;
    }
    /**
     * This count agrees with the single `location` entry `reify` expects.
     */
    public final int getAnnoCount() {
      return 1;
    }
  }
  public final RTTIManager.Prodleton<PinsertSemanticTokenStmt> getProdleton() {
    return prodleton;
  }
  /**
   * One shared instance serves every node, and `getProdleton` returns it.
   */
  public static final RTTIManager.Prodleton<PinsertSemanticTokenStmt> prodleton = new Prodleton();
  public static final class Factory extends NodeFactory<NProductionStmt> {
    /**
     * `originCtx` is not passed on. The children array must hold the 7 children in declaration
     * order, and `annotations[0]` must hold the location.
     */
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinsertSemanticTokenStmt(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    public final AppTypeRep getType() {
      // The type is curried: a function type of 7 parameters plus the `location` annotation is
      // applied in turn to the seven child types, then to `Location`, then to the result
      // `ProductionStmt`. That makes nine nested applications.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Insert_kwd")), new BaseTypeRep("silver:compiler:modification:copper:Semantic_kwd")), new BaseTypeRep("silver:compiler:modification:copper:Token_kwd")), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:modification:copper:At_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:modification:copper:insertSemanticTokenStmt";
    }
  }
  /**
   * Shared factory instance used to build this node from generic arrays.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
}
