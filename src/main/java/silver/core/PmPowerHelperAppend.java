/*
 * Computes a function of two MPowerHelper values: it decorates a fresh node holding both arguments
 * and a Semigroup dictionary, then pattern-matches each decorated argument against the
 * mPowerHelper production. The first argument is examined first, following forwards until an
 * mPowerHelper node is found or no forward remains, and the second argument is examined only after
 * the first matches. On success it returns a new mPowerHelper node whose child is a thunk applying
 * the semigroup's append to the two inner values. If either match fails, a shared chain of lazy
 * failure thunks produces an error value through Perror. Any Throwable raised during evaluation is
 * rewrapped with the function name.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node whose children xH and yH sit at indices 0 and 1, and which carries the Semigroup
 * dictionary used by invoke.
 */
public final class PmPowerHelperAppend extends FunctionNode {
public static final int i_xH = 0;
public static final int i_yH = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_mPowerHelperAppend;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy [2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = { -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_xH;
private Object child_yH;
/**
 * Semigroup dictionary supplied at construction; invoke reads it back from the decorated node
 * rather than from its own parameter.
 */
public final CSemigroup d_silver_core_Semigroup_a0;

static {
  // Gives both children attribute rows sized by NMPowerHelper's inherited and synthesized counts,
  // so each child can be decorated as an MPowerHelper.
  childInheritedAttributes[0] = new Lazy[NMPowerHelper.num_inh_attrs];
  childTransInheritedAttributes[0] = new Lazy[NMPowerHelper.num_syn_attrs][];
  childTransDecSites[0] = new Lazy[NMPowerHelper.num_syn_attrs];
  childInheritedAttributes[1] = new Lazy[NMPowerHelper.num_inh_attrs];
  childTransInheritedAttributes[1] = new Lazy[NMPowerHelper.num_syn_attrs][];
  childTransDecSites[1] = new Lazy[NMPowerHelper.num_syn_attrs];
}

public PmPowerHelperAppend(final CSemigroup semigroup, final Object c_xH, final Object c_yH) {
  super();

  this.child_xH = c_xH;
  this.child_yH = c_yH;
  this.d_silver_core_Semigroup_a0 = semigroup;
}

/**
 * Forces the stored child, casts it to NMPowerHelper and caches the forced value; a child that is
 * not an NMPowerHelper fails with a ClassCastException.
 */
public final NMPowerHelper getChild_xH() {
  NMPowerHelper result = (NMPowerHelper) Util.demand(child_xH);
  this.child_xH = result;
  return result;
}

public final NMPowerHelper getChild_yH() {
  NMPowerHelper result = (NMPowerHelper) Util.demand(child_yH);
  this.child_yH = result;
  return result;
}

@Override
public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_xH();
    case 1: return getChild_yH();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_xH;
    case 1: return child_yH;
    default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int index) {
  switch(index) {
    default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 2;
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
  return "silver:core:mPowerHelperAppend";
}

public static NMPowerHelper invoke(final OriginContext originCtx, final CSemigroup semigroup, final Object c_xH, final Object c_yH) {
  try {
    // Decorating the fresh node first provides the context from which both arguments are later
    // obtained as decorated children.
    final DecoratedNode context = new PmPowerHelperAppend(semigroup, c_xH, c_yH).decorate(originCtx);
    return (NMPowerHelper) ((new common.Thunk.Evaluable<NMPowerHelper>() {
      @Override
      public final NMPowerHelper eval() {
        // The error value is built only if it is forced, which happens only when a pattern fails
        // to match.
        final common.Thunk<NMPowerHelper> matchFail1 = new common.Thunk<NMPowerHelper>(new common.Thunk.Evaluable<NMPowerHelper>() {
          @Override
          public final NMPowerHelper eval() {
            return (NMPowerHelper) common.Util.<NMPowerHelper>uncheckedCast((Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Monoid.sv:77:4\n"))));
          }
        });
        return new common.PatternLazy<common.DecoratedNode, NMPowerHelper>() {
          @Override
          public final NMPowerHelper eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
            // Each pass tests the current node for the mPowerHelper production; if it does not
            // match, the loop moves to the node's forward, and with no forward left it stops with
            // the failure value.
            while (true) {
              final common.DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PmPowerHelper) {
                // Captures the inner child of the first argument unforced; childAsIs(0) reads it
                // without decoration.
                final common.Thunk<Object> pvX = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return scrutinee.childAsIs(0);
                  }
                });
                return (NMPowerHelper) ((new common.Thunk.Evaluable<NMPowerHelper>() {
                  @Override
                  public final NMPowerHelper eval() {
                    // matchFail2 and matchFail3 only delegate down the chain, so a mismatch on
                    // either argument ends in the same matchFail1 error.
                    final common.Thunk<NMPowerHelper> matchFail2 = new common.Thunk<NMPowerHelper>(new common.Thunk.Evaluable<NMPowerHelper>() {
                      @Override
                      public final NMPowerHelper eval() {
                        return (NMPowerHelper) matchFail1.eval();
                      }
                    });
                    return (NMPowerHelper) ((new common.Thunk.Evaluable<NMPowerHelper>() {
                      @Override
                      public final NMPowerHelper eval() {
                        final common.Thunk<NMPowerHelper> matchFail3 = new common.Thunk<NMPowerHelper>(new common.Thunk.Evaluable<NMPowerHelper>() {
                          @Override
                          public final NMPowerHelper eval() {
                            return (NMPowerHelper) matchFail2.eval();
                          }
                        });
                        return new common.PatternLazy<common.DecoratedNode, NMPowerHelper>() {
                          @Override
                          public final NMPowerHelper eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            while (true) {
                              final common.DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.getNode();
                              if (scrutineeNode instanceof PmPowerHelper) {
                                // Captures the second argument's inner child unforced, mirroring
                                // pvX.
                                final common.Thunk<Object> pvY = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return scrutinee.childAsIs(0);
                                  }
                                });
                                return (NMPowerHelper) ((new common.Thunk.Evaluable<NMPowerHelper>() {
                                  @Override
                                  public final NMPowerHelper eval() {
                                    final common.Thunk<NMPowerHelper> matchFail4 = new common.Thunk<NMPowerHelper>(new common.Thunk.Evaluable<NMPowerHelper>() {
                                      @Override
                                      public final NMPowerHelper eval() {
                                        return (NMPowerHelper) matchFail3.eval();
                                      }
                                    });
                                    return (NMPowerHelper) ((new common.Thunk.Evaluable<NMPowerHelper>() {
                                      @Override
                                      public final NMPowerHelper eval() {
                                        final common.Thunk<Object> y = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return pvY.eval();
                                          }
                                        });
                                        return (NMPowerHelper) ((new common.Thunk.Evaluable<NMPowerHelper>() {
                                          @Override
                                          public final NMPowerHelper eval() {
                                            final common.Thunk<Object> x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return pvX.eval();
                                              }
                                            });
                                            // The result is a fresh non-unique mPowerHelper node
                                            // whose child is a thunk, so append runs only when
                                            // that child is demanded; for example mPowerHelper(a)
                                            // with mPowerHelper(b) gives mPowerHelper(append(a,
                                            // b)).
                                            return new PmPowerHelper(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // The append member is fetched from the dictionary
                                                // held by the decorated function node and invoked
                                                // with the thunks x and y in that order, so argument
                                                // order follows xH then yH.
                                                return common.Util.<NodeFactory<Object>>uncheckedCast(((PmPowerHelperAppend) context.getNode()).d_silver_core_Semigroup_a0.getMember_append()).invoke(originCtx, new Object[] { x, y }, null);
                                              }
                                            }));
                                          }
                                        }).eval());
                                      }
                                    }).eval());
                                  }
                                }).eval());
                              }
                              // A second argument that never reaches an mPowerHelper node along
                              // its forwards yields the failure value through matchFail3.
                              if (!scrutineeIter.getNode().hasForward()) {
                                return (NMPowerHelper) matchFail3.eval();
                              } else {
                                scrutineeIter = scrutineeIter.forward();
                              }
                            }
                          }
                        }.eval(context, (common.DecoratedNode) ((new common.Thunk.Evaluable<common.DecoratedNode>() {
                  @Override
                  public final common.DecoratedNode eval() {
                    // The second argument is decorated only at this point, after the first has
                    // matched.
                    return context.childDecorated(i_yH);
                  }
                }).eval()));
                      }
                    }).eval());
                  }
                }).eval());
              }
              if (!scrutineeIter.getNode().hasForward()) {
                return (NMPowerHelper) matchFail1.eval();
              } else {
                scrutineeIter = scrutineeIter.forward();
              }
            }
          }
        }.eval(context, (common.DecoratedNode) ((new common.Thunk.Evaluable<common.DecoratedNode>() {
      @Override
      public final common.DecoratedNode eval() {
        // The first argument's decorated child is the outer scrutinee and is the first thing
        // evaluated.
        return context.childDecorated(i_xH);
      }
    }).eval()));
      }
    }).eval());
  } catch(Throwable t) {
    // Every Throwable, Errors included, is rewrapped so traces name this function.
    throw new TraceException("Error while evaluating function silver:core:mPowerHelperAppend", t);
  }
}

/**
 * Each call returns a new factory bound to the given dictionary.
 */
public static final NodeFactory<NMPowerHelper> getFactory(final CSemigroup semigroup) {
  return new Factory(semigroup);
}

public static final class Factory extends NodeFactory<NMPowerHelper> {
  public final CSemigroup d_silver_core_Semigroup_a0;

  public Factory(final CSemigroup semigroup) {
    super();
    this.d_silver_core_Semigroup_a0 = semigroup;
  }

  @Override
  public final NMPowerHelper invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Passes children[0] and children[1] as xH and yH and ignores the named arguments.
    return PmPowerHelperAppend.invoke(originCtx, d_silver_core_Semigroup_a0, children[0], children[1]);
  }

  @Override
  public final AppTypeRep getType() {
    final VarTypeRep freshTypeVar = new VarTypeRep();
    // The type is a two-argument function from MPowerHelper<a> and MPowerHelper<a> to
    // MPowerHelper<a>, with one shared variable tying all three together.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), freshTypeVar)), new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), freshTypeVar)), new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), freshTypeVar));
    
  }

  @Override
  public final String toString() {
    return "silver:core:mPowerHelperAppend";
  }
}
}
