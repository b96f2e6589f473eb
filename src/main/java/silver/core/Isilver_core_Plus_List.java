package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.TopNode;

// instance Plus []
// A is the element type; callers may name it, and no member depends on it.
public class Isilver_core_Plus_List<A> implements CPlus {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Stateless, so every instance behaves the same.
	 */
	public Isilver_core_Plus_List() {
	}

	// Superclass Alt
	public final CAlt getSuper_silver_core_Alt() {
		// The Alt superclass is built with the same element type A on every call.
		return new Isilver_core_Alt_List<A> ( );
	}

	// Member empty
	public ConsCell getMember_empty() {
		// The empty list, the identity of list concatenation.
		return ( ConsCell.nil );
	}

}
