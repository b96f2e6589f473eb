package common;

import java.util.Random;
import java.util.function.Function;

import common.exceptions.SilverInternalError;

/**
 * Runs random generators (RandomGen values: pure, map, ap, bind and the primitive draws) with a
 * random number source, and single draws from a random token (a Long seed).
 */
public final class RandomGen {

	private RandomGen() {
	}

	/**
	 * Run generator r with a source seeded by seed; the same seed gives the same value.
	 */
	public static Object runRandomGen(final OriginContext originCtx, final int seed, final silver.core.NRandomGen r) {
		// java.util.Random with a fixed seed yields a fixed sequence, so a generator run with the
		// same seed draws the same values in the same order.
		return run(originCtx, new Random(seed), r);
	}

	/**
	 * Run generator r drawing from rng.
	 */
	public static Object run(final OriginContext originCtx, final Random rng, final silver.core.NRandomGen r) {
		Node n = r;
		while (true) {
			if (n instanceof silver.core.PpureRandomGen)
				return n.getChild(0);
			if (n instanceof silver.core.PmapRandomGen) {
				final NodeFactory<?> f = (NodeFactory<?>) n.getChild(0);
				final Object a = run(originCtx, rng, (silver.core.NRandomGen) n.getChild(1));
				return f.invoke(originCtx, new Object[] { a }, null);
			}
			if (n instanceof silver.core.PapRandomGen) {
				// The function generator is run before the argument generator, and this order
				// fixes which draws each one gets for a given seed.
				final NodeFactory<?> f = (NodeFactory<?>) run(originCtx, rng, (silver.core.NRandomGen) n.getChild(0));
				final Object a = run(originCtx, rng, (silver.core.NRandomGen) n.getChild(1));
				return f.invoke(originCtx, new Object[] { a }, null);
			}
			if (n instanceof silver.core.PbindRandomGen) {
				// The first generator draws before the continuation is called, so the
				// continuation's value can depend on it.
				final Object a = run(originCtx, rng, (silver.core.NRandomGen) n.getChild(0));
				final NodeFactory<?> f = (NodeFactory<?>) n.getChild(1);
				// The generator the continuation returns is run by looping rather than by
				// recursion, so a long chain of binds does not deepen the Java stack.
				n = (Node) Util.demand(f.invoke(originCtx, new Object[] { a }, null));
				continue;
			}
			if (n instanceof silver.core.PrandomInteger)
				return rng.nextInt();
			if (n instanceof silver.core.PrandomFloat)
				return rng.nextFloat();
			if (n instanceof silver.core.PrandomBoolean)
				return rng.nextBoolean();
			if (n instanceof silver.core.PrandomRangeInteger)
				return randomRangeInteger((Integer) n.getChild(0), (Integer) n.getChild(1), rng);
			if (n instanceof silver.core.PrandomToken_)
				return rng.nextLong();
			// A production that forwards is decorated at the top of the tree and its forward is
			// run in its place.
			if (n.hasForward()) {
				n = n.decorate(TopNode.singleton, null, null, null).forward().getNode();
				continue;
			}
			throw new SilverInternalError("Not a random generator: " + n.getName());
		}
	}

	/**
	 * Draw once from the source seeded by token: the drawn value paired with the next token.
	 */
	public static <T> silver.core.NPair evalRandomTokenOp(final Long token, final Function<Random, T> op) {
		final Random rng = new Random(token);
		final T value = op.apply(rng);
		// The next token is drawn after op has drawn, from the same source, so it depends on how
		// many values op drew.
		final Long next = rng.nextLong();
		return new silver.core.Ppair(false, value, next);
	}

	/**
	 * A uniformly drawn Integer from min to max, both included; min and max may come in either
	 * order.
	 */
	public static Integer randomRangeInteger(final Integer min, final Integer max, final Random rng) {
		final long lo = Math.min(min, max);
		final long hi = Math.max(min, max);
		// The arithmetic is done in long because hi - lo + 1 reaches 2^32 for the full Integer
		// range. floorMod keeps a negative draw in 0..span-1. For example, min 5 and max 3 give
		// span 3, so the result is 3, 4 or 5.
		return (int) (lo + Math.floorMod(rng.nextLong(), hi - lo + 1));
	}

}
