package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

// instance Apply RandomGen
// (reached as the Apply superclass of Applicative RandomGen)
public class Isilver_core_Apply_silver_core_RandomGen implements CApply {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Apply_silver_core_RandomGen() {
	}

	// Superclass Functor
	public final CFunctor getSuper_silver_core_Functor() {
		// The Functor instance has no state, so a new one per call is equivalent to sharing one.
		return new Isilver_core_Functor_silver_core_RandomGen ( );
	}

	// Member ap
	public NodeFactory<NRandomGen> getMember_ap() {
		// The apRandomGen production: the function generator runs first, then the argument
		// generator, and the function is applied to the argument.
		return PapRandomGen.factory;
	}

}
