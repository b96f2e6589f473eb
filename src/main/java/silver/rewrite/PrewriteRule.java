/*
 * Represents a rewrite-rule strategy node with two children, a pattern and a result expression,
 * which are held lazily and forced on first access. Static tables, indexed by attribute index,
 * hold the attribute equations, and initProductionAttributeDefinitions fills them in. The pattern
 * matches against this node's inherited term. Its substitution becomes the result expression's
 * environment, and the node's result maps over that substitution. Prodleton rebuilds nodes from
 * AST trees after checking type, arity and annotations, and Factory builds them from a plain child
 * array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PrewriteRule extends NStrategy {
	public static final int i_pattern = 0;
	public static final int i_result = 1;
	public static final String[] childTypes = { "silver:rewrite:ASTPattern", "silver:rewrite:ASTExpr" };
	/**
	 * Sizes every per-local table below, so all local arrays share one length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rewriteRule;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child index (0 is the pattern, 1 is the result); the inner arrays are
	 * allocated by the static block using each child nonterminal's attribute counts.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_pattern;
	private Object child_result;

	static {
		// Allocates the per-child arrays at class initialisation;
		// initProductionAttributeDefinitions writes into childInheritedAttributes[0] and [1], so
		// these slots must exist before it runs or the writes throw NullPointerException.
		childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NASTPattern.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NASTPattern.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NASTExpr.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NASTExpr.num_syn_attrs];
	}

	public static final RTTIManager.Prodleton<PrewriteRule> prodleton = new Prodleton();
	public static final NodeFactory<NStrategy> factory = new Factory();

	/**
	 * The origin argument is not kept by this constructor; only isUniqueInvocation goes to the
	 * superclass, and the children are stored unforced.
	 */
	public PrewriteRule(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pattern, final Object c_result) {
		super(isUniqueInvocation);
		this.child_pattern = c_pattern;
		this.child_result = c_result;
	}
	/**
	 * The shorter constructors chain down to the full one, defaulting isUniqueInvocation to false
	 * and origin to null.
	 */
	public PrewriteRule(final NOriginInfo origin, final Object c_pattern, final Object c_result) {
		this(origin, false, c_pattern, c_result);
	}
	public PrewriteRule(final boolean isUniqueInvocation, final Object c_pattern, final Object c_result) {
		this(null, isUniqueInvocation, c_pattern, c_result);
	}
	public PrewriteRule(final Object c_pattern, final Object c_result) {
		this(null, c_pattern, c_result);
	}
	/**
	 * Util.demand forces a thunk if the child is still lazy; writing the forced value back means
	 * later calls skip the thunk, and the cast throws ClassCastException if the child is not an
	 * NASTPattern.
	 */
	public final NASTPattern getChild_pattern() {
		final NASTPattern result = (NASTPattern) Util.demand(child_pattern);
		child_pattern = result;
		return result;
	}
	public final NASTExpr getChild_result() {
		final NASTExpr result = (NASTExpr) Util.demand(child_result);
		child_result = result;
		return result;
	}
	/**
	 * Forces the child, unlike getChildLazy, which may return an unevaluated thunk; any index
	 * other than 0 or 1 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild_pattern();
			case 1:
				return this.getChild_result();
			default:
				return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_pattern;
			case 1:
				return child_result;
			default:
				return null;
		}
	}
	/**
	 * Neither child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	/**
	 * Builds an undecorated copy from the context's undecorated children through the two-argument
	 * constructor, so the copy has isUniqueInvocation false.
	 */
	public Node evalUndecorate(final common.DecoratedNode context) {
		return new PrewriteRule (context.childUndecoratedLazy(i_pattern), context.childUndecoratedLazy(i_result));
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Only reachable if a caller ignores hasForward, which is always false here.
	 */
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:rewriteRule erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:rewrite:rewriteRule";
	}
	/**
	 * Forces both children and checks that each unifies with its declared nonterminal type,
	 * wrapping any failure in a TraceException that names the child; the node's own type is always
	 * Strategy.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), common.Reflection.getType(getChild_pattern()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'pattern' of production 'silver:rewrite:rewriteRule'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_result()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'result' of production 'silver:rewrite:rewriteRule'", se);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}
	/**
	 * Must run before any PrewriteRule is decorated, since the Lazy slots it fills are read by
	 * index during attribute evaluation.
	 */
	static void initProductionAttributeDefinitions() {
		// The pp equation builds Pcat(Pcat("rule(", pattern), Pcat(Pcat(" -> ", result), ")")),
		// with every part in a Thunk so nothing is built until the document is rendered; for
		// example, a pattern printing as x and a result printing as y give rule(x -> y).
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new Ptext(false, new StringCatter("rule("));
					}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						// Passes the pattern's synthesized pp lazily to the Show Document pp
						// member, which turns it into a document.
						return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_pattern, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
					}}));
				}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new Ptext(false, new StringCatter(" -> "));
						}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_result, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
						}}));
					}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new Ptext(false, new StringCatter(")"));
					}}));
				}}));
			}
		};
		// The pattern's matchWith is this node's inherited term, copied through attrAccessCopy
		// with this node as the origin.
		childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
			}
		};
		// The result's substitutionEnv decorates the pattern's Maybe substitution with no
		// inherited attributes and takes fromJust. It is only demanded when the result's value is
		// demanded, and the result equation demands that value only inside the map over a Just.
		childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Decorable) context.childDecorated(i_pattern).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)).decorate(context, ((Lazy[]) null), ((Lazy[][]) null), ((Lazy[]) null)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
			}
		};
		// Maps over the pattern's Maybe substitution. A failed match stays Nothing; a Just is
		// replaced by a copy of the result expression's value, and the lambda ignores its own
		// argument.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NAST>() { 
					public final NAST invoke(final OriginContext originCtx, final Object[] child_values, final Object[] local_values) {
						return originCtx.attrAccessCopy((NAST) context.childDecorated(i_result).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
					}
					// Describes the lambda as a function from a list of String/AST pairs to AST,
					// which matches the element type of the mapped substitution.
					public final TypeRep getType() {
						// type: [Pair<String AST>] -> AST
						return new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(1, new String[] {}),
								new AppTypeRep(
									new BaseTypeRep("[]"),
									new AppTypeRep(
										new AppTypeRep(
											new BaseTypeRep("silver:core:Pair"),
											new BaseTypeRep("String")
										),
										new BaseTypeRep("silver:core:AST")
									)
								)
							),
							new BaseTypeRep("silver:core:AST")
						);
					}
					public final String toString() {
						return "lambda at silver:rewrite:Strategy.sv:121:20";
					}
				}, context.childDecoratedSynthesizedLazy(i_pattern, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)}, null);
			}
		};
	}
	public static final class Prodleton extends common.RTTIManager.Prodleton<PrewriteRule> {
		public Prodleton() {}
		/**
		 * Rejects the AST unless resultType unifies with Strategy, there are exactly two children
		 * and there are no annotations. It then reifies children 0 and 1 as ASTPattern and
		 * ASTExpr, and a failure is rethrown with the child's name and position.
		 */
		public PrewriteRule reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] origChildren, final String[] annoNames, final NAST[] annoASTs) {
			// Java checks this assert only when assertions are enabled; the annotation check below
			// applies regardless.
			assert annoNames.length == annoASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			if(!TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:rewriteRule AST.");
			if(origChildren.length != 2) {
				throw new common.exceptions.SilverError("Production silver:rewrite:rewriteRule expected 2 child(ren), but got " + origChildren.length + ".");
			}
			final String[] expectedANames = new String[] {};
			// Compares against an empty array, so any annotation name at all causes rejection.
			if(!java.util.Arrays.equals(annoNames, expectedANames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:rewriteRule expected " + Util.namesToString(expectedANames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			}
			Object c_pattern = null;
			Object c_result = null;
			try {
				c_pattern = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), origChildren[0]);
			} catch(common.exceptions.SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteRule", "pattern", 2, 0, se);
			}
			try {
				c_result = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), origChildren[1]);
			} catch(common.exceptions.SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteRule", "result", 2, 1, se);
			}
			return new PrewriteRule(c_pattern, c_result);
		}
		/**
		 * Takes the first two entries of children in order as pattern and result; the annotations
		 * array is not read.
		 */
		public PrewriteRule constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_pattern = children[counter++];
			final Object c_result = children[counter++];
			counter = 0;
			return new PrewriteRule(c_pattern, c_result);
		}
		public String getName() {
			return "silver:rewrite:rewriteRule";
		}
		public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::Strategy ::= pattern::ASTPattern result::ASTExpr ";
		}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public common.RTTIManager.Prodleton<PrewriteRule> getProdleton() {
		return prodleton;
	}
	/**
	 * Treats children[0] as the pattern and children[1] as the result; the origin context and
	 * annotations are not used.
	 */
	public static final class Factory extends NodeFactory<NStrategy> {
		public Factory() {}
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrewriteRule(children[0], children[1]);
		}
		/**
		 * Curried type ASTPattern -> ASTExpr -> Strategy, with a FunctionTypeRep of arity 2 at the
		 * head.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[] {}),
						new BaseTypeRep("silver:rewrite:ASTPattern")
					),
					new BaseTypeRep("silver:rewrite:ASTExpr")
				),
				new BaseTypeRep("silver:rewrite:Strategy")
			);
		}
		public final String toString() {
			return "silver:rewrite:rewriteRule";
		}
	}
}
