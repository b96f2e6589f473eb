/*
 * Supplies default comparison members for an ordering instance, each returned as a node factory
 * over two arguments of one shared type. compare is built from the Eq superinstance's eq and from
 * lte. lt, lte, gt and gte each compute compare and then test the result against 0 with the
 * Integer ordering instance, while max and min choose an argument through lte and gte. Because
 * default compare calls lte and default lte calls compare, an implementing instance must override
 * compare or lte, or a call recurses until the stack overflows. Every call goes through
 * currentInstance, so an override is seen by each default that depends on it.
 */
package silver.core;

public interface COrd {

	public default COrd currentInstance() { return this; }

	/**
	 * Supplies the equality instance that default compare consults first.
	 */
	public CEq getSuper_silver_core_Eq();

	public default common.NodeFactory<Integer> getMember_compare() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Integer>() {
			public final Integer invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// eq is tested before lte, so lte only decides the non-equal case. For 3 and 5, eq
				// is false and lte is true, giving -1; for 5 and 3 both are false, giving 1; for 4
				// and 4, eq gives 0 without calling lte.
				return (boolean)((common.NodeFactory<Boolean>)(Object)(currentInstance().getSuper_silver_core_Eq().getMember_eq())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null) ? Integer.valueOf(0) : (((boolean)((common.NodeFactory<Boolean>)(Object)(currentInstance().getMember_lte())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null)) ? Integer.valueOf(-1) : Integer.valueOf(1));
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				// Both arguments share one type variable and the result is Integer.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), _TYVAR), _TYVAR), new common.BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:30:33";
			}
		};
	}
	public default common.NodeFactory<Boolean> getMember_lt() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// The compare result is wrapped in a Thunk and the literal 0 is passed as a boxed
				// Integer, with a fresh Integer ordering instance created on each call. For
				// example, compare(3, 5) gives -1, and -1 < 0 yields true.
				return (boolean)((common.NodeFactory<Boolean>)(Object)(new Isilver_core_Ord_Integer().getMember_lt())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((common.NodeFactory<Integer>)(Object)(currentInstance().getMember_compare())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null); }}), 0}, null);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), _TYVAR), _TYVAR), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:33:28";
			}
		};
	}
	public default common.NodeFactory<Boolean> getMember_lte() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// Same scheme as lt but with the Integer lte: a compare result of 0 or -1 yields
				// true, and 1 yields false.
				return (boolean)((common.NodeFactory<Boolean>)(Object)(new Isilver_core_Ord_Integer().getMember_lte())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((common.NodeFactory<Integer>)(Object)(currentInstance().getMember_compare())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null); }}), 0}, null);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), _TYVAR), _TYVAR), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:34:29";
			}
		};
	}
	public default common.NodeFactory<Boolean> getMember_gt() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// True only when compare returns a result above 0, such as 1 for arguments 5 and
				// 3.
				return (boolean)((common.NodeFactory<Boolean>)(Object)(new Isilver_core_Ord_Integer().getMember_gt())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((common.NodeFactory<Integer>)(Object)(currentInstance().getMember_compare())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null); }}), 0}, null);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), _TYVAR), _TYVAR), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:35:28";
			}
		};
	}
	public default common.NodeFactory<Boolean> getMember_gte() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// True when compare returns 0 or a positive result, so equal arguments count.
				return (boolean)((common.NodeFactory<Boolean>)(Object)(new Isilver_core_Ord_Integer().getMember_gte())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((common.NodeFactory<Integer>)(Object)(currentInstance().getMember_compare())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null); }}), 0}, null);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), _TYVAR), _TYVAR), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:36:29";
			}
		};
	}
	public default common.NodeFactory<? extends Object> getMember_max() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Object>() {
			public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// Returns the second argument when the first is less than or equal to it, so on a
				// tie, as for 4 and 4, the second argument is returned.
				return (boolean)((common.NodeFactory<Boolean>)(Object)(currentInstance().getMember_lte())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null) ? common.Util.demandIndex(args, 1) : common.Util.demandIndex(args, 0);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				// The result shares the argument type variable, since max returns one of its
				// arguments.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), _TYVAR), _TYVAR), _TYVAR);
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:38:23";
			}
		};
	}
	public default common.NodeFactory<? extends Object> getMember_min() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Object>() {
			public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// Returns the second argument when the first is greater than or equal to it. For 2
				// and 7, gte is false and 2 comes back; on a tie the second argument is returned,
				// as in max.
				return (boolean)((common.NodeFactory<Boolean>)(Object)(currentInstance().getMember_gte())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 0); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(args, 1); }})}, null) ? common.Util.demandIndex(args, 1) : common.Util.demandIndex(args, 0);
			}
			@Override
			public final common.AppTypeRep getType() {
				final common.VarTypeRep _TYVAR = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), _TYVAR), _TYVAR), _TYVAR);
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:39:23";
			}
		};
	}
}
