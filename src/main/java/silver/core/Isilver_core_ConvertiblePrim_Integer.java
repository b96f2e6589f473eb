/*
 * Converts an Integer to itself, to a Boolean, to a Float and to a String. Each member builds a
 * new NodeFactory per call whose invoke reads only the first argument and whose getType describes
 * a one-argument function from Integer. The instance has no fields and needs no dictionaries.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

// instance ConvertiblePrim Integer
public class Isilver_core_ConvertiblePrim_Integer {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Stateless; the constructor takes no arguments because these conversions depend on no other
	 * instances.
	 */
	public Isilver_core_ConvertiblePrim_Integer() {
	}

	// Member toInteger
	public NodeFactory<Integer> getMember_toInteger() {
		// toInteger returns the value read from args[0] with no conversion or new box.
		return new NodeFactory<Integer>() {
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The value itself.
				return ((Integer)Util.demandIndex(args,0));
			}
			// FunctionTypeRep(1) applied to Integer as the parameter and Integer as the result.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:17:7";
			}
		}
		;
	}

	// Member toBoolean
	public NodeFactory<Boolean> getMember_toBoolean() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Nonzero is true: toBoolean(0) is false, toBoolean(-2) is true.
				return (Boolean)(((Integer)Util.demandIndex(args,0)).intValue() != 0);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:18:7";
			}
		}
		;
	}

	// Member toFloat
	public NodeFactory<Float> getMember_toFloat() {
		// Example of rounding: 16777217, which is 2^24 + 1, becomes 1.6777216E7, since a float
		// keeps 24 significant bits.
		return new NodeFactory<Float>() {
			public final Float invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Widened to float; integers beyond 2^24 may round.
				return (Float)(((Integer)Util.demandIndex(args,0)).floatValue());
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Float"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:19:7";
			}
		}
		;
	}

	// Member toString
	public NodeFactory<StringCatter> getMember_toString() {
		// No padding or digit grouping: toString(1000000) is "1000000".
		return new NodeFactory<StringCatter>() {
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Decimal digits with a leading minus for negatives: toString(-12) is "-12".
				return new StringCatter(String.valueOf(((Integer)Util.demandIndex(args,0)).intValue()));
			}
			// The result is described as StringCatter, the class that invoke constructs.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "StringCatter"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:20:7";
			}
		}
		;
	}

}
