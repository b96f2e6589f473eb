/*
 * Compares two Strings by flattening each StringCatter argument to a Java String and using
 * String.equals, inside one stateless NodeFactory typed String and String to Boolean.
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

// instance Eq String
public class Isilver_core_Eq_String implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_String() {
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			// equals is exact and case-sensitive: "a" and "A" differ, and two empty strings are
			// equal.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Compares the flattened text, so "ab" built as "a" ++ "b" equals the literal "ab".
				return (Boolean)(((common.StringCatter)Util.demandIndex(args,0)).toString().equals(((common.StringCatter)Util.demandIndex(args,1)).toString()));
			}
			public final TypeRep getType() {
				// FunctionTypeRep(2) applied to two String parameter types and then to the Boolean
				// result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:62:7";
			}
		}
		;
	}

}
