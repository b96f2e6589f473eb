/*
 * Supplies the attribute-table plumbing shared by every node of the silver:core:ParseResult
 * nonterminal. Counts read from Init size static name arrays and a default-synthesized table, and
 * final overrides answer common.Node's queries by indexing into them. The nested
 * DecorationSiteWrapper lets an existing DecoratedNode stand where an NParseResult is expected: it
 * passes decorate calls and structural queries to that node and throws on everything else. The
 * static Nonterminalton reports the nonterminal's name and returns the same occurs_inh array that
 * the node getters read.
 */
package silver.core;

import common.RTTIManager;

public abstract class NParseResult extends common.Node {

/**
 * Both counts are read from Init once, when this class initializes. The arrays below take their
 * lengths from them, so they must stay declared after these fields.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ParseResult;
public static final int num_syn_attrs = Init.count_syn__ON__ParseResult;
/**
 * Slots start out null, so a name getter returns null for any index that has not been filled. An
 * index at or past the count throws ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Because the table is static, one default per synthesized index is shared by all subclasses and
 * instances; any unset slot is null.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
protected NParseResult(final boolean isUnique) { super(isUnique); }
@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
/**
 * There is no bounds check here beyond the array's own. With 3 synthesized attributes, index 3
 * throws and index 1 returns slot 1, which may be null.
 */
@Override public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
@Override public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
@Override public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
/**
 * Each call builds a new empty array, which fits getAnno below: it accepts no name at all.
 */
@Override public final String[] getAnnoNames() { return new String[0]; }
@Override public final Object getAnno(final String name) { 		throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

// Delegates to an already-decorated node; it is never decorated itself.
public static final class DecorationSiteWrapper extends NParseResult {
	/**
	 * Only the constructor sets this field. A null ref is not caught here; it fails with a
	 * NullPointerException at the first forwarded call.
	 */
	private common.DecoratedNode ref;

	public DecorationSiteWrapper(common.DecoratedNode ref) {
		// Passes true to common.Node whatever ref holds.
		super(true);
		this.ref = ref;
	}

	/**
	 * Returns ref's own result, so no new DecoratedNode is made for the wrapper. The overload
	 * below passes fwdParent and fwdTrans through in the same way.
	 */
	@Override public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) { return ref.decorate(parent, inhs, transInhs, transDecSites); }
	@Override public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) { return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans); }
	/**
	 * Type, name, child and prodleton queries read the undecorated node behind ref, so any child
	 * index checks happen in that node.
	 */
	@Override public common.TypeRep getType() {	return ref.getNode().getType(); }
	@Override public String getName() { return ref.getNode().getName(); }
	@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
	@Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
	@Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
	@Override public RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }

	/**
	 * Every method from here to the end of the class throws SilverInternalError, because the
	 * wrapper is never the node under decoration. Reaching one means it was treated as that node.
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
	 * Synthesized values have to be read from the DecoratedNode that ref holds, not from the
	 * wrapper.
	 */
	@Override public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
}

/**
 * A single shared instance, built during class initialization after the arrays above.
 */
public static final RTTIManager.Nonterminalton<NParseResult> nonterminalton =
	new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParseResult> {
	@Override public String getName() {
		return "silver:core:ParseResult";
	}
	/**
	 * Returns the static array itself, not a copy. A caller that writes into it changes what
	 * getNameOfInhAttr reports on every node.
	 */
	@Override public String[] getOccursInh() {
		return occurs_inh;
	}
}

}
