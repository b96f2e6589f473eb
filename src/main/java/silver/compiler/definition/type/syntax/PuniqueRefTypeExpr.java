/*
 * Represents the type syntax `Decorated! t with i` as a TypeExpr tree node with four children: two
 * keyword tokens, the decorated type t, and the inherited-set expression i. Behaviour lives in
 * static tables of Lazy attribute equations that are indexed by attribute number and shared by all
 * instances. initProductionAttributeDefinitions fills these tables once; until it runs, the
 * instance getters return empty entries. The equations build a unique decorated type from t's
 * typerep and i's inh-set typerep, and print the syntax back. They also report errors when t's
 * base type is not a nonterminal, skolem or type variable, or when i's kind is not InhSet.
 * Prodleton and Factory build instances from reflected ASTs or from positional argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import java.util.Arrays;

import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PuniqueDecoratedType;
import silver.compiler.definition.type.PvarType;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PuniqueRefTypeExpr extends NTypeExpr {
  /**
   * Child positions, matching the production's argument order: 0 is the Decorated! keyword token,
   * 1 is t, 2 is the with keyword token, and 3 is i. The equations below address children only
   * through these constants.
   */
  public static final int i__G_3 = 0;
  public static final int i_t = 1;
  public static final int i__G_1 = 2;
  public static final int i_i = 3;
  /**
   * Full nonterminal names indexed by child position. The two token children have null entries.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:type:syntax:TypeExpr"};
  /**
   * The slot count comes from Init, so every per-local array below is sized to match the shared
   * numbering.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_uniqueRefTypeExpr;
  public static final String[] occurs_local = new String[PuniqueRefTypeExpr.num_local_attrs];
  /**
   * The production never forwards, so no equation in this file fills this table.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
  /**
   * One equation per synthesized attribute of TypeExpr, indexed by the attribute numbers in Init.
   * Shared by every instance and filled by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
  /**
   * The outer index is the child position. Only positions 1 and 3 get inner arrays, in the static
   * block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PuniqueRefTypeExpr.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PuniqueRefTypeExpr.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PuniqueRefTypeExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PuniqueRefTypeExpr.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PuniqueRefTypeExpr.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PuniqueRefTypeExpr.num_local_attrs][];
  /**
   * Every child position has the value -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PuniqueRefTypeExpr.num_local_attrs];
  static{
    
    // Only t (1) and i (3) are TypeExpr children that can carry attribute equations. The token
    // children 0 and 2 keep null tables.
    childInheritedAttributes[1] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NTypeExpr.num_syn_attrs];
    
    // The onNt equation for i is stored in this array, so it has to exist before
    // initProductionAttributeDefinitions writes into it.
    childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NTypeExpr.num_syn_attrs];
    
  }
  /**
   * Children start as possibly unevaluated values. The typed getters replace them with the forced
   * result.
   */
  private Object child__G_3;
  private Object child_t;
  private Object child__G_1;
  private Object child_i;
  
  /**
   * The origin argument is accepted but not stored here. Only the unique flag and the location
   * annotation go to the NTypeExpr constructor.
   */
  public PuniqueRefTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_3, final Object c_t, final Object c__G_1, final Object c_i, final Object a_silver_core_location) {
    super( isUniqueInvocation, a_silver_core_location);
    this.child__G_3 = c__G_3;
    this.child_t = c_t;
    this.child__G_1 = c__G_1;
    this.child_i = c_i;
  }
  
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PuniqueRefTypeExpr(final NOriginInfo origin, final Object c__G_3, final Object c_t, final Object c__G_1, final Object c_i, final Object a_silver_core_location) {
    this(origin, false, c__G_3, c_t, c__G_1, c_i, a_silver_core_location);
  }
  
  /**
   * Supplies a null origin.
   */
  public PuniqueRefTypeExpr(final boolean isUniqueInvocation, final Object c__G_3, final Object c_t, final Object c__G_1, final Object c_i, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_3, c_t, c__G_1, c_i, a_silver_core_location);
  }
  
  /**
   * Shortest form, with a null origin and a false unique flag. evalUndecorate, reify,
   * constructDirect and Factory all use it.
   */
  public PuniqueRefTypeExpr(final Object c__G_3, final Object c_t, final Object c__G_1, final Object c_i, final Object a_silver_core_location) {
    this(null, c__G_3, c_t, c__G_1, c_i, a_silver_core_location);
  }
  
  /**
   * Forces the stored child with Util.demand and writes the result back to the field. Later calls
   * then reuse the value instead of forcing again. The cast fails if the child is not that token
   * type.
   */
  public final TUniqueDecorated_tkwd getChild__G_3() {
    final TUniqueDecorated_tkwd result = (TUniqueDecorated_tkwd) Util.demand(this.child__G_3);
    this.child__G_3 = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern for t. The result is the undecorated TypeExpr, not a
   * DecoratedNode.
   */
  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern for the with keyword token.
   */
  public final TWith_kwd getChild__G_1() {
    final TWith_kwd result = (TWith_kwd) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern for the inherited-set expression i.
   */
  public final NTypeExpr getChild_i() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_i);
    this.child_i = result;
    return result;
  }
  
  /**
   * Positional access that forces the child. An index outside 0..3 yields null rather than
   * throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild__G_3();
      case 1:
        return this.getChild_t();
      case 2:
        return this.getChild__G_1();
      case 3:
        return this.getChild_i();
      default:
        return null;
    }
  }
  
  /**
   * Returns the field as stored, which may still be an unevaluated value if the typed getter has
   * not run yet. Out-of-range indexes give null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child__G_3;
      case 1:
        return this.child_t;
      case 2:
        return this.child__G_1;
      case 3:
        return this.child_i;
      default:
        return null;
    }
  }
  
  /**
   * The switch has only a default branch, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 4;
  }
  
  /**
   * Looks up the shared equation table. An index with no equation gives null.
   */
  public Lazy getSynthesized(final int index) {
    return PuniqueRefTypeExpr.synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PuniqueRefTypeExpr.localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PuniqueRefTypeExpr.childInheritedAttributes[key];
  }
  
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PuniqueRefTypeExpr.localTransInheritedAttributes[key];
  }
  
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PuniqueRefTypeExpr.childTransInheritedAttributes[key];
  }
  
  public Lazy[] getLocalTransDecSites(final int key) {
    return PuniqueRefTypeExpr.localTransDecSites[key];
  }
  
  public Lazy[] getChildTransDecSites(final int key) {
    return PuniqueRefTypeExpr.childTransDecSites[key];
  }
  
  /**
   * Rebuilds an undecorated copy. The token children and the location are reused directly, while t
   * and i are taken from the decorated context's undecorated views of those children.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PuniqueRefTypeExpr(this.child__G_3, context.childUndecoratedLazy(i_t), this.child__G_1, context.childUndecoratedLazy(i_i), this.anno_silver_core_location);
  }
  
  /**
   * Returning false matters: the pattern-match loops in this file stop following forwards at a
   * node like this.
   */
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    // Reaching this means a caller ignored hasForward, so it is reported as an internal error.
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:uniqueRefTypeExpr erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return PuniqueRefTypeExpr.forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(final int key) {
    return PuniqueRefTypeExpr.localAttributes[key];
  }
  
  public Lazy getLocalDecSite(final int key) {
    return PuniqueRefTypeExpr.localDecSites[key];
  }
  
  public boolean getLocalIsForward(final int key) {
    return PuniqueRefTypeExpr.localIsForward[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return PuniqueRefTypeExpr.num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return PuniqueRefTypeExpr.occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:type:syntax:uniqueRefTypeExpr";
  }
  
  /**
   * Checks each child's runtime type by unification against its declared type, in child order 0 to
   * 3, and then returns TypeExpr. A SilverException raised while checking a child is rethrown as a
   * TraceException that names that child.
   */
  public final TypeRep getType() {
    try {
      // Reflection.getType runs on the forced child, so this call forces every child of the node.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:UniqueDecorated_tkwd"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:type:syntax:uniqueRefTypeExpr'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:uniqueRefTypeExpr'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:uniqueRefTypeExpr'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_i()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:syntax:uniqueRefTypeExpr'", e);
    }
    
    // The result type does not depend on the children, because the production always builds a
    // TypeExpr.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }
  /**
   * Installs all of this production's attribute equations into the static tables. The errors
   * collection is created on first use and then receives one base and three pieces, so the errors
   * of a node are the concatenation of all four.
   */
  static final void initProductionAttributeDefinitions() {
    // unparse equation. It joins "Decorated! ", t's unparse, " with " and i's unparse with the
    // String semigroup append. For example, t unparsing to "Foo" and i to "a" gives "Decorated!
    // Foo with a".
    PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().<Object>invoke(new OriginContext(context.getNode(), null), new Object[] {
        new StringCatter("Decorated! "),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().<Object>invoke(new OriginContext(context.getNode(), null), new Object[] {
            context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().<Object>invoke(new OriginContext(context.getNode(), null), new Object[] {
                new StringCatter(" with "), context.childDecoratedSynthesizedLazy(i_i, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}
                , null);
              }
            })}
            , null);
          }
        })}
        , null);
      }
    }
    ;
    
    // Equation for the onNt inherited attribute of child i. i receives the typerep computed by t.
    PuniqueRefTypeExpr.childInheritedAttributes[3][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    }
    ;
    
    // typerep equation. It builds a PuniqueDecoratedType from t's typerep and i's typerepInhSet,
    // both passed as lazy child attributes so that neither is computed before use.
    PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PuniqueDecoratedType(false, context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr));
      }
    }
    ;
    
    // Each contribution checks for and creates the CAerrors collection first, so the first one to
    // run installs the collection. Later calls append to that same object.
    if (null == PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]) {
      PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (( NodeFactory<Object> )new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).<Object>invoke(new OriginContext(context.getNode(), null), new Object[] {
        context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr),
        context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)}
        , null);
      }
    }
    );
    if (null == PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]) {
      PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            // The typerep of t is decorated with no inherited attributes, and its baseType is
            // read. That base type is the value the guard below examines.
            final Thunk<NType> typeMatchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
              public final NType eval() {
                return (NType) ((Decorable) context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
              }
            });
            return (ConsCell) (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                // Fallback result when no case matches: a one-element list holding an error at the
                // location of the term t was decorated from. The message is t's unparse followed
                // by " is not a nonterminal, and cannot be Decorated!.".
                final Thunk<ConsCell> matchFailA = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (( ConsCell )Util.<ConsCell>uncheckedCast((Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:363:4\n")))));
                          }
                        }
                        );
                        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return (( Alocation )Util.<Alocation>uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_t))))).getAnno_silver_core_location();
                              }
                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().<Object>invoke(new OriginContext(context.getNode(), null), new Object[] {
                                context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(" is not a nonterminal, and cannot be Decorated!.")}
                                , null);
                              }
                            })
                            )
                            ;
                          }
                        })
                        , ConsCell.nil);
                      }
                    }
                    ).eval();
                  }
                }
                );
                // Tests the scrutinee against the three accepted type productions. When none
                // matches and the node forwards, it moves to the forward and tests again. It
                // reaches the fallback error only when the chain ends at a non-forwarding node
                // that matched nothing.
                final PatternLazy<DecoratedNode, ConsCell> guardExpr = new PatternLazy<DecoratedNode, ConsCell>() {
                  public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;

                      final Node scrutineeNode = scrutinee.getNode();

                      // A nonterminal base type is accepted. The nested thunks below end in an
                      // empty list, so this piece adds no error.
                      if (scrutineeNode instanceof PnonterminalType) {
                        new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            return (StringCatter) scrutinee.childAsIs(0);
                          }
                        }
                        );
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell) scrutinee.childAsIs(1);
                          }
                        }
                        );
                        new Thunk<>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) scrutinee.childAsIs(2);
                          }
                        }
                        );
                        // The match-failure thunks built in this nesting chain back each one onto
                        // matchFailA. The value actually returned comes from the innermost thunk.
                        return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            final Thunk<ConsCell> matchFailB = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return (ConsCell) matchFailA.eval();
                              }
                            }
                            );
                            return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                final Thunk<ConsCell> matchFailC = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    return (ConsCell) matchFailB.eval();
                                  }
                                }
                                );
                                return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        return (ConsCell) matchFailC.eval();
                                      }
                                    }
                                    );
                                    return ConsCell.nil;
                                  }
                                }
                                )).eval();
                              }
                            }
                            )).eval();
                          }
                        }
                        )).eval();
                      }
                      else if (scrutineeNode instanceof PskolemType) {
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        }
                        );
                        return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return (ConsCell) matchFailA.eval();
                              }
                            }
                            );
                            return ConsCell.nil;
                          }
                        }
                        )).eval();
                      }
                      else if (scrutineeNode instanceof PvarType) {
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        }
                        );
                        return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return (ConsCell) matchFailA.eval();
                              }
                            }
                            );
                            return ConsCell.nil;
                          }
                        }
                        )).eval();
                      }

                      // Following forwards lets a type production that forwards to one of the
                      // accepted forms count as that form. A non-forwarding, unmatched node ends
                      // the loop with the error list.
                      if (scrutineeIter.getNode().hasForward()) scrutineeIter = scrutineeIter.forward();
                      else return matchFailA.eval();
                    }
                  }
                };
                // Starts the match on the decorated base type of t. Because every step is inside
                // thunks, none of this runs until the errors collection forces this piece.
                return guardExpr.eval(context, ((NType) (typeMatchExpr.eval())).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
              }
            }
            )).eval();
          }
        }
        )).eval();
      }
    }
    );
    if (null == PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]) {
      PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Compares the two kinds with the neq member of an Eq instance built from Kind's compareTo
        // and isEqual equations. A true result selects the error list, and false selects nil.
        return ((Boolean) (( NodeFactory<Object> )(NodeFactory)new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq()).<Object>invoke(new OriginContext(context.getNode(), null), new Object[] {
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The kind comes from decorating i's typerep with no inherited attributes and reading
            // kindrep, in the same way as the base-type lookup for t.
            return ((Decorable) context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // A fresh InhSet kind value serves as the expected kind for the comparison.
            return new PinhSetKind(false);
          }
        })}
        , null)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The error is placed at the source location of the term i was decorated from, not
                // at this node's own location.
                return (( Alocation )Util.<Alocation>uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_i))))).getAnno_silver_core_location();
              }
            }), new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Message text: i's unparse, then " has kind ", the pretty-printed kind, and ",
                // but kind InhSet is expected here". For example, with i unparsing to "a" and
                // prettyKind returning "k", the text is "a has kind k, but kind InhSet is expected
                // here".
                return new StringCatter((StringCatter) context.childDecorated(i_i).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" has kind "), new StringCatter((StringCatter) PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Decorable) context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                  }
                }
                )), new StringCatter(", but kind InhSet is expected here"))));
              }
            })
            )
            ;
          }
        })
        , ConsCell.nil) : ConsCell.nil;
      }
    }
    );
    if (null == PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]) {
      PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    }
    );
    // The lexicalTyVarKinds collection is created here if absent, using the same create-then-add
    // pattern as errors.
    if (null == PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]) {
      PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PuniqueRefTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            // The scrutinee is i as a decorated child, not its typerep, so the syntax as written
            // decides the match.
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {
                return context.childDecorated(i_i);
              }
            });
            return (ConsCell) (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                // Fallback when i is not a type variable: the pattern failure resolves to an empty
                // list, so nothing is recorded.
                final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (( ConsCell )Util.<ConsCell>uncheckedCast((Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:376:4\n")))));
                          }
                        }
                        );
                        return ConsCell.nil;
                      }
                    }
                    ).eval();
                  }
                }
                );
                final PatternLazy<DecoratedNode, ConsCell> guardExpr = new PatternLazy<DecoratedNode, ConsCell>() {
                  public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;

                      final Node scrutineeNode = scrutinee.getNode();

                      // A type variable expression matches. Its first child is the lower-case
                      // identifier token that holds the variable's name.
                      if (scrutineeNode instanceof PtypeVariableTypeExpr) {
                        final Thunk<TIdLower_t> pvTv = new Thunk<>(new Thunk.Evaluable<TIdLower_t>() {
                          public final TIdLower_t eval() {
                            return (TIdLower_t) scrutinee.childAsIs(0);
                          }
                        }
                        );
                        return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return (ConsCell) matchFail.eval();
                              }
                            }
                            );
                            return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                final Thunk<TIdLower_t> tv = new Thunk<>(new Thunk.Evaluable<TIdLower_t>() {
                                  public final TIdLower_t eval() {
                                    return (TIdLower_t) pvTv.eval();
                                  }
                                }
                                );
                                // Yields a one-element list with a pair of the identifier's lexeme
                                // and an InhSet kind. For example, `Decorated! t with a`
                                // contributes ("a", InhSet).
                                return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Ppair(false, ((TIdLower_t) tv.eval()).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new PinhSetKind(false);
                                      }
                                    }
                                    ));
                                  }
                                })
                                , ConsCell.nil);
                              }
                            }
                            )).eval();
                          }
                        }
                        )).eval();
                      }

                      // When i is some other form that forwards, its forward is tried in the same
                      // loop. A non-forwarding, unmatched form ends with the empty fallback.
                      if (scrutineeIter.getNode().hasForward()) scrutineeIter = scrutineeIter.forward();
                      else return matchFail.eval();
                    }
                  }
                };
                // Runs the guard on the decorated i. The thunk wrapping defers all of this until
                // the collection forces the piece.
                return guardExpr.eval(context, (matchExpr.eval()));
              }
            }
            )).eval();
          }
        }
        )).eval();
      }
    }
    );
  }

  /**
   * Runtime support used by reflection to rebuild and inspect this production generically. It
   * validates ASTs before constructing a node.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PuniqueRefTypeExpr> {
    /**
     * Rebuilds a node from a reflected AST. It checks the expected result type, the child count
     * and the annotation names before reifying anything, then reifies children 0 to 3 in order and
     * finally the location.
     */
    public PuniqueRefTypeExpr reify(final NAST origAST,
            final ConsCell rules,
            final TypeRep resultType,
            final NAST[] childASTs,
            final String[] annotationNames,
            final NAST[] annotationASTs) {
      // The name and AST arrays for annotations must run in parallel. The index used below assumes
      // location is at position 0.
      assert (annotationNames.length == annotationASTs.length);


      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      // Unifying the requested result type with TypeExpr fails when the caller expects a different
      // nonterminal. That case is reported as a SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() +
            ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:uniqueRefTypeExpr AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:uniqueRefTypeExpr expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The names must match exactly and in order. An AST with no annotation, or with any extra
      // annotation, is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:uniqueRefTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c__G_3 = null;
      Object c_t = null;
      Object c__G_1 = null;
      Object c_i = null;
      Object a_silver_core_location = null;

      try {
        /* Reify child '_G_3' */
        c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:UniqueDecorated_tkwd"), childASTs[0]);
      } catch (final SilverException e) {
        // Failures are wrapped with the production name, the child name, the total count of 4 and
        // the child's index, so a nested reify error points to the child.
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:uniqueRefTypeExpr", "_G_3", 4, 0, e);
      }

      try {
        /* Reify child 't' */
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:uniqueRefTypeExpr", "t", 4, 1, e);
      }

      try {
        /* Reify child '_G_1' */
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:uniqueRefTypeExpr", "_G_1", 4, 2, e);
      }

      try {
        /* Reify child 'i' */
        c_i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:uniqueRefTypeExpr", "i", 4, 3, e);
      }

      try {
        {
          /* Reify annotation 'silver:core:location' */
          a_silver_core_location =
              Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
        }
      } catch (final SilverException e) {
        // Annotation failures carry the annotation's full name instead of a position.
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:uniqueRefTypeExpr", "silver:core:location", e);
      }

      return new PuniqueRefTypeExpr(c__G_3, c_t, c__G_1, c_i, a_silver_core_location);
    }
    /**
     * Builds a node straight from arrays that are already evaluated or lazy. Children are read in
     * positions 0 to 3 and the location from annos[0], with no type or length checks.
     */
    public PuniqueRefTypeExpr constructDirect(final Object[] children,
            final Object[] annos) {

      int counter = 0;
      final Object c__G_3 = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_i = children[counter];
      counter++;

      // The counter restarts because annotations are numbered separately from children.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new PuniqueRefTypeExpr(c__G_3, c_t, c__G_1, c_i, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:type:syntax:uniqueRefTypeExpr";
    }
    public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text of the production as written in its source grammar, returned for display by
      // reflection.
      return "top::TypeExpr ::= 'Decorated!' t::TypeExpr 'with' i::TypeExpr ";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PuniqueRefTypeExpr.occurs_inh;
    }
    public String[] getChildTypes() {
      return PuniqueRefTypeExpr.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PuniqueRefTypeExpr.childInheritedAttributes;
    }
  }
  public static final RTTIManager.Prodleton<PuniqueRefTypeExpr> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PuniqueRefTypeExpr> getProdleton() {
    return prodleton;
  }
  /**
   * Constructs nodes from positional arrays: children[0..3] in production order and annotations[0]
   * as the location. The origin context is ignored.
   */
  public static final class Factory extends NodeFactory<NTypeExpr> {
    public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PuniqueRefTypeExpr(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried function type. A FunctionTypeRep with four positional parameters and a named
      // location parameter is applied in turn to the four child types, then Location, and finally
      // TypeExpr as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(
        4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:UniqueDecorated_tkwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:uniqueRefTypeExpr";
    }
  }
  /**
   * Shared factory instance. Stateless, so one object serves every caller.
   */
  public final static NodeFactory<NTypeExpr> factory = new Factory();
}
