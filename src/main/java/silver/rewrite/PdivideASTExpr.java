/*
 * Defines the division node of a rewrite expression tree: it holds two ASTExpr children, a and b,
 * and gives it a pretty-print attribute and a value attribute. Instances store only their
 * children, lazily. Attribute definitions, child and local inheritance tables live in static
 * arrays shared by every instance, and initProductionAttributeDefinitions fills the synthesized
 * ones. Prodleton rebuilds the node from a generic AST during reification, and Factory builds it
 * from a children array. The value attribute evaluates both children's values and divides them
 * when both are floats or both are integers; any other pairing yields an error.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * The node never forwards and takes no annotations, so every attribute it answers comes from the
 * tables below, indexed by the slot numbers in Init.
 */
public final class PdivideASTExpr extends NASTExpr {
  /**
   * Child positions are used as indexes by context.childDecorated, childUndecoratedLazy and the
   * per-child tables, so they must match the order of childTypes and of the constructor arguments.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  public static final String[] childTypes = { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr" };


  /**
   * The local-attribute count comes from Init, and every local table below is sized by it;
   * occurs_local entries are null until something assigns them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_divideASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These arrays are static, so they are shared by all instances; a slot stays null unless a
   * definition is installed into it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];

  /**
   * The outer length 2 gives one entry per child; the static block below allocates each inner
   * array.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];

  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Both children use -1 here, as does every child entry.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[NASTExpr.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NASTExpr.num_syn_attrs];
    childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[NASTExpr.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[NASTExpr.num_syn_attrs];
  }

  /**
   * Holds either an unevaluated thunk or the evaluated child; getChild_a demands it once and
   * stores the result back, so later calls skip the demand.
   */
  private Object child_a;
  public final NASTExpr getChild_a() {
    NASTExpr undecChild_a = ((NASTExpr)(common.Util.demand(child_a)));
    child_a = undecChild_a;
    return undecChild_a;
  }

  private Object child_b;
  public final NASTExpr getChild_b() {
    NASTExpr undecChild_b = ((NASTExpr)(common.Util.demand(child_b)));
    child_b = undecChild_b;
    return undecChild_b;
  }

  /**
   * Forces the child through its getter, while getChildLazy returns whatever is stored, which may
   * still be unevaluated; any index other than 0 or 1 gives null.
   */
  public Object getChild(final int i) {
    switch(i) {
    case 0: return getChild_a();
    case 1: return getChild_b();
    default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return child_a;
    case 1: return child_b;
    default: return null;
    }
  }
  /**
   * Neither child has a decoration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Each of these accessors indexes the shared static tables, so an out-of-range index throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  public common.Lazy getSynthesized(final int i) { return this.synthesizedAttributes[i]; }
  public common.Lazy[] getLocalInheritedAttributes(final int i) { return this.localInheritedAttributes[i]; }
  public common.Lazy[] getChildInheritedAttributes(final int i) { return this.childInheritedAttributes[i]; }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return this.localTransInheritedAttributes[i]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) { return this.childTransInheritedAttributes[i]; }
  public common.Lazy[] getLocalTransDecSites(final int i) { return this.localTransDecSites[i]; }
  public common.Lazy[] getChildTransDecSites(final int i) { return this.childTransDecSites[i]; }
  /**
   * Builds a fresh, origin-less node from the decorated node's undecorated children, passing them
   * on lazily without forcing them.
   */
  public common.Node evalUndecorate(common.DecoratedNode context) {
    Object undec_a = context.childUndecoratedLazy(i_a);
    Object undec_b = context.childUndecoratedLazy(i_b);
    return new PdivideASTExpr(undec_a, undec_b);
  }
  /**
   * The pattern-matching loops in the value attribute check hasForward before calling forward, so
   * this false keeps evalForward from being reached through them.
   */
  public boolean hasForward() {return false;}
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:divideASTExpr erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(int i) { return forwardInheritedAttributes[i]; }
  public common.Lazy getLocal(int i) { return this.localAttributes[i]; }
  public common.Lazy getLocalDecSite(int i) { return this.localDecSites[i]; }
  public boolean getLocalIsForward(int i) { return this.localIsForward[i]; }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:rewrite:divideASTExpr";
  }
  /**
   * Primary constructor; the other three fill in defaults: a null origin and isUniqueInvocation
   * false.
   */
  public PdivideASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    super(isUniqueInvocation);
    this.child_a = c_a;
    this.child_b = c_b;
  }

  public PdivideASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    this(origin, false, c_a, c_b);
  }

  public PdivideASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    this(null, isUniqueInvocation, c_a, c_b);
  }

  public PdivideASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }


  /**
   * Runtime description of this production, used to rebuild nodes from generic ASTs and to report
   * their shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdivideASTExpr> {
    /**
     * Checks, in order, that the requested type unifies with ASTExpr, that exactly 2 child ASTs
     * are given and that the annotation names equal the expected list, and only then reifies each
     * child with the same rules.
     */
    public PdivideASTExpr reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:divideASTExpr AST.");
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:rewrite:divideASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      // The expected list is empty, so any annotation fails; for example, names {"x"} produce an
      // error saying no annotations were expected but "x" was found.
      String[] expectedAnnotationNames = {  };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:divideASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object c_a = null;
      // A failure while reifying child a is rethrown naming the child "a", the child count 2 and
      // the position 0, so the error shows which subtree failed.
      try { c_a = (common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]));
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:divideASTExpr", "a", 2, 0, e); }

      Object c_b = null;
      try { c_b = (common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]));
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:divideASTExpr", "b", 2, 1, e); }

      return new PdivideASTExpr(c_a, c_b);
    }
    /**
     * Reads the first two entries of children in order; annos is not read, and each child is
     * passed on as given, without being forced.
     */
    public PdivideASTExpr constructDirect(Object[] children, Object[] annos) {
      int counter = 0;

      Object c_a = children[counter];
      counter++;

      Object c_b = children[counter];
      counter++;

      counter = 0;

      return new PdivideASTExpr(c_a, c_b);
    }
    public final String getName() { return "silver:rewrite:divideASTExpr"; }
    public final common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }
    public final String getTypeUnparse() { return "top::ASTExpr ::= a::ASTExpr b::ASTExpr "; }
    public final int getChildCount() { return 2; }
    public final int getAnnoCount() { return 0; }
    public final String[] getOccursInh() { return occurs_inh; }
    public final String[] getChildTypes() {
      return childTypes;
    }
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * One shared instance serves every node of this production.
   */
  public static final RTTIManager.Prodleton<PdivideASTExpr> prodleton = new Prodleton();
  public final RTTIManager.Prodleton<PdivideASTExpr> getProdleton() { return prodleton; }

  /**
   * Builds a node from children[0] and children[1] through the origin-less constructor.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdivideASTExpr(children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // Describes a function of arity 2 with an empty name list, applied first to the ASTExpr
      // types of a and b, with ASTExpr as the result; this matches the signature in
      // getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{  }), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    public final String toString() { return "silver:rewrite:divideASTExpr"; }
  }
  public static final NodeFactory<NASTExpr> factory = new Factory();

  /**
   * Forces both children and unifies each child's runtime type with ASTExpr; a mismatch raises an
   * internal error, which is wrapped in a trace naming the child, 'a' or 'b'.
   */
  public final common.TypeRep getType() {
    try {
      final common.TypeRep tmpvar_gen__51_tvv0 = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      final common.TypeRep tmpvar_gen__51_tv0 = common.Reflection.getType(getChild_a());
      {
        final boolean unificationResult = common.TypeRep.unify(tmpvar_gen__51_tvv0, tmpvar_gen__51_tv0);
        if (!unificationResult)
          throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:divideASTExpr'", e);
    }
    try {
      final common.TypeRep tmpvar_gen__51_tvv1 = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      final common.TypeRep tmpvar_gen__51_tv1 = common.Reflection.getType(getChild_b());
      {
        final boolean unificationResult = common.TypeRep.unify(tmpvar_gen__51_tvv1, tmpvar_gen__51_tv1);
        if (!unificationResult)
          throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:divideASTExpr'", e);
    }

    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Installs the pp and value definitions into the shared synthesized table; this must run before
   * any node of this production has those attributes demanded, since an unfilled slot is null.
   */
  static void initProductionAttributeDefinitions() {
    // pp: "(" a " / " b ")"
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Builds cat(cat(text "(", pp a), cat(cat(text " / ", pp b), text ")")); for example,
        // children printing 8 and 4 give "(8 / 4)". Every node is parenthesised, so nesting keeps
        // its grouping, as in "((8 / 4) / 2)".
        return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(false, new StringCatter("("));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The child's pp attribute is fetched lazily and passed through the pp member of
                // the Show instance for Document before being concatenated.
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ptext(false, new StringCatter(" / "));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(false, new StringCatter(")"));
              }
            }));
          }
        }));
      }
    };

    // value: divides two floats or two integers; any other combination is an error.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Each nested thunk is evaluated immediately with eval(), so the nesting only sets up the
        // scope for valueA and valueB; neither child value is computed until the match below
        // forces it.
        return new Thunk<>(new Thunk.Evaluable<NAST>() {
          public final NAST eval() {
            final Thunk<NAST> valueA = new Thunk<>(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                // Copies the value of child a with this node as the access origin, so the result
                // is tied to this node rather than to the child.
                return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                final Thunk<NAST> valueB = new Thunk<>(new Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                  }
                });
                return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    // Shared failure path, reached when a's value is neither a float nor an
                    // integer, or when b's value does not match a's kind; evaluating it raises an
                    // error with the message "Invalid values".
                    final Thunk<NAST> matchFail = new Thunk<>(new Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                          public final NAST eval() {
                            final Thunk<NAST> patternFail = new Thunk<>(new Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:304:4\n")));
                              }
                            });
                            return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                new Thunk<>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST) patternFail.eval();
                                  }
                                });
                                return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Invalid values")));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    });
                    // Matches on the decorated value of a: a float or integer node selects a case;
                    // otherwise, if the node forwards, the loop moves to its forward and tries
                    // again, so a value that forwards to a number still matches. A node with no
                    // forward ends in matchFail.
                    return new PatternLazy<DecoratedNode, NAST>() {
                      public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                          DecoratedNode scrutinee = scrutineeIter;
                          Node scrutineeNode = scrutinee.getNode();
                          // The float case binds the float stored as child 0 of a's value, lazily.
                          if (scrutineeNode instanceof PfloatAST) {
                            final Thunk<Float> floatX = new Thunk<>(new Thunk.Evaluable<Float>() {
                              public final Float eval() {
                                return (Float) scrutinee.childAsIs(0);
                              }
                            });
                            return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                final Thunk<NAST> floatFail = new Thunk<>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST) matchFail.eval();
                                  }
                                });
                                return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final Thunk<NAST> floatInnerFail = new Thunk<>(new Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST) floatFail.eval();
                                      }
                                    });
                                    // Inner match on b's value, with the same forward-following
                                    // loop; only a float is accepted here, so a float divided by
                                    // an integer (1.5 and 2, say) fails to "Invalid values" with
                                    // no conversion.
                                    return new PatternLazy<DecoratedNode, NAST>() {
                                      public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          DecoratedNode scrutinee = scrutineeIter;
                                          Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof PfloatAST) {
                                            final Thunk<Float> floatY = new Thunk<>(new Thunk.Evaluable<Float>() {
                                              public final Float eval() {
                                                return (Float) scrutinee.childAsIs(0);
                                              }
                                            });
                                            return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new Thunk<>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST) floatInnerFail.eval();
                                                  }
                                                });
                                                return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final Thunk<Float> divisor = new Thunk<>(new Thunk.Evaluable<Float>() {
                                                      public final Float eval() {
                                                        return (Float) floatY.eval();
                                                      }
                                                    });
                                                    return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final Thunk<Float> dividend = new Thunk<>(new Thunk.Evaluable<Float>() {
                                                          public final Float eval() {
                                                            return (Float) floatX.eval();
                                                          }
                                                        });
                                                        // The result is a new float node with a fresh
                                                        // construction origin; its payload is a thunk, so
                                                        // the division runs only when the number is
                                                        // demanded.
                                                        return new PfloatAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            // Float division follows IEEE rules: 7.0 / 2.0 gives
                                                            // 3.5, and dividing by 0.0 gives infinity or NaN
                                                            // instead of throwing.
                                                            return (Float) dividend.eval() / (Float) divisor.eval();
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // b's value that neither is a float nor forwards leads
                                          // through floatInnerFail and floatFail to the shared
                                          // error.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return (NAST) floatInnerFail.eval();
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }.eval(context, ((NAST) valueB.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // The integer case binds the int stored as child 0 of a's value, and
                          // then requires b's value to be an integer too.
                          if (scrutineeNode instanceof PintegerAST) {
                            final Thunk<Integer> intX = new Thunk<>(new Thunk.Evaluable<Integer>() {
                              public final Integer eval() {
                                return (Integer) scrutinee.childAsIs(0);
                              }
                            });
                            return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                final Thunk<NAST> intFail = new Thunk<>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST) matchFail.eval();
                                  }
                                });
                                return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final Thunk<NAST> intInnerFail = new Thunk<>(new Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST) intFail.eval();
                                      }
                                    });
                                    return new PatternLazy<DecoratedNode, NAST>() {
                                      public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          DecoratedNode scrutinee = scrutineeIter;
                                          Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof PintegerAST) {
                                            final Thunk<Integer> intY = new Thunk<>(new Thunk.Evaluable<Integer>() {
                                              public final Integer eval() {
                                                return (Integer) scrutinee.childAsIs(0);
                                              }
                                            });
                                            return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new Thunk<>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST) intInnerFail.eval();
                                                  }
                                                });
                                                return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final Thunk<Integer> divisor = new Thunk<>(new Thunk.Evaluable<Integer>() {
                                                      public final Integer eval() {
                                                        return (Integer) intY.eval();
                                                      }
                                                    });
                                                    return (NAST) new Thunk<>(new Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final Thunk<Integer> dividend = new Thunk<>(new Thunk.Evaluable<Integer>() {
                                                          public final Integer eval() {
                                                            return (Integer) intX.eval();
                                                          }
                                                        });
                                                        return new PintegerAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            // Java int division truncates toward zero: 7 / 2
                                                            // gives 3 and -7 / 2 gives -3. A zero divisor throws
                                                            // ArithmeticException when this thunk is forced, not
                                                            // when the node is built, and Integer.MIN_VALUE / -1
                                                            // wraps to Integer.MIN_VALUE.
                                                            return ((Integer) dividend.eval()).intValue() / ((Integer) divisor.eval()).intValue();
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // An integer a paired with a b that is not an integer
                                          // and has no forward reaches the shared error through
                                          // intInnerFail and intFail.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return (NAST) intInnerFail.eval();
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }.eval(context, ((NAST) valueB.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // Reached when a's value is neither number kind and cannot forward
                          // further; b's value is never computed on this path.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NAST) matchFail.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, ((NAST) valueA.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                  }
                }).eval();
              }
            }).eval();
          }
        }).eval();
      }
    };
  }
}
