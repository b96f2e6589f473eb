package common;

/**
 * An undecorated tree node: one production applied to its children (each possibly still lazy).
 * The tables of equations are static in each production class and reached through the abstract
 * accessors; decorating the node pairs it with inherited attributes in a DecoratedNode.
 */
public abstract class Node implements Decorable, Typed {

	/**
	 * True when the node was built from unique references (decoration site wrappers): such a node
	 * may be decorated only once, and undecorating it rebuilds it from its undecorated children.
	 */
	protected final boolean isUnique;

	/**
	 * Fixed at construction; see the isUnique field for what it allows.
	 */
	protected Node(final boolean isUnique) {
		this.isUnique = isUnique;
	}

	public final boolean isUnique() {
		return isUnique;
	}

	// Decoration

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs,
			final Lazy[] transDecSites) {
		// No forward parent, so the node is decorated as an ordinary child and not as a forward.
		return new DecoratedNode(this, parent, inhs, transInhs, transDecSites, null, false);
	}

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs,
			final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
		// fwdParent and fwdTrans are given when this node is decorated as the forward of another.
		return new DecoratedNode(this, parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	}

	// Attribute tables of the nonterminal

	public abstract int getNumberOfInhAttrs();

	public abstract int getNumberOfSynAttrs();

	public abstract String getNameOfInhAttr(int index);

	public abstract String getNameOfSynAttr(int index);

	public abstract Lazy getDefaultSynthesized(int index);

	public abstract String[] getAnnoNames();

	public abstract Object getAnno(String name);

	// The production

	public abstract String getName();

	public abstract RTTIManager.Prodleton<? extends Node> getProdleton();

	/**
	 * Child indices for the child accessors below run from 0 to this count minus one.
	 */
	public abstract int getNumberOfChildren();

	/**
	 * Child value, forced.
	 */
	public abstract Object getChild(int index);

	/**
	 * Child value as stored, maybe still a Thunk.
	 */
	public abstract Object getChildLazy(int index);

	/**
	 * Where a child is decorated when it is decorated somewhere else (evaluated in this node's
	 * context, giving the DecoratedNode), or null.
	 */
	public abstract Lazy getChildDecSite(int index);

	public abstract Lazy[] getChildInheritedAttributes(int index);

	public abstract Lazy[][] getChildTransInheritedAttributes(int index);

	public abstract Lazy[] getChildTransDecSites(int index);

	public abstract int getNumberOfLocalAttrs();

	public abstract String getNameOfLocalAttr(int index);

	public abstract Lazy getLocal(int index);

	public abstract Lazy getLocalDecSite(int index);

	public abstract boolean getLocalIsForward(int index);

	public abstract Lazy[] getLocalInheritedAttributes(int index);

	public abstract Lazy[][] getLocalTransInheritedAttributes(int index);

	public abstract Lazy[] getLocalTransDecSites(int index);

	public abstract Lazy getSynthesized(int index);

	/**
	 * evalForward and getForwardInheritedAttributes are meaningful only when this is true;
	 * functions and ioval throw from them.
	 */
	public abstract boolean hasForward();

	public abstract Node evalForward(DecoratedNode context);

	/**
	 * Inherited equation given on the forward, or null (then the value is copied from the
	 * forwarding node).
	 */
	public abstract Lazy getForwardInheritedAttributes(int index);

	/**
	 * Rebuild this node from the undecorated forms of its children in context.
	 */
	public abstract Node evalUndecorate(DecoratedNode context);

	@Override
	public abstract TypeRep getType();

	@Override
	public String toString() {
		// Only the production name, not the children, so printing a node never forces them.
		return getName();
	}

}
