/*
 * Answers whether the first value declaration found for a name in an environment has a forward.
 * invoke wraps its two arguments in a new node of this class and decorates it, then reads both
 * children back unforced through childAsIsLazy to call PgetValueDclAll. The resulting list is
 * matched lazily: for a non-empty list, the head is decorated against the same context and its
 * hasForward synthesized attribute is demanded, and an empty list yields false. Factory lets the
 * runtime call the function with an argument array, and any throwable from evaluation is rethrown
 * wrapped with the function's name.
 */
package silver.compiler.analysis.warnings.flow;

public final class  PisForwardProdAttr extends common.FunctionNode {
  /**
   * Child slot indices used by childAsIsLazy in invoke; they must match the getChild switch cases
   * and the constructor's argument order.
   */
  public static final int i_a = 0;
  public static final int i_e = 1;
  /**
   * Every local-attribute table below takes this count as its length, so all of them share one
   * index space.
   */
  public static final int num_local_attrs = silver.compiler.analysis.warnings.flow.Init.count_local__ON__silver_compiler_analysis_warnings_flow_isForwardProdAttr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Per-child tables have exactly two rows, one per child index, and each row starts as null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field holds the argument as passed in until the typed getter replaces it with the
   * demanded result.
   */
  private Object child_a;
  private Object child_e;
  public  PisForwardProdAttr(final Object c_a, final Object c_e) {
    super();
    this.child_a = c_a;
    this.child_e = c_e;
  }
  /**
   * Forces the stored child with Util.demand and writes the result back, so later calls and
   * getChildLazy see the evaluated value instead of re-demanding it; a value that is not a
   * StringCatter fails the cast with ClassCastException.
   */
  public final common.StringCatter getChild_a() {
    common.StringCatter undecChild = (common.StringCatter) common.Util.demand(this.child_a);
    this.child_a = undecChild;
    return undecChild;
  }
  /**
   * Same demand-and-cache pattern as getChild_a, but the result is cast to DecoratedNode.
   */
  public final common.DecoratedNode getChild_e() {
    common.DecoratedNode undecChild = (common.DecoratedNode) common.Util.demand(this.child_e);
    this.child_e = undecChild;
    return undecChild;
  }
  /**
   * Returns the forced child for index 0 or 1, and null for any other index, including negatives.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0: return this.getChild_a();
      case 1: return this.getChild_e();
      default: return null;
    }
  }
  /**
   * Returns whatever the field currently holds, which is the unforced argument until a typed
   * getter has replaced it.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.child_a;
      case 1: return this.child_e;
      default: return null;
    }
  }
  /**
   * The switch has no cases, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }
  /**
   * These accessors index the static tables directly, so an index outside 0..1 for child tables,
   * or outside 0..num_local_attrs-1 for locals, throws ArrayIndexOutOfBoundsException instead of
   * returning null.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
  public common.Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
  public common.Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }
  public common.Lazy getLocal(final int i) { return localAttributes[i]; }
  public common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  public String getName() { return "silver:compiler:analysis:warnings:flow:isForwardProdAttr"; }
  
  public static java.lang.Boolean invoke(final common.OriginContext originCtx, final Object c_a, final Object c_e) {
    
    try {
      
      // Decorating the fresh node first is what lets the body use context.childAsIsLazy to pass
      // the arguments on without forcing them.
      final common.DecoratedNode context = new silver.compiler.analysis.warnings.flow.PisForwardProdAttr(c_a, c_e).decorate(originCtx);
      
      // Each nested Thunk is evaluated immediately with eval(), so the whole chain runs inside
      // invoke and the caller gets a plain Boolean.
      return (java.lang.Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
        public final java.lang.Boolean eval() {
          // The lookup is computed only when the pattern match below demands it as its scrutinee.
          common.Thunk valueDcls = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              return (common.ConsCell)silver.compiler.definition.env.PgetValueDclAll.invoke(originCtx, context.childAsIsLazy(i_a), context.childAsIsLazy(i_e));
            }
          });
          return (java.lang.Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
            public final java.lang.Boolean eval() {
              // Shared fallback for the match; evaluating it yields false, so a name with no
              // declarations gives false.
              common.Thunk matchFail = new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
                public final java.lang.Boolean eval() {
                  new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
                    public final java.lang.Boolean eval() {
                      return (java.lang.Boolean)common.Util.<java.lang.Boolean>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at " + "silver:compiler:analysis:warnings:flow" + " " + "MWDA.sv" + ":" + 38 + ":" + 9 + "\n")));
                    }
                  });
                  
                  return false;
                }
              });
              
              // Only the head of the declaration list is inspected; an empty list falls through to matchFail.
              return (java.lang.Boolean)new common.PatternLazy<common.ConsCell, java.lang.Boolean>() { 
                public final java.lang.Boolean eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                  final common.ConsCell scrutinee = scrutineeIter;
                  if(!scrutineeIter.nil()) {
                    // A non-empty list binds its head lazily as dcl, so the cast to NValueDclInfo
                    // runs only when dcl is evaluated.
                    common.Thunk dcl = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>() {
  public final silver.compiler.definition.env.NValueDclInfo eval() {
    return (silver.compiler.definition.env.NValueDclInfo)scrutinee.head();
  }
});
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
    return (common.ConsCell)scrutinee.tail();
  }
});
                    {
                      return (java.lang.Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
                        public final java.lang.Boolean eval() {
                          // innerFail defers to matchFail, so a failure of this nested case also
                          // ends in false.
                          common.Thunk innerFail = new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
                            public final java.lang.Boolean eval() {
                              return (java.lang.Boolean)matchFail.eval();
                            }
                          });
                          return (java.lang.Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
                            public final java.lang.Boolean eval() {
                              new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
                                public final java.lang.Boolean eval() {
                                  return (java.lang.Boolean)innerFail.eval();
                                }
                              });
                              return (java.lang.Boolean)new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
                                public final java.lang.Boolean eval() {
                                  // dcl2 rebinds dcl and keeps the head's evaluation deferred
                                  // until the attribute is read.
                                  common.Thunk dcl2 = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>() {
                                    public final silver.compiler.definition.env.NValueDclInfo eval() {
                                      return (silver.compiler.definition.env.NValueDclInfo)dcl.eval();
                                    }
                                  });
                                  // The declaration is decorated with this function's context and
                                  // no inherited attributes, and then hasForward is read; for
                                  // example, a lookup returning two declarations gives the first
                                  // one's hasForward, and the second is never examined.
                                  return (java.lang.Boolean)((silver.compiler.definition.env.NValueDclInfo)dcl2.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo);
                      }
                    }).eval();
                  }
                }).eval();
              }
            }).eval();
          }
          }
          // Reached only when the scrutinee list is nil.
          return (java.lang.Boolean)matchFail.eval();
        }
      }.eval(context, (common.ConsCell)valueDcls.eval());
    }
  }).eval();
    }
  }).eval();
    
    
  } catch (Throwable t) {
    // Any Throwable, including errors, is wrapped so the trace names this function.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:isForwardProdAttr", t);
  }

  }
  
  public static final common.NodeFactory<java.lang.Boolean> factory = new Factory();

  public static final class Factory extends common.NodeFactory<java.lang.Boolean> {
    /**
     * Passes the first two array entries positionally and ignores annotations; an array shorter
     * than two throws ArrayIndexOutOfBoundsException.
     */
    public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PisForwardProdAttr.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Curried type: a two-argument function applied first to String, then to Decorated Env,
      // giving Boolean.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("Boolean"));
    }

    public final String toString() {
      return "silver:compiler:analysis:warnings:flow:isForwardProdAttr";
    }
  }
}
