package silver.core;

import common.DecoratedNode;
import common.TopNode;

// instance Plus f => Monoid f<a>
// A is the element type; callers may name it, and no member depends on it.
public class Isilver_core_Monoid_a0_a1<A> implements CMonoid {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Plus dictionary for f. Both the Semigroup and mempty come from it, so empty is the identity
	 * for alt.
	 */
	public final CPlus d_silver_core_Plus_a0;
	public Isilver_core_Monoid_a0_a1(CPlus d_silver_core_Plus_a0) {
		this.d_silver_core_Plus_a0 = d_silver_core_Plus_a0;
	}

	// Superclass Semigroup
	public final CSemigroup getSuper_silver_core_Semigroup() {
		// The Semigroup is built over the Plus instance's own Alt, so append is its alt.
		return new Isilver_core_Semigroup_a0_a1<Object, A> (d_silver_core_Plus_a0.getSuper_silver_core_Alt() );
	}

	// Member mempty
	public Object getMember_mempty() {
		// The Plus instance's empty, for lists the empty list.
		return ( d_silver_core_Plus_a0.getMember_empty() );
	}

}
