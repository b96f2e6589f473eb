/*
 * Defines the abstract node base for the QNames2 nonterminal. It holds the attribute counts and
 * name tables shared by every production subclass, a wrapper that stands in for an already
 * decorated node, and the runtime type descriptor. The Init counts fix the sizes of the static
 * arrays, which start out with null in every slot. The nonterminal carries no annotations, so the
 * annotation accessors report an empty list and reject every name. The wrapper sends decoration
 * and structural queries to the node it holds and throws on all per-production queries.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

/**
 * Node superclass for 'QNames2' nonterminal.
 */
public abstract class NQNames2 extends Node {
	/**
	 * Read from Init when the class initializes. It must stay above occurs_inh, since static
	 * initializers run in textual order and the array length uses it.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__QNames2;
	public static final int num_syn_attrs = Init.count_syn__ON__QNames2;

	/**
	 * Final, so the count is class-wide rather than per production.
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
	 * Every entry is null at creation, and valid indexes run from 0 to num_inh_attrs minus 1. The
	 * Nonterminalton exposes this same array, so a write shows in both places.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * getDefaultSynthesized returns these entries as they are, so an unset slot gives null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NQNames2.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		// An index out of range throws ArrayIndexOutOfBoundsException, and with a count of 0 every
		// index is out of range.
		return NQNames2.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NQNames2.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// Builds a fresh empty array each call, because no annotations are declared.
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		// There is nothing to find, so every name, null included, throws SilverInternalError.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	protected NQNames2(final boolean isUnique) {
		// Only the uniqueness flag is passed on, as there is no annotation to keep.
		super(isUnique);
	}

	/**
	 * Wraps a node that is already decorated. Decoration is handed back to that DecoratedNode,
	 * shape queries read its undecorated node, and every per-production query throws.
	 */
	public final static class DecorationSiteWrapper extends NQNames2 {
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
			// Delegates to the stored DecoratedNode with the caller's arguments untouched, so the
			// wrapper adds no decoration of its own.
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
			// The overload with fwdParent and fwdTrans is delegated the same way.
			return ref.decorate(
					parent, inh, forwardInh, decorationSiteAttributes, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton are read from the wrapped node's undecorated
			// form.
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
			// This override and each one after it throw. Both decorate overloads route to the
			// stored DecoratedNode, so a call here means the wrapper was decorated as if it were
			// an ordinary production.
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
			extends RTTIManager.Nonterminalton<NQNames2> {
		@Override
		public final String getName() {
			// Names the nonterminal by its colon-separated qualified name.
			return "silver:compiler:extension:convenience:QNames2";
		}
		@Override
		public final String[] getOccursInh() {
			// Returns the shared static array, not a copy.
			return NQNames2.occurs_inh;
		}
	}

	/**
	 * A single instance, created during class initialization once occurs_inh exists.
	 */
	public static final RTTIManager.Nonterminalton<NQNames2> nonterminalton = new Nonterminalton();
}
