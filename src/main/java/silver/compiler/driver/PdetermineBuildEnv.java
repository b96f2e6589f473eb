/*
 * Builds, from a command-line argument node, a computation in EitherT over IO with RunError as its
 * failure type that produces a BuildEnv. invoke decorates a node holding the argument, then uses
 * PenvVar to read SILVER_HOME, GRAMMAR_PATH, SILVER_HOST_GEN and SILVER_GEN, and swaps in the
 * PdetermineDefaultSilverHome action when SILVER_HOME equals the empty string. A curried
 * four-parameter function joins those strings with three synthesized attributes of the argument
 * node through PfromArgsAndEnv. The result then goes to PcheckEnvironment: a non-empty list of
 * error lines becomes a RunError, and an empty list passes the same BuildEnv through. The other
 * members give the node its single child, the static attribute tables shared by all instances, and
 * a Factory that forwards to invoke.
 */
package silver.compiler.driver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.driver.util.PfromArgsAndEnv;

/**
 * A function node with exactly one child. invoke builds one instance per call and decorates it, so
 * that the argument node's synthesized attributes can be read lazily through the decorated
 * context. Apart from that child, the class keeps no per-instance state; every table below is
 * static and shared.
 */
public final class PdetermineBuildEnv extends FunctionNode {
  /**
   * Index of the single child. invoke passes it to childAsIsSynthesizedLazy to read attributes of
   * the argument node, and getChild and getChildLazy map index 0 to that same child.
   */
  public static final int i_a = 0;
  /**
   * Count of locals, taken from Init. It sizes every per-local table below, so all of those arrays
   * have the same length, and any key given to the local accessors must be below it. The class
   * itself never fixes the value.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_determineBuildEnv;
  /** Names for local attributes. */
  public static final String[] occurs_local = new String[num_local_attrs];
  /** Inherited attributes for each child. */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  /** Inherited attributes for transitive forwardees for each child. */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  /** Declaration site annotations for inherited attributes for each child. */
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  /** Definitions of each local. */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /** Declaration sites for each local. */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /** Inherited attributes for each local. */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdetermineBuildEnv.num_local_attrs][];
  /** Inherited attributes for transitive forwardees for each local. */
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PdetermineBuildEnv.num_local_attrs][][];
  /** Declaration site annotations for inherited attributes for each local. */
  public static final Lazy[][] localTransDecSites = new Lazy[PdetermineBuildEnv.num_local_attrs][];
  /** For each child, a snapshot of corresponding type variables from the context. */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  /** For each local, a snapshot of corresponding type variables from the context. */
  public static final int[] localInhContextTypeVars = new int[PdetermineBuildEnv.num_local_attrs];
  /**
   * Stores the argument without evaluating it. It may be a thunk or an already decorated node;
   * nothing is demanded until getChild_a runs.
   */
  public PdetermineBuildEnv(final Object c_a) {
    super();
    this.child_a=c_a;
  }
  /**
   * Holds the pending argument until the first getChild_a call. After that call it holds the
   * DecoratedNode that replaced the pending value.
   */
  private Object child_a;
  public final DecoratedNode getChild_a() {
    // Util.demand forces the stored value. The cast assumes the forced value is a DecoratedNode;
    // any other non-null object makes it throw ClassCastException.
    final DecoratedNode result = (DecoratedNode) Util.demand(this.child_a);
    // Overwriting the field caches the demanded node, so later calls return it without demanding
    // again. As a side effect, getChildLazy returns the forced node from then on instead of the
    // original argument.
    child_a=result;
    return result;
  }
  /**
   * Only index 0 names a child, and it is returned in forced form. Any other index, negative ones
   * included, yields null instead of throwing, so callers must check the result for null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case  0 : return getChild_a();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the field without forcing it. Before getChild_a runs, that is
   * the argument as given to the constructor; afterwards it is the cached DecoratedNode.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case  0 : return child_a;
      default: return null;
    }
  }
  /**
   * The switch has no case besides default, so every index, including 0, yields null. The one
   * child therefore carries no declaration-site entry.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  /**
   * Fixed at one, matching the single child field and the length-one child tables such as
   * childInheritedAttributes.
   */
  public final int getNumberOfChildren() {
    return 1;
  }
  /** Accessor for inherited attributes on local nodes. */
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Indexes the static table shared by every instance. Valid keys run from 0 to num_local_attrs
    // minus one; any other key throws ArrayIndexOutOfBoundsException. The table is allocated here
    // but never written, so an entry read through this method is null unless it was set from
    // outside this class.
    return localInheritedAttributes[key];
  }
  /** Accessor for inherited attributes on children. */
  public Lazy[] getChildInheritedAttributes(final int key) {
    // The child table has length one, so i_a (0) is the only key in range. The returned array is
    // shared by every instance, so changes made through it are seen by all of them.
    return childInheritedAttributes[key];
  }
  /** Accessor for inherited attributes on transitive access to forwardees on local nodes. */
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    // Each entry is one level deeper than in getLocalInheritedAttributes: an array of arrays, one
    // inner array per transitive forwardee. The same key range, 0 to num_local_attrs minus one,
    // applies.
    return localTransInheritedAttributes[key];
  }
  /** Accessor for inherited attributes on transitive access to forwardees on children. */
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    // Same length-one rule as getChildInheritedAttributes: key 0 is the only valid index, and any
    // other key throws.
    return childTransInheritedAttributes[key];
  }
  /** Accessor for declaration site annotations on trans-inh attributes on local nodes. */
  public Lazy[] getLocalTransDecSites(final int key) {
    // Reads localTransDecSites using the per-local key range. As with the other local tables, this
    // class allocates the slots but never fills them.
    return localTransDecSites[key];
  }
  /** Accessor for declaration site annotations on trans-inh attributes on children. */
  public Lazy[] getChildTransDecSites(final int key) {
    // This table has length one, so only the child index i_a is accepted.
    return childTransDecSites[key];
  }
  /** Definition of a local. */
  public Lazy getLocal(final int key) {
    // Returns the shared Lazy stored for the key. The array is created empty in this class, so the
    // result is null unless a definition was stored elsewhere.
    return localAttributes[key];
  }
  /** Declaration site of a local. */
  public Lazy getLocalDecSite(final int key) {
    // Works in parallel with getLocal: the same key selects the matching entry from localDecSites.
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    // Reports the static count, which is the same for every instance and equals the length of each
    // per-local table.
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    // Reads occurs_local, which is allocated but not filled here, so the name may be null. Valid
    // indices match those accepted by getLocal.
    return occurs_local[index];
  }
  public String getName() {
    // Fully qualified function name. The same text appears in the TraceException message in invoke
    // and in Factory.toString, so a rename has to touch all three places.
    return "silver:compiler:driver:determineBuildEnv";
  }
  /**
   * Entry point of the function. It returns an EitherT computation that, when run, reads the four
   * environment values, assembles a BuildEnv, checks it, and then either yields it or fails with a
   * RunError. c_a is the argument node; later steps reach it only through the decorated context.
   */
  public static silver.core.NEitherT invoke(final OriginContext originCtx,final Object c_a) {
    // Decoration and assembly of the whole computation run inside this try, so a failure while
    // building it is rethrown as a TraceException. Thunks that are forced after invoke has
    // returned run outside this block and are not wrapped.
    try {
      // Decoration has to come first: the innermost builder reads silverHomeOption, genLocation
      // and searchPath from this context, and without a decorated child those attribute reads
      // would have nothing to read from.
      final DecoratedNode context = new PdetermineBuildEnv(c_a).decorate(originCtx);
      // Outer bind of EitherT over IO. Its first argument produces the unchecked BuildEnv, and its
      // continuation receives that value and runs the check. If both stages succeed, the final
      // value is the BuildEnv from the first stage; a RunError raised in the second stage ends the
      // chain.
      return (silver.core.NEitherT)((common.NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1 /* silver.core:Monad<IO> silver.core:Monad<EitherT<RunError> IO> */(new silver.core.Isilver_core_Monad_silver_core_IO())
                  .getMember_bind()))
                  .invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                  new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      // lift wraps a plain IO action as an EitherT action and adds
                                      // no failure case of its own. Reading the variables and
                                      // building the environment therefore cannot yield a RunError
                                      // at this step; RunError comes only from the later check
                                      // stage.
                                      return ((common.NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                        new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // IO bind. SILVER_HOME is read first because its value
                                            // decides, inside the continuation, whether a default
                                            // home has to be computed before the four values are
                                            // combined.
                                            return new silver.core.Isilver_core_Bind_silver_core_IO().getMember_bind()
                                                  .invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                                  new common.Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // Builds the IO action for SILVER_HOME. Its String
                                                      // result arrives as silverHomeArgs[0] in the
                                                      // continuation below.
                                                      return new silver.core.PenvVar(
                                                          false,
                                                          new common.StringCatter("SILVER_HOME"));

                                                    }
                                                  }), new common.NodeFactory<silver.core.NIO>() {
                                                      @Override
                                                      public final silver.core.NIO invoke(final OriginContext originCtx, Object[] silverHomeArgs, final Object[] namedArgs) {
                                                        // Applicative chain. map puts the curried builder
                                                        // over the GRAMMAR_PATH action, then three ap calls
                                                        // feed SILVER_HOST_GEN, SILVER_GEN and the chosen
                                                        // home, in that order. The order must match the
                                                        // builder's parameters grammarPathArgs, hostGenArgs,
                                                        // genArgs, homeArgs. All four are String, so
                                                        // swapping two ap arguments would silently pass one
                                                        // variable in place of another.
                                                        return (silver.core.NIO)new silver.core.Isilver_core_Apply_silver_core_IO().getMember_ap()
                                                                  .invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                                                  new common.Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                      // Middle ap. It applies the partial builder to
                                                                      // SILVER_GEN, and its result still waits for the
                                                                      // home value supplied by the outermost ap.
                                                                      return new silver.core.Isilver_core_Apply_silver_core_IO().getMember_ap()
                                                                            .invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                                                            new common.Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                // Innermost ap. It applies the function produced by
                                                                                // map to the SILVER_HOST_GEN action.
                                                                                return new silver.core.Isilver_core_Apply_silver_core_IO().getMember_ap()
                                                                                      .invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                                                                      new common.Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                          // map over the GRAMMAR_PATH action applies the
                                                                                          // builder to the grammar path string, leaving a
                                                                                          // three-parameter function inside IO for the ap
                                                                                          // calls to complete.
                                                                                          return new silver.core.Isilver_core_Functor_silver_core_IO()
                                                                                                .getMember_map()
                                                                                                .invoke(originCtx, new Object[]{
                                                                                                new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<silver.compiler.driver.util.NBuildEnv>>>>() {
                                                                                                  @Override
                                                                                                  public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<silver.compiler.driver.util.NBuildEnv>>> invoke(final OriginContext originCtx, Object[] grammarPathArgs, final Object[] namedArgs) {
                                                                                                    return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<silver.compiler.driver.util.NBuildEnv>>>() {
                                                                                                      @Override
                                                                                                      public final common.NodeFactory<? extends common.NodeFactory<silver.compiler.driver.util.NBuildEnv>> invoke(final OriginContext originCtx, Object[] hostGenArgs, final Object[] namedArgs) {
                                                                                                        return new common.NodeFactory<common.NodeFactory<silver.compiler.driver.util.NBuildEnv>>() {
                                                                                                          @Override
                                                                                                          public final common.NodeFactory<silver.compiler.driver.util.NBuildEnv> invoke(final OriginContext originCtx, Object[] genArgs, final Object[] namedArgs) {
                                                                                                            return new common.NodeFactory<silver.compiler.driver.util.NBuildEnv>() {
                                                                                                              @Override
                                                                                                              public final silver.compiler.driver.util.NBuildEnv invoke(final OriginContext originCtx, Object[] homeArgs, final Object[] namedArgs) {
                                                                                                                // PfromArgsAndEnv receives seven arguments in this
                                                                                                                // order: home, gen, the grammar-path list, the
                                                                                                                // host-gen list, then silverHomeOption, genLocation
                                                                                                                // and searchPath from the argument node. Each is a
                                                                                                                // thunk or a lazy attribute, so none is forced until
                                                                                                                // PfromArgsAndEnv demands it.
                                                                                                                return PfromArgsAndEnv.invoke(originCtx, new common.Thunk<Object>(
                                                                                                                    new common.Thunk.Evaluable<Object>() {
                                                                                                                      @Override
                                                                                                                      public final Object eval() {
                                                                                                                        // homeArgs[0] is either SILVER_HOME as read or the
                                                                                                                        // result of the default-home action, depending on
                                                                                                                        // the branch chosen in the last ap argument.
                                                                                                                        return Util.demandIndex(homeArgs, 0);
                                                                                                                      }
                                                                                                                    }), new common.Thunk<Object>(
                                                                                                                    new common.Thunk.Evaluable<Object>() {
                                                                                                                      @Override
                                                                                                                      public final Object eval() {
                                                                                                                        // SILVER_GEN is passed as a single string and is not
                                                                                                                        // split on colons.
                                                                                                                        return Util.demandIndex(genArgs, 0);
                                                                                                                      }
                                                                                                                    }), new common.Thunk<Object>(
                                                                                                                    new common.Thunk.Evaluable<Object>() {
                                                                                                                      @Override
                                                                                                                      public final Object eval() {
                                                                                                                        // explode splits GRAMMAR_PATH on colons, so a value
                                                                                                                        // like a:b:c becomes the three-element list [a, b,
                                                                                                                        // c]. One variable can thus carry several entries.
                                                                                                                        return silver.core.Pexplode.invoke(originCtx, new common.StringCatter(":"), new common.Thunk<Object>(
                                                                                                                            new common.Thunk.Evaluable<Object>() {
                                                                                                                              @Override
                                                                                                                              public final Object eval() {
                                                                                                                                return Util.demandIndex(grammarPathArgs, 0);
                                                                                                                              }
                                                                                                                            }));
                                                                                                                      }
                                                                                                                    }), new common.Thunk<Object>(
                                                                                                                    new common.Thunk.Evaluable<Object>() {
                                                                                                                      @Override
                                                                                                                      public final Object eval() {
                                                                                                                        // SILVER_HOST_GEN is split on colons the same way;
                                                                                                                        // for example, x:y becomes [x, y].
                                                                                                                        return silver.core.Pexplode.invoke(originCtx, new common.StringCatter(":"), new common.Thunk<Object>(
                                                                                                                            new common.Thunk.Evaluable<Object>() {
                                                                                                                              @Override
                                                                                                                              public final Object eval() {
                                                                                                                                return Util.demandIndex(hostGenArgs, 0);
                                                                                                                              }
                                                                                                                            }));
                                                                                                                      }
                                                                                                                    }), context.childAsIsSynthesizedLazy(i_a, silver.compiler.driver.Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs),
                                                                                                                    context.childAsIsSynthesizedLazy(i_a, silver.compiler.driver.Init.silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs),
                                                                                                                    context.childAsIsSynthesizedLazy(i_a, silver.compiler.driver.Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs));
                                                                                                              }

                                                                                                              @Override
                                                                                                              public final common.TypeRep getType() {
                                                                                                                // Type String -> BuildEnv: FunctionTypeRep with one
                                                                                                                // parameter and no named parameters, applied first
                                                                                                                // to the argument type and then to the result type.
                                                                                                                // Each enclosing layer nests this same shape once
                                                                                                                // more.
                                                                                                                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                                      new String[] {}),
                                                                                                                      new common.BaseTypeRep("String")),
                                                                                                                      new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
                                                                                                              }

                                                                                                              @Override
                                                                                                              public final String toString() {
                                                                                                                // Fixed label returned by this lambda; each of the
                                                                                                                // four curried layers returns this same text.
                                                                                                                return "lambda at silver:compiler:driver:Command.sv:201:6";
                                                                                                              }
                                                                                                            };
                                                                                                          }

                                                                                                          @Override
                                                                                                          public final common.TypeRep getType() {
                                                                                                            // String -> String -> BuildEnv: the third layer's
                                                                                                            // own parameter followed by the type of the layer it
                                                                                                            // returns.
                                                                                                            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                                  new String[] {}),
                                                                                                                  new common.BaseTypeRep("String")),
                                                                                                                  new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                                  new String[] {}),
                                                                                                                  new common.BaseTypeRep("String")),
                                                                                                                  new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));
                                                                                                          }

                                                                                                          @Override
                                                                                                          public final String toString() {
                                                                                                            return "lambda at silver:compiler:driver:Command.sv:201:6";
                                                                                                          }
                                                                                                        };
                                                                                                      }

                                                                                                      @Override
                                                                                                      public final common.TypeRep getType() {
                                                                                                        // Three String parameters ending in BuildEnv,
                                                                                                        // describing the second layer, which still needs
                                                                                                        // host gen, gen and home.
                                                                                                        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                              new String[] {}),
                                                                                                              new common.BaseTypeRep("String")),
                                                                                                              new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                              new String[] {}),
                                                                                                              new common.BaseTypeRep("String")),
                                                                                                              new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                              new String[] {}),
                                                                                                              new common.BaseTypeRep("String")),
                                                                                                              new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
                                                                                                      }

                                                                                                      @Override
                                                                                                      public final String toString() {
                                                                                                        return "lambda at silver:compiler:driver:Command.sv:201:6";
                                                                                                      }
                                                                                                    };
                                                                                                  }

                                                                                                  @Override
                                                                                                  public final common.TypeRep getType() {
                                                                                                    // Describes the outermost layer as four String
                                                                                                    // parameters in the order grammar path, host gen,
                                                                                                    // gen, home, ending in BuildEnv. This is the order
                                                                                                    // the ap chain supplies them.
                                                                                                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                          new String[] {}),
                                                                                                          new common.BaseTypeRep("String")),
                                                                                                          new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                          new String[] {}),
                                                                                                          new common.BaseTypeRep("String")),
                                                                                                          new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                          new String[] {}),
                                                                                                          new common.BaseTypeRep("String")),
                                                                                                          new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                          new String[] {}),
                                                                                                          new common.BaseTypeRep("String")),
                                                                                                          new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")))));
                                                                                                  }

                                                                                                  @Override
                                                                                                  public final String toString() {
                                                                                                    return "lambda at silver:compiler:driver:Command.sv:201:6";
                                                                                                  }
                                                                                                }, new common.Thunk<Object>(
                                                                                                  new common.Thunk.Evaluable<Object>() {
                                                                                                    @Override
                                                                                                    public final Object eval() {
                                                                                                      // The GRAMMAR_PATH action is the one map runs over;
                                                                                                      // its String result fills grammarPathArgs.
                                                                                                      return new silver.core.PenvVar(
                                                                                                          false,
                                                                                                          new common.StringCatter("GRAMMAR_PATH"));

                                                                                                    }
                                                                                                  })}, null);
                                                                                        }
                                                                                      }), new common.Thunk<Object>(
                                                                                      new common.Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                          // SILVER_HOST_GEN action used by the innermost ap;
                                                                                          // its result fills hostGenArgs.
                                                                                          return new silver.core.PenvVar(
                                                                                              false,
                                                                                              new common.StringCatter("SILVER_HOST_GEN"));

                                                                                        }
                                                                                      })}, null);
                                                                              }
                                                                            }), new common.Thunk<Object>(
                                                                            new common.Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                // SILVER_GEN action used by the middle ap; its
                                                                                // result fills genArgs.
                                                                                return new silver.core.PenvVar(
                                                                                    false,
                                                                                    new common.StringCatter("SILVER_GEN"));

                                                                              }
                                                                            })}, null);
                                                                    }
                                                                  }), new common.Thunk<Object>(
                                                                  new common.Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                      // Chooses the home action. When silverHomeArgs[0]
                                                                      // equals the empty string, PstateIO wraps
                                                                      // PdetermineDefaultSilverHome.factory, so the home
                                                                      // comes from that function. Otherwise pure re-wraps
                                                                      // the value that was read. Example: a non-empty
                                                                      // SILVER_HOME passes through unchanged, while an
                                                                      // empty one defers to the default.
                                                                      return ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                                                              new common.Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                  // The same element of silverHomeArgs is demanded
                                                                                  // here for the comparison and again in the pure
                                                                                  // branch; both read index 0 of one array.
                                                                                  return Util.demandIndex(silverHomeArgs, 0);
                                                                                }
                                                                              }), new common.StringCatter("")}, null)).booleanValue() ? new silver.core.PstateIO(
                                                                            false, silver.compiler.driver.PdetermineDefaultSilverHome.factory) : (silver.core.NIO)new silver.core.Isilver_core_Applicative_silver_core_IO()
                                                                              .getMember_pure()
                                                                              .invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                                                              new common.Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                  // Reached only when the value is non-empty. pure
                                                                                  // lifts it back into IO, so both branches have the
                                                                                  // IO type the final ap expects.
                                                                                  return Util.demandIndex(silverHomeArgs, 0);
                                                                                }
                                                                              })}, null);
                                                                    }
                                                                  })}, null);
                                                          }

                                                          @Override
                                                          public final common.TypeRep getType() {
                                                            // Type of this continuation: String -> IO BuildEnv,
                                                            // taking the SILVER_HOME value and returning the
                                                            // action that assembles the environment.
                                                            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                  new String[] {}),
                                                                  new common.BaseTypeRep("String")),
                                                                  new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),
                                                                  new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));
                                                          }

                                                          @Override
                                                          public final String toString() {
                                                            return "lambda at silver:compiler:driver:Command.sv:200:6";
                                                          }
                                                        }}, null);
                                          }
                                        })}, null);
                                    }
                                  }), new common.NodeFactory<silver.core.NEitherT>() {
                                      @Override
                                      public final silver.core.NEitherT invoke(final OriginContext originCtx, Object[] checkedEnvArgs, final Object[] namedArgs) {
                                        // Inner EitherT bind. It first lifts the check so that its
                                        // error list enters the monad, then decides from that list
                                        // whether to fail.
                                        return (silver.core.NEitherT)((common.NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1 /* silver.core:Monad<IO> silver.core:Monad<EitherT<RunError> IO> */(new silver.core.Isilver_core_Monad_silver_core_IO())
                                                  .getMember_bind()))
                                                  .invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                                                  new common.Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                      return ((common.NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[]{new common.Thunk<Object>(
                                                                        new common.Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            // PcheckEnvironment takes the BuildEnv and yields an
                                                                            // IO action whose result is a list of error strings,
                                                                            // as the [String] parameter type of the next
                                                                            // continuation shows.
                                                                            return PcheckEnvironment.invoke(originCtx, new common.Thunk<Object>(
                                                                                    new common.Thunk.Evaluable<Object>() {
                                                                                      @Override
                                                                                      public final Object eval() {
                                                                                        return Util.demandIndex(checkedEnvArgs, 0);
                                                                                      }
                                                                                    }));
                                                                          }
                                                                        })}, null);
                                                                    }
                                                                  }), new common.NodeFactory<silver.core.NEitherT>() {
                                                                      @Override
                                                                      public final silver.core.NEitherT invoke(final OriginContext originCtx, Object[] errorLinesArgs, final Object[] namedArgs) {
                                                                        return (silver.core.NEitherT)((common.NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Functor_silver_core_EitherT_a0_a1 /* silver.core:Functor<IO> silver.core:Functor<EitherT<RunError> IO> */(new silver.core.Isilver_core_Functor_silver_core_IO())
                                                                                    .getMember_map()))
                                                                                    .invoke(originCtx, new Object[]{new common.NodeFactory<silver.compiler.driver.util.NBuildEnv>() {
                                                                                        @Override
                                                                                        public final silver.compiler.driver.util.NBuildEnv invoke(final OriginContext originCtx, Object[] envArgs, final Object[] namedArgs) {
                                                                                          return (silver.compiler.driver.util.NBuildEnv)Util
                                                                                              .demandIndex(checkedEnvArgs, 0);
                                                                                        }

                                                                                        @Override
                                                                                        public final common.TypeRep getType() {
                                                                                          // Unit -> BuildEnv, matching the ignored Unit input
                                                                                          // of this lambda.
                                                                                          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                                new String[] {}),
                                                                                                new common.BaseTypeRep("silver:core:Unit")),
                                                                                                new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
                                                                                        }

                                                                                        @Override
                                                                                        public final String toString() {
                                                                                          return "lambda at silver:compiler:driver:Command.sv:220:4";
                                                                                        }
                                                                                      }, new common.Thunk<Object>(
                                                                                      new common.Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                          // unless runs the throw only when its condition is
                                                                                          // false, that is, when the error list is not empty;
                                                                                          // an empty list gives a successful Unit. Example: []
                                                                                          // passes, while [a, b] fails with a message of a and
                                                                                          // b on separate lines.
                                                                                          return Util.uncheckedCast(silver.core.Punless.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1 /* silver.core:Applicative<EitherT<RunError> IO> */(new silver.core.Isilver_core_Monad_silver_core_IO()), new common.Thunk<Object>(
                                                                                            new common.Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                // null tests the error list for emptiness; the
                                                                                                // resulting Boolean is the condition given to
                                                                                                // unless.
                                                                                                return silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(
                                                                                                      new common.Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                          return Util.demandIndex(errorLinesArgs, 0);
                                                                                                        }
                                                                                                      }));
                                                                                              }
                                                                                            }), new common.Thunk<Object>(
                                                                                              new common.Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                  // Builds the failing EitherT action, passing the
                                                                                                  // integer 1 and the joined message to
                                                                                                  // PthrowRunError.
                                                                                                  return PthrowRunError.invoke(originCtx, 1, new common.Thunk<Object>(
                                                                                                        new common.Thunk.Evaluable<Object>() {
                                                                                                          @Override
                                                                                                          public final Object eval() {
                                                                                                            // implode joins the error lines with a newline
                                                                                                            // between each pair, so two lines x and y become x,
                                                                                                            // newline, y, and each reported problem keeps its
                                                                                                            // own line.
                                                                                                            return silver.core.Pimplode.invoke(originCtx, new common.StringCatter("\n"), new common.Thunk<Object>(
                                                                                                                new common.Thunk.Evaluable<Object>() {
                                                                                                                  @Override
                                                                                                                  public final Object eval() {
                                                                                                                    return Util.demandIndex(errorLinesArgs, 0);
                                                                                                                  }
                                                                                                                })); }
                                                                                                        }));
                                                                                                }
                                                                                              })));
                                                                                        }
                                                                                      })}, null);
                                                                        }

                                                                        @Override
                                                                        public final common.TypeRep getType() {
                                                                          // [String] -> EitherT RunError IO BuildEnv: the
                                                                          // error list goes in, and the checked result comes
                                                                          // out.
                                                                          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                                                                new String[] {}),
                                                                                new common.AppTypeRep(new common.BaseTypeRep("[]"),
                                                                                new common.BaseTypeRep("String"))),
                                                                                new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"),
                                                                                new common.BaseTypeRep("silver:compiler:driver:RunError")),
                                                                                new common.BaseTypeRep("silver:core:IO")),
                                                                                new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));

                                                                        }

                                                                        @Override
                                                                        public final String toString() {
                                                                          return "lambda at silver:compiler:driver:Command.sv:219:4";
                                                                        }
                                                                      }}, null);
                                      }

                                      @Override
                                      public final common.TypeRep getType() {
                                        // BuildEnv -> EitherT RunError IO BuildEnv, the type of
                                        // the outer bind's continuation.
                                        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
                                              new String[] {}),
                                              new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")),
                                              new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"),
                                              new common.BaseTypeRep("silver:compiler:driver:RunError")),
                                              new common.BaseTypeRep("silver:core:IO")),
                                              new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));
                                      }

                                      @Override
                                      public final String toString() {
                                        // Fixed descriptive label for this continuation; it plays
                                        // no part in evaluation.
                                        return "lambda at silver:compiler:driver:Command.sv:198:4";
                                      }
                                    }}, null);
    } catch (final Throwable t) {
      // Catches any Throwable, errors and runtime exceptions included, and keeps it as the cause,
      // adding the function's qualified name.
      throw new TraceException("Error while evaluating function silver:compiler:driver:determineBuildEnv", t);
    }
  }
  /**
   * Shared, stateless factory, so the function can be passed as a value and then called through
   * the NodeFactory interface.
   */
  public static final common.NodeFactory<silver.core.NEitherT> factory = new Factory();

  
  /**
   * Adapts the generic NodeFactory call shape to the static invoke.
   */
  public static final class Factory extends common.NodeFactory<silver.core.NEitherT> {
    public Factory() {
      
    }
  
    @Override
    public final silver.core.NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the first positional argument as the argument node and ignores annotations; an empty
      // children array would throw ArrayIndexOutOfBoundsException.
      return PdetermineBuildEnv.invoke(originCtx, children[0]);
    }
  
    @Override
    public final common.AppTypeRep getType() {
      // Type Decorated CmdArgs -> EitherT RunError IO BuildEnv. DecoratedTypeRep records that the
      // argument arrives as an already decorated node, which getChild_a's cast relies on.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
            new String[] {}),
            new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))),
            new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"),
            new common.BaseTypeRep("silver:compiler:driver:RunError")),
            new common.BaseTypeRep("silver:core:IO")),
            new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));
    }

    @Override
    public final String toString() {
      
      // Same qualified name as getName and the TraceException message in invoke.
      return "silver:compiler:driver:determineBuildEnv";
    }
  }
}
