package silver.util.random;

import common.NodeFactory;

import silver.core.NPair;
import silver.core.NRandomGen;

/**
 * Type-class dictionary for Random: types with an unbounded random draw.
 */
public interface CRandom {
	/**
	 * The dictionary is its own current instance.
	 */
	default CRandom currentInstance() {
		return this;
	}
	/**
	 * A generator drawing one value of the type.
	 */
	NRandomGen getMember_random();
	/**
	 * The same draw made from a random token: takes the token and gives the value paired with the
	 * next token.
	 */
	NodeFactory<NPair> getMember_randomT();
}
