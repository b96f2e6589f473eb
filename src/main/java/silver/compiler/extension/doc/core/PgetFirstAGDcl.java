/*
 * Walks down the left side of a decorated declaration tree. Given a decorated AGDcl, it looks at
 * the argument and then each of its forwards for an append node, recurses into that node's first
 * child, and returns the first declaration reached that is not an append. The static invoke does
 * the work inside nested thunks, and the Factory lets the runtime call it with a child array. The
 * node's accessor overrides serve its single child and the static per-function attribute tables.
 * If neither the argument nor any of its forwards is an append, the argument comes back unchanged,
 * and any throwable raised during evaluation is rethrown wrapped in a TraceException.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.definition.core.PappendAGDcl;
import silver.core.Perror;

@SuppressWarnings("unused")
public final class PgetFirstAGDcl extends FunctionNode {

	public static final int i_a = 0;
	/**
	 * Count of local attributes, taken from Init; it sizes every per-local table below, which are
	 * empty arrays when the count is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFirstAGDcl;
	public final static String[] occurs_local = new String[num_local_attrs];
	/**
	 * The child tables have a single row because the function has exactly one child, at index i_a.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public final static Lazy[][] childTransDecSites = new Lazy[1][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the lazy argument or, once getChild_a has run, the decorated value it produced.
	 */
	private Object child_a;
	public PgetFirstAGDcl(final Object c_a) {
		super();
		this.child_a = c_a;
	}
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	@Override
	public final Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}
	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}
	@Override
	public final Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}
	@Override
	public final Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}
	/**
	 * Demands the child and stores the result back into child_a, so later calls return the cached
	 * DecoratedNode without evaluating again, and getChildLazy then also hands out the forced
	 * value.
	 */
	public final DecoratedNode getChild_a() {
		final DecoratedNode tmp = (DecoratedNode) Util.demand(child_a);
		child_a = tmp;
		return tmp;
	}
	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case i_a: return getChild_a();
		default: return null;
		}
	}
	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case i_a: return child_a;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public final Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	@Override
	public final Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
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
	public final String getName() {
		return "silver:compiler:extension:doc:core:getFirstAGDcl";
	}
	/**
	 * Builds and decorates a node around the argument so that the match can read it back through
	 * childAsIs(0), then forces the whole nested thunk chain before returning.
	 */
	public static DecoratedNode invoke(final OriginContext originCtx, final Object c_a) {
		try {
		final PgetFirstAGDcl context = new PgetFirstAGDcl(c_a);
		final DecoratedNode context_d = context.decorate(originCtx);
		return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
		@SuppressWarnings("unchecked")
		public final DecoratedNode eval() {
			// The scrutinee is the argument exactly as passed, read without redecorating it.
			final Thunk<DecoratedNode> matchExpr =
				new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
					public final DecoratedNode eval() {
						return (DecoratedNode)(context_d.childAsIs(0));
					}
				});

			return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
			public final DecoratedNode eval() {
				// On a failed match the argument itself is returned
				final Thunk<DecoratedNode> matchFail =
					new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						@SuppressWarnings("unchecked")
						public final DecoratedNode eval() {
							return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@SuppressWarnings("unchecked")
							public final DecoratedNode eval() {
								new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									public final DecoratedNode eval() {
										return (DecoratedNode) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocumentedAGDcl.sv:38:11\n")));
									}
								});
								return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									@SuppressWarnings("unchecked")
									public final DecoratedNode eval() {
										final Thunk<DecoratedNode> x = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											public final DecoratedNode eval() {
												return (DecoratedNode)(matchExpr.eval());
											}
										});
										return (DecoratedNode) x.eval();
									}
								}).eval();
							}
						}).eval();
					}
				});
				return (new PatternLazy<DecoratedNode,DecoratedNode>() {
					@SuppressWarnings("unchecked")
					public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Tries the scrutinee first and then each forward in turn, so an AGDcl
						// that forwards to an append is matched on its forward rather than failing
						// at once.
						while(true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.getNode();
							
							// For append(append(A, B), C), the first child append(A, B) is taken
							// lazily and recursed on, which recurses again on A; A is not an
							// append, so A is the result after two recursive calls.
							if (scrutineeNode instanceof PappendAGDcl) {
								final Thunk<DecoratedNode> pvX =
								new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									public final DecoratedNode eval() {
										return (DecoratedNode)(scrutinee.childDecorated(0));
									}
								});
			
								new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									public final DecoratedNode eval() {
										return (DecoratedNode)(scrutinee.childDecorated(1));
									}
								});
			
								return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								@SuppressWarnings("unchecked")
								public final DecoratedNode eval() {
									final Thunk<DecoratedNode> matchFail2 = 
									new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
											return (DecoratedNode)(matchFail.eval());
										}
									});
	
									return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									@SuppressWarnings("unchecked")
									public final DecoratedNode eval() {
										new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											public final DecoratedNode eval() {
												return (DecoratedNode)(matchFail2.eval());
											}
										});
										return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										@SuppressWarnings("unchecked")
										public final DecoratedNode eval() {
											final Thunk<DecoratedNode> x = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return (DecoratedNode)(pvX.eval());
												}
											});
											// The child thunk x is passed as a lazy argument, so
											// the first child is only decorated when the recursive
											// call demands it.
											return PgetFirstAGDcl.invoke(originCtx, x);
										}
									}).eval();
								}
							}).eval();
						}
					}).eval();

			
						}
						// Forwards are followed only until a node without one is reached, and the
						// loop then leaves through matchFail.
						if (!scrutineeIter.getNode().hasForward()) return (DecoratedNode)(matchFail.eval());
						else scrutineeIter = scrutineeIter.forward();
					}
					}
	
				}).eval(context_d, matchExpr.eval());
			
			}}).eval();
		
			}}).eval();
		} catch (final Throwable t) {
			// Wraps every failure with the function's qualified name, so nested recursive calls
			// each add their own trace level.
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFirstAGDcl", t);
		}
	}

	public static final NodeFactory<DecoratedNode> factory = new Factory();

	public static final class Factory extends NodeFactory<DecoratedNode> {
		public Factory() {}
		@Override
		public final DecoratedNode invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used, and namedNotApplicable is ignored.
			return PgetFirstAGDcl.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function with one positional parameter and no named ones, taking a
			// Decorated AGDcl and returning a Decorated AGDcl, by applying the function type first
			// to the parameter type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]
			) ,
			new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AGDcl") )
			) ,
			new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AGDcl") )
			);
		}
		@Override
		public final String toString() {
			// Same qualified name as getName returns and as the TraceException message uses.
			return "silver:compiler:extension:doc:core:getFirstAGDcl";
		}

	}
}
