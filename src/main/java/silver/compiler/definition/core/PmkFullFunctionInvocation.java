/*
 * Builds the syntax tree of a function call from a location, a function expression, a list of
 * positional argument expressions and a list of name/expression pairs for named arguments. The
 * static invoke decorates a node of this class that holds those four values, then reads each child
 * back through the decorated context. Positional arguments are left-folded into an appExprs chain
 * and the pairs into an annoAppExprs chain, each joined by comma tokens. Everything then goes into
 * one Papplication between parenthesis tokens, and the Factory exposes the same construction
 * through NodeFactory.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Pfoldl;

public final class PmkFullFunctionInvocation extends FunctionNode {

	/**
	 * Child positions shared by the constructor, getChild, getChildLazy and the children array
	 * given to Factory.invoke.
	 */
	public static final int i_l = 0;
	public static final int i_e = 1;
	public static final int i_es = 2;
	public static final int i_ans = 3;

	/**
	 * Sizes every per-local table below; the local accessors index those tables directly, so a key
	 * at or beyond this count throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_mkFullFunctionInvocation;

	public static final String[] occurs_local = new String[PmkFullFunctionInvocation.num_local_attrs];
	/**
	 * One row per child, but the static block fills only rows 0 and 1; rows 2 and 3, for the two
	 * lists, stay null and the child accessors return null for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PmkFullFunctionInvocation.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PmkFullFunctionInvocation.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmkFullFunctionInvocation.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PmkFullFunctionInvocation.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PmkFullFunctionInvocation.num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PmkFullFunctionInvocation.num_local_attrs];

	static {
		// The Location and Expr children get rows sized by their nonterminals' inherited and
		// synthesized counts; es and ans are ConsCell lists and get none.
		childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs];

		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NExpr.num_syn_attrs];

	}

	/**
	 * Each field starts as whatever the caller passed, possibly an unforced thunk, and its getter
	 * overwrites it with the forced value.
	 */
	private Object child_l;
	private Object child_e;
	private Object child_es;
	private Object child_ans;

	public PmkFullFunctionInvocation(final Object c_l, final Object c_e, final Object c_es, final Object c_ans) {
		super();
		this.child_l = c_l;
		this.child_e = c_e;
		this.child_es = c_es;
		this.child_ans = c_ans;
	}

	/**
	 * Util.demand forces the value and the result is stored back, so later calls skip forcing; the
	 * cast throws ClassCastException if the child is not a Location.
	 */
	public final NLocation getChild_l() {
		NLocation result = (NLocation) Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	public final NExpr getChild_e() {
		NExpr result = (NExpr) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	public final ConsCell getChild_es() {
		ConsCell result = (ConsCell) Util.demand(this.child_es);
		this.child_es = result;
		return result;
	}
	public final ConsCell getChild_ans() {
		ConsCell result = (ConsCell) Util.demand(this.child_ans);
		this.child_ans = result;
		return result;
	}

	/**
	 * Forces through the typed getters; an index outside 0 to 3 yields null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_l();
		case 1: return this.getChild_e();
		case 2: return this.getChild_es();
		case 3: return this.getChild_ans();
		}
		return null;
	}

	/**
	 * Returns the field unforced: a thunk before the matching getter has run, the forced value
	 * after.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_l;
		case 1: return this.child_e;
		case 2: return this.child_es;
		case 3: return this.child_ans;
		}
		return null;
	}

	/**
	 * With no cases, every index returns null, so no child has a decoration site.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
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
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public static final class Factory extends NodeFactory<NExpr> {

		public Factory() {
			super();
		}

		/**
		 * Reads only children[0] to children[3] and ignores annotations; a shorter array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PmkFullFunctionInvocation.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		/**
		 * Encodes Location, Expr, list of Expr and list of Pair of String and Expr as the four
		 * parameters and Expr as the result, each AppTypeRep applying the four-parameter function
		 * constructor to one more type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { }), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr")))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:mkFullFunctionInvocation";
		}

	}
	public static final NodeFactory<NExpr> factory = new Factory();

	public String getName() { return "silver:compiler:definition:core:mkFullFunctionInvocation"; }
	/**
	 * l and e pass through childDecoratedLazy and transformUndecorate, so they are handed on
	 * undecorated, while the two lists are taken unchanged with childAsIsLazy.
	 */
	public static NExpr invoke(final OriginContext originCtx, final Object c_l, final Object c_e, final Object c_es, final Object c_ans) {
		try {
			final DecoratedNode context = (new PmkFullFunctionInvocation(c_l, c_e, c_es, c_ans)).decorate(originCtx);
			// Papplication gets, in order, the function expression, an open paren, the positional
			// arguments, a comma, the named arguments, a close paren and l; every part except e
			// and l is a thunk built only on demand, and each token takes PbogusLoc's location
			// rather than l.
			return new Papplication(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e)),
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(originCtx));
				}}),
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					// snocAppExprs has argument 1 fixed to a comma and named argument 0 to l, so
					// foldl supplies the accumulator and the next element, and folding from the
					// left keeps argument order. For es = [a, b] the result is
					// snocAppExprs(snocAppExprs(emptyAppExprs(l), ',', a'), ',', b'), where a' and
					// b' are a and b wrapped by presentAppExpr at l; an empty es leaves
					// emptyAppExprs(l) alone.
					return Util.uncheckedCast(Pfoldl.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return PsnocAppExprs.factory.invokePartial(new int[] { 1 }, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
						}})}).invokeNamedPartial(null, new int[] { 0 }, new Object[] { Thunk.transformUndecorate(context.childDecoratedLazy(i_l)) });
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new PemptyAppExprs(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return PpresentAppExpr.factory.invokeNamedPartial(null, new int[] { 0 }, new Object[] { Thunk.transformUndecorate(context.childDecoratedLazy(i_l)) });
						}}), context.childAsIsLazy(i_es) }, null);
					}})));
				}}),
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
				}}),
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Named arguments fold the same way over mkAnnoExpr applied to each pair; an
					// empty ans, as mkFunctionInvocation and mkStrFunctionInvocation pass it,
					// gives emptyAnnoAppExprs(l) alone.
					return Util.uncheckedCast(Pfoldl.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return PsnocAnnoAppExprs.factory.invokePartial(new int[] { 1 }, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
						}})}).invokeNamedPartial(null, new int[] { 0 }, new Object[] { Thunk.transformUndecorate(context.childDecoratedLazy(i_l)) });
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new PemptyAnnoAppExprs(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { PmkAnnoExpr.factory, context.childAsIsLazy(i_ans) }, null);
					}})));
				}}),
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(originCtx));
				}}),
				Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
		} catch (final Throwable t) {
			// Failures while decorating or building the node are rethrown in a TraceException
			// naming this function; work inside the thunks runs when demanded, which can be after
			// this block has returned.
			throw new TraceException("Error while evaluating function silver:compiler:definition:core:mkFullFunctionInvocation", t);
		}
	}
}
