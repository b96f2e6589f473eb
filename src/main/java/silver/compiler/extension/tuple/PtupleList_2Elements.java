/*
 * Defines the two-element tuple list production: a TupleList node with an Expr child, a comma
 * terminal child, a second Expr child and a location annotation. Children are stored as given,
 * possibly unevaluated. The typed getters force each child on first access and cache the forced
 * value back into its field. Attribute equations live in static tables shared by every instance:
 * initProductionAttributeDefinitions fills the unparse and translation entries, and the static
 * block sizes the per-child tables. Nodes are built through the constructors, through the Factory,
 * or from reflected ASTs through the Prodleton, which first validates the result type, the child
 * count and the annotation names.
 */
package silver.compiler.extension.tuple;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Reports no forward, so the attributes it supplies come from its own equations and its children.
 */
public final class PtupleList_2Elements extends NTupleList  {

  // Constructor
  public PtupleList_2Elements(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
    // The superclass keeps the uniqueness flag and the location annotation; the children are
    // stored below without being forced, so each may still be a thunk.
    super(isUniqueInvocation, a_silver_core_location);
    child_fst = c_fst;
    child__G_1 = c__G_1;
    child_snd = c_snd;
  }
  /**
   * Same as the full constructor with isUniqueInvocation defaulted to false.
   */
  public PtupleList_2Elements(final NOriginInfo origin, final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
    this(origin, false, c_fst, c__G_1, c_snd, a_silver_core_location);
  }
  public PtupleList_2Elements(final boolean isUniqueInvocation, final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
    // Same as the full constructor with a null origin.
    this(null, isUniqueInvocation, c_fst, c__G_1, c_snd, a_silver_core_location);
  }
  public PtupleList_2Elements(final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
    // Shortest form, used by evalUndecorate, the Factory and the Prodleton: null origin and not
    // unique.
    this(null, c_fst, c__G_1, c_snd, a_silver_core_location);
  }

  // Child access by index
  private Object child_fst;
  /**
   * The index constants must agree with the switch cases in getChild and getChildLazy, with the
   * order of childTypes and with the per-child attribute tables; renumbering one means renumbering
   * all.
   */
  public static final int i_fst = 0;
  public final NExpr getChild_fst() {
    // Util.demand evaluates the child if it is still lazy; writing the result back on the next
    // line means later calls skip evaluation, and getChildLazy then sees the forced node.
    final NExpr undecChild0 = (NExpr)Util.demand(child_fst);
    child_fst = undecChild0;
    return (NExpr)undecChild0;
  }
  private Object child__G_1;
  public static final int i__G_1 = 1;
  public final TComma_t getChild__G_1() {
    // Same force-and-cache pattern as getChild_fst; the cast throws ClassCastException if the
    // forced value is not a TComma_t.
    final TComma_t undecChild1 = (TComma_t)Util.demand(child__G_1);
    child__G_1 = undecChild1;
    return (TComma_t)undecChild1;
  }
  private Object child_snd;
  public static final int i_snd = 2;
  public final NExpr getChild_snd() {
    // Same force-and-cache pattern, for the second Expr child.
    final NExpr undecChild2 = (NExpr)Util.demand(child_snd);
    child_snd = undecChild2;
    return (NExpr)undecChild2;
  }
  /**
   * Forces the requested child through its typed getter; any index outside 0 to 2 yields null
   * rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_fst();
      case 1: return this.getChild__G_1();
      case 2: return this.getChild_snd();
      default: return null;
    }
  }
  /**
   * Returns the stored field without forcing it, so the result is a thunk or an already forced
   * node depending on whether a typed getter has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_fst;
      case 1: return child__G_1;
      case 2: return child_snd;
      default: return null;
    }
  }

  /**
   * No child has a declaration site in this production, so every index, valid or not, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }


  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Nonterminal names of the children by index; the comma terminal at index 1 has no nonterminal,
   * so its entry is null.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };

  // Inherited Attributes
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTupleList.num_inh_attrs]; // Inherited attributes on this production's forward
  /**
   * Indexed by the Init constants for TupleList synthesized attributes; this file writes the
   * unparse and translation slots in initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NTupleList.num_syn_attrs]; // Synthesized attributes on this production

  /**
   * The outer index is the child index; the static block allocates rows only for the two Expr
   * children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][]; // Inherited attributes on this production's children
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][]; // [Extensions][Syn attributes] of trans inh dcls
  public static final Lazy[][] childTransDecSites = new Lazy[3][]; // place to find the appropriate translate adcl

  /**
   * The local attribute count comes from the Init class, and every local table below is sized by
   * it so that the tables stay parallel.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleList_2Elements;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs]; // Local attributes of this production
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs]; // Location of corresponding attribute declaration
  public static final boolean[] localIsForward = new boolean[num_local_attrs]; // Whether this local is a "forward"

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; // Inherited attributes on this production's locals
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][]; // [Extensions][Syn attributes] of trans inh dcls
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][]; // place to find the appropriate local trans inh dcl

  public static final int[] childInhContextTypeVars = { -1, -1, -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Reads the shared table by attribute index; a slot without an equation returns null, and an
   * index past the table throws ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
      return localInheritedAttributes[key];
  }

  /**
   * For key 1, the comma terminal, no row is allocated by this class's static block.
   */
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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Builds a new node of the same production: the Expr children are the undecorated forms taken
    // from the decorated context, while the terminal child and the location annotation are reused
    // from this node as stored.
    return new PtupleList_2Elements(context.childUndecoratedLazy(i_fst), this.child__G_1, context.childUndecoratedLazy(i_snd), this.anno_silver_core_location);
  }

  // Forward Accesses
  public boolean hasForward() {
    return false;
  }
  /**
   * Always throws, because hasForward reports false for this production.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:tuple:tupleList_2Elements erroneously claimed to forward");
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
    return "silver:compiler:extension:tuple:tupleList_2Elements";
  }
  /**
   * Checks each child against its declared type before reporting TupleList. Each typed getter
   * forces its child, Reflection.getType reads the child's runtime type, and TypeRep.unify must
   * succeed. A failed unify throws SilverInternalError; that error, like any SilverException from
   * forcing or reflection, is wrapped in a TraceException naming the child, so the first bad child
   * stops the check.
   */
  public final TypeRep getType() {
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_fst()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (SilverException se) {
        throw new TraceException("While constructing type of child 'fst' of production 'silver:compiler:extension:tuple:tupleList_2Elements'", se);
      }
    }
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (SilverException se) {
        throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:tupleList_2Elements'", se);
      }
    }
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_snd()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (SilverException se) {
        throw new TraceException("While constructing type of child 'snd' of production 'silver:compiler:extension:tuple:tupleList_2Elements'", se);
      }
    }
    // Reached only after all three children unify with their expected types.
    return new BaseTypeRep("silver:compiler:extension:tuple:TupleList");
  }

  // Attribute definitions
  static void initProductionAttributeDefinitions() {
    // The unparse is the first child's unparse appended to the result of appending ", " to the
    // second child's unparse, using the String Semigroup's append. For children that unparse to a
    // and b, the result is "a, b". The separator is a literal string, so the text of the comma
    // terminal child does not appear.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The inner append is wrapped in a Thunk, so the second child's unparse is not computed
        // until the outer append evaluates that argument.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_fst, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(", "), context.childDecoratedSynthesizedLazy(i_snd, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null);
          }
        }) }, null);
      }
    };
    // The translation rewrites the tuple list into the application expression
    // silver:core:pair(fst, snd). It is built as a concrete tree: the qualified name silver, core
    // and pair joined by colon terminals, followed by parentheses around an argument list holding
    // both children.
    synthesizedAttributes[Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Every child of every constructed node is a Thunk, so each part of the tree is built only
        // when something reads it.
        return new PapplicationExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Each name and punctuation token carries a constant Ploc value; it is the
                        // same on every evaluation and does not depend on the decorated context.
                        return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Tuple.sv"), 90, 34, 90, 40, 3079, 3085));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("Tuple.sv"), 90, 34, 90, 40, 3079, 3085);
                      }
                    }));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Tuple.sv"), 90, 40, 90, 41, 3085, 3086));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The nested PqNameCons continues the qualified name after the first colon; it
                    // ends in a PqNameId holding pair.
                    return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("Tuple.sv"), 90, 41, 90, 45, 3086, 3090));
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("Tuple.sv"), 90, 41, 90, 45, 3086, 3090);
                          }
                        }));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Tuple.sv"), 90, 45, 90, 46, 3090, 3091));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new TIdLower_t(new StringCatter("pair"), new Ploc(false, new StringCatter("Tuple.sv"), 90, 46, 90, 50, 3091, 3095));
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("Tuple.sv"), 90, 46, 90, 50, 3091, 3095);
                              }
                            }));
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("Tuple.sv"), 90, 46, 90, 50, 3091, 3095);
                          }
                        }));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("Tuple.sv"), 90, 41, 90, 50, 3086, 3095);
                      }
                    }));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("Tuple.sv"), 90, 34, 90, 50, 3079, 3095);
                  }
                }));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ploc(false, new StringCatter("Tuple.sv"), 90, 34, 90, 50, 3079, 3095);
              }
            }));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Tuple.sv"), 90, 50, 90, 51, 3095, 3096));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // PsnocAppExprs appends the second argument, after a comma, to the one-element list
            // from PoneAppExprs, so the arguments run fst then snd.
            return new PsnocAppExprs(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new PoneAppExprs(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The first argument comes from the decorated first child, taken through
                    // context.childDecoratedLazy and Thunk.transformUndecorate rather than from
                    // the stored field, so it is derived from this decoration.
                    return new PpresentAppExpr(false, Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_fst)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("Tuple.sv"), 90, 51, 90, 61, 3096, 3106);
                      }
                    }));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("Tuple.sv"), 90, 51, 90, 61, 3096, 3106);
                  }
                }));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Tuple.sv"), 90, 61, 90, 62, 3106, 3107));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The second argument gets the same treatment, through the decorated second child.
                return new PpresentAppExpr(false, Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_snd)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("Tuple.sv"), 90, 63, 90, 73, 3108, 3118);
                  }
                }));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ploc(false, new StringCatter("Tuple.sv"), 90, 51, 90, 73, 3096, 3118);
              }
            }));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Tuple.sv"), 90, 73, 90, 74, 3118, 3119));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ploc(false, new StringCatter("Tuple.sv"), 90, 34, 90, 74, 3079, 3119);
          }
        }));
      }
    };
  }

  /**
   * Builds nodes from positional arrays: children must hold fst, the comma and snd at indexes 0 to
   * 2, and annotations must hold the location at index 0.
   */
  public static final class Factory extends NodeFactory<NTupleList> {
    public Factory() {}

    public final NTupleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtupleList_2Elements(children[0], children[1], children[2], annotations[0]);
    }
    /**
     * Describes the constructor as a function type applied in order to Expr, Comma_t, Expr and
     * Location, with TupleList as the result. The FunctionTypeRep records three positional
     * parameters and the one named parameter, location.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:TupleList"));
    }
    public final String toString() { return "silver:compiler:extension:tuple:tupleList_2Elements"; }
  }
  
  public RTTIManager.Prodleton<PtupleList_2Elements> getProdleton() { return prodleton; }

  /**
   * A single Prodleton instance is shared by all nodes of this production and returned by
   * getProdleton.
   */
  public static final RTTIManager.Prodleton<PtupleList_2Elements> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PtupleList_2Elements> {
    /**
     * Rebuilds a node from reflected ASTs after checking, in order, that the requested result type
     * unifies with TupleList, that there are exactly three child ASTs, and that the annotation
     * names are exactly the single name silver:core:location. Each child and the annotation are
     * then reified against their expected types. A failure is rethrown with the production name
     * and the child or annotation name for tracing.
     */
    public PtupleList_2Elements reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; the later lookup by annotation index relies
      // on the two arrays lining up.
      assert (annotationNames.length == annotationASTs.length);
      {
        // Position of the location annotation in annotationASTs; index 0 is valid because the name
        // check below accepts only that one-name array.
        int ia_silver_core_location = 0;
        {
          TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:TupleList");
          if (!TypeRep.unify(resultType, givenType)) {
            throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleList_2Elements AST.");
          }
        }
        if (childASTs.length != 3) {
          throw new SilverError("Production silver:compiler:extension:tuple:tupleList_2Elements expected 3 child(ren), but got " + childASTs.length + ".");
        }
        String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals compares both length and order, so an extra annotation fails here: two
        // names against one expected name is a length mismatch.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:tuple:tupleList_2Elements expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
        Object c_fst = null;
        try {
          c_fst = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
        } catch (SilverException se) {
          // After the production name come the child name, the total child count 3 and this
          // child's index 0, so the trace shows which child failed to reify.
          throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleList_2Elements", "fst", 3, 0, se);
        }
        Object c__G_1 = null;
        try {
          c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
        } catch (SilverException se) {
          throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleList_2Elements", "_G_1", 3, 1, se);
        }
        Object c_snd = null;
        try {
          c_snd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
        } catch (SilverException se) {
          throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleList_2Elements", "snd", 3, 2, se);
        }
        Object a_silver_core_location = null;
        try {
          a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
        } catch (SilverException se) {
          throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleList_2Elements", "silver:core:location", se);
        }
        return new PtupleList_2Elements(c_fst, c__G_1, c_snd, a_silver_core_location);
      }
    }
    /**
     * Positional construction with no type or count checks. The counter walks children 0 to 2,
     * then resets to 0 before reading annos, so annos[0] must be the location; arrays shorter than
     * that throw ArrayIndexOutOfBoundsException.
     */
    public PtupleList_2Elements constructDirect(final Object[] children, final Object[] annos) {
      {
        int counter = 0;
        Object c_fst = children[counter];
        counter++;
        Object c__G_1 = children[counter];
        counter++;
        Object c_snd = children[counter];
        counter++;
        counter = 0;
        Object a_silver_core_location = annos[counter];
        counter++;
        return new PtupleList_2Elements(c_fst, c__G_1, c_snd, a_silver_core_location);
      }
    }
    public String getName() {
      return "silver:compiler:extension:tuple:tupleList_2Elements";
    }
    public RTTIManager.Nonterminalton<NTupleList> getNonterminalton() {
      // Every TupleList production shares the same nonterminal descriptor.
      return NTupleList.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature; keep it in step with childTypes, the Factory type and reify if
      // the children change.
      return "top::TupleList ::= fst::Expr ',' snd::Expr ";
     }
    public int getChildCount() {
      // Matches the child count that reify requires and the three slots constructDirect reads.
      return 3;
    }
    public int getAnnoCount() {
      // Matches the single annotation name that reify accepts.
      return 1;
    }
    public String[] getOccursInh() {
      return PtupleList_2Elements.occurs_inh;
    }
    public String[] getChildTypes() {
      return PtupleList_2Elements.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PtupleList_2Elements.childInheritedAttributes;
    }
  }

  /**
   * A single Factory instance is shared; it holds no state.
   */
  public static final NodeFactory<NTupleList> factory = new Factory();
  
  // Static initialization

  static {
  
    // Attribute tables for the Expr children; the terminal child has none
    {
      // Rows are allocated only for the two Expr children, sized by NExpr's inherited and
      // synthesized counts. Static initialization runs when the class is first used, so these rows
      // exist before any instance is decorated.
      childInheritedAttributes[i_fst] = new Lazy[NExpr.num_inh_attrs];
      childTransInheritedAttributes[i_fst] = new Lazy[NExpr.num_syn_attrs][];
      childTransDecSites[i_fst] = new Lazy[NExpr.num_syn_attrs];
      childInheritedAttributes[i_snd] = new Lazy[NExpr.num_inh_attrs];
      childTransInheritedAttributes[i_snd] = new Lazy[NExpr.num_syn_attrs][];
      childTransDecSites[i_snd] = new Lazy[NExpr.num_syn_attrs];
    }
  }
  

}
