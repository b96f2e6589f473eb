/*
 * Turns a non-negative int into a value of any semiring, using only that semiring's zero, one and
 * add members. invoke recurses on n / 2, doubles the half with add, and adds one more when n is
 * odd. The semiring dictionary is fixed when an instance or Factory is built and is passed
 * explicitly into every recursive call. getFactory gives a Factory bound to one dictionary, so the
 * argument array carries only the integer. The static attribute tables are sized from Init counts.
 */
package silver.core;

/**
 * Function fromNonnegativeInteger(Integer) returning a for a Semiring a: n as a sum of ones, built by doubling so it takes O(log n) additions.
 */
public final class PfromNonnegativeInteger extends common.FunctionNode {
	/**
	 * Position of the sole child, the integer.
	 */
	public static final int i_n = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fromNonnegativeInteger;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Dictionary supplying zero, one and add; it is set once by the constructor and is not counted
	 * as a child.
	 */
	public final CSemiring d_silver_core_Semiring_a0;
	private Object child_n;

	public PfromNonnegativeInteger(final CSemiring d_silver_core_Semiring_a0, final Object n) {
		this.d_silver_core_Semiring_a0 = d_silver_core_Semiring_a0;
		child_n = n;
	}

	public final Integer getChild_n() {
		// Fails with ClassCastException if the demanded value is not an Integer.
		final Integer result = (Integer) common.Util.demand(child_n);
		child_n = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 is a child; any other index returns null.
		switch (index) {
		case 0:
			return getChild_n();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_n;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No case exists, so the result is null for every index.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Keys outside 0 to num_local_attrs - 1 throw ArrayIndexOutOfBoundsException.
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
		return "silver:core:fromNonnegativeInteger";
	}

	public static Object invoke(final common.OriginContext originCtx, final CSemiring d_silver_core_Semiring_a0, final Object c_n) {
		try {
			final int n = ((Integer) common.Util.demand(c_n)).intValue();
			if (n == 0) {
				// Base case: zero is returned before add is fetched, so n = 0 makes no additions.
				return d_silver_core_Semiring_a0.getMember_zero();
			}
			final common.NodeFactory<?> add = (common.NodeFactory<?>) d_silver_core_Semiring_a0.getMember_add();
			// Integer division drops the low bit, so 5 / 2 is 2; the odd branch below adds that
			// bit back as one.
			final Object half = PfromNonnegativeInteger.invoke(originCtx, d_silver_core_Semiring_a0, Integer.valueOf(n / 2));
			// The same half object fills both argument positions, so each level computes it once
			// instead of twice.
			final Object twice = add.invoke(originCtx, new Object[] {half, half}, null);
			// Trace for n = 5: f(0) = zero; f(1) = (zero + zero) + one; f(2) = f(1) + f(1); f(5) =
			// (f(2) + f(2)) + one. That makes five calls to add in all.
			return (n % 2 == 0) ? twice : add.invoke(originCtx, new Object[] {twice, d_silver_core_Semiring_a0.getMember_one()}, null);
		} catch (final Throwable t) {
			// Failures from the cast, the dictionary members or add are rethrown with this
			// function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:fromNonnegativeInteger", t);
		}
	}

	public static final common.NodeFactory<Object> getFactory(final CSemiring d_silver_core_Semiring_a0) {
		// Each call builds a new Factory holding the dictionary it was given.
		return new Factory(d_silver_core_Semiring_a0);
	}

	public static final class Factory extends common.NodeFactory<Object> {
		public final CSemiring d_silver_core_Semiring_a0;

		public Factory(final CSemiring d_silver_core_Semiring_a0) {
			this.d_silver_core_Semiring_a0 = d_silver_core_Semiring_a0;
		}

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Only children[0], the integer, is read from the array; the dictionary comes from
			// this Factory.
			return PfromNonnegativeInteger.invoke(originCtx, this.d_silver_core_Semiring_a0, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// One-argument type Integer to a; the semiring requirement on a does not appear in
			// this representation.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("Integer")), tv_a);
		}

		@Override
		public final String toString() {
			return "silver:core:fromNonnegativeInteger";
		}
	}
}
