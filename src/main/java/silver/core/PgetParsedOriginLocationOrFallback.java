/*
 * Returns a Location for any value. It prefers the location PgetParsedOriginLocation finds in the
 * value's origin information and otherwise builds a textual location recording the value and its
 * origin chain. invoke wraps the argument in a one-child node decorated with the caller's origin
 * context. The Maybe result is then decorated and pattern matched, following forwards until a just
 * node is found. The fallback text is built inside a thunk that is forced only when the match
 * fails. The Factory exposes the function through the node-factory interface.
 */
package silver.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Node;
import common.PatternLazy;
import common.StringCatter;
import common.Util;

public final class PgetParsedOriginLocationOrFallback extends FunctionNode {
	public static final int i_arg = 0;
	/**
	 * Sizes every static local-attribute table below; the tables are shared by all instances of
	 * this node.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getParsedOriginLocationOrFallback;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy [1][][];
	public static final Lazy[][] childTransDecSites = new Lazy [1][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the argument as passed until getChild_arg forces it and caches the forced value here.
	 */
	private Object child_arg;

	public PgetParsedOriginLocationOrFallback(final Object em_arg) {
		super();
		child_arg = em_arg;
	}

	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case i_arg: return getChild_arg();
		default: return null;
		}
	}
	public final Object getChild_arg() {
		// Storing the forced value back means getChildLazy afterwards returns the evaluated
		// argument rather than the original lazy one.
		final Object tmp_arg = Util.demand(child_arg);
		child_arg = tmp_arg;
		return tmp_arg;
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		// Returns the child without forcing it; indexes other than 0 yield null.
		case i_arg: return child_arg;
		default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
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
	public final common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public final common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int key) {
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
		return "silver:core:getParsedOriginLocationOrFallback";
	}
	public static NLocation invoke(final common.OriginContext originCtx, final Object arg) {
		try {
			final PgetParsedOriginLocationOrFallback context = new PgetParsedOriginLocationOrFallback(arg);
			final common.DecoratedNode localContext = context.decorate(originCtx);
			// The outer thunks are evaluated on the spot, so the match runs within this call and
			// failures it raises reach the handler below.
			return (NLocation) new common.Thunk(new common.Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// The optional parsed location; it is forced once, when the scrutinee is
					// decorated for the match.
					final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return PgetParsedOriginLocation.invoke(originCtx, localContext.childAsIsLazy(0));
						}
					});
					return new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// When no location can be parsed, build a textual location describing the argument and its origin chain
							final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return (NLocation) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Origins.sv:293:9\n")));
												}
											});
											// The text is the argument and its origin chain, each
											// unparsed. For example, if the argument unparses as A
											// and its chain as C, the text is
											// <getParsedOriginLocationOrFallback failed: arg: A
											// ochain: C>.
											return new PtxtLoc(false, new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													// Each append joins exactly two strings, so the
													// message nests to the right: prefix + (arg + ("
													// ochain: " + (chain + ">"))), with each non-literal
													// part passed as a thunk.
													return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("<getParsedOriginLocationOrFallback failed: arg: "), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	// Unparses child 0 through the decorated node, the
																	// same child the parsed-location lookup reads.
																	return PhackUnparse.invoke(originCtx, localContext.childAsIsLazy(0));
																}
															}), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter(" ochain: "), new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					return PhackUnparse.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							// Calls PgetOriginInfoChain again for display,
																							// separately from the call PgetParsedOriginLocation
																							// makes while looking up the location.
																							return PgetOriginInfoChain.invoke(originCtx, localContext.childAsIsLazy(0));
																						}
																					}));
																				}
																			}), new StringCatter(">")}, null);
																		}
																	})}, null);
																}
															})}, null);
														}
													})}, null);
												}
											}));
										}
									}).eval();
								}
							});
							// Matches the decorated Maybe. A just node yields its child as the
							// Location, and any other node is followed through its forward chain.
							// Once a node with no forward is reached without a match, the fallback
							// text location is returned. For example, a non-just result that does
							// not forward goes straight to the fallback.
							return new PatternLazy<DecoratedNode, NLocation>() {
								@Override
								public final NLocation eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									while (true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.getNode();
										// Checked before forwarding is considered, so a just node
										// is taken at once even if it could also forward.
										if (scrutineeNode instanceof Pjust) {
											final common.Thunk justValue = new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													// Child 0 of the just node is the wrapped Location,
													// read as-is without further decoration.
													return (NLocation) scrutinee.childAsIs(0);
												}
											});
											return (NLocation) new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return (NLocation) matchFail.eval();
														}
													});
													return new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															final common.Thunk location = new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return (NLocation) justValue.eval();
																}
															});
															return location.eval();
														}
													}).eval();
												}
											}).eval();
										}
										// With no forward left there is nothing more to match, so
										// the loop ends in the fallback; otherwise it retries on
										// the forwarded node.
										if (!scrutineeIter.getNode().hasForward()) {
											return (NLocation) matchFail.eval();
										}
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(localContext, ((NMaybe) matchExpr.eval()).decorate(localContext, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			// Failures raised during this call, from the lookup or the match, are rethrown wrapped
			// so the error names this function in its cause chain.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:getParsedOriginLocationOrFallback", t);
		}
	}

	public static final common.NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NLocation> {
		public Factory() {}

		@Override
		public final NLocation invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used; the named-argument array is ignored.
			return PgetParsedOriginLocationOrFallback.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv0 = new common.VarTypeRep();
			// A one-argument function from any type, the variable tv0, to Location, whereas
			// PgetParsedOriginLocation's Factory describes a Maybe Location result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tv0), new common.BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:core:getParsedOriginLocationOrFallback";
		}
	}
}
