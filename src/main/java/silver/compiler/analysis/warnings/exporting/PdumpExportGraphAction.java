package silver.compiler.analysis.warnings.exporting;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Thunk;

import silver.compiler.driver.util.NDriverAction;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class  PdumpExportGraphAction extends silver.compiler.driver.util.NDriverAction {
  public PdumpExportGraphAction(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_specs) {
    super(isUniqueInvocation);
    this.child_specs = c_specs;
  }
  public PdumpExportGraphAction(final NOriginInfo origin, Object c_specs) {
    this(origin, false, c_specs);
  }
  public PdumpExportGraphAction(final boolean isUniqueInvocation, Object c_specs) {
    this(null, isUniqueInvocation, c_specs);
  }

  public PdumpExportGraphAction(Object c_specs) {
    this(null, c_specs);
  }
  private Object child_specs;
  public static final int i_specs = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_exporting_dumpExportGraphAction;
  public static final String[] occurs_local = new String[num_local_attrs];
  public final common.ConsCell getChild_specs() {
    // Demands the child and caches the result back into the field, so later calls skip evaluation;
    // getChildLazy may therefore return either the original thunk or the evaluated list.
    final common.ConsCell result = (common.ConsCell)common.Util.demand(child_specs);
    child_specs = result;
    return result; 
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      // Only index 0 exists; any other index yields null rather than throwing.
      case i_specs: return getChild_specs();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_specs: return child_specs;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must stay in step with childTypes, childInheritedAttributes and the Prodleton's child count,
    // which all assume exactly one child.
    return 1;
  }

  /**
   * An array of production attribute definitions for syns
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.driver.util.NDriverAction.num_syn_attrs];
  /**
   * Access a synthesized attribute value by its dcl'd index
   * @param i The index of the synthesized attribute being requested.
   * @return An appropriate Lazy to evaluate the requested attribute.
   */
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  /**
   * An array of Lazy elements to demand the inherited attributes for locals
   * The elements will be null if that production does not have any attributes
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   *Access an array of Lazy elements to evaluate inherited attributes for a local attribute by the local's index.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  /**
   * An array of Lazy elements to demand the inherited attributes for children
   * The elements will be null if that production does not have any attributes
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  /**
   *Access an array of Lazy elements to evaluate inherited attributes for a child attribute by the child's index.
   */
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  /**
   * An array of Lazy arrays to demand the inherited attributes transitively through this one for locals 
   * The elements will be null if that production does not have any attributes
   */
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  /**
   * An array of Lazy arrays to demand the inherited attributes transitively through this one for children 
   * The elements will be null if that child does not have any inherited attributes
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Sized 1 to match the single child, indexed by i_specs.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public common.Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  public common.Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }


  /**
   * The undecorated form of this node is the node itself.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;

  }

  public boolean hasForward() {
    return false;
  }

  /**
   * hasForward returns false, so reaching this means the runtime ignored that answer.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    // Should not be attempting to evaluate the forward equation unless the 
    // production indeed has one
    throw new common.exceptions.SilverInternalError("Production " + "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction" + " erroneously claimed to forward");
  }

  /**
   * An array of production attribute definitions for inherited attributes on the new tree forwarded to
   * by this node
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.driver.util.NDriverAction.num_inh_attrs];
  /** 
   * Get a forward inherited attribute by its index
   * @param i The index of the inherited attribute being requested.
   * @return An appropriate Lazy to evaluate the requested attribute.
   */
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  /**
   * One entry per child; the null entry means no nonterminal type name is recorded for specs.
   */
  public static final String[] childTypes = new String[] {
    null,
  };

  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  /**
   * An array of Lazy elements to demand the values of defined lhs attributes for locals
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
    * An array of Lazy elements to locate the source positions of defined lhs attributes for locals
    */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  public String getName() {
    return "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction";
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * Checks that the specs child unifies with [Decorated RootSpec] before reporting the result
   * type; this demands the child. A failed unification is wrapped in a trace that names the child
   * and production.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), common.Reflection.getType(this.getChild_specs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '" + "specs" + "' of production '" + "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction" + "'", ex);
    }
    return new common.BaseTypeRep("silver:compiler:driver:util:DriverAction");
  }
  /**
   * -1 marks the single child as having no inherited-attribute context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1}; 

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Fills the static tables shared by all instances, so it must run before any node of this
   * production is decorated.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The run attribute sequences two IO actions with ap: the left action prints the progress
        // message and is mapped to a constant function, so its result is discarded and only its
        // effect and ordering are kept; the right action's result becomes the overall result.
        return new silver.core.Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
          new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.core.Isilver_core_Functor_silver_core_IO().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                new common.NodeFactory<common.NodeFactory<Integer>>() {
                  // Curried two-argument lambda that ignores both arguments; map lifts it over the
                  // println result, giving an IO of a function that ap then applies to the
                  // writeFile result.
                  public final common.NodeFactory<Integer> invoke(final common.OriginContext originCtx, final Object[] lambda_98878_args, final Object[] namedArgs) {
                      return new common.NodeFactory<Integer>() {
                        public final Integer invoke(final common.OriginContext originCtx, final Object[] lambda_98879_args, final Object[] namedArgs) {
                            // The constant 0 is the value produced by the whole run action,
                            // whatever the print and write actions return.
                            return 0 ;
                        }

                        public final common.TypeRep getType() {return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0] ), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("Integer"));}

                        public final java.lang.String toString() {return "lambda at silver:compiler:analysis:warnings:exporting:Graph.sv:68:4";}

                      };
                  }
                  
                  public final common.TypeRep getType() {return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0] ), new common.BaseTypeRep("silver:core:Unit")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0] ), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("Integer")));}
                  
                  public final java.lang.String toString() {return "lambda at silver:compiler:analysis:warnings:exporting:Graph.sv:68:4";}
                },
                new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return silver.core.Peprintln.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Generating export graph"));
                }
                  }
                )
                }, null);
            }
        }),
          new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Writes to the relative name exports.dot, so the file lands in the process working
              // directory, and any existing file of that name is replaced by this output.
              return new silver.core.PwriteFile(false, new common.StringCatter("exports.dot"), new common.Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The file body is the opening line of a dot digraph, then the generated graph
                // text, then the closing brace; the graph text is expected to supply its own
                // statements between them.
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                  new common.StringCatter("digraph exports {\n"),
                  new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                        new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // Child 0 is passed lazily, so the spec list is only demanded when the
                            // file contents are actually evaluated.
                            return silver.compiler.analysis.warnings.exporting.PgenerateDotExportGraph.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_specs));
                          }
                        }),
                        new common.StringCatter("}")
                      }, null);
                    }
                  }
                  )
                }, null);
              }
            }));}
            }
          )
        }, null);
      }
    }
    ;

    // This action reports order 0 to the driver.
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return 0;
      }
    }
    ;

  }

  public final static common.RTTIManager.Prodleton<PdumpExportGraphAction> prodleton = new Prodleton();
 /**
  * The prodleton is the factory for the production to reify a node and know that node's type.
  */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdumpExportGraphAction> {

    /**
     * Rebuilds the node from an AST after checking, in order, result type, child count and
     * annotations, so each mismatch gives its own error before the child is reified.
     */
    public PdumpExportGraphAction reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The names and ASTs are parallel arrays of annotations.
      assert(annotationNames.length == annotationASTs.length);
      common.TypeRep givenType;

      givenType = new common.BaseTypeRep("silver:compiler:driver:util:DriverAction");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction" + " AST.");
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production " + "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction" + " expected 1 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[] {
      };
      // This production takes no annotations, so any supplied name fails the comparison.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production " + "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object c_specs = null;
      try {
        // The child is reified at type [Decorated RootSpec], the same type getType checks.
        c_specs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[0]);
      } catch(common.exceptions.SilverException silver_tmp_exception) {
        // The trace records the child name, the child count of 1 and failing index 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:warnings:exporting:dumpExportGraphAction", "specs", 1, 0, silver_tmp_exception);
      }
      return new PdumpExportGraphAction(c_specs);
    }

    /**
     * Annotations are ignored because the production has none; children must contain at least one
     * element.
     */
    public PdumpExportGraphAction constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_specs = children[counter];
      counter++;

      // Resetting the counter for annotations has no effect here since there are none.
      counter = 0;
      return new PdumpExportGraphAction(c_specs);
    }

    public String getName() {
      return "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction";
    }

    public common.RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() {
      return NDriverAction.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::DriverAction ::= specs::[Decorated RootSpec] ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PdumpExportGraphAction.occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }
 public common.RTTIManager.Prodleton<PdumpExportGraphAction> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NDriverAction> factory = new Factory();

  public static final class Factory extends NodeFactory<NDriverAction> {
    public final NDriverAction invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children must contain at least one element; the origin context and annotations are not
      // used.
      return new PdumpExportGraphAction(children[0]);
    }
  
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
    }
    
    public final String toString() {
      return "silver:compiler:analysis:warnings:exporting:dumpExportGraphAction";
    }
  }

}
