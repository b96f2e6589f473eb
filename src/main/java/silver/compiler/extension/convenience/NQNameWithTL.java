/*
 * Defines the abstract node base for the QNameWithTL nonterminal. It holds the attribute counts
 * and name tables that every production subclass shares, a wrapper that stands in for an already
 * decorated node, and the runtime type descriptor. The counts, read from Init, fix the sizes of
 * the static arrays, which start with every slot null. The nonterminal carries no annotations, so
 * the annotation accessors report none and reject every name. The wrapper passes decoration and
 * structural queries to the node it holds and throws on the rest.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

/**
 * Node superclass for 'QNameWithTL' nonterminal.
 */
public abstract class NQNameWithTL extends Node {
	/**
	 * Read from Init when the class initializes. It must stay above occurs_inh, because static
	 * initializers run in textual order and the array length uses this value.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__QNameWithTL;
	public static final int num_syn_attrs = Init.count_syn__ON__QNameWithTL;

	/**
	 * Final, so the count is the same for every production of this nonterminal.
	 */
	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * Created with every entry null and indexed from 0 to num_inh_attrs minus 1. The
	 * Nonterminalton returns this same array, so both views see any write.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * getDefaultSynthesized returns these entries unchanged, so a slot that was never set yields
	 * null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NQNameWithTL.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		// An index outside the array bounds throws ArrayIndexOutOfBoundsException; if the count is
		// 0, every index does.
		return NQNameWithTL.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NQNameWithTL.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// Returns a fresh empty array because the nonterminal declares no annotations.
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		// With no annotations to look up, every name ends in SilverInternalError, null included.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	protected NQNameWithTL(final boolean isUnique) {
		// Only the uniqueness flag goes to Node, since there is no annotation to store.
		super(isUnique);
	}

	/**
	 * Wraps a node that is already decorated. Decoration returns to that DecoratedNode, shape
	 * queries go to its undecorated node, and every production-specific query throws.
	 */
	public final static class DecorationSiteWrapper extends NQNameWithTL {
		private DecoratedNode ref; // DecoratedNode

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Always built with isUnique true. Nothing is copied from the wrapped node, because
			// this nonterminal has no annotations.
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(
				final DecoratedNode parent,
				final Lazy[] inh,
				final Lazy[][] forwardInh,
				final Lazy[] decorationSiteAttributes) {
			// Forwards to the stored DecoratedNode with the arguments unchanged, so the wrapper
			// does no decoration itself.
			return ref.decorate(parent, inh, forwardInh, decorationSiteAttributes);
		}

		@Override
		public DecoratedNode decorate(
				final DecoratedNode parent,
				final Lazy[] inh,
				final Lazy[][] forwardInh,
				final Lazy[] decorationSiteAttributes,
				final DecoratedNode fwdParent,
				final boolean fwdTrans) {
			// The overload with fwdParent and fwdTrans is forwarded the same way.
			return ref.decorate(
					parent, inh, forwardInh, decorationSiteAttributes, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton come from the wrapped node's undecorated form.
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
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public Lazy getChildDecSite(int index) {
			// This override and each one after it throw. Both decorate overloads go to the stored
			// DecoratedNode, so reaching here means the wrapper was used as an ordinary
			// production.
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildTransDecSites(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalTransDecSites(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

	}

	public static final class Nonterminalton
			extends RTTIManager.Nonterminalton<NQNameWithTL> {
		@Override
		public final String getName() {
			// The nonterminal's fully qualified, colon-separated name.
			return "silver:compiler:extension:convenience:QNameWithTL";
		}
		@Override
		public final String[] getOccursInh() {
			// Hands out the shared array, not a copy.
			return NQNameWithTL.occurs_inh;
		}
	}

	/**
	 * A single instance, created during class initialization once occurs_inh is in place.
	 */
	public static final RTTIManager.Nonterminalton<NQNameWithTL> nonterminalton = new Nonterminalton();
}
