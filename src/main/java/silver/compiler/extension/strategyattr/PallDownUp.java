/*
 * Defines the allDownUp production of StrategyExpr, a node with two strategy children, s1 and s2,
 * and two annotations, genName and location. hasForward returns true, and evalForward lazily
 * builds the tree this node forwards to: a recComb bound to the local recVarName, whose body is a
 * choice between (a choice of s1 and an allTraversal over a reference back to recVarName) and s2.
 * Children are kept as possibly unevaluated values and forced once on first access. All attribute
 * tables are static and shared by every instance. Prodleton rebuilds nodes from an AST or from
 * arrays, and Factory builds them from call arguments.
 */
package silver.compiler.extension.strategyattr;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

/**
 * Node class for one allDownUp term. Per-instance state is only the two child slots plus the
 * annotations held by the superclass; everything attribute-related lives in the static tables
 * below.
 */
public final class PallDownUp extends NStrategyExpr {

  /**
   * Child indices. Each is used both as the case label in getChild and getChildLazy and as the row
   * index into the per-child static arrays, so s1 must stay 0 and s2 must stay 1.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  /**
   * Nonterminal names of the children, in the same order as the index constants above.
   */
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * Number of locals on this production. It sizes every local table below, so any local key passed
   * to the getters must be below this count.
   */
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_allDownUp;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static attribute tables indexed by attribute number and shared by all instances. Storing a
   * Lazy in one of them changes behaviour for every allDownUp node.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child. The static block allocates each row; the rows start out filled with nulls.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, in child order.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Each field holds either the value passed to the constructor, which may still be a thunk, or
   * the StrategyExpr it produced once a getChild_ accessor has forced it.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * Both are assigned in the static block below, so they exist before any instance is built.
   */
  public static final RTTIManager.Prodleton<PallDownUp> prodleton;
  public static final NodeFactory<NStrategyExpr> factory;


  static {
    // Allocates the per-child rows. The trans-inherited rows are sized by num_syn_attrs, and their
    // inner arrays are left null.
    childInheritedAttributes[i_s1] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[i_s1] = new Lazy[num_syn_attrs][];
    childTransDecSites[i_s1] = new Lazy[num_syn_attrs];
    childInheritedAttributes[i_s2] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[i_s2] = new Lazy[num_syn_attrs][];
    childTransDecSites[i_s2] = new Lazy[num_syn_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }

  /**
   * Full constructor. The isUniqueInvocation flag and both annotations go to the superclass; the
   * children are stored unforced. The origin parameter is not stored by this body.
   */
  public PallDownUp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);

    child_s1 = c_s1;
    child_s2 = c_s2;

  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PallDownUp(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(origin, false, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Passes a null origin.
   */
  public PallDownUp(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Shortest form, used by evalUndecorate, reify and both factories. Through the chain it supplies
   * a null origin and isUniqueInvocation false.
   */
  public PallDownUp(final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Forces the child and writes the result back into the field, so later calls skip Util.demand. A
   * value that is not a NStrategyExpr fails here with a ClassCastException.
   */
  public final NStrategyExpr getChild_s1() {
    final NStrategyExpr result = (NStrategyExpr)Util.demand(child_s1);
    child_s1 = result;
    return result;
  }

  /**
   * Same force-and-cache step as getChild_s1, for the second child.
   */
  public final NStrategyExpr getChild_s2() {
    final NStrategyExpr result = (NStrategyExpr)Util.demand(child_s2);
    child_s2 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_s1: return getChild_s1();
    case i_s2: return getChild_s2();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_s1: return child_s1;
    case i_s2: return child_s2;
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
    // Direct read from the shared table. An index outside num_syn_attrs throws
    // ArrayIndexOutOfBoundsException.
    return PallDownUp.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Returns the shared row for the local key, which may be null if nothing was stored for that
    // key.
    return PallDownUp.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Returns the row allocated in the static block for child 0 or 1; any other key throws
    // ArrayIndexOutOfBoundsException.
    return PallDownUp.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PallDownUp.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PallDownUp.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PallDownUp.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PallDownUp.childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PallDownUp(
      context.childUndecoratedLazy(i_s1),
      context.childUndecoratedLazy(i_s2),
      this.anno_silver_compiler_extension_strategyattr_genName,
      this.anno_silver_core_location
      );
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Arguments in order are a flag, the bound name, the body, the genName-derived annotation, and
    // a fixed source-location literal.
    return new PrecComb(
      false,
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The binder name is built from the local recVarName through localAsIsLazy, so it is the
          // same value that the nameRef in the body reads.
          return PmakeName.invoke(
            new OriginContext(context.getNode(), null),
            context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_108_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp),
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Fixed location literal attached to the generated name. Its numbers are constants
                // and do not depend on this node.
                return new Ploc(
                  false,
                  new StringCatter("StrategyUtils.sv"),
                  111,
                  10,
                  111,
                  27,
                  3105,
                  3122
                  );
              }
            })
            );
        }
      }),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Outer choice. Its left operand is the inner choice, its right operand is s2, and its
          // annotation equals genName.
          return new Pchoice(
            false,
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Inner choice. Its left operand is s1, its right operand is the allTraversal, and
                // its annotation is genName plus "_left".
                return new Pchoice(
                  false,
                  Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)),
                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // allTraversal over a reference to the recursion name. This reference is how
                      // the body refers back to the recComb that encloses it.
                      return new PallTraversal(
                        false,
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // nameRef annotated genName plus "_left_right_all_arg"; with genName
                            // "g" that is "g_left_right_all_arg".
                            return new PnameRef(
                              false,
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // makeQName is given the same recVarName local as makeName
                                  // above. Changing only one of the two would make the reference
                                  // name differ from the bound name.
                                  return PmakeQName.invoke(
                                    new OriginContext(context.getNode(), null),
                                    context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_108_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp),
                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Ploc(
                                          false,
                                          new StringCatter("StrategyUtils.sv"),
                                          111,
                                          56,
                                          111,
                                          82,
                                          3151,
                                          3177
                                          );
                                      }
                                    })
                                    );
                                }
                              }),
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // String semigroup append of this node's genName and a fixed
                                  // suffix, called with a null third argument as at every other
                                  // append here.
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(
                                    new OriginContext(context.getNode(), null),
                                    new Object[] {
                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // Reads genName from the term that was decorated, found
                                          // through the context, cast to AgenName. Every other
                                          // genName read in this method repeats this same lookup.
                                          return ((AgenName)(Util.<NStrategyExpr>uncheckedCast(PgetTermThatWasDecorated.invoke(
                                              new OriginContext(context.getNode(), null),
                                              context
                                              )))).getAnno_silver_compiler_extension_strategyattr_genName();
                                        }
                                      }),
                                      new StringCatter("_left_right_all_arg")
                                    },
                                    null
                                    );
                                }
                              }),
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Ploc(
                                    false,
                                    new StringCatter("StrategyUtils.sv"),
                                    111,
                                    56,
                                    111,
                                    82,
                                    3151,
                                    3177
                                    );
                                }
                              })
                              );
                          }
                        }),
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // Annotation of the allTraversal: genName plus "_left_right".
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(
                              new OriginContext(context.getNode(), null),
                              new Object[] {
                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((AgenName)(Util.<NStrategyExpr>uncheckedCast(PgetTermThatWasDecorated.invoke(
                                        new OriginContext(context.getNode(), null),
                                        context
                                        )))).getAnno_silver_compiler_extension_strategyattr_genName();
                                  }
                                }),
                                new StringCatter("_left_right")
                              },
                              null
                              );
                          }
                        }),
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(
                              false,
                              new StringCatter("StrategyUtils.sv"),
                              111,
                              52,
                              111,
                              83,
                              3147,
                              3178
                              );
                          }
                        })
                        );
                    }
                  }),
                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Annotation of the inner choice: genName plus "_left".
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(
                        new OriginContext(context.getNode(), null),
                        new Object[] {
                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return ((AgenName)(Util.<NStrategyExpr>uncheckedCast(PgetTermThatWasDecorated.invoke(
                                  new OriginContext(context.getNode(), null),
                                  context
                                  )))).getAnno_silver_compiler_extension_strategyattr_genName();
                            }
                          }),
                          new StringCatter("_left")
                        },
                        null
                        );
                    }
                  }),
                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Ploc(
                        false,
                        new StringCatter("StrategyUtils.sv"),
                        111,
                        31,
                        111,
                        83,
                        3126,
                        3178
                        );
                    }
                  })
                  );
              }
            }),
            Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)),
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Appending the empty string leaves genName unchanged: "g" gives "g".
                return new Isilver_core_Semigroup_String().getMember_append().invoke(
                  new OriginContext(context.getNode(), null),
                  new Object[] {
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((AgenName)(Util.<NStrategyExpr>uncheckedCast(PgetTermThatWasDecorated.invoke(
                            new OriginContext(context.getNode(), null),
                            context
                            )))).getAnno_silver_compiler_extension_strategyattr_genName();
                      }
                    }),
                    new StringCatter("")
                  },
                  null
                  );
              }
            }),
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ploc(
                  false,
                  new StringCatter("StrategyUtils.sv"),
                  111,
                  31,
                  111,
                  104,
                  3126,
                  3199
                  );
              }
            })
            );
        }
      }),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Annotation of the top recComb, again genName with an empty suffix, so it carries this
          // node's own genName.
          return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] {
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((AgenName)(Util.<NStrategyExpr>uncheckedCast(PgetTermThatWasDecorated.invoke(
                      new OriginContext(context.getNode(), null),
                      context
                      )))).getAnno_silver_compiler_extension_strategyattr_genName();
                }
              }),
              new StringCatter("")
            },
            null
            );
        }
      }),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Ploc(
            false,
            new StringCatter("StrategyUtils.sv"),
            111,
            6,
            111,
            104,
            3101,
            3199
            );
        }
      })
      );
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PallDownUp.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    // Returns the shared Lazy for a local key; recVarName's entry is installed by
    // initProductionAttributeDefinitions.
    return PallDownUp.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PallDownUp.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Flag per local key in the shared table; entries default to false.
    return PallDownUp.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PallDownUp.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Name for a local index, taken from occurs_local, which has num_local_attrs entries.
    return PallDownUp.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:allDownUp";
  }

  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s1()))) throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:allDownUp'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s2()))) throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:allDownUp'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  static void initProductionAttributeDefinitions() {
    // Installs the definition of the recVarName local into the shared table. Until this runs, that
    // slot is null and evalForward would find no value behind localAsIsLazy.
    PallDownUp.localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_108_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp] = new Lazy() {
      public final Object eval(final DecoratedNode context2) {
        final OriginContext originCtx = context2.originCtx;
        // recVarName is genName with "_allDownUp_rec" appended: genName "g" gives
        // "g_allDownUp_rec". The forward tree uses it both as the binder name and as the reference
        // name.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(
          new OriginContext(context2.getNode(), null),
          new Object[] {
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((AgenName)(Util.<NStrategyExpr>uncheckedCast(PgetTermThatWasDecorated.invoke(
                    new OriginContext(context2.getNode(), null),
                    context2
                    )))).getAnno_silver_compiler_extension_strategyattr_genName();
              }
            }),
            new StringCatter("_allDownUp_rec")
          },
          null
          );
      }
    };
  }

  /**
   * Runtime type information for this production, used to rebuild nodes from ASTs or arrays and to
   * describe the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PallDownUp> {

    /**
     * Rebuilds a node from an AST. The checks run first: result type, child count, then annotation
     * names. Then the children and annotations are reified in order; each failure is wrapped in a
     * trace exception that names the failing child or annotation.
     */
    public PallDownUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      // Positions of the annotations within annotationASTs. These positions depend on the order
      // that the name check below enforces.
      final int ia_silver_compiler_extension_strategyattr_genName = 0;
      final int ia_silver_core_location = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // Fails if the requested type cannot unify with StrategyExpr.
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:allDownUp AST.");
      // Exactly two children are required; one or three children raise a SilverError.
      if (childASTs.length != 2) throw new SilverError("Production silver:compiler:extension:strategyattr:allDownUp expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // Arrays.equals is order-sensitive, so the names must be genName then location. The same two
      // names in reverse order are rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:strategyattr:allDownUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_s1 = null;
      Object c_s2;
      try {
        // Each child is reified against StrategyExpr. ChildReifyTraceException records the
        // production, the child name, the child count 2 and the index 0.
        c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
        c_s2 = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:allDownUp", "s1", 2, 0, e);
      }
      Object a_silver_compiler_extension_strategyattr_genName;
      try {
        // Reifies the second child against StrategyExpr; a failure is reported as child index 1.
        c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
        a_silver_compiler_extension_strategyattr_genName = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:allDownUp", "s2", 2, 1, e);
      }
      Object a_silver_core_location;
      try {
        // genName is reified as a String.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
        a_silver_core_location = null;
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allDownUp", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
        // location is reified as silver:core:Location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allDownUp", "silver:core:location", e);
      }
      return new PallDownUp(
        c_s1,
        c_s2,
        a_silver_compiler_extension_strategyattr_genName,
        a_silver_core_location
        );
    }

    /**
     * Builds a node from positional arrays: children are s1 then s2, annotations are genName then
     * location. No length check is made, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public PallDownUp constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      final Object c_s1 = children[counter];
      counter++;
      final Object c_s2 = children[counter];
      counter++;
      // The counter restarts at zero because annos is a separate array from children.
      counter = 0;
      final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PallDownUp(
        c_s1,
        c_s2,
        a_silver_compiler_extension_strategyattr_genName,
        a_silver_core_location
        );
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:allDownUp";
    }

    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature: two StrategyExpr children producing a StrategyExpr.
      return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
    }

    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      // Counts the genName and location annotations, matching the two names that reify expects.
      return 2;
    }

    /** Looks up the array from the parent class. */
    public String[] getOccursInh() {
      return PallDownUp.occurs_inh;
    }

    public String[] getChildTypes() {
      return PallDownUp.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      // Exposes the same static per-child rows used by instances.
      return PallDownUp.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PallDownUp> getProdleton() {
    return PallDownUp.prodleton;
  }

  public static final class Factory extends NodeFactory<NStrategyExpr> {
    /**
     * Positional construction in the same order as constructDirect. originCtx is not passed on, so
     * the node gets a null origin.
     */
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PallDownUp(
        children[0],
        children[1],
        annotations[0],
        annotations[1]
        );
    }

    public final AppTypeRep getType() {
      // Curried function type. Applied in order, it takes the two child types, then the String and
      // Location annotation types, and ends in the StrategyExpr result type; the names genName and
      // location are attached to the function type itself.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    public final String toString() {
      // Prints the full production name, the same string as getName.
      return "silver:compiler:extension:strategyattr:allDownUp";
    }
  }
}
