/*
 * Defines the node type for adding two ASTExpr children: it holds both children lazily, gives
 * access to them by index, and builds copies of itself through reification, direct construction
 * and a factory. Attribute equations live in static tables that every instance shares.
 * initProductionAttributeDefinitions fills these tables, and it must run before any node is
 * decorated, or getSynthesized returns null for pp and value. The pp equation prints the children
 * as "(a + b)". The value equation matches both children's values against float or integer ASTs
 * and builds a new AST holding their sum.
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

/**
 * A production with two ASTExpr children, no annotations and no forward. Each instance stores only
 * its two children; all attribute equations come from the static tables below.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class PplusASTExpr extends NASTExpr {

  
  
  // Child indices used by getChild, getChildLazy, reify and the attribute equations. They must
  // follow the constructor's argument order: a is 0 and b is 1.
  public static final int i_a = 0;
  public static final int i_b = 1;
  

  // Nonterminal names of the children in index order, returned to reflection through
  // Prodleton.getChildTypes.
  public static final String[] childTypes = {"silver:rewrite:ASTExpr", 
                                             "silver:rewrite:ASTExpr"};

  // Sizes every local-attribute table below; if it is zero those arrays are empty and any getLocal
  // call throws an index exception.
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_plusASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Tables indexed by attribute numbers from Init and shared across all instances, so an equation
  // is installed once for the production rather than once per node.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  // The outer length of 2 matches the child count; the inner arrays for each child are allocated
  // in the static block.
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites =  new Lazy[num_local_attrs][];
  
  // Context Information
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Java's default leaves every entry at 0.
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Setup child broadcast sites
    childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
    // Child a's translation-attribute table is indexed by synthesized-attribute number, and every
    // entry starts as null.
    childTransInheritedAttributes[0] = new Lazy[NASTExpr.num_syn_attrs][];
    
    childTransDecSites[0] = new Lazy[NASTExpr.num_syn_attrs];
  
    
    // Child b gets the same shape as child a, so code that indexes these tables by child 0 or 1
    // never meets a null outer entry.
    childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NASTExpr.num_syn_attrs][];
    
    childTransDecSites[1] = new Lazy[NASTExpr.num_syn_attrs];
  
    
    
  }
  
  // Each field holds either an unforced thunk or an already computed value; the getters overwrite
  // it with the forced result.
  private Object child_a;
  private Object child_b;
  // Stores the children exactly as given and forces neither, so building a node never evaluates
  // child expressions.
  public PplusASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    super(isUniqueInvocation);
    this.child_a = c_a;
    this.child_b = c_b;
  }
  // Delegates with isUniqueInvocation set to false.
  @SuppressWarnings("unchecked")
  
  public PplusASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    this(origin, false, c_a, c_b);
  }
  
  // Delegates with a null origin.
  @SuppressWarnings("unchecked")
  
  public PplusASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    this(null, isUniqueInvocation, c_a, c_b);
  }
  
  // Uses both defaults: a null origin and isUniqueInvocation false.
  @SuppressWarnings("unchecked")
  
  public PplusASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }
  

  // Forces child a with Util.demand and writes the result back into the field, so later calls skip
  // the demand step; the cast throws ClassCastException if the value is not an NASTExpr.
  public final NASTExpr getChild_a() {
    final NASTExpr result = (NASTExpr) Util.demand(child_a);
    child_a = result;
    return result;
  }

  // Same forcing and caching as getChild_a, applied to child b.
  public final NASTExpr getChild_b() {
    final NASTExpr result = (NASTExpr) Util.demand(child_b);
    child_b = result;
    return result;
  }

  @Override
  public Object getChild(final int i) {
    // Returns the forced child for index 0 or 1; any other index yields null instead of throwing.
    switch (i) {
    case i_a: return getChild_a();
    case i_b: return getChild_b();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Returns the field unforced, so the result is a thunk before the first getChild call and the
    // cached node after it.
    switch (i) {
    case i_a: return child_a;
    case i_b: return child_b;
    default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int i) {
    // No child has a declaration site, so every index yields null.
    switch (i) {
    default: return null;
    }
  }
  
  
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int attr) {
    // Yields null for an attribute with no installed equation; an index at or above num_syn_attrs
    // throws.
    return synthesizedAttributes[attr];
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int attr) {
    // These accessors index the shared static tables with no bounds check; a bad index throws
    // ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[attr];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int attr) {
    // The argument indexes childInheritedAttributes, whose outer length is 2, so only 0 and 1 are
    // valid.
    return childInheritedAttributes[attr];
  }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int attr) {
    return localTransInheritedAttributes[attr];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int attr) {
    return childTransInheritedAttributes[attr];
  }
  
  @Override
  public Lazy[] getLocalTransDecSites(final int attr) {
    return localTransDecSites[attr];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int attr) {
    return childTransDecSites[attr];
  }
  

  public Node evalUndecorate(final DecoratedNode context) {
    // Builds an undecorated copy from the context's undecorated children, still unforced; the copy
    // has a null origin and is not a unique invocation.
    return new PplusASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
  }
  
  @Override
  public boolean hasForward() {
    // Because this is false, callers such as the forward-following loops in the value equation
    // stop at this node instead of calling evalForward.
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Throws every time; callers must check hasForward, which is always false, before asking for a
    // forward.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:plusASTExpr erroneously claimed to forward");
    
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int inhAttr) {
    return forwardInheritedAttributes[inhAttr];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  @Override
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    // Local counts and names come from the static tables, so every instance reports the same
    // values.
    return PplusASTExpr.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return PplusASTExpr.occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:rewrite:plusASTExpr";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces child a and unifies its runtime type with ASTExpr; a failure, whether a false
      // result or a thrown SilverException, is rethrown as a TraceException that names child a.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:plusASTExpr'", e);
    }
    try {
      // Child b is checked only after a passes, so when both children are bad the error reports a.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:plusASTExpr'", e);
    }
    // Once both checks pass the result is always the plain ASTExpr type, because the production
    // has no type parameters.
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }
  
  // Singleton that reflection uses to reify and construct this production by name.
  public static final RTTIManager.Prodleton<PplusASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PplusASTExpr> {
    /**
     * Rebuilds a node from a generic AST. It checks the result type, the child count and the
     * annotations in that order, then reifies each child as ASTExpr and builds the node with
     * default origin and uniqueness.
     */
    public PplusASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // A Java assert, checked only when assertions are enabled with -ea.
      assert(annotationNames.length == annotationASTs.length);
      
      // Assert the result type:
      {
        final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
        // unify can bind type variables in resultType; if resultType names a different nonterminal
        // the call fails and reify stops with a message naming both types.
        if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:rewrite:plusASTExpr" + " AST."); }
      }
      
      // Assert the child count:
      {
        // An AST with 1 or 3 children is rejected here before any child is touched, which keeps
        // the array reads below in bounds.
        if (childASTs.length != 2) { throw new SilverError("Production " + "silver:rewrite:plusASTExpr" + " expected 2 child(ren), but got " + childASTs.length + "."); }
      }
      
      // Assert the annotations:
      {
        // The expected list is empty because the production has no annotations, so any non-empty
        // annotationNames fails the Arrays.equals check.
        final String[] expectedAnnotationNames = new String[]{//Strings used for both errors and search
            
        };
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production " + "silver:rewrite:plusASTExpr" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      }
      
      // Child a is reified before b, so if both fail only a's failure is reported, wrapped with
      // the child name, the count 2 and index 0.
      Object c_a = null;
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_a]);
      } catch (SilverException exn) {
        throw new ChildReifyTraceException("silver:rewrite:plusASTExpr", "a", 2, i_a, exn);
      }
      Object c_b = null;
      try {
        // Child b is reified with the same rules and expected type; a failure here is wrapped with
        // index 1.
        c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_b]);
      } catch (SilverException exn) {
        throw new ChildReifyTraceException("silver:rewrite:plusASTExpr", "b", 2, i_b, exn);
      }
      
      
      return new PplusASTExpr(c_a, c_b);
    }

    /**
     * Takes children in order a then b from the array, which must have at least two entries; annos
     * is not read, since the production has none.
     */
    public PplusASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter];
      counter++;
      final Object c_b = children[counter];
      counter++;
      
      counter = 0;
      return new PplusASTExpr(c_a, c_b);
    }

    public String getName() {
      return "silver:rewrite:plusASTExpr";
    }

    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    public String getTypeUnparse() {
      // The production's signature as text: an ASTExpr built from two ASTExpr children.
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    public int getChildCount() {
      return 2;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public int getAnnoCount() {
      // Zero annotations, which matches the empty expected list in reify.
      return 0;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Returns the same static table that the instance accessor reads, so reflection and
      // decoration see one set of equations.
      return PplusASTExpr.childInheritedAttributes;
    }
  }
  
  public RTTIManager.Prodleton<PplusASTExpr> getProdleton() {
    return prodleton;
  }
  // Function-value form of the production: invoke takes children[0] as a and children[1] as b, and
  // does not read originCtx or annotations.
  public static final NodeFactory<NASTExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PplusASTExpr(children[0], children[1]);
    }
    
    public final AppTypeRep getType() {
      // A curried type: a two-argument function constructor with no named parameters, applied
      // first to the two ASTExpr argument types and then to the ASTExpr result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    
    public final String toString() {
      return "silver:rewrite:plusASTExpr";
    }
  }
  
  // Installs the pp and value equations into synthesizedAttributes. Until this runs,
  // getSynthesized returns null for both attributes on every node of this production.
  static void initProductionAttributeDefinitions() {
    
    // The pp equation builds cat(cat(text "(", pp(a)), cat(cat(text " + ", pp(b)), text ")")).
    // Each piece sits in its own thunk, so a child's pp is computed only when that part of the
    // document is forced; for example, children that print "1" and "2" give "(1 + 2)".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        
        final OriginContext originCtx = context.originCtx;
        
        return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
  	    public final Object eval() {
  	      return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
  		  public final Object eval() {
  		    return new Ptext(false, new StringCatter("("));
  		  }
  	        }),
  	        new Thunk(new Thunk.Evaluable<Object>() {
  		  public final Object eval() {
  		    // Passes child a's pp attribute, still lazy, to the pp member of the Show Document
  		    // instance; this turns the child's document into a document again for concatenation.
  		    return ((Isilver_langutil_pp_Show_silver_langutil_pp_Document)new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
  		  }
  	        }));
  	    }
          }),
          new Thunk(new Thunk.Evaluable<Object>() {
  	    public final Object eval() {
  	      return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
  		  public final Object eval() {
  		    return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
  		        public final Object eval() {
  		          return new Ptext(false, new StringCatter(" + "));
  		        }
  		      }),
  		      new Thunk(new Thunk.Evaluable<Object>() {
  		          public final Object eval() {
  		            // Child b's document is placed after the " + " text and before the closing
  		            // parenthesis.
  		            return ((Isilver_langutil_pp_Show_silver_langutil_pp_Document)new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
  		          }
  		      }));
  		  }
  	        }),
  	        new Thunk(new Thunk.Evaluable<Object>() {
  		  public final Object eval() {
  		    return new Ptext(false, new StringCatter(")"));
  		  }
  	        }));
  	    }
          }));
        
      }
    };
    
    // The value equation reads a's value, then b's, and accepts only float+float or
    // integer+integer. For example, integerAST(2) and integerAST(3) give integerAST(5); mixed
    // kinds or any other AST give the error result with message "Invalid values".
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        
        final OriginContext originCtx = context.originCtx;
        
        return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                final Thunk<NAST> matchExprA =
                        new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
    public final NAST eval() {
      // Copies a's value attribute through attrAccessCopy; the thunk is forced only when the outer
      // match decorates it.
      return (NAST)new OriginContext(context.getNode(), null).attrAccessCopy(((NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)));
    }
  });
                return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    final Thunk<NAST> matchExprB =
                            new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
    public final NAST eval() {
      // Copies b's value the same way; it is forced only once a's kind is known, so b is never
      // evaluated when a is neither a float nor an integer.
      return (NAST)new OriginContext(context.getNode(), null).attrAccessCopy(((NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)));
    }
  });
                    return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        // Shared failure result: it evaluates to error("Invalid values") with this
                        // node as origin, and every non-matching case in both the outer and inner
                        // matches ends here.
                        final Thunk<NAST> matchFail =
                                new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
    public final NAST eval() {
      return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
        public final NAST eval() {
          final Thunk<NAST> matchFailError =
                  new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
    public final NAST eval() {
      return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:268:4\n")));
    }
  });
          return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
            public final NAST eval() {
              // Unused wrapper around the fallthrough case
              new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                public final NAST eval() {
                  return matchFailError.eval();
                }
              });
              return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Invalid values")));
            }
          }).eval();
        }
      }).eval();
    }
  });
                        // Matches a's decorated value. Each loop pass either returns a result for
                        // a float or integer node, returns the failure when the node has no
                        // forward, or moves on to the node's forward, so the loop ends whenever
                        // the forward chain ends.
                        return new PatternLazy<DecoratedNode, NAST>() {
                          public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            while (true) {
                              final DecoratedNode scrutinee = scrutineeIter;
                              common.Node scrutineeNode = scrutinee.getNode();
                              // Float case: x is bound lazily to child 0 of the matched node, so
                              // the number is read only when the sum is forced.
                              if (scrutineeNode instanceof PfloatAST) {
                                final Thunk<Float> x =
                                        new Thunk<Float>(new Thunk.Evaluable<Float>() {
    public final Float eval() {
      return (Float)scrutinee.childAsIs(0);
    }
  });
                                return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final Thunk<NAST> matchFailFloat =
                                            new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
    public final NAST eval() {
      return matchFail.eval();
    }
  });
                                    return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        final Thunk<NAST> matchFailFloatB =
                                                new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
    public final NAST eval() {
      return matchFailFloat.eval();
    }
  });
                                        // Inner match on b's decorated value; only a float is
                                        // accepted here, so an integer b after a float a falls
                                        // through to the failure.
                                        return new PatternLazy<DecoratedNode, NAST>() {
                                          public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                            while (true) {
                                              final DecoratedNode scrutinee = scrutineeIter;
                                              common.Node scrutineeNode = scrutinee.getNode();
                                              if (scrutineeNode instanceof PfloatAST) {
                                                final Thunk<Float> y =
                                                        new Thunk<Float>(new Thunk.Evaluable<Float>() {
    public final Float eval() {
      return (Float)scrutinee.childAsIs(0);
    }
  });
                                                return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    // Unused wrapper around the fallthrough case
                                                    new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        return matchFailFloatB.eval();
                                                      }
                                                    });
                                                    return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final Thunk<Float> yCopy =
                                                                new Thunk<Float>(new Thunk.Evaluable<Float>() {
    public final Float eval() {
      return (Float)y.eval();
    }
  });
                                                        return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                          public final NAST eval() {
                                                            final Thunk<Float> xCopy =
                                                                    new Thunk<Float>(new Thunk.Evaluable<Float>() {
    public final Float eval() {
      return (Float)x.eval();
    }
  });
                                                            // Builds a new floatAST with a fresh construction
                                                            // origin; the sum stays in a thunk until demanded,
                                                            // and for example 1.5 and 2.25 give 3.75 in Java
                                                            // single-precision float arithmetic.
                                                            return new PfloatAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Float>() {
    public final Float eval() {
      return ((Float)xCopy.eval()) + ((Float)yCopy.eval());
    }
  }));
                                                          }
                                                        }).eval();
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                              // b is not a float: follow its forward if there is
                                              // one and try again, otherwise return the failure.
                                              if (!(scrutineeIter.getNode()).hasForward()) { return matchFailFloatB.eval(); }
                                              scrutineeIter = scrutineeIter.forward();
                                            }
                                          }
                                        }.eval(context, matchExprB.eval().decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                              // Integer case: reached only when a is not a float, and x is bound
                              // lazily to child 0 in the same way.
                              if (scrutineeNode instanceof PintegerAST) {
                                final Thunk<Integer> x =
                                        new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
    public final Integer eval() {
      return (Integer)scrutinee.childAsIs(0);
    }
  });
                                return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final Thunk<NAST> matchFailInt =
                                            new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
    public final NAST eval() {
      return matchFail.eval();
    }
  });
                                    return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        final Thunk<NAST> matchFailIntB =
                                                new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
    public final NAST eval() {
      return matchFailInt.eval();
    }
  });
                                        // Inner match for the integer case; b must also be an
                                        // integerAST, so a float b after an integer a gives the
                                        // failure.
                                        return new PatternLazy<DecoratedNode, NAST>() {
                                          public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                            while (true) {
                                              final DecoratedNode scrutinee = scrutineeIter;
                                              common.Node scrutineeNode = scrutinee.getNode();
                                              if (scrutineeNode instanceof PintegerAST) {
                                                final Thunk<Integer> y =
                                                        new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
    public final Integer eval() {
      return (Integer)scrutinee.childAsIs(0);
    }
  });
                                                return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    // Unused wrapper around the fallthrough case
                                                    new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        return matchFailIntB.eval();
                                                      }
                                                    });
                                                    return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final Thunk<Integer> yCopy =
                                                                new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
    public final Integer eval() {
      return (Integer)y.eval();
    }
  });
                                                        return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                          public final NAST eval() {
                                                            final Thunk<Integer> xCopy =
                                                                    new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
    public final Integer eval() {
      return (Integer)x.eval();
    }
  });
                                                            // The sum uses Java int addition, which wraps on
                                                            // overflow: Integer.MAX_VALUE plus 1 gives
                                                            // Integer.MIN_VALUE.
                                                            return new PintegerAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Integer>() {
    public final Integer eval() {
      return ((Integer)xCopy.eval()).intValue() + ((Integer)yCopy.eval()).intValue();
    }
  }));
                                                          }
                                                        }).eval();
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                              // b is not an integer: follow its forward if
                                              // present, otherwise fail.
                                              if (!(scrutineeIter.getNode()).hasForward()) { return matchFailIntB.eval(); }
                                              scrutineeIter = scrutineeIter.forward();
                                            }
                                          }
                                        }.eval(context, matchExprB.eval().decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                              // a is neither a float nor an integer and has no forward, for
                              // example some other AST kind, so the whole match fails without ever
                              // evaluating b.
                              if (!(scrutineeIter.getNode()).hasForward()) { return matchFail.eval(); }
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, matchExprA.eval().decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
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
