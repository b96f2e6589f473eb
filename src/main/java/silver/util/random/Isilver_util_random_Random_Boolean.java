/*
 * Boolean instance of the Random class: random returns a new PrandomBoolean generator node on each
 * call, and randomT returns the shared PrandomTBoolean factory.
 */
package silver.util.random;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

import silver.core.NPair;
import silver.core.NRandomGen;
import silver.core.PrandomBoolean;

// silver:util:random:Random:=Boolean
public class Isilver_util_random_Random_Boolean implements CRandom {
	
	static final DecoratedNode context = TopNode.singleton;
	
	
	// silver:util:random:Random:random
	public NRandomGen getMember_random() {
		return
			((NRandomGen)(new PrandomBoolean(false)));
	}
	
	// silver:util:random:Random:randomT
	public NodeFactory<NPair> getMember_randomT() {
		return silver.util.random.PrandomTBoolean.factory;
	}
}
