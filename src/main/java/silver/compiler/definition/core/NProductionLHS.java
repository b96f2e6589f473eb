/*
 * Base class for nodes of the ProductionLHS nonterminal. Subclasses share static attribute tables
 * sized from Init counts, and the Node metadata getters read those tables. The source location
 * annotation is demanded once and then cached. DecorationSiteWrapper lets an already decorated
 * node stand in for an undecorated one: it hands decorate calls and structural queries to the
 * DecoratedNode it holds, and its other Node methods throw. The Nonterminalton exposes the
 * qualified name and the inherited attribute names for runtime type lookups.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NProductionLHS extends Node implements Alocation {

/**
 * The Init counts fix the lengths of the three arrays below, so any index passed to the getters
 * must lie in 0 to count minus one or the array access throws.
 */
public final static int num_inh_attrs = Init.count_inh__ON__ProductionLHS;
public final static int num_syn_attrs = Init.count_syn__ON__ProductionLHS;
/**
 * Name tables are indexed by attribute index and shared by all subclasses. getNameOfInhAttr and
 * getNameOfSynAttr return their entries directly.
 */
public final static String[] occurs_inh = new String[num_inh_attrs];
public final static String[] occurs_syn = new String[num_syn_attrs];
public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

protected NProductionLHS(final boolean isUnique, final Object anno_silver_core_location) {
	super(isUnique);
	this.anno_silver_core_location = anno_silver_core_location;
}

/**
 * Holds whatever the constructor received until the first getAnno_silver_core_location call, then
 * the demanded NLocation.
 */
protected Object anno_silver_core_location;
@Override
public final silver.core.NLocation getAnno_silver_core_location() {
	// The cast throws ClassCastException if the demanded value is not an NLocation. Storing the
	// result back means later calls demand the computed value, not the original object.
	NLocation result = (NLocation) Util.demand(anno_silver_core_location);
	anno_silver_core_location = result;
	return result;
}

@Override
public final int getNumberOfInhAttrs() { return num_inh_attrs; }

@Override
public final int getNumberOfSynAttrs() { return num_syn_attrs; }

@Override
public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }

@Override
public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }

@Override
public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }

/* Annotations */
@Override
public final String[] getAnnoNames() {
	// A new array is built on each call, so a caller that changes it affects no other caller.
	return new String[] {"silver:core:location"};
}
@Override
public final Object getAnno(final String name) {
	// Only the location annotation is known. A null name throws NullPointerException here, and any
	// other name reaches the SilverInternalError below.
	if (name.equals("silver:core:location")) {
		return getAnno_silver_core_location();
	}
	throw new SilverInternalError("Invalid annotation " + name);
}

public final static class DecorationSiteWrapper extends NProductionLHS {
	private DecoratedNode ref;

	public DecorationSiteWrapper(final DecoratedNode ref) {
		// Unique is passed as true, and the location is demanded now. The cast fails with
		// ClassCastException if ref holds a node of another nonterminal, and the wrapper stores a
		// computed NLocation.
		super(true, ((NProductionLHS) ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}

	/**
	 * Both overloads pass every argument unchanged to ref, so the result is whatever ref's
	 * decorate returns.
	 */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes, final Lazy[][] transInheritedAttributes, final Lazy[] transDecSites) {
		return ref.decorate(parent, inheritedAttributes, transInheritedAttributes, transDecSites);
	}

	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes, final Lazy[][] transInheritedAttributes, final Lazy[] transDecSites, final DecoratedNode forwardParent, final boolean forwardTrans) {
		return ref.decorate(parent, inheritedAttributes, transInheritedAttributes, transDecSites, forwardParent, forwardTrans);
	}

	/**
	 * The structural getters read ref.getNode() on every call and cache nothing.
	 */
	public TypeRep getType() {
		return ref.getNode().getType();
	}
	public String getName() {
		return ref.getNode().getName();
	}

	public int getNumberOfChildren() {
		return ref.getNode().getNumberOfChildren();
	}
	public Object getChild(final int index) {
		return ref.getNode().getChild(index);
	}
	public Object getChildLazy(final int index) {
		return ref.getNode().getChildLazy(index);
	}

	public RTTIManager.Prodleton<? extends Node> getProdleton() {
		return ref.getNode().getProdleton();
	}

	// Never allowed to be decorated.
	public Lazy getChildDecSite(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy[] getChildInheritedAttributes(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy[][] getChildTransInheritedAttributes(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy[] getChildTransDecSites(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}

	/**
	 * Local, forward and synthesized queries throw the same way. Apart from the decorate
	 * overloads, only the type, name, child and prodleton getters work on a wrapper.
	 */
	public int getNumberOfLocalAttrs() {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public String getNameOfLocalAttr(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy getLocal(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy getLocalDecSite(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public boolean getLocalIsForward(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy[] getLocalInheritedAttributes(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy[][] getLocalTransInheritedAttributes(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy[] getLocalTransDecSites(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}

	public boolean hasForward() {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Node evalUndecorate(final DecoratedNode context) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy getForwardInheritedAttributes(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}

	public Lazy getSynthesized(int i) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
}

public final static RTTIManager.Nonterminalton<NProductionLHS> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionLHS> {
	public Nonterminalton() { super(); }
	public String getName() {
		return "silver:compiler:definition:core:ProductionLHS";
	}
	public String[] getOccursInh() {
		// Returns the static array itself, not a copy, so it holds the same names that
		// getNameOfInhAttr reads.
		return occurs_inh;
	}
}

}
