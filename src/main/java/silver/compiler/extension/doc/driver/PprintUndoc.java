/*
 * Builds a driver action that prints a per-grammar documentation report: for each decorated root
 * spec that is a grammar root spec, it counts the items in the grammar's documentedNamed and
 * undocumentedNamed lists and formats one line. Its two children are a decorated CmdArgs tree `a`
 * and a list of decorated root specs `specs`; both are stored as given, possibly unevaluated, and
 * cached once forced. The report is a local attribute built lazily by flat-mapping a per-spec
 * lambda over `specs` and joining the lines with newlines under a heading. The `run` attribute
 * prints that local and yields 0, and `order` is the constant 5. Every equation lives in static
 * tables that initProductionAttributeDefinitions fills, and the accessor methods only index those
 * tables, so an entry it has not set reads as null.
 */
package silver.compiler.extension.doc.driver;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.driver.util.NDriverAction;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Pimplode;
import silver.core.Pprintln;

/**
 * Production node for the report action; hasForward is false, so its attributes come from the
 * static tables below and not from a forward tree.
 */
public final class PprintUndoc extends NDriverAction {
  /**
   * Child indexes used with getChild, childAsIs and childAsIsLazy: the decorated CmdArgs `a` is at
   * 0 and the root-spec list `specs` is at 1.
   */
  public static final int i_a = 0;
  public static final int i_specs = 1;
  /**
   * One entry per child, in the order of i_a and i_specs; both entries are null.
   */
  public static final String[] childTypes = {null, null};
  /**
   * Local attribute count taken from Init; it sizes every per-local array below, so any local key,
   * such as the report local's key, must be smaller than it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_driver_printUndoc;
  public static final String[] occurs_local = new String[PprintUndoc.num_local_attrs];
  /**
   * Equation tables keyed by attribute indexes from the matching Init classes;
   * initProductionAttributeDefinitions sets one local and two synthesized entries, and lookups of
   * entries nobody has set return null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDriverAction.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDriverAction.num_syn_attrs];
  /**
   * Per-child tables sized for the two children; initProductionAttributeDefinitions does not set
   * them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PprintUndoc.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PprintUndoc.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PprintUndoc.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PprintUndoc.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PprintUndoc.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PprintUndoc.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PprintUndoc.num_local_attrs];


  /**
   * Each child field first holds whatever the caller passed, possibly a thunk, and the matching
   * typed getter replaces it with the forced value on its first call.
   */
  private Object child_a;
  private Object child_specs;

  /**
   * Main constructor; the shorter overloads default isUniqueInvocation to false and origin to
   * null, and they pass the children through without forcing them.
   */
  public PprintUndoc(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_specs) {
    super(isUniqueInvocation);
    this.child_a = c_a;
    this.child_specs = c_specs;
  }

  public PprintUndoc(final NOriginInfo origin, final Object c_a, final Object c_specs) { this(origin, false, c_a, c_specs); }
  public PprintUndoc(final boolean isUniqueInvocation, final Object c_a, final Object c_specs) { this(null, isUniqueInvocation, c_a, c_specs); }
  public PprintUndoc(final Object c_a, final Object c_specs) { this(null, c_a, c_specs); }

  /**
   * Forces child_a with Util.demand, casts it to DecoratedNode and writes it back into the field
   * so later calls skip evaluation; a value of any other type fails here with ClassCastException.
   */
  public final DecoratedNode getChild_a() {
    final DecoratedNode result = (DecoratedNode)Util.demand(child_a);
    child_a = result;
    return result;
  }

  /**
   * Same forcing and caching as getChild_a, but the specs child must be a ConsCell list.
   */
  public final ConsCell getChild_specs() {
    final ConsCell result = (ConsCell)Util.demand(child_specs);
    child_specs = result;
    return result;
  }


  /**
   * Indexes 0 and 1 go through the forcing getters; any other index returns null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_a();
    case 1: return this.getChild_specs();
    default: return null;
    }
  }

  /**
   * Unlike getChild, returns the field as stored: the unforced value until a typed getter has run,
   * and the cached result after that.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_a;
    case 1: return this.child_specs;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * These accessors index the static tables directly; an index past a table's size throws
   * ArrayIndexOutOfBoundsException, and an index whose equation was never set returns null.
   */
  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

  @Override
  public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }


  /**
   * Returns this node itself; no new node is built.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) { return this; }

  /**
   * With no forward, attributes missing from the tables are not looked up through another node.
   */
  @Override
  public boolean hasForward() { return false; }

  /**
   * Throws whenever it is called, in line with hasForward returning false.
   */
  @Override
  public Node evalForward(final DecoratedNode context) { // Should be unused!
    throw new SilverInternalError("Production silver:compiler:extension:doc:driver:printUndoc erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  /**
   * Local accessors read the static per-local tables; occurs_local is not filled by
   * initProductionAttributeDefinitions.
   */
  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  @Override
  public final int getNumberOfLocalAttrs() { return PprintUndoc.num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return PprintUndoc.occurs_local[index]; }

  /**
   * Full production name, also used in the error messages, in Prodleton.getName and in
   * Factory.toString.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:doc:driver:printUndoc";
  }

  /**
   * Forces both children and checks each against its declared type by unification, then returns
   * DriverAction; a SilverException raised while checking a child is wrapped in a TraceException
   * that names that child.
   */
  @Override
  public final TypeRep getType() {
    try {
      // Child a must unify with Decorated CmdArgs.
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed."); // This should never occur
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:doc:driver:printUndoc'", e);
    }
    try {
      // Child specs must unify with a list of Decorated RootSpec.
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), Reflection.getType(this.getChild_specs()))) {
        throw new SilverInternalError("Unification failed."); // This should never occur
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'specs' of production 'silver:compiler:extension:doc:driver:printUndoc'", e);
    }

    return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
  }


  /**
   * Installs this production's equations: the report local, the run action and the order value.
   * Each one is a Lazy evaluated against the DecoratedNode that carries this production, so
   * nothing is computed until that attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    // Report local: the heading string appended to the newline-joined per-grammar lines. For specs
    // giving lines L1 and L2, the value is the heading, L1, a newline and L2; when no spec gives a
    // line, it is the heading alone.
    PprintUndoc.localAttributes[Init.silver_compiler_extension_doc_driver_BuildProcess_sv_93_2_report__ON__silver_compiler_extension_doc_driver_printUndoc] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // The appended tail is a Thunk, so the flatMap over specs runs only when the string contents
      // are needed; calls here use an OriginContext built from this node.
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("\nUndocumented Items Report:\n"),new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // implode joins the list's strings with the given separator, here a newline.
          return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter("\n"),new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // flatMap under the list monoid concatenates the per-spec lists. Each list has zero
              // or one line, so specs that do not match, or whose grammar has no counted items,
              // drop out of the report.
              return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),new NodeFactory<ConsCell>() {
                @Override
                public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                  // The lambda's result sits inside nested thunks that are evaluated at once, so
                  // one call computes the whole list for one spec.
                  return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    @Override
                    public final ConsCell eval() {
                      // The scrutinee is the lambda's single argument, a decorated RootSpec.
                      final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return (DecoratedNode) Util.demandIndex(args, 0);
                        }
                      });
                      return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        @Override
                        public final ConsCell eval() {
                          // Fallback when no pattern matches: it returns the empty list, so an
                          // unmatched spec adds no line to the report.
                          final Thunk<ConsCell> matchFailOuter = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            @Override
                            public final ConsCell eval() {
                              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                @Override
                                public final ConsCell eval() {
                                  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    @Override
                                    public final ConsCell eval() {
                                      return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:driver BuildProcess.sv:94:39\n")));
                                    }
                                  });
                                  return ConsCell.nil;
                                }
                              }).eval();
                            }
                          });
                          // Matches the scrutinee against the grammarRootSpec production,
                          // following the forward chain until a node of that production is found.
                          return new PatternLazy<DecoratedNode, ConsCell>() {
                            @Override
                            public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                              // Each pass checks the current node and then moves one forward step;
                              // the loop ends by returning the matched branch, or by returning
                              // matchFailOuter when a node with no forward is reached.
                              while (true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                // The test is on the undecorated production behind the current
                                // decorated node.
                                Node scrutineeNode = scrutinee.getNode();
                                if (scrutineeNode instanceof PgrammarRootSpec) {
                                  // Child 0 of the grammar root spec is the decorated grammar tree
                                  // that every count and name below reads; the thunk delays
                                  // decorating it until its first use.
                                  final Thunk<DecoratedNode> spec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(0);
                                    }
                                  });
                                  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(1);
                                    }
                                  });
                                  new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                      return (StringCatter) scrutinee.childAsIs(2);
                                    }
                                  });
                                  new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                      return (StringCatter) scrutinee.childAsIs(3);
                                    }
                                  });
                                  new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                    @Override
                                    public final Integer eval() {
                                      return (Integer) scrutinee.childAsIs(4);
                                    }
                                  });
                                  new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                      return (StringCatter) scrutinee.childAsIs(5);
                                    }
                                  });
                                  // Each nested layer defines a failure thunk that calls the one
                                  // before it, and the chain ends at matchFailOuter, so a failure
                                  // at any layer of this branch returns the empty list.
                                  return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    @Override
                                    public final ConsCell eval() {
                                     final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                       @Override
                                       public final ConsCell eval() {
                                       return matchFailOuter.eval();
                                       }
                                     });
                                     return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                       @Override
                                       public final ConsCell eval() {
                                        final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {
                                          return matchFail2.eval();
                                          }
                                        });
                                        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {
                                           final Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                             @Override
                                             public final ConsCell eval() {
                                             return matchFail3.eval();
                                             }
                                           });
                                           return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                             @Override
                                             public final ConsCell eval() {
                                              final Thunk<ConsCell> matchFail5 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                @Override
                                                public final ConsCell eval() {
                                                return matchFail4.eval();
                                                }
                                              });
                                              return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                @Override
                                                public final ConsCell eval() {
                                                 final Thunk<ConsCell> matchFail6 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                   @Override
                                                   public final ConsCell eval() {
                                                   return matchFail5.eval();
                                                   }
                                                 });
                                                 return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                   @Override
                                                   public final ConsCell eval() {
                                                   new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                     @Override
                                                     public final ConsCell eval() {
                                                     return matchFail6.eval();
                                                     }
                                                   });
                                                   return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                     @Override
                                                     public final ConsCell eval() {
                                                     // Alias for the spec thunk; every read of the
                                                     // grammar in this branch goes through it.
                                                     final Thunk<DecoratedNode> grammar = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                       @Override
                                                       public final DecoratedNode eval() {
                                                         return (DecoratedNode) spec.eval();
                                                       }
                                                     });
                                                     // Guard on total = length(documentedNamed) +
                                                     // length(undocumentedNamed). A grammar with a total
                                                     // of 0 gets no line, which also keeps the percentage
                                                     // below from dividing by zero. Example: 3 documented
                                                     // and 1 undocumented give a total of 4, so one line
                                                     // is produced.
                                                     return ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                       @Override
                                                       public final Object eval() {
                                                         // First addend is the length of documentedNamed; the
                                                         // second, added after it, is the length of
                                                         // undocumentedNamed, both synthesized on the grammar
                                                         // tree.
                                                         return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                           @Override
                                                           public final Object eval() {
                                                             return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                           }
                                                         })}, null)).intValue() + ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                           @Override
                                                           public final Object eval() {
                                                             return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                           }
                                                         })}, null)).intValue();
                                                       }
                                                     }), 0}, null)).booleanValue() ? Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                       // The single list element is built as a chain of
                                                       // appends: the header with the documented count,
                                                       // then the total, then the percentage, then the
                                                       // tail.
                                                       @Override
                                                       public final Object eval() {
                                                         return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                           @Override
                                                           public final Object eval() {
                                                             // Header " - [name]: doc", where grammarName is read
                                                             // as an inherited attribute of the grammar tree; for
                                                             // grammar g with 3 documented items this gives " -
                                                             // [g]: 3".
                                                             return new StringCatter(new StringCatter(" - ["), new StringCatter((StringCatter) ((DecoratedNode) grammar.eval()).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar), new StringCatter(new StringCatter("]: "), (StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                               @Override
                                                               public final Object eval() {
                                                                 return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                   @Override
                                                                   public final Object eval() {
                                                                     return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                                   }
                                                                 })}, null);
                                                               }
                                                             })}, null))));
                                                           }
                                                         }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                           @Override
                                                           public final Object eval() {
                                                             return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                               @Override
                                                               public final Object eval() {
                                                                 // Produces "/total " with total = undocumented plus
                                                                 // documented, recomputed here and passed through
                                                                 // toInteger before toString; with 3 documented and 1
                                                                 // undocumented it gives "/4 ".
                                                                 return new StringCatter(new StringCatter("/"), new StringCatter((StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                   @Override
                                                                   public final Object eval() {
                                                                     return new Isilver_core_ConvertiblePrim_Integer().getMember_toInteger().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                       @Override
                                                                       public final Object eval() {
                                                                         return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                           @Override
                                                                           public final Object eval() {
                                                                             return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                                           }
                                                                         })}, null)).intValue() + ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                           @Override
                                                                           public final Object eval() {
                                                                             return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                                           }
                                                                         })}, null)).intValue();
                                                                       }
                                                                     })}, null);
                                                                   }
                                                                 })}, null), new StringCatter(" ")));
                                                               }
                                                             }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                               @Override
                                                               public final Object eval() {
                                                                 return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                   @Override
                                                                   public final Object eval() {
                                                                     // Produces "(pct%) items documented" with pct =
                                                                     // toFloat(doc) / toFloat(total) * toFloat(100),
                                                                     // dividing before multiplying; 3 of 4 gives 0.75 *
                                                                     // 100, which is 75. The guard above makes sure total
                                                                     // is not 0 when this runs.
                                                                     return new StringCatter(new StringCatter("("), new StringCatter((StringCatter) new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                       @Override
                                                                       public final Object eval() {
                                                                         return (Float) new Isilver_core_ConvertiblePrim_Integer().getMember_toFloat().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                           @Override
                                                                           public final Object eval() {
                                                                             return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                               @Override
                                                                               public final Object eval() {
                                                                                 return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                                               }
                                                                             })}, null);
                                                                           }
                                                                         })}, null) / (Float) new Isilver_core_ConvertiblePrim_Integer().getMember_toFloat().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                           @Override
                                                                           public final Object eval() {
                                                                             return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                               @Override
                                                                               public final Object eval() {
                                                                                 return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                                               }
                                                                             })}, null)).intValue() + ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                               @Override
                                                                               public final Object eval() {
                                                                                 return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                                               }
                                                                             })}, null)).intValue();
                                                                           }
                                                                         })}, null) * (Float) new Isilver_core_ConvertiblePrim_Integer().getMember_toFloat().invoke(originCtx, new Object[]{100}, null);
                                                                       }
                                                                     })}, null), new StringCatter("%) items documented")));
                                                                   }
                                                                 }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                   @Override
                                                                   public final Object eval() {
                                                                     // Tail: if the printUndoc attribute of child a is
                                                                     // true and undocumentedNamed is not empty, the tail
                                                                     // is ", missing: " plus those items; otherwise it is
                                                                     // ".". The && short-circuits, so the list length is
                                                                     // not computed when the flag is false.
                                                                     return ((Boolean) ((DecoratedNode) context.childAsIs(i_a)).synthesized(Init.silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs)).booleanValue() && ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                       @Override
                                                                       public final Object eval() {
                                                                         return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                           @Override
                                                                           public final Object eval() {
                                                                             return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                                           }
                                                                         })}, null);
                                                                       }
                                                                     }), 0}, null)).booleanValue() ? new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter(", missing: "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                       @Override
                                                                       public final Object eval() {
                                                                         // Undocumented items x and y are joined with ", "
                                                                         // into ", missing: x, y". For 3 documented and 2
                                                                         // undocumented, the full line is " - [g]: 3/5 ("
                                                                         // followed by the percentage 60 and then "%) items
                                                                         // documented, missing: x, y".
                                                                         return Pimplode.invoke(originCtx, new StringCatter(", "),new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                           @Override
                                                                           public final Object eval() {
                                                                             return ((DecoratedNode) grammar.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
                                                                           }
                                                                         }));
                                                                       }
                                                                     })}, null) : new StringCatter(".");
                                                                   }
                                                                 })}, null);
                                                               }
                                                             })}, null);
                                                           }
                                                         })}, null);
                                                       }
                                                     }), ConsCell.nil) : ConsCell.nil;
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
                                // Reached only when the current node is not a grammar root spec,
                                // because the matching branch above always returns.
                                if (scrutineeIter.getNode().hasForward()) {
                                  scrutineeIter = scrutineeIter.forward();
                                } else {
                                  // The forward chain ended with no match, so this spec
                                  // contributes the empty list.
                                  return matchFailOuter.eval();
                                }
                              }
                            }
                          }.eval(context, matchExpr.eval());
                        }
                      }).eval();
                    }
                  }).eval();
                }

                // The lambda's type is a function from Decorated RootSpec to a list of String,
                // which is what flatMap concatenates.
                @Override
                public final TypeRep getType() {
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
                }

                @Override
                public final String toString() {
                  return "lambda at silver:compiler:extension:doc:driver:BuildProcess.sv:94:13";
                }
              }, context.childAsIsLazy(i_specs)));
            }
          }));
        }
      })}, null);
    } };

    // run: prints the report local with println and maps the IO's Unit result to 0, so running
    // this action yields 0.
    PprintUndoc.synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // The mapped function ignores its Unit argument and always returns 0.
      return new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<Integer>() {
        @Override
        public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          return 0;
        }
        
        @Override
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
        }
        
        @Override
        public final String toString() {
          return "lambda at silver:compiler:extension:doc:driver:BuildProcess.sv:107:17";
        }
      },new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // localAsIsLazy hands the report over without forcing it, so the report is computed when
          // println needs its text.
          return Pprintln.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_doc_driver_BuildProcess_sv_93_2_report__ON__silver_compiler_extension_doc_driver_printUndoc));
        }
      })}, null);
    } };

    // order: the constant 5 for this action, with no dependence on the children.
    PprintUndoc.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return Integer.valueOf(5);
    } };

  }

  /**
   * Reflection support for this production; prodleton is the shared instance that getProdleton
   * returns.
   */
  public static final RTTIManager.Prodleton<PprintUndoc> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PprintUndoc> {
    /**
     * Rebuilds a node from an AST. It checks that the requested result type unifies with
     * DriverAction, that there are exactly two children and that there are no annotations, and
     * then reifies each child against its declared type. A check failure throws SilverError, and a
     * child failure is wrapped with the production name, child name, child count and child index.
     */
    @Override
    public PprintUndoc reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when JVM assertions are enabled; the annotation names and annotation ASTs
      // must pair up one to one.
      assert(annotationNames.length == annotationASTs.length);

      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:driver:printUndoc AST.");
      }

      // A child count other than 2, for example 3, is rejected before any child is reified.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:doc:driver:printUndoc expected 2 child(ren), but got " + childASTs.length + ".");
      }

      // This production takes no annotations, so any non-empty names array fails the equality
      // test.
      final String[] expectedAnnotationNames = new String[]{};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:driver:printUndoc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_a;
      Object c_specs;

      try {
        // The children are reified against the same types that getType checks: Decorated CmdArgs
        // for a, and a list of Decorated RootSpec for specs.
        c_a = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:driver:printUndoc", "a", 2, 0, e);
      }
      try {
        c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:driver:printUndoc", "specs", 2, 1, e);
      }

      // The two-argument constructor leaves origin null and isUniqueInvocation false.
      return new PprintUndoc(c_a, c_specs);
    }

    /**
     * Reads the children in declaration order, a then specs. Extra entries and annos are not read,
     * and an array with fewer than two children throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public PprintUndoc constructDirect(Object[] children, Object[] annos) { int counter = 0;
      Object c_a = children[counter];
      counter++;
      Object c_specs = children[counter];
      counter++;
      // assert: children.length == counter
      counter = 0;
      // assert: annos.length == counter
      return new PprintUndoc(c_a, c_specs);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:driver:printUndoc";
    }
    @Override
    public RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() {
      return NDriverAction.nonterminalton;
    }
    /**
     * Signature text for this production, matching the child types checked in getType and reify.
     */
    @Override
    public String getTypeUnparse() {
      return "top::DriverAction ::= a::Decorated CmdArgs specs::[Decorated RootSpec] ";
    }

    /**
     * These counts agree with getNumberOfChildren and with the empty annotation list that reify
     * requires.
     */
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PprintUndoc.occurs_inh; }
    @Override public String[] getChildTypes() { return PprintUndoc.childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return PprintUndoc.childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PprintUndoc> getProdleton() { return prodleton; }
  
  /**
   * Function value for this production: invoke builds a node from children 0 and 1 without forcing
   * them, and ignores originCtx and annotations.
   */
  public static final NodeFactory<NDriverAction> factory = new Factory();
  public static final class Factory extends NodeFactory<NDriverAction> {
    @Override
    public final NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PprintUndoc(children[0], children[1]);
    }
  
    /**
     * Curried type: Decorated CmdArgs, then a list of Decorated RootSpec, giving DriverAction.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
    }
  
    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:driver:printUndoc";
    }
  }
}
