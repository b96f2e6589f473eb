/*
 * Describes a threaded inherited attribute declaration as a six-child attribute declaration node:
 * two name strings (inh and syn), a list of bound type variables, a type, an optional collection
 * operation, and a reverse flag. Children are stored lazily and forced on demand, with the forced
 * value written back to its field. initProductionAttributeDefinitions fills the shared static
 * synthesizedAttributes table, and decorated nodes of this production read their attribute values
 * from that table by index. The Prodleton rebuilds the node from an AST after checking types,
 * child count and annotation names. Factory builds it from positional arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PinhDecoratedAccessHandler;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.modification.collection.PinhAppendColAttributeDef;
import silver.compiler.modification.collection.PinhBaseColAttributeDef;
import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * A plain attribute declaration with no forward. Every per-production table is static and shared
 * by all instances. Only the six child fields and the two inherited annotations vary per node.
 */
public final class PthreadedInhDcl extends NAttributeDclInfo {
  /**
   * Child indexes used with DecoratedNode accessors such as childAsIs and childDecorated; they
   * match the constructor order, the getChild switch and the reify order.
   */
  public static final int i_inh = 0;
  public static final int i_syn = 1;
  public static final int i_bound = 2;
  public static final int i_ty = 3;
  public static final int i_o = 4;
  public static final int i_rev = 5;
  /**
   * Indexed by child position; only the ty entry (index 3) names a nonterminal type, and the other
   * five entries are null. getChildTypes returns this same array.
   */
  public static final String[] childTypes = new String[]{null, null, null, "silver:compiler:definition:type:Type", null, null};
  /**
   * Every local-attribute table below is sized by this count, so getLocal, getLocalDecSite and the
   * other local lookups accept keys from 0 up to this count minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedInhDcl;
  public static final String[] occurs_local = new String[PthreadedInhDcl.num_local_attrs];
  /**
   * Sized by the inherited attribute count of the nonterminal. Because hasForward returns false,
   * entries here are only reached by direct calls to getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  /**
   * Filled by initProductionAttributeDefinitions and read through getSynthesized by attribute
   * index; a slot the init method never assigns stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
  /**
   * One row per child, so six rows. The static block allocates only rows 3 and 4; the other rows
   * stay null, and getChildInheritedAttributes returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PthreadedInhDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PthreadedInhDcl.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PthreadedInhDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PthreadedInhDcl.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PthreadedInhDcl.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PthreadedInhDcl.num_local_attrs][];

  /**
   * Holds one entry per child, all set to -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PthreadedInhDcl.num_local_attrs];
  static {
    childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NType.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NMaybe.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NMaybe.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NMaybe.num_syn_attrs];
  }

  /**
   * Each child field holds either the value passed in, which may be an unevaluated thunk, or the
   * forced value after its getter first runs.
   */
  private Object child_inh;
  private Object child_syn;
  private Object child_bound;
  private Object child_ty;
  private Object child_o;
  private Object child_rev;
  /**
   * Main constructor. The origin argument is not kept by this class; the flag and both annotations
   * go to the superclass, and the six children are stored as given, without forcing.
   */
  public PthreadedInhDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_o, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

    this.child_inh = c_inh;
    this.child_syn = c_syn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
    this.child_o = c_o;
    this.child_rev = c_rev;
  }
  /**
   * Same as the main constructor with isUniqueInvocation false; the other two constructors chain
   * here or to the main one with a null origin.
   */
  public PthreadedInhDcl(final NOriginInfo origin, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_o, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }public PthreadedInhDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_o, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * The shortest form, used by reify, constructDirect, Factory.invoke and evalUndecorate; it ends
   * up with a null origin and isUniqueInvocation false.
   */
  public PthreadedInhDcl(final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_o, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Util.demand forces the stored thunk. Writing the result back means later calls and
   * getChildLazy see the value, so it is computed only once per node.
   */
  public final StringCatter getChild_inh() {
    StringCatter result = (StringCatter)Util.demand(child_inh);
    child_inh = result;
    return result;
  }
  public final StringCatter getChild_syn() {
    StringCatter result = (StringCatter)Util.demand(child_syn);
    child_syn = result;
    return result;
  }
  /**
   * bound is the list of type variables; its cast to ConsCell must hold for the forced value or a
   * ClassCastException is thrown.
   */
  public final ConsCell getChild_bound() {
    ConsCell result = (ConsCell)Util.demand(child_bound);
    child_bound = result;
    return result;
  }
  /**
   * Returns the undecorated NType. Decorated access goes through DecoratedNode.childDecorated with
   * i_ty instead.
   */
  public final NType getChild_ty() {
    NType result = (NType)Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  public final NMaybe getChild_o() {
    NMaybe result = (NMaybe)Util.demand(child_o);
    child_o = result;
    return result;
  }
  /**
   * rev is read as a boxed Boolean; isEqual and propagateDispatcher pass it on lazily through
   * childAsIsLazy.
   */
  public final Boolean getChild_rev() {
    Boolean result = (Boolean)Util.demand(child_rev);
    child_rev = result;
    return result;
  }

  /**
   * Forces the requested child through its getter. Any index outside 0 to 5 yields null rather
   * than an exception.
   */
  @Override
  public final Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_inh(); // inh
    case 1: return getChild_syn(); // syn
    case 2: return getChild_bound(); // bound
    case 3: return getChild_ty(); // ty
    case 4: return getChild_o(); // o
    case 5: return getChild_rev(); // rev
    default: return null;
    }
  }

  /**
   * Returns the raw field without forcing. The result is a thunk if the child has not been
   * demanded yet, otherwise the cached value. Unknown indexes give null.
   */
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_inh;
    case 1: return child_syn;
    case 2: return child_bound;
    case 3: return child_ty;
    case 4: return child_o;
    case 5: return child_rev;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index, valid or not, yields null.
   */
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Kept equal to the six child fields, childTypes, the reify check and Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Returns null for an attribute index the init method did not assign; an index beyond the table
   * size throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final Lazy getSynthesized(final int index) {
    return PthreadedInhDcl.synthesizedAttributes[index];
  }

  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key){
    return localInheritedAttributes[key];
  }

  /**
   * For child keys only 3 and 4 return a non-null table; keys 0, 1, 2 and 5 give null, and keys
   * above 5 throw.
   */
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key){
    return childInheritedAttributes[key];
  }

  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key){
    return localTransInheritedAttributes[key];
  }

  /**
   * Only children 3 and 4 have trans tables, allocated in the static block and indexed by the
   * child nonterminal's synthesized attribute count.
   */
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key){
    return childTransInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getLocalTransDecSites(final int key){
    return localTransDecSites[key];
  }

  @Override
  public final Lazy[] getChildTransDecSites(final int key){
    return childTransDecSites[key];
  }

  /**
   * Rebuilds an undecorated copy. ty and o are the decorated children, so their undecorated forms
   * are taken lazily from the context. The other four children are copied from the fields as they
   * stand, forced or not.
   */
  @Override
  public final Node evalUndecorate(DecoratedNode context) {
    return new PthreadedInhDcl(child_inh, child_syn, child_bound, context.childUndecoratedLazy(i_ty), context.childUndecoratedLazy(i_o), child_rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Returning false ends the pattern-matching loop in isEqual at this node instead of following a
   * forward.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Only reached if a caller ignores hasForward; it always throws.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:threadedInhDcl erroneously claimed to forward");
  }
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Local attribute lookups read the shared static tables by key; with a zero local count any key
   * throws.
   */
  @Override
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  /**
   * Same string as Prodleton.getName, Factory.toString and the compareKey attribute.
   */
  @Override
  public final String getName() {
    return "silver:compiler:extension:autoattr:threadedInhDcl";
  }

  /**
   * Forces every child in order and unifies its runtime type with the declared one. For example, a
   * rev child holding a String would fail the Boolean unify, and the SilverInternalError is
   * wrapped in a TraceException naming 'rev'. Any SilverException raised while forcing is wrapped
   * the same way.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    try {
      // bound must be a list of TyVar, written as the list constructor applied to TyVar.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    try {
      // o must be Maybe<Operation>; that element type is checked here.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:modification:collection:Operation")), Reflection.getType(this.getChild_o()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'o' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_rev()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'rev' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    // Reached only if all six checks pass; the result type is fixed and does not depend on the
    // children.
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  /**
   * Must run before any decorated node of this production demands these attributes, since
   * getSynthesized returns whatever is in the table at that time. Each Lazy gets the decorated
   * node as context and reads children through it.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the inh name string, returned as given without decoration.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_inh);
      }
    };
    // compareKey is the constant production name, so two declarations made by this production
    // share a key.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("silver:compiler:extension:autoattr:threadedInhDcl");
      }
    };
    // isEqual compares this node with the node supplied through the inherited compareTo attribute.
    // The result is wrapped in thunks and evaluated right away.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // The other node is fetched lazily; it is demanded only when the pattern loop below
            // starts.
            final Thunk<DecoratedNode> __SV_LOCAL_12783___match_expr_12780 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {
                return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
              }
            });
            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                // Fallback for a failed match: it evaluates to false, so a compareTo node of
                // another production is simply unequal rather than an error.
                final Thunk<Boolean> __SV_LOCAL_12781___match_fail_12782 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr DclInfo.sv:169:4\n")));
                          }
                        });
                        return false;
                      }
                    }).eval();
                  }
                });
                // Matches the other node against this production. If it is of another kind, the
                // loop keeps following forwards until it matches or reaches a node without one.
                return new PatternLazy<DecoratedNode, Boolean>() {
                  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // Match found: the other node's children are bound by index, each inside a
                      // thunk, so none is forced before the comparison needs it.
                      if(scrutineeNode instanceof PthreadedInhDcl) {
                        final Thunk<StringCatter> __SV_LOCAL___pv12804___sv_pv_12805_inh2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            return (StringCatter)scrutinee.childAsIs(0);
                          }
                        });
                        final Thunk<StringCatter> __SV_LOCAL___pv12806___sv_pv_12807_syn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            return (StringCatter)scrutinee.childAsIs(1);
                          }
                        });
                        final Thunk<ConsCell> __SV_LOCAL___pv12808___sv_pv_12809_bound2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell)scrutinee.childAsIs(2);
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv12810___sv_pv_12811_ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            // ty and o of the other node are taken decorated, as rows 3 and 4 of
                            // the static tables expect.
                            return scrutinee.childDecorated(3);
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv12812___sv_pv_12813_o2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(4);
                          }
                        });
                        final Thunk<Boolean> __SV_LOCAL___pv12814___sv_pv_12815_rev2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean)scrutinee.childAsIs(5);
                          }
                        });
                        return (Boolean)new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            // Each nested failure thunk only delegates to the one outside it, so
                            // any failure inside the match ends in the false fallback above.
                            final Thunk __SV_LOCAL_12802___match_fail_12803 = new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return __SV_LOCAL_12781___match_fail_12782.eval();
                              }
                            });
                            return new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                final Thunk __SV_LOCAL_12800___match_fail_12801 = new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return __SV_LOCAL_12802___match_fail_12803.eval();
                                  }
                                });
                                return new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    final Thunk __SV_LOCAL_12798___match_fail_12799 = new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return __SV_LOCAL_12800___match_fail_12801.eval();
                                      }
                                    });
                                    return new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        final Thunk __SV_LOCAL_12796___match_fail_12797 = new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return __SV_LOCAL_12798___match_fail_12799.eval();
                                          }
                                        });
                                        return new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            final Thunk __SV_LOCAL_12794___match_fail_12795 = new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return __SV_LOCAL_12796___match_fail_12797.eval();
                                              }
                                            });
                                            return new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                  public final Boolean eval() {
                                                    return (Boolean)__SV_LOCAL_12794___match_fail_12795.eval();
                                                  }
                                                });
                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                  public final Boolean eval() {
                                                    // The pattern variables rev2, syn2 and inh2 are
                                                    // re-wrapped as thunks over the bound child thunks,
                                                    // keeping evaluation lazy.
                                                    final Thunk<Boolean> __SV_LOCAL_12791_rev2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                      public final Boolean eval() {
                                                        return (Boolean)__SV_LOCAL___pv12814___sv_pv_12815_rev2.eval();
                                                      }
                                                    });
                                                    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                      public final Boolean eval() {
                                                        final Thunk<StringCatter> __SV_LOCAL_12790_syn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                          public final StringCatter eval() {
                                                            return (StringCatter)__SV_LOCAL___pv12806___sv_pv_12807_syn2.eval();
                                                          }
                                                        });
                                                        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                          public final Boolean eval() {
                                                            final Thunk<StringCatter> __SV_LOCAL_12789_inh2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                              public final StringCatter eval() {
                                                                return (StringCatter)__SV_LOCAL___pv12804___sv_pv_12805_inh2.eval();
                                                              }
                                                            });
                                                            // The && chain short-circuits in this order: inh
                                                            // strings, syn strings, typeScheme values using
                                                            // PolyType equality, then rev booleans. For example,
                                                            // if inh differs, syn and the type schemes are never
                                                            // forced. bound and ty enter only through
                                                            // typeScheme, and o takes no part.
                                                            return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_inh), __SV_LOCAL_12789_inh2}, null) && (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_syn), __SV_LOCAL_12790_syn2}, null) && (Boolean)((NodeFactory)Util.uncheckedCast((new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType)).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo), new Thunk(new Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                return ((DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
                                                              }
                                                            })}, null) && (Boolean)new Isilver_core_Eq_Boolean().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_rev), __SV_LOCAL_12791_rev2}, null);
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
                        }).eval();
                      }
                      // A non-matching node with no forward cannot match, so the result is the
                      // false fallback.
                      if(!scrutineeIter.getNode().hasForward()) {
                        return (Boolean)__SV_LOCAL_12781___match_fail_12782.eval();
                      }
                      // Step to the forwarded node and try the instanceof test again.
                      scrutineeIter = scrutineeIter.forward();
                    }

                  }
                }.eval(context, (DecoratedNode)__SV_LOCAL_12783___match_expr_12780.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // typeScheme is a PolyType over the bound variables and the undecorated ty. Both are passed
    // lazily, so neither child is forced here.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PpolyType(false, context.childAsIsLazy(i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
    // Declarations of this production are always inherited attributes.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.valueOf(true);
      }
    };
    // A present operation in o makes the attribute a collection; this is the isJust of the
    // decorated o.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_o).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe);
      }
    };
    // Unwraps o with fromJust. It reads the same Maybe that isCollection tests, so for a nothing o
    // only isCollection gives a usable answer.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_o).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
      }
    };
    // Hands back the inhDecoratedAccessHandler factory through invokeNamedPartial, leaving the
    // caller to supply the access arguments.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    // Binds the decorated handler as argument 0 of accessBounceDecorate. The handler factory is
    // inside a thunk, so it is built only when that argument is used.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
          }
        })});
      }
    };
    // For a collection attribute (o is just), a plain definition resolves to the global collection
    // error. Otherwise it dispatches to inheritedAttributeDef.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        Object result;
        if((Boolean)context.childDecorated(i_o).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) {
          final OriginContext originCtx = context.originCtx;
          result = Util.uncheckedCast(silver.compiler.modification.collection.Init.global_collectionAttrDefError.eval());
        } else {
          result = PinheritedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
        }
        return result;
      }
    };
    // The reverse of the rule above: a base collection definition is accepted only when o is just,
    // and otherwise gives the non-collection error value.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        NodeFactory result;
        if((Boolean)context.childDecorated(i_o).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) {
          result = PinhBaseColAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
        } else {
          final OriginContext originCtx = context.originCtx;
          result = (NodeFactory)Util.uncheckedCast(silver.compiler.modification.collection.Init.global_nonCollectionAttrBaseDefError.eval());
        }
        return result;
      }
    };
    // Append definitions follow the same split as base definitions: the inherited append
    // production when o is just, the non-collection error otherwise.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        NodeFactory result;
        if((Boolean)context.childDecorated(i_o).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) {
          result = PinhAppendColAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
        } else {
          final OriginContext originCtx = context.originCtx;
          result = (NodeFactory)Util.uncheckedCast(silver.compiler.modification.collection.Init.global_nonCollectionAttrAppendDefError.eval());
        }
        return result;
      }
    };
    // Attribution of this declaration always uses defaultAttributionDcl, whether or not it is a
    // collection.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    // Pre-fills argument positions 0, 1 and 3 of propagateThreadedInh with isJust of o, rev and
    // the syn name, all lazy; position 2 and any later ones stay open. The result is then turned
    // into a named-partial function for the caller.
    PthreadedInhDcl.synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PpropagateThreadedInh.factory.invokePartial(new int[]{0, 1, 3}, new Object[]{context.childDecoratedSynthesizedLazy(i_o, silver.core.Init.silver_core_isJust__ON__silver_core_Maybe), context.childAsIsLazy(i_rev), context.childAsIsLazy(i_syn)}).invokeNamedPartial(new int[]{0}, null, null);
      }
    };
  }

  /**
   * Single shared reflection helper, returned by every instance from getProdleton.
   */
  public static final RTTIManager.Prodleton<PthreadedInhDcl> prodleton = new Prodleton();

  /**
   * Runtime type info for this production: rebuilding nodes from AST values and describing their
   * shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PthreadedInhDcl> {
    @Override
    public final PthreadedInhDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

      // Annotation names and values are paired by index, so their counts must agree.
      assert (annotationNames.length == annotationASTs.length);
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;

      // The requested result type must unify with AttributeDclInfo; otherwise reify stops before
      // touching any child.
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedInhDcl AST.");
      }

      // Exactly six child ASTs are required; for example, five gives an error reporting the count
      // 5.
      if(childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:extension:autoattr:threadedInhDcl expected 6 child(ren), but got " + childASTs.length + ".");
      }
      // Names are compared with Arrays.equals, so order matters: sourceGrammar first, then
      // sourceLocation. Reversed or missing names are rejected.
      final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:threadedInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_inh = null;
      Object c_syn = null;
      Object c_bound = null;
      Object c_ty = null;
      Object c_o = null;
      Object c_rev = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      Object a_silver_compiler_definition_env_sourceLocation = null;
      // Children are reified in positional order with their declared types. The first failure is
      // wrapped with the child's name, the child count of 6 and its index.
      try {
        c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "inh", 6, 0, e);
      }
      try {
        c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "syn", 6, 1, e);
      }
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "bound", 6, 2, e);
      }
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "ty", 6, 3, e);
      }
      try {
        c_o = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:modification:collection:Operation")), childASTs[4]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "o", 6, 4, e);
      }
      try {
        c_rev = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[5]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "rev", 6, 5, e);
      }
      // Annotation ASTs are read by index 0 and 1, which the name check above has fixed as
      // sourceGrammar (a String) and sourceLocation (a Location).
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      // Values are already concrete here, so the new node has nothing left to force.
      return new PthreadedInhDcl(c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Reads children 0 to 5 and annotations 0 to 1 in order, with no length or type checks. A
     * shorter array throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    @Override
    public final PthreadedInhDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_inh = children[counter];
      counter++;
      Object c_syn = children[counter];
      counter++;
      Object c_bound = children[counter];
      counter++;
      Object c_ty = children[counter];
      counter++;
      Object c_o = children[counter];
      counter++;
      Object c_rev = children[counter];
      counter++;

      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;

      return new PthreadedInhDcl(c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public final String getName() {
      return "silver:compiler:extension:autoattr:threadedInhDcl";
    }
    @Override
    public final RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // Text form of the signature; the child names and types match the unify checks in getType
      // and reify.
      return "top::AttributeDclInfo ::= inh::String syn::String bound::[TyVar] ty::Type o::Maybe<Operation> rev::Boolean ";
    }
    @Override
    public final int getChildCount() {
      return 6;
    }
    @Override
    public final int getAnnoCount() {
      return 2;
    }
    /**
     * Exposes the occurs_inh table this class gets from its superclass.
     */
    public final String[] getOccursInh() {
      return PthreadedInhDcl.occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return PthreadedInhDcl.childTypes;
    }
/**
 * Returns the whole shared per-child table, in which only rows 3 and 4 are allocated.
 */
@Override
public final Lazy[][] getChildInheritedAttributes(){
	return PthreadedInhDcl.childInheritedAttributes;
}
  }

  @Override
  public final RTTIManager.Prodleton<PthreadedInhDcl> getProdleton() {
    return PthreadedInhDcl.prodleton;
  }

  /**
   * Shared function-style constructor for this production, used wherever it is applied like a
   * function.
   */
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    /**
     * originCtx is not used; children and annotations are taken by fixed position and passed on
     * without forcing.
     */
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PthreadedInhDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried function type: the innermost FunctionTypeRep has 6 positional parameters and the
      // two named annotations. It is applied to String, String, [TyVar], Type, Maybe<Operation>,
      // Boolean, then String and Location for the annotations, and finally to the result type
      // AttributeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:modification:collection:Operation"))), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:extension:autoattr:threadedInhDcl";
    }
  }
}
