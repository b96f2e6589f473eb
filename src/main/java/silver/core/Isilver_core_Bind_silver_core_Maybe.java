/*
 * Implements monadic bind for Maybe. The factory decorates its first argument and matches just or
 * nothing, following forwards if neither matches directly. Just hands its value to the supplied
 * function, and nothing yields a new nothing. getType describes the Maybe a, then a to Maybe b, to
 * Maybe b signature.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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
 * Stateless Bind instance for Maybe. Its super Apply instance is created anew on each request.
 */
public class Isilver_core_Bind_silver_core_Maybe implements CBind {
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Super instance.
   */
  @Override
  public final CApply getSuper_silver_core_Apply() {
    return new Isilver_core_Apply_silver_core_Maybe();
  }

  /**
   * Member bind
   */
  @Override
  public NodeFactory<NMaybe> getMember_bind() {
    // New two-argument factory per call: args[0] is the Maybe and args[1] is a one-argument
    // factory returning a Maybe.
    return new NodeFactory<NMaybe>() {
      @Override
      public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // The nested thunks are evaluated on the spot, so calling invoke immediately demands and
        // decorates args[0].
        return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
          @Override
          public final NMaybe eval() {
            final Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
              @Override
              public final NMaybe eval() {
                return (NMaybe) Util.demandIndex(args, 0);
              }
            });
            return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
              @Override
              public final NMaybe eval() {
                // Failure path for a value that is neither just nor nothing and has no forward. It
                // raises a Perror with a fixed message.
                final Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                  @Override
                  public final NMaybe eval() {
                    return Util.uncheckedCast(Perror.invoke(originCtx,
                        new StringCatter("Error: pattern match failed at silver:core Maybe.sv:44:4\n")));
                  }
                });
                return new PatternLazy<DecoratedNode, NMaybe>() {
                  @Override
                  public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Follow forwards until a constructor matches
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // Just case: the wrapped value is passed to args[1], and its result is
                      // returned cast to NMaybe. For example, bind(just(2), f) returns f(2).
                      if (scrutineeNode instanceof Pjust) {
                        final Thunk<Object> justChild = new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return scrutinee.childAsIs(0);
                          }
                        });
                        return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                          @Override
                          public final NMaybe eval() {
                            new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                              @Override
                              public final NMaybe eval() {
                                return matchFail.eval();
                              }
                            });
                            return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                              @Override
                              public final NMaybe eval() {
                                // The wrapped value is read through childAsIs lazily, so f can
                                // ignore it without it ever being evaluated.
                                final Thunk<Object> x = new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return justChild.eval();
                                  }
                                });
                                // apply the second argument to the wrapped value
                                return (NMaybe) ((NodeFactory) Util.demandIndex(args, 1))
                                    .invoke(originCtx, new Object[]{x}, null);
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // Nothing case: a fresh nothing is returned and args[1] is never demanded,
                      // so bind(nothing, f) is nothing for any f.
                      if (scrutineeNode instanceof Pnothing) {
                        return new Pnothing(false);
                      }
                      // Neither constructor matched. A node without a forward ends in the failure
                      // thunk; otherwise matching restarts on its forward.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return matchFail.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(Isilver_core_Bind_silver_core_Maybe.context,
                    ((NMaybe) matchExpr.eval())
                        .decorate(Isilver_core_Bind_silver_core_Maybe.context, (Lazy[]) null,
                            (Lazy[][]) null, (Lazy[]) null));
              }
            }).eval();
          }
        }).eval();
      }

      @Override
      public final TypeRep getType() {
        // Type variables for the element types before and after the function. They are fresh on
        // each call, so calls never share them.
        final VarTypeRep freshTypeVar_72385 = new VarTypeRep();
        final VarTypeRep freshTypeVar_72386 = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
            new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_72385)),
            new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_72385),
                new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_72386))),
            new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_72386));
      }

      @Override
      public final String toString() {
        return "lambda at silver:core:Maybe.sv:43:9";
      }
    };
  }
}
