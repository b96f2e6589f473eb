package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

// instance Applicative RandomGen
public class Isilver_core_Applicative_silver_core_RandomGen implements CApplicative {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Applicative_silver_core_RandomGen() {
	}

	// Superclass Apply
	public final CApply getSuper_silver_core_Apply() {
		// The Functor superclass is also made new on each call, and only through this instance's
		// Apply.
		return new Isilver_core_Apply_silver_core_RandomGen ( );
	}

	// Member pure
	public NodeFactory<NRandomGen> getMember_pure() {
		// The pureRandomGen production: a generator that draws nothing and yields the value.
		return PpureRandomGen.factory;
	}

}
