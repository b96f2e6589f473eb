/*
 * Implements the deque init operation as a function node. invoke wraps the argument in a Pinit,
 * decorates it, and pattern-matches the decorated child through lazily evaluated thunks. A Pdeque
 * whose left list is non-empty and whose right list is empty becomes Pempty. Otherwise a non-empty
 * right list loses its head and the parts are rebuilt through Pcheck with the right count lowered
 * by one, while an empty deque, or a node with no Pdeque form and no forward, ends in a Perror
 * call. The static tables give the runtime attribute slots for this production, and Factory
 * exposes invoke and the function's type to generic callers.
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

public final class Pinit extends FunctionNode {

	/**
	 * Index of the sole child, the deque argument; getChild and getChildLazy answer only for this
	 * index.
	 */
	public static final int i_q = 0;


	/**
	 * Every local table below is sized by this count, so a local key passed to the getters must
	 * lie in 0 to num_local_attrs minus 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_init;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The child tables have one row, for child i_q, and the static block fills that row when the
	 * class loads, before any instance exists.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {

        // Attribute slots for the Deque child
    childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];
    // Both trans tables for the child are sized by NDeque.num_syn_attrs rather than the inherited
    // count used just above.
    childTransInheritedAttributes[0] = new Lazy[NDeque.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NDeque.num_syn_attrs];

    }

	/**
	 * Holds the argument as passed, possibly an unevaluated thunk, until getChild_q forces it and
	 * stores the NDeque result in its place.
	 */
	private Object child_q;

	public Pinit(final Object c_q) {
		super();
		this.child_q = c_q;
	}

	/**
	 * Forcing happens once: the demanded value is written back, so later calls return it directly
	 * and getChildLazy sees the forced value from then on.
	 */
	public final NDeque getChild_q() {
		final NDeque undecorated = (NDeque) Util.demand(this.child_q);
		this.child_q = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_q: return getChild_q();
	    // Any index other than i_q yields null rather than throwing.
	    default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the stored value without forcing it, so the caller may get a thunk or, once
		// getChild_q has run, the NDeque itself.
		case i_q: return this.child_q;
	    default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// No child has a decoration site, so every index gives null.
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// These getters index the shared static tables directly, so a key out of range throws
		// ArrayIndexOutOfBoundsException.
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
		return "silver:util:deque:init";
	}

	/**
	 * Decorates a fresh Pinit around c_q with the caller's origin context, then runs the match
	 * over its decorated child. The outer thunks are built and evaluated at once, so the result is
	 * computed before returning, while the deque's parts are read only when a case needs them.
	 */
	public static NDeque invoke(final OriginContext originCtx, final Object c_q) {
		try {

		final DecoratedNode context = new Pinit(c_q).decorate(originCtx);
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
// The match subject is the decorated child, fetched only when the pattern code evaluates this
// thunk.
final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { @Override	public final DecoratedNode eval() {
return context.childDecorated(i_q);
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
// Final fallback for every failed case: it calls Perror with the empty-deque message and casts
// that call's result to NDeque.
final Thunk<NDeque> matchFail0 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:59:9\n")));
}});
return (NDeque) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Requested init of empty deque")));
}})).eval();
}});
// Loops over the decorated scrutinee: a Pdeque node is matched directly, and any other node is
// replaced by its forward and tried again.
return new PatternLazy<DecoratedNode, NDeque>() { public final NDeque eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
if(scrutineeNode instanceof Pdeque) {
// Children 0 to 3 of the Pdeque are bound to leftCount, leftList, rightCount and rightList, each
// behind a thunk, so only the parts a case uses are read.
final Thunk<Integer> leftCount = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { @Override	public final Integer eval() {
return (Integer) scrutinee.childAsIs(0);
}});
final Thunk<ConsCell> leftList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override	public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(1);
}});
final Thunk<Integer> rightCount = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { @Override	public final Integer eval() {
return (Integer) scrutinee.childAsIs(2);
}});
final Thunk<ConsCell> rightList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override	public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(3);
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
// Each matchFailN defers to an earlier one, so every unmatched case in this Pdeque branch ends at
// matchFail0 and its error.
final Thunk<NDeque> matchFail1 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail0.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
// matchFail6 holds the second case, tried when the first case, left non-empty with right empty,
// does not apply; it needs a non-empty right list.
final Thunk<NDeque> matchFail6 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<NDeque> matchFail2 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail1.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<NDeque> matchFail3 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail2.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<NDeque> matchFail4 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail3.eval());
}});
// Matches the right list: a cons cell gives head rh and tail rt, while nil falls to matchFail4 and
// down the chain to the empty-deque error.
return new PatternLazy<ConsCell, NDeque>() { public final NDeque eval(final DecoratedNode context, ConsCell scrutineeIter) {
final ConsCell scrutinee = scrutineeIter;
if(!(scrutineeIter.nil())) {
final Thunk<Object> rh = new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override	public final Object eval() {
return scrutinee.head();
}});
final Thunk<ConsCell> rt = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override	public final ConsCell eval() {
return scrutinee.tail();
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<NDeque> matchFail5 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail4.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail5.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<ConsCell> rtRight = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override	public final ConsCell eval() {
return (ConsCell) (rt.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override	public final Object eval() {
return rh.eval();
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<Integer> rn = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { @Override	public final Integer eval() {
return (Integer) (rightCount.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<ConsCell> l = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override	public final ConsCell eval() {
return (ConsCell) (leftList.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<Integer> ln = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { @Override	public final Integer eval() {
return (Integer) (leftCount.eval());
}});
// Rebuilds through Pcheck with the left count and list unchanged, the right tail, and the right
// count lowered by one. For example, counts 2 and 3 with right list [x, y, z] give Pcheck(2, left,
// 2, [y, z]). The subtraction is lazy as well and runs only when Pcheck demands it.
return Pcheck.invoke(originCtx, ln, l, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override	public final Object eval() {
return (Integer) (rn.eval()) - 1;
}}), rtRight);
}})).eval();
}})).eval();
}})).eval();
}})).eval();
}})).eval();
}})).eval();
}})).eval();
}
return (NDeque)(matchFail4.eval());
}}.eval(context, (ConsCell) (rightList.eval()));
}})).eval();
}})).eval();
}})).eval();
}});
// First case, on the left list: only a non-empty left list goes on to the right-list test below.
return new PatternLazy<ConsCell, NDeque>() { public final NDeque eval(final DecoratedNode context, ConsCell scrutineeIter) {
final ConsCell scrutinee = scrutineeIter;
if(!(scrutineeIter.nil())) {
new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override	public final Object eval() {
return scrutinee.head();
}});
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override	public final ConsCell eval() {
return scrutinee.tail();
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<NDeque> matchFail10 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail6.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<NDeque> matchFail9 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail10.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<NDeque> matchFail8 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail9.eval());
}});
return (NDeque)(new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
final Thunk<NDeque> matchFail7 = new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { @Override	public final NDeque eval() {
return (NDeque)(matchFail8.eval());
}});
// With the left list non-empty, an empty right list yields Pempty whatever the left list's length,
// so left [a] with right [] gives an empty deque. A non-empty right list goes down the chain to
// matchFail6.
return new PatternLazy<ConsCell, NDeque>() { public final NDeque eval(final DecoratedNode context, ConsCell scrutineeIter) {
final ConsCell scrutinee = scrutineeIter;
if(scrutinee.nil()) {
return Pempty.invoke(originCtx);
}
return (NDeque)(matchFail7.eval());
}}.eval(context, (ConsCell) (rightList.eval()));
}})).eval();
}})).eval();
}})).eval();
}})).eval();
}
// A nil left list goes straight to the right-list case, so a deque holding elements only on the
// right still loses its right head.
return (NDeque)(matchFail6.eval());
}}.eval(context, (ConsCell) (leftList.eval()));
}})).eval();
}})).eval();
}
// Not a deque here: try the forwarded tree, or fail
if(!scrutineeIter.getNode().hasForward()) {
// With no forward left to try, the match fails with the empty-deque error.
return (NDeque)(matchFail0.eval());
}
// Follows the forward and reruns the loop on the forwarded node.
scrutineeIter = scrutineeIter.forward();
}
}}.eval(context, (DecoratedNode) (matchExpr.eval()));
}})).eval();
}})).eval();

		} catch (final Throwable t) {
			// Wraps any Throwable from decoration or matching with the function's name and keeps
			// it as the cause.
			throw new TraceException("Error while evaluating function silver:util:deque:init", t);
		}
	}

	/**
	 * Adapter so generic code can call init with an argument array; only children[0] is read, and
	 * the annotations are ignored.
	 */
	public static final class Factory extends NodeFactory<NDeque> {

		@Override
		public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return Pinit.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Each call makes a new type variable and uses it for both the argument and the
			// result, so the type reads Deque a to Deque a and init keeps the element type.
			final VarTypeRep freshTypeVar = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar)), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar));
		}

		@Override
		public final String toString() {
			return "silver:util:deque:init";
		}
	}

	/**
	 * Single shared Factory through which callers reach invoke and getType.
	 */
	public static final NodeFactory<NDeque> factory = new Factory();

}
