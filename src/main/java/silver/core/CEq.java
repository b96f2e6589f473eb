/*
 * Supplies default eq and neq members as node factories, each defined as the negation of the
 * other. An implementing instance must therefore override at least one of them, or a call recurses
 * until the stack overflows. Calls go through currentInstance, so an override of either member is
 * picked up by the other default.
 */
package silver.core;

public interface CEq {

	public default CEq currentInstance() { return this; }

	public default common.NodeFactory<Boolean> getMember_eq() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// Each argument is wrapped in a Thunk that demands the original slot, so neq
				// forces an argument only when it needs it; for example, if neq(a, b) returns
				// false, eq returns true.
				return !(boolean)((common.NodeFactory<Boolean>)(Object)(currentInstance().getMember_neq())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				// Both arguments share one type variable, so they must have the same type.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), _TYVAR), _TYVAR), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Eq.sv:22:28";
			}
		};
	}
	public default common.NodeFactory<Boolean> getMember_neq() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				return !(boolean)((common.NodeFactory<Boolean>)(Object)(currentInstance().getMember_eq())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), _TYVAR), _TYVAR), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Eq.sv:23:29";
			}
		};
	}
}
