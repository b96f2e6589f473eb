package common;

/**
 * A node of a nonterminal that records where it came from (its origin information).
 */
public interface Tracked {

	silver.core.NOriginInfo getOrigin();

	/**
	 * A copy of this tree whose origins point back at this one; redex is the node whose rewrite made
	 * it (or null) and notes are the origin notes to attach.
	 */
	Node duplicate(Node redex, ConsCell notes);

	/**
	 * The same node with its origin information replaced.
	 */
	Node updateOriginInfo(silver.core.NOriginInfo origin);

	/**
	 * This node as the forward of forwardParent: the same node with an origin saying it was set
	 * at forwarding from forwardParent, noting where the forward equation is.
	 */
	default Node duplicateForForwarding(final Node forwardParent, final String location) {
		// Only the origin is replaced. The notes are a single debug note giving the location of
		// the forward equation.
		return updateOriginInfo(new silver.core.PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, forwardParent,
				new ConsCell(new silver.core.PoriginDbgNote(false, new StringCatter(location)), ConsCell.nil), false));
	}

}
