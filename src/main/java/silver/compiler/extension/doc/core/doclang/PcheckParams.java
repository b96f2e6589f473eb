/*
 * Walks two lists of strings in step and returns a list of messages, one for each position where
 * the two strings differ. Each message names the entry from the first list as a param in wrong
 * order in a doc-comment. The static invoke decorates a new node holding both lists, matches the
 * first list and then the second as non-empty cons cells, compares their heads with the String
 * equality instance and recurses on both tails. Once either list runs out the result is the empty
 * list, so extra entries in the longer list add no messages. The nested Factory exposes the same
 * call and its type through the NodeFactory interface.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.core.Isilver_core_Eq_String;
import silver.core.Pcons;
import silver.core.Perror;

/**
 * Function production for silver:compiler:extension:doc:core:doclang:checkParams
 */
public final class PcheckParams extends FunctionNode {

	/** Reference to silver:compiler:extension:doc:core:doclang:checkParams:p */
	public static final int i_p = 0;

	/** Reference to silver:compiler:extension:doc:core:doclang:checkParams:b */
	public static final int i_b = 1;

	/**
	 * The local attribute count comes from Init. Every per-local array below is sized by it, and
	 * getNumberOfLocalAttrs and getNameOfLocalAttr answer from this count and from occurs_local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_checkParams;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-child tables have length 2, one slot per child, matching i_p and i_b. The get...(key)
	 * accessors below index these arrays and the per-local ones directly, so a key outside their
	 * range throws ArrayIndexOutOfBoundsException rather than returning null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by its demanded value on first typed access.
	 */
	private Object child_p;
	private Object child_b;

	public PcheckParams(final Object c_p, final Object c_b) {
		super();
		this.child_p = c_p;
		this.child_b = c_b;
	}

	/** Access corresponding to silver:compiler:extension:doc:core:doclang:checkParams:p. */
	public final ConsCell getChild_p() {
		// Util.demand forces a lazy child, and storing the result back means later calls skip the
		// forcing. After this runs, getChildLazy returns the forced list rather than the original
		// thunk.
		final ConsCell result = (ConsCell)Util.demand(child_p);
		child_p = result;
		return result;
	}

	/** Access corresponding to silver:compiler:extension:doc:core:doclang:checkParams:b. */
	public final ConsCell getChild_b() {
		final ConsCell result = (ConsCell)Util.demand(child_b);
		child_b = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 maps to p and index 1 to b through i_p and i_b; any other index returns null
		// instead of throwing.
		switch(index) {
		case i_p: return getChild_p();
		case i_b: return getChild_b();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored field unforced, so the value may still be a
		// thunk until a typed getter has run.
		switch(index) {
		case i_p: return child_p;
		case i_b: return child_b;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has no case labels, so every index yields null.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Fixed at two, matching the p and b slots used throughout.
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(int key) {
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
	public String getName() {
		// The same qualified name is returned by Factory.toString and appears in the
		// TraceException message of invoke.
		return "silver:compiler:extension:doc:core:doclang:checkParams";
	}

	/**
	 * Both arguments may arrive unevaluated. The node is decorated with originCtx so that
	 * childAsIs can hand them back to the pattern match below.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_p, final Object c_b) {
		try {
		// The children are passed on as received, so neither list is forced before the match needs
		// it.
		final DecoratedNode context = new PcheckParams(c_p, c_b).decorate(originCtx);
		// The body is a chain of thunks, each evaluated as soon as it is built, so the match runs
		// within this call. Only the scrutinees, heads and tails stay lazy until a branch uses
		// them.
		return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
			@Override
			public final ConsCell eval() {
				/* Evaluate scrutinee. */
				final Thunk<ConsCell> matchExprP = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						// The cast requires the first child to be a cons list; anything else fails
						// here with a ClassCastException.
						return (ConsCell) context.childAsIs(i_p);
					}
				});
				return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						/* Evaluate scrutinee. */
						final Thunk<ConsCell> matchExprB = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								return (ConsCell) context.childAsIs(i_b);
							}
						});
						return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								/* Fallback case: any other combination of lists yields the empty list. */
								final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												final Thunk<ConsCell> errorFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:185:11\n")));
													}
												});
												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return (ConsCell) errorFail.eval();
															}
														});
														// Reached once either list is empty. Returning nil
														// ends the message list at that point, for example p
														// = ["x"] and b = [] give [].
														return ConsCell.nil;
													}
												}).eval();
											}
										}).eval();
									}
								});
								/* Match p against pn::p_ */
								return new PatternLazy<ConsCell, ConsCell>() {
									@Override
									public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
										final ConsCell scrutinee = scrutineeIter;
										// An empty p skips this whole block and falls through to
										// matchFail at the end of this eval.
										if (!scrutineeIter.nil()) {
										/* Destruct head */
										final Thunk<StringCatter> pnHead = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											@Override
											public final StringCatter eval() {
												// The head is cast to StringCatter, so an element of
												// another type fails with a ClassCastException, and
												// only when this thunk is first evaluated.
												return (StringCatter) scrutinee.head();
											}
										});
										// The tail is wrapped so it is fetched only when the
										// recursive call, or Pcons, needs the rest of the list.
										final Thunk<ConsCell> pTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return scrutinee.tail();
											}
										});
										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												// failP1, failP2 and failP3 each forward to the
												// previous fallback, so every failed match below
												// ends in matchFail and therefore in nil.
												final Thunk<ConsCell> failP1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) matchFail.eval();
													}
												});
												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														final Thunk<ConsCell> failP2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return (ConsCell) failP1.eval();
															}
														});
														return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																final Thunk<ConsCell> failP3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		return (ConsCell) failP2.eval();
																	}
																});
																/* Match b against bn::b_ */
																return new PatternLazy<ConsCell, ConsCell>() {
																	@Override
																	public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																		final ConsCell scrutinee = scrutineeIter;
																		// The b match is tried only after p has matched as
																		// non-empty, so both heads exist before the
																		// comparison starts.
																		if (!scrutineeIter.nil()) {
																		/* Destruct head */
																		final Thunk<StringCatter> bnHead = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																			@Override
																			public final StringCatter eval() {
																				return (StringCatter) scrutinee.head();
																			}
																		});
																		final Thunk<ConsCell> bTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				return scrutinee.tail();
																			}
																		});
																		return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				final Thunk<ConsCell> failB = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					@Override
																					public final ConsCell eval() {
																						return (ConsCell) failP3.eval();
																					}
																				});
																				return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					@Override
																					public final ConsCell eval() {
																						new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							@Override
																							public final ConsCell eval() {
																								return (ConsCell) failB.eval();
																							}
																						});
																						/* eq: pn == bn */
																						return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							@Override
																							public final Boolean eval() {
																								new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									@Override
																									public final ConsCell eval() {
																										return (ConsCell) bTail.eval();
																									}
																								});
																								return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																										final Thunk<StringCatter> bnStr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																											@Override
																											public final StringCatter eval() {
																												return (StringCatter) bnHead.eval();
																											}
																										});
																										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														return (ConsCell) pTail.eval();
																													}
																												});
																												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																													@Override
																													public final Boolean eval() {
																														final Thunk<StringCatter> pnStr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																															@Override
																															public final StringCatter eval() {
																																return (StringCatter) pnHead.eval();
																															}
																														});
																														// Equality goes through the eq member of the String
																														// Eq instance, with the two head thunks as
																														// positional arguments and null for named ones. Its
																														// Boolean result is unboxed to pick the branch
																														// below.
																														return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{pnStr, bnStr}, null);
																													}
																												}).eval();
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						}).eval()).booleanValue() ? (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							@Override
																							public final ConsCell eval() {
																								final Thunk<ConsCell> bRest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									@Override
																									public final ConsCell eval() {
																										return (ConsCell) bTail.eval();
																									}
																								});
																								return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									@Override
																									public final ConsCell eval() {
																										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																											@Override
																											public final StringCatter eval() {
																												return (StringCatter) bnHead.eval();
																											}
																										});
																										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											@Override
																											public final ConsCell eval() {
																												final Thunk<ConsCell> pRest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														return (ConsCell) pTail.eval();
																													}
																												});
																												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																															@Override
																															public final StringCatter eval() {
																																return (StringCatter) pnHead.eval();
																															}
																														});
																														// The recursion happens directly in this frame, so a
																														// long run of matching names makes one nested invoke
																														// per pair on the Java stack. A failure inside it is
																														// wrapped again by this frame's catch.
																														return PcheckParams.invoke(originCtx, pRest, bRest);
																													}
																												}).eval();
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						}).eval() : (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							@Override
																							public final ConsCell eval() {
																								final Thunk<ConsCell> bRest2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									@Override
																									public final ConsCell eval() {
																										return (ConsCell) bTail.eval();
																									}
																								});
																								return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									@Override
																									public final ConsCell eval() {
																										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																											@Override
																											public final StringCatter eval() {
																												return (StringCatter) bnHead.eval();
																											}
																										});
																										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											@Override
																											public final ConsCell eval() {
																												final Thunk<ConsCell> pRest2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														return (ConsCell) pTail.eval();
																													}
																												});
																												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														final Thunk<StringCatter> pnStr2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																															@Override
																															public final StringCatter eval() {
																																return (StringCatter) pnHead.eval();
																															}
																														});
																														// Pcons receives the message and the tail as thunks,
																														// so the message string, and the recursive check
																														// behind it, are built only when a consumer walks
																														// that far.
																														return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																// Only the name from the first list appears in the
																																// text; the mismatching name from the second list is
																																// not reported.
																																return new StringCatter(new StringCatter("Param '"), new StringCatter((StringCatter) pnStr2.eval(), new StringCatter("' in wrong order in doc-comment")));
																															}
																														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return PcheckParams.invoke(originCtx, pRest2, bRest2);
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
																		// Reached when b is empty while p is not, for
																		// example p = ["a"] and b = [] give [].
																		return (ConsCell) failP3.eval();
																	}
																}.eval(context, (ConsCell) matchExprB.eval());
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
										}
										// Reached when p is empty, whatever b holds, for example p
										// = [] and b = ["a"] give [].
										return (ConsCell) matchFail.eval();
									}
								}.eval(context, (ConsCell) matchExprP.eval());
							}
						}).eval();
					}
				}).eval();
			}
		}).eval();
		} catch (final Throwable t) {
			// Any Throwable raised while this call evaluates is rethrown as a TraceException
			// naming this function, with the original as its cause.
			throw new TraceException("Error while evaluating function " + "silver:compiler:extension:doc:core:doclang:checkParams", t);
		}
	}

	/**
	 * A single shared instance through which callers apply this function by factory rather than by
	 * calling invoke directly.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children are taken by position, p first and b second; the namedNotApplicable
			// array is not read.
			return PcheckParams.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a two-argument function applied to [String] and then to [String],
			// giving [String] as the result, with an empty String array as FunctionTypeRep's
			// second argument.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:checkParams";
		}
	}
}
