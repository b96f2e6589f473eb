/*
 * Computes a Boolean for two Context values: whether both are built by the same constructor and,
 * for the named kinds, carry equal strings as their first child. The static invoke stores the two
 * arguments as the children of a new node and decorates that node. It then pattern-matches the
 * first decorated child, and inside each branch the second, following forward links when a
 * constructor does not match directly. Names are compared through the String Eq instance, and any
 * pair that never lines up falls through a chain of fallback thunks that ends in false. The static
 * tables describe the node's child and local attribute layout to the runtime, and Factory exposes
 * the function as a value of type (Context, Context) -> Boolean.
 */
package silver.compiler.definition.type.syntax;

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

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PinhOccursContext;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsynOccursContext;
import silver.compiler.definition.type.PtypeableContext;
import silver.core.Isilver_core_Eq_String;
import silver.core.Perror;

/**
 * Node form of the function: its two children are the arguments, so decorating an instance lets
 * invoke ask for them as decorated Context trees.
 */
public final class PsameSuperContext extends FunctionNode {

/**
 * Child indices used by getChild, getChildLazy and childDecorated; c1 is 0 and c2 is 1, matching
 * the order of the constructor arguments.
 */
public static final int i_c1 = 0;
public static final int i_c2 = 1;
/**
 * Count taken from the Init tally; every per-local array below is sized by it, so any index passed
 * to getLocal and the other local accessors must stay below this value.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_sameSuperContext;
/**
 * Local attribute names by index, returned by getNameOfLocalAttr; each entry stays null until
 * something assigns it.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Outer index is the child number, two rows for two children; each row is allocated in the static
 * block with one slot per inherited attribute of Context.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
/**
 * Per child, one slot per Context synthesized attribute, each slot meant to hold an array; the
 * static block creates only the first two levels, so the innermost arrays start null.
 */
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
/**
 * Per child, one slot per Context synthesized attribute, allocated in the static block.
 */
public static final Lazy[][] childTransDecSites = new Lazy[2][];
/**
 * The per-local tables here all share num_local_attrs as their length, and their entries start
 * null.
 */
public static final Lazy[] localAttributes = new Lazy[PsameSuperContext.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PsameSuperContext.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PsameSuperContext.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PsameSuperContext.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PsameSuperContext.num_local_attrs][];
/**
 * One entry per child, both -1; the length must stay equal to the child count of two.
 */
public static final int[] childInhContextTypeVars = new int[] {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Sizes child 0's tables by Context's attribute counts, since Factory.getType declares both
// arguments as Context; child 1 gets the same shapes below.
childInheritedAttributes[0] = new Lazy[NContext.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NContext.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NContext.num_syn_attrs];
childInheritedAttributes[1] = new Lazy[NContext.num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[NContext.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NContext.num_syn_attrs];
}

/**
 * Holds either the value as passed to the constructor or, once getChild_c1 has run, the demanded
 * NContext itself.
 */
private Object child_c1;
/**
 * Forces the stored value with Util.demand, then writes the result back so later calls return the
 * same object without demanding again; the cast fails if the value is not an NContext.
 */
public final NContext getChild_c1() { NContext result = (NContext)Util.demand(child_c1); child_c1 = result; return result; }
private Object child_c2;
/**
 * Same demand-and-cache step as getChild_c1, for the second argument.
 */
public final NContext getChild_c2() { NContext result = (NContext)Util.demand(child_c2); child_c2 = result; return result; }
/**
 * Stores both arguments as given, unforced; nothing is evaluated until a getter or the decoration
 * in invoke asks for a child.
 */
public PsameSuperContext(final Object c1, final Object c2) {
super();
this.child_c1 = c1;
this.child_c2 = c2;
}
/**
 * Forcing accessor by index: 0 and 1 go through the caching getters, and any other index gives
 * null rather than an exception.
 */
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_c1();
case 1: return getChild_c2();
default: return null;
}
}
/**
 * Returns the stored object as is, which may still be unevaluated, or already forced if the
 * matching getter ran earlier.
 */
public Object getChildLazy(final int i) {
switch(i) {
case 0: return child_c1;
case 1: return child_c2;
default: return null;
}
}
/**
 * No child has its own decoration site here; every index, including 0 and 1, yields null.
 */
public Lazy getChildDecSite(final int i) {
switch(i) {
default: return null;
}
}
/**
 * Fixed at two, which must agree with i_c1, i_c2 and the two-row child tables.
 */
public final int getNumberOfChildren() {
  return 2;
}
/**
 * These accessors index straight into the shared static tables, so an out-of-range index throws
 * ArrayIndexOutOfBoundsException; for locals every index is out of range when num_local_attrs is
 * zero.
 */
public Lazy[] getLocalInheritedAttributes(final int index) {
	return localInheritedAttributes[index];
}
public Lazy[] getChildInheritedAttributes(final int index) {
	return childInheritedAttributes[index];
}
public Lazy[][] getLocalTransInheritedAttributes(final int index) {
	return localTransInheritedAttributes[index];
}
public Lazy[][] getChildTransInheritedAttributes(final int index) {
	return childTransInheritedAttributes[index];
}
public Lazy[] getLocalTransDecSites(final int index) {
	return localTransDecSites[index];
}
public Lazy[] getChildTransDecSites(final int index) {
	return childTransDecSites[index];
}
public Lazy getLocal(final int index) {
	return localAttributes[index];
}
public Lazy getLocalDecSite(final int index) {
	return localDecSites[index];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
/**
 * Returns null for any local whose name slot was never assigned.
 */
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
/**
 * Fully qualified function name, repeated in Factory.toString and in the TraceException message in
 * invoke.
 */
public String getName() {
	return "silver:compiler:definition:type:syntax:sameSuperContext";
}

// True when both contexts share a constructor and, where it has one, the same name in child 0; typeable contexts always match.
public static Boolean invoke(final OriginContext originCtx, final Object c1, final Object c2) {

// A new node per call; decorating it with originCtx is what lets childDecorated hand out decorated
// Context trees for the two arguments below.
try {final DecoratedNode context = (DecoratedNode) new PsameSuperContext(c1, c2).decorate(originCtx);

	// Each nested Thunk here is built and forced at once with eval(), so the nesting does not
	// defer the result; only the values bound inside, such as matchExpr1 and the pattern
	// variables, wait until they are used.
	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
		// Scrutinee of the outer match: the decorated first argument, computed only when the
		// PatternLazy below is given it.
		final Thunk<DecoratedNode> matchExpr1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
		public final DecoratedNode eval() {
		return context.childDecorated(i_c1);
		}});

		return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		public final Boolean eval() {
			// Scrutinee for every inner match; each outer branch passes its value into its own
			// PatternLazy.
			final Thunk<DecoratedNode> matchExpr2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
			public final DecoratedNode eval() {
			return context.childDecorated(i_c2);
			}});

			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
			public final Boolean eval() {
				// Shared fallback for the outer match and, through the chained matchFail thunks,
				// for every inner one; whichever branch fails ends here.
				final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				@SuppressWarnings("cast")
				public final Boolean eval() {
					// Builds the pattern-failure error call lazily; below it is only wrapped in
					// another thunk that is never forced, so on this path the fallback still
					// returns false.
					final Thunk<Boolean> matchFailError = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)(Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:387:4\n"))))); }});
					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							return (Boolean) matchFailError.eval();
						}});
						// Result whenever no pair of constructors lines up, for example c1 an
						// instance context and c2 a syn-occurs context with no forward.
						return false;
					}}).eval();
				}}).eval(); }});
				// Outer match on c1: tests each supported constructor in turn and, if none fits,
				// steps to the node's forward and retries, stopping at matchFail1 once no forward
				// remains.
				return new PatternLazy<DecoratedNode, Boolean>() {
				@Override
				public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
					while (true) {
					final DecoratedNode scrutinee = scrutineeIter;
					 // Inherited-occurs branch: child 0 is the name compared at the end; the other
					 // children are bound lazily as pattern variables.
					 final Node scrutineeNode = scrutinee.getNode();if (scrutineeNode instanceof PinhOccursContext) {
						final Thunk<StringCatter> pvA1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) scrutinee.childAsIs(0); }});
						final Thunk<ConsCell> pvAs1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) scrutinee.childAsIs(1); }});
						final Thunk<DecoratedNode> pvContexts1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(2); }});
						final Thunk<DecoratedNode> pvErrors1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(3); }});

						return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							// Each matchFailN only defers to the one before it, so a failure at
							// any depth in this branch still reaches matchFail1.
							final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail1.eval(); }});

							return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail2.eval(); }});

								return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail3.eval(); }});

									return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										final Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail4.eval(); }});

										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											final Thunk<Boolean> matchFail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail5.eval(); }});

											// Inner match on c2 for the same constructor, with the
											// same forward-following loop as the outer match.
											return new PatternLazy<DecoratedNode, Boolean>() {
											@Override
											public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												 final Node scrutineeNode = scrutinee.getNode();if (scrutineeNode instanceof PinhOccursContext) {
													final Thunk<StringCatter> pvA2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) scrutinee.childAsIs(0); }});
													final Thunk<ConsCell> pvAs2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) scrutinee.childAsIs(1); }});
													final Thunk<DecoratedNode> pvContexts2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(2); }});
													final Thunk<DecoratedNode> pvErrors2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(3); }});

													return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<Boolean> matchFail7 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail6.eval(); }});

														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															final Thunk<Boolean> matchFail8 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail7.eval(); }});

															return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final Thunk<Boolean> matchFail9 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail8.eval(); }});

																return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																	// This thunk is created and dropped without eval, so
																	// reaching this point leads to the name comparison
																	// rather than to the fallback.
																	new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean) matchFail9.eval();
																	}});
																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		// The second name is bound first, but the array
																		// passed to eq is still ordered first, second, so
																		// the binding order does not change the result.
																		final Thunk<StringCatter> a2 = 
																		 new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) pvA2.eval(); }});

																		return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			final Thunk<StringCatter> a1 = 
																			 new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) pvA1.eval(); }});

																			// Compares the two child-0 strings with the String
																			// Eq instance, passing them as thunks; equal names
																			// give true and different names give false.
																			return (Boolean) (new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, (new Object[]{a1, a2}), null));
																		}}).eval();
																	}}).eval();
																}}).eval();
															}}).eval();
														}}).eval();
													}}).eval();
												}
												// Only a node that forwards can be unwrapped
												// further; without one the inner match gives up
												// through matchFail6, which chains back to false.
												if (!scrutineeIter.getNode().hasForward()) {
													return (Boolean) matchFail6.eval();
												}
												// Retries the same constructor test on the node this
												// one forwards to.
												scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, matchExpr2.eval());
										}}).eval();
									}}).eval();
								}}).eval();
							}}).eval();
						}}).eval();
					}
					// Instance-context branch, same shape as the one above: only child 0 of each
					// side is compared, while the decorated child 1 is bound lazily and takes no
					// part.
					if (scrutineeNode instanceof PinstContext) {
						final Thunk<StringCatter> pvC1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) scrutinee.childAsIs(0); }});
						final Thunk<DecoratedNode> pvSub1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(1); }});

						return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							final Thunk<Boolean> matchFail10 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail1.eval(); }});

							return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								final Thunk<Boolean> matchFail11 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail10.eval(); }});

								return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									final Thunk<Boolean> matchFail12 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail11.eval(); }});

									return new PatternLazy<DecoratedNode, Boolean>() {
									@Override
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
										final DecoratedNode scrutinee = scrutineeIter;
										 final Node scrutineeNode = scrutinee.getNode();if (scrutineeNode instanceof PinstContext) {
											final Thunk<StringCatter> pvC2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) scrutinee.childAsIs(0); }});
											final Thunk<DecoratedNode> pvSub2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(1); }});

											return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												final Thunk<Boolean> matchFail13 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail12.eval(); }});

												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean) matchFail13.eval();
													}});
													return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<StringCatter> c2 = 
														 new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) pvC2.eval(); }});

														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															final Thunk<StringCatter> c1 = 
															 new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) pvC1.eval(); }});

															// Equality of the two child-0 strings is the whole
															// answer for a pair of instance contexts; whatever
															// child 1 holds on either side has no effect on it.
															return (Boolean) (new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, (new Object[]{c1, c2}), null));
														}}).eval();
													}}).eval();
												}}).eval();
											}}).eval();
										}
										// c2 is not an instance context even after forwarding, so
										// the result comes from matchFail12, which chains back to
										// false.
										if (!scrutineeIter.getNode().hasForward()) {
											return (Boolean) matchFail12.eval();
										}
										scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, matchExpr2.eval());
								}}).eval();
							}}).eval();
						}}).eval();
					}
					// Syn-occurs branch has five children; as in the other branches, only child 0
					// takes part in the comparison.
					if (scrutineeNode instanceof PsynOccursContext) {
						final Thunk<StringCatter> pvS1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) scrutinee.childAsIs(0); }});
						final Thunk<ConsCell> pvAs1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) scrutinee.childAsIs(1); }});
						final Thunk<DecoratedNode> pvContexts1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(2); }});
						final Thunk<DecoratedNode> pvAntiquotes1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(3); }});
						final Thunk<DecoratedNode> pvErrors1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(4); }});

						return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							final Thunk<Boolean> matchFail14 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail1.eval(); }});

							return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								final Thunk<Boolean> matchFail15 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail14.eval(); }});

								return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									final Thunk<Boolean> matchFail16 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail15.eval(); }});

									return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										final Thunk<Boolean> matchFail17 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail16.eval(); }});

										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											final Thunk<Boolean> matchFail18 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail17.eval(); }});

											return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												final Thunk<Boolean> matchFail19 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail18.eval(); }});

												return new PatternLazy<DecoratedNode, Boolean>() {
												@Override
												public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while (true) {
													final DecoratedNode scrutinee = scrutineeIter;
													 final Node scrutineeNode = scrutinee.getNode();if (scrutineeNode instanceof PsynOccursContext) {
														final Thunk<StringCatter> pvS2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) scrutinee.childAsIs(0); }});
														final Thunk<ConsCell> pvAs2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) scrutinee.childAsIs(1); }});
														final Thunk<DecoratedNode> pvContexts2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(2); }});
														final Thunk<DecoratedNode> pvAntiquotes2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(3); }});
														final Thunk<DecoratedNode> pvErrors2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(4); }});

														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															final Thunk<Boolean> matchFail21 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail19.eval(); }});

															return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final Thunk<Boolean> matchFail22 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail21.eval(); }});

																return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																	final Thunk<Boolean> matchFail23 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail22.eval(); }});

																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		final Thunk<Boolean> matchFail24 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail23.eval(); }});

																		return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				return (Boolean) matchFail24.eval();
																			}});
																			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				final Thunk<StringCatter> s2 = 
																				 new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) pvS2.eval(); }});

																				return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					final Thunk<StringCatter> s1 = 
																					 new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) pvS1.eval(); }});

																					// Two syn-occurs contexts whose child-0 strings are
																					// equal yield true even if their other four children
																					// differ.
																					return (Boolean) (new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, (new Object[]{s1, s2}), null));
																				}}).eval();
																			}}).eval();
																		}}).eval();
																	}}).eval();
																}}).eval();
															}}).eval();
														}}).eval();
													}
													// c2 is not a syn-occurs context and has no forward,
													// so matchFail19 supplies the result, which chains
													// back to false.
													if (!scrutineeIter.getNode().hasForward()) {
														return (Boolean) matchFail19.eval();
													}
													scrutineeIter = scrutineeIter.forward();
													}
												}
											}.eval(context, matchExpr2.eval());
											}}).eval();
										}}).eval();
									}}).eval();
								}}).eval();
							}}).eval();
						}}).eval();
					}
					// Typeable branch carries no name, so any c2 that is, or forwards to, a
					// typeable context matches.
					if (scrutineeNode instanceof PtypeableContext) {
						final Thunk<DecoratedNode> pvSub1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});

						return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							final Thunk<Boolean> matchFail25 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail1.eval(); }});

							return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								final Thunk<Boolean> matchFail26 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) matchFail25.eval(); }});

								return new PatternLazy<DecoratedNode, Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									 final Node scrutineeNode = scrutinee.getNode();if (scrutineeNode instanceof PtypeableContext) {
										final Thunk<DecoratedNode> pvSub2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});

										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												return (Boolean) matchFail26.eval();
											}});
											// Constant true: the child-0 subtrees bound on each
											// side are never compared.
											return true;
										}}).eval();
									}
									// c2 is not a typeable context and has no forward, so
									// matchFail26 chains back to false.
									if (!scrutineeIter.getNode().hasForward()) {
										return (Boolean) matchFail26.eval();
									}
									scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, matchExpr2.eval());
							}}).eval();
						}}).eval();
					}
					// c1 matched none of the four constructors and has no forward, so the whole
					// call yields false through matchFail1.
					if (!scrutineeIter.getNode().hasForward()) {
						return (Boolean) matchFail1.eval();
					}
					// Moves the outer scrutinee to its forward, so a c1 that forwards to, say, an
					// instance context is handled by that branch on the next pass.
					scrutineeIter = scrutineeIter.forward();
					}
				}
			}.eval(context, matchExpr1.eval());
			}}).eval();
		}}).eval();
	}}).eval(); } catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:sameSuperContext", t); }

}



/**
 * Single shared instance used wherever the function is passed as a value.
 */
public static final NodeFactory<Boolean> factory = new Factory();
public static final class Factory extends NodeFactory<Boolean> {
/**
 * Takes the first two entries of children as c1 and c2 and ignores annotations; an array shorter
 * than two throws.
 */
public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
return PsameSuperContext.invoke(originCtx, children[0], children[1]);
}
public final AppTypeRep getType() {
   // Nested application of a two-argument function type to Context, Context and Boolean, read as
   // (Context, Context) -> Boolean.
   return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("Boolean"));
}
/**
 * Same qualified name as getName.
 */
public final String toString() {
return "silver:compiler:definition:type:syntax:sameSuperContext";
}
}
}
