/*
 * Models a type expression applied to a bracketed list of type arguments, with the head `ty` and
 * the argument list `tl` as its two children. Its static tables hold, per attribute index, how
 * each attribute is computed. The static block sizes the child tables, and
 * initProductionAttributeDefinitions fills in the unparse, the lexical type variables and the
 * grammarName, env and flowEnv copies for both children. All other meaning comes from evalForward:
 * it decorates the head, checks whether it names a parameterized type alias, and builds either an
 * alias application or a plain type application. Prodleton rebuilds nodes from reflected ASTs, and
 * Factory builds them from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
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

import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

/**
 * Every instance shares the static attribute tables below, so per-node state is just the two child
 * slots and the location annotation passed to the superclass.
 */
public final  class PappTypeExpr extends NTypeExpr {
  public static final int i_ty = 0;
  public static final int i_tl = 1;
  /**
   * Index order matches i_ty and i_tl, so getChildTypes()[i] describes the child returned by
   * getChild(i).
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:BracketedTypeExprs" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_appTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized from NTypeExpr's counts because the node is a TypeExpr; entries stay null until a
   * definition is stored at that attribute index.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
  /**
   * Outer index is the child number, 0 or 1; the inner arrays are allocated in the static block
   * with lengths taken from each child's own nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes  = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes  = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites  = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PappTypeExpr.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PappTypeExpr.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PappTypeExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PappTypeExpr.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PappTypeExpr.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PappTypeExpr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PappTypeExpr.num_local_attrs];
  static {
    // Child 0 is a TypeExpr and child 1 a BracketedTypeExprs, so their inherited and synthesized
    // counts differ; these arrays must exist before initProductionAttributeDefinitions writes into
    // childInheritedAttributes[0] and [1].
    PappTypeExpr.childInheritedAttributes[0] = new Lazy[NTypeExpr.num_inh_attrs];
    PappTypeExpr.childTransInheritedAttributes[0] = new Lazy[NTypeExpr.num_syn_attrs][];
    PappTypeExpr.childTransDecSites[0] = new Lazy[NTypeExpr.num_syn_attrs];
    PappTypeExpr.childInheritedAttributes[1] = new Lazy[NBracketedTypeExprs.num_inh_attrs];
    PappTypeExpr.childTransInheritedAttributes[1] = new Lazy[NBracketedTypeExprs.num_syn_attrs][];
    PappTypeExpr.childTransDecSites[1] = new Lazy[NBracketedTypeExprs.num_syn_attrs];
  }
  /**
   * Holds either an unevaluated thunk or, once getChild_ty has run, the forced NTypeExpr itself.
   */
  private Object child_ty;
  private Object child_tl;
  /**
   * Every other constructor ends up here; the location reaches the superclass along with the
   * uniqueness flag.
   */
  public PappTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object ty, final Object tl, final Object location) {
    super(isUniqueInvocation, location);
    this.child_ty = ty;
    this.child_tl = tl;
  }
  public PappTypeExpr(final NOriginInfo origin, final Object ty, final Object tl, final Object location) {
    this(origin, false, ty, tl, location);
  }
  public PappTypeExpr(final boolean isUniqueInvocation, final Object ty, final Object tl, final Object location) {
    this(null, isUniqueInvocation, ty, tl, location);
  }
  /**
   * Shortest form, used by Factory, Prodleton and evalUndecorate: no origin and a non-unique
   * invocation.
   */
  public PappTypeExpr(final Object ty, final Object tl, final Object location) {
    this(null, ty, tl, location);
  }
  /**
   * Forces the child with Util.demand and writes the result back into the field, so later calls
   * return the cached node without forcing again.
   */
  public final NTypeExpr getChild_ty() {
    NTypeExpr result = (NTypeExpr) common.Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  public final NBracketedTypeExprs getChild_tl() {
    NBracketedTypeExprs result = (NBracketedTypeExprs) common.Util.demand(child_tl);
    child_tl = result;
    return result;
  }
  /**
   * Indexes 0 and 1 follow i_ty and i_tl; any other index yields null instead of throwing.
   */
  public final Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_ty();
      case 1:
        return this.getChild_tl();
      default:
        return null;
    }
  }
  /**
   * Returns the raw slot, so the caller gets a thunk or an already forced node depending on
   * whether getChild_ty or getChild_tl has run yet.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_ty;
      case 1:
        return this.child_tl;
      default:
        return null;
    }
  }
  /**
   * No index has a decoration site here, so every index returns null.
   */
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * The index is an attribute number from Init; the lookup returns null for attributes this
   * production does not define directly.
   */
  public final Lazy getSynthesized(final int index) {
    return PappTypeExpr.synthesizedAttributes[index];
  }
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PappTypeExpr.localInheritedAttributes[key];
  }
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PappTypeExpr.childInheritedAttributes[key];
  }
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PappTypeExpr.localTransInheritedAttributes[key];
  }
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PappTypeExpr.childTransInheritedAttributes[key];
  }
  public final Lazy[] getLocalTransDecSites(final int key) {
    return PappTypeExpr.localTransDecSites[key];
  }
  public final Lazy[] getChildTransDecSites(final int key) {
    return PappTypeExpr.childTransDecSites[key];
  }
  /**
   * Rebuilds a fresh node from the context's undecorated children, keeping this node's location
   * annotation, so the copy carries no decoration state.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new PappTypeExpr(
        context.childUndecoratedLazy(i_ty),
        context.childUndecoratedLazy(i_tl),
        this.anno_silver_core_location
        );
  }
  /**
   * Always true, so the runtime consults evalForward for attributes not defined on this
   * production.
   */
  public final boolean hasForward() {
    return true;
  }
  // Forwards to aliasAppTypeExpr when the head names a parameterized type alias, otherwise to typeAppTypeExpr.
  public final Node evalForward(final DecoratedNode context) {
    // The nested thunks delay every step until the forward tree is demanded: decorating the head,
    // looking up its name, and building the replacement node.
    return (Node) new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
      public final NTypeExpr eval() {
        // The head is decorated in the parent's context, so it sees the env and grammarName
        // supplied through childInheritedAttributes[0].
        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return context.childDecorated(i_ty);
          }
        });
        return new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
          public final NTypeExpr eval() {
            // Fallback used whenever the head is not an alias with parameters: it builds
            // typeAppTypeExpr from the decorated head, the undecorated argument list and this
            // node's location.
            final Thunk<NTypeExpr> matchFailOuter = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
              public final NTypeExpr eval() {
                return (NTypeExpr) (new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                  public final NTypeExpr eval() {
                    new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                      public final NTypeExpr eval() {
                        return (NTypeExpr) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:236:4\n")));
                      }
                    });
                    // The head stays decorated while the argument list is undecorated through
                    // transformUndecorate, so the new node redecorates the list itself.
                    return new silver.compiler.definition.type.syntax.PtypeAppTypeExpr(false, context.childDecoratedLazy(i_ty), Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)), new Thunk(new Thunk.Evaluable<java.lang.Object>() {
                      public final Object eval() {
                        // The location is read from the term that was decorated, so the forward
                        // carries the same source position as this node.
                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                })).eval();
              }
            });
            // Walks the decorated head until it matches the nominal form; each loop iteration
            // examines one node in the head's forward chain.
            return new PatternLazy<DecoratedNode, NTypeExpr>() {
              public final NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                while (true) {
                  final common.DecoratedNode scrutinee = scrutineeIter;
                  common.Node scrutineeNode = scrutinee.getNode();
                  // A nominal head exposes its name as child 0, which is what the alias check
                  // below needs.
                  if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PnominalTypeExpr) {
                    final Thunk<DecoratedNode> scrutineeChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }
                    });
                    return new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                      public final NTypeExpr eval() {
                        // Lets a failed alias test fall through to the same typeAppTypeExpr
                        // fallback used when the head is not nominal at all.
                        final Thunk<NTypeExpr> matchFailInner = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                          public final NTypeExpr eval() {
                            return (NTypeExpr) matchFailOuter.eval();
                          }
                        });
                        return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            final Thunk<DecoratedNode> qname = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              public final DecoratedNode eval() {
                                return (DecoratedNode)scrutineeChild.eval();
                              }
                            });
                            // The alias test has three parts: the type lookup found something, its
                            // declaration is a type alias, and the alias's type scheme binds more
                            // than zero variables. With && the declaration is decorated only after
                            // found is true. For example, an alias binding two variables gives
                            // length 2 > 0 and takes the alias branch, while an alias with no
                            // bound variables gives 0 > 0, which is false, and uses the fallback.
                            return (Boolean) ((DecoratedNode) qname.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup) && (Boolean) ((Decorable) ((DecoratedNode) qname.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo) && (Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable<java.lang.Object>() {
                              public final Object eval() {
                                return ((NodeFactory) Util.<NodeFactory>uncheckedCast((new Isilver_core_Length_List_a0()).getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable<java.lang.Object>() {
                                  public final Object eval() {
                                    return ((Decorable) ((DecoratedNode) ((DecoratedNode) qname.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                  }
                                })}, null);
                              }
                            }), 0}, null);
                          }
                        }).eval()).booleanValue() ? (NTypeExpr) new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                          // Builds aliasAppTypeExpr from the decorated name node instead of the
                          // whole head, plus the undecorated argument list and the decorated
                          // term's location.
                          public final NTypeExpr eval() {
                            final Thunk<DecoratedNode> aliasScrutinee = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              public final DecoratedNode eval() {
                                return (DecoratedNode) scrutineeChild.eval();
                              }
                            });
                            return new PaliasAppTypeExpr(false, aliasScrutinee, Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)), new Thunk(new Thunk.Evaluable<java.lang.Object>() {
                              public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                              }
                            }));
                          }
                        }).eval() : matchFailInner.eval();
                      }
                    }).eval();
                  }
                  // A node with no forward cannot be rewritten any further into a nominal head, so
                  // the search stops and the fallback result is returned.
                  if(!scrutineeIter.getNode().hasForward()) {
                    return (NTypeExpr) matchFailOuter.eval();
                  }
                  // Moves to the forwarded tree and tests it on the next iteration; the chain ends
                  // once a node reports hasForward() as false.
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, (DecoratedNode) matchExpr.eval());
          }
        }).eval();
      }
    }).eval();
  }
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:definition:type:syntax:appTypeExpr";
  }
  /**
   * Unifies each child's runtime type with the type this production declares for it, then reports
   * TypeExpr as the node's own type. A failure is wrapped in a TraceException that names the
   * child, ty or tl.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:syntax:appTypeExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), common.Reflection.getType(getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:appTypeExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
    
  }
  /**
   * Fills the static tables above. It must run before any instance is decorated, or lookups for
   * these attributes find null entries.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse joins the two child strings with String's append, head first. For example, a head
    // unparsing to "Pair" and a list unparsing to "<a b>" would give "Pair<a b>".
    PappTypeExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_ty, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),context.childDecoratedSynthesizedLazy(i_tl, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null));
      }
    };
    // Passes the parent's grammarName straight down; the env and flowEnv entries below do the same
    // for both children.
    PappTypeExpr.childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // The key uses the BracketedTypeExprs index because child 1 is that nonterminal, but the value
    // is read under the TypeExpr index because the parent is a TypeExpr.
    PappTypeExpr.childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    PappTypeExpr.childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    PappTypeExpr.childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    PappTypeExpr.childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    PappTypeExpr.childInheritedAttributes[1][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // Reuses any collection object already installed at this index instead of replacing it, and
    // creates one only when the slot is empty.
    if (PappTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      PappTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute)PappTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (((NodeFactory) common.Util.<NodeFactory>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new common.OriginContext(context.getNode(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_ty, Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr),context.childDecoratedSynthesizedLazy(i_tl, Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null));
      }
    });
    
  }
  /**
   * Runtime type information for this production, used by reflection to rebuild nodes from ASTs
   * and to list child types and inherited attributes.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PappTypeExpr> {
    /**
     * Checks run in a fixed order: result type, then child count, then annotation names, then each
     * child and the annotation in turn. A failing child is reported by name and position in a
     * trace exception.
     */
    public final PappTypeExpr reify(final NAST origAST,final  ConsCell rules,final  TypeRep resultType,final  NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int silverCoreLocationIndex = 0;;
      TypeRep givenType;
      givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");;
      // The caller's expected type must unify with TypeExpr, otherwise the AST cannot describe
      // this production.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:appTypeExpr AST.");
      }
      // Exactly two children are accepted; for example three AST children raise an error saying it
      // expected 2 but got 3.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:appTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares length and order, so a missing location annotation or any extra
      // annotation is rejected.
      String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:appTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object ty = null;
      Object tl = null;
      Object silverCoreLocation = null;
      try {
        // Each child is reified at the type this production declares for it, which is the same
        // type getType later checks.
        ty = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "ty", 2, 0, e);
      }
      try {
        tl = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "tl", 2, 1, e);
      }
      // The single annotation is reified as a silver:core:Location, matching the name checked
      // above.
      try {
        silverCoreLocation = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "silver:core:location", e);
      }
      return new PappTypeExpr(ty, tl, silverCoreLocation);
    }
    /**
     * Reads the children and annotations by position with no length check, so shorter arrays fail
     * with an index exception.
     */
    public final PappTypeExpr constructDirect(final Object[] children,final  Object[] annos) {
      int counter = 0;;
      Object ty =  children[counter];
      counter += 1;
      Object tl =  children[counter];
      counter += 1;
      // Annotations are numbered from zero in their own array, so the counter starts again before
      // reading annos.
      counter = 0;
      Object silverCoreLocation =  annos[counter];
      counter += 1;
      return new PappTypeExpr(ty, tl, silverCoreLocation);
    }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:appTypeExpr";
    }
    public final RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::TypeExpr ::= ty::TypeExpr tl::BracketedTypeExprs ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return PappTypeExpr.occurs_inh;
    }
    public final String[] getChildTypes() {
      return PappTypeExpr.childTypes;
    }
    public final Lazy[][] getChildInheritedAttributes() {
      return PappTypeExpr.childInheritedAttributes;
    }
  
  }
  public final RTTIManager.Prodleton<PappTypeExpr> getProdleton() {
    return PappTypeExpr.prodleton;
  }
  /**
   * Shared singletons: one Prodleton and one Factory serve every instance of this production.
   */
  public static final RTTIManager.Prodleton<PappTypeExpr> prodleton = new Prodleton();
  public static final NodeFactory<NTypeExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NTypeExpr> {
    /**
     * Children are read by position, ty then tl, and the single annotation is the location; the
     * origin context is not used.
     */
    public final NTypeExpr invoke(final OriginContext originCtx,final  Object[] children,final  Object[] annotations) {
      return new PappTypeExpr(children[0], children[1], annotations[0]);
    }
    /**
     * Describes the constructor as a function taking two positional arguments, TypeExpr and
     * BracketedTypeExprs, plus a named location of type Location, and returning a TypeExpr; each
     * AppTypeRep layer applies one of those types.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:appTypeExpr";
    }
  }

}
