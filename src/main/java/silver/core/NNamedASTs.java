/*
 * Gives nodes of the list-like nonterminal silver:core:NamedASTs their shared runtime base, with
 * the same layout as NamedAST. Attribute counts from Init size the static name and
 * default-synthesized tables, and the final accessors index straight into them.
 * DecorationSiteWrapper lets an already decorated node appear where an undecorated one is
 * expected: it forwards decorate and structural queries to that node, and it refuses all attribute
 * work. Each node keeps its origin info in a final field set at construction.
 */
package silver.core;

import common.ConsCell;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.TypeRep;

public abstract class NNamedASTs extends common.Node implements Tracked {
/**
 * Read during class initialization, so Init must already hold these counts; the arrays below are
 * sized from them once.
 */
public static final int num_inh_attrs = Init.count_inh__ON__NamedASTs;
public static final int num_syn_attrs = Init.count_syn__ON__NamedASTs;
/**
 * This class only allocates these tables, with null slots, and never fills them; indices must lie
 * in 0 to count minus one.
 */
public static final String occurs_inh[] = new String[num_inh_attrs];
public static final String occurs_syn[] = new String[num_syn_attrs];
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final common.Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
/**
 * An empty array is returned, built anew on each call, because this nonterminal has no
 * annotations.
 */
public final String[] getAnnoNames() {
return new String[] {
};
}
/**
 * Any name reaches the error, since no annotation exists to match it.
 */
public final Object getAnno(final String name) {
throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * The origin must be given here because the field is final; null is accepted.
 */
protected NNamedASTs(final NOriginInfo _o, final boolean isUnique) {
super(isUnique);
this.origin = _o;
} // end constructor

/**
 * Wraps a decorated node so it can be reused as a child value without decorating it again.
 */
public final static class DecorationSiteWrapper extends NNamedASTs {
private common.DecoratedNode ref;
public DecorationSiteWrapper(final NOriginInfo origin, final common.DecoratedNode ref) {
// Wrappers are always unique nodes, whatever the node under ref is.
super(origin, true);
this.ref = ref;
}
/**
 * Both decorate overloads hand every argument to ref and return its result, so the forwarding
 * flags and parent reach the wrapped node unchanged.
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
 * Structural queries read the undecorated node behind ref, so children and prodleton match that
 * node exactly.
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
 * Every attribute, local and forward query throws, since the wrapper is never the node that
 * decoration actually runs on.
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
 * A wrapper existing in an undecorated tree means a decorated node leaked into it, so duplication
 * is refused.
 */
@Override
public NNamedASTs duplicate(final common.Node redex, final ConsCell subst) {
	throw new common.exceptions.SilverInternalError("Decoration site wrapper node should not exist in undecorated tree!");
}
/**
 * Returns a new wrapper over the same ref with the new origin, because the field cannot be
 * reassigned.
 */
@Override
public NNamedASTs updateOriginInfo(final NOriginInfo oi) {
	return new DecorationSiteWrapper(oi, ref);
}
} // end class DecorationSiteWrapper



public final static RTTIManager.Nonterminalton<NNamedASTs> nonterminalton = new Nonterminalton();

@SuppressWarnings("unchecked")
public final static class Nonterminalton extends RTTIManager.Nonterminalton<NNamedASTs> {
@Override
public String getName() {
	return "silver:core:NamedASTs";
}
@Override
public String[] getOccursInh() {
	return occurs_inh;
}
}

/**
 * Fixed at construction; changing a node's origin needs a new node, as the wrapper's
 * updateOriginInfo does.
 */
protected final NOriginInfo origin;
public final NOriginInfo getOrigin() {
	return this.origin;
}
}
