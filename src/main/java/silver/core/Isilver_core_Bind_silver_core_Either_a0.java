/*
 * Implements monadic bind for Either. A right passes its value on to the supplied function, and a
 * left is passed through unchanged. The bind factory decorates its first argument, then matches
 * the left or right constructor, following forwards until one applies. Only the right case ever
 * calls the second argument. Type information comes from getType, and the super Apply instance
 * from getSuper_silver_core_Apply.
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
 * Stateless Bind instance for Either with a fixed left type. Every result is computed from the
 * call's arguments alone.
 */
public class Isilver_core_Bind_silver_core_Either_a0 implements CBind {
  /**
   * Top-level context used to decorate the first argument before matching; no inherited attributes
   * are supplied.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Super instance.
   */
  @Override
  public final CApply getSuper_silver_core_Apply() {
    // Returns a new Apply instance for Either on every call; the instance takes no dictionary.
    return new Isilver_core_Apply_silver_core_Either_a0();
  }

  /**
   * Member bind
   */
  @Override
  public NodeFactory<NEither> getMember_bind() {
    // Builds a new two-argument factory per call: args[0] is the Either and args[1] is a
    // one-argument factory returning an Either.
    return new NodeFactory<NEither>() {
      @Override
      public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // The outer thunk is evaluated immediately with eval, so invoke forces and decorates
        // args[0] right away. The payloads are still read lazily.
        return new Thunk<>(new Thunk.Evaluable<NEither>() {
          @Override
          public final NEither eval() {
            final Thunk<NEither> matchExpr = new Thunk<>(new Thunk.Evaluable<NEither>() {
              @Override
              public final NEither eval() {
                // Cast to NEither; a first argument of any other node type fails here with a class
                // cast.
                return (NEither) Util.demandIndex(args, 0);
              }
            });
            return new Thunk<>(new Thunk.Evaluable<NEither>() {
              @Override
              public final NEither eval() {
                // Used only when the value is neither left nor right and has no forward; it
                // reports the failure through Perror.
                final Thunk<NEither> matchFail = new Thunk<>(new Thunk.Evaluable<NEither>() {
                  @Override
                  public final NEither eval() {
                    return Util.uncheckedCast(Perror.invoke(originCtx,
                        new StringCatter("Error: pattern match failed at silver:core Either.sv:67:4\n")));
                  }
                });
                // Matches on the decorated first argument, testing its own constructor before any
                // forward.
                return new PatternLazy<DecoratedNode, NEither>() {
                  @Override
                  public final NEither eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Follow forwards until a constructor matches
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // Left case: a new left is built around the lazily read payload, and args[1]
                      // is never demanded. For example, bind(left("e"), f) gives left("e") without
                      // evaluating f.
                      if (scrutineeNode instanceof Pleft) {
                        final Thunk<Object> leftChild = new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return scrutinee.childAsIs(0);
                          }
                        });
                        return new Thunk<>(new Thunk.Evaluable<NEither>() {
                          @Override
                          public final NEither eval() {
                            new Thunk<>(new Thunk.Evaluable<NEither>() {
                              @Override
                              public final NEither eval() {
                                return matchFail.eval();
                              }
                            });
                            return new Thunk<>(new Thunk.Evaluable<NEither>() {
                              @Override
                              public final NEither eval() {
                                // The payload is read through childAsIs only when the new left's
                                // child is demanded.
                                final Thunk<Object> left = new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return leftChild.eval();
                                  }
                                });
                                // do not call the function: a left is propagated
                                return new Pleft(false, left);
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // Right case: the payload is given to args[1], and its result is returned
                      // as-is. That result must be an NEither or the cast fails.
                      if (scrutineeNode instanceof Pright) {
                        final Thunk<Object> rightChild = new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return scrutinee.childAsIs(0);
                          }
                        });
                        return new Thunk<>(new Thunk.Evaluable<NEither>() {
                          @Override
                          public final NEither eval() {
                            new Thunk<>(new Thunk.Evaluable<NEither>() {
                              @Override
                              public final NEither eval() {
                                return matchFail.eval();
                              }
                            });
                            return new Thunk<>(new Thunk.Evaluable<NEither>() {
                              @Override
                              public final NEither eval() {
                                // The right payload stays a thunk. For example, bind(right(2), f)
                                // returns f(2), and the 2 is read only if f uses it.
                                final Thunk<Object> newB = new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return rightChild.eval();
                                  }
                                });
                                // apply the second argument to the right value
                                return (NEither) ((NodeFactory) Util.demandIndex(args, 1))
                                    .invoke(originCtx, new Object[]{newB}, null);
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // With no constructor matched and no forward, matching ends in the failure
                      // thunk; otherwise the forwarded tree is tried next.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return matchFail.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(Isilver_core_Bind_silver_core_Either_a0.context,
                    ((NEither) matchExpr.eval())
                        .decorate(Isilver_core_Bind_silver_core_Either_a0.context, (Lazy[]) null,
                            (Lazy[][]) null, (Lazy[]) null));
              }
            }).eval();
          }
        }).eval();
      }

      @Override
      public final TypeRep getType() {
        // Type: Either e a, then a function from a to Either e b, giving Either e b. The three
        // variables are fresh on every call.
        final VarTypeRep freshTypeVar_602 = new VarTypeRep();
        final VarTypeRep freshTypeVar_73411 = new VarTypeRep();
        final VarTypeRep freshTypeVar_73412 = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
            new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_602),
                freshTypeVar_73411)),
            new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_73411),
                new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_602),
                    freshTypeVar_73412))),
            new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_602),
                freshTypeVar_73412));
      }

      @Override
      public final String toString() {
        // Debug label naming the source location of this bind lambda.
        return "lambda at silver:core:Either.sv:66:9";
      }
    };
  }
}
