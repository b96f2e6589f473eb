/*
 * Provides the abstract runtime base for nodes of the nonterminal silver:core:NamedAST. It holds
 * static attribute-name tables sized from counts in Init, a shared Nonterminalton for runtime type
 * lookups, and the origin info each node carries. DecorationSiteWrapper stands in for a node that
 * is already decorated. It passes decoration and structural queries through to that decorated
 * node, and it throws on every attribute or forwarding query.
 */
package silver.core;

import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.TypeRep;

public abstract class NNamedAST extends common.Node implements Tracked {
/**
 * Both counts are read once, at class initialization, so Init must have them set by then; every
 * array below is sized from them and keeps that size.
 */
public static final int num_inh_attrs = Init.count_inh__ON__NamedAST;
public static final int num_syn_attrs = Init.count_syn__ON__NamedAST;
/**
 * These tables are only allocated here, with null entries, and this class never writes them. An
 * index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
 */
public static final String occurs_inh[] = new String[num_inh_attrs];
public static final String occurs_syn[] = new String[num_syn_attrs];
/**
 * One array is shared by all nodes of this nonterminal, and getDefaultSynthesized returns null for
 * any slot nothing has stored into.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final common.Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
/**
 * No annotations are declared, so each call builds and returns a fresh empty array.
 */
public final String[] getAnnoNames() {
return new String[] {
};
}
/**
 * With no annotation names, every name fails here, null included; a null name gives the message
 * "Invalid annotation null".
 */
public final Object getAnno(final String name) {
throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * The origin field is final and is set only here, so a node's origin cannot change once built;
 * null is stored as given.
 */
protected NNamedAST(final NOriginInfo _o, final boolean isUnique) {
super(isUnique);
this.origin = _o;
} // end constructor

/**
 * Reuses an existing decorated node where an undecorated NamedAST is expected, keeping no children
 * or attributes of its own.
 */
public final static class DecorationSiteWrapper extends NNamedAST {
/**
 * Set only by the constructor; every delegating method dereferences it, so a null ref fails with
 * NullPointerException on first use.
 */
private common.DecoratedNode ref;
public DecorationSiteWrapper(final NOriginInfo origin, final common.DecoratedNode ref) {
// Always passes isUnique as true.
super(origin, true);
this.ref = ref;
}
/**
 * No new tree is decorated. The supplied inherited, translation and decoration-site arrays go to
 * ref, and whatever ref returns stands in for a decoration of this wrapper.
 */
@Override
public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh, common.Lazy[][] transInh, common.Lazy[] transDecSites) {
return ref.decorate(parent, inh, transInh, transDecSites);
}
@Override
public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh, common.Lazy[][] transInh, common.Lazy[] transDecSites,
	common.DecoratedNode fwdParent, boolean fwdTrans) {
return ref.decorate(parent, inh, transInh, transDecSites, fwdParent, fwdTrans);
}
/**
 * Type, name, children and prodleton come from the node under ref, so the wrapper reports the same
 * production shape as the node it wraps.
 */
@Override
public TypeRep getType() {
return ref.getNode().getType();
}
@Override
public String getName() {
return ref.getNode().getName();
}
@Override
public int getNumberOfChildren() {
return ref.getNode().getNumberOfChildren();
}
@Override
public Object getChild(final int index) {
return ref.getNode().getChild(index);
}
@Override
public Object getChildLazy(final int index) {
return ref.getNode().getChildLazy(index);
}
@Override
public RTTIManager.Prodleton<? extends common.Node> getProdleton() {
	return ref.getNode().getProdleton();
}
/**
 * This and the queries below throw because decoration goes through ref, and that decorated node
 * answers these itself; reaching here means the wrapper was treated as the decorated node.
 */
@Override
public common.Lazy getChildDecSite(int i) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int i) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy[] getChildTransDecSites(final int i) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public int getNumberOfLocalAttrs() {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public String getNameOfLocalAttr(int index) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy getLocal(int index) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy getLocalDecSite(int index) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public boolean getLocalIsForward(int index) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy[] getLocalInheritedAttributes(int index) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy[][] getLocalTransInheritedAttributes(int index) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy[] getLocalTransDecSites(int index) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public boolean hasForward() {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public Node evalUndecorate(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy getForwardInheritedAttributes(int i) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public common.Lazy getSynthesized(int i) {
throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
/**
 * A wrapper belongs only where a decorated node is reused, so copying one as part of an
 * undecorated tree is an internal error.
 */
@Override
public NNamedAST duplicate(final Node redex, final common.ConsCell subst) {
	throw new common.exceptions.SilverInternalError("Decoration site wrapper node should not exist in undecorated tree!");
}
/**
 * Builds a new wrapper that shares the same ref, because origin is final; this wrapper stays
 * unchanged.
 */
@Override
public NNamedAST updateOriginInfo(final NOriginInfo oi) {
	return new DecorationSiteWrapper(oi, ref);
}
} // end class DecorationSiteWrapper



public final static RTTIManager.Nonterminalton<NNamedAST> nonterminalton = new Nonterminalton();

@SuppressWarnings("unchecked")
public final static class Nonterminalton extends RTTIManager.Nonterminalton<NNamedAST> {
@Override
public String getName() {
	return "silver:core:NamedAST";
}
/**
 * Returns the static array itself, not a copy, so a caller that writes into it changes the names
 * every node reports.
 */
@Override
public String[] getOccursInh() {
	return occurs_inh;
}
}

protected final NOriginInfo origin;
public final NOriginInfo getOrigin() {
	return this.origin;
}
}
