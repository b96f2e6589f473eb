/*
 * Implements silver:util:deque:cons, which puts an element e in front of a deque q, as a
 * FunctionNode whose two children are e and q. The static invoke method builds and decorates a
 * Pcons node, then takes the decorated q and follows its forwarding chain until it reaches a
 * Pdeque node, failing through Perror if the chain ends first. From that Pdeque it reads four
 * children, named ln, l, rn and r, and returns what silver.util.deque.Pcheck gives for ln + 1, e
 * consed onto l, and rn and r unchanged. The static attribute arrays are shared by every Pcons
 * instance and are reached only through the getter overrides, while Factory lets the runtime call
 * invoke with an array of children and ask for the function's type.
 */
package silver.util.deque;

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
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Perror;

/**
 * Node for one call of cons; instances are built inside invoke and decorated there, so callers
 * normally go through invoke or factory rather than the constructor.
 */
public final class Pcons extends FunctionNode {
  /**
   * Child index of the element; getChild, getChildLazy and invoke's childAsIsLazy(i_e) all use 0
   * for e.
   */
  public static final int i_e = 0;
  /**
   * Child index of the deque; invoke decorates this child with childDecorated(i_q) before matching
   * on it.
   */
  public static final int i_q = 1;

  
	/**
	 * Size of the per-production local-attribute tables below; the count comes from Init, so every
	 * local array here grows or shrinks with it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_cons;
	/**
	 * Names of local attributes by index, read by getNameOfLocalAttr; entries stay null unless
	 * filled elsewhere.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Inherited-attribute equations per child, indexed by child number; only slot 1 (q) gets an array,
 * so slot 0 for e stays null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
	// Sized by NDeque.num_inh_attrs because q is the only child of Deque type;
	// getChildInheritedAttributes(1) returns this shared array.
	childInheritedAttributes[1] = new Lazy[NDeque.num_inh_attrs];
}

/**
 * Per child and per synthesized attribute, the inherited equations for translation attributes;
 * like the plain table, only child 1 has an entry.
 */
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
static {
	// One slot per Deque synthesized attribute, each left null until filled elsewhere;
	// getChildTransInheritedAttributes(1) returns this array.
	childTransInheritedAttributes[1] = new Lazy[NDeque.num_syn_attrs][];
}
/**
 * Decoration sites for translation attributes per child, again filled only for child 1 (q).
 */
public static final Lazy[][] childTransDecSites = new Lazy[2][];
static {
	// Sized by NDeque.num_syn_attrs, matching the translation-attribute table for the same child.
	childTransDecSites[1] = new Lazy[NDeque.num_syn_attrs];
}
/**
 * Local attribute equations and their decoration sites, indexed by local number and shared by all
 * instances through getLocal and getLocalDecSite.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
/**
 * Per local, the inherited and translation tables that mirror the child tables above; each has
 * num_local_attrs rows.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child; -1 in both slots marks that neither e nor q has an inherited-context type
 * variable.
 */
public static final int[] childInhContextTypeVars = new int[]{ -1, -1 };
/**
 * Created zero-filled with num_local_attrs entries and not changed in this class.
 */
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, possibly an unevaluated value, and is
   * overwritten with the demanded value on first access through its getter.
   */
  private Object child_e;
  private Object child_q;

  /**
   * Stores the two children as given without demanding them, so building a node does not force e
   * or q.
   */
  public Pcons(final Object c_e, final Object c_q) {
    super();
    child_e = c_e;
    child_q = c_q;
  }

  /**
   * Returns e after demanding it; writing the result back into child_e means later calls pass the
   * already-demanded value to Util.demand instead of the original.
   */
  public final Object getChild_e() {
    // Util.demand turns the stored child into its value; the cast-free return keeps e's type open,
    // since the element type is a type variable.
    final Object result = Util.demand(child_e);
    // Caching the demanded value here also changes what getChildLazy(0) returns afterwards.
    child_e = result;
    return result;
  }

  /**
   * Same demand-and-store pattern as getChild_e, with a cast to NDeque; a child that does not
   * demand to an NDeque raises ClassCastException here.
   */
  public final NDeque getChild_q() {
    // The cast happens before the write-back, so a failed cast leaves child_q unchanged.
    final NDeque result = (NDeque)Util.demand(child_q);
    child_q = result;
    return result;
  }

/**
 * Indexed access that demands the child; indices other than 0 and 1 give null instead of throwing.
 */
@Override
public Object getChild(final int index) {
switch (index) {
  case 0: return getChild_e();
  case 1: return getChild_q();
  default: return null;
}

}

/**
 * Returns the stored child without demanding it, so the caller may get either the original value
 * or the cached result of an earlier getChild call.
 */
@Override
public Object getChildLazy(final int index) {
switch (index) {
  case 0: return child_e;
  case 1: return child_q;
  default: return null;
}

}

/**
 * No child of cons has its own decoration site, so every index yields null.
 */
@Override
public Lazy getChildDecSite(final int index) {
switch (index) {
  default: return null;
}

}

/**
 * Fixed at two to match i_e and i_q and the two-slot child tables.
 */
@Override
public final int getNumberOfChildren() {
return 2;
}

/**
 * Each of these table getters indexes a shared static array directly; a key outside the table's
 * range throws ArrayIndexOutOfBoundsException, and child key 0 returns null from the child tables.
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

@Override
public Lazy getLocal(final int key) {
return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}

/**
 * Reports the size fixed by Init rather than counting non-null entries.
 */
@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

/**
 * Returns the name stored in occurs_local at that index, which may be null if none was filled in.
 */
@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}

  /**
   * Fully qualified Silver name of the function, also used by Factory.toString and in the
   * TraceException message.
   */
  @Override
  public String getName() {
    return "silver:util:deque:cons";
  }

  /**
   * Evaluates cons(e, q): decorates a new node, matches its q child against Pdeque, and returns
   * Pcheck applied to the rebuilt parts; for example, q with ln = 2, l = [b, c], rn = 1, r = [d]
   * and e = a leads to Pcheck with 3, [a, b, c], 1 and [d].
   */
  public static NDeque invoke(final OriginContext originCtx, final Object c_e, final Object c_q) {
    try {
      // Decoration gives the DecoratedNode through which the child q is decorated and e is read
      // lazily; every inner thunk closes over this context.
      final DecoratedNode context = new Pcons(c_e, c_q).decorate(originCtx);
            // Each nested Thunk here is built and evaluated at once with eval, so the nesting only
            // scopes the bindings; the real work runs before invoke returns except for the four
            // argument thunks handed to Pcheck.
            return new Thunk<NDeque>(
                    new Thunk.Evaluable<NDeque>() {
                        @Override
                        public final NDeque eval() {
                            // Wraps the decorated q so that decoration of the child happens only
                            // when the pattern match below asks for its scrutinee.
                            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(
                                    new Thunk.Evaluable<DecoratedNode>() {
                                        @Override
                                        public final DecoratedNode eval() {
                                            // Decorates child q in the context of this cons node;
                                            // this is the starting point of the forwarding walk.
                                            return context.childDecorated(i_q);
                                        }
                                    }
                            );
                            // Inner thunk that sets up the failure path and then runs the pattern
                            // match, evaluated immediately.
                            return new Thunk<NDeque>(
                                    new Thunk.Evaluable<NDeque>() {
                                        @Override
                                        public final NDeque eval() {
                                            // Failure result shared by every branch: both the end
                                            // of the forwarding chain and the chained matchFail1
                                            // to matchFail3 thunks come back to this one.
                                            final Thunk<NDeque> matchFail = new Thunk<NDeque>(
                                                    new Thunk.Evaluable<NDeque>() {
                                                        @Override
                                                        public final NDeque eval() {
                                                            // Calls Perror with a message naming the source
                                                            // location of the match; uncheckedCast only gives
                                                            // the result the NDeque type expected by the
                                                            // callers.
                                                            return Util.<NDeque>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:22:9\n")));
                                                        }
                                                    }
                                            );
                                            // Anonymous matcher run once with the decorated q as
                                            // its first scrutinee; it returns either the result of
                                            // the Pdeque branch or matchFail.
                                            return new PatternLazy<DecoratedNode, NDeque>() {
                                                @Override
                                                public final NDeque eval(
                                                        final DecoratedNode context,
                                                        DecoratedNode scrutineeIter) {
                                                    // Loops over the forwarding chain: each pass tests
                                                    // the current node, and only a non-Pdeque node with
                                                    // a forward continues the loop.
                                                    while (true) {
                                                        final DecoratedNode scrutinee = scrutineeIter;
                                                        final Node scrutineeNode =
                                                                scrutinee.getNode();
                                                        // Only Pdeque matches; any other production counts
                                                        // as a miss on this pass and falls through to the
                                                        // forwarding check.
                                                        if (scrutineeNode instanceof silver.util.deque.Pdeque) {
                                                            // Pattern variable for child 0 of the Pdeque, read
                                                            // undecorated with childAsIs and cast to Integer
                                                            // only when this thunk is evaluated.
                                                            final Thunk<Integer> lnPv =
                                                                    new Thunk<>(new Thunk.Evaluable<Integer>() {
                                                                        @Override
                                                                        public final Integer eval() {
                                                                            return (Integer) scrutinee.childAsIs(0);
                                                                        }
                                                                    });
                                                            // Child 1 of the Pdeque, taken as a ConsCell list;
                                                            // the cast fails with ClassCastException only when
                                                            // the thunk is forced.
                                                            final Thunk<ConsCell> lPv =
                                                                    new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                                        @Override
                                                                        public final ConsCell eval() {
                                                                            return (ConsCell) scrutinee.childAsIs(1);
                                                                        }
                                                                    });
                                                            // Child 2 of the Pdeque, the Integer that is passed
                                                            // on to Pcheck unchanged as rn.
                                                            final Thunk<Integer> rnPv =
                                                                    new Thunk<>(new Thunk.Evaluable<Integer>() {
                                                                        @Override
                                                                        public final Integer eval() {
                                                                            return (Integer) scrutinee.childAsIs(2);
                                                                        }
                                                                    });
                                                            // Child 3 of the Pdeque, the ConsCell passed on to
                                                            // Pcheck unchanged as r.
                                                            final Thunk<ConsCell> rPv =
                                                                    new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                                        @Override
                                                                        public final ConsCell eval() {
                                                                            return (ConsCell) scrutinee.childAsIs(3);
                                                                        }
                                                                    });
                                                            // Body of the Pdeque branch; the returns here leave
                                                            // the loop, so after a successful match the
                                                            // forwarding check below is not reached.
                                                            return new Thunk<NDeque>(
                                                                    new Thunk.Evaluable<NDeque>() {
                                                                        @Override
                                                                        public final NDeque eval() {
                                                                            // matchFail1 to matchFail3 each defer to the thunk
                                                                            // before them and end at matchFail, so any failure
                                                                            // inside the branch gives the same Perror result.
                                                                            final Thunk<NDeque> matchFail1 = new Thunk<NDeque>(
                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                        @Override
                                                                                        public final NDeque eval() {
                                                                                            return matchFail.eval();
                                                                                        }
                                                                                    }
                                                                            );
                                                                            return new Thunk<NDeque>(
                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                        @Override
                                                                                        public final NDeque eval() {
                                                                                            // Second link of the failure chain; evaluating it
                                                                                            // evaluates matchFail1 and so matchFail.
                                                                                            final Thunk<NDeque> matchFail2 = new Thunk<NDeque>(
                                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                                        @Override
                                                                                                        public final NDeque eval() {
                                                                                                            return matchFail1.eval();
                                                                                                        }
                                                                                                    }
                                                                                            );
                                                                                            return new Thunk<NDeque>(
                                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                                        @Override
                                                                                                        public final NDeque eval() {
                                                                                                            // Third link of the failure chain, handed on through
                                                                                                            // matchFail2 to matchFail.
                                                                                                            final Thunk<NDeque> matchFail3 = new Thunk<NDeque>(
                                                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                                                        @Override
                                                                                                                        public final NDeque eval() {
                                                                                                                            return matchFail2.eval();
                                                                                                                        }
                                                                                                                    }
                                                                                                            );
                                                                                                            return new Thunk<NDeque>(
                                                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                                                        @Override
                                                                                                                        public final NDeque eval() {
                                                                                                                            new Thunk<NDeque>(
                                                                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                                                                        @Override
                                                                                                                                        public final NDeque eval() {
                                                                                                                                            return matchFail3.eval();
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                            );
                                                                                                                            // From here the pattern variables are bound to the
                                                                                                                            // names r, rn, l and ln used in the function body,
                                                                                                                            // each as a thunk that forwards to the matching Pv
                                                                                                                            // thunk, so no child is read until Pcheck or a later
                                                                                                                            // consumer forces it.
                                                                                                                            return new Thunk<NDeque>(
                                                                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                                                                        @Override
                                                                                                                                        public final NDeque eval() {
                                                                                                                                            // Binds r to the Pdeque's fourth child without
                                                                                                                                            // evaluating it.
                                                                                                                                            final Thunk<ConsCell> r =
                                                                                                                                                    new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                                                        @Override
                                                                                                                                                        public final ConsCell eval() {
                                                                                                                                                            return rPv.eval();
                                                                                                                                                        }
                                                                                                                                                    });
                                                                                                                                            return new Thunk<NDeque>(
                                                                                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                                                                                        @Override
                                                                                                                                                        public final NDeque eval() {
                                                                                                                                                            // Binds rn to the Pdeque's third child, still
                                                                                                                                                            // unevaluated.
                                                                                                                                                            final Thunk<Integer> rn =
                                                                                                                                                                    new Thunk<>(new Thunk.Evaluable<Integer>() {
                                                                                                                                                                        @Override
                                                                                                                                                                        public final Integer eval() {
                                                                                                                                                                            return rnPv.eval();
                                                                                                                                                                        }
                                                                                                                                                                    });
                                                                                                                                                            return new Thunk<NDeque>(
                                                                                                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                                                                                                        @Override
                                                                                                                                                                        public final NDeque eval() {
                                                                                                                                                                            // Binds l to the Pdeque's second child, still
                                                                                                                                                                            // unevaluated.
                                                                                                                                                                            final Thunk<ConsCell> l =
                                                                                                                                                                                    new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                                                                                        @Override
                                                                                                                                                                                        public final ConsCell eval() {
                                                                                                                                                                                            return lPv.eval();
                                                                                                                                                                                        }
                                                                                                                                                                                    });
                                                                                                                                                                            return new Thunk<NDeque>(
                                                                                                                                                                                    new Thunk.Evaluable<NDeque>() {
                                                                                                                                                                                        @Override
                                                                                                                                                                                        public final NDeque eval() {
                                                                                                                                                                                            // Binds ln to the Pdeque's first child, still
                                                                                                                                                                                            // unevaluated.
                                                                                                                                                                                            final Thunk<Integer> ln =
                                                                                                                                                                                                    new Thunk<>(new Thunk.Evaluable<Integer>() {
                                                                                                                                                                                                        @Override
                                                                                                                                                                                                        public final Integer eval() {
                                                                                                                                                                                                            return lnPv.eval();
                                                                                                                                                                                                        }
                                                                                                                                                                                                    });
                                                                                                                                                                                            // Passes four lazy arguments in the order ln + 1,
                                                                                                                                                                                            // cons(e, l), rn, r; only the first two are new
                                                                                                                                                                                            // values, and r and rn are handed over as the same
                                                                                                                                                                                            // thunks that were bound above.
                                                                                                                                                                                            return silver.util.deque.Pcheck.invoke(originCtx, new Thunk<java.lang.Object>(new Thunk.Evaluable<java.lang.Object>() {
                                                                                                                                                                                                @Override
                                                                                                                                                                                                public final java.lang.Object eval() {
                                                                                                                                                                                                    // Forces ln and adds one, so a deque with ln = 4
                                                                                                                                                                                                    // yields 5; Java int addition wraps around at
                                                                                                                                                                                                    // Integer.MAX_VALUE, and the sum is boxed back to an
                                                                                                                                                                                                    // Integer.
                                                                                                                                                                                                    return ln.eval().intValue() + 1;
                                                                                                                                                                                                }
                                                                                                                                                                                            }), new Thunk<java.lang.Object>(new Thunk.Evaluable<java.lang.Object>() {
                                                                                                                                                                                                @Override
                                                                                                                                                                                                public final java.lang.Object eval() {
                                                                                                                                                                                                    // Builds the new list with silver.core's cons,
                                                                                                                                                                                                    // putting e in front of l; e is passed through
                                                                                                                                                                                                    // childAsIsLazy, so the element itself is not
                                                                                                                                                                                                    // evaluated by this call.
                                                                                                                                                                                                    return silver.core.Pcons.invoke(originCtx, context.childAsIsLazy(i_e), l);
                                                                                                                                                                                                }
                                                                                                                                                                                            }), rn, r);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                            ).eval();
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                            ).eval();
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                            ).eval();
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                            ).eval();
                                                                                                                        }
                                                                                                                    }
                                                                                                            ).eval();
                                                                                                        }
                                                                                                    }
                                                                                            ).eval();
                                                                                        }
                                                                                    }
                                                                            ).eval();
                                                                        }
                                                                    }
                                                            ).eval();
                                                        }
                                                        // Reached only when the current node is not a
                                                        // Pdeque; a node with no forward ends the walk and
                                                        // gives the shared failure result.
                                                        if (!scrutineeIter.getNode().hasForward()) {
                                                            return matchFail.eval();
                                                        }
                                                        // Moves to the forwarded node and repeats the test,
                                                        // so a q that forwards one or more times to a Pdeque
                                                        // still matches.
                                                        scrutineeIter = scrutineeIter.forward();
                                                    }
                                                }
                                            }.eval(context, matchExpr.eval());
                                        }
                                    }
                            ).eval();
                        }
                    }
            ).eval();

    } catch (Throwable t) {
      // Wraps any failure raised while invoke runs, including a failed cast or the Perror call,
      // with the function's name; the thunks handed to Pcheck defer their work, so their failures
      // are wrapped here only if they are forced before invoke returns.
      throw new TraceException("Error while evaluating function silver:util:deque:cons", t);
    }
  }

  /**
   * Runtime entry point for calling cons from an array of arguments and for asking the function's
   * type.
   */
  public static final class Factory extends NodeFactory<NDeque> {
    @Override
    public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Takes the element from slot 0 and the deque from slot 1, the same order as i_e and i_q; an
      // array shorter than two throws ArrayIndexOutOfBoundsException, and the named arguments are
      // not passed on.
      return Pcons.invoke(originCtx, children[0], children[1]);
    }
    /**
     * Builds the type of cons as a two-argument function from an element of type a and a Deque of
     * a to a Deque of a.
     */
    @Override
    public final AppTypeRep getType() {
      // A fresh type variable on each call, so each request for the type gets its own a rather
      // than sharing one across callers.
      final VarTypeRep freshTypeVar = new VarTypeRep();
      // The same freshTypeVar is used for the element, the argument Deque and the result Deque,
      // which ties all three to one element type; the empty String array means no named
      // parameters.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), freshTypeVar), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar)), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar));
    }
    /**
     * Prints the function's Silver name, matching getName on the node.
     */
    @Override
    public final String toString() {
      return "silver:util:deque:cons";
    }
  }

  /**
   * Single shared Factory instance exposed for callers that look up cons as a function value.
   */
  public static final NodeFactory<NDeque> factory = new Factory();
}
