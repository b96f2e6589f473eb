package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;
import common.Util;

// instance Alt f => Semigroup f<a>
// F and A are the constructor and element types; callers may name them, and no member
// depends on them.
public class Isilver_core_Semigroup_a0_a1<F, A> implements CSemigroup {

	static final DecoratedNode context = TopNode.singleton;

	public final CAlt d_silver_core_Alt_a0;
	/**
	 * The Alt dictionary for f is read only when append is called, so a null dictionary fails
	 * there rather than here.
	 */
	public Isilver_core_Semigroup_a0_a1(CAlt d_silver_core_Alt_a0) {
		this.d_silver_core_Alt_a0 = d_silver_core_Alt_a0;
	}

	// Member append
	public NodeFactory<Object> getMember_append() {
		// append is the Alt instance's alt itself, so for lists it is concatenation:
		// append([1], [2, 3]) is [1, 2, 3].
		return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Alt_a0.getMember_alt());
	}

}
