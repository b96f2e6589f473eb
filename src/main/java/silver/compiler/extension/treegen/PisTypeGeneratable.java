/*
 * Decides, as a Boolean, whether values of a type t can be generated. A list type qualifies when
 * its element type does. A nonterminal type with no type arguments, or a terminal type, qualifies
 * when its name has a declaration in specEnv. Every other type, and any of these whose lookup
 * comes back empty, qualifies when env holds an Arbitrary instance for it. The static invoke
 * stores the three children lazily, decorates the node and matches the decorated t through nested
 * lazy pattern matches, unwrapping forwards; every failed match falls through a chain of thunks to
 * that shared instance lookup, and Factory exposes the same entry point with its curried type.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PgetInstanceDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PterminalType;
import silver.compiler.modification.list.PlistCtrType;
import silver.core.Perror;
import silver.core.Pnull;

/**
 * Function node for isTypeGeneratable; an instance exists to be decorated by invoke, and every
 * attribute table below is static, so all instances share them.
 */
public final class PisTypeGeneratable extends FunctionNode {

 /**
  * Child indices; they must agree with the constructor's argument order, the getChild switch cases
  * and the positions Factory.invoke reads from its children array.
  */
 public static final int i_env = 0;
 public static final int i_specEnv = 1;
 public static final int i_t = 2;
/**
 * Local-attribute count taken from Init; it sizes every per-local table below, so the local
 * accessors accept keys from 0 up to this count minus one.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_isTypeGeneratable;
 public static final String[] occurs_local = new String[num_local_attrs];
 /**
  * Per-child tables have three slots, one per child index; only slot i_t is filled by the static
  * block, so lookups for the env and specEnv slots return null.
  */
 public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
 public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
 public static final Lazy[][] childTransDecSites = new Lazy[3][];
 public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
 public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
 public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
 public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
 public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
 /**
  * One entry per child, each -1, so no child is tied to a context type variable for its inherited
  * attributes.
  */
 public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
 public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
   * replaced by the forced value the first time its getter runs.
   */
  private Object child_env;
  private Object child_specEnv;
  private Object child_t;

  static {
    // Initializing child occurs inh attrs accessible from function 
    childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
    // Initializing child undecorated trans inh attrs accessible from function 
    childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
    // Initializing child trans decoration sites of child 
    childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
  }

  /**
   * Stores the arguments without evaluating them; nothing is computed until a getter or the
   * decorated node asks for a child.
   */
  public PisTypeGeneratable(final Object env, final Object specEnv, final Object t) {
    super();
    this.child_env = env;
    this.child_specEnv = specEnv;
    this.child_t = t;
  }

  // access methods for children
  
    public final DecoratedNode getChild_env() {
      // Util.demand yields the concrete child, and writing it back into the field lets the next
      // call skip that work; the cast throws ClassCastException if the argument is not a decorated
      // node.
      DecoratedNode result = (DecoratedNode) Util.demand(child_env);
      child_env = result;
      return result;
    }
  
    public final DecoratedNode getChild_specEnv() {
      DecoratedNode result = (DecoratedNode) Util.demand(child_specEnv);
      child_specEnv = result;
      return result;
    }
  
    public final NType getChild_t() {
      NType result = (NType) Util.demand(child_t);
      child_t = result;
      return result;
    }
  
    /**
     * Goes through the getters, so calling it also caches the forced child; any index outside 0 to
     * 2 gives null rather than an exception.
     */
    @Override
    public Object getChild(final int index) {
      switch(index) {
        case 0: return getChild_env();
        case 1: return getChild_specEnv();
        case 2: return getChild_t();
        default: return null;
      }
    }
    
    /**
     * Unlike getChild, hands back the stored object as it is, thunk or value, without forcing or
     * caching it.
     */
    @Override
    public Object getChildLazy(final int index) {
      switch(index) {
        case 0: return child_env;
        case 1: return child_specEnv;
        case 2: return child_t;
        default: return null;
      }
    }

  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
        default : return null;
    }
  }

  /**
   * Must stay equal to the number of cases in getChild and to the three per-child table slots.
   */
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * These accessors index the shared static tables directly and check no range, so an out-of-range
   * key raises ArrayIndexOutOfBoundsException, and a per-child key other than i_t yields null.
   */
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
   * Returns the shared table entry; no local attribute is set anywhere here, so entries stay null
   * unless other code fills them.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  /**
   * Fully qualified name; the same string is returned by Factory.toString and appears in the
   * TraceException message.
   */
  public String getName() {
    return "silver:compiler:extension:treegen:isTypeGeneratable";
  }

  /**
   * Entry point: builds a node from the three lazy arguments, decorates it with originCtx and
   * evaluates the match at once, since each thunk is evaluated as soon as it is built. Example: if
   * t is a list of a terminal type whose name getTypeDcl finds in specEnv, the appType branch
   * matches the list constructor, recurses on the terminal element and returns true.
   */
  @SuppressWarnings( "unchecked" )
  public static Boolean invoke(final OriginContext originCtx, final Object c_env, final Object c_specEnv, final Object c_t) {
    // Any Throwable, including one from a nested recursive call, is wrapped in a TraceException
    // naming this function, so a failure inside a list of lists carries one wrapper per level.
    try {
    PisTypeGeneratable c = new PisTypeGeneratable(c_env, c_specEnv, c_t);
    // The decorated context is captured by every nested thunk, and the children are read from it
    // rather than from the fields of c.
    final DecoratedNode context = c.decorate(originCtx);
    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
  
      public final Boolean eval() {
        // The decorated t is fetched lazily from the context; it is the first scrutinee of the
        // outer match.
        Thunk<DecoratedNode> tDecorated = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
        
          public final DecoratedNode eval() {
            return (DecoratedNode) context.childDecorated(i_t);
          }});
        return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
  
          public final Boolean eval() {
            // Fallback when the type is not a list, nonterminal or terminal: look for an Arbitrary instance
            Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
    
              // Runs only when no branch below succeeds. It looks up an instance of
              // silver:util:random:Arbitrary for t in env and answers true exactly when Pnull
              // reports that result as not empty.
              public final Boolean eval() {
                return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
      
                  public final Boolean eval() {
                    new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    
                      public final Boolean eval() {
                        return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen Arbitrary.sv:149:4\n")));
                      }});
                    return !Pnull.invoke(originCtx, new Thunk<Object> (new Thunk.Evaluable<Object>() {
  
                      public final Object eval() {
                        // t is passed undecorated because the lookup takes a plain Type, while env
                        // is handed over as the lazy child rather than a forced value.
                        return (Object) PgetInstanceDcl.invoke(originCtx, new StringCatter("silver:util:random:Arbitrary"), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_t)), context.childAsIsLazy(i_env));
                      }}));
                  }}).eval();
              }});
            // Outer match over the decorated t: tests the node against appType, nonterminalType
            // and terminalType in that order, and when none matches moves to the node's forward
            // and tries again.
            return (Boolean) new PatternLazy<DecoratedNode,Boolean>() {
              public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                  final DecoratedNode scrutinee =
                    scrutineeIter;
                  Node scrutineeNode = scrutinee.getNode();
                  // An applied type matches only when its function part, child 0, resolves to the
                  // list constructor; child 1 is then the element type.
                  if (scrutineeNode instanceof PappType) {
                    Thunk<DecoratedNode> appFun = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                    
                      public final DecoratedNode eval() {
                        return (DecoratedNode) scrutinee.childDecorated(0);
                      }});
                    // The element type stays lazy and is only decorated if the function part turns
                    // out to be the list constructor.
                    Thunk<DecoratedNode> elemTypeThunk = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                    
                      public final DecoratedNode eval() {
                        return (DecoratedNode) scrutinee.childDecorated(1);
                      }});
                    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
  
                      public final Boolean eval() {
                        // A failed inner match goes to the same Arbitrary fallback; the outer loop
                        // is not resumed, because this branch has already returned.
                        Thunk<Boolean> matchFailList = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                        
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }});
                        // Inner match on the function part, following forwards until a list
                        // constructor is found or a node without a forward ends the search.
                        return (Boolean) new PatternLazy<DecoratedNode,Boolean>() {
                          public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            while (true) {
                              final DecoratedNode scrutinee =
                                scrutineeIter;
                              Node scrutineeNode = scrutinee.getNode();
                              // Matching the list constructor is the only way this branch answers
                              // without the fallback.
                              if (scrutineeNode instanceof PlistCtrType) {
                                return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
    
                                  public final Boolean eval() {
                                    new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                    
                                      public final Boolean eval() {
                                        return (Boolean) matchFailList.eval();
                                      }});
                                    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
      
                                      public final Boolean eval() {
                                        Thunk<DecoratedNode> elemType = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                        
                                          public final DecoratedNode eval() {
                                            return (DecoratedNode) elemTypeThunk.eval();
                                          }});
                                        // Recursive call with the same env and specEnv and the
                                        // undecorated element type, so a list of lists recurses
                                        // once per level until a non-list element decides the
                                        // answer.
                                        return (Boolean) PisTypeGeneratable.invoke(originCtx, context.childAsIsLazy(i_env), context.childAsIsLazy(i_specEnv), Thunk.<DecoratedNode>transformUndecorate(elemType));
                                      }}).eval();
                                  }}).eval();
                              }
                              // Example: an application whose function part is a nonterminal type
                              // without a forward ends here, and the whole applied type is decided
                              // by the Arbitrary lookup.
                              if (!scrutineeIter.getNode().hasForward()) return (Boolean) matchFailList.eval();
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, (DecoratedNode) appFun.eval());
                      }}).eval();
                  }
                  // Nonterminal case: child 0 is the name and child 1 the list of type arguments;
                  // only a nonterminal with no arguments is looked up by name.
                  if (scrutineeNode instanceof PnonterminalType) {
                    Thunk<StringCatter> ntName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                    
                      public final StringCatter eval() {
                        return (StringCatter) scrutinee.childAsIs(0);
                      }});
                    Thunk<ConsCell> ntArgs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    
                      public final ConsCell eval() {
                        return (ConsCell) scrutinee.childAsIs(1);
                      }});
                    new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    
                      public final Boolean eval() {
                        return (Boolean) scrutinee.childAsIs(2);
                      }});
                    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
  
                      public final Boolean eval() {
                        // Each failure thunk in this chain leads back to matchFail, so a
                        // nonterminal that takes arguments, or whose name has no declaration, is
                        // decided by the Arbitrary lookup.
                        Thunk<Boolean> matchFailNtArgs = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                        
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }});
                        return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
    
                          public final Boolean eval() {
                            Thunk<Boolean> matchFailNtList = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                            
                              public final Boolean eval() {
                                return (Boolean) matchFailNtArgs.eval();
                              }});
                            // Matches the argument list: an empty list goes on to the declaration
                            // lookup, and any other list fails straight to the fallback.
                            return (Boolean) new PatternLazy<ConsCell,Boolean>() {
                              public final Boolean eval(final DecoratedNode context, ConsCell scrutineeIter) {
                                final ConsCell scrutinee =
                                  scrutineeIter;
                                // Empty argument list, the only shape that goes on to the
                                // declaration lookup.
                                if (scrutinee.nil()) {
                                  return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
    
                                    public final Boolean eval() {
                                      Thunk<Boolean> matchFailNil = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                      
                                        public final Boolean eval() {
                                          return (Boolean) matchFailNtList.eval();
                                        }});
                                      return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
      
                                        public final Boolean eval() {
                                          // Declarations for the name are looked up in specEnv,
                                          // not in env; the list is built lazily and forced only
                                          // as the scrutinee of the next match.
                                          Thunk<ConsCell> typeDcls = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          
                                            public final ConsCell eval() {
                                              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                              
                                                public final ConsCell eval() {
                                                  Thunk<StringCatter> ntNameArg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                  
                                                    public final StringCatter eval() {
                                                      return (StringCatter) ntName.eval();
                                                    }});
                                                  return (ConsCell) PgetTypeDcl.invoke(originCtx, ntNameArg, context.childAsIsLazy(i_specEnv));
                                                }}).eval();
                                            }});
                                          return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        
                                            public final Boolean eval() {
                                              // When the declaration list is empty, failure passes
                                              // through matchFailNil, matchFailNtList and
                                              // matchFailNtArgs to matchFail.
                                              Thunk<Boolean> matchFailDcl = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              
                                                public final Boolean eval() {
                                                  return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                  
                                                    public final Boolean eval() {
                                                      new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                      
                                                        public final Boolean eval() {
                                                          return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen Case.sv:314:21\n")));
                                                        }});
                                                      return (Boolean) matchFailNil.eval();
                                                    }}).eval();
                                                }});
                                              // Match on the declaration list: a non-empty list
                                              // yields true and an empty one the fallback.
                                              return new PatternLazy<ConsCell,Boolean>() {
                                                public final Boolean eval(final DecoratedNode context, ConsCell scrutineeIter) {
                                                  final ConsCell scrutinee =
                                                    scrutineeIter;
                                                  // A non-empty declaration list of any length makes
                                                  // the answer true without consulting env.
                                                  if (!scrutineeIter.nil()) {
                                                    new Thunk<NTypeDclInfo>(new Thunk.Evaluable<NTypeDclInfo>() {
                                                    
                                                      public final NTypeDclInfo eval() {
                                                        return (NTypeDclInfo) scrutinee.head();
                                                      }});
                                                    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                    
                                                      public final ConsCell eval() {
                                                        return (ConsCell) scrutinee.tail();
                                                      }});
                                                    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              
                                                      public final Boolean eval() {
                                                        Thunk<Boolean> matchFailDclTail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        
                                                          public final Boolean eval() {
                                                            return (Boolean) matchFailDcl.eval();
                                                          }});
                                                        return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    
                                                          public final Boolean eval() {
                                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                            
                                                              public final Boolean eval() {
                                                                return (Boolean) matchFailDclTail.eval();
                                                              }});
                                                            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                            
                                                              public final Boolean eval() {
                                                                new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                
                                                                  public final StringCatter eval() {
                                                                    return (StringCatter) ntName.eval();
                                                                  }});
                                                                return true;
                                                              }}).eval();
                                                          }}).eval();
                                                      }}).eval();
                                                  }
                                                
                                                  // Reached only for an empty declaration list.
                                                  return (Boolean) matchFailDcl.eval();
                                                }
                                              }.eval(context, (ConsCell) typeDcls.eval());
                                            }}).eval();
                                        }}).eval();
                                    }}).eval();
                                }
                                // Reached when the nonterminal has one or more type arguments.
                                return (Boolean) matchFailNtList.eval();
                              }
                            }.eval(context, (ConsCell) ntArgs.eval());
                          }}).eval();
                      }}).eval();
                  }
                  // Terminal case, like the nonterminal one but with no argument check: child 0 is
                  // the terminal's name, looked up with getTypeDcl in specEnv.
                  if (scrutineeNode instanceof PterminalType) {
                    Thunk<StringCatter> ntName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                    
                      public final StringCatter eval() {
                        return (StringCatter) scrutinee.childAsIs(0);
                      }});
                    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
  
                      public final Boolean eval() {
                        Thunk<Boolean> matchFailTerm = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                        
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }});
                        return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
    
                          public final Boolean eval() {
                            // The same specEnv lookup as in the nonterminal branch, so a terminal
                            // counts only when its name is declared in specEnv; a declaration in
                            // env alone does not count here.
                            Thunk<ConsCell> termTypeDcls = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            
                              public final ConsCell eval() {
                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                
                                  public final ConsCell eval() {
                                    Thunk<StringCatter> ntNameArg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                    
                                      public final StringCatter eval() {
                                        return (StringCatter) ntName.eval();
                                      }});
                                    return (ConsCell) PgetTypeDcl.invoke(originCtx, ntNameArg, context.childAsIsLazy(i_specEnv));
                                  }}).eval();
                              }});
                            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
    
                              public final Boolean eval() {
                                Thunk<Boolean> matchFailTermDcl = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                
                                  public final Boolean eval() {
                                    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                    
                                      public final Boolean eval() {
                                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                        
                                          public final Boolean eval() {
                                            return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen Case.sv:314:21\n")));
                                          }});
                                        return (Boolean) matchFailTerm.eval();
                                      }}).eval();
                                  }});
                                // Match on the terminal's declaration list, shaped like the
                                // nonterminal one.
                                return new PatternLazy<ConsCell,Boolean>() {
                                  public final Boolean eval(final DecoratedNode context, ConsCell scrutineeIter) {
                                    final ConsCell scrutinee =
                                      scrutineeIter;
                                    // A non-empty list returns true; how many declarations it
                                    // holds makes no difference.
                                    if (!scrutineeIter.nil()) {
                                      new Thunk<NTypeDclInfo>(new Thunk.Evaluable<NTypeDclInfo>() {
                                      
                                        public final NTypeDclInfo eval() {
                                          return (NTypeDclInfo) scrutinee.head();
                                        }});
                                      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      
                                        public final ConsCell eval() {
                                          return (ConsCell) scrutinee.tail();
                                        }});
                                      return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              
                                        public final Boolean eval() {
                                          Thunk<Boolean> matchFailTermTail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                          
                                            public final Boolean eval() {
                                              return (Boolean) matchFailTermDcl.eval();
                                            }});
                                          return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    
                                            public final Boolean eval() {
                                              new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              
                                                public final Boolean eval() {
                                                  return (Boolean) matchFailTermTail.eval();
                                                }});
                                              return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                            
                                                public final Boolean eval() {
                                                  new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                  
                                                    public final StringCatter eval() {
                                                      return (StringCatter) ntName.eval();
                                                    }});
                                                  return true;
                                                }}).eval();
                                            }}).eval();
                                        }}).eval();
                                    }
                                  
                                    // Empty declaration list: falls through matchFailTermDcl and
                                    // matchFailTerm to matchFail, and so to the Arbitrary lookup
                                    // for the terminal type.
                                    return (Boolean) matchFailTermDcl.eval();
                                  }
                                }.eval(context, (ConsCell) termTypeDcls.eval());
                              }}).eval();
                          }}).eval();
                      }}).eval();
                  }
                  // A node with no forward that matched none of the three constructors goes to the
                  // fallback; a node that forwards is matched again as its forward.
                  if (!scrutineeIter.getNode().hasForward()) return (Boolean) matchFail.eval();
                  // Reassigning the loop variable restarts the constructor tests on the forward;
                  // each pass rebinds scrutinee, so the branches above see the current node.
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, (DecoratedNode) tDecorated.eval());
          }}).eval();
      }}).eval();
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:isTypeGeneratable", t); }
  }

  /**
   * Adapter that lets the runtime call this function through a NodeFactory with positional
   * children.
   */
  public final static class Factory extends NodeFactory<Boolean> {
    /**
     * Reads children 0, 1 and 2 as env, specEnv and t, so the array must hold at least three
     * entries.
     */
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PisTypeGeneratable.invoke(originCtx, children[0], children[1], children[2]);
    }
    /**
     * Curried type: a function of three positional parameters and no named ones, taking a
     * decorated Env, a decorated Env and a Type, with Boolean applied last as the result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0] ), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env")))
      , new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Type"))
      , new BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:compiler:extension:treegen:isTypeGeneratable";
    }
  }
  /**
   * Single shared factory instance for callers that need this function as a value; it holds no
   * state.
   */
  public static final NodeFactory<Boolean> factory = new Factory();
}
