/*
 * Supplies the Plus instance for Maybe: its empty value is nothing, and its Alt superclass is the
 * Maybe Alt instance.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

// instance Plus Maybe
public class Isilver_core_Plus_silver_core_Maybe implements CPlus {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Plus_silver_core_Maybe() {
	}

	// Superclass Alt
	public final CAlt getSuper_silver_core_Alt() {
		return new Isilver_core_Alt_silver_core_Maybe ( );
	}

	// Member empty
	public NMaybe getMember_empty() {
		return ( new Pnothing(false) );
	}

}
