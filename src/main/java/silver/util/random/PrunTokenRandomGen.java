/*
 * Runs a random generator from a token, packaged both as a two-child function node and as a static
 * invoke that the factory calls directly. Each child is held as whatever was passed in, which may
 * be an unevaluated thunk. Its getter forces it once and stores the value back, so later reads
 * skip evaluation. The static attribute arrays are shared by every instance and sized from the
 * child count and Init's local count. invoke forces both arguments, hands the generator to the
 * runtime's token-driven evaluator and wraps any failure with the function's name.
 */
package silver.util.random;

/**
 * Function runTokenRandomGen(RandomToken, RandomGen<a>) returning Pair<a, RandomToken>: runs the
 * generator from a random token.
 */
public final class PrunTokenRandomGen extends common.FunctionNode {
	/**
	 * Child indices used by getChild and getChildLazy: 0 is the token and 1 is the generator.
	 */
	public static final int i_token = 0;
	public static final int i_r = 1;
	/**
	 * Read from Init when the class loads. It sizes every local array below, so with a count of
	 * zero those arrays are empty and any key passed to the local getters is out of range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_runTokenRandomGen;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only slot 1, the generator, gets arrays sized by RandomGen's inherited and synthesized
		// attribute counts; slot 0, the Long token, stays null.
		childInheritedAttributes[1] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs];
	}

	private Object child_token;
	private Object child_r;

	public PrunTokenRandomGen(final Object token, final Object r) {
		this.child_token = token;
		this.child_r = r;
	}

	/**
	 * Writing the forced value back into the field means a second call returns the cached Long
	 * without demanding again.
	 */
	public final Long getChild_token() {
		final Long result = (Long) common.Util.demand(child_token);
		child_token = result;
		return result;
	}

	public final silver.core.NRandomGen getChild_r() {
		final silver.core.NRandomGen result = (silver.core.NRandomGen) common.Util.demand(child_r);
		child_r = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_token();
		case 1:
			return getChild_r();
		default:
			break;
		}
		// Any index other than 0 or 1 gives null rather than an exception.
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// Returns the stored object as it is, which is still a thunk until getChild_token has
			// forced it.
			return child_token;
		case 1:
			return child_r;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// There is no case for any index, so every child reports no decoration site.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:util:random:runTokenRandomGen";
	}

	public static silver.core.NPair invoke(final common.OriginContext originCtx, final Object token0, final Object r0) {
		try {
			// The token seeds the source the whole generator draws from, so one token always gives
			// the same value; the pair holds that value and the next token to thread on.
			final silver.core.NRandomGen a_r = (silver.core.NRandomGen) common.Util.demand(r0);
			// The generator is forced before the lambda is built, so the lambda captures a value
			// rather than a thunk; a token that is not a Long fails the cast and is wrapped below.
			return common.RandomGen.evalRandomTokenOp((Long) common.Util.demand(token0), rng -> common.RandomGen.run(originCtx, rng, a_r));
		} catch (final Throwable t) {
			// Any Throwable, including an error raised while the generator runs, is rethrown
			// wrapped with the function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:random:runTokenRandomGen", t);
		}
	}

	public static final common.NodeFactory<silver.core.NPair> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NPair> {
		@Override
		public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Named arguments are ignored, and both children are passed unforced because invoke
			// demands them itself.
			return PrunTokenRandomGen.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A fresh type variable on each call, used in both places, so the type reads: token
			// and RandomGen<a> to Pair<a, RandomToken>.
			final common.VarTypeRep a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:core:RandomToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), a)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), a), new common.BaseTypeRep("silver:core:RandomToken")));
		}

		@Override
		public final String toString() {
			return "silver:util:random:runTokenRandomGen";
		}
	}
}
