/*
 * Supplies ordering on Float values through the COrd interface. Each getMember_ method builds a
 * fresh NodeFactory whose invoke reads two Float arguments from positions 0 and 1 of args and
 * returns an Integer or a Boolean. The factory's getType describes the curried signature and its
 * toString gives a source label. getSuper_silver_core_Eq hands back the matching Float equality
 * instance. Nothing is stored between calls, so members can be fetched and invoked in any order.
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

// instance Ord Float
public class Isilver_core_Ord_Float implements COrd {

	/**
	 * The top-level decoration context, one shared value for the class.
	 */
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ord_Float() {
	}

	// Superclass Eq
	public final CEq getSuper_silver_core_Eq() {
		// A new instance on every call, so two results are separate objects.
		return new Isilver_core_Eq_Float ( );
	}

	// Member compare
	public NodeFactory<Integer> getMember_compare() {
		// A new anonymous factory per call; it reads no fields of this instance, so every copy
		// behaves alike.
		return new NodeFactory<Integer>() {
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Float.compare ordering: -1, 0 or 1; NaN sorts above every other value. 0.0 and -0.0
				// compare as 0, since eq holds for them.
				return (Integer)(((Float)Util.demandIndex(args,0)).floatValue() == ((Float)Util.demandIndex(args,1)).floatValue() ? 0 : Float.compare(((Float)Util.demandIndex(args,0)), ((Float)Util.demandIndex(args,1))));
			}
			public final TypeRep getType() {
				// Float -> Float -> Integer, built by applying an arity-2 function type with an
				// empty name array to each argument type in turn and then to the result type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Float")), new BaseTypeRep( "Float")), new BaseTypeRep( "Integer"));
			}
			public final String toString() {
				// Fixed text giving the lambda's position in Ord.sv, shown when the factory is
				// printed.
				return "lambda at silver:core:Ord.sv:230:7";
			}
		}
		;
	}

	// Member lt
	public NodeFactory<Boolean> getMember_lt() {
		return new NodeFactory<Boolean>() {
			// Both arguments are unboxed before the test; a NaN on either side makes it false, and
			// so does lt(-0.0, 0.0), since the two zeros are equal as numbers.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Direct < test; for example lt(3, 5) is true.
				return (Boolean)(((Float)Util.demandIndex(args,0)) < ((Float)Util.demandIndex(args,1)));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Float")), new BaseTypeRep( "Float")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:231:7";
			}
		}
		;
	}

	// Member lte
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Direct <= test; for example lte(5, 5) is true.
				return (Boolean)(((Float)Util.demandIndex(args,0)) <= ((Float)Util.demandIndex(args,1)));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Float")), new BaseTypeRep( "Float")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:232:7";
			}
		}
		;
	}

	// Member gt
	public NodeFactory<Boolean> getMember_gt() {
		return new NodeFactory<Boolean>() {
			// A NaN operand gives false here as well, for example gt(NaN, 1.0).
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Direct > test; for example gt(3, 5) is false.
				return (Boolean)(((Float)Util.demandIndex(args,0)) > ((Float)Util.demandIndex(args,1)));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Float")), new BaseTypeRep( "Float")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:233:7";
			}
		}
		;
	}

	// Member gte
	public NodeFactory<Boolean> getMember_gte() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Direct >= test; for example gte(5, 5) is true.
				return (Boolean)(((Float)Util.demandIndex(args,0)) >= ((Float)Util.demandIndex(args,1)));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Float")), new BaseTypeRep( "Float")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:234:7";
			}
		}
		;
	}

}
