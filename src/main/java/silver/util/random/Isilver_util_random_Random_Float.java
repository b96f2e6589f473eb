/*
 * Float instance of the Random class: random returns a new PrandomFloat generator node on each
 * call, and randomT returns the shared PrandomTFloat factory.
 */
package silver.util.random;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

import silver.core.NPair;
import silver.core.NRandomGen;
import silver.core.PrandomFloat;

// silver:util:random:Random:=Float
public class Isilver_util_random_Random_Float implements CRandom {
	
	static final DecoratedNode context = TopNode.singleton;
	
	
	// silver:util:random:Random:random
	public NRandomGen getMember_random() {
		return
			((NRandomGen)(new PrandomFloat(false)));
	}
	
	// silver:util:random:Random:randomT
	public NodeFactory<NPair> getMember_randomT() {
		return silver.util.random.PrandomTFloat.factory;
	}
}
