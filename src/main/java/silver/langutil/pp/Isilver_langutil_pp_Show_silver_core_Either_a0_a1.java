/*
 * Pretty-prints an Either value as a Document. The pp member returns a function object whose
 * invoke takes the Either as argument 0, decorates it under the shared top-level context, and
 * matches it against the left and right productions. A left value gives "left(", then the
 * payload's Document built with the a0 dictionary, then ")". A right value does the same with
 * "right(" and the a1 dictionary. Both dictionaries are set at construction and read on each call,
 * and if no production matches after every forward has been followed, the result is an error
 * Document.
 */
package silver.langutil.pp;

import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

import silver.core.NEither;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;

@SuppressWarnings("unused")
public class Isilver_langutil_pp_Show_silver_core_Either_a0_a1 implements CShow {
  // class fields
  static final DecoratedNode context = TopNode.singleton;

  // context fields
  public final CShow d_silver_langutil_pp_Show_a0;
  /**
   * Show dictionary for the right type; only the right branch calls its pp.
   */
  public final CShow d_silver_langutil_pp_Show_a1;

  // constructor
  public Isilver_langutil_pp_Show_silver_core_Either_a0_a1(final CShow d_silver_langutil_pp_Show_a0, final CShow d_silver_langutil_pp_Show_a1) {
    this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
    this.d_silver_langutil_pp_Show_a1 = d_silver_langutil_pp_Show_a1;
  }

  // nodeFactories
  public NodeFactory<NDocument> getMember_pp() {
    return new NodeFactory<NDocument>() {
      public final NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotes) {
        // This wrapper and the one nested inside it are evaluated at once with eval(), so the
        // match runs inside invoke. Only the pieces held inside the Pcat nodes stay deferred.
        return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
          public final NDocument eval() {
            // Fetches argument 0 through Util.demandIndex and casts it to NEither. It is demanded
            // when the matcher's argument is decorated.
            final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
              public final NEither eval() {
                return (NEither)Util.demandIndex(args, 0);
              }
            });
            return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
              public final NDocument eval() {
                // Fallback Document built by Perror with a match-failure message. Because it is a
                // thunk, it is built only if the loop runs out of forwards.
                final Thunk<NDocument> matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                  public final NDocument eval() {
                    return (NDocument) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:langutil:pp Show.sv:99:4\n")));
                  }
                });
                // The anonymous matcher is invoked at once with the static context and the
                // argument decorated under it, passing null for decorate's three lazy-array
                // arguments.
                return new PatternLazy<DecoratedNode, NDocument>(){
                  public final NDocument eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // try each production, following forwards until one matches
                    while (true) {
                      // A final copy is required because the thunks below capture the current
                      // node, while scrutineeIter is reassigned on each forward step.
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // Tests the concrete production class. A node that only forwards to a left
                      // production does not match here; it is caught on a later pass of the loop.
                      if (scrutineeNode instanceof Pleft) {
                        // The payload is child 0, taken as-is without decoration, and read only
                        // when the inner Document is demanded.
                        final Thunk<Object> pvLeft = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return scrutinee.childAsIs(0);
                          }
                        });
                        return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                          public final NDocument eval() {
                            new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                              public final NDocument eval() {
                                return matchFail.eval();
                              }
                            });
                            return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                              public final NDocument eval() {
                                final Thunk<Object> leftValue = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return pvLeft.eval();
                                  }
                                });
                                // Nests as cat(cat("left(", inner), ")"). For a left whose payload
                                // prints as 5, the text reads left(5).
                                return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Ptext(false, new StringCatter("left("));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // The payload's Document comes from a0's pp applied to the
                                        // lazily read payload. That result is then passed as a
                                        // lazy argument to pp of the Document Show instance, and
                                        // this step runs only when the middle piece is demanded.
                                        return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return ((common.NodeFactory)Util.uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp())).invoke(originCtx, new Object[]{leftValue}, null);
                                          }
                                        })}, null);
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Ptext(false, new StringCatter(")"));
                                  }
                                }));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      else if (scrutineeNode instanceof Pright) {
                        // Mirrors the left branch: child 0 is the payload, read lazily and without
                        // decoration.
                        final Thunk<Object> pvRight = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return scrutinee.childAsIs(0);
                          }
                        });
                        return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                          public final NDocument eval() {
                            new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                              public final NDocument eval() {
                                return matchFail.eval();
                              }
                            });
                            return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                              public final NDocument eval() {
                                final Thunk<Object> rightValue = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return pvRight.eval();
                                  }
                                });
                                // Same shape as the left case, cat(cat("right(", inner), ")"), so
                                // a payload printing as x gives right(x).
                                return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Ptext(false, new StringCatter("right("));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            // Uses the a1 dictionary, the one for the right type
                                            // parameter.
                                            return ((common.NodeFactory)Util.uncheckedCast(d_silver_langutil_pp_Show_a1.getMember_pp())).invoke(originCtx, new Object[]{rightValue}, null);
                                          }
                                        })}, null);
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Ptext(false, new StringCatter(")"));
                                  }
                                }));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // Neither production matched. If the node forwards, the loop retries on the
                      // forwarded node; a node with no forward ends in the error Document.
                      if (!scrutineeIter.getNode().hasForward()) return matchFail.eval();
                      else scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, matchExpr.eval().decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));          }
            }).eval();
          }
        }).eval();
      }

      @Override
      public final TypeRep getType() {
        // Fresh type variables stand for the two Either parameters, and each call makes new ones,
        // so separate calls never share them.
        TypeRep tyVarX =new VarTypeRep();
		TypeRep tyVarY =new VarTypeRep();
		// Applies the function type first to the Either type, which is Either applied to X and
		// then to Y, and then to Document, giving a function from Either X Y to Document.
		return new common.AppTypeRep(
			new common.AppTypeRep(
			new common.FunctionTypeRep(1, new String[]{}),
			new common.AppTypeRep(
			new common.AppTypeRep(
			new common.BaseTypeRep("silver:core:Either"),
			tyVarX),
			tyVarY)),
			new common.BaseTypeRep("silver:langutil:pp:Document"));
      }

      @Override
      public final String toString() {
        // Fixed label returned when the function object is printed; it does not depend on the
        // dictionaries.
        return "lambda at silver:langutil:pp:Show.sv:98:7";
      }
    };
  }
}
