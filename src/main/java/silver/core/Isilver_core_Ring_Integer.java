/*
 * Supplies the Ring instance for Integer, adding subtraction on top of the Integer Semiring
 * instance.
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
import common.Util;

// instance Ring Integer
public class Isilver_core_Ring_Integer implements CRing {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ring_Integer() {
	}

	// Superclass Semiring
	public final CSemiring getSuper_silver_core_Semiring() {
		return new Isilver_core_Semiring_Integer ( );
	}

	// Member sub
	public NodeFactory<Integer> getMember_sub() {
		return new NodeFactory<Integer>() {
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Subtracts args[1] from args[0] in Java int arithmetic, so 7 - 10 gives -3.
				// Results outside the int range wrap, so Integer.MIN_VALUE - 1 gives
				// Integer.MAX_VALUE.
				return (Integer)(((Integer)Util.demandIndex(args,0)).intValue() - ((Integer)Util.demandIndex(args,1)).intValue());
			}
			public final TypeRep getType() {
				// The type is Integer -> Integer -> Integer, with two positional parameters and no
				// named ones.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer"));
			}
			public final String toString() {
				return "lambda at silver:core:Ring.sv:20:8";
			}
		}
		;
	}

}
