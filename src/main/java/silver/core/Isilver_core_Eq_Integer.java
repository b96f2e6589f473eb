/*
 * Compares two Integers through one stateless NodeFactory that unboxes both and uses primitive ==;
 * getType describes Integer and Integer to Boolean.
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

// instance Eq Integer
public class Isilver_core_Eq_Integer implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_Integer() {
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			// Unboxing matters because == on Integer objects compares references, and boxes are
			// shared only by the cache for values from -128 to 127, so comparing boxed 1000 with
			// another boxed 1000 could give false.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Compares the int values, not the boxes, so two distinct Integer objects holding 7 are equal.
				return (Boolean)(((Integer)Util.demandIndex(args,0)).intValue() == ((Integer)Util.demandIndex(args,1)).intValue());
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:41:7";
			}
		}
		;
	}

}
