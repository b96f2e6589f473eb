/*
 * Defines the tree node for a less-than-or-equal comparison between two ASTExpr children, a and b,
 * in the rewrite expression AST. Each node stores only its two children, held unevaluated until
 * first accessed. Attribute equations and per-child inherited-attribute slots live in static
 * tables that initProductionAttributeDefinitions and the static initializer fill, and the getters
 * read them by index. A Prodleton rebuilds nodes reflectively from generic AST values, and a
 * Factory builds them directly from an argument array. The two synthesized equations pretty-print
 * the node as "(a <= b)" and evaluate it: if both children's values are floats, both integers or
 * both strings, the result is a boolean AST holding the ordering result, and any other pairing
 * ends in the shared error path.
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
 * Concrete production of NASTExpr. Every attribute table is static and shared by all instances, so
 * the only per-node state is the two child slots.
 */
public final class PlteqASTExpr extends NASTExpr {
  /**
   * Index of child a. getChild, the decorated-node accessors and the attribute equations all use
   * it, so it must match the constructor argument order and the order of childTypes.
   */
  public final static int i_a = 0;
  /**
   * Index of child b. It is the second position in childTypes, reify's childASTs and the factory's
   * children array.
   */
  public final static int i_b = 1;
  /**
   * Declared type names of the children in child order, returned by Prodleton.getChildTypes for
   * reflection and type checks.
   */
  public static final String[] childTypes = { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr" };
  /**
   * Number of local attributes as counted in Init. Every local-attribute array below is sized by
   * it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_lteqASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per inherited attribute of NASTExpr. It is read only through
   * getForwardInheritedAttributes, since this production reports no forward.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
  /**
   * Equations indexed by Init's synthesized-attribute indices. Only the pp and value slots are
   * set, in initProductionAttributeDefinitions, and every other slot stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
  /**
   * Outer dimension is one entry per child (two). The inner arrays are allocated in the static
   * initializer below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Per-child, per-synthesized-attribute arrays of inherited equations. The outer two entries are
   * filled in the static initializer.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  /**
   * Per-child decoration-site slots for translation attributes, sized like
   * childTransInheritedAttributes.
   */
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  /**
   * Local attribute equations, indexed up to num_local_attrs and read by getLocal.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child. The -1 value is used for both a and b.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Child a gets one slot per inherited attribute, while its translation-attribute arrays are
    // sized by the synthesized-attribute count.
    childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NASTExpr.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NASTExpr.num_syn_attrs];
    // Same allocation for child b, so both rows have identical shapes and
    // getChildInheritedAttributes(1) never returns null.
    childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NASTExpr.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NASTExpr.num_syn_attrs];
  }

  /**
   * Holds either the value passed to the constructor or, after getChild_a has run once, the forced
   * NASTExpr written back by it.
   */
  private Object child_a;
  /**
   * Same lifecycle as child_a, but for the right-hand operand b.
   */
  private Object child_b;

  /**
   * Main constructor. It passes isUniqueInvocation to the superclass and stores both children
   * exactly as given, without forcing them. The other three constructors all reach this one,
   * filling in null for origin and false for isUniqueInvocation when omitted.
   */
  public PlteqASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    super(isUniqueInvocation);
    this.child_a = c_a;
    this.child_b = c_b;
  }
  public PlteqASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    this(origin, false, c_a, c_b);
  }
  public PlteqASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    this(null, isUniqueInvocation, c_a, c_b);
  }
  public PlteqASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }

  public final NASTExpr getChild_a() {
    // The result of Util.demand overwrites the field, so later calls and getChildLazy see the
    // already-computed child instead of the original object.
    final NASTExpr result = (NASTExpr)common.Util.demand(child_a);
    child_a = result;
    return result;
  }
  /**
   * Same force-and-cache pattern as getChild_a, applied to child b.
   */
  public final NASTExpr getChild_b() {
    final NASTExpr result = (NASTExpr)common.Util.demand(child_b);
    child_b = result;
    return result;
  }
  /**
   * Forcing accessor by index. An index other than 0 or 1 returns null instead of throwing.
   */
  public final Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild_a();
      case 1: return this.getChild_b();
      default: return null;
    }
  }
  /**
   * Non-forcing accessor. It returns whatever the slot holds now, which is the original argument
   * before getChild_a or getChild_b runs and the forced node afterwards.
   */
  public final Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_a;
      case 1: return child_b;
      default: return null;
    }
  }
  /**
   * No child has a decoration site here, so every index returns null.
   */
  public final common.Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }
  /**
   * Must agree with childTypes, i_a and i_b, and with Prodleton.getChildCount.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Single shared runtime type-information object for this production, returned by getProdleton.
   */
  public final static common.RTTIManager.Prodleton<PlteqASTExpr> prodleton = new Prodleton();

  /**
   * Runtime type information for the production: its name, nonterminal, signature text, child and
   * annotation counts, and the reify and constructDirect builders.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlteqASTExpr> {
    public final String getName() {
      return "silver:rewrite:lteqASTExpr";
    }

    @Override
    public final common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      // Links the production to the shared nonterminal object of ASTExpr.
      return NASTExpr.nonterminalton;
    }

    /**
     * Signature text in the form top ::= children, with a trailing space after the last child.
     */
    public final String getTypeUnparse() {
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    public final int getChildCount() {
      return 2;
    }

    /**
     * Zero annotations, which is why reify accepts only an empty annotationNames array.
     */
    public final int getAnnoCount() {
      return 0;
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }

    public final String[] getChildTypes() {
      return childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

    /**
     * Rebuilds a node from a generic AST. It checks the requested type, the child count and the
     * annotation names in that order, then reifies children a and b in order as ASTExpr and builds
     * a node with default origin and uniqueness.
     */
    public final PlteqASTExpr reify(final NAST origAST,
        final ConsCell rules,
        final common.TypeRep resultType,
        final NAST[] childASTs,
        final String[] annotationNames,
        final NAST[] annotationASTs) {

      // Checked only when JVM assertions are enabled. Otherwise mismatched arrays reach the
      // annotation-name check.
      assert (annotationNames.length == annotationASTs.length); // sanity

      {
        final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
        // Fails with SilverError when the caller asked for a type that cannot unify with ASTExpr,
        // such as a request for an Integer from this production's AST.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:lteqASTExpr AST.");
        }
      }

      // Ensure that childs are the right length
      if (childASTs.length != 2)
        throw new SilverError("Production silver:rewrite:lteqASTExpr expected 2 child(ren), but got " + childASTs.length + ".");

      // Ensure that annotation names are correct
      final String[] expectedAnnotationNames = new String[0];
      // Comparison against an empty array, so any annotation name at all, even one, makes reify
      // fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:rewrite:lteqASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // Reify all the children in order
      Object c_a = null;
      Object c_b = null;
      try {
        // A failure inside a child is rewrapped with the production name, the child name, the
        // child count and the index. For example, a bad second child reports "b", 2, 1, so the
        // error trace shows which operand could not be reified.
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:lteqASTExpr", "a", 2, 0, e);
      }
      try {
        c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:lteqASTExpr", "b", 2, 1, e);
      }

      // Both children are already reified values here, so the new node holds them directly rather
      // than as thunks.
      return new PlteqASTExpr(c_a, c_b);
    }

    /**
     * Builds a node from positional children without checks. It reads entries 0 and 1 in child
     * order and does not read annos. An array with fewer than two entries throws
     * ArrayIndexOutOfBoundsException.
     */
    public final PlteqASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter];
      ++counter;
      final Object c_b = children[counter];
      ++counter;
      counter = 0;
      
      return new PlteqASTExpr(c_a, c_b);
    }
  }
  /**
   * Returns the shared static prodleton, the same object for every instance.
   */
  public final RTTIManager.Prodleton<PlteqASTExpr> getProdleton() { return prodleton; }

  /**
   * Rebuilds a plain node from the lazily undecorated children of the context, so undecorating
   * does not force either operand.
   */
  public final common.Node evalUndecorate(final DecoratedNode context) {
    return new PlteqASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
  }

  /**
   * Reporting no forward makes the pattern-matching loops below stop at this node instead of
   * calling forward on it.
   */
  public final boolean hasForward() {
    return false;
  }

  /**
   * Reachable only if a caller ignores hasForward. It fails loudly instead of returning a node.
   */
  public final common.Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:lteqASTExpr erroneously claimed to forward");

  }

  /**
   * Indexed by inherited-attribute index. An index outside NASTExpr.num_inh_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public final Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  /**
   * Local-attribute getters all index the static arrays sized by num_local_attrs.
   */
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public final common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public final boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Returns the name stored for local attribute i, read from occurs_local.
   */
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public final String getName() {
    return "silver:rewrite:lteqASTExpr";
  }

  /**
   * Returns null for any synthesized attribute without an equation here, and for pp and value too
   * if initProductionAttributeDefinitions has not run yet.
   */
  public final common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public final common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  /**
   * Index 0 or 1 selects the row for child a or b that the static initializer allocated.
   */
  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public final common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }

  /**
   * Per-child translation-attribute rows, where i follows i_a and i_b.
   */
  public final common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  public final common.Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }

  public final common.Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  /**
   * Computes the node's type. It forces both children and checks that each child's runtime type
   * unifies with ASTExpr, then returns a fresh ASTExpr type.
   */
  public final common.TypeRep getType() {
    try {
      // A failed unification becomes SilverInternalError, and that is rewrapped in TraceException
      // naming child a so the failing operand is identified.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) { throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:lteqASTExpr'", e); }
    try {
      // Same check for child b. It runs only after child a passed, so a bad a is reported first
      // even when both are wrong.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_b()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) { throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:lteqASTExpr'", e); }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Installs the pp and value equations into synthesizedAttributes. Until it runs, those two slots
   * are null and getSynthesized returns null for them.
   */
  static void initProductionAttributeDefinitions() {
    // Initialize synthesized equations for this node
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(false, new StringCatter("("));
              }
        
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Shows child a's pp attribute as a Document, passing the attribute lazily through
                // childDecoratedSynthesizedLazy so it is not computed at this point.
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }
        
            }));
          }
    
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ptext(false, new StringCatter(" <= "));
                  }
            
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Same for child b. Its document is placed between the " <= " text and the
                    // closing parenthesis.
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
            
                }));
              }
        
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(false, new StringCatter(")"));
              }
        
            }));
          }
    
        }));
      }
    
    };
    // Evaluates the comparison. It computes a's value, matches it against float, integer and
    // string ASTs, then matches b's value against the same kind. Only matching kinds produce a
    // boolean AST.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
          public final NAST eval() {
            // Lazily takes child a's value attribute from its decorated child and copies it with
            // attrAccessCopy in this node's origin context. It is first forced when the outer
            // match decorates it.
            final common.Thunk<NAST> aValue = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                return (NAST)new OriginContext(context.getNode(), null).attrAccessCopy((NAST)((DecoratedNode)context.childDecorated(i_a)).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
        
            });
            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                // Child b's value, built the same way. It is forced only inside an inner match, so
                // it is not computed when a's value matches none of the three kinds.
                final common.Thunk<NAST> bValue = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    return (NAST)new OriginContext(context.getNode(), null).attrAccessCopy((NAST)((DecoratedNode)context.childDecorated(i_b)).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                  }
            
                });
                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    // Shared failure result for the whole match. The outer match uses it when a's
                    // value fits no case, and every inner mismatch reaches it through its fail
                    // chain. It ends in a Perror call.
                    final common.Thunk<NAST> failOuter = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                          public final NAST eval() {
                            final common.Thunk<NAST> failError = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:205:4\n")));
                              }
                        
                            });
                            // Overloaded operators are not supported.
                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST)failError.eval();
                                  }
                            
                                });
                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST)bValue.eval();
                                      }
                                
                                    });
                                    return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                          public final NAST eval() {
                                            return (NAST)aValue.eval();
                                          }
                                    
                                        });
                                        return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("TODO: overloaded operator")));
                                      }
                                
                                    }).eval();
                                  }
                            
                                }).eval();
                              }
                        
                            }).eval();
                          }
                    
                        }).eval();
                      }
                
                    });
                    // Outer match on a's value. Each loop pass tests the node kind. If nothing
                    // matches and the node forwards, it moves to the forward and tries again.
                    // Otherwise it returns failOuter.
                    return new PatternLazy<DecoratedNode, NAST>() {
                      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = scrutinee.getNode();

                          // Float case. The float payload is child 0 of the float AST and is read
                          // lazily with childAsIs.
                          if (scrutineeNode instanceof PfloatAST) {
                            final common.Thunk<Float> floatPvX = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
                              public final Float eval() {
                                return (Float)scrutinee.childAsIs(0);
                              }
                        
                            });
                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                // failFloatX and failFloatY only delegate, so a mismatch in the
                                // inner match ends in the same failOuter result as an outer
                                // mismatch.
                                final common.Thunk<NAST> failFloatX = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST)failOuter.eval();
                                  }
                            
                                });
                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final common.Thunk<NAST> failFloatY = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST)failFloatX.eval();
                                      }
                                
                                    });
                                    // Inner match on b's value. The value is decorated with null
                                    // inherited, translation and decoration-site arrays and the
                                    // current context before the loop starts.
                                    return new PatternLazy<DecoratedNode, NAST>() {
                                      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final Node scrutineeNode = scrutinee.getNode();

                                          if (scrutineeNode instanceof PfloatAST) {
                                            final common.Thunk<Float> floatPvY = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
                                              public final Float eval() {
                                                return (Float)scrutinee.childAsIs(0);
                                              }
                                        
                                            });
                                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST)failFloatY.eval();
                                                  }
                                            
                                                });
                                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final common.Thunk<Float> y = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
                                                      public final Float eval() {
                                                        return (Float)floatPvY.eval();
                                                      }
                                                
                                                    });
                                                    return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final common.Thunk<Float> x = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
                                                          public final Float eval() {
                                                            return (Float)floatPvX.eval();
                                                          }
                                                    
                                                        });
                                                        // Wraps the comparison in a new boolean AST with a
                                                        // fresh construction origin. The lte call itself
                                                        // stays lazy. For example, x = 1.5 and y = 2.0 give
                                                        // a boolean AST holding true.
                                                        return (NAST)new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            // Uses the Float Ord instance's lte, with x as the
                                                            // left operand and y as the right, matching the
                                                            // order a <= b.
                                                            return new Isilver_core_Ord_Float().getMember_lte().invoke(new OriginContext(context.getNode(), null), new Object[] {x, y}, null);
                                                          }
                                                    
                                                        }));
                                                      }
                                                
                                                    }).eval();
                                                  }
                                            
                                                }).eval();
                                              }
                                        
                                            }).eval();
                                          }
                                          // b is not a float and cannot forward, so the match
                                          // fails. For example, a = 1.5 and b = 2 (an integer AST)
                                          // give failOuter, with no numeric conversion.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return (NAST)failFloatY.eval();
                                          }
                                          // Retries with the node that b's value forwards to, so a
                                          // production that forwards to a float AST still matches.
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                
                                    }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                                  }
                            
                                }).eval();
                              }
                        
                            }).eval();
                          }
                          // Integer case, reached only when a's value is not a float AST. For
                          // example, 3 <= 3 yields a boolean AST holding true.
                          if (scrutineeNode instanceof PintegerAST) {
                            final common.Thunk<Integer> intPvX = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                              public final Integer eval() {
                                return (Integer)scrutinee.childAsIs(0);
                              }
                        
                            });
                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                // Integer-side fail chain: failIntY delegates to failIntX, which
                                // delegates to failOuter.
                                final common.Thunk<NAST> failIntX = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST)failOuter.eval();
                                  }
                            
                                });
                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final common.Thunk<NAST> failIntY = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST)failIntX.eval();
                                      }
                                
                                    });
                                    // Inner match on b's value for the integer case, decorated the
                                    // same way as in the float case.
                                    return new PatternLazy<DecoratedNode, NAST>() {
                                      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final Node scrutineeNode = scrutinee.getNode();

                                          if (scrutineeNode instanceof PintegerAST) {
                                            final common.Thunk<Integer> intPvY = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                                              public final Integer eval() {
                                                return (Integer)scrutinee.childAsIs(0);
                                              }
                                        
                                            });
                                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST)failIntY.eval();
                                                  }
                                            
                                                });
                                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final common.Thunk<Integer> y = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                                                      public final Integer eval() {
                                                        return (Integer)intPvY.eval();
                                                      }
                                                
                                                    });
                                                    return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final common.Thunk<Integer> x = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                                                          public final Integer eval() {
                                                            return (Integer)intPvX.eval();
                                                          }
                                                    
                                                        });
                                                        return (NAST)new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            // Uses the Integer Ord instance's lte on the lazily
                                                            // read payloads x (from a) and y (from b).
                                                            return new Isilver_core_Ord_Integer().getMember_lte().invoke(new OriginContext(context.getNode(), null), new Object[] {x, y}, null);
                                                          }
                                                    
                                                        }));
                                                      }
                                                
                                                    }).eval();
                                                  }
                                            
                                                }).eval();
                                              }
                                        
                                            }).eval();
                                          }
                                          // b is not an integer AST and cannot forward. For
                                          // example, a = 3 and b = 3.0 (a float AST) give
                                          // failOuter.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return (NAST)failIntY.eval();
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                
                                    }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                                  }
                            
                                }).eval();
                              }
                        
                            }).eval();
                          }
                          // String case. The payload is a StringCatter read as child 0 of the
                          // string AST, tested only after the float and integer checks fail.
                          if (scrutineeNode instanceof PstringAST) {
                            final common.Thunk<StringCatter> stringPvX = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                return (StringCatter)scrutinee.childAsIs(0);
                              }
                        
                            });
                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                final common.Thunk<NAST> failStringX = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST)failOuter.eval();
                                  }
                            
                                });
                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    // String-side fail chain, also ending at failOuter.
                                    final common.Thunk<NAST> failStringY = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST)failStringX.eval();
                                      }
                                
                                    });
                                    // Inner match on b's value for the string case. It is
                                    // decorated like the other two and follows forwards the same
                                    // way.
                                    return new PatternLazy<DecoratedNode, NAST>() {
                                      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final Node scrutineeNode = scrutinee.getNode();

                                          if (scrutineeNode instanceof PstringAST) {
                                            final common.Thunk<StringCatter> stringPvY = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                              public final StringCatter eval() {
                                                return (StringCatter)scrutinee.childAsIs(0);
                                              }
                                        
                                            });
                                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST)failStringY.eval();
                                                  }
                                            
                                                });
                                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final common.Thunk<StringCatter> y = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                      public final StringCatter eval() {
                                                        return (StringCatter)stringPvY.eval();
                                                      }
                                                
                                                    });
                                                    return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final common.Thunk<StringCatter> x = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                          public final StringCatter eval() {
                                                            return (StringCatter)stringPvX.eval();
                                                          }
                                                    
                                                        });
                                                        return (NAST)new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            // Ordering comes from the String Ord instance's lte,
                                                            // applied to x from a and y from b.
                                                            return new Isilver_core_Ord_String().getMember_lte().invoke(new OriginContext(context.getNode(), null), new Object[] {x, y}, null);
                                                          }
                                                    
                                                        }));
                                                      }
                                                
                                                    }).eval();
                                                  }
                                            
                                                }).eval();
                                              }
                                        
                                            }).eval();
                                          }
                                          // b's value is not a string AST and cannot forward, so
                                          // the string case fails through failStringY.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return (NAST)failStringY.eval();
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                
                                    }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                                  }
                            
                                }).eval();
                              }
                        
                            }).eval();
                          }
                          // a's value is none of the three kinds, for example a boolean AST, and
                          // it does not forward, so the whole comparison yields failOuter.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NAST)failOuter.eval();
                          }
                          // Moves to the forward of a's value and reruns all three kind checks
                          // from the top of the loop.
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                
                    }.eval(context, ((NAST)aValue.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                  }
            
                }).eval();
              }
        
            }).eval();
          }
    
        }).eval();
      }
    
    };
  }

  /**
   * Shared factory for building this production as a function value.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    public Factory() {}
    /**
     * Uses children[0] as a and children[1] as b. It does not read originCtx or annotations, so
     * the node gets the default origin.
     */
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlteqASTExpr(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Function type built by nested application: a two-parameter function type with an empty
      // name array, applied to ASTExpr, ASTExpr and then ASTExpr as the result, which reads as
      // (ASTExpr, ASTExpr) -> ASTExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    /**
     * Returns the same production name as Prodleton.getName and getName.
     */
    public final String toString() {
      return "silver:rewrite:lteqASTExpr";
    }
  }
}
