/*
 * Searches an ordered list of search-path prefixes for a grammar's interface file and yields the
 * first prefix that has one, as a MaybeT-over-IO String. The static invoke method decorates a node
 * that holds the two children, then pattern-matches the search list. For a non-empty list it
 * builds the candidate path from the head, checks it with isFile lifted into MaybeT, and binds the
 * Boolean result. True yields the head prefix, and false re-invokes the method on the tail. An
 * empty list yields MaybeT's empty value, so a grammar found under no prefix produces no result.
 */
package silver.compiler.driver;

import silver.core.Isilver_core_Applicative_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Bind_silver_core_MaybeT_a0;
import silver.core.Isilver_core_MonadTrans_silver_core_MaybeT;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.Isilver_core_Plus_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NMaybeT;
import silver.core.Perror;
import silver.core.PisFile;

/**
 * Function node with two children, gramPath (index 0) and searchPaths (index 1). Its static tables
 * are shared by every instance and are indexed either by child index or by local-attribute key.
 */
public final class PfindInterfaceLocation extends common.FunctionNode {
public static final int i_gramPath = 0;
public static final int i_searchPaths = 1;
/**
 * Every per-local table below is sized from this count, so a key from getLocal, getLocalDecSite or
 * getNameOfLocalAttr must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_findInterfaceLocation;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Outer length 2 matches the two children. Inner arrays are not created here, so the lookups
   * below return null until something assigns them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
/**
 * Children are stored as given, which may be unevaluated thunks; nothing is forced at
 * construction.
 */
public PfindInterfaceLocation(final Object c_gramPath, final Object c_searchPaths) {
  
  super();
  child_gramPath = c_gramPath;
  child_searchPaths = c_searchPaths;
}
  private Object child_gramPath;
  /**
   * Forces the stored child and writes the forced StringCatter back into the field. Later calls
   * then skip the demand, and getChildLazy returns the forced value from then on.
   */
  public final common.StringCatter getChild_gramPath() {
    common.StringCatter undecorated = (common.StringCatter) common.Util.demand(child_gramPath);
    child_gramPath = undecorated;
    return undecorated;
  }
  private Object child_searchPaths;
  /**
   * Forces the list child on first access and caches it in place, like getChild_gramPath.
   */
  public final common.ConsCell getChild_searchPaths() {
    common.ConsCell undecorated = (common.ConsCell) common.Util.demand(child_searchPaths);
    child_searchPaths = undecorated;
    return undecorated;
  }
  /**
   * Returns the forced child for index 0 or 1; any other index yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i_gramPath: return getChild_gramPath();
    case i_searchPaths: return getChild_searchPaths();
    default: return null;
    }
  }
  /**
   * Returns the child without forcing it: a thunk before any getter has run, the cached value
   * after.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_gramPath: return child_gramPath;
    case i_searchPaths: return child_searchPaths;
    default: return null;
    }
  }
  /**
   * No child has a declaration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return (common.Lazy[]) localInheritedAttributes[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return (common.Lazy[]) childInheritedAttributes[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return (common.Lazy[][]) localTransInheritedAttributes[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[][] getChildTransInheritedAttributes(
      final int key) {
    return (common.Lazy[][]) childTransInheritedAttributes[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return (common.Lazy[]) localTransDecSites[key];
  }
  @SuppressWarnings("unchecked")
  public common.Lazy[] getChildTransDecSites(final int key) {
    return (common.Lazy[]) childTransDecSites[key];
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
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:driver:findInterfaceLocation";
  }
  /**
   * Shared factory that lets callers apply this function through the generic NodeFactory
   * interface.
   */
  public final static common.NodeFactory<NMaybeT> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NMaybeT> {
    public Factory() {}
    /**
     * Children must arrive positionally: gramPath at 0, searchPaths at 1. Annotations are ignored.
     */
    public final NMaybeT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PfindInterfaceLocation.invoke(originCtx, children[0], children[1]);
    }
    /**
     * Describes the type String -> [String] -> MaybeT IO String as nested applications of a
     * two-argument function type.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("String")));
    }
    public final String toString() {
      return "silver:compiler:driver:findInterfaceLocation";
    }
  }
  /**
   * Both arguments may be lazy. The body is nested thunks that are each evaluated right away, so
   * the call returns the finished MaybeT value. Any failure inside is rethrown wrapped with this
   * function's name.
   */
  public static NMaybeT invoke(final common.OriginContext originCtx, final Object c_gramPath, final Object c_searchPaths) {
    try {
    // Decorating gives the pattern code below access to the children through context.childAsIs and
    // childAsIsLazy.
    final common.DecoratedNode context = new PfindInterfaceLocation(c_gramPath, c_searchPaths).decorate(originCtx);
    return (NMaybeT) new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {
      public final NMaybeT eval() {
        // The list is forced only when the match evaluates this thunk, which happens right after.
        final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
          public final common.ConsCell eval() {
            return (common.ConsCell) context.childAsIs(i_searchPaths);
          }
        });
        return (NMaybeT) new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {
          public final NMaybeT eval() {
            // Error raised through Perror, used only if the scrutinee passes neither the non-empty
            // test nor the empty test below.
            final common.Thunk<NMaybeT> matchFail = new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {
              public final NMaybeT eval() {
                return (NMaybeT) common.Util.uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:driver CompileInterface.sv:61:4\n")));
              }
            });
            return new common.PatternLazy<common.ConsCell, NMaybeT>() {
              public final NMaybeT eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                final common.ConsCell scrutinee = scrutineeIter;
                // Non-empty search path list: check the first entry, then recurse on the rest
                if (!scrutineeIter.nil()) {
                  // Head and tail are wrapped separately, so the tail is never demanded when the
                  // head's file exists.
                  final common.Thunk<common.StringCatter> headValue = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                    public final common.StringCatter eval() {
                      return (common.StringCatter) scrutinee.head();
                    }
                  });
                  final common.Thunk<common.ConsCell> tailValue = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      return scrutinee.tail();
                    }
                  });
                  return (NMaybeT) new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {
                    public final NMaybeT eval() {
                      final common.Thunk<NMaybeT> consMatchFail = new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {
                        public final NMaybeT eval() {
                          return (NMaybeT) matchFail.eval();
                        }
                      });
                      return (NMaybeT) new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {
                        public final NMaybeT eval() {
                          new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {
                            public final NMaybeT eval() {
                              return (NMaybeT) consMatchFail.eval();
                            }
                          });
                          return (NMaybeT) new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {
                            public final NMaybeT eval() {
                              final common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return (common.ConsCell) tailValue.eval();
                                }
                              });
                              return (NMaybeT) new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {
                                public final NMaybeT eval() {
                                  final common.Thunk<common.StringCatter> searchPath = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                    public final common.StringCatter eval() {
                                      return (common.StringCatter) headValue.eval();
                                    }
                                  });
                                  // MaybeT's bind over IO sequences two steps: the lifted isFile
                                  // check first, then the lambda below applied to its Boolean.
                                  return (NMaybeT) ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] {
                                    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // lift turns the plain IO Boolean from isFile into a
                                        // MaybeT action, so a missing file is a false value and
                                        // not an empty result.
                                        return new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object[] {
                                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              // searchPath ++ "src/" ++ gramPath ++ "Silver.svi"
                                              return new PisFile(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  // append inserts no separators, so searchPath and
                                                  // gramPath must carry their own trailing slashes.
                                                  // For example, "lib/" and "a/b/" give
                                                  // "lib/src/a/b/Silver.svi", while "lib" would give
                                                  // "libsrc/a/b/Silver.svi".
                                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { searchPath, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new common.StringCatter("src/"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { context.childAsIsLazy(i_gramPath), new common.StringCatter("Silver.svi") }, null);
                                                        }
                                                      }) }, null);
                                                    }
                                                  }) }, null);
                                                }
                                              }));
                                            }
                                          }) }, null);
                                      }
                                    }),
                                    new common.NodeFactory<NMaybeT>() {
                                      public final NMaybeT invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                                        // On true the result is the matching search-path prefix
                                        // itself, not the full file path. On false the function
                                        // recurses with the same unforced gramPath and the tail
                                        // thunk. With ["x/", "y/"] where only y/ has the file, the
                                        // result is "y/" after two isFile checks.
                                        return ((Boolean) common.Util.demandIndex(lambdaArgs, 0)).booleanValue()
                                            ? (NMaybeT) ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Applicative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_pure())).invoke(originCtx, new Object[] { searchPath }, null)
                                            : PfindInterfaceLocation.invoke(originCtx, context.childAsIsLazy(i_gramPath), rest);
                                      }
                                      // Type of the continuation: Boolean -> MaybeT IO String.
                                      public final common.TypeRep getType() {
                                        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("String")));
                                      }
                                      public final String toString() {
                                        return "lambda at silver:compiler:driver:CompileInterface.sv:64:8";
                                      }
                                    } }, null);
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                  }).eval();
                }
                // No search paths left: nothing found
                if (scrutinee.nil()) {
                  // Reached when the list is empty, either at the first call or after every prefix
                  // failed. MaybeT's empty value makes the whole search produce nothing.
                  return (NMaybeT) common.Util.uncheckedCast(new Isilver_core_Plus_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_empty());
                }
                return (NMaybeT) matchFail.eval();
              }
            }.eval(context, (common.ConsCell) matchExpr.eval());
          }
        }).eval();
      }
    }).eval(); }
    catch (Throwable t) {
      // Wraps any throwable, including the Perror pattern failure, so the error trace names this
      // function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:findInterfaceLocation", t);
    }
  }
}
