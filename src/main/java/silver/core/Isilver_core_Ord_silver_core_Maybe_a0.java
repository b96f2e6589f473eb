/*
 * Orders Maybe values for the Ord class. Nothing sorts below every just, and two justs compare by
 * their payloads using the element ordering passed to the constructor. The lte factory decorates
 * the first argument and matches its production. Only when that argument is just does it decorate
 * and match the second, handing both payloads as thunks to the element dictionary's lte. The Eq
 * superclass is built from the element dictionary's own Eq superclass, so equality and ordering
 * rest on the same element instance.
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

// instance Ord Maybe<a>
public class Isilver_core_Ord_silver_core_Maybe_a0 implements COrd {

	/**
	 * Root node under which each argument is decorated before its production is inspected; the
	 * decorate calls pass null for every attribute array.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Ord dictionary for the element type; its lte decides just-versus-just comparisons, and its
	 * Eq superclass feeds getSuper_silver_core_Eq.
	 */
	public final COrd d_silver_core_Ord_a0;
	public Isilver_core_Ord_silver_core_Maybe_a0(COrd d_silver_core_Ord_a0) {
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}

	// Superclass Eq
	public final CEq getSuper_silver_core_Eq() {
		// A new Eq dictionary is built on each call, wrapping the element's Eq superclass.
		return new Isilver_core_Eq_silver_core_Maybe_a0 (d_silver_core_Ord_a0.getSuper_silver_core_Eq() );
	}

	// Member lte
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			// Returns true when args[0] is nothing, false when args[0] is just and args[1] is
			// nothing, and the element lte of the two payloads when both are just. For example,
			// nothing <= just(3) is true, just(3) <= nothing is false, and just(3) <= just(5) is
			// whatever the element lte returns. args[1] is demanded only on the just branch, so
			// nothing <= x never forces x.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						final Thunk<NMaybe> matchExprFirst    = (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>(){
							public final NMaybe eval() {
								return (NMaybe)Util.demandIndex(args,0);
							}
						}));
						return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								final Thunk<NMaybe> matchExprSecond    = (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>(){
									public final NMaybe eval() {
										return (NMaybe)Util.demandIndex(args,1);
									}
								}));
								return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										// Fallback for when no pattern matches; its value is
										// false.
										final Thunk<Boolean> matchFail    = (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
											public final Boolean eval() {
												return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<Boolean> matchFailError    = (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
															public final Boolean eval() {
																return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Error: pattern match failed at silver:core Ord.sv:253:4\n"))));
															}
														}));
														return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean)(matchFailError.eval());
																	}
																});
																return false;
															}
														}).eval());
													}
												}).eval());
											}
										}));
										return (Boolean)(new PatternLazy<DecoratedNode, Boolean>() {
											public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												// Matches the decorated first argument. A node that
												// is neither just nor nothing is replaced by its
												// forward and matched again, and the fallback is
												// used only when no forward is left.
												while (true) {
													final DecoratedNode scrutinee    = scrutineeIter;
													final Node scrutineeNode    = scrutinee.getNode();if (scrutineeNode instanceof Pjust) {
														// Payload of the first just, kept unevaluated so
														// that the element comparison decides whether to
														// force it.
														final Thunk<Object> pvW    = (new Thunk<Object>(new Thunk.Evaluable<Object>(){
															public final Object eval() {
																return scrutinee.childAsIs(0);
															}
														}));
														return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																// Failure chain for the inner match: matchFail2
																// defers to matchFail1, which defers to the outer
																// matchFail, so a just first argument against a
																// non-just second yields false.
																final Thunk<Boolean> matchFail1    = (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
																	public final Boolean eval() {
																		return (Boolean)(matchFail.eval());
																	}
																}));
																return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		final Thunk<Boolean> matchFail2    = (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
																			public final Boolean eval() {
																				return (Boolean)(matchFail1.eval());
																			}
																		}));
																		// The second argument is decorated and matched only
																		// here, after the first has matched just.
																		return (Boolean)(new PatternLazy<DecoratedNode, Boolean>() {
																			public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																				while (true) {
																					final DecoratedNode scrutinee    = scrutineeIter;
																					final Node scrutineeNode    = scrutinee.getNode();if (scrutineeNode instanceof Pjust) {
																						final Thunk<Object> pvZ    = (new Thunk<Object>(new Thunk.Evaluable<Object>(){
																							public final Object eval() {
																								return scrutinee.childAsIs(0);
																							}
																						}));
																						return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							public final Boolean eval() {
																								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										return (Boolean)(matchFail2.eval());
																									}
																								});
																								return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										final Thunk<Object> z    = (new Thunk<Object>(new Thunk.Evaluable<Object>(){
																											public final Object eval() {
																												return pvZ.eval();
																											}
																										}));
																										return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											public final Boolean eval() {
																												final Thunk<Object> w    = (new Thunk<Object>(new Thunk.Evaluable<Object>(){
																													public final Object eval() {
																														return pvW.eval();
																													}
																												}));
																												// Arguments go in the order (w, z), so the element
																												// lte answers w <= z rather than the reverse.
																												return (Boolean)Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Ord_a0.getMember_lte()).invoke(originCtx, new Object[]{w, z}, null);
																											}
																										}).eval());
																									}
																								}).eval());
																							}
																						}).eval());
																					} if (!scrutineeIter.getNode().hasForward()) {
																						// Reached when args[1] shows no just production even
																						// after following forwards, as for nothing, so
																						// just(w) <= nothing is false.
																						return (Boolean)(matchFail2.eval());
																					}
																					else {
																						scrutineeIter = scrutineeIter.forward();
																					}
																				}
																			}
																		}.eval(context, ((NMaybe)(matchExprSecond.eval())).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)));
																	}
																}).eval());
															}
														}).eval());
													} if (scrutineeNode instanceof Pnothing) {
														// Nothing is below or equal to every value, so the
														// result is true without looking at args[1].
														return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean)(matchFail.eval());
																	}
																});
																return true;
															}
														}).eval());
													} if (!scrutineeIter.getNode().hasForward()) {
														return (Boolean)(matchFail.eval());
													}
													else {
														scrutineeIter = scrutineeIter.forward();
													}
												}
											}
										}.eval(context, ((NMaybe)(matchExprFirst.eval())).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)));
									}
								}).eval());
							}
						}).eval());
					}
				}).eval());
			}
			public final TypeRep getType() {
				// A single fresh type variable is shared by both parameters, giving Maybe<a> ->
				// Maybe<a> -> Boolean with the same a. FunctionTypeRep(2, {}) marks two positional
				// parameters and no named ones.
				VarTypeRep freshTypeVar_263    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_263)), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_263)), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				// Label shown when the function is printed, giving the source position of the
				// lambda.
				return "lambda at silver:core:Ord.sv:252:8";
			}
		}
		;
	}

}
