/*
 * Supplies ordering on strings through the COrd interface, with strings held as
 * common.StringCatter values. Every member flattens both arguments with toString and compares the
 * results with String.compareTo. compare returns the sign of that result, and lt, lte, gt and gte
 * test the same sign against 0. Each getMember_ call builds a fresh NodeFactory, getType gives the
 * curried signature and getSuper_silver_core_Eq returns the String equality instance. No state is
 * shared between calls.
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

// instance Ord String
public class Isilver_core_Ord_String implements COrd {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ord_String() {
	}

	// Superclass Eq
	public final CEq getSuper_silver_core_Eq() {
		// A new instance on every call; nothing is cached.
		return new Isilver_core_Eq_String ( );
	}

	// Member compare
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			// compareTo returns the difference of the first differing chars, or of the lengths
			// when one string is a prefix of the other: compare("ab", "abc") gives 2 - 3 = -1, and
			// compare("", "a") is -1 as well.
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Lexicographic by UTF-16 code unit, reduced to -1, 0 or 1: "Z" sorts before "a".
				return (Integer)(Integer.signum(((common.StringCatter)Util.demandIndex(args,0)).toString().compareTo(((common.StringCatter)Util.demandIndex(args,1)).toString())));
			}
			public final TypeRep getType() {
				// String -> String -> Integer: an arity-2 function type applied to both argument
				// types and then to the result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new BaseTypeRep( "Integer"));
			}
			public final String toString() {
				// Fixed label for the lambda at its Ord.sv position, shown when the factory is
				// printed.
				return "lambda at silver:core:Ord.sv:240:7";
			}
		}
		;
	}

	// Member lt
	public NodeFactory<Boolean> getMember_lt() {
		return new NodeFactory<Boolean>() {
			// Each test redoes the full flatten and compare, so cost grows with the length of the
			// common prefix; signum keeps the sign, so the test matches compareTo against 0.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// compare below 0; for example lt("a", "b") is true.
				return (Boolean)((Integer.signum(((common.StringCatter)Util.demandIndex(args,0)).toString().compareTo(((common.StringCatter)Util.demandIndex(args,1)).toString()))) < 0);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:241:7";
			}
		}
		;
	}

	// Member lte
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			// Equal strings give 0, so lte and gte are both true for them, including two empty
			// strings.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// compare at most 0; for example lte("a", "a") is true.
				return (Boolean)((Integer.signum(((common.StringCatter)Util.demandIndex(args,0)).toString().compareTo(((common.StringCatter)Util.demandIndex(args,1)).toString()))) <= 0);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:242:7";
			}
		}
		;
	}

	// Member gt
	public NodeFactory<Boolean> getMember_gt() {
		return new NodeFactory<Boolean>() {
			// gt("b", "abc") is true: the first chars already differ, so the lengths do not
			// matter.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// compare above 0; for example gt("a", "b") is false.
				return (Boolean)((Integer.signum(((common.StringCatter)Util.demandIndex(args,0)).toString().compareTo(((common.StringCatter)Util.demandIndex(args,1)).toString()))) > 0);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:243:7";
			}
		}
		;
	}

	// Member gte
	public NodeFactory<Boolean> getMember_gte() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// compare at least 0; for example gte("a", "a") is true.
				return (Boolean)((Integer.signum(((common.StringCatter)Util.demandIndex(args,0)).toString().compareTo(((common.StringCatter)Util.demandIndex(args,1)).toString()))) >= 0);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:244:7";
			}
		}
		;
	}

}
