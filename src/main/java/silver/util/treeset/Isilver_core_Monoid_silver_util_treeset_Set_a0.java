package silver.util.treeset;

import common.ConsCell;
import common.DecoratedNode;
import common.TopNode;
import common.rawlib.RawTreeMap;

import java.util.TreeMap;

import silver.core.CMonoid;
import silver.core.COrd;
import silver.core.CSemigroup;

/**
 * Monoid instance for Set, for an Ord element type: mempty is the empty set ordered by the
 * dictionary's compare, and append is the union.
 */
public class Isilver_core_Monoid_silver_util_treeset_Set_a0 implements CMonoid {
	static final DecoratedNode context = TopNode.singleton;
	public final COrd d_silver_core_Ord_a0;

	public Isilver_core_Monoid_silver_util_treeset_Set_a0(final COrd d_silver_core_Ord_a0) {
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}

	public CSemigroup getSuper_silver_core_Semigroup() {
		// The Semigroup instance takes no Ord dictionary, so the one held here is not passed on.
		return new Isilver_core_Semigroup_silver_util_treeset_Set_a0();
	}

	public TreeMap<Object, ConsCell> getMember_mempty() {
		// mempty is ordered by this dictionary's compare. In a union where it comes first, the
		// result keeps this ordering.
		return RawTreeMap.empty(d_silver_core_Ord_a0.getMember_compare());
	}
}
