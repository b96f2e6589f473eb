/*
 * Implements monadic bind for the EitherT transformer on top of a caller-supplied inner monad. The
 * returned factory wraps a lazy computation in a new EitherT node. When that computation is
 * forced, it reads the first argument's `run` attribute and passes it to the inner monad's own
 * bind, together with a continuation. The continuation pattern-matches each produced Either. A
 * left is re-wrapped with the inner monad's pure. A right value is fed to the user function, and
 * that result's `run` is taken. The same inner-monad dictionary supplies bind, pure and the Apply
 * super instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Bind instance for EitherT over an inner monad. Its only state is the inner-monad dictionary
 * given at construction. All lookups of bind and pure go through that dictionary's super
 * instances, so an EitherT bind is built from exactly one inner bind call.
 */
public class Isilver_core_Bind_silver_core_EitherT_a0_a1 implements CBind {
  /**
   * Shared top-level decoration context. Both the incoming EitherT argument and each scrutinised
   * Either are decorated against it, with null inherited-attribute arrays.
   */
  static final DecoratedNode context = TopNode.singleton;
  /**
   * Dictionary of the inner monad. Its Bind super provides the bind that sequences the inner
   * computations. Its Applicative super provides the pure that re-wraps a left.
   */
  public final CMonad d_silver_core_Monad_a1;

  public Isilver_core_Bind_silver_core_EitherT_a0_a1(final CMonad d_silver_core_Monad_a1) {
    this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
  }

  /**
   * Super instance.
   */
  @Override
  public final CApply getSuper_silver_core_Apply() {
    // Builds a fresh Apply instance on every call and hands it the same inner-monad dictionary.
    return new Isilver_core_Apply_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1);
  }

  /**
   * Member bind
   */
  @Override
  public NodeFactory<NEitherT> getMember_bind() {
    // Builds a new two-argument factory on every call. The first argument is the EitherT to bind
    // over, and the second is a one-argument factory that returns an EitherT.
    return new NodeFactory<NEitherT>() {
      // Nothing is demanded when invoke runs. The new EitherT node receives an unevaluated thunk,
      // so the inner bind, the first argument and the function are all touched only when that
      // child is forced.
      @Override
      public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // Bind of the underlying monad over the wrapped computation
        return new PeitherT(false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Calls the inner monad's bind with two arguments: a thunk giving the inner
            // computation, and the continuation defined below. The continuation's result must
            // itself be an inner-monad value, which is why both of its branches produce one.
            return ((NodeFactory) Util.uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getMember_bind()))
                .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Decorates the first argument and reads its `run` synthesized attribute. That
                    // attribute is the inner-monad computation yielding an Either, and it is what
                    // the inner bind sequences.
                    return originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(args, 0))
                        .decorate(Isilver_core_Bind_silver_core_EitherT_a0_a1.context, (Lazy[]) null,
                            (Lazy[][]) null, (Lazy[]) null)
                        .synthesized(Init.silver_core_run__ON__silver_core_EitherT));
                  }
                }), new NodeFactory<Object>() {
                  // Continuation handed to the inner bind. innerArgs[0] is the Either produced by
                  // the inner computation. Per this factory's type, it maps that Either to an
                  // inner-monad value of an Either.
                  @Override
                  public final Object invoke(final OriginContext originCtx, final Object[] innerArgs,
                      final Object[] namedNotation) {
                    return new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Fetches the Either from innerArgs only when the pattern match below
                        // decorates it.
                        final Thunk<NEither> matchExpr = new Thunk<>(new Thunk.Evaluable<NEither>() {
                          @Override
                          public final NEither eval() {
                            return (NEither) Util.demandIndex(innerArgs, 0);
                          }
                        });
                        return new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // Fallback for a scrutinee that is neither left nor right and has no
                            // forward. It calls Perror with a fixed message instead of returning
                            // an Either.
                            final Thunk<Object> matchFail = new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return Perror.invoke(originCtx,
                                    new StringCatter("Error: pattern match failed at silver:core Either.sv:161:6\n"));
                              }
                            });
                            // Runs the match on the decorated Either. Its constructor is tested
                            // directly first, and forwarding is followed afterwards.
                            return new PatternLazy<DecoratedNode, Object>() {
                              @Override
                              public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                // Follow forwards until a constructor matches
                                while (true) {
                                  final DecoratedNode scrutinee = scrutineeIter;
                                  final Node scrutineeNode = scrutinee.getNode();
                                  // Left case: the user function is never called, so binding over
                                  // a failure short-circuits.
                                  if (scrutineeNode instanceof Pleft) {
                                    final Thunk<Object> yChild = new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // childAsIs reads the left payload lazily; it is only
                                        // demanded when the rebuilt left is inspected.
                                        return scrutinee.childAsIs(0);
                                      }
                                    });
                                    return new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return matchFail.eval();
                                          }
                                        });
                                        return new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            final Thunk<Object> y = new Thunk<>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return yChild.eval();
                                              }
                                            });
                                            // A left is propagated: pure(left(y)) in the underlying monad
                                            return ((NodeFactory) Util.uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Applicative()
                                                .getMember_pure()))
                                                .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    // The same payload is re-wrapped in a new left, then
                                                    // lifted with pure. For example, a left holding
                                                    // "oops" comes back as pure(left("oops")) in the
                                                    // inner monad.
                                                    return new Pleft(false, y);
                                                  }
                                                })}, null);
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  // Right case: the payload is passed to the second argument,
                                  // which yields the next EitherT step.
                                  if (scrutineeNode instanceof Pright) {
                                    final Thunk<Object> valChild = new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // As in the left case, the right payload stays unevaluated
                                        // until the user function demands it.
                                        return scrutinee.childAsIs(0);
                                      }
                                    });
                                    return new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return matchFail.eval();
                                          }
                                        });
                                        return new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            final Thunk<Object> val = new Thunk<>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return valChild.eval();
                                              }
                                            });
                                            // apply the second argument to the right value and run the result
                                            return originCtx.attrAccessCopyPoly(((Decorable) ((NodeFactory) Util.demandIndex(args, 1))
                                                .invoke(originCtx, new Object[]{val}, null))
                                                .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                .synthesized(Init.silver_core_run__ON__silver_core_EitherT));
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  // Neither constructor matched. A node without a forward ends in
                                  // the failure thunk; otherwise the match is retried on the
                                  // forwarded tree.
                                  if (!scrutineeIter.getNode().hasForward()) {
                                    return matchFail.eval();
                                  }
                                  // Moving to the forward lets any production that forwards to
                                  // left or right be matched as that constructor.
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }.eval(Isilver_core_Bind_silver_core_EitherT_a0_a1.context,
                                ((NEither) matchExpr.eval())
                                    .decorate(Isilver_core_Bind_silver_core_EitherT_a0_a1.context,
                                        (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                          }
                        }).eval();
                      }
                    }).eval();
                  }

                  // Type of the continuation: a one-argument function from an Either to an
                  // application of a base type to another Either. It is built from named base
                  // types rather than fresh variables.
                  @Override
                  public final TypeRep getType() {
                    new VarTypeRep();
                    new VarTypeRep();
                    new VarTypeRep();
                    new VarTypeRep();
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                        new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"),
                            new BaseTypeRep("b652")), new BaseTypeRep("b73568"))),
                        new AppTypeRep(new BaseTypeRep("b650"),
                            new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"),
                                new BaseTypeRep("b652")), new BaseTypeRep("b73569"))));
                  }

                  @Override
                  public final String toString() {
                    return "lambda at silver:core:Either.sv:160:6";
                  }
                }}, null);
          }
        }));
      }

      // Type of bind: EitherT e m a, then a function from a to EitherT e m b, giving EitherT e m
      // b. The four type variables are created fresh on each call, so separate calls never share
      // variables.
      @Override
      public final TypeRep getType() {
        final VarTypeRep freshTypeVar_652 = new VarTypeRep();
        final VarTypeRep freshTypeVar_650 = new VarTypeRep();
        final VarTypeRep freshTypeVar_73568 = new VarTypeRep();
        final VarTypeRep freshTypeVar_73569 = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
            new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"),
                freshTypeVar_652), freshTypeVar_650), freshTypeVar_73568)),
            new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_73568),
                new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"),
                    freshTypeVar_652), freshTypeVar_650), freshTypeVar_73569))),
            new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"),
                freshTypeVar_652), freshTypeVar_650), freshTypeVar_73569));
      }

      @Override
      public final String toString() {
        // Debug label naming the source location of this bind lambda.
        return "lambda at silver:core:Either.sv:158:9";
      }
    };
  }
}
