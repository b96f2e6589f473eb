/*
 * Defines the alternation node of the regex syntax tree, a node with two Regex children r1 and r2,
 * plus the attribute tables its accessor methods expose. All instances share static arrays of Lazy
 * equations. initProductionAttributeDefinitions fills them once, and the instance getters only
 * index into them. Three synthesized equations are set: classPP combines both children's classPP
 * Maybe values, while basePP and altPP print either a bracketed class or the children's altPP
 * joined by a bar, with basePP adding parentheses. A nested Prodleton rebuilds nodes from AST
 * values, and a Factory builds them from an argument array.
 */
package silver.regex;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

// Production
public final class Palt extends NRegex {
  /**
   * Child indices: r1 is slot 0 and r2 is slot 1. getChild, getChildLazy, the static block and
   * every context.child call in the equations use these constants, so their order must match the
   * constructor arguments and the childTypes array.
   */
  public static final int i_r1 = 0;
  public static final int i_r2 = 1;
  // childTypes
  public static final String[] childTypes = {
     "silver:regex:Regex", "silver:regex:Regex"
  };
  // Occurs
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_alt;
  /**
   * Local attribute names, indexed the same way as localAttributes and sized from Init's count.
   * getNameOfLocalAttr reads it directly, so an index at or past num_local_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  // Attribute definitions
  // Forwarding inherited attribute definitions
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
  // Synthesized attribute definitions
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
  // Child inherited attribute definitions
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  // Child transitive inherited attribute definitions
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  // Child transitive inherited attribute decorating sites
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  // Local attributes
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  // Local equation decorating sites
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Per-local flag reported by getLocalIsForward. Java initializes boolean arrays to false, so no
   * entry is true unless it is assigned elsewhere.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  // Local inherited attribute definitions
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  // Local transitive inherited attribute definitions
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  // Local transitive inherited attribute decorating sites
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, in i_r1 then i_r2 order, and both children hold -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Boilerplate
  private Object child_r1; public final NRegex getChild_r1() { NRegex result = (NRegex)Util.demand(child_r1); child_r1 = result; return result; }
  /**
   * Same as getChild_r1, for r2 and child_r2.
   */
  private Object child_r2; public final NRegex getChild_r2() { NRegex result = (NRegex)Util.demand(child_r2); child_r2 = result; return result; }
  static {
  	// Each child gets one inherited-definition slot per NRegex inherited attribute, and transitive
  	// slots per NRegex synthesized attribute. Outer indices 0 and 1 match i_r1 and i_r2. This runs
  	// at class initialization, so the inner arrays exist before any equation or getter reads them.
  	childInheritedAttributes[0] = new Lazy[NRegex.num_inh_attrs];
  	childTransInheritedAttributes[0] = new Lazy[NRegex.num_syn_attrs][];
  	childTransDecSites[0] = new Lazy[NRegex.num_syn_attrs];
  	childInheritedAttributes[1] = new Lazy[NRegex.num_inh_attrs];
  	childTransInheritedAttributes[1] = new Lazy[NRegex.num_syn_attrs][];
  	childTransDecSites[1] = new Lazy[NRegex.num_syn_attrs];
  }
  /**
   * Stores both children exactly as given, possibly still unevaluated. Only isUniqueInvocation
   * reaches the superclass; the origin argument is not kept.
   */
  public Palt(NOriginInfo origin, boolean isUniqueInvocation, Object c_r1, Object c_r2)
  {
    super(isUniqueInvocation);
    this.child_r1 = c_r1;
    this.child_r2 = c_r2;
  }
  /**
   * Convenience overloads: omitting isUniqueInvocation supplies false, and omitting origin
   * supplies null.
   */
  public Palt(NOriginInfo origin, Object c_r1, Object c_r2) { this(origin, false, c_r1, c_r2); }
  public Palt(boolean isUniqueInvocation, Object c_r1, Object c_r2) { this(null, isUniqueInvocation, c_r1, c_r2); }
  public Palt(Object c_r1, Object c_r2) { this(null, c_r1, c_r2); }
  /**
   * Access a child node by index.
   */
  public Object getChild(final int index) {
    // Goes through the getters, so asking for a child also caches its evaluated form in the field.
    // Any index other than 0 or 1 yields null rather than an exception.
    switch (index) {
    case i_r1: return getChild_r1();
    case i_r2: return getChild_r2();
    default: return null;
    }
  }
  /**
   * Access a lazily evaluated child node by index.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored field as is: whatever was passed to the constructor before the first
    // getChild call, and the demanded node after it.
    case i_r1: return child_r1;
    case i_r2: return child_r2;
    default: return null;
    }
  }
  /**
   * Access a child Lazy decorating site by index.
   */
  public Lazy getChildDecSite(final int index) {
    // Neither child has a decorating site, so every index, including 0 and 1, falls to the default
    // and returns null.
    switch (index) {
    default: return null;
    }
  }
  /**
   * Count of the children here
   */
  public final int getNumberOfChildren() { return 2; }
  /**
   * Access a synthesized attribute.
   */
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  /**
   * Access a local's inherited attribute definition.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  /**
   * Access a child's inherited attribute definition.
   */
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Access a local's transitive inherited attribute definition.
   */
  public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  /**
   * Access a child's transitive Inherited attribute definition.
   */
  public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  /**
   * Access a local's transitive Inherited attribute decorating sites.
   */
  public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  /**
   * Access a child's transitive Inherited attribute decorating sites.
   */
  public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  /**
   * Rebuild an undecorated copy of this node from the context's children
   */
  public Node evalUndecorate(DecoratedNode context) {
    // Builds a fresh alternation from each child's undecorated form as supplied by the decorated
    // context. It uses the no-origin constructor, and the children stay lazy until demanded.
    return new silver.regex.Palt(context.childUndecoratedLazy(i_r1), context.childUndecoratedLazy(i_r2));
  }
  /**
   * Returns true if this forwards.
   */
  public boolean hasForward() { return false; }
  /**
   * Provide the node that this forwards immediately to. This production does
   * not forward, so this always throws a SilverInternalError.
   */
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so this is reached only if a caller asks for a forward anyway.
    throw new SilverInternalError("Production silver:regex:alt erroneously claimed to forward");
  }
  /**
   * Access an inherited attribute along the "forward equation" directly.
   */
  public Lazy getForwardInheritedAttributes(final int key) { return forwardInheritedAttributes[key]; }
  /**
   * Access the value of a local by local index
   */
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  /**
   * Access the decorating site of a local by local index
   */
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  /**
   * Returns true if this local is a forward equation
   */
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  /**
   * Count of the local attributes here
   */
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  /**
   * The name of a local attribute
   */
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  /**
   * The same name reported by the Prodleton and the Factory, and quoted in this file's error
   * messages.
   */
  public String getName() { return "silver:regex:alt"; }
  /**
   * The production is not parameterized, so the result is always the Regex base type. The body
   * only checks that the children agree with it.
   */
  public final TypeRep getType() {
    try {
      // Each child's runtime type must unify with Regex, and a false result becomes an internal
      // error. Any SilverException raised while demanding or unifying is wrapped with the child's
      // name, so the trace shows which child failed.
      if(!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r1())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'r1' of production 'silver:regex:alt'", e); }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r2())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'r2' of production 'silver:regex:alt'", e); }
    return new BaseTypeRep("silver:regex:Regex");
  }
  
  



  /**
   * Fills the shared synthesizedAttributes table at the Init indices of basePP, altPP and classPP.
   * Until it runs, getSynthesized returns null for those indices. The three equations depend on
   * each other: basePP and altPP both scrutinize this node's classPP and then the children's
   * altPP.
   */
  static void initProductionAttributeDefinitions() {
    // basePP demands this node's own classPP and matches on it. A just(d) result prints as "["
    // followed by pp of d and "]". A nothing result prints "(" r1.altPP "|" r2.altPP ")". For
    // example, children whose classPP are just a and just b give classPP just(cat(a, b)), so
    // basePP prints the bracketed class [ab].
    synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
          public final silver.langutil.pp.NDocument eval() {
            // Kept as a thunk so this node's classPP is computed only when the match below demands
            // it.
            final common.Thunk<silver.core.NMaybe> matchExpr = (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
              public final silver.core.NMaybe eval() {
                return ((silver.core.NMaybe)(context.synthesized(Init.silver_regex_classPP__ON__silver_regex_Regex)));
              }
            }));
            return ((silver.langutil.pp.NDocument)((new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
              public final silver.langutil.pp.NDocument eval() {
                // The error is also wrapped in a thunk, so Perror runs only when no case matches
                // on a node that cannot forward.
                final common.Thunk<silver.langutil.pp.NDocument> matchFail = (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                  public final silver.langutil.pp.NDocument eval() {
                    return ((silver.langutil.pp.NDocument)(common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), (new common.StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:77:4\n"))))));
                  }
                }));
                // Decorates the classPP Maybe with this node as parent and no inherited
                // attributes, then matches on it. The loop checks just, then nothing. If neither
                // applies and the node forwards, it steps to the forward and tries again.
                return ((new common.PatternLazy<common.DecoratedNode,silver.langutil.pp.NDocument>() {
                  public final silver.langutil.pp.NDocument eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    while(true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      common.Node scrutineeNode = scrutinee.getNode();
                      if ( scrutineeNode instanceof silver.core.Pjust ) {
                        common.Thunk<silver.langutil.pp.NDocument> pv = (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                          public final silver.langutil.pp.NDocument eval() {
                            // childAsIs(0) is the payload of just: the Document that classPP built
                            // from the two children.
                            return ((silver.langutil.pp.NDocument)(scrutinee.childAsIs(0)));
                          }
                        }));
                        return (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                          public final silver.langutil.pp.NDocument eval() {
                            common.Thunk<silver.langutil.pp.NDocument> pvInt = (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                              public final silver.langutil.pp.NDocument eval() {
                                return ((silver.langutil.pp.NDocument)(matchFail.eval()));
                              }
                            }));
                            return ((silver.langutil.pp.NDocument)(new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                              public final silver.langutil.pp.NDocument eval() {
                                common.Thunk<silver.langutil.pp.NDocument> inner = (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                                  public final silver.langutil.pp.NDocument eval() {
                                    return ((silver.langutil.pp.NDocument)(pv.eval()));
                                  }
                                }));
                                // Builds cat(cat("[", pp(inner)), "]"), so the combined class
                                // contents appear between square brackets.
                                return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return (new silver.langutil.pp.Ptext(false, (new common.StringCatter("["))));
                                      }
                                    })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {inner}, null));
                                      }
                                    }))));
                                  }
                                })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return (new silver.langutil.pp.Ptext(false, (new common.StringCatter("]"))));
                                  }
                                }))));
                              }
                            })).eval());
                          }
                        })).eval();
                      }
                      if ( scrutineeNode instanceof silver.core.Pnothing ) {
                        // Parenthesized alternation: cat(cat("(", pp(r1.altPP)), cat(cat("|",
                        // pp(r2.altPP)), ")")). The children are asked for altPP, not basePP, so a
                        // nested alternation child with no class form adds no parentheses of its
                        // own. For example, alt(alt(x, y), z) prints as "(" x.altPP "|" y.altPP
                        // "|" z.altPP ")".
                        return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return (new silver.langutil.pp.Ptext(false, (new common.StringCatter("("))));
                              }
                            })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_r1, Init.silver_regex_altPP__ON__silver_regex_Regex)}, null));
                              }
                            }))));
                          }
                        })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return (new silver.langutil.pp.Ptext(false, (new common.StringCatter("|"))));
                                  }
                                })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_r2, Init.silver_regex_altPP__ON__silver_regex_Regex)}, null));
                                  }
                                }))));
                              }
                            })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return (new silver.langutil.pp.Ptext(false, (new common.StringCatter(")"))));
                              }
                            }))));
                          }
                        }))));
                      }
                      // Neither constructor matched. A node without a forward ends the match with
                      // the error; otherwise the loop retries on its forward.
                      if ( (!(scrutineeIter.getNode().hasForward())) ) {
                        return ((silver.langutil.pp.NDocument)(matchFail.eval()));
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }).eval(context, ((silver.core.NMaybe)(matchExpr.eval())).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)));
              }
            })).eval()));
          }
        })).eval());
      }
    };
    // altPP uses the same case split as basePP, including the bracketed form when classPP is just.
    // The nothing case leaves out the outer parentheses and yields r1.altPP "|" r2.altPP. basePP
    // asks children for this attribute, so one pair of parentheses can enclose a whole chain of
    // alternations.
    synthesizedAttributes[Init.silver_regex_altPP__ON__silver_regex_Regex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
          public final silver.langutil.pp.NDocument eval() {
            final common.Thunk<silver.core.NMaybe> matchExpr = (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
              public final silver.core.NMaybe eval() {
                // Also scrutinizes this node's own classPP, so an alternation whose children both
                // have class contents prints as a bracketed class even inside a parent
                // alternation.
                return ((silver.core.NMaybe)(context.synthesized(Init.silver_regex_classPP__ON__silver_regex_Regex)));
              }
            }));
            return ((silver.langutil.pp.NDocument)((new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
              public final silver.langutil.pp.NDocument eval() {
                final common.Thunk<silver.langutil.pp.NDocument> matchFail = (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                  public final silver.langutil.pp.NDocument eval() {
                    return ((silver.langutil.pp.NDocument)(common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), (new common.StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:82:4\n"))))));
                  }
                }));
                return ((new common.PatternLazy<common.DecoratedNode,silver.langutil.pp.NDocument>() {
                  public final silver.langutil.pp.NDocument eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    while(true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      common.Node scrutineeNode = scrutinee.getNode();
                      if ( scrutineeNode instanceof silver.core.Pjust ) {
                        common.Thunk<silver.langutil.pp.NDocument> pv = (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                          public final silver.langutil.pp.NDocument eval() {
                            return ((silver.langutil.pp.NDocument)(scrutinee.childAsIs(0)));
                          }
                        }));
                        return (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                          public final silver.langutil.pp.NDocument eval() {
                            common.Thunk<silver.langutil.pp.NDocument> pvInt = (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                              public final silver.langutil.pp.NDocument eval() {
                                return ((silver.langutil.pp.NDocument)(matchFail.eval()));
                              }
                            }));
                            return ((silver.langutil.pp.NDocument)(new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                              public final silver.langutil.pp.NDocument eval() {
                                common.Thunk<silver.langutil.pp.NDocument> inner = (new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() {
                                  public final silver.langutil.pp.NDocument eval() {
                                    return ((silver.langutil.pp.NDocument)(pv.eval()));
                                  }
                                }));
                                return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return (new silver.langutil.pp.Ptext(false, (new common.StringCatter("["))));
                                      }
                                    })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {inner}, null));
                                      }
                                    }))));
                                  }
                                })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return (new silver.langutil.pp.Ptext(false, (new common.StringCatter("]"))));
                                  }
                                }))));
                              }
                            })).eval());
                          }
                        })).eval();
                      }
                      if ( scrutineeNode instanceof silver.core.Pnothing ) {
                        // Builds cat(pp(r1.altPP), cat("|", pp(r2.altPP))) with no parentheses.
                        // For example, children printing a and b give a|b.
                        return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_r1, Init.silver_regex_altPP__ON__silver_regex_Regex)}, null));
                          }
                        })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return (new silver.langutil.pp.Pcat(false, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return (new silver.langutil.pp.Ptext(false, (new common.StringCatter("|"))));
                              }
                            })), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_r2, Init.silver_regex_altPP__ON__silver_regex_Regex)}, null));
                              }
                            }))));
                          }
                        }))));
                      }
                      // Same fallback as basePP: error on a node without a forward, otherwise
                      // retry on the forward.
                      if ( (!(scrutineeIter.getNode().hasForward())) ) {
                        return ((silver.langutil.pp.NDocument)(matchFail.eval()));
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }).eval(context, ((silver.core.NMaybe)(matchExpr.eval())).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)));
              }
            })).eval()));
          }
        })).eval());
      }
    };
    // classPP combines both children's classPP values through the Maybe bind and pure members. The
    // lambda receives r1's classPP, r2's classPP and Pcat.factory as outerArgs 0, 1 and 2. The
    // first bind exposes r1's payload as midArgs[0], the nested bind exposes r2's as innerArgs[0],
    // and pure wraps factory(d1, d2). So just(a) and just(b) give just(cat(a, b)), and if either
    // child yields nothing, Maybe's bind returns nothing.
    synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((new NodeFactory<silver.core.NMaybe>() {
            public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
              // The outer bind runs over outerArgs[0], r1's classPP, which is demanded only when
              // bind reads it.
              return (silver.core.NMaybe)((new silver.core.Isilver_core_Bind_silver_core_Maybe()).getMember_bind().invoke(originCtx, new Object[] {new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return (common.Util.demandIndex(outerArgs, 0));
                  }
                }), new NodeFactory<silver.core.NMaybe>() {
                    public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] midArgs, final Object[] namedArgs) {
                      // The nested bind runs over outerArgs[1], r2's classPP. Its continuation can
                      // see both payloads through the enclosing argument arrays.
                      return (silver.core.NMaybe)((new silver.core.Isilver_core_Bind_silver_core_Maybe()).getMember_bind().invoke(originCtx, new Object[] {new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return (common.Util.demandIndex(outerArgs, 1));
                          }
                        }), new NodeFactory<silver.core.NMaybe>() {
                            public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
                              return (silver.core.NMaybe)((new silver.core.Isilver_core_Applicative_silver_core_Maybe()).getMember_pure().invoke(originCtx, new Object[] {new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // outerArgs[2] is the Pcat factory supplied at the call site.
                                    // It is applied to r1's payload and then r2's, so r1's class
                                    // contents come first in the combined Document.
                                    return (((common.NodeFactory)common.Util.demandIndex(outerArgs, 2)).invoke(originCtx, new Object[] {new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return (common.Util.demandIndex(midArgs, 0));
                                        }
                                      }), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return (common.Util.demandIndex(innerArgs, 0));
                                        }
                                      })}, null));
                                  }
                                })}, null));
                            }
                            
                            // Reports Document to Maybe Document, the type of a continuation
                            // passed to bind.
                            public final common.TypeRep getType() {
                              return (new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document"))));
                            }
                            
                            public final String toString() {
                              return "lambda at silver:regex:AbstractSyntax.sv:86:16";
                            }
                          }}, null));
                    }
                    
                    // Same type as the inner continuation: it takes r1's Document and returns
                    // Maybe Document.
                    public final common.TypeRep getType() {
                      return (new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document"))));
                    }
                    
                    public final String toString() {
                      return "lambda at silver:regex:AbstractSyntax.sv:86:16";
                    }
                  }}, null));
            }
            
            // Type of the three-argument lambda: two Maybe Document values and a two-argument
            // Document concatenation function, returning Maybe Document.
            public final common.TypeRep getType() {
              return (new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document"))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("silver:langutil:pp:Document"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document"))));
            }
            
            public final String toString() {
              return "lambda at silver:regex:AbstractSyntax.sv:86:16";
            }
          }).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_r1, Init.silver_regex_classPP__ON__silver_regex_Regex), context.childDecoratedSynthesizedLazy(i_r2, Init.silver_regex_classPP__ON__silver_regex_Regex), silver.langutil.pp.Pcat.factory}, null));
      }
    };
  }
  /**
   * Runtime descriptor for this production. reify rebuilds a node from AST values after checking
   * the type, child count and annotations, and constructDirect builds one from a plain array.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Palt> {
    public Prodleton() { }
    public Palt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
      // The requested result type must unify with Regex; otherwise reify fails before looking at
      // any child.
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:alt AST.");
      // Exactly two child ASTs are required. For example, three would fail here with "expected 2
      // child(ren), but got 3".
      if (childASTs.length != 2) throw new SilverError("Production silver:regex:alt expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {};
      // The production declares no annotations, so any non-empty annotationNames fails the
      // Arrays.equals comparison against the empty array.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:regex:alt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_r1 = null;
      try {
        // Reifies the first child as a Regex. A failure is rethrown with the production name, the
        // child name r1, the child count 2 and index 0, so the trace pinpoints the child.
        c_r1 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
      } catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:regex:alt", "r1", 2, 0, e); }
      Object c_r2 = null;
      try {
        // Same as r1, but the trace records index 1 and the name r2.
        c_r2 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[1]);
      } catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:regex:alt", "r2", 2, 1, e); }
      // Nodes built here carry no origin and are not unique invocations.
      return new Palt(c_r1, c_r2);
    }
    public Palt constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
		// children must hold r1 then r2 in that order. annos is never read because the production
		// has no annotations.
		final Object c_r1 = children[counter++];
		final Object c_r2 = children[counter++];
      int annoCounter = 0;
      return new Palt(c_r1, c_r2);
    }
    public String getName() { return "silver:regex:alt"; }
    /**
     * Links this production to the shared Regex nonterminal descriptor.
     */
    public RTTIManager.Nonterminalton<NRegex> getNonterminalton() { return NRegex.nonterminalton; }
    /**
     * Signature text for this production. Its two children agree with childTypes, getChildCount
     * and getAnnoCount.
     */
    public String getTypeUnparse() { return "top::Regex ::= r1::Regex r2::Regex "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    /**
     * occurs_inh is not declared in this class, so it resolves through the NRegex type hierarchy.
     */
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * Every node returns the same static descriptor.
   */
  public RTTIManager.Prodleton<Palt> getProdleton() { return prodleton; }
  /**
   * A single shared descriptor instance for the production.
   */
  public static final RTTIManager.Prodleton<Palt> prodleton = new Prodleton();
  /**
   * A shared factory that builds alternations from an argument array, for uses where the
   * production is passed as a function value.
   */
  public static final NodeFactory<NRegex> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegex> {
    /**
     * Takes children[0] as r1 and children[1] as r2. originCtx and annotations are ignored, so the
     * resulting node has no origin.
     */
    public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.regex.Palt(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Function type of arity two: Regex and Regex to Regex, matching childTypes and getType.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
    }
    public final String toString() { return "silver:regex:alt"; }
  }}
