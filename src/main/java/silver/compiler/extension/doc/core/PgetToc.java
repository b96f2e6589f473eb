/*
 * Computes a Boolean from a list of documentation settings by walking the list from its head. It
 * returns the child value of the first element that is a tocConfig production, or that forwards to
 * one. An empty list, or a list with no such element, gives false. The static invoke builds a
 * PgetToc node around the lazy list argument, decorates it, and pattern-matches on its only child.
 * When the head does not match, invoke calls itself on the tail. Factory exposes the same call for
 * generic application.
 */
package silver.compiler.extension.doc.core;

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

import silver.core.Perror;

public final class PgetToc extends FunctionNode {
    /**
     * Index of the single list child; invoke uses it with childAsIs, and getChild and getChildLazy
     * use it in their only case.
     */
    public static final int i_args = 0;
    /**
     * Size of every per-local table below; the count comes from Init, so it stays in step with the
     * rest of the attribute numbering.
     */
    public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getToc;
    public final static String[] occurs_local = new String[num_local_attrs];
    /**
     * Each of these child tables has one slot because the function has exactly one child; the rows
     * start out null.
     */
    public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
    public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
    public final static Lazy[][] childTransDecSites = new Lazy[1][];
    public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
    public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
    public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
    /**
     * One entry per child, so it holds a single -1 for the list argument.
     */
    public final static int[] childInhContextTypeVars = new int[] { -1 };
    public final static int[] localInhContextTypeVars = new int[num_local_attrs];
    /**
     * Holds either the argument exactly as passed in or, once getChild_args has run, the forced
     * ConsCell that replaced it.
     */
    private Object args;
    public PgetToc(final Object c_args) {
        super();
        this.args = c_args;
    }
    /**
     * Forces the stored argument with Util.demand and writes the result back, so later calls
     * return the cached list without evaluating it again; a value that is not a ConsCell fails the
     * cast here.
     */
    public final ConsCell getChild_args() {
        final ConsCell result = (ConsCell)Util.demand(this.args);
        this.args = result;
        return result;
    }
    /**
     * Index 0 is the only child; any other index returns null rather than throwing.
     */
    public final Object getChild(final int i) {
        switch(i) {
        case 0:
            return this.getChild_args();
        default:
            return null;
        }
    }
    /**
     * Unlike getChild, returns the field as it currently stands, which may be the unforced
     * argument or the list cached by an earlier getChild_args.
     */
    public final Object getChildLazy(final int i) {
        switch(i) {
        case 0:
            return this.args;
        default:
            return null;
        }
    }
    /**
     * No child has a declaration site, so every index yields null.
     */
    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default:
            return null;
        }
    }
    public final int getNumberOfChildren() {
        return 1;
    }
    /**
     * This getter and the ones below are plain lookups into the static tables; an index outside
     * the table size throws ArrayIndexOutOfBoundsException.
     */
    public final Lazy[] getLocalInheritedAttributes(final int index) {
        return localInheritedAttributes[index];
    }
    public final Lazy[] getChildInheritedAttributes(final int index) {
        return childInheritedAttributes[index];
    }
    public final Lazy[][] getLocalTransInheritedAttributes(final int index) {
        return localTransInheritedAttributes[index];
    }
    public final Lazy[][] getChildTransInheritedAttributes(final int index) {
        return childTransInheritedAttributes[index];
    }
    public final Lazy[] getLocalTransDecSites(final int index) {
        return localTransDecSites[index];
    }
    public final Lazy[] getChildTransDecSites(final int index) {
        return childTransDecSites[index];
    }
    public final Lazy getLocal(final int index) {
        return localAttributes[index];
    }
    public final Lazy getLocalDecSite(final int index) {
        return localDecSites[index];
    }
    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }
    public final String getNameOfLocalAttr(final int i) {
        return occurs_local[i];
    }
    public final String getName() {
        return "silver:compiler:extension:doc:core:getToc";
    }
    /**
     * Decorates a fresh node so that the match can read the argument through context.childAsIs.
     * Each nested Thunk is then built and evaluated on the spot, so the match itself runs at once
     * inside this call.
     */
    public final static Boolean invoke(final OriginContext originCtx, final Object c_args) {
        try {
            final DecoratedNode context = new PgetToc(c_args).decorate(originCtx);
            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    public Boolean eval() {
                        // matchExpr reads the raw child as stored; it is evaluated once, as the
                        // scrutinee handed to the PatternLazy at the end.
                        final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            public ConsCell eval() {
                                return (ConsCell)context.childAsIs(i_args);
                            }
                        });
                        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                public Boolean eval() {
                                    // failOuter raises a runtime error through Perror, reported as
                                    // a failed pattern match; its cast to Boolean only fits the
                                    // thunk's type.
                                    final Thunk<Boolean> failOuter = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                            public Boolean eval() {
                                                return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:137:9\n")));
                                            }
                                        });
                                    return (new PatternLazy<ConsCell, Boolean>() {
                                            public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                                final ConsCell scrutinee = scrutineeIter;
                                                // Cons case: head and tail are wrapped in thunks, so
                                                // the tail is fetched only if the head fails to
                                                // match.
                                                if(!scrutineeIter.nil()) {
                                                    final Thunk<NDocConfigSetting> head = new Thunk<NDocConfigSetting>(new Thunk.Evaluable<NDocConfigSetting>() {
                                                            public NDocConfigSetting eval() {
                                                                return (NDocConfigSetting)scrutinee.head();
                                                            }
                                                        });
                                                    final Thunk<ConsCell> tail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            public ConsCell eval() {
                                                                return scrutinee.tail();
                                                            }
                                                        });
                                                    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                            public Boolean eval() {
                                                                // failCons is the fallback for a head that does not
                                                                // match. It recurses into PgetToc.invoke on the
                                                                // tail, so each skipped element adds one decorated
                                                                // node and one nested Java call. Example: for
                                                                // [grammarNoDocsConfig(true), tocConfig(true)] the
                                                                // first element falls through to here, and the
                                                                // recursive call returns true from the second.
                                                                final Thunk<Boolean> failCons = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                        public Boolean eval() {
                                                                            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                    public Boolean eval() {
                                                                                        final Thunk<Boolean> failInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                public Boolean eval() {
                                                                                                    return (Boolean)failOuter.eval();
                                                                                                }
                                                                                            });
                                                                                        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                public Boolean eval() {
                                                                                                    new Thunk(new Thunk.Evaluable<Boolean>() {
                                                                                                            public Boolean eval() {
                                                                                                                return (Boolean)failInner.eval();
                                                                                                            }
                                                                                                        });
                                                                                                    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                            public Boolean eval() {
                                                                                                                // rest wraps the tail in a thunk, so the recursive
                                                                                                                // call gets a lazy argument just as a top-level call
                                                                                                                // may.
                                                                                                                final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                        public ConsCell eval() {
                                                                                                                            return (ConsCell)tail.eval();
                                                                                                                        }
                                                                                                                    });
                                                                                                                // The recursive call's result becomes the result for
                                                                                                                // the whole list from this element on.
                                                                                                                return PgetToc.invoke(originCtx, rest);
                                                                                                            }
                                                                                                        }).eval();
                                                                                                }
                                                                                            }).eval();
                                                                                    }
                                                                                }).eval();
                                                                        }
                                                                    });
                                                                // Matches the decorated head against the tocConfig
                                                                // production. The head is decorated at the call
                                                                // below, with context as its parent and null
                                                                // inherited-attribute arrays.
                                                                return (new PatternLazy<DecoratedNode, Boolean>() {
                                                                        public final Boolean eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
                                                                            final DecoratedNode scrutinee = scrutineeIter;
                                                                            final Node scrutineeNode = scrutinee.getNode();
                                                                            // Direct hit: the Boolean stored as child 0 of the
                                                                            // tocConfig node is the answer, and no later element
                                                                            // is examined.
                                                                            if(scrutineeNode instanceof PtocConfig) {
                                                                                final Thunk<Boolean> cfgValue = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                        public Boolean eval() {
                                                                                            return (Boolean)scrutinee.childAsIs(0);
                                                                                        }
                                                                                    });
                                                                                return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                        public Boolean eval() {
                                                                                            final Thunk<Boolean> failCfg = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                    public Boolean eval() {
                                                                                                        return (Boolean)failCons.eval();
                                                                                                    }
                                                                                                });
                                                                                            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                    public Boolean eval() {
                                                                                                        new Thunk(new Thunk.Evaluable<Boolean>() {
                                                                                                                public Boolean eval() {
                                                                                                                    return (Boolean)failCfg.eval();
                                                                                                                }
                                                                                                            });
                                                                                                        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                                public Boolean eval() {
                                                                                                                    final Thunk<Boolean> v = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                                            public Boolean eval() {
                                                                                                                                return (Boolean)cfgValue.eval();
                                                                                                                            }
                                                                                                                        });
                                                                                                                    return v.eval();
                                                                                                                }
                                                                                                            }).eval();
                                                                                                    }
                                                                                                }).eval();
                                                                                        }
                                                                                    }).eval();
                                                                            }
                                                                            // The head is not a tocConfig. If its production
                                                                            // forwards, the same matcher reruns on the forwarded
                                                                            // tree, so a setting that forwards to a tocConfig
                                                                            // still counts. A production that does not forward,
                                                                            // such as grammarNoDocsConfig, falls back to
                                                                            // failCons and the search moves on to the tail.
                                                                            if(!scrutineeIter.getNode().hasForward()) {
                                                                                return (Boolean)failCons.eval();
                                                                            } else {
                                                                                // Calling this.eval again follows a forwarding chain
                                                                                // of any length, until it reaches a tocConfig or a
                                                                                // node that does not forward.
                                                                                return this.eval(context, (DecoratedNode)scrutineeIter.forward());
                                                                            }
                                                                        }
                                                                    }).eval(context, ((NDocConfigSetting)head.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                                                            }
                                                        }).eval();
                                                }
                                                // Empty list, which includes the end reached after
                                                // every element failed to match: no tocConfig was
                                                // found, so the result is false.
                                                if(scrutinee.nil()) {
                                                    return false;
                                                } else {
                                                    return (Boolean)failOuter.eval();
                                                }
                                            }
                                        }).eval(context, (ConsCell)matchExpr.eval());
                                }
                            }).eval();
                    }
                }).eval();
        } catch(final Throwable __t) {
            // Any Throwable from the match is rethrown wrapped with the function name, including
            // the Perror failure and errors from forcing the list or its elements. Each recursive
            // call adds its own layer of wrapping.
            throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getToc", __t);
        }
    }
    public final static NodeFactory<Boolean> factory = new Factory();
    public static final class Factory extends NodeFactory<Boolean> {
        public Factory() {
            super();
        }
        public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // children[0] is passed on unforced, so the list stays lazy until invoke demands it.
            return PgetToc.invoke(originCtx, children[0]);
        }
        public final AppTypeRep getType() {
            // Builds the type of a one-argument function from a list of DocConfigSetting to
            // Boolean, nested as AppTypeRep(AppTypeRep(function constructor, argument type),
            // result type).
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new BaseTypeRep("Boolean"));
        }
        public final String toString() {
            return "silver:compiler:extension:doc:core:getToc";
        }
    }
}
