/*
 * Computes the tail of a deque as a function node whose only child is the deque. invoke decorates
 * a fresh Ptail, takes its decorated child and follows the forwarding chain until it reaches a
 * Pdeque node, whose four children are a left count, a left list, a right count and a right list.
 * A non-empty left list yields Pcheck of the left count minus one, the left list's tail and the
 * unchanged right count and list. An empty left list with a non-empty right list yields Pempty.
 * All other cases end in a Perror, and any Throwable is wrapped in a TraceException naming this
 * function.
 */
package silver.util.deque;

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
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Perror;

// Function silver:util:deque:tail
public final class Ptail extends FunctionNode {
  /**
   * Position of the deque child. invoke passes it to context.childDecorated, and getChild and
   * getChildLazy answer index 0 with it.
   */
  public static final int i_q = 0;

  // Occurs declarations
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_tail;
  
  // Attribute access tables
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  /**
   * Each child table has one row, indexed by child position. Index 0 is the only valid key for the
   * getChild*Attributes and getChildTransDecSites accessors; any other key throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  /**
   * The local tables are sized by num_local_attrs. Nothing in this class assigns their entries,
   * and the getLocal* accessors index them directly, so a key must be below num_local_attrs.
   */
  public static final String[] occurs_local = new String[Ptail.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[Ptail.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Ptail.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Ptail.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Ptail.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[Ptail.num_local_attrs][];
  static {
    // Row 0 is for the deque child. Inherited slots are sized by NDeque's inherited-attribute
    // count and translation slots by its synthesized-attribute count. The rows inside
    // childTransInheritedAttributes[0] stay null, since new Lazy[n][] allocates only the outer
    // array.
    Ptail.childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];
    Ptail.childTransInheritedAttributes[0] = new Lazy[NDeque.num_syn_attrs][];
    Ptail.childTransDecSites[0] = new Lazy[NDeque.num_syn_attrs];
  }
  // Context index info
  public static final int[] childInhContextTypeVars = {-1};
  /**
   * The single child gets -1. Local entries start at 0 because Java zero-fills new int arrays.
   */
  public static final int[] localInhContextTypeVars = new int[Ptail.num_local_attrs];
  
  // Child Variables
  private Object child_q;
  
  // Constructor
  // Note that NO attribute values are demanded!
  public Ptail(final Object c_q) {
    super();
    // Stores the argument as given, lazy or not, without demanding it.
    this.child_q = c_q;
  }
  
  // Child Access
  public final NDeque getChild_q() {
    // common.Util.demand forces a possibly lazy child. Writing the result back into child_q means
    // that later calls, including getChildLazy, see the forced NDeque rather than the original
    // lazy value.
    final NDeque undec = (NDeque) common.Util.demand(child_q);
    child_q = undec;
    return (NDeque) undec;
  }
  
  // Child index -> Child access
  public Object getChild(final int index) {
    // Only index 0 exists; any other index yields null instead of throwing.
    switch (index) {
      case 0: return getChild_q();
      default: return null;
    }
  }
  
  // Child index -> Child Lazy
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns whatever child_q holds now: the original constructor argument before getChild_q
      // has run, and the demanded NDeque after it has.
      case 0: return this.child_q;
      default: return null;
    }
  }
  
  // Child index -> Child decorated site
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child has a decoration site, so every index, 0 included, returns null.
      default: return null; // there is no case 0
    }
  }
  
  /**
   * Matches i_q: one child at index 0.
   */
  public final int getNumberOfChildren() {
    return 1;
  }
  
  // Attribute tables -> attribute access
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // These lookups index the static tables directly, so every Ptail instance shares them and an
    // out-of-range key throws.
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
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  // Local index -> Local name
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    // Fully qualified function name. Factory.toString returns the same string, and the
    // TraceException message in invoke contains it.
    return "silver:util:deque:tail";
  }
  
  // Root Access
  public static NDeque invoke(final common.OriginContext originCtx, final Object c_q) {
    // All the evaluation below runs inside this try, so failures, including the empty-deque
    // Perror, reach the catch and get wrapped.
    try {
      
      // Construct a decorated instance of this
      final DecoratedNode context = (new Ptail(c_q)).decorate(originCtx);
      // Each outer Thunk is built and evaluated on the spot with .eval(), so invoke computes its
      // answer before returning instead of handing back a deferred value.
      return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
        public final NDeque eval() {
          // match scrutinee expression
          final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              // The decorated deque child of the Ptail built above; it is the first node the match
              // examines.
              return context.childDecorated(i_q);
            }
          });
          return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
            public final NDeque eval() {
              // Reached when no pattern matches: the deque is empty
              final Thunk<NDeque> matchFail = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                // Shared fallback for every failing branch. Each nested fail thunk below forwards
                // to the one above it until this one is reached, and it raises the empty-deque
                // error through Perror.
                public final NDeque eval() {
                  return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                    public final NDeque eval() {
                      new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                        public final NDeque eval() {
                          return (NDeque) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:36:9\n")));
                        }
                      });
                      // The message passed to Perror whenever no branch produces a deque, for
                      // example when both lists are empty.
                      return (NDeque) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Requested tail of empty deque")));
                    }
                  }).eval();
                }
              });
              // eval takes the scrutinee as a parameter and reassigns it, so the loop can step
              // along the forwarding chain within one call.
              return new PatternLazy<DecoratedNode, NDeque>() {
                public final NDeque eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Follow the forwarding chain until a deque production is found
                  while (true) {
                    // Final copy of the current node so that the child thunks below can capture
                    // it; scrutineeIter itself changes on each pass.
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    // Only a Pdeque node is taken apart. An argument that forwards to a Pdeque is
                    // matched on that forward. Once a Pdeque is reached, every path under it
                    // either returns or raises, so the loop does not continue.
                    if (scrutineeNode instanceof Pdeque) {
                      // Children 0 to 3 of a Pdeque are read as left count, left list, right count
                      // and right list. Each read sits in its own Thunk, so a branch reads only
                      // what it evaluates. The empty-left path, for example, never reads either
                      // count.
                      final Thunk<Integer> leftCount = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                        public final Integer eval() {
                          return (Integer) scrutinee.childAsIs(0);
                        }
                      });
                      final Thunk<ConsCell> leftQueue = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return (ConsCell) scrutinee.childAsIs(1);
                        }
                      });
                      final Thunk<Integer> rightCount = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                        public final Integer eval() {
                          return (Integer) scrutinee.childAsIs(2);
                        }
                      });
                      final Thunk<ConsCell> rightQueue = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return (ConsCell) scrutinee.childAsIs(3);
                        }
                      });
                      return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                        public final NDeque eval() {
                          // dequeFail, leftFail and the later fail thunks each only forward to the
                          // one before. Whichever of them is evaluated, the outcome is matchFail's
                          // error.
                          final Thunk<NDeque> dequeFail = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                            public final NDeque eval() {
                              return (NDeque) matchFail.eval();
                            }
                          });
                          return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                            public final NDeque eval() {
                              final Thunk<NDeque> leftFail = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                public final NDeque eval() {
                                  return (NDeque) dequeFail.eval();
                                }
                              });
                              // Match on the left queue
                              return new PatternLazy<ConsCell, NDeque>() {
                                // Matches the left list. A non-empty cons cell drops its head; an
                                // empty one turns the match to the right list.
                                public final NDeque eval(final DecoratedNode context, final ConsCell left) {
                                  if (!left.nil()) {
                                    final Thunk<Object> leftHead = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return left.head();
                                      }
                                    });
                                    // The tail stays wrapped and is passed on as lt, so the left
                                    // list's tail is read only if Pcheck demands it.
                                    final Thunk<ConsCell> leftTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        return left.tail();
                                      }
                                    });
                                    return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                      public final NDeque eval() {
                                        final Thunk<NDeque> consFail1 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                          public final NDeque eval() {
                                            return (NDeque) leftFail.eval();
                                          }
                                        });
                                        return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                          public final NDeque eval() {
                                            final Thunk<NDeque> consFail2 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                              public final NDeque eval() {
                                                return (NDeque) consFail1.eval();
                                              }
                                            });
                                            return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                              public final NDeque eval() {
                                                final Thunk<NDeque> consFail3 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                  public final NDeque eval() {
                                                    return (NDeque) consFail2.eval();
                                                  }
                                                });
                                                return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                  public final NDeque eval() {
                                                    new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                      public final NDeque eval() {
                                                        return (NDeque) consFail3.eval();
                                                      }
                                                    });
                                                    return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                      public final NDeque eval() {
                                                        // r, rn and lt wrap the right list, the right count
                                                        // and the left tail in new Thunks around the ones
                                                        // above. They are passed to Pcheck unevaluated.
                                                        final Thunk<ConsCell> r = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                          public final ConsCell eval() {
                                                            return (ConsCell) rightQueue.eval();
                                                          }
                                                        });
                                                        return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                          public final NDeque eval() {
                                                            final Thunk<Integer> rn = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                                              public final Integer eval() {
                                                                return (Integer) rightCount.eval();
                                                              }
                                                            });
                                                            return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                              public final NDeque eval() {
                                                                final Thunk<ConsCell> lt = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                  public final ConsCell eval() {
                                                                    return (ConsCell) leftTail.eval();
                                                                  }
                                                                });
                                                                return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                                  public final NDeque eval() {
                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return leftHead.eval();
                                                                      }
                                                                    });
                                                                    return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                                      public final NDeque eval() {
                                                                        // ln forces leftCount only when the decremented
                                                                        // count is demanded.
                                                                        final Thunk<Integer> ln = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                                                          public final Integer eval() {
                                                                            return (Integer) leftCount.eval();
                                                                          }
                                                                        });
                                                                        // Drop the head of the left queue and rebalance
                                                                        return Pcheck.invoke(originCtx, 
                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                          // Count of the shortened left list, computed lazily.
                                                                          // With left count 3, left list [a, b, c], right
                                                                          // count 2 and right list [x, y], Pcheck receives 2,
                                                                          // [b, c], 2 and [x, y].
                                                                          public final Object eval() {
                                                                            return ((Integer) ln.eval()).intValue() - 1;
                                                                          }
                                                                        }), 
                                                                        lt, rn, r);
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
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  // Reached only when the left list is empty, because the
                                  // non-empty case has already returned above.
                                  if (left.nil()) {
                                    return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                      public final NDeque eval() {
                                        final Thunk<NDeque> nilFail = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                          public final NDeque eval() {
                                            return (NDeque) leftFail.eval();
                                          }
                                        });
                                        return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                          public final NDeque eval() {
                                            // rightFail forwards to nilFail and then to leftFail,
                                            // so an empty right list here also ends at matchFail.
                                            final Thunk<NDeque> rightFail = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                              public final NDeque eval() {
                                                return (NDeque) nilFail.eval();
                                              }
                                            });
                                            // Empty left queue: a non-empty right queue leaves an empty deque
                                            return new PatternLazy<ConsCell, NDeque>() {
                                              public final NDeque eval(final DecoratedNode context, final ConsCell right) {
                                                // Left empty and right non-empty gives Pempty,
                                                // whatever the right list's length. For example, a
                                                // left list [] with a right list [x] gives an empty
                                                // deque.
                                                if (!right.nil()) {
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      return right.head();
                                                    }
                                                  });
                                                  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      return right.tail();
                                                    }
                                                  });
                                                  return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                    public final NDeque eval() {
                                                      final Thunk<NDeque> rightConsFail = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                        public final NDeque eval() {
                                                          return (NDeque) rightFail.eval();
                                                        }
                                                      });
                                                      return (NDeque) new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                        public final NDeque eval() {
                                                          new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
                                                            public final NDeque eval() {
                                                              return (NDeque) rightConsFail.eval();
                                                            }
                                                          });
                                                          return Pempty.invoke(originCtx);
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                                // Both lists are empty, for example counts 0 and
                                                // lists [] and []. The fail chain ends in the
                                                // "Requested tail of empty deque" error.
                                                return (NDeque) rightFail.eval();
                                              }
                                            }.eval(context, (ConsCell) rightQueue.eval());
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  return (NDeque) leftFail.eval();
                                }
                              }.eval(context, (ConsCell) leftQueue.eval());
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // A node that is not a Pdeque and has no forward cannot be matched, so it
                    // raises the same empty-deque error.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (NDeque) matchFail.eval();
                    }
                    // Steps to the forwarded node and retries the Pdeque test on the next pass.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (final Throwable e) {
      // Wrap the error with stack trace information
      throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:tail", e);
    }
  }
  
  /**
   * Lets code that holds only a NodeFactory apply tail to an array of positional children.
   */
  public static final class Factory extends NodeFactory<NDeque> {
    public final NDeque invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Uses children[0] as the deque and ignores namedNotApplicable. An empty children array
      // throws ArrayIndexOutOfBoundsException.
      return Ptail.invoke(originCtx, children[0]);
    }
    
    public final common.AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar;
      freshTypeVar = new common.VarTypeRep();
      // Builds the type Deque a -> Deque a. The same fresh VarTypeRep appears in both the argument
      // and the result, so the element type is kept. Each call makes a new variable, so separate
      // uses stay independent.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), freshTypeVar)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), freshTypeVar));
    }
    
    public final String toString() {
      return "silver:util:deque:tail";
    }
  }
  
  /**
   * Single shared factory instance for this function.
   */
  public static final NodeFactory<NDeque> factory = new Factory();
}
