/*
 * Lazily computes the list of (production name, vertex) pairs reached from a starting vertex by
 * following decoration sites through a flow environment, with the starting pair always at the
 * head. The static invoke decorates a node holding the three children and conses the starting pair
 * onto a thunk that pattern-matches the vertex. For local, right-hand-side and
 * translation-attribute vertices, that thunk asks the flow environment for their sites and
 * flatMaps this same function over them, with the production name and environment held fixed.
 * Subterm vertices recurse into the remote production they name, while anonymous, forward and
 * left-hand-side vertices add nothing more. The static attribute tables and child accessors give
 * decoration what the FunctionNode contract requires.
 */
package silver.compiler.analysis.warnings.flow;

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

import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PanonVertexType;
import silver.compiler.definition.flow.ast.PforwardVertexType_real;
import silver.compiler.definition.flow.ast.PlhsVertexType_real;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsubtermVertexType;
import silver.compiler.definition.flow.ast.PtransAttrVertexType;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.flow.env.PlookupLocalRefDecSite;
import silver.compiler.definition.flow.env.PlookupLocalTransRefDecSite;
import silver.compiler.definition.flow.env.PlookupRefDecSite;
import silver.compiler.definition.flow.env.PlookupTransRefDecSite;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Ppair;

/**
 * Function node for lookupAllDecSites, whose three children are indexed by the i_ constants below.
 * The node is only built inside invoke, to get a DecoratedNode through which the children are read
 * lazily.
 */
public final class PlookupAllDecSites extends FunctionNode {
	/**
	 * Child indices must match the positional order used by the constructor, getChild,
	 * getChildLazy and Factory.invoke: 0 is the production name, 1 the vertex, 2 the flow
	 * environment.
	 */
	public static final int i_prodName = 0;
	public static final int i_vt = 1;
	public static final int i_flowEnv = 2;
	/**
	 * Local attribute count comes from the shared Init table, and it sizes every per-local array
	 * below, so all of them agree in length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_lookupAllDecSites;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1, so none of the three children takes an inherited-context type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only children 1 (the vertex) and 2 (the flow environment) are nonterminals, so only they
		// get inherited-attribute and translation tables, sized from their nonterminal's attribute
		// counts. Slot 0 stays null because the production name is a plain string.
		childInheritedAttributes[1] = new Lazy[NVertexType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NVertexType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NVertexType.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NFlowEnv.num_syn_attrs];
	}
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * overwritten with the demanded value by its getter.
	 */
	private Object child_prodName;
	private Object child_vt;
	private Object child_flowEnv;
	/**
	 * Stores the children without forcing them; nothing is evaluated until a getter or the
	 * decorated node asks for it.
	 */
	public PlookupAllDecSites(final Object c_prodName, final Object c_vt, final Object c_flowEnv) {
		super();
		this.child_prodName = c_prodName;
		this.child_vt = c_vt;
		this.child_flowEnv = c_flowEnv;
	}
	public final StringCatter getChild_prodName() {
		// Util.demand forces a thunk if there is one; writing the result back into the field means
		// later calls skip re-evaluation and return the same object.
		final StringCatter undecVal = (StringCatter) Util.demand(child_prodName);
		child_prodName = undecVal;
		return undecVal;
	}
	public final NVertexType getChild_vt() {
		final NVertexType undecVal = (NVertexType) Util.demand(child_vt);
		child_vt = undecVal;
		return undecVal;
	}
	public final NFlowEnv getChild_flowEnv() {
		final NFlowEnv undecVal = (NFlowEnv) Util.demand(child_flowEnv);
		child_flowEnv = undecVal;
		return undecVal;
	}
	/**
	 * Positional access that forces the child; any index outside 0 to 2 gives null instead of
	 * throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0:
				return getChild_prodName();
			case 1:
				return getChild_vt();
			case 2:
				return getChild_flowEnv();
			default:
				return null;
		}
	}
	/**
	 * Same indexing as getChild, but hands back the stored field untouched, so a still-unevaluated
	 * child stays unevaluated.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0:
				return child_prodName;
			case 1:
				return child_vt;
			case 2:
				return child_flowEnv;
			default:
				return null;
		}
	}
	/**
	 * The switch has no cases, so every index falls through to null: none of the children has its
	 * own decoration site.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * These accessors index straight into the static tables, so an out-of-range index throws
	 * ArrayIndexOutOfBoundsException rather than returning null.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	/**
	 * Fully qualified name of the function; the same string appears in toString and in the
	 * TraceException message.
	 */
	@Override
	public String getName() {
		return "silver:compiler:analysis:warnings:flow:lookupAllDecSites";
	}
	/**
	 * Returns a list whose head is always the pair (prodName, vt) and whose tail is a thunk.
	 * Worked example: for a right-hand-side vertex "e" in production "p", the tail flatMaps this
	 * function over whatever lookupRefDecSite returns for ("p", "e"). If that list holds one local
	 * vertex "x" whose own lookup is empty, the result is [("p", rhs "e"), ("p", local "x")].
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_prodName, final Object c_vt, final Object c_flowEnv) {
		try {
			// Decorating the node gives the DecoratedNode that every thunk below reads its
			// children from, either lazily or decorated.
			final PlookupAllDecSites context = new PlookupAllDecSites(c_prodName, c_vt, c_flowEnv);
			final DecoratedNode contextDec = context.decorate(originCtx);
			// Consing the starting pair directly means that even when the vertex has no sites, the
			// result holds one element, never the empty list.
			return Pcons.invoke(originCtx,
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The pair is built from the lazy production name and the undecorated
						// vertex, so the pair itself forces neither child.
						return new Ppair(false,
							contextDec.childAsIsLazy(i_prodName),
							Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_vt))
						);
					}
				}
				),
				new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					public final ConsCell eval() {
						// The vertex child is decorated only when the match below actually runs,
						// that is, when the tail of the list is demanded.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return contextDec.childDecorated(i_vt);
							}});
						return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								// Shared failure continuation for the outer match: it raises a
								// Silver error through Perror rather than returning a list. It is
								// reached only when no case matches and the scrutinee has no
								// forward.
								final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									public final ConsCell eval() {
										return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx,
											new StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow Inh.sv:1003:4\n")));
									}});
								// The match loop tests the scrutinee against each vertex
								// production in turn. If none fits, it moves to the scrutinee's
								// forward and tries again, so a vertex production that forwards to
								// one of these is handled as that production.
								return new PatternLazy<DecoratedNode, ConsCell>() {
									@SuppressWarnings("unchecked")
									public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// Anonymous vertices add nothing beyond the head pair;
											// the name child is read lazily but the branch always
											// yields nil.
											if (scrutineeNode instanceof PanonVertexType) {
												Thunk<StringCatter> anonFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(0);
													}});
												return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																return matchFail.eval();
															}});
														return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																	public final StringCatter eval() {
																		return anonFName.eval();
																	}});
																return ConsCell.nil;
															}}).eval();
													}}).eval();
											}
											// Forward and left-hand-side vertices are ends of the
											// search: their tail is nil, so the result is just the
											// starting pair.
											if (scrutineeNode instanceof PforwardVertexType_real) {
												return ConsCell.nil;
											}
											if (scrutineeNode instanceof PlhsVertexType_real) {
												return ConsCell.nil;
											}
											// Local vertex: the sites come from
											// lookupLocalRefDecSite on the local's name, and each
											// returned vertex is expanded recursively in the same
											// production.
											if (scrutineeNode instanceof PlocalVertexType) {
												Thunk<StringCatter> localFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(0);
													}});
												return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																return matchFail.eval();
															}});
														return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																Thunk<StringCatter> fName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																	public final StringCatter eval() {
																		return localFName.eval();
																	}});
																// flatMap with the list monoid concatenates the
																// lists from each recursive call, in the order the
																// sites were returned.
																return (ConsCell) Util.uncheckedCast(PflatMap.invoke(originCtx,
																	new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			// Partial application fixes arguments 0 and 2, the
																			// production name and flow environment. This leaves
																			// argument 1 open, so flatMap passes each site
																			// vertex as the vt of a fresh lookupAllDecSites
																			// call.
																			return PlookupAllDecSites.factory.invokePartial(
																				new int[] { 0, 2 },
																				new Object[] {
																					contextDec.childAsIsLazy(i_prodName),
																					Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_flowEnv))
																				});
																		}
																	}
																	),
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			// The local's name is passed as a thunk, so it is
																			// read from the matched vertex only if the lookup
																			// needs it.
																			return PlookupLocalRefDecSite.invoke(originCtx, fName, Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_flowEnv)));
																		}
																	}
																	)
																)
															);
															}}).eval();
													}}).eval();
											}
											// Right-hand-side vertex: same shape as the local
											// case, but the site lookup is keyed by both the
											// current production name and the signature name.
											if (scrutineeNode instanceof PrhsVertexType) {
												Thunk<StringCatter> rhsSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(0);
													}});
												return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																return matchFail.eval();
															}});
														return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																Thunk<StringCatter> sigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																	public final StringCatter eval() {
																		return rhsSigName.eval();
																	}});
																return (ConsCell) Util.uncheckedCast(PflatMap.invoke(originCtx,
																	new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return PlookupAllDecSites.factory.invokePartial(
																				new int[] { 0, 2 },
																				new Object[] {
																					contextDec.childAsIsLazy(i_prodName),
																					Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_flowEnv))
																				});
																		}
																	}
																	),
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			// The production name comes from this call's
																			// context, so the sites found are always looked up
																			// within the current production.
																			return PlookupRefDecSite.invoke(originCtx,
																				contextDec.childAsIsLazy(i_prodName),
																				sigName,
																				Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_flowEnv))
																			);
																		}
																	}
																	)
																)
															);
															}}).eval();
													}}).eval();
											}
											// Subterm vertex: its first child is not used in the
											// result, only the remote production name (child 1)
											// and the signature name (child 2).
											if (scrutineeNode instanceof PsubtermVertexType) {
												new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}});
												Thunk<StringCatter> remoteProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(1);
													}});
												Thunk<StringCatter> subSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(2);
													}});
												return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														Thunk<ConsCell> subtermMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																return matchFail.eval();
															}});
														return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																Thunk<ConsCell> innerMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		return subtermMatchFail.eval();
																	}});
																return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			public final ConsCell eval() {
																				return innerMatchFail.eval();
																			}});
																		return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			public final ConsCell eval() {
																				Thunk<StringCatter> sigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																					public final StringCatter eval() {
																						return subSigName.eval();
																					}});
																				return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					public final ConsCell eval() {
																						Thunk<StringCatter> remoteName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																							public final StringCatter eval() {
																								return remoteProdName.eval();
																							}});
																						// The tail here is the whole result of a recursive
																						// call, not a flatMap. For a subterm naming
																						// production "q" and signature "c", matched inside
																						// "p", the list begins [("p", subterm ...), ("q",
																						// rhs "c"), ...], followed by whatever "q" yields
																						// for that right-hand side.
																						return PlookupAllDecSites.invoke(originCtx,
																							remoteName,
																							new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								public final Object eval() {
																									// A fresh right-hand-side vertex is built for the
																									// remote production, so the recursive call takes the
																									// rhs branch with production name "q".
																									return new PrhsVertexType(false, sigName);
																								}
																							}
																							),
																							Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_flowEnv)));
																					}}).eval();
																			}}).eval();
																	}}).eval();
															}}).eval();
													}}).eval();
											}
											// Translation-attribute vertex: child 0 is the vertex
											// carrying the attribute and child 1 the attribute
											// name. A nested match on child 0 picks which lookup
											// supplies the sites.
											if (scrutineeNode instanceof PtransAttrVertexType) {
												Thunk<DecoratedNode> transAttrNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}});
												Thunk<StringCatter> transAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(1);
													}});
												return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														// Translation attributes on any other vertex have no decoration sites
														Thunk<ConsCell> transMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																// Unlike the outer matchFail, this fallback returns
																// nil, so an inner vertex that is neither local nor
																// right-hand side, even after following forwards,
																// only contributes the head pair and raises no
																// error.
																return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		Thunk<ConsCell> wildcardMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			public final ConsCell eval() {
																				return matchFail.eval();
																			}});
																		return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			public final ConsCell eval() {
																				new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					public final ConsCell eval() {
																						return wildcardMatchFail.eval();
																					}});
																				return ConsCell.nil;
																			}}).eval();
																	}}).eval();
															}});
														// Inner match loop with the same forward-following
														// rule as the outer one, but driven by the decorated
														// child 0 of the translation-attribute vertex rather
														// than by vt.
														return new PatternLazy<DecoratedNode, ConsCell>() {
															@SuppressWarnings("unchecked")
															public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																while (true) {
																	final DecoratedNode scrutinee = scrutineeIter;
																	final Node scrutineeNode = scrutinee.getNode();
																	// Inner local vertex: the sites come from
																	// lookupLocalTransRefDecSite on the local's name
																	// together with the translation attribute name.
																	if (scrutineeNode instanceof PlocalVertexType) {
																		Thunk<StringCatter> localFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																			public final StringCatter eval() {
																				return (StringCatter) scrutinee.childAsIs(0);
																			}});
																		return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			public final ConsCell eval() {
																				Thunk<ConsCell> localMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					public final ConsCell eval() {
																						return transMatchFail.eval();
																					}});
																				return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					public final ConsCell eval() {
																						new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							public final ConsCell eval() {
																								return localMatchFail.eval();
																							}});
																						return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							public final ConsCell eval() {
																								Thunk<StringCatter> transAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																									public final StringCatter eval() {
																										return transAttr.eval();
																									}});
																								return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									public final ConsCell eval() {
																										Thunk<StringCatter> fName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																											public final StringCatter eval() {
																												return localFName.eval();
																											}});
																										// Each site vertex is fed back through the partially
																										// applied lookupAllDecSites, and the per-site lists
																										// are concatenated as in the plain local case.
																										return (ConsCell) Util.uncheckedCast(PflatMap.invoke(originCtx,
																											new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
																											new Thunk<Object>(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													return PlookupAllDecSites.factory.invokePartial(
																														new int[] { 0, 2 },
																														new Object[] {
																															contextDec.childAsIsLazy(i_prodName),
																															Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_flowEnv))
																														});
																												}
																											}
																											),
																											new Thunk<Object>(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													return PlookupLocalTransRefDecSite.invoke(originCtx,
																														fName,
																														transAttrName,
																														Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_flowEnv))
																													);
																												}
																											}
																											)
																										)
																									);
																									}}).eval();
																							}}).eval();
																					}}).eval();
																			}}).eval();
																	}
																	// Inner right-hand-side vertex: the sites come from
																	// lookupTransRefDecSite, keyed by the current
																	// production name, the signature name and the
																	// translation attribute name.
																	if (scrutineeNode instanceof PrhsVertexType) {
																		Thunk<StringCatter> transRhsSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																			public final StringCatter eval() {
																				return (StringCatter) scrutinee.childAsIs(0);
																			}});
																		return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			public final ConsCell eval() {
																				Thunk<ConsCell> rhsMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					public final ConsCell eval() {
																						return transMatchFail.eval();
																					}});
																				return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					public final ConsCell eval() {
																						new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							public final ConsCell eval() {
																								return rhsMatchFail.eval();
																							}});
																						return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							public final ConsCell eval() {
																								Thunk<StringCatter> transAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																									public final StringCatter eval() {
																										return transAttr.eval();
																									}});
																								return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									public final ConsCell eval() {
																										Thunk<StringCatter> sigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																											public final StringCatter eval() {
																												return transRhsSigName.eval();
																											}});
																										// Recursive expansion works as in the other cases;
																										// the production name stays the caller's, since
																										// these sites belong to the same production.
																										return (ConsCell) Util.uncheckedCast(PflatMap.invoke(originCtx,
																											new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
																											new Thunk<Object>(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													return PlookupAllDecSites.factory.invokePartial(
																														new int[] { 0, 2 },
																														new Object[] {
																															contextDec.childAsIsLazy(i_prodName),
																															Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_flowEnv))
																														});
																												}
																											}
																											),
																											new Thunk<Object>(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													return PlookupTransRefDecSite.invoke(originCtx,
																														contextDec.childAsIsLazy(i_prodName),
																														sigName,
																														transAttrName,
																														Thunk.transformUndecorate(contextDec.childDecoratedLazy(i_flowEnv))
																													);
																												}
																											}
																											)
																										)
																									);
																									}}).eval();
																							}}).eval();
																					}}).eval();
																			}}).eval();
																	}
																	// When the inner scrutinee has no forward, the inner
																	// match ends with the nil fallback above rather than
																	// an error.
																	if (!scrutineeIter.getNode().hasForward()) { return transMatchFail.eval(); }
																	scrutineeIter = scrutineeIter.forward();
																}
															}
														}.eval(context, transAttrNode.eval());
													}}).eval();
											}
											// When no case matches and there is no forward, the
											// outer match ends by raising the pattern-match error;
											// otherwise the loop retries on the forwarded node.
											if (!scrutineeIter.getNode().hasForward()) { return matchFail.eval(); }
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(contextDec, matchExpr.eval());
							}}).eval();
					}})
				)
			;
		} catch (final Throwable t) {
			// Any Throwable raised inside the try is wrapped with the function's name, adding a
			// frame to the trace while keeping the cause attached.
			throw new TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:lookupAllDecSites", t);
		}
	}
	/**
	 * Shared factory instance; the partial applications above call invokePartial on it to build
	 * the per-site recursive function.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are read positionally, so the array must hold production name, vertex and
			// flow environment in that order; the named-argument array is ignored.
			return PlookupAllDecSites.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried runtime type: a three-argument function with no named parameters, from
			// String, VertexType and FlowEnv to a list of Pair of String and VertexType, matching
			// the shape of the list that invoke returns.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))));
		}
		@Override
		public final String toString() {
			return "silver:compiler:analysis:warnings:flow:lookupAllDecSites";
		}
	}
}
