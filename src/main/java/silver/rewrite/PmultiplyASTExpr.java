/*
 * Defines the multiplication node of an expression tree with two subexpression children, a and b,
 * and gives it two synthesized attributes: a pretty-printed document of the form (a * b) and a
 * computed value. initProductionAttributeDefinitions fills static attribute tables that every
 * instance shares; the instance getters only read those tables by index, so the definitions are
 * present only once that method has run. The value attribute decorates each child's value, follows
 * forwards until it finds a float or an integer constant, and multiplies two of the same kind; any
 * other combination ends in an error result. Prodleton rebuilds nodes from AST descriptions after
 * checking type, child count and annotations, while Factory and constructDirect build them
 * straight from a child array. Children are stored as given and are only demanded when a getter or
 * an attribute needs them.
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PmultiplyASTExpr extends NASTExpr {
 /**
  * Positions of the two children in getChild, getChildLazy and in the per-child tables below: a is
  * 0 and b is 1, matching the order of the constructor arguments and of the childASTs array that
  * reify reads.
  */
 public static final int i_a = 0;
 public static final int i_b = 1;
 /**
  * Type names of the children in the same order as i_a and i_b; getChildTypes in Prodleton returns
  * this array object itself, so every caller receives the same shared instance rather than a copy.
  */
 public static final String[] childTypes = new String[]{"silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};

 /**
  * All local-attribute tables below are sized by this count, and getNumberOfLocalAttrs reports it;
  * any key passed to getLocal, getLocalDecSite, getLocalIsForward or getNameOfLocalAttr must lie
  * between zero and the count minus one, or the array access throws.
  */
 public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_multiplyASTExpr;
 public static final String[] occurs_local = new String[num_local_attrs];
 /**
  * Static tables shared by every instance of this production, indexed by the attribute numbers
  * kept in Init; the instance getters only read them, so their contents come from the static block
  * and from initProductionAttributeDefinitions.
  */
 public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
 public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
 /**
  * Outer index is the child position, 0 or 1; the inner arrays start out null and are allocated in
  * the static block, one sized by the inherited-attribute count and two by the
  * synthesized-attribute count.
  */
 public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
 public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
 public static final Lazy[][] childTransDecSites = new Lazy[2][];
 public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
 public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
 public static final boolean[] localIsForward = new boolean[num_local_attrs];
 public static final Lazy[][] localInheritedAttributes = (Lazy[][])(new Lazy[num_local_attrs][]);
 public static final Lazy[][][] localTransInheritedAttributes = (Lazy[][][])(new Lazy[num_local_attrs][][]);
 public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
 public static final int[] childInhContextTypeVars = new int[]{-1, -1};
 public static final int[] localInhContextTypeVars = new int[num_local_attrs];
 /**
  * Each slot holds whatever the constructor was given; getChild_a and getChild_b pass it through
  * Util.demand and write the result back, so later reads skip that step and return the same
  * object.
  */
 private Object child_a;
 private Object child_b;

 static {
  // Allocates the inner per-child arrays for children 0 and 1 so the child-table getters never
  // hand back null for a valid child position; prodleton and factory are also assigned here, once
  // per class load.
  childInheritedAttributes[0] = new Lazy[num_inh_attrs];
  childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
  childTransDecSites[0] = new Lazy[num_syn_attrs];
  childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  childTransInheritedAttributes[1] = new Lazy[num_syn_attrs][];
  childTransDecSites[1] = new Lazy[num_syn_attrs];
  // One shared Prodleton and one shared Factory serve every node of this production; getProdleton
  // returns the former from each instance.
  prodleton = new Prodleton();
  factory = new Factory();
 }

 public static final RTTIManager.Prodleton<PmultiplyASTExpr> prodleton;
 public static final NodeFactory<NASTExpr> factory;

 /**
  * Passes isUniqueInvocation to the superclass and stores the two children exactly as given,
  * without evaluating them, so building a node does no work on its subtrees until a getter or an
  * attribute asks for them.
  */
 public PmultiplyASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
  super(isUniqueInvocation);

  this.child_a = c_a;
  this.child_b = c_b;
 }

 /**
  * Convenience overloads all funnel into the four-argument constructor: a missing
  * isUniqueInvocation defaults to false and a missing origin becomes null.
  */
 public PmultiplyASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
  this(origin, false, c_a, c_b);
 }

 public PmultiplyASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
  this((NOriginInfo)null, isUniqueInvocation, c_a, c_b);
 }

 public PmultiplyASTExpr(final Object c_a, final Object c_b) {
  this((NOriginInfo)null, c_a, c_b);
 }

 /**
  * Returns child a as a NASTExpr: Util.demand turns the stored object into its value, and writing
  * it back into child_a means the next call returns that same object; the cast throws
  * ClassCastException if the demanded child is not an ASTExpr node.
  */
 public final NASTExpr getChild_a() {
  NASTExpr result = (NASTExpr)Util.demand(this.child_a);
  this.child_a = result;
  return result;
 }

 /**
  * Same demand-and-store step as getChild_a, applied to child b.
  */
 public final NASTExpr getChild_b() {
  NASTExpr result = (NASTExpr)Util.demand(this.child_b);
  this.child_b = result;
  return result;
 }

 /**
  * Demanded child by position, through the caching getters; any index other than 0 or 1 yields
  * null rather than throwing.
  */
 public Object getChild(final int index) {
  switch(index) {
  case 0:
   return this.getChild_a();
  case 1:
   return this.getChild_b();
  default:
   return null;
  }
 }

 /**
  * Stored child by position without calling Util.demand, so it returns whatever the slot holds
  * now: the constructor argument before the first getChild_a or getChild_b call and the demanded
  * result after it. Indices other than 0 or 1 give null.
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
  * No index has a declaration-site entry here, so every index, valid child position or not, gives
  * null.
  */
 public Lazy getChildDecSite(final int index) {
  switch(index) {
  default:
   return null;
  }
 }

 /**
  * Fixed at two, agreeing with i_a and i_b, with getChildCount in Prodleton and with the
  * child-count check in reify.
  */
 public final int getNumberOfChildren() {
  return 2;
 }

 /**
  * Looks up a synthesized attribute's definition by its Init index in the shared table; only pp
  * and value are filled by initProductionAttributeDefinitions, so other in-range indices return
  * null.
  */
 public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
 }

 public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
 }

 /**
  * key is a child position; the outer table has length 2, so anything other than 0 or 1 throws
  * ArrayIndexOutOfBoundsException.
  */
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

 /**
  * Rebuilds an undecorated node from the decorated context by fetching each child's undecorated
  * form lazily, so neither subtree is evaluated here; the two-argument constructor leaves
  * isUniqueInvocation false and the origin null.
  */
 public Node evalUndecorate(final DecoratedNode context) {
  return new PmultiplyASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
 }

 /**
  * Always false, so callers that check hasForward before calling evalForward never reach the error
  * below.
  */
 public boolean hasForward() {
  return false;
 }

 /**
  * Throws a SilverInternalError naming the production every time it is called; it has no non-error
  * result.
  */
 public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:rewrite:multiplyASTExpr erroneously claimed to forward");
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

 /**
  * Maps a local-attribute number to its name through occurs_local, whose entries start out null
  * when the class is loaded.
  */
 public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
 }

 public String getName() {
  return "silver:rewrite:multiplyASTExpr";
 }

 /**
  * Checks that each evaluated child unifies with ASTExpr, child a before child b, then returns a
  * fresh ASTExpr base type. A failed unification raises SilverInternalError inside the try, and
  * that or any other SilverException is rewrapped in a TraceException naming the child, so the
  * message says which one failed. Calling this forces both children through the caching getters.
  */
 public final TypeRep getType() {
  try {
   if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a()))) {
    throw new SilverInternalError("Unification failed.");
   }
  } catch (SilverException e) {
   throw new TraceException("While constructing type of child \'a\' of production \'silver:rewrite:multiplyASTExpr\'", e);
  }

  try {
   if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_b()))) {
    throw new SilverInternalError("Unification failed.");
   }
  } catch (SilverException e) {
   throw new TraceException("While constructing type of child \'b\' of production \'silver:rewrite:multiplyASTExpr\'", e);
  }

  return new BaseTypeRep("silver:rewrite:ASTExpr");
 }

 /**
  * Fills the shared synthesized-attribute table with the two definitions; each entry is a Lazy
  * that receives the decorated node as context and computes its result only when that attribute is
  * demanded on a node of this production.
  */
 final static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // pp builds cat(cat("(", pp of a), cat(cat(" * ", pp of b), ")")), with every piece
        // wrapped in a Thunk so neither child's document is built until the result is consumed. If
        // a prints as 2 and b as x, the whole renders as (2 * x); because each product adds its
        // own parentheses, a b that is itself x times y gives (2 * (x * y)).
        return new Pcat(false,
          new Thunk<Object>(
            new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Pcat(false,
                  new Thunk<Object>(
                    new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ptext(false, new StringCatter("("));
                      }
                    }
                  ),
                  new Thunk<Object>(
                    new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Takes child a's own pp attribute lazily from the decorated child and
                        // passes it through the pp member of the Show instance for Document, with
                        // a fresh OriginContext built from this node.
                        return
                          new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()
                          .invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)},
                               null);
                      }
                    }
                  )
                );
              }
            }
          ),
          new Thunk<Object>(
            new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Pcat(false,
                  new Thunk<Object>(
                    new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Pcat(false,
                          new Thunk<Object>(
                            new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // The spaces around the operator come from this literal, so the
                                // two child documents end up separated by " * ".
                                return new Ptext(false, new StringCatter(" * "));
                              }
                            }
                          ),
                          new Thunk<Object>(
                            new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // Same lookup as for child a, using position i_b.
                                return
                                  new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()
                                  .invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)},
                                       null);
                              }
                            }
                          )
                        );
                      }
                    }
                  ),
                  new Thunk<Object>(
                    new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Closing parenthesis matching the one opened before child a's document.
                        return new Ptext(false, new StringCatter(")"));
                      }
                    }
                  )
                );
              }
            }
          )
        );
      }
    }
    ;
    // Multiplies the children's values when both are floats or both are integers; anything else is an error.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      // Computes the value in layers: two thunks fetch the children's value attributes, a shared
      // failure thunk holds the error result, and nested pattern matches on the decorated values
      // pick the float or integer case. The outermost thunk is evaluated at once, so the Lazy
      // returns the finished NAST rather than a pending one.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Child a's value attribute, read from the decorated child and passed through
        // attrAccessCopy on an OriginContext for this node; the thunk defers this until the outer
        // match needs its scrutinee.
        final Thunk aValue =
             new Thunk<NAST>(
                    new Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        return (NAST)
                         new OriginContext(context.getNode(), null)
                           .attrAccessCopy(
                              (NAST) context.childDecorated(i_a)
                                .synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                      }
                    }
                  );
        // Child b's value, obtained the same way; it is evaluated only after a has matched a float
        // or an integer constant, so when a matches neither, b's value is not read at all.
        final Thunk bValue =
             new Thunk<NAST>(
                    new Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        return (NAST)
                         new OriginContext(context.getNode(), null)
                           .attrAccessCopy(
                              (NAST) context.childDecorated(i_b)
                                .synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                      }
                    }
                  );
        return new Thunk<NAST>(
                    new Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        return (NAST)
                         new Thunk<NAST>(
                                new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    // Shared failure result reached from every non-matching path
                                    // through the fallback chains built in each branch; evaluating
                                    // it returns what Perror gives for the message Invalid values.
                                    final Thunk matchFailOuter =
                                         new Thunk<NAST>(
                                                new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST)
                                                     new Thunk<NAST>(
                                                            new Thunk.Evaluable<NAST>() {
                                                              public final NAST eval() {
                                                                final Thunk patternMatchFailure =
                                                                     new Thunk<NAST>(
                                                                            new Thunk.Evaluable<NAST>() {
                                                                              public final NAST eval() {
                                                                                return (NAST)
                                                                                  Util.uncheckedCast(Perror
                                                                                    .invoke(new OriginContext(context.getNode(), null), new StringCatter(
                                                                                         "Error: pattern match failed at silver:rewrite ASTExpr.sv:280:4\n")));
                                                                              }
                                                                            }
                                                                          );
                                                                return (NAST)
                                                                  new Thunk<NAST>(
                                                                      new Thunk.Evaluable<NAST>() {
                                                                        public final NAST eval() {
                                                                          new Thunk<NAST>(
                                                                                 new Thunk.Evaluable<NAST>() {
                                                                                   public final NAST eval() {
                                                                                     return (NAST) patternMatchFailure.eval();
                                                                                   }
                                                                                 }
                                                                               );
                                                                          return (NAST)
                                                                            Util.uncheckedCast(Perror
                                                                              .invoke(new OriginContext(context.getNode(), null), new StringCatter(
                                                                                   "Invalid values")));
                                                                        }
                                                                      }
                                                                    ).eval();
                                                              }
                                                            }
                                                          ).eval();
                                                  }
                                                }
                                              );
                                    // Outer match on a's value: the scrutinee is that value
                                    // decorated against this node with no inherited attributes, so
                                    // its production can be tested with instanceof. When the node
                                    // is neither a float nor an integer constant, the loop steps
                                    // to the forwarded tree if there is one and tests again; only
                                    // a node with no forward ends the loop in failure.
                                    return new PatternLazy<DecoratedNode,NAST>() {
                                      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while(true) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          Node scrutineeNode = scrutinee.getNode();
                                          // Float case for a: the inner match must then find a
                                          // float in b too; an integer b is not converted and
                                          // falls through to the error.
                                          if(scrutineeNode instanceof PfloatAST) {
                                            // Lazily reads the float payload, child 0 of the float
                                            // node, taken as-is; it is only evaluated when the
                                            // product itself is computed.
                                            final Thunk floatXBinding =
                                                 new Thunk<Float>(
                                                        new Thunk.Evaluable<Float>() {
                                                          public final Float eval() {
                                                            return (Float)scrutinee.childAsIs(0);
                                                          }
                                                        }
                                                      );
                                            return (NAST) new Thunk<NAST>(
                                                     new Thunk.Evaluable<NAST>() {
                                                       public final NAST eval() {
                                                         // Fallbacks nest two deep: the inner one defers to
                                                         // this one, which defers to matchFailOuter, so every
                                                         // failure inside the float branch ends at the same
                                                         // Invalid values result.
                                                         final Thunk outerFloatFallback =
                                                              new Thunk<NAST>(
                                                                     new Thunk.Evaluable<NAST>() {
                                                                       public final NAST eval() {
                                                                         return (NAST)
                                                                          matchFailOuter.eval();
                                                                       }
                                                                     }
                                                                   );
                                                         return (NAST)
                                                          (new Thunk<NAST>(
                                                              new Thunk.Evaluable<NAST>() {
                                                                public final NAST eval() {
                                                                  final Thunk innerFloatFallback =
                                                                       new Thunk<NAST>(
                                                                              new Thunk.Evaluable<NAST>() {
                                                                                public final NAST eval() {
                                                                                  return (NAST)
                                                                                    outerFloatFallback.eval();
                                                                                }
                                                                              }
                                                                            );
                                                                  // Inner match on b's value, decorated the same way
                                                                  // as a's and following b's forwards just like the
                                                                  // outer loop.
                                                                  return new PatternLazy<DecoratedNode,NAST>() {
                                                                    public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                                      while(true) {
                                                                        final DecoratedNode scrutinee = scrutineeIter;
                                                                        Node scrutineeNode = scrutinee.getNode();
                                                                        // Both operands are floats here, so the result is a
                                                                        // new float node whose payload multiplies the two
                                                                        // bound floats lazily.
                                                                        if(scrutineeNode instanceof PfloatAST) {
                                                                          final Thunk floatYBinding =
                                                                               new Thunk<Float>(
                                                                                      new Thunk.Evaluable<Float>() {
                                                                                        public final Float eval() {
                                                                                          return (Float)scrutinee.childAsIs(0);
                                                                                        }
                                                                                      }
                                                                                    );
                                                                          return (NAST) new Thunk<NAST>(
                                                                                   new Thunk.Evaluable<NAST>() {
                                                                                     public final NAST eval() {
                                                                                       new Thunk<NAST>(
                                                                                              new Thunk.Evaluable<NAST>() {
                                                                                                public final NAST eval() {
                                                                                                  return (NAST) innerFloatFallback.eval();
                                                                                                }
                                                                                              }
                                                                                            );
                                                                                       return (NAST)
                                                                                        new Thunk<NAST>(
                                                                                              new Thunk.Evaluable<NAST>() {
                                                                                                public final NAST eval() {
                                                                                                  final Thunk floatY =
                                                                                                       new Thunk<Float>(
                                                                                                              new Thunk.Evaluable<Float>() {
                                                                                                                public final Float eval() {
                                                                                                                  return (Float)
                                                                                                                   floatYBinding.eval();
                                                                                                                }
                                                                                                              }
                                                                                                            );
                                                                                                  return (NAST) new Thunk<NAST>(
                                                                                                           new Thunk.Evaluable<NAST>() {
                                                                                                             public final NAST eval() {
                                                                                                               final Thunk floatX =
                                                                                                                    new Thunk<Float>(
                                                                                                                           new Thunk.Evaluable<Float>() {
                                                                                                                             public final Float eval() {
                                                                                                                               return (Float)
                                                                                                                                floatXBinding.eval();
                                                                                                                             }
                                                                                                                           }
                                                                                                                         );
                                                                                                               // Result node gets a new construction origin derived
                                                                                                               // from this node. Java float multiplication applies,
                                                                                                               // so 1.5 times 2.0 gives 3.0, and a product beyond
                                                                                                               // the float range becomes infinity instead of
                                                                                                               // raising an error.
                                                                                                               return (NAST)
                                                                                                                new PfloatAST(
                                                                                                                     new OriginContext(context.getNode(), null)
                                                                                                                       .makeNewConstructionOrigin(true),
                                                                                                                     false,
                                                                                                                     new Thunk<Object>(
                                                                                                                          new Thunk.Evaluable<Object>() {
                                                                                                                            public final Object eval() {
                                                                                                                              return (Object)
                                                                                                                               Float
                                                                                                                                 .valueOf(
                                                                                                                                      ((Float) floatX.eval())
                                                                                                                                        .floatValue()
                                                                                                                                    * ((Float)
                                                                                                                                       floatY.eval())
                                                                                                                                        .floatValue());
                                                                                                                            }
                                                                                                                          }
                                                                                                                        ));
                                                                                                             }
                                                                                                           }
                                                                                                         ).eval();
                                                                                                }
                                                                                              }
                                                                                            ).eval();
                                                                                     }
                                                                                   }
                                                                                 ).eval();
                                                                        }
                                                                        else {
                                                                          // b is not a float constant: if it forwards, retry
                                                                          // on the forwarded tree; otherwise fail through the
                                                                          // float fallback chain. For example a as float 2.0
                                                                          // with b as integer 3 ends here with Invalid values.
                                                                          if(!scrutineeIter.getNode().hasForward()) {
                                                                            return (NAST) innerFloatFallback.eval();
                                                                          }

                                                                          scrutineeIter = scrutineeIter.forward();
                                                                        }
                                                                      }
                                                                    }
                                                                  }.eval(context, ((NAST) bValue.eval()).decorate(context,
                                                                      (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                                                                }
                                                              }
                                                            ).eval());
                                                       }
                                                     }
                                                   ).eval();
                                          }
                                          else {
                                            // Integer case for a, mirroring the float branch: b
                                            // must also be an integer constant after following its
                                            // forwards.
                                            if(scrutineeNode instanceof PintegerAST) {
                                              // Lazily reads child 0 of the integer node, taken
                                              // as-is, as the left factor.
                                              final Thunk intXBinding =
                                                   new Thunk<Integer>(
                                                          new Thunk.Evaluable<Integer>() {
                                                            public final Integer eval() {
                                                              return (Integer)scrutinee.childAsIs(0);
                                                            }
                                                          }
                                                        );
                                              return (NAST) new Thunk<NAST>(
                                                       new Thunk.Evaluable<NAST>() {
                                                         public final NAST eval() {
                                                           // Same two-level fallback as in the float branch,
                                                           // ending in matchFailOuter.
                                                           final Thunk outerIntFallback =
                                                                new Thunk<NAST>(
                                                                       new Thunk.Evaluable<NAST>() {
                                                                         public final NAST eval() {
                                                                           return (NAST)
                                                                            matchFailOuter.eval();
                                                                         }
                                                                       }
                                                                     );
                                                           return (NAST) (new Thunk<NAST>(
                                                                    new Thunk.Evaluable<NAST>() {
                                                                      public final NAST eval() {
                                                                        final Thunk innerIntFallback =
                                                                             new Thunk<NAST>(
                                                                                    new Thunk.Evaluable<NAST>() {
                                                                                      public final NAST eval() {
                                                                                        return (NAST)
                                                                                          outerIntFallback.eval();
                                                                                      }
                                                                                    }
                                                                                  );
                                                                        // Inner match on b for the integer case; it
                                                                        // decorates b's value here, and only one of the
                                                                        // float and integer branches runs for any given a.
                                                                        return new PatternLazy<DecoratedNode,NAST>() {
                                                                          public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                                            while(true) {
                                                                              final DecoratedNode scrutinee = scrutineeIter;
                                                                              Node scrutineeNode = scrutinee.getNode();
                                                                              // Both operands are integers, so the result is a new
                                                                              // integer node holding their product.
                                                                              if(scrutineeNode instanceof PintegerAST) {
                                                                                final Thunk intYBinding =
                                                                                     new Thunk<Integer>(
                                                                                            new Thunk.Evaluable<Integer>() {
                                                                                              public final Integer eval() {
                                                                                                return (Integer)scrutinee.childAsIs(0);
                                                                                              }
                                                                                            }
                                                                                          );
                                                                                return (NAST) new Thunk<NAST>(
                                                                                         new Thunk.Evaluable<NAST>() {
                                                                                           public final NAST eval() {
                                                                                             new Thunk<NAST>(
                                                                                                    new Thunk.Evaluable<NAST>() {
                                                                                                      public final NAST eval() {
                                                                                                        return (NAST) innerIntFallback.eval();
                                                                                                      }
                                                                                                    }
                                                                                                  );
                                                                                             return (NAST)
                                                                                              new Thunk<NAST>(
                                                                                                    new Thunk.Evaluable<NAST>() {
                                                                                                      public final NAST eval() {
                                                                                                        final Thunk intY =
                                                                                                             new Thunk<Integer>(
                                                                                                                    new Thunk.Evaluable<Integer>() {
                                                                                                                      public final Integer eval() {
                                                                                                                        return (Integer)
                                                                                                                         intYBinding.eval();
                                                                                                                      }
                                                                                                                    }
                                                                                                                  );
                                                                                                        return (NAST) new Thunk<NAST>(
                                                                                                                 new Thunk.Evaluable<NAST>() {
                                                                                                                   public final NAST eval() {
                                                                                                                     final Thunk intX =
                                                                                                                          new Thunk<Integer>(
                                                                                                                                 new Thunk.Evaluable<Integer>() {
                                                                                                                                   public final Integer eval() {
                                                                                                                                     return (Integer)
                                                                                                                                      intXBinding.eval();
                                                                                                                                   }
                                                                                                                                 }
                                                                                                                               );
                                                                                                                     // Java int multiplication applies: 6 times 7 gives
                                                                                                                     // 42, while 2147483647 times 2 wraps around to -2
                                                                                                                     // with no error raised.
                                                                                                                     return (NAST)
                                                                                                                      new PintegerAST(
                                                                                                                           new OriginContext(context.getNode(), null)
                                                                                                                             .makeNewConstructionOrigin(true),
                                                                                                                           false,
                                                                                                                           new Thunk<Object>(
                                                                                                                                new Thunk.Evaluable<Object>() {
                                                                                                                                  public final Object eval() {
                                                                                                                                    return (Object)
                                                                                                                                     Integer
                                                                                                                                       .valueOf(
                                                                                                                                            ((Integer)
                                                                                                                                              intX.eval())
                                                                                                                                              .intValue()
                                                                                                                                          * ((Integer)
                                                                                                                                             intY.eval())
                                                                                                                                              .intValue());
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              ));
                                                                                                                   }
                                                                                                                 }
                                                                                                               ).eval();
                                                                                                      }
                                                                                                    }
                                                                                                  ).eval();
                                                                                           }
                                                                                         }
                                                                                       ).eval();
                                                                              }
                                                                              else {
                                                                                // b is not an integer constant: follow its forward
                                                                                // if any, otherwise fail with Invalid values;
                                                                                // integer 3 times float 2.0 ends here.
                                                                                if(!scrutineeIter.getNode().hasForward()) {
                                                                                  return (NAST) innerIntFallback.eval();
                                                                                }

                                                                                scrutineeIter = scrutineeIter.forward();
                                                                              }
                                                                            }
                                                                          }
                                                                        }.eval(context, ((NAST) bValue.eval()).decorate(context,
                                                                            (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                                                                      }
                                                                    }
                                                                  ).eval());
                                                         }
                                                       }
                                                     ).eval();
                                            }
                                            else {
                                              // a is neither a float nor an integer constant and
                                              // has no forward left, so the whole value is the
                                              // shared error result and b's value is never read on
                                              // this path.
                                              if(!scrutineeIter.getNode().hasForward()) {
                                                return (NAST) matchFailOuter.eval();
                                              }

                                              scrutineeIter = scrutineeIter.forward();
                                            }
                                          }
                                        }
                                      }}.eval(context, ((NAST)aValue.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null,
                                    (Lazy[]) null));
                                  }
                                }
                              ).eval();
                      }
                    }
                  ).eval();
            }
      }
    ;
 }

 /**
  * Rebuilds a multiplication node from an AST description, checking the requested type, then the
  * child count, then the annotations, before reifying either child.
  */
 public static final class Prodleton extends RTTIManager.Prodleton<PmultiplyASTExpr> {
  public PmultiplyASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
   Object c_a = null;
   Object c_b = null;
   // Checked only when the JVM runs with assertions enabled; names and ASTs are parallel arrays.
   assert annotationNames.length == annotationASTs.length;

   // A requested type that does not unify with ASTExpr is rejected first, and the error message
   // shows both types.
   TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
   if(!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:multiplyASTExpr AST.");
   } else if(childASTs.length != 2) {
    // Exactly two child ASTs are required; three, for instance, produces expected 2 child(ren),
    // but got 3.
    throw new SilverError("Production silver:rewrite:multiplyASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
   } else {
    // The production declares no annotations, so any non-empty name list fails the comparison with
    // this empty array and the error lists the names that were given.
    String[] expectedAnnotationNames = new String[0];
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
     throw new SilverError("Production silver:rewrite:multiplyASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    } else {
     try {
      // Each child is reified as an ASTExpr using the same rules; a failure is rewrapped with the
      // production name, the child name, the child count 2 and the child position, and a failure
      // on a stops before b is tried.
      c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
     } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:multiplyASTExpr", "a", 2, 0, e);
     }

     try {
      c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
     } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:multiplyASTExpr", "b", 2, 1, e);
     }

    // Uses the two-argument constructor, so the rebuilt node carries a null origin and
    // isUniqueInvocation false.
    return new PmultiplyASTExpr(c_a, c_b);}}
 }

 /**
  * Takes the children positionally, a then b, so the array needs at least two entries; annotations
  * play no part because the production declares none.
  */
 public PmultiplyASTExpr constructDirect(final Object[] children, final Object[] annos) {
  int counter = 0;

  Object c_a = children[counter];
  ++counter;

  Object c_b = children[counter];
  ++counter;

  counter = 0;

  return new PmultiplyASTExpr(c_a, c_b);
 }

 public String getName() {
  return "silver:rewrite:multiplyASTExpr";
 }

 /**
  * Links the production to the shared ASTExpr nonterminal descriptor held on NASTExpr.
  */
 public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
  return NASTExpr.nonterminalton;
 }

 /**
  * Readable signature: the result and both children, a and b, are ASTExpr.
  */
 public String getTypeUnparse() {
  return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
 }

 /**
  * Agrees with getNumberOfChildren on the node and with the two-child check in reify.
  */
 public int getChildCount() {
  return 2;
 }

 /**
  * Zero, matching the empty annotation list that reify demands.
  */
 public int getAnnoCount() {
  return 0;
 }

 public String[] getOccursInh() {
  return PmultiplyASTExpr.occurs_inh;
 }

 public String[] getChildTypes() {
  return PmultiplyASTExpr.childTypes;
 }

 /**
  * Returns the shared table itself, so any write by a caller changes it for every node of this
  * production.
  */
 public Lazy[][] getChildInheritedAttributes() {
  return PmultiplyASTExpr.childInheritedAttributes;
 }
 }

 /**
  * Each instance returns the one static Prodleton created in the static block.
  */
 public RTTIManager.Prodleton<PmultiplyASTExpr> getProdleton() {
  return prodleton;
 }

 /**
  * Used where the production is called as a function: invoke builds a node from the first two
  * entries of children, and getType describes it as taking two ASTExpr values to an ASTExpr.
  */
 public static final class Factory extends NodeFactory<NASTExpr> {
  /**
   * Needs at least two children; like constructDirect, it uses the two-argument constructor, so
   * the node gets a null origin.
   */
  public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
   return new PmultiplyASTExpr(children[0], children[1]);
  }

  public final AppTypeRep getType() {
   // Curried form: a two-argument function type with no named parameters is applied to the first
   // ASTExpr argument, then the second, then the ASTExpr result, each step nesting one more
   // AppTypeRep.
   return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
  }

  public final String toString() {
   return "silver:rewrite:multiplyASTExpr";
  }
 }
}
