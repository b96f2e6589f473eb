package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;

// instance Eq Unit
public class Isilver_core_Eq_silver_core_Unit implements CEq {

	/**
	 * Shared top context for decoration. Nothing in this instance decorates a tree, so equality
	 * never needs it.
	 */
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_silver_core_Unit() {
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		// Each call builds a new factory. It holds no state, so every copy behaves the same.
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// There is only one unit value, so eq is always true and forces neither
				// argument, agreeing with compare in the Ord Unit instance.
				return (Boolean)((Object)true);
			}
			public final TypeRep getType() {
				// Unit, Unit to Boolean: a two-argument function type applied to each argument
				// type in turn, then to the result type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "silver:core:Unit")), new BaseTypeRep( "silver:core:Unit")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:100:7";
			}
		}
		;
	}

}
