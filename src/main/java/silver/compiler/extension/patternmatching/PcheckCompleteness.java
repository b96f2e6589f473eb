/*
 * Implements the checkCompleteness function as a function node whose three children are a list of
 * pattern rows, an environment and a flow environment, each held lazily until first demanded.
 * invoke builds and decorates a fresh node, then returns one of its local attributes as a Maybe
 * list of patterns. The checks run in a fixed order: boolean, list, primitive, then constructor
 * group. If none of them applies, the function calls itself on every row with its first element
 * removed and puts a wildcard at the front of any list that comes back. The static arrays describe
 * the child and local attribute slots to the runtime, and Factory exposes invoke together with its
 * function type.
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
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TUnderScore_t;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.NMaybe;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ptail;

public final class PcheckCompleteness extends FunctionNode {

/**
 * Child indices used by getChild, getChildLazy and the childAsIsLazy lookups in invoke. Their
 * order must match both the constructor arguments and the positions Factory reads from its
 * children array.
 */
public static final int i_lst = 0;
public static final int i_env = 1;
public static final int i_flowEnv = 2;

/**
 * Sizes every per-local array below; any key passed to the local lookups must be below this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Outer arrays hold one slot per child. The static block fills only index 2 (flowEnv), so lookups
 * with key 0 or 1 return null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
static {
// flowEnv is sized with NFlowEnv's inherited and synthesized counts because it is the only child
// that invoke reads in decorated form (childDecoratedLazy). The other two children are only read
// as-is.
childInheritedAttributes[2] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];
childTransDecSites[2] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
}
public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either the value passed to the constructor or, after the first getter call, the demanded
 * ConsCell that the getter writes back, so later calls reuse the forced value.
 */
private Object child_lst;
public final ConsCell getChild_lst() {
  ConsCell c = (ConsCell) Util.demand(child_lst);
  child_lst = c;
  return c;
}

/**
 * Same force-and-store pattern as child_lst, cast to DecoratedNode.
 */
private Object child_env;
public final DecoratedNode getChild_env() {
  DecoratedNode c = (DecoratedNode) Util.demand(child_env);
  child_env = c;
  return c;
}

/**
 * Same force-and-store pattern, cast to NFlowEnv.
 */
private Object child_flowEnv;
public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
  silver.compiler.definition.flow.env.NFlowEnv c = (silver.compiler.definition.flow.env.NFlowEnv) Util.demand(child_flowEnv);
  child_flowEnv = c;
  return c;
}

/**
 * Stores the arguments as given and forces none of them; evaluation waits until a getter or a
 * decorated lookup needs a child.
 */
public PcheckCompleteness(final Object c_lst, final Object c_env, final Object c_flowEnv) {
  super();
  this.child_lst = c_lst;
  this.child_env = c_env;
  this.child_flowEnv = c_flowEnv;
}
@Override
public Object getChild(final int index) {
  // Forces the child through its getter, which also caches it. Any index outside 0 to 2 yields
  // null.
  switch (index) {
  case 0: return getChild_lst();
  case 1: return getChild_env();
  case 2: return getChild_flowEnv();
  default: return null;
  }
}
@Override
public Object getChildLazy(final int index) {
  // Returns the raw field, which may still be unevaluated or may already be the value cached by an
  // earlier getChild call.
  switch (index) {
  case 0: return child_lst;
  case 1: return child_env;
  case 2: return child_flowEnv;
  default: return null;
  }
}
@Override
public Lazy getChildDecSite(final int index) {
  // No child has a decoration site, so every index yields null.
  switch (index) {
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 3;
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  // These lookups index the shared static arrays directly. An out-of-range key throws
  // ArrayIndexOutOfBoundsException rather than returning null.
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
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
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
  return "silver:compiler:extension:patternmatching:checkCompleteness";
}

/**
 * Decorates a new node holding the three arguments, then selects the result from its locals. Only
 * the chosen branch's local is demanded, so the other completeness locals are never built. Any
 * Throwable is rethrown inside a TraceException that names this function.
 */
public static silver.core.NMaybe invoke(final OriginContext originCtx, final Object c_lst, final Object c_env, final Object c_flowEnv) {
  try {
    final DecoratedNode context = new PcheckCompleteness(c_lst, c_env, c_flowEnv).decorate(originCtx);
    // numPatts is compared with 0 first, so allSameLen is demanded only when numPatts is not 0. If
    // numPatts is 0 or the rows differ in length, the result is nothing. Otherwise the first true
    // flag among isBoolPatts, isListPatts and isPrimPatts picks boolComp, listComp or primComp.
    return !((Boolean) new Isilver_core_Eq_Integer().getMember_eq()
            .invoke(originCtx,
            new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_577_2_numPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness),
            Integer.valueOf(0)}, null)).booleanValue()
            && ((Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_573_2_allSameLen__ON__silver_compiler_extension_patternmatching_checkCompleteness))
            .booleanValue()
            ? ((Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_587_2_isBoolPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness))
            .booleanValue()
            ? (NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_603_2_boolComp__ON__silver_compiler_extension_patternmatching_checkCompleteness)
            .undecorate()
            : ((Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_590_2_isListPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness))
            .booleanValue()
            ? (NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_604_2_listComp__ON__silver_compiler_extension_patternmatching_checkCompleteness)
            .undecorate()
            : ((Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_584_2_isPrimPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness))
            .booleanValue()
            ? (NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_606_2_primComp__ON__silver_compiler_extension_patternmatching_checkCompleteness)
            .undecorate()
            : ((Boolean) new Isilver_core_Ord_Integer().getMember_gt()
            .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // With none of those flags set, the length of consGroup decides what happens next. For
          // example, a group of 2 gives 2 > 0 and selects ntComp, while an empty group falls
          // through to the column-dropping recursion.
          return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))
                  .invoke(originCtx,
                  new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness)},
                  null);
        }
      }), Integer.valueOf(0)}, null)).booleanValue()
            ? (NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_605_2_ntComp__ON__silver_compiler_extension_patternmatching_checkCompleteness)
            .undecorate() : (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
        @Override
        public final NMaybe eval() {
          // Check the remaining columns and put a wildcard back in front of any missing row
          Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
            @Override
            public final NMaybe eval() {
              // Maps Ptail over every row, so [[p1,p2],[q1,q2]] becomes [[p2],[q2]]. env is passed
              // on as-is, and the decorated flowEnv is undecorated again before the call.
              return PcheckCompleteness.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Isilver_core_Functor_List().getMember_map()
                          .invoke(originCtx, new Object[]{Ptail.factory, context.childAsIsLazy(i_lst)},
                          null);
                }
              }), context.childAsIsLazy(i_env), Thunk.transformUndecorate(context.childDecoratedLazy(i_flowEnv)));
            }
          });
          return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
            @Override
            public final NMaybe eval() {
              // Raises an error through Perror. It is reached only when the recursive result turns
              // out to be neither just nor nothing, even after following every forward.
              Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                @Override
                public final NMaybe eval() {
                  return (NMaybe) Util.uncheckedCast(Perror.invoke(originCtx,
                          new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:620:30\n")));
                }
              });
              // The recursive result is decorated with this context and no inherited attributes,
              // then matched here. On each pass of the loop the current node is tested; if it is
              // neither just nor nothing, the loop moves to its forward and tries again.
              return new PatternLazy<DecoratedNode, NMaybe>() {
                @Override
                public final NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    // A just holding plst yields just(cons(wildcard, plst)). For example,
                    // just([p2]) becomes just([_, p2]), which restores the column that was dropped
                    // before the recursive call.
                    if (scrutineeNode instanceof Pjust) {
                      Thunk<ConsCell> justValue = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                        @Override
                        public final ConsCell eval() {
                          return (ConsCell) scrutinee.childAsIs(0);
                        }
                      });
                      return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                        @Override
                        public final NMaybe eval() {
                          new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                            @Override
                            public final NMaybe eval() {
                              return (NMaybe) matchFail.eval();
                            }
                          });
                          return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                            @Override
                            public final NMaybe eval() {
                              Thunk<ConsCell> plst = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                @Override
                                public final ConsCell eval() {
                                  return (ConsCell) justValue.eval();
                                }
                              });
                              return new Pjust(false,
                                      new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return Pcons.invoke(originCtx,
                                          new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      // The wildcard is built from an underscore terminal, and
                                      // both it and the pattern carry PbogusLoc, so they have no
                                      // real source position.
                                      return new PwildcPattern(false,
                                              new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new TUnderScore_t(new StringCatter("_"),
                                                  PbogusLoc.invoke(originCtx));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return PbogusLoc.invoke(originCtx);
                                        }
                                      }));
                                    }
                                  }), plst);
                                }
                              }));
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // A nothing from the recursive call is passed back unchanged as a new nothing.
                    if (scrutineeNode instanceof Pnothing) {
                      return new Pnothing(false);
                    }
                    // A node with no forward cannot be reduced to just or nothing, so the match
                    // fails with the Perror.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (NMaybe) matchFail.eval();
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context,
                      ((NMaybe) matchExpr.eval())
                      .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
            }
          }).eval();
        }
      }).eval() : new Pnothing(false);
  } catch (Throwable t) {
    // Wraps the failure so the trace records which function was being evaluated, with the original
    // Throwable kept as the cause.
    throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkCompleteness",
            t);
  }
}


/**
 * Adapts invoke to the NodeFactory interface. It reads the children positionally as lst, env and
 * flowEnv, and ignores annotations.
 */
public static final class Factory extends NodeFactory<silver.core.NMaybe> {
  @Override
  public final silver.core.NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return PcheckCompleteness.invoke(originCtx, children[0], children[1], children[2]); }
  @Override
  public final AppTypeRep getType() {
    // Describes the curried type: a list of lists of decorated Pattern, a decorated Env and a
    // FlowEnv, mapped to Maybe of a list of Pattern. FunctionTypeRep takes 3 here, one for each
    // parameter.
    return
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new AppTypeRep(
                new FunctionTypeRep(3, new String[0]),
                new AppTypeRep(
                  new BaseTypeRep("[]"),
                  new AppTypeRep(
                    new BaseTypeRep("[]"),
                    new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))),
              new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))),
            new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),
          new AppTypeRep(
            new BaseTypeRep("silver:core:Maybe"),
            new AppTypeRep(
              new BaseTypeRep("[]"),
              new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
  }
  @Override
  public final String toString() {
    // Returns the same qualified name as getName.
    return "silver:compiler:extension:patternmatching:checkCompleteness";
  }
}
/**
 * Shared factory instance, which lets this function be passed as a value.
 */
public static final NodeFactory<silver.core.NMaybe> factory = new Factory();

}
