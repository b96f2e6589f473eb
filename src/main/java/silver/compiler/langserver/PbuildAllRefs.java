/*
 * Builds a reference index from a list of decorated root specs. For each root, the accessor child
 * returns pairs of a location and a value carrying sourceGrammar and sourceLocation annotations,
 * and each pair becomes one or more entries. Each entry's key is a reference id made from that
 * value, and its data is a file path paired with a location. The static invoke decorates a fresh
 * node holding both children so nested lambdas can reach the children, the fullName field and the
 * local grammarMap attribute through that decorated context. It assembles the entries lazily with
 * nested flatMap and map calls and passes them to directBuildTree, whose result it returns.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.FunctionNode;
import common.NodeFactory;
import common.TypeRep;

public final class PbuildAllRefs extends FunctionNode {

  /**
   * Child slots: these values index the child-related arrays below and are the cases handled by
   * getChild and getChildLazy.
   */
  public static final int i_accessor = 0;
  public static final int i_rs = 1;
  /**
   * The local-attribute arrays below are all sized by this count, so a key passed to getLocal and
   * the other local getters must fall in the range zero to this count minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_buildAllRefs;
  public static final String[] occurs_local = new String[num_local_attrs];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  /**
   * Holds one entry per child; both are minus one.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child is held as passed, possibly as an unevaluated thunk, until a getter demands it and
   * writes the demanded value back.
   */
  private Object child_accessor;
  private Object child_rs;
  /**
   * The three annotation values are copied from the caller unchanged; only the fullName value is
   * read later, by the reference-id lambdas in invoke.
   */
  public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
  public final Object d_silver_compiler_definition_env_sourceLocation_a0;
  public final int d_silver_compiler_definition_env_fullName_a0;

  /**
   * Stores the children without evaluating them, so building the node costs nothing until a child
   * is demanded.
   */
  public PbuildAllRefs(final Object sourceGrammar, final Object sourceLocation, final int fullName, final Object c_accessor, final Object c_rs) {
    super();
    this.child_accessor = c_accessor;
    this.child_rs = c_rs;
    this.d_silver_compiler_definition_env_sourceGrammar_a0 = sourceGrammar;
    this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
    this.d_silver_compiler_definition_env_fullName_a0 = fullName;
  }

  /**
   * Demands the accessor and caches the demanded value in the field, so later calls skip
   * re-evaluation and getChildLazy then returns the evaluated value.
   */
  @SuppressWarnings("unchecked")
  public final NodeFactory<common.ConsCell> getChild_accessor() {
    final NodeFactory<common.ConsCell> result = (NodeFactory<common.ConsCell>)common.Util.demand(this.child_accessor);
    this.child_accessor = result;
    return result;
  }

  /**
   * Same demand-and-cache pattern as the accessor getter, yielding the list of root specs.
   */
  public final common.ConsCell getChild_rs() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_rs);
    this.child_rs = result;
    return result;
  }

  /**
   * Dispatches by child index to the caching getters; any index other than the two child slots
   * yields null.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i_accessor: return this.getChild_accessor();
    case i_rs: return this.getChild_rs();
    default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so the result may be a thunk or an already
   * demanded value depending on earlier getter calls.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_accessor: return this.child_accessor;
    case i_rs: return this.child_rs;
    default: return null;
    }
  }

  /**
   * The switch has only a default case, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Each local and child lookup below indexes its static table directly, so an out-of-range key
   * throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Names come from occurs_local, so the index shares the local attribute key range.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:langserver:buildAllRefs";
  }

  /**
   * Runs the whole computation, wrapping any Throwable so the failure names this function.
   */
  public static java.util.TreeMap<Object, common.ConsCell> invoke(final common.OriginContext originCtx, final Object sourceGrammar, final Object sourceLocation, final int fullName, final Object c_accessor, final Object c_rs) {
    try {
      // The decorated node is the context every nested lambda uses to read children, the fullName
      // field, the grammarMap local and to decorate pairs.
      final common.DecoratedNode context = new PbuildAllRefs(sourceGrammar, sourceLocation, fullName, c_accessor, c_rs).decorate(originCtx);
      return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Outer flatMap over the rs list uses the list monoid, so per-root result lists are
          // concatenated in root order; an empty rs list gives an empty list to directBuildTree.
          return common.Util.uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<common.ConsCell>() {
            public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] rootArgs, final Object[] namedNotApplicable) {
              // Inner flatMap over the pairs the accessor returns for the current root; each pair
              // contributes one direct entry plus one entry per grammar-map match.
              return (common.ConsCell)common.Util.uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<common.ConsCell>() {
                public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] pairArgs, final Object[] namedNotApplicable) {
                  // Appends a one-element list, the entry built from the root itself, before the
                  // mapped list of grammar-map entries; with two lookup results a pair therefore
                  // yields three entries.
                  return (common.ConsCell)((NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Entry shape is pair(refId, pair(path, location)), wrapped in a single cons
                      // onto nil.
                      return silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new silver.core.Ppair(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The reference id comes from makeRefId, given null for its first
                              // two arguments, this node's fullName, and the snd of the current
                              // pair.
                              return silver.compiler.langserver.PmakeRefId.invoke(originCtx, null, null, ((silver.compiler.langserver.PbuildAllRefs)context.getNode()).d_silver_compiler_definition_env_fullName_a0, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The pair is decorated against the context before its snd is
                                  // read; each thunk decorates it again on its own.
                                  return originCtx.attrAccessCopyPoly(((common.Decorable)common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
                                }
                              }));
                            }
                          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new silver.core.Ppair(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The path is the root's grammarSource string concatenated with
                                  // the filename of the pair's fst location; for example a
                                  // grammarSource of g/ and a filename of F.sv give g/F.sv.
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return ((common.DecoratedNode)common.Util.demandIndex(rootArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
                                    }
                                  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return ((common.Decorable)((common.Decorable)common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                                    }
                                  })}, null);
                                }
                              }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The location stored beside the path is the pair's fst, the
                                  // same location whose filename built the path.
                                  return ((common.Decorable)common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                }
                              }));
                            }
                          }));
                        }
                      }), common.ConsCell.nil);
                    }
                  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Maps each string from the grammar lookup to an entry that reuses the same
                      // refId but uses that string as the path prefix.
                      return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<silver.core.NPair>() {
                        public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] argument, final Object[] namedNotApplicable) {
                          return new silver.core.Ppair(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // Same reference id as the direct entry, so both kinds of entry
                              // share a key.
                              return silver.compiler.langserver.PmakeRefId.invoke(originCtx, null, null, ((silver.compiler.langserver.PbuildAllRefs)context.getNode()).d_silver_compiler_definition_env_fullName_a0, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return originCtx.attrAccessCopyPoly(((common.Decorable)common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
                                }
                              }));
                            }
                          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new silver.core.Ppair(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // The lambda's single argument is one string returned by the
                                      // grammar lookup.
                                      return common.Util.demandIndex(argument, 0);
                                    }
                                  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // Here the filename comes from the sourceLocation annotation
                                      // on the pair's snd, not from the pair's fst as in the
                                      // direct entry.
                                      return ((silver.compiler.definition.env.AsourceLocation)originCtx.attrAccessCopyPoly(((common.Decorable)common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceLocation().decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                                    }
                                  })}, null);
                                }
                              }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The stored location is likewise the snd's sourceLocation
                                  // annotation.
                                  return ((silver.compiler.definition.env.AsourceLocation)originCtx.attrAccessCopyPoly(((common.Decorable)common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceLocation();
                                }
                              }));
                            }
                          }));
                        }
                        // Reports the lambda's type as a one-argument function from String to Pair
                        // String (Pair String Location).
                        public final TypeRep getType() {
                          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("silver:core:Location"))));
                        }
                        public final String toString() {
                          return "lambda at silver:compiler:langserver:ReferenceLocations.sv:284:11";
                        }
                      }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // Looks up the snd's sourceGrammar annotation in the grammarMap local,
                          // read lazily from the decorated context; the map step emits one entry
                          // per returned string, and none when the lookup returns an empty list.
                          return silver.util.treemap.Plookup.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return ((silver.compiler.definition.env.AsourceGrammar)originCtx.attrAccessCopyPoly(((common.Decorable)common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceGrammar();
                            }
                          }), context.localAsIsLazy(silver.compiler.langserver.Init.silver_compiler_langserver_ReferenceLocations_sv_277_2_grammarMap__ON__silver_compiler_langserver_buildAllRefs));
                        }
                      })}, null);
                    }
                  })}, null);
                }
                // Reports the inner lambda's type: a function from a Pair of Location and a type
                // variable to a list of Pair String (Pair String Location).
                public final TypeRep getType() {
                  new common.VarTypeRep();
                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("silver:core:Location")),new common.BaseTypeRep("b64077"))), new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("silver:core:Location")))));
                }
                public final String toString() {
                  return "lambda at silver:compiler:langserver:ReferenceLocations.sv:281:13";
                }
              }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Applies the accessor child to the current root spec, giving the list of
                  // location pairs the inner flatMap walks.
                  return ((NodeFactory)context.childAsIs(i_accessor)).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return common.Util.demandIndex(rootArgs, 0);
                    }
                  })}, null);
                }
              })));
            }
            // Reports the outer lambda's type: a function from a decorated RootSpec to a list of
            // entries.
            public final TypeRep getType() {
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))),new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("silver:core:Location")))));
            }
            public final String toString() {
              return "lambda at silver:compiler:langserver:ReferenceLocations.sv:280:33";
            }
          }, context.childAsIsLazy(i_rs)));
        }
      }));
    } catch (Throwable t) {
      // The original Throwable is kept as the cause, so the trace holds both this function's name
      // and the underlying failure.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:buildAllRefs", t);
    }
  }

  /**
   * Captures the annotation values in a Factory so the function can be passed around as a value
   * and applied later.
   */
  public static final NodeFactory<java.util.TreeMap<Object, common.ConsCell>> getFactory(final Object sourceGrammar, final Object sourceLocation, final int fullName) {
    return new Factory(sourceGrammar, sourceLocation, fullName);
  }

  /**
   * Adapts invoke to the NodeFactory calling form: it keeps the annotation values and takes the
   * two children from the argument array.
   */
  public final static class Factory extends NodeFactory<java.util.TreeMap<Object, common.ConsCell>> {
    public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
    public final Object d_silver_compiler_definition_env_sourceLocation_a0;
    public final int d_silver_compiler_definition_env_fullName_a0;

    public Factory(final Object sourceGrammar, final Object sourceLocation, final int fullName) {
      super();
      this.d_silver_compiler_definition_env_sourceGrammar_a0 = sourceGrammar;
      this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
      this.d_silver_compiler_definition_env_fullName_a0 = fullName;
    }

    @SuppressWarnings("unchecked")
    public final java.util.TreeMap<Object, common.ConsCell> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PbuildAllRefs.invoke(originCtx, this.d_silver_compiler_definition_env_sourceGrammar_a0, this.d_silver_compiler_definition_env_sourceLocation_a0, this.d_silver_compiler_definition_env_fullName_a0, children[0], children[1]);
    }

    /**
     * Builds the two-argument function type: accessor, then list of decorated RootSpec, returning
     * a Map of String to Pair String Location; each call makes a fresh type variable for the
     * second component of the accessor's pairs.
     */
    public final AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))),new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("silver:core:Location")),freshTypeVar)))), new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"),new common.BaseTypeRep("String")),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("silver:core:Location"))));
    }

    /**
     * Matches the name getName reports for the node.
     */
    public final String toString() {
      return "silver:compiler:langserver:buildAllRefs";
    }

  }
}
