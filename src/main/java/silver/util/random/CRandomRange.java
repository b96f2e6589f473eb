package silver.util.random;

import common.NodeFactory;

import silver.core.NRandomGen;

/**
 * Type-class dictionary for RandomRange: types with a random draw between two bounds. Every such
 * type is also Random.
 */
public interface CRandomRange {
	default CRandomRange currentInstance() {
		return this;
	}
	/**
	 * The Random dictionary for the same type, reached through this one.
	 */
	CRandom getSuper_silver_util_random_Random();
	/**
	 * Takes the lower and the upper bound, both included, and gives a generator drawing between
	 * them.
	 */
	NodeFactory<NRandomGen> getMember_randomRange();
}
