package silver.util.random;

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

import silver.core.NRandomGen;
import silver.core.Perror;
import silver.core.PrandomRangeInteger;

// silver:util:random:RandomRange:=Integer
public class Isilver_util_random_RandomRange_Integer implements CRandomRange {

	/**
	 * Shared top-level decoration context for this instance.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * A RandomRange instance for Integer must also supply the plain Random instance for Integer.
	 */
	@Override
	public final CRandom getSuper_silver_util_random_Random() {
		// A new Random instance is built on each call; nothing is cached in this instance.
		return new Isilver_util_random_Random_Integer();
	}


	// silver:util:random:RandomRange:randomRange
	public NodeFactory<NRandomGen> getMember_randomRange() {
		// A new factory is built on each call. It takes two positional Integer arguments, low then
		// high, and ignores named ones.
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Equal bounds are allowed and give a generator that always yields that value; a
				// lower bound above the upper one is an empty range and an error, as for Float.
				final Integer low = (Integer) Util.demandIndex(args, 0);
				// Both bounds are forced before the comparison, so a failing bound fails before
				// any generator is built.
				final Integer high = (Integer) Util.demandIndex(args, 1);
				if (low.intValue() > high.intValue()) {
					// The result of Perror is cast to the generator type so the return type holds;
					// randomRange(7, 3) reports "Empty Integer range [7, 3]".
					return (NRandomGen) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Empty Integer range [" + low + ", " + high + "]")));
				}
				// Both bounds are included: randomRange(1, 6) draws like a die.
				return new PrandomRangeInteger(false, low, high);
			}
			public final TypeRep getType() {
				// The type is Integer -> Integer -> RandomGen<Integer>, built as a two-argument
				// function type applied one argument at a time.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Integer")));
			}
			public final String toString() {
				return "lambda at silver:util:random:Random.sv:51:16";
			}
		};
	}
}
