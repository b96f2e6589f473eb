/*
 * Provides a default negate for a ring instance by subtracting its argument from the zero of the
 * Semiring superinstance, using the sub member that each implementation must supply.
 */
package silver.core;

public interface CRing {

	public default CRing currentInstance() { return this; }

	public CSemiring getSuper_silver_core_Semiring();
	public abstract common.NodeFactory<? extends Object> getMember_sub();

	public default common.NodeFactory<? extends Object> getMember_negate() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Object>() {
			public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// Both operands of sub are thunks, so zero is fetched from the superinstance only
				// when sub forces it; negate(x) computes sub(zero, x), for instance sub(zero, 5).
				return ((common.NodeFactory<Object>)(Object)(currentInstance().getMember_sub())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return (Object)(currentInstance().getSuper_silver_core_Semiring().getMember_zero()); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }})}, null);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				// A one-argument function whose result has the same type as its argument.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), _TYVAR), _TYVAR);
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Ring.sv:16:24";
			}
		};
	}
}
