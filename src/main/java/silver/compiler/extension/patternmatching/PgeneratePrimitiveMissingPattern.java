/*
 * Turns a list of decorated Pattern nodes into a Maybe Pattern by looking at three list-valued
 * locals on a freshly decorated node: ints, flts and strs, whose heads the code casts to Integer,
 * Float and StringCatter. invoke decorates a node over the patts child and reads the three locals
 * in a fixed order. Each later list is forced only when the earlier tests still leave it relevant.
 * When the match succeeds, the result is a just that wraps a deferred call to
 * generateMissingIntegerPattern, generateMissingFloatPattern or generateMissingStringPattern on
 * the one non-empty list. Every other combination runs through a chain of failure thunks that ends
 * in nothing. Factory exposes the same function, with its runtime type, to callers that go through
 * the generic NodeFactory interface.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

public final class PgeneratePrimitiveMissingPattern extends FunctionNode {

/**
 * Index of the only child (the pattern list). getChild, getChildLazy and the child attribute
 * tables all use this index.
 */
public static final int i_patts = 0;

/**
 * Size of every per-local table below. The count comes from Init, so these arrays and the local
 * keys used in invoke must agree with it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern;

/**
 * Local attribute names, indexed by local key; getNameOfLocalAttr reads from here.
 */
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized 1 because the node has exactly one child; getNumberOfChildren reports that same 1.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];

/**
 * Per-local equations and decoration sites, indexed by the same keys passed to context.localAsIs
 * in invoke.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry for the single child. The value -1 is stored as is and is never read in this class.
 */
public static final int[] childInhContextTypeVars = new int[] { -1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either an unevaluated thunk or, after getChild_patts has run once, the forced ConsCell.
 */
private Object patts;
public PgeneratePrimitiveMissingPattern(final Object __patts) {
	patts = __patts;
}
/**
 * Forces the child and writes the forced list back into patts. Later calls then get the cached
 * ConsCell, and getChildLazy returns it instead of the original thunk.
 */
public final ConsCell getChild_patts() {
	// Util.demand evaluates a thunk if given one. The cast fails with ClassCastException if the
	// child is not a ConsCell.
	final ConsCell result = (ConsCell) Util.demand(patts);
	patts = result;
	return result;
}
@Override()
public final Object getChild(final int index) {
	// Any index other than i_patts returns null rather than throwing.
	switch (index) {
	case i_patts: return getChild_patts();
	default: return null;
	}
}
/**
 * Returns the stored value without forcing it. That value is the raw thunk until getChild_patts
 * has cached the forced list.
 */
@Override()
public final Object getChildLazy(final int index) {
	switch (index) {
	case i_patts: return patts;
	default: return null;
	}
}
/**
 * No child has a decoration site, so every index returns null.
 */
@Override()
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
public final Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public final Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}
@Override
public final Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}
@Override
public final Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}
@Override
public final Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}
@Override
public final Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public final Lazy getLocalDecSite(final int key) {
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
public final String getName() {
	return "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern";
}
/**
 * Entry point. Decorates a node over c_patts so the ints, flts and strs locals can be computed,
 * then runs the three-way match described below. The match is built as immediately evaluated
 * thunks. Only the just payloads stay deferred.
 */
public static NMaybe invoke(final OriginContext originCtx, final Object c_patts) {
	// The try covers decoration and the forcing of the three locals. The generateMissing*Pattern
	// calls inside a just are wrapped in thunks and not called here, so their failures are not
	// wrapped with this function's name.
	try {
		// context is captured by every thunk below. Each localAsIs call on it reads a local of
		// this one decoration.
		final DecoratedNode context = new PgeneratePrimitiveMissingPattern(c_patts).decorate(originCtx);
		// Matches (ints, flts, strs): exactly one non-empty list gives a missing pattern of that kind
		return (NMaybe) new Thunk<NMaybe>(
			new Thunk.Evaluable<NMaybe>() {
				@Override
				public final NMaybe eval() {
					// Deferred read of the ints local. It is forced first, as the scrutinee of the
					// outermost match.
					final Thunk<ConsCell> matchExprInts = new Thunk<ConsCell>(
						new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								return (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
							}
						}
					);
					return (NMaybe) new Thunk<NMaybe>(
						new Thunk.Evaluable<NMaybe>() {
							@Override
							public final NMaybe eval() {
								// Deferred read of the flts local. It is forced only after ints
								// has been tested, either as nil or as non-nil.
								final Thunk<ConsCell> matchExprFloats = new Thunk<ConsCell>(
									new Thunk.Evaluable<ConsCell>() {
										@Override
										public final ConsCell eval() {
											return (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
										}
									}
								);
								return (NMaybe) new Thunk<NMaybe>(
									new Thunk.Evaluable<NMaybe>() {
										@Override
										public final NMaybe eval() {
											// Deferred read of the strs local. It is forced last,
											// so if ints and flts are both non-empty it is never
											// evaluated at all.
											final Thunk<ConsCell> matchExprStrings = new Thunk<ConsCell>(
												new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
													}
												}
											);
											return (NMaybe) new Thunk<NMaybe>(
												new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														// fallback case: yields nothing()
														final Thunk<NMaybe> matchFailOuter = new Thunk<NMaybe>(
															new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	// Each nested thunk in this fallback is built and
																	// forced at once, so forcing matchFailOuter
																	// evaluates straight through to the innermost
																	// return.
																	return (NMaybe) new Thunk<NMaybe>(
																		new Thunk.Evaluable<NMaybe>() {
																			@Override
																			public final NMaybe eval() {
																				final Thunk<NMaybe> matchFailError = new Thunk<NMaybe>(
																					new Thunk.Evaluable<NMaybe>() {
																						@Override
																						public final NMaybe eval() {
																							return (NMaybe) Util.uncheckedCast(Perror.invoke(originCtx,
																								new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:707:9\n")));
																						}
																					}
																				);
																				return (NMaybe) new Thunk<NMaybe>(
																					new Thunk.Evaluable<NMaybe>() {
																						@Override
																						public final NMaybe eval() {
																							final Thunk<NMaybe> matchFailErrorWrap = new Thunk<NMaybe>(
																								new Thunk.Evaluable<NMaybe>() {
																									@Override
																									public final NMaybe eval() {
																										return (NMaybe) matchFailError.eval();
																									}
																								}
																							);
																							return (NMaybe) new Thunk<NMaybe>(
																								new Thunk.Evaluable<NMaybe>() {
																									@Override
																									public final NMaybe eval() {
																										new Thunk<NMaybe>(
																											new Thunk.Evaluable<NMaybe>() {
																												@Override
																												public final NMaybe eval() {
																													return (NMaybe) matchFailErrorWrap.eval();
																												}
																											}
																										);
																										// The value every failing path ends on, because each
																										// later failure thunk delegates, directly or through
																										// others, to matchFailOuter.
																										return new Pnothing(false);
																									}
																								}
																							).eval();
																						}
																					}
																				).eval();
																			}
																		}
																	).eval();
																}
															}
														);
														// Outer match on ints. The non-nil branch handles
														// the integer case and the nil branch handles the
														// float and string cases. Either way, flts is the
														// next list examined.
														return new PatternLazy<ConsCell, NMaybe>() {
															@Override
															public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																ConsCell scrutinee = scrutineeIter;
																// ints is non-empty. The integer result is produced
																// only if both flts and strs turn out empty. For
																// example, ints=[1,2], flts=[], strs=[] gives just
																// of generateMissingIntegerPattern over ints.
																if (!scrutineeIter.nil()) {
																	new Thunk<Integer>(
																		new Thunk.Evaluable<Integer>() {
																			@Override
																			public final Integer eval() {
																				return (Integer) scrutinee.head();
																			}
																		}
																	);
																	new Thunk<ConsCell>(
																		new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				return scrutinee.tail();
																			}
																		}
																	);
																	return (NMaybe) new Thunk<NMaybe>(
																		new Thunk.Evaluable<NMaybe>() {
																			@Override
																			public final NMaybe eval() {
																				// Failure chain for the integer branch:
																				// matchFailIntsNil, then matchFailIntsTail, then
																				// matchFailIntsHead, then matchFailInts, then
																				// matchFailOuter. Each link only forwards, so every
																				// failure here yields nothing.
																				final Thunk<NMaybe> matchFailInts = new Thunk<NMaybe>(
																					new Thunk.Evaluable<NMaybe>() {
																						@Override
																						public final NMaybe eval() {
																							return (NMaybe) matchFailOuter.eval();
																						}
																					}
																				);
																				return (NMaybe) new Thunk<NMaybe>(
																					new Thunk.Evaluable<NMaybe>() {
																						@Override
																						public final NMaybe eval() {
																							final Thunk<NMaybe> matchFailIntsHead = new Thunk<NMaybe>(
																								new Thunk.Evaluable<NMaybe>() {
																									@Override
																									public final NMaybe eval() {
																										return (NMaybe) matchFailInts.eval();
																									}
																								}
																							);
																							return (NMaybe) new Thunk<NMaybe>(
																								new Thunk.Evaluable<NMaybe>() {
																									@Override
																									public final NMaybe eval() {
																										final Thunk<NMaybe> matchFailIntsTail = new Thunk<NMaybe>(
																											new Thunk.Evaluable<NMaybe>() {
																												@Override
																												public final NMaybe eval() {
																													return (NMaybe) matchFailIntsHead.eval();
																												}
																											}
																										);
																										// Second-level match on flts inside the integer
																										// branch. Only an empty flts lets the match go on to
																										// test strs.
																										return new PatternLazy<ConsCell, NMaybe>() {
																											@Override
																											public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																												ConsCell scrutinee = scrutineeIter;
																												// flts is empty. strs is forced next, and its
																												// emptiness decides between the integer result and
																												// failure.
																												if (scrutinee.nil()) {
																													return (NMaybe) new Thunk<NMaybe>(
																														new Thunk.Evaluable<NMaybe>() {
																															@Override
																															public final NMaybe eval() {
																																final Thunk<NMaybe> matchFailIntsNil = new Thunk<NMaybe>(
																																	new Thunk.Evaluable<NMaybe>() {
																																		@Override
																																		public final NMaybe eval() {
																																			return (NMaybe) matchFailIntsTail.eval();
																																		}
																																	}
																																);
																																// Third-level match on strs. This is the last
																																// condition for the integer case.
																																return new PatternLazy<ConsCell, NMaybe>() {
																																	@Override
																																	public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																																		ConsCell scrutinee = scrutineeIter;
																																		if (scrutinee.nil()) {
																																			// ints is non-empty and the other two lists are
																																			// empty. The payload is a thunk, so the generator
																																			// runs only when a consumer forces the just's value.
																																			return new Pjust(false,
																																				new Thunk(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						// Passes the ints local lazily, through
																																						// localAsIsLazy, together with the literal 0 as the
																																						// second argument.
																																						return PgenerateMissingIntegerPattern.invoke(originCtx,
																																							context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern),
																																							0);
																																					}
																																				}));
																																		}
																																		// strs is non-empty alongside a non-empty ints, so
																																		// no kind is unique. For example, ints=[1],
																																		// strs=["a"] gives nothing.
																																		return (NMaybe) matchFailIntsNil.eval();
																																	}
																																}.eval(context, (ConsCell) matchExprStrings.eval());
																															}
																														}
																													).eval();
																												}
																												// flts is non-empty alongside ints. The match fails
																												// without forcing strs. For example, ints=[1],
																												// flts=[2.0] gives nothing.
																												return (NMaybe) matchFailIntsTail.eval();
																											}
																										}.eval(context, (ConsCell) matchExprFloats.eval());
																									}
																								}
																							).eval();
																						}
																					}
																				).eval();
																			}
																		}
																	).eval();
																}
																// ints is empty. The float and string cases are both
																// decided inside this branch, starting from flts.
																if (scrutinee.nil()) {
																	return (NMaybe) new Thunk<NMaybe>(
																		new Thunk.Evaluable<NMaybe>() {
																			@Override
																			public final NMaybe eval() {
																				// Root of the failure chain for both the float and
																				// string sub-branches. It forwards to
																				// matchFailOuter, so these failures also give
																				// nothing.
																				final Thunk<NMaybe> matchFailFloats = new Thunk<NMaybe>(
																					new Thunk.Evaluable<NMaybe>() {
																						@Override
																						public final NMaybe eval() {
																							return (NMaybe) matchFailOuter.eval();
																						}
																					}
																				);
																				// Match on flts when ints is empty. A non-empty flts
																				// leads to the float case; an empty flts leads to
																				// the string case.
																				return new PatternLazy<ConsCell, NMaybe>() {
																					@Override
																					public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																						ConsCell scrutinee = scrutineeIter;
																						// flts is non-empty. A float result still needs strs
																						// to be empty. For example, ints=[], flts=[1.5],
																						// strs=[] gives just of generateMissingFloatPattern.
																						if (!scrutineeIter.nil()) {
																							new Thunk<Float>(
																								new Thunk.Evaluable<Float>() {
																									@Override
																									public final Float eval() {
																										return (Float) scrutinee.head();
																									}
																								}
																							);
																							new Thunk<ConsCell>(
																								new Thunk.Evaluable<ConsCell>() {
																									@Override
																									public final ConsCell eval() {
																										return scrutinee.tail();
																									}
																								}
																							);
																							return (NMaybe) new Thunk<NMaybe>(
																								new Thunk.Evaluable<NMaybe>() {
																									@Override
																									public final NMaybe eval() {
																										// Float failure chain: matchFailFloatsTail, then
																										// matchFailFloatsHead, then matchFailFloatsCons,
																										// then matchFailFloats, then matchFailOuter.
																										final Thunk<NMaybe> matchFailFloatsCons = new Thunk<NMaybe>(
																											new Thunk.Evaluable<NMaybe>() {
																												@Override
																												public final NMaybe eval() {
																													return (NMaybe) matchFailFloats.eval();
																												}
																											}
																										);
																										return (NMaybe) new Thunk<NMaybe>(
																											new Thunk.Evaluable<NMaybe>() {
																												@Override
																												public final NMaybe eval() {
																													final Thunk<NMaybe> matchFailFloatsHead = new Thunk<NMaybe>(
																														new Thunk.Evaluable<NMaybe>() {
																															@Override
																															public final NMaybe eval() {
																																return (NMaybe) matchFailFloatsCons.eval();
																															}
																														}
																													);
																													return (NMaybe) new Thunk<NMaybe>(
																														new Thunk.Evaluable<NMaybe>() {
																															@Override
																															public final NMaybe eval() {
																																final Thunk<NMaybe> matchFailFloatsTail = new Thunk<NMaybe>(
																																	new Thunk.Evaluable<NMaybe>() {
																																		@Override
																																		public final NMaybe eval() {
																																			return (NMaybe) matchFailFloatsHead.eval();
																																		}
																																	}
																																);
																																// Match on strs within the float case. It mirrors
																																// the integer branch's final test.
																																return new PatternLazy<ConsCell, NMaybe>() {
																																	@Override
																																	public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																																		ConsCell scrutinee = scrutineeIter;
																																		if (scrutinee.nil()) {
																																			// Only flts is non-empty. Like the integer case, the
																																			// generator call is deferred inside the just.
																																			return new Pjust(false,
																																				new Thunk(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						// Passes the flts local lazily, together with the
																																						// literal 0.0F as the second argument.
																																						return PgenerateMissingFloatPattern.invoke(originCtx,
																																							context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern),
																																							0.0F);
																																					}
																																				}));
																																		}
																																		// strs is non-empty as well as flts, so the result
																																		// is nothing. For example, flts=[1.5], strs=["x"]
																																		// gives nothing.
																																		return (NMaybe) matchFailFloatsTail.eval();
																																	}
																																}.eval(context, (ConsCell) matchExprStrings.eval());
																															}
																														}
																													).eval();
																												}
																											}
																										).eval();
																									}
																								}
																							).eval();
																						}
																						// ints and flts are both empty, so only strs can
																						// still produce a result.
																						if (scrutinee.nil()) {
																							return (NMaybe) new Thunk<NMaybe>(
																								new Thunk.Evaluable<NMaybe>() {
																									@Override
																									public final NMaybe eval() {
																										// String failure chain. It forwards to
																										// matchFailFloats and from there to matchFailOuter.
																										final Thunk<NMaybe> matchFailStrings = new Thunk<NMaybe>(
																											new Thunk.Evaluable<NMaybe>() {
																												@Override
																												public final NMaybe eval() {
																													return (NMaybe) matchFailFloats.eval();
																												}
																											}
																										);
																										// Final match on strs when the other two lists are
																										// empty.
																										return new PatternLazy<ConsCell, NMaybe>() {
																											@Override
																											public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																												ConsCell scrutinee = scrutineeIter;
																												// Any non-empty strs succeeds here, whatever its
																												// length; the tail is not inspected.
																												if (!scrutineeIter.nil()) {
																													new Thunk<StringCatter>(
																														new Thunk.Evaluable<StringCatter>() {
																															@Override
																															public final StringCatter eval() {
																																return (StringCatter) scrutinee.head();
																															}
																														}
																													);
																													new Thunk<ConsCell>(
																														new Thunk.Evaluable<ConsCell>() {
																															@Override
																															public final ConsCell eval() {
																																return scrutinee.tail();
																															}
																														}
																													);
																													return (NMaybe) new Thunk<NMaybe>(
																														new Thunk.Evaluable<NMaybe>() {
																															@Override
																															public final NMaybe eval() {
																																final Thunk<NMaybe> matchFailStringsCons = new Thunk<NMaybe>(
																																	new Thunk.Evaluable<NMaybe>() {
																																		@Override
																																		public final NMaybe eval() {
																																			return (NMaybe) matchFailStrings.eval();
																																		}
																																	}
																																);
																																return (NMaybe) new Thunk<NMaybe>(
																																	new Thunk.Evaluable<NMaybe>() {
																																		@Override
																																		public final NMaybe eval() {
																																			new Thunk<NMaybe>(
																																				new Thunk.Evaluable<NMaybe>() {
																																					@Override
																																					public final NMaybe eval() {
																																						return (NMaybe) matchFailStringsCons.eval();
																																					}
																																				}
																																			);
																																			// Only strs is non-empty. The string generator call
																																			// is deferred like the other two cases.
																																			return new Pjust(false,
																																				new Thunk(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						// Passes the strs local lazily, together with an
																																						// empty StringCatter as the second argument.
																																						return PgenerateMissingStringPattern.invoke(originCtx,
																																							context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern),
																																							new StringCatter(""));
																																					}
																																				}));
																																		}
																																	}
																																).eval();
																															}
																														}
																													).eval();
																												}
																												// All three lists are empty. For example, ints=[],
																												// flts=[], strs=[] gives nothing.
																												return (NMaybe) matchFailStrings.eval();
																											}
																										}.eval(context, (ConsCell) matchExprStrings.eval());
																									}
																								}
																							).eval();
																						}
																						// Only reached when flts is neither nil nor non-nil
																						// under the tests above, and it reuses the float
																						// failure root.
																						return (NMaybe) matchFailFloats.eval();
																					}
																				}.eval(context, (ConsCell) matchExprFloats.eval());
																			}
																		}
																	).eval();
																}
																return (NMaybe) matchFailOuter.eval();
															}
														}.eval(context, (ConsCell) matchExprInts.eval());
													}
												}
											).eval();
										}
									}
								).eval();
							}
						}
					).eval();
				}
			}
		).eval();
	} catch(final Throwable t) {
		// Wraps any Throwable raised while decorating or forcing the locals in a TraceException
		// naming this function, and keeps the cause.
		throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern", t);
	}

}

/**
 * Shared factory instance, used to pass this function around as a value.
 */
public static final NodeFactory<NMaybe> factory = new Factory();

/**
 * Adapts the static invoke to the NodeFactory interface so the function can be called with an
 * argument array.
 */
public static final class Factory extends NodeFactory<NMaybe> {
	public Factory() {}
	@Override
	public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Uses only the first positional child and ignores namedNotApplicable. A children array
		// with no elements throws ArrayIndexOutOfBoundsException.
		return PgeneratePrimitiveMissingPattern.invoke(originCtx, children[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Describes a one-argument function from a list of decorated Pattern to Maybe Pattern.
		// FunctionTypeRep gets an arity of 1 and an empty array of names, consistent with the
		// invoke above.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
	}
	@Override
	public final String toString() {
		// Returns the same fully qualified name that getName uses for this function.
		return "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern";
	}
}
}
