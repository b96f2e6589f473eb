/*
 * Supplies ordering on Integer values through the COrd interface. Each getMember_ method builds a
 * fresh NodeFactory whose invoke unboxes two Integer arguments from positions 0 and 1 of args. It
 * returns an Integer for compare or a Boolean for the four tests, while getType gives the curried
 * signature and toString a source label. getSuper_silver_core_Eq returns the matching Integer
 * equality instance. No state is kept, so calls may come in any order.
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

// instance Ord Integer
public class Isilver_core_Ord_Integer implements COrd {

	/**
	 * The top-level decoration context, one shared value for the class.
	 */
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ord_Integer() {
	}

	// Superclass Eq
	public final CEq getSuper_silver_core_Eq() {
		// A new instance on every call; nothing is cached.
		return new Isilver_core_Eq_Integer ( );
	}

	// Member compare
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			// A non-Integer argument fails the cast with ClassCastException, and a null one throws
			// NullPointerException when unboxed.
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Sign of the difference without overflow: compare(3, 5) is -1, compare(5, 5) is 0.
				return (Integer)(Integer.compare(((Integer)Util.demandIndex(args,0)), ((Integer)Util.demandIndex(args,1))));
			}
			public final TypeRep getType() {
				// Integer -> Integer -> Integer: an arity-2 function type applied to both argument
				// types and then to the result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:220:7";
			}
		}
		;
	}

	// Member lt
	public NodeFactory<Boolean> getMember_lt() {
		return new NodeFactory<Boolean>() {
			// Comparison is on the unboxed int values, never on object identity, so lt(500, 500)
			// is false even for two distinct Integer objects.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Direct < test; for example lt(3, 5) is true.
				return (Boolean)(((Integer)Util.demandIndex(args,0)) < ((Integer)Util.demandIndex(args,1)));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:221:7";
			}
		}
		;
	}

	// Member lte
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			// The four tests agree with compare for every pair of ints, including the extremes:
			// lte(-2147483648, 2147483647) is true.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Direct <= test; for example lte(5, 5) is true.
				return (Boolean)(((Integer)Util.demandIndex(args,0)) <= ((Integer)Util.demandIndex(args,1)));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:222:7";
			}
		}
		;
	}

	// Member gt
	public NodeFactory<Boolean> getMember_gt() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Direct > test; for example gt(3, 5) is false.
				return (Boolean)(((Integer)Util.demandIndex(args,0)) > ((Integer)Util.demandIndex(args,1)));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				// Fixed text giving the lambda's position in Ord.sv, shown when the factory is
				// printed.
				return "lambda at silver:core:Ord.sv:223:7";
			}
		}
		;
	}

	// Member gte
	public NodeFactory<Boolean> getMember_gte() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Direct >= test; for example gte(5, 5) is true.
				return (Boolean)(((Integer)Util.demandIndex(args,0)) >= ((Integer)Util.demandIndex(args,1)));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "Integer")), new BaseTypeRep( "Integer")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:224:7";
			}
		}
		;
	}

}
