/*
 * Implements a function that puts a decorated copy of an expression in front of an access handler.
 * invoke forces e and wraps e's undecorated form in a decorate-with-empty expression. That
 * expression's keyword tokens and the expression itself share location l. invoke then decorates
 * the new expression under e, with inherited slots that read from e lazily, and passes the
 * decorated node, q and l to the forced target factory. Instances only hold the four arguments for
 * reflective access, and each getter caches an argument once it is forced. The static factory
 * unpacks a positional argument array into invoke.
 */
package silver.compiler.definition.core;

/**
 * Function accessBounceDecorate(target, e, q, l) returning Expr: an access on a value of undecorated
 * nonterminal type. It decorates the value first, as decorate e with {}, giving the new expression
 * the inherited attributes e has, and then hands that decorated expression, q and l on to target,
 * the access handler for decorated values.
 */
public final class PaccessBounceDecorate extends common.FunctionNode {
	/**
	 * Positional indices of the four arguments; the same order is used by getChild, getChildLazy
	 * and the children array that Factory.invoke unpacks.
	 */
	public static final int i_target = 0;
	public static final int i_e = 1;
	public static final int i_q = 2;
	public static final int i_l = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_accessBounceDecorate;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One outer slot per argument, but no inner arrays are allocated here, so the child inherited,
	 * trans-inherited and dec-site accessors return null for indices 0 to 3.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field starts as whatever the caller passed, possibly an unevaluated thunk, and its
	 * getter replaces it with the forced value.
	 */
	private Object child_target;
	private Object child_e;
	private Object child_q;
	private Object child_l;

	public PaccessBounceDecorate(final Object c_target, final Object c_e, final Object c_q, final Object c_l) {
		child_target = c_target;
		child_e = c_e;
		child_q = c_q;
		child_l = c_l;
	}

	/**
	 * Forcing and writing the result back means each argument is evaluated at most once per
	 * instance; a value of another class fails here with a ClassCastException.
	 */
	public final common.NodeFactory getChild_target() {
		final common.NodeFactory result = (common.NodeFactory) common.Util.demand(child_target);
		child_target = result;
		return result;
	}

	public final common.DecoratedNode getChild_e() {
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	public final common.DecoratedNode getChild_q() {
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_q);
		child_q = result;
		return result;
	}

	public final silver.core.NLocation getChild_l() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indices outside 0 to 3 return null instead of throwing.
		switch (index) {
		case 0:
			return getChild_target();
		case 1:
			return getChild_e();
		case 2:
			return getChild_q();
		case 3:
			return getChild_l();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it, so before the matching getter has run this
		// may still be a thunk.
		switch (index) {
		case 0:
			return child_target;
		case 1:
			return child_e;
		case 2:
			return child_q;
		case 3:
			return child_l;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
	public String getName() {
		return "silver:compiler:definition:core:accessBounceDecorate";
	}

	public static NExpr invoke(final common.OriginContext originCtx, final Object c_target, final Object c_e, final Object c_q, final Object c_l) {
		try {
			// e is forced up front because its inherited attributes and its undecorated form are
			// both read below; l stays lazy and is shared by the tokens and the new expression.
			final common.DecoratedNode e = (common.DecoratedNode) common.Util.demand(c_e);
			final Object l = c_l;
			final common.Lazy[] inhs = new common.Lazy[NExpr.num_inh_attrs];
			for (int i = 0; i < inhs.length; i++) {
				// Copy of the loop index, because an anonymous class can only capture an
				// effectively final local and i changes on each pass.
				final int attr = i;
				// Each inherited attribute is read from e only when the new expression demands it.
				inhs[i] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
					return e.inherited(attr);
				}};
			}
			// Each keyword token is wrapped in a thunk, so it is only built, at location l, if
			// something demands it.
			final NExpr decorated = new PdecorateExprWithEmpty(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new TDecorate_kwd(new common.StringCatter("decorate"), (silver.core.NLocation) common.Util.demand(l));
			}}), common.Thunk.transformUndecorate(e), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new TWith_kwd(new common.StringCatter("with"), (silver.core.NLocation) common.Util.demand(l));
			}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new TLCurly_t(new common.StringCatter("{"), (silver.core.NLocation) common.Util.demand(l));
			}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new TRCurly_t(new common.StringCatter("}"), (silver.core.NLocation) common.Util.demand(l));
			}}), l);
			// Decorates with e as the parent and the lazy inherited slots built above; the two
			// null arguments leave the remaining decoration arrays unset.
			final common.DecoratedNode dec = decorated.decorate(e, inhs, (common.Lazy[][]) null, (common.Lazy[]) null);
			// target is forced only now, after decoration; q is forwarded still unforced, and the
			// handler's result must be an NExpr or the cast fails.
			return (NExpr) ((common.NodeFactory<?>) common.Util.demand(c_target)).invoke(originCtx, new Object[] {dec, c_q, l}, null);
		} catch (final Throwable t) {
			// Every Throwable is caught, including failures inside target or from the casts, so
			// the trace names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:accessBounceDecorate", t);
		}
	}

	public static final common.NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children must hold at least four entries in the order target, e, q, l; named
			// arguments are not read.
			return PaccessBounceDecorate.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a four-argument function type with no named parameters is applied in
			// turn to the handler type (Decorated Expr, Decorated QNameAttrOccur, Location to
			// Expr), then Decorated Expr, Decorated QNameAttrOccur and Location, and the result
			// type Expr comes last.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:accessBounceDecorate";
		}
	}
}
