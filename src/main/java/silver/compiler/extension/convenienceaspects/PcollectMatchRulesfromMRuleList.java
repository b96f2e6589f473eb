/*
 * Gathers every match rule held in a pattern-matching rule list into a plain list, by prepending
 * each rule onto an accumulator list. The function node is decorated once per call, and the nested
 * thunks then inspect the node's first child. A cons node recurses with its tail child and with
 * its head pushed onto the accumulator. A single-rule node ends the recursion by prepending its
 * one rule. Any other node is followed through its forward until one of those two shapes appears;
 * a node with no forward goes to the error branch. Because each rule is pushed as it is reached,
 * the rules come out in reverse order ahead of the original accumulator.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

/**
 * Node for one call of the two-argument function, holding the rule list and the accumulator as its
 * children. The static attribute tables are shared by all instances; only the per-call child
 * fields differ.
 */
public final class PcollectMatchRulesfromMRuleList extends FunctionNode {
/**
 * Child indices used by getChild, childDecorated and childAsIsLazy; they must match the order of
 * the constructor arguments.
 */
public static final int i_l = 0;
public static final int i_accum = 1;
/**
 * Sized from a generated count, so the local tables below all have that many slots.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_collectMatchRulesfromMRuleList;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Two rows, one per child. Only row 0 is allocated below, sized for the rule-list nonterminal. Row
 * 1, for the accumulator list, stays null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
}
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
static {
childTransInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_syn_attrs][];
}
public static final Lazy[][] childTransDecSites = new Lazy[2][];
static {
childTransDecSites[0] = new Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * -1 for both children; the interface this overrides gives no other meaning here.
 */
public static final int[] childInhContextTypeVars = { -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child starts as whatever the caller passed, a thunk or a value. The getters overwrite it
 * with the demanded value, so the thunk is forced at most once.
 */
private Object child_l;
private Object child_accum;
public PcollectMatchRulesfromMRuleList(final Object l, final Object accum) {
super();
this.child_l = l;
this.child_accum = accum;
}
/**
 * Forces child 0 and casts it to a rule list; a value of another type fails here with a
 * ClassCastException.
 */
public final silver.compiler.extension.patternmatching.NMRuleList getChild_l() {
	silver.compiler.extension.patternmatching.NMRuleList result = (silver.compiler.extension.patternmatching.NMRuleList) common.Util.demand(child_l);
	child_l = result;
	return result;
}
public final ConsCell getChild_accum() {
	ConsCell result = (ConsCell) common.Util.demand(child_accum);
	child_accum = result;
	return result;
}
@Override
public Object getChild(final int i) {
	switch(i) {
	case 0: return getChild_l();
	case 1: return getChild_accum();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int i) {
	switch(i) {
	case 0: return child_l;
	case 1: return child_accum;
	default: return null;
	}
}
@Override
public common.Lazy getChildDecSite(final int i) {
	switch(i) {
	default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 2;
}
@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
	return PcollectMatchRulesfromMRuleList.localInheritedAttributes[i];
}
@Override
public Lazy[] getChildInheritedAttributes(final int i) {
	return PcollectMatchRulesfromMRuleList.childInheritedAttributes[i];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return PcollectMatchRulesfromMRuleList.localTransInheritedAttributes[i];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int i) {
	return PcollectMatchRulesfromMRuleList.childTransInheritedAttributes[i];
}
@Override
public Lazy[] getLocalTransDecSites(final int i) {
	return PcollectMatchRulesfromMRuleList.localTransDecSites[i];
}
@Override
public Lazy[] getChildTransDecSites(final int i) {
	return PcollectMatchRulesfromMRuleList.childTransDecSites[i];
}
@Override
public common.Lazy getLocal(final int i) {
	return PcollectMatchRulesfromMRuleList.localAttributes[i];
}
@Override
public common.Lazy getLocalDecSite(final int i) {
	return PcollectMatchRulesfromMRuleList.localDecSites[i];
}
@Override
public final int getNumberOfLocalAttrs() {
	return PcollectMatchRulesfromMRuleList.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
	return PcollectMatchRulesfromMRuleList.occurs_local[i];
}
@Override
public String getName() {
	return "silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList";
}
public static final NodeFactory<ConsCell> factory = new Factory();
/**
 * Lets generic code build and run the function from an array of children. children[0] is the rule
 * list and children[1] the accumulator; annotations are ignored.
 */
public static final class Factory extends NodeFactory<ConsCell> {
public Factory() {}
@Override
public final ConsCell invoke(final OriginContext context, final Object[] children, final Object[] annotations) {
	return PcollectMatchRulesfromMRuleList.invoke(context, children[0], children[1]);
}
@Override
public final String toString() {
	return "silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList";
}
@Override
public final AppTypeRep getType() {
	// Curried type: a two-argument function applied to a rule list and a list of match rules,
	// yielding a list of match rules.
	return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")));
}
}
/**
 * Entry point for each call, including the recursive one. It decorates a fresh node so its
 * children can be decorated and read lazily, then runs the pattern match on child 0.
 */
public static ConsCell invoke(final OriginContext originCtx, final Object l, final Object accum) {
try {
// Decoration must come first: both branches read children through this decorated node.
final common.DecoratedNode result = new PcollectMatchRulesfromMRuleList(l, accum).decorate(originCtx);
return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	@Override
	public final ConsCell eval() {
		final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
			@Override
			public final common.DecoratedNode eval() {
				return result.childDecorated(i_l);
			}
		});
		return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
			@Override
			public final ConsCell eval() {
				// Built lazily, so the error call runs only if no branch matches and the forward
				// chain ends.
				final common.Thunk<ConsCell> matchFail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						return (ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:108:9\n")));
					}
				});
				// Loops over the scrutinee and its forwards. Each pass either returns from a
				// matching branch or replaces the scrutinee with its forward.
				return new common.PatternLazy<common.DecoratedNode, ConsCell>() {
					@Override
					public final ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
						while(true) {
							final common.DecoratedNode scrutinee = scrutineeIter;
							final common.Node scrutineeNode = scrutinee.getNode();
							// Cons case: child 0 is the head rule, child 1 the bar token (taken
							// undecorated), and child 2 the remaining rule list.
							if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PmRuleList_cons) {
								final common.Thunk<common.DecoratedNode> patternH = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
									@Override
									public final common.DecoratedNode eval() {
										return scrutinee.childDecorated((int)0);
									}
								});
								final common.Thunk<silver.compiler.extension.patternmatching.TVbar_kwd> patternShadow = new common.Thunk<silver.compiler.extension.patternmatching.TVbar_kwd>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.TVbar_kwd>() {
									@Override
									public final silver.compiler.extension.patternmatching.TVbar_kwd eval() {
										return (silver.compiler.extension.patternmatching.TVbar_kwd)scrutinee.childAsIs(1);
									}
								});
								final common.Thunk<common.DecoratedNode> patternT = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
									@Override
									public final common.DecoratedNode eval() {
										return scrutinee.childDecorated((int)2);
									}
								});
								return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										// Each nested failure thunk just defers to the outer one,
										// so every failure path ends at matchFail.
										common.Thunk<ConsCell> matchFail2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return matchFail.eval();
											}
										});
										return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												common.Thunk<ConsCell> matchFail3 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return matchFail2.eval();
													}
												});
												return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return matchFail3.eval();
															}
														});
														return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																final common.Thunk<common.DecoratedNode> tail = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																	@Override
																	public final common.DecoratedNode eval() {
																		return patternT.eval();
																	}
																});
																// Worked example: rules r1, r2, r3 with an empty
																// accumulator give the recursive calls (r2 r3, [r1])
																// and then (r3, [r2, r1]). The single-rule case then
																// yields [r3, r2, r1].
																return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		final common.Thunk<common.DecoratedNode> head = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																			@Override
																			public final common.DecoratedNode eval() {
																				return patternH.eval();
																			}
																		});
																		// recurse on the tail with the head pushed onto the accumulator
																		return PcollectMatchRulesfromMRuleList.invoke(originCtx, common.Thunk.transformUndecorate(tail), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// The accumulator is taken lazily through
																				// childAsIsLazy and wrapped in a thunk, so neither
																				// it nor the new cons cell is built until the
																				// recursive call demands it.
																				return silver.core.Pcons.invoke(originCtx, common.Thunk.transformUndecorate(head), result.childAsIsLazy(i_accum));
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
							// Base case: a list with one rule. That rule is prepended to the
							// accumulator as is, and there is no further recursion.
							if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PmRuleList_one) {
								final common.Thunk<common.DecoratedNode> patternM = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
									@Override
									public final common.DecoratedNode eval() {
										return scrutinee.childDecorated((int)0);
									}
								});
								return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										common.Thunk<ConsCell> matchFail2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return matchFail.eval();
											}
										});
										return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												final common.Thunk<common.DecoratedNode> single = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													@Override
													public final common.DecoratedNode eval() {
														return patternM.eval();
													}
												});
												// Both the rule and the accumulator are passed
												// unevaluated. The returned cell holds this rule in
												// front of everything gathered so far.
												return silver.core.Pcons.invoke(originCtx, common.Thunk.<Object>transformUndecorate(single), result.childAsIsLazy(i_accum));
											}
										}).eval();
									}
								}).eval();
							}
							// Neither shape matched, so the node may be a forwarding production.
							// If so, its forward is tried on the next loop pass; otherwise the
							// error branch runs.
							if (scrutineeIter.getNode().hasForward()) {
								scrutineeIter = scrutineeIter.forward();
							} else {
								return matchFail.eval();
							}
						}
					}
				}.eval(result, matchExpr.eval());
			}
		}).eval();
	}
}).eval();
} catch(final Throwable t) {
    // Any Throwable raised while decorating or matching, including from the recursive calls, is
    // rewrapped with this function's name. A deep failure therefore carries one wrapper per nested
    // call.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList", t);
    }
}
}
