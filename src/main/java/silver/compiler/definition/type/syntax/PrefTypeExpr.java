/*
 * Represents a type expression of the form `Decorated t with i` as a tree node with four children:
 * a keyword token, the type being decorated, a `with` keyword token, and the inherited-set type.
 * It also carries a location annotation. Each child is stored as either a thunk or a value, and is
 * forced and cached on first access. Attribute equations live in static tables indexed by numbers
 * from Init. initProductionAttributeDefinitions fills these tables and must run before any
 * instance is decorated, because the getters only index them. The equations derive unparse text,
 * the decorated type representation, error lists and lexical type-variable kinds from the
 * children's own attributes. The nested Prodleton and Factory build instances from reflective ASTs
 * or from argument arrays.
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
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * The production refTypeExpr on nonterminal TypeExpr. Instances hold only their children and
 * annotation, and all behaviour comes from the shared static tables below.
 */
public final class PrefTypeExpr extends NTypeExpr {


  /**
   * Child positions follow the parsed order `'Decorated' t 'with' i`. Positions 0 and 2 are tokens
   * and 1 and 3 are type expressions. getChild, getChildLazy, the Factory and the equations all
   * use these indices.
   */
  public static final int i__G_3 = 0;
  public static final int i_t = 1;
  public static final int i__G_1 = 2;
  public static final int i_i = 3;
  /**
   * Entries are null at the token positions 0 and 2. Only the two TypeExpr children carry a
   * nonterminal name here.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:type:syntax:TypeExpr"};

  /**
   * Every local-attribute table in this class is sized by this count, so its index range is 0 to
   * num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_refTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Only read through getForwardInheritedAttributes. hasForward returns false, so no forward is
   * ever built from these entries by this class.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];

  /**
   * One slot per synthesized attribute of TypeExpr. A null slot means this production defines no
   * equation for that attribute. initProductionAttributeDefinitions fills the others.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
  /**
   * One outer slot per child. The static block allocates inner arrays only for children 1 and 3,
   * so lookups for the token children 0 and 2 return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  static {
    // Child t gets an inherited table sized by the inherited-attribute count, and translation
    // tables sized by the synthesized count. The same three allocations are repeated for child i
    // at index 3.
    childInheritedAttributes[1] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NTypeExpr.num_syn_attrs];
    childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NTypeExpr.num_syn_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * All four children use -1, one entry per child position.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Each child field starts as whatever the constructor received, possibly a thunk. The matching
   * getter overwrites it with the forced value, so the thunk is evaluated at most once through
   * these getters.
   */
  private Object decoratedKw;
  private Object child_t;
  private Object withKw;
  private Object child_i;

  /**
   * The other three constructors chain to this one. When they omit arguments, origin defaults to
   * null and isUniqueInvocation to false. Only the uniqueness flag and location reach the
   * superclass.
   */
  public PrefTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object decoratedKw, final Object t, final Object withKw, final Object i, final Object location) {
    super(isUniqueInvocation, location);
    this.decoratedKw = decoratedKw;
    this.child_t = t;
    this.withKw = withKw;
    this.child_i = i;
  }
  public PrefTypeExpr(final NOriginInfo origin, final Object decoratedKw, final Object t, final Object withKw, final Object i, final Object location) {
    this(origin, false, decoratedKw, t, withKw, i, location);
  }
  public PrefTypeExpr(final boolean isUniqueInvocation, final Object decoratedKw, final Object t, final Object withKw, final Object i, final Object location) {
    this(null, isUniqueInvocation, decoratedKw, t, withKw, i, location);
  }
  public PrefTypeExpr(final Object decoratedKw, final Object t, final Object withKw, final Object i, final Object location) {
    this(null, decoratedKw, t, withKw, i, location);
  }

  /**
   * Util.demand forces a thunk or returns a plain value. Storing the result back means later calls
   * skip evaluation. The cast throws ClassCastException if the child is not a Decorated_tkwd
   * token.
   */
  public final TDecorated_tkwd getChild__G_3() {
    final TDecorated_tkwd result = (TDecorated_tkwd) Util.demand(this.decoratedKw);
    this.decoratedKw = result;
    return result;
  }

  /**
   * Same force-and-cache pattern as the other getters, for the type being decorated. Its value
   * feeds typerep, unparse and most of the error checks.
   */
  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  /**
   * Forces and caches the `with` keyword token. No attribute equation here reads it.
   */
  public final TWith_kwd getChild__G_1() {
    final TWith_kwd result = (TWith_kwd) Util.demand(this.withKw);
    this.withKw = result;
    return result;
  }

  /**
   * Forces and caches the inherited-set type expression, which is used for typerepInhSet, the kind
   * check and lexicalTyVarKinds.
   */
  public final NTypeExpr getChild_i() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_i);
    this.child_i = result;
    return result;
  }

  /**
   * Dispatches on the index constants and forces the child. Any index outside 0 to 3 yields null
   * rather than an exception.
   */
  @Override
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
   * Returns the stored object without forcing it, so the result is a thunk until the corresponding
   * getter has run, and the value afterwards.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.decoratedKw;
    case 1:
      return this.child_t;
    case 2:
      return this.withKw;
    case 3:
      return this.child_i;
    default:
      return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Direct table lookup. The index must be a TypeExpr synthesized-attribute number, or
   * ArrayIndexOutOfBoundsException is thrown. A null result means no equation in this production.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return PrefTypeExpr.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PrefTypeExpr.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PrefTypeExpr.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PrefTypeExpr.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PrefTypeExpr.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PrefTypeExpr.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PrefTypeExpr.childTransDecSites[key];
  }

  /**
   * Builds a fresh node that reuses the two tokens and the location unchanged. It takes the
   * undecorated forms of t and i from the decorated context, so the new node gets the default null
   * origin and a false uniqueness flag.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PrefTypeExpr(this.decoratedKw, context.childUndecoratedLazy(i_t), this.withKw, context.childUndecoratedLazy(i_i), this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * hasForward returns false, so callers that check it never reach this. Reaching it anyway is
   * treated as an internal error.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:refTypeExpr erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PrefTypeExpr.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PrefTypeExpr.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PrefTypeExpr.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return PrefTypeExpr.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PrefTypeExpr.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PrefTypeExpr.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:refTypeExpr";
  }

  /**
   * Forces all four children and unifies each one's runtime type with its declared type, in child
   * order. The first mismatch, or a SilverException from reflection, is wrapped in a
   * TraceException naming that child. On success the result is always TypeExpr.
   */
  @Override
  public final TypeRep getType() {
    try {
      final TypeRep typeOfChild_G_3 = new BaseTypeRep("silver:compiler:definition:type:syntax:Decorated_tkwd");
      if (!TypeRep.unify(typeOfChild_G_3, Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:type:syntax:refTypeExpr'", e);
    }
    try {
      final TypeRep typeOfChild_t = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      if (!TypeRep.unify(typeOfChild_t, Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:refTypeExpr'", e);
    }
    try {
      final TypeRep typeOfChild_G_1 = new BaseTypeRep("silver:compiler:definition:core:With_kwd");
      if (!TypeRep.unify(typeOfChild_G_1, Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:refTypeExpr'", e);
    }
    try {
      final TypeRep typeOfChild_i = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      if (!TypeRep.unify(typeOfChild_i, Reflection.getType(this.getChild_i()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:syntax:refTypeExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  /**
   * Registers every equation of this production into the static tables. It must run once, before
   * decoration, and the errors and lexicalTyVarKinds collections rely on the create-if-null guards
   * below.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is built as "Decorated " ++ (t.unparse ++ (" with " ++ i.unparse)). The right
    // nesting of thunks delays each inner append until it is demanded. For example, with t.unparse
    // "Expr" and i.unparse "I", the result is "Decorated Expr with I".
    PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
        return
            new Isilver_core_Semigroup_String().getMember_append()
                  .invoke(new OriginContext(context.getNode(), null), new Object[] {
            // "Decorated "
            new StringCatter("Decorated "), 
            
            // t.unparse ++ " with " ++ i.unparse
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return
                    new Isilver_core_Semigroup_String().getMember_append()
                          .invoke(new OriginContext(context.getNode(), null), new Object[] {
                    // t.unparse
                    context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), 
                    
                    // " with " ++ i.unparse
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return
                            new Isilver_core_Semigroup_String().getMember_append()
                                  .invoke(new OriginContext(context.getNode(), null), new Object[] {
                            // " with "
                            new StringCatter(" with "), 
                            
                            // i.unparse
                            context.childDecoratedSynthesizedLazy(i_i, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)
                            }, null);
                      }
                    })
                    }, null);
              }
            })
            }, null);
      }
    };
    // Child i receives onNt equal to t's typerep. The inherited-set expression is therefore
    // analysed against the type being decorated, which links the two children.
    PrefTypeExpr.childInheritedAttributes[3][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_t)
            .synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // typerep wraps t.typerep and i.typerepInhSet in a decoratedType node with false as its first
    // argument. Both children's attributes are passed lazily, so neither is computed until the
    // type is inspected.
    PrefTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            // decoratedType(false, t.typerep, i.typerepInhSet)
            new PdecoratedType(false,
            
            // t.typerep
            context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
            
            // i.typerepInhSet
            context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr));
      }
    };
    // errors is a collection attribute. Each block below creates the CAerrors holder only if the
    // slot is still null, so whichever block runs first allocates it and later blocks reuse it.
    if (PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            // i.errorsInhSet ++ t.errors
            ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))
                .invoke(new OriginContext(context.getNode(), null), new Object[] {
                context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr), 
                context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)
                }, null);
      }
    });
    if (PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            // match(t.typerep.baseType)
            // {
            //   case nonterminalType(_, _, _) -> []
            //   case varType(_) -> []
            //   case skolemType(_) -> []
            //   case _ -> [err(false, t.location, t.unparse ++ " is not a nonterminal, and cannot be Decorated.")]
            
            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                // [err(false, t.location, t.unparse ++ " is not a nonterminal, and cannot be Decorated.")]
                final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    return Pcons.invoke(new OriginContext(context.getNode(), null),
                        // err(false, t.location, t.unparse ++ " is not a nonterminal, and cannot be Decorated.")
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return
                                new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                
                                // t.location
                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The error location comes from the original term t was
                                    // decorated from, so the message points at the type expression
                                    // in the source.
                                    return
                                        ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_t)))).getAnno_silver_core_location();
                                  }
                                }),
                                
                                // t.unparse ++ " is not a nonterminal, and cannot be Decorated."
                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return
                                        new Isilver_core_Semigroup_String().getMember_append()
                                              .invoke(new OriginContext(context.getNode(), null), new Object[] {
                                        // t.unparse
                                        context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), 
                                        
                                        // " is not a nonterminal, and cannot be Decorated."
                                        new StringCatter(" is not a nonterminal, and cannot be Decorated.")
                                        }, null);
                                  }
                                }));
                          }
                        }),
                        ConsCell.nil);
                  }
                });
                // Tries nonterminalType, then skolemType, then varType on the decorated scrutinee.
                // When none matches, it follows forwards until one does or a node without a
                // forward is reached, at which point matchFail supplies the error. For example, a
                // base type that is a nonterminal returns the empty list at once.
                PatternLazy<DecoratedNode, ConsCell> lazyPatternVar1 = new PatternLazy<DecoratedNode, ConsCell>() {
                  @Override
                  public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof PnonterminalType) {
                        // These thunks bind the pattern variables name, types and sub to the
                        // matched children. The branch returns the empty list without forcing
                        // them.
                        Thunk<StringCatter> nameVar = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            return (StringCatter) scrutinee.childAsIs(0);
                          }
                        });
                        Thunk<ConsCell> typesVar = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) scrutinee.childAsIs(1);
                          }
                        });
                        Thunk<Boolean> subVar = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            return (Boolean) scrutinee.childAsIs(2);
                          }
                        });
                        return ConsCell.nil;
                      }
                      
                      // Skolem types are accepted like nonterminals, so a rigid type parameter may
                      // be decorated without an error.
                      if (scrutineeNode instanceof PskolemType) {
                        Thunk<DecoratedNode> tvVar = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        return ConsCell.nil;
                      }
                      
                      // A type variable is also accepted, so a yet-unknown type produces no error
                      // here.
                      if (scrutineeNode instanceof PvarType) {
                        Thunk<DecoratedNode> tvVar2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        return ConsCell.nil;
                      }
                      
                      // Reaching this point means none of the three accepted shapes matched this
                      // node.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return matchFail.eval();
                      }
                      // continue matching on the forward
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                };
                
                // Decorates t's typerep with no inherited attributes, reads its baseType, and
                // decorates that result too so the matcher can inspect its node and forwards.
                return
                    // t.typerep.baseType
                    lazyPatternVar1.eval(context,
                        ((NType) ((Decorable) context.childDecorated(i_t)
                            .synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))
                              .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                              .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type))
                          .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
              }
            }).eval();
      }
    });
    if (PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            // if i.typerep.kindrep != inhSetKind() then [err(false, i.location, i.unparse ++ " has kind " ++ i.typerep.kindrep.pp ++ ", but kind InhSet is expected here")] else []
            ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind,
                silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq()))
                .invoke(new OriginContext(context.getNode(), null), new Object[] {
                // i.typerep.kindrep
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  // i.typerep is decorated with no inherited attributes before reading kindrep.
                  // The same chain is rebuilt inside the message thunk below.
                  @Override
                  public final Object eval() {
                    return ((Decorable) context.childDecorated(i_i)
                          .synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))
                            .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                            .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                  }
                }), 
                
                // inhSetKind()
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PinhSetKind(false);
                  }
                })
                }, null)).booleanValue() ? 
            Pcons.invoke(new OriginContext(context.getNode(), null),
              // err(false, i.location, i.unparse ++ " has kind " ++ i.typerep.kindrep.pp ++ ", but kind InhSet is expected here")
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return
                      new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                      
                      // i.location
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return
                              ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_i)))).getAnno_silver_core_location();
                        }
                      }),
                      
                      // i.unparse ++ " has kind " ++ i.typerep.kindrep.pp ++ ", but kind InhSet is expected here"
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // The message is i.unparse, then " has kind ", then prettyKind of i's
                          // kind, then ", but kind InhSet is expected here". For example, an i
                          // that unparses as "T" gives a message starting "T has kind ".
                          return
                              new StringCatter((StringCatter) context.childDecorated(i_i)
                                    .synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
                              new StringCatter(new StringCatter(" has kind "),
                              new StringCatter(PprettyKind.invoke(new OriginContext(context.getNode(), null),
                                // i.typerep.kindrep
                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return ((Decorable) context.childDecorated(i_i)
                                          .synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))
                                            .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                            .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                                  }
                                })),
                              new StringCatter(", but kind InhSet is expected here"))));
                        }
                      })
                      );
                }
              }), 
            ConsCell.nil)
            
            : 
            ConsCell.nil;
      }
    });
    if (PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PrefTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            // t.errorsKindStar
            context.childDecorated(i_t)
                .synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // lexicalTyVarKinds is another collection attribute, created with the same create-if-null
    // guard before this production adds its piece.
    if (PrefTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      PrefTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) PrefTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            // match(i)
            // {
            //   case typeVariableTypeExpr(tv) -> [(tv.lexeme, inhSetKind())]
            //   case _ -> []
            
            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                // If i is a typeVariableTypeExpr, the piece records that variable's lexeme with
                // kind InhSet. Otherwise it follows forwards and finally yields the empty list.
                // For example, `Decorated E with a` contributes the pair ("a", inhSetKind()).
                PatternLazy<DecoratedNode, ConsCell> lazyPatternVar2 = new PatternLazy<DecoratedNode, ConsCell>() {
                  @Override
                  public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof PtypeVariableTypeExpr) {
                        Thunk<TIdLower_t> pvTv = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
                          @Override
                          public final TIdLower_t eval() {
                            return (TIdLower_t) scrutinee.childAsIs(0);
                          }
                        });
                        // tvVar3 just re-exposes the token bound by pvTv, so both thunks yield the
                        // same TIdLower_t.
                        Thunk<TIdLower_t> tvVar3 = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
                          @Override
                          public final TIdLower_t eval() {
                            return pvTv.eval();
                          }
                        });
                        return
                            // [(tv.lexeme, inhSetKind())]
                            Pcons.invoke(new OriginContext(context.getNode(), null),
                            // (tv.lexeme, inhSetKind())
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return
                                    new Ppair(false,
                                    
                                    // tv.lexeme
                                    tvVar3.eval().lexeme,
                                    
                                    // inhSetKind()
                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return
                                            new PinhSetKind(false);
                                      }
                                    }));
                              }
                            }), 
                            ConsCell.nil);
                      }
                      
                      // A scrutinee that is not a type variable and has no forward contributes
                      // nothing to the kinds list, and no error is reported.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return ConsCell.nil;
                      }
                      // continue matching on the forward
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                };
                
                return
                    // i
                    lazyPatternVar2.eval(context, context.childDecorated(i_i));
              }
            }).eval();
      }
    });
  }

  /**
   * Runtime description of refTypeExpr used by reflection. It rebuilds nodes from ASTs or arrays
   * and reports the production's name, signature and child layout.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PrefTypeExpr> {


    /**
     * Checks, in order, that the requested type unifies with TypeExpr, that there are exactly 4
     * child ASTs, and that the annotation names match exactly. It then reifies each child against
     * its declared type and reifies the location. A failure raises a SilverError or a trace
     * exception naming the child, the count 4 and its index.
     */
    @Override
    public PrefTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The length match is only checked when Java assertions are enabled. Otherwise the
      // exact-names comparison below still catches a mismatch in practice.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");

      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:refTypeExpr AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:refTypeExpr expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals needs the same length and order, so a missing, extra or renamed annotation
      // is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:refTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object decoratedKw = null;
      try {
          // Each child is reified separately, so the exception identifies the failing position,
          // here child 0 (_G_3).
          decoratedKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Decorated_tkwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:refTypeExpr", "_G_3", 4, 0, e);
      }

      Object t = null;
      try {
          t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:refTypeExpr", "t", 4, 1, e);
      }

      Object withKw = null;
      try {
          withKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:refTypeExpr", "_G_1", 4, 2, e);
      }

      Object i = null;
      try {
          i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:refTypeExpr", "i", 4, 3, e);
      }

      Object location = null;
      try {
          location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:refTypeExpr", "silver:core:location", e);
      }

      // Uses the four-argument-plus-location constructor, so origin is null and the uniqueness
      // flag is false.
      return new PrefTypeExpr(decoratedKw, t, withKw, i, location);
    }

    /**
     * Reads children 0 to 3 in order, then resets the counter to read annotation 0 as the
     * location. Arrays shorter than that throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public PrefTypeExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object decoratedKw = children[counter];
      counter++;
      final Object t = children[counter];
      counter++;
      final Object withKw = children[counter];
      counter++;
      final Object i = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PrefTypeExpr(decoratedKw, t, withKw, i, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:refTypeExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }

    /**
     * The source-level signature of refTypeExpr, returned as-is by getTypeUnparse.
     */
    private static final String parsedSignature = "top::TypeExpr ::= 'Decorated' t::TypeExpr 'with' i::TypeExpr ";

    @Override
    public String getTypeUnparse() {
      return parsedSignature;
    }

    @Override
    public int getChildCount() {
      // Matches childTypes, getNumberOfChildren and the child-count check in reify.
      return 4;
    }

    @Override
    public int getAnnoCount() {
      // The single annotation is location, matching expectedAnnotationNames in reify.
      return 1;
    }

    /**
     * Exposes the occurs_inh names array reachable through PrefTypeExpr.
     */
    public String[] getOccursInh() {
      return PrefTypeExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PrefTypeExpr.childTypes;
    }

    /**
     * Returns the shared static table itself, so callers see the equations installed by
     * initProductionAttributeDefinitions.
     */
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PrefTypeExpr> getProdleton() {
    // Every instance returns the same shared Prodleton.
    return prodleton;
  }

  /**
   * A single Prodleton serves all instances of this production.
   */
  public static final RTTIManager.Prodleton<PrefTypeExpr> prodleton = new Prodleton();

  /**
   * Factory for building PrefTypeExpr nodes.
   */
  public static final NodeFactory<NTypeExpr> factory = new Factory();

  /**
   * Factory for building PrefTypeExpr nodes.
   */
  public static final class Factory extends NodeFactory<NTypeExpr> {

    /**
     * Maps the child array by the index constants, so children must be in parsed order, and takes
     * annotations[0] as the location. originCtx is not consulted when building the node.
     */
    @Override
    public final NTypeExpr invoke(
          final common.OriginContext originCtx,
          final java.lang.Object[] children,
          final java.lang.Object[] annotations) {
      return new PrefTypeExpr(children[i__G_3], children[i_t], children[i__G_1], children[i_i], annotations[0]);
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:refTypeExpr";
    }

    /**
     * A curried function type: a four-child function with the named annotation location, applied
     * in turn to the four child types, then Location, and finally the result type TypeExpr.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:type:syntax:Decorated_tkwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
  }
}
