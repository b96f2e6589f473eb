/*
 * Compares two Floats with Java's primitive == through one stateless NodeFactory, whose getType
 * describes a two-argument function from Float and Float to Boolean.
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

// instance Eq Float
public class Isilver_core_Eq_Float implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_Float() {
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			// Unboxing first matters here: Float.equals would treat NaN as equal to NaN and 0.0 as
			// unequal to -0.0, the opposite of this result in both cases.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Numeric float comparison, so 0.0 == -0.0 and NaN equals nothing, not even itself.
				return (Boolean)(((Float)Util.demandIndex(args,0)).floatValue() == ((Float)Util.demandIndex(args,1)).floatValue());
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Float")), new BaseTypeRep( "Float")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:48:7";
			}
		}
		;
	}

}
