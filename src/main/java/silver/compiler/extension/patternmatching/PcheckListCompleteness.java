/*
 * Decides, for a set of list patterns, whether to defer to a nested result or to report a missing
 * list shape, returning a Maybe of a pattern list. A call goes through invoke, which builds a node
 * from four lazily supplied children, decorates it, and reads the local attributes numPatts,
 * foundNil, foundCons, foundVar and subcallResult from the decorated context. The child getters
 * force each stored thunk once and write the forced value back into the same field, so getChild
 * and getChildLazy share that state. Factory exposes the same entry point to generic callers by
 * child position.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.NMaybe;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pjust;

public final class PcheckListCompleteness extends FunctionNode {
  /**
   * Child positions; getChild, getChildLazy, the per-child static arrays and Factory.invoke all
   * rely on this order, so renumbering one means changing all of them.
   */
  public static final int i_conPatts = 0;
  public static final int i_varPatts = 1;
  public static final int i_env = 2;
  public static final int i_flowEnv = 3;

  /**
   * Number of local attributes comes from Init, and every local array below is sized by it and
   * indexed by the local attribute key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Outer index is the child position 0 to 3; only slot 3 is filled in the static block, so
   * getChildInheritedAttributes returns null for children 0, 1 and 2.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  static {
    // flowEnv is the only child given per-attribute slots, sized by NFlowEnv's inherited and
    // synthesized attribute counts.
    childInheritedAttributes[3] = new Lazy[NFlowEnv.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NFlowEnv.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NFlowEnv.num_syn_attrs];
  }
  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field first holds what the caller passed, possibly an unevaluated thunk, and is
   * overwritten with the forced value by its getter.
   */
  private Object conPatts;
  private Object varPatts;
  private Object env;
  private Object flowEnv;
  public PcheckListCompleteness(final Object conPatts, final Object varPatts, final Object env, final Object flowEnv) {
    super();
    this.conPatts = conPatts;
    this.varPatts = varPatts;
    this.env = env;
    this.flowEnv = flowEnv;

  }
  
  public final ConsCell getChild_conPatts() {
    ConsCell undecConPatts;
    // Util.demand forces the value; storing it back means a second call skips re-evaluation and
    // getChildLazy afterwards sees the forced list.
    undecConPatts = (ConsCell)Util.demand(conPatts);
    conPatts = undecConPatts;
    return undecConPatts;
  }
  
  
  public final ConsCell getChild_varPatts() {
    ConsCell undecVarPatts;
    undecVarPatts = (ConsCell)Util.demand(varPatts);
    varPatts = undecVarPatts;
    return undecVarPatts;
  }
  
  
  public final DecoratedNode getChild_env() {
    DecoratedNode decEnv;
    decEnv = (DecoratedNode)Util.demand(env);
    env = decEnv;
    return decEnv;
  }
  
  
  public final NFlowEnv getChild_flowEnv() {
    NFlowEnv decFlowEnv;
    decFlowEnv = (NFlowEnv)Util.demand(flowEnv);
    flowEnv = decFlowEnv;
    return decFlowEnv;
  }
  
  

  /**
   * Any index outside 0 to 3 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_conPatts();
      case 1: return getChild_varPatts();
      case 2: return getChild_env();
      case 3: return getChild_flowEnv();
      default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it: a thunk until the matching getter has run, the
   * forced value after.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return conPatts;
      case 1: return varPatts;
      case 2: return env;
      case 3: return flowEnv;
      default: return null;
    }
  }
  /**
   * Only the default branch exists, so every index gets null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:compiler:extension:patternmatching:checkListCompleteness"; }

  public static final NodeFactory<NMaybe> factory = new Factory();

  public static final class Factory extends NodeFactory<NMaybe> {
    /**
     * Children are passed strictly by position; namedNotApplicable is not read.
     */
    public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PcheckListCompleteness.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    public final AppTypeRep getType() {
      // Describes a four-argument function taking two lists of lists of decorated Pattern, a
      // decorated Env and a FlowEnv, and returning Maybe of a list of Pattern.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
    }
    public final String toString() { return "silver:compiler:extension:patternmatching:checkListCompleteness"; }
  }

  public static NMaybe invoke(final OriginContext originCtx, final Object conPatts, final Object varPatts, final Object env, final Object flowEnv) {
    // Any Throwable, including one raised while a local attribute is evaluated inside context, is
    // rethrown as a TraceException naming this function and keeping the cause.
    try {
      final DecoratedNode context;
      // Decorating the fresh node is what makes the local attributes readable; every branch below
      // reads them through this context.
      context = new PcheckListCompleteness(conPatts, varPatts, env, flowEnv).decorate(originCtx);
      // A variable pattern or both list shapes defer to the sub-call; otherwise the missing shape is reported.
      return (((Boolean) (context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_844_2_foundVar__ON__silver_compiler_extension_patternmatching_checkListCompleteness))).booleanValue()) ? (NMaybe)(context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_860_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkListCompleteness).undecorate()) : ((((Boolean) (context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_842_2_foundNil__ON__silver_compiler_extension_patternmatching_checkListCompleteness))).booleanValue()) ? ((((Boolean) (context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_843_2_foundCons__ON__silver_compiler_extension_patternmatching_checkListCompleteness))).booleanValue()) ? (NMaybe)(context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_860_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkListCompleteness).undecorate()) : (new Pjust(false, new Thunk(new Thunk.Evaluable() {
        
        // Built only when the Just's contents are demanded: the head is a cons list pattern with a
        // wildcard on each side of the double colon, and the tail comes from generateWildcards.
        public final Object eval() {
          					return (Object) silver.core.Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
            						return new PconsListPattern(false, new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                							return new PwildcPattern(false, new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Synthesized tokens have no source position, so each one gets PbogusLoc as
                    // its location.
                    return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return PbogusLoc.invoke(originCtx);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(originCtx));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new PwildcPattern(false, new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return PbogusLoc.invoke(originCtx);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return PbogusLoc.invoke(originCtx);
              }
            }));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PgenerateWildcards.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // One fewer than numPatts, since the list pattern takes the first position of the
                // result; numPatts 3 passes 2, and numPatts 1 passes 0.
                return ((Integer) (context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_840_2_numPatts__ON__silver_compiler_extension_patternmatching_checkListCompleteness))).intValue() - 1;
              }
            }));
          }
        }));
        }
      })))) : (new Pjust(false, new Thunk(new Thunk.Evaluable() {
        
        // Reached only when foundVar and foundNil are both false, whatever foundCons holds, so a
        // missing empty-list case is reported even if no cons pattern exists either.
        public final Object eval() {
          					return (Object) silver.core.Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // An empty-list pattern made from synthesized "[" and "]" tokens plus a location,
              // all produced lazily.
              return new PnilListPattern(false, new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  return new TLSqr_t(new StringCatter("["), PbogusLoc.invoke(originCtx));
                }
              }), new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  return new TRSqr_t(new StringCatter("]"), PbogusLoc.invoke(originCtx));
                }
              }), new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  return PbogusLoc.invoke(originCtx);
                }
              }));
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgenerateWildcards.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Same count as in the cons branch: numPatts minus one, read from context only
                  // when this thunk is forced.
                  return ((Integer) (context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_840_2_numPatts__ON__silver_compiler_extension_patternmatching_checkListCompleteness))).intValue() - 1;
                }
              }));
            }
          }));
        }
      }))));

    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkListCompleteness", t);}
  }

}
