/*
 * Lazily builds the list of stitch points for one nonterminal from three children: a decorated
 * environment, a nonterminal name and a vertex type. invoke decorates a fresh instance so that the
 * nested thunks can read those children through one shared context. The first list cell is a
 * stitch point for the nonterminal itself with the given vertex type. The remaining cells come
 * from flat-mapping over the attribute occurrences that the environment records for that name. The
 * child accessors and static attribute tables serve the runtime's decoration machinery, and the
 * Factory lets callers invoke the function with a positional child array.
 */
package silver.compiler.definition.flow.driver;

public final class PnonterminalStitchPoints extends common.FunctionNode {
  /**
   * Child indices 0 to 2 are shared by the getChild switches, the static per-child tables and the
   * childAsIsLazy/childDecoratedLazy lookups in invoke, so renumbering one means renumbering all
   * of them.
   */
  public static final int i_realEnv = 0;
  private Object child_realEnv;
  public static final int i_nt = 1;
  private Object child_nt;
  public static final int i_vertexType = 2;
  private Object child_vertexType;
  /**
   * The local-attribute tables below are static and sized by this count, so every instance of this
   * function reads and writes the same arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_nonterminalStitchPoints;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Per-child tables have one slot per child, indexed like i_realEnv, i_nt and i_vertexType.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Children are stored exactly as given, possibly as unevaluated thunks; nothing is forced until
   * a getter asks for it.
   */
  public PnonterminalStitchPoints(final Object c_realEnv, final Object c_nt, final Object c_vertexType) {
    super();
    child_realEnv = c_realEnv;
    child_nt = c_nt;
    child_vertexType = c_vertexType;
  }
  public final common.DecoratedNode getChild_realEnv() {
    // demand forces the stored value and the result overwrites the field, so later calls find the
    // evaluated child and skip evaluation.
    final common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(child_realEnv);
    child_realEnv = result;
    return result;
  }
  public final common.StringCatter getChild_nt() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }
  public final silver.compiler.definition.flow.ast.NVertexType getChild_vertexType() {
    final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType)common.Util.demand(child_vertexType);
    child_vertexType = result;
    return result;
  }
  /**
   * Returns the forced child for indices 0 to 2 and null for any other index; getChildLazy below
   * returns the same slots without forcing them.
   */
  public final Object getChild(final int index) {
    switch(index) {
      case 0: {
        return getChild_realEnv();
      }
      case 1: {
        return getChild_nt();
      }
      case 2: {
        return getChild_vertexType();
      }
      default: {
        return null;
      }
    }
  }
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: {
        return child_realEnv;
      }
      case 1: {
        return child_nt;
      }
      case 2: {
        return child_vertexType;
      }
      default: {
        return null;
      }
    }
  }
  /**
   * The switch has only a default case, so every index reports no declaration site.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: {
        return null;
      }
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * These getters index straight into the static tables, so a key outside a table's size raises
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * Fully qualified function name, the same text used in the trace message thrown from invoke.
   */
  public final String getName() {
    return "silver:compiler:definition:flow:driver:nonterminalStitchPoints";
  }
  /**
   * Only the building of the result is inside the try. The cons cell and its thunks are returned
   * unevaluated, so an error thrown later, when a caller forces the head or tail, is not wrapped
   * by this catch.
   */
  public static final common.ConsCell invoke(final common.OriginContext originCtx, final Object c_realEnv, final Object c_nt, final Object c_vertexType) {
    try {
      // Decorating a new instance yields the context through which every thunk below reads the
      // children, instead of each thunk capturing the raw arguments.
      final common.DecoratedNode context = (new PnonterminalStitchPoints(c_realEnv, c_nt, c_vertexType)).decorate(originCtx);
      return silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Head element: a stitch point for the nt name itself, paired with the vertex type. That
          // vertex type is taken from its decorated child slot (index 2 is i_vertexType) and
          // turned back into an undecorated value by transformUndecorate.
          return new silver.compiler.definition.flow.driver.PnonterminalStitchPoint(false, context.childAsIsLazy(i_nt), common.Thunk.<silver.compiler.definition.flow.ast.NVertexType>transformUndecorate(context.<silver.compiler.definition.flow.ast.NVertexType>childDecoratedLazy(2)));
        }
      }), new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
        public final common.ConsCell eval() {
          // One stitch point per synthesized translation attribute occurring on the nonterminal
          return common.Util.<common.ConsCell>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {
            // Called once per OccursDclInfo in the occurs list, with that entry in lambdaArgs[0].
            // It returns either a one-element list or an empty one, and flatMap concatenates the
            // results through the list monoid.
            public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
              return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                  // matchExpr looks up, in realEnv, the declarations for the occurring attribute's
                  // name, producing the list that the pattern match below inspects.
                  final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      return silver.compiler.definition.env.PgetAttrDcl.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // The occurs entry is decorated with no inherited attributes, which
                          // suffices to read its attrOccurring synthesized attribute, the name
                          // passed to getAttrDcl.
                          return common.Util.<common.Decorable>demandIndex(lambdaArgs, 0).decorate(context, ((common.Lazy[])null), ((common.Lazy[][])null), ((common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
                        }
                      }), context.childAsIsLazy(i_realEnv));
                    }
                  });
                  return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      // Fall-through result for every failed case, whether the lookup list is
                      // empty or the declaration is not a synthesized translation attribute. It
                      // evaluates to the empty list, so such occurrences add nothing to the
                      // flat-mapped result.
                      final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver ProductionGraph.sv:447:8\n")));
                                }
                              });
                              return common.ConsCell.nil;
                            }
                          }).eval();
                        }
                      });
                      return (new common.PatternLazy<common.ConsCell,common.ConsCell>() {
                        public final common.ConsCell eval(common.DecoratedNode context, common.ConsCell scrutineeIter) {
                          final common.ConsCell scrutinee = (common.ConsCell)scrutineeIter;
                          // Only the head of a non-empty lookup list is examined; any further
                          // declarations found under the same name are ignored.
                          if (!scrutineeIter.nil()) {
                            final common.Thunk<silver.compiler.definition.env.NAttributeDclInfo> pvAt = new common.Thunk<silver.compiler.definition.env.NAttributeDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NAttributeDclInfo>() {
                              public final silver.compiler.definition.env.NAttributeDclInfo eval() {
                                return (silver.compiler.definition.env.NAttributeDclInfo)scrutinee.head();
                              }
                            });
                            new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                return scrutinee.tail();
                              }
                            });
                            return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                // matchFail2 and matchFail3 only delegate back to matchFail, so
                                // every failing branch ends in the same empty list.
                                final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                  public final common.ConsCell eval() {
                                    return matchFail.<common.ConsCell>eval();
                                  }
                                });
                                return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                  public final common.ConsCell eval() {
                                    final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                      public final common.ConsCell eval() {
                                        return matchFail2.<common.ConsCell>eval();
                                      }
                                    });
                                    return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        final common.Thunk<silver.compiler.definition.env.NAttributeDclInfo> checkAt = new common.Thunk<silver.compiler.definition.env.NAttributeDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NAttributeDclInfo>() {
                                          public final silver.compiler.definition.env.NAttributeDclInfo eval() {
                                            return pvAt.<silver.compiler.definition.env.NAttributeDclInfo>eval();
                                          }
                                        });
                                        // Both flags must hold. Because && short-circuits,
                                        // isTranslation is read only when isSynthesized is true.
                                        // Example: an inherited attribute makes this false, and
                                        // its occurrence contributes [].
                                        return (Boolean)checkAt.<silver.compiler.definition.env.NAttributeDclInfo>eval().decorate(context, ((common.Lazy[])null), ((common.Lazy[][])null), ((common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo) && (Boolean)checkAt.<silver.compiler.definition.env.NAttributeDclInfo>eval().decorate(context, ((common.Lazy[])null), ((common.Lazy[][])null), ((common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo);
                                      }
                                    }).eval() ? new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                      public final common.ConsCell eval() {
                                        final common.Thunk<silver.compiler.definition.env.NAttributeDclInfo> transAt = new common.Thunk<silver.compiler.definition.env.NAttributeDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NAttributeDclInfo>() {
                                          public final silver.compiler.definition.env.NAttributeDclInfo eval() {
                                            return pvAt.<silver.compiler.definition.env.NAttributeDclInfo>eval();
                                          }
                                        });
                                        // Success case: a single-element list, so each qualifying
                                        // occurrence contributes exactly one stitch point.
                                        return silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new silver.compiler.definition.flow.driver.PnonterminalStitchPoint(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                // The new stitch point's nonterminal name is the
                                                // typeName of the attribute's typeScheme, not the nt
                                                // child, so it names the attribute's own type.
                                                return ((common.Decorable)transAt.<silver.compiler.definition.env.NAttributeDclInfo>eval().decorate(context, ((common.Lazy[])null), ((common.Lazy[][])null), ((common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, ((common.Lazy[])null), ((common.Lazy[][])null), ((common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType);
                                              }
                                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                // Its vertex type wraps the caller's vertex type
                                                // together with the attribute name re-read from the
                                                // same occurs entry, tying the point to both the
                                                // original vertex and this attribute.
                                                return new silver.compiler.definition.flow.ast.PtransAttrVertexType(false, common.Thunk.<silver.compiler.definition.flow.ast.NVertexType>transformUndecorate(context.<silver.compiler.definition.flow.ast.NVertexType>childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return common.Util.<common.Decorable>demandIndex(lambdaArgs, 0).decorate(context, ((common.Lazy[])null), ((common.Lazy[][])null), ((common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
                                                  }
                                                }));
                                              }
                                            }));
                                          }
                                        }), common.ConsCell.nil);
                                      }
                                    }).eval() : matchFail3.<common.ConsCell>eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          return matchFail.<common.ConsCell>eval();
                        }
                      }).eval(context, matchExpr.<common.ConsCell>eval());
                    }
                  }).eval();
                }
              }).eval();
            }
            public final common.TypeRep getType() {
              // Runtime type of the lambda: OccursDclInfo to a list of StitchPoint, the function
              // shape flatMap expects.
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
            }
            public final String toString() {
              // Source location reported when this lambda shows up in traces or debug output.
              return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:446:6";
            }
          }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The list being flat-mapped holds every occurrence that realEnv records for the nt
              // name. Example: suppose the occurrences are a synthesized translation attribute t
              // whose type name is Expr and an inherited attribute e. The full result is then
              // [point(nt, vertexType), point(Expr, transAttrVertexType(vertexType, t))].
              return silver.compiler.definition.env.PgetAttrOccursOn.invoke(originCtx, context.childAsIsLazy(i_nt), context.childAsIsLazy(i_realEnv));
            }
          })));
        }
      }));
    }
    catch (final Throwable t) {
      // Any Throwable raised while building the result is rethrown as a TraceException naming this
      // function, with the original kept as the cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:nonterminalStitchPoints", t);
    }
  }
  public static final common.NodeFactory<common.ConsCell> factory = new Factory();
  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { }
    /**
     * children[0], children[1] and children[2] map to realEnv, nt and vertexType in that order;
     * annotations are ignored.
     */
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return silver.compiler.definition.flow.driver.PnonterminalStitchPoints.invoke(originCtx, children[0], children[1], children[2]);
    }
    public final common.AppTypeRep getType() {
      // Curried type Decorated Env -> String -> VertexType -> [StitchPoint], built by applying the
      // three-argument function type to each argument type in turn and then to the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:driver:nonterminalStitchPoints";
    }
  }
  static {
    // Only child 2, the vertex type, gets slots, sized by NVertexType's inherited and synthesized
    // attribute counts; the environment and string children keep null entries.
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_syn_attrs];
  }
}
