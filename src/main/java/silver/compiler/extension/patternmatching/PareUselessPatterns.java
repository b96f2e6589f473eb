/*
 * Decides, for a list of abstract match rules, whether the first rule whose child 1 is nothing has
 * any rule after it. The static invoke wraps the list in a node, decorates it, and unpacks it
 * lazily through nested Thunk and PatternLazy layers. Each rule is decorated and followed through
 * forwards until it is a PmatchRule, and its child 1 is then checked for just or nothing. A just
 * rule makes the function call itself on the rest of the list. A nothing rule ends the search with
 * whether any rules remain. An empty list gives false. A rule that never reaches PmatchRule goes
 * through a chain of fail thunks that all end in the Perror call. For example, [just, nothing, r3]
 * recurses once, then finds [r3] non-empty and returns true, while [just, nothing] returns false.
 */
package silver.compiler.extension.patternmatching;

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

import silver.core.NPair;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * Function node with one child, the rule list at index i_ml; all attribute tables are static, so
 * every instance shares them.
 */
public final class PareUselessPatterns extends FunctionNode {
	/**
	 * Holds either a thunk or the already demanded list; getChild_ml replaces the thunk with its
	 * value.
	 */
	private Object child_ml;

	public PareUselessPatterns(final Object c_ml) {
		super();
		this.child_ml = c_ml;
	}

	public static final int i_ml = 0;
	/**
	 * Forces the child through Util.demand and stores the result back, so later calls skip the
	 * demand and getChildLazy then returns the list itself.
	 */
	public final ConsCell getChild_ml() {
		final ConsCell undecorated = (ConsCell) Util.demand(child_ml);
		child_ml = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_ml: return getChild_ml();
			// Only index i_ml (0) exists; any other index yields null instead of throwing.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_ml: return child_ml;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Local attribute count comes from Init and sizes all the per-local static arrays below, so
	 * they stay in step when locals are added.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_areUselessPatterns;
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Child tables have length 1 to match getNumberOfChildren; indexing past 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[1][];

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public static final int[] childInhContextTypeVars = {
		-0x1,
	};
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public static final String[] occurs_local = new String[num_local_attrs];
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:areUselessPatterns";
	}

	/**
	 * Builds a fresh node per call, decorates it with originCtx, and returns the Boolean. Any
	 * Throwable, including the pattern-failure error, is rewrapped in a TraceException naming this
	 * function. Recursion on the tail goes through this same method, so Java stack depth grows by
	 * one invoke per just rule before the first nothing rule.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object c_ml) {
		try {
			final DecoratedNode context = new PareUselessPatterns(c_ml).decorate(originCtx);
			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
					// Reads the child undecorated via childAsIs, since the list itself is matched
					// structurally, not through attributes.
					final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						@Override
						public final ConsCell eval() {
							return (ConsCell) context.childAsIs(i_ml);
						}
					});
					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						@Override
						public final Boolean eval() {
							final Thunk<Boolean> topMatchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
									// Shared failure path for the whole match; every inner fail
									// thunk eventually delegates here, so a rule of an unexpected
									// shape ends in this Perror call.
									return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:1355:4\n")));
								}});
							return (new PatternLazy<ConsCell, Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// Non-empty list: head and tail are wrapped in thunks so the
									// tail is only forced if a just rule needs to recurse on it.
									if (!(scrutineeIter.nil())) {
										final Thunk<NAbstractMatchRule> rule = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
											@Override
											public final NAbstractMatchRule eval() {
												return (NAbstractMatchRule) scrutinee.head();
											}});
										final Thunk<ConsCell> rulesTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return (ConsCell) scrutinee.tail();
											}});
										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
												// Thin delegate to topMatchFail; it exists so the
												// rule-level match has its own failure continuation.
												final Thunk<Boolean> ruleMatchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														return (Boolean) topMatchFail.eval();
													}});
												return (Boolean) (new PatternLazy<DecoratedNode, Boolean>() {
													@Override
													public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														// Walks the decorated rule through its forward chain
														// until a node is a PmatchRule. Each failed test
														// moves to scrutineeIter.forward(), and a node with
														// no forward ends in ruleMatchFail.
														while (true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = scrutinee.getNode();
															// PmatchRule children: index 0 is a list read
															// undecorated, while 1 and 2 are read decorated.
															// Only child 1 drives the result.
															if (scrutineeNode instanceof PmatchRule) {
																final Thunk<ConsCell> pattern = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		return (ConsCell) ((DecoratedNode) scrutinee).childAsIs(0);
																	}});
																final Thunk<DecoratedNode> pmatchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	@Override
																	public final DecoratedNode eval() {
																		return (DecoratedNode) scrutinee.childDecorated(1);
																	}});
																final Thunk<DecoratedNode> expr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	@Override
																	public final DecoratedNode eval() {
																		return (DecoratedNode) scrutinee.childDecorated(2);
																	}});
																return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		final Thunk<Boolean> pmatchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				return (Boolean) ruleMatchFail.eval();
																			}});
																		return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				final Thunk<Boolean> pmatchFailInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						return (Boolean) pmatchFail.eval();
																					}});
																				// Second-level match on child 1 of the rule, again
																				// following forwards until the node is Pjust or
																				// Pnothing.
																				return (Boolean) (new PatternLazy<DecoratedNode, Boolean>() {
																					@Override
																					public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																						while (true) {
																							final DecoratedNode scrutinee = scrutineeIter;
																							final Node scrutineeNode = scrutinee.getNode();
																							// Just case: the wrapped value is never forced. The
																							// answer is simply the result of the same check on
																							// the remaining rules, e.g. [just] gives invoke([]),
																							// which is false.
																							if (scrutineeNode instanceof Pjust) {
																								final Thunk<NPair> inner = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																									@Override
																									public final NPair eval() {
																										return (NPair) ((DecoratedNode) scrutinee).childAsIs(0);
																									}});
																								return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																										final Thunk<Boolean> justFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												return (Boolean) pmatchFailInner.eval();
																											}});
																										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												final Thunk<Boolean> justInnerFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																													@Override
																													public final Boolean eval() {
																														return (Boolean) justFail.eval();
																													}});
																												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																													@Override
																													public final Boolean eval() {
																														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																															@Override
																															public final Boolean eval() {
																																return (Boolean) justInnerFail.eval();
																															}});
																														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																															@Override
																															public final Boolean eval() {
																																final Thunk<ConsCell> tail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																	@Override
																																	public final ConsCell eval() {
																																		return (ConsCell) rulesTail.eval();
																																	}});
																																// A new thunk over rulesTail is passed as the raw
																																// child; the new node's getChild_ml demands it only
																																// if needed.
																																return (Boolean) (silver.compiler.extension.patternmatching.PareUselessPatterns.invoke(originCtx, tail));
																																}}).eval();
																													}}).eval();
																											}}).eval();
																									}}).eval();
																							}

																							// Nothing case: the answer depends only on whether
																							// any rules follow this one, checked by matching
																							// rulesTail as a list.
																							if (scrutineeNode instanceof Pnothing) {
																								return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																										final Thunk<Boolean> nothingFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												return (Boolean) pmatchFailInner.eval();
																											}});
																										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												final Thunk<Boolean> nothingFailInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																													@Override
																													public final Boolean eval() {
																														return (Boolean) nothingFail.eval();
																													}});
																												return (new PatternLazy<ConsCell, Boolean>() {
																													@Override
																													public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																														final ConsCell scrutinee = scrutineeIter;
																														// At least one rule remains after a nothing rule;
																														// the remaining rules' contents are not inspected.
																														if (!(scrutineeIter.nil())) {
																															final Thunk<NAbstractMatchRule> rule = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																																@Override
																																public final NAbstractMatchRule eval() {
																																	return (NAbstractMatchRule) scrutinee.head();
																																}});
																															final Thunk<ConsCell> rulesTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																@Override
																																public final ConsCell eval() {
																																	return (ConsCell) scrutinee.tail();
																																}});
																															return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																@Override
																																public final Boolean eval() {
																																	final Thunk<Boolean> listFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																		@Override
																																		public final Boolean eval() {
																																			return (Boolean) nothingFailInner.eval();
																																		}});
																																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																		@Override
																																		public final Boolean eval() {
																																			new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																				@Override
																																				public final Boolean eval() {
																																					return (Boolean) listFail.eval();
																																				}});
																																			// True because a later rule exists. For example,
																																			// with [nothing, r2] the tail [r2] is non-empty.
																																			return true;
																																		}}).eval();
																																}}).eval();
																														}
																														// The nothing rule was last, e.g. [just, nothing],
																														// so the function returns false.
																														if (scrutinee.nil()) {
																															return false;
																														}
																														return (Boolean) nothingFailInner.eval();
																													}
																												}).eval(context, (ConsCell) rulesTail.eval());
																											}}).eval();
																									}}).eval();
																							}


																							// Child 1 was neither Pjust nor Pnothing; if it has
																							// a forward, the loop retries with the forwarded
																							// node, otherwise it falls to the rule's failure
																							// path.
																							if(!((scrutineeIter.getNode()).hasForward())) { return (Boolean) pmatchFailInner.eval();}
																							scrutineeIter = scrutineeIter.forward();
																						}
																					}}).eval(context, (DecoratedNode) pmatchExpr.eval());
																				}}).eval();
																		}}).eval();
															}


															// Same forward-or-fail step at the rule level. A
															// rule that never becomes a PmatchRule reaches
															// topMatchFail via ruleMatchFail.
															if(!((scrutineeIter.getNode()).hasForward())) { return (Boolean) ruleMatchFail.eval();}
															scrutineeIter = scrutineeIter.forward();
														}
													}}).eval(context, ((NAbstractMatchRule) rule.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
												}}).eval();
										}
										// Empty input list: no rule can be followed by another, so
										// the answer is false.
										if (scrutinee.nil()) {
											return false;
										}
										return (Boolean) topMatchFail.eval();
									}
								}).eval(context, (ConsCell) matchExpr.eval());
							}}).eval();
					}}).eval();
			} catch(final Throwable t) {
				// The original Throwable is kept as the cause, so the Perror message or any cast
				// failure appears in the trace.
				throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:areUselessPatterns",t);
			}
		}
		/**
		 * Shared factory for calling this function through the generic NodeFactory interface.
		 */
		public static final NodeFactory<Boolean> factory = new Factory();

		public static final class Factory extends NodeFactory<Boolean> {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
				// Uses only children[0] as the rule list; annotations are ignored and extra
				// children are not checked.
				return PareUselessPatterns.invoke(originCtx, children[0]);
}
			@Override
			public final AppTypeRep getType() {
				// Reports the type as a one-argument function from a list of AbstractMatchRule to
				// Boolean, with no named parameters.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), (new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))),new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() { return "silver:compiler:extension:patternmatching:areUselessPatterns"; }
		}
	}
