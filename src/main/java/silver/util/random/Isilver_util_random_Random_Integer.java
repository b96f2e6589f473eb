/*
 * Integer instance of the Random class: random returns a new PrandomInteger generator node on each
 * call, and randomT returns the shared PrandomTInteger factory.
 */
package silver.util.random;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

import silver.core.NPair;
import silver.core.NRandomGen;
import silver.core.PrandomInteger;

// silver:util:random:Random:=Integer
public class Isilver_util_random_Random_Integer implements CRandom {
	
	static final DecoratedNode context = TopNode.singleton;
	
	
	// silver:util:random:Random:random
	public NRandomGen getMember_random() {
		return
			((NRandomGen)(new PrandomInteger(false)));
	}
	
	// silver:util:random:Random:randomT
	public NodeFactory<NPair> getMember_randomT() {
		return silver.util.random.PrandomTInteger.factory;
	}
}
