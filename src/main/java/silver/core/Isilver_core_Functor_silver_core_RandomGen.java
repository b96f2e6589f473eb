package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

// instance Functor RandomGen
public class Isilver_core_Functor_silver_core_RandomGen implements CFunctor {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Takes no dictionaries, so every instance hands out the same shared production factory.
	 */
	public Isilver_core_Functor_silver_core_RandomGen() {
	}

	// Member map
	public NodeFactory<NRandomGen> getMember_map() {
		// The mapRandomGen production: the generator runs as before and f is applied to what
		// it yields.
		return PmapRandomGen.factory;
	}

}
