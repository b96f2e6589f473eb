/*
 * Gives Unit an Ord instance whose compare returns 0 for any pair of arguments, treating every two
 * Units as equal; its Eq superclass is the Unit Eq instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;

// instance Ord Unit
public class Isilver_core_Ord_silver_core_Unit implements COrd {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ord_silver_core_Unit() {
	}

	// Superclass Eq
	public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_silver_core_Unit ( );
	}

	// Member compare
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Neither argument is read, so both stay unforced.
				return (Integer)((Object)0);
			}
			public final TypeRep getType() {
				// The type is Unit -> Unit -> Integer, with two positional parameters and no named
				// ones.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "silver:core:Unit")), new BaseTypeRep( "silver:core:Unit")), new BaseTypeRep( "Integer"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:275:12";
			}
		}
		;
	}

}
