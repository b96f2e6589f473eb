/*
 * Orders two Either values for the silver.core Ord class, given one Ord dictionary for the left
 * payload type and one for the right. The compare member matches the first argument, then the
 * second, following forwards on each node until it reaches a left or right production. Any left
 * sorts before any right. Two values of the same side are compared by passing their payloads to
 * the matching dictionary. Most steps are wrapped in a Thunk, so a payload is only fetched when
 * the delegated comparison demands it, and the Eq superclass is built from the Eq superclasses of
 * the two dictionaries.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Ord_silver_core_Either_a0_a1 implements silver.core.COrd {

	/**
	 * Shared top-level decoration context; compare decorates both arguments against it with no
	 * inherited attributes supplied, since all the Lazy arrays passed are null.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Dictionary that compares two left payloads; its Eq superclass also feeds
	 * getSuper_silver_core_Eq.
	 */
	public final COrd d_silver_core_Ord_a0;
	/**
	 * Dictionary that compares two right payloads, the counterpart of the a0 dictionary.
	 */
	public final COrd d_silver_core_Ord_a1;

	public Isilver_core_Ord_silver_core_Either_a0_a1(final COrd dIn_silver_core_Ord_a0, final COrd dIn_silver_core_Ord_a1) {
		this.d_silver_core_Ord_a0 = dIn_silver_core_Ord_a0;
		this.d_silver_core_Ord_a1 = dIn_silver_core_Ord_a1;
	}

	/**
	 * Builds a new Eq instance on each call from the Eq superclasses of the two payload
	 * dictionaries, so payload equality and payload ordering come from the same pair of instances.
	 */
	@Override public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_silver_core_Either_a0_a1(d_silver_core_Ord_a0.getSuper_silver_core_Eq(), d_silver_core_Ord_a1.getSuper_silver_core_Eq());
	}

	/**
	 * Returns a new two-argument NodeFactory on each call; args[0] and args[1] are the two Either
	 * values, and named arguments are not used. The result is -1, 1, or whatever the a0 or a1
	 * compare returns.
	 */
	@Override public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotAllowedHere) {
				return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
					@Override public final Integer eval() {
						// Deferred fetch of the first argument, demanded only when the outer match
						// decorates it.
						final Thunk<NEither> matchExpr1 = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
							@Override public final NEither eval() {
								return ((NEither)Util.demandIndex(args, 0));
							}
						});
						return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
							@Override public final Integer eval() {
								final Thunk<NEither> matchExpr2 = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
									@Override public final NEither eval() {
										return ((NEither)Util.demandIndex(args, 1));
									}
								});
								return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
									@Override public final Integer eval() {
										final Thunk<Integer> matchFail1 = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
											@Override public final Integer eval() {
												// Reached only when an argument, after all its
												// forwards are followed, is neither a left nor a
												// right node; Perror then raises this message
												// carrying the source position of the match.
												return (Integer) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Ord.sv:266:4\n")));
											}
										});
										// Outer match on the first argument; the decorated first
										// Either is passed in as scrutineeIter at the end of this
										// expression.
										return new PatternLazy<DecoratedNode, Integer>() {
											@Override public final Integer eval(DecoratedNode context, DecoratedNode scrutineeIter) {
												// Loops so that a node that is neither left nor
												// right can be replaced by its forward and tested
												// again.
												while(true) {
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.getNode();
													if(scrutineeNode instanceof Pleft) {
														// Payload of the first argument when it is a left;
														// childAsIs returns the child as stored, without
														// decorating it.
														final Thunk<Object> wPv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override public final Object eval() {
																return scrutinee.childAsIs(0);
															}
														});
														return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
															@Override public final Integer eval() {
																final Thunk<Integer> matchFail2 = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																	@Override public final Integer eval() {
																		return matchFail1.eval();
																	}
																});
																return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																	@Override public final Integer eval() {
																		final Thunk<Integer> matchFail3 = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																			@Override public final Integer eval() {
																				return matchFail2.eval();
																			}
																		});
																		// Inner match on the second argument, run only once
																		// the first is known to be a left; it uses the same
																		// forward-following loop as the outer match.
																		return new PatternLazy<DecoratedNode, Integer>() {
																			@Override public final Integer eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																				while(true) {
																					final DecoratedNode scrutinee = scrutineeIter;
																					final Node scrutineeNode = scrutinee.getNode();
																					if(scrutineeNode instanceof Pleft) {
																						final Thunk<Object> zPv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override public final Object eval() {
																								return scrutinee.childAsIs(0);
																							}
																						});
																						return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																							@Override public final Integer eval() {
																								new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																									@Override public final Integer eval() {
																										return matchFail3.eval();
																									}
																								});
																								return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																									@Override public final Integer eval() {
																										final Thunk<Object> z = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																											@Override public final Object eval() {
																												return zPv.eval();
																											}
																										});
																										return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																											@Override public final Integer eval() {
																												final Thunk<Object> w = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													@Override public final Object eval() {
																														return wPv.eval();
																													}
																												});
																												// Both sides are left, so the a0 comparator decides,
																												// with the first argument's payload w before the
																												// second's z; left(3) against left(5) returns
																												// whatever the a0 compare gives for 3 and 5.
																												return (Integer) ((NodeFactory<Integer>)Util.uncheckedCast(d_silver_core_Ord_a0.getMember_compare())).invoke(originCtx, new Object[]{w, z}, null);
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																					// Left against right: the first argument sorts
																					// first, so the result is -1 without evaluating
																					// either payload.
																					if(scrutineeNode instanceof Pright) {
																						new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override public final Object eval() {
																								return scrutinee.childAsIs(0);
																							}
																						});
																						return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																							@Override public final Integer eval() {
																								new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																									@Override public final Integer eval() {
																										return matchFail3.eval();
																									}
																								});
																								return -1;
																							}
																						}).eval();
																					}
																					// A node that matched neither production and has no
																					// forward ends the match with the shared failure.
																					if(!scrutineeIter.getNode().hasForward()) {
																						return (Integer) matchFail3.eval();
																					}
																					// Retries the match on the forwarded node, which may
																					// forward again.
																					scrutineeIter = scrutineeIter.forward();
																				}
																			}
																		}.eval(context, ((NEither)matchExpr2.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
																	}
																}).eval();
															}
														}).eval();
													}
													// First argument is a right: its payload is held in
													// tmpPv while the second argument is matched in
													// turn.
													if(scrutineeNode instanceof Pright) {
														final Thunk<Object> tmpPv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override public final Object eval() {
																return scrutinee.childAsIs(0);
															}
														});
														return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
															@Override public final Integer eval() {
																final Thunk<Integer> matchFail4 = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																	@Override public final Integer eval() {
																		return matchFail1.eval();
																	}
																});
																return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																	@Override public final Integer eval() {
																		final Thunk<Integer> matchFail5 = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																			@Override public final Integer eval() {
																				return matchFail4.eval();
																			}
																		});
																		return new PatternLazy<DecoratedNode, Integer>() {
																			@Override public final Integer eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																				while(true) {
																					final DecoratedNode scrutinee = scrutineeIter;
																					final Node scrutineeNode = scrutinee.getNode();
																					if(scrutineeNode instanceof Pleft) {
																						new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override public final Object eval() {
																								return scrutinee.childAsIs(0);
																							}
																						});
																						return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																							@Override public final Integer eval() {
																								new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																									@Override public final Integer eval() {
																										return matchFail5.eval();
																									}
																								});
																								// Right against left is the mirror of the -1 case,
																								// so right(x) compared with left(y) gives 1.
																								return 1;
																							}
																						}).eval();
																					}
																					if(scrutineeNode instanceof Pright) {
																						final Thunk<Object> zPv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override public final Object eval() {
																								return scrutinee.childAsIs(0);
																							}
																						});
																						return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																							@Override public final Integer eval() {
																								new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																									@Override public final Integer eval() {
																										return matchFail5.eval();
																									}
																								});
																								return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																									@Override public final Integer eval() {
																										final Thunk<Object> z = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																											@Override public final Object eval() {
																												return zPv.eval();
																											}
																										});
																										return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																											@Override public final Integer eval() {
																												final Thunk<Object> w = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													@Override public final Object eval() {
																														return tmpPv.eval();
																													}
																												});
																												// Both sides are right, so the a1 comparator
																												// decides, again keeping the first argument's
																												// payload as its first operand.
																												return (Integer) ((NodeFactory<Integer>)Util.uncheckedCast(d_silver_core_Ord_a1.getMember_compare())).invoke(originCtx, new Object[]{w, z}, null);
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																					if(!scrutineeIter.getNode().hasForward()) {
																						return (Integer) matchFail5.eval();
																					}
																					scrutineeIter = scrutineeIter.forward();
																				}
																			}
																		}.eval(context, ((NEither)matchExpr2.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
																	}
																}).eval();
															}
														}).eval();
													}
													// The outer match failed on a node without a
													// forward, so the error thunk defined at the top is
													// evaluated.
													if(!scrutineeIter.getNode().hasForward()) {
														return (Integer) matchFail1.eval();
													}
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, ((NEither)matchExpr1.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}
			// Type of the lambda: a two-argument function from Either a b and Either a b to
			// Integer.
			@Override public final TypeRep getType() {
				final VarTypeRep freshTypeVar_269 = new VarTypeRep();
				final VarTypeRep freshTypeVar_270 = new VarTypeRep();
				// The same two fresh type variables appear in both argument types, so both Either
				// values must share their left and right payload types.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_269), freshTypeVar_270)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_269), freshTypeVar_270)), new BaseTypeRep("Integer"));
			}
			@Override public final String toString() {
				// Label giving the source position of the lambda, returned when the factory is
				// printed.
				return "lambda at silver:core:Ord.sv:265:12";
			}
		};
	}

}
