/*
 * Defines the rewrite-pattern node for a production call: a production name plus patterns for that
 * production's children and annotations. Static tables, filled once by
 * initProductionAttributeDefinitions, hold the attribute equations that decorated instances read
 * through the getters. There are four equations: a pretty-printed form, the matchWith value passed
 * down to each of the two child pattern lists, and a substitution result. The two matchWith
 * equations and the substitution decorate the inherited matchWith AST and walk its forward chain
 * looking for a nonterminalAST. The nested Prodleton and Factory build instances from reflected
 * ASTs or from positional arguments.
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Punit;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

/**
 * The three child fields are the per-instance state declared here; hasForward returns false, so
 * every attribute of an instance comes from the equations stored in the static tables below.
 */
public final class PprodCallASTPattern extends silver.rewrite.NASTPattern {


  /**
   * Child positions used by getChild, getChildLazy and the equations' child lookups on the
   * decorated context; they follow the constructor's argument order and the order in which
   * Prodleton.reify expects child ASTs.
   */
  public static final int i_prodName = 0;
  public static final int i_children = 1;
  public static final int i_annotations = 2;
  /**
   * Nonterminal type name of each child by position; prodName is a String rather than a
   * nonterminal, so its entry is null and the static block allocates no inherited or trans tables
   * for position 0.
   */
  public static final String[] childTypes = {null, "silver:rewrite:ASTPatterns", "silver:rewrite:NamedASTPatterns"};
  
  /**
   * Size of the local-attribute tables; each per-local array below is sized from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_prodCallASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation tables shared by all instances: forward-inherited attributes are indexed by
   * ASTPattern's inherited-attribute index, synthesized ones by its synthesized index, and a slot
   * with no equation stays null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTPattern.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTPattern.num_syn_attrs];
  /**
   * Outer index is the child position 0–2; inner arrays exist only for the two nonterminal
   * children once the static block has run.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Inherited tables are sized by the child nonterminal's inherited-attribute count and trans
    // tables by its synthesized count; they must exist before initProductionAttributeDefinitions
    // stores matchWith equations into slots 1 and 2, or those stores would hit null arrays.
    childInheritedAttributes[1] = new Lazy[silver.rewrite.NASTPatterns.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[silver.rewrite.NASTPatterns.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[silver.rewrite.NASTPatterns.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[silver.rewrite.NNamedASTPatterns.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[silver.rewrite.NNamedASTPatterns.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[silver.rewrite.NNamedASTPatterns.num_syn_attrs];
  }
  
  /**
   * Each child field holds either a ready value or a lazy one until its getter forces it and
   * writes the result back.
   */
  private Object child_prodName;
  private Object child_children;
  private Object child_annotations;
  
  /**
   * Every other constructor delegates here, defaulting isUniqueInvocation to false and origin to
   * null; children are stored as given, without being evaluated.
   */
  public PprodCallASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
    super(isUniqueInvocation);
    this.child_prodName = c_prodName;
    this.child_children = c_children;
    this.child_annotations = c_annotations;
  }
  public PprodCallASTPattern(final NOriginInfo origin, final Object c_prodName, final Object c_children, final Object c_annotations) {
    this(origin, false, c_prodName, c_children, c_annotations);
  }
  public PprodCallASTPattern(final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
    // Used by evalUndecorate, constructDirect and Factory through the three-argument form, so
    // rebuilt instances always get the default flag values.
    this(null, isUniqueInvocation, c_prodName, c_children, c_annotations);
  }
  public PprodCallASTPattern(final Object c_prodName, final Object c_children, final Object c_annotations) {
    this(null, c_prodName, c_children, c_annotations);
  }
  
  /**
   * Util.demand evaluates the stored child if it is still lazy; writing the result back means
   * later calls return the cached value without evaluating again. The cast throws
   * ClassCastException if the child is not a StringCatter.
   */
  public final StringCatter getChild_prodName() {
    StringCatter result = (StringCatter)Util.demand(child_prodName);
    child_prodName = result;
    return result;
  }
  
  
  /**
   * Same force-and-cache pattern as getChild_prodName, for the ASTPatterns child.
   */
  public final silver.rewrite.NASTPatterns getChild_children() {
    silver.rewrite.NASTPatterns result = (silver.rewrite.NASTPatterns)Util.demand(child_children);
    child_children = result;
    return result;
  }
  
  
  public final silver.rewrite.NNamedASTPatterns getChild_annotations() {
    silver.rewrite.NNamedASTPatterns result = (silver.rewrite.NNamedASTPatterns)Util.demand(child_annotations);
    child_annotations = result;
    return result;
  }
  
  
  /**
   * Forces and caches the child at positions 0–2 through the typed getters; any other index yields
   * null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_prodName();
      case 1: return getChild_children();
      case 2: return getChild_annotations();
      default: return null;
    }
  }
  
  /**
   * Unlike getChild, returns the field without forcing it, so the result is a thunk until some
   * getter has cached the evaluated value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_prodName;
      case 1: return child_children;
      case 2: return child_annotations;
      default: return null;
    }
  }
  
  /**
   * Has only a default branch, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  
  /**
   * Matches the three child positions and getChildCount in Prodleton.
   */
  public final int getNumberOfChildren() {
    return 3;
  }
  
  /**
   * These getters index straight into the shared static tables; an index past a table's length
   * throws ArrayIndexOutOfBoundsException, and a slot with no equation returns null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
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
  
  /**
   * Rebuilds an undecorated node from a decorated one: both nonterminal children are taken
   * undecorated from the context, while prodName is passed as stored because a String has no
   * decorated form.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PprodCallASTPattern(child_prodName, context.childUndecoratedLazy(i_children), context.childUndecoratedLazy(i_annotations));
  }
  
  /**
   * With no forward, evalForward throws SilverInternalError if it is ever called.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:prodCallASTPattern erroneously claimed to forward");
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
  
  /**
   * Same full name as Prodleton.getName and Factory.toString.
   */
  public String getName() {
    return "silver:rewrite:prodCallASTPattern";
  }
  
  /**
   * Forces all three children and unifies each runtime type with the declared child type, wrapping
   * any failure in a TraceException that names the child; once all three checks pass the result is
   * the ASTPattern base type.
   */
  public final TypeRep getType() {
    try {
      // A failed unification raises SilverInternalError, a SilverException, so the catch below
      // wraps it with the child's name just like errors thrown by the child itself.
      if(!TypeRep.unify(new BaseTypeRep("String") , Reflection.getType(getChild_prodName()))) {throw new SilverInternalError("Unification failed.");}
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'prodName' of production 'silver:rewrite:prodCallASTPattern'" , e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns") , Reflection.getType(getChild_children()))) {throw new SilverInternalError("Unification failed.");}
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'children' of production 'silver:rewrite:prodCallASTPattern'" , e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTPatterns") , Reflection.getType(getChild_annotations()))) {throw new SilverInternalError("Unification failed.");}
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'annotations' of production 'silver:rewrite:prodCallASTPattern'" , e);
    }
    return new BaseTypeRep("silver:rewrite:ASTPattern");
  }
  /**
   * Stores the four equations into the static tables; it must run before any instance is
   * decorated, or the matching slots read as null. Each equation reads children and inherited
   * attributes through the DecoratedNode it receives, not through this class's fields.
   */
  static void initProductionAttributeDefinitions() {
    
    
    // Pretty-print equation: cat of pp(text(prodName)) with cat(cat(text of an opening
    // parenthesis, pp(implode of the combined child and annotation documents)), text of a closing
    // parenthesis). For example, prodName foo with child documents a and b and annotation document
    // n gives foo(a, b, n).
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// Each part is wrapped in a Thunk, so nothing below the outer Pcat is built until the document
	// is consumed.
	return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
	  public final Object eval() {
	    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), 
	      new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		  return new Ptext(false, context.childAsIsLazy(i_prodName));
		}
	      }) }, 
	      null);
	  }
	}), new Thunk(new Thunk.Evaluable<Object>() {
	  public final Object eval() {
	    return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
	      public final Object eval() {
		return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
		  public final Object eval() {
		    return new Ptext(false, new StringCatter("("));
		  }
		}), new Thunk(new Thunk.Evaluable<Object>() {
		  public final Object eval() {
		    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), 
		      new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
			  // Joins the combined document list with a comma-and-space text Document between
			  // neighbouring elements.
			  return PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	  public final Object eval() {
      return new Ptext(false, new StringCatter(", "));
    }
  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	    public final Object eval() {
	      // List append, through the Semigroup instance built on Alt_List, puts all child-pattern
	      // documents before all annotation documents; both lists are synthesized attributes of
	      // the decorated children, read lazily.
	      return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), 
                      new Object[] { context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns) }, 
	        null);
	  }
	}));
			}
		      }) }, 
		      null);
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
    
    
    // Children are matched against the children of the nonterminalAST being matched.
    childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = new Lazy() {
      // Gives the children pattern list the child list of the AST this whole pattern is tested
      // against. The inherited matchWith AST is decorated with this context as parent and no
      // inherited attributes, then scanned by a PatternLazy; if no nonterminalAST is found,
      // evaluation raises an error with the message not nonterminalAST.
      public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	return new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	  public final NASTs eval() {
	    // This node's own inherited matchWith, the AST under test; it is read only when the
	    // PatternLazy call below decorates it.
	    final Thunk<NAST> matchExpr = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	      public final NAST eval() {
	        return new OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
	      }
	    });
	    return (NASTs)new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	      public final NASTs eval() {
	        // Failure continuation for every non-matching path: evaluating it raises a Silver
	        // error instead of returning, so children.matchWith has no value for a subject that is
	        // not a nonterminalAST.
	        final Thunk<NASTs> matchFail = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	          public final NASTs eval() {
	            return (NASTs)new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	              public final NASTs eval() {
	                new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	                  public final NASTs eval() {
	                    return (NASTs)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), 
	                      new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:14:23\n")));
	                  }
	                });
	                return (NASTs)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), 
	                  new StringCatter("not nonterminalAST")));
	              }
	            }).eval();
	          }
	        });
	        // Each loop pass checks the current node's production; on a miss it follows the node's
	        // forward and retries, so a node that forwards to a nonterminalAST still matches. When
	        // the chain ends without a match it takes matchFail.
	        return new PatternLazy<DecoratedNode, NASTs>() {
	          public final NASTs eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
	            while (true) {
	              final DecoratedNode scrutinee = scrutineeIter;
	              final Node scrutineeNode = scrutinee.getNode();
	              if (scrutineeNode instanceof PnonterminalAST) {
	                new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	                  public final StringCatter eval() {
	                    return (StringCatter)scrutinee.childAsIs(0);
	                  }
	                });
	                // pvC, child 1 of the matched nonterminalAST, is the only pattern variable
	                // that feeds the result.
	                final Thunk<DecoratedNode> pvC = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	                  public final DecoratedNode eval() {
	                    return scrutinee.childDecorated(1);
	                  }
	                });
	                new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	                  public final DecoratedNode eval() {
	                    return scrutinee.childDecorated(2);
	                  }
	                });
	                return (NASTs)new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	                  public final NASTs eval() {
	                    // The matchFail2 and matchFail3 chain leads only back to matchFail, and
	                    // since this pattern has no further tests, none of them is evaluated on
	                    // the matching path.
	                    final Thunk<NASTs> matchFail2 = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	                      public final NASTs eval() {
	                        return (NASTs)matchFail.eval();
	                      }
	                    });
	                    return (NASTs)new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	                      public final NASTs eval() {
	                        final Thunk<NASTs> matchFail3 = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	                          public final NASTs eval() {
	                            return (NASTs)matchFail2.eval();
	                          }
	                        });
	                        return (NASTs)new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	                          public final NASTs eval() {
	                            new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	                              public final NASTs eval() {
	                                return (NASTs)matchFail3.eval();
	                              }
	                            });
	                            return (NASTs)new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
	                              public final NASTs eval() {
	                                final Thunk<DecoratedNode> cDecorated = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	                                  public final DecoratedNode eval() {
	                                    return (DecoratedNode)pvC.eval();
	                                  }
	                                });
	                                // The child list was decorated only to take it out of the
	                                // scrutinee; undecorate yields the plain ASTs value the
	                                // children patterns receive as matchWith.
	                                return (NASTs)cDecorated.eval().undecorate();
	                              }
	                            }).eval();
	                          }
	                        }).eval();
	                      }
	                    }).eval();
	                  }
	                }).eval();
	              }
	              // Loop exit, reached when the current node is not a nonterminalAST and has no
	              // forward left to try.
	              if (!scrutineeIter.getNode().hasForward()) {
	                return (NASTs)matchFail.eval();
	              }
	              // Moves one link along the forward chain before retesting.
	              scrutineeIter = scrutineeIter.forward();
	            }
	          }
	        }.eval(context, ((NAST)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
	      }
	    }).eval();
	  }
	}).eval();
      }
    };
    
    
    // Annotations are matched against the bindings of the annotations of the nonterminalAST being matched.
    childInheritedAttributes[2][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
      // Same scan as the children equation, but binds child 2 of the matched nonterminalAST and
      // returns its bindings synthesized attribute, a ConsCell list, as matchWith for the
      // annotation patterns.
      public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	  public final ConsCell eval() {
	    final Thunk<NAST> matchExpr2 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	      public final NAST eval() {
	        return new OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
	      }
	    });
	    return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	      public final ConsCell eval() {
	        // Raises the not nonterminalAST error when evaluated; taken when the forward chain
	        // ends without a match.
	        final Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	          public final ConsCell eval() {
	            return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	              public final ConsCell eval() {
	                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                  public final ConsCell eval() {
	                    return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), 
	                      new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:15:26\n")));
	                  }
	                });
	                return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), 
	                  new StringCatter("not nonterminalAST")));
	              }
	            }).eval();
	          }
	        });
	        return new PatternLazy<DecoratedNode, ConsCell>() {
	          public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
	            while (true) {
	              final DecoratedNode scrutinee = scrutineeIter;
	              final Node scrutineeNode = scrutinee.getNode();
	              if (scrutineeNode instanceof PnonterminalAST) {
	                new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	                  public final StringCatter eval() {
	                    return (StringCatter)scrutinee.childAsIs(0);
	                  }
	                });
	                new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	                  public final DecoratedNode eval() {
	                    return scrutinee.childDecorated(1);
	                  }
	                });
	                // pvA, child 2 of the matched nonterminalAST, is the only pattern variable
	                // that reaches the result here.
	                final Thunk<DecoratedNode> pvA = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	                  public final DecoratedNode eval() {
	                    return scrutinee.childDecorated(2);
	                  }
	                });
	                return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                  public final ConsCell eval() {
	                    final Thunk<ConsCell> matchFail5 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                      public final ConsCell eval() {
	                        return (ConsCell)matchFail4.eval();
	                      }
	                    });
	                    return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                      public final ConsCell eval() {
	                        final Thunk<ConsCell> matchFail6 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                          public final ConsCell eval() {
	                            return (ConsCell)matchFail5.eval();
	                          }
	                        });
	                        return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                          public final ConsCell eval() {
	                            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                              public final ConsCell eval() {
	                                return (ConsCell)matchFail6.eval();
	                              }
	                            });
	                            return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                              public final ConsCell eval() {
	                                final Thunk<DecoratedNode> aDecorated = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	                                  public final DecoratedNode eval() {
	                                    return (DecoratedNode)pvA.eval();
	                                  }
	                                });
	                                // bindings is demanded on the decorated annotations child of
	                                // the matched AST, so it is computed within that child's
	                                // decoration rather than this pattern's.
	                                return (ConsCell)aDecorated.eval().synthesized(Init.silver_rewrite_bindings__ON__silver_core_NamedASTs);
	                              }
	                            }).eval();
	                          }
	                        }).eval();
	                      }
	                    }).eval();
	                  }
	                }).eval();
	              }
	              // As in the children equation, a subject that neither is nor forwards to a
	              // nonterminalAST ends in the error.
	              if (!scrutineeIter.getNode().hasForward()) {
	                return (ConsCell)matchFail4.eval();
	              }
	              scrutineeIter = scrutineeIter.forward();
	            }
	          }
	        }.eval(context, ((NAST)matchExpr2.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
	      }
	    }).eval();
	  }
	}).eval();
      }
    };
    
    
    // Substitution equation, a Maybe of a binding list built as ap(ap(map(f, check),
    // children.substitution), annotations.substitution), where f ignores check's unit and appends
    // the children's list before the annotations' list. Under Maybe's Apply instance, a nothing in
    // any of the three gives nothing. Example: prodName foo against nonterminalAST foo, with
    // children giving just([(x, t)]) and annotations just([]), yields just([(x, t)]); against
    // nonterminalAST bar it yields nothing.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// The outer ap supplies the annotations' substitution; the inner ap, given the mapped check,
	// supplies the children's.
	return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.getNode(), null), 
	  new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
	    public final Object eval() {
	      return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.getNode(), null), 
		new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		  public final Object eval() {
		    return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.getNode(), null), 
		      new Object[] { new NodeFactory<NodeFactory<? extends NodeFactory<ConsCell>>>() {
	      // Curried three-argument function: each invoke takes one argument array and returns the
	      // next stage, and only the innermost stage computes; arg1Args, which carries check's
	      // unit, is never read.
	      public final NodeFactory<? extends NodeFactory<ConsCell>> invoke(final OriginContext originCtx, final Object[] arg1Args, final Object[] namedArgs) {
      return new NodeFactory<NodeFactory<ConsCell>>() {
      public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] arg2Args, final Object[] namedArgs) {
      return new NodeFactory<ConsCell>() {
      public final ConsCell invoke(final OriginContext originCtx, final Object[] arg3Args, final Object[] namedArgs) {

  // Appends the second argument (the children's binding list) to the third (the annotations'); the
  // thunks delay Util.demandIndex until append forces each element.
  return (ConsCell)((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, 
                      new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
    return Util.demandIndex(arg2Args, 0);
  }
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
    return Util.demandIndex(arg3Args, 0);
  }
}) }, 
	        null);
      }
      // Type of the innermost stage: a one-argument function from a list of String/AST pairs to
      // such a list.
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]") , new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair") , new BaseTypeRep("String")) , new BaseTypeRep("silver:core:AST")))) , new AppTypeRep(new BaseTypeRep("[]") , new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair") , new BaseTypeRep("String")) , new BaseTypeRep("silver:core:AST"))));
      }
      public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:18:6"; }
    };
            }
      // Type of the middle stage, which takes one more binding list in front of the innermost
      // stage's type.
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]") , new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair") , new BaseTypeRep("String")) , new BaseTypeRep("silver:core:AST")))) , new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]") , new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair") , new BaseTypeRep("String")) , new BaseTypeRep("silver:core:AST")))) , new AppTypeRep(new BaseTypeRep("[]") , new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair") , new BaseTypeRep("String")) , new BaseTypeRep("silver:core:AST")))));
      }
      public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:18:6"; }
    };
            }
      // Type of the outermost stage, which takes Unit first, matching the just(unit()) value that
      // map applies it to.
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")) , new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]") , new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair") , new BaseTypeRep("String")) , new BaseTypeRep("silver:core:AST")))) , new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]") , new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair") , new BaseTypeRep("String")) , new BaseTypeRep("silver:core:AST")))) , new AppTypeRep(new BaseTypeRep("[]") , new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair") , new BaseTypeRep("String")) , new BaseTypeRep("silver:core:AST"))))));
      }
      public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:18:6"; }
    }, new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
      // just(unit()) when the matched AST is a nonterminalAST with the same production name, nothing otherwise
      public final NMaybe eval() {
        // Reads this node's inherited matchWith lazily; decoration happens only when the
        // PatternLazy below starts.
        final Thunk<NAST> matchExpr3 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
          public final NAST eval() {
            return new OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
          }
        });
        return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
          public final NMaybe eval() {
            // Unlike the matchWith equations, failure here is not an error: it yields nothing,
            // which makes the whole substitution nothing.
            final Thunk<NMaybe> matchFail7 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
              public final NMaybe eval() {
                return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                  public final NMaybe eval() {
                    new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                      public final NMaybe eval() {
                        return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), 
                          new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:18:6\n")));
                      }
                    });
                    return new Pnothing(false);
                  }
                }).eval();
              }
            });
            // Same forward-following scan as the matchWith equations; a subject that neither is
            // nor forwards to a nonterminalAST ends in matchFail7.
            return new PatternLazy<DecoratedNode, NMaybe>() {
              public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                  final DecoratedNode scrutinee = scrutineeIter;
                  final Node scrutineeNode = scrutinee.getNode();
                  if (scrutineeNode instanceof PnonterminalAST) {
                    // Child 0 of the matched nonterminalAST is its production name, compared below
                    // with this pattern's prodName.
                    final Thunk<StringCatter> pvOtherProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return (StringCatter)scrutinee.childAsIs(0);
                      }
                    });
                    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(1);
                      }
                    });
                    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(2);
                      }
                    });
                    return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                      public final NMaybe eval() {
                        // The chain matchFail10 to matchFail9 to matchFail8 to matchFail7 routes a
                        // name mismatch to the same nothing as a non-nonterminalAST subject.
                        final Thunk<NMaybe> matchFail8 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                          public final NMaybe eval() {
                            return (NMaybe)matchFail7.eval();
                          }
                        });
                        return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                          public final NMaybe eval() {
                            final Thunk<NMaybe> matchFail9 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                              public final NMaybe eval() {
                                return (NMaybe)matchFail8.eval();
                              }
                            });
                            return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                              public final NMaybe eval() {
                                final Thunk<NMaybe> matchFail10 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                                  public final NMaybe eval() {
                                    return (NMaybe)matchFail9.eval();
                                  }
                                });
                                // The Boolean from the String equality picks the branch; false
                                // takes matchFail10.
                                return ((Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    final Thunk<StringCatter> otherProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                      public final StringCatter eval() {
                                        return (StringCatter)pvOtherProdName.eval();
                                      }
                                    });
                                    // Both operands are passed lazily: this pattern's name comes
                                    // as-is from the context's child 0, the other from the
                                    // scrutinee's child 0.
                                    return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), 
                                      new Object[] { context.childAsIsLazy(i_prodName), otherProdName }, null);
                                  }
                                }).eval()).booleanValue()
                                  ? (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                                    public final NMaybe eval() {
                                      new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                        public final StringCatter eval() {
                                          return (StringCatter)pvOtherProdName.eval();
                                        }
                                      });
                                      // The unit carries no data; it exists only so map can turn
                                      // this just into a just holding the curried append function.
                                      return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return new Punit(false);
                                        }
                                      }));
                                    }
                                  }).eval()
                                  : matchFail10.eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                  // Exit when neither this node nor any further forward is a nonterminalAST.
                  if (!scrutineeIter.getNode().hasForward()) {
                    return (NMaybe)matchFail7.eval();
                  }
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, ((NAST)matchExpr3.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
          }
        }).eval();
      }
    }) }, 
		      null);
		  }
		}), context.childDecoratedSynthesizedLazy(i_children, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns) }, 
		null);
	    }
	  }), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns) }, 
	  null);
      }
    };
    
    
  }
  
  /**
   * Reflection entry for this production used through RTTIManager: reify rebuilds an instance from
   * a generic AST, constructDirect from positional values, and the other getters report name,
   * signature and child layout.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PprodCallASTPattern> {
    
    public Prodleton() {}
    /**
     * Checks run in a fixed order: result type, child count, annotation names, then each child's
     * reification in position order; the first failure throws, and later children are not reified.
     * Example: three child ASTs, no annotations and resultType ASTPattern give a new instance
     * holding the reified String, ASTPatterns and NamedASTPatterns values.
     */
    public PprodCallASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // A Java assert, so it fires only when assertions are enabled; the annotation check below
      // does not rely on it.
      assert(annotationNames.length == annotationASTs.length);
      
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
      // Fails when the requested type cannot unify with ASTPattern, for example when a String is
      // requested.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() +
          ", but found " + givenType.toString() +
          " production silver:rewrite:prodCallASTPattern AST.");
      }
      // Example: two child ASTs produce the message expected 3 child(ren), but got 2.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:rewrite:prodCallASTPattern expected 3 child(ren), but got " + childASTs.length + ".");
      }
      
      // The production takes no annotations; Arrays.equals with an empty array passes only when
      // annotationNames is empty, so a single supplied name already fails.
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:prodCallASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") +
          " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_prodName = null;
      Object c_children = null;
      Object c_annotations = null;
      
      try {
        // Each child is reified against its declared type with the same rules list; a failure is
        // rethrown as ChildReifyTraceException carrying the production name, child name, child
        // count 3 and the child's index.
        c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:prodCallASTPattern", "prodName", 3, 0, e);
      }
      try {
        c_children = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:prodCallASTPattern", "children", 3, 1, e);
      }
      try {
        c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTPatterns"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:prodCallASTPattern", "annotations", 3, 2, e);
      }
      
      return new PprodCallASTPattern(c_prodName, c_children, c_annotations);
    }
  
    /**
     * Takes the children positionally with no type checks and no evaluation; annos is ignored, and
     * an array shorter than three throws ArrayIndexOutOfBoundsException.
     */
    public PprodCallASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_prodName = null;
      Object c_children = null;
      Object c_annotations = null;
      
      // The counter walks the positions 0, 1 and 2 in the same order as the child indices.
      c_prodName = children[counter];
      counter++;
      c_children = children[counter];
      counter++;
      c_annotations = children[counter];
      counter++;
      
      counter = 0;
      return new PprodCallASTPattern(c_prodName, c_children, c_annotations);
    }
  
    public String getName() { return "silver:rewrite:prodCallASTPattern"; }
  
    public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return silver.rewrite.NASTPattern.nonterminalton; }
  
    /**
     * Readable signature: the result name, then each child's name and type in constructor order.
     */
    public String getTypeUnparse() { return "top::ASTPattern ::= prodName::String children::ASTPatterns annotations::NamedASTPatterns ";}
    
    public int getChildCount() { return 3; }
    
    /**
     * Zero annotations, consistent with reify rejecting any annotation name.
     */
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PprodCallASTPattern.occurs_inh; }
    public String[] getChildTypes() { return PprodCallASTPattern.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PprodCallASTPattern.childInheritedAttributes; }
  }
  
  public RTTIManager.Prodleton<PprodCallASTPattern> getProdleton() { return prodleton; }
  
  /**
   * One shared Prodleton, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PprodCallASTPattern> prodleton = new Prodleton();
  
  /**
   * Function value for the production, used where it is applied like any other Silver function.
   */
  public static final NodeFactory<NASTPattern> factory = new Factory();
  public static final class Factory extends NodeFactory<NASTPattern> {
    public Factory() {}
    /**
     * Builds an instance from the first three positional children; originCtx and annotations are
     * not read.
     */
    public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PprodCallASTPattern(children[0], children[1], 
                                                   children[2]);
    }
    /**
     * Describes String to ASTPatterns to NamedASTPatterns to ASTPattern as nested AppTypeReps over
     * a three-argument FunctionTypeRep, one application per argument.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), 
                                                                         new BaseTypeRep("String")), 
                                                          new BaseTypeRep("silver:rewrite:ASTPatterns")), 
                                           new BaseTypeRep("silver:rewrite:NamedASTPatterns")), 
                            new BaseTypeRep("silver:rewrite:ASTPattern"));
    }
    public final String toString() { return "silver:rewrite:prodCallASTPattern"; }
  }
}
