/*
 * Implements the Semigroup append for Maybe values, using a Semigroup for the wrapped type that is
 * supplied at construction. The returned factory reads its two arguments lazily from args and
 * decorates each one with no inherited attributes so it can be pattern matched. It then matches
 * the first argument and, only when that is a just, matches the second. Two justs become a new
 * just whose payload is the element append of both payloads. If either side is nothing, the other
 * argument is returned as it is. A node that is neither, and has no forward, ends in the shared
 * pattern-match error.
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
 * Instance dictionary for Maybe a. It is built per element dictionary, so a Maybe of some type
 * needs that type's Semigroup instance to be passed in first.
 */
public class Isilver_core_Semigroup_silver_core_Maybe_a0 implements silver.core.CSemigroup {

  /**
   * The element Semigroup. It is consulted only when both arguments are just, so a nothing on
   * either side never calls into it.
   */
  public final CSemigroup d_silver_core_Semigroup_a0;
  public Isilver_core_Semigroup_silver_core_Maybe_a0(final CSemigroup d_silver_core_Semigroup_a0) {
    super();
    this.d_silver_core_Semigroup_a0 = d_silver_core_Semigroup_a0;
  }

  /**
   * Root decoration context used when the arguments are decorated for matching. The eval methods
   * of the pattern matchers take a parameter with the same name that shadows this field inside
   * them.
   */
  final static DecoratedNode context = TopNode.singleton;
  
  /**
   * Each call builds a new factory. The factory expects exactly two positional arguments, args[0]
   * and args[1], both of type Maybe a, and ignores named arguments.
   */
  public NodeFactory<silver.core.NMaybe> getMember_append() {
    return new NodeFactory<silver.core.NMaybe>() {
      public final silver.core.NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // Each Thunk that is built and then evaluated at once only scopes a local binding, so this
        // code runs as soon as invoke is called. What stays lazy is the demand on the arguments
        // and on the combined payload.
        return 
           new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
            public final silver.core.NMaybe eval() {
              // The first argument is not demanded here. It is forced only when the outer matcher
              // decorates it.
              final Thunk<silver.core.NMaybe> matchExpr1 = new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                public final silver.core.NMaybe eval() {
                  return (silver.core.NMaybe)       Util.demandIndex( args, 0);
                }
              });
              return 
                 new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                  public final silver.core.NMaybe eval() {
                    final Thunk<silver.core.NMaybe> matchExpr2 = new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                      public final silver.core.NMaybe eval() {
                        return (silver.core.NMaybe)                     Util.demandIndex( args, 1);
                      }
                    });
                    return 
                       new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                        public final silver.core.NMaybe eval() {
                          // Shared failure path for both matches. The inner matcher reaches it
                          // through matchFail3, then matchFail2, then this thunk, so a bad second
                          // argument reports the same message as a bad first one.
                          final Thunk<silver.core.NMaybe> matchFail1 = new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                            public final silver.core.NMaybe eval() {
                              return (silver.core.NMaybe)   Util.uncheckedCast( Perror.invoke( originCtx, new StringCatter("Error: pattern match failed at silver:core Semigroup.sv:30:4\n")));
                            }
                          });
                          return new PatternLazy<DecoratedNode, silver.core.NMaybe>() {
                            public final silver.core.NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              // When the node is neither just nor nothing, the loop moves on to
                              // its forward and tests again. It stops with matchFail1 once a node
                              // has no forward.
                              while(true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                final Node scrutineeNode = scrutinee.getNode();
                                
                                // First argument is just. Its payload is bound lazily as pvA1, and
                                // only then is the second argument demanded and matched.
                                if (scrutineeNode instanceof Pjust) {
                                  final Thunk<Object> pvA1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return                                            scrutinee.childAsIs(0);}});
                                  return 
                                     new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                      public final silver.core.NMaybe eval() {
                                        final Thunk<silver.core.NMaybe> matchFail2 = new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                          public final silver.core.NMaybe eval() {
                                            return (silver.core.NMaybe) matchFail1.eval();
                                          }
                                        });
                                        return 
                                           new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                            public final silver.core.NMaybe eval() {
                                              final Thunk<silver.core.NMaybe> matchFail3 = new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                                public final silver.core.NMaybe eval() {
                                                  return (silver.core.NMaybe) matchFail2.eval();
                                                }
                                              });
                                              return new PatternLazy<DecoratedNode, silver.core.NMaybe>() {
                                                public final silver.core.NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                  while(true) {
                                                    final DecoratedNode scrutinee = scrutineeIter;
                                                    final Node scrutineeNode = scrutinee.getNode();
                                                    
                                                    // Both arguments are just. For example, just(x) with
                                                    // just(y) yields just(e(x, y)), where e is the
                                                    // element append.
                                                    if (scrutineeNode instanceof Pjust) {
                                                      final Thunk<Object> pvB1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return                                                                scrutinee.childAsIs(0);}});
                                                      return 
                                                         new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                                          public final silver.core.NMaybe eval() {
                                                            new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                                              public final silver.core.NMaybe eval() {
                                                                return (silver.core.NMaybe) matchFail3.eval();
                                                              }
                                                            });
                                                            return 
                                                               new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                                                public final silver.core.NMaybe eval() {
                                                                  // Plain aliases that pass the payload thunks
                                                                  // through. Neither payload is forced until the
                                                                  // element append reads it.
                                                                  final Thunk<Object> rightValue = new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return pvB1.eval();}});
                                                                  return 
                                                                     new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                                                      public final silver.core.NMaybe eval() {
                                                                        final Thunk<Object> leftValue = new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return pvA1.eval();}});
                                                                        // Both are just: combine the wrapped values with the element semigroup.
                                                                        return new silver.core.Pjust( false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                          public final Object eval() {
                                                                            // This runs only when the child of the new just is
                                                                            // demanded. Building the result therefore never
                                                                            // forces either payload, and the element append is
                                                                            // applied fresh on each such demand.
                                                                            return ((NodeFactory) Util.uncheckedCast(d_silver_core_Semigroup_a0.getMember_append())).invoke(originCtx, new Object[] { leftValue, rightValue }, null);
                                                                          }
                                                                        }));
                                                                      }
                                                                    }).eval();
                                                                }
                                                              }).eval();
                                                          }
                                                        }).eval();
                                                    } else if (scrutineeNode instanceof Pnothing) {
                                                      // Second argument is nothing, so the first argument
                                                      // object itself is returned rather than a rebuilt
                                                      // just. For example, just(x) with nothing gives back
                                                      // that same just(x).
                                                      return (silver.core.NMaybe)           Util.demandIndex( args, 0);
                                                    }
                                                    
                                                    // Same forward-following rule as the outer loop.
                                                    // Ending without a match reaches the error through
                                                    // the matchFail chain.
                                                    if (!scrutineeIter.getNode().hasForward()) return (silver.core.NMaybe) matchFail3.eval();
                                                    else scrutineeIter = scrutineeIter.forward();
                                                  }
                                                }}.eval(context, ((silver.core.NMaybe) matchExpr2.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                                            }
                                          }).eval();
                                      }
                                    }).eval();
                                } else if (scrutineeNode instanceof Pnothing) {
                                  // First argument is nothing, so the result is args[1] exactly as
                                  // passed, and its constructor is never inspected. For example,
                                  // nothing with just(y) gives just(y), and nothing with nothing
                                  // gives the second nothing.
                                  return 
                                     new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                      public final silver.core.NMaybe eval() {
                                        new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
                                          public final silver.core.NMaybe eval() {
                                            return (silver.core.NMaybe) matchFail1.eval();
                                          }
                                        });
                                        return (silver.core.NMaybe)             Util.demandIndex( args, 1);
                                      }
                                    }).eval();
                                }
                                
                                if (!scrutineeIter.getNode().hasForward()) return (silver.core.NMaybe) matchFail1.eval();
                                else scrutineeIter = scrutineeIter.forward();
                              }
                            }}.eval(context, ((silver.core.NMaybe) matchExpr1.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                        }
                      }).eval();
                  }
                }).eval();
            }
          }).eval();
      }
      // Describes the factory as a two-argument function from Maybe a and Maybe a to Maybe a. The
      // one fresh type variable is reused in all three positions, so the element types must agree.
      public final TypeRep getType() {
        VarTypeRep tv501 = new VarTypeRep();
        return         new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), tv501)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), tv501)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), tv501));
      }
      // Debug label naming the source location of this append lambda.
      public final String toString() { return "lambda at silver:core:Semigroup.sv:29:11"; }
    };
  }

}
