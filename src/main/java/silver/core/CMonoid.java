package silver.core;

/**
 * Type class Monoid with Semigroup as superclass; mempty is the identity of append, and concat
 * folds a list with append from the right, ending in mempty.
 */
public interface CMonoid {

	public default CMonoid currentInstance() { return this; }

	public CSemigroup getSuper_silver_core_Semigroup();
	public abstract Object getMember_mempty();

	/**
	 * Default for every instance, built only from mempty and the superclass append;
	 * currentInstance is looked up at each step, not once.
	 */
	public default common.NodeFactory<? extends Object> getMember_concat() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Object>() {
			public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// concat([x1, x2, x3]) is append(x1, append(x2, append(x3, mempty))); each right
				// operand stays in a thunk, so an append that ignores it never walks the rest.
				return concatFrom(originCtx, (common.ConsCell)common.Util.demandIndex(args, 0));
			}
			// An empty list gives mempty. Each forced second thunk adds a Java call, so an append
			// that forces it nests n calls for n elements.
			private Object concatFrom(final common.OriginContext originCtx, final common.ConsCell l) {
				if (l.nil()) {
					return currentInstance().getMember_mempty();
				}
				return ((common.NodeFactory<Object>)(Object)(currentInstance().getSuper_silver_core_Semigroup().getMember_append())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return l.head(); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return concatFrom(originCtx, l.tail()); }})}, null);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				// The type is [a] -> a, with the same type variable in both places.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), _TYVAR)), _TYVAR);
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Monoid.sv:12:2";
			}
		};
	}
}
