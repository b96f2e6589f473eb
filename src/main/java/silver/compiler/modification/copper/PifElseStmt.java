/*
 * Defines the node type for an if-else production statement: its seven children are the if
 * keyword, the left parenthesis, a condition expression, the right parenthesis, a then-statement,
 * the else keyword and an else-statement, and a location annotation comes with them. Each instance
 * stores only its children, which the getChild methods force lazily and cache, while all attribute
 * equations live in static tables shared by every instance. The static block sizes the per-child
 * tables first, and initProductionAttributeDefinitions then fills them: unparse text, Java
 * translation text, an errors collection, passing parent inherited values down, and a type-check
 * chain from the condition through the local errCheck1 to upSubst. The Prodleton rebuilds nodes
 * from reflected ASTs or positional arrays, and the Factory builds them from child and annotation
 * arrays.
 */
package silver.compiler.modification.copper;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Never forwards, so every attribute it answers must come from the static equation tables below or
 * from the inherited values the runtime supplies.
 */
public final class PifElseStmt extends NProductionStmt {
  /**
   * Child slot indexes in constructor order, from 0 to 6; getChild, getChildLazy, the attribute
   * tables and reify all use these same positions, so reordering one without the others would
   * mismatch children and equations.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_condition = 2;
  public static final int i__G_3 = 3;
  public static final int i_th = 4;
  public static final int i__G_1 = 5;
  public static final int i_el = 6;
  /**
   * Nonterminal type name for each child slot; the token slots 0, 1, 3 and 5 hold null because
   * they carry no attributes and need no decoration tables.
   */
  public static final String[] childTypes = {
  null,
  null,
  "silver:compiler:definition:core:Expr",
  null,
  "silver:compiler:definition:core:ProductionStmt",
  null,
  "silver:compiler:definition:core:ProductionStmt"
  };
  /**
   * Number of local attributes; it sizes every local table below, and errCheck1 is the local whose
   * equation and inherited values are set in initProductionAttributeDefinitions.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_ifElseStmt;
  /**
   * Local attribute names indexed by local key, read back through getNameOfLocalAttr.
   */
  public static final String occurs_local[] = new String[num_local_attrs];
  /**
   * Forward inherited equations indexed by ProductionStmt inherited-attribute index; read through
   * getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  /**
   * Synthesized equations indexed by ProductionStmt synthesized-attribute index and shared by
   * every instance; a slot left unset reads back as null from getSynthesized.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One row per child slot; only rows 2, 4 and 6 are allocated in the static block, so the token
   * rows stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  /**
   * Per child, per synthesized attribute of that child, an array of inherited equations; allocated
   * for the three nonterminal children only.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
  /**
   * Per child, one entry per synthesized attribute of that child; allocated in the static block
   * for the three nonterminal children.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
  /**
   * Equations for local attributes indexed by local key; errCheck1 is the only slot written below.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Per-local entries sized like the other local tables and read through getLocalDecSite.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Per-local flags read by getLocalIsForward; they start false and nothing below sets them.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Inherited equations supplied to each decorated local, indexed by local key then by the local's
   * own inherited-attribute index.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry for each of the seven children, every one -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
  public static final int localInhContextTypeVars[] = new int[num_local_attrs];
  /**
   * Children are kept as Object so a field may hold an unevaluated thunk until a getter forces it
   * and stores the result back.
   */
  private Object child_ifKw;
  private Object child_lParen;
  private Object child_condition;
  private Object child_rParen;
  private Object child_th;
  private Object child_elseKw;
  private Object child_el;
  static {
      PifElseStmt.childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
      PifElseStmt.childTransInheritedAttributes[2] = new common.Lazy[NExpr.num_syn_attrs][];
      PifElseStmt.childTransDecSites[2] = new common.Lazy[NExpr.num_syn_attrs];
      PifElseStmt.childInheritedAttributes[4] = new common.Lazy[NProductionStmt.num_inh_attrs];
      PifElseStmt.childTransInheritedAttributes[4] = new common.Lazy[NProductionStmt.num_syn_attrs][];
      PifElseStmt.childTransDecSites[4] = new common.Lazy[NProductionStmt.num_syn_attrs];
      PifElseStmt.childInheritedAttributes[6] = new common.Lazy[NProductionStmt.num_inh_attrs];
      PifElseStmt.childTransInheritedAttributes[6] = new common.Lazy[NProductionStmt.num_syn_attrs][];
      PifElseStmt.childTransDecSites[6] = new common.Lazy[NProductionStmt.num_syn_attrs];
  }
  
  
  /**
   * Main constructor: passes the uniqueness flag and location annotation to the superclass and
   * stores each child exactly as given, forced or not.
   */
  public PifElseStmt(final NOriginInfo _origin, final boolean isUniqueInvocation, final Object ifKw, final Object lParen, final Object condition, final Object rParen, final Object th, final Object elseKw, final Object el, final Object _silver_core_location) {
    super(isUniqueInvocation, _silver_core_location);
   this.child_ifKw = ifKw;
   this.child_lParen = lParen;
   this.child_condition = condition;
   this.child_rParen = rParen;
   this.child_th = th;
   this.child_elseKw = elseKw;
   this.child_el = el;
  }
  /**
   * Shorthand for a node built without the uniqueness flag, which is passed on as false.
   */
  public PifElseStmt(final NOriginInfo _origin, final Object ifKw, final Object lParen, final Object condition, final Object rParen, final Object th, final Object elseKw, final Object el, final Object _silver_core_location) {
   this(_origin, false, ifKw, lParen, condition, rParen, th, elseKw, el, _silver_core_location);
  }
  /**
   * Shorthand that passes a null origin along with the given uniqueness flag.
   */
  public PifElseStmt(final boolean isUniqueInvocation, final Object ifKw, final Object lParen, final Object condition, final Object rParen, final Object th, final Object elseKw, final Object el, final Object _silver_core_location) {
   this(null, isUniqueInvocation, ifKw, lParen, condition, rParen, th, elseKw, el, _silver_core_location);
  }
  /**
   * Shortest form: null origin and a false uniqueness flag, the one used by evalUndecorate, reify,
   * constructDirect and the Factory.
   */
  public PifElseStmt(final Object ifKw, final Object lParen, final Object condition, final Object rParen, final Object th, final Object elseKw, final Object el, final Object _silver_core_location) {
   this(null, ifKw, lParen, condition, rParen, th, elseKw, el, _silver_core_location);
  }
  /**
   * Forces the stored if-keyword value, writes the forced value back so later calls skip
   * evaluation, and casts it; a value of another type fails here with a ClassCastException.
   */
  public final TIf_kwd getChild__G_6() {
    final TIf_kwd result = (TIf_kwd) common.Util.demand(child_ifKw);
    child_ifKw = result;
    return result;
  }
  public final TLParen_t getChild__G_5() {
    final TLParen_t result = (TLParen_t) common.Util.demand(child_lParen);
    child_lParen = result;
    return result;
  }
  /**
   * Forces and caches the condition child as an expression; getType and the getChild dispatch both
   * go through this getter.
   */
  public final NExpr getChild_condition() {
    final NExpr result = (NExpr) common.Util.demand(child_condition);
    child_condition = result;
    return result;
  }
  public final TRParen_t getChild__G_3() {
    final TRParen_t result = (TRParen_t) common.Util.demand(child_rParen);
    child_rParen = result;
    return result;
  }
  /**
   * Forces and caches the then-statement; the same cache-on-first-read pattern applies to every
   * child getter.
   */
  public final NProductionStmt getChild_th() {
    final NProductionStmt result = (NProductionStmt) common.Util.demand(child_th);
    child_th = result;
    return result;
  }
  public final TElse_kwd getChild__G_1() {
    final TElse_kwd result = (TElse_kwd) common.Util.demand(child_elseKw);
    child_elseKw = result;
    return result;
  }
  /**
   * Forces and caches the else-statement child.
   */
  public final NProductionStmt getChild_el() {
    final NProductionStmt result = (NProductionStmt) common.Util.demand(child_el);
    child_el = result;
    return result;
  }
  /**
   * Dispatches a slot index to its forcing getter, so the child comes back evaluated and cached;
   * an index outside 0 to 6 falls through and yields null instead of throwing.
   */
  @SuppressWarnings({"unchecked", "unused"})
  public Object getChild(final int index) {
    switch (index) {
    case i__G_6:
      return getChild__G_6();
    case i__G_5:
      return getChild__G_5();
    case i_condition:
      return getChild_condition();
    case i__G_3:
      return getChild__G_3();
    case i_th:
      return getChild_th();
    case i__G_1:
      return getChild__G_1();
    case i_el:
      return getChild_el();
      default: break;
    }
  return null;
  }
  @SuppressWarnings({"unchecked", "unused"})
  public Object getChildLazy(final int index) {
    switch (index) {
    case i__G_6:
      return child_ifKw;
    case i__G_5:
      return child_lParen;
    case i_condition:
      return child_condition;
    case i__G_3:
      return child_rParen;
    case i_th:
      return child_th;
    case i__G_1:
      return child_elseKw;
    case i_el:
      return child_el;
      default: break;
    }
  return null;
  }
  @SuppressWarnings({"unchecked", "unused"})
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: break;
    }
  return null;
  }
  /**
   * Fixed at seven, matching the slot constants and the length that reify and the Factory expect.
   */
  public final int getNumberOfChildren() {
    return 7;
  }
  /**
   * Looks up the shared equation for a synthesized attribute index; an unset slot gives null and
   * an index past the table size throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * The accessors from here down return rows of the shared static tables by key, so every instance
   * answers with the same equations.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Rebuilds an undecorated copy: the four token children are reused as stored, while the
   * condition and both statements are taken from the decorated context in their undecorated form,
   * and the location annotation is carried over.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PifElseStmt(child_ifKw, child_lParen, context.childUndecoratedLazy(i_condition), child_rParen, context.childUndecoratedLazy(i_th), child_elseKw, context.childUndecoratedLazy(i_el), anno_silver_core_location);
  }
  /**
   * This node defines all its attributes itself and never forwards.
   */
  public boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller ignores hasForward returning false, so it reports an internal error
   * instead of producing a node.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:ifElseStmt erroneously claimed to forward");
  }
  /**
   * Read by the runtime by inherited-attribute index.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * The qualified production name, the same string used in getTypeUnparse, the error messages and
   * the Factory's toString.
   */
  public String getName() {
    return "silver:compiler:modification:copper:ifElseStmt";
  }
  /**
   * Forces each child in slot order and unifies its runtime type with the declared one; the first
   * mismatch is rethrown as a TraceException naming that child, and because the getters cache,
   * every child checked so far stays forced even if a later check fails.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), common.Reflection.getType(this.getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_condition()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'condition' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), common.Reflection.getType(this.getChild_th()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'th' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Else_kwd"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), common.Reflection.getType(this.getChild_el()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'el' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
    }
    // The result type is the fixed statement type, since nothing in the production's signature is
    // type-parameterised.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  
  /**
   * Fills the shared static tables with this production's equations; until it runs the tables hold
   * only nulls, and it depends on the static block having allocated the per-child rows.
   */
  static void initProductionAttributeDefinitions () {
    // Unparse is a right-nested chain of string appends whose later parts sit in thunks, so each
    // piece is built only when the append needs it; for a condition unparsing to x, a
    // then-statement to a; and an else-statement to b; the result is a tab, then "if (x) a;", a
    // newline, and "else b;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = 
        new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
              new common.OriginContext(context.getNode(), null)
            , new Object[]{new common.StringCatter("\t"),
            new common.Thunk<Object>(
              new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                      new common.OriginContext(context.getNode(), null)
                    , new Object[]{new common.StringCatter("if ("),
                    new common.Thunk<Object>(
                      new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                              new common.OriginContext(context.getNode(), null)
                            , new Object[]{context.childDecoratedSynthesizedLazy(
                              i_condition, 
                              silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr
                              ),
                            new common.Thunk<Object>(
                              new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                      new common.OriginContext(context.getNode(), null)
                                    , new Object[]{new common.StringCatter(") "),
                                    new common.Thunk<Object>(
                                      new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                              new common.OriginContext(context.getNode(), null)
                                            , new Object[]{context.childDecoratedSynthesizedLazy(
                                              i_th, 
                                              silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt
                                              ),
                                            new common.Thunk<Object>(
                                              new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                                      new common.OriginContext(context.getNode(), null)
                                                    , new Object[]{new common.StringCatter("\nelse "),
                                                    context.childDecoratedSynthesizedLazy(
                                                      i_el, 
                                                      silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt
                                                      )}, null);
                                                  }
                                                }
                                              )}, null);
                                          }
                                        }
                                      )}, null);
                                  }
                                }
                              )}, null);
                          }
                        }
                      )}, null);
                  }
                }
              )}, null);
          }
        };
    // The config value the parent passes to this statement is passed on unchanged to the
    // condition; the then and else children receive it the same way.
    PifElseStmt.childInheritedAttributes[i_condition][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // Same pass-down of config for the then-statement, read from this node's own inherited config.
    PifElseStmt.childInheritedAttributes[i_th][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_el][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // The grammar name is passed to all three nonterminal children unchanged, like config.
    PifElseStmt.childInheritedAttributes[i_condition][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_th][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_el][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // The set of compiled grammars is passed to the condition and to both statements unchanged.
    PifElseStmt.childInheritedAttributes[i_condition][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_th][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_el][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // All three children see the same environment as the enclosing statement; the condition's
    // names are resolved in the parent's scope.
    PifElseStmt.childInheritedAttributes[i_condition][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_th][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_el][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // The frame is passed on unchanged, so nested statements run the same action-block check
    // against the same frame as this one.
    PifElseStmt.childInheritedAttributes[i_condition][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_th][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_el][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // The errors attribute is a shared collection, so it is created here only if no earlier
    // registration already made it, and this production then sets its base.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(
          new common.OriginContext(context.getNode(), null)
        , new Object[]{context.childDecoratedSynthesizedLazy(
        i_condition, 
        silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr
        ),
        new common.Thunk<Object>(
          new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(
                  new common.OriginContext(context.getNode(), null)
                , new Object[]{context.childDecoratedSynthesizedLazy(
                  i_th, 
                  silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt
                  ),
                context.childDecoratedSynthesizedLazy(
                  i_el, 
                  silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt
                  )}, null);
              }
            }
          )}, null);
      }
    }
    );
      // The same null check is repeated before each addPiece because the collection object is
      // needed no matter which registration runs first.
      if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return !(boolean)(Boolean)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext) ? silver.core.Pcons.invoke(
          new common.OriginContext(context.getNode(), null)
        , new common.Thunk<Object>(
          new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.Perr(
                  new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true)
                , false
                , new common.Thunk<Object>(
                  new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                      }
                    }
                  )
                , new common.StringCatter("If statement is only permitted in action blocks"));
              }
            }
          ), (common.ConsCell)common.ConsCell.nil
        ) :  (common.ConsCell)common.ConsCell.nil;
      }
    }
    );
    // Translation reads the children's translations eagerly and casts each to a string builder;
    // for condition c, then-part s1 and else-part s2 it yields "if(c) {s1} else {s2}" with no
    // spaces or newlines added around the braces.
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return new common.StringCatter(new common.StringCatter(
    				"if("),
    				new common.StringCatter(
    					(common.StringCatter) context.childDecorated(i_condition).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr),
    					new common.StringCatter(new common.StringCatter(
    						") {"),
    						new common.StringCatter(
    							(common.StringCatter) context.childDecorated(i_th).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt),
    							new common.StringCatter(new common.StringCatter(
    								"} else {"),
    								new common.StringCatter(
    									(common.StringCatter) context.childDecorated(i_el).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt),
    									new common.StringCatter(
    										"}"
    									)
    								)
    							)
    						)
    					)
    				)
    			);
    		}
    	};
    // The condition gets an empty origin-rule list from this node instead of receiving the
    // parent's.
    PifElseStmt.childInheritedAttributes[i_condition][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return common.ConsCell.nil;
    		}
    	};
    // Marks the condition as not being a root expression.
    PifElseStmt.childInheritedAttributes[i_condition][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return false;
    		}
    	};
    // Both statement children also receive empty origin-rule lists, like the condition.
    PifElseStmt.childInheritedAttributes[i_th][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return common.ConsCell.nil;
    		}
    	};
    PifElseStmt.childInheritedAttributes[i_el][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return common.ConsCell.nil;
    		}
    	};
    // The local errCheck1 gets its final substitution from the parent's final substitution, not
    // from the condition's.
    PifElseStmt.localInheritedAttributes[Init.silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // Type-check threading starts here: the condition's incoming substitution is the parent's
    // incoming substitution.
    PifElseStmt.childInheritedAttributes[i_condition][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // errCheck1 continues from the substitution the condition produced, so unification done while
    // typing the condition is visible when comparing its type with Boolean.
    PifElseStmt.localInheritedAttributes[Init.silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.childDecorated(i_condition).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    		}
    	};
    // This statement's outgoing substitution is whatever errCheck1 produces, so the chain runs
    // parent, condition, errCheck1, result; the then and else children are not part of it.
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.localDecorated(Init.silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    		}
    	};
    // The condition is finalised with its own outgoing substitution, not with the parent's final
    // one.
    PifElseStmt.childInheritedAttributes[i_condition][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.childDecorated(i_condition).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    		}
    	};
    // The then-statement starts from the parent's incoming substitution rather than from the
    // condition's or errCheck1's output.
    PifElseStmt.childInheritedAttributes[i_th][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // The then-statement is finalised with its own outgoing substitution, closing its chain on
    // itself.
    PifElseStmt.childInheritedAttributes[i_th][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.childDecorated(i_th).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // The else-statement also starts from the parent's incoming substitution, in parallel with the
    // then-statement.
    PifElseStmt.childInheritedAttributes[i_el][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // The else-statement is finalised with its own outgoing substitution, mirroring the
    // then-statement.
    PifElseStmt.childInheritedAttributes[i_el][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = 
    			new common.Lazy() {
    		public final Object eval(final common.DecoratedNode context) {
    			final common.OriginContext originCtx = context.originCtx;
    			return context.childDecorated(i_el).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt);
    		}
    	};
    // errCheck1 is a type check comparing the condition's type representation with the Boolean
    // type; its typeerror, leftpp and upSubst results feed the error piece below and this
    // statement's upSubst.
    localAttributes[Init.silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt] = 
        new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
          
            return new silver.compiler.analysis.typechecking.core.Pcheck(false
            , context.childDecoratedSynthesizedLazy(
              i_condition, 
              silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr
              )
            , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The expected side of the check, built lazily only when the check needs it.
                  return new silver.compiler.definition.type.PboolType(false);
                }})
            );
       
          }
        }
      ;
      // Second errors piece, registered with the same create-if-missing guard as before.
      if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return (boolean)(Boolean)context.localDecorated(Init.silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck) ? silver.core.Pcons.invoke(
          new common.OriginContext(context.getNode(), null)
        , new common.Thunk<Object>(
          new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.Perr(
                  new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true)
                , false
                , new common.Thunk<Object>(
                  new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_condition)))).getAnno_silver_core_location();
                      }
                    }
                  )
                , new common.Thunk<Object>(
                  new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                          new common.OriginContext(context.getNode(), null)
                        , new Object[]{new common.StringCatter("if condition has type "),
                        new common.Thunk<Object>(
                          new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                  new common.OriginContext(context.getNode(), null)
                                , new Object[]{new common.Thunk<Object>(
                                  new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // Text for the condition's type comes from errCheck1's
                                        // printed left-hand type, so it reflects the substitution
                                        // in force at that check.
                                        return context.localDecorated(Init.silver_compiler_modification_copper_ProductionStmt_sv_210_2_errCheck1__ON__silver_compiler_modification_copper_ifElseStmt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
                                      }
                                    }
                                  ),
                                new common.StringCatter(" which is not a Boolean")}, null);
                              }
                            }
                          )}, null);
                      }
                    }
                  )
                );
              }
            }
          ), (common.ConsCell)common.ConsCell.nil
        ) :  (common.ConsCell)common.ConsCell.nil;
      }
    }
    );
  }
  /**
   * Rebuilds this production from a reflected AST, checking the result type, child count and
   * annotation names before reifying anything.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PifElseStmt> {
    public PifElseStmt reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // The two annotation arrays must be the same length, since names are matched to ASTs by
      // position.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Fails early when the requested type cannot unify with the statement type, before any child
      // is touched.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:ifElseStmt AST.");
      }
      // Exactly seven child ASTs are required, one per slot.
      if (!(childASTs.length == 7)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:ifElseStmt expected 7 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // The annotation names must equal the single location name in order; an extra, missing or
      // differently named annotation is rejected with both lists in the message.
      if (! java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:ifElseStmt expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object ifKw = null;
      Object lParen, condition, rParen, th, elseKw, el, _silver_core_location;
      // Children are reified one at a time in slot order, and a failure is wrapped with the
      // child's name, the child count and its slot index, so the first bad child stops the rest.
      try {
        ifKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), childASTs[0]);
        lParen = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "_G_6", 7, i__G_6, e);
      }
      try {
        lParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
        condition = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "_G_5", 7, i__G_5, e);
      }
      try {
        condition = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
        rParen = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "condition", 7, i_condition, e);
      }
      try {
        rParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
        th = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "_G_3", 7, i__G_3, e);
      }
      try {
        th = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), childASTs[4]);
        elseKw = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "th", 7, i_th, e);
      }
      try {
        elseKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Else_kwd"), childASTs[5]);
        el = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "_G_1", 7, i__G_1, e);
      }
      try {
        el = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), childASTs[6]);
        _silver_core_location = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "el", 7, i_el, e);
      }
      // The location annotation is reified last, from the first annotation AST, with its own
      // wrapper naming the annotation.
      try {
            _silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "silver:core:location", e);
      }
      return new PifElseStmt(ifKw, lParen, condition, rParen, th, elseKw, el, _silver_core_location);
    }
    /**
     * Builds a node straight from positional arrays with no type or length checks; an array
     * shorter than seven children or one annotation throws ArrayIndexOutOfBoundsException.
     */
    public PifElseStmt constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object ifKw = children[counter]; counter++;
      Object lParen = children[counter]; counter++;
      Object condition = children[counter]; counter++;
      Object rParen = children[counter]; counter++;
      Object th = children[counter]; counter++;
      Object elseKw = children[counter]; counter++;
      Object el = children[counter]; counter++;
      // The counter restarts at zero because annotations are indexed in their own array.
      counter = 0;
      Object _silver_core_location = annos[counter]; counter++;
      return new PifElseStmt(ifKw, lParen, condition, rParen, th, elseKw, el, _silver_core_location);
    }
    public String getName() { return "silver:compiler:modification:copper:ifElseStmt"; }
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    
    /**
     * Readable signature of the production, listing the token children by their quoted text and
     * the three named children.
     */
    public String getTypeUnparse() { return "top::ProductionStmt ::= 'if' '(' condition::Expr ')' th::ProductionStmt 'else' el::ProductionStmt "; }
    /**
     * Seven children and one annotation, consistent with the checks in reify.
     */
    public int getChildCount() { return 7; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public common.RTTIManager.Prodleton<PifElseStmt> getProdleton() { return prodleton; }
  /**
   * One shared Prodleton serves every instance through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PifElseStmt> prodleton = new Prodleton();
  
  /**
   * Shared factory used to build this production from argument arrays.
   */
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    /**
     * Builds the node from the first seven children in slot order and the first annotation as the
     * location, without checking array lengths.
     */
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PifElseStmt(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    /**
     * Curried function type: seven child types and the location annotation applied one at a time
     * to a seven-argument function type with a location parameter, ending in the statement type.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:If_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt")), new common.BaseTypeRep("silver:compiler:definition:core:Else_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() { return "silver:compiler:modification:copper:ifElseStmt"; }
  }
  
}
