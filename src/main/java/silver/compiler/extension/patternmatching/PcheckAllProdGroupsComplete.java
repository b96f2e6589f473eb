/*
 * Scans a list of groups and returns the pattern list of the first group whose local hdComplete is
 * just, with that list's leading patterns folded into one production-application pattern. invoke
 * builds and decorates a node holding the four children, then pattern-matches the group list. An
 * empty list gives nothing. For a non-empty list it matches the decorated local hdComplete: on
 * nothing it calls itself on the tail with the other three children unchanged, and on just it
 * rebuilds the list around the qualified name taken from the local hdProdPatt. The static tables
 * describe children and locals to the runtime and are shared by every instance, and Factory lets
 * callers reach invoke through a generic node factory.
 */
package silver.compiler.extension.patternmatching;

import common.Lazy;

/**
 * Function node with four children, stored lazily as Objects and forced on first access. invoke
 * creates one per call and decorates it so the locals hdComplete, hdProdPatt and numChildren can
 * be read from the decorated context.
 */
public final class PcheckAllProdGroupsComplete extends common.FunctionNode {

  
  /**
   * Child positions used by getChild, getChildLazy and the decorated context. They must agree with
   * the constructor's argument order and with the order in which Factory.invoke reads its children
   * array, or children would be read under the wrong type.
   */
  public static final int i_conGrps = 0;
    public static final int i_varPatts = 1;
    public static final int i_env = 2;
    public static final int i_flowEnv = 3;
  /**
   * Number of local attributes, taken from Init. It sizes every per-local table below, so a key
   * from 0 up to this count minus one is valid for all of them.
   */
  public static final int num_local_attrs = silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete;
  /**
   * Local attribute names, indexed by the same local key as localAttributes and read back by
   * getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Per-child tables indexed by child position 0 to 3. The static block gives only position 3, the
   * flowEnv child, an array, so the rows for positions 0 to 2 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  /**
   * Static, so one set of local attribute thunks is shared by every instance of this node. The key
   * is a local index from Init, not a child position.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, each set to -1, for all four children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
/**
 * Java default-initialises this array, so every local starts at 0.
 */
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final common.NodeFactory<silver.core.NMaybe> factory;
  static {
    // The flowEnv child gets inherited-attribute slots sized by NFlowEnv's own attribute counts.
    // Its translation tables are sized by the synthesized count, one row per synthesized
    // attribute.
    childInheritedAttributes[3] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
    // Assigned in the static block, which runs after the array initialisers above, so the factory
    // is created only once the tables exist.
    factory = new Factory();
  }
  
  
  /**
   * Each child field holds either an unevaluated thunk or, after its getter has run, the forced
   * value.
   */
  private Object child_conGrps;
  private Object child_varPatts;
  private Object child_env;
  private Object child_flowEnv;
  
  /**
   * Stores the children without forcing them. Evaluation waits until a getter or the decorated
   * context asks for a child, so an argument that is never used is never computed.
   */
  public PcheckAllProdGroupsComplete(final Object c_conGrps, final Object c_varPatts, final Object c_env, final Object c_flowEnv) {
    super();
    
    
    this.child_conGrps = c_conGrps;
        this.child_varPatts = c_varPatts;
        this.child_env = c_env;
        this.child_flowEnv = c_flowEnv;
  }
  
  public final common.ConsCell getChild_conGrps() {
    // demand forces the stored value if it is a thunk. Writing the result back means later calls
    // skip evaluation and getChildLazy then returns the forced list. A value of another type fails
    // here with a ClassCastException.
    common.ConsCell undecorated = (common.ConsCell)common.Util.demand(child_conGrps);
      child_conGrps = undecorated;
      return undecorated;
  }
    public final common.ConsCell getChild_varPatts() {
    common.ConsCell undecorated = (common.ConsCell)common.Util.demand(child_varPatts);
      child_varPatts = undecorated;
      return undecorated;
  }
    /**
     * The env child is expected to be a DecoratedNode already, while flowEnv below is cast to the
     * undecorated NFlowEnv, matching the argument types in Factory.getType.
     */
    public final common.DecoratedNode getChild_env() {
    common.DecoratedNode undecorated = (common.DecoratedNode)common.Util.demand(child_env);
      child_env = undecorated;
      return undecorated;
  }
    public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
    silver.compiler.definition.flow.env.NFlowEnv undecorated = (silver.compiler.definition.flow.env.NFlowEnv)common.Util.demand(child_flowEnv);
      child_flowEnv = undecorated;
      return undecorated;
  }
  
  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter. An index outside 0 to 3 returns null instead of
    // throwing.
    switch(index) {
      case i_conGrps: return getChild_conGrps();
        case i_varPatts: return getChild_varPatts();
        case i_env: return getChild_env();
        case i_flowEnv: return getChild_flowEnv();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it. This is a thunk before the matching getter has
    // run and the plain value afterwards. An unknown index returns null.
    switch(index) {
      case i_conGrps: return child_conGrps;
        case i_varPatts: return child_varPatts;
        case i_env: return child_env;
        case i_flowEnv: return child_flowEnv;
      default: return null;
    }
  }
  
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index, including the valid ones, returns null.
    switch(index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    // Fixed at four, the same as the number of i_ child constants and the length of
    // childInhContextTypeVars.
    return 4;
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // Looks up the shared static table by local key. A key at or beyond num_local_attrs throws
    // ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // For keys 0 to 2 this returns null, because the static block fills only the row for child 3.
    return childInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    // Same indexing as getLocalInheritedAttributes, but over the per-local translation tables.
    // Rows stay null unless something outside this class fills them.
    return localTransInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    // Child translation tables. Only row 3 is allocated, sized by NFlowEnv.num_syn_attrs.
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
  
  @Override
  public common.Lazy getLocal(final int key) {
    // Returns the shared thunk for the local attribute. Because it is static, every decorated
    // instance of this node evaluates the same definition against its own context.
    return localAttributes[key];
  }
  
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    // Count of locals. It bounds the keys accepted by getLocal, getLocalDecSite and
    // getNameOfLocalAttr.
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int i) {
    // Reads occurs_local by local index. An entry nobody set comes back as null.
    return occurs_local[i];
  }
  
  @Override
  public String getName() {
    // Fully qualified function name, the same string used in the TraceException message and in
    // Factory.toString.
    return "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete";
  }
  
  /**
   * Calls the function with four possibly-lazy arguments and returns a Maybe of a pattern list.
   * Each nested new Thunk(...).eval() evaluates at once and only orders the bindings. Thunks that
   * are built but never evaluated cost nothing. Errors raised on unmatched cases come from Perror,
   * and the catch block below wraps any Throwable with this function's name.
   */
  public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object c_conGrps, final Object c_varPatts, final Object c_env, final Object c_flowEnv) {
    try {
    // Decorating the fresh node gives a context from which the locals can be computed over the
    // children. Every later lookup of hdComplete, hdProdPatt and numChildren goes through this
    // context.
    final common.DecoratedNode context = new PcheckAllProdGroupsComplete(c_conGrps, c_varPatts, c_env, c_flowEnv).decorate(originCtx);
    return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
      public final silver.core.NMaybe eval() {
        // Reads the group list with childAsIs, so it is used undecorated. The pattern match below
        // forces it once with eval.
        final common.Thunk<common.ConsCell> conGrpsExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
          public final common.ConsCell eval() {
            return (common.ConsCell)context.childAsIs(PcheckAllProdGroupsComplete.i_conGrps);
          }
        });
        return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
          public final silver.core.NMaybe eval() {
            // Final failure for the list match. It raises an error through Perror naming the
            // source location of the case expression.
            final common.Thunk<silver.core.NMaybe> outerFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
              public final silver.core.NMaybe eval() {
                return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:991:5\n")));
              }
            });
            // Matches the scrutinee list against a cons case and then a nil case. The context
            // argument shadows the outer decorated context with the same node.
            return new common.PatternLazy<common.ConsCell, silver.core.NMaybe>() {
              public final silver.core.NMaybe eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                final common.ConsCell scrutinee = scrutineeIter;
                // Every path inside this non-empty branch returns, so the nil check further down
                // is reached only when the list is empty.
                if(!scrutineeIter.nil()) {
                  new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      return (common.ConsCell)scrutinee.head();
                    }
                  });
                  // Tail of the group list. It is forced only on the nothing branch, where it
                  // becomes the first argument of the recursive call.
                  final common.Thunk<common.ConsCell> restConGrps = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      return scrutinee.tail();
                    }
                  });
                  return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                    public final silver.core.NMaybe eval() {
                      // Fail continuation for the cons case. It defers to outerFail, so a failure
                      // inside this branch reports the outer match location.
                      final common.Thunk<silver.core.NMaybe> consFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                        public final silver.core.NMaybe eval() {
                          return outerFail.eval();
                        }
                      });
                      return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                        public final silver.core.NMaybe eval() {
                          new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                            public final silver.core.NMaybe eval() {
                              return consFail.eval();
                            }
                          });
                          return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                            public final silver.core.NMaybe eval() {
                              // Rebinds the tail under the name rest. The recursive call passes
                              // this thunk itself, so the tail is not forced until the callee
                              // matches on it.
                              final common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return restConGrps.eval();
                                }
                              });
                              return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                public final silver.core.NMaybe eval() {
                                  // Scrutinee for the Maybe match: the local hdComplete, read
                                  // decorated so its production can be checked with instanceof and
                                  // its forwards followed.
                                  final common.Thunk<common.DecoratedNode> headGroupExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                    public final common.DecoratedNode eval() {
                                      return context.localDecorated(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_988_2_hdComplete__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete);
                                    }
                                  });
                                  return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                    public final silver.core.NMaybe eval() {
                                      // The local hdProdPatt, read as is but already a
                                      // DecoratedNode. It is used only on the just branch, as the
                                      // scrutinee of the inner match.
                                      final common.Thunk<common.DecoratedNode> prodPattExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                        public final common.DecoratedNode eval() {
                                          return (common.DecoratedNode)context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_976_2_hdProdPatt__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete);
                                        }
                                      });
                                      return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                        public final silver.core.NMaybe eval() {
                                          // Raised when hdComplete, after following every forward,
                                          // is neither just nor nothing.
                                          final common.Thunk<silver.core.NMaybe> prodPattFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                            public final silver.core.NMaybe eval() {
                                              return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:994:7\n")));
                                            }
                                          });
                                          return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {
                                            public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                              // follow forwards until one of the cases matches
                                              for (;;) {
                                                final common.DecoratedNode scrutinee = scrutineeIter;
                                                // The instanceof tests see the concrete production,
                                                // so a node that forwards to just or nothing matches
                                                // only after the loop has replaced scrutineeIter
                                                // with its forward.
                                                final common.Node scrutineeNode = scrutinee.getNode();
                                                if(scrutineeNode instanceof silver.core.Pjust) {
                                                  // Child 0 of just, the pattern list carried by the
                                                  // group. It is forced later through plstNode, only
                                                  // if the inner match succeeds.
                                                  final common.Thunk<common.ConsCell> plst = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                                    public final common.ConsCell eval() {
                                                      return (common.ConsCell)scrutinee.childAsIs(0);
                                                    }
                                                  });
                                                  return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                    public final silver.core.NMaybe eval() {
                                                      // Chains to prodPattFail. A failure below this point
                                                      // that falls through the continuations reaches the
                                                      // outer Maybe failure.
                                                      final common.Thunk<silver.core.NMaybe> pjustFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                        public final silver.core.NMaybe eval() {
                                                          return prodPattFail.eval();
                                                        }
                                                      });
                                                      return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                        public final silver.core.NMaybe eval() {
                                                          // Failure for the inner match on hdProdPatt. When
                                                          // that node, after forwarding, is not a
                                                          // prodAppPattern_named, this raises an error with
                                                          // the message below instead of the generic match
                                                          // failure.
                                                          final common.Thunk<silver.core.NMaybe> prodAppFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                            public final silver.core.NMaybe eval() {
                                                              return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                public final silver.core.NMaybe eval() {
                                                                  new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                    public final silver.core.NMaybe eval() {
                                                                      return pjustFail.eval();
                                                                    }
                                                                  });
                                                                  return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Should not have anything but prodAppPattern_named here")));
                                                                }
                                                              }).eval();
                                                            }
                                                          });
                                                          // Second match, on hdProdPatt, run only when
                                                          // hdComplete is just.
                                                          return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {
                                                            public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                                              // Same forward-following loop as the outer match:
                                                              // test the production and, if it does not match,
                                                              // step to the forward, giving up only when none is
                                                              // left.
                                                              for (;;) {
                                                                final common.DecoratedNode scrutinee = scrutineeIter;
                                                                final common.Node scrutineeNode = scrutinee.getNode();
                                                                // prodAppPattern_named has six children, matched by
                                                                // position: qualified name, open paren, one pattern
                                                                // list, comma, a second list, close paren. Only the
                                                                // qualified name is used in the result.
                                                                if(scrutineeNode instanceof silver.compiler.extension.patternmatching.PprodAppPattern_named) {
                                                                  // Child 0 is read decorated because the rebuilt
                                                                  // pattern below takes it through
                                                                  // transformUndecorate.
                                                                  final common.Thunk<common.DecoratedNode> qname = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                                                    public final common.DecoratedNode eval() {
                                                                      return scrutinee.childDecorated(0);
                                                                    }
                                                                  });
                                                                  new common.Thunk<silver.compiler.definition.core.TLParen_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TLParen_t>() {
                                                                    public final silver.compiler.definition.core.TLParen_t eval() {
                                                                      return (silver.compiler.definition.core.TLParen_t)scrutinee.childAsIs(1);
                                                                    }
                                                                  });
                                                                  new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                                                    public final common.DecoratedNode eval() {
                                                                      return scrutinee.childDecorated(2);
                                                                    }
                                                                  });
                                                                  new common.Thunk<silver.compiler.definition.core.TComma_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TComma_t>() {
                                                                    public final silver.compiler.definition.core.TComma_t eval() {
                                                                      return (silver.compiler.definition.core.TComma_t)scrutinee.childAsIs(3);
                                                                    }
                                                                  });
                                                                  new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                                                    public final common.DecoratedNode eval() {
                                                                      return scrutinee.childDecorated(4);
                                                                    }
                                                                  });
                                                                  new common.Thunk<silver.compiler.definition.core.TRParen_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TRParen_t>() {
                                                                    public final silver.compiler.definition.core.TRParen_t eval() {
                                                                      return (silver.compiler.definition.core.TRParen_t)scrutinee.childAsIs(5);
                                                                    }
                                                                  });
                                                                  return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                    public final silver.core.NMaybe eval() {
                                                                      // The fail continuations from here to qnameFail each
                                                                      // delegate to the previous one. A failure in any
                                                                      // sub-pattern of the named application therefore
                                                                      // ends at prodAppFail and its message.
                                                                      final common.Thunk<silver.core.NMaybe> closeParenFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                        public final silver.core.NMaybe eval() {
                                                                          return prodAppFail.eval();
                                                                        }
                                                                      });
                                                                      return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                        public final silver.core.NMaybe eval() {
                                                                          final common.Thunk<silver.core.NMaybe> namedPattsFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                            public final silver.core.NMaybe eval() {
                                                                              return closeParenFail.eval();
                                                                            }
                                                                          });
                                                                          return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                            public final silver.core.NMaybe eval() {
                                                                              final common.Thunk<silver.core.NMaybe> commaFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                                public final silver.core.NMaybe eval() {
                                                                                  return namedPattsFail.eval();
                                                                                }
                                                                              });
                                                                              return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                                public final silver.core.NMaybe eval() {
                                                                                  final common.Thunk<silver.core.NMaybe> openParenFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                                    public final silver.core.NMaybe eval() {
                                                                                      return commaFail.eval();
                                                                                    }
                                                                                  });
                                                                                  return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                                    public final silver.core.NMaybe eval() {
                                                                                      final common.Thunk<silver.core.NMaybe> qnameFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                                        public final silver.core.NMaybe eval() {
                                                                                          return openParenFail.eval();
                                                                                        }
                                                                                      });
                                                                                      return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                                        public final silver.core.NMaybe eval() {
                                                                                          new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                                            public final silver.core.NMaybe eval() {
                                                                                              return qnameFail.eval();
                                                                                            }
                                                                                          });
                                                                                          return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                                            public final silver.core.NMaybe eval() {
                                                                                              // Binds the qualified name matched from hdProdPatt
                                                                                              // for use in the rebuilt pattern.
                                                                                              final common.Thunk<common.DecoratedNode> qnameNode = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                                                                                public final common.DecoratedNode eval() {
                                                                                                  return qname.eval();
                                                                                                }
                                                                                              });
                                                                                              return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                                                                public final silver.core.NMaybe eval() {
                                                                                                  // Binds the pattern list from the just value. take
                                                                                                  // and drop both read it, and it is evaluated at most
                                                                                                  // once because it sits behind a thunk.
                                                                                                  final common.Thunk<common.ConsCell> plstNode = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                    public final common.ConsCell eval() {
                                                                                                      return plst.eval();
                                                                                                    }
                                                                                                  });
                                                                                                  // Builds just(cons(app, rest)). app is a
                                                                                                  // prodAppPattern over the first numChildren patterns
                                                                                                  // of plst, and rest is what drop leaves. For
                                                                                                  // example, with numChildren = 2 and plst = [a, b, c]
                                                                                                  // the result is just([prodAppPattern(q, (a, b)),
                                                                                                  // c]).
                                                                                                  return new silver.core.Pjust(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                                                                    public final Object eval() {
                                                                                                      return silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                                        public final Object eval() {
                                                                                                          // transformUndecorate wraps the decorated qualified
                                                                                                          // name as an undecorated value, because the new
                                                                                                          // pattern is built undecorated. The pattern's
                                                                                                          // children are the name, a '(' token, a pattern
                                                                                                          // list, a ')' token and a location.
                                                                                                          return new silver.compiler.extension.patternmatching.PprodAppPattern(false, common.Thunk.transformUndecorate(qnameNode), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                                                                            public final Object eval() {
                                                                                                              // The paren tokens are made here rather than copied
                                                                                                              // from the matched pattern, so they carry PbogusLoc
                                                                                                              // and not a source location.
                                                                                                              return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), silver.core.PbogusLoc.invoke(originCtx));
                                                                                                            }
                                                                                                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                                                                            public final Object eval() {
                                                                                                              // Turns the first numChildren patterns into the
                                                                                                              // argument list between the parentheses. Its
                                                                                                              // location argument is PbogusLoc too.
                                                                                                              return silver.compiler.extension.patternmatching.PbuildPatternList.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                                                public final Object eval() {
                                                                                                                  // numChildren is passed as a lazy local, so it is
                                                                                                                  // computed only when take or drop needs it. The drop
                                                                                                                  // below uses the same local, so the two halves split
                                                                                                                  // plst at one point.
                                                                                                                  return silver.core.Ptake.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete), plstNode);
                                                                                                                }
                                                                                                              }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                                                public final Object eval() {
                                                                                                                  return silver.core.PbogusLoc.invoke(originCtx);
                                                                                                                }
                                                                                                              }));
                                                                                                            }
                                                                                                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                                                                            public final Object eval() {
                                                                                                              return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), silver.core.PbogusLoc.invoke(originCtx));
                                                                                                            }
                                                                                                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                                                                            public final Object eval() {
                                                                                                              // Location annotation of the rebuilt
                                                                                                              // production-application pattern itself.
                                                                                                              return silver.core.PbogusLoc.invoke(originCtx);
                                                                                                            }
                                                                                                          }));
                                                                                                        }
                                                                                                      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                                        public final Object eval() {
                                                                                                          // The patterns past the first numChildren become the
                                                                                                          // tail after the rebuilt pattern, so the output list
                                                                                                          // is numChildren - 1 shorter than plst when plst has
                                                                                                          // at least numChildren elements.
                                                                                                          return silver.core.Pdrop.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete), plstNode);
                                                                                                        }
                                                                                                      }));
                                                                                                    }
                                                                                                  }));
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
                                                                            }
                                                                          }).eval();
                                                                        }
                                                                      }).eval();
                                                                    }
                                                                  }).eval();
                                                                }
                                                                // With no named match and no forward left, the inner
                                                                // match fails through prodAppFail, which raises the
                                                                // dedicated error message.
                                                                if (!scrutineeIter.getNode().hasForward()) { return prodAppFail.eval(); }
                                                                // Moves to the forward and retries both tests, so a
                                                                // pattern that forwards to a prodAppPattern_named
                                                                // still matches.
                                                                scrutineeIter = scrutineeIter.forward();
                                                              }
                                                            }
                                                          }.eval(context, prodPattExpr.eval());
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                                // Nothing on the head group means it yields no list,
                                                // so the search goes on with the tail. Nothing is
                                                // added to the result for this group.
                                                if(scrutineeNode instanceof silver.core.Pnothing) {
                                                  return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                    public final silver.core.NMaybe eval() {
                                                      new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                                        public final silver.core.NMaybe eval() {
                                                          return prodPattFail.eval();
                                                        }
                                                      });
                                                      // head group gives nothing: check the remaining groups
                                                      return PcheckAllProdGroupsComplete.invoke(originCtx, rest, context.childAsIsLazy(i_varPatts), context.childAsIsLazy(i_env), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_flowEnv)));
                                                    }
                                                  }).eval();
                                                }
                                                // With neither case matched and no forward left, the
                                                // Maybe match fails with the error for its own
                                                // location.
                                                if (!scrutineeIter.getNode().hasForward()) { return prodPattFail.eval(); }
                                                // Follows one forward per iteration. A chain that
                                                // forwards forever keeps this loop running.
                                                scrutineeIter = scrutineeIter.forward();
                                              }
                                            }
                                          }.eval(context, headGroupExpr.eval());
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
                    }
                  }).eval();
                }
                // An empty group list, at the top or reached by recursion past every nothing
                // group, gives nothing.
                if(scrutinee.nil()) {
                  return new silver.core.Pnothing(false);
                }
                return (silver.core.NMaybe)outerFail.eval();
              }
            }.eval(context, conGrpsExpr.eval());
          }
        }).eval();
      }
    }).eval();
    } catch(final Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkAllProdGroupsComplete", t); }
  }
  

  /**
   * Adapter that lets generic code call this function by passing children in an array. It also
   * reports the function's type and name.
   */
  public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {

    public Factory() {
      super();
    }
    
    @Override
    public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are read by position 0 to 3 in the i_ constant order. The annotations array is
      // ignored, and an array shorter than four throws ArrayIndexOutOfBoundsException.
      return PcheckAllProdGroupsComplete.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    
    @Override
    public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))); }

    @Override
    public final String toString() {
      // Same fully qualified name as getName, so factory and node print alike.
      return "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete";
    }
  }
}
