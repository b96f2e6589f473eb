package common;

/**
 * A value that can be decorated with inherited attributes: nonterminal nodes, their decoration
 * site wrappers, and decorated nodes themselves (which then take the inherited equations of the
 * site that really decorates them).
 */
public interface Decorable {

	/**
	 * Decorate with inherited equations inhs (evaluated in parent), the inherited equations of
	 * translation attributes transInhs (per synthesized slot) and their decoration sites.
	 */
	DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites);

	/**
	 * As above, for a node decorated as the forward of fwdParent: inherited attributes without an
	 * equation here are copied from fwdParent (or from its forward-inherited equations).
	 */
	DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites,
			DecoratedNode fwdParent, boolean fwdTrans);

	/**
	 * A synthesized attribute of this value decorated: of a decorated node, its own; of an
	 * undecorated node, the attribute of the node decorated with no inherited attributes.
	 */
	default <T> T synthesized(final int index) {
		// Decorated at the top with no inherited equations, so an attribute that needs an
		// inherited attribute has no equation for it.
		return decorate(TopNode.singleton, null, null, null).synthesized(index);
	}

}
