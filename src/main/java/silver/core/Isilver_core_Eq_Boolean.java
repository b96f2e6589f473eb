/*
 * Tests two Booleans for equality through one stateless NodeFactory whose invoke reads both
 * arguments and whose getType describes a two-argument function returning Boolean.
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

// instance Eq Boolean
public class Isilver_core_Eq_Boolean implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_Boolean() {
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		// A new factory is built on each call.
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Compares the two truth values; true == true and false == false.
				return (Boolean)(((Boolean)Util.demandIndex(args,0)).booleanValue() == ((Boolean)Util.demandIndex(args,1)).booleanValue());
			}
			// FunctionTypeRep(2) is applied to each parameter type in turn and then to the result:
			// Boolean, Boolean, then Boolean.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Boolean")), new BaseTypeRep( "Boolean")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:55:7";
			}
		}
		;
	}

}
