/*
 * Defines the innermost production of the strategy-expression nonterminal, which holds one
 * StrategyExpr child s and the genName and location annotations. Its meaning is supplied by
 * forwarding: evalForward builds a recComb whose recursion variable is the local computed in
 * initProductionAttributeDefinitions from genName plus "_innermost_rec", and whose body refers
 * back to that same variable. The child is kept lazily and forced and cached by getChild_s. The
 * static attribute tables are sized from Init counts and read through the accessor methods; the
 * local's equation must be installed by initProductionAttributeDefinitions before any decorated
 * node demands it. Factory and Prodleton build instances from ordered child and annotation arrays,
 * Prodleton also from reflected ASTs after checking their shape.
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
 * Instances store only the child s themselves; the genName and location annotations are passed to
 * the NStrategyExpr constructor, and evalUndecorate and the forward read them back from there.
 */
public final class Pinnermost extends NStrategyExpr {
  /**
   * Index of the only child, shared by the child accessors, the per-child tables below and reify.
   */
  public final static int i_s = 0;
  public final static String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr", };
  /**
   * The local-attribute count comes from Init and sizes every per-local table below. The
   * recVarName local's slot index also comes from Init.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_innermost;
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  public final static Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row per child, so length 1. The row for s is indexed by the nonterminal's
   * inherited-attribute numbers.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[i_s] = new Lazy[NStrategyExpr.num_inh_attrs];
  }
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  static {
    // Rows are indexed by synthesized attribute. Each inner array is left null here and only
    // filled where translation attributes need it.
    childTransInheritedAttributes[i_s] = new Lazy[NStrategyExpr.num_syn_attrs][];
  }
  public final static Lazy[][] childTransDecSites = new Lazy[1][];
  static {
    childTransDecSites[i_s] = new Lazy[NStrategyExpr.num_syn_attrs];
  }
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public final static int[] childInhContextTypeVars = {-1};
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated thunk or, once getChild_s has run, the forced NStrategyExpr.
   */
  private Object child_s;
  /**
   * The other three constructors delegate here, defaulting origin to null and isUniqueInvocation
   * to false when those are omitted.
   */
  public Pinnermost(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_s = c_s;
  }
  public Pinnermost(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(origin, false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  public Pinnermost(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  public Pinnermost(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  public final NStrategyExpr getChild_s() {
    // Util.demand forces the thunk. Writing the result back into child_s caches it, so later calls
    // and getChildLazy see the value instead of re-evaluating.
    final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
    child_s = result;
    return result;
  }
  public Object getChild(final int i) {
    switch(i) {
    case i_s: return getChild_s();
    // Any index other than i_s yields null rather than throwing.
    default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the field as it stands, which may still be an unforced thunk.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
    case i_s: return child_s;
    default: return null;
    }
  }
  /**
   * No case is listed, so every index returns null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int index) {
    return localTransInheritedAttributes[index];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int index) {
    return childTransInheritedAttributes[index];
  }
  public Lazy[] getLocalTransDecSites(final int index) {
    return localTransDecSites[index];
  }
  public Lazy[] getChildTransDecSites(final int index) {
    return childTransDecSites[index];
  }
  /**
   * Rebuilds the term from the child's undecorated value, reusing this node's genName and location
   * annotations.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pinnermost(context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }
  /**
   * Returning true makes the runtime use evalForward to supply the attributes this production does
   * not define itself.
   */
  public boolean hasForward() {
    return true;
  }
  // Forwards to a recursive strategy: bottomUp(try(s; <recursion variable>))
  public Node evalForward(final DecoratedNode context) {
    // The PrecComb arguments are the bound name, the body, genName and location. Each is wrapped
    // in a Thunk, so none is built until something in the forward tree demands it.
    return new PrecComb(false,
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The binder's name comes from the recVarName local. The nameRef inside the body reads
          // the same local, so binder and reference always agree. For example, genName "foo" gives
          // "foo_innermost_rec" for both.
          return PmakeName.invoke(new OriginContext(context.getNode(), null),
            context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_178_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost),
            new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // A fixed Location inside StrategyUtils.sv, attached to the generated name rather
                // than to user source.
                return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(181), Integer.valueOf(10), Integer.valueOf(181), Integer.valueOf(27), Integer.valueOf(5187), Integer.valueOf(5204));
              }
            }));
        }
      }),
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // bottomUp gets genName plus an empty suffix, and recComb gets the same. The nested
          // nodes below get longer suffixes so their generated names stay distinct from these two.
          return new PbottomUp(false,
            new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // try's genName is genName plus "_bottomUp_arg", for example "foo_bottomUp_arg".
                return new Ptry(false,
                  new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The decorated child s is converted back to an undecorated term and used as
                      // the first step of the sequence. The recursion reference follows as the
                      // second step.
                      return new Psequence(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)),
                        new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // The reference to the recursion variable is built with makeQName from
                            // the same local that names the binder.
                            return new PnameRef(false,
                              new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return PmakeQName.invoke(new OriginContext(context.getNode(), null),
                                    context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_178_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost),
                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(181), Integer.valueOf(64), Integer.valueOf(181), Integer.valueOf(90), Integer.valueOf(5241), Integer.valueOf(5267));
                                      }
                                    }));
                                }
                              }),
                              new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The nameRef's genName is genName plus
                                  // "_bottomUp_arg_try_arg_snd", for example
                                  // "foo_bottomUp_arg_try_arg_snd".
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(
                                    new OriginContext(context.getNode(), null), new Object[] {
                                      new Thunk<>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // The genName is read from the undecorated term behind
                                          // this decorated node, not from a stored field. The
                                          // unchecked cast to AgenName means this only works if
                                          // that term carries the annotation.
                                          return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                                        }
                                      }),
                                      new StringCatter("_bottomUp_arg_try_arg_snd"),
                                    }, null);
                                }
                              }),
                              new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(181), Integer.valueOf(64), Integer.valueOf(181), Integer.valueOf(90), Integer.valueOf(5241), Integer.valueOf(5267));
                                }
                              }));
                          }
                        }),
                        new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // The sequence's genName is genName plus "_bottomUp_arg_try_arg", for
                            // example "foo_bottomUp_arg_try_arg".
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(
                              new OriginContext(context.getNode(), null), new Object[] {
                                new Thunk<>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                                  }
                                }),
                                new StringCatter("_bottomUp_arg_try_arg"),
                              }, null);
                          }
                        }),
                        new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(181), Integer.valueOf(44), Integer.valueOf(181), Integer.valueOf(90), Integer.valueOf(5221), Integer.valueOf(5267));
                          }
                        }));
                    }
                  }),
                  new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(
                        new OriginContext(context.getNode(), null), new Object[] {
                          new Thunk<>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                            }
                          }),
                          new StringCatter("_bottomUp_arg"),
                        }, null);
                    }
                  }),
                  new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(181), Integer.valueOf(40), Integer.valueOf(181), Integer.valueOf(91), Integer.valueOf(5217), Integer.valueOf(5268));
                    }
                  }));
              }
            }),
            new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(
                  new OriginContext(context.getNode(), null), new Object[] {
                    new Thunk<>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                      }
                    }),
                    new StringCatter(""),
                  }, null);
              }
            }),
            new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(181), Integer.valueOf(31), Integer.valueOf(181), Integer.valueOf(92), Integer.valueOf(5208), Integer.valueOf(5269));
              }
            }));
        }
      }),
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null), new Object[] {
              new Thunk<>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                }
              }),
              new StringCatter(""),
            }, null);
        }
      }),
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(181), Integer.valueOf(6), Integer.valueOf(181), Integer.valueOf(92), Integer.valueOf(5183), Integer.valueOf(5269));
        }
      }));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:strategyattr:innermost";
  }
  /**
   * Forcing the child here means getType evaluates s. A SilverException raised while forcing or
   * unifying is rethrown as a TraceException that names child 's'. Otherwise the result is always
   * the StrategyExpr base type.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:innermost'", e);
    }
    return (TypeRep)(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
  }
  /**
   * Installs the equation for the recVarName local into the shared static table. Until this has
   * run, that slot is null and any decorated innermost node that demands the local has no equation
   * to evaluate.
   */
  static void initProductionAttributeDefinitions() {
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_178_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost] = new Lazy() {
      
      public Object eval(final DecoratedNode context) {
        final OriginContext _origin_context = context.originCtx;
        
        // The local's value is the decorated term's genName followed by "_innermost_rec". This
        // string is read by both makeName and makeQName in evalForward.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(
  new OriginContext(context.getNode(),null)  , new Object[] {
  new Thunk<>(new Thunk.Evaluable<Object>() {
    public final Object eval() {
      return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
    }
  }),
  new StringCatter("_innermost_rec"),
}, null);
      }
    };
  }
  public static final class Factory extends common.NodeFactory<NStrategyExpr> {
    /**
     * Reads children[0] as s, annotations[0] as genName and annotations[1] as location. Callers
     * must supply the annotations in that order.
     */
    public final NStrategyExpr invoke(final OriginContext _origin_context,final Object[] children, final Object[] annotations) { return new Pinnermost(children[0], annotations[0], annotations[1]); }
    public final AppTypeRep getType() {
      // Describes a function taking one StrategyExpr child and the named annotations genName
      // (String) and location (Location), and returning StrategyExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(1, (new String[] {"genName","location",}))), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    public final String toString() { return "silver:compiler:extension:strategyattr:innermost"; }
  }
  /**
   * Both the prodleton and the factory are shared singletons created once when the class loads.
   */
  public final static RTTIManager.Prodleton<Pinnermost> prodleton = new Prodleton();
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pinnermost> {
    
    
    /**
     * Checks the AST's shape before reifying anything, so a mismatch fails with a message naming
     * this production and not deep inside a child.
     */
    public Pinnermost reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assert only runs when assertions are enabled. The name and AST arrays are indexed in
      // parallel through ia_ constants, so they must have equal length.
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_compiler_extension_strategyattr_genName = 0;
      final int ia_silver_core_location = 1;
      {
      TypeRep givenType = (TypeRep)(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
      // The requested result type must unify with StrategyExpr. For example, asking for a String
      // here raises a SilverError before any child is touched.
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:innermost AST.");
      
      // ensure all children and annotations are accounted for
      if(childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:strategyattr:innermost expected 1 child(ren), but got " + childASTs.length + ".");
      {
      String[] annotationExpectedNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location", };
      // Arrays.equals compares element by element, so the annotation names must appear in exactly
      // this order: genName first, then location. The same names in reverse order are rejected.
      if(!Arrays.equals(annotationNames, annotationExpectedNames))
        throw new SilverError("Production silver:compiler:extension:strategyattr:innermost expected " + Util.namesToString(annotationExpectedNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      }
      // reify children and annotations
      
      Object c_s = null;
      try {
        // Reifies the single child as a StrategyExpr. A failure is wrapped in a
        // ChildReifyTraceException that records the child name s, the child count 1 and position
        // 0.
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[i_s]);
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:innermost", "s", 1, 0, se);
      }
      Object a_silver_compiler_extension_strategyattr_genName;
      try {
        // Each annotation is reified against its declared type, String for genName and Location
        // for location. A failure reports which annotation failed.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
      } catch (SilverException se) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:innermost", "silver:compiler:extension:strategyattr:genName", se);
      }
      Object a_silver_core_location;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException se) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:innermost", "silver:core:location", se);
      }
      
      
      return new Pinnermost(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    /**
     * Takes already-built values without any shape or type checks, in the same positional order as
     * Factory.invoke.
     */
    public Pinnermost constructDirect(final Object[] children, final Object[] annotationValues) {
        int counter = 0;
        final Object c_s = children[counter];
        counter++;

        // The counter is reset because children and annotationValues are indexed separately, each
        // starting at 0.
        counter = 0;
        final Object a_silver_compiler_extension_strategyattr_genName = annotationValues[counter];
        counter++;
        final Object a_silver_core_location = annotationValues[counter];
        counter++;
      return new Pinnermost(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:strategyattr:innermost";
    }
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    /**
     * Gives the production's signature as text, for example in reflection error messages.
     */
    public String getTypeUnparse() {
      StringBuilder p = new StringBuilder();
      p.append("top::StrategyExpr ::= s::StrategyExpr ");
      return p.toString();
    }
    public int getChildCount() {
      return 1;
    }
    /**
     * Two annotations, matching annotationExpectedNames in reify and the two values read by
     * constructDirect.
     */
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  /**
   * Returns the shared static prodleton, so every instance reports the same reflection descriptor.
   */
  public RTTIManager.Prodleton<Pinnermost> getProdleton() {
    return prodleton;
  }
}
