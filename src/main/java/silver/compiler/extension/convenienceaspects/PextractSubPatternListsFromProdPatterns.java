/*
 * Builds a new pattern list holding the sub-patterns of each production-application pattern in the
 * input, joined in order. invoke decorates a function node over the input so its child can be read
 * back through the decorated context. It collects the input's top-level patterns and maps each one
 * through a lambda. The lambda decorates the pattern, follows its forwards until it reaches a
 * PprodAppPattern, and collects that node's parenthesised sub-pattern list. The resulting lists
 * are folded together with list append and rebuilt into a PatternList at the input's original
 * location; a pattern whose forward chain never reaches a PprodAppPattern raises an error when its
 * element is demanded.
 */
package silver.compiler.extension.convenienceaspects;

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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;

@SuppressWarnings("unused")
public final class PextractSubPatternListsFromProdPatterns extends FunctionNode {
  /**
   * Index of the only child, the input PatternList; used to read it from the decorated context and
   * from the factory's children array.
   */
  public static final int i_pl = 0;

  /**
   * The local attribute count comes from the generated Init table, and the local arrays below are
   * sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Per-child attribute tables have one slot for the single child, and the static block sizes that
   * slot by NPatternList's inherited and synthesized attribute counts.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  static {

    childInheritedAttributes[i_pl] = new Lazy[NPatternList.num_inh_attrs];
    childTransInheritedAttributes[i_pl] = new Lazy[NPatternList.num_syn_attrs][];
    childTransDecSites[i_pl] = new Lazy[NPatternList.num_syn_attrs];
  }

  /**
   * The local attribute tables are shared statics sized by num_local_attrs, so every instance of
   * this function reads the same entries by key.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Holds one entry, -1, matching the single child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};


  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the child as it was passed in, possibly a thunk, until getChild_pl replaces it with the
   * demanded value.
   */
  private Object child_pl;

  public PextractSubPatternListsFromProdPatterns(final Object c_pl) {
    super();

    this.child_pl = c_pl;
  }

  /**
   * Forces the stored child and writes the result back, so later calls skip re-evaluation; the
   * cast throws ClassCastException if the demanded value is not an NPatternList.
   */
  public final NPatternList getChild_pl() {
    NPatternList result = (NPatternList) Util.demand(child_pl);
    child_pl = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_pl:
      return getChild_pl();
    default:
      // Any index other than i_pl has no child and yields null.
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_pl:
      // Returns the stored child without forcing it, so it is still a thunk until getChild_pl has
      // been called.
      return child_pl;
    default:
      return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No index has a decoration site, so every call returns null.
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Matches the single slot at i_pl.
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns";
  }

  /**
   * Shared instance for calling this function through the generic NodeFactory interface.
   */
  public static final NodeFactory<NPatternList> factory = new Factory();

  /**
   * c_pl may be a thunk or a PatternList, and the elements of the result are built lazily from it.
   */
  public static NPatternList invoke(final OriginContext originCtx, final Object c_pl) {
    try {
    // Decorating a fresh node gives a context whose childDecoratedLazy(i_pl) is reused both to
    // collect patterns and to find the location.
    final DecoratedNode context = new PextractSubPatternListsFromProdPatterns(c_pl).decorate(originCtx);
    // The first argument is the flattened list of sub-patterns, and the second is the location for
    // the rebuilt PatternList.
    return PmakePatternListFromListofPatterns.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // foldr with append and nil concatenates the per-pattern lists from the right; for lists
        // [a, b] and [c] it computes [a, b] ++ ([c] ++ nil) = [a, b, c], so input order is kept
        // and an empty input gives an empty list.
        return Util.uncheckedCast(Pfoldr.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // append comes from the Semigroup instance built on the list Alt instance, and it
            // joins two lists here.
            return Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
          }
        }), ConsCell.nil, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Maps the lambda below over the top-level patterns, so each element becomes the list
            // of that pattern's sub-patterns.
            return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<ConsCell>() {
              @Override
              public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {

                      Thunk<NPattern> matchExpr = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
                        @Override
                        public final NPattern eval() {

                            // Argument 0 is the Pattern element being mapped.
                            return (NPattern) Util.demandIndex(args, 0);
                        }
                      });

                      return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        @Override
                        public final ConsCell eval() {

                            // Fallback when no prodAppPattern is reached: this path raises a
                            // pattern match error, so non-constructor patterns are reported.
                            Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    // Perror raises a runtime error carrying this message, so this
                                    // path never yields an actual list.
                                    return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:56:25\n")));
                                  }
                                }).eval();
                              }
                            });



                            // Follow the forwarding chain until a prodAppPattern is reached
                            return new PatternLazy<DecoratedNode, ConsCell>() {
                              // Receives the pattern decorated against the function's context with
                              // no inherited attributes, so only its production and its forwards
                              // are inspected.
                              @Override
                              public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                // The loop ends either by returning from the PprodAppPattern
                                // branch or through matchFail once the forward chain runs out.
                                while (true) {

                                    // A fresh local is needed because scrutineeIter is reassigned
                                    // below, and the anonymous thunks may only capture effectively
                                    // final variables.
                                    DecoratedNode scrutinee = scrutineeIter;

                                    Node scrutineeNode = scrutinee.getNode();
                                    // The test is on the concrete production behind the
                                    // decoration, so a pattern that forwards to a prodAppPattern
                                    // matches on a later iteration.
                                    if (scrutineeNode instanceof PprodAppPattern) {

                                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public final DecoratedNode eval() {
                                            return (DecoratedNode) scrutinee.childDecorated(0);
                                          }
                                        });
                                        new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() {
                                          @Override
                                          public final TLParen_t eval() {
                                            return (TLParen_t) scrutinee.childAsIs(1);
                                          }
                                        });
                                        final Thunk<DecoratedNode> ps = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public final DecoratedNode eval() {
                                            // Child 2 is the sub-pattern list between the
                                            // parenthesis tokens at children 1 and 3, and it stays
                                            // unevaluated until subPatterns demands it.
                                            return (DecoratedNode) scrutinee.childDecorated(2);
                                          }
                                        });
                                        new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() {
                                          @Override
                                          public final TRParen_t eval() {
                                            return (TRParen_t) scrutinee.childAsIs(3);
                                          }
                                        });
                                        return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {

                                              // Each nested failure thunk only hands off to the
                                              // one outside it, so any failure ends up at the
                                              // outer matchFail and raises the error.
                                              Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                @Override
                                                public final ConsCell eval() {
                                                  return (ConsCell)matchFail.eval();
                                                }
                                              });

                                              return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                @Override
                                                public final ConsCell eval() {

                                                    Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                      @Override
                                                      public final ConsCell eval() {
                                                        return (ConsCell)matchFail2.eval();
                                                      }
                                                    });

                                                    return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                      @Override
                                                      public final ConsCell eval() {

                                                          Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            @Override
                                                            public final ConsCell eval() {
                                                            return (ConsCell)matchFail3.eval();
                                                            }
                                                          });

                                                          return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            @Override
                                                            public final ConsCell eval() {

                                                                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                  @Override
                                                                  public final ConsCell eval() {
                                                                  return (ConsCell)matchFail4.eval();
                                                                  }
                                                                });

                                                                Thunk<DecoratedNode> subPatterns = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                  @Override
                                                                  public final DecoratedNode eval() {
                                                                  return (DecoratedNode) ps.eval();
                                                                  }
                                                                });
                                                                // Undecorates the sub-pattern list and collects its
                                                                // patterns from an empty accumulator; this becomes
                                                                // the pattern's element of the mapped list.
                                                                return PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(subPatterns), ConsCell.nil);
                                                            }
                                                          }).eval();
                                                      }
                                                    }).eval();
                                                }
                                              }).eval();

                                          }
                                        }).eval();
                                    }


                                    // A pattern whose forward chain ends without a prodAppPattern
                                    // falls through to the error thunk.
                                    if (!scrutineeIter.getNode().hasForward()) {
                                      return (ConsCell)matchFail.eval();
                                    }

                                    // Moves to the forwarded tree, so a pattern that forwards once
                                    // to a prodAppPattern is matched on the second pass.
                                    scrutineeIter = scrutineeIter.forward();
                                    continue;
                                }
                              }
                            }.eval(context, ((NPattern)matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));


                      }
                      }).eval();

                  }
                }).eval();

              }

              @Override
              public final TypeRep getType() {
                // Reports the lambda as a one-argument function from Pattern to a list of Pattern.
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
              }

              @Override
              public final String toString() {
                // Identifies the lambda by its source position when it is printed.
                return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:56:8";
              }
            }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Supplies the list being mapped: the input's top-level patterns, collected from
                // the undecorated child with an empty accumulator.
                return PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_pl)), ConsCell.nil);
              }
            })}, null);
          }
        })));
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Recovers the input PatternList term and reads its location annotation, so the result is
        // placed where the input was.
        return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_pl)))).getAnno_silver_core_location();
      }
    }));
    } catch (final Throwable t) {
      // Any Throwable thrown during this call is wrapped in a TraceException that names the
      // function.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns", t);
    }
  }

  /**
   * Adapter for generic callers: children[i_pl] carries the input, and named arguments are
   * ignored.
   */
  public static final class Factory extends NodeFactory<NPatternList> {
    public Factory() { super(); }

    @Override
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PextractSubPatternListsFromProdPatterns.invoke(originCtx, children[i_pl]);
    }

    @Override
    public final AppTypeRep getType() {
      // Reports the function type from PatternList to PatternList.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns";
    }
  }
}
