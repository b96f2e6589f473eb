/*
 * Base class for every node of the nonterminal that Nonterminalton names, giving subclasses final
 * accessors over shared static metadata: attribute counts taken from Init, the occurs_inh and
 * occurs_syn name tables, and the default synthesized Lazy table. No annotations are declared, so
 * getAnnoNames is always empty and getAnno throws for any name. DecorationSiteWrapper lets an
 * already decorated node stand in where a node of this type is expected. Decoration requests are
 * sent on to that node, and structural queries go to its undecorated node. The static arrays start
 * with null entries, so lookups return null until something fills them.
 */
package silver.reflect.concretesyntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NNamedASTs_c extends Node {

@Override
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
/**
 * Static fields initialize in source order, so this count and num_syn_attrs are set before
 * occurs_inh, occurs_syn and defaultSynthesizedAttributes are sized from them at the end of the
 * class.
 */
public static final int num_inh_attrs = Init.count_inh__ON__NamedASTs_c;
@Override
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public static final int num_syn_attrs = Init.count_syn__ON__NamedASTs_c;

protected NNamedASTs_c(final boolean isUniqueInvocation) {
	super(isUniqueInvocation);
}

@Override
public final Lazy getDefaultSynthesized(final int index) {
	// Returns null when no default is registered for this index; an index at or above
	// num_syn_attrs throws ArrayIndexOutOfBoundsException.
	return defaultSynthesizedAttributes[index];
}

@Override
public final String getNameOfInhAttr(final int index) {
	return occurs_inh[index];
}

@Override
public final String getNameOfSynAttr(final int index) {
	return occurs_syn[index];
}

@Override
public final String[] getAnnoNames() {
	return new String[] {};
}

@Override
public final Object getAnno(final String name) {
	// Every name is rejected, consistent with the empty array from getAnnoNames.
	throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * Wraps a DecoratedNode so it can be passed as a plain node of this nonterminal. Only decorate and
 * the read-only structure queries do real work; every per-production decoration hook throws.
 */
public static final class DecorationSiteWrapper extends NNamedASTs_c {
	private DecoratedNode ref;

	public DecorationSiteWrapper(final DecoratedNode ref) {
		super(true);
		this.ref = ref;
	}

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs,
			final Lazy[][] transInhs, final Lazy[] transDecSites) {
		// Decorating the wrapper returns the wrapped node's decoration under the new parent and
		// inherited attributes, so the wrapper itself never becomes the node that a DecoratedNode
		// holds.
		return ref.decorate(parent, inhs, transInhs, transDecSites);
	}

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs,
			final Lazy[][] transInhs, final Lazy[] transDecSites,
			final DecoratedNode fwdParent, final boolean fwdTrans) {
		return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	}

	@Override
	public TypeRep getType() { return ref.getNode().getType(); }

	@Override
	public String getName() { return ref.getNode().getName(); }

	@Override
	public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }

	@Override
	public Object getChild(int child) { return ref.getNode().getChild(child); }

	@Override
	public Object getChildLazy(int child) { return ref.getNode().getChildLazy(child); }

	@Override
	public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

	@Override
	public Lazy getChildDecSite(int child) {
		// This hook and the ones below throw because decorate is redirected to ref. Reaching any
		// of them means a caller treated the wrapper as a directly decorated node.
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy[] getChildTransDecSites(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}


	@Override
	public int getNumberOfLocalAttrs() {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public String getNameOfLocalAttr(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy getLocal(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy getLocalDecSite(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public boolean getLocalIsForward(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy[] getLocalTransDecSites(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}


	@Override
	public boolean hasForward() {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public Lazy getSynthesized(final int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
}

/**
 * Single shared instance exposing this nonterminal's name and inherited-attribute names for
 * runtime type information.
 */
public static final RTTIManager.Nonterminalton<NNamedASTs_c> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedASTs_c> {

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:NamedASTs_c";
	}

	@Override
	public String[] getOccursInh() {
		// Hands out the shared static array itself, so any write through the result changes it for
		// every user.
		return NNamedASTs_c.occurs_inh;
	}
}

public static final String[] occurs_inh = new String[num_inh_attrs];

public static final String[] occurs_syn = new String[num_syn_attrs];

/**
 * One slot per synthesized attribute, indexed the same way as occurs_syn; getDefaultSynthesized
 * reads from here.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];}
