/*
 * Builds, for a nonterminal named by a string, a Silver `local` declaration statement as an
 * abstract syntax tree whose value is a function of type (silver:core:RandomGen<T> ::= Integer).
 * The static invoke wraps its four arguments in a function node and decorates it. It then
 * assembles a PshortLocalDecl out of nested thunks, so no subtree is built until something demands
 * it. The thunks capture the decorated context: the declared name reads the nt child, the element
 * type reads the loc and nt children, and the lambda body is this node's local result attribute.
 * Factory makes the same call from a positional children array.
 */
package silver.compiler.extension.treegen;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PfunTypeExpr;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PpresentSignatureLhs;
import silver.compiler.definition.type.syntax.Ppsignature;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.extension.convenience.PshortLocalDecl;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.NLocation;
import silver.core.Ploc;
import silver.core.Psubstitute;

// silver:compiler:extension:treegen:genNtLocalDecl
public final class PgenNtLocalDecl extends FunctionNode {
  /**
   * Child indices, in constructor order; getChild, getChildLazy, the static child tables and
   * Factory.invoke's children array all use this same order, so reordering one requires reordering
   * all of them.
   */
  public static final int i_loc = 0;
  public static final int i_env = 1;
  public static final int i_specEnv = 2;
  public static final int i_nt = 3;
  
  /**
   * Number of local attributes declared on this function, taken from the shared Init counters; it
   * sizes every per-local table below, so a key passed to the local getters must be below this
   * count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl;
  /**
   * Local attribute names indexed by local key; getNameOfLocalAttr reads from here.
   */
  public static final String[] occurs_local = new String[PgenNtLocalDecl.num_local_attrs];
  /**
   * Outer length 4 gives one slot per child. Only slot 0, the loc child, gets an inner array in
   * the static block, so slots 1 to 3 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  /**
   * Per-local tables indexed by the same key as occurs_local; getLocal, getLocalDecSite and the
   * local inherited and translation getters hand these arrays out directly.
   */
  public static final Lazy[] localAttributes = new Lazy[PgenNtLocalDecl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PgenNtLocalDecl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgenNtLocalDecl.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PgenNtLocalDecl.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PgenNtLocalDecl.num_local_attrs][];
  static {
    // Only the loc child, an NLocation, gets inherited and translation-attribute storage. Each
    // array is sized by NLocation's own inherited or synthesized attribute count, so an index into
    // it must be an NLocation attribute index.
    childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs];
  }
  /**
   * One entry per child in i_loc to i_nt order; every entry is -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  /**
   * One entry per local attribute, sized like the other local tables; Java zero-fills it, and
   * nothing shown here writes to it.
   */
  public static final int[] localInhContextTypeVars = new int[PgenNtLocalDecl.num_local_attrs];
  
  /**
   * Stores each argument as given, possibly an unevaluated thunk; nothing is forced until a getter
   * or the decorated context asks for the child.
   */
  public PgenNtLocalDecl(final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_nt) {
    super();
    this.child_loc = c_loc;
    this.child_env = c_env;
    this.child_specEnv = c_specEnv;
    this.child_nt = c_nt;
  }
  private Object child_loc;
  /**
   * Forces the stored child with Util.demand and writes the forced value back into the field, so a
   * later call or getChildLazy returns the value directly instead of evaluating again. The cast
   * assumes the loc child evaluates to an NLocation.
   */
  public final NLocation getChild_loc() {
    NLocation tmp = (NLocation)Util.demand(child_loc);
    child_loc = tmp;
    return tmp;
  }
  private Object child_env;
  /**
   * Same demand-and-cache pattern as getChild_loc; the env child must evaluate to a DecoratedNode.
   */
  public final DecoratedNode getChild_env() {
    DecoratedNode tmp = (DecoratedNode)Util.demand(child_env);
    child_env = tmp;
    return tmp;
  }
  private Object child_specEnv;
  /**
   * Same demand-and-cache pattern; specEnv must also evaluate to a DecoratedNode.
   */
  public final DecoratedNode getChild_specEnv() {
    DecoratedNode tmp = (DecoratedNode)Util.demand(child_specEnv);
    child_specEnv = tmp;
    return tmp;
  }
  private Object child_nt;
  /**
   * Same pattern for the nonterminal name, which must evaluate to a StringCatter; it is the string
   * that becomes the generated name and the generated type.
   */
  public final StringCatter getChild_nt() {
    StringCatter tmp = (StringCatter)Util.demand(child_nt);
    child_nt = tmp;
    return tmp;
  }
  
  @Override
  public final Object getChild(final int index) {
    // Forces the child through its typed getter, so asking for index 3 also caches the forced name
    // in child_nt. An index outside 0 to 3 yields null rather than an exception.
    switch(index) {
      case 0: return getChild_loc();
      case 1: return getChild_env();
      case 2: return getChild_specEnv();
      case 3: return getChild_nt();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    // Returns the raw field without forcing it. Before a getter runs this is whatever the
    // constructor received; afterwards it is the cached forced value.
    switch(index) {
      case 0: return child_loc;
      case 1: return child_env;
      case 2: return child_specEnv;
      case 3: return child_nt;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    // There is no case for any child, so every index, valid or not, returns null.
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // Must match the four constructor arguments and the length-4 child tables.
    return 4;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    // Direct array lookup: a key at or above num_local_attrs throws ArrayIndexOutOfBoundsException
    // rather than returning null.
    return localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    // Key 0 returns the NLocation-sized array set up in the static block; keys 1 to 3 return null;
    // any other key throws.
    return childInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    // As with getChildInheritedAttributes, only key 0 has an allocated array.
    return childTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    // Only key 0 is non-null; its length is NLocation's synthesized attribute count.
    return childTransDecSites[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    // Returns the shared static slot for this local key, so every instance of this function sees
    // the same Lazy.
    return localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PgenNtLocalDecl.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Looks up the name by local key in occurs_local; an out-of-range index throws.
    return PgenNtLocalDecl.occurs_local[index];
  }
  
  @Override
  public final String getName() {
    // The same qualified name appears in the TraceException message and in Factory.toString.
    return "silver:compiler:extension:treegen:genNtLocalDecl";
  }
  
  /**
   * Builds `local gen_<N> :: (silver:core:RandomGen<T> ::= Integer) = \ depth::Integer ->
   * <result>;`. Here N is the nt string with colons turned into underscores, and T is the type
   * named by nt. Every argument may be lazy. The returned tree is made of thunks, so its parts are
   * only built when demanded.
   */
  public static NProductionStmt invoke(final common.OriginContext originCtx, final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_nt) {
    // Only failures raised before the tree is returned, mainly by decorate, pass through this
    // block; the thunks below run later and throw outside it.
    try {
      // Decorating the function node yields the context every thunk below closes over. The
      // children and the local result attribute are reached through it, so all later reads share
      // its cached values.
      final DecoratedNode context = (DecoratedNode)new PgenNtLocalDecl(c_loc, c_env, c_specEnv, c_nt).decorate(originCtx);
      return new PshortLocalDecl(false, new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The `local` keyword token. This token and every other generated token carry fixed
          // positions in Arbitrary.sv, not the loc argument.
          return new silver.compiler.definition.core.TLocal_kwd(new StringCatter("local"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(6), Integer.valueOf(234), Integer.valueOf(11), Integer.valueOf(9725), Integer.valueOf(9730)));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Builds the declared name from a string plus a location. The string is "gen_" appended
          // to the nt string with every ":" replaced by "_". For example, nt "foo:bar:Expr"
          // becomes "foo_bar_Expr", and the name becomes "gen_foo_bar_Expr".
          return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Concatenation goes through the String Semigroup instance's append member, called
              // with a two-element argument array and no annotations.
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("gen_"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // childAsIsLazy passes the nt child without forcing it; the substitution forces
                  // it only when the name string is needed.
                  return Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("_"), context.childAsIsLazy(i_nt));
                }
              })}, null);
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(12), Integer.valueOf(234), Integer.valueOf(53), Integer.valueOf(9731), Integer.valueOf(9772));
            }
          }));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The `::` token separating the declared name from its type.
          return new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(53), Integer.valueOf(234), Integer.valueOf(55), Integer.valueOf(9772), Integer.valueOf(9774)));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Builds the parenthesised function type. Its children are, in order: "(", a signature,
          // ")", and the span of the whole type.
          return new PfunTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(55), Integer.valueOf(234), Integer.valueOf(56), Integer.valueOf(9774), Integer.valueOf(9775)));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The signature has a result side, the `::=` token, and an argument type list, read
              // as (result ::= arguments).
              return new Ppsignature(false, new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The result side is present, and holds the applied type RandomGen<T>.
                  return new PpresentSignatureLhs(false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // Applies a nominal type constructor to a bracketed type list: the
                      // constructor is the qualified name built below and the list holds one type,
                      // the one named by nt.
                      return new PappTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new PnominalTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              // Qualified names are right-nested: this cons holds "silver", a ":"
                              // token, and another cons that holds "core", ":" and the final
                              // RandomGen identifier, giving silver:core:RandomGen.
                              return new PqNameTypeCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(56), Integer.valueOf(234), Integer.valueOf(62), Integer.valueOf(9775), Integer.valueOf(9781)));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(56), Integer.valueOf(234), Integer.valueOf(62), Integer.valueOf(9775), Integer.valueOf(9781));
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(62), Integer.valueOf(234), Integer.valueOf(63), Integer.valueOf(9781), Integer.valueOf(9782)));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // The inner cons; its own span runs from "core" to the end of
                                  // RandomGen, while the outer span covers silver:core:RandomGen.
                                  return new PqNameTypeCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(63), Integer.valueOf(234), Integer.valueOf(67), Integer.valueOf(9782), Integer.valueOf(9786)));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(63), Integer.valueOf(234), Integer.valueOf(67), Integer.valueOf(9782), Integer.valueOf(9786));
                                        }
                                      }));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(67), Integer.valueOf(234), Integer.valueOf(68), Integer.valueOf(9786), Integer.valueOf(9787)));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      // The innermost element uses an upper-case identifier, the
                                      // form a type name takes.
                                      return new PqNameTypeId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new TIdUpper_t(new StringCatter("RandomGen"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(68), Integer.valueOf(234), Integer.valueOf(77), Integer.valueOf(9787), Integer.valueOf(9796)));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(68), Integer.valueOf(234), Integer.valueOf(77), Integer.valueOf(9787), Integer.valueOf(9796));
                                        }
                                      }));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(63), Integer.valueOf(234), Integer.valueOf(77), Integer.valueOf(9782), Integer.valueOf(9796));
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(56), Integer.valueOf(234), Integer.valueOf(77), Integer.valueOf(9775), Integer.valueOf(9796));
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(56), Integer.valueOf(234), Integer.valueOf(77), Integer.valueOf(9775), Integer.valueOf(9796));
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // Builds the angle-bracket type list: "<", one type, ">", and the list's
                          // span.
                          return new PbTypeList(false, new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new TLT_t(new StringCatter("<"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(77), Integer.valueOf(234), Integer.valueOf(78), Integer.valueOf(9796), Integer.valueOf(9797)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              // A single-element list, so RandomGen is applied to exactly one
                              // argument.
                              return new PtypeListSingle(false, new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new PnominalTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      // Turns the nt string into the type syntax for that
                                      // nonterminal. It builds a qualified name from the loc child
                                      // and nt, decorates it with context as parent and no
                                      // inherited attributes, and reads its qNameType synthesized
                                      // attribute. The loc child, undecorated, also becomes the
                                      // location of the nominal type, so this is the only
                                      // generated node that takes the caller's location.
                                      return PqName.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)), context.childAsIsLazy(i_nt)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName);
                                    }
                                  }), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(78), Integer.valueOf(234), Integer.valueOf(144), Integer.valueOf(9797), Integer.valueOf(9863));
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new TGT_t(new StringCatter(">"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(144), Integer.valueOf(234), Integer.valueOf(145), Integer.valueOf(9863), Integer.valueOf(9864)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(77), Integer.valueOf(234), Integer.valueOf(145), Integer.valueOf(9796), Integer.valueOf(9864));
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(56), Integer.valueOf(234), Integer.valueOf(145), Integer.valueOf(9775), Integer.valueOf(9864));
                        }
                      }));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(56), Integer.valueOf(234), Integer.valueOf(145), Integer.valueOf(9775), Integer.valueOf(9864));
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The `::=` token between the signature's result and its argument list.
                  return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(146), Integer.valueOf(234), Integer.valueOf(149), Integer.valueOf(9865), Integer.valueOf(9868)));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The argument list holds the single type Integer, so the generated function
                  // takes one Integer.
                  return new PtypeListSingle(false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new PintegerTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new TInteger_tkwd(new StringCatter("Integer"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(150), Integer.valueOf(234), Integer.valueOf(157), Integer.valueOf(9869), Integer.valueOf(9876)));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(150), Integer.valueOf(234), Integer.valueOf(157), Integer.valueOf(9869), Integer.valueOf(9876));
                        }
                      }));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(150), Integer.valueOf(234), Integer.valueOf(157), Integer.valueOf(9869), Integer.valueOf(9876));
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(56), Integer.valueOf(234), Integer.valueOf(157), Integer.valueOf(9775), Integer.valueOf(9876));
                }
              }));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Closing ")" of the function type; its span and the one below start at the "("
              // token.
              return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(157), Integer.valueOf(234), Integer.valueOf(158), Integer.valueOf(9876), Integer.valueOf(9877)));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(55), Integer.valueOf(234), Integer.valueOf(158), Integer.valueOf(9774), Integer.valueOf(9877));
            }
          }));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The `=` token between the declared type and the lambda value.
          return new silver.compiler.definition.core.TEqual_t(new StringCatter("="), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(159), Integer.valueOf(234), Integer.valueOf(160), Integer.valueOf(9878), Integer.valueOf(9879)));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Builds the lambda. Its children are, in order: the backslash keyword, a parameter
          // list, the `->` token, the body, and the lambda's span.
          return new Plambda_c(false, new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The Java literal "\\" is one backslash character, the lambda keyword's text.
              return new TLambda_kwd(new StringCatter("\\"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(8), Integer.valueOf(235), Integer.valueOf(9), Integer.valueOf(9888), Integer.valueOf(9889)));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // A cons of one element followed by nil, so the lambda has exactly one parameter,
              // depth of type Integer, which matches the Integer argument of the declared function
              // type.
              return new PproductionRHSCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new PproductionRHSElem(false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new TIdLower_t(new StringCatter("depth"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(10), Integer.valueOf(235), Integer.valueOf(15), Integer.valueOf(9890), Integer.valueOf(9895)));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(10), Integer.valueOf(235), Integer.valueOf(15), Integer.valueOf(9890), Integer.valueOf(9895));
                        }
                      }));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(15), Integer.valueOf(235), Integer.valueOf(17), Integer.valueOf(9895), Integer.valueOf(9897)));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new PintegerTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new TInteger_tkwd(new StringCatter("Integer"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(17), Integer.valueOf(235), Integer.valueOf(24), Integer.valueOf(9897), Integer.valueOf(9904)));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(17), Integer.valueOf(235), Integer.valueOf(24), Integer.valueOf(9897), Integer.valueOf(9904));
                        }
                      }));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(10), Integer.valueOf(235), Integer.valueOf(24), Integer.valueOf(9890), Integer.valueOf(9904));
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Terminates the parameter list; its span has the same start and end, so it
                  // covers no text.
                  return new PproductionRHSNil(false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(24), Integer.valueOf(235), Integer.valueOf(24), Integer.valueOf(9904), Integer.valueOf(9904));
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(10), Integer.valueOf(235), Integer.valueOf(24), Integer.valueOf(9890), Integer.valueOf(9904));
                }
              }));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // After the `->` token comes the lambda body: this node's local result attribute,
              // fetched through context as a decorated lazy value and undecorated, so the body is
              // whatever tree that local evaluates to.
              return new TArrow_t(new StringCatter("->"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(25), Integer.valueOf(235), Integer.valueOf(27), Integer.valueOf(9905), Integer.valueOf(9907)));
            }
          }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl)), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(8), Integer.valueOf(235), Integer.valueOf(41), Integer.valueOf(9888), Integer.valueOf(9921));
            }
          }));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The terminating `;` token.
          return new TSemi_t(new StringCatter(";"), new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(235), Integer.valueOf(41), Integer.valueOf(235), Integer.valueOf(42), Integer.valueOf(9921), Integer.valueOf(9922)));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Span of the whole statement, from the `local` keyword through the `;`.
          return new Ploc(false, new StringCatter("Arbitrary.sv"), Integer.valueOf(234), Integer.valueOf(6), Integer.valueOf(235), Integer.valueOf(42), Integer.valueOf(9725), Integer.valueOf(9922));
        }
      }));
    } catch(Throwable t) {
      // Wraps any failure with the function's qualified name, keeping the original as the cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:genNtLocalDecl", t);
    }
  }
  /**
   * Lets callers build this statement from a generic node factory interface instead of calling
   * invoke with named arguments.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    /**
     * Children are taken by position in i_loc to i_nt order and passed straight to invoke;
     * annotations are ignored, and an array shorter than four throws.
     */
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PgenNtLocalDecl.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried function type: a four-argument function type applied, in order, to Location,
      // Decorated Env, Decorated Env and String, then to the ProductionStmt result. This matches
      // the constructor order, including the env and specEnv children.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:genNtLocalDecl";
    }
  }
  /**
   * Shared stateless instance; Factory holds no fields, so one copy serves every caller.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
}
