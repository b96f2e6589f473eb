/*
 * Represents one cons cell of a list of ASTExpr values, with a head child and a tail child that
 * are both ASTExpr. Each instance holds its two children lazily and caches them once forced, while
 * static tables shared by all instances hold the attribute equations.
 * initProductionAttributeDefinitions fills the pp and value entries of those tables, and those
 * attributes can only be evaluated after it has run. The pp entry prints the cell as "(h :: t)".
 * The value entry requires the tail's value to be a listAST and prepends the head's value to that
 * list's elements; Prodleton and Factory build instances from reflected ASTs or from plain child
 * arrays.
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
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PlistAST;

public final class PconsListASTExpr extends NASTExpr {

  
  
  /**
   * Child slot indexes, used by getChild, getChildLazy, the child attribute tables and the reify
   * code; their order matches childTypes and the order read in constructDirect.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Type names of the children in slot order, handed out by the prodleton's getChildTypes.
   */
  public static final String[] childTypes = {
    "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"}
  ;

  
  
  /**
   * Every per-local table below is sized by this count, so a local key is valid only in the range
   * 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consListASTExpr;
  public static final String[] occurs_local =
    new String[PconsListASTExpr.num_local_attrs];
  /**
   * Shared by all instances and indexed by inherited attribute number;
   * getForwardInheritedAttributes reads from it directly.
   */
  public static final Lazy[] forwardInheritedAttributes =
    new Lazy[NASTExpr.num_inh_attrs];

  /**
   * One slot per synthesized attribute of ASTExpr, shared by every instance. This class fills only
   * the pp and value slots, so getSynthesized returns null for any slot that nothing else sets.
   */
  public static final Lazy[] synthesizedAttributes =
    new Lazy[NASTExpr.num_syn_attrs];
  /**
   * Outer index is the child slot (two children); the inner arrays are allocated in the static
   * block below.
   */
  public static final Lazy[][] childInheritedAttributes =
    new Lazy[2][]; 
  /**
   * Outer index is the child slot and the middle index is a synthesized attribute number; the
   * innermost arrays are left null here.
   */
  public static final Lazy[][][] childTransInheritedAttributes =
    new Lazy[2][][]; 

  public static final Lazy[][] childTransDecSites =
    new Lazy[2][]; 

  public static final Lazy[] localAttributes =
    new Lazy[PconsListASTExpr.num_local_attrs];

  public static final Lazy[] localDecSites =
    new Lazy[PconsListASTExpr.num_local_attrs];
  public static final boolean[] localIsForward =
    new boolean[PconsListASTExpr.num_local_attrs];


  
  
  /**
   * Sized by the local count, but no inner arrays are allocated for locals in this class.
   */
  public static final Lazy[][] localInheritedAttributes =
    new Lazy[PconsListASTExpr.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes =
    new Lazy[PconsListASTExpr.num_local_attrs][][];

  public static final Lazy[][] localTransDecSites =
    new Lazy[PconsListASTExpr.num_local_attrs][];
  /**
   * One entry per child, with -1 in both.
   */
  public final static int[] childInhContextTypeVars = new int[] {-1,-1};
  public final static int[] localInhContextTypeVars =
    new int[PconsListASTExpr.num_local_attrs];


  static {
    
    
    // Allocates each child's inherited table by inherited count and its translation tables by
    // synthesized count, so the getters below return arrays rather than null for both children.
    childInheritedAttributes[i_h] = new Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[i_h] = new Lazy[NASTExpr.num_syn_attrs][];
    
    
    childTransDecSites[i_h] = new Lazy[NASTExpr.num_syn_attrs];
    
    
    childInheritedAttributes[i_t] = new Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new Lazy[NASTExpr.num_syn_attrs][];
    
    
    childTransDecSites[i_t] = new Lazy[NASTExpr.num_syn_attrs];
    
    
  }
  


  /**
   * Each field holds either an unforced value or, after the matching getter has run, the forced
   * NASTExpr that replaced it.
   */
  private Object child_h;
  private Object child_t;

  /**
   * isUniqueInvocation goes to the superclass; the children are stored exactly as given and are
   * not evaluated here.
   */
  public PconsListASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    super(isUniqueInvocation);
    
    
    this.child_h = c_h;
    this.child_t = c_t;
  }

  /**
   * Convenience overloads default isUniqueInvocation to false and the origin to null.
   */
  public PconsListASTExpr(final NOriginInfo origin, final Object c_h, final Object c_t) {
    this(origin, false, c_h, c_t);
  }

  public PconsListASTExpr(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    this(null, isUniqueInvocation, c_h, c_t);
  }

  public PconsListASTExpr(final Object c_h, final Object c_t) {
    this(null, c_h, c_t);
  }

  /**
   * Forces the head through Util.demand and writes the result back into the field, so later calls
   * skip the demand; the cast throws ClassCastException if the forced value is not an NASTExpr.
   */
  public final NASTExpr getChild_h() {
    final NASTExpr result = (NASTExpr)common.Util.demand(child_h);
    child_h = result;
    return result;
  }

  public final NASTExpr getChild_t() {
    final NASTExpr result = (NASTExpr)common.Util.demand(child_t);
    child_t = result;
    return result;
  }

  
  /**
   * Forces the requested child and returns null for any index other than the two child slots.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_h: return getChild_h();
    case i_t: return getChild_t();
    default: return null;
    }
  }
  
  /**
   * Returns the stored child without forcing it, which is either the original lazy value or the
   * cached result of an earlier forcing.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_h: return child_h;
    case i_t: return child_t;
    default: return null;
    }
  }
  
  /**
   * No child has a declaration site, so every index yields null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    
    default: return null;
    }
  }
  

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Reads the shared table directly; an index outside the synthesized range throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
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
  /**
   * Builds a fresh node from the context's undecorated children, still lazy; going through the
   * two-argument constructor gives it a null origin and a false uniqueness flag.
   */
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    return new silver.rewrite.PconsListASTExpr(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
  }

  /**
   * The node never forwards, so evalForward is reached only if a caller ignores this answer.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final common.DecoratedNode c) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:consListASTExpr erroneously claimed to forward");
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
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
  public boolean getLocalIsForward( int key){
    return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PconsListASTExpr.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr( final int index) {
    return PconsListASTExpr.occurs_local[ index];
  }

  @Override
  public String getName() {
    return "silver:rewrite:consListASTExpr";
  }
  
  /**
   * Forces both children and unifies each child's runtime type with ASTExpr. A failure is wrapped
   * in a TraceException that names the child, so the error shows which side was wrong before the
   * fixed ASTExpr type is returned.
   */
  @Override
  public final TypeRep getType(){
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_h())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListASTExpr'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:rewrite:consListASTExpr'", e);
    }

    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }
  
  
  /**
   * Must run before any decorated instance demands pp or value, since until then those slots are
   * null.
   */
  static void initProductionAttributeDefinitions() {
    // The pp result is a nested cat of four lazy parts: "(", pp of the head, " :: " followed by pp
    // of the tail, and ")". For a head printing as x and a tail printing as y, the document reads
    // "(x :: y)".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
         OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
  
          @Override
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
  
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
  
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
  
          @Override
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
  
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
  
                  @Override
                  public final Object eval() {
                    return new silver.langutil.pp.Ptext(false, new common.StringCatter(" :: "));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
  
                  @Override
                  public final Object eval() {
                    return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
  
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
    
    
    // The value is the head's value prepended to the list held in the tail's value; the tail must
    // evaluate to a listAST.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
         OriginContext originCtx = context.originCtx;
        return new common.Thunk(new common.Thunk.Evaluable<NAST>() {
  
          @Override
          public final NAST eval() {
            // The scrutinee is the tail's value attribute, copied through attrAccessCopy under an
            // origin context built from this node.
            final common.Thunk<NAST> matchExpr = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
  
              @Override
              public final NAST eval() {
                return (NAST) (new OriginContext(context.getNode(), null).attrAccessCopy(((NAST) (context.childDecorated(i_t).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)))));
              }
            });
            return (NAST) (new common.Thunk(new common.Thunk.Evaluable<NAST>() {
  
              @Override
              public final NAST eval() {
                // The fallback when matching fails evaluates to a Perror call with the message
                // "Rewrite type error", so a tail whose value is not a list fails at the moment
                // the value is demanded.
                final common.Thunk<NAST> matchFail = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
        
                  @Override
                  public final NAST eval() {
                    return (NAST) (new common.Thunk(new common.Thunk.Evaluable<NAST>() {
            
                      @Override
                      public final NAST eval() {
                        new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                
                          @Override
                          public final NAST eval() {
                            return (NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:29:4\n")));
                          }
                        });
                        return (NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("Rewrite type error")));
                      }
                    })).eval();
                  }
                });
        
                // Checks whether the scrutinee is a listAST, and if it is not, moves to the
                // scrutinee's forward and checks again until a node matches or none is left.
                return new common.PatternLazy <DecoratedNode, NAST> () {
                  @Override
                  public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // try the pattern on the node and then on each forward until none is left
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.getNode();
                      // On a match, child 0 of the decorated listAST holds the element list, and
                      // it is captured lazily as pv.
                      if ((scrutineeNode instanceof PlistAST)) {
                        final common.Thunk<common.DecoratedNode> pv = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        
                        //now we do our pattern match and generate the body
                        return (NAST) (new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                    
                          @Override
                          public final NAST eval() {
                            new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                            
                              @Override
                              public final NAST eval() {
                                return (NAST) (matchFail.eval());
                              }
                            });
                            return (NAST) (new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                            
                              @Override
                              public final NAST eval() {
                                final common.Thunk<common.DecoratedNode> elems = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() {
                                
                                  @Override
                                  public final DecoratedNode eval() {
                                    return (common.DecoratedNode) (pv.eval());
                                  }
                                });
                                // Returns listAST(consAST(head value, undecorated elements)), both
                                // marked as new constructions from this node. For example, a tail
                                // value of listAST over [a, b] and a head value c give listAST
                                // over [c, a, b].
                                return new silver.core.PlistAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                
                                  @Override
                                  public final Object eval() {
                                    return new silver.core.PconsAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), common.Thunk.<silver.core.NAST>transformUndecorate(elems));
                                  }
                                }));
                              }
                            })).eval();
                          }
                        })).eval();
                      }
                      // A node that has no forward ends the search with the failure result rather
                      // than looping forever.
                      if (!scrutineeIter.getNode().hasForward()) return (NAST) matchFail.eval();
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, ((NAST)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
              }
            })).eval();
          }
        }).eval();
      }
    };
    
    
  }

  /**
   * Runtime description of this production, used to rebuild instances from reflected ASTs and to
   * report their arity, types and signature.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PconsListASTExpr> {
    @Override
    public PconsListASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when assertions are enabled; the name and value arrays must pair up
      // one to one.
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // Unifies the requested result type with ASTExpr, which can bind type variables inside
      // resultType; any other concrete type is rejected with an error naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
                ", but found " + givenType.toString() +
                " production silver:rewrite:consListASTExpr AST.");
      }

      // Exactly two child ASTs are accepted; any other count is an error.
      if (childASTs.length != 2)
        throw new common.exceptions.SilverError( "Production silver:rewrite:consListASTExpr expected 2 child(ren), but got " + childASTs.length + ".");

      // Since the expected list is empty, Arrays.equals passes only when no annotations are
      // supplied.
      final String[] expectedAnnotationNames = new String[]{};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:consListASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      
      Object c_h = null;
      {
        // Each child is reified as an ASTExpr against the same rules, and a failure is wrapped
        // with the production name, the child name, the child count and the child slot.
        try {
          c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_h]);
        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListASTExpr", "h", 2, i_h, e);
        }
      }
      
      Object c_t = null;
      {
        try {
          c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_t]);
        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListASTExpr", "t", 2, i_t, e);
        }
      }
      
      // Reified nodes get a null origin and a false uniqueness flag.
      return new PconsListASTExpr(c_h, c_t);
    }
    /**
     * Takes children[0] as the head and children[1] as the tail and ignores annos; an array
     * shorter than two throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public PconsListASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter];
      ++counter;
      final Object c_t = children[counter];
      ++counter;
      counter = 0;
      return new PconsListASTExpr(c_h, c_t);
    }
    @Override
    public String getName() {
      return "silver:rewrite:consListASTExpr";
    }
    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    /**
     * Signature text naming the result and both children.
     */
    @Override
    public String getTypeUnparse() {
      return "top::ASTExpr ::= h::ASTExpr t::ASTExpr ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PconsListASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PconsListASTExpr.childInheritedAttributes;
    }
  }

  /**
   * One descriptor instance, shared by every node of this class through getProdleton.
   */
  public static final RTTIManager.Prodleton<PconsListASTExpr> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PconsListASTExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Callable form of the production, taking two children in slot order; the origin context and the
   * annotations are not used.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsListASTExpr(children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Applies the two-argument function type, which has no named parameters, in turn to the head
      // type, the tail type and the result type, all ASTExpr.
      return new AppTypeRep(
               new AppTypeRep(
                 new AppTypeRep(
                   new FunctionTypeRep(2, new String[]{}),
                   new BaseTypeRep("silver:rewrite:ASTExpr")),
                 new BaseTypeRep("silver:rewrite:ASTExpr")),
               new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    @Override
    public final String toString() { return "silver:rewrite:consListASTExpr"; }
  }

  /**
   * Shared factory instance for callers that build these nodes through NodeFactory.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();

  

}
