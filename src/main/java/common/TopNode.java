/*
 * Stands for the context above every tree and carries the global origin context. Every attribute,
 * forward, undecorate, type or decorate request made of it throws an internal error.
 */
package common;

import common.exceptions.SilverInternalError;

/**
 * The context above every tree: global values and top-level decorations are evaluated in it. It
 * has no node, so it supplies no attributes.
 */
public final class TopNode extends DecoratedNode {

	public static final TopNode singleton = new TopNode();

	private TopNode() {
		// Every constructor argument except the flag and GLOBAL_CONTEXT is null. RandomGen and
		// Reflection pass singleton as the parent when they decorate a node to reach its forward.
		super(null, null, null, null, null, null, false, OriginContext.GLOBAL_CONTEXT);
	}

	@Override
	public Object inherited(final int attribute) {
		throw new SilverInternalError("Inherited attribute demanded of the top of the tree (no parent supplied it)");
	}

	@Override
	public <T> T synthesized(final int attribute) {
		throw new SilverInternalError("Synthesized attribute demanded of the top of the tree");
	}

	@Override
	public DecoratedNode forward() {
		throw new SilverInternalError("The top of the tree does not forward");
	}

	@Override
	public Node undecorate() {
		throw new SilverInternalError("The top of the tree has no node to undecorate");
	}

	@Override
	public TypeRep getType() {
		throw new SilverInternalError("The top of the tree has no type");
	}

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs,
			final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
		throw new SilverInternalError("The top of the tree cannot be decorated");
	}

	@Override
	public String toString() {
		return "top of the tree";
	}

}
