/*
 * Turns a Type into a display string for its type constructor. The argument is passed through
 * PdropDecorated, decorated afresh with no inherited attributes, and matched against PappType,
 * following the forward chain until a node matches. On a match, the applied part (child 0) is
 * reapplied to a nonterminal type named "_" and the result is rendered with PprettyType. If no
 * node in the chain is a PappType, Perror is called with a message quoting the argument's pretty
 * form. The steps are wrapped in Thunks, but each one is evaluated at once, so the match and any
 * error happen inside invoke and its try. Factory exposes the function as Type to String.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Perror;

public final class PmonadToString extends FunctionNode {
/**
 * Index of the type child. It is used to read the child back from the decorated context, both for
 * the match and for the error text.
 */
public static final int i_ty = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadToString;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Sized from NType's inherited and synthesized attribute counts because the only child is a Type;
// keys other than 0 are out of range.
childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NType.num_syn_attrs];
}private Object child_ty;

public PmonadToString(final Object c_ty) {
  child_ty = c_ty;
}

/**
 * Forces the argument on first use and caches the NType in the field, so it is evaluated at most
 * once through this getter.
 */
public final NType getChild_ty() {
  NType result = (NType)Util.demand(child_ty);
  child_ty = result;
  return result;
}
@Override
public Object getChild(final int index) {
  switch(index) {
  case 0:
    return getChild_ty();
  default:
    return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case 0:
    return child_ty;
  default:
    return null;
  }
}
@Override
public Lazy getChildDecSite(final int index) {
  switch(index) {
  default:
    return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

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

@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

@Override
public String getName() {
  return "silver:compiler:extension:implicit_monads:monadToString";
}

public static StringCatter invoke(final OriginContext originCtx, final Object c_ty) {
  try {
    // Decorating this node lets the argument be fetched through childDecoratedLazy, and
    // transformUndecorate passes on the plain Type.
    final DecoratedNode context = (new PmonadToString(c_ty)).decorate(originCtx);
    return (StringCatter)new Thunk(new Thunk.Evaluable() {
            public final StringCatter eval() {
              // The scrutinee is the argument after PdropDecorated. The failure message further
              // down instead pretty-prints the argument as it was passed in.
              final Thunk matchExpr = new Thunk(new Thunk.Evaluable() {
                  public final NType eval() {
                    return PdropDecorated.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
                  }

                });
              
              return (StringCatter)new Thunk(new Thunk.Evaluable() {
                  public final StringCatter eval() {
                    // Shared failure path. Its thunk is evaluated only when the forward chain runs
                    // out without a PappType, or when a matched branch falls through to
                    // matchFailInner.
                    final Thunk matchFail = new Thunk(new Thunk.Evaluable() {
                        public final StringCatter eval() {
                          return (StringCatter)new Thunk(new Thunk.Evaluable() {
                              public final StringCatter eval() {
                                new Thunk(new Thunk.Evaluable() {
                                        public final StringCatter eval() {
                                          return (StringCatter)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:142:5\n"))));
                                        }

                                      });
                                // The message is "Tried to get monadToString for a non-monadic
                                // type (" followed by the pretty type and ")". It is joined with
                                // the String Semigroup's append, and Perror is given the result.
                                return (StringCatter)(Util.uncheckedCast(Perror.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Tried to get monadToString for a non-monadic type ("), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
                                                            public final Object eval() {
                                                              return PprettyType.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
                                                            }

                                                          }), new StringCatter(")")}, null);
                                                  }

                                                })}, null);
                                        }

                                      }))));
                              }

                            }).eval();
                        }

                      });
                    
                    // Loops over the freshly decorated scrutinee. That decoration passes null for
                    // all inherited attributes, so the match sees the node only through its
                    // production and children.
                    return new PatternLazy<DecoratedNode, StringCatter>() {
                      @Override
                      public final StringCatter eval(final DecoratedNode context, DecoratedNode scrutinee_iter) {
                        // Follow the forwarding chain until a production matches
                        while (true) {
                        // Each pass tests the current node; scrutinee_iter advances along forwards
                        // between passes.
                        final DecoratedNode scrutinee = (scrutinee_iter);
                        final Node scrutinee_node = scrutinee.getNode();
                        // Only PappType matches. Child 0, the applied type, is bound lazily as
                        // pvC; child 1, the argument, plays no part in the result.
                        if (scrutinee_node instanceof PappType) {
                          final Thunk pvC = new Thunk(new Thunk.Evaluable() {
                              public final DecoratedNode eval() {
                                return (scrutinee.childDecorated(0));
                              }

                            });
                          
                          new Thunk(new Thunk.Evaluable() {
                              public final DecoratedNode eval() {
                                return (scrutinee.childDecorated(1));
                              }

                            });
                          
                          // These nested thunks are evaluated on the spot, so a matching node
                          // returns its pretty string directly. matchFailInner only delegates to
                          // matchFail.
                          return (StringCatter)new Thunk(new Thunk.Evaluable() {
                              public final StringCatter eval() {
                                final Thunk matchFailInner = new Thunk(new Thunk.Evaluable() {
                                    public final StringCatter eval() {
                                      return (StringCatter)matchFail.eval();
                                    }

                                  });
                                
                                return (StringCatter)new Thunk(new Thunk.Evaluable() {
                                    public final StringCatter eval() {
                                      new Thunk(new Thunk.Evaluable() {
                                              public final StringCatter eval() {
                                                return (StringCatter)matchFailInner.eval();
                                              }

                                            });
                                      
                                      return (StringCatter)new Thunk(new Thunk.Evaluable() {
                                          public final StringCatter eval() {
                                            final Thunk c = new Thunk(new Thunk.Evaluable() {
                                                public final DecoratedNode eval() {
                                                  return (DecoratedNode)pvC.eval();
                                                }

                                              });
                                            
                                            // Example: for a PappType whose child 0 is Maybe and
                                            // child 1 is Integer, PprettyType receives a new
                                            // PappType of Maybe and the nonterminal "_", so the
                                            // result prints Maybe with a placeholder argument.
                                            return PprettyType.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
                                                    public final Object eval() {
                                                      // Keeps child 0 of the matched node undecorated and
                                                      // supplies "_" as the new argument, dropping the
                                                      // original one.
                                                      return new PappType(false, Thunk.transformUndecorate(c), new Thunk(new Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                return new PnonterminalType(false, new StringCatter("_"), ConsCell.nil, false);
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
                        // The chain ends at a node with no forward, and only then is the failure
                        // path taken, after every production along the chain has been tested.
                        if (!scrutinee_iter.getNode().hasForward()) {
                          return (StringCatter)matchFail.eval();
                        }
                        // Forwarding yields another decorated node, whose production is tested on
                        // the next pass.
                        scrutinee_iter = scrutinee_iter.forward();
                        }
                      }

                    }.eval(context, ((NType)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                  }

                }).eval();
              
            }

          }).eval();
  } catch (Throwable __t) {
    // Because the match runs eagerly, any Throwable from matching, printing or Perror is caught
    // here and rethrown wrapped with this function's name.
    throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadToString", __t);
  }}

public static final NodeFactory<StringCatter> factory;

/**
 * Adapter for array calls: children[0] is the type and annotations are ignored.
 */
public static final class Factory extends NodeFactory<StringCatter> {
  @Override
  public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PmonadToString.invoke(originCtx, children[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // Encodes Type -> String as a one-argument function type applied to Type, then to String.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:implicit_monads:monadToString";
  }

}
static {
  // Single factory instance, created once when the class loads.
  factory = new Factory();
}
}
