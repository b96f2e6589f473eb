/*
 * Defines the strategy expression that names one attribute occurrence and uses it as a total
 * strategy, together with its attribute equations, reflection support and construction factory.
 * The static block sizes the per-child tables. initProductionAttributeDefinitions then fills the
 * shared static tables that every instance reads through its getters, so a lookup made before it
 * runs finds a null entry. During decoration, data flows from the single child. Its name lookup
 * feeds the local declaration values, and those feed the error checks, the totalRefs entry and the
 * translation into an access on the enclosing signature's output. Prodleton rebuilds instances
 * from ASTs, and Factory builds them from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Thunk;

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PvarType;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/**
 * A production node of StrategyExpr with exactly one child, attr, of type QNameAttrOccur. The
 * genName and location annotations are handed to the superclass constructor. All attribute
 * equations live in static tables shared by every instance, so a node carries only its child and
 * its annotations.
 */
public final class PtotalRef extends NStrategyExpr {
  /**
   * Index of the attr child. It is passed to childDecorated, childDecoratedLazy and
   * childUndecoratedLazy, and it is the only valid child index for getChild and getChildLazy.
   */
  public static final int i_attr = 0;
  /**
   * One type name per child, in child order. Prodleton.getChildTypes returns it, and its single
   * entry agrees with the QNameAttrOccur type that getType unifies against and that reify asks
   * for.
   */
  public static final String [] childTypes = { "silver:compiler:definition:core:QNameAttrOccur" };
  /**
   * Number of local attributes for this production, taken from Init. It sizes every local table
   * below, so the local keys used in initProductionAttributeDefinitions must be smaller than it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_totalRef;
  public static final String [] occurs_local = new String [num_local_attrs];
  /**
   * Indexed by the inherited-attribute indices of StrategyExpr. This production never forwards, so
   * getForwardInheritedAttributes only reads what this array holds.
   */
  public static final common.Lazy [] forwardInheritedAttributes = new common.Lazy [num_inh_attrs];
  /**
   * Indexed by the synthesized-attribute indices of StrategyExpr.
   * initProductionAttributeDefinitions fills it with plain equations or with collection attributes
   * that receive a base value or a piece.
   */
  public static final common.Lazy [] synthesizedAttributes = new common.Lazy [num_syn_attrs];
  /**
   * The outer dimension is 1 because there is exactly one child. The inner array is allocated in
   * the static block once the child's inherited-attribute count is known.
   */
  public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [1][];
  public static final common.Lazy [][][] childTransInheritedAttributes = new common.Lazy [1][][];
  public static final common.Lazy [][] childTransDecSites = new common.Lazy [1][];
  static {
    // Sized by the inherited-attribute count of QNameAttrOccur. initProductionAttributeDefinitions
    // later stores the attrFor equation in this row.
    childInheritedAttributes[0] = new common.Lazy [NQNameAttrOccur.num_inh_attrs];
    // One slot per synthesized attribute of the child. These two rows back
    // getChildTransInheritedAttributes(0) and getChildTransDecSites(0).
    childTransInheritedAttributes[0] = new common.Lazy [NQNameAttrOccur.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy [NQNameAttrOccur.num_syn_attrs];
  }
  /**
   * The local tables below are all keyed by local index. localAttributes receives the
   * attrDclFound, attrDcl and attrTypeScheme equations.
   */
  public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
  public static final common.Lazy [] localDecSites = new common.Lazy [num_local_attrs];
  public static final boolean [] localIsForward = new boolean [num_local_attrs];
  public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
  public static final common.Lazy [][][] localTransInheritedAttributes = new common.Lazy [num_local_attrs][][];
  public static final common.Lazy [][] localTransDecSites = new common.Lazy [num_local_attrs][];
  public static final int[] childInhContextTypeVars = {
    -1 // attr
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated lazy value or the already demanded QNameAttrOccur. getChild_attr
   * replaces it with the demanded value on its first call.
   */
  private Object child_attr;

  /**
   * Main constructor; the other three overloads funnel into it. They fill origin with null or
   * isUniqueInvocation with false when the caller omits them. The child is stored as given and is
   * not demanded here.
   */
  public PtotalRef(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_attr, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_attr = c_attr;
  }
  public PtotalRef(final NOriginInfo origin, Object c_attr, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    this(origin, false, c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  public PtotalRef(final boolean isUniqueInvocation, Object c_attr, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  public PtotalRef(Object c_attr, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    this(null, false,  c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * Demands the child and writes the result back into child_attr. Later calls then return the
   * stored node instead of evaluating the lazy value again, and getChildLazy returns that node as
   * well.
   */
  public final NQNameAttrOccur getChild_attr() {
    final NQNameAttrOccur result = (NQNameAttrOccur)common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  /**
   * Only index 0 names a child. Any other index yields null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_attr();
        default: return null;
    }
  }
  /**
   * Returns the raw field. Before the first getChild_attr call this is the unevaluated value, and
   * afterwards it is the demanded node.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_attr;
        default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index, including 0, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
        default: return null;
    }
  }
  /**
   * Must agree with childTypes.length and with Prodleton.getChildCount, all of which are 1.
   */
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * Reads the static table, so all instances share one equation per index. An index with no
   * equation gives null.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * The getters from here down index the static tables directly. An out-of-range key throws
   * ArrayIndexOutOfBoundsException, and an unset slot gives null.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Rebuilds the node from the lazily undecorated child and the same two annotations. The
   * three-argument constructor leaves origin null and isUniqueInvocation false.
   */
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    return new PtotalRef(context.childUndecoratedLazy(i_attr), this.anno_silver_compiler_extension_strategyattr_genName, this.anno_silver_core_location);
  }
  /**
   * Because this returns false, evalForward is not expected to be reached. Pattern matches that
   * land on this node and find no case stop here instead of following a forward.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Throws unconditionally, since hasForward reports that this production has no forward.
   */
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:totalRef erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  /**
   * Returns the Init count, which is also the length of occurs_local and of every local table.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:totalRef";
  }
  /**
   * Demands the child and unifies its runtime type with QNameAttrOccur. Either a failed
   * unification or an exception raised while demanding is wrapped in a TraceException that names
   * child attr. On success the result is always the StrategyExpr base type.
   */
  @Override
  public final common.TypeRep getType() {
    // Check child: attr
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(this.getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:strategyattr:totalRef'", s);
    }
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }
  /**
   * Fills the static tables for this production. It is called once per program start, not once per
   * node. Each equation receives the DecoratedNode as context and reads the child, locals and
   * inherited values through it.
   */
  static void initProductionAttributeDefinitions() {
    // unparse simply reuses the child's own unparse, so the strategy prints as the attribute name.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return ((DecoratedNode)context.childDecorated(i_attr)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
        }
      };
    // Local attrDclFound: decorates the child, expects a PqNameAttrOccur, and returns the found
    // flag of the lookupAttribute result on that node's first child.
    localAttributes[Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_totalRef] = new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
            public final Boolean eval() {
              // The child is decorated lazily, only when the dispatcher at the end of this
              // equation demands it.
              Thunk<DecoratedNode> __SV_LOCAL_20888___match_expr_20889 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                public final DecoratedNode eval() {
                  return context.childDecorated(i_attr);
                }
              });
              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                public final Boolean eval() {
                  // Failure branch. It raises a runtime error through Perror with a fixed message,
                  // and is reached only when the child is neither a PqNameAttrOccur nor forwards
                  // to one.
                  Thunk<Boolean> __SV_LOCAL_20890___match_fail_20891 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    public final Boolean eval() {
                      return common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:981:37\n")));
                    }
                  });
                  final common.PatternLazy<common.DecoratedNode, Boolean> dispatcher = new common.PatternLazy<common.DecoratedNode, Boolean>() {
                    public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                      // Follows forwards until a case matches. For example, a child that forwards
                      // to a PqNameAttrOccur is matched after one step; a child that matches
                      // nothing and has no forward ends in the failure branch.
                      while (true) {
                        final common.DecoratedNode scrutinee = scrutineeIter;
                        common.Node scrutineeNode = scrutinee.getNode();
                        // Matched case: child 0 of the PqNameAttrOccur is decorated, and its
                        // lookupAttribute result supplies the found flag.
                        if(scrutineeNode instanceof PqNameAttrOccur) {
                          final Thunk<DecoratedNode> __SV_LOCAL___pv20897___sv_pv_20898_a = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(0);
                            }
                          });
                          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                public final Boolean eval() {
                                  return __SV_LOCAL_20890___match_fail_20891.eval();
                                }
                              });
                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                public final Boolean eval() {
                                  final Thunk<DecoratedNode> __SV_LOCAL_20901_a = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return __SV_LOCAL___pv20897___sv_pv_20898_a.eval();
                                    }
                                  });
                                  return (Boolean)((DecoratedNode)((DecoratedNode)__SV_LOCAL_20901_a.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
                                }
                              }).eval();
                            }
                          }).eval();
                        } else if(!scrutineeIter.getNode().hasForward()) {
                          return __SV_LOCAL_20890___match_fail_20891.eval();
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }
                  };
                  return dispatcher.eval(context, __SV_LOCAL_20888___match_expr_20889.eval());
                }
              }).eval();
            }
          }).eval();
        }
      };
    // Local attrDcl takes the same path as attrDclFound but returns the dcl of the lookup result,
    // the AttributeDclInfo used by the type scheme, the errors, totalRefs and occurs checks.
    localAttributes[Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef] = new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
            public final NAttributeDclInfo eval() {
              Thunk<DecoratedNode> __SV_LOCAL_20907___match_expr_20908 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                public final DecoratedNode eval() {
                  return context.childDecorated(i_attr);
                }
              });
              return new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
                public final NAttributeDclInfo eval() {
                  Thunk<NAttributeDclInfo> __SV_LOCAL_20909___match_fail_20910 = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
                    public final NAttributeDclInfo eval() {
                      return common.Util.<NAttributeDclInfo>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:982:41\n")));
                    }
                  });
                  // Same forward-following dispatch as attrDclFound, with the same failure
                  // behaviour when nothing matches.
                  final common.PatternLazy<common.DecoratedNode, NAttributeDclInfo> dispatcher = new common.PatternLazy<common.DecoratedNode, NAttributeDclInfo>() {
                    public final NAttributeDclInfo eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                      while (true) {
                        final common.DecoratedNode scrutinee = scrutineeIter;
                        common.Node scrutineeNode = scrutinee.getNode();
                        if(scrutineeNode instanceof PqNameAttrOccur) {
                          final Thunk<DecoratedNode> __SV_LOCAL___pv20916___sv_pv_20917_a = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(0);
                            }
                          });
                          return new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
                            public final NAttributeDclInfo eval() {
                              new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
                                public final NAttributeDclInfo eval() {
                                  return __SV_LOCAL_20909___match_fail_20910.eval();
                                }
                              });
                              return new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
                                public final NAttributeDclInfo eval() {
                                  final Thunk<DecoratedNode> __SV_LOCAL_20920_a = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return __SV_LOCAL___pv20916___sv_pv_20917_a.eval();
                                    }
                                  });
                                  return (NAttributeDclInfo)((DecoratedNode)((DecoratedNode)__SV_LOCAL_20920_a.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
                                }
                              }).eval();
                            }
                          }).eval();
                        } else if(!scrutineeIter.getNode().hasForward()) {
                          return __SV_LOCAL_20909___match_fail_20910.eval();
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }
                  };
                  return dispatcher.eval(context, __SV_LOCAL_20907___match_expr_20908.eval());
                }
              }).eval();
            }
          }).eval();
        }
      };
    // Local attrTypeScheme: the typeScheme of the decorated attrDcl. The errors equation reads
    // both its typerep and its boundVars from this value.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_983_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef] = new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return ((DecoratedNode)context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
        }
      };
    // The collection object is created only when the slot is still empty, so an existing
    // collection keeps any pieces already added to it. setBase then supplies this production's
    // base value.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          // A name whose lookup failed contributes nothing here. Then an attribute that is not
          // synthesized gives a single error at the child's location, and the type checks below
          // are skipped. Only synthesized attributes continue into the type match.
          return !((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_totalRef)).booleanValue() ? ConsCell.nil
            : !((Boolean)((DecoratedNode)context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? (ConsCell)Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            // Builds the not-synthesized error lazily. Its location is taken from the term that
            // was decorated as the attr child, so the message points at the reference as written.
            public final Object eval() {
              return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new common.StringCatter(new common.StringCatter("Attribute "), new common.StringCatter((common.StringCatter)((DecoratedNode)context.childDecorated(i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(" cannot be used as a total strategy, because it is not a synthesized attribute")));
                }
              }));
            }
          }), ConsCell.nil) : new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              // Decorates the scheme's typerep with this context and no inherited attributes, then
              // reads baseType. That value is the scrutinee of the dispatcher below.
              Thunk<NType> __SV_LOCAL_20936___match_expr_20937 = new Thunk<NType>(new Thunk.Evaluable<NType>() {
                public final NType eval() {
                  return (NType)((DecoratedNode)((Decorable)((DecoratedNode)context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_983_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, null, null, null)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
                }
              });
              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  // The bound variables of the type scheme. They are read only in the
                  // type-variable case, which requires exactly one of them.
                  Thunk<ConsCell> __SV_LOCAL_20941___match_expr_20942 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      return (ConsCell)context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_983_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                    }
                  });
                  return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      // Shared fallback used by every case that does not fit. It yields one error,
                      // located at the attr child, saying the attribute cannot be used as a total
                      // strategy.
                      Thunk<ConsCell> __SV_LOCAL_20956___match_fail_20957 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              Thunk<ConsCell> __SV_LOCAL_20944___match_fail_20943 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  return common.Util.<ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:987:9\n")));
                                }
                              });
                              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      return __SV_LOCAL_20944___match_fail_20943.eval();
                                    }
                                  });
                                  // The fallback result: a one-element list holding the error. It
                                  // carries no reason suffix, unlike the not-synthesized error
                                  // above.
                                  return (ConsCell)Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
                                        }
                                      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return new common.StringCatter(new common.StringCatter("Attribute "), new common.StringCatter((common.StringCatter)((DecoratedNode)context.childDecorated(i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(" cannot be used as a total strategy")));
                                        }
                                      }));
                                    }
                                  }), ConsCell.nil);
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      });
                      // Dispatches on the base type. An error type gives no message. A nonterminal
                      // type may give a warning. A single bound type variable is accepted. Any
                      // other type, after following forwards, gives the fallback error.
                      final common.PatternLazy<common.DecoratedNode, ConsCell> dispatcher = new common.PatternLazy<common.DecoratedNode, ConsCell>() {
                        public final ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                          while (true) {
                            final common.DecoratedNode scrutinee = scrutineeIter;
                            common.Node scrutineeNode = scrutinee.getNode();
                            // An error type adds nothing here, so no second message is piled onto
                            // the same attribute.
                            if(scrutineeNode instanceof PerrorType) {
                              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      return __SV_LOCAL_20956___match_fail_20957.eval();
                                    }
                                  });
                                  return ConsCell.nil;
                                }
                              }).eval();
                            } else if(scrutineeNode instanceof PnonterminalType) {
                              final Thunk<common.StringCatter> __SV_LOCAL___pv20960___sv_pv_20961_nt = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
                                public final common.StringCatter eval() {
                                  return (common.StringCatter)scrutinee.childAsIs(0);
                                }
                              });
                              new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  return (ConsCell)scrutinee.childAsIs(1);
                                }
                              });
                              new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                public final Boolean eval() {
                                  return (java.lang.Boolean)scrutinee.childAsIs(2);
                                }
                              });
                              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  Thunk<ConsCell> __SV_LOCAL_20967___match_fail_20966 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      return __SV_LOCAL_20956___match_fail_20957.eval();
                                    }
                                  });
                                  return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      final Thunk<ConsCell> __SV_LOCAL_20969___match_fail_20968 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          return __SV_LOCAL_20967___match_fail_20966.eval();
                                        }
                                      });
                                      return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          Thunk<ConsCell> __SV_LOCAL_20971___match_fail_20970 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              return __SV_LOCAL_20969___match_fail_20968.eval();
                                            }
                                          });
                                          return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                public final ConsCell eval() {
                                                  return __SV_LOCAL_20971___match_fail_20970.eval();
                                                }
                                              });
                                              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                public final ConsCell eval() {
                                                  final Thunk<common.StringCatter> __SV_LOCAL_20974_nt = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
                                                    public final common.StringCatter eval() {
                                                      return __SV_LOCAL___pv20960___sv_pv_20961_nt.eval();
                                                    }
                                                  });
                                                  // Asks the environment for an occurrence of this
                                                  // attribute's full name on nt. When that list is
                                                  // empty, the result is one warning; otherwise it is
                                                  // empty. For example, an attribute typed Expr that
                                                  // has no occurs-on declaration for Expr in env
                                                  // produces a warning naming Expr.
                                                  return (ConsCell)((boolean)silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      return PgetOccursDcl.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          return ((DecoratedNode)context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
                                                        }
                                                      }), __SV_LOCAL_20974_nt, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
                                                    }
                                                  })) == false ? ConsCell.nil : (ConsCell)Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      return new Pwrn(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
                                                        }
                                                      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          return new common.StringCatter(new common.StringCatter("Attribute "), new common.StringCatter((common.StringCatter)((DecoratedNode)context.childDecorated(i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(new common.StringCatter(" cannot be used as a total strategy, because it doesn\'t occur on its own nonterminal type "), __SV_LOCAL_20974_nt.eval())));
                                                        }
                                                      }));
                                                    }
                                                  }), ConsCell.nil));
                                                }
                                              }).eval();
                                            }
                                          }).eval();
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                              }).eval();
                            } else if(scrutineeNode instanceof PvarType) {
                              final Thunk<DecoratedNode> __SV_LOCAL___pv20992___sv_pv_20993_a1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                public final DecoratedNode eval() {
                                  return scrutinee.childDecorated(0);
                                }
                              });
                              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  Thunk<ConsCell> __SV_LOCAL_20995___match_fail_20994 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      return __SV_LOCAL_20956___match_fail_20957.eval();
                                    }
                                  });
                                  return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      final Thunk<ConsCell> __SV_LOCAL_20996___match_fail_20997 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          return __SV_LOCAL_20995___match_fail_20994.eval();
                                        }
                                      });
                                      // Matches boundVars. An empty list goes to the fallback
                                      // error. A non-empty list binds its head as a2 and then
                                      // requires the rest of the list to be empty.
                                      final common.PatternLazy<common.ConsCell, ConsCell> dispatcher = new common.PatternLazy<common.ConsCell, ConsCell>() {
                                        public final ConsCell eval(final common.DecoratedNode context, common.ConsCell scrutineeIter) {
                                          while (true) {
                                            final common.ConsCell scrutinee = scrutineeIter;
                                            if(!scrutineeIter.nil()) {
                                              final Thunk< NTyVar > __SV_LOCAL_20998___sv_pv_20999_a2 = new Thunk< NTyVar >(new Thunk.Evaluable< NTyVar >() {
                                                public final  NTyVar eval() {
                                                  return ( NTyVar)scrutinee.head();
                                                }
                                              });
                                              final Thunk< common.ConsCell > __SV_LOCAL_21000___sv_tmp_pv_21001 = new Thunk< common.ConsCell>(new Thunk.Evaluable< common.ConsCell>() {
                                                public final common.ConsCell eval() {
                                                  return scrutinee.tail();
                                                }
                                              });
                                              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                public final ConsCell eval() {
                                                  Thunk<ConsCell> __SV_LOCAL_21003___match_fail_21002 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      return __SV_LOCAL_20996___match_fail_20997.eval();
                                                    }
                                                  });
                                                  return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      final Thunk<ConsCell> __SV_LOCAL_21004___match_fail_21005 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                        public final ConsCell eval() {
                                                          return __SV_LOCAL_21003___match_fail_21002.eval();
                                                        }
                                                      });
                                                      // Inner match on the tail of boundVars. Only an
                                                      // empty tail continues to the equality test; any
                                                      // further bound variable ends in the fallback error.
                                                      final common.PatternLazy<common.ConsCell, ConsCell> dispatcher = new common.PatternLazy<common.ConsCell, ConsCell>() {
                                                        public final ConsCell eval(final common.DecoratedNode context, common.ConsCell scrutineeIter) {
                                                          while (true) {
                                                            final common.ConsCell scrutinee = scrutineeIter;
                                                            // Compares the undecorated a1 with a2 using the Eq
                                                            // instance for TyVar. For example, boundVars [a]
                                                            // with base type a gives no error, [b] with base
                                                            // type a gives the fallback error, and [a, b] fails
                                                            // the empty-tail check.
                                                            if(scrutinee.nil()) {
                                                              return ((java.lang.Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                public final Boolean eval() {
                                                                  final Thunk< NTyVar > __SV_LOCAL_21006_a2 = new Thunk< NTyVar >(new Thunk.Evaluable< NTyVar >() {
                                                                    public final  NTyVar eval() {
                                                                      return  __SV_LOCAL_20998___sv_pv_20999_a2.eval();
                                                                    }
                                                                  });
                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                    public final Boolean eval() {
                                                                      final Thunk<DecoratedNode> __SV_LOCAL_21007_a1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                        public final DecoratedNode eval() {
                                                                          return __SV_LOCAL___pv20992___sv_pv_20993_a1.eval();
                                                                        }
                                                                      });
                                                                      return common.Util.<common.NodeFactory< Boolean>>uncheckedCast(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar).getMember_eq()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {common.Thunk.transformUndecorate(__SV_LOCAL_21007_a1), __SV_LOCAL_21006_a2}, null);
                                                                    }
                                                                  }).eval();
                                                                }
                                                              }).eval()).booleanValue() ? (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                public final ConsCell eval() {
                                                                  new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                                                                    public final NTyVar eval() {
                                                                      return  __SV_LOCAL_20998___sv_pv_20999_a2.eval();
                                                                    }
                                                                  });
                                                                  return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                    public final ConsCell eval() {
                                                                      new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                        public final DecoratedNode eval() {
                                                                          return __SV_LOCAL___pv20992___sv_pv_20993_a1.eval();
                                                                        }
                                                                      });
                                                                      return ConsCell.nil;
                                                                    }
                                                                  }).eval();
                                                                }
                                                              }).eval() : __SV_LOCAL_21004___match_fail_21005.eval();

                                                            } else {
                                                              return __SV_LOCAL_21004___match_fail_21005.eval();
                                                            }
                                                          }
                                                        }
                                                      };
                                                      return dispatcher.eval(context, __SV_LOCAL_21000___sv_tmp_pv_21001.eval());
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            } else {
                                              return __SV_LOCAL_20996___match_fail_20997.eval();
                                            }
                                          }
                                        }
                                      };
                                      return dispatcher.eval(context, __SV_LOCAL_20941___match_expr_20942.eval());
                                    }
                                  }).eval();
                                }
                              }).eval();
                            } else if(!scrutineeIter.getNode().hasForward()) {
                              return __SV_LOCAL_20956___match_fail_20957.eval();
                            } else {
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }
                      };
                      // The base type is decorated here with this context and no inherited
                      // attributes before being matched.
                      return dispatcher.eval(context, ((NType)__SV_LOCAL_20936___match_expr_20937.eval()).decorate(context, null, null, null));
                    }
                  }).eval();
                }
              }).eval();
            }
          }).eval();
        }
      });
    // liftedStrategies gets an empty list as its base value, the mempty of the list monoid, so
    // this production adds nothing of its own.
    if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return common.Util.<common.ConsCell>uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_mempty());
        }
      });
    // attrRefName is always a just that holds the child's name. The name is read lazily through
    // childDecoratedSynthesizedLazy, so building the just does not decorate the child.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return (Pjust)new Pjust(false, context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur));
        }
      };
    // matchesFrame uses the child's own matchesFrame as its base, so whether it holds is decided
    // by the attribute occurrence.
    if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAmatchesFrame(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return ((DecoratedNode)context.childDecorated(i_attr)).synthesized(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
        }
      });
    // Always true, whatever the attribute is. The checks in errors are where a reference that is
    // not usable as a total strategy gets reported.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return Boolean.valueOf(true);
        }
      };
    // Also unconditionally true. Unlike isTotal, it is named as not needing the environment, and
    // here it needs nothing at all.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return Boolean.valueOf(true);
        }
      };
    // totalRefs takes a piece through addPiece rather than a base, so it combines with other
    // contributions. The piece is a one-element list holding the full name from attrDcl.
    if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return (ConsCell)Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((DecoratedNode)context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
            }
          }), ConsCell.nil);
        }
      });
    // attrFor for the child comes from the inherited frame. Each link, frame, then signature, then
    // outputElement, is decorated with this context and no inherited attributes before its next
    // attribute is read. The result is the type of the enclosing signature's output element.
    childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
        }
      };
    // totalTranslation builds an access expression: a base expression naming the enclosing
    // signature's output element, a dot, then the attr child in undecorated form. The reference
    // thus becomes that attribute read on the output.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
          return (Paccess)new Paccess(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return PmakeName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // Same frame, signature and outputElement chain as attrFor, but here it
                          // reads elementName to form the left-hand name of the access.
                          return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                        }
                      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // Every position in this translation is a fixed literal location, not
                          // the child's location, so the built expression carries these values
                          // wherever the reference appeared.
                          return new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1006), Integer.valueOf(39), Integer.valueOf(1006), Integer.valueOf(91), Integer.valueOf(41630), Integer.valueOf(41682));
                        }
                      }));
                    }
                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1006), Integer.valueOf(39), Integer.valueOf(1006), Integer.valueOf(91), Integer.valueOf(41630), Integer.valueOf(41682));
                    }
                  }));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1006), Integer.valueOf(39), Integer.valueOf(1006), Integer.valueOf(91), Integer.valueOf(41630), Integer.valueOf(41682));
                }
              }));
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The dot token of the access, with its own fixed location.
              return new TDot_t(new common.StringCatter("."), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1006), Integer.valueOf(91), Integer.valueOf(1006), Integer.valueOf(92), Integer.valueOf(41682), Integer.valueOf(41683)));
            }
          }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1006), Integer.valueOf(39), Integer.valueOf(1006), Integer.valueOf(113), Integer.valueOf(41630), Integer.valueOf(41704));
            }
          }));
        }
      };
  }
  /**
   * Reflection support. It checks and rebuilds this production from AST values, builds it directly
   * from arrays, and reports its name, signature and counts.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtotalRef> {
    @Override
    public PtotalRef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The two parallel arrays must have equal length, since the name at each position describes
      // the AST at the same position.
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_compiler_extension_strategyattr_genName = 0;
      final int ia_silver_core_location = 1;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // The requested result type must unify with StrategyExpr, or a SilverError reports both
      // types.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " +  givenType.toString() + " production silver:compiler:extension:strategyattr:totalRef AST.");
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:totalRef expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares by position, so the names must appear in exactly this order. For
      // example, location listed before genName is rejected even though both are present.
      final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:totalRef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_attr = null, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location;
      try {
        // The child is reified as a QNameAttrOccur. A failure becomes a ChildReifyTraceException
        // that names the production and child attr.
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
        a_silver_compiler_extension_strategyattr_genName = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:totalRef", "attr", 1, 0, e);
      }
      try {
        // genName is reified as a String from the first annotation AST, which the name check above
        // has already matched to genName.
        a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
        a_silver_core_location = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:totalRef", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
        // location is reified as a Location from the second annotation AST; a failure names the
        // location annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:totalRef", "silver:core:location", e);
      }
      return new PtotalRef(c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    @Override
    public PtotalRef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_attr = children[counter];
      counter++;
      counter = 0;
      Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PtotalRef(c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:totalRef";
    }
    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    /**
     * The printed signature of this production, with its single child named attr.
     */
    @Override
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= attr::QNameAttrOccur ";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    /**
     * Counts only genName and location, matching expectedAnnotationNames in reify.
     */
    @Override
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * One shared Prodleton instance, returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<PtotalRef> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PtotalRef> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NStrategyExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NStrategyExpr> {
    @Override
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtotalRef(children[0], annotations[0], annotations[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // A curried function type. It takes one positional child and the named annotations genName
      // and location, and is applied in turn to QNameAttrOccur, String and Location, giving
      // StrategyExpr. The application order matches the annotation order used by invoke.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"genName", "location"}), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:strategyattr:totalRef"; }
  }
}
