/*
 * Compares the heads of two type applications by handing them to PtyMatch. invoke builds and
 * decorates a node holding two types and a substitution, then strips decoration from both types
 * with PdropDecorated. It checks each type in turn for the PappType shape, following forwards
 * until one matches or none remain. When both are applications, child 0 of each goes to PtyMatch
 * with the original substitution, and that call's pair is the result; otherwise the result is a
 * Ppair built from false and the substitution unchanged. Factory exposes the same call to generic,
 * positional invocation.
 */
package silver.compiler.extension.implicit_monads;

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

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Ppair;

public final class PmonadsMatch extends FunctionNode {
/**
 * Child indices shared by getChild, getChildLazy and the childDecoratedLazy reads in invoke; they
 * must stay 0, 1, 2 to agree with the switch cases and the Factory argument order.
 */
public static final int i_ty1 = 0;
public static final int i_ty2 = 1;
public static final int i_subst = 2;
/**
 * The local attribute count comes from Init and sizes every local table below, so these arrays
 * stay consistent with one another.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadsMatch;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One row per child, three in all; the static block fills each row with a length taken from that
 * child's nonterminal.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Every child gets -1 here, one entry for each of the three children.
 */
public static final int[] childInhContextTypeVars = { -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	// Rows 0 and 1 use NType counts because ty1 and ty2 are types, while row 2 uses NSubstitution
	// counts for subst; a reordering of children must move these sizes with it.
	childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NType.num_syn_attrs];
	childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
	childInheritedAttributes[2] = new Lazy[NSubstitution.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[NSubstitution.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[NSubstitution.num_syn_attrs];
}
/**
 * Each child field starts as whatever the caller passed, possibly an unevaluated lazy value, and
 * is overwritten with the demanded value by its getter.
 */
private Object child_ty1;
private Object child_ty2;
private Object child_subst;
public PmonadsMatch(final Object c_ty1, final Object c_ty2, final Object c_subst) {
	super();
	this.child_ty1 = c_ty1;
	this.child_ty2 = c_ty2;
	this.child_subst = c_subst;
}
public final NType getChild_ty1() {
	// Util.demand forces the value, and writing it back into the field means later calls return
	// the cached object without forcing again.
	NType result = (NType)Util.demand(this.child_ty1);
	this.child_ty1 = result;
	return result;
}
public final NType getChild_ty2() {
	NType result = (NType)Util.demand(this.child_ty2);
	this.child_ty2 = result;
	return result;
}
public final NSubstitution getChild_subst() {
	NSubstitution result = (NSubstitution)Util.demand(this.child_subst);
	this.child_subst = result;
	return result;
}
@SuppressWarnings("unchecked")
public Object getChild(final int index) {
	switch(index) {
		case 0: return this.getChild_ty1();
		case 1: return this.getChild_ty2();
		case 2: return this.getChild_subst();
		// Indices outside 0 to 2 yield null instead of throwing.
		default: return null;
	}
}
public Object getChildLazy(final int index) {
	switch(index) {
		case 0: return this.child_ty1;
		case 1: return this.child_ty2;
		case 2: return this.child_subst;
		default: return null;
	}
}
public Lazy getChildDecSite(final int index) {
	switch(index) {
		// No child has a decoration site, so every index yields null.
		default: return null;
	}
}
public final int getNumberOfChildren() {
	return 3;
}
/**
 * This and the following accessors index the static tables directly, so a key outside the table's
 * range throws rather than returning null.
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

public Lazy getLocal(final int key) {
	return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public String getName() {
	return "silver:compiler:extension:implicit_monads:monadsMatch";
}
/**
 * Layered thunks make each step lazy: ty1 and ty2 are only undecorated and decorated when their
 * pattern match begins, and the substitution is only read on the path that returns a result.
 */
public static NPair invoke(final OriginContext originCtx, final Object c_ty1, final Object c_ty2, final Object c_subst) {
	try {
		// Decorating the node gives a context through which each child is read lazily by its index
		// constant.
		final DecoratedNode context = ((DecoratedNode)(new PmonadsMatch(c_ty1, c_ty2, c_subst).decorate(originCtx)));
		return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
			@SuppressWarnings("unchecked")
			public final NPair eval() {
				final Thunk<NType> tyOneExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
					public final NType eval() {
						// ty1 is taken undecorated and passed through PdropDecorated; the result
						// is decorated again below with null inherited attributes, just to run the
						// pattern match.
						return PdropDecorated.invoke(originCtx, Thunk.<NType>transformUndecorate(context.<NType>childDecoratedLazy(PmonadsMatch.i_ty1)));
					}
				});
				return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
					@SuppressWarnings("unchecked")
					public final NPair eval() {
						final Thunk<NType> tyTwoExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
							public final NType eval() {
								return PdropDecorated.invoke(originCtx, Thunk.<NType>transformUndecorate(context.<NType>childDecoratedLazy(PmonadsMatch.i_ty2)));
							}
						});
						return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
							@SuppressWarnings("unchecked")
							public final NPair eval() {
								// Fallback when the types are not both applications: no match, substitution unchanged
								final Thunk<NPair> matchFailTop = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
									@SuppressWarnings("unchecked")
									public final NPair eval() {
										return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
											@SuppressWarnings("unchecked")
											public final NPair eval() {
												final Thunk<NPair> matchFailError = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
													public final NPair eval() {
														return (NPair)Util.<NPair>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:78:5\n")));
													}
												});
												return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
													@SuppressWarnings("unchecked")
													public final NPair eval() {
														new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
															@SuppressWarnings("unchecked")
															public final NPair eval() {
																return (NPair)matchFailError.eval();
															}
														});
														// Both failure chains lead here, so a
														// non-application in ty1 or in ty2 gives this same
														// pair.
														return (NPair)new Ppair(false, false, Thunk.<NSubstitution>transformUndecorate(context.<NSubstitution>childDecoratedLazy(PmonadsMatch.i_subst)));
													}
												}).eval();
											}
										}).eval();
									}
								});
								
								// Match ty1 against appType(c1, _)
								return new PatternLazy<DecoratedNode, NPair>() {
									@SuppressWarnings("unchecked")
									public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter) {
									// Forwarding loop: if ty1 is a production that forwards to an
									// appType, the first pass fails the instanceof test, forward()
									// is taken, and the second pass matches.
									while(true) {
										final DecoratedNode scrutinee = scrutineeIter;
										Node scrutineeNode = scrutinee.getNode();
										if(scrutineeNode instanceof PappType) {
											// Child 0 of the application, bound as c1, is wrapped
											// in a thunk so it is only decorated if both patterns
											// succeed and PtyMatch asks for it.
											final Thunk<DecoratedNode> pvC1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return (DecoratedNode)scrutinee.childDecorated(((int)0));
												}
											});
											new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return (DecoratedNode)scrutinee.childDecorated(((int)1));
												}
											});
											return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
												@SuppressWarnings("unchecked")
												public final NPair eval() {
													// Failure continuations nest: each level delegates
													// to the one outside it, ending at matchFailTop.
													final Thunk<NPair> matchFailPappC1 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
														@SuppressWarnings("unchecked")
														public final NPair eval() {
															return (NPair)matchFailTop.eval();
														}
													});
													return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
														@SuppressWarnings("unchecked")
														public final NPair eval() {
															final Thunk<NPair> matchFailPappC2 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																@SuppressWarnings("unchecked")
																public final NPair eval() {
																	return (NPair)matchFailPappC1.eval();
																}
															});
															return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																@SuppressWarnings("unchecked")
																public final NPair eval() {
																	// matchFailC2Inner runs through matchFailPappC2 and
																	// matchFailPappC1 to matchFailTop, so a failed match
																	// on ty2 reaches the same fallback as one on ty1.
																	final Thunk<NPair> matchFailC2Inner = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																		@SuppressWarnings("unchecked")
																		public final NPair eval() {
																			return (NPair)matchFailPappC2.eval();
																		}
																	});
																	
																	// Match ty2 against appType(c2, _)
																	return new PatternLazy<DecoratedNode, NPair>() {
																		@SuppressWarnings("unchecked")
																		public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																		// Same forward-following loop as for ty1, now
																		// applied to the decorated ty2.
																		while(true) {
																			final DecoratedNode scrutinee = scrutineeIter;
																			Node scrutineeNode = scrutinee.getNode();
																			if(scrutineeNode instanceof PappType) {
																				// Child 0 of ty2's application, bound as c2, is
																				// deferred in the same way as c1.
																				final Thunk<DecoratedNode> pvC2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					public final DecoratedNode eval() {
																						return (DecoratedNode)scrutinee.childDecorated(((int)0));
																					}
																				});
																				new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					public final DecoratedNode eval() {
																						return (DecoratedNode)scrutinee.childDecorated(((int)1));
																					}
																				});
																				return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																					@SuppressWarnings("unchecked")
																					public final NPair eval() {
																						final Thunk<NPair> matchFailPair = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																							@SuppressWarnings("unchecked")
																							public final NPair eval() {
																								return (NPair)matchFailC2Inner.eval();
																							}
																						});
																						return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																							@SuppressWarnings("unchecked")
																							public final NPair eval() {
																								new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																									@SuppressWarnings("unchecked")
																									public final NPair eval() {
																										return (NPair)matchFailPair.eval();
																									}
																								});
																								return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																									@SuppressWarnings("unchecked")
																									public final NPair eval() {
																										final Thunk<DecoratedNode> c2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																											public final DecoratedNode eval() {
																												return (DecoratedNode)pvC2.eval();
																											}
																										});
																										return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																											@SuppressWarnings("unchecked")
																											public final NPair eval() {
																												final Thunk<DecoratedNode> c1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																													public final DecoratedNode eval() {
																														return (DecoratedNode)pvC1.eval();
																													}
																												});
																												// The two heads and the caller's substitution go to
																												// PtyMatch, and its pair is returned unchanged, so
																												// whatever Boolean and substitution it yields become
																												// this function's result.
																												return PtyMatch.invoke(originCtx, Thunk.<NType>transformUndecorate(c1), Thunk.<NType>transformUndecorate(c2), Thunk.<NSubstitution>transformUndecorate(context.<NSubstitution>childDecoratedLazy(PmonadsMatch.i_subst)));
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																				}).eval();
																			}
																			// Without a forward left, ty2 cannot become an
																			// application, so matching stops with the fallback.
																			if(!scrutineeIter.getNode().hasForward()) {
																				return (NPair)matchFailC2Inner.eval();
																			}
																			scrutineeIter = scrutineeIter.forward();
																		}}
																	}.eval(context, tyTwoExpr.eval().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										}
										// Without a forward left, ty1 is not an application, and
										// the fallback is returned without looking at ty2.
										if(!scrutineeIter.getNode().hasForward()) {
											return (NPair)matchFailTop.eval();
										}
										scrutineeIter = scrutineeIter.forward();
									}}
								}.eval(context, tyOneExpr.eval().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
							}
						}).eval();
					}
				}).eval();
			}
		}).eval();
	} catch(Throwable t) {
		// Any throwable, including one from PdropDecorated or PtyMatch, is wrapped with this
		// function's name so the trace shows where evaluation failed.
		throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadsMatch", t);
	}
}
public static final class Factory extends NodeFactory<NPair> {
	/**
	 * Positional children 0, 1 and 2 map to ty1, ty2 and subst; named arguments are ignored
	 * because the function takes none.
	 */
	public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PmonadsMatch.invoke(originCtx, children[0], children[1], children[2]);
	}
	public final AppTypeRep getType() {
		// The type is a three-argument function type applied in turn to Type, Type and
		// Substitution, then to the result Pair of Boolean and Substitution.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:Substitution")));
		
	}
	public final String toString() {
		return "silver:compiler:extension:implicit_monads:monadsMatch";
	}
}
/**
 * A single shared Factory instance lets callers invoke this function without naming the class.
 */
public static final NodeFactory<NPair> factory = new Factory();
}
