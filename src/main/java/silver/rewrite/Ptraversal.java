/*
 * Represents the Silver production silver:rewrite:traversal of the Strategy nonterminal, whose
 * three children are a production name, a list of child strategies, and a list of name/strategy
 * pairs for annotations. Each instance holds its children as possibly unevaluated thunks. All
 * attribute equations live in shared static Lazy tables, indexed by attribute numbers from Init
 * and filled by initProductionAttributeDefinitions, and decoration reaches them through the get*
 * accessors. The result attribute is delegated to a local copy of the inherited term, which
 * receives the three children as inherited attributes, while pp renders the children as a
 * document. Prodleton rebuilds nodes from ASTs by reflection, and Factory builds them from an
 * argument array.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Nodes of this production never forward, so every attribute comes from the static tables below or
 * from the children themselves.
 */
public final class Ptraversal extends NStrategy {
  /**
   * Child positions used by getChild, getChildLazy and the childAsIs calls in the equations; they
   * must match the constructor's argument order and the 0, 1, 2 positions read by reify,
   * constructDirect and Factory.
   */
  public static final int i_prodName = 0;
  public static final int i_childStrategies = 1;
  public static final int i_annotationStrategies = 2;
  /**
   * One entry per child, all null; getChildTypes on the Prodleton returns this array.
   */
  public static final String[] childTypes = { null, null, null };

  /**
   * Sized from Init so that every local index used in initProductionAttributeDefinitions, such as
   * the term local, falls inside the local arrays below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_traversal;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static and shared by all instances: they hold equations, not results, and
   * each equation shown computes from the DecoratedNode passed to eval, so one node's values are
   * not kept here.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  /**
   * Outer length is 3, one slot per child; the inner arrays start null and
   * initProductionAttributeDefinitions allocates none of them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  /**
   * Indexed by local attribute number; only the term local gets an equation in
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * initProductionAttributeDefinitions writes into the inner array for the term local without
   * allocating it, so that inner array must already exist when that method runs, or the write
   * throws NullPointerException.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The origin argument is accepted but never stored in this constructor. isUniqueInvocation goes to the
   * superclass, and the other overloads pass false or null for whichever argument they omit.
   */
  public Ptraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c_childStrategies, final Object c_annotationStrategies) {
    super(isUniqueInvocation);
    child_prodName = c_prodName;
    child_childStrategies = c_childStrategies;
    child_annotationStrategies = c_annotationStrategies;
  }

  public Ptraversal(final NOriginInfo origin, final Object c_prodName, final Object c_childStrategies, final Object c_annotationStrategies) {
    this(origin, false, c_prodName, c_childStrategies, c_annotationStrategies);
  }

  public Ptraversal(final boolean isUniqueInvocation, final Object c_prodName, final Object c_childStrategies, final Object c_annotationStrategies) {
    this(null, isUniqueInvocation, c_prodName, c_childStrategies, c_annotationStrategies);
  }

  public Ptraversal(final Object c_prodName, final Object c_childStrategies, final Object c_annotationStrategies) {
    this(null, c_prodName, c_childStrategies, c_annotationStrategies);
  }

  /**
   * Holds either the value or thunk given to the constructor, or the demanded value once the
   * getter has run; getChildLazy returns whichever is there at the moment.
   */
  private Object child_prodName;
  /**
   * The cast follows the demand, so a child of the wrong runtime type fails with
   * ClassCastException on first access rather than at construction.
   */
  public final StringCatter getChild_prodName() {
    final StringCatter result = (StringCatter) Util.demand(child_prodName);
    child_prodName = result; // cache the result, avoiding the method invoke in future calls.
    return result;
  }

  private Object child_childStrategies;
  public final ConsCell getChild_childStrategies() {
    final ConsCell result = (ConsCell) Util.demand(child_childStrategies);
    child_childStrategies = result; // cache the result, avoiding the method invoke in future calls.
    return result;
  }

  private Object child_annotationStrategies;
  public final ConsCell getChild_annotationStrategies() {
    final ConsCell result = (ConsCell) Util.demand(child_annotationStrategies);
    child_annotationStrategies = result; // cache the result, avoiding the method invoke in future calls.
    return result;
  }

  /**
   * Forces the chosen child; any index outside 0 to 2 gives null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_prodName();
      case 1: return getChild_childStrategies();
      case 2: return getChild_annotationStrategies();
    }
    return null;
  }

  /**
   * Returns the field without forcing it: before the first getter call this is what the
   * constructor received, afterwards the cached demanded value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_prodName;
      case 1: return child_childStrategies;
      case 2: return child_annotationStrategies;
    }
    return null;
  }

  /**
   * No child has a declaration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  /**
   * Must agree with the three child slots and with getChildCount on the Prodleton.
   */
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * An index outside NStrategy.num_syn_attrs throws ArrayIndexOutOfBoundsException, and a
   * synthesized attribute with no equation here gives null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * These accessors return the shared table row for the key as is; a row never allocated comes
   * back as null.
   */
  @Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

  @Override public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

  @Override public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

  @Override public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

  /**
   * Instances keep no decoration state, so undecorating returns the same node.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  // This production does not forward.
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward returning false.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:traversal erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Keys must be below num_local_attrs; a local with no equation yields null.
   */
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
   * The index must be below num_local_attrs, the length of occurs_local.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:rewrite:traversal";
  }

  /**
   * Forces all three children and checks each one's runtime type against the declared child type
   * by unification. A failed check becomes a TraceException naming the child, and success returns
   * the fixed Strategy type.
   */
  public final TypeRep getType() {
    try {
      // For example, a prodName child whose runtime type does not unify with String makes unify
      // return false; the SilverInternalError that follows is rethrown wrapped in a
      // TraceException.
      if(!TypeRep.unify(new BaseTypeRep ("String"), Reflection.getType(getChild_prodName()))) throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production 'silver:rewrite:traversal'", e);
    }
    try {
      if(!TypeRep.unify(new AppTypeRep (new BaseTypeRep ("[]"), new BaseTypeRep ("silver:rewrite:Strategy")), Reflection.getType(getChild_childStrategies()))) throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'childStrategies' of production 'silver:rewrite:traversal'", e);
    }
    // The expected type is a list of Pair<String, Strategy>, built by applying Pair to String and
    // then to Strategy, and wrapping the result in the list type.
    try {
      if(!TypeRep.unify(new AppTypeRep (new BaseTypeRep ("[]"), new AppTypeRep (new AppTypeRep (new BaseTypeRep ("silver:core:Pair"), new BaseTypeRep ("String")), new BaseTypeRep ("silver:rewrite:Strategy"))), Reflection.getType(getChild_annotationStrategies()))) throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'annotationStrategies' of production 'silver:rewrite:traversal'", e);
    }
    return new BaseTypeRep("silver:rewrite:Strategy");
  }

  /**
   * Must run before any traversal node is decorated, because until then the pp, result and
   * term-local slots hold null.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the pp document as nested lazy cats: the literal traverse and a space, then the name,
    // then an open parenthesis, the child and annotation documents joined by a comma and space,
    // and a close parenthesis. For prodName foo, two child strategies and one annotation pair
    // named loc, the pieces come in the order traverse, foo, (, child one, child two, loc=its
    // document, ). Every piece is a Thunk, so nothing is built until the document is consumed.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Left half: the keyword followed directly by the name, with the separating space
            // taken from the literal.
            return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Ptext(false, new StringCatter("traverse "));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Wraps the prodName child as is, lazily, instead of forcing it at this point.
                    return new Ptext(false, context.childAsIsLazy(i_prodName));
                  }
                })}, null);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Right half, the argument list. The parentheses are concatenated outside the join, so
            // they appear even when both lists are empty.
            return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Ptext(false, new StringCatter("("));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // ppImplode receives the separator document first and the list of
                        // documents second.
                        return silver.langutil.pp.PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Ptext(false, new StringCatter(", "));
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // Appends the child documents before the annotation documents through
                            // the list semigroup built from the Alt List instance, so positional
                            // entries precede named ones in the output.
                            return ((common.NodeFactory<silver.langutil.pp.NDocument>)(common.Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<silver.langutil.pp.NDocument>() {
                                  @Override
                                  public final silver.langutil.pp.NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                    // Each child strategy is decorated against this node's context
                                    // with no inherited attributes supplied, and only its pp
                                    // attribute is read.
                                    return (silver.langutil.pp.NDocument)((common.Decorable)(common.Util.demandIndex(args, 0))).decorate(context, (common.Lazy[])(null), (common.Lazy[][])(null), (common.Lazy[])(null)).synthesized(Init.silver_langutil_pp__ON__silver_rewrite_Strategy);
                                  }
                                  @Override
                                  public final common.TypeRep getType() {
                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep ("silver:rewrite:Strategy")), new BaseTypeRep ("silver:langutil:pp:Document"));
                                  }
                                  @Override
                                  public final String toString() {
                                    return "lambda at silver:rewrite:Strategy.sv:87:12";
                                  }
                                }, context.childAsIsLazy(i_childStrategies)}, null);
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<silver.langutil.pp.NDocument>() {
                                  @Override
                                  public final silver.langutil.pp.NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                    // Each annotation pair becomes the name, an equals sign and
                                    // the strategy document, with no spaces around the equals
                                    // sign.
                                    return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Ptext(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // The fst of the decorated pair is the annotation
                                                // name, wrapped as text.
                                                return ((common.Decorable)(common.Util.demandIndex(args, 0))).decorate(context, (common.Lazy[])(null), (common.Lazy[][])(null), (common.Lazy[])(null)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                              }
                                            }));
                                          }
                                        })}, null);
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Ptext(false, new StringCatter("="));
                                          }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // The snd of the pair is itself a Strategy, so it is
                                                // decorated a second time before its pp is read.
                                                return ((common.Decorable)(((common.Decorable)(common.Util.demandIndex(args, 0))).decorate(context, (common.Lazy[])(null), (common.Lazy[][])(null), (common.Lazy[])(null)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).decorate(context, (common.Lazy[])(null), (common.Lazy[][])(null), (common.Lazy[])(null)).synthesized(silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_Strategy);
                                              }
                                            })}, null);
                                          }
                                        }));
                                      }
                                    }));
                                  }
                                  @Override
                                  public final common.TypeRep getType() {
                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep (new AppTypeRep (new BaseTypeRep ("silver:core:Pair"), new BaseTypeRep ("String")), new BaseTypeRep ("silver:rewrite:Strategy"))), new BaseTypeRep ("silver:langutil:pp:Document"));
                                  }
                                  @Override
                                  public final String toString() {
                                    return "lambda at silver:rewrite:Strategy.sv:88:12";
                                  }
                                }, context.childAsIsLazy(i_annotationStrategies)}, null);
                              }
                            })}, null);
                          }
                        }));
                      }
                    })}, null);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Ptext(false, new StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
    // The term local copies the term inherited by this strategy through attrAccessCopy, so that it
    // can be decorated here as a local carrying the inherited attributes defined next.
    localAttributes[Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Needs the term inherited attribute on this node; evaluating result without it cannot build
      // the local.
      return new OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST)(context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy)));
    }
    };
    // This equation and the two after it hand the undecorated children to the term local as
    // productionName, childStrategies and annotationStrategies, using the same child indices as
    // the getters.
    localInheritedAttributes[Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal][Init.silver_rewrite_productionName__ON__silver_core_AST] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childAsIs(i_prodName);
    }
    };
    localInheritedAttributes[Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal][Init.silver_rewrite_childStrategies__ON__silver_core_AST] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childAsIs(i_childStrategies);
    }
    };
    localInheritedAttributes[Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal][Init.silver_rewrite_annotationStrategies__ON__silver_core_AST] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childAsIs(i_annotationStrategies);
    }
    };
    // Reads traversalResult from the decorated term local. The work of matching and rewriting the
    // term therefore happens in the AST equations, which see only the three inherited attributes
    // set above.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal).synthesized(Init.silver_rewrite_traversalResult__ON__silver_core_AST);
      }
    };
  }

  /**
   * Shared reflection descriptor; getProdleton returns this single instance.
   */
  public final static RTTIManager.Prodleton<Ptraversal> prodleton = new Prodleton();
  public final static class Prodleton extends RTTIManager.Prodleton<Ptraversal> {
    /**
     * Rebuilds a traversal node from an AST by checking the requested result type, the child count
     * and the annotation set, then reifying each child with its declared type. For example, an AST
     * with two children fails with the message that 3 children were expected but 2 were found,
     * before any child is reified.
     */
    public Ptraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      // Checked first, so a request for any type that does not unify with Strategy is rejected
      // before the children are examined.
      if(!TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:traversal AST.");
      // The child count is checked before childASTs is indexed, so a short array gives a
      // SilverError rather than an index exception.
      if(!(childASTs.length == 3)) throw new common.exceptions.SilverError("Production silver:rewrite:traversal expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[]{};
      // The expected array is empty, so any non-empty annotationNames raises an error listing the
      // names that were found.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:traversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // Child reification.
      Object c_prodName = null;
      try {

      // A failure while reifying a child is rethrown wrapped with the production name, the child
      // name, the child count and the position, here 3 and 0.
      c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch( common.exceptions.SilverException e ) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:traversal", "prodName", 3, 0, e);
      }
      Object c_childStrategies = null;
      try {

      // Reified as a list of Strategy, matching the type that getType later checks for this child.
      c_childStrategies = Reflection.reify(rules, new AppTypeRep (new BaseTypeRep ("[]"), new BaseTypeRep ("silver:rewrite:Strategy")), childASTs[1]);
      } catch( common.exceptions.SilverException e ) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:traversal", "childStrategies", 3, 1, e);
      }
      Object c_annotationStrategies = null;
      try {

      // Reified as a list of Pair<String, Strategy>, matching the annotationStrategies type
      // checked in getType.
      c_annotationStrategies = Reflection.reify(rules, new AppTypeRep (new BaseTypeRep ("[]"), new AppTypeRep (new AppTypeRep (new BaseTypeRep ("silver:core:Pair"), new BaseTypeRep ("String")), new BaseTypeRep ("silver:rewrite:Strategy"))), childASTs[2]);
      } catch( common.exceptions.SilverException e ) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:traversal", "annotationStrategies", 3, 2, e);
      }
      // The node is built without origin information and with isUniqueInvocation false.
      return new Ptraversal(c_prodName, c_childStrategies, c_annotationStrategies);
    }
    /**
     * Takes the first three entries of children in order and ignores annos. A shorter array throws
     * ArrayIndexOutOfBoundsException, extra entries are never read, and the children are passed on
     * unforced.
     */
    public Ptraversal constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_prodName = children[counter];
      counter++;
      final Object c_childStrategies = children[counter];
      counter++;
      final Object c_annotationStrategies = children[counter];
      counter++;
      counter = 0;
      return new Ptraversal(c_prodName, c_childStrategies, c_annotationStrategies);
    }
    public String getName() {
      return "silver:rewrite:traversal";
    }
    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Strategy ::= prodName::String childStrategies::[Strategy] annotationStrategies::[Pair<String Strategy>] ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<Ptraversal> getProdleton() {
    return prodleton;
  }
  /**
   * Exposes the constructor as a NodeFactory, so the production can be applied as a function
   * value.
   */
  public final static NodeFactory<NStrategy> factory = new Factory();
  public final static class Factory extends NodeFactory<NStrategy> {
    /**
     * Ignores originCtx and annotations and reads exactly positions 0 to 2; the children stay
     * unforced until a getter demands them.
     */
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Ptraversal(children[0], children[1], children[2]);
    }
    public final AppTypeRep getType() {
      // Curried type of a three-argument function from String, a list of Strategy and a list of
      // Pair<String, Strategy> to Strategy, built by applying the function constructor to each
      // argument type in turn and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep ("String")), new AppTypeRep (new BaseTypeRep ("[]"), new BaseTypeRep ("silver:rewrite:Strategy"))), new AppTypeRep (new BaseTypeRep ("[]"), new AppTypeRep (new AppTypeRep (new BaseTypeRep ("silver:core:Pair"), new BaseTypeRep ("String")), new BaseTypeRep ("silver:rewrite:Strategy")))), new BaseTypeRep ("silver:rewrite:Strategy"));
    }
    public final String toString() {
      return "silver:rewrite:traversal";
    }
  }
}
