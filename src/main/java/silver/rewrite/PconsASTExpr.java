/*
 * Represents one cell of an expression list, holding a head expression and a tail list that may
 * arrive unevaluated and are forced and cached on first access. Attribute equations live in static
 * tables shared by every instance, and initProductionAttributeDefinitions fills four synthesized
 * entries that each cons a head result onto the tail's same attribute. Factory and Prodleton let
 * the runtime build instances from positional children or from reified AST. Prodleton first checks
 * the result type, the arity and the annotations. getType forces both children and unifies their
 * types with the expected nonterminals.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * Constructs a new nonempty ASTExprs
 * 
 */
public final class PconsASTExpr extends NASTExprs {


	/**
	 * Children are stored exactly as given, thunk or value, and the getters force them later; the
	 * origin parameter is not kept in any field shown here.
	 */
	public PconsASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_h, Object c_t) {
		super(isUniqueInvocation);

		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsASTExpr(final NOriginInfo origin, Object c_h, Object c_t) {
		this(origin, false, c_h, c_t);
	}
	/**
	 * Delegates with a null origin.
	 */
	public PconsASTExpr(final boolean isUniqueInvocation, Object child_h, Object child_t) {
		this(null, isUniqueInvocation, child_h, child_t);
	}
	/**
	 * Delegates with a null origin and a non-unique invocation.
	 */
	public PconsASTExpr(Object child_h, Object child_t) {
		this(null, child_h, child_t);
	}

	/**
	 * Index constants shared by getChild, the decorated-node child lookups and the static
	 * per-child tables below.
	 */
	public static final int i_h = 0;
	private Object child_h;
	/**
	 * Util.demand forces a pending thunk, and the write-back means later calls skip forcing; a
	 * value that is not an NASTExpr fails the cast with ClassCastException.
	 */
	public final NASTExpr getChild_h() {
		NASTExpr _result = (NASTExpr) Util.demand(child_h);
		child_h = _result;
		return _result;
	}
	public static final int i_t = 1;
	private Object child_t;
	public final NASTExprs getChild_t() {
		NASTExprs _result = (NASTExprs) Util.demand(child_t);
		child_t = _result;
		return _result;
	}


	/**
	 * Forces the requested child; an index other than 0 or 1 yields null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_h();
			case 1: return getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the stored form without forcing it, so the caller may get a thunk or an
	 * already-forced value.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_h;
			case 1: return child_t;
			default: return null;
		}
	}
	/**
	 * Neither child declares a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Reads the static table shared by all instances; any slot not set in
	 * initProductionAttributeDefinitions is null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int index) { return localTransInheritedAttributes[index]; }
	public Lazy[][] getChildTransInheritedAttributes(final int index) { return childTransInheritedAttributes[index]; }
	public Lazy[] getLocalTransDecSites(final int index) { return localTransDecSites[index]; }
	public Lazy[] getChildTransDecSites(final int index) { return childTransDecSites[index]; }
	/**
	 * Rebuilds the node from the context's undecorated children as lazy values, so neither child
	 * is evaluated here.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PconsASTExpr(
			context.childUndecoratedLazy(i_h), 
			context.childUndecoratedLazy(i_t)
		);
	}
	/**
	 * This production never forwards, so evalForward is only reached by a caller that ignores this
	 * answer.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:rewrite:consASTExpr" + " erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() { return "silver:rewrite:consASTExpr"; }

	/**
	 * Forces both children; a failed unification, or an exception while typing a child, surfaces
	 * as a TraceException naming child h or t. On success the result is always ASTExprs.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException  e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consASTExpr'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs"), Reflection.getType(this.getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException  e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExprs");
	}

	/**
	 * Must run before any decorated node evaluates these attributes, since getSynthesized returns
	 * null for slots still unset.
	 */
	static void initProductionAttributeDefinitions() {
		// pps conses the head's pp onto the tail's pps; for a two-element list [a, b] this yields
		// [pp(a), pp(b)] once the nil end supplies its own pps.
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), (OriginContext) null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs));
			}
		};
		// astExprs takes the head undecorated and conses it onto the tail's astExprs, keeping the
		// list order unchanged.
		synthesizedAttributes[Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), (OriginContext) null), Thunk.transformUndecorate(context.childDecoratedLazy(i_h)), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs));
			}
		};
		// values conses the head's value attribute onto the tail's values, both left lazy until
		// demanded.
		synthesizedAttributes[Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), (OriginContext) null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs));
			}
		};
		// A missing argument contributes nothing; any other head contributes just its value
		synthesizedAttributes[Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The whole match is wrapped in a thunk, so it runs only when the head of the
				// resulting list is demanded.
				return Pcons.invoke(new OriginContext(context.getNode(), (OriginContext) null), new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
					public final NMaybe eval() {
						// Decorates the head child lazily; it is evaluated once the pattern loop
						// starts.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return context.childDecorated(PconsASTExpr.i_h);
							}
						});
						return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
							public final NMaybe eval() {
								// Fallback case: the result is a just wrapping the head's value
								// attribute, still lazy.
								final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
									public final NMaybe eval() {
										return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
											public final NMaybe eval() {
												new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
													public final NMaybe eval() {
														return (NMaybe) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(),(OriginContext) null), new StringCatter("Error: pattern match failed at " + "silver:rewrite ASTExpr.sv" + ":467:4\n")));
													}
												});
												return new Pjust(false, context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
											}
										}).eval();
									}
								});
								// Inspects the head node and follows its forward chain until it
								// finds a missing argument or a node with no forward. For example,
								// a head that forwards once to a missing argument takes one step
								// and yields nothing, while a head with no forward that is not a
								// missing argument falls through to matchFail.
								return new PatternLazy<DecoratedNode, NMaybe>() {
									public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutinee) {
										while (true) {
											final Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PmissingArgASTExpr) {
												return new Pnothing(false);
											}
											if (!scrutinee.getNode().hasForward()) {
												return (NMaybe) matchFail.eval();
											}
											scrutinee = scrutinee.forward();
										}
									}
								}.eval(context, matchExpr.eval());
							}
						}).eval();
					}
				}), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs));
			}
		};
	}
	/**
	 * Only children[0] and children[1] are read; the origin context and annotations passed in play
	 * no part in construction.
	 */
	public static final class Factory extends NodeFactory<NASTExprs> {
		public final NASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsASTExpr(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried form: a two-argument function applied to ASTExpr, then ASTExprs, giving
			// ASTExprs.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs"));
		}
		public final String toString() {
			return new String("silver:rewrite:consASTExpr");
		}
	}
	public static final NodeFactory<NASTExprs> factory = new Factory();
	/**
	 * Single shared instance returned by getProdleton for runtime reflection.
	 */
	public static final RTTIManager.Prodleton<PconsASTExpr> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PconsASTExpr> {
		/**
		 * Checks run in order: the result type must unify with ASTExprs, then there must be
		 * exactly two child ASTs, then the annotation names must match. Each child is reified
		 * against its expected type under the given rules, and any failure is rewrapped with the
		 * child's name and position.
		 */
		public PconsASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// no inh types

			TypeRep givenType;
			givenType = new BaseTypeRep("silver:rewrite:ASTExprs");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
			}

			if (childASTs.length != 2) {
				throw new SilverError("Production " + getName() + " expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
			// Empty, so any supplied annotation name makes the comparison fail.
			String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// no local inh types
			Object c_h = null;
			Object c_t = null;

			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException(getName(), "h", 2, 0, e);
			}
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException(getName(), "t", 2, 1, e);
			}
			return new PconsASTExpr(c_h, c_t);
		}
		/**
		 * Takes the first two entries in order without a length check, so a shorter array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PconsASTExpr constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_h = children[counter];
			counter += 1;

			Object c_t = children[counter];
			counter += 1;

			counter = 0;
			return new PconsASTExpr(c_h, c_t);
		}

		public String getName() { return "silver:rewrite:consASTExpr"; }
		public RTTIManager.Nonterminalton<NASTExprs> getNonterminalton() { return NASTExprs.nonterminalton; }
		public String getTypeUnparse() { return "top::ASTExprs ::= h::ASTExpr t::ASTExprs "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PconsASTExpr> getProdleton() { return prodleton; }



  /**
   * Order matches i_h and i_t.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTExpr","silver:rewrite:ASTExprs"};
  /**
   * Every local-attribute table below is sized from this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExprs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExprs.num_syn_attrs];
  /**
   * One row per child, each sized by that child's nonterminal inherited-attribute count.
   */
  @SuppressWarnings("unchecked")
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_h] = new Lazy[NASTExpr.num_inh_attrs];
  }
  static {
    childInheritedAttributes[i_t] = new Lazy[NASTExprs.num_inh_attrs];
  }
  /**
   * Rows are sized by each child's synthesized-attribute count, with the inner arrays left null
   * until filled.
   */
  @SuppressWarnings("unchecked")
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  static {
    childTransInheritedAttributes[i_h] = new Lazy[NASTExpr.num_syn_attrs][];
  }
  static {
    childTransInheritedAttributes[i_t] = new Lazy[NASTExprs.num_syn_attrs][];
  }
  /**
   * One row per child, sized by that child's synthesized-attribute count.
   */
  @SuppressWarnings("unchecked")
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  static {
    childTransDecSites[i_h] = new Lazy[NASTExpr.num_syn_attrs];
  }
  static {
    childTransDecSites[i_t] = new Lazy[NASTExprs.num_syn_attrs];
  }
  /**
   * Local tables all share index positions, so the same index names the same local attribute in
   * each.
   */
  public static final Lazy[] localAttributes = new Lazy[PconsASTExpr.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PconsASTExpr.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PconsASTExpr.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PconsASTExpr.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PconsASTExpr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PconsASTExpr.num_local_attrs];
}
