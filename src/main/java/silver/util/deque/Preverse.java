/*
 * Implements the deque reverse function as a one-child function node: it holds a deque argument,
 * decorates itself, and pattern-matches the decorated child against Pdeque. On a match it builds a
 * new Pdeque with the front list and length swapped for the back list and length. A non-Pdeque
 * node is followed through its forwards until a Pdeque appears; if none does, the result comes
 * from Perror with a match-failure message. The static tables and overrides expose the child and
 * any locals to the decoration machinery, and Factory lets the function be invoked and typed
 * generically.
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

public final class Preverse extends FunctionNode {

/**
 * Index of the only child, used both by getChild and by childDecorated inside invoke.
 */
public static final int i_q = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_reverse;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These per-child tables have one slot because the function has one parameter; the static block
 * sizes slot 0 by NDeque's inherited and synthesized attribute counts.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
static {
	childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NDeque.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NDeque.num_syn_attrs];
}
/**
 * Holds one entry for the single child, set to -1.
 */
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either the unevaluated argument or, after the first getChild_q call, the demanded NDeque.
 */
private Object child_q;
public Preverse(final Object c_q) {
	super();
	this.child_q = c_q;
}
public final NDeque getChild_q() {
	final NDeque undecorated = (NDeque)(Util.demand(this.child_q));
	// Storing the demanded value back means later calls pass an already-evaluated NDeque to
	// Util.demand instead of the original lazy argument.
	this.child_q = undecorated;
	return undecorated;
}

@Override
public Object getChild(final int i) {
	// Only index 0 exists; any other index yields null rather than throwing.
	switch (i) {
	case 0: return this.getChild_q();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int i) {
	switch (i) {
	// Returns the stored value without forcing it, so it may be lazy or already the NDeque.
	case 0: return this.child_q;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int i) {
	// No child has a decoration site, so every index yields null.
	switch (i) {
	default: return null;
	}
}
@Override
public final int getNumberOfChildren() { return 1; }
@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
	return localInheritedAttributes[i];
}
@Override
public Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return localTransInheritedAttributes[i];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int i) {
	return childTransInheritedAttributes[i];
}
@Override
public Lazy[] getLocalTransDecSites(final int i) {
	return localTransDecSites[i];
}
@Override
public Lazy[] getChildTransDecSites(final int i) {
	return childTransDecSites[i];
}
@Override
public Lazy getLocal(final int i) {
	return localAttributes[i];
}
@Override
public Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

@Override
public String getName() {
	return "silver:util:deque:reverse";
}

public static NDeque invoke(final OriginContext originCtx, final Object c_q) {
	try {
	// Decoration happens eagerly here, but the child itself is only decorated when matchExpr is
	// forced inside the thunk below.
	final DecoratedNode context = new Preverse(c_q).decorate(originCtx);
	return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
		public final NDeque eval() {
		final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
			public final DecoratedNode eval() {
		return context.childDecorated(i_q);
			}});
		return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
			public final NDeque eval() {
		final Thunk<NDeque> matchFail = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
			public final NDeque eval() {
		return (NDeque)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:73:9\n")));
			}});
		// The loop tries the Pdeque case on the current node, then steps to its forward and
		// retries; it ends either with a built result or with matchFail.
		return new PatternLazy<DecoratedNode, NDeque>() {public final NDeque eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
			while (true) {
				final DecoratedNode scrutinee = scrutineeIter;
				Node scrutineeNode = scrutinee.getNode();
				// The four children are read with childAsIs in constructor order ln, l, rn, r,
				// each wrapped in a thunk so it is fetched only when the result needs it.
				if (scrutineeNode instanceof Pdeque) {
					final Thunk<Integer> ln = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
						public final Integer eval() {
					return (Integer)scrutinee.childAsIs(0);
						}});
					final Thunk<ConsCell> l = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
					return (ConsCell)scrutinee.childAsIs(1);
						}});
					final Thunk<Integer> rn = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
						public final Integer eval() {
					return (Integer)scrutinee.childAsIs(2);
						}});
					final Thunk<ConsCell> r = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
					return (ConsCell)scrutinee.childAsIs(3);
						}});
					return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					// Each matchFailN thunk only evaluates the previous one, so forcing any of
					// them ends at the Perror thunk.
					final Thunk<NDeque> matchFail1 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					return (NDeque)matchFail.eval(); 
						}});
					return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					final Thunk<NDeque> matchFail2 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					return (NDeque)matchFail1.eval(); 
						}});
					return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					final Thunk<NDeque> matchFail3 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					return (NDeque)matchFail2.eval(); 
						}});
					return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					return (NDeque)matchFail3.eval(); 
						}}); 
					return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					// The r2, rn2, l2 and ln2 thunks only re-read the bound pattern variables;
					// they add no new computation.
					final Thunk<ConsCell> r2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
					return (ConsCell)r.eval();
						}});
					return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					final Thunk<Integer> rn2 = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
						public final Integer eval() {
					return (Integer)rn.eval();
						}});
					return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					final Thunk<ConsCell> l2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
					return (ConsCell)l.eval();
						}});
					return new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() {
						public final NDeque eval() {
					final Thunk<Integer> ln2 = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
						public final Integer eval() {
					return (Integer)ln.eval();
						}});
					// Front and back trade places: a scrutinee whose children are 2, [a,b], 1, [c]
					// yields Pdeque(false, 1, [c], 2, [a,b]).
					return new Pdeque(false, rn2, r2, ln2, l2);
						}}).eval();
						}}).eval();
						}}).eval();
						}}).eval();
						}}).eval(); 
						}}).eval(); 
						}}).eval(); 
						}}).eval();
				}
				// A node that forwards is matched again through its forward, so a Pdeque reached
				// only by forwarding still matches.
				if (scrutineeIter.getNode().hasForward()) {
					scrutineeIter = scrutineeIter.forward();
					continue;
				}
				// Reached only when the current node is not a Pdeque and has no forward.
				return (NDeque)matchFail.eval();
				}
			}
		}.eval(context, matchExpr.eval());
			}}).eval();
		}}).eval();
	} catch (Throwable t) {
		// Any failure inside, including a pattern-match error, is rethrown wrapped with the
		// function's name.
		throw new TraceException("Error while evaluating function silver:util:deque:reverse", t);
	}
}

public static final NodeFactory<NDeque> factory = new Factory();

public static final class Factory extends NodeFactory<NDeque> {
	public Factory() {}
	@Override
	public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Only children[0] is used; annotations are ignored because the function takes one
		// argument.
		return Preverse.invoke(originCtx, children[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// The same type variable appears on both sides, so the type is Deque of some element type
		// to Deque of that same type.
		final VarTypeRep freshTypeVar_14903 = new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_14903)), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_14903));
	}
	@Override
	public final String toString() {
		return "silver:util:deque:reverse";
	}
}
}
