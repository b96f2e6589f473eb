/*
 * Represents one global value declaration in the environment. It holds four children: a name
 * string, a list of bound type variables, a list of contexts and a type. It also carries two
 * annotations, a source grammar and a source location. Children are stored as they arrive, which
 * may be unevaluated, and a child's getter replaces the stored object with its forced value on
 * first access. initProductionAttributeDefinitions fills the static equation tables for fullName,
 * typeScheme and isEqual, and those slots hold null until it runs. Factory and Prodleton build
 * instances from positional arrays or from reified ASTs; the AST path checks child count,
 * annotation names and types.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A ValueDclInfo variant that never forwards, so every attribute it answers must come from the
 * equations installed in the static tables below.
 */
public final class PglobalValueDcl extends NValueDclInfo {
  /**
   * Child positions shared by getChild, getChildLazy, the constructor order and the attribute
   * equations, which read children as context.childAsIs(i_fn) and similar.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_contexts = 2;
  public static final int i_ty = 3;
  /**
   * Only position 3 names a nonterminal. Entries 0 to 2 are null for the String and list children,
   * and only child 3 gets inherited-attribute tables in the static block.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:type:Type" };
  /**
   * The local attribute count comes from Init, so every local table below is sized by it; with a
   * count of zero those arrays are simply empty.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_globalValueDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by attribute ids from NValueDclInfo. Entries stay null until a definition is stored,
   * and getSynthesized returns that null unchanged.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NValueDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NValueDclInfo.num_syn_attrs];
  /**
   * The outer length 4 gives one slot per child. Only slot 3, the Type child, is filled by the
   * static block; the others stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * -1 for every one of the four children, one entry per child index.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Initialize childInheritedAttributes[3].
    childInheritedAttributes[3] = new common.Lazy[NType.num_inh_attrs];
    // Initialize childTransInheritedAttributes[3].
    childTransInheritedAttributes[3] = new common.Lazy[NType.num_syn_attrs][];
    // Initialize childTransDecSites[3].
    childTransDecSites[3] = new common.Lazy[NType.num_syn_attrs];
  }

  /**
   * Each child field first holds whatever the constructor received, possibly a thunk. Its getter
   * overwrites it with the demanded value, so later reads skip evaluation.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_contexts;
  private Object child_ty;
  /**
   * Main constructor. The two annotation values go to the superclass, and the four children are
   * stored without being forced.
   */
  public PglobalValueDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_contexts = c_contexts;
    this.child_ty = c_ty;
  }

  /**
   * Convenience overloads fill in defaults: isUniqueInvocation becomes false and origin becomes
   * null where omitted.
   */
  public PglobalValueDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  public PglobalValueDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this((NOriginInfo)null, isUniqueInvocation, c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  public PglobalValueDcl(final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this((NOriginInfo)null, false, c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * common.Util.demand forces a thunk or passes a value through. The result is written back into
   * child_fn, and the cast throws ClassCastException if the child is not a StringCatter.
   */
  public final StringCatter getChild_fn() {
    StringCatter result = (StringCatter) common.Util.demand(this.child_fn);
    child_fn = result;
    return result;
  }

  /**
   * Same force-and-cache pattern as getChild_fn, for the list of bound type variables.
   */
  public final ConsCell getChild_bound() {
    ConsCell result = (ConsCell) common.Util.demand(this.child_bound);
    child_bound = result;
    return result;
  }

  public final ConsCell getChild_contexts() {
    ConsCell result = (ConsCell) common.Util.demand(this.child_contexts);
    child_contexts = result;
    return result;
  }

  /**
   * The Type child is returned here as a plain NType; decorated access goes through the
   * DecoratedNode context instead.
   */
  public final NType getChild_ty() {
    NType result = (NType) common.Util.demand(this.child_ty);
    child_ty = result;
    return result;
  }

  /**
   * Returns forced children by position. Any index outside 0 to 3 yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_fn : {
        return getChild_fn();
      }
      case i_bound : {
        return getChild_bound();
      }
      case i_contexts : {
        return getChild_contexts();
      }
      case i_ty : {
        return getChild_ty();
      }
      default : {
        return null;
      }
    }
  }

  /**
   * Returns the stored object without forcing it. This is a thunk before the matching getter has
   * run and the forced value afterwards.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_fn : {
        return this.child_fn;
      }
      case i_bound : {
        return this.child_bound;
      }
      case i_contexts : {
        return this.child_contexts;
      }
      case i_ty : {
        return this.child_ty;
      }
      default : {
        return null;
      }
    }
  }

  /**
   * No child has a decoration site, so every index, valid or not, returns null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default : return null;
    }
  }

  /**
   * Fixed at 4, matching the length of childTypes and the child arrays sized 4.
   */
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * These lookups index the static tables directly by attribute id. A key outside an array's
   * bounds throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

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

  /**
   * Rebuilds the node with fn, bound, contexts and both annotations as stored. The Type child is
   * replaced by the undecorated form taken from the context. The copy gets a null origin and
   * isUniqueInvocation false through the six-argument constructor.
   */
  public Node evalUndecorate(DecoratedNode context) {
    return new PglobalValueDcl(child_fn, child_bound, child_contexts, context.childUndecoratedLazy(i_ty), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Returning false is what makes the isEqual pattern loop stop at a node of this production
   * instead of calling forward().
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward, which reports false here.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:globalValueDcl erroneously claimed to forward");
  }

  /**
   * Indexed by the inherited attribute ids of NValueDclInfo; with no forward, the entries may be
   * null.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Index must be below num_local_attrs; the name comes from occurs_local, whose entries start as
   * null.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:env:globalValueDcl";
  }

  /**
   * Forces each child in the order fn, bound, contexts, ty and unifies its runtime type with the
   * declared type. Any SilverException raised inside a step is rethrown as a TraceException naming
   * that child, so the first bad child stops the check.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:globalValueDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:globalValueDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), Reflection.getType(getChild_contexts()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:globalValueDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:globalValueDcl'", e);
    }
    // Reached only after all four unifications succeed. The node's type is then the fixed
    // ValueDclInfo base type.
    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }

  /**
   * Builds nodes from positional arrays, with no type checks on the elements.
   */
  public static final class Factory extends NodeFactory<NValueDclInfo> {
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0..3] map to fn, bound, contexts and ty; annotations[0] is sourceGrammar and
      // annotations[1] is sourceLocation. Shorter arrays throw ArrayIndexOutOfBoundsException.
      return new PglobalValueDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }

    /**
     * A curried function type built from the inside out. FunctionTypeRep(4, the two annotation
     * names) is applied in turn to String, [TyVar], [Context] and Type for the children, then
     * String and Location for the annotations, and finally ValueDclInfo as the result. That makes
     * seven AppTypeRep layers.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
             new AppTypeRep(
             new AppTypeRep(
             new AppTypeRep(
             new AppTypeRep(
             new AppTypeRep(
             new AppTypeRep(
             new FunctionTypeRep(4, new String[]{"sourceGrammar", "sourceLocation"}),
               new BaseTypeRep("String")),
               new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))),
               new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))),
               new BaseTypeRep("silver:compiler:definition:type:Type")),
               new BaseTypeRep("String")),
               new BaseTypeRep("silver:core:Location")),
               new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    public final String toString() {
      return "silver:compiler:definition:env:globalValueDcl";
    }
  }

  /**
   * Installs the three synthesized equations into the shared static table. Until this runs,
   * getSynthesized returns null for fullName, typeScheme and isEqual on every instance.
   */
  static void initProductionAttributeDefinitions() {
    // Define synthesized[silver:compiler:definition:env:fullName].
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // fullName is the fn child itself, as stored, with no decoration.
        return context.childAsIs(i_fn);
      }
    };

    // Define synthesized[silver:compiler:definition:env:typeScheme].
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // typeScheme wraps the bound variables and contexts lazily, together with the undecorated
        // Type child, into a PconstraintType. A demanded typeScheme therefore never decorates the
        // type itself.
        return new PconstraintType(false, context.childAsIsLazy(i_bound), context.childAsIsLazy(i_contexts), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };

    // Define synthesized[silver:core:isEqual].
    synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      // isEqual is returned as a thunk. Nothing is compared until it is demanded, and only then is
      // the inherited compareTo node fetched.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        	public final Boolean eval() {
        		// The node to compare against comes from the inherited compareTo attribute. It is
        		// evaluated once, when the pattern below is applied at the end.
        		common.Thunk<DecoratedNode> __SV_LOCAL_27557___match_expr_27558 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
        			public final DecoratedNode eval() {
        				return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
        			}
        		});
        		return (Boolean) new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
        			public final Boolean eval() {
        				// Fallback used when compareTo is not a globalValueDcl, even after
        				// following its forwards; the inner chain below evaluates to false.
        				common.Thunk<Boolean> __SV_LOCAL_27559___match_fail_27560 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        					public final Boolean eval() {
        						return (Boolean) new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
        							public final Boolean eval() {
        								new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
        									public final Boolean eval() {
        										return (Boolean) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:env DclInfo.sv:139:4\n")));
        									}
        								});
        								return false;
        							}
        						}).eval();
        					}
        				});
        				// Walks the scrutinee. If its node is this production, its children are
        				// bound lazily and compared; otherwise the loop follows forwards until one
        				// matches or a node with no forward is reached.
        				return new common.PatternLazy<DecoratedNode, Boolean>() {
        					public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PglobalValueDcl) {
                // The other node's name, read from child 0 without decoration and only once the
                // comparison demands it.
                common.Thunk<common.StringCatter> __SV_LOCAL___pv27566___sv_pv_27567_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                  public final common.StringCatter eval() {
                    return (common.StringCatter)scrutinee.childAsIs(0);
                  }
                });
                common.Thunk<common.ConsCell> __SV_LOCAL___pv27566___sv_pv_27567_bound2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                  public final common.ConsCell eval() {
                    return (common.ConsCell)scrutinee.childAsIs(1);
                  }
                });
                common.Thunk<common.ConsCell> __SV_LOCAL___pv27566___sv_pv_27567_contexts2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                  public final common.ConsCell eval() {
                    return (common.ConsCell)scrutinee.childAsIs(2);
                  }
                });
                // The other node's Type child, taken decorated from position 3.
                common.Thunk<common.DecoratedNode> __SV_LOCAL___pv27566___sv_pv_27567_ty2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                  public final common.DecoratedNode eval() {
                    return scrutinee.childDecorated(3);
                  }
                });
                return (Boolean) new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
                	public final Boolean eval() {
                		// Each nested failure thunk delegates to the one outside it, so every
                		// failure path in this branch ends at the same outer fallback.
                		common.Thunk<Boolean> __SV_LOCAL_27575___match_fail_27574 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                			public final Boolean eval() {
                				return (Boolean) __SV_LOCAL_27559___match_fail_27560.eval();
                			}
                		});
                		return (Boolean) new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
                			public final Boolean eval() {
                				common.Thunk<Boolean> __SV_LOCAL_27577___match_fail_27576 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                					public final Boolean eval() {
                						return (Boolean) __SV_LOCAL_27575___match_fail_27574.eval();
                					}
                				});
                				return (Boolean) new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
                					public final Boolean eval() {
                						common.Thunk<Boolean> __SV_LOCAL_27579___match_fail_27578 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                							public final Boolean eval() {
                								return (Boolean) __SV_LOCAL_27577___match_fail_27576.eval();
                							}
                						});
                						return (Boolean) new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
                							public final Boolean eval() {
                								new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
                									public final Boolean eval() {
                										return (Boolean) __SV_LOCAL_27579___match_fail_27578.eval();
                									}
                								});
                								return (Boolean) new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
                									public final Boolean eval() {
                										// Rebinds the other node's name so the equality call
                										// can receive it as a lazy argument.
                										common.Thunk<common.StringCatter> __SV_LOCAL_27582_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                											public final common.StringCatter eval() {
                												return (common.StringCatter) __SV_LOCAL___pv27566___sv_pv_27567_fn2.eval();
                											}
                										});
                										// Equal only if the names are equal under the String
                										// Eq instance and the typeSchemes are equal under
                										// the PolyType Eq instance. The && short-circuits,
                										// so for names "a:x" and "a:y" the result is false
                										// and neither type scheme is built.
                										return (Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_fn), __SV_LOCAL_27582_fn2}, null) && 
                										 (Boolean) ((common.NodeFactory)common.Util.uncheckedCast((new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType)).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                											public final Object eval() {
                												// The right-hand typeScheme is synthesized on the
                												// compareTo node itself, so that node's own
                												// production equation decides it.
                												return ((DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
                											}
                										})}, null);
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
              // The scrutinee is a different production. With no forward the match fails;
              // otherwise the loop retries on its forward, which can let another ValueDclInfo
              // production match through forwarding.
              if (!scrutineeIter.getNode().hasForward()) {
                return __SV_LOCAL_27559___match_fail_27560.eval();
              } else {
                scrutineeIter = scrutineeIter.forward();
                continue;
              }
            }
          }
        				}.eval(context, __SV_LOCAL_27557___match_expr_27558.eval());
        			}
        		}).eval();
        	}
        }).eval();
      }
    };

  }

  /**
   * Reflection support for rebuilding this production from an AST, or from raw arrays, at runtime.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalValueDcl> {
    public PglobalValueDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; with them off, unequal lengths surface
      // later as index errors or name mismatches.
      assert annotationNames.length == annotationASTs.length;
      // Fixed positions of the two annotations inside annotationASTs, in the same order as
      // expectedAnnotationNames.
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // The requested result type must unify with ValueDclInfo, otherwise a SilverError names both
      // types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:globalValueDcl AST.");
      }
      // Exactly four child ASTs are required; any other count fails before anything is reified.
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:env:globalValueDcl expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares length and order, so the same two names given in reverse order are
      // rejected, and so is a missing or extra annotation.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:globalValueDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type. A failure is wrapped with the child's
      // name, the child count 4 and its position.
      Object c_fn = null;
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "fn", 4, 0, e);
      }
      Object c_bound = null;
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "bound", 4, 1, e);
      }
      Object c_contexts = null;
      try {
        c_contexts = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "contexts", 4, 2, e);
      }
      Object c_ty = null;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "ty", 4, 3, e);
      }
      // Annotations are reified the same way, and their errors name the annotation rather than a
      // position.
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:globalValueDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:globalValueDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // Built with the six-argument constructor, so the reified node has no origin and
      // isUniqueInvocation false.
      return new PglobalValueDcl(c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    /**
     * Copies values positionally with no type checks. counter is reset to 0 between children and
     * annotations, so it reads children[0..3] and then annos[0..1].
     */
    public PglobalValueDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_fn = children[counter];
      counter++;
      Object c_bound = children[counter];
      counter++;
      Object c_contexts = children[counter];
      counter++;
      Object c_ty = children[counter];
      counter++;
      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return (new PglobalValueDcl(c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation));
    }

    public String getName() {
      return "silver:compiler:definition:env:globalValueDcl";
    }

    public common.RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }

    /**
     * Signature text used to describe the production; the child names and types match childTypes
     * and the reify checks.
     */
    public String getTypeUnparse() {
      return "top::ValueDclInfo ::= fn::String bound::[TyVar] contexts::[Context] ty::Type ";
    }

    /**
     * Both counts match the arrays that reify and constructDirect read: four children and two
     * annotations.
     */
    public int getChildCount() {
      return 4;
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

    /**
     * Exposes the same static table that getChildInheritedAttributes(int) indexes per child.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Every instance returns the one shared static prodleton.
   */
  public common.RTTIManager.Prodleton<PglobalValueDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Static singletons created at class load and shared by all callers; neither holds per-node
   * state.
   */
  public static final common.RTTIManager.Prodleton<PglobalValueDcl> prodleton = new Prodleton();
  public static final NodeFactory<NValueDclInfo> factory = new Factory();
}
