/*
 * Gives strings a length member: a new function object that demands its single argument as a
 * StringCatter and returns that object's length().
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

// instance Length String
public class Isilver_core_Length_String {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Length_String() {
	}

	// Member length
	public NodeFactory<Integer> getMember_length() {
		// A new function object is returned on every call to getMember_length; it captures nothing
		// from the instance.
		return new NodeFactory<Integer>() {
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Number of UTF-16 code units, as Java counts them; the empty string has length 0.
				return (Integer)(((common.StringCatter)Util.demandIndex(args,0)).length());
			}
			// Type String -> Integer.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "Integer"));
			}
			public final String toString() {
				return "lambda at silver:core:String.sv:12:7";
			}
		}
		;
	}

}
