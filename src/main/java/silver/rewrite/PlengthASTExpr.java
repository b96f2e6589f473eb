/*
 * Defines the Silver production lengthASTExpr, which has one ASTExpr child named a, along with the
 * runtime hooks that let its nodes be decorated, reified from an AST and rebuilt. Static tables
 * sized from Init counts hold the attribute equations. initProductionAttributeDefinitions fills
 * the pp and value slots. pp renders "length(", then the child's pp, then ")". value decorates the
 * child's value AST and returns an integerAST: the element count of a listAST, or the length of a
 * stringAST. It follows forwards until one of those matches, and raises an error if none does.
 */
package silver.rewrite;

import java.util.Arrays;

public final class PlengthASTExpr extends silver.rewrite.NASTExpr {
  /**
   * Index of child a, used in the child arrays and in context.childUndecoratedLazy calls; since it
   * is the only child, getChild and getChildLazy answer only for 0.
   */
  public static final int i_a = 0;
  /**
   * Declared type of each child, in child order; the Prodleton's getChildTypes returns this same
   * array.
   */
  public static final String[] childTypes = { "silver:rewrite:ASTExpr" };
  
  /**
   * The local-attribute count comes from Init and sizes every local table below; if it is zero
   * those tables are empty and any keyed lookup throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_lengthASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
  /**
   * Indexed by the nonterminal's synthesized attribute numbers; slots without an equation stay
   * null, so getSynthesized returns null for them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
  /**
   * The outer length of 1 matches the single child; the static block below creates the inner
   * arrays for child 0.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Child a gets one slot per inherited attribute of ASTExpr, while its translation-attribute
    // tables are indexed by synthesized attribute number, and their inner arrays start as null.
    childInheritedAttributes[0] = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
  }

  /**
   * Holds either the value as passed in, possibly unevaluated, or the demanded ASTExpr once
   * getChild_a has replaced it.
   */
  private Object child_a;

  /**
   * The origin argument is not stored; only isUniqueInvocation reaches the superclass constructor,
   * and c_a is kept as given without being evaluated.
   */
  public PlengthASTExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a) {
    super(isUniqueInvocation);
    
    child_a = c_a;
  }
  /**
   * These overloads fill in a null origin and false uniqueness before delegating to the full
   * constructor.
   */
  public PlengthASTExpr(final silver.core.NOriginInfo origin, final Object c_a) { this(origin, false, c_a); }
  public PlengthASTExpr(final boolean isUniqueInvocation, final Object c_a) { this(null, isUniqueInvocation, c_a); }
  public PlengthASTExpr(final Object c_a) { this(null, c_a); }

  /**
   * Demands the stored child once and writes the result back into child_a, so later calls, and
   * getChildLazy, see the evaluated node instead of recomputing it.
   */
  public final silver.rewrite.NASTExpr getChild_a() { silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr)common.Util.demand(child_a); child_a = result; return result; }

  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_a();
      default: return null;
    }
  }

  /**
   * Returns child_a as currently stored, which stays the raw, possibly unevaluated value until
   * getChild_a has been called.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_a;
      default: return null;
    }
  }

  /**
   * No child has a declaration site here, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() { return 1; }

  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }

  /**
   * Builds a fresh undecorated copy from child a's undecorated form in the decorated context; it
   * uses the one-argument constructor, so the copy has a null origin and uniqueness false.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PlengthASTExpr(context.childUndecoratedLazy(i_a));
  }

  /**
   * Because this returns false, evalForward below is reached only if a caller ignores it, and it
   * then throws.
   */
  public boolean hasForward() {
    return false;
  }

  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:lengthASTExpr erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

  public String getName() {
    return "silver:rewrite:lengthASTExpr";
  }

  /**
   * Unifies ASTExpr with the runtime type of the demanded child; a failed unification, or any
   * Silver exception from evaluating the child, is rethrown wrapped in a TraceException that names
   * child a.
   */
  public final common.TypeRep getType() {
    try {
      if (!(common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(this.getChild_a())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:lengthASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Runtime descriptor for this production: it rebuilds nodes from reflected ASTs (reify) or from
   * raw child arrays (constructDirect), and reports arity, names and type.
   */
  public final static class Prodleton extends common.RTTIManager.Prodleton<PlengthASTExpr> {
    Prodleton() {
      super();
    }

    /**
     * Validates the AST shape in order (result type, then child count, then annotation names)
     * before reifying the one child as an ASTExpr under the given rules.
     */
    @Override public PlengthASTExpr reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType,
        silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // The two annotation arrays must be parallel; this check runs only when Java assertions are
      // enabled.
      assert(annotationNames.length == annotationASTs.length);
      // Check that the type is right
      common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // Unification may bind type variables in resultType, so a request for an unbound variable
      // succeeds, while a different concrete nonterminal fails with the error below.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:lengthASTExpr AST.");
      }
      // Check number of children
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:rewrite:lengthASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Check for annotations
      String[] expectedAnnotationNames = new String[] {  };
      // Arrays.equals against the empty expected array passes only when annotationNames has length
      // zero, so any annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:lengthASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      // Reify children
      Object c_a = null;
      try {
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The arguments identify the production, child a, the child count 1 and the failing index
        // 0, so the trace points at the child that could not be reified.
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:lengthASTExpr", "a", 1, 0, e);
      }
      return new PlengthASTExpr(c_a);
    }

    /**
     * Takes children[0] as child a without checking or forcing it; annos is not read, since this
     * production has no annotations.
     */
    @Override public PlengthASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter]; counter++;
      counter = 0;
      return new PlengthASTExpr(c_a);
    }

    @Override
    public String getName() {
      return "silver:rewrite:lengthASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return nonterminalton;
    }

    @Override
    public String getTypeUnparse() { return "top::ASTExpr ::= a::ASTExpr "; }

    @Override
    public int getChildCount() { return 1; }

    @Override
    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() { return occurs_inh; }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public common.RTTIManager.Prodleton<PlengthASTExpr> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared descriptor, returned by getProdleton for every instance.
   */
  public final static common.RTTIManager.Prodleton<PlengthASTExpr> prodleton = new Prodleton();

  /**
   * Fills the shared synthesizedAttributes slots for pp and value; until this runs, those slots
   * are null and getSynthesized yields null for them.
   */
  static void initProductionAttributeDefinitions() {
    // pp is cat(cat(text("length("), pp of a), text(")")). Each part is wrapped in a thunk, so
    // nothing is built until the document is demanded.
    synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter("length("));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Child a's pp is fetched lazily through childDecoratedSynthesizedLazy and passed
                // through the pp member of the Document Show instance.
                return (new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new common.OriginContext(context.getNode(), (silver.core.NOriginInfo)null), new Object[] {context.childDecoratedSynthesizedLazy((int)(0), silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
          }
        }));
      }
    };
    // value inspects the child's value rather than the child itself: a listAST or stringAST there
    // becomes an integerAST holding its length.
    synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            final common.Thunk<silver.core.NAST> matchExpr = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
              public final silver.core.NAST eval() {
                // attrAccessCopy is applied to the child's synthesized value, which is then
                // decorated for matching further down.
                return new common.OriginContext(context.getNode(), (silver.core.NOriginInfo)null).attrAccessCopy((silver.core.NAST)context.childDecorated((int)(0)).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return (silver.core.NAST)(new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
              public final silver.core.NAST eval() {
                // The shared failure path, taken when neither case matches the scrutinee or any of
                // its forwards; it raises a Silver error with the message "Invalid values".
                final common.Thunk<silver.core.NAST> matchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                  public final silver.core.NAST eval() {
                    return (silver.core.NAST)(new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                      public final silver.core.NAST eval() {
                          new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                              public final silver.core.NAST eval() {
                                  return (silver.core.NAST) common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), (silver.core.NOriginInfo) null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:362:4\n")));
                              }
                          });
                          return (silver.core.NAST) common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), (silver.core.NOriginInfo) null), new common.StringCatter("Invalid values")));
                      }
                    })).eval();
                  }
                });
                // The scrutinee is the child's value AST, decorated with this context as parent
                // and with null for the inherited, forward and translation attribute arrays.
                return (new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
                  @SuppressWarnings("unchecked")
                  public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    // Walks the forwarding chain. Each pass tests the current node against both
                    // cases; if neither matches and the node forwards, the pass is retried on the
                    // forward.
                    while (true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutinee.getNode();
                      // listAST case: its child 0, an ASTs list, is bound to a, and its astsLength
                      // attribute becomes the integer. For example, a list of three elements
                      // yields integerAST(3).
                      if (scrutineeNode instanceof silver.core.PlistAST) {
                        final common.Thunk<common.DecoratedNode> pvA = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() {
                          public final common.DecoratedNode eval() {
                            return (common.DecoratedNode)scrutinee.childDecorated((int)(0));
                          }
                        });
                        return (silver.core.NAST)(new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                          public final silver.core.NAST eval() {
                            new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                              public final silver.core.NAST eval() {
                                return matchFail.eval();
                              }
                            });
                            return (silver.core.NAST)(new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                              public final silver.core.NAST eval() {
                                final common.Thunk<common.DecoratedNode> a = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                  public final common.DecoratedNode eval() {
                                    return (common.DecoratedNode)pvA.eval();
                                  }
                                });
                                // The new integerAST gets a construction origin derived from this
                                // node, and its integer stays a thunk until it is read.
                                return new silver.core.PintegerAST(new common.OriginContext(context.getNode(), (silver.core.NOriginInfo)null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((common.DecoratedNode)a.eval()).synthesized(silver.reflect.Init.silver_reflect_astsLength__ON__silver_core_ASTs);
                                  }
                                }));
                              }
                            })).eval();
                          }
                        })).eval();
                      }
                      // stringAST case: the raw string child is taken with childAsIs, without
                      // decoration, and bound to s.
                      if (scrutineeNode instanceof silver.core.PstringAST) {
                        final common.Thunk<common.StringCatter> pvS = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                          public final common.StringCatter eval() {
                            return (common.StringCatter)scrutinee.childAsIs((int)(0));
                          }
                        });
                        return (silver.core.NAST)(new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                          public final silver.core.NAST eval() {
                            new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                              public final silver.core.NAST eval() {
                                return matchFail.eval();
                              }
                            });
                            return (silver.core.NAST)(new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
                              public final silver.core.NAST eval() {
                                final common.Thunk<common.StringCatter> s = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                                  public final common.StringCatter eval() {
                                    return (common.StringCatter)pvS.eval();
                                  }
                                });
                                return new silver.core.PintegerAST(new common.OriginContext(context.getNode(), (silver.core.NOriginInfo)null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // The length comes from the String instance of Length; for the
                                    // string "abc" the result is integerAST(3).
                                    return (new silver.core.Isilver_core_Length_String()).getMember_length().invoke(new common.OriginContext(context.getNode(), (silver.core.NOriginInfo)null), new Object[] {s}, null);
                                  }
                                }));
                              }
                            })).eval();
                          }
                        })).eval();
                      }
                      // Matching gives up only when the current node has no forward; for example,
                      // an integerAST value with no forward reaches matchFail.
                      if (!(scrutineeIter.getNode().hasForward())) {
                        return (silver.core.NAST)matchFail.eval();
                      }
                      // Replaces the iterator with the forwarded decorated node and restarts both
                      // case tests.
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }).eval(context, ((silver.core.NAST)matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
              }
            })).eval();
          }
        }).eval();
      }
    };
  }
  /**
   * Function-style constructor for this production that takes child a from children[0]; the origin
   * context and annotations are not read.
   */
  public final static common.NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();
  public final static class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {
    public final silver.rewrite.NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.rewrite.PlengthASTExpr(children[0]);
    }

    public final common.AppTypeRep getType() {
      // Type ASTExpr -> ASTExpr: a one-parameter function type with no named parameters, applied
      // first to the argument type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:lengthASTExpr";
    }

    Factory() {
      super();
    }
  }
}
