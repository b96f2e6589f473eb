/*
 * Decides whether a production supplies an equation for an inherited attribute on one flow vertex,
 * and returns that as a Boolean. invoke wraps its four arguments in a node, decorates it, and
 * pattern-matches the decorated vertex-type child, following forwards until a constructor case
 * applies. Anonymous and local vertices are looked up with PlookupLocalInh, and signature (rhs)
 * vertices with PlookupInh, in the flow environment. Forward and lhs vertices give false, and
 * subterm vertices recurse on the remote production. Translation-attribute vertices look up the
 * qualified name "transAttr.attrName" on their inner vertex.
 */
package silver.compiler.analysis.warnings.flow;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PanonVertexType;
import silver.compiler.definition.flow.ast.PforwardVertexType_real;
import silver.compiler.definition.flow.ast.PlhsVertexType_real;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsubtermVertexType;
import silver.compiler.definition.flow.ast.PtransAttrVertexType;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.flow.env.PlookupInh;
import silver.compiler.definition.flow.env.PlookupLocalInh;
import silver.core.Perror;
import silver.core.Pnull;

public final class PvertexHasInhEq extends FunctionNode {

/**
 * Child slot indices; invoke's lookups read children by these numbers, so they must match the
 * order of the constructor arguments and of the getChild switches.
 */
public static final int i_prodName = 0;
public static final int i_vt = 1;
public static final int i_attrName = 2;
public static final int i_flowEnv = 3;
/**
 * Size of every per-local table below, taken from the shared Init counts; the static arrays are
 * shared by all instances of this function node.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_vertexHasInhEq;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-child tables, indexed by child slot; only slots 1 and 3 get inner arrays in the static
 * block, and slots 0 and 2 stay null.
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
 * One entry per child, each -1, so no child carries an inherited-context type variable.
 */
public static final int[] childInhContextTypeVars = { -1 ,-1 ,-1 ,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	// Only the vertex-type and flow-environment children are nonterminals, so only they get
	// attribute arrays, sized from their nonterminal's inherited and synthesized attribute counts.
	childInheritedAttributes[1] = new Lazy[NVertexType.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NVertexType.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NVertexType.num_syn_attrs];
	childInheritedAttributes[3] = new Lazy[NFlowEnv.num_inh_attrs];
	childTransInheritedAttributes[3] = new Lazy[NFlowEnv.num_syn_attrs][];
	childTransDecSites[3] = new Lazy[NFlowEnv.num_syn_attrs];
}
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by its forced value the first time its getter runs.
	 */
	private Object child_prodName;
	private Object child_vt;
	private Object child_attrName;
	private Object child_flowEnv;
	public PvertexHasInhEq(final Object c_prodName, final Object c_vt, final Object c_attrName, final Object c_flowEnv) {
		super();
		this.child_prodName = c_prodName;
		this.child_vt = c_vt;
		this.child_attrName = c_attrName;
		this.child_flowEnv = c_flowEnv;
	}

	/**
	 * Util.demand forces the stored value and the result is written back into the field, so later
	 * calls skip re-evaluation; a value of the wrong type fails here with a ClassCastException.
	 */
	public final StringCatter getChild_prodName() {
		StringCatter result = (StringCatter) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}

	public final NVertexType getChild_vt() {
		NVertexType result = (NVertexType) Util.demand(child_vt);
		child_vt = result;
		return result;
	}

	public final StringCatter getChild_attrName() {
		StringCatter result = (StringCatter) Util.demand(child_attrName);
		child_attrName = result;
		return result;
	}

	public final NFlowEnv getChild_flowEnv() {
		NFlowEnv result = (NFlowEnv) Util.demand(child_flowEnv);
		child_flowEnv = result;
		return result;
	}

	/**
	 * Strict access: forces the child through its typed getter; any index outside 0 to 3 yields
	 * null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_prodName();
		case 1: return getChild_vt();
		case 2: return getChild_attrName();
		case 3: return getChild_flowEnv();
		default: return null;
		}
	}

	/**
	 * Lazy access: returns the stored field as is, forced or not, so callers can pass it on
	 * without evaluating it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_prodName;
		case 1: return child_vt;
		case 2: return child_attrName;
		case 3: return child_flowEnv;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site here; every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	/**
	 * Must equal the count of i_ slot constants and the cases handled by getChild.
	 */
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * The key indexes straight into the static table; a key at or beyond num_local_attrs throws
	 * ArrayIndexOutOfBoundsException, as with the other getters below.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * Returns the shared static Lazy for that local, not a value computed for this instance.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}





	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * Indexes occurs_local; entries hold whatever has been stored there, and null if nothing has.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}


	/**
	 * Same qualified name as Factory.toString and the TraceException message.
	 */
	public String getName() { return "silver:compiler:analysis:warnings:flow:vertexHasInhEq"; }
	/**
	 * Arguments may be thunks or forced values; the vertex-type child is decorated inside, and the
	 * other children are passed on lazily to the lookups.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object c_prodName, final Object c_vt, final Object c_attrName, final Object c_flowEnv) {

		try {
			final PvertexHasInhEq context = new PvertexHasInhEq(c_prodName, c_vt, c_attrName, c_flowEnv);

			// Decoration gives the lookups childAsIsLazy and childDecoratedLazy access to the
			// children; the same context_dn is used by every branch and by the recursive call's
			// arguments.
			final DecoratedNode context_dn = context.decorate(originCtx);
			
			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public Boolean eval() {

					// The scrutinee is the decorated vertex-type child, evaluated only when the
					// match starts.
					final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public DecoratedNode eval() {
							return context_dn.childDecorated(PvertexHasInhEq.i_vt);
						}
					});
					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public Boolean eval() {

							// Fallback for the outer match: raises the error through Perror. It is
							// reached only when the vertex matches no case and has no forward left
							// to follow.
							final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								public Boolean eval() {
									return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow Inh.sv:1025:4\n")));
								}
							});

							// Match on the vertex type, following forwards until a case applies.
							return new PatternLazy<DecoratedNode, Boolean>() {
								// Each pass tests the current vertex against the cases in order; a
								// case that matches returns, otherwise the loop steps to the
								// forward and tests again.
								public Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									while(true) {
										final DecoratedNode scrutinee = scrutineeIter;

										final Node scrutineeNode = scrutinee.getNode();
										// Anonymous vertex: child 0 is its name, and the check is
										// whether the production defines that local-style
										// inherited equation.
										if(scrutineeNode instanceof PanonVertexType) {
									
											final Thunk<StringCatter> anonFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
												public StringCatter eval() {
													return (StringCatter)scrutinee.childAsIs(0);
												}
											});
											return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public Boolean eval() {

													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public Boolean eval() {
															return (Boolean) matchFail.eval();
														}
													});
													return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public Boolean eval() {

															/* declaring local variable 'fName' */
															final Thunk<StringCatter> fName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																public StringCatter eval() {
																	return (StringCatter) anonFName.eval();
																}
															});
															/* end declaring local variable 'fName' */

															return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public Object eval() {
																	// The flow environment is undecorated before the
																	// call; the result is true exactly when this
																	// lookup's list is not empty, since Pnull's answer
																	// is negated.
																	return PlookupLocalInh.invoke(originCtx, context_dn.childAsIsLazy(PvertexHasInhEq.i_prodName), fName, context_dn.childAsIsLazy(PvertexHasInhEq.i_attrName), Thunk.transformUndecorate(context_dn.childDecoratedLazy(PvertexHasInhEq.i_flowEnv)));
																}
															}));
														}
													}).eval();

												}
											}).eval();

										}
										// A forward vertex never counts as having an inherited
										// equation here; the answer is false without consulting
										// the environment.
										if(scrutineeNode instanceof PforwardVertexType_real) {
									
											return false;
										}
										// The lhs vertex also gives false at once, before any
										// lookup.
										if(scrutineeNode instanceof PlhsVertexType_real) {
									
											return false;
										}
										// Local vertex: handled like the anonymous case, with
										// child 0 as the local's name passed to PlookupLocalInh.
										if(scrutineeNode instanceof PlocalVertexType) {
									
											final Thunk<StringCatter> localFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
												public StringCatter eval() {
													return (StringCatter)scrutinee.childAsIs(0);
												}
											});
											return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public Boolean eval() {

													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public Boolean eval() {
															return (Boolean) matchFail.eval();
														}
													});
													return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public Boolean eval() {

															/* declaring local variable 'fName' */
															final Thunk<StringCatter> fName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																public StringCatter eval() {
																	return (StringCatter) localFName.eval();
																}
															});
															/* end declaring local variable 'fName' */

															return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public Object eval() {
																	// Same lookup as the anonymous branch; only the
																	// source of the name differs.
																	return PlookupLocalInh.invoke(originCtx, context_dn.childAsIsLazy(PvertexHasInhEq.i_prodName), fName, context_dn.childAsIsLazy(PvertexHasInhEq.i_attrName), Thunk.transformUndecorate(context_dn.childDecoratedLazy(PvertexHasInhEq.i_flowEnv)));
																}
															}));
														}
													}).eval();

												}
											}).eval();

										}
										// Signature-child vertex: child 0 is the child name, and
										// PlookupInh is asked for an equation on that child.
										if(scrutineeNode instanceof PrhsVertexType) {
									
											final Thunk<StringCatter> pvSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
												public StringCatter eval() {
													return (StringCatter)scrutinee.childAsIs(0);
												}
											});
											return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public Boolean eval() {

													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public Boolean eval() {
															return (Boolean) matchFail.eval();
														}
													});
													return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public Boolean eval() {

															/* declaring local variable 'sigName' */
															final Thunk<StringCatter> sigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																public StringCatter eval() {
																	return (StringCatter) pvSigName.eval();
																}
															});
															/* end declaring local variable 'sigName' */

															return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public Object eval() {
																	// Arguments: current production, child name,
																	// attribute name, undecorated environment; a
																	// non-empty result means true.
																	return PlookupInh.invoke(originCtx, context_dn.childAsIsLazy(PvertexHasInhEq.i_prodName), sigName, context_dn.childAsIsLazy(PvertexHasInhEq.i_attrName), Thunk.transformUndecorate(context_dn.childDecoratedLazy(PvertexHasInhEq.i_flowEnv)));
																}
															}));
														}
													}).eval();

												}
											}).eval();

										}
										// Subterm vertex: child 1 names the remote production and
										// child 2 a signature child within it; the answer is taken
										// from that production instead of prodName.
										if(scrutineeNode instanceof PsubtermVertexType) {
											new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public DecoratedNode eval() {
													return (DecoratedNode)scrutinee.childDecorated(0);
												}
											});
									
											// Read with childAsIs, so the name is used
											// undecorated.
											final Thunk<StringCatter> remoteProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
												public StringCatter eval() {
													return (StringCatter)scrutinee.childAsIs(1);
												}
											});
											final Thunk<StringCatter> subSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
												public StringCatter eval() {
													return (StringCatter)scrutinee.childAsIs(2);
												}
											});
											return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public Boolean eval() {

													final Thunk<Boolean> subFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public Boolean eval() {
															return (Boolean) matchFail.eval();
														}
													});
													return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public Boolean eval() {

															final Thunk<Boolean> subFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public Boolean eval() {
																	return (Boolean) subFail.eval();
																}
															});
															return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public Boolean eval() {

																	new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public Boolean eval() {
																			return (Boolean) subFail2.eval();
																		}
																	});
																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public Boolean eval() {

																			/* declaring local variable 'innerSigName' */
																			final Thunk<StringCatter> innerSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																				public StringCatter eval() {
																					return (StringCatter) subSigName.eval();
																				}
																			});
																			/* end declaring local variable 'innerSigName' */

																			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public Boolean eval() {

																					/* declaring local variable 'innerRemoteProdName' */
																					final Thunk<StringCatter> innerRemoteProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																						public StringCatter eval() {
																							return (StringCatter) remoteProdName.eval();
																						}
																					});
																					/* end declaring local variable 'innerRemoteProdName' */

																					// Ask the same question of the remote production's signature child
																					return PvertexHasInhEq.invoke(originCtx, innerRemoteProdName, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																						public Object eval() {
																							// The recursion builds a PrhsVertexType, so the
																							// nested call lands in the rhs branch and ends with
																							// a single PlookupInh. For example, remote
																							// production "p" and child "c" ask whether "p" has
																							// an equation for attrName on "c".
																							return (Object) new PrhsVertexType(false, innerSigName);
																						}
																					}), context_dn.childAsIsLazy(PvertexHasInhEq.i_attrName), Thunk.transformUndecorate(context_dn.childDecoratedLazy(PvertexHasInhEq.i_flowEnv)));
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
										// Translation-attribute vertex: child 0 is the inner
										// vertex and child 1 the translation attribute's name; the
										// inner vertex is matched again by a nested pattern.
										if(scrutineeNode instanceof PtransAttrVertexType) {
											// Decorated, since the nested match needs a
											// DecoratedNode to inspect and to follow through
											// forwards.
											final Thunk<DecoratedNode> pvTmp = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public DecoratedNode eval() {
													return (DecoratedNode)scrutinee.childDecorated(0);
												}
											});
											final Thunk<StringCatter> pvTransAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
												public StringCatter eval() {
													return (StringCatter)scrutinee.childAsIs(1);
												}
											});
											return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public Boolean eval() {

													// Fallback for the nested match: it evaluates to
													// false, so an inner vertex that is neither local
													// nor rhs yields false rather than the outer
													// pattern-match error.
													final Thunk<Boolean> transFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public Boolean eval() {
															return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public Boolean eval() {

																	final Thunk<Boolean> transFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public Boolean eval() {
																			return (Boolean) matchFail.eval();
																		}
																	});
																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public Boolean eval() {

																			new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public Boolean eval() {
																					return (Boolean) transFail2.eval();
																				}
																			});
																	
																			return false;
																		}
																	}).eval();

																}
															}).eval();
														}
													});
													// Same walk as the outer match, but only local and
													// rhs inner vertices are handled; every other kind
													// falls through to the forward step.
													return new PatternLazy<DecoratedNode, Boolean>() {
														public Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															while(true) {
																final DecoratedNode scrutinee = scrutineeIter;

																final Node scrutineeNode = scrutinee.getNode();
																// Inner local vertex: the lookup uses the local's
																// name and the qualified attribute name in place of
																// attrName.
																if(scrutineeNode instanceof PlocalVertexType) {
																	final Thunk<StringCatter> pvFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																		public StringCatter eval() {
																			return (StringCatter)scrutinee.childAsIs(0);
																		}
																	});
															
																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public Boolean eval() {

																			final Thunk<Boolean> localFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public Boolean eval() {
																					return (Boolean) transFail.eval();
																				}
																			});
																			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public Boolean eval() {

																					new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						public Boolean eval() {
																							return (Boolean) localFail.eval();
																						}
																					});
																					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						public Boolean eval() {

																							/* declaring local variable 'transAttr' */
																							final Thunk<StringCatter> transAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																								public StringCatter eval() {
																									return (StringCatter) pvTransAttr.eval();
																								}
																							});
																							/* end declaring local variable 'transAttr' */

																							return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																								public Boolean eval() {

																									/* declaring local variable 'fName' */
																									final Thunk<StringCatter> fName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																										public StringCatter eval() {
																											return (StringCatter) pvFName.eval();
																										}
																									});
																									/* end declaring local variable 'fName' */

																									return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																										public Object eval() {
																											return PlookupLocalInh.invoke(originCtx, context_dn.childAsIsLazy(PvertexHasInhEq.i_prodName), fName, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																												public Object eval() {
																													// Builds transAttr + "." + attrName; for example,
																													// translation attribute "t" and attribute "a" give
																													// the lookup name "t.a".
																													return (Object) new StringCatter((StringCatter) transAttr.eval(), new StringCatter(new StringCatter("."), (StringCatter) context_dn.childAsIs(PvertexHasInhEq.i_attrName)));
																												}
																											}), Thunk.transformUndecorate(context_dn.childDecoratedLazy(PvertexHasInhEq.i_flowEnv)));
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
																// Inner rhs vertex: as the outer rhs branch, but
																// PlookupInh is given the qualified
																// "transAttr.attrName" name.
																if(scrutineeNode instanceof PrhsVertexType) {
																	final Thunk<StringCatter> pvSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																		public StringCatter eval() {
																			return (StringCatter)scrutinee.childAsIs(0);
																		}
																	});
															
																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public Boolean eval() {

																			final Thunk<Boolean> prhsFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public Boolean eval() {
																					return (Boolean) transFail.eval();
																				}
																			});
																			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public Boolean eval() {

																					new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						public Boolean eval() {
																							return (Boolean) prhsFail.eval();
																						}
																					});
																					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						public Boolean eval() {

																							/* declaring local variable 'transAttr' */
																							final Thunk<StringCatter> transAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																								public StringCatter eval() {
																									return (StringCatter) pvTransAttr.eval();
																								}
																							});
																							/* end declaring local variable 'transAttr' */

																							return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																								public Boolean eval() {

																									/* declaring local variable 'sigName' */
																									final Thunk<StringCatter> sigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																										public StringCatter eval() {
																											return (StringCatter) pvSigName.eval();
																										}
																									});
																									/* end declaring local variable 'sigName' */

																									return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																										public Object eval() {
																											return PlookupInh.invoke(originCtx, context_dn.childAsIsLazy(PvertexHasInhEq.i_prodName), sigName, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																												public Object eval() {
																													// Same qualified name as the local branch, so both
																													// inner kinds search for one key format.
																													return (Object) new StringCatter((StringCatter) transAttr.eval(), new StringCatter(new StringCatter("."), (StringCatter) context_dn.childAsIs(PvertexHasInhEq.i_attrName)));
																												}
																											}), Thunk.transformUndecorate(context_dn.childDecoratedLazy(PvertexHasInhEq.i_flowEnv)));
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
																// With no case matched and nothing to forward to,
																// the nested match ends through transFail, which
																// returns false.
																if(!scrutineeIter.getNode().hasForward()) {
															
																	return (Boolean) transFail.eval();
																}
																// Moves to the forward and retries the local and rhs
																// tests on it.
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context_dn, (DecoratedNode) pvTmp.eval());

												}
											}).eval();

										}
										// Reached only after every outer case has failed for this
										// vertex; with no forward left, the pattern-match error is
										// raised.
										if(!scrutineeIter.getNode().hasForward()) {
									
											return (Boolean) matchFail.eval();
										}
										// Retries the cases on the forwarded vertex; the loop ends
										// only by a case returning or by matchFail.
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context_dn, (DecoratedNode) matchExpr.eval());

						}
					}).eval();



				}
			}).eval();
		} catch(Throwable t) {
			// Any failure, including the Perror from a failed match, is rethrown wrapped with this
			// function's name, so nested calls build a chain of causes.
			throw new TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:vertexHasInhEq", t);
		}
	}

	/**
	 * Lets the runtime call the function from a positional array; children 0 to 3 map to the same
	 * order as the i_ constants, and annotations are ignored.
	 */
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PvertexHasInhEq.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		public final AppTypeRep getType() {
			// Curried type String -> VertexType -> String -> FlowEnv -> Boolean, built as a
			// four-argument function type applied in turn to each parameter type and then the
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("Boolean"));
		}
		public final String toString() {
			return "silver:compiler:analysis:warnings:flow:vertexHasInhEq";
		}
	}
	/**
	 * One shared factory instance for callers that invoke the function by reference.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();
}
