/*
 * Supplies the runtime with the static description of one abstract node type: attribute counts,
 * attribute names and default synthesized values. These are stored in static arrays that all
 * subclasses share and that the final getters index directly. DecorationSiteWrapper makes a
 * DecoratedNode usable where a node of this type is expected. It relays decoration and structure
 * queries to that node and rejects the hooks used in its own decoration. The Nonterminalton
 * instance names the type and exposes its inherited-attribute names.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NEnvItem extends Node {
	protected NEnvItem(final boolean isUnique) {
		super(isUnique);
	}

	/**
	 * Taken from Init during this class's static initialization. Every array length and every
	 * valid index range below depends on these two values.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__EnvItem;
	public static final int num_syn_attrs = Init.count_syn__ON__EnvItem;
	/**
	 * Allocated full of nulls and never written by this class. Since they are public static
	 * fields, all instances and the descriptor see the same contents.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		// Indexes without checking: an index below 0 or at least num_syn_attrs throws
		// ArrayIndexOutOfBoundsException, and an empty slot gives null.
		return NEnvItem.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return NEnvItem.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NEnvItem.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// Each call allocates a new empty array, as this type has no annotations.
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		// Rejects every requested name; a null name appears as "null" in the message.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Wraps a DecoratedNode so it can be used as a node of this type. decorate goes to ref itself;
	 * type, name, child and prodleton queries go to ref.getNode(). Every other decoration hook
	 * throws SilverInternalError, because the wrapper is only a pass-through and is never
	 * decorated on its own.
	 */
	public static final class DecorationSiteWrapper extends NEnvItem {
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inheritedAttributes,
				final Lazy[][] transInheritedAttributes,
				final Lazy[] transDecSites) {
			// Delegates with the arguments unchanged, so the node handed back is the wrapped
			// node's decoration.
			return ref.decorate(parent, inheritedAttributes,
					transInheritedAttributes, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inheritedAttributes,
				final Lazy[][] transInheritedAttributes,
				final Lazy[] transDecSites,
				final DecoratedNode fwdParent, final boolean fwdTrans) {
			// Also passes the forward parent and fwdTrans on to ref without change.
			return ref.decorate(parent, inheritedAttributes,
					transInheritedAttributes, transDecSites, fwdParent,
					fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Calls ref.getNode() each time; no result is cached on the wrapper.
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
		public Object getChild(final int i) {
			return ref.getNode().getChild(i);
		}

		@Override
		public Object getChildLazy(final int i) {
			return ref.getNode().getChildLazy(i);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public Lazy getChildDecSite(final int index) {
			// Throws for any index, as does each override through getSynthesized. These hooks run
			// only if the wrapper is decorated as a node in its own right.
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildTransDecSites(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		/**
		 * Assigned only in the constructor. If it is null, each delegating method throws
		 * NullPointerException.
		 */
		private DecoratedNode ref;
	}

	public static final RTTIManager.Nonterminalton<NEnvItem> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends
			RTTIManager.Nonterminalton<NEnvItem> {
		@Override
		public String getName() {
			return "silver:compiler:definition:env:EnvItem";
		}

		@Override
		public String[] getOccursInh() {
			// Exposes the shared static array directly, so edits made through this reference
			// change NEnvItem.occurs_inh.
			return NEnvItem.occurs_inh;
		}
	}
}
