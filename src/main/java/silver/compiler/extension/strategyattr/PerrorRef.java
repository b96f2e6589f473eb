/*
 * Defines a production node for a strategy expression that carries two children: a list of error
 * messages and an already-decorated qualified name. Each child is stored as given, which may be an
 * unevaluated thunk, and is forced and cached the first time its getter runs. The attribute
 * equations are set up once by initProductionAttributeDefinitions in static Lazy tables that every
 * instance shares, and the instance getters only index into those tables. The errors collection
 * receives the message list, unparse and attrRefName come from the name child, liftedStrategies
 * starts from an empty list, and partialTranslation builds the syntax tree of a call to
 * silver:core:nothing. The nested Prodleton rebuilds a node from reflected ASTs after checking its
 * type, child count and annotation names, and Factory builds one from positional arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PerrorRef extends NStrategyExpr {
  /**
   * Child slots used by getChild, getChildLazy and the childAsIs calls in the equations: slot 0 is
   * the message list and slot 1 is the decorated name.
   */
  public static final int i_msg = 0;
  public static final int i_id = 1;
  /**
   * There is one entry per child, both null, and the Prodleton returns this array through
   * getChildTypes.
   */
  public static final String[] childTypes = {null, null};

  /**
   * Every local-attribute table below is sized from this count, so all of them share the same
   * index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_errorRef;

  public static final String[] occurs_local =
        new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes =
        new Lazy[NStrategyExpr.num_inh_attrs];

  /**
   * This table is static, so every PerrorRef shares these equations. It stays empty until
   * initProductionAttributeDefinitions has filled it, and getSynthesized returns null for a slot
   * that was never set.
   */
  public static final Lazy[] synthesizedAttributes =
        new Lazy[NStrategyExpr.num_syn_attrs];

  /**
   * The outer arrays have one slot per child (two). The inner arrays are not allocated here and
   * are read back through getChildInheritedAttributes(key).
   */
  public static final Lazy[][] childInheritedAttributes =
        new Lazy[2][];

  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];

  public static final Lazy[] localAttributes =
        new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites =
        new Lazy[num_local_attrs];

  public static final boolean[] localIsForward =
        new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
        new Lazy[num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes =
        new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * There is one entry per child, in the same order as i_msg and i_id.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };

  public static final int[] localInhContextTypeVars = new int[PerrorRef.num_local_attrs];

  // Constructor
  public PerrorRef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    // The two annotations go to the superclass. The origin argument is not passed on there.
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    
    this.child_msg = c_msg;
    this.child_id = c_id;
  }

  
  /**
   * Delegates with isUniqueInvocation false. The Prodleton and Factory use the four-argument form
   * below, which also passes a null origin.
   */
  public PerrorRef(final NOriginInfo origin, final Object c_msg, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(origin, false, c_msg, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  
  public PerrorRef(final boolean isUniqueInvocation, final Object c_msg, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_msg, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  
  public PerrorRef(final Object c_msg, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_msg, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  

  // Children and accessors
  private Object child_msg;

  public final ConsCell getChild_msg() {
    // demand forces a thunk if the stored value is one. Overwriting the field with the result
    // means later calls return the cached list without evaluating it again.
    final ConsCell result = (ConsCell) Util.<ConsCell>demand(child_msg);
    this.child_msg = result;
    return result;
  }


  private Object child_id;


  /**
   * This works like getChild_msg, but the forced value is cast to DecoratedNode, so the thunk must
   * yield an already-decorated name.
   */
  public final DecoratedNode getChild_id() {
    final DecoratedNode result = (DecoratedNode) Util.<DecoratedNode>demand(child_id);
    this.child_id = result;
    return result;
  }


  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_msg();
      case 1: return getChild_id();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_msg;
      case 1: return child_id;
      default: return null;
    }
  }


  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }


  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index is an attribute slot from Init. A slot that has no equation for this production
    // gives null.
    return this.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }


  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }





  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:errorRef erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PerrorRef.forwardInheritedAttributes[index];
  }


  @Override
  public Lazy getLocal(final int key) {
    return PerrorRef.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PerrorRef.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return PerrorRef.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:errorRef";
  }

  @Override
  public final TypeRep getType() {
    TypeRep lhsType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
    try {
    TypeRep child_msg_ty = new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"));

    if (!TypeRep.unify(child_msg_ty, Reflection.getType(getChild_msg()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:extension:strategyattr:errorRef'", e); }
    try {
    TypeRep child_id_ty = new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"));

    if (!TypeRep.unify(child_id_ty, Reflection.getType(getChild_id()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:errorRef'", e); }
    return lhsType;
  }

  // Attribute equations of this production
  static void initProductionAttributeDefinitions() {
    


    // unparse does not print anything for the error. It reuses the unparse of the name child, so
    // the node shows as the name it refers to.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr]
      = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // childAsIs returns the child exactly as it was supplied, already decorated, so its
            // QName unparse attribute can be read directly.
            return ((DecoratedNode)context.childAsIs(i_id)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
          }
        };
    // The collection object is created only if the slot is still empty, so a later or repeated
    // setup keeps the pieces and base that were already attached.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr])
      .setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return Util.<Object>uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_mempty());
        }
      });
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr]
      = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // The name is passed as an unevaluated synthesized-attribute thunk and wrapped in a
            // just (Pjust), so reading attrRefName does not force the name until the contents of
            // the just are demanded.
            return new silver.core.Pjust(false, context.childAsIsSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName));
          }
        };
    // As with liftedStrategies, the errors collection is created only when absent, so the piece
    // added below joins whatever else is already there.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr])
      .addPiece(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The message child is added unchanged as this production's piece of errors, so the
          // messages it carries surface through the errors attribute.
          return context.childAsIs(i_msg);
        }
      });
    // Builds the expression silver:core:nothing() as a zero-argument application. The qualified
    // name is nested right to left: qNameCons(silver, :, qNameCons(core, :, qNameId(nothing))),
    // then wrapped in baseExpr, then given "(" and ")" tokens. Every piece is a Thunk, so nothing
    // is constructed until a consumer forces it.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr]
      = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            {
              // applicationEmpty takes four thunks: the function expression, the left parenthesis,
              // the right parenthesis and a location.
              return new silver.compiler.definition.core.PapplicationEmpty(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (new silver.compiler.definition.core.PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (new silver.compiler.definition.core.PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new silver.compiler.definition.core.PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // Each token carries a fixed Ploc in StrategyExpr.sv, not the
                              // location of the node being translated, so positions in the
                              // translated expression point to that file.
                              return new silver.compiler.definition.core.TIdLower_t(new StringCatter("silver"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(41), Integer.valueOf(919), Integer.valueOf(47), Integer.valueOf(37562), Integer.valueOf(37568)));
                            }
                          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(41), Integer.valueOf(919), Integer.valueOf(47), Integer.valueOf(37562), Integer.valueOf(37568));
                            }
                          })));
                        }
                      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // Separator between the "silver" and "core" segments of the qualified
                          // name.
                          return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(47), Integer.valueOf(919), Integer.valueOf(48), Integer.valueOf(37568), Integer.valueOf(37569)));
                        }
                      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return (new silver.compiler.definition.core.PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (new silver.compiler.definition.core.PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.compiler.definition.core.TIdLower_t(new StringCatter("core"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(48), Integer.valueOf(919), Integer.valueOf(52), Integer.valueOf(37569), Integer.valueOf(37573)));
                                }
                              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(48), Integer.valueOf(919), Integer.valueOf(52), Integer.valueOf(37569), Integer.valueOf(37573));
                                }
                              })));
                            }
                          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(52), Integer.valueOf(919), Integer.valueOf(53), Integer.valueOf(37573), Integer.valueOf(37574)));
                            }
                          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The innermost segment is a single-name qNameId, which ends the
                              // right-nested chain of qNameCons nodes.
                              return new silver.compiler.definition.core.PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.compiler.definition.core.PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new silver.compiler.definition.core.TIdLower_t(new StringCatter("nothing"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(53), Integer.valueOf(919), Integer.valueOf(60), Integer.valueOf(37574), Integer.valueOf(37581)));
                                    }
                                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(53), Integer.valueOf(919), Integer.valueOf(60), Integer.valueOf(37574), Integer.valueOf(37581));
                                    }
                                  }));
                                }
                              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(53), Integer.valueOf(919), Integer.valueOf(60), Integer.valueOf(37574), Integer.valueOf(37581));
                                }
                              }));
                            }
                          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The span of the inner qNameCons covers "core:nothing", from the
                              // start of "core" to the end of "nothing".
                              return new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(48), Integer.valueOf(919), Integer.valueOf(60), Integer.valueOf(37569), Integer.valueOf(37581));
                            }
                          })));
                        }
                      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // The span of the outer qualified name covers all of
                          // "silver:core:nothing".
                          return new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(41), Integer.valueOf(919), Integer.valueOf(60), Integer.valueOf(37562), Integer.valueOf(37581));
                        }
                      })));
                    }
                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(41), Integer.valueOf(919), Integer.valueOf(60), Integer.valueOf(37562), Integer.valueOf(37581));
                    }
                  })));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new silver.compiler.definition.core.TLParen_t(new StringCatter("("), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(60), Integer.valueOf(919), Integer.valueOf(61), Integer.valueOf(37581), Integer.valueOf(37582)));
                    }
                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(61), Integer.valueOf(919), Integer.valueOf(62), Integer.valueOf(37582), Integer.valueOf(37583)));
                    }
                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The whole application spans from the start of the name through the closing
                      // parenthesis.
                      return new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(41), Integer.valueOf(919), Integer.valueOf(62), Integer.valueOf(37562), Integer.valueOf(37583));
                    }
                  }));
            }
      
          }
        };
  }

  @Override
  public RTTIManager.Prodleton<PerrorRef> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared instance, returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PerrorRef> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PerrorRef> {
    @Override
    public PerrorRef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // These positions must match the order in expectedAnnotationNames and the order of the
      // constructor arguments.
      final int ia_silver_compiler_extension_strategyattr_genName = 0;
      final int ia_silver_core_location = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:strategyattr:errorRef" + " AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:errorRef expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {
        "silver:compiler:extension:strategyattr:genName","silver:core:location"
      };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:errorRef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_msg = null;
      try {
        // Each child is reified at its declared type. A failure is wrapped with the production
        // name, the child name, the child count (2) and the child's index, so the error points to
        // the exact position that failed.
        c_msg = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:errorRef", "msg", 2, 0, e);
      }
      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:errorRef", "id", 2, 1, e);
      }
      Object a_silver_compiler_extension_strategyattr_genName = null;
      try {
        // Annotations are reified in the same order that was just validated: index 0 is genName as
        // a String and index 1 is location as a silver:core:Location.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:errorRef", "silver:compiler:extension:strategyattr:genName", e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:errorRef", "silver:core:location", e);
      }

      // The four-argument constructor is used, so a reified node has a null origin and
      // isUniqueInvocation is false.
      return new PerrorRef(
        c_msg,
        c_id,
        a_silver_compiler_extension_strategyattr_genName,
        a_silver_core_location
        );
    }

    @Override
    public PerrorRef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_msg = children[counter];
      counter++;
      final Object c_id = children[counter];
      counter++;

      // The counter is reset because annotation indices start again from zero in their own array.
      counter = 0;
      final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new PerrorRef(
        c_msg,
        c_id,
        a_silver_compiler_extension_strategyattr_genName,
        a_silver_core_location );
    }

    @Override
    public String getName() { return "silver:compiler:extension:strategyattr:errorRef"; }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }

    /**
     * This text is the production's signature, used when describing it in messages. It has to
     * match the types that getType and reify check.
     */
    @Override
    public String getTypeUnparse() { return "top::StrategyExpr ::= msg::[Message] id::Decorated QName "; }

    @Override
    public int getChildCount() { return 2; }

    @Override
    public int getAnnoCount() { return 2; }

    public String[] getOccursInh() { return PerrorRef.occurs_inh; }

    @Override
    public String[] getChildTypes() { return PerrorRef.childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return PerrorRef.childInheritedAttributes; }


  }

  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr> {
    // Factory method
    @Override
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same positional layout as constructDirect: children[0] is the messages, children[1] is the
      // name, annotations[0] is genName and annotations[1] is location. The originCtx argument is
      // not passed to the node.
      return new PerrorRef(children[0], children[1], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes the constructor as a curried function type. The function type constructor, which
      // takes two positional parameters and the named genName and location, is applied in turn to
      // the message-list type, the decorated QName type, String, Location and finally the
      // StrategyExpr result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"genName","location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    @Override
    public final String toString() {
      // Returns the same production name that getName reports on both the node and the Prodleton.
      return "silver:compiler:extension:strategyattr:errorRef";
    }
  }
}
