/*
 * Converts a Boolean to itself, to a Float and to a String. Each member returns a new stateless
 * NodeFactory whose invoke reads the first argument and whose getType describes a one-argument
 * function from Boolean. The instance holds no fields, so every instance yields equivalent
 * factories.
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

// instance ConvertiblePrim Boolean
public class Isilver_core_ConvertiblePrim_Boolean {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * No dictionaries are needed, so construction takes no arguments.
	 */
	public Isilver_core_ConvertiblePrim_Boolean() {
	}

	// Member toBoolean
	public NodeFactory<Boolean> getMember_toBoolean() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The value itself.
				return ((Boolean)Util.demandIndex(args,0));
			}
			// Encoded as FunctionTypeRep(1) applied first to the parameter type Boolean and then
			// to the result type, here Boolean again.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Boolean")), new BaseTypeRep( "Boolean"));
			}
			// The position string identifies this lambda when the factory is printed.
			public final String toString() {
				return "lambda at silver:core:Convert.sv:32:7";
			}
		}
		;
	}

	// Member toFloat
	public NodeFactory<Float> getMember_toFloat() {
		return new NodeFactory<Float>() {
			public final Float invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// true is 1.0 and false is 0.0.
				return (Float)(((Boolean)Util.demandIndex(args,0)).booleanValue() ? 1.0f : 0.0f);
			}
			// Same encoding as above, with Float as the result type.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Boolean")), new BaseTypeRep( "Float"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:33:7";
			}
		}
		;
	}

	// Member toString
	public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() {
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// "true" or "false".
				return new StringCatter(((Boolean)Util.demandIndex(args,0)).booleanValue() ? "true" : "false");
			}
			// The result type is named StringCatter, the runtime class that invoke returns.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "Boolean")), new BaseTypeRep( "StringCatter"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:34:7";
			}
		}
		;
	}

}
