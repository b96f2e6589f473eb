/*
 * Wraps a random range draw as a callable function. The static invoke does the work without
 * building a node of this class. It demands the token and hands RandomGen.evalRandomTokenOp a
 * callback that demands min and max and draws from the generator it is given, returning a Pair of
 * Integer and RandomToken. Instance members expose the three children and the static tables for
 * generic node access, and Factory lets the function be passed as a value.
 */
package silver.util.random;

/**
 * Draws a random Integer between min and max from the given random token,
 * paired with the next token.
 */
public final class PrandomRangeTInteger extends common.FunctionNode {
	/**
	 * Child positions used by getChild, getChildLazy and the Factory's children array: min, then
	 * max, then token.
	 */
	public static final int i_min = 0;
	public static final int i_max = 1;
	public static final int i_token = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomRangeTInteger;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child, three in all.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_min;
	private Object child_max;
	private Object child_token;
	public PrandomRangeTInteger(final Object c_min, final Object c_max, final Object c_token) {
		super();
		this.child_min = c_min;
		this.child_max = c_max;
		this.child_token = c_token;
	}
	public final Integer getChild_min() {
		// Each getter forces its child and stores the result, replacing a thunk with the plain
		// value for later calls.
		final Integer result = (Integer) common.Util.demand(this.child_min);
		this.child_min = result;
		return result;
	}
	public final Integer getChild_max() {
		final Integer result = (Integer) common.Util.demand(this.child_max);
		this.child_max = result;
		return result;
	}
	/**
	 * The token child must hold a Long; the cast after forcing fails with ClassCastException on
	 * any other value.
	 */
	public final Long getChild_token() {
		final Long result = (Long) common.Util.demand(this.child_token);
		this.child_token = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_min();
		case 1: return this.getChild_max();
		case 2: return this.getChild_token();
		// Indexes outside 0 to 2 give null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_min;
		case 1: return this.child_max;
		case 2: return this.child_token;
		default: return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return this.localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return this.childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return this.localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return this.childTransDecSites[key];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return this.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:util:random:randomRangeTInteger";
	}
	public static silver.core.NPair invoke(final common.OriginContext originCtx, final Object c_min, final Object c_max, final Object c_token) {
		try {
			// The token is demanded before the call, while min and max are demanded only inside
			// the callback, if and when evalRandomTokenOp applies it. A non-Integer bound or a
			// non-Long token fails with a ClassCastException, which the catch wraps with this
			// function's name.
			return common.RandomGen.evalRandomTokenOp((Long) common.Util.demand(c_token), rng -> common.RandomGen.randomRangeInteger((Integer) common.Util.demand(c_min), (Integer) common.Util.demand(c_max), rng));
		} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:util:random:randomRangeTInteger", t); }
	}
	public static final common.NodeFactory<silver.core.NPair> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.core.NPair> {
		@Override
		public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children must arrive in the order min, max, token; named arguments are ignored.
			return PrandomRangeTInteger.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// The type is fixed as Integer -> Integer -> RandomToken -> Pair<Integer,
			// RandomToken>. It has no type variables, so no fresh variable is created.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:core:RandomToken")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:core:RandomToken")));
		}
		@Override
		public final String toString() { return "silver:util:random:randomRangeTInteger"; }
	}
}
