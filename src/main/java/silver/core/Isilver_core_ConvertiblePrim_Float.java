/*
 * Converts a Float to a Boolean, to itself and to a String. Each conversion goes through a freshly
 * built NodeFactory that reads the first argument and reports a one-argument function type from
 * Float. No state is kept, so instances are interchangeable.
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

// instance ConvertiblePrim Float
public class Isilver_core_ConvertiblePrim_Float {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_ConvertiblePrim_Float() {
	}

	// Member toBoolean
	public NodeFactory<Boolean> getMember_toBoolean() {
		// toBoolean(0.5f) gives true; NaN also gives true, since NaN != 0.0f holds in Java.
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Nonzero is true; 0.0 and -0.0 are false.
				return (Boolean)(((Float)Util.demandIndex(args,0)).floatValue() != 0.0f);
			}
			// FunctionTypeRep(1) applied to the parameter type Float, then to the result type
			// Boolean.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Float")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:25:7";
			}
		}
		;
	}

	// Member toFloat
	public NodeFactory<Float> getMember_toFloat() {
		return new NodeFactory<Float>() {
			public final Float invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The value itself.
				return ((Float)Util.demandIndex(args,0));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Float")), new BaseTypeRep( "Float"));
			}
			// Source position shown when the factory is printed.
			public final String toString() {
				return "lambda at silver:core:Convert.sv:26:7";
			}
		}
		;
	}

	// Member toString
	public NodeFactory<StringCatter> getMember_toString() {
		// toString(100.0f) yields "100.0" but toString(1.0e7f) yields "1.0E7", since Java's float
		// text switches to exponent form from 10^7 upward.
		return new NodeFactory<StringCatter>() {
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Java float text, for example "2.5" or "1.0E10".
				return new StringCatter(String.valueOf(((Float)Util.demandIndex(args,0)).floatValue()));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Float")), new BaseTypeRep( "StringCatter"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:27:7";
			}
		}
		;
	}

}
