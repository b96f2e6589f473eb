/*
 * Computes the head pattern of a match rule by handing the rule's pattern list to
 * PextractHeadPatternFromPatternList. invoke builds a node whose single child is the rule and
 * decorates it. It then decorates that child and walks it and its forwards until it finds one of
 * three match-rule productions. If the forward chain runs out first, it evaluates Perror with a
 * pattern-match-failure message. Factory exposes the same call to generic callers, along with its
 * MatchRule to Pattern type.
 */
package silver.compiler.extension.convenienceaspects;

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

import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c;
import silver.compiler.extension.patternmatching.PmatchRuleWhen_c;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.core.Perror;

public final class PextractHeadPatternFromMatchRule extends FunctionNode {
	public static final int i_mRule = 0;
	/**
	 * The local-attribute count comes from Init, and every per-local table below is sized by it,
	 * so all of them share one key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromMatchRule;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Each per-child table has exactly one row because the function has one child, which is row
	 * i_mRule (0).
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Rows are sized by NMatchRule's attribute counts so they can be indexed directly by that
		// nonterminal's attribute indices.
		childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NMatchRule.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NMatchRule.num_syn_attrs];
	}
	/**
	 * The argument is stored as given, possibly unevaluated, and is forced only on first access.
	 */
	public PextractHeadPatternFromMatchRule(final Object c_mRule) {
		child_mRule = c_mRule;
	}
	private Object child_mRule;
	/**
	 * Util.demand forces the stored value, and writing the result back means later calls return it
	 * without forcing again.
	 */
	public final silver.compiler.extension.patternmatching.NMatchRule getChild_mRule() {
		final silver.compiler.extension.patternmatching.NMatchRule result = (silver.compiler.extension.patternmatching.NMatchRule)Util.demand(child_mRule);
		this.child_mRule = result;
		return result;
	}
	/**
	 * Only index 0 exists, so any other index yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_mRule();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored value unforced, which is the raw argument until
	 * getChild_mRule has run once.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_mRule;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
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
		return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromMatchRule";
	}
	public static silver.compiler.extension.patternmatching.NPattern invoke(final OriginContext originCtx, final Object c_mRule) {
		try {
		final DecoratedNode context = (new PextractHeadPatternFromMatchRule(c_mRule)).decorate(originCtx);
		// The thunk defers decorating the rule until the pattern match below evaluates it.
		final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
			public final DecoratedNode eval() {
				return context.childDecorated(PextractHeadPatternFromMatchRule.i_mRule);
			}
		});
		// Built lazily so the error is produced only when no case applies.
		final Thunk<NPattern> matchFail = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
			public final NPattern eval() {
				return (NPattern)Util.uncheckedCast(Perror.invoke(originCtx,
						new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:477:9\n")));
			}
		});
		return
			(new PatternLazy<DecoratedNode,NPattern>() {
				public final NPattern eval(DecoratedNode context, DecoratedNode scrutineeIter) {
					// Each pass tests the current node and then moves to its forward. For example,
					// a rule built by another production that forwards to PmatchRule_c matches on
					// the second pass.
					for( ; ; scrutineeIter = scrutineeIter.forward() ) {
						final DecoratedNode scrutinee = scrutineeIter;
						Node scrutineeNode = scrutinee.getNode();
						// each match-rule form keeps its pattern list as child 0
						if (scrutineeNode instanceof PmatchRuleWhenMatches_c) {
							final Thunk<DecoratedNode> patterns = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								public final DecoratedNode eval() {
									return scrutinee.childDecorated(0);
								}
							});
							// transformUndecorate turns the thunk of the decorated child into a
							// thunk of its undecorated node, the form the pattern-list function
							// takes.
							return PextractHeadPatternFromPatternList.invoke(originCtx, Thunk.transformUndecorate(patterns));
						}
						if (scrutineeNode instanceof PmatchRuleWhen_c) {
							final Thunk<DecoratedNode> patterns = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								public final DecoratedNode eval() {
									return scrutinee.childDecorated(0);
								}
							});
							return PextractHeadPatternFromPatternList.invoke(originCtx, Thunk.transformUndecorate(patterns));
						}
						if (scrutineeNode instanceof PmatchRule_c) {
							final Thunk<DecoratedNode> patterns = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								public final DecoratedNode eval() {
									return scrutinee.childDecorated(0);
								}
							});
							return PextractHeadPatternFromPatternList.invoke(originCtx, Thunk.transformUndecorate(patterns));
						}
						// Without this check the loop would call forward() on a node that has no
						// forward; instead, reaching the end of the chain ends the match with the
						// failure value.
						if (!scrutineeIter.getNode().hasForward()) {
							return (NPattern)matchFail.eval();
						}
					}
				}
			}).eval(context, (DecoratedNode)matchExpr.eval());
	} catch (final Throwable t) {
		// Any throwable, including one raised while evaluating the failure case, is rethrown
		// wrapped with this function's name, so traces show each enclosing call.
		throw new TraceException("Error while evaluating function " + "silver:compiler:extension:convenienceaspects:extractHeadPatternFromMatchRule", t);
	}

	}

	public static final class Factory extends NodeFactory<silver.compiler.extension.patternmatching.NPattern> {
		/**
		 * Only the first positional child is passed on, and the named-argument array is ignored.
		 */
		public final silver.compiler.extension.patternmatching.NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return
				PextractHeadPatternFromMatchRule.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			// The type is built as a one-parameter function with no named parameters, applied to
			// MatchRule and then to the Pattern result.
			return
				new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
				}),new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")),new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromMatchRule";
		}
	}
	/**
	 * A single shared Factory instance serves all callers, since it holds no state.
	 */
	public static final NodeFactory<silver.compiler.extension.patternmatching.NPattern> factory = new Factory();
}
