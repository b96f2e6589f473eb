/*
 * Builds the expression for a convenience aspect from the first pattern of a pattern list, the
 * decorated aspect left-hand side, a body expression `e` and a location. It is a lazily evaluated
 * function node. `invoke` decorates a fresh instance and matches `patList` as either the
 * many-element form or the one-element form. It then matches that list's head pattern. A variable
 * pattern is handed to `PmakeLetExprForTopRenaming`, and a wildcard pattern yields `e` unchanged.
 * Any other shape, after following forwards, falls through a chain of failure thunks to an error
 * expression at `loc`. `Factory` exposes the same entry point and its type to the runtime.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.core.NLocation;
import silver.core.Perror;

/**
 * Function node with four children, stored lazily and forced on demand; it has no child decoration
 * sites and relies on the generated local-attribute count from `Init`.
 */
public final class PmakeWildcardExprFromPatternList extends FunctionNode {
	/**
	 * Child positions; `getChild`, `getChildLazy`, the per-child attribute tables and the
	 * `childDecorated`/`childAsIs` calls in `invoke` all index by these constants, so they must
	 * stay 0 to 3 in this order.
	 */
	public static final int i_patList = 0;
	public static final int i_aspectLHS = 1;
	public static final int i_e = 2;
	public static final int i_loc = 3;
	/**
	 * Local attribute slots are sized from the generated `Init` count, and every `local*` table
	 * below uses this same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardExprFromPatternList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Outer length 4 matches `getNumberOfChildren`; each slot is sized in the static block from
	 * that child's nonterminal attribute counts.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1, so no child takes its inherited-attribute context from a type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Slot 1 (`aspectLHS`) is left null because that child is already decorated and is only
		// ever read as-is, never decorated here.
		childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NPatternList.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NPatternList.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NLocation.num_syn_attrs];
	}
	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk, and
	 * the typed getters overwrite it with the forced value.
	 */
	private Object child_patList;
	private Object child_aspectLHS;
	private Object child_e;
	private Object child_loc;
	public PmakeWildcardExprFromPatternList(final Object c_patList, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
		super();
		this.child_patList = c_patList;
		this.child_aspectLHS = c_aspectLHS;
		this.child_e = c_e;
		this.child_loc = c_loc;
	}
	/**
	 * `Util.demand` forces the stored child, and the result is written back so later calls and
	 * `getChildLazy` see the evaluated node instead of re-forcing.
	 */
	public final NPatternList getChild_patList() {
		final NPatternList result = (NPatternList) Util.demand(this.child_patList);
		this.child_patList = result;
		return result;
	}
	public final DecoratedNode getChild_aspectLHS() {
		final DecoratedNode result = (DecoratedNode) Util.demand(this.child_aspectLHS);
		this.child_aspectLHS = result;
		return result;
	}
	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	public final NLocation getChild_loc() {
		final NLocation result = (NLocation) Util.demand(this.child_loc);
		this.child_loc = result;
		return result;
	}
	/**
	 * Returns forced children by position; any index outside 0 to 3 gives null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_patList();
		case 1: return this.getChild_aspectLHS();
		case 2: return this.getChild_e();
		case 3: return this.getChild_loc();
		default: return null;
		}
	}
	/**
	 * Unlike `getChild`, this returns the field untouched, which is a thunk until a typed getter
	 * has forced it.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_patList;
		case 1: return this.child_aspectLHS;
		case 2: return this.child_e;
		case 3: return this.child_loc;
		default: return null;
		}
	}
	/**
	 * The switch has only a default branch, so every index yields null: no child of this function
	 * has a decoration site.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4; }
	/**
	 * These accessors simply index the static tables, so a key outside the sized range throws
	 * `ArrayIndexOutOfBoundsException`.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public final int getNumberOfLocalAttrs() { return this.num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return this.occurs_local[index]; }
	public String getName() { return "silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList"; }
	/**
	 * Shared factory used when the function is applied through the generic `NodeFactory` interface
	 * rather than by calling `invoke` directly.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
	/**
	 * Evaluates the function eagerly: the outer thunk is built and immediately evaluated, so the
	 * returned `NExpr` is already the chosen branch's result.
	 */
	public static NExpr invoke(final common.OriginContext originCtx, final Object c_patList, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
		try {
			// Decorating the node gives access to children through `childDecorated`/`childAsIs`,
			// which the match branches below rely on.
			final DecoratedNode context = (new PmakeWildcardExprFromPatternList(c_patList, c_aspectLHS, c_e, c_loc)).decorate(originCtx);
			return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
				public final NExpr eval() {
					// The scrutinee is the decorated pattern list; it is only forced when the
					// outer `PatternLazy` starts matching.
					final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() {
							return context.childDecorated(i_patList);
						}
					});
					return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
						public final NExpr eval() {
							// Reached when no pattern matches: yields an error expression at the given location.
							final Thunk<NExpr> matchFailTop = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
								public final NExpr eval() {
							return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
								public final NExpr eval() {
									new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
										public final NExpr eval() {
											return (NExpr) Util.<NExpr>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:215:9\n")));
										}
									});
									// Wraps the still-lazy decorated `loc` child so the error
									// expression carries the caller's location without forcing it
									// here.
									return new silver.compiler.definition.core.PerrorExpr(false, ConsCell.nil, Thunk.transformUndecorate(context.childDecoratedLazy(PmakeWildcardExprFromPatternList.i_loc)));
								}
							}).eval();
								}
							});
							// Top-level match over the pattern list: each loop pass tests the
							// node's production, and if neither list form matches it steps to the
							// node's forward and tries again.
							return new PatternLazy<DecoratedNode, NExpr>() {
								public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									while (true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.getNode();
										// Many-element list such as `_, y`: children are head (0),
										// comma token (1) and tail (2). Only the head is examined,
										// so the result depends solely on the first pattern.
										if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PpatternList_more) {
											final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											// Comma token is taken as-is (undecorated), since it
											// is a terminal rather than a nonterminal child.
											final Thunk<silver.compiler.definition.core.TComma_t> t_com = new Thunk<silver.compiler.definition.core.TComma_t>(new Thunk.Evaluable<silver.compiler.definition.core.TComma_t>() {
												public final silver.compiler.definition.core.TComma_t eval() {
													return (silver.compiler.definition.core.TComma_t) scrutinee.childAsIs(1);
												}
											});
											final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(2);
												}
											});
							return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
								public final NExpr eval() {
									// Failure continuation for this branch; it defers to
									// `matchFailTop`, so a head that matches nothing still ends in
									// the error expression.
									final Thunk<NExpr> matchFailMore = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
										public final NExpr eval() {
											return (NExpr) matchFailTop.eval();
										}
									});
									// Inner match on the head pattern, using the same
									// loop-and-forward scheme as the outer match.
									return new PatternLazy<DecoratedNode, NExpr>() {
										public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												// Head is a variable pattern; child 0 is its name,
												// decorated lazily and only forced if
												// `PmakeLetExprForTopRenaming` demands it.
												if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PvarPattern) {
													final Thunk<DecoratedNode> varName = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);
														}
													});
										return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											public final NExpr eval() {
												// Each nested scope gets its own failure thunk
												// chained to the enclosing one, so a failure at any
												// depth unwinds to `matchFailTop`.
												final Thunk<NExpr> matchFailMoreVar = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
													public final NExpr eval() {
														return (NExpr) matchFailMore.eval();
													}
												});
									return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
										public final NExpr eval() {
											final Thunk<NExpr> matchFailMoreVarInner = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
												public final NExpr eval() {
													return (NExpr) matchFailMoreVar.eval();
												}
											});
							return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
								public final NExpr eval() {
									new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
										public final NExpr eval() {
							return (NExpr) matchFailMoreVarInner.eval();
										}
									});
											return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
												public final NExpr eval() {
													final Thunk<DecoratedNode> name = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return varName.eval();
														}
													});
											// The name, `e` and `loc` are passed undecorated and
											// still lazy, while `aspectLHS` is passed as-is
											// because it is already a decorated value. For `x` as
											// the first pattern, the result is whatever
											// `PmakeLetExprForTopRenaming` builds from `x`, the
											// aspect LHS, `e` and `loc`.
											return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(name), context.childAsIsLazy(PmakeWildcardExprFromPatternList.i_aspectLHS), Thunk.transformUndecorate(context.childDecoratedLazy(PmakeWildcardExprFromPatternList.i_e)), Thunk.transformUndecorate(context.childDecoratedLazy(PmakeWildcardExprFromPatternList.i_loc)));
												}
											}).eval();
								}
											}).eval();
										}
									}).eval();
															}
														}).eval();
												}
												// Head is a wildcard such as `_`; its underscore
												// token is read as-is, and the branch returns `e`
												// without any renaming.
												if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PwildcPattern) {
													final Thunk<silver.compiler.definition.core.TUnderScore_t> t_wild = new Thunk<silver.compiler.definition.core.TUnderScore_t>(new Thunk.Evaluable<silver.compiler.definition.core.TUnderScore_t>() {
														public final silver.compiler.definition.core.TUnderScore_t eval() {
															return (silver.compiler.definition.core.TUnderScore_t) scrutinee.childAsIs(0);
														}
													});
										return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											public final NExpr eval() {
												final Thunk<NExpr> matchFailMoreWild = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
													public final NExpr eval() {
														return (NExpr) matchFailMore.eval();
													}
												});
									return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
										public final NExpr eval() {
											final Thunk<NExpr> matchFailMoreWildInner = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
												public final NExpr eval() {
													return (NExpr) matchFailMoreWild.eval();
												}
											});
							return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
								public final NExpr eval() {
									new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
										public final NExpr eval() {
							return (NExpr) matchFailMoreWildInner.eval();
										}
									});
									// Decorates child `e` and then undecorates it to get back a
									// plain `NExpr`, which is the function's result for a wildcard
									// head.
									return (NExpr) context.childDecorated(i_e).undecorate();
								}
											}).eval();
										}
									}).eval();
															}
														}).eval();
												}
												// No case matched this node. If it cannot forward,
												// the head pattern is some other pattern kind and
												// the result becomes the error expression through
												// `matchFailMore`.
												if (!scrutineeIter.getNode().hasForward()) {
													return (NExpr) matchFailMore.eval();
												}
												// Retry the match on the forwarded tree. For
												// example, a head that forwards to a variable
												// pattern is handled by the variable branch on the
												// second pass.
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, (DecoratedNode) head.eval());
								}
							}).eval();
												}
												// One-element list such as `x`: only child 0, the
												// single pattern, exists. It is matched with the
												// same variable and wildcard cases as the
												// many-element branch.
												if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PpatternList_one) {
													final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);
														}
													});
									return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
										public final NExpr eval() {
											// Failure path for the one-element branch, again
											// deferring to the top-level error expression.
											final Thunk<NExpr> matchFailOne = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
												public final NExpr eval() {
													return (NExpr) matchFailTop.eval();
												}
											});
											return new PatternLazy<DecoratedNode, NExpr>() {
												public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while (true) {
														final DecoratedNode scrutinee = scrutineeIter;
														final Node scrutineeNode = scrutinee.getNode();
														// Single variable pattern; it is handled exactly
														// like the variable head of a longer list.
														if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PvarPattern) {
															final Thunk<DecoratedNode> varNameOne = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(0);
																}
															});
												return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
													public final NExpr eval() {
														new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
															public final NExpr eval() {
																return (NExpr) matchFailOne.eval();
															}
														});
														return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
															public final NExpr eval() {
																final Thunk<DecoratedNode> nameOne = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	public final DecoratedNode eval() {
																		return (DecoratedNode) varNameOne.eval();
																	}
																});
														// Same call shape as the many-element variable case,
														// so both list forms produce identical results for
														// the same first pattern.
														return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(nameOne), context.childAsIsLazy(PmakeWildcardExprFromPatternList.i_aspectLHS), Thunk.transformUndecorate(context.childDecoratedLazy(PmakeWildcardExprFromPatternList.i_e)), Thunk.transformUndecorate(context.childDecoratedLazy(PmakeWildcardExprFromPatternList.i_loc)));
															}
														}).eval();
													}
												}).eval();
													}
													// Single wildcard pattern; it yields `e` exactly as
													// in the many-element branch.
													if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PwildcPattern) {
														final Thunk<silver.compiler.definition.core.TUnderScore_t> t_wild = new Thunk<silver.compiler.definition.core.TUnderScore_t>(new Thunk.Evaluable<silver.compiler.definition.core.TUnderScore_t>() {
															public final silver.compiler.definition.core.TUnderScore_t eval() {
																return (silver.compiler.definition.core.TUnderScore_t) scrutinee.childAsIs(0);
															}
														});
												return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
													public final NExpr eval() {
														new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
															public final NExpr eval() {
																return (NExpr) matchFailOne.eval();
															}
														});
														// Same decorate-then-undecorate step as above,
														// returning the body expression itself.
														return (NExpr) context.childDecorated(i_e).undecorate();
													}
												}).eval();
													}
													// A single pattern that is neither variable nor
													// wildcard and has no forward ends in the top-level
													// error expression.
													if (!scrutineeIter.getNode().hasForward()) {
														return (NExpr) matchFailOne.eval();
													}
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, (DecoratedNode) head.eval());
								}
							}).eval();
												}
												// The list node is neither list form and cannot
												// forward, so the function returns the error
												// expression at `loc`.
												if (!scrutineeIter.getNode().hasForward()) {
													return (NExpr) matchFailTop.eval();
												}
												// Forward the list node and re-enter the loop, so
												// list productions that forward to one of the two
												// forms are still matched.
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, (DecoratedNode) matchExpr.eval());
								}
							}).eval();
								}
							}).eval();
							} catch (final Throwable t) {
								// Any exception or error raised while matching or building the
								// result is rethrown wrapped with this function's full name, which
								// makes the failing function visible in the evaluation trace.
								throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList", t);
							}
						}
						/**
						 * Adapter letting the runtime call the function with positional children;
						 * the named-argument array is ignored because the function has no named
						 * parameters.
						 */
						public static final class Factory extends NodeFactory<NExpr> {
							public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
								// Children must arrive in the declared order: pattern list, aspect
								// LHS, body expression, location.
								return PmakeWildcardExprFromPatternList.invoke(originCtx, children[0], children[1], children[2], children[3]);
							}
							public final AppTypeRep getType() {
								// Builds the curried function type by applying a four-parameter,
								// no-named-argument function type to `PatternList`, decorated
								// `ConvAspectLHS`, `Expr` and `Location` in turn, then to the
								// `Expr` result type.
								return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}
							/**
							 * Prints the same fully qualified name that `getName` returns, so
							 * factories and nodes of this function are identified alike.
							 */
							public final String toString() { return "silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList"; }
						}
					}
