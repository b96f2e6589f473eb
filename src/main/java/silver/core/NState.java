/*
 * Provides the common.Node attribute bookkeeping for every node of the silver:core:State
 * nonterminal. Static counts from Init fix the sizes of the inherited-name, synthesized-name and
 * default-synthesized arrays, and final getters answer by indexing into them.
 * DecorationSiteWrapper wraps an existing DecoratedNode so it can be used as an NState: decorate
 * calls and structure queries are delegated to it, and all remaining queries throw. Nonterminalton
 * gives the nonterminal's name and the same occurs_inh array the getters use.
 */
package silver.core;

import common.RTTIManager;

public abstract class NState extends common.Node {

/**
 * Set from Init during class initialization. The arrays after these fields are sized by them, so
 * they must not be moved above.
 */
public static final int num_inh_attrs = Init.count_inh__ON__State;
public static final int num_syn_attrs = Init.count_syn__ON__State;
/**
 * Each entry starts null, and the name getters return it unchanged. An index of the count or
 * higher throws ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Static and shared across all NState instances. Slots with no default stay null.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
protected NState(final boolean isUnique) { super(isUnique); }
@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
/**
 * Direct array access: with 4 synthesized attributes, index 4 throws, while index 2 returns
 * whatever Lazy is in slot 2, possibly null.
 */
@Override public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
@Override public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
@Override public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
/**
 * Builds a new empty array each time, consistent with getAnno below, which throws for any name
 * including null.
 */
@Override public final String[] getAnnoNames() { return new String[0]; }
@Override public final Object getAnno(final String name) { 		throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

// Delegates to an already-decorated node; it is never decorated itself.
public static final class DecorationSiteWrapper extends NState {
	/**
	 * Assigned once by the constructor. A null value only shows up as a NullPointerException when
	 * a forwarding method runs.
	 */
	private common.DecoratedNode ref;

	public DecorationSiteWrapper(common.DecoratedNode ref) {
		// Hands true to common.Node no matter what ref is.
		super(true);
		this.ref = ref;
	}

	/**
	 * Delegates to ref and returns its result, so decorating the wrapper yields ref's decoration.
	 * The six-argument overload forwards fwdParent and fwdTrans too.
	 */
	@Override public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) { return ref.decorate(parent, inhs, transInhs, transDecSites); }
	@Override public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) { return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans); }
	/**
	 * Answers from ref.getNode(), so the wrapper mirrors that node's type, name, children and
	 * prodleton.
	 */
	@Override public common.TypeRep getType() {	return ref.getNode().getType(); }
	@Override public String getName() { return ref.getNode().getName(); }
	@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
	@Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
	@Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
	@Override public RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }

	/**
	 * All methods below throw SilverInternalError, because the wrapper is never itself decorated.
	 * Hitting one means code asked the wrapper for data that belongs to a decorated node.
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
	 * Synthesized attributes live on ref's DecoratedNode, so this lookup throws.
	 */
	@Override public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
}

/**
 * One shared instance, made during class initialization after the arrays.
 */
public static final RTTIManager.Nonterminalton<NState> nonterminalton =
	new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NState> {
	@Override public String getName() {
		return "silver:core:State";
	}
	@Override public String[] getOccursInh() {
		// Returns the static array by reference. Writing into it alters the names getNameOfInhAttr
		// returns for all nodes.
		return occurs_inh;
	}
}

}
