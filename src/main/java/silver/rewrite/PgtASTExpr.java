/*
 * Models a greater-than comparison between two child expressions, a and b, in an attribute-grammar
 * expression tree, and defines two synthesized attributes for it: a pretty-printed document and an
 * evaluated value. The two children are stored as given, which may be unevaluated, and the getters
 * force them on first use. The value attribute evaluates both children to AST values. When both
 * are float, integer or string literals of the same kind, it returns a boolean literal computed by
 * that kind's Ord greater-than; any other shape goes to one shared fallback. Static tables,
 * indexed by numbers from Init, are shared by every instance, and the synthesizedAttributes
 * entries stay null until initProductionAttributeDefinitions runs. Prodleton and Factory build new
 * instances from reflected ASTs or from plain child arrays.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Ord_Float;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Production silver:rewrite:gtASTExpr
 *
 * Top type: top::ASTExpr
 * Production name/longName: gtASTExpr
 */
public final class PgtASTExpr extends NASTExpr {
  // Constructor variations
  public PgtASTExpr(final Object c_a, final Object c_b) {
    // Shortest form: no origin and not a unique invocation; it ends in the four-argument
    // constructor.
    this(null, c_a, c_b);
  }
  public PgtASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    this(origin, false, c_a, c_b);
  }
  public PgtASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    this(null, isUniqueInvocation, c_a, c_b);
  }
  /**
   * Children are kept exactly as passed, whether already evaluated or still pending; getChild_a
   * and getChild_b force them later.
   */
  public PgtASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    super(isUniqueInvocation);
    this.child_a = c_a;
    this.child_b = c_b;
  }

  // Children -------------------------------------------------------------------
  public static final int i_a = 0;
  private Object child_a;
  /**
   * Forces the stored value through Util.demand and writes the result back into child_a. Later
   * calls, and getChildLazy, then see the evaluated node instead of the pending value. A value
   * that is not an NASTExpr fails at this cast.
   */
  public final NASTExpr getChild_a() {
    NASTExpr tmp_c_a = (NASTExpr)Util.demand(child_a);
    this.child_a = tmp_c_a;
    return tmp_c_a;
  }
  public static final int i_b = 1;
  private Object child_b;
  public final NASTExpr getChild_b() {
    NASTExpr tmp_c_b = (NASTExpr)Util.demand(child_b);
    this.child_b = tmp_c_b;
    return tmp_c_b;
  }

  /**
   * Index 0 maps to a and 1 to b, matching i_a and i_b; any other index returns null rather than
   * throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_a();
      case 1:
        return getChild_b();
      default:
        return null;
    }
  }

  /**
   * Returns the raw stored field without forcing it, so the result may be pending or, after a
   * getter has run, the evaluated node.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_a;
      case 1:
        return this.child_b;
      default:
        return null;
    }
  }

  /**
   * There are no cases, so every index, including 0 and 1, yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Child type names in i_a, i_b order; Prodleton.getChildTypes exposes this same array.
   */
  public static final String[] childTypes = { "silver:rewrite:ASTExpr" , "silver:rewrite:ASTExpr"  };

  // Synthesized attributes -------------------------
  public Lazy getSynthesized(final int index) {
    // The index is an Init attribute number. This file fills only the pp and value slots, so other
    // indices, or any index before initialization, give null.
    return synthesizedAttributes[index];
  }
  /**
   * Static and sized by the nonterminal's attribute count, so one definition table serves every
   * gtASTExpr node.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  // Local attributes  ---------------------------

  public Lazy[] getLocalInheritedAttributes(int annoIndex) {
    return localInheritedAttributes[annoIndex];
  }
  public Lazy[] getChildInheritedAttributes(int chIndex) {
    return childInheritedAttributes[chIndex];
  }

  public Lazy[][] getLocalTransInheritedAttributes(int annoIndex) {
    return localTransInheritedAttributes[annoIndex];
  }
  public Lazy[][] getChildTransInheritedAttributes(int chIndex) {
    return childTransInheritedAttributes[chIndex];
  }

  public Lazy[] getLocalTransDecSites(int annoIndex) {
    return localTransDecSites[annoIndex];
  }
  public Lazy[] getChildTransDecSites(int chIndex) {
    return childTransDecSites[chIndex];
  }
  /**
   * Init supplies the count, and every local-attribute array below is sized by it.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_rewrite_gtASTExpr;
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static Lazy[] forwardInheritedAttributes  = new Lazy[NASTExpr.num_inh_attrs];
  /**
   * Outer dimension 2 gives one slot per child; the static block fills the inner arrays.
   */
  public final static Lazy[][] childInheritedAttributes  = new Lazy[2][];
  public final static Lazy[][][] childTransInheritedAttributes  = new Lazy[2][][];
  public final static Lazy[][] childTransDecSites  = new Lazy[2][];
  static {
    // For each child, the inherited array is sized by NASTExpr.num_inh_attrs and the translation
    // arrays by num_syn_attrs. All entries start null because this file assigns none.
    childInheritedAttributes[0] =  new Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[0] =  new Lazy[NASTExpr.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NASTExpr.num_syn_attrs];
    childInheritedAttributes[1] =  new Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[1] =  new Lazy[NASTExpr.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NASTExpr.num_syn_attrs];

  }
  public final static Lazy[] localAttributes       = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites       = new Lazy[num_local_attrs];
  public final static boolean[] localIsForward     = new boolean[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes        = new Lazy[num_local_attrs][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];



  public final static int[] childInhContextTypeVars = {-1, -1};
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds a plain node from the decorated one by passing context.childUndecoratedLazy for
    // both children to the two-argument constructor.
    return new PgtASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
  }

  /**
   * Returning false is what stops the pattern loops in value from stepping past a gtASTExpr
   * scrutinee, and keeps evalForward from being reached by callers that check first.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    // Any call throws, since hasForward says there is nothing to forward to.
    throw new SilverInternalError("Production silver:rewrite:gtASTExpr erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:rewrite:gtASTExpr";
  }

  /**
   * Forces each child, then unifies its runtime type with ASTExpr. A failed unification, or any
   * SilverException while getting the type, becomes a TraceException that names child a or b. If
   * both pass, the result is always the base type ASTExpr.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:gtASTExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:gtASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }


  /**
   * Fills the two synthesized-attribute slots this production defines. Until it runs,
   * getSynthesized returns null for pp and value.
   */
  static void initProductionAttributeDefinitions() {

      // Top.pp

    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
      { OriginContext originCtx = context.originCtx;
        // Builds Pcat(Pcat(text "(", pp of a), Pcat(Pcat(text " > ", pp of b), text ")")).
        // Children printing x and 3 therefore give "(x > 3)". Each piece sits in a Thunk, so a
        // child's pp is requested only when that part of the document is demanded.
        return (Object)(new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return (Object)(new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return (Object)(new Ptext(false, new StringCatter("(")));
          } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return (Object)new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
          } })));
        } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return (Object)(new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return (Object)(new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return (Object)(new Ptext(false, new StringCatter(" > ")));
            } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return (Object)new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
            } })));
          } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return (Object)(new Ptext(false, new StringCatter(")")));
          } })));
        } })));
      }
    } };

      // Top.value

    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
      { OriginContext originCtx = context.originCtx;
        // Binds aVal and bVal as thunks over each child's value attribute, copied with
        // attrAccessCopy. A child's value is read only when a pattern branch below demands it.
        return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
          final Thunk<NAST> aVal = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
            return (NAST)new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
          } });

          return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
            final Thunk<NAST> bVal = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
              return (NAST)new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
            } });

            return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
              // Reached when the operands are not two literals of the same kind
              final Thunk<NAST> noMatch__1 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                  final Thunk<NAST> errorFail1 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                    return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:166:4\n")));
                  } });

                  return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                    new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                      return (NAST)(errorFail1.eval());
                    } });
                    return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                      new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return (NAST)(bVal.eval());
                      } });
                      return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                          return (NAST)(aVal.eval());
                        } });
                        return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("TODO: overloaded operator")));
                      } }).eval();
                    } }).eval();
                  } }).eval();
                } }).eval();
              } });

              // Outer match on a's value. The value is decorated with no inherited attributes, and
              // its node is tested as float, then integer, then string. If none fits and the node
              // forwards, the loop moves to the forward and tests again, so a production that
              // forwards to a literal still matches. Otherwise the result is noMatch__1.
              return (NAST)new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while(true) {
                  final DecoratedNode scrutinee = scrutineeIter;
                  final Node scrutineeNode = scrutinee.getNode();
                  // Float branch. floatX lazily takes the literal's payload, and b is then matched
                  // against float only.
                  if ((scrutineeNode instanceof PfloatAST)) {

                    final Thunk<Float> floatX = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                      return (Float)scrutinee.childAsIs(0);
                    } });

                    return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                      // floatFail1 and floatFail2 only pass control on to noMatch__1, so every
                      // failure inside the float branch ends at the same fallback as an unmatched
                      // a.
                      final Thunk<NAST> floatFail1 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return (NAST)(noMatch__1.eval());
                      } });

                      return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        final Thunk<NAST> floatFail2 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                          return (NAST)(floatFail1.eval());
                        } });

                        // Inner match on b's value, accepting only PfloatAST. A float a with an
                        // integer b does not match and reaches floatFail2, so kinds are never
                        // mixed or promoted.
                        return (NAST)new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                          while(true) {
                            final DecoratedNode scrutinee = scrutineeIter;
                            final Node scrutineeNode = scrutinee.getNode();
                            if ((scrutineeNode instanceof PfloatAST)) {

                              final Thunk<Float> floatY = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                                return (Float)scrutinee.childAsIs(0);
                              } });

                              return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                  return (NAST)(floatFail2.eval());
                                } });
                                return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                  final Thunk<Float> y = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                                    return (Float)(floatY.eval());
                                  } });
                                  return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                    final Thunk<Float> x = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                                      return (Float)(floatX.eval());
                                    } });
                                    // Returns a boolean literal with a fresh construction origin.
                                    // Its payload calls the Float Ord gt with arguments in the
                                    // order x, y, so a=2.5 and b=1.0 give true. Swapping the array
                                    // order would compute b > a instead.
                                    return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                      return (Object)new Isilver_core_Ord_Float().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{x, y}, null);
                                    } }));
                                  } }).eval();
                                } }).eval();
                              } }).eval();
                            }
                            // b's node is not a float. If it forwards, the loop retries on the
                            // forward; if not, the float branch fails.
                            if (! scrutineeIter.getNode().hasForward())
                              return (NAST)(floatFail2.eval());
                            scrutineeIter = scrutineeIter.forward();
                            continue;
                          }
                        } }.eval(context, (DecoratedNode)((NAST)bVal.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                      } }).eval();
                    } }).eval();
                  }
                  // Integer branch, built like the float branch with intX, intFail1 and intFail2,
                  // but b must also be an integer literal.
                  if ((scrutineeNode instanceof PintegerAST)) {

                    final Thunk<Integer> intX = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                      return (Integer)scrutinee.childAsIs(0);
                    } });

                    return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                      final Thunk<NAST> intFail1 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return (NAST)(noMatch__1.eval());
                      } });

                      return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        final Thunk<NAST> intFail2 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                          return (NAST)(intFail1.eval());
                        } });

                        // Inner match on b accepting only PintegerAST; a float or string b takes
                        // intFail2 to noMatch__1.
                        return (NAST)new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                          while(true) {
                            final DecoratedNode scrutinee = scrutineeIter;
                            final Node scrutineeNode = scrutinee.getNode();
                            if ((scrutineeNode instanceof PintegerAST)) {

                              final Thunk<Integer> intY = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                                return (Integer)scrutinee.childAsIs(0);
                              } });

                              return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                  return (NAST)(intFail2.eval());
                                } });
                                return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                  final Thunk<Integer> y = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                                    return (Integer)(intY.eval());
                                  } });
                                  return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                    final Thunk<Integer> x = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                                      return (Integer)(intX.eval());
                                    } });
                                    // For a=3 and b=7, x evaluates to 3 and y to 7, the Integer
                                    // Ord gt(3, 7) is false, and the result is a boolean literal
                                    // holding false.
                                    return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                      return (Object)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{x, y}, null);
                                    } }));
                                  } }).eval();
                                } }).eval();
                              } }).eval();
                            }
                            // Same forwarding step as the float case: retry on the forward, or
                            // fail through intFail2 once no forward exists.
                            if (! scrutineeIter.getNode().hasForward())
                              return (NAST)(intFail2.eval());
                            scrutineeIter = scrutineeIter.forward();
                            continue;
                          }
                        } }.eval(context, (DecoratedNode)((NAST)bVal.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                      } }).eval();
                    } }).eval();
                  }
                  // String branch. strX takes the StringCatter payload, and b must also be a
                  // string literal.
                  if ((scrutineeNode instanceof PstringAST)) {

                    final Thunk<StringCatter> strX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                      return (StringCatter)scrutinee.childAsIs(0);
                    } });

                    return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                      final Thunk<NAST> strFail1 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return (NAST)(noMatch__1.eval());
                      } });

                      return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        final Thunk<NAST> strFail2 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                          return (NAST)(strFail1.eval());
                        } });

                        // Inner match on b accepting only PstringAST, with strFail2 as its failure
                        // path.
                        return (NAST)new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                          while(true) {
                            final DecoratedNode scrutinee = scrutineeIter;
                            final Node scrutineeNode = scrutinee.getNode();
                            if ((scrutineeNode instanceof PstringAST)) {

                              final Thunk<StringCatter> strY = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                                return (StringCatter)scrutinee.childAsIs(0);
                              } });

                              return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                  return (NAST)(strFail2.eval());
                                } });
                                return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                  final Thunk<StringCatter> y = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                                    return (StringCatter)(strY.eval());
                                  } });
                                  return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                    final Thunk<StringCatter> x = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                                      return (StringCatter)(strX.eval());
                                    } });
                                    // Compares x against y with the String Ord gt, keeping the
                                    // same argument order as the numeric branches.
                                    return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                      return (Object)new Isilver_core_Ord_String().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{x, y}, null);
                                    } }));
                                  } }).eval();
                                } }).eval();
                              } }).eval();
                            }
                            // Forwarding step for the string inner match; with no forward left,
                            // the result is strFail2.
                            if (! scrutineeIter.getNode().hasForward())
                              return (NAST)(strFail2.eval());
                            scrutineeIter = scrutineeIter.forward();
                            continue;
                          }
                        } }.eval(context, (DecoratedNode)((NAST)bVal.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                      } }).eval();
                    } }).eval();
                  }
                  // a matched none of the three literal kinds at this step. With no forward left,
                  // the result is the shared fallback.
                  if (! scrutineeIter.getNode().hasForward())
                    return (NAST)(noMatch__1.eval());
                  scrutineeIter = scrutineeIter.forward();
                  continue;
                }
              } }.eval(context, (DecoratedNode)((NAST)aVal.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
            } }).eval();
          } }).eval();
        } }).eval();
      }
    } };

  }

    /**
     * Runtime type information for this production, used to rebuild a node from an AST through
     * reify or from raw arrays through constructDirect.
     */
    public static final class Prodleton extends RTTIManager.Prodleton<PgtASTExpr> {
      // RTTI
      @Override
      public PgtASTExpr reify(
          final NAST origAST,
          final ConsCell rules,
          final TypeRep resultType,
          final NAST[] childASTs,
          final String[] annotationNames,
          final NAST[] annotationASTs ) {
        // This check runs only when Java assertions are enabled; the named checks below always
        // run.
        assert(annotationNames.length == annotationASTs.length);
        final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
        // The requested result type must unify with ASTExpr; otherwise a SilverError reports both
        // types.
        if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:gtASTExpr AST."); }
        final PgtASTExpr result;
        // Exactly two child ASTs are required. The expected annotation list is empty, so any
        // annotation name makes Arrays.equals fail.
        if(childASTs.length != 2) { throw new SilverError("Production silver:rewrite:gtASTExpr expected 2 child(ren), but got " + childASTs.length + "."); }
        final String[] expectedAnnotationNames = new String[] { };
        if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:rewrite:gtASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }

        final Object c_a_reified;
        try {
          c_a_reified = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:rewrite:gtASTExpr", "a", 2, 0, e);
        }
            
        final Object c_b_reified;
        try {
          c_b_reified = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:rewrite:gtASTExpr", "b", 2, 1, e);
        }
            

        // Uses the two-argument constructor, so the rebuilt node has no origin and is not a unique
        // invocation.
        result = new PgtASTExpr(c_a_reified, c_b_reified);
        return result;
      }

      @Override
      public PgtASTExpr constructDirect(
          final Object[] children,
          final Object[] annos) {
        // Reads children[0] as a and children[1] as b; annos is ignored. An array shorter than two
        // throws ArrayIndexOutOfBoundsException.
        int counter;
        counter = 0;
        final Object c_a_direct = children[counter];
        counter++;
        final Object c_b_direct = children[counter];
        counter++;
        counter = 0;

        return new PgtASTExpr(c_a_direct, c_b_direct);
      }

      public final String getName() { return "silver:rewrite:gtASTExpr"; }

      public final RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }

      public final String getTypeUnparse() { return "top::ASTExpr ::= a::ASTExpr b::ASTExpr "; }
      public final String[] getOccursInh() { return PgtASTExpr.occurs_inh; }
      public final int getChildCount() { return 2; }
      public final String[] getChildTypes() { return PgtASTExpr.childTypes; }
      public final int getAnnoCount() { return 0; }

      public final Lazy[][] getChildInheritedAttributes() { return PgtASTExpr.childInheritedAttributes; }
    }

    public final RTTIManager.Prodleton<PgtASTExpr> getProdleton() { return prodleton; }
  	/**
  	 * One shared Prodleton, returned by getProdleton for every instance.
  	 */
  	public final static RTTIManager.Prodleton<PgtASTExpr> prodleton = new Prodleton();

  /**
   * Builds a node from children[0] and children[1]; originCtx and annotations are not used.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PgtASTExpr(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Encodes ASTExpr ::= ASTExpr ASTExpr as a two-parameter function type with an empty name
      // array. It is applied first to the two argument types, then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), 
        new BaseTypeRep("silver:rewrite:ASTExpr")), 
        new BaseTypeRep("silver:rewrite:ASTExpr")), 
        new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {
      return "silver:rewrite:gtASTExpr";
    }
  }

  	/**
  	 * Single shared factory instance for this production.
  	 */
  	public final static NodeFactory<NASTExpr> factory = new Factory();

}
