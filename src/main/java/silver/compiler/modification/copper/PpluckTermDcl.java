/*
 * Builds a value-declaration node that carries one string child, fn, and answers attribute queries
 * from static per-production tables of lazy equations. initProductionAttributeDefinitions fills
 * the synthesized table once: fullName is fn itself, the type scheme is a terminal-id monotype,
 * and each dispatcher points at another production's factory. isEqual decides whether the node
 * supplied as compareTo has the same production and the same fn. Nodes are built through the
 * constructors, through the Prodleton (which rebuilds a node from an AST or from child and
 * annotation arrays), or through the Factory.
 */
package silver.compiler.modification.copper;

import silver.compiler.definition.env.NValueDclInfo;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PpluckTermDcl extends silver.compiler.definition.env.NValueDclInfo {
  /**
   * Index of the single child. The attribute equations use it to read fn from a decorated node.
   */
  public static final int i_fn = 0;
  /**
   * One entry per child, so the length matches the single child fn.
   */
  public static final String[] childTypes = { null };
  /**
   * Number of local attributes, taken from the grammar's Init constants. It sizes every
   * local-attribute table below, so a key passed to the local getters must be below this count.
   */
  public static final int num_local_attrs =
    silver.compiler.modification.copper.Init.count_local__ON__silver_compiler_modification_copper_pluckTermDcl;
  /**
   * Local attribute names indexed by local key. getNameOfLocalAttr reads from this array.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the nonterminal's inherited-attribute count, so Init indices for ValueDclInfo index
   * it directly. Being static, it is shared by every instance of this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes =
    new common.Lazy[silver.compiler.definition.env.NValueDclInfo.num_inh_attrs];
  /**
   * Shared table of synthesized equations, indexed by the Init attribute constants.
   * initProductionAttributeDefinitions fills it, and any slot it leaves unset stays null.
   */
  public static final common.Lazy[] synthesizedAttributes =
    new common.Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs];
  /**
   * Outer length 1, with one slot for the single child. The same holds for the two child tables
   * that follow.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry for the single child, holding -1.
   */
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either the unevaluated value passed in or, once getChild_fn has run, the demanded
   * StringCatter that replaced it.
   */
  private Object child_fn;
  
  /**
   * The origin argument is not stored. Only the uniqueness flag and the two annotation values go
   * to the superclass.
   */
  public PpluckTermDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    
    this.child_fn = c_fn;
  }
  
  /**
   * Defaults isUniqueInvocation to false and forwards everything else unchanged.
   */
  public PpluckTermDcl(final NOriginInfo origin, final Object c_fn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Passes a null origin. The constructor it calls ignores origin anyway.
   */
  public PpluckTermDcl(final boolean isUniqueInvocation, final Object c_fn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Shortest form: null origin and a non-unique invocation, reached through the origin-taking
   * overload.
   */
  public PpluckTermDcl(final Object c_fn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Demands the stored child and writes the result back, so later calls and getChildLazy see the
   * evaluated value instead of the thunk. If the demanded value is not a StringCatter, the cast
   * throws ClassCastException.
   */
  public final common.StringCatter getChild_fn() {
        final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_fn();
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_fn;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Looks up the shared static table. An attribute index whose equation was never set here
    // yields null.
    return PpluckTermDcl.synthesizedAttributes[index];
  }

  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PpluckTermDcl.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PpluckTermDcl.childInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PpluckTermDcl.localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PpluckTermDcl.childTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return PpluckTermDcl.localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return PpluckTermDcl.childTransDecSites[key];
  }

  /**
   * The node keeps no decoration state of its own, so undecorating returns the same object.
   */
  public common.Node evalUndecorate(common.DecoratedNode context) {
    return this;
  }
  
  /**
   * Returning false ends the forward-following loop in the isEqual equation at this node.
   */
  public @Override boolean hasForward() {
    return false;
  }
  
  /**
   * Reached only if a caller ignores hasForward, which reports false.
   */
  public @Override common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:pluckTermDcl erroneously claimed to forward");
  }

  public @Override common.Lazy getForwardInheritedAttributes(final int index) {
    return PpluckTermDcl.forwardInheritedAttributes[index];
  }
  
  @Override
  public common.Lazy getLocal(final int key) {
    return PpluckTermDcl.localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return PpluckTermDcl.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return PpluckTermDcl.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PpluckTermDcl.occurs_local[index];
  }

  public @Override String getName() {
    return "silver:compiler:modification:copper:pluckTermDcl";
  }
  
  /**
   * Demands fn and checks that its runtime type unifies with String before reporting ValueDclInfo.
   * A failed unification, or any Silver error on the way, is rethrown as a TraceException naming
   * child fn.
   */
  public final @Override common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'fn\' of production \'silver:compiler:modification:copper:pluckTermDcl\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }

  /**
   * Must run before any decorated instance asks for these attributes, or getSynthesized returns
   * null for them. Each equation is a Lazy that receives the decorated node as context.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the fn child as stored, returned without being forced here. For example, fn "X"
    // gives fullName "X".
    PpluckTermDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_fn);
      }
    };
    // isEqual fetches the inherited compareTo node, follows its forwards until it reaches a
    // pluckTermDcl, and compares the two fn strings. Example: this fn "A" against compareTo fn "A"
    // gives true, and against fn "B" gives false. A compareTo of another production that has no
    // further forward gives false through matchFail.
    PpluckTermDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            // Fetching compareTo is deferred until the pattern evaluation below demands it, so
            // isEqual needs compareTo to be supplied only when it is actually evaluated.
            final common.Thunk<common.DecoratedNode> matchExpr =new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
              }
            });
            return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                // Failure result used when no pluckTermDcl is reached. Evaluating it yields false.
                final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                        new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                            return (Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));
                          }
                        });
                        return false;
                      }
                    }).eval();
                  }
                });
                // The scrutinee starts at the compareTo node and is replaced by its forward on
                // each pass.
                return new common.PatternLazy<common.DecoratedNode, Boolean>() { public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    // follow forwards until the production matches or no forward remains
                    scrutineeIter:
                    do {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutinee.getNode();
                      // Matches on the runtime production of the undecorated node, not on its
                      // nonterminal type.
                      if (scrutineeNode instanceof silver.compiler.modification.copper.PpluckTermDcl) {
                        // Reads the scrutinee's fn lazily. The string is not demanded until the
                        // equality call below needs it.
                        final common.Thunk<common.StringCatter> pvFn =new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                            return (common.StringCatter)scrutinee.childAsIs(0);
                          }
                        });
                        return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                            new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                return matchFail.eval();
                              }
                            });
                            return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                final common.Thunk<common.StringCatter> fn =new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                                    return pvFn.eval();
                                  }
                                });
                                // Both sides are passed lazily to the String Eq instance's eq
                                // member: this node's fn through childAsIsLazy, and the
                                // scrutinee's fn through the thunk.
                                return (Boolean)((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_fn), fn}, null)).booleanValue();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // A non-matching node that forwards is replaced by its forward and tested
                      // again. Otherwise the match fails, which yields false.
                      if (scrutineeIter.getNode().hasForward()) {
                        scrutineeIter = (common.DecoratedNode)scrutineeIter.forward();
                        continue scrutineeIter;
                      }
                      else return (Boolean)matchFail.eval();
                    } while (true);
                  }
                }.eval(context, (common.DecoratedNode)matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // The type scheme does not depend on fn. Every instance gets a monotype wrapping a terminal-id
    // type, and the inner type is built only when that thunk is demanded.
    PpluckTermDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PmonoType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval()  {
            return new silver.compiler.definition.type.PterminalIdType(false);
          }
        }));
      }
    };
    // References to this value are dispatched through a partial application of the
    // PpluckTerminalReference factory.
    PpluckTermDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.modification.copper.PpluckTerminalReference.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    // Value definitions route to the PerrorValueDef factory. The same partial-application call is
    // used as for references.
    PpluckTermDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PerrorValueDef.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    // Left-hand-side definitions route to the PerrorDefLHS factory.
    PpluckTermDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PerrorDefLHS.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    // Translation-attribute left-hand-side definitions route to the PerrorTransAttrDefLHS factory.
    PpluckTermDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PerrorTransAttrDefLHS.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
  }

  /**
   * Single shared runtime-type descriptor, also returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PpluckTermDcl> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpluckTermDcl> {
    @Override
    public PpluckTermDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_compiler_definition_env_sourceGrammar = 0;
      int ia_silver_compiler_definition_env_sourceLocation = 1;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      
      // Unification may refine a result type that is still open. A result type that cannot become
      // ValueDclInfo is rejected with a SilverError.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:pluckTermDcl AST.");
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:pluckTermDcl expected " + Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals requires the same length and the same order. The order sourceLocation then
      // sourceGrammar is rejected, and so is a list missing either name.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:pluckTermDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      Object c_fn = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // The child must reify as a String. Failures are wrapped with the production name, the
        // child name fn, the child count 1 and the index 0.
        c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:pluckTermDcl", "fn", 1, 0, e);
      }
      try {
        // The first annotation AST is read as sourceGrammar. The order was fixed by the name check
        // above.
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:pluckTermDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        // The second annotation AST reifies as a silver:core:Location.
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:pluckTermDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      
      // The rebuilt node gets no origin and is marked non-unique.
      return new PpluckTermDcl(c_fn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
  
    @Override
    public PpluckTermDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      
      // The counter is reset because annotations are indexed from 0 in their own array.
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PpluckTermDcl(c_fn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:copper:pluckTermDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NValueDclInfo> getNonterminalton() {
      return silver.compiler.definition.env.NValueDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Declared signature: one String child fn producing ValueDclInfo.
      return "top::ValueDclInfo ::= fn::String ";
    }

    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren and the single-slot child tables.
      return 1;
    }

    @Override
    public int getAnnoCount() {
      // Two annotations, sourceGrammar and sourceLocation, in the order reify expects.
      return 2;
    }

    public String[] getOccursInh() {
      return silver.compiler.modification.copper.PpluckTermDcl.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.compiler.modification.copper.PpluckTermDcl.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PpluckTermDcl.childInheritedAttributes;
    }

  }

  @Override
  public common.RTTIManager.Prodleton<PpluckTermDcl> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NValueDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NValueDclInfo> {
    public Factory() { super(); }

    /**
     * The origin context is ignored. children[0] is fn, while annotations[0] and annotations[1]
     * are sourceGrammar and sourceLocation.
     */
    public final NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpluckTermDcl(children[0], annotations[0], annotations[1]);
    }

    /**
     * Curried function type: a String child, then the String sourceGrammar and the Location
     * sourceLocation, producing ValueDclInfo. FunctionTypeRep(1, …) records one positional
     * parameter plus the two named ones.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(
          new common.AppTypeRep(
              new common.AppTypeRep(
                  new common.AppTypeRep(
                      new common.FunctionTypeRep(1, new String[] { "sourceGrammar", "sourceLocation" }),
                      new common.BaseTypeRep("String")),
                  new common.BaseTypeRep("String")),
              new common.BaseTypeRep("silver:core:Location")),
          new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    public final String toString() {
      return "silver:compiler:modification:copper:pluckTermDcl";
    }
  }
}
