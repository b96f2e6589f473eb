/*
 * Describes at run time one tree kind that carries no annotations. It holds attribute counts and
 * name tables in static fields, has getters that read them by index, and exposes an empty
 * annotation set. DecorationSiteWrapper stands in for a node that is already decorated: it passes
 * decorate calls and structural queries to the DecoratedNode it holds, and any call that would
 * decorate the wrapper itself throws SilverInternalError. The Nonterminalton singleton gives the
 * kind's qualified name and the same inherited-attribute name array that the instance getters
 * read.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

// nonterminal NamedSignatureElements
public abstract class NNamedSignatureElements extends Node {
	/**
	 * These counts size the three arrays below, so any index passed to the getters must lie
	 * between 0 and count minus 1, or Java throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__NamedSignatureElements;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedSignatureElements;
	/**
	 * The name tables start with null entries and nothing in this class fills them, so a slot
	 * reads as null until something stores a name there.
	 */
	public static final String[] occurs_inh = new String[NNamedSignatureElements.num_inh_attrs];
	public static final String[] occurs_syn = new String[NNamedSignatureElements.num_syn_attrs];
	/**
	 * Holds one default Lazy per synthesized slot, indexed like occurs_syn; getDefaultSynthesized
	 * returns null for a slot that was never set.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NNamedSignatureElements.num_syn_attrs];

	/**
	 * Subclasses pick the isUnique flag handed to Node; the wrapper below always passes true.
	 */
	protected NNamedSignatureElements(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NNamedSignatureElements.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return NNamedSignatureElements.num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NNamedSignatureElements.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return NNamedSignatureElements.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NNamedSignatureElements.occurs_syn[index];
	}

	/**
	 * There are no annotations, so each call builds a fresh empty array that callers can change
	 * without touching shared state.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[] {
		};
	}

	/**
	 * Every name is rejected because getAnnoNames lists none; a null name just prints as null in
	 * the message.
	 */
	@Override
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	// Node that wraps a decoration site.
	public static final class DecorationSiteWrapper extends NNamedSignatureElements {
		/**
		 * The already decorated node this wrapper speaks for, set once in the constructor and read
		 * by every forwarding method.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}

		/**
		 * Decorating the wrapper decorates ref with the caller's inherited attributes and returns
		 * ref's result, so no DecoratedNode is built around the wrapper itself.
		 */
		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs,
			final Lazy[][] transInhs, final Lazy[] transDecSites)
		{
			return this.ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		/**
		 * Forwards the same way for the variant that also passes the forwarding parent and the
		 * fwdTrans flag on unchanged.
		 */
		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs,
			final Lazy[][] transInhs, final Lazy[] transDecSites,
			final DecoratedNode fwdParent, final boolean fwdTrans)
		{
			return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		/**
		 * Type, name, children and production all come from ref's node, so the wrapper reports the
		 * shape of the node it wraps; each call goes through ref.getNode() again with no caching.
		 */
		@Override
		public TypeRep getType() {
			return this.ref.getNode().getType();
		}

		@Override
		public String getName() {
			return this.ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return this.ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(final int index) {
			return this.ref.getNode().getChild(index);
		}

		@Override
		public Object getChildLazy(final int index) {
			return this.ref.getNode().getChildLazy(index);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		// This wrapper node must never be decorated directly, so these all throw.
		@Override
 		public Lazy getChildDecSite(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getChildTransDecSites(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getLocal(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		/**
		 * Forward and undecorate queries also throw for any context; the only route that works is
		 * decorate, whose result comes from ref.
		 */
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

		// Also, the forward should never be decorated directly
		@Override
		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final RTTIManager.Nonterminalton<NNamedSignatureElements> nonterminalton = new NNamedSignatureElements.Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedSignatureElements> {
		@Override
		public String getName() {
			return "silver:compiler:definition:env:NamedSignatureElements";
		}

		@Override
		public String[] getOccursInh() {
			// Returns the static occurs_inh array itself and not a copy, so it always agrees with
			// getNameOfInhAttr, and any change to it shows in both.
			return NNamedSignatureElements.occurs_inh;
		}
	}
}
