/*
 * Converts a String to an Integer, a Boolean, a Float or itself. Each member builds a new
 * NodeFactory that flattens the StringCatter argument with toString and then parses or compares
 * the text. toInteger and toFloat throw NumberFormatException on text they cannot parse, while
 * toBoolean accepts any text. The instance holds no state.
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

// instance ConvertiblePrim String
public class Isilver_core_ConvertiblePrim_String {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_ConvertiblePrim_String() {
	}

	// Member toInteger
	public NodeFactory<Integer> getMember_toInteger() {
		// toInteger("007") gives 7 and toInteger("+5") gives 5, but toInteger(" 5") fails because
		// Integer.valueOf does not trim; values outside the int range, such as "2147483648", fail
		// as well.
		return new NodeFactory<Integer>() {
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Parses decimal digits with an optional sign; any other text fails with NumberFormatException.
				return Integer.valueOf(((common.StringCatter)Util.demandIndex(args,0)).toString());
			}
			// FunctionTypeRep(1) applied to String as the parameter, then Integer as the result.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "Integer"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:39:7";
			}
		}
		;
	}

	// Member toBoolean
	public NodeFactory<Boolean> getMember_toBoolean() {
		// The match is case-sensitive, so "True" and "TRUE" give false.
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Only the exact text "true" is true; every other string is false.
				return (Boolean)(((common.StringCatter)Util.demandIndex(args,0)).toString().equals("true"));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:40:7";
			}
		}
		;
	}

	// Member toFloat
	public NodeFactory<Float> getMember_toFloat() {
		// Float.valueOf does trim leading and trailing whitespace, so " 2.5 " parses; it also
		// accepts "NaN", "Infinity" and a trailing f or d, as in "2.5f".
		return new NodeFactory<Float>() {
			public final Float invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Parses a Java float literal such as "2.5" or "-1e3"; other text fails with NumberFormatException.
				return Float.valueOf(((common.StringCatter)Util.demandIndex(args,0)).toString());
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "Float"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:41:7";
			}
		}
		;
	}

	// Member toString
	public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() {
			// Returns the same StringCatter object it received, without flattening it.
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The string itself.
				return ((StringCatter)Util.demandIndex(args,0));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "StringCatter"));
			}
			public final String toString() {
				return "lambda at silver:core:Convert.sv:42:7";
			}
		}
		;
	}

}
