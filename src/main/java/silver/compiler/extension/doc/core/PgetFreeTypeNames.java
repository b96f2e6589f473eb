/*
 * Collects the names of the named type variables in a list of TyVar values, keeping their order
 * and dropping every other element. invoke decorates a node holding the list, pattern-matches the
 * list as nil or cons, and for a cons decorates the head and checks whether it is, or forwards to,
 * a tyVarNamed node. A match conses that node's string child onto a lazy recursive call on the
 * tail. A miss recurses on the tail without adding anything. The static tables and accessors give
 * the runtime the shape of this node: one child and no decoration sites.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.PtyVarNamed;
import silver.core.Pcons;
import silver.core.Perror;

@SuppressWarnings("unused")
public final class PgetFreeTypeNames extends FunctionNode {
  /**
   * Index of the single child, the input list. invoke reads it back through
   * context.childAsIs(i_l).
   */
  public static final int i_l = 0;
  /**
   * Number of locals on this node. It sizes every per-local table below and is also what
   * getNumberOfLocalAttrs reports.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFreeTypeNames;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Tables indexed by child have length 1 because the node has exactly one child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child. The value -1 is stored for child 0.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the unevaluated argument or, once getChild_l has run, the forced ConsCell.
   */
  private Object child_l;
  public PgetFreeTypeNames(final Object l) {
    super();
    this.child_l = l;
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell) Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  /**
   * Only index 0 exists. Any other index yields null instead of throwing.
   */
  public final Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_l();
    default:
      return null;
    }
  }
  /**
   * Returns the child in whatever state child_l currently holds, forced or not, without demanding
   * it.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_l;
    default:
      return null;
    }
  }
  /**
   * The switch has only a default branch, so every index gets null: the child has no decoration
   * site.
   */
  public final Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }
  /**
   * Must agree with the length-1 child tables above and the single case in getChild.
   */
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * The key-indexed getters below return entries of the shared static tables. A key outside the
   * range 0 to num_local_attrs-1 (or 0 for child tables) throws ArrayIndexOutOfBoundsException.
   */
  public final Lazy[] getLocalInheritedAttributes(final int key){
    return localInheritedAttributes[key];
  }
  public final Lazy[] getChildInheritedAttributes(final int key){
    return childInheritedAttributes[key];
  }
  public final Lazy[][] getLocalTransInheritedAttributes(final int key){
    return localTransInheritedAttributes[key];
  }
  public final Lazy[][] getChildTransInheritedAttributes(final int key){
    return childTransInheritedAttributes[key];
  }
  public final Lazy[] getLocalTransDecSites(final int key){
    return localTransDecSites[key];
  }
  public final Lazy[] getChildTransDecSites(final int key){
    return childTransDecSites[key];
  }
  public final Lazy getLocal(final int key){
    return localAttributes[key];
  }
  public final Lazy getLocalDecSite(final int key){
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return Init.count_local__ON__silver_compiler_extension_doc_core_getFreeTypeNames;
  }
  /**
   * Index must be below num_local_attrs. The name comes from occurs_local, which is shared by all
   * instances.
   */
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  /**
   * This full name matches the one in the TraceException message and in Factory.toString.
   */
  public final String getName() {
    return "silver:compiler:extension:doc:core:getFreeTypeNames";
  }
  /**
   * Entry point for the function. It takes the list lazily, so the argument may be a Thunk or an
   * evaluated ConsCell. The result is a ConsCell of name strings whose tail is computed only when
   * demanded.
   */
  public static final ConsCell invoke(final OriginContext originCtx, final Object l) {
    // Any failure during evaluation, including a failed match raised through Perror, is rethrown
    // below wrapped with this function's name.
    try {
      // Decorating a fresh node gives the nested evaluators a DecoratedNode to read the child
      // from. Each recursive call builds its own node in the same way.
      final DecoratedNode context = new PgetFreeTypeNames(l).decorate(originCtx);
      return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          // Defers reading the list until the cons/nil match below actually evaluates it.
          final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            @SuppressWarnings("unchecked")
            public final ConsCell eval() {
              return (ConsCell) context.childAsIs(i_l);
            }
          });
          return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              // Raises a pattern-match error through Perror. It is reached only when the list is
              // neither a cons nor nil.
              final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                @SuppressWarnings("unchecked")
                public final ConsCell eval() {
                  /* error */
                  return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocumentedAGDcl.sv:28:11\n")));
                }
              });
              // Matches the list. A non-empty list takes the cons branch, which always returns. An
              // empty list returns ConsCell.nil. For example, invoke on an empty list yields an
              // empty list without decorating any TyVar.
              return new PatternLazy<ConsCell, ConsCell>() {
                public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                  final ConsCell scrutinee = scrutineeIter;
                  if (!scrutineeIter.nil()) {
                    // Binds the head and tail lazily. Neither is evaluated until a branch needs
                    // it, and both are shared by the matching and skipping branches below.
                    final Thunk<NTyVar> svTmpPv = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                      @SuppressWarnings("unchecked")
                      public final NTyVar eval() {
                        return (NTyVar) scrutinee.head();
                      }
                    });
                    final Thunk<ConsCell> pvTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    // Builds the fallback first, then runs the inner match on the decorated head.
                    // The fallback fires when the head never turns out to be tyVarNamed.
                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        // Fallback for a head that is not a named variable. It drops the head and
                        // returns the result of recursing on the tail, chaining up to matchFail
                        // only through thunks that are never forced here.
                        final Thunk<ConsCell> matchFailInner = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                final Thunk<ConsCell> matchFailDeep = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    return (ConsCell) matchFail.eval();
                                  }
                                });
                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    @SuppressWarnings("unused")
                                    final Thunk<ConsCell> guardPrevFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        return (ConsCell) matchFailDeep.eval();
                                      }
                                    });
                                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      @SuppressWarnings("unchecked")
                                      public final ConsCell eval() {
                                        /* call */
                                        final Thunk<ConsCell> xs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell) pvTail.eval();
                                          }
                                        });
                                        // This recursion happens directly when the fallback is
                                        // forced, not under a cons. Skipping a long run of unnamed
                                        // variables therefore recurses once per skipped element.
                                        return (ConsCell) PgetFreeTypeNames.invoke(originCtx, xs);
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        });
                        // Matches the head after decorating it with null inherited-attribute
                        // arrays. It tests the node's own production first, then each forward in
                        // turn.
                        return new PatternLazy<DecoratedNode, ConsCell>() {
                          public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            // Retry the match on each forward of the scrutinee until none is left
                            while (true) {
                            // Each loop pass examines the current forward. scrutineeIter is
                            // reassigned at the bottom, so scrutinee is re-bound per pass for the
                            // closures.
                            final DecoratedNode scrutinee = scrutineeIter;
                            final Node scrutineeNode = scrutinee.getNode();
                            // Only tyVarNamed matches. Its children are bound as child 0
                            // (decorated), child 1 (an Integer) and child 2 (the name string).
                            // Only the name is used in the result.
                            if (scrutineeNode instanceof PtyVarNamed) {
                              @SuppressWarnings("unused")
                              final Thunk<DecoratedNode> sv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                public final DecoratedNode eval() {
                                  return scrutinee.childDecorated(0);
                                }
                              });
                              @SuppressWarnings("unused")
                              final Thunk<Integer> sub = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                @SuppressWarnings("unchecked")
                                public final Integer eval() {
                                  return (Integer) scrutinee.childAsIs(1);
                                }
                              });
                              // The name is read with childAsIs, so it is taken as stored and not
                              // decorated.
                              final Thunk<StringCatter> s = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                @SuppressWarnings("unchecked")
                                public final StringCatter eval() {
                                  return (StringCatter) scrutinee.childAsIs(2);
                                }
                              });
                              // The nested thunks each forward failure to the next, ending at
                              // matchFailInner. The guard in this branch is never forced, so a
                              // successful match always produces the cons below.
                              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  final Thunk<ConsCell> matchFailA = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      return (ConsCell) matchFailInner.eval();
                                    }
                                  });
                                  return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      final Thunk<ConsCell> matchFailB = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          return (ConsCell) matchFailA.eval();
                                        }
                                      });
                                      return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          final Thunk<ConsCell> matchFailC = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              return (ConsCell) matchFailB.eval();
                                            }
                                          });
                                          return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              @SuppressWarnings("unused")
                                              final Thunk<ConsCell> guardPrevFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                public final ConsCell eval() {
                                                  return (ConsCell) matchFailC.eval();
                                                }
                                              });
                                              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                public final ConsCell eval() {
                                                  /* cons */
                                                  final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      return (ConsCell) pvTail.eval();
                                                    }
                                                  });
                                                  return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      final Thunk<StringCatter> head = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                        public final StringCatter eval() {
                                                          return (StringCatter) s.eval();
                                                        }
                                                      });
                                                      // The tail is passed as an unevaluated Thunk.
                                                      // Callers that read only the first name never
                                                      // trigger the recursion over the rest of the list.
                                                      return (ConsCell) Pcons.invoke(originCtx, head, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            // Recurses on the same tail thunk bound by the cons
                                                            // match, so the tail is computed at most once per
                                                            // cell.
                                                            return (Object) PgetFreeTypeNames.invoke(originCtx, rest);
                                                          }
                                                        }));
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            }
                                          }).eval();
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                            // When the current node has no forward, the head is not a named
                            // variable. Control then goes to the fallback, which skips it.
                            // Otherwise the loop retries on the forwarded node.
                            if (!scrutineeIter.getNode().hasForward()) {
                              return (ConsCell) matchFailInner.eval();
                            } else {
                              scrutineeIter = scrutineeIter.forward();
                            }
                            }
                          }
                        }.eval(context, ((NTyVar) svTmpPv.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                      }
                    }).eval();
                  }
                  // Empty-list case: there are no type variables, so there are no names.
                  if (scrutinee.nil()) {
                    return ConsCell.nil;
                  }
                  // Reached only if the scrutinee is neither non-nil nor nil. It reports the
                  // pattern-match failure.
                  return (ConsCell) matchFail.eval();
                }
              }.eval(context, (ConsCell) matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (final Throwable t) {
      // Wraps the cause so the error trace shows this function's name. The original Throwable
      // stays attached as the cause.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFreeTypeNames", t);
    }
  }
  /**
   * A shared factory lets callers apply this function generically through NodeFactory, passing an
   * array of children.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() { super(); }
    /**
     * Uses only children[0] as the list argument. The named-argument array is ignored, and an
     * empty children array throws ArrayIndexOutOfBoundsException.
     */
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PgetFreeTypeNames.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      // Describes the function type with a list-of-TyVar argument and a list-of-String result. It
      // must stay in step with the casts in invoke.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }
    /**
     * Returns the same full name as getName.
     */
    public final String toString() {
      return "silver:compiler:extension:doc:core:getFreeTypeNames";
    }
  }
}
