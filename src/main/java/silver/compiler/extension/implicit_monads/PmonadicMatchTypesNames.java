/*
 * Pairs a list of decorated expressions with a list of types and returns two lists: one of (type,
 * (rewritten expression, name)) bindings and one of replacement expressions. It is a function
 * node. invoke builds an instance over the eight arguments and decorates it, so that child values
 * and the subcall and newName locals can be read through one context. It then tries the cases in
 * order: empty elst, empty tylst, and two non-empty lists. In the last case the head expression's
 * monadic type is tested against em and sub. The nested Factory lets the runtime call invoke with
 * a positional children array.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Functor_List;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfst;
import silver.core.Pnew;
import silver.core.Ppair;

/**
 * Function node for monadicMatchTypesNames; its eight children are the call arguments, kept
 * unevaluated until a getter or the match forces them.
 */
public final class PmonadicMatchTypesNames extends FunctionNode {
  /**
   * Stores each argument exactly as given, whether a thunk or an evaluated value; nothing is
   * forced here, so a bad argument only surfaces when a getter or the match in invoke reads it.
   */
  public PmonadicMatchTypesNames(final Object c_elst, final Object c_tylst, final Object c_names, final Object c_env, final Object c_sub, final Object c_em, final Object c_loc, final Object c_index) {
    super();
    this.child_elst = c_elst;
    this.child_tylst = c_tylst;
    this.child_names = c_names;
    this.child_env = c_env;
    this.child_sub = c_sub;
    this.child_em = c_em;
    this.child_loc = c_loc;
    this.child_index = c_index;
  }
  /**
   * Forces the stored elst value with Util.demand and writes the result back into the field, so
   * later calls return the cached value; a value that is not a ConsCell fails the cast on the
   * first call.
   */
  public final ConsCell getChild_elst() {
    ConsCell undecChild = (ConsCell)common.Util.demand(this.child_elst);
    this.child_elst = undecChild;
    return undecChild;
  }
  /**
   * Same force-and-cache step for tylst; the match in invoke reads this child only when elst is
   * non-empty.
   */
  public final ConsCell getChild_tylst() {
    ConsCell undecChild = (ConsCell)common.Util.demand(this.child_tylst);
    this.child_tylst = undecChild;
    return undecChild;
  }
  /**
   * Forces and caches names the same way; the cast expects the list form shown in getType, a list
   * of String.
   */
  public final ConsCell getChild_names() {
    ConsCell undecChild = (ConsCell)common.Util.demand(this.child_names);
    this.child_names = undecChild;
    return undecChild;
  }
  /**
   * env arrives already decorated, matching Decorated Env in getType, so it is cast to
   * DecoratedNode rather than decorated here.
   */
  public final DecoratedNode getChild_env() {
    DecoratedNode undecChild = (DecoratedNode)common.Util.demand(this.child_env);
    this.child_env = undecChild;
    return undecChild;
  }
  /**
   * Forces and caches sub; invoke reads it decorated through the context and undecorates it before
   * passing it to monadsMatch.
   */
  public final NSubstitution getChild_sub() {
    NSubstitution undecChild = (NSubstitution)common.Util.demand(this.child_sub);
    this.child_sub = undecChild;
    return undecChild;
  }
  /**
   * Forces and caches em, the type compared against each expression's monadic type in the match
   * case.
   */
  public final NType getChild_em() {
    NType undecChild = (NType)common.Util.demand(this.child_em);
    this.child_em = undecChild;
    return undecChild;
  }
  /**
   * Forces and caches loc, which invoke uses both for the qName and for the baseExpr it builds.
   */
  public final NLocation getChild_loc() {
    NLocation undecChild = (NLocation)common.Util.demand(this.child_loc);
    this.child_loc = undecChild;
    return undecChild;
  }
  /**
   * The index argument is stored boxed, so the cast is to Integer and a non-Integer value fails
   * here on first demand.
   */
  public final Integer getChild_index() {
    Integer undecChild = (Integer)common.Util.demand(this.child_index);
    this.child_index = undecChild;
    return undecChild;
  }
  /**
   * Strict access by position, going through the caching getters; positions follow the i_
   * constants, and any index outside 0 to 7 returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_elst();
      case 1:
        return this.getChild_tylst();
      case 2:
        return this.getChild_names();
      case 3:
        return this.getChild_env();
      case 4:
        return this.getChild_sub();
      case 5:
        return this.getChild_em();
      case 6:
        return this.getChild_loc();
      case 7:
        return this.getChild_index();
      default: return null;
    }
  }
  /**
   * Same positions as getChild, but returns the stored object without forcing it, so a caller can
   * pass along an unevaluated thunk; once a getter has run, this returns the cached value instead.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_elst;
      case 1:
        return this.child_tylst;
      case 2:
        return this.child_names;
      case 3:
        return this.child_env;
      case 4:
        return this.child_sub;
      case 5:
        return this.child_em;
      case 6:
        return this.child_loc;
      case 7:
        return this.child_index;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  /**
   * Must stay equal to the constructor's argument count and the first dimension of the per-child
   * tables below.
   */
  public final int getNumberOfChildren() {
    return 8;
  }
  /**
   * Child positions shared by getChild, getChildLazy and the context.childAsIs and
   * childDecoratedLazy calls in invoke; renumbering one means renumbering all of them.
   */
  public static final int i_elst = 0;
  public static final int i_tylst = 1;
  public static final int i_names = 2;
  public static final int i_env = 3;
  public static final int i_sub = 4;
  public static final int i_em = 5;
  public static final int i_loc = 6;
  public static final int i_index = 7;
  /**
   * The local attribute count comes from Init, which also supplies the indices of the subcall and
   * newName locals read in invoke; every local table below is sized from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames;
  /**
   * Names of local attributes, indexed like localAttributes; this class only allocates the array,
   * and getNameOfLocalAttr reads from it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One inherited-attribute table per child position; only the slots filled in the static block
   * get an array, and the rest stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[8][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[8][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1};
  /**
   * Equations for the local attributes, indexed by the Init constants that invoke uses for subcall
   * and newName; getLocal returns entries from here.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    PmonadicMatchTypesNames.childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    PmonadicMatchTypesNames.childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
    PmonadicMatchTypesNames.childTransDecSites[4] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
    PmonadicMatchTypesNames.childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PmonadicMatchTypesNames.childTransInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
    PmonadicMatchTypesNames.childTransDecSites[5] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
    PmonadicMatchTypesNames.childInheritedAttributes[6] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
    PmonadicMatchTypesNames.childTransInheritedAttributes[6] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
    PmonadicMatchTypesNames.childTransDecSites[6] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
  }
  /**
   * Each child field holds either the original argument or, after its getter has run, the forced
   * value that replaced it.
   */
  private Object child_elst;
  private Object child_tylst;
  private Object child_names;
  private Object child_env;
  private Object child_sub;
  private Object child_em;
  private Object child_loc;
  private Object child_index;
  /**
   * Shared factory instance; its type parameter is the Pair result of the function, not the node
   * class.
   */
  public static final NodeFactory<silver.core.NPair> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.core.NPair> {
    /**
     * Unpacks the eight positional children in constructor order; the named-argument array is
     * ignored because the function declares none.
     */
    public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmonadicMatchTypesNames.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
    }
    /**
     * Builds the curried type. The arguments are [Decorated Expr], [Type], [String], Decorated
     * Env, Substitution, Type, Location and Integer, applied to an arity-8 FunctionTypeRep. The
     * result is Pair of [Pair<Type, Pair<Expr, String>>] and [Expr]. The argument order must agree
     * with the constructor and the i_ constants.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))));
    }
    public final String toString() {
      // Same fully qualified name that getName returns and that the TraceException message in
      // invoke uses.
      return "silver:compiler:extension:implicit_monads:monadicMatchTypesNames";
    }
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:monadicMatchTypesNames";
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes (final int attr) {
    // Plain lookup in the static table; an attr at or beyond num_local_attrs throws
    // ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[attr];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes (final int child) {
    // Returns null for every child except 4, 5 and 6, since the static block allocates only those
    // slots.
    return childInheritedAttributes[child];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes (final int attr) {
    // Indexed by local attribute; the outer array is allocated but its entries start out null.
    return localTransInheritedAttributes[attr];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes (final int child) {
    // As with getChildInheritedAttributes, only sub, em and loc have a non-null table here.
    return childTransInheritedAttributes[child];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites (final int attr) {
    // Plain array lookup by local index; the entry is null unless something stored a table for
    // that local.
    return localTransDecSites[attr];
  }

  @Override
  public common.Lazy[] getChildTransDecSites (final int child) {
    // Non-null only for children 4, 5 and 6, matching the static block.
    return childTransDecSites[child];
  }

  @Override
  public common.Lazy getLocal(final int attr) {
    // Returns the stored equation for the given Init local index; invoke reads the subcall and
    // newName locals using these same indices.
    return localAttributes[attr];
  }

  @Override
  public common.Lazy getLocalDecSite(final int attr) {
    return localDecSites[attr];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Equal to the length of every local table, since all of them are sized from num_local_attrs.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // An index at or beyond num_local_attrs throws ArrayIndexOutOfBoundsException.
    return occurs_local[index];
  }

  /**
   * Decorates a new node over the arguments, then runs a chain of thunks that performs the match.
   * Each thunk is evaluated at once with eval, so the match itself runs inside the try. Fields of
   * the returned pair may still be thunks that are evaluated later.
   */
  public static NPair invoke(final OriginContext originCtx, final Object c_elst, final Object c_tylst, final Object c_names, final Object c_env, final Object c_sub, final Object c_em, final Object c_loc, final Object c_index) {
    try {
      // Decoration comes first because every child read, and both the subcall and newName locals,
      // go through this context.
      final DecoratedNode context = new PmonadicMatchTypesNames(c_elst, c_tylst, c_names, c_env, c_sub, c_em, c_loc, c_index).decorate(originCtx);
      return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
        public final NPair eval() {
          // Lazy handle on elst taken as is, without re-decorating; it is forced when a match
          // needs the list.
          final Thunk<ConsCell> elstMatch = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell) context.childAsIs(i_elst);
            }
          });
          return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
            public final NPair eval() {
              // Lazy handle on tylst; it is forced only on paths where elst is non-empty, so an
              // empty elst never evaluates tylst.
              final Thunk<ConsCell> tylstMatch = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  return (ConsCell) context.childAsIs(i_tylst);
                }
              });
              // Cases tried in order: elst empty, tylst empty, both non-empty; anything else is an error
              return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                public final NPair eval() {
                  // Fallback for the first case: evaluated when elst is not empty, and it goes on
                  // to test tylst.
                  final Thunk<NPair> matchFail1 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                    public final NPair eval() {
                      return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                        public final NPair eval() {
                          // Fallback for the second case: evaluated when tylst is also non-empty,
                          // and it leads into the cons-and-cons case.
                          final Thunk<NPair> matchFail2 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                            public final NPair eval() {
                              return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                public final NPair eval() {
                                  // Final fallback, which raises the match-failure error. Code
                                  // that gets here has already ruled out an empty elst and an
                                  // empty tylst, so the nil branches that lead to this thunk do
                                  // not fire for such inputs.
                                  final Thunk<NPair> matchFail3 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                    public final NPair eval() {
                                      // An error raised here while invoke is running is wrapped by
                                      // the catch at the end of invoke.
                                      return (NPair) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:172:9\n")));
                                    }
                                  });
                                  // Matches elst a second time, now binding its head as a
                                  // decorated expression.
                                  return new PatternLazy<ConsCell, NPair>() {
                                    public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                      final ConsCell scrutinee = scrutineeIter;
                                      // An empty elst at this level goes straight to the error
                                      // thunk.
                                      if (scrutineeIter.nil()) {
                                        return (NPair) matchFail3.eval();
                                      } else {
                                        // The list elements are already decorated Exprs, so the
                                        // head's synthesized attributes can be read without a
                                        // decoration step.
                                        final Thunk<DecoratedNode> headDec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          public final DecoratedNode eval() {
                                            return (DecoratedNode) scrutinee.head();
                                          }
                                        });
                                        final Thunk<ConsCell> etl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return scrutinee.tail();
                                          }
                                        });
                                        return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                          public final NPair eval() {
                                            // matchFail6, matchFail5 and matchFail4 each just
                                            // evaluate the next one out, so a failure at any of
                                            // these nesting levels ends in the same matchFail3
                                            // error.
                                            final Thunk<NPair> matchFail6 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                              public final NPair eval() {
                                                return (NPair) matchFail3.eval();
                                              }
                                            });
                                            return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                              public final NPair eval() {
                                                final Thunk<NPair> matchFail5 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                  public final NPair eval() {
                                                    return (NPair) matchFail6.eval();
                                                  }
                                                });
                                                return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                  public final NPair eval() {
                                                    final Thunk<NPair> matchFail4 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                      public final NPair eval() {
                                                        return (NPair) matchFail5.eval();
                                                      }
                                                    });
                                                    // Matches tylst, binding its head type t and its
                                                    // tail.
                                                    return new PatternLazy<ConsCell, NPair>() {
                                                      public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                                        final ConsCell scrutinee = scrutineeIter;
                                                        // An empty tylst here falls through matchFail4 and
                                                        // the chain above to the error.
                                                        if (scrutineeIter.nil()) {
                                                          return (NPair) matchFail4.eval();
                                                        } else {
                                                          final Thunk<NType> t = new Thunk<NType>(new Thunk.Evaluable<NType>() {
                                                            public final NType eval() {
                                                              return (NType) scrutinee.head();
                                                            }
                                                          });
                                                          final Thunk<ConsCell> ttl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            public final ConsCell eval() {
                                                              return scrutinee.tail();
                                                            }
                                                          });
                                                          return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                            public final NPair eval() {
                                                              final Thunk<NPair> matchFail7 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                public final NPair eval() {
                                                                  return (NPair) matchFail4.eval();
                                                                }
                                                              });
                                                              return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                public final NPair eval() {
                                                                  new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                    public final NPair eval() {
                                                                      return (NPair) matchFail7.eval();
                                                                    }
                                                                  });
                                                                  return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                    public final NPair eval() {
                                                                      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                        public final ConsCell eval() {
                                                                          return (ConsCell) ttl.eval();
                                                                        }
                                                                      });
                                                                      return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                        public final NPair eval() {
                                                                          new Thunk<NType>(new Thunk.Evaluable<NType>() {
                                                                            public final NType eval() {
                                                                              return (NType) t.eval();
                                                                            }
                                                                          });
                                                                          return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                            public final NPair eval() {
                                                                              new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                public final ConsCell eval() {
                                                                                  return (ConsCell) etl.eval();
                                                                                }
                                                                              });
                                                                              return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                                public final NPair eval() {
                                                                                  // decE names the head expression for the result
                                                                                  // branches below, so both branches and the ety thunk
                                                                                  // share one handle to it.
                                                                                  final Thunk<DecoratedNode> decE = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                    public final DecoratedNode eval() {
                                                                                      return (DecoratedNode) headDec.eval();
                                                                                    }
                                                                                  });
                                                                                  return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                                    public final NPair eval() {
                                                                                      // The type tested below comes from the expression's
                                                                                      // own mtyperep synthesized attribute, read through
                                                                                      // decE.
                                                                                      final Thunk<NType> ety = new Thunk<NType>(new Thunk.Evaluable<NType>() {
                                                                                        public final NType eval() {
                                                                                          return (NType) ((DecoratedNode) decE.eval()).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
                                                                                        }
                                                                                      });
                                                                                      // A binding is added only when isMonad holds for ety
                                                                                      // in env and the first component of monadsMatch(ety,
                                                                                      // em, sub) is true. Because && short-circuits,
                                                                                      // monadsMatch is not evaluated when isMonad fails.
                                                                                      // For example, elst [e1, e2] where e1 is monadic and
                                                                                      // matches em gives ([(ety, (e1.monadRewritten,
                                                                                      // newName))] ++ subcall.fst, [newName ref] ++
                                                                                      // subcall.snd).
                                                                                      return PisMonad.invoke(originCtx, ety, context.childAsIsLazy(i_env)).booleanValue() && ((Boolean) Util.uncheckedCast(Pfst.invoke(originCtx,
                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                          public final Object eval() {
                                                                                            // em and sub are read as decorated children and then
                                                                                            // undecorated, so monadsMatch receives plain values.
                                                                                            return PmonadsMatch.invoke(originCtx, ety, Thunk.transformUndecorate(context.childDecoratedLazy(i_em)), Thunk.transformUndecorate(context.childDecoratedLazy(i_sub)));
                                                                                          }
                                                                                        })
                                                                                      ))).booleanValue()
                                                                                      ? new Ppair(false,
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                          // First list of the binding branch: the triple (ety,
                                                                                          // (rewritten expression, newName)) consed onto the
                                                                                          // first list of the subcall local.
                                                                                          public final Object eval() {
                                                                                            return Pcons.invoke(originCtx,
                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                public final Object eval() {
                                                                                                  return new Ppair(false,
                                                                                                    ety,
                                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                      public final Object eval() {
                                                                                                        return new Ppair(false,
                                                                                                          new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                            public final Object eval() {
                                                                                                              // The expression's monadRewritten attribute, not the
                                                                                                              // expression itself, is what gets bound to newName.
                                                                                                              return ((DecoratedNode) decE.eval()).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
                                                                                                            }
                                                                                                          }),
                                                                                                          context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_169_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames));
                                                                                                      }
                                                                                                    }));
                                                                                                }
                                                                                              }),
                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                public final Object eval() {
                                                                                                  // The remaining bindings come from the fst of the
                                                                                                  // subcall local, so that local must be a Pair whose
                                                                                                  // fst holds elements of the same type.
                                                                                                  return context.localDecorated(Init.silver_compiler_extension_implicit_monads_Case_sv_162_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                                                }
                                                                                              }));
                                                                                          }
                                                                                        }),
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                          // Second list of the binding branch: the expression
                                                                                          // is replaced by a reference to newName, placed
                                                                                          // ahead of the subcall local's snd.
                                                                                          public final Object eval() {
                                                                                            return Pcons.invoke(originCtx,
                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                public final Object eval() {
                                                                                                  // Builds baseExpr(qName(loc, newName)); the same loc
                                                                                                  // serves as the name's location and the expression's
                                                                                                  // location.
                                                                                                  return new PbaseExpr(false,
                                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                      public final Object eval() {
                                                                                                        return PqName.invoke(originCtx,
                                                                                                          Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)),
                                                                                                          context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_169_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames));
                                                                                                      }
                                                                                                    }),
                                                                                                    Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
                                                                                                }
                                                                                              }),
                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                public final Object eval() {
                                                                                                  // The rest of the replacement list comes from the
                                                                                                  // subcall local's snd, keeping the output in the
                                                                                                  // same order as elst.
                                                                                                  return context.localDecorated(Init.silver_compiler_extension_implicit_monads_Case_sv_162_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                                                                                                }
                                                                                              }));
                                                                                          }
                                                                                        }))
                                                                                      : new Ppair(false,
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                          // Non-binding branch: nothing is added to the first
                                                                                          // list, so it is exactly the subcall local's fst.
                                                                                          public final Object eval() {
                                                                                            return context.localDecorated(Init.silver_compiler_extension_implicit_monads_Case_sv_162_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                                          }
                                                                                        }),
                                                                                        new Thunk(new Thunk.Evaluable<Object>() {
                                                                                          // The head expression itself goes into the second
                                                                                          // list ahead of the subcall local's snd, so it keeps
                                                                                          // its position relative to the input.
                                                                                          public final Object eval() {
                                                                                            return Pcons.invoke(originCtx,
                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                public final Object eval() {
                                                                                                  // new strips the decoration from decE, giving a
                                                                                                  // plain Expr to match the [Expr] element type of the
                                                                                                  // result.
                                                                                                  return Util.uncheckedCast(Pnew.invoke(originCtx, decE));
                                                                                                }
                                                                                              }),
                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                public final Object eval() {
                                                                                                  return context.localDecorated(Init.silver_compiler_extension_implicit_monads_Case_sv_162_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                                                                                                }
                                                                                              }));
                                                                                          }
                                                                                        }));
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
                                                      }
                                                    }
                                                    .eval(context, (ConsCell) tylstMatch.eval());
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }
                                  }
                                  .eval(context, (ConsCell) elstMatch.eval());
                                }
                              }).eval();
                            }
                          });
                          // Second case, reached when elst is non-empty: checks whether tylst is
                          // empty.
                          return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                            public final NPair eval() {
                              // A non-empty tylst moves on to matchFail2 and the cons-and-cons
                              // case.
                              final Thunk<NPair> matchFail8 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                public final NPair eval() {
                                  return (NPair) matchFail2.eval();
                                }
                              });
                              return new PatternLazy<ConsCell, NPair>() {
                                public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                  final ConsCell scrutinee = scrutineeIter;
                                  // With types used up but expressions remaining, no bindings are
                                  // made and every remaining expression is undecorated. For
                                  // example, elst [e1, e2] with tylst [] gives ([], [new(e1),
                                  // new(e2)]).
                                  if (scrutinee.nil()) {
                                    return new Ppair(false,
                                      ConsCell.nil,
                                      new Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // The List Functor's map applies Pnew.factory to the
                                          // lazy elst inside a thunk, so the undecoration happens
                                          // only when the second list is forced.
                                          return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Pnew.factory, context.childAsIsLazy(i_elst)}, null);
                                        }
                                      }));
                                  } else {
                                    return (NPair) matchFail8.eval();
                                  }
                                }
                              }
                              .eval(context, (ConsCell) tylstMatch.eval());
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                  });
                  // First case: the outer match on elst.
                  return new PatternLazy<ConsCell, NPair>() {
                    public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                      final ConsCell scrutinee = scrutineeIter;
                      // An empty elst gives two empty lists whatever tylst holds, and tylst is
                      // never forced on this path.
                      if (scrutinee.nil()) {
                        return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                          public final NPair eval() {
                            new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                              public final NPair eval() {
                                return (NPair) matchFail1.eval();
                              }
                            });
                            return new Ppair(false, ConsCell.nil, ConsCell.nil);
                          }
                        }).eval();
                      } else {
                        // A non-empty elst is handed to matchFail1, which goes on to test tylst.
                        return (NPair) matchFail1.eval();
                      }
                    }
                  }
                  .eval(context, (ConsCell) elstMatch.eval());
                }
              }).eval();
            }
          }).eval();
        }
      }).eval();
    } catch (final Throwable t) {
      // Wraps any Throwable raised while invoke runs and adds the function's name; errors from
      // thunks in the returned pair that are forced after invoke returns are not caught here.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadicMatchTypesNames", t);
    }
  }
}
