/*
 * Appends two NamedASTPatterns lists as a callable function node. invoke decorates a fresh node
 * that holds both arguments, then matches on the first one. A cons yields a new cons whose tail
 * lazily appends the rest of the first list to the second. A nil yields the second list
 * undecorated. Any other production is followed through its forwards until a cons or nil appears,
 * and the error function is called if none does. Static arrays sized from Init and
 * NNamedASTPatterns counts give per-child and per-local attribute slots, and Factory exposes
 * invoke with a curried type.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Node;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.core.Perror;

public final class PappendNamedASTPatterns extends FunctionNode
{
	/**
	 * Child index of the first list, used by getChild, getChildLazy and the per-child attribute
	 * arrays.
	 */
	public static final int i_a = 0;
	/**
	 * Child index of the second list, which is returned as-is when the first list is nil.
	 */
	public static final int i_b = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendNamedASTPatterns;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final common.Lazy[][] childInheritedAttributes;
	public static final common.Lazy[][][] childTransInheritedAttributes;
	public static final common.Lazy[][] childTransDecSites;
	public static final common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy [num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy [num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy [num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1}; 
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Set up child-related attribute structures  
	static {
		// Outer arrays get one slot per child; each child's inner arrays are sized by
		// NNamedASTPatterns's inherited or synthesized attribute counts.
		childInheritedAttributes = new common.Lazy [2][];
		childTransInheritedAttributes = new common.Lazy [2][][];
		childTransDecSites = new common.Lazy [2][];
		childInheritedAttributes[i_a] = new common.Lazy [NNamedASTPatterns.num_inh_attrs];
		childTransInheritedAttributes[i_a] = new common.Lazy [NNamedASTPatterns.num_syn_attrs][];
		childTransDecSites[i_a] = new common.Lazy [NNamedASTPatterns.num_syn_attrs];
		childInheritedAttributes[i_b] = new common.Lazy [NNamedASTPatterns.num_inh_attrs];
		childTransInheritedAttributes[i_b] = new common.Lazy [NNamedASTPatterns.num_syn_attrs][];
		childTransDecSites[i_b] = new common.Lazy [NNamedASTPatterns.num_syn_attrs];
	}

	/**
	 * Arguments are stored unevaluated and may be thunks; they are forced only through the
	 * getters.
	 */
	public  PappendNamedASTPatterns(final Object a, final Object b) {
		child_a = a;
		child_b = b;
	}
	private Object child_a;
	/**
	 * Demands the stored value and writes the result back into the field, so later calls skip
	 * re-evaluation.
	 */
	public final NNamedASTPatterns getChild_a() { return (NNamedASTPatterns) (child_a = common.Util.demand(child_a)); }
	private Object child_b;
	public final NNamedASTPatterns getChild_b() { return (NNamedASTPatterns) (child_b = common.Util.demand(child_b)); }

	public Object getChild(final int index) {
		switch(index) {
			case i_a: return getChild_a();
			case i_b: return getChild_b();
			
			default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, unlike getChild.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_a: return child_a;
			case i_b: return child_b;
			
			default: return null;
		}
	}

	/**
	 * There are no cases, so every index yields null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			
			default: return null;
		}
	}

	public final int getNumberOfChildren() { 
		return 2;
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	

	
	public String getName() { return "silver:rewrite:appendNamedASTPatterns"; }

	public static NNamedASTPatterns invoke(final common.OriginContext originCtx, final Object a, final Object b) {
		try {
			final DecoratedNode context = new PappendNamedASTPatterns(a, b).decorate(originCtx);
			// Built up front but evaluated only when no case matches and no forward remains; it
			// calls Perror with the match-failure message.
			final Thunk<NNamedASTPatterns> matchFail = new Thunk<>(new Thunk.Evaluable<NNamedASTPatterns>() {
				@Override
				public final NNamedASTPatterns eval() {
					return (NNamedASTPatterns) Util.uncheckedCast(Perror.invoke(originCtx,
							new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:199:4\n")));
				}
			});
			// Match on the first list: a cons keeps its head and appends its tail, nil yields the second list
			return new PatternLazy<DecoratedNode, NNamedASTPatterns>() {
				@Override
				public final NNamedASTPatterns eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
					// Each pass tests the current scrutinee, and only moves to its forward when it
					// is neither cons nor nil.
					while (true) {
						final DecoratedNode scrutinee = scrutineeIter;
						final Node scrutineeNode = scrutinee.getNode();
						if (scrutineeNode instanceof PconsNamedASTPattern) {
							final Thunk<DecoratedNode> h = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
								@Override
								public final DecoratedNode eval() {
									return scrutinee.childDecorated(0);
								}
							});
							final Thunk<DecoratedNode> t = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
								@Override
								public final DecoratedNode eval() {
									return scrutinee.childDecorated(1);
								}
							});
							// The tail is a thunk, so recursion happens only when the tail is
							// demanded; appending [x, y] to [z] gives cons(x, append([y], [z])),
							// and the next step gives cons(y, append([], [z])), which becomes [z].
							return new PconsNamedASTPattern(false, Thunk.transformUndecorate(h),
									new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return PappendNamedASTPatterns.invoke(originCtx, Thunk.transformUndecorate(t),
											Thunk.transformUndecorate(context.childDecoratedLazy(i_b)));
								}
							}));
						}
						if (scrutineeNode instanceof PnilNamedASTPattern) {
							// Appending to nil yields the second list, undecorated so it can be
							// reused as a plain node.
							return (NNamedASTPatterns) context.childDecorated(i_b).undecorate();
						}
						// Neither cons nor nil and nothing to forward to, so the match fails.
						if (!scrutineeIter.getNode().hasForward()) {
							return (NNamedASTPatterns) matchFail.eval();
						}
						scrutineeIter = scrutineeIter.forward();
					}
				}
			}.eval(context, context.childDecorated(i_a));
		} catch(java.lang.Throwable t) {
			// Any failure, including the match error, is rethrown with this function's name for
			// tracing.
			throw new common.exceptions.TraceException("Error while evaluating function silver:rewrite:appendNamedASTPatterns", t);
		}
	}

	public static final class Factory extends common.NodeFactory<NNamedASTPatterns> {

		public Factory() {}
		
		public final NNamedASTPatterns invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps the positional children array onto invoke; annotations are not read.
			return PappendNamedASTPatterns.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Curried type: a two-argument function applied to NamedASTPatterns twice, then the
			// NamedASTPatterns result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:NamedASTPatterns")), new BaseTypeRep("silver:rewrite:NamedASTPatterns")), new BaseTypeRep("silver:rewrite:NamedASTPatterns"));
		}

		public final java.lang.String toString() {
			return "silver:rewrite:appendNamedASTPatterns";
		}
	}

	public static final common.NodeFactory<NNamedASTPatterns> factory = new Factory();
}
