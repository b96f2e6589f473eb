/*
 * Models a collection operator given as an expression: a NameOrBOperator node with one Expr child
 * and a location annotation. Each instance stores only the child thunk and the annotation. All
 * attribute equations sit in static Lazy tables filled by initProductionAttributeDefinitions, and
 * a DecoratedNode evaluates them on demand. The child's unparse and errors pass upward, and its
 * translation becomes a PfunctionOperation. A local type check compares the child's type against
 * an expected function type and may add one error. Type substitutions run from an empty
 * substitution through the child, then the check, then back to the child. A flow graph built from
 * the grammar found in the environment becomes the child's frame, and the Factory and Prodleton
 * classes build instances from arrays or reified ASTs.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.compiler.analysis.typechecking.core.Pcheck;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbogusContext;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.Pnothing;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Instances differ only in their child and location; every equation lives in static tables that
 * all instances of this production share.
 */
public final class PexprOperator extends NNameOrBOperator {
  /**
   * Index of the only child, used both for the per-child tables and for the childDecorated lookups
   * inside the equations.
   */
  public static final int i_e = 0;
  /**
   * Holds either an unevaluated thunk or, once getChild_e has run, the forced NExpr itself.
   */
  private Object child_e;

  /**
   * The unique-invocation flag and the location annotation go to NNameOrBOperator; only the child
   * is kept in this class.
   */
  public PexprOperator(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_e = c_e;
  }

  /**
   * Same as the full constructor with isUniqueInvocation set to false.
   */
  public PexprOperator(final NOriginInfo origin, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_e, a_silver_core_location);
  }

  /**
   * Same as the full constructor with a null origin.
   */
  public PexprOperator(final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, a_silver_core_location);
  }

  /**
   * Chains through the two shorter constructors, so the result has a null origin and
   * isUniqueInvocation false; evalUndecorate, Factory and Prodleton all build instances this way.
   */
  public PexprOperator(final Object c_e, final Object a_silver_core_location) {
    this(null, c_e, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value, and writing it back into child_e means later calls skip
   * evaluation; the cast throws ClassCastException if the value is not an NExpr.
   */
  public final NExpr getChild_e() {
    final NExpr undecorated = (NExpr) common.Util.demand(child_e);
    child_e = undecorated;
    return undecorated;
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 yields the forced child; any other index yields null rather than throwing.
    switch (index) {
      case 0: return this.getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value as it is, which may still be an unforced thunk, so callers can pass
    // the child on without evaluating it.
    switch (index) {
      case 0: return this.child_e;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No index has a decoration site here, including 0, so the child is decorated through the
    // normal child tables.
    switch (index) {
      default: return null;
    }
  }

  /**
   * Must agree with the single row of childInheritedAttributes and the single entry of childTypes.
   */
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Size of every per-local table below; the check, flow, production and graph locals used in the
   * equations are slots within it.
   */
  public static final int num_local_attrs = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_exprOperator;

  /**
   * Indexed by the same local keys as localAttributes; getNameOfLocalAttr reads from it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Each getter below returns an entry of a static table, so every instance and every decoration
   * of this production sees the same equations; the index is one of the attribute keys from the
   * Init classes.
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

  /**
   * The trans tables are one level deeper than the plain ones: for each local or child there is a
   * row per synthesized attribute, each with its own inherited equations.
   */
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
   * Builds a fresh undecorated node from the child's undecorated value and the same location;
   * origin and the unique flag fall back to null and false through the two-argument constructor.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PexprOperator(context.childUndecoratedLazy(i_e),
      anno_silver_core_location);
  }

  /**
   * Because this returns false, evalForward is not meant to be reached, and it throws an internal
   * error if it is called.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:exprOperator erroneously " +
      "claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Indexed by NNameOrBOperator inherited-attribute keys.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNameOrBOperator.num_inh_attrs];

  /**
   * Indexed by NNameOrBOperator synthesized-attribute keys; initProductionAttributeDefinitions
   * fills the unparse, operation and errors slots.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NNameOrBOperator.num_syn_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One row for the single child; the static block allocates that row before any equation is
   * stored in it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  /**
   * Declaration sites and forward flags are per-local and sized the same as localAttributes.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {
    -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Per-child attribute tables for the single Expr child
  static {
    // Sized by the Expr inherited count, because entries are keyed by Expr attribute constants
    // such as downSubst or frame.
    childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
    // Sized by the Expr synthesized count; the inner rows stay null until something assigns them.
    childTransInheritedAttributes[i_e] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Reads the shared equation for a local such as the type check or the flow graph.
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

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * The same full name appears in Factory.toString and Prodleton.getName.
   */
  public String getName() {
    return "silver:compiler:modification:collection:exprOperator";
  }

  /**
   * Forces the child and unifies its runtime type with Expr; a failed unification is wrapped in a
   * TraceException that names child e. The returned type is fixed at NameOrBOperator.
   */
  public final TypeRep getType() {
    try {
      boolean unifySuccess;
      unifySuccess = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()));
      if (!unifySuccess) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:exprOperator'", s);
    };
    return new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
  }

  /**
   * Fills the static tables once; the stores into childInheritedAttributes[i_e] rely on the static
   * block having allocated that row, which Java guarantees because static initializers finish
   * before any static method of the class runs.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse of this operator is exactly the child expression's unparse.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return context.childDecorated(i_e).synthesized(
            silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
        }
      }
    };
    // The operation wraps the undecorated child and the lazily read child translation in a
    // PfunctionOperation, so the translation is computed only if the operation uses it.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return new PfunctionOperation(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), false);
        }
      }
    };
    // Errors is a collection attribute: the CAerrors object is created only if this slot is still
    // empty, so the base set here and the piece added below share the same collector.
    if((synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null)) {
      synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new CAerrors(silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return context.childDecorated(i_e).synthesized(
            silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
        }
      }
    });
    // Type check: Pcheck compares the child's typerep with an expected type that appTypes builds
    // by applying a two-argument PfunctionType to a list of three elements, each of which is the
    // inherited operatorForType. For example, an operatorForType of String gives the list [String,
    // String, String].
    localAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return new Pcheck(false, context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // global_appTypes is evaluated inside a thunk, so the expected type is built only
              // when the check actually needs it.
              return (((NodeFactory)Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval()))).invoke(new OriginContext(context.getNode(), null), new Object[] {
                new common.Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new PfunctionType(false, 2, common.ConsCell.nil);
                  }
                }),
                new common.Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return Pcons.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator), new common.Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return Pcons.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator), new common.Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return Pcons.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator), common.ConsCell.nil);
                          }
                        }));
                      }
                    }));
                  }
                })
              }, null);
            }
          }));
        }
      }
    };
    // Type inference for the child starts from an empty substitution.
    childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return PemptySubst.invoke(new OriginContext(context.getNode(), null));
        }
      }
    };
    // The check continues from the substitution the child's inference produced, so the child's
    // type variables are resolved before comparing.
    localInheritedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return context.childDecorated(i_e).synthesized(
            silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
        }
      }
    };
    // The check's final substitution is its own output substitution, the last step of the chain.
    localInheritedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).synthesized(
            silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
        }
      }
    };
    // The child receives the check's final substitution, so its types reflect unification with the
    // expected operator type; the chain runs empty, then child, then check, then back to the
    // child.
    childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).inherited(
            silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
        }
      }
    };
    // The same guard appears again so the piece can be added whichever of the two contributions
    // runs first.
    if((synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null)) {
      synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new CAerrors(silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          // typeerror is unboxed from Boolean; false selects the empty list without building the
          // message.
          return (!((Boolean)context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).synthesized(
            silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue())? common.ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The message is built by nested String appends: child unparse, then " must be of
              // type ", then the check's rightpp, then " instead it is of type ", then its leftpp.
              // For a child unparsed as f this reads "f must be of type R instead it is of type
              // L", where R and L are the pretty-printed types.
              return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The error is located at this node's location annotation, taken from the
                  // undecorated term that was decorated.
                  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                }
              }), new common.Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                    context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
                    new common.Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                          new StringCatter(" must be of type "),
                          new common.Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                                new common.Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).synthesized(
                                      silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
                                  }
                                }),
                                new common.Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                                      new StringCatter(" instead it is of type "),
                                      new common.Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).synthesized(
                                            silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
                                        }
                                      })
                                    }, null);
                                  }
                                })
                              }, null);
                            }
                          })
                        }, null);
                      }
                    })
                  }, null);
                }
              }));
            }
          }), common.ConsCell.nil);
        }
      }
    });
    // Looks up the current grammarName in compiledGrammars, takes the head of the results and
    // reads its grammarFlowTypes; only the first match is used.
    localAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_43_2_myFlow__ON__silver_compiler_modification_collection_exprOperator] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return ((DecoratedNode)Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.modification.collection.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator), context.contextInheritedLazy(silver.compiler.modification.collection.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator));
            }
          })))).inherited(
            silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
        }
      }
    };
    // Same lookup as myFlow, but reads productionFlowGraphs from the found grammar.
    localAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_44_2_myProds__ON__silver_compiler_modification_collection_exprOperator] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return ((DecoratedNode)Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.modification.collection.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator), context.contextInheritedLazy(silver.compiler.modification.collection.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator));
            }
          })))).inherited(
            silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
        }
      }
    };
    // Builds an anonymous flow graph from the child's flowDefs, the environment and the two locals
    // above, which are passed as they are rather than decorated.
    localAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_46_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return PconstructAnonymousGraph.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.modification.collection.Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator), context.localAsIsLazy(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_44_2_myProds__ON__silver_compiler_modification_collection_exprOperator), context.localAsIsLazy(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_43_2_myFlow__ON__silver_compiler_modification_collection_exprOperator));
        }
      }
    };
    // The child's frame is a bogus context carrying the undecorated flow graph and the grammar
    // name, since an operator expression has no enclosing production signature of its own.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return new PbogusContext(false, common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_46_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator)), context.contextInheritedLazy(silver.compiler.modification.collection.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator));
        }
      }
    };
    // The child gets no origin rules.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return common.ConsCell.nil;
        }
      }
    };
    // The child is not treated as a root.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return false;
        }
      }
    };
    // No declaration-site vertex is given to the child.
    childInheritedAttributes[i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return new Pnothing(false);
        }
      }
    };
    // The child is not marked as always decorated.
    childInheritedAttributes[i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        {
          return false;
        }
      }
    };
  }

  /**
   * Builds nodes for generic construction; the origin context is not used, and children[0] and
   * annotations[0] are read without any length check.
   */
  public static final class Factory extends common.NodeFactory<NNameOrBOperator> {
    public final NNameOrBOperator invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PexprOperator(children[i_e], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Curried type: an Expr, then a Location passed as the named annotation "location", giving a
      // NameOrBOperator.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"));
    }

    public final String toString() {
      return "silver:compiler:modification:collection:exprOperator";
    }
  }

  /**
   * One shared Prodleton serves every instance for reflective construction.
   */
  public static final RTTIManager.Prodleton<PexprOperator> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PexprOperator> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PexprOperator> {
    /**
     * Rebuilds the node from ASTs after checks, in this order: the requested type must unify with
     * NameOrBOperator, there must be exactly one child AST, and the annotation names must be
     * exactly ["silver:core:location"]. For example, two child ASTs give "expected 1 child(ren),
     * but got 2.".
     */
    public PexprOperator reify(NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise mismatched arrays surface later
      // as an index error or a failed name check.
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:exprOperator AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:exprOperator expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals compares length and order, so a missing, extra or differently named
      // annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:exprOperator expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e = null, a_silver_core_location = null;
      // A failure while reifying the child is rethrown with the production name, child name e,
      // child count 1 and index 0.
      try {
        c_e = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:exprOperator", "e", 1, 0, s);
      }
      // A failure while reifying the annotation is rethrown naming silver:core:location.
      try {
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException s) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:exprOperator", "silver:core:location", s);
      }
      return new PexprOperator(c_e, a_silver_core_location);
    }

    /**
     * Children and annotations are separate arrays, so the counter restarts at 0 before reading
     * the location; as in Factory, no lengths are checked.
     */
    public PexprOperator constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PexprOperator(c_e, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:modification:collection:exprOperator";
    }

    public RTTIManager.Nonterminalton<NNameOrBOperator> getNonterminalton() {
      return NNameOrBOperator.nonterminalton;
    }

    public String getTypeUnparse() {
      // Signature text of the production, with top typed NameOrBOperator and one Expr child e.
      return "top::NameOrBOperator ::= e::Expr ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    /**
     * Exposes the same shared static table that the instances use.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * One entry per child, naming the same Expr type that reify and getType use.
   */
  public static final String[] childTypes = new String[] {
    "silver:compiler:definition:core:Expr"};

  /**
   * Shared Factory instance used for generic construction of this production.
   */
  public static final NodeFactory<NNameOrBOperator> factory = new Factory();
}
