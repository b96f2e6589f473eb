/*
 * Describes one abstract tree-node type to the runtime. Its attribute counts, attribute name
 * tables and default synthesized values live in static arrays shared by every subclass, and the
 * final getters just index into them. A nested wrapper lets an already decorated node stand in as
 * a node of this type: it passes decoration and structural queries on to that node and refuses
 * every per-node decoration hook. A singleton descriptor exposes the type's qualified name and its
 * inherited-attribute name table.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NDefs extends Node {
	protected NDefs(final boolean isUnique) {
		super(isUnique);
	}

	/**
	 * Read from Init once, when this class is initialized. The three arrays below take their
	 * lengths from these counts, so a count of zero gives empty arrays and every indexed getter
	 * then throws.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Defs;
	public static final int num_syn_attrs = Init.count_syn__ON__Defs;
	/**
	 * Created with every entry null, and nothing in this class stores into them. Because they are
	 * public and static, a write is seen by every instance and by the descriptor below.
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
		// There is no bounds check: an index outside 0..num_syn_attrs-1 raises
		// ArrayIndexOutOfBoundsException, and a slot never set returns null.
		return NDefs.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return NDefs.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NDefs.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// A new empty array is returned on each call, because this type declares no annotations.
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		// Fails for every name, including null, which is concatenated as "null".
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Adapter around an existing DecoratedNode. Decoration calls and structural queries (type,
	 * name, children, prodleton) go to ref or ref.getNode(). Every hook that would be consulted
	 * while decorating this node itself throws SilverInternalError, so the wrapper must only be
	 * reached through decorate.
	 */
	public static final class DecorationSiteWrapper extends NDefs {
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inheritedAttributes,
				final Lazy[][] transInheritedAttributes,
				final Lazy[] transDecSites) {
			// The same arguments go unchanged to the wrapped node, so the result is whatever ref
			// produces, not a decoration of this wrapper.
			return ref.decorate(parent, inheritedAttributes,
					transInheritedAttributes, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inheritedAttributes,
				final Lazy[][] transInheritedAttributes,
				final Lazy[] transDecSites,
				final DecoratedNode fwdParent, final boolean fwdTrans) {
			// Forwarding variant: the forward parent and the fwdTrans flag are passed through as
			// well.
			return ref.decorate(parent, inheritedAttributes,
					transInheritedAttributes, transDecSites, fwdParent,
					fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Each query reads ref.getNode() again instead of caching it.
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
			// This override and each one below throw unconditionally. Reaching one means the
			// wrapper itself was decorated instead of being passed through decorate.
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
		 * Set only by the constructor. A null ref makes every delegating method fail with
		 * NullPointerException.
		 */
		private DecoratedNode ref;
	}

	public static final RTTIManager.Nonterminalton<NDefs> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends
			RTTIManager.Nonterminalton<NDefs> {
		@Override
		public String getName() {
			return "silver:compiler:definition:env:Defs";
		}

		@Override
		public String[] getOccursInh() {
			// Returns the shared occurs_inh array itself, not a copy, so a caller's changes show
			// up in NDefs.occurs_inh.
			return NDefs.occurs_inh;
		}
	}
}
