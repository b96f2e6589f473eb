/*
 * Drops the first pattern from an abstract match rule and returns a new rule built from the
 * remaining patterns, with the same condition and right-hand expression. invoke decorates a fresh
 * instance that holds the argument as its only child. It then matches that decorated child against
 * the matchRule production, following forwards until it reaches one. A rule whose pattern list is
 * empty, or a node with no matchRule production and no forward, ends in a runtime error raised
 * through Perror. The static arrays describe attribute slots shared by every instance. Factory
 * exposes the same function through the generic NodeFactory interface.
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

import silver.core.Alocation;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

public final class PdropHeadPattern extends FunctionNode {
	/**
	 * Index of the single child. getChild, getChildLazy and invoke (through
	 * childDecorated(i_absRule)) all use it to reach the rule argument.
	 */
	public static final int i_absRule = 0;

	/**
	 * Taken from a count kept in Init. Every per-local array below is created with this length, so
	 * a local index valid in one of them is valid in all of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_dropHeadPattern;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Each of these three arrays has one slot per child, and this node has exactly one child. The
	 * inner arrays are sized in the static block that follows from the attribute counts of
	 * NAbstractMatchRule.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		// Inherited slots are sized by the inherited-attribute count. The two
		// translation-attribute arrays are sized by the synthesized-attribute count.
		childInheritedAttributes[0] = new Lazy[NAbstractMatchRule.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NAbstractMatchRule.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NAbstractMatchRule.num_syn_attrs];
	}

	/**
	 * Static, so all instances of this node share these tables. The getters below only index into
	 * them and do no bounds checks beyond Java's own.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Starts as whatever the caller passed, possibly an unevaluated thunk. After the first
	 * getChild_absRule call it holds the demanded NAbstractMatchRule.
	 */
	private Object child_absRule;

	public static final NodeFactory<NAbstractMatchRule> factory;
	static {
		factory = new Factory();
	}

	public PdropHeadPattern(final Object c_absRule) {
		super();
		this.child_absRule = c_absRule;
	}

	/**
	 * Util.demand forces the stored value, and the write-back caches the result so later calls
	 * skip re-forcing. getChildLazy returns whichever form the field holds at that moment.
	 */
	public final NAbstractMatchRule getChild_absRule() {
		final NAbstractMatchRule ett;
		ett = (NAbstractMatchRule) Util.demand(this.child_absRule);
		child_absRule = ett;
		return ett;
	}

	/**
	 * Any index other than 0 returns null rather than throwing.
	 */
	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_absRule();
		default:
			return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child_absRule;
		default:
			return null;
		}
	}

	/**
	 * No child of this node has a decoration site, so every index yields null.
	 */
	@Override
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(int index) {
		return localTransInheritedAttributes[index];
	}

	@Override
	public final Lazy[][] getChildTransInheritedAttributes(int index) {
		return childTransInheritedAttributes[index];
	}

	@Override
	public final Lazy[] getLocalTransDecSites(int index) {
		return localTransDecSites[index];
	}

	@Override
	public final Lazy[] getChildTransDecSites(int index) {
		return childTransDecSites[index];
	}

	@Override
	public final Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public final String getName() {
		return "silver:compiler:extension:patternmatching:dropHeadPattern";
	}

	/**
	 * The rule is decorated first so that its children and the original term can be reached
	 * through the context. All the nested thunks below are built and evaluated in place, so the
	 * result is computed eagerly when invoke returns.
	 */
	public static NAbstractMatchRule invoke(OriginContext originCtx, Object c_absRule) {
		try {
			// Context for decorated nodes
			final DecoratedNode context = new PdropHeadPattern(c_absRule).decorate(originCtx);

			// Body
			return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
				public final NAbstractMatchRule eval() {
					// Lazily decorates the single child. This is the value the pattern match below
					// inspects.
					final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() {
							return (DecoratedNode) context.childDecorated(i_absRule);
						}
					});

					return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
						public final NAbstractMatchRule eval() {
							// Shared last-resort failure. It is evaluated directly when the
							// scrutinee is neither a matchRule nor forwarding, and indirectly,
							// through the innerFail chain, when the pattern list is empty.
							final Thunk<NAbstractMatchRule> matchFail = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
								public final NAbstractMatchRule eval() {
									return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
										public final NAbstractMatchRule eval() {
											// The scrutinee is not a matchRule and has no forward: the
											// pattern-match error is raised.
											return (NAbstractMatchRule) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:1277:9\n")));
										}
									}).eval();
								}
							});

							return new PatternLazy<DecoratedNode, NAbstractMatchRule>() {
								public final NAbstractMatchRule eval(DecoratedNode context, DecoratedNode scrutineeIter) {
									// Loops over the forwarding chain. A matchRule node is handled
									// at once. A node that forwards is replaced by its forward and
									// checked again. Any other node fails. For example, a rule
									// forwarding to a matchRule takes one pass through the else
									// branch, then matches.
									while (true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.getNode();
										if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PmatchRule) {
											// Child 0 of matchRule is taken as-is as a cons list
											// of patterns. Children 1 and 2 are taken decorated,
											// and they become the condition and the expression.
											final Thunk<ConsCell> scrutineeCons = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return (ConsCell) scrutinee.childAsIs(0);
												}
											});
											final Thunk<DecoratedNode> condChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(1);
												}
											});
											final Thunk<DecoratedNode> eChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(2);
												}
											});
											return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
												public final NAbstractMatchRule eval() {
													// Start of a chain of failure thunks, each deferring
													// to the previous one and ending at matchFail. For
													// example, an empty list evaluates innerFail, then
													// matchFail, then Perror.
													final Thunk<NAbstractMatchRule> innerFail;
													innerFail = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
														public final NAbstractMatchRule eval() {
															return (NAbstractMatchRule) matchFail.eval();
														}
													});

													return new PatternLazy<ConsCell, NAbstractMatchRule>() {
														public final NAbstractMatchRule eval(DecoratedNode context, ConsCell scrutineeIter) {
															final ConsCell scrutinee = scrutineeIter;
															// A rule with no patterns has no head to drop, so it
															// is treated as a failed match and raises the error.
															if (scrutineeIter.nil()) {
																return (NAbstractMatchRule) innerFail.eval();
															}
															// Splits a non-empty list into head and tail. Only
															// the tail reaches the result: patterns [p1, p2]
															// give a rule with [p2], and [p1] gives a rule with
															// an empty list.
															final Thunk<DecoratedNode> headPat = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																public final DecoratedNode eval() {
																	return (DecoratedNode) scrutinee.head();
																}
															});
															// Deferred, so the tail is not taken until the new
															// rule needs it.
															final Thunk<ConsCell> restChild = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																public final ConsCell eval() {
																	return scrutinee.tail();
																}
															});
															return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																public final NAbstractMatchRule eval() {
																	final Thunk<NAbstractMatchRule> headFail;
																	headFail = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																		public final NAbstractMatchRule eval() {
																			return (NAbstractMatchRule) innerFail.eval();
																		}
																	});

																	return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																		public final NAbstractMatchRule eval() {
																			final Thunk<NAbstractMatchRule> restFail;
																			restFail = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																				public final NAbstractMatchRule eval() {
																					return (NAbstractMatchRule) headFail.eval();
																				}
																			});

																			return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																				public final NAbstractMatchRule eval() {
																					final Thunk<NAbstractMatchRule> condFail;
																					condFail = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																						public final NAbstractMatchRule eval() {
																							return (NAbstractMatchRule) restFail.eval();
																						}
																					});

																					return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																						public final NAbstractMatchRule eval() {
																							new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																								public final NAbstractMatchRule eval() {
																									return (NAbstractMatchRule) condFail.eval();
																								}
																							});

																							return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																								public final NAbstractMatchRule eval() {
																									// e, cond and restPat just re-wrap eChild, condChild
																									// and restChild. Each one forces its source only
																									// when it is itself forced.
																									final Thunk<DecoratedNode> e = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																										public final DecoratedNode eval() {
																											return (DecoratedNode) eChild.eval();
																										}
																									});

																									return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																										public final NAbstractMatchRule eval() {
																											final Thunk<DecoratedNode> cond = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																												public final DecoratedNode eval() {
																													return (DecoratedNode) condChild.eval();
																												}
																											});

																											return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																												public final NAbstractMatchRule eval() {
																													final Thunk<ConsCell> restPat = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																														public final ConsCell eval() {
																															return (ConsCell) restChild.eval();
																														}
																													});

																													return (NAbstractMatchRule) new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																														public final NAbstractMatchRule eval() {
																															new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																																public final DecoratedNode eval() {
																																	return (DecoratedNode) headPat.eval();
																																}
																															});

																															// rebuild the rule with only the remaining patterns
																															return new silver.compiler.extension.patternmatching.PmatchRule(false, restPat, Thunk.transformUndecorate(cond), Thunk.transformUndecorate(e), new Thunk(new Thunk.Evaluable<Object>() {
																																public final Object eval() {
																																	return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_absRule)))).getAnno_silver_core_location();
																																}
																															}));
																														}
																													}).eval();
																												}
																											}).eval();
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
													}.eval(context, (ConsCell) scrutineeCons.eval());
												}
											}).eval();
										} else if (!scrutineeIter.getNode().hasForward()) {
											return (NAbstractMatchRule) matchFail.eval();
										} else {
											scrutineeIter = scrutineeIter.forward();
											continue;
										}
									}
								}
							}.eval(context, (DecoratedNode) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			// Every failure, including the pattern-match error raised above, is rethrown wrapped
			// with this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:dropHeadPattern", t);
		}
	}

	/**
	 * Lets generic code call this function from an array of children without knowing its
	 * signature.
	 */
	public static final class Factory extends NodeFactory<NAbstractMatchRule> {
		public Factory() {
			super();
		}

		@Override
		public final NAbstractMatchRule invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only the first child is used. Annotations are ignored because the function takes
			// none.
			return PdropHeadPattern.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function type from AbstractMatchRule to AbstractMatchRule.
			// The argument is applied to the function rep, and the result type is applied last.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
		}

		@Override
		public final String toString() {
			// Returns the same fully qualified name that getName gives for the node.
			return "silver:compiler:extension:patternmatching:dropHeadPattern";
		}
	}
}
