/*
 * Appends two ASTExprs lists by recursing on the first list. A cons of head and tail yields a cons
 * of the same head onto appendASTExprs(tail, b), and nil yields b. invoke decorates a
 * PappendASTExprs node that holds both arguments, so each can be reached through childDecorated,
 * and then pattern-matches the decorated first child. The matcher follows forwards until it finds
 * a cons or a nil. A node that matches neither and has no forward reaches Perror with the
 * pattern-match-failed message. The recursive call sits inside a thunk, so each later cell is
 * built only when it is demanded.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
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

@SuppressWarnings("unused")
public final class PappendASTExprs extends FunctionNode {

	public static final int i_a = 0;

	/**
	 * Holds the constructor argument until getChild_a first demands it, and holds the demanded
	 * value after that.
	 */
	private Object child_a;
	public final NASTExprs getChild_a() {
		// The demanded value is cast to NASTExprs and cached, so a later call repeats neither the
		// demand nor the cast.
		final NASTExprs undecChild = (NASTExprs) Util.demand(child_a);
		child_a = undecChild;
		return undecChild;
	}

	public static final int i_b = 1;

	private Object child_b;
	public final NASTExprs getChild_b() {
		// Same as child a: demand once, cast, then cache.
		final NASTExprs undecChild = (NASTExprs) Util.demand(child_b);
		child_b = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		// Index 0 is a and index 1 is b, and any other index yields null.
		case 0: return getChild_a();
		case 1: return getChild_b();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the field exactly as stored, without forcing a pending child.
		case 0: return child_a;
		case 1: return child_b;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {switch (index) {default: return null;}}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {return localTransInheritedAttributes[key];}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {return childTransInheritedAttributes[key];}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {return localTransDecSites[key];}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {return childTransDecSites[key];}

	/**
	 * Both arguments are stored without being evaluated, which keeps the function lazy in a and b.
	 */
	public PappendASTExprs(final Object c_a, final Object c_b) {
		super();
		child_a = c_a;
		child_b = c_b;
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

	/**
	 * The local tables below are sized by this count from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendASTExprs;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	@Override
	public String getName() {
		return "silver:rewrite:appendASTExprs";
	}

	/**
	 * invoke wraps any Throwable raised while this call decorates and matches in a TraceException
	 * that names this function.
	 */
	public static silver.rewrite.NASTExprs invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {try {final DecoratedNode context = new PappendASTExprs(c_a, c_b).decorate(originCtx);
	return (silver.rewrite.NASTExprs) new Thunk<>(new Thunk.Evaluable<silver.rewrite.NASTExprs>() { @Override public final silver.rewrite.NASTExprs eval() {Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {@Override public final DecoratedNode eval() {return context.childDecorated((int) i_a);
}});return (silver.rewrite.NASTExprs) new Thunk<>(new Thunk.Evaluable<silver.rewrite.NASTExprs>() { @Override public final silver.rewrite.NASTExprs eval() {Thunk<silver.rewrite.NASTExprs> matchFail = new Thunk<>(new Thunk.Evaluable<silver.rewrite.NASTExprs>() {@Override public final silver.rewrite.NASTExprs eval() {return (silver.rewrite.NASTExprs) Util.uncheckedCast(Perror.invoke(originCtx,new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:486:4\n")));
}});return new PatternLazy<DecoratedNode, silver.rewrite.NASTExprs>() {public final silver.rewrite.NASTExprs eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
// Follow forwards until one of the patterns matches
while(true){
		// Each pass tests the current node against cons and then nil. If neither matches, the loop
		// moves to the node's forward, or fails through matchFail when there is none.
		DecoratedNode scrutinee = scrutineeIter;
	Node scrutineeNode = scrutinee.getNode();
	// For a = cons(e1, cons(e2, nil)) and b = B, the result is cons(e1, append(cons(e2, nil), B)).
	// Demanding its tail yields cons(e2, append(nil, B)), and append(nil, B) is B. head and tail
	// are thunks, so child decoration happens only on demand.
	if(scrutineeNode instanceof PconsASTExpr) {Thunk<DecoratedNode> head = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {@Override public final DecoratedNode eval() {return scrutinee.childDecorated((int) 0);
}});Thunk<DecoratedNode> tail = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {@Override public final DecoratedNode eval() {return scrutinee.childDecorated((int) 1);
}});return (silver.rewrite.NASTExprs) new Thunk<>(new Thunk.Evaluable<silver.rewrite.NASTExprs>() { @Override public final silver.rewrite.NASTExprs eval() {Thunk<silver.rewrite.NASTExprs> matchFail2 = new Thunk<>(new Thunk.Evaluable<silver.rewrite.NASTExprs>() {@Override public final silver.rewrite.NASTExprs eval() {return (silver.rewrite.NASTExprs) matchFail.eval();
}});return (silver.rewrite.NASTExprs) new Thunk<>(new Thunk.Evaluable<silver.rewrite.NASTExprs>() { @Override public final silver.rewrite.NASTExprs eval() {new Thunk<>(new Thunk.Evaluable<silver.rewrite.NASTExprs>() {@Override public final silver.rewrite.NASTExprs eval() {return (silver.rewrite.NASTExprs) matchFail2.eval();
}});return (silver.rewrite.NASTExprs) new Thunk<>(new Thunk.Evaluable<silver.rewrite.NASTExprs>() { @Override public final silver.rewrite.NASTExprs eval() {Thunk<DecoratedNode> tailLocal = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {@Override public final DecoratedNode eval() {return (DecoratedNode) tail.eval();
}});return (silver.rewrite.NASTExprs) new Thunk<>(new Thunk.Evaluable<silver.rewrite.NASTExprs>() { @Override public final silver.rewrite.NASTExprs eval() {Thunk<DecoratedNode> headLocal = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {@Override public final DecoratedNode eval() {return (DecoratedNode) head.eval();
}});return new PconsASTExpr(false, Thunk.transformUndecorate(headLocal), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() {return PappendASTExprs.invoke(originCtx, Thunk.transformUndecorate(tailLocal), Thunk.transformUndecorate(context.childDecoratedLazy((int) i_b)));
}}));}}).eval();}}).eval();}}).eval();
}}).eval();
}
// The nil case returns child b in undecorated form, so append(nil, b) gives back b's node.
if(scrutineeNode instanceof PnilASTExpr) {return (silver.rewrite.NASTExprs) context.childDecorated((int) i_b).undecorate();
}	if(!scrutineeIter.getNode().hasForward()){return (silver.rewrite.NASTExprs) matchFail.eval();
	}scrutineeIter = scrutineeIter.forward();}

}}.eval(context,matchExpr.eval());
}}).eval();}}).eval();} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:rewrite:appendASTExprs", t); }}

	static {
		// Child a's inherited table is sized by the ASTExprs inherited count, and its trans tables
		// are sized by the synthesized count.
		childInheritedAttributes[0] = new Lazy[NASTExprs.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NASTExprs.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NASTExprs.num_syn_attrs];

		// Child b's tables use the same sizes as child a's.
		childInheritedAttributes[1] = new Lazy[NASTExprs.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NASTExprs.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NASTExprs.num_syn_attrs];

	}



	public static final NodeFactory<NASTExprs> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExprs> {
		@Override
		public final NASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes originCtx and the first two children to invoke, and ignores the named
			// arguments.
			return PappendASTExprs.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds the curried type ASTExprs -> ASTExprs -> ASTExprs from an arity-2
			// FunctionTypeRep.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:appendASTExprs";
		}
	}
}
