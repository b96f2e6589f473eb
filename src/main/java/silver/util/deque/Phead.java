/*
 * Computes the first element of a deque value, lazily. invoke wraps its argument as the only child
 * of a new Phead node, decorates that node, and takes the decorated child. It follows the child's
 * forwarding chain until it reaches a Pdeque. It then matches that node's second and fourth
 * children as cons lists, trying the second one first. The static tables hold attribute storage
 * that all instances share, and the getters index into them. Factory lets callers apply the
 * function generically, with type Deque<a> -> a.
 */
package silver.util.deque;

import common.DecoratedNode;
import common.FunctionNode;
import common.NodeFactory;

@SuppressWarnings("unused")
public final  class Phead extends FunctionNode {
  /**
   * Index of the single child q. It is used for childDecorated and for the per-child static
   * tables.
   */
  public static final int i_q = 0;
  /**
   * The size of every local-attribute table below comes from this count in Init, so those tables
   * stay in step with the number of locals declared for this function.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_head;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The outer length is 1 because the function has exactly one child. Slot 0 is filled in the
   * static block.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  /**
   * One entry per child. Each inner array has one slot per synthesized attribute of NDeque.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  /**
   * These local tables are static, so every Phead shares them. Only the key passed to the getters
   * selects an entry.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child. The -1 for the single child q is the value stored for it.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Gives child 0 one inherited-attribute slot for each inherited attribute NDeque declares. The
    // slots are null until something assigns them.
    childInheritedAttributes[0] = new common.Lazy[silver.util.deque.NDeque.num_inh_attrs];
    
    
    
    
    
    
    // Sized by NDeque's synthesized-attribute count, so a lookup by synthesized index stays within
    // bounds.
    childTransInheritedAttributes[0] = new common.Lazy[silver.util.deque.NDeque.num_syn_attrs][];
    
    
    
    
    // Same sizing as the table above, indexed by the same synthesized-attribute index.
    childTransDecSites[0] = new common.Lazy[silver.util.deque.NDeque.num_syn_attrs];
    
    
    
  }
  
  /**
   * Holds either an unevaluated value or the forced NDeque. getChild_q replaces the first with the
   * second.
   */
  private Object child_q;
  /**
   * Stores the argument as given, without forcing it. Evaluation waits until the child is first
   * demanded.
   */
  public Phead(final Object c_q) {
    super();
    
    child_q = c_q;
  }
  /**
   * Forces the child through common.Util.demand and casts the result. The cast throws if the
   * forced value is not an NDeque.
   */
  public final silver.util.deque.NDeque getChild_q() {
    silver.util.deque.NDeque undecChild_q = (silver.util.deque.NDeque)common.Util.demand(child_q);
    // Writes the forced value back into the field, so later calls and getChildLazy see the
    // evaluated NDeque instead of forcing it again.
    child_q = undecChild_q;
    return undecChild_q;
  }
  /**
   * Only index 0 is valid. Any other index returns null instead of throwing.
   */
  public final Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_q();
    default: return null;
    }
  }
  /**
   * Returns the field as it is now. That is the raw argument before getChild_q runs and the forced
   * NDeque after it.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_q;
    default: return null;
    }
  }
  /**
   * This switch has no cases, so every index, including 0, yields null.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
    
    default: return null;
    }
  }
  /**
   * Every getter below indexes a shared static table by key. A key outside the table's length
   * throws ArrayIndexOutOfBoundsException.
   */
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Returns the shared entry for the local at key. All Phead instances see the same one.
   */
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  /**
   * Matches the length of every local table, so valid keys run from 0 to this value minus one.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  /**
   * Fixed at 1 to match the single child q and the length-1 child tables.
   */
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * The same qualified name appears in the TraceException message and in Factory.toString.
   */
  public final String getName() {
    return "silver:util:deque:head";
  }
  // Head of the front list if it is non-empty, otherwise head of the back list; errors when both are empty.
  public static final Object invoke(final common.OriginContext originCtx, final Object c_q) {
    // Every step inside is forced with eval() before invoke returns. Any failure, including the
    // empty-deque error, is therefore raised inside this try.
    try {
      // Decoration ties the new node to originCtx. The decorated node becomes the context from
      // which the child is pulled.
      final DecoratedNode context = new Phead(c_q).decorate(originCtx);
      return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          final common.Thunk<DecoratedNode> matchExpr = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              return context.childDecorated(i_q);
            }
          });
          return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The common failure target. Every later matchFailN delegates back down the chain to
              // this one, so all paths that miss a pattern end in the same error.
              final common.Thunk<Object> matchFail1 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:27:9\n"));
                        }
                      });
                      // Raised through silver.core.Perror with this fixed message. It is reached
                      // when both lists are empty, or when no Pdeque turns up in the forwarding
                      // chain.
                      return silver.core.Perror.invoke(originCtx, new common.StringCatter("Requested head of empty deque"));
                    }
                  }).eval();
                }
              });
              // Matches on the decorated child. The loop lets it retry on each forwarded node.
              return new common.PatternLazy<DecoratedNode, Object>() {
                public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Each pass inspects one node. It returns on a Pdeque match or on a dead end,
                  // and otherwise moves to the forward.
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final common.Node scrutineeNode = scrutinee.getNode();
                    // Only a Pdeque node is taken apart. Its four children are read raw with
                    // childAsIs: two Integers and two ConsCells.
                    if (scrutineeNode instanceof Pdeque) {
                      final common.Thunk<Integer> x1 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                        public final Integer eval() {
                          return (Integer)scrutinee.childAsIs(0);
                        }
                      });
                      final common.Thunk<common.ConsCell> x2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          return (common.ConsCell)scrutinee.childAsIs(1);
                        }
                      });
                      final common.Thunk<Integer> x3 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                        public final Integer eval() {
                          return (Integer)scrutinee.childAsIs(2);
                        }
                      });
                      // The fourth child, which is the fallback list. It is forced only if the
                      // second child turns out to be nil.
                      final common.Thunk<common.ConsCell> x4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          return (common.ConsCell)scrutinee.childAsIs(3);
                        }
                      });
                      return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // Each nesting level adds a matchFail thunk that calls the previous one.
                          // Evaluating any of them runs matchFail1.
                          final common.Thunk<Object> matchFail2 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return matchFail1.eval();
                            }
                          });
                          return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              final common.Thunk<Object> matchFail3 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return matchFail2.eval();
                                }
                              });
                              // Matches the second child. For example, with children (1, [3], 2,
                              // [7, 8]) this returns 3 and never forces the fourth child.
                              return new common.PatternLazy<common.ConsCell, Object>() {
                                public final Object eval(final DecoratedNode context, common.ConsCell scrutineeIter) {
                                  final common.ConsCell scrutinee = scrutineeIter;
                                  // A non-empty list matches cons. The head is returned, and the
                                  // tail thunk is created but never forced.
                                  if (!scrutineeIter.nil()) {
                                    final common.Thunk<Object> x1_x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return scrutinee.head();
                                      }
                                    });
                                    final common.Thunk<common.ConsCell> x2_x = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                      public final common.ConsCell eval() {
                                        return scrutinee.tail();
                                      }
                                    });
                                    return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        final common.Thunk<Object> matchFail4 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return matchFail3.eval();
                                          }
                                        });
                                        return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            final common.Thunk<Object> matchFail5 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return matchFail4.eval();
                                              }
                                            });
                                            return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                final common.Thunk<Object> matchFail6 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return matchFail5.eval();
                                                  }
                                                });
                                                return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    final common.Thunk<Object> matchFail7 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return matchFail6.eval();
                                                      }
                                                    });
                                                    // The innermost thunk only forwards to x1_x. The
                                                    // result is exactly scrutinee.head() of the second
                                                    // child.
                                                    return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        final common.Thunk<Object> x1_x_x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return x1_x.eval();
                                                          }
                                                        });
                                                        return x1_x_x.eval();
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
                                  // Reached only when the second child is nil. The match moves on
                                  // to the fourth child.
                                  if (scrutinee.nil()) {
                                    return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        final common.Thunk<Object> matchFail8 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return matchFail3.eval();
                                          }
                                        });
                                        return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            final common.Thunk<Object> matchFail9 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return matchFail8.eval();
                                              }
                                            });
                                            // Matches the fourth child the same way. For example,
                                            // with children (0, [], 2, [7, 8]) this returns 7.
                                            return new common.PatternLazy<common.ConsCell, Object>() {
                                              public final Object eval(final DecoratedNode context, common.ConsCell scrutineeIter) {
                                                final common.ConsCell scrutinee = scrutineeIter;
                                                // The same cons test as before. The tail thunk x4_x
                                                // is created here but never forced.
                                                if (!scrutineeIter.nil()) {
                                                  final common.Thunk<Object> x3_x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      return scrutinee.head();
                                                    }
                                                  });
                                                  final common.Thunk<common.ConsCell> x4_x = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                                    public final common.ConsCell eval() {
                                                      return scrutinee.tail();
                                                    }
                                                  });
                                                  return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      final common.Thunk<Object> matchFail10 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          return matchFail9.eval();
                                                        }
                                                      });
                                                      return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          final common.Thunk<Object> matchFail11 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                              return matchFail10.eval();
                                                            }
                                                          });
                                                          return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                              final common.Thunk<Object> x3_x_x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                public final Object eval() {
                                                                  return x3_x.eval();
                                                                }
                                                              });
                                                              // The returned value is the head of the fourth
                                                              // child, unchanged.
                                                              return x3_x_x.eval();
                                                            }
                                                          }).eval();
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                                // Both lists are empty. matchFail9 runs the chain
                                                // back to matchFail1, which raises the empty-deque
                                                // error.
                                                return matchFail9.eval();
                                              }
                                            }.eval(context, (common.ConsCell)x4.eval());
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  } else {
                                    return matchFail3.eval();
                                  }
                                }
                              }.eval(context, (common.ConsCell)x2.eval());
                            }
                          }).eval();
                        }
                      }).eval();
                    } else if (!scrutineeIter.getNode().hasForward()) {
                      // The node is not a Pdeque and forwards nowhere, so there is nothing left to
                      // match. The result is the common failure.
                      return matchFail1.eval();
                    }
                    // Moves to the forwarded node and retries. A value built another way reaches
                    // its Pdeque form through its forwards.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (DecoratedNode)matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    }
    catch (final Throwable t) {
      // Wraps any Throwable, including the Perror failure, so the trace names this function. The
      // original is kept as the cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:head", t);
    }
  }
  /**
   * Adapts invoke to the generic NodeFactory calling form. Generic call sites can use it without
   * knowing Phead's signature.
   */
  public static final class Factory extends NodeFactory<Object> {
    /**
     * Passes c[0] as the only argument and ignores a. c must therefore hold at least one element.
     */
    public final Object invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      return Phead.invoke(originCtx, c[0]);
    }
    /**
     * Builds the type of a one-parameter function with no named parameters. It takes an
     * application of silver:util:deque:Deque to a fresh variable and returns that same variable.
     */
    public final common.AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar_14580 = new common.VarTypeRep();
      // Reusing one VarTypeRep in both places is what ties the result type to the deque's element
      // type. Two separate variables would lose that link.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_14580)), freshTypeVar_14580);
    }
    /**
     * Returns the same qualified name as getName.
     */
    public final String toString() {
      return "silver:util:deque:head";
    }
  }
  /**
   * A single shared factory instance. It is stateless, because getType builds a fresh type
   * variable on every call.
   */
  public static final NodeFactory<? extends Object> factory = new Factory();
}
