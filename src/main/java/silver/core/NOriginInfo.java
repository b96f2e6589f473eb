/*
 * Forms the abstract runtime base for nodes of the nonterminal silver:core:OriginInfo. It follows
 * the NamedAST layout but keeps no origin of its own, and it does not implement Tracked. The
 * static name tables and default-synthesized array are sized from Init counts, and the
 * Nonterminalton reports the name and inherited-attribute table. DecorationSiteWrapper forwards
 * decoration and structure to a decorated node and throws on all attribute queries.
 */
package silver.core;

import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NOriginInfo extends common.Node {
/**
 * Both values are fixed when the class initializes, so Init's counts must be ready first; the
 * tables below take their sizes from them.
 */
public static final int num_inh_attrs = Init.count_inh__ON__OriginInfo;
public static final int num_syn_attrs = Init.count_syn__ON__OriginInfo;
/**
 * Only allocated here, with null entries; this class writes nothing into them, and indices outside
 * their bounds throw.
 */
public static final String occurs_inh[] = new String[num_inh_attrs];
public static final String occurs_syn[] = new String[num_syn_attrs];
/**
 * A single array serves all OriginInfo nodes; unfilled slots read as null.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final common.Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
/**
 * With no annotations declared, a new empty array is returned on each call.
 */
public final String[] getAnnoNames() {
return new String[] {
};
}
/**
 * No annotation names exist, so every lookup ends in this error.
 */
public final Object getAnno(final String name) {
throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * Wraps an already decorated OriginInfo node. Unlike the NamedAST wrappers it takes no origin
 * argument and does not override duplicate or updateOriginInfo.
 */
public final static class DecorationSiteWrapper extends NOriginInfo {
/**
 * Assigned once in the constructor; each delegating call dereferences it, so null fails on first
 * use.
 */
private common.DecoratedNode ref;
public DecorationSiteWrapper(final common.DecoratedNode ref) {
// The wrapper is always created as a unique node.
super(true);
this.ref = ref;
}
/**
 * Decoration is handed to ref with all of its arguments, and ref's result is returned as the
 * decoration.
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
 * Type, name, children and prodleton all come from the node under ref.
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
 * This and the queries below throw, since the wrapper itself is never decorated; ref answers
 * attribute queries.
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
} // end class DecorationSiteWrapper



public final static RTTIManager.Nonterminalton<NOriginInfo> nonterminalton = new Nonterminalton();

@SuppressWarnings("unchecked")
public final static class Nonterminalton extends RTTIManager.Nonterminalton<NOriginInfo> {
@Override
public String getName() {
	return "silver:core:OriginInfo";
}
@Override
public String[] getOccursInh() {
	return occurs_inh;
}
}


/**
 * Only isUnique is passed up; this nonterminal stores no origin field.
 */
protected NOriginInfo(final boolean isUnique) {
super(isUnique);
}

}
