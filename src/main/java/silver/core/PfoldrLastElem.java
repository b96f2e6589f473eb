/*
 * Implements a right fold over a non-empty list in which the last element goes through its own
 * function and no seed value is used: given f, i and [x1, ..., xn], the result is f(x1, f(x2, ...
 * i(xn))). The static invoke wraps its three arguments in a new node and decorates it. It then
 * reads them back through the decorated context by child index and matches the list twice: once to
 * split head from tail, and once to test whether the tail is empty. For each element before the
 * last, a recursive invoke on the tail is wrapped in a thunk and passed to f as its second
 * argument, so later elements are reached only when f forces that argument. The Factory exposes
 * the same call to code that holds functions as NodeFactory values.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Node for one call, holding the three arguments as children. The constants i_f, i_i and i_l are
 * the indices that getChild, getChildLazy and the decorated context use for them, and
 * getNumberOfChildren must stay at 3 to match.
 */
public final class PfoldrLastElem extends FunctionNode {
  public static final int i_f = 0;
  public static final int i_i = 1;
  public static final int i_l = 2;
  /**
   * The local attribute count comes from Init and sizes every per-local table below. These tables
   * are static, so every node of this class shares them instead of each call having its own.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_foldrLastElem;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Child-indexed tables have one slot per child, three in all. The getters below index them
   * directly, so a key outside 0..2 throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes =
      new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes =
      new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes =
      new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites =
      new Lazy[num_local_attrs][];
  /**
   * One entry per child, in child order.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed and is overwritten with the demanded
   * result the first time its typed getter runs.
   */
  private Object child_f;
  private Object child_i;
  private Object child_l;

  public PfoldrLastElem(final Object c_f, final Object c_i, final Object c_l) {
    super();
    this.child_f = c_f;
    this.child_i = c_i;
    this.child_l = c_l;
  }

  public final NodeFactory<? extends Object> getChild_f() {
    // The result of Util.demand replaces the field, so later calls cast the stored value instead
    // of demanding again, and getChildLazy then returns the stored value too.
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }

  public final NodeFactory<? extends Object> getChild_i() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.child_i);
    this.child_i = result;
    return result;
  }

  /**
   * The list child is cast to ConsCell, so a value of any other type fails here with
   * ClassCastException.
   */
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }

  /**
   * Indices outside 0..2 return null instead of throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_f();
      case 1: return getChild_i();
      case 2: return getChild_l();
      default: return null;
    }
  }

  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_f;
      case 1: return this.child_i;
      case 2: return this.child_l;
      default: return null;
    }
  }

  /**
   * Only the default branch exists, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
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

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:core:foldrLastElem";
  }

  public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_i,
      final Object c_l) {
    try {
      final DecoratedNode context;
      // Decorating first lets the body read the arguments by index through childAsIs and
      // childAsIsLazy. The recursive call uses the same route to forward f and i without forcing
      // them.
      context = new PfoldrLastElem(c_f, c_i, c_l).decorate(originCtx);
      // Each nested thunk is evaluated at once with eval(), so the whole match runs inside this
      // try. Only the recursive call handed to f is deferred.
      return new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Scrutinee of the first match: the list argument, cast to ConsCell.
          final Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            @Override
            public final ConsCell eval() {
              return (ConsCell) (context.childAsIs(i_l));
            }
          });
          return new Thunk<>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Fallback for a failed match. It calls Perror with a fixed message.
              final Thunk<Object> matchFail = new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Perror.invoke(originCtx,
                      new StringCatter(
                          "Error: pattern match failed at silver:core List.sv:138:9" + '\n'));
                }
              });
              // First match: a non-empty list is split into elem (the head) and tmpList (the
              // tail). Both are thunks, so head() and tail() run only when needed.
              return new PatternLazy<ConsCell, Object>() {
                @Override
                public final Object eval(final DecoratedNode context,
                    final ConsCell scrutineeIter) {
                  final ConsCell scrutinee = scrutineeIter;
                  if (!scrutineeIter.nil()) {
                    final Thunk<Object> elem = new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return scrutinee.head();
                      }
                    });
                    final Thunk<ConsCell> tmpList = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      @Override
                      public final ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    return new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        final Thunk<Object> matchFail2 =
                            new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return matchFail.eval();
                              }
                            });
                        return new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // This case is taken when the tail is not empty. For [x1, x2, x3] it
                            // yields f(x1, foldrLastElem(f, i, [x2, x3])), which unfolds to f(x1,
                            // f(x2, i(x3))).
                            final Thunk<Object> matchFail3 =
                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return matchFail2.eval();
                                          }
                                        });
                                        return new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            final Thunk<ConsCell> tail =
                                                new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                  @Override
                                                  public final ConsCell eval() {
                                                    return (ConsCell) (tmpList.eval());
                                                  }
                                                });
                                            return new Thunk<>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                final Thunk<Object> head =
                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return elem.eval();
                                                      }
                                                    });
                                                // f gets two positional arguments and null for named
                                                // ones: the head thunk and a thunk for the fold of
                                                // the tail. Each level of recursion therefore
                                                // creates and decorates a new node only when f
                                                // demands its second argument.
                                                return ((NodeFactory<?>) context.childAsIs(i_f))
                                                    .invoke(originCtx,
                                                        new Object[] {head,
                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // The recursive call receives the stored child
                                                                // values for f and i, as returned by childAsIsLazy,
                                                                // together with the tail thunk, so walking the list
                                                                // stays lazy.
                                                                return PfoldrLastElem.invoke(
                                                                    originCtx,
                                                                    context.childAsIsLazy(i_f),
                                                                    context.childAsIsLazy(i_i), tail);
                                                              }
                                                            })},
                                                        null);
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                });
                            // Second match, on the tail: an empty tail means elem was the last
                            // element.
                            return new PatternLazy<ConsCell, Object>() {
                              @Override
                              public final Object eval(final DecoratedNode context,
                                  final ConsCell scrutineeIter) {
                                final ConsCell scrutinee = scrutineeIter;
                                // For a one-element list [x] this branch returns i(x), and f is
                                // never called.
                                if (scrutinee.nil()) {
                                  return new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      final Thunk<Object> elem2 =
                                          new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              return elem.eval();
                                            }
                                          });
                                      // i receives exactly one argument: the last element, as a
                                      // thunk.
                                      return ((NodeFactory<?>) context.childAsIs(i_i)).invoke(
                                          originCtx, new Object[] {elem2}, null);
                                    }
                                  }).eval();
                                } else {
                                  // A non-empty tail falls back to the recursive case built in
                                  // matchFail3.
                                  return matchFail3.eval();
                                }
                              }
                            }.eval(context, (ConsCell) (tmpList.eval()));
                          }
                        }).eval();
                      }
                    }).eval();
                  } else { // end of match success portion
                    // Reaching here means the list itself was empty, and the call reports this
                    // through Perror instead of producing a fold result.
                    if (scrutinee.nil()) {
                      return Perror.invoke(originCtx, new StringCatter(
                          "You can't call foldrLastElem with an empty list"));
                    } else {
                      return matchFail.eval();
                    }
                  }
                }
              }.eval(context, (ConsCell) (matchExpr.eval()));
            }
          }).eval();
        }
      }).eval();
    } catch (final Throwable t) {
      // Any Throwable raised while decorating or matching here, including one from Perror, is
      // rethrown as a TraceException that names this function and keeps the original as its cause.
      throw new TraceException("Error while evaluating function silver:core:foldrLastElem", t);
    }
  }

  /**
   * A single shared factory instance, usable wherever the function is passed as a value; it holds
   * no per-use state.
   */
  public static final NodeFactory<? extends Object> factory = new Factory();
  public static final class Factory extends NodeFactory<Object> {
    public Factory() {
      super();
    }

    public final Object invoke(final OriginContext originCtx, final Object[] children,
        final Object[] namedNotApplicable) {
      // children must hold at least three entries, in the order f, i, l. Entries past the third
      // are not read, and namedNotApplicable is unused.
      return PfoldrLastElem.invoke(originCtx, children[0], children[1], children[2]);
    }

    /**
     * Builds the type (a -> b -> b) -> (a -> b) -> [a] -> b. FunctionTypeRep(3, ...) is applied in
     * turn to the type of f, the type of i and the list type, and then to the result b. The same
     * two VarTypeRep objects appear throughout, so every occurrence of a refers to one variable
     * and every occurrence of b to another.
     */
    public final AppTypeRep getType() {
      final VarTypeRep typeVarA = new VarTypeRep();
      final VarTypeRep typeVarB = new VarTypeRep();
      return new AppTypeRep(
          new AppTypeRep(
              new AppTypeRep(
                  new AppTypeRep(new FunctionTypeRep(3, new String[0]),
                      new AppTypeRep(
                          new AppTypeRep(
                              new AppTypeRep(new FunctionTypeRep(2, new String[0]), typeVarA),
                              typeVarB),
                          typeVarB)),
                  new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVarA), typeVarB)),
              new AppTypeRep(new BaseTypeRep("[]"), typeVarA)),
          typeVarB);
    }

    public final String toString() {
      return "silver:core:foldrLastElem";
    }
  }
}
