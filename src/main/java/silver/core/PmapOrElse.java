/*
 * Implements mapOrElse as a function node over three children: a default value, a one-argument
 * function, and a Maybe value. invoke wraps the arguments in a PmapOrElse, decorates it, and
 * pattern-matches the decorated value child. A just node applies the function to its payload, a
 * nothing node yields the default, and any other node is followed through its forward chain. The
 * nested thunks are each evaluated at once, so invoke returns a finished result rather than a
 * deferred one. Factory lets the function be called by position and reports its polymorphic type.
 */
package silver.core;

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
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmapOrElse extends FunctionNode {
	/** Index of child ifNothing. */
	public static final int i_ifNothing = 0;
	/** Index of child ifJust. */
	public static final int i_ifJust = 1;
	/** Index of child value. */
	public static final int i_value = 2;
	/** Count of the number of locals attributes. */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mapOrElse;
	/** Name of each local attribute. */
	public static final String[] occurs_local = new String[num_local_attrs];
	/** Inherited Lazy attributes on this node's children. */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	/** Inherited Lazy attributes on this node's children that this node passes to a child. */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	/** Inherited Lazy attributes on this node's children that this node may modify before passing to a child. */
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	/** Equations for local attributes. */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/** Decoration sites of local attributes. */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/** Inherited Lazy attributes supplied to each local. */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/** Inherited Lazy attributes that this node passes to each local. */
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	/** Inherited Lazy attributes that this node may modify before passing to each local. */
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/** Which inherited context each child is expecting to be decorated with (or none). */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	/** Which inherited context each local is expecting to be decorated with (or none). */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field starts as whatever the caller passed. Its getter replaces the field with
	 * the demanded result, so later reads reuse that result instead of demanding again.
	 */
	private Object child_ifNothing;
	private Object child_ifJust;
	private Object child_value;

	public static final NodeFactory<? extends Object> factory;

	static {
		// Only child 2, the Maybe value, gets inherited-attribute slots, sized from NMaybe's
		// counts. Slots 0 and 1 stay null, so getChildInheritedAttributes(0) or (1) returns null.
		childInheritedAttributes[2] = new Lazy[NMaybe.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NMaybe.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NMaybe.num_syn_attrs];
		factory = new Factory();
	}

	public PmapOrElse(final Object ifNothing, final Object ifJust, final Object value) {
		super();
		this.child_ifNothing = ifNothing;
		this.child_ifJust = ifJust;
		this.child_value = value;
	}

	public final Object getChild_ifNothing() {
		// The result is stored back before returning, so getChildLazy(0) sees it after the first
		// call.
		final Object result = Util.<Object>demand(this.child_ifNothing);
		this.child_ifNothing = result;
		return result;
	}

	public final NodeFactory<? extends Object> getChild_ifJust() {
		final NodeFactory<? extends Object> result = Util.<NodeFactory<? extends Object>>demand(this.child_ifJust);
		this.child_ifJust = result;
		return result;
	}

	public final NMaybe getChild_value() {
		final NMaybe result = Util.<NMaybe>demand(this.child_value);
		this.child_value = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// An index outside 0..2 yields null instead of throwing.
		switch (i) {
			case 0: return this.getChild_ifNothing();
			case 1: return this.getChild_ifJust();
			case 2: return this.getChild_value();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			// Unlike getChild, this returns the field as currently held, which may be the original
			// argument or a value a getter has already stored.
			case 0: return this.child_ifNothing;
			case 1: return this.child_ifJust;
			case 2: return this.child_value;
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
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int dcl) {
		return localInheritedAttributes[dcl];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int dcl) {
		return childInheritedAttributes[dcl];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int dcl) {
		return localTransInheritedAttributes[dcl];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int dcl) {
		return childTransInheritedAttributes[dcl];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int dcl) {
		return localTransDecSites[dcl];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int dcl) {
		return childTransDecSites[dcl];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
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
		return "silver:core:mapOrElse";
	}

	/**
	 * The node is decorated before any matching, because the value child is read through the
	 * decorated context. Any Throwable raised while building or evaluating the result is rethrown
	 * as a TraceException naming mapOrElse.
	 */
	public static Object invoke(final OriginContext originCtx, final Object ifNothing, final Object ifJust, final Object value) {
		try {
		final DecoratedNode context = new PmapOrElse(ifNothing, ifJust, value).decorate(originCtx);
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
final Thunk<DecoratedNode> matchE$1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	@Override
	public final DecoratedNode eval() {
		// The match needs the value as a decorated node, so it can inspect the production and
		// follow forwards.
		return (DecoratedNode)context.childDecorated(i_value);
	}
});
return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
final Thunk<Object> failE$2 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Built once and shared, so the same error call serves a scrutinee that is neither just
		// nor nothing and has no forward.
		return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:204:4\n"));
	}
});
return (new PatternLazy<DecoratedNode,Object>() {
	@Override
	public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		// Each pass tests the current node. If it is neither just nor nothing, scrutineeIter moves
		// to its forward and the loop retries, ending either in a match or in failE$2.
		while (true) {
			final DecoratedNode scrutinee = scrutineeIter;
			Node scrutineeNode = scrutinee.getNode();

if (scrutineeNode instanceof Pjust) {
{
// The payload of just is wrapped in a thunk, so it is read only if the ifJust function demands its
// argument.
final Thunk<Object> pvX = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return (Object)scrutinee.childAsIs(0);
	}
});
return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return failE$2.eval();
	}
});
return (new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> argThunk0 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return (Object)pvX.eval();
	}
});
		// The function child is called with a one-element argument array and null annotations. For
		// mapOrElse(0, f, just(5)), f receives a thunk yielding 5 and its result is returned.
		return (Object)((NodeFactory<Object>)context.childAsIs(i_ifJust)).invoke(originCtx, new Object[] {argThunk0}, null);
	}
})).eval()
;
	}
}).eval()
;
}
}

if (scrutineeNode instanceof Pnothing) {
// For mapOrElse(0, f, nothing()), the result is the first child, 0, and f is never invoked.
return (Object)context.childAsIs(i_ifNothing);
}

			// A production that forwards is matched again as the node it forwards to, so a
			// forwarding just or nothing is still recognised.
			if (scrutineeIter.getNode().hasForward()) {
				scrutineeIter = scrutineeIter.forward();
			} else {
				return failE$2.eval();
			}
		}
	}
}).eval(context, matchE$1.eval())
;
		}
	}).eval();
		}
	}).eval();
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:mapOrElse", t);
		}
	}

	public static final class Factory extends NodeFactory<Object> {
		public Factory() { super(); }
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
			// Positions map directly to children: c[0] is ifNothing, c[1] is ifJust, c[2] is
			// value. Annotations in a are not used.
			return PmapOrElse.invoke(originCtx, c[0], c[1], c[2]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep typeVarA = new VarTypeRep();
			final VarTypeRep typeVarB = new VarTypeRep();
			// The type reads as a function of three arguments: a value of type a, a one-argument
			// function from b to a, and a Maybe of b, returning a. typeVarA and typeVarB are
			// shared, so unifying one position constrains the others.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), typeVarA), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVarB), typeVarA)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeVarB)), typeVarA);
		}
		@Override
		public final String toString() {
			return "silver:core:mapOrElse";
		}
	}
}
