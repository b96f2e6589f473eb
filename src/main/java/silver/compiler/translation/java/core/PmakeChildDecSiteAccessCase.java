/*
 * Builds one Java source line for a child of a production: a case of the form "case i_<child
 * name>: return (context) -> <access code>;" followed by a newline. It is produced only when the
 * flow environment lists exactly one unique-reference site and exactly one reference
 * decoration-site vertex for that child. The static invoke wraps its five arguments in a node of
 * this class and decorates it. It then looks up the child's unique references, and after that its
 * dec-site vertices. It matches each result against a one-element list through nested PatternLazy
 * blocks. Any mismatch falls through a chain of failure thunks.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;

import silver.compiler.analysis.uniqueness.NUniqueRefSite;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.env.NFlowEnv;

/**
 * Node form of the function, with five children and no locals of its own declared here. Its static
 * tables serve the generic DecoratedNode machinery, which asks for per-child attribute slots by
 * index.
 */
public final class PmakeChildDecSiteAccessCase extends FunctionNode {

  /**
   * Child indices; they must match the order of the constructor parameters, the getChild switches
   * and the Factory's children array.
   */
  public static final int i_env = 0;
  public static final int i_flowEnv = 1;
  public static final int i_lhsNtName = 2;
  public static final int i_prodName = 3;
  public static final int i_n = 4;
  /**
   * The local count comes from the shared Init registry. The local tables below are sized by it
   * even though nothing here fills them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeChildDecSiteAccessCase;
  /**
   * Names of locals, indexed like localAttributes; getNameOfLocalAttr reads from here.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Outer length 5, one slot per child. Only the slots for flowEnv (1) and n (4) get inner arrays
   * in the static blocks below, so lookups for the other children get null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, all -1, which is the same for every one of the five children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The flowEnv child is decorated, so it needs slots sized by the inherited and synthesized
    // attribute counts of NFlowEnv.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
  }
  static {
    // The n child is decorated too; accessing its synthesized elementName relies on these slots,
    // sized by NNamedSignatureElement's counts.
    childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_inh_attrs];
    childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_syn_attrs][];
    childTransDecSites[4] = new common.Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_syn_attrs];
  }
  /**
   * Each child field first holds whatever was passed in, possibly an unevaluated thunk. Its getter
   * replaces it with the demanded value, so later reads skip the evaluation.
   */
  private Object child_env;
  private Object child_flowEnv;
  private Object child_lhsNtName;
  private Object child_prodName;
  private Object child_n;

  /**
   * Stores the arguments unevaluated; nothing is forced until a getter or the decorated context
   * asks for a child.
   */
  public PmakeChildDecSiteAccessCase(final Object p_env, final Object p_flowEnv, final Object p_lhsNtName, final Object p_prodName, final Object p_n) {
    super();
    this.child_env = p_env;
    this.child_flowEnv = p_flowEnv;
    this.child_lhsNtName = p_lhsNtName;
    this.child_prodName = p_prodName;
    this.child_n = p_n;
  }

  /**
   * Demands the stored value, casts it and writes it back over the field. A value of the wrong
   * type fails here with a ClassCastException, not at construction.
   */
  public final DecoratedNode getChild_env() {
    DecoratedNode undecTmpVar = (DecoratedNode)common.Util.demand(this.child_env);
    this.child_env = undecTmpVar;
    return undecTmpVar;
  }

  public final NFlowEnv getChild_flowEnv() {
    NFlowEnv undecTmpVar = (NFlowEnv)common.Util.demand(this.child_flowEnv);
    this.child_flowEnv = undecTmpVar;
    return undecTmpVar;
  }

  public final StringCatter getChild_lhsNtName() {
    StringCatter undecTmpVar = (StringCatter)common.Util.demand(this.child_lhsNtName);
    this.child_lhsNtName = undecTmpVar;
    return undecTmpVar;
  }

  public final StringCatter getChild_prodName() {
    StringCatter undecTmpVar = (StringCatter)common.Util.demand(this.child_prodName);
    this.child_prodName = undecTmpVar;
    return undecTmpVar;
  }

  public final NNamedSignatureElement getChild_n() {
    NNamedSignatureElement undecTmpVar = (NNamedSignatureElement)common.Util.demand(this.child_n);
    this.child_n = undecTmpVar;
    return undecTmpVar;
  }

  /**
   * Strict access by child index: it forces the child through its getter. Any index outside 0 to 4
   * yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: {
      return this.getChild_env();
    }
    case 1: {
      return this.getChild_flowEnv();
    }
    case 2: {
      return this.getChild_lhsNtName();
    }
    case 3: {
      return this.getChild_prodName();
    }
    case 4: {
      return this.getChild_n();
    }
    default: {
      return null;
    }
    }
  }

  /**
   * Lazy counterpart of getChild: it returns the raw field, which may still be a thunk if no
   * getter has run yet.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: {
      return this.child_env;
    }
    case 1: {
      return this.child_flowEnv;
    }
    case 2: {
      return this.child_lhsNtName;
    }
    case 3: {
      return this.child_prodName;
    }
    case 4: {
      return this.child_n;
    }
    default: {
      return null;
    }
    }
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: {
      return null;
    }
    }
  }

  /**
   * Fixed at five, matching the i_ constants and the five child fields.
   */
  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Plain table lookups by key. An out-of-range key throws ArrayIndexOutOfBoundsException, and
   * children without inner arrays yield null.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PmakeChildDecSiteAccessCase.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PmakeChildDecSiteAccessCase.childInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PmakeChildDecSiteAccessCase.localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PmakeChildDecSiteAccessCase.childTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return PmakeChildDecSiteAccessCase.localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return PmakeChildDecSiteAccessCase.childTransDecSites[key];
  }

  /**
   * Reads the shared static table, so every instance of this node sees the same local definitions.
   */
  @Override
  public common.Lazy getLocal(final int key) {
    return PmakeChildDecSiteAccessCase.localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return PmakeChildDecSiteAccessCase.localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PmakeChildDecSiteAccessCase.num_local_attrs;
  }

  /**
   * Index must be below num_local_attrs.
   */
  public final String getNameOfLocalAttr(final int index) {
    return PmakeChildDecSiteAccessCase.occurs_local[index];
  }

  /**
   * Fully qualified name of the function; the Factory's toString and the TraceException message
   * reuse the same string.
   */
  public String getName() {
    return "silver:compiler:translation:java:core:makeChildDecSiteAccessCase";
  }

  // Emits a dec site access case only when the child has exactly one unique reference and exactly one dec site vertex; otherwise "".
  public static final StringCatter invoke(final common.OriginContext originCtx, final Object p_env, final Object p_flowEnv, final Object p_lhsNtName, final Object p_prodName, final Object p_n) {
    // Any exception during evaluation is caught below and rethrown wrapped with this function's
    // name.
    try {
    // The decorated context is what lets the body read n's elementName and pass flowEnv
    // undecorated.
    final DecoratedNode context = new PmakeChildDecSiteAccessCase(p_env, p_flowEnv, p_lhsNtName, p_prodName, p_n).decorate(originCtx);
    // Each level wraps a step in a Thunk and forces it immediately with eval. Names bound at one
    // level, such as uniqueRefsMatch, stay visible to all nested levels.
    return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
      @Override
      public final StringCatter eval() {
        // Held as a thunk, so the unique-reference lookup runs only when the first pattern match
        // forces it.
        final common.Thunk<ConsCell> uniqueRefsMatch = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

          @Override
          public final ConsCell eval() {
            // Looks up by production name, as given, and by child name, read lazily as n's
            // elementName synthesized attribute. It uses the flow environment undecorated.
            return silver.compiler.definition.flow.env.PlookupUniqueRefs.invoke(originCtx, context.childAsIsLazy(PmakeChildDecSiteAccessCase.i_prodName), context.childDecoratedSynthesizedLazy(PmakeChildDecSiteAccessCase.i_n, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), common.Thunk.transformUndecorate(context.childDecoratedLazy(PmakeChildDecSiteAccessCase.i_flowEnv)));
          }
        }
        );
        return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
          @Override
          public final StringCatter eval() {
            // Deferred like uniqueRefsMatch. It is forced only at the innermost dec-site match,
            // which is reached after the unique-reference list has proven to have exactly one
            // element. Other list shapes never run this lookup.
            final common.Thunk<ConsCell> refDecSiteMatch = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

              @Override
              public final ConsCell eval() {
                // Same three keys as the unique-reference lookup, against the dec-site table.
                return silver.compiler.definition.flow.env.PlookupRefDecSite.invoke(originCtx, context.childAsIsLazy(PmakeChildDecSiteAccessCase.i_prodName), context.childDecoratedSynthesizedLazy(PmakeChildDecSiteAccessCase.i_n, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), common.Thunk.transformUndecorate(context.childDecoratedLazy(PmakeChildDecSiteAccessCase.i_flowEnv)));
              }
            }
            );
            return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
              @Override
              public final StringCatter eval() {
                // Shared last-resort result for every failed match. Each more specific fail thunk
                // below delegates to it in the end.
                final common.Thunk<StringCatter> noUniqueRefMatchFail = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                  @Override
                  public final StringCatter eval() {
                    return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                      @Override
                      public final StringCatter eval() {
                        final common.Thunk<StringCatter> perrorFail = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                          @Override
                          public final StringCatter eval() {
                            return (StringCatter)common.Util.<StringCatter>uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:translation:java:core NamedSignature.sv:334:4\n")));
                          }
                        }
                        );
                        return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                              @Override
                              public final StringCatter eval() {
                                return perrorFail.eval();
                              }
                            }
                            );
                            // The failure path's result is an empty StringCatter, so callers can
                            // concatenate cases without filtering.
                            return new StringCatter("");
                          }
                        })
                        .eval();
                      }
                    })
                    .eval();
                  }
                }
                );
                // First match: the unique-reference list must be non-empty. With an empty list it
                // goes straight to noUniqueRefMatchFail.
                return new PatternLazy<ConsCell, StringCatter>() {
                  public final StringCatter eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                    final ConsCell scrutinee = scrutineeIter;
                    if (!(scrutineeIter.nil())) {
                      final common.Thunk<NUniqueRefSite> uniqueRefSite = new common.Thunk<NUniqueRefSite>(new common.Thunk.Evaluable<NUniqueRefSite>() {

                        @Override
                        public final NUniqueRefSite eval() {
                          // Head and tail are thunks, so the cast to NUniqueRefSite and the tail
                          // access happen only when a later step needs them.
                          return (NUniqueRefSite)scrutinee.head();
                        }
                      }
                      );
                      final common.Thunk<ConsCell> uniqueRefTail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                        @Override
                        public final ConsCell eval() {
                          return scrutinee.tail();
                        }
                      }
                      );
                      return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                        @Override
                        public final StringCatter eval() {
                          // Each fail thunk forwards to the one outside it. This keeps one
                          // fall-through path however deep the match got.
                          final common.Thunk<StringCatter> failAfterSite = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                            @Override
                            public final StringCatter eval() {
                              return noUniqueRefMatchFail.eval();
                            }
                          }
                          );
                          return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                            @Override
                            public final StringCatter eval() {
                              final common.Thunk<StringCatter> failAfterTail = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                                @Override
                                public final StringCatter eval() {
                                  return failAfterSite.eval();
                                }
                              }
                              );
                              // Second match, on the tail of the unique-reference list. Only a nil
                              // tail continues. For example, with references [a] the tail is nil
                              // and it proceeds, but with [a, b] the tail is [b] and it fails.
                              return new PatternLazy<ConsCell, StringCatter>() {
                                public final StringCatter eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                  final ConsCell scrutinee = scrutineeIter;
                                  // Reached only when the list had exactly one unique reference.
                                  if (scrutinee.nil()) {
                                    return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                      @Override
                                      public final StringCatter eval() {
                                        final common.Thunk<StringCatter> failAfterNil = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                                          @Override
                                          public final StringCatter eval() {
                                            return failAfterTail.eval();
                                          }
                                        }
                                        );
                                        // Third match, on the dec-site vertices; this is where
                                        // refDecSiteMatch is first forced. An empty vertex list
                                        // fails.
                                        return new PatternLazy<ConsCell, StringCatter>() {
                                          public final StringCatter eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                            final ConsCell scrutinee = scrutineeIter;
                                            if (!(scrutineeIter.nil())) {
                                              final common.Thunk<NVertexType> vertex = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {

                                                @Override
                                                public final NVertexType eval() {
                                                  return (NVertexType)scrutinee.head();
                                                }
                                              }
                                              );
                                              // The tail again decides the exactly-one rule for
                                              // vertices.
                                              final common.Thunk<ConsCell> vertexTail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                                @Override
                                                public final ConsCell eval() {
                                                  return scrutinee.tail();
                                                }
                                              }
                                              );
                                              return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                @Override
                                                public final StringCatter eval() {
                                                  // Two more forwarding levels mirror the
                                                  // unique-reference match; both end up in
                                                  // failAfterNil.
                                                  final common.Thunk<StringCatter> failVertexA = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                                                    @Override
                                                    public final StringCatter eval() {
                                                      return failAfterNil.eval();
                                                    }
                                                  }
                                                  );
                                                  return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                      final common.Thunk<StringCatter> failVertexB = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                                                        @Override
                                                        public final StringCatter eval() {
                                                          return failVertexA.eval();
                                                        }
                                                      }
                                                      );
                                                      // Fourth match: the vertex tail must be nil. For
                                                      // example, vertices [v] pass, while [v, w] go to
                                                      // failVertexB and produce an empty string.
                                                      return new PatternLazy<ConsCell, StringCatter>() {
                                                        public final StringCatter eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                                          final ConsCell scrutinee = scrutineeIter;
                                                          // Both lists had exactly one element, so the single
                                                          // site and vertex are bound and the case text is
                                                          // assembled.
                                                          if (scrutinee.nil()) {
                                                            return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                              @Override
                                                              public final StringCatter eval() {
                                                                // The bound head values are rewrapped so
                                                                // refAccessTranslation receives them as lazy
                                                                // arguments.
                                                                final common.Thunk<NVertexType> vertexValue = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {

                                                                  @Override
                                                                  public final NVertexType eval() {
                                                                    return vertex.eval();
                                                                  }
                                                                }
                                                                );
                                                                return (StringCatter)new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                                  @Override
                                                                  public final StringCatter eval() {
                                                                    final common.Thunk<NUniqueRefSite> uniqueRefValue = new common.Thunk<NUniqueRefSite>(new common.Thunk.Evaluable<NUniqueRefSite>() {

                                                                      @Override
                                                                      public final NUniqueRefSite eval() {
                                                                        return uniqueRefSite.eval();
                                                                      }
                                                                    }
                                                                    );
                                                                    // Concatenates the pieces. For a child named x the
                                                                    // text is "\t\t\tcase i_x: return (context) -> ",
                                                                    // then the refAccessTranslation result, then ";\n".
                                                                    // The translation is given the env as-is, the
                                                                    // flowEnv undecorated, the site's source grammar,
                                                                    // the left-hand-side nonterminal name and the
                                                                    // vertex.
                                                                    return new StringCatter(new StringCatter("\t\t\tcase i_"), new StringCatter(((StringCatter)context.childDecorated(PmakeChildDecSiteAccessCase.i_n).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)), new StringCatter(new StringCatter(": return (context) -> "), new StringCatter(((StringCatter)silver.compiler.translation.java.core.PrefAccessTranslation.invoke(originCtx, context.childAsIsLazy(PmakeChildDecSiteAccessCase.i_env), common.Thunk.transformUndecorate(context.childDecoratedLazy(PmakeChildDecSiteAccessCase.i_flowEnv)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                      // Reads the sourceGrammar annotation from the one
                                                                      // unique-reference site. The cast is evaluated only
                                                                      // if refAccessTranslation demands this argument.
                                                                      return ((NUniqueRefSite)uniqueRefValue.eval()).getAnno_silver_compiler_definition_env_sourceGrammar();
                                                                    }
                                                                  }
                                                                  ), context.childAsIsLazy(PmakeChildDecSiteAccessCase.i_lhsNtName), vertexValue)), new StringCatter(";\n")))));
                                                                  }
                                                                })
                                                                .eval();
                                                              }
                                                            })
                                                            .eval();
                                                          }
                                                          else {
                                                            // A second vertex was present.
                                                            return failVertexB.eval();
                                                          }
                                                        }
                                                      }
                                                      .eval(context, vertexTail.eval());
                                                    }
                                                  })
                                                  .eval();
                                                }
                                              })
                                              .eval();
                                            }
                                            else {
                                              // The dec-site list was empty.
                                              return failAfterNil.eval();
                                            }
                                          }
                                        }
                                        .eval(context, refDecSiteMatch.eval());
                                      }
                                    })
                                    .eval();
                                  }
                                  else {
                                    // A second unique reference was present.
                                    return failAfterTail.eval();
                                  }
                                }
                              }
                              .eval(context, uniqueRefTail.eval());
                            }
                          })
                          .eval();
                        }
                      })
                      .eval();
                    }
                    else {
                      // No unique references for this child.
                      return noUniqueRefMatchFail.eval();
                    }
                  }
                }
                .eval(context, uniqueRefsMatch.eval());
              }
            })
            .eval();
          }
        })
        .eval();
      }
    })
    .eval();
    } catch (Throwable t) {
      // Wraps every Throwable, errors included, so the trace shows this function as a frame around
      // the cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:makeChildDecSiteAccessCase", t);
    }
  }

  /**
   * Generic entry point for calling the function by reflection-free dispatch from a NodeFactory
   * reference. Annotations are ignored because the function takes none.
   */
  public static final class Factory extends NodeFactory<StringCatter> {


    /**
     * Children are passed positionally; the array must hold at least five entries in the order
     * env, flowEnv, lhsNtName, prodName, n.
     */
    public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PmakeChildDecSiteAccessCase.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    /**
     * Curried type: FunctionTypeRep with five parameters, applied one type at a time. The order is
     * decorated Env, FlowEnv, String, String and NamedSignatureElement, with the final String as
     * the result type.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("String"));
    }
    public final String toString() {
      return "silver:compiler:translation:java:core:makeChildDecSiteAccessCase";
    }
  }

  /**
   * Shared singleton factory; Factory has no state, so one instance serves every caller.
   */
  public static final NodeFactory<StringCatter> factory = new Factory();

}
