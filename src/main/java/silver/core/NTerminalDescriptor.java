/*
 * Backs every node of the silver:core:TerminalDescriptor nonterminal with static attribute tables
 * sized from counts in Init. Final overrides serve common.Node's count, name and
 * default-synthesized queries by indexing those tables. The nested DecorationSiteWrapper stands in
 * for an already-decorated node. It forwards decorate and structural queries to that node, and it
 * throws for child, local, forward and synthesized lookups on itself. The static Nonterminalton
 * supplies the nonterminal's name and returns the same occurs_inh array the node getters read.
 */
package silver.core;

import common.RTTIManager;

public abstract class NTerminalDescriptor extends common.Node {

/**
 * Taken from Init once, when the class initializes. The arrays declared next depend on these
 * values, so this declaration order must be kept.
 */
public static final int num_inh_attrs = Init.count_inh__ON__TerminalDescriptor;
public static final int num_syn_attrs = Init.count_syn__ON__TerminalDescriptor;
/**
 * New string arrays hold null in every slot, so an unfilled name comes back as null. Any index at
 * or beyond the count throws ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * One static table of lazy defaults per synthesized index, shared by every instance; empty slots
 * are null.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
protected NTerminalDescriptor(final boolean isUnique) { super(isUnique); }
@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
/**
 * No separate range check: given 3 synthesized attributes, index 3 throws, and index 0 returns
 * slot 0, which may be null.
 */
@Override public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
@Override public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
@Override public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
/**
 * Returns a new empty array per call. getAnno pairs with this by throwing for any name.
 */
@Override public final String[] getAnnoNames() { return new String[0]; }
@Override public final Object getAnno(final String name) { 		throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

// Delegates to an already-decorated node; it is never decorated itself.
public static final class DecorationSiteWrapper extends NTerminalDescriptor {
	/**
	 * Set only in the constructor and dereferenced by every forwarding call. A null here fails
	 * later, with a NullPointerException, not at construction.
	 */
	private common.DecoratedNode ref;

	public DecorationSiteWrapper(common.DecoratedNode ref) {
		// Always hands true to common.Node, whatever ref is.
		super(true);
		this.ref = ref;
	}

	/**
	 * Returns the DecoratedNode produced by ref, so the wrapper never gets a decoration of its
	 * own. The next overload also passes fwdParent and fwdTrans through unchanged.
	 */
	@Override public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) { return ref.decorate(parent, inhs, transInhs, transDecSites); }
	@Override public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) { return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans); }
	/**
	 * Reads the undecorated node behind ref, so child counts and child index checks are that
	 * node's own.
	 */
	@Override public common.TypeRep getType() {	return ref.getNode().getType(); }
	@Override public String getName() { return ref.getNode().getName(); }
	@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
	@Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
	@Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
	@Override public RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }

	/**
	 * From here to the end of the class, each method throws SilverInternalError. The wrapper is
	 * never the node being decorated, so none of these lookups has a meaningful answer on it.
	 */
	@Override public common.Lazy getChildDecSite(final int child) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Lazy[] getChildInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Lazy[][] getChildTransInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Lazy[] getChildTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

	@Override public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Lazy[] getLocalTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

	@Override public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Node evalForward(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Node evalUndecorate(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override public common.Lazy getForwardInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

	/**
	 * Synthesized values must come from ref's DecoratedNode; asking the wrapper throws.
	 */
	@Override public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
}

/**
 * Built once during static initialization, after the attribute arrays above.
 */
public static final RTTIManager.Nonterminalton<NTerminalDescriptor> nonterminalton =
	new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTerminalDescriptor> {
	@Override public String getName() {
		return "silver:core:TerminalDescriptor";
	}
	@Override public String[] getOccursInh() {
		// Returns the static array itself. A caller's writes to it change the names every node's
		// getNameOfInhAttr returns.
		return occurs_inh;
	}
}

}
