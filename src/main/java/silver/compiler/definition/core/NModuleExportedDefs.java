/*
 * Gives the runtime its view of the ModuleExportedDefs nonterminal: how many inherited and
 * synthesized attribute slots it has, the name held in each slot, default synthesized equations
 * and a type descriptor. Every production subclass shares these static tables, and the final
 * getters only index into them. The nested wrapper stands where an undecorated ModuleExportedDefs
 * is expected but routes decoration to a node already decorated elsewhere, and it rejects all
 * lower-level decoration queries. No annotations exist on this nonterminal.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:definition:core:ModuleExportedDefs.
 */
public abstract class NModuleExportedDefs extends Node {
/**
 * Taken from Init; each table below is sized by one of these two counts, so, for example, a count
 * of 3 allows slots 0, 1 and 2 only.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ModuleExportedDefs;
public static final int num_syn_attrs = Init.count_syn__ON__ModuleExportedDefs;
/**
 * Entries are null until stored; getNameOfInhAttr and getNameOfSynAttr read them as they stand and
 * throw ArrayIndexOutOfBoundsException for an index outside the table.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Indexed like occurs_syn; getDefaultSynthesized returns null for any slot with no default stored.
 */
public static final Lazy defaultSynthesizedAttributes[] = new Lazy[num_syn_attrs];

/**
 * The flag is handed unchanged to Node.
 */
protected NModuleExportedDefs(final boolean isUnique) {	super(isUnique); }
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
/**
 * Always an empty list, so callers find nothing to pass to getAnno, which throws for every name.
 */
public final String[] getAnnoNames() { return new String[]{}; }
public final Object getAnno(final String fullName) {
	throw new SilverInternalError("Invalid annotation " + fullName);
}


/**
 * Stands in for an already decorated NModuleExportedDefs; decoration and structural queries are delegated to it.
 */
public static final class DecorationSiteWrapper extends NModuleExportedDefs {
	private DecoratedNode ref;
	/**
	 * The wrapper is built with isUnique true and keeps ref for its whole life; ref is the target
	 * of every delegating call.
	 */
	public DecorationSiteWrapper(final DecoratedNode ref) { super(true); this.ref = ref; }
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
		// Nothing is decorated on the wrapper itself; the parent and inherited arrays go to ref
		// and its result is returned as is.
		return this.ref.decorate(parent, inhs, transInhs, transDecSites);
	}
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
		// Same hand-off for the forwarding form, passing fwdParent and fwdTrans through.
		return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	}
	/**
	 * Structural queries read ref.getNode(), so callers inspecting children or the prodleton see
	 * the wrapped term, not the wrapper.
	 */
	public TypeRep getType() { return this.ref.getNode().getType(); }
	public String getName() { return this.ref.getNode().getName(); }
	public int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
	public Object getChild(final int child) { return this.ref.getNode().getChild(child); }
	public Object getChildLazy(final int child) {return this.ref.getNode().getChildLazy(child); }
	public RTTIManager.Prodleton<? extends Node> getProdleton() { return this.ref.getNode().getProdleton(); }
	/**
	 * These queries throw SilverInternalError because they are only meaningful on a node being
	 * decorated directly, and the wrapper never is: it owns no child inherited arrays, locals,
	 * forward or synthesized equations.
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
 * Describes the type at run time; getName returns the full grammar-qualified name.
 */
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NModuleExportedDefs> {
	public String getName() { return "silver:compiler:definition:core:ModuleExportedDefs"; }
	/**
	 * Hands out the shared static table rather than a copy, so a change through it is seen by
	 * every getNameOfInhAttr call.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}

/**
 * The single descriptor instance used for this nonterminal.
 */
public static final RTTIManager.Nonterminalton<NModuleExportedDefs> nonterminalton = new Nonterminalton();

} // end NModuleExportedDefs class declaration
