/*
 * Describes a value declaration for a parser attribute, made of a name string (fn) and a Type (ty)
 * and annotated with the declaring grammar and source location. The static tables, filled by
 * initProductionAttributeDefinitions, give its full name, a monomorphic type scheme, equality with
 * another declaration, and the dispatcher factories used when the declared name is referenced or
 * defined. Children are held lazily; getChild_fn and getChild_ty force them on first access and
 * cache the result. The Prodleton rebuilds a declaration from an AST after checking it, and the
 * Factory builds one from two children and two annotations.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PparserAttrDcl extends NValueDclInfo {
  /**
   * Child positions used by the attribute definitions through childAsIs and childDecoratedLazy;
   * they must follow the order of the constructor arguments, fn then ty.
   */
  public static final int i_fn = 0;
  public static final int i_ty = 1;
  /**
   * Slot 0 is null because fn is a String and not a nonterminal; only slot 1 names a type that can
   * be decorated.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserAttrDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Two slots for the two children, but only index 1 is allocated below; index 0 stays null
   * because the String child gets no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  static {
    // Sized by Type's inherited-attribute count, so child ty can be given each inherited attribute
    // at its own index.
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  }

  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];

  static {
    // The trans tables for ty are indexed by Type's synthesized-attribute count; as with the block
    // above, fn's slot is left null.
    childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
  }

  public static final Lazy[][] childTransDecSites = new Lazy[2][];

  static {
    childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PparserAttrDcl.num_local_attrs];
  /**
   * Each holds either an unforced value or the forced one; the typed getters below replace the
   * stored object with its forced value on first call.
   */
  private Object child_fn;
  private Object child_ty;
  public static final RTTIManager.Prodleton<PparserAttrDcl> prodleton = new Prodleton();

  /**
   * The grammar and location annotations go to the superclass, fn and ty are stored unforced, and
   * origin is not kept.
   */
  public PparserAttrDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_ty = c_ty;
  }

  public PparserAttrDcl(final NOriginInfo origin, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  public PparserAttrDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  public PparserAttrDcl(final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Util.demand forces the stored child; writing the result back means later calls skip the
   * forcing. The cast throws ClassCastException if the child is not a StringCatter.
   */
  public final common.StringCatter getChild_fn() {
    common.StringCatter result = (common.StringCatter) Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }

  /**
   * Same caching as getChild_fn, but the forced child must be an NType.
   */
  public final NType getChild_ty() {
    NType result = (NType) Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }

  /**
   * Indices 0 and 1 force the matching child through the caching getters; any other index gives
   * null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_fn();
      case 1:
        return this.getChild_ty();
      default:
        return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so the caller may receive a thunk or a value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_fn;
      case 1:
        return this.child_ty;
      default:
        return null;
    }
  }

  /**
   * Every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  /**
   * Two, matching childTypes, the two-slot child tables and the Prodleton's getChildCount.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Slots are filled by initProductionAttributeDefinitions; before it runs, or for attributes not
   * defined here, the result is null.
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
   * Builds a fresh node: fn is reused as stored, ty is replaced by the undecorated form of the
   * decorated child taken from context, and both annotations are carried over. The four-argument
   * constructor used here leaves origin null and isUniqueInvocation false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PparserAttrDcl(this.child_fn, context.childUndecoratedLazy(i_ty), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * False, so evalForward below always throws if it is called.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError(
  "Production silver:compiler:modification:copper:parserAttrDcl erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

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

  public String getName() {
    return "silver:compiler:modification:copper:parserAttrDcl";
  }

  /**
   * @return The type of the named production.
   */
  public final TypeRep getType() {
    // Calling getChild_fn and getChild_ty forces both children. Each forced child must unify with
    // its declared type, String and Type; a failed unification, or any SilverException raised
    // while forcing, is rethrown as a TraceException naming the child. Only when both checks pass
    // is ValueDclInfo returned.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
    throw new SilverInternalError("Unification failed.");
  }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:parserAttrDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
    throw new SilverInternalError("Unification failed.");
  }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:copper:parserAttrDcl'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }

  /**
   * Fills the shared synthesized table; it must run before any attribute below is read through
   * getSynthesized.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The full name is the fn child exactly as stored, with nothing added to it.
        return context.childAsIs(i_fn);
      }
    };
    // isEqual is computed by pattern matching the inherited compareTo node against this
    // production.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // The node to compare is read lazily from the inherited compareTo attribute, so
            // whoever decorates this node must supply compareTo before isEqual is demanded.
            Thunk<DecoratedNode> __SV_LOCAL_5564___match_expr_5561 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
              }
            });
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                // Failure continuation: when no match is found, isEqual evaluates to false.
                Thunk<Boolean> __SV_LOCAL_5562___match_fail_5563 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new Thunk<>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));
                          }
                        });
                        return false;
                      }
                    }).eval();
                  }
                });
                return (Boolean) new PatternLazy<DecoratedNode, Boolean>() {
                  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // The loop walks compareTo's forwarding chain. If the current node is a
                    // parserAttrDcl, the comparison below decides the result; otherwise, if it
                    // forwards, the match is retried on its forward, and if not, the result is
                    // false. Example: a node that forwards once to a parserAttrDcl with name "a"
                    // and type T is compared as that parserAttrDcl.
                    do {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutinee.getNode();
                      // Matches by production class, so only another parserAttrDcl can equal this
                      // one, even when the other declaration has the same name and type.
                      if (scrutineeNode instanceof PparserAttrDcl) {
                        // Binds the other declaration's name (child 0 as is) and its decorated
                        // type (child 1) lazily, so neither is computed unless the comparison
                        // reaches it.
                        Thunk<common.StringCatter> __SV_LOCAL___pv5576___sv_pv_5577_fn2 = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
                          public final common.StringCatter eval() {
                            return (common.StringCatter) scrutinee.childAsIs(0);
                          }
                        });
                        Thunk<DecoratedNode> __SV_LOCAL___pv5578___sv_pv_5579_ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return (DecoratedNode) scrutinee.childDecorated(1);
                          }
                        });
                        return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            Thunk<Boolean> __SV_LOCAL_5574___match_fail_5575 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return (Boolean) __SV_LOCAL_5562___match_fail_5563.eval();
                              }
                            });
                            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    return (Boolean) __SV_LOCAL_5574___match_fail_5575.eval();
                                  }
                                });
                                return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    Thunk<DecoratedNode> __SV_LOCAL_5571_ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                      public final DecoratedNode eval() {
                                        return (DecoratedNode) __SV_LOCAL___pv5578___sv_pv_5579_ty2.eval();
                                      }
                                    });
                                    return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        Thunk<common.StringCatter> __SV_LOCAL_5570_fn2 = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
                                          public final common.StringCatter eval() {
                                            return (common.StringCatter) __SV_LOCAL___pv5576___sv_pv_5577_fn2.eval();
                                          }
                                        });
                                        // Two parser attributes are equal only when both the names and
                                        // the types agree; && short-circuits, so the types of the
                                        // two declarations are compared only when the names
                                        // already match.
                                        return (Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_fn), __SV_LOCAL_5570_fn2}, null) && (Boolean) new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), Thunk.transformUndecorate(__SV_LOCAL_5571_ty2)}, null);
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // Exit point for a chain that ends without reaching a parserAttrDcl.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (Boolean) __SV_LOCAL_5562___match_fail_5563.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    } while (true);
                  }
                }.eval(context, __SV_LOCAL_5564___match_expr_5561.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // A parser attribute always has a monomorphic type scheme built from the undecorated ty child,
        // with no bound type variables.
        return new PmonoType(false, (Object) Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
    // This and the next two dispatchers each return a value built through invokeNamedPartial with
    // index array {0} from the factory of another production: parserAttributeReference here, then
    // parserAttributeValueDef and parserAttributeDefLHS.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PparserAttributeReference.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PparserAttributeValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PparserAttributeDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Returns a three-argument lambda over a decorated QName, a decorated QNameAttrOccur and a
    // Location, as its getType states. invoke builds parserAttributeDefLHS with isUniqueInvocation
    // true from the first and third arguments, each wrapped in a Thunk so it is read from the
    // array only when demanded.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new NodeFactory<NDefLHS>() {
          public final NDefLHS invoke(final OriginContext originCtx, final Object[] lambda_97116_args, final Object[] namedArgs) {
            return new PparserAttributeDefLHS(true, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Util.demandIndex forces the argument at that position; the second thunk below
                // reads index 2, the Location.
                return Util.demandIndex(lambda_97116_args, 0);
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Util.demandIndex(lambda_97116_args, 2);
              }
            }));
          }

          // Three positional arguments and no named ones, ending in a DefLHS result.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
          }

          // Label shown when the lambda is printed.
          public final String toString() {
            return "lambda at silver:compiler:modification:copper:DclInfo.sv:118:30";
          }
        };
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PparserAttrDcl> {
    /**
     * Checks run in order: the result type, then exactly two children, then the annotation names.
     * After that, each child and annotation is reified in declaration order.
     */
    public PparserAttrDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with assertions enabled; without it, an annotationASTs array shorter
      // than two would fail only when it is indexed below.
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // A resultType that does not unify with ValueDclInfo is rejected before the children are
      // counted.
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserAttrDcl AST.");
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:modification:copper:parserAttrDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Names must match exactly in count and order, sourceGrammar first and sourceLocation
      // second, because they are read from annotationASTs[0] and [1] below.
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };

      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:copper:parserAttrDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // fn is reified as a String and ty as a Type. A failure is rethrown as
      // ChildReifyTraceException carrying the child's name, the child count 2 and the child's
      // index.
      Object c_fn = null;
      Object c_ty;
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
        c_ty = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:parserAttrDcl", "fn", 2, 0, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
        a_silver_compiler_definition_env_sourceGrammar = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:parserAttrDcl", "ty", 2, 1, e);
      }
      // sourceGrammar is reified as a String and sourceLocation as a Location. A failure in either
      // is rethrown as AnnotationReifyTraceException naming that annotation.
      Object a_silver_compiler_definition_env_sourceLocation;
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
        a_silver_compiler_definition_env_sourceLocation = null;
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:parserAttrDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:parserAttrDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      return new PparserAttrDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    /**
     * counter walks the children and is then reset to 0 for annos, so both arrays need at least
     * two elements, in the order fn, ty and sourceGrammar, sourceLocation. Example: children {"x",
     * t} and annos {"g", loc} give fn "x", ty t, grammar "g" and location loc.
     */
    public PparserAttrDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PparserAttrDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    public String getName() {
      return "silver:compiler:modification:copper:parserAttrDcl";
    }

    public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }

    /**
     * Signature text listing one String child fn and one Type child ty; the annotations do not
     * appear in it.
     */
    public String getTypeUnparse() {
      return "top::ValueDclInfo ::= fn::String ty::Type ";
    }

    /**
     * These counts must agree with childTypes and with expectedAnnotationNames in reify.
     */
    public int getChildCount() {
      return 2;
    }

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

  public RTTIManager.Prodleton<silver.compiler.modification.copper.PparserAttrDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory for applying this production as a function value.
   */
  public static final NodeFactory<NValueDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NValueDclInfo> {
    /**
     * Arguments are positional: children[0] is fn, children[1] is ty, annotations[0] is
     * sourceGrammar and annotations[1] is sourceLocation; originCtx is not read.
     */
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PparserAttrDcl(children[0], children[1], annotations[0], annotations[1]);
    }

    /**
     * A curried type with two positional arguments, String and Type, then two named ones,
     * sourceGrammar as a String and sourceLocation as a Location, yielding ValueDclInfo.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    /**
     * Printed form of the factory, which is the production's full name.
     */
    public final String toString() {
      return "silver:compiler:modification:copper:parserAttrDcl";
    }
  }
}
