/*
 * Defines the abstract node base for the QNames nonterminal. It holds the attribute counts and
 * name tables that all of its production subclasses share, a wrapper for an already decorated
 * node, and the runtime type descriptor. The counts come from Init and size the static arrays,
 * whose slots are all null when the class loads. Because the nonterminal has no annotations,
 * annotation lookups return an empty list or throw. The wrapper routes decoration back to the
 * decorated node it holds, answers shape queries from that node's undecorated form, and throws on
 * everything else.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

/**
 * Node superclass for 'QNames' nonterminal.
 */
public abstract class NQNames extends Node {
	/**
	 * Taken from Init at class initialization. It must stay above occurs_inh, because static
	 * initializers run top to bottom and the array length depends on this value.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__QNames;
	public static final int num_syn_attrs = Init.count_syn__ON__QNames;

	/**
	 * Final, so every production of this nonterminal shares one count.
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
	 * Sized by num_inh_attrs and null in every slot when created. getOccursInh in the
	 * Nonterminalton returns this very array.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * getDefaultSynthesized reads from here directly, so a slot never filled gives null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NQNames.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		// An index outside 0 to num_inh_attrs minus 1 throws ArrayIndexOutOfBoundsException; with
		// a count of 0, any index does.
		return NQNames.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NQNames.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// A new empty array on every call, as the nonterminal has no annotations.
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		// Every name, including null, throws SilverInternalError, since there is nothing to look
		// up.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	protected NQNames(final boolean isUnique) {
		// Passes only the uniqueness flag to Node, because there is no annotation field to set.
		super(isUnique);
	}

	/**
	 * Stands in for an already decorated node. Decoration is sent back to that DecoratedNode,
	 * structural queries go to its undecorated node, and every per-production query throws.
	 */
	public final static class DecorationSiteWrapper extends NQNames {
		private DecoratedNode ref; // DecoratedNode

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Always built with isUnique true. No annotation is copied, because QNames declares
			// none.
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(
				final DecoratedNode parent,
				final Lazy[] inh,
				final Lazy[][] forwardInh,
				final Lazy[] decorationSiteAttributes) {
			// Returns whatever the stored DecoratedNode's decorate returns, with the caller's
			// arguments unchanged.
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
			// Same delegation for the overload that also takes fwdParent and fwdTrans.
			return ref.decorate(
					parent, inh, forwardInh, decorationSiteAttributes, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton all mirror the wrapped undecorated node.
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
			// This override and every one below it throw. Both decorate overloads route to the
			// stored DecoratedNode, so a call here means the wrapper was handled like an ordinary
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
			extends RTTIManager.Nonterminalton<NQNames> {
		@Override
		public final String getName() {
			// The fully qualified, colon-separated name of the nonterminal.
			return "silver:compiler:extension:convenience:QNames";
		}
		@Override
		public final String[] getOccursInh() {
			// Returns the shared static array itself rather than a copy.
			return NQNames.occurs_inh;
		}
	}

	/**
	 * One instance, built during class initialization after occurs_inh has been created.
	 */
	public static final RTTIManager.Nonterminalton<NQNames> nonterminalton = new Nonterminalton();
}
