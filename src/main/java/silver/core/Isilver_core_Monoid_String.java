package silver.core;

import common.DecoratedNode;
import common.StringCatter;
import common.TopNode;

// instance Monoid String
public class Isilver_core_Monoid_String implements CMonoid {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Monoid_String() {
	}

	// Superclass Semigroup
	public final CSemigroup getSuper_silver_core_Semigroup() {
		// mempty must stay the identity for this Semigroup's append, on either side.
		return new Isilver_core_Semigroup_String ( );
	}

	// Member mempty
	public StringCatter getMember_mempty() {
		// The empty string, so appending it on either side leaves a string unchanged.
		return ( new StringCatter("") );
	}

}
