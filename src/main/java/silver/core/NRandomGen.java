/*
 * Holds the static attribute tables for nodes of the silver:core:RandomGen nonterminal and answers
 * common.Node's count and name queries from them through final overrides. Sizes come from Init,
 * and the arrays are indexed directly, so the indexes used must fall within those counts.
 * DecorationSiteWrapper puts an already-decorated node where an NRandomGen is needed: decoration
 * and structural queries go to that node, and every other query throws. Nonterminalton exposes the
 * nonterminal's name and shares occurs_inh with the getters.
 */
package silver.core;

import common.RTTIManager;

public abstract class NRandomGen extends common.Node {

/**
 * Fixed from Init when the class loads. Every array length below depends on these two values, so
 * the arrays must follow them in declaration order.
 */
public static final int num_inh_attrs = Init.count_inh__ON__RandomGen;
public static final int num_syn_attrs = Init.count_syn__ON__RandomGen;
/**
 * Entries are null until something stores a name. The getters below return that null rather than
 * failing, and an out-of-range index throws ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * A single static table of lazy defaults, one per synthesized index and common to all instances;
 * missing entries read as null.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
protected NRandomGen(final boolean isUnique) { super(isUnique); }
@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
/**
 * Reads the slot directly. If there are 2 synthesized attributes, index 2 throws and index 0
 * yields slot 0 or null.
 */
@Override public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
@Override public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
@Override public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
/**
 * Returns a freshly allocated empty array on each call. getAnno rejects every name to match.
 */
@Override public final String[] getAnnoNames() { return new String[0]; }
@Override public final Object getAnno(final String name) { 		throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

// Delegates to an already-decorated node; it is never decorated itself.
public static final class DecorationSiteWrapper extends NRandomGen {
	/**
	 * Written once, in the constructor, and used by every forwarding method. Nothing checks it for
	 * null up front.
	 */
	private common.DecoratedNode ref;

	public DecorationSiteWrapper(common.DecoratedNode ref) {
		// Always passes true up to common.Node, independent of ref.
		super(true);
		this.ref = ref;
	}

	/**
	 * Passes all arguments through and returns ref's result as is. The second overload does the
	 * same with the extra forwarding parent and flag.
	 */
	@Override public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) { return ref.decorate(parent, inhs, transInhs, transDecSites); }
	@Override public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) { return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans); }
	/**
	 * Reads the plain node under ref, so children, their count and the prodleton all reflect that
	 * node.
	 */
	@Override public common.TypeRep getType() {	return ref.getNode().getType(); }
	@Override public String getName() { return ref.getNode().getName(); }
	@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
	@Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
	@Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
	@Override public RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }

	/**
	 * Each method from here down throws SilverInternalError. The wrapper only stands in for ref,
	 * so child, local, forward and synthesized lookups on it have no answer.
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
	 * Synthesized attributes are available only through ref's DecoratedNode; asking the wrapper
	 * throws.
	 */
	@Override public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
}

/**
 * Created once during static initialization, after the attribute arrays.
 */
public static final RTTIManager.Nonterminalton<NRandomGen> nonterminalton =
	new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRandomGen> {
	@Override public String getName() {
		return "silver:core:RandomGen";
	}
	@Override public String[] getOccursInh() {
		// Returns the shared static array, not a copy, so a caller's change to it is seen by
		// getNameOfInhAttr.
		return occurs_inh;
	}
}

}
