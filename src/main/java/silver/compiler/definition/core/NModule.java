/*
 * Describes the Module nonterminal to the runtime with fixed counts of inherited and synthesized
 * attributes, per-slot name tables, default synthesized equations and a type descriptor. Concrete
 * productions extend the abstract class and supply children, locals and equations, while the
 * shared static tables answer every count and name query through the final getters. The nested
 * wrapper lets a node that already has a decorated form sit where an undecorated Module is
 * expected, handing decoration to that existing DecoratedNode. Module carries no annotations.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:definition:core:Module.
 */
public abstract class NModule extends Node {
/**
 * Both counts come from Init and fix the length of every per-slot table below, so valid slot
 * indices run from 0 to one less than the count.
 */
public static final int num_inh_attrs = Init.count_inh__ON__Module;
public static final int num_syn_attrs = Init.count_syn__ON__Module;
/**
 * The name tables start filled with null; the name getters return whatever is stored at a slot
 * when called, and an index at or past the count throws ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * One entry per synthesized slot, shared by every Module node; a slot never set yields null from
 * getDefaultSynthesized.
 */
public static final Lazy defaultSynthesizedAttributes[] = new Lazy[num_syn_attrs];

/**
 * isUnique goes straight to Node; the wrapper below always passes true.
 */
protected NModule(final boolean isUnique) {	super(isUnique); }
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
/**
 * A new empty array on each call, in step with getAnno, which accepts no name at all.
 */
public final String[] getAnnoNames() { return new String[]{}; }
public final Object getAnno(final String fullName) {
	throw new SilverInternalError("Invalid annotation " + fullName);
}


/**
 * Stands in for an already decorated NModule; decoration and structural queries are delegated to it.
 */
public static final class DecorationSiteWrapper extends NModule {
	private DecoratedNode ref;
	/**
	 * ref is set once here and is the only state the wrapper uses; every delegating method below
	 * reads it.
	 */
	public DecorationSiteWrapper(final DecoratedNode ref) { super(true); this.ref = ref; }
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
		// The arguments pass through unchanged, so the result is whatever ref gives for them, not
		// a decoration of this wrapper object.
		return this.ref.decorate(parent, inhs, transInhs, transDecSites);
	}
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
		return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	}
	/**
	 * Type, name, children and prodleton come from the node under ref, so the wrapper reports the
	 * same production shape as the wrapped term.
	 */
	public TypeRep getType() { return this.ref.getNode().getType(); }
	public String getName() { return this.ref.getNode().getName(); }
	public int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
	public Object getChild(final int child) { return this.ref.getNode().getChild(child); }
	public Object getChildLazy(final int child) {return this.ref.getNode().getChildLazy(child); }
	public RTTIManager.Prodleton<? extends Node> getProdleton() { return this.ref.getNode().getProdleton(); }
	/**
	 * From here down every per-node decoration query throws, because the wrapper holds no child
	 * inherited sets, locals, forward or equations of its own; decoration must go through decorate
	 * above.
	 */
	public Lazy getChildDecSite(final int child) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public String getNameOfLocalAttr(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[] getLocalTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
}

/**
 * getName gives the full grammar-qualified name; getOccursInh exposes the inherited-name table.
 */
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NModule> {
	public String getName() { return "silver:compiler:definition:core:Module"; }
	/**
	 * Returns the static array itself, so a caller writing into it also changes what
	 * getNameOfInhAttr reports.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}

public static final RTTIManager.Nonterminalton<NModule> nonterminalton = new Nonterminalton();

} // end NModule class declaration
