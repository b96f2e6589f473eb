/*
 * Monad dictionary for IO, which supplies the IO Applicative and Bind dictionaries as its
 * superclasses; each getter builds a new instance on every call.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

// instance Monad IO
public class Isilver_core_Monad_silver_core_IO implements CMonad {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Monad_silver_core_IO() {
	}

	// Superclass Applicative
	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_silver_core_IO ( );
	}

	// Superclass Bind
	public final CBind getSuper_silver_core_Bind() {
		return new Isilver_core_Bind_silver_core_IO ( );
	}

}
