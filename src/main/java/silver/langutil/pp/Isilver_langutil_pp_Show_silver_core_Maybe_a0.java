/*
 * Pretty-prints a Maybe value as a Document. The pp member returns a function object that
 * decorates argument 0 under the shared top-level context and matches it. A just value becomes
 * "just(", then the payload's Document built with the stored a0 dictionary, then ")"; a nothing
 * value becomes the fixed text "nothing()". Forwards are followed until a production matches, and
 * if none is left the result is an error Document.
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

import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

@SuppressWarnings("unused")
public class Isilver_langutil_pp_Show_silver_core_Maybe_a0 implements CShow {
  // class fields
  static final DecoratedNode context = TopNode.singleton;

  // context fields
  public final CShow d_silver_langutil_pp_Show_a0;

  // constructor
  public Isilver_langutil_pp_Show_silver_core_Maybe_a0(final CShow d_silver_langutil_pp_Show_a0) {
    // Stores the dictionary for the payload of just; the nothing case never reads it.
    this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
  }

  // nodeFactories
  public NodeFactory<NDocument> getMember_pp() {
    // Each call builds a new factory that reads only the stored dictionary.
    return new NodeFactory<NDocument>() {
      public final NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotes) {
        // This wrapper and the one nested inside it are evaluated at once, so matching happens
        // within invoke and only the Pcat pieces are deferred.
        return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
          public final NDocument eval() {
            final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
              public final NMaybe eval() {
                // Argument 0 is fetched through Util.demandIndex and cast to NMaybe before it is
                // decorated.
                return (NMaybe)Util.demandIndex(args, 0);
              }
            });
            return (NDocument)new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
              public final NDocument eval() {
                // Error Document from Perror. It is built only when no production matches and no
                // forward remains.
                final Thunk<NDocument> matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                  public final NDocument eval() {
                    return (NDocument) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:langutil:pp Show.sv:91:4\n")));
                  }
                });
                // Invoked at once with the static context and the argument decorated under it,
                // passing null for decorate's three lazy-array arguments.
                return new PatternLazy<DecoratedNode, NDocument>(){
                  public final NDocument eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // try each production, following forwards until one matches
                    while (true) {
                      // A final copy lets the thunks below capture the current node while
                      // scrutineeIter moves along forwards.
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof Pjust) {
                        // The payload is child 0, taken without decoration and read only when its
                        // Document is needed.
                        final Thunk<Object> pvJust = new Thunk<Object>(new Thunk.Evaluable<Object>() {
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
                                final Thunk<Object> justValue = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return pvJust.eval();
                                  }
                                });
                                // Nests as cat(cat("just(", inner), ")"). A payload printing as 3
                                // gives just(3).
                                return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Ptext(false, new StringCatter("just("));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // The payload is printed with a0's pp, and that result is
                                        // handed lazily to pp of the Document Show instance when
                                        // this piece is demanded.
                                        return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return ((common.NodeFactory)Util.uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp())).invoke(originCtx, new Object[]{justValue}, null);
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
                      else if (scrutineeNode instanceof Pnothing) {
                        // There is no payload, so the Document is built directly, with no thunks
                        // and no dictionary.
                        return new Ptext(false, new StringCatter("nothing()"));
                      }
                      // No match on this node. The loop steps to the forwarded node if there is
                      // one; otherwise it returns the error Document.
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
        // One fresh variable for the Maybe parameter, new on each call.
        TypeRep tyVarX =new VarTypeRep();
		// Builds a function type from Maybe X to Document by applying the function type to the
		// argument type and then to the result type.
		return new common.AppTypeRep(
			new common.AppTypeRep(
			new common.FunctionTypeRep(1, new String[]{}),
			new common.AppTypeRep(
			new common.BaseTypeRep("silver:core:Maybe"),
			tyVarX)),
			new common.BaseTypeRep("silver:langutil:pp:Document"));
      }

      @Override
      public final String toString() {
        // Fixed label returned when the function object is printed.
        return "lambda at silver:langutil:pp:Show.sv:90:7";
      }
    };
  }
}
