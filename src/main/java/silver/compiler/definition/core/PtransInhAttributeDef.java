/*
 * Represents one production statement of the form `dl.transAttr.attr = e;` as a tree node with
 * eight children, four of them the dot, equals and semicolon tokens, plus a location annotation.
 * Children are kept unevaluated until a getter demands them, and then the getter caches the value.
 * The node has no semantics of its own beyond unparsing. evalForward rewrites it into an
 * attributeDef statement whose left side is a transAttrDefLHS built from the name inside dl and
 * from transAttr. Static tables hold the attribute equations shared by every instance, and
 * initProductionAttributeDefinitions fills them. Prodleton rebuilds instances from an AST with
 * type, arity and annotation checks, and Factory builds them straight from argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

/**
 * Instances carry only their children and location. Every attribute equation lives in the static
 * arrays below, so a change to one equation affects every node of this production.
 */
public final class PtransInhAttributeDef extends NProductionStmt  {

  /**
   * Child positions used by the constructor, getChild, getChildLazy and the childASTs array in
   * reify. For example, i_e = 6 selects the expression after '='. Names starting with _G_ are
   * token children.
   */
  public static final int i_dl = 0;
  public static final int i__G_6 = 1;
  public static final int i_transAttr = 2;
  public static final int i__G_4 = 3;
  public static final int i_attr = 4;
  public static final int i__G_2 = 5;
  public static final int i_e = 6;
  public static final int i__G_0 = 7;
  /**
   * Nonterminal type name for each child index. The null entries at positions 1, 3, 5 and 7 are
   * the token children, which have no nonterminal type.
   */
  public static final String[] childTypes = new String[] { "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:Expr", null };

  /**
   * Sizes every per-local table below and the name table read by getNameOfLocalAttr, so it must
   * stay equal to the count registered in Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_transInhAttributeDef;
  public static final String[] occurs_local = new String[num_local_attrs];

  // Attribute containers and constants

  // Forward attributes
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

  // Synthesized attributes
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];

  // Inherited attributes per child
  public static final Lazy[/*i_*/][] childInheritedAttributes = new Lazy[8][];

  // Translation attributes per child
  public static final Lazy[/*i_*/][/*inh_attrs*/][] childTransInheritedAttributes = new Lazy[8][][];

  // Translation decoration sites per child
  public static final Lazy[/*i_*/][] childTransDecSites = new Lazy[8][];

  // Local attributes
  public static final Lazy[/*i_Local*/] localAttributes = new Lazy[num_local_attrs];

  // Decoration sites for local trees
  public static final Lazy[/*i_Local*/] localDecSites = new Lazy[num_local_attrs];

  /**
   * Answer for getLocalIsForward. Entries keep Java's default false unless set elsewhere.
   */
  public static final boolean[/*i_Local*/] localIsForward = new boolean[num_local_attrs];
  // Inherited attributes for local trees
  public static final Lazy[/*i_Local*/][/*i_inh_*/] localInheritedAttributes = new Lazy[num_local_attrs][];

  // Translation attributes per local tree
  public static final Lazy[/*i_Local*/][/*inh_attrs*/][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  // Translation decoration sites per local tree
  public static final Lazy[/*i_Local*/][] localTransDecSites = new Lazy[num_local_attrs][];

  // Context type variables of inherited attributes per child
  public static final int[/*i_*/] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};

  // Context type variables of inherited attributes per local tree
  public static final int[/*i_Local*/] localInhContextTypeVars = new int[num_local_attrs];

  // Init method
  static {
    // Allocates per-child tables only for the nonterminal children 0, 2, 4 and 6, so the token
    // slots stay null and getChildInheritedAttributes(1) returns null. Inherited tables are sized
    // by the child's inherited-attribute count. Translation tables are sized by its synthesized
    // count, because they are indexed by a synthesized translation attribute.
    childInheritedAttributes[i_dl] = new Lazy[NDefLHS.num_inh_attrs];
    childTransInheritedAttributes[i_dl] = new Lazy[NDefLHS.num_syn_attrs][];
    childTransDecSites[i_dl] = new Lazy[NDefLHS.num_syn_attrs];
    childInheritedAttributes[i_transAttr] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    childTransInheritedAttributes[i_transAttr] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
    childTransDecSites[i_transAttr] = new Lazy[NQNameAttrOccur.num_syn_attrs];
    childInheritedAttributes[i_attr] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    childTransInheritedAttributes[i_attr] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
    childTransDecSites[i_attr] = new Lazy[NQNameAttrOccur.num_syn_attrs];
    childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new Lazy[NExpr.num_syn_attrs];

  }


  /**
   * Stores each child as given, which may be a thunk or an already built node, and resolves it
   * only on the first getter call. The location and the isUniqueInvocation flag go to the
   * superclass.
   */
  public PtransInhAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c__G_6, final Object c_transAttr, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_dl = c_dl;
    this.child__G_6 = c__G_6;
    this.child_transAttr = c_transAttr;
    this.child__G_4 = c__G_4;
    this.child_attr = c_attr;
    this.child__G_2 = c__G_2;
    this.child_e = c_e;
    this.child__G_0 = c__G_0;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PtransInhAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c__G_6, final Object c_transAttr, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    this(origin, false, c_dl, c__G_6, c_transAttr, c__G_4, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
  }

  // Convenience constructors
  public PtransInhAttributeDef(final boolean isUniqueInvocation, final Object c_dl, final Object c__G_6, final Object c_transAttr, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    // Passes a null origin.
    this(null, isUniqueInvocation, c_dl, c__G_6, c_transAttr, c__G_4, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
  }
  /**
   * Passes a null origin and isUniqueInvocation false. evalUndecorate, reify, constructDirect and
   * Factory all build nodes through this form.
   */
  public PtransInhAttributeDef(final Object c_dl, final Object c__G_6, final Object c_transAttr, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    this(null, c_dl, c__G_6, c_transAttr, c__G_4, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
  }

  // Automatically generated child accessors
  private Object child_dl;
  /**
   * Forces the stored value, casts it to the child's type and writes it back, so later calls skip
   * evaluation. A value of another type fails here with a ClassCastException. The getters below
   * follow the same pattern.
   */
  public final NDefLHS getChild_dl() {
    final NDefLHS undecChildL = (NDefLHS)Util.demand(child_dl);
    child_dl = undecChildL;
    return undecChildL;
  }
  private Object child__G_6;
  public final TDot_t getChild__G_6() {
    final TDot_t undecChildL = (TDot_t)Util.demand(child__G_6);
    child__G_6 = undecChildL;
    return undecChildL;
  }
  private Object child_transAttr;
  public final NQNameAttrOccur getChild_transAttr() {
    final NQNameAttrOccur undecChildL = (NQNameAttrOccur)Util.demand(child_transAttr);
    child_transAttr = undecChildL;
    return undecChildL;
  }
  private Object child__G_4;
  public final TDot_t getChild__G_4() {
    final TDot_t undecChildL = (TDot_t)Util.demand(child__G_4);
    child__G_4 = undecChildL;
    return undecChildL;
  }
  private Object child_attr;
  public final NQNameAttrOccur getChild_attr() {
    final NQNameAttrOccur undecChildL = (NQNameAttrOccur)Util.demand(child_attr);
    child_attr = undecChildL;
    return undecChildL;
  }
  private Object child__G_2;
  public final TEqual_t getChild__G_2() {
    final TEqual_t undecChildL = (TEqual_t)Util.demand(child__G_2);
    child__G_2 = undecChildL;
    return undecChildL;
  }
  private Object child_e;
  public final NExpr getChild_e() {
    final NExpr undecChildL = (NExpr)Util.demand(child_e);
    child_e = undecChildL;
    return undecChildL;
  }
  private Object child__G_0;
  public final TSemi_t getChild__G_0() {
    final TSemi_t undecChildL = (TSemi_t)Util.demand(child__G_0);
    child__G_0 = undecChildL;
    return undecChildL;
  }

  /**
   * Maps a child index to its getter, which forces that child. Any index outside 0..7, for example
   * 8, returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_dl();
    case 1: return this.getChild__G_6();
    case 2: return this.getChild_transAttr();
    case 3: return this.getChild__G_4();
    case 4: return this.getChild_attr();
    case 5: return this.getChild__G_2();
    case 6: return this.getChild_e();
    case 7: return this.getChild__G_0();
    default: return null;
    }
  }

  /**
   * Returns the raw field without forcing it. The result is a thunk or a resolved node depending
   * on whether the matching getter has already run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_dl;
    case 1: return this.child__G_6;
    case 2: return this.child_transAttr;
    case 3: return this.child__G_4;
    case 4: return this.child_attr;
    case 5: return this.child__G_2;
    case 6: return this.child_e;
    case 7: return this.child__G_0;
    default: return null;
    }
  }

  /**
   * This production declares no decoration sites, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // The count includes the four token children.
    return 8;
  }

  // Automatically generated synthesized attribute accessor
  @Override
  public Lazy getSynthesized(final int index) {
    // Indexes the shared static table by a synthesized-attribute id from Init. Ids with no
    // equation set return null.
    return synthesizedAttributes[index];
  }
  
  /**
   * These accessors return the shared static tables keyed by local key or child index. For token
   * children the child entries are null because the static initializer allocates nothing for them.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }  
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds the node with undecorated forms of the four nonterminal children taken from the
   * decorated context. It reuses the token children and location as stored, and gets origin null
   * and isUniqueInvocation false through the nine-argument constructor.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PtransInhAttributeDef(context.childUndecoratedLazy(i_dl), this.child__G_6, context.childUndecoratedLazy(i_transAttr), this.child__G_4, context.childUndecoratedLazy(i_attr), this.child__G_2, context.childUndecoratedLazy(i_e), this.child__G_0, this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Every instance forwards, so its meaning comes only from the attributeDef built in
    // evalForward.
    return true;
  }

  /**
   * Builds attributeDef(transAttrDefLHS(name from dl, transAttr, location), '.', attr, '=', e,
   * ';', location). The first dot token _G_6 is dropped, and the second dot _G_4 becomes the dot
   * of the new statement. For example, `top.t.a = x;` becomes the statement for `a = x` on the
   * left side formed from top and t. All children are passed as thunks, so nothing is decorated
   * until the forward tree demands it.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PattributeDef(false, new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new PtransAttrDefLHS(false, new Thunk(new Thunk.Evaluable<NQName>() {
          @Override
          public final NQName eval() {
            // Decorated dl, evaluated only when the pattern match below starts.
            Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return context.childDecorated(i_dl);
              }
            });
            return (NQName) new Thunk<NQName>(new Thunk.Evaluable<NQName>() {
              @Override
              public final NQName eval() {
                // Fallback taken when no node in dl's forward chain is a concreteDefLHS. It
                // reports "Unexpected concrete DefLHS" through Perror.
                Thunk<NQName> matchFail = new Thunk<NQName>(new Thunk.Evaluable<NQName>() {
                  @Override
                  public final NQName eval() {
                    return (NQName) new Thunk<NQName>(new Thunk.Evaluable<NQName>() {
                      @Override
                      public final NQName eval() {
                        new Thunk<NQName>(new Thunk.Evaluable<NQName>() {
                          @Override
                          public final NQName eval() {
                            return Util.<NQName>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core ProductionBody.sv:373:8\n")));
                          }
                        });
                        return Util.<NQName>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Unexpected concrete DefLHS")));
                      }
                    }).eval();
                  }
                });
                // Tests the scrutinee's production. On concreteDefLHS it returns that node's first
                // child, undecorated, as the NQName. Otherwise it follows the forward and retries,
                // and if there is no forward it falls back to matchFail. For example, a DefLHS
                // that forwards once to concreteDefLHS matches on the second pass.
                return new PatternLazy<DecoratedNode, NQName>()  {
                  @Override
                  public final NQName eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof PconcreteDefLHS) {
                        // Lazily takes child 0 of the matched concreteDefLHS, which is the name
                        // being defined.
                        final Thunk<DecoratedNode> pv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        return (NQName) new Thunk<NQName>(new Thunk.Evaluable<NQName>() {
                          @Override
                          public final NQName eval() {
                            new Thunk<NQName>(new Thunk.Evaluable<NQName>() {
                              @Override
                              public final NQName eval() {
                                return matchFail.eval();
                              }
                            });
                            return (NQName) new Thunk<NQName>(new Thunk.Evaluable<NQName>() {
                              @Override
                              public final NQName eval() {
                                Thunk<DecoratedNode> q = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    return pv.eval();
                                  }
                                });
                                // Undecorates the name because transAttrDefLHS takes an
                                // undecorated QName as its child.
                                return (NQName) q.eval().undecorate();
                              }
                            }).eval();
                          }
                        }).eval();
                      } // close if
                      // no match, loop again:
                      if (!scrutineeIter.getNode().hasForward()) return matchFail.eval();
                      // Moves to the decorated forward of the current node. The loop ends only on
                      // a match or on a node without a forward.
                      scrutineeIter = scrutineeIter.forward();
                    } // close while
                  }
                }.eval(context, (DecoratedNode) matchExpr.eval());
              }
            }).eval();
          }
        }), Thunk.transformUndecorate(context.childDecoratedLazy(i_transAttr)), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Location of the new left side is the location annotation of the term that was
            // decorated, not of dl itself. The attributeDef at 355 uses the same source for its
            // location.
            return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
          }
        }));
      }
    }), context.childAsIsLazy(i__G_4), Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)), context.childAsIsLazy(i__G_2), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
      }
    }));
  }

  // Automatically generated forward inherited attribute accessor
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  // Dynamic access to locals 
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
  	return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return PtransInhAttributeDef.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:transInhAttributeDef";
  }

  /**
   * Unifies each child's runtime type with the type its position expects, forcing all eight
   * children in order. A failed unification raises SilverInternalError, and that error and any
   * SilverException from Reflection.getType are wrapped in a TraceException naming the child.
   * Success yields ProductionStmt.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"), Reflection.getType(this.getChild_dl()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:definition:core:transInhAttributeDef'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(this.getChild__G_6()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:core:transInhAttributeDef'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_transAttr()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'transAttr' of production 'silver:compiler:definition:core:transInhAttributeDef'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(this.getChild__G_4()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:transInhAttributeDef'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_attr()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:transInhAttributeDef'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:transInhAttributeDef'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:transInhAttributeDef'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:transInhAttributeDef'", se);
    }
    return (new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
  }

  /**
   * Fills the static equation tables. Until it runs, the unparse entry and dl's inherited entries
   * read as null.
   */
  static void initProductionAttributeDefinitions() {
    // Builds unparse as right-nested appends: "\t" ++ (dl ++ ("." ++ (transAttr ++ ("." ++ (attr
    // ++ (" = " ++ (e ++ ";"))))))). Each inner part is a thunk, so it is evaluated only when its
    // append needs it. Tokens are written as literals rather than read from the token children.
    // For example, dl "top", transAttr "t", attr "a" and e "x" give "\ttop.t.a = x;".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("\t"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_dl, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_transAttr, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" = "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null);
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
            })}, null);
          }
        })}, null);
      }
    };
    // dl receives the statement's env unchanged. This method sets no inherited equations for
    // transAttr, attr or e.
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // dl receives the statement's grammarName unchanged.
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // dl receives the statement's config unchanged.
    childInheritedAttributes[i_dl][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };

  }

  /**
   * Runtime type information for this production, used to rebuild instances from AST values and to
   * describe the production by name, arity and signature.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtransInhAttributeDef> {
    @Override
    public PtransInhAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Java checks this only when assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // The requested result type must unify with ProductionStmt, otherwise a SilverError names
      // both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
          givenType.toString() + " production silver:compiler:definition:core:transInhAttributeDef AST.");
      }
      // The AST must carry exactly eight children, tokens included.
      if (childASTs.length != 8) {
      throw new SilverError("Production silver:compiler:definition:core:transInhAttributeDef expected 8 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Annotation names must match ["silver:core:location"] exactly in count and order, so a
      // missing or extra annotation is rejected here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:transInhAttributeDef expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_dl = null;
      Object c__G_6;
      // Each child is reified against its expected type in order 0 to 7. A failure is wrapped in
      // ChildReifyTraceException with the production name, the child name, the child count 8 and
      // the index, so the first bad child stops the rebuild.
      try {
        c_dl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[0]);
        c__G_6 = null;
      } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "dl", 8, 0, se);
      }
      Object c_transAttr;
      try {
        c__G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
        c_transAttr = null;
      } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "_G_6", 8, 1, se);
      }
      Object c__G_4;
      try {
        c_transAttr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
        c__G_4 = null;
      } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "transAttr", 8, 2, se);
      }
      Object c_attr;
      try {
        c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[3]);
        c_attr = null;
      } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "_G_4", 8, 3, se);
      }
      Object c__G_2;
      try {
        c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[4]);
        c__G_2 = null;
      } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "attr", 8, 4, se);
      }
      Object c_e;
      try {
        c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[5]);
        c_e = null;
      } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "_G_2", 8, 5, se);
      }
      Object c__G_0;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
        c__G_0 = null;
      } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "e", 8, 6, se);
      }
      Object a_silver_core_location;
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
        a_silver_core_location = null;
      } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "_G_0", 8, 7, se);
      }
      try {
        // The location is the only annotation, so it sits at index 0 and must reify to
        // silver:core:Location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException se) { throw new AnnotationReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "silver:core:location", se);
      }
      return new PtransInhAttributeDef(c_dl, c__G_6, c_transAttr, c__G_4, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
    }
    @Override
    public PtransInhAttributeDef constructDirect(final Object[] children, final Object[] annos) {
      // Takes children 0..7 and the single annotation in declaration order, with no type or length
      // checks. A shorter array fails with ArrayIndexOutOfBoundsException. The counter is reset to
      // 0 because annotations are numbered separately from children.
      int counter = 0;
      Object c_dl = children[counter];
      counter++;
      Object c__G_6 = children[counter];
      counter++;
      Object c_transAttr = children[counter];
      counter++;
      Object c__G_4 = children[counter];
      counter++;
      Object c_attr = children[counter];
      counter++;
      Object c__G_2 = children[counter];
      counter++;
      Object c_e = children[counter];
      counter++;
      Object c__G_0 = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PtransInhAttributeDef(c_dl, c__G_6, c_transAttr, c__G_4, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:core:transInhAttributeDef";
    }
    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Signature text used when describing the production, listing the eight children and the
      // ProductionStmt result.
      return "top::ProductionStmt ::= dl::DefLHS '.' transAttr::QNameAttrOccur '.' attr::QNameAttrOccur '=' e::Expr ';' ";
    }
    @Override
    public int getChildCount() {
      return 8;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * Single shared instances, returned by getProdleton and used wherever a factory for this
   * production is needed.
   */
  public static final RTTIManager.Prodleton<PtransInhAttributeDef> prodleton = new Prodleton();
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  @Override
  public RTTIManager.Prodleton<PtransInhAttributeDef> getProdleton() {
    return prodleton;
  }

  /**
   * Builds a node from positional arrays: eight children and the location as annotation 0.
   * originCtx is not passed to the node.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtransInhAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: a function of eight positional children plus a named location, applied to
      // each child type in order, then to Location, with ProductionStmt as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:transInhAttributeDef";
    }
  }
}
