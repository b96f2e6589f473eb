/*
 * Defines the tree node for an attribute declaration whose children are an already decorated
 * attribute name, that attribute's optional type arguments, a nonterminal name and the
 * nonterminal's optional type arguments; it gets its meaning by forwarding to a default
 * attribution declaration. When the attribute's type-argument list has no types, the forward
 * instead receives a one-element list built from the nonterminal and its own type arguments;
 * otherwise the given list passes through unchanged. The node also computes its source text,
 * copies grammar name and environments down to its children, and can rebuild itself as a plain
 * attribution declaration. Static equation tables are shared by every instance and filled by
 * initProductionAttributeDefinitions. The nested Prodleton and Factory create instances from
 * reflected syntax trees or from positional argument arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production node of the AGDcl nonterminal. It holds its four children either as unevaluated
 * thunks or as evaluated values, and it takes every attribute equation from the static tables
 * declared below.
 */
public final class PfunctorAttributionDcl extends NAGDcl {
  /**
   * Child indexes. They must match the constructor argument order, childTypes, getChild and the
   * numeric child positions used in evalUndecorate, evalForward and the unparse equation.
   */
  public static final int i_at = 0;
  public static final int i_attl = 1;
  public static final int i_nt = 2;
  public static final int i_nttl = 3;
  /**
   * Type names in child-index order, handed to reflection by the Prodleton; entry 0, for the
   * decorated child at, is null, while the other three name undecorated nonterminals.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
    "silver:compiler:definition:core:QName",
    "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
  /**
   * The local attribute count comes from the grammar's Init class, and every local table below is
   * sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_functorAttributionDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation tables indexed by attribute number, filled by initProductionAttributeDefinitions and
   * shared by every instance; any slot left null gets no equation from this class.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * The outer index is the child index, hence length 4; the inner arrays are created in the static
   * block, sized by each child's nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1,
    -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the constructor received, which may be a thunk, and is
   * overwritten with the demanded value the first time its getter runs.
   */
  private Object child_at;
  private Object child_attl;
  private Object child_nt;
  private Object child_nttl;
  static {
    // Inner tables are sized from each child's nonterminal: at and nt use the QName counts, attl
    // and nttl use the BracketedOptTypeExprs counts, and the index into an inner table is an
    // attribute number on that child's nonterminal.
    childInheritedAttributes[i_at] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_at] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_at] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_attl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_attl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_attl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
    childInheritedAttributes[i_nt] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_nt] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_nt] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_nttl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_nttl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_nttl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
  }
  /**
   * Main constructor; the other three delegate here, using null for origin and false for
   * isUniqueInvocation when these are omitted. Children are stored as given, without being
   * evaluated.
   */
  public PfunctorAttributionDcl(final NOriginInfo origin,
      final boolean isUniqueInvocation, final Object c_at,
      final Object c_attl, final Object c_nt, final Object c_nttl,
      final Object a_silver_core_location) {
    super(true, a_silver_core_location);
    this.child_at = c_at;
    this.child_attl = c_attl;
    this.child_nt = c_nt;
    this.child_nttl = c_nttl;
  }
  public PfunctorAttributionDcl(final NOriginInfo origin, final Object c_at,
      final Object c_attl, final Object c_nt, final Object c_nttl,
      final Object a_silver_core_location) {
    this(origin, false, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }
  public PfunctorAttributionDcl(final boolean isUniqueInvocation,
      final Object c_at, final Object c_attl, final Object c_nt,
      final Object c_nttl, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_at, c_attl, c_nt, c_nttl,
      a_silver_core_location);
  }
  public PfunctorAttributionDcl(final Object c_at, final Object c_attl,
      final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
    this(null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }
  /**
   * Forces the stored child through Util.demand and caches the result in the field, so later calls
   * skip evaluation. Child at is declared as a decorated QName, so it is read as a DecoratedNode
   * rather than as an undecorated node.
   */
  public final DecoratedNode getChild_at() {
    final DecoratedNode result =
      (DecoratedNode)Util.demand(this.child_at);
    this.child_at = result;
    return result;
  }
  public final NBracketedOptTypeExprs getChild_attl() {
    final NBracketedOptTypeExprs result =
      (NBracketedOptTypeExprs)Util.demand(this.child_attl);
    this.child_attl = result;
    return result;
  }
  /**
   * Same demand-and-cache pattern as getChild_at, but the cast is to the child's undecorated
   * nonterminal type.
   */
  public final NQName getChild_nt() {
    final NQName result =
      (NQName)Util.demand(this.child_nt);
    this.child_nt = result;
    return result;
  }
  public final NBracketedOptTypeExprs getChild_nttl() {
    final NBracketedOptTypeExprs result =
      (NBracketedOptTypeExprs)Util.demand(this.child_nttl);
    this.child_nttl = result;
    return result;
  }
  /**
   * Goes through the getters, so it also caches each evaluated child; an index outside 0 to 3
   * returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_at:
        return this.getChild_at();
      case i_attl:
        return this.getChild_attl();
      case i_nt:
        return this.getChild_nt();
      case i_nttl:
        return this.getChild_nttl();
      default:
        return null;
    }
  }
  /**
   * Returns the raw field without forcing it. Before the matching getter has run this is whatever
   * was passed in; afterwards it is the cached evaluated value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_at:
        return this.child_at;
      case i_attl:
        return this.child_attl;
      case i_nt:
        return this.child_nt;
      case i_nttl:
        return this.child_nttl;
      default:
        return null;
    }
  }
  /**
   * Only child at has a decoration site. It is taken from the forward, whose child 0 evalForward
   * builds with createDecoratedChild(0), so the decorated name is reached through the forward. Any
   * other index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      case i_at:
        return new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            return context.forward().childDecorated(i_at);
          }
        };
      default:
        return null;
    }
  }
  /**
   * Must agree with the four child index constants and with Prodleton.getChildCount.
   */
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Plain lookups into the shared static tables. Indexes come from the attribute numbering in the
   * grammar Init classes, and an out-of-range index throws ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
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
  /**
   * Rebuilds the node as an ordinary attribution declaration. Children 0 to 3 are undecorated
   * lazily and reinserted in the same order. The attribute, occurs, on and semicolon terminals are
   * created fresh with a bogus location, because this production has no terminal children to
   * reuse. The trailing location is read from the term that was decorated.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PattributionDcl(
      false,
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TAttribute_kwd(
            new StringCatter("attribute"),
            PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
        }
      }),
      Thunk.<Object>transformUndecorate(context.<NQName>childDecoratedLazy(0)),
      Thunk.<Object>transformUndecorate(context.<NBracketedOptTypeExprs>childDecoratedLazy(1)),
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TOccurs_kwd(
            new StringCatter("occurs"),
            PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
        }
      }),
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TOn_kwd(
            new StringCatter("on"),
            PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
        }
      }),
      Thunk.<Object>transformUndecorate(context.<NQName>childDecoratedLazy(2)),
      Thunk.<Object>transformUndecorate(context.<NBracketedOptTypeExprs>childDecoratedLazy(3)),
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TSemi_t(
            new StringCatter(";"),
            PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
        }
      }),
      new Thunk(new Thunk.Evaluable<Object>() {
        // The location annotation is read from the decorated term, so the rebuilt declaration
        // keeps the original source position.
        public final Object eval() {
          return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      }));
  }
  /**
   * Always true; every instance forwards to the node built by evalForward.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Builds the forward as a default attribution declaration. Its first child is child at,
   * decorated again through createDecoratedChild(0). Its second child is a type-argument list, and
   * nt and nttl follow undecorated. Example: with attl holding no types and nttl holding one type
   * a, the list becomes <nt<a>>; with both empty it becomes <nt>.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PdefaultAttributionDcl(
      true,
    
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Decorates child at in this node's context for the forward, which is the decoration
          // site that getChildDecSite reports.
          return context.<DecoratedNode>createDecoratedChild(0);
        }
      }),
    
      new Thunk(new Thunk.Evaluable<Object>() {
        // Compares the length of attl's types attribute with 0. When it is greater, attl is passed
        // through undecorated as written; otherwise a one-element list is built from nt and nttl.
        public final Object eval() {
          return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
            }
          }), Integer.valueOf(0)}, null)).booleanValue()?
            (NBracketedOptTypeExprs)context.<NBracketedOptTypeExprs>childDecorated(1).undecorate():
            new PbotlSome(
              false,
            
              new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Puts the single built type between angle brackets. The < and > terminals get
                  // bogus locations, while the list itself takes the decorated term's location.
                  return new PbTypeList(
                    false,
                  
                    new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TLT_t(
                          new StringCatter("<"),
                          PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                      }
                    }),
                  
                    new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The list holds exactly one type, and which type it is depends on
                        // matching child nttl below.
                        return new PtypeListSingle(
                          false,
                        
                          new Thunk(new Thunk.Evaluable<NTypeExpr>() {
                            public final NTypeExpr eval() {
                              // Child nttl, decorated in this context, is the scrutinee of both
                              // matches below; wrapping it in a thunk lets them share one
                              // expression.
                              final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                public final DecoratedNode eval() {
                                  return context.<NBracketedOptTypeExprs>childDecorated(3);
                                }
                              });
                              // Used when nttl is not a non-empty type list: an empty list gives the plain nonterminal type
                              final Thunk<NTypeExpr> matchFailSome = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                                public final NTypeExpr eval() {
                                  // Last resort, reached when nttl matches neither the non-empty
                                  // nor the empty form: Perror raises a runtime error whose
                                  // message names the source position of the match.
                                  final Thunk<NTypeExpr> matchFailNone = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                                    public final NTypeExpr eval() {
                                      return (NTypeExpr)Util.<NTypeExpr>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Functor.sv:42:14\n")));
                                    }
                                  });
                                  // Tries PbotlNone on the scrutinee and then on each node it
                                  // forwards to, and gives up through matchFailNone once a node
                                  // has no forward.
                                  return new PatternLazy<DecoratedNode, NTypeExpr>() {
                                    public final NTypeExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                      while (true) {
                                        final DecoratedNode scrutinee = scrutineeIter;
                                        final Node scrutineeNode = scrutinee.getNode();
                                        if (scrutineeNode instanceof PbotlNone) {
                                          // nt has no type arguments, so the single type is just
                                          // the nominal type from nt's qNameType, for example
                                          // <nt>.
                                          return new PnominalTypeExpr(
                                            false,
                                          
                                            context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName),
                                            new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                              }
                                            }));
                                        }
                                        if (!scrutineeIter.getNode().hasForward()) {
                                          return (NTypeExpr)matchFailNone.eval();
                                        }
                                        scrutineeIter = scrutineeIter.forward();
                                      }
                                    }
                                  }.eval(context, (DecoratedNode)matchExpr.eval());
                                }
                              });
                              // First match. If the scrutinee, or any node reached by following
                              // its forwards, is a PbotlSome, nt is applied to that node's type
                              // list; otherwise matchFailSome takes over and tries PbotlNone.
                              return new PatternLazy<DecoratedNode, NTypeExpr>() {
                                public final NTypeExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                  while (true) {
                                    final DecoratedNode scrutinee = scrutineeIter;
                                    final Node scrutineeNode = scrutinee.getNode();
                                    if (scrutineeNode instanceof PbotlSome) {
                                      // Child 0 of the PbotlSome is its type list. Below it is
                                      // undecorated and supplied as the arguments applied to nt,
                                      // for example giving nt<a, b> for <a, b>.
                                      final Thunk<DecoratedNode> typeList = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                        public final DecoratedNode eval() {
                                          return scrutinee.childDecorated(0);
                                        }
                                      });
                                      return new PappTypeExpr(
                                        false,
                                      
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new PnominalTypeExpr(
                                              false,
                                            
                                              context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName),
                                              new Thunk(new Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                }
                                              }));
                                          }
                                        }),
                                        Thunk.transformUndecorate(typeList),
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                          }
                                        }));
                                    }
                                    // Each pass either returns or moves one step along the forward
                                    // chain, so the loop ends at a match or at a node with no
                                    // forward.
                                    if (!scrutineeIter.getNode().hasForward()) {
                                      return (NTypeExpr)matchFailSome.eval();
                                    }
                                    scrutineeIter = scrutineeIter.forward();
                                  }
                                }
                              }.eval(context, (DecoratedNode)matchExpr.eval());
                            }
                          }),
                        
                          new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                            }
                          }));
                      }
                    }),
                
                  new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new TGT_t(
                        new StringCatter(">"),
                        PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                    }
                  }),
                
                  new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }
                  }));
                }
              }),
            
              new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                }
              }));
        }
      }),
    
      Thunk.<Object>transformUndecorate(context.<NQName>childDecoratedLazy(2)),
      Thunk.<Object>transformUndecorate(context.<NBracketedOptTypeExprs>childDecoratedLazy(3)),
      
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      }));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * The local tables are sized by num_local_attrs, and occurs_local gives the name of each local
   * at the same index.
   */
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
  /**
   * Fully qualified production name; the same string appears in Prodleton.getName,
   * Factory.toString and the reify error messages.
   */
  public String getName() {
    return "silver:compiler:extension:autoattr:functorAttributionDcl";
  }
  /**
   * Unifies each child's runtime type with its declared type, which forces every child through its
   * getter, and wraps any failure in a TraceException that names the child. All declared types are
   * fixed base types, so when unification succeeds the result is always AGDcl.
   */
  public final TypeRep getType() {
    try {
      // Child at must be a decorated QName, unlike nt, which is an undecorated QName.
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_at()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child " + "'at'" + " of production " + "'silver:compiler:extension:autoattr:functorAttributionDcl'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child " + "'attl'" + " of production " + "'silver:compiler:extension:autoattr:functorAttributionDcl'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_nt()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child " + "'nt'" + " of production " + "'silver:compiler:extension:autoattr:functorAttributionDcl'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_nttl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child " + "'nttl'" + " of production " + "'silver:compiler:extension:autoattr:functorAttributionDcl'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Fills the shared equation tables. Until this runs, every table slot assigned below is still
   * null.
   */
  static void initProductionAttributeDefinitions() {
    // unparse concatenates lazily from the right: "attribute " + at + attl + " occurs on " + nt +
    // nttl + ";", where each child contributes its own unparse. No spaces are inserted between a
    // name and its type list, so any spacing there comes from the children.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(dl1.getNode(), null), new Object[] {new StringCatter("attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(dl1.getNode(), null), new Object[] {dl1.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(dl1.getNode(), null), new Object[] {dl1.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(dl1.getNode(), null), new Object[] {new StringCatter(" occurs on "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(dl1.getNode(), null), new Object[] {dl1.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(dl1.getNode(), null), new Object[] {dl1.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(";")}, null);
                          }
                        })}, null);
                      }
                    })}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
    };
    // moduleNames is a collection attribute: a new slot is created only when none exists yet, and
    // its base value is then set to the empty list, so this declaration itself adds no module
    // names.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return ConsCell.nil;
      }
    });
    // grammarName, env and flowEnv are copied down from this node. Child at receives none of
    // these, since it is already decorated; nt receives grammarName and env here but no flowEnv
    // equation.
    childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return dl1.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nt][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return dl1.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return dl1.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return dl1.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nt][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return dl1.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return dl1.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // flowEnv equations are given only to the two type-argument lists, attl and nttl.
    childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return dl1.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl1 = context;
        OriginContext originCtx = dl1.originCtx;
        return dl1.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
  }
  /**
   * Reflection metadata for the production: its name, child and annotation counts, child types and
   * type signature, plus rebuilding an instance from an AST.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PfunctorAttributionDcl> {
    public String getName() {
      return "silver:compiler:extension:autoattr:functorAttributionDcl";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PfunctorAttributionDcl.occurs_inh;
    }
    public String[] getChildTypes() {
      return PfunctorAttributionDcl.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PfunctorAttributionDcl.childInheritedAttributes;
    }
    public String getTypeUnparse() {
      return "top::AGDcl ::= at::Decorated! QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs ";
    }
    /**
     * Checks in order that the requested type unifies with AGDcl, that exactly 4 children are
     * given and that the annotation names are exactly silver:core:location; then it reifies each
     * child against its declared type. A failing child is reported with its name and its position
     * out of 4.
     */
    public PfunctorAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType;
      Object c_at = null;Object c_attl = null;Object c_nt = null;Object c_nttl = null;Object a_silver_core_location = null;
      givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:functorAttributionDcl AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:autoattr:functorAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
      }
      {
        final String[] expectedAnnotationNames = new String[] {
          "silver:core:location"
        };
        // Arrays.equals compares both length and order, so an empty annotation array or any extra
        // annotation is rejected.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:autoattr:functorAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }
      try {
        c_at =
        Reflection.reify(
        (rules),
        new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (final SilverException sx) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "at", 4, 0, sx);
      }
      try {
        c_attl =
        Reflection.reify(
        (rules),
        new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
      } catch (final SilverException sx) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "attl", 4, 1, sx);
      }
      try {
        c_nt =
        Reflection.reify(
        (rules),
        new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
      } catch (final SilverException sx) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "nt", 4, 2, sx);
      }
      try {
        c_nttl =
        Reflection.reify(
        (rules),
        new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch (final SilverException sx) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "nttl", 4, 3, sx);
      }
      try {
        a_silver_core_location =
        Reflection.reify(
        (rules),
        new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException sx) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "silver:core:location", sx);
      }
      // Built through the shortest constructor, so the instance has no origin and
      // isUniqueInvocation is false.
      return new PfunctorAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }
    /**
     * Takes children and annotations by position, with no length or type checks; arrays that are
     * too short throw ArrayIndexOutOfBoundsException.
     */
    public PfunctorAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_at = children[counter++];
      final Object c_attl = children[counter++];
      final Object c_nt = children[counter++];
      final Object c_nttl = children[counter++];
      
      counter = 0;
      final Object a_silver_core_location = annos[counter++];
      return new PfunctorAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
  }
  public RTTIManager.Prodleton<PfunctorAttributionDcl> getProdleton() {
    return prodleton;
  }
  /**
   * The single shared Prodleton, returned by every instance's getProdleton.
   */
  public static final RTTIManager.Prodleton<PfunctorAttributionDcl> prodleton = new Prodleton();
  /**
   * Builds instances from positional argument arrays; the origin context argument is not passed to
   * the node.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final OriginContext context, final Object[] children, final Object[] annotations) {
      return new PfunctorAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }
    /**
     * A curried function type: a function constructor with 4 parameters and one named annotation,
     * location, is applied in order to the four child types, then to the Location type of the
     * annotation, and finally to the result type AGDcl.
     */
    public final AppTypeRep getType() {
      return
        new AppTypeRep(
              new AppTypeRep(
                    new AppTypeRep(
                          new AppTypeRep(
                                new AppTypeRep(
                                      new AppTypeRep(
                                            new FunctionTypeRep(4, new String[] {
                      "location"
                    }), 
                                            new DecoratedTypeRep(
                                                  new BaseTypeRep("silver:compiler:definition:core:QName"))),
                                      new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
                                new BaseTypeRep("silver:compiler:definition:core:QName")),
                          new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
                    new BaseTypeRep("silver:core:Location")),
              new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:extension:autoattr:functorAttributionDcl";
    }
  }
  /**
   * Shared factory instance, exposed as a NodeFactory of AGDcl.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
}
